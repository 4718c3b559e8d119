/*
 * Supplies the current value of one KPI and the start and end thresholds of the low and high
 * ranges of another, taken from KpiBean objects that are loaded lazily. Each getter first checks
 * that KPI's refresh flag. If the flag is set, the getter calls the matching refresh method and
 * then clears the flag, so later calls reuse the cached bean until the flag is set to true again.
 * Range getters scan the bean's range list for one fixed range id. A missing range is reported to
 * MCExceptionHandler and ends in StopFurtherExecutionException. A null value is also reported, but
 * is otherwise returned as null. kpiAccess and the two KpiBean fields are the state shared across
 * these calls.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
   implements Accept_Claim_KPI_Context{

   /** The Java class name of this class to use in logging messages */
   private final String CLASSNAME = this.getClass().getName();

   /** A string to add to the beginning of all logging messages*/
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434." +
      "kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

   /** The logger for this class */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434." +
      "kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

   /** Handle for KPI access */
   protected KpiAccess kpiAccess = null;

   /** KPI Bean for K_Total_Accepted_Claims_In_WA */
   private KpiBean K_Total_Accepted_Claims_In_WAKpiBean = null;
   /** Refresh flag for K_Total_Accepted_Claims_In_WA KPI Bean */
   private Boolean K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = true;
   /** KPI Bean for K_Total_Accepted_Claims_In_WY */
   private KpiBean K_Total_Accepted_Claims_In_WYKpiBean = null;
   /** Refresh flag for K_Total_Accepted_Claims_In_WY KPI Bean */
   private Boolean K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = true;

   /**
    * This method returns the value of the start threshold for the low KPI range 
    * <p>
    * @return The low KPI range's start threshold
    * @throws OMRuntimeException
    */
   public XsDecimal getK_Total_Accepted_Claims_In_WA_KR_Low_80_KS_StartValue_40() throws OMRuntimeException {
      // Method label used in every trace this getter writes.
      String METHOD = "getK_Total_Accepted_Claims_In_WA_KR_Low_80_KS_StartValue_40()";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      // The flag is cleared only after the refresh returns normally. If the refresh throws, the
      // flag stays true and the next getter call retries the fetch.
      if( this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh == true ) { 
          this.refreshK_Total_Accepted_Claims_In_WA();
          this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = false;
      }

      // A null list is tolerated here: it skips the scan and falls into the same missing-range
      // handling as a list with no match.
      List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_WAKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      KpiRangeBean currentKpiRangeBean;
      // Extract the correct KPI range bean from the list of bean's for the KPI bean
      if( kpiRangeBeans != null ) { 
         Iterator iterator = kpiRangeBeans.iterator();
         while( iterator.hasNext() ) {
            // Raw Iterator, so each element is cast back to KpiRangeBean. If several entries share
            // the id, the first match wins because of the break.
            currentKpiRangeBean = (KpiRangeBean)iterator.next();
            // Exact, case-sensitive match on the full range path; an element whose id differs only
            // in case, such as ".../Low", is not found.
            if( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_WA/low") ) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // Reached when the list is null, empty, or has no "low" entry. The failure is reported with
      // KPI and range context, then execution is always stopped, so no threshold is returned for
      // an absent range.
      if( kpiRangeBean == null ) { 
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
         KpiAccessException mcAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         // The wrapped KpiAccessException is the same object just passed to the handler.
         throw new StopFurtherExecutionException(mcAccessException);
      } 
      XsDecimal ret = null;
      BigDecimal value = null;
      // The start threshold of the "low" range; the sibling end getter reads getEndValue from the
      // same range instead.
      value = kpiRangeBean.getStartValue();
      // A null threshold is handed to handleKpiRangeValueNullThrowable. Nothing here throws
      // afterwards, so if the handler returns, ret stays null and null is returned.
      if( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
         // Wraps the BigDecimal in XsDecimal, the type the callers expect.
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KpiAccessException mcAccessException = new KpiAccessException("KPI range value was null");  
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      }

      // The exit trace concatenates ret, so it prints "null" when the threshold was missing.
      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

   /**
    * This method returns the value of the end threshold for the low KPI range 
    * <p>
    * @return The low KPI range's end threshold
    * @throws OMRuntimeException
    */
   public XsDecimal getK_Total_Accepted_Claims_In_WA_KR_Low_80_ES_EndValue_40() throws OMRuntimeException {
      String METHOD = "getK_Total_Accepted_Claims_In_WA_KR_Low_80_ES_EndValue_40()";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      // Same lazy refresh as the low start getter; any of the four WA range getters may perform
      // the fetch, whichever runs first.
      if( this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh == true ) { 
          this.refreshK_Total_Accepted_Claims_In_WA();
          this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_WAKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      KpiRangeBean currentKpiRangeBean;
      // Extract the correct KPI range bean from the list of bean's for the KPI bean
      if( kpiRangeBeans != null ) { 
         Iterator iterator = kpiRangeBeans.iterator();
         while( iterator.hasNext() ) {
            currentKpiRangeBean = (KpiRangeBean)iterator.next();
            // Looks for the same "low" range as the start getter; only the value read below
            // differs.
            if( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_WA/low") ) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if( kpiRangeBean == null ) { 
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
         KpiAccessException mcAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         throw new StopFurtherExecutionException(mcAccessException);
      } 
      XsDecimal ret = null;
      BigDecimal value = null;
      // End threshold of the "low" range; the null handling matches the start getter.
      value = kpiRangeBean.getEndValue();
      if( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KpiAccessException mcAccessException = new KpiAccessException("KPI range value was null");  
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      }

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

   /**
    * This method returns the value of the start threshold for the high KPI range 
    * <p>
    * @return The high KPI range's start threshold
    * @throws OMRuntimeException
    */
   public XsDecimal getK_Total_Accepted_Claims_In_WA_KR_High_82_KS_StartValue_41() throws OMRuntimeException {
      String METHOD = "getK_Total_Accepted_Claims_In_WA_KR_High_82_KS_StartValue_41()";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      // Shares the WA flag with the low-range getters, so a bean fetched there is reused here
      // without another access.
      if( this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh == true ) { 
          this.refreshK_Total_Accepted_Claims_In_WA();
          this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_WAKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      KpiRangeBean currentKpiRangeBean;
      // Extract the correct KPI range bean from the list of bean's for the KPI bean
      if( kpiRangeBeans != null ) { 
         Iterator iterator = kpiRangeBeans.iterator();
         while( iterator.hasNext() ) {
            currentKpiRangeBean = (KpiRangeBean)iterator.next();
            // Selects the "high" range. With ranges "low" and "high" in the list, only the "high"
            // entry matches.
            if( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_WA/high") ) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if( kpiRangeBean == null ) { 
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         // The range context names "high", so the reported failure identifies which range was
         // absent.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
         KpiAccessException mcAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         throw new StopFurtherExecutionException(mcAccessException);
      } 
      XsDecimal ret = null;
      BigDecimal value = null;
      // Start threshold of the "high" range.
      value = kpiRangeBean.getStartValue();
      if( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KpiAccessException mcAccessException = new KpiAccessException("KPI range value was null");  
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      }

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

   /**
    * This method returns the value of the end threshold for the high KPI range 
    * <p>
    * @return The high KPI range's end threshold
    * @throws OMRuntimeException
    */
   public XsDecimal getK_Total_Accepted_Claims_In_WA_KR_High_82_ES_EndValue_41() throws OMRuntimeException {
      String METHOD = "getK_Total_Accepted_Claims_In_WA_KR_High_82_ES_EndValue_41()";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      // Lazy WA refresh, identical to the three getters above.
      if( this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh == true ) { 
          this.refreshK_Total_Accepted_Claims_In_WA();
          this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = this.K_Total_Accepted_Claims_In_WAKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      KpiRangeBean currentKpiRangeBean;
      // Extract the correct KPI range bean from the list of bean's for the KPI bean
      if( kpiRangeBeans != null ) { 
         Iterator iterator = kpiRangeBeans.iterator();
         while( iterator.hasNext() ) {
            currentKpiRangeBean = (KpiRangeBean)iterator.next();
            // Same "high" lookup as the high start getter.
            if( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_WA/high") ) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if( kpiRangeBean == null ) { 
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
         KpiAccessException mcAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         throw new StopFurtherExecutionException(mcAccessException);
      } 
      XsDecimal ret = null;
      BigDecimal value = null;
      // End threshold of the "high" range; a null value follows the same report-then-return-null
      // path.
      value = kpiRangeBean.getEndValue();
      if( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WA", "Total_Accepted_Claims_In_WA");
         KpiAccessException mcAccessException = new KpiAccessException("KPI range value was null");  
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      }

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

   /**
    * This method refreshes the value of the KPI K_Total_Accepted_Claims_In_WY
    * <p>
    * @throws OMRuntimeException
    */
   public void refreshK_Total_Accepted_Claims_In_WY() throws OMRuntimeException {
      // The trailing space in the label appears in every trace line this method writes.
      String METHOD = "refreshK_Total_Accepted_Claims_In_WY() ";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      try {
         // Passes the current bean, which is null before the first refresh, and replaces the field
         // with whatever bean is returned. Callers see the new bean only after this assignment.
         K_Total_Accepted_Claims_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Total_Accepted_Claims_In_WYKpiBean); 
      } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException ekpiAccess ) { 
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WY", "Total_Accepted_Claims_In_WY");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), ekpiAccess, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         // The original SPI exception is wrapped, so its cause is kept for whoever catches the
         // stop.
         throw new StopFurtherExecutionException(ekpiAccess);
      }

      // A null bean from a call that did not throw is treated as the same refresh failure. This
      // keeps the getter from dereferencing null after the flag is cleared.
      if ( this.K_Total_Accepted_Claims_In_WYKpiBean == null ) { 
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WY", "Total_Accepted_Claims_In_WY");
         KpiAccessException mcAccessException = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
         throw new StopFurtherExecutionException(mcAccessException);
      } 
      // Logged only on success; both failure paths above exit by throwing.
      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_WY");

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
   }

   /**
    * This method returns the value of the KPI K_Total_Accepted_Claims_In_WY
    * <p>
    * @return The KPI value
    * @throws OMRuntimeException
    */
   public XsDecimal getK_Total_Accepted_Claims_In_WY() throws OMRuntimeException {
      String METHOD = "getK_Total_Accepted_Claims_In_WY()";

      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

      // Lazy WY refresh. If the refresh throws, the flag stays true and the next call retries.
      if( this.K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh == true ) { 
          this.refreshK_Total_Accepted_Claims_In_WY();
          this.K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // Reads the KPI value itself rather than a range threshold, so no range lookup is needed.
      value = K_Total_Accepted_Claims_In_WYKpiBean.getKpiValue();
      if( value != null ) {
         if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_WY", "Total_Accepted_Claims_In_WY");
         KpiAccessException mcAccessException = new KpiAccessException("KPI value was null");  
         // Reported through the value-null handler instead of the range-value one. If the handler
         // returns, null is returned to the caller.
         MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), mcAccessException, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      }

      // As in the range getters, the exit trace records the returned value, or "null".
      if ( logger.isLoggable(WsLevel.FINEST) )
         logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

      return ret;
   }

}
