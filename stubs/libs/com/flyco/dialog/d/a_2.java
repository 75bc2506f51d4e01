// Stand-in for FlycoDialog's ActionSheetDialog (d.a, written a_2): a list of items at the bottom of the screen and a
// cancel button; clicking an item calls the OnOperItemClickL.
package com.flyco.dialog.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class a_2 extends com.flyco.dialog.d.a.a<a_2> {

    private final String[] items;
    private boolean titleShow = true;
    private com.flyco.dialog.b.b onItemClick;

    /** the animate view is not used: the sheet shows without an animation */
    public a_2(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    /** isTitleShow */
    public a_2 a(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /** setOnOperItemClickL */
    public void a(com.flyco.dialog.b.b onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public View a() {
        a(1f);
        getWindow().setGravity(Gravity.BOTTOM);
        int padding = b(12f);
        LinearLayout root = new LinearLayout(b_3);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (titleShow) {
            TextView title = new TextView(b_3);
            title.setText("提示");
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding);
            root.addView(title);
        }
        ListView list = new ListView(b_3);
        list.setAdapter(new ArrayAdapter<String>(b_3, android.R.layout.simple_list_item_1, items) {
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
                onItemClick.a(parent, view, position, id);
            }
        });
        root.addView(list);
        TextView cancel = new TextView(b_3);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    @Override
    public void b() {
    }
}
