/*
 * Derives two values for one monitoring-context event entry and stores them in the shared
 * EventInfoHolder: a sequence index built from two counters in the event point data, and a
 * hierarchy instance ID read from the event header. Each private method first asks an inherited
 * config check whether its value is needed, and returns without touching the holder if not. Both
 * then follow one pattern: evaluate the expression, write the result to the holder, and treat a
 * null result or any thrown Throwable as failure. On failure they log a SEVERE message when
 * enabled and configured, store a formatted detailed message, and set a failure status. The two
 * methods write separate holder fields, and neither reads the other's result.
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
 * Relies on the inherited needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


    	/**
    	 * Builds the index as the padded progress counter, a colon, then the padded local counter.
    	 * Padding gives each counter a fixed width.
    	 */
    	private  void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
			final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32";
			// Returning here leaves the holder's sequence index and status as they were.
			if(!needsEventSequenceIndex(config)) return;		
	
			try {
				// Each counter is read as text, converted to an integer, then left-padded. The
				// padding takes the 20-zero string from the 1-based position equal to the
				// counter's digit count to its end, which gives 21 minus that count zeros, so each
				// half is 21 characters. Example: progress counter 42 and local counter 7 give 19
				// zeros, "42", ":", 20 zeros, "7". Each counter path is read twice, once for its
				// length and once for its value.
				Object o = 
					XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class),new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});
				
				// The ternary avoids calling toString on null, so a null result is stored as null
				// and reaches the check below.
				String ret = (o == null) ? null : o.toString();				
				eventInfoHolder.setEventSequenceIndex(ret);
				
				// The check reads back through the holder's getter, so the failure branch depends
				// on what was actually stored.
				if (eventInfoHolder.getEventSequenceIndex()==null) {
				
					// This if guards only the log call. The detailed message and status below are
					// set on every null result, whether or not logging is enabled.
					if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD,
								"CWMRT0052E",
								new Object[] {
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"UnderwriteMortgageSubProcess",
					"UnderwriteMortgageSubProcess",
					"Approve_MortgageENTRY",
					"Approve MortgageENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(),
					""
				});
					// The message arguments match the logged ones, with an empty final argument
					// because no exception exists on this path.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
							"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess","Approve_MortgageENTRY","Approve MortgageENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// The trace runs after both success and null results, so a failed lookup also
				// shows up here as eventSequenceIndex=null.
				if(getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							METHOD, "eventSequenceIndex=" + ret);
				
			} catch (Throwable t) {
				// Any Throwable from reading, converting or concatenating the counters lands here,
				// including Errors. The full stack goes only to the FINE log.
				if(getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(),
							METHOD, "stack", t);
				
				// As in the null branch, only the log call is conditional. The three holder
				// updates below always run.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] {
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"UnderwriteMortgageSubProcess",
					"UnderwriteMortgageSubProcess",
					"Approve_MortgageENTRY",
					"Approve MortgageENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				});
					// The holder keeps the throwable itself, while the log and the message carry
					// its stringified text. The status is the same as in the null case, so callers
					// see one failure outcome for both.
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
							"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess","Approve_MortgageENTRY","Approve MortgageENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Approve_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Approve_MortgageENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
			}
	}

    	/**
    	 * Uses the ECS parent ID from the event header data as the hierarchy instance ID, with
    	 * only a string conversion applied. A missing value is reported under message key
    	 * CWMRT0051E with the root-instance failure status.
    	 */
    	private  void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
			final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32";
			// When the hierarchy instance ID is not needed, the holder's ID and status stay
			// untouched.
			if(!needsHierarchyInstanceID(config)) return;		

			try {
				// A null from this lookup drives the failure branch below instead of being stored
				// as text.
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				
				// Null stays null rather than becoming the string "null", so the null check still
				// fires.
				String ret = (o == null) ? null : o.toString();				
				eventInfoHolder.setHierarchyInstanceID(ret);
				
				// The check reads back through the holder's getter, so the outcome follows what
				// was stored.
				if (eventInfoHolder.getHierarchyInstanceID()==null) {
				
					// This if guards only the log call. The detailed message and status below are
					// set on every null result.
					if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"UnderwriteMortgageSubProcess",
					"UnderwriteMortgageSubProcess",
					"Approve_MortgageENTRY",
					"Approve MortgageENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""
				});
					// The expression argument describes the Java lookup call rather than an XPath
					// expression, so the message text differs from the sequence-index method's.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
							"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess","Approve_MortgageENTRY","Approve MortgageENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
					// This status is separate from the sequence-number failure status, so a caller
					// can tell which extraction failed.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// The trace logs the stored value on both success and null paths.
				if(getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							METHOD, "hierarchyInstanceID=" + ret);
				
			} catch (Throwable t) {
				// Any Throwable from the path lookup or the string conversion ends here. The stack
				// trace goes only to the FINE log.
				if(getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(),
							METHOD, "stack", t);
				
				// Only this log call depends on the SEVERE level and the reporting setting. The
				// holder updates below always run.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {
					"MortgageRefinancingMM",
					"MortgageRefinancingMM",
					"2009-10-30T11:38:52Z",
					"UnderwriteMortgageSubProcess",
					"UnderwriteMortgageSubProcess",
					"Approve_MortgageENTRY",
					"Approve MortgageENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)
				});
					// The throwable is kept on the holder and its stringified form goes into the
					// detailed message. The same failure status as the null case is set
					// afterwards.
					eventInfoHolder.setFailureCausingException(t);
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
							"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","UnderwriteMortgageSubProcess","UnderwriteMortgageSubProcess","Approve_MortgageENTRY","Approve MortgageENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				
			}
	}

    

}
