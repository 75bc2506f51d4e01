/*
 * Adds nothing to ErrorView and serves as a separately named view type.
 */
package com.galderel.guis.contract;

import com.galderel.guis.base.view.ErrorView;

public interface ErrorViewContract extends ErrorView {
}
