package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.annotation.Annotation;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry {

	static public int counter = 1;
	
	/**
	 * Each instance takes the current shared counter value and bumps it, so the first instance
	 * gets 1, the next 2, and so on.
	 */
	private int entryCount = counter++;
	
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	private static final Logger xctLogger;
	static {
		xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);
	}
	
	private Config config = null;
	
	abstract protected List<Long> correlateTransferEventToInstances(
			AnnotatedEvent transferEvent) throws OMRuntimeException;

	abstract protected List<Long> correlateTransferEventToTransferredInstances(
			AnnotatedEvent transferEvent) throws OMRuntimeException;

	/**
	 * Correlation runs only for transfer events of this definition. Any other event yields an
	 * empty list, never null.
	 */
	public List<Long> listWPSProcessInstances(AnnotatedEvent annotatedEvent)
			throws OMRuntimeException {
		if (isTransferEventForThisMCDefinition(annotatedEvent))
			return correlateTransferEventToInstances(annotatedEvent);
		else
			return Arrays.asList(new Long[0]);
	}
	
	public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent annotatedEvent)
			throws OMRuntimeException {
		if (isTransferEventForThisMCDefinition(annotatedEvent))
			return correlateTransferEventToTransferredInstances(annotatedEvent);
		else
			return Arrays.asList(new Long[0]);
	}

	/**
	 * Checks whether or not the given event is a Transfer Event for 
	 * this Monitoring Context Definition.
	 * 
	 * @param annotatedEvent
	 * @return <code>true</code> if the event is a Tranfer Event, 
	 * 	<code>false</code> otherwise.
	 * @throws OMRuntimeException
	 */
	private boolean isTransferEventForThisMCDefinition(
			AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		// Both checks must hold: the template name and the template valid-from text must each
		// equal the fixed string. The && short-circuits, so valid-from is read only when the name
		// matches.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), 
						new XsString("IncidentProblemManagementProcess"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), 
						new XsString("Wed 2009-10-21 07:41:43.000"))).toBoolean()
				)).toBoolean();
	}

	public Config getConfig() {
		return config;
	}

	/**
	 * This ID must stay equal to the template name tested in isTransferEventForThisMCDefinition
	 * and to the mcId annotation.
	 */
	public String getMCDefinitionID() {
		return "IncidentProblemManagementProcess";
	}

	/**
	 * The trailing number must stay equal to the mmVersion annotation.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
	}

	/**
	 * Most metrics start as null. Creation date, status and CFS start from shared constants, and
	 * time spent on diagnosis starts at zero duration.
	 */
	protected void setMetricDefaults(
			BaseIncidentProblemManagementProcess monitoringContext)
			throws OMRuntimeException {
		monitoringContext.createM_IncidentProblemManagementProcess_Instance_ID(null);
		monitoringContext.createM_Detect_Trouble_Process(null);
		monitoringContext.createM_Enrich_Trouble_Process(null);
		monitoringContext.createM_Diagnose_Trouble_Process(null);
		monitoringContext.createM_Fix_Trouble_Process(null);
		monitoringContext.createM_Verify_Trouble_Process(null);
		monitoringContext.createM_Close_Trouble_Process(null);
		monitoringContext.createM_Number_Of_Trouble_Ticket(null);
		monitoringContext.createM_Trouble_Ticket_Creation_Date(Constants.constant11);
		monitoringContext.createM_Trouble_Type(null);
		monitoringContext.createM_Trouble_Ticket(null);
		monitoringContext.createM_Trouble_Ticket_Status(Constants.constant4);
		monitoringContext.createM_Trouble_Ticket_CFS(Constants.constant12);
		monitoringContext.createM_Trouble_Ticket_Close_Exit_Time(null);
		monitoringContext.createM_Diagnose_Trouble_Exit_Time(null);
		monitoringContext.createM_MTTF(null);
		monitoringContext.createM_Trouble_Ticket_Close_Time(null);
		monitoringContext.createSW_Time_Spent_On_Diagnosis(XsDuration.ZERO);
		// Each trigger's last evaluation starts as false.
		monitoringContext.createLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Incident_Problem_Management_Exit_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Fix_Trouble_Entry_Trigger(new XsBoolean(false));
	}

	/**
	 * Adds the model, version and context IDs to the given annotation and returns that same
	 * object, so calls can be chained.
	 */
	protected Annotation addModelAnnotations(Annotation mmInfo) {
		mmInfo.add(new Annotation[]{
				new Annotation("mmId").add(new String[]{"IncidentProblemManagementMM"}),
				new Annotation("mmVersion").add(new String[]{"20091109201710"}),
				new Annotation("mcId").add(new String[]{"IncidentProblemManagementProcess"})});
		return mmInfo;
	}
	
}
