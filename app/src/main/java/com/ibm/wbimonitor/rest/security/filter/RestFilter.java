package com.ibm.wbimonitor.rest.security.filter;

import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestFilter implements Filter {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";


	/**
     * Java Logger
     */
    private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.filter.RestFilter");

	// Trace String for class name
	private static final String CLASSNAME = RestFilter.class.getName();
    
	public void destroy() {
		// Nothing to destroy yet....
	}

	/**
	 * Passes the request down the chain if security is disabled, or if the resource and method are allowed.
	 * 
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// Security Enabled
	    if(WSSecurityHelper.isServerSecurityEnabled()==false){
	    	logFine(CLASSNAME, "doFilter(ServletRequest arg0, ServletResponse arg1,FilterChain arg2)", "Security Disabled");
	    	// Call the next one and return. The rest is only for security.
			chain.doFilter(request, response);
			return;
	    }
		
	    // From this we get the context for the current request.
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse)response;

		// Reject malicious request URIs
		if (AuthorizationService.isMalicious(req.getRequestURI())) {
			res.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}

		// Get the context and deny if we don't recognize it.
		String resource = req.getPathInfo();
		resource = safeDecode(resource);
		if (resource == null) {
			res.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		logFine(CLASSNAME, "doFilter(ServletRequest arg0, ServletResponse arg1,FilterChain arg2)", "pathInfo of request:" + resource);
					
		//	We always want to allow bootstrap regardless of what the configuration says.
		if (resource.equals("/models") || resource.equals("/models/")) {
			logFine(CLASSNAME, "doFilter(ServletRequest arg0, ServletResponse arg1,FilterChain arg2)", "bootstrap permission granted");
		} else {
			//	Check to see if user has permission to access for this resource
			if (!AuthorizationService.isActionAllowed(resource,getMethod(req), null)) {
				logFine(CLASSNAME, "doFilter(ServletRequest arg0, ServletResponse arg1,FilterChain arg2)", "Resource or Method is not allowed");
				res.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
		}

		chain.doFilter(req, res);
	}
	 
	public void init(FilterConfig config) throws ServletException {
		// Nothing to initialize yet.
	}

	/**
     * Get operation. Check for override header first.
     */
    private String getMethod(HttpServletRequest request) {
        String s = request.getHeader("X-Method-Override");
        if (s == null) {
            return request.getMethod().toUpperCase();
        }
        else {
            return s.toUpperCase();
        }
    }
    
    /**
     * Safely decode a URL. Do it with the UTF-8 character set always. Don't allow for an
     * exception that prevents the command from running.
     */
    private String safeDecode(String uri) {
        if (uri != null) {
            try {
                uri = URLDecoder.decode(uri,"UTF-8");
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.web.URIRouterServlet.safeDecode", "806", this);
                e.printStackTrace();
            }
        }
        return uri;
    }

    // Static methods for writing the log
    // -------------------------------------------------------------------------------------------------------------------
    /**
     * Logs an entry in INFO logging level.
     * @param message
     */
    public static void logInfo(final String message) {
        if (logger.isLoggable(WsLevel.INFO)) {
            logger.info(message);
        }
    }

    /**
     * Logs an entry in WARNING logging level.
     * @param message
     */
    public static void logWarning(final String message) {
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.warning(message);
        }
    }

    /**
     * Logs an entry in SEVERE logging level.
     * @param message
     */
    public static void logSevere(final String message) {
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.severe(message);
        }
    }

    /**
     * Logs an entry in FINE logging level.
     * @param message
     */
    public static void logFine(final String className, final String methodName, final String message) {
        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, className, methodName, message);
        }
    }

    /**
     * Logs an entry in FINER logging level.
     * @param message
     */
    public static void logFiner(final String className, final String methodName, final String message) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, message);
        }
    }
    
    /**
     * Logs an entry in FINEST logging level.
     * @param message
     */
    public static void logFinest(final String className, final String methodName, final String message) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, methodName, message);
        }
    }

}
