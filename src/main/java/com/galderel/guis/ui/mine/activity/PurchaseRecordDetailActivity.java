/*
 * Shows one purchase record's full detail: product, price, rate, weight, term, dates, a status
 * tag, an optional matching section and a contract link. The record comes from the "bean" extra
 * set by the list screen, and its id drives every detail request. initViews first loads type
 * params; showParam stores them and onParamLoadFailed leaves them null, and both then request the
 * detail, as pull-to-refresh also does. showPurchaseDetail fills every view from the result, using
 * the stored params, when present, to name the status, while onDetailLoadFailed only stops the
 * refresh spinner.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.PurchasePresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.PurchaseDetailContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;
import com.galderel.guis.core.Model.mine.MinePurchaseDetailBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.TypeParamHelper;
import com.galderel.guis.utils.WebUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 采购详情
 */
@ParallaxBack
public class PurchaseRecordDetailActivity extends BaseActivity<PurchasePresenter> implements PurchaseDetailContract.PurchaseDetailView {

    @BindView(R.id.tv_order_bianhao)
    TextView tvOrderBianHao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_benjin)
    TextView tvBenjin;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_zhangdie_fu)
    TextView tvZhangdieFu;
    @BindView(R.id.tv_zhangdie_money)
    TextView tvZhangdieMoney;
    @BindView(R.id.tv_spar)
    TextView tvSpar;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.tv_hexiao_date)
    TextView tvHexiaoDate;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_see_hetong)
    TextView tvSeeHetong;
    @BindView(R.id.tv_match_name)
    TextView tvMatchName;
    @BindView(R.id.tv_match_num)
    TextView tvMatchNum;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_match)
    RelativeLayout rlMatch;

    /**
     * Latest loaded detail; the contract click checks its record number.
     */
    MinePurchaseDetailBean detail;
    MinePurchaseBean purchaseRecord;
    /**
     * Null until showParam runs, and stays null when param loading fails.
     */
    TypeParamBean typeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_puchase_redcord_detail;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("采购详情");
        getTopbar().showBackButton();
        initListeners();
        // Must be present, as every detail request reads its id.
        purchaseRecord = (MinePurchaseBean) getIntent().getSerializableExtra("bean");
        presenter.loadTypeParams(activity);
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    private void loadDetail(RefreshLayout refreshLayout) {
        presenter.loadPurchaseDetail(activity, purchaseRecord.getId());
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this::loadDetail);
    }

    @Override
    public void showPurchaseDetail(MinePurchaseDetailBean detail) {
        // Only a pull-to-refresh leaves a spinner to stop; the first load after the param step
        // does not start one.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        this.detail = detail;
        tvOrderBianHao.setText(this.detail.getId());
        tvName.setText(this.detail.getProductName());
        String purchaseStatusName = null;
        // With params the status name comes from them; otherwise TypeParamHelper's own lookup by
        // status is used.
        if (typeParam != null) {
            purchaseStatusName = TypeParamHelper.getPurchaseName(typeParam, this.detail.getStatus());
        } else {
            purchaseStatusName = TypeParamHelper.getPurchaseName(this.detail.getStatus());
        }
        if (AppUtils.isNotEmpty(purchaseStatusName)) {
            // The countdown applies when the name matches or the raw status is 2, so status 2
            // shows it even if the name differs.
            if ("待核销".equals(purchaseStatusName) || detail.getStatus() == 2) {
                // A result of -1 hides the tag; 5 days, for example, shows "5天后核销".
                long days = AppUtils.getDaysUntil(this.detail.getReturnTime());
                if (days != -1) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setBackgroundResource(R.mipmap.mine_wait_plan_sign);
                    tvTime.setText(days + "天后核销");
                } else {
                    tvTime.setVisibility(View.INVISIBLE);
                }
            } else if ("核销成功".equals(purchaseStatusName) || detail.getStatus() == 3) {
                // A status of 3, or the matching name, shows the status name on the finished-tag
                // background.
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setBackgroundResource(R.mipmap.already_off);
                tvTime.setText(purchaseStatusName);
            } else {
                // Any other status hides the tag while keeping its space in the layout.
                tvTime.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTotal.setText(AppUtils.formatPrice(this.detail.getAmount()));
        if (AppUtils.isNotEmpty(this.detail.getPurchaseTime())) {
            // Only the text before the first space is shown, dropping whatever follows it.
            String[] times = this.detail.getPurchaseTime().split(" ");
            tvSpar.setText(times[0]);
        }
        // An empty image path falls back to the bundled default picture.
        if (AppUtils.isNotEmpty(this.detail.getProductImg())) {
            ImageLoader.loadGuishaImage(activity, this.detail.getProductImg(), ivPicture);
        } else {
            ivPicture.setImageResource(R.mipmap.guisha);
        }
        tvBenjin.setText(AppUtils.formatPrice(this.detail.getInterest()));
        // Unit price text joins the formatted price, "元/" and the product unit.
        tvDanjia.setText(AppUtils.formatPrice(this.detail.getPrice()) + "元/" + this.detail.getProductUnit());
        tvZhangdieFu.setText(AppUtils.formatPrice(this.detail.getYearRate()) + "%");
        tvZhangdieMoney.setText(AppUtils.formatPrice(this.detail.getWeight()) + this.detail.getProductUnit());
        tvQixian.setText(this.detail.getDuration() + "天");
        if (AppUtils.isNotEmpty(this.detail.getReturnTime())) {
            String[] times = this.detail.getReturnTime().split(" ");
            tvHexiaoDate.setText(times[0]);
        }

        // Only product id "1" has the matching section; its two containers are shown or hidden
        // together.
        if ("1".equals(this.detail.getProductId())) {
            tvMatchName.setText(this.detail.getAssignOrganize());
            tvMatchNum.setText(AppUtils.formatPrice(this.detail.getAssignWeight()) + this.detail.getProductUnit());
            if (AppUtils.isNotEmpty(this.detail.getAssignTime())) {
                String[] times = this.detail.getAssignTime().split(" ");
                tvMatchTime.setText(times[0]);
            }
            llMatch.setVisibility(View.VISIBLE);
            rlMatch.setVisibility(View.VISIBLE);
        } else {
            llMatch.setVisibility(View.GONE);
            rlMatch.setVisibility(View.GONE);
        }

        // The contract link shows only when a record number exists and isFutures is 1.
        if (AppUtils.isNotEmpty(detail.getRecordNo())){
            if (detail.getIsFutures() == 1){
                tvSeeHetong.setVisibility(View.VISIBLE);
            }else {
                tvSeeHetong.setVisibility(View.GONE);
            }
        }else {
            tvSeeHetong.setVisibility(View.GONE);
        }
        // The listener is set on each load, replacing the one from any earlier load.
        tvSeeHetong.setOnClickListener((View v)-> {
            onContractClick(detail, v);
        });
    }

    private void onContractClick(MinePurchaseDetailBean detail, View v){
        // An empty record number gives a "generating" toast instead of opening the contract page.
        if (AppUtils.isNotEmpty(this.detail.getRecordNo())) {
            WebUtils.openWebPageWithCookie(this, "查看合同", String.format("https://www.51cunzheng.com/searchResult?r=%s", detail.getRecordNo()));
        }else {
            ToastUtils.show("生成中");
        }
    }

    @Override
    public void onDetailLoadFailed() {
        // Failure only ends a running refresh; the views keep whatever they last showed.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showParam(TypeParamBean param) {
        typeParam = param;
        // The detail is requested only after the params are stored, so the status name can use
        // them.
        presenter.loadPurchaseDetail(activity, purchaseRecord.getId());
    }

    @Override
    public void onParamLoadFailed() {
        TypeParamHelper.isParamLoaded();
        // Without params the detail still loads, and the status name falls back inside
        // showPurchaseDetail.
        presenter.loadPurchaseDetail(activity, purchaseRecord.getId());
    }
}
