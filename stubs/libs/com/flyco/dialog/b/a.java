// Stand-in for FlycoDialog's OnBtnClickL (b.a): called when a dialog button is clicked.
package com.flyco.dialog.b;

public interface a {
    void onBtnClick();
}
