/*
 * Stand-in for the OLAP reporting engine's data component over a relational result set.
 */
package com.alphablox.blox;

import com.alphablox.blox.data.rdb.RDBResultSet;

public class RDBResultSetDataBlox extends Blox {

    private RDBResultSet resultSet;

    public void setRDBResultSet(RDBResultSet resultSet) {
        this.resultSet = resultSet;
    }
}
