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

/**
 * Serves the value, target and the acceptable and warning range bounds of one KPI as XsDecimal.
 * All of them are read from a single KpiBean, which is refreshed at most once until the refresh
 * flag is set back to true.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context
{

   private final String CLASSNAME = getClass().getName();
   /**
    * Entry and exit traces use this string as the source class, while value traces use CLASSNAME,
    * so one method's trace can show two different source names.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$
   /**
    * The second argument names the resource bundle the logger uses to resolve message keys. The
    * logger name is a fixed string and does not follow CLASSNAME.
    */
   private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", //$NON-NLS-1$
      "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

   /*
    * Private member variables
    */
   private KpiBean K_Total_No_Of_Inactive_Patient_In_ILKpiBean = null;
   /**
    * Set to true whenever the K_Total_No_Of_Inactive_Patient_In_ILKpiBean must be refreshed before it is read. The default value is true.
    */
   private Boolean K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = true;

   /**
    * This is a method to get the KPI value of K_Total_No_Of_Inactive_Patient_In_IL as Decimal. 
   * @return XsDecimal - KPI value.
   */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL() throws OMRuntimeException {
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL()";//$NON-NLS-1$
   // The isLoggable guard avoids building the concatenated trace text when FINEST is off. The same
   // holds for the FINER and exit traces.
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   }
   // Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
   // latest
   // state values prior to obtaining information.
   if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
      // The bean field starts null and the flag starts true, so the first getter call always goes
      // through this refresh before the bean is dereferenced below.
      refreshK_Total_No_Of_Inactive_Patient_In_IL();
      // The flag is cleared only after the refresh returns. If the refresh throws, the flag stays
      // true and the next getter tries again. Until something sets the flag back to true, every
      // getter reads the same bean state.
      K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
   }
   XsDecimal ret = null;
   BigDecimal value = null;
   // Gets value from state bean and converts to the XML value
   value = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiValue();
   // A null value does not end the method. The handler is called, and if it returns rather than
   // throws, the method returns null, so callers must accept a null result.
   if (value != null) {
   if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
         "KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
   } 
   // Wraps the BigDecimal from the bean without changing its scale or value.
   ret = new XsDecimal(value); 
   } else {
      // Get the kpiExecInfo object
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
      // The KPI display name and id are packed into the execution information only on this failure
      // path, so a successful read creates no diagnostic objects.
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
   }   
   // Returns null only when the bean value was null and the handler returned normally.
   return ret;
}
/**
* This is a method to get the KPI target value of K_Total_No_Of_Inactive_Patient_In_IL as Decimal. 
@return XsDecimal - KPI target value.
*/
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_Target_64() throws OMRuntimeException {
final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_Target_64()";//$NON-NLS-1$
if (logger.isLoggable(WsLevel.FINEST)) {
logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
}
// Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
// latest
// state values prior to obtaining information.
if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
refreshK_Total_No_Of_Inactive_Patient_In_IL();
K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
}
XsDecimal ret = null;
BigDecimal value = null;
// Gets value from state bean and converts to the XML value
value = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getTarget();
if (value != null) {
if (logger.isLoggable(WsLevel.FINER)) {
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
"KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
} 
ret = new XsDecimal(value); 
} else {
// Get the kpiExecInfo object
KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
KpiAccessException e = new KpiAccessException("KPI target value was null");
MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
}
if (logger.isLoggable(WsLevel.FINEST)) {
logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
}   
return ret;
}
/**
 * This is a method to get the KPI start range value of K_Total_No_Of_Inactive_Patient_In_IL as decimal for the range id KR_Acceptable_384. 
 * @return XsDecimal -  KPI start range value.
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_KS_StartValue_192() throws OMRuntimeException {
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_KS_StartValue_192()";//$NON-NLS-1$
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   }
   // Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
   // latest
   // state values prior to obtaining information.
   if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_IL();
      K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
   }
   KpiRangeBean kpiRangeBean = null;
   // Finds the range by its full id path with a linear scan. The first bean whose id matches wins.
   // A null list is handled the same as a list with no match, ending in the exception below.
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
   if(kpiRangeBeans!=null){
         Iterator itr = kpiRangeBeans.iterator();
         while(itr.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
            // The start and end getters for the acceptable range each repeat this search. Both
            // must use the same id string so that they read the bounds of one range.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/acceptable")){
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
   }
   // A missing range bean is never returned as null. After the handler runs,
   // StopFurtherExecutionException is always thrown, so the code below can dereference
   // kpiRangeBean without a check.
   if (kpiRangeBean == null) {
      // Get the KPIExecutionInformation object
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
         
      // Get the kpiRangeExecInfo object
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
      // The range execution information wraps the KPI-level one, so the handler can report both
      // the KPI and the range that could not be found.
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);        
   }
   XsDecimal ret = null;
   BigDecimal value = null;
     // Gets value from state bean and converts to the XML value
   value = kpiRangeBean.getStartValue();
   // A range that is found but has no start value follows the same path as a null KPI value: the
   // handler runs first, then null is returned if the handler does not throw.
   if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
         "KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
      } 
      ret = new XsDecimal(value); 
   } else {
      // Get the kpiExecInfo object
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
   }   
   return ret;
}
/**               
 * This is a method to get the KPI end range value of K_Total_No_Of_Inactive_Patient_In_IL as decimal for the range id KR_Acceptable_384.               
 * @return XsDecimal -  KPI end range value.                                                                
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_ES_EndValue_192() throws OMRuntimeException {
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Acceptable_384_ES_EndValue_192()";//$NON-NLS-1$
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   }
   // Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
   // latest
   // state values prior to obtaining information.
   if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_IL();
      K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
   }
   // This end-value getter repeats the refresh check and the range search on its own, so it gives
   // the same result whether or not the start getter was called first.
   KpiRangeBean kpiRangeBean = null;
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
   if(kpiRangeBeans!=null){
         Iterator itr = kpiRangeBeans.iterator();
         while(itr.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/acceptable")){
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
   }
   if (kpiRangeBean == null) {
      // Get the KPIExecutionInformation object
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
         
      // Get the kpiRangeExecInfo object
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);        
   
   }
   XsDecimal ret = null;
   BigDecimal value = null;
     // Gets value from state bean and converts to the XML value
   value = kpiRangeBean.getEndValue();
   if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
         "KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
      } 
      ret = new XsDecimal(value); 
   } else {
      // Get the kpiExecInfo object
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
   }   
   return ret;
}
/**  
 * This is a method to get the KPI start range value of K_Total_No_Of_Inactive_Patient_In_IL as decimal for the range id KR_Warning_386. 
 * @return XsDecimal -  KPI start range value. 
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_KS_StartValue_193() throws OMRuntimeException {
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_KS_StartValue_193()";//$NON-NLS-1$
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   }
   // Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
   // latest
   // state values prior to obtaining information.
   if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_IL();
      K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
   }
   KpiRangeBean kpiRangeBean = null;
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
   if(kpiRangeBeans!=null){
         Iterator itr = kpiRangeBeans.iterator();
         while(itr.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
            // Same lookup as for the acceptable range, keyed by the warning path. The start and
            // end getters for the warning range must keep this string in step with each other.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/warning")){
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
   }
   if (kpiRangeBean == null) {
      // Get the KPIExecutionInformation object
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$         
      // Get the kpiRangeExecInfo object
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);        
   }   
   XsDecimal ret = null;
   BigDecimal value = null;
     // Gets value from state bean and converts to the XML value
   value = kpiRangeBean.getStartValue();
   if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
         "KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
      } 
      ret = new XsDecimal(value); 
   } else {
      // Get the kpiExecInfo object
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
   } 
   return ret;
}
/**  
 * This is a method to get the KPI end range value of K_Total_No_Of_Inactive_Patient_In_IL as decimal for the range id KR_Warning_386. 
 * @return XsDecimal -  KPI end range value. 
 */
