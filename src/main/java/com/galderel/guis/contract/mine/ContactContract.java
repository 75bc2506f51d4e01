package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

/**
 * 交易联系人
 * ================================================
 */
public interface ContactContract {
    interface ContactPresenter extends Presenter {
        void pickAvatar(Context context);
        void openGallery2(Context context);
        void uploadAvatar(Context context, String path);
        void updateAvatar(Context context, String url);
        void loadSign(Context context);
    }

    /**
     * Two message channels, error and plain, beside showErrorMsg.
     */
    interface ContactView extends ErrorView {
        void showError(String msg);
        void showMessage(String msg);
    }
}
