/*
 * View callbacks for an error message and for the network-error state.
 */
package com.galderel.guis.base.view;

public interface ErrorView {
    void showErrorMsg(String msg);
    void showNetErrorView();
}
