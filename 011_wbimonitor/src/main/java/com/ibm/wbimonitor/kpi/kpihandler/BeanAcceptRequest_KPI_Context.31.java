/*
 * Reads the start and end values of the "acceptable", "warning" and "attention" ranges of the
 * Inactive_Patient_ratio_in_ND KPI and returns them as XsDecimal values. Each getter follows the
 * same path: refresh the cached KpiBean if the flag is still set, scan its range beans for an
 * exact range id, and convert that range's BigDecimal bound. The getters share the cached bean and
 * its refresh flag, so whichever getter runs first does the refresh and the rest reuse the result.
 * A missing range is reported to MCExceptionHandler and ends processing with
 * StopFurtherExecutionException, while a missing bound is reported and comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Gives access to the KPI values and KPI range values of the
 * "HealthcarePayer" monitoring model.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
	implements AcceptRequest_KPI_Context {

  /**
   * Runtime class name, passed as the source class in the FINER value-received traces, while entry
   * and exit traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = getClass().getName();

  /**
   * Source-class string for the entry and exit traces; it ends in a colon, so those records show a
   * slightly different class name than the logger's own name.
   */
  private String LOGGER_NAME=
		  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * One static logger shared by all instances, bound to the runtimeMessages resource bundle that
   * MCExceptionHandler also receives through the logger argument.
   */
  private static Logger logger = Logger.
		  getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
				  "com.ibm.wbimonitor.server.common.runtimeMessages");

  // KPI bean of Inactive_Patient_ratio_in_ND; reloaded on first access while the flag is set
  private KpiBean K_Inactive_Patient_Ratio_In_NDKpiBean = null;
  /**
   * Starts true so the first getter call loads the bean; nothing in this class sets it back to
   * true, so after one refresh that returns normally every later getter reuses the same bean.
   */
  private Boolean K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = true;



  
/**
 * Returns the start value of the "acceptable" range of the KPI "Inactive_Patient_ratio_in_ND".
 * 
 * @return XsDecimal The start value of the range, or null if the range has no start value.
 * @throws OMRuntimeException
*/
  public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_KS_StartValue_33() throws OMRuntimeException {

	// Method label used only for the FINEST entry and exit records.
	final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_KS_StartValue_33()";
	if (logger.isLoggable(WsLevel.FINEST))
        logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

    // The flag is checked before the bean is dereferenced on the next lines; if the bean were
    // still null there, getKpiRangeBeans would throw NullPointerException.
    if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh  )
    {
    	refreshK_Inactive_Patient_Ratio_In_ND();
    	// Cleared only after the refresh returns, so a refresh that throws leaves the flag set and
    	// the next getter call tries again.
    	K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }

    // The range list comes from the cached bean, so all five getters search the same list.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    // A null list is handled like a list with no match: kpiRangeBean stays null and the failure
    // branch below runs.
    if (kpiRangeBeans != null) {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    		// Exact, case-sensitive match on the full range id; the first matching bean wins, so
    		// for a list holding acceptable then warning, this loop stops at the first element.
    		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/acceptable")) {
        		kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }

    // No range with this id was found, so there is no bound to read and this getter cannot produce
    // a value.
    if (kpiRangeBean == null)
    {

      // Describes the KPI for the error report: the execution information of the enclosing
      // context, then the display name and the KPI id.
      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

          // Wraps the KPI description with the range name, given twice, so the handler can
          // identify which range was missing.
          KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
              "acceptable",
              "acceptable");

      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");

      // Reports the failure with the configuration and the event currently being processed; the
      // null argument is passed in the same position in every handler call in this class.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME );

      // Throwing here means no return value is produced, so callers never get a null for a missing
      // range, only for a missing bound.
      throw new StopFurtherExecutionException(e);

    }


		// Stays null unless the bound is present, and in that case null is what the method
		// returns.
		XsDecimal ret = null;
	    BigDecimal value = null;

    // The acceptable range's lower bound, as a BigDecimal, or null if the range has none.
    value = kpiRangeBean.getStartValue();
    // A present bound is traced and wrapped; an absent one is reported but does not throw here.
    if (value != null)
    {

      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_KS_StartValue_33()", "KPI Value received from KPI Bean=" + value);
      // For example, a stored start value of 0.25 becomes an XsDecimal wrapping 0.25, and the exit
      // trace then logs it after "Exit:".
      ret = new XsDecimal(value);
    }
    else
    {
      // Only KPI-level information is built for this report; unlike the missing-range case, there
      // is no KPIRangeExecutionInformation naming the range.
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

     KpiAccessException e = new KpiAccessException ("KPI range value was null");

     // Unlike the missing-range branch, nothing is thrown after this call, so if the handler
     // returns, the method goes on to return null.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME);
    }


  

	// Logs the result on exit, including a null result after a missing bound was reported.
	if (logger.isLoggable(WsLevel.FINEST))  
	  logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

	// Either the wrapped bound or null; a missing range never reaches this line.
	return ret;	
	}

  

