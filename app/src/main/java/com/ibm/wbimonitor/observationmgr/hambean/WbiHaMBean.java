package com.ibm.wbimonitor.observationmgr.hambean;

import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.wsspi.hamanager.GroupManager;
import com.ibm.wsspi.hamanager.HAException;
import com.ibm.wsspi.hamanager.corestack.CoreStack;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

/**
 * The Monitor high availability MBean (WbiHaMBean), activated at server start: it hands out the
 * group manager of the server's core stack.
 */
public class WbiHaMBean extends RuntimeCollaborator implements WbiHaMBeanInterface {

    public GroupManager obtainGroupManager() throws HAException {
        try {
            return ((CoreStack) WsServiceRegistry.getService(this, CoreStack.class)).getGroupManager();
        } catch (Exception e) {
            throw new HAException(e);
        }
    }

    /** Activates this MBean under the name WbiHaMBean. */
    public void start() throws Exception {
        AdminServiceFactory.getMBeanFactory().activateMBean("WbiHaMBean", this, "WbiHaMBean",
                "com/ibm/wbimonitor/observationmgr/hambean/WbiHaMBean.xml");
    }
}
