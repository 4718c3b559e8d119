/*
 * Supplies one KPI's current value and target, plus the start and end bounds of another KPI's
 * warning and attention ranges, to monitor model logic as XsDecimal values. All values are read
 * from KpiBean objects held in fields. On first use each bean is refreshed once, guarded by a
 * per-KPI flag, and KpiAccess supplies the refreshed bean. Range accessors then scan the bean's
 * range list for a fixed range ID. A missing bean or range is reported through MCExceptionHandler
 * and stops execution with StopFurtherExecutionException. A null value or bound is reported but
 * returned as null, so kpiAccess must be set before any accessor runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Each public accessor has the same shape. It logs entry, refreshes its KPI bean if that KPI's
 * flag is still true, reads one BigDecimal from the bean or one of its range beans, wraps it in an
 * XsDecimal and logs exit. The class keeps exactly one bean field and one refresh flag per KPI it
 * reads.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
    extends BaseBeanHealthcarePayer_Transaction_KPI_Context
    implements HealthcarePayer_Transaction_KPI_Context
{    
    
//------------------------------------------------------------------------------
// Instance fields
//------------------------------------------------------------------------------
    private final String CLASSNAME =
        this.getClass ().getName ();

    /**
     * Used as the source-class argument for the FINEST entry and exit records. The FINER value
     * records use CLASSNAME instead, which comes from getClass() and so names a subclass when one
     * is instantiated. The trailing colon is part of the string handed to the logger.
     */
    private String LOGGER_NAME = 
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * Shared by all instances. The second argument names the resource bundle the logger uses to
     * resolve message keys.
     */
    private static Logger logger =
        Logger.getLogger ("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // The implementation of the KpiAccess interface used for accessing KPIs. 
    protected KpiAccess kpiAccess   =   null;

    // KPI bean and needs refresh flag for each KPI used in the KPI context
    private KpiBean K_Request_Ratio_In_AZKpiBean = null;
    /**
     * Starts true, so the first range accessor call for this KPI triggers a refresh. Accessors
     * clear it only after the refresh call returns, so a refresh that throws leaves it true and
     * the next call tries again. The field is private and nothing here sets it back to true, so
     * after one successful refresh the bean is read as is for the rest of the instance's life.
     */
    private Boolean K_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;

    /**
     * Null until the first refresh. refreshK_Total_No_Of_Healthcare_Request passes the current
     * value to KpiAccess and stores the bean it returns, rejecting a null result.
     */
    private KpiBean K_Total_No_Of_Healthcare_RequestKpiBean = null;
    /**
     * Shared by the value accessor and the target accessor, so whichever of the two runs first
     * performs the single refresh that both then read from.
     */
    private Boolean K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = true;

//------------------------------------------------------------------------------
// KpiHandler Interface API's for KPI ranges
//------------------------------------------------------------------------------

	/**
	 * This method access the value of the start value from the KPI bean associated
	 * with this KPI range.
     *    
     * @return Base/Attribute/Static reference value 
     * 
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Warning_1112_KS_StartValue_556 () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Request_Ratio_In_AZ_KR_Warning_1112_KS_StartValue_556()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// Lazy refresh keyed on the flag. The warning start, warning end, attention start and
    	// attention end accessors all share this flag, so together they cause one refresh.
    	if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_AZ ();
            K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }
    	
    	// Relies on the refresh having left a non-null bean in K_Request_Ratio_In_AZKpiBean. The
    	// returned list itself may be null, which the next check treats the same as an empty list.
    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	
    	KpiRangeBean kpiRangeBean = null;
    	
		if (kpiRangeBeans != null) {
			// Linear scan using an exact, case-sensitive comparison of the range ID. If several
			// range beans carry the same ID, the first in list order wins because of the break.
			for (Iterator i=kpiRangeBeans.iterator();i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				
				// Verify the KPI Range Bean is the correct one
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    	
    	// Reached when the list was null, empty or held no bean with the warning ID. The failure
    	// goes to MCExceptionHandler with information naming the KPI and the range. Execution then
    	// ends with StopFurtherExecutionException, so the code below never works with a null range
    	// bean.
    	if (kpiRangeBean == null) {
    		// The KPI execution information wraps the context's own execution information together
    		// with the KPI's two identifying strings. The range information then adds the range's
    		// two identifying strings on top of it.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);  			
   		}

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// Only the start bound is read here. The end accessor repeats the same lookup and reads
    	// getEndValue instead.
    	value = kpiRangeBean.getStartValue();

    	// A null bound is reported but not thrown here, unlike a missing range bean. If the
    	// handler returns normally, ret stays null and the caller receives null.
    	if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		// Example: a start value of 0.25 is logged at FINER as "KPI Value received from KPI
    		// Bean=0.25" and returned wrapped in an XsDecimal.
    		ret = new XsDecimal(value);
    	}
    	else {
       		// Only KPI-level execution information is built for a null bound; no
       		// KPIRangeExecutionInformation identifies the warning range in this report.
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);    		
      	}
    	
    	// String concatenation prints a null result as "Exit:null", which marks the null-bound
    	// case in the trace.
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        return ret;
    }

	/**
	 * This method access the value of the end value from the KPI bean associated
	 * with this KPI range.
     *    
     * @return Base/Attribute/Static reference value 
     * 
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Warning_1112_ES_EndValue_556 () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Request_Ratio_In_AZ_KR_Warning_1112_ES_EndValue_556()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// If the start accessor or either attention accessor already ran successfully, the flag is
    	// false and no refresh happens here.
    	if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_AZ ();
            K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	
    	KpiRangeBean kpiRangeBean = null;
    	
		if (kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator();i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				
				// Verify the KPI Range Bean is the correct one
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    	
    	// Same abort path as the start accessor: report the missing warning range, then stop
    	// execution.
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);  			
   		}

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// End bound of the same warning range bean the start accessor reads. Start and end are
    	// fetched independently, so each call repeats the list scan.
    	value = kpiRangeBean.getEndValue();

    	if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		ret = new XsDecimal(value);
    	}
    	else {
       		// A null end bound is handled as in the start accessor: reported, not thrown, and
       		// returned as null if the handler returns.
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);    		
      	}
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        return ret;
    }

	/**
	 * This method access the value of the start value from the KPI bean associated
	 * with this KPI range.
     *    
     * @return Base/Attribute/Static reference value 
     * 
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Attention_1114_KS_StartValue_557 () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Request_Ratio_In_AZ_KR_Attention_1114_KS_StartValue_557()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// The attention accessors use the same flag and bean as the warning accessors, so one
    	// refresh serves all four range bounds.
    	if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_AZ ();
            K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	
    	KpiRangeBean kpiRangeBean = null;
    	
		if (kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator();i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				
				// Verify the KPI Range Bean is the correct one
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/attention")) {
					// Selected only when the ID equals the attention path. The warning range beans
					// in the same list are skipped.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    	
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		// The range name and ID are both "attention", so the reported failure names the range
    		// that could not be found.
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);  			
   		}

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// Start bound of the attention range. Example: if getStartValue returns 0.1, an XsDecimal
    	// wrapping 0.1 is returned.
    	value = kpiRangeBean.getStartValue();

    	if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		ret = new XsDecimal(value);
    	}
    	else {
       		// A null attention start bound is reported with KPI-level information only, and null
       		// is returned if the handler returns.
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);    		
      	}
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        return ret;
    }

	/**
	 * This method access the value of the end value from the KPI bean associated
	 * with this KPI range.
     *    
     * @return Base/Attribute/Static reference value 
     * 
     */
    public XsDecimal getK_Request_Ratio_In_AZ_KR_Attention_1114_ES_EndValue_557 () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Request_Ratio_In_AZ_KR_Attention_1114_ES_EndValue_557()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// Same first-use refresh as the other three range accessors of this KPI.
    	if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_AZ ();
            K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	
    	KpiRangeBean kpiRangeBean = null;
    	
		if (kpiRangeBeans != null) {
			for (Iterator i=kpiRangeBeans.iterator();i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
				
				// Verify the KPI Range Bean is the correct one
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    	
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		// Failure information for the attention range, built the same way as in the attention
    		// start accessor.
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);  			
   		}

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// End bound of the attention range. It is read from the same range bean as the attention
    	// start bound.
    	value = kpiRangeBean.getEndValue();

    	if (value != null) {
            if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		ret = new XsDecimal(value);
    	}
    	else {
       		// A null attention end bound is reported, not thrown, so a null result is possible
       		// here.
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Arizona Requests","Request_ratio_in_AZ");
    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);    		
      	}
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        return ret;
    }

