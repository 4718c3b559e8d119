/*
 * Derives two keys from one deserialized event and stores them on the shared EventInfoHolder: a
 * sortable sequence string built from the event's progress and local counters, and a parent
 * instance ID read from the event header. Each method first asks the inherited needs-check with
 * the Config and returns at once when that value is not wanted, leaving the holder untouched.
 * Neither method returns a value or rethrows. A null result or any Throwable becomes a formatted
 * detailed message and a failure status on the holder, so callers read the outcome from the
 * holder. Both methods write the same status and message fields, so if both fail, the one called
 * later overwrites the other's.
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

// Filters moderator events. These methods compute the event sequence index and the
// hierarchy (root) instance ID for one mortgage event point, and record failures on the
// event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

 
    /**
     * Builds the sequence index as padded progress counter, a colon, then padded local counter.
     * Each counter is read as text, cast through xs:integer and back to xs:string, and that
     * string's length picks how many zeros to prepend. Following XPath's 1-based fn:substring, a
     * counter of 42 has length 2, so the substring starts at position 2 and yields 19 zeros.
     * "0000000000000000000042" then joins ":" and the local counter padded the same way. Each
     * counter path is evaluated twice: once to measure its length and once for the digits
     * themselves.
     */
    private void /* return type */ getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40 /* method name */ (
    EventWrapper /* type */ event /* param name */,
    EventInfoHolder /* type */ eventInfoHolder /* param name */,
     Config /* type */ config /* param name */){
        // Passed as the source-method argument of every log record written below, so log entries
        // can be traced to this method.
        String /* type */ METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40"; /* local var */
        
	    // Skipping here leaves the holder's sequence index and status exactly as they were on
	    // entry.
	    if (!this.needsEventSequenceIndex(config)) return;
    
		// Everything that reads or converts the event sits inside this try. A missing value,
		// failed integer cast or marshalling error all land in the catch block rather than
		// escaping the filter.
		try {
			// Zero-padded progress counter, ':' and zero-padded local counter
        	Object ret$y = XPathFunctionsAndOperators.fnConcat(
  				(XsAnyAtomicType) InternalMarshall.instance.marshall(
  				 XPathFunctionsAndOperators.fnSubstring(
  				  new XsString("00000000000000000000"),
  				  XPathFunctionsAndOperators.fnStringLength(
  				   XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
  				   XPathFunctionsAndOperators.xsInteger_PreservingNull(
  				(String)event.getScalarValueOf(
  				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
  					, "MortgageRefinancingMM 2009-10-30T11:38:52Z", 
  				String.class)), 
  				XsAnyAtomicType.class)))),
  				XsAnyAtomicType.class),
  				(XsAnyAtomicType) InternalMarshall.instance.marshall(
   XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
		, "MortgageRefinancingMM 2009-10-30T11:38:52Z", 
String.class)), 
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
  				(String)event.getScalarValueOf(
  				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
  					, "MortgageRefinancingMM 2009-10-30T11:38:52Z", 
  				String.class)), 
  				XsAnyAtomicType.class)))),
  				XsAnyAtomicType.class),
  				(XsAnyAtomicType) InternalMarshall.instance.marshall(
   XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf(
"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
		, "MortgageRefinancingMM 2009-10-30T11:38:52Z", 
String.class)), 
XsAnyAtomicType.class) });
       
            // Keeps null as null instead of turning it into the text "null", so the check below
            // can detect the missing index.
            String ret = (ret$y == null) ? null : ret$y.toString();    
            // Stored before the check so the holder carries the computed value, or null, even on
            // the failure path.
            eventInfoHolder.setEventSequenceIndex(ret);
                
 
			// The check reads the value back from the holder rather than testing ret. Any null
			// stored above counts as a failure.
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				// Tests the level first so the argument array is only built when the record would
				// be written.
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					// A second gate from the Config lets filter failures be kept out of the log
					// while still being recorded on the holder below.
					if(reportFilterFailureInLog(config)) {
						// The arguments are model identifiers, the monitoring context and event
						// names, the expression text and the event's display key. The last slot is
						// empty because no exception was thrown on this path.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"MortgageRefinancingMM", 
							"MortgageRefinancingMM",
							"2009-10-30T11:38:52Z",
							"UnderwriteMortgageSubProcess",
							"UnderwriteMortgageSubProcess",
							"Approve_MortgageSTOPPED",
							"Approve MortgageSTOPPED",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							"" });
					}
				}
                
				// Set whether or not logging happened above, so the failure reason is always
				// available on the holder.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E") , new Object[] {
							"MortgageRefinancingMM", 
							"MortgageRefinancingMM",
							"2009-10-30T11:38:52Z",
							"UnderwriteMortgageSubProcess",
							"UnderwriteMortgageSubProcess",
							"Approve_MortgageSTOPPED",
							"Approve MortgageSTOPPED",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							"" }));
   
				// Marks the event as failed at the sequence-number step. The null index stays on
				// the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
			}
        
            // Reached on both success and null-result paths, so the trace shows "null" when the
            // index was not produced.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                /* invoke method */
                getLogger().logp(WsLevel.FINEST, 
                          getLoggerName(),
                          METHOD,
                          "eventSequenceIndex=" + ((ret == null ) ? "null" : ret));
            }
           
          } 
          catch (Throwable t) {
               // The full stack trace is only logged at FINE. The SEVERE record below carries the
               // exception as a string argument instead.
               if (getLogger().isLoggable(WsLevel.FINE)) {
                    /* invoke method */
                    getLogger().logp(WsLevel.FINE,
                                     getLoggerName(),
                                     METHOD,
                                     "stack", t);
               }
               // Same two gates as the null-result path: logger level first, then the Config
               // setting.
               if (getLogger().isLoggable(WsLevel.SEVERE)) {
					if(reportFilterFailureInLog(config)) {
						// Identical arguments to the null-result message, except the last slot
						// holds the stringified Throwable.
						LoggingUtil.logp(getLogger(),
										 WsLevel.SEVERE,
										 getLoggerName(),
										 METHOD,
										 "CWMRT0052E",
										 new Object[] {
											"MortgageRefinancingMM", 
											"MortgageRefinancingMM",
											"2009-10-30T11:38:52Z",
											"UnderwriteMortgageSubProcess",
											"UnderwriteMortgageSubProcess",
											"Approve_MortgageSTOPPED",
											"Approve MortgageSTOPPED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(),
											StringUtil.stringify(t)
										 });
					}
				   
               }
           	   // Keeps the original Throwable on the holder so later handling can inspect the
           	   // cause, not just the message text.
           	   eventInfoHolder.setFailureCausingException(t);
               // Built from the same message key and arguments as the SEVERE record, independent
               // of whether that record was logged.
               eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E") , new Object[] {
							"MortgageRefinancingMM", 
							"MortgageRefinancingMM",
							"2009-10-30T11:38:52Z",
							"UnderwriteMortgageSubProcess",
							"UnderwriteMortgageSubProcess",
							"Approve_MortgageSTOPPED",
							"Approve MortgageSTOPPED",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSTOPPED/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							StringUtil.stringify(t) }));
			   
				// Uses the same status as the null-result case, so a thrown error and a missing
				// value look alike to status checks.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         }
	}

    /**
     * Reads the parent ID from the event header and stores it as the hierarchy instance ID. There
     * is no padding or arithmetic, only a string conversion. Failure handling mirrors the
     * sequence-index method, but uses the root-instance message key and status.
     */
    private void /* return type */ getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40 /* method name */ (
    EventWrapper /* type */ currentEvent /* param name */,
    EventInfoHolder /* type */ eventInfoHolder /* param name */,
     Config /* type */ config /* param name */)  {
        // Source-method name reported in this method's log records.
        String /* type */ METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40"; /* local var */
        
	    // Returns without touching the holder when the Config does not need a hierarchy instance
	    // ID.
	    if (!this.needsHierarchyInstanceID(config)) return;
    
			// Catches any Throwable from reading or converting the header value, so the ID failure
			// is recorded instead of thrown.
			try {
	        	// The value is taken as-is from the header's parent ID element. An empty element
	        	// yields an empty string, which is not null and so passes the check below.
	        	Object ret$y = 
				XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
  				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()"
  					, "MortgageRefinancingMM 2009-10-30T11:38:52Z", 
  				String.class));
	            // Null is preserved here so an absent header value reaches the null check rather
	            // than becoming text.
	            String ret = (ret$y == null) ? null : ret$y.toString();    
	            // Written to the holder before validation, so a null ID is stored alongside the
	            // failure status.
	            eventInfoHolder.setHierarchyInstanceID(ret);
                
		
				// Validation reads the holder field back, matching the pattern of the
				// sequence-index method.
				if (eventInfoHolder.getHierarchyInstanceID()==null) {
					// Level check first, so nothing is formatted when SEVERE is disabled.
					if (getLogger().isLoggable(WsLevel.SEVERE)) {
						// Config-controlled switch for writing filter failures to the log.
						if(reportFilterFailureInLog(config)) {
							// The expression argument here is the Java call text rather than an
							// XPath expression. The cause slot is empty because nothing was
							// thrown.
							LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
								"MortgageRefinancingMM", 
								"MortgageRefinancingMM",
								"2009-10-30T11:38:52Z",
								"UnderwriteMortgageSubProcess",
								"UnderwriteMortgageSubProcess",
								"Approve_MortgageSTOPPED",
								"Approve MortgageSTOPPED",
							    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								"" });
						}
					}
                
					// Always recorded on the holder, independent of the two logging gates above.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E") , new Object[] {
								"MortgageRefinancingMM", 
								"MortgageRefinancingMM",
								"2009-10-30T11:38:52Z",
								"UnderwriteMortgageSubProcess",
								"UnderwriteMortgageSubProcess",
								"Approve_MortgageSTOPPED",
								"Approve MortgageSTOPPED",
							    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								"" }));
   
					// Root-instance failure status. If the sequence-index method runs later and
					// fails, it replaces this status.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
					
				}
        
	            // Trace of the stored ID, printed as "null" when absent.
	            if (getLogger().isLoggable(WsLevel.FINEST)) {
	                /* invoke method */
	                getLogger().logp(WsLevel.FINEST, 
	                          getLoggerName(),
	                          METHOD,
	                          "hierarchyInstanceID=" + ((ret == null ) ? "null" : ret));
	            }
	           
	          } 
	          catch (Throwable t) {
	               // Stack trace only at FINE; the SEVERE record carries the exception as text.
	               if (getLogger().isLoggable(WsLevel.FINE)) {
	                    /* invoke method */
	                    getLogger().logp(WsLevel.FINE,
	                                     getLoggerName(),
	                                     METHOD,
	                                     "stack", t);
	               }
	               // Same level-then-Config gating as the null-result path.
	               if (getLogger().isLoggable(WsLevel.SEVERE)) {
					if(reportFilterFailureInLog(config)) {
							// Same arguments as the null-result record, with the stringified
							// Throwable as the last one.
							LoggingUtil.logp(getLogger(),
											 WsLevel.SEVERE,
											 getLoggerName(),
											 METHOD,
											 "CWMRT0051E",
											 new Object[] {
												"MortgageRefinancingMM", 
												"MortgageRefinancingMM",
												"2009-10-30T11:38:52Z",
												"UnderwriteMortgageSubProcess",
												"UnderwriteMortgageSubProcess",
												"Approve_MortgageSTOPPED",
												"Approve MortgageSTOPPED",
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												StringUtil.stringify(t)
											 });
						}

	               }
	           	   // Original exception kept on the holder for later inspection.
	           	   eventInfoHolder.setFailureCausingException(t);
	               // Detailed message includes the stringified Throwable so the holder alone
	               // explains the failure.
	               eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E") , new Object[] {
								"MortgageRefinancingMM", 
								"MortgageRefinancingMM",
								"2009-10-30T11:38:52Z",
								"UnderwriteMortgageSubProcess",
								"UnderwriteMortgageSubProcess",
								"Approve_MortgageSTOPPED",
								"Approve MortgageSTOPPED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t) }));
			   
					// A thrown error gets the same status as a null ID.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	         }
	}
}
