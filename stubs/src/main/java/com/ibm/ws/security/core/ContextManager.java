/*
 * Stand-in for the application server's security context manager: runs actions under the
 * server's own identity, whose name is the system property server.security.name ("server" if
 * unset).
 */
package com.ibm.ws.security.core;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;

public class ContextManager {

    private final Subject serverSubject = new Subject();

    ContextManager() {
        String name = System.getProperty("server.security.name", "server");
        serverSubject.getPublicCredentials().add(new WSCredential(null, name, name));
    }

    public Subject getServerSubject() {
        return serverSubject;
    }

    public Object runAsSystem(PrivilegedExceptionAction action) throws PrivilegedActionException {
        return WSSubject.doAs(serverSubject, action);
    }

    /** Runs the action under the given identity. */
    public Object runAsSpecified(Subject subject, PrivilegedExceptionAction action) throws PrivilegedActionException {
        return WSSubject.doAs(subject, action);
    }
}
