/*
 * Adds, removes or upgrades the WebSphere configuration and the two applications that the
 * Alphablox analytics service needs, on one server or on every member of a cluster. execute picks
 * an action from the command name and records it in command. The deploy and migrate paths run
 * validators that copy parameters and derived values (target, credentials, schema, cluster port,
 * net mask) into fields. Later steps read those fields: first the cell-wide items (shared library,
 * ABX_SCHEMA variable, auth alias), then per-server variables, heap size and class loader, then
 * the EAR installs. The lazily cached session and cell are shared by every config call. The inner
 * listeners block each install or uninstall until its completion event arrives.
 */
package com.ibm.wbimonitor.admin.command.alphablox;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.etools.commonarchive.ModuleRef;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ClusterMember;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.Security;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.UnableToPerformInquiryException;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.application.EarUtils;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;

/**
 * Each instance carries the fields of a single run: the validators fill them and the set and
 * deploy steps read them, so the validators must run before the steps that use their results.
 */
public class DeployAlphabloxServiceCommand extends AbstractAdminCommand {

	
	public static final String COPYRIGHT           = "Copyright IBM Corporation 2009, 2010.";
	/**
	 * Shared by all instances and overwritten by each deploy or migrate from version.properties.
	 * updateDatabase copies it into RepositoryHelper.ABX_VERSION before opening a connection.
	 */
	public static String ABX_VERSION               = "";
	private static final String CLASS_NAME         = DeployAlphabloxServiceCommand.class.getName();
	private static final Logger logger 			   = Logger.getLogger(CLASS_NAME);
	
	public static final String SLASH 				     = "/";
	
	public static final String COMMAND_ARG_CLUSTER_NAME         = "clusterName";
	public static final String COMMAND_ARG_SERVER_NAME          = "serverName";
	public static final String COMMAND_ARG_NODE_NAME            = "nodeName";
	
	public static final String PARAMETER_NAME_TARGET_SERVER     = "server";
	public static final String PARAMETER_NAME_TARGET_NODE       = "node";
	public static final String PARAMETER_NAME_TARGET_CLUSTER    = "cluster";
	
	public static final String PARAMETER_NAME_WAS_ADMIN_NAME     = "wasName";
	public static final String PARAMETER_NAME_WAS_ADMIN_PASSWORD = "wasPassword";
	
	public static final String PARAMETER_NAME_SCHEMA_NAME       = "schema";
	public static final String PARAMETER_NAME_INSTANCE_NAME     = "instanceName";
	
	public static final String PARAMETER_NAME_ISCLUSTER_NAME    = "isClustered";
	public static final String PARAMETER_NAME_CLUSTERPORT_NAME  = "clusterPort";
	
	/**
	 * Directory under was.install.root that holds the version file, the EARs and the endpoints
	 * directory. The EAR and version paths below are appended to it.
	 */
	public static final String ALPHABLOX_INSTALL_DIR       = "Alphablox";
	
	public static final String ALPHABLOX_PLATFORM_APP_NAME = "AlphabloxPlatform";
	/**
	 * Appended to the Alphablox directory, so deployApp reads
	 * <was.install.root>/Alphablox/installableApps/AlphabloxPlatform.ear.
	 */
	public static final String ALPHABLOX_PLATFORM_EAR      = "/installableApps/AlphabloxPlatform.ear";
	
	public static final String ALPHABLOX_STUDIO_APP_NAME   = "ApplicationStudio";
	public static final String ALPHABLOX_STUDIO_EAR        = "/installableApps/ApplicationStudio.ear";
	
	/**
	 * Resolved against was.install.root in getABXVersion, giving
	 * <was.install.root>/Alphablox/repository/version.properties.
	 */
	public static final String ALPHABLOX_VERSION_PROP      = "/repository/" + "version.properties";
	public static final String ALPHABLOX_MONITOR_PROP      = "/monitor.properties";
	/**
	 * Suffix for endPointDir, the directory passed to the updateEndpointBinding admin command.
	 */
	public static final String ALPHABLOX_ENDPOINTS         = "/endpoints";
	
	
	
	/**
	 * Name of the cell-scoped shared library. setSharedLib creates or deletes it by this exact
	 * name, and setClassLoaders finds and adds server LibraryRefs by the same name, so the two
	 * must stay equal.
	 */
	public static final String ALPHABLOX_SHARED_LIBS         = "ABX_LIBS";

	/**
	 * Class path of the ABX_LIBS library, kept as ${WAS_INSTALL_ROOT} references. setInstallLoc
	 * also derives ABX_INSTALL_ROOT from the first entry by cutting at "/lib/aas", so that entry
	 * must keep the form ${WAS_INSTALL_ROOT}/Alphablox/lib/aas....
	 */
	public static final String[] ALPHABLOX_PARENT_LIBS           = 
	        {
            "${WAS_INSTALL_ROOT}/Alphablox/lib/aasextensions.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/aasreputil.jar",
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/aasserver.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/aastaglibs.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/activation.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/avalon.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/bforeport.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/cubing.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/bloxbuilder.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/bloxbuilderlib.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/jaxb-api.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/jaxb-impl.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/jaxb-libs.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/jndisp.jar",  	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/ldap.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/mail.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/mdxclient.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/ncpro.jar", 	
	      
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/pdfserver.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/poi-3.1-FINAL-20080629.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/relaxngDatatype.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/rpmadapter.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/xalan.jar",   	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/xercesImpl.jar", 	

	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/xml-apis.jar", 	
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/xsdlib.jar", 
	       	"${WAS_INSTALL_ROOT}/Alphablox/lib/log4j.jar", 
	      }; 
	
	
	/**
	 * Target for the JavaVirtualMachine maximumHeapSize attribute. setHeapSize only raises a lower
	 * value to this number and never lowers a higher one.
	 */
	public static final int MAX_HEAP_SIZE           =  1280;
	
	/**
	 * Action codes stored in command by execute. getAppManagement only creates an AppManagement
	 * proxy for DEPLOY, REMOVE and MIGRATE.
	 */
	public static final int DEPLOY                  = 1;
	public static final int REMOVE                  = 2;
	public static final int MIGRATE                 = 3;
	public static final int TEST                    = 4;
	
	/**
	 * Stays 0 until execute matches a known command name. With 0 or TEST, getAppManagement returns
	 * null.
	 */
	private int command                              = 0;
	
	
	 /** The name of the command. */
    protected String commandName                       = null;
    
    /**
     * Runs the showVariables, setVariable, removeVariable, updateEndpointBinding and trace admin
     * commands, invokes getState in checkNode, and backs the Cell lookup.
     */
    protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection(); 
    /**
     * Filled on first use by getCell and then reused. Every later lookup in this run sees the same
     * Cell object.
     */
    protected Cell cell                                 = null;
    
    /**
     * Target name from the server parameter. It is paired with singleNode, and validateNode
     * rejects either one given without the other.
     */
    protected String singleServer                       = null;
    protected String singleNode                         = null;
    /**
     * Raw cluster parameter. The execute methods choose the cluster branch when this field is
     * non-null.
     */
    protected String cluster                            = null;
    /**
     * Decimal port string, either taken from the clusterPort parameter (checked to lie in
     * 0..65535) or generated by validateCluster in 26001..26998 when a cluster is implied.
     */
    protected String clusterPort                        = null;
    /**
     * Dotted subnet mask stored in ABX_CLUSTER_SUBNETMASK. validateCluster fills it once per
     * instance through getNetMask, which falls back to 255.255.255.0.
     */
    protected String netMask                            = null;
    
    
    /**
     * Set to true by validateNames when cell security is enabled.
     */
    protected boolean isSecurity                        = false;  
    /**
     * These three flags treat a blank or whitespace-only parameter as not given. validateNode uses
     * them for its combination checks.
     */
    protected boolean isServerSpecified                 = false;
    protected boolean isNodeSpecified                   = false;
    protected boolean isClusterSpecified                = false;
    
    /**
     * True when the service is to run clustered: a cluster target, isClustered=true, or a port
     * given without isClustered. When true and no port was given, validateCluster generates one.
     */
    protected boolean isABXCluster                      = false;
    
    /**
     * Credentials held for the service's own admin user. validateNames fills them.
     */
    protected String abxAdminName                      = null; 
    protected String abxAdminPassword                  = null;
    
    /**
     * WAS admin credentials stored in the MonitorAlphabloxWASAlias auth alias. The value "UNSET"
     * stands in when none were given.
     */
    protected String wasAdminName                      = null; 
    protected String wasAdminPassword                  = null;
    
    /**
     * Set by checkAuthAlias when an existing alias was only updated. executeDeploy then reports
     * CWMTC2020I instead of CWMTC2034I if nothing else changed.
     */
    protected boolean justPassword                     = false;
  
    
    /**
     * Schema qualifier. If no schema parameter was given, setABXSchema or updateDatabase reads it
     * from the first MonitorService. setABXSchema upper-cases it before storing ABX_SCHEMA.
     */
    protected String schema                             = null;
    /**
     * Default repository instance name. The cluster loops reset it to null for each member, and
     * removeLocals puts the default back and lower-cases it.
     */
    protected String instanceName                       = "AlphabloxAnalytics";
    
    /**
     * Computed once when the object is built. If the was.install.root property is unset, string
     * concatenation makes the path begin with "null".
     */
    protected String endPointDir                        = System.getProperty("was.install.root") + 
    		                                                  SLASH + ALPHABLOX_INSTALL_DIR + ALPHABLOX_ENDPOINTS;
    
    // AppManagent and AdminService object as class variables so they don't have
    // to be retrieved all the time.
    private AppManagement appManagement;		
    /**
     * Created on first call to getAdminService. getAppManagementMBean reads this field directly,
     * so getAdminService has to run first.
     */
    private AdminService adminService;
    /**
     * Session cached by setConfigSession or by the first getConfigSession call. getCell and every
     * config service call use it.
     */
    private Session session                             = null;
    
    // set the return codes, messages etc...
    protected CommandResultImpl commandResult           = new CommandResultImpl();
    
    /**
     * Appended to a module URI with "+" to form the moduleToServer keys for web modules in
     * buildModulesToServersMap.
     */
    private static final String WEB_DEPLOYMENT_DESCRIPTOR_URI = "WEB-INF/web.xml";
    /**
     * The same key suffix for EJB modules.
     */
    private static final String EJB_DEPLOYMENT_DESCRIPTOR_URI = "META-INF/ejb-jar.xml";

    
    /**
     * Creates the command from its metadata.
     * 
     * @param metadata
     * @param commandName The name of the command to run.
     * @throws CommandNotFoundException is thrown when a known administrative
     *             command is not passed.
     */
	public DeployAlphabloxServiceCommand(CommandMetadata metadata, String commandName) throws CommandNotFoundException {
		// Only stores the name. execute later compares commandName against the four known command
		// names.
		super(metadata);
		this.commandName = commandName;
	}

	/**
	 * Creates the command from its command data.
	 * 
	 * @param data
	 * @param commandName The name of the command to run.
	 * @throws CommandNotFoundException
	 * @throws CommandLoadException
	 */
	   public DeployAlphabloxServiceCommand(CommandData data, String commandName) throws CommandNotFoundException, CommandLoadException {
	        // Same as the metadata constructor, but built from command data.
	        super(data);
	        this.commandName = commandName;
	    }

	//--------------------------------------------------------------------------
	//public method - validate()
	//--------------------------------------------------------------------------
	/**
	 * @see AbstractAdminCommand.validate().
	 */
    public void validate() throws CommandValidationException {
    	
    }
    
    //--------------------------------------------------------------------------
	//private method - validateNode()
	//--------------------------------------------------------------------------
    private void validateNode() throws CommandValidationException {

		// Reads the target parameters and checks the allowed combinations: a cluster alone, or a
		// node together with a server. It then checks that the named cluster, node or server
		// exists in the cell. Example: server=s1 with no node fails with CWMTC2041E before any
		// cell lookup.
		logger.entering(CLASS_NAME,"validateNode");
		

		// These raw values stay in the fields even when blank. Only the is...Specified flags below
		// treat whitespace as absent.
		this.singleServer = (String)getParameter(PARAMETER_NAME_TARGET_SERVER);
		this.singleNode = (String) getParameter(PARAMETER_NAME_TARGET_NODE);
		this.cluster = (String) getParameter(PARAMETER_NAME_TARGET_CLUSTER);
		
		isServerSpecified = singleServer != null && 
        	singleServer.trim().length() > 0;

        isNodeSpecified = singleNode != null && 
            	singleNode.trim().length() > 0;

        isClusterSpecified = cluster != null && 
        	cluster.trim().length() > 0;
        
        // Make sure that the cluster and server or node (or null cluster) is also specified.
        if (isClusterSpecified && isServerSpecified) {

        	// Each rejection logs an English text and the localized message, then throws the
        	// localized one.
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", "You cannot specify both the -cluster and -server parameters.");
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2003E"));
            throw new CommandValidationException(Messages.getString("CWMTC2003E"));
		}
        
        if (isClusterSpecified && isNodeSpecified) {

        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", "You cannot specify both the -cluster and -node parameters.");
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2040E"));
            throw new CommandValidationException(Messages.getString("CWMTC2040E"));
		}
        
        if (isServerSpecified && !isNodeSpecified) {

        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", "If you specify the -server parameter, you must also specify the -node parameter.");
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2041E"));
            throw new CommandValidationException(Messages.getString("CWMTC2041E"));
		}
        
        if (isNodeSpecified && !isServerSpecified) {

        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", "If you specify the -node parameter, you must also specify the -server parameter.");
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2042E"));
            throw new CommandValidationException(Messages.getString("CWMTC2042E"));
		}
        
        // Server-without-node was already rejected above, so reaching this point means nothing
        // usable was given: no node, no server and no cluster.
        if (!isNodeSpecified && !isClusterSpecified) {

        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", "No node and server and no cluster specified.");
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2003E"));
            throw new CommandValidationException(Messages.getString("CWMTC2003E"));
		}
        
        // Existence checks need the cell, so they run only after the cheap parameter checks have
        // passed.
        try {
            
            if (isClusterSpecified && getCell().getCluster(cluster) == null) {

            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", MessageFormat.format("The specified cluster, named ''{0}'', does not exist.", cluster));
            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2004E", this.cluster));
                throw new CommandValidationException(Messages.getString("CWMTC2004E", cluster));
            }
            
            if (isNodeSpecified && getCell().getNode(singleNode) == null) {

            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", MessageFormat.format("The specified node, named ''{0}'', does not exist.", singleNode));
            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2005E", singleNode));
                throw new CommandValidationException(Messages.getString("CWMTC2005E", singleNode));
            }
            
            // getNode cannot return null here, because the check just above threw for a missing
            // node.
            if (isServerSpecified && getCell().getNode(singleNode).getServer(singleServer) == null) {

            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", MessageFormat.format("The specified server, named ''{0}'', does not exist on node ''{1}''.", singleServer, singleNode));
            	logger.logp(Level.SEVERE, CLASS_NAME, "validateNode", Messages.getString("CWMTC2006E", singleServer, singleNode));
                throw new CommandValidationException(Messages.getString("CWMTC2006E", singleServer, singleNode));
            }
        } catch (WBMManagementException e) {
            // Cell or config lookup failures surface as validation errors that carry the original
            // message.
            throw new CommandValidationException(e, e.getMessage());
        }
    
		logger.exiting(CLASS_NAME,"validateNode");
    }

