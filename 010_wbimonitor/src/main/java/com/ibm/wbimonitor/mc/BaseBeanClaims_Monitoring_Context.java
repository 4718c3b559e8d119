/*
 * Runs the per-instance logic of a claims monitoring context. It turns inbound claim events and
 * timer events into updates of its metrics, fires triggers and sends one kind of outbound alert
 * event. onIE_Claim_Inbound copies the policy number and insured name from the event, then queues
 * the claim trigger; that trigger's maps fill the remaining metrics and queue the submitted, paid
 * and status triggers. onOM_OnTimeEventEntry queues the long-duration alert once its next
 * evaluation time has passed, and that trigger builds and sends a Common Base Event. Every step
 * reports failures into the shared MCInstanceProcessingResult and checks its stop flag before
 * doing more work.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnCompare;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnNot_PreservingNull;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompGt;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.opNumericEqual;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * {@code BaseBeanClaims_Monitoring_Context} is the base class for the Claims monitoring context.
 * 
 * The methods are entry points for the monitoring context - the inbound event entry point
 * and the OnTime event entry point - together with the maps and triggers they run.
 * 
 */
public abstract class BaseBeanClaims_Monitoring_Context extends BaseMonitoringContext implements BaseClaims_Monitoring_Context { 

	/**
	 * Simple counter to differentiate among instances of this class
	 */ 
	public static int counter = 1;
	/**
	 * Takes the current counter value and advances it as each instance is built, so the first
	 * instance gets 1 and the second gets 2. The only use of the value is to make LOGGER_NAME
	 * different for each instance.
	 */
	private int beanCount = counter++;
	
	/**
	 * Each instance has its own logger name, suffixed with its bean count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaims_Monitoring_Context:" + beanCount;
	/**
	 * A single logger is shared by all instances and bound to the runtime message bundle. Each
	 * instance still tags its records with its own LOGGER_NAME through the sourceClass argument of
	 * logp, so output from different instances can be told apart in one log.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaims_Monitoring_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * The <code>Config</code> instance associated with this class.
	 */
	private final Config CONFIG;
			
	/**
	 * Construct the object passing it a Config object.
	 */
	public BaseBeanClaims_Monitoring_Context(Config CONFIG) {
		// Field initializers, including beanCount, LOGGER_NAME and the static metadata object, run
		// right after this call and before CONFIG is assigned.
		super();
		// CONFIG is final and only set here. getConfig hands it to every MCExceptionHandler call
		// and supplies the model ID and version written into the outbound event.
		this.CONFIG = CONFIG;
	}
	
	// Situation IDs of the triggers, as dispatched by triggerSituation.
	static final int T_CLAIM_TRIGGER = 0;
	/**
	 * The values 0 to 4 are the case labels in triggerSituation, and triggerSituation has no
	 * default case, so an ID without a matching case is ignored there. A new trigger needs both a
	 * constant here and a case there.
	 */
	static final int T_SUBMITTED_CLAIMS = 1;
	static final int T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT = 2;
	static final int T_PAID_TRIGGER = 3;
	static final int T_STATUS_TRIGGER = 4;
	

