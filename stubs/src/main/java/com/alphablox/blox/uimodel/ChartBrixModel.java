/* Stand-in for the OLAP engine's chart model: the container the engine builds its chart ("chart") in. */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.ComponentContainer;

public class ChartBrixModel extends ComponentContainer {
    public ChartBrixModel() {
        super("chartModel");
        setController(new ChartBrixController());
    }
}
