/*
 * Recognizes transfer source and transfer target events for two fixed pairs of process template
 * name and valid-from value, and records what it finds in the shared EventInfoHolder. A template
 * pair match plus event code 42080 marks a source event and records the transfer target's template
 * data, while code 42079 marks a target event. When either flag ends up set, the event is claimed
 * for the model and its current template data is stored. The hierarchy instance ID and, if the
 * config asks for it, the event sequence index are then extracted. Extraction failures never
 * propagate: they become a detailed message, a failure status and, for exceptions, the causing
 * Throwable on the holder, with optional SEVERE logging.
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
 * getLogger, getLoggerName, needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog are not declared here and come from the base filter; every event lookup
 * below passes the same model key string as its second argument.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Decides whether the event is a transfer source or transfer target event
	 * for one of the process templates known to the model and, if so, fills in
	 * the template data, the hierarchy instance ID and the event sequence
	 * index of the event.
	 * 
	 * @param event
	 *            The event that must be inspected.
	 * @param eventInfoHolder
	 *            The helper used for temporary aggregation of data about the
	 *            information about the event.
	 * @param config
	 *            The configuration of the reception adapter (some decisions
	 *            will be made based on it).
	 */
	private void determineIfTransferEvent(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {

		// Name of this method (used in the log)
		final String METHOD = "determineIfTransferEvent"; //$NON-NLS-1$

		// Nothing to do unless the configuration needs a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) {
			// Returning here leaves the holder untouched, so this method sets no transfer flag, no
			// model flag and no extracted value.
			return;
		}

		// True only when processTemplateName and processTemplateValidFrom both equal the first
		// fixed pair; the fnBoolean and XsBoolean wrappers only carry the Java && result through
		// unchanged.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("OrderFeasibilityProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("Mon 2009-06-01 09:52:00.000"))).toBoolean())).toBoolean()) {

			// Any event code other than 42080 or 42079 leaves both flags as they were, so a
			// matching template alone does not claim the event.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("42080"))).toBoolean())).toBoolean()) {
				// Each setter below is skipped when its element is absent, so the holder keeps
				// whatever value it already had for that field.
				eventInfoHolder.setTransferSourceEvent(true);
				{
					// migrateToValidFrom supplies the valid-from of the template the instance is
					// transferred to.
					XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
					if (migrateToValidFrom != null)
						eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
				}
				{
					// The target template name is copied from the event's own processTemplateName,
					// so source and target share a name and only the valid-from can differ.
					XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
					if (processTemplateName != null)
						eventInfoHolder.setTransferTargetWPSTemplateName(processTemplateName.toString());
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("42079"))).toBoolean())).toBoolean())
				eventInfoHolder.setTransferTargetEvent(true);
		}

		// This check is a plain if rather than else-if, but it needs a different template name
		// literal, so one event cannot match both pairs.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("PerformCustomerOrderFeasibility"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("Fri 2008-03-21 04:10:16.000"))).toBoolean())).toBoolean()) {

			// Same event code split as the first pair: 42080 marks a source event and 42079 a
			// target event.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("42080"))).toBoolean())).toBoolean()) {
				eventInfoHolder.setTransferSourceEvent(true);
				{
					// Same copying as for the first pair, with absent elements again leaving the
					// holder's fields unchanged.
					XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
					if (migrateToValidFrom != null)
						eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
				}
				{
					XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
					if (processTemplateName != null)
						eventInfoHolder.setTransferTargetWPSTemplateName(processTemplateName.toString());
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), new XsString("42079"))).toBoolean())).toBoolean())
				eventInfoHolder.setTransferTargetEvent(true);
		}

		// The flags are read back from the holder, so a flag set by either block above, or already
		// set before this call, claims the event.
		if (eventInfoHolder.isTransferSourceEvent()
				|| eventInfoHolder.isTransferTargetEvent()) {
			eventInfoHolder.setEventForModel(true);
			{
				// These current-template values describe the event as sent, unlike the transfer
				// target values set only for source events.
				XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				if (processTemplateName != null)
					eventInfoHolder.setCurrentWPSTemplateName(processTemplateName.toString());
			}
			{
				XsString processTemplateValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				if (processTemplateValidFrom != null)
					eventInfoHolder.setCurrentWPSValidFrom(processTemplateValidFrom.toString());
			}
			// Extraction runs only when the holder has no ID yet, so a value set earlier is kept
			// and never overwritten here.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				try {
					{
						String ret = null;
						{
							// ECSCurrentID from the header data becomes the hierarchy instance ID;
							// "" + value turns a non-null XsString into its text, and a missing
							// element leaves ret null.
							Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
							ret = value == null ? null : "" + value;
						}
						eventInfoHolder.setHierarchyInstanceID(ret);
						// A null ID counts as failure: the detailed message and
						// FAILED_ROOT_INSTANCE_ID_GETTING status are set whether or not the SEVERE
						// entry is written, and that entry also needs
						// reportFilterFailureInLog(config).
						if (eventInfoHolder.getHierarchyInstanceID() == null) {
							if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
								LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
							}
							// The resolved bundle text is filled with ten arguments: the fixed
							// model and template arguments, blanks, and the event's display key.
							eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
							eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
						}
						// The FINEST trace prints ret even when it is null, which shows a missing
						// ID in the trace.
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
						}
					}
				} catch (Throwable t) {
					// Any Throwable from the lookup ends here, Errors included; its stack goes
					// only to the FINE log, while the holder gets the exception plus the same
					// message and status as the null case.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
					}
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
			}
			// The index is computed only for claimed events when the config asks for it, and it
			// runs even after a failed hierarchy ID step, so a failure here replaces that step's
			// message and status.
			if (needsEventSequenceIndex(config)) {
				try {
					{
						// Each counter gets left zero padding taken from a 20-zero string starting
						// at position length(counter), counted from one as in fn:substring, which
						// gives 21 minus length zeros. For example, progress counter 123 and local
						// counter 7 give 18 zeros and 123, then a colon, then 20 zeros and 7. Both
						// halves are then 21 characters wide, so indexes sort as text in counter
						// order. Counters of 21 or more digits are left unpadded.
						String ret = null;
						{
							// Zero-padded progress counter, ":", zero-padded local counter
							Object value = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), new XsString(":")), XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class))))), XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)));
							ret = value == null ? null : "" + value;
						}
						// The index is stored first and then read back, so a null result is
						// detected through the holder, as in the hierarchy ID step.
						eventInfoHolder.setEventSequenceIndex(ret);
						// A null index sets FAILED_SEQUENCE_NUMBER_GETTING along with the
						// CWMRT0052E detailed message, whether or not the SEVERE entry is logged.
						if (eventInfoHolder.getEventSequenceIndex() == null) {
							if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
								LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
							}
							eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
							eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
						}
						// The FINEST trace shows the padded index exactly as stored, null
						// included.
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
						}
					}
				} catch (Throwable t) {
					// Exceptions while reading or padding the counters are handled like the
					// hierarchy ID failure, but use the sequence number message and status.
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
					}
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
					}
					// The Throwable is kept on the holder so later processing can report the cause
					// after this method returns normally.
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
			}
		}
	}

}
