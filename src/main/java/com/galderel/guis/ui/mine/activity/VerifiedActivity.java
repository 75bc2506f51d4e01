/*
 * Collects a name and a card number in two clearable text fields. The next button rejects blank
 * input with a toast, then passes the trimmed values to the presenter's authRealName. When the
 * presenter reports success through onRealNameVerified, the page shows a toast, posts a
 * RefreshHomeData event on RxBus and sends the "option_bank_to_mine" broadcast. One second later
 * it returns both values to its caller and closes.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.TransferContract;
import com.galderel.guis.core.Model.rx.RefreshHomeData;
import com.galderel.guis.presenter.mine.AccountPresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

/**
 * 实名认证
 */
@ParallaxBack
public class VerifiedActivity extends BaseActivity<AccountPresenter> implements TransferContract.TransferView {
    @BindView(R.id.et_real_name)
    ClearableEditText etRealName;
    @BindView(R.id.et_card_num)
    ClearableEditText etCardNum;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Passed to setResult as the result code, so the caller's onActivityResult receives 10005 as
     * resultCode.
     */
    private int requestCode=10005;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        setTopbarTitle("");
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_verified;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if(AppUtils.isEmpty(etRealName.getText().toString().trim())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }
        if(AppUtils.isEmpty(etCardNum.getText().toString().trim())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
            return;
        }
        // The empty checks and the submitted values use the trimmed text.
        presenter.authRealName(activity,etRealName.getText().toString().trim(),etCardNum.getText().toString().trim());
    }

    @Override
    public void onRealNameVerified(String realName, String cardNum) {
        ToastUtils.show("\u5b9e\u540d\u8ba4\u8bc1\u6210\u529f!");
        // The refresh event and the broadcast go out before the pause and finish(), so listeners
        // get them while this page is still open. The pause is a delayed post, so the main thread
        // is not blocked.
        RxBus.getInstance().post(new RefreshHomeData());
        LocalBroadcastHelper.getInstance(activity).sendBroadcast("option_bank_to_mine");
        // new Handler() binds to the current thread's looper. The lambda captures realName and
        // cardNum and puts them under the "name" and "card" extras.
        new Handler().postDelayed(() -> {
            Intent intent=new Intent();
            intent.putExtra("name", realName);
            intent.putExtra("card",cardNum);
            setResult(requestCode,intent);
            finish();
        }, 1000);
    }
}
