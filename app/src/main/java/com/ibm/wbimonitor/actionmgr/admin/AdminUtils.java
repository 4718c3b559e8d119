package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Contains some static utility methods shared by different action manager admin classes.
 */
public class AdminUtils 
{

	/**
	 * Static helpers shared by the action manager admin classes. The catalog service handle is
	 * cached in a static field, so every caller in this class loader shares one instance.
	 */
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

	// Cache the catalog service
	private static ActionCatalogService catServ = null;

	// property key for AAM catalog DS
	private static final String JNDI_DS_SYS_PROP_KEY = "ActionManager" + 
		".Admin." + "AAMCAT" + ".JNDI";

	// character to use as an escape character when escaping chars in a refid
	private static final char ESCAPE_CHAR = '/';

	private static Logger wslogger = Logger.getLogger(AdminUtils.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
	private static final String CLASS_NAME = "AdminUtils";

	/**
	 * Generate the bytes that will be written into the store for an action 
	 * configuration.
	 * 
	 * @param config the action configuration to be serialized
	 * 
	 * @return the bytes to write into the catalog
	 */
	public static byte[] getContentBytes(Properties config) {
		// Properties.store always writes a timestamp comment line after the empty comment. Two
		// calls on equal properties can therefore give different bytes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			config.store(baos, "");
		} catch (IOException e) {
                        // On an IOException the error is only logged, and whatever bytes were
                        // written before the failure are still returned.
                        com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.admin.AdminUtils.getContentBytes" ,"42", new Object[]{config});
                        if(wslogger.isLoggable(WsLevel.SEVERE))
                            wslogger.logp(WsLevel.SEVERE,CLASS_NAME,"getContentBytes()","monitor.am.error.IOException", new Object[]{e.toString()});
		}

		return baos.toByteArray();
	}

	/**
	 * Get a connection to the catalog, using the properties defined for
	 * the action manager to specify where the catalog is. 
	 * 
	 * @return a handle to the catalog service, or null if it could not be created
	 */
	public static ActionCatalogService getCatalog() {
		// A failed creation leaves catServ null, so the next call tries again instead of caching
		// the failure. Callers must allow for a null return.
		if (catServ == null) {
			// Build the properties passed to the catalog service, pointing it at
			// the AAM catalog data source (overridable through a system property).
			HashMap mapProps = new HashMap();
			// The system property overrides the data source name. Without it, "jdbc/aamcat" is
			// used.
			mapProps.put("JNDI_DS_AAMCAT", System.getProperty(JNDI_DS_SYS_PROP_KEY, 
				"jdbc/aamcat"));

			// Create the catalog service
			try {
				catServ = new ActionCatalogService(4, mapProps);
			} catch (CatalogException e) {
                            com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.admin.AdminUtils.getCatalog" ,"59");
                            if(wslogger.isLoggable(WsLevel.SEVERE))
                                wslogger.logp(WsLevel.SEVERE, CLASS_NAME, "getCatalog()", "monitor.am.error.catalogException", new Object[]{e.toString()});
			}
		}

		return catServ;
	}

	/**
	 * Extract the properties stored in the content of an action template.
	 * 
	 * @param template a loaded template from the catalog.
	 * 
	 * @return the properties stored in the template.
	 */
	public static Properties getActionTemplateProperties(VOActionTemplate template) {
		java.io.InputStream in = null;

		// First we need to get hold of the actual byte content
		byte[] content = template.getContent();
		Properties p = new Properties();

		// Then load it into a properties object
		try {
			// A failed load is only logged, so the caller gets an empty or partly filled
			// Properties object, never null.
			p.load(new ByteArrayInputStream(content));
		} catch (IOException e) {
                    com.ibm.ws.ffdc.FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.admin.AdminUtils.getActionTemplateProperties" ,"80",new Object[]{template});
                    if(wslogger.isLoggable(WsLevel.SEVERE))
                        wslogger.logp(WsLevel.SEVERE,CLASS_NAME,"getActionTemplateProperties()","monitor.am.error.IOException", new Object[]{e.toString()});
		}

		return p;
	}

