/*
 * Stand-in for the OLAP reporting engine's data component (a query's data set on a dashboard page). A query on a saved,
 * started cube ("... FROM [cube]") gives that cube's dimensions as metadata, each with the values of its column as
 * members, and as result set the cube's measures the query names (else all) over the rows of its facts table, grouped
 * by the dimensions the query names (all their members: the query's member selections are not applied), as cells by
 * measure and row and as rows for a grid (a time dimension's members named down to its months group the rows by year
 * and month too); the engine reads the tables through the server's monitor data source (jdbc/wbm/MonitorDatabase). A
 * query on no started cube has no data: its first cell is missing ("#Missing"). Before a query, the metadata is that of
 * the saved, started cubes.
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
        List<Integer> monthColumns = new ArrayList<Integer>();
        int selected = 0;
        try (java.sql.Connection c = ((javax.sql.DataSource) new javax.naming.InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                java.sql.Statement s = c.createStatement()) {
            metaData = new MDBMetaData(new Cube[] { cube(definition, s) });
            for (Map.Entry<String, String> d : definition.getDimensions().entrySet()) {
                if (d.getValue() != null && named(axes, d.getKey())) {
                    // a dimension's members named down to a lower level group the rows by each level down to it
                    Map<String, String> levels = definition.getLevels().get(d.getKey());
                    int depth = levels == null ? 1 : Math.max(1, depth(axes, d.getKey()));
                    int level = 0;
                    for (Map.Entry<String, String> l : levels == null ? java.util.Collections.singletonMap(d.getKey(), d.getValue()).entrySet()
                            : levels.entrySet()) {
                        if (level < depth) {
                            // a time dimension's second level is its months
                            if (level == 1) {
                                monthColumns.add(selected);
                            }
                            grouped.append(grouped.length() == 0 ? "" : ", ").append(l.getValue());
                            select.append(l.getValue()).append(" AS \"").append(level == 0 ? d.getKey() : l.getKey()).append("\", ");
                            selected++;
                        }
                        level++;
                    }
                }
            }
            int shown = 0;
            for (Map.Entry<String, String> m : definition.getMeasures().entrySet()) {
                shown += axes.contains("[" + m.getKey() + "]") ? 1 : 0;
            }
            for (Map.Entry<String, String> m : definition.getMeasures().entrySet()) {
                if (shown == 0 || axes.contains("[" + m.getKey() + "]")) {
                    select.append(m.getValue()).append(" AS \"").append(m.getKey()).append("\", ");
                }
            }
            String sql = "SELECT " + select.substring(0, select.length() - 2) + " FROM " + definition.getMeasureTableName()
                    + (grouped.length() == 0 ? "" : " GROUP BY " + grouped + " ORDER BY " + grouped);
            try (java.sql.ResultSet rs = s.executeQuery(sql)) {
                cubeRows = new RDBResultSet(rs);
            }
            // a time dimension's months are shown by their members' names
            for (Object[] row : cubeRows.getRows()) {
                for (int column : monthColumns) {
                    row[column] = row[column] == null ? null : MONTHS[Integer.parseInt(row[column].toString().trim()) - 1];
                }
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

    /** The names of a time dimension's months, as its time table names them. */
    private static final String[] MONTHS = new java.text.DateFormatSymbols().getMonths();

    /** Whether the query's axes name the dimension: as [name], or bare, as a set. */
    private static boolean named(String axes, String dimension) {
        return axes.contains("[" + dimension + "]")
                || java.util.regex.Pattern.compile("\\b" + java.util.regex.Pattern.quote(dimension) + "\\b").matcher(axes.replaceAll("\\[[^\\]]*\\]", " ")).find();
    }

    /** How many levels down the query's axes name members of the dimension ([dim].[2026].[December]: 2). */
    private static int depth(String axes, String dimension) {
        int depth = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote("[" + dimension + "]") + "((\\.\\[[^\\]]*\\])*)").matcher(axes);
        while (m.find()) {
            depth = Math.max(depth, m.group(1).split("\\.\\[", -1).length - 1);
        }
        return depth;
    }

    /**
     * The cube's metadata: each dimension with the values of its column as members (a time dimension: an All member, the
     * years of its data and their months), and the measures.
     */
    private static Cube cube(CubeDefinition definition, java.sql.Statement s) throws java.sql.SQLException {
        String name = definition.getName();
        List<Dimension> dimensions = new ArrayList<Dimension>();
        for (Map.Entry<String, String> d : definition.getDimensions().entrySet()) {
            String unique = "[" + name + "].[" + d.getKey() + "]";
            boolean time = definition.getLevels().containsKey(d.getKey());
            List<Member> members = new ArrayList<Member>();
            List<Member> months = new ArrayList<Member>();
            Level[] levels = new Level[time ? 3 : 1];
            Dimension dimension = new Dimension(unique, 0, levels);
            Member all = new Member(dimension, null, unique + ".[All " + d.getKey() + "]", "All " + d.getKey(), 0);
            if (d.getValue() != null) {
                try (java.sql.ResultSet rs = s.executeQuery("SELECT DISTINCT " + d.getValue() + " FROM " + definition.getMeasureTableName()
                        + (time ? " WHERE " + d.getValue() + " IS NOT NULL ORDER BY 1" : ""))) {
                    while (rs.next()) {
                        Member member = new Member(dimension, time ? all : null, unique + ".[" + rs.getString(1) + "]", rs.getString(1), time ? 1 : 0);
                        members.add(member);
                        for (int month = 0; time && month < 12; month++) {
                            months.add(new Member(dimension, member, member.getUniqueName() + ".[" + MONTHS[month] + "]", MONTHS[month], 2));
                        }
                    }
                }
            }
            if (time) {
                levels[0] = new Level(new Member[] { all });
                levels[2] = new Level(months.toArray(new Member[0]));
            }
            levels[time ? 1 : 0] = new Level(members.toArray(new Member[0]));
            dimensions.add(dimension);
        }
        List<Member> measures = new ArrayList<Member>();
        Level[] measureLevels = new Level[1];
        Dimension measuresDimension = new Dimension("[" + name + "].[Measures]", 1, measureLevels);
        for (String m : definition.getMeasures().keySet()) {
            measures.add(new Member(measuresDimension, null, "[Measures].[" + m + "]", m, 0));
        }
        measureLevels[0] = new Level(measures.toArray(new Member[0]));
        dimensions.add(measuresDimension);
        return new Cube(name, dimensions.toArray(new Dimension[0]));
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

    /** The metadata of the last query's cube; before a query, that of the data source's saved, started cubes. */
    public Object getMetaData() throws ServerBloxException {
        if (query == null && dataSourceName != null) {
            List<CubeDefinition> started = new ArrayList<CubeDefinition>();
            for (com.alphablox.blox.repository.Cube cube : com.alphablox.blox.repository.Cube.saved()) {
                if (cube.isStarted()) {
                    started.add(cube.getDefinition());
                }
            }
            List<Cube> cubes = new ArrayList<Cube>();
            if (!started.isEmpty()) {
                try (java.sql.Connection c = ((javax.sql.DataSource) new javax.naming.InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                        java.sql.Statement s = c.createStatement()) {
                    for (CubeDefinition definition : started) {
                        cubes.add(cube(definition, s));
                    }
                } catch (Exception e) {
                    throw new ServerBloxException("Metadata of " + dataSourceName + " failed: " + e);
                }
            }
            metaData = new MDBMetaData(cubes.toArray(new Cube[0]));
        }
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
