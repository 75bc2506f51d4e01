package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface TransferContract {
    interface TransferPresenter extends Presenter {

        void authRealName(Context context, String realName, String idCard);
    }

    interface TransferView extends ErrorView {
        /**
         * Called once the real name is verified, with the name and ID number that were sent.
         */
        void onRealNameVerified(String realName, String idCard);
    }
}
