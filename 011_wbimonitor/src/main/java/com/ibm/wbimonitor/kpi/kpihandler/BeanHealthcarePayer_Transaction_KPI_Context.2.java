/*
 * Builds the KPI context for the healthcare payer transaction monitor model by fetching, one at a
 * time, the KPI beans it later works with. The constructor stores the persistence manager, opens a
 * KpiAccess, applies the base defaults, then runs a fixed chain of loaders. Each loader looks up
 * one KPI by id path and version, stores the bean in its own field, and checks it. A lookup
 * exception or a null bean is passed to MCExceptionHandler and then thrown as
 * StopFurtherExecutionException, which ends construction at the first failing KPI.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * BeanHealthcarePayer_Transaction_KPI_Context and HealthcarePayer_Transaction_KPI_Context classes are the classes that support KPIs defined for the
 * Healthcare payer Transaction context.  On creation the context loads the KPI beans for the
 * per-state request totals and request ratios, the overall request total and the average
 * elapsed transaction duration.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
 implements HealthcarePayer_Transaction_KPI_Context{
    /**
     * Resolved at run time from getClass(), so a subclass instance reports its own class name; it
     * is the source-class argument of the FINER and FINE messages, such as the "Received KPI Bean"
     * traces.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Source-class argument for the entry and exit traces, and the name handed to every
     * MCExceptionHandler call so handled failures are attributed to this context.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * One logger shared by all instances; the second argument names the resource bundle for its
     * messages. Every call is guarded by isLoggable, so trace strings are built only when that
     * level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Set from the constructor argument before any KPI lookup is made.
     */
    private MonitorPersistentManager mpm = null;
    // the KPI Factory performs KPI Access
    protected KpiAccess kpiAccess = null;
    
    /**
     * Each field holds the bean for one KPI and is filled once by its loader during construction.
     * Because a failed or null lookup throws, a constructed instance has every one of these fields
     * set to a non-null bean.
     */
    private KpiBean K_Request_Ratio_In_NCKpiBean = null;
    private KpiBean K_Request_Ratio_In_NDKpiBean = null;
    private KpiBean K_Request_Ratio_In_OHKpiBean = null;
    private KpiBean K_Request_Ratio_In_OKKpiBean = null;
    private KpiBean K_Request_Ratio_In_ORKpiBean = null;
    

    /**
     * Steps run in a set order: base setup first, then KPI access, then defaults, then the bean
     * loaders. Each loader reads kpiAccess, so reordering the access step after a loader would
     * fail with a NullPointerException before any handler runs.
     */
    public BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, 
    Config config)
     throws SQLException, OMRuntimeException
    {
	// Hands the configuration to the base context; the failure handlers below obtain configuration
	// through getConfig().
	super(config);
        final String METHOD = "BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
        // Trace Entry Point.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)", "Entry");
        // Stored before the access step so it is already set if that step fails.
        mpm = the_mpm;
        
        // Obtain connectivity to the KPI Factory APIs
        try
        {
            // Must succeed before any loader runs, because every loader calls
            // getKpiWithoutValueByKpiIdAndVersion on this field.
            kpiAccess = new KpiAccess(null);
        }
        catch (SQLException e)
        {
            // The SQLException is wrapped in the server-common KpiAccessException and reported
            // with the context definition information and the current event, so the failure is
            // recorded before construction stops.
            MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), this.getKPIContextDefinitionExecutionInformation(),
    	       	null, getCurrentEvent(), logger, LOGGER_NAME);  
            // Wraps the original SQLException, not the KpiAccessException built for the handler,
            // so callers see the database cause; nothing after this point runs.
            throw new StopFurtherExecutionException(e);  
        } 
    
        // Reached only when KpiAccess was created, so this trace confirms the access step
        // succeeded.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)", 
    	       	"Received KPI Access API");
        
        // Defaults are applied before any bean is loaded, and a failure here stops the chain
        // before the first lookup.
        try
        {
            setKpiDefaults();
        }
        catch(OMRuntimeException om)
        {
            // The stack is logged at FINE and the same exception is rethrown unchanged, so callers
            // get the original OMRuntimeException rather than a wrapper.
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, CLASSNAME, "BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)", "Stack", om);    
            throw om;
        }

        // Loaders run strictly in this sequence and the first failure ends construction. For
        // example, if the Ohio lookup returns null, the North Carolina and North Dakota beans are
        // loaded, Ohio is reported and thrown, and Oklahoma, Oregon and everything after are never
        // attempted.
        setK_Request_Ratio_In_NCKpiBean();
        setK_Request_Ratio_In_NDKpiBean();
        setK_Request_Ratio_In_OHKpiBean();
        setK_Request_Ratio_In_OKKpiBean();
        setK_Request_Ratio_In_ORKpiBean();

        // These calls sit outside the try block around setKpiDefaults, so their exceptions
        // propagate without the FINE stack trace logged there.
        setK_Request_Ratio_In_CTKpiBean();
        setK_Request_Ratio_In_DEKpiBean();
        setK_Request_Ratio_In_DCKpiBean();
        setK_Request_Ratio_In_FLKpiBean();
        setK_Request_Ratio_In_GAKpiBean();
        setK_Request_Ratio_In_HIKpiBean();
        setK_Request_Ratio_In_IDKpiBean();
        setK_Request_Ratio_In_ILKpiBean();
        setK_Request_Ratio_In_INKpiBean();
        setK_Request_Ratio_In_IAKpiBean();
        setK_Request_Ratio_In_KSKpiBean();
        setK_Request_Ratio_In_KYKpiBean();
        setK_Request_Ratio_In_LAKpiBean();
        setK_Request_Ratio_In_MEKpiBean();
        setK_Request_Ratio_In_MDKpiBean();
        setK_Request_Ratio_In_MAKpiBean();
        setK_Request_Ratio_In_MIKpiBean();
        setK_Request_Ratio_In_MNKpiBean();
        setK_Request_Ratio_In_MSKpiBean();
        setK_Request_Ratio_In_MOKpiBean();
        setK_Request_Ratio_In_MTKpiBean();
        setK_Request_Ratio_In_PAKpiBean();
        setK_Request_Ratio_In_RIKpiBean();
        setK_Request_Ratio_In_SCKpiBean();
        setK_Request_Ratio_In_SDKpiBean();
        setK_Request_Ratio_In_TNKpiBean();
        setK_Total_No_Of_Request_In_AZKpiBean();
        setK_Total_No_Of_Request_In_CAKpiBean();
        setK_Total_No_Of_Request_In_COKpiBean();
        setK_Total_No_Of_Request_In_VTKpiBean();
        setK_Total_No_Of_Request_In_VAKpiBean();
        setK_Total_No_Of_Request_In_WAKpiBean();
        setK_Total_No_Of_Request_In_ALKpiBean();
        setK_Total_No_Of_Request_In_AKKpiBean();
        setK_Total_No_Of_Request_In_NCKpiBean();
        setK_Total_No_Of_Request_In_NDKpiBean();
        setK_Total_No_Of_Request_In_OHKpiBean();
        setK_Total_No_Of_Request_In_OKKpiBean();
        setK_Total_No_Of_Request_In_ORKpiBean();
        setK_Total_No_Of_Request_In_CTKpiBean();
        setK_Total_No_Of_Request_In_DEKpiBean();
        setK_Total_No_Of_Request_In_DCKpiBean();
        setK_Total_No_Of_Request_In_FLKpiBean();
        setK_Total_No_Of_Request_In_GAKpiBean();
        setK_Total_No_Of_Request_In_HIKpiBean();
        setK_Total_No_Of_Request_In_IDKpiBean();
        setK_Total_No_Of_Request_In_ILKpiBean();
        setK_Total_No_Of_Request_In_IAKpiBean();
        setK_Total_No_Of_Request_In_INKpiBean();
        setK_Total_No_Of_Request_In_KSKpiBean();
        setK_Total_No_Of_Request_In_KYKpiBean();
        setK_Total_No_Of_Request_In_LAKpiBean();
        setK_Total_No_Of_Request_In_MEKpiBean();
        setK_Total_No_Of_Request_In_MDKpiBean();
        setK_Total_No_Of_Request_In_MAKpiBean();
        setK_Total_No_Of_Request_In_MIKpiBean();
        setK_Total_No_Of_Request_In_MNKpiBean();
        setK_Total_No_Of_Request_In_MSKpiBean();
        setK_Total_No_Of_Request_In_MOKpiBean();
        setK_Total_No_Of_Request_In_MTKpiBean();
        setK_Total_No_Of_Request_In_PAKpiBean();
        setK_Total_No_Of_Request_In_RIKpiBean();
        setK_Total_No_Of_Request_In_SCKpiBean();
        setK_Total_No_Of_Request_In_SDKpiBean();
        setK_Total_No_Of_Request_In_TNKpiBean();
        setK_Total_No_Of_Request_In_TXKpiBean();
        // The average elapsed duration KPI is loaded in the same chain as the per-state KPIs and
        // stops construction in the same way when its lookup fails.
        setK_Average_Elapsed_Duration_Of_TransactionKpiBean();
        setK_Request_Ratio_In_TXKpiBean();
        setK_Total_No_Of_Request_In_NEKpiBean();
        setK_Total_No_Of_Request_In_NVKpiBean();
        setK_Total_No_Of_Request_In_NJKpiBean();
        setK_Total_No_Of_Request_In_NMKpiBean();
        setK_Total_No_Of_Request_In_NHKpiBean();
        setK_Total_No_Of_Request_In_NYKpiBean();
        setK_Request_Ratio_In_ALKpiBean();
        setK_Request_Ratio_In_AKKpiBean();
        setK_Request_Ratio_In_AZKpiBean();
        // The overall request total KPI sits in the middle of the chain, so a failure here leaves
        // every later loader unrun.
        setK_Total_No_Of_Healthcare_RequestKpiBean();
        setK_Request_Ratio_In_CAKpiBean();
        setK_Request_Ratio_In_COKpiBean();
        setK_Total_No_Of_Request_In_UTKpiBean();
        setK_Request_Ratio_In_UTKpiBean();
        setK_Request_Ratio_In_VTKpiBean();
        setK_Request_Ratio_In_VAKpiBean();
        setK_Request_Ratio_In_WAKpiBean();
        setK_Request_Ratio_In_WVKpiBean();
        setK_Request_Ratio_In_WIKpiBean();
        setK_Request_Ratio_In_WYKpiBean();
        setK_Total_No_Of_Request_In_WVKpiBean();
        setK_Total_No_Of_Request_In_WYKpiBean();
        setK_Total_No_Of_Request_In_WIKpiBean();
        setK_Request_Ratio_In_NEKpiBean();
        setK_Request_Ratio_In_NVKpiBean();
        setK_Request_Ratio_In_NHKpiBean();
        setK_Request_Ratio_In_NJKpiBean();
        setK_Request_Ratio_In_NMKpiBean();
        // Last loader in the chain; the exit trace below is written only when every lookup
        // returned a non-null bean.
        setK_Request_Ratio_In_NYKpiBean();

        // Trace Exit Point.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)", "Exit");
    } // public BeanHealthcarePayer_Transaction_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)
        

    /**
     * Loads the kpi bean for handling the North Carolina Request_Ratio_In_NC 
     */
    private void setK_Request_Ratio_In_NCKpiBean() 
        throws OMRuntimeException
    {
        // Names this loader in its entry, success and exit traces.
        final String METHOD = "setK_Request_Ratio_In_NCKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            
        try
        {
            // Fetches the KPI definition by id path and version without its computed value; all
            // five loaders here pass the same version literal, so changing the model version means
            // changing each call.
            K_Request_Ratio_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                "/HealthcarePayer/Request_ratio_in_NC",  
                20080730120502L);  
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // Pairs the display name with the KPI id so the handler can say which KPI failed; the
            // same pair is rebuilt in the null branch below.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "North Carolina Requests", "Request_ratio_in_NC");
            // Passes on the SPI KpiAccessException exactly as caught, together with the current
            // event that was being handled.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
            null, getCurrentEvent(), logger, LOGGER_NAME);
            // Converts the handled failure into the exception that ends construction, keeping the
            // SPI exception as its cause.
            throw new StopFurtherExecutionException(e);
        }
        // A lookup can complete without an exception yet return null; that case is reported and
        // thrown the same way as a lookup exception.
        if (K_Request_Ratio_In_NCKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "North Carolina Requests", "Request_ratio_in_NC");
            // Built from the server-common KpiAccessException with a fixed message, a different
            // class from the SPI KpiAccessException caught above, since there is no caught
            // exception to pass on.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            // Without this throw the context would continue with a null bean for this KPI.
            throw new StopFurtherExecutionException(e);
        }
        else if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_NC"); 
            
        // Reached only after a non-null bean has been stored, so an exit trace marks a completed
        // load.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");                   
    } // setK_Request_Ratio_In_NCKpiBean()


    /**
     * Loads the kpi bean for handling the North Dakota Request_Ratio_In_ND 
     */
    private void setK_Request_Ratio_In_NDKpiBean() 
        throws OMRuntimeException
    {
        final String METHOD = "setK_Request_Ratio_In_NDKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            
        try
        {
            // Same lookup as the North Carolina loader but for the North Dakota KPI id; the
            // version literal must match the other loaders.
            K_Request_Ratio_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                "/HealthcarePayer/Request_ratio_in_ND",  
                20080730120502L);  
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "North Dakota Requests", "Request_ratio_in_ND");
            // Reports the SPI exception with the North Dakota execution information before
            // construction stops.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Null result handled as a failure, so the field is never left null in a constructed
        // context.
        if (K_Request_Ratio_In_NDKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "North Dakota Requests", "Request_ratio_in_ND");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        else if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_ND"); 
            
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");                   
    } // setK_Request_Ratio_In_NDKpiBean()


    /**
     * Loads the kpi bean for handling the Ohio Request_Ratio_In_OH 
     */
    private void setK_Request_Ratio_In_OHKpiBean() 
        throws OMRuntimeException
    {
        final String METHOD = "setK_Request_Ratio_In_OHKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            
        try
        {
            // Ohio lookup; on exception the catch below reports it with the Ohio display name and
            // KPI id.
            K_Request_Ratio_In_OHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                "/HealthcarePayer/Request_ratio_in_OH",  
                20080730120502L);  
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Ohio Requests", "Request_ratio_in_OH");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null Ohio bean is reported through the same handler as a lookup exception and stops
        // construction.
        if (K_Request_Ratio_In_OHKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Ohio Requests", "Request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        else if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_OH"); 
            
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");                   
    } // setK_Request_Ratio_In_OHKpiBean()


    /**
     * Loads the kpi bean for handling the Oklahoma Request_Ratio_In_OK 
     */
    private void setK_Request_Ratio_In_OKKpiBean() 
        throws OMRuntimeException
    {
        final String METHOD = "setK_Request_Ratio_In_OKKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            
        try
        {
            // Oklahoma lookup, following the same pattern: fetch without value, then check for
            // null.
            K_Request_Ratio_In_OKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                "/HealthcarePayer/Request_ratio_in_OK",  
                20080730120502L);  
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Oklahoma Requests", "Request_ratio_in_OK");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null Oklahoma bean aborts construction before the Oregon loader runs.
        if (K_Request_Ratio_In_OKKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Oklahoma Requests", "Request_ratio_in_OK");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        else if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_OK"); 
            
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");                   
    } // setK_Request_Ratio_In_OKKpiBean()


    /**
     * Loads the kpi bean for handling the Oregon Request_Ratio_In_OR 
     */
    private void setK_Request_Ratio_In_ORKpiBean() 
        throws OMRuntimeException
    {
        final String METHOD = "setK_Request_Ratio_In_ORKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            
        try
        {
            // Oregon lookup, the last of the per-state ratio loaders that run before the rest of
            // the chain.
            K_Request_Ratio_In_ORKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
                "/HealthcarePayer/Request_ratio_in_OR",  
                20080730120502L);  
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Oregon Requests", "Request_ratio_in_OR");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
            null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null Oregon bean stops construction before the remaining ratio and total KPIs are
        // loaded.
        if (K_Request_Ratio_In_ORKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Oregon Requests", "Request_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        else if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_OR"); 
            
        // Exit trace after a successful Oregon load; the constructor then moves on to the next
        // loader.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");                   
    } // setK_Request_Ratio_In_ORKpiBean()


}
