/*
 * Declares no methods of its own; the pair offers only the base attach, detach and ErrorView
 * calls.
 */
package com.galderel.guis.contract.select;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface SelectDataContract {
    interface SelectDataPresenter extends Presenter {

    }

    interface SelectDataView extends ErrorView {

    }
}
