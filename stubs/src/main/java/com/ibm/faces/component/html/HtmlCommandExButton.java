/* Stand-in for the JSF widget library's HtmlCommandExButton component (the widget library is not served): a plain HtmlCommandButton. */
package com.ibm.faces.component.html;

import javax.faces.component.html.HtmlCommandButton;

public class HtmlCommandExButton extends HtmlCommandButton {
}
