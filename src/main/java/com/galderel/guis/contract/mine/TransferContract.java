package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface TransferContract {
    interface TransferPresenter extends Presenter {

        void submitRequest(Context context, String fee, String note);
    }

    interface TransferView extends ErrorView {
        /**
         * The result is a raw code and message pair for the view to interpret.
         */
        void showTransferResult(String code, String msg);
    }
}
