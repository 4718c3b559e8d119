/* Stand-in for the JSF widget library's HtmlBfPanel component (the widget library is not served): a plain UIPanel. */
package com.ibm.faces.bf.component.html;

import javax.faces.component.UIPanel;

public class HtmlBfPanel extends UIPanel {
}