    //--------------------------------------------------------------------------
	//private method - validateNames()
	//--------------------------------------------------------------------------
    private void validateNames() throws CommandValidationException {
    	
		// Fills the service admin and WAS admin credentials and checks that each pair is complete.
		// When cell security is on, it also requires WAS credentials and sets isSecurity.
		logger.entering(CLASS_NAME,"validateNames");

		
		// Both service values are assigned here, so the pair checks just below and the null
		// fallbacks in the security branches find them non-null.
		abxAdminName = "admin";
        abxAdminPassword = "password";
        
        if (this.abxAdminName != null && this.abxAdminPassword == null) {

            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", "You must specify both the -adminName and -adminPassword parameters.");
            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", Messages.getString("CWMTC2007E"));
            throw new CommandValidationException(Messages.getString("CWMTC2007E"));
        }
        
        if (this.abxAdminName == null && this.abxAdminPassword != null) {

            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", "You must specify both the -adminName and -adminPassword parameters.");
            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", Messages.getString("CWMTC2007E"));
            throw new CommandValidationException(Messages.getString("CWMTC2007E"));
         }
        
        
        // Missing parameters come back as null. The pair checks below reject a name without a
        // password, or a password without a name.
        this.wasAdminName     = (String)getParameter(PARAMETER_NAME_WAS_ADMIN_NAME);
        this.wasAdminPassword = (String)getParameter(PARAMETER_NAME_WAS_ADMIN_PASSWORD);
        
        // An unresolved placeholder means no WAS credentials were given
        if ("${adminUserName}".equalsIgnoreCase(this.wasAdminName)) {
        	
        	// Both parts become "UNSET" so that the pair checks pass, and setAuthAliases later
        	// stores "UNSET" in the alias.
        	this.wasAdminName     ="UNSET";
        	this.wasAdminPassword = "UNSET"; 
        }
        
        if (this.wasAdminName != null && this.wasAdminPassword == null) {

            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", "You must specify both the -wasName and -wasPassword when security is enabled.");
            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", Messages.getString("CWMTC2043E"));
            throw new CommandValidationException(Messages.getString("CWMTC2043E"));
        }
        
        if (this.wasAdminName == null && this.wasAdminPassword != null) {

            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", "You must specify both the -wasName and -wasPassword when security is enabled.");
            logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", Messages.getString("CWMTC2043E"));
            throw new CommandValidationException(Messages.getString("CWMTC2043E"));
         }
        
        // Check for no security or security...make sure names are supplied
        // If security then must have wasAdminName and password
        // If security then must assign them to abx names
        try {
            
            // Security state is read from the cell configuration. Lookup failures are wrapped at
            // the end of the method.
            if (getCell().getSecurity().isEnabled()) {
         
            	isSecurity = true;
            	
            	if (this.abxAdminName == null) {
                    this.abxAdminName = this.wasAdminName;
                }
                
                if (this.abxAdminPassword == null) {
                    this.abxAdminPassword = this.wasAdminPassword;
                }
            	
                // Runs after the copy step above, so with security on both WAS values must be
                // present. "UNSET" counts as present here.
                if (this.wasAdminName == null || this.wasAdminPassword == null) {
                    
                	logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", "You must specify both the -wasName and -wasPassword when security is enabled.");
                	logger.logp(Level.SEVERE, CLASS_NAME, "validateNames", Messages.getString("CWMTC2008E"));
                    throw new CommandValidationException(Messages.getString("CWMTC2008E"));
                }
            } else {
                
            	if (this.abxAdminName == null) {
            		this.abxAdminName = "admin";
            	}
                
                if (this.abxAdminPassword == null) {
                	this.abxAdminPassword = "password";
                }
            }
        } catch (WBMManagementException e) {
            throw new CommandValidationException(e, e.getMessage());
        }
    	
		logger.exiting(CLASS_NAME,"validateNames");
    }


	public void validateSchema() throws CommandValidationException {

		logger.entering(CLASS_NAME,"validateSchema");
		
		// No check is made here. A null schema is resolved later from the MonitorService
		// schemaQualifier attribute.
		this.schema = (String)getParameter(PARAMETER_NAME_SCHEMA_NAME);
        	
		logger.exiting(CLASS_NAME,"validateSchema");
	}

	public void validateInstance() throws CommandValidationException {

		logger.entering(CLASS_NAME,"validateInstance");
		
		// An empty name becomes null. The cluster loops also set it to null for each member, and
		// removeLocals restores the default when it finds null.
		if (this.instanceName.length() == 0) {
			this.instanceName = null;
		}
        	
		logger.exiting(CLASS_NAME,"validateInstance");
	}
	
	public void validateCluster() throws CommandValidationException {

		logger.entering(CLASS_NAME,"validateCluster");
		
		// A port given without isClustered implies clustered mode. An explicit isClustered value
		// overrides that below.
		this.clusterPort = (String)getParameter(PARAMETER_NAME_CLUSTERPORT_NAME);
		String iscluster  = (String)getParameter(PARAMETER_NAME_ISCLUSTER_NAME);
		
		if (iscluster == null && clusterPort != null) {
			isABXCluster = true; 
		}
		
        // Both a non-numeric value and an out-of-range value end in CWMTC2045E: the range throw
        // inside the try is caught by the general catch, which throws the same message. Examples:
        // "abc" and "70000" both fail, "26010" passes.
        if (this.clusterPort != null) { 
       	 int p = -1; 
       	 try {
   	  	   p = Integer.parseInt(this.clusterPort);
   	  	   if (p <0 || p > 65535) {
       		 throw new CommandValidationException (Messages.getString("CWMTC2045E"));
       	   }
   		 } catch (Exception ex) {
   			 throw new CommandValidationException (Messages.getString("CWMTC2045E"));
   		 }
   	 	 
       	 logger.logp(Level.INFO, CLASS_NAME,"validateCluster"," parameter cluster port:" + this.clusterPort);	      
        }

        
        // Boolean.parseBoolean gives true only for "true" in any letter case. Any other text, such
        // as "yes", gives false.
        if (iscluster != null) {
        	
        	try { 
        		isABXCluster = Boolean.parseBoolean(iscluster) ; 
        	} catch (Exception ex) {
        		throw new CommandValidationException (Messages.getString("CWMTC2046E"));
        	}
        }
       
        // A cluster target with isClustered explicitly false is rejected with CWMTC2047E.
        // Otherwise a cluster target always means clustered mode.
        if (isClusterSpecified) {
        	if (iscluster != null && !isABXCluster) {
        		throw new CommandValidationException(Messages.getString("CWMTC2047E"));
        	} else {
        		isABXCluster = true;
        	}
        }
        
        if (isClusterSpecified) {
        	isABXCluster = true;
        }
      
      
        // nextInt(998) returns 0..997, so the generated port lies in 26001..26998. Example: a draw
        // of 5 gives "26006".
        if (isABXCluster && clusterPort == null) {
        	
        	Random random = new Random();
            
            this.clusterPort = Integer.toString(26001 + random.nextInt(998));
            logger.logp(Level.INFO, CLASS_NAME,"validateCluster"," setting cluster port to:" + this.clusterPort);

        } 
    	
        // Computed at most once per instance, since a set value is kept.
        if (this.netMask == null) {
        	
        		this.netMask = getNetMask();
        }
        
        	
		logger.exiting(CLASS_NAME,"validateCluster");
	}
	
	  /**
     * Returns the cell, looking it up on first use.
     * 
     * @return The cell.
     * @throws WBMManagementException
     */
    private Cell getCell() throws WBMManagementException {
    	
        // The first call fixes the cell for the whole run. It needs the config session, so it
        // falls back to the parent's session through getConfigSession.
        if (this.cell == null) {
        	this.cell = Cell.getCell(configServiceConnection, getConfigSession());
        }

        return this.cell;
    }
    
    
    /**
     * Supplies the name used in "Cell=<name>" variable scopes. A lookup failure is logged and null
     * is returned, so a caller's scope string then reads "Cell=null".
     */
    private String getCellName() {
		
    	String cellName = null;
    	
    	try { 
    		if (this.cell == null) {
    			cell = getCell();
    		}
    		
    		cellName =  cell.getName();
    		
    	} catch (Exception ex) {
    		logger.logp(Level.SEVERE, CLASS_NAME, "getCellName", "Problem getting the Cell name:" + ex.toString());
    	}
    	
    	return cellName;
    }
    
    
    //--------------------------------------------------------------------------
	//public method - execute()
	//--------------------------------------------------------------------------
	/**
	 * @see AbstractAdminCommand.execute().
	 *
	 * Runs the deploy, remove, migrate or check action named by the command.
	 */
	public void execute() {
		
		// Determine which type of command is being called...
		logger.entering(CLASS_NAME,"execute");
		
		// command is set before the action runs because getAppManagement chooses by it. An unknown
		// command name runs nothing and sets no command result.
		if ("wbmDeployAlphabloxService".equals(commandName)) {	
			command = DEPLOY;
			executeDeploy();	
		} else if ("wbmRemoveAlphabloxService".equals(commandName)) {	
			command = REMOVE;
			executeRemove();	
		} else if ("wbmMigrateAlphabloxService".equals(commandName)) {	
			command = MIGRATE;
			executeMigrate();	
		} else if ("wbmCheckAlphabloxInstall".equals(commandName)) {	
			command = TEST;
			executeTest();	
		}
		
		logger.exiting(CLASS_NAME, "execute");
		
	}

