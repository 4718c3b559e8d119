package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException;
import com.ibm.wbimonitor.observationmgr.exception.SoftException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * The logic common to
 * entry into the HelloWorldProcess model
 */
public abstract class BaseEventEntryHelloWorldProcess
	extends EventEntryLogic
{    
	// LOGGER Details
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess:" + entryCount;
	
	/* OMRuntime logger for miscellaneous problems. */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseEventEntryHelloWorldProcess",
					     "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessEV_ESCALATED
     */
    private void fh18(EventWrapper event, MCDefinitionProcessingResult ret) {
	String METHOD = "fh18";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEV_ESCALATED";
	// Stays as is when the filter rejects the event. It is replaced by the checkException result
	// once the handler runs or anything in the try throws, including a failing field lookup.
	String action = "blocked by filter";
 

		try {
		    // Skips the handler once an earlier step has marked ret unsuccessful. The filter needs
		    // all four fields to match: event nature, event code, template name and template
		    // valid-from. generalCompEq is an XPath general comparison, so a field matches when
		    // any of its values equals the constant, and never when the path yields no values.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant38)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant39)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     handleIE_HelloWorldProcessEV_ESCALATED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		// The outcome is logged only at FINER, so filtered and handled events look alike at
		// coarser levels.
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessEV_RECEIVED
     */
    private void fh19(EventWrapper event, MCDefinitionProcessingResult ret) {
	String METHOD = "fh19";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessEV_RECEIVED";
	String action = "blocked by filter";
 

		try {
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant40)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant41)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     handleIE_HelloWorldProcessEV_RECEIVED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/HelloWorldProcessPA_CHANGED
     */
    private void fh20(EventWrapper event, MCDefinitionProcessingResult ret) {
	String METHOD = "fh20";


	String inboundEventDefName = "[IE] HelloWorldProcess/HelloWorldProcessPA_CHANGED";
	String action = "blocked by filter";
 

		try {
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant42)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant43)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     handleIE_HelloWorldProcessPA_CHANGED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * filterAndHandle for [IE] HelloWorldProcess/InputMsgCHANGED
     */
    private void fh21(EventWrapper event, MCDefinitionProcessingResult ret) {
	String METHOD = "fh21";


	String inboundEventDefName = "[IE] HelloWorldProcess/InputMsgCHANGED";
	String action = "blocked by filter";
 

		try {
		    // Same shape as the other filters, but the second test reads bpelId instead of
		    // BPCEventCode.
		    if (ret.wasSuccessfullyProcessed()
		            && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant44)).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant45)).toBoolean()))
		            .toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant4)).toBoolean())).toBoolean()
		            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		            "HelloWorldMM 2008-01-21T00:00:00Z", String.class)), Constants.constant5)).toBoolean())).toBoolean())
			{
			     handleIE_InputMsgCHANGED(event);
			     action = checkException(null, ret);
			}
		} catch (Exception ee) {
			action = checkException(ee, ret);
		}

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + 
						    inboundEventDefName + " resulted in: " + action);
	}
										

    /**
     * This model has no time-based triggers. rootList and mciiList are not read, and the result is
     * always successful.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
    			EventWrapper event, List<String> rootList,
				List<Long> mciiList)
    {
	
	String s = "filterAndHandleTimeBasedTriggers";
	
	MCDefinitionProcessingResult ret =
		new MCDefinitionProcessingResult("HelloWorldProcess", event.getGlobalInstanceId());
		ret.setSuccessfullyProcessed(true);
	if(logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
	String action = "filtered";
		// The event carries the result and becomes the current event even though nothing is
		// handled.
		event.setProcessingResult(ret);
		setCurrentEvent(event);
		if(logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit " + action);
		return ret;
    }

/************************************************************************************
 *	Start processing Event :  [IE] HelloWorldProcess/HelloWorldProcessENTRY
 */

	/**
	 * Performs the exception check behaviour common to all event / handler
	 * methods in this class
	 * @return - the status of the exception as a 'handled' string
	 */
	private String checkException(Exception ee, MCDefinitionProcessingResult ret) {
		// note : the event might be processed without exception, in that case
		// ee = null, caught = false, ret.getException() = null;
		boolean caught = false;
		// Returns a status text used only for logging. ee is null when the handler returned
		// normally.
		if (ee != null) {
			caught = true;
		} else {
		    // When nothing was thrown, an exception the handler recorded on ret is checked
		    // instead. caught stays false here, so a recorded SoftException is reported as already
		    // handled.
		    ee = (Exception) ret.getException();
		}
		if (ee == null) {
			return "handled";
		}
		
		String result = "handled - Hard error";
		// Causes that are not OMRuntimeException are wrapped, so from here on ret always holds an
		// OMRuntimeException.
		OMRuntimeException wrapper = ee instanceof OMRuntimeException ? 
		    (OMRuntimeException)ee : 
		    new OMRuntimeException(ee, "An Error Was encountered while processing an Event");
		
		ret.setException(wrapper);
		try {
		    // Out-of-range is tested before the general SoftException branch and returns early, so
		    // ret keeps its success flag.
		    if (ee instanceof OutOfRangeException)
		    {
				handleOutOfRange( ( OutOfRangeException ) ee );
				return "handled - soft exception: out of range exception";
		    } else if (ee instanceof SoftException) 
		    {
			if (!caught) return "handled - soft exception - handled already";
		    } else {
		    	handleRuntimeException(wrapper);
		    }
		} catch (Exception eee) {
		    // If the error handler itself fails, its exception replaces the wrapper on ret, and
		    // the hard/soft decision below still runs.
		    ret.setException(eee);
		} 
		
		// Out-of-range errors and soft exceptions recorded on ret have already returned above.
		// Everything else reaches this point, including a SoftException thrown directly. Unless
		// the configuration treats hard errors as soft, ret is marked unsuccessful, and every
		// later fh filter that shares this ret then skips its handler.
		if (getConfig().treatHardExceptionsAsSoft()) {
		    result = "handled - Soft error";
		} else {
		    ret.setSuccessfullyProcessed(false);
		}
		return result;
	}

	/**
	 * handle an inbound event
	 *  [IE] HelloWorldProcess/HelloWorldProcessENTRY
	 */
	protected void handleIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception
	{
	    // Correlates the event with existing contexts. With none, a context may be created; with
	    // one, that context receives the event; with several, the matches are only reported.
	    if(logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Entry");
    	    
		Collection instances = null;
		
		MCDefinitionProcessingResult result =
			event.getProcessingResult();
    	
		// A failed query ends handling without any create attempt.
		try 
		{
			instances =
				queryIE_HelloWorldProcessENTRY(event);
			
		} catch(Exception e)
		{
			result.failedCorrelation(e);
			if(logger.isLoggable(WsLevel.FINER))
    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - Query Exception");
			return;
		}
     	
		// Null and empty are both treated as no match.
		if ((instances == null) || (instances.size() == 0))
		{
			result.finishedCorrelation(0);
			
		    //Create
		    if (!getConfig().isNoMoreCreate()) {
				BaseHelloWorldProcess monitoringContext = null;
				
				try 
				{	
					monitoringContext = createIE_HelloWorldProcessENTRY(event);
				    }
				catch (ParentNotFoundException pnf)
				    {
					// Parent lookup failures are reported but leave monitoringContext null.
					// Control then falls through to the none-found exit without delivering the
					// event.
					handleParentNotFound("HelloWorldProcessENTRY");
				    }
				catch (MultipleParentsFoundException mpf)				
				    {
					List<String> ids = mpf.getContextIds();
					// The handler always receives a non-null list.
					if ( ids == null ) 
					    ids = new ArrayList<String>();
					handleMultipleParentFound("HelloWorldProcessENTRY", ids);
				    }
				catch (Exception e)
				    {
					result.createException(e);
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found - Create Exception");
					return;
				    }
				try {
				    // Reached only with a created context, so the catch below can read its
				    // instance id.
				    if (monitoringContext != null) {
						// The current event is set on the new context before the context processes
						// it.
						monitoringContext.setCurrentEvent(event);
						monitoringContext.onIE_HelloWorldProcessENTRY(event);
						monitoringContext.complete(event);
						if(logger.isLoggable(WsLevel.FINER))
				    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found - create-delivered");
						return;
				    }
				} catch (Exception e) {
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM",
								    "DCL_HLLWRLDPRCS_20080121000000");				   
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - create-delivered Exception");
                                return;
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - none found");
			return;
		} else if (instances.size() == 1) 
		{ /* matched 1 */
			result.finishedCorrelation(1);
			
				BaseHelloWorldProcess monitoringContext = null;
				try 
				{
					// Elements returned by the query are cast to BaseHelloWorldProcess, and the
					// single one is taken.
					monitoringContext = 
						(BaseHelloWorldProcess) instances.iterator().next();
					monitoringContext.onIE_HelloWorldProcessENTRY(event);
					monitoringContext.complete(event);
				} catch (Exception e) 
				{
					result.foundException(monitoringContext.getPersistentInstanceID(), e, "HELLOWORLDMM",
								    "DCL_HLLWRLDPRCS_20080121000000");				   
					if(logger.isLoggable(WsLevel.FINER))
			    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", " one found - delivered exception");
				}
			
			if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - one found - delivered");
			return;
		}
		//else matched many
		result.finishedCorrelation(instances.size());
		
		List<String> ids = new ArrayList<String>(instances.size());
		Iterator i = instances.iterator();
		while(i.hasNext()) 
		{
			long id = ((BaseHelloWorldProcess)i.next()).getPersistentInstanceID();
			// Ids are passed as decimal strings, e.g. 42 becomes "42".
			ids.add(""+id);
			result.processed(id, true, "HELLOWORLDMM",
					"DCL_HLLWRLDPRCS_20080121000000");
		}
		handleMultipleCorrelationMatches("HelloWorldProcessENTRY", ids);
		if(logger.isLoggable(WsLevel.FINER))
	    	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_HelloWorldProcessENTRY", "Exit - many found - raise exception");
		return;
	}
	
	/**
	 * find the monitoring contexts matching the event
	 */
	protected abstract Collection queryIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception;
	
	/**
	 * create a monitoring context for the event
	 */
	protected abstract BaseHelloWorldProcess createIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception;					   

}
