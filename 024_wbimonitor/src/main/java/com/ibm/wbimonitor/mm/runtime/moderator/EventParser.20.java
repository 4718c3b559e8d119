package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

	private final static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);
	/**
	 * Log messages are resolved through the runtimeMessages resource bundle.
	 */
	private final static Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();
	private final XmlDocumentFragment xmlDocumentFragment;
	/**
	 * Static, so every EventParser instance shares one compiler through getXPathCompiler.
	 */
	private static XPathCompiler xpathCompiler;

	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}

	protected Map<String, HierarchyEventData> getRootMcDefsToHierarchyEventData() {
		// Returns the live map rather than a copy, so callers that change it change this parser's
		// state.
		return this.rootMcDefsToHierarchyEventData;
	}

	protected XmlDocumentFragment getXmlDocumentFragment() {
		return this.xmlDocumentFragment;
	}

	protected static Logger getLogger() {
		return LOGGER;
	}

	protected static String getLoggerName() {
		return LOGGER_NAME;
	}

}
