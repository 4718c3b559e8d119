package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricID;

/**
 * Maintains information about a KPI. The main key fields are maintained by
 * the base class and the other fields are fetched and cached on demand.
 */
public class KpiInfo extends MetricID {
    
    public static final String COPYRIGHT
            = "Licensed Material - Property of IBM 5724-M24 " +
                   "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                   "US Government Users Restricted Rights - Use, " +
                   "duplication or disclosure restricted " +
                   "by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Both constructors set this field. The name field stays null when the five-argument
     * constructor is used.
     */
    private long fParentContextId = 0;
    private String fParentContextName = null; 
    private String fParentEntityName = null;
    
    /**
     * Null means not yet fetched. If the handler returns null, nothing is cached and every later
     * call queries the handler again.
     */
    private MetricID fLowerLimitMetricId = null;
    private MetricID fUpperLimitMetricId = null;
    private MetricID fTargetMetricId = null;
    private MetricID fTargetLowerMetricId = null;
    private MetricID fTargetUpperMetricId = null;
    
    /**
     * Constructor which sets up the fields that remain constant in
     * the life of this object.
     *
     * @param id the ID of the repository object.
     * @param name the name of the object.
     * @param type the type of the object.
     * @param contextId the internal identity for the context.
     * @param entityName the name of the entity for the metric.
     */
    public KpiInfo(long id, String name, byte type, long contextId, String entityName) {
        super(id, name, type);
        fParentContextId = contextId; 
        fParentEntityName = entityName; 
    }
    
    /**
     * Constructor which sets up the fields that remain constant in
     * the life of this object.
     *
     * @param id the ID of the repository object.
     * @param name the name of the object.
     * @param type the type of the object.
     * @param contextId the internal identity for the context.
     * @param contextName the name of the context.
     * @param entityName the name of the entity for the metric.
     */
    public KpiInfo(long id, String name, byte type, long contextId, String contextName, String entityName) {
        super(id,name, type);
        fParentContextId = contextId; 
        fParentEntityName = entityName; 
        fParentContextName = contextName;
    }
    
    /**
     * Gets the value of the parent context Id
     * @return long the parent context Id
     */
    public long getParentContextId() {
        return fParentContextId;
    }
    
    /**
     * Gets the name of the parent context
     * @return String the parent context name
     */
    public String getParentContextName() {
        return fParentContextName;
    }
    
    /**
     * Gets the value of the parent entity name.
     * 
     * @return String the parent entity name
     */
    public String getParentEntityName() {
        return fParentEntityName;
    }
    
    /**
     * Gets the KPI's target metric.
     * @param handler the handler for the services layer.
     * @return MetricID the target metric
     */
    public MetricID getTarget(RepositoryHandler handler) throws CommonDashboardException {
        // The first non-null result is cached and returned on later calls, even if a different
        // handler is passed. The check is not synchronized, so concurrent callers may each query
        // the handler.
        if (fTargetMetricId == null) {
            try {
                fTargetMetricId = handler.getKPITarget(getId());
            } catch (ServicesDatabaseException e) { 
                // The message arguments are the KPI name and its id as a string, in that order.
                Object args[] = {getName(), String.valueOf(getId()) };
                throw new CommonDashboardException(
                        "dashboards.database.error.kpitarget",
                        args,
                        e);
            }
        }
        
        return fTargetMetricId;
    }
    
    /**
     * Gets the metric's target margin above value metric.
     * @param handler the handler for the services layer.
     * @return MetricID the target upper margin metric
     */
    public MetricID getAboveTargetMargin(RepositoryHandler handler) throws CommonDashboardException {
        // The "above target" margin is stored in the upper margin field. The "below target" margin
        // is stored in the lower one.
        if (fTargetUpperMetricId == null) {
            try {
                fTargetUpperMetricId = handler.getKPITargetUpperMargin(getId());
            } catch (ServicesDatabaseException e) { 
                Object args[] = {getName(), String.valueOf(getId()) };
                throw new CommonDashboardException(
                        "dashboards.database.error.kpiAboveTarget",
                        args,
                        e);
            }
        }
        
        return fTargetUpperMetricId;
    }
    
    /**
     * Gets the metric's target margin below value metric.
     * @param handler the handler for the services layer.
     * @return MetricID the target lower margin metric
     */
    public MetricID getBelowTargetMargin(RepositoryHandler handler) throws CommonDashboardException {
        if (fTargetLowerMetricId == null) {
            try {
                fTargetLowerMetricId = handler.getKPITargetLowerMargin(getId());
            } catch (ServicesDatabaseException e) { 
                Object args[] = {getName(), String.valueOf(getId()) };
                throw new CommonDashboardException(
                        "dashboards.database.error.kpiBelowTarget",
                        args,
                        e);
            }
        }
        
        return fTargetLowerMetricId;
    }

    /**
     * Gets the metric's upper limit metric ID.
     * @param handler the handler for the services layer.
     * @return MetricID The upper limit metric ID.
     */
    public MetricID getUpperLimit(RepositoryHandler handler) throws CommonDashboardException {
        if (fUpperLimitMetricId == null) {
            try {
                fUpperLimitMetricId = handler.getKPIUpperLimit(getId());
            } catch (ServicesDatabaseException e) {
                // A failed fetch caches nothing, so the next call retries the lookup.
                Object args[] = {getName(), String.valueOf(getId())};
                throw new CommonDashboardException(
                        "dashboards.database.error.kpiUpperLimit", 
                        args,
                        e);
            }
        }
        return fUpperLimitMetricId;
    }
    
    /**
     * Gets the metric's lower limit metric ID.
     * @param handler the handler for the services layer.
     * @return MetricID The lower limit metric ID.
     */
    public MetricID getLowerLimit(RepositoryHandler handler) throws CommonDashboardException {
        if (fLowerLimitMetricId == null) {
            try {
                fLowerLimitMetricId = handler.getKPILowerLimit(getId());
            } catch (ServicesDatabaseException e) {
                Object args[] = {getName(), String.valueOf(getId())};
                throw new CommonDashboardException(
                        "dashboards.database.error.kpiLowLimit", 
                        args,
                        e);
            }
        }
        return fLowerLimitMetricId;
    }

    /**
     * This joins the entity name and the metric name with a dot. For example, entity "Order" and
     * name "Count" give "Order.Count". A null entity name is appended as "null".
     */
    public String getqualifiedName() {
        StringBuffer sb = new StringBuffer();
        sb.append(fParentEntityName);
        sb.append(".");
        sb.append(getName());
        return sb.toString();
    }

}
