/* Stand-in for the JSF widget library's HtmlGraphicImageEx component (the widget library is not served): a plain HtmlGraphicImage. */
package com.ibm.faces.component.html;

import javax.faces.component.html.HtmlGraphicImage;

public class HtmlGraphicImageEx extends HtmlGraphicImage {
}
