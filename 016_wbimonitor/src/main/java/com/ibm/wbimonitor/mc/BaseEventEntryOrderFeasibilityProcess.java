package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryOrderFeasibilityProcess extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {
	public com.ibm.wbimonitor.server.common.Config getConfig() {
		return config;
	}
	public String getMCDefinitionID() {
		return "OrderFeasibilityProcess";
	}
	public String getLoggerPrefix() {
		// This prefix matches the start of the static logger name below.
		return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
	}
	/**
	 * Identifier and view metrics start as null. LOB and State share the same default constant.
	 * Every recorded last trigger evaluation starts as false.
	 */
	protected void setMetricDefaults(BaseOrderFeasibilityProcess mc) throws OMRuntimeException {
		mc.createM_OrderFeasibilityProcess_Instance_ID(null);
		mc.createM_LOB(com.ibm.wbimonitor.mm.runtime.Constants.constant8);
		mc.createM_Order_Fulfilled(com.ibm.wbimonitor.mm.runtime.Constants.constant9);
		mc.createM_Order_Status(com.ibm.wbimonitor.mm.runtime.Constants.constant11);
		mc.createM_Requested_DateTime(com.ibm.wbimonitor.mm.runtime.Constants.constant13);
		mc.createM_State(com.ibm.wbimonitor.mm.runtime.Constants.constant8);
		mc.createM_PerformCustomerOrderFeasibilityProcess(null);
		mc.createM_ViewCancelOrderHT(null);
		mc.createM_ViewDisplayOrderHT(null);
		mc.createM_ViewNotifyServiceAvailabilityHT(null);
		mc.createM_ViewNotifyServiceUnavailabilityHT(null);
		mc.createM_ViewOrderSummaryHT(null);
		mc.createM_ViewResourceSelectionHT(null);
		mc.createM_OrderID(null);
		mc.createLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(new XsBoolean(false));
		mc.createLastEvaluationT_Reply_Exit_Trigger(new XsBoolean(false));
		mc.createLastEvaluationT_Process_Start_Trigger(new XsBoolean(false));
	}
	/**
	* This field is here for assistance debugging
	*/
	private int entryCount = BaseEventEntryOrderFeasibilityProcess.counter++;

	/**
	 * Each new instance takes the current value as its entryCount and then increments it, so the
	 * first instance gets 1 and the count is shared across all instances.
	 */
	public static int counter = 1;
	private Config config = null;
	/**
	* To aid in debugging the name used for the logger will have the entryCount appended to it
	*/
	private String LOGGER_NAME = 
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:"
		+ entryCount;
	/**
	 * The shared static logger uses the class name without the entry count, unlike LOGGER_NAME.
	 */
	private static Logger logger = 
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess",
			"com.ibm.wbimonitor.server.common.runtimeMessages"
		);
	/**
	* Determines if the Fragment Entry is for this specific definition of MC,
	* by matching the process template name and its valid-from value.
	*/
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fe)
		throws OMRuntimeException {
		// Both the template name and the valid-from value must match exactly; because of &&, the
		// valid-from value is not read when the name already differs.
		return XPathFunctionsAndOperators.fnBoolean(
			new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(fe.getCachedEventWrapper().<String>getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
							"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
							String.class
						)),
						new XsString("OrderFeasibilityProcess")
					)
				).toBoolean() &&
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(fe.getCachedEventWrapper().<String>getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
							String.class
						)),
						new XsString("Mon 2009-06-01 09:52:00.000")
					)
				).toBoolean()
			)
		).toBoolean();
	}
	/**
	* Correlates the fragment with process instance identifiers; by default none.
	*/
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fe)
		throws OMRuntimeException {


		// Returns an empty fixed-size list, so by default no instance matches. Subclasses override
		// this to correlate, and callers must not add to the result.
		return Arrays.<Long>asList();
	}
	/**
	* Correlates the fragment with transferred process instance identifiers; by default none.
	*/
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fe)
		throws OMRuntimeException {
		// Same default as above. The list is empty and fixed-size until a subclass overrides it.
		return Arrays.<Long>asList(
		);
	}
	public List<Long> listWPSProcessInstances(FragmentEntry fe)
		throws OMRuntimeException {
		List<Long> instanceIds = null;
		/**
		* Correlate the event to the correct instance ID
		*/
		if (isFragmentEntryForThisMCDefinition(fe)) {
			// Only entries for this definition reach the correlation hook. Any other entry gets an
			// empty list, so callers never receive null here.
			instanceIds = correlateTransferEventToInstances(fe);
		} else {
			instanceIds = Arrays.<Long>asList();
		}
		return instanceIds;
	}
	/**
	* Lists the instances that have been transferred to this definition from
	* another definition.
	*/
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fe)
		throws OMRuntimeException {
		List<Long> instanceIds = null;
		/**
		* Correlate the event to the correct instance ID
		*/
		if (isFragmentEntryForThisMCDefinition(fe)) {
			instanceIds = correlateTransferEventToTransferredInstances(fe);
		} else {
			instanceIds = Arrays.<Long>asList();
		}
		return instanceIds;
	}
}
