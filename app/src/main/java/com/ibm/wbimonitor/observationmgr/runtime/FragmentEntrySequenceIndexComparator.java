package com.ibm.wbimonitor.observationmgr.runtime;

import java.util.Comparator;

/**
 * A FragmentEntrySequenceIndexComparator compares two FragmentEntries and determines which
 * is the most recent. Operates by attempting to compare the assigned sequence numbers, NOT
 * the event sequence numbers.
 */
public class FragmentEntrySequenceIndexComparator implements Comparator<FragmentEntry>
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
    /**
     * The comparator holds no state, so this single shared instance serves all callers.
     */
    public static final FragmentEntrySequenceIndexComparator INSTANCE = new FragmentEntrySequenceIndexComparator();

    private FragmentEntrySequenceIndexComparator()
    {
        // hide constructor
    }

	public int compare(FragmentEntry first, FragmentEntry second)
	{
		// Only the sign of the difference is kept. Assigned numbers 7 and 5 give 2, so the method
		// returns 1. Both values are unboxed, so neither may be null.
		long compareto = first.getAssignedSequenceNumber() - second.getAssignedSequenceNumber();
		
        if ( compareto == 0)
        {
            return 0;
        }
        else if ( compareto > 0)
        {
            return 1;
        }
        else
        {
            return -1;
        }
	}

}
