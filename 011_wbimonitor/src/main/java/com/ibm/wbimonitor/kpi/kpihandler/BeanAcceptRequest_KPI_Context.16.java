/*
 * Serves numbers from a monitor model's KPI context. One group of getters returns the start or end
 * bound of a named range on the cached VA KPI bean. Another group returns the current value and
 * the target of the cached WA KPI bean. Each bean is fetched lazily: a per-bean flag triggers one
 * refresh, and later getters on the same instance reuse the cached bean. Failures are reported to
 * MCExceptionHandler with KPIExecutionInformation that names the KPI. A missing range, or a WA
 * refresh that fails or returns null, ends with StopFurtherExecutionException, while a null number
 * is handed to the handler and returned as null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * The cached beans and their flags are instance state, so the getters on one instance share a
 * single refresh per KPI. The config, current event and execution information given to the handler
 * come from getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation().
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
																	AcceptRequest_KPI_Context {

	/**
	 * It is resolved from the runtime class, so a subclass instance logs under the subclass name.
	 * It serves as the source class only for the FINER value and refresh messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * It is passed to every MCExceptionHandler call and labels the FINEST entry and exit records.
	 * It differs from the logger's own name by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The logger is static, so all instances share it. The second argument names the resource
	 * bundle the logging framework uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Provides access to KPI-related services
	 */
	protected KpiAccess kpiAccess = null;

	// Define KPI Beans for each of the KPIs for Inactive Patient ratio in VA
	private KpiBean K_Inactive_Patient_Ratio_In_VAKpiBean = null;
	/**
	 * It stays true until a VA getter finishes refreshK_Inactive_Patient_Ratio_In_VA. A refresh
	 * that throws leaves it true, so the next getter tries again.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh
	  = true;

	// Define KPI Beans for each of the KPIs for Inactive Patient ratio in WA
	private KpiBean K_Inactive_Patient_Ratio_In_WAKpiBean = null;
	/**
	 * The WA bean follows the same protocol. The flag is cleared only after
	 * refreshK_Inactive_Patient_Ratio_In_WA returns normally, and that method returns normally
	 * only with a non-null bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh
	  = true;

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1()";
  	// The isLoggable guard keeps the entry record from being built when FINEST is off.
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_VA();
    	  // The flag is cleared after the call, not before, so an exception from the refresh keeps
    	  // it set for a retry. Once it is cleared, all four VA getters read the same cached bean.
    	  K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
    }

    // A null list is treated the same as a list without the wanted range.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
    String currentKpiRangeId = null;
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    	// This is a linear search by exact range id, and the first match wins, so a later
    	// duplicate is never read. For example, with ids [".../attention", ".../warning"] the loop
    	// skips the first entry, stops on the second and uses its bounds.
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	{
    	  currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
    	  if (  	  currentKpiRangeId.equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/warning") )
    	  {
    		 kpiRangeBean = currentKpiRangeBean;
    		 break;
    	  }
      }
    }
    
    // No list, or no matching id, is reported as a range access failure tagged with range name
    // "warning".
    if (kpiRangeBean == null)
    {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "warning", "warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
			                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		// The handler runs first so the failure is recorded, and this throw then stops the caller
		// even if the handler returned normally.
		throw new StopFurtherExecutionException(e);
    }
    
    // Get the value of the KPI
    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads the start bound of the warning range. For example, a range stored as 0.10 to 0.25
    // yields 0.10 here and 0.25 from the EndValue getter.
    value = kpiRangeBean.getStartValue();
    // A null bound is reported as a range-value failure but is not thrown here. If the handler
    // returns, ret stays null and the method returns null.
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1()", "KPI Value received from KPI Bean=" + value);
    	}
    	// The BigDecimal is wrapped as is, with no scaling or rounding in this class.
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
    
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1()", "Exit:"+ret);
	}
    return ret;
}

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1()";
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_VA();
    	  // Whichever VA getter runs first performs the refresh. Each getter repeats the same
    	  // guard, so the order in which they are called does not matter.
    	  K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
    String currentKpiRangeId = null;
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	{
    	  currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
    	  // This searches for the same warning range as the start-value getter; the only
    	  // difference is that it reads getEndValue.
    	  if (  	  currentKpiRangeId.equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/warning") )
    	  {
    		 kpiRangeBean = currentKpiRangeBean;
    		 break;
    	  }
      }
    }
    
    if (kpiRangeBean == null)
    {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "warning", "warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
			                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
    }
    
    // Get the value of the KPI
    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads the end bound, for example 0.25 for a range from 0.10 to 0.25.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1()", "KPI Value received from KPI Bean=" + value);
    	}
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
    
        // As with the start bound, a null end bound does not throw here, so a normal return from
        // the handler gives null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1()", "Exit:"+ret);
	}
    return ret;
}

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2()";
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_VA();
    	  K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
    String currentKpiRangeId = null;
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	{
    	  currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
    	  // The search matches the attention range instead of warning, and the search and failure
    	  // handling are otherwise the same.
    	  if (  	  currentKpiRangeId.equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/attention") )
    	  {
    		 kpiRangeBean = currentKpiRangeBean;
    		 break;
    	  }
      }
    }
    
    if (kpiRangeBean == null)
    {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		// It is tagged "attention" so the handler's report names the range that was missing.
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention", "attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
			                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
    }
    
    // Get the value of the KPI
    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads the start bound of the attention range found above.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2()", "KPI Value received from KPI Bean=" + value);
    	}
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
    
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2()", "Exit:"+ret);
	}
    return ret;
}

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2()";
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_VA();
    	  K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VAKpiBean.getKpiRangeBeans();
    String currentKpiRangeId = null;
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	{
    	  currentKpiRangeId = currentKpiRangeBean.getKpiRangeId();
    	  // This looks for the same attention range as the previous getter, but this method reads
    	  // the end bound.
    	  if (  	  currentKpiRangeId.equals("/HealthcarePayer/Inactive_Patient_ratio_in_VA/attention") )
    	  {
    		 kpiRangeBean = currentKpiRangeBean;
    		 break;
    	  }
      }
    }
    
    if (kpiRangeBean == null)
    {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention", "attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
			                                          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
    }
    
    // Get the value of the KPI
    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads the end bound of the attention range; a null end bound goes to the range-value
    // handler like the others.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2()", "KPI Value received from KPI Bean=" + value);
    	}
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Virginia Inactive Patients", "Inactive_Patient_ratio_in_VA");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
    
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2()", "Exit:"+ret);
	}
    return ret;
}

	/**
	 * KPI context method refresh KPI Bean
	 * 
	 */
	public void refreshK_Inactive_Patient_Ratio_In_WA()
			throws OMRuntimeException {
		// The trailing space becomes part of the method label in every log record this method
		// writes.
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_WA() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The cached bean (null before the first refresh) is passed to kpiAccess, and whatever
			// comes back replaces the field. kpiAccess must be set beforehand because this call
			// dereferences it.
			K_Inactive_Patient_Ratio_In_WAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Only the SPI KpiAccessException is caught here. The KpiAccessException created
			// further down is the server-common class with the same simple name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Washington Inactive Patients",
					"Inactive_Patient_ratio_in_WA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The SPI exception is wrapped so callers receive a single stop signal after the
			// handler has run.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated as a failed refresh. This check lets the WA getters use the
		// bean without their own null test.
		if (K_Inactive_Patient_Ratio_In_WAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Washington Inactive Patients",
					"Inactive_Patient_ratio_in_WA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The KPI path is logged at FINER only once the bean is known to be non-null.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean="
									+ "/HealthcarePayer/Inactive_Patient_ratio_in_WA");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_WA() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_WA()";
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_WA()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_WA();
    	  // The flag is cleared only after the refresh returns, and at that point the bean field
    	  // holds a non-null result.
    	  K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // getKpiValue is read from the cached WA bean. The next getter reads getTarget from the same
    // bean instead.
    value = K_Inactive_Patient_Ratio_In_WAKpiBean.getKpiValue();
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_WA()", "KPI Value received from KPI Bean=" + value);
    	}
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
		KpiAccessException e = new KpiAccessException("KPI value was null");
    
        // Unlike a missing range, a null value does not throw here; the handler decides what
        // happens. If it returns, the method returns null.
        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_WA()", "Exit:"+ret);
	}
    return ret;
}

