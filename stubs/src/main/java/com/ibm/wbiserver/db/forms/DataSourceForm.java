/* Stand-in for the process server's deployment environment framework: the settings of a data source a component needs, by its form id, at a scope. */
package com.ibm.wbiserver.db.forms;

public class DataSourceForm {

    private final String name;
    private final String scope;

    public DataSourceForm(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }

    public String getName() {
        return name;
    }

    /** The configuration scope, as a containment path (Cell=c:Node=n:Server=s). */
    public String getScope() {
        return scope;
    }
}
