/*
 * Holds a single int navigation type that is set by the constructor and can be replaced later
 * through the setter.
 */
package com.galderel.guis.core.Model.rx;

public class JumpNavigation {
    private int navigationType;

    public JumpNavigation(int navigationType) {
        this.navigationType = navigationType;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(int navigationType) {
        this.navigationType = navigationType;
    }
}
