/*
 * Defines per-instance storage for KPI beans on top of an inherited base context and an interface
 * contract. Each KPI gets two fields: a KpiBean reference that starts null and a Boolean flag that
 * starts true. There are 102 such pairs: 50 request-ratio pairs and 50 request-total pairs
 * covering the same 50 two-letter suffixes, plus one for average elapsed duration and one for the
 * overall healthcare request total. A shared static logger, a persistence manager slot and a
 * KpiAccess slot sit beside them, and both slots are null when an instance is built. Any code
 * reading a pair should treat the bean and its flag as one unit, updating them together so an
 * empty bean is never marked current.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import java.util.logging.Logger;

/**
 * Field initializers below run in textual order only after the superclass constructor returns. So
 * if that constructor assigns any of these fields, for example through an overridden method, the
 * assignment is overwritten with null or true when the initializers run.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
  /**
   * Java serialization compares this explicit value instead of a computed hash when a stream is
   * read back. Instances written under one value fail with InvalidClassException when read by a
   * class declaring another, so change it only when old streams should be rejected.
   */
  public static final long serialVersionUID = 610L;
  /**
   * getClass() is resolved at run time, so in a subclass instance this holds the subclass's name,
   * not this class's. It is also per instance rather than static, so each object computes its own
   * copy.
   */
  private final String CLASSNAME = getClass().getName(); 
  /**
   * Same text as the logger name below plus a trailing colon, so prefixing a message with it
   * yields the name followed by the colon. It is neither final nor static, so each instance can
   * carry a different value.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:"; 
  /**
   * Created once at class initialization and shared by every instance, with a resource bundle so
   * that messages logged as keys are looked up there. Logger.getLogger throws
   * MissingResourceException if the bundle cannot be found, and IllegalArgumentException if this
   * logger name is already bound to another bundle. Either failure surfaces as
   * ExceptionInInitializerError when the class first loads.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Read once when the class loads, for example "\n" on Unix-like systems and "\r\n" on Windows,
   * so later changes to the system property are not seen here.
   */
  public static String nl = System.getProperty("line.separator");
  /**
   * Starts null; every use must follow an assignment or it throws NullPointerException.
   */
  private MonitorPersistentManager mpm = null;
  /**
   * Protected, so subclasses and classes in the same package can set it directly; like mpm it
   * starts null.
   */
  protected KpiAccess kpiAccess = null;
  /**
   * Each KPI pair starts as (null, true): no bean loaded and the flag set. The flag is a boxed
   * Boolean, so if it is ever set to null, an if test on it throws NullPointerException while
   * unboxing. The literal true autoboxes to the shared Boolean.TRUE instance, but other Boolean
   * objects need not be that instance, so compare flags by value, not by reference.
   */
  private KpiBean K_Request_Ratio_In_NCKpiBean = null;
  private Boolean K_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_NDKpiBean = null;
  private Boolean K_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_OHKpiBean = null;
  private Boolean K_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_OKKpiBean = null;
  private Boolean K_Request_Ratio_In_OKKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_ORKpiBean = null;
  private Boolean K_Request_Ratio_In_ORKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_CTKpiBean = null;
  private Boolean K_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_DEKpiBean = null;
  private Boolean K_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_DCKpiBean = null;
  private Boolean K_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_FLKpiBean = null;
  private Boolean K_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_GAKpiBean = null;
  private Boolean K_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_HIKpiBean = null;
  private Boolean K_Request_Ratio_In_HIKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_IDKpiBean = null;
  private Boolean K_Request_Ratio_In_IDKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_ILKpiBean = null;
  private Boolean K_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_INKpiBean = null;
  private Boolean K_Request_Ratio_In_INKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_IAKpiBean = null;
  private Boolean K_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_KSKpiBean = null;
  private Boolean K_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_KYKpiBean = null;
  private Boolean K_Request_Ratio_In_KYKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_LAKpiBean = null;
  private Boolean K_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MEKpiBean = null;
  private Boolean K_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MDKpiBean = null;
  private Boolean K_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MAKpiBean = null;
  private Boolean K_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MIKpiBean = null;
  private Boolean K_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MNKpiBean = null;
  private Boolean K_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MSKpiBean = null;
  private Boolean K_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MOKpiBean = null;
  private Boolean K_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_MTKpiBean = null;
  private Boolean K_Request_Ratio_In_MTKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_PAKpiBean = null;
  private Boolean K_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_RIKpiBean = null;
  private Boolean K_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_SCKpiBean = null;
  private Boolean K_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_SDKpiBean = null;
  private Boolean K_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;
  /**
   * This ends the first run of 31 ratio pairs. The remaining 19 ratio pairs are spread through the
   * rest of the class, so search by name rather than by position when adding or removing one.
   */
  private KpiBean K_Request_Ratio_In_TNKpiBean = null;
  private Boolean K_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;
  /**
   * Request-total pairs begin here with 40 in a row; the remaining 10 appear further down,
   * interleaved with other KPIs.
   */
  private KpiBean K_Total_No_Of_Request_In_AZKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_CAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_COKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_VTKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_VAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_WAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_ALKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_AKKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NCKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NDKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_OHKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_OKKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_ORKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_CTKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_DEKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_DCKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_FLKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_GAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_HIKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_IDKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_ILKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_IAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_INKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_KSKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_KYKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_LAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MEKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MDKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MIKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MNKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MSKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MSKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MOKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_MTKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_PAKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_RIKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_SCKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_SCKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_SDKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_TNKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = true;
  /**
   * With TX this closes the long total run, and its ratio partner is declared just below the
   * average-duration pair. Paired KPIs are therefore not adjacent.
   */
  private KpiBean K_Total_No_Of_Request_In_TXKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = true;
  /**
   * One of the two pairs that is neither per-suffix ratio nor per-suffix total; it follows the
   * same null bean and true flag start.
   */
  private KpiBean K_Average_Elapsed_Duration_Of_TransactionKpiBean = null;
  private Boolean K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_TXKpiBean = null;
  private Boolean K_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;
  /**
   * A second run of six totals begins here; its ratio partners come in the last six pairs of the
   * class in a different order.
   */
  private KpiBean K_Total_No_Of_Request_In_NEKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NVKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NJKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NMKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NHKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NHKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_NYKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_NYKpiBeanNeedsRefresh = true;
  /**
   * These three ratio pairs match totals from the start of the total run; the ratio and total
   * families hold the same 50 suffixes but in different orders.
   */
  private KpiBean K_Request_Ratio_In_ALKpiBean = null;
  private Boolean K_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_AKKpiBean = null;
  private Boolean K_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_AZKpiBean = null;
  private Boolean K_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;
  /**
   * The second non-suffixed pair, starting empty and flagged like the others.
   */
  private KpiBean K_Total_No_Of_Healthcare_RequestKpiBean = null;
  private Boolean K_Total_No_Of_Healthcare_RequestKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_CAKpiBean = null;
  private Boolean K_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_COKpiBean = null;
  private Boolean K_Request_Ratio_In_COKpiBeanNeedsRefresh = true;
  /**
   * The UT total and ratio pairs are declared next to each other, unlike most suffixes.
   */
  private KpiBean K_Total_No_Of_Request_In_UTKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_UTKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_UTKpiBean = null;
  private Boolean K_Request_Ratio_In_UTKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_VTKpiBean = null;
  private Boolean K_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_VAKpiBean = null;
  private Boolean K_Request_Ratio_In_VAKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_WAKpiBean = null;
  private Boolean K_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;
  /**
   * WV, WI and WY ratios are declared here, and their totals follow right after in the order WV,
   * WY, WI.
   */
  private KpiBean K_Request_Ratio_In_WVKpiBean = null;
  private Boolean K_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_WIKpiBean = null;
  private Boolean K_Request_Ratio_In_WIKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_WYKpiBean = null;
  private Boolean K_Request_Ratio_In_WYKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_WVKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_WYKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Request_In_WIKpiBean = null;
  private Boolean K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = true;
  /**
   * The last six pairs are ratios for the suffixes whose totals were declared in the second total
   * run. Adding a KPI means adding both a bean field and a flag field, and starting them as null
   * and true keeps the new slot marked empty like the rest.
   */
  private KpiBean K_Request_Ratio_In_NEKpiBean = null;
  private Boolean K_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_NVKpiBean = null;
  private Boolean K_Request_Ratio_In_NVKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_NHKpiBean = null;
  private Boolean K_Request_Ratio_In_NHKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_NJKpiBean = null;
  private Boolean K_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;
  private KpiBean K_Request_Ratio_In_NMKpiBean = null;
  private Boolean K_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;
  /**
   * The final pair follows the same (null, true) starting rule as the other 101 pairs.
   */
  private KpiBean K_Request_Ratio_In_NYKpiBean = null;
  private Boolean K_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;
}
