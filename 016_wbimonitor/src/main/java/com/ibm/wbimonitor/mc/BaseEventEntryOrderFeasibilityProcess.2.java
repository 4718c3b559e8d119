/*
 * Runs one incoming event through a fixed series of twenty-six per-definition handlers and
 * collects their outcomes into a single result. filterAndHandle first sets the event's extension
 * name, builds an MCDefinitionProcessingResult for the "OrderFeasibilityProcess" definition, and
 * records the event as the current event. For each handler it then creates an
 * IEDefinitionExecutionInformation tied to the result's MC-level information, wraps it in an
 * IEDefinitionProcessingResult, and attaches that result before calling the matching fhN method
 * with the event and that result. Any Throwable from a handler goes to MCExceptionHandler and does
 * not stop the rest. The config field and the current event set here are instance state that the
 * handlers and the exception handler read during the call.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Base logic for the event entry of one monitoring context; callers reach the handlers only
 * through filterAndHandle, which fixes their order and the exception handling around each one.
 */
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

	/**
	 * The inherited entryCount is read while this instance's field initializers run, which is
	 * after the superclass constructor; later changes to entryCount do not alter this name, which
	 * is passed as the source class name in every log record here.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:" + this.entryCount;
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Null until the first filterAndHandle call; each call replaces it with the config passed in.
	 */
	private Config config = null;

	/**
	 * Returns a result that holds one IEDefinitionProcessingResult per handler, in call order,
	 * whether or not the handler threw.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored before any handler runs, so handlers that read the field see this call's config.
		this.config = config;

		// The scalar found at this path on the first CommonBaseEvent, looked up together with the
		// fixed string given here and cast to String, becomes the event's extension name before
		// logging or any handler sees the event.
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

		// Used only as the method name in log records.
		String METHOD = "filterAndHandle";

		// The definition name is passed twice, along with the event's batch and display keys, so
		// every sub-result created below can point back to this one execution record.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("OrderFeasibilityProcess", "OrderFeasibilityProcess", event.getEventBatchKey(), event.getEventDisplayKey()));

		// The guard avoids building the entry message, which concatenates the event's string form,
		// when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, METHOD,"Entry: event=" + event);
		}

		// Set before any handler so that the getCurrentEvent() call in each catch block hands the
		// exception handler this event.
		this.setCurrentEvent(event);

		// This method never changes the status after this line; the handlers receive only their
		// own sub-result, not ret.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// First of twenty-six identical blocks: the sub-result is added to ret before the handler
		// runs, so a handler that throws still leaves its entry in ret for the exception handler
		// to fill in.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable, errors included, keeps one failing handler from skipping the ones
		// after it.
		try {
			this.fh1(event, ieDefProcessingResult);
		} catch(Throwable t) {
			// The handler gets this block's own execution information and sub-result, so a failure
			// is recorded against the definition that raised it.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Both variables are reassigned at the top of every block, so each catch below sees the
		// pair for its own handler and not a previous one.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh2(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "OrderFeasibilityProcessTERMINATED", "OrderFeasibilityProcessTERMINATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh3(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Blocks run strictly in source order; ret's list of sub-results follows that same order,
		// four entries so far after this one is added.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveENTRY", "ReceiveENTRY");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh4(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh5(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Display name and identifier differ only in spaces versus underscores; both are kept
		// exactly as written because they name the definition in results and logs.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Order FeasbilityEXIT", "Invoke_Order_FeasbilityEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh6(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service AvailabilityEXIT", "Notify_Service_AvailabilityEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh7(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// The order here is not grouped by activity: this EXIT block for "Order Summary" comes
		// eighth, while its CREATED and WI_CREATED blocks come twenty-second and twenty-third.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Order SummaryEXIT", "Order_SummaryEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh8(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Cancel Order NotificationEXIT", "Cancel_Order_NotificationEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh9(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service UnavailabilityEXIT", "Notify_Service_UnavailabilityEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh10(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh11(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// The CREATED block for this activity runs immediately before its WI_CREATED block.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Cancel Order NotificationCREATED", "Cancel_Order_NotificationCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh12(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Cancel Order NotificationWI_CREATED", "Cancel_Order_NotificationWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh13(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Here the WI_CREATED block runs before CREATED, the reverse of the pair above; each
		// handler still gets its own sub-result, so only the order of entries in ret reflects
		// this.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Display Order SubmissionWI_CREATED", "Display_Order_SubmissionWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh14(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Display Order SubmissionCREATED", "Display_Order_SubmissionCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh15(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Display Order SubmissionEXIT", "Display_Order_SubmissionEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh16(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Blocks seventeen to twenty cover two activities, each with CREATED followed by
		// WI_CREATED.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service AvailabilityCREATED", "Notify_Service_AvailabilityCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh17(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service AvailabilityWI_CREATED", "Notify_Service_AvailabilityWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh18(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service UnavailabilityCREATED", "Notify_Service_UnavailabilityCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh19(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify Service UnavailabilityWI_CREATED", "Notify_Service_UnavailabilityWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh20(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// "Resource Selection" has EXIT at twenty-one and WI_CREATED at twenty-two, but its
		// CREATED block comes later, at twenty-five.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Resource SelectionEXIT", "Resource_SelectionEXIT");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh21(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Resource SelectionWI_CREATED", "Resource_SelectionWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh22(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Twenty-second block; like every block, a Throwable here is handled and control moves on
		// to the next block.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Order SummaryCREATED", "Order_SummaryCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh23(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Order SummaryWI_CREATED", "Order_SummaryWI_CREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh24(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Twenty-fifth block; by this point ret holds twenty-five sub-results whatever the earlier
		// handlers did.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Resource SelectionCREATED", "Resource_SelectionCREATED");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try {
			this.fh25(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// Last block: "Invoke Order Feasbility" ENTRY runs after every other handler, although its
		// EXIT counterpart was the sixth block.
		executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Order FeasbilityENTRY", "Invoke_Order_FeasbilityENTRY");
		ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Because the catch absorbs any Throwable, filterAndHandle returns normally even when this
		// last handler fails.
		try {
			this.fh26(event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, this.getCurrentEvent(), this.logger, this.LOGGER_NAME);
		}

		// This method adds exactly twenty-six sub-results, one per fhN call from fh1 to fh26, and
		// the filtering status is still the NOT_COMPLETED value set near the start.
		return ret;
	}

}
