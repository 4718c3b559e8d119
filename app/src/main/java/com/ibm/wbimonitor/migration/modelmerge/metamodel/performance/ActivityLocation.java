package com.ibm.wbimonitor.migration.modelmerge.metamodel.performance;

/**
 * The points around one activity where a business measure is taken.
 */
public class ActivityLocation {

	public static final int BEFORE_START = 1;
	public static final int AFTER_START = 2;
	public static final int BEFORE_FINISH = 4;
	public static final int AFTER_FINISH = 8;

	private final int points;

	/**
	 * @param points the sum of the points that are checked
	 */
	public ActivityLocation(int points) {
		this.points = points;
	}

	public boolean isBeforeStart() {
		return (points & BEFORE_START) != 0;
	}

	public boolean isAfterStart() {
		return (points & AFTER_START) != 0;
	}

	public boolean isBeforeFinish() {
		return (points & BEFORE_FINISH) != 0;
	}

	public boolean isAfterFinish() {
		return (points & AFTER_FINISH) != 0;
	}
}
