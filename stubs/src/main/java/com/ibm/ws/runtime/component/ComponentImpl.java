/*
 * Stand-in for the application server's internal runtime component base class. The server (here
 * the launcher) creates a component with its no-argument constructor, initializes it with its
 * configuration object, then starts it; stop and destroy end it. Variables such as
 * ${WAS_INSTALL_ROOT} are the server's settings: system properties, else environment variables (WAS_INSTALL_ROOT,
 * unless set, is this server's was.install.root).
 */
package com.ibm.ws.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

import com.ibm.ws.runtime.service.ApplicationMgr;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ComponentImpl {

    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

    /** The server's services, one of each type. */
    private static final Map<Class<?>, Object> SERVICES = Collections.<Class<?>, Object>singletonMap(ApplicationMgr.class, new ApplicationMgr());

    public void initialize(Object config) throws ComponentDisabledException, ConfigurationWarning, ConfigurationError {
    }

    public void start() throws RuntimeError, RuntimeWarning {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /** Replaces each ${NAME} by the setting of that name; a name with no setting stays as it is. */
    public String expandVariable(String text) {
        Matcher matcher = VARIABLE.matcher(text);
        StringBuffer expanded = new StringBuffer();
        while (matcher.find()) {
            String value = System.getProperty(matcher.group(1), System.getenv(matcher.group(1)));
            if (value == null && matcher.group(1).equals("WAS_INSTALL_ROOT"))
                value = System.getProperty("was.install.root");
            matcher.appendReplacement(expanded, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        return matcher.appendTail(expanded).toString();
    }

    /** The server's service of the given type, or null if the server offers none. */
    public Object getService(Class<?> type) {
        return SERVICES.get(type);
    }

    public void releaseService(Object service) {
    }
}
