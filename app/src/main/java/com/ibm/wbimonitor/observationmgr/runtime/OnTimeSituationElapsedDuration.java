/*
 * Pairs a situation ID with an elapsed duration and orders instances by the duration alone,
 * smallest first, so sorting a list of them puts the shortest duration at the front.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

public class OnTimeSituationElapsedDuration implements Comparable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	private int fSituationID;
	
	private long fElapsedDuration;
	
	public OnTimeSituationElapsedDuration(int aSituationID, long aElapsedDuration) {

		fSituationID = aSituationID;
		
		fElapsedDuration = aElapsedDuration;
	}
	
	public int getSituationID() {
		
		return fSituationID;
	}
	
	/**
	 * Equal durations compare as 0 whatever their IDs.
	 */
	public int compareTo(OnTimeSituationElapsedDuration other) {
      
		long left = fElapsedDuration;
		long right = other.fElapsedDuration;
		return ((left < right) ? -1 : ((left == right) ? 0 : 1));
	   }
	
	
	public int compareTo(Object o) {
	      
		// Anything that is not an OnTimeSituationElapsedDuration makes this cast throw
		// ClassCastException.
		return compareTo((OnTimeSituationElapsedDuration) o);
	   }
}
