/*
 * Phone change contract: the presenter requests an SMS code, submits the phone, code and event
 * code, logs out, and counts down on the TextView it is given. The view is told of the sent code
 * and of the logout.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface AddressContract {
    interface AddressPresenter extends Presenter {
        void getSmsCode(Context context, String phone, String eventCode);
        void changePhone(Context context, String phone, String code, String eventCode);
        void logout(Context context);
        void startCountdown(TextView codeView);
    }

    /**
     * Adds the sent code's token and the logout that follows a changed phone.
     */
    interface AddressView extends ErrorView {
        void onLoggedOut();
        void onSmsCodeSent(String token);
    }
}
