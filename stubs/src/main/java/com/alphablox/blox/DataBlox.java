/*
 * Stand-in for the OLAP reporting engine's data component (a query's data set on a dashboard page).
 * The stand-in engine holds no cube data: the first cell of a query's result set is missing ("#Missing").
 */
package com.alphablox.blox;

import com.alphablox.blox.data.mdb.Cell;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import java.util.HashMap;
import java.util.Map;
import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.data.rdb.RDBResultSet;
import com.alphablox.blox.filter.DataSortFilter;
import com.alphablox.util.DataException;

import java.util.ArrayList;
import java.util.List;

public class DataBlox extends Blox {
    private boolean autoDisconnect;
    private boolean connected;
    private boolean textualQueryEnabled = true;
    private String selectableSlicerDimensions = "";
    private String dimensionRoot;
    private MDBMetaData metaData = new MDBMetaData(new Cube[0]);
    private final Map<Dimension, Member[]> selectedMembers = new HashMap<Dimension, Member[]>();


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
        resultSet.getCells().setCell(new Cell("#Missing"), 0);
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

    /** Sorts the result set rows on the column, ascending or descending. */
    public void setColumnSort(com.alphablox.blox.data.rdb.ResultColumn column, boolean ascending) {
        this.columnSort = column.getName() + (ascending ? " ascending" : " descending");
    }

    public void removeColumnSort() {
        columnSort = null;
    }

    /** Connects to the data source and runs the query (the stand-in engine's cubes hold no data). */
    public void connect() throws ServerBloxException {
        connected = true;
        updateResultSet();
    }

    public boolean isConnected() {
        return connected;
    }

    public void setAutoDisconnect(boolean autoDisconnect) {
        this.autoDisconnect = autoDisconnect;
    }

    /** Reads the data source's metadata again. */
    public void refresh() throws ServerBloxException {
    }

    public Object getMetaData() throws ServerBloxException {
        return metaData;
    }

    public void setMetaData(MDBMetaData metaData) {
        this.metaData = metaData;
    }

    /** The query of the data set as it stands. */
    public String generateQuery() {
        return query;
    }

    public void setTextualQueryEnabled(boolean textualQueryEnabled) {
        this.textualQueryEnabled = textualQueryEnabled;
    }

    public void setSelectableSlicerDimensions(String dimensions) {
        selectableSlicerDimensions = dimensions;
    }

    /** The page (slicer) dimensions that resolve in the data source's metadata. */
    public Dimension[] getSelectableSlicerDimensions() throws DataBloxBadConnectionException, MDBDataException {
        List<Dimension> found = new ArrayList<Dimension>();
        for (String name : selectableSlicerDimensions.split(",")) {
            Dimension d = metaData.resolveDimension(name.trim());
            if (d != null) {
                found.add(d);
            }
        }
        return found.toArray(new Dimension[0]);
    }

    public void setHiddenMembers(String members) {
        hideMembers(members);
    }

    public void setDimensionRoot(String root) {
        dimensionRoot = root;
    }

    public void setSelectedMembers(Member[] members) {
        if (members.length > 0) {
            selectedMembers.put(members[0].getDimension(), members);
        }
    }

    public Member[] getSelectedMembers(Dimension dimension) {
        Member[] members = selectedMembers.get(dimension);
        return members == null ? new Member[0] : members;
    }
}
