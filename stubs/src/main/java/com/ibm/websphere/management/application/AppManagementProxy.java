/*
 * Stand-in for the application server's application management proxy: the one set of applications
 * installed on this server, reached alike from inside the server (JMX proxy) and locally, with the
 * deployment data of each, read from its archive's descriptors and kept as it is changed. The
 * launcher installs no application of its own; the web module it serves is known as an application holding that module
 * (served), whose files it lists. The proxy of a client that
 * reaches another process's server (see AdminClientFactory) reads that server's applications
 * through its AppManagement MBean. An application is named, unless the install names it, by its
 * application.xml's display name, as the server names it; the applications installed through the
 * proxy are kept with the saved configuration of the profile (user.install.root), in
 * config/installed-applications.properties (name = archive, the server's copy in config/applications),
 * known again after a restart and started again as the server starts (startInstalled), and the targets each install gave its
 * modules, in config/installed-application-targets.properties (name|module = target).
 * Each running application has its Application MBean in this
 * JVM's MBean server, as the server registers one for each started application; it tells its
 * listeners "j2ee.state.running" once registered and "j2ee.state.stopped" as it stops; an application started once
 * keeps its J2EEApplication MBean, with its state, until it is uninstalled.
 */
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.launcher.AppManagementNotifier;
import com.ibm.ws.launcher.ModelApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.modelmbean.InvalidTargetObjectTypeException;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppManagementProxy implements AppManagement {

    private static final AppManagementProxy SERVER = new AppManagementProxy().restore();

    /** The client and AppManagement MBean of another process's server, whose applications this proxy reads; none for this JVM's. */
    private AdminClient client;
    private ObjectName remote;

    private final Set<String> applications = ConcurrentHashMap.newKeySet();

    private final Set<String> running = ConcurrentHashMap.newKeySet();

    private final Map<String, String> earFiles = new ConcurrentHashMap<String, String>();

    /** The applications kept under the profile that this server has not started yet. */
    private final Map<String, String> restored = new LinkedHashMap<String, String>();

    /** The install's options for the version's database (its deployer's DeleteSchema among them). */
    private static final String DEPLOYMENT_OPTIONS = "com.ibm.wbimonitor.lifecycle.DeploymentOptions";

    /** The start, the stop and the uninstall's step of each application the launcher deployed itself (a model application). */
    private final Map<String, Runnable[]> deployed = new ConcurrentHashMap<String, Runnable[]>();
    /** The files of each application the launcher deployed itself, by their path in the application. */
    private final Map<String, java.util.function.Function<String, java.net.URL>> resources = new ConcurrentHashMap<String, java.util.function.Function<String, java.net.URL>>();

    /** The deployment data of each application, read from its archive on first use. */
    private final Map<String, Vector<AppDeploymentTask>> deploymentData = new ConcurrentHashMap<String, Vector<AppDeploymentTask>>();

    /** The targets each install gave the application's modules (moduleToServer: module URI+descriptor, or *, to target). */
    private final Map<String, Map<Object, Object>> targets = new ConcurrentHashMap<String, Map<Object, Object>>();

    private static final String TARGETS = "installed-application-targets.properties";

    /** Each reference a bean declares: its element, the element naming it, its task and its element in the bindings. */
    private static final String[][] REFERENCES = { { "ejb-ref", "ejb-ref-name", "MapEJBRefToEJB", "ejb-ref" },
            { "ejb-local-ref", "ejb-ref-name", "MapEJBRefToEJB", "ejb-ref" }, { "resource-ref", "res-ref-name", "MapResRefToEJB", "resource-ref" },
            { "resource-env-ref", "resource-env-ref-name", "MapResEnvRefToRes", "resource-env-ref" } };

    public static AppManagementProxy getJMXProxyForServer() {
        return SERVER;
    }

    public static AppManagementProxy getLocalProxy() {
        return SERVER;
    }

    public boolean checkIfAppExists(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (client != null) {
            return (Boolean) remote("checkIfAppExists", appName, options, workspaceId);
        }
        return applications.contains(appName);
    }

    /** A copy of the application's deployment data, one AppDeploymentTask a task; the first row of each names its columns. */
    public Vector getApplicationInfo(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (client != null) {
            return (Vector) remote("getApplicationInfo", appName, options, workspaceId);
        }
        Vector<AppDeploymentTask> copies = new Vector<AppDeploymentTask>();
        for (AppDeploymentTask task : deploymentTasks(appName)) {
            copies.add(copy(task));
        }
        return copies;
    }

    /**
     * Records the application as installed (the launcher loads its classes), deploys it as a model application
     * if it is one, and tells the listeners of the AppManagement MBean how the install ended.
     */
    public void installApplication(String localEarPath, String appName, Hashtable properties, String workspaceId) throws AdminException {
        undeploy(appName);
        localEarPath = archive(appName, localEarPath);
        earFiles.put(appName, localEarPath);
        deploymentData.remove(appName);
        Object moduleToServer = properties == null ? null : properties.get("moduleToServer");
        targets.put(appName, new HashMap<Object, Object>(moduleToServer instanceof Map ? (Map<?, ?>) moduleToServer : Map.of()));
        applications.add(appName);
        keep();
        try {
            ModelApplication.install(appName, localEarPath, properties == null ? null : (java.util.Properties) properties.get(DEPLOYMENT_OPTIONS));
        } catch (Exception e) {
            applications.remove(appName);
            keep();
            AppManagementNotifier.taskEnded("InstallApplication", "Failed", appName);
            throw new AdminException(e);
        }
        AppManagementNotifier.taskEnded("InstallApplication", "Completed", appName);
    }

    /** Installs the application under the name the properties give (appname), else its application.xml's display name, else its file's. */
    public void installApplication(String localEarPath, Hashtable properties, String workspaceId) throws AdminException {
        Object name = properties == null ? null : properties.get("appname");
        if (name == null) {
            try (ZipFile zip = new ZipFile(localEarPath)) {
                ZipEntry entry = zip.getEntry("META-INF/application.xml");
                try (InputStream in = entry == null ? null : zip.getInputStream(entry)) {
                    name = in == null ? null : text(parse(in.readAllBytes()).getDocumentElement(), "display-name");
                }
            } catch (IOException e) {
                throw new AdminException(e);
            }
        }
        installApplication(localEarPath, name != null ? name.toString()
                : new java.io.File(localEarPath).getName().replaceAll("(?i)\\.ear$", ""), properties, workspaceId);
    }

    /** The file under the profile that keeps the installed applications; none when no profile is set. */
    private static java.io.File kept() {
        String profile = System.getProperty("user.install.root");
        return profile == null ? null : new java.io.File(profile, "config/installed-applications.properties");
    }

    /**
     * The archive the server keeps of the application, as it keeps an installed application's archive in its configuration,
     * whatever becomes of the given file: a copy under the profile (config/applications/<name>.ear).
     */
    private static String archive(String appName, String localEarPath) throws AdminException {
        java.io.File file = kept();
        if (file == null || !new java.io.File(localEarPath).isFile()) {
            return localEarPath;
        }
        java.nio.file.Path copy = file.toPath().resolveSibling("applications/" + appName + ".ear");
        try {
            java.nio.file.Files.createDirectories(copy.getParent());
            java.nio.file.Files.copy(java.nio.file.Paths.get(localEarPath), copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AdminException(e);
        }
        return copy.toString();
    }

    /** Takes up the applications kept under the profile (those whose archive is still there). */
    private AppManagementProxy restore() {
        java.io.File file = kept();
        if (file != null && file.exists()) {
            java.util.Properties apps = new java.util.Properties();
            try (InputStream in = new java.io.FileInputStream(file)) {
                apps.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            apps.forEach((name, ear) -> {
                if (new java.io.File(ear.toString()).exists()) {
                    earFiles.put(name.toString(), ear.toString());
                    applications.add(name.toString());
                    restored.put(name.toString(), ear.toString());
                }
            });
            try (InputStream in = new java.io.FileInputStream(new java.io.File(file.getParentFile(), TARGETS))) {
                apps.clear();
                apps.load(in);
            } catch (IOException e) {
                // no targets kept
            }
            apps.forEach((key, target) -> targets.computeIfAbsent(key.toString().substring(0, key.toString().indexOf('|')), name -> new HashMap<Object, Object>())
                    .put(key.toString().substring(key.toString().indexOf('|') + 1), target));
        }
        return this;
    }

    /**
     * Starts the applications kept under the profile, as the server starts its installed applications: each deployed as its
     * install deployed it (a model application, the imported models' modules of the monitor application); a failure is
     * the application's, and the others still start.
     */
    public void startInstalled() {
        restored.forEach((name, ear) -> {
            try {
                ModelApplication.install(name, ear, null);
            } catch (Exception e) {
                System.err.println("application " + name + " not started: " + e);
            }
        });
        restored.clear();
    }

    /** Saves the installed applications (each with its archive; those models= deployed have none) under the profile. */
    private synchronized void keep() throws AdminException {
        java.io.File file = kept();
        if (this != SERVER || file == null) {
            return;
        }
        java.util.Properties apps = new java.util.Properties();
        earFiles.forEach((name, ear) -> {
            if (applications.contains(name)) {
                apps.setProperty(name, new java.io.File(ear).getAbsolutePath());
            }
        });
        java.util.Properties mapped = new java.util.Properties();
        targets.forEach((name, given) -> given.forEach((module, target) -> mapped.setProperty(name + "|" + module, target.toString())));
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file);
                java.io.OutputStream targetsOut = new java.io.FileOutputStream(new java.io.File(file.getParentFile(), TARGETS))) {
            apps.store(out, "The applications installed on this server");
            mapped.store(targetsOut, "The targets of the installed applications' modules");
        } catch (IOException e) {
            throw new AdminException(e);
        }
    }

    /**
     * Replaces the installed application's archive with the one at the path (the whole application;
     * this server updates no single module), deploys it as a model application if it is one (or holds
     * one) and tells the listeners, under the install task's name.
     */
    public void updateApplication(String appName, String moduleUri, String localEarPath, String contentType, Hashtable properties,
            String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        undeploy(appName);
        localEarPath = archive(appName, localEarPath);
        earFiles.put(appName, localEarPath);
        deploymentData.remove(appName);
        try {
            ModelApplication.install(appName, localEarPath, null);
        } catch (Exception e) {
            AppManagementNotifier.taskEnded("InstallApplication", "Failed", appName);
            throw new AdminException(e);
        }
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
        Runnable[] deployment = deployed.get(appName);
        undeploy(appName);
        if (deployment != null) {
            deployment[2].run();
        }
        running.remove(appName);
        applications.remove(appName);
        applicationMBean(appName, false);
        deploymentData.remove(appName);
        targets.remove(appName);
        keep();
        AppManagementNotifier.taskEnded("UninstallApplication", "Completed", appName);
    }

    public String startApplication(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        if (running.add(appName) && deployed.containsKey(appName)) {
            try {
                deployed.get(appName)[0].run();
            } catch (RuntimeException e) {
                running.remove(appName);
                throw new AdminException(e);
            }
        }
        applicationMBean(appName, true);
        return AdminServiceFactory.getAdminService().getProcessName();
    }

    public String stopApplication(String appName, Hashtable options, String workspaceId) throws AdminException {
        if (!running.remove(appName)) {
            throw new AdminException("Application " + appName + " is not running");
        }
        if (deployed.containsKey(appName)) {
            deployed.get(appName)[1].run();
        }
        applicationMBean(appName, false);
        return AdminServiceFactory.getAdminService().getProcessName();
    }

    /** Stops the application the launcher deployed under the name, if it runs, and forgets its start and stop. */
    private void undeploy(String appName) {
        Runnable[] startStop = deployed.remove(appName);
        resources.remove(appName);
        if (startStop != null && running.remove(appName)) {
            startStop[1].run();
        }
    }

    /**
     * Records an application the launcher deployed and started itself as installed and running, with its start and stop,
     * and what its uninstall does after the stop (its schema's deletion), and where its files are (those of the folders and
     * jars it was deployed from, which getApplicationContents reads for an application installed from no archive).
     */
    public void deployed(String appName, Runnable start, Runnable stop, Runnable uninstall, java.util.function.Function<String, java.net.URL> resources) {
        deployed.put(appName, new Runnable[] { start, stop, uninstall });
        this.resources.put(appName, resources);
        applications.add(appName);
        running.add(appName);
        applicationMBean(appName, true);
    }

    /** The Application MBean of each running application. */
    private static final Map<String, RequiredModelMBean> APPLICATION_MBEANS = new ConcurrentHashMap<String, RequiredModelMBean>();

    /**
     * Registers the application's Application MBean (WebSphere:type=Application,name=,node=,process=) while it runs, and
     * from its first start until it is uninstalled its managed object as the JSR-77 model names it
     * (WebSphere:j2eeType=J2EEApplication,name=,J2EEServer=), whose getJ2EEState answers 1 (running) or 3 (stopped).
     */
    private static void applicationMBean(String appName, boolean run) {
        AdminService admin = AdminServiceFactory.getAdminService();
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        try {
            ObjectName j2ee = new ObjectName("WebSphere:j2eeType=J2EEApplication,name=" + appName + ",J2EEServer=" + admin.getProcessName());
            if (run && !server.isRegistered(j2ee)) {
                RequiredModelMBean application = new RequiredModelMBean(new ModelMBeanInfoSupport(J2EEApplication.class.getName(), appName, null, null,
                        new ModelMBeanOperationInfo[] { new ModelMBeanOperationInfo("state", J2EEApplication.class.getMethod("getJ2EEState")) }, null));
                application.setManagedResource(new J2EEApplication(appName), "ObjectReference");
                server.registerMBean(application, j2ee);
            } else if (!run && !SERVER.applications.contains(appName) && server.isRegistered(j2ee)) {
                server.unregisterMBean(j2ee);
            }
            ObjectName name = new ObjectName("WebSphere:type=Application,name=" + ObjectName.quote(appName) + ",node="
                    + ObjectName.quote(admin.getNodeName()) + ",process=" + ObjectName.quote(admin.getProcessName()));
            if (run && !server.isRegistered(name)) {
                RequiredModelMBean application = new RequiredModelMBean();
                server.registerMBean(application, name);
                APPLICATION_MBEANS.put(appName, application);
                application.sendNotification(new Notification("j2ee.state.running", name, 0, appName + " started"));
            } else if (!run && server.isRegistered(name)) {
                RequiredModelMBean application = APPLICATION_MBEANS.remove(appName);
                if (application != null) {
                    application.sendNotification(new Notification("j2ee.state.stopped", name, 0, appName + " stopped"));
                }
                server.unregisterMBean(name);
            }
        } catch (JMException | NoSuchMethodException | InvalidTargetObjectTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An application's JSR-77 managed object. */
    public static class J2EEApplication {
        private final String appName;

        J2EEApplication(String appName) {
            this.appName = appName;
        }

        public int getJ2EEState() {
            return SERVER.running.contains(appName) ? 1 : 3;
        }
    }

    /** The proxy of the server the client reaches: this JVM's, unless this JVM runs none and the client reaches another's. */
    public static AppManagementProxy getJMXProxyForClient(AdminClient client) {
        try {
            ObjectName pattern = new ObjectName("WebSphere:type=AppManagement,*");
            if (ManagementFactory.getPlatformMBeanServer().queryNames(pattern, null).isEmpty()) {
                for (Object name : client.queryNames(pattern, null)) {
                    AppManagementProxy proxy = new AppManagementProxy();
                    proxy.client = client;
                    proxy.remote = (ObjectName) name;
                    return proxy;
                }
            }
        } catch (Exception e) {
            // no server reached: this JVM's
        }
        return SERVER;
    }

    public Vector listApplications(Hashtable options, String workspaceId) throws AdminException {
        if (client != null) {
            return (Vector) remote("listApplications", options, workspaceId);
        }
        return new Vector(applications);
    }

    /** Calls the operation of the other server's AppManagement MBean (the types of its parameters: those of AppManagement's method). */
    private Object remote(String operation, Object... params) throws AdminException {
        for (java.lang.reflect.Method method : AppManagement.class.getMethods()) {
            if (method.getName().equals(operation) && method.getParameterCount() == params.length) {
                try {
                    return client.invoke(remote, operation, params, Arrays.stream(method.getParameterTypes()).map(Class::getName).toArray(String[]::new));
                } catch (Exception e) {
                    throw new AdminException(e);
                }
            }
        }
        throw new AdminException(new NoSuchMethodException(operation));
    }

    /** Reads the file from the archive the application was installed from, else from the files the launcher deployed it from. */
    public byte[] getApplicationContents(String appName, String fileURI, Hashtable options, String workspaceId) throws AdminException {
        String ear = earFiles.get(appName);
        if (ear == null && resources.containsKey(appName)) {
            java.net.URL file = resources.get(appName).apply(fileURI);
            try (InputStream in = file == null ? null : file.openStream()) {
                return in == null ? null : in.readAllBytes();
            } catch (IOException e) {
                throw new AdminException(e);
            }
        }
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

    /** The files of each web module the launcher serves itself (application name, module name), as paths in the module. */
    private final Map<String, java.util.function.Supplier<List<String>>> served = new ConcurrentHashMap<String, java.util.function.Supplier<List<String>>>();

    /** Records the web module the launcher serves as an installed and running application holding that module. */
    public void served(String appName, String moduleName, java.util.function.Supplier<List<String>> files) {
        served.put(appName + "#" + moduleName, files);
        applications.add(appName);
        running.add(appName);
    }

    /** Lists the entries of the module (a web or EJB archive) in the archive the application was installed from, or the files of a served module. */
    public List listURIs(String appName, String moduleName, Hashtable options, String workspaceId) throws AdminException {
        if (served.containsKey(appName + "#" + moduleName)) {
            return served.get(appName + "#" + moduleName).get();
        }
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

    /** Keeps each given task in place of the application's task of that name. */
    public void setApplicationInfo(String appName, Hashtable options, String workspaceId, Vector tasks) throws AdminException {
        Vector<AppDeploymentTask> kept = deploymentTasks(appName);
        for (Object given : tasks) {
            AppDeploymentTask task = (AppDeploymentTask) given;
            kept.replaceAll(old -> old.getName().equals(task.getName()) ? copy(task) : old);
        }
    }

    private Vector<AppDeploymentTask> deploymentTasks(String appName) throws AdminException {
        if (!applications.contains(appName)) {
            throw new AdminException("Application " + appName + " is not installed");
        }
        Vector<AppDeploymentTask> tasks = deploymentData.get(appName);
        if (tasks == null) {
            tasks = readDeploymentTasks(appName);
            deploymentData.put(appName, tasks);
        }
        return tasks;
    }

    private static AppDeploymentTask copy(AppDeploymentTask task) {
        return new AppDeploymentTask(task.getName(), Arrays.stream(task.getTaskData()).map(String[]::clone).toArray(String[][]::new));
    }

    /**
     * The deployment data the archive's descriptors give: its web and EJB modules, each on the target its install
     * gave it, else on this server (MapModulesToServers); for each EJB module, the JNDI names of its session and entity beans
     * (BindJndiForEJBNonMessageBinding) and the bindings of its beans' references (MapEJBRefToEJB,
     * MapResRefToEJB, MapResEnvRefToRes), as its META-INF/ibm-ejb-jar-bnd.xml names them; an unbound name is empty;
     * for each web module, its virtual host (none yet, MapWebModToVH) and context root (CtxRootForWebMod); the
     * application's security roles, mapped to no one (MapRolesToUsers).
     */
    private Vector<AppDeploymentTask> readDeploymentTasks(String appName) throws AdminException {
        AdminService admin = AdminServiceFactory.getAdminService();
        String server = "WebSphere:cell=" + admin.getCellName() + ",node=" + admin.getNodeName() + ",server=" + admin.getProcessName();
        Map<String, List<String[]>> tasks = new LinkedHashMap<String, List<String[]>>();
        tasks.put("MapModulesToServers", rows("module", "uri", "server"));
        tasks.put("BindJndiForEJBNonMessageBinding", rows("module", "EJB", "uri", "JNDI"));
        for (String name : new String[] { "MapEJBRefToEJB", "MapResRefToEJB", "MapResEnvRefToRes" }) {
            tasks.put(name, rows("module", "EJB", "uri", "referenceBinding", "JNDI"));
        }
        tasks.put("MapWebModToVH", rows("webModule", "uri", "virtualHost"));
        tasks.put("CtxRootForWebMod", rows("webModule", "uri", "web.contextroot"));
        tasks.put("MapRolesToUsers", rows("role", "role.everyone", "role.all.auth.user", "role.user", "role.group"));
        byte[] application = getApplicationContents(appName, "META-INF/application.xml", null, null);
        NodeList roles = application == null ? null : parse(application).getElementsByTagName("security-role");
        for (int i = 0; roles != null && i < roles.getLength(); i++) {
            tasks.get("MapRolesToUsers").add(new String[] { text((Element) roles.item(i), "role-name"), "AppDeploymentOption.No", "AppDeploymentOption.No", "", "" });
        }
        NodeList modules = application == null ? null : parse(application).getElementsByTagName("module");
        for (int i = 0; modules != null && i < modules.getLength(); i++) {
            Element module = (Element) modules.item(i);
            boolean web = child(module, "web", null) != null;
            String moduleUri = web ? text(child(module, "web", null), "web-uri") : text(module, "ejb");
            if (moduleUri == null) {
                continue;
            }
            Map<String, byte[]> files = moduleFiles(getApplicationContents(appName, moduleUri, null, null));
            Document descriptor = parse(files.get(web ? "WEB-INF/web.xml" : "META-INF/ejb-jar.xml"));
            String uri = moduleUri + (web ? ",WEB-INF/web.xml" : ",META-INF/ejb-jar.xml");
            String name = Objects.requireNonNullElse(text(descriptor.getDocumentElement(), "display-name"), moduleUri);
            Map<Object, Object> given = targets.getOrDefault(appName, Map.of());
            Object target = given.getOrDefault(uri.replace(',', '+'), given.get("*"));
            tasks.get("MapModulesToServers").add(new String[] { name, uri, target == null ? server : target.toString() });
            if (web) {
                tasks.get("MapWebModToVH").add(new String[] { name, uri, "" });
                tasks.get("CtxRootForWebMod").add(new String[] { name, uri, Objects.requireNonNullElse(text(child(module, "web", null), "context-root"), "") });
                continue;
            }
            Document bindings = files.containsKey("META-INF/ibm-ejb-jar-bnd.xml") ? parse(files.get("META-INF/ibm-ejb-jar-bnd.xml")) : null;
            for (Node bean = enterpriseBeans(descriptor); bean != null; bean = bean.getNextSibling()) {
                if (!(bean instanceof Element)) {
                    continue;
                }
                String ejb = text((Element) bean, "ejb-name");
                Element beanBindings = child(bindings == null ? null : bindings.getDocumentElement(), bean.getNodeName(), ejb);
                if (!bean.getNodeName().equals("message-driven")) {
                    tasks.get("BindJndiForEJBNonMessageBinding").add(new String[] { name, ejb, uri,
                            beanBindings == null ? "" : beanBindings.getAttribute("simple-binding-name") });
                }
                for (String[] reference : REFERENCES) {
                    NodeList refs = ((Element) bean).getElementsByTagName(reference[0]);
                    for (int r = 0; r < refs.getLength(); r++) {
                        String refName = text((Element) refs.item(r), reference[1]);
                        Element binding = child(beanBindings, reference[3], refName);
                        tasks.get(reference[2]).add(new String[] { name, ejb, uri, refName, binding == null ? "" : binding.getAttribute("binding-name") });
                    }
                }
            }
        }
        Vector<AppDeploymentTask> result = new Vector<AppDeploymentTask>();
        tasks.forEach((task, rows) -> result.add(new AppDeploymentTask(task, rows.toArray(new String[0][]))));
        return result;
    }

    private static List<String[]> rows(String... columns) {
        List<String[]> rows = new ArrayList<String[]>();
        rows.add(columns);
        return rows;
    }

    private static Map<String, byte[]> moduleFiles(byte[] module) throws AdminException {
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(module))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                files.put(entry.getName(), zip.readAllBytes());
            }
        } catch (IOException e) {
            throw new AdminException(e);
        }
        return files;
    }

    private static Document parse(byte[] xml) throws AdminException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            throw new AdminException(e);
        }
    }

    /** The trimmed text of the element's first child of that tag, or null. */
    private static String text(Element element, String tag) {
        Element child = child(element, tag, null);
        return child == null ? null : child.getTextContent().trim();
    }

    /** The first bean element of the descriptor's enterprise-beans. */
    private static Node enterpriseBeans(Document descriptor) {
        NodeList beans = descriptor.getElementsByTagName("enterprise-beans");
        return beans.getLength() == 0 ? null : beans.item(0).getFirstChild();
    }

    /** The element's first child of that tag (whose name attribute is given, unless null), or null. */
    private static Element child(Element parent, String tag, String name) {
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(tag) && (name == null || name.equals(((Element) node).getAttribute("name")))) {
                return (Element) node;
            }
        }
        return null;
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
