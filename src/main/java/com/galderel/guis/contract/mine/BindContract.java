/*
 * Phone code contract: the presenter requests a code for a phone, checks the phone, code and event
 * code together, and runs a countdown on the TextView it is given.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface BindContract {
    interface BindPresenter extends Presenter {

        void getPhoneCode(Context context, String phone);
        void verificationPhoneCode(Context context, String phone, String code, String eventCode);
        void startCountDown(TextView codeView);
    }

    /**
     * Named BindView2; only adds the sent code's token and the verified code.
     */
    interface BindView2 extends ErrorView {
        void onPhoneCodeVerified();
        void onSmsCodeSent(String token);
    }
}
