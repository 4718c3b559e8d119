/*
 * Extracts an ordering key and a parent-instance key from an event's XML and stores them on the
 * caller's EventInfoHolder. One method builds a sequence index from two counters in the event
 * point data. Two others copy the ECS parent ID text into the holder as the hierarchy instance ID;
 * they differ only in the step names written into their error messages. Each method first asks an
 * inherited config check whether its value is needed and returns early if not. None of them
 * throws: a null result or any Throwable is turned into a detailed message and a failure status on
 * the holder, which is therefore the only place a failure shows up.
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
 * Relies on the class it extends for needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName, since none of these are defined here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{
	
		
		/**
		 * Calculates the event sequence index for the given event
		 * and stores it in the event info holder.
		 * @param event
		 * @param eventInfoHolder
		 * @param config
		 * 
		 */
		private  void getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
			// Passed as the source-method name in every log record this method writes.
			final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6";
			// When the config does not ask for a sequence index, the holder's index and status are
			// left exactly as they were.
			if(!needsEventSequenceIndex(config)){
				return ;
			}
			try{
				// Each counter is left-padded with zeros: substring of the twenty-zero string,
				// starting at the counter's string length, keeps 21 minus that length zeros when
				// the 1-based start of XPath fn:substring is followed. For a progress counter of 7
				// and a local counter of 42, the result is twenty zeros then "7", a ":", then
				// nineteen zeros then "42". Both parts become 21 characters wide, so equal-width
				// indexes sort as text in the same order as their numbers.
				Object result = 
				XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)});
				// A null result stays null rather than becoming the text "null", which keeps the
				// null check below meaningful.
				String ret = result==null?null:(result + "");
				eventInfoHolder.setEventSequenceIndex(ret);
				// The check reads back through the holder's getter, so a null index is reported
				// whether it came from the expression or from the setter storing nothing.
				if(eventInfoHolder.getEventSequenceIndex()==null){
				// The SEVERE record needs both the logger level and the config's reporting flag.
				// Its arguments carry the model and step names, the XPath source of the index
				// expression and the event's display key. The last argument is empty because no
				// exception is involved on this path.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey()	,""});				

					// The detailed message is set even when logging is off, so the holder always
					// carries a readable reason for the failure.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey()	,""));
					// This path sets no failure-causing exception, unlike the catch block below.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// The trace runs whether or not the index was found, so a null value also appears
				// here.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) 
					getLogger().logp(WsLevel.FINEST,getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
			}catch(Throwable t){
				// Catching Throwable also captures Errors and ClassCastExceptions from the
				// marshalling casts. The full stack is logged only at FINE, while the SEVERE
				// record below carries it in text form through StringUtil.stringify.
				if ( getLogger().isLoggable(WsLevel.FINE) ) 
					getLogger().logp(WsLevel.FINE,getLoggerName(), METHOD, "stack", t );
				if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey()	, StringUtil.stringify(t)});
				// The exception, message and status are stored on the holder together, so a caller
				// reading the status also has the cause and the text.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey()	, StringUtil.stringify(t)));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
		
	
		/**
		 * Reads the hierarchy instance ID (ECS parent ID) from the event
		 * and stores it in the event info holder.
		 *  
		 */
		
		private  void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
			
			// Used as the source-method name in every log record this method writes.
			final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT_6";
			
	        // When the config does not need a hierarchy instance ID, the method returns without
	        // touching the holder.
	        if(!needsHierarchyInstanceID(config)){
	        	return ;
	        } 

			try{
	         
				// Reads the ECS parent ID text node from the event header as a String. The
				// PreservingNull conversion is what allows an absent value to arrive here as null.
				Object result = 
				XPathFunctionsAndOperators.xsString_PreservingNull
				((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

				// Converts a non-null result to text and keeps null as null, so a missing parent
				// ID is caught by the check below.
				String ret = result==null?null:(result + "");
				eventInfoHolder.setHierarchyInstanceID(ret);
				// A null ID is treated as a failure: it is logged when reporting is enabled and
				// recorded with FAILED_ROOT_INSTANCE_ID_GETTING.
				if(eventInfoHolder.getHierarchyInstanceID()==null){
				// Unlike the sequence-index method, this message quotes the Java extraction call
				// rather than an XPath expression, along with the event's display key. The empty
				// last argument stands where an exception text would go.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	,""});				

					// Recorded regardless of the logging settings, so the holder explains the
					// failure even when nothing was logged.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	,""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// Traces the extracted value at FINEST, including null.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) 
					getLogger().logp(WsLevel.FINEST,getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
			}catch(Throwable t){
				// Any Throwable from reading or converting the value ends up here. The method
				// never rethrows, so the holder's status is the only signal of failure.
				if ( getLogger().isLoggable(WsLevel.FINE) ) 
					getLogger().logp(WsLevel.FINE,getLoggerName(), METHOD, "stack", t );
				if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	, StringUtil.stringify(t)});
				// Keeps the cause on the holder next to the message and the
				// FAILED_ROOT_INSTANCE_ID_GETTING status set below.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityEXIT", "Invoke Order FeasbilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	, StringUtil.stringify(t)));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
	
	 

	
		
		/**
		 * Reads the hierarchy instance ID (ECS parent ID) from the event
		 * and stores it in the event info holder.
		 *  
		 */
		
		private  void getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
			
			// Used as the source-method name in every log record this method writes.
			final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5";
			
	        // Skips all work when the config does not need a hierarchy instance ID.
	        if(!needsHierarchyInstanceID(config)){
	        	return ;
	        } 

			try{
	         
				// Reads the same ECS parent ID path as the Invoke_Order_FeasbilityEXIT variant, so
				// both steps yield the same kind of hierarchy instance ID.
				Object result = 
				XPathFunctionsAndOperators.xsString_PreservingNull
				((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

				// A null result stays null instead of becoming "null".
				String ret = result==null?null:(result + "");
				eventInfoHolder.setHierarchyInstanceID(ret);
				// The readback through the getter decides whether the ID is reported as missing.
				if(eventInfoHolder.getHierarchyInstanceID()==null){
				// The step name given in this message is ReceiveEXIT, which is the only difference
				// from the other root-instance method.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	,""});				

					// Set even when the SEVERE log is suppressed.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	,""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// Traces the extracted value at FINEST, including null.
				if ( getLogger().isLoggable(WsLevel.FINEST) ) 
					getLogger().logp(WsLevel.FINEST,getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
			}catch(Throwable t){
				// Any Throwable is absorbed here; the stack is logged at FINE and a summary at
				// SEVERE when reporting is enabled.
				if ( getLogger().isLoggable(WsLevel.FINE) ) 
					getLogger().logp(WsLevel.FINE,getLoggerName(), METHOD, "stack", t );
				if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",new Object[]{"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	, StringUtil.stringify(t)});
				// The cause, the formatted message with the stringified throwable, and the failure
				// status are all left on the holder for the caller.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"OrderFeasibilityProcessMM",	"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 	"OrderFeasibilityProcess", "OrderFeasibilityProcess", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey()	, StringUtil.stringify(t)));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
	
	 


}
