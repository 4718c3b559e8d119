/*
 * Filters incoming events against four inbound event definitions and passes each matching event to
 * that definition's handler. Each private routine first checks that the result is not marked for
 * forced rollback. It then either reuses a prefilter verdict stored on the event or evaluates four
 * string comparisons on values read from the event payload by path. On a match it stamps the
 * event's creation time (and, on the evaluated path, its key), calls the handle method, and
 * updates the filtering status on the result's parent. The four routines share one logger and
 * differ only in definition names, handler and compared constants.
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
 * Abstract, so it is only used through a subclass; it extends EventEntryLogic with the
 * per-definition filter routines below.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic
{
	/**
	 * Source-class name passed to every logp call. The suffix is entryCount as read when this
	 * instance's field initializers run, which Java does after the superclass constructor, so each
	 * instance's log lines carry that count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:"+entryCount; //$NON-NLS-1$
	/**
	 * Shared by all instances. The second argument names the resource bundle for localized
	 * messages, and the logger name lacks the per-instance suffix that LOGGER_NAME adds.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule", //$NON-NLS-1$
			"com.ibm.wbimonitor.server.common.runtimeMessages");	 //$NON-NLS-1$

	/**
	 * Filter-and-handle routine for the process ENTRY definition. It returns nothing; its outcome
	 * is recorded through the parent filtering status of ret and whatever the handler does with
	 * event and ret. An OMRuntimeException from reading the payload or from the handler
	 * propagates, which skips the status update and the trace.
	 */
	private void fh1 (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD="fh1"; //$NON-NLS-1$
		// Used only in the FINER trace message. The prefilter key strings below are separate
		// literals, so renaming the definition means changing both.
		final String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/RealTime_Claims_Adjudication_ProcessENTRY";//$NON-NLS-1$
		// Stays false when rollback is forced, when the prefilter verdict is false, or when any
		// comparison fails; the handler is called only on the paths that set it true.
		boolean matched=false;
	                          
		// A forced rollback skips all filtering, so no handler runs and the status is untouched,
		// though the FINER trace still reports false.
		if( !ret.isForceRollback() )
		{
			// use the prefilter's result when the event has already been prefiltered
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessENTRY")){ //$NON-NLS-1$
				// Guarded so the message is not built or dispatched when FINEST is off.
				if( logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
	
				// The prefilter has already decided. True means the event matched this definition;
				// false leaves matched unset and goes straight to the status and trace steps
				// without reading the payload.
				if( event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessENTRY")){ //$NON-NLS-1$
					// Only the creation time is set on this path; the global instance key is set
					// only when the conditions are evaluated here.
					event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
					matched = true;
					// matched is set before the call, but the status update after it runs only if
					// the handler returns without throwing.
					handleIE_RealTime_Claims_Adjudication_ProcessENTRY(event,ret);
				}
			}else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant25)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant33)).toBoolean())).toBoolean()){ 

			// Reached when no prefilter verdict exists and all four comparisons hold: event nature
			// equals constant25, bpelId equals constant31, process template name equals
			// constant32, and template valid-from equals constant33. The nested fnBoolean and
			// XsBoolean wrapping reduces to a plain AND, and Java's && stops at the first false
			// test, so later paths are not read. The key comes from the globalInstanceId attribute
			// of the first CommonBaseEvent.
			event.setEventSpecifiedKey(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) )  ; //$NON-NLS-1$ //$NON-NLS-2$
			event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
			matched = true;
			handleIE_RealTime_Claims_Adjudication_ProcessENTRY(event,ret);
			
			} 

		}
		
		// Counts this match into the parent result. Trace: the parent holds a status other than
		// ONE_MATCH, and one routine matches and sets ONE_MATCH. A second routine then matches for
		// a result with the same parent, sees ONE_MATCH, and sets MULTIPLE_MATCHES.
		if (matched) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// Logs the outcome at FINER, including false after a forced rollback or no match.
		// "filterAndHandle" is a literal label; this routine's own name travels in METHOD.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
					"'"+"filterAndHandle"+"' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Same procedure as fh1 for the process EXIT definition; only the prefilter key, the handler
	 * and the event-nature constant differ.
	 */
	private void fh2 (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD="fh2"; //$NON-NLS-1$
		final String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/RealTime_Claims_Adjudication_ProcessEXIT";//$NON-NLS-1$
		boolean matched=false;
	                          
		// As in fh1, a forced rollback leaves matched false and skips the handler.
		if( !ret.isForceRollback() )
		{
			// use the prefilter's result when the event has already been prefiltered
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessEXIT")){ //$NON-NLS-1$
				if( logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
	
				// A stored prefilter verdict replaces payload evaluation; a false verdict ends
				// filtering with no match.
				if( event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_RealTime_Claims_Adjudication_ProcessEXIT")){ //$NON-NLS-1$
					event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
					matched = true;
					handleIE_RealTime_Claims_Adjudication_ProcessEXIT(event,ret);
				}
			}else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant27)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant31)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant33)).toBoolean())).toBoolean()){ 

			// The bpelId, template name and valid-from tests are the same as fh1's, but event
			// nature must equal constant27 instead of constant25. The key and creation time are
			// set before the EXIT handler runs.
			event.setEventSpecifiedKey(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) )  ; //$NON-NLS-1$ //$NON-NLS-2$
			event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
			matched = true;
			handleIE_RealTime_Claims_Adjudication_ProcessEXIT(event,ret);
			
			} 

		}
		
		// Same status update as in fh1: ONE_MATCH becomes MULTIPLE_MATCHES, and any other status
		// becomes ONE_MATCH.
		if (matched) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
					"'"+"filterAndHandle"+"' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Same procedure for the document ENTRY definition. Its bpelId test uses constant34 where fh1
	 * and fh2 use constant31, while its event-nature test reuses fh1's constant25.
	 */
	private void fh3 (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD="fh3"; //$NON-NLS-1$
		final String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Build_837_DocumentENTRY";//$NON-NLS-1$
		boolean matched=false;
	                          
		if( !ret.isForceRollback() )
		{
			// use the prefilter's result when the event has already been prefiltered
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentENTRY")){ //$NON-NLS-1$
				if( logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
	
				// Prefilter path: only a true verdict sets the creation time, marks the match and
				// calls handleIE_Build_837_DocumentENTRY.
				if( event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentENTRY")){ //$NON-NLS-1$
					event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
					matched = true;
					handleIE_Build_837_DocumentENTRY(event,ret);
				}
			}else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant25)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant34)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant33)).toBoolean())).toBoolean()){ 

			// Reached only if all four evaluated comparisons hold (constant25, constant34,
			// constant32, constant33). The key and creation time are taken from the first
			// CommonBaseEvent before the handler runs, so both are set when it sees the event.
			event.setEventSpecifiedKey(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) )  ; //$NON-NLS-1$ //$NON-NLS-2$
			event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
			matched = true;
			handleIE_Build_837_DocumentENTRY(event,ret);
			
			} 

		}
		
		// Status update identical to the other routines: a prior ONE_MATCH turns into
		// MULTIPLE_MATCHES, otherwise ONE_MATCH is set.
		if (matched) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
					"'"+"filterAndHandle"+"' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Same procedure for the document EXIT definition, combining fh2's event-nature constant27
	 * with fh3's bpelId constant34.
	 */
	private void fh4 (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD="fh4"; //$NON-NLS-1$
		final String inboundEventDefName = "[IE] RealTimeClaimAdjudicationModule/Build_837_DocumentEXIT";//$NON-NLS-1$
		boolean matched=false;
	                          
		if( !ret.isForceRollback() )
		{
			// use the prefilter's result when the event has already been prefiltered
			if (event.preFiltered("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentEXIT")){ //$NON-NLS-1$
				if( logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter"); //$NON-NLS-1$
				}
	
				// A prefilter verdict, when present, decides alone; the payload comparisons below
				// are then not evaluated.
				if( event.preFilteredResult("RealTimeClaimAdjudicationModule__IE_Build_837_DocumentEXIT")){ //$NON-NLS-1$
					event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
					matched = true;
					handleIE_Build_837_DocumentEXIT(event,ret);
				}
			}else if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant27)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant34)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators. generalCompEq (XPathFunctionsAndOperators. xsString_PreservingNull ( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) , Constants.constant33)).toBoolean())).toBoolean()){ 

			// Evaluated path: the key and creation time are read from the first CommonBaseEvent's
			// attributes, then the EXIT handler runs.
			event.setEventSpecifiedKey(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) )  ; //$NON-NLS-1$ //$NON-NLS-2$
			event.setCreationTime(( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ) ) ; //$NON-NLS-1$ //$NON-NLS-2$
			matched = true;
			handleIE_Build_837_DocumentEXIT(event,ret);
			
			} 

		}
		
		// Following the trace in fh1, a match here after one other match moves ONE_MATCH to
		// MULTIPLE_MATCHES.
		if (matched) {
			if( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH){
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}

		// Final FINER trace. As in the other routines, it runs whether or not anything matched,
		// but not after an exception.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
					"'"+"filterAndHandle"+"' processing for "+inboundEventDefName+" resulted in: "+matched); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	
	
}
