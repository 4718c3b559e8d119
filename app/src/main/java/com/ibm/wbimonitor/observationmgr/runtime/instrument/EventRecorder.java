package com.ibm.wbimonitor.observationmgr.runtime.instrument;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;

/**
 * Records events received and sent to terminal EventTrackers for
 * debugging purposes.
 */
public interface EventRecorder {
	/**
	 * InstrumentationFlags creates implementations reflectively, so each one needs a public
	 * no-argument constructor.
	 */
	public final static String COPYRIGHT	= "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Records a consumed event.
	 * 
	 * @param entry
	 */
	public void recordConsumption(FragmentEntry entry);

	/**
	 * Records a batch of event deliveries.
	 * 
	 * @param fragments
	 */
	public void recordDelivery(Collection<FragmentEntry> fragments);
		
}
