/*
 * Exposes the Total_Rejected_Claims_In_AZ and Total_Rejected_Claims_In_CA KPIs of the ProcessClaim
 * model as XsDecimal values: the current CA value, its target, and the start and end of one named
 * range per KPI. Each KPI has a cached KpiBean and a Boolean flag, and the first getter call for a
 * KPI refreshes the bean, clears the flag, and leaves later calls reading the cached bean. Range
 * getters scan the bean's range list for a fixed range id. A missing bean or range is reported
 * through MCExceptionHandler and ends the call with StopFurtherExecutionException, while a missing
 * number is reported without a throw here, so null comes back if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Every error report in this class draws its context from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation and passes it to MCExceptionHandler.
 */
public class BeanRejected_Claim_KPI_Context
  extends BaseBeanRejected_Claim_KPI_Context
  implements Rejected_Claim_KPI_Context
{
         /**
          * Runtime class name, so a subclass would log under its own name; it is the source class
          * for FINER value traces, while entry and exit traces use LOGGER_NAME.
          */
         private final String CLASSNAME = this.getClass().getName();
         /**
          * Fixed source-class label for the FINEST entry and exit traces; it is not final, unlike
          * CLASSNAME, but nothing here changes it.
          */
         private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
         /**
          * One static logger shared by all instances, bound to the runtime message bundle named in
          * the second argument so keyed messages logged through it can be resolved.
          */
         private static Logger logger = 
             Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");  
  //KPI Bean Declarations
            //Component used to refresh the KPI beans during execution
            
            protected KpiAccess kpiAccess = null;
  
    /**
     * Cached AZ KPI bean holding value, target and ranges; each AZ getter reads it after the
     * refresh check.
     */
    private KpiBean K_Total_Rejected_Claims_In_AZKpiBean = null;
    /**
     * True until the first AZ getter refreshes the bean; it is cleared only after the refresh
     * returns, so a refresh that throws leaves it true and the next call tries again. The getters
     * never set it back to true.
     */
    private Boolean K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = true;
  
    /**
     * Cached CA KPI bean; refreshK_Total_Rejected_Claims_In_CA replaces it with whatever kpiAccess
     * returns and rejects a null result.
     */
    private KpiBean K_Total_Rejected_Claims_In_CAKpiBean = null;
    /**
     * Same role as the AZ flag, shared by the four CA getters: whichever runs first triggers the
     * refresh and the others then reuse the bean.
     */
    private Boolean K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = true;
  
  
  
  
  /**
   * Returns the start value of the attention range of the Total_Rejected_Claims_In_AZ KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_KS_StartValue_63() throws OMRuntimeException
  {
              // Method label for the trace records, passed to logp rather than taken from the
              // stack.
              String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_KS_StartValue_63()";
              // The isLoggable guard keeps the trace call and its string work off the normal path
              // when FINEST is off.
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

              //If the KPI Bean needs to be refreshed then do it
              if (this.K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh)
              {
            	  // Refresh comes before clearing the flag; if the refresh throws, the flag stays
            	  // set.
            	  refreshK_Total_Rejected_Claims_In_AZ();
              K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = false;           
              }

              //Get the required KPI Range Bean
              List<KpiRangeBean> kpiRangeBeans = this.K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans();
              // Stays null unless a range with the exact attention id is found; null then takes
              // the report-and-stop branch below.
              KpiRangeBean kpiRangeBean = null;
              // A null list is treated like a list without the wanted range, so it also ends in
              // the stop branch.
              if(kpiRangeBeans!=null){
                // Raw Iterator, so each element is cast to KpiRangeBean; an entry of another type
                // would fail with ClassCastException.
                Iterator rangeIter = kpiRangeBeans.iterator();                
                while(rangeIter.hasNext()){
                                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) rangeIter.next();
                                // Matching is by exact, case-sensitive full range id. For example,
                                // with ranges ending in "/Total_Rejected_Claims_In_AZ/acceptable"
                                // and "/Total_Rejected_Claims_In_AZ/attention", the first fails
                                // equals and the second is chosen.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/attention")){
                                    kpiRangeBean = currentKpiRangeBean;
                                    // First match wins; later ranges with the same id are never
                                    // looked at.
                                    break;
                                }
                }
              }

              //Check if the KPI Range Bean was null or not
              // If null then report it and stop further execution
              if (kpiRangeBean == null)
              {
                            //Create the custom exception
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
                            // Wraps the KPI-level information with the range name so the report
                            // names both the KPI and its attention range.
                            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                            // This is the server-side KpiAccessException from the imports, created
                            // to carry the message and cause; it is not thrown itself.
                            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                           // Thrown after reporting, so a missing range never reaches the return,
                           // unlike a null range value below.
                           throw new StopFurtherExecutionException(e);
              }

              //Get the value from the KPI Range Bean
              XsDecimal ret = null;
              BigDecimal value = null;
              // The range's lower bound as a BigDecimal; null when the range has no start value.
              value = kpiRangeBean.getStartValue();

              //If the value is present convert it to a XsDecimal
              if(value!=null){
                    // Logged at FINER under CLASSNAME, separate from the FINEST entry and exit
                    // records.
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    // Wraps the BigDecimal as the XsDecimal type these getters return.
                    ret = new XsDecimal(value);
              }else{
                            // A null range value is reported as a KPI-level problem with no range
                            // information, and no exception is thrown here, so ret stays null and
                            // null is returned if the handler returns normally.
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
                            KpiAccessException e = new KpiAccessException("KPI range value was null");
                            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
              }
              if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
              // Returns the start bound, or null after a reported missing value.
              return ret;
  } 
  /**
   * Returns the end value of the attention range of the Total_Rejected_Claims_In_AZ KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_ES_EndValue_63() throws OMRuntimeException
  {
              // Same flow as the start getter above; only the bound read from the range differs.
              String METHOD = "getK_Total_Rejected_Claims_In_AZ_KR_Attention_126_ES_EndValue_63()";
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
              //If the KPI Bean needs to be refreshed then do it
              if (this.K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh)
              {
              // Shares the AZ flag with the start getter, so after either one has run this call
              // skips the refresh.
              refreshK_Total_Rejected_Claims_In_AZ();
              K_Total_Rejected_Claims_In_AZKpiBeanNeedsRefresh = false;           
              }

              //Get the required KPI Range Bean
              List<KpiRangeBean> kpiRangeBeans = this.K_Total_Rejected_Claims_In_AZKpiBean.getKpiRangeBeans();
              KpiRangeBean kpiRangeBean = null;
              if(kpiRangeBeans!=null){
                Iterator rangeIter = kpiRangeBeans.iterator();                
                while(rangeIter.hasNext()){
                                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) rangeIter.next();
                                // Scans the list again instead of sharing the lookup with the
                                // start getter, so each call pays for one pass.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AZ/attention")){
                                    kpiRangeBean = currentKpiRangeBean;
                                    break;
                                }
                }
              }

              //Check if the KPI Range Bean was null or not
              // If null then report it and stop further execution
              if (kpiRangeBean == null)
              {
                            //Create the custom exception
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
                            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                           // As in the start getter, a missing range ends the call here.
                           throw new StopFurtherExecutionException(e);
              }

              //Get the value from the KPI Range Bean
              XsDecimal ret = null;
              BigDecimal value = null;
              // Reads the upper bound of the attention range instead of the lower.
              value = kpiRangeBean.getEndValue();

              //If the value is present convert it to a XsDecimal
              if(value!=null){
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    ret = new XsDecimal(value);
              }else{
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AZ", "Total_Rejected_Claims_In_AZ");
                            KpiAccessException e = new KpiAccessException("KPI range value was null");
                            // As for the start value, a missing end value is reported without a
                            // throw, so null may be returned.
                            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
              }
              if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
              // Returns the end bound, or null after a reported missing value.
              return ret;
  } 
  /**
   * Refreshes the value, target and ranges of the Total_Rejected_Claims_In_CA KPI bean
   */
  public void refreshK_Total_Rejected_Claims_In_CA() throws OMRuntimeException
  {
			  // The trailing space in the label shows up in the trace records.
			  String METHOD = "refreshK_Total_Rejected_Claims_In_CA() ";
			  if (logger.isLoggable(WsLevel.FINEST)) 
				  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");

			  // The SPI call can fail with its own KpiAccessException, caught under its full name
			  // because the simple name refers to the server exception imported above.
			  try{
				  // Passes the current bean and keeps the returned one; the result replaces the
				  // cache before the null check below, so on a null result the cached field is
				  // null too.
				  K_Total_Rejected_Claims_In_CAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_CAKpiBean);
			  }catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				  // Access failures are reported with the KPI-level information and the original
				  // SPI exception, then turned into StopFurtherExecutionException.
				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
				  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				  // Stop further execution
				  throw new StopFurtherExecutionException(e);
			  }
			  //Check if the KPI Bean was null or not
			  // If null then report it and stop further execution
			  if (K_Total_Rejected_Claims_In_CAKpiBean == null)
			  {
				  //Create the custom exception
				  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
				  // A null bean without an exception goes through the same refresh-failure
				  // handler, with this new server exception as the cause.
				  KpiAccessException e = new KpiAccessException("KPI Bean was null");
				  // Reported before the throw so the handler sees the event and configuration of
				  // the current call.
				  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				  // Stop further execution
				  throw new StopFurtherExecutionException(e);
			  }

			  //Log the id of the refreshed KPI
			  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Rejected_Claims_In_CA");

			  // Reaching here means the cache field holds a non-null bean, which the CA getters
			  // dereference without checking.
			  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
   /**
   * Returns the number of claims that were rejected for California
   */
  public XsDecimal getK_Total_Rejected_Claims_In_CA() throws OMRuntimeException
  {
              // Returns the current CA KPI value, refreshing the shared bean on the first CA call.
              String METHOD = "getK_Total_Rejected_Claims_In_CA()";
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
              // Any of the four CA getters may do the one refresh; afterwards all read the same
              // cached bean.
              if (this.K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh)
              {
	              refreshK_Total_Rejected_Claims_In_CA();
	              K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false;           
              }
              XsDecimal ret = null;
              BigDecimal value = null;
              // Dereferenced without a null check: the refresh above rejects a null bean, so after
              // a successful refresh this field is non-null.
              value = K_Total_Rejected_Claims_In_CAKpiBean.getKpiValue();
              // A null KPI value is reported through handleKpiValueNullThrowable and, without a
              // throw here, leaves ret null.
              if(value!=null){
                            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    ret = new XsDecimal(value);
              }else{
                  //Create the custom exception
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
                            KpiAccessException e = new KpiAccessException("KPI value was null");
                            // No StopFurtherExecutionException follows, so execution continues
                            // with ret still null if the handler returns.
                            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
              }
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:"+ret);
              // Non-null only when the bean carried a KPI value.
              return ret;
  } 
  /**
   * Returns the target value of the Total_Rejected_Claims_In_CA KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_CA_Target_38() throws OMRuntimeException
  {
              // Same refresh-then-read steps as the value getter, reading the target instead.
              String METHOD = "getK_Total_Rejected_Claims_In_CA_Target_38()";
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
              if (this.K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh)
              {
	              refreshK_Total_Rejected_Claims_In_CA();
	              K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false;           
              }
              XsDecimal ret = null;
              BigDecimal value = null;
              // The target is kept apart from the value; a null target goes to its own handler,
              // handleKpiTargetValueNullThrowable.
              value = K_Total_Rejected_Claims_In_CAKpiBean.getTarget();
              if(value!=null){                            
            	  if (logger.isLoggable(WsLevel.FINER)) 
            		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                        + value);
                  ret = new XsDecimal(value);
              }else{
                  //Create the custom exception
            	  KPIExecutionInformation kpiExecInfo =
            		  new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            				                      "Total_Rejected_Claims_In_CA", 
            				                      "Total_Rejected_Claims_In_CA");
                  KpiAccessException e = 
                	  new KpiAccessException("KPI target value was null");
                  // Reported without a following throw, so null is returned when the handler
                  // returns normally.
                  MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), 
                		                                               e, 
                		                                               kpiExecInfo, 
                		                                               null, 
                		                                               this.getCurrentEvent(), 
                		                                               logger, 
                		                                               LOGGER_NAME);
              }
              //Trace logging for exit from this method
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, 
        	               LOGGER_NAME,
        	               METHOD, 
        	               "Exit:"+ret);
              return ret;
  } 
  /**
   * Returns the start value of the acceptable range of the Total_Rejected_Claims_In_CA KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_KS_StartValue_64() throws OMRuntimeException
  {
              // Start of the CA acceptable range; follows the AZ attention getter's steps with the
              // CA bean, flag and range id.
              String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_KS_StartValue_64()";
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
              if (this.K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh)
              {
	              refreshK_Total_Rejected_Claims_In_CA();
	              K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false;           
              }
              // Range list of the cached CA bean; the refresh above rejects a null bean, so after
              // it the bean itself is non-null.
              List<KpiRangeBean> kpiRangeBeans = this.K_Total_Rejected_Claims_In_CAKpiBean.getKpiRangeBeans();
              KpiRangeBean kpiRangeBean = null;
              if(kpiRangeBeans!=null){
                Iterator rangeIter = kpiRangeBeans.iterator();
                while(rangeIter.hasNext()){
                                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) rangeIter.next();
                                // Exact id match on the acceptable range; any other CA range in
                                // the list is skipped.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CA/acceptable")){
                                    kpiRangeBean = currentKpiRangeBean;
                                    break;
                                }
                }
              }
              //Check if the KPI Range Bean was null or not
              // If null then report it and stop further execution
              if (kpiRangeBean == null)
              {
                  //Create the custom exception
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
                            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                           // A missing acceptable range stops execution, as for AZ.
                           throw new StopFurtherExecutionException(e);
              }
              //Get the value from the KPI Range Bean
              XsDecimal ret = null;
              BigDecimal value = null;
              // Lower bound of the acceptable range.
              value = kpiRangeBean.getStartValue();
              //If the value is present convert it to a XsDecimal
              if(value!=null){
                    if (logger.isLoggable(WsLevel.FINER)) 
                    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    ret = new XsDecimal(value);
              }else{
                            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_CA", "Total_Rejected_Claims_In_CA");
                            KpiAccessException e = new KpiAccessException("KPI range value was null");
                            // A null start value is reported at KPI level with no throw, so null
                            // is returned if the handler returns.
                            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
              }
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
              // Returns the start bound, or null after a reported missing value.
              return ret;
  } 
  /**
   * Returns the end value of the acceptable range of the Total_Rejected_Claims_In_CA KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_ES_EndValue_64() throws OMRuntimeException
  {
              // End of the CA acceptable range; same steps as the start getter apart from reading
              // getEndValue.
              String METHOD = "getK_Total_Rejected_Claims_In_CA_KR_Acceptable_128_ES_EndValue_64()";
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
              //If the KPI Bean needs to be refreshed then do it
              if (this.K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh)
              {
	              refreshK_Total_Rejected_Claims_In_CA();
	              K_Total_Rejected_Claims_In_CAKpiBeanNeedsRefresh = false;           
              }
              //Get the required KPI Range Bean
              List<KpiRangeBean> kpiRangeBeans = this.K_Total_Rejected_Claims_In_CAKpiBean.getKpiRangeBeans();
              KpiRangeBean kpiRangeBean = null;
              if(kpiRangeBeans!=null){
                Iterator rangeIter = kpiRangeBeans.iterator();
                while(rangeIter.hasNext()){
                                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) rangeIter.next();
                                // Same id as the start getter, so with an unchanged cached bean
                                // both bounds come from the same first matching range.
                                if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CA/acceptable")){
                                    kpiRangeBean = currentKpiRangeBean;
                                    break;
                                }
                }
              }
              //Check if the KPI Range Bean was null or not
              // If null then report it and stop further execution
              if (kpiRangeBean == null)
              {
                  //Create the custom exception
            	  KPIExecutionInformation kpiExecInfo = 
            		  new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
            				                      "Total_Rejected_Claims_In_CA", 
            				                      "Total_Rejected_Claims_In_CA");
            	  		  KPIRangeExecutionInformation execInfo = 
            		  new KPIRangeExecutionInformation(kpiExecInfo, 
            				                           "acceptable", 
            				                           "acceptable");
            	  		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            	  		  // Reported with the acceptable range information before the stop
            	  		  // exception.
            	  		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
            	  				                                                      e, 
            	  				                                                      execInfo, 
            	  				                                                      null, 
            	  				                                                      this.getCurrentEvent(), 
            	  				                                                      logger, 
            	  				                                                      LOGGER_NAME);
            	  		  // Ends the call so no bound is read from a missing range.
            	  		  throw new StopFurtherExecutionException(e);
              }
              //Get the value from the KPI Range Bean
              XsDecimal ret = null;
              BigDecimal value = null;
              // Upper bound; null leads to the report below.
              value = kpiRangeBean.getEndValue();
              //If the value is present convert it to a XsDecimal
              if(value!=null){
                    if (logger.isLoggable(WsLevel.FINER)) 
                    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
                    ret = new XsDecimal(value);
              }else{
                            //Create the custom exception
            	  		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
            				                      "Total_Rejected_Claims_In_CA", 
            				                      "Total_Rejected_Claims_In_CA");
                          KpiAccessException e = new KpiAccessException("KPI range value was null");
                          // No throw after this report, so ret stays null.
                          MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
                        		                                              e, 
                        		                                              kpiExecInfo, 
                        		                                              null, 
                        		                                              this.getCurrentEvent(), 
                        		                                              logger, 
                        		                                              LOGGER_NAME);
              }
              if (logger.isLoggable(WsLevel.FINEST)) 
            	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
              return ret;
  }

}
