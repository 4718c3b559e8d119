package com.ibm.wbimonitor.admin.errorq;

import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.persistence.data.SubStatus;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Date;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

/**
 * Encapsulates the administration behavior for the Event Monitor Error Queue Console.
 * 
 */
public class ErrorQAdmin {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/* --------------------------------------
	 * Constants
	 * --------------------------------------
	 */
	private static String className = ErrorQAdmin.class.getName();

	// Resources bundle identifier
	public static final String LOGGER_RES_BUNDLE = "com.ibm.ws.console.core.resources.ConsoleAppResources";

	// Message types
	private static final int MESSAGE_INFO = 1;
	private static final int MESSAGE_WARNING = 2;
	private static final int MESSAGE_ERROR = 3;
	
	/* --------------------------------------
	 * Member Fields
	 * --------------------------------------
	 */
	private static Logger wslogger = Logger.getLogger(className, LOGGER_RES_BUNDLE);
	
	/**
	 * The three proxies are cached for all requests once obtained. Null means no proxy has been
	 * obtained yet or the last attempt failed, so the next call tries again.
	 */
	private static ErrorQMBean errorQMbean = null;		
	private static LifecycleServicesMBean lcMBean = null;
	private static DeadQMBean deadQMbean = null;		

	/**
	 * Returns the Struts message resources object.
	 * @param request The current HTTP request
	 * @return The Struts message resources
	 */
	public static MessageResources getMessageResources(HttpServletRequest request) {
	    ServletContext servletContext = request.getSession().getServletContext();
	    // Returns null if no Struts message resources are stored in the servlet context.
	    return (MessageResources)servletContext.getAttribute(org.apache.struts.Globals.MESSAGES_KEY);
	}
	

	/**
	 * Adds an error message to the request
	 * @param request The current HTTP request 
	 * @param messageKey The message key
	 * @param parameters An optional array of parameters for the message
	 */
	public static void addErrorMessage(HttpServletRequest request, String messageKey, String[] parameters) {
		addMessage(MESSAGE_ERROR, request, messageKey, parameters);
	}

	/**
	 * Adds a warning message to the request
	 * @param request The current HTTP request 
	 * @param messageKey The message key
	 * @param parameters An optional array of parameters for the message
	 */
	public static void addWarningMessage(HttpServletRequest request, String messageKey, String[] parameters) {
		addMessage(MESSAGE_WARNING, request, messageKey, parameters);
	}
	
	/**
	 * Adds an information message to the request
	 * @param request The current HTTP request 
	 * @param messageKey The message key
	 * @param parameters An optional array of parameters for the message
	 */
	public static void addInfoMessage(HttpServletRequest request, String messageKey, String[] parameters) {
		addMessage(MESSAGE_INFO, request, messageKey, parameters);
	}

	/**
	 * Adds an message to the request
	 * @param messageType The message type
	 * @param request The current HTTP request
	 * @param messageKey The message key
	 * @param parameters An array of parameters for the message 
	 */
	private static void addMessage(int messageType, HttpServletRequest request, String messageKey, String[] parameters) {
		// Messages already on the request are kept and the new one is appended
		Vector messageList = new Vector();

		// The request attribute is replaced with a new array holding the earlier messages followed
		// by the new one. This lets several calls in one request add up.
		MessageResources resources = getMessageResources(request);
		IBMErrorMessage[] messages = (IBMErrorMessage[]) request.getAttribute(Globals.ERROR_KEY);
		if (messages != null) {
			messageList.addAll(Arrays.asList(messages));
		}

		// Any type other than MESSAGE_ERROR or MESSAGE_WARNING produces an info message.
		if (messageType == MESSAGE_ERROR) {
			messageList.add(IBMErrorMessages.createErrorMessage(request.getLocale(), resources, messageKey, parameters));
		} else if (messageType == MESSAGE_WARNING) {
			messageList.add(IBMErrorMessages.createWarningMessage(request.getLocale(), resources, messageKey, parameters));
		} else {
			messageList.add(IBMErrorMessages.createInfoMessage(request.getLocale(), resources, messageKey, parameters));
		}

		request.setAttribute(Globals.ERROR_KEY, (IBMErrorMessage[]) (messageList
						.toArray(new IBMErrorMessage[messageList.size()])));
	}

