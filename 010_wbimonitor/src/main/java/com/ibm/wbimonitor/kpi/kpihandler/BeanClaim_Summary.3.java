/*
 * Loads and refreshes the KPI beans this class works with, through the KpiAccess service held in
 * the kpiAccess field. Seven private setters each look up one KPI by a fixed id path and version
 * number and store the bean in a field of its own. One public method refreshes the bean held for
 * the average umbrella claims amount. All eight methods handle a thrown KpiAccessException and a
 * null result the same way: they build a KPIExecutionInformation naming the KPI, report through
 * MCExceptionHandler with the inherited config and current event, and then throw
 * StopFurtherExecutionException to stop processing.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Instance state: kpiAccess starts null and is read by every set and refresh method, so it has to
 * be assigned before any of them runs, or the first call fails with a NullPointerException. The
 * logger is static and shared by all instances, and it is built with a message resource bundle
 * name. Entry and Exit traces use LOGGER_NAME as the source class, while the Received and
 * Refreshed traces use CLASSNAME, the runtime class name, so a subclass instance shows its own
 * name there.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

    /**
    * The name of this class
    */
   	 private final String CLASSNAME = getClass().getName();

    /**
    * Trace id for trace and logging messages.
    */
   	 private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";

   	    /**
         * The WebSphere Logger instance.
         */
        private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * KpiAccess for this class.
     */
    protected KpiAccess kpiAccess = null;

   /**
    * Written only by refreshK_Average_Claims_Amount_Of_Umbrella_Insurance, which passes the
    * field's current value to refreshKpiValueTargetRanges and overwrites the field with the
    * result, so whatever the field holds before that call is the input to the refresh.
    */
   private KpiBean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
   /**
    * Filled by setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBean and null until then. A lookup that
    * throws leaves the old value in place, because the exception skips the assignment. A null
    * result overwrites the field with null before the stop exception is thrown.
    */
   private KpiBean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean = null;
   /**
    * Filled by setK_Total_Submitted_ClaimsKpiBean, with the same null and failure rules as the
    * field above.
    */
   private KpiBean K_Total_Submitted_ClaimsKpiBean = null;
   /**
    * Filled by setK_Highest_AmountKpiBean, with the same rules.
    */
   private KpiBean K_Highest_AmountKpiBean = null;
   /**
    * Filled by setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean, with the same rules.
    */
   private KpiBean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean = null;
   /**
    * Filled by setK_Highest_Amount_Of_Auto_InsuranceKpiBean, with the same rules.
    */
   private KpiBean K_Highest_Amount_Of_Auto_InsuranceKpiBean = null;
   /**
    * Filled by setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBean, with the same rules.
    */
   private KpiBean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = null;
   /**
    * Filled by setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean, with the same rules.
    */
   private KpiBean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean = null;

	 /**
	  * Fetches the Total_Paid_Claims_of_Auto_Insurance bean and stores it in its field. It returns
	  * normally only when the bean is non-null; otherwise it reports the failure and throws
	  * StopFurtherExecutionException. Code that runs after a normal return can therefore rely on
	  * the field being set.
	  */
	 private void setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBean() throws OMRuntimeException
	    {
	        // Passed as the source method of every trace record this method writes.
	        final String METHOD = "setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBean()";

	        // The isLoggable check skips the logp call entirely when FINEST tracing is off.
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }

	        try
	        {
	            // The lookup key is the model path plus the KPI id, together with the fixed
	            // version number. The part after the last slash must match the id given to
	            // KPIExecutionInformation below. For example,
	            // /ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance pairs with
	            // Total_Paid_Claims_of_Auto_Insurance.
	            K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {

	            // Built only on failure, from the inherited context execution information plus the
	            // display name and the KPI id, so the handler can tell which KPI failed.
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance" );

	            // The failure is reported before the throw, so it is recorded even if a caller
	            // swallows the StopFurtherExecutionException. The fourth argument is passed as
	            // null.
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);

	            // The caught exception becomes the cause, so callers can reach the original spi
	            // KpiAccessException through the stop exception.
	            throw new StopFurtherExecutionException(kae);
	        }

	        // A null bean returned without an exception gets the same report-then-stop handling.
	        // At this point the field has already been set to null.
	        if(K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean == null)
	        {

	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Paid Auto Claims", "Total_Paid_Claims_of_Auto_Insurance" );

	            // This is the imported server.common.exception KpiAccessException, not the spi
	            // type caught above, so the handler receives a different class in the two failure
	            // cases.
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");

	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);

	            throw new StopFurtherExecutionException( kae );
	        }

	          // Logged at FINER under CLASSNAME rather than LOGGER_NAME, and reached only after
	          // the bean has passed the null check.
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance" );
	        }

	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Same sequence as the setter above, for Total_Submitted_Claims. On success the field holds
	 * the bean. If the lookup throws, the field keeps its old value. If the result is null, the
	 * field is null. Both failures are reported and then end in StopFurtherExecutionException.
	 */
	private void setK_Total_Submitted_ClaimsKpiBean() throws OMRuntimeException
	    {
	
	        final String METHOD = "setK_Total_Submitted_ClaimsKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            // Example: if the lookup of /ClaimSummaryMM/Total_Submitted_Claims throws,
	            // execInfo gets the display name Total Submitted Claims and the id
	            // Total_Submitted_Claims. The handler is called once, and the thrown
	            // StopFurtherExecutionException has that exception as its cause.
	            K_Total_Submitted_ClaimsKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Total_Submitted_Claims", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims", "Total_Submitted_Claims" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Total_Submitted_ClaimsKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims", "Total_Submitted_Claims" );
	
	            // The message text is identical in every null case, so the KPI is identified only
	            // through execInfo.
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Loads the Highest_Amount bean using the same lookup, null check and report sequence as the
	 * setters above. On failure it is reported as Highest Claim Amount.
	 */
	private void setK_Highest_AmountKpiBean() throws OMRuntimeException
	    {
	     final String METHOD = "setK_Highest_AmountKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            // The version number is the same literal used by every lookup in this class.
	            K_Highest_AmountKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Highest_Amount", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Highest_AmountKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Highest Claim Amount", "Highest_Amount" );
	
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Highest_Amount" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Loads Total_Claims_Amount_of_Umbrella_Insurance. The display name given to the handler is
	 * Total Umbrella Claims Amount, which differs from the id, so both are needed to match a
	 * failure report to the model.
	 */
	private void setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean() throws OMRuntimeException
	    {
	     final String METHOD = "setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Umbrella Claims Amount", "Total_Claims_Amount_of_Umbrella_Insurance" );
	
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Claims_Amount_of_Umbrella_Insurance" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Loads Highest_Amount_of_Auto_Insurance, which is reported on failure as Highest Auto Claim
	 * Amount.
	 */
	private void setK_Highest_Amount_Of_Auto_InsuranceKpiBean() throws OMRuntimeException
	    {
	     final String METHOD = "setK_Highest_Amount_Of_Auto_InsuranceKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            K_Highest_Amount_Of_Auto_InsuranceKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Highest Auto Claim Amount", "Highest_Amount_of_Auto_Insurance" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Highest_Amount_Of_Auto_InsuranceKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Highest Auto Claim Amount", "Highest_Amount_of_Auto_Insurance" );
	
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Loads Total_Submitted_Claims_of_Home_Insurance, which is reported on failure as Total
	 * Submitted Home Claims.
	 */
	private void setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBean() throws OMRuntimeException
	    {
	     final String METHOD = "setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Home Claims", "Total_Submitted_Claims_of_Home_Insurance" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Home Claims", "Total_Submitted_Claims_of_Home_Insurance" );
	
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	/**
	 * Loads Total_Submitted_Claims_of_Umbrella_Insurance, which is reported on failure as Total
	 * Submitted Umbrella Claims. When any setter is edited, the id in the lookup, both
	 * KPIExecutionInformation calls and the FINER message have to stay in step.
	 */
	private void setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean() throws OMRuntimeException
	    {
	     final String METHOD = "setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean()";
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }
	
	        try
	        {
	            K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean =
	                                  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance", 20090701164102L );
	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance" );
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException(kae);
	        }
	
	        if(K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBean == null)
	        {
	
	            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Submitted Umbrella Claims", "Total_Submitted_Claims_of_Umbrella_Insurance" );
	
	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");
	
	            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);
	
	            throw new StopFurtherExecutionException( kae );
	        }
	
	          if (logger.isLoggable(WsLevel.FINER))
	        {
	            logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Umbrella_Insurance" );
	        }
	
	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	        return;
	    }

	 /**
	  * Calls refreshKpiValueTargetRanges on the bean held for
	  * Average_Claims_Amount_of_Umbrella_Insurance and keeps the bean that comes back. Failures
	  * follow the setter pattern but go through handleKpiBeanRefreshAccessFailureThrowable, and
	  * they end in StopFurtherExecutionException.
	  */
	 public void refreshK_Average_Claims_Amount_Of_Umbrella_Insurance() throws OMRuntimeException
	    {

	        // This method-name string ends with a trailing space, which therefore appears in its
	        // Entry and Exit records.
	        final String METHOD = "refreshK_Average_Claims_Amount_Of_Umbrella_Insurance() ";

	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	        }

	        try
	        {
	            // The returned bean replaces the field instead of the old one being used
	            // afterwards, so a null return overwrites the previous bean before the check
	            // below.
	            K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean =
	                  kpiAccess.refreshKpiValueTargetRanges(K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean);

	        }
	        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
	        {

	            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");

	            // The refresh variant of the handler is used here and in the null case, unlike the
	            // setters, which call handleKpiBeanAccessFailureThrowable.
	            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);

	            throw new StopFurtherExecutionException(kae);
	        }

	        // A null result after a refresh is treated as a failure, reported and stopped just
	        // like a thrown exception.
	        if(K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBean == null)
	        {

	            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Umbrella Claim Amount", "Average_Claims_Amount_of_Umbrella_Insurance");

	            KpiAccessException kae = new KpiAccessException("KPI Bean was null");

	            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo,
	                                                                   null, getCurrentEvent(), logger,
	                                                                   LOGGER_NAME);

	            throw new StopFurtherExecutionException(kae);
	        }

	        if (logger.isLoggable(WsLevel.FINER))
	        {
	            // Written only after a refresh that did not throw and returned a non-null bean.
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Umbrella_Insurance");
	        }

	        if(logger.isLoggable(WsLevel.FINEST))
	        {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	        }
	    }
	}
