/*
 * Builds a KPI context. On construction it obtains a KpiAccess handle, applies the KPI defaults,
 * and then fetches a long, fixed sequence of KpiBean definitions, each by a KPI id and one fixed
 * version number, storing each fetched bean in a field. The private loaders are called only from
 * the constructor, and they all use the kpiAccess field, so it must be set before any of them
 * runs. Any failure is first reported through MCExceptionHandler with the current event and
 * execution information, and then ends construction with a StopFurtherExecutionException. A
 * failure here means the handle cannot be created, or a lookup throws or returns null. Entry, exit
 * and each successful lookup are traced at FINEST and FINER.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Instances are set up entirely in the constructor. If it returns normally, each of the five bean
 * fields declared below holds a non-null KpiBean, because each of their loaders stops construction
 * on a null result.
 */
public class BeanRejectRequest_KPI_Context 
       extends BaseBeanRejectRequest_KPI_Context
       implements RejectRequest_KPI_Context
{

    //Id that is used in trace to identify the class
    private final String CLASSNAME = this.getClass().getName();
    //Unique id that is used in Log to identify class and method name
    private String LOGGER_NAME     = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    //Used as logger instance
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Used for accessing persistancy
    private MonitorPersistentManager mpm = null;
    
    /**
     * Created once in the constructor and then read by every loader in this class for its lookup.
     * It is protected, so subclasses reach the same handle.
     */
    protected KpiAccess kpiAccess = null;


    /**
     * Set once by its loader during construction. It stays null only when construction is cut
     * short by an exception before or inside that loader.
     */
    private KpiBean K_Reject_Request_Ratio_In_SCKpiBean = null;

    private KpiBean K_Reject_Request_Ratio_In_SDKpiBean = null;

    private KpiBean K_Reject_Request_Ratio_In_TNKpiBean = null;

    private KpiBean K_Reject_Request_Ratio_In_RIKpiBean = null;

    /**
     * Unlike the four state fields above, this bean is looked up by an id with no state suffix,
     * /HealthcarePayer/Missing_patient_contract_ratio.
     */
    private KpiBean K_Missing_Patient_Contract_RatioKpiBean = null;

    /** Constructor for KPI Context
     * @param the_mpm: monitorPersistentManager
     * @param config: configuration passed to the base context
     * @throws OMRuntimeException: If setting the KPI defaults fails
     */    
    public BeanRejectRequest_KPI_Context( MonitorPersistentManager the_mpm, long creationTime, Config config )
    throws SQLException, OMRuntimeException
    {
        super( config );
         
        //Entry Logging
        final String METHOD="BeanRejectRequest_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
        // The isLoggable guard means no log record is built when the level is off. Entry and exit
        // records use LOGGER_NAME as the source class, while intermediate records use CLASSNAME,
        // the runtime class name.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        mpm = the_mpm;

        //Gets KPI Access
        try {
          // This must succeed before any loader runs, because each loader dereferences kpiAccess
          // directly. A SQLException from this call is handled below rather than propagating as a
          // SQLException.
          kpiAccess = new KpiAccess(null); 
        } catch (SQLException e) {
          // The SQLException is wrapped in the imported server-side KpiAccessException, not the
          // spi type the loaders catch. It is reported with the context-level execution
          // information, since no KPI-specific KPIExecutionInformation exists at this point.
          MCExceptionHandler.handleKpiAccessFailureThrowable(
                             getConfig(),
                             new KpiAccessException(e),
                             getKPIContextDefinitionExecutionInformation(),
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          // Throwing after the handler keeps construction from going on with a null kpiAccess,
          // whatever the handler did with the failure.
          throw new StopFurtherExecutionException(e);  
        }
        // Reached only when KpiAccess was created. This FINER record confirms the handle before
        // the defaults are applied.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Access API"); 
        
        //Populate set of defaults
        try {
          // Defaults are applied before any bean is fetched. An OMRuntimeException from them is
          // traced with its stack at FINE and rethrown unchanged, so the caller sees the original
          // exception rather than a StopFurtherExecutionException.
          setKpiDefaults();
        } catch (OMRuntimeException om) {
          if (logger.isLoggable(WsLevel.FINE))
              logger.logp(WsLevel.FINE, CLASSNAME,METHOD, "Stack", om); 
          throw om;
        }

        //Load the KPI beans
        setK_Reject_Request_Ratio_In_SCKpiBean();

        // The loaders run one after another in this fixed order. The first one that fails throws,
        // so no bean after it in the sequence is fetched.
        setK_Reject_Request_Ratio_In_SDKpiBean();

        setK_Reject_Request_Ratio_In_TNKpiBean();

        setK_Reject_Request_Ratio_In_RIKpiBean();

        setK_Missing_Patient_Contract_RatioKpiBean();

        setK_Missing_Patient_Names_RatioKpiBean();

        setK_Total_No_Missing_Patient_NamesKpiBean();

        setK_Total_No_Of_Reject_Request_In_TXKpiBean();

        setK_Total_No_Of_Reject_Request_In_NEKpiBean();

        setK_Total_No_Of_Reject_Request_In_NVKpiBean();

        setK_Total_No_Of_Reject_Request_In_NHKpiBean();

        setK_Total_No_Of_Reject_Request_In_NJKpiBean();

        setK_Total_No_Of_Reject_Request_In_NMKpiBean();

        setK_Total_No_Of_Reject_Request_In_NYKpiBean();

        setK_Reject_Request_RatioKpiBean();

        setK_Reject_Request_Ratio_In_CAKpiBean();

        setK_Reject_Request_Ratio_In_COKpiBean();

        setK_Reject_Request_Ratio_In_UTKpiBean();

        setK_Reject_Request_Ratio_In_VTKpiBean();

        setK_Reject_Request_Ratio_In_VAKpiBean();

        setK_Reject_Request_Ratio_In_WAKpiBean();

        setK_Reject_Request_Ratio_In_WVKpiBean();

        setK_Reject_Request_Ratio_In_NEKpiBean();

        setK_Reject_Request_Ratio_In_NVKpiBean();

        setK_Reject_Request_Ratio_In_NHKpiBean();

        setK_Reject_Request_Ratio_In_NJKpiBean();

        setK_Reject_Request_Ratio_In_NMKpiBean();

        setK_Reject_Request_Ratio_In_NYKpiBean();

        setK_Reject_Request_Ratio_In_NCKpiBean();

        setK_Reject_Request_Ratio_In_NDKpiBean();

        setK_Reject_Request_Ratio_In_OHKpiBean();

        setK_Reject_Request_Ratio_In_OKKpiBean();

        setK_Reject_Request_Ratio_In_ORKpiBean();

        setK_Reject_Request_Ratio_In_PAKpiBean();

        setK_Reject_Request_Ratio_In_CTKpiBean();

        setK_Reject_Request_Ratio_In_DEKpiBean();

        setK_Reject_Request_Ratio_In_DCKpiBean();

        setK_Reject_Request_Ratio_In_FLKpiBean();

        setK_Reject_Request_Ratio_In_GAKpiBean();

        setK_Reject_Request_Ratio_In_HIKpiBean();

        setK_Reject_Request_Ratio_In_IDKpiBean();

        setK_Reject_Request_Ratio_In_ILKpiBean();

        setK_Reject_Request_Ratio_In_INKpiBean();

        setK_Reject_Request_Ratio_In_IAKpiBean();

        setK_Reject_Request_Ratio_In_KSKpiBean();

        setK_Reject_Request_Ratio_In_KYKpiBean();

        setK_Reject_Request_Ratio_In_LAKpiBean();

        setK_Reject_Request_Ratio_In_MEKpiBean();

        setK_Reject_Request_Ratio_In_MDKpiBean();

        setK_Reject_Request_Ratio_In_MAKpiBean();

        setK_Reject_Request_Ratio_In_MIKpiBean();

        setK_Reject_Request_Ratio_In_MNKpiBean();

        setK_Reject_Request_Ratio_In_MSKpiBean();

        setK_Reject_Request_Ratio_In_MOKpiBean();

        setK_Reject_Request_Ratio_In_MTKpiBean();

        setK_Reject_Request_Ratio_In_TXKpiBean();

        setK_Total_No_Of_Reject_Request_In_UTKpiBean();

        setK_Total_No_Of_Reject_Request_In_VTKpiBean();

        setK_Total_No_Of_Reject_Request_In_VAKpiBean();

        setK_Total_No_Of_Reject_Request_In_WAKpiBean();

        setK_Total_No_Of_Reject_Request_In_WVKpiBean();

        setK_Total_No_Of_Reject_Request_In_WYKpiBean();

        setK_Reject_Request_Ratio_In_WIKpiBean();

        setK_Reject_Request_Ratio_In_WYKpiBean();

        setK_Total_No_Of_Reject_Request_In_WIKpiBean();

        setK_Total_No_Of_Reject_Request_In_ALKpiBean();

        setK_Total_No_Of_Reject_Request_In_AKKpiBean();

        setK_Total_No_Of_Reject_Request_In_AZKpiBean();

        setK_Total_No_Of_Reject_Request_In_NCKpiBean();

        setK_Total_No_Of_Reject_Request_In_NDKpiBean();

        setK_Total_No_Of_Reject_Request_In_OHKpiBean();

        setK_Total_No_Of_Reject_Request_In_OKKpiBean();

        setK_Total_No_Of_Reject_Request_In_ORKpiBean();

        setK_Total_No_Of_Reject_Request_In_CTKpiBean();

        setK_Total_No_Of_Reject_Request_In_DEKpiBean();

        setK_Total_No_Of_Reject_Request_In_DCKpiBean();

        setK_Total_No_Of_Reject_Request_In_FLKpiBean();

        setK_Total_No_Of_Reject_Request_In_IDKpiBean();

        setK_Total_No_Of_Reject_Request_In_GAKpiBean();

        setK_Total_No_Of_Reject_Request_In_HIKpiBean();

        setK_Total_No_Of_Reject_Request_In_ILKpiBean();

        setK_Total_No_Of_Reject_Request_In_INKpiBean();

        setK_Total_No_Of_Reject_Request_In_IAKpiBean();

        setK_Total_No_Of_Reject_Request_In_KSKpiBean();

        setK_Total_No_Of_Reject_Request_In_KYKpiBean();

        setK_Total_No_Of_Reject_Request_In_LAKpiBean();

        setK_Total_No_Of_Reject_Request_In_MEKpiBean();

        setK_Total_No_Of_Reject_Request_In_MDKpiBean();

        setK_Total_No_Of_Reject_Request_In_MAKpiBean();

        setK_Total_No_Of_Reject_Request_In_MIKpiBean();

        setK_Total_No_Of_Reject_Request_In_MNKpiBean();

        setK_Total_No_Of_Reject_Request_In_MSKpiBean();

        setK_Total_No_Of_Reject_Request_In_MOKpiBean();

        setK_Total_No_Of_Reject_Request_In_MTKpiBean();

        setK_Total_No_Of_Reject_Request_In_PAKpiBean();

        setK_Total_No_Of_Reject_Request_In_RIKpiBean();

        setK_Total_No_Of_Reject_Request_In_SCKpiBean();

        setK_Total_No_Of_Reject_Request_In_SDKpiBean();

        setK_Total_No_Of_Reject_Request_In_TNKpiBean();

        setK_Missing_Patient_Id_RatioKpiBean();

        setK_Total_No_Of_Reject_RequestKpiBean();

        setK_Total_No_Of_Reject_Request_In_CAKpiBean();

        setK_Total_No_Of_Reject_Request_In_COKpiBean();

        setK_Reject_Request_Ratio_In_AZKpiBean();

        setK_Reject_Request_Ratio_In_ALKpiBean();

        setK_Reject_Request_Ratio_In_AKKpiBean();

        setK_Total_No_Of_RequestKpiBean();

        setK_Total_No_Missing_Patient_ContractKpiBean();

        // This is the last lookup in the sequence. The FINEST exit record below is written only
        // when every loader before it has returned normally.
        setK_Total_No_Of_Invalid_Patient_IDsKpiBean();


        //Exit Logging
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    
    } //End of constructor for KPIContext 

    //Sets the KPI Bean for K_Reject_Request_Ratio_In_SC
    private void setK_Reject_Request_Ratio_In_SCKpiBean()
    throws OMRuntimeException
    {
        final String METHOD="setK_Reject_Request_Ratio_In_SCKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        try {
          // Looks up the definition by its model path and the same version number used by the
          // other lookups here. The result goes straight into the field, so a null return leaves
          // the field null until the check below.
          K_Reject_Request_Ratio_In_SCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_SC", 20080730120502L);
        } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
          // The display name and KPI id identify which KPI failed in the handler's report. They
          // must match the lookup above, and the same pair is repeated in the null branch.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "South Carolina Rejected Requests",
                                                 "Reject_request_ratio_in_SC");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          // Thrown after reporting, so the constructor stops at this KPI. Its cause is the
          // original spi exception from the lookup.
          throw new StopFurtherExecutionException(e);  
        }
        // A lookup that returns normally but yields null is treated the same as a thrown failure,
        // so a missing bean never survives construction.
        if (K_Reject_Request_Ratio_In_SCKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "South Carolina Rejected Requests",
                                                 "Reject_request_ratio_in_SC");
          // No exception exists in this branch, so one is created with a fixed message. It carries
          // the reason to the handler and becomes the cause of the stop exception. This is the
          // server-side KpiAccessException, not the spi type caught above.
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        // Reached only when the bean is non-null. The FINER record names the KPI path that was
        // loaded.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_SC");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 

    }

    //Sets the KPI Bean for K_Reject_Request_Ratio_In_SD
    private void setK_Reject_Request_Ratio_In_SDKpiBean()
    throws OMRuntimeException
    {
        final String METHOD="setK_Reject_Request_Ratio_In_SDKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        try {
          // The KPI id appears four times in this method: in this lookup, in both
          // KPIExecutionInformation instances, and in the FINER trace text. All four must be
          // changed together when a KPI is renamed.
          K_Reject_Request_Ratio_In_SDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_SD", 20080730120502L);
        } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "South Dakota Rejected Requests",
                                                 "Reject_request_ratio_in_SD");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        if (K_Reject_Request_Ratio_In_SDKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "South Dakota Rejected Requests",
                                                 "Reject_request_ratio_in_SD");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_SD");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 

    }

    //Sets the KPI Bean for K_Reject_Request_Ratio_In_TN
    private void setK_Reject_Request_Ratio_In_TNKpiBean()
    throws OMRuntimeException
    {
        final String METHOD="setK_Reject_Request_Ratio_In_TNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        try {
          // If this call throws, the field keeps its previous value, which is null during
          // construction, and the catch block ends the method. The null check below is reached
          // only on a normal return.
          K_Reject_Request_Ratio_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_TN", 20080730120502L);
        } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Tennessee Rejected Requests",
                                                 "Reject_request_ratio_in_TN");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        // Worked trace: a lookup that returns null skips the catch and enters this branch. It
        // builds a "KPI Bean was null" exception, reports it with the Tennessee execution
        // information, and throws, so the FINER record below is never written.
        if (K_Reject_Request_Ratio_In_TNKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Tennessee Rejected Requests",
                                                 "Reject_request_ratio_in_TN");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_TN");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 

    }

    //Sets the KPI Bean for K_Reject_Request_Ratio_In_RI
    private void setK_Reject_Request_Ratio_In_RIKpiBean()
    throws OMRuntimeException
    {
        final String METHOD="setK_Reject_Request_Ratio_In_RIKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        try {
          // Only the Rhode Island id and display name differ from the loaders above. The version
          // number, the handler call and the stop behaviour are the same.
          K_Reject_Request_Ratio_In_RIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Reject_request_ratio_in_RI", 20080730120502L);
        } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Rhode Island Rejected Requests",
                                                 "Reject_request_ratio_in_RI");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        if (K_Reject_Request_Ratio_In_RIKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Rhode Island Rejected Requests",
                                                 "Reject_request_ratio_in_RI");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        // Successful lookups are traced at FINER, while entry and exit use FINEST. A trace set to
        // FINER therefore shows which beans loaded without the per-method entry and exit records.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Bean=/HealthcarePayer/Reject_request_ratio_in_RI");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 

    }

    //Sets the KPI Bean for K_Missing_Patient_Contract_Ratio
    private void setK_Missing_Patient_Contract_RatioKpiBean()
    throws OMRuntimeException
    {
        final String METHOD="setK_Missing_Patient_Contract_RatioKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        
        try {
          // This id has no state suffix. The display name passed on failure, "Percentage of
          // Missing Patient Contracts", is worded differently from the id, so searching logs by
          // one will not find the other.
          K_Missing_Patient_Contract_RatioKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Missing_patient_contract_ratio", 20080730120502L);
        } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Percentage of Missing Patient Contracts",
                                                 "Missing_patient_contract_ratio");
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);  
        }
        // A null result here stops construction before the next loader in the constructor's
        // sequence runs, as with the other loaders.
        if (K_Missing_Patient_Contract_RatioKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
                                                 getKPIContextDefinitionExecutionInformation(),
                                                 "Percentage of Missing Patient Contracts",
                                                 "Missing_patient_contract_ratio");
          com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null" );
          MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
                             getConfig(),
                             e,
                             execInfo,
                             null,
                             getCurrentEvent(),
                             logger, LOGGER_NAME);
          // The stop exception's cause is the null-bean exception built just above, so the
          // handler's report and the thrown exception carry the same cause.
          throw new StopFurtherExecutionException(e);  
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Received KPI Bean=/HealthcarePayer/Missing_patient_contract_ratio");

        // Exit is traced only on success, because both failure branches leave by throwing. An
        // entry record with no matching exit therefore marks the KPI that failed.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 

    }
}
