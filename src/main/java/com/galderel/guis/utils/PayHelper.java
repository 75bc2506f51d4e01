package com.galderel.guis.utils;

import android.app.Activity;
import android.content.Intent;

import com.galderel.guis.ui.select.activity.AbcBankPayActivity;

/**
 * The in-app payment: orders paid through the Agricultural Bank of China ("T1", the bank chosen
 * first in SelectDetailNextActivity) open AbcBankPayActivity; other payment types ("T6", union
 * pay) are paid on the web page.
 */
public class PayHelper {

    public static boolean isSupportedPayType(String payType) {
        return "T1".equals(payType);
    }

    public static void startPayActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, AbcBankPayActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }
}