/**
 * Returns the end value of the "acceptable" range of the KPI "Inactive_Patient_ratio_in_ND".
 * 
 * @return XsDecimal The end value of the range, or null if the range has no end value.
 * @throws OMRuntimeException
*/
  public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_ES_EndValue_33() throws OMRuntimeException {

	final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_ES_EndValue_33()";
	if (logger.isLoggable(WsLevel.FINEST))
        logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

    // Same shared refresh step as the other getters; whichever getter runs first pays for it.
    if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh  )
    {
    	refreshK_Inactive_Patient_Ratio_In_ND();
    	K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    		// Same acceptable-range id as the start-value getter, so both getters read their
    		// bounds from the same range bean.
    		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/acceptable")) {
        		kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }

    // As in the start getter, a null list or no match leads to a report and a
    // StopFurtherExecutionException.
    if (kpiRangeBean == null)
    {

      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

          KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
              "acceptable",
              "acceptable");

      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");

      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME );

      throw new StopFurtherExecutionException(e);

    }


		XsDecimal ret = null;
	    BigDecimal value = null;

    // Reads the upper bound instead of the lower one; this is the only step that differs from the
    // acceptable start getter.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {

      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_ES_EndValue_33()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {
      // Missing upper bound: reported with KPI-level information only, and the method returns null
      // if the handler returns.
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

     KpiAccessException e = new KpiAccessException ("KPI range value was null");

     MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME);
    }


  

	if (logger.isLoggable(WsLevel.FINEST))  
	  logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

	// Returns the wrapped upper bound or null.
	return ret;	
	}

  

/**
 * Returns the start value of the "warning" range of the KPI "Inactive_Patient_ratio_in_ND".
 * 
 * @return XsDecimal The start value of the range, or null if the range has no start value.
 * @throws OMRuntimeException
*/
  public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_KS_StartValue_34() throws OMRuntimeException {

	final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_KS_StartValue_34()";
	if (logger.isLoggable(WsLevel.FINEST))
        logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

    if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh  )
    {
    	refreshK_Inactive_Patient_Ratio_In_ND();
    	K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    		// Looks for the warning range; a bean that holds only the acceptable range fails this
    		// search even though the KPI itself exists.
    		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/warning")) {
        		kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }

    // The warning range is missing, so the report names "warning" and execution stops with
    // StopFurtherExecutionException.
    if (kpiRangeBean == null)
    {

      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

          KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
              "warning",
              "warning");

      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");

      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME );

      throw new StopFurtherExecutionException(e);

    }


		XsDecimal ret = null;
	    BigDecimal value = null;

    // Lower bound of the warning range.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {

      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_KS_StartValue_34()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

     KpiAccessException e = new KpiAccessException ("KPI range value was null");

     // Reported as a null range value; because this branch does not throw, the method returns null
     // if the handler returns.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME);
    }


  

	if (logger.isLoggable(WsLevel.FINEST))  
	  logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

	return ret;	
	}

  

/**
 * Returns the end value of the "warning" range of the KPI "Inactive_Patient_ratio_in_ND".
 * 
 * @return XsDecimal The end value of the range, or null if the range has no end value.
 * @throws OMRuntimeException
*/
  public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_ES_EndValue_34() throws OMRuntimeException {

	final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_ES_EndValue_34()";
	if (logger.isLoggable(WsLevel.FINEST))
        logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

    if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh  )
    {
    	refreshK_Inactive_Patient_Ratio_In_ND();
    	K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    		// Same warning-range id as the warning start getter, so both bounds come from one
    		// range bean.
    		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/warning")) {
        		kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }

    if (kpiRangeBean == null)
    {

      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

          KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
              "warning",
              "warning");

      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");

      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME );

      throw new StopFurtherExecutionException(e);

    }


		XsDecimal ret = null;
	    BigDecimal value = null;

    // Upper bound of the warning range.
    value = kpiRangeBean.getEndValue();
    if (value != null)
    {

      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_ES_EndValue_34()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

     KpiAccessException e = new KpiAccessException ("KPI range value was null");

     // Same null-value report as in the other getters; the warning range is not named in it.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME);
    }


  

	if (logger.isLoggable(WsLevel.FINEST))  
	  logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

	return ret;	
	}

  

/**
 * Returns the start value of the "attention" range of the KPI "Inactive_Patient_ratio_in_ND".
 * 
 * @return XsDecimal The start value of the range, or null if the range has no start value.
 * @throws OMRuntimeException
*/
  public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_KS_StartValue_35() throws OMRuntimeException {

	// The last getter in this class covers only the start of the attention range, so there is no
	// attention end-value getter here.
	final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_KS_StartValue_35()";
	if (logger.isLoggable(WsLevel.FINEST))
        logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );

    if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh  )
    {
    	refreshK_Inactive_Patient_Ratio_In_ND();
    	K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    if (kpiRangeBeans != null) {
    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    		// Exact match on the attention range id; ids that differ in case or path are skipped.
    		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/attention")) {
        		kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }

    if (kpiRangeBean == null)
    {

      KPIExecutionInformation kpiExecInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

          KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
              "attention",
              "attention");

      KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");

      // Reports the missing attention range with the current event before throwing below.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME );

      throw new StopFurtherExecutionException(e);

    }


		XsDecimal ret = null;
	    BigDecimal value = null;

    // Lower bound of the attention range.
    value = kpiRangeBean.getStartValue();
    if (value != null)
    {

      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_KS_StartValue_35()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo =
          new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
              "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

     KpiAccessException e = new KpiAccessException ("KPI range value was null");

     // A missing attention start value is reported here, and the method then returns null if the
     // handler returns.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
    		  null, getCurrentEvent(), logger, LOGGER_NAME);
    }


  

	if (logger.isLoggable(WsLevel.FINEST))  
	  logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );

	// Returns the wrapped attention start value, or null when it was absent.
	return ret;	
	}

  
}
