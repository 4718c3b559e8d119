/*
 * Routes one incoming event through a fixed series of inbound-event filters for a single
 * monitoring-context definition and gathers the outcome of each filter into one
 * MCDefinitionProcessingResult. filterAndHandle stores the config, tags the event, and then, for
 * each of twelve inbound-event definitions, builds an execution record, adds its result to the
 * shared result, and calls the matching handler fh1 through fh12. Any Throwable from a handler
 * goes to MCExceptionHandler, so later handlers still run. fh1 either reuses a prefilter verdict
 * or evaluates XPath comparisons itself, and on a match it calls the handler and moves the shared
 * filtering status to ONE_MATCH or MULTIPLE_MATCHES. The two process-instance listing methods only
 * delegate to their correlate methods when the fragment entry's template name and valid-from value
 * match this definition; otherwise they return an empty list.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic
{
	/**
	 * Each instance takes the current static counter value and then increments it, so the first
	 * instance gets 1 and leaves counter at 2, and the second gets 2. The static counter is
	 * already 1 before any instance exists, and this field is declared before LOGGER_NAME, so its
	 * value is set when LOGGER_NAME is built.
	 */
	private int entryCount = counter++;
	/**
	 * Per-instance logging source name: the first instance's name ends in ":1" and the second's in
	 * ":2", so log lines from different instances can be told apart even though they all share one
	 * static logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement:"+entryCount;
	public static int counter = 1;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");

    private boolean	isFragmentEntryForThisMCDefinition( FragmentEntry fragmentEntry ) throws OMRuntimeException
	{
	    // Both comparisons must hold, the process template name against one literal and the
	    // template valid-from text against another. Because of the Java &&, the valid-from value
	    // is not read from the cached event when the name test already fails.
	    return XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull( (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
	                    new XsString( "SubmitAcceptArrangement" ) ) ).toBoolean()
	                && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
	                    XPathFunctionsAndOperators.xsString_PreservingNull( (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
	                    new XsString( "Tue 2010-03-09 11:50:28.000" ) ) ).toBoolean() ) ).toBoolean();
	}

    protected List<Long>	correlateTransferEventToInstances( FragmentEntry fragmentEntry ) throws OMRuntimeException
	{
		// Returns an empty list that Arrays.asList makes fixed-size, so callers cannot add to it.
		// The method is protected, so a subclass can override it to return real instance IDs.
		return Arrays.asList( new	Long[]	{ }	);
    }

    protected List<Long>	correlateTransferEventToTransferredInstances( FragmentEntry fragmentEntry ) throws OMRuntimeException
	{
		// Same empty, fixed-size default as correlateTransferEventToInstances; a subclass may
		// override it.
		return Arrays.asList( new	Long[]	{ }	);
    }

    /**
     * Evaluate and return a list of WPS process instance IDs for process instances corresponding to this FragmentEntry
     */
    public List<Long> listWPSProcessInstances( FragmentEntry fragmentEntry) throws OMRuntimeException
    {
        // Delegates only when the fragment entry's template name and valid-from value both match
        // this definition. For any other entry the result is empty whatever a subclass's correlate
        // method would return.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry))
        {
            return correlateTransferEventToInstances( fragmentEntry );
        }
        else
        {
            return Arrays.asList( new	Long[]	{ }	);
        }
    }

    public List<Long> listTransferredWPSProcessInstances( FragmentEntry fragmentEntry) throws OMRuntimeException
    {
        // Uses the same gate as listWPSProcessInstances, but delegates to the
        // transferred-instances correlation instead.
        if (isFragmentEntryForThisMCDefinition(fragmentEntry))
        {
            return correlateTransferEventToTransferredInstances( fragmentEntry );
        }
        else
        {
            return Arrays.asList( new	Long[]	{ }	);
        }
    }


    /**
     * Stays null until filterAndHandle runs for the first time, and is then replaced on every
     * call; getConfig returns whatever the latest call stored.
     */
    private Config config = null;

	public Config getConfig()
	{
		return	config;
	}

	public String getMCDefinitionID()
	{
		// The identifier spells the ampersand as __x0026__; the same string is passed as the
		// second argument when the definition's execution information is built in filterAndHandle.
		return	"Submit__x0026__Accept_Arrangement";
	}

	public String getLoggerPrefix()
	{
		return "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824";
	}

	/**
	 * Creates the two metrics on the given monitoring context with null values. Any
	 * OMRuntimeException from those create calls goes straight to the caller.
	 */
	protected	void	setMetricDefaults(BaseSubmit__X0026__Accept_Arrangement	monitoringContext	)	throws	OMRuntimeException
	{
		monitoringContext.createM_Submit__X0026__Accept_Arrangement_Instance_ID(null);
		monitoringContext.createM_Notification_Message	(	null	);
	}


	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config)
	{

		// Stored first so that getConfig already returns this call's config while the handlers
		// below run.
		this.config = config;

		// Copies the extensionName attribute of the first CommonBaseEvent in the batch onto the
		// wrapper before any filter looks at it.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
		final String	METHOD	=	"filterAndHandle";

		// The shared result carries the definition's display name, its ID, and the event's batch
		// and display keys; every per-definition result added below hangs off its execution
		// information.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult( new MCDefinitionExecutionInformation( "Submit & Accept Arrangement", "Submit__x0026__Accept_Arrangement", event.getEventBatchKey(), event.getEventDisplayKey() ) );
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		}
		// Set before the handlers run, so that getCurrentEvent in each catch block hands this
		// event to the exception handler.
		setCurrentEvent(event);
		// Starts as NOT_COMPLETED. fh1 changes it only when it matches, so the status stays
		// NOT_COMPLETED if no handler shown here reports a match.
		ret.setFilteringStatus( MCDefinitionFilteringStatus.NOT_COMPLETED );
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Submit & Accept ArrangementEXIT", "Submit__x0026__Accept_ArrangementEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult( executionInformation );
		// The result is added before its handler runs, so a handler that throws still leaves its
		// entry in ret, with MCExceptionHandler recording the failure on that same object.
		ret.addIEDefinitionResult(ieDefProcessingResult);
		try
		{
			         fh1(event, ieDefProcessingResult);
		}
		catch (Throwable t)
		{
			// Catching Throwable keeps one failing definition from stopping the rest; each failure
			// is passed on together with that definition's own execution information and result.
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
}
		// Each following block repeats the same create, add, call and catch steps for the next
		// ENTRY or EXIT definition, always in this fixed order, with fh2 up to fh12 each getting
		// their own result object.
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Retrieve Customer DetailsENTRY", "Retrieve_Customer_DetailsENTRY" );
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult( executionInformation1 );
		ret.addIEDefinitionResult(ieDefProcessingResult1);
		try
		{
			         fh2(event, ieDefProcessingResult1);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation1, ieDefProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Retrieve Customer DetailsEXIT", "Retrieve_Customer_DetailsEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult( executionInformation2 );
		ret.addIEDefinitionResult(ieDefProcessingResult2);
		try
		{
			         fh3(event, ieDefProcessingResult2);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation2, ieDefProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation3 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Check OFACENTRY", "Check_OFACENTRY" );
		IEDefinitionProcessingResult ieDefProcessingResult3 = new IEDefinitionProcessingResult( executionInformation3 );
		ret.addIEDefinitionResult(ieDefProcessingResult3);
		try
		{
			         fh4(event, ieDefProcessingResult3);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation3, ieDefProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation4 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Check OFACEXIT", "Check_OFACEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult4 = new IEDefinitionProcessingResult( executionInformation4 );
		ret.addIEDefinitionResult(ieDefProcessingResult4);
		try
		{
			         fh5(event, ieDefProcessingResult4);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation4, ieDefProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation5 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Evaluate Customer RiskENTRY", "Evaluate_Customer_RiskENTRY" );
		IEDefinitionProcessingResult ieDefProcessingResult5 = new IEDefinitionProcessingResult( executionInformation5 );
		ret.addIEDefinitionResult(ieDefProcessingResult5);
		try
		{
			         fh6(event, ieDefProcessingResult5);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation5, ieDefProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation6 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Evaluate Customer RiskEXIT", "Evaluate_Customer_RiskEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult6 = new IEDefinitionProcessingResult( executionInformation6 );
		ret.addIEDefinitionResult(ieDefProcessingResult6);
		try
		{
			         fh7(event, ieDefProcessingResult6);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation6, ieDefProcessingResult6, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation7 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Ensure KYC NormsENTRY", "Ensure_KYC_NormsENTRY" );
		IEDefinitionProcessingResult ieDefProcessingResult7 = new IEDefinitionProcessingResult( executionInformation7 );
		ret.addIEDefinitionResult(ieDefProcessingResult7);
		try
		{
			         fh8(event, ieDefProcessingResult7);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation7, ieDefProcessingResult7, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation8 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Ensure KYC NormsEXIT", "Ensure_KYC_NormsEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult8 = new IEDefinitionProcessingResult( executionInformation8 );
		ret.addIEDefinitionResult(ieDefProcessingResult8);
		try
		{
			         fh9(event, ieDefProcessingResult8);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation8, ieDefProcessingResult8, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation9 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Notify CustomerENTRY", "Notify_CustomerENTRY" );
		IEDefinitionProcessingResult ieDefProcessingResult9 = new IEDefinitionProcessingResult( executionInformation9 );
		ret.addIEDefinitionResult(ieDefProcessingResult9);
		try
		{
			         fh10(event, ieDefProcessingResult9);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation9, ieDefProcessingResult9, getCurrentEvent(), logger, LOGGER_NAME );
}
		IEDefinitionExecutionInformation executionInformation10 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Notify CustomerEXIT", "Notify_CustomerEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult10 = new IEDefinitionProcessingResult( executionInformation10 );
		ret.addIEDefinitionResult(ieDefProcessingResult10);
		try
		{
			         fh11(event, ieDefProcessingResult10);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation10, ieDefProcessingResult10, getCurrentEvent(), logger, LOGGER_NAME );
}
		// The last definition in the sequence is the reply EXIT for the arrangement definition
		// itself.
		IEDefinitionExecutionInformation executionInformation11 = new IEDefinitionExecutionInformation( ret.getMcDefinitionExecutionInformation(), "Submit & Accept ArrangementReplyEXIT", "Submit__x0026__Accept_ArrangementReplyEXIT" );
		IEDefinitionProcessingResult ieDefProcessingResult11 = new IEDefinitionProcessingResult( executionInformation11 );
		ret.addIEDefinitionResult(ieDefProcessingResult11);
		try
		{
			         fh12(event, ieDefProcessingResult11);
		}
		catch (Throwable t)
		{
			MCExceptionHandler.handleFilterExecutionThrowable( config, t, executionInformation11, ieDefProcessingResult11, getCurrentEvent(), logger, LOGGER_NAME );
}
		// Returned after all twelve handlers have been tried, whether they matched, did not match,
		// or threw.
		return ret;
	}
	/**
	 * Tests the event against the arrangement EXIT definition, calls
	 * handleIE_Submit__X0026__Accept_ArrangementEXIT when it matches, and records the match on the
	 * parent's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		boolean matched = false;
		final String	METHOD	=	"fh1";
		String	inboundEventDefName = "[IE] Submit__x0026__Accept_Arrangement/Submit__x0026__Accept_ArrangementEXIT";
		// When the result is already marked for forced rollback, both match paths are skipped:
		// matched stays false and only the FINER log line runs.
		if (!(ret.isForceRollback()))
		{
			// If a prefilter has already judged this definition, its stored verdict is used
			// instead of running the XPath tests again.
			if (event.preFiltered("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementEXIT"))
			{
				if(logger.isLoggable(WsLevel.FINEST))
				{
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
if (event.preFilteredResult("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementEXIT"))
				{
					// This path sets only the creation time. The event-specified key is set only
					// on the evaluated path below.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
					matched = true;
					handleIE_Submit__X0026__Accept_ArrangementEXIT(event, ret);
				}
			}
			else if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
				com.ibm.wbimonitor.mm.runtime.Constants	.	constant3	) ).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
				com.ibm.wbimonitor.mm.runtime.Constants	.	constant4	) ).toBoolean() ) ).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
				com.ibm.wbimonitor.mm.runtime.Constants	.	constant5	) ).toBoolean() ) ).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
				XPathFunctionsAndOperators.xsString_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ) ),
				com.ibm.wbimonitor.mm.runtime.Constants	.	constant6	) ).toBoolean() ) ).toBoolean() )
			{
				// Reached when all four comparisons hold: event nature, BPEL id, process template
				// name and template valid-from, compared with Constants constant3 to constant6.
				// The globalInstanceId of the first CommonBaseEvent becomes the event-specified
				// key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				matched = true;
				handleIE_Submit__X0026__Accept_ArrangementEXIT(event, ret);
			}
		}
		// Example: with the status at NOT_COMPLETED, a first match sets ONE_MATCH; a later match,
		// while the status is ONE_MATCH, sets MULTIPLE_MATCHES.
		if ( matched )
		{
			if ( ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH )
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.MULTIPLE_MATCHES );
			else
				ret.getParent().setFilteringStatus( MCDefinitionFilteringStatus.ONE_MATCH );
		}

		// Logs whether this definition matched, on every path, including the forced-rollback skip.
		if(logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Submit__x0026__Accept_Arrangement/Submit__x0026__Accept_ArrangementEXIT resulted in: " + matched);
		}
	}

}
