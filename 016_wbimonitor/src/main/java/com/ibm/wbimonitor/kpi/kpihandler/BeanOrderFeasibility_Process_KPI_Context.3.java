/*
 * Builds the KPI context for the order feasibility process. After the base class receives the
 * configuration, the constructor stores the persistence manager, opens a KpiAccess, applies the
 * KPI defaults and then calls one setter per KPI bean. The beans cover overall fulfilled, combined
 * and total order figures; per-state order and percentage figures for VOIP, Wireless and DSL; and
 * smaller per-state sets for DigitalTV and Phone. These steps must run in this order. If KpiAccess
 * fails, the failure is reported through MCExceptionHandler and construction ends with
 * StopFurtherExecutionException. If the defaults fail, the error is logged and rethrown. In either
 * case no bean setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Concrete KPI context: the base class is built from the Config, and this subclass adds the
 * KpiAccess handle and fills every KPI bean while it is constructed. Because it implements
 * OrderFeasibility_Process_KPI_Context, it can be handed out under that interface.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from getClass(), so an instance of a subclass records the subclass's name here. It is
	 * the source class for the FINER and FINE records, while the Entry and Exit records use
	 * LOGGER_NAME. Like LOGGER_NAME, it is assigned after super(config) returns and before the
	 * rest of the constructor body runs.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source class of the Entry and Exit traces and as the last argument to
	 * MCExceptionHandler. It ends with a colon, unlike the name given to the static logger below,
	 * so records from one method can show two different source-class strings.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; 
	/**
	 * Static, so all instances share one logger bound to the runtimeMessages resource bundle;
	 * java.util.logging looks up messages passed to logp in that bundle when they are formatted.
	 * Logger.getLogger throws IllegalArgumentException if a logger of this name already exists
	 * with a different bundle name.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context" ,
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** 
	 * Monitor persistent manager.
	 */
	private MonitorPersistentManager mpm = null ;
	/**
	 * Null until the first try block in the constructor succeeds. A failure there throws, so any
	 * fully constructed instance holds a non-null KpiAccess. Protected, so subclasses and classes
	 * in this package read it directly.
	 */
	protected KpiAccess kpiAccess = null;

	
	/**
	 * Constructor that sets up all KPI beans.
	 * @param the_mpm
	 * @param creationTime
	 * @param config
	 * @throws SQLException
	 */
	public BeanOrderFeasibility_Process_KPI_Context(MonitorPersistentManager the_mpm,long creationTime, Config config) throws SQLException,OMRuntimeException {
		// Must be the first statement. The failure handler below reads this.getConfig(), which
		// comes from the base class that is set up here.
		super(config);
		// Used as the sourceMethod of every trace record this constructor writes.
		String METHOD = "BeanOrderFeasibility_Process_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		
		// The isLoggable guard skips the logp call entirely when FINEST is disabled. The same
		// pattern guards every trace in this constructor.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");

		// Obtain the KpiAccess
		mpm = the_mpm;  	
		// Only SQLException is caught here. Any other exception from the KpiAccess constructor
		// propagates without being reported to MCExceptionHandler.
		try {
			// This must succeed before setKpiDefaults and the bean setters run; the catch below
			// ends construction, so none of them is reached after a failure.
			kpiAccess = new KpiAccess(null);
		} catch (SQLException e) {
			// Report the failure, then stop further processing
    		MCExceptionHandler.handleKpiAccessFailureThrowable(this.getConfig(),
															   new KpiAccessException(e),
															   getKPIContextDefinitionExecutionInformation(),
															   null, 
															   this.getCurrentEvent(), 
															   logger, 
															   LOGGER_NAME);
			// Thrown after the failure has been reported, and wraps the original SQLException as
			// its cause. Since the throws clause does not name StopFurtherExecutionException, it
			// must be unchecked or a subtype of a declared exception. Either way, callers receive
			// it rather than the raw SQLException.
			throw new StopFurtherExecutionException(e);
		}  
		// Reached only when KpiAccess was created, so this FINER record marks the point where the
		// handle is available to the steps below.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");


        // Defaults are applied before any bean setter is called. An OMRuntimeException here is
        // logged and rethrown, so no bean is set. Exceptions of any other type pass through
        // without the FINE log.
        try {
		    setKpiDefaults();
        } catch ( OMRuntimeException om) {
			// The exception is attached to the record, so the stack trace appears only when FINE
			// is enabled. The plain message is just "Stack".
			if(logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
            // Rethrows the same instance, so the caller sees the original exception and stack
            // trace rather than a wrapper.
            throw om;
        }
 
        // From here to the last setter, each KPI bean is set by its own call, one after another.
        // An exception from any setter ends construction and skips every later call. A KPI with no
        // call in this list is never set by this constructor, so a new KPI needs a call added
        // here.
        setK_All_Fulfilled_OrdersKpiBean();
        setK_VOIP_CA_OrdersKpiBean();
        setK_VOIP_WA_OrdersKpiBean();
        setK_VOIP_NM_OrdersKpiBean();
        setK_VOIP_AZ_OrdersKpiBean();
        setK_VOIP_MN_OrdersKpiBean();
        setK_VOIP_MO_OrdersKpiBean();
        setK_VOIP_NC_OrdersKpiBean();
        setK_VOIP_FL_OrdersKpiBean();
        setK_VOIP_TN_OrdersKpiBean();
        // The pairing changes here: the states from TN onward call their Orders setter and then
        // their Percentage setter. The Percentage setters for CA, WA, NM, AZ, MN, MO, NC and FL
        // come later, after NV.
        setK_VOIP_TN_PercentageKpiBean();
        setK_VOIP_WI_OrdersKpiBean();
        setK_VOIP_WI_PercentageKpiBean();
        setK_VOIP_WV_OrdersKpiBean();
        setK_VOIP_WV_PercentageKpiBean();
        setK_VOIP_VA_OrdersKpiBean();
        setK_VOIP_VA_PercentageKpiBean();
        setK_VOIP_VT_OrdersKpiBean();
        setK_VOIP_VT_PercentageKpiBean();
        setK_VOIP_SD_OrdersKpiBean();
        setK_VOIP_SD_PercentageKpiBean();
        setK_VOIP_SC_OrdersKpiBean();
        setK_VOIP_SC_PercentageKpiBean();
        setK_VOIP_RI_OrdersKpiBean();
        setK_VOIP_RI_PercentageKpiBean();
        setK_VOIP_PA_OrdersKpiBean();
        setK_VOIP_PA_PercentageKpiBean();
        setK_VOIP_OK_OrdersKpiBean();
        setK_VOIP_OK_PercentageKpiBean();
        setK_VOIP_OH_OrdersKpiBean();
        setK_VOIP_OH_PercentageKpiBean();
        setK_VOIP_NJ_OrdersKpiBean();
        setK_VOIP_NJ_PercentageKpiBean();
        setK_VOIP_NH_OrdersKpiBean();
        setK_VOIP_NH_PercentageKpiBean();
        setK_VOIP_NE_OrdersKpiBean();
        setK_VOIP_NE_PercentageKpiBean();
        setK_VOIP_MS_OrdersKpiBean();
        setK_VOIP_MS_PercentageKpiBean();
        setK_VOIP_MI_OrdersKpiBean();
        setK_VOIP_MI_PercentageKpiBean();
        setK_VOIP_MA_OrdersKpiBean();
        setK_VOIP_MA_PercentageKpiBean();
        setK_VOIP_MD_OrdersKpiBean();
        setK_VOIP_MD_PercentageKpiBean();
        setK_VOIP_ME_OrdersKpiBean();
        setK_VOIP_ME_PercentageKpiBean();
        setK_VOIP_LA_OrdersKpiBean();
        setK_VOIP_LA_PercentageKpiBean();
        setK_VOIP_KY_OrdersKpiBean();
        setK_VOIP_KY_PercentageKpiBean();
        setK_VOIP_KS_OrdersKpiBean();
        setK_VOIP_KS_PercentageKpiBean();
        setK_VOIP_IA_OrdersKpiBean();
        setK_VOIP_IA_PercentageKpiBean();
        setK_VOIP_IN_OrdersKpiBean();
        setK_VOIP_IN_PercentageKpiBean();
        setK_VOIP_IL_OrdersKpiBean();
        setK_VOIP_IL_PercentageKpiBean();
        setK_VOIP_HI_OrdersKpiBean();
        setK_VOIP_HI_PercentageKpiBean();
        setK_VOIP_GA_OrdersKpiBean();
        setK_VOIP_GA_PercentageKpiBean();
        setK_VOIP_DC_OrdersKpiBean();
        setK_VOIP_DC_PercentageKpiBean();
        setK_VOIP_DE_OrdersKpiBean();
        setK_VOIP_DE_PercentageKpiBean();
        setK_VOIP_CT_OrdersKpiBean();
        setK_VOIP_CT_PercentageKpiBean();
        setK_VOIP_AK_OrdersKpiBean();
        setK_VOIP_AK_PercentageKpiBean();
        setK_VOIP_AL_OrdersKpiBean();
        setK_VOIP_AL_PercentageKpiBean();
        setK_VOIP_ND_OrdersKpiBean();
        setK_VOIP_ND_PercentageKpiBean();
        setK_VOIP_CO_OrdersKpiBean();
        setK_VOIP_CO_PercentageKpiBean();
        setK_VOIP_WY_OrdersKpiBean();
        setK_VOIP_WY_PercentageKpiBean();
        setK_VOIP_MT_OrdersKpiBean();
        setK_VOIP_MT_PercentageKpiBean();
        setK_VOIP_UT_OrdersKpiBean();
        setK_VOIP_UT_PercentageKpiBean();
        setK_VOIP_OR_OrdersKpiBean();
        setK_VOIP_OR_PercentageKpiBean();
        setK_VOIP_ID_OrdersKpiBean();
        setK_VOIP_ID_PercentageKpiBean();
        setK_VOIP_NV_OrdersKpiBean();
        setK_VOIP_NV_PercentageKpiBean();
        // Percentage setters for the states whose Orders setters ran near the top of the VOIP
        // block. Their order differs from that earlier list (NM before WA, MO before MN).
        setK_VOIP_CA_PercentageKpiBean();
        setK_VOIP_NM_PercentageKpiBean();
        setK_VOIP_WA_PercentageKpiBean();
        setK_VOIP_AZ_PercentageKpiBean();
        setK_VOIP_NC_PercentageKpiBean();
        setK_VOIP_FL_PercentageKpiBean();
        setK_VOIP_MO_PercentageKpiBean();
        setK_VOIP_MN_PercentageKpiBean();
        // NY is the only VOIP state placed after the deferred Percentage setters. Its Orders and
        // Percentage setters run as a pair.
        setK_VOIP_NY_OrdersKpiBean();
        setK_VOIP_NY_PercentageKpiBean();
        // For TX the Percentage setter runs before the Orders setter, the reverse of most pairs
        // above.
        setK_VOIP_TX_PercentageKpiBean();
        setK_VOIP_TX_OrdersKpiBean();
        // Totals across products follow the per-state VOIP setters.
        setK_Combined_Fulfilled_OrdersKpiBean();
        setK_Total_OrdersKpiBean();
        // The DigitalTV block sets fulfilled, percentage-fulfilled and received-count beans, then
        // Orders and Percentage pairs for six states only: CA, TX, MT, UT, AZ and NM.
        setK_DigitalTV_Fulfilled_OrdersKpiBean();
        setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean();
        setK_Received_DigitalTV_Order_NumberKpiBean();
        setK_DigitalTV_CA_OrdersKpiBean();
        setK_DigitalTV_CA_PercentageKpiBean();
        setK_DigitalTV_TX_OrdersKpiBean();
        setK_DigitalTV_TX_PercentageKpiBean();
        setK_DigitalTV_MT_OrdersKpiBean();
        setK_DigitalTV_MT_PercentageKpiBean();
        setK_DigitalTV_UT_OrdersKpiBean();
        setK_DigitalTV_UT_PercentageKpiBean();
        setK_DigitalTV_AZ_OrdersKpiBean();
        setK_DigitalTV_AZ_PercentageKpiBean();
        setK_DigitalTV_NM_OrdersKpiBean();
        setK_DigitalTV_NM_PercentageKpiBean();
        // Product-level DSL beans are set here, well before the per-state DSL setters near the end
        // of the list.
        setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBean();
        setK_DSL_Fulfilled_OrdersKpiBean();
        setK_Received_DSL_Order_NumberKpiBean();
        // The product-level VOIP beans come after all the per-state VOIP setters above.
        setK_Received_VOIP_Order_NumberKpiBean();
        setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean();
        setK_VOIP_Fulfilled_OrdersKpiBean();
        // The Phone and Wireless product-level beans each follow the order received, fulfilled,
        // percentage.
        setK_Received_Phone_Order_NumberKpiBean();
        setK_Phone_Fulfilled_OrdersKpiBean();
        setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBean();
        setK_Received_Wireless_Order_NumberKpiBean();
        setK_Wireless_Fulfilled_OrdersKpiBean();
        setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean();
        // Only CA and TX DSL beans are set here. The remaining DSL states are set in the block
        // that closes the list, and TX again calls Percentage before Orders.
        setK_DSL_CA_OrdersKpiBean();
        setK_DSL_CA_PercentageKpiBean();
        setK_DSL_TX_PercentageKpiBean();
        setK_DSL_TX_OrdersKpiBean();
        // The Phone per-state beans cover the same six states as DigitalTV. TX and CA call
        // Percentage first, while the other four call Orders first.
        setK_Phone_TX_PercentageKpiBean();
        setK_Phone_TX_OrdersKpiBean();
        setK_Phone_CA_PercentageKpiBean();
        setK_Phone_CA_OrdersKpiBean();
        setK_Phone_MT_OrdersKpiBean();
        setK_Phone_MT_PercentageKpiBean();
        setK_Phone_UT_OrdersKpiBean();
        setK_Phone_UT_PercentageKpiBean();
        setK_Phone_AZ_OrdersKpiBean();
        setK_Phone_AZ_PercentageKpiBean();
        setK_Phone_NM_OrdersKpiBean();
        setK_Phone_NM_PercentageKpiBean();
        // The Wireless per-state block begins with CA as a pair. From WA to FL the Percentage
        // setters run first, then NY, TX, and then the Orders setters for WA to TX.
        setK_Wireless_CA_OrdersKpiBean();
        setK_Wireless_CA_PercentageKpiBean();
        setK_Wireless_WA_PercentageKpiBean();
        setK_Wireless_NM_PercentageKpiBean();
        setK_Wireless_AZ_PercentageKpiBean();
        setK_Wireless_MN_PercentageKpiBean();
        setK_Wireless_MO_PercentageKpiBean();
        setK_Wireless_NC_PercentageKpiBean();
        setK_Wireless_FL_PercentageKpiBean();
        setK_Wireless_NY_OrdersKpiBean();
        setK_Wireless_TX_PercentageKpiBean();
        setK_Wireless_NY_PercentageKpiBean();
        setK_Wireless_WA_OrdersKpiBean();
        setK_Wireless_NM_OrdersKpiBean();
        setK_Wireless_AZ_OrdersKpiBean();
        setK_Wireless_MN_OrdersKpiBean();
        setK_Wireless_MO_OrdersKpiBean();
        setK_Wireless_NC_OrdersKpiBean();
        setK_Wireless_FL_OrdersKpiBean();
        setK_Wireless_TX_OrdersKpiBean();
        // From TN on, each Wireless state calls its Orders setter and then its Percentage setter,
        // through the end of the Wireless block.
        setK_Wireless_TN_OrdersKpiBean();
        setK_Wireless_TN_PercentageKpiBean();
        setK_Wireless_WI_OrdersKpiBean();
        setK_Wireless_WI_PercentageKpiBean();
        setK_Wireless_WV_OrdersKpiBean();
        setK_Wireless_WV_PercentageKpiBean();
        setK_Wireless_VA_OrdersKpiBean();
        setK_Wireless_VA_PercentageKpiBean();
        setK_Wireless_VT_OrdersKpiBean();
        setK_Wireless_VT_PercentageKpiBean();
        setK_Wireless_SD_OrdersKpiBean();
        setK_Wireless_SD_PercentageKpiBean();
        setK_Wireless_SC_OrdersKpiBean();
        setK_Wireless_SC_PercentageKpiBean();
        setK_Wireless_RI_OrdersKpiBean();
        setK_Wireless_RI_PercentageKpiBean();
        setK_Wireless_PA_OrdersKpiBean();
        setK_Wireless_PA_PercentageKpiBean();
        setK_Wireless_OK_OrdersKpiBean();
        setK_Wireless_OK_PercentageKpiBean();
        setK_Wireless_OH_OrdersKpiBean();
        setK_Wireless_OH_PercentageKpiBean();
        setK_Wireless_NJ_OrdersKpiBean();
        setK_Wireless_NJ_PercentageKpiBean();
        setK_Wireless_NH_OrdersKpiBean();
        setK_Wireless_NH_PercentageKpiBean();
        setK_Wireless_NE_OrdersKpiBean();
        setK_Wireless_NE_PercentageKpiBean();
        setK_Wireless_MS_OrdersKpiBean();
        setK_Wireless_MS_PercentageKpiBean();
        setK_Wireless_MI_OrdersKpiBean();
        setK_Wireless_MI_PercentageKpiBean();
        setK_Wireless_MA_OrdersKpiBean();
        setK_Wireless_MA_PercentageKpiBean();
        setK_Wireless_MD_OrdersKpiBean();
        setK_Wireless_MD_PercentageKpiBean();
        setK_Wireless_ME_OrdersKpiBean();
        setK_Wireless_ME_PercentageKpiBean();
        setK_Wireless_LA_OrdersKpiBean();
        setK_Wireless_LA_PercentageKpiBean();
        setK_Wireless_KY_OrdersKpiBean();
        setK_Wireless_KY_PercentageKpiBean();
        setK_Wireless_KS_OrdersKpiBean();
        setK_Wireless_KS_PercentageKpiBean();
        setK_Wireless_IA_OrdersKpiBean();
        setK_Wireless_IA_PercentageKpiBean();
        setK_Wireless_IN_OrdersKpiBean();
        setK_Wireless_IN_PercentageKpiBean();
        setK_Wireless_IL_OrdersKpiBean();
        setK_Wireless_IL_PercentageKpiBean();
        setK_Wireless_HI_OrdersKpiBean();
        setK_Wireless_HI_PercentageKpiBean();
        setK_Wireless_GA_OrdersKpiBean();
        setK_Wireless_GA_PercentageKpiBean();
        setK_Wireless_DC_OrdersKpiBean();
        setK_Wireless_DC_PercentageKpiBean();
        setK_Wireless_DE_OrdersKpiBean();
        setK_Wireless_DE_PercentageKpiBean();
        setK_Wireless_CT_OrdersKpiBean();
        setK_Wireless_CT_PercentageKpiBean();
        setK_Wireless_AK_OrdersKpiBean();
        setK_Wireless_AK_PercentageKpiBean();
        setK_Wireless_AL_OrdersKpiBean();
        setK_Wireless_AL_PercentageKpiBean();
        setK_Wireless_ND_OrdersKpiBean();
        setK_Wireless_ND_PercentageKpiBean();
        setK_Wireless_CO_OrdersKpiBean();
        setK_Wireless_CO_PercentageKpiBean();
        setK_Wireless_WY_OrdersKpiBean();
        setK_Wireless_WY_PercentageKpiBean();
        setK_Wireless_MT_OrdersKpiBean();
        setK_Wireless_MT_PercentageKpiBean();
        setK_Wireless_UT_OrdersKpiBean();
        setK_Wireless_UT_PercentageKpiBean();
        setK_Wireless_NV_OrdersKpiBean();
        setK_Wireless_NV_PercentageKpiBean();
        setK_Wireless_OR_OrdersKpiBean();
        setK_Wireless_OR_PercentageKpiBean();
        setK_Wireless_ID_OrdersKpiBean();
        setK_Wireless_ID_PercentageKpiBean();
        // The DSL per-state block is not grouped by state. Many Orders and Percentage setters for
        // the same state are far apart, for example NY Orders here comes after NY Percentage, and
        // AZ Percentage comes before AZ Orders.
        setK_DSL_AK_OrdersKpiBean();
        setK_DSL_AL_OrdersKpiBean();
        setK_DSL_NY_PercentageKpiBean();
        setK_DSL_AK_PercentageKpiBean();
        setK_DSL_AL_PercentageKpiBean();
        setK_DSL_CO_OrdersKpiBean();
        setK_DSL_CT_OrdersKpiBean();
        setK_DSL_DC_OrdersKpiBean();
        setK_DSL_WA_OrdersKpiBean();
        setK_DSL_NM_OrdersKpiBean();
        setK_DSL_MN_OrdersKpiBean();
        setK_DSL_MO_OrdersKpiBean();
        setK_DSL_NC_OrdersKpiBean();
        setK_DSL_TN_OrdersKpiBean();
        setK_DSL_TN_PercentageKpiBean();
        setK_DSL_WI_OrdersKpiBean();
        setK_DSL_WI_PercentageKpiBean();
        setK_DSL_WV_OrdersKpiBean();
        setK_DSL_GA_OrdersKpiBean();
        setK_DSL_GA_PercentageKpiBean();
        setK_DSL_ND_OrdersKpiBean();
        setK_DSL_ND_PercentageKpiBean();
        setK_DSL_WY_OrdersKpiBean();
        setK_DSL_MI_OrdersKpiBean();
        setK_DSL_MI_PercentageKpiBean();
        setK_DSL_MA_OrdersKpiBean();
        setK_DSL_MA_PercentageKpiBean();
        setK_DSL_MD_OrdersKpiBean();
        setK_DSL_MD_PercentageKpiBean();
        setK_DSL_ME_OrdersKpiBean();
        setK_DSL_ME_PercentageKpiBean();
        setK_DSL_LA_OrdersKpiBean();
        setK_DSL_LA_PercentageKpiBean();
        setK_DSL_KY_OrdersKpiBean();
        setK_DSL_KY_PercentageKpiBean();
        setK_DSL_KS_OrdersKpiBean();
        setK_DSL_KS_PercentageKpiBean();
        setK_DSL_IA_OrdersKpiBean();
        setK_DSL_IA_PercentageKpiBean();
        setK_DSL_IN_OrdersKpiBean();
        setK_DSL_IN_PercentageKpiBean();
        setK_DSL_IL_OrdersKpiBean();
        setK_DSL_IL_PercentageKpiBean();
        setK_DSL_HI_OrdersKpiBean();
        setK_DSL_NY_OrdersKpiBean();
        setK_DSL_HI_PercentageKpiBean();
        setK_DSL_WY_PercentageKpiBean();
        setK_DSL_WA_PercentageKpiBean();
        setK_DSL_NM_PercentageKpiBean();
        setK_DSL_MO_PercentageKpiBean();
        setK_DSL_MN_PercentageKpiBean();
        setK_DSL_NC_PercentageKpiBean();
        setK_DSL_MT_OrdersKpiBean();
        setK_DSL_MT_PercentageKpiBean();
        setK_DSL_UT_OrdersKpiBean();
        setK_DSL_UT_PercentageKpiBean();
        setK_DSL_OR_OrdersKpiBean();
        setK_DSL_OR_PercentageKpiBean();
        setK_DSL_ID_OrdersKpiBean();
        setK_DSL_ID_PercentageKpiBean();
        setK_DSL_NV_OrdersKpiBean();
        setK_DSL_NV_PercentageKpiBean();
        setK_DSL_WV_PercentageKpiBean();
        setK_DSL_VA_OrdersKpiBean();
        setK_DSL_VA_PercentageKpiBean();
        setK_DSL_VT_OrdersKpiBean();
        setK_DSL_VT_PercentageKpiBean();
        setK_DSL_SD_OrdersKpiBean();
        setK_DSL_SD_PercentageKpiBean();
        setK_DSL_SC_OrdersKpiBean();
        setK_DSL_SC_PercentageKpiBean();
        setK_DSL_RI_OrdersKpiBean();
        setK_DSL_RI_PercentageKpiBean();
        setK_DSL_PA_OrdersKpiBean();
        setK_DSL_PA_PercentageKpiBean();
        setK_DSL_OK_OrdersKpiBean();
        setK_DSL_OK_PercentageKpiBean();
        setK_DSL_OH_OrdersKpiBean();
        setK_DSL_OH_PercentageKpiBean();
        setK_DSL_NJ_OrdersKpiBean();
        setK_DSL_NJ_PercentageKpiBean();
        setK_DSL_NH_OrdersKpiBean();
        setK_DSL_NH_PercentageKpiBean();
        setK_DSL_NE_OrdersKpiBean();
        setK_DSL_NE_PercentageKpiBean();
        setK_DSL_MS_OrdersKpiBean();
        setK_DSL_MS_PercentageKpiBean();
        setK_DSL_FL_PercentageKpiBean();
        setK_DSL_CO_PercentageKpiBean();
        setK_DSL_CT_PercentageKpiBean();
        setK_DSL_DC_PercentageKpiBean();
        setK_DSL_AZ_PercentageKpiBean();
        setK_DSL_DE_OrdersKpiBean();
        setK_DSL_FL_OrdersKpiBean();
        setK_DSL_DE_PercentageKpiBean();
        // Last bean setter. After this call every setter in the list has completed without
        // throwing.
        setK_DSL_AZ_OrdersKpiBean();
        
		// The Exit trace is written only on success. On failure, the Entry record has no matching
		// Exit, which shows that construction ended early.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
}
