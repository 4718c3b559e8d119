package com.ibm.wbimonitor.admin.command.cognos;

import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.DataSource;
import com.ibm.wbimonitor.server.configutil.JDBCProvider;
import com.ibm.websphere.crypto.PasswordUtil;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.repository.ConfigRepository;
import com.ibm.websphere.management.repository.DocumentContentSource;
import com.ibm.websphere.management.repository.client.ConfigRepositoryClientFactory;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.config.SecurityObjectLocator;
import com.ibm.ws.security.config.UserRegistryConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.filters.StringInputStream;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

/**
 * Static helpers for the Cognos admin commands: cell configuration lookups, DOM building for crn
 * parameter documents, and file utilities. Only getHostPortforApplication is synchronized. The
 * other cached values are plain static fields filled on first use and shared by all callers.
 */
public class Helper implements Constants {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2014.";

	private final static String CLASS_NAME = Helper.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Used by replaceString. The file writers use BufferedWriter.newLine, which gives the same
	 * separator.
	 */
	public static final String newLine = System.getProperty("line.separator");

	/**
	 * Static fields are initialized in text order, so this call loads cognos.properties before the
	 * explicit null assignment of cognosProperties further down runs. That assignment then drops
	 * the loaded set, and the next property lookup reads the file again. The value is in minutes,
	 * 30 by default. Text that is not a whole number makes class initialization fail with
	 * NumberFormatException.
	 */
	public static final long CACHE_AGE = Long.parseLong(getMonitorCongnosProperty("ENDPOINT_AGE_MINUTES", "30"));

	public static final int TYPE = 0;
	public static final int NAME = 1;
	public static final int ID = 2;
	public static final int CONTEXT = 3;

	/**
	 * Indexes into the values array of addChildProperty, by position: 0 (PROPERTY) becomes the
	 * sequence attribute, 1 (VALUE) the name attribute and 2 (SEQUENCE) the text.
	 */
	public static final int PROPERTY = 0;
	public static final int VALUE = 1;
	public static final int SEQUENCE = 2;

	private static String baseDN = null;
	private static boolean checkedBaseDN = false;
	/**
	 * Both start as null and hold the first value found, a default included.
	 */
	private static String authNameSpace = null;
	private static String registryType = null;
	/**
	 * Public and mutable. It is written by getCognosVersion and stays "NONE" until a version line
	 * is found.
	 */
	public static String COGNOS_VERSION = "NONE";

	/**
	 * Filled on the first property lookup and kept afterwards. loadProperties never returns null,
	 * so a missing or unreadable file is kept as an empty set. Every lookup then gets its default,
	 * and the file is not read again.
	 */
	private static Properties cognosProperties = null;

	/**
	 * Return the warning message for when the required alias is not found in
	 * the cell configuration.
	 */
	public static String getMissingAliasError() {
		return Messages.getString("CWMTC2133E");
	}

	/**
	 * The connection password for Cognos, always empty.
	 * 
	 * @return
	 */
	public static String getCognosConnection() {
		String password = "";
		return password;
	}

	/**
	 * Get a String attribute from the attribute array list
	 * 
	 * @param attributeList
	 *            - Attributes being searched
	 * @param attribute
	 *            - Name of the string attribute
	 * @return
	 */
	public static String getStringAttribute(AttributeList attributeList, String attribute, boolean displayFine) {
		Attribute attr = null;
		String value = null;
		try {
			// Every entry is scanned, so when a name occurs more than once the last match wins.
			for (int i = 0; i < attributeList.size(); i++) {
				attr = (Attribute) attributeList.get(i);
				if (displayFine)
					logger.logp(Level.FINE, CLASS_NAME, "getStringAttribute", " ObjectName looking at attribute name:"
							+ attr.getName() + "   value:" + attr.getValue());
				if (attr != null) {
					if (attribute.equals(attr.getName()))
						value = (String) attr.getValue();
				}
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getStringAttribute", "14",
					new Object[] { attributeList, attribute, displayFine });
		}
		if (displayFine)
			logger.logp(Level.FINE, CLASS_NAME, "getStringAttribute", " ObjectName attribute:" + attribute
					+ "   value:" + value);
		return value;
	}

