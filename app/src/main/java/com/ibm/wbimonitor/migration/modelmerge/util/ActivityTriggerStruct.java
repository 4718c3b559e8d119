package com.ibm.wbimonitor.migration.modelmerge.util;

import java.util.List;

/**
 * A trigger made for a business measure, with the monitoring context it stands in and the values
 * the measure's metric takes when it fires.
 */
public class ActivityTriggerStruct {

	private final String contextName;
	private final String triggerName;
	private final boolean isActivity;
	private final List mappedValues;

	/**
	 * @param contextName the id of the monitoring context holding the trigger
	 * @param triggerName the trigger's id
	 * @param isActivity true for an activity context, false for the process context
	 * @param mappedValues the expressions (Strings) the metric takes on the trigger
	 */
	public ActivityTriggerStruct(String contextName, String triggerName, boolean isActivity, List mappedValues) {
		this.contextName = contextName;
		this.triggerName = triggerName;
		this.isActivity = isActivity;
		this.mappedValues = mappedValues;
	}

	public String getContextName() {
		return contextName;
	}

	public String getTriggerName() {
		return triggerName;
	}

	public boolean isActivity() {
		return isActivity;
	}

	public List getMappedValues() {
		return mappedValues;
	}
}
