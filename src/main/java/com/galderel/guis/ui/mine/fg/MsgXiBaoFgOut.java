/*
 * Builds a two-tab pager titled "采购" and "核销". Each tab holds a MsgCommonFg, created with type
 * "bulletin" and "happy" respectively. The sliding tab bar and the ViewPager are linked once in
 * initView.
 */
package com.galderel.guis.ui.mine.fg;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderel.guis.R;
import com.galderel.guis.base.fragment.AbstractSimpleFragment;

import java.util.ArrayList;

/**
 * 带“采购”“核销”两个标签页的消息界面
 */

public class MsgXiBaoFgOut extends AbstractSimpleFragment {
    @BindView(R.id.slb_choose)
    SlidingTabLayout slbChoose;
    @BindView(R.id.vp_choose)
    ViewPager vpChoose;
    /**
     * 选择栏的名字
     */
    private String[] titles = { "采购", "核销"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        initTabs();
    }

    private void initTabs() {
        // Pages are added in the same order as titles, so title i labels page i.
        fragments.add(MsgCommonFg.newInstance(false,"bulletin"));
        fragments.add(MsgCommonFg.newInstance(false,"happy"));
        slbChoose.setViewPager(vpChoose, titles, getActivity(), fragments);
        vpChoose.setCurrentItem(0);
    }
    @Override
    protected int getLayoutId() {
        // This layout must contain slb_choose and vp_choose, or the binding throws when it looks
        // them up.
        return R.layout.fg_mine_msg_xibao;
    }
}
