/*
 * Wraps the inherited on-time event-entry handler of a KPI context so that each event is handled
 * against an open data source connection with the KPI beans named in the handler flagged for
 * refresh. handleOM_OnTimeEventEntry opens the connection through getMonitorPersistentMgr and
 * builds the bean-backed kpiContext the first time it runs on an instance, stamping it with the
 * event's creation time. It then sets the refresh flag on each KPI bean it names and hands the
 * event to the superclass. The lazily created MonitorPersistentManager in mpm is shared with that
 * bean and closed in a finally block. Exceptions from the handling leave the method as
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryOrderFeasibility_Process_KPI_Context;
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
 * Subclass of the generated base context that adds connection management and refresh flagging
 * around the base handler, which does the per-event work. The class keeps state across calls on
 * one instance: the persistence manager in mpm and the inherited kpiContext. Both are reused by
 * later events, so an instance carries what the first event created.
 */
public class EventEntryOrderFeasibility_Process_KPI_Context extends BaseEventEntryOrderFeasibility_Process_KPI_Context
{

	/**
	 * Shared across all instances and bumped once per construction, so it acts as a running
	 * instance number. It is public and mutable, so any class can change it, and that moves the
	 * numbers later instances receive.
	 */
	public static int counter = 1;

	/**
	 * Post-increment reads the shared counter and then advances it. For example, with counter at 1
	 * the first instance gets entryCount 1 and leaves counter at 2, and the next instance gets 2.
	 * Field initializers run in declaration order, so this value is set before LOGGER_NAME below
	 * reads it.
	 */
	private int entryCount = counter++;
	/**
	 * Per-instance source name for trace records: the class path plus ":" plus entryCount, e.g.
	 * the third instance traces as "...EventEntryOrderFeasibility_Process_KPI_Context:3". It is
	 * passed as the source-class argument of logp, so records from different instances can be told
	 * apart even though they all go through the one static logger. Declared after entryCount on
	 * purpose; if it were moved above, it would read entryCount before assignment and always end
	 * in ":0".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryOrderFeasibility_Process_KPI_Context"+":"+entryCount; //$NON-NLS-1$
	/**
	 * One static logger for the class, named by the class path without the instance suffix and
	 * bound to the runtime message bundle named here. Entry and exit tracing both go through it at
	 * FINER.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryOrderFeasibility_Process_KPI_Context",
											"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	
	
	/**
	 * Public copy of the version number; getMonitorPersistentMgr passes the same value to
	 * setVersionNumber as a separate literal, so changing one without the other makes them differ.
	 */
	public static final long VERSION = 20090622201150L;
	



