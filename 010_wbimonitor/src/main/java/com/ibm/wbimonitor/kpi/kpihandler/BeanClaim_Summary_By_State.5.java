/*
 * Fetches and holds the definition beans for eight claim-count KPIs of the ClaimSummaryMM model,
 * one private setter per KPI, each built on the same pattern. A setter asks the shared kpiAccess
 * service for its KPI by a fixed id path and a fixed version number, stores the result in its own
 * field, and logs entry, receipt and exit at fine levels. If the lookup throws or yields null, the
 * setter builds a KPIExecutionInformation, hands the failure to MCExceptionHandler, and then
 * throws StopFurtherExecutionException. kpiAccess must be assigned before any setter runs; the
 * setters share only that reference, the logger and the inherited context getters.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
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
 * Adds to the inherited Claim_Summary_By_State support one KpiBean field per state KPI, each
 * loaded by its matching setter; the setters are independent, so they may run in any order.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {

	/**
	 * Taken from the runtime class, so a subclass instance reports the subclass name here; it is
	 * used only as the source class of the FINER "Received KPI Bean" messages.
	 */
	private final String  CLASSNAME                     = this.getClass().getName();
    /**
     * Used as the source class for the Entry and Exit traces and passed to MCExceptionHandler;
     * unlike the logger's own name below it ends with a colon, and it is not final, so anything
     * that reassigns it changes what every later trace and failure report carries.
     */
    private String LOGGER_NAME                   = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    /**
     * One static logger shared by all instances, bound to the runtimeMessages resource bundle so
     * that the handler can log localized messages through it.
     */
    private static Logger logger                        = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts as null and is never assigned in this class, so it must be set from outside (it is
     * protected) before any setter is called; each setter dereferences it directly, and a
     * NullPointerException is not one of the exceptions its catch block handles.
     */
    protected KpiAccess kpiAccess = null;
    
	/**
	 * Each of these eight fields stays null until its setter returns normally; once that happens
	 * the field holds a non-null bean, because a null result is turned into an exception before
	 * the method can return.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_LouisianaKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MaineKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MarylandKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MassachusettsKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MichiganKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MinnesotaKpiBean;
	private KpiBean K_Total_Submitted_Claims_Of_MississippiKpiBean;

    /**
     * This method sets the Total_Submitted_Claims_of_Louisiana KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_LouisianaKpiBean() throws OMRuntimeException {
        // The method label passed to every logp call so that traces can be matched to this setter.
        final String METHOD = "setK_Total_Submitted_Claims_Of_LouisianaKpiBean()";
        // The isLoggable checks skip the logp call, and the work of building its arguments,
        // whenever FINEST or FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            // The id is the model path of the KPI, and the long literal is the same version number
            // that is embedded in the logger names; any change to one needs a matching change in
            // the other and in each setter below.
            K_Total_Submitted_Claims_Of_LouisianaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Louisiana", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            // The second argument is the display label (with spaces) and the third the KPI id
            // (with underscores), so a failure report can name the KPI either way.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Louisiana", "Total_Submitted_Claims_of_Louisiana");
            // The handler gets the inherited config and current event, the cause, the execution
            // info, a null in the fourth position, and this class's logger and LOGGER_NAME;
            // whatever it does, the next line still throws.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the cause in StopFurtherExecutionException halts the caller's processing
            // instead of letting it continue with a missing bean.
            throw new StopFurtherExecutionException(e);
        }        
        // A lookup that returns null rather than throwing is treated as a failure too, so callers
        // never see a null field after a normal return.
        if(K_Total_Submitted_Claims_Of_LouisianaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Louisiana", "Total_Submitted_Claims_of_Louisiana");
            // The exception is created here only to carry the message "KPI Bean was null" into the
            // handler and into the wrapper.
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            // This trace uses CLASSNAME as its source class, whereas the Entry and Exit traces use
            // LOGGER_NAME.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Louisiana" );
        }        
        // Exit is logged only when the bean was received; both failure paths leave through an
        // exception before reaching this line.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_LouisianaKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Maine KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MaineKpiBean() throws OMRuntimeException {
        // Loads the Maine KPI bean; its steps match the Louisiana setter, differing only in the
        // field, id path and labels.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MaineKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            // Uses the same version number as every other lookup in this class.
            K_Total_Submitted_Claims_Of_MaineKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Maine", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maine", "Total_Submitted_Claims_of_Maine");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // A thrown lookup failure is reported and then rethrown wrapped, leaving
            // K_Total_Submitted_Claims_Of_MaineKpiBean unassigned.
            throw new StopFurtherExecutionException(e);
        }        
        // A null result is reported as "KPI Bean was null" and stops execution in the same way.
        if(K_Total_Submitted_Claims_Of_MaineKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maine", "Total_Submitted_Claims_of_Maine");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Maine" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MaineKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Marshall_Islands KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean() throws OMRuntimeException {
        // Loads the Marshall Islands KPI bean; the labels keep the space in "Marshall Islands"
        // while the id and path use an underscore.
        final String METHOD = "setK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Marshall_Islands", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Marshall Islands", "Total_Submitted_Claims_of_Marshall_Islands");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The caught exception travels as the cause of the StopFurtherExecutionException, so
            // the original lookup error stays visible to whoever catches it.
            throw new StopFurtherExecutionException(e);
        }        
        if(K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Marshall Islands", "Total_Submitted_Claims_of_Marshall_Islands");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // The null case fails in the same way as a thrown lookup error.
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Marshall_Islands" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Maryland KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MarylandKpiBean() throws OMRuntimeException {
        // Loads the Maryland KPI bean with the same lookup, failure handling and tracing as the
        // setters above.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MarylandKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            K_Total_Submitted_Claims_Of_MarylandKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Maryland", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maryland", "Total_Submitted_Claims_of_Maryland");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }        
        // A null result goes through the same handler call as a thrown error, with a server.common
        // KpiAccessException as its cause.
        if(K_Total_Submitted_Claims_Of_MarylandKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maryland", "Total_Submitted_Claims_of_Maryland");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Maryland" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MarylandKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Massachusetts KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MassachusettsKpiBean() throws OMRuntimeException {
        // Loads the Massachusetts KPI bean; it differs from the other setters only in the field,
        // id path and labels.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MassachusettsKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            K_Total_Submitted_Claims_Of_MassachusettsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Massachusetts", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Massachusetts", "Total_Submitted_Claims_of_Massachusetts");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }        
        // After this check the field is known to be non-null for the rest of the method.
        if(K_Total_Submitted_Claims_Of_MassachusettsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Massachusetts", "Total_Submitted_Claims_of_Massachusetts");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Massachusetts" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MassachusettsKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Michigan KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MichiganKpiBean() throws OMRuntimeException {
        // Loads the Michigan KPI bean with the same steps.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MichiganKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            K_Total_Submitted_Claims_Of_MichiganKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Michigan", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Michigan", "Total_Submitted_Claims_of_Michigan");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Throwing here keeps the FINER and Exit traces from appearing for a failed lookup.
            throw new StopFurtherExecutionException(e);
        }        
        if(K_Total_Submitted_Claims_Of_MichiganKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Michigan", "Total_Submitted_Claims_of_Michigan");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Michigan" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MichiganKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Minnesota KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MinnesotaKpiBean() throws OMRuntimeException {
        // Loads the Minnesota KPI bean with the same steps.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MinnesotaKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            K_Total_Submitted_Claims_Of_MinnesotaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Minnesota", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Minnesota", "Total_Submitted_Claims_of_Minnesota");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }        
        // A null result is also reported and stops execution, exactly as in the other setters.
        if(K_Total_Submitted_Claims_Of_MinnesotaKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Minnesota", "Total_Submitted_Claims_of_Minnesota");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Minnesota" );
        }        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MinnesotaKpiBean()
	
    /**
     * This method sets the Total_Submitted_Claims_of_Mississippi KPI bean. 
     * @throws OMRuntimeException - if the KPI bean cannot be retrieved from KPI Access
     */
	private void setK_Total_Submitted_Claims_Of_MississippiKpiBean() throws OMRuntimeException {
        // Loads the Mississippi KPI bean with the same steps as the other setters in this class.
        final String METHOD = "setK_Total_Submitted_Claims_Of_MississippiKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
        
        try{
            // Stores whatever the lookup returns before the null check, so a null is briefly held
            // in the field before the method throws.
            K_Total_Submitted_Claims_Of_MississippiKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Mississippi", 20090701164102L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {                    
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Mississippi", "Total_Submitted_Claims_of_Mississippi");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }        
        // A null result is reported through the same handler and stops execution as well.
        if(K_Total_Submitted_Claims_Of_MississippiKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Mississippi", "Total_Submitted_Claims_of_Mississippi");
            KpiAccessException e = new KpiAccessException ("KPI Bean was null");                    
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Mississippi" );
        }        
        // Reached only after a non-null bean was stored and the FINER receipt was traced.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	} //end setK_Total_Submitted_Claims_Of_MississippiKpiBean()
	

}
