package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for the per-event handlers and metric maps of one monitoring context instance. Each
 * handler sets the current event, runs its maps, then evaluates situations and terminations.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess{
	
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	
	private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);
	
	/**
	 * Handles the Close_TroubleEXIT inbound event. It runs one map, queues triggered element 3,
	 * then fires situations and terminations.
	 */
	public void onIE_Close_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// The isLoggable guard keeps the message concatenation and getInstanceID() call off the
		// path when FINER is disabled.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Close_TroubleEXIT", "Entry: MCIID=" + getInstanceID());}

		// Annotations are built only when both the XCT logger and Svc.Xct are on. This avoids
		// allocation on every event otherwise.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Close_TroubleEXIT"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Must come before any map runs, because every map reads its input through
			// getCurrentEvent().
			setCurrentEvent(event);
			try
			{
				this.fireMapMap_12(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Close Trouble Process",
						"Close_Trouble_Process",
						"fireMapMap_12",
						"Close_TroubleEXIT/BPELData/wbi:eventNature ",
						null);
				// The map name and the event path given here only label the failure. Keep them in
				// step with the map that actually ran.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
			}
			// The triggered element is queued after the map, so situations see the updated metric
			// value.
			this.addTriggeredElement(situationList, this, 3, ret);
			// Terminations are collected while situations fire and acted on only afterwards. This
			// keeps instance removal out of situation evaluation.
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		} finally {

			// The scope is ended in finally so the XCT begin above is closed even when the body
			// throws. The guard matches the one around begin.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		// Not in finally, so the exit trace appears only on normal return.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Close_TroubleEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Handles the reply ENTRY event. No map runs and nothing is queued, so both lists reach
	 * triggerSitutations empty.
	 */
	public void onIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyENTRY", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Incident_and_Problem_Management_ReplyENTRY"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// The current event is still set so later processing for this instance sees this
			// event.
			setCurrentEvent(event);
			// This step runs even with an empty situation list, so any situation handling tied to
			// triggerSitutations still happens for this event.
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyENTRY", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Handles the reply EXIT event. No map runs; only triggered element 4 is queued before
	 * situations and terminations.
	 */
	public void onIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyEXIT", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Incident_and_Problem_Management_ReplyEXIT"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			setCurrentEvent(event);

			// Element 4 is queued after setCurrentEvent and before triggerSitutations, so
			// situations evaluate with this event in place.
			this.addTriggeredElement(situationList, this, 4, ret);
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	
	/**
	 * Copies the event header ECSCurrentID into the instance ID metric.
	 */
	public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_0(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("IncidentProblemManagementProcess_Instance_ID"));
			Svc.Xct.begin(a);
		}

		try {

			// The scalar is requested as String.class, so the cast matches the requested type. The
			// PreservingNull conversion is applied to whatever getScalarValueOf returns, including
			// an absent node.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_0(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			// String concatenation turns a null exprOutput into "null" instead of throwing.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			this.setM_IncidentProblemManagementProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			// The failure is recorded on the open XCT scope before finally ends that scope.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			// Callers only ever see OMRuntimeException. Existing ones pass through unchanged and
			// anything else is wrapped once, so no double wrapping occurs.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		// Reached only when the setter above completed without throwing.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Copies the eventPointData eventNature text into the Detect_Trouble_Process metric.
	 */
	public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_1(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Detect_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_1(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			this.setM_Detect_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Reads the same eventNature path and sets the same metric as fireMapMap_1. Whichever of the
	 * two runs last decides the stored value.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_2(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Detect_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_2(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			this.setM_Detect_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Copies the eventPointData eventNature text into the Enrich_Trouble_Process metric.
	 */
	public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_3(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Enrich_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_3(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			this.setM_Enrich_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Reads the same eventNature path and sets the same metric as fireMapMap_3. Whichever of the
	 * two runs last decides the stored value.
	 */
	public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_4(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Enrich_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_4(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			this.setM_Enrich_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

}