	/**
	 * Null until the first call to getMonitorPersistentMgr, then kept for the life of the
	 * instance. The same reference is handed to the KPI bean when kpiContext is built, and the
	 * finally block in the handler closes its connection after each event.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Handles one on-time event. It opens a connection, ensures kpiContext exists, marks each KPI
	 * bean it names as needing refresh, then delegates to the superclass with the same four
	 * arguments unchanged. The connection is opened before the bean is built because opening it is
	 * what creates mpm, and the bean takes mpm in its constructor. Trace entry and exit are
	 * written only when FINER is enabled; the exit trace is written only on a normal return,
	 * because a thrown exception leaves before reaching it.
	 */
	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event,
			List<String> rootList, List<Long> mciiList,
			IEDefinitionProcessingResult ret)
			throws OMRuntimeException {


		// Checking isLoggable first skips the logp call entirely when FINER is off, so the common
		// path pays only for the level test.
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleOM_OnTimeEventEntry","Entry"); //$NON-NLS-1$
		
		// Becomes true only after the superclass call returns. The finally block reads it to
		// decide whether a failure to close the connection is reported or dropped.
		boolean completed = false;
		try
		{		
			// First call on an instance creates mpm, looks up its data source and sets its
			// version; later calls reuse the same manager. The string names the data source to
			// connect to. Any failure here, including from the lookup, is caught below and
			// rethrown as OMRuntimeException.
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM"); //$NON-NLS-1$
			
			// Seeded null so the variable is definitely assigned on both paths of the try that
			// follows.
			XsDateTime currentTime = null;
			// Any exception while converting the event's creation time, whatever its type, falls
			// through to the catch below instead of failing the event.
			try {
				// Uses the time the event itself carries, not the time of processing.
				currentTime = new XsDateTime(event.getCreationTime());
			} catch (Exception e) {
				// Fallback when the creation time cannot be turned into an XsDateTime; the handler
				// carries on with a default-constructed value rather than rejecting the event.
				currentTime = new XsDateTime();
			}
		
			// if no previous instance of KPI context was found, create one
			if (kpiContext ==null)
			{
				// Built only when no context exists yet, so the timeline value passed here comes
				// from the first event this instance handles. For example, if events at times T1
				// and then T2 arrive at one instance, the bean is created with T1, and the T2 call
				// reuses it and passes no time. The bean receives the live mpm reference, which is
				// non-null here because the connect call above has already created it.
				OrderFeasibility_Process_KPI_Context kpiAccessLayer = new BeanOrderFeasibility_Process_KPI_Context
																(	mpm,
																	currentTime.getPointOnTimeline().toLong(),																	
																	this.getConfig());
				// Stored in the inherited kpiContext field, which persists across calls, so later
				// events skip the construction above.
				kpiContext = kpiAccessLayer;				
			}				
				
			// Initialize all KPI Beans to be refreshed				
		
			kpiContext.setK_All_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			// This setter and the ones around it run on every event, whether kpiContext was just
			// built or reused, so each KPI bean named here is flagged before the superclass runs.
			// The flags are only set to true in this method; nothing here clears them. A KPI bean
			// with no setter call in this list is not flagged by this method.
			kpiContext.setK_VOIP_CA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NM_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AZ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_FL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_TN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_TN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_VA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_VA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_VT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_VT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_SD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_SD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_SC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_SC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_RI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_RI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_PA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_PA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NJ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NJ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NE_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ME_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ME_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_LA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_LA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_KY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_KY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_KS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_KS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_IL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_HI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_HI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_GA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_GA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_DC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_DC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_DE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_DE_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_CT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_CT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ND_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ND_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_CO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_CO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_UT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_UT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OR_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_OR_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ID_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_ID_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_CA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NM_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_WA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_AZ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_FL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_MN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_NY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_TX_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_TX_OrdersKpiBeanNeedsRefresh(true);

			// The combined, total and per-product KPI beans are flagged in the same unconditional
			// way as the group above; like the rest of the list, these calls follow no
			// alphabetical or other sorting.
			kpiContext.setK_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Total_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_CA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_CA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_TX_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_TX_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_MT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_MT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_UT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_UT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_NM_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DigitalTV_NM_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Received_DSL_Order_NumberKpiBeanNeedsRefresh(true);
			kpiContext.setK_Received_VOIP_Order_NumberKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Received_Phone_Order_NumberKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Received_Wireless_Order_NumberKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh(true);
			// Product KPIs come in pairs, an orders bean and a percentage bean. Each bean is
			// flagged through its own setter, so adding a new pair needs two new calls.
			kpiContext.setK_DSL_CA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_CA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_TX_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_TX_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_TX_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_TX_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_CA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_CA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_MT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_MT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_UT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_UT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_AZ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_AZ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_NM_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Phone_NM_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NM_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AZ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_FL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_TX_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NM_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AZ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_FL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_TX_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_TN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_TN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_VA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_VA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_VT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_VT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_SD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_SD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_SC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_SC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_RI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_RI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_PA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_PA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NJ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NJ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NE_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ME_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ME_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_LA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_LA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_KY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_KY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_KS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_KS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_IL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_HI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_HI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_GA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_GA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_DC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_DC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_DE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_DE_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_AL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ND_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ND_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_CO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_WY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_MT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_UT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_UT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_NV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OR_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_OR_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ID_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_Wireless_ID_PercentageKpiBeanNeedsRefresh(true);
			// The DSL group below lists its orders and percentage setters in mixed order, e.g. the
			// NY percentage bean comes before the NY orders bean; each setter is still called
			// exactly once.
			kpiContext.setK_DSL_AK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_AL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_AK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_AL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_CO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_CT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_DC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NM_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MO_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_TN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_TN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_GA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_GA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ND_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ND_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ME_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ME_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_LA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_LA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_KY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_KY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_KS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_KS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IN_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_IL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_HI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NY_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_HI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WY_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NM_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MN_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_UT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_UT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OR_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OR_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ID_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_ID_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NV_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_WV_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_VA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_VA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_VT_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_VT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_SD_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_SD_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_SC_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_SC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_RI_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_RI_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_PA_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_PA_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OK_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OK_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_OH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NJ_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NJ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NH_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NH_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_NE_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MS_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_MS_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_FL_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_CO_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_CT_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_DC_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_AZ_PercentageKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_DE_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_FL_OrdersKpiBeanNeedsRefresh(true);
			kpiContext.setK_DSL_DE_PercentageKpiBeanNeedsRefresh(true);
			// Last flag in the list; every flag is set before the superclass call below, so the
			// base handler sees them set.
			kpiContext.setK_DSL_AZ_OrdersKpiBeanNeedsRefresh(true);	

			
			
			
			// Delegates with the same event, root list, instance-id list and result holder that
			// this method received. It runs while the connection opened above is still open, since
			// closing happens only in the finally block.
			super.handleOM_OnTimeEventEntry			(event, rootList, mciiList, ret); 
			// Reached only if the superclass returned normally, which tells the finally block that
			// no exception is propagating from the try block.
			completed = true;
		}
		catch( Exception e )
		{
			// OMRuntimeException from any step passes through as it is, so it is not wrapped
			// twice. Any other exception, such as a SQLException from connecting or a failure from
			// the lookup, is wrapped so callers see only the declared exception type.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		}
		finally
		{
			// Runs on both normal and exceptional exit, so each event's connection is released
			// before the method leaves. If closing throws, the wrapped SQLException is thrown from
			// the finally block only after the try block completed, so it never replaces an
			// exception already propagating from it.
			try {
				// Closes through the field rather than the getter, so it acts on the same manager
				// that was connected at the start of the call.
				mpm.closeDataSourceConnection(); //close the connection opened at the beginning of this method 
			} catch (SQLException e) {
				// If the try block failed, completed is still false and the close error is
				// dropped, so the caller sees the original failure. For example, if the superclass
				// throws and then the close also throws a SQLException, the superclass's exception
				// is the one that propagates.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		// Reached only on a normal return from the try block, because every exception path leaves
		// the method before this point.
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME,"handleOM_OnTimeEventEntry","Exit"); //$NON-NLS-1$

			
	}
	

	/**
	 * Creates the manager on first use and returns the same instance on every later call. Before
	 * it is returned it is given the data source lookup and the version number, so the handler can
	 * connect straight away. The method is private and its only caller is the handler, which calls
	 * it once per event. It declares Exception, and the handler wraps whatever it throws.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws Exception
	{
		// The null check makes the lookup and version setting happen once per instance rather than
		// once per event.
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			// Same value as the VERSION constant.
			mpm.setVersionNumber(20090622201150L);

		}
		// Always a manager once creation succeeds; the handler connects it to the data source
		// right after this returns.
		return mpm;
	}


}
