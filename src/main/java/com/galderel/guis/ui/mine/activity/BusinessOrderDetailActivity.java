/*
 * Shows one trade order loaded by the id in the "orderId" extra, and lets the user pay or cancel
 * it while its payment window is open. Loading is chained: initViews asks the presenter for type
 * parameters, and either showParam or onParamLoadFailed then requests the order detail, whose
 * result arrives in showOrderDetail and is drawn by renderOrder. updateButtons decides from the
 * type and status names whether the pay and cancel bar shows, and starts an RxJava countdown that
 * rewrites the status text every second. The countdown, its countdownRunning flag and
 * timerDisposable are shared by updateButtons, the tick handler and the close, pay-failure and
 * destroy paths, which all dispose it and clear the flag. Leaving by the top bar or the back key
 * broadcasts "order_status_change" so other screens can refresh.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.OrderDetailPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.TradeOrderDetailContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.TypeParamHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 订单详情
 */

@ParallaxBack
public class BusinessOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements TradeOrderDetailContract.TradeOrderDetailView {

	@BindView(R.id.tv_money) TextView tvMoney;
	@BindView(R.id.tv_status) TextView tvStatus;
	@BindView(R.id.tv_order_type) TextView tvOrderType;
	@BindView(R.id.tv_order_num) TextView tvOrderNum;
	@BindView(R.id.tv_order_liushui) TextView tvOrderLiushui;
	@BindView(R.id.tv_order_create_time) TextView tvOrderCreateTime;
	@BindView(R.id.tv_order_finish_time) TextView tvOrderFinishTime;
	@BindView(R.id.tv_notice) TextView tvNotice;
	@BindView(R.id.tv_order_help) TextView tvOrderHelp;
	@BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
	@BindView(R.id.tv_order_notice) TextView tvNoticeButton;
	@BindView(R.id.ll_out) LinearLayout llOut;
	@BindView(R.id.ll_order_option) LinearLayout llOrderOption;
	@BindView(R.id.tv_cancel_order) TextView tvCancelOrder;
	@BindView(R.id.tv_goto_pay) TextView tvGotoPayOrder;
	@BindView(R.id.tv_order_pay_bank) TextView tvPayBank;
	@BindView(R.id.rl_finish_time) RelativeLayout rl_finish_time;

	/**
	 * Read from the launching Intent; -1 when the extra is absent, and passed unchanged to every
	 * detail request.
	 */
	private long orderId;

	/**
	 * True while a countdown is live, so repeated renders of the same payable order do not start a
	 * second timer.
	 */
	private boolean countdownRunning = false;
	private boolean isFirstLoad = true;

	/**
	 * Last detail received, or null before the first load; the click handlers and
	 * onCancelConfirmed check it before use.
	 */
	MineTradeOrderDetailBean order;

	/**
	 * Stays null when the parameter load fails, which makes renderOrder use the TypeParamHelper
	 * overloads that take no parameter bean.
	 */
	TypeParamBean typeParam;

	/**
	 * Status name saved by renderOrder so the countdown can prefix it on each tick and restore it
	 * when time runs out.
	 */
	private String statusText;

	@Override protected int getLayoutId() {
		return R.layout.ac_mine_order_detail;
	}

