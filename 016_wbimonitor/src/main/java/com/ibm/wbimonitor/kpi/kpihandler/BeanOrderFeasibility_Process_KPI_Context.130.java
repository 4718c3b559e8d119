/*
 * Keeps a set of independent refresh flags, one per KPI bean, each stored as a boxed Boolean that
 * starts as true. Each flag has a plain getter and setter with no other logic. Writing one flag
 * never touches another, and nothing here resets them, so each flag keeps its last written value.
 * Only storage happens here; deciding when a flag changes belongs to whoever calls the setters.
 * Access is not synchronized, so an instance shared across threads relies on coordination outside
 * this class.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;

/**
 * The flags declared here are separate from any state held by the base class. No constructor is
 * declared, so every new instance gets its values from the field initializers, and each flag reads
 * true until a setter overwrites it.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
   /**
    * The field is a boxed Boolean rather than a primitive boolean, so it can hold null once a
    * caller passes null to its setter. The true initializer means a fresh instance reports this
    * bean as needing refresh before anything is written.
    */
   private Boolean K_DSL_AK_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Like the flag above, this prefix has only a Percentage flag, with no matching Orders flag in
    * this class, so callers cannot assume every prefix has both kinds.
    */
   private Boolean K_DSL_AL_PercentageKpiBeanNeedsRefresh = true;

   /**
    * This prefix and the next two have only an Orders flag here and no Percentage counterpart.
    */
   private Boolean K_DSL_CO_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_CT_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_DC_OrdersKpiBeanNeedsRefresh = true;

   /**
    * The Percentage flag for this prefix is declared much further down, after the HI flags.
    * Declaration order does not keep pairs together, so find a partner flag by name, not by
    * position.
    */
   private Boolean K_DSL_WA_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_NM_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MN_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MO_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_NC_OrdersKpiBeanNeedsRefresh = true;

   /**
    * Here a prefix first carries both an Orders and a Percentage flag. Each has its own storage,
    * so refreshing one kind leaves the other at its previous value.
    */
   private Boolean K_DSL_TN_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_TN_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_WI_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_WI_PercentageKpiBeanNeedsRefresh = true;

   /**
    * This prefix has only an Orders flag, unlike its neighbours, which have both kinds.
    */
   private Boolean K_DSL_WV_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_GA_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_GA_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_ND_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_ND_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Its Percentage partner is declared near the end of the field list, after the NY and HI flags.
    */
   private Boolean K_DSL_WY_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MI_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MI_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MA_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MA_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MD_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MD_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_ME_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_ME_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_LA_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_LA_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_KY_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_KY_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_KS_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_KS_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IA_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IA_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IN_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IN_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IL_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_IL_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_HI_OrdersKpiBeanNeedsRefresh = true;

   /**
    * This prefix has only an Orders flag. It sits between the two HI flags, so the HI pair is
    * split in the declaration order.
    */
   private Boolean K_DSL_NY_OrdersKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_HI_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_WY_PercentageKpiBeanNeedsRefresh = true;

   /**
    * This flag and the four after it pair with Orders flags declared near the top of the class.
    * They start true like every other flag, so the late placement does not change the initial
    * state.
    */
   private Boolean K_DSL_WA_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_NM_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MO_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_MN_PercentageKpiBeanNeedsRefresh = true;

   private Boolean K_DSL_NC_PercentageKpiBeanNeedsRefresh = true;

   /**
    * Returns the stored reference as is: true on a fresh instance, otherwise whatever the setter
    * last received, including null. Assigning the result to a primitive boolean unboxes it and
    * throws NullPointerException when the stored value is null.
    */
   public Boolean getK_DSL_AK_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_AK_PercentageKpiBeanNeedsRefresh;
   }

   /**
    * Stores the argument with no validation, event or side effect on other flags. Example: on a
    * fresh instance the getter yields true; after a call with false it yields false until another
    * setter call replaces the value.
    */
   public void setK_DSL_AK_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_AK_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_AL_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_AL_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_AL_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_AL_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * This is the first getter for an Orders flag. It behaves the same way as the Percentage
    * getters: it returns the field directly, which is true until written.
    */
   public Boolean getK_DSL_CO_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_CO_OrdersKpiBeanNeedsRefresh;
   }

   /**
    * A later call overwrites an earlier one with no history kept. Calling with true again after
    * false makes the getter report true once more.
    */
   public void setK_DSL_CO_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_CO_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_CT_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_CT_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_CT_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_CT_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_DC_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_DC_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_DC_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_DC_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_WA_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_WA_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WA_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_NM_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_NM_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_NM_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_NM_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MN_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_MN_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MN_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MN_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MO_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_MO_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MO_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MO_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_NC_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_NC_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_NC_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_NC_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Reads only the Orders flag for this prefix. The Percentage flag for the same prefix has its
    * own getter below and may differ.
    */
   public Boolean getK_DSL_TN_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_TN_OrdersKpiBeanNeedsRefresh;
   }

   /**
    * Does not update the matching Percentage flag. A caller that wants both kinds marked must call
    * both setters.
    */
   public void setK_DSL_TN_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_TN_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Independent of the Orders value above. For example, after only the Orders setter was called
    * with false, this still returns true on an otherwise fresh instance.
    */
   public Boolean getK_DSL_TN_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_TN_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_TN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_TN_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_WI_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_WI_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WI_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_WI_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_WI_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WI_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * No Percentage accessor exists for this prefix, so this Orders getter is the only flag exposed
    * for it.
    */
   public Boolean getK_DSL_WV_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_WV_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WV_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WV_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_GA_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_GA_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_GA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_GA_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_GA_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_GA_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_GA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_GA_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_ND_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_ND_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_ND_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_ND_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * The value is shared by every caller holding this instance, since it lives in one instance
    * field.
    */
   public Boolean getK_DSL_ND_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_ND_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_ND_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_ND_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_WY_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_WY_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WY_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MI_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_MI_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MI_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MI_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_MI_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MI_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MA_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_MA_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MA_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Can return null if null was last stored. A caller using this in a condition such as if
    * (get...()) unboxes it and fails at runtime in that case.
    */
   public Boolean getK_DSL_MA_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_MA_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MA_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MD_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_MD_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MD_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MD_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MD_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_MD_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MD_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MD_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_ME_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_ME_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_ME_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_ME_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_ME_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_ME_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_ME_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_ME_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Reads the field without copying or computing anything, so two calls with no setter call in
    * between return the same reference.
    */
   public Boolean getK_DSL_LA_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_LA_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_LA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_LA_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_LA_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_LA_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_LA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_LA_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_KY_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_KY_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_KY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_KY_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_KY_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_KY_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_KY_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_KY_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_KS_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_KS_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_KS_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_KS_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_KS_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_KS_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_KS_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_KS_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_IA_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_IA_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IA_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IA_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_IA_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_IA_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IA_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_IN_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_IN_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IN_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IN_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_IN_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_IN_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IN_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Returns true until first written, like every getter in this class. No flag here starts out
    * false.
    */
   public Boolean getK_DSL_IL_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_IL_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IL_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IL_OrdersKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_IL_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_IL_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_IL_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_IL_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_HI_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_HI_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_HI_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_HI_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * This is the only accessor pair for this prefix, and it covers only the Orders kind.
    */
   public Boolean getK_DSL_NY_OrdersKpiBeanNeedsRefresh() {
       return this.K_DSL_NY_OrdersKpiBeanNeedsRefresh;
   }

   public void setK_DSL_NY_OrdersKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_NY_OrdersKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Although declared after the NY flags, this flag pairs with the HI Orders flag above. The two
    * are stored and read independently.
    */
   public Boolean getK_DSL_HI_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_HI_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_HI_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_HI_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * Pairs with the WY Orders flag declared much earlier. Both default to true, so a fresh
    * instance reports both as needing refresh.
    */
   public Boolean getK_DSL_WY_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_WY_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WY_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WY_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_WA_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_WA_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_WA_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_WA_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_NM_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_NM_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_NM_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_NM_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MO_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_MO_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MO_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MO_PercentageKpiBeanNeedsRefresh = newValue;
   }

   public Boolean getK_DSL_MN_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_MN_PercentageKpiBeanNeedsRefresh;
   }

   public void setK_DSL_MN_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_MN_PercentageKpiBeanNeedsRefresh = newValue;
   }

   /**
    * This is the last accessor pair. Its flag pairs with the NC Orders flag near the top and, like
    * every flag, returns the stored reference without transformation.
    */
   public Boolean getK_DSL_NC_PercentageKpiBeanNeedsRefresh() {
       return this.K_DSL_NC_PercentageKpiBeanNeedsRefresh;
   }

   /**
    * Accepts null as well as true or false. A null written here is returned as is by the getter
    * above, so any later unboxing has to account for it.
    */
   public void setK_DSL_NC_PercentageKpiBeanNeedsRefresh(Boolean newValue) {
       this.K_DSL_NC_PercentageKpiBeanNeedsRefresh = newValue;
   }

}
