/*
 * Starts the Alphablox server inside a WebSphere process when this servlet is initialised, and
 * shuts it down when the servlet is destroyed. init first resolves WebSphere variables through an
 * AdminOperations MBean, prepares the instance directories, and reads the WAS credential alias and
 * the SOAP connector host and port from the configuration service. It then passes these values to
 * updateDatabase, which creates or updates repository entries in one JDBC transaction. Only if
 * that succeeds does init remove the used cluster variables through removeVar, configure the
 * Server singleton, load the config MBean if it is absent, write Alphablox.properties and start
 * the server. The instance fields are shared state that init fills and updateDatabase reads, so
 * the order of these steps matters.
 */
package com.ibm.wbimonitor.alphablox.server.webapps.server;

import com.alphablox.resource.AlphaBlox;
import com.alphablox.resource.AlphaBloxVersion;
import com.alphablox.server.Server;
import com.ibm.wbimonitor.admin.command.alphablox.Messages;
import com.ibm.wbimonitor.admin.command.alphablox.RepositoryHelper;
import com.ibm.wbimonitor.alphablox.AlphabloxConfigStartup;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet is intened to be registered as a startup servlet for the 
 * Alphablox SERVICE. This servlet also loads the LocalObjects
 * 
 */
public class MonitorStartup extends HttpServlet {

	private static final long serialVersionUID = 700L;
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011."; //$NON-NLS-1$

	private static final String CLASS_NAME = MonitorStartup.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
	protected static final String SLASH = System.getProperty("file.separator");
	

	/**
	 * Becomes true once getServletInfo has built the final identity after services started; init
	 * resets it to false so the identity is rebuilt.
	 */
	private boolean finalIdentity;
	/**
	 * Identity string returned by getServletInfo: provisional from init, final once services run.
	 */
	private String identity;
	
	/**
	 * Server version text, copied into RepositoryHelper.ABX_VERSION before any repository call.
	 */
	protected String version = null;
	public static final String MONITOR_JDBC = "jdbc/wbm/MonitorDatabase";
	
	
	/**
	 * Default schema, replaced by the upper-cased ABX_SCHEMA value when that variable resolves;
	 * passed to the repository and to the server properties.
	 */
	protected String schema = "MONITOR";
	/**
	 * Set by updateDatabase from the live connection and read afterwards to choose the repository
	 * command file, so updateDatabase must run first.
	 */
	protected boolean isMSSQL = false;
	protected String instanceName = "AlphabloxAnalytics";
	/**
	 * Port from the ABX_WAS_PORT variable; when set it overrides the SOAP connector port found in
	 * the configuration.
	 */
	protected String envPort = null;
	/**
	 * Default port, kept only when neither the variable nor the SOAP connector supplies one;
	 * becomes the abx.ws.admin.port.override property and goes into the repository.
	 */
	protected String wasPort = "8880";
	protected String wasHost = "localHost";
	
	protected java.sql.Connection con = null;
	/**
	 * Filled from the matching authentication alias entry; stays null when no alias matches and is
	 * still passed to the repository.
	 */
	protected String wasAdminName = null;
	protected String wasAdminPassword = null;
	/**
	 * Filled with a default name and password in updateDatabase when still null.
	 */
	protected String abxAdminName = null;
	protected String abxAdminPassword = null;
	protected String cellName = null;
	protected String serverName = null;
	protected String installRoot = null;

	/**
	 * Non-null only when ABX_CLUSTER_PORT resolved to an integer string; null means no cluster
	 * port is passed to the repository.
	 */
	protected String clusterPort = null;
	/**
	 * Non-null only when ABX_CLUSTER_SUBNETMASK resolved to a non-empty value other than UNSET.
	 */
	protected String netMask = null;

