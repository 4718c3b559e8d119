package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;

import java.util.List;
import java.util.logging.Logger;

/**
 * This generated class implements the KPI instance context interface.
 */
public abstract class BaseBeanClaim_Summary_By_State extends BaseKpiContext implements BaseClaim_Summary_By_State
{
	/**
	 * Logger name is the model prefix plus ".kc." plus this class name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseBeanClaim_Summary_By_State";
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once at construction; the same Config is returned for the life of this context.
	 */
	private final Config CONFIG;

	public BaseBeanClaim_Summary_By_State(Config config) 
	{
		this.CONFIG = config; 
	}

    /**
     * The default does nothing and records nothing in ret. Subclasses that raise situations must
     * override it.
     */
    public void triggerSituation(List<SituationReference> situationList, 
                           List<SituationReference> terminateList, 
                           int situationID,
       						   MCInstanceProcessingResult ret) throws OMRuntimeException { 
    	// May be overridden.
    }
    
    @Override
    public void complete(EventWrapper event)  throws OMRuntimeException {     	
    	// May be overridden.
	}

	@Override
	public void terminate(MCInstanceProcessingResult ret)  throws OMRuntimeException {     	
    	// May be overridden.
	}    


	public Config getConfig()
	{
		return this.CONFIG;
	}


	@Override
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException   {
		// May be overridden.
	}


	/**
	 * Data members which should be populated and accessed only by generated classes
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata (
		"Claim Summary by State",
		"Claim_Summary_by_State",
		true,
		null,
		null);


	/**
	 * getters for data members which should be populated and accessed only by generated classes
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
		// Display name "Claim Summary by State" and ID "Claim_Summary_by_State". The ID must match
		// getMCDefinitionID in BaseEventEntryClaim_Summary_By_State.
		return staticMCInstanceMetadata;
	}

	//getter for various properties

	private String getInstanceID()
	{
		return "Claim_Summary_by_State";
	}

	private String getFrameworkInstanceID()
	{
		return "Claim_Summary_by_State";
	}

    @Override
  	public String getLoggerPrefix()
  	{   		
      	// Must equal MonitoringModel.PREFIX so all loggers of this model share one root.
      	return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
  	}
}
