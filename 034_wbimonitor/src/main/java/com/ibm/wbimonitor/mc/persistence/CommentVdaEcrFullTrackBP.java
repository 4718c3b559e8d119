package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCommentVdaEcrFullTrackBP;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.util.List;

/**
 * MetricCategory: CommentVdaEcrFullTrackBP <br>
 * ModelName: EngineeringChangeRequestMModel <br>
 */
public interface CommentVdaEcrFullTrackBP extends BaseCommentVdaEcrFullTrackBP
{
    //this will add a new intance to the current context of the bean
    public void addMonitoringContext( java.sql.Timestamp creationTime, String parentInstanceID, List<Object> keyValueList, boolean insert ) throws OMRuntimeException;
    
    /**
     * The context holds this instance's field values; the bean implementation keeps its instance
     * ID equal to the context's MCIID.
     */
    public void setMonitoringContext(MonitorContext theContext);
    public MonitorContext getMonitoringContext();
    
    /**
     * Manager used for inserts and updates; the bean implementation calls it without a null check,
     * so set it first.
     */
    public void setMonitorPersistentMgr( MonitorPersistentManager _mgr );
}
