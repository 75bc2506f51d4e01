package com.galderel.guis.core.Model.mine;

/**
 * 投标
 */
public class Tender {
}