public XsDecimal getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_ES_EndValue_193() throws OMRuntimeException {
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_IL_KR_Warning_386_ES_EndValue_193()";//$NON-NLS-1$
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
   }

   // Refresh the K_Total_No_Of_Inactive_Patient_In_ILKpiBean instance with the
   // latest
   // state values prior to obtaining information.
   if (K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_IL();
      K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = false;
   }
   KpiRangeBean kpiRangeBean = null;
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_ILKpiBean.getKpiRangeBeans();
   if(kpiRangeBeans!=null){
         Iterator itr = kpiRangeBeans.iterator();
         while(itr.hasNext()){
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_IL/warning")){
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
   }   
   // A missing warning range stops execution here, just as in the start getter, so no null end
   // value is ever returned for an absent range.
   if (kpiRangeBean == null) {
      // Get the KPIExecutionInformation object
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
         
      // Get the kpiRangeExecInfo object
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);        
   }   
   XsDecimal ret = null;
   BigDecimal value = null;
     // Gets value from state bean and converts to the XML value
   value = kpiRangeBean.getEndValue();
   if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
         "KPI Value received from KPI Bean="+value); //$NON-NLS-1$      
      } 
      ret = new XsDecimal(value); 
   } else {
      // Get the kpiExecInfo object
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in IL", "Total_No._of_Inactive_Patient_in_IL"); //$NON-NLS-1$ //$NON-NLS-2$
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
   }
   if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
   } 
   return ret;
}

}
