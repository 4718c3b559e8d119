/*
 * Static helpers for the instances view. Four count methods work out how many admin, drill-down,
 * data and diagram-link columns a grid gets. They branch on the runtime type ("process", "block",
 * "non process", "activity" or any other), compared ignoring case, and fall back to flags on
 * GridConfig for other types. Two lookups turn an instance state or a predefined metric
 * abbreviation into a resource bundle key, giving null when nothing matches;
 * MonitorConfigBean.migrateSettings uses the metric lookup. filterContextsOnType drops the
 * contexts of one type.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.repository.beans.MonitorContextID;

public class MonitorUtils {

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Systems 5724-M24 "
			+ "(c) Copyright Acme Systems 2005, 2006. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Acme Systems.";

	/**
	 * get the # of admin columns for the given runtime type
	 * 
	 */
	public static int getAdminColumnsCount(String runtimeType, GridConfig config) {

		// The engine name is read once and may be null; a null engine gives 0 in both the process
		// and the activity branches.
		String temp = config.getRuntimeEngine();
		
		// Process grids get one admin column only when the engine is MQWF or BPC, while block and
		// non-process grids never get one.
		if (runtimeType.equalsIgnoreCase("process")) {
			if (temp != null && (temp.equalsIgnoreCase("MQWF") || 
								 temp.equalsIgnoreCase("BPC"))) {
				return 1;
			} else {
				return 0;
			}
		} else if (runtimeType.equalsIgnoreCase("block")) {
			return 0;
		} else if (runtimeType.equalsIgnoreCase("non process")) {
			return 0;
		} else if (runtimeType.equalsIgnoreCase("activity")){
			// For activity grids, only MQWF adds the column; BPC and every other engine give 0.
			if (temp != null && temp.equalsIgnoreCase("MQWF")) {
				return 1;
			} else if (temp != null && temp.equalsIgnoreCase("BPC")) {
				return 0;
			} else {
				return 0;
			}
		} else {

			// Types not listed above use the grid's own flag rather than the engine.
			if (config.hasAdminColumn()) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	public static int getDrillDownColumnCount(String runtimeType,
			GridConfig config) {

		// Process and block grids get one column per relationship, plus one when they have
		// activities, so 2 relationships with activities give 3. Activity grids always get exactly
		// 1, and every other type gets the relationships count.
		if (runtimeType.equalsIgnoreCase("process")) {
			if (config.hasActivities()) {
				return config.getRelationshipsCount() + 1;
			} else {
				return config.getRelationshipsCount();
			}
		} else if (runtimeType.equalsIgnoreCase("block")) {
			if (config.hasActivities()) {
				return config.getRelationshipsCount() + 1;
			} else {
				return config.getRelationshipsCount();
			}
		} else if (runtimeType.equalsIgnoreCase("non process")) {
			return config.getRelationshipsCount();
		} else if (runtimeType.equalsIgnoreCase("activity")) {
			return 1;
		} else {
			return config.getRelationshipsCount();
		}
	}

	public static int getDataColumnsCount(String runtimeType, GridConfig config) {

		// The runtime type plays no part here: the grid gets one data column per measure.
		return config.getMeasuresCount();
	}

	public static int getDiagramLinkColumnsCount(String runtimeType,
			GridConfig config) {

		// Only process grids always get a diagram link column. Block, activity and non-process
		// grids never do, and other types use config.hasDiagramColumn().
		if (runtimeType.equalsIgnoreCase("process")) {
			return 1;
		} else if (runtimeType.equalsIgnoreCase("block")) {
			return 0;
		} else if (runtimeType.equalsIgnoreCase("activity")) {
			return 0;
		} else if (runtimeType.equalsIgnoreCase("non process")) {
			return 0;
		} else {
			if (config.hasDiagramColumn()) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	public static String getStateBundleKey(String state) {
		// A null state, or one that matches none of the ten names ignoring case, gives null, so
		// callers must handle a missing key.
		if (state == null) return null;
		
		if (state.equalsIgnoreCase("Running"))
			return "filter.state.running";
		else if (state.equalsIgnoreCase("Suspended while Running"))
			return "filter.state.suspendedWhileRunning";
		else if (state.equalsIgnoreCase("Suspended while Failing"))
			return "filter.state.suspendedWhileFailing";
		else if (state.equalsIgnoreCase("Completed"))
			return "filter.state.completed";
		else if (state.equalsIgnoreCase("Terminated"))
			return "filter.state.terminated";
		else if (state.equalsIgnoreCase("Terminating"))
			return "filter.state.terminating";
		else if (state.equalsIgnoreCase("Failed"))
			return "filter.state.failed";
		else if (state.equalsIgnoreCase("Failing"))
			return "filter.state.failing";
		else if (state.equalsIgnoreCase("Suspended"))
			return "filter.state.suspended";
		else if (state.equalsIgnoreCase("Ready"))
			return "filter.state.ready";
		else
			return null;
	}

	/**
	 * The type and metric match ignoring case. An unknown type
	 * or metric gives null, which migrateSettings skips.
	 */
	public static String getPredefinedMetricBundleKey(String runtimeType, String metricName) {
		// key stays null unless a branch matches; "non process" and any other type have no
		// predefined metrics here.
		String key = null;
		if (runtimeType.equalsIgnoreCase("process")) {
			if (metricName.equalsIgnoreCase("PII")) {
				key = "metric.process.instanceId";
			} else if (metricName.equalsIgnoreCase("PPII")) {
				key = "metric.process.parentInstanceId";
			} else if (metricName.equalsIgnoreCase("PID")) {
				key = "metric.process.instanceDescription";
			} else if(metricName.equalsIgnoreCase("PS")) {
				key = "metric.process.state";
			} else if(metricName.equalsIgnoreCase("PAT")) {
				key = "metric.process.arrivalTime";
			} else if(metricName.equalsIgnoreCase("PST")) {
				key = "metric.process.startTime";
			} else if(metricName.equalsIgnoreCase("PCT")) {
				key = "metric.process.completionTime";
			} else if(metricName.equalsIgnoreCase("PIDELAYED")) {
				key = "metric.process.isDelayed";
			} else if(metricName.equalsIgnoreCase("PED")) {
				key = "metric.process.elapsedDuration";
			} else if(metricName.equalsIgnoreCase("PWD")) {
				key = "metric.process.workingDuration";
			} else if(metricName.equalsIgnoreCase("PCMI")) {
				key = "metric.process.callerMCId";
			} else if(metricName.equalsIgnoreCase("PCTP")) {
				key = "metric.process.callerTablePhysicalName";
			} else if(metricName.equalsIgnoreCase("PIN")) {
				key = "metric.process.instanceName";
			}
		} else if (runtimeType.equalsIgnoreCase("activity")) {
			if (metricName.equalsIgnoreCase("AII")) {
				key = "metric.activity.instanceId";
			} else if (metricName.equalsIgnoreCase("APII")) {
				key = "metric.activity.parentInstanceId";
			} else if (metricName.equalsIgnoreCase("AID")) {
				key = "metric.activity.instanceDescription";
			} else if (metricName.equalsIgnoreCase("AS")) {
				key = "metric.activity.state";
			} else if (metricName.equalsIgnoreCase("AAT")) {
				key = "metric.activity.arrivalTime";
			} else if (metricName.equalsIgnoreCase("AST")) {
				key = "metric.activity.startTime";
			} else if (metricName.equalsIgnoreCase("ACT")) {
				key = "metric.activity.completionTime";
			} else if (metricName.equalsIgnoreCase("AIDELAYED")) {
				key = "metric.activity.isDelayed";
			} else if (metricName.equalsIgnoreCase("AED")) {
				key = "metric.activity.elapsedDuration";
			} else if (metricName.equalsIgnoreCase("AWD")) {
				key = "metric.activity.workingDuration";
			} else if (metricName.equalsIgnoreCase("AAU")) {
				key = "metric.activity.assignedUser";
			} else if(metricName.equalsIgnoreCase("AAUL")) {
				key = "metric.activity.assignedUserLis";
			} else if(metricName.equalsIgnoreCase("AC")) {
				key = "metric.activity.counter";
			} else if(metricName.equalsIgnoreCase("BN")) {
				key = "metric.activity.blockname";
			} else if(metricName.equalsIgnoreCase("CACPMI")) {
				key = "metric.activity.calledProcessMCId";
			} else if(metricName.equalsIgnoreCase("CACPTP")) {
				key = "metric.activity.calledProcessTablePhysicalName";
			} else if(metricName.equalsIgnoreCase("ABN")) {
				key = "metric.activity.businessName";
			}
		} else if (runtimeType.equalsIgnoreCase("block")) {
			if (metricName.equalsIgnoreCase("SAII")) {
				key = "metric.block.instanceId";
			} else if (metricName.equalsIgnoreCase("SAPII")) {
				key = "metric.block.parentInstanceId";
			} else if (metricName.equalsIgnoreCase("SAID")) {
				key = "metric.block.instanceDescription";
			} else if (metricName.equalsIgnoreCase("SAS")) {
				key = "metric.block.state";
			} else if (metricName.equalsIgnoreCase("SAST")) {
				key = "metric.block.startTime";
			} else if (metricName.equalsIgnoreCase("SAED")) {
				key = "metric.block.elapsedDuration";
			} else if (metricName.equalsIgnoreCase("SAWD")) {
				key = "metric.block.workingDuration";
			}
		}
		return key;
	}

	/**
	 * Returns the contexts whose type differs from the given type
	 * @param contexts
	 * @param type
	 */
	public static MonitorContextID[] filterContextsOnType(MonitorContextID[] contexts, String type) {

		// Two passes: the first counts the contexts to keep, so the result array has exactly that
		// size, and the second copies them in their original order.
		int filteredLength = 0;
		for(int i = 0; i < contexts.length; i++)
			if(!type.equalsIgnoreCase(contexts[i].getType()))
				filteredLength++;
		MonitorContextID[] filteredContexts = new MonitorContextID[filteredLength];
		
		int index = 0;
		for(int i = 0; i < contexts.length; i++) {
			// A context whose type is null is kept, since equalsIgnoreCase(null) is false. For
			// example, types process, activity and PROCESS filtered on "process" leave only the
			// activity context.
			if(!type.equalsIgnoreCase(contexts[i].getType())) {
				filteredContexts[index] = contexts[i];
				index++;
			}
		}
		
		return filteredContexts;
	}
}
