/*
 * Resolves two WebSphere variables into public static fields during servlet initialization, and
 * only while each field is still null. init calls initWBMABXHookClass and then
 * getWBMABXBookmarkPref. Each method asks the first AdminOperations MBean to expand a ${...}
 * variable, and an unset result is replaced with a default: the WBMABXDefaultImpl class name, or
 * "false". WBMABXPlugInUtil reads wbmABXClassName when it builds its hook instance.
 */
package com.ibm.wbimonitor.web.common;

import com.ibm.wbimonitor.web.abx.common.WBMABXInterface;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class MonABXStartupServlet extends HttpServlet {

	private static final long serialVersionUID = 700L;

	/**
	 * Fully qualified name of this class, used both as the logger name and as the source class of
	 * every log record.
	 */
	private static final String CLASS_NAME = loadClass("com.ibm.wbimonitor.web.common.MonABXStartupServlet").getName();
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

	/**
	 * Written by initWBMABXHookClass and read by the WBMABXPlugInUtil constructor; stays null if
	 * no AdminOperations MBean is found or the lookup throws before the assignment.
	 */
	public static String wbmABXClassName = null;
	/**
	 * Expanded WBM_ABX_ENABLE_SERIALIZED_BOOKMARK text kept as a raw string, "false" when unset,
	 * null when the lookup fails.
	 */
	public static String wbmABXEnableSerializedBookmark = null;

	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.web.i18n.dimensional_message");

	public void init(ServletConfig config) throws ServletException {
		initWBMABXHookClass();
		getWBMABXBookmarkPref();
	}

	@SuppressWarnings("nls")
	private void initWBMABXHookClass(){
		// Resolve the Alphablox interface class
		try {
			// A non-null value means an earlier init already resolved the name, so later servlet
			// instances skip the MBean lookup.
			if (wbmABXClassName == null){

				AdminService adminService = AdminServiceFactory.getAdminService();
				ObjectName queryMBeans = new ObjectName("WebSphere:*,type=AdminOperations");
				Set serviceBeans = adminService.queryNames(queryMBeans, null);

				if (!serviceBeans.isEmpty()) {
	    			Iterator beans = serviceBeans.iterator();
	    			ObjectName serverPolicyMBean = (ObjectName) beans.next();

	    			String operationName = "expandVariable";
	    			String[] signature = new String[] {"java.lang.String"};
	    			String[] params = new String[] {"${WBM_ABX_INTERFACE_CLASS}"};
	    			// A result equal to the literal placeholder in params[0] is handled by the
	    			// check below like a null or empty one, and the default implementation is
	    			// chosen.
	    			wbmABXClassName = (String) adminService.invoke(serverPolicyMBean, operationName, params, signature);

	    			if ( wbmABXClassName == null ||  wbmABXClassName.length() == 0 || wbmABXClassName.equals(params[0]) ) {
	    				logger.logp(WsLevel.INFO, CLASS_NAME, "getWBMABXHookClass","Alphalox interface class not found");
	    				wbmABXClassName = "com.ibm.wbimonitor.web.abx.common.WBMABXDefaultImpl";
	    			}
	    			// The instance only serves to test the type and is then discarded; if loading
	    			// or instantiation throws, the catch leaves the field holding that name, and
	    			// WBMABXPlugInUtil falls back to WBMABXDefaultImpl by itself.
	    			Object obj = Class.forName(wbmABXClassName).newInstance();
	    			if( !(obj instanceof WBMABXInterface) ){
	    				logger.logp(WsLevel.WARNING, CLASS_NAME,"getWBMABXHookClass", wbmABXClassName + " is not an instance of WBMABXInterface");
	    				wbmABXClassName = "com.ibm.wbimonitor.web.abx.common.WBMABXDefaultImpl";
	    			}
    			}
			}
			logger.logp(WsLevel.INFO, CLASS_NAME, "getWBMABXHookClass","Using Alphalox interface class: " + wbmABXClassName);
		} catch(Exception e) {
			e.printStackTrace();
		    logger.logp(WsLevel.WARNING, CLASS_NAME, "getWBMABXHookClass","Error initializing the custom class '"
					+ wbmABXClassName + "' Exception: " + e.getMessage());

		}
	}

	@SuppressWarnings("nls")
	private void getWBMABXBookmarkPref(){
		// Resolve the serialized bookmark preference
		try {
			if (wbmABXEnableSerializedBookmark == null){

				AdminService adminService = AdminServiceFactory.getAdminService();
				ObjectName queryMBeans = new ObjectName("WebSphere:*,type=AdminOperations");
				Set serviceBeans = adminService.queryNames(queryMBeans, null);

				if (!serviceBeans.isEmpty()) {
	    			Iterator beans = serviceBeans.iterator();
	    			ObjectName serverPolicyMBean = (ObjectName) beans.next();

	    			String operationName = "expandVariable";
	    			String[] signature = new String[] {"java.lang.String"};
	    			String[] params = new String[] {"${WBM_ABX_ENABLE_SERIALIZED_BOOKMARK}"};
	    			wbmABXEnableSerializedBookmark = (String) adminService.invoke(serverPolicyMBean, operationName, params, signature);
	    			if ( wbmABXEnableSerializedBookmark == null ||  wbmABXEnableSerializedBookmark.length() == 0 || wbmABXEnableSerializedBookmark.equals(params[0]) ) {
	    				logger.logp(WsLevel.INFO, CLASS_NAME, "getWBMABXBookmarkPref","WBM_ABX_ENABLE_SERIALIZED_BOOKMARK variable is not set, should use default bookmark loading");
	    				wbmABXEnableSerializedBookmark = "false";
	    			}
    			}
			}
		} catch(Exception e) {
			e.printStackTrace();
		    logger.logp(WsLevel.WARNING, CLASS_NAME, "getWBMABXBookmarkPref","Error getting WBM_ABX_ENABLE_SERIALIZED_BOOKMARK variable Exception: " + e.getMessage());
		}
	}
	
	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError whose cause is the original, so
	 * the class name resolved at class initialization is either valid or fails loudly.
	 */
	static Class loadClass(String className) {
	    try {
	        try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
	    }
	    catch (Throwable t) {
	        throw rethrow(t);
	    }
	}

	/**
	 * The unchecked cast to T lets any Throwable leave undeclared; the RuntimeException return
	 * type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException  rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
