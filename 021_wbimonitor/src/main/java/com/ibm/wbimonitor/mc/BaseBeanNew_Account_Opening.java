/*
 * Handles inbound events for a monitoring context by running, in one fixed order per event type, a
 * sequence of fireMapMap_ steps that add situation references to a per-call list, then handing
 * that list to triggerSitutations and ending whatever instances it places in a second list. Each
 * onIE_ handler first stores the event with setCurrentEvent, so the maps and situations read that
 * event as shared state during the call. Every map step, and the single stopwatch start step, sits
 * in its own catch of Throwable, which reports the failure through MCExceptionHandler with a
 * description of that step. The order of triggerSitutations and then terminateInstances is the
 * same in every handler. Trace logging uses a per-instance logger name built from a shared static
 * counter.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base for beans of this monitoring context: it holds the config given at construction and
 * overrides the inbound-event callbacks of BaseNew_Account_Opening, leaving the per-map and
 * stopwatch methods it calls to the rest of the hierarchy.
 */
public abstract class BaseBeanNew_Account_Opening extends BaseMonitoringContext implements BaseNew_Account_Opening
{
	/**
	 * Instance initializer reads the shared static counter and then increments it, so successive
	 * beans get 1, 2, 3 and so on; counter is initialized when the class loads, before any
	 * instance exists, so the first bean sees 1.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance source-class name passed to logp, so trace lines from different beans can be
	 * told apart; for the third bean created it ends in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:" + beanCount;
	/**
	 * One static logger for all instances, bound to the runtime messages resource bundle; only the
	 * LOGGER_NAME passed to logp differs per bean.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Public and mutable, so anything that changes it changes the numbers given to beans created
	 * afterwards.
	 */
	public static int counter = 1;
	
	/**
	 * Set once in the constructor and never reassigned; the error handlers below obtain their
	 * config through getConfig() rather than reading this field directly.
	 */
	private final Config CONFIG;
	
	/**
	 * Package-visible integer codes 0, 1 and 2; each name maps to a distinct value, so callers
	 * that compare against them rely on these numbers staying unique.
	 */
	static final int T_PROESSING_COMPLETED_TRIGGER = 0;
	static final int T_VERIFICATION_FLOW_INITIATED = 1;
	static final int T_NOTIFY_CUSTOMER_EXIT_TRIGGER = 2;
	

	
	/**
	 * Calls the no-argument superclass constructor before storing the config; beanCount and
	 * LOGGER_NAME are already assigned by field initializers at this point.
	 */
	public BaseBeanNew_Account_Opening(final Config config)
	{
		super();		
		this.CONFIG = config;
	}

	/**
	 * Runs no maps: it only makes the event current and fires situations with an empty situation
	 * list. The result object ret is accepted for the interface but not used here.
	 */
	@Override
	public void onIE_New_Account_OpeningEXIT(final EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// The isLoggable guard avoids building the entry message string, including the
		// getInstanceID() call, when FINER tracing is off; every handler repeats this pattern at
		// entry and exit.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_New_Account_OpeningEXIT", "Entry: MCIID="
							+ getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Filled by triggerSitutations, not by this method; it then tells terminateInstances which
		// instances to end.
		final List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);
		
		// setCurrentEvent must come before this call so situation logic sees the exit event rather
		// than whatever event was current before.
		triggerSitutations(situationList, terminateList);

