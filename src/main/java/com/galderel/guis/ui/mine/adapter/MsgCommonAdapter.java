/*
 * Binds each BusinessMsgBean into item_msg by copying its title, content and creation time into
 * three text views, with no formatting of its own.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.BusinessMsgBean;

public class MsgCommonAdapter extends BaseQuickAdapter<BusinessMsgBean, BaseViewHolder> {

    public MsgCommonAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessMsgBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
