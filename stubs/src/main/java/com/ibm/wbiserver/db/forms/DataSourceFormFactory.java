/* Stand-in for the process server's deployment environment framework: makes the data source form of a form id at a scope. */
package com.ibm.wbiserver.db.forms;

import com.ibm.websphere.management.Session;
import com.ibm.wbiserver.db.exceptions.FormFactoryException;

public class DataSourceFormFactory {

    public static final DataSourceFormFactory INSTANCE = new DataSourceFormFactory();

    public DataSourceForm create(String formId, String scope, Session session) throws FormFactoryException {
        if (formId == null || scope == null) {
            throw new FormFactoryException("A data source form needs an id and a scope: " + formId + ", " + scope);
        }
        return new DataSourceForm(formId, scope);
    }
}
