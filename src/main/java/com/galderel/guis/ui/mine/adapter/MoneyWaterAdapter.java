/*
 * Fills each item_water row from a MineMoneyWaterBean. The journal type code becomes a title
 * through TypeParamHelper, which uses the TypeParamBean from setTypeParam when set, or the
 * helper's overload without it. The update time and the amount, formatted with a currency sign,
 * fill the other two views.
 */
package com.galderel.guis.ui.mine.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineMoneyWaterBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.TypeParamHelper;

public class MoneyWaterAdapter extends BaseQuickAdapter<MineMoneyWaterBean, BaseViewHolder> {

    /**
     * Null until setTypeParam is called. Setting it does not refresh rows already bound.
     */
    private TypeParamBean typeParam;

    public MoneyWaterAdapter() {
        super(R.layout.item_water);
    }

    public void setTypeParam(TypeParamBean typeParam) {
        this.typeParam = typeParam;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMoneyWaterBean item) {
        String typeString = "";
        if (typeParam != null) {
            Log.e("type", "------------------");
            typeString = TypeParamHelper.getJournalName(typeParam, item.getType());
        } else {
            // Used when no TypeParamBean is set, so a title is still produced.
            typeString = TypeParamHelper.getJournalName(item.getType());
        }
        helper.setText(R.id.tv_title, typeString);
        helper.setText(R.id.tv_content, item.getUpdateTime());
        helper.setText(R.id.tv_money, "\u00a5 "+AppUtils.formatPrice(item.getMoney()));
    }
}
