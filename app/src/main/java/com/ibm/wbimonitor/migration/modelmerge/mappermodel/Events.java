package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import java.util.HashMap;

/**
 * The workflow events the mapped monitor model listens to: each event code with the name its
 * inbound events, triggers and expressions are named by.
 */
public class Events {

	private static final HashMap eventsMap = new HashMap();

	static {
		// process
		eventsMap.put("21017", "ProcessCreated"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21018", "ProcessRunning"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21000", "ProcessStarted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21001", "ProcessSuspended"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21002", "ProcessResumed"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21019", "ProcessContinued"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21004", "ProcessCompleted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21025", "ProcessFinished"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21005", "ProcessTerminated"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21026", "ProcessWithdrawn"); //$NON-NLS-1$ //$NON-NLS-2$
		// activity
		eventsMap.put("21006", "ActivityReady"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21021", "ActivityReset"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21007", "ActivityStarted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21013", "ActivityResumed"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21022", "ActivityRestarted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21031", "ActivityClaimed"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21011", "ActivityCompleted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21023", "ActivityEnding"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21032", "ActivityEnded"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21012", "ActivityTerminated"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21014", "ActivityForceFinished"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21027", "ActivityCancelled"); //$NON-NLS-1$ //$NON-NLS-2$
		// block
		eventsMap.put("21015", "BlockStarted"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21056", "BlockRunning"); //$NON-NLS-1$ //$NON-NLS-2$
		eventsMap.put("21016", "BlockEnded"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private Events() {
	}

	/**
	 * @return the event names by event code
	 */
	public static HashMap getEventsMap() {
		return eventsMap;
	}

	/**
	 * @return the name of the event of that code, or null for an unknown code
	 */
	public static String getEventName(String eventID) {
		return (String) eventsMap.get(eventID);
	}

	/**
	 * @return the id of the inbound event of that code in the context of the named process or
	 *         activity
	 */
	public static String composeEventName(String eventID, String name) {
		return name + "_" + getEventName(eventID); //$NON-NLS-1$
	}
}
