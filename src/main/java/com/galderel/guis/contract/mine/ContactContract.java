/*
 * Avatar and signature contract: the presenter picks an avatar, opens the gallery, uploads a file
 * from a local path, sets the avatar from a URL and loads the signature. Each of these steps takes
 * a Context.
 */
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
        void openGallery(Context context);
        void uploadAvatar(Context context, String path);
        void updateAvatar(Context context, String url);
        void loadSign(Context context);
    }

    /**
     * showSign receives the signature image address, showAvatar the new avatar address.
     */
    interface ContactView extends ErrorView {
        void showSign(String signUrl);
        void showAvatar(String avatarUrl);
    }
}
