/*
 * Extracts two correlation values from an incoming event for the Check Credit ScoreFRETRIED event
 * and records each on an EventInfoHolder. The sequence method builds a fixed-width progress:local
 * string from two counters in the event point data, and the root-instance method copies the ECS
 * parent ID from the event header. Each method first asks its needs check on the Config and
 * returns at once when that value is not wanted. When the computed value is null, or evaluation
 * throws, each method stores a detailed CWMRT message and a failure status on the holder. It also
 * writes a SEVERE log entry, but only when SEVERE is loggable and the config asks for filter
 * failures in the log.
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
 * Extends the util ModeratorEventFilter of the same simple name, so the superclass has to be
 * referenced by its fully qualified name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event sequence index for the Check Credit ScoreFRETRIED event
	 * from its progress and local counters.
	 *
	 * @param event the event being filtered
	 * @param eventInfoHolder receives the sequence index, or the failure details
	 * @param config a configuration object, see {@link Config}
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22 (
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
			// METHOD is passed as the source-method name to every log call below.
			final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22";
	
	        // When the config does not need a sequence index, the holder is left untouched: no
	        // index, no message and no status are set.
	        if (!needsEventSequenceIndex(config)) return;
			
			// Under fn:substring rules the padding starts at position string-length(counter) of
			// the twenty zeros, so an n-digit counter gets 21-n zeros and each part is 21
			// characters wide. For example, progress 42 and local 7 give 19 zeros then 42, a
			// colon, then 20 zeros then 7. Fixed width keeps string order equal to numeric order
			// for non-negative counters of at most 21 digits. Each counter is read and converted
			// twice: once to measure its length and once for its digits. Throwable is caught so
			// any failure while reading or converting a counter ends as a failure status on the
			// holder.
			try {
				// Zero-padded progress counter and zero-padded local counter, joined by ':'.
				Object _oValue = 
						XPathFunctionsAndOperators.fnConcat(
						        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
						                new XsString("00000000000000000000"),
						                XPathFunctionsAndOperators.fnStringLength(
						                        XPathFunctionsAndOperators.xsStringAtomic(
						                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
						                                        XPathFunctionsAndOperators.xsInteger_PreservingNull
									        ((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
						                                        XsAnyAtomicType.class)))), 
                                        XsAnyAtomicType.class), 
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull
								((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), 
                                        XsAnyAtomicType.class),
                                new XsAnyAtomicType [] {
                                        (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
						                new XsString("00000000000000000000"),
						                XPathFunctionsAndOperators.fnStringLength(
						                        XPathFunctionsAndOperators.xsStringAtomic(
						                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
						                                        XPathFunctionsAndOperators.xsInteger_PreservingNull
									        ((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
						                                        XsAnyAtomicType.class)))), 
                                        XsAnyAtomicType.class),
                                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull
								((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), 
                                        XsAnyAtomicType.class)});

				// A null concatenation result stays null so the check below can flag it; any other
				// value becomes its string form through StringBuilder.append, which uses
				// String.valueOf.
				String  eventSequenceIndex = _oValue == null? 
                		null :
                		new StringBuilder().append(_oValue).toString();

                // The index is stored before validation, so on failure the holder keeps the null
                // index together with the error details.
                eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
        		// A null index counts as a failure even though nothing threw; unlike the catch
        		// block, no exception is recorded and the last message argument is empty.
        		if (eventInfoHolder.getEventSequenceIndex() == null) {
                    // The SEVERE entry needs both a logger that accepts SEVERE and a config that
                    // asks for filter failures in the log; the detailed message below is set
                    // either way.
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						// CWMRT0052E receives ten arguments: the identifier strings, the source
						// XPath expression of the sequence index, the event display key, and an
						// empty cause.
						LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), 
						METHOD, 
						"CWMRT0052E", 
						new Object [] { 
						"MortgageRefinancingMM",  
						"MortgageRefinancingMM",  
						"2009-10-30T11:38:52Z", 
						"CollateMortgageDetailsSubProcess", 
						"CollateMortgageDetailsSubProcess",
						"Check_Credit_ScoreFRETRIED", 
						"Check Credit ScoreFRETRIED",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter)", 
                        event.getEventDisplayKey(),
                        ""});		
						}
        		    // The resolved CWMRT0052E pattern is filled with the same ten arguments as the
        		    // log entry, so the holder carries the text even when nothing was logged.
        		    eventInfoHolder.setDetailedMessage(
							MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
									"MortgageRefinancingMM",  
									"MortgageRefinancingMM",  
									"2009-10-30T11:38:52Z", 
									"CollateMortgageDetailsSubProcess", 
									"CollateMortgageDetailsSubProcess",
									"Check_Credit_ScoreFRETRIED", 
									"Check Credit ScoreFRETRIED",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter)", 
                        			event.getEventDisplayKey(),
                        			""));	
                    // This is the same status the catch block sets, so both failure paths look
                    // alike to whoever reads the holder.
                    eventInfoHolder
                            .setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);			
        		}
				
                // The FINEST trace also runs after a null result, printing
                // eventSequenceIndex=null.
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);       
            }
			catch (Throwable t) {
                // The full stack trace goes only to the FINE level; the SEVERE entry and the
                // detailed message carry the throwable only in stringified form.
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
							"stack", t);
                }
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						METHOD, 
						"CWMRT0052E", 
						new Object [] { 
								"MortgageRefinancingMM",  
								"MortgageRefinancingMM",  
								"2009-10-30T11:38:52Z", 
								"CollateMortgageDetailsSubProcess", 
								"CollateMortgageDetailsSubProcess",
								"Check_Credit_ScoreFRETRIED", 
								"Check Credit ScoreFRETRIED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								StringUtil.stringify(t)});
                }
				// Unlike the null-result case, the throwable itself is kept on the holder.
				eventInfoHolder
						.setFailureCausingException(t);
                // The last argument is StringUtil.stringify(t) instead of the empty string used
                // for a null result.
                eventInfoHolder.setDetailedMessage(
						MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
								"MortgageRefinancingMM",  
								"MortgageRefinancingMM",  
								"2009-10-30T11:38:52Z", 
								"CollateMortgageDetailsSubProcess", 
								"CollateMortgageDetailsSubProcess",
								"Check_Credit_ScoreFRETRIED", 
								"Check Credit ScoreFRETRIED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreFRETRIED/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								StringUtil.stringify(t)));
                
                eventInfoHolder
                        .setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);			
			}
	}
			
		/**
		 * Reads the ECS parent ID from the event header and stores it on the holder as the
		 * hierarchy instance ID. A null value or any Throwable sets
		 * FAILED_ROOT_INSTANCE_ID_GETTING with a CWMRT0051E message, following the same flow as
		 * the sequence method above.
		 */
		private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)  {
			
			final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED_22";					
			
            // Returns without touching the holder when the config does not need a hierarchy
            // instance ID.
            if (!needsHierarchyInstanceID(config)) return;
            
			try {
				// The hierarchy instance ID is the ECS parent ID from the event header.
		        Object _oValue = XPathFunctionsAndOperators.xsString_PreservingNull
						
							((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
								

				// Null passes through unchanged; any other value becomes its String form.
				String hierarchyInstanceID = _oValue == null? 
												null :
												new StringBuilder().append(_oValue).toString();

				eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

                // A null ID from the lookup or the conversion is a failure with no exception
                // recorded and an empty cause argument.
                if (eventInfoHolder.getHierarchyInstanceID() == null) {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						// The eighth argument quotes the getScalarValueOf call as a plain Java
						// string, so it must be kept in step with the lookup path above by hand.
						LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), 
						METHOD, 
				     	"CWMRT0051E", 
						new Object [] { 
						"MortgageRefinancingMM",  
						"MortgageRefinancingMM",  
						"2009-10-30T11:38:52Z", 
						"CollateMortgageDetailsSubProcess", 
						"CollateMortgageDetailsSubProcess",
						"Check_Credit_ScoreFRETRIED", 
						"Check Credit ScoreFRETRIED", 
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                        currentEvent.getEventDisplayKey(),
                        ""});		
						}
        		    eventInfoHolder.setDetailedMessage(
							MessageFormat.format(
										RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  
												"MortgageRefinancingMM",  
												"MortgageRefinancingMM",  
												"2009-10-30T11:38:52Z", 
												"CollateMortgageDetailsSubProcess", 
												"CollateMortgageDetailsSubProcess",
												"Check_Credit_ScoreFRETRIED", 
												"Check Credit ScoreFRETRIED", 
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												""));	
                    // FAILED_ROOT_INSTANCE_ID_GETTING is set here and in the catch block, the two
                    // ways this method can fail.
                    eventInfoHolder
                            .setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);			
        		}
				
                // As in the sequence method, the trace runs on the null path too, printing
                // hierarchyInstanceID=null.
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
			catch (Throwable t) {
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
							"stack", t);
                }
                // SEVERE logging again depends on reportFilterFailureInLog, while the exception,
                // detailed message and status below are set in every case.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						METHOD, 
						"CWMRT0051E", 
						new Object [] { 
								"MortgageRefinancingMM",  
								"MortgageRefinancingMM",  
								"2009-10-30T11:38:52Z", 
								"CollateMortgageDetailsSubProcess", 
								"CollateMortgageDetailsSubProcess",
								"Check_Credit_ScoreFRETRIED", 
								"Check Credit ScoreFRETRIED", 
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",  
								currentEvent.getEventDisplayKey(), 
								StringUtil.stringify(t)});
                }
				// The throwable is kept on the holder, as in the sequence method's catch block.
				eventInfoHolder
						.setFailureCausingException(t);
                eventInfoHolder.setDetailedMessage(
						MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
								"MortgageRefinancingMM",  
								"MortgageRefinancingMM",  
								"2009-10-30T11:38:52Z", 
								"CollateMortgageDetailsSubProcess", 
								"CollateMortgageDetailsSubProcess", 
								"Check_Credit_ScoreFRETRIED", 
								"Check Credit ScoreFRETRIED", 
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",  
								currentEvent.getEventDisplayKey(), 
								StringUtil.stringify(t)));
                eventInfoHolder
                        .setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            	
                 }
            		
			}

}
