/*
 * Extracts two keys from incoming GlobalHumanTask events and writes them into an EventInfoHolder.
 * The root instance ID comes from the ECSCurrentID text of the event header. The sequence ID comes
 * from the creationTime attribute of the first CommonBaseEvent, and is read only when event
 * reordering is switched on in the configuration. Each method evaluates an XPath through the
 * EventWrapper, converts the result with an XPathFunctionsAndOperators helper and stores its
 * string form. No method returns a value or lets an exception escape: failure is recorded as a
 * FAILED status plus the causing exception on the holder, so the holder's status is the only
 * outcome a caller can check.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.websphere.logging.WsLevel;

/**
 * Subclass of EventDeserializerMTBase with no fields of its own; all per-event state lives in the
 * EventInfoHolder passed to each method, and the logger, logger name and configuration come from
 * the base class.
 */
public class EventDeserializerMT extends EventDeserializerMTBase{
    /**
     * Root instance ID for the HumanTask_Schema_FAILED kind. On success the holder gets a non-null
     * root instance ID and its status is left as it was; otherwise FAILED_ROOT_INSTANCE_ID_GETTING
     * is set. No success status is ever written here.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(
            final EventWrapper currentEvent,
            final EventInfoHolder eventInfoHolder){
        // Passed as the source-method name to both log calls, so it is kept equal to the method's
        // own name for log entries to point here.
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29";
        // Stays null unless the converted value is non-null, so an absent ECSCurrentID is stored
        // as a real null rather than as text.
        String ret= null;
        try{
            // The XPath evaluation, the cast to String and the conversion all run inside the try,
            // so a ClassCastException or any evaluation error lands in the catch below. The second
            // argument is the same fixed string that is reported in the SEVERE parameters.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class));
            // append(o) stores String.valueOf(o), which is o.toString(). The null guard matters
            // because appending a null reference would yield the four-letter text "null", and that
            // would slip past the null check at the end of the method.
            if (o != null) ret= new StringBuilder().append(o).toString();
            // Runs even when ret is null, so any earlier root instance ID on the holder is
            // overwritten with null; the check after the try then marks the failure.
            eventInfoHolder.setRootInstanceID(ret);
        }catch(Exception e){
            // The FINE entry carries the whole exception under the key "stack". The isLoggable
            // guard skips the call entirely when that level is off.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            // The SEVERE entry uses key sev.0051 with ten parameters: model labels, event-kind
            // labels, the source text of the failing expression, the event's global instance ID
            // and the exception text. The guard avoids building the array when SEVERE is disabled.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0051",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_FAILED",
                                         "HumanTask_Schema FAILED",
                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                         currentEvent.getGlobalInstanceId(),
                                         e.toString()});
            // Keeps the exception on the holder so the cause travels with the event after this
            // method returns normally.
            eventInfoHolder.setFailureCausingException(e);   
            // The exception is swallowed, so this status is the only failure signal left for the
            // caller.
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);    
        }
        // Covers the case with no exception where the value was absent: the try stored null
        // without touching the status. After an exception the status is already set, so this write
        // repeats the same value. The check reads the holder, not ret.
        if (eventInfoHolder.getRootInstanceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    
    /**
     * Sequence ID for HumanTask_Schema_DELETED, converted with xsDateTime_PreservingNull. With
     * reordering on, it either stores a non-null sequence ID or sets
     * FAILED_SEQUENCE_NUMBER_GETTING. With reordering off, the holder is not touched at all.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(
            final EventWrapper event,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30";
        // Early exit when event reordering is disabled. The sequence ID is not read or stored, and
        // the null check at the end is skipped, so in that mode a holder without a sequence ID is
        // never marked failed.
        if(!getReferenceHolder().getConfig().isEventReordering()){
        	return;
        }
        // Same null-preserving pattern as the root ID methods: only a non-null converted value
        // becomes text.
        String ret= null;
        try{
            // The [1] predicate selects the first CommonBaseEvent, so when several are present
            // only that one's creationTime is read. The converted date-time object becomes the
            // stored string through its toString.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            // Stores null when the converted value is null, and the check after the try turns that
            // into a failure status.
            eventInfoHolder.setEventSequenceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            // Key sev.0052 differs from sev.0051 in the eighth parameter, which holds a readable
            // path to the creationTime field of this event kind instead of the expression source.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0052",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_DELETED",
                                         "HumanTask_Schema DELETED",
                                         "HumanTask_Schema_DELETED/predefinedData/creationTime",
                                         event.getGlobalInstanceId(),
                                         e.toString()});
            // Recorded on the holder and not rethrown, matching the root ID methods.
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);    
        }
        // Reached only with reordering on. A null sequence ID here leaves
        // FAILED_SEQUENCE_NUMBER_GETTING set, whether it came from an absent attribute or from an
        // exception thrown before the store.
        if (eventInfoHolder.getEventSequenceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Root instance ID for HumanTask_Schema_DELETED. The XPath, conversion and failure handling
     * are those of the FAILED variant; only the event-kind labels in the SEVERE parameters differ.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(
            final EventWrapper currentEvent,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30";
        String ret= null;
        try{
            // Unlike the creationTime lookup, this path has no positional predicate on
            // CommonBaseEvent; it is read as a single scalar through getScalarValueOf.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            // The helper's result is stored as its toString without trimming or validation.
            // Callers therefore see exactly what the conversion produced, or null.
            eventInfoHolder.setRootInstanceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            // Between the root ID variants only the sixth and seventh parameters change. They name
            // this method's event kind, which lets a SEVERE entry be traced to the kind that
            // failed.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0051",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_DELETED",
                                         "HumanTask_Schema DELETED",
                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                         currentEvent.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);    
        }
        // A holder leaving this method with a null root instance ID always carries
        // FAILED_ROOT_INSTANCE_ID_GETTING, whatever path led here.
        if (eventInfoHolder.getRootInstanceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    
    /**
     * Sequence ID for HumanTask_Schema_SUSPENDED. It follows the DELETED variant step for step;
     * only the labels in the sev.0052 parameters name this kind.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(
            final EventWrapper event,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31";
        // The flag is read through getReferenceHolder().getConfig() on each call rather than held
        // in this class, so every event sees the configuration current at that moment.
        if(!getReferenceHolder().getConfig().isEventReordering()){
        	return;
        }
        String ret= null;
        try{
            // The cast to String happens before conversion, so a non-String scalar raises
            // ClassCastException, which the catch turns into FAILED_SEQUENCE_NUMBER_GETTING.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            eventInfoHolder.setEventSequenceID(ret);
        }catch(Exception e){
            // With FINE enabled, both this stack entry and the SEVERE message are written for one
            // failure, the FINE one first.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0052",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_SUSPENDED",
                                         "HumanTask_Schema SUSPENDED",
                                         "HumanTask_Schema_SUSPENDED/predefinedData/creationTime",
                                         event.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);    
        }
        // Also catches the quiet case where creationTime is missing, since the try then completes
        // normally after storing null.
        if (eventInfoHolder.getEventSequenceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Root instance ID for HumanTask_Schema_SUSPENDED. It reads the same ECSCurrentID path as
     * every root ID method here, so events of different kinds resolve to the same root when they
     * share that header value.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(
            final EventWrapper currentEvent,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31";
        String ret= null;
        try{
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            // Assigned only after the conversion succeeded; an exception earlier in the try leaves
            // the holder's previous root instance ID in place.
            eventInfoHolder.setRootInstanceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            // All parameter values are fixed literals except the global instance ID and the
            // exception text, which are taken from the failing event.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0051",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_SUSPENDED",
                                         "HumanTask_Schema SUSPENDED",
                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                         currentEvent.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            // Set before the trailing null check, so even if the holder kept an earlier non-null
            // root ID, the failure status from this exception remains.
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);    
        }
        if (eventInfoHolder.getRootInstanceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    
    /**
     * Sequence ID for HumanTask_Schema_SUBTASKSCOMPLETED, taken from the same creationTime
     * attribute as the other sequence ID methods.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(
            final EventWrapper event,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32";
        if(!getReferenceHolder().getConfig().isEventReordering()){
        	return;
        }
        String ret= null;
        try{
            // Example: with reordering on, if the first CommonBaseEvent's creationTime converts to
            // a non-null object d, the holder's sequence ID becomes d.toString() and the status is
            // unchanged. If it converts to null, the ID is null and the status becomes
            // FAILED_SEQUENCE_NUMBER_GETTING.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            eventInfoHolder.setEventSequenceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            // The sev.0052 parameters include this kind's creationTime path, which identifies
            // which field could not be read.
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0052",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_SUBTASKSCOMPLETED",
                                         "HumanTask_Schema SUBTASKSCOMPLETED",
                                         "HumanTask_Schema_SUBTASKSCOMPLETED/predefinedData/creationTime",
                                         event.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);    
        }
        // The null check is skipped entirely when reordering is off, because of the early return
        // above.
        if (eventInfoHolder.getEventSequenceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Root instance ID for HumanTask_Schema_SUBTASKSCOMPLETED, with the same outcome rules: a
     * non-null ID and an untouched status, or FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(
            final EventWrapper currentEvent,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32";
        String ret= null;
        try{
            // The expression source text in the SEVERE parameters repeats this call, so the two
            // must be edited together to keep the log accurate.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            eventInfoHolder.setRootInstanceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0051",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_SUBTASKSCOMPLETED",
                                         "HumanTask_Schema SUBTASKSCOMPLETED",
                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                         currentEvent.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);    
        }
        // Reads the holder rather than ret, so the decision reflects what the holder actually
        // contains after the try.
        if (eventInfoHolder.getRootInstanceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    
    /**
     * Sequence ID for HumanTask_Schema_TERMINATED. It behaves like the other sequence ID methods:
     * it does nothing without reordering, and otherwise stores a non-null ID or sets the failure
     * status.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(
            final EventWrapper event,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33";
        if(!getReferenceHolder().getConfig().isEventReordering()){
        	return;
        }
        String ret= null;
        try{
            // The conversion uses the date-time helper, while root IDs use the string helper, so
            // the stored sequence ID is the date-time object's text form.
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            eventInfoHolder.setEventSequenceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0052",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_TERMINATED",
                                         "HumanTask_Schema TERMINATED",
                                         "HumanTask_Schema_TERMINATED/predefinedData/creationTime",
                                         event.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            // Sequence and root failures use separate statuses, so a caller can tell which of the
            // two keys could not be obtained.
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);    
        }
        if (eventInfoHolder.getEventSequenceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Root instance ID for HumanTask_Schema_TERMINATED, handled the same way as the other four
     * root ID methods.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(
            final EventWrapper currentEvent,
            final EventInfoHolder eventInfoHolder){
        String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33";
        String ret= null;
        try{
            Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38",String.class));
            if (o != null) ret= new StringBuilder().append(o).toString();
            // A null ret is stored as is, and the check below converts that into
            // FAILED_ROOT_INSTANCE_ID_GETTING.
            eventInfoHolder.setRootInstanceID(ret);
        }catch(Exception e){
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,
                            getLoggerName(),
                            methodName,
                           
                            "stack",
                            e);
            if (getLogger().isLoggable(WsLevel.SEVERE))
                getLogger().logp(WsLevel.SEVERE,
                            getLoggerName(),
                            methodName,
                           
                            "sev.0051",
                            new Object[]{"GlobalHTMM",
                                         "Global HT MM",
                                         "2007-06-18T09:54:38",
                                         "GlobalHumanTask",
                                         "Global HumanTask",
                                         "HumanTask_Schema_TERMINATED",
                                         "HumanTask_Schema TERMINATED",
                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                                         currentEvent.getGlobalInstanceId(),
                                         e.toString()});
            eventInfoHolder.setFailureCausingException(e);   
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);    
        }
        // Final guard shared by all root ID methods here: whatever path was taken, the holder does
        // not leave this method with a null root instance ID unless the failure status is also
        // set.
        if (eventInfoHolder.getRootInstanceID() == null) {
        	eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
    
}
