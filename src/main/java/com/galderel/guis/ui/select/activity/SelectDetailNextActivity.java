/*
 * Shows one product's purchase form. It reads the product, rate and term from the launching
 * Intent, fills the labels, and recomputes the expected gain each time the amount field changes.
 * Pull-to-refresh asks the presenter for the product again, and showProduct passes the result back
 * through showProductInfo, which also rebuilds successBean. Submitting runs commitOrder, which
 * checks the agreement flag and the amount and then shows a confirm dialog. Its confirm button
 * calls submitOrder, and the presenter's onOrderCreated callback shows a dialog that leads to the
 * order detail screen. Money held in fields is in fen, while the input field and labels show yuan.
 */
package com.galderel.guis.ui.select.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.select.PurchaseContract;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.core.Model.select.SelectSuccessBean;
import com.galderel.guis.presenter.select.SelectDetailPresenter;
import com.galderel.guis.ui.mine.activity.BusinessOrderDetailActivity;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.DebugLog;
import com.galderel.guis.utils.NumberUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.ClearableEditText;
import com.galderel.guis.widget.dialog.OrderPayingDialog;
import com.galderel.guis.widget.dialog.SelectConfirmDialog;

import java.text.DecimalFormat;
import java.util.List;

@ParallaxBack

public class SelectDetailNextActivity extends BaseActivity<SelectDetailPresenter> implements PurchaseContract.PurchaseView {

    @BindView(R.id.iv_select_detail_agreement)
    ImageView mAgreement;

    @BindView(R.id.tv_select_detail_name_next)
    TextView productName;

    @BindView(R.id.tv_select_detail_rate_next)
    TextView productRate;

    @BindView(R.id.tv_select_detail_surplus_next)
    TextView productSurplus;

    @BindView(R.id.tv_select_detail_profit_next)
    TextView productPorfit;

    @BindView(R.id.tv_select_detail_balance_next)
    TextView accountBalance;

    @BindView(R.id.tv_select_next_limit_money)
    TextView limitMoney;


    @BindView(R.id.clt_select_price)
    ClearableEditText etInputPrice;


    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Also a guard: commitOrder returns early while this dialog is still showing, so repeated taps
     * open only one dialog.
     */
    private SelectConfirmDialog confirmDialog;  // 提交确认弹框
    /**
     * Created in onOrderCreated and dismissed by jumpToOrderDetail before the detail screen
     * starts.
     */
    private OrderPayingDialog payingDialog;

    private ProductBean productBean;  // 产品信息

    private String productId;  // 产品ID
    private String configId;  // 配置ID
    private String rate;  // 预期涨跌幅
    /**
     * Read from the Intent with default 0, and a term of 0 makes every computed gain 0.00.
     */
    private int selectDay;  // 核销期限

    /**
     * Stays 0 when the member account is null, which makes the buy-all button show the recharge
     * toast.
     */
    private long balance;   // 账户余额 单位分

    /**
     * Copied from productBean in showProductInfo; buy-all caps the amount at the smaller of this
     * and balance.
     */
    private long maxAmount;  // 当前用户限额

    /**
     * Written only by the price watcher as a two-decimal string, then reused in the confirm dialog
     * and successBean.
     */
    private String profitText;  // 预期涨跌额

    private boolean agreed = true;   // 是否同意协议

    /**
     * The rate divided by 100 to three decimals, so "8" gives 0.08; set by calculateRate before
     * the watcher is attached.
     */
    private Double realRate;  // 计算获取的实际收益率

