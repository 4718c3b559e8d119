/*
 * Pairs a situation ID with an elapsed duration and orders such pairs by duration alone, so
 * sorting puts the shortest duration first.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

public class OnTimeSituationElapsedDuration implements Comparable {

	public static final String COPYRIGHT =
		"Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private int fSituationID;
	private long fElapsedDuration;
	
	public OnTimeSituationElapsedDuration(int situationID, long elapsedDuration) {
		fSituationID = situationID;
		fElapsedDuration = elapsedDuration;
	}
	
	public int getSituationID() {
		return fSituationID; 
	}
	
	
	/**
	 * Compares with explicit branches rather than subtracting, which avoids long-to-int overflow;
	 * for example 5 against 9 gives -1. IDs are ignored, so two entries with equal durations
	 * compare as 0.
	 */
	public int compareTo(OnTimeSituationElapsedDuration otsed) {

		long l1 = fElapsedDuration;
		long l2 = otsed.fElapsedDuration;

		if (l1 < l2)
			return -1;

		if (l1 == l2)
			return 0;

		return 1;

	}

	/**
	 * Raw Comparable bridge; an argument of any other type throws ClassCastException from the
	 * cast.
	 */
	public int compareTo(Object o) {
		return compareTo((OnTimeSituationElapsedDuration) o);
	}
}
