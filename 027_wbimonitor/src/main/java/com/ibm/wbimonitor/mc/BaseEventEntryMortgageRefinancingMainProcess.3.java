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

// Filtering and handling logic for inbound events of the mortgage refinancing main process;
// each event is checked against its XPath data before its handler runs.
public abstract class BaseEventEntryMortgageRefinancingMainProcess
	extends EventEntryLogic {

	//support for message logging
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess" + 
		":" + entryCount;
	/**
	 * The Logger is looked up by the bare class name with the shared runtime message bundle. The
	 * source-class string passed to logp is LOGGER_NAME instead, which adds ":" and entryCount to
	 * that name.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryMortgageRefinancingMainProcess",
						 "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Filters and handles one event against the Create_Mortgage_Refinancing_RequestEXIT
	 * definition. A match needs nature constant59 with bpelId constant64, plus the shared template
	 * name constant57 and validFrom constant58. fh9 uses the same nature with bpelId constant66,
	 * and fh7 the same bpelId with nature constant65, so each definition is told apart only by
	 * that pair.
	 */
	private void fh6(EventWrapper event,
										   IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		// Passed to logp as the source method name; it must match this method's name for log
		// entries to line up.
		String METHOD = "fh6";
		// Used only in the log message. The prefilter lookups use a different key form, with
		// "__IE_" in place of "/" and no "[IE] " prefix, and both keys must stay in step with the
		// definition.
		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Create_Mortgage_Refinancing_RequestEXIT";
		/* short-circuit event processing if force-rollback is requested */
		boolean match = false;
		// Under force-rollback, filtering and the handler are both skipped, but the FINER log
		// below still runs and reports the current value of match.
		if (!ret.isForceRollback())
		{
			//check to see what pre-filtering has or was done (if anything)
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestEXIT"))
			{
				// The guard keeps the logp call from running unless FINEST is enabled.
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
								"using filtering results from prefilter");
				}
				// event was pre-filtered so see if event satisfies filter condition
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestEXIT"))
				{
					// Creation time must be set before the handler runs, because the handler gets
					// the same event object. The path uses CommonBaseEvent[1], so only the first
					// event in the envelope supplies the time, even when the batch holds several.
					event.setCreationTime(
						 (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					match = true;
					handleIE_Create_Mortgage_Refinancing_RequestEXIT(event, ret);

				}
			}
			else
			{
				/* no pre-filtering was done, so evaluate the filter condition here */
				 //check if the event satisfies the filter condition and if so process it
				 if (XPathFunctionsAndOperators.fnBoolean(new
	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant64)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean())
					{
						// The event-specified key is taken from globalInstanceId only on this
						// path, where the filter was evaluated here. The prefiltered branch above
						// sets creation time only and leaves the key as it was.
						event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						event.setCreationTime(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						// Runs only when all four comparisons hold. The && chain stops at the
						// first false one, so later paths are not read.
						match = true;
						handleIE_Create_Mortgage_Refinancing_RequestEXIT(event, ret);
					}
			}
		}
		/* if a match occured, then indicate on parent context that at least
		* one match occured.  keep track if something else already matched knowing
		* that we have a chance at multiple matches now.*/
		if(match)
		{
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}

		}
		// The guard skips building the concatenated message unless FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp
				(WsLevel.FINER, LOGGER_NAME, METHOD, 
				 "'filterAndHandle' processing for " + inboundEventDefName +
				  " resulted in: " + match);
		}
   }

	/**
	 * Filters and handles one event against the Create_Mortgage_Refinancing_RequestWI_CREATED
	 * definition. It differs from fh6 only in the nature constant, constant65 instead of
	 * constant59, and in the handler it calls.
	 */
	private void fh7(EventWrapper event,
										   IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		String METHOD = "fh7";
		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Create_Mortgage_Refinancing_RequestWI_CREATED";
		/* short-circuit event processing if force-rollback is requested */
		boolean match = false;
		// When force-rollback is requested, the event is neither filtered nor handled.
		if (!ret.isForceRollback())
		{
			//check to see what pre-filtering has or was done (if anything)
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestWI_CREATED"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
								"using filtering results from prefilter");
				}
				// event was pre-filtered so see if event satisfies filter condition
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestWI_CREATED"))
				{
					// The prefiltered path trusts preFilteredResult and sets only the creation
					// time before handing off.
					event.setCreationTime(
						 (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					match = true;
					handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event, ret);

				}
			}
			else
			{
				/* no pre-filtering was done, so evaluate the filter condition here */
				 //check if the event satisfies the filter condition and if so process it
				 if (XPathFunctionsAndOperators.fnBoolean(new
	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant65)).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant64)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean())
					{
						// As in fh6, the key is set from globalInstanceId only when the filter is
						// evaluated here, and it is set before the creation time and the handler.
						event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						event.setCreationTime(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						match = true;
						handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event, ret);
					}
			}
		}
		/* if a match occured, then indicate on parent context that at least
		* one match occured.  keep track if something else already matched knowing
		* that we have a chance at multiple matches now.*/
		if(match)
		{
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp
				(WsLevel.FINER, LOGGER_NAME, METHOD, 
				 "'filterAndHandle' processing for " + inboundEventDefName +
				  " resulted in: " + match);
		}
   }

	/**
	 * Filters and handles one event against the Initiate_Mortgage_RefinancingENTRY definition. It
	 * is the only one of the four that uses nature constant55; its bpelId is constant66, shared
	 * with fh9.
	 */
	private void fh8(EventWrapper event,
										   IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		String METHOD = "fh8";
		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Initiate_Mortgage_RefinancingENTRY";
		/* short-circuit event processing if force-rollback is requested */
		boolean match = false;
		// When force-rollback is requested, the event is neither filtered nor handled.
		if (!ret.isForceRollback())
		{
			//check to see what pre-filtering has or was done (if anything)
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingENTRY"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
								"using filtering results from prefilter");
				}
				// event was pre-filtered so see if event satisfies filter condition
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingENTRY"))
				{
					// Creation time is read from the first CommonBaseEvent before the handler is
					// called.
					event.setCreationTime(
						 (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					match = true;
					handleIE_Initiate_Mortgage_RefinancingENTRY(event, ret);

				}
			}
			else
			{
				/* no pre-filtering was done, so evaluate the filter condition here */
				 //check if the event satisfies the filter condition and if so process it
				 if (XPathFunctionsAndOperators.fnBoolean(new
	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55)).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant66)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean())
					{
						// The key comes from the first CommonBaseEvent's globalInstanceId. The
						// cast means the lookup is expected to yield a String or null.
						event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						event.setCreationTime(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						match = true;
						handleIE_Initiate_Mortgage_RefinancingENTRY(event, ret);
					}
			}
		}
		/* if a match occured, then indicate on parent context that at least
		* one match occured.  keep track if something else already matched knowing
		* that we have a chance at multiple matches now.*/
		if(match)
		{
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp
				(WsLevel.FINER, LOGGER_NAME, METHOD, 
				 "'filterAndHandle' processing for " + inboundEventDefName +
				  " resulted in: " + match);
		}
   }

	/**
	 * Filters and handles one event against the Initiate_Mortgage_RefinancingEXIT definition. It
	 * uses nature constant59, like fh6, and bpelId constant66, like fh8, so changing either
	 * constant shifts which events it claims.
	 */
	private void fh9(EventWrapper event,
										   IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		String METHOD = "fh9";
		String inboundEventDefName = "[IE] MortgageRefinancingMainProcess/Initiate_Mortgage_RefinancingEXIT";
		/* short-circuit event processing if force-rollback is requested */
		boolean match = false;
		// When force-rollback is requested, the event is neither filtered nor handled.
		if (!ret.isForceRollback())
		{
			//check to see what pre-filtering has or was done (if anything)
			if (event.preFiltered("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingEXIT"))
			{
				if (logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
								"using filtering results from prefilter");
				}
				// event was pre-filtered so see if event satisfies filter condition
				if (event.preFilteredResult("MortgageRefinancingMainProcess__IE_Initiate_Mortgage_RefinancingEXIT"))
				{
					// The prefiltered path sets the creation time here but does not set the
					// event-specified key.
					event.setCreationTime(
						 (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
					match = true;
					handleIE_Initiate_Mortgage_RefinancingEXIT(event, ret);

				}
			}
			else
			{
				/* no pre-filtering was done, so evaluate the filter condition here */
				 //check if the event satisfies the filter condition and if so process it
				 if (XPathFunctionsAndOperators.fnBoolean(new
	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant66)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant57)).toBoolean())).toBoolean()&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
	"MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant58)).toBoolean())).toBoolean())
					{
						// Set only on the locally evaluated path, before the creation time and
						// before the handler that reads them.
						event.setEventSpecifiedKey(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						event.setCreationTime(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z",
														   String.class));
						match = true;
						handleIE_Initiate_Mortgage_RefinancingEXIT(event, ret);
					}
			}
		}
		/* if a match occured, then indicate on parent context that at least
		* one match occured.  keep track if something else already matched knowing
		* that we have a chance at multiple matches now.*/
		if(match)
		{
			if(ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			}
			else
			{
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp
				(WsLevel.FINER, LOGGER_NAME, METHOD, 
				 "'filterAndHandle' processing for " + inboundEventDefName +
				  " resulted in: " + match);
		}
   }

}
