/*
 * Binds the purchase-record detail screen's views to fields of PurchaseRecordDetailActivity and
 * releases them again. The constructor looks up each view by id in the given root and stores it in
 * the matching field, and unbind sets those same fields back to null. The two methods must be used
 * in that order, and unbind may run only once per binding.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled in. It is null after unbind, and that null is
     * how a second unbind is detected.
     */
    private PurchaseRecordDetailActivity target;

    /**
     * Must run on the UI thread, after the layout has been inflated into source. Every lookup is
     * required, so if one id is absent from source or its view has a different class, the
     * constructor throws and stops at that field.
     */
    @UiThread
    public PurchaseRecordDetailActivity_ViewBinding(PurchaseRecordDetailActivity target, View source) {
        this.target = target;

        // The quoted text names the field only so that a failed lookup gives a readable error
        // message.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSeeHetong = Utils.findRequiredViewAsType(source, R.id.tv_see_hetong, "field 'tvSeeHetong'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvBenjin = Utils.findRequiredViewAsType(source, R.id.tv_benjin, "field 'tvBenjin'", TextView.class);
        target.tvSpar = Utils.findRequiredViewAsType(source, R.id.tv_spar, "field 'tvSpar'", TextView.class);
        target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
        target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
        target.tvZhangdieFu = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie_fu, "field 'tvZhangdieFu'", TextView.class);
        target.tvZhangdieMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie_money, "field 'tvZhangdieMoney'", TextView.class);
        target.tvHexiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_date, "field 'tvHexiaoDate'", TextView.class);
        // The field name and the id differ here: the view with id rv fills recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.tvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tvMatchNum'", TextView.class);
        target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
        target.tvOrderBianHao = Utils.findRequiredViewAsType(source, R.id.tv_order_bianhao, "field 'tvOrderBianHao'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.rlMatch = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'rlMatch'", RelativeLayout.class);
        target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    }

    /**
     * Frees the activity's view references, for example when the activity is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseRecordDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so a failure while clearing fields below
        // still marks the binding as used.
        this.target = null;

        target.ivPicture = null;
        target.tvName = null;
        target.tvSeeHetong = null;
        target.tvTime = null;
        target.tvTotal = null;
        target.tvBenjin = null;
        target.tvSpar = null;
        target.tvDanjia = null;
        target.tvQixian = null;
        target.tvZhangdieFu = null;
        target.tvZhangdieMoney = null;
        target.tvHexiaoDate = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvMatchName = null;
        target.tvMatchNum = null;
        target.tvMatchTime = null;
        target.tvOrderBianHao = null;
        target.tvDownload = null;
        target.rlMatch = null;
        target.llMatch = null;
    }
}
