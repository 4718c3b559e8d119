package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryRejectRequest_KPI_Context;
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
 * This handler class extends the Base class for EventEntryRejectRequest_KPI_Context handling.
 * @generated
 */
public class EventEntryRejectRequest_KPI_Context extends BaseEventEntryRejectRequest_KPI_Context {
    public static int counter = 1;
    private int entryCount = counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm."+"HealthcarePayer"+"."+"20080730120502"+".kc.kpigen.EventEntryRejectRequest_KPI_Context:"+entryCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm."+"HealthcarePayer"+"."+"20080730120502"+".kc.kpigen.EventEntryRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    public static final long VERSION = 20080730120502L;

	private MonitorPersistentManager mpm = null;
	/**
	 * Constructor
	 * @generated
	 */
    public EventEntryRejectRequest_KPI_Context () {
        super();
    }

	/**
	 * The handleOM_OnTimeEventEntry method is called when a new event that is relevant to this KPIHandler
	 * has been entered into the system.  This method marks all KPI beans of the RejectRequest context
	 * as needing a refresh and then calls the base class method.
	 *
	 * @param event the event instance that arrived
	 * @param rootList the list of names of the roots where this event matches
	 * @param mciiList the list of hashcodes of the state machine instances associated with this event
	 * @param ret the IEDefinitionProcessingResult containing additional information about this event.
	 * @throws OMRuntimeException thrown when error occurs
	 * @generated
	 */
    @Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
 		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleOM_OnTimeEventEntry","Entry");
		}    
    	boolean completed = false;
    	try {
				// Get a connection to the data source
				getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
				XsDateTime currentTime = null;
	    
				try {
					currentTime  = new XsDateTime(event.getCreationTime());
				} catch (Exception e) {
					currentTime = new XsDateTime();
				}
 			if (kpiContext == null) {
 					RejectRequest_KPI_Context kpiAccessLayer =
 						new BeanRejectRequest_KPI_Context(
 							this.mpm, currentTime.getPointOnTimeline().toLong(), this.getConfig());
 					this.kpiContext = kpiAccessLayer;
 			}
			kpiContext.setK_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Missing_Patient_Names_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Missing_Patient_Id_RatioKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_RequestKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh(true);

			super.handleOM_OnTimeEventEntry(event,rootList,mciiList,ret);
			completed = true;
		}
		catch (Exception e) {
			if (e instanceof OMRuntimeException) 
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e); 
		}
		finally {
			if (this.mpm != null) {
				try {
					this.mpm.closeDataSourceConnection();
				} catch (SQLException e) {
					if (completed)
						throw new OMRuntimeException(e);
				}
			}
		}
 		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleOM_OnTimeEventEntry","Exit");
		}
	}
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception {
		if (mpm == null) {
			MonitorPersistentManager newMpm = new com.ibm.wbimonitor.persistence.MonitorPersistentManager();
			newMpm.lookupDataSource();
			newMpm.setVersionNumber(VERSION);
			this.mpm = newMpm;
		}
		return this.mpm;
	}

}
