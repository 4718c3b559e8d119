/*
 * Holds one Boolean refresh flag per named KPI bean and exposes each flag through get and set
 * methods. Each getter returns its field unchanged and each setter overwrites it with no checks.
 * Every flag starts as true, so a new instance reports that every bean needs a refresh until a
 * caller clears a flag. The names fall into two families, Reject_Request_Ratio and
 * Total_No_Of_Reject_Request. A suffix that appears in both families still maps to two separate
 * fields. No method reads one flag to change another, so when a flag is cleared or raised again is
 * decided entirely by the callers.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;

/*
 * Flags that tell whether reject request KPI beans need a refresh, with
 * accessors for each flag.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context { 
	/**
	 * The flags are Boolean objects, not boolean primitives, so each one can also hold null. Each
	 * starts at true, so before any setter call every getter reports that its bean needs a
	 * refresh.
	 */
	private Boolean K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_DE
	private Boolean K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_DC
	private Boolean K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_FL
	private Boolean K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_GA
	private Boolean K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_HI
	private Boolean K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_ID
	private Boolean K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_IL
	private Boolean K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_IN
	private Boolean K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_IA
	private Boolean K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_KS
	/**
	 * Every initializer runs on each construction, so two instances never share flag state.
	 * Clearing KY on one context leaves KY true on a freshly built one.
	 */
	private Boolean K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_KY
	private Boolean K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_LA
	private Boolean K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_ME
	private Boolean K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MD
	private Boolean K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MA
	private Boolean K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MI
	private Boolean K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MN
	private Boolean K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MS
	private Boolean K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MO
	private Boolean K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_MT
	private Boolean K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_TX
	/**
	 * From here the names switch to the Total_No_Of_Reject_Request family. These fields are
	 * independent of the Ratio fields even where the suffix matches. For example, the Total DE
	 * flag declared below is a different field from the Ratio DE flag at the top.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_UT
	private Boolean K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_VT
	private Boolean K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_VA
	private Boolean K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_WA
	private Boolean K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_WV
	private Boolean K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_WY
	/**
	 * These two Ratio flags are declared among the Total flags. Declaration order carries no
	 * meaning here, because each field is accessed only by name inside its own accessor.
	 */
	private Boolean K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_WI
	private Boolean K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh	=true; //K_Reject_Request_Ratio_In_WY
	private Boolean K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_WI
	private Boolean K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_AL
	private Boolean K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_AK
	private Boolean K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_AZ
	private Boolean K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_NC
	private Boolean K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_ND
	private Boolean K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_OH
	private Boolean K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_OK
	private Boolean K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_OR
	private Boolean K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_CT
	/**
	 * DE, DC, FL and ID flags also exist in the Ratio family above. A caller must pick the
	 * accessor with the right prefix, because updating one family's flag never touches the
	 * other's.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_DE
	private Boolean K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_DC
	private Boolean K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_FL
	/**
	 * Like every field above, it starts at true and is private, so code outside the class sees it
	 * only through its getter.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh	=true; //K_Total_No_Of_Reject_Request_In_ID

		/**
		 * Returns the stored wrapper as is. On a new instance that is true; after that it is
		 * whatever the last call to the matching setter passed in, including null. A caller that
		 * writes if (getK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh()) unboxes the value and
		 * would throw NullPointerException on null.
		 */
		public Boolean getK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh;
		}

		/**
		 * Overwrites only the Ratio DE flag. For example, after
		 * setK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh(false), the matching getter gives
		 * false, while getK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh() on the same
		 * fresh instance still gives true.
		 */
		public void setK_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Applies no fallback of its own, so the field initializer's true is the only default this
		 * flag ever has.
		 */
		public Boolean getK_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh;
		}

		/**
		 * Accepts any Boolean, null included, and changes no other flag. Passing the value already
		 * stored leaves the state exactly as it was.
		 */
		public void setK_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh;
		}

		/**
		 * Sets only the Ratio FL flag. The Total FL flag, set further down, is untouched, so
		 * clearing both needs two calls.
		 */
		public void setK_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads the Ratio ID flag, a separate field from the Total ID flag read by the last getter
		 * in the class. Calling one in place of the other would report on the other bean.
		 */
		public Boolean getK_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh;
		}

		/**
		 * Writes the Ratio ID flag directly, with no validation, so a false stored here is seen by
		 * the next getter call on this instance.
		 */
		public void setK_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Returns the LA flag exactly as stored. Because the getter has no side effect, reading it
		 * repeatedly never clears or resets it.
		 */
		public Boolean getK_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh;
		}

		/**
		 * Assignment is the whole effect. Nothing is recomputed and no other field is consulted,
		 * so setting true here marks only the LA bean for refresh again.
		 */
		public void setK_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Last accessor of the first Ratio run. It follows the same read-as-stored rule as the
		 * getters before it.
		 */
		public Boolean getK_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh;
		}

		/**
		 * Stores the new TX value, replacing the old one. After set(false) followed by set(true),
		 * the getter returns true, since only the latest call counts.
		 */
		public void setK_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * First accessor of the Total_No_Of family. It reads a flag whose name begins with
		 * Total_No_Of, and the two families are not linked anywhere in this class.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh;
		}

		/**
		 * Overwrites only the Total UT flag. Passing null makes the getter return null rather than
		 * true or false.
		 */
		public void setK_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads the Total WV flag. It is true on a new instance and otherwise equals the last
		 * value given to the setter below.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * This Ratio WI getter sits between Total accessors because the methods follow field
		 * declaration order, so scanning by position does not group them by family.
		 */
		public Boolean getK_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh;
		}

		public void setK_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Ratio WY is distinct from the Total WY flag returned a few methods above. A caller
		 * checking both must call both getters.
		 */
		public Boolean getK_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh() {
			return this.K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh;
		}

		/**
		 * Changes Ratio WY only. For example, setting it to false leaves
		 * getK_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh() at its own value, which is
		 * true on a new instance.
		 */
		public void setK_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads Total WI, the counterpart of the Ratio WI flag above. The two can hold different
		 * values at the same time.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Returns the NC flag unchanged. No copy is needed because Boolean values cannot be
		 * modified in place.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads the Total OR flag directly, so the result reflects the most recent setter call on
		 * this instance and no other.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads Total DE. On a new instance both this and the Ratio DE getter return true, but
		 * each setter moves only its own field afterwards.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh;
		}

		/**
		 * Clears or raises Total DE alone. Calling it with false and then calling the Ratio DE
		 * getter still gives that flag's own value.
		 */
		public void setK_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = newValue;
		}

		public Boolean getK_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh;
		}

		public void setK_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Reads Total FL. It is independent of the Ratio FL flag set near the top, so the two may
		 * disagree.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh;
		}

		/**
		 * Stores the given value for Total FL, with null accepted as-is. Callers that later unbox
		 * the result must handle null themselves.
		 */
		public void setK_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh(Boolean newValue) {
			this.K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = newValue;
		}

		/**
		 * Returns the Total ID field directly. On a new instance it yields the initializer's true,
		 * separately from the Ratio ID flag.
		 */
		public Boolean getK_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh() {
			return this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh;
		}

	 } // end of BeanRejectRequest_KPI_Context
