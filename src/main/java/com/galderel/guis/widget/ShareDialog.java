/*
 * A share picker dialog built around a content view passed in by the caller. onCreateView binds
 * five rows from that view, and setUiBeforShow then gives each row a click handler. Each handler
 * passes a platform name string to the registered OrderConfirmListener: the share SDK's NAME
 * constant for a share row, or an empty string for cancel. The handlers do not call dismiss, so
 * the listener is expected to close the dialog.
 */
package com.galderel.guis.widget;

import com.flyco.dialog.widget.base.BaseDialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galderel.guis.R;

public class ShareDialog extends BaseDialog<ShareDialog> {
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_share_weixin)
    RelativeLayout rlWx;
    @BindView(R.id.rl_share_weixin_moments)
    RelativeLayout rlWxCircle;
    @BindView(R.id.rl_share_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_share_qzone)
    RelativeLayout rlQqCircle;

    private View contentView;
    private Context context;
    /**
     * Stays null until setOnCertainlyListener is called. Until then every row click is ignored.
     */
    private OrderConfirmListener listener;

    public ShareDialog(Context context, View contentView) {
        super(context, true);

        this.contentView = contentView;
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Fills the @BindView fields from contentView. The click wiring in setUiBeforShow() reads them, so they
        // are null until this has run.
        ButterKnife.bind(this, contentView);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {
        rlCancel.setOnClickListener(view -> onCancelClicked(view));
        rlWx.setOnClickListener(view -> onWechatClicked(view));
        rlWxCircle.setOnClickListener(view -> onWechatMomentsClicked(view));
        rlQq.setOnClickListener(view -> onQqClicked(view));
        rlQqCircle.setOnClickListener(view -> onQzoneClicked(view));
    }

    /**
     * Cancel is reported through the same callback as the share rows, with an empty platform
     * string. A listener must treat "" as "no platform chosen".
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.orderConfirm("");
        }
    }

    private void onWechatClicked(View view) {
        if (listener != null) {
            listener.orderConfirm(Wechat.NAME);
        }
    }

    private void onWechatMomentsClicked(View view) {
        if (listener != null) {
            listener.orderConfirm(WechatMoments.NAME);
        }
    }

    private void onQqClicked(View view) {
        if (listener != null) {
            listener.orderConfirm(QQ.NAME);
        }
    }

    private void onQzoneClicked(View view) {
        if (listener != null) {
            listener.orderConfirm(QZone.NAME);
        }
    }


    /**
     * platform is one of the four share SDK NAME values, or "" for cancel.
     */
    public  interface OrderConfirmListener {
        void orderConfirm(String platform);
    }

    /**
     * The handlers read the field at click time, so the listener can be set before or after the
     * dialog is shown.
     */
    public void setOnCertainlyListener(OrderConfirmListener listener) {
        this.listener = listener;
    }
}
