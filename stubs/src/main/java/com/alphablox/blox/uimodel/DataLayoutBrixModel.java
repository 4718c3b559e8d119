/* Stand-in for the OLAP engine's data layout model (the trees of the axes' dimensions). */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;

public class DataLayoutBrixModel extends ComponentContainer {
    public DataLayoutBrixModel() {
        super("dataLayout");
        setController(new Controller());
    }
}
