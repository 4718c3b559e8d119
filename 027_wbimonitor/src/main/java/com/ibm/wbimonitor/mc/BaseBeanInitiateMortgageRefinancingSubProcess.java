/*
 * Forms the base of one kind of monitoring context instance that reacts to three
 * Check_Document_List events: EXIT, WI_CREATED and WI_DELETED. Each handler logs its entry, stores
 * the event as current, runs that event's maps, passes fresh situation and terminate lists to
 * triggerSitutations, hands the terminate list to terminateInstances, and logs its exit. Only
 * WI_CREATED runs a map: fireMapMap_117 copies the event's ECSParentID into the instance ID
 * metric. terminate stamps a termination time, marks the instance ready for deletion and flags the
 * result as terminated.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.MonitoringModel;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanInitiateMortgageRefinancingSubProcess extends BaseMonitoringContext implements BaseInitiateMortgageRefinancingSubProcess{

	/**
	 * Shared by every bean of this class. Each constructor takes the current value and increments
	 * it, so the first bean gets 1 and the second gets 2.
	 */
	public static int counter = 1;;
	private int beanCount;
	private String LOGGER_NAME;
	/**
	 * One static logger serves all beans and uses the runtime message bundle. The per-bean
	 * LOGGER_NAME only goes in as the source-class argument of logp.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanInitiateMortgageRefinancingSubProcess",	"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private final Config CONFIG;

	public BaseBeanInitiateMortgageRefinancingSubProcess(Config config){
		super();
		beanCount = counter++;
		// For example, the first bean logs as PREFIX +
		// ".mc.BaseBeanInitiateMortgageRefinancingSubProcess:1". The suffix tells apart log lines
		// from different beans.
		LOGGER_NAME = MonitoringModel.PREFIX +".mc.BaseBeanInitiateMortgageRefinancingSubProcess:" + beanCount;
		this.CONFIG = config;
	}

	@SuppressWarnings("unchecked")
	public void onIE_Check_Document_ListEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		
		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"onIE_Check_Document_ListEXIT",
					"Entry: MCIID="+getInstanceID());
		}
		
		
		// New lists are made for each event, so no situation or termination carries over from an
		// earlier event.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// This must run before any map, because the maps read their values through
		// getCurrentEvent.
		setCurrentEvent(event);
		
		triggerSitutations(situationList, terminateList);

				// Terminate Contexts if defined in situations which are triggered
				terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_Document_ListEXIT","Exit: MCIID="+getInstanceID());
		}

	}

	@SuppressWarnings("unchecked")
	public void onIE_Check_Document_ListWI_CREATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		
		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"onIE_Check_Document_ListWI_CREATED",
					"Entry: MCIID="+getInstanceID());
		}
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);
		
				try{
					fireMapMap_117(situationList);
				}catch (Throwable t){
					// The catch takes any Throwable, errors included. The failure is described by
					// the metric's display name, its id, the map method and the event path it
					// read, and MCExceptionHandler then decides the outcome.
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
																  				"InitiateMortgageRefinancingSubProcess Instance ID", 
																  				"InitiateMortgageRefinancingSubProcess_Instance_ID", 
																  				"fireMapMap_117", 
																  				"Check_Document_ListWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret,getCurrentEvent(),logger,LOGGER_NAME);
				}
									
			
		triggerSitutations(situationList, terminateList);

				// Terminate Contexts if defined in situations which are triggered
				terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_Document_ListWI_CREATED","Exit: MCIID="+getInstanceID());
		}

	}

	@SuppressWarnings("unchecked")
	public void onIE_Check_Document_ListWI_DELETED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		
		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"onIE_Check_Document_ListWI_DELETED",
					"Entry: MCIID="+getInstanceID());
		}
		
		
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		setCurrentEvent(event);
		
		triggerSitutations(situationList, terminateList);

				// Terminate Contexts if defined in situations which are triggered
				terminateInstances(terminateList);

		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_Document_ListWI_DELETED","Exit: MCIID="+getInstanceID());
		}

	}

	
	
	@SuppressWarnings("unchecked")
	public void fireMapMap_117(List<SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_117(List situationList)",
					"Entry: MCIID="+getFrameworkInstanceID());
		}
		
		try {
			{
// Reads the text of ECSParentID in the event header as a String and wraps it as an XsString.
XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(((java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"MortgageRefinancingMM 2009-10-30T11:38:52Z",
				java.lang.String.class))); 
				if (logger.isLoggable(WsLevel.FINEST) == true){
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_117(List situationList)",
							"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
				}

				// This sets the instance ID metric of this context.
				setM_InitiateMortgageRefinancingSubProcess_Instance_ID(exprOutput);

			}
		} catch (Exception e) {
							// An OMRuntimeException is rethrown unchanged. Any other exception is
							// wrapped, so callers only ever see OMRuntimeException from this map.
							if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException){
									throw (OMRuntimeException) e; 
								}else{
									throw new OMRuntimeException(e); 
								}	
		   }

		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_117(List situationList, boolean executeExpr)" , "Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	public void complete(EventWrapper event) throws OMRuntimeException{

		final String METHOD = "complete()";
		
		if (logger.isLoggable(WsLevel.FINEST) == true){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Delegates the update to updateMonitoringContext. Its int result is only logged and is
		// not returned.
		int result = updateMonitoringContext( event );
		if (logger.isLoggable(WsLevel.FINEST) == true){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
		}
	}
	
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, 
						LOGGER_NAME, 
						"terminate",
						"Entry: MCIID="+this.getInstanceID());
		}
		
		// Timers are ended before the termination time is set.
		terminateTimers(ret);
		// set terminationTime of the MC
		XsDateTime currentTime = null;
		// The termination time comes from the current event's creation time. If reading it throws,
		// for instance because there is no current event, a default-constructed XsDateTime is used
		// instead.
		try{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}catch (Exception e){
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		
		// Deletion readiness and the terminated flag on ret are set only after the termination
		// time is stored.
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);

		if (logger.isLoggable(WsLevel.FINER) == true){
			logger.logp(WsLevel.FINER, 
						LOGGER_NAME, 
						"terminate",
						"Exit: MCIID="+this.getInstanceID());
		}

	}

	  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException{
	   }
	

	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException{

	}

	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * One metadata object per bean holds the context names, a flag, the schema and the DCL table
	 * name. The instance ID is not fixed at construction.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("InitiateMortgageRefinancingSubProcess", "InitiateMortgageRefinancingSubProcess", true, "MORTGAGEREFINANCINGMM", "DCL_NTTMRTGGRFN_20091030113852");
	
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The persistent ID is written into the metadata on each call, so the returned object
		// matches the bean's current ID.
		staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}

	public String getInstanceID() {
		// Renders the persistent ID as a decimal string. getFrameworkInstanceID returns this same
		// value, and it is used for logging and metadata.
		return Long.toString(getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID(){
		return getInstanceID();
	}
	
	@Override
	public String getLoggerPrefix() {
		return MonitoringModel.PREFIX;
	}

}
