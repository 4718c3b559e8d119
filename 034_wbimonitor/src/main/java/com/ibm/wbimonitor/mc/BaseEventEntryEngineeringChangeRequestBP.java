/*
 * Decides whether an incoming event belongs to one monitoring context definition, and creates the
 * starting metric values for a new context. The two public list methods first test the event's
 * process template name and valid-from value with XPath comparisons. Only a matching event reaches
 * the protected correlation hooks, which subclasses can override; any other event gives an empty
 * list. The class also reports a fixed definition ID and logger prefix. A static counter numbers
 * each instance for its logger name.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	private final static String packageName = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
	private final static String packageMCName = packageName + ".mc.BaseEventEntryEngineeringChangeRequestBP";
	private final static String LSIF = "com.ibm.wbimonitor.server.common.runtimeMessages";

	/**
	 * The logger is named by the class-level name and uses LSIF as its resource bundle for message
	 * lookup.
	 */
	private static Logger logger = Logger.getLogger(packageMCName, LSIF);

	/**
	 * Shared by all instances; each construction reads its current value and then increments it.
	 */
	public static int counter = 1;
	/**
	 * Field initializers run in declaration order, so entryCount takes the counter value before
	 * LOGGER_NAME embeds it, e.g. the first instance gets 1 and a name ending ":1".
	 */
	private int entryCount = counter++;
	private String LOGGER_NAME = BaseEventEntryEngineeringChangeRequestBP.packageMCName + ":" + entryCount;
	private Config config = null;

	/**
	 * Checks that the event's process template name and valid-from value match
	 * this monitoring context definition.
	 */
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Reads two scalar strings from the cached event by XPath and wraps each with
		// xsString_PreservingNull. Each is compared to a literal by XPath general equality and
		// reduced to a boolean. The && short-circuits, so the valid-from value is read only when
		// the template name matches.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("EngineeringChangeRequestBP"))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), new XsString("Thu 2008-10-23 13:46:49.000"))).toBoolean())).toBoolean();
	}

	/**
	 * Not implemented: returns an empty list.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Arrays.asList over a zero-length array yields a fixed-size empty list; callers that try
		// to add to it get UnsupportedOperationException.
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Not implemented: returns an empty list.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Lists the process instances for a fragment entry that belongs to this
	 * monitoring context definition; otherwise returns an empty list.
	 *
	 * @param fragmentEntry
	 *            The local event triggered.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Testing the definition first means the correlation hook only ever sees events for this
		// definition, so overrides need not repeat the check.
		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToInstances(fragmentEntry);
		} else {
			// A non-matching event is not an error; it simply correlates to no instances.
			return Arrays.asList(new Long[0]);
		}
	}

	/**
	 * Lists the transferred process instances for a fragment entry that
	 * belongs to this monitoring context definition; otherwise returns an
	 * empty list.
	 *
	 * @param fragmentEntry
	 *            The local event triggered.
	 */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			// Same guard as listWPSProcessInstances, but delegates to the transferred-instance
			// hook.
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		} else {
			return Arrays.asList(new Long[0]);
		}
	}

	@Override
	public Config getConfig() {
		// Returns the private config field, which starts as null.
		return config;
	}

	@Override
	public String getMCDefinitionID() {
		return "EngineeringChangeRequestBP";
	}

	@Override
	public String getLoggerPrefix() {
		// Returns packageName, not the longer packageMCName used to name this class's logger.
		return BaseEventEntryEngineeringChangeRequestBP.packageName;
	}

	/**
	 * @param monitoringContext
	 *            The base monitoring context to create default values on.
	 */
	protected void setMetricDefaults(BaseEngineeringChangeRequestBP monitoringContext) throws OMRuntimeException {
		// Metrics created with null start without a value, while the others take a shared constant
		// as their default.
		monitoringContext.createM_EngineeringChangeRequestBP_Instance_ID(null);
		monitoringContext.createM_EngineeringChangeRequestBP_Start_Time(null);
		monitoringContext.createM_EngineeringChangeRequestBP_End_Time(null);
		monitoringContext.createM_ECR_ID(Constants.constant37);
		monitoringContext.createM_Status(Constants.constant24);
		monitoringContext.createM_Org(Constants.constant37);
		monitoringContext.createM_Inquired_Status(Constants.constant24);
		monitoringContext.createM_Created_Status(Constants.constant39);
		monitoringContext.createM_Analyzed_Status(Constants.constant41);
		monitoringContext.createM_Commented_Status(Constants.constant43);
		monitoringContext.createM_Approved_Status(Constants.constant45);
		monitoringContext.createM_Cost(Constants.constant37);
		monitoringContext.createM_Submitter_Name(Constants.constant37);
		monitoringContext.createM_ECR_Submiiters_Organization(Constants.constant37);
		monitoringContext.createM_EngineeringChangeRequestBP_State(null);
		monitoringContext.createM_Start_Time(Constants.constant20);
		monitoringContext.createM_CostValue(Constants.constant47);
		monitoringContext.createM_ECR_Name(Constants.constant37);
		monitoringContext.createM_End_Time_After_Comment(Constants.constant49);
		monitoringContext.createM_Fast_Track_Duration(null);
		monitoringContext.createM_Comment(Constants.constant37);
		monitoringContext.createM_Full_Track_Duration(null);
		monitoringContext.createM_Comment_Duration(null);
		// Each trigger's last-evaluation flag is created as false, so every trigger starts from a
		// false prior evaluation.
		monitoringContext.createLastEvaluationT_EngineeringChangeRequestBP_Termination_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Start_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Reply_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Receive_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Exit_Comment(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Entry_Approve_Trigger(new XsBoolean(false));
	}

}
