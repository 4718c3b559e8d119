/*
 * Looks up the definitions of eight rejected-claim KPIs, each in its own private setter, and
 * stores each result in the matching KpiBean field. Every setter follows the same steps: it asks
 * the shared kpiAccess for the KPI by its path-style id and the fixed version number, then checks
 * the result, then logs. If the lookup throws or returns null, the setter hands the failure to
 * MCExceptionHandler and then throws StopFurtherExecutionException. The setters read kpiAccess, so
 * kpiAccess must be assigned before any of them is called. The setters are private, so only code
 * inside this class can call them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Holds one KpiBean field per KPI. The inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the context that each setter passes to the
 * error handler when a lookup fails.
 */
public class BeanRejected_Claim_KPI_Context extends
		BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {
	/**
	 * A string denoting the current class.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Name of the logger
	 */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

	/**
	 * Logging using java.util.logging.
	 */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null. Every setter dereferences it directly, so calling a setter before it is
	 * assigned raises a NullPointerException. The catch clauses only catch the spi
	 * KpiAccessException, so that error would pass straight through without reaching
	 * MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Each of these eight fields stays null until its own setter returns normally. A normal return
	 * means the field now holds a non-null bean. A failed lookup leaves the field at its earlier
	 * value, because the assignment never completes.
	 */
	private KpiBean K_Total_Rejected_ClaimsKpiBean = null;

	private KpiBean K_Total_Rejected_Dental_ClaimsKpiBean = null;

	/**
	 * The KPI id this field is filled from spells "Percentage_of" with a lowercase "of", unlike
	 * the field and setter names. The lookup goes by the id string, so keep that spelling if the
	 * name is changed.
	 */
	private KpiBean K_Percentage_Of_Rejected_Dental_ClaimsKpiBean = null;

	private KpiBean K_Total_Rejected_Medicare_ClaimsKpiBean = null;

	private KpiBean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean = null;

	private KpiBean K_Total_Rejected_Group_ClaimsKpiBean = null;

	private KpiBean K_Percentage_Of_Rejected_Group_ClaimsKpiBean = null;

	private KpiBean K_Total_Rejected_Individual_ClaimsKpiBean = null;
	
	/**
	 * Fetches the Total_Rejected_Claims KPI bean; stops further execution
	 * when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Total_Rejected_ClaimsKpiBean() throws OMRuntimeException {
	    // Passed as the source method in every log record of this setter, so its entry, receipt
	    // and exit records can be matched up.
	    final String METHOD="setK_Total_Rejected_ClaimsKpiBean()";
	    
        // The isLoggable check skips the logp call and its argument work when FINEST tracing is
        // off. Entry and exit records use LOGGER_NAME as the source class.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Requests the KPI definition without its current value, keyed by the id path and the
        // version number shared by all eight setters. The result is assigned directly to the
        // field, so the null check below inspects what came back.
        try {
			this.K_Total_Rejected_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Total_Rejected_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Pairs the KPI's display label with its id so the handler's report names the KPI that
            // failed. It is only built on the failure path, so success costs nothing extra.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Claims","Total_Rejected_Claims");
            // The handler receives the config, the caught exception, the execution info, a null in
            // the fourth position, the current event, and this class's logger and LOGGER_NAME. The
            // throw below runs only if the handler returns normally.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            // Wraps the caught exception so the caller sees one exception type for both failure
            // cases. The field keeps its earlier value here, because the lookup never returned.
            throw new StopFurtherExecutionException(e);
		}
		// A null return is not an exception, so it is checked on its own path. Without this check
		// a null would be stored and the setter would return normally, and later readers of the
		// field would fail.
		if (this.K_Total_Rejected_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Claims","Total_Rejected_Claims");
            // Builds a server-side KpiAccessException, a different type from the spi one caught
            // above, so the handler gets a throwable to report for the null case too.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        // Logged at FINER with CLASSNAME as the source class. The message carries the KPI id, so
        // this record tells which bean was received.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Total_Rejected_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Total_Rejected_Dental_Claims KPI bean; stops further
	 * execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Total_Rejected_Dental_ClaimsKpiBean() throws OMRuntimeException {
	    // Used as the log source method for every record of this setter.
	    final String METHOD="setK_Total_Rejected_Dental_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// The id used here also appears in both execution-info labels and in the FINER message
			// below. Renaming the KPI needs all four strings changed together.
			this.K_Total_Rejected_Dental_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Total_Rejected_Dental_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Dental Claims","Total_Rejected_Dental_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// Same null handling as the other setters: a null result counts as a failure, and the
		// field holds null when the exception is thrown.
		if (this.K_Total_Rejected_Dental_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Dental Claims","Total_Rejected_Dental_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            // Written only after both failure paths have been passed, so this record means the
            // dental total bean is non-null.
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Total_Rejected_Dental_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Percentage_of_Rejected_Dental_Claims KPI bean; stops
	 * further execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Percentage_Of_Rejected_Dental_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Percentage_Of_Rejected_Dental_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// This id uses lowercase "of", while the field name uses "Of". The lookup, the labels
			// and the log message all depend on the lowercase form.
			this.K_Percentage_Of_Rejected_Dental_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Percentage_of_Rejected_Dental_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Dental Claims","Percentage_of_Rejected_Dental_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            // Both the caught exception and the null case end in StopFurtherExecutionException, so
            // callers handle a single type.
            throw new StopFurtherExecutionException(e);
		}
		if (this.K_Percentage_Of_Rejected_Dental_ClaimsKpiBean == null) {
            // The label "Percentage of Rejected Dental Claims" is for display. The second argument
            // carries the id without its "/ProcessClaim/" prefix.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Dental Claims","Percentage_of_Rejected_Dental_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Percentage_of_Rejected_Dental_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Total_Rejected_Medicare_Claims KPI bean; stops further
	 * execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Total_Rejected_Medicare_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Total_Rejected_Medicare_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// Looks up the Medicare total with the same version number as every other setter here.
			// A different version for one KPI would have to be changed in this call.
			this.K_Total_Rejected_Medicare_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Total_Rejected_Medicare_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Medicare Claims","Total_Rejected_Medicare_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// If the lookup returns normally but gives no bean, the failure is reported as a "KPI Bean
		// was null" access exception.
		if (this.K_Total_Rejected_Medicare_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Medicare Claims","Total_Rejected_Medicare_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Total_Rejected_Medicare_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Percentage_of_Rejected_Medicare_Claims KPI bean; stops
	 * further execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Percentage_Of_Rejected_Medicare_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Percentage_Of_Rejected_Medicare_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// Uses the lowercase "Percentage_of" id, matching the two other percentage setters.
			this.K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Percentage_of_Rejected_Medicare_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Medicare Claims","Percentage_of_Rejected_Medicare_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		// After this check passes, the Medicare percentage field is guaranteed non-null for the
		// rest of the method.
		if (this.K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Medicare Claims","Percentage_of_Rejected_Medicare_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Percentage_of_Rejected_Medicare_Claims");
        }		
        
        // The FINEST exit record is written only on a normal return. The failure paths throw
        // before reaching it, so a missing exit record in the trace marks a failed lookup.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Total_Rejected_Group_Claims KPI bean; stops further
	 * execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Total_Rejected_Group_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Total_Rejected_Group_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// Fills the group total field. The execution info below reuses the same id without its
			// "/ProcessClaim/" prefix.
			this.K_Total_Rejected_Group_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Total_Rejected_Group_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Group Claims","Total_Rejected_Group_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            // Thrown after the handler returns. The group total field keeps its earlier value.
            throw new StopFurtherExecutionException(e);
		}
		if (this.K_Total_Rejected_Group_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Group Claims","Total_Rejected_Group_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Total_Rejected_Group_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Percentage_of_Rejected_Group_Claims KPI bean; stops
	 * further execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Percentage_Of_Rejected_Group_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Percentage_Of_Rejected_Group_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// Uses the group percentage id with lowercase "of". Changing only the field or method
			// name does not affect the lookup.
			this.K_Percentage_Of_Rejected_Group_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Percentage_of_Rejected_Group_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Group Claims","Percentage_of_Rejected_Group_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (this.K_Percentage_Of_Rejected_Group_ClaimsKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Rejected Group Claims","Percentage_of_Rejected_Group_Claims");
            // The message text is the same in every setter. The KPI is identified through the
            // execution info passed alongside it.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Percentage_of_Rejected_Group_Claims");
        }		
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Fetches the Total_Rejected_Individual_Claims KPI bean; stops further
	 * execution when it cannot be read or is null.
	 * @throws OMRuntimeException 
	 */
	private void setK_Total_Rejected_Individual_ClaimsKpiBean() throws OMRuntimeException {
	    final String METHOD="setK_Total_Rejected_Individual_ClaimsKpiBean()";
	    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try {
			// Fills the last of the eight fields, the individual-claim total. It follows the same
			// lookup, null check and logging order as the other setters.
			this.K_Total_Rejected_Individual_ClaimsKpiBean = kpiAccess
					.getKpiWithoutValueByKpiIdAndVersion(
							"/ProcessClaim/Total_Rejected_Individual_Claims", 20091031000434L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Individual Claims","Total_Rejected_Individual_Claims");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
		if (this.K_Total_Rejected_Individual_ClaimsKpiBean == null) {
            // Builds new execution info on this null path instead of sharing one with the catch
            // block. Each failure path keeps its own local.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Rejected Individual Claims","Total_Rejected_Individual_Claims");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
            		this.getConfig(), 
            		e, 
            		execInfo,
            		null, 
            		this.getCurrentEvent(), 
    	            logger, 
    	            LOGGER_NAME);
            // Ends the individual-claim setter's null path. The caller receives
            // StopFurtherExecutionException wrapping the synthetic access exception.
            throw new StopFurtherExecutionException(e);
		}
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Received KPI Bean=/ProcessClaim/Total_Rejected_Individual_Claims");
        }		
        
        // Exit trace, reached only after the bean has been stored and checked.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

}
