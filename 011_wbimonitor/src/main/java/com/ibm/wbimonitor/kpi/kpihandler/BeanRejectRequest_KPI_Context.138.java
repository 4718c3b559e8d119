/*
 * Serves the reject-request KPI numbers for the MN and MS KPIs by reading them from KpiBean
 * objects and wrapping each BigDecimal in an XsDecimal. Each getter first checks a per-KPI
 * needs-refresh flag; the first call runs that KPI's refresh and clears the flag, so later getters
 * on the same instance reuse the cached bean. The MN getters search the bean's range list for a
 * warning or attention range by ID and return its start or end value. The MS getters return the
 * KPI value and the target from the bean itself. Failures go to MCExceptionHandler with execution
 * information built from the context definition and current event; a failed MS refresh or a
 * missing MN range also throws StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Getters and refresh logic for the reject-request KPI values, targets and
 * ranges, which are read from KPI beans and wrapped as XsDecimal values.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Runtime class name (a subclass's name if this class is extended), used as the source class
     * in the FINER detail logs, while entry and exit logs use LOGGER_NAME instead.
     */
    private final String CLASSNAME = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";//$NON-NLS-1$

    /**
     * Static, so one logger is shared by every instance; the second argument names the resource
     * bundle that holds its localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

    /**
     * Starts as null and is dereferenced by refreshK_Total_No_Of_Reject_Request_In_MS, so it must
     * be set before any MS getter runs on an instance whose MS flag is still true.
     */
    protected KpiAccess kpiAccess = null;

	
	/**
	 * Cached bean for the MN KPI; all four MN range getters read it, and they share the refresh
	 * flag below.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MNKpiBean = null;
	/**
	 * Starts true, so whichever MN getter is called first triggers the refresh; after that the
	 * same bean serves the remaining MN getters.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = true;

	/**
	 * Cached bean for the MS KPI; it is passed to refreshKpiValueTargetRanges, starting as null,
	 * and replaced by whatever that call returns.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MSKpiBean = null;
	/**
	 * Shared by the value and target getters, so one refresh serves both for the life of this
	 * instance.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the MN warning range. For example, if the bean's ranges are
	 * attention then warning, the search skips the first, matches the second, and a start value of
	 * 10 comes back as XsDecimal 10.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_KS_StartValue_887() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_KS_StartValue_887()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// MN getter tries again.
		if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MN();
    		K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


		// Holds the matching range; it stays null if the list is null, empty, or has no exact ID
		// match.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null){
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while(iterator.hasNext()){
              KpiRangeBean currentKpiRangeBean = iterator.next();
              // Exact, case-sensitive string match on the full range ID; the break keeps the first
              // match if two ranges share an ID.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/warning")){
              	kpiRangeBean = currentKpiRangeBean;
              	break;
              }
            }
        }
        // A missing range is fatal here: the handler reports it with the range's labels, and the
        // throw below stops execution even if the handler returns normally.
        if(kpiRangeBean == null){
  		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
  				  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
  		  
  		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning"); //$NON-NLS-1$ 
  		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
  		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

  		  throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;	

        BigDecimal value = null;

	    // Start value of the range; the end-value getters differ here by calling getEndValue.
	    value = kpiRangeBean.getStartValue();

	    // A null value is reported but not thrown here, so if the handler returns, ret stays null
	    // and the method returns null.
	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
  			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	// The exit log prints ret, which reads "null" when the value was missing and the handler
    	// returned.
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		

    /**
     * Returns the end value of the MN warning range, using the same lazy refresh, range search and
     * null handling as the start-value getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_ES_EndValue_887() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Warning_1774_ES_EndValue_887()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MN();
    		K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


		// Same lookup as the start-value getter; a change to the warning range ID must be made in
		// both places to keep them in step.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null){
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while(iterator.hasNext()){
              KpiRangeBean currentKpiRangeBean = iterator.next();
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/warning")){
              	kpiRangeBean = currentKpiRangeBean;
              	break;
              }
            }
        }
        if(kpiRangeBean == null){
  		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
  				  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
  		  
  		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning"); //$NON-NLS-1$ 
  		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
  		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

  		  // Thrown after the handler so that no later step runs without the warning range.
  		  throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;	

        BigDecimal value = null;

	    value = kpiRangeBean.getEndValue();

	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
  			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		

    /**
     * Returns the start value of the MN attention range; it differs from the warning getters only
     * in the range ID searched and the "attention" labels passed to the handler.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_KS_StartValue_888() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_KS_StartValue_888()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MN();
    		K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null){
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while(iterator.hasNext()){
              KpiRangeBean currentKpiRangeBean = iterator.next();
              // Only the range with the attention ID is taken; a warning range earlier in the list
              // is skipped.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/attention")){
              	kpiRangeBean = currentKpiRangeBean;
              	break;
              }
            }
        }
        if(kpiRangeBean == null){
  		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
  				  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
  		  
  		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention"); //$NON-NLS-1$ 
  		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
  		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

  		  throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;	

        BigDecimal value = null;

	    // A null start value falls through to the value-null handler below, not to the
	    // range-missing handler.
	    value = kpiRangeBean.getStartValue();

	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
  			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		

    /**
     * Returns the end value of the MN attention range, with the same refresh, search, and null
     * rules as the other three MN range getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_ES_EndValue_888() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MN_KR_Attention_1776_ES_EndValue_888()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MN();
    		K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MNKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null){
        	Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while(iterator.hasNext()){
              KpiRangeBean currentKpiRangeBean = iterator.next();
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MN/attention")){
              	kpiRangeBean = currentKpiRangeBean;
              	break;
              }
            }
        }
        // Reached when no range carries the attention ID; the range labels given to the handler
        // are "attention" for both fields.
        if(kpiRangeBean == null){
  		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
  				  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
  		  
  		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention"); //$NON-NLS-1$ 
  		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
  		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

  		  throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;	

        BigDecimal value = null;

	    // End value of the attention range; for example, an end value of 25 is wrapped as
	    // XsDecimal 25.
	    value = kpiRangeBean.getEndValue();

	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MN","Total_No._of_Reject_Request_in_MN"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
  			  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		

	

	/**
	 * Reloads the MS bean through kpiAccess and guarantees on normal return that the cached bean
	 * is non-null; any failure is reported and then stops execution.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_MS() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MS() ";
	    if(logger.isLoggable(WsLevel.FINEST)){
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }

	    try{
	      // The current cached bean, null on the first call, is passed in and replaced by the
	      // returned bean. The catch uses the SPI KpiAccessException, a different type from the
	      // imported server exception with the same simple name.
	      K_Total_No_Of_Reject_Request_In_MSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MSKpiBean);
	    }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	// Access failures are reported with the MS KPI's labels before execution is stopped,
	    	// so the handler sees the original SPI exception.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			  "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS"); //$NON-NLS-1$ 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

		  throw new StopFurtherExecutionException(e);
	    }

		// A null result counts as a refresh failure too; a new exception is built for the handler
		// because no exception was thrown.
		if (K_Total_No_Of_Reject_Request_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
			  "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS"); //$NON-NLS-1$ 
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);

		  throw new StopFurtherExecutionException(e);
		}

		// Logged only after both checks pass, so this line marks a successful refresh.
		if(logger.isLoggable(WsLevel.FINER)){
	      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MS");
	    }
	    if(logger.isLoggable(WsLevel.FINEST)){
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}

    /**
     * Returns the current MS KPI value, refreshing the bean on the first call made on this
     * instance.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MS()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		// Shares its flag with the target getter, so whichever of the two runs first performs the
		// single refresh.
		if (K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MS();
    		K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


        XsDecimal ret = null;	

        BigDecimal value = null;

	    // Safe to dereference here only because a refresh on this instance has already returned,
	    // and it rejects a null bean.
	    value = K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiValue();

	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  // A null KPI value is reported through the value-null handler; if that handler
	    	  // returns, the method returns null instead of throwing.
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MS","Total_No._of_Reject_Request_in_MS"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
			  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		

    /**
     * Returns the MS target from the same cached bean as the value getter, using the same one-time
     * refresh rule.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_Target_299() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_Target_299()";
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Reject_Request_In_MS();
    		K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;  //Refresh the bean only once
        }


        XsDecimal ret = null;	

        BigDecimal value = null;

	    // Reads the target rather than the KPI value; both come from the one bean loaded by
	    // refreshKpiValueTargetRanges.
	    value = K_Total_No_Of_Reject_Request_In_MSKpiBean.getTarget();

	    if(value != null){
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret =  new XsDecimal(value);
	    }else {
	    	  // A null target goes to its own handler, the target-value one, which is distinct
	    	  // from the value-null handler used by the value getter.
	    	  KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					  "Total Reject Requests in MS","Total_No._of_Reject_Request_in_MS"); //$NON-NLS-1$ 
	    	  KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
  			  MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
	    }

    	// On a null target that the handler let through, ret is still null here and null is what
    	// the caller receives.
    	if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
    	}
        return ret;
	}		
}
