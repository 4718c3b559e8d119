package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Bean for the Claim_Summary KPI context. It holds one refresh flag per KPI bean handler, sets the
 * default values of the scheduler trigger KPIs, and returns one execution-information object
 * shared by the whole class. Every refresh flag starts true, so a new instance reports that each
 * KPI bean handler needs a refresh until a setter clears it.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

    /**
     * Passed as the source-class argument of every logp call. It is an instance field, and it ends
     * with a colon that the logger name on the next line lacks.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:"; //$NON-NLS-1$
    /**
     * Static, so all instances share one logger. The second argument names the resource bundle
     * that the logger uses for its messages.
     */
    static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$

    //KPI BeanHandler refresh rule flags
    private Boolean K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
    /**
     * The flags are boxed Boolean, not boolean, so each one can hold null through its setter.
     * Callers that unbox the getter's result must allow for that.
     */
    private Boolean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Average_Claims_AmountKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Paid_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Claims_AmountKpiBeanNeedsRefresh = true;
    private Boolean K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Highest_AmountKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

    /**
     * Sets the default values of the trigger KPIs.
     *
     */
    protected void setKpiDefaults() throws OMRuntimeException {

        // Method name passed to logp so the entry and exit records name this method.
        String METHOD = "setKpiDefaults()";

        // The isLoggable check skips the logp call entirely when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

        // The triggers are created one after another. If one create call throws, the triggers
        // after it are not created, and the ones already created stay as they are.
        try {
            // Set the scheduler trigger KPI defaults for this object.
            createLastEvaluationT_Too_Many_Paid_Claims_Trigger(new XsBoolean(false));				
            createNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(new XsDateTime());
				
            // Same pair of defaults for the next trigger. Each trigger's two create calls sit
            // together, so adding a trigger means adding both calls.
            createLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(new XsBoolean(false));				
            createNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(new XsDateTime());
				
            createLastEvaluationT_Average_Claims_Amount_Alert_Trigger(new XsBoolean(false));				
            createNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(new XsDateTime());
				
            createLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(new XsBoolean(false));				
            createNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(new XsDateTime());
				
            createLastEvaluationT_Total_Claim_Amount_Alert_Trigger(new XsBoolean(false));				
            createNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(new XsDateTime());
        } catch (Exception ex) {
            // Any Exception, checked or unchecked, leaves this method as an OMRuntimeException
            // with the original as its cause. Errors are not caught and pass through unchanged.
            throw new OMRuntimeException(ex);
        }

        // Reached only on success. When the try block throws, no Exit record is logged.
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
    }	
	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh() {
        return K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        // The value is stored with no null check. A null set here is returned as null by the
        // matching getter, and unboxing that null to boolean throws NullPointerException. The same
        // holds for every flag setter below.
        K_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh() {
        return K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Average_Claims_AmountKpiBeanNeedsRefresh() {
        return K_Average_Claims_AmountKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Average_Claims_AmountKpiBeanNeedsRefresh(Boolean newValue) {
        K_Average_Claims_AmountKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Paid_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Paid_ClaimsKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Paid_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Paid_ClaimsKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh() {
        return K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Claims_AmountKpiBeanNeedsRefresh() {
        return K_Total_Claims_AmountKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Claims_AmountKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Claims_AmountKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh() {
        return K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh() {
        return K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Submitted_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Submitted_ClaimsKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Submitted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Highest_AmountKpiBeanNeedsRefresh() {
        return K_Highest_AmountKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Highest_AmountKpiBeanNeedsRefresh(Boolean newValue) {
        K_Highest_AmountKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh() {
        return K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
    /**
     * Gets the KPI Bean Handler refresh flag.
     *
     * @return KPI Bean Handler refresh flag
     */
    public Boolean getK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh() {
        return K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh;
    }

    /**
     * Set the KPI Bean Handler refresh flag.
     *
     * @param newValue New value for KPI Bean Handler refresh flag
     */
    public void setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = newValue;
    }	
	
    /**
     * Created once when the class is initialized and held in a static final field. Every instance
     * of this bean therefore refers to the same object.
     */
    private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation("Claim Summary", "Claim_Summary");
	
    /**
     * Returns the shared static object itself each time, not a new one, whichever instance it is
     * called on.
     */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
        return kpiContextDefinitionExecutionInformation;
    }
	
}
