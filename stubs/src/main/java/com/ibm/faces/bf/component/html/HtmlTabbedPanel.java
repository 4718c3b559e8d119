/* Stand-in for the JSF widget library's HtmlTabbedPanel component (the widget library is not served): a plain UIPanel. */
package com.ibm.faces.bf.component.html;

import javax.faces.component.UIPanel;

public class HtmlTabbedPanel extends UIPanel {
}
