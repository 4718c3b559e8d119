package com.ibm.wbimonitor.dashboard.jsr168.tags;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * One step of the navigation history trail that NavTrailTag writes: a label, and the URL that
 * returns to it.
 */
public class NavTrailItem {

    private final String label;
    private final String url;

    public NavTrailItem(String label, String url) {
        this.label = label;
        this.url = url;
    }

    /** Writes the item as a link, or as plain text when asText is set, then a separator if linked. */
    public void render(PageContext pageContext, boolean asText) {
        JspWriter out = pageContext.getOut();
        try {
            if (asText) {
                out.print(label);
            } else {
                out.print("<a href=\"" + url + "\">" + label + "</a> &gt; ");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
