/*
 * Builds a context that holds one KPI definition bean per KPI of the CorporatePaymentsMM model.
 * The constructor passes the configuration to the base class, keeps the persistent manager and
 * opens a KpiAccess. It then applies KPI defaults and calls one setter per KPI field in a fixed
 * order. Each setter asks KpiAccess for a KPI without its value, by model path and version, and
 * stores the bean; a lookup exception or a null bean is reported through MCExceptionHandler and
 * then thrown as StopFurtherExecutionException. The kpiAccess field is the shared state the
 * setters read, so it must be assigned before any of them runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.util.logging.Logger;

public class BeanVendorPayment_KPI_Context  extends BaseBeanVendorPayment_KPI_Context  implements  VendorPayment_KPI_Context
 {

  public static final long serialVersionUID = 610L;
  /**
   * Runtime class name, so a subclass logs under its own name; used as the source class for FINER
   * records, while the Entry and Exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * Fixed source-class label with a trailing colon; only the FINEST Entry and Exit traces use it.
   */
  private String LOGGER_NAME ="com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
  /**
   * Shared by all instances; the second argument names the resource bundle the logger uses to
   * localise message keys.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Platform line separator, read once when the class loads.
   */
  public static String nl = System.getProperty("line.separator");

  /**
   * Persistent manager handed to the constructor, stored as given.
   */
  private MonitorPersistentManager mpm = null;

  /**
   * KPI lookup service created in the constructor; each setter dereferences it, so a setter called
   * before assignment would fail with a NullPointerException.
   */
  protected KpiAccess kpiAccess = null;


/**
 * Each KPI has a bean field filled by its own setter during construction, paired with a Boolean
 * flag that starts as true. A bean stays null until its setter succeeds, and a setter that gets
 * null throws, so a constructor that returns normally leaves every bean it loaded non-null.
 */
