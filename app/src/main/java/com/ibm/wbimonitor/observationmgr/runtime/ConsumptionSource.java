package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * This enumeration lists the possible JMS "source" queues 
 * that a moderator TA or on-type processor could pick up
 * events from.  If the source is a recovery queue, this usually
 * refers to another model ID.
 */
public enum ConsumptionSource
{
	PRIMARY_JMS_QUEUE,
	ALTERNATE_JMS_QUEUE,
	RECOVERY_PRIMARY_JMS_QUEUE,
	RECOVERY_ALTERNATE_JMS_QUEUE,
	RECOVERY_FRAGMENT_ENTRY_TABLE;
	
	/*
	 * Convenience method to produce a ConsumptionSource enum from a String value
	 */
	public static ConsumptionSource getConsumptionSource(String consumptionSourceName)
	{
		// Names must match exactly, including case. A null name throws NullPointerException on
		// this first equals call.
		if (consumptionSourceName.equals("PrimaryJMSQueue"))
			    return PRIMARY_JMS_QUEUE;
		
		if (consumptionSourceName.equals("AlternateJMSQueue"))
			    return ALTERNATE_JMS_QUEUE;
		
		if (consumptionSourceName.equals("RecoveryPrimaryJMSQueue"))
			    return RECOVERY_PRIMARY_JMS_QUEUE;
		
		if (consumptionSourceName.equals("RecoveryAlternateJMSQueue"))
			    return RECOVERY_ALTERNATE_JMS_QUEUE;
		
		if (consumptionSourceName.equals("RecoveryFragmentEntryTable"))
		    return RECOVERY_FRAGMENT_ENTRY_TABLE;
		
		// Any name not matched above, including an empty one, falls back to the primary queue
		// rather than raising an error.
		return PRIMARY_JMS_QUEUE;
	}
}
