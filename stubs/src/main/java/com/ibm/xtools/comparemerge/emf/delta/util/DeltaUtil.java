/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): delta queries.
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;

public class DeltaUtil {
	public static boolean isAdd(ListDelta delta) {
		return delta instanceof AddDelta;
	}
}
