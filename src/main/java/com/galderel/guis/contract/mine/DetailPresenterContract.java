/*
 * Adds nothing to Presenter and serves as a separately named presenter type.
 */
package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;

public interface DetailPresenterContract extends Presenter {
}
