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
 * The superclass has the same simple name as this class, so it must be written fully qualified in
 * the extends clause. Each method here fills one field of an EventInfoHolder and records failures
 * on the holder instead of throwing them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

/**
 * This method computes the event sequence index for the 
 * "Variable_Annuity_New_Business" situation (when the event type= "Present_ProductsEXIT") 
 * The result will be set into the InfoHolder object
 */
private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4(EventWrapper event,
                EventInfoHolder eventInfoHolder, Config config) {
    	
	// This is the source method name for every log record below, so it must be kept equal to the
	// method name if the method is renamed.
	final String METHOD="getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4";
	
	//Return if no event sequence number is needed for any of the configuration
    if (!needsEventSequenceIndex(config)){
    	// In this case nothing is written to the holder, so its sequence index, status and message
    	// stay as they were.
    	return;
    }
    
    // Each counter is prefixed with zeros from a 20-zero string via XPath fn:substring, which
    // counts from position 1. A counter of length L therefore gets 21 - L zeros, so each half is
    // 21 characters while the counter has at most 21 digits. Example: progress counter 42 and
    // local counter 7 give nineteen zeros + "42" + ":" + twenty zeros + "7". With equal widths,
    // string order follows numeric order. Counters pass through xs:integer before padding, so
    // "007" is padded as "7".
    try {
    	//Concatenate the zero-padded progress counter, ':' and the zero-padded local counter of the event
    	 final Object sequenceResult = XPathFunctionsAndOperators.fnConcat(
    			 (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
    					 XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
    							 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))),
    					 XsAnyAtomicType.class),
    			 (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
    					 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class),
    			 new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),
    					 XsAnyAtomicType.class),
    					 (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
    							 XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
    									 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))),
    							 XsAnyAtomicType.class),
    					 (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
    							 "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)});
    	 // A null result is stored as is, and the check below treats it as the failure case.
    	 String seqIdString = (sequenceResult==null ? null : sequenceResult.toString());
		 eventInfoHolder.setEventSequenceIndex(seqIdString); // Set even if seqIdString==null
		// A null index counts as a failure even though nothing was thrown, so no failure-causing
		// exception is set on this path, only the status and message.
		if(eventInfoHolder.getEventSequenceIndex() == null) { 
			// If seqIdString == null then log that eventSequenceIndex is null and
			// the detailedMessage will contain the user information about the problem
			// Log the problem if in filter failures reporting is enabled
		   	 if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
		   	     // The key and the arguments here must stay in step with the detailed message
		   	     // built below, which always uses the same key and arguments.
		   	     LoggingUtil.logp(
		   			 getLogger(), 
		   			 WsLevel.SEVERE, 
		   			 getLoggerName(), 
		   			 METHOD, 
		   			 "CWMRT0052E", 
		   			 new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM",
		   						      "2010-03-19T23:10:21Z",
		   						      "Variable_Annuity_New_Business",
		   						      "Variable Annuity New Business",
		   						      "Present_ProductsEXIT",
		   						      "Present ProductsEXIT",
		   						      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventProgressCounter))), Present_ProductsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventLocalCounter))), Present_ProductsEXIT/BPELData/bpc:eventLocalCounter)",
		   						      event.getEventDisplayKey(),""});
		   	 }
			
			//The causing exception in this case is null (success),even if sequence ID is null.
			//So the "detailedMessage" must be constructed by this code even if filter reporting in logs is not enabled
		   	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		   			 "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Present_ProductsEXIT","Present ProductsEXIT",
		   						      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventProgressCounter))), Present_ProductsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventLocalCounter))), Present_ProductsEXIT/BPELData/bpc:eventLocalCounter)"
		   						      ,event.getEventDisplayKey(),""));    
		   	
			//Set status
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			
		}
	    // This trace runs on success and on the null-result path alike, so it also shows a null
	    // index.
	    if (getLogger().isLoggable(WsLevel.FINEST)){
	    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"eventSequenceIndex="+seqIdString);
	    }
	} catch (Throwable t) { 
		// Because Throwable is caught, any error raised while reading, converting or concatenating
		// the counters becomes a FAILED_SEQUENCE_NUMBER_GETTING status on the holder and never
		// reaches the caller. The full stack trace goes to FINE whatever the filter-failure
		// setting is.
		if(getLogger().isLoggable(WsLevel.FINE)){
			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
		}
		// This SEVERE record carries the stringified throwable as its last argument, where the
		// null-result path passes an empty string.
		if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
			LoggingUtil.logp(
					getLogger(), 
					WsLevel.SEVERE, 
					getLoggerName(), 
					METHOD, 
					"CWMRT0052E", 
					new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM",
  						 "2010-03-19T23:10:21Z",
  						 "Variable_Annuity_New_Business",
  						 "Variable Annuity New Business",
  						 "Present_ProductsEXIT",
  						 "Present ProductsEXIT",
  						 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventProgressCounter))), Present_ProductsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventLocalCounter))), Present_ProductsEXIT/BPELData/bpc:eventLocalCounter)",
  						 event.getEventDisplayKey(),
  						 StringUtil.stringify(t)});
		}
		
		//Set exception
		eventInfoHolder.setFailureCausingException(t);
		
		//Set detailed message. NOTE: in this case we do not test if the
		//filter reporting to logs is enable; we construct the "detailedMessage"
		//because sequence id is null and it was not set yet.
		
		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		   			 "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Present_ProductsEXIT","Present ProductsEXIT",
		   						      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventProgressCounter))), Present_ProductsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Present_ProductsEXIT/BPELData/bpc:eventLocalCounter))), Present_ProductsEXIT/BPELData/bpc:eventLocalCounter)"
		   						      ,event.getEventDisplayKey(),StringUtil.stringify(t)));
   	
		//Set status
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	}
}


