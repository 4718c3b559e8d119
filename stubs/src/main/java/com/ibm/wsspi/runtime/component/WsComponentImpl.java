/*
 * Stand-in for the application server's runtime component base class. The server (here the
 * launcher) creates a component with its no-argument constructor, then initializes and starts it.
 */
package com.ibm.wsspi.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

public abstract class WsComponentImpl {

    public void initialize(Object configurationObject) throws ConfigurationWarning, ConfigurationError, ComponentDisabledException {
    }

    public void start() throws RuntimeWarning, RuntimeError {
    }

    public void stop() {
    }

    /** Called by the server once the component is stopped, before it is dropped. */
    public void destroy() {
    }
}
