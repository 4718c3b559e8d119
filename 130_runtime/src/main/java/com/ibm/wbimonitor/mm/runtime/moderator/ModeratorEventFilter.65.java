/*
 * Derives two per-event keys for one monitoring-model event type and stores them in an
 * EventInfoHolder. One is a sequence index built from the event's progress and local counters. The
 * other is a hierarchy instance ID read from the parent ID in the event header. Each routine first
 * asks the inherited config check whether its value is needed, evaluates its expression against
 * the EventWrapper, writes the result into the holder and reads it back. A null result or a caught
 * Throwable sets a failure status and a formatted detailed message on the holder, and logs at
 * SEVERE only when the config asks for filter failures to be reported.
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
 * Shares its simple name with the moderator filter base class, so the superclass is written with
 * its full package name. getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog are inherited from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Builds the index as padded progress counter, colon, padded local counter. For example,
   * progress 42 and local 7 give 19 zeros and "42", then ":", then 20 zeros and "7", so each half
   * is 21 characters wide. With equal-width halves of non-negative counters, comparing two indexes
   * as text follows the progress counter first and then the local counter.
   */
  private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45(
      EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    // Passed to every log call in this method so records can be traced to this routine.
    final String METHOD="getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45";

      // When the config needs no sequence index, return before any event field is read. The
      // holder's index and status are left exactly as they were.
      if (!needsEventSequenceIndex(config)) {			
			return;
		  }
        
      // fn:substring is one-based, so taking the 20-zero literal from position n, where n is the
      // counter's digit count, keeps 21 - n zeros. A counter with 21 digits gets no zeros, and a
      // longer one is left unpadded. Each counter path is read from the event twice: once to
      // measure its length and once for its value.
      try {
          // zero-padded "progressCounter:localCounter"
          Object o = XPathFunctionsAndOperators.fnConcat
(InternalMarshall.instance.<XsAnyAtomicType>marshall(XPathFunctionsAndOperators.fnSubstring(
              new XsString("00000000000000000000"), 
          XPathFunctionsAndOperators.fnStringLength(
          XPathFunctionsAndOperators.xsStringAtomic(
              InternalMarshall.instance.<XsAnyAtomicType>marshall
              (
XPathFunctionsAndOperators.xsInteger_PreservingNull
(
                    event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                  XsAnyAtomicType.class)))), 
        XsAnyAtomicType.class),
        
          InternalMarshall.instance.<XsAnyAtomicType>marshall
          (
XPathFunctionsAndOperators.xsInteger_PreservingNull
(
                    event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                  XsAnyAtomicType.class),
        
          new XsAnyAtomicType[] {
          InternalMarshall.instance.<XsAnyAtomicType>marshall(new XsString(":"), XsAnyAtomicType.class),
        
          InternalMarshall.instance.<XsAnyAtomicType>marshall(XPathFunctionsAndOperators.fnSubstring
          (new XsString("00000000000000000000"), 
          XPathFunctionsAndOperators.fnStringLength(
          XPathFunctionsAndOperators.xsStringAtomic(
              InternalMarshall.instance.<XsAnyAtomicType>marshall
              (
XPathFunctionsAndOperators.xsInteger_PreservingNull
(
                    event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                  XsAnyAtomicType.class)))), 
        XsAnyAtomicType.class),
        
          InternalMarshall.instance.<XsAnyAtomicType>marshall
          (
XPathFunctionsAndOperators.xsInteger_PreservingNull
(
                    event.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                  XsAnyAtomicType.class)});
            
            // Concatenating with "" gives the result's string form, while a null result stays null
            // instead of becoming the text "null". That null is what the check below relies on to
            // detect a failure.
            String ret = (o == null) ? null : "" + o;
            
            // Stored before the check, so a null index is also written into the holder and
            // replaces any earlier value.
            eventInfoHolder.setEventSequenceIndex(ret);
            
            // Tests the value read back from the holder, not the local ret.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
            	// SEVERE logging needs both the logger level and the config's
            	// reportFilterFailureInLog flag. The detailed message and status below are set
            	// whichever way this test goes.
            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                 	// The arguments give the model and context identifiers, the event's name and
                 	// display name, the expression's source text and the event's display key. The
                 	// last slot is empty here because no exception exists on this path.
                 	LoggingUtil.logp(
                 			getLogger(),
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
                        		 "Update_Status_To_RejectedEXIT",
                             "Update Status To RejectedEXIT",
                             "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter)",
                             event.getEventDisplayKey(),
                             ""
                         });
                 }
            	// Same message key and arguments as the log entry, formatted from the resource
            	// bundle text. This way the holder carries the explanation even when SEVERE
            	// logging is suppressed.
            	eventInfoHolder.setDetailedMessage(MessageFormat.format(
             		  		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    		"MortgageRefinancingMM",
                    		"MortgageRefinancingMM",
                    		"2009-10-30T11:38:52Z",
                    		"UnderwriteMortgageSubProcess",
                    		"UnderwriteMortgageSubProcess",
                    		"Update_Status_To_RejectedEXIT",
                            "Update Status To RejectedEXIT",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""
             		   ));
              // The status records that this event failed at the sequence-number step, distinct
              // from the root-instance failure status used further down.
              eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);            	           	
            }
            
            // The index, null included, is traced at FINEST after either outcome of the null
            // check.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST, getLoggerName(),
                        METHOD,
                        "eventSequenceIndex=" + ret
                );
            }
      } catch (Throwable t) {
          // Reached for any Throwable, so Errors as well as exceptions from reading or converting
          // the counters end here. The full stack trace is written only at FINE.
          if (getLogger().isLoggable(WsLevel.FINE)) {
              getLogger().logp(
                      WsLevel.FINE, getLoggerName(),
                      METHOD,
                      "stack", t
              );
          }
          // Uses the same double gate as the null-result path. Here the exception is passed in
          // stringified form.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
     		    LoggingUtil.logp(
     		    		getLogger(),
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
             		 "Update_Status_To_RejectedEXIT",
             		 "Update Status To RejectedEXIT",
             		 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter)",
             		 event.getEventDisplayKey(),
     	             StringUtil.stringify(t)});
     	      }           	      
          // Only this path records the causing Throwable. The null-result path leaves it unset,
          // which is how the two failures differ on the holder.
          eventInfoHolder.setFailureCausingException(t);
          // The last message argument is the stringified Throwable, where the null-result path
          // passes an empty string.
          eventInfoHolder.setDetailedMessage(MessageFormat.format(
         	  		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                		"MortgageRefinancingMM",
                		"MortgageRefinancingMM",
                		"2009-10-30T11:38:52Z",
                		"UnderwriteMortgageSubProcess",
                		"UnderwriteMortgageSubProcess",
                		"Update_Status_To_RejectedEXIT",
                        "Update Status To RejectedEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_RejectedEXIT/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
     	             StringUtil.stringify(t)
         	  		));
          // Uses the same status as a null result, so a thrown error and a missing value share the
          // status and differ only in the recorded exception.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);                	            	          
      }
      
  }
	
  /**
   * Sets the holder's hierarchy instance ID from the ECSParentID element of the event header,
   * converted to xs:string. Gating, read-back checking and failure handling follow the
   * sequence-index routine, with message key CWMRT0051E and status
   * FAILED_ROOT_INSTANCE_ID_GETTING.
   */
  private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45(
	      EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	    final String METHOD="getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT_45";

	      // This gate is separate from the sequence-index gate, so the config can require either
	      // value without the other.
	      if (!needsHierarchyInstanceID(config)) {			
				return;
			  }


	      try {
	          // No padding or arithmetic is applied here; the header text is only converted to a
	          // string.
	          Object o = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.<String>getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
	          // Only null counts as missing. Any non-null value, including an empty string, is
	          // accepted.
	          String ret = (o == null) ? null : "" + o;
	          // Written before the check, as with the sequence index, so a null ID overwrites any
	          // earlier value.
	          eventInfoHolder.setHierarchyInstanceID(ret);
	         
	          	          if (eventInfoHolder.getHierarchyInstanceID() == null) {
	          	            	// Same condition as elsewhere: the SEVERE level must be loggable
	          	            	// and reportFilterFailureInLog must be true.
	          	            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	                      		// Unlike the sequence-index messages, the expression slot holds
	                      		// Java call text that quotes the header path read above, not an
	                      		// XPath expression.
	                      		LoggingUtil.logp(
	                      				getLogger(),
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
	                             		 "Update_Status_To_RejectedEXIT",
	                             		 "Update Status To RejectedEXIT",
	                             		 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	                             		 currentEvent.getEventDisplayKey(),
	                             		 ""
	                             });
	                      }                	  	            	            	
	          	            	// The detailed message is set whether or not the SEVERE line was
	          	            	// written.
	          	            	eventInfoHolder.setDetailedMessage(MessageFormat.format(
	             		  		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                     				"MortgageRefinancingMM",
	                       		 "MortgageRefinancingMM",
	                       		 "2009-10-30T11:38:52Z",
	                       		 "UnderwriteMortgageSubProcess",
	                       		 "UnderwriteMortgageSubProcess",
	                       		 "Update_Status_To_RejectedEXIT",
	               			 	 "Update Status To RejectedEXIT",
	               			 	 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	               			 	 currentEvent.getEventDisplayKey(),
	                                ""
	              		   ));
	                 // The status is distinct from the sequence-number failure, so a reader of the
	                 // holder can tell which step failed.
	                 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);            	           	
	               }
	          
	          // Traces the ID at FINEST, null included, after either outcome of the check.
	          if (getLogger().isLoggable(WsLevel.FINEST)) {
	              getLogger().logp(
	                      WsLevel.FINEST, getLoggerName(),
	                      METHOD,
	                      "hierarchyInstanceID=" + ret
	              );
	          }
	      } catch (Throwable t) {
	          // Any Throwable lands here, including one raised while reading the header. The stack
	          // trace is written only at FINE.
	          if (getLogger().isLoggable(WsLevel.FINE)) {
	              getLogger().logp(
	                      WsLevel.FINE, getLoggerName(),
	                      METHOD,
	                      "stack", t
	              );
	          }
	          // SEVERE entry with the stringified Throwable, under the same level and config gate.
	          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                 	LoggingUtil.logp(
                 			getLogger(),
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
                        		 "Update_Status_To_RejectedEXIT",
                        		 "Update Status To RejectedEXIT",
                        		 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                        		 currentEvent.getEventDisplayKey(),
                             StringUtil.stringify(t)});
                 }
	          // The causing Throwable is stored only on this path, not when the ID is merely null.
	          eventInfoHolder.setFailureCausingException(t);
	          // Same arguments as the null case except the last, which is the stringified
	          // Throwable.
	          eventInfoHolder.setDetailedMessage(MessageFormat.format(
	         	  		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                     				"MortgageRefinancingMM",
	                      		 "MortgageRefinancingMM",
	                      		 "2009-10-30T11:38:52Z",
	                      		 "UnderwriteMortgageSubProcess",
	                      		 "UnderwriteMortgageSubProcess",
	                      		 "Update_Status_To_RejectedEXIT",
	              			 "Update Status To RejectedEXIT",
	              			 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	              			 currentEvent.getEventDisplayKey(),
	                             StringUtil.stringify(t)
	         	  		));
	          // Same status as a null ID, so only the stored exception separates the two failure
	          // kinds.
	          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);                	            	          
	      }
	      

	  }	

}
