/*
 * Looks up nine KPI definitions through a KpiAccess source, each by its "/ProcessClaim/..." id and
 * the same fixed model version, and caches each result in a dedicated KpiBean field. Every private
 * setter runs the same sequence: a FINEST entry trace, the lookup, then a FINER "Received" trace
 * and a FINEST exit trace. A lookup that throws, or one that returns null, is reported through
 * MCExceptionHandler and then turned into StopFurtherExecutionException. kpiAccess starts null and
 * must be assigned before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * The base class supplies getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which every setter calls only on its failure
 * paths to build the error report.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
implements Accept_Claim_KPI_Context {


   /**
    * Taken from the runtime class rather than a literal, so a subclass instance logs under its own
    * name; it is used only as the source class of the FINER "Received KPI Bean" messages.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Not final and ending in a colon; it is the source class of the entry and exit traces and is
    * also passed to MCExceptionHandler, so both failure reports and traces carry this prefix.
    */
   private String LOGGER_NAME = ("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:");
   /**
    * Static, so all instances share one logger; the second argument names the resource bundle used
    * to resolve localized messages logged through it.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

   // Source of the KPI beans looked up by the setters below.
   protected KpiAccess kpiAccess = null;
   /**
    * Each of these nine fields starts null and is written only by its matching setter; once that
    * setter returns normally, the field holds a non-null bean.
    */
   private KpiBean K_North_Dakota_Accepted_ClaimsKpiBean=null;
   private KpiBean K_Oregon_Accepted_ClaimsKpiBean=null;
   private KpiBean K_Utah_Accepted_ClaimsKpiBean=null;
   private KpiBean K_Washington_Accepted_ClaimsKpiBean=null;
   private KpiBean K_Wyoming_Accepted_ClaimsKpiBean=null;
   /**
    * The "Total" fields follow the same rule as the per-state fields above; only the names passed
    * in their error reports differ.
    */
   private KpiBean K_Total_Accepted_Claims_In_AKKpiBean=null;
   private KpiBean K_Total_Accepted_Claims_In_ALKpiBean=null;
   private KpiBean K_Total_Accepted_Claims_In_AZKpiBean=null;
   private KpiBean K_Total_Accepted_Claims_In_CAKpiBean=null;

/**
 * Fetches the North Dakota KPI and stores it; the method either returns with the field set or
 * throws StopFurtherExecutionException after the handler has reported the problem.
 */
private void setK_North_Dakota_Accepted_ClaimsKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_North_Dakota_Accepted_ClaimsKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  // Only the KpiAccess SPI exception is caught here; any other runtime exception from the lookup,
  // including one raised while kpiAccess is still null, propagates without going through
  // MCExceptionHandler.
  try {
       // The cast assumes the access layer returns a KpiBean; the long argument pins the lookup to
       // one model version, so a KPI deployed only under another version is not found.
       K_North_Dakota_Accepted_ClaimsKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/North_Dakota_Accepted_Claims", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     // The execution info carries the context definition details plus a display name with spaces
     // and the KPI id with underscores, so the report identifies which KPI failed.
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"North Dakota Accepted Claims","North_Dakota_Accepted_Claims");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     // Wrapping the original exception keeps it as the cause while signalling callers to abandon
     // the current processing.
     throw new StopFurtherExecutionException(e);
  }
  // A null result is treated exactly like a failed lookup; without this check, later code reading
  // the field would get null instead of a reported error.
  if (K_North_Dakota_Accepted_ClaimsKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"North Dakota Accepted Claims","North_Dakota_Accepted_Claims");
     // This is the server common KpiAccessException, a different type from the SPI exception
     // caught above, created only so the handler receives a throwable describing the null result.
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // Logged only after both checks pass, so a "Received" message always means the field now holds a
  // bean.
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_North_Dakota_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/North_Dakota_Accepted_Claims");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Same sequence as the North Dakota setter, for the Oregon KPI id.
 */
private void setK_Oregon_Accepted_ClaimsKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Oregon_Accepted_ClaimsKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // If this call throws, the assignment never happens and the field keeps whatever value it
       // had before.
       K_Oregon_Accepted_ClaimsKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Oregon_Accepted_Claims", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Oregon Accepted Claims","Oregon_Accepted_Claims");
     // The handler runs before the throw so the failure is recorded even if a caller swallows
     // StopFurtherExecutionException.
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // Null from the lookup is reported and stops execution, as in the catch branch.
  if (K_Oregon_Accepted_ClaimsKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Oregon Accepted Claims","Oregon_Accepted_Claims");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Oregon_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Oregon_Accepted_Claims");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the Utah KPI under the same version number and with the same failure handling.
 */
