/*
 * Displays the member's avatar, account, nickname, registration time and signature image, starting
 * from the MemberInfo passed in the intent as "memberInfo". A local receiver for
 * "user_member_info_changed" swaps in updated info and redraws; this screen also sends that
 * broadcast after an avatar upload. Tapping the avatar starts picking; the picker result returns
 * through onActivityResult and is uploaded, and the presenter then calls showAvatar. The nickname
 * and account rows open ChangeAccountActivity with a "type" extra of 2 or 1.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.AvatarPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.ContactContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * @description 我的个人信息
 */
@ParallaxBack
public class MyPersonalInfoActivity extends BaseActivity<AvatarPresenter> implements ContactContract.ContactView {
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_sign)
    ImageView ivSign;

    /**
     * Member shown on screen. It is set from the intent, replaced by broadcasts and changed in
     * place by showAvatar.
     */
    private MemberInfo memberInfo;

    private void registerInfoReceiver() {
        IntentFilter filter = new IntentFilter("user_member_info_changed");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(receiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_personal_info;
    }

    @Override
    protected void initViews() {
        // Registered before the first draw. onDestroy unregisters it.
        registerInfoReceiver();
        setTopbarTitle("个人信息");
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");
        refreshInfo();
        // The pull gesture only closes the header again and reloads no data.
        refreshLayout.setOnRefreshListener(layout -> finishRefresh(layout));
    }

    /**
     * Only a layout in the Refreshing state is closed; any other state is left as it is.
     */
    private static void finishRefresh(RefreshLayout layout) {
        if (layout.getState() == RefreshState.Refreshing) {
            layout.closeHeaderOrFooter();
        }
    }

    private void refreshInfo() {
        // Reads memberInfo directly for every field, so it must already be set when this runs.
        ImageLoader.loadImageWithPlaceholder(activity, memberInfo.getAvatar(), ivUserPhoto);
        tvAccount.setText(memberInfo.getAccount());
        tvNickname.setText(memberInfo.getNickName());
        tvRegisterTime.setText(memberInfo.getRegisterTime());
        // The signature is fetched from the presenter only when getIsRealName() is 1. Any other
        // value shows the local ic_noqianming image instead.
        if (memberInfo.getIsRealName() == 1) {
            presenter.loadSign(activity);
        } else {
            ivSign.setImageResource(R.mipmap.ic_noqianming);
        }

    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.iv_user_photo, R.id.rl_nickname, R.id.rl_register_time, R.id.rl_service_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_photo: {
                presenter.pickAvatar(activity);
            }
            break;
            case R.id.rl_nickname: {
                // Taps are ignored while no member info is held.
                if (memberInfo == null) {
                    return;
                }
                Intent intent = new Intent(activity, ChangeAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", memberInfo);
                intent.putExtras(bundle);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
            break;
            case R.id.rl_service_account: {
                if (memberInfo == null) {
                    return;
                }
                // Editing the account is allowed only when getAccountIsModify() equals 1. Any
                // other value shows a toast and stops.
                if (memberInfo.getAccountIsModify() != 1L) {
                    ToastUtils.show("您已经修改过账户名称了");
                    return;
                }
                Intent intent = new Intent(activity, ChangeAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", memberInfo);
                intent.putExtras(bundle);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            // The registration-time row is bound for clicks but does nothing.
            case R.id.rl_register_time:
                break;
        }
    }

    /**
     * 广播接收器
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled. An update whose "object" extra is null leaves the
            // current info unchanged.
            if (intent != null && TextUtils.equals(intent.getAction(), "user_member_info_changed")) {
                Object changedInfo = intent.getExtras().getSerializable("object");
                if (changedInfo != null) {
                    memberInfo = (MemberInfo) changedInfo;
                    refreshInfo();
                }

            }
        }
    };

    /**
     * Used for the signature: signUrl is passed to ImageLoader as the image source for ivSign.
     */
    @Override
    public void showSign(String signUrl) {
        ImageLoader.loadImageCacheOnly(activity, signUrl, ivSign) ;
    }

    /**
     * avatarUrl is the new avatar after upload. It is written into memberInfo and broadcast, so
     * this screen's receiver also redraws once more.
     */
    @Override
    public void showAvatar(String avatarUrl) {
        // Changes the shared memberInfo object in place before it is redrawn and broadcast.
        memberInfo.setAvatar(avatarUrl);
        refreshInfo();
        ToastUtils.show("更新成功");
        LocalBroadcastHelper.getInstance(activity).sendBroadcastWithObject("user_member_info_changed", memberInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取选择器返回的数据
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Exactly one image must come back; an empty or multi-image result is ignored.
            if (images.size() != 1) {
                return;
            }
            // The compressed path of that single image is what gets uploaded.
            LocalMedia media = images.get(0);
            //图片变化
            presenter.uploadAvatar(activity, media.getCompressPath());
        }
    }
}
