// Stand-in for FlycoDialog's NormalDialog: title, content and two buttons (cancel, confirm); see BaseAlertDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
    }

    /** 1 centres the title and content, 0 aligns them to the start */
    public NormalDialog style(int style) {
        titleGravity = style == 1 ? Gravity.CENTER : Gravity.START;
        return this;
    }

    /** in dp */
    public NormalDialog titleTextSize(float size) {
        titleTextSize = size;
        return this;
    }
}
