/*
 * Stand-in for the OLAP reporting engine's component that loads a JDBC result set into a data blox.
 */
package com.alphablox.blox;

import com.alphablox.blox.data.rdb.RDBResultSet;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ResultSetBlox extends Blox {

    private DataBlox dataBlox;

    public DataBlox getDataBlox() {
        return dataBlox;
    }

    public void setDataBlox(DataBlox dataBlox) {
        this.dataBlox = dataBlox;
    }

    /** Reads the result set's rows into the data blox. */
    public void loadResultSet(ResultSet resultSet) throws ServerBloxException {
        try {
            dataBlox.load(new RDBResultSet(resultSet));
        } catch (SQLException e) {
            throw new ServerBloxException(e.toString());
        }
    }
}
