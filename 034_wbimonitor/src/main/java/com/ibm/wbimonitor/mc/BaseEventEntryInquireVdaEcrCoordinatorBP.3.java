/*
 * Decides, for each of four inbound event definitions, whether an incoming event matches and, on a
 * match, passes it to that definition's handler. Each routine does nothing when the shared result
 * is already marked for forced rollback. Otherwise it uses the prefilter verdict stored on the
 * event under the definition's key, and evaluates XPath comparisons on the event's Common Base
 * Event content only when no verdict was recorded. The four routines differ only in prefilter key,
 * handler and the constant compared against the event nature. The bpelId, template name and
 * template valid-from checks use the same constants in every routine, and each match writes to the
 * event and to the parent result's filtering status.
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

// Filter-and-handle routines for the four Inquire VDA ECR inbound event definitions (exit, failed,
// expired and stopped). Each routine uses the prefilter result or matches the event's XML content,
// then dispatches to its handler.
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP  extends EventEntryLogic {

    /**
     * Per-instance logging source name: the model's class path plus entryCount, so log lines
     * written by different instances can be told apart. It is passed as the source-class argument
     * of every logp call below.
     */
    private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:" + entryCount;
    /**
     * One logger shared by all instances, keyed by the class path without the entryCount suffix
     * and bound to the runtimeMessages resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP",
                                   "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Filter-and-handle for the HTEXIT definition. It leaves the event untouched when rollback is
     * forced. It runs at most one handler call per invocation, and it updates the parent filtering
     * status only when the event matched.
     */
    private void fh6(EventWrapper event, IEDefinitionProcessingResult result) throws OMRuntimeException {
        // The method name is kept as a constant so each logp call reports it as the source method.
        final String METHOD = "fh6";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTEXIT";

        // This flag is set only on the branch that calls the handler. The status update and the
        // final FINER log line both depend on it.
        boolean mmatched = false;
        // Execute the filters only if we are not rolling back already
        if (!result.isForceRollback()) {
            // A recorded prefilter verdict is final. If one exists but is negative, the XPath
            // match below is not tried, and the event counts as unmatched.
            if (event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                // On the prefilter path only the creation time is copied from the first
                // CommonBaseEvent. The event-specified key is set only on the XPath path below.
                if (event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTEXIT")) {
                    // The creation time is read as a String from the first CommonBaseEvent's
                    // creationTime attribute, before the handler runs, so the handler sees it
                    // already set.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    handleIE_Inquire_VDA_ECR_HTEXIT(event,result);
                }
            }
            else {
                // Four equality tests are joined left to right. Event nature must equal constant9,
                // and bpelId, processTemplateName and processTemplateValidFrom must equal
                // constant13, constant7 and constant8. Each value is wrapped with
                // xsString_PreservingNull before generalCompEq. Each pair is re-wrapped in
                // XsBoolean and passed through fnBoolean before the next conjunction. Java's &&
                // short-circuits, so when event nature differs, the other three paths are never
                // read from the event.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant9)).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()
                                ) {
                    // On a content match, globalInstanceId from the first CommonBaseEvent becomes
                    // the event-specified key. This happens before the handler is called, so the
                    // handler can rely on it.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    // The handler runs inside the match branch, before the parent status is
                    // updated. If it throws OMRuntimeException, the status update and the FINER
                    // log below are skipped.
                    handleIE_Inquire_VDA_ECR_HTEXIT(event,result);
                }
            }
        }

        // Only a matched event touches the parent's filtering status. A forced rollback or a
        // failed match leaves it as it was.
        if (mmatched) {
            // Sibling routines share the parent result, so each match moves its status. Example:
            // the parent holds a status other than ONE_MATCH, and fh6 and then fh7 both match one
            // event. fh6 sets ONE_MATCH, then fh7 finds ONE_MATCH and sets MULTIPLE_MATCHES.
            if (result.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // When the current status is anything other than ONE_MATCH, it is replaced with
                // ONE_MATCH.
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // This runs whether or not filtering was attempted, so a forced rollback is logged as a
        // result of false.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTEXIT resulted in: " + mmatched);
        }
    }

    /**
     * Filter-and-handle for the HTFAILED definition. Its flow is the same as fh6's: rollback
     * check, prefilter verdict or content match, handler call, then parent status update.
     */
    private void fh7(EventWrapper event, IEDefinitionProcessingResult result) throws OMRuntimeException {
        final String METHOD = "fh7";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTFAILED";

        boolean mmatched = false;
        // Execute the filters only if we are not rolling back already
        if (!result.isForceRollback()) {
            if (event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTFAILED")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                // A positive prefilter verdict copies only the creation time before calling the
                // HTFAILED handler.
                if (event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTFAILED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    handleIE_Inquire_VDA_ECR_HTFAILED(event,result);
                }
            }
            else {
                // The same four-part conjunction as fh6, except that the event nature is compared
                // with constant14. An event can satisfy this test and fh6's only if both constants
                // compare equal to the same nature value.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant14)).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()
                                ) {
                    // The XPath path sets both the event-specified key and the creation time from
                    // the first CommonBaseEvent before dispatching.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    // The handler receives the same result object whose parent status is updated
                    // next, so its changes and the match count share one parent.
                    handleIE_Inquire_VDA_ECR_HTFAILED(event,result);
                }
            }
        }

        // The parent status logic here is the same as in fh6, and the counting depends on the
        // order in which the sibling routines run.
        if (mmatched) {
            if (result.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTFAILED resulted in: " + mmatched);
        }
    }

    /**
     * Filter-and-handle for the HTEXPIRED definition. Its control flow is the same as fh6's, and
     * only the prefilter key, nature constant and handler differ.
     */
    private void fh8(EventWrapper event, IEDefinitionProcessingResult result) throws OMRuntimeException {
        final String METHOD = "fh8";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTEXPIRED";

        boolean mmatched = false;
        // Execute the filters only if we are not rolling back already
        if (!result.isForceRollback()) {
            // The prefilter lookup key joins the process name and the event definition name with a
            // double underscore.
            if (event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTEXPIRED")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                if (event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTEXPIRED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    handleIE_Inquire_VDA_ECR_HTEXPIRED(event,result);
                }
            }
            else {
                // Event nature is compared with constant15. The bpelId, template name and
                // valid-from comparisons use constant13, constant7 and constant8, the same as
                // every other routine here.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant15)).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()
                                ) {
                    // Key and creation time are both taken from the first CommonBaseEvent,
                    // although the filter paths above do not index the CommonBaseEvent.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    // The handler runs only after mmatched is true. If the handler throws, the
                    // flag never reaches the status update.
                    handleIE_Inquire_VDA_ECR_HTEXPIRED(event,result);
                }
            }
        }

        // A single HTEXPIRED match is counted once, because the handler is called at most once per
        // invocation.
        if (mmatched) {
            if (result.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTEXPIRED resulted in: " + mmatched);
        }
    }

    /**
     * Filter-and-handle for the HTSTOPPED definition, the last of the four routines. Its flow is
     * the same as the other three.
     */
    private void fh9(EventWrapper event, IEDefinitionProcessingResult result) throws OMRuntimeException {
        final String METHOD = "fh9";
        String inboundEventDefName = "[IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTSTOPPED";

        boolean mmatched = false;
        // Execute the filters only if we are not rolling back already
        if (!result.isForceRollback()) {
            // The prefilter check comes after the rollback check, so a rolled-back event never
            // reads prefilter state.
            if (event.preFiltered("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTSTOPPED")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                // A positive prefilter verdict sets the creation time and dispatches. A negative
                // one leaves mmatched false.
                if (event.preFilteredResult("InquireVdaEcrCoordinatorBP__IE_Inquire_VDA_ECR_HTSTOPPED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    handleIE_Inquire_VDA_ECR_HTSTOPPED(event,result);
                }
            }
            else {
                // Event nature is compared with constant16. The remaining three comparisons are
                // the same as in the other three routines.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant16)).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant13)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant7)).toBoolean())).toBoolean()
                                && 
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class)), Constants.constant8)).toBoolean())).toBoolean()
                                ) {
                    // The event-specified key is overwritten with this event's globalInstanceId.
                    // If an earlier routine already matched the same event, it gets the same
                    // attribute value again.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
                    mmatched = true;
                    handleIE_Inquire_VDA_ECR_HTSTOPPED(event,result);
                }
            }
        }

        // A match here after a match in any sibling routine leaves the parent at MULTIPLE_MATCHES,
        // provided the earlier match left ONE_MATCH in place.
        if (mmatched) {
            if (result.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                result.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        // The FINER summary names the definition and reports the final value of the match flag,
        // false when rollback was forced.
        if( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "'filterAndHandle' processing for [IE] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HTSTOPPED resulted in: " + mmatched);
        }
    }

}
