package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.BankBean;

import java.util.List;

public interface BankContract {
    interface BankPresenter extends Presenter {
        void unbindBank(Context context, long bindId);
        void bindBankCard(Context context);
        void loadBankList(Context context);
    }

    /**
     * A bank list plus the unbind and add-card pages, each opened by its address.
     */
    interface BankView extends ErrorView {
        void showUnbindPage(String url);
        void showAddBankPage(String url);
        void showBanks(List<BankBean> banks);
    }
}
