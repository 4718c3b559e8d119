/*
 * Processes an on-time event entry for a KPI context. It opens a data-source connection through a
 * persistence manager that is built on first use, takes the current time from the event's creation
 * time, and builds the bean-mode KPI context once per instance. It then flags every KPI bean for
 * refresh and passes the event to the base class handler. The manager and context stay in instance
 * fields and are reused across calls, but the connection is opened and closed around each call,
 * and any failure leaves as an OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryHealthcarePayer_Transaction_KPI_Context;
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
 * This subclass extends the generated base class : BaseEventEntryHealthcarePayer_Transaction_KPI_Context.  
 */
public class EventEntryHealthcarePayer_Transaction_KPI_Context extends BaseEventEntryHealthcarePayer_Transaction_KPI_Context {

	//  Set the entryCount and increment the counter.
    public static int counter = 1;
	/**
	 * Each new instance takes the shared counter's current value and then advances it, so the
	 * first instance gets 1 and leaves counter at 2, the second gets 2, and so on; because counter
	 * is public and static, any assignment to it elsewhere shifts later numbers.
	 */
	private int entryCount = counter++;

	
	// logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.kpigen.EventEntryHealthcarePayer_Transaction_KPI_Context" + ":" + entryCount;
	/**
	 * One static logger serves all instances; instances are told apart only by LOGGER_NAME, which
	 * each logp call passes as the source class, carrying this instance's entryCount suffix.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.kpigen.EventEntryHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");  // NLS
	
	// Version of the model used to generate this kpi gen entry class
	public static final long VERSION = 20080730120502L;

	/**
	 * Stays null until getMonitorPersistentMgr completes once, then is reused for this object's
	 * lifetime; the finally block below must still test it for null because the lookup can fail
	 * before it is assigned.
	 */
	private MonitorPersistentManager mpm = null;

	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// The level check skips the logp call entirely when FINER tracing is off.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");  // NLS

		// Becomes true only after the base handler returns normally; the finally block reads it to
		// decide whether a connection-close failure may be thrown.
		boolean completed = false;
		try {
			// This call must come before the bean construction below, because that construction
			// reads the mpm field directly and relies on this call having filled it.
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER"); //NON NLS
			
			//Fetches the current time, constructs the kpi context for the current scope
			//and delegates to the super routine.
			XsDateTime currentTime = null;
			// Any exception from converting the creation time falls back to the no-argument
			// XsDateTime, so a bad or missing creation time never aborts the event.
			try {currentTime = new XsDateTime(event.getCreationTime());} catch(Exception e) {currentTime = new XsDateTime();}
			
			// Instantiate the Bean class for the kpi context
			if(kpiContext == null) {
			    // kpiContext is inherited and built only when still null, so the time passed to
			    // the bean comes from the first event this instance handles; later events reuse
			    // that context.
			    HealthcarePayer_Transaction_KPI_Context kpiAccessLayer = null;			    // Always use Bean Mode
			    kpiAccessLayer =  new BeanHealthcarePayer_Transaction_KPI_Context(mpm,currentTime.getPointOnTimeline().toLong(),this.getConfig());	
			    kpiContext = kpiAccessLayer;
			}   
			/* Mark every KPI bean in this kpi entity as needing a refresh.
			 */
			kpiContext.setK_Request_Ratio_In_NCKpiBeanNeedsRefresh(true);
			// The refresh flags are set on every call, not only when the context is new, so a
			// context reused from an earlier event is marked as needing a refresh again before the
			// base handler runs.
			kpiContext.setK_Request_Ratio_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_TNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_TXKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_ALKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_AKKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_AZKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_CAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_COKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_UTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_VTKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_VAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_WAKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NEKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NVKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NHKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NJKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NMKpiBeanNeedsRefresh(true);
			kpiContext.setK_Request_Ratio_In_NYKpiBeanNeedsRefresh(true);
			    
			//delegate to the base class handler
			super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
			// Reached only when the base handler returns without throwing.
			completed = true;
		}
		catch(Exception e) {  //catches parent exception types; including Monitor Runtime Exception
			// An OMRuntimeException is rethrown unchanged so it is not wrapped a second time;
			// every other exception, checked or unchecked, is wrapped below.
			if (e instanceof OMRuntimeException){
				throw ((OMRuntimeException)e);
			}
			throw new OMRuntimeException(e);		
		}
		finally{
			try {
				// This runs on both success and failure. A close failure is thrown only after a
				// success, so it never replaces an exception already leaving the try block.
				if (mpm != null)
					mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// When completed is false, the SQLException from closing is dropped without being
				// logged or rethrown.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		// The exit trace runs only on a normal return; any exception leaves the method before this
		// point.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");  //NON NLS
	}

	/**
	 * @return An initialized MonitorPersistentManager for the data source.
	 * @throws Exception
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception{
		// Initialised lazily; after the first successful setup every call returns the same
		// manager.
		if(mpm == null) {
			MonitorPersistentManager newMpm = new MonitorPersistentManager();
			// The lookup can throw, and because the field is assigned only after the full setup, a
			// failed lookup leaves mpm null so the next call tries again from scratch.
			newMpm.lookupDataSource();
			// The manager is stamped with this class's VERSION constant.
			newMpm.setVersionNumber(EventEntryHealthcarePayer_Transaction_KPI_Context.VERSION);
			mpm = newMpm;
		}
		// Never null here: either the cached manager or the newly completed one is returned, and a
		// failed setup throws before this line.
		return mpm;
	}

}
