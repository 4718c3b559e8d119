/*
 * Stand-in for the application server's application management proxy: the one set of applications
 * installed on this server, reached alike from inside the server (JMX proxy) and locally. The
 * launcher installs no application of its own, so the set starts empty.
 */
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.launcher.AppManagementNotifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AppManagementProxy implements AppManagement {

    private static final AppManagementProxy SERVER = new AppManagementProxy();

    private final Set<String> applications = ConcurrentHashMap.newKeySet();

    private final Set<String> running = ConcurrentHashMap.newKeySet();

    private final Map<String, String> earFiles = new ConcurrentHashMap<String, String>();

    public static AppManagementProxy getJMXProxyForServer() {
        return SERVER;
    }

    public static AppManagementProxy getLocalProxy() {
        return SERVER;
    }

    public boolean checkIfAppExists(String appName, Hashtable options, String workspaceId) throws AdminException {
        return applications.contains(appName);
    }

    /** No deployment data is kept for the installed applications: their task list is empty. */
    public Vector getApplicationInfo(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        return new Vector();
    }

    /**
     * Records the application as installed (the launcher loads its classes) and tells the listeners
     * of the AppManagement MBean that the install completed.
     */
    public void installApplication(String localEarPath, String appName, Hashtable properties, String workspaceId) throws AdminException {
        earFiles.put(appName, localEarPath);
        applications.add(appName);
        AppManagementNotifier.taskEnded("InstallApplication", "Completed", appName);
    }

    public void installApplication(String localEarPath, Hashtable properties, String workspaceId) throws AdminException {
        Object name = properties == null ? null : properties.get("appname");
        installApplication(localEarPath, name != null ? name.toString()
                : new java.io.File(localEarPath).getName().replaceAll("(?i)\\.ear$", ""), properties, workspaceId);
    }

    /**
     * Replaces the installed application's archive with the one at the path (the whole application;
     * this server updates no single module) and tells the listeners, under the install task's name.
     */
    public void updateApplication(String appName, String moduleUri, String localEarPath, String contentType, Hashtable properties,
            String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        earFiles.put(appName, localEarPath);
        AppManagementNotifier.taskEnded("InstallApplication", "Completed", appName);
    }

    /** Copies the archive the application was installed from to the file path. */
    public void exportApplication(String appName, String exportFile, Hashtable options, String workspaceId) throws AdminException {
        String ear = earFiles.get(appName);
        if (ear == null) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        try {
            java.nio.file.Files.copy(java.nio.file.Paths.get(ear), java.nio.file.Paths.get(exportFile),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AdminException(e);
        }
    }

    public void uninstallApplication(String appName, Hashtable properties, String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        running.remove(appName);
        applications.remove(appName);
        AppManagementNotifier.taskEnded("UninstallApplication", "Completed", appName);
    }

    public String startApplication(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        running.add(appName);
        return AdminServiceFactory.getAdminService().getProcessName();
    }

    public String stopApplication(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (!running.remove(appName)) {
            throw new AdminException("Application " + appName + " is not running");
        }
        return AdminServiceFactory.getAdminService().getProcessName();
    }

    /** Every admin client of the stand-in reaches this JVM's server. */
    public static AppManagementProxy getJMXProxyForClient(AdminClient client) {
        return SERVER;
    }

    public Vector listApplications(Hashtable options, String workspaceId) {
        return new Vector(applications);
    }

    /** Reads the file from the archive the application was installed from. */
    public byte[] getApplicationContents(String appName, String fileURI, Hashtable options, String workspaceId) throws AdminException {
        String ear = earFiles.get(appName);
        if (ear == null) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        try (ZipFile zip = new ZipFile(ear)) {
            ZipEntry entry = zip.getEntry(fileURI);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new AdminException(e);
        }
    }

    /** Lists the entries of the module (a web or EJB archive) in the archive the application was installed from. */
    public List listURIs(String appName, String moduleName, Hashtable options, String workspaceId) throws AdminException {
        byte[] module = getApplicationContents(appName, moduleName, options, workspaceId);
        if (module == null) {
            throw new AdminException("Application " + appName + " has no module " + moduleName);
        }
        List<String> uris = new ArrayList<String>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(module))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                uris.add(entry.getName());
            }
        } catch (IOException e) {
            throw new AdminException(e);
        }
        return uris;
    }

    /** No deployment data is kept for the installed applications, so there is none to change. */
    public void setApplicationInfo(String appName, Hashtable options, String workspaceId, Vector tasks) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
    }

    public void installApplicationLocal(String localEarPath, String appName, Hashtable properties, AppNotification.Listener listener, String workspaceId)
            throws AdminException {
        installApplication(localEarPath, appName, properties, workspaceId);
        listener.appEventReceived(new AppNotification("InstallApplication", null, "Completed", "InstallApplication Completed: " + appName, null));
    }

    public void uninstallApplicationLocal(String appName, Hashtable properties, AppNotification.Listener listener, String workspaceId) throws AdminException {
        uninstallApplication(appName, properties, workspaceId);
        listener.appEventReceived(new AppNotification("UninstallApplication", null, "Completed", "UninstallApplication Completed: " + appName, null));
    }
}
