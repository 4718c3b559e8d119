/*
 * Declares one instance slot per KPI bean, 106 in all, each next to a Boolean that records whether
 * the cached bean must be refreshed. Fifty beans use the K_Inactive_Patient_Ratio_In_ pattern and
 * fifty use the K_Total_No_Of_Inactive_Patient_In_ pattern. Both families share the same fifty
 * two-letter suffixes, and six more beans carry no suffix. A new instance starts with every bean
 * null and every flag true, so each pair begins in the stale state. The persistence manager and
 * KPI access fields also start null, and all logging goes through one static Logger shared by
 * every instance.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import java.util.logging.Logger;

/**
 * Holds cached KPI beans, each paired with a flag that marks whether it must be refreshed,
 * along with the logging, persistence and access fields they rely on.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
  /**
   * If this class is serialized through its base class or interface, this fixed number lets
   * existing streams stay readable across rebuilds for as long as the field layout stays
   * compatible. Changing it makes older streams fail with InvalidClassException.
   */
  public static final long serialVersionUID = 610L;
  /**
   * The value comes from the runtime class of each object, so in a subclass it holds the subclass
   * name rather than this class's. It is not static, so every object carries its own copy.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * This is the logger name below with a trailing colon added. Unlike that name, it is an instance
   * field and not final, so it can be reassigned per object, and doing so never changes the name
   * of the static Logger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * Being static, one Logger is created when the class is initialised and shared by all instances.
   * The second argument names a resource bundle for localised messages. If that bundle cannot be
   * found, or a logger of this name already exists with a different bundle, getLogger throws,
   * class initialisation fails and no instance can be built.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * The property is read once, at class initialisation, which gives \n on Unix-like systems and
   * \r\n on Windows. Later changes to the system property are not picked up. Because the field is
   * public, static and not final, an assignment from any code changes it for every instance.
   */
  public static String nl = System.getProperty("line.separator");

  /**
   * The field starts null and, being private, can be set only by code in this class, so anything
   * that reads it has to allow for null until it is assigned.
   */
  private MonitorPersistentManager mpm = null;
  /**
   * Protected, so subclasses and other classes in this package can read or replace it directly.
   * Like the persistence manager, it starts null.
   */
  protected KpiAccess kpiAccess = null;

  // start KPI bean declarations
  private KpiBean K_Inactive_Patient_Ratio_In_VAKpiBean = null;
  /**
   * The flag is a boxed Boolean, so the literal true is autoboxed to Boolean.TRUE. As an object it
   * could later hold null, and unboxing null in a condition throws NullPointerException. Each pair
   * below repeats this shape: the bean starts null and the flag starts true.
   */
  private Boolean K_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_WAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_WVKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_WIKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_WYKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_AZKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_CAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_COKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_ALKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_AKKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NCKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NDKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_OHKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_OKKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_ORKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_CTKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_DEKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_DCKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_FLKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_GAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_HIKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_IDKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_ILKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_INKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_IAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_KSKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_KYKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_LAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MEKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MDKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MIKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MNKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MSKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MOKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_MTKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_PAKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_RIKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = true;

  /**
   * This is one of the six beans with no two-letter suffix. It sits among the ratio fields but is
   * not one of the fifty per-suffix ratio entries.
   */
  private KpiBean K_Accept_Request_RatioKpiBean = null;
  private Boolean K_Accept_Request_RatioKpiBeanNeedsRefresh = true;

  /**
   * This begins the K_Total_No_Of_Inactive_Patient_In_ family. Its fifty suffixes are exactly
   * those of the ratio family, but the two lists are interleaved and neither is in alphabetical
   * order, so find entries by name rather than by position.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_TXKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_UTKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_AZKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_CAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_COKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_VTKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_VAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_WAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_ALKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_AKKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh = true;

  /**
   * This suffixless ratio bean is separate from the fifty per-suffix ratio beans. Its refresh flag
   * is its own field, and no code here ties it to any of their flags.
   */
  private KpiBean K_Inactive_Patient_RatioKpiBean = null;
  private Boolean K_Inactive_Patient_RatioKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NCKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NDKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_OHKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_OKKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_ORKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_PAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_RIKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_CTKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_DEKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_DCKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_FLKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_GAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_HIKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_IDKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_ILKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_ILKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_INKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_INKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_IAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_IAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_KSKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_KYKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_KYKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_LAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_LAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MEKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MDKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MAKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MAKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MIKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MNKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MSKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MOKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_MTKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_SCKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_SDKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_TNKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = true;

  /**
   * This is the suffixless counterpart of the per-suffix totals. Its flag is a separate field, so
   * nothing in this class keeps it in step with the per-suffix total flags.
   */
  private KpiBean K_Total_No_Of_Inactive_PatientKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_WVKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_WYKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_WIKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = true;

  /**
   * K_Total_RequestKpiBean and the next pair, K_Total_No_Of_Active_PatientKpiBean, are two more of
   * the six suffixless beans, each with its own independent flag.
   */
  private KpiBean K_Total_RequestKpiBean = null;
  private Boolean K_Total_RequestKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Active_PatientKpiBean = null;
  private Boolean K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = true;

  /**
   * The ratio family resumes here with TX, UT and VT. These are declared after the totals rather
   * than in the first ratio block, so scanning that block alone misses them.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_TXKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_UTKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_VTKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = true;

  /**
   * This is the last of the six suffixless beans. The declarations that follow return to the two
   * per-suffix families.
   */
  private KpiBean K_Total_No_Of_Accepted_RequestKpiBean = null;
  private Boolean K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = true;

  /**
   * The ratio entry for NY stands apart from the NE, NV, NH, NJ and NM ratio entries, which come
   * after the NY total.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_NYKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = true;

  /**
   * These are the totals for NE, NH, NV, NJ, NM and NY. Together with the WV, WY and WI totals
   * above, they are the total entries declared outside the main block of totals.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_NEKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NHKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NVKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NJKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NMKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = true;

  private KpiBean K_Total_No_Of_Inactive_Patient_In_NYKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = true;

  /**
   * These ratio entries for NE, NV, NH, NJ and NM use the same suffixes as the totals just above,
   * though not in the same order.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_NEKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NVKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NHKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NJKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_NMKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_SCKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = true;

  private KpiBean K_Inactive_Patient_Ratio_In_SDKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = true;

  /**
   * This is the last of the 106 pairs. Every initial value here is a constant that does not depend
   * on any other field, so the order of these declarations has no effect on the state of a new
   * instance.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_TNKpiBean = null;
  private Boolean K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = true;

}
