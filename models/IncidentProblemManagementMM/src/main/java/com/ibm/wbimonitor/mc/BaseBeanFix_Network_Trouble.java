/*
 * Reacts to two inbound events for one monitoring-context instance and turns their data into
 * metric values. The creation handler runs two maps that copy event-header IDs into metrics. The
 * assignment handler queues this instance's single trigger, whose firing copies the event's
 * username into a third metric. Both handlers set the current event first, collect
 * SituationReference entries, dispatch them through triggerSitutations to triggerSituation, and
 * then terminate whatever was queued in terminateList. Map and trigger failures go to
 * MCExceptionHandler with a descriptor of the failing element. Every step is wrapped in
 * FINER/FINEST logging and in an Svc.Xct span that is opened and closed only when the XCT logger
 * is at FINE and XCT is enabled.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class BaseBeanFix_Network_Trouble implements BaseFix_Network_Trouble {
	/** Counter used to assign each bean an index number */
    public static int counter = 1;

	/**
	 * Takes the static counter's value at construction and then increments it, so the first bean
	 * created gets 1 and the second gets 2.
	 */
	private int beanCount = counter++;

    /**
     * Computed by the same call as loggerName; this copy is passed as the source-class argument of
     * every logp call in this class.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanFix_Network_Trouble.class);
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanFix_Network_Trouble.class);
    /**
     * Messages logged here are resolved against the named runtime-messages resource bundle;
     * getLogger returns this logger.
     */
    private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Every Xct begin, annotate and end call is guarded by this logger being at FINE together with
     * Svc.Xct.isEnabled().
     */
    private static final java.util.logging.Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanFix_Network_Trouble.class);
    private final Config CONFIG;
    
	/**
	 * Element id of the only trigger; addTriggeredElement stores it in a SituationReference and
	 * triggerSituation switches on it.
	 */
	static final int T_FIX_NETWORK_TROUBLE_USER_ASSIGNMENT_TRIGGER = 0;


    /**
     * The config is kept for the instance's lifetime and handed to MCExceptionHandler whenever a
     * map or trigger fails.
     */
    public BaseBeanFix_Network_Trouble(Config config) {
    	CONFIG = config;
    }

    /**
     * Does no metric work itself: it queues trigger 0 for this instance, and the dispatch in
     * triggerSitutations then reaches triggerT_Fix_Network_Trouble_User_Assignment_Trigger through
     * triggerSituation.
     */
    public void onIE_Fix_Network_TroubleASSIGNED(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "onIE_Fix_Network_TroubleASSIGNED";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("inboundEvent") );
			addModelAnnotations(xct);
			xct.add(new Annotation("inboundEventId").add("Fix_Network_TroubleASSIGNED"));
			xct.associate("mcInstanceId", getInstanceID());
			// A span begun here is closed in the finally block under the same condition, so it
			// ends even when processing throws.
			Svc.Xct.begin(xct);
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
			// Must run before dispatch, because the maps read their values from getCurrentEvent
			// and triggerSitutations passes this event on to each target instance.
			setCurrentEvent(event);
		    // The reference carries ret, so the later trigger checks and records its outcome
		    // against this event's processing result.
		    addTriggeredElement(situationList, this, T_FIX_NETWORK_TROUBLE_USER_ASSIGNMENT_TRIGGER, ret);
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+this.getInstanceID());		
	}

	/**
	 * Runs both maps unconditionally and queues no trigger, so situationList stays empty and
	 * triggerSitutations only clears it; each map has its own try so a failing first map does not
	 * prevent the second.
	 */
	public void onIE_Fix_Network_TroubleCREATED(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "onIE_Fix_Network_TroubleCREATED";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("inboundEvent") );
			addModelAnnotations(xct);
			xct.add(new Annotation("inboundEventId").add("Fix_Network_TroubleCREATED"));
			xct.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(xct);
		}
		try
		{
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();
			setCurrentEvent(event);
			try 
			{
				fireMapMap_76(situationList);
			} catch (Throwable t) 
			{
				// The descriptor names the failing map by display name, metric id, method and
				// source path of the event field.
				MapExecutionInformation mapExecutionInformation =
					new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
			                                    "Fix Network Trouble Instance ID", "Fix_Network_Trouble_Instance_ID", "fireMapMap_76", 
			                                    "Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
				// The throwable is handed to the handler together with ret and the current event
				// instead of propagating out of this method from here.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, 
					                                           mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			try 
			{
				fireMapMap_77(situationList);
			} catch (Throwable t) 
			{
				MapExecutionInformation mapExecutionInformation =
					new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
			                                    "Fix Network Trouble Process Instance ID", "Fix_Network_Trouble_Process_Instance_ID", "fireMapMap_77", 
			                                    "Fix_Network_TroubleCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, 
					                                           mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+this.getInstanceID());		
	}

	/**
	 * Reads the text of ECSCurrentID from the current event's header with an XPath scalar lookup
	 * and stores the result as the instance-ID metric.
	 */
	public void fireMapMap_76(List<SituationReference> situationList) throws OMRuntimeException 
	{
		final String METHOD = "fireMapMap_76(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") );
			addModelAnnotations(xct);
			xct.add(new Annotation("metricId").add("Fix_Network_Trouble_Instance_ID"));
			Svc.Xct.begin(xct);
		}
		try
		{
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getInstanceID()+" NewValue="+exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput));
			this.setM_Fix_Network_Trouble_Instance_ID(exprOutput);
		} catch (Exception e)
		{
			// The failure is recorded on the span before rethrowing; an OMRuntimeException passes
			// through unchanged and any other Exception is wrapped, so a null current event's
			// NullPointerException surfaces as OMRuntimeException.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("failure", String.valueOf(e));
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_76(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getInstanceID());		
	}

	/**
	 * Same shape as fireMapMap_76, but reads ECSParentID into the process-instance-ID metric.
	 */
	public void fireMapMap_77(List<SituationReference> situationList) throws OMRuntimeException 
	{
		final String METHOD = "fireMapMap_77(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") );
			addModelAnnotations(xct);
			xct.add(new Annotation("metricId").add("Fix_Network_Trouble_Process_Instance_ID"));
			Svc.Xct.begin(xct);
		}
		try
		{
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getInstanceID()+" NewValue="+exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput));
			this.setM_Fix_Network_Trouble_Process_Instance_ID(exprOutput);
		} catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("failure", String.valueOf(e));
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_77(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getInstanceID());		
	}

	/**
	 * Copies the username from the event's point data into the technician metric; this map is
	 * reached only through the assignment trigger, never directly from an event handler.
	 */
	public void fireMapMap_80(List<SituationReference> situationList) throws OMRuntimeException 
	{
		final String METHOD = "fireMapMap_80(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("metricMap") );
			addModelAnnotations(xct);
			xct.add(new Annotation("metricId").add("Trouble_Ticket_by_Field_Technician"));
			Svc.Xct.begin(xct);
		}
		try
		{
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getInstanceID()+" NewValue="+exprOutput);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("newValue", String.valueOf(exprOutput));
			this.setM_Trouble_Ticket_By_Field_Technician(exprOutput);
		} catch (Exception e)
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("failure", String.valueOf(e));
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getInstanceID());		
	}

	/**
	 * Returns FALSE without running the map when ret already asks to stop execution; otherwise it
	 * evaluates the gating condition, runs map 80 and returns TRUE. For example, with ret not
	 * stopped and map 80 throwing, the handler receives the throwable and, if it returns normally,
	 * the result is still TRUE.
	 */
	public XsBoolean triggerT_Fix_Network_Trouble_User_Assignment_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "triggerT_Fix_Network_Trouble_User_Assignment_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("trigger") );
			addModelAnnotations(xct);
			xct.add(new Annotation("triggerId").add("Fix_Network_Trouble_User_Assignment_Trigger"));
			Svc.Xct.begin(xct);
		}
		try
		{
			// Defaults to FALSE so the gating-false branch and the logged exit value agree.
			XsBoolean returnValue = XsBoolean.FALSE;
			if (ret.isStopFurtherExecution()) 
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			if (evaluteGatingConditionT_Fix_Network_Trouble_User_Assignment_Trigger().toBoolean()) 
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Fix_Network_Trouble/Fix_Network_Trouble_User_Assignment_Trigger");
				//
				//Don't do anything more if we're told to StopExecution 
				//
				if (ret.isStopFurtherExecution()) 
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				
				try 
				{
					fireMapMap_80(situationList);
				} catch (Throwable t) 
				{
					MapExecutionInformation mapExecutionInformation =
						new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket by Field Technician", "Trouble_Ticket_by_Field_Technician", "fireMapMap_80", "Fix_Network_TroubleASSIGNED/BPELData/bpc:username", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, 
							mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Set even when map 80 failed and the handler absorbed the failure, so TRUE means
				// the trigger fired, not that the map succeeded.
				returnValue = XsBoolean.TRUE;
			}else
			{
				returnValue = XsBoolean.FALSE;
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+this.getInstanceID() + " retVal="+returnValue);
			return returnValue;
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
	}

	/**
	 * The gating condition here is the constant TRUE, so the trigger fires on each assignment
	 * event unless ret's stop flag is set.
	 */
	private XsBoolean  evaluteGatingConditionT_Fix_Network_Trouble_User_Assignment_Trigger() throws OMRuntimeException
	{
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("gatingCondition") );
			addModelAnnotations(xct);
			xct.add(new Annotation("triggerId").add("Fix_Network_Trouble_User_Assignment_Trigger"));
			Svc.Xct.begin(xct);
		}
		try
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.current().annotate("fireTrigger", String.valueOf(XsBoolean.TRUE));
			return XsBoolean.TRUE;
		} catch (Exception e)
		{
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else 
				throw new OMRuntimeException(e);
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
	}


	/**
	 * Delegates the whole update to updateMonitoringContext; unlike the other entry points, its
	 * logs carry no instance id.
	 */
	public void complete(AnnotatedEvent event) throws OMRuntimeException  
	{
		String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}


	/**
	 * Cancels timers first, then stamps the termination time, marks the instance ready for
	 * deletion and flags ret as terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD = "terminate";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID="+this.getInstanceID());
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xct = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("terminateMC") );
			addModelAnnotations(xct);
			Svc.Xct.begin(xct);
		}
		try
		{
			terminateTimers(ret);
			
			// If no current event is set, the NullPointerException from getCurrentEvent is caught
			// below and the current time is used instead.
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			} catch (Exception e) {
				//If the creation time can't be read, fall back on the current time.
				currentTime = new XsDateTime();
			}
			setTerminationTime(currentTime);
			setIsReadyForDeletion(XsBoolean.TRUE);
			ret.setTerminated(true);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID="+this.getInstanceID());
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
	}

	/**
	 * No timers exist for this context, so there is nothing to cancel.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
			
	}

	/**
	 * Dispatches a queued reference by element id; only id 0 is handled and any other id leaves
	 * the switch without action. The trigger's XsBoolean result is discarded.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		switch (situationID) 
		{
			case T_FIX_NETWORK_TROUBLE_USER_ASSIGNMENT_TRIGGER:
				// A stop requested by earlier processing on the same ret cancels the trigger
				// before it starts.
				if (ret.isStopFurtherExecution()) 
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_FIX_NETWORK_TROUBLE_USER_ASSIGNMENT_TRIGGER",  "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
					break;
				}
				try 
				{
					triggerT_Fix_Network_Trouble_User_Assignment_Trigger(situationList, terminateList, ret);
				} 
				catch (Throwable t) 	
				{
					// Any throwable from the trigger, including an Error, is described and passed
					// to the trigger exception handler instead of ending the dispatch loop.
					TriggerExecutionInformation triggerExecutionInfo = 
						new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Fix Network_Trouble_User_Assignment_Trigger",  "Fix_Network_Trouble_User_Assignment_Trigger", "triggerT_Fix_Network_Trouble_User_Assignment_Trigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, 
							triggerExecutionInfo, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;	
		}
	}

	public Config getConfig() {
		return CONFIG;
	}
  /**
   * One metadata object per instance; its mciID and hiid are refreshed on every get call, and the
   * same object is returned each time.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Fix Network Trouble", "Fix_Network_Trouble", true, "INCIDENTPROBLEMMANAGEMNTMM", "DCL_FXNTWRKTRBL_20091109201710");

  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    staticMCInstanceMetadata.setHiid(getHiid());
    return this.staticMCInstanceMetadata;
  }

  /**
   * Decimal string form of the persistent id, used in log lines and in the Xct association.
   */
  private String getInstanceID() {
    return Long.toString(this.getPersistentInstanceID());
  }
  
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
  }
  
  /**
   * Adds the model id, model version and context id annotations to the given span and returns the
   * same object so calls can be chained.
   */
  protected Annotation addModelAnnotations(Annotation xct) {
    xct.add(
      new Annotation("mmId").add("IncidentProblemManagementMM"),
      new Annotation("mmVersion").add("20091109201710"),
      new Annotation("mcId").add("Fix_Network_Trouble")
    );
    return xct;
  }
  
  /**
   * Appends unconditionally, with no duplicate check and no element id.
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
		SituationReference elementReference = new SituationReference(instance, ret);
		elementList.add(elementReference);
  }

  /**
   * Appends only if no reference with this element id and an equal instance is already queued. For
   * example, if the list already holds (this, 0), a second call adds nothing, so the trigger runs
   * once per dispatch.
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {
	  boolean found = false;
	  for (int x = 0; x < elementList.size(); x++) {
	    if (elementList.get(x).getElementId() == elementId && elementList.get(x).getInstance().equals(instance)) {
	      found = true;
	      break;
	    }
	  }
	  if (found == false) {
   		SituationReference elementReference = new SituationReference(instance, ret, elementId);
	  	elementList.add(elementReference);
	  }
  }

  /**
   * Iterates by index and rereads size on each pass, so references appended during dispatch
   * (triggerSituation receives the same list) are processed in the same loop; the list is cleared
   * afterwards.
   */
  protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {
    final String METHOD = "triggerSitutations(List situationList, List terminateList)";
    if (this.getLogger().isLoggable(WsLevel.FINER))
      this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tsituationList="+situationList+"\n\tterminateList="+terminateList);
  	for (int i = 0; i < situationList.size(); i++) 
    {
   		SituationReference sitReference = situationList.get(i);
   		// Each target instance is given this instance's event, so maps on other instances read the
   		// same inbound data.
   		sitReference.getInstance().setCurrentEvent(getCurrentEvent());
   		sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
    }
    situationList.clear();
    if (this.getLogger().isLoggable(WsLevel.FINER))
      this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit");
  }

  /**
   * Terminates each queued instance in list order with its own processing result, then clears the
   * list; an empty list does nothing.
   */
  protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {
  	final String METHOD = "terminateInstances(List terminateList)";
	if (this.getLogger().isLoggable(WsLevel.FINER))
		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tterminateList="+terminateList);
    for (int i = 0; i < terminateList.size(); i++) 
    {
    	SituationReference instanceReference = terminateList.get(i);
    	// Terminate derives the termination time from the event's creation time, so each target
    	// must hold the current event first.
    	instanceReference.getInstance().setCurrentEvent(getCurrentEvent());
    	instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
    }
    terminateList.clear();
	if (this.getLogger().isLoggable(WsLevel.FINER))
		this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit");
  }

  /**
   * Sends each event in order through MCEventEmitter and clears the list only after all sends; if
   * a send throws, the clear is skipped and the list still holds every event.
   */
  protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException {
    String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
    if (this.getLogger().isLoggable(WsLevel.FINER))
      this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tpendingEvents="+pendingEvents);
    for (CommonBaseEvent cbe : pendingEvents) {
      MCEventEmitter.sendEvent(cbe, this.getLogger(), this.getLoggerName());
    }
    pendingEvents.clear();
    if (this.getLogger().isLoggable(WsLevel.FINER))
      this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit");
  }

  protected String getLoggerName() {
	return loggerName;
  }

  protected java.util.logging.Logger getLogger() {
	return logger;
  }

  /**
   * Null until setCurrentEvent is called; the event handlers set it on entry, and
   * triggerSitutations and terminateInstances set it on each target instance.
   */
  private AnnotatedEvent annotatedEvent = null;
  public void setCurrentEvent(AnnotatedEvent annotatedEvent) {
    this.annotatedEvent = annotatedEvent;
  }
  public AnnotatedEvent getCurrentEvent () {
    return annotatedEvent;
  }
}
