package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventEntryLogic;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * This class is responsible to route incoming events to the event entries
 * of the monitoring model that are interested in them.
 */

public class MonitoringContextFactory
{

  /**
   * Static field for IBM copyright statement
   */
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

  /**
   *
   * @param om
   * @param config
   */
  public MonitoringContextFactory(MonitoringModel om,
    Config config)
  {
    this.om = om;
    // Each model logs under its own prefix. For example, prefix "om1" gives
    // "om1.runtime.delivery.MonitoringContextFactory".
    this.loggerName = om.getLoggerPrefix() +
    	".runtime.delivery.MonitoringContextFactory";
    logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    // This is read once here, so later changes to config do not affect this factory.
    this.treatHardExceptionsAsSoft = config.treatHardExceptionsAsSoft();
  }

  /**
   * Kicks off processing for a new event.
   * @param event
   * @throws OMRuntimeException
   */
  public void handle(final CommonBaseEvent event)
    throws OMRuntimeException
  {
    final String methodName = "handle(CommonBaseEvent cbe)";
    if ( logger.isLoggable(WsLevel.FINER) )
    {
      logger.logp(WsLevel.FINER, loggerName, methodName,
        "Entry:\n\tcbe"+"=" + StringUtil.stringify(event));
    }

    // Hand the event to every event entry interested in it.
    Iterator<EventEntryLogic> mclIter = om.getInterestedEventEntries().iterator();
    while (mclIter.hasNext())
    {
      try
      {
	    EventEntryLogic mcl =  mclIter.next();
	    if ( logger.isLoggable(WsLevel.FINEST) )
    	{
    		logger.logp(WsLevel.FINEST, loggerName, methodName,
        		"Checking event in : " + mcl.getClass().getName());
    	}

	    // Each event entry gets its own EventWrapper around the same event.
	    mcl.filterAndHandle(new EventWrapper(event,om.getLoggerPrefix()));

    	if ( logger.isLoggable(WsLevel.FINEST) )
    	{
    		logger.logp(WsLevel.FINEST, loggerName, methodName,
        		"After Checking event in : " + mcl.getClass().getName());
    	}
      }
      catch (OMRuntimeException e)
      {
        // When set, the OMRuntimeException is dropped without logging and the remaining entries
        // still get the event. Otherwise the first failure ends handle() and later entries never
        // see the event. Other exception types always propagate.
        if (this.treatHardExceptionsAsSoft)
        {
          // Treated as soft: go on with the next event entry
        }
        else
        {
          throw e;
        }
      }

    }

    if ( logger.isLoggable(WsLevel.FINER) )
    {
      logger.logp(WsLevel.FINER, loggerName, methodName,
        "Method Ended - returned....");
    }

  }

  /**
   * The monitoring model whose event entries receive the events.
   */
  private MonitoringModel om = null;
  private boolean treatHardExceptionsAsSoft = false;


  /**
   * This is the logger for this class.
   */
  private Logger logger = null;
  private String loggerName = null;

}
