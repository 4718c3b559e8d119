/*
 * Declares the operations one monitoring-context instance of this KPI model must offer. An
 * event-entry handler takes an EventWrapper and records its outcome in an
 * MCInstanceProcessingResult. One timed situation has a trigger that evaluates current event and
 * KPI references to an XsBoolean, plus stored accessors for its last evaluation result and next
 * evaluation time. Each KPI gets a refresh, a value getter, a target getter, start and end bound
 * getters, and a Boolean needs-refresh flag with getter and setter, so an implementation must hold
 * that flag state between calls. Most KPIs have three bound pairs (Acceptable, Warning,
 * Attention), but the total-healthcare-request KPI has only Low and High, and only the
 * elapsed-duration KPI uses XsDuration instead of XsDecimal.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;

import java.util.List;

/**
 * Interface for the BaseHealthcarePayer_Transaction_KPI model logic.
 * 
 * <p>Model logic for the model 'com.ibm.wbimonitor.kpi.BaseHealthcarePayer_Transaction_KPI'.
 * 
 */
public interface BaseHealthcarePayer_Transaction_KPI_Context extends BaseMonitoringContextInterface
{ 

  /** Tries to handle event entry OM_OnTimeEventEntry */
  public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult processingResult)
    throws OMRuntimeException; 


  /**
    * Situation trigger method : 
    * @param currentEvents the current events
    * @param currentKPIs the current KPI
    * @param processingResult the processing result
    * @return boolean
    * @throws OMRuntimeException
    */
  public XsBoolean  triggerT_Avg_Ecapsed_Duration(List<SituationReference> currentEvents,
                                                  List<SituationReference> currentKPIs,
                                                  MCInstanceProcessingResult processingResult)
    throws OMRuntimeException;
    
    
  /**
    * Sets the last evaluation result of the <code>TimedSituationEventProducer</code>.
    * 
    * @param evalResult the last evaluation result of the <code>TimedSituationEventProducer</code>
    * @throws OMRuntimeException OMException
    */
  public void setLastEvaluationT_Avg_Ecapsed_Duration(XsBoolean evalResult)
    throws OMRuntimeException;
 
 /**
    * Gets the last evaluation result of the <code>TimedSituationEventProducer</code>.
    * 
    * @return Object the last evaluation result of the <code>TimedSituationEventProducer</code>
    * @throws OMRuntimeException OMException
    */
  public XsBoolean getLastEvaluationT_Avg_Ecapsed_Duration()
    throws OMRuntimeException;
    	
	/**
    * Gets the next desired evaluation time for timed situations attached
    * to this <code>TimedSituationEventProducer</code>.
    * @return<code>XsDateTime</code>
    * @throws OMRuntimeException OMException
	*/
    public XsDateTime getNextEvalTime_1T_Avg_Ecapsed_Duration()
       throws OMRuntimeException;
 	
 	/**
    * Sets the next desired evaluation time for timed situations attached
    * to this <code>TimedSituationEventProducer</code>.
    * @param nextEvalTime of <code>XsDateTime</code>
    * @throws OMRuntimeException OMException
   */
    public void setNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime nextEvalTime)
        throws OMRuntimeException;

