/*
 * Supplies the values of one KPI context: the range bounds of the Declined Order KPI, and the
 * stored last-evaluation flag and next-evaluation time of the Declined Order trigger. The range
 * getters share a cached KPI bean that is loaded lazily on first use, guarded by a refresh flag.
 * Each getter then searches the bean's range list by a fixed range id. The trigger methods read
 * and write single fields through the persistence manager, passing a field key, a column name and
 * a table name. Each of them wraps a SQLException in an OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.logging.Logger;

public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context {
		
	/**
	 * Runtime class name, used as the source-class argument for FINER and FINE log records; entry
	 * and exit records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source name for FINEST entry and exit records and to the MCExceptionHandler
	 * calls, so handler output carries this label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtime messages resource bundle, so logged keys
	 * can be localized.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Every trigger method dereferences this manager, so it has to be assigned before any of them
	 * runs.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Cached KPI definition that holds the range beans; the range getters read it only after the
	 * refresh check has run.
	 */
	private KpiBean K_Declined_Order_KPIKpiBean= null;
	/**
	 * Starts true so that the first range getter loads the bean. Each getter then clears it, so
	 * later calls reuse the cached bean until something sets it to true again.
	 */
	private Boolean K_Declined_Order_KPIKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end bound of the Low Range as an XsDecimal. A missing range bean ends execution
	 * with StopFurtherExecutionException. A missing end value is only reported, and if the handler
	 * returns, the method returns null.
	 */
	public XsDecimal
		getK_Declined_Order_KPI_KR_Low_Range_18_ES_EndValue_9()
							throws OMRuntimeException {
		final String METHOD = "getK_Declined_Order_KPI_KR_Low_Range_18_ES_EndValue_9()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh must finish before the flag is cleared. If the refresh throws, the flag
		// stays true and the next call tries again.
		if(K_Declined_Order_KPIKpiBeanNeedsRefresh)
		{
			refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> range_item_array = K_Declined_Order_KPIKpiBean.getKpiRangeBeans();
		
		KpiRangeBean thisKpiRangeBean = null;
		// A null list is treated like an empty one: the loop is skipped and the missing-bean
		// branch below runs.
		if(range_item_array != null)
		{
			for(int b=0;b<range_item_array.size();b++)
			{
		   	    KpiRangeBean currentKpiRangeBean = range_item_array.get(b);
		   	    // The ids are compared exactly, and the first match wins. A range bean whose id is
		   	    // null would throw NullPointerException here.
		   	    if(currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Declined_Order_KPI/Low_Range"))
		    	{
		   	    	thisKpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
			}
		}
		// The handler records the failure using the KPI and range labels. The wrapping
		// StopFurtherExecutionException then guarantees the caller does not continue with a
		// missing range.
		if(thisKpiRangeBean == null)
		{
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			String rangeFunc = "Low Range";
			String rangeBawImplName = "Low_Range";
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeFunc, rangeBawImplName);
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException ex = new StopFurtherExecutionException(th);
			throw ex;
		}
		BigDecimal value = null;
		XsDecimal ret = null;
		//Retrieve the KPI end range value from kpi bean
		value = thisKpiRangeBean.getEndValue();
		// A present value is wrapped unchanged. For example, an end value of 12.5 becomes
		// XsDecimal 12.5.
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// Only the KPI-level execution info is built here, not the range-level one. No
			// exception is thrown after the handler call, so ret can leave this method as null.
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the start bound of the High Range. The lookup, the refresh rule and the failure
	 * handling are the same as for the Low Range end value, except that getStartValue is read.
	 */
	public XsDecimal
		getK_Declined_Order_KPI_KR_High_Range_20_KS_StartValue_10()
							throws OMRuntimeException {
		final String METHOD = "getK_Declined_Order_KPI_KR_High_Range_20_KS_StartValue_10()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Declined_Order_KPIKpiBeanNeedsRefresh)
		{
			refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> range_item_array = K_Declined_Order_KPIKpiBean.getKpiRangeBeans();
		
		KpiRangeBean thisKpiRangeBean = null;
		if(range_item_array != null)
		{
			for(int b=0;b<range_item_array.size();b++)
			{
		   	    KpiRangeBean currentKpiRangeBean = range_item_array.get(b);
		   	    // Matches the High_Range id.
		   	    if(currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Declined_Order_KPI/High_Range"))
		    	{
		   	    	thisKpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
			}
		}
		if(thisKpiRangeBean == null)
		{
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			String rangeFunc = "High Range";
			String rangeBawImplName = "High_Range";
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeFunc, rangeBawImplName);
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException ex = new StopFurtherExecutionException(th);
			throw ex;
		}
		BigDecimal value = null;
		XsDecimal ret = null;
		//Retrieve the KPI start range value from kpi bean
		value = thisKpiRangeBean.getStartValue();
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the end bound of the High Range, using the same lookup and failure handling as the
	 * start-value getter above.
	 */
	public XsDecimal
		getK_Declined_Order_KPI_KR_High_Range_20_ES_EndValue_10()
							throws OMRuntimeException {
		final String METHOD = "getK_Declined_Order_KPI_KR_High_Range_20_ES_EndValue_10()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Declined_Order_KPIKpiBeanNeedsRefresh)
		{
			refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> range_item_array = K_Declined_Order_KPIKpiBean.getKpiRangeBeans();
		
		KpiRangeBean thisKpiRangeBean = null;
		if(range_item_array != null)
		{
			for(int b=0;b<range_item_array.size();b++)
			{
		   	    KpiRangeBean currentKpiRangeBean = range_item_array.get(b);
		   	    // Uses the same High_Range id as the start-value getter, so both bounds come from
		   	    // the same range bean.
		   	    if(currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Declined_Order_KPI/High_Range"))
		    	{
		   	    	thisKpiRangeBean = currentKpiRangeBean;
		    		break;
		    	}
			}
		}
		if(thisKpiRangeBean == null)
		{
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			String rangeFunc = "High Range";
			String rangeBawImplName = "High_Range";
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, rangeFunc, rangeBawImplName);
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			StopFurtherExecutionException ex = new StopFurtherExecutionException(th);
			throw ex;
		}
		BigDecimal value = null;
		XsDecimal ret = null;
		//Retrieve the KPI end range value from kpi bean
		value = thisKpiRangeBean.getEndValue();
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			String func = "Declined Order KPI";
			String bawImplName = "Declined_Order_KPI";
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), func, bawImplName);
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Stores the trigger's last evaluation result as a number in the TRIGGER_LAST_EVALUATION
	 * column of the row keyed LE_DECLINED_ORDERTRGGR. The value must be non-null because toBoolean
	 * is called on it.
	 */
	@Override
	public void setLastEvaluationT_Declined_Order_Trigger(XsBoolean value)
							throws OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		try {
			// true is stored as 1 and false as 0, which matches the read side, where only 1 maps
			// back to true.
			mpm.updateKpiTriggerField("LE_DECLINED_ORDERTRGGR", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20070911120730");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
					"Encountered Exception="+sql.toString());
			}
			// The SQLException is kept as the cause, so callers see the database error through the
			// unchecked OMRuntimeException.
			OMRuntimeException myMMRE = new OMRuntimeException(sql);
			throw myMMRE;
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Updated "+"LE_DECLINED_ORDERTRGGR"+" value="+new Long(value.toBoolean()?1:0));
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Creates the last-evaluation row only when none exists yet. An existing row keeps its stored
	 * value even if value differs from it.
	 */
	public void createLastEvaluationT_Declined_Order_Trigger(XsBoolean value)
							throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_Declined_Order_Trigger(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Long current = null;
		try {
			// A null result means no row exists for the key. That result alone decides between
			// insert and no-op.
			current = mpm.findKpiLastEvalByPrimaryKey("LE_DECLINED_ORDERTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
					"Encountered Exception="+sql.toString());
			}
			OMRuntimeException myMMRE = new OMRuntimeException(sql);
			throw myMMRE;
		}
		if (current == null) {
			try {
				// The insert uses the same 1/0 encoding as the setter. The lookup and the insert
				// are separate calls with nothing in between that prevents another writer from
				// adding the row first.
				mpm.addKpiTriggerField("LE_DECLINED_ORDERTRGGR", new Long(value.toBoolean()?1:0), "KCT_KPI_TRIGGER_20070911120730");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
						"Encountered Exception="+sql.toString());
				}
				OMRuntimeException myMMRE = new OMRuntimeException(sql);
				throw myMMRE;
			}
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Added "+"LE_DECLINED_ORDERTRGGR"+" value="+new Long(value.toBoolean()?1:0));
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"LE_DECLINED_ORDERTRGGR already exists - therefore no need to create.");
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

	/**
	 * Reads the stored last-evaluation flag. It defaults to false when no row is found.
	 */
	@Override
	public XsBoolean getLastEvaluationT_Declined_Order_Trigger()
							throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_Declined_Order_Trigger()";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		// The result is preset to false, so a missing row returns false rather than null.
		XsBoolean ret = new XsBoolean(false);
		try {
			Long value = mpm.findKpiLastEvalByPrimaryKey("LE_DECLINED_ORDERTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
			if (value != null) {
				// Only a stored 1 gives true. For example, 0 gives false and 2 also gives false.
				ret = new XsBoolean(value.intValue()==1);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
					"Encountered Exception="+sql.toString());
			}
			OMRuntimeException myMMRE = new OMRuntimeException(sql);
			throw myMMRE;
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Found "+"LE_DECLINED_ORDERTRGGR"+" value="+ret);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		return ret;
	}

	/**
	 * Reads the next evaluation time of the trigger from the row keyed NE_DECLINED_ORDERTRGGR_1.
	 * The result is never null when the method returns normally.
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_Declined_Order_Trigger()
							throws OMRuntimeException {		
		final String METHOD = "getNextEvalTime_1T_Declined_Order_Trigger()";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		XsDateTime ret = null;
		try {
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_DECLINED_ORDERTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20070911120730");
			// A missing timestamp is turned into an XsDateTime built from XsInteger 0 and
			// XsDuration.ZERO, so callers always receive an object.
			if (value == null) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				// A stored timestamp is wrapped directly.
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
					"Encountered Exception="+sql.toString());
			}
			OMRuntimeException myMMRE = new OMRuntimeException(sql);
			throw myMMRE;
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Found "+"NE_DECLINED_ORDERTRGGR_1"+" value="+ret);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
		return ret;
	}

	/**
	 * Writes the trigger's next evaluation time. A null time is written as an SQL NULL, not
	 * skipped.
	 */
	@Override
	public void setNextEvalTime_1T_Declined_Order_Trigger(XsDateTime time)
							throws OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_Declined_Order_Trigger(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		}
		Object param = null;
		if (time != null) {
			// The point on the timeline is taken as a long and passed to the Timestamp
			// constructor, which interprets it as milliseconds since the epoch.
			param = new Timestamp(time.getPointOnTimeline().toLong());
		} else {
			// 93 is the JDBC type code for TIMESTAMP, which tells the persistence layer the column
			// type to use for the null.
			param = new SQLNull(93);
		}
		try {
			// Reuses the generic field update with the next-evaluation column, the same table as
			// the last-evaluation methods, and the same row key that the getter reads.
			mpm.updateKpiTriggerField("NE_DECLINED_ORDERTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20070911120730");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, CLASSNAME, METHOD,
					"Encountered Exception="+sql.toString());
			}
			OMRuntimeException myMMRE = new OMRuntimeException(sql);
			throw myMMRE;
		}
		// The update is logged only after it succeeds. On failure the catch block has already
		// rethrown, so no update message appears.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Updated "+"NE_DECLINED_ORDERTRGGR_1"+" value="+param);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		}
	}

}
