package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves the start and end values of the acceptable, warning and attention ranges of the
 * Total_No._of_Request_in_LA KPI. Every getter follows the same steps: refresh the shared KPI bean
 * if flagged, find the range by its full id, then wrap the raw BigDecimal in an XsDecimal. A
 * missing range ends the evaluation, while a missing value is only reported.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/** Class name needed for log information */
	private final String CLASSNAME = getClass().getName();
	/** Logger name needed for log information */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/** Logger */
	private static Logger logger = Logger.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_KS_StartValue_480()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_KS_StartValue_480() throws OMRuntimeException {
		// Returns the start value of the acceptable range. It throws StopFurtherExecutionException
		// if that range is absent, and it returns null if the value is null and the handler
		// returns.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_KS_StartValue_480()";
        // Entry and exit traces are guarded so no message is built when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            // This runs before the bean is read because K_Total_No_Of_Request_In_LAKpiBean starts
            // as null and only the refresh can replace it. The getKpiRangeBeans call below depends
            // on that.
            refreshK_Total_No_Of_Request_In_LA();
            // The flag is cleared only after the refresh returns normally. If the refresh throws,
            // the flag stays true and the next getter call tries again.
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        // All six getters read the same KPI bean, so one refresh serves every start and end value
        // until the flag is set again.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		// A null list is handled like a list without the wanted range. kpiRangeBean stays null and
		// the missing-range path below runs.
		if(kpiRangeBeans != null)
        {
			// Range ids are compared as whole, case-sensitive strings. If two beans share an id,
			// the first one in list order wins because of the break.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/acceptable"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        // A missing range stops this evaluation. The handler is told first, then
        // StopFurtherExecutionException is thrown, so this path never returns a value.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          // The range id and the display name are both the range's short name, and they must match
          // the suffix of the id searched for above.
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          // The report comes before the throw so the failure is handled together with the current
          // event even though execution then stops.
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // This wraps the same KpiAccessException that was just reported, so the cause seen by
          // callers is the one the handler received.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getStartValue();
        
        // A range without a start value is reported but not thrown here. If the handler returns,
        // ret stays null.
        if (value != null) {
          // The guard keeps the string concatenation from running when FINER is off. This message
          // is logged under CLASSNAME, while the entry and exit traces use LOGGER_NAME, so they
          // show different source-class names.
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	// Unlike the missing-range case, this execution info names only the KPI and not which
          	// range was being read.
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        // This is null only when the range exists, its value is null, and the value-null handler
        // returned normally.
        return ret;
	}

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_ES_EndValue_480()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_ES_EndValue_480() throws OMRuntimeException {
		// Same steps as the acceptable start-value getter, but it reads getEndValue. The range id
		// must stay the same as in that getter so both ends come from one range.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Acceptable_960_ES_EndValue_480()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_LA();
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
        {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/acceptable"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // As in the other getters, the missing range is reported before the throw, and nothing
          // is returned on this path.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getEndValue();
        
        // If the end value is null, this reports it and returns null when the handler returns,
        // just like the start-value getters.
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Warning_962_KS_StartValue_481()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Warning_962_KS_StartValue_481() throws OMRuntimeException {
		// Same steps as the acceptable start-value getter, but it looks up the warning range by
		// its own full id.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Warning_962_KS_StartValue_481()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_LA();
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
        {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/warning"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // Reached only when no bean in the list carries the warning id, or the list is null.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getStartValue();
        
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Warning_962_ES_EndValue_481()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Warning_962_ES_EndValue_481() throws OMRuntimeException {
		// Returns the end value of the warning range. The range id must match the warning
		// start-value getter.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Warning_962_ES_EndValue_481()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_LA();
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
        {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/warning"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // Reached only when no bean in the list carries the warning id, or the list is null.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getEndValue();
        
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Attention_964_KS_StartValue_482()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Attention_964_KS_StartValue_482() throws OMRuntimeException {
		// Same steps as the acceptable start-value getter, but it looks up the attention range by
		// its own full id.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Attention_964_KS_StartValue_482()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_LA();
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
        {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/attention"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // Reached only when no bean in the list carries the attention id, or the list is null.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getStartValue();
        
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}

	/* (non-Javadoc)
	 * @see HealthcarePayer_Transaction_KPI_Context#getK_Total_No_Of_Request_In_LA_KR_Attention_964_ES_EndValue_482()
	 */
	public XsDecimal getK_Total_No_Of_Request_In_LA_KR_Attention_964_ES_EndValue_482() throws OMRuntimeException {
		// Returns the end value of the attention range. The range id must match the attention
		// start-value getter.
		final String METHOD = "getK_Total_No_Of_Request_In_LA_KR_Attention_964_ES_EndValue_482()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        //===========================
        //Get the KPI Bean reference
        //===========================
        //Check if KPI Bean refresh is needed (E.g. a new event may have arrived and the values might have changed)
        if (K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_LA();
            K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = false;
        }
		
		//==================================
        //Get the KPI Range Bean 
        //==================================
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_LAKpiBean.getKpiRangeBeans();
		
		if(kpiRangeBeans != null)
        {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_LA/attention"))
				{
					    kpiRangeBean = currentKpiRangeBean;
					    break;
				}	
		}
		
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
          KPIRangeExecutionInformation execInfo =
              new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
          
          //Report the missing range bean to the exception handler
          KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
          
          // Reached only when no bean in the list carries the attention id, or the list is null.
          throw new StopFurtherExecutionException(e);
        } 
    
        //==================================
        //Get the KPI Range Bean value
        //==================================
        XsDecimal ret = null;
        
        BigDecimal value = null;
        
        //Get raw value
        value = kpiRangeBean.getEndValue();
        
        if (value != null) {
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                      "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
			// Create the execution info with information about the presentation (source) 
			// and the kpi key name (constant), that is then used by the MCExceptionHandler method below.
			KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in LA",
					"Total_No._of_Request_in_LA");
			//Report the missing range value to the exception handler
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                  null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
	}
	
	// HealthcarePayer_Transaction KPI for Total_No._of_Request_in_LA
    private KpiBean K_Total_No_Of_Request_In_LAKpiBean = null;
    /**
     * Boxed flag that starts true, so the first getter call on a new context always runs
     * refreshK_Total_No_Of_Request_In_LA before K_Total_No_Of_Request_In_LAKpiBean is read. The
     * getters here only ever clear it, so setting it back to true to pick up changed values has to
     * happen outside these methods. Each if test unboxes it, so it must never be set to null.
     */
    private Boolean K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = true;
}