		// Termination runs after situations are fired, so situation logic still sees live
		// instances; an empty list leaves every instance running.
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_New_Account_OpeningEXIT", "Exit: MCIID="
							+ getInstanceID());
		}

	}

	/**
	 * Runs three maps for the applicant entry event, then fires situations. Because each map has
	 * its own try/catch, a map that throws does not skip the later maps unless MCExceptionHandler
	 * itself throws.
	 */
	@Override
	public void onIE_Add_ApplicantENTRY(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Add_ApplicantENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                // Not final here, unlike situationList, but it is never reassigned in this method.
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
		
				/* ---------------------------------------------
				 * Fire Fact model map fireMapMap_29
				 * --------------------------------------------- */
				try
				{
					// Each map receives the shared situationList, so any situation references a
					// map adds are collected and fired together after all three maps run.
					fireMapMap_29(situationList);
				}
				catch (final java.lang.Throwable t)
				{
					// Describes the failing step for reporting: two forms of the target name, the
					// map method name, the source expression, and null as the last argument; the
					// expression string is only used for this report.
					final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"New Account Opening Instance ID",
							"New_Account_Opening_Instance_ID",
							"fireMapMap_29",
							"Add_ApplicantENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null);
				
					// Failures are recorded against ret, the processing result passed in by the
					// caller, together with the event that was current when the map ran.
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
									t, 
									executionInformation,
									ret,
									this.getCurrentEvent(),
									logger,
									LOGGER_NAME);
				}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_30
					 * --------------------------------------------- */
					try
					{
						// Runs even if fireMapMap_29 threw, because the preceding catch handles
						// the Throwable and control falls through to this step.
						fireMapMap_30(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Add Applicant Process",
								"Add_Applicant_Process",
								"fireMapMap_30",
								"Add_ApplicantENTRY/BPELData/wbi:eventNature ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_31
					 * --------------------------------------------- */
					try
					{
						// Last map for this event; its recorded source is the principal field of
						// the BPEL data, as opposed to the event nature used by the previous map.
						fireMapMap_31(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Initiation By Role",
								"Initiation_By_Role",
								"fireMapMap_31",
								"Add_ApplicantENTRY/BPELData/bpc:principal ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

		
		
				// Fired once, after all maps, so situations see the combined effect of every map
				// that succeeded in this call.
				triggerSitutations(situationList, terminateList);
				
				
		}
		// Outside the inner block, but terminateList is declared before it, so the list filled by
		// triggerSitutations is still in scope here.
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Add_ApplicantENTRY",
					"Exit: MCIID=" + getInstanceID());
		}

	}

	/**
	 * Starts a stopwatch and then runs ten maps for the applicant exit event. The stopwatch result
	 * is tracked on a child processing result obtained or created from ret using this context's
	 * static metadata, while map failures go to ret itself.
	 */
	@Override
	public void onIE_Add_ApplicantEXIT(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Add_ApplicantEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                // Like the other handlers, this list starts empty and is only filled by
                // triggerSitutations further down.
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
	    /* get child MCInstanceProcessingResult. If it does not exist, create the child
	        * MCInstanceProcessingResult. */
	    MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
	
					/* ---------------------------------------------
				     * Execute stopwatch SW_Process_Time_Clock action
				     * --------------------------------------------- */
					try
					{
						// Runs before any map, so the stopwatch is started even when a later map
						// fails; if the start itself throws, the maps still run.
						startSW_Process_Time_Clock();
					}
					catch (final java.lang.Throwable t)
					{
						// Stopwatch failures record the stopwatch names, the action method and the
						// action "START", and attach to the child result rather than to ret.
						final StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
								"Process Time Clock",
								"Process_Time_Clock",
								"startSW_Process_Time_Clock",
								"START");
							
						// Reported against mcInstanceProcessingResult, the child, so stopwatch
						// errors appear under this context's own result entry and not under the
						// parent ret.
						MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										mcInstanceProcessingResult,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_32
					 * --------------------------------------------- */
					try
					{
						// First map after the stopwatch start; from here on the same per-map
						// try/catch pattern repeats, each reporting to ret.
						fireMapMap_32(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Add Applicant Process",
								"Add_Applicant_Process",
								"fireMapMap_32",
								"Add_ApplicantEXIT/BPELData/wbi:eventNature ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_33
					 * --------------------------------------------- */
					try
					{
						// Records the application number from the financial-services arrangement
						// part of the exit event, per the expression given in its failure report.
						fireMapMap_33(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Application Number",
								"Application_Number",
								"fireMapMap_33",
								"Add_ApplicantEXIT/FinSvcArrangementExtn/bo4:applicationNumber ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_34
					 * --------------------------------------------- */
					try
					{
						// Its reported source is the arrangement start date, recorded as the
						// Application Date target.
						fireMapMap_34(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Application Date",
								"Application_Date",
								"fireMapMap_34",
								"Add_ApplicantEXIT/FinSvcArrangementExtn/bo4:startDate ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_35
					 * --------------------------------------------- */
					try
					{
						// Its reported source is the customer extension's customer identifier,
						// recorded as the Customer Id target.
						fireMapMap_35(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Customer Id",
								"Customer_Id",
								"fireMapMap_35",
								"Add_ApplicantEXIT/CustomerExtn/bo7:customerId ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_36
					 * --------------------------------------------- */
					try
					{
						// Must run before fireMapMap_41, whose recorded expression reads
						// Account_Type; if this map fails, the LOB value computed later has no
						// fresh account type to copy.
						fireMapMap_36(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Account Type",
								"Account_Type",
								"fireMapMap_36",
								"Add_ApplicantEXIT/FinSvcArrangementExtn/bo4:accountType ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_37
					 * --------------------------------------------- */
					try
					{
						// Sets First_Name, which the Customer_Name expression of fireMapMap_40
						// reads, so this map has to stay ahead of that one.
						fireMapMap_37(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"First Name",
								"First_Name",
								"fireMapMap_37",
								"Add_ApplicantEXIT/IndividualName/bo:firstName ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_38
					 * --------------------------------------------- */
					try
					{
						// Sets Last_Name, also read by fireMapMap_40; moving this below that map
						// would build the customer name from a stale or unset last name.
						fireMapMap_38(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Last Name",
								"Last_Name",
								"fireMapMap_38",
								"Add_ApplicantEXIT/IndividualName/bo:lastName ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_39
					 * --------------------------------------------- */
					try
					{
						// Derives State from the legal address by testing at most the first four
						// address components for the type 'region'.
						fireMapMap_39(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						// The recorded expression takes the value of the first of components 1 to
						// 4 whose type is 'region', otherwise ''; for example, if component 1 is
						// 'city' and component 2 is 'region' with value "Ohio", State becomes
						// "Ohio". A region in component 5 or later gives ''.
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"State",
								"State",
								"fireMapMap_39",
								"if ( Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[1]/bo:type eq 'region') then Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[1]/bo:value else if  ( Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[2]/bo:type eq 'region') then Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[2]/bo:value else if  ( Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[3]/bo:type eq 'region') then Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[3]/bo:value else if  ( Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[4]/bo:type eq 'region') then Add_ApplicantEXIT/CustomerExtn/bo:legalAddress/bo:addressComponents[4]/bo:value else ''",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_40
					 * --------------------------------------------- */
					try
					{
						// Depends on the two earlier name maps: with First_Name "Ann" and
						// Last_Name "Lee", the recorded expression concat(First_Name, " ",
						// Last_Name) gives "Ann Lee".
						fireMapMap_40(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						// This expression names monitoring-context fields rather than event paths,
						// which is why the order of the map calls above matters.
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Customer Name",
								"Customer_Name",
								"fireMapMap_40",
								"fn:concat(First_Name, \" \", Last_Name)",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_41
					 * --------------------------------------------- */
					try
					{
						// Its recorded expression is just Account_Type, so LOB copies whatever
						// fireMapMap_36 stored earlier in this same call.
						fireMapMap_41(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"LOB",
								"LOB",
								"fireMapMap_41",
								"Account_Type ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

		
		
				// Situations fire after all ten maps and the stopwatch start, so they can see the
				// completed customer and application fields.
				triggerSitutations(situationList, terminateList);
				
				
		}
		// Runs after triggerSitutations because it consumes the list that call fills.
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Add_ApplicantEXIT",
					"Exit: MCIID=" + getInstanceID());
		}

	}

	/**
	 * Runs two maps for the decision entry event: the instance ID from the event header session
	 * ID, then the event nature, then fires situations.
	 */
	@Override
	public void onIE_Decide_ApplicationENTRY(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Decide_ApplicationENTRY", "Entry: MCIID="
							+ getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
		
				/* ---------------------------------------------
				 * Fire Fact model map fireMapMap_42
				 * --------------------------------------------- */
				try
				{
					// Takes the instance ID from the session ID in the event header, the same
					// source the other entry handlers use.
					fireMapMap_42(situationList);
				}
				catch (final java.lang.Throwable t)
				{
					final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"New Account Opening Instance ID",
							"New_Account_Opening_Instance_ID",
							"fireMapMap_42",
							"Decide_ApplicationENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null);
				
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
									t, 
									executionInformation,
									ret,
									this.getCurrentEvent(),
									logger,
									LOGGER_NAME);
				}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_43
					 * --------------------------------------------- */
					try
					{
						// Runs even if fireMapMap_42 threw; its failure report names the
						// Decide_Application target.
						fireMapMap_43(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Decide Application",
								"Decide_Application",
								"fireMapMap_43",
								"Decide_ApplicationENTRY/BPELData/wbi:eventNature ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

		
		
				// Both maps have already run at this point, so any situation references they added
				// are fired in a single call.
				triggerSitutations(situationList, terminateList);
				
				
		}
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Decide_ApplicationENTRY", "Exit: MCIID="
							+ getInstanceID());
		}

	}

	/**
	 * Runs a single map for the decision exit event; no instance ID map runs here, unlike the
	 * entry handlers.
	 */
	@Override
	public void onIE_Decide_ApplicationEXIT(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Decide_ApplicationEXIT", "Entry: MCIID="
							+ getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
		
				/* ---------------------------------------------
				 * Fire Fact model map fireMapMap_44
				 * --------------------------------------------- */
				try
				{
					// It writes the same Decide_Application target as fireMapMap_43 but reads the
					// nature of the exit event, so after this call the field reflects the exit
					// event.
					fireMapMap_44(situationList);
				}
				catch (final java.lang.Throwable t)
				{
					final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"Decide Application",
							"Decide_Application",
							"fireMapMap_44",
							"Decide_ApplicationEXIT/BPELData/wbi:eventNature ",
							null);
				
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
									t, 
									executionInformation,
									ret,
									this.getCurrentEvent(),
									logger,
									LOGGER_NAME);
				}

		
		
				// Fired even when the map failed, so situations run on whatever state the context
				// already holds.
				triggerSitutations(situationList, terminateList);
				
				
		}
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Decide_ApplicationEXIT", "Exit: MCIID="
							+ getInstanceID());
		}

	}

	/**
	 * Mirrors the other entry handlers: instance ID from the session ID, then the process event
	 * nature, then situations.
	 */
	@Override
	public void onIE_Configure_Product_ENTRY(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Configure_Product_ENTRY", "Entry: MCIID="
							+ getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
		
				/* ---------------------------------------------
				 * Fire Fact model map fireMapMap_45
				 * --------------------------------------------- */
				try
				{
					// Takes the instance ID from the session ID in the event header, the same way
					// as for the applicant and decision entry events.
					fireMapMap_45(situationList);
				}
				catch (final java.lang.Throwable t)
				{
					final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"New Account Opening Instance ID",
							"New_Account_Opening_Instance_ID",
							"fireMapMap_45",
							"Configure_Product_ENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null);
				
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
									t, 
									executionInformation,
									ret,
									this.getCurrentEvent(),
									logger,
									LOGGER_NAME);
				}

					/* ---------------------------------------------
					 * Fire Fact model map fireMapMap_46
					 * --------------------------------------------- */
					try
					{
						// Its report names Configure_Product_Process, the target fireMapMap_47
						// writes again on the exit event.
						fireMapMap_46(situationList);
					}
					catch (final java.lang.Throwable t)
					{
						final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
								"Configure Product Process",
								"Configure_Product_Process",
								"fireMapMap_46",
								"Configure_Product_ENTRY/BPELData/wbi:eventNature ",
								null);
					
						MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
										t, 
										executionInformation,
										ret,
										this.getCurrentEvent(),
										logger,
										LOGGER_NAME);
					}

		
		
				// Fired once after both maps; references added by either map go out together here.
				triggerSitutations(situationList, terminateList);
				
				
		}
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Configure_Product_ENTRY", "Exit: MCIID="
							+ getInstanceID());
		}

	}

	/**
	 * Runs one map for the product configuration exit event, then fires situations and terminates
	 * any instances they select.
	 */
	@Override
	public void onIE_Configure_Product_EXIT(final EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Configure_Product_EXIT", "Entry: MCIID="
							+ getInstanceID());
		}
		/* Create the list of outputs invoked */
		final List<SituationReference> situationList = new ArrayList<SituationReference>();
                List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		/* Set the current event for visibility to the monitoring context code and situations */
		setCurrentEvent(event);

              {
		
				/* ---------------------------------------------
				 * Fire Fact model map fireMapMap_47
				 * --------------------------------------------- */
				try
				{
					// It overwrites Configure_Product_Process with the nature of the exit event.
					fireMapMap_47(situationList);
				}
				catch (final java.lang.Throwable t)
				{
					final MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
							"Configure Product Process",
							"Configure_Product_Process",
							"fireMapMap_47",
							"Configure_Product_EXIT/BPELData/wbi:eventNature ",
							null);
				
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
									t, 
									executionInformation,
									ret,
									this.getCurrentEvent(),
									logger,
									LOGGER_NAME);
				}

		
		
				// Situation logic runs with the exit event still current, since setCurrentEvent
				// was called at the start of this handler.
				triggerSitutations(situationList, terminateList);
				
				
		}
		// Called even if the list is empty; it relies on terminateInstances to do nothing in that
		// case, as in every handler above.
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Configure_Product_EXIT", "Exit: MCIID="
							+ getInstanceID());
		}

	}

}
