/*
 * Derives two correlation values for one inbound event type of the MortgageRefinancingMainProcess
 * context: a hierarchy instance ID read from the event header's ECSParentID, and an event sequence
 * index built from the BPEL progress and local counters. Both methods read scalar values from the
 * wrapped event by XPath and write the result into the shared EventInfoHolder. On a null result or
 * any Throwable, each records a formatted detailed message and a failure status in the holder
 * instead, and logs at SEVERE only when the configuration asks. Each first checks the Config and
 * returns without touching the holder when its value isn't needed.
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
 * Adds event-specific extraction methods on top of the base filter, whose config checks and logger
 * it relies on.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{

/**
 * Sets the hierarchy instance ID from the ECSParentID text of the event header, and marks
 * FAILED_ROOT_INSTANCE_ID_GETTING when the value is null or the extraction throws.
 */
private  void   getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6(EventWrapper currentEvent,
                                  EventInfoHolder eventInfoHolder, Config config)
{
// Used as the source method in the FINE and FINEST trace records and in the catch block's SEVERE
// log; the null-branch SEVERE log repeats the same literal instead.
final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6";

    // Nothing to do unless the configuration asks for a hierarchy instance ID
    if (!needsHierarchyInstanceID(config)) {
        return;
    }
    
try 
{    Object o = null;    
	     // The second argument to getScalarValueOf is the same model identifier string passed on
	     // every lookup in this class; the text is cast to String and converted with a
	     // null-preserving xs:string, so a null lookup stays null instead of becoming a value.
	     o =  XPathFunctionsAndOperators.xsString_PreservingNull(
(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                                     "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
         );
// A non-null result is turned into its string form by concatenation; null passes through so the
// check below can detect it.
String ret =  (o==null ? null :  o + "");
    // Stored before the check, so on failure the holder carries the null value alongside the
    // failure status.
    eventInfoHolder.setHierarchyInstanceID(ret);
    
    // Re-reads the value from the holder rather than using ret; only null counts as a failure, so
    // an empty string passes.
    if (eventInfoHolder.getHierarchyInstanceID() == null  ) {{
            // Logged only when SEVERE is enabled and the configuration asks for filter failures in
            // the log; the last message argument is empty because there is no exception on this
            // path.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    LoggingUtil.logp(
    getLogger(),
    WsLevel.SEVERE,
    getLoggerName(),                   
    "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6",
    "CWMRT0051E",
    new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
	   "MortgageRefinancingMainProcess",
	   "MortgageRefinancingMainProcess",
	   "Create_Mortgage_Refinancing_RequestEXIT",
	   "Create Mortgage Refinancing RequestEXIT",
	   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
		currentEvent.getEventDisplayKey(),
		""}
    );    }

        // The detailed message is set whether or not the log line was written, using the same
        // CWMRT0051E arguments resolved from the runtime bundle.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(
		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		 "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
		 "MortgageRefinancingMainProcess",
		 "MortgageRefinancingMainProcess",
		 "Create_Mortgage_Refinancing_RequestEXIT",
		 "Create Mortgage Refinancing RequestEXIT",
		 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	 	currentEvent.getEventDisplayKey(),
		""));
        // The failure is reported only through the holder's status and message; the method still
        // returns normally.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);}
    }
    // The final value is traced on both the success and the null path, since the null branch
    // doesn't return early.
    if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
    }
}
catch (Throwable t) 
{    if (getLogger().isLoggable(WsLevel.FINE)) {
        // Catching Throwable also covers a ClassCastException from the String cast and any error
        // in the XPath helpers; the full stack goes to FINE trace only.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
   	}


    // Same SEVERE gating as the null branch, but the last argument now carries the stringified
    // Throwable.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
{    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
	"CWMRT0051E",
new Object[]{  "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
	   "MortgageRefinancingMainProcess",
	   "MortgageRefinancingMainProcess",
	   "Create_Mortgage_Refinancing_RequestEXIT",
	   "Create Mortgage Refinancing RequestEXIT",
	   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	 currentEvent.getEventDisplayKey(),
	 StringUtil.stringify(t)}
);
    }
    // Only this path records a causing exception; the null-result path does not set one.
    eventInfoHolder.setFailureCausingException(t);
    eventInfoHolder.setDetailedMessage(MessageFormat.format(
		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		 "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
		 "MortgageRefinancingMainProcess",
		 "MortgageRefinancingMainProcess",
		 "Create_Mortgage_Refinancing_RequestEXIT",
		 "Create Mortgage Refinancing RequestEXIT",
		 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
	 	currentEvent.getEventDisplayKey(),
		StringUtil.stringify(t)));
    // Same status as the null branch, so status alone can't tell an absent ID from a thrown error;
    // the causing exception distinguishes them.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);}
}

