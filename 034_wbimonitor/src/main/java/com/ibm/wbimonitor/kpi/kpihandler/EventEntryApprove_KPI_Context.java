package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryApprove_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

public class EventEntryApprove_KPI_Context extends BaseEventEntryApprove_KPI_Context

{
	//
	//	Logging service related attributes
	//
	public static int counter=1;
	/**
	 * Each instance takes the next counter value, so trace lines from different handler instances
	 * carry different LOGGER_NAME suffixes, such as ":1" or ":2".
	 */
	private int entryCount=counter++;
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716."
		+"kc.kpigen.EventEntryApprove_KPI_Context:"+entryCount+"";
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel."
			+"20090706125716.kc.kpigen.EventEntryApprove_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Same number as the one passed to setVersionNumber and used in the logger names; keep them in
	 * step.
	 */
	public static final long VERSION=20090706125716L;
	private MonitorPersistentManager mpm=null;

	/**
	 * Marks all Approve KPI beans as needing a refresh, then delegates to the base handler
	 * while a data source connection is open.
	 */
	@Override
	protected void handleOM_OnTimeEventEntry	(	EventWrapper event, List<String> actionIDs,
			List<Long> onTimeMCIs,
			IEDefinitionProcessingResult ret
			) throws OMRuntimeException{
		
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");

				boolean completed = false;
				try
				{
				//
				//	Connect
				//
				getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");

				XsDateTime currentTime=null;
				// If the creation time is missing or cannot be converted, the current time is used
				// instead.
				try {
					//use the event creation time, falling back to the current time
					currentTime=new XsDateTime(event.getCreationTime());
				} catch (Exception e) {
					currentTime=new XsDateTime();
				}

				// The context is built once, with the first event's time, and reused for every
				// later event.
				if(kpiContext==null)
				{
					Approve_KPI_Context kpiAccessLayer=new BeanApprove_KPI_Context(mpm,
							currentTime.getPointOnTimeline().toLong(),getConfig());
					kpiContext = kpiAccessLayer;
				}

				// All seven Approve KPIs are flagged before delegating, so the base handler finds
				// each one marked as needing a refresh.
				kpiContext.setK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh(true);
				kpiContext.setK_Total_Approved_ECRsKpiBeanNeedsRefresh(true);
				kpiContext.setK_Total_Rejected_ECRsKpiBeanNeedsRefresh(true);
				kpiContext.setK_Total_Processed_ECRsKpiBeanNeedsRefresh(true);
				kpiContext.setK_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh(true);
				kpiContext.setK_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh(true);
				kpiContext.setK_Total_Pending_ECRsKpiBeanNeedsRefresh(true);
				super.handleOM_OnTimeEventEntry(event, actionIDs, onTimeMCIs, ret);
				completed = true;
			}catch (Exception e) {
				// Callers expect only OMRuntimeException, so any other exception is wrapped.
				if(e instanceof OMRuntimeException){
					throw (OMRuntimeException)e;
				}else{
					//important: we expect a OMRuntimeException in the caller...
					throw new OMRuntimeException(e);
				}
			} finally {
				//
				//	Finally, close the database connection
				//
				try {
					// A SQLException from closing is wrapped and thrown only after the try block completed,
					// so it never replaces an exception thrown from it.
					mpm.closeDataSourceConnection();
				} catch (SQLException e) {
					if (completed)
						throw new OMRuntimeException(e);
				}
			}
		// Exit is logged only when the method returns normally.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");
	}
	
	/*
	 * Private Methods
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception
	{

		// The manager is created, looked up and versioned once per instance, then reused.
		if(mpm==null)
		{
			//look up the data source
			mpm=new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(20090706125716L);
		}
		return(mpm);
	}
}
