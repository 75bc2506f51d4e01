// Stand-in for FlycoDialog's OnOperItemClickL (b.b): called when an action sheet item is clicked.
package com.flyco.dialog.b;

import android.view.View;
import android.widget.AdapterView;

public interface b {
    void a(AdapterView<?> parent, View view, int position, long id);
}
