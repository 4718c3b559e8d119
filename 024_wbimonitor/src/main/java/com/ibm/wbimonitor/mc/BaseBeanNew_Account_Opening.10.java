package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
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

public abstract class BaseBeanNew_Account_Opening
implements BaseNew_Account_Opening {
	
	/**
	 * This value is passed as the source-class argument to logp. getLoggerName returns the
	 * separate loggerName field, which is built by the same call.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
	
	/**
	 * Name of the logger, derived from the monitoring model version.
	 */
	private static final String loggerName = 
		Utils.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);
	
	/**
	* Logger instance.
	*/
    private static final Logger logger = 
   		Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Every XCT begin, annotate and end in this class is guarded by this logger at FINE together
     * with Svc.Xct.isEnabled.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);

	/**
	* Config instance
	*/
	private final Config CONFIG;
	
	/*-------------------------------------------------------------------------
	 * Map Processing.
	 *-------------------------------------------------------------------------
	 */
	public void fireMapMap_40(List<SituationReference> situationList)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"fireMapMap_40(List situationList)",
				"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("metricMap")
			);
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Snapshot_ID"));
			Svc.Xct.begin(a);
		}
		
		try { 
			// Snapshot_ID is computed only while it is empty. Once set, the expression returns the
			// existing value, so later events never replace it. The new value is the
			// starting-process-instance correlation of the current event, marshalled to a string,
			// passed to OneBPMUtils.getVersion and unmarshalled back into an XsString.
			XsString exprOutput =
				XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.fnEmpty (getM_Snapshot_ID())).toBoolean() ?
					/* BEGIN NON-BOM*/
					(XsString) JAXBMarshall.instance
						.unmarshall(OneBPMUtils.getVersion ((String)JAXBMarshall.instance
								.marshall (XPathFunctionsAndOperators.xsString_PreservingNull (
										(String)
										
										this.getCurrentEvent ().getEventParser ().getScalarValueOf (
											
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
											"mon:monitorEvent/mon:eventPointData/mon:correlation/" +
											"wle:starting-process-instance/text()",
											
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", 
											String.class
											
										)
									), 
									String.class
								)
							), 
							XsString.class
						)
					/* END NON-BOM*/								
					:
					getM_Snapshot_ID()
				;
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_40(List situationList)",
				"MCIID=" + getInstanceID() + " NewValue=" + exprOutput);				
			}
			
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue",exprOutput+"");
			}
			// The setter runs on every firing, even when exprOutput is the value already held.
			setM_Snapshot_ID (exprOutput);
			
		} catch (Exception e) {
			// The failure is annotated while the trace span is still open; the finally block
			// closes it afterwards.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure",e+"");
			}
			// Every other exception is wrapped, so callers only ever see OMRuntimeException.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException (e);
			}
		} finally {
			// This uses the same guard as the begin call, so a span opened above is closed on
			// normal return and on exceptions.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"fireMapMap_40(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getInstanceID());
		}
	}
	
	
										  
	
	/*-------------------------------------------------------------------------
	 * Trigger Processing.
	 *-------------------------------------------------------------------------
	 */
	public XsBoolean triggerT_Bmon_Termination_Trigger(
		List<SituationReference> situationList, 
		List<SituationReference> terminateList, 
		MCInstanceProcessingResult ret)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("trigger")
			);
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
			Svc.Xct.begin(a);
		}
		
		try { 
			XsBoolean returnValue;
			
			
			// Returning here skips the gating condition entirely, so the stored last evaluation
			// stays unchanged and the trigger can still fire on a later pass.
			if (ret.isStopFurtherExecution()) {
				// If we're supposed to halt execution, then we can't allow this Trigger to fire
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}			
				//If we're supposed to stop execution just return FALSE
				return XsBoolean.FALSE;
			}
			
			// The gating call also updates the stored last evaluation, so it must run exactly once
			// per trigger pass. When it opens, this instance is only queued on terminateList; the
			// actual termination happens later in terminateInstances.
			if (evaluteGatingConditionT_Bmon_Termination_Trigger().toBoolean ()) {
			
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, 
						"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] New_Account_Opening/bmon_termination_trigger");
				}			
				//Termination is its own unique element, so allow for multiple terminates in one MC based on 
				//current execution 
				terminateList.add(new SituationReference(this, ret));
				
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
				"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	
	// True once more than Constants.constant3 has passed since bmon_termination_metric
	
	private XsBoolean evaluteGatingConditionT_Bmon_Termination_Trigger()
	throws OMRuntimeException {
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("gatingCondition")
			);
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
			Svc.Xct.begin(a);
		}
		
		try { 
			
			//NOTE: In the case of a trigger using an approximately expression, this will
			//      actually be false less than the desired period of time, and then TRUE
			//      once outside that window
			XsBoolean previousEvaluation = getLastEvaluationT_Bmon_Termination_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
					"previousEvaluation is " + previousEvaluation);
			}
			// The elapsed time is now minus bmon_termination_metric. If the metric is set to 10:00
			// and now is 10:05, PT5M is compared with Constants.constant3. If the metric is
			// absent, now is subtracted from now, giving a zero duration.
			XsBoolean currentEvaluation =
				XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.generalCompGt (
							  XPathFunctionsAndOperators.opSubtractDateTimes (
								  XPathFunctionsAndOperators.fnCurrentDateTime (),
								  XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.fnExists (getM_Bmon_Termination_Metric ())).toBoolean () ?
									  getM_Bmon_Termination_Metric ()
								  :
									  XPathFunctionsAndOperators.fnCurrentDateTime ()),
							  Constants.constant3));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
					"currentEvaluation is " + currentEvaluation);
			}
			//if current eval is one of it's special cases
			if (currentEvaluation != null) {
				//and it is different that last evaluation
				//Check to make sure the last evaluation was not TRUE, to prevent multiple firings
				if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
							"setting previousEvaluation to " + currentEvaluation);
					}
					//update the cached value
					setLastEvaluationT_Bmon_Termination_Trigger(currentEvaluation);
					// Only a false-to-true change returns TRUE. A true-to-false change just stores
					// FALSE, so a later rise can fire again. For evaluations F, T, T, F, T the
					// trigger fires on the 2nd and 5th only.
					if (currentEvaluation.toBoolean()) {
						if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
							Svc.Xct.current().annotate("fireTrigger","true");
						}
						return XsBoolean.TRUE;
					}
				}
			}//    END CHECK FOR NULL AND TRANSFORM CASE
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("fireTrigger","false");
			}
			return XsBoolean.FALSE;
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

						  
	
	
	/*-------------------------------------------------------------------------
	 * Processing Completion.
	 *-------------------------------------------------------------------------
	 */
	public void complete(AnnotatedEvent event) throws OMRuntimeException {
		final String METHOD = "complete()";		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		
    	updateMonitoringContext (event);
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit");
		}
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Processing Termination.
	 *-------------------------------------------------------------------------
	 */
	public void terminate(MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
					"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("terminateMC")
			);
			addModelAnnotations(a);
			Svc.Xct.begin(a);
		}
		
		try {
			// terminateTimers runs before the termination time and deletion flag are set. In this
			// class it is an empty hook.
			terminateTimers(ret);
			
			// Set the Termination Time
			XsDateTime currentTime = null;
			try {
				// Termination time is taken from the current event's creation time. Any exception
				// here, including a missing current event, falls back to a default-constructed
				// XsDateTime so termination still completes.
				currentTime = 
					new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			} catch (Exception e) {
				currentTime = new XsDateTime();
			}
			setTerminationTime(currentTime);
			
			// Set the ReadyForDeletion flag
			setIsReadyForDeletion(XsBoolean.TRUE);
			
			// This is set last, after termination time and the deletion flag have been recorded on
			// the instance.
			ret.setTerminated(true);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
						"Exit: MCIID=" + getInstanceID());
			}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	public void terminateTimers(MCInstanceProcessingResult ret)
			throws OMRuntimeException {}	
	
	
	
	/*-------------------------------------------------------------------------
	 * Situation Dispatching.
	 *-------------------------------------------------------------------------
	 */
	public void triggerSituation(List<SituationReference> situationList, 
		List<SituationReference> terminateList, int situationID,
			MCInstanceProcessingResult ret)
	throws OMRuntimeException {
		
		// Only situation id 0 is handled. Any other id leaves the switch without doing anything.
		switch (situationID) {
			case 0:
				
				// Checking here as well as inside the trigger means no trigger method or trace
				// span is started once execution has been halted.
				if (ret.isStopFurtherExecution()) {
					// If we're supposed to halt execution, then dont process this
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"triggerSituation::T_BMON_TERMINATION_TRIGGER",
							"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}			
					//If we're supposed to stop execution just return
					return;
				}
				
				try {
					triggerT_Bmon_Termination_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					// Any Throwable from the trigger, Errors included, is handed to
					// MCExceptionHandler with the trigger's names and expression text instead of
					// propagating from here. The expression string is diagnostic text only and is
					// not evaluated.
					TriggerExecutionInformation executionInformation = 
						new TriggerExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
							"New Account Opening Process App Termination Trigger",
							"bmon_termination_trigger",
							"triggerT_Bmon_Termination_Trigger",
							"fn:current-dateTime() - ( if ( fn:exists( bmon_termination_metric ) ) then bmon_termination_metric else fn:current-dateTime() ) > xs:dayTimeDuration(\"P30D\")");
						
						MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, 
							executionInformation, ret, 
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
		}
	}
	
	/*-------------------------------------------------------------------------
	 * Config Factory Methods.
	 *-------------------------------------------------------------------------
	 */
	public Config getConfig() {
		return CONFIG;
	}
	
	/*-------------------------------------------------------------------------
	 * Static MCI Metadata Access
	 *-------------------------------------------------------------------------
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata(
			"New Account Opening",
			"New_Account_Opening",
			true,
			"NEWACCOUNTOPENINGMNTRNGMDL",
			"DCL_NEWCCNTPNNG_20110507121923"
		);
	
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The same metadata object is refreshed with the current persistent id and hiid on every
		// call before it is returned.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		staticMCInstanceMetadata.setHiid(getHiid());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * The persistent id is used as a string in log messages only.
	 */
	private String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/*-------------------------------------------------------------------------
	 * Generated Code Messages Support Methods
	 *-------------------------------------------------------------------------
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.NewAccountOpeningMonitoringModel.20110507121923";
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Annotation Methods
	 *-------------------------------------------------------------------------
	 */
	protected Annotation addModelAnnotations(Annotation a) {
		a.add(
				new Annotation("mmId").add("NewAccountOpeningMonitoringModel"),
				new Annotation("mmVersion").add("20110507121923"),
				new Annotation("mcId").add("New_Account_Opening")
		);
		return a;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Utility Methods for dealing with the elements that are triggered.
	 *-------------------------------------------------------------------------
	 */
	protected final void addTriggeredElement(List<SituationReference> elementList, 
			  IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
		// This overload adds without any duplicate check and without an element id.
		SituationReference elementReference = new SituationReference(instance, ret);
		elementList.add(elementReference);
	}
	
	
	/**
	 *
	 * Helper method to make sure that if two different Triggers on the same model try to trigger the
	 * same pattern, there is only one instance dispatched instead of two.
	 * 
	 * @param elementList - The list that is being checked for duplicates.
	 * @param instance - The instance whose triggering element we're checking for.
	 * @param elementId - The element id we're checking for.
	 * @param ret - The MCIPR.
	 */
	protected final void addTriggeredElement(List<SituationReference> elementList, 
			  IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {
		// An entry counts as a duplicate only when both elementId and instance.equals match. If
		// one matches, the ret passed in is dropped and the earlier entry's result object is kept.
		boolean found = false;
		for (int x = 0; x < elementList.size(); x++) {
			if (elementList.get(x).getElementId() == elementId) {
				//if the elementId matches, check to see if they are for 
				//the same instance.
				if (elementList.get(x).getInstance().equals(instance)) {
					// Found a pre-existing match. Does nothing.
					found = true;
					break;	
				}
			}
		}
		//If no match is found, add it to the list
		if (!found) { 
			SituationReference elementReference = 
				new SituationReference(instance, ret, elementId);
			elementList.add(elementReference);
		}
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Utility Methods for processing triggered elements.
	 *-------------------------------------------------------------------------
	 */
	protected final void triggerSitutations(List<SituationReference> situationList, 
			List<SituationReference> terminateList) 
	throws OMRuntimeException {
		final String METHOD = "triggerSitutations(List situationList, List terminateList)";
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tsituationList=" + situationList +
				"\n\tterminateList=" + terminateList);
		}
		
		// Step through all the MCIs that need a trigger method executed.
		// This list can grow within the iteration.
		for (int i = 0; i < situationList.size(); i++) {
			// The loop reads size() on every pass, so entries appended to situationList by the
			// trigger methods it calls are still processed. An iterator over the same list would
			// throw ConcurrentModificationException once the list grows.
			SituationReference sitReference = situationList.get(i);
			// The target may be a different instance, so it is given this instance's current event
			// before its trigger method runs.
			sitReference.getInstance().setCurrentEvent(getCurrentEvent()); 
			// execute the trigger method at the situation's id
			sitReference.getInstance().triggerSituation(situationList, terminateList, 
				sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
		}
		// Now that we've iterated over all of them and executed the trigger methods,
		// trash the MCI situationList.
		situationList.clear();
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), METHOD, "Exit");
		}
	}
	
	protected final void terminateInstances(List<SituationReference> terminateList) 
	throws OMRuntimeException { 
		final String METHOD = "terminateInstances(List terminateList)";
		
		if (getLogger ().isLoggable(WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tterminateList=" + terminateList);
		}
		
		// terminate does not receive terminateList, so the list does not grow here. If a terminate
		// call throws, the loop stops and the list is left uncleared.
		for (int i = 0; i < terminateList.size(); i++) {
			SituationReference instanceReference = terminateList.get(i);
			instanceReference.getInstance().setCurrentEvent(getCurrentEvent()); 
			instanceReference.getInstance().terminate(
				instanceReference.getMcInstanceProcessingResult());
		}
		terminateList.clear();
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Exit");
		}
	}
	
	protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) 
	throws OMRuntimeException {
		final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tpendingEvents=" + pendingEvents);
		}

		for (CommonBaseEvent cbe : pendingEvents) {
			MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
		}
		// If sendEvent throws, this clear is skipped and the list still holds every event,
		// including those already sent.
		pendingEvents.clear(); // Clear all the events that were just emitted
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), METHOD, "Exit");
		}
	}
	

	
	/*-------------------------------------------------------------------------
	 * Accessors
	 *-------------------------------------------------------------------------
	 */
	protected String getLoggerName () {
		return loggerName;
	}
	
	protected Logger getLogger () {
		return logger;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Current Event Handling
	 *-------------------------------------------------------------------------
	 */
	private AnnotatedEvent annotatedEvent = null;
	
	public void setCurrentEvent(AnnotatedEvent annotatedEvent)
	{
		this.annotatedEvent = annotatedEvent;
	}
	
	public AnnotatedEvent getCurrentEvent()
	{
        return annotatedEvent;
	}
	
	
}
