/*
 * Returns one KPI's current value, its target and the start and end of its "acceptable" and
 * "warning" ranges as XsDecimal values, all read from a single KpiBean. The six getters share that
 * bean and a refresh flag: whichever getter runs first calls refreshK_Inactive_Patient_Ratio_In_MO
 * and clears the flag, and every later call reads the same bean. The value and target come
 * straight from the bean. Each range bound is found by scanning the bean's range list for a fixed
 * range id. Null values go to MCExceptionHandler with execution info naming the KPI, and a range
 * that is not found also ends the call with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Adds the KPI getters to BaseBeanAcceptRequest_KPI_Context; getConfig, getCurrentEvent,
 * getKPIContextDefinitionExecutionInformation and the refresh method are called unqualified and
 * are not declared in this class, so they are inherited.
 */
public class BeanAcceptRequest_KPI_Context
  extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context
  {
     /**
      * Taken from getClass() at construction, so a subclass instance logs under its own runtime
      * class name; it is the source class only in the FINER value traces, while the Entry and Exit
      * traces use LOGGER_NAME.
      */
     private final String CLASSNAME = getClass().getName() ;//$NON-NLS-1$
     //Define a String to represent the logger Name.
     private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
     //Define the Logger.  Connect to the runtime message file.
     private static Logger logger =    Logger.getLogger(
                                         "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", //$NON-NLS-1$
                                         "com.ibm.wbimonitor.server.common.runtimeMessages" ); //$NON-NLS-1$
 
    /**
     * Holds the KPI's value, target and range list for this context; it stays null until the first
     * getter triggers the refresh.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_MOKpiBean = null ;
    /**
     * Boxed Boolean that is auto-unboxed in each getter's check; nothing in this class sets it
     * back to true, so the bean is refreshed at most once per instance unless a refresh throws.
     */
    private Boolean K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = true;

   	/**
   	 * Returns the KPI's current value; a null value is reported to MCExceptionHandler, and if the
   	 * handler returns normally the method returns null.
   	 */
   	public XsDecimal getK_Inactive_Patient_Ratio_In_MO() throws OMRuntimeException {
   		final String METHOD = "getK_Inactive_Patient_Ratio_In_MO()"; //$NON-NLS-1$

   		// The isLoggable guard skips building trace strings when FINEST is off.
   		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   		}

   		// The flag is cleared only after refresh returns, so if the refresh throws, the next
   		// getter call on this instance tries again instead of reading a stale or null bean.
   		if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
   			refreshK_Inactive_Patient_Ratio_In_MO();
   			K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
   		}


   		// ret stays null unless the bean supplies a value, and that null is what the method
   		// returns after the handler path.
   		XsDecimal ret = null ;
   		BigDecimal value = null;

   		// use the Bean to get the kpi value
   		value = K_Inactive_Patient_Ratio_In_MOKpiBean.getKpiValue();

   		// A present value, for example a BigDecimal of 0.35, is wrapped in a new XsDecimal; the
   		// else branch covers only a null value.
   		if ( value != null) {
   			if (logger.isLoggable(WsLevel.FINER)) {
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
   						"KPI Value received from KPI Bean=" + value);
   			}
   			ret = new XsDecimal(value); 
   		} else { //value is null
   			KPIExecutionInformation execInfo = null;
   			// Names the KPI by its display name and its id so the handler can say which KPI's
   			// value was missing.
   			execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
   					"Missouri Inactive Patients",
   					"Inactive_Patient_ratio_in_MO"
   			); //$NON-NLS-1$ //$NON-NLS-2$

   			KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
   			// The null fifth-position argument is passed the same way in every handler call in
   			// this class; after the call, control falls through with ret still null unless the
   			// handler throws.
   			MCExceptionHandler.handleKpiValueNullThrowable(
   					getConfig(),
   					e,
   					execInfo,
   					null,
   					getCurrentEvent(),
   					logger,
   					LOGGER_NAME);
   		}

   		// On the null path this traces "Exit:null", which tells a reader of the trace that the
   		// handler returned normally.
   		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
   		}

   		return ret ;
   	}

    
   	/**
   	 * Returns the KPI's target; it follows the value getter step for step but reads getTarget and
   	 * reports a null through the target-specific handler.
   	 */
   	public XsDecimal getK_Inactive_Patient_Ratio_In_MO_Target_34() throws OMRuntimeException {
   		final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_Target_34()"; //$NON-NLS-1$

   		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   		}

   		// Checks the same flag as the value getter, so calling the value getter and then the
   		// target getter refreshes the bean only once.
   		if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
   			refreshK_Inactive_Patient_Ratio_In_MO();
   			K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
   		}


   		XsDecimal ret = null ;
   		BigDecimal value = null;

   		// use the Bean to get the kpi target value
   		value = K_Inactive_Patient_Ratio_In_MOKpiBean.getTarget();

   		if ( value != null) {
   			if (logger.isLoggable(WsLevel.FINER)) {
   				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
   						"KPI Value received from KPI Bean=" + value);
   			}
   			ret = new XsDecimal(value); 
   		} else { //value is null
   			KPIExecutionInformation execInfo = null;
   			execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
   					"Missouri Inactive Patients",
   					"Inactive_Patient_ratio_in_MO"
   			); //$NON-NLS-1$ //$NON-NLS-2$

   			// The message and handler differ from the value getter so a missing target can be told
   			// apart from a missing value.
   			KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
   			MCExceptionHandler.handleKpiTargetValueNullThrowable(
   					getConfig(),
   					e,
   					execInfo,
   					null,
   					getCurrentEvent(),
   					logger,
   					LOGGER_NAME);
   		}

   		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
   		}

   		return ret ;
   	}

    
       /**
        * Returns the start of the "acceptable" range; it first finds that range in the bean's
        * range list, then reads its start value.
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_KS_StartValue_102() throws OMRuntimeException {
           final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_KS_StartValue_102()"; //$NON-NLS-1$

           if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");} //$NON-NLS-1$

           if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_MO();
                K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
            }

            XsDecimal ret = null;
            BigDecimal rangeBeanValue = null;
            KpiRangeBean kpiRangeBean = null;
            
            // use the Bean to get the Range
            List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean.getKpiRangeBeans();
			
			// A null list is skipped rather than dereferenced, so it reaches the same
			// missing-range handling as a list without the wanted id.
			if(kpiRangeBeans != null){
	//Scan through list of ranges to find correct Bean
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// The match is exact and case-sensitive on the full id path, and the break
					// keeps the first match; with ranges ".../acceptable" and ".../warning" in the
					// list, only the first is picked here.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MO/acceptable")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			// Reached when the list is null, empty or has no range with the wanted id.
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo
							= new KPIExecutionInformation
									( getKPIContextDefinitionExecutionInformation(),
										"Missouri Inactive Patients",
										"Inactive_Patient_ratio_in_MO"
									); //$NON-NLS-1$ //$NON-NLS-2$
					// Wraps the KPI-level info and adds the range's name and id, here both
					// "acceptable", so the report names the missing range.
					KPIRangeExecutionInformation execInfo
							= new KPIRangeExecutionInformation
									( kpiExecInfo,
										"acceptable",
										"acceptable"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME
							);
				// Thrown after the handler call whatever the handler does, so a missing range
				// never yields a return value and the range-value checks below can assume a
				// non-null range bean.
				throw new StopFurtherExecutionException (e);
			}

            // A range that exists but has no start value is not treated as missing; it goes to the
            // range-value-null handler below instead.
            rangeBeanValue = kpiRangeBean.getStartValue();
            

            if( rangeBeanValue != null){
                if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + rangeBeanValue); //$NON-NLS-1$
                        }
                ret = new XsDecimal(rangeBeanValue);
            } else {
                // Unlike the missing-range branch, this info names only the KPI and does not carry
                // the range name.
                KPIExecutionInformation execInfo = null;
                execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
                                                            "Missouri Inactive Patients",
                                                            "Inactive_Patient_ratio_in_MO"
                                                        );
                KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
                // If this handler returns normally, no exception is thrown here and the method
                // returns null, unlike a missing range, which always throws.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            }
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);} //$NON-NLS-1$
        return ret;
        }
       
       /**
        * Returns the end of the "acceptable" range; the lookup and error handling match the
        * acceptable start getter, and only the bound read differs.
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_ES_EndValue_102() throws OMRuntimeException {
           final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_ES_EndValue_102()"; //$NON-NLS-1$

           if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");} //$NON-NLS-1$

           if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_MO();
                K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
            }

            XsDecimal ret = null;
            BigDecimal rangeBeanValue = null;
            KpiRangeBean kpiRangeBean = null;
            
            // use the Bean to get the Range
            List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean.getKpiRangeBeans();
			
			if(kpiRangeBeans != null){
	//Scan through list of ranges to find correct Bean
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// Uses the same id as the start getter, so the start and end bounds always
					// come from the same range entry.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MO/acceptable")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			// Same failure path as the start getter: handler call, then
			// StopFurtherExecutionException.
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo
							= new KPIExecutionInformation
									( getKPIContextDefinitionExecutionInformation(),
										"Missouri Inactive Patients",
										"Inactive_Patient_ratio_in_MO"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KPIRangeExecutionInformation execInfo
							= new KPIRangeExecutionInformation
									( kpiExecInfo,
										"acceptable",
										"acceptable"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME
							);
				// Unconditional throw, so a caller never gets a null end bound because the range
				// itself is absent.
				throw new StopFurtherExecutionException (e);
			}

            // The end bound comes from the same range bean as the start; the code does not check
            // that the start is below the end.
            rangeBeanValue = kpiRangeBean.getEndValue();
            

            if( rangeBeanValue != null){
                if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + rangeBeanValue); //$NON-NLS-1$
                        }
                ret = new XsDecimal(rangeBeanValue);
            } else {
                KPIExecutionInformation execInfo = null;
                execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
                                                            "Missouri Inactive Patients",
                                                            "Inactive_Patient_ratio_in_MO"
                                                        );
                KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
                // Same handler as for a null start value, so the report does not say which bound
                // was missing.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            }
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);} //$NON-NLS-1$
        return ret;
        }
           
       /**
        * Returns the start of the "warning" range by the same lookup-then-read steps as the
        * acceptable getters, using the warning range id.
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_KS_StartValue_103() throws OMRuntimeException {
           final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_KS_StartValue_103()"; //$NON-NLS-1$

           if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");} //$NON-NLS-1$

           if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_MO();
                K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
            }

            XsDecimal ret = null;
            BigDecimal rangeBeanValue = null;
            KpiRangeBean kpiRangeBean = null;
            
            // use the Bean to get the Range
            List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean.getKpiRangeBeans();
			
			if(kpiRangeBeans != null){
	//Scan through list of ranges to find correct Bean
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// Only the last path segment differs from the acceptable lookup; a range list
					// that lacks this entry sends every warning getter to the throw below.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MO/warning")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo
							= new KPIExecutionInformation
									( getKPIContextDefinitionExecutionInformation(),
										"Missouri Inactive Patients",
										"Inactive_Patient_ratio_in_MO"
									); //$NON-NLS-1$ //$NON-NLS-2$
					// Range name and id are both "warning", matching the id searched for above.
					KPIRangeExecutionInformation execInfo
							= new KPIRangeExecutionInformation
									( kpiExecInfo,
										"warning",
										"warning"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME
							);
				// Ends the call after reporting, so a missing warning range stops execution just
				// as a missing acceptable range does.
				throw new StopFurtherExecutionException (e);
			}

            // The start bound of the warning range; a null here returns null after the handler
            // call rather than throwing.
            rangeBeanValue = kpiRangeBean.getStartValue();
            

            if( rangeBeanValue != null){
                if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + rangeBeanValue); //$NON-NLS-1$
                        }
                ret = new XsDecimal(rangeBeanValue);
            } else {
                KPIExecutionInformation execInfo = null;
                execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
                                                            "Missouri Inactive Patients",
                                                            "Inactive_Patient_ratio_in_MO"
                                                        );
                KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
                // Reports with KPI-level info only, the same as the acceptable getters' null-bound
                // branch.
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            }
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);} //$NON-NLS-1$
        return ret;
        }
           
       /**
        * Returns the end of the "warning" range; it pairs with the warning start getter and shares
        * its lookup, failure handling and refresh flag.
        */
       public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_ES_EndValue_103() throws OMRuntimeException {
           final String METHOD = "getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_ES_EndValue_103()"; //$NON-NLS-1$

           if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");} //$NON-NLS-1$

           if (K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh) {
                refreshK_Inactive_Patient_Ratio_In_MO();
                K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = false;
            }

            XsDecimal ret = null;
            BigDecimal rangeBeanValue = null;
            KpiRangeBean kpiRangeBean = null;
            
            // use the Bean to get the Range
            List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MOKpiBean.getKpiRangeBeans();
			
			if(kpiRangeBeans != null){
	//Scan through list of ranges to find correct Bean
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
					// Same id as the warning start getter, so both warning bounds come from one
					// range entry when the id appears more than once.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MO/warning")){
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			
			if(kpiRangeBean==null){
				KPIExecutionInformation kpiExecInfo
							= new KPIExecutionInformation
									( getKPIContextDefinitionExecutionInformation(),
										"Missouri Inactive Patients",
										"Inactive_Patient_ratio_in_MO"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KPIRangeExecutionInformation execInfo
							= new KPIRangeExecutionInformation
									( kpiExecInfo,
										"warning",
										"warning"
									); //$NON-NLS-1$ //$NON-NLS-2$
					KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME
							);
				// Thrown after the handler in every missing-range case, so the method cannot
				// return normally without a range bean.
				throw new StopFurtherExecutionException (e);
			}

            // Reads the end bound; a present value such as 0.5 is wrapped in a new XsDecimal, and
            // a null one goes to the handler.
            rangeBeanValue = kpiRangeBean.getEndValue();
            

            if( rangeBeanValue != null){
                if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + rangeBeanValue); //$NON-NLS-1$
                        }
                ret = new XsDecimal(rangeBeanValue);
            } else {
                KPIExecutionInformation execInfo = null;
                execInfo = new KPIExecutionInformation ( getKPIContextDefinitionExecutionInformation(),
                                                            "Missouri Inactive Patients",
                                                            "Inactive_Patient_ratio_in_MO"
                                                        );
                KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
                MCExceptionHandler.handleKpiRangeValueNullThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            }
        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);} //$NON-NLS-1$
        // Returns either the wrapped end value or null after the handler returned normally for a
        // missing bound.
        return ret;
        }
           
 
}