	/**
	 * Escapes a refId string using / as the escape character:
	 * / becomes //, + becomes /p and &amp; becomes /a.
	 * All other characters are kept as they are.
	 * 
	 * @param refId the RefID to escape
	 * 
	 * @return the escaped RefID
	 */
	public static String escapeRefId(String refId) {
		// A null refId passes through as null. An empty string gives an empty string.
		if (refId == null) {
			return null;
		}

		StringBuffer eSb = new StringBuffer(refId.length());
		char[] refIdChars = refId.toCharArray();

		for (int i = 0; i < refIdChars.length; i++) {
			char curChar = refIdChars[i];

			// Example: "a/b+c&d" becomes "a//b/pc/ad". The escape character is escaped first, so
			// every '/' in the output starts a two-character pair. This keeps unescapeRefId
			// unambiguous.
			if (curChar == '/') {
				// Escape the escape character itself
				eSb.append('/');
				eSb.append('/');
			} else if (curChar == '+') {
				// Escape a plus sign
				eSb.append('/');
				eSb.append('p');
			} else if (curChar == '&') {
				// Escape an ampersand
				eSb.append('/');
				eSb.append('a');
			} else {
				// If it was not one of the ones that we know about, simply append it
				eSb.append(curChar);
			}
		}

		return eSb.toString();
	}

	/**
	 * Reverses the escaping done by escapeRefId: // becomes /,
	 * /p becomes + and /a becomes &amp;. Any other escaped character
	 * is appended without the escape character.
	 * 
	 * @param refId the escaped RefID to unescape
	 * 
	 * @return the unescaped RefID
	 */
	public static String unescapeRefId(String refId) {
		if (refId == null) {
			return null;
		}

		StringBuffer eSb = new StringBuffer(refId.length());
		char[] refIdChars = refId.toCharArray();

		for (int i = 0; i < refIdChars.length; i++) {
			char curChar = refIdChars[i];

			// Example: "a//b/pc/ad" gives back "a/b+c&d". A '/' always consumes the next character
			// as well, so "//p" becomes "/p", not "/+".
			if (curChar == '/') {
				// Found an escape character, skip up one character and process
				curChar = refIdChars[++i];

				if (curChar == '/') {
					// Found an escaped escape, append a single escape char
					eSb.append('/');
				} else if (curChar == 'p') {
					eSb.append('+');
				} else if (curChar == 'a') {
					eSb.append('&');
				} else {
					// If it was not one of the ones that we know about, simply append it
					eSb.append(curChar);
				}
			} else {
				// If it was not an escape character, simply append it
				eSb.append(curChar);
			}
		}

		return eSb.toString();
	}

	/**
	 * Converts an internal template id to an AAM handler id to use
	 * when persisting an action.
	 * 
	 * @param templateId the ID of the template
	 * 
	 * @return the corresponding AAM handler ID or -1 if no matching template ID
	 */
	public static int mapTemplateTypeToHandlerId(String templateId) {
					// templateId must not be null, because equals is called on it. Matching is
					// exact and case-sensitive, and any other id gives -1.
					if (templateId.equals("AAM_6.0_ALERT")) {
						return 1002;
					} else if (templateId.equals("AAM_6.0_EMAIL")) {
						return 1001;
					} else if (templateId.equals("AAM_6.0_PAGER")) {
						return 1007;
					} else if (templateId.equals("AAM_6.0_CELL")) {
						return 1006;
					} else if (templateId.equals("AAM_6.0_MQWF34")) {
						return 1004;
					} else if (templateId.equals("AAM_6.0_MQWF35PLUS")) {
						return 1005;
					} else if (templateId.equals("AAM_6.0_SCA")) {
						return 1008;
					} else if (templateId.equals("AAM_6.0_WEBSERVICES")) {
						return 1003;
					} else {
						return -1;
					}
				}

}
