package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.BankBean;

import java.util.List;

public interface BankContract {
    interface BankPresenter extends Presenter {
        void unbindBank(Context context, long bindId);
        void loadBankInfo(Context context);
        void loadBankList(Context context);
    }

    /**
     * A bank list plus two message channels, error and plain.
     */
    interface BankView extends ErrorView {
        void showError(String msg);
        void showMessage(String msg);
        void showBanks(List<BankBean> banks);
    }
}
