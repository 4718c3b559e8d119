package com.ibm.wbimonitor.migration.modelmerge.metamodel;

import com.ibm.wbimonitor.migration.modelmerge.metamodel.performance.PerformanceModel;

/**
 * A workflow process template: its activities and the performance model holding its business
 * measures.
 */
public class ProcessTemplate {

	private final String name;
	private final String fmKey;
	private final AutomatedActivity[] automatedActivities;
	private final PerformanceModel performanceModel;

	/**
	 * @param name the template's name
	 * @param fmKey the template's key in the workflow system
	 * @param automatedActivities the template's program activities and subprocesses
	 * @param performanceModel the business measures defined on the template
	 */
	public ProcessTemplate(String name, String fmKey, AutomatedActivity[] automatedActivities,
			PerformanceModel performanceModel) {
		this.name = name;
		this.fmKey = fmKey;
		this.automatedActivities = automatedActivities;
		this.performanceModel = performanceModel;
	}

	public String getName() {
		return name;
	}

	public String getFMKey() {
		return fmKey;
	}

	public AutomatedActivity[] getAutomatedActivities() {
		return automatedActivities;
	}

	public PerformanceModel getPerformanceModel() {
		return performanceModel;
	}
}
