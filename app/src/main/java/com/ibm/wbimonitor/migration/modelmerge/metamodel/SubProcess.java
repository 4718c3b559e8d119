package com.ibm.wbimonitor.migration.modelmerge.metamodel;

/**
 * An activity that runs another process template.
 */
public class SubProcess extends AutomatedActivity {

	public SubProcess(String name, String key) {
		super(name, key);
	}
}
