package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventReorderingQueueInserterBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventReorderingReadinessBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Inserts events into the event reordering queue, creating the
 * HelloWorldMM specific readiness objects for them.
 *
 */
public class EventReorderingQueueInserter extends EventReorderingQueueInserterBase
{
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT =
    	"(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Logger name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.EventReorderingQueueInserter";
	
	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
   
    /**
	 * Indicates if any thread failed to insert an event batch.
	 */
	private static boolean HAS_FAILED = false;

   
    
    /**
     * Constructor.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EventReorderingQueueInserter(Map<String, ? extends Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos)
    {
    	// The raw cast lets a map with any Collection subtype as values reach the base
    	// constructor; element types are not checked here, so the unchecked warning is suppressed.
    	super((Map) hierarchyInstanceIDToEventAndInfos);
    	
    	final String methodName = "EventReorderingQueueInserter()";
    	// Checking the level first avoids the logp call when FINER is off.
    	if (getLogger().isLoggable(WsLevel.FINER))
          	getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Entry");
    	
    }

    
    /**
     * The flag is static, so a failure recorded by any inserter instance is seen by every instance
     * until setFailed(false) clears it.
     */
    @Override
    protected boolean hasFailed()
    {
    	return HAS_FAILED;
    }
    
    
    @Override
    protected void setFailed(boolean value)
    {
    	HAS_FAILED = value;
    }
    
    
    @Override
    protected EventReorderingReadinessBase getEventReorderingReadiness(String rootInstanceID, QueueTimerJ2EE timer)
	{
		// Each root instance ID gets its own HelloWorldMM readiness, bound to the timer passed in.
		return new EventReorderingReadiness(rootInstanceID, timer);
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
    	// Always the HelloWorldMM holder, so lookups made through the base class stay within this model.
    	return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }
}
