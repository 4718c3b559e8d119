/*
 * Derives correlation keys from incoming events and records each result or failure on an
 * EventInfoHolder rather than returning it. Every handler first asks the inherited configuration
 * checks whether its key is needed and returns at once if it is not. Otherwise it evaluates an
 * XPath-style expression over the event through XPathFunctionsAndOperators and stores the string
 * result on the holder. A null result or any Throwable leads to the same outcome: a formatted
 * CWMRT005x detail message, a FAILED_* status and, only when the logger and
 * reportFilterFailureInLog allow, a SEVERE log entry. The holder is the only state the handlers
 * share, so whatever runs afterwards must read the key or the status from it.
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
 * Moderator event filter. Among its handlers are private ones that derive
 * the hierarchy instance ID and the event sequence index from an event,
 * recording the result or the failure on the event's info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Reads the hierarchy instance ID for the ENTRY event from the ECSCurrentID text in the event
	 * header data. It writes the ID, or a failure status and message, into eventInfoHolder and
	 * returns nothing.
	 */
	private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29";
		// When the configuration does not need a hierarchy ID, the method returns before touching
		// the holder, so its ID, status and message stay as they were.
		if (!needsHierarchyInstanceID(config)) 
			return;
		try {
			// The header text is passed through xsString_PreservingNull, so a missing node can
			// give null rather than an exception. The second argument to getScalarValueOf is the
			// model identifier string used by every lookup in this class.
			Object objValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			String hierarchyInstanceID = objValue == null ? null : objValue.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The check reads the ID back through the holder rather than the local variable, so
			// the failure path follows whatever the holder stored.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
		        if (getLogger().isLoggable(WsLevel.SEVERE)) {
				    // Both the SEVERE level and reportFilterFailureInLog must allow it before
				    // anything is logged. The detail message and status below are set whether or
				    // not logging happens.
				    if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
					}
				}
				// The message arguments give the model, monitoring context and event names, the
				// source form of the expression and the event display key. The last slot is an
				// empty string because there is no exception on this path.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
				// The status is set last, after the message, so the holder already carries the
				// explanation when it is marked failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// This trace runs on success and on the null path alike, so at FINEST a missing ID
			// appears as hierarchyInstanceID=null.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} catch (Throwable e) {
            // The full stack trace goes only to the FINE log. The SEVERE entry below carries just
            // the stringified exception.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(config)) {
		            // These are the same arguments as the null path, except that the last slot
		            // holds StringUtil.stringify(e), so the log shows why the evaluation failed.
		            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(e)});
				}
			}
			// Catching Throwable means every failure, Errors included, ends up on the holder and
			// does not propagate to the caller. The cause is stored before the message and status.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(e)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Builds the event sequence index for the EXIT event from the BPEL progress counter and local
	 * counter in the event point data. It stores the index, or a FAILED_SEQUENCE_NUMBER_GETTING
	 * status and message, on the holder.
	 */
	private void getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30";
		// When no sequence index is needed, the method returns without evaluating the expression
		// or changing the holder.
		if (!needsEventSequenceIndex(config)) 
			return;
		try {
			// Each counter is read as an integer, converted to a string and left-padded with
			// zeros. The pad is fn:substring of the twenty-zero literal, starting at the counter's
			// string length (1-based). Worked example: progress counter 42 (length 2) gives 19
			// zeros plus "42", and local counter 7 gives 20 zeros plus "7". The two are joined by
			// ":", which gives 21 characters per field for counters up to 20 digits. With equal
			// field widths, comparing two indices as strings orders them as the counter numbers
			// would. Each counter node is read twice, once for its length and once for its value.
			Object objValue = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)),XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)),XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)),XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class)),XsAnyAtomicType.class)});
			// A null index is only possible if fnConcat itself returns null. Whatever string it
			// yields otherwise is accepted without any further check.
			String eventSequenceIndex = objValue == null ? null : objValue.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The failure is detected through the holder's getter, the same way the root ID
			// handlers do it.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
		        if (getLogger().isLoggable(WsLevel.SEVERE)) {
				    if (reportFilterFailureInLog(config)) {
		                // Here the expression slot carries the XPath source text rather than the
		                // Java call used by the ID handlers, so the log shows the expression as
		                // written in the model.
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
					}
				}
				eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));
				// This is a different status from the root ID handlers, so a caller can tell which
				// key could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// This trace runs even after a null result, logging eventSequenceIndex=null.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		} catch (Throwable e) {
            // As in the ID handlers, the stack goes to FINE and only the stringified exception
            // reaches the SEVERE message.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(config)) {
		            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(e)});
				}
			}
			// The exception, the message with the stringified cause and the failed status are
			// recorded in that order, as in the other handlers.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter))), sendProductDataProcessBpelEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(e)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the hierarchy ID for the EXIT event. Its logic matches the ENTRY handler, and only the
	 * event names in the messages differ, so a change to the ID expression must be made in both to
	 * keep ENTRY and EXIT events giving the same ID.
	 */
	private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30";
		// When the configuration does not need the ID, the method returns at once and the holder
		// is left unchanged.
		if (!needsHierarchyInstanceID(config)) 
			return;
		try {
			Object objValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",String.class));
			String hierarchyInstanceID = objValue == null ? null : objValue.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A null stored ID leads to CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING, the same
			// code and status as the ENTRY handler, with only the event name in the message
			// telling them apart.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
		        if (getLogger().isLoggable(WsLevel.SEVERE)) {
				    if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
					}
				}
				eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} catch (Throwable e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(config)) {
		            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(e)});
				}
			}
			// The exception is kept on the holder so that code reading the
			// FAILED_ROOT_INSTANCE_ID_GETTING status can also reach its cause.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(e)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
