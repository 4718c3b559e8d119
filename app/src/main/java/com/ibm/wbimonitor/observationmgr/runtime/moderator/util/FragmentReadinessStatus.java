package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

/**
 * Class which represents a snapshot of the current fragment readyness. 
 * 
 *
 */
public class FragmentReadinessStatus 
{
	public static final String COPYRIGHT = 
        "(C) Copyright Example Vendor 2007.";
	
	/**
	 * The only constructor assigns all three fields, so these initial values (-1, false, true) are
	 * never seen by callers.
	 */
	private long waitTime = -1L;
	
	private boolean isFailed = false;
	
	private boolean isPresent = true; 
	
	/**
	 * Constructor.
	 * @param waitTime - amount of time to wait before the 
	 * fragment is ready for processing.
	 * @param isFailed - Flag which indicates whether a failure has
	 * occurred while processing this fragment.
	 * @param isPresent - Flag which indicates whether the fragment
	 * is present.
	 */
	public FragmentReadinessStatus(long waitTime, boolean isFailed, boolean isPresent)
	{
		// The wait time is not validated, so negative values are accepted. No setters exist, so
		// the snapshot cannot change after construction.
		this.waitTime = waitTime;
		this.isFailed = isFailed;
		this.isPresent = isPresent;
	}
	
	/**
	 * Accessor method for the flag which indicates whether the 
	 * failure has occurred while processing this fragment.
	 * @return boolean - whether a processing failure has occurred.
	 */
	public boolean isFailed()
	{
		return isFailed;
	}
	
	/**
	 * Accessor method for the flag which indicates whether the 
	 * fragment is present.
	 * @return boolean - whether the fragment is present.
	 */
	public boolean isPresent()
	{
		return isPresent;
	}
	
	/**
	 * Accessor method for the waitTime for a fragment to become 
	 * ready.
	 * @return long - the wait time in milliseconds for a fragment
	 * to be ready for processing.
	 */
	public long getWaitTime()
	{
		// The value is in milliseconds and is returned exactly as passed in.
		return waitTime;
	}
}
