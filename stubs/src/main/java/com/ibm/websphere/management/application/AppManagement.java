/* Stand-in for the application server's application management service. */
package com.ibm.websphere.management.application;

import java.util.Vector;
import com.ibm.websphere.management.exception.AdminException;

import java.util.Hashtable;
import java.util.List;

public interface AppManagement {

    boolean checkIfAppExists(String appName, Hashtable options, String workspaceId) throws AdminException;

    /** Returns the application's deployment data, one AppDeploymentTask a task. */
    Vector getApplicationInfo(String appName, Hashtable options, String workspaceId) throws AdminException;

    /** Starts the installed application; returns the server it runs on. */
    String startApplication(String appName, Hashtable options, String workspaceId) throws AdminException;

    /** Stops the application; returns the server it ran on. */
    String stopApplication(String appName, Hashtable options, String workspaceId) throws AdminException;

    /** Installs the archive under the application name. */
    void installApplication(String localEarPath, String appName, Hashtable properties, String workspaceId) throws AdminException;

    /** Uninstalls the application. */
    void uninstallApplication(String appName, Hashtable properties, String workspaceId) throws AdminException;

    /** Installs the archive under the name the "appname" option gives, else its file name without ".ear". */
    void installApplication(String localEarPath, Hashtable properties, String workspaceId) throws AdminException;

    /** Writes the archive of the installed application to the file path. */
    void exportApplication(String appName, String exportFile, Hashtable options, String workspaceId) throws AdminException;

    /** The names of the installed applications. */
    Vector listApplications(Hashtable options, String workspaceId) throws AdminException;

    /** One file of the installed application's archive, or null if it has no such file. */
    byte[] getApplicationContents(String appName, String fileURI, Hashtable options, String workspaceId) throws AdminException;

    /** The file URIs of one module of the installed application. */
    List listURIs(String appName, String moduleName, Hashtable options, String workspaceId) throws AdminException;

    /** Changes the application's deployment data, task by task. */
    void setApplicationInfo(String appName, Hashtable options, String workspaceId, Vector tasks) throws AdminException;

    /** Installs the archive in this process and tells the listener how the InstallApplication task ended. */
    void installApplicationLocal(String localEarPath, String appName, Hashtable properties, AppNotification.Listener listener, String workspaceId)
            throws AdminException;

    /** Uninstalls the application in this process and tells the listener how the UninstallApplication task ended. */
    void uninstallApplicationLocal(String appName, Hashtable properties, AppNotification.Listener listener, String workspaceId) throws AdminException;
}
