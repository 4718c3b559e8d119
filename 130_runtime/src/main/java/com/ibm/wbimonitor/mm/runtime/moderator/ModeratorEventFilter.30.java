/*
 * Two private filter steps derive keys from an incoming event and store them in the shared
 * EventInfoHolder. Both read event XML text through getScalarValueOf. The root-instance step
 * stores the ECSParentID header text as the hierarchy instance ID. The sequence step builds an
 * index from the event's progress and local counters. Each step returns early when the config says
 * its value is not needed. A null result or any Throwable inside the try is not propagated: the
 * step records a detailed message and a failure status on the holder, and logs SEVERE when
 * enabled, so callers must read the holder's status.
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
 * Moderator event filter steps that compute the root instance ID and the
 * event sequence index for an incoming event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

//------------------------------------------------------------------------------
//--------------------- HierarchyInstanceID getters ----------------------------
//------------------------------------------------------------------------------

	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9(
		EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the method name to every log call below, so trace and error records from this
		// step can be told apart from those of the sequence step.
		final String METHOD =
			"getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT_9";

		// Skipping leaves the holder's hierarchy instance ID and status untouched, so whatever an
		// earlier step stored stays in place.
		if(!needsHierarchyInstanceID(config))
			return;

		try
		{
			// The ECSParentID text is read as a String and turned into an XPath string value; the
			// later null checks cover the case where nothing comes back.
			Object ctxId =
				XPathFunctionsAndOperators.xsString_PreservingNull(((String)
					currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class)));
			// Concatenating with an empty string yields the value's string form, while a null
			// stays null so that the check after storing can detect a missing parent ID.
			String ret =
				null == ctxId ? null
					: (ctxId + "");

			// The value is stored before it is validated, so on the null path the holder ends up
			// with a null ID alongside the failure status.
			eventInfoHolder.setHierarchyInstanceID(ret);

			if(null == eventInfoHolder.getHierarchyInstanceID())
			{
				// SEVERE logging is gated both by the logger level and by the config flag; the
				// detailed message and status below are set whether or not anything is logged.
				if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(),METHOD,
					"CWMRT0051E",
					new Object[] {
						"MortgageRefinancingMM"
					,
						"MortgageRefinancingMM"
					,
						"2009-10-30T11:38:52Z"
					,
						"MortgageRefinancingMainProcess"
					,
						"MortgageRefinancingMainProcess"
					,
						"Initiate_Mortgage_RefinancingEXIT"
					,
						"Initiate Mortgage RefinancingEXIT"
					,
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
					,
						currentEvent.getEventDisplayKey()
					,
						""
					}
				);
				// Uses the same ten arguments as the log call: model names, model timestamp,
				// context names, event names, expression text, the event's display key, and an
				// empty cause because no exception occurred.
				eventInfoHolder.setDetailedMessage
				(
					MessageFormat.format
					(
						RuntimeBundleKeys.resolveMessageAndKey
						(
							"CWMRT0051E"
						),
						"MortgageRefinancingMM"
					,
						"MortgageRefinancingMM"
					,
						"2009-10-30T11:38:52Z"
					,
						"MortgageRefinancingMainProcess"
					,
						"MortgageRefinancingMainProcess"
					,
						"Initiate_Mortgage_RefinancingEXIT"
					,
						"Initiate Mortgage RefinancingEXIT"
					,
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
					,
						currentEvent.getEventDisplayKey()
					,
						""
				));

				// Execution continues after marking the failure, so the FINEST trace below still
				// runs and prints hierarchyInstanceID=null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"hierarchyInstanceID=" + ret);
			}
		}
		catch(Throwable t)
		{
			// The full stack trace is written only at FINE; the SEVERE record carries only the
			// stringified throwable as its last argument.
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			}

			if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(),METHOD,
				"CWMRT0051E",
				new Object[] {
					"MortgageRefinancingMM"
				,
					"MortgageRefinancingMM"
				,
					"2009-10-30T11:38:52Z"
				,
					"MortgageRefinancingMainProcess"
				,
					"MortgageRefinancingMainProcess"
				,
					"Initiate_Mortgage_RefinancingEXIT"
				,
					"Initiate Mortgage RefinancingEXIT"
				,
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
				,
					currentEvent.getEventDisplayKey()
				,
					StringUtil.stringify(t)
				}
			);

			// Keeps the throwable on the holder so callers can inspect the cause; the null path
			// sets no exception, which is how the two failure kinds differ.
			eventInfoHolder.setFailureCausingException(t);

			eventInfoHolder.setDetailedMessage
			(
				MessageFormat.format
				(
					RuntimeBundleKeys.resolveMessageAndKey
					(
						"CWMRT0051E"
					),
					"MortgageRefinancingMM"
				,
					"MortgageRefinancingMM"
				,
					"2009-10-30T11:38:52Z"
				,
					"MortgageRefinancingMainProcess"
				,
					"MortgageRefinancingMainProcess"
				,
					"Initiate_Mortgage_RefinancingEXIT"
				,
					"Initiate Mortgage RefinancingEXIT"
				,
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))"
				,
					currentEvent.getEventDisplayKey()
				,
					StringUtil.stringify(t)
			));

			// Same status as the null-result path, so status alone does not tell an exception from
			// a missing value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
//------------------------------------------------------------------------------
//---------------------- EventSequenceIndex getters ----------------------------
//------------------------------------------------------------------------------
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Method name used in this step's log records.
		final String METHOD =
			"getSequenceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY_10";

		// When the config does not need a sequence index, the holder's index is left as it was.
		if(!needsEventSequenceIndex(config))
			return;

		// Each counter is read as text, cast to integer and back to string (so "007" becomes "7"),
		// and padded with zeros taken from position L of a 20-zero string, where L is the
		// counter's length. That gives 21 - L zeros plus L digits, so 21 characters for L up to
		// 21. Example: progress 42 and local 7 give 19 zeros + "42" + ":" + 20 zeros + "7". Each
		// counter path is read twice, once for its length and once for its digits.
		try
		{
			// Zero-padded progress counter, ':', zero-padded local counter.
			Object sequenceNum =
				XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000")
					,
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(
								((String)
									event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
										String.class)))
							, XsAnyAtomicType.class)))
					)
				, XsAnyAtomicType.class)
			,
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
					((String)
						event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class)))
				, XsAnyAtomicType.class)
			,
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					new XsString(":")
				, XsAnyAtomicType.class)
			,
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000")
					,
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(
								((String)
									event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
										String.class)))
							, XsAnyAtomicType.class)))
					)
				, XsAnyAtomicType.class)
			,
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
					((String)
						event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
						"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class)))
				, XsAnyAtomicType.class)
			}
			);
			// A null concatenation result stays null instead of becoming text, so the failure
			// branch below fires.
			String ret = null == sequenceNum ? null : (sequenceNum + "");

			// Stored before the check, as in the root-instance step, so a failed lookup leaves a
			// null index on the holder.
			eventInfoHolder.setEventSequenceIndex(ret);

			if(null == eventInfoHolder.getEventSequenceIndex())
			{
				// Message CWMRT0052E is used for sequence-index failures, while CWMRT0051E is used
				// for root-instance failures; the argument layout is otherwise the same.
				if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(),METHOD,
					"CWMRT0052E",
					new Object[] {
						"MortgageRefinancingMM"
					,
						"MortgageRefinancingMM"
					,
						"2009-10-30T11:38:52Z"
					,
						"MortgageRefinancingMainProcess"
					,
						"MortgageRefinancingMainProcess"
					,
						"Collate_Mortgage_DetailsENTRY"
					,
						"Collate Mortgage DetailsENTRY"
					,
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter)"
					,
						event.getEventDisplayKey()
					,
						""
					}
				);

				// The expression argument here is the XPath form of the computation above, with
				// model-level paths in place of the CBE paths that are actually read.
				eventInfoHolder.setDetailedMessage
				(
					MessageFormat.format
					(
						RuntimeBundleKeys.resolveMessageAndKey
						(
							"CWMRT0052E"
						),
						"MortgageRefinancingMM"
					,
						"MortgageRefinancingMM"
					,
						"2009-10-30T11:38:52Z"
					,
						"MortgageRefinancingMainProcess"
					,
						"MortgageRefinancingMainProcess"
					,
						"Collate_Mortgage_DetailsENTRY"
					,
						"Collate Mortgage DetailsENTRY"
					,
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter)"
					,
						event.getEventDisplayKey()
					,
						""
				));

				// As in the other step, execution continues to the FINEST trace, which then prints
				// eventSequenceIndex=null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"eventSequenceIndex=" + ret);
			}
		}
		catch(Throwable t)
		{
			// Stack detail goes to the FINE level only, independent of the
			// reportFilterFailureInLog setting.
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			}

			if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(),METHOD,
				"CWMRT0052E",
				new Object[] {
					"MortgageRefinancingMM"
				,
					"MortgageRefinancingMM"
				,
					"2009-10-30T11:38:52Z"
				,
					"MortgageRefinancingMainProcess"
				,
					"MortgageRefinancingMainProcess"
				,
					"Collate_Mortgage_DetailsENTRY"
				,
					"Collate Mortgage DetailsENTRY"
				,
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter)"
				,
					event.getEventDisplayKey()
				,
					StringUtil.stringify(t)
				}
			);

			// Recording the throwable lets callers tell an exception apart from a null result,
			// because both paths set the same status.
			eventInfoHolder.setFailureCausingException(t);

			eventInfoHolder.setDetailedMessage
			(
				MessageFormat.format
				(
					RuntimeBundleKeys.resolveMessageAndKey
					(
						"CWMRT0052E"
					),
					"MortgageRefinancingMM"
				,
					"MortgageRefinancingMM"
				,
					"2009-10-30T11:38:52Z"
				,
					"MortgageRefinancingMainProcess"
				,
					"MortgageRefinancingMainProcess"
				,
					"Collate_Mortgage_DetailsENTRY"
				,
					"Collate Mortgage DetailsENTRY"
				,
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Collate_Mortgage_DetailsENTRY/BPELData/bpc:eventLocalCounter)"
				,
					event.getEventDisplayKey()
				,
					StringUtil.stringify(t)
			));

			// The method returns normally after this point; callers must check the status to learn
			// that the index is missing.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
}
