/*
 * Stand-in for the application server's helper that hands out the configuration workspace of an
 * admin session. The server's configuration documents are read from the class path under
 * "config/": the context "cells/c1" holds the documents config/cells/c1/<file>. The workspace
 * only reads them; nothing is written back. The launcher runs one server: the workspace always
 * holds its cell, node and server contexts, and each context's monitor.xml holds that server's
 * monitor service, whose changed settings take effect in the server at once. The deployment.xml of
 * an application installed on this server (context applications/<name>.ear, and its
 * deployments/<name>) holds its deployment, targeted at this server. A context's text is its id
 * (its URI with ':' for '/'), as the console keeps the current context in the session.
 */
package com.ibm.ws.management.configservice;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.models.config.appdeployment.ApplicationDeployment;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.ServerTarget;
import com.ibm.ws.launcher.MonitorServiceConfig;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.RepositoryContextType;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class WorkspaceHelper {

    public static WorkSpace getWorkspace(Session session) {
        return new WorkSpace() {
            public RepositoryContext findContext(String contextUri) {
                return new Context(new RepositoryContextType(contextUri.replaceAll("/[^/]*$", "").replaceAll(".*/", "")), contextUri);
            }

            public RepositoryContext getRootContext() {
                return new Context(new RepositoryContextType(""), "");
            }

            public String getUserName() {
                return null;
            }
        };
    }

    private static final String MONITOR = "monitor.xml";
    private static final String DEPLOYMENT = "deployment.xml";
    private static final Pattern APPLICATION = Pattern.compile("(?:^|/)applications/([^/]+)\\.ear(?:/deployments/\\1)?$");
    private static final AdminService ADMIN = AdminServiceFactory.getAdminService();
    private static final String SERVER = "cells/" + ADMIN.getCellName() + "/nodes/" + ADMIN.getNodeName() + "/servers/" + ADMIN.getProcessName();

    private static class Context implements RepositoryContext {
        private final RepositoryContextType type;
        private final String uri;
        private ResourceSet resourceSet;

        Context(RepositoryContextType type, String uri) {
            this.type = type;
            this.uri = uri;
        }

        public String getURI() {
            return uri;
        }

        /** The set that loads this context's documents: monitor.xml holds the server's monitor service. */
        public ResourceSet getResourceSet() {
            if (resourceSet == null) {
                resourceSet = new ResourceSetImpl();
                resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", (Resource.Factory) uri -> new XMIResourceImpl(uri) {
                    public void load(Map<?, ?> options) throws IOException {
                        if (DEPLOYMENT.equals(uri.lastSegment()) && isAvailable(DEPLOYMENT)) {
                            if (!isLoaded()) {
                                ServerDeployment deployment = new ServerDeployment();
                                getContents().add(deployment);
                                getContents().add(deployment.application);
                                setID(deployment.application, "ApplicationDeployment_1");
                            }
                            return;
                        }
                        if (!MONITOR.equals(uri.lastSegment()) || MonitorServiceConfig.server == null) {
                            throw new IOException("No configuration document " + resource(uri.toString()));
                        }
                        if (!isLoaded()) {
                            getContents().add(MonitorServiceConfig.server);
                            setID(MonitorServiceConfig.server, "MonitorService_1");
                        }
                    }

                    /** The one monitor service moves to the context that loads it last: an earlier context's monitor.xml then loads it again. */
                    public boolean isLoaded() {
                        return super.isLoaded() && (!MONITOR.equals(uri.lastSegment()) || getContents().contains(MonitorServiceConfig.server));
                    }

                    /** The monitor service's settings change in the server at once, so nothing is written. */
                    public void save(Map<?, ?> options) {
                    }
                });
            }
            return resourceSet;
        }

        public String toString() {
            return uri.replace('/', ':');
        }

        private String resource(String fileName) {
            return "config/" + (uri.isEmpty() ? "" : uri + "/") + fileName;
        }

        public boolean isAvailable(String fileName) {
            return MONITOR.equals(fileName) && MonitorServiceConfig.server != null || DEPLOYMENT.equals(fileName) && installed() || Thread.currentThread().getContextClassLoader().getResource(resource(fileName)) != null;
        }

        public boolean isExtracted(String fileName) {
            return isAvailable(fileName);
        }

        public void extract(String fileName, boolean overwrite) {
        }

        public RepositoryContextType getType() {
            return type;
        }

        public RepositoryContext getChild(RepositoryContextType childType, String name) {
            return new Context(childType, (uri.isEmpty() ? "" : uri + "/") + childType.getName() + "/" + name);
        }

        public InputStream getInputStream(String fileName) throws WorkSpaceException {
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource(fileName));
            if (in == null) {
                throw new WorkSpaceException("No configuration document " + resource(fileName));
            }
            return in;
        }

        public String getName() {
            return uri.substring(uri.lastIndexOf('/') + 1);
        }

        public RepositoryContext getParent() {
            int index = uri.lastIndexOf('/');
            index = index < 0 ? -1 : uri.lastIndexOf('/', index - 1);
            return uri.isEmpty() ? null : index < 0 ? new Context(new RepositoryContextType(""), "")
                    : new Context(new RepositoryContextType(uri.substring(0, index).replaceAll(".*/", "")), uri.substring(0, index));
        }

        public RepositoryContext getParentContext() {
            return getParent();
        }

        public RepositoryContext findContext(String relativeUri) {
            String path = relativeUri.replaceAll("^/+", "");
            return new Context(new RepositoryContextType(path.replaceAll("/[^/]*$", "").replaceAll(".*/", "")), (uri.isEmpty() ? "" : uri + "/") + path);
        }

        /**
         * The child contexts are the folders under config/<context>/<kind>/ on the class path, and
         * this server's own cell, node and server, which the workspace always holds.
         */
        public Collection findContext(RepositoryContextType childType) {
            List children = new ArrayList();
            String prefix = (uri.isEmpty() ? "" : uri + "/") + childType.getName() + "/";
            String own = SERVER.startsWith(prefix) ? SERVER.substring(prefix.length()).split("/")[0] : null;
            if (own != null) {
                children.add(getChild(childType, own));
            }
            URL folder = Thread.currentThread().getContextClassLoader().getResource(resource(childType.getName()));
            File[] files = folder != null && "file".equals(folder.getProtocol()) ? new File(folder.getPath()).listFiles() : null;
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory() && !files[i].getName().equals(own)) {
                    children.add(getChild(childType, files[i].getName()));
                }
            }
            return children;
        }

        /** Whether this context is an application installed on this server (or its deployment). */
        private boolean installed() {
            Matcher application = APPLICATION.matcher(uri);
            try {
                return application.find() && AppManagementProxy.getLocalProxy().checkIfAppExists(application.group(1), null, null);
            } catch (Exception e) {
                return false;
            }
        }

        /** Nothing is written to the workspace, so nothing is modified. */
        public List getModifiedList(boolean recursive) {
            return new ArrayList();
        }
    }

    /** An installed application's deployment, targeted at this server. */
    private static class ServerDeployment extends MinimalEObjectImpl.Container implements Deployment {
        private final EList targets = new BasicEList();
        private final ApplicationDeployment application = new Application();

        ServerDeployment() {
            targets.add(new Server());
        }

        public EList getDeploymentTargets() {
            return targets;
        }

        public EObject getDeployedObject() {
            return application;
        }
    }

    private static class Application extends MinimalEObjectImpl.Container implements ApplicationDeployment {
    }

    private static class Server extends MinimalEObjectImpl.Container implements ServerTarget {
        public String getName() {
            return ADMIN.getProcessName();
        }

        public String getNodeName() {
            return ADMIN.getNodeName();
        }
    }
}