/**
  * KPI context method getValue Retrieve current value of KPI context attribute.
  * 
*/
public XsDecimal getK_Inactive_Patient_Ratio_In_WA_Target_1() throws OMRuntimeException {
final String METHOD = "getK_Inactive_Patient_Ratio_In_WA_Target_1()";
  	if(logger.isLoggable(WsLevel.FINEST)){
  		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_WA_Target_1()", "Entry");
	}

	// Conditionally refresh the KPI bean
    if (K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh)
    {
    	refreshK_Inactive_Patient_Ratio_In_WA();
    	  // Either WA getter may run first, and the second one finds the flag already cleared and
    	  // skips the refresh.
    	  K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads the target from the same cached WA bean without a new refresh.
    value = K_Inactive_Patient_Ratio_In_WAKpiBean.getTarget();
    if (value != null)
    {
    	if(logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_WA_Target_1()", "KPI Value received from KPI Bean=" + value);
    	}
    	ret = new XsDecimal(value);
    } else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Washington Inactive Patients", "Inactive_Patient_ratio_in_WA");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
    
        // A null target goes to the handler for null targets rather than the one for null values,
        // so each case is reported separately.
        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
    }
    
    if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_WA_Target_1()", "Exit:"+ret);
	}
    // The result is null only when the target was null and the handler returned normally.
    return ret;
}

}
