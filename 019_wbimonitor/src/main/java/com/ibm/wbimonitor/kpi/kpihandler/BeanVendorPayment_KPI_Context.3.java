/*
 * Fetches nine KPI definitions, without their current values, and caches each one in its own
 * field, with a private setter for each KPI. Every setter follows the same steps. It traces entry,
 * then asks kpiAccess for the KPI by its id under /CorporatePaymentsMM/ and a fixed version. If
 * the lookup throws or returns null, it reports the failure through MCExceptionHandler and throws
 * StopFurtherExecutionException. Otherwise it traces the received bean and exits. The setters
 * share only kpiAccess, the logger and the two name strings, so they can run in any order, but
 * kpiAccess must be assigned before the first one.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * Takes its context behavior from BaseBeanVendorPayment_KPI_Context and declares
 * VendorPayment_KPI_Context. The members below add the cached KPI beans and the setters that fill
 * them.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context 
{
    /**
     * Read from getClass() when the object is built, so in a subclass instance it holds the
     * subclass name. It is used only as the source class of the FINER "Received KPI Bean" records.
     */
    private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed source name for every Entry and Exit trace and for the failure reports passed to
	 * MCExceptionHandler. Those records carry this name whatever the runtime class is, unlike the
	 * FINER records that use CLASSNAME.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	/**
	 * One static logger shared by every instance, bound to the runtime message resource bundle
	 * named as the second argument. Each call below is guarded by isLoggable, so the log call is
	 * skipped when that level is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The lookup source for all nine setters. It starts null and nothing in this class assigns it,
	 * so it must be set first; it is protected, so a subclass or same-package code can set it. If
	 * it is still null, the lookup throws NullPointerException, which the catch clauses below do
	 * not intercept.
	 */
	protected KpiAccess kpiAccess = null;
	

	/**
	 * Each of these nine fields caches one KPI definition fetched without its value. A field stays
	 * null until its own setter succeeds, and a setter that returns normally always leaves its
	 * field non-null.
	 */
	private  KpiBean K_Accepted_Transaction_GBKpiBean = null;
	private  KpiBean K_Accepted_Transaction_USKpiBean = null;
	private  KpiBean K_Rejected_Transaction_CNKpiBean = null;
	private  KpiBean K_Rejected_Transaction_GBKpiBean = null;
	private  KpiBean K_Rejected_Transaction_USKpiBean = null;
	private  KpiBean K_Value_Of_Vendor_Payment_CNKpiBean = null;
	private  KpiBean K_Value_Of_Vendor_Payment_GBKpiBean = null;
	private  KpiBean K_Value_Of_Vendor_Payment_USKpiBean = null;
	/**
	 * The field name drops the hyphen found in the KPI id
	 * "Average_Trun-Around_Time_For_Payment_Approval", since a hyphen cannot appear in a Java
	 * identifier.
	 */
	private  KpiBean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean = null;

	


    /**
     * Fetches the Accepted_Transaction_GB definition into its field. It either returns with the
     * field set, or reports the failure and throws StopFurtherExecutionException. Calling it again
     * repeats the lookup and overwrites the cached bean.
     */
    private void setK_Accepted_Transaction_GBKpiBean() throws OMRuntimeException
    {
        // Names this setter in every trace record it writes. Each setter has its own copy with its
        // own text, so keep it in step if the method is renamed.
        final String METHOD = "setK_Accepted_Transaction_GBKpiBean()";
        // The Entry trace at FINEST, sourced to LOGGER_NAME. A matching Exit is written only on
        // success.
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // The try covers only the lookup, so the catch handles errors raised by kpiAccess itself,
        // while a null result falls through to the separate check below. The catch names the SPI
        // KpiAccessException fully qualified because the simple name in this file refers to the
        // imported server.common.exception class, which is a different type.
        try
        {
        	//Initialize K_Accepted_Transaction_GB KPI Bean 

        	K_Accepted_Transaction_GBKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Accepted_Transaction_GB",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Accepted Transaction GB",
					"Accepted_Transaction_GB");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// The handler only records the failure, together with the KPI's display name and id.
    		// This throw is what ends the caller's processing, and it is built from the original
    		// lookup exception.
    		throw new StopFurtherExecutionException(e);
        }
 
        // A lookup that completes without error but yields no bean is treated like a failed
        // lookup. A new exception carrying "KPI Bean was null" is created so the handler has
        // something to report.
        if (K_Accepted_Transaction_GBKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Accepted Transaction GB",
					"Accepted_Transaction_GB");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		// Same handler and same arguments as the catch path, so a missing bean and a lookup
    		// error take one route to the log and differ only in the exception passed.
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// The exception wrapped here is the server.common KpiAccessException built just above,
    		// not the SPI type that the catch path wraps.
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	// The success trace at FINER uses CLASSNAME rather than LOGGER_NAME as its source
            	// and gives the full KPI id path.
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_GB");
        }
       // Exit is traced only on the success path, because both failure paths leave by throwing. A
       // trace that shows Entry without Exit therefore marks a setter that failed.
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Same steps as the GB setter, applied to the id
     * "/CorporatePaymentsMM/Accepted_Transaction_US" and the field
     * K_Accepted_Transaction_USKpiBean. It touches no other bean field.
     */
    private void setK_Accepted_Transaction_USKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Accepted_Transaction_USKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // A lookup is keyed by the id together with the version. The version is the same long
        // literal in all nine setters, so changing it means editing each one.
        try
        {
        	//Initialize K_Accepted_Transaction_US KPI Bean 

        	K_Accepted_Transaction_USKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Accepted_Transaction_US",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Accepted Transaction US",
					"Accepted_Transaction_US");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// When the lookup throws, the assignment inside the try never completes. The field
    		// keeps its earlier value (null on a first call) while this exception propagates.
    		throw new StopFurtherExecutionException(e);
        }
 
        // Reached only when the lookup returned without throwing, so a null here means kpiAccess
        // answered with no bean for this id and version.
        if (K_Accepted_Transaction_USKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Accepted Transaction US",
					"Accepted_Transaction_US");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	// Logs the full id so the trace can be matched against the lookup path.
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_US");
        }
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Rejected_Transaction_CN" into
     * K_Rejected_Transaction_CNKpiBean, with the same failure handling as the other setters.
     */
    private void setK_Rejected_Transaction_CNKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_CNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // Only the lookup sits inside the try. A failure while building the execution info or in
        // the handler is not caught here and propagates as thrown.
        try
        {
        	//Initialize K_Rejected_Transaction_CN KPI Bean 

        	K_Rejected_Transaction_CNKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Rejected_Transaction_CN",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Rejected Transaction CN",
					"Rejected_Transaction_CN");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// Ends processing after the handler has logged the lookup error for
    		// "Rejected_Transaction_CN".
    		throw new StopFurtherExecutionException(e);
        }
 
        // A null bean gets the same treatment as a lookup error, so the rejected-transaction CN
        // field is never left null after a normal return.
        if (K_Rejected_Transaction_CNKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Rejected Transaction CN",
					"Rejected_Transaction_CN");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// Wraps the synthetic "KPI Bean was null" exception, not the SPI exception type.
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_CN");
        }
       // Reached only after the bean was received and traced.
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Rejected_Transaction_GB" into
     * K_Rejected_Transaction_GBKpiBean, with the same sequence as the other setters.
     */
    private void setK_Rejected_Transaction_GBKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_GBKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try
        {
        	//Initialize K_Rejected_Transaction_GB KPI Bean 

        	K_Rejected_Transaction_GBKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Rejected_Transaction_GB",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Rejected Transaction GB",
					"Rejected_Transaction_GB");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // The same null check: both failure paths report the pair "Rejected Transaction GB" /
        // "Rejected_Transaction_GB" before throwing.
        if (K_Rejected_Transaction_GBKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Rejected Transaction GB",
					"Rejected_Transaction_GB");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	// Success trace for the GB rejected-transaction bean, sourced to CLASSNAME.
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_GB");
        }
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Rejected_Transaction_US" into
     * K_Rejected_Transaction_USKpiBean. It is the last of the five transaction-count setters and
     * follows the same steps.
     */
    private void setK_Rejected_Transaction_USKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Rejected_Transaction_USKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try
        {
        	//Initialize K_Rejected_Transaction_US KPI Bean 

        	K_Rejected_Transaction_USKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Rejected_Transaction_US",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Rejected Transaction US",
					"Rejected_Transaction_US");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // A null result counts as a failure here too, so callers can rely on a non-null field
        // after a normal return.
        if (K_Rejected_Transaction_USKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Rejected Transaction US",
					"Rejected_Transaction_US");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_US");
        }
       // The Exit trace is written only when the bean was obtained.
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Value_Of_Vendor_Payment_CN" into
     * K_Value_Of_Vendor_Payment_CNKpiBean. The display name given to KPIExecutionInformation is
     * the id with underscores turned into spaces, for example "Value_Of_Vendor_Payment_CN" becomes
     * "Value Of Vendor Payment CN". Keep both strings, in both failure branches, in step with the
     * id.
     */
    private void setK_Value_Of_Vendor_Payment_CNKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Value_Of_Vendor_Payment_CNKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try
        {
        	//Initialize K_Value_Of_Vendor_Payment_CN KPI Bean 

        	K_Value_Of_Vendor_Payment_CNKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Value_Of_Vendor_Payment_CN",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Value Of Vendor Payment CN",
					"Value_Of_Vendor_Payment_CN");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // Null check for the CN payment-value bean. It reuses the display name and id strings from
        // the catch branch, which are written out again here.
        if (K_Value_Of_Vendor_Payment_CNKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Value Of Vendor Payment CN",
					"Value_Of_Vendor_Payment_CN");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	// The FINER text repeats the id path literally, so a renamed id must be updated
            	// here as well as in the lookup.
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_CN");
        }
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Value_Of_Vendor_Payment_GB" into
     * K_Value_Of_Vendor_Payment_GBKpiBean, with the same lookup, null check and trace steps.
     */
    private void setK_Value_Of_Vendor_Payment_GBKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Value_Of_Vendor_Payment_GBKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try
        {
        	//Initialize K_Value_Of_Vendor_Payment_GB KPI Bean 

        	K_Value_Of_Vendor_Payment_GBKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Value_Of_Vendor_Payment_GB",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Value Of Vendor Payment GB",
					"Value_Of_Vendor_Payment_GB");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // A lookup that returns no bean is reported with a synthetic exception and stops
        // processing, just like a lookup error.
        if (K_Value_Of_Vendor_Payment_GBKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Value Of Vendor Payment GB",
					"Value_Of_Vendor_Payment_GB");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_GB");
        }
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches "/CorporatePaymentsMM/Value_Of_Vendor_Payment_US" into
     * K_Value_Of_Vendor_Payment_USKpiBean, with the same steps as the CN and GB variants.
     */
    private void setK_Value_Of_Vendor_Payment_USKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Value_Of_Vendor_Payment_USKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        try
        {
        	//Initialize K_Value_Of_Vendor_Payment_US KPI Bean 

        	K_Value_Of_Vendor_Payment_USKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Value_Of_Vendor_Payment_US",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Value Of Vendor Payment US",
					"Value_Of_Vendor_Payment_US");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // Ensures the US payment-value field is non-null whenever this setter returns normally.
        if (K_Value_Of_Vendor_Payment_USKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Value Of Vendor Payment US",
					"Value_Of_Vendor_Payment_US");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Value_Of_Vendor_Payment_US");
        }
       // Exit trace at FINEST, sourced to LOGGER_NAME like the Entry trace.
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }


    /**
     * Fetches the average turn-around KPI into
     * K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean. It is the only setter whose id
     * contains a hyphen, which the field name leaves out.
     */
    private void setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBean() throws OMRuntimeException
    {
        final String METHOD = "setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // The lookup path "/CorporatePaymentsMM/Average_Trun-Around_Time_For_Payment_Approval"
        // keeps the hyphen, and so do the display name and id given to KPIExecutionInformation.
        // Only the Java field and method names drop it.
        try
        {
        	//Initialize K_Average_TrunAround_Time_For_Payment_Approval KPI Bean 

        	K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
        		"/CorporatePaymentsMM/Average_Trun-Around_Time_For_Payment_Approval",
                20090630145701L);
        } 
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Average Trun-Around Time For Payment Approval",
					"Average_Trun-Around_Time_For_Payment_Approval");
    		
            // Log exception and stop further execution
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }
 
        // Same null handling as the other eight setters, reported with "Average Trun-Around Time
        // For Payment Approval" as the display name.
        if (K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean == null)
        {
            // Create KPIExecutionInformation object
    		KPIExecutionInformation execInfo = 
			new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Average Trun-Around Time For Payment Approval",
					"Average_Trun-Around_Time_For_Payment_Approval");
            // Log exception and stop further execution
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
    				getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
    		// Stops further execution with the synthetic null-bean exception as its source.
    		throw new StopFurtherExecutionException(e);                      
        }
        else
        {
            	if (logger.isLoggable(WsLevel.FINER))
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            			"Received KPI Bean=/CorporatePaymentsMM/Average_Trun-Around_Time_For_Payment_Approval");
        }
       // The Exit trace closes the last setter. As in the others, it appears only when the bean
       // was received.
       if (logger.isLoggable(WsLevel.FINEST))
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

	
}
