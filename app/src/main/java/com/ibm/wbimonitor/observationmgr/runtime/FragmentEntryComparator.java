package com.ibm.wbimonitor.observationmgr.runtime;

import java.util.Comparator;

/**
 * A FragmentEntryComparator compares two FragmentEntries and determines which
 * is the most recent. Because FragmentEntry have proprietary to retrieve the
 * event Sequence Number and Assigned Sequence Number, then if the event
 * Sequence Number is the same, then it looks in the FragmentEntry assigned sequence.
 */
public class FragmentEntryComparator implements Comparator<FragmentEntry>
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
    /**
     * The comparator holds no state, so this single shared instance serves all callers.
     */
    public static final FragmentEntryComparator INSTANCE = new FragmentEntryComparator();

    private FragmentEntryComparator()
    {
        // hide constructor
    }

	/**
	 * Entries that have an event sequence number sort before entries without one. Ties, including
	 * two entries with none, fall back to the assigned sequence number.
	 */
	public int compare(FragmentEntry first, FragmentEntry second)
	{
		
		if ( first.getEventSequenceNumber() == null ) {
			if (  second.getEventSequenceNumber() == null )  {
				return FragmentEntrySequenceIndexComparator.INSTANCE.compare(first, second);
			} else {
				return 1;
			}
		} else if ( second.getEventSequenceNumber() == null ) {
			return -1; 
		} else {
			// Event sequence numbers are Strings, so they compare character by character. For
			// example, "10" sorts before "9".
			int compareto = first.getEventSequenceNumber().compareTo( second.getEventSequenceNumber() );
			
			if ( compareto == 0 ) {
				return FragmentEntrySequenceIndexComparator.INSTANCE.compare(first, second);
			} else {
				return compareto;
			}
		}
	}

}
