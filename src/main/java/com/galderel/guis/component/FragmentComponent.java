/*
 * Declares one inject overload for each fragment type that receives a presenter; the implementing
 * component decides which presenter each type gets. Callers need an instance that was built with
 * both its fragment module and its API source before calling any inject method, since build()
 * refuses to create one otherwise.
 */
package com.galderel.guis.component;

import com.galderel.guis.ui.home.HomeFragment;
import com.galderel.guis.ui.mine.MineFragment;
import com.galderel.guis.ui.mine.fg.AlreadyMoneyPlanFg;
import com.galderel.guis.ui.mine.fg.CalanderPlanFg;
import com.galderel.guis.ui.mine.fg.CalanderPlanFg2;
import com.galderel.guis.ui.mine.fg.MsgCommonFg;
import com.galderel.guis.ui.mine.fg.MsgNoticeFg;
import com.galderel.guis.ui.mine.fg.MsgXiBaoFg;
import com.galderel.guis.ui.mine.fg.WaitMoneyPlanFg;
import com.galderel.guis.ui.select.SelectFragment;

public interface FragmentComponent {
    void inject(HomeFragment fragment);
    void inject(SelectFragment fragment);

    void inject(MineFragment fragment);
    void inject(CalanderPlanFg fragment);
    void inject(WaitMoneyPlanFg fragment);
    void inject(AlreadyMoneyPlanFg fragment);
    void inject(MsgCommonFg fragment);
    void inject(MsgXiBaoFg fragment);
    void inject(MsgNoticeFg fragment);
    void inject(CalanderPlanFg2 fragment);

}
