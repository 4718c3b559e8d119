/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.ejbpersistence.dataaccess), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.ejbpersistence.dataaccess;

public abstract class AbstractEJBExtractor implements EJBExtractor {

    private int[] primaryKeyColumns;
    private int[] dataColumns;

    public void setPrimaryKeyColumns(int[] columns) {
        primaryKeyColumns = columns;
    }

    public int[] getPrimaryKeyColumns() {
        return primaryKeyColumns;
    }

    public void setDataColumns(int[] columns) {
        dataColumns = columns;
    }

    public int[] getDataColumns() {
        return dataColumns;
    }
}