	/**
	 * Get an Integer attribute from the attribute array list
	 * 
	 * @param attributeList
	 *            - Attributes being searched
	 * @param attribute
	 *            - Name of the integer attribute
	 * @return value - the Integer value or null
	 */
	public static Integer getIntegerAttribute(AttributeList attributeList, String attribute) {
		Attribute attr = null;
		Integer value = null;
		try {
			// Same scan as getStringAttribute: the last match wins. A null list or a non-Integer
			// value leaves null or the earlier result.
			for (int i = 0; i < attributeList.size(); i++) {
				attr = (Attribute) attributeList.get(i);
				if (attr != null) {
					if (attribute.equals(attr.getName())) {
						value = (Integer) attr.getValue();
					}
				}
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getIntegerAttribute", "15", new Object[] { attributeList,
					attribute });
		}
		logger.logp(Level.FINE, CLASS_NAME, "getIntegerAttribute", " ObjectName attribute:" + attribute + "   value:"
				+ value);
		return value;
	}

	/**
	 * Get the datasource
	 * 
	 * @param cell
	 * @return
	 * @throws CommandException
	 */
	public static DataSource getDataSource(Cell cell) throws CommandException {
		logger.entering(CLASS_NAME, "getDataSource");
		DataSource dataSource = null;

		try {
			// Provider and data source are looked up by these fixed names. Any failure becomes
			// CommandException CWMTC2211E.
			JDBCProvider jdbc = cell.getJDBCProvider("MonitorDBProvider");
			logger.logp(Level.FINE, CLASS_NAME, "getDataSource", " JDBC Provider:" + jdbc);
			dataSource = jdbc.getDataSource("Monitor_Database");
			logger.logp(Level.FINE, CLASS_NAME, "getDataSource", " Datasource:" + dataSource);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getDataSource", "16", new Object[] { cell });
			logger.logp(Level.SEVERE, CLASS_NAME, "getDataSource", " problem with the Monitor JDBC provider", e);
			throw new CommandException(Messages.getString("CWMTC2211E", e.toString()));

		}
		logger.exiting(CLASS_NAME, "getDataSource");
		return dataSource;
	}

	/**
	 * Get the database type
	 * 
	 * @param cell
	 * @return
	 * @throws CommandException
	 */
	public static String getDatabaseType(Cell cell) throws CommandException {
		logger.entering(CLASS_NAME, "getDatabaseType");

		// Any provider type containing neither "oracle" nor "microsoft", in any case, counts as
		// DB2. oracle is tested first, so a type naming both gives OracleAdvanced.
		String type = "DB2";

		try {
			JDBCProvider jdbc = cell.getJDBCProvider("MonitorDBProvider");
			logger.logp(Level.FINE, CLASS_NAME, "getDatabaseType", " JDBC Provider:" + jdbc);

			String jdbcType = jdbc.getProviderType();
			if (jdbcType.toLowerCase().indexOf("oracle") > -1)
				type = "OracleAdvanced";
			else if (jdbcType.toLowerCase().indexOf("microsoft") > -1)
				type = "Microsoft";
			logger.logp(Level.FINE, CLASS_NAME, "getDatabaseType", " Database type:" + type);

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getDatabaseType", "17", new Object[] { cell });
			logger.logp(Level.SEVERE, CLASS_NAME, "getDatabaseType", " problem with the Monitor JDBC provider", e);
			throw new CommandException(Messages.getString("CWMTC2211E", e.toString()));

		}
		logger.exiting(CLASS_NAME, "getDatabaseType");
		return type;
	}

	/**
	 * Get the user name and password as found in the authentication alias
	 * 
	 * @param alias
	 * @throws CommandException
	 */
	public static String[] getUserPassword(String alias, ConfigService configService, Session session)
			throws CommandException {
		ObjectName securityConfig = null;
		// Stays {"", ""} when no entry matches. An alias matches exactly or as the last path part,
		// so "MonitorAlias" matches "node1/MonitorAlias". When several match, the last one wins.
		String[] uApair = { "", "" };
		String usrPwdAlias = "";

		try {
			// [0] takes the first Security object. An empty result fails and becomes
			// CommandException CWMTC2213E.
			securityConfig = configService.queryConfigObjects(session, null,
					ConfigServiceHelper.createObjectName(null, "Security"), null)[0];
			AttributeList attrs = configService.getAttributes(session, securityConfig,
					new String[] { "authDataEntries" }, true);
			ArrayList alases = (ArrayList) ConfigServiceHelper.getAttributeValue(attrs, "authDataEntries");

			for (int i = 0; i < alases.size(); i++) {
				AttributeList attrList = (AttributeList) alases.get(i);
				usrPwdAlias = (String) ConfigServiceHelper.getAttributeValue(attrList, "alias");

				if (usrPwdAlias.equals(alias) || usrPwdAlias.endsWith("/" + alias)) {
					uApair[0] = (String) ConfigServiceHelper.getAttributeValue(attrList, "userId");
					uApair[1] = (String) ConfigServiceHelper.getAttributeValue(attrList, "password");
					logger.logp(Level.FINE, CLASS_NAME, "getUserPassword", "Checking the alias " + usrPwdAlias
							+ "   userid:" + uApair[0]);
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getUserPassword", "18",
					new Object[] { alias, configService, session });
			logger.logp(Level.SEVERE, CLASS_NAME, "getUserPassword", " problem with the authourization alias:", e);
			throw new CommandException(Messages.getString("CWMTC2213E", alias, e.toString()));
		}

		return uApair;
	}

	/**
	 * Get the end point object to begin searching for the Cognos endpoint
	 * 
	 * @param configService
	 * @param session
	 * @param cell
	 * @throws CommandException
	 */
	public static Endpoint getEndPointSettings(ConfigService configService, Session session, Cell cell)
			throws CommandException {
		String name = null;
		AttributeList attributes = null;
		ObjectName[] resourceProps = null;
		Endpoint endPoint = new Endpoint();

		try {
			ObjectName resourceProviders = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
			ObjectName[] providers = configService.queryConfigObjects(session, cell.getRealConfigObject(),
					resourceProviders, null);

			/*
			 * Look through the list of endpoint providers and find the Cognos
			 * endpoint
			 */
			for (ObjectName provider : providers) {
				attributes = configService.getAttributes(session, provider, null, true);
				name = getStringAttribute(attributes, "name", false);
				// When several providers have this name, the last one found is used.
				if ("Monitor_Cognos_Endpoint".equals(name)) {
					endPoint.endPoint = provider;
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings",
							"Found the ResourceEnvironmentProvider=Monitor_Cognos_Endpoint");
				}
			}

			ObjectName rProp = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
			resourceProps = configService.queryConfigObjects(session, endPoint.endPoint, rProp, null);

			/*
			 * get the properties of the Cognos endpoint
			 */
			for (ObjectName oName : resourceProps) {
				attributes = configService.getAttributes(session, oName, null, true);
				name = getStringAttribute(attributes, "name", false);

				if ("{com.ibm.cognos}cognosServiceRootId.url".equals(name)) {
					endPoint.setURI(getStringAttribute(attributes, "value", false), oName);
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings",
							" found the {com.ibm.cognos}cognosServiceRootId.url property with value of "
									+ endPoint.uri);
				} else if ("{com.ibm.cognos}cognosServiceRootId.authNamespace".equals(name)) {
					endPoint.setNamespace(getStringAttribute(attributes, "value", false), oName);
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings",
							" found the {com.ibm.cognos}cognosServiceRootId.authNamespace property with value of "
									+ endPoint.namespace);
				} else if ("{com.ibm.cognos}cognosServiceRootId.authAlias".equals(name)) {
					endPoint.setAuthalias(getStringAttribute(attributes, "value", false), oName);
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings",
							" found the {com.ibm.cognos}cognosServiceRootId.authAlias property with value of "
									+ endPoint.authalias);
				}
			}
			// The alias is looked up only for a non-empty name. One that is not in the cell
			// security settings ends in CommandException CWMTC2207E.
			if ((endPoint.authalias != null)) {
				if (endPoint.authalias.length() > 0) {
					AuthenticationAlias alias = cell.getSecurity().getAuthenticationAlias(endPoint.authalias);
					if (alias == null) {
						logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings", "Username not found");
						throw new Exception(Messages.getString("cognos.alias.notfound", endPoint.authalias));
					}
					endPoint.username = alias.getUserID();
					endPoint.password = alias.getPassword();
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings", " Found alias=" + endPoint.authalias
							+ "   with username:" + endPoint.username);
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getEndPointSettings", "19",
					new Object[] { configService, session, cell });
			logger.logp(Level.SEVERE, CLASS_NAME, "getEndPointSettings",
					" problem with the ResourceEnvironmentProvider create:", e);
			throw new CommandException(Messages.getString("CWMTC2207E", e.toString()));
		}

		return endPoint;
	}

	/**
	 * Get the list of host:port combinations for this application
	 * 
	 * @param appName
	 * @param cell
	 * @param app
	 * @param configService
	 * @param session
	 * @return list of host:port strings
	 */
	private static ArrayList<String> hostListStatic = null;
	private static long hostListTime = 0l;

	/**
	 * Returns host:port strings, with the host lower-cased, for the servers and cluster members
	 * the application is mapped to. The cached list is one static value, not keyed by appName,
	 * cell or session. Any call within the age limit gets the list built for whichever application
	 * filled it. The method is synchronized, so builds never overlap. Entries are not
	 * de-duplicated. A server that cannot be resolved is logged and left out rather than failing
	 * the call.
	 */
	public synchronized static ArrayList<String> getHostPortforApplication(String appName, Cell cell,
			AppManagement app, ConfigService configService, Session session) throws Exception {
		ArrayList<String> hostList = null;

		long now = System.currentTimeMillis();
		/*
		 * Check to make sure that this information has not gone out of age.
		 */
		if (now - hostListTime > CACHE_AGE * 60 * 1000) {
			// set the time so that another thread can continue if they have
			// hit this block...I may not be using the new host list but
			// quicker than waiting for a new one to be built
			hostListTime = now;
			// this info is now old, get it again
			hostListStatic = null;
			logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication", " host list old ...refreshing");
		}
		/*
		 * If I already have the host list, clone it and send it back
		 */
		if (hostListStatic != null) {
			logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication", " returning existing host list");

			// A shallow copy goes to the caller, so changes to the returned list never reach the
			// cache.
			return (ArrayList<String>) hostListStatic.clone();
		}

		hostList = new ArrayList<String>();

		try {

			Vector<AppDeploymentTask> taskInfo = new Vector<AppDeploymentTask>();

			// When the application is not installed, taskInfo stays empty. The resulting empty
			// list is cached like any other until it ages out.
			if (app.checkIfAppExists(appName, new Hashtable(), null)) {
				Hashtable options = new Hashtable();
				options.put("app.client.locale", Locale.getDefault());
				taskInfo = app.getApplicationInfo(appName, options, session.toString());
			} else {
				logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication", appName + " is not installed");
			}

			for (AppDeploymentTask adt : taskInfo)
				if ("MapModulesToServers".equals(adt.getName())) {
					logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication", " found task: "
							+ "MapModulesToServers");
					String[][] taskInfoValues = adt.getTaskData();
					/*
					 * This task should only have two rows
					 */
					if (taskInfoValues != null && taskInfoValues.length == 2) {
						int server = -1;
						String serverString;
						String[] columnName = taskInfoValues[0];
						for (int i = 0; i < columnName.length; i++) {
							if ("server".equals(columnName[i]))
								server = i;
						}
						if (server > -1) {
							serverString = taskInfoValues[1][server];
							logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
									" Found mapped servers=" + serverString);

							/*
							 * Separate the server list by + and break it up
							 * into the individual servers
							 */
							StringTokenizer tokens = new StringTokenizer(serverString, "+", false);
							while (tokens.hasMoreTokens()) {
								String serverFullname = tokens.nextToken();
								logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
										"Looking at serverFullname ==>" + serverFullname + "<==");
								int clustLoc = serverFullname.lastIndexOf("cluster=");
								/*
								 * Look to see if the server is actually a
								 * cluster
								 */
								if (clustLoc > -1) {
									// This try covers the whole cluster. A failure on one member
									// abandons the remaining members, while hosts already added
									// stay in the list.
									try {
										// 8 is the length of "cluster=", so the rest of the token
										// is the name, e.g. "cell=c1,cluster=cl1" gives "cl1".
										// cluster= must therefore be the last key.
										String clusterName = serverFullname.substring(clustLoc + 8);

										/*
										 * I need to get all of the Clusters
										 * that have this cluster name
										 */
										ObjectName[] clusters = configService.queryConfigObjects(session, null,
												ConfigServiceHelper.createObjectName(null, "ServerCluster"), null);
										logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
												"Found Clusters: " + Arrays.toString(clusters));

										/*
										 * Compare each of the servers with the
										 * name of our server
										 */
										for (ObjectName cluster : clusters) {
											String cName = getStringAttribute(configService.getAttributes(session,
													cluster, null, true), "name", false);
											if (clusterName.equals(cName)) {
												logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
														"Found the cluster " + clusterName);
												ObjectName[] clusterMembers = configService.queryConfigObjects(session,
														cluster, ConfigServiceHelper.createObjectName(null,
																"ClusterMember"), null);
												logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
														"Found members: " + Arrays.toString(clusterMembers));
												/*
												 * Now find each member in the
												 * cluster
												 */
												for (ObjectName member : clusterMembers) {
													String nName = null;
													String smName = null;
													AttributeList attributelist = configService.getAttributes(session,
															member, null, true);
													smName = getStringAttribute(attributelist, "memberName", false);
													nName = getStringAttribute(attributelist, "nodeName", false);
													logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
															"Found the serverName " + smName + " nodeName " + nName);

													/*
													 * Resolve the node so that I
													 * get find the host name
													 * within this node.
													 */
													ObjectName node = configService.resolve(session, "Node=" + nName)[0];
													if (node != null) {
														logger.logp(Level.FINE, CLASS_NAME,
																"getHostPortforApplication", "Found the node " + nName);
														ObjectName[] serverindex = configService.queryConfigObjects(
																session, node, ConfigServiceHelper.createObjectName(
																		null, "ServerIndex"), null);

														logger.logp(Level.FINE, CLASS_NAME,
																"getHostPortforApplication",
																"Found serverindexes count of " + serverindex.length);
														// The host name comes from the first ServerIndex of
														// the member's node.
														String hName = getStringAttribute(configService.getAttributes(
																session, serverindex[0], null, true), "hostName",
																false);
														/*
														 * Get the port which we
														 * will use to access
														 * the server
														 */
														String pName = getPort(smName, hName, node, configService,
																session);

														hostList.add(hName.toLowerCase() + ":" + pName);
														logger.logp(Level.FINE, CLASS_NAME,
																"getHostPortforApplication"
																		, "Found the host:port =" + hName + ":" + pName);
													}
												}
												// Only the first cluster whose name matches is used.
												break;
											}
										}
									} catch (Exception e) {
										FFDCFilter.processException(e, "Helper::getHostPortforApplication", "20",
												new Object[] { appName, cell, app, configService, session });
										logger.logp(Level.WARNING, CLASS_NAME, "getHostPortforApplication",
												"Not able to find the cluster info ::" + serverFullname + " due to:"
														+ e);
									}
								} else { // this is where I am a stand alone
									// server
									boolean foundAHTTPServer = false;
									try {
										logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
												" finding node name and server name");
										int nodeLoc = serverFullname.indexOf("node=");
										// -1 since I can't find node
										if (nodeLoc > -1) {
											int servLoc = serverFullname.indexOf("server=");
											// 5 is the length of "node=", and the node name ends
											// one character before "server=", skipping the comma.
											// So "node=n1,server=s1" gives node "n1" and server
											// "s1". A token without "server=" makes substring
											// throw, and that server is only logged as not found.
											String nodeName = serverFullname.substring(nodeLoc + 5, servLoc - 1);
											String serverName = serverFullname.substring(servLoc + 7);
											logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
													" found node:" + nodeName + " server name:" + serverName);

											logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
													" checking for web server node");

											ObjectName node = configService.resolve(session, "Node=" + nodeName)[0];
											if (node != null) {
												logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
														"Found the node " + nodeName);
												ObjectName[] serverindex = configService.queryConfigObjects(session,
														node, ConfigServiceHelper.createObjectName(null, "ServerIndex"),
														null);
												if ((serverindex != null) && (serverindex.length > 0)) {
													logger.logp(Level.FINE, CLASS_NAME,
															"getHostPortforApplication", "Found server indexes "
																	+ serverindex.length);

													/*
													 * Go through each of the
													 * serverIndexes to see if a
													 * server entry matches the
													 * server name found.
													 */
													for (ObjectName OS : serverindex) {

														ObjectName[] servers = configService.queryConfigObjects(
																session, OS, ConfigServiceHelper.createObjectName(
																		null, "ServerEntry"), null);
														if ((servers != null) && (servers.length > 0)) {
															logger.logp(Level.FINE, CLASS_NAME,
																	"getHostPortforApplication", "Found serverEntries "
																			+ servers.length);
															for (ObjectName os : servers) {
																String serverName2 = (String) configService
																		.getAttribute(session, os, "serverName");
																logger.logp(Level.FINE, CLASS_NAME,
																		"getHostPortforApplication"
																				, "Found server named: "
																				+ serverName2);

																if (serverName.equals(serverName2)) {

																	String serverT = (String) configService
																			.getAttribute(session, os, "serverType");
																	logger
																			.logp(Level.FINE, CLASS_NAME,
																					"getHostPortforApplication"
																							, "Found this server to be "
																							+ serverT);

																	// Need to check server type and if it is one of
																	// these skip adding the host and port to
																	// the list.
																	if ((serverT != null) && (serverT.equals("WEB_SERVER"))) {
																		// Don't add subsequent hosts
																		// since this one is a
																		// server type that I want to
																		// skip.
																		logger.logp(Level.FINE, CLASS_NAME,
																				"getHostPortforApplication"
																						,
																				"This server is a HTTP WEB Server");
																		foundAHTTPServer = true;
																	} else {
																		logger.logp(Level.FINE, CLASS_NAME,
																				"getHostPortforApplication",
																				"This server is not a HTTP WEB Server");
																	}
																} else {
																	logger.logp(Level.FINE, CLASS_NAME,
																			"getHostPortforApplication"
																					, "Not the server we are looking for: "
																					+ serverName2);
																}
															}

														} else {
															logger
																	.logp(Level.FINE, CLASS_NAME,
																			"getHostPortforApplication",
																			"Did not find the serverEntries");
														}

													}
												} else {
													logger.logp(Level.FINE, CLASS_NAME,
															"getHostPortforApplication", "Did not find the serverIndex");
												}

												/*
												 * If the foundAHTTPServer flag is
												 * true then I skip adding any host and
												 * port to the hostList
												 */
												if (foundAHTTPServer == false) {
													logger.logp(Level.FINE, CLASS_NAME,
															"getHostPortforApplication",
															" Going to look for host and port for this server");
													/*
													 * Now find the host Name
													 */
													String hName = (String) configService.getAttribute(session, node,
															"hostName");
													String pName = getPort(serverName, hName, node, configService,
															session);

													hostList.add(hName.toLowerCase() + ":" + pName);
												}
												else {
													logger.logp(Level.FINE, CLASS_NAME,
															"getHostPortforApplication",
															"Skipping this server because it is a HTTP Server");
												}
											} else {
												logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication",
														"Did not find the Node");
											}
										}
									} catch (Exception e) {
										FFDCFilter.processException(e, "Helper::getHostPortforApplication", "21",
												new Object[] { appName, cell, app, configService, session });
										logger.logp(Level.WARNING, CLASS_NAME, "getHostPortforApplication",
												"Not able to find the server >>" + serverFullname + " due to:" + e);
									}
								}
							}
						}
					}
				}
		} catch (Exception e) {
			// Only failures outside the per-server try blocks get here, such as the application
			// lookup. Nothing is cached then, and since hostListStatic stays null, the next call
			// builds again.
			FFDCFilter.processException(e, CLASS_NAME, "00012", null);
			logger.logp(Level.WARNING, CLASS_NAME, "getHostPortforApplication",
					" Not able to get app management info for Cognos " + e.toString());
			throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
		}

		/*
		 * Save the hostList from repeatedly rebuilding and send back to
		 * processor the new hostList
		 */
		hostListStatic = hostList;

		logger.logp(Level.FINE, CLASS_NAME, "getHostPortforApplication", " returning new host list");

		return (ArrayList<String>) hostListStatic.clone();
	}

	private static String stringArrayToString(String[][] strings) {
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		for (int i = 0; i < strings.length; i++) {
			String[] args = strings[i];
			for (int j = 0; j < args.length; j++) {
				// Example: {{"a","b"}} gives "\nrow=0 col=0 :a\nrow=0 col=1 :b\n".
				sb.append("row=" + i + " col=" + j + " :" + args[j] + "\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Get the port that is associated with the serverName and he host that is
	 * currently being iterated
	 * 
	 * @param name
	 * @param node
	 * @return
	 * @throws CommandException
	 */
	public static String getPort(String name, String servername, ObjectName node, ConfigService configService,
			Session session) throws CommandException {
		// Port 9080 is returned when the server named by name has no WC_defaulthost endpoint on
		// this node. The second parameter is compared with the endpoint host, and callers here
		// pass a host name in it. A host of "*" or of that name only changes the log level; the
		// port is used either way. When several entries match, the last one read wins. Any lookup
		// failure, including a ServerEntry without a serverName, becomes CommandException
		// CWMTC2144E.
		String pName = "9080";

		String endPointName = "localHost";
		try {
			ObjectName[] serverentries = configService.queryConfigObjects(session, node, ConfigServiceHelper
					.createObjectName(null, "ServerEntry"), null);
			for (ObjectName serverentry : serverentries) {
				if (((String) configService.getAttribute(session, serverentry, "serverName")).equals(name)) {
					/*
					 * Get the ports assigned to this server.
					 */
					ObjectName[] endPoints = configService.queryConfigObjects(session, serverentry,
							ConfigServiceHelper.createObjectName(null, "NamedEndPoint"), null);
					logger.logp(Level.FINE, CLASS_NAME, "getPort", "endPoints: " + Arrays.toString(endPoints));
					for (ObjectName ep : endPoints) {
						logger.logp(Level.FINE, CLASS_NAME, "getPort", "endPoint: " + ep);
						if (((String) configService.getAttribute(session, ep, "endPointName")).equals("WC_defaulthost")) {
							/*
							 * Now find the port
							 */
							ObjectName[] epObjects = configService.queryConfigObjects(session, ep,
									ConfigServiceHelper.createObjectName(null, "EndPoint"), null);
							logger.logp(Level.FINE, CLASS_NAME, "getPort", "endPointInfo: " + epObjects);
							// Only the first EndPoint under WC_defaulthost is read.
							pName = ((Integer) configService.getAttribute(session, epObjects[0], "port")).toString();
							/*
							 * Check to see if the host of the server matches
							 * the host from the node
							 */
							String hName = (String) configService.getAttribute(session, epObjects[0], "host");
							if (!hName.equals("*") && !hName.equals(servername)) {
								logger.logp(Level.WARNING, CLASS_NAME, "getPort", " did not find the host and port "
										+ hName + ":" + pName);
							} else {
								logger.logp(Level.FINE, CLASS_NAME, "getPort", " found the port for this host " + hName
										+ ":" + pName);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getPort", "22", new Object[] { name, servername, node,
					configService, session });
			logger.logp(Level.SEVERE, CLASS_NAME, "getPort", " not able to get host name/port number of the node:"
					+ e.toString());
			throw new CommandException(Messages.getString("CWMTC2144E"));
		}
		return pName;
	}

	private static String rootContext = null;

	/*
	 * Get the context root from the WAS app management for Cognos.
	 */

	public static String getCognosContextRoot(AppManagement app, Session session) {
		String contextRoot = null;
		try {
			// Only the first module, row 1, of the fixed application name "IBM Cognos" is read,
			// using the task's column names. Returns null when the application is not installed or
			// the lookup fails.
			if (app.checkIfAppExists("IBM Cognos", new Hashtable(), null)) {
				Hashtable options = new Hashtable();
				options.put("app.client.locale", Locale.getDefault());
				Vector taskInfo = app.getApplicationInfo("IBM Cognos", options, session.toString());
				for (int h = 0; h < taskInfo.size(); h++) {
					AppDeploymentTask adt = (AppDeploymentTask) taskInfo.get(h);
					if ("CtxRootForWebMod".equals(adt.getName())) {
						logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot", "looking at task:" + adt.getName());
						String[][] taskInfoValues = adt.getTaskData();
						String[] columnName = adt.getColumnNames();
						String[] valueName = taskInfoValues[1];
						for (int i = 0; i < columnName.length; i++) {
							logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot", "item:" + columnName[i] + ":"
									+ valueName[i]);
							if ("web.contextroot".equals(columnName[i])) {
								contextRoot = valueName[i];
								logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot",
										"Found the current web context " + contextRoot);

							}
						}
					}
				}
			} else {
				logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot", "IBM Cognos is not installed");
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getCognosContextRoot", "23", new Object[] { app, session });
			logger.logp(Level.WARNING, CLASS_NAME, "getCognosContextRoot", " Not able to get the context root: " + e);

		}
		return contextRoot;
	}

	/**
	 * Create a new DOM document
	 * 
	 * @return
	 * @throws CommandException
	 */
	public static Document startDocument() throws CommandException {
		DocumentBuilderFactory factory = null;
		Document document = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::startDocument", "24", new Object[] {});
			throw new CommandException(e);
		}

		return document;
	}

	/**
	 * Open a string as a DOM document
	 * 
	 * @param path
	 * @return document
	 * @throws CommandException
	 */
	public static Document openDocument(String path) throws CommandException {
		File file = new File(path);

		return openDocument(file);
	}

	/**
	 * Open a file as a DOM document
	 * 
	 * @param file
	 * @return document
	 * @throws CommandException
	 */
	public static Document openDocument(File file) throws CommandException {
		DocumentBuilderFactory factory = null;
		Document doc = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			try {
				doc = builder.parse(file);
			} catch (SAXParseException spe) {
				FFDCFilter.processException(spe, "Helper::openDocument", "25", new Object[] { file });
				// Error generated by the parser
				// try to change the encoding.

				String enc = "ISO-8859-1";
				if (Helper.isWindowsOS()) {
					enc = "WINDOWS-1252";
				}
				Helper.transform(file, enc, "UTF-8");
				doc = builder.parse(file);
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::openDocument", "26", new Object[] { file });
			e.printStackTrace();
			throw new CommandException(e);
		}
		return doc;
	}

	/**
	 * Create a Document from an xml String
	 * 
	 * @param xml
	 * @return document
	 * @throws CommandException
	 */
	public static Document createDocument(String xml) throws CommandException {
		DocumentBuilderFactory factory = null;
		Document doc = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();

			doc = builder.parse(new StringInputStream(xml));
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::createDocument", "27", new Object[] { xml });
			e.printStackTrace();
			throw new CommandException(e);
		}
		return doc;
	}

	/**
	 * Add a name attribute to the Node, it is not permited as a string text but
	 * rather a name explicitly identified as a name attribute.
	 * 
	 * @param document
	 *            - the docuement being constructed
	 * @param node
	 *            - the Node element to which the name attribute is being added
	 * @param name
	 *            - String name of the node
	 */
	public static void setNameAttribute(Document document, Node node, String name) throws CommandException {
		try {
			// getAttributes returns null for nodes that are not elements, so only an Element can
			// take the attribute; anything else ends in CommandException. An existing name
			// attribute is replaced, so calling twice leaves one.
			NamedNodeMap attributes = node.getAttributes();
			Attr attr = document.createAttribute("name");
			attr.setValue(name);
			attributes.setNamedItem(attr);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::setNameAttribute", "28", new Object[] { document, node, name });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a sequence attribute to a Node
	 * 
	 * @param document
	 *            - DOM document
	 * @param Node
	 *            - Node of document
	 * @param sequence
	 *            - String sequence value
	 */
	public static void setSequenceAttribute(Document document, Node node, String sequence) throws CommandException {
		try {
			NamedNodeMap attributes = node.getAttributes();
			Attr attr = document.createAttribute("sequence");
			attr.setValue(sequence);
			attributes.setNamedItem(attr);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::setSequenceAttribute", "29", new Object[] { document, node,
					sequence });
			throw new CommandException(e);
		}
	}

	/**
	 * Generic attribute add method
	 * 
	 * @param document
	 *            - DOM document
	 * @param Node
	 *            - Node being modified
	 * @param name
	 *            - String names of the attribute
	 * @param value
	 *            - String value of attribute
	 */
	public static void setAttribute(Document document, Node node, String name, String value) throws CommandException {
		try {
			NamedNodeMap attributes = node.getAttributes();
			Attr attr = document.createAttribute(name);
			attr.setValue(value);
			attributes.setNamedItem(attr);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::setAttribute", "30", new Object[] { document, node, name, value });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a child element to the parent element, specifically one with no
	 * attributes
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param chidElementName
	 *            - String of the child element being added
	 * @param name
	 *            - String name of the name attribute to add to element
	 * @return
	 * @throws CommandException
	 */
	public static Element addChildElement(Document document, Element element, String chidElementName, String name)
			throws CommandException {
		Element groupChild = null;

		try {
			groupChild = document.createElement(chidElementName);
			// A null name leaves the element without a name attribute.
			if (name != null) {
				Helper.setNameAttribute(document, groupChild, name);
			}
			element.appendChild(groupChild);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addChildElement", "31", new Object[] { document, element,
					chidElementName, name });
			throw new CommandException(e);
		}
		return groupChild;
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds a text parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param valueText
	 *            - String parameter value text
	 * @throws CommandException
	 */
	public static Element addParameterElementText(Document document, Element element, String parameterName,
			String valueText) throws CommandException {
		try {
			// Builds <crn:parameter name="p"><crn:value
			// xsi:type="xsd:string">text</crn:value></crn:parameter>. The prefixed names are made
			// with createElement without a namespace URI, so the prefixes are only part of the tag
			// text.
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "xsd:string");
			child.appendChild(document.createTextNode(valueText));
			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementText", "32", new Object[] { document, element,
					parameterName, valueText });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds a boolean parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param value
	 *            - parameter boolean value
	 * @throws CommandException
	 */
	public static Element addParameterElementBoolean(Document document, Element element, String parameterName,
			boolean value) throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "xsd:boolean");
			child.appendChild(document.createTextNode((value) ? "true" : "false"));
			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementBoolean", "33", new Object[] { document,
					element, parameterName, value });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds a host:port text parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param hostport
	 *            - String parameter host:port value text
	 * @throws CommandException
	 */
	public static Element addParameterElementHostPort(Document document, Element element, String parameterName,
			String hostport) throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "cfg:hostPort");
			child.appendChild(document.createTextNode(hostport));
			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementHostPort", "34", new Object[] { document,
					element, parameterName, hostport });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds an integer parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param value
	 *            - int parameter value
	 * @throws CommandException
	 */
	public static Element addParameterElementInt(Document document, Element element, String parameterName, int value)
			throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "xsd:int");
			child.appendChild(document.createTextNode(Integer.toString(value)));
			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementInt", "35", new Object[] { document, element,
					parameterName, value });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds a string array parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param arrayValue
	 *            - String[][] parameter value text array
	 * @throws CommandException
	 */
	public static Element addParameterElementArray(Document document, Element element, String parameterName,
			String[][] arrayValue) throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "cfg:array");

			/*
			 * Check to make sure that there are values in this array. If there
			 * are no values in this array then none will be added.
			 */
			if (arrayValue != null) {
				// Each row is a name/value pair and needs at least two entries; otherwise the
				// index fails and CommandException is thrown. Example: {{"a","1"}} puts an
				// xsd:string parameter named a with text 1 inside the cfg:array value. A null
				// array leaves the value empty.
				int length = arrayValue.length;
				for (int i = 0; i < length; i++) {
					Helper.addParameterElementText(document, child, arrayValue[i][0], arrayValue[i][1]);
				}
			}
			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementArray", "36", new Object[] { document, element,
					parameterName, arrayValue });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a parameter child element to an existing parent element. This version
	 * adds a file path parameter
	 * 
	 * @param document
	 *            - DOM document
	 * @param element
	 *            - parent element
	 * @param parameterName
	 *            - String parameter name for this element
	 * @param fileName
	 *            - String filename, not written to the element
	 * @throws CommandException
	 */
	public static Element addParameterElementFilePath(Document document, Element element, String parameterName,
			String fileName) throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "cfg:filePath");

			return parameterElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addParameterElementFilePath", "37", new Object[] { document,
					element, parameterName, fileName });
			throw new CommandException(e);
		}
	}

	/**
	 * This method places the profile path as the root element of the
	 * document.
	 * 
	 * @param document
	 * @param profilePath
	 * @return true
	 * @throws CommandException
	 */
	public static boolean addMonitorProfilePath(Document document, String profilePath) throws CommandException {
		try {
			Element root = document.createElement("monitor");
			// A document accepts only one root element. A second call on the same document fails
			// with a DOMException, rethrown as CommandException.
			document.appendChild(root);
			root.setAttribute("profilePath", profilePath);
			return true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addMonitorProfilePath", "38", new Object[] { document, profilePath });
			throw new CommandException(e);
		}
	}

	/**
	 * This method gets the profile path from the document.
	 * 
	 * @param document
	 * @return profile path
	 * @throws CommandException
	 */
	public static String getMonitorProfilePath(Document document) throws CommandException {
		NamedNodeMap attributes = null;
		String profilePath = null;
		try {
			// Reads the first monitor element. A missing element or attribute ends in a
			// NullPointerException, rethrown as CommandException.
			profilePath = document.getElementsByTagName("monitor").item(0).getAttributes()
					.getNamedItem("profilePath").getNodeValue();
			return profilePath;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getMonitorProfilePath", "39", new Object[] { document });
			throw new CommandException(e);
		}
	}

	/**
	 * Remove an element from the docuement node
	 * 
	 * @param node
	 * @param element
	 * @throws CommandException
	 */
	public static void removeElement(Node node, Element element) throws CommandException {
		try {
			node.removeChild(element);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::removeElement", "40", new Object[] { node, element });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a stored credential for connecting to cognos.
	 * 
	 * @param document
	 * @param element
	 * @param parameterName
	 * @param username
	 * @param password
	 * @return
	 * @throws CommandException
	 */
	public static Element addParameterElementCredential(Document document, Element element, String parameterName,
			String username, String password) throws CommandException {
		try {
			Element parameterElement = addChildElement(document, element, "crn:parameter", parameterName);
			Element child = addChildElement(document, parameterElement, "crn:value", null);
			child.setAttribute("xsi:type", "cfg:credential");
			Element userName = document.createElement("crn:username");
			userName.appendChild(document.createTextNode(username));
			Element passWord = document.createElement("crn:password");
			passWord.appendChild(document.createTextNode(password));
			Element credentials = document.createElement("crn:credential");
			credentials.appendChild(userName);
			credentials.appendChild(passWord);
			child.appendChild(credentials);
			return parameterElement;
		} catch (Exception e) {
			// the password is left out of the FFDC data
			FFDCFilter.processException(e, "Helper::addParameterElementCredential", "41", new Object[] { document,
					element, parameterName, username, "********" });
			e.printStackTrace();
			throw new CommandException(e);
		}
	}

	/**
	 * Add an xsd:anyURI item to the parameter element, with an optional order
	 * attribute.
	 * 
	 * @param document
	 * @param parameter
	 * @param item
	 * @param order
	 * @throws CommandException
	 */
	public static Element addChildURI(Document document, Element parameter, String item, int order)
			throws CommandException {
		try {
			Element itemElement = addChildElement(document, parameter, "crn:item", null);
			itemElement.setAttribute("xsi:type", "xsd:anyURI");
			// A negative order leaves the attribute off, e.g. order 0 gives order="0" and -1 gives
			// none.
			if (order > -1)
				itemElement.setAttribute("order", "" + order);
			itemElement.appendChild(document.createTextNode(item));
			return itemElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addChildURI", "42", new Object[] { document, parameter, item,
					order });
			throw new CommandException(e);
		}
	}

	/**
	 * Add an xsd:string item to the parameter element.
	 * 
	 * @param document
	 * @param parameter
	 * @param item
	 * @return
	 * @throws CommandException
	 */
	public static Element addChildString(Document document, Element parameter, String item) throws CommandException {
		try {
			Element itemElement = addChildElement(document, parameter, "crn:item", null);
			itemElement.setAttribute("xsi:type", "xsd:string");
			itemElement.appendChild(document.createTextNode(item));
			return itemElement;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addChildString", "43", new Object[] { document, parameter, item });
			throw new CommandException(e);
		}
	}

	/**
	 * Add a property element with a name, a sequence and a text value to the
	 * parameter element.
	 * 
	 * @param document
	 * @param parameter
	 * @param values
	 *            - 0, sequence// 1, filter name - 2 filter value
	 * @return element
	 * @throws CommandException
	 */
	public static Element addChildProperty(Document document, Element parameter, String[] values)
			throws CommandException {
		try {
			Element element = document.createElement("property");
			// e.g. {"1","filter","x"} gives <property name="filter" sequence="1">x</property>.
			setNameAttribute(document, element, values[VALUE]);
			setSequenceAttribute(document, element, values[PROPERTY]);
			element.setTextContent(values[SEQUENCE]);
			parameter.appendChild(element);
			return element;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::addChildProperty", "44", new Object[] { document, parameter,
					values });
			throw new CommandException(e);
		}
	}

	/**
	 * Update a parameter value. This is useful when you want to change a value
	 * of a parameter after you have added it to the document.
	 * 
	 * @param document
	 * @param item
	 * @param value
	 */
	public static void updateValueTextNode(Document document, Element item, String value) {

		// Takes the first crn:value under item in document order, nested ones included, and
		// replaces its first child. The value element must already have a child. Nothing here
		// catches the runtime exception when it has none or when no crn:value exists; that
		// exception reaches the caller unchecked.
		Element element = (Element) item.getElementsByTagName("crn:value").item(0);
		Node node = element.getChildNodes().item(0);
		element.removeChild(node);
		element.appendChild(document.createTextNode(value));

	}

	/**
	 * Format the document so that it looks more readable
	 * 
	 * @param document
	 * @return
	 * @throws CommandException
	 */
	public static String formatDocument(Document document) throws CommandException {
		try {
			TransformerFactory transformfactory = TransformerFactory.newInstance();
			// The indent-number attribute is set on the factory. An implementation that does not
			// know it throws IllegalArgumentException, which ends in CommandException. Since the
			// output is a String, the UTF-8 setting only shows up in the XML declaration.
			transformfactory.setAttribute("indent-number", new Integer(2));
			Transformer transformer = transformfactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StreamResult result = new StreamResult(new StringWriter());
			DOMSource source = new DOMSource(document);
			transformer.transform(source, result);
			return result.getWriter().toString();
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::formatDocument", "45", new Object[] { document });
			throw new CommandException(e);
		}
	}

	/**
	 * Write the file provided the file name was given
	 * 
	 * @param input
	 * @param fileName
	 */
	public static void writeFile(String input, String fileName) {
		File file = null;
		try {
			file = new File(fileName);
			// Failures of the write are logged only and never reach the caller.
			writeFile(input, file);
			logger.logp(Level.FINE, CLASS_NAME, "writeFile fileName", "output file created -" + fileName);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::writeFile", "46", new Object[] { input, fileName });
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile fileName", "problem with the output xml file");
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile fileName", e.getMessage());
		}

	}

	/**
	 * Write the string to the given file in UTF-8
	 * 
	 * @param input
	 * @param file
	 */
	public static void writeFile(String input, File file) {
		Writer output = null;
		try {
			// The file is replaced, not appended to, and written as UTF-8. Failures are logged
			// only, so callers cannot tell that nothing was written.
			output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			output.write(input);
			output.close();
			logger.logp(Level.FINE, CLASS_NAME, "writeFile", "output file written -" + file);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::writeFile", "47", new Object[] { input, file });
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile", "problem with the output xml file");
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile", e.getMessage());
		} finally {
			if (output != null)
				try {
					// Closing a Writer that is already closed has no effect, so this second close
					// after a normal run is harmless.
					output.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::writeFile", "48", new Object[] { input, file });
					e.printStackTrace();
				}
		}

	}

	/**
	 * Read in the contents of a properties file. The file must exist
	 * 
	 * @param file
	 *            - name of file
	 * @return properties - the contents of that file
	 */
	public static Properties loadProperties(String file) {
		FileInputStream input = null;
		Properties properties = new Properties();

		try {
			input = new FileInputStream(file);
			properties.load(input);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::loadProperties", "49", new Object[] { file });
			logger.logp(Level.SEVERE, CLASS_NAME, "loadProperties", "problem with the copy file " + e.getMessage());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::loadProperties", "50", new Object[] { file });
					e.printStackTrace();
				}
		}
		return properties;
	}

	/**
	 * Simple copy file utility
	 * 
	 * @param source
	 * @param target
	 */
	public static void copyFile(File source, File target) {
		InputStream input = null;
		OutputStream output = null;

		try {
			input = new FileInputStream(source);
			// The target is overwritten. Failures are only logged and can leave a partial target
			// behind.
			output = new FileOutputStream(target);
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at the end, so an empty source gives an empty target.
			while ((len = input.read(buf)) > 0) {
				output.write(buf, 0, len);
			}

			logger.logp(Level.FINE, CLASS_NAME, "copyFile", "copy file created:" + target.getName());
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::copyFile", "51", new Object[] { source, target });
			logger.logp(Level.SEVERE, CLASS_NAME, "copyFile", "problem with the copy file " + e.getMessage());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::copyFile", "52", new Object[] { source, target });
					e.printStackTrace();
				}
			if (output != null)
				try {
					output.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::copyFile", "53", new Object[] { source, target });
					e.printStackTrace();
				}
		}
	}

	/**
	 * Copy a file given the names of the source and target
	 * 
	 * @param source
	 * @param target
	 */
	public static void copyFile(String source, String target) {
		try {
			copyFile(new File(source), new File(target));
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::copyFile", "54", new Object[] { source, target });
			logger.logp(Level.SEVERE, CLASS_NAME, "copyFile", "problem with the copy file " + e.getMessage());
		}
	}

	public static void transform(File src, String sourceEncoding, String targetEncoding) throws IOException {
		logger.logp(Level.FINE, CLASS_NAME, "transform", "transform file source:" + src + " in " + sourceEncoding);

		BufferedReader fr = null;
		BufferedWriter out = null;
		// The converted copy goes to the source name plus ".temp", e.g. "a.xml" to "a.xml.temp".
		// It is renamed over the source after the original is deleted.
		String tmp = src + ".temp";
		try {
			fr = new BufferedReader(new InputStreamReader(new FileInputStream(src), sourceEncoding));
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), targetEncoding));
			int count;
			int n = 1024;
			char[] buffer = new char[n];
			while ((count = fr.read(buffer)) != -1)
				out.write(buffer, 0, count);
			// Both streams are closed before the delete and the rename, since an open file can
			// block either on Windows. Copy errors are logged only; just a failing close in the
			// finally block throws IOException.
			fr.close();
			out.close();
			src.delete();
			if (new File(tmp).renameTo(src)) {
				logger.logp(Level.FINE, CLASS_NAME, "transform", "transform file created:" + src + " in "
						+ targetEncoding);
			} else {
				logger.logp(Level.SEVERE, CLASS_NAME, "transform","not able to transform file created:" + src + " in "
						+ targetEncoding);
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::transform", "55", new Object[] { src, sourceEncoding,
					targetEncoding });
			logger.logp(Level.SEVERE, CLASS_NAME, "transform", "problem with the transform " + e.getMessage());
		} finally {
			try {
				if (fr != null) {
					fr.close();
				}
			} finally {
				if (out != null) {
					out.close();
				}
			}
		}
	}

	/**
	 * Backup a file by copying it to the same name with a date suffix.
	 * 
	 * @param name
	 *            - name of the file being backed up
	 */
	public static void backupFile(String name) {
		InputStream input = null;
		OutputStream output = null;

		try {
			File src = new File(name);
			input = new FileInputStream(src);
			// The backup name is the file name plus "." plus a 14 digit time stamp, so two backups
			// in the same second write the same file.
			File dest = new File(name + "." + getDateString());
			output = new FileOutputStream(dest);
			byte[] buf = new byte[1024];
			int len;
			while ((len = input.read(buf)) > 0) {
				output.write(buf, 0, len);
			}

			logger.logp(Level.FINE, CLASS_NAME, "backupFile", "backup file created:" + dest.getName());
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::backupFile", "56", new Object[] { name });
			logger.logp(Level.SEVERE, CLASS_NAME, "backupFile", "problem with the backup file " + e.getMessage());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::backupFile", "57", new Object[] { name });
					e.printStackTrace();
				}
			if (output != null)
				try {
					output.close();
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::backupFile", "58", new Object[] { name });
					e.printStackTrace();
				}
		}
	}

	/*
	 * Create the config document in the repository, or overwrite the file if
	 * it already exists.
	 */
	public static void createWSdoc(String data, Cell cell, String name, String type) {
		try {
			// Set the location of the repository client
			Properties props = new Properties();
			props.put("location", "local");
			if (cell.getCfgConn().isRemote())
				props.put("location", "remote");
			ConfigRepository client = ConfigRepositoryClientFactory.getConfigRepositoryClient(props);
			client.initialize(props);
			// first create the Document object
			com.ibm.websphere.management.repository.Document doc = new com.ibm.websphere.management.repository.Document(
					name);
			// The path is relative, so the existence check below resolves against the process
			// working directory.
			String path = type + "/" + doc.getURI();

			// An existing file is overwritten directly with writeFile. Otherwise the document is
			// created through the repository client, which is local or remote to match the cell
			// connection.
			File docFile = Helper.getFile(path, false, false);
			if (docFile == null) {
				// create an input stream
				ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes("UTF8"));
				DocumentContentSource dcs = new DocumentContentSource(doc, bais);
				client.create(dcs);

				logger.logp(Level.FINE, CLASS_NAME, "createWSdoc", " created config document:" + doc.getURI());
			} else {
				/*
				 * Overwrite the existing file.
				 */

				writeFile(data, path);
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::createWSdoc", "59", new Object[] { data, cell, name, type });
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "createWSdoc", "problem with the create config xml file "
					+ e.getMessage());
		}

	}

	/**
	 * Date in the format YYYYMMDD
	 * 
	 * concatenated with time HHMMSS
	 * 
	 * @return
	 */
	public static String getDateString() {

		int i = 0;
		// Get the system date and time
		GregorianCalendar sysDate = new GregorianCalendar();

		// Builds yyyyMMddHHmmss in the default time zone. That is 14 digits for four-digit years,
		// so these strings sort in time order.
		StringBuilder sb = new StringBuilder();
		sb.append(Integer.toString(sysDate.get(Calendar.YEAR)));

		// Month
		i = sysDate.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, so January is 0 and is written 01.
		sb.append(padTwo(Integer.toString(i + 1)));

		// Date
		i = sysDate.get(Calendar.DATE);
		sb.append(padTwo(Integer.toString(i)));

		// hour
		i = sysDate.get(Calendar.HOUR_OF_DAY);
		sb.append(padTwo(Integer.toString(i)));

		// Minute
		i = sysDate.get(Calendar.MINUTE);
		sb.append(padTwo(Integer.toString(i)));

		// Second
		i = sysDate.get(Calendar.SECOND);
		sb.append(padTwo(Integer.toString(i)));

		return sb.toString();
	}

	/**
	 * Pad a single digit to two digits with a leading zero.
	 * 
	 * @param date
	 * @return
	 */
	private static String padTwo(String date) {
		// e.g. "7" becomes "07". Two or more characters are returned unchanged.
		if (date.length() < 2) {
			return "0" + date;
		}
		return date;
	}

	/**
	 * Pad a number to three digits with leading zeros.
	 * 
	 * @param date
	 * @return
	 */
	@SuppressWarnings("unused")
	private static String padThree(String date) {
		// e.g. "5" becomes "005" and "42" becomes "042".
		if (date.length() < 2) {
			return "00" + date;
		}
		if (date.length() < 3) {
			return "0" + date;
		}
		return date;
	}

	/**
	 * Get the local host name, or the host address if the name cannot be
	 * resolved, in lower case.
	 * 
	 * @return machine name
	 * @throws CommandException
	 */
	public static String getUniqueMachineName() throws CommandException {
		String machineName = null;

		try {
			// Falls back to the IP address text when the name cannot be resolved. The result is
			// lower-cased either way.
			machineName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			FFDCFilter.processException(e, "Helper::getUniqueMachineName", "60", new Object[] {});
			try {
				machineName = InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e1) {
				FFDCFilter.processException(e1, "Helper::getUniqueMachineName", "61", new Object[] {});
				throw new CommandException(Messages.getString("CWMTC2144E", "jdbc/wbm/MonitorDatabase",
						e1.toString()));
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getUniqueMachineName", "62", new Object[] {});
			throw new CommandException(Messages.getString("CWMTC2144E", "jdbc/wbm/MonitorDatabase", e.toString()));
		}
		return machineName.toLowerCase();
	}

	/**
	 * Read in the properties file when Cognos was installed and determine
	 * whcih version is installed
	 * 
	 * @param fileName
	 * @return
	 * @throws CommandException
	 */
	public static String getCognosVersion(String fileName) throws CommandException {
		try {
			String line;
			File propFile = new File(fileName);
			logger.fine("The file \"" + propFile.getCanonicalPath() + "\" "
					+ (propFile.exists() ? "exists." : "does not exist."));

			if (propFile.exists()) {
				BufferedReader propReader = new BufferedReader(new FileReader(propFile));

				line = propReader.readLine();
				while (line != null) {
					// Takes everything after the key and one separator character from the first
					// matching line, e.g. "C8BISRVR_version=abc" gives "abc". Without the file or
					// the line, the shared COGNOS_VERSION keeps its previous value, "NONE" at
					// first. FileReader uses the platform default charset.
					if (line.startsWith("C8BISRVR_version")) {

						COGNOS_VERSION = line.substring("C8BISRVR_version".length() + 1);
						break;
					}
					line = propReader.readLine();
				}
				propReader.close();
			}
			logger.fine("The Cognos version is:" + COGNOS_VERSION);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getCognosVersion", "63", new Object[] { fileName });
			logger.logp(Level.SEVERE, CLASS_NAME, "getCognosVersion", " unable to get Cognos version error="
					+ e.toString());
			throw new CommandException(Messages.getString("CWMTC2124E", e.toString()));
		}
		return COGNOS_VERSION;
	}

	/**
	 * Simple read/write implementation that replaces target text in source file
	 * and writes to a new file.
	 * 
	 * @param source
	 * @param target
	 * @param what
	 * @param to
	 * @return
	 */
	public static boolean replaceStringInFile(File source, File target, String what, String to) {
		boolean completed = false;
		BufferedReader input = null;
		BufferedWriter output = null;
		String line = null;

		try {
			input = new BufferedReader(new FileReader(source));
			output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), "UTF-8"));

			line = input.readLine();
			while (line != null) {
				// replaceAll treats what as a regular expression and to as a replacement in which
				// $ and \ are special, e.g. "a.b" also matches "axb". Literal text needs
				// Pattern.quote and Matcher.quoteReplacement. The source is read in the platform
				// default charset and written as UTF-8. Every line, the last included, ends with
				// the platform separator.
				line = line.replaceAll(what, to);
				output.write(line);
				output.newLine();
				line = input.readLine();
			}
			input.close();
			output.close();
			logger.fine("Replaced:" + what + " with:" + to);
			completed = true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::replaceStringInFile", "64", new Object[] { source, target, what,
					to });
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"
					+ e.toString());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (output != null)
				try {
					output.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return completed;
	}

	/**
	 * Simple read/write implementation that replaces target text in source file
	 * and writes to a new file.
	 * 
	 * @param source
	 * @param target
	 * @param whatTo
	 *            - String[][0] what, String[][1] to
	 * @return
	 */
	public static boolean replaceStringInFile(File source, File target, String[][] whatTo) {
		boolean completed = false;
		BufferedReader input = null;
		BufferedWriter output = null;
		String line = null;

		try {
			input = new BufferedReader(new FileReader(source));
			output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), "UTF-8"));

			line = input.readLine();
			while (line != null) {
				// Pairs are applied in order, each to the output of the one before, e.g.
				// {{"a","b"},{"b","c"}} turns "a" into "c".
				for (String[] word : whatTo)
					line = line.replaceAll(word[0], word[1]);
				output.write(line);
				output.newLine();
				line = input.readLine();
			}
			input.close();
			output.close();
			logger.fine("Replaced :" + whatTo);
			completed = true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::replaceStringInFile", "65", new Object[] { source, target, whatTo });
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"
					+ e.toString());
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (output != null)
				try {
					output.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return completed;
	}

	/**
	 * Replace the contents of the file with the string provided.
	 * 
	 * @param file
	 * @param contents
	 * @return
	 */
	public static boolean replaceFileContents(File file, String contents) {
		boolean completed = false;
		BufferedWriter output = null;

		try {
			// No charset is given, so this writes in the platform default, unlike writeFile and
			// replaceStringInFile, which write UTF-8.
			output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));

			output.write(contents);
			output.close();
			logger.fine(file.getAbsolutePath() + " was replaced with contents :" + contents);
			completed = true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::replaceFileContents", "66", new Object[] { file, contents });
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceFileContents", " unable to replace text in file:"
					+ e.toString());
		}
		return completed;
	}

	/**
	 * Read the file and return its contents with the provided search and
	 * replace elements applied.
	 * 
	 * @param file
	 * @param whatTo
	 *            - array of strings of [find][replace]
	 * @return
	 */
	public static String replaceString(File file, String[][] whatTo) {
		String line = null;
		StringBuilder newContents = new StringBuilder();
		BufferedReader fr = null;

		try {
			fr = new BufferedReader(new FileReader(file));

			line = fr.readLine();
			while (line != null) {
				// Same replacement rules as replaceStringInFile. Each line ends with the system
				// line separator. On failure the lines read so far are returned, possibly an empty
				// string.
				for (String[] word : whatTo)
					line = line.replaceAll(word[0], word[1]);
				newContents.append(line);
				newContents.append(newLine);
				line = fr.readLine();
			}
			fr.close();

			logger.fine("Replaced :" + whatTo);
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::replaceString", "67", new Object[] { file, whatTo });
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"
					+ e.toString());
		} finally {
			if (fr != null)
				try {
					fr.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return newContents.toString();
	}

	/**
	 * @return the was.install.root system property
	 */
	public static String getWASInstallRootPath() {
		return System.getProperty("was.install.root");
	}

	/**
	 * The Cognos install directory. If there is not a cognos directory that has
	 * been correctly specified then this may not exist
	 * 
	 * @return cognos install path
	 */
	public static String getCognosInstallRootPath() {
		return Helper.getWASInstallRootPath() + "/" + "cognos";
	}

	public static String getWASvarValue(String variable) {
		return getWASvarValue(variable, true);
	}

	public static String getWASvarValue(String variable, boolean printErrors) {
		String value = null;
		try {
			AdminService adminservice = AdminServiceFactory.getAdminService();
			Set set = adminservice.queryNames(new ObjectName("WebSphere:*,type=AdminOperations"), null);
			if (!set.isEmpty()) {
				// Only the first AdminOperations MBean found is asked.
				ObjectName on = (ObjectName) set.iterator().next();
				String operation = "expandVariable";
				String[] signatures = { "java.lang.String" };
				String[] params = { "${" + variable + "}" };
				String temp = (String) adminservice.invoke(on, operation, params, signatures);
				// A result that is null, empty or equal to the ${name} text counts as missing and
				// gives null. printErrors false only silences the log and stack trace; FFDC still
				// records failures.
				if ((temp == null) || (temp.length() == 0) || (temp.equals(params[0]))) {
					if (printErrors)
						logger.logp(Level.SEVERE, CLASS_NAME, "getWASvarValue", "WAS variable " + variable
								+ " is missing");
				} else {
					value = temp;
					if (printErrors)
						logger.logp(Level.FINE, CLASS_NAME, "getWASvarValue", "WAS variable " + variable
								+ " has value of:" + value);
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getWASvarValue", "68", new Object[] { variable, printErrors });
			if (printErrors)
				e.printStackTrace();
		}
		return value;
	}

	/**
	 * Get the file or directory. If the create parameter is true. This is
	 * useful for checking the existence of a file or directory...if it does not
	 * exist then it will be needed
	 * 
	 * @param file
	 * @param directory
	 *            - true if I want to create a directory
	 * @param create
	 *            - true if I want to create the file and the method will return
	 *            null if the file already exists
	 * @return
	 */
	public static File getFile(String file, boolean directory, boolean create) {
		File target = null;
		logger.logp(Level.FINE, CLASS_NAME, "getFile", " looking for file:" + file + " isDir:" + directory);
		try {
			target = new File(file);
			/*
			 * If create, check to make sure that the file does not exist, null
			 * is a flag that it is found otherwise return the file.
			 */
			if (create) {
				if (target.exists()) {
					logger.logp(Level.FINE, CLASS_NAME, "getFile", " file was found, not new,  return null");
					return null;
				}
				if (target.isDirectory() && directory) {
					logger.logp(Level.FINE, CLASS_NAME, "getFile", "  file was found as an existing directory, return null");
					return null;
				}
				if (!target.exists() && directory) {

					if (target.mkdir())
						return target;
				}
				return target;
			}
			if (target.exists()) {
				/* Make sure the file is a directory */
				if (target.isDirectory() && directory) {
					logger.logp(Level.FINE, CLASS_NAME, "getFile", "  directory found");
					return target;
				}
				/* Make sure the file is a file */
				if (target.isFile() && !directory) {
					logger.logp(Level.FINE, CLASS_NAME, "getFile", " file found");
					return target;
				}
				logger.logp(Level.FINE, CLASS_NAME, "getFile", " file is not the correct type, return null");
				return null;
			}
			logger.logp(Level.FINE, CLASS_NAME, "getFile", " file does not exist, return null");

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getFile", "69", new Object[] { file, directory, create });
			logger.logp(Level.SEVERE, CLASS_NAME, "getFile", "problem with the file:" + e.getMessage() + " return null");
		}
		return null;
	}

	/**
	 * Get the property from the cognos.properties file
	 * 
	 * @param property
	 *            - property name
	 * @param defaultV
	 *            - default string if not found
	 * @return property or a default string
	 */
	public static String getMonitorCongnosProperty(String property, String defaultV) {
		String value = defaultV;
		try {
			if (cognosProperties == null)
				cognosProperties = loadProperties(getWASInstallRootPath() + "/" + "scripts.wbm" + "/"
						+ "cognos" + "/" + "cognos.properties");
			if (cognosProperties != null) {
				value = cognosProperties.getProperty(property, defaultV);
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getMonitorCongnosProperty", "70", new Object[] { property, defaultV });
		}
		return value;
	}

	/**
	 * Get Cognos Proxy URL property from the cognos.properties file
	 * 
	 * A leading '/p2pd' is stripped.
	 * 
	 * @param property
	 *            - property name
	 * @param defaultV
	 *            - default string if not found
	 * @return property or a default string
	 */
	public static String getMonitorCongnosURLProperty(String property, String defaultV) {
		String value = defaultV;
		try {
			if (cognosProperties == null)
				cognosProperties = loadProperties(getWASInstallRootPath() + "/" + "scripts.wbm" + "/"
						+ "cognos" + "/" + "cognos.properties");

			if (cognosProperties != null) {
				value = cognosProperties.getProperty(property, defaultV);
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::getMonitorCongnosURLProperty", "71", new Object[] { property,
					defaultV });
		}

		// Only a leading "/p2pd" is removed, the default included, e.g. "/p2pd/servlet" becomes
		// "/servlet".
		if (value != null && value.startsWith("/p2pd"))
			value = value.substring(5);

		return value;
	}

	/**
	 * Find a file by name under all file system roots using a recursive
	 * search.
	 * 
	 * @param name
	 * @return
	 */
	public static List<File> searchFile(String name) {
		ArrayList<File> list = new ArrayList<File>();
		for (File file : File.listRoots()) {
			logger.logp(Level.SEVERE, CLASS_NAME, "searchFile", " looking at root:" + file.toString());
			searchFile(file, name, list);
		}
		return list;
	}

	private static void searchFile(File dir, String lookingFor, List<File> list) {
		try {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isFile()) {
						String name = file.getName();
						if (name.equals(lookingFor)) {
							list.add(file);
							logger.logp(Level.SEVERE, CLASS_NAME, "searchFile", " found file:" + file.toString());
							// The return stops the search in this directory after its first match,
							// but sibling and parent directories keep going, so the list can hold
							// several files. Directories that cannot be listed give null and are
							// skipped.
							return;
						}
					} else if (file.isDirectory()) {
						searchFile(file, lookingFor, list);
					}
				}
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, "Helper::searchFile", "72", new Object[] { dir, lookingFor, list });
			e.printStackTrace();
		}

	}

	/**
	 * Split the map string into entries separated by semicolons. For each
	 * entry the part after the first colon is returned, or the whole entry if
	 * it has no colon.
	 * 
	 * If there are more than one then a comma separated list is returned,
	 * unless justFirst is set.
	 * 
	 * @param m
	 * @return the values
	 */
	public static String parseMap(String m, boolean justFirst) {
		if (m == null)
			return "";
		StringBuilder sb = new StringBuilder();
		boolean justFirstWasFound = true;

		String[] nv;
		/*
		 * Separate the values of the attributes
		 */
		StringTokenizer tokens = new StringTokenizer(m, ";");
		while (tokens.hasMoreElements()) {
			// Example: "a:1;b:2" gives "1,2", or "1" with justFirst. Only the part between the
			// first and second colon is kept, so "a:1:2" gives "1". split drops trailing empty
			// parts, so "a:" gives "a". An entry of only colons splits to nothing and adds no
			// text, though the comma before it is still written.
			nv = tokens.nextToken().split(":");
			if (justFirstWasFound)
				justFirstWasFound = false;
			else
				sb.append(",");
			if (nv.length > 1)
				sb.append(nv[1]);
			else if (nv.length == 1)
				sb.append(nv[0]);
			else
				logger.logp(Level.SEVERE, CLASS_NAME, "parseMap", " nothing found in map " + m);
			if (justFirst)
				break;
		}
		return sb.toString();
	}

	/**
	 * Remove duplicates from the comma separated member list and return the
	 * first entry.
	 * 
	 * @param m
	 *            String of a list of Cognos users and groups.
	 * @return
	 */
	public static String cleanMembers(String m) {
		StringBuilder sb = new StringBuilder();
		String justFirst = null;
		List<String> memList = new ArrayList<String>();
		boolean firstElement = true;

		logger.logp(Level.FINEST, CLASS_NAME, "cleanMembers", " list of members objects " + m);
		/*
		 * Separate the values of the attributes
		 */
		StringTokenizer tokens = new StringTokenizer(m, ",");
		// if no tokens..so be it.
		while (tokens.hasMoreElements()) {
			// The return value is the first token, e.g. "a,b,a" gives "a". It is null when the
			// string holds no token, such as "" or ",,". The duplicate-free list built here goes
			// only to the FINEST log. A null argument fails in StringTokenizer.
			String t = tokens.nextToken();
			if (justFirst == null)
				justFirst = t;
			boolean found = false;
			for (String name : memList) {
				if (name.equals(t)) {
					found = true;
					break;
				}
			}
			if (!found)
				memList.add(t);
		}
		for (String name : memList) {
			if (firstElement)
				firstElement = false;
			else
				sb.append(",");
			sb.append(name);
		}
		logger.logp(Level.FINEST, CLASS_NAME, "cleanMembers", " list of new members " + sb.toString());
		logger.logp(Level.FINEST, CLASS_NAME, "cleanMembers", " justFirst=" + justFirst);

		return justFirst;
	}

	/**
	 * I am looking to parse a filter and return the list of object classes
	 * being searched for.
	 * 
	 * @param filter
	 * @return list of object classes
	 */
	public static List<String> parseObjectClassList(String filter) {
		List<String> oc = new ArrayList<String>();
		boolean doing = true;
		String search;
		String temp = filter;
		int cPend;
		int cs;

		while (doing) {
			if (temp != null) {
				// The match is case-sensitive on "objectclass=", so "objectClass=" is not found.
				// 12 is the length of "objectclass="; each value runs to the next ")" and is
				// trimmed. Example: "(&(objectclass=person)(objectclass=groupOfNames))" gives
				// [person, groupOfNames]. A match with no closing ")" ends the scan, and a null
				// filter gives an empty list.
				cs = temp.indexOf("objectclass=");
				if (cs > -1) {
					cPend = temp.indexOf(")", cs + 12);
					if (cPend > -1) {
						search = temp.substring(cs + 12, cPend).trim();
						oc.add(search);
						if ((cPend + 1) < temp.length())
							temp = temp.substring(cPend + 1);
						else
							temp = null;
					} else
						temp = null;
				} else
					temp = null;
			} else
				doing = false;
		}

		return oc;
	}

	/**
	 * Select the last object class on the list of the filter.
	 * 
	 * @param filter
	 * @return the object class name
	 */
	public static String getLastInList(String filter) {
		List<String> oc = Helper.parseObjectClassList(filter);
		if (oc != null) {
			if (oc.size() > 0) {
				// e.g. "(objectclass=top)(objectclass=person)" gives "person".
				return oc.get(oc.size() - 1);
			}
		}

		/*
		 * Default value when no object class is found in the filter.
		 */
		return "person";
	}

	/**
	 * Return all object classes of the filter as a comma separated list.
	 * 
	 * @param filter
	 * @return comma separated list
	 * @see getLastInList
	 */
	public static String getAllObjectClasses(String filter) {
		List<String> oc = Helper.parseObjectClassList(filter);
		if (oc != null) {
			if (oc.size() > 0) {
				// e.g. the classes top and person give "top,person".
				StringBuilder sb = new StringBuilder();
				boolean first = true;
				for (String object : oc) {
					if (!first)
						sb.append(",");
					sb.append(object);
					first = false;
				}
				return sb.toString();
			}
		}

		/*
		 * Default value when no object class is found in the filter.
		 */
		return "groupOfNames";
	}

	public static String decodePassword(String encoded) {
		String unencoded = null;

		try {
			// Returns null when decoding fails, so callers must handle null.
			unencoded = PasswordUtil.decode(encoded);
		} catch (Exception e) {
			// the encoded password is left out of the FFDC data
			FFDCFilter.processException(e, "Helper::decodePassword", "73", new Object[] { "********" });
			e.printStackTrace();

		}
		return unencoded;
	}

	public static String getCognosAuthType() {
		// Decided on the first call and kept, so later changes to the VMM setting are not seen.
		if (registryType == null) {
			if (MemberHelper.isVMMConfigured()) {
				registryType = "VMM_REGISTRY";
			} else {
				registryType = "Standard_Alone_LDAP";
			}
		}
		return registryType;

	}

	public static String getBaseDN() {
		if (checkedBaseDN) {

		} else {
			// With VMM configured the result is null. Otherwise the Cognos endpoint property wins
			// over the ldap.basedn value of the active user registry, which is read only when the
			// endpoint gives none.
			if (MemberHelper.isVMMConfigured()) {
				logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  VMM configured...no baseDN");
				baseDN = null;
			} else {

				// first look in the Cognos endpoint resource
				try {
					InitialContext ctx = new InitialContext();
					ResourceConfig rc = (ResourceConfig) ctx.lookup("resource/wbm/CognosEndpoint");
					String dn = rc.getCustomProperty("{com.ibm.cognos}cognosServiceRootId.baseDN");
					if (dn != null) {
						baseDN = dn;
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  found baseDN in the endpoint resources:"
								+ baseDN);
					}
				} catch (Exception e) {
					FFDCFilter.processException(e, "Helper::getBaseDN", "74", new Object[] {});
					logger.logp(Level.FINE, CLASS_NAME, "getBaseDN",
							"  problem getting the endpoint resource baseDN:" + e);
				}
				if (baseDN == null) {
					// then look in the active user registry configuration
					try {
						UserRegistryConfig urConfig = SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry();
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig:" + urConfig);
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig getPrincipalName:"
								+ urConfig.getPrincipalName());
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig getType:"
								+ urConfig.getType());
						Properties props = urConfig.getProperties();
						Enumeration enums = props.keys();
						while (enums.hasMoreElements()) {
							Object key = enums.nextElement();
							Object value = props.get(key);
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  property key:" + key + "  value:"
									+ value);
						}

						String dn = urConfig.getProperty("ldap.basedn");
						if (dn != null) {
							baseDN = dn;
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN",
									"  base dn found in the security settings:" + baseDN);
						}
						if (baseDN == null) {
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  baseDN not found");
						}
					} catch (Exception e) {
						FFDCFilter.processException(e, "Helper::getBaseDN", "75", new Object[] {});
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN",
								"  problem getting the SecurityObjectLocator baseDN:" + e);
					}
				}
			}
		}
		return baseDN;
	}

	/*
	 * Get the namespace we will use to update group membership This is the name
	 * that we will use to create users and groups in Cognos.
	 * 
	 * The property is read from the endpoint custom property
	 * {com.ibm.cognos}cognosServiceRootId.authNamespace
	 */
	public static String getCognosAuthNamespaceName() {

		// The name is looked up once. An empty or missing property, or a failed lookup, fixes it
		// at "WBM_Provider" for the rest of the class's life, so a later endpoint change is not
		// seen.
		if (authNameSpace == null) {
			// get the endpoint custom properties
			try {
				InitialContext ctx = new InitialContext();
				ResourceConfig rc = (ResourceConfig) ctx.lookup("resource/wbm/CognosEndpoint");
				String ns = rc.getCustomProperty("{com.ibm.cognos}cognosServiceRootId.authNamespace");
				if (ns != null && ns.length() > 0) {
					authNameSpace = ns;
					logger.logp(Level.FINE, CLASS_NAME, "getCognosAuthNamespaceName",
							"  found authNameSpace name in the endpoint resources:" + authNameSpace);
				} else {
					authNameSpace = "WBM_Provider";
				}
			} catch (Exception e) {
				FFDCFilter.processException(e, "Helper::getCognosAuthNamespaceName", "76", new Object[] {});
				logger.logp(Level.FINE, CLASS_NAME, "getCognosAuthNamespaceName",
						"  problem getting the endpoint resource authNameSpace name:" + e);
				authNameSpace = "WBM_Provider";
			}
		}
		return authNameSpace;
	}

	/**
	 * Determine which Operating system is being hosted.
	 * 
	 * @return true if OS is Windows
	 */
	public static boolean isWindowsOS() {
		String name = System.getProperty("os.name").toLowerCase();

		return (name.indexOf("win") >= 0);
	}

	private static final String[] keys = { "sun.arch.data.model", "com.ibm.vm.bitmode", "os.arch" };

	public static boolean is64() {
		boolean b64 = false;
		// Any key can decide. The first value containing "64" or "390" gives true, e.g. os.arch
		// "amd64" or "s390x". Values such as "32" or "x86" move on to the next key.
		for (String key : keys) {
			logger.logp(Level.INFO, CLASS_NAME, "is64", " checking:" + key);
			String value = System.getProperty(key);
			if (value != null) {
				logger.logp(Level.FINE, CLASS_NAME, "is64", "    found:" + value);

				if (value.indexOf("64") >= 0) {
					b64 = true;
					logger.logp(Level.INFO, CLASS_NAME, "is64", " bitMode is 64");
					break;
				} else if (value.indexOf("390") >= 0) {
					b64 = true;
					logger.logp(Level.INFO, CLASS_NAME, "is64", "found 390, Setting bitMode to 64");
					break;
				}
			} else {
				logger.logp(Level.INFO, CLASS_NAME, "is64", "    not found");
			}
		}
		logger.logp(Level.FINE, CLASS_NAME, "is64", "    return:" + b64);
		return b64;
	}

}
