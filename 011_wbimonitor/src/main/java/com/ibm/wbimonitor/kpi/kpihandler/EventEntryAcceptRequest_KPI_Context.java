package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryAcceptRequest_KPI_Context;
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
 * This is a KPI processing context object.
 * It creates a BeanAcceptRequest_KPI_Context on first use, flags all KPI beans for refresh
 * and then hands the event on to the base processing.
 * 
 * @generated
 */
public class EventEntryAcceptRequest_KPI_Context extends BaseEventEntryAcceptRequest_KPI_Context
{
	//Version numbering
	public static final long VERSION = 20080730120502L;

	//Log/trace related info.
	public static int counter = 1;
	private int entryCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.kpigen.EventEntryAcceptRequest_KPI_Context:"+entryCount;

	//Logger using the server runtime messages resource bundle.
	private static  Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.kpigen.EventEntryAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 

	
	/* ************************************************************************************************** */
	/* Override the Event Entry Point                                                                     */ 
	/* ************************************************************************************************** */
	/**
	 * This method provides the entry point to KPI processing for OnTime events.
	 * 
	 * The creation time of the event is used as the time that is passed into KPI processing.
	 * @generated
	 */
	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper rootEventWrapper, 
                       List<String> transientRootIds, 
                                             List<Long> monitorKeys, 
                                             IEDefinitionProcessingResult kpiProcessingResult)
	    throws OMRuntimeException
	{		
		//Entering the Event Entry method ..
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
		} 
		
		boolean completed = false;
		try {
			
			//This will establish a persistent RDB connection that can be used during this transaction.
			this.getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			//Use the creation time of the event, falling back to the current time.
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(rootEventWrapper.getCreationTime());
			}
			catch(Exception e) {currentTime = new XsDateTime();}
		   	   
			
			//Create a BeanAcceptRequest_KPI_Context, if one is not currently being used.
			if (kpiContext == null)
			{
				AcceptRequest_KPI_Context kpiAccessLayer = new BeanAcceptRequest_KPI_Context(mpm,
					currentTime.getPointOnTimeline().toLong(),
					this.getConfig() /*config -- monitor config object*/);

				kpiContext = kpiAccessLayer;				
			}

			// Flag every KPI bean for refresh
			kpiContext.setK_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accept_Request_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_RequestKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Active_PatientKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh(true);

			//Now, allow OOB processing to continue.
			super.handleOM_OnTimeEventEntry(rootEventWrapper, transientRootIds, monitorKeys, kpiProcessingResult);
			completed = true;
				
		}
		catch(Exception e) {
			
			//Pass any failure on as an OMRuntimeException.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
		finally {
			try {
				if (mpm != null)
					mpm.closeDataSourceConnection();
			}
			catch(SQLException sqle) {if (completed) throw new OMRuntimeException(sqle);}
		}

		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");
		} 
	}	
	
    /* ************************************************************************************************** */
	/* RDB Persistence Access                                                                             */ 
	/* ************************************************************************************************** */
		
	//Returns the Monitor Persistent Manager of this context, creating it on first use.
	private MonitorPersistentManager mpm = null;
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception
	{
		if (mpm == null)
		{
			MonitorPersistentManager newMpm = new MonitorPersistentManager();
			
			//Associate the data source with the Monitor Persistent Manager.
			newMpm.lookupDataSource();

			//Version number of the model.
			newMpm.setVersionNumber(20080730120502L);
			mpm = newMpm;

		}
		
		return mpm;
	}
}
