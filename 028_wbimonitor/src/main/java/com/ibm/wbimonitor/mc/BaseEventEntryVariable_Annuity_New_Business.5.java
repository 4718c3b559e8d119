/*
 * Filters and routes inbound monitoring events for the Variable_Annuity_New_Business context. fh14
 * and fh15 each test one event against one inbound definition: they use the prefilter's stored
 * verdict when there is one, or else evaluate four field-equality tests. On a match they stamp the
 * event and pass it to its handler, then advance the parent's filtering status.
 * handleIE_Perform_Financial_PlanningENTRY correlates an event through subclass query and create
 * hooks, then delivers it to exactly one context instance, or hands errors to MCExceptionHandler.
 * The config field is set by filterAndHandleTimeBasedTriggers and then passed on by the handlers,
 * so that call must come first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryVariable_Annuity_New_Business extends com.ibm.wbimonitor.server.modellogic.EventEntryLogic {

	/**
	 * Per-instance logger name: the fixed name plus ":" and the inherited entryCount value, so
	 * with entryCount 3 the log records show the name ending in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business"
			+ ":" + String.valueOf(entryCount); //$NON-NLS-1$

	/**
	 * Shared static logger whose messages resolve against the runtimeMessages bundle; instances
	 * log through it under their own LOGGER_NAME.
	 */
	private static Logger logger = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.BaseEventEntryVariable_Annuity_New_Business", //$NON-NLS-1$
			"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	/**
	 * Null until filterAndHandleTimeBasedTriggers stores the caller's Config; the handlers pass
	 * this field to every MCExceptionHandler call.
	 */
	private Config config = null;

	/**
	 * Decides whether the event matches the Process_ApplicationEXIT definition and, if so, hands
	 * it to handleIE_Process_ApplicationEXIT and records the match on the parent result.
	 */
	private void fh14(EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "fh14"; //$NON-NLS-1$

		String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Process_ApplicationEXIT";  

		boolean matched = false;
		// When the result is already marked for forced rollback, no filtering or handling happens,
		// matched stays false, and the filtering status is left as it was.
		if (!ret.isForceRollback()) {
			// A prefilter that already evaluated this definition is trusted: its stored boolean
			// decides the match and the expression below is not evaluated.
			if (event.preFiltered("Variable_Annuity_New_Business__IE_Process_ApplicationEXIT")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				}
				if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Process_ApplicationEXIT")) {

					// On the prefilter path only the creation time is copied from the first
					// CommonBaseEvent; unlike the inline path, the event-specified key is not set
					// here.
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z" , String.class));

					matched = true;
					handleIE_Process_ApplicationEXIT(event, ret);
				}
			} else {

				// Matches only when all four fields equal their constants: eventNature, bpelId,
				// processTemplateName and processTemplateValidFrom. Because && short-circuits,
				// once one test fails the later fields are not read. The nested
				// fnBoolean/XsBoolean wrappers just rebox the same boolean.
				if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
						com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant11)).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant17)).toBoolean())).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant9)).toBoolean())).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant10)).toBoolean())).toBoolean()) {
					// The key comes from the first CommonBaseEvent's globalInstanceId attribute,
					// and the creation time from its creationTime attribute.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z" , String.class));
					matched = true;
					// The handler runs before the filtering status is updated, so any status
					// change the handler makes is then followed by the change below.
					handleIE_Process_ApplicationEXIT(event, ret);
				}
			}
		}
		// Counts matches on the parent: a first match sets ONE_MATCH, and a match while the status
		// is already ONE_MATCH sets MULTIPLE_MATCHES. For example, if fh14 and then fh15 both
		// match one event, the status goes to ONE_MATCH and then to MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The final verdict is logged even when filtering was skipped for rollback, in which case
		// it reads false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Variable_Annuity_New_Business/Process_ApplicationEXIT resulted in: " + matched);
		}
	}

	/**
	 * Same filter-and-dispatch flow as fh14, but for the Initiate_Customer_SearchWI_CREATED
	 * definition; a match goes to handleIE_Initiate_Customer_SearchWI_CREATED.
	 */
	private void fh15(EventWrapper event, IEDefinitionProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "fh15"; //$NON-NLS-1$

		String inboundEventDefName = "[IE] Variable_Annuity_New_Business/Initiate_Customer_SearchWI_CREATED";  

		boolean matched = false;
		if (!ret.isForceRollback()) {
			// The prefilter is keyed by this definition's own identifier, so its verdict for fh14
			// has no effect here.
			if (event.preFiltered("Variable_Annuity_New_Business__IE_Initiate_Customer_SearchWI_CREATED")) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter" );
				}
				if (event.preFilteredResult("Variable_Annuity_New_Business__IE_Initiate_Customer_SearchWI_CREATED")) {

					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z" , String.class));

					matched = true;
					handleIE_Initiate_Customer_SearchWI_CREATED(event, ret);
				}
			} else {

				// The eventNature and bpelId tests use constants different from fh14's, while the
				// template name and validity tests use the same two constants, so both definitions
				// require the same process template.
				if (com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(
						com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant18)).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant19)).toBoolean())).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant9)).toBoolean())).toBoolean()
						&& com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), com.ibm.wbimonitor.mm.runtime.Constants.constant10)).toBoolean())).toBoolean()) {
					// Stamped only when the expression matches, before dispatch, so the handler
					// sees the key and creation time.
					event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z" , String.class));
					matched = true;
					handleIE_Initiate_Customer_SearchWI_CREATED(event, ret);
				}
			}
		}
		// Same match counting as in fh14, so matches from both filters add to one parent status.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Variable_Annuity_New_Business/Initiate_Customer_SearchWI_CREATED resulted in: " + matched);
		}
	}

	/**
	 * Stores config for later handler calls, builds a result labelled with the context's display
	 * name, its identifier and the event's batch and display keys, and sets the current event. It
	 * delivers to no instance, so the returned result has no instance results added.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers"; //$NON-NLS-1$

		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"Variable Annuity New Business",  //$NON-NLS-1$
						"Variable_Annuity_New_Business",  //$NON-NLS-1$
						event.getEventBatchKey(),
						event.getEventDisplayKey()
				)
		);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// From here on, getCurrentEvent returns this event; the exception handlers in the handle
		// methods read it.
		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Exit "); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return ret;
	}


	/**
	 * Correlates the event to context instances and acts on the count: with none it creates an
	 * instance if creation is allowed, with one it delivers, and with several it reports a
	 * correlation error. Every failure goes to MCExceptionHandler rather than being thrown.
	 */
	protected void handleIE_Perform_Financial_PlanningENTRY(EventWrapper event, 
			IEDefinitionProcessingResult ret
	) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME,
					"handleIE_Perform_Financial_PlanningENTRY", "Entry" ); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Collection<? extends BaseVariable_Annuity_New_Business> instances = null;
		// Any Throwable from the query is reported as a correlation failure and the method
		// returns, because the target instance is unknown.
		try {
			instances = queryIE_Perform_Financial_PlanningENTRY(event);
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningENTRY",	//$NON-NLS-1$
					null,
					"Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
					null,
					null
			);
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			//if we can't correlate, we can't continue since we don't know what branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp( WsLevel.FINER, LOGGER_NAME,
						"handleIE_Perform_Financial_PlanningENTRY", "Exit: error.  we can't continue since we don't know what branch to take." ); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return;
		}

		// Null and an empty collection both count as no match; creation is then attempted unless
		// the capability config sets no-more-create.
		if (instances==null || instances.size()==0) {
			if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
			BaseVariable_Annuity_New_Business monitoringContext = null;
			try {
				// A failed create is reported with the same correlation description, which names
				// the query method, and monitoringContext stays null.
				monitoringContext = createIE_Perform_Financial_PlanningENTRY(event);
			}
			catch (Throwable t) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningENTRY",	//$NON-NLS-1$
						null,
						"Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
						null,
						null
				);
				MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// The rollback flag is checked after the create attempt and before delivery, so an
			// instance is never delivered to once rollback is flagged.
			if (ret.isForceRollback()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp( WsLevel.FINER, LOGGER_NAME,
							"handleIE_Perform_Financial_PlanningENTRY", "Exit: flagged as force rollback" ); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return;
			}
			// A null context, from a failed create or a create hook that returns null, skips
			// delivery and falls through to the "none found" exit log.
			if (monitoringContext!=null) {
				monitoringContext.setCurrentEvent(event);

				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( 
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata()
				);
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation);
				// The instance result is attached before delivery, so a failure in onIE or
				// complete is recorded against this entry.
				ret.addMCInstanceResult(mcInstanceProcessingResult);

				try {
					// Delivery runs before complete; the persistent ID is then read and recorded
					// on the execution information. If either step throws, the ID is not recorded.
					monitoringContext.onIE_Perform_Financial_PlanningENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp( WsLevel.FINER, LOGGER_NAME,
								"handleIE_Perform_Financial_PlanningENTRY", "Exit - none found - create-delivered" ); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation( 
							mcInstanceExecutionInformation, "Perform Financial PlanningENTRY", //$NON-NLS-1$
							"Perform_Financial_PlanningENTRY", //$NON-NLS-1$
							"onIE_Perform_Financial_PlanningENTRY" //$NON-NLS-1$
					);

					// Failures after creation are reported as inbound-event execution errors
					// against this instance's result, not as correlation errors.
					MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp( WsLevel.FINER, LOGGER_NAME,
						"handleIE_Perform_Financial_PlanningENTRY", "Exit - none found" ); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else {
			// Several matches mean the target is ambiguous: the persistent IDs go into
			// MultipleCorrelationMatchesException and no instance receives the event. For example,
			// instances with IDs 7 and 9 give contextIds ["7", "9"].
			if (instances.size()!=1) {
				//correlation matched more than one monitoring context instance
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseVariable_Annuity_New_Business i : instances) {
					contextIds.add(Long.toString(i.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), "queryIE_Perform_Financial_PlanningENTRY",	//$NON-NLS-1$
						null,
						"Variable_Annuity_New_Business_Instance_ID = Perform_Financial_PlanningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
						null,
						null
				);
				MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp( WsLevel.FINER, LOGGER_NAME,
							"handleIE_Perform_Financial_PlanningENTRY", "Exit - multiple found - raise exception" ); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return;
			}

			// Exactly one match here, so the iterator's first element is the only instance.
			BaseVariable_Annuity_New_Business monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				monitoringContext.getStaticMCInstanceMetadata()
			);
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// onIE and then complete, the same order as in the create path; a failure is
				// reported against this instance's result.
				monitoringContext.onIE_Perform_Financial_PlanningENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp( WsLevel.FINER, LOGGER_NAME,
							"handleIE_Perform_Financial_PlanningENTRY", "Exit - one found - delivered" ); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation( 
						mcInstanceExecutionInformation, "Perform Financial PlanningENTRY", //$NON-NLS-1$
						"Perform_Financial_PlanningENTRY", //$NON-NLS-1$
						"onIE_Perform_Financial_PlanningENTRY" //$NON-NLS-1$
				);

				MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Subclass hook that finds the instances whose instance ID equals the event's ECSParentID; it
	 * may return null or an empty collection when nothing matches.
	 */
	protected abstract Collection<? extends BaseVariable_Annuity_New_Business> queryIE_Perform_Financial_PlanningENTRY(EventWrapper event) throws Exception;
	/**
	 * Subclass hook that builds a new instance for an uncorrelated event; a null return means the
	 * event is not delivered.
	 */
	protected abstract BaseVariable_Annuity_New_Business createIE_Perform_Financial_PlanningENTRY(EventWrapper event) throws Exception;

	/**
	 * Makes the event the context's current event, then runs fireMapMap_0 with an empty list of
	 * static situations, so the map runs with this event as current.
	 */
	protected void triggerKeysIE_Perform_Financial_PlanningENTRY(BaseVariable_Annuity_New_Business monitoringContext, EventWrapper event) 
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Perform_Financial_PlanningENTRY(EventWrapper event)", "Entry" ); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// A new list on each call, so situations collected by one trigger are not shared with the
		// next.
		java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> staticSituations = new java.util.ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();

		monitoringContext.setCurrentEvent(event);

		monitoringContext.fireMapMap_0(staticSituations);
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Perform_Financial_PlanningENTRY(EventWrapper event)", "Exit" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

}
