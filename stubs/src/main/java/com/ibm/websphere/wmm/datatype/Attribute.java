/* Stand-in for a value type of the member manager's API: a member's attribute. */
package com.ibm.websphere.wmm.datatype;

public class Attribute {
    private final String name;
    private final Object value;

    public Attribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
