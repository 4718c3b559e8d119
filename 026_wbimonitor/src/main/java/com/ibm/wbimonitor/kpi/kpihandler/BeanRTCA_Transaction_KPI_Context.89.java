/*
 * Keeps a set of independent "needs refresh" marks, one per claims KPI bean, plus one
 * execution-information object for the whole class. Each mark is a boxed Boolean field that starts
 * true. Callers read and write a mark through its accessors, which do nothing but return or assign
 * the field. No method here reads one mark to decide another, resets marks, or starts a refresh,
 * so callers alone decide when a mark is set or cleared and in what order. Only the static
 * execution-information object is shared between instances; every mark belongs to one context
 * object.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

/**
 * Adds per-bean refresh state and an execution-information accessor on top of the base class; none
 * of the bodies below call super or one another, so each member can be changed on its own without
 * touching the rest.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{




    //--------------------------------------------------------------------
    //--- Claims KPI Bean refresh tracking
    //--------------------------------------------------------------------
    

    private Boolean K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = true;

          /**
           * This flag is written here but has no getter of its own in this class; the setter
           * assigns the argument unchanged, null included.
           */
          public void setK_Ratio_New_York_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Autoboxing turns the literal true into Boolean.TRUE, so a newly built context reports this
     * bean as needing a refresh before any caller has touched it.
     */
    private Boolean K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh = true;

          /**
           * Returns the stored reference as is; if null was stored, this returns null, and
           * unboxing it in a test such as if (getK_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh())
           * throws NullPointerException.
           */
          public Boolean getK_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh;
    }

          /**
           * Example: on a fresh instance the Tennessee getter yields true; after this setter is
           * called with false it yields false, while every other flag still yields true, because
           * each setter writes only its own field.
           */
          public void setK_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Tennessee_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Each flag is an instance field, so two context objects track Alaska separately; setting it
     * on one leaves the other's flag true.
     */
    private Boolean K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh;
    }

          /**
           * A write here sends no notice to any other code, so a reader only sees the new value
           * the next time it calls the matching getter.
           */
          public void setK_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = true;

          /**
           * Reading does not clear or change the mark; calling this getter twice with no set in
           * between gives the same value both times.
           */
          public Boolean getK_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh;
    }

          /**
           * A primitive argument is boxed at the call site, so a call with false stores
           * Boolean.FALSE and a call with true stores Boolean.TRUE.
           */
          public void setK_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = true;

          /**
           * Because the field is a Boolean object, a caller comparing the result with == against
           * Boolean.TRUE only matches cached instances; equals or unboxing compares by value.
           */
          public Boolean getK_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * The field holds one of three states, TRUE, FALSE or null, since the boxed type allows null
     * where a primitive boolean would not.
     */
    private Boolean K_Ratio_California_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_California_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_California_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_California_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_California_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Field and accessor names are used exactly as written; renaming any of them changes the
     * public method names that callers bind to.
     */
    private Boolean K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Nothing in this class ever sets a flag back to true on its own; once a caller stores false,
     * it stays false until some caller stores true again.
     */
    private Boolean K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Florida_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Florida_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Florida_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Minnesota_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Montana_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Montana_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * This flag is independent of the North Dakota flag that follows; no method here links or
     * groups flags.
     */
    private Boolean K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_North_Corolina_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_North_Dakota_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Utah_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Utah_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Utah_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Washington_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Washington_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Unlike the per-state flags above, this name carries no state, yet it is still a single
     * independent field: clearing a per-state flag does not clear it, and clearing it does not
     * clear any of them.
     */
    private Boolean K_Total_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Total_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Total_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Nothing in the code links a K_Total_Claims_In_ flag to a K_Ratio_ flag; clearing one leaves
     * the other at its own value. The TX flag here has no K_Ratio_ counterpart in this class.
     */
    private Boolean K_Total_Claims_In_TXKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_TXKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_TXKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_TXKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_TXKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Example: after the New York ratio setter is called with false, this NY total getter still
     * yields true until its own setter is called.
     */
    private Boolean K_Total_Claims_In_NYKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_NYKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_NYKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_NYKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_NYKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_TNKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_TNKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_TNKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_TNKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_TNKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_AKKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_AKKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_AKKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_AKKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_AKKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_ALKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_ALKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_ALKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_ALKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_ALKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_AZKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_AZKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_AZKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_AZKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_AZKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_CAKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_CAKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_CAKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_CAKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_CAKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_COKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_COKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_COKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_COKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_COKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_FLKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_FLKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_FLKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_FLKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_FLKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Reading this flag has no side effect, so any number of getter calls can come before or after
     * a set without changing the outcome.
     */
    private Boolean K_Total_Claims_In_IDKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_IDKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_IDKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_IDKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_IDKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_MNKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_MNKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_MNKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_MNKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_MNKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_MOKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_MOKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_MOKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_MOKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_MOKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_MTKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_MTKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_MTKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_MTKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_MTKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_NMKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_NMKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_NMKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_NMKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_NMKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_NCKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_NCKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_NCKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_NCKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_NCKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * Stores null as readily as true or false; code that later unboxes the result must be ready
     * for null if any caller passes it.
     */
    private Boolean K_Total_Claims_In_NDKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_NDKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_NDKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_NDKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_NDKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_NVKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_NVKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_NVKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_NVKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_NVKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_ORKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_ORKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_ORKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_ORKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_ORKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_UTKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_UTKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_UTKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_UTKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_UTKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_WAKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_WAKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_WAKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_WAKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_WAKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Claims_In_WYKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Claims_In_WYKpiBeanNeedsRefresh()
    {
    	return K_Total_Claims_In_WYKpiBeanNeedsRefresh;
    }

          public void setK_Total_Claims_In_WYKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Claims_In_WYKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * The remaining flags split claims by product or customer type rather than by state, but they
     * follow the same default-true, plain read and write rule.
     */
    private Boolean K_Total_Dental_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Dental_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Total_Dental_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Total_Dental_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Dental_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Medicare_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Medicare_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Total_Medicare_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Total_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Medicare_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    private Boolean K_Total_Individual_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Individual_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Total_Individual_ClaimsKpiBeanNeedsRefresh;
    }

          public void setK_Total_Individual_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Individual_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    

    /**
     * The last flag in the set; a new flag added below needs its own field, getter and setter,
     * because no collection or loop covers these marks.
     */
    private Boolean K_Total_Group_ClaimsKpiBeanNeedsRefresh = true;

          public Boolean getK_Total_Group_ClaimsKpiBeanNeedsRefresh()
    {
    	return K_Total_Group_ClaimsKpiBeanNeedsRefresh;
    }

          /**
           * The setter returns nothing and keeps no record of the previous value, so a caller that
           * needs the old value must read the getter first.
           */
          public void setK_Total_Group_ClaimsKpiBeanNeedsRefresh(Boolean newValue)
    {
    	K_Total_Group_ClaimsKpiBeanNeedsRefresh=newValue;
    }
    
    
   

    //--------------------------------------------------------------------
    //--- MP KPI Definition Execution Information
    //--------------------------------------------------------------------
    
    //-- single instance of kpi definition execution info.
    private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation("RTCA_Transaction_KPI_Context","RTCA_Transaction_KPI_Context");

    
    /**
     * Returns the single static instance, built once when the class is initialised with both
     * constructor arguments set to "RTCA_Transaction_KPI_Context". Every context object and every
     * call get the same reference, and no copy is made here.
     */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
    {
    	// The field is static and final, so this never returns null once the class has loaded, and
    	// it gives the same object no matter which instance is asked.
    	return kpiContextDefinitionExecutionInformation;	
    }    
  
}
