/*
 * Stand-in for the OLAP reporting engine's data component (a query's data set on a dashboard page).
 * The stand-in engine holds no cube data: a query's result set has no cells.
 */
package com.alphablox.blox;

import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.util.DataException;

public class DataBlox {

    private String query;
    private MDBResultSet resultSet;

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void updateResultSet() throws ServerBloxException {
        resultSet = new MDBResultSet();
    }

    public Object getResultSet() throws ServerBloxException, DataException {
        return resultSet;
    }

    public void clearResultSet() {
        resultSet = null;
    }
}
