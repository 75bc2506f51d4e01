package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface NicknameContract {
    interface NicknamePresenter extends Presenter {

        void charge(Context context, long amount);
    }

    /**
     * showChargePage gets the page address the deposit request returned.
     */
    interface NicknameView extends ErrorView {
        void showChargePage(String url);
    }
}
