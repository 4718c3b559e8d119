/*
 * Serves one KPI's numbers as XsDecimal values: its current value, its target, and the start and
 * end of its "acceptable" and "warning" ranges. Each getter first checks a shared refresh flag.
 * While the flag is set, the getter calls the refresh method, which asks the KPI access object to
 * reload the cached KpiBean, and clears the flag only after that succeeds, so one fetch serves all
 * later getters. A failed or null refresh, or a missing range, is passed to MCExceptionHandler and
 * then stops execution with StopFurtherExecutionException. A null number is passed to the handler
 * but not thrown here, so the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds one cached KpiBean and its refresh flag as the only per-instance state; every getter reads
 * the same bean, so value, target and range figures come from the same fetch.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
    /**
     * Runtime class name, used as the source class on FINER messages; FINEST entry and exit
     * messages use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Static logger shared by all instances, bound to the runtime message bundle named as the
     * second argument.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
											"com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Source-class label for FINEST entry and exit traces.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Must be assigned before the first getter runs, because the first refresh calls a method on
	 * it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached KPI data; it starts null and is replaced by whatever the refresh call returns.
	 */
	private KpiBean K_Tennessee_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter triggers a load. Only the getters clear it, after a refresh
	 * returns normally, and nothing in this class sets it back to true, so the bean is loaded at
	 * most once per instance unless a refresh fails.
	 */
	private Boolean K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = true;	
	/**
	 * Reloads value, target and ranges of the KPI "Tennessee Rejected Claims" through the KPI access API.
	 * @throws OMRuntimeException
	 */
	public void refreshK_Tennessee_Rejected_Claims() throws OMRuntimeException
	{
		String METHOD = "refreshK_Tennessee_Rejected_Claims() ";
	
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
	
		try {
			// Passes the current bean, which is null on the first call, and stores the returned
			// bean in its place.
			K_Tennessee_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Tennessee_Rejected_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiae) {
			// The checked access exception is first reported with the KPI's display name and id,
			// then rethrown wrapped, so callers never see a partly refreshed bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiae, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		}
		
		// A null result counts as an access failure and takes the same report-then-stop path as a
		// thrown exception, so no getter later dereferences a null bean.
		if (K_Tennessee_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
			KpiAccessException kpiae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiae, execInfo, 
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiae);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Tennessee_Rejected_Claims");
            }
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}
	
	/**
	 * Gets the current value of the KPI called "Tennessee Rejected Claims"
	 * @return the KPI value, or null if the KPI bean holds no value
	 * @throws OMRuntimeException
	 */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
    	{ 
			// If refresh throws, the next line is skipped and the flag stays true, so the
			// following call tries the load again.
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}		
	
	    	XsDecimal ret = null;
	    	
			BigDecimal value = null;
						
			// The bean is non-null here: a refresh that yields null never returns normally.
			value = K_Tennessee_Rejected_ClaimsKpiBean.getKpiValue();
			
			// Only a non-null BigDecimal is wrapped; for example a stored 12.50 comes back as an
			// XsDecimal holding 12.50.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
			} else {
				// A missing value is reported but not thrown here, so if the handler returns, ret
				// stays null and null is returned.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KpiAccessException kpiae = new KpiAccessException("KPI value was null");
	    		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpiae, execInfo, 
	    				null, this.getCurrentEvent(), logger, LOGGER_NAME);	    		
	    	}													
	    	
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	        }
	    	
	        // Returns either the wrapped value or null; the exit trace above logs the same result.
	        return ret;
    	
    	}  
    }	    	
    
    /**
     * Gets the current value of the target value for KPI called "Tennessee Rejected Claims"
     * @return the target value, or null if the KPI bean holds no target
     * @throws OMRuntimeException
     */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims_Target_82()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims_Target_82()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	{ 
			// Same lazy-load step as the value getter, so the target can be read first and still
			// trigger the single fetch.
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}			
				    	
	    	XsDecimal ret = null;
	    	
			BigDecimal value = null;
						
			// Reads the target from the same cached bean that the value getter uses.
			value = K_Tennessee_Rejected_ClaimsKpiBean.getTarget();
			
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				// Reported through the target-specific null handler rather than the value handler,
				// so the two cases can be told apart.
				KpiAccessException kpiae = new KpiAccessException("KPI target value was null");
	    		MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), kpiae, execInfo, 
	    				null, this.getCurrentEvent(), logger, LOGGER_NAME);	    		
	    	}													
	    	
	    	if (logger.isLoggable(WsLevel.FINEST)) {
	        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	        }
	    	
	        return ret;
    	
    	}     	
    }

    /**
     * Gets the current value of the start value for Key Performance Indicator Range , Id : /ProcessClaim/Tennessee_Rejected_Claims/acceptable of the KPI called "Tennessee Rejected Claims"
     * @return the range start value, or null if the range holds none
     * @throws OMRuntimeException
     */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims_KR_Acceptable_338_KS_StartValue_169()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims_KR_Acceptable_338_KS_StartValue_169()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	{  
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}
				    	
             KpiRangeBean kpiRangeBean = null;
             						
			// A null list and a list without the wanted id lead to the same missing-range failure
			// below.
			List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
					
			if (kpiRangeBeans != null) {
				// Linear scan in list order. The first range whose id matches wins and duplicates
				// after it are ignored. With ids ".../warning" then ".../acceptable", the loop
				// skips the first entry and takes the second.
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) { 
					// The literal is the argument to equals, so the comparison is exact and
					// case-sensitive on the full path.
					if (currentKpiRangeBean.getKpiRangeId().equals(
							"/ProcessClaim/Tennessee_Rejected_Claims/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}		
			
			// Unlike a null start value, a missing range always ends in
			// StopFurtherExecutionException after the handler has run.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				// Wraps the KPI execution information with the range's display name and id so the
				// handler can report which range was missing.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
				KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), ex, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(ex);
			}	

			XsDecimal ret = null;
	    
			BigDecimal value = null;
						
			// Only the start bound is read; the end-value getter repeats the same lookup to read
			// the other bound.
			value = kpiRangeBean.getStartValue();
    	   
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);				
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KpiAccessException kpiae = new KpiAccessException("KPI range value was null");
				// A range that exists but has no start value is reported and not thrown here, so
				// null can be returned.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiae, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
	                        
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
			
			// The result is null only when the handler above returned after a missing start value.
			return ret;

        	
    	}                  
    }

    /**
     * Gets the current value of the end value for Key Performance Indicator Range, Id : /ProcessClaim/Tennessee_Rejected_Claims/acceptable of the KPI called "Tennessee Rejected Claims"
     * @return the range end value, or null if the range holds none
     * @throws OMRuntimeException
     */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims_KR_Acceptable_338_ES_EndValue_169()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims_KR_Acceptable_338_ES_EndValue_169()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	{ 
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}	
				    	
             KpiRangeBean kpiRangeBean = null;
             						
			// Same lookup as the acceptable start getter. Each call scans the list again instead
			// of caching the matched range.
			List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
					
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) { 
					if (currentKpiRangeBean.getKpiRangeId().equals(
							"/ProcessClaim/Tennessee_Rejected_Claims/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}		
			
			// Missing range: report, then stop. The same rule holds in all four range getters.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
				KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), ex, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(ex);
			}	

			XsDecimal ret = null;
	    
			BigDecimal value = null;
						
			// Reads the upper bound of the matched "acceptable" range.
			value = kpiRangeBean.getEndValue();
    	    	
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);				
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KpiAccessException kpiae = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiae, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
	               			        
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
			
			// Null here means the range was found but had no end value and the handler returned.
			return ret;
        
    	}       	
    }

    /**
     * Gets the current value of the start value for Key Performance Indicator Range , Id : /ProcessClaim/Tennessee_Rejected_Claims/warning of the KPI called "Tennessee Rejected Claims"
     * @return the range start value, or null if the range holds none
     * @throws OMRuntimeException
     */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims_KR_Warning_340_KS_StartValue_170()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims_KR_Warning_340_KS_StartValue_170()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	{        
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}	
				    	
             KpiRangeBean kpiRangeBean = null;
             						
			// Searches the same cached list as the acceptable getters, but matches a different
			// range id.
			List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
					
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) { 
					// Matches only the "warning" range; a list holding just the acceptable range
					// fails the lookup below.
					if (currentKpiRangeBean.getKpiRangeId().equals(
							"/ProcessClaim/Tennessee_Rejected_Claims/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}		
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				// Names the "warning" range in the failure report, so it is not mistaken for the
				// acceptable range.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), ex, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(ex);
			}	

			XsDecimal ret = null;
	    
			BigDecimal value = null;
						
			// Reads the lower bound of the matched "warning" range.
			value = kpiRangeBean.getStartValue();
    	   
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);				
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KpiAccessException kpiae = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiae, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
	                       			        
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
			
			return ret;
        	
    	}            	
    }

    /**
     * Gets the current value of the end value for Key Performance Indicator Range, Id : /ProcessClaim/Tennessee_Rejected_Claims/warning of the KPI called "Tennessee Rejected Claims"
     * @return the range end value, or null if the range holds none
     * @throws OMRuntimeException
     */
	public  com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Tennessee_Rejected_Claims_KR_Warning_340_ES_EndValue_170()  throws OMRuntimeException {
    	final String METHOD = "getK_Tennessee_Rejected_Claims_KR_Warning_340_ES_EndValue_170()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	{         
			if (K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh) {
				this.refreshK_Tennessee_Rejected_Claims();
				K_Tennessee_Rejected_ClaimsKpiBeanNeedsRefresh = false;
			}	
				    	
             KpiRangeBean kpiRangeBean = null;
             						
			// Last of the four range getters, with the same scan and the same failure rules; only
			// the id and the bound read differ.
			List<KpiRangeBean> kpiRangeBeans = K_Tennessee_Rejected_ClaimsKpiBean.getKpiRangeBeans();
					
			if (kpiRangeBeans != null) {
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) { 
					if (currentKpiRangeBean.getKpiRangeId().equals(
							"/ProcessClaim/Tennessee_Rejected_Claims/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}		
			
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				// Reports the missing "warning" range with its display name and id before
				// stopping.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), ex, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(ex);
			}	

			XsDecimal ret = null;
	    
			BigDecimal value = null;
						
			// Reads the upper bound of the matched "warning" range.
			value = kpiRangeBean.getEndValue();
    	    
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret = new XsDecimal(value);				
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Claims", "Tennessee_Rejected_Claims");
				KpiAccessException kpiae = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiae, execInfo, 
						null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
	                			        
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			}
			
			// Returns the wrapped end value, or null if the range had none and the handler
			// returned.
			return ret;
        
    	}          	
    }    

}
