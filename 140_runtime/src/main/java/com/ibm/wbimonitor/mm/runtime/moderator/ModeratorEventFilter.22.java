/*
 * Reads two keys from incoming event XML for three inbound event types and records them on the
 * shared EventInfoHolder, or records why they could not be read. The root-instance methods read
 * the WBISESSION_ID text of the event header and store it as the hierarchy instance ID. The
 * sequence methods read the creationTime attribute of the first CommonBaseEvent, convert it as an
 * xs:dateTime and store its string form as the event sequence index. Each method first asks the
 * inherited filter whether the Config needs that key and returns quietly if not. No exception
 * escapes these methods: a null result or any Throwable becomes a detailed message plus a failure
 * status on the holder.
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
 * Relies on the base filter for its logger, logger name and Config checks. The methods keep no
 * state of their own, so everything they produce goes into the EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the hierarchy instance ID for ReceiveSTOPPED events from the session ID in the event
     * header. A missing value is recorded as FAILED_ROOT_INSTANCE_ID_GETTING instead of being
     * thrown, so the caller must read the holder's status after the call to know whether the ID is
     * usable.
     */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6(EventWrapper currentEvent, EventInfoHolder info_cEI, Config config) {

        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6";

        // Returning here leaves the holder's hierarchy ID and status untouched, so whatever the
        // caller set before stays in place.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
            // The String.class argument asks for a scalar string. If anything else came back, the
            // cast below would throw ClassCastException, and the catch would turn that into a
            // failure status.
            Object obj = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
            String latestValue = (String) obj;
            // The null check below tests the result of this conversion, not the raw lookup.
            // Whatever the conversion returns for a missing session ID therefore decides whether
            // the failure branch runs.
            obj = XPathFunctionsAndOperators.xsString_PreservingNull(latestValue);
            String hierarchyInstanceID = obj == null ? null : obj.toString();
            // The value is stored before it is tested, so a null result still overwrites any
            // earlier hierarchy ID on the holder.
            info_cEI.setHierarchyInstanceID(hierarchyInstanceID);
            if (info_cEI.getHierarchyInstanceID() == null) {
                // isLoggable is tested first, so reportFilterFailureInLog is consulted only when
                // SEVERE output is enabled. The log entry is optional, but the detailed message
                // and status below are recorded either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The ten arguments fill the CWMRT0051E text with the fixed name strings, the
                    // source text of the expression that produced null and the event's display
                    // key. The last slot is empty because there is no exception on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSTOPPED", "ReceiveSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSTOPPED", "ReceiveSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
                info_cEI.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Uses the same arguments as the null path except the last slot, which now carries
                // the stringified throwable so the log entry shows the cause.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSTOPPED", "ReceiveSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            info_cEI.setFailureCausingException(t);
            info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveSTOPPED", "ReceiveSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }));
            info_cEI.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Fills the event sequence index for ReceiveTERMINATED events from the creationTime attribute.
     * Failures are recorded as FAILED_SEQUENCE_NUMBER_GETTING with key CWMRT0052E, both different
     * from the root-ID methods, so the status tells a caller which lookup failed.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7(EventWrapper event, EventInfoHolder info_cEI, Config config) {

        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7";

        if (!needsEventSequenceIndex(config)) {
            return;
        }

        try {
            // The [1] predicate reads only the first CommonBaseEvent, so if the document holds
            // several, the creation times of the later ones are ignored. The root-ID path has no
            // such index.
            Object obj_predef = event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
            String latestValue = (String) obj_predef;
            // If the dateTime conversion throws on a malformed attribute, control lands in the
            // catch and the status is set there rather than in the null branch.
            obj_predef = XPathFunctionsAndOperators.xsDateTime_PreservingNull(latestValue);
            // The stored index is the toString form of the converted value, not the raw attribute
            // text, so its exact format depends on the conversion's string representation.
            String eventSequenceIndex = obj_predef == null ? null : obj_predef.toString();
            info_cEI.setEventSequenceIndex(eventSequenceIndex);
            if (info_cEI.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Here the eighth argument is a readable field path (event type,
                    // predefinedData, creationTime) instead of the expression source used by the
                    // root-ID methods.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "ReceiveTERMINATED/predefinedData/creationTime", event.getEventDisplayKey(), "" });
                }
                info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "ReceiveTERMINATED/predefinedData/creationTime", event.getEventDisplayKey(), "" }));
                info_cEI.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "ReceiveTERMINATED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            info_cEI.setFailureCausingException(t);
            info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "ReceiveTERMINATED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }));
            info_cEI.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Follows the same steps as the ReceiveSTOPPED root-ID method, with the same XPath and message
     * key. Only the event-type names in the message arguments and the METHOD string differ, so a
     * change to the session-ID lookup must be made in both.
     */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7(EventWrapper currentEvent, EventInfoHolder info_cEI, Config config) {

        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7";

        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
            Object obj = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
            String latestValue = (String) obj;
            obj = XPathFunctionsAndOperators.xsString_PreservingNull(latestValue);
            String hierarchyInstanceID = obj == null ? null : obj.toString();
            info_cEI.setHierarchyInstanceID(hierarchyInstanceID);
            // The check goes through the holder's getter rather than the local, so the failure
            // branch reflects what the holder actually kept.
            if (info_cEI.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
                info_cEI.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            info_cEI.setFailureCausingException(t);
            info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveTERMINATED", "ReceiveTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }));
            info_cEI.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Reads the sequence index for ReceiveWI_CREATED events and matches the ReceiveTERMINATED
     * version step for step, apart from the event-type names in the messages. METHOD is a separate
     * literal, so renaming the method without updating it would make log entries show the old
     * name.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8(EventWrapper event, EventInfoHolder info_cEI, Config config) {

        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8";

        if (!needsEventSequenceIndex(config)) {
            return;
        }

        try {
            Object obj_predef = event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
            String latestValue = (String) obj_predef;
            obj_predef = XPathFunctionsAndOperators.xsDateTime_PreservingNull(latestValue);
            String eventSequenceIndex = obj_predef == null ? null : obj_predef.toString();
            // Stored before the check, so a null result clears any earlier index on the holder.
            info_cEI.setEventSequenceIndex(eventSequenceIndex);
            if (info_cEI.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED", "ReceiveWI_CREATED/predefinedData/creationTime", event.getEventDisplayKey(), "" });
                }
                info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED", "ReceiveWI_CREATED/predefinedData/creationTime", event.getEventDisplayKey(), "" }));
                // Setting the status does not end the method early. The FINEST trace below still
                // runs and logs "eventSequenceIndex=null".
                info_cEI.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED", "ReceiveWI_CREATED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Keeping the throwable on the holder lets the caller reach the underlying cause,
            // since the detailed message carries only its string form.
            info_cEI.setFailureCausingException(t);
            info_cEI.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED", "ReceiveWI_CREATED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }));
            info_cEI.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
}
