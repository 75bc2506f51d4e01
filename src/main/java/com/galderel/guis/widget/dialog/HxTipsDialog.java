package com.galderel.guis.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.utils.TipTextUtils;

public class HxTipsDialog extends com.flyco.dialog.d.a.a<HxTipsDialog> {

  @BindView(R.id.tv_cancel)
  LinearLayout mTvCancel;
  @BindView(R.id.tv_select_hx_tip)
  TextView tv_select_hx_tip;

    public HxTipsDialog(Context context) {
        super(context);
    }

    @Override
    public View a() {
        a(0.85f);
        a(new com.flyco.a.a.a());

        View inflate = View.inflate(b_3, R.layout.dialog_hx_tips, null);
        // Binding has to come before formatTipText, which reads tv_select_hx_tip.
        ButterKnife.bind(this, inflate);

        // Back press does not close this dialog. The tv_cancel click dismisses it.
        setCancelable(false);

      inflate.setBackground(com.flyco.dialog.c.a.a(Color.parseColor("#ffffff"), b(8.0f)));
      formatTipText();

      return inflate;
    }

    private void formatTipText(){
      // This starts from the layout's own text, because a() inflates a fresh view each time.
      String s = TipTextUtils.formatText(tv_select_hx_tip.getText().toString());

      tv_select_hx_tip.setText(s);
    }

    @Override
    public void b() {
      mTvCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
