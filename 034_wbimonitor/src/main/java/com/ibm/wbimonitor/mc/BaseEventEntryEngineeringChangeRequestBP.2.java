/*
 * Turns one incoming event into a processing result for the EngineeringChangeRequestBP monitoring
 * context by passing it through twenty-four handler methods, fh1 to fh24, always in that order.
 * filterAndHandle stores the Config and stamps the event with an extension name read from the
 * event itself. It then registers the event as the current event. For each handler it creates a
 * named result slot, attaches the slot to the overall result and calls the handler with it. A
 * Throwable from any handler goes to MCExceptionHandler together with that handler's slot, and the
 * returned result holds all slots in call order.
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
 * Being abstract, this class is only instantiated through a subclass. setCurrentEvent and
 * getCurrentEvent are not declared here, so they come from EventEntryLogic or its supertypes, and
 * filterAndHandle relies on them to hand the exception handler the same event the handlers
 * receive.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

	/**
	 * Instance-level source name used in every logp call and passed to MCExceptionHandler. It is
	 * the fixed model class name plus a colon and entryCount, read when this instance's field
	 * initialisers run. For example, instances built with counts 1 and 2 log as ...BP:1 and
	 * ...BP:2 while sharing the single static Logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP" + ":" + entryCount;
	/**
	 * One Logger shared by all instances, looked up by the class name without the count suffix and
	 * bound to the runtimeMessages resource bundle, so logged message keys can be resolved to
	 * localised text.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Holds the Config of the most recent filterAndHandle call on this instance; the method itself
	 * passes its parameter, not this field, to MCExceptionHandler.
	 */
	private Config config = null;

	// Runs the engineering change request event handlers in sequence, each wrapped in its own
	// error handling.
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored first so the field matches this call's Config for the whole handler sequence that
		// follows.
		this.config = config;
		// Reads the extensionName attribute of the first CommonBaseEvent in the event as a String,
		// passing the second argument through to getScalarValueOf. The value is written back onto
		// the event as its extension name before any handler sees it.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
		// Method name reported as the source method in the FINER entry trace.
		final String METHOD="filterAndHandle";
		// The result names the monitoring context definition EngineeringChangeRequestBP as both
		// display name and id and carries the event's batch and display keys. Every slot below is
		// built on ret.getMcDefinitionExecutionInformation(), so each one links back to this same
		// execution information.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("EngineeringChangeRequestBP", "EngineeringChangeRequestBP", event.getEventBatchKey(), event.getEventDisplayKey()));
		// The level check keeps the string concatenation, which invokes the event's toString, from
		// running when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" + ": " + "event=" + event);
		// Must happen before the first handler, because every catch block passes getCurrentEvent()
		// to MCExceptionHandler and needs it to return this call's event.
		setCurrentEvent(event);
		// Nothing later in this method changes the filtering status, so ret is returned still
		// marked NOT_COMPLETED by this code.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		// Each slot pairs the parent execution information with a display name and an id. Up to
		// ReceiveEXIT both strings are identical. From the Invoke Inquire Vda Ecr entries onward,
		// the display name uses spaces and the id uses underscores.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPENTRY", "EngineeringChangeRequestBPENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		// The slot is added to ret before its handler runs. It therefore stays in the result even
		// when the handler throws, and the exception handler records into the same object the
		// caller will read.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catching Throwable, Errors included, keeps one failing handler from ending the sequence.
		// If fh1 throws and MCExceptionHandler returns normally, fh2 through fh24 still run with
		// the same event.
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			// Given the method's config parameter, this handler's execution information and slot,
			// the current event, and both the shared logger and this instance's logger name. Once
			// it returns normally, control falls through to the next block.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The same create, attach, call and catch pattern repeats for every handler with a fresh
		// slot. Each local's numeric suffix is one less than its handler's number, so
		// executionInformation1 and ieDefProcessingResult1 belong to fh2.
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPRESTARTED", "EngineeringChangeRequestBPRESTARTED");
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(executionInformation1);
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try {
			fh2(event, ieDefProcessingResult1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPEXIT", "EngineeringChangeRequestBPEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(executionInformation2);
		ret.addIEDefinitionResult(ieDefProcessingResult2);
		try {
			fh3(event, ieDefProcessingResult2);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPTERMINATED", "EngineeringChangeRequestBPTERMINATED");
		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult(executionInformation3);
		ret.addIEDefinitionResult(ieDefProcessingResult3);
		try {
			fh4(event, ieDefProcessingResult3);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPDELETED", "EngineeringChangeRequestBPDELETED");
		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult(executionInformation4);
		ret.addIEDefinitionResult(ieDefProcessingResult4);
		try {
			fh5(event, ieDefProcessingResult4);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPFAILED", "EngineeringChangeRequestBPFAILED");
		IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult(executionInformation5);
		ret.addIEDefinitionResult(ieDefProcessingResult5);
		try {
			fh6(event, ieDefProcessingResult5);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPCOMPENSATED", "EngineeringChangeRequestBPCOMPENSATED");
		IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult(executionInformation6);
		ret.addIEDefinitionResult(ieDefProcessingResult6);
		try {
			fh7(event, ieDefProcessingResult6);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation6, ieDefProcessingResult6, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPCOMPFAILED", "EngineeringChangeRequestBPCOMPFAILED");
		IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult(executionInformation7);
		ret.addIEDefinitionResult(ieDefProcessingResult7);
		try {
			fh8(event, ieDefProcessingResult7);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation7, ieDefProcessingResult7, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation8 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPWI_CREATED", "EngineeringChangeRequestBPWI_CREATED");
		IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult(executionInformation8);
		ret.addIEDefinitionResult(ieDefProcessingResult8);
		try {
			fh9(event, ieDefProcessingResult8);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation8, ieDefProcessingResult8, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation9 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "EngineeringChangeRequestBPEV_RECEIVED", "EngineeringChangeRequestBPEV_RECEIVED");
		IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult(executionInformation9);
		ret.addIEDefinitionResult(ieDefProcessingResult9);
		try {
			fh10(event, ieDefProcessingResult9);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation9, ieDefProcessingResult9, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// From here the slot names are step names ending in ENTRY or EXIT. The call order is fixed
		// by the order of these blocks, not by those suffixes, so ReceiveEXIT goes to fh11 while
		// ReceiveENTRY is handled last by fh24.
		IEDefinitionExecutionInformation executionInformation10 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveEXIT", "ReceiveEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult(executionInformation10);
		ret.addIEDefinitionResult(ieDefProcessingResult10);
		try {
			fh11(event, ieDefProcessingResult10);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation10, ieDefProcessingResult10, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// First slot whose two strings differ: the display name is "Invoke Inquire Vda EcrENTRY"
		// and the id is "Invoke_Inquire_Vda_EcrENTRY". The following Vda Ecr slots follow the same
		// spacing rule.
		IEDefinitionExecutionInformation executionInformation11 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Inquire Vda EcrENTRY", "Invoke_Inquire_Vda_EcrENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult11 = new IEDefinitionProcessingResult(executionInformation11);
		ret.addIEDefinitionResult(ieDefProcessingResult11);
		try {
			fh12(event, ieDefProcessingResult11);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation11, ieDefProcessingResult11, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation12 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Inquire Vda EcrEXIT", "Invoke_Inquire_Vda_EcrEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult12 = new IEDefinitionProcessingResult(executionInformation12);
		ret.addIEDefinitionResult(ieDefProcessingResult12);
		try {
			fh13(event, ieDefProcessingResult12);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation12, ieDefProcessingResult12, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation13 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Create Vda EcrENTRY", "Create_Vda_EcrENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult13 = new IEDefinitionProcessingResult(executionInformation13);
		ret.addIEDefinitionResult(ieDefProcessingResult13);
		try {
			fh14(event, ieDefProcessingResult13);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation13, ieDefProcessingResult13, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation14 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Create Vda EcrEXIT", "Create_Vda_EcrEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult14 = new IEDefinitionProcessingResult(executionInformation14);
		ret.addIEDefinitionResult(ieDefProcessingResult14);
		try {
			fh15(event, ieDefProcessingResult14);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation14, ieDefProcessingResult14, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation15 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Analyse Vda EcrENTRY", "Analyse_Vda_EcrENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult15 = new IEDefinitionProcessingResult(executionInformation15);
		ret.addIEDefinitionResult(ieDefProcessingResult15);
		try {
			fh16(event, ieDefProcessingResult15);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation15, ieDefProcessingResult15, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation16 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Analyse Vda EcrEXIT", "Analyse_Vda_EcrEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult16 = new IEDefinitionProcessingResult(executionInformation16);
		ret.addIEDefinitionResult(ieDefProcessingResult16);
		try {
			fh17(event, ieDefProcessingResult16);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation16, ieDefProcessingResult16, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation17 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Comment Vda EcrENTRY", "Invoke_Comment_Vda_EcrENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult17 = new IEDefinitionProcessingResult(executionInformation17);
		ret.addIEDefinitionResult(ieDefProcessingResult17);
		try {
			fh18(event, ieDefProcessingResult17);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation17, ieDefProcessingResult17, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation18 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Invoke Comment Vda EcrEXIT", "Invoke_Comment_Vda_EcrEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult18 = new IEDefinitionProcessingResult(executionInformation18);
		ret.addIEDefinitionResult(ieDefProcessingResult18);
		try {
			fh19(event, ieDefProcessingResult18);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation18, ieDefProcessingResult18, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation19 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve Vda EcrENTRY", "Approve_Vda_EcrENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult19 = new IEDefinitionProcessingResult(executionInformation19);
		ret.addIEDefinitionResult(ieDefProcessingResult19);
		try {
			fh20(event, ieDefProcessingResult19);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation19, ieDefProcessingResult19, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation20 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve Vda EcrEXIT", "Approve_Vda_EcrEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult20 = new IEDefinitionProcessingResult(executionInformation20);
		ret.addIEDefinitionResult(ieDefProcessingResult20);
		try {
			fh21(event, ieDefProcessingResult20);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation20, ieDefProcessingResult20, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// ReplyEXIT goes to fh22, one block before ReplyENTRY goes to fh23. Swapping these blocks
		// would change both the handler call order and the order of the two slots in ret.
		IEDefinitionExecutionInformation executionInformation21 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyEXIT", "ReplyEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult21 = new IEDefinitionProcessingResult(executionInformation21);
		ret.addIEDefinitionResult(ieDefProcessingResult21);
		try {
			fh22(event, ieDefProcessingResult21);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation21, ieDefProcessingResult21, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation22 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReplyENTRY", "ReplyENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult22 = new IEDefinitionProcessingResult(executionInformation22);
		ret.addIEDefinitionResult(ieDefProcessingResult22);
		try {
			fh23(event, ieDefProcessingResult22);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation22, ieDefProcessingResult22, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Last of the twenty-four blocks. A handler added after it needs its own slot, created
		// from ret's execution information and added to ret before the call, so its failures are
		// recorded like the others.
		IEDefinitionExecutionInformation executionInformation23 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "ReceiveENTRY", "ReceiveENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult23 = new IEDefinitionProcessingResult(executionInformation23);
		ret.addIEDefinitionResult(ieDefProcessingResult23);
		try {
			fh24(event, ieDefProcessingResult23);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation23, ieDefProcessingResult23, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Returned with twenty-four slots in handler order, each holding whatever its handler or
		// MCExceptionHandler recorded, whether or not any handler threw.
		return ret;
	}
}
