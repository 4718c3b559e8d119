/*
 * Builds two correlation values for one kind of incoming event and stores them in the
 * EventInfoHolder passed in: a fixed-width sequence index made from two counters in the event
 * point data, and a hierarchy instance ID copied from the parent ID in the event header. Each
 * method first checks through an inherited Config test whether its value is needed and returns at
 * once if not. Otherwise it evaluates its expression against the EventWrapper and writes the
 * result into the holder. A null result or any Throwable does not propagate; it becomes a failure
 * status and detailed message on the holder, plus a SEVERE log entry when logging allows. The two
 * methods share no state other than the holder, and neither reads what the other writes.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Method for calculating the event sequence index for Variable_Annuity_New_Business Conduct_Signing_CeremonyENTRY event
	 * 
	 * @param currentEvent EventWrapper for the CBE event to be deserialized
	 * @param eventInfoHolder EventInfoHolder object holding the deserialized ECS event
	 * @param config Config object to be used for all needed data during the deserialization
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Method name passed to every trace and error log entry below, so log lines can be matched
		// to this step.
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9"; //$NON-NLS-1$
		
		// When the configuration needs no sequence index, the holder is left untouched: no value,
		// no status change and no message.
		if (!needsEventSequenceIndex(config)) {
			
			return;
		}

		// Any Throwable raised while reading the event or evaluating the expression lands in the
		// catch block below, so a malformed counter ends as a failed status rather than an
		// exception.
		try {
			
			
			// zero-padded progress counter, ':', zero-padded local counter
			java.lang.Object _expr__6 = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)});			//eventSequenceIndex
			// A null expression result is kept as null so that the check below can flag it. Any
			// other result is turned into its string form.
			java.lang.String ret = _expr__6 == null ? null : _expr__6.toString();
			
			// The value is stored before it is validated. The null check that follows reads it
			// back from the holder, so a null is stored even when the step fails.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			//eventSequenceIndex
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				
				//update com.ibm.websphere.logging.Logger
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config)) {
					
					// The SEVERE entry is written only if the logger accepts that level and the
					// configuration asks for filter failures to be reported. There is no exception
					// here, so the stack argument is an empty string.
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD, //methodName
							"CWMRT0052E", //messageId //$NON-NLS-1$
							new Object[] { 
							
							//module.Name
							"VariableAnnuityNewBusinessMM",
							//module.DisplayName
							"VariableAnnuityNewBusinessMM",
							//module.Version
							"2010-03-19T23:10:21Z",
							//monitoredCompoundElement.Name
							"Variable_Annuity_New_Business",
							//monitoredCompoundElement.DisplayName
							"Variable Annuity New Business",
							//eventIndex.Name
							"Conduct_Signing_CeremonyENTRY",
							//eventIndex.DisplayName
							"Conduct Signing CeremonyENTRY",
							//mmSpecifiedExpression
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter)",
							//eventDisplayKey
							currentEvent.getEventDisplayKey(),
							//exceptionStack
							"" }); //$NON-NLS-1$
				}
				
				// The detailed message is set whether or not the log entry above was written, so
				// the holder carries the reason even when logging is turned off. The arguments are
				// in the same order as the log call.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
					
					//module.Name
					"VariableAnnuityNewBusinessMM",
					//module.DisplayName
					"VariableAnnuityNewBusinessMM",
					//module.Version
					"2010-03-19T23:10:21Z",
					//monitoredCompoundElement.Name
					"Variable_Annuity_New_Business",
					//monitoredCompoundElement.DisplayName
					"Variable Annuity New Business",
					//eventIndex.Name
					"Conduct_Signing_CeremonyENTRY",
					//eventIndex.DisplayName
					"Conduct Signing CeremonyENTRY",
					//mmSpecifiedExpression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter)",
					//eventDisplayKey
					currentEvent.getEventDisplayKey(),
					//exceptionStack
					"")); //$NON-NLS-1$
				// The method still returns normally after this. Callers learn that the sequence
				// index could not be computed only by reading this status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace runs on both paths, so a null index is also recorded at FINEST before the
			// method returns.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "eventSequenceIndex=" + ret);//$NON-NLS-1$
			}
			
		} catch (Throwable t) {

			// The full stack goes to the FINE trace, separate from the SEVERE message, which
			// carries only the stringified form.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t); //$NON-NLS-1$
			}
			
			
			//update com.ibm.websphere.logging.Logger
			if (getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config)) {
				
				// Same message and arguments as the null-result case, except that the last
				// argument holds the stringified Throwable instead of an empty string.
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD, //methodName
						"CWMRT0052E", //messageId //$NON-NLS-1$
						new Object[] { 
						
						//module.Name
						"VariableAnnuityNewBusinessMM",
						//module.DisplayName
						"VariableAnnuityNewBusinessMM",
						//module.Version
						"2010-03-19T23:10:21Z",
						//monitoredCompoundElement.Name
						"Variable_Annuity_New_Business",
						//monitoredCompoundElement.DisplayName
						"Variable Annuity New Business",
						//eventIndex.Name
						"Conduct_Signing_CeremonyENTRY",
						//eventIndex.DisplayName
						"Conduct Signing CeremonyENTRY",
						//mmSpecifiedExpression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter)",
						//eventDisplayKey
						currentEvent.getEventDisplayKey(),
						//exceptionStack
						StringUtil.stringify(t) });
			}
			
			// The caught Throwable is kept on the holder so later processing can inspect the
			// actual cause, not just the formatted message.
			eventInfoHolder.setFailureCausingException(t);
			
			// The message is formatted from the bundle text for the same message ID, with the
			// Throwable's string form as the stack argument.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
					
					//module.Name
					"VariableAnnuityNewBusinessMM",
					//module.DisplayName
					"VariableAnnuityNewBusinessMM",
					//module.Version
					"2010-03-19T23:10:21Z",
					//monitoredCompoundElement.Name
					"Variable_Annuity_New_Business",
					//monitoredCompoundElement.DisplayName
					"Variable Annuity New Business",
					//eventIndex.Name
					"Conduct_Signing_CeremonyENTRY",
					//eventIndex.DisplayName
					"Conduct Signing CeremonyENTRY",
					//mmSpecifiedExpression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyENTRY/BPELData/bpc:eventLocalCounter)",
					//eventDisplayKey
					currentEvent.getEventDisplayKey(),
					//exceptionStack
					StringUtil.stringify(t))); //$NON-NLS-1$
			
			// The status is the same one used for a null result, so callers cannot tell from the
			// status alone whether the value was missing or evaluation threw. The stored exception
			// tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// On every path the method ends here without throwing, and the holder carries the outcome.
		return;
	
	}	


	/**
	 * Method for calculating the root instance id for Variable_Annuity_New_Business Conduct_Signing_CeremonyENTRY event
	 * 
	 * @param currentEvent EventWrapper for the CBE event to be deserialized
	 * @param eventInfoHolder EventInfoHolder object holding the deserialized ECS event
	 * @param config Config object to be used for all needed data during the deserialization
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Name used to label this method's log entries.
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9"; //$NON-NLS-1$
	
		// The hierarchy instance ID is computed only when the inherited configuration check asks
		// for it.
		boolean needsCorrelationID = needsHierarchyInstanceID(config);

		if (!needsCorrelationID) {
			
			// When the ID is not needed, the holder keeps whatever hierarchy instance ID it
			// already had.
			return;
		}

		// As with the sequence index, every failure inside this block is turned into holder state
		// instead of being thrown.
		try {
			
			
			// Reads the ECS parent ID text from the event header data and converts it with a
			// null-preserving string conversion, so an event without that element gives null here,
			// not an exception.
			java.lang.Object _expr__3 = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));			//hierarchyInstanceID
			// A null result stays null, which the check below treats as a failure. Any other
			// result becomes its string form.
			java.lang.String ret = _expr__3 == null ? null : _expr__3.toString();
			
			// Stored before validation; the check below reads the holder's copy.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			//hierarchyInstanceID
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				
				//update com.ibm.websphere.logging.Logger
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config)) {
					
					// Logged with message CWMRT0051E, only when SEVERE is loggable and the
					// configuration asks for filter failures to be reported. The expression
					// argument records the Java call text, not an XPath expression.
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD, //methodName
							"CWMRT0051E", //messageId //$NON-NLS-1$
							new Object[] { 
							
							//module.Name
							"VariableAnnuityNewBusinessMM",
							//module.DisplayName
							"VariableAnnuityNewBusinessMM",
							//module.Version
							"2010-03-19T23:10:21Z",
							//monitoredCompoundElement.Name
							"Variable_Annuity_New_Business",
							//monitoredCompoundElement.DisplayName
							"Variable Annuity New Business",
							//eventIndex.Name
							"Conduct_Signing_CeremonyENTRY",
							//eventIndex.DisplayName
							"Conduct Signing CeremonyENTRY",
							//mmSpecifiedExpression
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
							//eventDisplayKey
							currentEvent.getEventDisplayKey(),
							//exceptionStack
							"" }); //$NON-NLS-1$
				}
				
				// Always set on a null ID, independent of the logging decision above.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
					
					//module.Name
					"VariableAnnuityNewBusinessMM",
					//module.DisplayName
					"VariableAnnuityNewBusinessMM",
					//module.Version
					"2010-03-19T23:10:21Z",
					//monitoredCompoundElement.Name
					"Variable_Annuity_New_Business",
					//monitoredCompoundElement.DisplayName
					"Variable Annuity New Business",
					//eventIndex.Name
					"Conduct_Signing_CeremonyENTRY",
					//eventIndex.DisplayName
					"Conduct Signing CeremonyENTRY",
					//mmSpecifiedExpression
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					//eventDisplayKey
					currentEvent.getEventDisplayKey(),
					//exceptionStack
					"")); //$NON-NLS-1$
				// This status marks the hierarchy ID step as failed. It is separate from the
				// sequence-index failure status, so callers can tell which value was missing.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			
			}
			
			// The trace records the ID at FINEST, including a null one.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID=" + ret);//$NON-NLS-1$
			}
			
		} catch (Throwable t) {

			if(getLogger().isLoggable(WsLevel.FINE)){
				// The full stack is traced at FINE before the SEVERE message, which holds only the
				// stringified Throwable.
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t); //$NON-NLS-1$
			}
			
			//update com.ibm.websphere.logging.Logger
			if (getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config)) {
				
				// Same arguments as the null-ID case, with the stringified Throwable as the last
				// one.
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD, //methodName
						"CWMRT0051E", //messageId //$NON-NLS-1$
						new Object[] { 
						
						//module.Name
						"VariableAnnuityNewBusinessMM",
						//module.DisplayName
						"VariableAnnuityNewBusinessMM",
						//module.Version
						"2010-03-19T23:10:21Z",
						//monitoredCompoundElement.Name
						"Variable_Annuity_New_Business",
						//monitoredCompoundElement.DisplayName
						"Variable Annuity New Business",
						//eventIndex.Name
						"Conduct_Signing_CeremonyENTRY",
						//eventIndex.DisplayName
						"Conduct Signing CeremonyENTRY",
						//mmSpecifiedExpression
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
						//eventDisplayKey
						currentEvent.getEventDisplayKey(),
						//exceptionStack
						StringUtil.stringify(t) });
			}
			
			// The cause is kept so later processing can tell an evaluation error from a simply
			// missing parent ID.
			eventInfoHolder.setFailureCausingException(t);
			
			// Same message key and arguments as the SEVERE log, formatted into the holder's
			// detailed message.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
					
					//module.Name
					"VariableAnnuityNewBusinessMM",
					//module.DisplayName
					"VariableAnnuityNewBusinessMM",
					//module.Version
					"2010-03-19T23:10:21Z",
					//monitoredCompoundElement.Name
					"Variable_Annuity_New_Business",
					//monitoredCompoundElement.DisplayName
					"Variable Annuity New Business",
					//eventIndex.Name
					"Conduct_Signing_CeremonyENTRY",
					//eventIndex.DisplayName
					"Conduct Signing CeremonyENTRY",
					//mmSpecifiedExpression
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					//eventDisplayKey
					currentEvent.getEventDisplayKey(),
					//exceptionStack
					StringUtil.stringify(t))); //$NON-NLS-1$
			
			// A thrown error and a null ID set the same status; only the stored exception tells
			// them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		// The method returns normally on every path, and the result or failure is available only
		// through the holder.
		return;
	}
}
