/*
 * Moderator-side extraction methods that, for individual event templates of one monitor model,
 * read either a hierarchy (root) instance ID or an event sequence index out of an incoming event
 * and record it on an EventInfoHolder. Each method first asks the inherited
 * needsHierarchyInstanceID or needsEventSequenceIndex whether the Config wants that value, and
 * returns at once if not. Otherwise it evaluates a fixed XPath on the event with getScalarValueOf,
 * converts the string with an XPathFunctionsAndOperators helper, and stores the result. A null
 * result or any Throwable becomes a failure status plus a detailed message on the holder rather
 * than an exception, so the holder is the only channel back to the caller.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Declares no fields of its own; every method here is private and shares state only through the
 * EventInfoHolder argument, relying on the superclass for the logger, logger name and the
 * Config-driven switches.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	// event template: MC_RealTimeClaimAdjudicationModule.IE_RealTime_Claims_Adjudication_ProcessEXIT.9
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed to every logp call as the source method name, so each trace and SEVERE entry
		// names the exact template method that produced it.
		final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9";

		// If we don't need to know the hierarchy instance ID, don't do any more work here.
		if (!needsHierarchyInstanceID(config)) {
			// An early return leaves the holder's hierarchy ID, status and message exactly as they
			// were on entry.
			return;
		}

		// rootInstanceIDs:MC_RealTimeClaimAdjudicationModule.IE_RealTime_Claims_Adjudication_ProcessEXIT.9:cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()
		try {

			// The scalar result is cast to String before conversion; if getScalarValueOf hands
			// back another type, the ClassCastException is caught below and reported as
			// FAILED_ROOT_INSTANCE_ID_GETTING like any other failure.
			Object valueObject = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
							"ProcessClaim 2009-10-31T00:04:34Z",
							java.lang.String.class)));
			
			// A null valueObject stays null instead of becoming the text "null", which is what
			// lets the check below recognise a missing session ID.
			String hierarchyInstanceID = (valueObject == null) ? null : valueObject.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

			// The value is read back from the holder, so the test applies to what was actually
			// recorded there.
			if (eventInfoHolder.getHierarchyInstanceID() == null ){
				// The SEVERE entry needs both the logger level and
				// reportFilterFailureInLog(config); the detailed message and status that follow
				// are set unconditionally, so turning the log off never hides the failure from the
				// holder. The final insert is empty here and carries the stringified exception on
				// the catch path.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
						LoggingUtil
								.logp(
										getLogger(),
										WsLevel.SEVERE,
										getLoggerName(),
										METHOD,
										"CWMRT0051E",
										new Object[] {
												"ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z", 
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule", 
												"RealTime_Claims_Adjudication_ProcessEXIT",
												"RealTime Claims Adjudication ProcessEXIT", 
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												"" });

				// set the reason for a failed processing of the event
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"),
										new Object[] {
												"ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z", 
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule", 
												"RealTime_Claims_Adjudication_ProcessEXIT",
												"RealTime Claims Adjudication ProcessEXIT", 
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												"" }));

					// Status is set after the message, so a holder marked
					// FAILED_ROOT_INSTANCE_ID_GETTING already carries its reason, while its
					// hierarchy ID stays null.
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);				
			
			} 
			
			// This trace runs on success and on the null path alike, so a missing ID shows up at
			// FINEST as "hierarchyInstanceID=null" next to the SEVERE entry.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + hierarchyInstanceID);
			}
			
		} catch (Throwable t) {		

			// Catching Throwable covers Errors and runtime exceptions from evaluation or
			// conversion; the full stack goes only to FINE, while the SEVERE entry and message get
			// the text form from StringUtil.stringify.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack", t);
			}
			
			// Same message key and inserts as the null path, differing only in the last insert, so
			// both failure kinds read alike in the log.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"RealTime_Claims_Adjudication_ProcessEXIT",
										"RealTime Claims Adjudication ProcessEXIT", 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// set the reason for a failed processing of the event
			eventInfoHolder.setFailureCausingException(t);
			// The holder keeps the Throwable itself, set just above, and this formatted text; the
			// inserts mirror the log entry so log and holder agree.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0051E"),
					new Object[] {
											"ProcessClaim",
											"ProcessClaim",
											"2009-10-31T00:04:34Z", 
											"RealTimeClaimAdjudicationModule",
											"RealTimeClaimAdjudicationModule", 
											"RealTime_Claims_Adjudication_ProcessEXIT",
											"RealTime Claims Adjudication ProcessEXIT", 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											StringUtil.stringify(t) }));
			
			// Nothing is rethrown: the method returns normally and the failure is visible only
			// through this status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);				
		}
		
	}// getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9


	// event template: MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentENTRY.10
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Names this sequence method in trace and SEVERE log entries.
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10";

		// If we don't need to know the event sequence index, don't do any more work here.
		if (!needsEventSequenceIndex(config)) {
			// Skipping here leaves any previous sequence index and status on the holder unchanged.
			return;
		}

		// Everything from evaluation to storing sits inside one try, so a failure at any step ends
		// in FAILED_SEQUENCE_NUMBER_GETTING rather than escaping to the caller.
		try {

			// sequenceIDs:MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentENTRY.10:cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			Object valueObject = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull(((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProcessClaim 2009-10-31T00:04:34Z",
							java.lang.String.class)));
			// The index is stored as text: the string form of whatever xsDateTime_PreservingNull
			// returns for the first event's creationTime attribute, not the raw attribute value; a
			// timestamp the conversion rejects lands in the catch block.
			String eventSequenceIndex = (valueObject == null) ? null : valueObject.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);


			// Only the null case is treated as failure here; any non-null string, whatever its
			// content, is accepted as the index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Unlike the root ID messages, this one names the field as
				// Build_837_DocumentENTRY/predefinedData/creationTime instead of quoting the XPath
				// expression.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {
									"ProcessClaim",
									"ProcessClaim",
									"2009-10-31T00:04:34Z", 
									"RealTimeClaimAdjudicationModule",
									"RealTimeClaimAdjudicationModule", 
									"Build_837_DocumentENTRY",
									"Build 837 DocumentENTRY", 
									"Build_837_DocumentENTRY/predefinedData/creationTime",
									event.getEventDisplayKey(), "" });
				}
				
				// set the reason for a failed processing of the event
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0052E"),
									 new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"Build_837_DocumentENTRY",
										"Build 837 DocumentENTRY", 
										"Build_837_DocumentENTRY/predefinedData/creationTime",
										event.getEventDisplayKey(), "" }));

				// Set whether or not the SEVERE entry was written, so the caller can rely on the
				// status alone.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			} 
			
			// Logs the stored value, including "eventSequenceIndex=null" after the failure branch
			// above.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" +
						eventSequenceIndex);
			}

		} catch (Throwable t) {
			// The stack trace is kept at FINE so SEVERE output stays one line per failed event.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						METHOD, "stack", t);
			}

			// The last insert holds StringUtil.stringify(t) where the null path passes an empty
			// string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {
								"ProcessClaim",
								"ProcessClaim",
								"2009-10-31T00:04:34Z", 
								"RealTimeClaimAdjudicationModule",
								"RealTimeClaimAdjudicationModule", 
								"Build_837_DocumentENTRY",
								"Build 837 DocumentENTRY", 
								"Build_837_DocumentENTRY/predefinedData/creationTime",
								event.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}
			
			// set the reason for a failed processing of the event
			eventInfoHolder
					.setFailureCausingException(t);
			// Uses the same CWMRT0052E inserts as the log entry above, so the holder's message
			// matches what was logged.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0052E"),
							new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z", 
							"RealTimeClaimAdjudicationModule",
							"RealTimeClaimAdjudicationModule", 
							"Build_837_DocumentENTRY",
							"Build 837 DocumentENTRY", 
							"Build_837_DocumentENTRY/predefinedData/creationTime",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) }));
			// The exception is absorbed here; processing of the event continues only as far as the
			// caller's own check of this status allows.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
	}// getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10

	// event template: MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentENTRY.10
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Names this root ID method for the trace and SEVERE entries below.
		final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10";

		// If we don't need to know the hierarchy instance ID, don't do any more work here.
		if (!needsHierarchyInstanceID(config)) {
			// When the Config needs no hierarchy ID, the holder is left untouched and no XPath is
			// evaluated.
			return;
		}

		// rootInstanceIDs:MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentENTRY.10:cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()
		try {

			// Same WBISESSION_ID path as the ProcessEXIT template, so both templates derive their
			// hierarchy ID from the same header field.
			Object valueObject = XPathFunctionsAndOperators
					.xsString_PreservingNull(((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
							"ProcessClaim 2009-10-31T00:04:34Z",
							java.lang.String.class)));


			// Keeps null as null so the check below can detect an absent value.
			String hierarchyInstanceID = (valueObject == null) ? null : valueObject.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

			// check for failure in getting hierarchyInstanceID
			if (eventInfoHolder.getHierarchyInstanceID() == null ){ 
				// The inserts differ from the ProcessEXIT method only in the template names; the
				// braceless if guards just this logp call, not the message and status that follow.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
						LoggingUtil
							.logp(getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"Build_837_DocumentENTRY",
										"Build 837 DocumentENTRY", 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										"" });

				// set the reason for a failed processing of the event
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"),
										new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"Build_837_DocumentENTRY",
										"Build 837 DocumentENTRY", 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										"" }));

					// Marks the holder failed while leaving its hierarchy ID null.
					eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);				
			
			} // null hIID
			
			// Written on both the success and the null path.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + hierarchyInstanceID);
			}

		} catch (Throwable t) {

			// Only the FINE level sees the raw stack; higher levels get the stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(WsLevel.FINE,
								getLoggerName(),
								METHOD, "stack", t);
			}
			

			// Without braces this if covers only the logp statement; the holder updates below run
			// whether or not it logs.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
					LoggingUtil.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule",
										"Build_837_DocumentENTRY",
										"Build 837 DocumentENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });

			// set the reason for a failed processing of the event
			eventInfoHolder.setFailureCausingException(t);
			// Pairs with the exception stored just above; both describe the same failure on the
			// holder.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0051E"),
							new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"Build_837_DocumentENTRY",
										"Build 837 DocumentENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) }));
			
			// Ends the catch without rethrowing, so callers learn of the failure only from this
			// status.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);				
		} // catch
		
	}// getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentENTRY_10


	// event template: MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentEXIT.11
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Names this sequence method for its log entries.
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11";

		// If we don't need to know the event sequence index, don't do any more work here.
		if (!needsEventSequenceIndex(config)) {
			// No work and no holder change when the sequence index is not needed.
			return;
		}

		// Evaluation, conversion and storing share one try, so any Throwable yields
		// FAILED_SEQUENCE_NUMBER_GETTING.
		try {

			// sequenceIDs:MC_RealTimeClaimAdjudicationModule.IE_Build_837_DocumentEXIT.11:cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			Object valueObject = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull(((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"ProcessClaim 2009-10-31T00:04:34Z",
							java.lang.String.class)));
			// Stores the converted creationTime as its string form; null stays null and is caught
			// by the check below.
			String eventSequenceIndex = (valueObject == null) ? null : valueObject.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);


			// A null index is the only non-exception failure this method detects.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The EXIT template names appear in inserts six and seven and in the field path;
				// the remaining inserts match the ENTRY method.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {
									"ProcessClaim",
									"ProcessClaim",
									"2009-10-31T00:04:34Z", 
									"RealTimeClaimAdjudicationModule",
									"RealTimeClaimAdjudicationModule", 
									"Build_837_DocumentEXIT",
									"Build 837 DocumentEXIT", 
									"Build_837_DocumentEXIT/predefinedData/creationTime",
									event.getEventDisplayKey(), "" });
				}
				// set the reason for a failed processing of the event
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0052E"),
									 new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z", 
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule", 
										"Build_837_DocumentEXIT",
										"Build 837 DocumentEXIT", 
										"Build_837_DocumentEXIT/predefinedData/creationTime",
										event.getEventDisplayKey(), "" }));

				// Status is set after the message so the holder never carries this failure status
				// without a reason.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			} 
			// Traces the stored index, null included.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" +
						eventSequenceIndex);
			}

		} catch (Throwable t) {
			// The stack goes to FINE only; SEVERE output carries the stringified exception
			// instead.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(WsLevel.FINE,
								getLoggerName(),
								METHOD,
								"stack", t);
			}

			// Logged only when SEVERE is enabled and reportFilterFailureInLog(config) allows it.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
								"ProcessClaim",
								"ProcessClaim",
								"2009-10-31T00:04:34Z", 
								"RealTimeClaimAdjudicationModule",
								"RealTimeClaimAdjudicationModule", 
								"Build_837_DocumentEXIT",
								"Build 837 DocumentEXIT", 
								"Build_837_DocumentEXIT/predefinedData/creationTime",
								event.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}
			
			// set the reason for a failed processing of the event
			eventInfoHolder
					.setFailureCausingException(t);
			// Mirrors the SEVERE entry's inserts so the holder's text matches the log.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0052E"),
							new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z", 
							"RealTimeClaimAdjudicationModule",
							"RealTimeClaimAdjudicationModule", 
							"Build_837_DocumentEXIT",
							"Build 837 DocumentEXIT", 
							"Build_837_DocumentEXIT/predefinedData/creationTime",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) }));
			// The Throwable is absorbed; the method returns normally with this failure status on
			// the holder.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
	}// getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11

}
