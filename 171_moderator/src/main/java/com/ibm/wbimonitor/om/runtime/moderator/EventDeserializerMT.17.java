/*
 * Fills an event info holder with two keys taken from one wrapped event: a root instance ID read
 * as text from the event header's ECSParentID element, and, only when event reordering is
 * configured, a sequence ID read from the first CommonBaseEvent's creationTime attribute. Each
 * message type has its own root method, and three of the four types also have a sequence method;
 * bodies differ only in their log parameters. Results, failure statuses and causing exceptions are
 * written to the shared holder rather than returned. Any method leaves the holder with a FAILED
 * status when its value is null, whether from an exception or from an absent node.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status;
import com.ibm.websphere.logging.WsLevel;

// Private helpers that read the root instance ID and the sequence ID from an event for several
// Global HumanTask escalation message types, and record failures on the event info holder.
public class EventDeserializerMT extends EventDeserializerMTBase
{

    //////////////////////////////////////////////////////////////////////////
    // Methods for computing root instance id and sequence number

    private final boolean NEEDS_PADDING_MC_GLOBALHUMANTASK = false;

    /**
     * Records the root instance ID for WI_CREATED events; this type has no sequence method.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        // Passed as the source method name on every log record written below.
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42";
        try {
            String ret = null;
            Object value = null;
            // The PreservingNull conversion keeps an absent node as null, so a missing ECSParentID
            // reaches the holder as null and is caught by the check after the try.
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            // Concatenating with an empty string turns the non-null result into a String; for text
            // "abc" the holder receives "abc", while null stays null instead of becoming "null".
            ret = value == null ? null : value + "";
            // The holder is the only output; nothing is returned to the caller.
            eventInfoHolder.setRootInstanceID(ret);
        } catch (Exception e) {
            // The exception is the last argument, so the Throwable overload of logp is chosen and
            // the stack trace goes into the FINE record.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // The guard keeps the parameter array from being built when SEVERE is off; the array
            // carries labels, the failing expression text, the event's global instance ID and the
            // exception text for message sev.0051.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", 
                        new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_WI_CREATED", "HumanTask_Schema_Escalation WI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() } ); 
            // Storing the exception lets later handling report why the holder failed; in the
            // null-only case below no exception is stored.
            eventInfoHolder.setFailureCausingException(e);
            // Marks the holder failed; the null check after the try may set the same status again,
            // which is harmless.
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING); 
        }
    
        // Runs on success and failure alike: an absent ECSParentID gives null without any
        // exception, and only this check marks that case failed.
        if (eventInfoHolder.getRootInstanceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        
    
    }

    /**
     * Records the sequence ID for WI_TRANSFERRED events from the first event's creationTime.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43";
        // With reordering off the method returns at once, leaving the holder's sequence ID and
        // status as they were, so a null sequence ID is then not flagged as a failure.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
        try {
            String ret = null;
            Object value = null;
            // The [1] predicate restricts the read to the first CommonBaseEvent; the creationTime
            // text is converted to a date-time value, with null kept for an absent attribute.
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            // The stored ID is the string form of whatever object the date-time conversion
            // returns, not necessarily the raw attribute text.
            ret = value == null ? null : value + "";
            eventInfoHolder.setEventSequenceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // Uses message sev.0052 and, in place of the expression text, a readable path to the
            // creationTime field; the trailing comma in the initializer adds no element.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
                            new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_WI_TRANSFERRED", "HumanTask_Schema_Escalation WI_TRANSFERRED", "HumanTask_Schema_Escalation_WI_TRANSFERRED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString(), } ); 
            eventInfoHolder.setFailureCausingException(e);
            // Uses the sequence failure status, which is distinct from the root instance ID
            // failure status.
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        
        // As in the root methods, an absent creationTime yields null and the failure status
        // without a stored exception.
        if (eventInfoHolder.getEventSequenceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        
    
      
    }

    /**
     * Root instance ID for WI_TRANSFERRED events; identical XPath and handling to the WI_CREATED
     * method, only the logged type labels differ.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43";
        try {
            String ret = null;
            Object value = null;
            // Same ECSParentID path as the other root methods, with no index on CommonBaseEvent,
            // unlike the sequence methods.
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            ret = value == null ? null : value + "";
            eventInfoHolder.setRootInstanceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // Logged labels name WI_TRANSFERRED so the SEVERE record identifies which message type
            // failed.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
                    new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_WI_TRANSFERRED", "HumanTask_Schema_Escalation WI_TRANSFERRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString(), } );        
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING); 
        }
    
        // Ensures a null root ID always ends as FAILED_ROOT_INSTANCE_ID_GETTING even if no
        // exception occurred.
        if (eventInfoHolder.getRootInstanceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        
        
    }

    /**
     * Sequence ID for WI_REFRESHED events; same creationTime read and reordering guard as the
     * WI_TRANSFERRED method.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44";
        // Checked before any XPath work, so a disabled configuration costs only this lookup.
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }    
        try {
            String ret = null;
            Object value = null;
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            // Null from an absent attribute passes through unchanged, so the check after the try
            // can detect it.
            ret = value == null ? null : value + "";
            eventInfoHolder.setEventSequenceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // Parameters mirror the WI_TRANSFERRED sequence method with WI_REFRESHED labels and
            // field path.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
                            new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_WI_REFRESHED", "HumanTask_Schema_Escalation WI_REFRESHED", "HumanTask_Schema_Escalation_WI_REFRESHED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() } );
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }   
        
        // For example, an event lacking creationTime with reordering on leaves the sequence ID
        // null and the status FAILED_SEQUENCE_NUMBER_GETTING.
        if (eventInfoHolder.getEventSequenceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        
    
      
    }

    /**
     * Root instance ID for WI_REFRESHED events, read the same way as in the other root methods.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44";
        try {
            String ret = null;
            Object value = null;
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
             
            // A non-null result is stored as text; null is kept so the failure check below fires.
            ret = value == null ? null : value + "";
            eventInfoHolder.setRootInstanceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
                    new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_WI_REFRESHED", "HumanTask_Schema_Escalation WI_REFRESHED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() } );         
            eventInfoHolder.setFailureCausingException(e);
            // The holder status, not a thrown exception, reports the failure to whatever reads the
            // holder next.
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING); 
        }
    
        if (eventInfoHolder.getRootInstanceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        
        
    }

    /**
     * Sequence ID for ENTRY events, gated on the reordering setting like the other sequence
     * methods.
     */
    private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper event,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45";
        if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }    
        try {
            String ret = null;
            Object value = null;
            // Reads only the first event's creationTime; a value that cannot be converted throws
            // and is handled by the catch.
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull(event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            ret = value == null ? null : value + "";
            eventInfoHolder.setEventSequenceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // The SEVERE record labels the type as ENTRY and points at its creationTime field.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
                            new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_ENTRY", "HumanTask_Schema_Escalation ENTRY", "HumanTask_Schema_Escalation_ENTRY/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() } );
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }    
        
        // Final guard that flags a missing sequence ID when reordering is enabled.
        if (eventInfoHolder.getEventSequenceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
        
    
      
    }

    /**
     * Root instance ID for ENTRY events, with the same ECSParentID read and failure handling as
     * the other root methods.
     */
    private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(
                    final com.ibm.wbimonitor.observationmgr.runtime.EventWrapper currentEvent,
                    final com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder eventInfoHolder) {
        final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45";
        try {
            String ret = null;
            Object value = null;
            value = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            
            ret = value == null ? null : value + "";
            eventInfoHolder.setRootInstanceID(ret); 
        } catch (Exception e) {
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
            // Parameter order matches the other sev.0051 calls, so the message text lines up for
            // every type.
            if (getLogger().isLoggable(WsLevel.SEVERE)) 
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
                    new Object[] {"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "HumanTask_Schema_Escalation_ENTRY", "HumanTask_Schema_Escalation ENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() } );         
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING); 
        }
    
        // Whatever path the try took, a null root ID leaves the holder marked
        // FAILED_ROOT_INSTANCE_ID_GETTING.
        if (eventInfoHolder.getRootInstanceID() == null) 
            eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
        
        
    }
}
