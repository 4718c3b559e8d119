package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryMy_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

/**
 * Entry handler for the My_KPI_Context KPI model: on each event it opens the CLIPSANDTACKS
 * connection, flags every KPI bean as stale, runs the base logic and always closes the connection
 * again.
 */
public class EventEntryMy_KPI_Context extends BaseEventEntryMy_KPI_Context {

    /** counter so we can uniquely identify loggers for this object */
    public static int counter = 1;
   
    /** the number of the entry count used as a part of uniquely identifying this trace object */
    private int entryCount = counter++;
   
    /** The logger name of the trace object */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kc.kpigen.EventEntryMy_KPI_Context:" + entryCount;
    
    /** The logger for this object */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kc.kpigen.EventEntryMy_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Stamped onto the persistent manager; the same digits appear in the logger names and the
     * table names in BaseClipsAndTacks_MC.
     */
    public static final long VERSION = 20070911120730l;
    
    /**
     * Called when an event enters the monitoring context. Connects to the data source,
     * marks all KPI beans for refresh and delegates to the base implementation.
     * 
     * @param event The event being processed
     * @param monitoringContextUsages The list of monitoring context usage names
     * @param monitoringContextIDs The list of monitoring context IDs corresponding to <code>monitoringContextUsages</code> parameter.
     * @param ret The processing result
     */
    @Override
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> monitoringContextUsages, 
    		                                 List<Long> monitoringContextIDs, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,"handleOM_OnTimeEventEntry", "Entry");
        }

        boolean completed = false;
        try {            
        	// Connect to the ClipsAndTacks JDBC connection.
        	getMonitorPersistentMgr().connectToDataSource("CLIPSANDTACKS");
        	// If the event's creation time cannot be converted, a default-constructed XsDateTime
        	// is used so the entry still goes ahead.
        	XsDateTime currentTime = null;
        	try{
            	currentTime = new XsDateTime(event.getCreationTime());
            }catch(Exception e){
                currentTime = new XsDateTime();
            } 
            // Built only once per handler, using the first event's time; later events reuse it and
            // only reset the refresh flags.
            if(kpiContext == null){
                My_KPI_Context kpiAccessLayer = new BeanMy_KPI_Context(mpm, currentTime.getPointOnTimeline().toLong(),  getConfig());
                kpiContext = kpiAccessLayer;
            }
            // All six KPI beans are marked on every event, so a KPI added to the model needs its
            // own flag here.
            kpiContext.setK_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh(true);
            kpiContext.setK_Order_Count_KPIKpiBeanNeedsRefresh(true);
            kpiContext.setK_Ship_Count_KPIKpiBeanNeedsRefresh(true);
            kpiContext.setK_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh(true);
            kpiContext.setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh(true);
            kpiContext.setK_Declined_Order_KPIKpiBeanNeedsRefresh(true);
            super.handleOM_OnTimeEventEntry(event, monitoringContextUsages, monitoringContextIDs, ret);
        	completed = true;
        } catch (Exception e) {
              // Callers only ever see OMRuntimeException: it is rethrown as is, and anything else
              // is wrapped.
              if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
              }
            throw new OMRuntimeException(e);
          } finally {
            // Runs on success and on failure; an SQLException on close is thrown only after the try
            // block completed, never in place of an exception still pending from it.
            try {
            	mpm.closeDataSourceConnection();
            } catch (SQLException e) {
            	if (completed)
	            	throw new OMRuntimeException(e);
            }
          } if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleOM_OnTimeEventEntry", "Exit");
    }
    
    /**
     * @return the monitor persistent manager being used
     * @throws Exception
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws Exception {
      // Created, looked up and version-stamped only on first use, then reused for later events.
      if (mpm == null) 
      {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
     }
      return mpm;
    }
    
    /** The monitor's persistent manager, created lazily */
    private MonitorPersistentManager mpm = null;
    

}
