/* Stand-in for the JSF widget library's HtmlScriptCollector component (the widget library is not served): a plain UIPanel. */
package com.ibm.faces.component.html;

import javax.faces.component.UIPanel;

public class HtmlScriptCollector extends UIPanel {
}
