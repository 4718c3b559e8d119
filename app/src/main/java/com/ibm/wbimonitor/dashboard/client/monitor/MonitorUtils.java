/*
 * Answers layout questions for the monitor grid and maps stored codes to resource bundle keys. The
 * column-count methods take a context type string ("process", "block", "non process" or
 * "activity", compared ignoring case) and, where needed, a GridConfig, and return how many columns
 * of that kind a row gets; three of them return -1 for any other type, while the data count
 * ignores the type. Two lookup methods turn a state name or a predefined metric code into a dotted
 * bundle key and return null when nothing matches. filterContextsOnType removes the context IDs of
 * one type from an array. All methods are static and keep no state.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.repository.beans.MonitorContextID;

/**
 * <p>A helper class for the monitor user interface
 * <b>Package:</b> com.ibm.wbimonitor.dashboard.client.monitor
 */
public class MonitorUtils {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 0000-X00 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Only "process" and "activity" rows can get an admin column, and only when the config's
	 * runtime engine matches one of the names checked; a null or different engine gives 0. The
	 * type must not be null, since equalsIgnoreCase is called on it. An unknown type gives -1,
	 * which a caller must handle before adding counts together.
	 */
	public static int getAdminColumnsCount(String type, GridConfig config){
		
		// Read once; it may be null, and each branch that uses it tests for that first.
		String runtimeEngine = config.getRuntimeEngine();
		if (type.equalsIgnoreCase("process")){
			if (runtimeEngine!=null){
				// Either engine name gives a process row its admin column; for example, a process
				// row on the second engine returns 1, while an activity row on the same engine
				// returns 0 below.
				if (runtimeEngine.equalsIgnoreCase("MQWF") ||
					runtimeEngine.equalsIgnoreCase("BPC")){
					return 1;
				}
				else
					return 0;
			}
			else
				return 0;
		}
		else if (type.equalsIgnoreCase("block")){
			return 0;
		}
		else if (type.equalsIgnoreCase("non process")){
			return 0;
		}
		else if (type.equalsIgnoreCase("activity")){
			if (runtimeEngine!=null){
				// Only the first engine name gives an activity row an admin column; the second
				// engine and any other value give 0.
				if (runtimeEngine.equalsIgnoreCase("MQWF"))
					return 1;
				else if (runtimeEngine.equalsIgnoreCase("BPC"))
					return 0;
				else
					return 0;
			}
			else
				return 0;
		}
		else
			return -1;
		
	}
	
	/**
	 * Process and block rows get one column per relationship, plus one Activities column when the
	 * config has activities. Non-process rows get only the relationship columns, and activity rows
	 * always get exactly 1. Any other type gives -1.
	 */
	public static int getDrillDownColumnCount(String type, GridConfig config){
		
		if (type.equalsIgnoreCase("process")){
			
			// if observation model has activities then add "Activities" drill down column
			// if it has sub processes then add a column for each sub process
			
			if (config.hasActivities()){
				// For example, 2 relationships with activities give 3 columns; without activities
				// they give 2.
				return config.getRelationshipsCount() + 1; 
			}
			else
				return config.getRelationshipsCount(); 			
		}
		else if (type.equalsIgnoreCase("block")){
			// if observation model has activities then add "Activities" drill down column
			// if it has sub processes then add a column for each sub process
			
			if (config.hasActivities()){
				// Blocks follow the same rule as processes: 3 relationships plus activities give
				// 4.
				return config.getRelationshipsCount() + 1; 
			}
			else
				return config.getRelationshipsCount(); 			
						
		}
		else if (type.equalsIgnoreCase("non process")){
			
			// Even if the config reports activities, no Activities column is added for this type.
			return config.getRelationshipsCount();
			
		}
		else if (type.equalsIgnoreCase("activity")){
			// add 1 column for activity assignment drill down
			return 1;
			
		}
		
		else
			return -1;
		
	}
	
	/**
	 * The type is ignored, so this never returns -1, whatever the type is; the config must not be
	 * null.
	 */
	public static int getDataColumnsCount(String type, GridConfig config){
		
 		return config.getMeasuresCount();
		
	}
	
	/**
	 * Needs no config: only a process row gets its one diagram link column, other known types get
	 * 0 and an unknown type gets -1.
	 */
	public static int getDiagramLinkColumnsCount(String type){
		
		if (type.equalsIgnoreCase("process")){
			return 1; // for diagrams
		}
		else if (type.equalsIgnoreCase("block")){
			return 0;
		}
		else if (type.equalsIgnoreCase("activity")){
			return 0;
		}
		else if (type.equalsIgnoreCase("non process")){
			return 0;
		}
		else
			return -1;
		
	}

    /*
     * Returns the bundle key for a given state
     */
    public static String getStateBundleKey(String state) {

        // Tested first so that the equalsIgnoreCase calls below are never made on null.
        if (state == null)
            return null;

        // Each test compares the whole string ignoring case, so "Suspended" does not match
        // "Suspended while Running" and the order of the tests does not matter; any state not
        // listed returns null.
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

    } // end getStateBundleKey

