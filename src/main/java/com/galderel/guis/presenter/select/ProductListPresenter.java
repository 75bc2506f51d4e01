/*
 * Two unrelated jobs for the carousel screen. loadProducts fetches the product list through the
 * scheduler and list-result transformers and passes it to the view. updateTabs restyles the tab
 * labels and moves the dot indicator whenever the centred card changes, with no network use.
 */
package com.galderel.guis.presenter.select;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.select.ProductListContract;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.widget.SelectedPointView;

import java.util.List;

/**
 * Presenter for the product carousel: the product list and the tab row that follows the centred
 * card.
 */
public class ProductListPresenter extends BasePresenter<ProductListContract.ProductListView>
        implements ProductListContract.ProductListPresenter {

    private ApiRepository api;

    public ProductListPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadProducts(Context context) {
        // handleListResult is used here instead of handleResult, since the reply carries a list.
        addDisposable(api.getProducts()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // An unchecked cast: the list's element type is not checked here, so a
                        // wrong element type fails only later, where an element is used as a
                        // ProductBean.
                        onSuccess((List<ProductBean>) o);
                    }

                    public void onSuccess(List<ProductBean> products) {
                        view.showProducts(products);
                    }
                }));
    }

    /**
     * The tab at position is drawn dark and bold, the others grey; the dots follow.
     */
    @Override
    public void updateTabs(Context context, int position, List<TextView> tabs, SelectedPointView pointView) {
        // If position matches no index, every tab turns grey, but the dot view is still given that
        // position.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                tabs.get(i).setTextColor(Color.parseColor("#373b5e"));
                tabs.get(i).getPaint().setFakeBoldText(true);
            } else {
                tabs.get(i).setTextColor(Color.parseColor("#999999"));
                tabs.get(i).getPaint().setFakeBoldText(false);
            }
            // setFakeBoldText changes the Paint directly without redrawing the view, so the redraw
            // is requested here.
            tabs.get(i).invalidate();
        }
        pointView.setSelectedIndex(position);
    }
}
