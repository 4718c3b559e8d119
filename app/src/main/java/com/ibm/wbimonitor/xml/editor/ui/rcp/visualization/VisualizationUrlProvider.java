/*
 * Maps diagram link targets to local files and builds the URLs used to send notifications. getURL
 * resolves a link against the context's path, turns it into the "!"-separated file name with the "
 * formatted.html" suffix, and returns a file URL only if that file exists in the working folder.
 * VisualizationBmMasterPartSection parses that same name back into a context XPath.
 * getSendEventURL encodes a parameter map into a query on the send-notification protocol, which
 * that listener blocks from loading.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.diagram.IURLProvider;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.ui.forms.IManagedForm;

public class VisualizationUrlProvider implements IURLProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/**
	 * Compared with startsWith against browser locations, so the case must match exactly.
	 */
	public static final String SEND_NOTIFICATION_PROTOCOL = "sendnotifp://"; // NOTE: Lower case
	public static final String SEND_NOTIFICATION_SPECIAL_URL = "send/notif"; // NOTE: Lower case
	
	private IManagedForm managedForm;
	private ContextType context;
	
	public VisualizationUrlProvider(IManagedForm managedForm, ContextType context) {
		this.managedForm = managedForm;
		this.context = context;
	}

	/**
	 * Note: The caller of this method must handle a <code>null</code> return value.
	 * 
	 * @see com.ibm.wbimonitor.xml.diagram.IURLProvider#getURL(java.lang.String)
	 */
	public String getURL(String url) {
		// Null or empty input yields null, as does a resolved file that is missing from the
		// working folder.
		if (url == null || url.equals(""))
			return null;

		String myUrl = null;
		String modifiedUrl;
		// A leading '/' marks a path from the root and is only stripped. Other URLs are made
		// relative to the absolute path of this provider's context.
		if (url.startsWith("/")) { //$NON-NLS-1$
			modifiedUrl = url.substring(1);
		} else {
			String relativePath = VisualizationHelper.getAbsolutePathToObject(context);
			modifiedUrl = relativePath + "/" + url; //$NON-NLS-1$
		}
		String filename = VisualizationHelper.createValidFilenameFromContext(modifiedUrl);
		// Path separators become '!' so the whole path fits in one file name that the location
		// listener can split again.
		filename = filename.replaceAll("/", "!");
		filename = filename + " formatted.html";
		try {
			File workingFolder = VisualizationHelper.getWorkingFolder(managedForm);
			// open the working directory
			File file = new File(workingFolder, filename);
			if (file.exists()) {
				myUrl = "file:///" + file.getAbsolutePath().toString(); //$NON-NLS-1$
			}
		} catch (IOException e) {
			Logger.log(4, e.getMessage(), e);
		}
		return myUrl;
	}

	public String getSendEventURL(Map<String, String> params) {
		String sendEventUrl = SEND_NOTIFICATION_PROTOCOL + SEND_NOTIFICATION_SPECIAL_URL;
		
		String queryString = "";
		String ampersand = "&";
		// A null or empty map adds neither '?' nor a query. Pairs appear in the map's iteration
		// order.
		if (params != null && params.isEmpty() == false) {
			sendEventUrl += "?";
			try {
				Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					queryString += URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + ampersand;
				}
			} catch (UnsupportedEncodingException e) {
				Logger.log(2, e.getMessage(), e);
			}
			
			// Each pair is written with a trailing '&', so the last one is removed here; if
			// encoding fails partway, the pairs built so far are kept.
			if (queryString.endsWith(ampersand)) {
				queryString = queryString.substring(0, queryString.length() - ampersand.length());
			}
			
		}
		
		sendEventUrl += queryString;
		return sendEventUrl;
	}

}
