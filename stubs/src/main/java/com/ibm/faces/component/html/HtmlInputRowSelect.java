/* Stand-in for the JSF widget library's HtmlInputRowSelect component (the widget library is not served): a plain UIInput. */
package com.ibm.faces.component.html;

import javax.faces.component.UIInput;

public class HtmlInputRowSelect extends UIInput {
}
