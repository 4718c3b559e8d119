/*
 * Derives two keys from a monitored business-process event and stores them on its EventInfoHolder:
 * a sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * taken from the event header's parent ID. Each private method first asks an inherited
 * configuration check whether its key is needed, and returns at once without touching the holder
 * if not. Both read values by path through EventWrapper.getScalarValueOf, evaluate them with the
 * XPath function helpers, and write the result to the holder before testing it. On a null result
 * or any Throwable they record a formatted CWMRT message and a failure status on the holder
 * instead of throwing, so failures leave these methods only through the holder.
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
 * Shares its simple name with the base filter it extends, so the superclass must be written fully
 * qualified; getLogger, getLoggerName and the configuration checks used below come from that base.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * If an exception is thrown before the holder is written, the holder keeps whatever sequence
	 * index it had before this call.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7(
			EventWrapper event,EventInfoHolder eventInfoHolder,Config config)
	{
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7";
		
		// When no sequence index is needed, all work is skipped, including error reporting.
		if (!needsEventSequenceIndex(config)) { return;}
		
		// Each counter is padded by taking fn:substring of twenty zeros from a start position
		// equal to its length, which keeps 21 minus that length zeros, so every counter of up to
		// twenty digits becomes 21 characters. Progress counter 42 and local counter 7 give
		// nineteen zeros then 42, a colon, then twenty zeros then 7. Because every index has the
		// same width, plain string comparison follows the numeric order of the counters, progress
		// counter first. Each counter passes through xs:integer before use, so text such as 007 is
		// measured and printed as 7.
		try
		{
			// zero-padded progress counter, ':' and zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
			XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)))),
			XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class),
			new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),
			XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
			XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)))),
			XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class)),XsAnyAtomicType.class)});
			// The explicit null test matters because appending a null Object to a StringBuilder
			// would produce the text null.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
				
			// The index is stored before the check, so a null index is still written to the holder
			// and then reported as a failure below.
			eventInfoHolder.setEventSequenceIndex(ret);
				
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry needs both the logger level and the configuration's reporting
				// flag; the detailed message and the status below are set whether or not it is
				// written.
				if (getLogger().isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config)) 
				{
					// The arguments name the model, process and event being filtered, then the
					// XPath text of the sequence expression and the event's display key; the last
					// argument is empty because no exception occurred.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD,"CWMRT0052E",
							new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
				}
				
				// Formats the same CWMRT0052E text from the resource bundle onto the holder, so
				// the failure detail is kept even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
				// This status is what the holder carries out of the method when no index could be
				// built.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				
				// Runs after the failure branch, so a null index is traced as well.
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"eventSequenceIndex="+ret);
				}
		}
		catch(Throwable t)
		{
				// Any Throwable from reading, marshalling or casting lands here instead of
				// propagating; the full stack goes only to the FINE trace.
				if (getLogger().isLoggable(WsLevel.FINE))
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack",t);
				}
				
				if(getLogger().isLoggable(WsLevel.SEVERE) &&
				reportFilterFailureInLog(config))
				{
					// Uses the same arguments as the null case, except that the last one carries
					// the stringified exception.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
							METHOD,"CWMRT0052E",
							new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
				}
				
				// The exception itself is stored on the holder next to the formatted message and
				// the failure status.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter))), Notify_Service_AvailabilityEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),StringUtil.stringify(t)));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
		
		/**
		 * The parent ID text is copied through as a string; unlike the sequence index, it is
		 * neither padded nor converted to a number.
		 */
		private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7(
			EventWrapper currentEvent,EventInfoHolder eventInfoHolder,Config config)
		{
			String METHOD ="getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT_7";
			
			// When hierarchy instance IDs are not needed, the method returns without touching the
			// holder.
			if (!needsHierarchyInstanceID(config)) { return;}
			
			try
			{
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
				// As in the sequence method, a null result stays null instead of becoming the text
				// null.
				String ret = o == null ? null : new StringBuilder().append(o).toString();
				
				eventInfoHolder.setHierarchyInstanceID(ret);
				
				// Only a null ID counts as a failure here; it is reported with CWMRT0051E and
				// FAILED_ROOT_INSTANCE_ID_GETTING.
				if (eventInfoHolder.getHierarchyInstanceID() == null)
				{
					if (getLogger().isLoggable(WsLevel.SEVERE) &&
							reportFilterFailureInLog(config)) {
								// Here the logged expression argument is the text of the Java call
								// used above rather than an XPath expression, and the cause
								// argument is empty.
								LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
										METHOD,"CWMRT0051E",
										new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
					}
					
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
				}
			}
			catch(Throwable t)
			{
				// Mirrors the sequence method's catch: a FINE stack trace, an optional SEVERE
				// entry with the stringified cause, then the exception, message and status stored
				// on the holder.
				if (getLogger().isLoggable(WsLevel.FINE))
				{
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack",t);
				}
				
				if(getLogger().isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
							METHOD,"CWMRT0051E",
							new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
				}
				
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_AvailabilityEXIT", "Notify Service AvailabilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
				// Because this sets the status even when the exception came from reading the
				// header, callers see the same root-ID failure status for missing and unreadable
				// values alike.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
		
}
