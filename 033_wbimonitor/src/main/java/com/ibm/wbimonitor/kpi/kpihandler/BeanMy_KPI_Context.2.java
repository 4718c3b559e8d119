/*
 * Converts the numeric target and range bounds of one KPI into XsDuration values for the monitor
 * model logic. Each getter first runs the inherited refresh call once, guarded by a shared flag,
 * then reads either the target or one range that it finds by its full path id in the bean's range
 * list. Values lose any fractional part before they are wrapped. A missing range is reported to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A missing value
 * is only reported, and the getter returns null if the handler returns. Entry, value and exit
 * traces are each gated on the logger level.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Getters that read the Average Order Fulfillment KPI target and the start and end values of its
// Day 1, Day 2 and Day 3 ranges from the KPI bean, reporting missing values through the exception handler.
public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass instance reports its own name; it is used only
	 * as the source class on the FINER value trace, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source label for entry and exit traces, also passed to every MCExceptionHandler call; the
	 * trailing colon makes it differ from the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";
	/**
	 * One static logger shared by all instances, created with the runtimeMessages resource bundle,
	 * which java.util.logging uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger(
	"com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * KPI bean read by every getter; it starts null, and the getters dereference it right after
	 * the refresh step with no null check of their own.
	 */
	private KpiBean K_Average_Order_Fulfillment_KPI_August_2006KpiBean = null;
	/**
	 * Boxed flag starting true; each getter clears it only after the refresh call returns, so a
	 * refresh that throws leaves it true and the next call retries. Nothing in this class sets it
	 * back to true, so after one successful refresh all later reads reuse the same bean.
	 */
	private Boolean K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = true;

	/*
	 * Returns the target of the Average Order Fulfillment KPI
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_Target() throws OMRuntimeException {

		// Follows the same refresh-then-read path as the range getters but needs no range lookup.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_Target()";

		// The isLoggable guard skips building the trace string when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD,"Entry");

		// If the bean needs a refresh, refresh it and mark it as not needing any more refreshes
		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();

			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		// Stays null unless a target value is present.
		XsDuration ret = null;

		BigDecimal value = null;

		// The target arrives as a BigDecimal that may be null; nothing here checks its scale or
		// sign.
		value = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getTarget();

		if (value != null) {
			// The value is traced at FINER, one level above the entry and exit traces.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// longValue drops any fraction, so a target of 172800.75 becomes XsDuration(172800); a
			// value outside the long range keeps only its low-order 64 bits, as
			// BigDecimal.longValue defines.
			ret = new XsDuration(value.longValue());

		} else {
			// The error context names the KPI twice, by display name and by id, the same pair used
			// in the range getters.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			// The handler gets the config and current event from the base class; nothing is thrown
			// here, so if the handler returns, control reaches the exit trace and null is
			// returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME,METHOD, "Exit:" + ret);
		
		return ret;
	}

	/*
	 * Returns the start value of Day 1 range
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_KS_StartValue() throws OMRuntimeException {
		// Finds the Day 1 range by exact id and converts its start value; the Day 1 end getter
		// repeats the same search, so reading both bounds walks the range list twice.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_KS_StartValue()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Entry");

		// Same one-shot refresh guard as the target getter; whichever getter runs first performs
		// the refresh.
		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		// The list may be null, which is handled the same as a list without a Day 1 entry.
		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			// Linear scan comparing the full path id with equals; the first match wins, so later
			// duplicates are ignored, and an empty list leaves kpiRangeBean null.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_1")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is treated more strictly than a missing value: after it is reported,
		// execution stops instead of returning null.
		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																				"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );

			// The range-level context wraps the KPI-level context and adds the range's display
			// name and id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(	 kpiExecInfo, 
																						 "Day 1", "Day_1" );

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																			logger, LOGGER_NAME);
			
			// Thrown after the handler returns, wrapping the same KpiAccessException the handler
			// received, so the cause travels with it.
			throw new StopFurtherExecutionException(e);
		}

		XsDuration ret = null;

		BigDecimal value = null;

		// The start value is read only after a matching range has been found.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// The fraction is cut off as in the target getter, so a start of 86400.5 becomes
			// XsDuration(86400).
			ret = new XsDuration(value.longValue());

		} else {
			// This report carries only the KPI-level context, not the range context built for the
			// missing-range case.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006",
																			"Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Reported but not thrown here; ret stays null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/*
	 * Returns the end value of Day 1 range
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_ES_EndValue() throws OMRuntimeException {
		// Mirrors the Day 1 start getter step for step, except that it reads getEndValue from the
		// matched range.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_ES_EndValue()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Entry");

		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same Day 1 id as the start getter, so both bounds come from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_1")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																				"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(	 kpiExecInfo, 
																						 "Day 1", "Day_1" );

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																			logger, LOGGER_NAME);
			
			// Stops execution as in the start getter, so no end value is read when the range is
			// absent.
			throw new StopFurtherExecutionException(e);
		}

		XsDuration ret = null;

		BigDecimal value = null;

		// The end value may be null while the start value is set, so one bound can convert while
		// the other goes to the handler.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// An end value of 172800 gives XsDuration(172800), and a value of 172800.2 gives the
			// same result.
			ret = new XsDuration(value.longValue());

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006",
																			"Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// The context and message match those for a null start value, so a report for a null
			// start and one for a null end look alike.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/*
	 * Returns the start value of Day 2 range
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_KS_StartValue_1() throws OMRuntimeException {
		// Same flow as the Day 1 start getter, but the search id ends in Day_2 and the range
		// context names Day 2.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_KS_StartValue_1()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Entry");

		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the last path segment differs from the Day 1 id; a range stored under any
				// other id is not found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_2")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																				"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );

			// These display and id names are kept in step with the id searched above, so the
			// report points at the range that was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(	 kpiExecInfo, 
																						 "Day 2", "Day_2" );

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																			logger, LOGGER_NAME);
			
			// The exit trace is skipped on this path because the exception leaves the method
			// first.
			throw new StopFurtherExecutionException(e);
		}

		XsDuration ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// The fraction is dropped, so a start of 3.9 becomes XsDuration(3).
			ret = new XsDuration(value.longValue());

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006",
																			"Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/*
	 * Returns the end value of Day 2 range
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_ES_EndValue_1() throws OMRuntimeException {
		// Day 2 end getter; it searches the list again instead of reusing the result of the Day 2
		// start getter.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_ES_EndValue_1()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Entry");

		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the same Day 2 id as the start getter, so both Day 2 bounds come from
				// one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_2")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																				"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(	 kpiExecInfo, 
																						 "Day 2", "Day_2" );

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																			logger, LOGGER_NAME);
			
			// Stops execution after the report, as in every range getter here.
			throw new StopFurtherExecutionException(e);
		}

		XsDuration ret = null;

		BigDecimal value = null;

		// The end value may be null while the Day 2 start value is set.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// Truncation as before, so 259200.99 becomes XsDuration(259200).
			ret = new XsDuration(value.longValue());

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006",
																			"Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// If the handler returns, ret stays null and the caller gets null for this bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/*
	 * Returns the start value of Day 3 range
	 */
	public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_KS_StartValue_2() throws OMRuntimeException {
		// Day 3 start getter; this class declares no getter for the Day 3 end value.
		String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_KS_StartValue_2()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Entry");

		if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
			this.refreshK_Average_Order_Fulfillment_KPI_August_2006();
			K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = this.K_Average_Order_Fulfillment_KPI_August_2006KpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id ends in Day_3, the third of the three range ids searched in this class.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_3")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																				"Average Order Fulfillment KPI August 2006", "Average_Order_Fulfillment_KPI_August_2006" );

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(	 kpiExecInfo, 
																						 "Day 3", "Day_3" );

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																			logger, LOGGER_NAME);
			
			// Thrown after the handler reports the missing Day 3 range.
			throw new StopFurtherExecutionException(e);
		}

		XsDuration ret = null;

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(	WsLevel.FINER, 
								CLASSNAME, 
								METHOD, 
								"KPI Value received from KPI Bean=" + value);

			// The fraction is dropped here as in the other getters.
			ret = new XsDuration(value.longValue());

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(	this.getKPIContextDefinitionExecutionInformation(),
																			"Average Order Fulfillment KPI August 2006",
																			"Average_Order_Fulfillment_KPI_August_2006" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(	this.getConfig(), e, execInfo, null,this.getCurrentEvent(), 
																	logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, BeanMy_KPI_Context.this.LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the converted start value, or null when the value was missing and the handler
		// returned.
		return ret;
	}

}
