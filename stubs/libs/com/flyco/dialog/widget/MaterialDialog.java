// Stand-in for FlycoDialog's MaterialDialog: title, content and buttons with the given texts; see BaseAlertDialog.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }

    /** one button per text, left to right */
    public MaterialDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }
}