    /**
     * Matches the first bank row by default, is changed by the bank row clicks, and is sent with
     * the order.
     */
    private String bankType = "T1";  // 采购订单交易方式

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_detail_next;
    }

    @Override
    protected void injectPresenter() {
      // The presenter calls below rely on this injection.
      getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("采购详情");
        // Runs before the watcher is attached, so realRate and selectDay are already set when the
        // first text change computes a gain.
        initIntentData();
        initPriceWatcher();
        // 设置下拉刷新颜色
        mSwipeRefresh.setColorSchemeResources(R.color.refresh_color);
        // A refresh reloads only the product; rate and selectDay keep the values from the Intent.
        mSwipeRefresh.setOnRefreshListener(this::requestProductDetail);   // 下拉刷新
    }

    /**
     * 请求新的数据
     */
    private void requestProductDetail(){
        // The reply arrives through showProduct, or through showErrorMsg on failure, and both stop
        // the spinner.
        presenter.loadProductDetail(this,productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initPriceWatcher() {
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugLog.info(">>>>>>", "text:" + s.toString());
                // 筛选输入的金额，需要处理两位小数
                String text = s.toString();
                // A lone point would make Double.valueOf throw, so it is rejected before parsing.
                if (TextUtils.equals(".",s.toString())){
                    ToastUtils.show("请输入有效金额");
                    return;
                }

                int index = text.indexOf(".");
                // Only a point after at least one digit is checked. Deleting one character keeps
                // two decimals when digits are typed one at a time, e.g. "12.345" loses the "5"
                // and becomes "12.34". The delete itself fires this watcher again, which computes
                // the gain.
                if (index > 0) {
                    if (text.length() - index - 1 > 2) {
                        // 删掉后面多余的数字
                        s.delete(index + 3, index + 4);
                        return;
                    }
                }
                // Empty text counts as 0, so clearing the field shows 0.00 as the gain.
                Double priceYuan = Double.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : text);
                Double profitTotal = NumberUtils.multiply(priceYuan, realRate);  // 总的收益
                Double profit = NumberUtils.multiply(profitTotal, Double.valueOf(selectDay));
                // Gain is amount × realRate × selectDay / 360, rounded to two decimals: 1000 yuan
                // at rate "8" for 30 days gives 1000 × 0.08 = 80, × 30 = 2400, / 360 = 6.67.
                profitText = NumberUtils.divide(profit, 360.0,2) ;
                DebugLog.info(">>>>>>", "profit:" + profitText);
                productPorfit.setText(profitText + "元");

            }
        });
    }

    private void initIntentData() {
        // None of these values are checked, and productBean must be present because
        // showProductInfo reads it straight away.
        productId = getIntent().getStringExtra("id");
        configId = getIntent().getStringExtra("configId");
        rate = getIntent().getStringExtra("rate");
        selectDay = getIntent().getIntExtra("selectDay", 0);
        productBean = (ProductBean) getIntent().getSerializableExtra("productBean");
        showProductInfo();
    }

    /**
     * Runs at start and after each refresh and needs a non-null productBean. It replaces
     * successBean with a new one holding id, name, unit price and images, which commitOrder fills
     * in later.
     */
    private void showProductInfo() {
        maxAmount = productBean.getMaxAmount();  //目前只取用户账户限额,不考虑产品现存限额
                // The balance is updated only when the account exists; otherwise the earlier value
                // stays in balance and on screen.
                if (MyApplication.getInstance().memberInfo.getMemberAccount() != null) {   // 账户余额
                    balance = MyApplication.getInstance().memberInfo.getMemberAccount().getAmount();
                    accountBalance.setText(AppUtils.formatPrice(balance));
                }
                productName.setText(productBean.getName());   //产品名称
                productRate.setText(rate + "%");// rate显示
                // Converts fen to yuan: a maxAmount of 500000 shows as 5000 yuan, and a store of
                // 12345 shows as 123.45 followed by the product's unit.
                productSurplus.setText("剩余可购买:" + NumberUtils.divide(Long.valueOf(maxAmount),Long.valueOf(100L),0) + "元(" + NumberUtils.divide(Long.valueOf(productBean.getStore()),Long.valueOf(100L),2) + productBean.getUnit() + ")");  // 产品余量
                etInputPrice.setHint(NumberUtils.divide(Long.valueOf(productBean.getLimitMinAmount()),Long.valueOf(100L),0)  + "元起购");   // 起购金额
                // realRate is rebuilt from rate on each call, so it keeps the Intent's value after
                // a refresh.
                calculateRate();
                successBean = new SelectSuccessBean();
                successBean.setId(productBean.getId());
                successBean.setName(productBean.getName());
                successBean.setUnitPrice(productBean.getPrice());
                successBean.setImageUrl(productBean.getImgs());
    }

    /**
     * 计算收益率
     */
    private void calculateRate() {
        realRate = Double.valueOf(NumberUtils.divide(rate, "100",3));
        DebugLog.info(">>>>>>", "realRate:" + realRate + ",selectDay:" + selectDay);
    }


    /**
     * 同意/不同意协议
     */
    @OnClick(R.id.iv_select_detail_agreement)
    public void switchAgreement() {
        // agreed starts true, so the first tap shows the unchecked icon, and commitOrder is then
        // blocked.
        if (agreed) {
            agreed = false;
            mAgreement.setImageResource(R.mipmap.select_detail_agreement_no);
        } else {
            agreed = true;
            mAgreement.setImageResource(R.mipmap.select_detail_agreement_yes);
        }
    }

    @Override
    public void showProduct(ProductBean productBean) {
        //刷新数据后需隐藏下拉刷新控件
        if (null!=mSwipeRefresh && mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        // The new bean replaces the Intent's copy, so later orders use the refreshed unit price
        // and limits.
        this.productBean = productBean;
        showProductInfo();
    }

    @BindViews({R.id.iv_bank_abc,R.id.iv_bank_union})
    List<ImageView> ivBankList;

    @OnClick({R.id.tv_select_detail_charge_next, R.id.tv_select_detail_limit_des_next, R.id.tv_select_detail_buy_all_next, R.id.tv_protocol, R.id.tv_see_introduction,R.id.rl_bank_abc,R.id.rl_bank_union})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_detail_charge_next:
                startActivity(new Intent(this, ChargeActivity.class));  // 跳转到充值
                break;
            case R.id.tv_select_detail_limit_des_next:
                WebUtils.openWebPageWithCookie(activity,"限额说明", "https://www.vendor-site.example/commonhtml/limitexplain.html");
                break;
            case R.id.tv_select_detail_buy_all_next:
                // Checked first so that an empty account never fills the field with 0.00.
                if (balance == 0) {
                    ToastUtils.showLong("您当前的余额为0元,请先去充值");
                    return;
                }
                long minAmount = Math.min(balance,maxAmount);
                // For example, a balance of 123456 and a maxAmount of 100000 give 100000 fen,
                // shown as 1000.00. Setting the text fires the watcher, which updates the gain.
                etInputPrice.setText(NumberUtils.divide(minAmount,100.0,2));   // 分到元
                break;
            case R.id.tv_protocol:
                WebUtils.openWebPageWithCookie(this,"合同协议","https://www.vendor-site.example/commonhtml/buy-agreement.html");
                break;
            case R.id.tv_see_introduction:
                WebUtils.openWebPageWithCookie(this,"支付说明","https://www.vendor-site.example/webview/index.html#/pay-explain");
                break;
            case R.id.rl_bank_abc:
                // The presenter updates the two bank icons for the chosen row, and bankType is
                // later passed to the confirm dialog and to createOrder.
                presenter.updateAgreementIcons(ivBankList,R.id.iv_bank_abc);
                bankType = "T1";
                break;
            case R.id.rl_bank_union:
                presenter.updateAgreementIcons(ivBankList,R.id.iv_bank_union);
                bankType = "T6";
                break;
        }
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.tv_select_detail_next_commit_order)
    public void commitOrder() {   // 信息填写好之后，点击提交按钮先弹出提交确认弹框，点击确认按钮提交科目信息
        // 获取用户协议状态和输入的金额
        if (!agreed) {
            ToastUtils.show("请先勾选协议条款");
            return;
        }
        String amount = etInputPrice.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请输入采购金额");
            return;
        }
        if (TextUtils.equals(".", amount)) {
            ToastUtils.show("请输入有效金额");
            return;
        }

        Double inputAmount = Double.valueOf(amount);
        // Converts yuan to fen, so "12.5" gives 1250.0. The unit price is divided into this to
        // give the quantity, so a price of 500 per unit gives 2.50.
        Double priceFen = NumberUtils.multiply(inputAmount , 100.0);

        Long unitPrice = productBean.getPrice();
        String countText = NumberUtils.divide(priceFen.doubleValue(),unitPrice.doubleValue(),2);
        // The pattern forces two decimals, so "12.5" is shown as 12.50.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String priceText = decimalFormat.format(inputAmount);

        Log.i(">>>>>>SelectDetail", "采购金额:" + priceText + ",核销期限:" + selectDay + ",预期涨跌幅:" + rate + ",预期涨跌额:" + profitText + ",采购吨数:" + countText);
        // 填写确认弹框的信息
        successBean.setPrice(priceText);
        successBean.setDay(selectDay);
        successBean.setRate(rate);
        successBean.setProfit(profitText);
        // successBean is filled before this guard, so a second tap still updates its fields while
        // the open dialog stays as it was.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        View viewConfirm = View.inflate(this, R.layout.dialog_order_confirm, null);
        confirmDialog = new SelectConfirmDialog(this, viewConfirm,priceText, selectDay, rate, profitText, countText,bankType);
        // priceFen is captured here, so later edits to the field do not change the amount sent.
        confirmDialog.setOnCertainlyListener(() -> submitOrder(priceFen));
        confirmDialog.show();
    }

    // 请求创建订单接口
    private void submitOrder(Double priceFen) {
        // longValue drops any fraction, so 1250.0 fen is sent as 1250.
        presenter.createOrder(this,configId,priceFen.longValue(), bankType);
        confirmDialog.dismiss();
    }



    @Override
    public void onOrderCreated(final String orderId) {
        // 显示弹出框提示用户跳转至采购订单详情页面
        View viewPaying = View.inflate(this, R.layout.dialog_order_paying, null);
        payingDialog = new OrderPayingDialog(this, viewPaying);
        payingDialog.setOnCertainlyListener(() -> jumpToOrderDetail(orderId));
        payingDialog.show();
    }

    private void jumpToOrderDetail(String orderId) {
        payingDialog.dismiss();
        Intent intent = new Intent(this, BusinessOrderDetailActivity.class);
        // orderId must be numeric, because Long.parseLong throws NumberFormatException otherwise.
        intent.putExtra("orderId", Long.parseLong(orderId));
        startActivity(intent);

    }

    /**
     * Built in showProductInfo and completed in commitOrder with the price, term, rate and gain.
     */
    private SelectSuccessBean successBean;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky events held by the shared RxBus instance when this screen is
        // destroyed.
        RxBus.getInstance().clearStickyEvents();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Stops the spinner when a refresh fails, so the screen does not stay in the refreshing
        // state.
        if (null!=mSwipeRefresh && mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
