package com.galderel.guis.widget.fancycover;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the card carousel so one card sits in the centre, and remembers that card's adapter
 * position. The position is updated whenever scrolling stops, before listeners added later to
 * the list hear of it.
 */
public class FancyCoverHelper {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int currentPosition;

    public void attachToRecyclerView(SpeedRecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition(recyclerView);
                }
            }
        });
    }

    private void updateCurrentPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View centreView = snapHelper.findSnapView(layoutManager);
        if (centreView != null) {
            currentPosition = layoutManager.getPosition(centreView);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
