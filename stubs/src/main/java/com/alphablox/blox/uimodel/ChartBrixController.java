/* Stand-in for the OLAP engine's controller of a chart model. */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.Controller;

public class ChartBrixController extends Controller {
}
