/*
 * Fills each item_mine_bank_list row from a BankBean: bank name, card number, the bank phone line
 * and the card image loaded from its URL.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.utils.ImageLoader;

public class BankListAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_mine_bank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        // The phone view is set twice in this chain. The later call replaces the earlier one, so
        // the row shows the fixed prefix followed by the mobile number.
        helper.setText(R.id.tv_cg_bank_name, item.getBankName())
                .setText(R.id.tv_cg_bank_no, item.getCardNo())
                .setText(R.id.tv_cg_bank_phone_text, item.getMobile())
                .setText(R.id.tv_cg_bank_phone_text,"\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7 " +item.getMobile());
        // mContext is the context held by BaseQuickAdapter. The loader shows an error colour if
        // the image fails.
        ImageLoader.loadImageWithErrorColor(mContext,item.getBankCardImg(),helper.getView(R.id.iv_bank_card_pic));
    }
}
