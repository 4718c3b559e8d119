/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the delta plug-in, whose
 * instance the framework's log is written under.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class DeltaPlugin {
	private static final DeltaPlugin INSTANCE = new DeltaPlugin();

	public static DeltaPlugin getDefault() {
		return INSTANCE;
	}
}
