/*
 * Computes two per-event keys for one monitor context of a monitoring model and writes them into
 * the EventInfoHolder passed in: a hierarchy (root) instance ID read from the event header, and an
 * event sequence index built from two process counters. Each private method first checks the
 * inherited configuration to see whether its key is needed, and returns without touching the
 * holder if not. Values come from XPath lookups on the wrapped event through the generated XPath
 * function library. A null result or any Throwable leaves the holder with a failure status and a
 * formatted detailed message, plus the causing exception when one was thrown. SEVERE logging
 * happens only when the config also asks for filter failures to be reported.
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

	/********************************************************************************
	 * Root instance ID derivation for:
	 *    Model:    MortgageRefinancingMM
	 *    Monitor Context:  MortgageRefinancingMainProcess
	 *    Event:    MortgageRefinancingRequestFormCHANGED
  	 *
  	 *    Implementation:
  	 *    Get the root instance id value.
	 *******************************************************************************/

	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config runtimeConfig) {
		// METHOD is passed as the source method name to every log call below, so trace entries
		// name this method.
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4"; //$NON-NLS$
		
		// When the runtime config does not need a hierarchy instance ID, the method returns before
		// touching the holder, so its ID and status keep whatever they already held.
		if (! needsHierarchyInstanceID(runtimeConfig)   ) {
			return;
		}
		
		
		// Any Throwable from the lookup or the conversions below, errors included, is caught at
		// the end and turned into the root-ID failure status rather than propagating to the
		// caller.
		try {
			// ExpressionAsString: 'cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()'
			Object valueOfHierarchyInstanceID = null;
			// Reads the ECSCurrentID text from the event header as a String, keyed by the same
			// model string quoted in the messages. A null coming out of this chain is stored as is
			// and then flagged by the null check below.
			valueOfHierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); // $NON-NLS-1$ //$NON-NLS-2$
			String strValueOfHierarchyInstanceID = null;
			// A null value is left as a null string rather than turned into text, so the holder
			// receives null and the check after the setter flags it.
			if (valueOfHierarchyInstanceID == null) {

			} else {
				strValueOfHierarchyInstanceID = valueOfHierarchyInstanceID.toString();
			}
		 // Save the root instance id value in the eventInfoHolder.
			eventInfoHolder.setHierarchyInstanceID(strValueOfHierarchyInstanceID);
		
				
			
			// A null ID means the event yielded no usable root ID and is marked failed. Unlike the
			// catch branch, no exception is recorded, and the last message argument is empty.
			if ( null == eventInfoHolder.getHierarchyInstanceID() )  {
				// The SEVERE entry needs both the logger level and reportFilterFailureInLog. With
				// reporting off, the failure shows only in the holder's detailed message and
				// status.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(runtimeConfig)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					                 "CWMRT0051E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingRequestFormCHANGED","MortgageRefinancingRequestFormCHANGED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
				}
				// The detailed message is built from the same CWMRT0051E arguments as the log
				// entry whether or not logging is enabled, so readers of the holder see the reason
				// even when nothing was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingRequestFormCHANGED","MortgageRefinancingRequestFormCHANGED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),"")); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
				// FAILED_ROOT_INSTANCE_ID_GETTING tells readers of the holder which step failed;
				// the catch branch below sets the same value.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// The finest trace prints the ID even when it is null, giving
			// "hierarchyInstanceID=null" in the failure case.
			if ( getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+strValueOfHierarchyInstanceID); //$NON-NLS$
			}
		} catch (Throwable t) {
			// The full stack trace goes only to the FINE log; the SEVERE entry and the detailed
			// message below carry just the stringified throwable as their last argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t); //$NON-NLS$
			}
			// Same guard and message key as the null case, with StringUtil.stringify(t) in place
			// of the empty last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(runtimeConfig)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					                 "CWMRT0051E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingRequestFormCHANGED","MortgageRefinancingRequestFormCHANGED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
			}
			// Save the exception in the eventInfoHolder.
			eventInfoHolder.setFailureCausingException(t);
			// The holder keeps both the throwable stored on the line above and this formatted
			// text, so the cause survives even when log reporting is off.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingRequestFormCHANGED","MortgageRefinancingRequestFormCHANGED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t))); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


	/********************************************************************************
	 * Event sequence number derivation for:
	 *    Model:    MortgageRefinancingMM
	 *    Monitor Context:  MortgageRefinancingMainProcess
	 *    Event:    Create_Mortgage_Refinancing_RequestENTRY
  	 *
  	 *    Implementation:
  	 *    Get the event sequence number value: the zero-padded progress counter
  	 *    and local counter, joined by ':'.
	 *******************************************************************************/

	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config runtimeConfig) {
		// METHOD is passed as the source method name to every log call in this method.
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5"; //$NON-NLS$
		
		// Skips all work when the config needs no sequence index, leaving the holder's index and
		// status unchanged.
		if (! needsEventSequenceIndex(runtimeConfig) ) {
			return;
		}
		
		// Every failure in the nested expression below ends in the catch branch with status
		// FAILED_SEQUENCE_NUMBER_GETTING, including a ClassCastException from the marshalling
		// casts.
		try {
		
			Object valueOfEventSequenceIndex = null ;
			
			// Evaluates the XPath quoted in the log messages. For each counter, it takes zeros
			// from the 20-zero literal starting at position string-length(counter) and appends the
			// counter, then joins the progress part and the local part with ':'. Example: progress
			// 42 and local 7. Substring from position 2 yields 19 zeros and from position 1 yields
			// all 20, giving nineteen zeros, 42, ':', twenty zeros, 7. Any counter of 1 to 20
			// digits comes out 21 characters wide, so indexes sort by progress counter, then local
			// counter. Each counter path is read twice.
			valueOfEventSequenceIndex = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new  XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class),
				new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new  XsString(":"), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new  XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});
			String strValueOfEventSequenceIndex = null;
			if (valueOfEventSequenceIndex == null) {

			} else {
				strValueOfEventSequenceIndex = valueOfEventSequenceIndex.toString();
			}
			// Save the sequence number value in the eventInfoHolder.
			eventInfoHolder.setEventSequenceIndex(strValueOfEventSequenceIndex);
			
			// A null index marks the event failed at sequence-number extraction without a recorded
			// exception; the last argument of CWMRT0052E is then empty.
			if ( null == eventInfoHolder.getEventSequenceIndex() )  {
				// As in the root-ID method, SEVERE logging also depends on
				// reportFilterFailureInLog. The arguments name the model, monitor context and
				// event, quote the sequence expression, and use the event's display key to
				// identify the event.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(runtimeConfig)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					                 "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Create_Mortgage_Refinancing_RequestENTRY","Create Mortgage Refinancing RequestENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), ""}); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
				}
				// The detailed message is stored regardless of the log settings, so the holder
				// alone explains the failure.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Create_Mortgage_Refinancing_RequestENTRY","Create Mortgage Refinancing RequestENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(), "")); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// At FINEST the derived index is traced, null included, which shows the exact padded
			// form when checking ordering.
			if ( getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+strValueOfEventSequenceIndex); //$NON-NLS$
			}
			
		} catch (Throwable t) {
			
			// Stack traces stay at FINE; the SEVERE entry and the holder get only the stringified
			// throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t); //$NON-NLS$
			}
			// Same key CWMRT0052E as the null case, differing only in the last argument,
			// StringUtil.stringify(t).
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(runtimeConfig)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					                 "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Create_Mortgage_Refinancing_RequestENTRY","Create Mortgage Refinancing RequestENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
			}
			// Save the exception in the eventInfoHolder.
			eventInfoHolder.setFailureCausingException(t);
			// Together with the exception stored on the line above, this message lets callers
			// report the cause without relying on the log.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","Create_Mortgage_Refinancing_RequestENTRY","Create Mortgage Refinancing RequestENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t))); //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$ //$NON-NLS$
			// Both failure paths end on FAILED_SEQUENCE_NUMBER_GETTING; within this method, only
			// the thrown path also sets a failure-causing exception on the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


}
