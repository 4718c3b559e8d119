/*
 * Derives two event-correlation values for one monitoring model's inbound event and stores them on
 * an EventInfoHolder: a sequence index built from two counters, and a hierarchy instance ID read
 * from a parent ID in the event header. Each private method first asks the Config whether its
 * value is needed and returns untouched if not. A null result or any Throwable marks the holder
 * with a failure status and a formatted detailed message. A SEVERE log entry is written only when
 * the config also asks for filter failures to be logged. Results go back only through the holder,
 * not through return values.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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

/**
 * Holds no fields, so every call works only on the event, holder and config it is passed.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Writes the sequence index to the holder, or a failure status and message if it cannot be
	 * built; returns nothing.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3";
		// When the index is not needed, the holder keeps whatever index and status it already had.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		// Each counter is converted to xs:integer, then prefixed with the substring of twenty
		// zeros that starts at its own string length (1-based, as in XPath fn:substring), so each
		// part comes out 21 characters wide for counters of 1 to 20 digits. Example: progress 123
		// and local 5 give 18 zeros plus "123", then ":", then 20 zeros plus "5". Fixed width lets
		// string order follow numeric order for non-negative counters.
		try {
			// zero-padded "progressCounter:localCounter"
			Object o = XPathFunctionsAndOperators.fnConcat(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
								"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class))), XsAnyAtomicType.class)))),
								XsAnyAtomicType.class),
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
								"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class))), XsAnyAtomicType.class),
								new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class))), XsAnyAtomicType.class)))),
								XsAnyAtomicType.class),
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class))), XsAnyAtomicType.class)});
			// A null concatenation stays null instead of becoming the text "null", so the check
			// below can detect it.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The value is read back from the holder, and null is treated as a failure even though
			// no exception was thrown; the failure-causing exception stays unset on this path.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The log entry needs both SEVERE to be loggable and the config's report flag,
				// while the detailed message below is set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E",
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventProgressCounter))), Present_ProductsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventLocalCounter))), Present_ProductsENTRY/BPELData/bpc:eventLocalCounter)" /*xpath expression*/,event.getEventDisplayKey() /*Event display name */,""});
				}
				// The message arguments are the model name twice, the model version, the context
				// ID and display name, the IE ID and display name, the expression text and the
				// event display key. The last slot is empty because there is no exception to
				// report.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
								new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventProgressCounter))), Present_ProductsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventLocalCounter))), Present_ProductsENTRY/BPELData/bpc:eventLocalCounter)" /*xpath expression*/,event.getEventDisplayKey() /*Event display name */,""}) 
				);
				// Failure is recorded only as a status; the method still returns normally, and
				// callers must check the status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Logged at FINEST even when the value is null, so a missing index also shows up in
			// trace output.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// Catching Throwable means Errors as well as exceptions from reading or converting the
			// counters end up here instead of reaching the caller.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Same argument array as the null case, except that the last slot holds the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E",
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventProgressCounter))), Present_ProductsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventLocalCounter))), Present_ProductsENTRY/BPELData/bpc:eventLocalCounter)" /*xpath expression*/,event.getEventDisplayKey() /*Event display name */,StringUtil.stringify(t)});
			}
			// Keeps the throwable on the holder so callers can inspect the cause alongside the
			// status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventProgressCounter))), Present_ProductsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsENTRY/BPELData/bpc:eventLocalCounter))), Present_ProductsENTRY/BPELData/bpc:eventLocalCounter)" /*xpath expression*/,event.getEventDisplayKey() /*Event display name */,StringUtil.stringify(t)}) 
					);
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	
	/**
	 * Copies the event header's parent ID into the holder as the hierarchy instance ID, with the
	 * same failure handling as the sequence index but its own message key and status.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3";
		// Skipped entirely when the config does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {
			// Unlike the sequence index, the value is taken as a string without padding or numeric
			// conversion; a missing element stays null through xsString_PreservingNull.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",String.class)));
			// Keeps null as null, so an absent parent ID reaches the failure check below.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null ID is reported with CWMRT0051E. The expression slot in these arguments holds
			// the Java call text rather than an XPath expression.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logging depends on both the SEVERE level and the config flag; the detailed
				// message and status are set regardless.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E",
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" /*xpath expression*/,currentEvent.getEventDisplayKey() /*Event display name */,""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
								new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" /*xpath expression*/,currentEvent.getEventDisplayKey() /*Event display name */,""}) 
				);
				// The status alone signals the failure; no exception is stored on this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the ID even when null, which helps when checking why correlation failed.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// The full stack goes only to FINE; the SEVERE entry below carries just the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E",
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" /*xpath expression*/,currentEvent.getEventDisplayKey() /*Event display name */,StringUtil.stringify(t)});
			}
			// The cause is stored before the message and status so the holder carries all three
			// together once the method returns.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM" /*Mon Model name*/,"2010-03-19T23:10:21Z" /*Mon Model version*/,"Variable_Annuity_New_Business" /*Mon Context name*/, "Variable Annuity New Business" /*Mon Context name*/,"Present_ProductsENTRY" /*IE Name*/,"Present ProductsENTRY" /*IE Name*/,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))" /*xpath expression*/,currentEvent.getEventDisplayKey() /*Event display name */,StringUtil.stringify(t)}) 
					);
			// The method ends normally after a caught failure, so only this status tells callers
			// that the ID could not be read.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
