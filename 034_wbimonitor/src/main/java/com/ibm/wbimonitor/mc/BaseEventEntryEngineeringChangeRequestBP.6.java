/*
 * Decides whether a wrapped event matches one of several inbound event definitions for the
 * engineering change request process and, on a match, passes it to that definition's handleIE_
 * method. Each of fh13 to fh16 follows the same order: skip all work when the result already
 * demands a rollback; otherwise reuse a recorded prefilter verdict or evaluate an XPath equality
 * rule over the event's eventPointData fields; then stamp the event and call the handler. The
 * parent of the processing result holds the filtering status these methods share, so a second
 * matching definition turns ONE_MATCH into MULTIPLE_MATCHES. Each method ends with a FINER record
 * of its outcome.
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

// Filter-and-handle routines that match incoming events for the engineering change request
// entries and dispatch them to their handlers.
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

    /**
     * Logger source name built from the model's package-style prefix, the class name and, after a
     * colon, the entryCount value read when this instance field is initialized. Every logp call
     * passes it as the source-class argument, so records from different instances can be told
     * apart by that suffix while all of them share one logger.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc" + '.' + "BaseEventEntryEngineeringChangeRequestBP" + ":" + entryCount;

    /**
     * Static, so every instance writes through this one logger; its name lacks the entryCount
     * suffix that LOGGER_NAME adds, and the second argument names the resource bundle the logger
     * uses for localized messages.
     */
    private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc" + '.' + "BaseEventEntryEngineeringChangeRequestBP",
        "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * Handles the Invoke_Inquire_Vda_Ecr EXIT definition. On the rule path an event matches only
     * when eventNature equals Constants.constant9, bpelId equals constant62, processTemplateName
     * equals constant50 and processTemplateValidFrom equals constant51. A recorded prefilter
     * verdict under this definition's key replaces that test.
     */
    private void fh13(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        // Passed as the method-name argument of both logp calls in this method.
        final String METHOD = "fh13";

        // Appears only in the closing FINER message; the prefilter key used below is a separate
        // literal, so changing one leaves the other as it is.
        final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Invoke_Inquire_Vda_EcrEXIT";
        // Stays false after a forced rollback, a false prefilter verdict or a failed rule; only a
        // true value leads to the handler call and the filtering-status update.
        boolean matched = false;

        // When a rollback is already forced, nothing is evaluated or handled and the status is
        // left alone, but the final FINER log still runs and reports false.
        if (! ret.isForceRollback()) {
			// If a prefilter has already recorded a verdict under this key, that verdict is final
			// and the XPath rule in the else branch is never evaluated, even when the verdict is
			// false.
			if (event.preFiltered("EngineeringChangeRequestBP__IE_Invoke_Inquire_Vda_EcrEXIT")) {
				// The isLoggable guard skips the logp call entirely unless FINEST is enabled.
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// Unlike the rule path, this branch sets only the creation time and never calls
				// setEventSpecifiedKey, so the event keeps whatever key it already carried.
				if (event.preFilteredResult("EngineeringChangeRequestBP__IE_Invoke_Inquire_Vda_EcrEXIT")) {
		            // set creation time in case matching was done by prefiltering
		            event.setCreationTime(
		                (String) event.getScalarValueOf(
		                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
		                    String.class));
		                    
		            // matched is set before the handler runs. If the handler throws
		            // OMRuntimeException, the exception leaves the method, so neither the
		            // filtering status nor the FINER log is updated.
		            matched = true;
		            handleIE_Invoke_Inquire_Vda_EcrEXIT(event, ret);
		        }
			} else {
	            // Each term reads one text node with getScalarValueOf, passes it through
	            // xsString_PreservingNull, compares it with generalCompEq against a Constants
	            // value, and converts the result to a Java boolean. The nested fnBoolean and
	            // XsBoolean calls only rewrap the partial results, so the test is the AND of four
	            // terms. Because Java && short-circuits, lookups run in the order eventNature,
	            // bpelId, processTemplateName, processTemplateValidFrom and stop at the first
	            // false term. For example, an event whose eventNature does not equal constant9
	            // never has its bpelId read.
	            if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
	                    XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
	                            XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
	                                XPathFunctionsAndOperators.xsString_PreservingNull(
	                                    (String) event.getScalarValueOf(
	                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	                                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                        String.class)),
	                                Constants.constant9))
	                            .toBoolean()
	                    &&
	                    XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
	                        XPathFunctionsAndOperators.xsString_PreservingNull(
	                            (String) event.getScalarValueOf(
	                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	                                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                String.class)),
	                        Constants.constant62))
	                    .toBoolean()))
	                    .toBoolean()
	            &&
	            XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
	                XPathFunctionsAndOperators.xsString_PreservingNull(
	                    (String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                        String.class)),
	                Constants.constant50))
	            .toBoolean()))
	            .toBoolean()
	    &&
	    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull(
	            (String) event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                String.class)),
	        Constants.constant51))
	.toBoolean()))
	.toBoolean()) {
	            /* enter rule */
	            event.setEventSpecifiedKey(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));

	            // set creation time from the event
	            event.setCreationTime(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));
	
	            // By this point the rule path has set the event key from the first
	            // CommonBaseEvent's globalInstanceId and the creation time from its creationTime
	            // attribute, both before the handler is called.
	            matched = true;
	            // Reached only after all four comparisons succeed.
	            handleIE_Invoke_Inquire_Vda_EcrEXIT(event, ret);
	        }
		}
        }

        // The parent result is shared by every definition checked for this event, so its status
        // builds up across calls. For example, if fh13 matches first it sets ONE_MATCH; if fh14
        // then matches, it finds ONE_MATCH and sets MULTIPLE_MATCHES.
        if (matched) {
            // set "multiple matches" if one rule has already matched
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // A second match for the same parent lands here.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // The first match for the parent lands here. Since this runs after the handler,
                // the handler still sees the status as it was before this match was counted.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Written last, so a FINER record reporting true means the handler returned normally and
        // the status was updated.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "
                    + inboundEventDefName
                    + " resulted in: "
                    + matched);
    }

    /**
     * Same flow as fh13, for the Create_Vda_Ecr ENTRY definition. The rule compares eventNature
     * with constant5 and bpelId with constant63, and reuses constant50 and constant51 for the
     * template name and valid-from terms. On the rule path, every fh method here therefore
     * requires the same template name and valid-from values.
     */
    private void fh14(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        final String METHOD = "fh14";

        // Used only in the closing FINER message, like its counterpart in fh13.
        final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Create_Vda_EcrENTRY";
        boolean matched = false;

        // A forced rollback skips matching and handling, but the method still logs false at the
        // end.
        if (! ret.isForceRollback()) {
			// This key differs from fh13's, so each definition reads its own recorded prefilter
			// verdict.
			if (event.preFiltered("EngineeringChangeRequestBP__IE_Create_Vda_EcrENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// As in fh13, a positive prefilter verdict sets the creation time but not the
				// event-specified key.
				if (event.preFilteredResult("EngineeringChangeRequestBP__IE_Create_Vda_EcrENTRY")) {
		            // set creation time in case matching was done by prefiltering
		            event.setCreationTime(
		                (String) event.getScalarValueOf(
		                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
		                    String.class));
		                    
		            // As in fh13, a handler exception leaves matched true but skips the status
		            // update and the log.
		            matched = true;
		            handleIE_Create_Vda_EcrENTRY(event, ret);
		        }
			} else {
	            // The term order and short-circuiting are the same as in fh13. Only the
	            // eventNature constant (constant5) and the bpelId constant (constant63) differ, so
	            // an event that fails the eventNature test is rejected without bpelId being read.
	            if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
	                    XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
	                            XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
	                                XPathFunctionsAndOperators.xsString_PreservingNull(
	                                    (String) event.getScalarValueOf(
	                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	                                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                        String.class)),
	                                Constants.constant5))
	                            .toBoolean()
	                    &&
	                    XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
	                        XPathFunctionsAndOperators.xsString_PreservingNull(
	                            (String) event.getScalarValueOf(
	                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	                                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                String.class)),
	                        Constants.constant63))
	                    .toBoolean()))
	                    .toBoolean()
	            &&
	            XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
	                XPathFunctionsAndOperators.xsString_PreservingNull(
	                    (String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                        String.class)),
	                Constants.constant50))
	            .toBoolean()))
	            .toBoolean()
	    &&
	    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull(
	            (String) event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                String.class)),
	        Constants.constant51))
	.toBoolean()))
	.toBoolean()) {
	            /* enter rule */
	            event.setEventSpecifiedKey(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));

	            // set creation time from the event
	            event.setCreationTime(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));
	
	            // The key and creation time set above are in place before
	            // handleIE_Create_Vda_EcrENTRY runs.
	            matched = true;
	            handleIE_Create_Vda_EcrENTRY(event, ret);
	        }
		}
        }

        // Uses the same ONE_MATCH to MULTIPLE_MATCHES step on the shared parent status as fh13.
        if (matched) {
            // set "multiple matches" if one rule has already matched
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Reports the outcome under this method's METHOD name and the instance's LOGGER_NAME.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "
                    + inboundEventDefName
                    + " resulted in: "
                    + matched);
    }

    /**
     * Same flow as fh13, for the Create_Vda_Ecr EXIT definition. The rule compares eventNature
     * with constant9, like fh13, and bpelId with constant63, like fh14. It therefore differs from
     * fh14's rule only in the eventNature constant and from fh13's rule only in the bpelId
     * constant.
     */
    private void fh15(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        final String METHOD = "fh15";

        final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Create_Vda_EcrEXIT";
        boolean matched = false;

        // The rollback guard works as in the other methods: no evaluation and no status change,
        // but the log still runs.
        if (! ret.isForceRollback()) {
			// This method has its own prefilter key; a verdict recorded under any other
			// definition's key does not apply here.
			if (event.preFiltered("EngineeringChangeRequestBP__IE_Create_Vda_EcrEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// The prefilter path again sets only the creation time before calling the handler.
				if (event.preFilteredResult("EngineeringChangeRequestBP__IE_Create_Vda_EcrEXIT")) {
		            // set creation time in case matching was done by prefiltering
		            event.setCreationTime(
		                (String) event.getScalarValueOf(
		                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
		                    String.class));
		                    
		            matched = true;
		            handleIE_Create_Vda_EcrEXIT(event, ret);
		        }
			} else {
	            // The first two terms test eventNature against constant9 and bpelId against
	            // constant63. The last two reuse the shared template terms, evaluated only if both
	            // earlier terms hold.
	            if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
	                    XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
	                            XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
	                                XPathFunctionsAndOperators.xsString_PreservingNull(
	                                    (String) event.getScalarValueOf(
	                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	                                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                        String.class)),
	                                Constants.constant9))
	                            .toBoolean()
	                    &&
	                    XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
	                        XPathFunctionsAndOperators.xsString_PreservingNull(
	                            (String) event.getScalarValueOf(
	                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	                                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                String.class)),
	                        Constants.constant63))
	                    .toBoolean()))
	                    .toBoolean()
	            &&
	            XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
	                XPathFunctionsAndOperators.xsString_PreservingNull(
	                    (String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                        String.class)),
	                Constants.constant50))
	            .toBoolean()))
	            .toBoolean()
	    &&
	    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull(
	            (String) event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                String.class)),
	        Constants.constant51))
	.toBoolean()))
	.toBoolean()) {
	            /* enter rule */
	            event.setEventSpecifiedKey(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));

	            // set creation time from the event
	            event.setCreationTime(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));
	
	            // Reached only on a full rule match, with the event key and creation time already
	            // set.
	            matched = true;
	            handleIE_Create_Vda_EcrEXIT(event, ret);
	        }
		}
        }

        // This call can move a ONE_MATCH left by an earlier definition for the same event to
        // MULTIPLE_MATCHES.
        if (matched) {
            // set "multiple matches" if one rule has already matched
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Logged after any status change; after a forced rollback it reports false.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "
                    + inboundEventDefName
                    + " resulted in: "
                    + matched);
    }

    /**
     * Same flow as fh13, for the Analyse_Vda_Ecr ENTRY definition. The rule compares eventNature
     * with constant5, as fh14 does, and bpelId with constant64, which no other method in this
     * class uses, plus the shared template name and valid-from terms.
     */
    private void fh16(EventWrapper event, IEDefinitionProcessingResult ret)
        throws OMRuntimeException {

        final String METHOD = "fh16";

        final String inboundEventDefName = "[IE] EngineeringChangeRequestBP/Analyse_Vda_EcrENTRY";
        boolean matched = false;

        // A forced rollback leaves matched false, so the handler is never called and the status is
        // left alone.
        if (! ret.isForceRollback()) {
			// A recorded verdict under this key bypasses the XPath rule entirely.
			if (event.preFiltered("EngineeringChangeRequestBP__IE_Analyse_Vda_EcrENTRY")) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A positive verdict stamps only the creation time; the event-specified key is set
				// only on the rule path below.
				if (event.preFilteredResult("EngineeringChangeRequestBP__IE_Analyse_Vda_EcrENTRY")) {
		            // set creation time in case matching was done by prefiltering
		            event.setCreationTime(
		                (String) event.getScalarValueOf(
		                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
		                    String.class));
		                    
		            // As in the other methods, a handler exception skips the status update and the
		            // log.
		            matched = true;
		            handleIE_Analyse_Vda_EcrENTRY(event, ret);
		        }
			} else {
	            // The four terms are eventNature against constant5, bpelId against constant64,
	            // processTemplateName against constant50 and processTemplateValidFrom against
	            // constant51. Lookups stop at the first false term.
	            if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
	                XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
	                    XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(
	                            XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
	                                XPathFunctionsAndOperators.xsString_PreservingNull(
	                                    (String) event.getScalarValueOf(
	                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
	                                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                        String.class)),
	                                Constants.constant5))
	                            .toBoolean()
	                    &&
	                    XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
	                        XPathFunctionsAndOperators.xsString_PreservingNull(
	                            (String) event.getScalarValueOf(
	                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
	                                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                                String.class)),
	                        Constants.constant64))
	                    .toBoolean()))
	                    .toBoolean()
	            &&
	            XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
	                XPathFunctionsAndOperators.xsString_PreservingNull(
	                    (String) event.getScalarValueOf(
	                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                        String.class)),
	                Constants.constant50))
	            .toBoolean()))
	            .toBoolean()
	    &&
	    XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(
	        XPathFunctionsAndOperators.xsString_PreservingNull(
	            (String) event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                String.class)),
	        Constants.constant51))
	.toBoolean()))
	.toBoolean()) {
	            /* enter rule */
	            event.setEventSpecifiedKey(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));

	            // set creation time from the event
	            event.setCreationTime(
	                (String) event.getScalarValueOf(
	                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	                    "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
	                    String.class));
	
	            // The key from globalInstanceId and the creation time are already set when the
	            // handler is called.
	            matched = true;
	            // Reached only when all four terms hold.
	            handleIE_Analyse_Vda_EcrENTRY(event, ret);
	        }
		}
        }

        // The parent status is updated only after the handler returns, as in the other methods.
        if (matched) {
            // set "multiple matches" if one rule has already matched
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // The first match recorded on the parent sets ONE_MATCH; a later matching
                // definition for the same event would find it and set MULTIPLE_MATCHES.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Final FINER record of whether the Analyse_Vda_Ecr ENTRY definition matched.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for "
                    + inboundEventDefName
                    + " resulted in: "
                    + matched);
    }
}
