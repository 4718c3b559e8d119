package com.ibm.ws.ejbdeploy.JMonitorAdapterMMEJB.DB2UDBNT_V8_1;

/**
 * Partial update of an entity's row, written by the EJB deploy step for the model's EJB module
 * (JMonitorAdapterMMEJB, DB2 8.1): the update sets only the columns whose CMP fields changed.
 */
public class RdbRuntimeUpdateTemplate {

    private final String updateLeadIn;
    private final String wherePredicate;
    private final String[] assignmentLeadIns;
    private int[] cmpFieldMap;

    /**
     * @param updateLeadIn the statement up to its SET clause
     * @param wherePredicate the predicate on the key
     * @param assignmentLeadIns one "COLUMN = ?, " per updatable column
     * @param statementCategory the persistence manager's statement category
     * @param isNullablePredicates whether the predicate tests nullable columns
     */
    public RdbRuntimeUpdateTemplate(String updateLeadIn, String wherePredicate, String[] assignmentLeadIns, int statementCategory,
            boolean isNullablePredicates) {
        this.updateLeadIn = updateLeadIn;
        this.wherePredicate = wherePredicate;
        this.assignmentLeadIns = assignmentLeadIns;
    }

    /** @param cmpFieldMap for each assignment, the index of the CMP field whose change it writes */
    public void cmpFieldMap(int[] cmpFieldMap) {
        this.cmpFieldMap = cmpFieldMap;
    }

    /**
     * @param changedFields the changed flag of each CMP field
     * @return the update of the changed columns, or null when none changed
     */
    public String nativeQuery(boolean[] changedFields) {
        StringBuilder assignments = new StringBuilder();
        for (int i = 0; i < assignmentLeadIns.length; i++) {
            if (changedFields[cmpFieldMap[i]]) {
                assignments.append(assignmentLeadIns[i]);
            }
        }
        if (assignments.length() == 0) {
            return null;
        }
        assignments.setLength(assignments.lastIndexOf(","));
        return updateLeadIn + assignments + wherePredicate;
    }
}
