package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter.Filter;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 *  This class describes the configuration of an instance grid.
 * <p/> 
 * The instance grid is usually configured using the setter methods. <br/>
 * 
 * <p/> <p/>This class is intended for internal use only. <p/> </p>
 */
@SuppressWarnings("unchecked")
public class GridConfig {

  public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. (c) Copyright Example Corp. All rights reserved.";

  /** @see #getId() */
  private long fId;

  /** @see #getName() */
  private String fName;

  /** @see #getRelationshipByIndex(int) */
  private MonitorContextID[] fRelationships;


  /** @see #getMeasure(int) */
  private MeasureConfig[] fMeasures;

  /** The label of the parent relationship. */
  private String fParentRelationship;

  /** @see #getDefaultSortingMetricId() */
  private long fDefaultSortingMetricId;

  /** @see #isDefaultSortingAscending() */
  private boolean fIsDefaultSortingAscending;

  /** @see #setFilter(String, MeasureConfig[], ResourceBundle) */
  private Filter fFilter;

  /** The mapping between predefined names and instance fields. */
  private java.util.HashMap fPredefinedNames;

  /** Max duration of the process instances. */
  private String fMaxDuration;

  /**
   * A negative value means the number of matching instances is unknown.
   */
  private int fTotalInstancesCount;

  /**
   * The current page index is 1-based.
   */
  private int fCurrentPageIndex;

  /** GridType */
  private String fGridType;

  /** ParentGridType */
  private String fParentGridType;

  /** All other attributes which may be useful */
  private HashMap fAttributes;

  /** Gives the physical name of this configuration. */
  private String fPhysicalName;

  /** Gives the runtime engine used by this module. */
  private String fRuntimeEngine;

  /** true if the dashboard should display activities in the grid. */
  private boolean fHasActivities;

  /** true if the dashboard should verify whether each instance is admin or not */
  private boolean fHasAdminColumn;

  /** true if the dashboard should display diagram links in the grid. */
  private boolean fHasDiagramColumn;

  /** @see #getAdminMeasure(int) */
  private MeasureConfig[] fAdminMeasures;

  /** The logger for this class. */
  private static final Logger logger =
    Logger.getLogger(GridConfig.class.getName(),
      "com.ibm.wbimonitor.dashboard.client.i18n.instances_message");

  /**
   * Creates a default instance of this class.
   *
   * @param id
   *                the identifier of this instance grid configuration.
   * @param name
   *                the name of this instance grid.
   */
  public GridConfig(long id, String name) {
    // The ID and name are taken as given. Every other field starts in its "nothing set" state:
    // null, an empty array, false, or the sentinels below.
    fId = id;
    fName = name;
    fParentRelationship = null;
    // The measure, relationship and admin measure arrays start empty rather than null. The count
    // methods and lookup loops read .length directly, so they rely on these fields never being
    // null.
    fMeasures = new MeasureConfig[0];
    fRelationships = new MonitorContextID[0];
    fFilter = null;
    // A value of -1 stands for "no default sorting". getDefaultSortingMetric only searches when
    // the ID is zero or more.
    fDefaultSortingMetricId = -1;
    fIsDefaultSortingAscending = false;
    // Page indexes start at 1, so a new grid is on its first page.
    fCurrentPageIndex = 1;
    // A value of -1 means the total is not yet known. getTotalInstancesCount documents any
    // negative value as unknown.
    fTotalInstancesCount = -1;
    // The two maps are created here so the put and get calls never meet a null map.
    fPredefinedNames = new java.util.HashMap();
    fMaxDuration = null;
    fAttributes = new HashMap();
    fPhysicalName = null;
    fRuntimeEngine = null;
    fHasActivities = false;
    fHasAdminColumn = false;
    fHasDiagramColumn = false;
    fAdminMeasures = new MeasureConfig[0];
  }

