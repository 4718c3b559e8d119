/*
 * Sends one incoming monitoring event through a fixed chain of forty-eight filter-and-handle steps
 * and gathers their outcomes into one MCDefinitionProcessingResult. filterAndHandle first stamps
 * the event with an extension name read from its XML, records it as the current event, and builds
 * the parent execution information from which every step's own record is derived. Each step then
 * gets a fresh IEDefinitionProcessingResult, which is appended to the parent result before fh1
 * through fh48 is called with the event and that record, in ascending order. A Throwable from any
 * step goes to MCExceptionHandler, and the following steps still run as long as that handler call
 * returns normally. The config argument is kept in an instance field, and the logger is shared by
 * every instance through a static field.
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
 * Declared abstract, so it only runs through a concrete subclass. setCurrentEvent,
 * getCurrentEvent, entryCount and the fh1 to fh48 calls are not declared in this class body, so
 * they resolve to members that the class inherits or leaves to subclasses.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends   EventEntryLogic {

	/**
	 * Built once per instance when the field initializer runs, so it captures the value entryCount
	 * has at construction, and later changes to entryCount do not alter it. For example, an
	 * entryCount of 3 gives the logger path followed by ":3". It is the source-class argument of
	 * the FINER entry trace and is passed to every MCExceptionHandler call, so log lines can tell
	 * instances apart.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"+entryCount;
	/**
	 * The second argument names a resource bundle that java.util.logging uses to localize
	 * messages. Logger.getLogger returns the same logger for the same name, and getLogger throws
	 * IllegalArgumentException if that logger already exists with a different bundle name. Being
	 * static, this one logger serves every instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Overwritten at the start of every filterAndHandle call. Inside that method the parameter of
	 * the same name shadows it, so the exception handler calls get the parameter, and this method
	 * only ever writes the field.
	 */
	private Config config = null;

	/**
	 * Returns a result that is built on entry and is never null when the method completes. A null
	 * event fails on the first statement with a NullPointerException, outside any try, so no step
	 * runs. The forty-eight steps always run in the same order, one block each, and every block
	 * has the same shape.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {

		this.config = config;
		// The XPath picks the extensionName attribute of the first CommonBaseEvent, because XPath
		// positions count from 1. The String.class request and the cast assume a String comes
		// back. This runs outside any try and before setCurrentEvent, so a throw here leaves the
		// method with nothing returned.
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",	    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		// Used only in the FINER entry trace below; nothing in this method logs an exit.
		final String METHOD = "filterAndHandle";
		// The parent execution information combines a display name and an identifier with the
		// event's batch key and display key. Each step's IEDefinitionExecutionInformation takes
		// this same object from ret.getMcDefinitionExecutionInformation(), which links every step
		// record back to this event and batch.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation("Dynamic Order Fulfillment", "Dynamic_Order_Fulfillment", event.getEventBatchKey(), event.getEventDisplayKey()));

		// The guard skips building the "Entry: event=" text, which calls the event's toString,
		// whenever FINER is disabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event="+event);
		}

		// Must come before the first step, because every catch block passes getCurrentEvent() to
		// the exception handler. Moving this later would give the handler for early failures
		// whatever event was current before.
		setCurrentEvent(event);

		// Set once here, and this method never changes it again. The fh steps receive only their
		// own step record, not ret, so they cannot reach this status through their arguments.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);


		// Every step record takes three arguments: the parent information, a display name made of
		// an activity name with a phase suffix glued on without a space, and an identifier in
		// which spaces become underscores.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentENTRY", "Dynamic_Order_FulfillmentENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(	executionInformation);
		// The record is added to ret before the call, so ret lists the step even when fh1 throws,
		// and the list order in ret matches the call order.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Only the fh call is inside the try. Building the records and adding them to ret happen
		// outside it, so a throw from those lines ends the whole method.
		try {
			fh1(event, ieDefProcessingResult);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			// The handler gets the config parameter, the throwable, this step's execution
			// information and record, the current event, the shared logger and LOGGER_NAME. The
			// record is the same object already held by ret, so anything the handler writes on it
			// appears in the returned result.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Variable suffixes run one below the fh number: executionInformation1 and
		// ieDefProcessingResult1 go with fh2, and executionInformation24 goes with fh25. Keep the
		// two in step when adding or removing a block.
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentEXIT", "Dynamic_Order_FulfillmentEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(	executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try {
			// Runs whether fh1 returned or threw, provided the handler call for fh1 returned
			// normally.
			fh2(event, ieDefProcessingResult1);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Third phase for the same activity name, after ENTRY and EXIT. Each block builds its own
		// records, so nothing from the earlier steps is reused here.
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentWI_CREATED", "Dynamic_Order_FulfillmentWI_CREATED");
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(	executionInformation2);
		ret.addIEDefinitionResult(ieDefProcessingResult2);
		try {
			fh3(event, ieDefProcessingResult2);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The display name repeats the one built for fh1, but the identifier gains a "2":
		// "Dynamic_Order_FulfillmentENTRY2" against "Dynamic_Order_FulfillmentENTRY". Only the
		// identifier tells these two records apart.
		IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentENTRY", "Dynamic_Order_FulfillmentENTRY2");
		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(	executionInformation3);
		ret.addIEDefinitionResult(ieDefProcessingResult3);
		try {
			fh4(event, ieDefProcessingResult3);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Same doubling as above for the EXIT phase: the display name matches the fh2 step, and
		// the identifier ends in "EXIT2".
		IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentEXIT", "Dynamic_Order_FulfillmentEXIT2");
		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(	executionInformation4);
		ret.addIEDefinitionResult(ieDefProcessingResult4);
		try {
			fh5(event, ieDefProcessingResult4);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Completes the second set of three for this activity name. Its identifier ends in
		// "WI_CREATED2" while the display name equals the fh3 step's.
		IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentWI_CREATED", "Dynamic_Order_FulfillmentWI_CREATED2");
		IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(	executionInformation5);
		ret.addIEDefinitionResult(ieDefProcessingResult5);
		try {
			fh6(event, ieDefProcessingResult5);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// From here on, most activities appear as an ENTRY step followed at once by an EXIT step.
		// The identifier is the display name with spaces turned into underscores, so "Customer
		// Product Order RequestENTRY" becomes "Customer_Product_Order_RequestENTRY".
		IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Customer Product Order RequestENTRY", "Customer_Product_Order_RequestENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(	executionInformation6);
		ret.addIEDefinitionResult(ieDefProcessingResult6);
		try {
			fh7(event, ieDefProcessingResult6);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation6, ieDefProcessingResult6,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Customer Product Order RequestEXIT", "Customer_Product_Order_RequestEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(	executionInformation7);
		ret.addIEDefinitionResult(ieDefProcessingResult7);
		try {
			fh8(event, ieDefProcessingResult7);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation7, ieDefProcessingResult7,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Follows the same ENTRY-then-EXIT pairing; fh9 and fh10 cover this activity, with records
		// 8 and 9.
		IEDefinitionExecutionInformation executionInformation8 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Initiate Commercial FeasibilityENTRY", "Initiate_Commercial_FeasibilityENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult(	executionInformation8);
		ret.addIEDefinitionResult(ieDefProcessingResult8);
		try {
			fh9(event, ieDefProcessingResult8);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation8, ieDefProcessingResult8,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation9 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Initiate Commercial FeasibilityEXIT", "Initiate_Commercial_FeasibilityEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult(	executionInformation9);
		ret.addIEDefinitionResult(ieDefProcessingResult9);
		try {
			// As with every step, a throw from fh10 reaches only its own catch, and the record
			// already added for fh9 stays in ret unchanged by this block.
			fh10(event, ieDefProcessingResult9);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation9, ieDefProcessingResult9,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh11 and fh12. The identifier keeps the words in order and only swaps each space
		// for an underscore.
		IEDefinitionExecutionInformation executionInformation10 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Finalize Customer NegotiationENTRY", "Finalize_Customer_NegotiationENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult(	executionInformation10);
		ret.addIEDefinitionResult(ieDefProcessingResult10);
		try {
			fh11(event, ieDefProcessingResult10);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation10, ieDefProcessingResult10,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation11 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Finalize Customer NegotiationEXIT", "Finalize_Customer_NegotiationEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult11 = new IEDefinitionProcessingResult(	executionInformation11);
		ret.addIEDefinitionResult(ieDefProcessingResult11);
		try {
			fh12(event, ieDefProcessingResult11);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation11, ieDefProcessingResult11,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh13 and fh14. The order of the blocks in the source is the order of the calls, so
		// moving a block changes which step sees the event first.
		IEDefinitionExecutionInformation executionInformation12 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Reservations Before SubmissionENTRY", "Reservations_Before_SubmissionENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult12 = new IEDefinitionProcessingResult(	executionInformation12);
		ret.addIEDefinitionResult(ieDefProcessingResult12);
		try {
			fh13(event, ieDefProcessingResult12);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation12, ieDefProcessingResult12,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation13 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Reservations Before SubmissionEXIT", "Reservations_Before_SubmissionEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult13 = new IEDefinitionProcessingResult(	executionInformation13);
		ret.addIEDefinitionResult(ieDefProcessingResult13);
		try {
			fh14(event, ieDefProcessingResult13);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation13, ieDefProcessingResult13,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh15 and fh16, built with the same three-argument pattern as every other step.
		IEDefinitionExecutionInformation executionInformation14 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Issue Customer OrdersENTRY", "Issue_Customer_OrdersENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult14 = new IEDefinitionProcessingResult(	executionInformation14);
		ret.addIEDefinitionResult(ieDefProcessingResult14);
		try {
			fh15(event, ieDefProcessingResult14);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation14, ieDefProcessingResult14,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation15 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Issue Customer OrdersEXIT", "Issue_Customer_OrdersEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult15 = new IEDefinitionProcessingResult(	executionInformation15);
		ret.addIEDefinitionResult(ieDefProcessingResult15);
		try {
			fh16(event, ieDefProcessingResult15);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation15, ieDefProcessingResult15,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The ampersand and its spaces map to "__x0026__": each space becomes an underscore and
		// the ampersand appears as "_x0026_". So "Track & Manage Order Handling" gives
		// "Track__x0026__Manage_Order_Handling".
		IEDefinitionExecutionInformation executionInformation16 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage Order HandlingENTRY", "Track__x0026__Manage_Order_HandlingENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult16 = new IEDefinitionProcessingResult(	executionInformation16);
		ret.addIEDefinitionResult(ieDefProcessingResult16);
		try {
			fh17(event, ieDefProcessingResult16);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation16, ieDefProcessingResult16,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation17 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage Order HandlingEXIT", "Track__x0026__Manage_Order_HandlingEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult17 = new IEDefinitionProcessingResult(	executionInformation17);
		ret.addIEDefinitionResult(ieDefProcessingResult17);
		try {
			fh18(event, ieDefProcessingResult17);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation17, ieDefProcessingResult17,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh19 and fh20. Record 18 and record 19 are separate objects, so a failure noted on
		// one does not show on the other.
		IEDefinitionExecutionInformation executionInformation18 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Issue Completed Customer OrderENTRY", "Issue_Completed_Customer_OrderENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult18 = new IEDefinitionProcessingResult(	executionInformation18);
		ret.addIEDefinitionResult(ieDefProcessingResult18);
		try {
			fh19(event, ieDefProcessingResult18);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation18, ieDefProcessingResult18,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation19 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Issue Completed Customer OrderEXIT", "Issue_Completed_Customer_OrderEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult19 = new IEDefinitionProcessingResult(	executionInformation19);
		ret.addIEDefinitionResult(ieDefProcessingResult19);
		try {
			fh20(event, ieDefProcessingResult19);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation19, ieDefProcessingResult19,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh21 and fh22 for this activity. As elsewhere, the ENTRY step runs before the EXIT
		// step.
		IEDefinitionExecutionInformation executionInformation20 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Customer OrderENTRY", "Close_Customer_OrderENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult20 = new IEDefinitionProcessingResult(	executionInformation20);
		ret.addIEDefinitionResult(ieDefProcessingResult20);
		try {
			fh21(event, ieDefProcessingResult20);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation20, ieDefProcessingResult20,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation21 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Customer OrderEXIT", "Close_Customer_OrderEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult21 = new IEDefinitionProcessingResult(	executionInformation21);
		ret.addIEDefinitionResult(ieDefProcessingResult21);
		try {
			fh22(event, ieDefProcessingResult21);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation21, ieDefProcessingResult21,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh23 and fh24. Each step is independent here: no value returned by one fh call is
		// passed to the next, and only the event and the step's own record go in.
		IEDefinitionExecutionInformation executionInformation22 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Customer BillingENTRY", "Update_Customer_BillingENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult22 = new IEDefinitionProcessingResult(	executionInformation22);
		ret.addIEDefinitionResult(ieDefProcessingResult22);
		try {
			fh23(event, ieDefProcessingResult22);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation22, ieDefProcessingResult22,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation23 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Customer BillingEXIT", "Update_Customer_BillingEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult23 = new IEDefinitionProcessingResult(	executionInformation23);
		ret.addIEDefinitionResult(ieDefProcessingResult23);
		try {
			fh24(event, ieDefProcessingResult23);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation23, ieDefProcessingResult23,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh25 and fh26, using executionInformation24 and executionInformation25, which is
		// the one-below numbering in action.
		IEDefinitionExecutionInformation executionInformation24 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Service OrdersENTRY", "Decompose_Service_OrdersENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult24 = new IEDefinitionProcessingResult(	executionInformation24);
		ret.addIEDefinitionResult(ieDefProcessingResult24);
		try {
			fh25(event, ieDefProcessingResult24);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation24, ieDefProcessingResult24,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation25 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Service OrdersEXIT", "Decompose_Service_OrdersEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult25 = new IEDefinitionProcessingResult(	executionInformation25);
		ret.addIEDefinitionResult(ieDefProcessingResult25);
		try {
			fh26(event, ieDefProcessingResult25);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation25, ieDefProcessingResult25,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The display name has two spaces on each side of the ampersand, so the identifier has
		// three underscores around "x0026": "Track  &  Manage" gives "Track___x0026___Manage". If
		// one string is edited, the other must follow.
		IEDefinitionExecutionInformation executionInformation26 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track  &  Manage Service ProvisioningENTRY", "Track___x0026___Manage_Service_ProvisioningENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult26 = new IEDefinitionProcessingResult(	executionInformation26);
		ret.addIEDefinitionResult(ieDefProcessingResult26);
		try {
			fh27(event, ieDefProcessingResult26);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation26, ieDefProcessingResult26,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation27 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track  &  Manage Service ProvisioningEXIT", "Track___x0026___Manage_Service_ProvisioningEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult27 = new IEDefinitionProcessingResult(	executionInformation27);
		ret.addIEDefinitionResult(ieDefProcessingResult27);
		try {
			fh28(event, ieDefProcessingResult27);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation27, ieDefProcessingResult27,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh29 and fh30 for this activity, built with the same three-argument pattern as the
		// other pairs.
		IEDefinitionExecutionInformation executionInformation28 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Service OrderENTRY", "Close_Service_OrderENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult28 = new IEDefinitionProcessingResult(	executionInformation28);
		ret.addIEDefinitionResult(ieDefProcessingResult28);
		try {
			fh29(event, ieDefProcessingResult28);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation28, ieDefProcessingResult28,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation29 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Service OrderEXIT", "Close_Service_OrderEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult29 = new IEDefinitionProcessingResult(	executionInformation29);
		ret.addIEDefinitionResult(ieDefProcessingResult29);
		try {
			fh30(event, ieDefProcessingResult29);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation29, ieDefProcessingResult29,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh31 and fh32, with records 30 and 31.
		IEDefinitionExecutionInformation executionInformation30 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Resource OrdersENTRY", "Decompose_Resource_OrdersENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult30 = new IEDefinitionProcessingResult(	executionInformation30);
		ret.addIEDefinitionResult(ieDefProcessingResult30);
		try {
			fh31(event, ieDefProcessingResult30);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation30, ieDefProcessingResult30,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation31 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Resource OrdersEXIT", "Decompose_Resource_OrdersEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult31 = new IEDefinitionProcessingResult(	executionInformation31);
		ret.addIEDefinitionResult(ieDefProcessingResult31);
		try {
			fh32(event, ieDefProcessingResult31);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation31, ieDefProcessingResult31,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Unlike the fh27 step, this name has single spaces around the ampersand, so the
		// identifier uses two underscores on each side.
		IEDefinitionExecutionInformation executionInformation32 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage Resource ProvisioningENTRY", "Track__x0026__Manage_Resource_ProvisioningENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult32 = new IEDefinitionProcessingResult(	executionInformation32);
		ret.addIEDefinitionResult(ieDefProcessingResult32);
		try {
			fh33(event, ieDefProcessingResult32);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation32, ieDefProcessingResult32,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation33 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage Resource ProvisioningEXIT", "Track__x0026__Manage_Resource_ProvisioningEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult33 = new IEDefinitionProcessingResult(	executionInformation33);
		ret.addIEDefinitionResult(ieDefProcessingResult33);
		try {
			fh34(event, ieDefProcessingResult33);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation33, ieDefProcessingResult33,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh35 and fh36, with records 34 and 35.
		IEDefinitionExecutionInformation executionInformation34 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Resource OrderENTRY", "Close_Resource_OrderENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult34 = new IEDefinitionProcessingResult(	executionInformation34);
		ret.addIEDefinitionResult(ieDefProcessingResult34);
		try {
			fh35(event, ieDefProcessingResult34);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation34, ieDefProcessingResult34,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation35 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close Resource OrderEXIT", "Close_Resource_OrderEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult35 = new IEDefinitionProcessingResult(	executionInformation35);
		ret.addIEDefinitionResult(ieDefProcessingResult35);
		try {
			fh36(event, ieDefProcessingResult35);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation35, ieDefProcessingResult35,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The hyphen is carried into the identifier unchanged; only the spaces are replaced,
		// giving "Decompose_Supplier-Partner_OrdersENTRY".
		IEDefinitionExecutionInformation executionInformation36 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Supplier-Partner OrdersENTRY", "Decompose_Supplier-Partner_OrdersENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult36 = new IEDefinitionProcessingResult(	executionInformation36);
		ret.addIEDefinitionResult(ieDefProcessingResult36);
		try {
			fh37(event, ieDefProcessingResult36);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation36, ieDefProcessingResult36,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation37 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decompose Supplier-Partner OrdersEXIT", "Decompose_Supplier-Partner_OrdersEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult37 = new IEDefinitionProcessingResult(	executionInformation37);
		ret.addIEDefinitionResult(ieDefProcessingResult37);
		try {
			fh38(event, ieDefProcessingResult37);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation37, ieDefProcessingResult37,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh39 and fh40. The ampersand uses the same single-space, two-underscore form as the
		// fh17 step.
		IEDefinitionExecutionInformation executionInformation38 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage SP RequisitionENTRY", "Track__x0026__Manage_SP_RequisitionENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult38 = new IEDefinitionProcessingResult(	executionInformation38);
		ret.addIEDefinitionResult(ieDefProcessingResult38);
		try {
			fh39(event, ieDefProcessingResult38);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation38, ieDefProcessingResult38,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation39 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Track & Manage SP RequisitionEXIT", "Track__x0026__Manage_SP_RequisitionEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult39 = new IEDefinitionProcessingResult(	executionInformation39);
		ret.addIEDefinitionResult(ieDefProcessingResult39);
		try {
			fh40(event, ieDefProcessingResult39);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation39, ieDefProcessingResult39,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh41 and fh42, with records 40 and 41.
		IEDefinitionExecutionInformation executionInformation40 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close SP Requisition OrdersENTRY", "Close_SP_Requisition_OrdersENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult40 = new IEDefinitionProcessingResult(	executionInformation40);
		ret.addIEDefinitionResult(ieDefProcessingResult40);
		try {
			fh41(event, ieDefProcessingResult40);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation40, ieDefProcessingResult40,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation41 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Close SP Requisition OrdersEXIT", "Close_SP_Requisition_OrdersEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult41 = new IEDefinitionProcessingResult(	executionInformation41);
		ret.addIEDefinitionResult(ieDefProcessingResult41);
		try {
			fh42(event, ieDefProcessingResult41);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation41, ieDefProcessingResult41,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Pair fh43 and fh44, the last pair whose ENTRY and EXIT run back to back.
		IEDefinitionExecutionInformation executionInformation42 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Product Decomposition Feasibility CheckENTRY", "Product_Decomposition_Feasibility_CheckENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult42 = new IEDefinitionProcessingResult(	executionInformation42);
		ret.addIEDefinitionResult(ieDefProcessingResult42);
		try {
			fh43(event, ieDefProcessingResult42);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation42, ieDefProcessingResult42,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation43 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Product Decomposition Feasibility CheckEXIT", "Product_Decomposition_Feasibility_CheckEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult43 = new IEDefinitionProcessingResult(	executionInformation43);
		ret.addIEDefinitionResult(ieDefProcessingResult43);
		try {
			fh44(event, ieDefProcessingResult43);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation43, ieDefProcessingResult43,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// This ENTRY step, fh45, is not followed by its EXIT. The two Reply steps run next, and
		// the matching EXIT is the final step, fh48.
		IEDefinitionExecutionInformation executionInformation44 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Adjust Product SelectionENTRY", "Adjust_Product_SelectionENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult44 = new IEDefinitionProcessingResult(	executionInformation44);
		ret.addIEDefinitionResult(ieDefProcessingResult44);
		try {
			fh45(event, ieDefProcessingResult44);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation44, ieDefProcessingResult44,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// "Reply" sits between the model name and the phase suffix, which keeps this identifier
		// distinct from the plain ENTRY identifiers used for fh1 and fh4.
		IEDefinitionExecutionInformation executionInformation45 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentReplyENTRY", "Dynamic_Order_FulfillmentReplyENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult45 = new IEDefinitionProcessingResult(	executionInformation45);
		ret.addIEDefinitionResult(ieDefProcessingResult45);
		try {
			fh46(event, ieDefProcessingResult45);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation45, ieDefProcessingResult45,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The second Reply step, fh47, runs before the EXIT of the activity whose ENTRY ran as
		// fh45.
		IEDefinitionExecutionInformation executionInformation46 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Dynamic Order FulfillmentReplyEXIT", "Dynamic_Order_FulfillmentReplyEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult46 = new IEDefinitionProcessingResult(	executionInformation46);
		ret.addIEDefinitionResult(ieDefProcessingResult46);
		try {
			fh47(event, ieDefProcessingResult46);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation46, ieDefProcessingResult46,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The final step, fh48, pairs with executionInformation47. It closes the activity opened
		// at fh45, after both Reply steps.
		IEDefinitionExecutionInformation executionInformation47 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Adjust Product SelectionEXIT", "Adjust_Product_SelectionEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult47 = new IEDefinitionProcessingResult(	executionInformation47);
		ret.addIEDefinitionResult(ieDefProcessingResult47);
		try {
			fh48(event, ieDefProcessingResult47);
		}				
		catch (Throwable t) { // Throwable is superclass of Error and Exception
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation47, ieDefProcessingResult47,
			    getCurrentEvent(), logger, LOGGER_NAME);
		}
		// ret now holds forty-eight step records in call order, plus the parent information and
		// the NOT_COMPLETED status. It is returned even if every step threw, as long as each
		// handler call returned normally.
		return ret;
	}

}
