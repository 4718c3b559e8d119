package com.ibm.wbimonitor.xml.editor.debug.message;

/**
 * The HTTP methods of the debug server's REST requests; the name is the request method.
 */
public enum HttpMethod {
	GET, PUT, POST, DELETE
}
