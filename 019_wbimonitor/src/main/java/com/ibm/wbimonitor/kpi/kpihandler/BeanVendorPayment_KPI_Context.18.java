package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Holds the KPI context state for VendorPayment_KPI_Context. It creates the trigger evaluation
 * entries through the persistence manager and keeps one refresh flag per KPI bean. Every flag
 * starts as true, so each KPI bean counts as needing a refresh from persistent storage until a
 * caller clears it. The flags are boxed Boolean values, so their setters accept null and their
 * getters can return null; callers that unbox them must allow for that.
 */
public class BeanVendorPayment_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
   
    /**
     * Creates the next evaluation time entry of SEPA_Rejected_Payments_Trigger unless it already exists.
     * @param time XsDateTime.
      
     * @exception OMRuntimeException is thrown when problems are encountered during the processing.
     */   
	public void createNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time)
        throws OMRuntimeException {
        // Used only as the source method name in log records.
        final String METHOD = "createNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(XsDateTime time)";
        // The level check prevents building the trace message when FINER is disabled. The same
        // pattern guards every log call in this class.
        if(logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
        }
        java.sql.Timestamp current = null;
        try {
            // Looks up the existing next-evaluation entry by the same three keys that the insert
            // below uses. A null result is the only signal that no entry exists yet, so these keys
            // and the ones passed to addKpiTriggerField must stay identical. If they differ, every
            // call will insert again instead of finding the earlier row.
            current = mpm.findKpiNextEvalByPrimaryKey("NE_SEPRJCTDPYMNTSTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090630145701");

        } catch (java.sql.SQLException sql) {
        	// The failure is logged only at FINE before it is rethrown. At coarser log levels it
        	// shows up only through the thrown exception.
        	if(logger.isLoggable(WsLevel.FINE)){
        		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
        	}
            // Turns the checked SQLException into the unchecked OMRuntimeException, so a failed
            // lookup ends the method before any insert is attempted.
            throw new OMRuntimeException(sql);
        }
        // An entry that already exists is left untouched, and the time argument is ignored.
        // Repeated calls, for example a second run of setKpiDefaults, therefore never overwrite a
        // stored next-evaluation time.
        if (current != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_SEPRJCTDPYMNTSTRGGR_1 already exists - therefore no need to create.");
        	}
        } else {
            Object param = null;
            // The parameter is either a Timestamp or an SQLNull, never a plain null, so the value
            // logged after the insert is always one of these two.
            if (time!=null) {
                // java.sql.Timestamp(long) reads its argument as milliseconds since
                // 1970-01-01T00:00:00 UTC, so toLong() is taken as that count. For example,
                // 86400000 becomes the instant one day after that origin.
                param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
            } else {
                // A null time is stored as an SQLNull typed as TIMESTAMP rather than a plain null.
                // The persistence call then still receives the column type for the parameter.
                param = new SQLNull(java.sql.Types.TIMESTAMP);
            }
            try {
                // Inserts under the same entry name and trigger key used by the lookup above. This
                // runs only when the lookup returned null.
                mpm.addKpiTriggerField("NE_SEPRJCTDPYMNTSTRGGR_1", param, "KCT_KPI_TRIGGER_20090630145701");
            } catch (java.sql.SQLException sql) {
            	if(logger.isLoggable(WsLevel.FINE)){
            		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
            	}
                // A failed insert ends the method the same way, without the closing "end" trace.
                throw new OMRuntimeException(sql);
            }
            if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "Added NE_SEPRJCTDPYMNTSTRGGR_1 value="+param);
            }
        }    
        if(logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
        }
     }    

    /**
     * Resolved from the runtime class, so a subclass logs under its own class name.
     * createNextEvalTime_1T_SEPA_Rejected_Payments_Trigger logs under this name, while
     * setKpiDefaults logs under LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * This is not the logger's name: it has a trailing colon and is passed only as the source
     * class in the setKpiDefaults trace records.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
    /**
     * One static logger is shared by all instances. It is bound to the runtimeMessages resource
     * bundle, which it uses to localise its messages.
     */
    private static Logger logger =Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
   
    /**
     * Stays null until setMonitorPersistentMgr is called. The create methods call it directly, so
     * the manager must be set before setKpiDefaults or any createNextEvalTime method runs;
     * otherwise the call fails with a NullPointerException.
     */
    private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;
    
    /**
     * Replaces any earlier manager without a check, and a null argument is accepted as well. Later
     * persistence calls use whichever manager was set last.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
    	this.mpm=mpm;
    }
      
    /**
     * The method creates the default entries of the KPI context triggers.
     * @exception OMRuntimeException is thrown when problems are encountered during the processing.
     */
    protected void setKpiDefaults() throws OMRuntimeException {
        // Used only as the source method name in the entry and exit trace records.
        final String METHOD = "setKpiDefaults()";
        if(logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");        	
        }
    	// Creates both default entries for each of the two triggers, SWIFT first and then SEPA.
    	// The first failure stops the sequence, so entries created before it remain and the later
    	// ones are not attempted. A retry is possible because the next-evaluation creation skips
    	// entries that already exist.
    	try{
	        // The last-evaluation entry of each trigger starts from XsBoolean(false).
	        this.createLastEvaluationT_SWIFT_Rejected_Payments_Trigger((new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false)));
	        // The next-evaluation entry starts from whatever value a no-argument XsDateTime
	        // carries. Because the insert happens only when no entry exists, this default never
	        // replaces a stored time.
	        this.createNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger( (new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime()) );

	        this.createLastEvaluationT_SEPA_Rejected_Payments_Trigger((new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(false)));
	        // The SEPA next-evaluation entry goes through the same existence check, so repeated
	        // calls to setKpiDefaults leave a stored SEPA time unchanged.
	        this.createNextEvalTime_1T_SEPA_Rejected_Payments_Trigger( (new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime()) );
    	}
    	catch(Exception e){
    		// Every exception is caught here, including an OMRuntimeException or
    		// NullPointerException from the create calls, and each is wrapped in a new
    		// OMRuntimeException. A caller may therefore see an OMRuntimeException whose cause is
    		// itself an OMRuntimeException. On failure the "Exit" trace is skipped.
    		throw new OMRuntimeException(e);
    	}
        if(logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }    

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Number_Of_Transactions_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Number_Of_Transactions_CNKpiBeanNeedsRefresh() { return K_Number_Of_Transactions_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Number_Of_Transactions_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Number_Of_Transactions_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Number_Of_Transactions_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Number_Of_Transactions_USKpiBeanNeedsRefresh() { return K_Number_Of_Transactions_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Number_Of_Transactions_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Number_Of_Transactions_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Total_Number_Of_TransactionsKpiBeanNeedsRefresh() { return K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Total_Number_Of_TransactionsKpiBeanNeedsRefresh(Boolean newValue) { this.K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Total_Payment_AmountKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Total_Payment_AmountKpiBeanNeedsRefresh() { return K_Total_Payment_AmountKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Total_Payment_AmountKpiBeanNeedsRefresh(Boolean newValue) { this.K_Total_Payment_AmountKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh() { return K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Average_Payment_AmountKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Average_Payment_AmountKpiBeanNeedsRefresh() { return K_Average_Payment_AmountKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Average_Payment_AmountKpiBeanNeedsRefresh(Boolean newValue) { this.K_Average_Payment_AmountKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Percentage_Of_Transactions_USKpiBeanNeedsRefresh() { return K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Percentage_Of_Transactions_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh() { return K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh(Boolean newValue) { this.K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh() { return K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh(Boolean newValue) { this.K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh() { return K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh(Boolean newValue) { this.K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Number_Of_Transactions_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Number_Of_Transactions_GBKpiBeanNeedsRefresh() { return K_Number_Of_Transactions_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Number_Of_Transactions_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Number_Of_Transactions_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh() { return K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh(Boolean newValue) { this.K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh() { return K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_CNKpiBeanNeedsRefresh() { return K_Accepted_Transaction_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_GBKpiBeanNeedsRefresh() { return K_Accepted_Transaction_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_USKpiBeanNeedsRefresh() { return K_Accepted_Transaction_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_CNKpiBeanNeedsRefresh() { return K_Rejected_Transaction_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_GBKpiBeanNeedsRefresh() { return K_Rejected_Transaction_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_USKpiBeanNeedsRefresh() { return K_Rejected_Transaction_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh() { return K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh() { return K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh() { return K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh() { return K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh(Boolean newValue) { this.K_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh() { return K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh(Boolean newValue) { this.K_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh() { return K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh(Boolean newValue) { this.K_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh() { return K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh() { return K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Accepted_Transaction_Value_USKpiBeanNeedsRefresh() { return K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Accepted_Transaction_Value_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh() { return K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh() { return K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh = newValue; }

/** this attribute holds a flag indicating whether this KPIBean's instances need refresh. */
    private Boolean K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh = true;

/** Getter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @return true if this KPIBean's instances need refresh from persistent storage. */
    public Boolean getK_Rejected_Transaction_Value_USKpiBeanNeedsRefresh() { return K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh; } 
/** Setter method for the Boolean value indicating whether this KPIBean's instances need refresh. 
    @param newValue Use this to indicate whether this KPIBean's instances need refresh from persistent storage. */
    public void setK_Rejected_Transaction_Value_USKpiBeanNeedsRefresh(Boolean newValue) { this.K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh = newValue; }

    /**
     * A single static instance shared by every context object. It is built from the
     * "CorporatePayments KPI Context" and "VendorPayment_KPI_Context" names shown here.
     */
    private static final com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation  = new com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation("CorporatePayments KPI Context","VendorPayment_KPI_Context");

    /**
     * Returns the shared static instance, so every call and every context object receives the same
     * object.
     */
    public com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
    {
        return kpiContextDefinitionExecutionInformation;
    }
}
