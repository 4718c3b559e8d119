/* Stand-in for the application server's runtime service naming this server process: its cell, node and server names. */
package com.ibm.ws.runtime.service;

import com.ibm.websphere.management.AdminServiceFactory;

public class Server {

    public String getCellName() {
        return AdminServiceFactory.getAdminService().getCellName();
    }

    public String getNodeName() {
        return AdminServiceFactory.getAdminService().getNodeName();
    }

    public String getName() {
        return AdminServiceFactory.getAdminService().getProcessName();
    }
}
