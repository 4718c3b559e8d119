/*
 * Examines one monitored event to decide whether it marks a process instance moving between two
 * template versions, and records the outcome on the supplied EventInfoHolder instead of returning
 * it. The check runs only when the configuration asks for a hierarchy instance ID, and each field
 * is read from the event's XML by path through getScalarValueOf and compared with XPath-style
 * helpers. For a flagged event the method then stores the current template name and valid-from,
 * the hierarchy instance ID and, if configured, a sequence index. Extraction failures are reported
 * through the holder's status, detailed message and exception fields, and optionally as a SEVERE
 * log entry, never by throwing.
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
 * Subclass of the shared moderator filter, from whose type chain it takes the logger, the logger
 * name and the configuration checks needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	//--------------------------------------------
	// IMPLEMENTATION
	//--------------------------------------------

	private void determineIfTransferEvent(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config
	) {
		// Passed as the source-method name to every log call below; the method writes only into
		// eventInfoHolder and returns nothing.
		final String METHOD = "determineIfTransferEvent";
		
		// When the configuration needs no hierarchy instance ID the holder is left untouched, so
		// neither transfer flag nor any of the values below are set.
		if (!needsHierarchyInstanceID(config)) return;

		// Determine if this is a migration (i.e. transfer) event...

		if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("SubmitAcceptArrangement"))).toBoolean()
				&&	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("Tue 2010-03-09 11:50:28.000"))).toBoolean()
				)).toBoolean()
		) {		if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("42080"))).toBoolean()
				)).toBoolean()
		) {																																		
				// First template name and valid-from pair matched, and event code 42080 marks a
				// transfer source; this method only ever sets the flag to true and never clears
				// it, so a value already on the holder survives.
				eventInfoHolder.setTransferSourceEvent(true);	

				// For the transfer source event we can set:
				//		- transferTargetWPSValidFrom	(as a String) (e.g. 'Tue 2010-03-09 11:50:28.000')
				//		- transferTargetWPSTemplateName	(as a String) (e.g. 'NewAccountOpeningMM')

				XsString newWPSVF = XPathFunctionsAndOperators
						.xsString_PreservingNull((String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
				// Each setter runs only when the extracted value is non-null, so a missing
				// migrateToValidFrom keeps whatever the holder already held.
				if (newWPSVF != null) eventInfoHolder.setTransferTargetWPSValidFrom(newWPSVF.toString());
				XsString newWPSTN = XPathFunctionsAndOperators
						.xsString_PreservingNull((String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
				// The target template name is read from processTemplateName, the same field that
				// identified the event's own template above.
				if (newWPSTN != null) eventInfoHolder.setTransferTargetWPSTemplateName(newWPSTN.toString());
				}																																		
			else if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("42079"))).toBoolean()
				)).toBoolean()
		) {																																		
				// Code 42079 under the same pair marks a transfer target; only the flag is set,
				// and no target template values are read for this case.
				eventInfoHolder.setTransferTargetEvent(true);	
				}		}																																		
		// Second check for another template name and valid-from pair, with the same code tests; it
		// is not an else branch, but a single template name cannot equal both compared strings, so
		// for one event at most one block's outer condition holds.
		if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("NewAccountOpening"))).toBoolean()
				&&	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("Tue 2010-03-09 14:10:57.000"))).toBoolean()
				)).toBoolean()
		) {		if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("42080"))).toBoolean()
				)).toBoolean()
		) {																																		
				// Same handling as the first block: code 42080 sets the source flag and records
				// the migration target's valid-from and template name.
				eventInfoHolder.setTransferSourceEvent(true);	

				// For the transfer source event we can set:
				//		- transferTargetWPSValidFrom	(as a String) (e.g. 'Tue 2010-03-09 11:50:28.000')
				//		- transferTargetWPSTemplateName	(as a String) (e.g. 'NewAccountOpeningMM')

				XsString newWPSVF = XPathFunctionsAndOperators
						.xsString_PreservingNull((String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
				if (newWPSVF != null) eventInfoHolder.setTransferTargetWPSValidFrom(newWPSVF.toString());
				XsString newWPSTN = XPathFunctionsAndOperators
						.xsString_PreservingNull((String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
				if (newWPSTN != null) eventInfoHolder.setTransferTargetWPSTemplateName(newWPSTN.toString());
				}																																		
			else if (	XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
						new XsString("42079"))).toBoolean()
				)).toBoolean()
		) {																																		
				// Code 42079 under the second pair sets only the target flag.
				eventInfoHolder.setTransferTargetEvent(true);	
				}		}
				
		// If it is (i.e. a transfer at the moment no matter if source or target), remember other parts
		
		if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
			
			// Either flag, including one set before this call, marks the event as belonging to
			// this model, after which its own template name and valid-from are recorded as the
			// current values.
			eventInfoHolder.setEventForModel(true);
			
			XsString newWPSTN;
			newWPSTN = XPathFunctionsAndOperators
					.xsString_PreservingNull((String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
			if (newWPSTN != null) eventInfoHolder.setCurrentWPSTemplateName(newWPSTN.toString());
			XsString newWPSVF;
			newWPSVF = XPathFunctionsAndOperators
					.xsString_PreservingNull((String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
			// As with the transfer target values, a null extraction leaves the holder's current
			// template fields unchanged.
			if (newWPSVF != null) eventInfoHolder.setCurrentWPSValidFrom(newWPSVF.toString());
			
			// Remember also other needed things

			if (	eventInfoHolder.getHierarchyInstanceID() == null	) try {
				// The hierarchy ID is read from the header's ECSCurrentID only when the holder has
				// none yet, so an ID set earlier is never overwritten.
				Object oHierarchyInstanceID = XPathFunctionsAndOperators
						.xsString_PreservingNull((String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
				// String concatenation turns the XsString into text; the ternary keeps a null
				// result as null instead of the four-letter text null, so the check below can see
				// it.
				String hierarchyInstanceID = (
						oHierarchyInstanceID == null ? null : ""+oHierarchyInstanceID
					); 
				eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);		
				// A missing ID is handled without an exception: it sets a CWMRT0051E detailed
				// message and a failure status, and logs at SEVERE only if the logger allows that
				// level and the configuration asks for filter failures in the log.
				if (eventInfoHolder.getHierarchyInstanceID() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(), METHOD,
								"CWMRT0051E",
								new Object[] { 
										"NewAccountOpeningMM",
										"NewAccountOpeningMM",
										"2010-03-24T20:18:24Z",
										"", "", "", "", "",
										event.getEventDisplayKey(),
										""
								});
					}
					// The detailed message is stored whether or not the log entry was written; its
					// arguments match the log call's, with the event display key in ninth
					// position.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"NewAccountOpeningMM",
							"NewAccountOpeningMM",
							"2010-03-24T20:18:24Z",
							"", "", "", "", "",
							event.getEventDisplayKey(),
							""
					));
					// This status is the failure signal; the method still goes on to the sequence
					// index block.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// The FINEST trace runs both on success and when the ID came back null.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
			} catch (Throwable t) {
				// Any Throwable from extraction, including errors, is caught here; the stack goes
				// to FINE, and the holder gets the same message and status as the null case plus
				// the exception itself.
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(), METHOD,
							"CWMRT0051E",
							new Object[] { 
									"NewAccountOpeningMM",
									"NewAccountOpeningMM",
									"2010-03-24T20:18:24Z",
									"", "", "", "", "",
									event.getEventDisplayKey(),
									""
							});		
				}
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"", "", "", "", "",
						event.getEventDisplayKey(),
						""
				));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Sequence index: both counters zero-padded to 20 digits, joined by ':'
			if (	needsEventSequenceIndex(config)	) try {
				// Runs after the hierarchy block even if that block set a failure status, calling
				// the same message and status setters again on its own failure. The index is the
				// progress counter, a colon, then the local counter, each preceded by zeros cut by
				// fn:substring from a fixed run of zeros, starting at the counter's string length,
				// so a longer counter gets a shorter prefix. Each counter is first marshalled to
				// an atomic value so its length can be measured.
				Object oEventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
						XPathFunctionsAndOperators.fnConcat(
								XPathFunctionsAndOperators.fnConcat(
										XPathFunctionsAndOperators.fnConcat(
												XPathFunctionsAndOperators.fnSubstring(
														new XsString("00000000000000000000"),
														XPathFunctionsAndOperators.fnStringLength(
																XPathFunctionsAndOperators.xsStringAtomic(
																		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
																				.xsString_PreservingNull((String)event.getScalarValueOf(
																						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
																				XsAnyAtomicType.class
																		)
																)
														)
												),
												XPathFunctionsAndOperators
														.xsString_PreservingNull((String)event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class))
										),
										new XsString(":")
								),
								XPathFunctionsAndOperators.fnSubstring(
										new XsString("00000000000000000000"),
										XPathFunctionsAndOperators.fnStringLength(
												XPathFunctionsAndOperators.xsStringAtomic(
														(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
																.xsString_PreservingNull((String)event.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class)),
																XsAnyAtomicType.class
														)
												)
										)
								)
						),
						XPathFunctionsAndOperators
								.xsString_PreservingNull((String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class))
				);
				// A null concatenation result stays null so the failure branch below can detect
				// it.
				String eventSequenceIndex = (oEventSequenceIndex == null ? null : oEventSequenceIndex.toString());
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				// Mirrors the hierarchy ID failure path, using CWMRT0052E and
				// FAILED_SEQUENCE_NUMBER_GETTING.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(), METHOD,
								"CWMRT0052E",
								new Object[] { 
										"NewAccountOpeningMM",
										"NewAccountOpeningMM",
										"2010-03-24T20:18:24Z",
										"", "", "", "", "",
										event.getEventDisplayKey(),
										""
								});
					}
					eventInfoHolder.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"NewAccountOpeningMM",
							"NewAccountOpeningMM",
							"2010-03-24T20:18:24Z",
							"", "", "", "", "",
							event.getEventDisplayKey(),
							""
					));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// Traced at FINEST on both the success and the null outcome.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
			} catch (Throwable t) {
				// Exceptions thrown while marshalling or concatenating the counters land here and
				// are recorded like the null case, together with the cause.
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] { 
									"NewAccountOpeningMM",
									"NewAccountOpeningMM",
									"2010-03-24T20:18:24Z",
									"", "", "", "", "",
									event.getEventDisplayKey(),
									""
							});		
				}
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"", "", "", "", "",
						event.getEventDisplayKey(),
						""
				));
				// The exception path sets the same status as the null path, so the two cases
				// differ on the holder only by failureCausingException.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
	}
}