	/**
	 * Handles an inbound claim event for this instance. The two maps run before any trigger, and
	 * each has its own try block, so a failure in fireMapMap_37 still lets fireMapMap_38 run. A
	 * failure goes to MCExceptionHandler together with a record of the map's display name, target
	 * metric, method name and source expression. The triggers queued afterwards check
	 * ret.isStopFurtherExecution(), so whatever the handler records in ret decides how much of the
	 * remaining work runs.
	 */
	public void onIE_Claim_Inbound(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Claim_Inbound", "Entry: MCIID="+this.getInstanceID());
		// Both lists are created for each call, so every event starts with no queued situations
		// and nothing to terminate.
		List<SituationReference> situationList = new ArrayList<SituationReference>(); // contains the list of situations that are raised
		List<SituationReference> terminateList = new ArrayList<SituationReference>(); // contains the list of instances that should be terminated.
		// This must come before the maps, because every map reads its input through
		// getCurrentEvent().
		setCurrentEvent(event);
		
		//  Map Methods for IE_Claim_Inbound
		try {
			// Stores the PolicyNumber extended data element of the event as the ClaimKey metric.
			fireMapMap_37(situationList);  // M: Policy_Number
		} catch(Throwable t) {
			// Builds the failure record for the handler: display name, target metric, method name
			// and the source expression text. The last argument is null for this map.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Policy Number",
					"ClaimKey",
					"fireMapMap_37",
					"Claim_inbound/extendedData/PolicyNumber",
					null);
			// The handler receives the config, the throwable, the record, ret and the current
			// event. Any stop decision it makes shows up later through
			// ret.isStopFurtherExecution().
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			// This runs even when fireMapMap_37 failed, because that failure was caught and handed
			// to the handler above.
			fireMapMap_38(situationList);  // M: Insured Name
		} catch(Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Insured Name",
					"Insured_Name",
					"fireMapMap_38",
					"Claim_inbound/extendedData/InsuredName ",
					null);
			// Same handling as for fireMapMap_37. The source expression recorded here ends in a
			// space, exactly as the string stands.
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
	 	// Now check the triggers for the current MCInstance
		this.addTriggeredElement(situationList, this, T_CLAIM_TRIGGER, ret);
	 	//Trigger the Report_Situations
		triggerSitutations(situationList, terminateList);
		// Finally terminate any instances collected in the terminate list
		this.terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Claim_Inbound", "Exit: MCIID="+this.getInstanceID());
		return;
	}

	/**
	 * Handles a timer event. It compares the event's creation time with the stored next evaluation
	 * time of the long-duration alert. Once that time is reached, it queues the alert and
	 * schedules the next check one minute after the event's time. The alert's gating condition
	 * returns TRUE only when its value changes from false to true, so checking every minute raises
	 * the alert once per such change rather than once per minute.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException { 
		final String METHOD = "onOM_OnTimeEventEntry";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>(); // contains the list of situations that are raised
		List<SituationReference> terminateList = new ArrayList<SituationReference>(); // contains the list of instances that should be terminated.
		// Set before currentEvent is read below. Both the creation time and any trigger input for
		// this call come from this event.
		this.setCurrentEvent(event);
		XsDateTime currentTime = null;
		// If the creation time can't be read or converted, a no-argument XsDateTime is used
		// instead, so the comparison below always has a value to work with.
		try {
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		// The stored next time is moved to a zero offset with getInTimezone(XsDuration.ZERO)
		// before the comparison. For example, an event created at 10:00:30Z passes against a next
		// time of 10:00:00Z and fails against 10:05:00Z.
		if(currentTime.greaterOrEqual(getNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert().getInTimezone(XsDuration.ZERO)).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"
					+ T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT);
			// After this, the next evaluation time is reset from the event's time, not from the
			// old next time. For example, with a stored time of 09:50:00Z and an event at
			// 10:00:30Z, the next check becomes 10:01:30Z rather than 09:51:00Z.
			addTriggeredElement(situationList, this, T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT, ret);
			// re-evaluate the alert again one minute later
			setNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(currentTime.add(new XsDuration("P0DT0H1M")));
		} else {
			// No alert is queued in this case, but the situation and terminate lists are still
			// processed below, as in the other branch.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"
						+ T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT);
		}
		//Trigger the Report_Situations
		this.triggerSitutations(situationList, terminateList);
		// Finally terminate any instances collected in the terminate list
		this.terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item ClaimKey
	 */
	public void fireMapMap_37(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		// Reads the PolicyNumber extended data element of the first Common Base Event in the
		// current event as one string, converts it to XsString and stores it as ClaimKey. Every
		// event read in this class passes the same fixed model identifier string as the second
		// argument to getScalarValueOf.
		try {
			XsString newValue = null;
			newValue = XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_ClaimKey(newValue);
		} catch(Exception e) {
			// An OMRuntimeException passes through unchanged, and any other Exception is wrapped
			// in one. Callers therefore see only OMRuntimeException from this block; they catch
			// Throwable, which also covers errors.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item Claim_Duration
	 */
	public void fireMapMap_40(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		// The ClaimStatusCode tested here is the metric, not the event field. For the status of
		// this event to count, fireMapMap_42 must have run first, and triggerT_Claim_Trigger calls
		// this map after it.
		try {
			XsDuration newValue = null;
			// fnCompare yields -1, 0 or 1, so equality with XsInteger.ZERO means the status equals
			// Constants.constant10. In that case the duration is PaymentDate minus ReportedDate;
			// otherwise it is ClaimStatusDate minus ReportedDate. All three dates are read from
			// the event. For example, reported at day 1 00:00 and a status date at day 13 00:00
			// give 12 days.
			newValue = fnBoolean(opNumericEqual(fnCompare(getM_ClaimStatusCode(), Constants.constant10), XsInteger.ZERO)).toBoolean()? XPathFunctionsAndOperators.opSubtractDateTimes(XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) )):XPathFunctionsAndOperators.opSubtractDateTimes(XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_40(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			// Stored as Claim_Duration, which the long-duration alert's gating condition compares
			// with Constants.constant78.
			this.setM_Claim_Duration(newValue);
		} catch(Exception e) {
			// Same wrapping as in fireMapMap_37. A failed date conversion or subtraction leaves
			// the previous Claim_Duration in place, because the setter is never reached.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_40(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item Status_Flag
	 */
	public void fireMapMap_41(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsInteger newValue = null;
			// Sets Status_Flag to Constants.constant12 without reading the event. The expression
			// text recorded for failures of this map is "1".
			newValue = Constants.constant12;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_41(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_Status_Flag(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_41(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item ClaimStatusCode
	 */
	public void fireMapMap_42(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsString newValue = null;
			// Compares the ClaimStatusCode element with Constants.constant13 through constant19 in
			// order and takes the value paired with the first match. constant13 gives constant27,
			// constant14 gives constant26, and so on down to constant19, which gives constant20;
			// with no match the result is constant21. The element is read from the event again for
			// each comparison. For example, a value equal to constant15 fails two comparisons and
			// yields constant25.
			newValue = fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant13), XsInteger.ZERO)).toBoolean()? Constants.constant27:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant14), XsInteger.ZERO)).toBoolean()? Constants.constant26:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant15), XsInteger.ZERO)).toBoolean()? Constants.constant25:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant16), XsInteger.ZERO)).toBoolean()? Constants.constant24:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant17), XsInteger.ZERO)).toBoolean()? Constants.constant23:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant18), XsInteger.ZERO)).toBoolean()? Constants.constant22:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant19), XsInteger.ZERO)).toBoolean()? Constants.constant20:Constants.constant21;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_42(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			// Stored as the ClaimStatusCode metric, which fireMapMap_40 and the long-duration
			// gating condition both read.
			this.setM_ClaimStatusCode(newValue);
		} catch(Exception e) {
			// Same wrapping as in fireMapMap_37. If any of the repeated reads throws, the metric
			// keeps its old value.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item ReportedDate
	 */
	public void fireMapMap_43(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsDateTime newValue = null;
			// Converts the ReportedDate element to XsDateTime and stores only this metric.
			// fireMapMap_40 reads ReportedDate from the event again rather than from this metric.
			newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_43(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_ReportedDate(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item Paid_Claim_Flag
	 */
	public void fireMapMap_44(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsInteger newValue = null;
			// Sets Paid_Claim_Flag to Constants.constant12 without reading the event.
			// triggerT_Paid_Trigger calls this map only when its change-detecting gate returns
			// TRUE.
			newValue = Constants.constant12;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_44(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_Paid_Claim_Flag(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item LOB_Type
	 */
	public void fireMapMap_45(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsString newValue = null;
			// Makes two comparisons of the LOB element: constant28 gives constant32, constant29
			// gives constant30, and anything else gives constant31. For example, a value equal to
			// constant29 fails the first comparison and yields constant30.
			newValue = fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='LOB']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant28), XsInteger.ZERO)).toBoolean()? Constants.constant32:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='LOB']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant29), XsInteger.ZERO)).toBoolean()? Constants.constant30:Constants.constant31;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_45(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			// Stored as LOB_Type. Like the other maps, this one never adds anything to
			// situationList.
			this.setM_LOB_Type(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item PaymentDate
	 */
	public void fireMapMap_46(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsDateTime newValue = null;
			// Converts the PaymentDate element to XsDateTime and stores it as PaymentDate. The
			// paid trigger's gate separately tests whether this element exists in the event.
			newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_46(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_PaymentDate(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item Submitted_Claim_Flag
	 */
	public void fireMapMap_47(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsInteger newValue = null;
			// Sets Submitted_Claim_Flag to Constants.constant12 without reading the event. The
			// recorded failure expression is "1".
			newValue = Constants.constant12;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_47(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_Submitted_Claim_Flag(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item TotalPaymentAmount
	 */
	public void fireMapMap_48(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsDecimal newValue = null;
			// Converts the TotalPaymentAmt element to XsDecimal and stores it as
			// TotalPaymentAmount. Any exception from the conversion is wrapped by the catch below.
			newValue = XPathFunctionsAndOperators.xsDecimal_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='TotalPaymentAmt']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_48(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_TotalPaymentAmount(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item StateProvCode
	 */
	public void fireMapMap_49(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsString newValue = null;
			// Makes twenty comparisons of the StateProvCode element against Constants.constant33
			// through constant52, in order, and the first match wins. The results run backwards
			// from constant73 for constant33 to constant55 for constant51; constant52 gives
			// constant53, and no match gives constant54. For example, a value equal to constant35
			// fails two comparisons and yields constant71. Each comparison reads the element from
			// the event again.
			newValue = fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant33), XsInteger.ZERO)).toBoolean()? Constants.constant73:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant34), XsInteger.ZERO)).toBoolean()? Constants.constant72:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant35), XsInteger.ZERO)).toBoolean()? Constants.constant71:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant36), XsInteger.ZERO)).toBoolean()? Constants.constant70:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant37), XsInteger.ZERO)).toBoolean()? Constants.constant69:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant38), XsInteger.ZERO)).toBoolean()? Constants.constant68:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant39), XsInteger.ZERO)).toBoolean()? Constants.constant67:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant40), XsInteger.ZERO)).toBoolean()? Constants.constant66:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant41), XsInteger.ZERO)).toBoolean()? Constants.constant65:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant42), XsInteger.ZERO)).toBoolean()? Constants.constant64:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant43), XsInteger.ZERO)).toBoolean()? Constants.constant63:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant44), XsInteger.ZERO)).toBoolean()? Constants.constant62:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant45), XsInteger.ZERO)).toBoolean()? Constants.constant61:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant46), XsInteger.ZERO)).toBoolean()? Constants.constant60:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant47), XsInteger.ZERO)).toBoolean()? Constants.constant59:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant48), XsInteger.ZERO)).toBoolean()? Constants.constant58:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant49), XsInteger.ZERO)).toBoolean()? Constants.constant57:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant50), XsInteger.ZERO)).toBoolean()? Constants.constant56:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant51), XsInteger.ZERO)).toBoolean()? Constants.constant55:fnBoolean(opNumericEqual(fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ), Constants.constant52), XsInteger.ZERO)).toBoolean()? Constants.constant53:Constants.constant54;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_49(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			// Stored as StateProvCode. Here the metric name matches the event element name, but
			// the value is the mapped result, not the raw code.
			this.setM_StateProvCode(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item ClaimStatusDate
	 */
	public void fireMapMap_50(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsDateTime newValue = null;
			// Converts the ClaimStatusDate element to XsDateTime and stores it as ClaimStatusDate.
			// fireMapMap_40 reads the same element from the event directly.
			newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_50(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_ClaimStatusDate(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for changing the value of the monitoring data item Insured_Name
	 */
	public void fireMapMap_38(List<SituationReference> situationList) throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		try {
			XsString newValue = null;
			// Reads the InsuredName element into Insured_Name. onIE_Claim_Inbound calls this right
			// after fireMapMap_37, outside any trigger.
			newValue = XPathFunctionsAndOperators.xsString_PreservingNull(  (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='InsuredName']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+newValue);
			this.setM_Insured_Name(newValue);
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		return;
	}

	/**
	 * The Map for sending out event Long_duration_of_ongoing_claims
	 */
	public XmlDocumentFragment fireMapMap_52() throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52", "Entry: MCIID="+this.getFrameworkInstanceID());
		// Builds the outbound alert as a Common Base Event document in memory and returns its
		// text. It reads nothing from the current event, only the config, the context metadata,
		// the instance ID, CBEUtil and fixed values.
		try {
			URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			// Maps the cbe and xsi prefixes used by every setNodeAtPath call below. The xsi prefix
			// is needed for the xsi:type attribute on the situation type.
			NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
			RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
			// Declares the cbe prefix on the root element as well, so the serialized document
			// carries the namespace binding.
			root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
			root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ActionServicesEvent");
			// Severity 10 and priority 50 are written as decimal strings, giving "10" and "50".
			root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
			root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
			// The creation time comes from a no-argument XsDateTime, not from the inbound event's
			// time.
			root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
			root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");

			// Each context data element is added with type "string" under contextDataElements,
			// with the value in contextValue.
			root.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM", "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID(), "contextDataElements", "contextValue");
			// The model version is turned into a string by concatenating it with an empty string.
			root.CBE_addContextDataElement("MonitoringModelVersion", "string", this.getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
			// getStaticMCInstanceMetadata also refreshes the metadata's instance ID each time it
			// is called.
			root.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
			// ContextID is added only when getInstanceID returns a non-null value.
			if (this.getInstanceID() != null) {
				root.CBE_addContextDataElement("ContextID", "string", this.getInstanceID(), "contextDataElements", "contextValue");
			}
			// ContextDef joins the model ID, a fixed string and the definition ID with slashes;
			// for example, model M and definition D give "M/<fixed string>/D".
			root.CBE_addContextDataElement("ContextDef", "string", this.getConfig().getModelID()+"/"+"2009-07-01T16:41:02Z"+"/"+this.getStaticMCInstanceMetadata().getMcDefinitionID(),
					"contextDataElements", "contextValue");
			// BusinessSituationName carries Constants.constant75, turned into a string, as an
			// extended data element in the cbe namespace.
			root.CBE_addExtendedDataElement(new String[] { "BusinessSituationName" }, "string", XPathFunctionsAndOperators.toString(Constants.constant75), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
			// Every sourceComponentId attribute in the following lines comes from a CBEUtil
			// getter.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());
			// Marks the event as a report situation, with EXTERNAL reasoning scope and report
			// category "ecode".
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52", "Exit: MCIID="+this.getFrameworkInstanceID());
			// The serialized root is wrapped in an XmlDocumentFragment.
			// triggerT_Long_Duration_Of_UnPaid_Claims_Alert parses this text back into a
			// CommonBaseEvent.
			return new XmlDocumentFragment(root.toString());
		} catch(Exception e) {
			// URI syntax errors and builder errors are wrapped the same way as in the maps, so the
			// caller's catch handles them all as one case.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}

	/**
	 * The CBE trigger for Claim_Trigger
	 */
	public XsBoolean triggerT_Claim_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Runs the claim trigger for an inbound event. When the gate holds, it runs eight maps in
		// a fixed order and then queues the submitted, paid and status triggers. The stop flag in
		// ret is checked before the gate, after it and before each map. When the flag is set, the
		// method returns FALSE at once: metrics set by earlier maps stay, and later maps and the
		// three queued triggers are skipped.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());
		XsBoolean retVal = XsBoolean.FALSE;
		 if (ret.isStopFurtherExecution()) {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		 }
		// evaluteGatingConditionT_Claim_Trigger always returns TRUE, so this branch runs on every
		// call that isn't stopped.
		if(this.evaluteGatingConditionT_Claim_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Claims_Monitoring_Context/Claim_trigger");
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				// fireMapMap_42 runs first because fireMapMap_40, the last map here, reads the
				// ClaimStatusCode metric that it sets.
				fireMapMap_42(situationList); // M: Claim Status
			} catch(Throwable t) {
				// The record carries the full source expression text, so the handler can report
				// which mapping failed.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Claim Status",
						"ClaimStatusCode",
						"fireMapMap_42",
						"if (Claim_inbound/extendedData/ClaimStatusCode eq \"C\") then (\"Closed\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"R\") then (\"Recorded\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"CC\") then (\"Coverage Confirmed\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"UA\") then (\"Under Adjudication\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"UI\") then (\"Under Investigation\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"UN\") then (\"Under Negotiation\") else if (Claim_inbound/extendedData/ClaimStatusCode eq \"RJ\") then (\"Rejected\") else (\"Settled\")",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 // This check after each map is what lets the handler's decision for one map stop all
			 // the following ones.
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_43(situationList); // M: Reported Date
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Reported Date",
						"ReportedDate",
						"fireMapMap_43",
						"Claim_inbound/extendedData/ReportedDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_45(situationList); // M: LOB Type
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"LOB Type",
						"LOB_Type",
						"fireMapMap_45",
						"if (Claim_inbound/extendedData/LOB eq \"A\") then (\"Auto\") else if  (Claim_inbound/extendedData/LOB eq \"H\") then (\"Home\") else (\"Umbrella\")",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_46(situationList); // M: Payment Date
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Payment Date",
						"PaymentDate",
						"fireMapMap_46",
						"Claim_inbound/extendedData/PaymentDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_48(situationList); // M: Total Payment Amount
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Total Payment Amount",
						"TotalPaymentAmount",
						"fireMapMap_48",
						"Claim_inbound/extendedData/TotalPaymentAmt",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				// A failure in the state mapping leaves StateProvCode unchanged, but the later
				// maps still run unless the stop flag was set.
				fireMapMap_49(situationList); // M: State
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"State",
						"StateProvCode",
						"fireMapMap_49",
						"if (Claim_inbound/extendedData/StateProvCode eq \"TX\") then (\"Texas\") else if (Claim_inbound/extendedData/StateProvCode eq \"TN\") then (\"Tennessee\") else if (Claim_inbound/extendedData/StateProvCode eq \"MT\") then (\"Montana\") else if (Claim_inbound/extendedData/StateProvCode eq \"ND\") then (\"North Dakota\") else if (Claim_inbound/extendedData/StateProvCode eq \"MN\") then (\"Minnesota\") else if (Claim_inbound/extendedData/StateProvCode eq \"OR\") then (\"Oregon\") else if (Claim_inbound/extendedData/StateProvCode eq \"ID\") then (\"Idaho\") else if (Claim_inbound/extendedData/StateProvCode eq \"WY\") then (\"Wyoming\") else if (Claim_inbound/extendedData/StateProvCode eq \"SD\") then (\"South Dakota\") else if (Claim_inbound/extendedData/StateProvCode eq \"IA\") then (\"Iowa\") else if (Claim_inbound/extendedData/StateProvCode eq \"MO\") then (\"Missouri\") else if (Claim_inbound/extendedData/StateProvCode eq \"KS\") then (\"Kansas\") else if (Claim_inbound/extendedData/StateProvCode eq \"CO\") then (\"Colorado\") else if (Claim_inbound/extendedData/StateProvCode eq \"UT\") then (\"Utah\") else if  (Claim_inbound/extendedData/StateProvCode eq \"NV\") then (\"Nevada\") else if (Claim_inbound/extendedData/StateProvCode eq \"CA\") then (\"California\") else if (Claim_inbound/extendedData/StateProvCode eq \"AZ\") then (\"Arizona\") else if (Claim_inbound/extendedData/StateProvCode eq \"NM\") then (\"New Mexico\") else if (Claim_inbound/extendedData/StateProvCode eq \"GA\") then (\"Georgia\") else if (Claim_inbound/extendedData/StateProvCode eq \"AR\") then (\"Arkansas\") else (\"others\")",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_50(situationList); // M: ClaimStatusDate
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"ClaimStatusDate",
						"ClaimStatusDate",
						"fireMapMap_50",
						"Claim_inbound/extendedData/ClaimStatusDate",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				// This is the last map. It uses the ClaimStatusCode set by fireMapMap_42 earlier
				// in this same call.
				fireMapMap_40(situationList); // M: Claim Duration
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Claim Duration",
						"Claim_Duration",
						"fireMapMap_40",
						"if (ClaimStatusCode eq \"Closed\") then (Claim_inbound/extendedData/PaymentDate - Claim_inbound/extendedData/ReportedDate) else (Claim_inbound/extendedData/ClaimStatusDate - Claim_inbound/extendedData/ReportedDate)",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The three follow-up triggers are queued only after all maps were attempted without a
			// stop. They are not run here; triggerSituation dispatches them by these IDs.
			this.addTriggeredElement(situationList, this, T_SUBMITTED_CLAIMS, ret);
			this.addTriggeredElement(situationList, this, T_PAID_TRIGGER, ret);
			this.addTriggeredElement(situationList, this, T_STATUS_TRIGGER, ret);
			// TRUE means the gate held and every map was attempted, even if some failed, since
			// those errors were handed to the handler without setting the stop flag.
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Claim_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+retVal);
		return retVal;
	}
	
	// Support function for triggerT_Claim_Trigger
	private XsBoolean evaluteGatingConditionT_Claim_Trigger() throws OMRuntimeException { 
		try {
 			// Has no condition, so the claim trigger passes its gate on every inbound event.
 			return XsBoolean.TRUE;
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}
	
	/**
	 * The CBE trigger for Submitted_Claims
	 */
	public XsBoolean triggerT_Submitted_Claims(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Sets Submitted_Claim_Flag through fireMapMap_47 when this trigger is reached and the
		// stop flag is clear. triggerT_Claim_Trigger queues it after its own maps.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Submitted_Claims(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());
		XsBoolean retVal = XsBoolean.FALSE;
		 if (ret.isStopFurtherExecution()) {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Submitted_Claims(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		 }
		if(this.evaluteGatingConditionT_Submitted_Claims().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Submitted_Claims(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Claims_Monitoring_Context/Submitted_Claims");
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Submitted_Claims(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				// This is the only map this trigger runs. Its failure record carries "1" as the
				// expression.
				fireMapMap_47(situationList); // M: Submitted Claim Flag
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Submitted Claim Flag",
						"Submitted_Claim_Flag",
						"fireMapMap_47",
						"1",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// TRUE whenever the gate held and the map was attempted. There is no stop check after
			// the map, so even a failed map leads here.
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Submitted_Claims(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+retVal);
		return retVal;
	}
	
	// Support function for triggerT_Submitted_Claims
	private XsBoolean evaluteGatingConditionT_Submitted_Claims() throws OMRuntimeException { 
		try {
 			// Always TRUE, so the submitted flag is set on every claim trigger run.
 			return XsBoolean.TRUE;
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}
	
	/**
	 * The CBE trigger for Long_Duration_of_Un-paid_Claims_alert
	 */
	public XsBoolean triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Sends one outbound alert when the gate reports that the long-duration condition has just
		// become true. The document from fireMapMap_52 is parsed with EventFormatter, and the
		// first resulting CommonBaseEvent is queued. Errors in building or parsing go to the
		// outbound-event handler instead of aborting, and sendPendingEvents is still called unless
		// the stop flag got set.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());
		XsBoolean retVal = XsBoolean.FALSE;
		 if (ret.isStopFurtherExecution()) {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		 }
		// The gate stores a new last evaluation as a side effect, so calling it again within the
		// same event returns FALSE.
		if(this.evaluteGatingConditionT_Long_Duration_Of_UnPaid_Claims_Alert().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Claims_Monitoring_Context/Long_Duration_of_Un-paid_Claims_alert");
			try {
				// The list stays empty when building or parsing the event fails and the handler
				// leaves the stop flag clear; sendPendingEvents then receives an empty list.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				 if (ret.isStopFurtherExecution()) {
					 if (logger.isLoggable(WsLevel.FINER))
						 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				 }
				 MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				 try {
					 BaseClaims_Monitoring_Context mapContext = this;
					 XmlDocumentFragment outboundEvent = fireMapMap_52(); // Publish: Long_duration_of_ongoing_claims
					 if (logger.isLoggable(WsLevel.FINER))
						 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
					 // eventsFromCanonicalXMLDoc returns an array, and only its first element is
					 // queued. An empty array would throw here and land in the catch below.
					 events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
				 } catch(Throwable t) {
					 // Outbound failures are reported with the event's display name, its ID and
					 // the map method that builds it, and without an expression.
					 OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
							 "Long duration of ongoing claims",
							 "Long_duration_of_ongoing_claims",
							 "fireMapMap_52");
					 MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				 }
				 // Checked again after the handler, which is the only code between the two checks
				 // that can change the flag; when it is set, nothing is sent.
				 if (ret.isStopFurtherExecution()) {
					 if (logger.isLoggable(WsLevel.FINER))
						 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				 }
				 // Hands the collected events to the base class for sending.
				 this.sendPendingEvents(events);
			} catch(Exception e) {
				// This outer wrapping covers sendPendingEvents, whose failures are not routed
				// through the outbound-event handler but surface as OMRuntimeException to
				// triggerSituation.
				if (e instanceof OMRuntimeException)
					throw (OMRuntimeException)e;
				throw new OMRuntimeException(e);
			} // try
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+retVal);
		return retVal;
	}
	
	// Support function for triggerT_Long_Duration_Of_UnPaid_Claims_Alert; true only when the condition turns from false to true
	private XsBoolean evaluteGatingConditionT_Long_Duration_Of_UnPaid_Claims_Alert() throws OMRuntimeException { 
		try {
 			// previousEvaluation is the value stored by
 			// setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert at the last change.
 			XsBoolean previousEvaluation = this.getLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Long_Duration_Of_UnPaid_Claims_Alert()", "previousEvaluation is " + previousEvaluation);
 			// True when ClaimStatusCode equals none of Constants.constant10, constant76 and
 			// constant77, and Claim_Duration is greater than Constants.constant78. The nested
 			// fnBoolean and XsBoolean calls only turn each Java && result back into an XsBoolean.
 			// The expression text recorded in triggerSituation spells out the same test.
 			XsBoolean currentEvaluation = fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(fnNot_PreservingNull(opNumericEqual(fnCompare(getM_ClaimStatusCode(), Constants.constant10), XsInteger.ZERO))).toBoolean() && fnBoolean(fnNot_PreservingNull(opNumericEqual(fnCompare(getM_ClaimStatusCode(), Constants.constant76), XsInteger.ZERO))).toBoolean())).toBoolean() && fnBoolean(fnNot_PreservingNull(opNumericEqual(fnCompare(getM_ClaimStatusCode(), Constants.constant77), XsInteger.ZERO))).toBoolean())).toBoolean() && fnBoolean(generalCompGt(getM_Claim_Duration(), Constants.constant78)).toBoolean()));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Long_Duration_Of_UnPaid_Claims_Alert()", "currentEvaluation is " + currentEvaluation);
			 // The value is stored only when it differs from the stored one, and a null result
			 // returns FALSE without storing. For example, stored false and now true stores true
			 // and returns TRUE; the next event with true returns FALSE; a later false stores
			 // false and returns FALSE, so the following true fires again.
			 if(currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Long_Duration_Of_UnPaid_Claims_Alert()", "setting previousEvaluation to " + currentEvaluation);
				this.setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			}
			else {
				return XsBoolean.FALSE;
			}
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}
	
	/**
	 * The CBE trigger for Paid_trigger
	 */
	public XsBoolean triggerT_Paid_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Paid_Trigger(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());
		XsBoolean retVal = XsBoolean.FALSE;
		 if (ret.isStopFurtherExecution()) {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Paid_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		 }
		if(this.evaluteGatingConditionT_Paid_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Paid_Trigger(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Claims_Monitoring_Context/Paid_trigger");
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Paid_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				fireMapMap_44(situationList); // M: Paid Claim Flag
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Paid Claim Flag",
						"Paid_Claim_Flag",
						"fireMapMap_44",
						"1",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Paid_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+retVal);
		return retVal;
	}
	
	// Support function for triggerT_Paid_Trigger; true only when the condition turns from false to true
	private XsBoolean evaluteGatingConditionT_Paid_Trigger() throws OMRuntimeException { 
		try {
 			XsBoolean previousEvaluation = this.getLastEvaluationT_Paid_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Paid_Trigger()", "previousEvaluation is " + previousEvaluation);
 			// True when the event holds at least one PaymentDate value after conversion to
 			// XsDateTime. Unlike the maps, this uses currentEvent.getValueOf, which yields a list
 			// rather than a single value.
 			XsBoolean currentEvaluation = fnBoolean(fnExists(XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Paid_Trigger()", "currentEvaluation is " + currentEvaluation);
			 // Uses the same change detection as the long-duration gate. For example, with false
			 // stored, the first event carrying a PaymentDate stores true and fires. Later events
			 // with a PaymentDate return FALSE until an event without one stores false again.
			 if(currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Paid_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				this.setLastEvaluationT_Paid_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			}
			else {
				return XsBoolean.FALSE;
			}
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}
	
	/**
	 * The CBE trigger for Status_trigger
	 */
	public XsBoolean triggerT_Status_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The gate always returns TRUE, so fireMapMap_41 sets Status_Flag each time the claim
		// trigger queues this trigger, unless the stop flag is set.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Status_Trigger(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());
		XsBoolean retVal = XsBoolean.FALSE;
		 if (ret.isStopFurtherExecution()) {
			 if (logger.isLoggable(WsLevel.FINER))
				 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Status_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		 }
		if(this.evaluteGatingConditionT_Status_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Status_Trigger(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Claims_Monitoring_Context/Status_trigger");
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Status_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			 }
			try {
				// This is the only map this trigger runs. Its failure record carries "1" as the
				// expression.
				fireMapMap_41(situationList); // M: Status Flag
			} catch(Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Status Flag",
						"Status_Flag",
						"fireMapMap_41",
						"1",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// TRUE once the map was attempted, whether or not it succeeded.
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Status_Trigger(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+retVal);
		return retVal;
	}
	
	// Support function for triggerT_Status_Trigger
	private XsBoolean evaluteGatingConditionT_Status_Trigger() throws OMRuntimeException { 
		try {
 			// Always TRUE.
 			return XsBoolean.TRUE;
		} catch(Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		} // try
	}
	
	public void complete(EventWrapper event) throws OMRuntimeException { 
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Passes the event to the base class's updateMonitoringContext. Its int result is only
		// logged and is not returned to the caller.
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	    return;
	}
	
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+this.getInstanceID());
		// Timers are handled first, and terminateTimers returns at once in this class.
		terminateTimers(ret); 
		XsDateTime currentTime = null;
		// The termination time is the event's creation time, or a no-argument XsDateTime when that
		// can't be read.
		try {
			currentTime = new XsDateTime(this.currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// After this, the instance is flagged for deletion, and ret tells the caller that it was
		// terminated.
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+this.getInstanceID());
		return;
	}

	/**
	 * Returns at once; terminate still calls it before anything else.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
		return;
	}

	/**
	 * Dispatches a queued trigger ID to its trigger method. Each case first checks the stop flag
	 * and returns without running the trigger when it is set. A Throwable from the trigger goes to
	 * the trigger handler with the trigger's display name, ID and method, plus the gating
	 * expression text for the alert and paid triggers. The trigger's XsBoolean result is dropped,
	 * and an ID with no case does nothing.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
	    switch(situationID) {
	    case T_CLAIM_TRIGGER:
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CLAIM_TRIGGER", "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return;
			 }
		    try {
		    	// Throwables thrown here include the OMRuntimeException the trigger raises from
		    	// its gate or from sendPendingEvents.
		    	this.triggerT_Claim_Trigger(situationList, terminateList, ret);
		    } catch(Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Claim trigger",
						"Claim_trigger",
						"triggerT_Claim_Trigger",
						null);
				MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
	    case T_SUBMITTED_CLAIMS:
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_SUBMITTED_CLAIMS", "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return;
			 }
		    try {
		    	this.triggerT_Submitted_Claims(situationList, terminateList, ret);
		    } catch(Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Submitted Claims",
						"Submitted_Claims",
						"triggerT_Submitted_Claims",
						null);
				MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
	    case T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT:
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_LONG_DURATION_OF_UNPAID_CLAIMS_ALERT", "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return;
			 }
		    try {
		    	this.triggerT_Long_Duration_Of_UnPaid_Claims_Alert(situationList, terminateList, ret);
		    } catch(Throwable t) {
				// The recorded expression describes the long-duration gate: status not among three
				// values and duration above a ten-day limit.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Long Duration of Un-paid Claims alert",
						"Long_Duration_of_Un-paid_Claims_alert",
						"triggerT_Long_Duration_Of_UnPaid_Claims_Alert",
						"(ClaimStatusCode ne \"Closed\") and (ClaimStatusCode ne \"Rejected\") and (ClaimStatusCode ne \"Settled\") and (Claim_Duration > dayTimeDuration('P10DT0H0M0.000S'))");
				MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
	    case T_PAID_TRIGGER:
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_PAID_TRIGGER", "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return;
			 }
		    try {
		    	this.triggerT_Paid_Trigger(situationList, terminateList, ret);
		    } catch(Throwable t) {
				// The recorded expression is the existence test used by the paid trigger's gate.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Paid trigger",
						"Paid_trigger",
						"triggerT_Paid_Trigger",
						"fn:exists(Claim_inbound/extendedData/PaymentDate)");
				MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
	    case T_STATUS_TRIGGER:
			 if (ret.isStopFurtherExecution()) {
				 if (logger.isLoggable(WsLevel.FINER))
					 logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_STATUS_TRIGGER", "Cancel: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
				return;
			 }
		    try {
		    	this.triggerT_Status_Trigger(situationList, terminateList, ret);
		    } catch(Throwable t) {
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Status trigger",
						"Status_trigger",
						"triggerT_Status_Trigger",
						null);
				MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
	   	}
	}


	public Config getConfig() {
		return CONFIG;
	}

	/**
	 *  Static metadata describing this monitoring context definition.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
			"Claims Monitoring Context", 
			"Claims_Monitoring_Context", 
			true, 
			"CLAIMSUMMARYMM",
			"DCL_CLMSMNTRNGC_"+"20090701164102");

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Updates the instance's single metadata object with the current persistent ID before
		// returning it. Callers all get the same object, changed on each call.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	
	
	/**
	 * Returns the String representing the MCI (monitoring context instance) ID
	 */
	public String getInstanceID() {
		// Renders the persistent ID in decimal; for example, 42 gives "42".
		return java.lang.Long.toString(getPersistentInstanceID());
	}

	public String getFrameworkInstanceID() {
		// Returns the same value as getInstanceID. The triggers log one and the maps log the
		// other.
		return this.getInstanceID();
	}

	public String getLoggerPrefix() {
		// Returns the same string as the start of this class's logger name.
		return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
	
}
