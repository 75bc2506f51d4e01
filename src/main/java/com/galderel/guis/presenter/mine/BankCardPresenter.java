/*
 * Drives the bank-card screen. It lists bound cards, fetches what the add-card page needs, and
 * unbinds a card once the user confirms in a bottom popup. Each request goes through
 * applySchedulers and a result handler, is registered with addDisposable, and hands its cast
 * payload to one view method. The unbind path runs showUnbindPopup, then onUnbindConfirmed, then
 * unbindBank with the card's id, so the request is sent only from the popup's unbind button.
 */
package com.galderel.guis.presenter.mine;

import com.example.zhouwei.library.CustomPopWindow;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.BankContract;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

public class BankCardPresenter extends BasePresenter<BankContract.BankView>
        implements BankContract.BankPresenter {


    private ApiRepository apiService;

    public BankCardPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }



    /**
     * Inflates pop_unbind_bank with no parent and darkens the background to alpha 0.4. The popup
     * is shown at the bottom of the anchor's window, is focusable and closes on an outside touch.
     * item is captured by the unbind listener, so its id is read only when that button is pressed.
     */
    public void showUnbindPopup(Context context, View anchorView, BankBean item) {
        View unbindBankCardPop = LayoutInflater.from(context).inflate(R.layout.pop_unbind_bank, null);
        CustomPopWindow unbindBankCardPopupWindow= new CustomPopWindow.PopupWindowBuilder(context).setView(unbindBankCardPop)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4F)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        unbindBankCardPop.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPopup(unbindBankCardPopupWindow,v));
        unbindBankCardPop.findViewById(R.id.tv_unbind).setOnClickListener(v -> onUnbindConfirmed(unbindBankCardPopupWindow,context, item,v));
    }
    private static void dismissPopup(CustomPopWindow unbindBankCardPopupWindow, View v) {
        unbindBankCardPopupWindow.dissmiss();
    }

    /**
     * The popup is closed first, and the request then goes out with item.getId() as the bind id.
     */
    private void onUnbindConfirmed(CustomPopWindow unbindBankCardPopupWindow,Context context, BankBean item,View v) {
        unbindBankCardPopupWindow.dissmiss();
        unbindBank(context,item.getId());
    }


    /**
     * The success payload is cast to String and passed unchanged to showUnbindPage. This
     * subscriber overrides no onError, so failures are left to HttpSubscriber.
     */
    @Override
    public void unbindBank(Context context, long bindId) {
        addDisposable(apiService.unbindBankCard(bindId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String data) {
                        view.showUnbindPage(data);
                    }
                })
        );
    }

    /**
     * Sends no card data; the String response is handed to showAddBankPage as is.
     */
    @Override
    public void bindBankCard(Context context) {
        addDisposable(apiService.bindBankCard()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String data) {
                        view.showAddBankPage(data);
                    }
                })
        );
    }

    /**
     * Uses handleListResult rather than handleResult because the payload is a list. The raw List
     * is cast unchecked to List<BankBean> on its way to showBanks.
     */
    @Override
    public void loadBankList(Context context) {
        addDisposable(apiService.getBankList()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<BankBean> data) {
                        view.showBanks(data);
                    }
                })
        );
    }
}
