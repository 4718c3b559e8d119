package com.ibm.wbimonitor.alphablox;

import com.alphablox.server.Server;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.AlphabloxConfigMBean;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.exception.AdminException;

/**
 * Loads the AlphabloxConfig MBean of the OLAP service, started by the service's startup servlet.
 * The MBean tells whether the service's OLAP server runs.
 */
public class AlphabloxConfigStartup extends RuntimeCollaborator {

	public void start() throws AdminException {
		AdminServiceFactory.getMBeanFactory().activateMBean(AlphabloxConfigMBean.JMX_ConfigId, this,
				AlphabloxConfigMBean.JMX_ConfigId, "com/ibm/wbimonitor/alphablox/AlphabloxConfigMBean.xml");
	}

	public boolean isServerRunning() {
		return Server.isRunning();
	}
}
