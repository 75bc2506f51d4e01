/*
 * Callback interface that hands an implementer the clicked item's int position.
 */
package com.galderel.guis.core.Model.inter;

public interface ItemOnClick {
    void goToDetail(int pos);
}
