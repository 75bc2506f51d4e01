/*
 * Withdrawal form: the user picks a bank card and a verification method, then enters an amount in
 * yuan, which WithdrawPresenter receives in cents. initViews sets up the amount field and a local
 * broadcast receiver, and onResume reloads the card list and the free-withdrawal limit. The
 * presenter answers through the WithdrawView callbacks, which fill bankList, selectedCardId,
 * verifyMethod and freeChargeLimit. The withdraw click reads that state to refuse, call
 * confirmWithdraw2 or call withdraw, and the reply is handled according to verifyMethod. Success
 * or failure opens TiXianResultActivity and finishes this screen.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.WithdrawContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.core.Model.mine.FreeFeeNumBean;
import com.galderel.guis.core.Model.mine.TiXianProBean;
import com.galderel.guis.core.Model.mine.TiXianProBean2;
import com.galderel.guis.presenter.mine.WithdrawPresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.CircleImageView;
import com.galderel.guis.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

@ParallaxBack
public class TiXianActivity extends BaseActivity<WithdrawPresenter> implements TextWatcher, WithdrawContract.WithdrawView {
    @BindView(R.id.tv_tixian_count)
    TextView tvTixianCount;
    @BindView(R.id.et_tiqu_money)
    ClearableEditText etTiquMoney;
    @BindView(R.id.tv_tiqu_can)
    TextView tvTiquCan;
    @BindView(R.id.iv_select_bank)
    CircleImageView ivSelectBank;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.tv_yanzheng_method)
    TextView tvYanZheng;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.tv_qiqu_notice_title)
    TextView tvTiQuTitle;
    /**
     * Comes from the intent extra first, and onResume replaces it with the app-wide copy whenever
     * that copy exists.
     */
    private MemberInfo memberInfo;
    /**
     * Starts as "PASSWORD" and is replaced through showVerifyMethod. showWithdrawInfo and
     * showWithdrawInfo2 compare against it to decide which reply to act on.
     */
    private String verifyMethod = "PASSWORD";
    /**
     * Null until showBanks or showSelectedBank runs. The withdraw click refuses while it is empty.
     */
    private String selectedCardId;
    /**
     * Null until showFreeFeeNums runs. Null never equals "-1", so until then the fee rules apply
     * whenever no free withdrawals remain.
     */
    private String freeChargeLimit;
    /**
     * Starts empty and is replaced by showBanks only when the presenter returns at least one card.
     */
    List<BankBean> bankList = new ArrayList<>();

    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter("option_bank_to_mine");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * Finishes this activity when the "option_bank_to_mine" local broadcast arrives. The intent
     * and action are checked so any other delivery is ignored.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (TextUtils.equals(intent.getAction(), "option_bank_to_mine")) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are refetched every time the screen returns to the foreground, not just once
        // on creation.
        presenterC.getBankList(activity);
        presenterC.getFreeFeeNums(activity);
        if (null != MyApplication.getInstance().memberInfo) {
            memberInfo = MyApplication.getInstance().memberInfo;
            // The balance label is redrawn from the newer member info.
            refreshAccountInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the receiver does not outlive the activity.
        if (finishReceiver != null)
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(finishReceiver);

    }

    @Override
    protected void initViews() {
        // Registered before memberInfo is read, so the finish broadcast is handled for the whole
        // life of the screen.
        registerFinishReceiver();
        // Numeric input with the decimal flag, so the field takes digits and a point.
        // afterTextChanged then limits the decimals.
        etTiquMoney.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTopbarTitle("提现");
        etTiquMoney.addTextChangedListener(this);
        getTopbar().init();
        // refreshAccountInfo dereferences memberInfo, so this extra is expected to be present when
        // the screen opens.
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");
        refreshAccountInfo();
    }

    /**
     * The balance from getAmount is in cents, as the withdraw-all branch divides it by 100.
     * formatPrice turns it into the displayed figure after the yuan sign.
     */
    private void refreshAccountInfo() {
        if (memberInfo.getMemberAccount() != null) {
            tvTiquCan.setText("\u00a5" + AppUtils.formatPrice(memberInfo.getMemberAccount().getAmount()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_tiqu;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @OnClick({R.id.tv_tiqu_all, R.id.tv_tiqu, R.id.rl_select_bank, R.id.rl_yanzheng_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_bank:
                // With no cards loaded, the tap fetches them again instead of opening the popup.
                // showBanks then preselects the first card.
                if (null != bankList && bankList.size() != 0) {
                    presenterC.showBankListPopup(activity, llOut, bankList);
                } else {
                    presenterC.getBankList(activity);
                }
                break;
            case R.id.rl_yanzheng_method:
                // The current method is passed so the popup can mark it. The user's choice comes
                // back through showVerifyMethod.
                presenterC.showVerifyMethodPopup(activity, llOut, verifyMethod);
                break;
            case R.id.tv_tiqu:
                String selectBankName = tvSelectBank.getText().toString().trim();
                // The label's default prompt text counts as no selection, and so does a missing
                // card id even when the label shows a bank name.
                if (AppUtils.isEmpty(selectBankName) || "选择提现银行卡".equals(selectBankName) || AppUtils.isEmpty(selectedCardId)) {
                    ToastUtils.show("请选择提现银行卡");
                    return;
                }
                if (AppUtils.isEmpty(verifyMethod)) {
                    ToastUtils.show("请选择验证方式");
                    return;
                }
                // The first check catches an empty field and the second catches one holding only
                // whitespace.
                if (AppUtils.isEmpty(etTiquMoney.getText().toString())) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                if (AppUtils.isEmpty(etTiquMoney.getText().toString().trim())) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                // A leading point such as ".5" is refused before parsing.
                if (etTiquMoney.getText().toString().startsWith(".")) {
                    ToastUtils.show("请正确输入金额");
                    return;
                }
                // Whole numbers that start with 0, such as "0" or "05", are refused here, while
                // "0.5" passes because it contains a point.
                if (!etTiquMoney.getText().toString().contains(".") && etTiquMoney.getText().toString().startsWith("0")) {
                    ToastUtils.show("请正确输入金额");
                    return;
                }
                double moneyAmount = Double.valueOf(etTiquMoney.getText().toString().trim());
                // Inputs such as "0.0" or "0.00" get past the text checks and are caught only once
                // parsed.
                if (moneyAmount == 0) {
                    ToastUtils.show("提现金额须大于0");
                    return;
                }
                int freeChargeNum = memberInfo.getFreeChargeNum();
                // Yuan to cents, e.g. 12.5 -> 1250, rounded to the nearest cent (1.15 -> 115).
                long fee = Math.round(moneyAmount * 100);
                // With no free withdrawals left and a limit other than "-1", a fee applies. 200
                // cents or less cannot cover it and is refused. Larger amounts go through
                // confirmWithdraw2, everything else through withdraw.
                if (freeChargeNum == 0 && fee <= 200 && !"-1".equals(freeChargeLimit)) {
                    ToastUtils.show("手续费2元,当前金额无法提现");
                } else {
                    if (freeChargeNum == 0 && fee > 200 && !"-1".equals(freeChargeLimit)) {
                        presenterC.confirmWithdraw2(activity, fee, selectedCardId, verifyMethod);
                    } else {
                        presenterC.withdraw(activity, fee, selectedCardId, verifyMethod);
                    }
                }
                break;
            case R.id.tv_tiqu_all:
                if (memberInfo.getMemberAccount() == null) {
                    ToastUtils.show("个人信息异常!");
                    return;
                }
                // An exact multiple of 100 cents is shown as a plain integer (5000 becomes "50").
                // Any other balance, such as 5050, goes through formatPrice.
                if (memberInfo.getMemberAccount().getAmount() % 100 == 0) {
                    etTiquMoney.setText("" + (memberInfo.getMemberAccount().getAmount() / 100));
                } else {
                    etTiquMoney.setText("" + AppUtils.formatPrice(memberInfo.getMemberAccount().getAmount()));
                }
                etTiquMoney.setSelection(etTiquMoney.getText().length());//将光标移至文字末尾
                break;
        }
    }


    @Override
    public void showSelectedBank(int position) {
        for (BankBean bean : bankList) {
            bean.setSelected(false);
        }
        bankList.get(position).setSelected(true);
        tvSelectBank.setText(bankList.get(position).getBankName());
        selectedCardId = bankList.get(position).getCardId();
        ImageLoader.loadImageWithErrorColor(activity, bankList.get(position).getIcon3X(), ivSelectBank);
        String cardNo = bankList.get(position).getCardNo();
        // With a missing card number or one of three characters or fewer, the label keeps just the
        // bank name.
        if (!AppUtils.isNotEmpty(cardNo) || cardNo.length() <= 3) return;
        int cardNoLenth = cardNo.length();
        // The last three digits are appended, so card number "6222001234" with bank name B gives
        // "B(234)".
        String cardStr = cardNo.substring(cardNoLenth - 3, cardNoLenth);
        tvSelectBank.setText(bankList.get(position).getBankName() + "(" + cardStr + ")");
    }

    @Override
    public void showVerifyMethod(String verifyMethodStr, String verifyMethod) {
        this.tvYanZheng.setText(verifyMethodStr);
        this.verifyMethod = verifyMethod;
    }


    @Override
    public void showBanks(List<BankBean> bankList) {
        // An empty list leaves the previous list, selection and label unchanged.
        if (bankList.size() > 0) {
            // The first card is preselected, so withdrawing works without opening the popup.
            bankList.get(0).setSelected(true);
            this.bankList = bankList;
            selectedCardId = bankList.get(0).getCardId();
            tvSelectBank.setText(bankList.get(0).getBankName());
            ImageLoader.loadImageWithErrorColor(activity, bankList.get(0).getIcon3X(), ivSelectBank);
            String cardNo = bankList.get(0).getCardNo();
            if (!AppUtils.isNotEmpty(cardNo) || cardNo.length() <= 3) return;
            int cardNoLenth = cardNo.length();
            String cardStr = cardNo.substring(cardNoLenth - 3, cardNoLenth);
            tvSelectBank.setText(bankList.get(0).getBankName() + "(" + cardStr + ")");
        }
    }

    @Override
    public void showWithdrawInfo(TiXianProBean bean) {
        // Replies to withdraw are handled only for password verification, by opening the returned
        // confirm URL in a web page titled with the withdraw label.
        if ("PASSWORD".equals(verifyMethod)) {
            WebUtils.openMinePage(activity, "提现", bean.getConfirmRrl());
        }
    }

    @Override
    public void onWithdrawSucceeded(EmptyBean bean) {
        showResult(1);
    }

    @Override
    public void showWithdrawInfo2(TiXianProBean2 bean2) {
        // Replies to confirmWithdraw2 are handled only for SMS verification, by showing the
        // presenter's withdraw dialog.
        if ("SHORT_MESSAGE".equals(verifyMethod)) {
            presenterC.showWithdrawDialog(activity, bean2);
        }
    }

    @Override
    public void onWithdrawFailed() {
        showResult(0);
    }

    @Override
    public void showFreeFeeNums(List<FreeFeeNumBean> beanList) {
        // Only the first entry is read. A null or empty list leaves the notice hidden and
        // freeChargeLimit unchanged.
        if (beanList != null && beanList.size() > 0) {
            tvTiQuTitle.setVisibility(View.VISIBLE);
            freeChargeLimit = beanList.get(0).getParamValue();
            // "-1" selects the tixian_notice1 text, and the withdraw click uses the same value to
            // skip the fee checks.
            if ("-1".equals(beanList.get(0).getParamValue())) {
                tvTiQuTitle.setText(getResources().getString(R.string.tixian_notice1));
            } else {
                // The notice combines tixian_notice, the limit and the remaining count from
                // memberInfo. A limit of "3" with 1 left ends in "3次，您当前还剩1次。".
                tvTiQuTitle.setText(getResources().getString(R.string.tixian_notice) + beanList.get(0).getParamValue() + "次，您当前还剩" + memberInfo.getFreeChargeNum() + "次。");
            }

        }
    }

    /**
     * resultType is 1 from onWithdrawSucceeded and 0 from onWithdrawFailed. This form is
     * finished, so back skips it.
     */
    public void showResult(int resultType) {
        Intent intent = new Intent(activity, TiXianResultActivity.class);
        intent.putExtra("type", resultType);
        startActivity(intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of the amount field, including the edits made by setText in the
        // withdraw-all branch.
        String text = s.toString();
        // pointIndex <= 0 covers no point and a leading point, which tvTiqu rejects anyway.
        int pointIndex = text.indexOf(".");
        if (pointIndex <= 0)
            return;
        // This is the number of characters from the point on. For "1.234", pointIndex = 1 and the
        // value is 4, so three decimals; deleting index 4 leaves "1.23".
        int charsFromPoint = text.length() - pointIndex;
        // keep at most two digits after the decimal point
        if (charsFromPoint - 1 > 2) {
            // Only one character is removed, but editing s runs this watcher again, so a pasted
            // "1.2345" loses a digit on each pass until "1.23" is left.
            s.delete(pointIndex + 3, pointIndex + 4);
        }
    }
}
