package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentProcessorBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentReadinessBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessChecker;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;

import java.util.logging.Logger;

/**
 * This class implements the OM specific portions of FragmentReadinessBase,
 * creating the processors for ready fragments.
 *
 */
public class FragmentReadiness extends FragmentReadinessBase
{
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Logger name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.FragmentReadiness";
	
	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
    
    /**
     * Constructor.
     * 
     * @param hierarchyInstanceID
     * @param checker
     * @param timer
     */
	public FragmentReadiness(String hierarchyInstanceID, FragmentReadinessChecker checker, QueueTimerJ2EE timer)
	{
		// All three arguments are passed on unchanged.
		super(hierarchyInstanceID, checker, timer);
	}

    
    @Override
	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID)
	{
		// Fragments judged ready are processed by a new HelloWorldMM processor for that hierarchy
		// instance.
		return new FragmentProcessor(hierarchyInstanceID);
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
	protected ReferenceHolder getReferenceHolder() {
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}
}
