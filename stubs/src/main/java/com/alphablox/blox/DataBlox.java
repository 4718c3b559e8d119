/*
 * Stand-in for the OLAP reporting engine's data component (a query's data set on a dashboard page).
 * The stand-in engine holds no cube data: a query's result set has no cells.
 */
package com.alphablox.blox;

import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.data.rdb.RDBResultSet;
import com.alphablox.blox.filter.DataSortFilter;
import com.alphablox.util.DataException;

import java.util.ArrayList;
import java.util.List;

public class DataBlox extends Blox {

    private String query;
    private MDBResultSet resultSet;
    private RDBResultSet loaded;
    private String dataSourceName;
    private boolean connectOnStartup;
    private String hiddenMembers;
    private String columnSort;
    private final List<DataSortFilter> eventFilters = new ArrayList<DataSortFilter>();

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void updateResultSet() throws ServerBloxException {
        resultSet = new MDBResultSet();
    }

    /** The relational result set a result set blox loaded, else the query's result set. */
    public Object getResultSet() throws ServerBloxException, DataException {
        return loaded != null ? loaded : resultSet;
    }

    public void clearResultSet() {
        resultSet = null;
        loaded = null;
    }

    void load(RDBResultSet rs) {
        loaded = rs;
    }

    /** The relational result set a result set blox loaded, or null. */
    public RDBResultSet getLoadedResultSet() {
        return loaded;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public void setConnectOnStartup(boolean connectOnStartup) {
        this.connectOnStartup = connectOnStartup;
    }

    /** Hides the members listed ("a,b;c"). */
    public void hideMembers(String members) {
        hiddenMembers = members;
    }

    public void addEventFilter(DataSortFilter filter) {
        eventFilters.add(filter);
    }

    public void setColumnSort(String columnSort) {
        this.columnSort = columnSort;
    }

    public void removeColumnSort() {
        columnSort = null;
    }
}
