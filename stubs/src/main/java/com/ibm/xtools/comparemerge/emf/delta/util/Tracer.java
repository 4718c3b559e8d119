/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the delta plug-in's trace (off
 * unless the system property comparemerge.trace is set).
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

public class Tracer {
	public static final String EOBJECT_TO_ID_MAP = "EObjectToIdMap";

	public static void traceln(String option, String message) {
		if (Boolean.getBoolean("comparemerge.trace"))
			System.out.println("[" + option + "] " + message);
	}
}
