/*
 * Stand-in for the OLAP reporting engine's UI model: the component model of a grid blox. Its grid shows the rows of the
 * data blox's result set under a header row of column names; its main menu and toolbars have
 * the engine's standard entries.
 */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.data.rdb.RDBResultSet;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.alphablox.blox.uimodel.core.Toolbar;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridRow;

import java.util.HashMap;
import java.util.Map;

public class GridBloxModel extends BloxModel {

    private final GridBrixModel grid = new GridBrixModel();
    private final Map<String, String> userModelProperties = new HashMap<String, String>();
    private DataBlox dataBlox;
    private Object shownResultSet;

    public GridBloxModel() {
        addTo(getHeader(), new Toolbar("standardToolbar"));
        addTo(getHeader(), new Toolbar("navigationToolbar"));
        Menu file = new Menu("fileMenu");
        addTo(file, new MenuItem("fileExportToExcel", "Export to Excel"));
        Menu data = new Menu("dataMenu");
        for (String item : new String[] {"dataSort", "dataUnhideAll", "dataShowOnly", "dataOptions"}) {
            addTo(data, new MenuItem(item, item));
        }
        addTo(data, new Menu("dataAdvancedMenu"));
        Menu tools = new Menu("toolsManageMenu");
        addTo(tools, new MenuItem("toolsManageBookmarks", "Bookmarks"));
        addTo(getMainMenu(), file);
        addTo(getMainMenu(), data);
        addTo(getMainMenu(), tools);
        grid.setController(new com.alphablox.blox.uimodel.core.Controller());
        addTo(getBody(), grid);
    }

    public void setDataBlox(DataBlox dataBlox) {
        this.dataBlox = dataBlox;
    }

    /** The grid, filled again from the data blox when its result set has changed. */
    public GridBrixModel getGrid() {
        Object rs = dataBlox == null ? null : dataBlox.getLoadedResultSet();
        if (rs != shownResultSet) {
            shownResultSet = rs;
            grid.clear();
            if (rs != null) {
                fill((RDBResultSet) rs);
            }
        }
        return grid;
    }

    /** The grid is shown as the data blox's result set fills it now. */
    protected void render(StringBuilder out) {
        getGrid();
        super.render(out);
    }

    private void fill(RDBResultSet rs) {
        GridRow header = new GridRow();
        header.setHeader(true);
        for (String name : rs.getColumnNames()) {
            header.add(cell(name));
        }
        grid.addRow(header);
        for (Object[] values : rs.getRows()) {
            GridRow row = new GridRow();
            for (Object value : values) {
                row.add(cell(value == null ? "" : value.toString()));
            }
            grid.addRow(row);
        }
    }

    private static GridCell cell(String value) {
        GridCell cell = new GridCell();
        cell.setValue(value);
        return cell;
    }

    public void setUserModelProperty(String name, String value, boolean persistent) {
        userModelProperties.put(name, value);
    }
}
