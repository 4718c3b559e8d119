/*
 * Pulls two keys out of incoming monitoring events for the moderator: a sequence index built from
 * the event's progress and local counters, and a hierarchy instance ID taken from the parent ID in
 * the event header. Each extractor first asks a predicate driven by the config whether the current
 * processing strategy needs the value. If so, it evaluates XPath-based expressions against the
 * EventWrapper and stores the result on the shared EventInfoHolder. A null result or any Throwable
 * sets a failure status and a detailed message on the holder. A SEVERE log line is added only when
 * both the logger level and the error-handling configuration allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * The superclass is named in full because its simple name is the same as this class's name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	///////////////////////////////////////////////////////////////////////	
	// Class members
	///////////////////////////////////////////////////////////////////////
	private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");

	///////////////////////////////////////////////////////////////////////
	// Method members
	///////////////////////////////////////////////////////////////////////
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method in every log call, so each log entry shows which extractor
		// produced it.
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15";
		
		// When the strategy does not need a sequence index, the method returns at once and leaves
		// the holder unchanged.
		if (!needsEventSequenceIndex(config))
			return;

		// Each counter is read twice: once to measure its decimal length and once as the value
		// itself. With XPath's one-based fn:substring, starting the 20-zero pad at position L
		// gives 21 - L zeros. So progressCounter 7 and localCounter 42 become twenty zeros plus 7,
		// a colon, then nineteen zeros plus 42. Each padded counter is therefore 21 characters
		// wide, so two such strings compare in the same order as their numbers.
		try {
			String ret = null;
			// Holds the raw concatenation result before it is turned into a String.
			Object $_val = null;
			// zero-padded "progressCounter:localCounter"
			$_val = (XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString(
			/* string literal */
			"00000000000000000000"
			), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
			/* XPATH */
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
			,
			/* Gather_Paths */
			"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"
			, String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
			/* XPATH */
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
			,
			/* Gather_Paths */
			"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"
			, String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[]{
			(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(
			/* string literal */
			":"
			), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString(
			/* string literal */
			"00000000000000000000"
			), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
			/* XPATH */
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
			,
			/* Gather_Paths */
			"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"
			, String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
			/* XPATH */
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
			,
			/* Gather_Paths */
			"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"
			, String.class)), XsAnyAtomicType.class)}));
			// A null result stays null instead of becoming the text "null", so the check below can
			// detect it.
			ret = $_val == null ? null : $_val.toString();
			// The value is stored first, and the holder's getter then decides whether this counts
			// as a failure.
			eventInfoHolder.setEventSequenceIndex(ret);

			// A missing index does not throw. The event is only marked
			// FAILED_SEQUENCE_NUMBER_GETTING, so callers must read the holder's status to notice.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					// The SEVERE entry is written only if the error-handling behavior is not
					// SUPPRESS.
					if (reportFilterFailureInLog(config)) {
						// The arguments are the model identifiers, the context and event names
						// with their display forms, the source expression text, the event display
						// key, and an empty cause slot because no exception occurred.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
							"VariableAnnuityNewBusinessMM",
							"VariableAnnuityNewBusinessMM",
							"2010-03-19T23:10:21Z",
							"Variable_Annuity_New_Business",
							"Variable Annuity New Business",
							"Initiate_Customer_SearchWI_CREATED",
							"Initiate Customer SearchWI_CREATED",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""							
						});	
					}					
				}
				
				// The detailed message is recorded whatever the logging settings are, using the
				// same message key and arguments as the log entry.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"VariableAnnuityNewBusinessMM",
					"VariableAnnuityNewBusinessMM",
					"2010-03-19T23:10:21Z",
					"Variable_Annuity_New_Business",
					"Variable Annuity New Business",
					"Initiate_Customer_SearchWI_CREATED",
					"Initiate Customer SearchWI_CREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(),
					""
				));	
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// This trace also prints a null index, which helps when comparing against the failure
			// path above.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// The full stack trace goes out only at FINE, separately from the SEVERE report below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {	
				if (reportFilterFailureInLog(config)) {
					// Same report as the null case, except that the last argument carries the
					// stringified throwable in place of an empty string.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
						"VariableAnnuityNewBusinessMM",
						"VariableAnnuityNewBusinessMM",
						"2010-03-19T23:10:21Z",
						"Variable_Annuity_New_Business",
						"Variable Annuity New Business",
						"Initiate_Customer_SearchWI_CREATED",
						"Initiate Customer SearchWI_CREATED",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)						
					});
				}
			}
			// The Throwable, including Errors, is not rethrown. The exception, message and status
			// are recorded on the holder for the caller to act on.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				"VariableAnnuityNewBusinessMM",
				"VariableAnnuityNewBusinessMM",
				"2010-03-19T23:10:21Z",
				"Variable_Annuity_New_Business",
				"Variable Annuity New Business",
				"Initiate_Customer_SearchWI_CREATED",
				"Initiate Customer SearchWI_CREATED",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter))), Initiate_Customer_SearchWI_CREATED/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(),
				StringUtil.stringify(t)				
			));
			// Uses the same status as the null path, so callers see one failure kind whether the
			// value was missing or evaluation threw.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the parent ID text from the event header as a string, keeping null when it is absent.
	 * There is no padding or combining, unlike the sequence index.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Initiate_Customer_SearchWI_CREATED_15";
		
		// When the strategy does not need a hierarchy ID, the method returns at once and leaves
		// the holder unchanged.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			String ret = null;
			Object $_val = null;
			$_val = (XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
			/* XPATH */
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()"
			,
			/* Gather_Paths */
			"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"
			, String.class)));
			ret = $_val == null ? null : $_val.toString();
			// Stored before checking, the same pattern as the sequence index.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// A null ID marks the event FAILED_ROOT_INSTANCE_ID_GETTING and records message
			// CWMRT0051E in place of the sequence-index key.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					if (reportFilterFailureInLog(config)) {
						// Here the expression argument is the Java call written out as text, not
						// the model's XPath source.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
							"VariableAnnuityNewBusinessMM",
							"VariableAnnuityNewBusinessMM",
							"2010-03-19T23:10:21Z",
							"Variable_Annuity_New_Business",
							"Variable Annuity New Business",
							"Initiate_Customer_SearchWI_CREATED",
							"Initiate Customer SearchWI_CREATED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""							
						});
					}
				}
				
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"VariableAnnuityNewBusinessMM",
					"VariableAnnuityNewBusinessMM",
					"2010-03-19T23:10:21Z",
					"Variable_Annuity_New_Business",
					"Variable Annuity New Business",
					"Initiate_Customer_SearchWI_CREATED",
					"Initiate Customer SearchWI_CREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""							
				));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// Stack trace at FINE only; the SEVERE report below is still controlled by the
			// filter-failure behavior.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {	
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
						"VariableAnnuityNewBusinessMM",
						"VariableAnnuityNewBusinessMM",
						"2010-03-19T23:10:21Z",
						"Variable_Annuity_New_Business",
						"Variable Annuity New Business",
						"Initiate_Customer_SearchWI_CREATED",
						"Initiate Customer SearchWI_CREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)						
					});
				}
			}
			// As with the sequence index, the throwable is kept on the holder and not propagated.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				"VariableAnnuityNewBusinessMM",
				"VariableAnnuityNewBusinessMM",
				"2010-03-19T23:10:21Z",
				"Variable_Annuity_New_Business",
				"Variable Annuity New Business",
				"Initiate_Customer_SearchWI_CREATED",
				"Initiate Customer SearchWI_CREATED",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(),
				StringUtil.stringify(t)				
			));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Returns true for SERIAL_MT, PARALLEL_MT and SMP, and false for SERIAL_ST and RESUBMISSION.
	 */
	private boolean needsHierarchyInstanceID(Config config) {
		final ModelVersionProcessingStrategy M = config.getConsumptionConfig().getProcessingStrategy();
		// A null strategy makes this enum switch throw NullPointerException before any case is
		// tried.
		switch (M) {
			case SERIAL_ST : return false;

			case SERIAL_MT : return true;

			case RESUBMISSION : return false;

			case PARALLEL_MT : return true;

			case SMP : return true;

		}
		// Reached only for strategy constants not listed above, which then do get a hierarchy ID.
		return true;
	}

	/**
	 * SERIAL_ST and RESUBMISSION return false. The other listed strategies need an index only when
	 * the event reordering capability is on.
	 */
	private boolean needsEventSequenceIndex(Config config) {
		final ModelVersionProcessingStrategy M = config.getConsumptionConfig().getProcessingStrategy();
		switch (M) {
			case SERIAL_ST : return false;

			// For example, SERIAL_MT with reordering off returns false, so the sequence-index
			// extractor does nothing.
			case SERIAL_MT : return config.getCapabilityConfig().isEventReordering();

			case RESUBMISSION : return false;

			case PARALLEL_MT : return config.getCapabilityConfig().isEventReordering();

			case SMP : return config.getCapabilityConfig().isEventReordering();

		}
		// Unlisted strategies return true without checking the reordering setting.
		return true;
	}

	/**
	 * Returns false for SUPPRESS and true for REPORT and FAIL. It controls only the SEVERE log
	 * entry; the holder's status and message are set either way.
	 */
	private boolean reportFilterFailureInLog(Config config) {
		final ExceptionReportingBehavior M = config.getErrorHandlingConfig().getModeratorFilterFailedBehavior();
		// As in the other predicates, a null behavior value throws NullPointerException at the
		// switch.
		switch (M) {
			case SUPPRESS : return false;

			case REPORT : return true;

			case FAIL : return true;

		}
		// Reached only for behavior constants not listed above, which are then reported.
		return true;
	}	

	///////////////////////////////////////////////////////////////////////
	// Helper methods
	///////////////////////////////////////////////////////////////////////
	
	/**
	 * @return logger instance for this class.
	 */
	protected static Logger getLogger() {
		// The shared logger is bound to the runtime message bundle, so keys such as CWMRT0051E and
		// CWMRT0052E resolve to localized text in LoggingUtil calls.
		return LOGGER;
	}

	protected static String getLoggerName() {
		// Returns the same name the logger was created with. It is passed as the source class in
		// every logp call.
		return "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter";
	}
}