    /*
     * Returns the bundle key for the given predefined metric name
     */
    public static String getPredefinedMetricBundleKey(String type, String code) {

        // Stays null when nothing matches, including for every "non process" type, which has no
        // branch.
        String key = null;
        
        // The type must not be null; the code is only read inside a matching type branch, so a
        // null code with an unmatched type returns null without an exception.
        if (type.equalsIgnoreCase("process")){
            
            if (code.equalsIgnoreCase("PII"))
                key = "metric.process.instanceId";
            else if (code.equalsIgnoreCase("PPII"))
                key = "metric.process.parentInstanceId";
            else if (code.equalsIgnoreCase("PID"))
                key = "metric.process.instanceDescription";
            else if (code.equalsIgnoreCase("PS"))
                key = "metric.process.state";
            else if (code.equalsIgnoreCase("PAT"))
                key = "metric.process.arrivalTime";
            else if (code.equalsIgnoreCase("PST"))
                key = "metric.process.startTime";
            else if (code.equalsIgnoreCase("PCT"))
                key = "metric.process.completionTime";
            else if (code.equalsIgnoreCase("PIDELAYED"))
                key = "metric.process.isDelayed";
            else if (code.equalsIgnoreCase("PED"))
                key = "metric.process.elapsedDuration";
            else if (code.equalsIgnoreCase("PWD"))
                key = "metric.process.workingDuration";
            else if (code.equalsIgnoreCase("PCMI"))
                key = "metric.process.callerMCId";
            else if (code.equalsIgnoreCase("PCTP"))
                key = "metric.process.callerTablePhysicalName";
            else if (code.equalsIgnoreCase("PIN"))
                key = "metric.process.instanceName";
            
        } else if (type.equalsIgnoreCase("activity")){
            
            // Codes are looked up only within the branch for their type, so an activity code
            // passed with type "process" gives null.
            if (code.equalsIgnoreCase("AII"))
                key = "metric.activity.instanceId";
            else if (code.equalsIgnoreCase("APII"))
                key = "metric.activity.parentInstanceId";
            else if (code.equalsIgnoreCase("AID"))
                key = "metric.activity.instanceDescription";
            else if (code.equalsIgnoreCase("AS"))
                key = "metric.activity.state";
            else if (code.equalsIgnoreCase("AAT"))
                key = "metric.activity.arrivalTime";
            else if (code.equalsIgnoreCase("AST"))
                key = "metric.activity.startTime";
            else if (code.equalsIgnoreCase("ACT"))
                key = "metric.activity.completionTime";
            else if (code.equalsIgnoreCase("AIDELAYED"))
                key = "metric.activity.isDelayed";
            else if (code.equalsIgnoreCase("AED"))
                key = "metric.activity.elapsedDuration";
            else if (code.equalsIgnoreCase("AWD"))
                key = "metric.activity.workingDuration";
            else if (code.equalsIgnoreCase("AAU"))
                key = "metric.activity.assignedUser";
            else if (code.equalsIgnoreCase("AAUL"))
                key = "metric.activity.assignedUserLis";
            else if (code.equalsIgnoreCase("AC"))
                key = "metric.activity.counter";
            else if (code.equalsIgnoreCase("BN"))
                key = "metric.activity.blockname";
            else if (code.equalsIgnoreCase("CACPMI"))
                key = "metric.activity.calledProcessMCId";
            else if (code.equalsIgnoreCase("CACPTP"))
                key = "metric.activity.calledProcessTablePhysicalName";
            else if (code.equalsIgnoreCase("ABN"))
                key = "metric.activity.businessName";
        } else if (type.equalsIgnoreCase("block")){
            // Block codes are the block counterparts of the activity codes, each with an S in
            // front.
            if (code.equalsIgnoreCase("SAII"))
                key = "metric.block.instanceId";
            else if (code.equalsIgnoreCase("SAPII"))
                key = "metric.block.parentInstanceId";
            else if (code.equalsIgnoreCase("SAID"))
                key = "metric.block.instanceDescription";
            else if (code.equalsIgnoreCase("SAS"))
                key = "metric.block.state";
            else if (code.equalsIgnoreCase("SAST"))
                key = "metric.block.startTime";
            else if (code.equalsIgnoreCase("SAED"))
                key = "metric.block.elapsedDuration";
            else if (code.equalsIgnoreCase("SAWD"))
                key = "metric.block.workingDuration";
        }

        // Null means no bundle key is known; callers must handle it before looking the key up.
        return key;

    } // end getPredefinedMetricBundleKey

    /*
     * Filters a list of MCIDs based on a type of MCID
     */
    public static MonitorContextID[] filterContextsOnType(MonitorContextID[] ids, String type) {

        // first count how many to return
        int count = 0;
        // Keeps the IDs whose type does not equal the given one, so the named type is removed; for
        // example, types [process, activity, process] with type "process" give a one-element array
        // holding the activity ID.
        for (int i = 0; i < ids.length; i++) {
            if (!ids[i].getType().equalsIgnoreCase(type))
                count++;
        }

        // Sized exactly from the first pass; both loops must use the same test, or the copy would
        // overrun the array or leave null slots.
        MonitorContextID[] filtered = new MonitorContextID[count];

        // Write index into the result; because it only moves forward, the kept IDs stay in their
        // input order.
        int k = 0;

        for (int i = 0; i < ids.length; i++) {

            if (!ids[i].getType().equalsIgnoreCase(type)) {
                filtered[k] = ids[i];
                k++;
            }
        }

        // An empty input gives an empty array. A null type makes every comparison false, so every
        // ID is kept. A null element, or one with a null type, throws NullPointerException.
        return filtered;

    } // end filterContextsOnType

}
