/*
 * Fetches KPI definitions through a KpiAccess service and keeps each one in its own field of this
 * context class. Each of the nine private setters runs the same sequence. It logs entry at FINEST,
 * calls getKpiWithoutValueByKpiIdAndVersion with a fixed id path and a fixed version, and treats
 * either a thrown lookup exception or a null result as a failure. A failure goes to
 * MCExceptionHandler with a KPIExecutionInformation built from the inherited context-definition
 * data and two identifying strings. A StopFurtherExecutionException that wraps the cause then ends
 * the current run, and on success the setter logs the received bean and an exit trace.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Draws getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent from its
 * supertypes, since none of them is defined here. Its own state is the lookup service plus one
 * cached KpiBean per KPI.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

/**
 * Taken from the runtime class, so a subclass instance reports its own class name. It is used only
 * as the source class of the FINER "Received KPI Bean" messages.
 */
private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of every Entry and Exit trace and of each
	 * MCExceptionHandler call. Unlike the logger name below it ends with a colon, so those records
	 * carry a slightly different source name than the FINER records that use CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static, so all instances share it; the second argument names the resource bundle
     * java.util.logging uses to localize messages sent through this logger.
     */
    private static Logger logger =  Logger.getLogger(
    		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Starts null and is protected, so a subclass or caller must assign it before any setter runs.
     */
    protected KpiAccess kpiAccess = null;
    
    
    /**
     * Each of these nine fields is written only by its matching setter. A lookup that throws
     * leaves the previous value in place, while one that returns null overwrites the field with
     * null before the failure is reported.
     */
    private KpiBean K_Reject_Request_Ratio_In_NVKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NHKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NJKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NMKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NYKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NCKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_NDKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_OHKpiBean=null;
    private KpiBean K_Reject_Request_Ratio_In_OKKpiBean=null;

    
  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NVKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NVKpiBean() throws OMRuntimeException {

    	// Kept in a local so the Entry, FINER and Exit records of one call all name the same
    	// method.
    	final String METHOD = "setK_Reject_Request_Ratio_In_NVKpiBean()";
		// Checking isLoggable first skips building the record when FINEST is off. The Exit record
		// is reached only when no failure was thrown, so an Entry without a matching Exit marks a
		// failed lookup.
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // Only the spi KpiAccessException is caught below. Any other runtime exception from this
        // call passes straight to the caller without MCExceptionHandler being told.
        K_Reject_Request_Ratio_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NV", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      // The two strings identify this KPI in the failure report, and the second equals the last
      // segment of the id path above. All three must be edited together.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests", "Reject_request_ratio_in_NV");
      // Runs before the throw, so the failure is already reported even if a caller catches and
      // ignores the StopFurtherExecutionException.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      // Keeps the original spi exception as the cause, so whoever catches this can still reach it.
      throw new StopFurtherExecutionException(kde);
      } 

      // A null return gets the same report and the same stop as a thrown exception. Without this
      // check the method would return normally and leave a null field behind.
      if (K_Reject_Request_Ratio_In_NVKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Nevada Rejected Requests","Reject_request_ratio_in_NV");
      // This is the server-common KpiAccessException imported at the top, not the spi type caught
      // above. The two share a simple name, so edits to the imports or to the catch clause must
      // keep them apart.
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	// Only the success path reaches here; the message repeats the full id path so a trace
      	// shows exactly which KPI was loaded.
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NV";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NHKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NHKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NHKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // Same pattern as the NV setter. The field, id path, both report strings and method name
        // are the only per-setter differences, and all of them must change together when a setter
        // is copied for another KPI.
        K_Reject_Request_Ratio_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NH", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Hampshire Rejected Requests", "Reject_request_ratio_in_NH");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      // Tests the field just assigned, so it reflects this call's result and not a value left by
      // an earlier call.
      if (K_Reject_Request_Ratio_In_NHKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Hampshire Rejected Requests","Reject_request_ratio_in_NH");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NH";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NJKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NJKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NJKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // The version literal is identical in every setter, so a lookup against another version
        // means editing each of the nine literals.
        K_Reject_Request_Ratio_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NJ", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_NJKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests","Reject_request_ratio_in_NJ");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      // Both failure paths end in this same exception type. A caller can tell a thrown lookup
      // error from a null result only by the cause's class: the spi type in the first case, the
      // server-common type in the second.
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NJ";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NMKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NMKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NMKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // If kpiAccess is still null, this line throws NullPointerException. That is not caught,
        // so it bypasses MCExceptionHandler and the StopFurtherExecutionException wrapping.
        K_Reject_Request_Ratio_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NM", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_NMKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests","Reject_request_ratio_in_NM");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	// FINER is a coarser level than FINEST, so with the logger set to FINER this success
      	// message appears while the Entry and Exit traces stay suppressed.
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NM";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NYKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NYKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NYKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // Worked case: if the lookup returns a bean, the field is set, the null test fails, the
        // FINER message naming "/HealthcarePayer/Reject_request_ratio_in_NY" may be logged, and
        // the method returns. If it returns null, the field becomes null, the report names "New
        // York Rejected Requests", and StopFurtherExecutionException is thrown.
        K_Reject_Request_Ratio_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NY", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests", "Reject_request_ratio_in_NY");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_NYKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Requests","Reject_request_ratio_in_NY");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NY";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NCKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NCKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NCKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // The id path starts with "/HealthcarePayer/", and its last segment is the short id passed
        // to KPIExecutionInformation in both failure branches below.
        K_Reject_Request_Ratio_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_NC", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests", "Reject_request_ratio_in_NC");
      // getConfig and getCurrentEvent are read at failure time, so the report carries the event
      // being processed when this setter was called.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_NCKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Carolina Rejected Requests","Reject_request_ratio_in_NC");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_NC";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_NDKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_NDKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_NDKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // Each setter loads its KPI on its own. A failure here does not clear fields that other
        // setters have already filled.
        K_Reject_Request_Ratio_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_ND", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests", "Reject_request_ratio_in_ND");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_NDKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "North Dakota Rejected Requests","Reject_request_ratio_in_ND");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_ND";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_OHKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_OHKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_OHKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        K_Reject_Request_Ratio_In_OHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_OH", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      // The report object is built only inside the failure branches, so a successful lookup
      // allocates no KPIExecutionInformation.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ohio Rejected Requests", "Reject_request_ratio_in_OH");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_OHKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Ohio Rejected Requests","Reject_request_ratio_in_OH");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_OH";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 

    

    

  //--------------------------------------------------------------------------------------------
	//method: setK_Reject_Request_Ratio_In_OKKpiBean
	//--------------------------------------------------------------------------------------------

    private void setK_Reject_Request_Ratio_In_OKKpiBean() throws OMRuntimeException {

    	final String METHOD = "setK_Reject_Request_Ratio_In_OKKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) {			
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

    try 
      { 
        // Like the other setters this returns nothing, so the loaded bean is read from the field
        // rather than from the call.
        K_Reject_Request_Ratio_In_OKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_OK", 20080730120502L);
      } 
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kde) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } 

      if (K_Reject_Request_Ratio_In_OKKpiBean == null) 
      { 
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oklahoma Rejected Requests","Reject_request_ratio_in_OK");
      KpiAccessException kde = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kde,kpiExecInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(kde);
      } else {
      	if (logger.isLoggable(WsLevel.FINER)) {
            String MESSAGE = "Received KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_OK";
              logger.logp(WsLevel.FINER, CLASSNAME, METHOD, MESSAGE);
            }
      }

		if (logger.isLoggable(WsLevel.FINEST)) {
				// Reached only after a non-null bean was stored, so code that runs after a normal
				// return may rely on the OK field being set.
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
    } 
}
