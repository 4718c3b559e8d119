/*
 * Gathers the FragmentEntry items that arrive for one hierarchy instance, along with their arrival
 * times and failure counts. The constructor records the first arrival, and each addAll call
 * extends the same collection and moves the last arrival time forward. Callers keep the failure
 * bookkeeping themselves through addFailure, setNumFailures and setIndexOfLastFailure, and the
 * class itself never reads those values. toString labels the fragment with the hierarchy instance
 * id of its first entry.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;

public class Fragment {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	private Collection<FragmentEntry> fragmentEntries = null;
	/**
	 * The -1 default never shows through a getter, because the only constructor overwrites both
	 * arrival times.
	 */
	private long firstArrivalTime = -1;
	private long lastArrivalTime = -1;
	private int numFailures = 0;
	/**
	 * Stays -1 until a caller calls setIndexOfLastFailure.
	 */
	private int indexOfLastFailure = -1;
	
	public Fragment(Collection<FragmentEntry> c) {
		if (c == null) {
			throw new IllegalArgumentException("Cannot create a fragment with a null set."); //$NON-NLS-1$
		}
		
		// Keeps the caller's collection itself rather than a copy, so addAll changes it and it
		// must be modifiable. An unmodifiable one throws UnsupportedOperationException on the
		// first addAll.
		fragmentEntries = c;
		firstArrivalTime = System.currentTimeMillis();
		lastArrivalTime = firstArrivalTime;
	}
	
	public void addAll(Collection<FragmentEntry> c) {
		if (c == null) {
			throw new IllegalArgumentException("Cannot add a null set."); //$NON-NLS-1$
		}

		fragmentEntries.addAll(c);
		// Only the last arrival time moves. The first stays at construction time, and an empty
		// collection still updates the timestamp.
		lastArrivalTime = System.currentTimeMillis();
	}

	public void addFailure() {
		numFailures++;
	}

	public String toString() {
		// Reads the first entry, so an empty collection makes iterator().next() throw
		// NoSuchElementException.
		return "{Fragment: HIID=" + fragmentEntries.iterator().next().getHierarchyInstanceID() + //$NON-NLS-1$
				" firstArrivalTime=" + firstArrivalTime + //$NON-NLS-1$
				" lastArrivalTime=" + lastArrivalTime + //$NON-NLS-1$
				" indexOfLastFailure=" + indexOfLastFailure + //$NON-NLS-1$
				" numFailures=" + numFailures + "}"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int size() {
		return fragmentEntries.size();
	}
	
	public Collection<FragmentEntry> getFragmentEntries() {
		return fragmentEntries;
	}

	public long getFirstArrivalTime() {
		return firstArrivalTime;
	}

	public long getLastArrivalTime() {
		return lastArrivalTime;
	}

	public int getNumFailures() {
		return numFailures;
	}

	public int getIndexOfLastFailure() {
		return indexOfLastFailure;
	}

	public void setIndexOfLastFailure(int indexOfLastFailure) {
		this.indexOfLastFailure = indexOfLastFailure;
	}

	/**
	 * Overwrites the count that addFailure builds up.
	 */
	public void setNumFailures(int numFailures) {
		this.numFailures = numFailures;
	}
}
