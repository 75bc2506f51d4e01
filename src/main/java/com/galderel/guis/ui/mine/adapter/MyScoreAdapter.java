/*
 * Declares a list adapter for OrderBean rows whose constructor passes 0 as the item layout id and
 * whose convert binds nothing to a row.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.core.Model.mine.OrderBean;

public class MyScoreAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    protected MyScoreAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
    }
}
