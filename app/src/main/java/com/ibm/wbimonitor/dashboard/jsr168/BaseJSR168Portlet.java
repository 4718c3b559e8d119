package com.ibm.wbimonitor.dashboard.jsr168;

import com.alphablox.server.Server;
import com.alphablox.server.adapter.BaseAdapter;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.wbimonitor.portal.BaseDashboardPortlet;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.UnavailableException;

/**
 * Base for dashboard portlets. It routes render and action requests by portlet mode and puts a
 * Formatter on every render request. It also localizes DashboardException instances before the
 * error JSP is included.
 */
public abstract class BaseJSR168Portlet extends BaseDashboardPortlet implements DashboardConstants{
	

	public static final String COPYRIGHT = 
	    "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Inc. 2005, 2006. All rights reserved.  US Government Users Restricted Rights " +
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Acme Inc.";

   
    /**
     * A custom mode that doDispatch and processAction compare with equals, so its name must
     * exactly match the mode the container reports.
     */
    static public final PortletMode CONFIGURE = new PortletMode("config");

	/**
	 * Renders the CONFIGURE mode and is reached only from doDispatch.
	 */
	protected abstract void doConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException;

	
	/**
	 * manages the setting up of the portlet
	 */
	public void init(PortletConfig config) throws PortletException, UnavailableException {
	    // super.init must run first so that getPortletConfig works in later calls. If the adapter
	    // returned below is not a BaseAdapter, the cast throws ClassCastException and init fails.
	    super.init(config);
	    // set the adapter property, cacheUpdateRate, to 60
	        ((BaseAdapter)Server.getServer().getWASAdapter()).setCacheUpdateRate(60);        
	}
	
