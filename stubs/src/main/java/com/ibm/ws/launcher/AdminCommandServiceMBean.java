/* Stand-in for the application server's admin command service: its MBean interface (see AdminCommandService). */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Map;

public interface AdminCommandServiceMBean {

    /** Runs the named command (only validates it, when asked to); the parameters of its steps are under their names, its own under null. */
    CommandResult run(String name, Map<String, Map<String, Object>> parameters, Object target, Session session, boolean validateOnly)
            throws CommandException, ConnectorException;
}
