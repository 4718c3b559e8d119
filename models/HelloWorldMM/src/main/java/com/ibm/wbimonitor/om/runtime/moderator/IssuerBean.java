package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.LoggingSuppressionFilter;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentProcessorBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.IssuerBeanBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;

import java.util.logging.Logger;

import javax.ejb.SessionBean;

/** 
 * <p>HelloWorldMM specific issuer session bean; creates the fragment
 * processors for hierarchy instances.</p>
 *
 */
public class IssuerBean extends IssuerBeanBase implements SessionBean
{
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT =
    	"(C) Copyright IBM Corporation 2005, 2006.";
	
	
	/**
	 * The class name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.IssuerBean";
	
	
	/**
	 * The static logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
		

	// Limits repeated "sev.0061" log messages
	static
	{
		// Runs once when the class loads. LOGGER is static, so the filter applies to every bean
		// instance.
		LoggingSuppressionFilter lsf = new LoggingSuppressionFilter(LOGGER);
		lsf.addSuppressionRule("sev.0061", 5, 10, 5);
		// setFilter replaces any existing filter on this logger.
		LOGGER.setFilter(lsf);
	}
	

	@Override
	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID) {
		// A new processor per call, bound to the given hierarchy instance.
		return new FragmentProcessor(hierarchyInstanceID);
	}

	
	/**
     * Returns the reference holder for a HelloWorldMM model.
     * 
     * @return The reference holder as an object.
     */
    @Override
    protected ReferenceHolder getReferenceHolder()
    {
    	return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }


	@Override
	protected String getLoggerName()
	{
		return LOGGER_NAME;
	}
}
