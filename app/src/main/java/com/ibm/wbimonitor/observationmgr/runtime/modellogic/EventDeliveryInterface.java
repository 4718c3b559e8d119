/*
 * Business operations shared by the local and remote delivery views: delivering one raw event
 * string, a batch of persisted fragments, or a time-based trigger event with lists of hierarchy
 * and monitoring-context instance ids to leave untouched. Each operation takes the Config, which
 * EventDeliveryBase hands to handleConfig before processing.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResultSummary;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public interface EventDeliveryInterface {
    public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";
	
	public EventProcessingResult handle(
		String cbe, Config config)
		throws RemoteException, NonProcessingException;
    
	public EventProcessingResultSummary handle(Collection<FragmentEntry> evt, Config config)
	    throws RemoteException, NonProcessingException;
    
	public EventProcessingResultSummary handleTimeBasedTriggerEvent(
        String evt, List<String> untouchableHierarchyInstanceIDs, 
        List<Long> untouchableMCInstanceIDs,
        Config config)
	    throws RemoteException, NonProcessingException;
}
