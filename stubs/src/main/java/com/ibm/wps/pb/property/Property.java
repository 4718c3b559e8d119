/* Stand-in for the portal's property broker: a property a portlet publishes or receives over a wire. */
package com.ibm.wps.pb.property;

public class Property {

    private String name;
    private int direction;
    private String type;
    private String classname;
    private String namespace;

    Property() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
