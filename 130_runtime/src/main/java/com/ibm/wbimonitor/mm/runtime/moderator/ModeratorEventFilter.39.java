/*
 * Derives two keys for the Check_Credit_ScoreEXPIRED event of the CollateMortgageDetailsSubProcess
 * context. One is a fixed-width sequence index built from the event's progress and local counters;
 * the other is a hierarchy instance ID read from the ECSParentID header field. Both private
 * methods follow the same path. Each returns at once if the Config says its key is not needed,
 * evaluates an XPath-derived expression against the event, and stores the string result in the
 * shared EventInfoHolder. On a null result or any Throwable it records a detailed message and a
 * failure status in that holder. SEVERE log records depend on logger level and
 * reportFilterFailureInLog(config); the holder is updated either way.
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
 * This is a class, which serves as Moderator event filter for the Monitor Model
 * <p><table border="0" width="100%">
 *         <tr><td><b>MonitorModel:</b></td><td>MortgageRefinancingMM</td></tr>
 * </table>
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Nothing is returned or thrown, so callers learn of a failure only through the status,
	 * message and exception left in eventInfoHolder.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
	    // Passed as the source-method name to every log record this method writes.
	    final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19";
	
	    // If the event sequence index is not needed, just exit.
	    if (!needsEventSequenceIndex(config))
	        return;
	
	    // Each counter is read twice: once to measure its string length and once as the value
	    // itself. Under XPath's 1-based fn:substring, a counter of n digits keeps 21 - n of the 20
	    // zeros, so each half is 21 characters wide. For example, progress 42 and local 7 give 19
	    // zeros, then 42, ':', 20 zeros, then 7. With equal widths, the strings compare in the
	    // same order as the numbers for non-negative counters of up to 21 digits.
	    try {
		    /*<pre>fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(eventProgressCounter))), eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(eventLocalCounter))), eventLocalCounter)</pre>*/Object result = XPathFunctionsAndOperators.fnConcat(
		        	(XsAnyAtomicType) InternalMarshall.instance.marshall(
		        		XPathFunctionsAndOperators.fnSubstring(
				            new XsString("00000000000000000000"), 
				            XPathFunctionsAndOperators.fnStringLength(
				            	XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
		        		            	XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
				            		XsAnyAtomicType.class)))),
				        XsAnyAtomicType.class),
			    	(XsAnyAtomicType) InternalMarshall.instance.marshall(
			        	XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
					XsAnyAtomicType.class),
			    new XsAnyAtomicType[] {
			    (XsAnyAtomicType) InternalMarshall.instance.marshall(
		    	    new XsString(":"),
	                XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
		    	    XPathFunctionsAndOperators.fnSubstring(
		            	new XsString("00000000000000000000"), 
		            	XPathFunctionsAndOperators.fnStringLength(
		            		XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
		            			XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
		            		XsAnyAtomicType.class)))),
		        XsAnyAtomicType.class),
		        (XsAnyAtomicType) InternalMarshall.instance.marshall(
		    	    XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
			        XsAnyAtomicType.class)});
			// The null check matters because String.valueOf on a null Object yields the text
			// "null", which would otherwise be stored as a real index.
			String ret = (result == null ? null : String.valueOf(result));
	        eventInfoHolder.setEventSequenceIndex(ret);
	
	        // The value is read back from the holder; null here marks the event as failed even
	        // though no exception was thrown.
	        if (eventInfoHolder.getEventSequenceIndex() == null) {
	            if(getLogger().isLoggable(WsLevel.SEVERE)) {
	                // This flag gates only the log record; the detailed message and status below
	                // are set whatever it returns.
	                if ( reportFilterFailureInLog(config) ) {
	                    // The arguments name the model, the monitoring context, the event and the
	                    // source expression, followed by the event's display key. The last slot is
	                    // empty because there is no exception to report.
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
	                        new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
                }
            }
	        // The message is resolved and formatted with the same arguments as the log record, so
	        // the holder carries the reason even when logging is off.
	        eventInfoHolder.setDetailedMessage(
	            MessageFormat.format(
	                 	RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
	                 	new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
	        // Flags the event as failed at the sequence-number step; later steps of the filter can
	        // check this status.
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	        }
	
	        // Traces the computed index, which may be null, only when FINEST is enabled.
	        if(getLogger().isLoggable(WsLevel.FINEST)) {
	          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"eventSequenceIndex="+ret);
	        }
	      } catch (Throwable t) {
	        // Catching Throwable means any failure, including a ClassCastException from the
	        // marshalling casts, ends in a failure status instead of reaching the caller. The full
	        // stack goes to FINE regardless of reportFilterFailureInLog.
	        if(getLogger().isLoggable(WsLevel.FINE)) {
	          getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);
	        }
	
	        if(getLogger().isLoggable(WsLevel.SEVERE)) {
	            if ( reportFilterFailureInLog(config) ) {
	                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
	                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),
	        	StringUtil.stringify(t)});
	        }
	        }
	        // Unlike the null branch, the exception itself is kept on the holder, and its
	        // stringified form fills the last message argument.
	        eventInfoHolder.setFailureCausingException(t);
    	    eventInfoHolder.setDetailedMessage(
    	        MessageFormat.format(
    	        	RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
    	        	new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXPIRED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),
    	        	StringUtil.stringify(t)}));
    	    // This is the same status as the null-result branch; the failure-causing exception,
    	    // set only in this catch, is what tells the two cases apart.
    	    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	    }
	}
	    
	/**
	 * Sets the hierarchy instance ID from the ECSParentID header text and reports failures under
	 * CWMRT0051E. It mirrors the sequence-index method but applies only a null-preserving string
	 * conversion, so any non-null text is accepted as the ID.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	    // Passed as the source-method name to every log record this method writes.
	    final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED_19";
	
	    // If the hierarchy instance ID is not needed, just exit.
	    if (!needsHierarchyInstanceID(config))
	        return;
	
	    // The whole lookup sits inside the try, so an error while reading the event is handled the
	    // same way as an error in conversion.
	    try {
	        /*<pre>ECSParentID</pre>*/Object result = 
	            XPathFunctionsAndOperators.xsString_PreservingNull(
	 				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
	        // A null result is kept as null rather than becoming the text "null", so a missing
	        // header value reaches the failure branch below.
	        String ret = (result == null ? null : String.valueOf(result));
	        eventInfoHolder.setHierarchyInstanceID(ret);
	
	        // A null ID means the header field gave no value; the event is failed without an
	        // exception being recorded.
	        if (eventInfoHolder.getHierarchyInstanceID() == null) {
	            if(getLogger().isLoggable(WsLevel.SEVERE)) {
	                if ( reportFilterFailureInLog(config) ) {
	                    // Here the expression argument is the Java call text rather than the XPath
	                    // source used by the sequence-index message.
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
	                        new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                }
            }
	
	        // The message is set even when the SEVERE record is suppressed, so the holder carries
	        // a reason whenever the status below is set.
	        eventInfoHolder.setDetailedMessage(
	            MessageFormat.format(
	                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
	                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
	            // Marks the failure as a root-instance-ID problem, separate from the
	            // sequence-number status used above.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	            }
	
	            // Traces the resulting ID, which may be null, only at FINEST.
	            if(getLogger().isLoggable(WsLevel.FINEST)) {
	            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
	            }
	
	          } catch (Throwable t) {
	            // The stack trace goes to FINE on its own terms, independent of
	            // reportFilterFailureInLog.
	            if(getLogger().isLoggable(WsLevel.FINE)) {
	              getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
	            }
	
	            if(getLogger().isLoggable(WsLevel.SEVERE)) {
	                if ( reportFilterFailureInLog(config) ) {
	                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
      	                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)});
                }
            }
	            // The exception is stored first, and its stringified form becomes the last
	            // argument of the detailed message.
	            eventInfoHolder.setFailureCausingException(t);
	            eventInfoHolder.setDetailedMessage(
	                MessageFormat.format(
	                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
	                    new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreEXPIRED", "Check Credit ScoreEXPIRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
	                        StringUtil.stringify(t)}));
	                    // This is the same status as the null branch; only the stored exception
	                    // distinguishes an exception from a missing value.
	                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	              }
	        }
}
