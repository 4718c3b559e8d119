/*
 * Maps the XML Schema type names used by the model to Java wrapper type names for generated code,
 * and tells which of them count as time types.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** utility class for mapping data types to Java types  */
public class TypeHelper {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

	
	
	/**
	 * Holds exactly the keys of XsTypes2JavaTypes, so isXsType is true for a name only when
	 * getJavaTypeFromXsType maps it.
	 */
	private static Set<String> XsTypes = new HashSet<String>();

	private static Map<String,String> XsTypes2JavaTypes;


	static {
		XsTypes.add("XsString");
		XsTypes.add("XsDecimal");
		XsTypes.add("XsDate");
		XsTypes.add("XsDateTime");
		XsTypes.add("XsTime");
		XsTypes.add("XsDuration");
		XsTypes.add("XsBoolean");
	    XsTypes.add("XsInteger");

        XsTypes2JavaTypes = new HashMap<String,String>();
        XsTypes2JavaTypes.put("XsString","String");
        XsTypes2JavaTypes.put("XsDecimal","Double");
        XsTypes2JavaTypes.put("XsDate","Long");
        XsTypes2JavaTypes.put("XsDateTime","Long");
        XsTypes2JavaTypes.put("XsTime","Long");
        XsTypes2JavaTypes.put("XsDuration","Long");
        XsTypes2JavaTypes.put("XsBoolean","Boolean");
        XsTypes2JavaTypes.put("XsInteger","Long");
	}


	public static boolean isXsType(String aType) {
		return XsTypes.contains(aType);
	}

	/**
	 * Unknown names pass through unchanged: "XsDate" gives "Long" while "Foo" gives "Foo"; date,
	 * time, duration and integer all share Long.
	 */
	public static String getJavaTypeFromXsType(String aType) {
		String result = XsTypes2JavaTypes.get(aType);
		if (result==null) {
			result = aType;
		}
		return result;
	}

	private static Set<String> XsTimeTypes = new HashSet<String>();

	static {
		XsTimeTypes.add("XsDate");
		XsTimeTypes.add("XsDateTime");
		XsTimeTypes.add("XsTime");

	}

	/**
	 * XsDuration is an XsType mapped to Long but is not a time type here.
	 */
	public static boolean isXsTimeType(String aType) {
		return XsTimeTypes.contains(aType);
	}



}