  /**
   * Sets the filter for this instances grid.
   *
   * @param filterString
   *                a string describing the filters definition.
   * @param measures
   *                the list of metrics used to compute the filter.
   */
  public void setFilter(String filterString, MeasureConfig[] measures, ResourceBundle resBundle) {
    // Every trace message is built only inside an isLoggable check. The string concatenation,
    // including toString on the arguments, is therefore skipped unless FINER is enabled.
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setFilter(String filterString = " + filterString + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // The filter captures the grid type as it stands at this moment, so setGridType must run
    // before setFilter. A later change of grid type does not reach a filter that was already
    // built. Each call replaces the previous filter entirely, and its conditions are not merged.
    fFilter = new Filter(measures, fGridType, resBundle);
    // The filter string is applied only after construction, so the measures and grid type are
    // already in place when the string is read. An earlier filter is never kept alongside the new
    // one.
    fFilter.setFilter(filterString);
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setFilter(String filterString = " + filterString +")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gets an SQL filter to be added to a query.
   *
   * @param query
   *                the query you were building.
   * @param formatter
   *                a formatter.
   * @return the query you were building, completed by the current filter.
   */
  public Query getFilterSQL(Query query, Formatter formatter) throws DashboardException {
    // The arguments are logged through string concatenation, so their toString runs only when
    // FINER tracing is on.
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getFilterSQL(Query query = " + query + ", Formatter formatter = " + formatter + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }

    // Without a filter, the same Query object passed in is returned untouched. Callers therefore
    // cannot tell from the result whether any condition was added.
    if (fFilter != null) {
        Query result = fFilter.getFilteredQuery(query, formatter);
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "getFilterSQL(Query query = " + query + ", Formatter formatter = " + formatter + ")";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + result);
        }
        return result;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getFilterSQL(Query query = " + query + ", Formatter formatter = " + formatter + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + query);
    }

    return query;
  }

  /**
   * Sets the list of measures to display. You are responsible for parameters. No
   * check is done.
   *
   * @param measures
   *                listing all the measures to display.
   *
   * @see #getMeasuresCount()
   * @see #getMeasure(int)
   */
  public void setMeasures(MeasureConfig[] measures) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setMeasures(MeasureConfig[] measures = " + measures + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This stores the caller's array reference itself. Later changes made by the caller to that
    // array show up in this configuration, and no element is checked.
    fMeasures = measures;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setMeasures(MeasureConfig[] measures = " + measures + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /** Gives the number of measures. */
  public int getMeasuresCount() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasuresCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasuresCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fMeasures.length);
    }
    return fMeasures.length;
  }

  /**
   * Gives the measure at a given index.
   *
   * @param index
   *                the index, between <code>0</code> and
   *                <code>getMeasuresCount()-1</code>.
   */
  public MeasureConfig getMeasure(int index) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasure(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // There is no bounds check. An index outside 0 to getMeasuresCount()-1 throws
    // ArrayIndexOutOfBoundsException.
    MeasureConfig result = fMeasures[index];
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasure(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + result);
    }
    return result;
  }

