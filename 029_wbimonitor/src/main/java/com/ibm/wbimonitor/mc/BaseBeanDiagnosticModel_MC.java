/*
 * Monitoring-context logic for the diagnostic model. For each SimpleInboundEvent,
 * onIE_SimpleInboundEvent stores the event as the current one, increments the events-received
 * counter, and runs the map that copies the event's hierarchy instance ID into the context. It
 * then passes the situation and termination lists to the base class. The counter and the map each
 * run in their own try, so a failure in one is handed to MCExceptionHandler and the other still
 * runs. terminate stamps a termination time and flags the instance for deletion. Values are stored
 * through the getters and setters declared in BaseDiagnosticModel_MC.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanDiagnosticModel_MC extends BaseMonitoringContext implements BaseDiagnosticModel_MC {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
        "5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US " +
        "Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Shared by every instance. Each new bean takes the current value and then increments it, so
     * the first bean gets 1 and the second gets 2.
     */
    public static int counter = 1;
    private int beanCount = counter++;
    /**
     * The per-instance number is appended here, so log records of different beans can be told
     * apart, for example "...BaseBeanDiagnosticModel_MC:2".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000" + ".mc.BaseBeanDiagnosticModel_MC:" + beanCount;
    /**
     * The single static logger is shared by all beans, and its message texts come from the named
     * resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000" + ".mc.BaseBeanDiagnosticModel_MC",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Only read through getConfig, which passes it to MCExceptionHandler when a counter or map
     * fails.
     */
    private final Config CONFIG;
    
    public BaseBeanDiagnosticModel_MC(Config config)
    {
    	this.CONFIG = config;
    }


  public void onIE_SimpleInboundEvent(EventWrapper event, MCInstanceProcessingResult ret)
    throws OMRuntimeException {
      	if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SimpleInboundEvent",
              "Entry: MCIID=" + getInstanceID());
      	}
      	// fireMapMap_0 receives situationList but never adds to it, and nothing here fills
      	// terminateList, so both lists reach triggerSitutations empty.
      	List<SituationReference> situationList = new ArrayList<SituationReference>();
      	List<SituationReference> terminateList = new ArrayList<SituationReference>();

      	// This must come before the map, because fireMapMap_0 reads the event back through
      	// getCurrentEvent.
      	this.setCurrentEvent(event);
 
 		BaseDiagnosticModel_MC owner = this;
 
		// A counter failure is recorded on this child result. The metadata getter refreshes the
		// instance ID before it is used as the key.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
    	// Throwable is caught so that even an Error in the counter update does not stop the map
    	// from running.
    	try
		{
    		owner.incrementC_NumberOfEventsReceived();
		}
		catch(Throwable t)
		{
			CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Number Of Events Received",  "NumberOfEventsReceived", "incrementC_NumberOfEventsReceived", "INCREMENT");
	        MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
	    	owner.fireMapMap_0(situationList);
		}
		catch(Throwable t)
		{
	        // Unlike the counter case, a map failure is recorded on ret itself rather than on the
	        // child result.
	        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Hierarchy Instance ID", "HierarchyInstanceID", "fireMapMap_0", "SimpleInboundEvent/dmeEvent/@dme:hierarchyInstanceID", null);
	        MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

      	// Situations are triggered before any listed instances are terminated.
      	triggerSitutations(situationList, terminateList);
      	terminateInstances( terminateList);

      	if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SimpleInboundEvent",
              "Exit: MCIID=" + getInstanceID());
      	}
  }

  public void fireMapMap_0(List<SituationReference> situationList)
    throws OMRuntimeException {
      	if (logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", 
              "Entry: MCIID=" + getFrameworkInstanceID());
      	}

      	try {
          // The scalar found at the event's hierarchyInstanceID attribute path is cast to String
          // and wrapped as an XsString before it is stored.
          XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)
              this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID", "DiagnosticModel 2009-07-02T12:00:00Z", String.class));
          if (logger.isLoggable(WsLevel.FINEST)){
              logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)",
                  "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput); 
          }
          setM_HierarchyInstanceID(exprOutput); 
      	} 
      	catch(Exception e){
          // An OMRuntimeException is rethrown unchanged, and any other Exception is wrapped.
          // Errors are not caught here, so they reach the Throwable catch in
          // onIE_SimpleInboundEvent.
          if (e instanceof OMRuntimeException){
          	throw (OMRuntimeException)e;
          }
          throw new OMRuntimeException(e);
      	}

      	if (logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, LOGGER_NAME,
              "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID="
              + getFrameworkInstanceID());
      	}
  }

  public void incrementC_NumberOfEventsReceived()
    throws OMRuntimeException {
      // This is a read, add and write sequence: a stored value of 4 becomes 5.
      setC_NumberOfEventsReceived(getC_NumberOfEventsReceived().add(XsInteger.ONE));
  }

  public void decrementC_NumberOfEventsReceived()
    throws OMRuntimeException {
      setC_NumberOfEventsReceived(getC_NumberOfEventsReceived().subtract(XsInteger.ONE));
  }

  public void resetC_NumberOfEventsReceived()
    throws OMRuntimeException {
      setC_NumberOfEventsReceived(XsInteger.ZERO);
  }

    public void complete(EventWrapper event)
      throws OMRuntimeException {
      final String METHOD = "complete()";
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // The int returned by the update is only logged and is not passed back to the caller.
      int result = updateMonitoringContext(event);

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
      }
    }

    public void terminate(MCInstanceProcessingResult ret)
      throws OMRuntimeException
    {
      if (logger.isLoggable(WsLevel.FINER)) 
      {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", 
            "Entry: MCIID=" + getInstanceID());
      }

      // The method called here has an empty body in this class, so no timers are stopped unless a
      // subclass overrides it.
      terminateTimers(ret);
      XsDateTime currentTime = null;
      
      // fall back to the current time when the event's creation time is unusable
      try
      {
      	// A null currentEvent also lands in the catch, as a NullPointerException.
      	currentTime = new XsDateTime(currentEvent.getCreationTime());
      }
      catch( Exception e)
      {
      	currentTime = new XsDateTime();
      }
       
      setTerminationTime(currentTime);

	  // The deletion flag is set only after the termination time has been recorded.
	  setIsReadyForDeletionWrapperToTrue();      

      // This tells the caller that the instance finished terminating.
      ret.setTerminated(true);
      if (logger.isLoggable(WsLevel.FINER))
      {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
      }
    }

    public void terminateTimers(MCInstanceProcessingResult ret)
      throws OMRuntimeException
    {
    }
    
    /**
     * An empty body, so no situation is raised unless a subclass overrides it.
     */
    public void triggerSituation(List<SituationReference> situationList,
    		List<SituationReference> terminateList,
          	int situationID, 
          	MCInstanceProcessingResult ret)
      throws OMRuntimeException
    {
    }
    
    
    public Config getConfig()
    {
    	return CONFIG;
    }

        
		    /**
		     * There is one metadata object per bean, and its getter changes it in place.
		     */
		    private final StaticMCInstanceMetadata staticMCInstanceMetadata =
		        new StaticMCInstanceMetadata(
		                    "DiagnosticModel MC",
		                    "DiagnosticModel_MC",
		                    true,
		                    "DIAGNOSTICMODEL",
		                    "DCL_DGNSTCMDLMC_20090702120000"
		                    );
		
	    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	    {
	        // The MCIID is reassigned on every call, so the returned object always carries the
	        // current persistent ID.
	        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
	        return staticMCInstanceMetadata;
	    }
    
    public String getInstanceID()
    {
        // The persistent ID is returned as its decimal text, and getFrameworkInstanceID returns
        // the same text.
        return Long.toString( getPersistentInstanceID());
    }

    public String getFrameworkInstanceID()
    {
        return getInstanceID();
    }
    
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000";
    }

}
