/*
 * Runs the About screen. It shows the cached data size and the installed version, checks for an
 * update on open, and lets the user check again or clear the cache. Both update checks end in
 * showParam, which compares the server's Android version with the installed version code.
 */
package com.galderel.guis.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.ParamContract;
import com.galderel.guis.core.Model.mine.ParamBean;
import com.galderel.guis.presenter.mine.AppUpdatePresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.CacheManager;
import com.galderel.guis.utils.ToastUtils;

@ParallaxBack
public class SettingInputActivity extends BaseActivity<AppUpdatePresenter> implements ParamContract.ParamView {


    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_setting_input;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("关于");
        getTopbar().hideRightButton();
        initAboutInfo();
    }

    private void initAboutInfo() {

        // If the size cannot be read, the error is only printed and the label keeps its layout
        // text.
        try {
            tvClear.setText(CacheManager.getCacheSize(SettingInputActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        // The check at startup passes false, while a tap on the update row passes true.
        presenter.checkUpdate(activity, false);
    }

    @OnClick({R.id.rl_update, R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update:
                presenter.checkUpdate(activity, true);
                break;
            case R.id.rl_clear:
                // Downloads are cleared only if clearCache did not throw, yet the label shows 0K
                // in both outcomes.
                try {
                    CacheManager.clearCache(SettingInputActivity.this);
                    CacheManager.clearDownloads(SettingInputActivity.this);
                    ToastUtils.show("清除缓存成功");
                    tvClear.setText("0K");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvClear.setText("0K");
                }

                break;
        }
    }


    @Override
    public void showParam(ParamBean paramBean) {
        // Only the digits are read, as one integer, e.g. "1.2.3" (or "1.2.3-beta") gives 123,
        // which is compared with the installed version code.
        int latestVersion = Integer.parseInt(paramBean.getAndroidVersion().replaceAll("\\D", ""));
        // Equal numbers count as current. A version code of 123 against "1.2.3" shows the
        // up-to-date text, while 122 shows the new-version text with the server's full version
        // string.
        if (AppUtils.getVersionCode(activity) >= latestVersion) {
            tvUpdate.setText("当前已是最新版本");
        } else {
            tvUpdate.setText("有新版本 V" + paramBean.getAndroidVersion());
        }

    }
}