	/**
	 * Initializes the error queue MBean.
	 * @param request The HTTP request
	 * @return The error queue MBean proxy.
	 */
	public static ErrorQMBean getErrorQMBean(HttpServletRequest request) {
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(className, "getErrorQMBean()");
		
		// Only a successful lookup is cached. After a failure, each later call retries and adds
		// another error message to its own request.
		if (errorQMbean == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(Level.FINE, className, "getErrorQMBean()","Initializing ErrorQMBean.");

			// Connect to the mbean
			MBeanFactory mbeanFactory;
			try {
			    mbeanFactory = AdminServiceFactory.getMBeanFactory();
			    if (mbeanFactory == null) {
			        // Throwing here sends a missing factory through the same catch block as any
			        // other lookup failure.
			        throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
			    }
				MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
				ObjectName mbeanObjectName = mbeanFactory.findMBean("ErrorQ");
				// newProxyInstance does not check that the MBean is registered. A missing MBean
				// shows up only when a proxy method is invoked. The false argument means the proxy
				// does not expose notification broadcasting.
				errorQMbean = MBeanServerInvocationHandler
						.newProxyInstance(mbeanServer, mbeanObjectName, ErrorQMBean.class, false);
			} catch (Exception e) {
				FFDCFilter.processException(e, className, "101");
				errorQMbean = null;
			}
			// The error message is added only on calls that fail. A cached proxy is returned
			// without touching the request.
			if (errorQMbean == null) {
				addErrorMessage(request, ErrorQAdminMsg.INSTANCE_NOT_FOUND, new String[] {"ErrorQMBean"});
			}
		}
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(className, "getErrorQMBean()");
		return errorQMbean;
	}
	
	/**
	 * Returns a Lifecycle services MBean.
	 * @param request The HTTP request
	 * @return A Lifecycle services MBean or null if the instance was not found.
	 */
	public static LifecycleServicesMBean getLifecycleServicesMBean(HttpServletRequest request) {
		String CLASS_METHOD_NAME = "getLifecycleServicesMBean()";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(className, CLASS_METHOD_NAME);
		
		if (lcMBean == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(Level.FINE, className, CLASS_METHOD_NAME, "Initializing LifecycleServicesMBean.");

			// The factory is asked again on every call until it returns a non-null MBean.
			lcMBean = LifecycleServicesMBeanFactory.getMBean();
		}
		
		// This check runs on every call, so each request made while the MBean is unavailable gets
		// its own error message.
		if (lcMBean == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(Level.FINE, ErrorQAdmin.class.getName(), CLASS_METHOD_NAME, "LifecycleServicesMBean instance not found.");
			
			addErrorMessage(request, ErrorQAdminMsg.INSTANCE_NOT_FOUND, new String[] {"LifecycleServicesMBean"});
		}
		
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(ErrorQAdmin.class.getName(), CLASS_METHOD_NAME, lcMBean);
		
		return lcMBean;
	}
	