    /**
     * Overrides the default dispatch so the Formatter attribute is set before any mode handler
     * runs. A mode other than the four listed renders nothing and throws nothing. Every exception,
     * PortletException and IOException included, is logged through FFDC and rethrown wrapped in a
     * new PortletException.
     */
    public void doDispatch(RenderRequest request, RenderResponse response)
        throws PortletException, IOException
    {
        // This implementation of doDispatch processes simple fields
        //  such as locale and delegates to higher-level methods
        //  appropriate for specific portlet modes.
        try
        {
            // Set the ABX Formatter object in the request.
            request.setAttribute(FORMATTER_ATTR, 
                getFormatter(request));
            
            PortletMode mode = request.getPortletMode();
    
            if (mode.equals(PortletMode.VIEW))
            {
                doView(request, response);
            }
    
            else if (mode.equals(PortletMode.HELP))
            {
                doHelp(request, response);
            }
    
            else if (mode.equals(PortletMode.EDIT))
            {
                doEdit(request, response);
            }
    
            else if (mode.equals(CONFIGURE))
            {
                doConfigure(request, response);
            }
        }
        
        // We are just wrapping the generic Exception class.
        catch (Exception e)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet.doDispatch",
                "91", this);
            PortletException pe = new PortletException(e);
            throw pe;
        }
    }

    /**
     * Any mode other than EDIT and CONFIGURE, HELP included, goes to handleViewActions. Failures
     * are logged and wrapped in a PortletException, as in doDispatch.
     */
    public void processAction(ActionRequest aRequest, ActionResponse aResponse)
        throws PortletException
        {
        try
        {
            // Edit and configure mode actions go to their own handlers;
            //  all other actions are handled by
            //   handleViewActions(ActionRequest aRequest, ActionResponse aResponse)
            PortletMode mode = aRequest.getPortletMode();
    
            if (mode.equals(PortletMode.EDIT))
            {
                handleEditActions(aRequest, aResponse);
            }
            else if (mode.equals(CONFIGURE))
            {
                handleConfigActions(aRequest, aResponse);
            }
            else
            {
                handleViewActions(aRequest, aResponse);
            }
        }
        // We are just wrapping the generic Exception class.
        catch (Exception e)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet.processAction",
                "109", this);
            PortletException pe = new PortletException(e);
            throw pe;
        }
    }



    public abstract void handleEditActions(ActionRequest aRequest, 
            ActionResponse aResponse)
        throws PortletException;
    
   
    public abstract void handleConfigActions(ActionRequest aRequest, 
            ActionResponse aResponse)
        throws PortletException;


    public abstract void handleViewActions(ActionRequest aRequest, 
            ActionResponse aResponse)
        throws PortletException;
   
        
    /**
     * JSR 168 request dispatchers offer only include, so the page's output is appended to whatever
     * the portlet has already written.
     */
    private final void include(String path, 
        RenderRequest request, RenderResponse response) 
            throws PortletException, IOException 
    {
        getPortletConfig().getPortletContext()
            .getRequestDispatcher(path).include(request, response);
    }

    
    /**
     * Despite its name, this includes the page through include. Localization depends on the
     * exception stored in the portlet session under EXCEPTION_ATTR, which is read here but never
     * removed.
     */
    public void forward(String path, 
        RenderRequest request, RenderResponse response) 
            throws PortletException, IOException 
    {
        try 
        {    
            /*-------------------------------------------------------------*/
            /* If we have an error page and there is an exception 
            /* attribute set in the portlet session, then we are about to 
            /* show the user an exception.  In this case we will localize 
            /* the exception message with the localizedMessage attribute 
            /* prior to forwarding to an error JSP file.  Common JSP 
            /* errors (e.g. runtime exception, such as a null pointer 
            /* exception) will *not* have any associated localization 
            /* information.
            /*-------------------------------------------------------------*/
            DashboardException de = null;
            // Only a path exactly equal to ERROR_PAGE triggers localization; any other path is
            // included as it is.
            if (path != null && path.equals(ERROR_PAGE))
            {
                Object localeException = request.getPortletSession()
                    .getAttribute(EXCEPTION_ATTR);

                if(localeException != null)
                {
                    // CommonDashboardException extends DashboardException, so it must be tested
                    // first. If the order were reversed, common errors would be looked up in the
                    // portlet's own bundle.
                    if (localeException instanceof CommonDashboardException)
                    {
                        de = (DashboardException)localeException;
                        formatException(de, DASHBOARD_MESSAGE_BUNDLE, 
                            request.getLocale());
                    }
                    else if (localeException instanceof DashboardException)
                    {
                        de = (DashboardException)localeException;
                        formatException(de, getMessageBundleBaseName(), 
                            request.getLocale());
                    }
                }
            }
     
            // Failures here fall to the catch below, which may include ERROR_PAGE within this same
            // render.
            include(path, request, response);
        }

        // We are just wrapping the generic Exception class.
        catch (Exception e) 
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, 
                "com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet.forward",
                "164", this);

            // A PortletException is rethrown unchanged only when the session holds no stored
            // exception. Otherwise the stored exception is localized and shown instead.
            if (e instanceof PortletException) 
            {

                /*-----------------------------------------------------*/
                /* If no exception is stored in the portlet session, 
                /* rethrow.  Otherwise localize the stored exception 
                /* and show the error JSP file. 
                /*-----------------------------------------------------*/
                Object localeException = request.getPortletSession()
                    .getAttribute(EXCEPTION_ATTR);

                if (localeException == null) {
                    throw (PortletException) e;
                }
                else
                {
                    DashboardException de = null;
                    if (localeException instanceof CommonDashboardException)
                    {
                        de = (DashboardException)localeException;
                        formatException(de, DASHBOARD_MESSAGE_BUNDLE, request.getLocale());
                    }
                    else if (localeException instanceof DashboardException)
                    {
                        de = (DashboardException)localeException;
                        formatException(de, getMessageBundleBaseName(), request.getLocale());
                    }
                    // Any exception thrown by this include leaves forward, since it is outside the
                    // try.
                    include(ERROR_PAGE, request, response);
                }
            } 
            else if (e instanceof IOException) 
            {
                throw (IOException) e;
            }
            else if (e instanceof CommonDashboardException)
            {
                formatException((CommonDashboardException)e, DASHBOARD_MESSAGE_BUNDLE, request.getLocale());
                include(ERROR_PAGE, request, response);
            }
            else if (e instanceof DashboardException)
            {
                formatException((DashboardException)e, getMessageBundleBaseName(), request.getLocale());
                include(ERROR_PAGE, request, response);
            }
            else 
            {
                // Unknown failures are wrapped and stored in the session, so the error JSP reads
                // the same object that was just localized.
                CommonDashboardException wbiE = new CommonDashboardException(DashboardExceptionMsgKey.UNABLE_DISPLAY_INTERN_ERR, e);
                formatException(wbiE, DASHBOARD_MESSAGE_BUNDLE, request.getLocale());
                request.getPortletSession().setAttribute(EXCEPTION_ATTR, wbiE);
                include(ERROR_PAGE, request, response);
            }
        }
    }
        
    /**
     * getMessageBundleBaseName
     * 
     * This method is used by subclasses of BaseJSR168Portlet.java to specify the base name 
     * of the localization resource bundle which this portlet is using.  
     *  
     * Note that the WebSphere Monitor base portlets will use a common error message bundle
     *  for the error messages they throw.  Portlets wish to provide portlet-specific error
     *  messages should do so with the portlet-specific resource bundles.
     */
    public abstract String getMessageBundleBaseName();
    
    
    /*-------------------------------------------------------------*/
    /* Gets the formatter information for the end user. 
    /*
    /* The formatter object is used by various views it determine
    /* the locale for formatting purposes.
    /*-------------------------------------------------------------*/
    public Formatter getFormatter(PortletRequest portletRequest)
    {
        // A new Formatter is built on every call from the request locale only. Views read it from
        // the FORMATTER_ATTR request attribute.
        Locale locale = portletRequest.getLocale();
        
        String timeZone = null;
        String calendarName = null;
        Formatter formatter = null;
           
        if ((calendarName == null) && (timeZone == null))
        {
            formatter = new Formatter(locale);
        }
        else if ((calendarName != null) && (timeZone == null))
        {
            formatter = new Formatter(locale, calendarName);
        }
        else if ((calendarName == null) && (timeZone != null))
        {
        	formatter = new Formatter(locale, "gregorian", timeZone);
        }
        else  
        {
            formatter = new Formatter(locale, calendarName, timeZone);
        }
        return formatter;
    }
    
    /*-------------------------------------------------------------*/
    /* Sets up the exception's localizedMessage attribute string 
    /* based on messageKey. 
    /*-------------------------------------------------------------*/
    public DashboardException formatException(DashboardException e, 
        String messageBundleBaseName, Locale locale)
    {
        /*-------------------------------------------------------------*/
        /* If no message bundle name is given, set the localized 
        /* message string equal to the message key to aid in error 
        /* detection.
        /*-------------------------------------------------------------*/
        if (messageBundleBaseName == null)
        {
            e.setLocalizedMessage(e.getMessageKey());
        }
        
        else
        {
            try
	    {
			// A missing bundle or key is caught below and leaves the message as it was, which for
			// the key-only constructors is the key itself.
			ResourceBundle msgBundle = 
                ResourceBundle.getBundle(messageBundleBaseName,locale);
			String messageKey = e.getMessageKey();
			String localizedMessage = msgBundle.getString(messageKey);
        
			// Substitute the parameter values, if any
			if( e.getParameters() != null ){
				// With parameters, the bundle text is treated as a MessageFormat pattern. For
				// example, "Model {0} has {1} rows" with parameters {"A", 3} gives "Model A has 3
				// rows". Single quotes must then be doubled in the bundle, while text without
				// parameters is used verbatim.
				localizedMessage = 
					(new MessageFormat(localizedMessage,locale))
					.format(e.getParameters());
			}
	
			e.setLocalizedMessage(localizedMessage);
		}
	    catch(MissingResourceException mre)
	    {
	    	// do nothing
	    }
        }

        // The same instance is returned, changed in place.
        return e;

    }
    
    // Returns the portlet preferences as a map of name to value
    public final HashMap getPortletPreferences(PortletRequest portletRequest){
	    // Retrieve Portlet Preferences

	    HashMap mPrefs=null;
	    PortletPreferences prefs = portletRequest.getPreferences();
	    // The method returns null when getNames returns null. Each preference is reduced to its
	    // first value, or "" when unset.
	    if(prefs.getNames()!=null){
		    mPrefs=new HashMap();
		    Enumeration prefEnum = prefs.getNames();
		    while(prefEnum.hasMoreElements()){
		        String Key = (String)prefEnum.nextElement();
				
		        System.out.println("getPortletPreferences Keyis "+Key+
		        			" has value "+prefs.getValue(Key,""));
		        mPrefs.put(Key,prefs.getValue(Key,""));
			}
		}
	   
	    return mPrefs;
	}

}
