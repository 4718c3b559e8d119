/* Stand-in for the OLAP engine's properties of one blox type ("data", "present", ...) in a bookmark. */
package com.alphablox.blox.repository;

import java.util.HashMap;

public class BookmarkProperties {
    private final String type;
    private final HashMap<String, Object> properties = new HashMap<String, Object>();

    public BookmarkProperties(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void setProperty(String name, boolean value) {
        properties.put(name, Boolean.valueOf(value));
    }
}