/**
 * This method computes the instance root id for the "Variable_Annuity_New_Business" 
 * situation (when the event type= "Present_ProductsEXIT") 
 * The result will be set into the InfoHolder object
 */
private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4(EventWrapper currentEvent,EventInfoHolder eventInfoHolder, Config config){
	
	final String METHOD="getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsEXIT_4";
    
	//Return if API does not need any hierarchical instance id
	 if (!needsHierarchyInstanceID(config)) {
		 // In this case nothing is written to the holder, so its hierarchy instance id and status
		 // stay as they were.
		 return;
	 }
	 
	 try {
		 
		 // The parent id is converted to a string without padding or reformatting. Only a null
		 // result is treated as a failure.
		 Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", java.lang.String.class));
		 String hierarchicalInstanceID = (value==null ? null : value.toString());
		
		 eventInfoHolder.setHierarchyInstanceID(hierarchicalInstanceID); // Set even if hierarchicalInstanceID==null

		 // This is the same pattern as the sequence index: a null without an exception sets
		 // FAILED_ROOT_INSTANCE_ID_GETTING and a detailed message, but no exception.
		 if(eventInfoHolder.getHierarchyInstanceID()==null){ 
			// Log that hierarchicalInstanceID is null 
			
			//Log the problem if the filter reporting is enable
		   	 if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
		   	     // The logged expression here is the Java call text, whereas the sequence-index
		   	     // messages log the XPath text.
		   	     LoggingUtil.logp(
		   			 getLogger(), 
		   			 WsLevel.SEVERE, 
		   			 getLoggerName(), 
		   			 METHOD, 
		   			 "CWMRT0051E", 
		   			 new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM",
		   						      "2010-03-19T23:10:21Z",
		   						      "Variable_Annuity_New_Business",
		   						      "Variable Annuity New Business",
		   						      "Present_ProductsEXIT",
		   						      "Present ProductsEXIT",
		   						      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
		   						      currentEvent.getEventDisplayKey(),""});
		   	 }	
		   	 
		   	 //Set detailed message
			 //The causing exception in this case is null (success),even if hierarchical id is null.
			 //So the "detailedMessage" must be constructed even if filter reporting in logs
			 //is not enabled
		 		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		   						      	 "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Present_ProductsEXIT","Present ProductsEXIT",
		   						      	 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))"
		   						      	 ,currentEvent.getEventDisplayKey(),""));

			 //Set status
			 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		 }
		 
		 // This is logged whether or not the id was found, so a null here matches the failure
		 // status set above.
		 if (getLogger().isLoggable(WsLevel.FINEST)){
	    		getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "hierarchyInstanceID="+hierarchicalInstanceID);
	    }
	} catch (Throwable t) { 
		// Because Throwable is caught, every error becomes a FAILED_ROOT_INSTANCE_ID_GETTING
		// status on the holder instead of propagating. The stack goes to FINE regardless of the
		// filter-failure setting.
		if(getLogger().isLoggable(WsLevel.FINE)){
			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
		}
		// Unlike the null-result path, this record carries the stringified throwable as its last
		// argument.
		if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
			LoggingUtil.logp(
					getLogger(), 
					WsLevel.SEVERE, 
					getLoggerName(), 
					METHOD, 
					"CWMRT0051E", 
					new Object[]{"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM",
			   						      "2010-03-19T23:10:21Z",
			   						      "Variable_Annuity_New_Business",
			   						      "Variable Annuity New Business",
			   						      "Present_ProductsEXIT",
			   						      "Present ProductsEXIT",
			   						      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
			   						      currentEvent.getEventDisplayKey(),
			   						      StringUtil.stringify(t)});
		}
		
		//Set exception
		eventInfoHolder.setFailureCausingException(t);
		
		//Set detailed message. NOTE: in this case we do not test if the
		//filter reporting to logs is enable; we construct the "detailedMessage"
		//because hierarchical instance id is null.
	  	
		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Present_ProductsEXIT","Present ProductsEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
   	
		//Set status
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		
	}
}

}