private void setK_Utah_Accepted_ClaimsKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Utah_Accepted_ClaimsKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // The id path and the version must match a deployed KPI, otherwise this call either throws
       // or returns null, and both cases end in StopFurtherExecutionException.
       K_Utah_Accepted_ClaimsKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Utah_Accepted_Claims", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Accepted Claims","Utah_Accepted_Claims");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // Guards against the access layer signalling "not found" by returning null instead of throwing.
  if (K_Utah_Accepted_ClaimsKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Utah Accepted Claims","Utah_Accepted_Claims");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Utah_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Utah_Accepted_Claims");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the Washington KPI; structure is identical to the setters above.
 */
private void setK_Washington_Accepted_ClaimsKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Washington_Accepted_ClaimsKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       K_Washington_Accepted_ClaimsKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Washington_Accepted_Claims", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     // As with the other per-state setters, the first name passed is the display form with spaces
     // and the second is the underscore id.
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Accepted Claims","Washington_Accepted_Claims");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // A null lookup result raises the same stop as a thrown SPI exception.
  if (K_Washington_Accepted_ClaimsKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Washington Accepted Claims","Washington_Accepted_Claims");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Washington_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Washington_Accepted_Claims");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the Wyoming KPI, the last of the per-state setters.
 */
private void setK_Wyoming_Accepted_ClaimsKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Wyoming_Accepted_ClaimsKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // Same fixed version as every other lookup in this class; changing it in one setter alone
       // would mix model versions.
       K_Wyoming_Accepted_ClaimsKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Wyoming_Accepted_Claims", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wyoming Accepted Claims","Wyoming_Accepted_Claims");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // The bean is checked right after the lookup so no code after this point ever sees a null
  // Wyoming field.
  if (K_Wyoming_Accepted_ClaimsKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Wyoming Accepted Claims","Wyoming_Accepted_Claims");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Wyoming_Accepted_ClaimsKpiBean()","Received KPI Bean=/ProcessClaim/Wyoming_Accepted_Claims");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * First of the four "Total" setters; the only difference from the per-state ones is that both
 * names in the error report are the underscore id.
 */
private void setK_Total_Accepted_Claims_In_AKKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Total_Accepted_Claims_In_AKKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // Same version number as the per-state lookups.
       K_Total_Accepted_Claims_In_AKKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_AK", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     // For example, a failed AK lookup is reported with "Total_Accepted_Claims_In_AK" as both the
     // display name and the id.
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // Null is reported with a "KPI Bean was null" message and stops execution.
  if (K_Total_Accepted_Claims_In_AKKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AK","Total_Accepted_Claims_In_AK");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Total_Accepted_Claims_In_AKKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AK");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the AL total KPI with the same sequence: trace, lookup, two failure checks, trace.
 */
private void setK_Total_Accepted_Claims_In_ALKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Total_Accepted_Claims_In_ALKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       K_Total_Accepted_Claims_In_ALKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_AL", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     // The report names the AL total KPI twice, once as display name and once as id.
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AL","Total_Accepted_Claims_In_AL");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // If the lookup returned null, the field stays null and the method does not return normally.
  if (K_Total_Accepted_Claims_In_ALKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AL","Total_Accepted_Claims_In_AL");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Total_Accepted_Claims_In_ALKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AL");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the AZ total KPI.
 */
private void setK_Total_Accepted_Claims_In_AZKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Total_Accepted_Claims_In_AZKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // The id path is the only argument that changes between these setters.
       K_Total_Accepted_Claims_In_AZKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_AZ", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AZ","Total_Accepted_Claims_In_AZ");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // Same null guard as the other setters, so callers can rely on the field being set after a
  // normal return.
  if (K_Total_Accepted_Claims_In_AZKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_AZ","Total_Accepted_Claims_In_AZ");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Total_Accepted_Claims_In_AZKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AZ");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

/**
 * Loads the CA total KPI, the last of the nine setters.
 */
private void setK_Total_Accepted_Claims_In_CAKpiBean() throws OMRuntimeException {
     final String METHOD = "setK_Total_Accepted_Claims_In_CAKpiBean()";
     if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
  try {
       // Shares its version number with all other lookups in this class.
       K_Total_Accepted_Claims_In_CAKpiBean = (KpiBean) kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_CA", 20091031000434L);
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_CA","Total_Accepted_Claims_In_CA");
     // After reporting, the throw below prevents any further use of a missing CA bean.
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // A null CA bean is reported and stops execution, the same outcome as a thrown lookup error.
  if (K_Total_Accepted_Claims_In_CAKpiBean==null) {
     KPIExecutionInformation execInfo=new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Accepted_Claims_In_CA","Total_Accepted_Claims_In_CA");
     KpiAccessException e = new KpiAccessException("KPI Bean was null");
     MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
  }
  // The "Received" trace is reached only on success; the exit trace below follows it, so a missing
  // exit trace marks a failed lookup.
  if (logger.isLoggable(WsLevel.FINER))
     logger.logp(WsLevel.FINER,CLASSNAME, "setK_Total_Accepted_Claims_In_CAKpiBean()","Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_CA");
  if (logger.isLoggable(WsLevel.FINEST))
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }


}