/**
     * Method:   refreshK_Request_Ratio_In_NC
     */
    public void refreshK_Request_Ratio_In_NC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NC
     */
    public XsDecimal getK_Request_Ratio_In_NC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NC_Target_106()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Acceptable_KS_StartValue()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Acceptable_ES_EndValue()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Warning_KS_StartValue_313()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Warning_ES_EndValue_313()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Attention_KS_StartValue_314()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NC_KR_Attention_ES_EndValue_314()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NCKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_ND
     */
    public void refreshK_Request_Ratio_In_ND()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_ND
     */
    public XsDecimal getK_Request_Ratio_In_ND()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_ND_Target_107()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Acceptable_630_KS_StartValue_315()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Acceptable_630_ES_EndValue_315()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Warning_632_KS_StartValue_316()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Warning_632_ES_EndValue_316()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Attention_634_KS_StartValue_317()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_ND_KR_Attention_634_ES_EndValue_317()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NDKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_OH
     */
    public void refreshK_Request_Ratio_In_OH()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_OH
     */
    public XsDecimal getK_Request_Ratio_In_OH()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_OH_Target_108()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Acceptable_636_KS_StartValue_318()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Acceptable_636_ES_EndValue_318()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Warning_638_KS_StartValue_319()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Warning_638_ES_EndValue_319()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Attention_640_KS_StartValue_320()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_OH_KR_Attention_640_ES_EndValue_320()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_OHKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_OHKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_OHKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_OHKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_OK
     */
    public void refreshK_Request_Ratio_In_OK()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_OK
     */
    public XsDecimal getK_Request_Ratio_In_OK()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_OK_Target_109()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Acceptable_642_KS_StartValue_321()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Acceptable_642_ES_EndValue_321()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Warning_644_KS_StartValue_322()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Warning_644_ES_EndValue_322()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Attention_646_KS_StartValue_323()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_OK_KR_Attention_646_ES_EndValue_323()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_OKKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_OKKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_OKKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_OKKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_OR
     */
    public void refreshK_Request_Ratio_In_OR()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_OR
     */
    public XsDecimal getK_Request_Ratio_In_OR()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_OR_Target_110()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Acceptable_648_KS_StartValue_324()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Acceptable_648_ES_EndValue_324()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Warning_650_KS_StartValue_325()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Warning_650_ES_EndValue_325()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Attention_652_KS_StartValue_326()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_OR_KR_Attention_652_ES_EndValue_326()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_ORKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_ORKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_ORKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_ORKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_CT
     */
    public void refreshK_Request_Ratio_In_CT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_CT
     */
    public XsDecimal getK_Request_Ratio_In_CT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_CT_Target_111()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Acceptable_654_KS_StartValue_327()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_CTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_CTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_CTKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_CTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_DE
     */
    public void refreshK_Request_Ratio_In_DE()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_DE
     */
    public XsDecimal getK_Request_Ratio_In_DE()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_DE_Target_112()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Acceptable_660_KS_StartValue_330()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Acceptable_660_ES_EndValue_330()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Warning_662_KS_StartValue_331()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Warning_662_ES_EndValue_331()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Attention_664_KS_StartValue_332()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_DE_KR_Attention_664_ES_EndValue_332()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_DEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_DEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_DEKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_DEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_DC
     */
    public void refreshK_Request_Ratio_In_DC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_DC
     */
    public XsDecimal getK_Request_Ratio_In_DC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_DC_Target_113()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Acceptable_666_KS_StartValue_333()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Acceptable_666_ES_EndValue_333()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Warning_668_KS_StartValue_334()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Warning_668_ES_EndValue_334()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Attention_670_KS_StartValue_335()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_DC_KR_Attention_670_ES_EndValue_335()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_DCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_DCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_DCKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_DCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_FL
     */
    public void refreshK_Request_Ratio_In_FL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_FL
     */
    public XsDecimal getK_Request_Ratio_In_FL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_FL_Target_114()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Acceptable_672_KS_StartValue_336()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Acceptable_672_ES_EndValue_336()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Warning_674_KS_StartValue_337()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Warning_674_ES_EndValue_337()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Attention_676_KS_StartValue_338()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_FL_KR_Attention_676_ES_EndValue_338()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_FLKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_FLKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_FLKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_FLKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_GA
     */
    public void refreshK_Request_Ratio_In_GA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_GA
     */
    public XsDecimal getK_Request_Ratio_In_GA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_GA_Target_115()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Acceptable_678_KS_StartValue_339()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Acceptable_678_ES_EndValue_339()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Warning_680_KS_StartValue_340()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Warning_680_ES_EndValue_340()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Attention_682_KS_StartValue_341()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_GA_KR_Attention_682_ES_EndValue_341()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_GAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_GAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_GAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_GAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_HI
     */
    public void refreshK_Request_Ratio_In_HI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_HI
     */
    public XsDecimal getK_Request_Ratio_In_HI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_HI_Target_116()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Acceptable_684_KS_StartValue_342()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Acceptable_684_ES_EndValue_342()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Warning_686_KS_StartValue_343()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Warning_686_ES_EndValue_343()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Attention_688_KS_StartValue_344()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_HI_KR_Attention_688_ES_EndValue_344()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_HIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_HIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_HIKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_HIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_ID
     */
    public void refreshK_Request_Ratio_In_ID()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_ID
     */
    public XsDecimal getK_Request_Ratio_In_ID()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_ID_Target_117()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Acceptable_690_KS_StartValue_345()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Acceptable_690_ES_EndValue_345()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Warning_692_KS_StartValue_346()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Warning_692_ES_EndValue_346()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Attention_694_KS_StartValue_347()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_ID_KR_Attention_694_ES_EndValue_347()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_IDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_IDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_IDKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_IDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_IL
     */
    public void refreshK_Request_Ratio_In_IL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_IL
     */
    public XsDecimal getK_Request_Ratio_In_IL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_IL_Target_118()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_IL_KR_Attention_700_ES_EndValue_350()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_ILKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_ILKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_ILKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_ILKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_IN
     */
    public void refreshK_Request_Ratio_In_IN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_IN
     */
    public XsDecimal getK_Request_Ratio_In_IN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_IN_Target_119()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Acceptable_702_KS_StartValue_351()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Acceptable_702_ES_EndValue_351()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Warning_704_KS_StartValue_352()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Warning_704_ES_EndValue_352()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Attention_706_KS_StartValue_353()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Attention_706_ES_EndValue_353()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_INKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_INKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_INKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_INKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_IA
     */
    public void refreshK_Request_Ratio_In_IA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_IA
     */
    public XsDecimal getK_Request_Ratio_In_IA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_IA_Target_120()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Acceptable_708_KS_StartValue_354()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Acceptable_708_ES_EndValue_354()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Warning_710_KS_StartValue_355()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Warning_710_ES_EndValue_355()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Attention_712_KS_StartValue_356()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Attention_712_ES_EndValue_356()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_IAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_IAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_IAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_IAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_KS
     */
    public void refreshK_Request_Ratio_In_KS()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_KS
     */
    public XsDecimal getK_Request_Ratio_In_KS()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_KS_Target_121()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Acceptable_714_KS_StartValue_357()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Acceptable_714_ES_EndValue_357()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Warning_716_KS_StartValue_358()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Warning_716_ES_EndValue_358()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Attention_718_KS_StartValue_359()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_KS_KR_Attention_718_ES_EndValue_359()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_KSKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_KSKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_KSKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_KSKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_KY
     */
    public void refreshK_Request_Ratio_In_KY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_KY
     */
    public XsDecimal getK_Request_Ratio_In_KY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_KY_Target_122()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Acceptable_720_KS_StartValue_360()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Acceptable_720_ES_EndValue_360()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Warning_722_KS_StartValue_361()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Warning_722_ES_EndValue_361()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Attention_724_KS_StartValue_362()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_KY_KR_Attention_724_ES_EndValue_362()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_KYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_KYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_KYKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_KYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_LA
     */
    public void refreshK_Request_Ratio_In_LA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_LA
     */
    public XsDecimal getK_Request_Ratio_In_LA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_LA_Target_123()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Acceptable_726_KS_StartValue_363()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Acceptable_726_ES_EndValue_363()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Warning_728_KS_StartValue_364()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Warning_728_ES_EndValue_364()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Attention_730_KS_StartValue_365()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_LA_KR_Attention_730_ES_EndValue_365()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_LAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_LAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_LAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_LAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_ME
     */
    public void refreshK_Request_Ratio_In_ME()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_ME
     */
    public XsDecimal getK_Request_Ratio_In_ME()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_ME_Target_124()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Acceptable_732_KS_StartValue_366()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Acceptable_732_ES_EndValue_366()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Warning_734_KS_StartValue_367()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Warning_734_ES_EndValue_367()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Attention_736_KS_StartValue_368()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_ME_KR_Attention_736_ES_EndValue_368()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MEKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MD
     */
    public void refreshK_Request_Ratio_In_MD()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MD
     */
    public XsDecimal getK_Request_Ratio_In_MD()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MD_Target_125()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Acceptable_738_KS_StartValue_369()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Acceptable_738_ES_EndValue_369()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Warning_740_KS_StartValue_370()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Warning_740_ES_EndValue_370()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Attention_742_KS_StartValue_371()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MD_KR_Attention_742_ES_EndValue_371()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MDKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MA
     */
    public void refreshK_Request_Ratio_In_MA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MA
     */
    public XsDecimal getK_Request_Ratio_In_MA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MA_Target_126()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Acceptable_744_KS_StartValue_372()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Acceptable_744_ES_EndValue_372()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Warning_746_KS_StartValue_373()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Warning_746_ES_EndValue_373()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Attention_748_KS_StartValue_374()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Attention_748_ES_EndValue_374()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MI
     */
    public void refreshK_Request_Ratio_In_MI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MI
     */
    public XsDecimal getK_Request_Ratio_In_MI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MI_Target_127()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Acceptable_750_KS_StartValue_375()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Acceptable_750_ES_EndValue_375()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Warning_752_KS_StartValue_376()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Warning_752_ES_EndValue_376()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Attention_754_KS_StartValue_377()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MI_KR_Attention_754_ES_EndValue_377()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MIKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MN
     */
    public void refreshK_Request_Ratio_In_MN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MN
     */
    public XsDecimal getK_Request_Ratio_In_MN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MN_Target_128()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Acceptable_756_KS_StartValue_378()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Acceptable_756_ES_EndValue_378()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Warning_758_KS_StartValue_379()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Warning_758_ES_EndValue_379()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Attention_760_KS_StartValue_380()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MN_KR_Attention_760_ES_EndValue_380()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MNKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MNKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MNKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MNKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MS
     */
    public void refreshK_Request_Ratio_In_MS()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MS
     */
    public XsDecimal getK_Request_Ratio_In_MS()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MS_Target_129()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Acceptable_762_KS_StartValue_381()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Acceptable_762_ES_EndValue_381()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Warning_764_KS_StartValue_382()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Warning_764_ES_EndValue_382()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Attention_766_KS_StartValue_383()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MS_KR_Attention_766_ES_EndValue_383()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MSKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MSKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MSKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MSKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MO
     */
    public void refreshK_Request_Ratio_In_MO()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MO
     */
    public XsDecimal getK_Request_Ratio_In_MO()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MO_Target_130()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Attention_772_ES_EndValue_386()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MOKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MOKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MOKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MOKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_MT
     */
    public void refreshK_Request_Ratio_In_MT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_MT
     */
    public XsDecimal getK_Request_Ratio_In_MT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_MT_Target_131()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Acceptable_774_KS_StartValue_387()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Acceptable_774_ES_EndValue_387()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Warning_776_KS_StartValue_388()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Warning_776_ES_EndValue_388()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Attention_778_KS_StartValue_389()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_MT_KR_Attention_778_ES_EndValue_389()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_MTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_MTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_MTKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_MTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_PA
     */
    public void refreshK_Request_Ratio_In_PA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_PA
     */
    public XsDecimal getK_Request_Ratio_In_PA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_PA_Target_132()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Acceptable_780_KS_StartValue_390()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Acceptable_780_ES_EndValue_390()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Warning_782_KS_StartValue_391()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Warning_782_ES_EndValue_391()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Attention_784_KS_StartValue_392()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_PA_KR_Attention_784_ES_EndValue_392()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_PAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_PAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_PAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_PAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_RI
     */
    public void refreshK_Request_Ratio_In_RI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_RI
     */
    public XsDecimal getK_Request_Ratio_In_RI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_RI_Target_133()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Acceptable_786_KS_StartValue_393()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Acceptable_786_ES_EndValue_393()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Warning_788_KS_StartValue_394()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Warning_788_ES_EndValue_394()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Attention_790_KS_StartValue_395()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_RIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_RIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_RIKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_RIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_SC
     */
    public void refreshK_Request_Ratio_In_SC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_SC
     */
    public XsDecimal getK_Request_Ratio_In_SC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_SC_Target_134()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Warning_794_ES_EndValue_397()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Attention_796_KS_StartValue_398()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_SC_KR_Attention_796_ES_EndValue_398()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_SCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_SCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_SCKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_SCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_SD
     */
    public void refreshK_Request_Ratio_In_SD()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_SD
     */
    public XsDecimal getK_Request_Ratio_In_SD()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_SD_Target_135()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Acceptable_798_KS_StartValue_399()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Acceptable_798_ES_EndValue_399()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Warning_800_KS_StartValue_400()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Warning_800_ES_EndValue_400()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Attention_802_KS_StartValue_401()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_SD_KR_Attention_802_ES_EndValue_401()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_SDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_SDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_SDKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_SDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_TN
     */
    public void refreshK_Request_Ratio_In_TN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_TN
     */
    public XsDecimal getK_Request_Ratio_In_TN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_TN_Target_136()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Acceptable_804_KS_StartValue_402()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Acceptable_804_ES_EndValue_402()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Warning_806_KS_StartValue_403()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Warning_806_ES_EndValue_403()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Attention_808_KS_StartValue_404()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_TN_KR_Attention_808_ES_EndValue_404()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_TNKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_TNKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_TNKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_TNKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_AZ
     */
    public void refreshK_Total_No_Of_Request_In_AZ()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_AZ
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_Target_137()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_KS_StartValue_405()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Acceptable_810_ES_EndValue_405()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Warning_812_KS_StartValue_406()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Warning_812_ES_EndValue_406()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Attention_814_KS_StartValue_407()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AZ_KR_Attention_814_ES_EndValue_407()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_CA
     */
    public void refreshK_Total_No_Of_Request_In_CA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_CA
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_Target_138()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_KS_StartValue_408()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_ES_EndValue_408()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Warning_818_KS_StartValue_409()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Warning_818_ES_EndValue_409()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Attention_820_KS_StartValue_410()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CA_KR_Attention_820_ES_EndValue_410()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_CO
     */
    public void refreshK_Total_No_Of_Request_In_CO()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_CO
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_Target_139()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_KS_StartValue_411()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_ES_EndValue_411()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Warning_824_KS_StartValue_412()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Warning_824_ES_EndValue_412()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Attention_826_KS_StartValue_413()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CO_KR_Attention_826_ES_EndValue_413()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_VT
     */
    public void refreshK_Total_No_Of_Request_In_VT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_VT
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_Target_140()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_KS_StartValue_414()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Acceptable_828_ES_EndValue_414()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Warning_830_KS_StartValue_415()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Warning_830_ES_EndValue_415()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Attention_832_KS_StartValue_416()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VT_KR_Attention_832_ES_EndValue_416()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_VA
     */
    public void refreshK_Total_No_Of_Request_In_VA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_VA
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_Target_141()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_KS_StartValue_417()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Acceptable_834_ES_EndValue_417()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Warning_836_KS_StartValue_418()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Warning_836_ES_EndValue_418()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Attention_838_KS_StartValue_419()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_VA_KR_Attention_838_ES_EndValue_419()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_WA
     */
    public void refreshK_Total_No_Of_Request_In_WA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_WA
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_Target_142()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_KS_StartValue_420()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_ES_EndValue_420()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Warning_842_KS_StartValue_421()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Warning_842_ES_EndValue_421()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Attention_844_KS_StartValue_422()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Attention_844_ES_EndValue_422()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_AL
     */
    public void refreshK_Total_No_Of_Request_In_AL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_AL
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_Target_143()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_KS_StartValue_423()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Acceptable_846_ES_EndValue_423()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Warning_848_KS_StartValue_424()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Warning_848_ES_EndValue_424()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Attention_850_KS_StartValue_425()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Attention_850_ES_EndValue_425()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_AK
     */
    public void refreshK_Total_No_Of_Request_In_AK()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_AK
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_Target_144()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_KS_StartValue_426()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Acceptable_852_ES_EndValue_426()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Warning_854_KS_StartValue_427()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Warning_854_ES_EndValue_427()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Attention_856_KS_StartValue_428()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_AK_KR_Attention_856_ES_EndValue_428()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NC
     */
    public void refreshK_Total_No_Of_Request_In_NC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NC
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_Target_145()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_KS_StartValue_429()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Acceptable_858_ES_EndValue_429()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Warning_860_KS_StartValue_430()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Warning_860_ES_EndValue_430()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Attention_862_KS_StartValue_431()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NC_KR_Attention_862_ES_EndValue_431()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_ND
     */
    public void refreshK_Total_No_Of_Request_In_ND()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_ND
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_Target_146()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_KS_StartValue_432()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Acceptable_864_ES_EndValue_432()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Warning_866_KS_StartValue_433()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Warning_866_ES_EndValue_433()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Attention_868_KS_StartValue_434()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ND_KR_Attention_868_ES_EndValue_434()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_OH
     */
    public void refreshK_Total_No_Of_Request_In_OH()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_OH
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_Target_147()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_KS_StartValue_435()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Acceptable_870_ES_EndValue_435()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Warning_872_KS_StartValue_436()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Warning_872_ES_EndValue_436()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Attention_874_KS_StartValue_437()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OH_KR_Attention_874_ES_EndValue_437()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_OK
     */
    public void refreshK_Total_No_Of_Request_In_OK()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_OK
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_Target_148()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_KS_StartValue_438()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Acceptable_876_ES_EndValue_438()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Warning_878_KS_StartValue_439()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Warning_878_ES_EndValue_439()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Attention_880_KS_StartValue_440()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Attention_880_ES_EndValue_440()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_OR
     */
    public void refreshK_Total_No_Of_Request_In_OR()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_OR
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_Target_149()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_KS_StartValue_441()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_ES_EndValue_441()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Warning_884_KS_StartValue_442()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Warning_884_ES_EndValue_442()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Attention_886_KS_StartValue_443()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Attention_886_ES_EndValue_443()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_CT
     */
    public void refreshK_Total_No_Of_Request_In_CT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_CT
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_Target_150()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_KS_StartValue_444()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Acceptable_888_ES_EndValue_444()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Warning_890_KS_StartValue_445()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Warning_890_ES_EndValue_445()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Attention_892_KS_StartValue_446()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_CT_KR_Attention_892_ES_EndValue_446()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_DE
     */
    public void refreshK_Total_No_Of_Request_In_DE()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_DE
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_Target_151()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_KS_StartValue_447()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Acceptable_894_ES_EndValue_447()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Warning_896_KS_StartValue_448()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Warning_896_ES_EndValue_448()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_DC
     */
    public void refreshK_Total_No_Of_Request_In_DC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_DC
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_Target_152()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Warning_902_KS_StartValue_451()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Warning_902_ES_EndValue_451()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Attention_904_KS_StartValue_452()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Attention_904_ES_EndValue_452()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_FL
     */
    public void refreshK_Total_No_Of_Request_In_FL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_FL
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_Target_153()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_GA
     */
    public void refreshK_Total_No_Of_Request_In_GA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_GA
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_Target_154()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_KS_StartValue_456()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_ES_EndValue_456()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Warning_914_KS_StartValue_457()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Warning_914_ES_EndValue_457()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Attention_916_KS_StartValue_458()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Attention_916_ES_EndValue_458()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_HI
     */
    public void refreshK_Total_No_Of_Request_In_HI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_HI
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_Target_155()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_KS_StartValue_459()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Acceptable_918_ES_EndValue_459()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Warning_920_KS_StartValue_460()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Warning_920_ES_EndValue_460()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Attention_922_KS_StartValue_461()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_HI_KR_Attention_922_ES_EndValue_461()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_ID
     */
    public void refreshK_Total_No_Of_Request_In_ID()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_ID
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_Target_156()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_KS_StartValue_462()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Acceptable_924_ES_EndValue_462()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Warning_926_KS_StartValue_463()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Warning_926_ES_EndValue_463()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Attention_928_KS_StartValue_464()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ID_KR_Attention_928_ES_EndValue_464()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_IL
     */
    public void refreshK_Total_No_Of_Request_In_IL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_IL
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_Target_157()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_KS_StartValue_465()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_ES_EndValue_465()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Warning_932_KS_StartValue_466()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Warning_932_ES_EndValue_466()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Attention_934_KS_StartValue_467()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Attention_934_ES_EndValue_467()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_IA
     */
    public void refreshK_Total_No_Of_Request_In_IA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_IA
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_Target_158()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_KS_StartValue_468()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Acceptable_936_ES_EndValue_468()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Warning_938_KS_StartValue_469()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Warning_938_ES_EndValue_469()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Attention_940_KS_StartValue_470()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IA_KR_Attention_940_ES_EndValue_470()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_IN
     */
    public void refreshK_Total_No_Of_Request_In_IN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_IN
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_Target_159()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_KS_StartValue_471()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Acceptable_942_ES_EndValue_471()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Warning_944_KS_StartValue_472()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Warning_944_ES_EndValue_472()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Attention_946_KS_StartValue_473()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_IN_KR_Attention_946_ES_EndValue_473()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_KS
     */
    public void refreshK_Total_No_Of_Request_In_KS()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_KS
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_Target_160()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_KS_StartValue_474()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Acceptable_948_ES_EndValue_474()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Warning_950_KS_StartValue_475()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Warning_950_ES_EndValue_475()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Attention_952_KS_StartValue_476()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Attention_952_ES_EndValue_476()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_KY
     */
    public void refreshK_Total_No_Of_Request_In_KY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_KY
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_Target_161()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_KS_StartValue_477()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_ES_EndValue_477()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Warning_956_KS_StartValue_478()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Warning_956_ES_EndValue_478()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Attention_958_KS_StartValue_479()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Attention_958_ES_EndValue_479()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_LA
     */
    public void refreshK_Total_No_Of_Request_In_LA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_LA
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_Target_162()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_KS_StartValue_480()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_ES_EndValue_480()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Warning_962_KS_StartValue_481()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Warning_962_ES_EndValue_481()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Attention_964_KS_StartValue_482()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Attention_964_ES_EndValue_482()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_ME
     */
    public void refreshK_Total_No_Of_Request_In_ME()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_ME
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_Target_163()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_KS_StartValue_483()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_ES_EndValue_483()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Warning_968_KS_StartValue_484()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Warning_968_ES_EndValue_484()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Attention_970_KS_StartValue_485()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Attention_970_ES_EndValue_485()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MD
     */
    public void refreshK_Total_No_Of_Request_In_MD()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MD
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_Target_164()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_KS_StartValue_486()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Acceptable_972_ES_EndValue_486()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Warning_974_KS_StartValue_487()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Warning_974_ES_EndValue_487()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Attention_976_KS_StartValue_488()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Attention_976_ES_EndValue_488()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MA
     */
    public void refreshK_Total_No_Of_Request_In_MA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MA
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_Target_165()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_KS_StartValue_489()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Acceptable_978_ES_EndValue_489()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Warning_980_KS_StartValue_490()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Warning_980_ES_EndValue_490()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Attention_982_KS_StartValue_491()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MA_KR_Attention_982_ES_EndValue_491()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MI
     */
    public void refreshK_Total_No_Of_Request_In_MI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MI
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_Target_166()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_KS_StartValue_492()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_ES_EndValue_492()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Warning_986_KS_StartValue_493()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Warning_986_ES_EndValue_493()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Attention_988_KS_StartValue_494()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Attention_988_ES_EndValue_494()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MN
     */
    public void refreshK_Total_No_Of_Request_In_MN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MN
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_Target_167()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_KS_StartValue_495()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_ES_EndValue_495()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Warning_992_KS_StartValue_496()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Warning_992_ES_EndValue_496()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Attention_994_KS_StartValue_497()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Attention_994_ES_EndValue_497()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MS
     */
    public void refreshK_Total_No_Of_Request_In_MS()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MS
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_Target_168()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_KS_StartValue_498()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Acceptable_996_ES_EndValue_498()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Warning_998_KS_StartValue_499()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Warning_998_ES_EndValue_499()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Attention_1000_KS_StartValue_500()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MS_KR_Attention_1000_ES_EndValue_500()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MO
     */
    public void refreshK_Total_No_Of_Request_In_MO()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MO
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_Target_169()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_KS_StartValue_501()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Acceptable_1002_ES_EndValue_501()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Warning_1004_KS_StartValue_502()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Warning_1004_ES_EndValue_502()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Attention_1006_KS_StartValue_503()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Attention_1006_ES_EndValue_503()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_MT
     */
    public void refreshK_Total_No_Of_Request_In_MT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_MT
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_Target_170()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_KS_StartValue_504()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_ES_EndValue_504()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Warning_1010_KS_StartValue_505()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Warning_1010_ES_EndValue_505()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Attention_1012_KS_StartValue_506()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Attention_1012_ES_EndValue_506()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_PA
     */
    public void refreshK_Total_No_Of_Request_In_PA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_PA
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_Target_171()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_KS_StartValue_507()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_ES_EndValue_507()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Warning_1016_KS_StartValue_508()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Warning_1016_ES_EndValue_508()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Attention_1018_KS_StartValue_509()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Attention_1018_ES_EndValue_509()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_RI
     */
    public void refreshK_Total_No_Of_Request_In_RI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_RI
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_Target_172()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_KS_StartValue_510()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_ES_EndValue_510()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Warning_1022_KS_StartValue_511()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Warning_1022_ES_EndValue_511()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Attention_1024_KS_StartValue_512()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Attention_1024_ES_EndValue_512()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_SC
     */
    public void refreshK_Total_No_Of_Request_In_SC()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_SC
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_Target_173()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_KS_StartValue_513()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Acceptable_1026_ES_EndValue_513()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Warning_1028_KS_StartValue_514()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Warning_1028_ES_EndValue_514()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Attention_1030_KS_StartValue_515()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SC_KR_Attention_1030_ES_EndValue_515()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_SD
     */
    public void refreshK_Total_No_Of_Request_In_SD()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_SD
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_Target_174()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_KS_StartValue_516()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_ES_EndValue_516()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Warning_1034_KS_StartValue_517()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Warning_1034_ES_EndValue_517()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Attention_1036_KS_StartValue_518()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Attention_1036_ES_EndValue_518()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_TN
     */
    public void refreshK_Total_No_Of_Request_In_TN()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_TN
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_Target_175()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_KS_StartValue_519()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Acceptable_1038_ES_EndValue_519()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Warning_1040_KS_StartValue_520()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Warning_1040_ES_EndValue_520()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Attention_1042_KS_StartValue_521()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Attention_1042_ES_EndValue_521()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_TX
     */
    public void refreshK_Total_No_Of_Request_In_TX()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_TX
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_Target_176()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_KS_StartValue_522()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_ES_EndValue_522()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Warning_1046_KS_StartValue_523()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Warning_1046_ES_EndValue_523()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Attention_1048_KS_StartValue_524()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Attention_1048_ES_EndValue_524()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Average_Elapsed_Duration_Of_Transaction
     */
    public void refreshK_Average_Elapsed_Duration_Of_Transaction()
        throws OMRuntimeException;


    /**
     * Method:   getK_Average_Elapsed_Duration_Of_Transaction
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction()
        throws OMRuntimeException;
    

    /**
     * Target as an XsDuration, matching the duration value getter above; this is the only KPI here
     * whose value, target and bounds are not XsDecimal, and its target getter carries no numeric
     * suffix.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_Target()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds, an XsDuration like the value; read with the end getter
     * below.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_KS_StartValue_525()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Acceptable_1050_ES_EndValue_525()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three XsDuration pairs.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_KS_StartValue_526()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Warning_1052_ES_EndValue_526()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_KS_StartValue_527()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh
	 */
	public Boolean getK_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh
	 */
	public void setK_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_TX
     */
    public void refreshK_Request_Ratio_In_TX()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_TX
     */
    public XsDecimal getK_Request_Ratio_In_TX()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_TX_Target_178()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Warning_1058_ES_EndValue_529()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Attention_1060_KS_StartValue_530()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Attention_1060_ES_EndValue_530()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_TXKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_TXKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_TXKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_TXKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NE
     */
    public void refreshK_Total_No_Of_Request_In_NE()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NE
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_Target_179()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_KS_StartValue_531()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_ES_EndValue_531()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Warning_1064_KS_StartValue_532()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Warning_1064_ES_EndValue_532()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Attention_1066_KS_StartValue_533()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Attention_1066_ES_EndValue_533()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NV
     */
    public void refreshK_Total_No_Of_Request_In_NV()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NV
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_Target_180()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_KS_StartValue_534()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Acceptable_1068_ES_EndValue_534()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Warning_1070_KS_StartValue_535()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Warning_1070_ES_EndValue_535()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Attention_1072_KS_StartValue_536()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Attention_1072_ES_EndValue_536()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NJ
     */
    public void refreshK_Total_No_Of_Request_In_NJ()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NJ
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_Target_181()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_KS_StartValue_537()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_ES_EndValue_537()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_KS_StartValue_538()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_ES_EndValue_538()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_KS_StartValue_539()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_ES_EndValue_539()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NM
     */
    public void refreshK_Total_No_Of_Request_In_NM()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NM
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_Target_182()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_KS_StartValue_540()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Acceptable_1080_ES_EndValue_540()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Warning_1082_KS_StartValue_541()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Warning_1082_ES_EndValue_541()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Attention_1084_KS_StartValue_542()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NM_KR_Attention_1084_ES_EndValue_542()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NH
     */
    public void refreshK_Total_No_Of_Request_In_NH()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NH
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_Target_183()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_KS_StartValue_543()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Acceptable_1086_ES_EndValue_543()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Warning_1088_KS_StartValue_544()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Warning_1088_ES_EndValue_544()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Attention_1090_KS_StartValue_545()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NH_KR_Attention_1090_ES_EndValue_545()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_NY
     */
    public void refreshK_Total_No_Of_Request_In_NY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_NY
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_Target_184()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_KS_StartValue_546()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Acceptable_1092_ES_EndValue_546()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Warning_1094_KS_StartValue_547()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Warning_1094_ES_EndValue_547()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Attention_1096_KS_StartValue_548()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NY_KR_Attention_1096_ES_EndValue_548()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_AL
     */
    public void refreshK_Request_Ratio_In_AL()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_AL
     */
    public XsDecimal getK_Request_Ratio_In_AL()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_AL_Target_185()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Acceptable_1098_KS_StartValue_549()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Acceptable_1098_ES_EndValue_549()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Warning_1100_KS_StartValue_550()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Warning_1100_ES_EndValue_550()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Attention_1102_KS_StartValue_551()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_AL_KR_Attention_1102_ES_EndValue_551()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_ALKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_ALKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_ALKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_ALKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_AK
     */
    public void refreshK_Request_Ratio_In_AK()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_AK
     */
    public XsDecimal getK_Request_Ratio_In_AK()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_AK_Target_186()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Acceptable_1104_KS_StartValue_552()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Acceptable_1104_ES_EndValue_552()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Warning_1106_KS_StartValue_553()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Warning_1106_ES_EndValue_553()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_AKKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_AKKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_AKKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_AKKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_AZ
     */
    public void refreshK_Request_Ratio_In_AZ()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_AZ
     */
    public XsDecimal getK_Request_Ratio_In_AZ()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_Target_187()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Warning_1112_KS_StartValue_556()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Warning_1112_ES_EndValue_556()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Attention_1114_KS_StartValue_557()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Attention_1114_ES_EndValue_557()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_AZKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_AZKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_AZKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_AZKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Healthcare_Request
     */
    public void refreshK_Total_No_Of_Healthcare_Request()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Healthcare_Request
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the total getter above; this KPI differs from the rest
     * in having Low and High bounds instead of Acceptable, Warning and Attention.
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_Target_188()
       throws OMRuntimeException;

    /**
     * Start of the Low bounds, first of this KPI's two pairs; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_Low_KS_StartValue_558()
        throws OMRuntimeException;


    /**
     * End of the Low bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_Low_ES_EndValue_558()
    	throws OMRuntimeException;


    /**
     * Start of the High bounds, the second and last pair for this KPI.
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_High_KS_StartValue_559()
        throws OMRuntimeException;


    /**
     * End of the High bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_KR_High_ES_EndValue_559()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_CA
     */
    public void refreshK_Request_Ratio_In_CA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_CA
     */
    public XsDecimal getK_Request_Ratio_In_CA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_CA_Target_189()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Acceptable_1120_KS_StartValue_560()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Acceptable_1120_ES_EndValue_560()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Warning_1122_KS_StartValue_561()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Warning_1122_ES_EndValue_561()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Attention_1124_KS_StartValue_562()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_CA_KR_Attention_1124_ES_EndValue_562()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_CAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_CAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_CAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_CAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_CO
     */
    public void refreshK_Request_Ratio_In_CO()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_CO
     */
    public XsDecimal getK_Request_Ratio_In_CO()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_CO_Target_190()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Acceptable_1126_KS_StartValue_563()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Acceptable_1126_ES_EndValue_563()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Warning_1128_KS_StartValue_564()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Warning_1128_ES_EndValue_564()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Attention_1130_KS_StartValue_565()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_CO_KR_Attention_1130_ES_EndValue_565()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_COKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_COKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_COKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_COKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_UT
     */
    public void refreshK_Total_No_Of_Request_In_UT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_UT
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_Target_191()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_KS_StartValue_566()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Acceptable_1132_ES_EndValue_566()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Warning_1134_KS_StartValue_567()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Warning_1134_ES_EndValue_567()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Attention_1136_KS_StartValue_568()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_UT_KR_Attention_1136_ES_EndValue_568()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_UT
     */
    public void refreshK_Request_Ratio_In_UT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_UT
     */
    public XsDecimal getK_Request_Ratio_In_UT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_UT_Target_192()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Acceptable_1138_KS_StartValue_569()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Acceptable_1138_ES_EndValue_569()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Warning_1140_KS_StartValue_570()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Warning_1140_ES_EndValue_570()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Attention_1142_KS_StartValue_571()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_UT_KR_Attention_1142_ES_EndValue_571()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_UTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_UTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_UTKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_UTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_VT
     */
    public void refreshK_Request_Ratio_In_VT()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_VT
     */
    public XsDecimal getK_Request_Ratio_In_VT()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_VT_Target_193()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Acceptable_1144_KS_StartValue_572()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Acceptable_1144_ES_EndValue_572()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Warning_1146_KS_StartValue_573()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Warning_1146_ES_EndValue_573()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Attention_1148_KS_StartValue_574()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_VT_KR_Attention_1148_ES_EndValue_574()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_VTKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_VTKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_VTKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_VTKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_VA
     */
    public void refreshK_Request_Ratio_In_VA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_VA
     */
    public XsDecimal getK_Request_Ratio_In_VA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_VA_Target_194()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Acceptable_1150_KS_StartValue_575()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Acceptable_1150_ES_EndValue_575()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Warning_1152_KS_StartValue_576()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Warning_1152_ES_EndValue_576()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Attention_1154_KS_StartValue_577()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_VA_KR_Attention_1154_ES_EndValue_577()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_VAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_VAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_VAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_VAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_WA
     */
    public void refreshK_Request_Ratio_In_WA()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_WA
     */
    public XsDecimal getK_Request_Ratio_In_WA()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_WA_Target_195()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Acceptable_1156_KS_StartValue_578()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Acceptable_1156_ES_EndValue_578()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Warning_1158_KS_StartValue_579()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Warning_1158_ES_EndValue_579()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Attention_1160_KS_StartValue_580()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Attention_1160_ES_EndValue_580()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_WAKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_WAKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_WAKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_WAKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_WV
     */
    public void refreshK_Request_Ratio_In_WV()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_WV
     */
    public XsDecimal getK_Request_Ratio_In_WV()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_WV_Target_196()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Acceptable_1162_KS_StartValue_581()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Acceptable_1162_ES_EndValue_581()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Warning_1164_KS_StartValue_582()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Warning_1164_ES_EndValue_582()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_WVKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_WVKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_WVKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_WVKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_WI
     */
    public void refreshK_Request_Ratio_In_WI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_WI
     */
    public XsDecimal getK_Request_Ratio_In_WI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_WI_Target_197()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Warning_1170_KS_StartValue_585()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Warning_1170_ES_EndValue_585()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Attention_1172_KS_StartValue_586()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Attention_1172_ES_EndValue_586()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_WIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_WIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_WIKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_WIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_WY
     */
    public void refreshK_Request_Ratio_In_WY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_WY
     */
    public XsDecimal getK_Request_Ratio_In_WY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_WY_Target_198()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Acceptable_1174_KS_StartValue_587()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Acceptable_1174_ES_EndValue_587()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Warning_1176_KS_StartValue_588()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Warning_1176_ES_EndValue_588()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Attention_1178_KS_StartValue_589()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_WY_KR_Attention_1178_ES_EndValue_589()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_WYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_WYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_WYKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_WYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_WV
     */
    public void refreshK_Total_No_Of_Request_In_WV()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_WV
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_Target_199()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_KS_StartValue_590()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_ES_EndValue_590()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Warning_1182_KS_StartValue_591()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Warning_1182_ES_EndValue_591()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Attention_1184_KS_StartValue_592()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Attention_1184_ES_EndValue_592()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_WY
     */
    public void refreshK_Total_No_Of_Request_In_WY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_WY
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_Target_200()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_KS_StartValue_593()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Acceptable_1186_ES_EndValue_593()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Warning_1188_KS_StartValue_594()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Warning_1188_ES_EndValue_594()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Attention_1190_KS_StartValue_595()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Attention_1190_ES_EndValue_595()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Total_No_Of_Request_In_WI
     */
    public void refreshK_Total_No_Of_Request_In_WI()
        throws OMRuntimeException;


    /**
     * Method:   getK_Total_No_Of_Request_In_WI
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the count getter above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_Target_201()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_KS_StartValue_596()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Acceptable_1192_ES_EndValue_596()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Warning_1194_KS_StartValue_597()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Warning_1194_ES_EndValue_597()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Attention_1196_KS_StartValue_598()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Total_No_Of_Request_In_WI_KR_Attention_1196_ES_EndValue_598()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh
	 */
	public Boolean getK_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh
	 */
	public void setK_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NE
     */
    public void refreshK_Request_Ratio_In_NE()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NE
     */
    public XsDecimal getK_Request_Ratio_In_NE()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NE_Target_202()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Acceptable_1198_KS_StartValue_599()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Acceptable_1198_ES_EndValue_599()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Warning_1200_KS_StartValue_600()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Warning_1200_ES_EndValue_600()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Attention_1202_KS_StartValue_601()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NE_KR_Attention_1202_ES_EndValue_601()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NEKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NEKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NEKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NEKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NV
     */
    public void refreshK_Request_Ratio_In_NV()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NV
     */
    public XsDecimal getK_Request_Ratio_In_NV()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NV_Target_203()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Acceptable_1204_KS_StartValue_602()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Acceptable_1204_ES_EndValue_602()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Warning_1206_KS_StartValue_603()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Warning_1206_ES_EndValue_603()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Attention_1208_KS_StartValue_604()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NV_KR_Attention_1208_ES_EndValue_604()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NVKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NVKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NVKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NVKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NH
     */
    public void refreshK_Request_Ratio_In_NH()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NH
     */
    public XsDecimal getK_Request_Ratio_In_NH()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NH_Target_204()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Acceptable_1210_KS_StartValue_605()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Acceptable_1210_ES_EndValue_605()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Warning_1212_KS_StartValue_606()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Warning_1212_ES_EndValue_606()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Attention_1214_KS_StartValue_607()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NH_KR_Attention_1214_ES_EndValue_607()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NHKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NHKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NHKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NHKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NJ
     */
    public void refreshK_Request_Ratio_In_NJ()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NJ
     */
    public XsDecimal getK_Request_Ratio_In_NJ()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_Target_205()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Acceptable_1216_KS_StartValue_608()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Acceptable_1216_ES_EndValue_608()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Warning_1218_KS_StartValue_609()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Warning_1218_ES_EndValue_609()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Attention_1220_KS_StartValue_610()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NJ_KR_Attention_1220_ES_EndValue_610()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NJKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NJKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NJKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NJKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NM
     */
    public void refreshK_Request_Ratio_In_NM()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NM
     */
    public XsDecimal getK_Request_Ratio_In_NM()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NM_Target_206()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Acceptable_1222_KS_StartValue_611()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Acceptable_1222_ES_EndValue_611()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Warning_1224_KS_StartValue_612()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Warning_1224_ES_EndValue_612()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Attention_1226_KS_StartValue_613()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NM_KR_Attention_1226_ES_EndValue_613()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NMKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NMKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NMKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NMKpiBeanNeedsRefresh(Boolean refresh);
	