	/**
     * Initializes the dead queue MBean.
     * @param request The HTTP request
     * @return The dead queue MBean proxy.
     */
    public static DeadQMBean getDeadQMBean(HttpServletRequest request) {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(className, "getDeadQMBean()");
        
        // Same caching and retry rules as getErrorQMBean, but for the "DeadQ" MBean.
        if (deadQMbean == null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(Level.FINE, className, "getDeadQMBean()","Initializing DeadQMBean.");

            // Connect to the mbean
            MBeanFactory mbeanFactory;
            try {
                mbeanFactory = AdminServiceFactory.getMBeanFactory();
                if (mbeanFactory == null) {
                    throw new InstanceNotFoundException("AdminServiceFactory.getMBeanFactory returned null.");
                }
                MBeanServer mbeanServer = mbeanFactory.getMBeanServer();
                ObjectName mbeanObjectName = mbeanFactory.findMBean("DeadQ");
                deadQMbean = MBeanServerInvocationHandler
                        .newProxyInstance(mbeanServer, mbeanObjectName, DeadQMBean.class, false);
            } catch (Exception e) {
                FFDCFilter.processException(e, className, "101");
                deadQMbean = null;
            }
            if (deadQMbean == null) {
                addErrorMessage(request, ErrorQAdminMsg.INSTANCE_NOT_FOUND, new String[] {"DeadQMBean"});
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(className, "getDeadQMBean()");
        return deadQMbean;
    }
	
	/**
	 * Returns the model key from an HTTP session
	 * @param session The current HTTP session
	 * @return The model key
	 */
	public static String getModelKey(HttpSession session) {
		// Returns null if the attribute is absent. A value that is not a String throws
		// ClassCastException.
		return (String) session.getAttribute(ErrorQConstants.MODEL_KEY);
	}
	
	/**
	 * Returns the model version from an HTTP session
	 * @param session The current HTTP session
	 * @return The model version
	 */
	public static Long getModelVersion(HttpSession session) {
		// The session attribute must be a Long, or null if absent.
		return (Long) session.getAttribute(ErrorQConstants.VERSION_NUMBER);
	}
	
	/**
	 * Returns the prettyprinted date format.
	 * @param date The date value (milliseconds from 1/1/1970)
	 * @param request The current HTTP request
	 * @return The formatted date and time
	 */
	public static String getFormattedDate(long date, HttpServletRequest request) 
	{         
		final int style = DateFormat.MEDIUM;

		// Medium date style with long time style, in the request locale. The time zone is the JVM
		// default, not the client's.
		DateFormat dateFormat = DateFormat.getDateTimeInstance(style, DateFormat.LONG, request.getLocale());
		Date d1 = new Date(date);
		String formattedDate = dateFormat.format(d1);
		
		return formattedDate;
	}
	
	
	/**
	 * Formats a version date for the locale of the request.
	 * @param request The current HTTP request
	 * @param prevVersion The version date value
	 * @return The formatted version date
	 */
	public static String convertLongToFormattedDate(HttpServletRequest request, long prevVersion) 
	{
		String dte = LifecycleVersionDate.format(prevVersion, request.getLocale());
		return dte;
	}
	
	
    /**
	 * Maps a status to a localized string.
	 * @param status The status value
	 * @param request The current HTTP request
	 * @return The localized status text
	 */
	public static String mapStatusToLocalizedString(String status, HttpServletRequest request) 
	{
		if (wslogger.isLoggable(Level.FINER)) {
			wslogger.entering(className,"mapStatusToLocalizedString()", status);
		}
		
		// get the resource
		MessageResources msgResources = ErrorQAdmin.getMessageResources(request);
		
		// This is the fallback text for a null status or any value that matches no SubStatus.
		String NOT_AVAIL = msgResources.getMessage(request.getLocale(), "mon.errorq.NotAvailable");
		
		 String returnStatus = NOT_AVAIL;

		// Matching compares against SubStatus.toString(), so status strings must match those
		// values exactly.
		if (SubStatus.BATCH_FAILED.toString().equals(status)) {
		    returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.BATCH_FAILED");
         } else if (SubStatus.BATCH_UNPROCESSED.toString().equals(status)) {
            returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.BATCH_UNPROCESSED");
         } else if (SubStatus.FAILED.toString().equals(status)) {
			returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.FAILED");		 
		 } else if (SubStatus.RESUBMITTED.toString().equals(status)) {
			returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.RESUBMITTED");
		 } else if (SubStatus.SUCCESS.toString().equals(status)) {
			returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.SUCCESS");
		 } else if (SubStatus.PARTIAL.toString().equals(status)) {
			returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.status.PARTIAL");
		 } else if (SubStatus.NA.toString().equals(status)) {
		 	returnStatus = msgResources.getMessage(request.getLocale(), "mon.errorq.NotAvailable");
		 }
		
		if (wslogger.isLoggable(Level.FINER)) {
			wslogger.exiting(className, "mapStatusToLocalizedString()", returnStatus);
		}
		
		return returnStatus;
	}
	
	/**
	 * Returns BROWSER_IE when the User-Agent header is missing or matches nothing below.
	 */
	public static String getBrowser(HttpServletRequest request)  {
	        // Default to IE
	        String returnBrowser = ErrorQConstants.BROWSER_IE;
	        
	        String headerUserAgent = request.getHeader("USER-AGENT");
	        if (headerUserAgent == null) {
	            return returnBrowser;
	        }
	        String userAgent = headerUserAgent.toLowerCase();
	        
	        // The order matters: an agent containing "msie" is reported as IE even if it also
	        // contains "gecko". Matching is case-insensitive because of the lowercasing above.
	        if (-1 != userAgent.indexOf("msie")) {
	            returnBrowser = ErrorQConstants.BROWSER_IE;
	        } else if (-1 != userAgent.indexOf("gecko")) {
	            // Both "gecko" and "opera" agents are reported as BROWSER_FIREFOX.
	            returnBrowser = ErrorQConstants.BROWSER_FIREFOX;
	        } else if (-1 != userAgent.indexOf("opera")) {
	            returnBrowser = ErrorQConstants.BROWSER_FIREFOX;
	        }
	        
	        return returnBrowser;
	 }
}
