package com.ibm.wbimonitor.migration.modelmerge.metamodel;

/**
 * An activity that runs a program.
 */
public class ProgramActivity extends AutomatedActivity {

	public ProgramActivity(String name, String key) {
		super(name, key);
	}
}
