/*
 * Checks RxBus's two kinds of subscription directly on the singleton. A plain stream delivers only
 * events of the requested type that are posted while it is subscribed. A sticky stream first
 * replays the latest event of its type. Each test disposes its subscriptions so they do not hear
 * later posts.
 */
package com.galderel.guis.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galderel.guis.core.Model.rx.JumpNavigation;
import com.galderel.guis.core.Model.rx.RefreshHomeData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RxBus carries MainActivity's tab switches (JumpNavigation) and Home's reloads (RefreshHomeData). */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void eventReachesOnlySubscribersOfItsType() {
        List<Integer> tabs = new ArrayList<>();
        List<RefreshHomeData> reloads = new ArrayList<>();
        Disposable tabSubscription = RxBus.getInstance().toObservable(JumpNavigation.class)
                .subscribe(jump -> tabs.add(jump.getNavigationType()));
        Disposable reloadSubscription = RxBus.getInstance().toObservable(RefreshHomeData.class)
                .subscribe(reloads::add);

        RxBus.getInstance().post(new JumpNavigation(1));
        // Disposing before the second post is what keeps tabs at [1]; the RefreshHomeData list
        // must stay empty because only JumpNavigation events were posted.
        tabSubscription.dispose();
        RxBus.getInstance().post(new JumpNavigation(2));

        assertEquals(List.of(1), tabs);
        assertTrue(reloads.isEmpty());
        reloadSubscription.dispose();
    }

    @Test
    public void stickyStreamReplaysTheLastEventOfItsType() {
        List<Integer> tabs = new ArrayList<>();
        // Both posts come before subscribing, so whatever earlier tests left on the bus, 3 is the
        // last JumpNavigation. The sticky stream gives 3, then the live 2.
        RxBus.getInstance().post(new JumpNavigation(1));
        RxBus.getInstance().post(new JumpNavigation(3));
        Disposable subscription = RxBus.getInstance().toObservableSticky(JumpNavigation.class)
                .subscribe(jump -> tabs.add(jump.getNavigationType()));
        RxBus.getInstance().post(new JumpNavigation(2));
        subscription.dispose();

        assertEquals(List.of(3, 2), tabs);
    }
}
