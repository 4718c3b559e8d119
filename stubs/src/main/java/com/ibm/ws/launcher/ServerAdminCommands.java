/*
 * Stand-in for the application server's own admin commands that the program's commands call, besides
 * the messaging-bus ones (SIBAdminCommands, which this hands the others on to): the event service's
 * deployment (deployEventService: the event service's configuration at a server or cluster, as the
 * server's event service application writes it: its infrastructure service, provider (and the cell's,
 * when it has none), default event group list, bus transmission, emitter factory and event server
 * profiles, and its application EventService, whose event server EJB module EventServer.jar is
 * installed on this server), its JMS authentication alias and data store settings
 * (setEventServiceJmsAuthAlias, configEventServiceDB2DB/OracleDB), authentication data entries
 * (createAuthDataEntry), the signer certificate a host's port presents (retrieveSignerFromPort, kept in the named key
 * store) and, from the process server, the state observers of its engines (addBPCStateObserver), variables (setVariable, showVariables, removeVariable; WAS_INSTALL_ROOT and
 * USER_INSTALL_ROOT, unless set, are this server's was.install.root and user.install.root) and the endpoint
 * binding folder of a server or cluster (updateEndpointBinding, kept in place of the one before). They keep
 * what they are told in this server's configuration (ConfigRepository); no event server runs and no
 * database is made. The commands are declared in META-INF/admin-commands.properties of the stand-ins.
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ServerAdminCommands extends SIBAdminCommands {

    private static final String EVENTS = "com/ibm/events/configuration/";

    @Override
    protected Object run(AbstractAdminCommand command) throws Exception {
        Session session = command.getConfigSession();
        switch (command.getName()) {
        case "deployEventService":
            ObjectName scope = scope(session, command);
            ObjectName[] deployed = config.queryConfigObjects(session, scope, type("EventInfrastructureService"), null);
            if (deployed.length > 0) {
                return deployed[0];
            }
            ObjectName service = config.createConfigData(session, scope, "services", "EventInfrastructureService",
                    list("enable", Boolean.valueOf(String.valueOf(command.getParameter("enable")))));
            ObjectName cell = config.queryConfigObjects(session, null, type("Cell"), null)[0];
            if (config.getRelationship(session, cell, "EventInfrastructureProvider").length == 0) {
                config.createConfigData(session, cell, "EventInfrastructureProvider", "EventInfrastructureProvider", list("name", "EventInfrastructureProvider"));
            }
            ObjectName provider = config.createConfigData(session, scope, "EventInfrastructureProvider", "EventInfrastructureProvider",
                    list("name", "EventInfrastructureProvider"));
            ObjectName groups = config.createConfigData(session, provider, "EventGroupProfileList", "EventGroupProfileList",
                    list("name", "Event groups list", "jndiName", EVENTS + "event-groups/Default"));
            config.createConfigData(session, groups, "eventGroupProfiles", "EventGroupProfile",
                    list("eventGroupName", "All events", "eventSelectorString", "CommonBaseEvent"));
            config.createConfigData(session, provider, "EventBusTransmissionProfile", "EventBusTransmissionProfile",
                    list("name", "Default Common Event Infrastructure event bus transmission", "jndiName", EVENTS + "bus-transmission/Default",
                            "eventBusJNDIName", (command.getParameter("clusterName") != null ? "cell/clusters/" + command.getParameter("clusterName")
                                    : "cell/nodes/" + command.getParameter("nodeName") + "/servers/" + command.getParameter("serverName"))
                                    + "/ejb/com/ibm/events/bus/EventBus"));
            config.createConfigData(session, provider, "EmitterFactoryProfile", "EmitterFactoryProfile",
                    list("name", "Default Common Event Infrastructure emitter", "jndiName", EVENTS + "emitter/Default",
                            "synchronousTransmissionProfileJNDIName", EVENTS + "bus-transmission/Default"));
            config.createConfigData(session, provider, "EventServerProfile", "EventServerProfile",
                    list("name", "Default Common Event Infrastructure event server", "jndiName", EVENTS + "event-server/Default",
                            "enableDataStore", Boolean.TRUE));
            File ear = new File(System.getProperty("user.install.root", System.getProperty("java.io.tmpdir")), "installedApps/EventService.ear");
            ear.getParentFile().mkdirs();
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(ear))) {
                out.putNextEntry(new ZipEntry("META-INF/application.xml"));
                out.write("<application><display-name>EventService</display-name><module><ejb>EventServer.jar</ejb></module></application>".getBytes(StandardCharsets.UTF_8));
                out.putNextEntry(new ZipEntry("EventServer.jar"));
                ByteArrayOutputStream module = new ByteArrayOutputStream();
                try (ZipOutputStream jar = new ZipOutputStream(module)) {
                    jar.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
                    jar.write("<ejb-jar><display-name>EventServer</display-name></ejb-jar>".getBytes(StandardCharsets.UTF_8));
                }
                out.write(module.toByteArray());
            }
            AppManagementProxy.getLocalProxy().installApplication(ear.getPath(), "EventService", new Hashtable<Object, Object>(), null);
            return service;
        case "setEventServiceJmsAuthAlias":
        case "configEventServiceDB2DB":
        case "configEventServiceOracleDB":
            ObjectName[] servers = config.queryConfigObjects(session, scope(session, command), type("EventServerProfile"), null);
            if (servers.length == 0) {
                throw new ConfigServiceException("No event service is deployed at " + scope(session, command));
            }
            config.setAttributes(session, servers[0], parameters(command));
            return servers[0];
        case "createAuthDataEntry":
            ObjectName security = config.queryConfigObjects(session, null, type("Security"), null)[0];
            return config.createConfigData(session, security, "authDataEntries", "JAASAuthData", list("alias", command.getParameter("alias"),
                    "userId", command.getParameter("user"), "password", command.getParameter("password"), "description", command.getParameter("description")));
        case "retrieveSignerFromPort":
            // the signer the host's port presents (the last certificate of its chain), kept under the alias in the named key store
            X509Certificate[][] chain = new X509Certificate[1][];
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[] { new X509TrustManager() {
                public void checkServerTrusted(X509Certificate[] presented, String authType) { chain[0] = presented; }
                public void checkClientTrusted(X509Certificate[] presented, String authType) { }
                public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            } }, null);
            try (SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(String.valueOf(command.getParameter("host")),
                    Integer.parseInt(String.valueOf(command.getParameter("port"))))) {
                socket.startHandshake();
            }
            X509Certificate signer = chain[0][chain[0].length - 1];
            ObjectName keyStore = null;
            for (ObjectName store : config.queryConfigObjects(session, null, type("KeyStore"), null)) {
                keyStore = command.getParameter("keyStoreName").equals(config.getAttribute(session, store, "name")) ? store : keyStore;
            }
            if (keyStore == null) {
                keyStore = config.createConfigData(session, config.queryConfigObjects(session, null, type("Security"), null)[0], "keyStores",
                        "KeyStore", list("name", command.getParameter("keyStoreName")));
            }
            config.createConfigData(session, keyStore, "signers", "SignerCertificate", list("alias", command.getParameter("certificateAlias"),
                    "subjectDN", signer.getSubjectX500Principal().getName(), "certificate", Base64.getEncoder().encodeToString(signer.getEncoded())));
            return "alias=" + command.getParameter("certificateAlias") + " subjectDN=" + signer.getSubjectX500Principal().getName();
        case "addBPCStateObserver":
            // the process server's command: the state observer of the business flow (bfm) or human task (htm) engine of the target server
            for (String engine : new String[] { "bfm", "htm" }) {
                if (Boolean.TRUE.equals(command.getParameter(engine))) {
                    config.createConfigData(session, (ObjectName) command.getTargetObject(), "stateObservers", "BPCStateObserver",
                            list("engine", engine, "stateObserver", command.getParameter("stateObserver")));
                }
            }
            return String.valueOf(command.getParameter("stateObserver"));
        case "updateEndpointBinding":
            ObjectName bound = scope(session, command);
            for (ObjectName old : config.getRelationship(session, bound, "endpointBindings")) {
                config.deleteConfigData(session, old);
            }
            config.createConfigData(session, bound, "endpointBindings", "EndpointBinding", parameters(command));
            return String.valueOf(command.getParameter("endpointBindingDirectoryName"));
        case "showVariables":
            ObjectName shown = variable(session, command);
            if (shown == null && command.getParameter("variableName").toString().matches("(WAS|USER)_INSTALL_ROOT")) {
                return System.getProperty(command.getParameter("variableName").toString().toLowerCase().replace('_', '.'));
            }
            return shown == null ? null : config.getAttribute(session, shown, "value");
        case "setVariable":
            ObjectName variable = variable(session, command);
            AttributeList value = list("symbolicName", command.getParameter("variableName"), "value", command.getParameter("variableValue"),
                    "description", command.getParameter("variableDescription"));
            if (variable == null) {
                config.createConfigData(session, variables(session, command), "entries", "VariableSubstitutionEntry", value);
            } else {
                config.setAttributes(session, variable, value);
            }
            return Boolean.TRUE;
        case "removeVariable":
            ObjectName removed = variable(session, command);
            if (removed != null) {
                config.deleteConfigData(session, removed);
            }
            return Boolean.valueOf(removed != null);
        default:
            return super.run(command);
        }
    }

    /** The server (serverName, nodeName) or cluster (clusterName) the command names. */
    private ObjectName scope(Session session, AbstractAdminCommand command) throws Exception {
        String path = command.getParameter("clusterName") != null ? "ServerCluster=" + command.getParameter("clusterName")
                : "Node=" + command.getParameter("nodeName") + ":Server=" + command.getParameter("serverName");
        ObjectName[] found = config.resolve(session, path);
        if (found.length == 0) {
            throw new ConfigServiceException("No configuration object " + path);
        }
        return found[0];
    }

    /** The variable map of the command's scope ("Cell=c", "Node=n", "Node=n, Server=s"), made when it has none. */
    private ObjectName variables(Session session, AbstractAdminCommand command) throws Exception {
        String path = String.valueOf(command.getParameter("scope")).replaceAll("\\s*,\\s*", ":");
        ObjectName[] scope = config.resolve(session, path);
        if (scope.length == 0) {
            throw new ConfigServiceException("No configuration object " + path);
        }
        ObjectName[] maps = config.getRelationship(session, scope[0], "VariableMap");
        return maps.length > 0 ? maps[0] : config.createConfigData(session, scope[0], "VariableMap", "VariableMap", list());
    }

    private ObjectName variable(Session session, AbstractAdminCommand command) throws Exception {
        for (ObjectName entry : config.getRelationship(session, variables(session, command), "entries")) {
            if (String.valueOf(command.getParameter("variableName")).equals(config.getAttribute(session, entry, "symbolicName"))) {
                return entry;
            }
        }
        return null;
    }

    /** The parameters set on the command, but those that name its scope, as attributes. */
    private static AttributeList parameters(AbstractAdminCommand command) throws Exception {
        AttributeList attrs = new AttributeList();
        for (String name : command.listSetParams()) {
            if (!name.matches("clusterName|serverName|nodeName")) {
                attrs.add(new Attribute(name, command.getParameter(name)));
            }
        }
        return attrs;
    }

    private static ObjectName type(String type) {
        return ConfigServiceHelper.createObjectName(null, type, null);
    }
}
