// Stand-in for RxPermissions' permission answer under its short name (com.tbruyelle.a.a).
package com.tbruyelle.a;

public class a {

    /** granted */
    public final boolean b;

    public a(boolean b) {
        this.b = b;
    }
}
