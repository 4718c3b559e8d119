/* Stand-in for the admin console's breadcrumb handler: a page's breadcrumb is its id and its entry text. */
package com.ibm.ws.console.core.breadcrumbs.impl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

public class DefaultBreadcrumbHandler {

    private final String id;
    private final String entryText;

    public DefaultBreadcrumbHandler(List breadcrumbs, String id, String entryText, PageContext context) {
        this.id = id;
        this.entryText = entryText;
    }

    public String getId(HttpServletRequest request) {
        return id;
    }

    public String getTitle(HttpServletRequest request) {
        return entryText;
    }
}
