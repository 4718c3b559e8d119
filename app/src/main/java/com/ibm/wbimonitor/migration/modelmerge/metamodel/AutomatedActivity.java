package com.ibm.wbimonitor.migration.modelmerge.metamodel;

/**
 * An activity of a workflow process template that the engine runs without a person choosing it:
 * a program activity or a subprocess.
 */
public abstract class AutomatedActivity {

	private final String name;
	private final String key;

	/**
	 * @param name the activity's name in the process template
	 * @param key the activity's key in the workflow system
	 */
	protected AutomatedActivity(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}
}