	@Override protected void initViews() {
		setTopbarTitle("订单详情");
		registerStatusReceiver();
		getTopbar().showLeftImage();
		orderId = getIntent().getLongExtra("orderId", -1);
		// The detail is not requested here; it is requested only after the parameter load reports
		// back, so the names can be resolved with typeParam when it is available.
		presenter.loadTypeParam(activity);

		refreshLayout.setOnRefreshListener(layout -> BusinessOrderDetailActivity.this.onRefresh(layout));

		// Pressing the top bar's back image behaves like the hardware back key in onKeyDown: it
		// broadcasts the change, then closes.
		getTopbar().setLeftImageListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				LocalBroadcastHelper.getInstance(activity).sendBroadcast("order_status_change");
				finish();
			}
		});

	}

	private void onRefresh(RefreshLayout layout) {
		presenter.loadOrderDetail(activity, orderId);
	}

	@Override protected void onResume() {
		super.onResume();
		// The first load comes from showParam or onParamLoadFailed. Later resumes reload so changes
		// made on other screens show up.
		if (!isFirstLoad) {
			presenter.loadOrderDetail(activity, orderId);
		}
	}

	private void registerStatusReceiver() {
		IntentFilter intentFilter = new IntentFilter("purchase_success");
		LocalBroadcastHelper.getInstance(activity).registerReceiver(statusReceiver, intentFilter);
	}

	/**
	 * Listens for "purchase_success" on the local broadcast helper; it is registered in initViews
	 * and unregistered in onDestroy.
	 */
	BroadcastReceiver statusReceiver = new BroadcastReceiver() {

		@Override public void onReceive(Context context, Intent intent) {
			if (intent != null && TextUtils.equals(intent.getAction(), "purchase_success")) {
				tvStatus.setText("交易完成");
				tvStatus.setTextColor(Color.parseColor("#999999"));
				finish();
			}
		}
	};

	@Override protected void onDestroy() {
		super.onDestroy();
		if (statusReceiver != null) {
			LocalBroadcastHelper.getInstance(activity).unregisterReceiver(statusReceiver);
		}
		// Stops ticks that would otherwise keep arriving and touch views after the activity is
		// gone.
		if (timerDisposable != null && !timerDisposable.isDisposed()) {
			timerDisposable.dispose();
			timerDisposable = null;
		}
	}

	@Override protected void injectPresenter() {
		getComponent().inject(this);
	}

	@OnClick({R.id.rl_add_notice, R.id.rl_order_help}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_add_notice:
				// With no detail yet there is no order id for the remark popup, so a reload is
				// started instead.
				if (order == null) {
					ToastUtils.show("订单信息为空!");
					presenter.loadOrderDetail(activity, orderId);
				} else {
					presenter.showRemarkPopup(activity, order.getId(), llOut);
				}
				break;
			case R.id.rl_order_help:
				presenter.callCustomerService(activity, "400-555-0199");
				break;
		}
	}

	@Override public void showOrderDetail(MineTradeOrderDetailBean order) {
		// Called after both the initial load and a pull-to-refresh; the refresh spinner is closed
		// only if one is actually running.
		if (refreshLayout.getState() == RefreshState.Refreshing) {
			refreshLayout.finishRefresh();
		}
		// From now on onResume reloads the detail on every return to this screen.
		isFirstLoad = false;
		this.order = order;

		renderOrder();
	}

	private void renderOrder() {
		if (order == null) {
			return;
		}

		// Both branches set the same views and differ only in whether the names are looked up with
		// the loaded type parameters.
		if (typeParam != null) {
			Log.e("type", "------------------");
			String orderTypeName = TypeParamHelper.getTradeOrderName(typeParam, order.getType());
			tvOrderType.setText(orderTypeName);
			String orderStatusName = TypeParamHelper.getTradeStatusName(typeParam, order.getTradeStatus());
			tvStatus.setText(orderStatusName);
			statusText = orderStatusName;
			updateButtons(orderTypeName, orderStatusName);
		} else {
			String orderTypeName = TypeParamHelper.getTradeOrderName(order.getType());
			tvOrderType.setText(orderTypeName);

			//		订单交易状态
			String orderStatusName = TypeParamHelper.getTradeStatusName(order.getTradeStatus());
			tvStatus.setText(orderStatusName);
			statusText = orderStatusName;
			updateButtons(orderTypeName, orderStatusName);
		}

		tvMoney.setText("¥ " + AppUtils.formatPrice(order.getAmount()));
		tvOrderNum.setText(order.getId() + "");
		tvOrderCreateTime.setText(order.getStartTime());
		// The finish-time row is hidden while the order has no end time.
		if (AppUtils.isNotEmpty(order.getEndTime())) {
			tvOrderFinishTime.setText(order.getEndTime());
			rl_finish_time.setVisibility(View.VISIBLE);
		} else {
			rl_finish_time.setVisibility(View.GONE);
		}
		// The notice button is labelled to edit an existing remark, or to add one when the remark
		// is empty.
		if (AppUtils.isNotEmpty(order.getUserRemark())) {
			tvNotice.setText(order.getUserRemark());
			tvNotice.setVisibility(View.VISIBLE);
			tvNoticeButton.setText("修改");
		} else {
			tvNotice.setText("");
			tvNotice.setVisibility(View.GONE);
			tvNoticeButton.setText("添加");
		}
	}

	private void updateButtons(String orderTypeName, String orderStatusName) {
		// The payment card row is shown only for the 采购 type.
		if ("采购".equals(orderTypeName)) {
			tvPayBank.setText(TypeParamHelper.getCardTypeName(order.getPaymentType()));
			findViewById(R.id.rl_pay_bank).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rl_pay_bank).setVisibility(View.GONE);
		}
		// Three type and status pairs count as payable: 充值 or 提现 with 未支付, and 采购 with 进行中; every
		// other pair hides the bar and stops any countdown.
		if (("充值".equals(orderTypeName) && "未支付".equals(orderStatusName)) ||
			("提现".equals(orderTypeName) && "未支付".equals(orderStatusName)) ||
			("采购".equals(orderTypeName) && "进行中".equals(orderStatusName))) {
			tvGotoPayOrder.setOnClickListener(v -> onPayClick(v));
			tvCancelOrder.setOnClickListener(v -> onCancelClick(v));
			// If a countdown is already running, the bar's visibility is left as the countdown set
			// it.
			if (!countdownRunning) {
				String createTime = order.getStartTime();

				if (AppUtils.isNotEmpty(createTime)) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						// 下单后30分钟内可支付
						long futureTime = (sdf.parse(createTime).getTime() + 1800000L - System.currentTimeMillis()) / 1000;
						if (futureTime > 0) {
							tvStatus.setTextColor(Color.parseColor("#f73622"));
							startCountdown(futureTime);
							countdownRunning = true;
							llOrderOption.setVisibility(View.VISIBLE);
						} else {
							llOrderOption.setVisibility(View.GONE);
						}
					} catch (Exception e) {
					}
				} else {
					llOrderOption.setVisibility(View.GONE);
				}
			}
		} else {
			llOrderOption.setVisibility(View.GONE);
			tvStatus.setText(orderStatusName);
			tvStatus.setTextColor(Color.parseColor("#999999"));
			// Disposing here covers an order that left the payable state while its timer was still
			// counting, for example after a refresh.
			if (countdownRunning) {
				countdownRunning = false;
				if (timerDisposable != null && !timerDisposable.isDisposed()) {
					timerDisposable.dispose();
					timerDisposable = null;
				}
			}
		}
	}

	private void onPayClick(View v) {
		presenter.payOrder(activity, order.getId(), order.getPaymentType());
	}

	private void onCancelClick(View v) {
		presenter.confirmCancelOrder(activity);
	}

	@Override public void onDetailLoadFailed() {
		if (refreshLayout.getState() == RefreshState.Refreshing) {
			refreshLayout.finishRefresh();
		}
	}

	@Override public void showParam(TypeParamBean typeParam) {
		this.typeParam = typeParam;
		presenter.loadOrderDetail(activity, orderId);
	}

	@Override public void onParamLoadFailed() {

		presenter.loadOrderDetail(activity, orderId);
	}

	/**
	 * Clearing countdownRunning before the reload lets the new render recompute the bar from the
	 * server's status instead of trusting the old timer.
	 */
	@Override public void onOrderClosed() {
		llOrderOption.setVisibility(View.GONE);
		tvStatus.setText("关闭");
		tvStatus.setTextColor(Color.parseColor("#999999"));
		ToastUtils.show("取消订单成功");
		LocalBroadcastHelper.getInstance(activity).sendBroadcast("order_status_change");
		countdownRunning = false;
		if (timerDisposable != null && !timerDisposable.isDisposed()) {
			timerDisposable.dispose();
			timerDisposable = null;
		}
		presenter.loadOrderDetail(activity, orderId);
	}

	@Override public void onPayFailed() {
		// The timer is reset so that, if the reloaded order is still payable, updateButtons starts
		// a fresh countdown from the start time.
		countdownRunning = false;
		if (timerDisposable != null && !timerDisposable.isDisposed()) {
			timerDisposable.dispose();
			timerDisposable = null;
		}
		presenter.loadOrderDetail(activity, orderId);

		LocalBroadcastHelper.getInstance(activity).sendBroadcast("order_status_change");
	}

	/**
	 * This closes the loaded order and does nothing before the detail arrives.
	 */
	@Override public void onCancelConfirmed() {
		if (order != null) {
			presenter.closeOrder(activity, order.getId());
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LocalBroadcastHelper.getInstance(activity).sendBroadcast("order_status_change");
			finish();
		}
		return false;
	}

	/**
	 * Non-null only while a countdown is active; every stop path disposes it and sets it to null,
	 * which the tick handler checks.
	 */
	io.reactivex.disposables.Disposable timerDisposable;

	public void startCountdown(long time) {
		// interval(0, 1s).take(time) emits ticks 0 to time − 1, the first one at once; ticks are
		// delivered on the main thread so they can update views.
		timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
			.take(time)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new Consumer() {
				@Override public void accept(Object tick) throws Exception {
					onTick((Long) tick);
				}

				public void onTick(Long t) {
					// A tick already queued on the main thread can still arrive after another path
					// has disposed and cleared the timer; these checks drop it.
					if (timerDisposable == null) {
						return;
					}
					if (timerDisposable.isDisposed()) {
						return;
					}
					// The last tick, time − 1, ends the countdown instead of showing one second
					// left: the plain status returns and the bar is hidden.
					if (t == time - 1) {
						tvStatus.setText(statusText);
						tvStatus.setTextColor(Color.parseColor("#999999"));
						llOrderOption.setVisibility(View.GONE);
						if (timerDisposable != null && !timerDisposable.isDisposed()) {
							timerDisposable.dispose();
							timerDisposable = null;
						}
						countdownRunning = false;
					} else {
						tvStatus.setTextColor(Color.parseColor("#f73622"));
						// With time = 1200, tick 0 gives 1200 s and shows 20分0秒; tick 1140 gives
						// 60 s and switches to the plain-seconds form, since minutes are used only
						// above 60.
						long leftTime = time - t;
						if (leftTime > 60) {
							long min = leftTime / 60;
							long sec = leftTime % 60;
							tvStatus.setText(statusText + ",剩余支付时间 " + min + "分" + sec + "秒");
						} else {
							tvStatus.setText(statusText + ",剩余支付时间 " + leftTime + " 秒");
						}
					}
				}
			});
	}

}
