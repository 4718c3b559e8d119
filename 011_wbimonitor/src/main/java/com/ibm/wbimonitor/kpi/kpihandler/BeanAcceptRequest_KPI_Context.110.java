/*
 * Exposes one KPI's value, its target, and the start and end of two named ranges as XsDecimal
 * values, reading all of them from a single KpiBean. Each getter first calls the inherited refresh
 * when the shared needs-refresh flag is set, then clears that flag, so whichever getter runs first
 * loads the bean and the others reuse it. The range getters search the bean's range list by full
 * range id. A null value goes to MCExceptionHandler, and null is returned if the handler returns
 * normally. A missing range bean is reported and then stops execution with
 * StopFurtherExecutionException.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Accessors that read the KPI value, its target, and the start and end values of the
// acceptable and warning ranges for the inactive patient count in IA.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

    /**
     * Runtime class name, so a subclass would log under its own name. It tags the FINER
     * value-received records, while the entry and exit records use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the entry and exit traces. It is the logger name with a trailing
     * colon, which sets those records apart from the FINER records tagged with CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Shared by all instances. The second argument names the resource bundle used to localize
     * messages logged through this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Holds every value the six getters return. It stays null until the first refresh, so each
     * getter must refresh before dereferencing it.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_IAKpiBean = null;
    /**
     * Starts true and, being private, is only ever cleared by the getters below. With sequential
     * calls, the refresh therefore runs once per instance. It is a boxed Boolean that is
     * auto-unboxed in each if, and it is never assigned null here.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = true;

    
    /**
     * Returns the KPI's current value as an XsDecimal. The result is null only when the bean
     * reports no value and the handler returns without throwing.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA() throws OMRuntimeException {

      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA()", "Entry");
      }
		
      // Lazy load shared by all six getters. For example, calling this getter and then the target
      // getter refreshes once, and the target getter reads the same bean. The flag is cleared only
      // after the refresh returns, so if the refresh throws, the flag stays true and the next call
      // tries again.
      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      // ret is set only on the non-null path, which is what makes the method return null when the
      // bean has no value.
      XsDecimal ret = null;
      BigDecimal value = null;

	// Relies on the refresh having set the bean field. A null bean here would surface as a
	// NullPointerException rather than going through the handler.
	value = this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiValue();
	if(value!=null){
          // Guarded so the string concatenation with value runs only when FINER is enabled.
          if (logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA()", "KPI Value received from KPI Bean=" + value);
          }
		ret = new XsDecimal(value);
	}
	else{
          // The display name and the id identify the KPI in the handler's report. The surrounding
          // execution information comes from the base context.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI value was null");
          // Unlike the missing-range case in the range getters, no exception follows the handler
          // here. If it returns normally, the method logs the exit and returns null, so callers
          // must tolerate a null XsDecimal.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger,
                          LOGGER_NAME);
          
	}

      if (logger.isLoggable(WsLevel.FINEST))
      {
          // On the null path this trace reads "Exit:null".
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA()", "Exit:" + ret);
      }

	return ret;
	
}



    
    /**
     * Same flow as the value getter, except that it reads the bean's target and sends a null
     * target to the target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_Target_66() throws OMRuntimeException {

      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_Target_66()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_Target_66()", "Entry");
      }
		
      // Same one-time refresh as the value getter. Whichever of the two is called first leaves the
      // flag cleared for the other.
      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      XsDecimal ret = null;
      BigDecimal value = null;

	value = this.K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getTarget();
	if(value!=null){
          if (logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA_Target_66()", "KPI Value received from KPI Bean=" + value);
          }
		ret = new XsDecimal(value);
	}
	else{
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI target value was null");
          // No throw follows this handler, so a missing target yields null to the caller if the
          // handler returns.
          MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger
                                                      , LOGGER_NAME);
          
	}

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_Target_66()", "Exit:" + ret);
      }

	return ret;
	
}


  
  
	
/**
 * Finds the range whose id ends in /acceptable and returns its start value. Unlike the value and
 * target getters, an absent range is fatal: it is reported and then StopFurtherExecutionException
 * is thrown.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198() throws OMRuntimeException{
            
      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198()", "Entry");
      }

      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      KpiRangeBean kpiRangeBean = null;
      // The list may be null, which is treated the same as a list with no matching range.
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();

      if ( kpiRangeBeans != null )
      {
        Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

        // Linear scan that stops at the first bean whose id exactly equals the full path, so a
        // duplicate id later in the list is never read. For example, with ids [.../warning,
        // .../acceptable], the first is skipped and the second is chosen. Each range bean's id
        // must be non-null, since equals is called on it.
        while(iterator.hasNext())
        {
          KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/acceptable"))
          {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      } 

      // Reached when the list is null, empty, or holds no exact match.
      if ( kpiRangeBean == null )
      {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");

          // The range-level information wraps the KPI-level information and adds the range name
          // and id, both "acceptable", so the report names the range that was not found.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "acceptable",
                                                                                   "acceptable");
          KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 					ex, 											execInfo,											    null,
										getCurrentEvent(), 
                                                                                logger,
                          LOGGER_NAME);
          // Thrown whatever the handler did, so the code below never runs without a range bean and
          // getStartValue is never called on null.
          throw new StopFurtherExecutionException(ex);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // A range may have no start bound. That case goes to the range-value handler, not the
      // missing-range path.
      value = kpiRangeBean.getStartValue();
      if(value!=null){

        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198()", "KPI Value received from KPI Bean=" + value);
        }
          ret = new XsDecimal(value);
      }
      else{
          // Only KPI-level information is passed for a null bound, so this report does not carry
          // the range name.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI range value was null");
          // If the handler returns normally, ret stays null and is returned.
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger
                                               , LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_KS_StartValue_198()", "Exit:" + ret);
      }

      return ret;
	
}



  
  
	
/**
 * Same independent lookup as the acceptable start getter, but it returns the acceptable range's
 * end value.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198() throws OMRuntimeException{
            
      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198()", "Entry");
      }

      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();

      if ( kpiRangeBeans != null )
      {
        Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

        while(iterator.hasNext())
        {
          KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          // Must match the id used by the start getter so that both bounds come from the same
          // range bean.
          if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/acceptable"))
          {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      } 

      if ( kpiRangeBean == null )
      {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");

          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "acceptable",
                                                                                   "acceptable");
          KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 					ex, 											execInfo,											    null,
										getCurrentEvent(), 
                                                                                logger,
                          LOGGER_NAME);
          // As in the start getter, this throw guarantees kpiRangeBean is non-null for getEndValue
          // below.
          throw new StopFurtherExecutionException(ex);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // Read from the bean found above. A null end is reported the same way as a null start.
      value = kpiRangeBean.getEndValue();
      if(value!=null){

        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198()", "KPI Value received from KPI Bean=" + value);
        }
          ret = new XsDecimal(value);
      }
      else{
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger
                                               , LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Acceptable_396_ES_EndValue_198()", "Exit:" + ret);
      }

      return ret;
	
}



  
  
	
/**
 * Returns the start value of the range whose id ends in /warning, with the same search, fatal
 * missing-range path and null handling as the acceptable getters.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199() throws OMRuntimeException{
            
      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199()", "Entry");
      }

      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();

      if ( kpiRangeBeans != null )
      {
        Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

        while(iterator.hasNext())
        {
          KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          // Only the last path segment differs from the acceptable lookup. The range name given to
          // the handler below, "warning", must match it.
          if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/warning"))
          {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      } 

      if ( kpiRangeBean == null )
      {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");

          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "warning",
                                                                                   "warning");
          KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 					ex, 											execInfo,											    null,
										getCurrentEvent(), 
                                                                                logger,
                          LOGGER_NAME);
          // Stops execution for a missing warning range even when the acceptable range exists,
          // because each range is looked up on its own.
          throw new StopFurtherExecutionException(ex);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      value = kpiRangeBean.getStartValue();
      if(value!=null){

        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199()", "KPI Value received from KPI Bean=" + value);
        }
          ret = new XsDecimal(value);
      }
      else{
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger
                                               , LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_KS_StartValue_199()", "Exit:" + ret);
      }

      return ret;
	
}



  
  
	
/**
 * End value of the warning range. Called after the warning start getter, it skips the refresh and
 * scans the list again, so both bounds come from the same bean.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199() throws OMRuntimeException{
            
      String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199()";

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199()", "Entry");
      }

      if(K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh){
                refreshK_Total_No_Of_Inactive_Patient_In_IA();
		K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = false;
	}

      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IAKpiBean.getKpiRangeBeans();

      if ( kpiRangeBeans != null )
      {
        Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

        while(iterator.hasNext())
        {
          KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IA/warning"))
          {
            kpiRangeBean = currentKpiRangeBean;
            break;
          }
        }
      } 

      // An empty list fails here just as a null one does, since the loop finds no match.
      if ( kpiRangeBean == null )
      {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");

          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "warning",
                                                                                   "warning");
          KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 					ex, 											execInfo,											    null,
										getCurrentEvent(), 
                                                                                logger,
                          LOGGER_NAME);
          throw new StopFurtherExecutionException(ex);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // Example: for a warning range from 5 to 10, this returns 10 as an XsDecimal. A null end
      // leads to a handler call and a null result if the handler returns.
      value = kpiRangeBean.getEndValue();
      if(value!=null){

        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199()", "KPI Value received from KPI Bean=" + value);
        }
          ret = new XsDecimal(value);
      }
      else{
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                                    "Total Inactive Patients in IA",
                                                                                    "Total_No._of_Inactive_Patient_in_IA");
          KpiAccessException ex = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                      ex,
                                                      execInfo,
                                                      null,
                                                      getCurrentEvent(),
                                                      logger
                                               , LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
      {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_IA_KR_Warning_398_ES_EndValue_199()", "Exit:" + ret);
      }

      // Null only on the null-end path, since a missing range has already thrown.
      return ret;
	
}

}
