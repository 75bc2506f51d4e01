// Stand-in for FlycoDialog's OnBtnClickL: called when a dialog button is clicked.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
