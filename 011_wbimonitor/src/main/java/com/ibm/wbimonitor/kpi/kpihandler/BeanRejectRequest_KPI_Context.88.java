/*
 * Serves one rejected-request KPI context's values, targets and "acceptable" range bounds as
 * XsDecimal from KPI beans obtained through the KpiAccess SPI. Two beans back the accessors, one
 * per ratio, each with a Boolean flag. Whichever accessor for a ratio runs first refreshes that
 * bean, and later accessors reuse it. Range accessors scan the bean's range list for one fixed
 * range id and return its start or end value. A failed refresh, a null bean or a missing range is
 * passed to MCExceptionHandler and then ends execution with StopFurtherExecutionException. A null
 * value goes only to the handler, so the accessor returns null if the handler returns.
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
 * Implements RejectRequest_KPI_Context. Every public accessor returns a new XsDecimal wrapping the
 * BigDecimal read from a bean, or null when that BigDecimal was null and the handler returned.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
   /**
    * Taken from getClass() at run time, so a subclass instance logs under the subclass name; it is
    * the source class for the FINER value traces, while the FINEST entry and exit traces use
    * LOGGER_NAME.
    */
   private final String CLASSNAME=this.getClass().getName();

   /**
    * Fixed string ending in a colon; besides serving as the source class for entry and exit
    * traces, it is handed to every MCExceptionHandler call here.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
   
   // Main logger
   private static Logger logger = 
      Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", 
            "com.ibm.wbimonitor.server.common.runtimeMessages");

   
   // ----------------------------------------------------
   //      SPI Object
   // ----------------------------------------------------
   // KPI access object -- this is the object reference to the KPI Access SPI.
   protected KpiAccess kpiAccess = null;  
   
   

   
   // ----------------------------------------------------
   //      KPI Beans
   // A given KPI Bean may be used for more than one KPI value or range.
   // Each bean is refreshed once, on first use, and then reused.
   // ----------------------------------------------------
   
   private KpiBean K_Reject_Request_Ratio_In_MTKpiBean=null;
   /**
    * Starts true so the first call to either MT range accessor triggers
    * refreshK_Reject_Request_Ratio_In_MT before the bean is read. It is cleared only after the
    * refresh returns, so a refresh that throws leaves it true and the next accessor call tries
    * again.
    */
   private Boolean K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = true;
   
   /**
    * Null until the first TX refresh; that refresh passes the current reference, null the first
    * time, to refreshKpiValueTargetRanges and keeps whatever bean comes back.
    */
   private KpiBean K_Reject_Request_Ratio_In_TXKpiBean=null;
   /**
    * Shared by all four TX accessors. For example, if getK_Reject_Request_Ratio_In_TX runs first
    * it refreshes and clears this flag, so a following getK_Reject_Request_Ratio_In_TX_Target_263
    * reads the same bean without another SPI call.
    */
   private Boolean K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;
   

   // ----------------------------------------------------
   // KPI RANGE massaging methods
   // ---------------------------------------------------

   /**
    * KPI RANGE massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780()","Entry");	  
	  }
	  XsDecimal ret=null;
	  
      // Lazy refresh: the bean must be loaded before getKpiRangeBeans is called on it below.
      if (K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_MT();
         K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = false;
      }	  
	  
	  //List of KpiRangeBeans for the KPI Target Range bean
	  BigDecimal value=null;
      KpiRangeBean currentKpiRangeBean=null; 
      KpiRangeBean kpiRangeBean = null;
      // A null list is allowed and ends up handled as a missing range, the same as a list with no
      // matching id.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
      if (null != kpiRangeBeans) {
        // Linear scan by exact range id; the first match stops the loop, so any later bean with
        // the same id is ignored. For a list holding ".../Reject_request_ratio_in_MT/unacceptable"
        // then ".../Reject_request_ratio_in_MT/acceptable", the first is skipped and the second is
        // chosen.
        for(Iterator itr = kpiRangeBeans.iterator(); itr.hasNext();){
          currentKpiRangeBean=(KpiRangeBean)itr.next();
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
			break;
          }
		}
      }

      // Reached both when the list was null and when no id matched; the range information given to
      // the handler names "acceptable" as both of its identifying strings.
      if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// After the handler returns, the throw below, built from the same exception, stops the
			// accessor, so a missing range never produces a null result.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          
		  // If returning from handler, it's an automatic re-throw;
          throw new StopFurtherExecutionException(e);
      }
      
      
      // Get range start value
      value=kpiRangeBean.getStartValue();
      // A null start value is handled differently from a missing range: only the handler is
      // called, with no throw afterward, so if it returns, ret stays null and null is returned.
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		// Unlike the missing-range case, this passes plain KPI execution information, with no
		// range details.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_KS_StartValue_780()","Exit:" + ret);          
      }      
      // Returns either the wrapped start value or null from the null-value path.
      return ret;
   }

   /**
    * KPI RANGE massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780()","Entry");	  
      }
      
      XsDecimal ret=null;  
	  
      // Same lazy refresh as the start-value accessor; either one may be the first to run and load
      // the MT bean.
      if (K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_MT();
         K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = false;
      }	  
      
	  //List of KpiRangeBeans for the KPI Target Range bean
	  BigDecimal value=null;
      KpiRangeBean currentKpiRangeBean=null; 
      KpiRangeBean kpiRangeBean = null; 
      // Repeats the start-value lookup for the same range id, so the start and end values come
      // from the same range bean within a refreshed MT bean.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
      if (null != kpiRangeBeans) {
        for(Iterator itr = kpiRangeBeans.iterator(); itr.hasNext();){
          currentKpiRangeBean=(KpiRangeBean)itr.next();
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MT/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
			break;
          }
		}
      }

      // Missing list or range: the handler is called and then a StopFurtherExecutionException ends
      // the call.
      if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          
		  // If returning from handler, it's an automatic re-throw;
          throw new StopFurtherExecutionException(e);
      }
      
      
      // Get range end value
      value=kpiRangeBean.getEndValue();
      // A null end value goes to handleKpiRangeValueNullThrowable; if that returns, this method
      // returns null rather than throwing.
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Montana Rejected Requests","Reject_request_ratio_in_MT");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MT_KR_Acceptable_1560_ES_EndValue_780()","Exit:" + ret);          
      }      
      // Returns either the wrapped end value or null from the null-value path.
      return ret;
   }
   
   
   /**
     * Refreshes the values in the KPI Bean from the KpiAccess
     */
   public void refreshK_Reject_Request_Ratio_In_TX( )
   	throws OMRuntimeException
   {
   	// Does not touch K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh; callers clear that flag
   	// themselves once this returns normally.
   	final String METHOD="refreshK_Reject_Request_Ratio_In_TX() ";
      if (logger.isLoggable(WsLevel.FINEST))  {
	         logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_TX() ","Entry");	  
      }
   	
       // kpiAccess must be set before the first refresh, because it is dereferenced here with no
       // null check.
       try {
          // The returned bean replaces the stored reference outright, so the stored reference is
          // always the latest bean from the SPI.
          K_Reject_Request_Ratio_In_TXKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_TXKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {			
			// This catch is for the SPI's own KpiAccessException, named in full because the
			// imported KpiAccessException used elsewhere in this class is a different type. Its
			// execution information carries the Texas display name and KPI id used by every TX
			// accessor.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

          // If returning from handler, it's an automatic re-throw;
          throw new StopFurtherExecutionException(e);
       }
       
      // A null result with no exception is also a failure, sent to the same refresh-failure
      // handler, so on normal return the stored bean is never null.
      if (null==K_Reject_Request_Ratio_In_TXKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

         // If returning from handler, it's an automatic re-throw;
         throw new StopFurtherExecutionException(e);
      }
       
      // Logs the KPI id only, not the bean's contents.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Reject_Request_Ratio_In_TX() ","Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_TX");
      }
      
      if (logger.isLoggable(WsLevel.FINEST))  {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_TX() ","Exit");	  
      }
      return;
   }   


   // ----------------------------------------------------
   // KPI VALUE massaging methods
   // ---------------------------------------------------

   /**
    * KPI VALUE massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_TX() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_TX()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX()","Entry");	  
	  }
	  XsDecimal ret=null;
	  
      // Only the first TX accessor to run triggers the refresh; after that, every TX accessor
      // reads the cached bean without another SPI call.
      if (K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_TX();
         K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
      }	  
	  
	  
	  BigDecimal value=null;
      // Reads the KPI's current value, as opposed to the target or a range bound.
      value=K_Reject_Request_Ratio_In_TXKpiBean.getKpiValue();
      // A null value is only handed to handleKpiValueNullThrowable; if the handler returns, null
      // is returned to the caller.
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_TX()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX()","Exit:" + ret);          
      }      
      return ret;
   }


   /**
    * KPI TARGET massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_TX_Target_263() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_TX_Target_263()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_Target_263()","Entry");	  
	  }
	  XsDecimal ret=null;
	  
      // Shares the TX bean and flag with the value accessor, so the target comes from the same
      // refresh as the value when both are read.
      if (K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_TX();
         K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
      }	  
	  
	  
	  BigDecimal value=null;
      // Reads the target field of the same bean that supplies the KPI value.
      value=K_Reject_Request_Ratio_In_TXKpiBean.getTarget();
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_TX_Target_263()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		// A null target uses its own handler, handleKpiTargetValueNullThrowable, and otherwise
		// follows the value accessor's path, leaving ret null.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_Target_263()","Exit:" + ret);          
      }      
      return ret;
   }


   /**
    * KPI RANGE massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781()","Entry");	  
	  }
	  XsDecimal ret=null;
	  
      // Makes sure the TX bean is loaded before its range list is read.
      if (K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_TX();
         K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
      }	  
	  
	  
	  //List of KpiRangeBeans for the KPI Target Range bean
	  BigDecimal value=null;
      KpiRangeBean currentKpiRangeBean=null; 
      KpiRangeBean kpiRangeBean = null;
      // Searches the TX bean, so the id compared below is the TX "acceptable" range id, not the MT
      // one.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
      if (null != kpiRangeBeans) {
        for(Iterator itr = kpiRangeBeans.iterator(); itr.hasNext();){
          currentKpiRangeBean=(KpiRangeBean)itr.next();
          // Exact string match; the first matching range bean is used and the loop stops.
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
			break;
          }
		}
      }

      // Covers a null list or no match; after the handler, StopFurtherExecutionException ends the
      // call.
      if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          
		  // If returning from handler, it's an automatic re-throw;
          throw new StopFurtherExecutionException(e);
      }
      
      
      // Get range start value
      value=kpiRangeBean.getStartValue();
      // A null start value for a range that does exist is only reported; the method then returns
      // null if the handler returns.
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_KS_StartValue_781()","Exit:" + ret);          
      }      
      return ret;
   }

   /**
    * KPI RANGE massaging method
    * @return value
    */
   public XsDecimal
   getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781() 
      throws OMRuntimeException
   {
      final String METHOD="getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781()";
      if (logger.isLoggable(WsLevel.FINEST))  {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781()","Entry");	  
	  }
	  XsDecimal ret=null;
	  
      // Lazy refresh shared with the other three TX accessors.
      if (K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh)  {	  
         refreshK_Reject_Request_Ratio_In_TX();
         K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;
      }	  
	  
	  
	  //List of KpiRangeBeans for the KPI Target Range bean
	  BigDecimal value=null;
      KpiRangeBean currentKpiRangeBean=null; 
      KpiRangeBean kpiRangeBean = null;
      // Same lookup as the TX start-value accessor, so both bounds come from one range bean of the
      // cached TX bean.
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
      if (null != kpiRangeBeans) {
        for(Iterator itr = kpiRangeBeans.iterator(); itr.hasNext();){
          currentKpiRangeBean=(KpiRangeBean)itr.next();
          if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TX/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
			break;
          }
		}
      }

      // Missing list or range ends the call with StopFurtherExecutionException after the handler
      // runs.
      if (null==kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          
		  // If returning from handler, it's an automatic re-throw;
          throw new StopFurtherExecutionException(e);
      }
      
      
      // Get range end value
      value=kpiRangeBean.getEndValue();
      // Reads the upper bound of the TX "acceptable" range.
      if (null != value) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781()","KPI Value received from KPI Bean=" + value);	  
        }
        ret=new XsDecimal(value);
      } else {
		// A null end value goes only to the range-null handler, with plain KPI information; if the
		// handler returns, null is returned.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Rejected Requests","Reject_request_ratio_in_TX");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_TX_KR_Acceptable_1562_ES_EndValue_781()","Exit:" + ret);          
      }      
      return ret;
   }
   
}  // KPI CONTEXT Impl
