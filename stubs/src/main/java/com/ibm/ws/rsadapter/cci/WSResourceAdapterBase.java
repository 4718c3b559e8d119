/* Stand-in for WebSphere's CMP persistence manager API (com.ibm.ws.rsadapter.cci), which the deploy code generated for the legacy sample models'
 * entity beans plugs into; the persistence manager is not rebuilt: these are the called members only. */
package com.ibm.ws.rsadapter.cci;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;

public abstract class WSResourceAdapterBase {

    private static UnsupportedOperationException notRebuilt() {
        return new UnsupportedOperationException("the application server's relational resource adapter is not rebuilt");
    }

    public PreparedStatement prepareStatement(Object connection, String sql) throws ResourceException {
        throw notRebuilt();
    }

    public void returnPreparedStatement(Object connection, PreparedStatement statement) throws ResourceException, SQLException {
        throw notRebuilt();
    }

    public ResultSet executeQuery(Object connection, PreparedStatement statement) throws ResourceException {
        throw notRebuilt();
    }

    public int executeUpdate(Object connection, PreparedStatement statement) throws ResourceException {
        throw notRebuilt();
    }

    public IndexedRecord createCCIRecord(Object connection, ResultSet resultSet) throws ResourceException {
        throw notRebuilt();
    }

    public ResourceException createResourceException(Throwable cause, Class failingClass) {
        throw notRebuilt();
    }
}
