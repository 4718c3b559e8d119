package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBuild271ServiceInvoke;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * Persistent view of the Build271ServiceInvoke monitoring context, adding access to the
 * backing monitor context and its persistence manager.
 */
public interface Build271ServiceInvoke extends BaseBuild271ServiceInvoke {
    /**
     * Attaches a monitoring context built from the source event's timestamp, id and predicate. The
     * flag tells whether it is also added to the persistent hints. Failures surface as
     * OMRuntimeException.
     */
    public void addMonitoringContext(Timestamp sourceEventTimestamp, String sourceEventId,
            List<Object> sourceEventPredicate, boolean addToPersistentHints) throws OMRuntimeException;

    /**
     * Set the monitor context associated with this entity instance.
     */
    public void setMonitoringContext(MonitorContext monitor);

    /**
     * Return the monitor context associated with this entity instance.
     */
    public MonitorContext getMonitoringContext();

    /**
     * Sets the MonitorPersistentManager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