	public void init(ServletConfig config) throws ServletException {
		
		super.init(config);
		logger.entering(CLASS_NAME, "init");

		version = AlphaBloxVersion.getServerVersion().toString();
		// Stored before updateDatabase runs so the helper sees the version during repository
		// updates.
		RepositoryHelper.ABX_VERSION = version;
		
		// Set only when a cluster variable held a usable value; the variable is removed at the
		// end, after the repository update succeeded.
		boolean removeClusterPort = false;
		boolean removeSubnetMask = false;
		
		try {
			AdminService admin = null;
			ConfigService configService = null;
			Session session = null;
			
			try {
				admin = AdminServiceFactory.getAdminService();

				cellName = admin.getCellName();
				
				// Wildcard pattern matching any AdminOperations MBean; only the first match is
				// used to expand variables.
				String oStr = "WebSphere:*,type=AdminOperations";
				Set nodeConfigs = admin.queryNames(new ObjectName(oStr), null);
				if (!nodeConfigs.isEmpty()) {
					// get some variables
					ObjectName nodeName = (ObjectName)nodeConfigs.iterator().next();
					String operationName = "expandVariable";
					String[] sign = new String[] { "java.lang.String" };
					String[] params = new String[] { "${ABX_INSTALL_ROOT}" };
					// The variable text itself is sent; a result equal to that text is treated as
					// an undefined variable.
					installRoot = (String)admin.invoke(nodeName, operationName, params, sign);
					// Without an install root init returns here, before the server is configured
					// or started.
					if (installRoot==null || installRoot.length()==0 || installRoot.equals(params[0])) {
						logger.logp(Level.INFO,CLASS_NAME,"init","Alphalox install root is missing");
						logger.logp(Level.INFO,CLASS_NAME,"init","Alphalox install root is missing");
						logger.logp(Level.INFO,CLASS_NAME,"init","Alphalox install root is missing");
						logger.logp(Level.SEVERE,CLASS_NAME,"init","Alphalox install root is missing");
						logger.logp(Level.SEVERE,CLASS_NAME,"init","Not able to start Alphalox");
						return;
					} else {
						logger.logp(Level.INFO,CLASS_NAME,"init","setting install dir to:"+installRoot);
					}
					
					// get the schema name next
					params[0] = "${ABX_SCHEMA}";
					Object sName = admin.invoke(nodeName, operationName, params, sign);
					// The schema is upper-cased. A null result throws here, and the outer catch
					// then ends init without starting the server. An unresolved variable keeps
					// the default schema.
					if (!params[0].equals(sName)) {
						schema = ((String)sName).toUpperCase();
					}
					logger.logp(Level.INFO,CLASS_NAME,"init","setting schema to:"+sName);
					
					// get port next
					params[0] = "${ABX_WAS_PORT}";
					Object port = admin.invoke(nodeName, operationName, params, sign);
					// Only a resolved value is kept; otherwise envPort stays null and the
					// configured SOAP port is used later.
					if (port!=null && !port.equals(params[0])) {
						envPort = (String)port;
						logger.logp(Level.INFO,CLASS_NAME,"init","found port:"+port);
					}
					
					// get the Cluster port
					params[0] = "${ABX_CLUSTER_PORT}";
					Object clPort = admin.invoke(nodeName, operationName, params, sign);
					clusterPort = (String)clPort;
					// Empty, unresolved or the literal UNSET all mean the cluster port is not
					// used.
					if (clusterPort==null || clusterPort.length()==0 || clusterPort.equals(params[0]) || clusterPort.equalsIgnoreCase("UNSET")) {
						logger.logp(Level.INFO,CLASS_NAME,"init","clusterPort env variable not found or not set");
						clusterPort = null;
					}
					else {
						try {
							// Parsing only validates; the string is stored. For example "9000" is
							// kept and removeClusterPort is set, while "90a" throws and
							// clusterPort becomes null.
							Integer.parseInt(clusterPort);
							logger.logp(Level.INFO,CLASS_NAME,"init","found clusterPort env variable of:"+clPort);
							removeClusterPort = true;
						} catch(Exception e) {
							clusterPort = null;
							logger.logp(Level.INFO,CLASS_NAME,"init","cluster port is not integer, will not use clusterport env variable");
						}
					}
					
					// get the netMask port
					params[0] = "${ABX_CLUSTER_SUBNETMASK}";
					Object mask = admin.invoke(nodeName, operationName, params, sign);
					netMask = (String)mask;
					// No format check is made on the mask; any non-empty resolved value other than
					// UNSET is accepted and flagged for removal.
					if (netMask==null || netMask.length()==0 || netMask.equals(params[0]) || netMask.equalsIgnoreCase("UNSET")) {
						logger.logp(Level.INFO,CLASS_NAME,"init","subnet mask env variable not found or not set");
						netMask = null;
					} else {
						try {
							logger.logp(Level.INFO,CLASS_NAME,"init","found subnet mask env variable of:"+mask);
							removeSubnetMask = true;
						} catch(Exception e) {
							clusterPort = null;
							logger.logp(Level.INFO,CLASS_NAME,"init","subnetmask is not a valid address, will not use clusterport env variable");
						}
					}
					
					params[0] = "${ABX_CUBE_TEMP_DIR}";
					mask = admin.invoke(nodeName, operationName, params, sign);
					String dir = (String)mask;
					boolean haveDir = false;
					
					if (dir==null || dir.length()==0) {
						logger.logp(Level.SEVERE,CLASS_NAME,"init","problem with the abx.cubing.temp.directory=NULL or empty");
					} else   {
						logger.logp(Level.INFO,CLASS_NAME,"init","checking abx.cubing.temp.directory of "+dir);
						try {
							haveDir = false;
							// An existing directory is used as is, a missing one is created with
							// its parents, and an existing plain file is logged and not used.
							File f = new File(dir);
							if (f.exists()) {
								if (f.isDirectory())
									haveDir = true;
								else if (f.isFile())
									logger.logp(Level.SEVERE,CLASS_NAME,"init","problem with the abx.cubing.temp.directory="+dir+" it is not a directory, not using");
							} else {
								logger.logp(Level.INFO,CLASS_NAME,"init","   -- creating abx.cubing.temp.directory of "+dir);
								haveDir = f.mkdirs();
							}
							// The system property is set only when the directory exists or mkdirs
							// reported success.
							if (haveDir) {
								logger.logp(Level.INFO,CLASS_NAME,"init","setting abx.cubing.temp.directory to "+dir);
								System.setProperty("abx.cubing.temp.directory", dir);
							}
						} catch(Exception e) {
							logger.logp(Level.SEVERE,CLASS_NAME,"init","problem with abx.cubing.temp.directory="+dir+" error="+e.toString());
						}
					}
					
				}
			} catch (MalformedObjectNameException e1) {
				e1.printStackTrace();
			} catch (InstanceNotFoundException e1) {
				e1.printStackTrace();
			} catch (MBeanException e1) {
				e1.printStackTrace();
			} catch (ReflectionException e1) {
				e1.printStackTrace();
			}
			
			// create an instance directory
			try {
				// Instance directory under repository/servers/<instanceName> in the install root;
				// mkdir creates one level, so the parent must already exist.
				String instPath = installRoot+"/repository/servers/"+instanceName;
				
				File inst = new File(instPath);
				if (inst.exists() && inst.isDirectory()) {
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances dirctory exist");
				} else if (inst.exists() && inst.isFile()) {
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances dirctory does not exist ... is a file");
				} else {
					inst.mkdir();
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances dirctory does not exist ... creating");
				}
				
				inst = new File(instPath+"/logs");
				if (inst.exists() && inst.isDirectory()) {
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances log dirctory exist");
				} else if (inst.exists() && inst.isFile()) {
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances log dirctory does not exist ... is a file");
				} else {
					inst.mkdir();
					logger.logp(Level.INFO,CLASS_NAME,"init"," instances log dirctory does not exist ... creating");
				}
				
				// Any existing server.properties is deleted on each start; failures here are
				// logged and do not stop init.
				File propFile = new File(instPath+"/server.properties");
				
				if (propFile.exists()) {
					propFile.delete();
					logger.logp(Level.INFO,CLASS_NAME,"init"," server.properties removed");
				} else {
					logger.logp(Level.INFO,CLASS_NAME,"init"," server.properties does not exist");
				}
				
			} catch(Exception ex) {
				logger.logp(Level.INFO,CLASS_NAME,"init"," problem removing server.properties :"+ex.getMessage());				;
			}
			
			
			// get the abx Alias, then get the database alias and finally update or create 
			// local objects in the Alphablox Repository
			boolean aliasFound = false;
			
			try {
				// Server name taken from the "name" key of the local server's object name; used to
				// find its config object and passed to the repository.
				serverName = admin.getLocalServer()
						.getKeyPropertyList().get("name");
				
				ObjectName serverNameOBJ = null;
			configService = ConfigServiceFactory.getConfigService();
			// When no config service exists one is created, with local location for an unmanaged
			// process.
			if (configService == null) {
				Properties props = new Properties();
				if (admin.getProcessType().equals(
						"UnManagedProcess")) {
					props.put("location", "local");

				}
				configService = ConfigServiceFactory
						.createConfigService(true, props);
			}
			session = new Session();
				
				// Reads the authDataEntries list from the first Security config object.
				ArrayList authDataEntries = (ArrayList)ConfigServiceHelper.getAttributeValue(configService.getAttributes(
									session,
									configService.queryConfigObjects(session, null, ConfigServiceHelper
													.createObjectName(null, "Security"), null )[0],
									new String [] {"authDataEntries"} ,true),
									"authDataEntries")  ;
				for (int i=0; i<authDataEntries.size(); i++) {
					AttributeList list = (AttributeList)authDataEntries.get(i);
					String alias = (String)ConfigServiceHelper.getAttributeValue(list,"alias");
					// Matches the alias exactly or with a prefix ending in a slash, such as
					// "node01/MonitorAlphabloxWASAlias"; a later match overwrites an earlier one.
					if ((alias).equals("MonitorAlphabloxWASAlias") || alias.endsWith("/MonitorAlphabloxWASAlias") ) {
						wasAdminName = (String) ConfigServiceHelper.getAttributeValue(list,"userId");
						wasAdminPassword = (String)ConfigServiceHelper.getAttributeValue(list,"password");	
						aliasFound = true;
						logger.logp(Level.INFO,CLASS_NAME,"init", "Checking the WAS alias "+alias+"   has userid "+wasAdminName);
					}
				}
				
				logger.logp(Level.INFO,CLASS_NAME,"init",	"This Server name: " + serverName);

				// Finds the server config object whose name equals serverName ignoring case; if
				// several match, the last one wins.
				for (ObjectName obj : configService.queryConfigObjects(session, null, ConfigServiceHelper.createObjectName(null, "Server"), null )) {
					
				String attr = (String)configService.getAttribute(session, obj, "name");
				

				
				if (serverName.equalsIgnoreCase( attr))
					serverNameOBJ = obj;
				
				}
				
				// Only the first SOAPConnector under that server is read.
				ObjectName [] nodes =  configService.queryConfigObjects(session, serverNameOBJ, ConfigServiceHelper.createObjectName(null, "SOAPConnector"), null );
				logger.logp(Level.INFO,CLASS_NAME,"init", "SOAPConnector: " + Arrays.toString(nodes));
					AttributeList node =  (AttributeList) configService.getAttribute(session,nodes[0], "SOAP_CONNECTOR_ADDRESS");
					Iterator j = node.iterator();
					while (j.hasNext()) {
						Attribute a = (Attribute) j.next();
						if (a.getName().equals("port")) {
							Integer pp = (Integer)a.getValue();
							// The variable port wins over the configured one, e.g. ABX_WAS_PORT
							// 8881 and configured 8880 give wasPort 8881.
							if (envPort!=null) {
								wasPort = envPort;
								logger.logp(Level.INFO,CLASS_NAME,"init", " Using the WAS port found in the WAS variable:"+wasPort);
							} else {
								wasPort = pp.toString();
								logger.logp(Level.INFO,CLASS_NAME,"init", " Using the WAS port found in the Config:"+wasPort);
							}
						}
						if (a.getName().equals("host")) {
							wasHost = (String)a.getValue();
							logger.logp(Level.INFO,CLASS_NAME,"init", " Using WAS host:"+wasHost);
						}

					}
					
			} catch (Exception ee) {
				// Any failure in this block leaves the default host and port and the alias unset,
				// and init continues.
				logger.logp(Level.INFO,CLASS_NAME,"init", "problem with the aliases/config");
				ee.printStackTrace();
			} finally {
				if (configService != null && session !=null) {
					// The session is discarded without saving, since this block only reads
					// configuration.
					configService.discard(session);
				}
			}
			
			if (aliasFound==false) {
				// A missing alias is only logged; startup continues with null WAS credentials.
				logger.logp(Level.INFO,CLASS_NAME,"init", RepositoryHelper.getMissingAliasError());

			}
			
			logger.logp(Level.INFO,CLASS_NAME,"init"," setting startCubesSerially=true");
			// These system properties are set before the repository update and before the server
			// starts.
			System.setProperty("startCubesSerially", "true");
			logger.logp(Level.INFO,CLASS_NAME,"init"," setting abx.ws.admin.port.override="+wasPort);
			System.setProperty("abx.ws.admin.port.override", wasPort);
			logger.logp(Level.INFO,CLASS_NAME,"init"," setting abx.cluster.log.file.suffix="+serverName);
			System.setProperty("abx.cluster.log.file.suffix", serverName);
			logger.logp(Level.INFO,CLASS_NAME,"init"," setting disableBloxBuilderService  = true");
			System.setProperty("disableBloxBuilderService", "true");
			
			// create or update the Alphablox repository entries
			if ( ! updateDatabase()) {
				logger.logp(Level.SEVERE,CLASS_NAME,"init"," *** Repository problems, not starting Alphablox service");
				return;
			}
			
			
			// remove the cluster variables that were found and used
			if (removeClusterPort) {
				logger.logp(Level.INFO,CLASS_NAME,"init"," removing ABX_CLUSTER_PORT variable");
				removeVar(null,"ABX_CLUSTER_PORT");
			}
			if (removeSubnetMask) {
				logger.logp(Level.INFO,CLASS_NAME,"init"," removing ABX_CLUSTER_SUBNETMASK variable");
				removeVar(null,"ABX_CLUSTER_SUBNETMASK");
			}

			Server server = Server.getServer();
			
			// Provisional identity with an empty licence suffix; finalIdentity is cleared so
			// getServletInfo replaces it once services start.
			identity  = AlphaBlox.getDefaultString("SERVERID",
					new Object[] {AlphaBloxVersion.getServerVersion().toString(), ""});
			finalIdentity = false;
			server.setServerServlet(this);
			server.setInstallDirectory(installRoot);
			server.setProperty("repository.schema", schema);
			System.setProperty("repository.schema", schema);
			server.setProperty("repository.InstanceName", instanceName);
			// Depends on isMSSQL, which updateDatabase has just set from the connection.
			if (isMSSQL)
				server.setProperty("repository.commandfile", "mssql.dmlsql");
			else
				server.setProperty("repository.commandfile", "db2v8.dmlsql");
			server.setProperty("repository.connectionPoolingDataSourceName", MONITOR_JDBC);
			server.setProperty("repository.dbisolationlevel", "default");
			server.setProperty("repository.java.naming.factory.initial", "com.alphablox.jndisp.AlphaBloxContextFactory");
			server.setProperty("repository.java.naming.provider.url", "jdbc:db2:MONITOR");
			
			
			
			if (config.getServletContext()==null)
				logger.logp(Level.INFO,CLASS_NAME,"init"," ServletContext is null");
			else {
				logger.logp(Level.INFO,CLASS_NAME,"init"," ServletContext ContextPath:"+config.getServletContext().getContextPath());
				server.setAdminContext(config.getServletContext());
			}
			
			// Stays false when the MBean lookup returns null, throws InstanceNotFoundException or
			// fails otherwise, so any of these leads to loading it.
			boolean isLoaded = false;
			try {
			if( AdminServiceFactory.getMBeanFactory().findMBean("AlphabloxConfig") != null) {
				isLoaded = true;
				logger.logp(Level.INFO,CLASS_NAME,"init"," Alphablox MBean was found already loaded, skipping the loading");
			} else
				logger.logp(Level.INFO,CLASS_NAME,"init"," Alphablox MBean was NOT found, loading");
			} catch(InstanceNotFoundException e) {
				logger.logp(Level.INFO,CLASS_NAME,"init"," catch -- Alphablox MBean was NOT found, will be loading it");
			} catch(Exception e) {
				logger.logp(Level.SEVERE,CLASS_NAME,"init"," Problem finding MBean:", e);
			}
			
			if (!isLoaded) {
				AlphabloxConfigStartup abs = new AlphabloxConfigStartup();				
				abs.start();
			}

			// This section is required, but should not cause the launch to fail, just give warning
			try {
				// Derives profile name and WAS root from the profile path. For
				// "/opt/was/profiles/AppSrv01" the last slash gives profile "AppSrv01" and path
				// "/opt/was/profiles"; "profiles" starts at 9, so WASRoot is "/opt/was".
				String userInstallRoot = System.getProperty("user.install.root");

				int slash1 = -1;
				// Scans backwards for either separator so both Windows and Unix paths work.
				for (int i=userInstallRoot.length(); i>0; i--) {
					if (userInstallRoot.charAt(i-1)=='/'|| userInstallRoot.charAt(i-1)=='\\') {
						slash1 = i-1;
						break;
					}
				}
				if (slash1 == -1) 
					throw new Exception("not able to find profile name");
				String profile = userInstallRoot.substring(slash1+1);
				String profPath = userInstallRoot.substring(0, slash1);
				slash1 = profPath.lastIndexOf("profiles");
				// If "profiles" is absent lastIndexOf gives -1 and substring throws; that, like a
				// null property, ends in the warning below without stopping startup.
				String WASRoot = profPath.substring(0, slash1-1);
				
				logger.logp(Level.INFO,CLASS_NAME,"init"," WAS Root for propfile file:"+WASRoot+" profileName:"+profile+" cellname:"+cellName);

				String propPathName = installRoot+ "/system/Alphablox.properties";
				
				File propFile = new File(propPathName);
				// Overwrites Alphablox.properties with exactly three key=value lines.
				BufferedWriter fw = new BufferedWriter(new FileWriter(propPathName));
				try {
					fw.write("WasHome="+WASRoot);
					fw.newLine();
					fw.write("ws.app.cell="+cellName);
					fw.newLine();
					fw.write("ws.app.profile="+profile);
					fw.newLine();
				} finally {
					fw.close();
				}
				logger.logp(Level.INFO,CLASS_NAME,"init",propFile.getAbsolutePath()+ " file updated");
				
			} catch(Exception e) {
				logger.logp(Level.WARNING,CLASS_NAME,"init", " Unable to update the Alphablox.properties file with server information : "+e.toString());
			}
			
			// Reached only if every earlier step completed without returning or throwing.
			server.startServer();
		} catch(Exception e) {
			// Any exception not caught earlier, including one thrown from updateDatabase's
			// cleanup, ends init here without starting the server.
			e.printStackTrace();
		}
		
		logger.exiting(CLASS_NAME, "init");
	
	}
	
