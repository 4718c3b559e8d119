/*
 * Stand-in for the OLAP engine's UI model of a present blox: its menus, chart, grid and data layout.
 * The stand-in engine builds no chart or grid from data: they hold what the program puts in them.
 */
package com.alphablox.blox.uimodel;

import java.util.ArrayList;
import java.util.List;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class PresentBloxModel extends BloxModel {
    private final List<String> clientCommands = new ArrayList<String>();
    private final ChartBrixModel chart = new ChartBrixModel();
    private final GridBrixModel grid = new GridBrixModel();
    private final DataLayoutBrixModel dataLayout = new DataLayoutBrixModel();
    private final Map<String, String> userModelProperties = new HashMap<String, String>();

    public PresentBloxModel() {
        Menu data = new Menu("dataMenu");
        for (String item : new String[] {"dataSort", "dataUnhideAll", "dataShowOnly", "dataOptions"}) {
            addTo(data, new MenuItem(item, item));
        }
        addTo(getHeader(), data);
        grid.setController(new com.alphablox.blox.uimodel.core.Controller());
        addTo(getBody(), chart);
        addTo(getBody(), grid);
        addTo(getBody(), dataLayout);
    }

    public ChartBrixModel getChart() {
        return chart;
    }

    public GridBrixModel getGrid() {
        return grid;
    }

    public DataLayoutBrixModel getDataLayout() {
        return dataLayout;
    }

    public void setUserModelProperty(String name, String value, boolean persistent) {
        userModelProperties.put(name, value);
    }

    /** Queues a script command for the blox's page. */
    public void sendClientCommand(String command) {
        clientCommands.add(command);
    }

    public List<String> getClientCommands() {
        return clientCommands;
    }
}
