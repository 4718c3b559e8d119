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
import java.util.Iterator;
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
import javax.xml.parsers.ParserConfigurationException;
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
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

/**
 * Utility methods used by the Cognos admin commands
 */
public class Helper implements Constants {
	
	/**
	 * All members are static. The cached fields (host list, properties, registry type, base DN,
	 * namespace, version) are shared by every caller in the JVM, and only
	 * getHostPortforApplication is synchronized.
	 */
	private static final String CLASS_NAME = Helper.class.getName();
	
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	public static final String newLine = System.getProperty("line.separator");
	
	/**
	 * This runs during class initialization, before the static fields declared further down get
	 * their own initializers. So cognosProperties is loaded here and then reset to null by its
	 * later initializer, and the file is read again on the next property call. A missing file or
	 * key gives 30 minutes, which is 30*60*1000 = 1,800,000 ms in getHostPortforApplication.
	 */
	public static final long CACHE_AGE = Long.parseLong(Helper.getMonitorCongnosProperty("ENDPOINT_AGE_MINUTES","30")); //in minutes
	
	//cognos endpoint fields
	public static final int TYPE=0;
	/**
	 * These are index positions into an endpoint record. They share numbers with the password map
	 * fields below, so a value alone does not tell which set it belongs to.
	 */
	public static final int NAME=1;
	public static final int ID=2;
	public static final int CONTEXT=3;
	
	//cognos configuration password map fields;
	public static final int PROPERTY=0;
	public static final int VALUE=1;
	public static final int SEQUENCE=2;
	
	public static String getMissingAliasError(){
		return Messages.getString("CWMTC2133E");
	}
	
	/**
	 * @return An empty string
	 */
	public static String getCognosConnection(){
		
		return "";
	}
	/**
	 * This is to get the last String Attribute that matches the name -null if not found
	 * @param list
	 * @param name
	 * @param trace
	 * @return
	 */
	public static String getStringAttribute(AttributeList list, String name, boolean trace){
		String result=null;
		try {
			// The last attribute with a matching name wins. Any exception, such as a value that is
			// not a String or a null list, stops the scan and returns what was found so far.
			for (int j=0;j<list.size();j++) {
				Attribute att = (Attribute) list.get(j);
				if(trace) logger.logp(Level.FINE, CLASS_NAME,"getStringAttribute", " ObjectName looking at attribute name:"+att.getName()+"   value:"+att.getValue());
				if(att!= null && name.equals(att.getName()) ) {
					result = (String) att.getValue();
				} 
			} //end for attributes
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(trace) logger.logp(Level.FINE, CLASS_NAME,"getStringAttribute", " ObjectName attribute:"+ name +"   value:"+result);
		return result;
	}//end getStringAttribute

	/**
	 * This is to get the last Integer Attribute that matches the name -null if not found
	 * @param AttributeList list  The attributes to search
	 * @param String name  The name of the attribute 
	 * @return
	 */
	public static Integer getIntegerAttribute(AttributeList list, String name){
		Integer result=null;
		try {
			// The last attribute with a matching name wins. A value that is not an Integer stops
			// the scan and returns the previous match, or null.
			for (int j=0;j<list.size();j++) {
				Attribute att = (Attribute) list.get(j);
				if(att!= null && name.equals(att.getName())  ) {
					result = (Integer) att.getValue();
				} 
			} //end for attributes
		} catch (Exception e) {
			e.printStackTrace();
		}
			logger.logp(Level.FINE, CLASS_NAME,"getIntegerAttribute", " ObjectName attribute:"+ name +"   value:"+result);
		return result;
	}//end getIntegerAttribute


	/**
	 * This is to get the Monitor data source
	 * @param Cell cell  The Cell object
	 * @return DataSource
	 * @throws CommandException 
	 */
	public static DataSource getDataSource(Cell cell) throws CommandException{
		logger.entering(CLASS_NAME,"getDataSource");
		DataSource ds = null;
		try {
			JDBCProvider jdbcProv = cell.getJDBCProvider("MonitorDBProvider");
			logger.logp(Level.FINE, CLASS_NAME,"getDataSource", " JDBC Provider:"+jdbcProv);
			ds = jdbcProv.getDataSource("Monitor_Database");
			logger.logp(Level.FINE, CLASS_NAME,"getDataSource", " Datasource:"+ds);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME,"getDataSource", " problem with the Monitor JDBC provider", e);
			throw new CommandException(Messages.getString("CWMTC2211E",new Object[]{e.toString()})) ;
		}
		logger.exiting(CLASS_NAME,"getDataSource");
		return ds;
	}

	/**
	 * This is to get the database type of the Monitor JDBC provider
	 * @param Cell cell  The Cell object
	 * @return The database type
	 * @throws CommandException 
	 */
	public static String getDatabaseType(Cell cell) throws CommandException{
		logger.entering(CLASS_NAME,"getDatabaseType");
		String databaseType = "DB2";
		JDBCProvider jdbcProv;
		try {
			jdbcProv = cell.getJDBCProvider("MonitorDBProvider");
			logger.logp(Level.FINE, CLASS_NAME,"getDatabaseType", " JDBC Provider:"+jdbcProv);
			String providerType = jdbcProv.getProviderType();
			// The match is on a case-insensitive substring of the provider type, and oracle is
			// tested before microsoft. Any other provider type keeps "DB2".
			if(providerType.toLowerCase().indexOf("oracle")>-1){
				databaseType = "OracleAdvanced";
			}else if(providerType.toLowerCase().indexOf("microsoft")>-1){
				databaseType = "Microsoft";
			}
			logger.logp(Level.FINE, CLASS_NAME,"getDatabaseType", " Database type:"+databaseType);

		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME,"getDatabaseType", " problem with the Monitor JDBC provider", e);
			throw new CommandException(Messages.getString("CWMTC2211E",new Object[]{e.toString()})) ;
		}

