/*
 * Binds BankBean items into bank-picker rows showing the bank name with the card's last digits, a
 * selection mark and the bank icon.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;

public class PopBankListAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public PopBankListAdapter() {
        super(R.layout.item_pop_bank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        String cardNo = item.getCardNo();
        // Cards longer than 3 characters are cut to their last 3, so 6222001234 shows as 234;
        // shorter or empty values are shown as they are.
        if (AppUtils.isNotEmpty(cardNo) && cardNo.length() > 3) {
            cardNo = cardNo.substring(cardNo.length() - 3, cardNo.length());
        }
        helper.setText(R.id.tv_cg_bank_name, item.getBankName() + "(" + cardNo + ")");
        // setGone(id, true) shows the mark and false removes it, so a recycled row always gets its
        // selection state reset.
        if (item.isSelected()) {
            //选中
            helper.setGone(R.id.iv_bank_selected, true);
        } else {
            //未选中
            helper.setGone(R.id.iv_bank_selected, false);
        }
        ImageLoader.loadImageWithPlaceholder(mContext, item.getIcon3X(), helper.getView(R.id.iv_bank_card_pic));
    }

}
