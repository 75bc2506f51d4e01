// Stand-in for FlycoDialog's ActionSheetDialog: a list of items at the bottom of the screen and a
// cancel button; clicking an item calls the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] items;
    private boolean titleShow = true;
    private OnOperItemClickL onItemClick;

    /** the animate view is not used: the sheet shows without an animation */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        getWindow().setGravity(Gravity.BOTTOM);
        int padding = dp2px(12f);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // This is a plain white panel; the library's sheet draws rounded cards for the items and
        // the cancel button, with dividers between items.
        root.setBackgroundColor(Color.WHITE);
        if (titleShow) {
            TextView title = new TextView(mContext);
            title.setText("提示");
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding);
            root.addView(title);
        }
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row).setGravity(Gravity.CENTER);
                row.setOnClickListener(v -> list.performItemClick(v, position, getItemId(position)));
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClick != null) {
                onItemClick.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    /**
     * The library sets the title, colors and list adapter here; this stub does all of that in
     * onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }
}
