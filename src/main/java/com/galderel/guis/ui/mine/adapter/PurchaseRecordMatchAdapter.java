/*
 * Declares an adapter for OrderBean rows using item_mine_purchase_record_match; convert leaves
 * each row as the layout inflates it.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.OrderBean;

public class PurchaseRecordMatchAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public PurchaseRecordMatchAdapter() {
        super(R.layout.item_mine_purchase_record_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

    }
}
