/*
 * Stand-in for the application server's configuration repository and its configuration service:
 * the server's configuration objects, kept in memory and, when a profile folder is set
 * (user.install.root), in the file config/server-configuration.ser under it, so that every process
 * of the profile (the server, a scripting client, a tool) works on the same configuration: each
 * takes up what another saved before it reads, and saves each change. It starts with this server's
 * cell, node (on this machine, localhost) and server (named by the admin service), the server's messaging-bus service (disabled),
 * application server and Java process with its JVM (heap sizes in MB: this JVM's), the cell's security settings (security
 * disabled), its virtual host default_host and its event service provider with the event group list "Event groups list"
 * (the event service's one group, all events), the monitor database's provider and data source, the server's
 * scheduler provider and its monitor service (schemaQualifier: the launcher's monitor.dbSchema); the rest is created through the service. Each object has a
 * type, attributes and a container; a child is kept under an attribute of its container (when the
 * caller names none, the plural of its type: DistributionQueue under "distributionQueues"), and
 * reading that attribute lists the children. Changes take effect at once, for every session, so
 * save and discard have nothing left to do. Object names carry the keys
 * _Websphere_Config_Data_Id, _Websphere_Config_Data_Type and _Websphere_Config_Data_Display_Name;
 * query patterns may name the type and name under those keys or under "type" and "name".
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.ConfigServiceException;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.QueryExp;

public class ConfigRepository implements ConfigService {

    public static final String ID = "_Websphere_Config_Data_Id";
    public static final String TYPE = "_Websphere_Config_Data_Type";
    public static final String DISPLAY_NAME = "_Websphere_Config_Data_Display_Name";

    private static ConfigRepository server;

    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
    private int counter;
    private FileTime stamp;

    private class Entry {
        final String id;
        final String type;
        final Entry parent;
        final String parentAttribute;
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

        /** An entry read back from the saved configuration. */
        Entry(Object[] saved) {
            this.id = (String) saved[0];
            this.type = (String) saved[1];
            this.parent = entries.get(saved[2]);
            this.parentAttribute = (String) saved[3];
            @SuppressWarnings("unchecked")
            Map<String, Object> savedAttributes = (Map<String, Object>) saved[4];
            attributes.putAll(savedAttributes);
        }

        Entry(String type, Entry parent, String parentAttribute, AttributeList attrs) {
            this.type = type;
            this.parent = parent;
            this.parentAttribute = parentAttribute;
            for (Object a : attrs.asList()) {
                attributes.put(((Attribute) a).getName(), ((Attribute) a).getValue());
            }
            String doc = parent == null ? "" : parent.id.substring(0, parent.id.indexOf('|'));
            if (type.equals("Cell") || type.equals("Node") || type.equals("Server") || type.equals("ServerCluster")) {
                String folder = type.equals("Cell") ? "cells/" : type.equals("Node") ? "/nodes/" : type.equals("Server") ? "/servers/" : "/clusters/";
                doc += folder + attributes.get("name");
            }
            this.id = doc + "|" + (parent == null || doc.length() > parent.id.indexOf('|') ? type.toLowerCase() : "resources") + ".xml#"
                    + type + "_" + (++counter);
        }

        ObjectName objectName() {
            StringBuilder name = new StringBuilder("WebSphere:").append(ID).append('=').append(value(id)).append(',').append(TYPE).append('=')
                    .append(value(type));
            Object display = attributes.get("name");
            if (display != null && !display.toString().isEmpty()) {
                name.append(',').append(DISPLAY_NAME).append('=').append(value(display.toString()));
            }
            try {
                return new ObjectName(name.toString());
            } catch (MalformedObjectNameException e) {
                throw new IllegalArgumentException(e);
            }
        }

        boolean within(Entry scope) {
            for (Entry e = parent; e != null; e = e.parent) {
                if (e == scope) {
                    return true;
                }
            }
            return false;
        }

        List<ObjectName> children(String attribute) {
            List<ObjectName> ret = new ArrayList<ObjectName>();
            for (Entry e : entries.values()) {
                if (e.parent == this && (attribute.equals(e.parentAttribute) || attribute.equals(e.type))) {
                    ret.add(e.objectName());
                }
            }
            return ret;
        }
    }

    /** The configuration of this server process, made on first use (or read from the profile's saved configuration). */
    public static synchronized ConfigRepository getServerRepository() {
        if (server == null) {
            server = new ConfigRepository();
            try {
                server.refresh();
                if (server.entries.isEmpty()) {
                    AdminService as = AdminServiceFactory.getAdminService();
                    Entry cell = server.add("Cell", null, null, "name", as.getCellName(), "cellType", "STANDALONE");
                    Entry node = server.add("Node", cell, "nodes", "name", as.getNodeName(), "hostName", "localhost");
                    Entry process = server.add("Server", node, "servers", "name", as.getProcessName(), "serverType", "APPLICATION_SERVER");
                    server.add("SIBService", process, "services", "enable", Boolean.FALSE);
                    server.add("ApplicationServer", process, "components", "name", as.getProcessName());
                    Entry java = server.add("JavaProcessDef", process, "processDefinitions", "executableName", "java");
                    server.add("JavaVirtualMachine", java, "jvmEntries", "genericJvmArguments", "", "initialHeapSize",
                            (int) (Runtime.getRuntime().totalMemory() >> 20), "maximumHeapSize", (int) (Runtime.getRuntime().maxMemory() >> 20));
                    server.add("Security", cell, "security", "enabled", Boolean.FALSE);
                    server.add("VirtualHost", cell, "virtualHosts", "name", "default_host");
                    // the cell's event service provider, with the event service's group list (its one group, all events)
                    Entry events = server.add("EventInfrastructureProvider", cell, "EventInfrastructureProvider", "name", "EventInfrastructureProvider");
                    Entry groups = server.add("EventGroupProfileList", events, "EventGroupProfileList", "name", "Event groups list",
                            "jndiName", "com/ibm/events/configuration/event-groups/Default");
                    server.add("EventGroupProfile", groups, "eventGroupProfiles", "eventGroupName", "All events", "eventSelectorString", "CommonBaseEvent");
                    // the monitor database's provider and data source, as the monitor's profile creates them
                    Entry provider = server.add("JDBCProvider", cell, "resources", "name", "MonitorDBProvider", "providerType",
                            "Derby JDBC Provider", "implementationClassName", "org.apache.derby.jdbc.EmbeddedConnectionPoolDataSource");
                    server.add("DataSource", provider, "factories", "name", "Monitor_Database", "jndiName", "jdbc/wbm/MonitorDatabase");
                    // the server's scheduler provider, and the monitor service with the schema of the monitor's tables
                    server.add("SchedulerProvider", process, "resources", "name", "SchedulerProvider");
                    server.add("MonitorService", process, "services", "schemaQualifier",
                            MonitorServiceConfig.server == null ? "MONITOR" : MonitorServiceConfig.server.getDbSchema());
                    server.save();
                }
            } catch (ConfigServiceException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The file that keeps the configuration, under the profile folder; none when no profile is set. */
    private static File file() {
        String profile = System.getProperty("user.install.root");
        return profile == null ? null : new File(profile, "config/server-configuration.ser");
    }

    /** Takes up the configuration saved by another process since this one last read or saved it. */
    @SuppressWarnings("unchecked")
    private void refresh() throws ConfigServiceException {
        File file = file();
        try {
            if (file == null || !file.exists() || Files.getLastModifiedTime(file.toPath()).equals(stamp)) {
                return;
            }
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file.toPath()))) {
                counter = in.readInt();
                entries.clear();
                for (Object[] saved : (List<Object[]>) in.readObject()) {
                    entries.put((String) saved[0], new Entry(saved));
                }
            }
            stamp = Files.getLastModifiedTime(file.toPath());
        } catch (IOException | ClassNotFoundException e) {
            throw new ConfigServiceException("Cannot read the configuration " + file + ": " + e);
        }
    }

    /** Saves the configuration for the other processes of the profile. */
    private void save() throws ConfigServiceException {
        File file = file();
        if (file == null) {
            return;
        }
        List<Object[]> saved = new ArrayList<Object[]>();
        for (Entry e : entries.values()) {
            saved.add(new Object[] { e.id, e.type, e.parent == null ? null : e.parent.id, e.parentAttribute, new LinkedHashMap<String, Object>(e.attributes) });
        }
        try {
            file.getParentFile().mkdirs();
            // each process writes a file of its own, then moves it in place: the profile's processes may save at once
            File written = new File(file.getPath() + "." + ProcessHandle.current().pid() + ".new");
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(written.toPath()))) {
                out.writeInt(counter);
                out.writeObject((Serializable) saved);
            }
            Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            stamp = Files.getLastModifiedTime(file.toPath());
        } catch (IOException e) {
            throw new ConfigServiceException("Cannot save the configuration " + file + ": " + e);
        }
    }

    private Entry add(String type, Entry parent, String attribute, Object... nameValues) {
        AttributeList attrs = new AttributeList();
        for (int i = 0; i < nameValues.length; i += 2) {
            attrs.add(new Attribute((String) nameValues[i], nameValues[i + 1]));
        }
        Entry e = new Entry(type, parent, attribute, attrs);
        entries.put(e.id, e);
        return e;
    }

    private static String value(String s) {
        return s.matches("[^,=:\"*?\\n]+") ? s : ObjectName.quote(s);
    }

    private static String key(ObjectName name, String... keys) {
        for (String k : keys) {
            String v = name.getKeyProperty(k);
            if (v != null) {
                return v.startsWith("\"") ? ObjectName.unquote(v) : v;
            }
        }
        return null;
    }

    private synchronized Entry entry(ObjectName name) throws ConfigServiceException {
        refresh();
        Entry e = name == null ? null : entries.get(key(name, ID));
        if (e == null) {
            throw new ConfigServiceException("Configuration object not found: " + name);
        }
        return e;
    }

    public synchronized ObjectName[] resolve(Session session, String containmentPath) throws ConfigServiceException {
        refresh();
        List<Entry> found = null;
        for (String step : containmentPath.split(":")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] typeAndName = step.split("=", 2);
            List<Entry> next = new ArrayList<Entry>();
            for (Entry e : entries.values()) {
                boolean inScope = found == null;
                for (int i = 0; !inScope && i < found.size(); i++) {
                    inScope = e.within(found.get(i));
                }
                if (inScope && e.type.equals(typeAndName[0]) && (typeAndName.length == 1 || typeAndName[1].isEmpty() || typeAndName[1].equals(e.attributes.get("name")))) {
                    next.add(e);
                }
            }
            found = next;
        }
        List<ObjectName> ret = new ArrayList<ObjectName>();
        for (Entry e : found == null ? new ArrayList<Entry>() : found) {
            ret.add(e.objectName());
        }
        return ret.toArray(new ObjectName[0]);
    }

    public synchronized ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException {
        refresh();
        Entry within = scope == null ? null : entry(scope);
        String type = pattern == null ? null : key(pattern, "type", TYPE);
        String name = pattern == null ? null : key(pattern, "name", DISPLAY_NAME);
        List<ObjectName> ret = new ArrayList<ObjectName>();
        for (Entry e : entries.values()) {
            if ((within == null || e.within(within)) && (type == null || type.equals(e.type))
                    && (name == null || name.isEmpty() || name.equals(e.attributes.get("name")))) {
                ret.add(e.objectName());
            }
        }
        return ret.toArray(new ObjectName[0]);
    }

    /** An attribute as it was set; an attribute that holds children lists them, and "parent" is the container. */
    public synchronized Object getAttribute(Session session, ObjectName object, String name) throws ConfigServiceException {
        if (object == null) {
            return null; // an object not saved yet has no stored attributes
        }
        Entry e = entry(object);
        if (e.attributes.containsKey(name)) {
            return e.attributes.get(name);
        }
        if (name.equals("parent")) {
            return e.parent == null ? null : e.parent.objectName();
        }
        List<ObjectName> children = e.children(name);
        return children.isEmpty() ? null : children;
    }

    public synchronized ObjectName[] getRelationship(Session session, ObjectName object, String relationship) throws ConfigServiceException {
        Object value = getAttribute(session, object, relationship);
        if (value instanceof ObjectName) {
            return new ObjectName[] { (ObjectName) value };
        }
        List<ObjectName> ret = new ArrayList<ObjectName>();
        if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
                if (o instanceof ObjectName) {
                    ret.add((ObjectName) o);
                }
            }
        }
        return ret.toArray(new ObjectName[0]);
    }

    public synchronized ObjectName createConfigData(Session session, ObjectName parent, String attributeName, String type, AttributeList attrs)
            throws ConfigServiceException {
        Entry e = new Entry(type, entry(parent), attributeName, attrs);
        entries.put(e.id, e);
        save();
        return e.objectName();
    }

    public ObjectName createConfigData(Session session, ObjectName parent, String type, AttributeList attrs) throws ConfigServiceException {
        return createConfigData(session, parent, Character.toLowerCase(type.charAt(0)) + type.substring(1) + "s", type, attrs);
    }

    /** Removes the object with everything it contains. */
    public synchronized void deleteConfigData(Session session, ObjectName object) throws ConfigServiceException {
        Entry gone = entry(object);
        entries.values().removeIf(e -> e == gone || e.within(gone));
        save();
    }

    /** An attribute given a list of attributes gets a contained object (its type the attribute's name, capitalised) and refers to it. */
    public synchronized void setAttributes(Session session, ObjectName object, AttributeList attrs) throws ConfigServiceException {
        Entry e = entry(object);
        for (Object a : attrs.asList()) {
            String name = ((Attribute) a).getName();
            Object value = ((Attribute) a).getValue();
            if (value instanceof AttributeList) {
                Entry contained = new Entry(Character.toUpperCase(name.charAt(0)) + name.substring(1), e, name, (AttributeList) value);
                entries.put(contained.id, contained);
                value = contained.objectName();
            }
            e.attributes.put(name, value);
        }
        save();
    }

    /** All attributes set on the object. */
    public synchronized Map<String, Object> getAttributes(Session session, ObjectName object) throws ConfigServiceException {
        return new LinkedHashMap<String, Object>(entry(object).attributes);
    }

    public synchronized void unsetAttributes(Session session, ObjectName object, String[] names) throws ConfigServiceException {
        Entry e = entry(object);
        for (String name : names) {
            e.attributes.remove(name);
        }
        save();
    }

    public void save(Session session, boolean overwriteOnConflict) {
    }

    public void discard(Session session) {
    }

    public synchronized AttributeList getAttributes(Session session, ObjectName object, String[] names, boolean expandReferences)
            throws ConfigServiceException {
        AttributeList list = new AttributeList();
        for (String name : names == null ? entry(object).attributes.keySet().toArray(new String[0]) : names) {
            Object value = getAttribute(session, object, name);
            list.add(new Attribute(name, expandReferences ? expand(session, value) : value));
        }
        return list;
    }

    /** An object the value names, or each in a list, as the list of its attributes. */
    private Object expand(Session session, Object value) throws ConfigServiceException {
        if (value instanceof ObjectName) {
            return getAttributes(session, (ObjectName) value, null, false);
        }
        if (value instanceof List) {
            ArrayList<Object> expanded = new ArrayList<Object>();
            for (Object o : (List<?>) value) {
                expanded.add(expand(session, o));
            }
            return expanded;
        }
        return value;
    }
}