/**
     * Method:   refreshK_Request_Ratio_In_NY
     */
    public void refreshK_Request_Ratio_In_NY()
        throws OMRuntimeException;


    /**
     * Method:   getK_Request_Ratio_In_NY
     */
    public XsDecimal getK_Request_Ratio_In_NY()
        throws OMRuntimeException;
    

    /**
     * Target in the same XsDecimal type as the value getter above.
     */
    public XsDecimal getK_Request_Ratio_In_NY_Target_207()
       throws OMRuntimeException;

    /**
     * Start of the Acceptable bounds; read with the end getter below.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Acceptable_1228_KS_StartValue_614()
        throws OMRuntimeException;


    /**
     * End of the Acceptable bounds; the interface does not enforce its order against the start.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Acceptable_1228_ES_EndValue_614()
    	throws OMRuntimeException;


    /**
     * Start of the Warning bounds, second of this KPI's three pairs.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Warning_1230_KS_StartValue_615()
        throws OMRuntimeException;


    /**
     * End of the Warning bounds begun by the getter just above.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Warning_1230_ES_EndValue_615()
       throws OMRuntimeException;


    /**
     * Start of the Attention bounds, the third and last pair.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Attention_1232_KS_StartValue_616()
        throws OMRuntimeException;


    /**
     * End of the Attention bounds; the flag accessors below declare no exceptions.
     */
    public XsDecimal getK_Request_Ratio_In_NY_KR_Attention_1232_ES_EndValue_616()
       throws OMRuntimeException;



	/**
	 * Method:     getK_Request_Ratio_In_NYKpiBeanNeedsRefresh
	 */
	public Boolean getK_Request_Ratio_In_NYKpiBeanNeedsRefresh();
	
	/**
	 * Method:     setK_Request_Ratio_In_NYKpiBeanNeedsRefresh
	 */
	public void setK_Request_Ratio_In_NYKpiBeanNeedsRefresh(Boolean refresh);
	

/**
    * Sets the state of the wrapper of this context object to 'is ready for deletion'.
    * @throws OMRuntimeException OMException
    */
   public void setIsReadyForDeletionWrapperToTrue()
     throws OMRuntimeException;

   
   /**
    * Returns the meta data associated with the context instance.
    * 
    * @return StaticMCInstanceMetadata for this context instance.
    */
   public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

}
