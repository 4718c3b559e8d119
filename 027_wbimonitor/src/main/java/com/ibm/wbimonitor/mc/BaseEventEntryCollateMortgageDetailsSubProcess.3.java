/*
 * Filters inbound monitoring events for four inbound event definitions named for
 * Check_Credit_Score and sends each match to its own handleIE_ method. Each private method, fh6 to
 * fh9, takes one EventWrapper and the IEDefinitionProcessingResult, does nothing when a rollback
 * is forced, and otherwise either reuses a stored prefilter verdict or compares four fields of the
 * event with constants. On a match it stamps the creation time on the wrapper, plus the event key
 * in the comparison path, before calling the handler. It then advances the parent result's
 * filtering status and logs the outcome at FINER.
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

/**
 * Extends EventEntryLogic. The fh methods are private, so only code inside this class can invoke
 * them, and each one changes shared state only through the wrapper and the parent of the result it
 * is given.
 */
public abstract class BaseEventEntryCollateMortgageDetailsSubProcess extends EventEntryLogic {

    /**
     * This is an instance field, so its initializer runs once per object and appends entryCount as
     * it stands at that moment. Every logp call below passes it as the source-class argument,
     * which tags each log line with that count.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess:" + entryCount;
    /**
     * One logger is shared by all instances. The second argument names the resource bundle
     * attached to it, and the isLoggable guards below check it before any message string is
     * concatenated.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handles the COMPLETED definition. In the comparison path the event nature must equal
     * Constants.constant76, and bpelId, template name and valid-from are checked against
     * constant73, constant71 and constant72, which fh7 to fh9 also use.
     */
    private void fh6( EventWrapper iv,
            IEDefinitionProcessingResult ret )
            throws OMRuntimeException {
        final String METHOD = "fh6";
        // This name is used only in the FINER message at the end and plays no part in matching.
        String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreFCOMPLETED";

        // Stays false unless one of the two match branches reaches the handler call. A forced
        // rollback or a failed filter therefore leaves the parent status untouched, but the method
        // still logs false.
        boolean matched = false;

        // When rollback is already forced, both filtering and the handler are skipped, and control
        // goes straight to the status check with matched still false.
        if (!ret.isForceRollback())
        {
            // If a prefilter verdict is stored under this definition's key, it replaces the field
            // comparisons. The else-if branch runs only for events that carry no such verdict.
            if (iv.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFCOMPLETED") ) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A negative prefilter verdict ends processing with matched false. The field
                // comparisons are not tried as a fallback.
                if (iv.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFCOMPLETED")) {
                    /*
                     * Set the creation time, and call the input handler method
                     */
                    iv.setCreationTime(
                        (String)iv.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                            String.class));

                    // The flag is set before the handler runs. If the handler throws
                    // OMRuntimeException, the exception leaves the method, so neither the status
                    // update nor the FINER log below takes place.
                    matched = true;
                    // The handler receives the same wrapper, already carrying the creation time,
                    // and the same result object whose parent is updated afterwards.
                    handleIE_Check_Credit_ScoreFCOMPLETED( iv, ret );
                }
            }
            // match event nature, BPEL id, process template name and valid-from against the model constants
            else if ( XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant76) ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant73) ).toBoolean() ) ).toBoolean() &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                            (String)iv.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                String.class) ),
                                    Constants.constant71) ).toBoolean() ) ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String)iv.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class) ),
                                Constants.constant72) ).toBoolean() ) ).toBoolean())
            {
                /* set event specified key if applicable . */
                iv.setEventSpecifiedKey((String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));


                /*
                 * Set the creation time, and call the input handler method
                 */
                iv.setCreationTime(
                    (String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // All four comparisons held. Java's && short-circuits from the innermost pair
                // outward: an event whose nature differs from constant76 never has its bpelId,
                // template name or valid-from read at all.
                matched = true;
                // Reached only in the comparison path, where the wrapper was given the
                // globalInstanceId key before the creation time. The prefilter branch above calls
                // the same handler without setting a key.
                handleIE_Check_Credit_ScoreFCOMPLETED( iv, ret );
            }
        }

        // Records this definition's match on the parent result, which the sibling methods update
        // in the same way.
        if( matched )
        {
            // Worked case: starting from a status other than ONE_MATCH, the first method that
            // matches sets ONE_MATCH. If a second method then matches on the same parent, it finds
            // ONE_MATCH here and switches the status to MULTIPLE_MATCHES.
            if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
            }
            else
            {
                // Any status other than ONE_MATCH takes this branch.
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
            }
        }

        // Written whether or not a match occurred, including when a forced rollback skipped
        // filtering.
        if( logger.isLoggable( WsLevel.FINER ) )
        {
                // The message reports the definition name and the final flag. For example, it ends
                // in true after either branch has called the handler.
                logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' " +
                                "processing for " + inboundEventDefName + " resulted in: " +
                                matched );
        }
    }

    /**
     * Follows the same flow as fh6 for the RETRIED definition. Only the prefilter key, the handler
     * and the event-nature constant, constant77, differ; the other three comparisons reuse
     * constant73, constant71 and constant72.
     */
    private void fh7( EventWrapper iv,
            IEDefinitionProcessingResult ret )
            throws OMRuntimeException {
        final String METHOD = "fh7";
        // Appears only in the closing FINER message, alongside METHOD as the logp source-method
        // argument.
        String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreFRETRIED";

        boolean matched = false;

        if (!ret.isForceRollback())
        {
            // The prefilter key is specific to RETRIED, so a verdict stored for fh6's COMPLETED
            // key has no effect here.
            if (iv.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFRETRIED") ) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // When this verdict is false, the method skips to the status check with matched
                // false and never evaluates the four fields.
                if (iv.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreFRETRIED")) {
                    /*
                     * Set the creation time, and call the input handler method
                     */
                    iv.setCreationTime(
                        (String)iv.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                            String.class));

                    // Marked before the handler call, so an exception from
                    // handleIE_Check_Credit_ScoreFRETRIED leaves the status and the log untouched.
                    matched = true;
                    handleIE_Check_Credit_ScoreFRETRIED( iv, ret );
                }
            }
            // match event nature, BPEL id, process template name and valid-from against the model constants
            else if ( XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant77) ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant73) ).toBoolean() ) ).toBoolean() &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                            (String)iv.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                String.class) ),
                                    Constants.constant71) ).toBoolean() ) ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String)iv.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class) ),
                                Constants.constant72) ).toBoolean() ) ).toBoolean())
            {
                /* set event specified key if applicable . */
                iv.setEventSpecifiedKey((String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));


                /*
                 * Set the creation time, and call the input handler method
                 */
                iv.setCreationTime(
                    (String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                matched = true;
                // The comparison path has already written the globalInstanceId key and then the
                // creation time, both read from the first CommonBaseEvent, so the handler sees
                // both on the wrapper.
                handleIE_Check_Credit_ScoreFRETRIED( iv, ret );
            }
        }

        if( matched )
        {
            // This reads the status left by whichever methods ran earlier on the same parent. A
            // prior COMPLETED match in fh6 followed by a RETRIED match here yields
            // MULTIPLE_MATCHES.
            if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
            }
            else
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
            }
        }

        if( logger.isLoggable( WsLevel.FINER ) )
        {
                // Logged at FINER only, with the matched flag as computed above.
                logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' " +
                                "processing for " + inboundEventDefName + " resulted in: " +
                                matched );
        }
    }

    /**
     * Handles the SKIPPED definition. It differs from fh6 only in the prefilter key, the handler
     * and the event-nature constant, constant78.
     */
    private void fh8( EventWrapper iv,
            IEDefinitionProcessingResult ret )
            throws OMRuntimeException {
        final String METHOD = "fh8";
        // Used solely for the diagnostic message and never passed to the event wrapper.
        String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreSKIPPED";

        boolean matched = false;

        // A forced rollback on the result stops this method from reading any field of the event.
        if (!ret.isForceRollback())
        {
            if (iv.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED") ) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A true verdict is trusted as it stands: the handler is called without any of the
                // four field comparisons and without setting an event key.
                if (iv.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED")) {
                    /*
                     * Set the creation time, and call the input handler method
                     */
                    iv.setCreationTime(
                        (String)iv.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                            String.class));

                    // Set ahead of handleIE_Check_Credit_ScoreSKIPPED so that the status update
                    // below counts this definition once the handler returns normally.
                    matched = true;
                    handleIE_Check_Credit_ScoreSKIPPED( iv, ret );
                }
            }
            // match event nature, BPEL id, process template name and valid-from against the model constants
            else if ( XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant78) ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant73) ).toBoolean() ) ).toBoolean() &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                            (String)iv.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                String.class) ),
                                    Constants.constant71) ).toBoolean() ) ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String)iv.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class) ),
                                Constants.constant72) ).toBoolean() ) ).toBoolean())
            {
                /* set event specified key if applicable . */
                iv.setEventSpecifiedKey((String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));


                /*
                 * Set the creation time, and call the input handler method
                 */
                iv.setCreationTime(
                    (String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // Reached only when nature equals constant78 and bpelId, template name and
                // valid-from equal constant73, constant71 and constant72. A mismatch on valid-from
                // alone still fails, because the outermost && needs it too.
                matched = true;
                handleIE_Check_Credit_ScoreSKIPPED( iv, ret );
            }
        }

        if( matched )
        {
            // Same two-step counting as the sibling methods: this method's match is the first or
            // second one seen on the parent, depending on whether ONE_MATCH is already set.
            if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
            }
            else
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
            }
        }

        if( logger.isLoggable( WsLevel.FINER ) )
        {
                // Because matched is logged after the status update, a true value here means the
                // parent status has already been advanced.
                logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' " +
                                "processing for " + inboundEventDefName + " resulted in: " +
                                matched );
        }
    }

    /**
     * Handles the SKIPPED_ON_EXIT_CONDITION_TRUE definition with event-nature constant constant79.
     * Its flow, ordering and shared constants match fh6 to fh8.
     */
    private void fh9( EventWrapper iv,
            IEDefinitionProcessingResult ret )
            throws OMRuntimeException {
        final String METHOD = "fh9";
        // The long definition name is only concatenated into the FINER message, and only when that
        // level is enabled.
        String inboundEventDefName = "[IE] CollateMortgageDetailsSubProcess/Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE";

        boolean matched = false;

        // With rollback forced, this method neither consults the prefilter nor calls its handler.
        if (!ret.isForceRollback())
        {
            if (iv.preFiltered("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE") ) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // The key queried here is the one passed to preFiltered just above, so the
                // existence check and the verdict always refer to the same definition.
                if (iv.preFilteredResult("CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE")) {
                    /*
                     * Set the creation time, and call the input handler method
                     */
                    iv.setCreationTime(
                        (String)iv.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                            String.class));

                    // A true prefilter verdict leads directly to the handler once the creation
                    // time has been set from the first CommonBaseEvent's creationTime attribute.
                    matched = true;
                    handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE( iv, ret );
                }
            }
            // match event nature, BPEL id, process template name and valid-from against the model constants
            else if ( XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant79) ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                        XPathFunctionsAndOperators.xsString_PreservingNull(
                                                (String)iv.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class) ),
                                        Constants.constant73) ).toBoolean() ) ).toBoolean() &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                            (String)iv.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                String.class) ),
                                    Constants.constant71) ).toBoolean() ) ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String)iv.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class) ),
                                Constants.constant72) ).toBoolean() ) ).toBoolean())
            {
                /* set event specified key if applicable . */
                iv.setEventSpecifiedKey((String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));


                /*
                 * Set the creation time, and call the input handler method
                 */
                iv.setCreationTime(
                    (String)iv.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // Set only after all four fields matched, with the event key and the creation time
                // already on the wrapper.
                matched = true;
                // Same handler as the prefilter branch, so both paths converge on identical
                // processing apart from the event key.
                handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE( iv, ret );
            }
        }

        if( matched )
        {
            // If fh6, fh7 or fh8 has already matched on this parent, the status found here is
            // ONE_MATCH and becomes MULTIPLE_MATCHES.
            if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
            {
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
            }
            else
            {
                // When no earlier match left ONE_MATCH, this match becomes the one recorded on the
                // parent.
                ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
            }
        }

        if( logger.isLoggable( WsLevel.FINER ) )
        {
                // Reports false both when rollback was forced and when filtering rejected the
                // event. The message does not say which of the two happened.
                logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' " +
                                "processing for " + inboundEventDefName + " resulted in: " +
                                matched );
        }
    }


}
