// Stand-in for FlycoDialog's MaterialDialog (d.b, written b_2): title, content and buttons with the given texts; see
// BaseAlertDialog.
package com.flyco.dialog.d;

import android.content.Context;

import com.flyco.dialog.d.a.BaseAlertDialog;

public class b_2 extends BaseAlertDialog<b_2> {

    public b_2(Context context) {
        super(context);
    }

    /** btnText: one button per text, left to right */
    public b_2 a(String... texts) {
        btnTexts = texts;
        return this;
    }
}