private KpiBean K_Number_Of_Transactions_CNKpiBean = null;
private Boolean K_Number_Of_Transactions_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Number_Of_Transactions_USKpiBean = null;
private Boolean K_Number_Of_Transactions_USKpiBeanNeedsRefresh = true;
private KpiBean K_Total_Number_Of_TransactionsKpiBean = null;
private Boolean K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = true;
private KpiBean K_Total_Payment_AmountKpiBean = null;
private Boolean K_Total_Payment_AmountKpiBeanNeedsRefresh = true;
private KpiBean K_Percentage_Of_Transactions_CNKpiBean = null;
private Boolean K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Average_Payment_AmountKpiBean = null;
private Boolean K_Average_Payment_AmountKpiBeanNeedsRefresh = true;
private KpiBean K_Percentage_Of_Transactions_USKpiBean = null;
private Boolean K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh = true;
private KpiBean K_Total_Payment_Amount_By_MillionKpiBean = null;
private Boolean K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = true;
private KpiBean K_Average_Payment_Amount_In_USDKpiBean = null;
private Boolean K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh = true;
private KpiBean K_SEPA_Rejected_PaymentsKpiBean = null;
private Boolean K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = true;
private KpiBean K_Number_Of_Transactions_GBKpiBean = null;
private Boolean K_Number_Of_Transactions_GBKpiBeanNeedsRefresh = true;
private KpiBean K_SWIFT_Rejected_PaymentsKpiBean = null;
private Boolean K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = true;
private KpiBean K_Percentage_Of_Transactions_GBKpiBean = null;
private Boolean K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_CNKpiBean = null;
private Boolean K_Accepted_Transaction_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_GBKpiBean = null;
private Boolean K_Accepted_Transaction_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_USKpiBean = null;
private Boolean K_Accepted_Transaction_USKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_CNKpiBean = null;
private Boolean K_Rejected_Transaction_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_GBKpiBean = null;
private Boolean K_Rejected_Transaction_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_USKpiBean = null;
private Boolean K_Rejected_Transaction_USKpiBeanNeedsRefresh = true;
private KpiBean K_Value_Of_Vendor_Payment_CNKpiBean = null;
private Boolean K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Value_Of_Vendor_Payment_GBKpiBean = null;
private Boolean K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Value_Of_Vendor_Payment_USKpiBean = null;
private Boolean K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh = true;
private KpiBean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBean = null;
private Boolean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh = true;
private KpiBean K_Value_Of_Payments_Awaiting_ApprovalKpiBean = null;
private Boolean K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh = true;
private KpiBean K_Volume_Of_Payment_Awaiting_ApprovalKpiBean = null;
private Boolean K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_Value_CNKpiBean = null;
private Boolean K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_Value_GBKpiBean = null;
private Boolean K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Accepted_Transaction_Value_USKpiBean = null;
private Boolean K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_Value_CNKpiBean = null;
private Boolean K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_Value_GBKpiBean = null;
private Boolean K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh = true;
private KpiBean K_Rejected_Transaction_Value_USKpiBean = null;
private Boolean K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh = true;


  /**
   * Lets OMRuntimeException from setKpiDefaults reach the caller unchanged, and throws
   * StopFurtherExecutionException after reporting when KpiAccess cannot be created or any KPI bean
   * cannot be loaded.
   */
  public BeanVendorPayment_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException,OMRuntimeException
  {   
	  // Java requires the superclass constructor first, and here it also hands over the
	  // configuration before any error path below calls getConfig() to report a failure.
	  super(config);

      // Method label written into every log record the constructor produces.
      String METHOD = "BeanVendorPayment_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";

	  //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

       //
       // Initialize the Monitor Persistent Manager
       //
       mpm = the_mpm;

       //
       // Initialize the KPI Access
       //
       try { 
    	   // The null argument is passed straight to the KpiAccess constructor; if creation fails,
    	   // nothing later can run, because every KPI lookup goes through kpiAccess.
    	   kpiAccess = new KpiAccess(null);    
       }
       catch ( SQLException e ) {
           // The SQLException is wrapped in the common KpiAccessException and reported together
           // with the context's execution information and current event. Reporting comes first
           // because the throw on the next step ends construction.
           MCExceptionHandler.handleKpiAccessFailureThrowable( getConfig(), 
                       new KpiAccessException( e ), getKPIContextDefinitionExecutionInformation(), null, getCurrentEvent(), logger, LOGGER_NAME);
          
           // The caller receives StopFurtherExecutionException with the SQLException as its cause,
           // not the SQLException itself.
           throw new StopFurtherExecutionException( e );
       }
		  	
       if (logger.isLoggable(WsLevel.FINER))
       {
    	   logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
       }
       
       try
       {
         // Runs after kpiAccess exists and before any KPI bean is fetched; an OMRuntimeException
         // here has its stack logged at FINE and is rethrown as the same object, so the caller
         // still sees the original type.
         setKpiDefaults();
       }
       catch (OMRuntimeException om )
       {
         //Stack trace at FINE logging with log message
         if (logger.isLoggable(WsLevel.FINE))
         {
               logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
         }
         //Rethrow the exception
         throw(om);
       }
		// Beans load one at a time in this order; the first setter that fails throws, so every
		// bean later in the list stays null and the Exit trace is not written.
		setK_Number_Of_Transactions_CNKpiBean();
		setK_Number_Of_Transactions_USKpiBean();
		setK_Total_Number_Of_TransactionsKpiBean();
		setK_Total_Payment_AmountKpiBean();
		setK_Percentage_Of_Transactions_CNKpiBean();
		setK_Average_Payment_AmountKpiBean();
		setK_Percentage_Of_Transactions_USKpiBean();
		setK_Total_Payment_Amount_By_MillionKpiBean();
		setK_Average_Payment_Amount_In_USDKpiBean();
		setK_SEPA_Rejected_PaymentsKpiBean();
		setK_Number_Of_Transactions_GBKpiBean();
		setK_SWIFT_Rejected_PaymentsKpiBean();
		setK_Percentage_Of_Transactions_GBKpiBean();
		setK_Accepted_Transaction_CNKpiBean();
		setK_Accepted_Transaction_GBKpiBean();
		setK_Accepted_Transaction_USKpiBean();
		setK_Rejected_Transaction_CNKpiBean();
		setK_Rejected_Transaction_GBKpiBean();
		setK_Rejected_Transaction_USKpiBean();
		setK_Value_Of_Vendor_Payment_CNKpiBean();
		setK_Value_Of_Vendor_Payment_GBKpiBean();
		setK_Value_Of_Vendor_Payment_USKpiBean();
		setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBean();
		setK_Value_Of_Payments_Awaiting_ApprovalKpiBean();
		setK_Volume_Of_Payment_Awaiting_ApprovalKpiBean();
		setK_Accepted_Transaction_Value_CNKpiBean();
		setK_Accepted_Transaction_Value_GBKpiBean();
		setK_Accepted_Transaction_Value_USKpiBean();
		setK_Rejected_Transaction_Value_CNKpiBean();
		setK_Rejected_Transaction_Value_GBKpiBean();
		setK_Rejected_Transaction_Value_USKpiBean();

   // Reached only when all the setters above returned without throwing.
   if (logger.isLoggable(WsLevel.FINEST))
		    {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		    }

  }

  /**
   * Loads the Number_of_Transactions_CN definition. On success the field holds a non-null bean;
   * otherwise the failure is reported and StopFurtherExecutionException is thrown. The setters
   * after it follow the same shape with a different KPI path and names.
   */
  private void setK_Number_Of_Transactions_CNKpiBean() throws OMRuntimeException
  {
      String METHOD = "setK_Number_Of_Transactions_CNKpiBean()";
      //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      //Retrieve KPI Bean
      try
      {
        // Fetches the definition without its computed value, keyed by the model path and the
        // version 20090630145701L, the same number that appears in the logger name.
        K_Number_Of_Transactions_CNKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Number_of_Transactions_CN", 
            20090630145701L );
      }
      catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
      {
        //Error retrieving Kpi
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions CN", "Number_of_Transactions_CN" );
        // The caught type is the SPI KpiAccessException, written out in full because the simple
        // name in this file refers to the imported common exception. It is reported under the
        // KPI's display name and id before execution stops.
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      //Check to make sure the KPI returned was not null
      if( K_Number_Of_Transactions_CNKpiBean == null )
      {
        // A lookup that returns null without throwing counts as a failure. A common
        // KpiAccessException with a fixed message is created so the handler has a throwable to
        // report.
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions CN", "Number_of_Transactions_CN" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // The synthetic exception becomes the cause, so both failure branches end in the same
        // exception type.
        throw new StopFurtherExecutionException( e );
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          // Logged under CLASSNAME at FINER only after the null check passes, so the message
          // confirms a usable bean.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/CorporatePaymentsMM/Number_of_Transactions_CN");
      }

      //Exit log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }

  private void setK_Number_Of_Transactions_USKpiBean() throws OMRuntimeException
  {
      String METHOD = "setK_Number_Of_Transactions_USKpiBean()";
      //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      //Retrieve KPI Bean
      try
      {
        // Same lookup for the US transaction count; if it fails, the CN bean loaded just before
        // stays set, but construction still stops.
        K_Number_Of_Transactions_USKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Number_of_Transactions_US", 
            20090630145701L );
      }
      catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
      {
        //Error retrieving Kpi
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions US", "Number_of_Transactions_US" );
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      //Check to make sure the KPI returned was not null
      if( K_Number_Of_Transactions_USKpiBean == null )
      {
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Number of Transactions US", "Number_of_Transactions_US" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // A null here also stops construction before the total-transactions bean is requested.
        throw new StopFurtherExecutionException( e );
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/CorporatePaymentsMM/Number_of_Transactions_US");
      }

      //Exit log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }

  private void setK_Total_Number_Of_TransactionsKpiBean() throws OMRuntimeException
  {
      String METHOD = "setK_Total_Number_Of_TransactionsKpiBean()";
      //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      //Retrieve KPI Bean
      try
      {
        // Same path prefix and version as the other lookups; only the KPI id at the end of the
        // path changes.
        K_Total_Number_Of_TransactionsKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Total_Number_of_Transactions", 
            20090630145701L );
      }
      catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
      {
        //Error retrieving Kpi
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Transaction Volume", "Total_Number_of_Transactions" );
        // For this KPI the display name in error reports is "Transaction Volume" while the id is
        // Total_Number_of_Transactions, so logs show two different labels for one KPI.
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      //Check to make sure the KPI returned was not null
      if( K_Total_Number_Of_TransactionsKpiBean == null )
      {
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Transaction Volume", "Total_Number_of_Transactions" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          // The logged path matches the one requested above, which lets a trace be matched to its
          // lookup.
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/CorporatePaymentsMM/Total_Number_of_Transactions");
      }

      //Exit log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }

  private void setK_Total_Payment_AmountKpiBean() throws OMRuntimeException
  {
      String METHOD = "setK_Total_Payment_AmountKpiBean()";
      //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      //Retrieve KPI Bean
      try
      {
        // Fourth bean in the constructor's order; its error reports use the display name "Total
        // Corporate Payments Value in USD".
        K_Total_Payment_AmountKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Total_Payment_Amount", 
            20090630145701L );
      }
      catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
      {
        //Error retrieving Kpi
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Corporate Payments Value in USD", "Total_Payment_Amount" );
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      //Check to make sure the KPI returned was not null
      if( K_Total_Payment_AmountKpiBean == null )
      {
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Total Corporate Payments Value in USD", "Total_Payment_Amount" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // Thrown only after the handler call on the line above has reported the null result.
        throw new StopFurtherExecutionException( e );
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/CorporatePaymentsMM/Total_Payment_Amount");
      }

      //Exit log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }

  private void setK_Percentage_Of_Transactions_CNKpiBean() throws OMRuntimeException
  {
      String METHOD = "setK_Percentage_Of_Transactions_CNKpiBean()";
      //Entry log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      //Retrieve KPI Bean
      try
      {
        // Fifth bean in the constructor's order; if any earlier setter threw, this lookup never
        // runs.
        K_Percentage_Of_Transactions_CNKpiBean =  kpiAccess.getKpiWithoutValueByKpiIdAndVersion( "/CorporatePaymentsMM/Percentage_of_Transactions_CN", 
            20090630145701L );
      }
      catch(  com.ibm.wbimonitor.kpi.spi.KpiAccessException e )
      {
        //Error retrieving Kpi
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions CN", "Percentage_of_Transactions_CN" );
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        throw new StopFurtherExecutionException( e );
      }
      //Check to make sure the KPI returned was not null
      if( K_Percentage_Of_Transactions_CNKpiBean == null )
      {
        KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions CN", "Percentage_of_Transactions_CN" );
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        // Both failure branches call the handler before throwing, so a failed KPI is always
        // reported before construction is abandoned.
        throw new StopFurtherExecutionException( e );
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/CorporatePaymentsMM/Percentage_of_Transactions_CN");
      }

      //Exit log
      if (logger.isLoggable(WsLevel.FINEST))
      {
    	  // The Exit trace is written only on success, since both failure branches leave the
    	  // method by throwing first.
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
  }


}
