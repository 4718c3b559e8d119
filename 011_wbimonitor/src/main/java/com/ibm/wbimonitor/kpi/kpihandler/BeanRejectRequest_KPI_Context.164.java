/*
 * Holds, for one KPI context, a separate Boolean flag for each KPI that records whether that KPI's
 * bean needs a refresh, plus one descriptor that identifies the context. Every flag starts as
 * true, so a new instance reports every KPI bean as needing a refresh until a caller clears the
 * flag through its setter. The flags are plain mutable fields with no synchronization and no
 * cross-checks, and each setter writes only its own field. The descriptor is built once per class
 * and returned unchanged by its accessor to every instance.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

/**
 * Adds the refresh flags and the context descriptor on top of the inherited base class; callers
 * that hold an object through the implemented interface can reach only the members that interface
 * declares.
 */
public class BeanRejectRequest_KPI_Context
	extends
		BaseBeanRejectRequest_KPI_Context
	implements
		RejectRequest_KPI_Context
{
	/**
	 * Flags use the boxed Boolean type, so the literal true is autoboxed when the object is
	 * constructed and a setter may store null; a caller that unboxes a null flag into a primitive
	 * boolean gets a NullPointerException.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = true;
	public void setK_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = newValue;}

	/**
	 * Each KPI gets its own flag with a getter and setter, named by putting the KPI name in front
	 * of KpiBeanNeedsRefresh; a new flag that follows the same pattern stays consistent with the
	 * others.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = true;
	/**
	 * Returns the field's current value directly, with no computation; Boolean objects are
	 * immutable, so handing out the reference gives callers nothing they could change in place.
	 */
	public Boolean getK_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh;}
	/**
	 * Nothing in this class flips a flag back on its own: after construction the getter returns
	 * true, after setting false it returns false, and it keeps returning false until a setter call
	 * stores true again.
	 */
	public void setK_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = newValue;}

	/**
	 * The default is true, so this getter, like the others, can return null only if null was
	 * passed to the matching setter.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = newValue;}

	/**
	 * Flags without a two-letter suffix, such as this one, follow the same default and accessor
	 * pattern as the suffixed total-count flags; no flag's value is derived from or tied to
	 * another flag's value.
	 */
	private Boolean K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh = true;
	public Boolean getK_Missing_Patient_Id_RatioKpiBeanNeedsRefresh(){return K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh;}
	public void setK_Missing_Patient_Id_RatioKpiBeanNeedsRefresh(Boolean newValue){this.K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = newValue;}

	/**
	 * The order of these fields has no effect on behaviour, because each flag is reached only by
	 * name through its own accessors.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh(){return K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = newValue;}

	/**
	 * The ratio flags are stored apart from the total-count flags, so changing a ratio flag leaves
	 * every count flag as it was, and a caller must set each flag it means to change.
	 */
	private Boolean K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;
	public Boolean getK_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh(){return K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh;}
	public void setK_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh(Boolean newValue){this.K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;
	public Boolean getK_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh(){return K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh;}
	public void setK_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh(Boolean newValue){this.K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;
	public Boolean getK_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh(){return K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh;}
	public void setK_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh(Boolean newValue){this.K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = newValue;}

	/**
	 * Setting one flag never affects another, so clearing every flag takes one setter call per
	 * field.
	 */
	private Boolean K_Total_No_Of_RequestKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_RequestKpiBeanNeedsRefresh(){return K_Total_No_Of_RequestKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_RequestKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_RequestKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh(){return K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh;}
	public void setK_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = newValue;}

	private Boolean K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = true;
	public Boolean getK_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh(){return K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh;}
	public void setK_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh(Boolean newValue){this.K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = newValue;}


	/**
	 * Because the field is static and final, the descriptor is created once when the class is
	 * initialized and that same instance is shared by every object of this class; the second
	 * constructor argument matches the name of the implemented interface, and the first uses the
	 * same words with a space.
	 */
	private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation =
			new KPIContextDefinitionExecutionInformation("RejectRequest KPI Context","RejectRequest_KPI_Context");
	/**
	 * Returns that shared instance, so repeated calls on the same object or on different objects
	 * give the same reference, and the result does not reflect the current state of any refresh
	 * flag.
	 */
	public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
		return kpiContextDefinitionExecutionInformation;
	}


}
