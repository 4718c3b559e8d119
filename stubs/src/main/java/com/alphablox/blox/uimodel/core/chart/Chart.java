/* Stand-in for the OLAP engine's chart component of a chart model. */
package com.alphablox.blox.uimodel.core.chart;

import com.alphablox.blox.uimodel.core.Component;

public class Chart extends Component {
    public Chart(String name) {
        super(name);
    }
}
