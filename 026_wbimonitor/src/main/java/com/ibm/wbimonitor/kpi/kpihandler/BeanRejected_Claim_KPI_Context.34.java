package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

// ******************************************************************************
//                     MODEL = com.ibm.wbimonitor.mm.ProcessClaim
//                     VERSION = 20091031000434
// ******************************************************************************
/**
 *
 *   This class implements the behavior defined by the interface that
 *   is named {@see Rejected_Claim_KPI_Context}
 *
 *
 *
 *
 * @generated
 */

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context
{

	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	// Messages come from the common runtime message bundle
	private static Logger logger =
			Logger.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");


	/** The KpiAccess object that will be used to access the KPI Bean.
	 */
	protected KpiAccess kpiAccess = null;

	/** The KPI Bean used to retrieve KPI data.
	 */
	private KpiBean K_Total_Rejected_Claims_In_WYKpiBean = null;

	/** Flag used to determine if it is time to refresh the KPI value.
	 * The flag is initialized true.
	 */
	private Boolean K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = true;


	/** The KPI Bean used to retrieve KPI data.
	 */
	private KpiBean K_Total_Rejected_ClaimsKpiBean = null;

	/** Flag used to determine if it is time to refresh the KPI value.
	 * The flag is initialized true.
	 */
	private Boolean K_Total_Rejected_ClaimsKpiBeanNeedsRefresh = true;


	/** The KPI Bean used to retrieve KPI data.
	 */
	private KpiBean K_Total_Rejected_Dental_ClaimsKpiBean = null;

	/** Flag used to determine if it is time to refresh the KPI value.
	 * The flag is initialized true.
	 */
	private Boolean K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;


	/*******************************************************
	 * START: Methods to get KPI Range start and end values
	 ********************************************************/

    /** Gets the End Value configuration element of the KPI Range   Total_Rejected_Claims_In_WY:>warning
    *
    * @return XsDecimal

    * @exception OMRuntimeException Thrown by the invocation of the refresh operation KPI Total_Rejected_Claims_In_WY
    */

        public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107() throws OMRuntimeException {
  		 final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107()";
    	 BigDecimal value = null;
   	      KPIExecutionInformation kpiExecInfo;
   	      KPIRangeExecutionInformation execInfo;
   	      KpiRangeBean kpiRangeBean = null;
   	      // Contract violation exception will be based on a general KPI exception
   	      KpiAccessException e;


    	  XsDecimal ret=null;
    	  if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107()","Entry");
    	  }

    	  if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {

    		  refreshK_Total_Rejected_Claims_In_WY();

    		  K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
    	  }
    	  List <KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();


	      if (kpiRangeBeans != null) {
	    	 // The bean range ID includes the model context
 	    	// that is the folder path to the model, the model
 	    	// name and the KPI name
	    	  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
	    	  {
	    		  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/warning")) {
	    			  kpiRangeBean = currentKpiRangeBean;
	    			  break;
	    		  }
	    	  }
	      }
	     if (kpiRangeBean == null) {
        	    kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
	    	    execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    		e = new KpiAccessException("KPI Range Bean was null");
	    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	    	  }
	  		value = kpiRangeBean.getEndValue();
		  	if (value != null) {
		  		if (logger.isLoggable(WsLevel.FINER)) {
		  			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107()","KPI Value received from KPI Bean="+value);
		  		}
		  		ret =  new XsDecimal(value);
		  	} else {
		  		 kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
		    	    e = new KpiAccessException("KPI range value was null");
		    	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  	}

		   	if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Warning_214_ES_EndValue_107()","Exit:"+ret);
            }

	    	return ret;
   }
    /** Gets the Start Value configuration element of the KPI Range  Total_Rejected_Claims_In_WY:>attention
    *
    * @return XsDecimal

    * @exception OMRuntimeException Thrown by the invocation of the refresh operation KPI Total_Rejected_Claims_In_WY
    */

        public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108() throws OMRuntimeException {
  		 final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108()";
   	BigDecimal value = null;
   	        KPIExecutionInformation kpiExecInfo;
   		      KPIRangeExecutionInformation execInfo;
   		      KpiRangeBean kpiRangeBean = null;
   		      // Contract violation exception will be based on a general KPI exception
   		      KpiAccessException e;

    	  XsDecimal ret=null;
    	  if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108()","Entry");
    	  }

    	  if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {

    		  refreshK_Total_Rejected_Claims_In_WY();

    		  K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
    	  }
    	  List <KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();


    	      if (kpiRangeBeans != null) {
    	 	// The bean range ID includes the model context
    	     	// that is the folder path to the model, the model
    	     	// name and the KPI name
    	     	  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	     	  {
    	     		  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/attention")) {
    	     			  kpiRangeBean = currentKpiRangeBean;
    	     			  break;
    	     		  }
    	     	  }
    	      }
    	     if (kpiRangeBean == null) {
    	        	    kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
    		    	    execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
    		    		e = new KpiAccessException("KPI Range Bean was null");
    		    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		    		throw new StopFurtherExecutionException(e);
    		    	  }
  		    		  value = kpiRangeBean.getStartValue();
    		    	if (value != null) {
    		    		if (logger.isLoggable(WsLevel.FINER)) {
    		    			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108()","KPI Value received from KPI Bean="+value);
    		    		}
    		    		ret =  new XsDecimal(value);
    		    	} else {
    		    		 kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
    		    	    e = new KpiAccessException("KPI range value was null");
    		    	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}

    		   	if (logger.isLoggable(WsLevel.FINEST)) {
                	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_KS_StartValue_108()","Exit:"+ret);
                }

    	    	return ret;
       }
    /** Gets the End Value configuration element of the KPI Range  Total_Rejected_Claims_In_WY:>attention
    *
    * @return XsDecimal

    * @exception OMRuntimeException Thrown by the invocation of the refresh operation KPI Total_Rejected_Claims_In_WY
    */

        public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108() throws OMRuntimeException {
  		 final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108()";
 			 BigDecimal value = null;
 			        KPIExecutionInformation kpiExecInfo;
 			 		      KPIRangeExecutionInformation execInfo;
 			 		      KpiRangeBean kpiRangeBean = null;
 			 		      // Contract violation exception will be based on a general KPI exception
 			 		      KpiAccessException e;

    	  XsDecimal ret=null;
    	  if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108()","Entry");
    	  }

    	  if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {

    		  refreshK_Total_Rejected_Claims_In_WY();

    		  K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
    	  }
    	  List <KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();


    	      if (kpiRangeBeans != null) {
    	 // The bean range ID includes the model context
    	     	// that is the folder path to the model, the model
    	     	// name and the KPI name
    	     	  for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
    	     	  {
    	     		  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/attention")) {
    	     			  kpiRangeBean = currentKpiRangeBean;
    	     			  break;
    	     		  }
    	     	  }
    	      }
    	     if (kpiRangeBean == null) {
    	        	    kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
    		    	    execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
    		    		e = new KpiAccessException("KPI Range Bean was null");
    		    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		    		throw new StopFurtherExecutionException(e);
    		    	  }
  		    		  value = kpiRangeBean.getEndValue();
    		    	if (value != null) {
    		    		if (logger.isLoggable(WsLevel.FINER)) {
    		    			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108()","KPI Value received from KPI Bean="+value);
    		    		}
    		    		ret =  new XsDecimal(value);
    		    	} else {
    		    		 kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
    		    	    e = new KpiAccessException("KPI range value was null");
    		    	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    		    	}

    		   	if (logger.isLoggable(WsLevel.FINEST)) {
                	logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_In_WY_KR_Attention_216_ES_EndValue_108()","Exit:"+ret);
                }

    	    	return ret;

   }
	/**************
	 *    Methods to get only the value of a KPI
	 **************/

    /** Refreshes the referenced KPI Bean:  Total Rejected Claims
    *
    * @exception OMRuntimeException

    * @generated
    */

    public void refreshK_Total_Rejected_Claims() throws OMRuntimeException {
   		 final String METHOD = "refreshK_Total_Rejected_Claims() ";
	  		    KPIExecutionInformation execInfo;

	  		if (logger.isLoggable(WsLevel.FINEST)) {
      			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Claims() ","Entry");
      		}

        	   try
        	   {
        		// Refresh the value, target and ranges of the KPI Bean
        	   	K_Total_Rejected_ClaimsKpiBean =
        	   		kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_ClaimsKpiBean);
        	   }
	   		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
	   		{
	   			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Claims","Total_Rejected_Claims");
	    	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	   		}

        	   if (K_Total_Rejected_ClaimsKpiBean == null) {
        	    	// KPI Bean was not set, this is an error
        		   execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Claims","Total_Rejected_Claims");
        		   KpiAccessException e = new KpiAccessException("KPI Bean was null");
        		   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        		   throw new StopFurtherExecutionException(e);
        	   }

        	   	if (logger.isLoggable(WsLevel.FINER)) {
        	    	logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_Rejected_Claims() ","Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims");
        	   	}

    		   	if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Claims() ","Exit");
            	}

            }
    /** Gets the current value for KPI Total_Rejected_Claims
    *
    * @return XsDecimal

    * @exception OMRuntimeException

    * @generated
    */

    public XsDecimal getK_Total_Rejected_Claims() throws OMRuntimeException
    {
    	 final String METHOD = "getK_Total_Rejected_Claims()";

    		 BigDecimal value = null;
 	      // Execution information passed to the model exception handlers
	        KPIExecutionInformation execInfo;

    	  XsDecimal ret=null;
  		if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims()","Entry");
    		}
    	  if (K_Total_Rejected_ClaimsKpiBeanNeedsRefresh) {

    		  refreshK_Total_Rejected_Claims();

    		  K_Total_Rejected_ClaimsKpiBeanNeedsRefresh = false;
    	  }


  	      value = K_Total_Rejected_ClaimsKpiBean.getKpiValue();

  	      if (value != null) {
  	    	  if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Claims()","KPI Value received from KPI Bean="+value);
  	    	  }

  	    	ret =  new XsDecimal(value);
	      } else {
	    	// KPI was not set
	 		  	execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Claims","Total_Rejected_Claims");
	 		  	KpiAccessException e = new KpiAccessException("KPI value was null");
	 		  	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	  }


        		if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims()","Exit:"+ret);
    		}

    	return ret;

   }

    /** Gets the current target value for KPI "Total Rejected Claims"
    *
    * @return XsDecimal

    * @exception OMRuntimeException

    * @generated
    */

    public XsDecimal getK_Total_Rejected_Claims_Target_53() throws OMRuntimeException
    {
    	 final String METHOD = "getK_Total_Rejected_Claims_Target_53()";

		 BigDecimal value = null;
	      // Execution information passed to the model exception handlers
       KPIExecutionInformation execInfo;

	  XsDecimal ret=null;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_Target_53()","Entry");
		}
	  if (K_Total_Rejected_ClaimsKpiBeanNeedsRefresh) {

		  refreshK_Total_Rejected_Claims();

		  K_Total_Rejected_ClaimsKpiBeanNeedsRefresh = false;
	  }


          value = K_Total_Rejected_ClaimsKpiBean.getTarget();
          if (value != null) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Claims_Target_53()","KPI Value received from KPI Bean="+value);
	    	  }

    		  ret = new XsDecimal(value);

          } else {
        	// KPI target was not set
	 		  	execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Claims","Total_Rejected_Claims");
	 		  	KpiAccessException e = new KpiAccessException("KPI target value was null");
	 		  	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	  }

        		if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Claims_Target_53()","Exit:"+ret);
    		}

	  return ret;

  }

    /** Refreshes the referenced KPI Bean:  Total Rejected Dental Claims
    *
    * @exception OMRuntimeException

    * @generated
    */

    public void refreshK_Total_Rejected_Dental_Claims() throws OMRuntimeException {
   		 final String METHOD = "refreshK_Total_Rejected_Dental_Claims() ";
	  		    KPIExecutionInformation execInfo;

	  		if (logger.isLoggable(WsLevel.FINEST)) {
      			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Dental_Claims() ","Entry");
      		}

        	   try
        	   {
        		// Refresh the value, target and ranges of the KPI Bean
        	   	K_Total_Rejected_Dental_ClaimsKpiBean =
        	   		kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Dental_ClaimsKpiBean);
        	   }
	   		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
	   		{
	   			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Dental Claims","Total_Rejected_Dental_Claims");
	    	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    		throw new StopFurtherExecutionException(e);
	   		}

        	   if (K_Total_Rejected_Dental_ClaimsKpiBean == null) {
        	    	// KPI Bean was not set, this is an error
        		   execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Dental Claims","Total_Rejected_Dental_Claims");
        		   KpiAccessException e = new KpiAccessException("KPI Bean was null");
        		   MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        		   throw new StopFurtherExecutionException(e);
        	   }

        	   	if (logger.isLoggable(WsLevel.FINER)) {
        	    	logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Total_Rejected_Dental_Claims() ","Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Dental_Claims");
        	   	}

    		   	if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_Rejected_Dental_Claims() ","Exit");
            	}

            }
    /** Gets the current value for KPI Total_Rejected_Dental_Claims
    *
    * @return XsDecimal

    * @exception OMRuntimeException

    * @generated
    */

   public XsDecimal getK_Total_Rejected_Dental_Claims() throws OMRuntimeException
   {
   	 final String METHOD = "getK_Total_Rejected_Dental_Claims()";

   		 BigDecimal value = null;
	      // Execution information passed to the model exception handlers
       KPIExecutionInformation execInfo;

   	  XsDecimal ret=null;
 		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Dental_Claims()","Entry");
   		}
   	  if (K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh) {

   		  refreshK_Total_Rejected_Dental_Claims();

   		  K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = false;
   	  }


 	      value = K_Total_Rejected_Dental_ClaimsKpiBean.getKpiValue();

 	      if (value != null) {
 	    	  if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Total_Rejected_Dental_Claims()","KPI Value received from KPI Bean="+value);
 	    	  }

 	    	ret =  new XsDecimal(value);
	      } else {
	    	// KPI was not set
	 		  	execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Rejected Dental Claims","Total_Rejected_Dental_Claims");
	 		  	KpiAccessException e = new KpiAccessException("KPI value was null");
	 		  	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	  }


       		if (logger.isLoggable(WsLevel.FINEST)) {
   			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_Rejected_Dental_Claims()","Exit:"+ret);
   		}

   	return ret;

  }


}
