/*
 * Runs one incoming event through this model's chain of per-message filters and records the
 * outcome on an EventInfoHolder. locateValues clears the holder's model flag and stores an
 * extension name read from the event. It then calls the filter methods in a fixed order, and each
 * call is gated on the holder's current state, so an earlier filter can stop later ones from
 * running. After the chain it calls determineIfTransferEvent and turns a still-RUNNING status into
 * SUCCESS. Any Throwable is caught, logged as the log level and configuration allow, and recorded
 * as a FAILED_UNKNOWN_CAUSES status with the exception kept on the holder.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

/**
 * Builds on the shared moderator filter base class, which supplies the logger, the logger name,
 * the filter methods called below, determineIfTransferEvent and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Static, so one compiler instance is shared by every instance of this filter class;
     * getXPathCompiler returns it when the pass-by-reference flag is true.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Static like the field above; getXPathCompiler returns this compiler when the
     * pass-by-reference flag is false.
     */
    private static XPathCompiler xpathCompiler2;

    /**
     * Picks one of the two static compilers by the flag alone, with no other state involved; if
     * the chosen field has not been set, the caller gets null.
     */
    public XPathCompiler getXPathCompiler(boolean isPassByReference) {
        return isPassByReference ? xpathCompiler1 : xpathCompiler2;
    }

    /**
     * Results are written only into eventInfoHolder (model flag, status, failure exception) and
     * into the event's extension name; the method returns nothing, so callers must read the holder
     * afterwards.
     */
    public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "locateValues";

        // The level check comes before logp, so the entry trace message is only built when FINER
        // tracing is on.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
        }

        // Inverts the pass-by-reference capability. With pass-by-reference on, checkAllFilters is
        // false, and the chain stops as soon as the event is marked for the model. With it off,
        // every filter still runs after a match, and only a FAILED_UNKNOWN_CAUSES status stops the
        // chain.
        boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference();

        // Read the extension name from the event, defaulting to the model name and version.
        event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
        // Clearing the flag before the chain matters because each gate below tests it. A flag left
        // true by earlier use of the same holder would skip every filter when checkAllFilters is
        // false.
        eventInfoHolder.setEventForModel(false);

        try {
            // Run each per-message filter while the event is not yet taken for the model
            // (or all filters are to be checked) and no filter has failed.
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                // Worked case with pass-by-reference on: if this first filter marks the event for
                // the model, the gate before the next call is (false || false) && ..., so none of
                // the later filters run. With pass-by-reference off, the gate stays true, and the
                // chain goes on to the next filter.
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                // Gate order is significant. Because the condition is re-evaluated before every
                // call, moving a filter earlier lets it preempt later ones whenever
                // checkAllFilters is false.
                filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                // Same gate as every call above and below; a filter that sets
                // FAILED_UNKNOWN_CAUSES on the holder stops every remaining call in the chain,
                // whatever checkAllFilters is.
                filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                // From here the filter names carry a different name after MC_, but the gating and
                // the shared holder are exactly the same as for the earlier group.
                filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_SendProductDataProcessBpel_IE_ReceiveENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_SendProductDataProcessBpel_IE_ReceiveEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_SendProductDataProcessBpel_IE_ReplyENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_SendProductDataProcessBpel_IE_ReplyEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                // Still the same gate; the model flag and status set by filters from every earlier
                // name group carry over into this one.
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY(event, eventInfoHolder, config);
            }
            if ((!eventInfoHolder.isEventForModel() || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) {
                filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT(event, eventInfoHolder, config);
            }

            // Called once, after the chain and without any gate, so it runs whether or not a
            // filter claimed the event and even when the status is already FAILED_UNKNOWN_CAUSES.
            determineIfTransferEvent(event, eventInfoHolder, config);

            // Only RUNNING is promoted; any other status left by the filters or by
            // determineIfTransferEvent, such as FAILED_UNKNOWN_CAUSES, is kept as it is.
            if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
                eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
            }
        } catch (Throwable t) {
            // The full stack trace goes to the FINE log only; the SEVERE message below carries the
            // throwable only in stringified form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Needs both SEVERE to be loggable and reportFilterFailureInLog(config) to return
            // true. When the configuration returns false, the failure is still recorded on the
            // holder below, but no CWMRT0204E message is written.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The message arguments are the model name twice, the fixed version string, five
                // empty strings, the event's display key and the throwable as a string.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "", "", "", "", "", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // These three holder updates run after the logging on every caught failure. They
            // overwrite any status set by the filters, so the holder always ends as
            // FAILED_UNKNOWN_CAUSES with the exception attached.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // Sets the model flag to true even though the filters failed, so a caller checking
            // isEventForModel sees this event together with the failed status and the stored
            // exception.
            eventInfoHolder.setEventForModel(true);
        }
        // Sits outside the try block, so the exit trace with the holder's final state is written
        // after both the normal path and the catch path.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
        }
    }

}
