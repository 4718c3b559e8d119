package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventReorderingReadinessBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentInserterBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

/**
 * 
 * HelloWorldMM specific readiness for reordered events; hands ready
 * events over to a fragment inserter.
 * 
 */
public class EventReorderingReadiness extends EventReorderingReadinessBase
{
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT =
    	"(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Logger name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.EventReorderingReadiness";
	
	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
    
    
    /**
     * Constructor.
     * 
     * @param hierarchyInstanceID
     * @param timer
     */
    public EventReorderingReadiness(String hierarchyInstanceID, QueueTimerJ2EE timer)
    {
    	// The hierarchy instance ID and timer are passed on unchanged.
    	super(hierarchyInstanceID, timer);
    }

    
	@Override
	protected FragmentInserterBase getFragmentInserter(Map<String, Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos)
	{
		final String methodName = "getFragmentInserter()";
    	if (getLogger().isLoggable(WsLevel.FINER))
          	getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Entry");
    	
		// A new inserter is built on every call; its failure flag is static, so this inserter
		// shares failure state with every other FragmentInserter.
		return new FragmentInserter(hierarchyInstanceIDToEventAndInfos);
	}

	@Override
	protected Logger getLogger()
	{
		return LOGGER;
	}

	@Override
	protected String getLoggerName()
	{
		return LOGGER_NAME;
	}

	@Override
    protected ReferenceHolder getReferenceHolder()
    {
    	// Same HelloWorldMM holder as the other moderator classes, so all of them resolve references the
    	// same way.
    	return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }
}
