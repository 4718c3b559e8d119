package com.ibm.wbimonitor.observationmgr.hambean;

import com.ibm.wsspi.hamanager.GroupManager;
import com.ibm.wsspi.hamanager.HAException;

/**
 * The Monitor high availability MBean (WbiHaMBean): hands the server's high availability
 * group manager to the event processing daemons, which are not started by the server.
 */
public interface WbiHaMBeanInterface {

    public GroupManager obtainGroupManager() throws HAException;
}
