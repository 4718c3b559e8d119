/*
 * Derives two routing keys for events from a single event template of a BPEL process template: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the parent ID in the event header. Both methods share one pattern. Each returns at
 * once when the Config does not need its key, evaluates XPath-style functions against the event
 * through the marshaller, and stores the result in the EventInfoHolder. On a null result or any
 * Throwable it records a message, a detailed text and a failure status on that holder instead of
 * throwing. The holder is the only output; neither method returns a value.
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
 * The superclass is named in full because it has the same simple name as this class, and Java
 * cannot import a type whose simple name clashes with the type being declared.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Builds the sequence index for one event and writes it, or a failure record, into
     * eventInfoHolder. It reads each counter twice from the event: once to measure its digit count
     * for padding, and once for the value itself.
     */
    private void getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source-method argument of every log record below, so FINE, FINEST and
        // SEVERE entries all point back to this method.
        final String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31";
        // When the config needs no sequence index, the holder is left untouched, with no index,
        // status or message set.
        if (!needsEventSequenceIndex(config))
            return;
        // Kept outside the try so the FINEST trace after the evaluation can report it, including
        // when it stayed null.
        String eventSequenceIndex=null;
        // Worked example: with progress counter 7 and local counter 12, the first length is 1, so
        // with XPath's 1-based fn:substring the pad is all twenty zeros. The second length is 2,
        // giving nineteen zeros, and the key becomes twenty zeros + "7" + ":" + nineteen zeros +
        // "12". Each part is then twenty-one characters for counters of one to twenty digits, so
        // keys made from non-negative counters compare as text in the same order as the numbers.
        try {
            // Key is "{PROGRESS}:{LOCAL}", each counter left-padded with zeros
            Object res=XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))
                                    ,XsAnyAtomicType.class)
                                    ))
                            ),XsAnyAtomicType.class
                    ),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),XsAnyAtomicType.class),
                    new XsAnyAtomicType[] {
                	(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                                        (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))
                                        ,XsAnyAtomicType.class)
                                        ))
                                ),XsAnyAtomicType.class
                        ),
                        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),XsAnyAtomicType.class)
                    });
            // A null concat result stays null rather than becoming the text "null"; any other
            // result is turned into its string form by the concatenation.
            eventSequenceIndex=res==null?null:(""+res);
            // The index is stored before it is checked. If a later step throws, the catch block
            // marks the holder failed, but the index already set stays in place.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            
            // The check reads the value back from the holder, not the local, so the failure branch
            // follows whatever the holder actually kept.
            if (eventInfoHolder.getEventSequenceIndex() == null){
                // The SEVERE log entry is written only when that level is enabled and
                // reportFilterFailureInLog allows it, so config can silence filter failures in the
                // log without stopping them from being recorded on the holder.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), 
                	WsLevel.SEVERE, 
                	getLoggerName(), 
                	METHOD, 
                	"CWMRT0052E", 
                	new Object[] {
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getSequenceID expression*/"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                /*Event ID*/event.getEventDisplayKey(), 
                                /*Exception stack trace*/""
                            }
                );
                // The detailed message is set whatever the logging settings are, so the holder
                // always explains a failed index. It carries the same arguments as the log entry,
                // with an empty stack trace because nothing was thrown.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getSequenceID expression*/"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                /*Event ID*/event.getEventDisplayKey(), 
                                /*Exception stack trace*/""));
                // This status is what marks the event as failed at sequence-number extraction; the
                // null index alone does not change the status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the local value, which prints as "null" when the evaluation produced nothing.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
        } catch (Throwable t) {
            // Catching Throwable means any error raised while reading the event, casting to
            // String, marshalling or running the functions ends here, and the method never
            // propagates it. The full stack is written only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

            // Same message key and arguments as the null-result branch, except that the last
            // argument carries the stringified Throwable instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), 
                	WsLevel.SEVERE, 
                	getLoggerName(), 
                	METHOD, 
                	"CWMRT0052E", 
                	new Object[] {
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getSequenceID expression*/"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                                /*Event ID*/event.getEventDisplayKey(), 
                                /*Exception stack trace*/StringUtil.stringify(t)
                            }
                );
            // The Throwable is kept on the holder as well as being rendered into text, so later
            // handling has access to the original exception object.
            eventInfoHolder.setFailureCausingException(t);
            // As in the null branch, the detailed message is set even when SEVERE logging is
            // suppressed.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                            /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                            /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                            /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                            /*Process Template ID*/"sendProductDataProcessBpel", 
                            /*Process Template Name*/"sendProductDataProcessBpel", 
                            /*Originating Event Template ID*/"ReceiveENTRY", 
                            /*Originating Event Template Name*/"ReceiveENTRY", 
                            /*getSequenceID expression*/"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)",
                            /*Event ID*/event.getEventDisplayKey(), 
                            /*Exception stack trace*/StringUtil.stringify(t)));
            // Both failure paths end with the same status, so code reading the holder cannot tell
            // a null result from a thrown error by status alone; only the failure-causing
            // exception tells them apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }        

    /**
     * Reads the hierarchy instance ID for one event from the parent ID in the event header and
     * records it, or a failure, on eventInfoHolder. It follows the same guard, store, check and
     * catch sequence as the sequence-index method, with message CWMRT0051E.
     */
    private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Used as the source-method name in every log record this method writes.
        final String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31";
        // When the config needs no hierarchy instance ID, the method returns before touching the
        // holder.
        if (!needsHierarchyInstanceID(config))
            return;
        
        // Unlike the sequence index, no local is declared outside the try, so the FINEST trace
        // inside it is the only place the raw value is logged.
        try {
            // A single scalar lookup with no padding or concatenation. The second argument is the
            // same string passed with the counter lookups above.
            Object hierarchyInstanceID=XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            // A null lookup result stays null; any other result is stored through toString.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID==null?null:hierarchyInstanceID.toString());
            
            // Tests the value the holder kept, as the sequence-index method does, so an absent
            // parent ID falls into the failure branch.
            if (eventInfoHolder.getHierarchyInstanceID() == null){
                // Logged at SEVERE only when that level is enabled and reportFilterFailureInLog
                // permits it. The expression argument here is the Java call text rather than an
                // XPath expression.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), 
                	WsLevel.SEVERE, 
                	getLoggerName(), 
                	METHOD, 
                	"CWMRT0051E", 
                	new Object[] {
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getRootInstanceID expression*/"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                /*Event ID*/currentEvent.getEventDisplayKey(), 
                                /*Exception stack trace*/""
                            }
                );
                // Set regardless of logging, with an empty stack-trace argument, because nothing
                // was thrown on this path.
                eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getRootInstanceID expression*/"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                /*Event ID*/currentEvent.getEventDisplayKey(), 
                                /*Exception stack trace*/""));
                // Marks the event as failed at root-instance-ID extraction; the status is set only
                // on this null path and in the catch block.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the looked-up value, printing "null" when the header held no parent ID.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
        } catch (Throwable t) {
            // Any Throwable from the lookup, cast or conversion is caught here, and its stack goes
            // to the log only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

            // Repeats the null-branch log entry but with the stringified Throwable as the final
            // argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), 
                	WsLevel.SEVERE, 
                	getLoggerName(), 
                	METHOD, 
                	"CWMRT0051E", 
                	new Object[] {
                                /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                                /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                                /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                                /*Process Template ID*/"sendProductDataProcessBpel", 
                                /*Process Template Name*/"sendProductDataProcessBpel", 
                                /*Originating Event Template ID*/"ReceiveENTRY", 
                                /*Originating Event Template Name*/"ReceiveENTRY", 
                                /*getRootInstanceID expression*/"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                /*Event ID*/currentEvent.getEventDisplayKey(), 
                                /*Exception stack trace*/StringUtil.stringify(t)
                            }
                );
            // Keeps the exception object on the holder alongside its text form.
            eventInfoHolder.setFailureCausingException(t);
            // Ensures the holder carries a readable explanation even when the SEVERE entry was
            // suppressed.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                            /*Monitoring Model ID*/"ProductDataExchangeMModel", 
                            /*Monitoring Model Name*/"ProductDataExchangeMModel", 
                            /*Snapshot ID*/"2009-10-27T20:11:13Z", 
                            /*Process Template ID*/"sendProductDataProcessBpel", 
                            /*Process Template Name*/"sendProductDataProcessBpel", 
                            /*Originating Event Template ID*/"ReceiveENTRY", 
                            /*Originating Event Template Name*/"ReceiveENTRY", 
                            /*getRootInstanceID expression*/"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                            /*Event ID*/currentEvent.getEventDisplayKey(), 
                            /*Exception stack trace*/StringUtil.stringify(t)));
            // Same status as the null branch; only the failure-causing exception distinguishes a
            // thrown error from a missing parent ID.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
