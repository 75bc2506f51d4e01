/*
 * Marker class with no fields and only an empty constructor, so only its type carries meaning.
 */
package com.galderel.guis.core.Model.rx;

//刷新精选行情数据状态
public class RefreshSelectData {

    public RefreshSelectData() {
    }
}
