package com.galderel.guis.widget.fancycover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Card sizing for the carousel: each card takes 70% of the list width, the first and last get a
 * side margin so they can reach the centre, and cards shrink (down to 85%) with their distance
 * from the centre as the list scrolls.
 */
public class FancyCoverAnimator {

    private static final float CARD_WIDTH_RATIO = 0.7f;
    private static final float MIN_SCALE = 0.85f;

    private int parentWidth;
    private int cardWidth;
    private RecyclerView recyclerView;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        parentWidth = parent.getMeasuredWidth();
        cardWidth = (int) (parentWidth * CARD_WIDTH_RATIO);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = cardWidth;
        itemView.setLayoutParams(params);
        // The scaling listener is added once, on the first card made for the list.
        if (recyclerView == null && parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scaleCards();
                }
            });
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int sideMargin = (parentWidth - cardWidth) / 2;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.leftMargin = position == 0 ? sideMargin : 0;
        params.rightMargin = position == itemCount - 1 ? sideMargin : 0;
        itemView.setLayoutParams(params);
    }

    private void scaleCards() {
        float centre = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            float cardCentre = (card.getLeft() + card.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(cardCentre - centre) / Math.max(1, card.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * distance;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
