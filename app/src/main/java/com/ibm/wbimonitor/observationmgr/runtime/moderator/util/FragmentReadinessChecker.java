package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

/**
 * This interface provides the contract for an object which determines 
 * whether a fragment's processing can occur or not. 
 * 
 *
 */
public interface FragmentReadinessChecker 
{
	public static final String COPYRIGHT = 
        "(C) Copyright Example Vendor 2007.";
	
	/**
	 * Method to determine the amount of time to wait before fragment
	 * processing can proceed. For such decisions, various factors 
	 * could come into play such as the number of events in the fragment
     * the time of last event arrival for this fragment etc.
     * The implementation of this class would determine how the 
     * decision on whether processing of the fragment can proceed is
     * arrived at. 
	 * @param fragment - the particular fragment being considered.
	 * @return the amount of time in milliseconds to wait before the
	 * fragment is ready for processing; 0 if it is ready now.
	 */
	long isFragmentReady(Fragment fragment);
}
