package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;

/**
 * This object is returned after a call to 
 * {@link com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventReorderingQueue#getReadyFragmentEntries(String)}
 * to indicate if there is work ready on the queue, and if there is, when the work will be ready.
 */
public class EventReorderingStatus {
    
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2007.";

	private boolean present = false;
	private boolean ready = false;
	private long timeToWait = -1;
	private Collection<FragmentEntry> fragmentEntries = null;	
	
	/**
	 * Combinations produced by EventReorderingQueue: absent is (false, false, -1, null). Nothing
	 * ready yet is (true, false, wait, null). Ready is (true, true, -1, entries), and the entries
	 * may be empty.
	 */
	public EventReorderingStatus(boolean present, boolean ready, long timeToWait, Collection<FragmentEntry> fragmentEntries){
		this.present = present;
		this.ready = ready;
		this.timeToWait = timeToWait;
		this.fragmentEntries = fragmentEntries;
	}
	
	public Collection<FragmentEntry> getFragmentEntries() {
		return fragmentEntries;
	}
	public boolean isReady() {
		return ready;
	}
	public long getTimeToWait() {
		return timeToWait;
	}
	public boolean isPresent() {
		return present;
	}
	
	
}
