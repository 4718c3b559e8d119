/*
 * Stand-in for the OLAP reporting engine's relational result set: the column names and
 * rows read from a JDBC result set.
 */
package com.alphablox.blox.data.rdb;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RDBResultSet {

    private final List<String> columnNames = new ArrayList<String>();
    private final List<Object[]> rows = new ArrayList<Object[]>();

    public RDBResultSet(ResultSet resultSet) throws SQLException {
        ResultSetMetaData meta = resultSet.getMetaData();
        int count = meta.getColumnCount();
        for (int i = 1; i <= count; i++) {
            columnNames.add(meta.getColumnName(i));
        }
        while (resultSet.next()) {
            Object[] row = new Object[count];
            for (int i = 1; i <= count; i++) {
                row[i - 1] = resultSet.getString(i);
            }
            rows.add(row);
        }
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public List<Object[]> getRows() {
        return rows;
    }
}
