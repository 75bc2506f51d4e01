/*
 * Shows message tabs in a ViewPager linked to a SlidingTabLayout: business notices, bulletins and,
 * only when sysUser is 1, a third 喜报 tab. initViews reads the requested tab and an optional
 * happyIndex from the intent, takes sysUser from the application's member info, builds the tabs
 * and selects the tab. The stored message count is reset on setup and again on every resume.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.presenter.mine.MinePresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MineViewInterface;
import com.galderel.guis.ui.mine.fg.MsgCommonFg;
import com.galderel.guis.ui.mine.fg.MsgNoticeFg;
import com.galderel.guis.ui.mine.fg.MsgXiBaoFg;
import com.galderel.guis.utils.AppPrefs;

import java.util.ArrayList;

@ParallaxBack
public class MsgActivity extends BaseActivity<MinePresenter> implements MineViewInterface {
  /**
   * Used with the two-fragment layout built when sysUser is not 1. titlesWithHappy goes with the
   * three-fragment layout.
   */
  private String[] titles = {"业务通知", "公告"};
  private String[] titlesWithHappy = {"业务通知", "公告", "喜报"};

  @BindView(R.id.slb_choose)
  SlidingTabLayout slbChoose;
  @BindView(R.id.vp_choose)
  ViewPager vpChoose;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private int index = 0;
  /**
   * Stays 0 when no member info is loaded, and that case is handled like any account whose value
   * is not 1.
   */
  private int sysUser = 0;
  /**
   * Passed to MsgXiBaoFg. It defaults to 1 and changes only when tab 2 is requested.
   */
  private int happyIndex = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.ac_mine_msg;
  }

  @Override
  protected void initViews() {
    index = getIntent().getIntExtra("index", 0);
    if (index == 2) {
      int happyIndexExtra=getIntent().getIntExtra("happyIndex", 0);
      // Extra 0 maps to 1 and extra 1 maps to 2. Any other value keeps the default of 1.
      if(happyIndexExtra == 0){
        happyIndex=1;
      }else if(happyIndexExtra == 1){
        happyIndex=2;
      }
    }

    if (MyApplication.getInstance().memberInfo != null) {
      sysUser = MyApplication.getInstance().memberInfo.getSysUser();
    }
    //账户不对，index对不上了
    if (index == 2 && sysUser !=1) {
      index = 0;
    }
    setTopbarTitle("消息通知");
    getTopbar().showBack();
    initTabs();
    AppPrefs.resetMsgCount(activity);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppPrefs.resetMsgCount(activity);
  }

  @Override
  protected void injectPresenter() {
    getComponent().inject(this);
  }

  private void initTabs() {
    if (sysUser == 1) {
      fragments.add(MsgCommonFg.newInstance(false, "business"));
      fragments.add(MsgNoticeFg.newInstance(false, "bulletin"));
      fragments.add(MsgXiBaoFg.newInstance(false,happyIndex));
      slbChoose.setViewPager(vpChoose, titlesWithHappy, activity, fragments);
    } else {
      fragments.add(MsgCommonFg.newInstance(false, "business"));
      fragments.add(MsgNoticeFg.newInstance(false, "bulletin"));
      slbChoose.setViewPager(vpChoose, titles, activity, fragments);
    }
    // Must run after setViewPager, so the pager already holds its fragments when the tab is
    // selected.
    vpChoose.setCurrentItem(index);
  }


}
