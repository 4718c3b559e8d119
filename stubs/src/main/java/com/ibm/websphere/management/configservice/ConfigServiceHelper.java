/*
 * Stand-in for the application server's configuration helper: builds the name pattern of
 * configuration objects of a type (and, if given, of a name), and reads and builds the names and
 * attribute lists of the configuration service (com.ibm.ws.launcher.ConfigRepository).
 */
package com.ibm.websphere.management.configservice;

import com.ibm.ws.launcher.ConfigRepository;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ConfigServiceHelper {

    public static ObjectName createObjectName(ObjectName scope, String type, String name) {
        try {
            return new ObjectName("WebSphere:type=" + ObjectName.quote(type)
                    + (name == null ? "" : ",name=" + ObjectName.quote(name)) + ",*");
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static ObjectName createObjectName(ObjectName scope, String type) {
        return createObjectName(scope, type, null);
    }

    /** The object whose id the attribute list holds (a reference as the service lists it). */
    public static ObjectName createObjectName(AttributeList attrs) {
        for (Object a : attrs.asList()) {
            if (((Attribute) a).getName().equals(ConfigRepository.ID)) {
                return createObjectName(new ConfigDataId(String.valueOf(((Attribute) a).getValue())));
            }
        }
        return null;
    }

    /** The object's display name (its name attribute), or null. */
    public static String getDisplayName(ObjectName object) {
        String name = object.getKeyProperty(ConfigRepository.DISPLAY_NAME);
        return name != null && name.startsWith("\"") ? ObjectName.unquote(name) : name;
    }

    /** Where the object is kept: the document part of its id (cells/c/nodes/n|resources.xml). */
    public static String getObjectLocation(ObjectName object) {
        ConfigDataId id = getConfigDataId(object);
        return id == null ? null : id.toString().replaceAll("#.*$", "");
    }

    public static ConfigDataId getConfigDataId(ObjectName object) {
        String id = object.getKeyProperty(ConfigRepository.ID);
        return id == null ? null : new ConfigDataId(id.startsWith("\"") ? ObjectName.unquote(id) : id);
    }

    /** The type of the object: its type key, else the type its id ends with (...#Type_7). */
    public static String getConfigDataType(ObjectName object) {
        String type = object.getKeyProperty(ConfigRepository.TYPE);
        if (type != null) {
            return type.startsWith("\"") ? ObjectName.unquote(type) : type;
        }
        ConfigDataId id = getConfigDataId(object);
        return id == null ? null : id.toString().replaceAll(".*#(.*)_[0-9]+$", "$1");
    }

    public static ObjectName createObjectName(ConfigDataId id) {
        try {
            return new ObjectName("WebSphere:" + ConfigRepository.ID + "=" + ObjectName.quote(id.toString()));
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Sets the named attribute in the list, in place of any it held. */
    public static void setAttributeValue(AttributeList attrs, String name, Object value) {
        attrs.asList().removeIf(a -> a.getName().equals(name));
        attrs.add(new Attribute(name, value));
    }

    /** The value of the named attribute in the list, or null. */
    public static Object getAttributeValue(AttributeList attrs, String name) {
        for (Object a : attrs.asList()) {
            if (((Attribute) a).getName().equals(name)) {
                return ((Attribute) a).getValue();
            }
        }
        return null;
    }
}
