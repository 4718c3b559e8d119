/* Stand-in for the asset repository integration's query on related assets: relationships and attribute values to match. */
package com.ibm.repository.integration.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AssetQueryBuilder {
    private final Set<Relationship> relationships = new HashSet<Relationship>();
    private final Map<String, String> attributes = new HashMap<String, String>();

    public void addSearchFilter(Relationship relationship) {
        relationships.add(relationship);
    }

    public void addSearchFilter(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public Set<Relationship> getRelationships() {
        return relationships;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
