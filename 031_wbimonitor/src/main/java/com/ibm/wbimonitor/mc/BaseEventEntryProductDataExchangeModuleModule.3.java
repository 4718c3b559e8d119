/*
 * Decides, for one incoming event, whether it matches each of four inbound event definitions and,
 * on a match, hands it to that definition's handler. Each private routine takes the same path: it
 * does nothing if the shared result already demands rollback. Otherwise it uses a stored prefilter
 * verdict when one exists, or else reads four values from the event's Common Base Event XML and
 * compares them with constants. On a match, the routine stamps the event with its creation time
 * before the handler runs. It then advances the filtering status kept on the result's parent, so
 * one routine's match can turn a ONE_MATCH left by another into MULTIPLE_MATCHES.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/*
 * Filter-and-handle routines for the inbound event definitions entry, exit,
 * completed and skipped. Each routine uses the prefilter results or evaluates
 * the event's XPath conditions, then dispatches the event.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic
{
	/**
	 * Passed as the source-class argument of every logp call, with ':' and the value of entryCount
	 * appended so that each instance's records can be told apart. Because it is an instance field,
	 * the name is built once per object, from entryCount's value at the time the object is
	 * initialised.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule" + ':' + entryCount;
	/**
	 * The message catalog file is called
	 * com.ibm.wbimonitor.server.common.runtimeMessages
	 *
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Handles the ReceiveENTRY definition and returns nothing; its outcome shows only in the event
	 * fields it sets, in the handler call and in the parent's filtering status. A result already
	 * marked for forced rollback skips matching and the status update, but the final FINER log
	 * line still appears.
	 */
	private void fh1(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh1";
		final String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveENTRY";

		// Set to true only when one of the two paths dispatches the event; this flag alone drives
		// the status update and the logged outcome.
		boolean matched = false;

		// if the rollback has already been declared we don't have to process
		// any further
		if (! ret.isForceRollback())
		{
			// When the prefilter has already judged this definition, its stored verdict is used
			// and none of the XPath comparisons below are evaluated.
			if ( event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveENTRY") )
			{
				// The isLoggable guard means the message is built and sent only when FINEST is
				// enabled.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A false verdict leaves matched false, so the event is not dispatched and the
				// parent status stays as it was.
				if ( event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveENTRY"))
				{
					// On this path only the creation time of the first CommonBaseEvent is copied
					// onto the event; the event-specified key is set only on the XPath path below.
					// The cast matches the String.class type requested.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					// Called after matched is set. If the handler throws OMRuntimeException, the
					// status update and the final log line are skipped.
					handleIE_ReceiveENTRY(event, ret);
				}
			}
			else
			{
					// All four tests must hold: eventNature must equal constant10, bpelId
					// constant11, processTemplateName constant12 and processTemplateValidFrom
					// constant13. Each && short-circuits, so the fields are read in that order and
					// reading stops at the first failing test. For example, an event whose
					// eventNature differs is rejected after a single getScalarValueOf call. These
					// paths carry no [1] index, unlike the attribute reads below.
					if (     fnBoolean(new XsBoolean(
									fnBoolean(new XsBoolean(
										fnBoolean(new XsBoolean(
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10
												)
											).toBoolean()
											&&
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11
												)
											).toBoolean()
										)).toBoolean()
										&&
										fnBoolean(
											generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12
											)
										).toBoolean()
									)).toBoolean()
									&&
									fnBoolean(
										generalCompEq(
											xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13
										)
									).toBoolean()
								)).toBoolean()
					)
				{
					// Both values are set before dispatch, so the handler already sees the key
					// (the first CommonBaseEvent's globalInstanceId) and the creation time.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));

					matched = true;
					handleIE_ReceiveENTRY(event, ret);
				}
			}
		}

		// The status changes only when this definition matched.
		if (matched)
		{
			// If the parent already shows ONE_MATCH, this match moves it to MULTIPLE_MATCHES; a
			// parent holding any other status ends with ONE_MATCH. For example, when an earlier
			// definition matched and left ONE_MATCH, a match here yields MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Runs on every call, including after a skipped rollback, so a FINER trace reports false
		// for definitions that were never evaluated.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Follows the same flow as fh1, for the ReceiveEXIT definition. Only the prefilter key, the
	 * handler and the eventNature constant (constant8) differ, so any change to the shared flow
	 * has to be repeated in all four routines to keep them in step.
	 */
	private void fh2(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveEXIT";

		boolean matched = false;

		// if the rollback has already been declared we don't have to process
		// any further
		if (! ret.isForceRollback())
		{
			// The prefilter key must name ReceiveEXIT; a verdict stored under another definition's
			// key is not consulted here.
			if ( event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveEXIT") )
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if ( event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveEXIT"))
				{
					// As in fh1, the prefilter path sets the creation time but not the
					// event-specified key.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveEXIT(event, ret);
				}
			}
			else
			{
					// The same four-way test as fh1, except that eventNature is compared with
					// constant8; the bpelId and template checks reuse constant11, constant12 and
					// constant13.
					if (     fnBoolean(new XsBoolean(
									fnBoolean(new XsBoolean(
										fnBoolean(new XsBoolean(
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8
												)
											).toBoolean()
											&&
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11
												)
											).toBoolean()
										)).toBoolean()
										&&
										fnBoolean(
											generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12
											)
										).toBoolean()
									)).toBoolean()
									&&
									fnBoolean(
										generalCompEq(
											xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13
										)
									).toBoolean()
								)).toBoolean()
					)
				{
					// Set before handleIE_ReceiveEXIT runs, so the handler can rely on the key and
					// the creation time.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));

					matched = true;
					handleIE_ReceiveEXIT(event, ret);
				}
			}
		}

		if (matched)
		{
			// Uses the same ONE_MATCH to MULTIPLE_MATCHES step as fh1, applied to the same kind of
			// parent result.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Reports matched even when a forced rollback skipped the whole evaluation.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Follows the same flow as fh1, for the ReceiveFCOMPLETED definition, with constant14 as the
	 * expected eventNature and handleIE_ReceiveFCOMPLETED as the dispatch target.
	 */
	private void fh3(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh3";
		final String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveFCOMPLETED";

		boolean matched = false;

		// if the rollback has already been declared we don't have to process
		// any further
		if (! ret.isForceRollback())
		{
			if ( event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveFCOMPLETED") )
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A true verdict dispatches immediately; no XPath comparison runs on this path.
				if ( event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveFCOMPLETED"))
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveFCOMPLETED(event, ret);
				}
			}
			else
			{
					// Matches only when eventNature equals constant14 and the three shared process
					// fields equal constant11, constant12 and constant13; a failure in any earlier
					// test skips the later reads.
					if (     fnBoolean(new XsBoolean(
									fnBoolean(new XsBoolean(
										fnBoolean(new XsBoolean(
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant14
												)
											).toBoolean()
											&&
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11
												)
											).toBoolean()
										)).toBoolean()
										&&
										fnBoolean(
											generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12
											)
										).toBoolean()
									)).toBoolean()
									&&
									fnBoolean(
										generalCompEq(
											xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13
										)
									).toBoolean()
								)).toBoolean()
					)
				{
					// The key is taken from the first CommonBaseEvent's globalInstanceId, and it
					// and the creation time are stored before dispatch.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));

					matched = true;
					handleIE_ReceiveFCOMPLETED(event, ret);
				}
			}
		}

		if (matched)
		{
			// A match here after another definition has already set ONE_MATCH on the same parent
			// leaves MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

	/**
	 * Follows the same flow as fh1, for the ReceiveSKIPPED definition, with constant15 as the
	 * expected eventNature and handleIE_ReceiveSKIPPED as the handler.
	 */
	private void fh4(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		final String METHOD = "fh4";
		final String inboundEventDefName = "[IE] ProductDataExchangeModuleModule/ReceiveSKIPPED";

		boolean matched = false;

		// if the rollback has already been declared we don't have to process
		// any further
		if (! ret.isForceRollback())
		{
			if ( event.preFiltered("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED") )
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				// A false or absent match leaves matched false, so nothing is dispatched and the
				// parent status is untouched.
				if ( event.preFilteredResult("ProductDataExchangeModuleModule__IE_ReceiveSKIPPED"))
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					matched = true;
					handleIE_ReceiveSKIPPED(event, ret);
				}
			}
			else
			{
					// Requires eventNature to equal constant15, alongside the shared bpelId,
					// processTemplateName and processTemplateValidFrom tests.
					if (     fnBoolean(new XsBoolean(
									fnBoolean(new XsBoolean(
										fnBoolean(new XsBoolean(
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant15
												)
											).toBoolean()
											&&
											fnBoolean(
												generalCompEq(
													xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11
												)
											).toBoolean()
										)).toBoolean()
										&&
										fnBoolean(
											generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12
											)
										).toBoolean()
									)).toBoolean()
									&&
									fnBoolean(
										generalCompEq(
											xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13
										)
									).toBoolean()
								)).toBoolean()
					)
				{
					// The key and the creation time are set before handleIE_ReceiveSKIPPED, so the
					// handler sees both.
					event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));

					matched = true;
					handleIE_ReceiveSKIPPED(event, ret);
				}
			}
		}

		// The status is updated after the handler returns; an exception thrown by the handler
		// leaves it unchanged.
		if (matched)
		{
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// The outcome is logged at FINER only, with this method's name as the method argument.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
	}

}
