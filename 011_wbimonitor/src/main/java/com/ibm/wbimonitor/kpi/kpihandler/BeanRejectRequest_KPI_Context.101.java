package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Exposes the value, target and range bounds of one KPI. All six getters share one cached KpiBean,
 * so whichever getter runs first loads the data for all of them.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * This takes the runtime class, so a subclass instance logs under the subclass name.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class name for entry and exit traces, while CLASSNAME is used for the
	 * value traces. Both appear in log output.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * The logger uses the shared runtime message bundle, so both the handler and this class log
	 * through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");	

	/**
	 * Set by refreshK_Total_No_Of_Reject_Request_In_WI() and read by every getter. Range lookups
	 * run against it on each call and are not cached separately.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WIKpiBean = null;
	/**
	 * Starts true so that the first call of any getter triggers the load. Only the getters below
	 * reset it.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = true;

	/**
		 * Returns the  KPI value for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  value of the KPI <br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI()";
				
    	// The level check skips building trace strings when FINEST tracing is off.
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns. If the refresh throws, it stays true
		// and the next call of any getter retries the load.
		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// This relies on the refresh having assigned the bean, because the field starts out null.
		value = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiValue();
		if (value != null) {
		
	    	// The guard avoids concatenating the value into the message unless FINER is enabled.
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			// The value is passed unchanged into XsDecimal. No rounding or scaling happens here.
			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret is still null and the caller
			// receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}


	/**
		 * Returns the  Target KPI value for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  Target value of the KPI <br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_Target_272() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_Target_272()";
				
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// This is the same shared flag as in the value getter, so calling the value first means no
		// second load here.
		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The target is read from the same cached bean as the value. A null target goes to its own
		// target handler, not the value handler.
		value = K_Total_No_Of_Reject_Request_In_WIKpiBean.getTarget();
		if (value != null) {
		
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the KPI value, a handler that returns leaves ret null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;

	}


	/**
		 * Returns the  KPI Range Start value for KPI Range:acceptable for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  Range Start value<br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_KS_StartValue_808() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_KS_StartValue_808()";
				
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		KpiRangeBean kpiRangeBean = null;
		// Fetched fresh on every call, so there is no stale range reference if the bean is
		// replaced by a refresh.
		List < KpiRangeBean > kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The match is an exact comparison on the full range path, and the first matching
				// bean wins. A null or empty range list ends up in the same missing-range branch
				// as a list without a match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
  		

		if (kpiRangeBean == null) {
			// no such range!
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			// The range details wrap the KPI details, so the handler can report both which KPI and
			// which range failed.
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
	                       "acceptable",
	                       "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// This throws even if the handler returned normally, so a missing range ends execution
			// instead of yielding null. A null bound inside a found range is handled differently
			// and only reported.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is the one whose id ends in /acceptable. Only its start value is read here, and
		// the end value has its own getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null bound is only reported. Unless the handler throws, null is returned rather
			// than stopping execution.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


	/**
		 * Returns the  KPI Range End value for KPI Range:acceptable for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  Range End value<br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_ES_EndValue_808() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Acceptable_1616_ES_EndValue_808()";
				
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
  		

		if (kpiRangeBean == null) {
			// no such range!
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
	                       "acceptable",
	                       "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// This reads the end of the same /acceptable range whose start is returned by the getter
		// above.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


	/**
		 * Returns the  KPI Range Start value for KPI Range:warning for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  Range Start value<br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_KS_StartValue_809() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_KS_StartValue_809()";
				
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// This looks up the /warning range. A missing warning range stops execution just
				// as a missing acceptable range does.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
  		

		if (kpiRangeBean == null) {
			// no such range!
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
	                       "warning",
	                       "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// This is the start bound of the /warning range. A null start is reported and returned as
		// null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


	/**
		 * Returns the  KPI Range End value for KPI Range:warning for KPI:Total No. of Reject Request in WI
		 *
		 * Loads all values for this KPI in a single call when first needed
		 * The values are cached, and subsequent calls will use the cached values
		 *
		 *  @return the  Range End value<br>
		 *
		*/


	public XsDecimal getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_ES_EndValue_809() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WI_KR_Warning_1618_ES_EndValue_809()";
				
    	if (logger.isLoggable(WsLevel.FINEST))
       	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_WI();
			K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = false;			
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WIKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}		
  		

		if (kpiRangeBean == null) {
			// no such range!
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,
	                       "warning",
	                       "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// This is the end bound of the /warning range, with the same null handling as the start
		// bound.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		
	    	if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// report the missing value through the exception handler
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                       "Total Reject Requests in WI",
	                       "Total_No._of_Reject_Request_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


}
