/*
 * Pairs a presenter that loads the product list with a view that receives it as a list of
 * ProductBean. The presenter is also handed the tab TextViews and a SelectedPointView to update
 * for a given position.
 */
package com.galderel.guis.contract.select;

import android.content.Context;
import android.widget.TextView;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.widget.SelectedPointView;

import java.util.List;

public interface ProductListContract {
    interface ProductListPresenter extends Presenter {
        void loadProducts(Context context);
        void updateTabs(Context context, int position, List<TextView> tabs, SelectedPointView pointView);
    }

    interface ProductListView extends ErrorView {
        void showProducts(List<ProductBean> products);
    }
}
