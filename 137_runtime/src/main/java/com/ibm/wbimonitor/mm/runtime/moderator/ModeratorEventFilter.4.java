/*
 * Classifies an incoming monitor event as a process transfer source or target and, for such
 * events, fills the shared EventInfoHolder with template details, a hierarchy instance ID and an
 * event sequence index. determineIfTransferEvent reads event-point fields from the EventWrapper by
 * path and compares them against two fixed template name and valid-from pairs to set the source or
 * target flag. The holder's flags decide whether the later extraction steps run at all. Extraction
 * failures are never thrown; they are recorded on the holder as a status, a formatted message and,
 * where caught, the causing exception, with severe logging gated by the inherited config checks.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass has the same simple name in another package, so it has to be written fully
 * qualified here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The holder is shared with the caller and only ever has flags set to true here, never
	 * cleared, so any earlier values survive; the method returns nothing and reports every outcome
	 * through the holder.
	 */
	private void determineIfTransferEvent(
		final EventWrapper event,
		final EventInfoHolder eventInfoHolder,
		final Config config) {

		// Passed as the source-method argument of every log call below, so all trace and error
		// entries from this method carry the same name.
		final String METHOD = "determineIfTransferEvent";

		if (!needsHierarchyInstanceID(config)) {
			// transfer detection only matters when the hierarchy instance ID is needed
			return;
		}
	
		// The first template pair is checked by name and valid-from together; the Java &&
		// short-circuits, so the valid-from value is only read when the template name already
		// matches.
		if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
										new XsString("ClaimSummaryAcordGtwyBP"))
								).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
										new XsString("Thu 2007-04-26 06:11:36.000"))
								).toBoolean()
						)).toBoolean())
				{

			// Within a matching template the event code decides the role: 42080 marks a source and
			// 42079 a target, and an event carrying neither code sets no flag and is ignored by
			// the steps below.
			if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
											new XsString("42080"))
									).toBoolean()))
					.toBoolean())
			{
				// then it must be a transfer source event
				eventInfoHolder.setTransferSourceEvent(true);

				// record the transfer target valid from and template name
				final XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
				 // A missing element gives null here, in which case the holder's target valid-from
				 // is left untouched instead of being overwritten with null.
				 if (migrateToValidFrom != null) 
				 {
					 eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
				 }
				 final XsString migrateToTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
				 if (migrateToTemplateName != null) 
				 {
					 eventInfoHolder.setTransferTargetWPSTemplateName(migrateToTemplateName.toString());
				 }
				 
			}
			else 
			{
				if (XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
									XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
													new XsString("42079"))
											).toBoolean()))
							.toBoolean())
				{
					// then it must be a transfer target event
					eventInfoHolder.setTransferTargetEvent(true);
				}
			}
		}
		
		// This second pair is checked independently rather than as an else of the first, so it
		// runs for every event; since the template names differ, one event can match at most one
		// of the two pairs.
		if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
										new XsString("ClaimStatusInquiryProcess"))
								).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
										new XsString("Mon 2009-05-11 06:25:50.000"))
								).toBoolean()
				)).toBoolean())
		{ 
		    if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
										XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
										new XsString("42080"))
								).toBoolean()))
				.toBoolean())
		    {
			// then it must be a transfer source event
			eventInfoHolder.setTransferSourceEvent(true);

			// record the transfer target valid from and template name
			final XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			 if (migrateToValidFrom != null) 
			 {
				 eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
			 }
			 final XsString migrateToTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			 if (migrateToTemplateName != null) 
			 {
				 eventInfoHolder.setTransferTargetWPSTemplateName(migrateToTemplateName.toString());
			 }
		    
		    }
		    else
		    {
			if (XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(
										XPathFunctionsAndOperators.generalCompEq(
												XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)), 
												new XsString("42079"))
										).toBoolean()))
						.toBoolean())
			{
				// then it must be a transfer target event
				eventInfoHolder.setTransferTargetEvent(true);
			}
		    }
		}

		// now that we have figured out all that we need to model, load the other values.
		if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
			// Only events flagged as source or target reach this point, so an event that matched
			// neither pair or neither code leaves the holder exactly as the caller passed it.
			eventInfoHolder.setEventForModel(true);
			
			final XsString currentTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			if (currentTemplateName != null) 
			{
				eventInfoHolder.setCurrentWPSTemplateName(currentTemplateName.toString());
			}
			final XsString currentValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			if (currentValidFrom != null) 
			{
				eventInfoHolder.setCurrentWPSValidFrom(currentValidFrom.toString());
			}
			
			// A hierarchy instance ID already present on the holder is kept as is; only when it is
			// still null is it taken from the header's ECSCurrentID element.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				try {
					String ret = null;
					Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
					// String concatenation turns the XsString into its text, while a missing
					// element stays null, which lets the check just below detect the failure.
					ret = o == null ? null : "" + o;
					eventInfoHolder.setHierarchyInstanceID(ret);
					
					// The severe log entry is written only when both the logger level and the
					// config allow it, but the message and failed status are always stored, so
					// downstream code sees the failure even with logging switched off.
					if (eventInfoHolder.getHierarchyInstanceID() == null) {
						// then this failed
						if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
								"CWMRT0051E", new Object[] {
											"ClaimSummaryMM",
											"ClaimSummaryMM",
											"2009-07-01T16:41:02Z",
											"",
											"",
											"",
											"",
											"",
											event.getEventDisplayKey(),
											""
							});
						}
						
						// The message is built from the same argument array as the log entry, so
						// the holder's detailed message matches what the log would show.
						eventInfoHolder.setDetailedMessage(
								MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
								new Object[] {
										"ClaimSummaryMM",
										"ClaimSummaryMM",
										"2009-07-01T16:41:02Z",
										"",
										"",
										"",
										"",
										"",
										event.getEventDisplayKey(),
										""
								}
								)
						);
						// This status marks the event as failed in the hierarchy-ID step;
						// processing still continues into the sequence-index step below.
						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
					}
					
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"hierarchyInstanceID=" + ret
						);
					}
					
				} catch (Throwable t) {
					// Any Throwable from the lookup, including runtime errors, is caught and
					// turned into the same failed status as a null result, so this method never
					// propagates an exception to its caller.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0051E", new Object[] {
										"ClaimSummaryMM",
										"ClaimSummaryMM",
										"2009-07-01T16:41:02Z",
										"",
										"",
										"",
										"",
										"",
										event.getEventDisplayKey(),
										""
						});
					}
					
					// The caught exception is kept on the holder alongside the message so the
					// cause stays available after the method returns normally.
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(
							MessageFormat.format(
									RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
									new Object[] {
											"ClaimSummaryMM",
											"ClaimSummaryMM",
											"2009-07-01T16:41:02Z",
											"",
											"",
											"",
											"",
											"",
											event.getEventDisplayKey(),
											""
									}
									)
					);
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				
			}

			
			// Event Sequence Index.
			if (needsEventSequenceIndex(config)) {
				// Runs for every transfer event whenever the config asks for a sequence index,
				// regardless of whether the hierarchy-ID step above failed.
				try {
					String ret = null;
					// Builds progressCounter:localCounter with each counter left-padded with
					// zeros, by taking the 20-zero string from a 1-based start position equal to
					// the counter's length; for progress "5" and local "12" this gives 20 zeros
					// plus "5", then ":", then 19 zeros plus "12", so each part is 21 characters
					// wide for counters of up to 21 digits.
					Object o = XPathFunctionsAndOperators.fnConcat(
        XPathFunctionsAndOperators.fnConcat(
        XPathFunctionsAndOperators.fnConcat(
        XPathFunctionsAndOperators.fnConcat(
        XPathFunctionsAndOperators.fnSubstring(
        new XsString("00000000000000000000"),
        XPathFunctionsAndOperators.fnStringLength(
        XPathFunctionsAndOperators.xsStringAtomic(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
        XsAnyAtomicType.class))
        )),
        XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class))
        ),
        new XsString(":")),
        XPathFunctionsAndOperators.fnSubstring(
        new XsString("00000000000000000000"),
        XPathFunctionsAndOperators.fnStringLength(
        XPathFunctionsAndOperators.xsStringAtomic(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class)),
        XsAnyAtomicType.class))
        ))
        ),
        XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class))
        );
					// A null concatenation result stays null rather than becoming the text "null",
					// which is what makes the failure check below work.
					ret = o == null ? null : "" + o;
					eventInfoHolder.setEventSequenceIndex(ret);
					// A null index means one of the counter values could not be produced; this is
					// reported with the sequence-number message key instead of the hierarchy-ID
					// one.
					if (eventInfoHolder.getEventSequenceIndex() == null) {
						// then this failed
						if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
								"CWMRT0052E", new Object[] {
											"ClaimSummaryMM",
											"ClaimSummaryMM",
											"2009-07-01T16:41:02Z",
											"",
											"",
											"",
											"",
											"",
											event.getEventDisplayKey(),
											""
							});
						}
						
						eventInfoHolder.setDetailedMessage(
								MessageFormat.format(
										RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
										new Object[] {
												"ClaimSummaryMM",
												"ClaimSummaryMM",
												"2009-07-01T16:41:02Z",
												"",
												"",
												"",
												"",
												"",
												event.getEventDisplayKey(),
												""
										}
										)
						);
						// If the hierarchy-ID step had already failed, this call replaces that
						// earlier status and detailed message on the holder with the
						// sequence-number failure.
						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
					}
					
					// The FINEST trace prints the computed index, including null when the
					// extraction failed.
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"eventSequenceIndex=" + ret
						);
					}
					
				} catch (Throwable t) {
					// The full stack trace goes only to the FINE level; the severe entry below
					// carries just the message key and its arguments.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E", new Object[] {
										"ClaimSummaryMM",
										"ClaimSummaryMM",
										"2009-07-01T16:41:02Z",
										"",
										"",
										"",
										"",
										"",
										event.getEventDisplayKey(),
										""
						});
					}
					
					// As in the hierarchy-ID step, the cause is stored so that callers inspecting
					// the holder can see why the sequence index is missing.
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(
							MessageFormat.format(
									RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
									new Object[] {
											"ClaimSummaryMM",
											"ClaimSummaryMM",
											"2009-07-01T16:41:02Z",
											"",
											"",
											"",
											"",
											"",
											event.getEventDisplayKey(),
											""
									}
									)
					);
					// This status replaces any status set earlier in the method, so when both
					// steps fail the holder ends up recording the sequence-number failure.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
			}
			
			
		}

	}
}
