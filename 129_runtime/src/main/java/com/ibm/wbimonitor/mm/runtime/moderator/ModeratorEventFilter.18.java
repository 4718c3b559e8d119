/*
 * Adds to the inherited moderator event filter two private steps that read identifying values from
 * an incoming common base event and record them on an EventInfoHolder. One builds a sequence index
 * from the event's progress and local counters. The other copies the header's parent ID as the
 * hierarchy instance ID. Each returns at once when the Config says its value is not needed. On a
 * null result or any Throwable it stores a formatted detailed message and a failure status on the
 * holder, and logs a severe message when configured to, rather than throwing; callers read the
 * outcome from the holder, since neither method returns a value.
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
 * The superclass supplies the helpers used below: the Config checks needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog, plus getLogger and getLoggerName.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the sequence index as two zero-padded counters joined by a colon and stores it with
	 * setEventSequenceIndex; failures are reported only through the holder's status, message and
	 * exception.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10";
		
		// When the index is not needed, the holder's sequence index, status and message are left
		// untouched.
		if (!needsEventSequenceIndex(config))
            return;

		// The event reads, the integer conversions and the marshalling all sit inside the try, so
		// a missing or non-numeric counter becomes a failure status instead of an exception for
		// the caller. Padding follows XPath fn:substring with a 1-based start: for progress
		// counter "123", substring of twenty zeros from position 3 gives 18 zeros, and local
		// counter "7" gets 20. The result is "000000000000000000123:000000000000000000007", each
		// side 21 characters, so counters of up to 20 digits sort as strings in numeric order.
		try {
			// Zero-padded progress counter, ':' and zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
										String.class)),
									XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
						String.class)),
					XsAnyAtomicType.class),
				new XsAnyAtomicType[]{
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
											"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
											String.class)),
										XsAnyAtomicType.class)))),
						XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
							String.class)),
						XsAnyAtomicType.class)});
			// The null guard is needed because StringBuilder.append(null) would produce the text
			// "null" and so hide a failed evaluation.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back from the holder after storing it, so the failure
			// branch follows whatever the holder kept for a null ret.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
		            // The severe log needs both the SEVERE level and the Config flag. Its
		            // arguments are the model, context and event identifiers and names, the XPath
		            // source of the index expression, the event's display key and an empty cause
		            // text, since no exception exists on this path.
		            if (getLogger().isLoggable(WsLevel.SEVERE) 
		            	&& reportFilterFailureInLog(config))
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					"getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
					"CWMRT0052E",
					new Object[]{
						"VariableAnnuityNewBusinessMM",
						"VariableAnnuityNewBusinessMM",
						"2010-03-19T23:10:21Z",
						"Variable_Annuity_New_Business",
						"Variable Annuity New Business",
						"Conduct_Signing_CeremonyEXIT",
						"Conduct Signing CeremonyEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(), ""});
		            
		            // The detailed message is set whether or not the log line was written, using
		            // the same arguments formatted into the resolved CWMRT0052E text.
		            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"VariableAnnuityNewBusinessMM",
					"VariableAnnuityNewBusinessMM",
					"2010-03-19T23:10:21Z",
					"Variable_Annuity_New_Business",
					"Variable Annuity New Business",
					"Conduct_Signing_CeremonyEXIT",
					"Conduct Signing CeremonyEXIT",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(), ""));
			    // Control still falls through to the FINEST trace below after the failure status
			    // is set.
			    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			
		        // The trace runs on both the success and null paths; on the null path it prints
		        // "eventSequenceIndex=null".
		        if (getLogger().isLoggable(WsLevel.FINEST))
		            getLogger().logp(WsLevel.FINEST, getLoggerName(),
					"getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
					new StringBuilder("eventSequenceIndex=").append(ret).toString());
		            
		} catch (Throwable fail) {
		        // The full stack trace goes only to the FINE level; the severe entry below carries
		        // the stringified Throwable instead.
		        if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					"getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10", "stack", fail);
		        
		        // Same arguments as the null branch, except the last one is
		        // StringUtil.stringify(fail) instead of an empty string.
		        if (getLogger().isLoggable(WsLevel.SEVERE) 
	            		&& reportFilterFailureInLog(config))
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
				"getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
				"CWMRT0052E",
				new Object[]{
				"VariableAnnuityNewBusinessMM",
				"VariableAnnuityNewBusinessMM",
				"2010-03-19T23:10:21Z",
				"Variable_Annuity_New_Business",
				"Variable Annuity New Business",
				"Conduct_Signing_CeremonyEXIT",
				"Conduct Signing CeremonyEXIT",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(), StringUtil.stringify(fail)});

                    // Only this path stores an exception on the holder; the null path sets the
                    // same status without one.
                    eventInfoHolder.setFailureCausingException(fail);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				"VariableAnnuityNewBusinessMM",
				"VariableAnnuityNewBusinessMM",
				"2010-03-19T23:10:21Z",
				"Variable_Annuity_New_Business",
				"Variable Annuity New Business",
				"Conduct_Signing_CeremonyEXIT",
				"Conduct Signing CeremonyEXIT",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter))), Conduct_Signing_CeremonyEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(), StringUtil.stringify(fail)));

			// The status matches the null-result case, so the status alone does not say whether
			// evaluation threw or returned nothing.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Copies the event header's ECSParentID text into the holder as the hierarchy instance ID,
	 * with the same skip, null and exception handling as the sequence-index method but its own
	 * message key and status.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10";
			
		// When hierarchy IDs are not needed, the holder is left unchanged.
		if (!needsHierarchyInstanceID(config))
            return;

 		// No conversion beyond xsString_PreservingNull is applied, so the parent ID text is stored
 		// as read; the read sits inside the try so that any error becomes a status on the holder.
 		try {
			// System RootInstanceID
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z",
				String.class));
			// As above, the guard keeps a null result from turning into the text "null".
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
            
			// The holder's stored value decides whether this counts as a failure.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
		            // Unlike the sequence method, the expression argument here is the Java call
		            // text, with escaped quotes, rather than an XPath expression.
		            if (getLogger().isLoggable(WsLevel.SEVERE) 
		            	&& reportFilterFailureInLog(config))
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					"getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
					"CWMRT0051E",
					new Object[]{
						"VariableAnnuityNewBusinessMM",
						"VariableAnnuityNewBusinessMM",
						"2010-03-19T23:10:21Z",
						"Variable_Annuity_New_Business",
						"Variable Annuity New Business",
						"Conduct_Signing_CeremonyEXIT",
						"Conduct Signing CeremonyEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), ""});
		            
		            // Set regardless of logging, with CWMRT0051E and the same arguments as the log
		            // entry.
		            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"VariableAnnuityNewBusinessMM",
					"VariableAnnuityNewBusinessMM",
					"2010-03-19T23:10:21Z",
					"Variable_Annuity_New_Business",
					"Variable Annuity New Business",
					"Conduct_Signing_CeremonyEXIT",
					"Conduct Signing CeremonyEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""));
			    // FAILED_ROOT_INSTANCE_ID_GETTING separates this failure from a sequence-index
			    // failure on the same holder.
			    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }


		        // Logged on both the success and null paths.
		        if (getLogger().isLoggable(WsLevel.FINEST))
		            getLogger().logp(WsLevel.FINEST, getLoggerName(),
					"getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
					new StringBuilder("hierarchyInstanceID=").append(ret).toString());
		            
		} catch (Throwable e) {
		        if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					"getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10", "stack", e);
		        
		        // The severe entry differs from the null branch only in its final argument, the
		        // stringified exception.
		        if (getLogger().isLoggable(WsLevel.SEVERE) 
		        	&& reportFilterFailureInLog(config))
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
				"getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyEXIT_10",
				"CWMRT0051E",
				new Object[]{
					"VariableAnnuityNewBusinessMM",
					"VariableAnnuityNewBusinessMM",
					"2010-03-19T23:10:21Z",
					"Variable_Annuity_New_Business",
					"Variable Annuity New Business",
					"Conduct_Signing_CeremonyEXIT",
					"Conduct Signing CeremonyEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), StringUtil.stringify(e)});

                    // Keeps the Throwable on the holder so later handling can inspect the cause.
                    eventInfoHolder.setFailureCausingException(e);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				"VariableAnnuityNewBusinessMM",
				"VariableAnnuityNewBusinessMM",
				"2010-03-19T23:10:21Z",
				"Variable_Annuity_New_Business",
				"Variable Annuity New Business",
				"Conduct_Signing_CeremonyEXIT",
				"Conduct Signing CeremonyEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(), StringUtil.stringify(e)));

			// This is the same status as the null-result path; only the stored exception
			// distinguishes the two.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
