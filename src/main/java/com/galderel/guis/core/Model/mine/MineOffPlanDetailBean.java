/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.galderel.guis.core.Model.mine;

public class MineOffPlanDetailBean {
}
