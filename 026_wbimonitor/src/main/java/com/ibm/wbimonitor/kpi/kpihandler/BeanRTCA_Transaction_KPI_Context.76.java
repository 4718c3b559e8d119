/*
 * Reads the values of two KPIs, Total_Claims_In_ID and Total_Claims_In_MN, for a KPI context, as
 * XsDecimal, for the getters that RTCA_Transaction_KPI_Context declares. Each KPI has one cached
 * KpiBean and a needs-refresh flag. The first getter call for a KPI refreshes its bean through
 * kpiAccess and clears the flag, so later getters reuse the same bean. Range getters look up one
 * KpiRangeBean by its full range id and return its start or end value. Other getters return the
 * KPI's value or target. A missing bean or range goes to MCExceptionHandler and then throws
 * StopFurtherExecutionException. A null value goes only to the handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	//	 Assign the Class name for tracing purposes.
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class name in the entry and exit traces and passed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	//  Initialize logger
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed KPI beans. It must be assigned before the first refresh runs, because
	 * refreshK_Total_Claims_In_MN dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for Total_Claims_In_ID. Both ID range getters read its range list after the
	 * refresh step.
	 */
	private KpiBean K_Total_Claims_In_IDKpiBean = null;
	/**
	 * Starts TRUE, so the first ID getter always refreshes. It is set to FALSE only after
	 * refreshK_Total_Claims_In_ID returns, so a refresh that throws leaves it TRUE and the next
	 * getter tries again.
	 */
	private Boolean K_Total_Claims_In_IDKpiBeanNeedsRefresh = Boolean.TRUE;
	/**
	 * Cached bean for Total_Claims_In_MN. It stays null until the first refresh replaces it with
	 * the result from kpiAccess.
	 */
	private KpiBean K_Total_Claims_In_MNKpiBean = null;
	/**
	 * Shared by all four MN getters, so whichever of them runs first does the single refresh and
	 * the other three reuse that bean.
	 */
	private Boolean K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.TRUE;

	/**
	 * Returns the start value of the "high" range of Total_Claims_In_ID.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_ID_KR_High_512_KS_StartValue_256() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ID_KR_High_512_KS_StartValue_256()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      // The refresh must come before the bean is read, because the bean is only filled in by a
	      // refresh.
	      if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_ID();
	    	  K_Total_Claims_In_IDKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  // A null range list is treated like a list with no match, and both lead to the failure
		  // branch below.
		  List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_IDKpiBean.getKpiRangeBeans();
		  KpiRangeBean kpiRangeBean = null;
		  if (kpiRangeBeans!= null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match the full path exactly. The loop keeps the first match, so
				// duplicate ids after it are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ID/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		  }
		  // The execution information names both the KPI and the range ("high"), so the handler
		  // can report which range lookup failed.
		  if (kpiRangeBean == null) {
			 KPIExecutionInformation kpiExecInfo = 
				 new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				 "Total_Claims_In_ID","Total_Claims_In_ID"); //$NON-NLS-1$
			 KPIRangeExecutionInformation execInfo = 
				 new KPIRangeExecutionInformation(kpiExecInfo,"high","high"); //$NON-NLS-1$
			 KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			 // Unlike the null-value case below, a missing range always ends execution.
			 throw new StopFurtherExecutionException(kpiAccessException);
		  }

		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // A null start value is reported to handleKpiRangeValueNullThrowable. If that handler
	      // returns, ret is still null and the method returns null.
	      value = kpiRangeBean.getStartValue();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_ID","Total_Claims_In_ID"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI range value was null");
		      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		// The value is returned as a new XsDecimal built from the bean's BigDecimal, or null if
		// the value was missing.
		return ret;
	}

	/**
	 * Same lookup as the high start getter, with the same refresh step, range id and failure
	 * handling, but it returns the range's end value.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_ID_KR_High_512_ES_EndValue_256() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ID_KR_High_512_ES_EndValue_256()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      if (K_Total_Claims_In_IDKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_ID();
	    	  K_Total_Claims_In_IDKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_IDKpiBean.getKpiRangeBeans();
		  KpiRangeBean kpiRangeBean = null;
		  if (kpiRangeBeans!= null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ID/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		  }
		  if (kpiRangeBean == null) {
			 KPIExecutionInformation kpiExecInfo = 
				 new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				 "Total_Claims_In_ID","Total_Claims_In_ID"); //$NON-NLS-1$
			 KPIRangeExecutionInformation execInfo = 
				 new KPIRangeExecutionInformation(kpiExecInfo,"high","high"); //$NON-NLS-1$
			 KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			 throw new StopFurtherExecutionException(kpiAccessException);
		  }

		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // A null end value takes the same path as a null start value: it is passed to the
	      // handler, and the method returns null if the handler returns.
	      value = kpiRangeBean.getEndValue();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_ID","Total_Claims_In_ID"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI range value was null");
		      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		return ret;
	}


	/**
	 * Replaces the cached MN bean with the result of kpiAccess. The getters call it only while the
	 * MN flag is TRUE, but it can be called directly to force another reload.
	 */
	public void refreshK_Total_Claims_In_MN() throws OMRuntimeException {
		//Initialize method name variable and trace entry into method.
		final String METHOD = "refreshK_Total_Claims_In_MN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		try {
			// The current bean is passed in, which is null on the first call. The field is then
			// overwritten with whatever the call returns.
			K_Total_Claims_In_MNKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Total_Claims_In_MNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
			KPIExecutionInformation kpiExecInfo = 
			   new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				      "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
			// A failed refresh is reported and then stops execution. Because the exception skips
			// the caller's flag reset, the flag stays TRUE.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		// A null result is handled the same way as a thrown access failure. This check means that
		// code after a successful refresh can rely on the bean not being null.
		if (K_Total_Claims_In_MNKpiBean == null) {
			   KPIExecutionInformation kpiExecInfo = 
			      new KPIExecutionInformation(
			         this.getKPIContextDefinitionExecutionInformation(),
				      "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
			   KpiAccessException kpiAccessException = 
				  new KpiAccessException("KPI Bean was null");
			   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			   throw new StopFurtherExecutionException(kpiAccessException);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the KPI path, not the bean's contents.
			logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Claims_In_MN"); //$NON-NLS-1$
		}
		//Exit trace.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the current value of Total_Claims_In_MN from the cached bean.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_MN() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_MN()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      if (K_Total_Claims_In_MNKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_MN();
	    	  K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // The MN getters read the bean with no null check. They rely on
	      // refreshK_Total_Claims_In_MN having either set it to a non-null value or thrown.
	      value = K_Total_Claims_In_MNKpiBean.getKpiValue();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI value was null");
		      // The handler gets the message "KPI value was null" and KPI-level execution
		      // information with no range. If it returns, the getter returns null.
		      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		return ret;
	}

	/**
	 * Returns the target of Total_Claims_In_MN. It uses the same refresh and null handling as the
	 * value getter, with a target-specific handler.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_MN_Target_115() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_MN_Target_115()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      if (K_Total_Claims_In_MNKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_MN();
	    	  K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // The target comes from the same bean as the value, so the value and the target always
	      // come from the same refresh.
	      value = K_Total_Claims_In_MNKpiBean.getTarget();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI target value was null");
		      // A missing target is reported with handleKpiTargetValueNullThrowable rather than
		      // the value handler, so the two cases are reported apart.
		      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		return ret;
	}

	/**
	 * Returns the start value of the "low" range of Total_Claims_In_MN.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_MN_KR_Low_514_KS_StartValue_257() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_MN_KR_Low_514_KS_StartValue_257()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      if (K_Total_Claims_In_MNKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_MN();
	    	  K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MNKpiBean.getKpiRangeBeans();
		  KpiRangeBean kpiRangeBean = null;
		  if (kpiRangeBeans!= null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// For example, if the range ids are ".../Total_Claims_In_MN/high" followed by
				// "/ProcessClaim/Total_Claims_In_MN/low", the first is skipped, the second is
				// kept, and the loop breaks. If the list has only the high range, kpiRangeBean
				// stays null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MN/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		  }
		  if (kpiRangeBean == null) {
			 KPIExecutionInformation kpiExecInfo = 
				 new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				 "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
			 KPIRangeExecutionInformation execInfo = 
				 new KPIRangeExecutionInformation(kpiExecInfo,"low","low"); //$NON-NLS-1$
			 KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			 throw new StopFurtherExecutionException(kpiAccessException);
		  }

		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // A null start value here is reported but does not stop execution, unlike a missing
	      // range.
	      value = kpiRangeBean.getStartValue();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI range value was null");
		      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		return ret;
	}

	/**
	 * Returns the end value of the "low" range of Total_Claims_In_MN. It uses the same lookup and
	 * failure handling as the low start getter.
	 */
	@Override
	public XsDecimal getK_Total_Claims_In_MN_KR_Low_514_ES_EndValue_257() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_MN_KR_Low_514_ES_EndValue_257()";

		// Enter trace for method.
		if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
	      if (K_Total_Claims_In_MNKpiBeanNeedsRefresh) {
	    	  this.refreshK_Total_Claims_In_MN();
	    	  K_Total_Claims_In_MNKpiBeanNeedsRefresh = Boolean.FALSE;
	      }
	      
		  List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_MNKpiBean.getKpiRangeBeans();
		  KpiRangeBean kpiRangeBean = null;
		  if (kpiRangeBeans!= null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_MN/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		  }
		  if (kpiRangeBean == null) {
			 KPIExecutionInformation kpiExecInfo = 
				 new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				 "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
			 KPIRangeExecutionInformation execInfo = 
				 new KPIRangeExecutionInformation(kpiExecInfo,"low","low"); //$NON-NLS-1$
			 KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI Range Bean was null");
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
			 throw new StopFurtherExecutionException(kpiAccessException);
		  }

		  
		  XsDecimal ret = null;
		  //Copy KPI value from KPI Bean and put into 'ret'.
		  BigDecimal value = null;
		
	      // Both low-range getters use the same cached bean, so the start and end values come from
	      // the same refresh.
	      value = kpiRangeBean.getEndValue();
	      if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	    	  }
	    	  ret = new XsDecimal (value);
	      } else {
	    	  KPIExecutionInformation execInfo = 
		         new KPIExecutionInformation(
		            this.getKPIContextDefinitionExecutionInformation(),
			           "Total_Claims_In_MN","Total_Claims_In_MN"); //$NON-NLS-1$
	    	  KpiAccessException kpiAccessException = 
				 new KpiAccessException("KPI range value was null");
		      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, execInfo, null, getCurrentEvent(), logger, this.LOGGER_NAME);
	      }		

			//	Exit trace.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
			}
		// This returns null only when the end value was missing and the handler returned without
		// throwing.
		return ret;
	}

}
