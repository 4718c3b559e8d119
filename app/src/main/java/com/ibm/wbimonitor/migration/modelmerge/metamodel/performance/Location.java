package com.ibm.wbimonitor.migration.modelmerge.metamodel.performance;

import java.util.Hashtable;

/**
 * Where a business measure is taken: at the start or end of the process, around all its
 * activities, and around single activities.
 */
public class Location {

	public static final int ON_PROCESS_START = 1;
	public static final int ON_PROCESS_END = 2;
	public static final int BEFORE_ALL_START = 4;
	public static final int AFTER_ALL_START = 8;
	public static final int BEFORE_ALL_FINISH = 16;
	public static final int AFTER_ALL_FINISH = 32;

	private final String name;
	private final int points;
	private final Hashtable activitiesLocations;

	/**
	 * @param points the sum of the process and all-activities points that are checked
	 * @param activitiesLocations ActivityLocation objects by activity name, or null
	 */
	public Location(String name, int points, Hashtable activitiesLocations) {
		this.name = name;
		this.points = points;
		this.activitiesLocations = activitiesLocations;
	}

	public String getName() {
		return name;
	}

	public boolean isOnProcessStart() {
		return (points & ON_PROCESS_START) != 0;
	}

	public boolean isOnProcessEnd() {
		return (points & ON_PROCESS_END) != 0;
	}

	public boolean isBeforeAllStart() {
		return (points & BEFORE_ALL_START) != 0;
	}

	public boolean isAfterAllStart() {
		return (points & AFTER_ALL_START) != 0;
	}

	public boolean isBeforeAllFinish() {
		return (points & BEFORE_ALL_FINISH) != 0;
	}

	public boolean isAfterAllFinish() {
		return (points & AFTER_ALL_FINISH) != 0;
	}

	public Hashtable getActivitiesLocations() {
		return activitiesLocations;
	}
}
