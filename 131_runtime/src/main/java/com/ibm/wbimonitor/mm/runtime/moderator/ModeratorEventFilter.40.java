/*
 * Derives two keys from an incoming monitoring event and records them on an EventInfoHolder. One
 * key is an event sequence index built from the event's progress and local counters. The other is
 * a hierarchy instance ID taken from the event header's ECSParentID. Each method first asks the
 * inherited filter whether the Config needs its key, and returns without touching the holder if
 * not. It then evaluates an XPath-style expression on the EventWrapper and stores the string
 * result. A null result or any Throwable adds a detailed message and a failure status. The methods
 * share only the holder passed to them and need no call order.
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
 * Relies on the base filter for the logger, logger name, the needs-checks and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Builds the index as padded progress counter, a colon, then padded local counter. Each
     * counter is read twice, once for its digit count and once for its value. Following
     * fn:substring's 1-based start, a 20-zero string cut at a counter of n digits keeps 21 minus n
     * zeros. So progress 42 and local 7 give nineteen zeros then 42, a colon, then twenty zeros
     * then 7, each half 21 characters.
     */
    private void getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25(EventWrapper ewx, EventInfoHolder eih, Config c){		

final String METHOD="getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25";
		// If the configuration needs no sequence index, the holder keeps its prior index and
		// status.
		if (!needsEventSequenceIndex(c)) {
			return;
		}
 
 	    try {

    // Zero-padded "progressCounter:localCounter"
    Object result=

XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)(

InternalMarshall.instance).marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(

InternalMarshall.instance).marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)ewx.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)(
InternalMarshall.instance).marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)ewx.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)(

InternalMarshall.instance).marshall(new XsString(":"),XsAnyAtomicType.class),(XsAnyAtomicType)(InternalMarshall.instance).marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(

InternalMarshall.instance).marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)ewx.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)(
InternalMarshall.instance).marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)ewx.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),XsAnyAtomicType.class)});



 
// Process return

    String ret=(result==null)?null:result+"";
     // The setter runs before the null check, so a null result leaves the index explicitly null
     // while the event is also marked failed.
     eih.setEventSequenceIndex(ret);

// A null result is treated as a failure without an exception. The final message argument is then
// an empty string, not exception text.
if (eih.getEventSequenceIndex()==null) {

// Only the SEVERE log line depends on the reportFilterFailureInLog setting. The detailed message
// and status below are set either way.
if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(c)) {
LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter)",ewx.getEventDisplayKey(),""
});
}
// The message arguments identify the model, process, event and the source expression text,
// followed by the event's display key.
eih.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter)",ewx.getEventDisplayKey(),""
}));
 // This status marks the holder as failed for sequence numbering. The FINEST trace below still
 // runs and prints a null index.
 eih.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
}
  if (getLogger().isLoggable(WsLevel.FINEST)) {

     getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
}
 
	    } catch (Throwable e ) {

         // This catch takes any Throwable from reading, converting or storing. If evaluating the
         // expression threw, setEventSequenceIndex never ran and the holder keeps whatever index
         // it had.
         if (getLogger().isLoggable(WsLevel.FINE)) {
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",e);
         }

// Same key and arguments as the null case, except that the last argument is the stringified
// exception.
if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(c)) {
LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter)",ewx.getEventDisplayKey(),StringUtil.stringify(e)
});
}
      // The holder carries the exception as well as the formatted message, so the cause stays
      // available with the event.
      eih.setFailureCausingException(e);
      eih.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionCREATED/BPELData/bpc:eventLocalCounter)",ewx.getEventDisplayKey(),StringUtil.stringify(e)
}));
           // Same failure status as a null result, so both paths leave the holder marked
           // FAILED_SEQUENCE_NUMBER_GETTING.
           eih.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

         }
    }

   /**
    * Takes the ECSParentID text from the event header data as a string and stores it as the
    * hierarchy instance ID. It fails under key CWMRT0051E with status
    * FAILED_ROOT_INSTANCE_ID_GETTING.
    */
   private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25(EventWrapper currentEW, EventInfoHolder eih, Config c){

final String METHOD="getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED_25";

		// If the configuration needs no hierarchy instance ID, the holder's ID and status are left
		// untouched.
		if (!needsHierarchyInstanceID(c)) {
			return;
		}

 	    try {

    // No padding or numeric conversion is applied here; the header value is kept as text, and a
    // missing value is expected to come back as null.
    Object result=

com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEW.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));

 
// Process return

    String ret=(result==null)?null:result+"";
    // As with the sequence index, the value is stored first and then read back for the null check
    // below.
    eih.setHierarchyInstanceID(ret);

// A null ID is a failure without an exception, so the final message argument is empty.
if (eih.getHierarchyInstanceID()==null) {

if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(c)) {
LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEW.getEventDisplayKey(),""
});
}
      // The quoted expression in these arguments is the Java call text used above, not the model's
      // XPath expression.
      eih.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEW.getEventDisplayKey(),""
}));
      // Status for a missing parent ID; the FINEST trace below still logs the null value.
      eih.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
}
  if (getLogger().isLoggable(WsLevel.FINEST)) {

     getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
}
 
	    } catch (Throwable e ) {

         // The full stack goes only to FINE. The SEVERE line below carries just the stringified
         // exception.
         if (getLogger().isLoggable(WsLevel.FINE)) {
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",e);
         }

if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(c)) {
LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEW.getEventDisplayKey(),StringUtil.stringify(e)
});
}
       // If reading the header threw, setHierarchyInstanceID never ran, so the holder keeps its
       // prior ID alongside this exception.
       eih.setFailureCausingException(e);
       eih.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {

"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","Resource_SelectionCREATED","Resource SelectionCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",currentEW.getEventDisplayKey(),StringUtil.stringify(e)
}));
                // Same status as the null path, so both failure routes look alike from the
                // holder's status.
                eih.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }


    }

}
