/*
 * Shows the signed-in member's profile, balances and unread-message badge, and sends taps on this
 * screen to the related pages. loadMemberInfo asks the presenter for member data, which comes back
 * through showMemberInfo or onMemberInfoFailed. It runs on first view setup, on pull-to-refresh,
 * and when two of the local broadcasts arrive. The loaded MemberInfo is kept in the memberInfo
 * field and also in MyApplication.getInstance().memberInfo. Most click handlers check its
 * real-name and identification flags and ask the presenter to show a dialog when either flag is
 * not 1. Results from the personal-info and verification screens update the cached MemberInfo in
 * place instead of reloading it.
 */
package com.galderel.guis.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.contract.MemberContract;
import com.galderel.guis.presenter.MemberPresenter;
import com.galderel.guis.base.fragment.BaseFragment;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.ui.mine.activity.BankListActivity;
import com.galderel.guis.ui.mine.activity.BusinessOrderActivity;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.ui.mine.activity.GiftListActivity;
import com.galderel.guis.ui.mine.activity.MoneyWaterActivity;
import com.galderel.guis.ui.mine.activity.MsgActivity;
import com.galderel.guis.ui.mine.activity.MyPersonalInfoActivity;
import com.galderel.guis.ui.mine.activity.OffPlanActivity2;
import com.galderel.guis.ui.mine.activity.PurchaseRecordActivity;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;
import com.galderel.guis.ui.mine.activity.TiXianActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.web.WebViewLoadActivity;
import com.galderel.guis.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MemberPresenter> implements MemberContract.MemberView {

    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;

    @BindView(R.id.tv_money_off)
    TextView tvMoneyOff;
    @BindView(R.id.tv_money_wait)
    TextView tvMoneyWait;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps the earnings figures; it is hidden for channel members in showMemberInfo.
     */
    @BindView(R.id.ll_money_total)
    LinearLayout llZhangDie;

    @BindView(R.id.tv_off_plan)
    TextView tvOffPlan;

    @BindView(R.id.tv_produce)
    TextView tvProduceInfo;
    @BindView(R.id.tv_off)
    TextView tvOffInfo;
    //是否注册了广播
    private boolean receiverRegistered = false;

    /**
     * Last member data received by showMemberInfo; onMemberInfoFailed resets it to null, and
     * onViewClicked then refuses every tap with a toast.
     */
    private MemberInfo memberInfo;

    /**
     * Used both as the request code and as the expected result code for the real-name verification
     * screen, so onActivityResult only acts when both match.
     */
    private int verifiedRequestCode = 0X2715;

    /**
     * Packs both arguments into the fragment's arguments bundle under the keys "param1" and
     * "param2".
     */
    public static MineFragment newInstance(boolean param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the same receiver for three actions on the local broadcast helper. The flag set at
     * the end keeps onResume from registering it a second time when the fragment resumes again.
     */
    private void registerReceivers() {
        IntentFilter infoFilter = new IntentFilter("user_member_info_changed");
        LocalBroadcastHelper.getInstance(mContext).registerReceiver(messageReceiver, infoFilter);

        IntentFilter option_bank = new IntentFilter("option_bank_to_mine");
        LocalBroadcastHelper.getInstance(mContext).registerReceiver(messageReceiver, option_bank);

        IntentFilter newmsg = new IntentFilter("new_msg");
        LocalBroadcastHelper.getInstance(mContext).registerReceiver(messageReceiver, newmsg);
        receiverRegistered = true;
    }

    /**
     * The two info-related actions trigger a full reload. new_msg only refreshes the badge: it is
     * shown and blinked when a member is known app-wide and AppPrefs reports unread messages, and
     * hidden otherwise.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            // showMemberInfo broadcasts "update_member_info", not this action, so loading does not
            // trigger itself through this receiver.
            if (TextUtils.equals(action, "user_member_info_changed")) {
                loadMemberInfo();
            } else if (TextUtils.equals(action, "option_bank_to_mine")) {
                loadMemberInfo();
            } else if (TextUtils.equals(action, "new_msg")) {
                if (MyApplication.getInstance().memberInfo != null) {
                    if (AppPrefs.hasNewMsg(mContext)) {
                        tvMsg.setVisibility(View.VISIBLE);
                        AppUtils.blinkView(tvMsg);
                    } else {
                        tvMsg.setVisibility(View.GONE);
                    }
                } else {
                    tvMsg.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Asynchronous: the result arrives later through showMemberInfo or onMemberInfoFailed, not as
     * a return value.
     */
    public void loadMemberInfo() {
        mPresenter.getMemberInfo(mContext);
    }

    /**
     * Injects this fragment's dependencies through the component.
     */
    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c_fragment;
    }

    /**
     * The refresh listener is attached before the first load starts.
     */
    @Override
    protected void initView() {
        Log.e("tab--fg", "initEventAndData");
        //获取成员信息
        setupRefresh();
        loadMemberInfo();
    }

    /**
     * The badge is re-evaluated on each resume, because returning from MsgActivity or other
     * screens may have changed the unread state in AppPrefs; unlike the receiver path, it does not
     * blink the badge here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            registerReceivers();
        }
        if (MyApplication.getInstance().memberInfo != null) {
            if (AppPrefs.hasNewMsg(mContext)) {
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        Log.e("tab--fg", "onResume");
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        Log.e("tab--fg", "onNewBundle");
    }

    /**
     * Unregisters the receiver when the fragment is destroyed, keeping the helper from holding on
     * to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tab--fg", "onDestroy");

        if (messageReceiver != null)
            LocalBroadcastHelper.getInstance(mContext).unregisterReceiver(messageReceiver);
    }

    /**
     * Pull-down reloads member info. showMemberInfo or onMemberInfoFailed ends the refresh state.
     */
    private void setupRefresh() {
        //下拉刷新时重新加载成员信息
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
    }

    /**
     * The RefreshLayout argument is not used; the refresh state is ended later by the result
     * callbacks.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadMemberInfo();
    }

    /**
     * One handler for every tappable row, told apart by view id. The null check at the top covers
     * every branch, so the gate helpers below can read memberInfo without checking it again.
     */
    @OnClick({R.id.ll_user_info, R.id.tv_business_order, R.id.tv_off_plan, R.id.ll_money_off, R.id.ll_money_wait, R.id.ll_detail,
            R.id.rl_setting, R.id.rl_msg, R.id.rl_service_phone, R.id.tv_recharge, R.id.tv_tixian, R.id.rl_protocol,
            R.id.tv_purchase_record, R.id.ll_card, R.id.rl_help_center, R.id.ll_gift,
            R.id.iv_visit})
    public void onViewClicked(View view) {
        if (memberInfo == null) {
            ToastUtils.show("用户信息为空,请刷新当前页面");
            return;
        }
        switch (view.getId()) {


            case R.id.rl_protocol: {
                //协议
                WebUtils.openWebPage(mContext, "隐私协议", "https://www.app.example/commonhtml/privacy-agreement.html");
                break;
            }
            case R.id.rl_help_center: {
                //帮助中心
                WebUtils.openWebPageCanGoBack(mContext, "帮助中心", "https://www.app.example/webview/index.html#/helpcenter");
                break;
            }
            case R.id.ll_gift:
                //我的礼品
                Intent giftIntent = new Intent(mContext, GiftListActivity.class);
                startActivity(giftIntent);
                break;
            // Account/card binding, recharge and withdrawal need both checks, in this order. Real
            // name is checked first, so a member lacking both flags only sees the real-name
            // dialog.
            case R.id.ll_card: {
                //开户绑卡
                if (!checkRealName())
                    return;
                if (!checkIdentification())
                    return;
                Intent bankIntent = new Intent(mContext, BankListActivity.class);
                startActivity(bankIntent);
                break;
            }
            case R.id.rl_service_phone: {
                mPresenter.callServicePhone(mContext, "400-000-0000");
                break;
            }
            case R.id.tv_purchase_record: {
                //购买详情记录
                if (!checkRealName())
                    return;
                Intent recordIntent = new Intent(mContext, PurchaseRecordActivity.class);
                startActivity(recordIntent);
                break;
            }
            case R.id.tv_recharge: {
                //充值
                if (!checkRealName())
                    return;
                if (!checkIdentification())
                    return;
                Intent intent = new Intent(mContext, ChargeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_detail: {
                if (!checkRealName())
                    return;
                Intent intent = new Intent(mContext, MoneyWaterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_tixian: {
                //提现
                if (!checkRealName())
                    return;
                if (!checkIdentification())
                    return;
                Intent intent = new Intent(mContext, TiXianActivity.class);
                Bundle bundle = new Bundle();
                // The whole MemberInfo is passed as a Serializable extra under "memberInfo"; the
                // same key is used for the personal-info, settings and invite screens.
                bundle.putSerializable("memberInfo", memberInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // For channel members (isChannel == 1) this tap does nothing and shows no message,
            // matching showMemberInfo hiding the earnings area for them. The same rule applies to
            // ll_money_wait and tv_off_plan.
            case R.id.ll_money_off: {
                if (!checkRealName())
                    return;
                if (memberInfo.getIsChannel() == 1)
                    return;
                Intent offIntent = new Intent(mContext, OffPlanActivity2.class);
                // OffPlanActivity2 is opened with index 2 here, index 1 from ll_money_wait, and no
                // index extra from tv_off_plan.
                offIntent.putExtra("index", 2);
                startActivity(offIntent);
                break;
            }
            case R.id.ll_money_wait: {
                if (!checkRealName())
                    return;
                if (memberInfo.getIsChannel() == 1)
                    return;
                Intent waitIntent = new Intent(mContext, OffPlanActivity2.class);
                waitIntent.putExtra("index", 1);
                startActivity(waitIntent);
                break;
            }
            case R.id.tv_business_order: {
                //业务单
                if (!checkRealName())
                    return;
                Intent waitIntent = new Intent(mContext, BusinessOrderActivity.class);
                startActivity(waitIntent);
                break;
            }
            case R.id.tv_off_plan: {
                if (!checkRealName())
                    return;
                if (memberInfo.getIsChannel() == 1)
                    return;
                Intent waitIntent = new Intent(mContext, OffPlanActivity2.class);
                startActivity(waitIntent);
                break;
            }
            // No real-name check is needed here. The request code 0X2714 is matched in
            // onActivityResult to pick up a changed avatar.
            case R.id.ll_user_info: {
                //个人信息
                Intent intent = new Intent(mContext, MyPersonalInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("memberInfo", memberInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0X2714);
                break;
            }
            case R.id.rl_setting: {
                Intent intent = new Intent(mContext, SettingActivityNew.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("memberInfo", memberInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // Opening the message list clears the stored unread count and hides the badge at once,
            // so onResume and the receiver then keep it hidden until a new message is recorded.
            case R.id.rl_msg:
                startActivity(new Intent(mContext, MsgActivity.class));
                AppPrefs.resetMsgCount(mContext);
                tvMsg.setVisibility(View.GONE);
                break;
            case R.id.iv_visit:
                if (memberInfo == null) {
                    ToastUtils.show("用户信息为空,请刷新当前页面");
                    return;
                }
                Intent inviteIntent = new Intent(mContext, WebViewLoadActivity.class);
                inviteIntent.putExtra("tittle_name", "分享");
                inviteIntent.putExtra("cookie", true);
                inviteIntent.putExtra("web_url", "https://www.app.example/webview/index.html#/invite");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("memberInfo", memberInfo);
                inviteIntent.putExtras(bundle1);
                startActivity(inviteIntent);
                break;
        }
    }

    /**
     * 是否实名
     */
    private boolean checkRealName() {
        // Only the value 1 counts as real-name verified; any other value opens the presenter's
        // real-name dialog and makes the caller return without navigating.
        if (memberInfo.getIsRealName() == 1) {//表明已实名
            return true;
        } else {
            mPresenter.showRealNameDialog(mContext);
            return false;
        }
    }

    /**
     * 判断是否已认证
     */
    private boolean checkIdentification() {
        // Same pattern as checkRealName: only 1 passes, and anything else shows the identification
        // dialog and returns false.
        if (memberInfo.getIdentification() == 1) {
            return true;
        } else {
            mPresenter.showIdentificationDialog(mContext);
            return false;
        }
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // The app-wide copy is overwritten and the update is broadcast before the null check, so a
        // null result also clears the global member and is broadcast as such.
        MyApplication.getInstance().memberInfo = memberInfo;
        //广播成员信息已更新
        LocalBroadcastHelper.getInstance(mContext).sendBroadcastWithObject("update_member_info", memberInfo);
        // The refresh is finished only when one is running, because the first load from initView
        // is not a pull-to-refresh.
        if (refreshLayout.getState() == RefreshState.Refreshing)
            refreshLayout.finishRefresh();//结束下拉刷新
        if (memberInfo == null) {
            ToastUtils.show("未获取到个人信息,请重新刷新页面");
            return;
        }
        this.memberInfo = memberInfo;
        tvUserName.setText(memberInfo.getNickName());

        // Masks the middle four digits of an 11-character phone. For example, 12345678901 becomes
        // 123****8901 by replacing characters 3 to 6. Any other length leaves the phone text as it
        // was.
        if (AppUtils.isNotEmpty(memberInfo.getPhone()) && memberInfo.getPhone().length() == 11) {
            StringBuffer buffer = new StringBuffer(memberInfo.getPhone());
            tvUserPhone.setText(buffer.replace(3, 7, "****").toString());
        }
        ImageLoader.loadImageWithPlaceholder(mContext, memberInfo.getAvatar(), ivUserPhoto);
        // Without an account object, the four amount fields keep whatever text they showed before.
        if (memberInfo.getMemberAccount() != null) {
            tvBalance.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getAmount()));
            tvMoneyOff.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getReceivedAmount()));
            tvMoneyWait.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getUnreceivedAmount()));
            tvMoneyTotal.setText(AppUtils.formatPrice(memberInfo.getMemberAccount().getReceivedInterest()));
        }
        if (MyApplication.getInstance().memberInfo != null) {
            if (AppPrefs.hasNewMsg(mContext)) {
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the space of the earnings block in the layout, while GONE removes the
        // off-plan entry completely.
        if (memberInfo.getIsChannel() == 1) {
            //渠道经理隐藏收益模块
            llZhangDie.setVisibility(View.INVISIBLE);
            tvOffPlan.setVisibility(View.GONE);
        } else {
            llZhangDie.setVisibility(View.VISIBLE);
            tvOffPlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The local memberInfo is cleared but the app-wide copy is kept, so the badge logic in
     * onResume and the receiver may still treat a member as known.
     */
    @Override
    public void onMemberInfoFailed() {
        if (refreshLayout.getState() == RefreshState.Refreshing)
            refreshLayout.finishRefresh();//结束下拉刷新
        memberInfo = null;
    }

    /**
     * Opens the given URL through WebUtils.openMinePage, titled with the account/card binding
     * label.
     */
    @Override
    public void showOpenAccountPage(final String url) {
        showDialog(url, "开户绑卡");
    }

    /**
     * The result comes back in onActivityResult under verifiedRequestCode.
     */
    @Override
    public void startRealNameVerification() {
        startActivityForResult(new Intent(mContext, VerifiedActivity.class), verifiedRequestCode);
    }

    private void showDialog(String content, String title) {
        WebUtils.openMinePage(mContext, title, content);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty "avatar" extra updates both the cached MemberInfo and the displayed image,
        // without reloading from the server.
        if (requestCode == 0X2714) {
            if (data != null) {
                String avatar = data.getStringExtra("avatar");
                if (AppUtils.isNotEmpty(avatar)) {
                    memberInfo.setAvatar(avatar);
                    ImageLoader.loadImageWithPlaceholder(mContext, avatar, ivUserPhoto);
                }
            }
        } else if (requestCode == verifiedRequestCode && resultCode == verifiedRequestCode) {
            //实名
            if (data != null) {
                String name = data.getStringExtra("name");
                String card = data.getStringExtra("card");
                if (AppUtils.isNotEmpty(name) && AppUtils.isNotEmpty(card)) {
                    // Only the local flag is changed, and only when both name and card come back
                    // non-empty. The next tap then passes checkRealName without a reload.
                    memberInfo.setIsRealName(1);
                }
            }

        }
    }
}
