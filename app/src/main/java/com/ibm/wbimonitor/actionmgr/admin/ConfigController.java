package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Controller for the configuration page. It gathers up
 * the list of useful properties stored in the catalog and places
 * them into a form-bean for consumption by the JSPs.
 */
public class ConfigController implements Controller {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

	/**
	 * The request is kept in a field so that getProps can attach error messages to it.
	 */
	private static Logger wslogger = Logger.getLogger(ConfigController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
	private HttpServletRequest request;

    /**
     * Create the config form from the catalog properties, or if a form
     * already exists in the session, refresh its LDAP password and reset it.
     *
     * @param context struts tile context
     * @param request the current request
     */
    public void perform(
        ComponentContext context,
        HttpServletRequest request,
        HttpServletResponse response,
        ServletContext servletContext)
        throws ServletException, IOException {
    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");

    	// This must run before getProps, whose error path reads the request through getRequest.
    	setRequest(request);
		HttpSession session = request.getSession();
		// The form lives in the session under "configForm". Only the first visit builds it from
		// the catalog. Later visits keep the values already on the form.
		ConfigForm form = (ConfigForm) session.getAttribute("configForm");

        // read the configuration properties from the catalog
        Properties props = getProps();

        // Create the form if there is none in the session yet
		if (form == null) {
     		form = new ConfigForm(props);
    				form.setPerspective("Task.ActionManagerGeneralConfig.title");
    				// do actions logging or not
    				if (props.getProperty("ActionManager.CEI_Logging") != null) {
    					// The constructor defaults a missing CEI_Logging property to "", and this
    					// replaces it with "no".
    					form.setCeiActionLogging(props.getProperty("ActionManager.CEI_Logging"));
    				} else {
    					form.setCeiActionLogging("no");
    				}
    	} else {
	    	//Decrypt the LDAP password
	    	String encLdpsPasswd = props.getProperty("ActionManager.Ldap.Password");
	    	if (encLdpsPasswd != null) {
	    		if (!encLdpsPasswd.equals("")) {
	    			if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Decrypting password");

	    			String decLdpsPasswd = Crypto.decryptPBE(encLdpsPasswd);
	    			form.setLdapPassword(decLdpsPasswd);

	    			if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Set decrypted password on form");
	    		} else {
	    			form.setLdapPassword("");
	    		}
	    	} else {
	    			form.setLdapPassword("");
	    		}

			form.reset(null, request);
		}

		// This is stored on every call so that a newly created form is kept for the next visit.
		session.setAttribute("configForm", form);
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
    }

    /**
     * Never returns null. A CatalogException or a null result from the catalog gives an empty
     * Properties object, so perform can call getProperty without checks.
     */
    private Properties getProps() {
    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "getProps()", "Entry");

		Properties properties = null;
		try {
			properties = AdminUtils.getCatalog().getProperties();
		} catch (CatalogException e) {
                    com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.admin.ConfigController.getProps" ,"94",this);
                    if(wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE,getClass().getName(), "getProps()", e.toString(), e);
                    if(wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(Level.SEVERE,getClass().getName(), "getProps()", "monitor.am.error.catalogException", new Object[] {e.toString()});
		    ActionManagerAdmin.addErrorMessage(
			getRequest(), "monitor.am.error.catalogException", new String [] {e.getLocalizedMessage()} );
                    return new Properties();
		}

		if (properties == null) {
	    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "getProps()", "Form is null.  Exit");

	    	return new Properties();
		} else {
	    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "getProps()", "Form has properties.  Exit");

	    	return properties;
		}

    }

	/**
	 * Gets the request.
	 *
	 * @return Returns a HttpServletRequest
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * Sets the request.
	 *
	 * @param request The request to set
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

}
