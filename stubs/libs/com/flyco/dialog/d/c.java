// Stand-in for FlycoDialog's NormalDialog (d.c): title, content and two buttons (cancel, confirm); see BaseAlertDialog.
package com.flyco.dialog.d;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.d.a.BaseAlertDialog;

public class c extends BaseAlertDialog<c> {

    public c(Context context) {
        super(context);
    }

    /** style: 1 centres the title and content, 0 aligns them to the start */
    public c a(int style) {
        titleGravity = style == 1 ? Gravity.CENTER : Gravity.START;
        return this;
    }

    /** titleTextSize (dp) */
    public c c(float size) {
        titleTextSize = size;
        return this;
    }
}
