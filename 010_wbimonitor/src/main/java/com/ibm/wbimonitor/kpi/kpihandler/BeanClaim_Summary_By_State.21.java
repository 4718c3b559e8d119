package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * This class represents the implementation of the KPIHandler.
 */

@SuppressWarnings("unused")
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {
	private final String CLASSNAME=this.getClass().getName();
	/**
	 * Source label for entry and exit traces, and the name handed to MCExceptionHandler. FINER
	 * traces use CLASSNAME instead.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";	
	/**
	 * One static logger is shared by all instances. It uses the runtimeMessages resource bundle
	 * that the exception handler receives along with it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This must be set before any refresh runs. Each refresh calls it without a null check, so a
	 * null here fails with NullPointerException rather than going through the exception handler.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Null until the first refresh. Each refresh replaces it with the bean returned by kpiAccess.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = null;
	/**
	 * Every flag starts true, so the first get of each KPI triggers a refresh. Nothing in this
	 * class sets a flag back to true.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_South_CarolinaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_South_DakotaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_UtahKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_VermontKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh = true;

    public XsDecimal getK_Total_Submitted_Claims_Of_Rhode_Island() throws OMRuntimeException {
        String METHOD="getK_Total_Submitted_Claims_Of_Rhode_Island()";
		// The isLoggable guards keep the trace message concatenation, including the returned value
		// on exit, from running when tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next call refreshes again. Once it is cleared, every later call
        // reads the bean kept from that first refresh.
        if (K_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh==true) {
        	refreshK_Total_Submitted_Claims_Of_Rhode_Island();
			// Reset the flag so later calls use the value cached in K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean
			// instead of refreshing the KPI again.
			K_Total_Submitted_Claims_Of_Rhode_IslandKpiBeanNeedsRefresh=false;
        }                       
                
		// ret is set only when the bean holds a non-null value.
		XsDecimal ret=null;
		// Get the KPI value.  
		BigDecimal value=null;
		
		value=K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean.getKpiValue();
			
		// If the KPI value is not null then convert it to the expected data type and return it.		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
		} else {																											
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Rhode Island","Total_Submitted_Claims_of_Rhode_Island");
            KpiAccessException e = new KpiAccessException("KPI value was null");			
			// If the handler returns instead of throwing, ret is still null and the getter returns
			// null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);	
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;	
        
    }

    public void refreshK_Total_Submitted_Claims_Of_South_Carolina() throws OMRuntimeException {
    	String METHOD="refreshK_Total_Submitted_Claims_Of_South_Carolina() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    	

		// Perform the actual refresh			
		try {
			// The current bean is passed in, and it is null on the first refresh. The returned
			// bean replaces the field, even when it is null, so the check below sees exactly what
			// refreshKpiValueTargetRanges returned.
			K_Total_Submitted_Claims_Of_South_CarolinaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_South_CarolinaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Carolina","Total_Submitted_Claims_of_South_Carolina");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			// The handler reports the failure first. The exception is then always thrown, wrapping
			// the original access exception, so the getter skips its flag reset.
			throw new StopFurtherExecutionException(e);		
		}

		// Ensure that the KPI Bean instance is not null.  If the KPI Bean instance is null then log 
		// a msg and raise a runtime exception (StopFurtherExecutionException) to stop further execution.
		if (K_Total_Submitted_Claims_Of_South_CarolinaKpiBean == null) {
			// A null bean is treated like an access failure: it is reported through the same
			// handler and ends in StopFurtherExecutionException. The getter therefore never reads
			// a value from a null bean after this method returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Carolina","Total_Submitted_Claims_of_South_Carolina");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// This trace names the refreshed KPI by its model path and is written only after the null
		// check has passed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_South_Carolina"); 
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
    }    

    public XsDecimal getK_Total_Submitted_Claims_Of_South_Carolina() throws OMRuntimeException {
        String METHOD="getK_Total_Submitted_Claims_Of_South_Carolina()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        // Same one-time refresh as the other getters. A refresh that throws
        // StopFurtherExecutionException leaves the flag true, so a retry refreshes again.
        if (K_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh==true) {
        	refreshK_Total_Submitted_Claims_Of_South_Carolina();
			// Reset the flag so later calls use the value cached in K_Total_Submitted_Claims_Of_South_CarolinaKpiBean
			// instead of refreshing the KPI again.
			K_Total_Submitted_Claims_Of_South_CarolinaKpiBeanNeedsRefresh=false;
        }                       
                
		XsDecimal ret=null;
		// Get the KPI value.  
		BigDecimal value=null;
		
		// This cannot be reached with a null bean, because the refresh throws instead of leaving
		// the field null.
		value=K_Total_Submitted_Claims_Of_South_CarolinaKpiBean.getKpiValue();
			
		// If the KPI value is not null then convert it to the expected data type and return it.		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
		} else {																											
            // Display name and identifier of the KPI. The refresh method for this KPI reports
            // failures with the same pair.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Carolina","Total_Submitted_Claims_of_South_Carolina");
            KpiAccessException e = new KpiAccessException("KPI value was null");			
			// If the handler does not throw, the South Carolina getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);	
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;	
        
    }

    public void refreshK_Total_Submitted_Claims_Of_South_Dakota() throws OMRuntimeException {
    	String METHOD="refreshK_Total_Submitted_Claims_Of_South_Dakota() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    	

		// Perform the actual refresh			
		try {
			// The result replaces the field before it is checked. A failed call leaves the
			// previous bean in place, because the assignment never happens.
			K_Total_Submitted_Claims_Of_South_DakotaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_South_DakotaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Dakota","Total_Submitted_Claims_of_South_Dakota");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			// The failure is always thrown after it is reported, so the South Dakota getter keeps
			// its refresh flag set.
			throw new StopFurtherExecutionException(e);		
		}

		// Ensure that the KPI Bean instance is not null.  If the KPI Bean instance is null then log 
		// a msg and raise a runtime exception (StopFurtherExecutionException) to stop further execution.
		if (K_Total_Submitted_Claims_Of_South_DakotaKpiBean == null) {
			// This handles a null returned bean the same way as an access exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Dakota","Total_Submitted_Claims_of_South_Dakota");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_South_Dakota"); 
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
    }    

    public XsDecimal getK_Total_Submitted_Claims_Of_South_Dakota() throws OMRuntimeException {
        String METHOD="getK_Total_Submitted_Claims_Of_South_Dakota()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        if (K_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh==true) {
        	refreshK_Total_Submitted_Claims_Of_South_Dakota();
			// Reset the flag so later calls use the value cached in K_Total_Submitted_Claims_Of_South_DakotaKpiBean
			// instead of refreshing the KPI again.
			K_Total_Submitted_Claims_Of_South_DakotaKpiBeanNeedsRefresh=false;
        }                       
                
		XsDecimal ret=null;
		// Get the KPI value.  
		BigDecimal value=null;
		
		value=K_Total_Submitted_Claims_Of_South_DakotaKpiBean.getKpiValue();
			
		// If the KPI value is not null then convert it to the expected data type and return it.		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
		} else {																											
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of South Dakota","Total_Submitted_Claims_of_South_Dakota");
            KpiAccessException e = new KpiAccessException("KPI value was null");			
			// If the handler does not throw, the South Dakota getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);	
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;	
        
    }

    public void refreshK_Total_Submitted_Claims_Of_Utah() throws OMRuntimeException {
    	String METHOD="refreshK_Total_Submitted_Claims_Of_Utah() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    	

		// Perform the actual refresh			
		try {
			// The current Utah bean is handed in and replaced by the result, which may be null
			// until the check below.
			K_Total_Submitted_Claims_Of_UtahKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_UtahKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Utah","Total_Submitted_Claims_of_Utah");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}

		// Ensure that the KPI Bean instance is not null.  If the KPI Bean instance is null then log 
		// a msg and raise a runtime exception (StopFurtherExecutionException) to stop further execution.
		if (K_Total_Submitted_Claims_Of_UtahKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Utah","Total_Submitted_Claims_of_Utah");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Utah"); 
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
    }    

    public XsDecimal getK_Total_Submitted_Claims_Of_Utah() throws OMRuntimeException {
        String METHOD="getK_Total_Submitted_Claims_Of_Utah()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        if (K_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh==true) {
        	refreshK_Total_Submitted_Claims_Of_Utah();
			// Reset the flag so later calls use the value cached in K_Total_Submitted_Claims_Of_UtahKpiBean
			// instead of refreshing the KPI again.
			K_Total_Submitted_Claims_Of_UtahKpiBeanNeedsRefresh=false;
        }                       
                
		XsDecimal ret=null;
		// Get the KPI value.  
		BigDecimal value=null;
		
		value=K_Total_Submitted_Claims_Of_UtahKpiBean.getKpiValue();
			
		// If the KPI value is not null then convert it to the expected data type and return it.		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
		} else {																											
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Utah","Total_Submitted_Claims_of_Utah");
            KpiAccessException e = new KpiAccessException("KPI value was null");			
			// If the handler does not throw, the Utah getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);	
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;	
        
    }

    public void refreshK_Total_Submitted_Claims_Of_Vermont() throws OMRuntimeException {
    	String METHOD="refreshK_Total_Submitted_Claims_Of_Vermont() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");    	

		// Perform the actual refresh			
		try {
			// The current Vermont bean is handed in and replaced by the result, which may be null
			// until the check below.
			K_Total_Submitted_Claims_Of_VermontKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_VermontKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Vermont","Total_Submitted_Claims_of_Vermont");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}

		// Ensure that the KPI Bean instance is not null.  If the KPI Bean instance is null then log 
		// a msg and raise a runtime exception (StopFurtherExecutionException) to stop further execution.
		if (K_Total_Submitted_Claims_Of_VermontKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Vermont","Total_Submitted_Claims_of_Vermont");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,  null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Vermont"); 
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
    }    

    public XsDecimal getK_Total_Submitted_Claims_Of_Vermont() throws OMRuntimeException {
        String METHOD="getK_Total_Submitted_Claims_Of_Vermont()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
        if (K_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh==true) {
        	refreshK_Total_Submitted_Claims_Of_Vermont();
			// Reset the flag so later calls use the value cached in K_Total_Submitted_Claims_Of_VermontKpiBean
			// instead of refreshing the KPI again.
			K_Total_Submitted_Claims_Of_VermontKpiBeanNeedsRefresh=false;
        }                       
                
		XsDecimal ret=null;
		// Get the KPI value.  
		BigDecimal value=null;
		
		value=K_Total_Submitted_Claims_Of_VermontKpiBean.getKpiValue();
			
		// If the KPI value is not null then convert it to the expected data type and return it.		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
		} else {																											
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Submitted Claims of Vermont","Total_Submitted_Claims_of_Vermont");
            KpiAccessException e = new KpiAccessException("KPI value was null");			
			// If the handler does not throw, the Vermont getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);	
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;	
        
    }

}
