/*
 * Turns numeric codes into display names using a type parameter bundle, either the one cached on
 * the application or one passed in. Each lookup scans its list in order and returns the first
 * entry whose code matches. Misses fall back differently: journal and trade order lookups return
 * "流水", while trade status and purchase lookups return an empty string. The overloads without a
 * bundle read MyApplication's typeParams directly, so isParamLoaded should return true before they
 * are used.
 */
package com.galderel.guis.utils;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.TypeParamBean.MemberJournalAccountBean;
import com.galderel.guis.core.Model.TypeParamBean.PurchaseBean;
import com.galderel.guis.core.Model.TypeParamBean.TradeOrderBean;
import com.galderel.guis.core.Model.TypeParamBean.TradeStatusBean;

import java.util.List;

public class TypeParamHelper {

	/**
	 * Checks memory first and only then the saved preferences; a successful load from preferences
	 * also sets typeParams. False means neither source holds the bundle.
	 */
	public static boolean isParamLoaded() {
		if (MyApplication.getInstance().typeParams != null) {
			return true;
		}else if (AppPrefs.loadParam()) {// 从sp中获取参数
			return true;
		}
		return false;
	}
	
	/**
	 * 流水状态
	 */
	public static String getJournalName(int code){
		List<MemberJournalAccountBean> accountList = MyApplication.getInstance().typeParams.getMemberJournalAccount();
		for (MemberJournalAccountBean memberJournalAccountBean : accountList) {
			if(code == memberJournalAccountBean.getCode()){
				return  memberJournalAccountBean.getName();
			}
		}
		return "流水";
	}
	public static String getJournalName(TypeParamBean typeParams,int code){
		List<MemberJournalAccountBean> accountList = typeParams.getMemberJournalAccount();
		for (MemberJournalAccountBean memberJournalAccountBean : accountList) {
			if(code == memberJournalAccountBean.getCode()){
				return  memberJournalAccountBean.getName();
			}
		}
		return "流水";
	}
    
	/**
	 * 获取订单状态
	 */
	public static String getTradeOrderName(TypeParamBean typeParams,int code){
		List<TradeOrderBean> tradeOrderList = typeParams.getTradeOrder();
		for (TradeOrderBean tradeOrderBean : tradeOrderList) {
			if(code == tradeOrderBean.getCode()){
				return  tradeOrderBean.getName();
			}
		}
		return "流水";
	}
	public static String getTradeOrderName(int code){
		List<TradeOrderBean> tradeOrderList = MyApplication.getInstance().typeParams.getTradeOrder();
		for (TradeOrderBean tradeOrderBean : tradeOrderList) {
			if(code == tradeOrderBean.getCode()){
				return  tradeOrderBean.getName();
			}
		}
		return "流水";
	}
    
	/**
	 * 获取交易状态
	 */
	public static String getTradeStatusName(int code){
		List<TradeStatusBean> tradeStatusList = MyApplication.getInstance().typeParams.getTradeStatus();
		for (TradeStatusBean tradeStatusBean : tradeStatusList) {
			if(code == tradeStatusBean.getCode()){
				return  tradeStatusBean.getName();
			}
		}
		return "";
	}
	public static String getTradeStatusName(TypeParamBean typeParams,int code){
		List<TradeStatusBean> tradeStatusList = typeParams.getTradeStatus();
		for (TradeStatusBean tradeStatusBean : tradeStatusList) {
			if(code == tradeStatusBean.getCode()){
				return  tradeStatusBean.getName();
			}
		}
		return "";
	}
    
	public static String getPurchaseName(int code){
		List<PurchaseBean> purchaseList = MyApplication.getInstance().typeParams.getPurchase();
		for (PurchaseBean purchaseBean : purchaseList) {
			if(code == purchaseBean.getCode()){
				return  purchaseBean.getName();
			}
		}
		return "";
	}
	public static String getPurchaseName(TypeParamBean typeParams,int code){
		List<PurchaseBean> purchaseList = typeParams.getPurchase();
		for (PurchaseBean purchaseBean : purchaseList) {
			if(code == purchaseBean.getCode()){
				return  purchaseBean.getName();
			}
		}
		return "";
	}

	
	/**
	 * 我的银行卡 cardType:卡类型
	 * 
	 * */
	public static String getCardTypeName(String cardType){
		if ("T1".equals(cardType)||"T3".equals(cardType)) {
			return "中国农业银行卡";
		}else if("T6".equals(cardType)){
			return "中国银联卡";
		}
		return "";
	}
	
}