  /**
   * Gives the index of the measure described.
   *
   * @return the index of the measure.
   * @param measureId
   *                gives the ID of the measure
   * @throws IllegalArgumentException
   *                 if the measure ID does not correspond to a measure.
   * @see #getMeasuresCount()
   * @see #getMeasure(int)
   */
  public int getMeasureIndex(long measureId) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasureIndex(long measureId = " + measureId + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This is a linear scan in display order, and the first measure with the ID wins if IDs
    // repeat. The returned index is valid for getMeasure as long as setMeasures is not called in
    // between.
    for (int i = 0; i < fMeasures.length; i++) {
      if (fMeasures[i].getId() == measureId) {
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "getMeasureIndex(long measureId = " + measureId + ")";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + i);
        }
        return i;
      }
    }
    // Concatenating with an empty string turns the long ID into the exception message, for example
    // "42".
    throw new IllegalArgumentException("" + measureId);
  }

  /**
   * Same as setter for measures but with admin measures.
   *
   * @param measures
   *                listing all the admin measures.
   *
   * @see #getAdminMeasuresCount()
   * @see #getAdminMeasure(int)
   */
  public void setAdminMeasures(MeasureConfig[] measures) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setAdminMeasures(MeasureConfig[] measures = " + measures + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This stores the reference as given, with no checks, just like setMeasures. Admin measures
    // are kept apart from the displayed measures and are not searched by getMeasureIndex or the
    // find methods.
    fAdminMeasures = measures;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setAdminMeasures(MeasureConfig[] measures = " + measures + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /** Gives the number of admin measures. */
  public int getAdminMeasuresCount() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAdminMeasuresCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAdminMeasuresCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fAdminMeasures.length);
    }
    return fAdminMeasures.length;
  }

  /**
   * Gives the admin measure at a given index.
   *
   * @param index
   *                the index, between <code>0</code> and
   *                <code>getAdminMeasuresCount()-1</code>.
   */
  public MeasureConfig getAdminMeasure(int index) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAdminMeasure(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // There is no bounds check. The index must be between 0 and getAdminMeasuresCount()-1.
    MeasureConfig result = fAdminMeasures[index];
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAdminMeasure(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + result);
    }
    return result;
  }

  /**
   * Gives the index of the admin measure described.
   *
   * @return the index of the admin measure.
   * @param measureId
   *                gives the ID of the admin measure
   * @throws IllegalArgumentException
   *                 if the admin measure ID does not correspond to an admin measure.
   * @see #getAdminMeasuresCount()
   * @see #getAdminMeasure(int)
   */
  public int getAdminMeasureIndex(long measureId) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAdminMeasureIndex(long measureId = " + measureId + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This is the same scan as getMeasureIndex but over the admin measures only. An ID present
    // only among the regular measures is not found here and throws.
    for (int i = 0; i < fAdminMeasures.length; i++) {
      if (fAdminMeasures[i].getId() == measureId) {
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "getAdminMeasureIndex(long measureId = " + measureId + ")";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + i);
        }
        return i;
      }
    }
    throw new IllegalArgumentException("" + measureId);
  }

  /**
   * Gives the relationship at a given index.
   *
   * @return the relationship.
   * @param index
   *                the relationship's index.
   * @see #getRelationshipsCount()
   */
  public MonitorContextID getRelationshipByIndex(int index) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRelationshipByIndex(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // There is no bounds check. The index must be between 0 and getRelationshipsCount()-1.
    MonitorContextID result = fRelationships[index];
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRelationshipByIndex(int index = " + index + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + result);
    }
    return result;
  }

  /**
   * Gives the number of parent relationships.
   *
   * @return the number of parent relationships.
   * @see #getRelationshipByIndex(int)
   */
  public int getRelationshipsCount() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRelationshipsCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRelationshipsCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fRelationships.length);
    }
    return fRelationships.length;
  }

  /**
   * Sets the list of parent relationships. You are responsible for parameters. No
   * check is done.
   *
   * @param relationships
   *                listing all the parent relationships beetween instances
   *                which have to be taken into account.
   * @see #getRelationshipsCount()
   * @see #getRelationshipByIndex(int)
   */
  public void setRelationships(MonitorContextID[] relationships) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setRelationships(MonitorContextID[] relationships = " + relationships + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This stores the array reference as given. getRelationshipsCount and getRelationshipByIndex
    // read it directly.
    fRelationships = relationships;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setRelationships(MonitorContextID[] relationships = " + relationships + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  public long getId() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getId()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getId()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fId);
    }
    return fId;
  }

  public String getName() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getName()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getName()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fName);
    }
    return fName;
  }

  public void setId(long id) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setId(long id = " + id + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    fId = id;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setId(long id = " + id + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  public void setName(String name) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setName(String name = " + name + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    fName = name;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setName(String name = " + name + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Sets the default sorting for this grid. This metric must be one of the
   * metrics which is currently in this grid.
   *
   * @param measureId
   *                the id of the metric which is used for sorting. If this id
   *                is negative, no sorting is done.
   * @param isAscending
   *                <code>true</code> if the sorting must be ascending,
   *                <code>false</code> otherwise.
   */
  public void setDefaultSorting(long measureId, boolean isAscending) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setDefaultSorting(long measureId = " + measureId + ", boolean isAscending = " +
                          isAscending + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // The ID is not checked against the current measures. getDefaultSortingMetric resolves it on
    // every call, so a later setMeasures can make it resolve or stop resolving.
    fDefaultSortingMetricId = measureId;
    fIsDefaultSortingAscending = isAscending;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setDefaultSorting(long measureId = " + measureId + ", boolean isAscending = " +
                          isAscending + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gives the ID of the metric which is used as the default sorting for this
   * grid.
   */
  public long getDefaultSortingMetricId() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getDefaultSortingMetricId()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getDefaultSortingMetricId()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fDefaultSortingMetricId);
    }
    return fDefaultSortingMetricId;
  }

  /**
   * Gives the metric which is used as the default sorting for this grid.
   *
   * @return the metric which is the default one for this grid. This method may
   *         return <code>null</code> if there is no default sorting or if
   *         the default sorting metric was not define.
   */
  public MeasureConfig getDefaultSortingMetric() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getDefaultSortingMetric()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }

    // A negative ID means no default sorting, so the search is skipped. A non-negative ID that
    // matches no current measure also ends in null. setMeasures and setDefaultSorting can run in
    // either order, and neither checks the other.
    if (fDefaultSortingMetricId >= 0) {
      for (int i = 0; i < fMeasures.length; i++) {
        MeasureConfig measure = fMeasures[i];
        if (measure.getId() == fDefaultSortingMetricId) {
          if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "getDefaultSortingMetric()";
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                  + " - return value = " + measure);
          }
          return measure;
        }
      }
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getDefaultSortingMetric()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + null);
    }
    return null;
  }

  /**
   * Returns <code>true</code> if the order of the default sorting is
   * ascending.
   */
  public boolean isDefaultSortingAscending() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "isDefaultSortingAscending()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "isDefaultSortingAscending()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fIsDefaultSortingAscending);
    }
    return fIsDefaultSortingAscending;
  }

  /**
   * Gets the current page index.
   *
   * @return the current page index. This index is indexed at 1.
   */
  public int getCurrentPageIndex() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getCurrentPageIndex()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getCurrentPageIndex()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fCurrentPageIndex);
    }
    return fCurrentPageIndex;
  }

  /**
   * Sets the current page.
   *
   * @param page
   *                the new current page index.
   */
  public void setCurrentPageIndex(int page) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setCurrentPageIndex(int page = " + page + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // Any int is accepted. Nothing here keeps the page at 1 or above, or within the total count.
    fCurrentPageIndex = page;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setCurrentPageIndex(int page = " + page + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gives the number of process instances matching this configuration. A
   * negative value means that this value is unknown.
   */
  public int getTotalInstancesCount() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getTotalInstancesCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getTotalInstancesCount()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fTotalInstancesCount);
    }
    return fTotalInstancesCount;
  }

  /**
   * Sets the total number of instances matching this configuration.
   *
   * @param count
   *                the number of instances.
   */
  public void setTotalInstancesCount(int count) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setTotalInstancesCount(int count = " + count + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // A negative count marks the total as unknown, the same state the constructor starts in.
    fTotalInstancesCount = count;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setTotalInstancesCount(int count = " + count + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Sets the field of a given predefined kind. Setting a null field makes
   * <code>getPredefinedField</code> return null for this kind.
   *
   * @param runtimeElementKind
   *                the kind of the predefined field.
   * @param runtimeElement
   *                the runtime element which describes this field.
   */
  public void setPredefinedField(String runtimeElementKind, Field runtimeElement) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName =
        "setPredefinedField(String runtimeElementKind = " + runtimeElementKind + ", Field field = " +
                          runtimeElement + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // HashMap accepts a null value, so storing null makes getPredefinedField return null for this
    // kind. A second call with the same kind replaces the earlier field.
    fPredefinedNames.put(runtimeElementKind, runtimeElement);
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName =
        "setPredefinedField(String runtimeElementKind = " + runtimeElementKind + ", Field field = " +
                          runtimeElement + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gives the runtime element attached to a given predefined kind.
   *
   * @param runtimeElementKind
   *                the kind of field used in this query.
   * @return a field which is associated to this predefined kind, or null if
   *         none.
   */
  public Field getPredefinedField(String runtimeElementKind) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getPredefinedField(String runtimeElementKind = " + runtimeElementKind + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // The cast holds because setPredefinedField is the only writer of this map and stores Field
    // values. A kind never set and a kind set to null both give null.
    Field result = (Field)fPredefinedNames.get(runtimeElementKind);
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getPredefinedField(String runtimeElementKind = " + runtimeElementKind + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + result);
    }
    return result;
  }

  /** Finds a measure by its name. */
  public MeasureConfig findMeasureByName(String name) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "findMeasureByName(String name = " + name + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    for (int i = 0; i < fMeasures.length; i++) {
      MeasureConfig measure = fMeasures[i];
      // Names must match exactly, including case. Unlike findMeasureByPredefinedName, a miss here
      // throws IllegalArgumentException instead of returning null, so callers must be sure the
      // name exists.
      if (measure.getName().equals(name)) {
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "findMeasureByName(String name = " + name + ")";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + measure);
        }
        return measure;
      }
    }
    // The exception message is the requested name itself, which may be null.
    throw new IllegalArgumentException(name);
  }

  /** Finds a measure by its predefined name. */
  public MeasureConfig findMeasureByPredefinedName(String predefinedName) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "findMeasureByPredefinedName(String predefiendName = " + predefinedName + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    for (int i = 0; i < fMeasures.length; i++) {
      MeasureConfig measure = fMeasures[i];
      // Measures without a predefined name are skipped rather than compared. The match ignores
      // case, and the first match in array order wins. A null argument never matches, so the
      // result is then null.
      if (measure.getPredefinedName() != null &&
        measure.getPredefinedName().equalsIgnoreCase(predefinedName)) {
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "findMeasureByPredefinedName(String predefiendName = " + predefinedName + ")";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName,
                "Method Ended" + " - return value = " + measure);
        }
        return measure;
      }
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "findMeasureByPredefinedName(String predefiendName = " + predefinedName + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + null);
    }
    return null;
  }

  /** Gives the maximum duration of the process instances. */
  public String getMaxDuration() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMaxDuration()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMaxDuration()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fMaxDuration);
    }
    return fMaxDuration;
  }

  public void setMaxDuration(String maxDuration) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setMaxDuration(String maxDuration = " + maxDuration + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This is stored as text, and no format is checked.
    fMaxDuration = maxDuration;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setMaxDuration(String maxDuration = " + maxDuration + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /** Return the grid type this metrics represents */
  public String getGridType() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getGridType()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getGridType()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fGridType);
    }
    // This is the value the next setFilter call hands to the new filter.
    return this.fGridType;
  }

  /** set the GridType */
  public void setGridType(String GridType) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setGridType(String gridType = " + GridType + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This only updates the stored value. A filter already created by setFilter keeps the grid
    // type it was built with until setFilter is called again.
    this.fGridType = GridType;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setGridType(String gridType = " + GridType + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /** Return the parent grid type this metrics represents */
  public String getParentGridType() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getParentGridType()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getParentGridType()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fParentGridType);
    }
    return this.fParentGridType;
  }

  /** set the parent GridType */
  public void setParentGridType(String GridType) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setParentGridType(String parentGridType = " + GridType + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // The parent grid type is only stored. It is not passed to the filter.
    this.fParentGridType = GridType;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setParentGridType(String parentGridType = " + GridType + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /** sets the attribute with the given _key_ to the given new value */
  public void setAttribute(String key, Object value) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setAttribute(String key = " + key + ", Object value = " + value + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // A second call with the same key overwrites the previous value. A null value is allowed, and
    // getAttribute then cannot tell it apart from a missing key.
    this.fAttributes.put(key, value);
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setAttribute(String key = " + key + ", Object value = " + value + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gives the attribute associated to a key, or <code>null</code> if none.
   */
  public Object getAttribute(String key) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAttribute(String key = " + key + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This returns null both for an absent key and for a key stored with a null value.
    Object result = this.fAttributes.get(key);
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getAttribute(String key = " + key + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended" +
                                                                                                     " - return value = " +
                                                                                                     result);
    }
    return result;

  }

  /** Gives the physical name of the information you are looking for. */
  public String getPhysicalName() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getPhysicalName()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getPhysicalName()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fPhysicalName);
    }
    return fPhysicalName;
  }

  /** Sets the physical name of this configuration. */
  public void setPhysicalName(String physicalName) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setPhysicalName(String physicalName = " + physicalName + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // This is stored as given, and null is allowed.
    fPhysicalName = physicalName;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setPhysicalName(String physicalName = " + physicalName + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * Gives the runtime engine exploiting this source of data, or null if none
   * was set.
   */
  public String getRuntimeEngine() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRuntimeEngine()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getRuntimeEngine()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fRuntimeEngine);
    }
    return fRuntimeEngine;
  }

  /** Sets the runtime engine. */
  public void setRuntimeEngine(String runtimeEngine) {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setRuntimeEngine(String runtimeEngine = " + runtimeEngine + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // null means no runtime engine has been set, which is also the constructor's default.
    fRuntimeEngine = runtimeEngine;
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "setRuntimeEngine(String runtimeEngine = " + runtimeEngine + ")";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended");
    }
  }

  /**
   * This returns the internal array, not a copy. Writing into it changes the measures of this
   * grid, including what getMeasureIndex and getDefaultSortingMetric see.
   */
  public MeasureConfig[] getMeasures() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasures()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getMeasures()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
            + " - return value = " + fMeasures);
    }
    return fMeasures;
  }

  /**
   * true if the dashboard should display activities in the grid.
   */
  public boolean hasActivities() {
    // This is a plain flag with no side effects. The related setters do not log, unlike the other
    // accessors.
    return fHasActivities;
  }

  /** @see #hasActivities */
  public void setHasActivities(boolean b) {
    fHasActivities = b;
  }

  /**
   * true if the dashboard should verify whether each instance is admin or not.
   */
  public boolean hasAdminColumn() {
    return fHasAdminColumn;
  }

  /** @see #hasAdminColumn */
  public void setHasAdminColumn(boolean b) {
    fHasAdminColumn = b;
  }

  /**
   * true if the dashboard should display diagram links in the grid.
   */
  public boolean hasDiagramColumn() {
    return fHasDiagramColumn;
  }
  
  /** @see #hasDiagramColumn */
  public void setHasDiagramColumn(boolean b) {
    fHasDiagramColumn = b;
  }
  
  /**
   * Finds the measure telling whether an instance is delayed: the measure with
   * predefined name "PIDELAYED", otherwise the one known by the filter.
   */
  public MeasureConfig getIsDelayedMeasure() {
    if (logger.isLoggable(WsLevel.FINER)) {
      String methodName = "getIsDelayedMeasure()";
      logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Started");
    }
    // A measure in this grid whose predefined name is "PIDELAYED" takes precedence over the
    // filter. The comparison ignores case, so "pidelayed" also matches.
    MeasureConfig pidelayed = findMeasureByPredefinedName("PIDELAYED");
    if (pidelayed != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        String methodName = "getIsDelayedMeasure()";
        logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
              + " - return value = " + pidelayed);
      }
      return pidelayed;
    } else {
      MeasureConfig delayedFilter = null;
      // With no filter set, the delayed measure can only come from the grid's own measures, so
      // null is returned. With a filter, its answer is returned as is, and that may itself be
      // null.
      if (fFilter != null) {
        delayedFilter = fFilter.getIsDelayedMetric();
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "getIsDelayedMeasure()";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + delayedFilter);
        }
        return delayedFilter;
      } else {
        if (logger.isLoggable(WsLevel.FINER)) {
          String methodName = "getIsDelayedMeasure()";
          logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.GridConfig", methodName, "Method Ended"
                + " - return value = " + null);
        }
        return null;
      }
    }
  }

}