/**
 * Builds the event sequence index from the progress and local counters and stores it, with the
 * same config guard, storage order and failure handling as the method above, but using CWMRT0052E
 * and FAILED_SEQUENCE_NUMBER_GETTING.
 */
private  void   getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7(EventWrapper event,
                                  EventInfoHolder eventInfoHolder, Config config)
{
final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7";

    // Nothing to do unless the configuration asks for an event sequence index
    if (!needsEventSequenceIndex(config)) {
        // Without a sequence index requested, the holder's sequence index is left as it was.
        return;
    }
    
// Each counter is read twice, once to measure its length and once as the value. Both reads go
// through xs:integer, so the padding is measured on the integer form and leading zeros in the raw
// text are dropped before padding.
try 
{    Object o = null;    
	     // Zero-padded progress counter, ':' and zero-padded local counter
	     o =  XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(
				new XsString("00000000000000000000"),
				XPathFunctionsAndOperators.fnStringLength(
					XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                     "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
							)
							, XsAnyAtomicType.class)
					)
				)
			)
			, XsAnyAtomicType.class),    
	        (XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                                     "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
					)
					, XsAnyAtomicType.class)
		, new XsAnyAtomicType[]{
			(XsAnyAtomicType) 
			InternalMarshall.instance.marshall(
				new XsString(":")
				, XsAnyAtomicType.class),
			(XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(
				new XsString("00000000000000000000"),
				XPathFunctionsAndOperators.fnStringLength(
					XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                     "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
							)
							, XsAnyAtomicType.class)
					)
				)
			)
			, XsAnyAtomicType.class),
			(XsAnyAtomicType) 
		InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                                     "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
					)
					, XsAnyAtomicType.class)
		}
	);
// Following XPath fn:substring, which counts from 1: a progress counter of 42 has length 2, so the
// substring from position 2 of the 20 zeros keeps 19 of them. A local counter of 7 (length 1)
// keeps all 20. The index is then 19 zeros, 42, a colon, 20 zeros and 7, each counter part being
// 21 characters wide.
String ret =  (o==null ? null :  o + "");
    // Stored before the null check, as with the hierarchy ID, so a failed event carries a null
    // index.
    eventInfoHolder.setEventSequenceIndex(ret);
    
    // Only a null index fails. The message argument below gives the same expression in its XPath
    // source form rather than the Java call chain used in the other method.
    if (eventInfoHolder.getEventSequenceIndex() == null  ) {{
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    LoggingUtil.logp(
    getLogger(),
    WsLevel.SEVERE,
    getLoggerName(),                   
    "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED_7",
    "CWMRT0052E",
    new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
	   "MortgageRefinancingMainProcess",
	   "MortgageRefinancingMainProcess",
	   "Create_Mortgage_Refinancing_RequestWI_CREATED",
	   "Create Mortgage Refinancing RequestWI_CREATED",
	   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter)",
		event.getEventDisplayKey(),
		""}
    );    }

        // Set regardless of whether the SEVERE line was logged, with the same arguments resolved
        // through the runtime bundle.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(
		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		 "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
		 "MortgageRefinancingMainProcess",
		 "MortgageRefinancingMainProcess",
		 "Create_Mortgage_Refinancing_RequestWI_CREATED",
		 "Create Mortgage Refinancing RequestWI_CREATED",
		 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter)",
	 	event.getEventDisplayKey(),
		""));
        // Reported only through the holder; the method returns normally after the trace below.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);}
    }
    if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
    }
}
catch (Throwable t) 
{    if (getLogger().isLoggable(WsLevel.FINE)) {
        // Failures from the casts, the marshalling or the XPath helpers all land here; the stack
        // is traced at FINE only.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
   	}


    // As in the null branch, but the final argument carries the stringified Throwable instead of
    // an empty string.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
{    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
	"CWMRT0052E",
new Object[]{  "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
	   "MortgageRefinancingMainProcess",
	   "MortgageRefinancingMainProcess",
	   "Create_Mortgage_Refinancing_RequestWI_CREATED",
	   "Create Mortgage Refinancing RequestWI_CREATED",
	   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter)",
	 event.getEventDisplayKey(),
	 StringUtil.stringify(t)}
);
    }
    // Keeps the exception on the holder, which the null-result branch does not do.
    eventInfoHolder.setFailureCausingException(t);
    eventInfoHolder.setDetailedMessage(MessageFormat.format(
		RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		 "MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z",
		 "MortgageRefinancingMainProcess",
		 "MortgageRefinancingMainProcess",
		 "Create_Mortgage_Refinancing_RequestWI_CREATED",
		 "Create Mortgage Refinancing RequestWI_CREATED",
		 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestWI_CREATED/BPELData/bpc:eventLocalCounter)",
	 	event.getEventDisplayKey(),
		StringUtil.stringify(t)));
    // The same status as the null branch; the causing exception set above tells the two apart.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);}
}

}
