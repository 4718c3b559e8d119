package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEngineeringChangeRequestBP;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.util.List;

/**
 * MetricCategory: EngineeringChangeRequestBP <br>
 * ModelName: EngineeringChangeRequestMModel <br>
 */
public interface EngineeringChangeRequestBP extends BaseEngineeringChangeRequestBP
{
    //this will add a new intance to the current context of the bean
    public void addMonitoringContext( java.sql.Timestamp creationTime, String parentInstanceID, List<Object> keyValueList, boolean insert ) throws OMRuntimeException;
    
    /**
     * The context holds this instance's field values; getMonitoringContext returns whichever
     * context was set last.
     */
    public void setMonitoringContext(MonitorContext theContext);
    public MonitorContext getMonitoringContext();
    
    /**
     * Manager used for this instance's database inserts and updates; implementations need it set
     * before persisting anything.
     */
    public void setMonitorPersistentMgr( MonitorPersistentManager _mgr );
}
