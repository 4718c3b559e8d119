/* Stand-in for the application server configuration model's monitor cube server settings (monitor.xml). */
package com.ibm.websphere.models.config.monitor;

import org.eclipse.emf.ecore.EObject;

public interface CubeConfig extends EObject {

    boolean isLocationLocal();

    void setLocationLocal(boolean value);

    String getHost();

    void setHost(String value);

    String getPort();

    void setPort(String value);

    boolean isSecurityEnabled();

    void setSecurityEnabled(boolean value);

    String getUserID();

    void setUserID(String value);
}
