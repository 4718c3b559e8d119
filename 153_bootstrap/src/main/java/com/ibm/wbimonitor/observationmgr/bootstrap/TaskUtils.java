/*
 * Builds the descriptor objects for a monitor application's queues, queue connection factories,
 * bus destinations and work managers from one MonitorWasResourcesType. Each primary/alternate pair
 * differs only in which getters it reads, and those names are the ones
 * MonitorResourceUninstallTask later deletes. The methods are stateless static factories with
 * fixed literals for the resource type, the authentication alias and the work manager sizing.
 */
package com.ibm.wbimonitor.observationmgr.bootstrap;

import com.ibm.wbimonitor.observationmgr.lifecycle.DestinationInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueFactoryInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.WorkManagerInfo;
import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;

public class TaskUtils {


    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";

    /**
     * The queue is linked to its bus destination through the primary destination name, the same
     * value getPrimaryDestInfo uses as that destination's name.
     */
    public static QueueInfo getPrimaryQueueInfo(String moduleURI, MonitorWasResourcesType wr) {
        QueueInfo info = new QueueInfo(moduleURI, 
                                       wr.getQueueName(), 
                                       wr.getQueueDesc(), 
                                       wr.getQueueJndi(), 
                                       wr.getQueueDestinationName());

        return info;
    }

    /**
     * Mirrors the primary queue but points at the alternate destination, so this queue and
     * getAlternateDestInfo name the same destination.
     */
    public static QueueInfo getAlternateQueueInfo(String moduleURI, MonitorWasResourcesType wr) {
        QueueInfo info = new QueueInfo(moduleURI, 
                                       wr.getQueueAltName(), 
                                       wr.getQueueAltDesc(), 
                                       wr.getQueueAltJndi(), 
                                       wr.getQueueDestinationAltName());

        return info;
    }

    public static WorkManagerInfo getDaemonInfo(MonitorWasResourcesType wr) {
        // The daemon work manager gets 10 threads, unboxed with intValue before the call, followed
        // by the fixed values 1, 5 and 5.
        Integer threads = new Integer(10);

        WorkManagerInfo info = new WorkManagerInfo(wr.getDaemonName(), 
                                                   wr.getDaemonDesc(), 
                                                   wr.getDaemonJndi(), 
                                                   threads.intValue(), 
                                                   1,
                                                   5,
                                                   5,
                                                   false, null);
    
        return info;
    }

    public static WorkManagerInfo getDeserializerInfo(MonitorWasResourcesType wr) {
        // The deserializer uses 100 threads, passes the Integer itself and adds one more fixed int
        // than the daemon, so it goes through a different WorkManagerInfo constructor.
        Integer threads = new Integer(100);

        WorkManagerInfo info = new WorkManagerInfo(wr.getDeserializerName(), 
                                                   wr.getDeserializerDesc(), 
                                                   wr.getDeserializerJndi(), 
                                                   threads, 
                                                   1,
                                                   1,
                                                   5,
                                                   5,
                                                   false, null);
    
        return info;
    }

    /**
     * Both factories use the type Queue and the fixed alias MonitorQueueConnectionFactoryAuth;
     * only name, description and JNDI name come from the resource type.
     */
    public static QueueFactoryInfo getPrimaryQueueFactoryInfo(String moduleURI, MonitorWasResourcesType wr) {
        QueueFactoryInfo info =
            new QueueFactoryInfo(moduleURI, 
                                 "Queue", 
                                 wr.getQueueFactoryName(), 
                                 wr.getQueueFactoryDesc(), 
                                 wr.getQueueFactoryJndi(), 
                                 "MonitorQueueConnectionFactoryAuth");
    
        return info;
    }

    public static QueueFactoryInfo getAlternateQueueFactoryInfo(String moduleURI, MonitorWasResourcesType wr) {
        QueueFactoryInfo info =
            new QueueFactoryInfo(moduleURI, 
                                 "Queue", 
                                 wr.getQueueFactoryAltName(), 
                                 wr.getQueueFactoryAltDesc(), 
                                 wr.getQueueFactoryAltJndi(), 
                                 "MonitorQueueConnectionFactoryAuth");
    
        return info;
    }

    /**
     * Destinations carry no JNDI name, only type, name and description.
     */
    public static DestinationInfo getPrimaryDestInfo(String moduleURI, MonitorWasResourcesType wr) {
        DestinationInfo info =
            new DestinationInfo(moduleURI, 
                                "Queue", 
                                wr.getQueueDestinationName(), 
                                wr.getQueueDestinationDesc());
    
        return info;
    }

    public static DestinationInfo getAlternateDestInfo(String moduleURI, MonitorWasResourcesType wr) {
        DestinationInfo info =
            new DestinationInfo(moduleURI, 
                                "Queue", 
                                wr.getQueueDestinationAltName(), 
                                wr.getQueueDestinationAltDesc());
    
        return info;
    }

}
