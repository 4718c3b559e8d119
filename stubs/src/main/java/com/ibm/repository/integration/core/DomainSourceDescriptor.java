/* Stand-in for the asset repository integration's source descriptor: key=value pairs separated by ';'. */
package com.ibm.repository.integration.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DomainSourceDescriptor {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public DomainSourceDescriptor() {
    }

    public DomainSourceDescriptor(String descriptor) {
        if (descriptor != null) {
            for (String pair : descriptor.split(";")) {
                int index = pair.indexOf('=');
                if (index > 0) {
                    values.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
    }

    public void add(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        StringBuilder descriptor = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            descriptor.append(descriptor.length() == 0 ? "" : ";").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return descriptor.toString();
    }
}
