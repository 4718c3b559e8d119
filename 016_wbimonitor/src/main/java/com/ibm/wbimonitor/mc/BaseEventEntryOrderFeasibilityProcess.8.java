/*
 * Decides, for four inbound event definitions, whether an incoming event wrapper matches each one,
 * and hands matching events to that definition's handler. Each private method takes the same path.
 * It does nothing when the result already demands a forced rollback. Otherwise it reuses a
 * prefilter verdict when one was recorded, or else evaluates four XPath equality tests against the
 * event content. On a match it stamps the wrapper, calls the handler and advances the filtering
 * status on the parent of the shared IEDefinitionProcessingResult, so that status reflects how
 * many of these definitions matched.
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

// [IE] OrderFeasibilityProcess/Resource_SelectionEXIT
// [IE] OrderFeasibilityProcess/Resource_SelectionWI_CREATED
// [IE] OrderFeasibilityProcess/Order_SummaryCREATED
// [IE] OrderFeasibilityProcess/Order_SummaryWI_CREATED
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {
	/**
	 * Class-wide logger bound to the runtime message bundle; every call is guarded by isLoggable
	 * so that message strings are only built when FINEST or FINER output is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Built once per instance by a field initializer, which Java runs after the EventEntryLogic
	 * constructor, so the suffix is the value entryCount held at that moment; later changes to
	 * entryCount do not alter it. Every logp call passes it as the source-class name.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:").append(entryCount).toString();

	
	/**
	 * Filters and handles the Resource_SelectionEXIT definition; nothing is returned, and the
	 * outcome lives in the event wrapper, in the parent of ret and in whatever the handler writes.
	 */
	private void fh21( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		// Stays false unless one of the two match branches runs; it drives both the status update
		// and the final log line.
		boolean matchFound = false;

		final String METHOD = "fh21";
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Resource_SelectionEXIT";
		// When a rollback is already forced, evaluation and the handler call are skipped entirely,
		// so the filtering status is left untouched and only a false result is logged.
		if ( !ret.isForceRollback() ) {
			// A recorded prefilter verdict for this definition replaces the XPath test completely,
			// whether that verdict is true or false; both prefilter calls use the same definition
			// key.
			if ( event.preFiltered( "OrderFeasibilityProcess__IE_Resource_SelectionEXIT" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				if ( event.preFilteredResult("OrderFeasibilityProcess__IE_Resource_SelectionEXIT") ) {
					// On the prefilter path only the creation time of the first CommonBaseEvent is
					// copied onto the wrapper; unlike the full-evaluation branch, the
					// event-specified key is not set here.
					event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
					matchFound = true;
					handleIE_Resource_SelectionEXIT( event, ret );
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant18 ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant32 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant16 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant17 ) ).toBoolean() ) ).toBoolean() ) {
				// Reached only when no prefilter verdict exists and all four comparisons hold:
				// eventNature, bpelId, processTemplateName and processTemplateValidFrom each equal
				// their constant. The && operators short-circuit, so the remaining XPath lookups
				// are skipped once one comparison fails. On a match, the globalInstanceId of the
				// first CommonBaseEvent becomes the event-specified key, and then the creation
				// time is set.
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
				event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
				matchFound = true;
				// The handler is called after the wrapper has been stamped, so the key and
				// creation time set above are already in place when it runs.
				handleIE_Resource_SelectionEXIT( event, ret );
			}
		}
		// The status lives on ret's parent and is shared by the four methods. For example, if fh21
		// matches first, the parent moves to ONE_MATCH; if fh23 then matches too, it finds
		// ONE_MATCH and moves it to MULTIPLE_MATCHES. On a match, any status other than ONE_MATCH
		// is replaced by ONE_MATCH.
		if (matchFound) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Runs in every case, including a forced rollback, so a skipped evaluation is reported as
		// false.
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( "[IE] OrderFeasibilityProcess/Resource_SelectionEXIT" ).append( " resulted in: " ).append( matchFound ).toString() );
	}

	/**
	 * Same steps as fh21 for Resource_SelectionWI_CREATED, with its own prefilter key, eventNature
	 * constant and handler; its bpelId, template-name and valid-from constants are the same as in
	 * fh21.
	 */
	private void fh22( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		boolean matchFound = false;

		final String METHOD = "fh22";
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Resource_SelectionWI_CREATED";
		// A forced rollback skips all matching, exactly as in fh21.
		if ( !ret.isForceRollback() ) {
			if ( event.preFiltered( "OrderFeasibilityProcess__IE_Resource_SelectionWI_CREATED" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// The prefilter verdict is read under the same key that was checked just above; a
				// true verdict sets only the creation time.
				if ( event.preFilteredResult("OrderFeasibilityProcess__IE_Resource_SelectionWI_CREATED") ) {
					event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
					matchFound = true;
					handleIE_Resource_SelectionWI_CREATED( event, ret );
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant30 ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant32 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant16 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant17 ) ).toBoolean() ) ).toBoolean() ) {
				// In this branch eventNature is compared against constant30, the same constant
				// fh24 uses; the two methods' conditions differ only in the bpelId constant,
				// constant32 here and constant25 there.
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
				event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
				matchFound = true;
				handleIE_Resource_SelectionWI_CREATED( event, ret );
			}
		}
		// Same two-step status advance on the shared parent as in fh21.
		if (matchFound) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Logs the match outcome at FINER, including false after a forced rollback.
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( "[IE] OrderFeasibilityProcess/Resource_SelectionWI_CREATED" ).append( " resulted in: " ).append( matchFound ).toString() );
	}

	/**
	 * Same steps as fh21 for Order_SummaryCREATED; its full test compares eventNature against
	 * constant29 and bpelId against constant25, with the template name and valid-from constants
	 * shared with the other methods.
	 */
	private void fh23( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		boolean matchFound = false;

		final String METHOD = "fh23";
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Order_SummaryCREATED";
		// With a forced rollback, matchFound stays false and only the log line below runs.
		if ( !ret.isForceRollback() ) {
			if ( event.preFiltered( "OrderFeasibilityProcess__IE_Order_SummaryCREATED" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// A stored true verdict leads to the creation-time stamp and the handler call,
				// without setting the event-specified key.
				if ( event.preFilteredResult("OrderFeasibilityProcess__IE_Order_SummaryCREATED") ) {
					event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
					matchFound = true;
					handleIE_Order_SummaryCREATED( event, ret );
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant29 ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant25 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant16 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant17 ) ).toBoolean() ) ).toBoolean() ) {
				// Same stamping order as the other full-evaluation branches: the key from
				// globalInstanceId first, then the creation time, then the handler.
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
				event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
				matchFound = true;
				handleIE_Order_SummaryCREATED( event, ret );
			}
		}
		// A match here after an earlier match by another method on the same parent yields
		// MULTIPLE_MATCHES.
		if (matchFound) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Final FINER trace of the outcome for Order_SummaryCREATED.
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( "[IE] OrderFeasibilityProcess/Order_SummaryCREATED" ).append( " resulted in: " ).append( matchFound ).toString() );
	}

	/**
	 * Same steps as fh21 for Order_SummaryWI_CREATED; its condition combines the eventNature
	 * constant of fh22 (constant30) with the bpelId constant of fh23 (constant25).
	 */
	private void fh24( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		boolean matchFound = false;

		final String METHOD = "fh24";
		String inboundEventDefName = "[IE] OrderFeasibilityProcess/Order_SummaryWI_CREATED";
		// A forced rollback bypasses both the prefilter lookup and the XPath evaluation.
		if ( !ret.isForceRollback() ) {
			if ( event.preFiltered( "OrderFeasibilityProcess__IE_Order_SummaryWI_CREATED" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				if ( event.preFilteredResult("OrderFeasibilityProcess__IE_Order_SummaryWI_CREATED") ) {
					// Prefilter path: only the creation time is stamped before the handler runs.
					event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
					matchFound = true;
					handleIE_Order_SummaryWI_CREATED( event, ret );
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant30 ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant25 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant16 ) ).toBoolean() ) ).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) ), Constants.constant17 ) ).toBoolean() ) ).toBoolean() ) {
				// Reached only when all four comparisons in the condition above are true; it
				// stamps the key before the creation time, as in the other methods.
				event.setEventSpecifiedKey(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
				event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class ) );
				matchFound = true;
				// Passes the same ret on to the handler, so whatever the handler records stays in
				// the result the filtering status belongs to.
				handleIE_Order_SummaryWI_CREATED( event, ret );
			}
		}
		// Advances the shared status: ONE_MATCH becomes MULTIPLE_MATCHES, and any other status
		// becomes ONE_MATCH.
		if (matchFound) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}
		// Logs the outcome for Order_SummaryWI_CREATED at FINER once the status update is done.
		if ( logger.isLoggable( WsLevel.FINER ) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( "[IE] OrderFeasibilityProcess/Order_SummaryWI_CREATED" ).append( " resulted in: " ).append( matchFound ).toString() );
	}

}