	/**
	 * Removes the WebSphere variable whose name is in value. The command manager is local for an
	 * unmanaged process and otherwise goes through the deployment manager client. The change is
	 * saved in a new config session. Failures are only logged.
	 */
	private void removeVar(String name, String value) {
		AdminCommand cmd = null;
		try {			
			Session session = new Session();
			AdminService admin = AdminServiceFactory
					.getAdminService();
			CommandMgr cmdMgr = null;
			if (admin.getProcessType().equals(
					"UnManagedProcess"))
				cmdMgr = CommandMgr.getCommandMgr();
			else
				cmdMgr = CommandMgr
						.getCommandMgr(admin
								.getDeploymentManagerAdminClient());
			cmd = cmdMgr.createCommand("removeVariable");
			cmd.setConfigSession(session);
			cmd.setParameter("variableName", value);
			cmd.execute();
			CommandResult result = cmd.getCommandResult();
			if (result == null)
				logger.logp(Level.INFO,CLASS_NAME,"removeVar"," no results from removeVariable "+value);
			else {
				if (!result.isSuccessful()) {
					logger.logp(Level.INFO,CLASS_NAME,"removeVar"," results indicate a failure when removing "+value);
					// A failed result prints its exception; the session is still saved below.
					result.getException().printStackTrace();
				}
			}
				ConfigService cs = ConfigServiceFactory.getConfigService();
				// Saving the session makes the removal persist in the configuration.
				cs.save(session, false);
			cmd.dispose();
		} catch (Exception ex) {
			logger.logp(Level.INFO,CLASS_NAME,"removeVar"," error:"+ex.toString());
		} finally {
			if (cmd != null)
				cmd.dispose();
		}
	}

