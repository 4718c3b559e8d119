/*
 * Supplies decimal KPI figures to model logic: the start and end of the "attention" range of the
 * DE KPI, and the value, target and "acceptable" range start of the DC KPI. Each KPI has one
 * cached KpiBean and a needs-refresh flag. The first getter that touches a KPI refreshes its bean
 * through kpiAccess and clears the flag, and later getters reuse that bean. Each getter then reads
 * one BigDecimal from the bean, or from the range bean whose id matches, and wraps it in
 * XsDecimal. Failures go to MCExceptionHandler: a missing bean or range ends in
 * StopFurtherExecutionException, while a null value is reported and the getter then returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context
		extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Runtime class name; it is passed as the source class only in the FINER "value received" and
	 * "refreshed" log records.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label, with a trailing colon, for FINEST entry/exit records; it is also passed
	 * to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances, bound to the runtime message bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Each refresh dereferences this, so it must be assigned before the first getter triggers a
	 * refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Bean for the DE KPI; the getters below read its range beans without a null check, so a
	 * refresh must have set it first.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DEKpiBean = null;
	/**
	 * Starts true so the first DE getter refreshes; once cleared, nothing shown sets it back, and
	 * later calls reuse the same bean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = true;
	/**
	 * Bean for the DC KPI, replaced by each call to refreshK_Total_No_Of_Inactive_Patient_In_DC.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_DCKpiBean = null;
	/**
	 * Shared by the DC value, target and range getters: whichever runs first does the single
	 * refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = true;
	/**
	 * This method returns the XsDecimal value of the K_Total_No_Of_Inactive_Patient_In_DE.KR_Attention.STARTVALUE_176.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
	 * Data Object=Total Inactive Patients in DE.Identification=/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE.Range=attention.StartValue.
	 * @internal
	 */
	

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176()", "Entry");
		}
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and the next call retries.
		if ( K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
	    KpiRangeBean kpiRangeBean = null;
	    // A null range list is treated the same as a list with no matching entry.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean.getKpiRangeBeans();
	    if ( kpiRangeBeans != null ) {
		   // Linear scan for the first range bean whose id equals the full path of the attention
		   // range; later duplicates with the same id are ignored.
		   for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
		      KpiRangeBean currentKpiRangeBean  = (KpiRangeBean)i.next() ;
		      if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/attention") ) {
		   	      kpiRangeBean = currentKpiRangeBean;
			      break;
			
		      }
		   }
		}
        // No attention range was found. The range-level execution info ("attention" as both id and
        // name) lets the handler report which range was missing.
        if ( kpiRangeBean == null ) {
           KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DE","Total_No._of_Inactive_Patient_in_DE");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                                              e,
                                                                                              execInfo, 
                                                                                              null,
                                                                                              getCurrentEvent(), 
                                                                                              logger, LOGGER_NAME);
 	   // Thrown after the handler has reported the failure, so the caller does not continue
 	   // without a range.
 	   throw new StopFurtherExecutionException(e);
             
        }
	XsDecimal ret = null;
	BigDecimal value = null;
			// Reads the lower bound of the matched range. The end-value getter below reads the
			// upper bound of the same range bean.
			value = kpiRangeBean.getStartValue() ;
			// Example: a start value of 5 becomes XsDecimal(5). A null value is only reported, and
			// ret stays null.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176()",
					"KPI Value received from KPI Bean="
						+ value);
				}
				ret = new XsDecimal(value);
			} else {
			// Unlike the missing-range case, this reports with KPI-level execution info only and
			// throws nothing here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DE","Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				   getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			}
			// The exit record shows "Exit:null" when the range value was missing.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176()",
					"Exit:" + ret);
			}
		// Returns null after a null range value, unless the handler itself threw.
		return ret;

	}


	/**
	 * This method returns the XsDecimal value of the K_Total_No_Of_Inactive_Patient_In_DE.KR_Attention.ENDVALUE_176.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
	 * Data Object=Total Inactive Patients in DE.Identification=/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE.Range=attention.EndValue.
	 * @internal
	 */
	

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176()
			throws OMRuntimeException {
		// Same lookup as the start-value getter above; both share the DE bean and flag, so calling
		// them in either order refreshes the bean only once.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176()", "Entry");
		}
		if ( K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Inactive_Patient_In_DE();
			K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = false;
		}
	    KpiRangeBean kpiRangeBean = null;
	    // The refresh above must have left the DE bean non-null, since it is dereferenced here
	    // directly.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DEKpiBean.getKpiRangeBeans();
	    if ( kpiRangeBeans != null ) {
		   for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
		      KpiRangeBean currentKpiRangeBean  = (KpiRangeBean)i.next() ;
		      // The range id must match exactly, including the "/attention" suffix; a bean holding
		      // only other ranges ends in StopFurtherExecutionException.
		      if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DE/attention") ) {
		   	      kpiRangeBean = currentKpiRangeBean;
			      break;
			
		      }
		   }
		}
        // The missing-range path is identical to the start-value getter, so the caller sees the
        // same stop whichever bound was asked for.
        if ( kpiRangeBean == null ) {
           KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DE","Total_No._of_Inactive_Patient_in_DE");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                                              e,
                                                                                              execInfo, 
                                                                                              null,
                                                                                              getCurrentEvent(), 
                                                                                              logger, LOGGER_NAME);
 	   throw new StopFurtherExecutionException(e);
             
        }
	XsDecimal ret = null;
	BigDecimal value = null;
			// Upper bound of the attention range; together with the start value it gives the
			// interval, for example 5 to 10.
			value = kpiRangeBean.getEndValue() ;
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176()",
					"KPI Value received from KPI Bean="
						+ value);
				}
				ret = new XsDecimal(value);
			} else {
			// A null end value is reported with KPI-level info and the method goes on to return
			// null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DE","Total_No._of_Inactive_Patient_in_DE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				   getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176()",
					"Exit:" + ret);
			}
		// Returns null when the end value was missing and the handler did not throw.
		return ret;

	}

	/**
	 * This method re-fetches the KPI value,range and target for this KPI.
	 *
	 * @internal
	 */

	public void refreshK_Total_No_Of_Inactive_Patient_In_DC()
			throws OMRuntimeException {
		// Re-fetches the DC KPI's value, target and ranges, and replaces the cached bean with the
		// result.
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_DC() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_No_Of_Inactive_Patient_In_DC() ", "Entry");
		}

		try {
			// The current bean, null before the first refresh, is passed in, and the returned bean
			// replaces it.
			K_Total_No_Of_Inactive_Patient_In_DCKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_DCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	       // The caught type is the spi KpiAccessException, not the server-side one imported
	       // above. It is reported and then rethrown as a stop.
	       KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
		   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
                                                                                               e,
                                                                                               execInfo, 
                                                                                               null,
                                                                                               getCurrentEvent(), 
                                                                                               logger, LOGGER_NAME
	             );
 	       // The field keeps its previous bean when the access layer fails, and the caller's
 	       // needs-refresh flag stays set.
 	       throw new StopFurtherExecutionException(e);
             
        }
		// The access layer returned no bean. This is treated like an access failure, so later
		// getters never see a null DC bean after a successful refresh.
		if (K_Total_No_Of_Inactive_Patient_In_DCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Logs only the KPI path, not the refreshed values.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Total_No_Of_Inactive_Patient_In_DC() ",
					"Refreshed KPI Bean="
							+ "/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_No_Of_Inactive_Patient_In_DC() ", "Exit");
		}

	}

	/**
	 * This method returns the XsDecimal value of the K_Total_No_Of_Inactive_Patient_In_DC.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
	 * Data Object=Total Inactive Patients in DC.Identification=/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC.
	 * @internal
	 */

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC()
			throws OMRuntimeException {
		// Returns the DC KPI's current value; value, target and range reads all come from one bean
		// fetched by a single refresh.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC()", "Entry");
		}

		// Refresh happens once per object; a value that changes in the access layer after that is
		// not seen by these getters.
		if ( K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Inactive_Patient_In_DC();
			K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// The KPI's own measured value, as opposed to the target or a range bound.
		value = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Inactive_Patient_In_DC()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Example: a KPI value of 42 becomes XsDecimal(42).
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value is routed to its own handler, separate from the target and
			// range-null handlers.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC()", "Exit:"+ ret);
		}
		// Returns null when the KPI value was missing, unless the handler threw.
		return ret;
	}


	/**
	 * This method returns the XsDecimal value of the K_Total_No_Of_Inactive_Patient_In_DC.TARGET_59.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
	 * Data Object=Total Inactive Patients in DC.Identification=/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC.Target.
	 * @internal
	 */

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_Target_59()
			throws OMRuntimeException {
		// Returns the target configured for the DC KPI, read from the same cached bean as the
		// value getter.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_Target_59()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC_Target_59()",
					"Entry");
		}

		if ( K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Inactive_Patient_In_DC();
			K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// The target may be null even when the KPI value is set; each is checked on its own.
		value = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Inactive_Patient_In_DC_Target_59()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reported with the target-specific handler; no exception is thrown here, so ret stays
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC_Target_59()",
					"Exit:" +  ret);
		}
		// Returns null when no target is set, unless the handler threw.
		return ret;

	}

	/**
	 * This method returns the XsDecimal value of the K_Total_No_Of_Inactive_Patient_In_DC.KR_Acceptable.STARTVALUE_177.
	 * 
	 * @return com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal
	 * Data Object=Total Inactive Patients in DC.Identification=/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC.Range=acceptable.StartValue.
	 * @internal
	 */

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177()
			throws OMRuntimeException {
		// Returns the lower bound of the DC KPI's "acceptable" range; there is no end-value getter
		// for this range here.
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177()",
					"Entry");
		}

		// Shares the DC flag with the value and target getters, so any one of them may already
		// have done the refresh.
		if ( K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Inactive_Patient_In_DC();
			K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = false;
		}
		    KpiRangeBean kpiRangeBean = null;
	    // Range beans come from the DC bean; the DE ranges are looked up only in the DE bean.
	    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_DCKpiBean.getKpiRangeBeans();
	    if ( kpiRangeBeans != null ) {
		   for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();) {
		      KpiRangeBean currentKpiRangeBean  = (KpiRangeBean)i.next() ;
		      // Matches on the full path of the DC acceptable range; a range with another id, such
		      // as attention, is skipped.
		      if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_DC/acceptable") ) {
		   	      kpiRangeBean = currentKpiRangeBean;
			      break;
			
		      }
		   }
		}
        // No acceptable range was found. The range-level info names "acceptable" for the handler
        // before the stop is thrown.
        if ( kpiRangeBean == null ) {
           KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation( this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                                              e,
                                                                                              execInfo, 
                                                                                              null,
                                                                                              getCurrentEvent(), 
                                                                                              logger, LOGGER_NAME);
 	   // Stops execution after reporting, as in the DE range getters.
 	   throw new StopFurtherExecutionException(e);
             
        }
	XsDecimal ret = null;
	BigDecimal value = null;
			// Reads the start value, for example 0 for a range of 0 to 100.
			value = kpiRangeBean.getStartValue() ;
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177()",
					"KPI Value received from KPI Bean="
						+ value);
				}
				ret = new XsDecimal(value);
			} else {
			// A null start value is reported with KPI-level info only, and no exception is thrown
			// here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in DC","Total_No._of_Inactive_Patient_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				   getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177()",
					"Exit:" + ret);
			}
		// Returns the wrapped start value, or null if the range had no start value and the handler
		// returned.
		return ret;

	}


}
