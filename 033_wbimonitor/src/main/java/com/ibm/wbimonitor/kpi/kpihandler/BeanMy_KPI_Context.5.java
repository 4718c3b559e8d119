package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Accessors that read range and value data for the KPIs in this handler,
 * plus the refresh logic for the average order price KPI.
 */
public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context
{


	// Current object's class name
	private final String CLASSNAME = this.getClass().getName();

	// Logger name for the MM's Logger
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";

	// Logger for this class
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/*
	 * The following instance variables are used by the KPI Context API to obtain the KPI 
	 * Beans that it will use as a data source for its KPIs
	 */

	// The KPI Access object that will be used to refresh beans
	protected KpiAccess kpiAccess = null;

	// The bean containing the Percent of Orders Approved KPI bean
	private KpiBean K_Percent_Of_Orders_Approved_KPIKpiBean = null;

	// A flag indicating if the K_Percent_Of_Orders_Approved_KPIKpiBean needs to be refreshed
	private Boolean K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = true;

	// The bean containing the Average Order Price (Dollars) KPI bean
	private KpiBean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean = null;

	// A flag indicating if the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean needs to be refreshed
	private Boolean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = true;


	/**
	 * Returns the start value of the High_Range range of the Percent of Orders Approved KPI,
	 * refreshing the KPI bean first if it has not been refreshed yet. Throws
	 * StopFurtherExecutionException when the range is absent.
	 */
	public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_KS_StartValue_6() throws OMRuntimeException
	{

		final String METHOD = "getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_KS_StartValue_6()";
		// Entry and exit traces use LOGGER_NAME as the source class, while the value trace below
		// uses CLASSNAME.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the K_Percent_Of_Orders_Approved_KPIKpiBean needs to be refreshed, then refresh it
		 * and set the needs to be refreshed flag to false.  Note that if the KPI refresh throws an
		 * exception, then the K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh flag will not be set
		 * to false.
		 */
		if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh){
			// The start and end value getters for High_Range share this flag, so both read the
			// same refreshed bean.
			refreshK_Percent_Of_Orders_Approved_KPI();
			K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
		}

		/*
		 * Pull the KPI range bean out of the KPI bean.  A single KPI bean contains a list of KPI range beans.
		 * Find the KPI range bean with this range's id, then get the range's value.
		 */

		List<KpiRangeBean> kpiRangeBeans = this.K_Percent_Of_Orders_Approved_KPIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null range list is treated like a list without the wanted id and ends in the
		// range-bean failure below.
		if (kpiRangeBeans != null) {

			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
			
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The id must match exactly, case included. The first match wins, and any later
				// bean with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Percent_of_Orders_Approved_KPI/High_Range")) {

					kpiRangeBean = currentKpiRangeBean;
					break;

				}
			}

		}

		// A missing range bean always stops execution through StopFurtherExecutionException. A
		// null value further down only goes to a handler.
		if (kpiRangeBean == null) {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Percent of Orders Approved KPI", 
				"Percent_of_Orders_Approved_KPI");
		
			// This KPI Range execution information is intended for exception handling
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"High Range", 
				"High_Range");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);

		}

		// Now get the actual KPI value
		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"KPI Value received from KPI Bean=" + value);
			}

			// The BigDecimal from the range bean is wrapped as the XsDecimal type that these
			// getters return.
			ret = new XsDecimal(value);

		} else {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Percent of Orders Approved KPI", 
				"Percent_of_Orders_Approved_KPI");

			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// The null-value handler is called but nothing is thrown here. If the handler returns,
			// ret stays null and this method returns null, whereas a missing range bean above
			// always stops execution.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}


	/**
	 * This does the same lookup as the High_Range start-value getter but returns the range's end
	 * value. Both getters share one bean and one refresh flag.
	 */
	public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_ES_EndValue_6() throws OMRuntimeException
	{

		final String METHOD = "getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_ES_EndValue_6()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the K_Percent_Of_Orders_Approved_KPIKpiBean needs to be refreshed, then refresh it
		 * and set the needs to be refreshed flag to false.  Note that if the KPI refresh throws an
		 * exception, then the K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh flag will not be set
		 * to false.
		 */
		if (K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh){
			refreshK_Percent_Of_Orders_Approved_KPI();
			K_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh = false;
		}

		/*
		 * Pull the KPI range bean out of the KPI bean.  A single KPI bean contains a list of KPI range beans.
		 * Find the KPI range bean with this range's id, then get the range's value.
		 */

		List<KpiRangeBean> kpiRangeBeans = this.K_Percent_Of_Orders_Approved_KPIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
			
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Percent_of_Orders_Approved_KPI/High_Range")) {

					kpiRangeBean = currentKpiRangeBean;
					break;

				}
			}

		}

		if (kpiRangeBean == null) {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Percent of Orders Approved KPI", 
				"Percent_of_Orders_Approved_KPI");
		
			// This KPI Range execution information is intended for exception handling
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"High Range", 
				"High_Range");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);

		}

		// Now get the actual KPI value
		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Percent of Orders Approved KPI", 
				"Percent_of_Orders_Approved_KPI");

			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// As with the start value, a null end value goes only to the handler. If the handler
			// returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}


	/**
	 * Refreshes the Average Order Price KPI bean through kpiAccess. An access exception or a null
	 * result is reported and turned into StopFurtherExecutionException, so on a normal return the
	 * field holds a non-null bean.
	 */
	public void refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_() throws OMRuntimeException
	{

		final String METHOD = "refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean through the KPI Access object and keep the refreshed bean
		try {

			// The current bean, which is null until a refresh has stored one, is passed in. The
			// field is then overwritten with whatever comes back, so a null result replaces any
			// earlier bean and is caught by the check below.
			this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	
			// This KPI execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");

			// This catch takes the spi KpiAccessException, a different class from the imported
			// server.common KpiAccessException used for the null-bean case below. Both cases reach
			// the same refresh-failure handler and both end in StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);

		}

		// Check for error condition of null refreshed bean
		if (this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean == null) {

			// This KPI execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");

			KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);

		}

		// If we're here, the bean was refreshed successfully
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_"); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}


	/**
	 * Returns the current Average Order Price KPI value, refreshing the bean on first use. It
	 * returns null if the bean holds no value and the null-value handler returns.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029_() throws OMRuntimeException
	{

		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029_()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean needs to be refreshed, then refresh it
		 * and set the needs to be refreshed flag to false.  Note that if the KPI refresh throws an
		 * exception, then the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh flag will not be set
		 * to false.
		 */
		if (this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh){
			// This flag is shared by the value, target and range getters of this KPI. The first of
			// them to run does the refresh, and the rest read the same cached bean until the flag
			// is set true again.
			this.refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// This dereference relies on the refresh having stored a non-null bean, since a null
		// result there throws before the flag is cleared.
		value = this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean.getKpiValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// This KPI execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");

			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			// No throw follows the handler call. If it returns, the caller gets null for the KPI
			// value.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}


	/**
	 * Returns the target of the Average Order Price KPI from the same cached bean as the value
	 * getter.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__Target_2() throws OMRuntimeException
	{

		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029__Target_2()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean needs to be refreshed, then refresh it
		 * and set the needs to be refreshed flag to false.  Note that if the KPI refresh throws an
		 * exception, then the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh flag will not be set
		 * to false.
		 */
		if (this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh){
			this.refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// This KPI execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");

			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			// A null target is reported but not thrown. If the handler returns, this method
			// returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}


	/**
	 * Returns the start value of the Low_Range range of the Average Order Price KPI. A missing
	 * range stops execution, while a null start value goes only to the handler.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_KS_StartValue_7() throws OMRuntimeException
	{

		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_KS_StartValue_7()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/*
		 * If the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean needs to be refreshed, then refresh it
		 * and set the needs to be refreshed flag to false.  Note that if the KPI refresh throws an
		 * exception, then the K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh flag will not be set
		 * to false.
		 */
		if (K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh){
			refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		/*
		 * Pull the KPI range bean out of the KPI bean.  A single KPI bean contains a list of KPI range beans.
		 * Find the KPI range bean with this range's id, then get the range's value.
		 */

		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
			
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// This is an exact, case-sensitive match. The id is written with lower-case
				// _x0028_ and _x0029_, while the field and method names use upper case.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_/Low_Range")) {

					kpiRangeBean = currentKpiRangeBean;
					break;

				}
			}

		}

		if (kpiRangeBean == null) {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");
		
			// This KPI Range execution information is intended for exception handling
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"Low Range", 
				"Low_Range");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);

		}

		// Now get the actual KPI value
		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			// This KPI Range execution information is intended for exception handling
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				this.getKPIContextDefinitionExecutionInformation(), 
				"Average Order Price KPI (Dollars)", 
				"Average_Order_Price_KPI__x0028_Dollars_x0029_");

			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// A null start value is only reported, so the method may return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;

	}


}
