/*
 * Holds the state of a KPI context and declares no methods, so it adds only fields to what
 * BaseBeanRejectRequest_KPI_Context and RejectRequest_KPI_Context provide. It keeps one static
 * logger bound to a message resource bundle and a persistence manager handle and a KPI access
 * handle, both null at first. It also keeps a long run of KpiBean slots, each paired with a
 * Boolean flag named after it with the suffix NeedsRefresh. Every bean starts null and every flag
 * starts true, so a new instance holds no bean and has each flag raised.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import java.util.logging.Logger;

/**
 * Each instance gets its own copy of every handle, bean slot and flag below. Only logger and nl
 * are static, so those two are shared by all instances of the class.
 */
public class BeanRejectRequest_KPI_Context
    extends BaseBeanRejectRequest_KPI_Context
    implements RejectRequest_KPI_Context {

  /**
   * A public static final long with a constant initializer is a compile-time constant, so classes
   * that reference it copy the value in and must be recompiled to see a change. If instances are
   * serialized, changing it makes streams written with the old value fail to deserialize with
   * InvalidClassException.
   */
  public static final long serialVersionUID = 610L;

  /**
   * Evaluated per instance from the runtime class, so an instance of a subclass reports the
   * subclass's fully qualified name, not this class's. Being final, it is fixed once construction
   * sets it.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Same text as the logger's name plus a trailing colon. Unlike CLASSNAME it is a fixed literal,
   * not taken from the runtime class, and it is neither static nor final, so each instance holds
   * its own reassignable copy.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * Looked up once, when the class is initialized, with
   * com.ibm.wbimonitor.server.common.runtimeMessages as its resource bundle, so log calls can pass
   * message keys that the bundle localizes. Under java.util.logging this lookup throws
   * MissingResourceException if the bundle cannot be found. It throws IllegalArgumentException if
   * a logger of that name already exists with another bundle, and either case fails class
   * initialization.
   */
  private static Logger logger = Logger
        .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");


  /**
   * This gets the system line separator.
   */
  public static String nl = System.getProperty("line.separator");

  /**
   * Starts null on every new instance, so code that reads it has to allow for null until a manager
   * has been assigned.
   */
  private MonitorPersistentManager mpm = null;

  /**
   * Protected, so subclasses in any package can read and replace it, and it starts null on each
   * new instance. Java fields are not polymorphic, so a subclass that declares its own kpiAccess
   * hides this field rather than overriding it.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Pattern for every KpiBean field from here down: the slot starts null and its partner flag,
   * with the same name plus NeedsRefresh, starts true. The two are separate fields, so setting one
   * never changes the other, and code that changes a bean has to set its flag as a separate step.
   */
  private KpiBean K_Reject_Request_Ratio_In_SCKpiBean = null;

  /**
   * A boxed Boolean, so the true initializer autoboxes to Boolean.TRUE. The type accepts null, but
   * unboxing a null flag in a condition throws NullPointerException, so keep each flag to true or
   * false.
   */
  private Boolean K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_SDKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_TNKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_RIKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;

  private KpiBean K_Missing_Patient_Contract_RatioKpiBean = null;

  private Boolean K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = true;

  private KpiBean K_Missing_Patient_Names_RatioKpiBean = null;

  private Boolean K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = true;

  /**
   * Names are not spelled to one pattern: some totals use the Total_No_ prefix without Of and
   * others use Total_No_Of_. A search for one prefix misses the other.
   */
  private KpiBean K_Total_No_Missing_Patient_NamesKpiBean = null;

  private Boolean K_Total_No_Missing_Patient_NamesKpiBeanNeedsRefresh = true;

  /**
   * Declaration order mixes ratio and total slots and does not follow the two-letter codes
   * alphabetically. Every initializer is a constant, so reordering these declarations changes no
   * value, as long as each bean stays next to the flag of its own name.
   */
  private KpiBean K_Total_No_Of_Reject_Request_In_TXKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NEKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NVKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NVKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NHKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NHKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NJKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NMKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NMKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NYKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = true;

  /**
   * Unlike the slots around it, this ratio slot has no _In_ code suffix. It follows the same
   * null-and-true starting rule.
   */
  private KpiBean K_Reject_Request_RatioKpiBean = null;

  private Boolean K_Reject_Request_RatioKpiBeanNeedsRefresh = true;

  /**
   * Each two-letter code used in a Reject_Request_Ratio_In_ slot also appears in a
   * Total_No_Of_Reject_Request_In_ slot, and the reverse holds as well, with fifty codes on each
   * side. A code added or removed on one side leaves the other side out of step unless both
   * change.
   */
  private KpiBean K_Reject_Request_Ratio_In_CAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_COKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_UTKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_VTKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_VAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_WAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_WVKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NEKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NVKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NHKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NJKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NMKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NYKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NCKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_NDKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_OHKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_OKKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_ORKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_PAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_CTKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_DEKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_DCKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_FLKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_GAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_HIKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_IDKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_ILKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_INKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_INKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_IAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_KSKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_KYKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_LAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MEKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MDKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MAKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MIKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MNKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MSKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MOKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_MTKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_MTKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_TXKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_UTKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_VTKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_VAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_WAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_WVKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_WVKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_WYKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_WYKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_WIKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_WYKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_WIKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_WIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_ALKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_AKKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_AZKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_AZKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NCKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_NDKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_NDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_OHKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_OKKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_ORKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_CTKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_DEKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_DCKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_FLKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_IDKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_GAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_GAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_HIKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_ILKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_ILKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_INKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_INKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_IAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_IAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_KSKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_KYKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_KYKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_LAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MEKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MDKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MIKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MNKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MNKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MSKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MOKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_MTKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_PAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_RIKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_SCKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_SCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_SDKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_SDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_TNKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_TNKpiBeanNeedsRefresh = true;

  private KpiBean K_Missing_Patient_Id_RatioKpiBean = null;

  private Boolean K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh = true;

  /**
   * The total without an _In_ code, distinct from the fifty per-code totals declared around it.
   */
  private KpiBean K_Total_No_Of_Reject_RequestKpiBean = null;

  private Boolean K_Total_No_Of_Reject_RequestKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_CAKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_CAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Reject_Request_In_COKpiBean = null;

  private Boolean K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_AZKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_ALKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;

  private KpiBean K_Reject_Request_Ratio_In_AKKpiBean = null;

  private Boolean K_Reject_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;

  /**
   * Another slot with no code suffix, and its name lacks the Reject part used by the totals above.
   */
  private KpiBean K_Total_No_Of_RequestKpiBean = null;

  private Boolean K_Total_No_Of_RequestKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Missing_Patient_ContractKpiBean = null;

  private Boolean K_Total_No_Missing_Patient_ContractKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Invalid_Patient_IDsKpiBean = null;

  /**
   * Last flag in the class, which like every other flag starts true. Adding a KPI here follows the
   * same shape: a null KpiBean slot and a NeedsRefresh flag of the matching name that starts true.
   */
  private Boolean K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = true;
}
