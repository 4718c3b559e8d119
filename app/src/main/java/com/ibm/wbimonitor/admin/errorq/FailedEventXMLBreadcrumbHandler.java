package com.ibm.wbimonitor.admin.errorq;

import com.ibm.ws.console.core.breadcrumbs.impl.DefaultBreadcrumbHandler;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * Breadcrumb handler for the failed event XML view.
 */
public class FailedEventXMLBreadcrumbHandler extends DefaultBreadcrumbHandler
{
	public final static String COPYRIGHT = "(C) Copyright Example Systems 2007.";
	/**
	 * Fixed identifier shared by every instance of this breadcrumb.
	 */
	private final static String FAILED_EVENT_XML_VIEW_ID = "mon.errorq.eventDetail.xmlView";
	
/**
 * The class constructor, sets the breadcrumb, location and pageContext instance 
 * variables.
 *
 * @param breadcrumbs The String ArrayList of breadcrumbs.
 * @param name        The current breadcrumb name (i.e. 'Deployment Targets'
 * @param loc         The current location in the breadcumb (i.e.
 *                    'Servers|Server Groups|'
 * @param pageContext The PageContext of the currently-executing JSP.
 */
public FailedEventXMLBreadcrumbHandler(List breadcrumbs, String name, String loc, PageContext pageContext) 
{
    super(breadcrumbs, name, loc, pageContext);
}

/**
 * A unique identifier for the breadcrumb.
 * 
 * @param request The current request.
 *
 * @return A string containing a unique identifier.
 */
public String getId(HttpServletRequest request) 
{
    // The request is not consulted, so every call returns the same identifier for the failed event
    // XML view.
    return FAILED_EVENT_XML_VIEW_ID;
}

}
