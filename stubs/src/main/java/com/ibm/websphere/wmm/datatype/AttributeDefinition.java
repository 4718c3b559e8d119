/* Stand-in for a value type of the member manager's API: the definition of an attribute members may carry. */
package com.ibm.websphere.wmm.datatype;

public class AttributeDefinition {
    private final String name;

    public AttributeDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
