/*
 * Holds the goods name and other price for one pay id; myCom.putMap builds it, and
 * KindnessSDK.payment passes both values to otherClass.pay.
 */
package com.norlevik.kindness;

public class entity {
	private String goodNames;
	private String otherPrice;
	private String ydPaycode;
	private String ltPaycode;
	private String guPrices;
	private String umengPrices;
	private String admPrices;
	private String ues;
	
	protected entity(){
		
	}
	/**
	 * Used by putMap with the values at the same index of the goodsName and otherPrice lists.
	 */
	protected entity(String goodNameString,String otherPriceString) {
		this.goodNames = goodNameString;
		this.otherPrice = otherPriceString;
	}
	
	protected String getGoodNames() {
		return goodNames;
	}
	
	protected void setGoodNames(String goodNames) {
		this.goodNames = goodNames;
	}
	
	protected String getOtherPrice() {
		return otherPrice;
	}
	
	protected void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}
	
}
