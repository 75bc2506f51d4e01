/*
 * Supplies item_msg row views for a list of HappyMsgBean items. Its convert step writes no item
 * data, so each row stays as the layout defines it.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.HappyMsgBean;

public class MsgXiBaoAdapter2 extends BaseQuickAdapter<HappyMsgBean, BaseViewHolder> {

    public MsgXiBaoAdapter2() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, HappyMsgBean item) {
    }
}
