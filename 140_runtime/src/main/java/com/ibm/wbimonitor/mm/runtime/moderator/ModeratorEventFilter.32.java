/*
 * Reads two values from one incoming event, a sequence index and a hierarchy instance ID, and
 * stores each in the EventInfoHolder that travels with that event. Each value is read by its own
 * private method, and the methods come in two matching pairs, one pair per event name carried in
 * their message arguments. Every method first asks the inherited filter whether the Config needs
 * its value, then evaluates a fixed XPath against the EventWrapper, converts the result and writes
 * it into the holder. A missing value or any Throwable leaves a formatted detail message and a
 * failure status in the holder, and a SEVERE log entry is written only when logging is enabled and
 * the config asks for filter failures to be reported.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Extends the shared moderator filter of the same simple name, so getLogger, getLoggerName,
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog all come from the
 * base class. The fully qualified superclass name is required because this class reuses that
 * simple name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the holder's event sequence index from the creation time of the first event element.
     * Nothing is returned; the caller reads the outcome from the holder's sequence index, status,
     * detail message and failure exception.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26(
            EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config)
    {
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26"; //$NON-NLS-1$

        // When the config does not need a sequence index, the method returns before reading the
        // event, so the holder keeps whatever values it already had and no failure can be
        // recorded.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }

        try {
            Object eventSequenceIndex;
            // Requests the creationTime attribute as a String and passes it through the
            // xs:dateTime conversion. The cast to String and the conversion both run inside the
            // try, so a wrong type or unparsable text lands in the catch block below.
            eventSequenceIndex = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); //$NON-NLS-1$
            // The ternary is needed because "" + null yields the four-letter text "null" in Java;
            // without it a missing time would be stored as a non-null string and the failure check
            // below would never fire.
            String s = eventSequenceIndex == null ? null : "" + eventSequenceIndex; //$NON-NLS-1$
            eventInfoHolder.setEventSequenceIndex(s);


                // Reads the value back through the holder rather than testing s, so the check
                // reflects what the holder actually stored. A null here means the attribute was
                // absent or converted to null, and no exception is involved.
                if (eventInfoHolder.getEventSequenceIndex() == null)
                {
                    // Both conditions must hold for the log entry; if either is false, the holder
                    // is still marked as failed on the next two lines.
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","Display_ResultEXIT/predefinedData/creationTime",event.getEventDisplayKey(),""}); //$NON-NLS-1$
                    }
                    // The message argument array has ten entries, and the last one is empty here
                    // because there is no exception text to add. The same array is passed to the
                    // log call above, so the logged text and the stored detail message match.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","Display_ResultEXIT/predefinedData/creationTime",event.getEventDisplayKey(),""})); //$NON-NLS-1$
                    // Processing continues after the status is set; the FINEST trace below still
                    // runs, and for a missing value it prints "eventSequenceIndex=null".
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
                // Tracing happens on success and on a null result alike, because string
                // concatenation turns a null s into the text "null".
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                {
                   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                              "eventSequenceIndex" + "=" + s); //$NON-NLS-1$ //$NON-NLS-2$
                 }
        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions from the XPath read, the cast,
            // the conversion or the holder setters all end here instead of reaching the caller.
            // The full stack trace is written only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) 
            {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The last message argument now carries StringUtil.stringify(t) in place of the empty
            // string used for the null case.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","Display_ResultEXIT/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$
            }
                // Only this path stores a failure-causing exception; the null-value path leaves
                // that field untouched, so a caller can tell the two failures apart by whether an
                // exception is present.
                eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","Display_ResultEXIT/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }
            /**
             * Fills the holder's hierarchy instance ID from the text of the WBISESSION_ID element
             * in the event header data. It follows the same gate, convert, store, check and log
             * steps as the sequence method above, but it uses message CWMRT0051E and the
             * root-instance failure status.
             */
            private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder,
            Config config)
    {
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26"; //$NON-NLS-1$

        // Returns without touching the holder when the config does not need a hierarchy instance
        // ID.
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }
        try {

             Object hierarchyInstanceID;
            // This XPath has no [1] index on the event element, unlike the creationTime path;
            // choosing among several matches is left to getScalarValueOf. The value passes through
            // the xs:string conversion, and a null result is kept as null.
            hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); //$NON-NLS-1$
            // As in the sequence method, this keeps a null result null instead of storing the
            // literal text "null".
            String s = hierarchyInstanceID == null ? null : "" + hierarchyInstanceID; //$NON-NLS-1$
            eventInfoHolder.setHierarchyInstanceID(s);

                // A null ID marks the event with FAILED_ROOT_INSTANCE_ID_GETTING, and no exception
                // is recorded.
                if (eventInfoHolder.getHierarchyInstanceID() == null)
                {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}); //$NON-NLS-1$
                    }
                    // The eighth message argument is the source text of the extraction expression,
                    // escaped quotes included, where the sequence methods pass a field path
                    // instead. Any change to the XPath on the extraction line needs the same
                    // change in all four copies of this text.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""})); //$NON-NLS-1$
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                {
                   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                              "hierarchyInstanceID" + "=" + s); //$NON-NLS-1$ //$NON-NLS-2$
                 }
        } catch (Throwable t) {
            // Same Throwable handling as the sequence method: trace at FINE, a conditional SEVERE
            // entry, then the exception, the detail message and the status are stored in that
            // order.
            if (getLogger().isLoggable(WsLevel.FINE)) 
            {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$
            }
                // The exception is stored before the message is formatted, so if formatting itself
                // throws, the holder already keeps the original cause.
                eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","Display_ResultEXIT","Display ResultEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
            /**
             * Produces the same creationTime-based sequence index as the first method, reading
             * from the same XPath. It differs only in its method name and in the event-name
             * arguments passed to the CWMRT0052E message.
             */
            private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27(
            EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config)
    {
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27"; //$NON-NLS-1$

        // Skips all work when the config does not need a sequence index, leaving the holder
        // unchanged.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }

        try {
            Object eventSequenceIndex;
            eventSequenceIndex = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); //$NON-NLS-1$
            String s = eventSequenceIndex == null ? null : "" + eventSequenceIndex; //$NON-NLS-1$
            // Stores the index before any check, so on a null result the holder's index is set to
            // null and is not left holding an earlier value.
            eventInfoHolder.setEventSequenceIndex(s);


                if (eventInfoHolder.getEventSequenceIndex() == null)
                {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","DisplayStatusCREATED/predefinedData/creationTime",event.getEventDisplayKey(),""}); //$NON-NLS-1$
                    }
                    // The message is built and stored even when SEVERE logging is off or failure
                    // reporting is disabled, so the holder always explains the failure.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","DisplayStatusCREATED/predefinedData/creationTime",event.getEventDisplayKey(),""})); //$NON-NLS-1$
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                {
                   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                              "eventSequenceIndex" + "=" + s); //$NON-NLS-1$ //$NON-NLS-2$
                 }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) 
            {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // As in the other methods, the SEVERE entry depends on the config flag, while the
            // holder updates after it run every time.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","DisplayStatusCREATED/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$
            }
                eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","DisplayStatusCREATED/predefinedData/creationTime",event.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }
            /**
             * Reads the same session ID element as the other root-instance method, with the
             * event-name arguments of this second pair substituted into the CWMRT0051E message.
             */
            private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder,
            Config config)
    {
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27"; //$NON-NLS-1$

        // Returns early when the config does not need the hierarchy ID, and nothing is recorded in
        // the holder.
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }
        try {

             Object hierarchyInstanceID;
            hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); //$NON-NLS-1$
            String s = hierarchyInstanceID == null ? null : "" + hierarchyInstanceID; //$NON-NLS-1$
            eventInfoHolder.setHierarchyInstanceID(s);

                // The getter reads back the ID just stored; if it is null, the failure status is
                // set here and processing continues to the FINEST trace.
                if (eventInfoHolder.getHierarchyInstanceID() == null)
                {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}); //$NON-NLS-1$
                    }
                    // The message arguments match those of the SEVERE log call just above, with an
                    // empty last argument because there is no exception.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""})); //$NON-NLS-1$
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
                if (getLogger().isLoggable(WsLevel.FINEST)) 
                {
                   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
                              "hierarchyInstanceID" + "=" + s); //$NON-NLS-1$ //$NON-NLS-2$
                 }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) 
            {
               getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)}); //$NON-NLS-1$
            }
                // Records the caught Throwable, then the formatted message that includes its
                // stringified text, then the failure status, keeping the same order as the other
                // three methods.
                eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusCREATED","DisplayStatusCREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)})); //$NON-NLS-1$
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