	//--------------------------------------------------------------------------
	//private method - executeDeploy()
	//--------------------------------------------------------------------------
	/**
	 *  1st validate the arguments
	 *  2nd create the shared library, the ABX_SCHEMA variable and the WAS auth alias
	 *  3rd if cluster, set the cluster port and subnet mask variables
	 *  4th update the endpoint bindings
	 *  5th per server set ABX_INSTALL_ROOT, the maximum heap size, the parent first
	 *      class loader with the shared library and the cube temp directory variable
	 *  6th install the apps and map their web modules to the default virtual host
	 */
    private void executeDeploy() {
		
        // Applies every deploy step in order. Each setter reports whether it changed something,
        // and the combined flag picks the final message.
        logger.entering(CLASS_NAME, "executeDeploy");
        
        // Add properties out of validation...
        this.commandResult.reset();
        // A placeholder result. Every path below replaces it, either at the end of the try block
        // or in one of the catch blocks.
        this.commandResult.setResult(Messages.getString("CWMTC2029E"));


    	// Results are combined with the non-short-circuit |, so every step still runs after an
    	// earlier step has reported a change.
    	boolean changed   = false;
    	
    	try {
        	
        	//validate input
        	validateNode();
        	// validateNode has to come first, because validateCluster reads isClusterSpecified.
        	// validateNames has to come before setAuthAliases, which stores the WAS credentials it
        	// fills.
        	validateNames();
        	validateSchema();
        	validateCluster();
        	validateInstance();
                        
        	// A missing or unreadable version file throws here, before any configuration is
        	// touched.
        	ABX_VERSION = getABXVersion();
        	
        	

        	 // first do the changes not target specific...all entities listed bellow
        		changed = changed | setSharedLib(false);
        		// The cell-wide items are created before the per-server steps. setSharedLib must
        		// exist first because setClassLoaders references ABX_LIBS by name.
        		changed = changed | setABXSchema(false);
        		changed   = changed   | setAuthAliases(false);
            
            // Filled in cluster member order as parallel lists, one node per server, matching the
            // form that updateDatabase takes.
            List<Node> nodes = new ArrayList<Node>();
            List<Server> servers   = new ArrayList<Server>();
            
            boolean tempChanged = false;
        	
            // If cluster not set just change it once and assume remaining is one node with one servers
            if (cluster != null) {
            	logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Begin cluster deploy:" + cluster);
            	// set the cluster port and subnet mask
                changed = changed | setWASvariable("ABX_CLUSTER_PORT", "Cell=" + getCellName(), this.clusterPort, Messages.getString("abx_cluster_port.description"), false);
                // The subnet mask always has a value here, because validateCluster filled netMask,
                // at worst with the default.
                changed = changed | setWASvariable("ABX_CLUSTER_SUBNETMASK", "Cell=" + getCellName(), this.netMask,"",false);
            	
            	// create the endpoints...only need to be done once per cluster and has to be before the app is deployed
            	setEndpoints(null, null, cluster);
            	
            	// Each cluster member supplies its node and server name. Members on the same node
            	// repeat the node-scoped steps, and the repeats find their variables already set
            	// and report no change.
            	List<ClusterMember> members = getCell().getCluster(cluster).listAllClusterMembers();
            	            
            	for ( ClusterMember member: members ) {
            		
            		// Let the instance name fall back to its default for each member
            		instanceName = null;
            		
            		Node node   = member.getNode();
                    String nodeName = node.getName();
                    
                    String serverName = member.getName();
                    Server server   = node.getServer(serverName);
                    
                    logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Begin node/server deploy node:" + nodeName + "  server:" + serverName);

                    // specific build env and conf...need to be set for all servers and clusters
                    tempChanged = setInstallLoc(nodeName, false);
                    changed   = changed   | tempChanged;
                    
                    // Raises the heap of this member to MAX_HEAP_SIZE only when it is lower.
                    changed   = changed   | setHeapSize(server, MAX_HEAP_SIZE);
                    
                    // Adds a PARENT_FIRST class loader with the ABX_LIBS reference, unless one
                    // already exists on this server.
                    changed   = changed   | setClassLoaders(server,false);
                    
                    // Sets ABX_CUBE_TEMP_DIR at this node and server scope to abx.temp/<server>.
                    changed = changed | setWASenv(node, server,false);
            		
                    // Returns false in the code shown, so it adds nothing to changed.
                    changed = changed | setInstanceName(node,server,false);
                    
                    nodes.add(node);
                    servers.add(server);
            	}
                
                // Apps are deployed once, targeted to the cluster
                boolean appDeploy = deployApp(ALPHABLOX_PLATFORM_APP_NAME, ALPHABLOX_PLATFORM_EAR, cluster, null, null);
                changed = changed | appDeploy;
                // Virtual host and role mapping run only for a newly installed app. An app that is
                // already installed keeps its current mappings.
                if (appDeploy) setVirtualHost(ALPHABLOX_PLATFORM_APP_NAME);
                
                appDeploy = deployApp(ALPHABLOX_STUDIO_APP_NAME, ALPHABLOX_STUDIO_EAR, cluster, null, null);
                changed = changed | appDeploy;
                if (appDeploy) setVirtualHost(ALPHABLOX_STUDIO_APP_NAME);
                
            } else {
                
                // validateNode has already confirmed that this node and server exist, so neither
                // lookup returns null here.
                Node node   = getCell().getNode(singleNode);
                Server server   = node.getServer(singleServer);
            	
            	
            	// specific build env and conf
            	changed = changed | setInstallLoc(singleNode,false);

                // change the cluster port and subnet mask if cluster
                if (this.clusterPort != null) {
                	// With a single server, the cluster variables are written only when a port
                	// exists. For example, isClustered=true makes validateCluster generate a port,
                	// so both variables are set.
                	changed = changed | setWASvariable("ABX_CLUSTER_PORT",  "Cell=" + getCellName(), this.clusterPort, Messages.getString("abx_cluster_port.description"), false);
                	changed = changed | setWASvariable("ABX_CLUSTER_SUBNETMASK", "Cell=" + getCellName(), this.netMask, "", false);
                }
                
            	// create the endpoints...only need to be done once per Node
                setEndpoints(singleNode, singleServer, null);
            	
            	// specific servers
            	changed   = changed   | setHeapSize(server, MAX_HEAP_SIZE);
            	changed   = changed   | setClassLoaders(server,false);
            	
                changed = changed | setWASenv(node, server,false);
                
                changed = changed | setInstanceName(node,server,false);
            	
                boolean appDeploy = deployApp(ALPHABLOX_PLATFORM_APP_NAME, ALPHABLOX_PLATFORM_EAR, null, singleNode, singleServer);
            	changed = changed | appDeploy;
            	
            	if (appDeploy) setVirtualHost(ALPHABLOX_PLATFORM_APP_NAME);
            	
            	appDeploy = deployApp(ALPHABLOX_STUDIO_APP_NAME, ALPHABLOX_STUDIO_EAR, null, singleNode, singleServer);
            	changed = changed | appDeploy;
            	if (appDeploy) setVirtualHost(ALPHABLOX_STUDIO_APP_NAME);
            } 
        		
            // The result is CWMTC2000I when anything changed, CWMTC2020I when only the existing
            // alias was updated, and CWMTC2034I otherwise.
            if (changed) {
                this.commandResult.setResult(Messages.getString("CWMTC2000I"));
            } else if (this.justPassword) {
        		this.commandResult.setResult(Messages.getString("CWMTC2020I"));
        	} else {
                this.commandResult.setResult(Messages.getString("CWMTC2034I"));
            }
    	
        } catch (CommandException e) {
            
        	// The failure text includes the exception's string form, and the exception itself is
        	// attached to the result.
        	this.commandResult.setResult(Messages.getString("CWMTC2001E", e.toString()));
            this.commandResult.setException(e);
            
        } catch (Throwable e) {
            
        	// Also catches runtime failures, such as the RuntimeException from getAppManagement,
        	// so the command result is always set below.
        	this.commandResult.setResult(Messages.getString("CWMTC2001E", e.toString()));
            this.commandResult.setException(e);
        }

        // Reached on success and on every caught failure alike.
        setCommandResult(this.commandResult);
    	
        logger.exiting(CLASS_NAME, "executeDeploy");
	}
	
	
	//--------------------------------------------------------------------------
	//private method - executeRemove()
	//--------------------------------------------------------------------------
    private void executeRemove() {
		
        // Undoes the deploy steps. The heap size raised by a deploy is left as it is.
        logger.entering(CLASS_NAME, "executeRemove");
        
        // Add properties out of validation...
        this.commandResult.reset();
        this.commandResult.setResult(Messages.getString("CWMTC2029E"));


    	boolean changed    = false;
    	
    	try {
        	
        	//validate input
        	validateNode();
            
            // The cell-wide items (ABX_SCHEMA, ABX_LIBS and the alias) are removed only in a
            // single-server cell. In any other cell they remain. Their return values do not count
            // toward changed.
            if (getCell().isStandAloneServer()){
                setABXSchema(true);
                setSharedLib(true);
                setAuthAliases(true);
            }
        	
            List<Node> nodes = new ArrayList<Node>();
            List<Server> servers   = new ArrayList<Server>();
            
            boolean tempChanged = false;
        	
            // If cluster not set just change it once and assume remaining is one node with one servers
            if (cluster != null) {
            	// No validateNames, validateSchema or validateCluster runs on this path. Only the
            	// target fields are filled.
            	logger.logp(Level.INFO, CLASS_NAME, "executeRemove", " Begin cluster remove:" + cluster);
                
            	List<ClusterMember> members = getCell().getCluster(cluster).listAllClusterMembers();
            	            
            	for ( ClusterMember member: members ) {
            		
            		Node node   = member.getNode();
                    String nodeName = node.getName();
                    
                    String serverName = member.getName();
                    Server server   = node.getServer(serverName);
                    
                    logger.logp(Level.INFO, CLASS_NAME, "executeRemove", "Removing node/server remove node:" + nodeName + "  server:" + serverName);

                    // specific build env and conf
                    tempChanged = setInstallLoc(nodeName, true);
                    changed   = changed   | tempChanged;
                    
                    // Deletes the class loader that holds the ABX_LIBS reference, if one is found
                    // on this server.
                    changed   = changed   | setClassLoaders(server,true);
                    
                    changed = changed | setWASenv(node, server,true);
            		
                    changed = changed | setInstanceName(node,server,true);
                    
                    nodes.add(node);
                    servers.add(server);
                    
            	}	
                
            	// A failed uninstall throws CommandException, so the second app is not attempted
            	// and the result becomes CWMTC2002E.
            	changed = changed | uninstallApp(ALPHABLOX_PLATFORM_APP_NAME);
            	changed = changed | uninstallApp(ALPHABLOX_STUDIO_APP_NAME);
            	
                
            } else {
                
                Node node   = getCell().getNode(singleNode);
                Server server   = node.getServer(singleServer);
            	
            	// specific build env and conf
            	changed = changed | setInstallLoc(singleNode,true);
            	
            	// specific servers
            	changed   = changed   | setClassLoaders(server,true);
            	
                changed = changed | setWASenv(node, server,true);
                
                changed = changed | setInstanceName(node,server,true);
            	
                changed = changed | uninstallApp(ALPHABLOX_PLATFORM_APP_NAME);
                changed = changed | uninstallApp(ALPHABLOX_STUDIO_APP_NAME);
            	
            } 
    		
            // The result is CWMTC2027I when anything was removed, and CWMTC2035I otherwise.
            if (changed) {
                this.commandResult.setResult(Messages.getString("CWMTC2027I"));

            } else {

        		this.commandResult.setResult(Messages.getString("CWMTC2035I"));
            }

    	
        } catch (CommandException e) {
            
        	this.commandResult.setResult(Messages.getString("CWMTC2002E", e.toString()));
            this.commandResult.setException(e);
            
        } catch (Throwable e) {
            
        	this.commandResult.setResult(Messages.getString("CWMTC2002E", e.toString()));
            this.commandResult.setException(e);
        }

        setCommandResult(this.commandResult);
    	
        logger.exiting(CLASS_NAME, "executeRemove");
	}
	
	
	
	

	//--------------------------------------------------------------------------
	// private method - executeMigrate()
	//--------------------------------------------------------------------------
	/**
     * 1st validate the arguments
	 * 2nd create the shared library and the ABX_SCHEMA variable if missing
	 * 3rd if cluster, set the cluster port and subnet mask variables
	 * 4th per server set ABX_INSTALL_ROOT, the maximum heap size, the class loader
	 *     and the cube temp directory variable
	 * 5th install the apps if missing
	 */
    private void executeMigrate() {
		
        // Follows the deploy steps but skips validateNames. The WAS credentials therefore stay
        // null, and no auth alias is written on this path.
        logger.entering(CLASS_NAME, "executeMigrate");
        
        // Add properties out of validation...
        this.commandResult.reset();
        this.commandResult.setResult(Messages.getString("CWMTC2029E"));

        boolean changed    = false;
    	
    	try {
        	
        	//validate input
        	validateNode();
        	// Runs before validateCluster, whose cluster checks depend on the target flags that
        	// validateNode set.
        	validateSchema();
        	validateCluster();
        	validateInstance();
                        
        	// As in deploy, a missing version file stops the run before any changes are made.
        	ABX_VERSION = getABXVersion();
        	
        	
        	// shared library libs
        	setSharedLib(false); 
        	
        	// create shared env   
            setABXSchema(false);
            
            boolean tempChanged = false;
        	
            // If cluster not set just change it once and assume remaining is one node with one servers
            if (cluster != null) {
            	logger.logp(Level.INFO, CLASS_NAME, "executeMigrate", "Starting cluster deploy:" + cluster);
            	
            	// set the cluster port
                changed = changed | setWASvariable("ABX_CLUSTER_PORT", "Cell="+getCellName(), this.clusterPort, Messages.getString("abx_cluster_port.description"), false);
                changed = changed | setWASvariable("ABX_CLUSTER_SUBNETMASK", "Cell="+getCellName(), this.netMask,"",false);
            	
            	List<ClusterMember> members = getCell().getCluster(cluster).listAllClusterMembers();
            	            
            	for ( ClusterMember member: members ) {
            		
            		// Reset for each member, as in deploy.
            		instanceName = null;
            		
            		Node node   = member.getNode();
                    String nodeName = node.getName();
                    
                    String serverName = member.getName();
                    Server server   = node.getServer(serverName);
                    
                    logger.logp(Level.INFO, CLASS_NAME, "executeMigrate", "Configuring node/server deploy node:" + nodeName + "  server:" + serverName);

            		
                    // specific build env and conf
                    // it isn't necessary after 1st server but harmless on subsequent servers
                    tempChanged = setInstallLoc(nodeName,false);
                    // The node-scoped variable reports a change only for the first member on each
                    // node.
                    changed   = changed   | tempChanged;
                    
                    changed   = changed   | setHeapSize(server, MAX_HEAP_SIZE);
                    
                    changed   = changed   | setClassLoaders(server,false);
                    
                    changed = changed | setWASenv(node, server,false);
            		
                    changed = changed | setInstanceName(node,server,false);
                    
            	}
            	
                // Install happens only if the app is missing. An existing app is not upgraded by
                // this step.
                boolean appDeploy = deployApp(ALPHABLOX_PLATFORM_APP_NAME, ALPHABLOX_PLATFORM_EAR, cluster, null, null);
                changed = changed | appDeploy;
                if (appDeploy) setVirtualHost(ALPHABLOX_PLATFORM_APP_NAME);
                
                appDeploy = deployApp(ALPHABLOX_STUDIO_APP_NAME, ALPHABLOX_STUDIO_EAR, cluster, null, null);
                changed = changed | appDeploy;
                if (appDeploy) setVirtualHost(ALPHABLOX_STUDIO_APP_NAME);
                
            } else {
                
                Node node   = getCell().getNode(singleNode);
                Server server   = node.getServer(singleServer);
                
            	// change the heap
            	changed   = changed   | setInstallLoc(singleNode,false) | setHeapSize(server, MAX_HEAP_SIZE) ;
            	
            	// update the class paths
            	changed   = changed   | setClassLoaders(server,false);
            	
                changed = changed | setWASenv(node, server,false);
                
                changed = changed | setInstanceName(node,server,false);
                
                // Unlike deploy, this branch writes the cluster variables after the per-server
                // steps. The order has no effect, because the variables are independent.
                if (this.clusterPort != null) {
                	changed = changed | setWASvariable("ABX_CLUSTER_PORT", "Cell="+getCellName(), this.clusterPort,  Messages.getString("abx_cluster_port.description"), false);
                	changed = changed | setWASvariable("ABX_CLUSTER_SUBNETMASK", "Cell="+getCellName(), this.netMask, "", false);
                }
                
    	        boolean appDeploy = deployApp(ALPHABLOX_PLATFORM_APP_NAME, ALPHABLOX_PLATFORM_EAR, null, singleNode, singleServer);
                changed = changed | appDeploy;
                if (appDeploy) setVirtualHost(ALPHABLOX_PLATFORM_APP_NAME);
                
                appDeploy = deployApp(ALPHABLOX_STUDIO_APP_NAME, ALPHABLOX_STUDIO_EAR, null, singleNode, singleServer);
                changed = changed | appDeploy; 
                if (appDeploy) setVirtualHost(ALPHABLOX_STUDIO_APP_NAME);
            } 
    		
            // Migrate has no separate message for a password-only update.
            if (changed) {
                this.commandResult.setResult(Messages.getString("CWMTC2000I"));
            } else {
        		this.commandResult.setResult(Messages.getString("CWMTC2034I"));
            }

    	
        } catch (CommandException e) {
            
        	this.commandResult.setResult(Messages.getString("CWMTC2001E", e.toString()));
            this.commandResult.setException(e);
            
        } catch (Throwable e) {
            
        	this.commandResult.setResult(Messages.getString("CWMTC2001E", e.toString()));
            this.commandResult.setException(e);
        }
    	
        setCommandResult(this.commandResult);
    	
        logger.exiting(CLASS_NAME, "executeMigrate");
	}

    
    /**
     * Succeeds only by running. Reaching this code shows the command class is present on the node,
     * and no configuration is read.
     */
    private void executeTest() {
		
        logger.entering(CLASS_NAME, "executeTest");

        // Add properties out of validation...
        this.commandResult.reset();
        // The result is always CWMTC2036I.
        this.commandResult.setResult(Messages.getString("CWMTC2036I"));
        logger.logp(Level.INFO, CLASS_NAME,"executeTest", "This node has Alphablox code ");
        setCommandResult(this.commandResult);
    	
        logger.exiting(CLASS_NAME, "executeTest");
	}
    
    
    
    
	
