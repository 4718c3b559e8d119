package com.ibm.wbimonitor.mobile.dashboard;

import com.ibm.websphere.security.WSSecurityHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DashboardLogin extends HttpServlet implements Servlet {

	public static final String COPYRIGHT="Copyright Example Vendor 2008.";

	private final String CLASSNAME = this.getClass().getName(); //$NON-NLS-N$
	private Logger logger = Logger.getLogger(CLASSNAME);
	private static final long serialVersionUID = 7004947660803786269L;

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	}  	

	/**
	 * Unescape text.
	 * @param text Text to unescape.
	 * @return Unescaped text.
	 */
	private String unescape(String text) {
		int i = text.indexOf("&");
		while (i != -1) {
			int j = text.indexOf(";", i+1);
			if (j!=-1) {
				String entity = null;
				int c = -1;
				if (text.charAt(i+1)=='#') {  //numeric entity
					try {
						c = Integer.parseInt(text.substring(i+2,j));
					} catch (NumberFormatException e) {
						c = -1;
					}
				} else {  //symbolic entity
					entity = text.substring(i+1,j);
					if (entity.equals("lt")) c = '<';
					if (entity.equals("gt")) c = '>';
					if (entity.equals("quot")) c = '"';
					if (entity.equals("amp")) c = '&';
				}
				if (c!=-1) text = text.substring(0, i) + (char)c + text.substring(j+1);
				i = text.indexOf("&",i+1);
			} else i = -1;
		}
		return text;
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,"com.ibm.wbimonitor.mobile.dashboard.jsp","doPost(HttpServletRequest request, HttpServletResponse response)","start"); //$NON-NLS-N$

		/* obtain the users name and create the cookie */
		String userName = URLEncoder.encode(unescape(request.getParameter("username")),"UTF-8");
		Cookie userNameCookie = new Cookie("com.ibm.wbimonitor.UserName", userName);
		userNameCookie.setPath("/");

		/* add the user name cookie to the response */
		response.addCookie(userNameCookie);

		/* mark the REST connection as not secured when server security is off */
		if (!WSSecurityHelper.isServerSecurityEnabled()) {
			MonitorRestClient.IS_SECURED = false;
		}

		/* obtain the device specification */
		String device = request.getParameter("device");

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,"com.ibm.wbimonitor.mobile.dashboard.jsp","doPost(HttpServletRequest request, HttpServletResponse response)","device="+device); //$NON-NLS-N$

		/* forward to the redirector with the device specification as a parameter   */
		RequestDispatcher rd = request.getRequestDispatcher("/Redirector.jsp?device="+device);

		if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,"com.ibm.wbimonitor.mobile.dashboard.jsp","doPost(HttpServletRequest request, HttpServletResponse response)","end"); //$NON-NLS-N$

		if (rd!=null) { 
			rd.forward(request, response); 
		}
	}   	  	    
}
