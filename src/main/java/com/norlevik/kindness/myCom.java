/*
 * Parses semicolon-separated values from PhoneUtils.getStrValue into static maps. payMap pairs
 * each pay id with an entity holding the goods name and other price at the same index;
 * productNameMap maps "1" to "3" to the first three product names. The maps are created lazily,
 * and put overwrites, so repeated calls replace entries with equal keys.
 */
package com.norlevik.kindness;

import android.content.Context;
import android.util.Log;

import com.alsatra.gusdk.PhoneUtils;

import java.util.HashMap;

public class myCom {
	protected static HashMap<String, String> productNameMap;
	protected static HashMap<String, String> companyNameMap;
	protected static HashMap<String, entity> payMap;

	protected static void  putMap(Context context) {
		// getValue returns null for a missing or empty key, and then split throws. goodsName and
		// otherPrice need at least as many entries as payId, and productName needs three: payId
		// "a;b", goodsName "x;y", otherPrice "1;2" gives a to (x,1) and b to (y,2).
		String[] pidString = getValue(context, "payId").split(";");
		String[] goodNameStrings = getValue(context, "goodsName").split(";");
		String[] prNameStrings = getValue(context, "productName").split(";");
		String[] otherPriceStrings = getValue(context, "otherPrice").split(";");

		if (payMap == null) {
			payMap = new HashMap<String, entity>();
		}
		if (productNameMap == null) {
			productNameMap = new HashMap<String, String>();
		}
		if (companyNameMap == null) {
			companyNameMap = new HashMap<String, String>();
		}
		productNameMap.put("1", prNameStrings[0]);
		productNameMap.put("2", prNameStrings[1]);
		productNameMap.put("3", prNameStrings[2]);
		for(int i =0;i<pidString.length;i++){
			payMap.put(pidString[i], new entity(goodNameStrings[i], otherPriceStrings[i]));
		}
	}

	protected static String emptyToNull(String value){
		if (value == null || value.equals("")) {
			Log.i("jill", "GuDaWord value Name is null");
			value = null;
		}
		return value;
	}

	protected static String getValue(Context context, String key){
		// emptyToNull already logs and turns "" into null, so the check below changes nothing
		// further.
		String value = emptyToNull(PhoneUtils.getStrValue(context, key));
		if (value == null || value.equals("")) {
			value = null;
		}
		return value;
	}
}
