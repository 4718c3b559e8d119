package com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V82_1;

/**
 * Partial update of an entity's row, written by the EJB deploy step for the model's EJB module
 * (JMonitorAdapterMMEJB, DB2 8.2): the same statements as for DB2 8.1.
 */
public class RdbRuntimeUpdateTemplate extends com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate {

    public RdbRuntimeUpdateTemplate(String updateLeadIn, String wherePredicate, String[] assignmentLeadIns, int statementCategory,
            boolean isNullablePredicates) {
        super(updateLeadIn, wherePredicate, assignmentLeadIns, statementCategory, isNullablePredicates);
    }
}