//------------------------------------------------------------------------------
// KpiHandler Interface API's for KPIs
//------------------------------------------------------------------------------

	/**
	 * This method refreshes the KPI bean associated with this KPI
	 * through the KPI access.
     *    
     */
    public void refreshK_Total_No_Of_Healthcare_Request () throws OMRuntimeException
    {
    	final String METHOD =
    		"refreshK_Total_No_Of_Healthcare_Request() ";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // kpiAccess starts null and nothing in this class assigns it, so it must be set before
        // this runs.
        try
        {		
            // The current bean is passed in and replaced by the returned one. On the first call
            // the argument is null, because this is the only assignment to the private field.
            K_Total_No_Of_Healthcare_RequestKpiBean =
                kpiAccess.refreshKpiValueTargetRanges (K_Total_No_Of_Healthcare_RequestKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
       		// The catch names the SPI KpiAccessException by its full name, because the simple name
       		// in this file refers to the imported server exception class. When it is thrown, the
       		// assignment above does not happen, the field keeps its previous value, and the
       		// wrapped StopFurtherExecutionException ends execution after reporting.
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests","Total_No._of_Healthcare_Request");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result also counts as a refresh failure. So on normal return the field holds a
        // non-null bean, which the value and target accessors dereference without checking.
        if (K_Total_No_Of_Healthcare_RequestKpiBean == null) {
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests","Total_No._of_Healthcare_Request");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);            
        	throw new StopFurtherExecutionException(e);  			
    	}
        
        // The FINER record names the KPI by its model path, not by anything read from the
        // refreshed bean.
        if (logger.isLoggable (WsLevel.FINER)) {
	        logger.logp (WsLevel.FINER,
	        			 CLASSNAME,
	        			 METHOD,
	                     "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Healthcare_Request");
	    }
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
    }
    
	/**
	 * This method retrieves the value of the KPI from the KPI bean associated
	 * with this KPI.
     *    
     * @return XsDecimal representation of the KPI
     *
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Total_No_Of_Healthcare_Request()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// Whichever of this accessor and the target accessor runs first performs the refresh for
    	// both. The flag is cleared only after the refresh returns.
    	if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Healthcare_Request ();
            K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
        }

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// Reads the KPI's current value. The target accessor reads getTarget from the same bean
    	// object.
    	value = K_Total_No_Of_Healthcare_RequestKpiBean.getKpiValue();

    	// A null value goes to handleKpiValueNullThrowable and is not thrown here. If the handler
    	// returns, the method returns null.
    	if (value != null) {
    		if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		// Example: a KPI value of 42 is logged at FINER and returned as an XsDecimal wrapping
    		// 42.
    		ret = new XsDecimal(value);
    	}
    	else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests","Total_No._of_Healthcare_Request");
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      	}
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        return ret;
    }

	/**
	 * This method retrieves the target from the KPI bean associated with 
	 * this KPI.
     *    
     * @return XsDecimal representation of the KPIs target
     *
     */
    public XsDecimal getK_Total_No_Of_Healthcare_Request_Target_188 () throws OMRuntimeException
    {
    	final String METHOD =
    		"getK_Total_No_Of_Healthcare_Request_Target_188()";

    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    	// Shares the refresh flag with the value accessor, so calling both refreshes at most once
    	// after success.
    	if (K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Healthcare_Request ();
            K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = false;
        }

    	XsDecimal ret = null;
        
        BigDecimal value = null;
        
    	// Target of the same bean. The null case below uses handleKpiTargetValueNullThrowable, a
    	// different handler from the value case.
    	value = K_Total_No_Of_Healthcare_RequestKpiBean.getTarget();

    	if (value != null) {
    		if (logger.isLoggable (WsLevel.FINER)) {
                logger.logp (WsLevel.FINER,
                				 CLASSNAME,
                				 METHOD,
                                 "KPI Value received from KPI Bean=" + value);
            }
    		ret = new XsDecimal(value);
    	}
    	else {
       		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests","Total_No._of_Healthcare_Request");
    		KpiAccessException e = new KpiAccessException("KPI target value was null");
    		// As with a null value, the failure is reported and not thrown, and ret stays null.
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      	}
    	
    	if (logger.isLoggable (WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
    	
        // Example: with a target of 1000, the FINER record reads "KPI Value received from KPI
        // Bean=1000", the exit record reads "Exit:" followed by the XsDecimal's string form, and
        // that XsDecimal is returned.
        return ret;
    }
}
