/*
 * Fetches KPI bean definitions through a shared KpiAccess service and keeps each one in its own
 * field. Eight private setters each look up one bean by a fixed KPI id and the version literal
 * 20080730120502L. One public method refreshes the value target ranges of the SC ratio bean and
 * stores the bean it gets back. Every method follows the same path: log entry, call KpiAccess, and
 * on an access exception or a null result report the failure through MCExceptionHandler and throw
 * StopFurtherExecutionException; otherwise it logs success and exit. The kpiAccess field is the
 * shared state all of them depend on.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared here
 * and come from the supertypes. Each failure report reads them at the moment the failure happens.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Runtime class name, so a subclass logs under its own name. It is used as the source class
     * only for the FINER success records; the entry and exit records use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the FINEST entry and exit records. It is the logger name below with a
     * trailing colon, so log filters see two slightly different source names for the same class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";


    /**
     * One logger shared by all instances, bound to the runtimeMessages resource bundle so that
     * keyed messages logged through it can be localized. It is handed to MCExceptionHandler on
     * every failure.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * Every method here dereferences this field first, so it must be assigned before any of them
     * is called. While it is null, the call fails with NullPointerException before any failure
     * report is made.
     */
    protected KpiAccess kpiAccess=null;

    //KpiBeans holding the KPI data
    private KpiBean K_Reject_Request_Ratio_In_SCKpiBean = null;
    /**
     * After a setter returns normally, its field is non-null. If the lookup throws, the field
     * keeps its previous value. If the lookup returns null, the field is left null and the setter
     * throws.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_CAKpiBean = null;
    private KpiBean K_Total_No_Of_Reject_Request_In_COKpiBean = null;
    private KpiBean K_Reject_Request_Ratio_In_AZKpiBean = null;
    private KpiBean K_Reject_Request_Ratio_In_ALKpiBean = null;
    private KpiBean K_Reject_Request_Ratio_In_AKKpiBean = null;
    private KpiBean K_Total_No_Of_RequestKpiBean = null;
    private KpiBean K_Total_No_Missing_Patient_ContractKpiBean = null;
    private KpiBean K_Total_No_Of_Invalid_Patient_IDsKpiBean = null;


    
    /**
     * Gets the K_Total_No_Of_Reject_Request_In_CA Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Total_No_Of_Reject_Request_In_CAKpiBean()throws OMRuntimeException{
	  // Method label passed to logp for the entry, success and exit records of this setter.
	  final String METHOD = "setK_Total_No_Of_Reject_Request_In_CAKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Fetches the bean definition without its current value, keyed by KPI id and version.
          // The same version literal appears in every lookup in this class, so a version change
          // means editing each call.
          K_Total_No_Of_Reject_Request_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_CA", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          // The failure record carries the context's execution information, a display label, and
          // the last segment of the KPI id path.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
          // The handler reports the failure first; the throw that follows then ends processing,
          // with the original spi exception as its cause.
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // A null return is handled like an exception, so callers never continue with a missing bean.
      if (K_Total_No_Of_Reject_Request_In_CAKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CA", "Total_No._of_Reject_Request_in_CA");
          // This KpiAccessException is the server-side class, not the spi class caught above. The
          // two share a simple name, so both are written fully qualified.
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      // Success is logged at FINER under CLASSNAME, unlike the entry and exit records, which use
      // LOGGER_NAME.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_CA");
	  // Reached only when the bean is non-null. Both failure paths leave by throwing, so a failed
	  // lookup writes no Exit record.
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Total_No_Of_Reject_Request_In_CO Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Total_No_Of_Reject_Request_In_COKpiBean()throws OMRuntimeException{
	  // Each setter has its own label so the trace records tell the eight lookups apart.
	  final String METHOD = "setK_Total_No_Of_Reject_Request_In_COKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Same pattern as the CA setter for the CO id; only the id, label and field differ.
          K_Total_No_Of_Reject_Request_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_CO", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // The null check repeats the display label and id segment used in the catch block, so both
      // failure reports name the same KPI. Renaming the KPI means changing both places.
      if (K_Total_No_Of_Reject_Request_In_COKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_CO");
	  // Exit is logged only after the CO bean has been stored and confirmed non-null.
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Reject_Request_Ratio_In_AZ Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Reject_Request_Ratio_In_AZKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Reject_Request_Ratio_In_AZKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the AZ ratio bean. Its display label and its id segment are separate strings,
          // so both must be kept in step with the id path.
          K_Reject_Request_Ratio_In_AZKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_AZ", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // A null AZ bean is reported with the same label and id as an access exception, then stops
      // execution.
      if (K_Reject_Request_Ratio_In_AZKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AZ");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Reject_Request_Ratio_In_AL Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Reject_Request_Ratio_In_ALKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Reject_Request_Ratio_In_ALKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the AL ratio bean with the same version literal as every other lookup here.
          K_Reject_Request_Ratio_In_ALKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_AL", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // The null check for AL runs only when the lookup returned without an exception, so at most
      // one failure report is made per call.
      if (K_Reject_Request_Ratio_In_ALKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AL");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Reject_Request_Ratio_In_AK Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Reject_Request_Ratio_In_AKKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Reject_Request_Ratio_In_AKKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the AK ratio bean; only a successful, non-null result is left in the field
          // when the method returns.
          K_Reject_Request_Ratio_In_AKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_AK", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // The AK null case builds a fresh server-side exception with the message "KPI Bean was null"
      // and uses it both for the report and as the cause of the stop.
      if (K_Reject_Request_Ratio_In_AKKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Requests", "Reject_request_ratio_in_AK");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AK");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Total_No_Of_Request Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Total_No_Of_RequestKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Total_No_Of_RequestKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the total request count bean. Its display label in the failure records
          // differs from the wording of its id segment.
          K_Total_No_Of_RequestKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_No._of_Request");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // A null total request bean stops execution the same way as the other lookups.
      if (K_Total_No_Of_RequestKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests temp", "Total_No._of_Request");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Total_No._of_Request");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Total_No_Missing_Patient_Contract Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Total_No_Missing_Patient_ContractKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Total_No_Missing_Patient_ContractKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the missing patient contract bean. Its id segment has no "of" after "No.",
          // unlike most other ids here, so it must be copied exactly.
          K_Total_No_Missing_Patient_ContractKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._Missing_Patient_Contract", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // The label and id segment here must match the lookup above, or the report will name a
      // different KPI than the one that failed.
      if (K_Total_No_Missing_Patient_ContractKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Missing Patient Contracts", "Total_No._Missing_Patient_Contract");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Total_No._Missing_Patient_Contract");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Gets the K_Total_No_Of_Invalid_Patient_IDs Kpi Bean for use.
     * @throws OMRuntimeException
     */
    private void setK_Total_No_Of_Invalid_Patient_IDsKpiBean()throws OMRuntimeException{
	  final String METHOD = "setK_Total_No_Of_Invalid_Patient_IDsKpiBean()";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Looks up the invalid patient id count bean under the same version literal.
          K_Total_No_Of_Invalid_Patient_IDsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Invalid_Patient_IDs", 20080730120502L);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // The last of the eight lookups; the null handling is the same as in the others.
      if (K_Total_No_Of_Invalid_Patient_IDsKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Received KPI Bean=/HealthcarePayer/Total_No._of_Invalid_Patient_IDs");
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
    
    /**
     * Refreshes the K_Reject_Request_Ratio_In_SC Kpi Bean for use.
     * @throws OMRuntimeException
     */
    public void refreshK_Reject_Request_Ratio_In_SC()throws OMRuntimeException{
	  // The label ends with a space, unlike the setters' labels, so log filters that match on it
	  // must include the space.
	  final String METHOD = "refreshK_Reject_Request_Ratio_In_SC() ";
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try {
          // Passes the current bean in and replaces the field with whatever KpiAccess returns.
          // This field is private and is assigned only here, so the bean passed in is either the
          // one returned by the previous refresh or the initial null.
          K_Reject_Request_Ratio_In_SCKpiBean =  kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_SCKpiBean);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Rejected Requests", "Reject_request_ratio_in_SC");
          // Refresh failures go to the refresh-specific handler rather than the one the setters
          // use, and execution then stops the same way.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(e);
      }
      // By the time of this check the field has already been overwritten, so a null result leaves
      // the field null. A later refresh will then pass null in.
      if (K_Reject_Request_Ratio_In_SCKpiBean==null){
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Rejected Requests", "Reject_request_ratio_in_SC");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessFailureException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
          // The null result is reported through the same refresh handler as an access exception,
          // with a new server-side exception as the cause.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessFailureException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          //rethrow an exception to stop further execution
          throw new StopFurtherExecutionException(kpiAccessFailureException);
      }
      // The success record says Refreshed rather than Received, which tells this path apart from
      // the setters in FINER traces.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
      "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_SC");
      // Exit is logged only when the refreshed bean is non-null; both failure paths throw before
      // reaching it.
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }

}
