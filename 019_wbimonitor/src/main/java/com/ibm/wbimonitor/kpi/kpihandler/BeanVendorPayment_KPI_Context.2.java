/*
 * Loads nine KPI definitions, each into its own KpiBean field, through a private loader method
 * that asks kpiAccess for the KPI by a fixed "/CorporatePaymentsMM/..." id and one fixed long
 * version, without its value. Every loader runs the same steps in order: an optional entry trace,
 * the lookup, failure handling, a null check, a trace naming the received id, and an exit trace.
 * If the lookup throws or returns null, the loader builds a KPIExecutionInformation from the
 * context's execution info plus the KPI's display name and id. It reports this, with config and
 * current event, to MCExceptionHandler and then throws StopFurtherExecutionException, so a loader
 * either returns with its field set or does not return normally. kpiAccess must hold a KpiAccess
 * before any loader runs, because each one calls it directly.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context
		implements VendorPayment_KPI_Context {

	/**
	 * Taken from getClass() when the instance is built, so under a subclass it holds the subclass
	 * name. Only the FINER "Received KPI Bean" traces use it as source class; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class text in entry and exit traces and handed to MCExceptionHandler on
	 * every failure path; the trailing colon is part of the value as written.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	/**
	 * One logger is shared by all instances because it is static; the second argument names the
	 * resource bundle that Logger.getLogger binds for localizing messages.
	 */
	private static Logger logger = Logger.getLogger(
				"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages" );
	/**
	 * Starts null and is not assigned in the code shown here; each loader dereferences it, so
	 * calling a loader first ends in a NullPointerException rather than the KPI failure path.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of these nine fields stays null until its loader finishes; a loader that returns
	 * normally has left a non-null bean, since a null lookup result always throws.
	 */
	private KpiBean K_Average_Payment_AmountKpiBean = null;
	private KpiBean K_Percentage_Of_Transactions_USKpiBean = null;
	private KpiBean K_Total_Payment_Amount_By_MillionKpiBean = null;
	private KpiBean K_Average_Payment_Amount_In_USDKpiBean = null;
	private KpiBean K_SEPA_Rejected_PaymentsKpiBean = null;
	private KpiBean K_Number_Of_Transactions_GBKpiBean = null;
	private KpiBean K_SWIFT_Rejected_PaymentsKpiBean = null;
	private KpiBean K_Percentage_Of_Transactions_GBKpiBean = null;
	private KpiBean K_Accepted_Transaction_CNKpiBean = null;

	/**
	 * This method initializes the local KpiBean object K_Average_Payment_AmountKpiBean
	 */
	private void setK_Average_Payment_AmountKpiBean() throws OMRuntimeException {
		// The METHOD text is the method label in every trace this loader writes, so it should be
		// kept in step with the method name when renaming.
		final String METHOD = "setK_Average_Payment_AmountKpiBean()";
		
		// The isLoggable check skips the logp call entirely when FINEST is off; the same guard
		// pattern is repeated for each trace in all nine loaders.
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Looks the KPI up by its full id path and the long literal 20090630145701l (the
			// trailing l makes it a long); all nine loaders pass this same version.
			K_Average_Payment_AmountKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Average_Payment_Amount",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// The display text "Average Payment Amount (USD)" and the id "Average_Payment_Amount"
			// identify this KPI in the report; the null passed to the handler stays null on both
			// failure paths of every loader.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Payment Amount (USD)", "Average_Payment_Amount");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				// Throwing after the handler matters: a failed lookup leaves the field with
				// whatever it held before, and without the throw control would reach the null
				// check and could trace that old bean as received.
				throw new StopFurtherExecutionException(e);
		}
		
		// A lookup can also come back null without an exception; this case is reported the same
		// way but with a newly made server-side KpiAccessException, a different class from the SPI
		// one caught above.
		if ( K_Average_Payment_AmountKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Payment Amount (USD)", "Average_Payment_Amount");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		// Reached only when the bean is non-null, so this trace confirms a successful load; it
		// logs the requested id string, not anything read from the bean.
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Average_Payment_Amount");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Percentage_Of_Transactions_USKpiBean
	 */
	private void setK_Percentage_Of_Transactions_USKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Percentage_Of_Transactions_USKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// The id string uses lower-case "of" while the field name uses "Of"; the lookup
			// depends only on the string, so it must be copied exactly when editing.
			K_Percentage_Of_Transactions_USKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Percentage_of_Transactions_US",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// Display name and id here differ only in spaces versus underscores; the same pair is
			// rebuilt in the null branch below, so both copies must change together.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions US", "Percentage_of_Transactions_US");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				// The exception wraps the SPI exception e, so the original cause travels with the
				// stop signal.
				throw new StopFurtherExecutionException(e);
		}
		
		// Same null rule as the first loader: a missing definition is never allowed to leave this
		// method silently.
		if ( K_Percentage_Of_Transactions_USKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions US", "Percentage_of_Transactions_US");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Percentage_of_Transactions_US");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Total_Payment_Amount_By_MillionKpiBean
	 */
	private void setK_Total_Payment_Amount_By_MillionKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Payment_Amount_By_MillionKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Fetches the "by Million" total; this loader only obtains the definition, and no
			// scaling of any value happens here.
			K_Total_Payment_Amount_By_MillionKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Total_Payment_Amount_by_Million",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// The display text "Total Payment Amount (Million USD)" differs in wording from the id
			// "Total_Payment_Amount_by_Million"; both are passed as given.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// Repeats the null guard, so a normal return always means
		// K_Total_Payment_Amount_By_MillionKpiBean is set.
		if ( K_Total_Payment_Amount_By_MillionKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Total_Payment_Amount_by_Million");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Average_Payment_Amount_In_USDKpiBean
	 */
	private void setK_Average_Payment_Amount_In_USDKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Average_Payment_Amount_In_USDKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// This id, "Average_Payment_Amount_in_USD", is a separate KPI from the first loader's
			// "Average_Payment_Amount", even though the first one's display text also mentions
			// USD.
			K_Average_Payment_Amount_In_USDKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Average_Payment_Amount_in_USD",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// The display text "Average Payment Amount in USD" is what tells this KPI apart from
			// the first loader's in handler output.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Payment Amount in USD", "Average_Payment_Amount_in_USD");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// The null check again throws rather than returning, matching the catch path.
		if ( K_Average_Payment_Amount_In_USDKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Average Payment Amount in USD", "Average_Payment_Amount_in_USD");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Average_Payment_Amount_in_USD");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_SEPA_Rejected_PaymentsKpiBean
	 */
	private void setK_SEPA_Rejected_PaymentsKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_SEPA_Rejected_PaymentsKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Loads the SEPA rejected-payments definition under the same shared version number.
			K_SEPA_Rejected_PaymentsKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/SEPA_Rejected_Payments",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// Here the display text is only "SEPA", much shorter than the id
			// "SEPA_Rejected_Payments"; the id is what identifies the KPI exactly.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// A null result builds its own execution info object instead of reusing one, since the
		// catch-block variable is out of scope here.
		if ( K_SEPA_Rejected_PaymentsKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/SEPA_Rejected_Payments");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Number_Of_Transactions_GBKpiBean
	 */
	private void setK_Number_Of_Transactions_GBKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Number_Of_Transactions_GBKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Field name and id again differ only in the case of "of"; only the string reaches
			// kpiAccess.
			K_Number_Of_Transactions_GBKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Number_of_Transactions_GB",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// The display name and id pair for this KPI appears twice in the loader and must stay
			// identical in both places.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions GB", "Number_of_Transactions_GB");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// The null branch makes the same three calls in the same order as the catch: build info,
		// report, throw.
		if ( K_Number_Of_Transactions_GBKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions GB", "Number_of_Transactions_GB");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Number_of_Transactions_GB");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_SWIFT_Rejected_PaymentsKpiBean
	 */
	private void setK_SWIFT_Rejected_PaymentsKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_SWIFT_Rejected_PaymentsKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Loads the SWIFT rejected-payments definition, the counterpart of the SEPA loader
			// with the same structure.
			K_SWIFT_Rejected_PaymentsKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/SWIFT_Rejected_Payments",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// As with SEPA, the display text "SWIFT" is short and the id "SWIFT_Rejected_Payments"
			// carries the full name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// Guarantees a non-null K_SWIFT_Rejected_PaymentsKpiBean on normal return.
		if ( K_SWIFT_Rejected_PaymentsKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/SWIFT_Rejected_Payments");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Percentage_Of_Transactions_GBKpiBean
	 */
	private void setK_Percentage_Of_Transactions_GBKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Percentage_Of_Transactions_GBKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// Same lookup shape as the US percentage loader, with "GB" in place of "US" in the id.
			K_Percentage_Of_Transactions_GBKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Percentage_of_Transactions_GB",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// The display text "Percentage of Transactions GB" goes to the handler so its report
			// names this KPI rather than the US one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions GB", "Percentage_of_Transactions_GB");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// The null branch reports with the same display name and id pair as the catch block.
		if ( K_Percentage_Of_Transactions_GBKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions GB", "Percentage_of_Transactions_GB");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		// The FINER trace again uses CLASSNAME, so under a subclass it shows the subclass name
		// while entry and exit show LOGGER_NAME.
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Percentage_of_Transactions_GB");
		}
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * This method initializes the local KpiBean object K_Accepted_Transaction_CNKpiBean
	 */
	private void setK_Accepted_Transaction_CNKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Accepted_Transaction_CNKpiBean()";
		
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {			
			// The last of the nine loaders; its field name uses "Transaction" in the singular,
			// matching the id "Accepted_Transaction_CN".
			K_Accepted_Transaction_CNKpiBean =
				kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Accepted_Transaction_CN",20090630145701l );
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// Display text "Accepted Transaction CN" and id "Accepted_Transaction_CN" describe
			// this KPI on both failure paths.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction CN", "Accepted_Transaction_CN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
		}
		
		// As in every loader, a null bean is turned into a reported failure followed by
		// StopFurtherExecutionException.
		if ( K_Accepted_Transaction_CNKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction CN", "Accepted_Transaction_CN");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);								    		    			
		}
		
		if ( logger.isLoggable( WsLevel.FINER )) {
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=" + "/CorporatePaymentsMM/Accepted_Transaction_CN");
		}
		
		// The exit trace is written only on a successful load, because both failure paths leave by
		// throwing before this point.
		if ( logger.isLoggable( WsLevel.FINEST )) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
