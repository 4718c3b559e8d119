/*
 * Loads six KPI beans through one KPI-access handle when the object is built, and serves one KPI's
 * value to model logic. The constructor opens the access object, applies defaults, then fetches
 * each bean through its own private setter, so a missing or unreadable KPI stops construction
 * instead of failing later. Each setter and the refresh method sends failures to the shared
 * exception handler first and then throws StopFurtherExecutionException. Reading the fulfillment
 * KPI goes through a lazy refresh: the first read reloads the bean, and later reads reuse it. The
 * bean fields are shared state, written by the setters and by the refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Every failure report below pairs getConfig() and getCurrentEvent() with execution information,
 * so the handler can tie a KPI problem to the event being processed.
 */
public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context{
	/**
	 * Needed for reading a persistent version of this class
	 */
	public static final long serialVersionUID = 610L;

	/**
	 * Taken from getClass(), so a subclass logs under its own runtime name; it is the source class
	 * for FINER and FINE records, while LOGGER_NAME marks entry and exit records.
	 */
	final private String CLASSNAME=getClass().getName();
	// Logging variables
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";
	/**
	 * Static and shared by all instances; the second argument names the resource bundle used for
	 * its messages.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	public static String nl = System.getProperty("line.separator");
	private MonitorPersistentManager mpm = null;

	/**
	 * Created once in the constructor and used for every bean lookup and refresh, so it must be
	 * set before any setter runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Each bean field is filled by its setter during construction and is non-null once the
	 * constructor returns, because a null lookup aborts construction.
	 */
	private KpiBean K_Average_Order_Fulfillment_KPI_August_2006KpiBean = null;
	/**
	 * Starts true so the first read of this KPI triggers a refresh; the getter clears it only
	 * after that refresh succeeds.
	 */
	private Boolean K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = true;
	private KpiBean K_Order_Count_KPIKpiBean = null;
	private Boolean K_Order_Count_KPIKpiBeanNeedsRefresh = true;
	private KpiBean K_Ship_Count_KPIKpiBean = null;
	private Boolean K_Ship_Count_KPIKpiBeanNeedsRefresh = true;
	private KpiBean K_Percent_Of_Orders_Approved_KPIKpiBean = null;
	private Boolean K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = true;
	private KpiBean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean = null;
	private Boolean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = true;
	private KpiBean K_Declined_Order_KPIKpiBean = null;
	private Boolean K_Declined_Order_KPIKpiBeanNeedsRefresh = true;
    /**
     * Fails fast. Any problem opening the access object, applying defaults or loading a bean
     * throws, and no half-built context is returned.
     */
    public BeanMy_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException  {
		super(config);
		final String METHOD = "BeanMy_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
		// The isLoggable guards skip building log strings when the level is off; each method logs
		// Entry and Exit at FINEST.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Save pointer to the Monitor Persistent Manager
		mpm = the_mpm;
		try{
		    // The catch below handles only SQLException from this call; it is reported as an
		    // access failure and then wrapped so construction stops.
		    kpiAccess = new KpiAccess(null);
		} catch(SQLException e) {
			// The handler gets a null fourth argument here, as in every other report in this
			// class.
			MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(), new KpiAccessException(e), getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		"Received KPI Access API");
		try {
			// Defaults are applied before any bean lookup; a failure is logged with its stack at
			// FINE and rethrown unchanged.
			setKpiDefaults();
		} catch(OMRuntimeException om) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
			throw(om);
		}
		// Beans load in this fixed order, and each setter throws on its first failure. If the
		// second lookup fails, for example, the last four beans are never fetched.
		setK_Average_Order_Fulfillment_KPI_August_2006KpiBean();
		setK_Order_Count_KPIKpiBean();
		setK_Ship_Count_KPIKpiBean();
		setK_Percent_Of_Orders_Approved_KPIKpiBean();
		setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean();
		setK_Declined_Order_KPIKpiBean();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Average_Order_Fulfillment_KPI_August_2006KpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Average_Order_Fulfillment_KPI_August_2006KpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The lookup key is the KPI path plus a fixed version number; all six setters pass the
			// same version, so changing it means changing every call.
			K_Average_Order_Fulfillment_KPI_August_2006KpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution information carries the KPI's display name and its id, so handler
			// output names the KPI that failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated as a failure just like a thrown exception; without this check a
		// later read of the bean would fail with a NullPointerException.
		if(K_Average_Order_Fulfillment_KPI_August_2006KpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Average_Order_Fulfillment_KPI_August_2006KpiBean()
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Order_Count_KPIKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Order_Count_KPIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Same pattern as the first setter: lookup by path and version, exception or null
			// reported, then StopFurtherExecutionException.
			K_Order_Count_KPIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Order_Count_KPI", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Order Count KPI", "Order_Count_KPI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Order_Count_KPIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Order Count KPI", "Order_Count_KPI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Order_Count_KPI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Order_Count_KPIKpiBean()
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Ship_Count_KPIKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Ship_Count_KPIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Lookup by path and the shared version; any failure is reported with this KPI's names
			// and stops execution.
			K_Ship_Count_KPIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Ship_Count_KPI", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ship Count KPI", "Ship_Count_KPI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Ship_Count_KPIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ship Count KPI", "Ship_Count_KPI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Ship_Count_KPI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Ship_Count_KPIKpiBean()
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Percent_Of_Orders_Approved_KPIKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Percent_Of_Orders_Approved_KPIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The path segment uses a lowercase "of" while the field name capitalizes it; the path
			// string is what the lookup matches.
			K_Percent_Of_Orders_Approved_KPIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Percent_of_Orders_Approved_KPI", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Percent_Of_Orders_Approved_KPIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percent of Orders Approved KPI", "Percent_of_Orders_Approved_KPI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Percent_of_Orders_Approved_KPI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Percent_Of_Orders_Approved_KPIKpiBean()
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The path keeps the escaped parenthesis form, while the display name passed to the
			// handler shows plain parentheses.
			K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean()
	// Make sure the KPI Bean are not null or throw error.
	private void setK_Declined_Order_KPIKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Declined_Order_KPIKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Last bean in the constructor's order; it loads only if the five lookups before it
			// succeeded.
			K_Declined_Order_KPIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClipsAndTacks/Declined_Order_KPI", 20070911120730L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if(K_Declined_Order_KPIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Received KPI Bean=/ClipsAndTacks/Declined_Order_KPI");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	} // End of setK_Declined_Order_KPIKpiBean()
	// Make sure the KPI is not NULL or throw error.
	public void refreshK_Average_Order_Fulfillment_KPI_August_2006() throws OMRuntimeException  {
		final String METHOD = "refreshK_Average_Order_Fulfillment_KPI_August_2006() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The field is replaced with whatever bean the refresh returns, so the old reference
			// is dropped even on success, and a null return is caught below.
			K_Average_Order_Fulfillment_KPI_August_2006KpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_Order_Fulfillment_KPI_August_2006KpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { // Could fail if the there is a problem accessing the KPI
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006");
			// Refresh failures go to a refresh-specific handler, so they are reported apart from
			// construction-time lookup failures.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Keeps the invariant that the bean field is never null after a call that returns
		// normally; the getter depends on this when it calls getKpiValue.
		if(K_Average_Order_Fulfillment_KPI_August_2006KpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Refreshed KPI Bean=/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Returns the KPI value as an XsDuration. It refreshes the bean on the first call only and
	 * returns null when the bean holds no value and the handler does not throw.
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006() throws OMRuntimeException {
		final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Lazy refresh: the first call hits the KPI store and later calls reuse the bean in
		// memory, so values changed in the store after that first call are not seen.
		if(K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			refreshK_Average_Order_Fulfillment_KPI_August_2006();
			// Cleared only after refresh returns normally. If refresh throws, the flag stays true
			// and the next call tries again.
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}
		XsDuration ret = null;
		BigDecimal value = null;
		// Safe to dereference: the constructor and the refresh both throw rather than leave this
		// field null.
		value =  K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"KPI Value received from KPI Bean=" + value);
			// longValue drops any fraction, so 1500.9 becomes 1500; a value outside the long range
			// keeps only its low-order 64 bits.
			ret = new XsDuration(value.longValue());
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Only the handler is called here, with no throw in this method, so if the handler
			// returns, ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The Exit record includes the returned value, which is null in the null-value case.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
}
