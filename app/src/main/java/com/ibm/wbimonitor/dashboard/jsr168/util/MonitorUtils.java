package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.ibm.wbimonitor.repository.beans.MonitorContextID;

/**
 * utility methods for this portlet
 * 
 */
public class MonitorUtils {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Utility method to filter the monitor context list, leaving out
	 * the monitor contexts of the given type
	 * 
	 * @param monitorContexts
	 * @param type
	 * @return MonitorContextID[]
	 */
	public static MonitorContextID[] filterContextsOnType(MonitorContextID[] monitorContexts, String type) {
		
		// Two passes. The first counts the entries that are kept so the array can be sized
		// exactly, and the second copies them in their original order. Example: types [A, b, C]
		// with type "B" give [A, C].
		int counter =0;
		for (int i=0; i<monitorContexts.length; i++) {
			// Matching ignores case. A null type matches nothing. A null array, a null element or
			// a null getType() throws NullPointerException.
			boolean match = (monitorContexts[i].getType().equalsIgnoreCase(type));
			if (match) continue;
			counter++;
		}
		
		MonitorContextID[] subset = new MonitorContextID[counter];
		counter = 0;
		for (int i=0; i<monitorContexts.length; i++) {
			boolean match = monitorContexts[i].getType().equalsIgnoreCase(type);
			if (match) continue;
			subset[counter] = monitorContexts[i];
			counter++;
		}
				
		// Empty input, or input where every entry matches, gives a zero-length array, never null.
		return subset;
	}
}
