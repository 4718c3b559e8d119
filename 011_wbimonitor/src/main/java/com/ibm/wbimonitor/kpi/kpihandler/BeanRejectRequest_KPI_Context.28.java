/*
 * Serves KPI figures to monitor model logic as XsDecimal values. Each getter lazily loads one KPI
 * bean through kpiAccess, then reads a single number from it: the KPI value, its target, or the
 * start or end of a named range. Two KPI beans are kept, one for the NV total and one for the NH
 * total. Each bean is paired with a needs-refresh flag that starts true and is cleared after the
 * first successful refresh, so later getters on the same instance reuse the cached bean. A missing
 * bean or range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException, while a null number is only reported to the handler. Log messages
 * are built only after a level check passes.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * This class reads KPIs created into the default KPI context RejectRequest. It
 * does so by accessing the KPIs defined by RejectRequest by using the KPI access API.
 * <p>
 * The KPIs or ranges of the KPIs which have been used in the monitor model are
 * in context because the monitor model has defined that these are the metrics
 * it wishes to work with. The purpose of this class is to expose those metrics
 * to the monitor model logic in common formats and depending on their use in the
 * model make them available as Java attributes to the monitor model logic. For
 * example the KPIs that are chosen to be in context may define that two of the
 * KPIs are Strings and three are datetimes then this class will make available
 * to the monitor model logic using those Java types. It does this via the
 * RejectRequest_KPI_Context Java interface to the monitor model logic.
 * <p>
 * The KPI access layer is designed to generically retrieve KPI, KPI range and
 * and KPI target information and store them in a generic KPI Bean (KpiBean).
 * This class builds on that using cached information about what was requested to
 * be in context and stored into the KpiBean to represent that information as
 * the correct Java types expected by the monitor model logic. If the KPI is
 * represented in context as a boolean then this code will represent that KPI as
 * a Java object representing a boolean type. So in this class consider a KPI
 * that is represented as a Java boolean or string to be represented in the KpiBean
 * as an object.
 * 
 * <p>
 * See Javadocs for the {@link com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context
 * BaseBeanRejectRequest_KPI_Context} class for more information on design details such as error handling
 *
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context 
implements RejectRequest_KPI_Context {

    /**
     * Runtime class name, so a subclass instance logs under its own name; it is the source class
     * for FINER messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label passed to logp for entry and exit traces and to MCExceptionHandler;
     * unlike the logger name below, it ends with a colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses to
     * localize message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Access layer used by the refresh methods; it starts null here, so it has to be assigned
	 * before any getter triggers a refresh, or the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	

//	Get one KPI Bean for each KPI in context
	private KpiBean K_Total_No_Of_Reject_Request_In_NVKpiBean=null;
	/**
	 * True until the NV bean has been refreshed once; getters test it before reading the bean, so
	 * the first read on an instance loads the data and later reads reuse the same bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh=true;
	private KpiBean K_Total_No_Of_Reject_Request_In_NHKpiBean=null;
	/**
	 * Lazy-load flag for the NH bean, shared by every NH getter, so whichever of them runs first
	 * performs the single refresh.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh=true;


/**
 * Returns the end value of the NV attention range. For example, if the bean's range list holds
 * acceptable and then attention, the loop skips acceptable, stops on attention, and that range's
 * end value is wrapped as XsDecimal.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_ES_EndValue_645()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NV_KR_Attention_1290_ES_EndValue_645()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		// The flag is cleared only after refresh returns normally; if refresh throws, the flag
		// stays true and the next call tries the load again.
		if (K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NV();
		      K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = false;
		     }
   		   
			KpiRangeBean kpiRangeBean = null;
            List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NVKpiBean.getKpiRangeBeans();
            // A null range list is handled like a list with no matching id: kpiRangeBean stays
            // null and the failure branch below runs.
            if (kpiRangeBeans!=null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                        // Matching is a case-sensitive String.equals on the full range path, and
                        // the break means the first bean with that id wins if ids repeat.
                        if (currentKpiRangeBean.
                            getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NV/attention")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        } //end match
                } //end for							
            } //end if
             // A missing range is a hard failure. The handler receives range context (KPI display
             // name, KPI id and range name), and the same exception is then rethrown wrapped in
             // StopFurtherExecutionException.
             if (kpiRangeBean==null) {
             	KPIExecutionInformation kpiExecInfo = 
                	new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
            	KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
            	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo,
    	                null, getCurrentEvent(),
        	            logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
            }
      		 XsDecimal ret = null;
      		 BigDecimal value = null;
			 value = kpiRangeBean.getEndValue();
			 // A range that exists but has no end value is only reported. If the handler returns
			 // instead of throwing, ret stays null and null reaches the caller.
			 if (value != null) {
			         if (logger.isLoggable(WsLevel.FINER)) {
			           logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
			             "KPI Value received from KPI Bean="+value);
			         }
					 ret = new XsDecimal(value);
			 } else {
             			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        	"Total Reject Requests in NV", "Total_No._of_Reject_Request_in_NV");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    new KpiAccessException("KPI range value was null"), execInfo, 
					null, getCurrentEvent(),
                    logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			return ret;
	} //end method					
    	
        /**
 * Refresh the KPI Bean with Total_No._of_Reject_Request_in_NH 
 * 
 * 
 */
	public void refreshK_Total_No_Of_Reject_Request_In_NH() 
			throws OMRuntimeException {
        // Replaces the NH bean with the one kpiAccess returns for it; every NH getter then reads
        // its value, target or ranges from that stored bean.
        String METHOD="refreshK_Total_No_Of_Reject_Request_In_NH() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Entry");
        }	//if
		
		try {
			// On the first call the field is still null, so the access layer receives null as the
			// bean to refresh; the old reference is overwritten only when the call returns.
			K_Total_No_Of_Reject_Request_In_NHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_NHKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the SPI-package KpiAccessException, a different class from the imported one
			// used in the null checks; it is reported with KPI context and rethrown wrapped, so
			// callers never see the refresh flag cleared.
			KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,
                null, getCurrentEvent(),
                logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A normal return that yields null is treated like an access failure. After this check,
		// the field is non-null on every path that returns from this method.
		if (K_Total_No_Of_Reject_Request_In_NHKpiBean==null) {
			KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,
                null, getCurrentEvent(),
                    logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
        // Reached only when both the access call and the null check have passed, so this FINER
        // message marks a usable bean.
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
              "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_NH");					
        }  
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit");
        }            
		
	} //end method
