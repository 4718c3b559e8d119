/*
 * Prepares KPI state before an on-time event entry is handled by the base class. It opens a
 * connection to the CORPORATEPAYMENTSMM data source through a lazily built persistence manager,
 * builds the KPI access bean once from that manager and the event's creation time, flags the KPI
 * beans for refresh, and then delegates. The same manager instance is shared by the bean and by
 * the connect and close calls, so a connection is opened and closed around each handled event. Any
 * failure reaches the caller as an OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryVendorPayment_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

public class EventEntryVendorPayment_KPI_Context extends BaseEventEntryVendorPayment_KPI_Context {
	
	/**
	 * Shared by all instances; each new instance reads it and advances it by one.
	 */
	public static int counter = 1;
	/**
	 * Per-instance number appended to LOGGER_NAME: the first instance built gets 1 and traces as
	 * ...:1, the second gets 2.
	 */
	private int entryCount = EventEntryVendorPayment_KPI_Context.counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kc.kpigen.EventEntryVendorPayment_KPI_Context" + ":" + entryCount;
	/**
	 * One logger for every instance, bound to the runtime message bundle; trace lines are told
	 * apart by the LOGGER_NAME passed as source class to logp.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kc.kpigen.EventEntryVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed to the persistence manager's setVersionNumber when the manager is first built.
	 */
	public static final long VERSION = 20090630145701L;
	
	
	/**
	 * Created lazily by getMonitorPersistentMgr and kept for the life of this handler; the same
	 * instance is also handed to the KPI bean.
	 */
	private MonitorPersistentManager mpm = null;

	@Override
	  protected void handleOM_OnTimeEventEntry(EventWrapper currentEvent, List<String> missingContextGlobals, 
						   List<Long> missingInstanceIDList, IEDefinitionProcessingResult ret) 
	                                                        throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
		
		boolean completed = false;
		try {
			// Goes through the getter so the manager exists before the field is used below and in
			// the finally block.
			getMonitorPersistentMgr().connectToDataSource("CORPORATEPAYMENTSMM");
			
			XsDateTime currentTime = null;
			
			
			try {
				// Any exception from reading or converting the creation time falls back to the
				// no-argument XsDateTime instead of failing the event.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				
			} catch (Exception e) {
				currentTime = new XsDateTime();
			}

			// kpiContext is built only on the first call and reused afterwards, so its time
			// argument comes from the first event handled.
			if(kpiContext == null) {

				VendorPayment_KPI_Context kpiAccessLayer = new BeanVendorPayment_KPI_Context(mpm, currentTime.getPointOnTimeline().toLong(), getConfig());
				kpiContext = kpiAccessLayer;
			}

			// The flags are set before delegating so the base handler sees them while handling
			// this event.
			kpiContext.setK_Number_Of_Transactions_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Number_Of_Transactions_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_Number_Of_TransactionsKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_Payment_AmountKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Average_Payment_AmountKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Transactions_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh(true);
			kpiContext.setK_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh(true);
			kpiContext.setK_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh(true);
			kpiContext.setK_Number_Of_Transactions_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh(true);
			kpiContext.setK_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh(true);
			kpiContext.setK_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Accepted_Transaction_Value_USKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh(true);
			kpiContext.setK_Rejected_Transaction_Value_USKpiBeanNeedsRefresh(true);

			super.handleOM_OnTimeEventEntry(currentEvent,missingContextGlobals,missingInstanceIDList,ret);
			// Read in the finally block to decide whether a close failure is thrown.
			completed = true;
		} catch (Exception e) {
			// OMRuntimeException passes through unchanged; any other exception is wrapped once.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			throw new OMRuntimeException(e);
		}finally{
			try {
				// Runs even after a failure; if closing throws, that exception is thrown only after the
				// try block completed, never in place of one already propagating.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// With completed false the SQLException is discarded and not logged.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
		
		// Exit is traced only on success; an exception leaves no Exit line.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit");
	}

	
	/**
	 * Assigns the field before lookupDataSource and setVersionNumber run, then returns the cached
	 * manager on every later call.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}	

	
}