		logger.exiting(CLASS_NAME,"getDatabaseType");
		return databaseType;
	}


	/**
	 * This will get the password and userid from the alias, based on the alias name
	 * @param String alias  The alias name like WbiMonitorAdmin
	 * @param ConfigService c  The WAS ConfigService
	 * @param Session s  The config service session
	 * @return The userid, password as an array
	 * @throws CommandException If exception occurs
	 */
	public static String[] getUserPassword(String alias, ConfigService c, Session s) throws CommandException{
		String [] out= {"",""};
		try {
			ObjectName security = c.queryConfigObjects(s, null, ConfigServiceHelper.createObjectName(null, "Security"), null)[0];
			AttributeList attributes = c.getAttributes(s, security, new String[] { "authDataEntries" }, true);
			ArrayList authData =(ArrayList) ConfigServiceHelper.getAttributeValue(attributes, "authDataEntries");
			for (int i=0;i<authData.size();i++) {
				AttributeList settings = (AttributeList) authData.get(i);
				String value = (String) ConfigServiceHelper.getAttributeValue(settings, "alias");
				// This matches the bare alias or a node-qualified one. For example,
				// "node01/WbiMonitorAdmin" matches "WbiMonitorAdmin". The last match wins, and
				// with no match both entries stay empty.
				if (value.equals(alias) || value.endsWith("/"+alias)) {
					out[0] = (String) ConfigServiceHelper.getAttributeValue(settings, "userId");
					out[1] = (String) ConfigServiceHelper.getAttributeValue(settings, "password");
					logger.logp(Level.FINE, CLASS_NAME,"getUserPassword", "Checking the alias "+value+"   userid:"+out[0]);
					
				}
			}//end checking alias list
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME,"getUserPassword", " problem with the authourization alias:", e);
			throw new CommandException(Messages.getString("CWMTC2213E",new Object[]{alias,e.toString()}));
		} 
		return out;
	}
	/**
	 * This is to get the settings of the Cognos Endpoint resource environment provider
	 * @param ConfigService c
	 * @param Session s  
	 * @param Cell cell
	 * @return The Endpoint object
	 * @throws CommandException 
	 */
	public static Endpoint getEndPointSettings(ConfigService c, Session s, Cell cell) throws CommandException{
		Endpoint e = new Endpoint();
		try {
			ObjectName endpointType = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
			ObjectName[] objects = c.queryConfigObjects(s, cell.getRealConfigObject(), endpointType, null);
			for(ObjectName endPoint : objects){
				AttributeList attr = c.getAttributes(s, endPoint, null, true);
				// If several providers carry this name, the last one found is used to look up the
				// properties below.
				if ("Monitor_Cognos_Endpoint".equals(getStringAttribute(attr, "name",false))) {
					e.endPoint=endPoint;
					logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", "Found the ResourceEnvironmentProvider=Monitor_Cognos_Endpoint");
				}
			}
			//find the endpoint properties
			endpointType = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
			objects = c.queryConfigObjects(s, e.endPoint, endpointType, null);
			for(ObjectName obj : objects){
				AttributeList attr = c.getAttributes(s, obj, null, true);
				if ("{com.ibm.cognos}cognosServiceRootId.url".equals(getStringAttribute(attr, "name",false))) {
					e.setURI(getStringAttribute(attr, "value",false),obj);
					logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", " found the {com.ibm.cognos}cognosServiceRootId.url property with value of "+e.uri);
				}else if ("{com.ibm.cognos}cognosServiceRootId.authNamespace".equals(getStringAttribute(attr, "name",false))) {
					e.setNamespace(getStringAttribute(attr, "value",false),obj);
					logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", " found the {com.ibm.cognos}cognosServiceRootId.authNamespace property with value of "+e.namespace);
				
				}else if ("{com.ibm.cognos}cognosServiceRootId.authAlias".equals(getStringAttribute(attr, "name",false))) {
					e.setAuthalias(getStringAttribute(attr, "value",false),obj);
					logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", " found the {com.ibm.cognos}cognosServiceRootId.authAlias property with value of "+e.authalias);
				}
			}
			// now check to password
			if(e.authalias!=null && e.authalias.length()>0){
				AuthenticationAlias alias = cell.getSecurity().getAuthenticationAlias(e.authalias);
	   			if (alias == null) {
	   				logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", "Username not found");
	   				throw new Exception(Messages.getString("cognos.alias.notfound", new Object[] {e.authalias}));
	   			}
	   			e.username=alias.getUserID();
	   			e.password=alias.getPassword();
	   			logger.logp(Level.FINE, CLASS_NAME,"getEndPointSettings", " Found alias="+e.authalias+"   with username:"+e.username);
	   				
			}
   			
		} catch (Exception ex) {
			logger.logp(Level.SEVERE, CLASS_NAME,"getEndPointSettings", " problem with the ResourceEnvironmentProvider create:", ex);
			throw new CommandException(Messages.getString("CWMTC2207E",new Object[]{ex.toString()}));
		}
		return e;
	}
	
	private static ArrayList<String> hostListStatic=null;
	private static long hostListTime=0L;
	/**
	 * This is to get a list of all of the host name / port number pairs where the Cognos application
	 * is deployed on
	 * @param String appName  The name of the app installed
	 * @param Cell cell
	 * @param AppManagement app
	 * @param ConfigService cs
	 * @param Session session
	 * @return the list of host name / port number pairs, will be empty if application is not installed 
	 * @throws CommandException
	 **/
	public static synchronized ArrayList<String> getHostPortforApplication(String appName, Cell cell, AppManagement app, ConfigService cs, Session session) throws Exception{

		// One cached list is shared by all callers, and appName, cell and the other arguments are
		// not part of its key. hostListTime starts at 0, so the first call always refreshes. The
		// time is reset before the rebuild, so a rebuild that throws leaves the list null and the
		// next call tries again.
		long now = System.currentTimeMillis();
		if((now-Helper.hostListTime)>(Helper.CACHE_AGE*60L*1000L)){
			//clear the hostListStatic
			Helper.hostListTime=now;
			hostListStatic=null;
			logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " host list old ...refreshing");
		}
		if(hostListStatic!=null){
			logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " returning existing host list");
			// Callers get a clone, so changes they make never reach the cached list.
			return (ArrayList<String>)hostListStatic.clone();
		}
		
		ArrayList<String> hostList = new ArrayList<String>();
		try { //find host and port --build a list
			AppDeploymentTask adtask;
			Vector deployedApps = new Vector();
			if(app.checkIfAppExists(appName, new Hashtable(),null)) {
				Hashtable prefs = new Hashtable();
			    prefs.put("app.client.locale", Locale.getDefault());
				deployedApps = app.getApplicationInfo(appName, prefs, session.toString());
			}else{
				logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", appName+ " is not installed");
			}
			
			//now see where it was deployed
			for (Iterator it = deployedApps.iterator(); it.hasNext(); ) { 
				adtask = (AppDeploymentTask) it.next();
				// just get the WebModule mapping
				if ("MapModulesToServers".equals(adtask.getName())) {
					logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " found task: MapModulesToServers");
					String[][] taskData = adtask.getTaskData();
					// Row 0 holds the column names and row 1 the values. Only a task with exactly
					// these two rows, a header and one module, is read. Other shapes are skipped.
					if(taskData==null||taskData.length!=2){
						continue;
					}
					//find list of all servers and node it is deployed on
					int serverCol=-1;
					String[] params = taskData[0];
					for(int i=0;i<params.length;i++){
						if("server".equals(params[i])){
							serverCol=i;
						}
					}
					if(serverCol>-1){
						String mappedServers = taskData[1][serverCol];
						logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " Found mapped servers="+mappedServers);
						// Mapped targets are joined with "+". For example,
						// "WebSphere:cell=c1,node=n1,server=s1+WebSphere:cell=c1,cluster=cl1"
						// gives one standalone server and one cluster.
						StringTokenizer st = new StringTokenizer(mappedServers,"+",false);
						while(st.hasMoreTokens()){
							String serverFullName = st.nextToken();
							logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Looking at serverFullname ==>" +serverFullName+"<==");
							int indexC = serverFullName.lastIndexOf("cluster=");
							if(indexC>-1){
								//cluster
								try {
									// The 8 characters of "cluster=" are dropped, and everything
									// after them is the cluster name.
									String clusterName = serverFullName.substring(indexC+8);
									ObjectName clusters = ConfigServiceHelper.createObjectName(null, "ServerCluster");
									ObjectName[] clusterNames = cs.queryConfigObjects(session,null,clusters,null);
									logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found Clusters: "+Arrays.toString(clusterNames));
									for(ObjectName oname: clusterNames){
										if (clusterName.equals(getStringAttribute(cs.getAttributes(session, oname, null, true), "name",false))) {
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found the cluster "+clusterName);
											// Find members of the cluster
											ObjectName clusterMembers = ConfigServiceHelper.createObjectName(null, "ClusterMember");
											ObjectName[] memberNames = cs.queryConfigObjects(session,oname,clusterMembers,null);
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found members: "+Arrays.toString(memberNames));
											for(ObjectName memberName: memberNames){
												String serverName = null;
												String nodeName = null;
												AttributeList attr = cs.getAttributes(session, memberName, null, true);
												serverName = getStringAttribute(attr, "memberName",false);
												nodeName = getStringAttribute(attr, "nodeName",false);
												logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found the serverName "+serverName + " nodeName " +nodeName);
												
												// find server...
												//serverName is the name of the server
												String hostname=null;
												// A cluster member takes its host name from the
												// first ServerIndex of its node. A standalone server
												// below takes it from the node's hostName attribute
												// instead.
												ObjectName nodes[] = cs.resolve(session, "Node="+nodeName);
												ObjectName aNodeName = nodes[0];
												if(aNodeName != null){
													logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found the node " + nodeName);
													// get hostname of the node
													ObjectName serverIndexes = ConfigServiceHelper.createObjectName(null, "ServerIndex");
													ObjectName[] indexNames = cs.queryConfigObjects(session,aNodeName, serverIndexes,null);
													logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found serverindexes count of "+ indexNames.length);
													AttributeList attries = cs.getAttributes(session, indexNames[0], null, true);
													hostname = Helper.getStringAttribute(attries, "hostName",false);
													
													String port = Helper.getPort(serverName, hostname, aNodeName, cs,session);
													hostList.add(hostname.toLowerCase()+":"+port);
													logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found the host:port ="+hostname+":"+port);
												}
											}										
											// Only the first cluster with a matching name is
											// expanded.
											break;
										} //end if(clusterName.equals(getStringAttribute(cs.getAttributes(session, oname, null, true), "name",false
									} //end for cluster names  
								}catch (Exception ef) {
									logger.logp(Level.WARNING, CLASS_NAME,"getHostPortforApplication", "Not able to find the cluster info ::" +serverFullName +" due to:"+ ef);
								}
								//continue if it is a cluster
								continue;
							}
							// find the node name and server name: string will have node={} and server={} in it 
							boolean webServer = false;
							try {
								logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " finding node name and server name");
								int iNode = serverFullName.indexOf("node=");
								if (iNode>-1){
									int iServer = serverFullName.indexOf("server=");
									// This expects "node=" to come before "server=", separated by
									// one character, with the server name last. For example,
									// "node=n1,server=s1" gives node "n1" and server "s1".
									String nodeName = serverFullName.substring(iNode+5, iServer-1);
									String serverName = serverFullName.substring(iServer+7);
									logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " found node:"+nodeName+" server name:"+serverName);
									logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " checking for web server node");
									String hostname=null;
									ObjectName aNode = cs.resolve(session, "Node="+nodeName)[0];
									if( aNode!= null){
										logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found the node " + nodeName);
										// get hostname of the node and see if it is a HTTP server
										ObjectName serverIndexes = ConfigServiceHelper.createObjectName(null, "ServerIndex");
										ObjectName[] indexNames = cs.queryConfigObjects(session,aNode, serverIndexes,null);
										if(indexNames!=null&&indexNames.length>0 ){
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found server indexes "+indexNames.length);
											for(ObjectName index: indexNames){
												ObjectName serverEntries = ConfigServiceHelper.createObjectName(null, "ServerEntry");
												ObjectName[] entryNames = cs.queryConfigObjects(session,index, serverEntries,null);
												if(entryNames!=null&&entryNames.length>0 ){
													logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found serverEntries "+entryNames.length);
													for(ObjectName entry: entryNames ){
														 String sn = (String) cs.getAttribute(session, entry, "serverName");
														 logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found server named: "+sn);
														 if(serverName.equals(sn)){
															 String sType =  (String) cs.getAttribute(session, entry, "serverType");
															 logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Found this server to be " +sType);
															 // A node entry of type WEB_SERVER is an HTTP server,
															 // not an application server, so no host:port is
															 // added for it.
															 if(sType!=null&&sType.equals("WEB_SERVER")){
																 webServer=true;
																 logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "This server is a HTTP WEB Server");
															 }else{
																 logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "This server is not a HTTP WEB Server");
															 }
														 }else{
															 logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Not the server we are looking for: "+sn);
														 }
														}
												}else{
													logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Did not find the serverEntries");
												}
											}
										}else{ 
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Did not find the serverIndex");
										}
										//look for the server/node/host/port if not a web server
										if(!webServer){
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " Going to look for host and port for this server");
											hostname = (String) cs.getAttribute(session, aNode, "hostName");
											String port = getPort(serverName, hostname, aNode, cs, session);
											// The host is lower-cased and not deduplicated. Two
											// servers on the same host and port give two equal
											// entries.
											hostList.add(hostname.toLowerCase()+":"+port);
										}else{
											logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Skipping this server because it is a HTTP Server");
										}
									}else{
										logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", "Did not find the Node");
									}
								} //if nodeName
							} catch (Exception ef) { 
								// A failure for one target is only logged, and the remaining
								// targets are still processed.
								logger.logp(Level.WARNING, CLASS_NAME,"getHostPortforApplication", "Not able to find the server >>" +serverFullName +" due to:"+ ef);
							}
						}//end while
					} //end if
				} // end if for MapModules
			}// end for
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASS_NAME,  "00012", null);
			logger.logp(Level.WARNING, CLASS_NAME,"getHostPortforApplication", " Not able to get app management info for Cognos "+e.toString());
			throw new CommandException(Messages.getString("CWMTC2117E",new Object[]{e.toString()}));
		}
		Helper.hostListStatic=hostList;
		
		logger.logp(Level.FINE, CLASS_NAME,"getHostPortforApplication", " returning new host list");
		//return a copy of the host list
		return (ArrayList<String>)hostListStatic.clone();
	}
	
	private static String stringArrayToString(String [][] sa){
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		for(int i=0;i<sa.length;i++){
			String [] row = sa[i];
			for(int j=0;j<row.length;j++){
				sb.append("row=" + i + " col=" + j + " :"+row[j] + "\n");
			}
		}
		return sb.toString();
	}
	
	
	public static String getPort(String serverName, String hostname , ObjectName aNode, ConfigService cs, Session session)  throws CommandException  {
		// When no WC_defaulthost endpoint is found for the server, "9080" is returned unchanged.
		String port = "9080" ; //Default Port. Will be overwritten if not default 
		String host = "localHost";
		try {
			ObjectName serverEntries = ConfigServiceHelper.createObjectName(null, "ServerEntry");
			ObjectName[] entryNames = cs.queryConfigObjects(session, aNode, serverEntries, null);
			for (ObjectName entry : entryNames) {
				String sn = (String) cs.getAttribute(session, entry, "serverName");
				if (sn.equals(serverName)) {
					ObjectName endPointType = ConfigServiceHelper.createObjectName(null, "NamedEndPoint");
					ObjectName[] endPoints = cs.queryConfigObjects(session,entry, endPointType, null);
					logger.logp(Level.FINE, CLASS_NAME,"getPort", "endPoints: " + Arrays.toString(endPoints));
					for (ObjectName e : endPoints) {
						logger.logp(Level.FINE, CLASS_NAME,"getPort", "endPoint: "+e);
						String en = (String) cs.getAttribute(session, e,"endPointName");
						if (en.equals("WC_defaulthost")) {
							// found one...need to get port
							ObjectName endPointType2 = ConfigServiceHelper.createObjectName(null,"EndPoint");
							ObjectName[] endPointInfos = cs.queryConfigObjects(session, e, endPointType2, null);
							logger.logp(Level.FINE, CLASS_NAME,"getPort", "endPointInfo: "+endPointInfos);
							// Only the first EndPoint under the named endpoint is read. If several
							// WC_defaulthost entries match, the last one wins.
							port = ((Integer) cs.getAttribute(session,endPointInfos[0], "port")).toString();
							host = ((String) cs.getAttribute(session,endPointInfos[0], "host"));
							// A host that is neither "*" nor the node host name only logs a
							// warning. The port is still returned.
							if (!host.equals("*") && !host.equals(hostname)){
								logger.logp(Level.WARNING, CLASS_NAME,"getPort", " did not find the host and port "+host +":"+port);
							}else{
								logger.logp(Level.FINE, CLASS_NAME,"getPort", " found the port for this host "+host +":"+port);								
							}
						}
					} // end for endpoints
				}
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getPort", " not able to get host name/port number of the node:" + e.toString());
			throw new CommandException(Messages.getString("CWMTC2144E"));
		}

		return port;
	}

	
	private static String rootContext=null; 
	/**
	 * This is to get the Cognos Context root of the installed IBM Cognos application
	 * @param AppManagement app  The WAS application management
	 * @param Session session  The session to be used
	 * @return The context root ...null if not found
	 */
	public static String getCognosContextRoot(AppManagement app, Session session){
		String contextRoot = null;
		try {
			if(app.checkIfAppExists("IBM Cognos", new Hashtable(),null)) {
				Hashtable prefs = new Hashtable();
			    prefs.put("app.client.locale", Locale.getDefault());

				Vector appInfo = app.getApplicationInfo("IBM Cognos", prefs, session.toString());
				Iterator appInfoIter = appInfo.iterator();
				while(appInfoIter.hasNext()) {
					AppDeploymentTask task = (AppDeploymentTask) appInfoIter.next();
					if ("CtxRootForWebMod".equals(task.getName())){
						logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot" , "looking at task:"+task.getName());
						String[][] taskData = task.getTaskData();
						String[] taskKeys = task.getColumnNames();
						// Only row 1, the first module's values, is read. Keys come from
						// getColumnNames, and the last web.contextroot match wins.
						String[] taskValues = taskData[1];
						for(int i=0;i<taskKeys.length;i++){
							logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot" , "item:"+taskKeys[i]+":"+taskValues[i]);
							if("web.contextroot".equals(taskKeys[i])){
								contextRoot = taskValues[i];
								logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot" , "Found the current web context "+contextRoot);
							}
						}
					}
				}
			}else{
				logger.logp(Level.FINE, CLASS_NAME, "getCognosContextRoot" , "IBM Cognos is not installed");
			}
		} catch (Exception e) {
			// Any failure is only logged, and null is returned as if Cognos were not installed.
			logger.logp(Level.WARNING, CLASS_NAME, "getCognosContextRoot" , " Not able to get the context root: "+e);
		}
		return contextRoot;
	}
	
	/**
	 * This is to make a new Document
	 * @return
	 * @throws CommandException
	 */
	public static Document startDocument() throws CommandException{
		Document document = null;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return document;
	}
	
	/**
	 * This is to make a DocumentBuilderFactory that does not resolve external entities
	 * @return The factory
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory(){
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// All three features are set in one try block. If the parser rejects one of them, the
			// features after it are not set, and the factory is still returned.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			logger.logp(Level.FINE, CLASS_NAME, "newDocumentBuilderFactory", " parser feature not supported: "+e);
		}
		return factory;
	}
	
	/**
	 * This is to open a Document to work on
	 * @param String fileName  The file name of the xml file
	 * @return   The Document
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Document openDocument(String filename) throws CommandException{
		return Helper.openDocument(new File(filename));
	}

	/**
	 * This is to open a Document to work on
	 * @param File file  The xml file
	 * @return   The Document
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Document openDocument(File file) throws CommandException{
		Document document = null;
		try {
			DocumentBuilder builder = newDocumentBuilderFactory().newDocumentBuilder();
			try {
				// On a parse error the file is rewritten in place from ISO-8859-1, or WINDOWS-1252
				// on Windows, into UTF-8, and then parsed once more. A second failure is thrown as
				// CommandException. The file on disk stays converted either way.
				document = builder.parse(file);
			}catch (SAXParseException e){
				//try to transform the file and try again...one more time
				String encoding = "ISO-8859-1";
				if(Helper.isWindowsOS()){
					encoding = "WINDOWS-1252";
				}
				// transform logs its own failures and does not throw for them, so the second parse
				// may see the file unchanged.
				Helper.transform(file, encoding, "UTF-8");
				document = builder.parse(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommandException(e);
		}
		return document;
	}

	/**
	 * This is to make a document from a text string
	 * @param String text  The XML text
	 * @return   The Document
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Document createDocument(String text) throws CommandException{
		Document document = null;
		try {
			DocumentBuilder builder = newDocumentBuilderFactory().newDocumentBuilder();
			document = builder.parse(new StringInputStream(text));
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommandException(e);
		}
		return document;
	}
	
	
	
	/**
	 * This is to set the name attribute of the node, this is needed to add a parameter
	 * @param Document document  The working document
	 * @param Node node  The target Node to have the name attribute
	 * @param String name  The name attribute, aka the parameter
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static void setNameAttribute(Document document,Node node, String name)throws CommandException{
		try {
			NamedNodeMap nnm=node.getAttributes();
			Attr attr1 = document.createAttribute("name");
			attr1.setValue(name);
			// setNamedItem replaces an existing attribute of the same name, so repeated calls keep
			// only the latest value.
			nnm.setNamedItem(attr1);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		
	}

	/**
	 * This is to set the sequence attribute of the node, this is needed if order is required
	 * @param Document document  The working document
	 * @param Node node  The target Node to have the sequence attribute
	 * @param String sequence  The sequence attribute
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static void setSequenceAttribute(Document document,Node node, String sequence)throws CommandException{
		try {
			NamedNodeMap nnm=node.getAttributes();
			Attr attr1 = document.createAttribute("sequence");
			attr1.setValue(sequence);
			nnm.setNamedItem(attr1);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		
	}

	/**
	 * This is to set a node attribute of the node, this is need to go deep into the XML
	 * @param Document document  The working document
	 * @param Node node  The target Node to have the attribute
	 * @param String name  The name of the attribute
	 * @param String value  The value of the attribute
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static void setAttribute(Document document,Node node, String name, String value) throws CommandException{
		try{
			NamedNodeMap nnm=node.getAttributes();
			Attr attr1 = document.createAttribute(name);
			attr1.setValue(value);
			nnm.setNamedItem(attr1);
		}catch (Exception e){
			throw new CommandException(e);
		}
	}
	
	/**
	 * This to add a element as a child to a node
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String elementType  The name of the element
	 * @param String parameterName  If it is a parameter then there will be a parameter-name attribute
	 * @return  The new Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addChildElement(Document document,Element parent, String elementType, String parameterName)throws CommandException{
		Element child;
		try {
			child = document.createElement(elementType);
			if(parameterName!=null){
				Helper.setNameAttribute(document, child, parameterName);
			}
			parent.appendChild(child);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return child;
	}
	/**
	 * This is to add a Parameter transaction element with a text value
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param String parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementText(Document document,Element parent, String parameterName, String parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "xsd:string");
			value.appendChild(document.createTextNode(parameterValue));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}


	/**
	 * This is to add a Parameter transaction element with a true/false xsd:boolean  value
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param boolean parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementBoolean(Document document,Element parent, String parameterName, boolean parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "xsd:boolean");
			value.appendChild(document.createTextNode(parameterValue?"true":"false"));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}

	/**
	 * This is to add a Parameter transaction element with a text value as cfg:hostPort
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param String parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementHostPort(Document document,Element parent, String parameterName, String parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "cfg:hostPort");
			value.appendChild(document.createTextNode(parameterValue));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}

	/**
	 * This is to add a Parameter transaction element with a int xsd:int  value
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param int parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementInt(Document document,Element parent, String parameterName, int parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "xsd:int");
			value.appendChild(document.createTextNode(Integer.toString(parameterValue)));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}

	/**
	 * This is to add a Parameter transaction element with a array of name/values
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param String[][] parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementArray(Document document,Element parent, String parameterName, String[][] parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "cfg:array");
			if(parameterValue!=null){
				int max = parameterValue.length;
				// Each row is [name, value] and becomes a nested xsd:string parameter. A null
				// array gives an empty cfg:array, and a row shorter than two entries throws.
				for (int i=0;i<max;i++){
					Helper.addParameterElementText(document, value, parameterValue[i][0], parameterValue[i][1]);
				}
			}
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}
	/**
	 * This is to add a Parameter transaction element of type cfg:filePath
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The parameter name
	 * @param String parameterValue  The parameter value
	 * @return  The new Parameter Element
	 * @throws CommandException  In case the XML API causes problems
	 */
	public static Element addParameterElementFilePath(Document document,Element parent, String parameterName, String parameterValue) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "cfg:filePath");
			value.appendChild(document.createTextNode(parameterValue));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return param;
	}

	/**
	 * This is to add the monitor profile path
	 * @param Document document  The working document
	 * @param String profilePath The monitor profile path
	 * @return true if it worked..
	 * @throws CommandException
	 */
	public static boolean addMonitorProfilePath(Document document, String profilePath) throws CommandException{
		try {
			Element elem;
			elem = document.createElement("monitor");
			// A DOM document allows a single root element. Calling this on a document that already
			// has a root throws, and that becomes a CommandException.
			document.appendChild(elem);
			elem.setAttribute("profilePath", profilePath);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return true;
	}
	/**
	 * This is to get the monitor profile path
	 * @param Document document  The working document
	 * @return The monitor profile path
	 * @throws CommandException
	 */
	public static String getMonitorProfilePath(Document document) throws CommandException{
		String value = null;
		try {
			NodeList monitorList = document.getElementsByTagName("monitor");
			// Only the first "monitor" element is read. A missing element or profilePath attribute
			// ends in a CommandException.
			Node parentElement = monitorList.item(0);
			Node att = parentElement.getAttributes().getNamedItem("profilePath");
			value = att.getNodeValue();
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return value;
	}
	
	
	/**
	 * This is to remove a Element from a parent
	 * @param Node parent
	 * @param Element child
	 * @throws CommandException
	 */
	public static void removeElement(Node parent, Element child) throws CommandException{
		try {
			parent.removeChild(child);
		} catch (Exception e) {
			throw new CommandException(e);
		}
	}

	/**
	 * This is to add a Parameter transaction element with a credentials name/password
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String parameterName  The name of the credential
	 * @param String username  The cognos credential username
	 * @param String password  The cognos credential password
	 * @return The new parameter element
	 * @throws CommandException In case API not working
	 */
	public static Element addParameterElementCredential(Document document,Element parent, String parameterName, String username, String password) throws CommandException{
		Element param;
		try {
			param=addChildElement(document, parent, "crn:parameter", parameterName);
			Element value = addChildElement(document, param, "crn:value", null);
			value.setAttribute("xsi:type", "cfg:credential");
			
			Element ele = document.createElement("crn:username");
			ele.appendChild(document.createTextNode(username));
			Element ele2 = document.createElement("crn:password");
			ele2.appendChild(document.createTextNode(password));
			Element ele3 = document.createElement("crn:credential");
			ele3.appendChild(ele);
			ele3.appendChild(ele2);
			value.appendChild(ele3);
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommandException(e);
		}
		return param;

	}


	/**
	 * This is to add a child element that is a xsd:anyURI
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String uri The value to add to the item element
	 * @param int order  The order attribute of the item element, not set if negative
	 * @return The new element
	 * @throws CommandException In case API not working
	 */
	public static Element addChildURI(Document document,Element parent, String uri, int order) throws CommandException{
		Element value;
		try {
			value = addChildElement(document, parent, "crn:item", null);
			value.setAttribute("xsi:type", "xsd:anyURI");
			// A negative order leaves the attribute off. Zero and above are written, for example
			// order 0 gives order="0".
			if(order>-1){
				value.setAttribute("order", ""+order);
			}
			value.appendChild(document.createTextNode(uri));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return value;
		
	}

	/**
	 * This is to add a child element that is a xsd:string
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String str The string to add
	 * @return The new element
	 * @throws CommandException In case API not working
	 */
	public static Element addChildString(Document document,Element parent, String str) throws CommandException{
		Element value;
		try {
			value = addChildElement(document, parent, "crn:item", null);
			value.setAttribute("xsi:type", "xsd:string");
			value.appendChild(document.createTextNode(str));
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return value;
		
		
	}

	/**
	 * This is to add a property child parameter node
	 * @param Document document  The working document
	 * @param Element parent  The parent element
	 * @param String[] pm   sequence, name, value
	 * @return The new element
	 * @throws CommandException In case API not working
	 */
	public static Element addChildProperty(Document document,Element parent, String [] pm) throws CommandException{
		Element child;
		try {
			child = document.createElement("property");
			Helper.setNameAttribute(document, child, pm[NAME]);
			// The array is read as index 0 sequence, index 1 name and index 2 text. The NAME
			// constant is 1, so it selects the same entry as pm[1].
			Helper.setSequenceAttribute(document, child, pm[0]);
			child.setTextContent(pm[2]);
			parent.appendChild(child);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return child;
		
	}


	/**
	 * This is to update a parameter transaction element text
	 * @param Document document  The working document
	 * @param Element parameter The parameter element that we want to change the value
	 * @param String value  The new value it will get
	 */
	public static void updateValueTextNode(Document document,Element parameter, String value){
		Element myParameter = parameter;
		Element myValue = (Element)myParameter.getElementsByTagName("crn:value").item(0);
		// Only the first child of the first crn:value is replaced. This relies on the value
		// holding one text node, as addParameterElementText builds it.
		myValue.removeChild (myValue.getChildNodes().item(0));
		myValue.appendChild(document.createTextNode(value));
	}

	
	/**
	 * This is to get a string representation of the Document/XML file
	 * @param Document document  The target document 
	 * @return The string of the document
	 * @throws CommandException In case nothing worked
	 */
	public static String formatDocument(Document document) throws CommandException{
		StreamResult result;
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			// A TransformerFactory that does not recognise "indent-number" throws
			// IllegalArgumentException, and that is reported as CommandException.
			tf.setAttribute("indent-number", new Integer(2));
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The declared encoding is UTF-8 even though the text goes to a String. writeFile
			// later encodes it as UTF-8, so the declaration matches the bytes on disk.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			result = new StreamResult(new StringWriter());
			DOMSource source = new DOMSource(document);
			transformer.transform(source, result);
		} catch (Exception e) {
			throw new CommandException(e);
		}
		return result.getWriter().toString();

	}

	/**
	 * This is to write out a string into a file
	 * @param String fileContents The string that is to be written to the file
	 * @param String fileName  The name of the file, fully qualified
	 */
	public static void writeFile(String fileContents, String fileName)  {
		try {
			File targetFile = new File(fileName);
			writeFile(fileContents, targetFile);
			logger.logp(Level.FINE, CLASS_NAME, "writeFile fileName" , "output file created -"+fileName);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile fileName" , "problem with the output xml file");
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile fileName" , e.getMessage());

		}
	}
	/**
	 * This is to write out a string into a file
	 * @param String fileContents The string that is to be written to the file
	 * @param File targetFile  The File object
	 */
	public static void writeFile(String fileContents, File targetFile)  {
		Writer out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile), "UTF-8"));
			out.write(fileContents);
			out.close();
			logger.logp(Level.FINE, CLASS_NAME, "writeFile" , "output file written -"+targetFile);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile" , "problem with the output xml file");
			logger.logp(Level.SEVERE, CLASS_NAME, "writeFile" , e.getMessage());

		}finally{
			try{
				if(out!=null){
					// Closing a Writer that is already closed has no effect, so the second close
					// after a successful write does nothing.
					out.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * This is to load a properties file  
	 * @param String fileName  The name of the file, fully qualified
	 */
	public static Properties loadProperties(String fileName)  {
		InputStream in = null;
		Properties p=new Properties();
		try {
			in = new FileInputStream(fileName);
			// The stream is read as ISO 8859-1. A missing or unreadable file gives empty
			// Properties, never null.
			p.load(in);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "loadProperties" , "problem with the copy file "+e.getMessage());

		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return p;
	}


	/**
	 * This is to copy a file to another file
	 * @param File source  The source file
	 * @param File target  The target file
	 */
	public static void copyFile(File source, File target)  {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buf = new byte[1024];

		    int len;
		    // The target is overwritten. Failures are only logged, so callers cannot tell whether
		    // the copy happened.
		    while ((len = in.read(buf)) > 0){
		    	out.write(buf, 0, len);
		    }
			logger.logp(Level.FINE, CLASS_NAME, "copyFile", "copy file created:"+target.getName());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "copyFile", "problem with the copy file "+e.getMessage());

		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
				if(out!=null){
					out.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * This is to copy a file to another file
	 * @param String sourceFileName  The fully qualifed source file name
	 * @param String targetFileName  The fully qualfied target file name
	 */
	public static void copyFile(String sourceFileName, String targetFileName)  {
		try {
			File sFile = new File(sourceFileName);
			File tFile = new File(targetFileName);
			Helper.copyFile(sFile, tFile);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "copyFile", "problem with the copy file "+e.getMessage());
		}
	}
	
	
	/**
	 * This is to transform a file from one encoding to another
	 * @param File sFile  The file to be transformed in place
	 * @param String sourceEncoding  The from encoding string
	 * @param String destEncoding  The destination encoding string
	 * @throws IOException if closing the files fails
	 */
	public static void transform(File sFile, String sourceEncoding, String destEncoding) throws IOException  {
		logger.logp(Level.FINE, CLASS_NAME, "transform" , "transform file source:"+sFile+" in "+sourceEncoding);
		BufferedReader in = null;
		BufferedWriter out = null;
		//convert to the destination encoding
		String newFileName = sFile+".temp";
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(sFile), sourceEncoding));
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFileName), destEncoding));
			char[] buf = new char[1024];
		    int len;
		    while ((len = in.read(buf)) != -1){
		    	out.write(buf, 0, len);
		    }
		    in.close();
		    out.close();
		    // The original is deleted before the rename. If renameTo fails, the converted content
		    // exists only in the ".temp" file.
		    sFile.delete();
		    File newFile = new File(newFileName);
		    boolean isRenamed = newFile.renameTo(sFile);
		    if(isRenamed){
				logger.logp(Level.FINE, CLASS_NAME, "transform" , "transform file created:"+sFile+" in "+destEncoding);
		    }else{
				logger.logp(Level.SEVERE, CLASS_NAME, "transform" , "not able to transform file created:"+sFile+" in "+destEncoding);
		    }
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "transform" , "problem with the transform "+e.getMessage());

		}finally{
			// Only failures while closing reach the caller. Read, write and rename errors are
			// logged above.
			try {
				if(in!=null){
					in.close();
				}
			}finally{
				if(out!=null){
					out.close();
				}
			}
		}
	}
	
	/**
	 * This is to make a time stamped backup copy of a file
	 * @param String fileName  The fully qualified name of the file to back up
	 */
	public static void backupFile(String fileName)  {
		InputStream in = null;
		OutputStream out = null;
		try {
			File sFile = new File(fileName);
			in = new FileInputStream(sFile);
			// The suffix is 14 digits: the year, then two digits each for month, day, hour, minute
			// and second. Two backups within the same second write to the same backup file.
			File bFile = new File(fileName+"."+getDateString());
			out = new FileOutputStream(bFile);
			byte[] buf = new byte[1024];

		    int len;
		    while ((len = in.read(buf)) > 0){
		    	out.write(buf, 0, len);
		    }
			logger.logp(Level.FINE, CLASS_NAME, "backupFile", "backup file created:"+bFile.getName());
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "backupFile", "problem with the backup file "+e.getMessage());

		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
				if(out!=null){
					out.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This is to create a WebSphere config document, or overwrite it if it already exists
	 * @param String fileContents  The contents of the document
	 * @param Cell cell  The Cell object
	 * @param String docURI  The URI of the config document
	 * @param String configRoot  The config root path used to check for an existing document
	 */
	public static void createWSdoc(String fileContents, Cell cell, String docURI, String configRoot)  {
		try {
			Properties props = new Properties();
			props.put("location", cell.getCfgConn().isRemote() ? "remote" : "local");
			ConfigRepository repository = ConfigRepositoryClientFactory.getConfigRepositoryClient(props);
			repository.initialize(props);
			com.ibm.websphere.management.repository.Document wsDoc = new com.ibm.websphere.management.repository.Document(docURI);
			String fileName = configRoot + "/" + wsDoc.getURI();
			// getFile returns null both when the path is absent and when it is a directory. In
			// those cases the document goes through the config repository. Otherwise the existing
			// file is overwritten directly on disk.
			if(getFile(fileName, false, false)==null){
				ByteArrayInputStream in = new ByteArrayInputStream(fileContents.getBytes("UTF8"));
				repository.create(new DocumentContentSource(wsDoc, in));
				logger.logp(Level.FINE, CLASS_NAME, "createWSdoc", " created config document:"+wsDoc.getURI());
			}else{
				writeFile(fileContents, fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "createWSdoc", "problem with the create config xml file "+e.getMessage());
		}
	}
	

	/**
	 * This is to get the Date time string
	 * @return
	 */
	private static String getDateString(){
        StringBuilder dateStrBuffer = new StringBuilder();
        GregorianCalendar cal = new GregorianCalendar();
        dateStrBuffer.append(Integer.toString(cal.get(Calendar.YEAR)));
        // Calendar months run from 0 to 11, hence the +1.
        dateStrBuffer.append(padTwo(Integer.toString(cal.get(Calendar.MONTH)+1)));
        dateStrBuffer.append(padTwo(Integer.toString(cal.get(Calendar.DATE))));
        dateStrBuffer.append(padTwo(Integer.toString(cal.get(Calendar.HOUR_OF_DAY))));
        dateStrBuffer.append(padTwo(Integer.toString(cal.get(Calendar.MINUTE))));
        dateStrBuffer.append(padTwo(Integer.toString(cal.get(Calendar.SECOND))));
        return dateStrBuffer.toString();
	}
	
	/** 
	 * This creates a padded String prefix with zero if needed
	 * @param String input The String that need to have zero prefix padding
	 * @return String with prefixed zero (if necessary)
	 */
	private static String padTwo(String input){
		if(input.length()<2){
			return "0"+input;
		}
		return input;
	}

	/** 
	 * This creates a padded String prefix with zeros if needed
	 * @param String input The String that need to have zero prefix padding
	 * @return String with prefixed zeros (if necessary)
	 */
	private static String padThree(String input){
		// For example, "7" gives "007", "42" gives "042", and three or more characters are
		// returned unchanged.
		if(input.length()<2){
			return "00"+input;
		}
		if(input.length()<3){
			return "0"+input;
		}
		return input;
	}

    public static String  getUniqueMachineName() throws CommandException {
        String hostname = null;
        try {
            hostname = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e2) {
            try {
                // If the host name cannot be resolved, the local address is used instead. The
                // result is lower-cased either way.
                hostname = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e1) {
                throw new CommandException(
                        Messages.getString("CWMTC2144E", new Object[] { "jdbc/wbm/MonitorDatabase",e1.toString()}));
            }
        } catch (Exception e) {
            throw new CommandException(
                    Messages.getString("CWMTC2144E", new Object[] { "jdbc/wbm/MonitorDatabase",e.toString()}));
        } 
        hostname = hostname.toLowerCase(); // always put in lower case
        return hostname;
}


	/**
	 * This is to get the version number of the Cognos
	 * @return String with the version number
	 * @throws CommandException 
	 */
	public static String getCognosVersion(String fileName) throws CommandException{
		String versionFileName = fileName;

		try{
		    File versionFile = new File(versionFileName);
		    logger.fine("The file \"" + versionFile.getCanonicalPath() + "\" "
		                      + (versionFile.exists() ? "exists." : "does not exist."));
		    if (versionFile.exists()){
			    BufferedReader in = new BufferedReader(new FileReader(versionFile));

			    String line = in.readLine();
		    	String search="C8BISRVR_version";
			    while (line != null) {
			    	if(line.startsWith(search)){
				    	// The value starts one character after the key, skipping the separator.
				    	// For example, "C8BISRVR_version=X" gives "X". Only the first matching
				    	// line counts.
				    	Helper.COGNOS_VERSION = line.substring(search.length()+1);
						break;
				    }
			    	line = in.readLine();
			    } //end while
			    in.close();
		    }//end if file exists
		    logger.fine("The Cognos version is:"+Helper.COGNOS_VERSION);
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getCognosVersion", " unable to get Cognos version error="+e.toString());
			throw new CommandException(Messages.getString("CWMTC2124E",new Object[]{e.toString()}));
		}
		return COGNOS_VERSION;
	}

	
	/**
	 * This is to replace all of the instances of the string with another string in file
	 * @param File source   The source file to be scanned
	 * @param File target   The target file to be written out
	 * @param String find  The string to look for
	 * @param String change  The string to replace
	 */
	public static boolean replaceStringInFile(File source,File target, String find, String change){
		boolean replaced=false;
		BufferedReader in = null;
		BufferedWriter out = null;
		try{
			// The source is read in the platform default charset and written as UTF-8. Line ends
			// become the platform separator, and a final newline is always added.
			in = new BufferedReader(new FileReader(source));
		    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), "UTF-8"));
		    String line = in.readLine();
		    while (line != null) {
		    	// find is a regular expression and change is a replacement string in which "$" and
		    	// "\" have special meaning. A literal "." or "$" must be escaped.
		    	String nstr = line.replaceAll(find, change);
		        out.write(nstr);
		        out.newLine();
		        line = in.readLine();
		    } //end while
		    in.close();
		    out.close();
			logger.fine("Replaced:"+find+" with:"+change);
		    replaced=true;
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"+e.toString());
		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
				if(out!=null){
					out.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return replaced;
	}


	/**
	 * This is to replace all of the instances of the string with another string in file
	 * @param File source   The source file to be scanned
	 * @param File target   The target file to be written out
	 * @param String [][] replacementList   replace ara[0] with ara[1] values 
	 */
	public static boolean replaceStringInFile(File source,File target, String [][] replacementList){
		boolean replaced=false;
		BufferedReader in = null;
		BufferedWriter out = null;
		try{
			in = new BufferedReader(new FileReader(source));
		    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), "UTF-8"));
		    String line = in.readLine();
		    while (line != null) {
		    	for(String [] ara: replacementList){
					// Pairs are applied in list order, so a later pair also sees text produced by
					// an earlier one. Each pair needs at least two entries.
					line = line.replaceAll(ara[0], ara[1]);
		    	}
		        out.write(line);
		        out.newLine();
		        line = in.readLine();
		    } //end while
		    in.close();
		    out.close();
			logger.fine("Replaced :"+replacementList);
		    replaced=true;
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"+e.toString());
		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
				if(out!=null){
					out.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return replaced;
	}
	
	/**
	 * This is to replace all of the instances of the string with another string in file
	 * @param File source   The source file to be scanned
	 * @param String [][] replacementList   replace ara[0] with ara[1] values 
	 * @return The string containing the result
	 */
	public static String replaceString(File source,  String [][] replacementList){
		StringBuilder sb = new StringBuilder();
		BufferedReader in = null;
		try{
			in = new BufferedReader(new FileReader(source));
		    String line = in.readLine();
		    while (line != null) {
		    	for(String [] ara: replacementList){
					// This uses the same regex replacement rules as replaceStringInFile. Lines are
					// joined with the line.separator property, a final separator is always added,
					// and a read failure returns what was built so far.
					line = line.replaceAll(ara[0], ara[1]);
		    	}
		        sb.append(line);
		        sb.append(newLine);
		        line = in.readLine();
		    } //end while
		    in.close();
			logger.fine("Replaced :"+replacementList);
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "replaceStringInFile", " unable to replace text in file:"+e.toString());
		}finally{
			try{
				if(in!=null){
					in.close();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * This is to return the WAS install.root path value
	 * @return The was.install.root system property
	 */
	public static String getWASInstallRootPath() {
		return System.getProperty("was.install.root");
	}

	/**
	 * This is to return the Cognos install path value
	 * @return The cognos directory under the WAS install root
	 */
	public static String getCognosInstallRootPath() {
		return getWASInstallRootPath() + "/" + "cognos";
	}

	/**
	 * this is to return the variable's value
	 * @param vName WAS variable name to search
	 * @return The value of the variable or null if it does not exist
	 */
	public static String getWASvarValue(String vName){
		return getWASvarValue(vName,true);
	}
	
	/**
	 * this is to return the variable's value
	 * @param vName WAS variable name to search
	 * @return The value of the variable or null if it does not exist
	 */
	public static String getWASvarValue(String vName , boolean trace){
		String value=null;
		try {
		AdminService adminService = AdminServiceFactory.getAdminService();
		ObjectName query = new ObjectName("WebSphere:*,type=AdminOperations");
        Set<ObjectName> results = adminService.queryNames(query,null);
        if(!results.isEmpty()){
	        // Only the first AdminOperations MBean found is asked to expand the variable. If none
	        // is found, null is returned.
	        ObjectName objName = results.iterator().next();
	        String operation = "expandVariable";
	        String[] signature = new String[] { "java.lang.String" }; 
	        String[] params = new String[] { "${"+vName+"}" };
	        String result =  (String) adminService.invoke(objName, operation, params, signature);
			//if here, then got it
			if(result!=null&&result.length()!=0&&!result.equals(params[0])){
				value= result;
				if(trace)logger.logp(Level.FINE, CLASS_NAME,"getWASvarValue", "WAS variable "+vName+" has value of:"+value);
			}else{
				if(trace)logger.logp(Level.SEVERE, CLASS_NAME,"getWASvarValue", "WAS variable "+vName+" is missing");
			}
        }//end if else
		}catch (Exception e){
			if(trace) e.printStackTrace(); // don't thrown an exception
		}
		return value;
	}

	/**
	 * This is to return the File from the source -- checks if it is existing
	 * and if it is correct type; with create a new file or directory is expected
	 * @param String name File name or Path to check
	 * @param boolean isDir  Is it supposed to be a directory
	 * @param boolean create  Is it supposed to be new, a new directory is made
	 * @return The File object if all is OK
	 */
	public static File getFile(String name, boolean isDir, boolean create){
		logger.logp(Level.FINE, CLASS_NAME,"getFile", " looking for file:" + name+ " isDir:"+isDir);
		File file=null;
		try{
			file = new File(name);
			if(create){
				// With create set, any existing path gives null. A new directory is made with
				// mkdir, so its parent must already exist. A new plain file is returned without
				// being created.
				if(file.exists()){
					logger.logp(Level.FINE, CLASS_NAME,"getFile", " file was found, not new,  return null");
					return null;
				}else if(file.isDirectory()&&isDir){
					logger.logp(Level.FINE, CLASS_NAME,"getFile", "  file was found as an existing directory, return null");
					return null;
				}
				//else it will be returned at the bottom
				else if(!file.exists()&&isDir){
					//make the directory for the new path
					if(file.mkdir()){
						return file;
					}
				}
			} else if(file.exists()){
				if(file.isDirectory()&&isDir){
					logger.logp(Level.FINE, CLASS_NAME,"getFile", "  directory found");
					return file;
				}else if(file.isFile()&&!isDir){
					logger.logp(Level.FINE, CLASS_NAME,"getFile", " file found");
					return file;
				}else{
					logger.logp(Level.FINE, CLASS_NAME,"getFile", " file is not the correct type, return null");
					return null;
				}
			}else{
				//file does not exist -- could be searching
				logger.logp(Level.FINE, CLASS_NAME,"getFile", " file does not exist, return null");
				return null;
			}
		}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME,"getFile", "problem with the file:" +e.getMessage()+" return null");
			return null;
		}
		return file;
	}
	
	
	/**
	 * Its initializer runs after CACHE_AGE has already loaded the file. The explicit null here
	 * discards that copy, so the next call to getMonitorCongnosProperty or
	 * getMonitorCongnosURLProperty reloads cognos.properties.
	 */
	private static  Properties cognosProperties = null;
	private static String baseDN=null;
	private static boolean checkedBaseDN=false;
	private static String authNameSpace=null;
	private static String registryType=null;
	/**
	 * This is also assigned after CACHE_AGE. It holds "NONE" until getCognosVersion finds a
	 * version line, and it keeps its last value when the version file is missing.
	 */
	public static String COGNOS_VERSION = "NONE";

	public static String getMonitorCongnosProperty(String key, String defaultValue){
		String out=defaultValue;
		try{
			if(cognosProperties==null){
				// If was.install.root is not set, the path begins with "null/". loadProperties
				// then returns empty Properties and the default value is used.
				cognosProperties = Helper.loadProperties(getWASInstallRootPath()+ "/" + "scripts.wbm" + "/" + "cognos" + "/" + "cognos.properties");
			}
			if(cognosProperties!=null){
				out = cognosProperties.getProperty(key,defaultValue);
			}
		}catch (Exception e) {
		}
		return out;
	}
	/**
	 * This is special for the cognos URL properties -- a leading /p2pd
	 * coming from the cognos.properties file is removed
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getMonitorCongnosURLProperty(String key, String defaultValue){
		String out=defaultValue;
		try{
			if(cognosProperties==null){
				cognosProperties = Helper.loadProperties(getWASInstallRootPath()+ "/" + "scripts.wbm" + "/" + "cognos" + "/" + "cognos.properties");
			}
			if(cognosProperties!=null){
				out = cognosProperties.getProperty(key,defaultValue);
			}
		}catch (Exception e) {
		}
		// Exactly five characters are removed after the prefix check. For example,
		// "/p2pd/servlet/dispatch" gives "/servlet/dispatch".
		if(out!=null && out.startsWith("/p2pd")){
			out = out.substring(5);
		}
		return out;
	}
	
	/**
	 * This is to search for the file recusively, on all drives
	 * @param file
	 * @return
	 */
	public static List<File> searchFile(String file){
		List<File> files = new ArrayList<File>();
		File[] roots = File.listRoots();
		for (File root: roots){
			// Every file system root is walked recursively. On large drives this can take a long
			// time, and each root is logged at SEVERE.
			logger.logp(Level.SEVERE, CLASS_NAME, "searchFile", " looking at root:"+root.toString());
			searchFile(root,file, files);
		}
		return files;
	}

	private static void searchFile(File directory, String fileName, List<File> results) {
	    try {
	        File[] files = directory.listFiles();
	        if (files != null) {
		        for (File file : files) {
		            if (file.isFile()) {
		                if (file.getName().equals(fileName)) {
		                    results.add(file);
			    			logger.logp(Level.SEVERE, CLASS_NAME, "searchFile", " found file:"+file.toString());
		                    // This return ends only the current directory's loop. Other
		                    // directories keep being searched, so the result holds at most one
		                    // match per directory.
		                    return;
		                }
		            } else if (file.isDirectory()) {
		                searchFile(file, fileName, results);
		            }
		        }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	} 

	public static String parseMap(String map, boolean first){
		if (map==null) return "";
		StringBuilder sb = new StringBuilder();
		boolean isFirst=true;
		StringTokenizer st = new StringTokenizer(map,";");
		while(st.hasMoreElements()){
			String val = st.nextToken();
			// Each ";" entry is "object:attribute", and only the part after the first colon is
			// kept. For example, "person:cn;group:member" gives "cn,member", or just "cn" when
			// first is set. A null map gives an empty string.
			String [] st2 = val.split(":");
			if(!isFirst){
				sb.append(",");
			}else{
				isFirst=false;
			}
			if(st2.length>1){
				sb.append(st2[1]); //just get the Attrs not the Objs
			}else if(st2.length==1){
				sb.append(st2[0]);
			}else{
				logger.logp(Level.SEVERE, CLASS_NAME,"parseMap", " nothing found in map "+ map);
			}
			if(first){
				break;
			}
		}
		return sb.toString();
	}
	
	public static String cleanMembers(String allMembers){
		StringBuilder sb = new StringBuilder();
		List<String> list  = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(allMembers,",");
		while(st.hasMoreElements()){
			list.add(st.nextToken());
		}
		// When uniqueMember is present, plain member entries are dropped, compared
		// case-insensitively. For example, "member,uniqueMember,owner" gives "uniqueMember,owner".
		// Empty tokens are never kept.
		boolean uniqueFound=false; //preference is to use uniqueMember and not member
		for(String str: list){
			if("uniqueMember".equalsIgnoreCase(str)){
				uniqueFound=true;
				break;
			}
		}
		
		boolean isFirst=true;
		for(String mem: list){
			boolean output=true;;
			if("member".equalsIgnoreCase(mem) && uniqueFound){
				output=false;
			}
			if(output){
				if(!isFirst){
					sb.append(",");
				}else{
					isFirst=false;
				}
				sb.append(mem);
			}
		}

		return sb.toString();
	}

	public static List<String> parseObjectClassList(String filter){
		List<String> list  = new ArrayList<String>();
		String temp = filter;
		while(temp!=null){
			// The match is case-sensitive, so "objectClass=" is not found. For example,
			// "(&(objectclass=person)(objectclass=inetOrgPerson))" gives ["person",
			// "inetOrgPerson"]. A value without a closing ")" ends the scan.
			int i1=temp.indexOf("objectclass=");
			if(i1>-1){
				int i2 = temp.indexOf(")", i1+"objectclass=".length());
				if(i2>-1){
					list.add(temp.substring(i1+"objectclass=".length(), i2).trim()); 
					if(i2+1 < temp.length()){
						temp=temp.substring(i2+1);
					}else{
						temp = null; 
					}
				}else{
					temp=null;
				}
			}else{
				temp=null;
			}
		}
		return list;
	}

	public static String getLastInList(String filter){
		List<String> list = Helper.parseObjectClassList(filter);
		// When the filter names no object class, the result is "person".
		String out = "person";
		if(list!=null && list.size()>0){
			out=list.get(list.size()-1);
		}
		return out;
	}

	public static String getAllObjectClasses(String filter){
		List<String> list = Helper.parseObjectClassList(filter);
		// When the filter names no object class, the result is "groupOfNames". Otherwise the
		// classes are joined with commas in filter order.
		String out = "groupOfNames";
		if(list!=null && list.size()>0){
			boolean isFirst=true;
			StringBuilder sb = new StringBuilder();
			for(String s:list){
				if(!isFirst){
					sb.append(",");
				}
				sb.append(s);
				isFirst=false;
			}
			out = sb.toString();
		}
		return out;
	}

	public static String decodePassword(String value){
		String out = null;
		try{
			// A value that cannot be decoded gives null, not an exception.
			out = PasswordUtil.decode(value);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	/**
	 * This is to validate if we are in VMM or not
	 * @return
	 */
	public static String getCognosAuthType(){
		// The result is computed once and kept for the life of the JVM. A later change to the VMM
		// setting is not seen.
		if(Helper.registryType==null){
			if(MemberHelper.isVMMConfigured()){
				registryType = "VMM_REGISTRY";
			}else{
				registryType = "Standard_Alone_LDAP";
			}
		}
		return registryType;
	}
	
	/**
	 * This is to get the BaseDN for Standalone LDAP in NON-VMM -- null if VMM
	 * @return
	 */
	public static String getBaseDN(){
		if(!Helper.checkedBaseDN){
			if(MemberHelper.isVMMConfigured()){
				logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  VMM configured...no baseDN");
				Helper.baseDN=null;
			}else{
				try {
					//get baseDN as a JNDI resource from endpoint information 	// {com.ibm.cognos}cognosServiceRootId.baseDN
					InitialContext ic=new javax.naming.InitialContext();
					ResourceConfig rc = (ResourceConfig)ic.lookup("resource/wbm/CognosEndpoint");
					String temp = rc.getCustomProperty("{com.ibm.cognos}cognosServiceRootId.baseDN");
					if(temp!=null){
						Helper.baseDN=temp;
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  found baseDN in the endpoint resources:"+Helper.baseDN);
					}
				} catch (Exception e) {
					logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  problem getting the endpoint resource baseDN:"+e);
				}
				//if not found above, then try the SecurityObjectLocator
				if(Helper.baseDN==null){
					try {
						UserRegistryConfig p = SecurityObjectLocator.getSecurityConfig().getActiveUserRegistry();
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig:"+p);
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig getPrincipalName:"+p.getPrincipalName());
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  UserRegistryConfig getType:"+p.getType());
						Properties props = p.getProperties();
						Enumeration<Object> enu = props.keys();
						while(enu.hasMoreElements()){
							Object o = enu.nextElement();
							Object o2 = props.get(o);
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  property key:"+o+"  value:"+o2);
						}
						String temp = p.getProperty("ldap.basedn");
						if(temp!=null){
							Helper.baseDN=temp;
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  base dn found in the security settings:"+Helper.baseDN);
						}
						if(Helper.baseDN==null){
							logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  baseDN not found");
						}
					} catch (Exception e) {
						logger.logp(Level.FINE, CLASS_NAME, "getBaseDN", "  problem getting the SecurityObjectLocator baseDN:"+e);
					}
				}
			}
		}
		return Helper.baseDN;
	}

	/**
	 * This is to get the Cognos Authorization Namespace name from the Cognos endpoint resource,
	 * WBM_Provider if it is not set there
	 * @return The authorization namespace name
	 */
	public static String getCognosAuthNamespaceName( ){
		// The first result is kept for the life of the JVM. This includes "WBM_Provider" when the
		// property is empty or the lookup fails.
		if(Helper.authNameSpace==null){
			try {
				//get namespace as a JNDI resource from endpoint information 	// {com.ibm.cognos}cognosServiceRootId.authNamespace
				InitialContext ic=new javax.naming.InitialContext();
				ResourceConfig rc = (ResourceConfig)ic.lookup("resource/wbm/CognosEndpoint");
				String temp = rc.getCustomProperty("{com.ibm.cognos}cognosServiceRootId.authNamespace");
				if(temp!=null&&temp.length()>0){
					Helper.authNameSpace = temp;
					logger.logp(Level.FINE, CLASS_NAME, "getCognosAuthNamespaceName", "  found authNameSpace name in the endpoint resources:"+Helper.authNameSpace);
				}else{
					//default it
					Helper.authNameSpace = "WBM_Provider";
				}
			} catch (Exception e) {
				logger.logp(Level.FINE, CLASS_NAME, "getCognosAuthNamespaceName", "  problem getting the endpoint resource authNameSpace name:"+e);
				Helper.authNameSpace = "WBM_Provider";
			}
		}
		return Helper.authNameSpace;
	}
	/**
	 * This is to determine if this is Windows OS or not
	 * @return
	 */
	public static boolean isWindowsOS(){
		// The os.name property is matched case-insensitively on "win".
		return (System.getProperty("os.name").toLowerCase().indexOf("win") >= 0);
	}
	
	private static final String []  keys = {  "sun.arch.data.model", "com.ibm.vm.bitmode", "os.arch" };
	
	/**
	 * This is to determine if the JVM is 64 bit mode or not
	 * If 64 is found it stops searching; 390 is also taken as 64 bit mode
	 * @return true if it is 64, false if not
	 */
	public static boolean is64(){
		boolean is64=false;
		// The keys are checked in order, and the first value containing "64" or "390" decides. For
		// example, sun.arch.data.model "32" moves on to the next key, and os.arch "s390x" gives
		// true.
		for(String key: Helper.keys){
			logger.logp(Level.INFO, CLASS_NAME, "is64", " checking:"+key);
			String temp = System.getProperty(key);
			if(temp!=null){
				logger.logp(Level.FINE, CLASS_NAME, "is64", "    found:"+temp);
				if(temp.indexOf("64")>=0){
					is64=true;
					logger.logp(Level.INFO, CLASS_NAME, "is64", " bitMode is 64");
					break;
				}else if(temp.indexOf("390")>=0){
					is64=true;
					logger.logp(Level.INFO, CLASS_NAME, "is64", "found 390, Setting bitMode to 64");
					break;
				}
			}else{
				logger.logp(Level.INFO, CLASS_NAME, "is64", "    not found");
			}
		}//end JVM checks
		logger.logp(Level.FINE, CLASS_NAME, "is64", "    return:"+is64);
		return is64;
	}

}