	/**
	 * Checks whether the server process is running and whether it has the command bundle loaded.
	 * It returns normally in every case except an unexpected failure of the bundle query.
	 */
	private void checkNode(Node node, String nodeName, Server server, String serverName) throws CommandException{
	
		
		boolean running = false;
		
		try {
            
		    ObjectName serverObjectName = null;
			
			// The trailing ",*" lets the pattern match Server MBeans that carry any other key
			// properties. Only the first match is used.
			ObjectName serverQuery = new ObjectName("WebSphere:type=Server,process="+serverName+",*");
            
            Set<ObjectName> serversFound = getAdminService().queryNames(serverQuery, null);
            if (!serversFound.isEmpty()) {
                serverObjectName = serversFound.iterator().next();
            }
            
			if (serverObjectName != null) {
				
				// A getState result of "started", in any letter case, counts as running. Any
				// lookup failure is logged and treated as not running.
				String state = (String)this.configServiceConnection.invoke(serverObjectName,"getState",null, null);
				
				logger.logp(Level.INFO, CLASS_NAME,"checkNode", " Server " + serverName + " is in state of " +  state);
				
				if ("started".equalsIgnoreCase(state) ) {
					running = true;
				}
			} else {
				logger.logp(Level.INFO, CLASS_NAME,"checkNode", " Server " + serverName + " was not found, must not be running");
			}
		} catch (Exception ex) {
			logger.logp(Level.INFO, CLASS_NAME,"checkNode", " problem finding the server state " + ex.toString());
		}
		
		
		// Only a running server can be checked
		if (!running) {
			return;
		} 
		
		try {
		
		    // A positive bundle state returns at once. Zero or a negative state also falls through
		    // to a normal return.
		    if (server.getCurrentBundleState("com.ibm.wbimonitor.admin.command.alphablox") > 0) {
			    return;
		    }
		

		} catch (UnableToPerformInquiryException ex) {
			// An inquiry that cannot be made is logged and skipped rather than failing the
			// command.
			logger.logp(Level.INFO, CLASS_NAME,"checkNode", " Not able to execute command...must be server is down or does not have check code");
			return;
		} catch (Exception ex) {
			// Any other failure of the bundle query is reported as CWMTC2037E for the node.
			throw new CommandException(Messages.getString("CWMTC2037E", nodeName));
		}
		

	}


	
	
	

	
	
	/**
	 * When remove is set, deletes the repository entries of each node and server pair through a
	 * JDBC connection. The schema comes from the MonitorService when it is not already known.
	 */
	private boolean updateDatabase(List<Node> nodes, List<Server> servers, boolean remove) throws CommandException { 
		
		boolean changed      = false;
		
		
		if (schema == null) {
			
			try {
				// The same lookup as in setABXSchema: the first MonitorService in the cell
				// supplies schemaQualifier. Any failure here, including finding no MonitorService,
				// ends in CWMTC2032E.
				ObjectName monitorType = ConfigServiceHelper.createObjectName(null, "MonitorService", null);
				ObjectName[] monitorServiceIds = getConfigService().queryConfigObjects(getConfigSession(), null, monitorType, null);
				
				if (monitorServiceIds.length == 0) {
					logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", "No monitor service found.");
					throw new CommandException(Messages.getString("CWMTC2032E"));
				}  else {
					logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", "{0} monitor service(s) found.", monitorServiceIds.length);
				}
				
				ObjectName monitorServiceId = monitorServiceIds[0];
				schema = getConfigService().getAttribute(getConfigSession(), monitorServiceId, "schemaQualifier").toString();
				
				logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", "Monitor schema qualifier is {0}.", schema);
				
			} catch (Exception ex) {
				logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", "No monitor service found." + ex.toString());
				throw new CommandException(Messages.getString("CWMTC2032E", ex.toString()));
			}
			
		} 
		
		
		Connection conn  = null;
		
		
		// RepositoryHelper reads its version from this static field, so it is set before the
		// connection is opened.
		RepositoryHelper.ABX_VERSION = ABX_VERSION;
        
        // Fixed at true. As a result, a CommandException from removeLocals is logged and the
        // method returns false instead of rethrowing.
        boolean updateLocals = true;
        
        if (updateLocals) { 
		
    		try {
    			
    			conn = RepositoryHelper.getConnection();
    	
    			DatabaseMetaData dbmd = conn.getMetaData();
    			String databaseProductName = dbmd.getDatabaseProductName();
    			logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", "Database product name:" + databaseProductName);
    			

    			// nodes and servers are read by the same index, so they must be the same length.
    			// changed is assigned, not combined, so it reflects the last pair only. Example:
    			// the first pair is removed (true) and the second is not found (false), so the
    			// method returns false.
    			if (remove) { // completely remove local services
    				for (int i = 0; i < nodes.size(); i++) {
   					 changed = removeLocals(conn, nodes.get(i), servers.get(i));
   				    } 
    			}
    			
    		}  catch (CommandException ex) {
    			
    			logger.severe(ex.toString());
    			
    			if (!updateLocals) { 
    				throw ex;
    			} else {
    				return false;
    			}
    			
  		
    		} catch (Throwable ex) {
    			// Connection and metadata failures are reported as CWMTC2011E, naming the
    			// jdbc/wbm/MonitorDatabase data source.
    			logger.logp(Level.INFO, CLASS_NAME,"updateDatabase", " There was a problem getting a connection to Monitor/Alphablox datasource:", ex);
    			throw new CommandException(Messages.getString("CWMTC2011E", "jdbc/wbm/MonitorDatabase", ex.toString()));
    			
    		} finally {
    			
    			// An exception thrown while closing, from inside this finally block, replaces any
    			// return value or exception from the try.
    			if (conn != null ) {
    				try {
    					conn.close();
    				} catch (Exception ex) {
    					logger.logp(Level.SEVERE, CLASS_NAME,"updateDatabase", " There was a problem getting a connection to Monitor/Alphablox datasource:", ex);
    	                throw new CommandException(Messages.getString("CWMTC2011E", "jdbc/wbm/MonitorDatabase", ex.toString()));
    				}
    			}
    		}
        } 
			
		return changed;
	}
	
	//--------------------------------------------------------------------------
	//public method - setConfigSession()
	//--------------------------------------------------------------------------
	/**
	 * @see AbstractAdminCommand.setConfigSession(Session session).
	 */
	@Override
	public void setConfigSession(Session session) {

		// Cached here so that getConfigSession returns this session without asking the parent
		// again.
		this.session = session;
		logger.logp(Level.INFO, CLASS_NAME,"setConfigSession", " *****  session id=" + session.toString());
		super.setConfigSession(session);
	}

	//--------------------------------------------------------------------------
	//public method - getConfigSession()
	//--------------------------------------------------------------------------
	/**
	 * @see AbstractAdminCommand.getConfigSession().
	 */
	@Override
	public Session getConfigSession() {
		
		// Asks the parent only while nothing is cached. After that the cached session is returned
		// for the rest of the run.
		if (session == null) {
			session = super.getConfigSession();
		}
		if (session != null) {
			logger.logp(Level.FINEST, CLASS_NAME,"getConfigSession", " session id=" + session.toString());
		} else {
			logger.logp(Level.INFO, CLASS_NAME,"getConfigSession", " session is null");
		}
		return session;
	}
	
	//--------------------------------------------------------------------------
	//private method - getHostName()
	//--------------------------------------------------------------------------
	/** 
	 *  @node	- node used to get hostname
	 *  @strip	- strip the domain if found
	 *  @return	- lower case host name of the node
	 */
	private String getHostName(Node node, boolean strip) {
		
		// If the node's host name cannot be read, the value stays empty. indexOf then returns -1
		// and the result is "".
		String nodeHostName = "";
		
		
		try {
			nodeHostName = node.getHostname();
		} catch (Exception ex) {
			logger.logp(Level.INFO, CLASS_NAME,"getHostName", " not able to get host name of the node:" + ex.toString());
		}
		
		
        int i = nodeHostName.indexOf(".");
        
        // With strip set, only the text before the first dot is kept. Example: "Alpha.Beta"
        // becomes "alpha" after lower-casing.
        if ( i > -1 && strip) {
        	nodeHostName = nodeHostName.substring(0, i);
        }

		return nodeHostName.toLowerCase();	
	}
	
	//--------------------------------------------------------------------------
	//private method - removeLocals()
	//--------------------------------------------------------------------------
	/** 
	 *  Removes the local service properties stored under servers + host + instance name
	 *  from the repository, trying the short host name first and then the full one.
	 *  
	 *  @param	- node to check against
	 *  @return	- true if the properties were found and removed
	 */
	private boolean removeLocals(Connection conn,Node node, Server server) throws CommandException {
		
		// Deletes the repository rows for servers/<host>/<instance>, then the lookup row for the
		// instance under servers/<host>. It returns true once something is deleted.
		logger.entering(CLASS_NAME,"removeLocals");
		
		String hostName    = null;
		
		try {
			
			// After this default is applied, instanceName is non-null, so the node-plus-server
			// fallback below is skipped.
			if (this.instanceName == null) {
				this.instanceName = "AlphabloxAnalytics";
			}
	
		} catch (Exception ex) {
			logger.logp(Level.INFO, CLASS_NAME,"removeLocals", " problem with gettng instance name:" + ex + toString());
		}
			
		
		if (this.instanceName == null) {
			
			// Defaults to the node name concat the server name
			try {
				this.instanceName = node.getName()+server.getName();
			} catch (Exception ex) {
				logger.logp(Level.INFO, CLASS_NAME,"removeLocals", " problem with gettng instance name using default:" + ex + toString());
				this.instanceName = "AlphabloxAnalytics";
			} 
		}
		
		// Stored back into the field in lower case, so later pairs in updateDatabase reuse the
		// lower-case name.
		this.instanceName = this.instanceName.toLowerCase();
		
		
		boolean changed      = false;
		
		int numberUsed = 0;

		// Starts with the short host name, which has the domain removed.
		hostName                   = getHostName(node, true);
        
        // numberUsed goes to 1 and the body runs, then goes to 2 and the loop ends. The body
        // therefore runs once, with the short name. The full name assigned at its end is not
        // looked up.
        while ( ++numberUsed < 2  ) {
        	
			int lookupContextID = RepositoryHelper.getLookupContextID(conn, schema, "servers/" 
		    				+ hostName + "/" + this.instanceName, "properties",1);
		
			if (lookupContextID > -1) {
									
				logger.logp(Level.INFO, CLASS_NAME,"removeLocals", " found node properties, removing");
				// The properties are deleted before their lookup row, then the parent lookup under
				// servers/<host> is deleted.
				RepositoryHelper.deleteProperties(conn, this.schema, lookupContextID);
				RepositoryHelper.deleteLookup(conn, this.schema, lookupContextID);
				
				int lookupServersContextID = RepositoryHelper.getLookupContextID(conn, this.schema, "servers/" + hostName, this.instanceName, 2);
				
				RepositoryHelper.deleteLookup(conn, this.schema, lookupServersContextID );
				changed = true;
				
	            return changed;
			}
			
			// change the host name in the cell
		    hostName = getHostName(node, false);
		}
		
		logger.exiting(CLASS_NAME,"removeLocals");
		
		return changed;	
			
	}
	
	//--------------------------------------------------------------------------
	//private method - setSharedLib()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  1st Check to see if the ABX_LIBS shared library exists
	 *  2nd Create it if missing, or delete it when removing
	 */
	private boolean setSharedLib(boolean doRemove) throws CommandException {
		
		
		// remove here means "ABX_LIBS already exists", and oldLib holds that library for a later
		// delete.
		boolean changed      = false;
		boolean remove       = false;
		ObjectName oldLib    = null;
		
		
		
		try {
			
			// Only libraries scoped to the cell are queried. Libraries at node or server scope are
			// not seen.
			ObjectName libraryType = ConfigServiceHelper.createObjectName(null, "Library");
			ObjectName[] libraryIds = getConfigService().queryConfigObjects(getConfigSession(), getCell().getRealConfigObject(), libraryType, null);
			
			logger.logp(Level.INFO, CLASS_NAME,"setSharedLib", "Libraries: " + Arrays.toString(libraryIds));
			if (libraryIds != null) {
				
				for (ObjectName lib : libraryIds) {

					Object libName = getConfigService().getAttribute(getConfigSession(), lib, "name");
					if (libName != null && (libName instanceof String)) {

						// If several libraries share the name, the last one found is kept in
						// oldLib.
						if (((String)libName).equals(ALPHABLOX_SHARED_LIBS)) {
							logger.logp(Level.INFO, CLASS_NAME,"setSharedLib", "Found that ABX_LIBS is already installed");
							remove = true;
							oldLib = lib;
						}
					}
				}
			}

		} catch (Exception ex) {

	        	logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " unable to get the shared lib definitions error=" + ex.toString());
	        	// Query failures are reported as validation errors with CWMTC2009E.
	        	throw new CommandValidationException(Messages.getString("CWMTC2009E", ex.toString()));

		}