	public void destroy() {
		logger.entering(CLASS_NAME, "destroy");
		// Shuts the server down only if it is running, so destroy after a failed init does
		// nothing.
		if (Server.isRunning())
			Server.getServer().shutdown();
		logger.exiting(CLASS_NAME, "destroy");
	}
	public String getServletInfo() {
		// The final identity is built once, after services have started, adding the
		// restricted-licence text when the server reports that mode.
		if (!finalIdentity && Server.servicesStarted()) {
			String retString = "";
			finalIdentity = true;
			if (Server.getServer().isDWERestricted())
				retString = AlphaBlox.getDefaultString("DWERESTRICTEDLICENSE");
			identity  = AlphaBlox.getDefaultString("SERVERID",
					new Object[] {AlphaBloxVersion.getServerVersion().toString(), retString});
		}
		return identity;
	}
	/**
	 * Writes nothing; the servlet serves no requests and only hooks into the container lifecycle.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
		
	}
	/**
	 * Writes nothing, like doGet.
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {


		
	}

	/**
	 * updateDatabase - see of the database needs updating
	 * 
	 */
	private boolean updateDatabase()
	    throws CommandException
	{
		// Runs the repository work on one connection with autocommit off. If local objects are
		// missing, globals are added when needed and then locals; otherwise the existing local
		// settings are updated. Clustering is then set in both cases.
		logger.entering(CLASS_NAME, "updateDatabase");
	    boolean success = false;
		
	    // A default admin name and password fill the fields when still null, so addLocals always
	    // gets values.
	    if (abxAdminPassword==null) {
	    	abxAdminPassword = "password";
	    }
	    if (abxAdminName==null) {
	    	abxAdminName = "admin";
	    }
	    Connection conn = null;
		String machineName = RepositoryHelper
		.getUniqueMachineName();
		// Lower-cases the shared field, so the repository and any later reader see the lower-case
		// host.
		wasHost = wasHost.toLowerCase();
		boolean finalState = true;

	    try
	    {
	        conn = RepositoryHelper.getConnection();
	        isMSSQL = RepositoryHelper.isMsSql(conn);
		    // The original autocommit mode is saved so the finally block can restore it before
		    // closing.
		    finalState = conn.getAutoCommit();
	        conn.setAutoCommit(false);
	        logger.logp(Level.INFO,CLASS_NAME,"updateDatabase", "Database product name:"
                    +conn.getMetaData().getDatabaseProductName());
	    	
	        if (RepositoryHelper.needLocals(conn, schema, machineName, instanceName)) {
	    		
	    		if (RepositoryHelper.needGlobals(conn, schema)) {
	    			logger.logp(Level.INFO,CLASS_NAME,"updateDatabase", " The globals will be added");

	    			RepositoryHelper.addGlobals(conn, schema, clusterPort, netMask);
	    		}
	    		
	    		// add the local objects
	    		
	    		RepositoryHelper.addLocals(conn, schema, machineName, serverName,
	    				instanceName, abxAdminName, abxAdminPassword, 
	    				wasAdminName, wasAdminPassword, wasHost, wasPort);
	    		
	    	} else {
	    		// update the local objects
	    		RepositoryHelper.updateSettings(conn, schema, machineName, instanceName,
	    				wasAdminName, wasAdminPassword, wasHost, wasPort);
	    		logger.logp(Level.INFO,CLASS_NAME,"updateDatabase", " Alphablox database repository found");
	    	}
	    	
	    	// add the extra servernodes
	    	boolean turnedOn = RepositoryHelper.setClustering(conn, schema, machineName,
	    			serverName, instanceName, wasHost, wasPort, clusterPort, netMask);
	    	if (turnedOn) {
	    		logger.logp(Level.INFO,CLASS_NAME,"updateDatabase", " Clustering turned on");
	    	} else {
	    		logger.logp(Level.INFO,CLASS_NAME,"updateDatabase", " Clustering state not changed");;
	    	}
	    		
			success = true;
	    	        
	    } catch(CommandException ce) {
	    	logger.severe(ce.toString());
	    	// Returning false here still runs the finally block, which rolls the work back.
	    	return false;
	    } catch (Exception ex){
	    	ex.printStackTrace();
	    	logger.severe(Messages.getString("CWMTC2011E",new Object[]
	                {MONITOR_JDBC, ex.toString()}));
     	    return false;
	    } finally {

	    	// Changes are committed only on success; when an exception made this method return
	    	// false they are rolled back. A commit, rollback or close failure throws
	    	// CommandException, which replaces any return value and is caught by init's outer catch.
	    	if (conn != null) {
	            try {
	            	try {
	            		if (success) {
	            			conn.commit();
	            			logger.logp(Level.INFO,CLASS_NAME,"updateDatabase"," Commit updates to Alphablox DataBase");
	            		} else {
	            			conn.rollback();
	            		}
	            		conn.setAutoCommit(finalState);
	            	} finally {
	            		conn.close();
	            	}
	            } catch (Exception e) {
	                logger.logp(Level.SEVERE,CLASS_NAME,"updateDatabase", " There was a problem getting a connection to Monitor/Alphablox datasource:", e);
	                throw new CommandException(Messages.getString("CWMTC2011E",new Object[]  {MONITOR_JDBC, e.toString()}));
	            }
	    	}

	    }

		logger.exiting(CLASS_NAME, "updateDatabase");
	    // True only when every repository step finished and the commit in the finally block
	    // succeeded.
	    return success;
	    
	}
	
	
	/**
	 * True when the lower-cased os.name contains "win", e.g. "Windows Server" becomes "windows
	 * server", which matches.
	 */
	public static boolean isWindowsOS(){
		String operatingSystem = System.getProperty("os.name");
		operatingSystem = operatingSystem.toLowerCase();
		return ((operatingSystem.indexOf("win")>= 0));
	}

	/**
	 * Never returns null: on a missing or unreadable file the stack trace is printed and an empty
	 * or partly loaded Properties is returned.
	 */
	public static Properties loadProperties(String prop_file) {

		FileInputStream fin = null;
		Properties prop = new Properties();
		try {
			fin = new FileInputStream(prop_file);
			prop.load(fin);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fin != null)
					fin.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return prop;
	}

	/**
	 * Overwrites the file with the properties and an empty comment header; errors are only
	 * printed, so callers cannot tell the write failed.
	 */
	public static void storeProperties(String prop_file, Properties prop) {

		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(prop_file);
			prop.store(fout, "");
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fout != null)
					fout.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
}
