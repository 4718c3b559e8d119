/*
 * Stand-in for the OLAP reporting engine's data component (a query's data set on a dashboard page). A query on a saved,
 * started cube ("... FROM [cube]") gives that cube's dimensions as metadata, each with the values of its column as
 * members, and as result set the cube's measures the query names (else all) over the rows of its facts table, grouped
 * by the dimensions the query names (all their members: the query's member selections are not applied), as cells by
 * measure and row and as rows for a grid; the engine reads the tables through the server's monitor data source
 * (jdbc/wbm/MonitorDatabase). A query on no started cube has no data: its first cell is missing ("#Missing").
 */
package com.alphablox.blox;

import com.alphablox.blox.data.mdb.Cell;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.Level;
import com.alphablox.blox.repository.CubeDefinition;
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
    /** The rows of the last query on a cube: its dimensions' members and its measures' values. */
    private RDBResultSet cubeRows;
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
        cubeRows = null;
        int from = query == null ? -1 : query.toUpperCase().indexOf("FROM [");
        com.alphablox.blox.repository.Cube cube = from < 0 ? null
                : com.alphablox.blox.repository.Cube.saved(query.substring(from + 6, query.indexOf(']', from)));
        if (cube == null || !cube.isStarted()) {
            resultSet.getCells().setCell(new Cell("#Missing"), 0);
            return;
        }
        CubeDefinition definition = cube.getDefinition();
        String name = definition.getName();
        String axes = query.substring(0, from);
        StringBuilder grouped = new StringBuilder();
        StringBuilder select = new StringBuilder();
        try (java.sql.Connection c = ((javax.sql.DataSource) new javax.naming.InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                java.sql.Statement s = c.createStatement()) {
            List<Dimension> dimensions = new ArrayList<Dimension>();
            for (Map.Entry<String, String> d : definition.getDimensions().entrySet()) {
                String unique = "[" + name + "].[" + d.getKey() + "]";
                List<Member> members = new ArrayList<Member>();
                Level[] levels = new Level[1];
                Dimension dimension = new Dimension(unique, 0, levels);
                if (d.getValue() != null) {
                    try (java.sql.ResultSet rs = s.executeQuery("SELECT DISTINCT " + d.getValue() + " FROM " + definition.getMeasureTableName())) {
                        while (rs.next()) {
                            members.add(new Member(dimension, null, unique + ".[" + rs.getString(1) + "]", rs.getString(1), 0));
                        }
                    }
                    levels[0] = new Level(members.toArray(new Member[0]));
                    if (axes.contains("[" + d.getKey() + "]")) {
                        grouped.append(grouped.length() == 0 ? "" : ", ").append(d.getValue());
                        select.append(d.getValue()).append(" AS \"").append(d.getKey()).append("\", ");
                    }
                }
                if (levels[0] == null) {
                    levels[0] = new Level(new Member[0]);
                }
                dimensions.add(dimension);
            }
            List<Member> measures = new ArrayList<Member>();
            Level[] measureLevels = new Level[1];
            Dimension measuresDimension = new Dimension("[" + name + "].[Measures]", 1, measureLevels);
            int shown = 0;
            for (Map.Entry<String, String> m : definition.getMeasures().entrySet()) {
                measures.add(new Member(measuresDimension, null, "[Measures].[" + m.getKey() + "]", m.getKey(), 0));
                shown += axes.contains("[" + m.getKey() + "]") ? 1 : 0;
            }
            for (Map.Entry<String, String> m : definition.getMeasures().entrySet()) {
                if (shown == 0 || axes.contains("[" + m.getKey() + "]")) {
                    select.append(m.getValue()).append(" AS \"").append(m.getKey()).append("\", ");
                }
            }
            measureLevels[0] = new Level(measures.toArray(new Member[0]));
            dimensions.add(measuresDimension);
            metaData = new MDBMetaData(new Cube[] { new Cube(name, dimensions.toArray(new Dimension[0])) });
            String sql = "SELECT " + select.substring(0, select.length() - 2) + " FROM " + definition.getMeasureTableName()
                    + (grouped.length() == 0 ? "" : " GROUP BY " + grouped + " ORDER BY " + grouped);
            try (java.sql.ResultSet rs = s.executeQuery(sql)) {
                cubeRows = new RDBResultSet(rs);
            }
            // the cells: each measure shown (column) of each row
            int first = cubeRows.getColumnNames().size() - (shown == 0 ? definition.getMeasures().size() : shown);
            for (int row = 0; row < cubeRows.getRows().size(); row++) {
                for (int column = first; column < cubeRows.getColumnNames().size(); column++) {
                    Object value = cubeRows.getRows().get(row)[column];
                    resultSet.getCells().setCell(new Cell(value == null ? "" : value.toString()), column - first, row);
                }
            }
        } catch (Exception e) {
            throw new ServerBloxException("Query on cube " + name + " failed: " + e);
        }
    }

    /** The relational result set a result set blox loaded, else the query's result set. */
    public Object getResultSet() throws ServerBloxException, DataException {
        return loaded != null ? loaded : resultSet;
    }

    public void clearResultSet() {
        resultSet = null;
        loaded = null;
        cubeRows = null;
    }

    void load(RDBResultSet rs) {
        loaded = rs;
    }

    /** The relational result set a result set blox loaded, else the rows of the last query on a cube, or null. */
    public RDBResultSet getLoadedResultSet() {
        return loaded != null ? loaded : cubeRows;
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

    /** Connects to the data source and runs the query. */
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
