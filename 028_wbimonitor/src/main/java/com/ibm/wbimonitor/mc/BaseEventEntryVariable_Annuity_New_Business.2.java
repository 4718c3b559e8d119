/*
 * Four private routines each decide whether one wrapped event matches one inbound event definition
 * and, on a match, pass the event to that definition's handler. Each routine first checks that the
 * shared result is not forced to roll back. It then either reuses a prefilter decision stored on
 * the event under a definition-specific key, or evaluates four XPath equality tests on the event
 * point data. Before the handler runs, matched events get fields copied from the first
 * CommonBaseEvent onto the wrapper. The filtering status on ret's parent is shared state, so
 * several matches for one event move it from one match to multiple matches, and every routine ends
 * with a FINER trace of its outcome.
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
 * Declared abstract, so only concrete subclasses are instantiated. LOGGER_NAME is an instance
 * field initializer that runs after the superclass constructor, so its entryCount suffix is
 * computed once per instance and never changes afterwards.
 */
public abstract class BaseEventEntryVariable_Annuity_New_Business extends EventEntryLogic {

	// The logger name carries the entry count, so each instance logs under its own name.
	private String LOGGER_NAME = new StringBuilder( "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business:" ).append( entryCount ).toString();
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle for localized messages. The per-instance LOGGER_NAME is passed to each logp call as
	 * the source-class name rather than used as the logger's own name.
	 */
	private static	Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Matches the event against the Perform_Financial_Planning exit definition and calls
	 * handleIE_Perform_Financial_PlanningEXIT on success. Its only results are side effects on the
	 * wrapper and on ret's parent status. If a value lookup or the handler throws
	 * OMRuntimeException, the exception propagates and the status update and trace at the end are
	 * skipped.
	 */
	private void fh2( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String			METHOD						= "fh2";
		// Used only in the closing trace message; matching depends on the prefilter key and the
		// XPath tests, not on this text.
		final String			inboundEventDefName			= "[IE] Variable_Annuity_New_Business/Perform_Financial_PlanningEXIT";
		boolean					matched						= false;

		// With rollback already forced nothing is matched or handled: matched stays false, the
		// parent status is left untouched, and only the trace runs.
		if ( !ret.isForceRollback() ) {
			// use the prefilter determination when one was made upfront
			if ( event.preFiltered( "Variable_Annuity_New_Business__IE_Perform_Financial_PlanningEXIT" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// A prefilter decision is final: when it reports no match, the XPath tests in the
				// else branch are not evaluated as a second chance.
				if ( event.preFilteredResult( "Variable_Annuity_New_Business__IE_Perform_Financial_PlanningEXIT" ) ) {
					// On the prefilter path only the creation time is copied onto the wrapper; the
					// event-specified key is set only on the XPath path below.
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
					matched = true;
					// matched is set before the handler runs, but the status is updated only after
					// the handler returns normally.
					handleIE_Perform_Financial_PlanningEXIT( event, ret );
				}
			} else if ( XPathFunctionsAndOperators.fnBoolean(
					// event nature, BPEL id, process template name and valid-from time must all match
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant11
								) ).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant8
								) ).toBoolean()
							) ).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
								, Constants.constant9
							) ).toBoolean()
						) ).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
							, Constants.constant10
						) ).toBoolean()
					) ).toBoolean() ) {
				// Reached only if all four && tests pass; evaluation stops at the first failure,
				// in the order event nature, BPEL id, template name, valid-from. Here event nature
				// is compared with constant11 and BPEL id with constant8, while template name and
				// valid-from use constant9 and constant10, as in every routine here.
				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				// Both key and creation time are stored before the handler call, so the handler
				// can read them from the wrapper.
				event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				matched = true;
				// Same handler as the prefilter path, so either way of matching leads to the same
				// processing.
				handleIE_Perform_Financial_PlanningEXIT( event, ret );
			}
		} // if !rollback

		// The status is stored on ret.getParent(), so fh2 to fh5 share it when given the same
		// result object: for example, if fh5 matched first and set ONE_MATCH, a match here raises
		// it to MULTIPLE_MATCHES.
		if ( matched ) {
			// a second match turns the status into multiple matches, otherwise it becomes one match
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			else ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
		} // matched
		// The isLoggable guard means the StringBuilder message is built only when FINER is
		// enabled; it is logged even when rollback skipped all matching.
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( inboundEventDefName ).append( " resulted in: " ).
				append( matched ).toString() );
		return;
	} // fh2()

	/**
	 * Same flow as fh2, for the Present_Products entry definition and its handler. The event
	 * nature is compared with constant7 instead of constant11, and the BPEL id with constant12.
	 */
	private void fh3( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String			METHOD						= "fh3";
		final String			inboundEventDefName			= "[IE] Variable_Annuity_New_Business/Present_ProductsENTRY";
		boolean					matched						= false;

		// Checked before the prefilter lookup, so a forced rollback makes any prefilter result for
		// this definition irrelevant.
		if ( !ret.isForceRollback() ) {
			// use the prefilter determination when one was made upfront
			if ( event.preFiltered( "Variable_Annuity_New_Business__IE_Present_ProductsENTRY" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// The key passed to preFilteredResult must be the one just tested with
				// preFiltered; both use the same literal.
				if ( event.preFilteredResult( "Variable_Annuity_New_Business__IE_Present_ProductsENTRY" ) ) {
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
					matched = true;
					handleIE_Present_ProductsENTRY( event, ret );
				}
			} else if ( XPathFunctionsAndOperators.fnBoolean(
					// event nature, BPEL id, process template name and valid-from time must all match
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant7
								) ).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant12
								) ).toBoolean()
							) ).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
								, Constants.constant9
							) ).toBoolean()
						) ).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
							, Constants.constant10
						) ).toBoolean()
					) ).toBoolean() ) {
				// fh4 also tests the BPEL id against constant12, so fh3 and fh4 are told apart
				// only by the event-nature constant.
				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				matched = true;
				// Called only after both wrapper fields are set, matching the order used in fh2.
				handleIE_Present_ProductsENTRY( event, ret );
			}
		} // if !rollback

		// A match here counts toward the same shared status as the other routines, whichever of
		// them ran first.
		if ( matched ) {
			// a second match turns the status into multiple matches, otherwise it becomes one match
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			else ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
		} // matched
		// Reports only true or false; which of the two matching paths was taken is visible only in
		// the FINEST line above.
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( inboundEventDefName ).append( " resulted in: " ).
				append( matched ).toString() );
		return;
	} // fh3()

	/**
	 * Same flow as fh2, for the Present_Products exit definition. It shares constant11 for event
	 * nature with fh2 and constant12 for BPEL id with fh3, so it differs from fh2 by BPEL id and
	 * from fh3 by event nature.
	 */
	private void fh4( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String			METHOD						= "fh4";
		final String			inboundEventDefName			= "[IE] Variable_Annuity_New_Business/Present_ProductsEXIT";
		boolean					matched						= false;

		// Without this check the handler could run on a result already marked for rollback; with
		// it, such events are just traced as unmatched.
		if ( !ret.isForceRollback() ) {
			// use the prefilter determination when one was made upfront
			if ( event.preFiltered( "Variable_Annuity_New_Business__IE_Present_ProductsEXIT" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// If the prefilter recorded a negative decision for this key, the routine falls
				// straight to the status and trace steps with matched false.
				if ( event.preFilteredResult( "Variable_Annuity_New_Business__IE_Present_ProductsEXIT" ) ) {
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
					matched = true;
					handleIE_Present_ProductsEXIT( event, ret );
				}
			} else if ( XPathFunctionsAndOperators.fnBoolean(
					// event nature, BPEL id, process template name and valid-from time must all match
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant11
								) ).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant12
								) ).toBoolean()
							) ).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
								, Constants.constant9
							) ).toBoolean()
						) ).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
							, Constants.constant10
						) ).toBoolean()
					) ).toBoolean() ) {
				// Only this path reads globalInstanceId; the creation time on the next line is
				// taken from the same first CommonBaseEvent.
				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				matched = true;
				// The status update below happens only once this call has returned.
				handleIE_Present_ProductsEXIT( event, ret );
			}
		} // if !rollback

		if ( matched ) {
			// a second match turns the status into multiple matches, otherwise it becomes one match
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			else ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
		} // matched
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( inboundEventDefName ).append( " resulted in: " ).
				append( matched ).toString() );
		return;
	} // fh4()

	/**
	 * Same flow for the Product_Selection_and_Order_Entry entry definition, comparing event nature
	 * with constant7 and BPEL id with constant13. Its prefilter key and handler spell And with a
	 * capital A, while inboundEventDefName uses lowercase and, so the key cannot be derived from
	 * the definition name.
	 */
	private void fh5( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
		final String			METHOD						= "fh5";
		final String			inboundEventDefName			= "[IE] Variable_Annuity_New_Business/Product_Selection_and_Order_EntryENTRY";
		boolean					matched						= false;

		// Like the other routines, a forced rollback makes this a no-op apart from the trace.
		if ( !ret.isForceRollback() ) {
			// use the prefilter determination when one was made upfront
			if ( event.preFiltered( "Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryENTRY" ) ) {
				if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				// Consulted only when preFiltered returned true for the same key; otherwise the
				// XPath branch decides.
				if ( event.preFilteredResult( "Variable_Annuity_New_Business__IE_Product_Selection_And_Order_EntryENTRY" ) ) {
					event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
					matched = true;
					handleIE_Product_Selection_And_Order_EntryENTRY( event, ret );
				}
			} else if ( XPathFunctionsAndOperators.fnBoolean(
					// event nature, BPEL id, process template name and valid-from time must all match
					new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean( XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant7
								) ).toBoolean()
							&&
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
									, Constants.constant13
								) ).toBoolean()
							) ).toBoolean()
						&&
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
								, Constants.constant9
							) ).toBoolean()
						) ).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) )
							, Constants.constant10
						) ).toBoolean()
					) ).toBoolean() ) {
				// Reached when event nature equals constant7, BPEL id equals constant13, template
				// name equals constant9 and valid-from equals constant10.
				event.setEventSpecifiedKey( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				event.setCreationTime( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class ) );
				matched = true;
				// Runs with the key and creation time already on the wrapper.
				handleIE_Product_Selection_And_Order_EntryENTRY( event, ret );
			}
		} // if !rollback

		// Whichever routine matches first sets ONE_MATCH, and the next match on the same parent
		// raises it to MULTIPLE_MATCHES.
		if ( matched ) {
			// a second match turns the status into multiple matches, otherwise it becomes one match
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH ) ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			else ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
		} // matched
		// Same guarded trace as the other routines, naming this definition and the final value of
		// matched.
		if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder( "'filterAndHandle' processing for " ).append( inboundEventDefName ).append( " resulted in: " ).
				append( matched ).toString() );
		return;
	} // fh5()

}