        // Created only when the library is missing and this is not a removal. This is the one case
        // that returns true.
        if (remove == false && doRemove == false) {
        	try {
        		AttributeList attrList = new AttributeList();
        		ConfigServiceHelper.setAttributeValue(attrList, "name",  ALPHABLOX_SHARED_LIBS);
        		ConfigServiceHelper.setAttributeValue(attrList, "description", Messages.getString("abx_libs.description"));
                ConfigServiceHelper.setAttributeValue(attrList, "classPath", Arrays.asList(ALPHABLOX_PARENT_LIBS));
                logger.logp(Level.INFO, CLASS_NAME,"setSharedLib", " cell=" + getCell().getRealConfigObject().getKeyPropertyListString());
                getConfigService().createConfigData(getConfigSession(), getCell().getRealConfigObject(), "Library", attrList);
                logger.logp(Level.INFO, CLASS_NAME,"setSharedLib", "Created the shared library");
                changed = true;
        	} catch (Exception ex) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " problem with the shared lib create:", ex);
	        	throw new CommandValidationException(Messages.getString("CWMTC2009E", ex.toString()));
        	}
        }
        
        // Deletes only when the library was found and removal was asked for. A failed delete is
        // only logged, and changed stays false even after a successful delete.
        if (remove == true && doRemove == true) {
        	try { 
        		getConfigService().deleteConfigData(getConfigSession(), oldLib);
        	} catch (Exception ex) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " problem with the shared lib delete:", ex);
        	}
        }
		return changed;		
	}
	

	//--------------------------------------------------------------------------
	//private method - setABXSchema()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  1st Check to make sure the was environment exist...if not add it
	 */
	private boolean setABXSchema(boolean remove) throws CommandException {

		// Writes or removes the cell-scoped ABX_SCHEMA variable. When adding, it first resolves
		// the schema from the MonitorService if no parameter gave one.
		boolean changed = false;
		
		// Removal skips the lookup, because removing a variable does not use its value.
		if (this.schema == null && remove == false) {
			try {
				ObjectName monitorType = ConfigServiceHelper.createObjectName(null, "MonitorService", null);
				ObjectName[] monitorServiceIds = getConfigService().queryConfigObjects(getConfigSession(), null, monitorType, null);
				
				if (monitorServiceIds.length == 0) {
					logger.logp(Level.INFO, CLASS_NAME,"setABXSchema", "No monitor service found.");
					throw new CommandException(Messages.getString("CWMTC2025E"));
				}  else {
					logger.logp(Level.INFO, CLASS_NAME,"setABXSchema", "{0} monitor service(s) found.", monitorServiceIds.length);
				}
				
				ObjectName monitorServiceId = monitorServiceIds[0];
				schema = getConfigService().getAttribute(getConfigSession(), monitorServiceId, "schemaQualifier").toString();
				
				logger.logp(Level.INFO, CLASS_NAME,"setABXSchema", "Monitor schema qualifier is {0}.", schema);
				
			} catch (CommandException cex) {
				// Kept apart from the general catch so that the "no monitor service" case keeps
				// its CWMTC2025E message.
				throw cex;
			} catch (Exception ex) {
				logger.logp(Level.INFO, CLASS_NAME,"setABXSchema", "No monitor service found." + ex.toString());
				throw new CommandException(Messages.getString("CWMTC2032E", ex.toString()));
			}
		}
		

		
		if (schema == null && remove == false) {
			throw new CommandException(Messages.getString("CWMTC2025E"));
		}
		
		// need to changed scope tag
		String cellName = "Cell="+getCellName();
		
		if (remove == false) {
			// Upper-cased only when adding. Example: "mon" is stored as "MON".
			schema = this.schema.toUpperCase();
		}

		if (remove == false) {
		    logger.logp(Level.INFO, CLASS_NAME,"setABXSchema", " working with schema:" + schema);
		}
		
		
		// An existing ABX_SCHEMA is not overwritten. setWASvariable leaves a present variable
		// unchanged unless it is removing it.
		changed = setWASvariable("ABX_SCHEMA", cellName,schema,Messages.getString("abx_schema.description"),remove);
		
		return changed;		
	}

	
	
	
	//--------------------------------------------------------------------------
	//private method - setInstanceName()
	//--------------------------------------------------------------------------
	private boolean setInstanceName(Node node, Server server, boolean remove) throws CommandException {


		// Makes no change and returns false in both modes, so combining its result leaves changed
		// as it was.
		return false;		
	}
	
	
	/*
	 *  1st Check to make sure the was environemnt exist...if not add it
	 */
	private boolean setWASenv(Node node, Server server, boolean remove) throws CommandException {

		// Writes or removes ABX_CUBE_TEMP_DIR at node and server scope. Example: node n1 and
		// server s1 give scope "Node=n1, Server=s1" and value "abx.temp/s1".
		boolean changed = false;

		// need to changed scope tag
		String cellName = "";
		String tmpDir = "";
		
		
		try {
			cellName = "Node="+node.getName()+", Server="+server.getName();
			tmpDir = "abx.temp/" + server.getName();
		} catch (Exception ex) {
			// If a name cannot be read, the scope and value stay empty strings, and they are still
			// passed on below.
			logger.logp(Level.INFO, CLASS_NAME,"setWASenv", " not able to get host name/port number of the node:" + ex.toString());
		}

		changed = setWASvariable("ABX_CUBE_TEMP_DIR", cellName, tmpDir,Messages.getString("abx_cube_temp_dir.description"),remove);
			
		return changed;		
	}
	
	
	//--------------------------------------------------------------------------
	//private method - setWASvariable()
	//--------------------------------------------------------------------------
	/**
	 * Creates the variable if missing, or removes it if present when removing.
	 */
	private boolean setWASvariable(String var, String scope, String value, String desc, boolean remove) throws CommandException {
		
		// The variable's existence decides the action. Create when missing and adding, remove when
		// present and removing, otherwise do nothing and return false.
		final String     className     = "setWASvariable";
		boolean   changed = false;
		
		
		String inVariable = getWASvariable(var, scope);

		if (inVariable == null && remove == false) {
            // createWASvariable returns false for a null value or when setVariable reports false.
            // Both cases stop the run with CWMTC2013E.
            if (createWASvariable(scope, var, value, desc)) {
            	logger.logp(Level.INFO, CLASS_NAME, className, "Created the {"+var+"} environment variable with value ==>" + value +"<==");	            	            
            	changed = true;
            } else {
            	logger.logp(Level.INFO, CLASS_NAME, className, "Unable to create the {"+var+"} environment variable");
            	throw new CommandException(Messages.getString("CWMTC2013E"));
            }
           
            
		} else if (inVariable != null && remove == true) {
            if (removeWASvariable(scope, var)) {
            	logger.logp(Level.INFO, CLASS_NAME, className, "removed the {"+var+"} environment variable");	            	            
            	changed = true;
            } else {
            	logger.logp(Level.INFO, CLASS_NAME, className, "Unable to remove the {"+var+"} environment variable");
            	throw new CommandException(Messages.getString("CWMTC2026E"));
            }

		} else {
			// An existing variable keeps its old value. Example: rerunning deploy with clusterPort
			// 26500 leaves an earlier ABX_CLUSTER_PORT of 26010 in place.
			logger.logp(Level.INFO, CLASS_NAME, className, "Found variable {"+var+"} not setting to:" + value );	            			
		} 
		
		return changed;		
	}
	
	//--------------------------------------------------------------------------
	//private method - setAuthAliases()
	//--------------------------------------------------------------------------
	private boolean setAuthAliases(boolean remove) throws CommandException {
		
		boolean changed = false;
		
		// The remove and migrate paths do not run validateNames, so "UNSET" is used when no WAS
		// name is known.
		if (this.wasAdminName == null) {
			this.wasAdminName     ="UNSET";
			this.wasAdminPassword = "UNSET";
		}
		
		if (remove == false) {
	  	    // Updates an existing alias in place, which also sets justPassword. Otherwise a new
	  	    // alias is created. The method returns false either way.
	  	    if (!checkAuthAlias("MonitorAlphabloxWASAlias", this.wasAdminName, this.wasAdminPassword)) {
	  	    	createAuthAlias("MonitorAlphabloxWASAlias", this.wasAdminName, this.wasAdminPassword, Messages.getString("abx_was_alias.description"));
	  	    }
		} else {
			removeAuthAlias("MonitorAlphabloxWASAlias");
		}
		
		return changed;		
	}
	
	
	//--------------------------------------------------------------------------
	//private method - setInstallLoc()
	//--------------------------------------------------------------------------
	private boolean setInstallLoc(String node, boolean remove) throws CommandException {
		
		boolean changed = false;
		// The node must already define WAS_INSTALL_ROOT. Otherwise CWMTC2012E is thrown, in the
		// remove path as well.
		String inVariable = getWASvariable("WAS_INSTALL_ROOT", "Node="+node);

		if (inVariable == null) {
			logger.logp(Level.INFO, CLASS_NAME,"setInstallLoc", " missing was install root variable");
			throw new CommandException(Messages.getString("CWMTC2012E"));
		}
		
		// The cut at "/lib/aas" turns "${WAS_INSTALL_ROOT}/Alphablox/lib/aasextensions.jar" into
		// "${WAS_INSTALL_ROOT}/Alphablox", which stays a variable reference rather than a fixed
		// path.
		return setWASvariable("ABX_INSTALL_ROOT", "Node="+node, ALPHABLOX_PARENT_LIBS[0].substring(0,ALPHABLOX_PARENT_LIBS[0].indexOf("/lib/aas")), Messages.getString("abx_install_root.description"), remove);
	}
	
	//--------------------------------------------------------------------------
	//private method - createAuthAlias()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  @alias		- Creates an alias with given name
	 *  @return     - Returns the created alias
	 */
	private AuthenticationAlias createAuthAlias(String alias, String userID, String password, String desc) throws CommandException {
	    
	    // Logs appear under the label "createAuthAlias()", with parentheses, unlike the other
	    // methods.
	    final String     className     = "createAuthAlias()";
		 logger.entering(CLASS_NAME,className);
	    
	    Object jsonReturn = null;
	    
	    AuthenticationAlias authDataEntry = null;
	    
	    try {
	    	
	    	// The alias fields are set on the new entry and then saved with security.persist().
	    	// Any failure along the way becomes CWMTC2031E.
	    	Security security = getCell().getSecurity();
	    	
	    	authDataEntry = security.createAuthenticationAlias(alias);
	    	
	    	authDataEntry.setUserID(userID);
	    	authDataEntry.setPassword(password);
	    	authDataEntry.setDescription(desc);

	    	security.persist();
		    
	        logger.logp(Level.INFO, CLASS_NAME, className, " auth alias created "+alias + " with userid=" + userID);
	        
	    } catch (Exception ex) {

	        logger.logp(Level.SEVERE, CLASS_NAME, className, " Not able to createAuthDataEntry:" + ex.toString());  
	        throw new CommandException (Messages.getString("CWMTC2031E", ex.toString()));
	         
	    }
	    
	    logger.exiting(CLASS_NAME,className);

	    return authDataEntry;
	}
	
	//--------------------------------------------------------------------------
	//public method - setTracing()
	//--------------------------------------------------------------------------*/
	public void setTracing(String cluster, String server, String node) throws CommandException {

		// Acts only when no cluster is given. It sets the trace specification for one node and
		// server with persist=false.
		HashMap mp = new HashMap();
		

		if (cluster == null) {
			mp.put("nodeName",node);
			mp.put("serverName",server);
			mp.put("traceSpecification","com.ibm.wbimonitor.command.*=all" );
			mp.put("persist","false" );
			
			
			boolean doUpdate = false;
			
			try {
			
				Object obj = this.configServiceConnection.executeAdminCommand(getConfigSession(),"setTraceSpecification", String.class ,mp, null);
				
			    doUpdate = true;
			} catch (Exception ex) {
			
             
				logger.logp(Level.SEVERE, CLASS_NAME,"setTracing", " Not able to update tracing:"+ex.toString());
			}
			
			// Runs only when setTraceSpecification failed, sending the same parameter map to
			// updateEndpointBindingsOnPortal.
			if (!doUpdate) {
				try {


					Object obj = this.configServiceConnection.executeAdminCommand(getConfigSession(),"updateEndpointBindingsOnPortal", String.class ,mp, null);
					
				} catch (Exception ex) {
	             
					logger.logp(Level.SEVERE, CLASS_NAME,"setTracing", " Not able to updateEndpointBindingsOnPortal :"+ex.toString());
				}
	
				
			}
			
			
			logger.logp(Level.FINEST, CLASS_NAME,"setTracing", "Done update Endpoint Binding ");
			


		}
		
		
	}
	
	//--------------------------------------------------------------------------
	//public method - setEndpoints()
	//--------------------------------------------------------------------------*/
	public void setEndpoints(String node, String server, String cluster) throws CommandException {

		// Targets either one node and server or a whole cluster, then points updateEndpointBinding
		// at endPointDir with clean=false and save=false.
		HashMap mp = new HashMap();
		

		if (cluster == null) {
		    mp.put("nodeName",node);
		    mp.put("serverName",server);
		} else {
			mp.put("clusterName",cluster);
		}
		mp.put("endpointBindingDirectoryName", this.endPointDir);
		mp.put("clean","false");
		mp.put("save","false");
		
		boolean doUpdate = false;
		
		try {
		
			// A failure is only logged. Deploy goes on to install the apps without the endpoint
			// update.
			Object obj = this.configServiceConnection.executeAdminCommand(getConfigSession(),"updateEndpointBinding", String.class ,mp, null);
			
		    doUpdate = true;
		} catch (Exception ex) {
		
         
			logger.logp(Level.SEVERE, CLASS_NAME,"setEndpoints", " Not able to updateEndpointBinding:"+ex.toString());
		}

		logger.logp(Level.FINEST, CLASS_NAME,"setEndpoints", "Done update Endpoint Binding ");
			
	}
	
	
	//--------------------------------------------------------------------------
	//private method - checkAuthAlias()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  @alias			- Check an alias with given name, if found it is updated
	 *  @userID, @password - user name and password for auth alias
	 *  @return       	- true if the alias was found and updated
	 */
	private boolean checkAuthAlias(String alias, String userID, String password) throws CommandException {
		
	    final String     className     = "checkAuthAlias";
		
		// If the alias exists, its user and password are replaced, saved with persist, and
		// justPassword is set. Lookup or save failures become CWMTC2031E.
		try {
			
			Security security = getCell().getSecurity();
	
			AuthenticationAlias authDataEntry = security.getAuthenticationAlias(alias);    
	        
	        if (authDataEntry != null) {
			    logger.logp(Level.INFO, CLASS_NAME, className, " Found alias=" + alias + ", updating with userID=" + userID);
	            authDataEntry.setUserID(userID);
	            authDataEntry.setPassword(password);
	            authDataEntry.persist();
	            justPassword = true;
	            return true;
	        } else {
		        logger.logp(Level.INFO, CLASS_NAME, className, " not found");  
		        return false;
	        }
	         
		} catch (Exception ex) {          
			logger.logp(Level.SEVERE, CLASS_NAME, className, " Not able to find AuthDataEntry:" + ex.toString());  
			throw new CommandException (Messages.getString("CWMTC2031E", ex.toString()));
		}
        
	  
	}
	

	//--------------------------------------------------------------------------
	//private method - removeAuthAlias()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  @alias			- Remove an alias with given name
	 *  @return       	- true if the alias was found
	 */
	private boolean removeAuthAlias(String alias) throws CommandException {
		
	    // Logs are written under the label "checkAuthAlias".
	    final String     className     = "checkAuthAlias";
		
		try {
			
			Security security = getCell().getSecurity();
			
	        AuthenticationAlias authDataEntry = security.getAuthenticationAlias(alias);    
	        
	        if (authDataEntry != null) {
			    logger.logp(Level.INFO, CLASS_NAME, className, " Found alias=" + alias);
	
	            try {
	        		// A failed delete is logged and the method still returns true, because the
	        		// alias was found.
	        		getConfigService().deleteConfigData(getConfigSession(), authDataEntry.getRealConfigObject());
	    		} catch (Exception ex) {
	    			logger.logp(Level.SEVERE, CLASS_NAME, className, " problem with the shared lib delete:", ex);  	
	    			return true;
	    		}
	    		
	            return true;
	        } else {
		        logger.logp(Level.INFO, CLASS_NAME, className, " not found");  
		        return false;
	        }
	         
		} catch (Exception ex) {          
			logger.logp(Level.SEVERE, CLASS_NAME, className, " Not able to find AuthDataEntry:" + ex.toString());  
			throw new CommandException (Messages.getString("CWMTC2031E", ex.toString()));
		}
        
	  
	}
	
	
	//--------------------------------------------------------------------------
	//private method - getWASvariable()
	//--------------------------------------------------------------------------
	private String getWASvariable(String varName, String scope) throws CommandException {
		
		String inVariable = null;
		
		try {
			
			// showVariables is asked for one variable at one scope. Callers treat a null result as
			// "not defined".
			HashMap mp = new HashMap();
			
			mp.put("scope",scope);
			mp.put("variableName",varName);
			
			inVariable = this.configServiceConnection.executeAdminCommand(getConfigSession(), "showVariables", String.class ,mp, null);
			
		} catch (Exception ex)  {	
			logger.logp(Level.SEVERE, CLASS_NAME, "getWASvariable", " Not able to get varName=" + varName + ":"+ex.toString());
            // Any admin command failure becomes CWMTC2014E naming the variable, which stops the
            // calling step.
            throw new CommandException(Messages.getString("CWMTC2014E", varName, ex.toString()));
		}
			
		logger.logp(Level.FINEST, CLASS_NAME, "getWASvariable", "returning="+inVariable);
			
	    return inVariable;
	}
	//--------------------------------------------------------------------------
	//private method - createWASvariable()
	//--------------------------------------------------------------------------
	private boolean createWASvariable(String scope,String varName, String value, String desc) throws CommandException {

		boolean changed = false;
		
		// A null value creates nothing and returns false, which setWASvariable turns into
		// CWMTC2013E.
		if (value == null) {
			return changed;
		}
		
		try {
			
			HashMap mp = new HashMap();
			mp.put("scope",scope);			
			mp.put("variableName",varName);
			mp.put("variableValue",value);
			// The description is optional. It is left out of the map when null.
			if (desc != null)	mp.put("variableDescription",desc);
			
			// The Boolean from setVariable becomes the result.
			changed = this.configServiceConnection.executeAdminCommand(getConfigSession(), "setVariable", Boolean.class ,mp, null).booleanValue();
			logger.logp(Level.FINEST, CLASS_NAME, "createWASvariable", "done");
			
		} catch (Exception ex)  {	
			logger.logp(Level.SEVERE, CLASS_NAME, "createWASvariable", "varName=" + varName + "  value=" + value +" error=" + ex.toString()); 
            throw new CommandException(Messages.getString("CWMTC2015E", varName, ex.toString()));
		}
			
	    return changed;
	}
	//--------------------------------------------------------------------------
	//private method - removeWASvariable()
	//--------------------------------------------------------------------------
	private boolean removeWASvariable(String scope, String varName) throws CommandException {

		boolean changed = false;
	
		try {
			
			HashMap mp = new HashMap();
			mp.put("scope",scope);
			mp.put("variableName",varName);
			
			// The Boolean from removeVariable becomes the result. setWASvariable throws CWMTC2026E
			// when it is false.
			changed = this.configServiceConnection.executeAdminCommand(getConfigSession(), "removeVariable", Boolean.class ,mp, null).booleanValue();
			logger.logp(Level.FINEST, CLASS_NAME, "removeWASvariable", "done");
			
		} catch (Exception ex)  {	
			logger.logp(Level.SEVERE, CLASS_NAME, "removeWASvariable", "varName=" + varName + " error=" + ex.toString());
            throw new CommandException(Messages.getString("CWMTC2026E", ex.toString()));
		}
			
	    return changed;
	}
	
	
	
	
	//--------------------------------------------------------------------------
	//private method - setJVMArgument()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  Adds or removes a -D system property in the generic JVM arguments of the server.
	 */
	private boolean setJVMArgument(String curInsName, Server server, String varName, String value, boolean doRemove) throws CommandException {

		// Adds or removes -D<name>="<value>" in the first JVM's genericJvmArguments. Example: name
		// x and value y add -Dx="y".
		boolean changed 		   = false;
		Object jsonReturn          = null;
		
		
		try {
			

            String argVar = "-D"+varName+"=";
            String arg =  "\"" + value + "\"";
			    
			ObjectName tmpObjectName = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
            
			
            ObjectName[] jvms = getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), tmpObjectName, null);
            
			logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaVirtualMachine: " + Arrays.toString(jvms));
			// Only the first JavaVirtualMachine under the server is handled.
			ObjectName jvmName  = jvms[0];
            
            String genericJvmArguments = (String)getConfigService().getAttribute(this.getConfigSession(), jvmName, "genericJvmArguments");
            String newGenericJvmArguments = "";
            
            
            
            // Matching is on the prefix -D<name>= only. An existing argument for the same name is
            // kept, even with a different value, and the method returns false.
            if (genericJvmArguments == null || genericJvmArguments.length() <= 0) {
            	
            	if (doRemove) {
            		logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess arguments has nothing, leaving as is");
            		return true;
				}
            	
            	logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess arguments has nothing, adding");
            	newGenericJvmArguments = argVar + arg;
            	
            } else if (genericJvmArguments.indexOf(argVar) > -1) {
            	
            	if (doRemove) {
            		logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess argument found, removing");
            		// String.replaceAll treats -D<name>="<value>" as a regular expression when
            		// removing the text.
            		newGenericJvmArguments = genericJvmArguments.replaceAll(argVar+arg,"");
            	} else {
            		logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", " JavaProcess argument found, keeping as is");
            		return false;
            	}
            	
            } else {
            	
            	if (doRemove) {
            		logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess argument not found, leaving as is");
            		// Asking to remove an argument that is absent returns true without writing
            		// anything.
            		return true;
            	}  else {
            	    logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess argument not found, adding ");
            	    newGenericJvmArguments = genericJvmArguments + " " + argVar + arg;
            	}
            }
            
            
            logger.logp(Level.INFO, CLASS_NAME,"setJVMArgument", "JavaProcess arguments will be updated to be:" + newGenericJvmArguments);
            
            
			AttributeList attrList = new AttributeList();
			attrList.add(new Attribute("genericJvmArguments", newGenericJvmArguments));
			getConfigService().setAttributes(this.getConfigSession(), jvmName, attrList);

			            
            logger.logp(Level.FINEST, CLASS_NAME, "setJVMArgument", "done");
            
        } catch (Exception ex)  {
        	
            logger.logp(Level.SEVERE, CLASS_NAME, "setJVMArgument", " error=" + ex.toString()); 
            
            throw new CommandException(Messages.getString("CWMTC2016E", ex.toString()));
        }
        
				
		// Every path that writes the new arguments returns true.
		return true;
	}
	
	//--------------------------------------------------------------------------
	//private method - setHeapSize()
	//--------------------------------------------------------------------------
	/**
	 * 
	 *  Raises the maximum heap size of the server's JVM to the given size if it is lower.
	 */
	private boolean setHeapSize(Server server, int size) throws CommandException {

		// Raises the first JVM's maximumHeapSize to size when it is lower. Example: 512 becomes
		// 1280 and the method returns true, while 2048 is kept and it returns false.
		boolean changed 		   = false;
		Object jsonReturn          = null;
		
		
		try {
			
			logger.logp(Level.INFO, CLASS_NAME,"setHeapSize", "Checking the heap size");

            
			ObjectName tmpObjectName = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
            
            ObjectName[] jvms = getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), tmpObjectName, null);
            
			logger.logp(Level.INFO, CLASS_NAME,"setHeapSize", "JavaVirtualMachine: " + Arrays.toString(jvms));
			ObjectName jvmName  = jvms[0];
            
			Integer maxSize = (Integer)getConfigService().getAttribute(this.getConfigSession(), jvmName, "maximumHeapSize");
			
			
			logger.logp(Level.INFO, CLASS_NAME,"setHeapSize", " current maximum heap size is:" + maxSize);

			// The Integer attribute is unboxed for this comparison.
			if (maxSize < size) {
				
				AttributeList attrList = new AttributeList();
				attrList.add(new Attribute("maximumHeapSize", new Integer(size)));
				getConfigService().setAttributes(this.getConfigSession(), jvmName, attrList);
				
				logger.logp(Level.INFO, CLASS_NAME,"setHeapSize", " set maximum heap size to:" + size);
				changed = true;
			}
            
        } catch (Exception ex)  {

            logger.logp(Level.SEVERE, CLASS_NAME, "setHeapSize", " error=" + ex.toString()); 
            
            throw new CommandException(Messages.getString("CWMTC2016E", ex.toString()));
        }
        
				
		return changed;
	}

	//--------------------------------------------------------------------------
	//private method - setClassLoaders()
	//--------------------------------------------------------------------------
	/**
	 * Adds a parent first class loader referencing ABX_LIBS, or removes it when removing.
	 */
	private boolean setClassLoaders(Server server, boolean remove) throws CommandException {

		boolean changed          = false;
		
		
		// Stays true unless an ABX_LIBS reference is already on the server. In that case no new
		// class loader is added.
		boolean addJarLibs       = true;
		
		

		Object jsonReturn  = null;
		
		ObjectName applicationServerObjectId = null;
		
		try {
			
			ObjectName tmpObjectName = ConfigServiceHelper.createObjectName(null, "ApplicationServer");
			
            ObjectName[] appservers = getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), tmpObjectName, null);
            
			logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "Found ApplicationServers: " + Arrays.toString(appservers));
			// Only the first ApplicationServer under the server is used. New class loaders are
			// created under it.
			applicationServerObjectId  = appservers[0];
            
		} catch (Exception ex) {
            logger.logp(Level.SEVERE, CLASS_NAME,"setClassLoaders", "not able to read application server  error="+ex.toString());
            throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
		}
		
		try {
			    ObjectName tmpObjectName = ConfigServiceHelper.createObjectName(null, "LibraryRef" );
               
                // Every LibraryRef under the server is checked, whichever class loader it belongs
                // to.
                ObjectName[] libRefs = getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), tmpObjectName, null);
                
    			logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "Found libRefs: " + Arrays.toString(libRefs));
                
                if (libRefs != null) {
    				
    				for (ObjectName oid : libRefs) {
    					
    	
    					Object libName = getConfigService().getAttribute(this.getConfigSession(), oid, "libraryName");
    					if (libName != null && (libName instanceof String) && ((String)libName).equals(ALPHABLOX_SHARED_LIBS)) {
    						    logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "Found that ABX_LIBS is installed");
    		
    						    // On removal, the parent of the first matching reference, which is
    						    // its class loader, is deleted together with the loader's other
    						    // references, and the method returns true at once.
    						    if (remove) {
    		
    							    logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "Removing classpath with this libref");
    							    ObjectName[] parents = getConfigService().getRelationship(this.getConfigSession(), oid, "parent");
    	                            getConfigService().deleteConfigData(this.getConfigSession(), parents[0]);
    							    return true;
    						    }
    		
    	    					addJarLibs = false;
    					}
    
    				}
    			}
		} catch (Exception ex) {
            logger.logp(Level.SEVERE, CLASS_NAME,"setClassLoaders", "not able to read class paths, error="+ex.toString());
            throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
		}

		 ObjectName newClassLoaderObject = null;

		 // Two creates follow: a PARENT_FIRST class loader under the ApplicationServer, then an
		 // ABX_LIBS LibraryRef inside it. If the second fails, the empty loader stays in the
		 // session.
		 if (addJarLibs) {

				 try {
	                 AttributeList attrList = new AttributeList();
	     			 ConfigServiceHelper.setAttributeValue(attrList, "mode", "PARENT_FIRST");	
	     			 
	     			 // must be parent first
				     newClassLoaderObject = getConfigService().createConfigData(this.getConfigSession(), applicationServerObjectId, "classloaders", "Classloader", attrList);
	 				
	 				 logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "adding Classloader: " + newClassLoaderObject.toString());
	     				
			     } catch (Exception ex) {
			        	logger.logp(Level.SEVERE, CLASS_NAME,"setClassLoaders", " problem with the create loaders", ex);
			        	throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
			     }

				
			    	try {
			            AttributeList attrList = new AttributeList();
	                    ConfigServiceHelper.setAttributeValue(attrList, "libraryName",  ALPHABLOX_SHARED_LIBS);
	                    ObjectName newLibRefObject= getConfigService().createConfigData(this.getConfigSession(), newClassLoaderObject, "libraries", "LibraryRef", attrList);

	                    logger.logp(Level.INFO, CLASS_NAME,"setClassLoaders", "adding libRef: " + newLibRefObject.toString());
	    				changed = true;

	                    
	    			 } catch (Exception ex) {
			        	logger.logp(Level.SEVERE, CLASS_NAME,"setClassLoaders", " problem with adding the lib ref to class loader", ex);
			        	throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
				     }

		 }		
		 

		// true only after both objects were created. A removal that finds no reference returns
		// false.
		return changed;
		
	}

	//--------------------------------------------------------------------------
	//private method - setVirtualHost()
	//--------------------------------------------------------------------------
	/**
	 * Maps unmapped web modules of the application to default_host and
	 * grants its roles to all authenticated users.
	 */
	private boolean setVirtualHost(String appAlias) throws CommandException {

		boolean changed          = false;
		
		// Used here as "default_host exists". It is checked only when some web module needs a host
		// mapping.
		boolean addJarLibs       = false;

		Object jsonReturn  = null;

		
		
		try {
			    ObjectName tmpObjectName = ConfigServiceHelper.createObjectName(null, "VirtualHost");
               
                // Virtual hosts are searched across the whole cell for one named default_host.
                ObjectName[] virtualHost = getConfigService().queryConfigObjects(this.getConfigSession(), this.getCell().getRealConfigObject(), tmpObjectName, null);
                
    			logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "VirtualHosts: " + Arrays.toString(virtualHost));
                
                if (virtualHost != null) {
    				
    				for (ObjectName oid : virtualHost) {
    					
    	
    					Object libName = getConfigService().getAttribute(this.getConfigSession(), oid, "name");
    					if (libName != null && (libName instanceof String) && ((String)libName).equals("default_host")) {
    						    logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "Found that default host exist");
    					        addJarLibs=true;
    					}
    
    				}
    			}
		} catch (Exception ex) {
            logger.logp(Level.SEVERE, CLASS_NAME,"setVirtualHost", " unable to get the virtual host, definitions error="+ex.toString());
            // A failed query is reported as a validation error with CWMTC2021E.
            throw new CommandValidationException(Messages.getString("CWMTC2021E", ex.toString()));
		}


		Vector appTasks              = null;
		
		 Hashtable hashtable = new Hashtable();
		 
	     hashtable.put("app.client.locale", Locale.getDefault());

		 try { 
			 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "Looking for application "+appAlias);
			 // Reads the app's deployment tasks for this session's workspace. The task objects are
			 // edited in place and written back at the end.
			 appTasks = this.getAppManagement().getApplicationInfo(appAlias, hashtable, this.getConfigSession().toString());
		 } catch (Exception ex) {
			 ex.printStackTrace();
			 throw new CommandException(Messages.getString("CWMTC2021E", ex.toString()));
		 }
		 
		 for (AppDeploymentTask appTask : (Vector<AppDeploymentTask>)appTasks) {
			 
             /* Set up the virtual hosts */

			 
			 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", " found task of:" + appTask.getName());
			 
             if (appTask.getName().equals("MapWebModToVH") && !appTask.isTaskDisabled()) {
               	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "MapWebModToVH");
                 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", printStringArray(appTask.getTaskData()));
                
                 int vhColumn = -1;
                 int uriColumn = -1;
           	 	 boolean process = false;
           	 	 String[][] td = null;

                 
           	 	 String[] columnNames = appTask.getColumnNames();
                 // Columns are found by name, so the column order of the task data does not
                 // matter.
                 for ( int k = 0; k < columnNames.length; ++k ) {
                     
                	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "column:"+k+"="+columnNames[k]);
                	 
                	 if ("virtualHost".equals(columnNames[k])) {
                		 vhColumn = k;
                	 }
                     
                	 if ("uri".equals(columnNames[k])) {
                    	 uriColumn = k;
                     }
                     
                 }     
                 
                 if (vhColumn != -1 && uriColumn != -1) {
                	 
                	 td = appTask.getTaskData();
                     
                	 
                 
                	 // Row 0 holds the column headers, so data rows start at index 1. Only modules
                	 // with an empty host are set to default_host.
                	 for ( int i = 1; i < td.length; ++i ) {
            			
	                     String vh = td[i][vhColumn];
	                     
	                     if (vh == null || vh.length() <= 0) {
	                    	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", " App " + td[i][uriColumn]+ " mapping being set ");
	                    	 td[i][vhColumn] = "default_host";
	                    	 process = true;
	                     } else {
	                    	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", " App " + td[i][uriColumn] + " has mapping of column:" + vh);
	                     }
                	 
                	 }
                	 
                 }
                 
                 // default_host has to exist only when at least one row changed. With every module
                 // already mapped, no check is made.
                 if (process) {
                	 
               	     if (!addJarLibs) {   
                		logger.logp(Level.SEVERE, CLASS_NAME,"setVirtualHost", " unable to find the default virtual host");
                		throw new CommandValidationException(Messages.getString("CWMTC2022E"));
               	     }
                	 
               	     try {
                     	
               	    	 appTask.setTaskData(td);
                     	
               	     } catch (Exception ex) {
	   			        	logger.logp(Level.SEVERE, CLASS_NAME,"setVirtualHost", " problem with the set virtual host ", ex);
	   			        	throw new CommandException(Messages.getString("CWMTC2021E", ex.toString()));
	   			     }
               	
                 }	
                 
             }
       }
       
       for (AppDeploymentTask appTask : (Vector<AppDeploymentTask>)appTasks) {
		
			 // Grants every role of the app to all authenticated users, by setting
			 // role.all.auth.user to "AppDeploymentOption.Yes" in each data row.
			 if (appTask.getName().equals("MapRolesToUsers") && !appTask.isTaskDisabled()) {
				
            	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "MapRolesToUsers");
                 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", printStringArray(appTask.getTaskData()));
				
                 int roleColumn = -1; 
				
				
                 String[] columnNames = appTask.getColumnNames(); 
                 for ( int k = 0; k < columnNames.length; ++k ) {
                     
                	 logger.logp(Level.INFO, CLASS_NAME,"setVirtualHost", "column:"+k+"="+columnNames[k]);
                	 if (columnNames[k].equals("role.all.auth.user")) {
                		 roleColumn = k;
                	 }
                 }

                 String[][] td = appTask.getTaskData();
                 

            	 for ( int i = 1; i < td.length; ++i ) {
            		 
            		 td[i][roleColumn] = "AppDeploymentOption.Yes";
            	 }

            	 try {
            		 appTask.setTaskData(td);
            	 } catch (Exception ex) {
            		 logger.logp(Level.SEVERE, CLASS_NAME,"setVirtualHost", " problem with the set virtual host ", ex);
   			         throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
            	 }
                
                 
			}
       }
       
       
       
       Hashtable hashtable2 = new Hashtable();
	   hashtable2.put("app.client.locale", Locale.getDefault());

	 
	   
	   try { 
	        // Writes back every task fetched above, edited or not, in one setApplicationInfo call.
	        this.getAppManagement().setApplicationInfo(appAlias, hashtable2, this.getConfigSession().toString(),appTasks);
	   } catch (Exception ex) {
	        logger.logp(Level.SEVERE, CLASS_NAME,"setVirtualHost", " problem with the app management setInfo ", ex);
	        throw new CommandException(Messages.getString("CWMTC2017E", ex.toString()));
	   }	   
	   
	   // Returns false in every case. The deploy paths ignore the result.
	   return changed;
		
	}
	
	
	//--------------------------------------------------------------------------
	//private method - printStringArray()
	//--------------------------------------------------------------------------


	private String printStringArray(String[][] names) {
		// Writes one line for each cell, in the form "i=<row> j=<col> :<value>". The rows may have
		// different lengths.
		StringBuilder sb = new StringBuilder();

		sb.append("\n");
        for ( int i = 0; i < names.length; ++i ) {
        	String[] name = names[i];
              for ( int j = 0; j < name.length; ++j ) {
			    sb.append("i="+i+" j="+j+" :"+name[j]+"\n");
              }
            }	
		
		return sb.toString();
	}
	
	//--------------------------------------------------------------------------
 	//private method - getNetMask()
 	//--------------------------------------------------------------------------
 	/**
 	 * Builds the subnet mask of the local host's first interface address,
 	 * falling back to 255.255.255.0.
 	 */	
 	private String getNetMask() {
 		
 		// Returned unchanged when the prefix cannot be read, or when the prefix is 31 or 32.
 		String netMask = "255.255.255.0";
 		
 		
 		try {
 			 // just work on ipv4
 			 String property =  System.getProperty("java.net.preferIPv4Stack");
 			 
 			 boolean bool = false;
 			 
 			 try {
 			      bool = Boolean.parseBoolean(property);
 			 } catch (Exception ex) {
 			 }
        	 
 			 // Forced to true for the lookup. The old value is put back only if the property was
 			 // set before, so an unset property is left at "true" afterwards.
 			 System.setProperty("java.net.preferIPv4Stack" , "true");
 			 
 			 // Takes the prefix length of the first address on the interface that holds the local
 			 // host's address.
 			 short nwPrf = NetworkInterface.getByInetAddress(Inet4Address.getLocalHost()).getInterfaceAddresses().get(0).getNetworkPrefixLength();
 	 	     
 			 
 			 if (nwPrf < 31) {

 				 StringBuilder sb = new StringBuilder();

 				 // Builds 32 bits, with nwPrf ones followed by zeros. Example: a prefix of 20
 				 // gives 20 ones and 12 zeros.
 				 for(int ii = 0; ii < 32; ii++) {
 					 if (ii < nwPrf) {
 						 sb.append("1");
 					 } else {
 						 sb.append("0");
 					 }
 				 }
 	 			

 				 StringBuilder sbml = new StringBuilder();

 				 for(int ii = 0; ii < 32; ii+=8) {
 					 // Each 8-bit group is parsed in base 2. For the prefix of 20 the groups are
 					 // 11111111, 11111111, 11110000 and 00000000, giving 255.255.240.0.
 					 sbml.append(Integer.valueOf(sb.substring(ii, ii+8),2));
 					 if (ii < 24) sbml.append(".");
 				 }

 				 netMask = sbml.toString();

 			 }

 			 if (property != null) {
 				 System.setProperty("java.net.preferIPv4Stack" , Boolean.toString(bool));
 			 }


 		} catch (Exception ex) {
 			// Any failure here is printed, and the default mask is returned.
 			ex.printStackTrace();
 		}
 		
 		return netMask;

 	}
	
	//--------------------------------------------------------------------------
	//private method - 	getABXVersion()
	//--------------------------------------------------------------------------
	private String getABXVersion() throws CommandException {
	    
	    final String     className     = "getVersion";
	    
	    Object jsonReturn = null;
	    
	    String version    = null;
	    
	    try {
	    	
	    	// Reads <was.install.root>/Alphablox/repository/version.properties.
	    	File versionProp = new File(new File(System.getProperty("was.install.root")), ALPHABLOX_INSTALL_DIR + ALPHABLOX_VERSION_PROP);
	    	logger.fine("The file \"" + versionProp.getCanonicalPath() + "\" " + (versionProp.exists()?"exists.":"does not exist.")); 
	    	
	    	Properties alphablox = new Properties();
	    	
    		FileInputStream versionIn = new FileInputStream(versionProp);
    		try {
    			alphablox.load(versionIn);
    		} finally {
    			versionIn.close();
    		}
    		// A file without a Version key yields null. That null is stored in ABX_VERSION without
    		// raising an error.
    		version = (String)alphablox.get("Version");
    		logger.fine("The Alphablox version is:" + version);
    		
    		
	    	
	    } catch (Exception ex) {
	    
	        logger.logp(Level.SEVERE, CLASS_NAME, className, " unable to get Alphablox version error=" + ex.toString());      
	        // A missing or unreadable file stops the calling deploy or migrate with CWMTC2024E.
	        throw new CommandException(Messages.getString("CWMTC2024E", ex.toString()));
	    }
	    


	    return version;
	}
	
	
	
	
	//--------------------------------------------------------------------------
	//private method - 	uninstallApp()
	//--------------------------------------------------------------------------
	private boolean uninstallApp(String appName) throws CommandException {
		
		logger.entering(CLASS_NAME,"uninstallApp");
	
        int count = 0 ;
        boolean changed = false;

		try {
			
	        // The workspace id is the session's string form, or null without a session.
	        String wid = this.getConfigSession()==null?null:this.getConfigSession().toString();

        	logger.logp(Level.INFO, CLASS_NAME,"uninstallApp", " going to uninstall " + appName + " workspaceId:" + wid);
			
			// setup params
			Hashtable<String, Locale> env = new Hashtable<String, Locale>();
			env.put("app.client.locale", java.util.Locale.getDefault());

    		// uninstall application
			
        	AppLocalInstallNotificationListener appNotificationListener = new AppLocalInstallNotificationListener();
			this.getAppManagement().uninstallApplicationLocal(appName, env, appNotificationListener, wid);
        	// Blocks until the listener sees a Completed or Failed uninstall event.
        	appNotificationListener.waitForNotification();
        	if (appNotificationListener.isFailed()) {
        		// A Failed event becomes CWMTC2028E, stopping the remaining remove steps.
        		throw new Exception("Application uninstallation failed: " + appName);
        	}
        	
        	changed = true;
    		
			logger.logp(Level.INFO, CLASS_NAME,"uninstallApp", " finished uninstall " + appName);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME,"uninstallApp", " unable to uninstall Application "+appName+" error:"+ex.toString());
			
			throw new CommandException(Messages.getString("CWMTC2028E", ex.toString()));
		}
		
	
		logger.exiting(CLASS_NAME,"uninstallApp");
	    return changed;
	}
	
	//--------------------------------------------------------------------------
	//private method - 	deployApp()
	//--------------------------------------------------------------------------
	/**
	 * Installs the application unless it is already installed.
	 *
	 * @return true if the application was installed
	 */
	private boolean deployApp(String appName, String appURI, String cluster, String node, String server) throws CommandException {
			
        int count = 0 ;
         
		try {
			
			boolean foundApp = false;
			
			
			// Looks up the installed application names in this session's workspace. An exact name
			// match counts as installed.
			Vector<String> vector = this.getAppManagement().listApplications(new Hashtable<String, Locale>(),this.getConfigSession().toString());

			
			for (Iterator<String> it = vector.iterator(); it.hasNext(); ) {
				
				String appIn = it.next();
				if (appIn.equals(appName)) {
					foundApp = true;
					break;
				}
				
				
			}
			
			
			
			if (foundApp) {
             	            	
             	logger.logp(Level.INFO, CLASS_NAME,"deployApp", "Application " + appName + " was found, not installing ");

                // An installed app is skipped, and returning false also skips setVirtualHost for
                // it.
                return false;
             	            	
            } else {
        	
            	logger.logp(Level.INFO, CLASS_NAME,"deployApp", "Application " + appName + " was not found, installing");
            }
        	
		} catch (Exception ex) {
			logger.logp(Level.SEVERE, CLASS_NAME,"deployApp", " unable to get Application object from cell object cluster="+cluster +" server="+server+" node="+node+" error="+ex.toString());
			
			throw new CommandException(Messages.getString("CWMTC2018E", ex.toString()));
		}
		
		try {
			
			String unessential = null;
			
			
			if (cluster != null) {
				// The target is "WebSphere:cell=<cell>,cluster=<cluster>" for a cluster, or
				// "WebSphere:cell=<cell>,node=<node>,server=<server>" for a single server.
				unessential = "WebSphere:cell="+getCell().getName()+",cluster="+cluster;
			}  else {
				unessential = "WebSphere:cell="+getCell().getName()+",node="+node+",server="+server;
			}
			
			logger.logp(Level.INFO, CLASS_NAME, "deployApp", " Deploying app " + appName + " on " + unessential);
				
			
			// Example: <was.install.root>/Alphablox/installableApps/ApplicationStudio.ear for the
			// studio app.
			File earLocation = new File(new File(System.getProperty("was.install.root")), ALPHABLOX_INSTALL_DIR + appURI);
			logger.fine("The file \"" + earLocation.getCanonicalPath() + "\" " + (earLocation.exists()?"exists.":"does not exist.")); 

			
			// No extra install options are passed, so only the locale and the module map reach the
			// install.
			installApplication(this.getConfigSession(),earLocation.getCanonicalPath(), appName, unessential,null);
			
		}  catch (Exception ex) {            
        	logger.logp(Level.SEVERE, CLASS_NAME,"deployApp", "cluster="+cluster +" server="+server+" node="+node+" error="+ex.toString());
            throw new CommandException(Messages.getString("CWMTC2019E", ex.toString()));
        }	
		
		return true;

	}
	
	/**
	 * Perform Programmatic application installation.
	 * 
	 * @param appName The name of the Application
	 * @param earPath path to the ear.
	 * @param target target cluster/node/server
	 * @throws Exception
	 */
	private void installApplication(Session session, String earPath, String appName, String target, Map<String, ? extends Object> options) throws Exception {

		// Every web and EJB module is sent to the same target.
		Hashtable modulesToServers = buildModulesToServersMap(earPath, target);
		
        String wid = session==null?null:session.toString();
        
        Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put("app.client.locale", java.util.Locale.getDefault());
		env.put("moduleToServer", modulesToServers);
		
		// Given options are added last, so they override the locale or moduleToServer entries.
		if (options != null) {
			env.putAll(options);
		}
    	
		AppLocalInstallNotificationListener appNotificationListener = new AppLocalInstallNotificationListener();

		// Installs into the session's workspace, then waits for the listener. A Failed event
		// becomes an exception, which deployApp turns into CWMTC2019E.
		this.getAppManagement().installApplicationLocal(earPath, appName, env, appNotificationListener, wid);
    	appNotificationListener.waitForNotification();
    	if (appNotificationListener.isFailed()) {
    		throw new Exception("Application installation failed: " + appName);
    	}
    	

	}

	
	/**
	 * Builds the module/server mapping to assign all the app modules to the target server.
	 * 
	 * @param earPath entire path to the module
	 * @param target server to install target into
	 * @return
	 * @throws OpenFailureException
	 */
	private Hashtable<String, String> buildModulesToServersMap(String earPath, String target) throws OpenFailureException {
		Hashtable<String, String> module2serverMap = new Hashtable<String, String>();
		// Opens the EAR to list its modules. The EAR is closed after the loop.
		EARFile earFile = EarUtils.getEarFile(earPath,false, true);
		String key;
		for (Iterator iterator = earFile.getModuleRefs().iterator(); iterator.hasNext();) {
			ModuleRef moduleRef = (ModuleRef) iterator.next();
			key = null;
			if (moduleRef.isWeb()) {
				// Example: the module web.war gives the key "web.war+WEB-INF/web.xml".
				key = moduleRef.getUri() + "+" + WEB_DEPLOYMENT_DESCRIPTOR_URI;
			}
			else
				if (moduleRef.isEJB()) {
					key = moduleRef.getUri() + "+" + EJB_DEPLOYMENT_DESCRIPTOR_URI;
				}
				else
					logger.fine("The module " + moduleRef.getUri() + " is neither a WEB or EJB type module."); 
			if (key != null) {
				logger.fine("Requesting module " + key + " to be mapped to " + target);
				module2serverMap.put(key, target);
			}
		}
		earFile.close();
		return module2serverMap;
	}
	
	
	
	
    private AppManagement getAppManagement() {
    	
    	if ( appManagement == null ) {
    		try {
    			// A proxy is created only for DEPLOY, REMOVE and MIGRATE. Otherwise the field
    			// stays null and null is returned.
    			switch (command) {
    			case DEPLOY: 
    			case REMOVE:
    			case MIGRATE:
    			
    				appManagement = AppManagementProxy.getLocalProxy();
    				
    				break;
    			}

    		} catch (Exception e) {
    			// Proxy creation failures become unchecked. The execute methods catch them with
    			// their Throwable handler.
    			throw new RuntimeException(e); // something is seriously wrong
    		}
    	}
    	return appManagement;
    }
	
    private AdminService getAdminService() {
        
    	if (adminService == null) {
            // Fetched once and reused.
            adminService = AdminServiceFactory.getAdminService();
    	}
        
        return adminService;
    }
    
	
	private ObjectName getAppManagementMBean() throws MalformedObjectNameException, NullPointerException {
        
	    // Calls getAdminService in this line, which fills the field that the query below reads.
	    String queryString = "WebSphere:type=AppManagement,process=" + getAdminService().getProcessName() + ",*";
        logger.fine("queryString = " + queryString);
        
        
        ObjectName queryName = new ObjectName(queryString);
        
        Set<ObjectName> set = this.adminService.queryNames(queryName, null);

        // Returns the first match. An empty result makes next() throw NoSuchElementException.
        return set.iterator().next();
    }
	
	

    
