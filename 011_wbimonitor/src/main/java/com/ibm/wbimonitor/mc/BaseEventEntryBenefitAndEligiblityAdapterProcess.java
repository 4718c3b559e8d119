/*
 * Routes monitoring events for one process definition to the monitoring-context instances they
 * belong to. filterAndHandle is the entry point: it runs ten private filters, fh1 to fh10, one per
 * inbound event definition. Each filter decides whether the event matches, either from a stored
 * prefilter result or by comparing fields read from the event against values in Constants. On a
 * match it calls the handle method for that definition, which asks an abstract subclass query for
 * matching instances and then delivers the event to one instance, creates a new one, asks for a
 * retry or reports a correlation error. Results and errors are recorded in a tree of
 * processing-result objects rooted at the MCDefinitionProcessingResult that filterAndHandle
 * returns, and the config field set at entry is shared by every later step.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for one monitoring-context definition: it holds the filtering and correlation
 * flow, while subclasses supply the instance queries and factories through the abstract query and
 * create methods. Because the config field and the current event are stored on the object by
 * filterAndHandle and read later by getConfig and the exception handling, one instance handles one
 * event at a time, and filterAndHandle or filterAndHandleTimeBasedTriggers must run before any
 * handle method reads getConfig.
 */
public abstract class BaseEventEntryBenefitAndEligiblityAdapterProcess extends EventEntryLogic
{
	/**
	 * Class-wide counter read and incremented once per construction to number instances; it is
	 * public and not final, so other code can reset or change the numbering.
	 */
	public static int counter = 1;
    /**
     * Takes the current counter value and then increments it, so the first instance built gets 1
     * and leaves counter at 2, the second gets 2 and leaves it at 3.
     */
    private int entryCount = counter++;

