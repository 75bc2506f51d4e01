/*
 * Fills each item_mine_order row from a MineTradeOrderBean. The type and status codes are turned
 * into labels by TypeParamHelper, which uses the TypeParamBean given through setTypeParam when one
 * is present, and otherwise the helper's overloads without it. Order id, start time, product name
 * and a formatted amount fill the other views.
 */
package com.galderel.guis.ui.mine.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.TypeParamHelper;

public class BusinessOrderAdapter extends BaseQuickAdapter<MineTradeOrderBean, BaseViewHolder> {
    /**
     * Stays null until setTypeParam is called. Setting it does not notify the adapter, so rows
     * already bound keep their labels until they are bound again.
     */
    private TypeParamBean typeParam;

    public BusinessOrderAdapter() {
        super(R.layout.item_mine_order);
    }

    public void setTypeParam(TypeParamBean typeParam) {
        this.typeParam = typeParam;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTradeOrderBean item) {
        String statusName="";
        String typeString = "";
        if (typeParam != null) {
            Log.e("type", "------------------");
            typeString = TypeParamHelper.getTradeOrderName(typeParam, item.getType());
            statusName=TypeParamHelper.getTradeStatusName(typeParam, item.getTradeStatus());
        } else {
            typeString = TypeParamHelper.getTradeOrderName(item.getType());
            statusName=TypeParamHelper.getTradeStatusName(item.getTradeStatus());
        }
        // Concatenating the id onto an empty string hands setText a String, whatever type getId
        // returns.
        helper.setText(R.id.tv_type, typeString)
                .setText(R.id.tv_order_num, "" + item.getId())
                .setText(R.id.tv_status, statusName)
                .setText(R.id.tv_create_time, item.getStartTime());
        // A null product clears the name view, so a recycled holder does not keep the previous
        // row's product name.
        if (item.getProduct() != null)
            helper.setText(R.id.tv_order_name, item.getProduct().getName());
        else
            helper.setText(R.id.tv_order_name, "");

        // The amount is formatted by AppUtils.formatPrice and prefixed with a currency sign.
        helper.setText(R.id.tv_money, "\u00a5 " + AppUtils.formatPrice(item.getAmount()));
    }
}
