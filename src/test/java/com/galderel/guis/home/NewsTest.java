/*
 * Follows the news list from Home through paging, the end of the list, a pull-to-refresh back to
 * the first page, and a row opening its article. Waits check both the adapter's item count and the
 * layout's RefreshState, so a page counts as loaded only once loading has ended. drag feeds raw
 * touch events so the layout's own gesture handling decides what happens.
 */
package com.galderel.guis.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.home.activity.NewsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

/** The news list, opened from Home's "更多": pages of 10 from the stand-in's 11 news articles. */
public class NewsTest extends HomeTestBase {

    @Test
    public void newsListLoadsPagesUntilNoMoreRefreshesAndOpensRows() {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_home_news_detail).performClick();
        NewsActivity news = follow(main, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.news_recyclerView);
        SmartRefreshLayout layout = news.findViewById(R.id.refreshLayout);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // Scrolling far past the end triggers the automatic load of the next page.
        list.scrollBy(0, 100000);
        assertEquals(RefreshState.Loading, layout.getState());
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 11 && layout.getState() == RefreshState.None);
        list.scrollBy(0, 100000);
        assertEquals(RefreshState.Loading, layout.getState());
        // The third page is empty: the count stays at 11, and the layout records that there is
        // nothing more to load.
        waitUntil("empty third page", () -> layout.getState() == RefreshState.None);
        drag(layout, -1);
        // With no more data, pushing up starts no load at all.
        assertEquals("no more to load", RefreshState.None, layout.getState());
        assertEquals(11, list.getAdapter().getItemCount());

        // Back to the top, so the pull-down reaches the layout instead of scrolling the list.
        list.scrollBy(0, -100000);
        drag(layout, 1);
        assertEquals(RefreshState.Refreshing, layout.getState());
        // Refreshing replaces the list with the first page, back to 10 rows.
        waitUntil("refreshed", () -> list.getAdapter().getItemCount() == 10 && layout.getState() == RefreshState.None);

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(visibleTexts(row).contains("光伏玻璃带动高纯石英砂需求"));
        row.findViewById(R.id.ll_news_layout).performClick();
        assertWebPage(news, "行业资讯", "https://news.example/webview/index.html#/articledetail?id=2", false);
    }

    /** A finger drag on the layout: direction 1 pulls down, -1 pushes up. */
    private static void drag(View layout, int direction) {
        long t = SystemClock.uptimeMillis();
        float from = layout.getHeight() / 2f;
        // At density 2 a drag moves 200 px from the middle: down for 1, up for -1.
        float by = direction * 100 * layout.getResources().getDisplayMetrics().density;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? from : from + by, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