/**
 * Returns the current KPI value of the NH total, refreshing the shared NH bean first if no getter
 * has done so yet.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NH()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NH()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NH();
		      K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
		     }
   		 XsDecimal ret = null;
      		 BigDecimal value = null;
               // No null check on the bean is needed here: the flag is cleared only after a
               // refresh that either stored a non-null bean or threw.
               value = K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiValue();
			 if (value != null) {
			         if (logger.isLoggable(WsLevel.FINER)) {
			           logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
			             "KPI Value received from KPI Bean="+value);
			         }
					 ret = new XsDecimal(value);
			 } else {
			// A missing KPI value goes to the value-specific handler with KPI context but no range
			// context. Unless that handler throws, the method goes on and returns null.
			KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");            
                        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),new KpiAccessException("KPI value was null"), execInfo,
                    null, getCurrentEvent(),
                logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			return ret;
	} //end method							
/**
 * Returns the NH KPI target from the same cached bean as the value getter, so calling both
 * triggers one refresh, not two.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_Target_218()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NH_Target_218()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NH();
		      K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
		     }
   		 XsDecimal ret = null;
      		 BigDecimal value = null;
            value = K_Total_No_Of_Reject_Request_In_NHKpiBean.getTarget();
			 if (value != null) {
				        if (logger.isLoggable(WsLevel.FINER)) {
     					  logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
                			"KPI Value received from KPI Bean="+value);
					    }
					 ret = new XsDecimal(value);
			 } else {
			KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
                        // The target-specific handler keeps a null target distinct in the logs
                        // from a null KPI value; as with the value, ret stays null if the handler
                        // returns.
                        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                new KpiAccessException("KPI target value was null"), execInfo, 
					null, getCurrentEvent(),
				logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			return ret;
	} //end method					
/**
 * Returns the start of the NH acceptable range. The range search below runs on every call, so each
 * call rescans the bean's range list.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_KS_StartValue_646()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_KS_StartValue_646()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NH();
		      K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
		     }
   		   
			KpiRangeBean kpiRangeBean = null;
            // Looks up the id ending in /acceptable; the end-value getter below uses the same id
            // and differs only in calling getEndValue.
            List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();
            if (kpiRangeBeans!=null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                        if (currentKpiRangeBean.
                            getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/acceptable")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        } //end match
                } //end for							
            } //end if
             if (kpiRangeBean==null) {
             	KPIExecutionInformation kpiExecInfo = 
                	new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
            	KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
            	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo,
    	                null, getCurrentEvent(),
        	            logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
            }
      		 XsDecimal ret = null;
      		 BigDecimal value = null;
			 // For example, an acceptable range from 0 to 10 gives XsDecimal 0 here, and 10 from
			 // the matching end-value getter.
			 value = kpiRangeBean.getStartValue();
			 if (value != null) {
			         if (logger.isLoggable(WsLevel.FINER)) {
			           logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
			             "KPI Value received from KPI Bean="+value);
			         }
					 ret = new XsDecimal(value);
			 } else {
             			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        	"Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
				// Reported with KPI context only, without the range name that the missing-range
				// branch above passes.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    new KpiAccessException("KPI range value was null"), execInfo, 
					null, getCurrentEvent(),
                    logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			return ret;
	} //end method			
/**
 * Returns the end of the NH acceptable range; it shares the lazy refresh and the lookup by range
 * id with the start-value getter.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_ES_EndValue_646()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NH_KR_Acceptable_1292_ES_EndValue_646()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NH();
		      K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
		     }
   		   
			KpiRangeBean kpiRangeBean = null;
            List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();
            if (kpiRangeBeans!=null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                        if (currentKpiRangeBean.
                            getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/acceptable")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        } //end match
                } //end for							
            } //end if
             if (kpiRangeBean==null) {
             	KPIExecutionInformation kpiExecInfo = 
                	new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
            	KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
            	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo,
    	                null, getCurrentEvent(),
        	            logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
            }
      		 XsDecimal ret = null;
      		 BigDecimal value = null;
			 // Only this read differs from the start-value getter; a null end value follows the
			 // same report-and-continue path.
			 value = kpiRangeBean.getEndValue();
			 if (value != null) {
			         if (logger.isLoggable(WsLevel.FINER)) {
			           logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
			             "KPI Value received from KPI Bean="+value);
			         }
					 ret = new XsDecimal(value);
			 } else {
             			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        	"Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    new KpiAccessException("KPI range value was null"), execInfo, 
					null, getCurrentEvent(),
                    logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			return ret;
	} //end method			
/**
 * Returns the start of the NH warning range. It follows the acceptable start getter step for step,
 * with only the range id and range name changed.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_KS_StartValue_647()		
			throws OMRuntimeException {
	String METHOD="getK_Total_No_Of_Reject_Request_In_NH_KR_Warning_1294_KS_StartValue_647()";
     if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
         "Entry");
     }				
			
		if (K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh) {
	          refreshK_Total_No_Of_Reject_Request_In_NH();
		      K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = false;
		     }
   		   
			KpiRangeBean kpiRangeBean = null;
            List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NHKpiBean.getKpiRangeBeans();
            if (kpiRangeBeans!=null) {
                for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
                        // Exact match on the warning range path; acceptable or other ranges in the
                        // list are passed over.
                        if (currentKpiRangeBean.
                            getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NH/warning")) {
                            kpiRangeBean = currentKpiRangeBean;
                            break;
                        } //end match
                } //end for							
            } //end if
             // A bean with no warning range stops execution, even though the acceptable getters on
             // the same bean may succeed.
             if (kpiRangeBean==null) {
             	KPIExecutionInformation kpiExecInfo = 
                	new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        "Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
            	KPIRangeExecutionInformation execInfo = 
                new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
            	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo,
    	                null, getCurrentEvent(),
        	            logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
            }
      		 XsDecimal ret = null;
      		 BigDecimal value = null;
			 value = kpiRangeBean.getStartValue();
			 if (value != null) {
			         if (logger.isLoggable(WsLevel.FINER)) {
			           logger.logp(WsLevel.FINER, CLASSNAME,METHOD,
			             "KPI Value received from KPI Bean="+value);
			         }
					 ret = new XsDecimal(value);
			 } else {
             			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                        	"Total Reject Requests in NH", "Total_No._of_Reject_Request_in_NH");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
                    new KpiAccessException("KPI range value was null"), execInfo, 
					null, getCurrentEvent(),
                    logger,LOGGER_NAME);
			 } //end value placeholder conversion	
          if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,
            "Exit:"+ret);
          }    		
			// Null here means the start value was missing and the range-value handler returned
			// without throwing.
			return ret;
	} //end method			

} //end class
