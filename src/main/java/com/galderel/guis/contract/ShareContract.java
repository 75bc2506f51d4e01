/*
 * Pairs a presenter with no methods of its own and a view that is also told of a successful share.
 */
package com.galderel.guis.contract;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface ShareContract {
    interface SharePresenter extends Presenter {

    }

    interface ShareView extends ErrorView {
        void shareSuccess();
    }
}