//--------------------------------------------------------------------------
//public class    - AppInstallNotificationListener
//--------------------------------------------------------------------------    
    public class AppInstallNotificationListener implements NotificationListener {
    	
        public static final String COPYRIGHT =  "Copyright IBM Corporation 2009.";
    	
    	
    	/** Classname for logging purposes. */
        private final String CLASS_NAME         = AppInstallNotificationListener.class.getName();
        
        
        /**
         * The lock guards the flags below, and the condition wakes waitForNotification.
         */
        Lock appInstallTaskStatusLock = new ReentrantLock();
        Condition appInstallTaskComplete = appInstallTaskStatusLock.newCondition();
        
        /**
         * Ends the wait loop. complete and failed record which final status arrived.
         */
        private boolean isAppInstallTaskComplete    = false;
                
        private boolean complete                    = false;
        private boolean failed                      = false;
        private boolean error                       = false;
        private Throwable cause                     = null;

        /**
         * Tracks the application installation/uninstallation notifications. 
         */    
		@Override
		public void handleNotification(Notification notification, Object handback) {
			
			logger.entering(CLASS_NAME, "handleNotification",notification);
			
			// The notification's user data is expected to be an AppNotification with taskName and
			// taskStatus.
			AppNotification appNotification = (AppNotification) notification.getUserData();
			logger.fine(" ---  taskName:" + appNotification.taskName + "  taskStatus:" + appNotification.taskStatus);
			   
			// Install and uninstall events are handled alike. Any other task name is ignored.
			if ((appNotification.taskName).equals("InstallApplication")) {
				
			    appInstallTaskStatusLock.lock();
			    try {
				    if ((appNotification.taskStatus).equals("Completed")) {

					   logger.fine("Application installation succeeded");

					   
					   // On a final status, the listener first deregisters from the AppManagement
					   // MBean, then sets the flags and signals the waiter.
					   DeployAlphabloxServiceCommand.this.getAdminService().removeNotificationListener(getAppManagementMBean(), this);
					   isAppInstallTaskComplete = true;
					   complete = true;
					   appInstallTaskComplete.signal();
					   
				   } else if ((appNotification.taskStatus).equals("Failed")) {
					   
					   logger.severe("Application installation failed");
					   logger.severe("Notification message = " + appNotification.message);
					   DeployAlphabloxServiceCommand.this.getAdminService().removeNotificationListener(getAppManagementMBean(), this);
					   isAppInstallTaskComplete = true;
					   failed = true;
					   appInstallTaskComplete.signal();
				   } else {
					   // Statuses other than Completed and Failed leave the flags unchanged, and
					   // the waiter keeps waiting.
					   logger.fine("Application installation is still in progress.");
				   }
			    
			   } catch (Throwable e) {
				   // A throwable in the handler is stored for isError and getCause.
				   logger.severe(e.getLocalizedMessage());
				   error = true;
				   cause = e;
			   }
			   finally {
				  appInstallTaskStatusLock.unlock();
			   }
			   
			} else if ((appNotification.taskName).equals("UninstallApplication")) {
				
				appInstallTaskStatusLock.lock();
				try {
					if ((appNotification.taskStatus).equals("Completed")) {

				    logger.fine("Application uninstallation succeeded");
				    DeployAlphabloxServiceCommand.this.getAdminService().removeNotificationListener(getAppManagementMBean(), this);
				    isAppInstallTaskComplete = true;
				    complete = true;
				    appInstallTaskComplete.signal();
				     
				   } else if ((appNotification.taskStatus).equals("Failed")) {
					   
					   logger.severe("Application uninstallation failed");
					   logger.severe("Notification message = " + appNotification.message);
					   DeployAlphabloxServiceCommand.this.getAdminService().removeNotificationListener(getAppManagementMBean(), this);
					   isAppInstallTaskComplete = true;
					   failed = true;
					   appInstallTaskComplete.signal();
				   } else {
					   logger.fine("Application installation is still in progress.");
				   }
   				} catch (Throwable e) {
   					logger.severe(e.getLocalizedMessage());
   					error = true;
   					cause = e;
   				} 
			finally {
					appInstallTaskStatusLock.unlock();
				}
			}
			
			logger.exiting(CLASS_NAME, "handleNotification");
		}
        
    	   
	    /**
	     * Listens for a Application Installation/Uninstall to complete before returning and letting other processes run through.
	     * 
	     */
		public void waitForNotification() {
			
	    	appInstallTaskStatusLock.lock();
	    	try {
	    		// The flag is checked again after every timed wait, so the loop ends only when a
	    		// Completed or Failed event has set it.
	    		while (!isAppInstallTaskComplete) {

	    			// Wait in intervals of up to two minutes.
	    			appInstallTaskComplete.await(120, TimeUnit.SECONDS);
	    		}
			} catch (InterruptedException e) {
				// We just complete the operation in the finally clause.
			} finally {
				// An interrupt ends the wait without an outcome. The flags stay as they were last
				// set.
				appInstallTaskStatusLock.unlock();
			}
		}

    	
		public Throwable getCause() {
			return cause;
		}
    	
		public boolean isComplete() {
			return complete;
		}
    	
		public boolean isError() {
			return error;
		}
    	
		public boolean isFailed() {
			return failed;
		}
    }
    
  //--------------------------------------------------------------------------
  //public class    - AppLocalInstallNotificationListener
	 //--------------------------------------------------------------------------    
    public class AppLocalInstallNotificationListener implements AppNotification.Listener {
    	
        public static final String COPYRIGHT =  "Copyright IBM Corporation 2009.";
    	
    	
    	/** Classname for logging purposes. */
        private final String CLASS_NAME         = AppInstallNotificationListener.class.getName();
        
        
        Lock appInstallTaskStatusLock = new ReentrantLock();
        Condition appInstallTaskComplete = appInstallTaskStatusLock.newCondition();
        
        private boolean isAppInstallTaskComplete    = false;
                
        private boolean complete                    = false;
        private boolean failed                      = false;
        private boolean error                       = false;
        private Throwable cause                     = null;

        /**
         * Tracks the local application installation/uninstallation events. 
         */    
		public void appEventReceived(AppNotification appNotification) {
			
			// The trace entry is labelled handleNotification, although the method is
			// appEventReceived.
			logger.entering(CLASS_NAME, "handleNotification",appNotification);

			// Receives events directly from the local install and uninstall calls, so no MBean
			// deregistration is needed. Otherwise it follows the same status rules as the
			// notification listener.
			if ((appNotification.taskName).equals("InstallApplication")) {
				
			    appInstallTaskStatusLock.lock();
			    try {
				    if ((appNotification.taskStatus).equals("Completed")) {

					   logger.fine("Application installation succeeded");
					   // Set before signal while the lock is held, so a waiter woken here sees the
					   // final status.
					   isAppInstallTaskComplete = true;
					   complete = true;
					   appInstallTaskComplete.signal();
					   
				   } else if ((appNotification.taskStatus).equals("Failed")) {
					   
					   logger.severe("Application installation failed");
					   logger.severe("Notification message = " + appNotification.message);
					   isAppInstallTaskComplete = true;
					   failed = true;
					   appInstallTaskComplete.signal();
				   } else {
					   logger.fine("Application installation is still in progress.");
				   }
			    
			   } catch (Throwable e) {
				   // The throwable is kept for isError and getCause.
				   logger.severe(e.getLocalizedMessage());
				   error = true;
				   cause = e;
			   }
			   finally {
				  appInstallTaskStatusLock.unlock();
			   }
			   
			} else if ((appNotification.taskName).equals("UninstallApplication")) {
				
				appInstallTaskStatusLock.lock();
				try {
					if ((appNotification.taskStatus).equals("Completed")) {

				    logger.fine("Application uninstallation succeeded");
				    isAppInstallTaskComplete = true;
				    complete = true;
				    appInstallTaskComplete.signal();
				     
				   } else if ((appNotification.taskStatus).equals("Failed")) {
					   
					   logger.severe("Application uninstallation failed");
					   logger.severe("Notification message = " + appNotification.message);
					   isAppInstallTaskComplete = true;
					   failed = true;
					   appInstallTaskComplete.signal();
				   } else {
					   logger.fine("Application installation is still in progress.");
				   }
   				} catch (Throwable e) {
   					logger.severe(e.getLocalizedMessage());
   					error = true;
   					cause = e;
   				} 
			finally {
					appInstallTaskStatusLock.unlock();
				}
			}
			
			logger.exiting(CLASS_NAME, "handleNotification");
		}
        
    	   
	    /**
	     * Listens for a Application Installation/Uninstall to complete before returning and letting other processes run through.
	     * 
	     */
		public void waitForNotification() {
			
	    	appInstallTaskStatusLock.lock();
	    	try {
	    		// Same wait loop as the notification listener, using 120-second timed waits.
	    		while (!isAppInstallTaskComplete) {

	    			// Wait in intervals of up to two minutes.
	    			appInstallTaskComplete.await(120, TimeUnit.SECONDS);
	    		}
			} catch (InterruptedException e) {
				// We just complete the operation in the finally clause.
			} finally {
				// The lock is always released, whether the wait ended normally or by interrupt.
				appInstallTaskStatusLock.unlock();
			}
		}

    	
		public Throwable getCause() {
			return cause;
		}
    	
		public boolean isComplete() {
			return complete;
		}
    	
		public boolean isError() {
			return error;
		}
    	
		public boolean isFailed() {
			return failed;
		}
    }
	
}
