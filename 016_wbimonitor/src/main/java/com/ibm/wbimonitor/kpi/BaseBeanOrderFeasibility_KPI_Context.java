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
 * This class defines the behavior of the Monitoring Context
 * This is the abstract base monitoring context class.
 * It is derived from BaseKpiContext. This gets a Config object which
 * allows access to WBM service functions.
 * @see EventEntryOrderFeasibility_KPI_Context
 */
public abstract class BaseBeanOrderFeasibility_KPI_Context extends BaseKpiContext implements BaseOrderFeasibility_KPI_Context{

//    Message handling variables    
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_KPI_Context";

    /**
     * Messages are resolved from the runtimeMessages resource bundle; the logger name is the model
     * prefix plus .kc. and the class name.
     */
    private static Logger logger = Logger.getLogger(
		    LOGGER_NAME, 
		    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
  /**
   * Constructor setting the CONFIG field
   * @param config Config object to set as the CONFIG field
   */
	public BaseBeanOrderFeasibility_KPI_Context(Config config){
    // Field initializers, including staticMCInstanceMetadata, run between super() and the next
    // line, so they cannot see CONFIG yet.
    super();
    // CONFIG is final, so this is the only place it is set; a null argument is stored as given.
    CONFIG=config;
  }

  /**
   * @param situationList A List of SituationReference objects created in this
   *        monitoring context use in creating a Situation event
   * @param terminationList A List of SituationReference objects created in this
   *        monitoring context use in creating a Termination event
   * @param situationID The ID of the situation
   * @param mcIProcessingResult The MCInstanceProcessingResult object which is part of
   *        the monitoring context tracking
   * @throws OMRuntimeException
   */
  @Override
  public void triggerSituation(List<SituationReference> situationList,
      List<SituationReference> terminationList, int situationID,
      MCInstanceProcessingResult mcIProcessingResult) throws OMRuntimeException {
  }

//  Config config object for this monitoring context object
  private final Config CONFIG;
  
  /**
   * @return Config object which is passed into the constructor
   */
  @Override
  public Config getConfig() {
    // Returns the object passed to the constructor, never a replacement.
    return CONFIG;
  }
  
  //  StaticMCInstanceMetadata object
  private final StaticMCInstanceMetadata staticMCInstanceMetadata=
    new StaticMCInstanceMetadata(
//     MCInstance's human readable name
   "OrderFeasibility KPI Context",
//    MCInstanceID
    getInstanceID(),
//    isPartialIDUsedForLookUps
    true,
//   total length of the partial ID used for lookup
    null,
//   lengths of the different partial IDs
    null);
  

  /**
   * Method getter for the staticMCInstanceMetadata field
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    // Built once per instance during construction, so every call returns the same object. Its ID
    // comes from getInstanceID, which is private, so a subclass cannot change it.
    return staticMCInstanceMetadata;
  }
  
  /**
   * Method returning the ID of this instance
   */
	private String getInstanceID(){
//			ID
		return  "OrderFeasibility_KPI_Context";
	}
	
  /**
   * Returns the same ID as getInstanceID; keep the two equal.
   */
  private String getFrameworkInstanceID(){
//    ID
    return  "OrderFeasibility_KPI_Context";
  }

  /**
   * Same value as MonitoringModel.PREFIX, written out here rather than referenced.
   */
  @Override
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
  }

  /**
   * Does nothing here; a subclass that needs completion handling must override it.
   */
  @Override
  public void complete(EventWrapper event) throws OMRuntimeException{
  }

  /**
   * Also does nothing here; the same rule as complete applies.
   */
  @Override
  public void terminate(MCInstanceProcessingResult mcIProcessingResult) throws OMRuntimeException {    
  }

  /**
   * Method setIsReadyForDeletionWrapperToTrue
   */
  @Override
  public void setIsReadyForDeletionWrapperToTrue()
      throws OMRuntimeException {
  }
}
