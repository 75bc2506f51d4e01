/*
 * Shows the tip from the dialog_hx_tips layout in a dialog 85% of the screen wide, with white 8dp
 * rounded corners and a bounce-from-top entrance. The layout's tip text is passed through
 * TipTextUtils.formatText before display. Back presses and outside touches are disabled, so the
 * cancel row is the only way to close the dialog.
 */
package com.galderel.guis.widget.dialog;

import com.flyco.dialog.widget.base.BaseDialog;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.utils.TipTextUtils;

public class HxTipsDialog extends BaseDialog<HxTipsDialog> {

  @BindView(R.id.tv_cancel)
  LinearLayout mTvCancel;
  @BindView(R.id.tv_select_hx_tip)
  TextView tv_select_hx_tip;

    public HxTipsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());

        View inflate = View.inflate(mContext, R.layout.dialog_hx_tips, null);
        ButterKnife.bind(this, inflate);

        setCancelable(false);

      inflate.setBackground(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8.0f)));
      formatTipText();

      return inflate;
    }

    private void formatTipText(){
      // This starts from the layout's own text, because onCreateView() inflates a fresh view each time.
      String s = TipTextUtils.formatText(tv_select_hx_tip.getText().toString());

      tv_select_hx_tip.setText(s);
    }

    @Override
    public void setUiBeforShow() {
      // Relies on mTvCancel having been bound in onCreateView().
      mTvCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
