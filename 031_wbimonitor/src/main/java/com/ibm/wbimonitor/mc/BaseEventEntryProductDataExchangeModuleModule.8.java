/*
 * Decides, for one incoming event, whether it belongs to each of four inbound event definitions
 * and, when it does, stamps the event and passes it to that definition's handler. Each private
 * method takes the same path: do nothing if the result already demands a rollback, otherwise reuse
 * a prefilter verdict when one exists, or else compare four event-point-data strings against fixed
 * constants. All four tests share the processTemplateName and processTemplateValidFrom constants;
 * the ENTRY and EXIT tests differ only in the eventNature constant, and the Send and Receive tests
 * only in the bpelId constant. Every match also updates the filtering status on the result's
 * parent, which is the one piece of state these methods share across calls.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

    /**
     * Static, so all instances write through this one logger; the second argument binds it to the
     * runtime messages resource bundle.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * As an instance field its initializer runs after the EventEntryLogic constructor returns, so
     * it captures entryCount as it stands at that moment; a later change to entryCount does not
     * alter this name. Every logp call below passes it as the source class, so records from
     * different instances carry different names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;

    /**
     * Filters the event against the SendModifiedProductDataProcess ENTRY inbound event definition
     * and hands it to its handler when it matches.
     */
    private void fh21(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // METHOD and inboundEventDefName feed only the log records; changing them alters log
        // output, not which events match.
        String METHOD = "fh21";     //$NON-NLS-1$
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/SendModifiedProductDataProcessENTRY";     //$NON-NLS-1$
        // Stays false unless a branch below hands the event on, so a forced rollback or a failed
        // test leaves the parent status untouched.
        boolean matched = false;
        // With a rollback already forced, neither the prefilter nor the XPath test is consulted
        // and no handler runs; the closing log still reports false.
        if (!ret.isForceRollback()) {
            // A prefilter verdict stored under this definition's id takes priority over the XPath
            // test. Because the test sits in the else-if, a stored negative verdict is final and
            // the comparisons are never evaluated.
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessENTRY")) {     //$NON-NLS-1$
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");     //$NON-NLS-1$
                }
                // The stored verdict alone decides the match here; no event field is compared.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessENTRY")) {     //$NON-NLS-1$
                    // Only the creation time is copied on this path; the event-specified key is
                    // set only when the XPath test below decides the match.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                    // Set before the handler call: if the handler throws OMRuntimeException, the
                    // exception leaves the method, so the status update and the log below do not
                    // run for this event.
                    matched = true;
                    handleIE_SendModifiedProductDataProcessENTRY(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant24)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {     //$NON-NLS-1$
                // Reached only when all four string comparisons hold: eventNature equal to
                // Constants.constant10, bpelId to Constants.constant24, processTemplateName to
                // Constants.constant12 and processTemplateValidFrom to Constants.constant13. Each
                // value is read as a string with null preserved, and && short-circuits, so once
                // eventNature differs the other three paths are not read. The nested fnBoolean(new
                // XsBoolean(...)) wrappers only carry the combined boolean through. The key comes
                // from the first CommonBaseEvent's globalInstanceId.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                // The creation time is read from the same first CommonBaseEvent as the key, after
                // the key is set and before the handler sees the event.
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                matched = true;
                handleIE_SendModifiedProductDataProcessENTRY(event, ret);
            }
        }
        // Counts this definition toward the parent's filtering status only after its handler has
        // returned normally.
        if (matched) {
            // Worked case: if the parent status is anything but ONE_MATCH when fh21 matches, it
            // becomes ONE_MATCH; if fh22 then also matches the same event, it sees ONE_MATCH and
            // raises it to MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // Logged at FINER on every call, including when a rollback skipped all filtering, so the
        // trace shows each definition's outcome.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);     //$NON-NLS-1$     //$NON-NLS-2$
        }
    }

    /**
     * Filters the event against the SendModifiedProductDataProcess EXIT inbound event definition
     * and hands it to its handler when it matches.
     */
    private void fh22(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        String METHOD = "fh22";     //$NON-NLS-1$
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/SendModifiedProductDataProcessEXIT";     //$NON-NLS-1$
        boolean matched = false;
        // Same rollback guard as fh21: a pending forced rollback skips this definition entirely.
        if (!ret.isForceRollback()) {
            // The prefilter key names the SendModifiedProductDataProcess EXIT definition, so a
            // verdict stored for the ENTRY definition has no effect here.
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessEXIT")) {     //$NON-NLS-1$
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");     //$NON-NLS-1$
                }
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessEXIT")) {     //$NON-NLS-1$
                    // As in fh21, the prefilter path copies the creation time but not the
                    // event-specified key.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                    matched = true;
                    // The handler runs only after the creation time is set, so it can rely on that
                    // value.
                    handleIE_SendModifiedProductDataProcessEXIT(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant24)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {     //$NON-NLS-1$
                // Same four-part test as fh21 except that eventNature must equal
                // Constants.constant8 instead of Constants.constant10; bpelId, template name and
                // valid-from use the same constants as fh21.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                matched = true;
                handleIE_SendModifiedProductDataProcessEXIT(event, ret);
            }
        }
        // Shares the parent status with the other three methods, so the order in which they are
        // called for one event decides which call moves the status to MULTIPLE_MATCHES.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // The logged value is the local matched flag, not the parent status.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);     //$NON-NLS-1$     //$NON-NLS-2$
        }
    }

    /**
     * Filters the event against the ReceiveModifiedProductDataProcess ENTRY inbound event definition
     * and hands it to its handler when it matches.
     */
    private void fh23(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        String METHOD = "fh23";     //$NON-NLS-1$
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveModifiedProductDataProcessENTRY";     //$NON-NLS-1$
        boolean matched = false;
        // A forced rollback here also prevents the handler from running, so no state is changed
        // for this definition.
        if (!ret.isForceRollback()) {
            // The prefilter key names the ReceiveModifiedProductDataProcess ENTRY definition; when
            // no verdict is stored under it, control falls to the XPath test.
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessENTRY")) {     //$NON-NLS-1$
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");     //$NON-NLS-1$
                }
                // A false stored verdict ends filtering for this definition with matched still
                // false.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessENTRY")) {     //$NON-NLS-1$
                    // The creation time comes from the first CommonBaseEvent; if that attribute is
                    // absent, whatever getScalarValueOf returns is passed on as is.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                    matched = true;
                    handleIE_ReceiveModifiedProductDataProcessENTRY(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {     //$NON-NLS-1$
                // Same test as fh21 except that bpelId must equal Constants.constant25 instead of
                // Constants.constant24; eventNature uses Constants.constant10, as in fh21.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                matched = true;
                // Called only after both the key and the creation time are set on the event.
                handleIE_ReceiveModifiedProductDataProcessENTRY(event, ret);
            }
        }
        // A handler exception skips this block, so only completed matches are counted in the
        // parent status.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // Messages use the definition name, not the method name, which already appears as the
        // METHOD argument.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);     //$NON-NLS-1$     //$NON-NLS-2$
        }
    }

    /**
     * Filters the event against the ReceiveModifiedProductDataProcess EXIT inbound event definition
     * and hands it to its handler when it matches.
     */
    private void fh24(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        String METHOD = "fh24";     //$NON-NLS-1$
        String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveModifiedProductDataProcessEXIT";     //$NON-NLS-1$
        boolean matched = false;
        // Same guard as the other three methods; with a forced rollback no field of the event is
        // read.
        if (!ret.isForceRollback()) {
            // The prefilter key names the ReceiveModifiedProductDataProcess EXIT definition.
            if (event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessEXIT")) {     //$NON-NLS-1$
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");     //$NON-NLS-1$
                }
                // A true stored verdict counts as a match without any of the four comparisons.
                if (event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveModifiedProductDataProcessEXIT")) {     //$NON-NLS-1$
                    // Only the creation time is copied on this path, as in the other three
                    // methods.
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                    matched = true;
                    // The handler receives the same ret object, so it can see or change its
                    // rollback and parent state before the status update below.
                    handleIE_ReceiveModifiedProductDataProcessEXIT(event, ret);
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant25)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean()     //$NON-NLS-1$
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()) {     //$NON-NLS-1$
                // Combines the two variations: eventNature must equal Constants.constant8, as in
                // fh22, and bpelId Constants.constant25, as in fh23, with the shared template name
                // and valid-from constants.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));     //$NON-NLS-1$
                matched = true;
                handleIE_ReceiveModifiedProductDataProcessEXIT(event, ret);
            }
        }
        // The status moves to MULTIPLE_MATCHES only when it was exactly ONE_MATCH at this point;
        // from any other value it is set to ONE_MATCH.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // Built only when FINER is enabled, which avoids the string concatenation on ordinary
        // runs.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);     //$NON-NLS-1$     //$NON-NLS-2$
        }
    }

}
