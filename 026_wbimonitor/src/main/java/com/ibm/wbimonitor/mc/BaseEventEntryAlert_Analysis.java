/*
 * Routes each incoming event to the Alert_Analysis monitoring context definition and records the
 * outcome in a result tree that filterAndHandle builds. fh1 decides whether the event matches the
 * Alert_Event inbound event, either from a prefilter verdict or by checking the extension name and
 * a situation-name value. A match goes to handleIE_Alert_Event, which asks the subclass's
 * queryIE_Alert_Event for existing instances and ignores the event if any exist. Otherwise it
 * creates one through createIE_Alert_Event, delivers the event to it and completes it. The config
 * field is set by both entry methods and read later during handling, and failures at each stage go
 * to MCExceptionHandler instead of being thrown.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryAlert_Analysis extends EventEntryLogic {

	/**
	 * Shared by all instances: each constructor call takes the current value and then increments
	 * it, so instances are numbered 1, 2, 3 and so on.
	 */
	public static int counter = 1;
	private int entryCount=0;

	/**
	 * Built while entryCount is still 0; the constructor rebuilds it, so the first instance logs
	 * under a name ending in ":1" and the second under ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryAlert_Analysis"+":"+entryCount;
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryAlert_Analysis","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores one, so
	 * handleIE_Alert_Event must not run before either of them, since it reads the capability
	 * config through getConfig.
	 */
	private Config config = null;

	public Config getConfig(){
		return config;
	}


	 public BaseEventEntryAlert_Analysis () {
	    	super();
	    	entryCount=counter++;
	    	LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryAlert_Analysis"+":"+entryCount;
	    }

	    public String getMCDefinitionID() {
	        return "Alert_Analysis";
	    }

	  public String getLoggerPrefix() {
	        return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
	    }
	  
	  /**
	   * Process_ID starts as null, while the alert time and alert type start from values in
	   * Constants.
	   */
	  protected void setMetricDefaults(BaseAlert_Analysis monitoringContext) throws OMRuntimeException {
		  monitoringContext.createM_Process_ID(null);
		    monitoringContext.createM_Datetime_Of_Alert(Constants.constant42);
		    monitoringContext.createM_Alert_Type(Constants.constant44);
	  }


	    @SuppressWarnings("unchecked")
	public MCDefinitionProcessingResult filterAndHandle ( EventWrapper event, Config config) {
		  this.config = config;
		  // The extension name is copied from the first CommonBaseEvent's attribute onto the event
		  // before any filtering runs.
		  event.setExtensionName( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
	    	String METHOD = "filterAndHandle"; 
	    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Alert Analysis","Alert_Analysis",event.getEventBatchKey(),event.getEventDisplayKey()));
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
	    	}
	    	setCurrentEvent(event);
	    	// Starts as NOT_COMPLETED; fh1 raises it only when the event matches, so a
	    	// non-matching event is returned with this status unchanged.
	    	ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

	    	IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),"Alert Event","Alert_Event");
	    	IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
	    	ret.addIEDefinitionResult(ieDefProcessingResult);
	    	// Any Throwable from filtering or handling, errors included, is caught and recorded
	    	// against the inbound-event result, so this method always returns ret.
	    	try {
	    		fh1(event, ieDefProcessingResult);
	    	} catch (Throwable t){
	    		MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    	}

	    	return ret;
	    }

	    
	
    private void fh1(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	String METHOD = "fh1"; 
    	String inboundEventDefName = "[IE] Alert_Analysis/Alert_Event";
    	boolean matched = false;
    	// If this result is already flagged for rollback, no filtering happens and matched stays
    	// false.
    	if (!ret.isForceRollback()) 
    	{ 

	        // When a prefilter has already judged this event for the key, its verdict replaces the
	        // expression below. On that path only the creation time is copied and the
	        // event-specified key is left unset.
	        if (event.preFiltered("Alert_Analysis__IE_Alert_Event")){ 
	        	if (logger.isLoggable(WsLevel.FINEST)){
	        		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
	        	}
	            if (event.preFilteredResult("Alert_Analysis__IE_Alert_Event")){ 
	                        event.setCreationTime( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
	                    matched = true;
	                    handleIE_Alert_Event(event, ret);
	            }
	        } else {
		            // Both tests must pass: the extension name must be OutBoundEventAlert, and the
		            // BusinessSituationName extended-data value, converted with null preserved,
		            // must equal Constants.constant43. On a match, globalInstanceId becomes the
		            // event-specified key and creationTime is copied before handling.
		            if (event.checkExtensionName("OutBoundEventAlert")) {
		                  if ((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class)), Constants.constant43))).toBoolean())
		                        {event.setEventSpecifiedKey( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
		                                event.setCreationTime( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
		                            matched = true;
		                            handleIE_Alert_Event(event, ret);
		                        }
		            }
	        }
    	}
    	// The first match on a parent sets ONE_MATCH, and any later match on the same parent sets
    	// MULTIPLE_MATCHES. With the fresh parent from filterAndHandle and a single fh1 call, a
    	// match gives ONE_MATCH.
    	if (matched){
    		if (ret.getParent().getFilteringStatus()==MCDefinitionFilteringStatus.ONE_MATCH){
    			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
    		} else {
    			ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
    		}
    	}
    	if (logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"'filterAndHandle' processing for [IE] Alert_Analysis/Alert_Event" + " resulted in: " + matched);

    	}

    }

	    
	    /**
	     * Stores config and the current event, then returns a result holding only the definition
	     * execution information, with no inbound-event result and no filtering status set.
	     */
	    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers ( EventWrapper event, List<String> rootList, List<Long> mciiList, Config config ) {
	    	this.config = config;
	    	String METHOD = "filterAndHandleTimeBasedTriggers"; 
	    	MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Alert Analysis","Alert_Analysis",event.getEventBatchKey(),event.getEventDisplayKey()));
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
	    	}
	    	setCurrentEvent(event);
	        
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, LOGGER_NAME,"filterAndHandleTimeBasedTriggers", "Exit ");
	    	}
	    	return ret;
	    }

	/**
	 * Chooses one of three branches from the correlation query: one or more existing instances
	 * means the event is ignored, none means a new instance may be created, and a query failure
	 * stops handling.
	 */
	protected void handleIE_Alert_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Entry");
		}
		Collection <? extends BaseAlert_Analysis> instances = null;

		// A failing query leaves no way to choose between correlating and creating. The error is
		// therefore recorded under the query's correlation information and the method returns
		// before the create branch.
		try {
			instances = queryIE_Alert_Event(event);
		} catch (Throwable t){
			//register error against query collection of IE_Alert_Event
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Alert_Event",null,"Alert_Event/My_Event/@globalInstanceId = Process_ID",null,null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// A single instance and many instances are treated alike: the event is only logged, and no
		// instance is updated or created.
		if (instances != null && instances.size() != 0){
			//correlation branch

			if (instances.size() == 1){
				//handle the one instance found update branch
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - one found - ignore");
				}
			} else {
				//handle the many instances found update branch
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - many found - ignore");
				}
			}
			return;
		}
		// Creation happens only when the capability config does not report noMoreCreate; otherwise
		// the method falls through to the final log.
		if(!this.getConfig().getCapabilityConfig().isNoMoreCreate()){
			//create branch
			BaseAlert_Analysis monitoringContext = null;

			// A failing create is recorded under the same query label and expression as a query
			// failure, and monitoringContext stays null.
			try {
				monitoringContext = createIE_Alert_Event(event);
			} catch (Throwable t){
				//register error against create method of IE_Alert_Event
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Alert_Event",null,"Alert_Event/My_Event/@globalInstanceId = Process_ID",null,null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			}

			// Checked after the create attempt because the exception handler may have flagged the
			// result for rollback; in that case nothing is delivered.
			if (ret.isForceRollback()){
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit: flagged as force rollback");
				}
				return;//from create
			}
			// A null context, from a null return or a failed create, skips delivery, but the final
			// "none found" log still runs.
			if (monitoringContext != null){
				monitoringContext.setCurrentEvent(event);

				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				try {

					// The event is delivered first and the instance is completed next; only after
					// that is the persistent ID read into the execution information. A failure in
					// any of these steps is recorded against this instance's result rather than
					// the inbound-event result.
					monitoringContext.onIE_Alert_Event(event,mcInstanceProcessingResult);
					monitoringContext.complete(event);

					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

					if (logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - none found - create-delivered");
					}
				} catch (Throwable t){
					//register error against onMessage processing of IE_Alert_Event

					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Alert Event","Alert_Event","onIE_Alert_Event");

					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

				}

			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Alert_Event", "Exit - none found");
		}
	}



	/**
	 * The subclass supplies the correlation query; a null or empty collection is treated as no
	 * matching instance.
	 */
	protected abstract Collection<? extends BaseAlert_Analysis> queryIE_Alert_Event(EventWrapper event) throws java.lang.Exception;


	/**
	 * The subclass builds the new instance; returning null makes handleIE_Alert_Event skip
	 * delivery.
	 */
	protected abstract BaseAlert_Analysis createIE_Alert_Event(final EventWrapper event) throws java.lang.Exception;

	/**
	 * Points the context at the event first, then calls fireMapMap_122 with a new, empty situation
	 * list.
	 */
	protected void triggerKeysIE_Alert_Event(BaseAlert_Analysis monitoringContext, EventWrapper event) throws OMRuntimeException 
	{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Alert_Event(EventWrapper event)", "Entry");
		}
		List <SituationReference> situationList = new ArrayList<SituationReference>();
	        monitoringContext.setCurrentEvent(event);
	        monitoringContext.fireMapMap_122(situationList);
	        if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Alert_Event(EventWrapper event)", "Exit");
			}
	}

}