    /**
     * Per-instance logger source name: the shared prefix plus ":" plus entryCount, so log lines
     * from different instances of this class can be told apart even though they share one Logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBenefitAndEligiblityAdapterProcess:" + entryCount;
    /**
     * One static Logger shared by all instances, bound to the runtime message bundle; the
     * per-instance distinction is carried only by LOGGER_NAME passed as the source class in each
     * logp call.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseEventEntryBenefitAndEligiblityAdapterProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// model identifier passed with every event value lookup
	private static final String PROCESS_IDENTIFIER_MINIMUM_VALUE = "HealthcarePayer 2008-07-30T12:05:02Z";

    
    /*
     * Checks whether the fragment's event belongs to this process template and its valid-from version.
     */
    private boolean isFragmentEntryForThisMCDefinition(
    		FragmentEntry fragmentEntry)
    	throws OMRuntimeException {
    	// Reads processTemplateName and processTemplateValidFrom from the fragment's cached event
    	// and requires both to equal the literals given here; the Java && short-circuits, so the
    	// valid-from value is looked up only when the template name already matched, and a missing
    	// name value makes the method return false through the first comparison.
    	return
                XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            new XsString( "BenefitAndEligiblityAdapterProcess" )
                          )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            new XsString( "Wed 2009-04-15 08:59:58.000" )
                          )
                        ).toBoolean()
                    )                 
                ).toBoolean();
    }
    
    /**
     * Correlate the given fragment entry to existing instances.
     * 
     * @param fragmentEntry the FragmentEntry instance that acts as the starting point for correlation with instances.
     */
    protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
            throws OMRuntimeException {
    	// Default hook returning an empty, fixed-size list, so without an override no instances
    	// are ever correlated; callers must not add to the returned list, since a list from
    	// Arrays.asList rejects adds with UnsupportedOperationException.
    	return Arrays.asList(new Long[0]);
    }

    /**
     * Correlate the given fragment entry to existing instances that are now transitioned
     * to a new model version and must therefore be correlated in this context.
     * 
     * @param fragmentEntry the FragmentEntry instance that acts as the starting point for correlation with instances.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
     throws OMRuntimeException {
     	// Same default as correlateTransferEventToInstances: an empty fixed-size list, so
     	// listTransferredWPSProcessInstances finds nothing unless a subclass overrides this hook.
     	return Arrays.asList(new Long[0]);
     }
    
    /**
     * Correlate the given fragment entry to existing instances, if the fragment entry
     * belongs to this monitoring context definition.
     * 
     * @param fragmentEntry the FragmentEntry instance that acts as the starting point for correlation with instances.
     */
    public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException
    {
    	// The template check runs first so an overriding correlation hook only ever sees fragments
    	// whose template name and valid-from value match this definition.
    	if (isFragmentEntryForThisMCDefinition(fragmentEntry))
    	{
    		// Delegates to the overridable hook; whatever list it returns is passed back
    		// unchanged, including a null if an override returns one.
    		return correlateTransferEventToInstances(fragmentEntry);
    	}
    	else
    	{
    		// A fragment from another template yields an empty fixed-size list rather than null,
    		// so callers can iterate the result without a null check.
    		return Arrays.asList(new Long[0]);
    	}
    }
    
    /**
     * Correlate the given fragment entry to existing instances that are now transitioned
     * to a new model version, depending on whether the fragment event belongs to the
     * new model version generation.
     * 
     * @param fragmentEntry the FragmentEntry instance that acts as the starting point for correlation with instances.
     */
    public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException
    {
    	// Uses the same template and valid-from gate as listWPSProcessInstances; only the hook
    	// called afterwards differs.
    	if (isFragmentEntryForThisMCDefinition(fragmentEntry))
    	{
    		// Delegates to the transferred-instance hook, whose default result is an empty list.
    		return correlateTransferEventToTransferredInstances(fragmentEntry);
    	}
    	else
    	{
    		// Non-matching fragments again yield an empty fixed-size list, never null.
    		return Arrays.asList(new Long[0]);
    	}
    }
    
    /**
     * Returns the config stored by the last call to filterAndHandle or
     * filterAndHandleTimeBasedTriggers; it is null until one of those has run, and the handle
     * methods dereference it directly.
     */
    public Config getConfig() {
		return this.config;
	}
    
    /**
     * Definition identifier; it is the same literal passed as both names to
     * MCDefinitionExecutionInformation in filterAndHandle and filterAndHandleTimeBasedTriggers, so
     * changing one without the others would make the reported names disagree.
     */
    public String getMCDefinitionID() {
        return "BenefitAndEligiblityAdapterProcess";
    }
    
    /**
     * Logger prefix string for this model; it matches the start of LOGGER_NAME and of the static
     * logger name, which are written out separately and would need the same change.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
    }

    /*
     * helper for default values for the metrics
     */
	protected void setMetricDefaults(
			BaseBenefitAndEligiblityAdapterProcess monitoringContext)
		throws OMRuntimeException
	{
		// Creates each of the nine listed metrics on the given context with a null initial value,
		// so every metric exists before any inbound event assigns it; the calls are independent
		// and their order does not matter.
		monitoringContext.createM_BenefitAndEligiblityAdapterProcess_Instance_ID( null );
		monitoringContext.createM_Patient_Id( null );
		monitoringContext.createM_Submission_Process( null );
		monitoringContext.createM_View_HT( null );
		monitoringContext.createM_Build_270_Request( null );
		monitoringContext.createM_Specialist( null );
		monitoringContext.createM_IsCoPayNotAvailable( null );
		monitoringContext.createM_Plan_Type( null );
		monitoringContext.createM_Patient_Name( null );
	}
	
	/**
	 * Config captured on entry to filterAndHandle and filterAndHandleTimeBasedTriggers; the handle
	 * methods read it through getConfig and pass it to MCExceptionHandler, so it reflects the most
	 * recent call on this instance.
	 */
	private Config config = null;
	
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) 
    {
        // Stored first because the filters and handlers called below read this.config rather than
        // receiving it as a parameter.
        this.config = config;
		// Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
		// any filter runs, so later steps can read it from the wrapper.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
    	// Method name used as the source method in log records.
    	final String METHOD = "filterAndHandle";
		// Root result for this event; the definition identifier, batch key and display key
		// identify it, and every inbound event definition result below is attached to it.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", event.getEventBatchKey(), event.getEventDisplayKey()));
		
		// The isLoggable guard avoids building the string with the event's toString when FINER
		// logging is off.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);

		// Makes the event available through getCurrentEvent, which each catch block below passes
		// to MCExceptionHandler.
		setCurrentEvent(event);
		
		// Starts as NOT_COMPLETED; a matching filter moves it to ONE_MATCH on the first match and
		// to MULTIPLE_MATCHES on the second, so a return still at NOT_COMPLETED means none of the
		// ten filters matched.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // Names the first inbound event definition twice, once in display form with spaces and
        // once in identifier form with underscores; the parent link to the root execution
        // information is what lets fh1 reach the root status through ret.getParent().
        IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Build EDI 270 MessagesENTRY", "Build_EDI_270_MessagesENTRY");
        // A fresh per-definition result; fh1 and the handler it calls record instance results,
        // correlation actions and rollback flags on it.
        IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        // Attached to the root before fh1 runs, so the definition result is part of the returned
        // tree even when fh1 throws and only the catch block fills it.
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Each of the ten filters sits in its own try block catching Throwable, so an error in one
        // definition is recorded against that definition and the remaining filters still see the
        // event.
        try {
            fh1(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	// Passes the failing definition's execution information and result so the error is
        	// reported against that definition, not against the whole monitoring context.
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The same create, attach, call and catch sequence repeats for the second definition; the
        // variables are reused, but each definition gets a new result object.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Build EDI 270 MessagesEXIT", "Build_EDI_270_MessagesEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh2(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Third definition; its filter fh3 checks the same event nature constant as fh1 but a
        // different bpelId constant.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit Benefit EligibilityENTRY", "Submit_Benefit_EligibilityENTRY");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh3(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fourth definition, filtered by fh4, which shares its bpelId constant with fh3 and its
        // event nature constant with fh2.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit Benefit EligibilityEXIT", "Submit_Benefit_EligibilityEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh4(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fifth definition, filtered by fh5 with its own event nature and bpelId constants.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Display Benefit Eligibility Details TaskCREATED", "Display_Benefit_Eligibility_Details_TaskCREATED");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh5(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Sixth definition; fh6 shares the bpelId constant of fh5 but checks a different event
        // nature constant.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Display Benefit Eligibility Details TaskWI_CREATED", "Display_Benefit_Eligibility_Details_TaskWI_CREATED");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh6(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Seventh definition; the display and identifier names are identical here, and fh7 is the
        // only filter that also compares a branchBpelId value.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh7(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Eighth definition; fh8 checks the same bpelId constant as fh7 but no branchBpelId.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh8(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Ninth definition; fh9 checks the same event nature constant as fh1 and fh3 with its own
        // bpelId constant.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Plan Type Specialist InvokerENTRY", "Plan_Type_Specialist_InvokerENTRY");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh9(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Tenth and last definition; fh10 shares its bpelId constant with fh9.
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Plan Type Specialist InvokerEXIT", "Plan_Type_Specialist_InvokerEXIT");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh10(event, ieDefProcessingResult);
        }
        catch (Throwable t)
        {
        	MCExceptionHandler.handleFilterExecutionThrowable(
                this.config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

		// Returns the root even when every filter failed or none matched; callers read the outcome
		// from its filtering status and the attached per-definition results, not from an
		// exception.
		return ret;
    }
    //---------------------------------------------------------------------------
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// fh1 to fh10 share one shape: skip when forced rollback is flagged, otherwise decide the
    	// match either from a stored prefilter result or by comparing event fields, call the
    	// matching handle method, update the root filtering status and log the outcome. This one
    	// filters the first definition and calls handleIE_Build_EDI_270_MessagesENTRY on a match.
    	final String METHOD = "fh1";
    	// Used only in the closing FINER log message to name the definition whose filter ran.
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Build_EDI_270_MessagesENTRY";
		// Stays false unless one of the two match paths below sets it, and only a true value
		// changes the root filtering status.
		boolean matched = false;
		
        // When the definition result is already flagged for forced rollback, both match paths are
        // skipped and matched stays false, so nothing is handled and the root status is left
        // alone.
        if (!ret.isForceRollback())
        {
            // The key names a prefilter decision stored on the event; when one exists it replaces
            // the field comparison entirely, so the two paths never both run for one definition.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesENTRY"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		// The stored prefilter answer decides the match; a stored false ends the filter
        		// with matched false and no field comparison.
        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesENTRY"))
                {
        			// The prefilter path copies only the creation time; unlike the comparison path
        			// it leaves the event-specified key untouched, so whatever that key held
        			// before remains.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    // Set before the handler call so the status update below counts the match even
                    // if the handler records an error.
                    matched = true;
                    // Runs correlation and delivery; an exception from it leaves this method
                    // before the status update and logging, and filterAndHandle's catch block
                    // records it.
                    handleIE_Build_EDI_270_MessagesENTRY(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant31 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant61 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when no prefilter result exists and the nested condition above holds:
            	// eventNature must equal constant31, bpelId constant61, processTemplateName
            	// constant62 and processTemplateValidFrom constant63, all four together; each
            	// inner && short-circuits, so later values are read only while earlier ones match.
            	// The event key is then taken from the globalInstanceId attribute of the first
            	// CommonBaseEvent.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	// The creation time comes from the first CommonBaseEvent's creationTime attribute
            	// on both match paths.
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Same handler call as the prefilter path; either way a match reaches
            	// handleIE_Build_EDI_270_MessagesENTRY exactly once per filter run.
            	handleIE_Build_EDI_270_MessagesENTRY(event, ret);
            }
        }
		
        // Updates the status on the root result shared by all ten filters, which is why fh1
        // reaches it through ret.getParent() rather than its own result.
        if (matched)
        {
            // Example: with NOT_COMPLETED from filterAndHandle, fh1 matching moves the root to
            // ONE_MATCH; if fh2 then also matches, this test sees ONE_MATCH and moves it to
            // MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
            {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else
            {
                // Taken on the first match for this event, when the status still holds the
                // NOT_COMPLETED value set by filterAndHandle.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Logs the final matched value, so a forced-rollback skip and a failed comparison both log
        // false.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the second definition with the same shape as fh1; the field comparison uses
    	// constant35 for the event nature and constant61 for bpelId, so it differs from fh1 only
    	// in the nature constant, and a match calls handleIE_Build_EDI_270_MessagesEXIT.
    	final String METHOD = "fh2";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Build_EDI_270_MessagesEXIT";
		boolean matched = false;
		
        // A forced-rollback flag on this definition's result skips both match paths, leaving
        // matched false.
        if (!ret.isForceRollback())
        {
            // A stored prefilter decision for this definition's key replaces the field comparison
            // entirely.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesEXIT"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesEXIT"))
                {
        			// As in fh1, the prefilter path sets only the creation time and leaves the
        			// event-specified key as it was.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Build_EDI_270_MessagesEXIT(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant35 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant61 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant35, bpelId constant61, template name
            	// constant62 and valid-from constant63; the key and creation time are then taken
            	// from the first CommonBaseEvent's attributes.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Leads to a handler that never creates an instance; a missing instance there ends
            	// in a retry request or a correlation error instead.
            	handleIE_Build_EDI_270_MessagesEXIT(event, ret);
            }
        }
		
        if (matched)
        {
            // If fh1 already matched this event, the root is at ONE_MATCH and this match moves it
            // to MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
            {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else
            {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Logs whether this definition matched; the log does not say which path decided it.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the third definition like fh1, with constant31 for the event nature and
    	// constant64 for bpelId; a match calls handleIE_Submit_Benefit_EligibilityENTRY, which may
    	// create a new instance.
    	final String METHOD = "fh3";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Submit_Benefit_EligibilityENTRY";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // The prefilter key here is built from the definition identifier, so renaming the
            // definition must rename this key in both places it appears.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityENTRY"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityENTRY"))
                {
        			// Only the creation time is copied on the prefilter path, as in the other
        			// filters.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Submit_Benefit_EligibilityENTRY(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant31 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant64 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when the four compared values equal constant31, constant64, constant62
            	// and constant63 in that order of evaluation; a mismatch in an earlier value stops
            	// the reading of later ones.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Delivers to the single matching instance or, when none exists and creation is
            	// allowed, to a newly created one.
            	handleIE_Submit_Benefit_EligibilityENTRY(event, ret);
            }
        }
		
        if (matched)
        {
            // Shares the root status with the other filters; the first match for the event sets
            // ONE_MATCH and a second sets MULTIPLE_MATCHES.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the fourth definition like fh1, with constant35 for the event nature and
    	// constant64 for bpelId; a match calls handleIE_Submit_Benefit_EligibilityEXIT, which only
    	// correlates and never creates.
    	final String METHOD = "fh4";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Submit_Benefit_EligibilityEXIT";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // When a prefilter decision is stored for this key, the field comparison below is
            // never evaluated.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityEXIT"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityEXIT"))
                {
        			// The prefilter path copies the creation time but not the globalInstanceId
        			// key.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Submit_Benefit_EligibilityEXIT(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant35 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant64 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant35, bpelId constant64, template name
            	// constant62 and valid-from constant63.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// An unmatched event in this handler asks for a retry unless the processing
            	// strategy or the retry count says otherwise.
            	handleIE_Submit_Benefit_EligibilityEXIT(event, ret);
            }
        }
		
        if (matched)
        {
            // Same two-step status update as in the other filters, on the shared root.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the fifth definition like fh1, with constant65 for the event nature and
    	// constant66 for bpelId; a match calls
    	// handleIE_Display_Benefit_Eligibility_Details_TaskCREATED, which may create a new
    	// instance.
    	final String METHOD = "fh5";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Display_Benefit_Eligibility_Details_TaskCREATED";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // A stored prefilter decision for this definition's key takes precedence over the
            // field comparison.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskCREATED"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskCREATED"))
                {
        			// Creation time only on the prefilter path; the event-specified key is left as
        			// it was.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Display_Benefit_Eligibility_Details_TaskCREATED(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant65 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant66 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant65, bpelId constant66, template name
            	// constant62 and valid-from constant63.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Either finds one instance, creates one, or reports several matches as a
            	// correlation error.
            	handleIE_Display_Benefit_Eligibility_Details_TaskCREATED(event, ret);
            }
        }
		
        if (matched)
        {
            // Moves the shared root status from ONE_MATCH to MULTIPLE_MATCHES when an earlier
            // filter already matched this event.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the sixth definition like fh1, with constant67 for the event nature and
    	// constant66 for bpelId, the same bpelId as fh5; a match calls
    	// handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED, which never creates an
    	// instance.
    	final String METHOD = "fh6";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Display_Benefit_Eligibility_Details_TaskWI_CREATED";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // The stored prefilter decision, when present, is used instead of the field
            // comparison.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED"))
                {
        			// Only the creation time is set on the prefilter path.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant67 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant66 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant67, bpelId constant66, template name
            	// constant62 and valid-from constant63; since fh5 needs constant65 for the nature,
            	// one event can satisfy at most one of fh5 and fh6 on this path.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Delivers to one existing instance, or asks for a retry or reports an error when
            	// there is none.
            	handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event, ret);
            }
        }
		
        if (matched)
        {
            // Shared root status update, as in the other filters.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh7(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the seventh definition like fh1 but with a fifth comparison: eventNature against
    	// constant68 and branchBpelId against constant69, then bpelId against constant70, template
    	// name and valid-from; a match calls
    	// handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True, which may create
    	// an instance.
    	final String METHOD = "fh7";
    	// The name logged here uses the hyphenated, lower-case x002f form, while the prefilter key
    	// below uses CoPay and X002F, so the two strings are not interchangeable.
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // Prefilter key in the identifier form; it must match the key stored on the event
            // exactly for the prefilter path to be taken.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True"))
                {
        			// Only the creation time is set on the prefilter path.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( 
                                            new XsBoolean(
                                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                                    ),
                                                    Constants.constant68 
                                                  )
                                                ).toBoolean() &&
                                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:branchBpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                                    ),
                                                    Constants.constant69 
                                                  )
                                                ).toBoolean()
                                            )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant70 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when all five comparisons hold: eventNature constant68, branchBpelId
            	// constant69, bpelId constant70, template name constant62 and valid-from
            	// constant63; the innermost pair is evaluated first, so bpelId is read only when
            	// the nature and branch values already match.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// May create a new instance when none correlates and creation is still allowed.
            	handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, ret);
            }
        }
		
        if (matched)
        {
            // Shared root status update, as in the other filters.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh8(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the eighth definition like fh1, with constant71 for the event nature and
    	// constant70 for bpelId, and without the branchBpelId comparison that fh7 makes; a match
    	// calls handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False, which never
    	// creates.
    	final String METHOD = "fh8";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // The prefilter key uses the CoPay and X002F spelling, like fh7's key, with False in
            // place of True.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False"))
                {
        			// Only the creation time is set on the prefilter path.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant71 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant70 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant71, bpelId constant70, template name
            	// constant62 and valid-from constant63.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Without an existing instance this handler asks for a retry or reports an error,
            	// depending on config and retry count.
            	handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event, ret);
            }
        }
		
        if (matched)
        {
            // Shared root status update, as in the other filters.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh9(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the ninth definition like fh1, with constant31 for the event nature and
    	// constant72 for bpelId; a match calls handleIE_Plan_Type_Specialist_InvokerENTRY, which
    	// may create an instance.
    	final String METHOD = "fh9";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Plan_Type_Specialist_InvokerENTRY";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // A stored prefilter decision for this key replaces the field comparison.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerENTRY"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerENTRY"))
                {
        			// Only the creation time is set on the prefilter path.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Plan_Type_Specialist_InvokerENTRY(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant31 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant72 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant31, bpelId constant72, template name
            	// constant62 and valid-from constant63; the nature constant is the one fh1 and fh3
            	// also use, so the bpelId value is what separates these three filters.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Delivers to one instance or creates one when creation is still allowed.
            	handleIE_Plan_Type_Specialist_InvokerENTRY(event, ret);
            }
        }
		
        if (matched)
        {
            // Shared root status update, as in the other filters.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }
    //---------------------------------------------------------------------------
    private void fh10(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Filters the tenth definition like fh1, with constant35 for the event nature and
    	// constant72 for bpelId; a match calls handleIE_Plan_Type_Specialist_InvokerEXIT, which
    	// never creates.
    	final String METHOD = "fh10";
    	final String inboundEventDefName = "[IE] BenefitAndEligiblityAdapterProcess/Plan_Type_Specialist_InvokerEXIT";
		boolean matched = false;
		
        // Skips both match paths when forced rollback is flagged on this definition's result.
        if (!ret.isForceRollback())
        {
            // A stored prefilter decision for this key replaces the field comparison.
            if (event.preFiltered("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerEXIT"))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

        		if (event.preFilteredResult("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerEXIT"))
                {
        			// Only the creation time is set on the prefilter path.
        			event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
                    matched = true;
                    handleIE_Plan_Type_Specialist_InvokerEXIT(event, ret);
                }
            }
            else if ( 
                (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( 
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean( 
                                    new XsBoolean(
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant35 
                                          )
                                        ).toBoolean() &&
                                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                            ),
                                            Constants.constant72 
                                          )
                                        ).toBoolean()
                                    )
                                ).toBoolean() &&
                                XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull( 
                                        (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                                    ),
                                    Constants.constant62 
                                  )
                                ).toBoolean()
                            )
                        ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull( 
                                (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class)
                            ),
                            Constants.constant63 
                          )
                        ).toBoolean()
                    )
                ).toBoolean() == true )
            )
            {
            	// Reached when eventNature equals constant35, bpelId constant72, template name
            	// constant62 and valid-from constant63.
            	event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", PROCESS_IDENTIFIER_MINIMUM_VALUE, String.class));
            	
            	matched = true;
            	// Delivers to one existing instance, or asks for a retry or reports an error.
            	handleIE_Plan_Type_Specialist_InvokerEXIT(event, ret);
            }
        }
		
        if (matched)
        {
            // Shared root status update, as in the other filters.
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
            logger.logp(WsLevel.FINER,
                        LOGGER_NAME,
                        METHOD, 
                        "\'filterAndHandle\' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

/**
 * Entry point for time-based triggers: it stores config and the current event, logs entry and
 * exit, and returns a root result with no per-definition results attached; rootList and mciiList
 * are not read, and the filtering status is not set here.
 */
public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config)
{
    // Stored so getConfig gives this call's config to anything that runs after it.
    this.config = config;
    final String METHOD = "filterAndHandleTimeBasedTriggers";
    // Built with the same definition identifier as in filterAndHandle, so results from both entry
    // points carry the same names.
    MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess", event.getEventBatchKey(), event.getEventDisplayKey()));
    
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    // Replaces the event that any earlier filterAndHandle call stored on this object.
    setCurrentEvent(event);
    
if (logger.isLoggable(WsLevel.FINER))
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit ");
    // The caller receives an empty result tree for this definition.
    return ret;
}

    /**
     * Handles the first definition after fh1 matched, in four steps: query for correlated
     * instances, then create one if none exist, report an error if several exist, or deliver to
     * the single one. Creation is allowed here, unlike in the EXIT handlers. Every outcome is
     * recorded on ret rather than thrown; only exceptions outside the try blocks, such as from
     * logging or getConfig, escape to filterAndHandle.
     */
    protected void handleIE_Build_EDI_270_MessagesENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Build_EDI_270_MessagesENTRY";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so the null-or-empty test below treats a query that returns null the same as
    	// one that finds nothing.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances whose correlation key matches this event.
            instances = queryIE_Build_EDI_270_MessagesENTRY(event);
    	}
    	catch (Throwable t)
    	{
            // The expression text describes the correlation key for diagnostics only: the instance
            // ID metric compared with the event's ECSParentID header field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Returns at once: without query results the method cannot tell whether to create,
    		// deliver or report several matches.
    		return;
    	}

    	// None found: the event may start a new instance, subject to the capability config.
    	if (instances == null || instances.size() == 0)
    	{
			// isNoMoreCreate blocks new instances; when it is true the event is dropped here with
			// only the "none found" log, and nothing is recorded on ret.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate())
			{
				// Stays null if the factory throws or returns null, and the delivery block below
				// is then skipped.
				BaseBenefitAndEligiblityAdapterProcess monitoringContext = null;
				try {
					// Subclass factory for a new monitoring context built from this event.
					monitoringContext =
						createIE_Build_EDI_270_MessagesENTRY(event);
				}
		    	catch (Throwable t)
		    	{
		            // Creation failures are reported through the correlation handler using the
		            // same query label and expression as a query failure, so log readers see both
		            // under the query method's name.
		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		    		MCExceptionHandler.handleCorrelationExecutionThrowable(
		                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		    	// Checked after creation whether or not it failed; when ret is flagged for forced
		    	// rollback at this point the method returns before the new context is given the
		    	// event.
		    	if (ret.isForceRollback())
	    		{
	    			if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(WsLevel.FINER,
	                                LOGGER_NAME,
	                                METHOD,
	                                "Exit: flagged as force rollback");
	    			return;
	    		}
				
				// A null here, from a thrown or a null-returning factory, skips delivery and falls
				// through to the "none found" log.
				if (monitoringContext != null)
				{
		    		// The new context receives the event before its metadata is read and before
		    		// its inbound-event method runs.
		    		monitoringContext.setCurrentEvent(event);
                    
                    // Per-instance execution information built from the context's static metadata
                    // and parented to this definition's execution information.
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached to ret before delivery so an exception from the context is recorded
                    // on an instance result that is already in the tree.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
    				try {
    		    		// Applies the event to the new context; if it throws, complete and
    		    		// setMciID below are skipped.
    		    		monitoringContext.onIE_Build_EDI_270_MessagesENTRY(event, mcInstanceProcessingResult);
    		    		
    		    		// Called only after the inbound-event method returned normally.
    		    		monitoringContext.complete(event);
    		    		
                        // Only the creation path copies the persistent ID into the execution
                        // information, and it does so after complete has run; a failure before
                        // this leaves the ID unset.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    		    		
    		            if (logger.isLoggable(WsLevel.FINER))
    		                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
    				}
    		    	catch (Throwable t)
    		    	{
                        // Failures while applying the event are reported with inbound-event
                        // information naming both the definition and the context method that was
                        // called.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build EDI 270 MessagesENTRY", "Build_EDI_270_MessagesENTRY", "onIE_Build_EDI_270_MessagesENTRY");
    		    		MCExceptionHandler.handleInboundEventExecutionThrowable(
    		                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}
				}
			}
    		
			// Logged on every none-found outcome: after delivery, after a creation failure, or
			// when creation is blocked.
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
    	}
    	else if (instances.size() != 1)
        {
            // Two or more instances: their persistent IDs are collected as strings so the error
            // lists them, for example IDs 7, 9 and 12 give ["7", "9", "12"].
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // A MultipleCorrelationMatchesException is built here rather than thrown, and no
    	    // instance receives the event.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result is attached in this case; the outcome is carried by the
    		// correlation error on ret.
    		return;
    	}
    	else
    	{
    		// Exactly one instance, since the earlier branches cover zero and two or more.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Unlike the creation path, this path does not call setCurrentEvent on the context
            // before delivery and does not set the persistent ID on the execution information.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery so a failure below is recorded on a result already in the
            // tree.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event to the existing context; an exception skips complete.
	    		monitoringContext.onIE_Build_EDI_270_MessagesENTRY(event, mcInstanceProcessingResult);
	    		
	    		// Called only after the inbound-event method returned normally.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the failure against this instance's result, naming the context method
                // that was called.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build EDI 270 MessagesENTRY", "Build_EDI_270_MessagesENTRY", "onIE_Build_EDI_270_MessagesENTRY");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Build_EDI_270_MessagesENTRY(EventWrapper event)
        throws Exception;

    // these methods need to be implemented by the subclass
    protected abstract BaseBenefitAndEligiblityAdapterProcess createIE_Build_EDI_270_MessagesENTRY(EventWrapper event)
        throws Exception;

    /**
     * Sets the event on the given context and then calls fireMapMap_55 with a new, empty list of
     * situation references; the event is set first so the map call runs with this event as the
     * context's current event.
     */
    protected void triggerKeysIE_Build_EDI_270_MessagesENTRY(BaseBenefitAndEligiblityAdapterProcess currentContext, EventWrapper event)
        throws OMRuntimeException
    {
        // The method label in log records includes a parameter list that differs from the actual
        // two-parameter signature.
        final String METHOD = "triggerKeysIE_Build_EDI_270_MessagesENTRY(EventWrapper event)";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // A fresh list for each call, so situation references never carry over from an earlier
        // call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // set the event on the current context
        currentContext.setCurrentEvent(event);

        // Passes the new list to the context; the list is not read again after the call returns.
        currentContext.fireMapMap_55(situationList);

        // Exit is logged only when the map call returns normally; an OMRuntimeException from it
        // propagates to the caller.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Handles the second definition after fh2 matched: query, then retry or error when none exist,
     * error when several exist, or deliver to the single instance. No instance is ever created
     * here, so this event can only update an instance that already exists.
     */
    protected void handleIE_Build_EDI_270_MessagesEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Build_EDI_270_MessagesEXIT";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances whose correlation key matches this event.
            instances = queryIE_Build_EDI_270_MessagesEXIT(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic text for the correlation key, the instance ID metric against the event's
            // ECSParentID header field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Returns at once because the later branches all depend on the query result.
    		return;
    	}

    	// None found: the choice among the three outcomes below depends on config and the event's
    	// retry state.
    	if (instances == null || instances.size() == 0)
    	{
			// Under the SERIAL_ST processing strategy a missing instance is reported at once as a
			// NoCorrelationMatchException, and no retry is requested.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries())
			{
                // Under other strategies, once the event has used up its retries, the missing
                // instance is reported as NoCorrelationMatchRetriesExceededException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
			}
			else
			{
				// Otherwise no error is reported; the RETRY action is set on ret so the event can
				// be offered again later, when the instance may exist.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
			}
    	}
    	else if (instances.size() != 1)
        {
            // Two or more instances: their IDs are listed in the error, for example two instances
            // 4 and 5 give ["4", "5"].
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_EDI_270_MessagesEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Build_EDI_270_MessagesEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // No instance receives the event when the correlation is ambiguous.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result is attached in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains after the earlier branches.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Execution information built from the instance's static metadata; the persistent ID
            // is not copied here.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery so a failure is recorded on it.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event to the existing context; an exception skips complete.
	    		monitoringContext.onIE_Build_EDI_270_MessagesEXIT(event, mcInstanceProcessingResult);
	    		
	    		// Called only after the inbound-event method returned normally.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the failure against this instance's result and names the context method
                // that was called.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build EDI 270 MessagesEXIT", "Build_EDI_270_MessagesEXIT", "onIE_Build_EDI_270_MessagesEXIT");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Build_EDI_270_MessagesEXIT(EventWrapper event)
        throws Exception;

    /**
     * Handles the third definition after fh3 matched, with the same four outcomes as
     * handleIE_Build_EDI_270_MessagesENTRY: query error, create when none exist and creation is
     * allowed, error when several exist, or deliver to the single instance.
     */
    protected void handleIE_Submit_Benefit_EligibilityENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Submit_Benefit_EligibilityENTRY";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event's correlation key.
            instances = queryIE_Submit_Benefit_EligibilityENTRY(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression comparing the instance ID metric with this event's
            // ECSParentID header field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops because no branch can be chosen without a query result.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// When isNoMoreCreate is true the event is dropped with only a log entry.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate())
			{
				// Stays null if creation fails or the factory returns null.
				BaseBenefitAndEligiblityAdapterProcess monitoringContext = null;
				try {
					// Subclass factory for a new context built from this event.
					monitoringContext =
						createIE_Submit_Benefit_EligibilityENTRY(event);
				}
		    	catch (Throwable t)
		    	{
		            // Creation failures are labelled with the query method's name, as in the other
		            // creating handlers.
		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		    		MCExceptionHandler.handleCorrelationExecutionThrowable(
		                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		    	// A forced-rollback flag on ret at this point ends the method before delivery.
		    	if (ret.isForceRollback())
	    		{
	    			if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(WsLevel.FINER,
	                                LOGGER_NAME,
	                                METHOD,
	                                "Exit: flagged as force rollback");
	    			return;
	    		}
				
				// Delivery happens only when the factory produced a context.
				if (monitoringContext != null)
				{
		    		// The new context receives the event before its metadata is read and before
		    		// delivery.
		    		monitoringContext.setCurrentEvent(event);
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached before delivery so errors are recorded on a result already in the
                    // tree.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
    				try {
    		    		// Applies the event; an exception skips complete and setMciID.
    		    		monitoringContext.onIE_Submit_Benefit_EligibilityENTRY(event, mcInstanceProcessingResult);
    		    		
    		    		// Called only after a normal return from the inbound-event method.
    		    		monitoringContext.complete(event);
    		    		
                        // The persistent ID is copied only on this creation path, after complete.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    		    		
    		            if (logger.isLoggable(WsLevel.FINER))
    		                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
    				}
    		    	catch (Throwable t)
    		    	{
                        // Reports the delivery failure against the new instance's result.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Benefit EligibilityENTRY", "Submit_Benefit_EligibilityENTRY", "onIE_Submit_Benefit_EligibilityENTRY");
    		    		MCExceptionHandler.handleInboundEventExecutionThrowable(
    		                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}
				}
			}
    		
			// Logged for every none-found outcome, whether or not a context was created.
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
    	}
    	else if (instances.size() != 1)
        {
            // Collects the IDs of the two or more matching instances for the error report.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no instance receives the event.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result is attached in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains after the earlier branches.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; this path does not set the persistent ID or call
            // setCurrentEvent.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event to the existing context; an exception skips complete.
	    		monitoringContext.onIE_Submit_Benefit_EligibilityENTRY(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Benefit EligibilityENTRY", "Submit_Benefit_EligibilityENTRY", "onIE_Submit_Benefit_EligibilityENTRY");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Submit_Benefit_EligibilityENTRY(EventWrapper event)
        throws Exception;

    // these methods need to be implemented by the subclass
    protected abstract BaseBenefitAndEligiblityAdapterProcess createIE_Submit_Benefit_EligibilityENTRY(EventWrapper event)
        throws Exception;

    /**
     * Same steps as triggerKeysIE_Build_EDI_270_MessagesENTRY, but the context's fireMapMap_59
     * receives the new list.
     */
    protected void triggerKeysIE_Submit_Benefit_EligibilityENTRY(BaseBenefitAndEligiblityAdapterProcess currentContext, EventWrapper event)
        throws OMRuntimeException
    {
        // Log label for this method.
        final String METHOD = "triggerKeysIE_Submit_Benefit_EligibilityENTRY(EventWrapper event)";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // A new empty list for each call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // set the event on the current context
        currentContext.setCurrentEvent(event);

        // Runs after the current event is set, so the call sees this event.
        currentContext.fireMapMap_59(situationList);

        // Logged only on a normal return.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Handles the fourth definition after fh4 matched, in the same way as
     * handleIE_Build_EDI_270_MessagesEXIT: it never creates, and a missing instance ends in a
     * NoCorrelationMatchException, a retries-exceeded error or a RETRY request.
     */
    protected void handleIE_Submit_Benefit_EligibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Submit_Benefit_EligibilityEXIT";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_Submit_Benefit_EligibilityEXIT(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression against this event's ECSParentID field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// SERIAL_ST reports the missing instance immediately instead of retrying.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries())
			{
                // After the event's retries are used up, the missing instance is reported as a
                // retries-exceeded error.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
			}
			else
			{
				// Otherwise RETRY is requested on ret and no error is recorded.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
			}
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Submit_Benefit_EligibilityEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Submit_Benefit_EligibilityEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no instance receives the event.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result is attached in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Built from static metadata; the persistent ID is not copied.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_Submit_Benefit_EligibilityEXIT(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Submit Benefit EligibilityEXIT", "Submit_Benefit_EligibilityEXIT", "onIE_Submit_Benefit_EligibilityEXIT");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Submit_Benefit_EligibilityEXIT(EventWrapper event)
        throws Exception;

    /**
     * Handles the fifth definition after fh5 matched, with the four outcomes of the creating
     * handlers: query error, create when allowed and none exist, error on several, or deliver to
     * the single instance.
     */
    protected void handleIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Display_Benefit_Eligibility_Details_TaskCREATED";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_Display_Benefit_Eligibility_Details_TaskCREATED(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression against this event's ECSParentID field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskCREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// isNoMoreCreate true means the event is dropped with only a log entry.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate())
			{
				// Stays null if creation fails or yields null.
				BaseBenefitAndEligiblityAdapterProcess monitoringContext = null;
				try {
					// Subclass factory for a new context from this event.
					monitoringContext =
						createIE_Display_Benefit_Eligibility_Details_TaskCREATED(event);
				}
		    	catch (Throwable t)
		    	{
		            // Creation failure reported under the query method's label.
		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskCREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		    		MCExceptionHandler.handleCorrelationExecutionThrowable(
		                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		    	// Forced rollback on ret ends the method before delivery.
		    	if (ret.isForceRollback())
	    		{
	    			if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(WsLevel.FINER,
	                                LOGGER_NAME,
	                                METHOD,
	                                "Exit: flagged as force rollback");
	    			return;
	    		}
				
				// Delivery only when a context was produced.
				if (monitoringContext != null)
				{
		    		// Event set on the new context before delivery.
		    		monitoringContext.setCurrentEvent(event);
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached before delivery.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
    				try {
    		    		// Applies the event; an exception skips complete and setMciID.
    		    		monitoringContext.onIE_Display_Benefit_Eligibility_Details_TaskCREATED(event, mcInstanceProcessingResult);
    		    		
    		    		// Called only after a normal return.
    		    		monitoringContext.complete(event);
    		    		
                        // Persistent ID copied after complete, on this creation path only.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    		    		
    		            if (logger.isLoggable(WsLevel.FINER))
    		                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
    				}
    		    	catch (Throwable t)
    		    	{
                        // Reports the delivery failure against the new instance's result.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display Benefit Eligibility Details TaskCREATED", "Display_Benefit_Eligibility_Details_TaskCREATED", "onIE_Display_Benefit_Eligibility_Details_TaskCREATED");
    		    		MCExceptionHandler.handleInboundEventExecutionThrowable(
    		                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}
				}
			}
    		
			// Logged for every none-found outcome.
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskCREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; no persistent ID and no setCurrentEvent on this path.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_Display_Benefit_Eligibility_Details_TaskCREATED(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display Benefit Eligibility Details TaskCREATED", "Display_Benefit_Eligibility_Details_TaskCREATED", "onIE_Display_Benefit_Eligibility_Details_TaskCREATED");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event)
        throws Exception;

    // these methods need to be implemented by the subclass
    protected abstract BaseBenefitAndEligiblityAdapterProcess createIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event)
        throws Exception;

    /**
     * Same steps as the other trigger-key methods, here with fireMapMap_62.
     */
    protected void triggerKeysIE_Display_Benefit_Eligibility_Details_TaskCREATED(BaseBenefitAndEligiblityAdapterProcess currentContext, EventWrapper event)
        throws OMRuntimeException
    {
        // Log label for this method.
        final String METHOD = "triggerKeysIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event)";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // New empty list for each call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // set the event on the current context
        currentContext.setCurrentEvent(event);

        // Runs with this event already set on the context.
        currentContext.fireMapMap_62(situationList);

        // Logged only on a normal return.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Handles the sixth definition after fh6 matched; like the other non-creating handlers it
     * delivers only to an existing single instance and otherwise retries or reports an error.
     */
    protected void handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression against this event's ECSParentID field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// SERIAL_ST reports the missing instance without retrying.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries())
			{
                // Retries used up: reported as NoCorrelationMatchRetriesExceededException.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
			}
			else
			{
				// Otherwise RETRY is set and no error is recorded.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
			}
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Display_Benefit_Eligibility_Details_TaskWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; the persistent ID is not copied.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Display Benefit Eligibility Details TaskWI_CREATED", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(EventWrapper event)
        throws Exception;

    /**
     * Handles the seventh definition after fh7 matched, with the four outcomes of the creating
     * handlers.
     */
    protected void handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event);
    	}
    	catch (Throwable t)
    	{
            // The diagnostic expression uses the hyphenated definition name, while the query label
            // uses the CoPay spelling.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// isNoMoreCreate true means the event is dropped with only a log entry.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate())
			{
				// Stays null if creation fails or yields null.
				BaseBenefitAndEligiblityAdapterProcess monitoringContext = null;
				try {
					// Subclass factory for a new context from this event.
					monitoringContext =
						createIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event);
				}
		    	catch (Throwable t)
		    	{
		            // Creation failure reported under the query method's label.
		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		    		MCExceptionHandler.handleCorrelationExecutionThrowable(
		                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		    	// Forced rollback on ret ends the method before delivery.
		    	if (ret.isForceRollback())
	    		{
	    			if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(WsLevel.FINER,
	                                LOGGER_NAME,
	                                METHOD,
	                                "Exit: flagged as force rollback");
	    			return;
	    		}
				
				// Delivery only when a context was produced.
				if (monitoringContext != null)
				{
		    		// Event set on the new context before delivery.
		    		monitoringContext.setCurrentEvent(event);
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached before delivery.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
    				try {
    		    		// Applies the event; an exception skips complete and setMciID.
    		    		monitoringContext.onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, mcInstanceProcessingResult);
    		    		
    		    		// Called only after a normal return.
    		    		monitoringContext.complete(event);
    		    		
                        // Persistent ID copied after complete, on this creation path only.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    		    		
    		            if (logger.isLoggable(WsLevel.FINER))
    		                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
    				}
    		    	catch (Throwable t)
    		    	{
                        // Reports the delivery failure, passing the hyphenated name as both the
                        // display and the identifier name.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True");
    		    		MCExceptionHandler.handleInboundEventExecutionThrowable(
    		                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}
				}
			}
    		
			// Logged for every none-found outcome.
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; no persistent ID and no setCurrentEvent on this path.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event)
        throws Exception;

    // these methods need to be implemented by the subclass
    protected abstract BaseBenefitAndEligiblityAdapterProcess createIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event)
        throws Exception;

    /**
     * Same steps as the other trigger-key methods, here with fireMapMap_66.
     */
    protected void triggerKeysIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(BaseBenefitAndEligiblityAdapterProcess currentContext, EventWrapper event)
        throws OMRuntimeException
    {
        // Log label for this method.
        final String METHOD = "triggerKeysIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event)";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // New empty list for each call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // set the event on the current context
        currentContext.setCurrentEvent(event);

        // Runs with this event already set on the context.
        currentContext.fireMapMap_66(situationList);

        // Logged only on a normal return.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Handles the eighth definition after fh8 matched; non-creating, so a missing instance ends in
     * a retry request or a correlation error.
     */
    protected void handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression using the hyphenated definition name.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// SERIAL_ST reports the missing instance without retrying.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries())
			{
                // Retries used up: reported as a retries-exceeded error.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
			}
			else
			{
				// Otherwise RETRY is set and no error is recorded.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
			}
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; the persistent ID is not copied.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(EventWrapper event)
        throws Exception;

    /**
     * Handles the ninth definition after fh9 matched, with the four outcomes of the creating
     * handlers.
     */
    protected void handleIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Plan_Type_Specialist_InvokerENTRY";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_Plan_Type_Specialist_InvokerENTRY(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression against this event's ECSParentID field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// isNoMoreCreate true means the event is dropped with only a log entry.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate())
			{
				// Stays null if creation fails or yields null.
				BaseBenefitAndEligiblityAdapterProcess monitoringContext = null;
				try {
					// Subclass factory for a new context from this event.
					monitoringContext =
						createIE_Plan_Type_Specialist_InvokerENTRY(event);
				}
		    	catch (Throwable t)
		    	{
		            // Creation failure reported under the query method's label.
		            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		    		MCExceptionHandler.handleCorrelationExecutionThrowable(
		                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    	}
		    	// Forced rollback on ret ends the method before delivery.
		    	if (ret.isForceRollback())
	    		{
	    			if (logger.isLoggable(WsLevel.FINER))
	                    logger.logp(WsLevel.FINER,
	                                LOGGER_NAME,
	                                METHOD,
	                                "Exit: flagged as force rollback");
	    			return;
	    		}
				
				// Delivery only when a context was produced.
				if (monitoringContext != null)
				{
		    		// Event set on the new context before delivery.
		    		monitoringContext.setCurrentEvent(event);
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attached before delivery.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    
    				try {
    		    		// Applies the event; an exception skips complete and setMciID.
    		    		monitoringContext.onIE_Plan_Type_Specialist_InvokerENTRY(event, mcInstanceProcessingResult);
    		    		
    		    		// Called only after a normal return.
    		    		monitoringContext.complete(event);
    		    		
                        // Persistent ID copied after complete, on this creation path only.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
    		    		
    		            if (logger.isLoggable(WsLevel.FINER))
    		                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found - create-delivered");
    				}
    		    	catch (Throwable t)
    		    	{
                        // Reports the delivery failure against the new instance's result.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Plan Type Specialist InvokerENTRY", "Plan_Type_Specialist_InvokerENTRY", "onIE_Plan_Type_Specialist_InvokerENTRY");
    		    		MCExceptionHandler.handleInboundEventExecutionThrowable(
    		                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}
				}
			}
    		
			// Logged for every none-found outcome.
			if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - none found");
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerENTRY", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; no persistent ID and no setCurrentEvent on this path.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_Plan_Type_Specialist_InvokerENTRY(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Plan Type Specialist InvokerENTRY", "Plan_Type_Specialist_InvokerENTRY", "onIE_Plan_Type_Specialist_InvokerENTRY");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event)
        throws Exception;

    // these methods need to be implemented by the subclass
    protected abstract BaseBenefitAndEligiblityAdapterProcess createIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event)
        throws Exception;

    /**
     * Same steps as the other trigger-key methods, here with fireMapMap_67.
     */
    protected void triggerKeysIE_Plan_Type_Specialist_InvokerENTRY(BaseBenefitAndEligiblityAdapterProcess currentContext, EventWrapper event)
        throws OMRuntimeException
    {
        // Log label for this method.
        final String METHOD = "triggerKeysIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event)";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // New empty list for each call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        // set the event on the current context
        currentContext.setCurrentEvent(event);

        // Runs with this event already set on the context.
        currentContext.fireMapMap_67(situationList);

        // Logged only on a normal return.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Handles the tenth definition after fh10 matched; non-creating, so the event reaches only an
     * existing single instance, and otherwise a retry or an error follows.
     */
    protected void handleIE_Plan_Type_Specialist_InvokerEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException
    {
        final String METHOD = "handleIE_Plan_Type_Specialist_InvokerEXIT";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    	// Starts null so a null query result is handled as no instances.
    	Collection<? extends BaseBenefitAndEligiblityAdapterProcess> instances = null;
    	try {
            // Subclass query for instances matching this event.
            instances = queryIE_Plan_Type_Specialist_InvokerEXIT(event);
    	}
    	catch (Throwable t)
    	{
            // Diagnostic correlation expression against this event's ECSParentID field.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    		MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
    		// Stops at once on query failure.
    		return;
    	}

    	if (instances == null || instances.size() == 0)
    	{
			// SERIAL_ST reports the missing instance without retrying.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
			{
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			else if (event.isExceededMaxRetries())
			{
                // Retries used up: reported as a retries-exceeded error.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
        		MCExceptionHandler.handleCorrelationExecutionThrowable(
                    this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry exceeded");
			}
			else
			{
				// Otherwise RETRY is set and no error is recorded.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - no correlation match retry");
			}
    	}
    	else if (instances.size() != 1)
        {
            // Lists the IDs of the two or more matching instances.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseBenefitAndEligiblityAdapterProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Plan_Type_Specialist_InvokerEXIT", null, "BenefitAndEligiblityAdapterProcess_Instance_ID = Plan_Type_Specialist_InvokerEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	    // Reports the ambiguity; no delivery.
    	    MCExceptionHandler.handleCorrelationExecutionThrowable(
                this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

    		if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,
                            LOGGER_NAME,
                            METHOD,
                            "Exit - multiple found - raise exception");
    		// No instance result in this case.
    		return;
    	}
    	else
    	{
    		// Exactly one instance remains.
    		BaseBenefitAndEligiblityAdapterProcess monitoringContext = instances.iterator().next();

            // Static metadata only; the persistent ID is not copied.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached before delivery.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
			try {
	    		// Applies the event; an exception skips complete.
	    		monitoringContext.onIE_Plan_Type_Specialist_InvokerEXIT(event, mcInstanceProcessingResult);
	    		
	    		// Called only after a normal return.
	    		monitoringContext.complete(event);
	    		
	            if (logger.isLoggable(WsLevel.FINER))
	                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - one found - delivered");
			}
	    	catch (Throwable t)
	    	{
                // Reports the delivery failure for this instance.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Plan Type Specialist InvokerEXIT", "Plan_Type_Specialist_InvokerEXIT", "onIE_Plan_Type_Specialist_InvokerEXIT");
	    		MCExceptionHandler.handleInboundEventExecutionThrowable(
	                this.config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}
    		// Ends the single-instance case and the last of the ten handlers.
    		return;
    	}
    }

    // these methods need to be implemented by the subclass
    protected abstract Collection<? extends BaseBenefitAndEligiblityAdapterProcess> queryIE_Plan_Type_Specialist_InvokerEXIT(EventWrapper event)
        throws Exception;

}
