/*
 * Builds the Demo_KC KPI-context bean. The constructor stores the given persistence manager,
 * obtains a KpiAccess handle and then runs setKpiDefaults, logging entry and exit at FINEST. If
 * KpiAccess cannot be created, the SQLException is reported through MCExceptionHandler with this
 * context's execution information and current event, then rethrown as
 * StopFurtherExecutionException, so no bean is returned. Callers can later swap the manager
 * through setMonitorPersistentMgr.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanDemo_KC;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.logging.Logger;

public class BeanDemo_KC extends BaseBeanDemo_KC implements Demo_KC 
{
	public static final long serialVersionUID = 610L;
	/**
	 * Taken from the runtime class, so a subclass logs under its own name. The FINER and FINE
	 * records use it, while the entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanDemo_KC:";
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanDemo_KC", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
    public static String nl = System.getProperty("line.separator");

    private MonitorPersistentManager mpm = null;
    protected KpiAccess kpiAccess = null;
    /**
     * super(config) must run first because the failure path below reads getConfig().
     */
    public BeanDemo_KC(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException,
    OMRuntimeException {
    	super(config);
        String METHOD = "BeanDemo_KC(MonitorPersistentManager the_mpm, long creationTime)";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mpm = the_mpm;
        try
        {
      KpiAccess tempK = new KpiAccess(null);
            kpiAccess = tempK;
        }catch(SQLException e)
        {
            // The SQLException is wrapped in KpiAccessException before reporting, and the fourth
            // argument is passed as null.
            MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
            // Rethrowing stops construction, so a caller never receives a bean whose kpiAccess was
            // not assigned.
            throw new StopFurtherExecutionException(e);
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
        }
        try
        {
            // Runs after kpiAccess is assigned, so an override can use it. An OMRuntimeException
            // is logged with its stack at FINE and rethrown unchanged.
            setKpiDefaults();
        }catch(OMRuntimeException om)
        {
            if(logger.isLoggable(WsLevel.FINE)){
                logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
            }
            throw om;
        }
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Replaces the manager set by the constructor, storing the value as given.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) 
    {
        this.mpm = mpm;
    }

    /**
     * Called from the constructor, so an override runs before any subclass field initializers.
     * This body only logs entry and exit.
     */
    protected void setKpiDefaults() throws OMRuntimeException {
        
        String METHOD = "setKpiDefaults()";
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        
    }
    
    
    /**
     * One static instance labelled "Demo KC" / "Demo_KC" is shared by all beans. The getter below
     * returns it, and the constructor's failure path reports with it.
     */
    private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation("Demo KC", "Demo_KC");
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation(){
        return kpiContextDefinitionExecutionInformation;
    }
    
}
