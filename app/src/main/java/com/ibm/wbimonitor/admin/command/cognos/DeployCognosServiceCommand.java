package com.ibm.wbimonitor.admin.command.cognos;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.etools.commonarchive.ModuleRef;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ClusterMember;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.DataSource;
import com.ibm.wbimonitor.server.configutil.JDBCProvider;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.Security;
import com.ibm.wbimonitor.server.configutil.Server;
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
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
import javax.management.QueryExp;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One instance serves one command run. execute stores the action code in command, and the action
 * method it calls fills the parameter fields. The shared commandResult is reset at the start of
 * each action and handed to setCommandResult at its end; the migrate and check-install names only
 * record their code and leave the result untouched.
 */
public class DeployCognosServiceCommand extends AbstractAdminCommand implements Constants
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013.";

    public static String ABX_VERSION = "" ;

    private final static String CLASS_NAME = DeployCognosServiceCommand.class.getName();               
	private final static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Filled by getUserRegistryType in executeDeploy: 1 when security is off, 2 for a WIM
	 * registry, 3 for an LDAP registry. Other actions leave it at 0, so a startup XML rebuilt by
	 * executeDeleteMember takes neither authentication branch in setStartupXML, and
	 * setApplicationMappings changes no role columns for it.
	 */
	private int registryType = 0;  
	
    /**
     * Action codes stored in command by execute. getAppManagement switches on them, and ADDMEMBER
     * in particular reuses the deploy path but skips the cell-wide resources, the install of the
     * app and the server and node parameters.
     */
    public static final int DEPLOY = 1 ;    
    public static final int REMOVE = 2 ;  
    public static final int ADDMEMBER = 3 ;
    public static final int DELETEMEMBER = 4 ;  
    public static final int MIGRATE = 5 ; 
    public static final int TEST = 6 ;  
    public static final int SETDISP = 7 ;
    public static final int SETDBPW = 8 ;
    public static final int SETADMIN = 9 ;
    public static final int TEMPTEST = 10 ;
    
    /**
     * Stays 0 until execute assigns it, and execute does so before it calls any action method, so
     * every method that tests command sees the final value.
     */
    private int command = 0 ;
    
    // Command name
    protected String commandName = null;

    /**
     * Used for the showVariables, setVariable, removeVariable and setTraceSpecification admin
     * commands and to load the cell; every call passes the session from getConfigSession.
     */
    protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();

    /**
     * Filled on first use by getCell. setStartupXML reads the field directly when it writes the
     * file, which works because getCell has already run earlier in that method.
     */
    protected Cell cell = null;
      
    /**
     * Target of a single-server run, read from the server and node parameters. For an unmanaged
     * process given no target at all, validateParms fills both from the running admin service
     * instead.
     */
    protected String singleServer = null; 
    protected String singleNode = null; 
    /**
     * Set together in validateParms: the variable form below is stored in server configuration,
     * and the Path form is the resolved directory used for file checks and as COG_ROOT when
     * instances share the install.
     */
    protected String cognosInstallRoot = null;
    protected String cognosInstallRootPath = null;
    /**
     * Defaults to "p2pd". A user-given root or the root of the already installed application
     * replaces it, and it becomes the first path segment of every URL built in setStartupXML.
     */
    protected String cognosContextRoot = "p2pd";
    /**
     * True only when setCognosContextRoot should rewrite the installed root: either the user gave
     * a root that differs from the installed one, or no installed root was found.
     */
    protected boolean setNewContextRoot = false;
    protected String cluster = null; 
    /**
     * Filled from the server and node parameters only in executeDeleteMember, where the cluster
     * member matching both names is the one whose startup file is deleted.
     */
    protected String memberName = null;
    protected String memberNodeName = null;

    /**
     * Set to true in deploy validation when cell security is enabled; nothing in the shown code
     * resets it.
     */
    protected boolean isSecurity = false;
    /**
     * Each of these flags is true only for a non-blank parameter, so a parameter of spaces counts
     * as not given when validateParms checks which targets were combined.
     */
    protected boolean isServerSpecified = false;
    protected boolean isNodeSpecified = false;
    protected boolean isClusterSpecified = false;
    
    /**
     * Comes from the bitMode parameter (64 or 32), from Helper.is64 when the parameter is absent,
     * or on add-member from the COGNOS_BITMODE variable. It picks the "bin64" or "bin" directory
     * and the value written to COGNOS_BITMODE.
     */
    protected boolean is64bit = false;
    /**
     * Taken from the dbName parameter on deploy or the COGNOS_DBNAME variable on add-member. When
     * still null, setStartupXML fills it with the data source's database name, or with the
     * database user name for the "OracleAdvanced" type.
     */
    protected String dbName = null;
    protected String dbUserName = null;
    protected String dbUserPassword = null;
    /**
     * Fixed to "WBM_Provider" on deploy; the admin and dispatcher actions read it from the
     * adminNamespace parameter, where it may stay null and is then written as an empty property.
     */
    protected String adminNameSpace = null;
    protected String adminUserName = null;
    protected String adminPassword = null;
    protected String schema = null;
    /**
     * Read from the dispURI parameter only by the dispatcher action. When it is null,
     * setStartupXML sets it to the first external dispatcher URL it builds. On deploy setEndPoint
     * runs before that and writes an empty URL, while setEndPointMashup runs after and uses the
     * generated one.
     */
    protected String dispURI = null;
    protected String option = null;
   
    /**
     * Filled lazily by getAppManagement; setCognosContextRoot reads the field directly after
     * calling the getter in the same method.
     */
    private AppManagement appManagement;
    /**
     * Filled lazily by getAdminService, which getAppManagementMBean calls before it reads the
     * field directly.
     */
    private AdminService adminService;

	/**
	 * Cached config session. Several calls read this field directly rather than through
	 * getConfigSession, so they depend on getConfigSession or setConfigSession having run before
	 * them, which the earlier queries in each such method ensure.
	 */
	private Session session = null;
    
    /**
     * One result object reused by every action: reset clears it, a failure text is preset, and the
     * success or error text then replaces it before it is handed to the framework.
     */
    protected CommandResultImpl commandResult = new CommandResultImpl() ;
    
	// Deployment descriptor paths used to key the module to server mappings
    private static final String WEB_DEPLOYMENT_DESCRIPTOR_URI  = "WEB-INF/web.xml";
    /**
     * Appended after a "+" to a module URI to form the key in buildModulesToServersMap, for
     * example "web.war+WEB-INF/web.xml" for a web module.
     */
    private static final String EJB_DEPLOYMENT_DESCRIPTOR_URI  = "META-INF/ejb-jar.xml";
    
    /**
     * The framework builds the command either from metadata or from saved command data; both
     * constructors keep the name, which execute later matches against the fixed command names to
     * choose the action.
     */
    public DeployCognosServiceCommand(CommandMetadata commandMetaData, String commandName) throws CommandNotFoundException
    {
        super(commandMetaData);
        this.commandName = commandName;
    }

    public DeployCognosServiceCommand(CommandData commandData, String commandName) throws CommandNotFoundException, CommandLoadException
    {
        super(commandData);
        this.commandName = commandName;
    }

	/**
	 * Left empty on purpose: the action methods check their own parameters, so a bad parameter is
	 * reported through the command result with its message instead of being thrown from here.
	 */
	public void validate() throws CommandValidationException {
		// Parameters are validated in validateParms
	}
    /**
     * Override of superclass' getParameter method.  Performs extra processing to trim off
     * whitespaces for String parameters.
    */
    @Override
    public Object getParameter(String paramName) throws InvalidParameterNameException
    {
        // Trims String values and returns other types and null unchanged, so " node1 " becomes
        // "node1" and a value of only spaces becomes "", which the length checks in validateParms
        // then treat as missing.
        Object result = super.getParameter(paramName);
        if ((result != null) && (result instanceof String))
        {
            String resultString = (String)result;
            return resultString.trim();
        }
        return result;
    }

    private void validateOptionParms() throws CommandValidationException
    {
		logger.entering(CLASS_NAME, "validateStatusParms") ;

        option = (String) getParameter("option");

		logger.logp(Level.FINE, CLASS_NAME, "validateStatusParms", " Test option is "+option) ;

		logger.exiting(CLASS_NAME, "validateStatusParms") ;
		return ;
    }

    /**
     * Used by the database-user action. Giving both values or neither passes; giving exactly one
     * fails with CWMTC2155E. Only null is tested here, so an empty string counts as given.
     */
    private void validateDBParms() throws CommandValidationException
    {
		logger.entering(CLASS_NAME, "validateDBParms") ;

        dbUserName = (String) getParameter("dbUserName");
        dbUserPassword = (String) getParameter(  "dbUserPassword");
         
        // Its ok to have no user ID and password, but not ok to only specify one
        if(((dbUserName == null) && (dbUserPassword != null)) ||
           ((dbUserName != null) && (dbUserPassword == null)))
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateDBParms", "DB username missing or DB password missing when the other was specified.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateDBParms", Messages.getString("CWMTC2155E"))  ;           	
        	throw new CommandValidationException(Messages.getString("CWMTC2155E"));
        }
         
		logger.exiting(CLASS_NAME, "validateDBParms") ;
		return ;
    }

    /**
     * Used by the admin-user action. The namespace is optional, but the user name and password
     * must come as a pair or both be left out, otherwise CWMTC2143E is thrown.
     */
    private void validateAdminParms() throws CommandValidationException
    {
		logger.entering(CLASS_NAME, "validateAdminParms") ;

        adminNameSpace = (String) getParameter("adminNamespace");
        adminUserName = (String) getParameter("adminUserName");
        adminPassword = (String) getParameter("adminPassword");

        // Its ok to have no user ID and password, but not ok to only specify one
        if(((adminUserName == null) && (adminPassword != null)) ||
           ((adminUserName != null) && (adminPassword == null)))
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateAdminParms", "Admin username missing or admin password missing when the other was specified.") ;
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateAdminParms", Messages.getString("CWMTC2143E"))  ;           	
        	throw new CommandValidationException(Messages.getString("CWMTC2143E"));
        }
        
		logger.exiting(CLASS_NAME, "validateAdminParms") ;
		return ;
    }
    
    /**
     * Used by the dispatcher action. dispURI may be absent, in which case setEndPoint writes an
     * empty URL value and setEndPointMashup returns without a change. The admin pair must be given
     * together or not at all.
     */
    private void validateDispParms() throws CommandValidationException
    {
		logger.entering(CLASS_NAME, "validateDispParms") ;

		dispURI = (String) getParameter("dispURI");
        adminNameSpace = (String) getParameter("adminNamespace");
        adminUserName = (String) getParameter("adminUserName");
        adminPassword = (String) getParameter("adminPassword");

        // Its ok to have no user ID and password, but not ok to only specify one
        if(((adminUserName == null) && (adminPassword != null)) ||
           ((adminUserName != null) && (adminPassword == null)))
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateDispParms", "Admin username missing or admin password missing when the other was specified.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateDispParms", Messages.getString("CWMTC2143E"))  ;           	
        	throw new CommandValidationException(Messages.getString("CWMTC2143E"));
        }
		logger.exiting(CLASS_NAME, "validateDispParms") ;
		return ;
    }
    
    /**
     * Method that validates the parameters given on the command.
     * 
     * @throws CommandValidationException
     */
    private void validateParms() throws CommandValidationException
    {
		// Fills the fields for deploy, remove and add-member, in order: the deploy-only checks
		// (database, bit mode, admin credentials, context root), then the target (cluster, or
		// server and node), the existence of that target, the install root, and for add-member the
		// values that deploy saved earlier. Any failure is thrown as CommandValidationException,
		// which executeDeploy turns into the error result.
		logger.entering(CLASS_NAME, "validateParms") ;

		// Only deploy requires database credentials, and it is stricter than validateDBParms: both
		// values must be present and non-empty, so an empty password is rejected here.
		if (command==DEPLOY)
		{
	        dbName = (String) getParameter("dbName");
	        dbUserName = (String) getParameter("dbUserName");
	        dbUserPassword = (String) getParameter(  "dbUserPassword");
	         
	        // Make sure the dbUserName and the dbUserPassword are provided
	        if( (dbUserName == null) || (dbUserName.length() == 0) || 
	            (dbUserPassword == null) || (dbUserPassword.length()== 0))
	        {
	        	throw new CommandValidationException(Messages.getString("CWMTC2155E"));
	        }
	        
	        // Only 64 and 32 change the field; any other number, such as 16, leaves is64bit at its
	        // current value without a message.
	        Integer bitModeValue = (Integer)getParameter("bitMode");
	        if( bitModeValue != null)
	        {
       			 if( bitModeValue.intValue() == 64 )
       			 {
       				 is64bit = true;
       				 logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Setting bitMode to 64");
       			 } else if (bitModeValue.intValue() == 32 )
       			 {
       				 is64bit = false;       				 
       				 logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Setting bitMode to 32");
       			 }
	        }else
	        {
	        	// With no bitMode parameter the platform check in Helper decides, so the value
	        	// written to COGNOS_BITMODE follows the running JVM.
	        	boolean is64 = Helper.is64();
	        	this.is64bit = is64;
	        	logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Setting 64bit to:"+is64);
	        }

	        // The namespace is fixed before the credentials are read, so on deploy a user-given
	        // adminNamespace is never used.
	        adminNameSpace = "WBM_Provider"; 
	        adminUserName = (String) getParameter("adminUserName");
	        adminPassword = (String) getParameter("adminPassword");

	        // Its ok to have no user ID and password, but not ok to only specify one
	        if(((adminUserName == null) && (adminPassword != null)) ||
	           ((adminUserName != null) && (adminPassword == null)))
	        {
	        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "Admin username missing or admin password missing when the other was specified.") ;
	        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2143E"))  ;           	
	        	throw new CommandValidationException(Messages.getString("CWMTC2143E"));
	        }

	       
	        // With security enabled the admin user name and password are required
		    try {
		        // With cell security enabled both admin values become mandatory and non-empty. A
		        // failure to read the cell or its security settings is rethrown as a validation
		        // error.
		        if(getCell().getSecurity().isEnabled())
		        {
		            isSecurity = true;
		        	if((adminUserName == null || adminUserName.length() == 0) || 
		        	   (adminPassword == null || adminPassword.length() == 0))
		        	{
		        		throw new CommandValidationException(Messages.getString("CWMTC2143E"));
		        	}
		        	
		        	// Admin namespace 
		        	if((adminNameSpace == null) || (adminNameSpace.length() == 0))
		        	{
		        		adminNameSpace = "WBM_Provider";
		        	}
		        }	        	
			} catch (WBMManagementException e1) {
				throw new CommandValidationException(e1, e1.getMessage());
			}

	        //
	        // Handle the context root, user specified overrides existing
	        // setNewContextRoot is used later do to it being a changed 
	        // value or not specified.
	        //
	    	String contextRoot = (String) getParameter("contextRoot");
	    	// A user-given root must not contain spaces: "my root" fails with CWMTC2264E. It is
	    	// then compared with the installed root; for example, installed "p2pd" and user
	    	// "reports" sets setNewContextRoot, while user "p2pd" leaves it false so no rewrite
	    	// happens.
	    	if (contextRoot!=null && contextRoot.length()>0)
	    	{
	    		contextRoot = contextRoot.trim();
	    		if (contextRoot.indexOf(" ")>-1)
	    		{
	        		throw new CommandValidationException(Messages.getString("CWMTC2264E"));
	    		}
	    		this.cognosContextRoot = contextRoot;
	    		logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Context Root set by user to:"+this.cognosContextRoot);
	    		
	    		String oldContextRoot = Helper.getCognosContextRoot(this.getAppManagement(), this.getConfigSession());
	    		if (this.cognosContextRoot.equals(oldContextRoot))
	    		{
		    		logger.logp(Level.INFO, CLASS_NAME, "validateParms", " Old and new Context Roots are the same:"+oldContextRoot);	    			
	    		}else
	    		{
		    		this.setNewContextRoot = true;
		    		logger.logp(Level.INFO, CLASS_NAME, "validateParms", " Old Context Root is:"+oldContextRoot);	    			
	    		}
	    	}else
	    	{
	    		// Without a user value the installed root is kept and no rewrite happens. When no
	    		// installed root is found, the default "p2pd" stays and is marked to be set after
	    		// install.
	    		String oldContextRoot = Helper.getCognosContextRoot(this.getAppManagement(), this.getConfigSession());
	    		if (oldContextRoot!=null)
	    		{
	        		this.cognosContextRoot =oldContextRoot; 
		    		logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Context Root from application is:"+this.cognosContextRoot);	    			
	    		}else{
	    			this.setNewContextRoot = true;
		    		logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Context Root defaults to:"+this.cognosContextRoot);
	    		}
	    	}

		}

		// Add-member never reads server or node, so it is driven by the cluster parameter alone
		// and the standalone fallback below applies only if cluster is missing too.
		if (command!=ADDMEMBER)
		{
			singleServer = (String) getParameter("server");
			singleNode = (String) getParameter(  "node");
		}
		cluster = (String) getParameter("cluster");
		
		// If user didn't specify any of the target parms, a standalone server targets itself.
        if((cluster == null) && (singleServer == null) && (singleNode == null)) 
        {
			logger.logp(Level.INFO, CLASS_NAME, "validateParms", "Both cluster and server/node are null") ;
			AdminService as = this.getAdminService() ;
			if (as!=null)
			{
				logger.logp(Level.INFO, CLASS_NAME, "validateParms", " Server type is:"+as.getServerType()+" AdminConstants.STANDALONE_PROCESS="+"UnManagedProcess") ;				
				if ("UnManagedProcess".equals(as.getProcessType()))
				{
					singleNode = as.getNodeName() ;
					singleServer = as.getProcessName() ;
					logger.logp(Level.INFO, CLASS_NAME, "validateParms", "This is a standalone server, using server="+singleServer+" and node="+singleNode) ;
				}
			}else
			{
				logger.logp(Level.INFO, CLASS_NAME, "validateParms", " No Admin Service") ;
			}
        }      

        // set the state isClusterSpecified isServerSpecified isNodeSpecified according to whether parameter has been specified or not
        isServerSpecified = singleServer != null && singleServer.trim().length() > 0;
        isNodeSpecified = singleNode != null && singleNode.trim().length() > 0;
        isClusterSpecified = cluster != null && cluster.trim().length() > 0;
        
        //Check only cluster or only one server or one node have been specified.
        
        if(isClusterSpecified && isServerSpecified)
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "You cannot specify both the -cluster and -server parameters.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2103E"))  ;           	
         	throw new CommandValidationException(Messages.getString("CWMTC2103E")); 
        }

        if(isClusterSpecified && isNodeSpecified)
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "You cannot specify both the -cluster and -node parameters.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2140E"))  ;  
         	throw new CommandValidationException(Messages.getString("CWMTC2140E")); 
        }

        if(isServerSpecified && !isNodeSpecified)
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "If you specify the -server parameter, you must also specify the -node parameter.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2141E"))  ;  
         	throw new CommandValidationException(Messages.getString("CWMTC2141E")); 
        }

        if(isNodeSpecified && !isServerSpecified)
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "If you specify the -node parameter, you must also specify the -server parameter.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2141E"))  ;
         	throw new CommandValidationException(Messages.getString("CWMTC2142E")); 
        }
        
        if(!isNodeSpecified && !isClusterSpecified) 
        {
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", "No node and server and no cluster specified.")  ;           	
        	logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2103E"))  ;  
         	throw new CommandValidationException(Messages.getString("CWMTC2103E")); 
        } 
           
        // Check if any of the specified -cluster, -node or -server actually exists
    	try {
	        // The server check looks the server up on the already validated node, so it runs only
	        // after the node check has passed.
	        if (isClusterSpecified && (getCell().getCluster(cluster) == null))
	        {
	            logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", MessageFormat.format("The specified cluster, named ''{0}'', does not exist.", cluster)) ;			
	     		logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2104E", cluster));
	            throw new CommandValidationException(Messages.getString("CWMTC2104E", cluster));
	        }
	        
	        if (isNodeSpecified && getCell().getNode(singleNode) == null)
	        {
	            logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", MessageFormat.format("The specified node, named ''{0}'', does not exist.", singleNode)) ;			
	            logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2105E", singleNode));
	            throw new CommandValidationException(Messages.getString("CWMTC2105E", singleNode));
	        }
	        
	        if (isServerSpecified && getCell().getNode(singleNode).getServer(singleServer) == null)
	        {
	            logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", MessageFormat.format("The specified server, named ''{0}'', does not exist on node ''{1}''.", singleServer, singleNode)) ;
	            logger.logp(Level.SEVERE, CLASS_NAME, "validateParms", Messages.getString("CWMTC2106E", singleServer, singleNode));
	            throw new CommandValidationException(Messages.getString("CWMTC2106E", singleServer, singleNode));
	        }
    	} catch (WBMManagementException e) {
			throw new CommandValidationException(e, e.getMessage());
		}

        // Both forms point at the same directory: the variable form keeps the server variable
        // portable, and the resolved form (install root path plus "/cognos") is used for file
        // lookups and local paths.
        cognosInstallRoot = "${WAS_INSTALL_ROOT}/cognos";
        cognosInstallRootPath = Helper.getWASInstallRootPath() + "/" + "cognos";
        
        // Add-member reuses what deploy stored as cell-scope variables, COGNOS_DBNAME and
        // COGNOS_BITMODE, so the new member gets the same database and bit mode. If the cell name
        // cannot be read the scope stays null and the variable read fails into a validation error.
        // The installed context root is reused as well.
        if (command==ADDMEMBER)
        {
        	String scope = null;
        	try{
        		scope = "Cell="+this.getCell().getName();
        	}catch(Exception e){}
            try {
				dbName = getWASvariable(scope, "COGNOS_DBNAME");
				String bitMode = getWASvariable(scope, "COGNOS_BITMODE");
				if (bitMode!=null && "64".equalsIgnoreCase(bitMode))
				{
					this.is64bit = true;
				}
			} catch (Exception e) {
	        	throw new CommandValidationException(e, e.getMessage());
			}
			
			String oldContextRoot = Helper.getCognosContextRoot(this.getAppManagement(), this.getConfigSession());
			if (oldContextRoot!=null)
			{
				this.cognosContextRoot = oldContextRoot;
			}
			
        }
        
		logger.exiting(CLASS_NAME, "validateParms") ;
		return ;
	}
    
	/**
	 * Loaded once per command from the config session and reused by every later call; the first
	 * call therefore needs a working session.
	 */
	private Cell getCell() throws WBMManagementException
    {
        if (cell == null)
        {
            cell = Cell.getCell(configServiceConnection, getConfigSession());
        }
        
        return cell;
    }

	/**
     * Runs the action selected by the command name.
     * 
	 * This method is called by the framework when this command is run in the client.
     * 
     */
    public void execute()
    {
		// Maps the command name to its action. Deploy and remove call stopApplication first, whose
		// failures are only logged, so the action goes on even when the app cannot be stopped.
		// Add-member skips the stop. An unknown name does nothing and sets no result.
		logger.entering(CLASS_NAME, "execute") ;

        if ("wbmDeployCognosService".equals(commandName))
        {
        	this.command = DEPLOY ;
            stopApplication();
            executeDeploy(false);        	
        }else if ("wbmRemoveCognosService".equals(commandName))
        {
        	this.command = REMOVE ;
            stopApplication();
            executeDeploy(true);        	
        }else if ("wbmAddMemberCognosService".equals(commandName))
        { 
        	this.command = ADDMEMBER ;
            executeDeploy(false);
        }else if ("wbmDeleteMemberCognosService".equals(commandName))
        {
        	this.command = DELETEMEMBER ;
            executeDeleteMember();        	
        }else if ("wbmMigrateCognosService".equals(commandName))
        {
        	this.command = MIGRATE ;          
        }else if ("wbmCheckCognosInstall".equals(commandName))
        {
        	this.command = TEST ;
        }else if ("wbmSetCognosDatabaseUser".equals(commandName))
        {
        	this.command = SETDBPW ;
            setDBuserpassword();        	
        }else if ("wbmSetCognosAdminUser".equals(commandName))
        {
        	this.command = SETADMIN ;
            setAdminUserpassword();        	
        }else if ("wbmSetCognosDispatcher".equals(commandName))
        {
        	this.command = SETDISP ;
            executeSetDispatcher();        	
        }else if ("wbmCognosTest".equals(commandName))
        {
        	this.command = TEMPTEST ;
            executeDebugTest();        	
        }
		logger.exiting(CLASS_NAME, "execute") ;
		return ;
    }
    
    /**
     * Sets a fixed result text and changes no configuration.
     */
    private void executeDebugTest()
    {
		logger.entering(CLASS_NAME, "executeDebugTest") ;

		commandResult.reset();
		
    	commandResult.setResult("Start out message");
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "executeDebugTest") ;
		return ;
    }
    
    private void setDBuserpassword(){
		logger.entering(CLASS_NAME, "setDBuserpassword") ;

    	// The preset failure text is replaced on success and also in both catch blocks, so the
    	// caller always receives a specific message. The alias Cognos_JDBC_Alias is updated in
    	// place when it exists and created otherwise.
    	commandResult.reset();
    	commandResult.setResult(Messages.getString("CWMTC2129E"));

    	try{

        	this.validateDBParms();
        	
        	this.setDBAuthAliases(false);
        	
        	commandResult.setResult(Messages.getString("CWMTC2120I"));        	
    	}catch( CommandException e ){
    		commandResult.setResult( Messages.getString("CWMTC2131E", e.toString()));
        	commandResult.setException(e);                
    	}catch( Throwable e ){
    		commandResult.setResult( Messages.getString("CWMTC2131E", e.toString()));
        	commandResult.setException(e);                    		
    	}
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "setDBuserpassword") ;
    	return ;
    }

    
    private void setAdminUserpassword(){
		logger.entering(CLASS_NAME, "setAdminUserpassword") ;

    	// Writes the admin credentials to the alias named by the endpoint settings, or to the
    	// ADMIN_ALIAS_NAME property (default "Cognos_Admin_Alias") when the endpoint has none. It
    	// then stores the namespace and alias name back into the endpoint's properties so that
    	// both stay consistent.
    	commandResult.reset();
    	commandResult.setResult(Messages.getString("CWMTC2129E"));

    	try{

        	this.validateAdminParms();
        	
        	Endpoint end = Helper.getEndPointSettings(this.getConfigService(), this.getConfigSession(), this.getCell());
        	
        	String authAlias = end.authalias;
        	if ((authAlias==null) || (authAlias.length()==0))
        	{
        		authAlias = Helper.getMonitorCongnosProperty("ADMIN_ALIAS_NAME", "Cognos_Admin_Alias");
        	}
        	
        	setAdminAuthAliases(authAlias, this.adminUserName, this.adminPassword, false);
        	
        	updateCustomProperty(end.getNamespaceObject(), this.adminNameSpace);
        	updateCustomProperty(end.getAuthaliasObject(), authAlias);

        	commandResult.setResult(Messages.getString("CWMTC2228I"));        	
    	}catch( CommandException e ){
    		commandResult.setResult( Messages.getString("CWMTC2131E", e.toString()));
        	commandResult.setException(e);                
    	}catch( Throwable e ){
    		commandResult.setResult( Messages.getString("CWMTC2131E", e.toString()));
        	commandResult.setException(e);                    		
    	}
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "setAdminUserpassword") ;
    	return ;
    }

    private void executeDeleteMember(){
		logger.entering(CLASS_NAME, "executeDeleteMember") ;

    	// Without a cluster parameter nothing is changed, but the success message CWMTC2159I is
    	// still reported.
    	commandResult.reset();
    	commandResult.setResult(Messages.getString("CWMTC2129E"));
    	

    	try{
    		this.cluster = (String)this.getParameter("cluster");
    		this.memberName = (String)this.getParameter("server");
    		this.memberNodeName = (String)this.getParameter("node");
    		if(cluster!=null) {

    			logger.logp(Level.INFO, CLASS_NAME, "executeDeleteMember", "Start " + commandName + " to cluster:" + cluster);
    			
    			// Splits the members into the one being deleted and the rest. The matching
    			// member's startup file is deleted, and each remaining member's file is rebuilt
    			// with lists of the remaining members only. Example: members A, B and C, deleting
    			// B, removes B's file and rewrites A and C with dispatcher lists for A and C.
    			List clusterMembers = this.getCell().getCluster(cluster).listAllClusterMembers();
    			
    			ArrayList<Node> nodes = new ArrayList();
    			ArrayList<Server> servers = new ArrayList();
    			
        		for (Iterator itClusterMembers = clusterMembers.iterator(); itClusterMembers.hasNext();) {
        			ClusterMember clustermember=(ClusterMember)itClusterMembers.next();
        			Node node = clustermember.getNode();
        			String nodeName = node.getName();
        			String memberName = clustermember.getName();
        			Server server = node.getServer(memberName);
        			
        			if (memberName.equals(this.memberName) && nodeName.equals(this.memberNodeName))
        			{
        				// With null cluster lists and remove set, setStartupXML only deletes this
        				// member's file and builds nothing.
        				this.setStartupXML(node, server, null, null, null, true);
        			}else
        			{
        				nodes.add(node);
        				servers.add(server);
        			}
        		}
        		
        		
            	this.setStartupXMLs(nodes, servers, null, false);	
				

    			logger.logp(Level.INFO, CLASS_NAME, "executeDeleteMember", " end cluster=" + cluster);
    		}

    		
        	commandResult.setResult(Messages.getString("CWMTC2159I"));        
			
    	}catch( CommandException e ){
    		commandResult.setResult( Messages.getString("CWMTC2160E", e.toString()));
        	commandResult.setException(e);                
    	}catch( Throwable e ){
    		commandResult.setResult( Messages.getString("CWMTC2160E", e.toString()));
        	commandResult.setException(e);                    		
    	}
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "executeDeleteMember") ;
    	return ;
    }

    
    private void stopApplication()
    {
		logger.entering(CLASS_NAME, "stopApplication") ;
    	try
    	{
    		// Uses a JMX proxy to the server rather than the local proxy that getAppManagement
    		// creates. Any failure is logged at warning level and recorded with FFDC but not
    		// thrown, so the calling action continues.
    		AppManagement amb = AppManagementProxy.getJMXProxyForServer();
    		if(amb.checkIfAppExists("IBM Cognos", new Hashtable(), null))
    		{
        		amb.stopApplication("IBM Cognos", new Hashtable(), null);    			
    		}
    	}catch( Exception e){
    		FFDCFilter.processException(e, getClass().getName(),"010", this );        		
			logger.logp(Level.WARNING, CLASS_NAME, "stopApplication", "problem with the Cognos stopping: "+e)  ;           	    		
   	
    	}
		logger.exiting(CLASS_NAME, "stopApplication") ;
    	return ;
    }
    
    private void executeDeploy(boolean remove){
		logger.entering(CLASS_NAME, "executeDeploy:"+remove) ;

    	// Runs validation, reads the registry type, optionally writes the cell-wide resources,
    	// then configures each target server and deploys or uninstalls the app. Startup XML,
    	// endpoint and variable updates follow. The order matters: setStartupXML needs the
    	// installed context root and fills dispURI, which setEndPointMashup then reads.
    	commandResult.reset();
    	commandResult.setResult(Messages.getString("CWMTC2129E"));
    	
    	boolean updatesMade = false;

    	try{
    		this.validateParms();
    		
        	// Must come after validateParms and before setApplicationMappings and setStartupXML,
        	// which both branch on the registry type; an unknown registry aborts the whole action
        	// here.
        	this.registryType = this.getUserRegistryType();
        	
    		// Add-member skips the cell-wide resources (database alias, endpoint provider,
    		// install-root variable) because the earlier deploy created them.
    		if(this.command!=ADDMEMBER){
            	// The non-short-circuit | makes every step run even after an earlier one returned
            	// true; with || the remaining configuration steps would be skipped once any change
            	// had been made.
            	updatesMade = updatesMade | setDBAuthAliases(remove);
            	updatesMade = updatesMade | setEndPoint(remove);
            	updatesMade = updatesMade | setInstallLoc(this.getCell().getName(), this.cognosInstallRoot, remove);
    		}else{
        		logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Not adding db auth alias, shared lib, and endpoint...already exist");            		
    		}
    		
    		boolean runtimeInstanceCopy = false;
    		try{
    			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "looking for RUNTIME_INSTANCE_COPY setting");
    	    	// RUNTIME_INSTANCE_COPY decides whether each server gets its own runtime
    	    	// directory. The default "CHECK" always gives copies for a cluster. A single
    	    	// server keeps the shared install when its node's USER_INSTALL_ROOT equals the
    	    	// profile path in monitor.xml, and gets a copy when they differ; with no
    	    	// monitor.xml the value stays false. Any other value is read by
    	    	// Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. Any exception
    	    	// falls back to true.
    	    	String rip = Helper.getMonitorCongnosProperty("RUNTIME_INSTANCE_COPY", "CHECK");
    	    	logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " property  = "+rip);
    	    	if (rip.equalsIgnoreCase("CHECK"))
    	    	{
    	    		// a cluster always gets copies, a single server compares its profile with monitor.xml
    	    		if (this.cluster!=null)
    	    		{
    	    			runtimeInstanceCopy = true;
    	    		}else
    	    		{
    		    		File monitor = Helper.getFile(this.cognosInstallRootPath+"/configuration/monitor.xml", false, false);
    		    		if (monitor!=null)
    		    		{
    		    			// found the monitor.xml
    			    		Document monitorDoc = Helper.openDocument(monitor);
    			    		String monitorProfile = Helper.getMonitorProfilePath(monitorDoc);
    			    		if (this.getUserInstallRoot("Node="+this.singleNode).equalsIgnoreCase(monitorProfile))
    			    		{
    			    			// same as already installed
    			    			runtimeInstanceCopy = false;
    			    		}else
    			    		{
    			    			// new node
    			    			runtimeInstanceCopy = true;
    			    		}
    		    		}
    	    		}
    	    	}else
    	    	{
    	    		runtimeInstanceCopy = Boolean.parseBoolean(rip);
    	    	}
    		}catch( Exception e ){
    			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "problem getting the runtime property "+e.toString());
    			runtimeInstanceCopy = true;
    		}
	    	logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " RUNTIME_INSTANCE_COPY="+runtimeInstanceCopy);
    		
       		if (this.cluster!=null)
    		{
       			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Begin " + commandName + " to cluster:" + cluster);
    			
    			// Each cluster member gets its own runtime variable, a heap of at least 1024, an
    			// environment path and the COG_ROOT property. The app itself is installed once to
    			// the cluster after the loop.
    			List clusterMembers = this.getCell().getCluster(cluster).listAllClusterMembers();

    			ArrayList<Node> nodes = new ArrayList();
    			ArrayList<Server> servers = new ArrayList();
    			Node addMemberNode = null;
    			String addMemberName = null;
    			
        		for (Iterator itClusterMembers = clusterMembers.iterator(); itClusterMembers.hasNext();) {
        			ClusterMember clustermember=(ClusterMember)itClusterMembers.next();
        			Node node = clustermember.getNode();
        			String nodeName = node.getName();
        			String memberName = clustermember.getName();
        			Server server = node.getServer(memberName);

        			nodes.add(node);
        			servers.add(server);
        			
        			// Example with copies for member "s1": the server variable becomes
        			// "${USER_INSTALL_ROOT}/cognos/s1" and COG_ROOT becomes the node's resolved
        			// user root plus "/cognos/s1". Without copies both point at the shared install
        			// root.
        			String userInstallRoot = this.getUserInstallRoot("Node="+nodeName);
        			String wbmPathRoot = userInstallRoot+"/cognos/"+memberName;
        			String wbmPathCognosInstall = "${USER_INSTALL_ROOT}/cognos/"+memberName;
        			if (!runtimeInstanceCopy)
        			{
        				wbmPathCognosInstall = this.cognosInstallRoot;
        				wbmPathRoot = this.cognosInstallRootPath;
        			}
        			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Begin cluster member " + commandName + "  node:" + nodeName+"  server:"+memberName);
        			updatesMade = updatesMade | setRuntimeLoc(nodeName, memberName, wbmPathCognosInstall, remove);
        			// The heap is only raised on deploy; remove leaves the maximum heap as it is.
        			if (!remove)
        			{
        				updatesMade = updatesMade | this.setHeapSize(server, 1024);
        			}

        			// The native library directory under the runtime root is "bin" or "bin64"
        			// depending on the bit mode chosen in validation.
        			String platformPath = "bin";
        			if (this.is64bit)
        			{
        				platformPath = "bin64";
        				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " path will use bin64 for "+memberName);
        			}

        			// Cluster members pass false for addWasPath, so on Windows their PATH gets
        			// only the runtime directory, while the single-server branch also appends the
        			// PATH_ADDITION value.
        			updatesMade = updatesMade | this.setEnvironProp(node, server, wbmPathRoot+"/"+platformPath, remove, false);
        			updatesMade = updatesMade | this.setJVMcustomProp(node, server, "COG_ROOT", wbmPathRoot, remove);
        			
        			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " end server="+memberName);
        			
        			if(this.command==ADDMEMBER)
        			{
        				if (memberName.equals(this.memberName) && nodeName.equals(this.memberNodeName))
        				{
        					addMemberNode = node;
        				}else
        				{
        					addMemberName = memberName;
        				}        				
        			}

        		}
        		
        		
        		// The app is installed, its web modules mapped and its context root set only on a
        		// full deploy; add-member relies on the cluster-wide install already covering the
        		// new member.
        		if (this.command!=ADDMEMBER && remove==false)
    			{
    		    	updatesMade = updatesMade | this.deployApp("IBM Cognos", Helper.getWASInstallRootPath()+"/cognos/"+"p2pd.ear", cluster, null, null);
    		    	updatesMade = updatesMade | setApplicationMappings("IBM Cognos");    
    		    	updatesMade = updatesMade | this.setCognosContextRoot(this.cognosContextRoot);
    			}
    			
        		// do this after the app install code is successful
       			if (remove==true)
       			{
       				// Uninstall comes after the per-member settings have been removed, and only
       				// when remove is set.
       				updatesMade = updatesMade | this.uninstallApp("IBM Cognos");
       			}

       			// On add-member, host aliases are added to default_host for every member's WC_
       			// ports, which also covers the new member's ports; the return value is not added
       			// to updatesMade.
       			if (this.command==ADDMEMBER)
       			{
       				this.setVirtualHosts(servers);       				
       			}
       			
        		// Every member's startup XML is built with the full node and server lists, so each
        		// file names all members' dispatchers and content managers.
        		updatesMade = updatesMade | setStartupXMLs(nodes, servers, null, remove);
        		if (this.command!=ADDMEMBER)
        			updatesMade = updatesMade | setEndPointMashup(remove);
       			
				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " end cluster="+cluster);
    		}
    		else
    		{
       			// The single-server branch does the same steps for one server: runtime variable,
       			// heap, environment path with the optional extra path, COG_ROOT, then app install
       			// or uninstall, startup XML and mashup endpoint.
       			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", "Begin single " + commandName + "  node:" + singleNode+"  server:"+singleServer);
       			Node node = this.getCell().getNode(singleNode);
       			Server server = node.getServer(singleServer);

       			// Example for server "server1" with copies: the server variable becomes
       			// "${USER_INSTALL_ROOT}/cognos/server1" and COG_ROOT the node's resolved user root
       			// plus "/cognos/server1".
       			String userInstallRoot = this.getUserInstallRoot("Node="+singleNode);
       			String wbmPathRoot = userInstallRoot+"/cognos/"+singleServer;
       			String wbmPathCognosInstall = "${USER_INSTALL_ROOT}/cognos/"+singleServer;
       			if (!runtimeInstanceCopy)
    			{
    				wbmPathCognosInstall = this.cognosInstallRoot;
    				wbmPathRoot = this.cognosInstallRootPath;
    			}
    			
    			updatesMade = updatesMade | setRuntimeLoc(singleNode, singleServer, wbmPathCognosInstall, remove);
    			if (!remove)
    			{
    				updatesMade = updatesMade | this.setHeapSize(server, 1024);
    			}

    			String platformPath = "bin";
    			if (this.is64bit)
    			{
    				platformPath = "bin64";
    				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " path will use bin64 for "+singleServer);
    			}
    			
    			updatesMade = updatesMade | this.setEnvironProp(node, server, wbmPathRoot+"/"+platformPath, remove, true);   
    			updatesMade = updatesMade | this.setJVMcustomProp(node, server, "COG_ROOT", wbmPathRoot, remove);
        		
        		// do this after the app install code is successful
    			if (remove==false)
    			{
    		    	// The app is mapped to the exact node and server. deployApp returns false when
    		    	// the app already exists, so a rerun does not count the install as a change.
    		    	updatesMade = updatesMade | this.deployApp("IBM Cognos", Helper.getWASInstallRootPath()+"/cognos/"+"p2pd.ear", null, singleNode, singleServer);
    		    	updatesMade = updatesMade | setApplicationMappings("IBM Cognos"); 
    		    	updatesMade = updatesMade | this.setCognosContextRoot(this.cognosContextRoot);
    			}else
    			{
    				updatesMade = updatesMade | this.uninstallApp("IBM Cognos");
    			}
    			
        		// Both the startup file and the mashup endpoint are handled after the install, so
        		// the installed context root and the generated dispatcher URL are available to
        		// them.
        		updatesMade = updatesMade | setStartupXML(node, server, null, null, null, remove);
        		updatesMade = updatesMade | setEndPointMashup(remove);
    		}
       		// The database name and bit mode variables are written when deploy changed something
       		// or whenever the action is remove; add-member never writes them. Example: rerunning
       		// deploy with nothing changed leaves both variables as they are.
       		if ((updatesMade && (this.command!=ADDMEMBER)) || (this.command == REMOVE))
       		{
       			updatesMade = updatesMade | this.setDBName(this.dbName, remove);
       			updatesMade = updatesMade | this.setBitMode(this.is64bit?"64":"32", remove);
       		}else{
       			logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " Not doing dbname and bitmode vars");
       		}
       			
        	// The four combinations of changed and remove select the four result messages:
        	// deployed, nothing to deploy, removed, nothing removed.
        	if(updatesMade==true && remove==false){
				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " Complete - updates made");
        		commandResult.setResult(Messages.getString("CWMTC2100I"));
        	}else if(updatesMade==false && remove==false){
				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " Complete - no updates made");
        		commandResult.setResult(Messages.getString("CWMTC2134I"));
        	}else if(updatesMade==true && remove==true){
				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " Complete - removed");
        		commandResult.setResult(Messages.getString("CWMTC2127I"));
        	}else if(updatesMade==false && remove==true){
				logger.logp(Level.INFO, CLASS_NAME, "executeDeploy", " Complete - nothing removed");
        		commandResult.setResult(Messages.getString("CWMTC2135I"));
        	}

    	 
    	}catch( CommandException e){
        	// Validation errors and any other throwable share one message per direction (deploy or
        	// remove), with the exception's text inserted and the exception attached to the
        	// result.
        	if(remove==false)
        		commandResult.setResult( Messages.getString("CWMTC2101E", e.toString()));
        	else
        		commandResult.setResult( Messages.getString("CWMTC2102E", e.toString()));
        	commandResult.setException(e);                
    	}catch( Throwable e){
        	if(remove==false)
        		commandResult.setResult( Messages.getString("CWMTC2101E", e.toString()));
        	else
        		commandResult.setResult( Messages.getString("CWMTC2102E", e.toString()));
        	commandResult.setException(e);                    		
    	}
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "executeDeploy") ;

    	return ;
	
    }
  
    private void executeSetDispatcher(){
		logger.entering(CLASS_NAME, "executeSetDispatcher") ;

    	commandResult.reset();
    	commandResult.setResult(Messages.getString("CWMTC2129E"));

    	try{

        	// Updates the endpoint provider (creating it when missing, since remove is false) and
        	// then the mashup properties, both from the validated dispatcher parameters.
        	this.validateDispParms();
        	
        	this.setEndPoint(false);
        	this.setEndPointMashup(false);
        	commandResult.setResult(Messages.getString("CWMTC2159I"));        	
    	}catch( CommandException e ){
    		commandResult.setResult( Messages.getString("CWMTC2160E", e.toString()));
        	commandResult.setException(e);                
    	}catch( Throwable e ){
    		commandResult.setResult( Messages.getString("CWMTC2160E", e.toString()));
        	commandResult.setException(e);                    		
    	}
    	this.setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "executeSetDispatcher") ;
    	return ;
    }
    
    @Override
    public void setConfigSession(Session session)
    {
    	// The session is kept locally as well as in the superclass, because several methods read
    	// this.session directly instead of calling getConfigSession.
    	this.session = session;
		logger.logp(Level.INFO, CLASS_NAME, "setConfigSession", " *****  session id="+session.toString());
        super.setConfigSession(session);    	
    }
    
    @Override
    public Session getConfigSession()
    {
    	// The first non-null session from the superclass is cached. A null session is only logged
    	// and returned, so callers fail later inside the config service.
    	if (this.session == null)
    	{
    		this.session = super.getConfigSession();
    		logger.logp(Level.FINEST, CLASS_NAME, "getConfigSession", "getting a new session id="+this.session);
    	}
    	if (this.session == null)
    	{
			logger.logp(Level.INFO, CLASS_NAME, "getConfigSession", " session is null");
    	}
       	return this.session;    	   	
    }
    
    private String getHostName(Node node, boolean shortName)
    {
    	// Returns the node's host name in lower case, or "" when it cannot be read. With shortName
    	// the part after the first dot is dropped: "HostA.Lab.Net" gives "hosta", otherwise
    	// "hosta.lab.net".
    	String hostName = "";

    	try{
    		hostName = node.getHostname();
    	}catch (Exception e) {
    		logger.logp(Level.INFO, CLASS_NAME, "getHostName", " not able to get host name of the node:"+e.toString());	
    	}  
    	int loc = hostName.indexOf(".");
    	if (loc>-1)
    	{
    		if (shortName)
    			hostName = hostName.substring(0,loc);
    	} 
    	return hostName.toLowerCase();    	
    }
       
    private boolean setEndPointMashup(boolean remove) throws CommandException
    {
    	// Updates only properties that already exist under the "Mashups_Endpoints" provider; it
    	// never creates the provider or any property. It returns false when there is no dispatcher
    	// URI or no such provider, and true when at least one property was written.
    	boolean updatesMade = false;
		boolean runValidate = true;
		String dispURI = null;

  		dispURI = this.dispURI;
  		if (dispURI==null)
  		{
  			return false;
  		}
    	
    	try {

    		ObjectName torsParent = this.getCell().getRealConfigObject();
    		ObjectName queryName = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");		
    		ObjectName[] resourceEnvironmentProviders = this.getConfigService().queryConfigObjects(this.getConfigSession(), torsParent, queryName, null);
    		ObjectName resourceEnvironmentProvider = null;

    		String name = null;
    		// When several providers share the name, the last one in the query result is used.
    		for (ObjectName tResourceEnvironmentProvider:resourceEnvironmentProviders)
    		{
    			AttributeList attrs = this.getAttributes(tResourceEnvironmentProvider, false);
    			name = Helper.getStringAttribute(attrs, "name", false);
    			if ("Mashups_Endpoints".equals(name))
    			{
    				resourceEnvironmentProvider = tResourceEnvironmentProvider;
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", "Found the ResourceEnvironmentProvider="+"Mashups_Endpoints");
    			}
    		}

    		if (resourceEnvironmentProvider==null)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " Did not find the ResourceEnvironmentProvider="+"Mashups_Endpoints");
    			return false;
    		}

    		// Should not be creating or removing, just updating
    		ObjectName propertySet = (ObjectName)ConfigServiceHelper.getAttributeValue(this.getConfigService().getAttributes(this.session, resourceEnvironmentProvider, new String[]{"propertySet"}, false), "propertySet");	
    		ObjectName cognosServiceRootId_url = null;
    		ObjectName cognosDispatcherRootId_url = null;
    		ObjectName cognoWebContentRootId_url = null;
    		AttributeList attrs;

    		// Properties are found by their exact names; one that is missing is simply not
    		// updated.
    		queryName = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");		
    		ObjectName[] resourceProperties = this.getConfigService().queryConfigObjects(this.getConfigSession(), resourceEnvironmentProvider, queryName, null);

    		for (ObjectName tResourceProperty:resourceProperties)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", "property:"+tResourceProperty);
    			attrs = this.getAttributes(tResourceProperty, false);
    			name = Helper.getStringAttribute(attrs, "name", false);
    			if ("{com.ibm.cognos}cognosServiceRootId.url".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " found the "+"{com.ibm.cognos}cognosServiceRootId.url"+" "+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosServiceRootId_url = tResourceProperty;
    			}else if ("{com.ibm.cognos}cognosDispatcherRootId.url".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " found the "+"{com.ibm.cognos}cognosDispatcherRootId.url"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosDispatcherRootId_url = tResourceProperty;
    			}else if ("{com.ibm.cognos}cognosWebContentRootId.url".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " found the "+"{com.ibm.cognos}cognosWebContentRootId.url"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognoWebContentRootId_url = tResourceProperty;
    			} 
    		}
    		
    		String useDispURI = dispURI;
    		if (!useDispURI.endsWith("/"))
    		{
    			useDispURI += "/";
    		}
    		if (useDispURI.endsWith("/servlet/dispatch/"))
    		{
    			useDispURI += "ext/";
    			
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " adding the 'ext' to the end useDispURI="+useDispURI);
    		}
    		
    		if (cognosServiceRootId_url!=null)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " cognosServiceRootId useDispURI="+useDispURI);
    			this.updateCustomProperty(cognosServiceRootId_url, useDispURI);
    			updatesMade = true;
    		}
    		
    		if (cognosDispatcherRootId_url!=null)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " cognosDispatcherRootId useDispURI="+useDispURI);
    			this.updateCustomProperty(cognosDispatcherRootId_url, useDispURI);
    			updatesMade = true;
    		}
    		
    		// The web content root is derived from the dispatcher URI by cutting the dispatch
    		// tail. Example: ".../p2pd/servlet/dispatch/ext/" loses the 13 characters
    		// "dispatch/ext/" and becomes ".../p2pd/servlet/"; ".../cgi-bin/cognos.cgi/" loses the
    		// 19 characters "cgi-bin/cognos.cgi/". A missing trailing "/" is added afterwards.
    		if (cognoWebContentRootId_url!=null && useDispURI.length()>0)
    		{
    			if (useDispURI.endsWith("/dispatch/ext/"))
    			{
    				useDispURI = useDispURI.substring(0, useDispURI.length()-13);
    			}else if (useDispURI.endsWith("/cgi-bin/cognos.cgi/"))
    			{
    				useDispURI = useDispURI.substring(0, useDispURI.length()-19);
    			}
    			if (!useDispURI.endsWith("/"))
    			{
    				useDispURI += "/";
    			}

    			logger.logp(Level.INFO, CLASS_NAME, "setEndPointMashup", " cognosWebContentRootId useDispURI="+useDispURI);

    			this.updateCustomProperty(cognoWebContentRootId_url, useDispURI);
    			updatesMade = true;
    		}
    		
    		return updatesMade;
    	} catch (Exception e) {
    		logger.logp(Level.SEVERE, CLASS_NAME, "setEndPointMashup", " problem with the ResourceEnvironmentProvider create:", e)  ;
    		if (runValidate)
    		{
    			throw new CommandException(Messages.getString("CWMTC2161E", e.toString()));
    		}else
    		{
    			throw new CommandException(Messages.getString("CWMTC2162E", e.toString()));
    		}
    	}

    }
    
    private boolean setEndPoint(boolean remove) throws CommandException
    {
    	// Finds the "Monitor_Cognos_Endpoint" provider at cell scope. On deploy it creates the
    	// provider when missing, together with a referenceable and an environment entry bound at
    	// "resource/wbm/CognosEndpoint". On remove it deletes the provider. Otherwise it adds or
    	// overwrites the URL, namespace and alias properties and returns true even when the values
    	// did not change.
    	boolean updatesMade = false;
		boolean create = true;
    	// Look for an existing endpoint provider
    	
    	try {

    		ObjectName torsParent = this.getCell().getRealConfigObject();
    		ObjectName queryName = ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");		
    		ObjectName[] resourceEnvironmentProviders = this.getConfigService().queryConfigObjects(this.getConfigSession(), torsParent, queryName, null);
    		ObjectName resourceEnvironmentProvider = null;

    		String name = null;
    		for (ObjectName tResourceEnvironmentProvider:resourceEnvironmentProviders)
    		{
    			AttributeList attrs = this.getAttributes(tResourceEnvironmentProvider, false);
    			name = Helper.getStringAttribute(attrs, "name", false);
    			if ("Monitor_Cognos_Endpoint".equals(name))
    			{
    				resourceEnvironmentProvider = tResourceEnvironmentProvider;
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Found the ResourceEnvironmentProvider="+"Monitor_Cognos_Endpoint");
    			}
    		}

    		// The created provider has no properties yet, so the code below adds each of them
    		// through addCustomProperty, which also creates the property set.
    		if (resourceEnvironmentProvider==null && !remove )
    		{
        		AttributeList attrs1 = new AttributeList();
        		ConfigServiceHelper.setAttributeValue(attrs1, "name", "Monitor_Cognos_Endpoint");
        		ConfigServiceHelper.setAttributeValue(attrs1, "description", Messages.getString("cognos_endpoint_description"));
        		resourceEnvironmentProvider = this.getConfigService().createConfigData(this.getConfigSession(), this.getCell().getRealConfigObject(), "ResourceEnvironmentProvider", "ResourceEnvironmentProvider", attrs1);
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Created the ResourceEnvironmentProvider="+"Monitor_Cognos_Endpoint");    	

        		AttributeList attrs2 = new AttributeList();
        		// The referenceable names the factory and class used to build the endpoint object
        		// that is looked up through the JNDI name given below.
        		ConfigServiceHelper.setAttributeValue(attrs2, "factoryClassname", "com.ibm.wbimonitor.admin.command.cognos.ResourceConfigFactory");
        		ConfigServiceHelper.setAttributeValue(attrs2, "classname", "com.ibm.wbimonitor.admin.command.cognos.ResourceConfig");
        		ObjectName referenceables = this.getConfigService().createConfigData(this.getConfigSession(), resourceEnvironmentProvider, "referenceables", "Referenceable", attrs2);
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Created the Referenceable="+referenceables);

    			String relativePath = ConfigServiceHelper.getConfigDataId(referenceables).toString();
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Created the Referenceable ID="+relativePath);
    			
    			relativePath = relativePath.substring(relativePath.indexOf("#")+1);

    			AttributeList attrs3 = new AttributeList();
        		ConfigServiceHelper.setAttributeValue(attrs3, "name", "CognosEndpoint");
        		ConfigServiceHelper.setAttributeValue(attrs3, "jndiName", "resource/wbm/CognosEndpoint");
        		ConfigServiceHelper.setAttributeValue(attrs3, "referenceable", referenceables);
        		ObjectName resourceEnvEntry = this.getConfigService().createConfigData(this.getConfigSession(), resourceEnvironmentProvider, "ResourceEnvEntry", "ResourceEnvEntry", attrs3);
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Created the ResourceEnvEntry="+resourceEnvEntry);    
    		}else
    		{
    			create = false;
    		}

    		// On remove the whole provider is deleted and the method returns at once; a provider
    		// that was never created gives false.
    		if (resourceEnvironmentProvider!=null && remove)
    		{
    			this.getConfigService().deleteConfigData(this.getConfigSession(),resourceEnvironmentProvider);
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "ResourceEnvironmentProvider removed");
    			updatesMade = true;
    			return updatesMade;
    		}

    		if (remove)
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "Returning ResourceEnvironmentProvider not found");
    			
    		if (remove)
    			return updatesMade;

    		// Should not be creating or removing, just updating
    		ObjectName propertySet = (ObjectName)ConfigServiceHelper.getAttributeValue(this.getConfigService().getAttributes(this.session, resourceEnvironmentProvider, new String[]{"propertySet"}, false), "propertySet");	
    		ObjectName cognosServiceRootId_description = null;
    		ObjectName cognosServiceRootId_url = null;
    		ObjectName cognosServiceRootId_namespace = null;
    		ObjectName cognosServiceRootId_alias = null;
    		int loc = 0;
    		AttributeList attrs;

    		// Existing properties are matched by exact name so that each one is updated in place
    		// and not duplicated on a rerun.
    		queryName = ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");		
    		ObjectName[] resourceProperties = this.getConfigService().queryConfigObjects(this.getConfigSession(), resourceEnvironmentProvider, queryName, null);

    		for (ObjectName tResourceProperty:resourceProperties)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", "property:"+tResourceProperty);
    			attrs = this.getAttributes(tResourceProperty, false);
    			name = Helper.getStringAttribute(attrs, "name", false);
    			if ("{com.ibm.cognos}cognosServiceRootId.description".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", " found the "+"{com.ibm.cognos}cognosServiceRootId.description"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosServiceRootId_description = tResourceProperty;
    			}else if ("{com.ibm.cognos}cognosServiceRootId.url".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", " found the "+"{com.ibm.cognos}cognosServiceRootId.url"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosServiceRootId_url = tResourceProperty;
    				loc++;
    			}else if ("{com.ibm.cognos}cognosServiceRootId.authNamespace".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", " found the "+"{com.ibm.cognos}cognosServiceRootId.authNamespace"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosServiceRootId_namespace = tResourceProperty;
    			} else if ("{com.ibm.cognos}cognosServiceRootId.authAlias".equals(name))
    			{
    				logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", " found the "+"{com.ibm.cognos}cognosServiceRootId.authAlias"+" property with value of "+Helper.getStringAttribute(attrs, "value", false));
    				cognosServiceRootId_alias = tResourceProperty;
    			} 
    		}

    		// The description is only added when missing and never overwritten; the URL, namespace
    		// and alias are added or overwritten with the current field values.
    		if (cognosServiceRootId_description==null)
    		{
    			this.addCustomProperty(resourceEnvironmentProvider, "{com.ibm.cognos}cognosServiceRootId.description", Messages.getString("cognos_endpoint_description"));
    		}
    		
    		if (cognosServiceRootId_url==null)
    			this.addCustomProperty(resourceEnvironmentProvider, "{com.ibm.cognos}cognosServiceRootId.url", this.dispURI);
    		else
    			this.updateCustomProperty(cognosServiceRootId_url, this.dispURI);

    		if (cognosServiceRootId_namespace==null)
    			this.addCustomProperty(resourceEnvironmentProvider, "{com.ibm.cognos}cognosServiceRootId.authNamespace", this.adminNameSpace);
    		else
    			this.updateCustomProperty(cognosServiceRootId_namespace, this.adminNameSpace);
    		
    		// The admin alias is written only when both admin values are present: an existing
    		// alias is updated in place, otherwise one is created. Without credentials the
    		// authAlias property is set to an empty value.
    		String alias = null;
    		if ((this.adminUserName!=null) && (this.adminPassword!=null))
    		{
        		alias = Helper.getMonitorCongnosProperty("ADMIN_ALIAS_NAME", "Cognos_Admin_Alias");
                if(!this.checkAuthAlias(alias, adminUserName, adminPassword))
                {
                	this.createAuthAlias(alias, adminUserName, adminPassword, Messages.getString("admin_alias.description"));
        			logger.logp(Level.INFO, CLASS_NAME, "setEndPoint", " Admin auth Alias updated");
                }
    		}
    		if (cognosServiceRootId_alias==null)
    			this.addCustomProperty(resourceEnvironmentProvider, "{com.ibm.cognos}cognosServiceRootId.authAlias", alias);
    		else
    			this.updateCustomProperty(cognosServiceRootId_alias, alias); 		
    		
    		return true;
    	} catch (Exception e) {
    		logger.logp(Level.SEVERE, CLASS_NAME, "setEndPoint", " problem with the ResourceEnvironmentProvider create:", e)  ;
    		// create is false whenever the provider already existed or remove was set, so the
    		// error message tells whether creating or updating failed.
    		if (create)
    		{
    			throw new CommandException(Messages.getString("CWMTC2161E", e.toString()));
    		}else
    		{
    			throw new CommandException(Messages.getString("CWMTC2162E", e.toString()));
    		}
    	}

    }
    
    private boolean updateCustomProperty(ObjectName properName, String value) throws Exception
    {
    	// A null value is stored as an empty string. Only the "value" attribute is replaced, so
    	// the name, type and description of the property stay as they were.
    	if (value==null)
    	{
    		value = "";
    	}
    		  
		AttributeList attrs = new AttributeList();		
		attrs.add(new Attribute("value", value));
		
		this.getConfigService().setAttributes(this.getConfigSession(), properName, attrs);
		
    	return true;
    }
    
    
    private ObjectName addPropertySet(ObjectName resourceEnvProviderName) throws Exception
    {
		
		AttributeList attrs = new AttributeList();
		// Setting an empty propertySet makes the config service create the child object, and
		// reading the attribute back returns its ObjectName for the new property.
		attrs.add(new Attribute("propertySet", new AttributeList()));
		this.getConfigService().setAttributes(this.getConfigSession(), resourceEnvProviderName, attrs);

		return(ObjectName)ConfigServiceHelper.getAttributeValue(this.getConfigService().getAttributes(this.session, resourceEnvProviderName, new String[]{"propertySet"}, false), "propertySet");	
    }
    
    private ObjectName addCustomProperty(ObjectName resourceEnvProviderName, String propName, String value) throws Exception
    {		
    	
    	if (value==null)
    	{
    		value = "";
    	}
    		
		// Creates a non-required String property named propName under the provider's property set,
		// creating the set first when the provider has none; a null value is stored as "".
		ObjectName propertySet = (ObjectName)ConfigServiceHelper.getAttributeValue(this.getConfigService().getAttributes(this.session, resourceEnvProviderName, new String[]{"propertySet"}, false), "propertySet");	
			
		AttributeList attrs = new AttributeList();
		ConfigServiceHelper.setAttributeValue(attrs, "name", propName);
		ConfigServiceHelper.setAttributeValue(attrs, "description", Messages.getString("cognos_endpoint_summary"));
		ConfigServiceHelper.setAttributeValue(attrs, "required", false);
		ConfigServiceHelper.setAttributeValue(attrs, "type", "java.lang.String");
		ConfigServiceHelper.setAttributeValue(attrs, "value", value);
		
		if (propertySet==null)
		{
			propertySet = addPropertySet(resourceEnvProviderName);				
		}

		return this.getConfigService().createConfigData(this.getConfigSession(), propertySet, "resourceProperties", "J2EEResourceProperty", attrs);
		
    }

    private boolean setSharedLib(boolean remove) throws CommandException
    {
    	
    	boolean create = false;
    	boolean updatesMade = false;
    	ObjectName existingRef = null;
    	int loc = 0;
    	try {
    		ObjectName queryName = ConfigServiceHelper.createObjectName(null, "Library");		
    		ObjectName[]  classPaths = this.getConfigService().queryConfigObjects(this.getConfigSession(), this.getCell().getRealConfigObject(), queryName, null);
    		logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", "Libraries: " + Arrays.toString(classPaths));
    		
    		Object temp = null;
    		if (classPaths!=null)
    		{
    			for (ObjectName resourceManager:classPaths)
    			{
    				temp = this.getConfigService().getAttribute(this.getConfigSession(), resourceManager, "name");
    				if (temp!=null && temp instanceof String && ((String)temp).equals("COGNOS_DB_LIBS"))
    				{
    					logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", "Found that COGNOS_DB_LIBS is already installed"); 
    					
    					loc++;
    					existingRef = resourceManager;
    				}    				
    			}
    		} 
    		
    		if(loc<=0 && !remove)
    		{
    			create = true;
    		}
		} catch (Exception e) {        	
    		logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " unable to get the shared lib definitions error="+e.toString()); 
    		throw new CommandValidationException(Messages.getString("CWMTC2109E", e.toString()));
		}
		    	
		if(create)
		{

            try
            {                    
        		AttributeList attrs = new AttributeList();
        		ConfigServiceHelper.setAttributeValue(attrs, "name", "COGNOS_DB_LIBS");
        		ConfigServiceHelper.setAttributeValue(attrs, "description", Messages.getString("cognos_libs.description"));
        		ConfigServiceHelper.setAttributeValue(attrs, "classPath",this.getDBDriversList());

    			logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", " cell="+this.getCell().getRealConfigObject().getKeyPropertyListString());    			
            	ObjectName sharedLib = this.getConfigService().createConfigData(this.getConfigSession(), this.getCell().getRealConfigObject(), "Library", "Library", attrs);
    			logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", "Created the shared library");    			
            	updatesMade = true; 
            }
            catch (Exception e)
            {
        		logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " problem with the shared lib create:", e)  ;
        		throw new CommandValidationException(Messages.getString("CWMTC2109E", e.toString()));
            }
		}

		if(loc>0 && remove)
		{
			try {
		        this.getConfigService().deleteConfigData(this.getConfigSession(),existingRef);
    			logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", "Shared library removed");    			
		        updatesMade = true;
			} catch (Exception e) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "setSharedLib", " problem with the shared lib delete:", e)  ;
			}
		}

    	
		logger.logp(Level.INFO, CLASS_NAME, "setSharedLib", "Shared library action complete");
		return updatesMade;
    }

    private List getDBDriversList()
    {
		logger.entering(CLASS_NAME, "getDBDriverList");

		List list = null;
		try {

			JDBCProvider provider = this.getCell().getJDBCProvider("MonitorDBProvider");
			logger.logp(Level.INFO, CLASS_NAME, "getDBDriverList", " JDBC Provider:"+provider);
	
				// Load the JDBC provider settings
				String providerType = provider.getProviderType();
				logger.logp(Level.INFO, CLASS_NAME, "getDBDriverList", " JDBC providerType:"+providerType);
				ObjectName realConfigObject = provider.getRealConfigObject();
				List attrs = this.getConfigService().getAttributes(
					this.getConfigSession(), realConfigObject, 
					new String[] { "classpath" }, true); 
				for (Object obj : attrs)
				{
					logger.logp(Level.INFO, CLASS_NAME, "getDBDriverList", " Attribute:"+obj);
					if (obj instanceof Attribute){
						Attribute theAttr = (Attribute) obj;
						if (theAttr.getName().equals("classpath"))
						{
							list = (List)theAttr.getValue();
						}
					}
					
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.exiting(CLASS_NAME, "getDBDriverList");

        
        return list;
    }

    private AttributeList getAttributes(ObjectName objName, boolean debug)
	{
		// Returns every attribute of the object, with nested objects expanded, or null when the
		// read fails; the error is only printed, and callers then get null lookups through Helper.
		AttributeList attributes = null;

		if (debug)
		{
			logger.logp(Level.INFO, CLASS_NAME, "getAttributes", " Getting Attributes for ObjectName:"+objName);
		}
		
		try{	   
		    attributes = this.getConfigService().getAttributes(this.getConfigSession(), objName, null, true);
		}catch(Exception e){
			e.printStackTrace();
		}
	    return attributes;		
	}
	
	private ObjectName getChildObject(ObjectName parent, String childType)
	{
		ObjectName childObj = null;

		try {
    		ObjectName queryName = ConfigServiceHelper.createObjectName(null, childType);		
    		ObjectName[]  children = this.getConfigService().queryConfigObjects(this.getConfigSession(), parent, queryName, null);
    		
    		// Returns the last child of the given type in query order, or null when there is none
    		// or the query fails.
    		for (ObjectName child:children)
    		{
    			childObj = child;
    		}
		} catch (Exception e) {        	
			e.printStackTrace();
    	}

        return childObj;
	}
	
	private String getHostPort(ObjectName parent)
	{
		// Returns the host and port of the object's EndPoint child as "host:port", for example
		// "ldaphost:389" for an LDAP registry.
		logger.logp(Level.INFO, CLASS_NAME, "getHostPort", " Starting");
		
		String connection = ""; 
		Integer port = new Integer(0);
		
		ObjectName endPoint = this.getChildObject(parent, "EndPoint");
		AttributeList attrs = this.getAttributes(endPoint, true);
		
		String host = Helper.getStringAttribute(attrs, "host", true);
		port = Helper.getIntegerAttribute(attrs, "port");
		
		connection = host + ":" + port;
		
		return connection;
	}
    
	
	/**
	 * One host and port pair of a server's web container endpoint; found is set by setVirtualHosts
	 * when default_host already has an alias with the same host and port text.
	 */
	protected class HostPort
	{
		public String hostname = null;
		public String port = null;
		public String endPointName = null;
		public boolean found = false;
		
		protected HostPort(String hostname, String port, String endPointName)
		{
			this.hostname = hostname;
			this.port = port;
			this.endPointName = endPointName;
		}
		
		protected HostPort(String hostname, String port)
		{
			this.hostname = hostname;
			this.port = port;
		}
		
		@Override
		public String toString()
		{
			StringBuilder returnValue = new StringBuilder();
			
			returnValue.append(" HostPort:"+this.port);
			returnValue.append(" hostname:"+this.hostname);
			returnValue.append(" endPointName:"+this.endPointName);
			
			return returnValue.toString();
		}
		
	}
	
	private void getHostPorts(Node node, String serverName, List<HostPort> list) throws CommandException
	{
    	try{
    		ObjectName serverentry = ConfigServiceHelper.createObjectName(null, "ServerEntry");
    		// Collects the host and port of every named endpoint of the server whose name begins
    		// with "WC_", skipping pairs already in the list. Example: server s1 on host h with
    		// WC_defaulthost 9080 and WC_adminhost 9060 adds (h, 9080) and (h, 9060); a second
    		// server on h with port 9080 adds nothing more. Any failure becomes CWMTC2144E.
    		ObjectName serverentries[] = this.getConfigService().queryConfigObjects(this.getConfigSession(), node.getRealConfigObject(), serverentry, null);
    		for(ObjectName entry:serverentries)
    		{
    			String name = (String)this.getConfigService().getAttribute(this.getConfigSession(), entry, "serverName");
    			if(!name.equals(serverName))
    				continue;
    	    	ObjectName namedendpoint = ConfigServiceHelper.createObjectName(null, "NamedEndPoint");	    	
    	    	ObjectName namedendpoints[] = this.getConfigService().queryConfigObjects(this.getConfigSession(), entry, namedendpoint, null);
    	    	logger.logp(Level.FINE, CLASS_NAME, "getHostPorts", "endPoints: " + Arrays.toString(namedendpoints));
    	    	for(ObjectName tnamedendpoint:namedendpoints)
    	    	{
    	    		logger.logp(Level.FINE, CLASS_NAME, "getHostPorts", "endPoint: " + tnamedendpoint);
    	    		String ename = (String)this.getConfigService().getAttribute(this.getConfigSession(), tnamedendpoint, "endPointName");
    	    		// Only web container endpoints matter for host aliases; other endpoints such
    	    		// as the SOAP or bootstrap ports are skipped.
    	    		if(!ename.startsWith("WC_"))
    	    			continue;
	    	    	ObjectName tendpoint = ConfigServiceHelper.createObjectName(null, "EndPoint");	    	

	    	    	ObjectName endpointinfos[] = this.getConfigService().queryConfigObjects(this.getConfigSession(), tnamedendpoint, tendpoint, null);
	    	    	logger.logp(Level.FINE, CLASS_NAME, "getHostPorts", "endPointInfo: " + endpointinfos);
	    	    	// Only the first EndPoint under the named endpoint is read; its port is
	    	    	// compared as text with the existing entries.
	    	    	Integer port1 = (Integer)this.getConfigService().getAttribute(this.getConfigSession(), endpointinfos[0], "port");
	    	    	String portText1 = port1.toString();
	    	    	String host1 = (String)this.getConfigService().getAttribute(this.getConfigSession(), endpointinfos[0], "host");
	    	    	
	    	    	boolean found = false;
	    	    	for(HostPort tHostPort:list)
	    	    	{
	    	    		if(portText1.equals(tHostPort.port) && host1.equals(tHostPort.hostname))
	    	    		{
	    	    			found = true;
	    	    			break;
	    	    		}
	    	    	}
	    	    	if (!found)
	    	    		list.add(new HostPort(host1, portText1));
    	    	}
    		}

    	}catch(Exception e) {
    		logger.logp(Level.SEVERE, CLASS_NAME, "getHostPorts", " not able to get host name/port number of the node:"+e.toString());
    		throw new CommandException(Messages.getString("CWMTC2144E"));
    	}
    	
		
	}

	private boolean setWASvariable(String scope, String varName, String varValue, String desc, boolean remove)
	throws CommandException
	{
   	
		// Adds or removes one variable and never overwrites it. Missing and not removing creates
		// it; present and removing deletes it; every other case changes nothing and returns false.
		// Example: COGNOS_INSTALL_ROOT already set, deploy again, result unchanged and false.
		boolean createIt = false;
		boolean updatesMade = true;
		String checkValue = null;
		try{
			// A failed read is swallowed, so the variable is then treated as missing and, when not
			// removing, a create is attempted.
			checkValue = getWASvariable(scope, varName);
		}catch(Exception e){ }
				
		if (checkValue==null && remove==false)
		{
			createIt = true;			
		}else if (checkValue!=null && remove==true)
		{
			createIt = false;			
		}else
		{
			updatesMade = false;
			if (checkValue!=null)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "Found variable {"+varName+"} not setting to:"+varValue);						
			}else
			{
				logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "variable {"+varName+"} not found");						
			}
		}
		
		// When the create or remove admin command reports false, it is turned into CWMTC2113E or
		// CWMTC2126E so the caller cannot count it as a change.
		if (updatesMade&&createIt==true)
		{
			if (this.createWASvariable(scope, varName, varValue, desc)==false)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "Unable to create the {"+varName+"} environment variable");	
				throw new CommandException(Messages.getString("CWMTC2113E"));
			}	
			logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "Created the {"+varName+"} environment variable with value ==>"+varValue+"<==");	
			updatesMade = true;
		}
		
		if (updatesMade&&createIt==false)
		{
			if (this.removeWASvariable(scope, varName)==false)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "Unable to remove the {"+varName+"} environment variable");	
				throw new CommandException(Messages.getString("CWMTC2126E"));
			}
			logger.logp(Level.INFO, CLASS_NAME, "setWASvariable", "removed the {"+varName+"} environment variable");	
			updatesMade = true;
		}

		return updatesMade;

	}

	
	private boolean setDBAuthAliases(boolean remove) throws CommandException
	{

	   	boolean updatesMade = false;
		if(!remove)
		{
            // checkAuthAlias updates an existing alias in place, so true is returned only when a
            // new alias had to be created. On remove the result is whether a delete happened.
            if(!this.checkAuthAlias("Cognos_JDBC_Alias", dbUserName, dbUserPassword))
            {
            	this.createAuthAlias("Cognos_JDBC_Alias", dbUserName, dbUserPassword, Messages.getString("cognos_alias.description"));
       			logger.logp(Level.INFO, CLASS_NAME, "setAuthAliases", " DB auth Alias updated");
                updatesMade = true;
            }
		}else{
			updatesMade = this.removeAuthAlias("Cognos_JDBC_Alias");
			logger.logp(Level.INFO, CLASS_NAME, "setAuthAliases", " DB auth Alias removed");
		}
		return updatesMade;
	}
	
	private boolean setAdminAuthAliases(String alias, String userName, String password, boolean remove) throws CommandException
	{
	   	boolean updatesMade = false;
		// Updates or creates the given alias with the admin description, or deletes it on remove;
		// the result is not used by setAdminUserpassword.
		if(!remove)
		{
            if(!this.checkAuthAlias(alias, userName, password))
            {
            	this.createAuthAlias(alias, userName, password, Messages.getString("admin_alias.description"));
        		logger.logp(Level.INFO, CLASS_NAME, "setAdminAuthAliases", " Admin auth Alias updated");
            }
		}else{
			this.removeAuthAlias(alias);
			logger.logp(Level.INFO, CLASS_NAME, "setAdminAuthAliases", " Admin auth Alias removed");
		}
		return updatesMade;
	}
	
	private boolean setDBName(String dbName, boolean remove) throws CommandException
	{
		// setWASvariable never overwrites, so a changed value is replaced by removing the variable
		// first and then creating it. Example: stored "MONDB", new "COGDB": the remove call runs,
		// and the second call then finds it missing and creates "COGDB". An equal value returns
		// false without a write.
		String scope = null;
        try{
    		scope = "Cell="+this.getCell().getName();
    	}catch(Exception e){}
    	String checkName = getWASvariable(scope, "COGNOS_DBNAME");
    	if (checkName!=null && !remove)
    	{
    		if (checkName.equals(dbName))
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setDBName", " current setting is the same:"+dbName);
    			return false;
    		}
    		this.setWASvariable(scope, "COGNOS_DBNAME", dbName, Messages.getString("cognos_database_name.description"), true);
    	}
    	return this.setWASvariable(scope, "COGNOS_DBNAME", dbName, Messages.getString("cognos_database_name.description"), remove);
	}
	
	private boolean setBitMode(String mode, boolean remove) throws CommandException
	{
		// Same replace-by-remove-then-create logic as setDBName, for COGNOS_BITMODE with the value
		// "64" or "32".
		String scope = null;
        try{
    		scope = "Cell="+this.getCell().getName();
    	}catch(Exception e){}
    	String checkMode = getWASvariable(scope, "COGNOS_BITMODE");
    	if (checkMode!=null && !remove)
    	{
    		if (checkMode.equals(mode))
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setBitMode", " current setting is the same:"+mode);
    			return false;
    		}
    		this.setWASvariable(scope, "COGNOS_BITMODE", mode, Messages.getString("cognos_platform_bitmode_name.description"), true);
    	}
    	return this.setWASvariable(scope, "COGNOS_BITMODE", mode, Messages.getString("cognos_platform_bitmode_name.description"), remove);
	}
	
	private boolean setInstallLoc(String cellName, String location, boolean remove) throws CommandException
	{
		// Uses only the add-or-remove logic of setWASvariable, so an existing cell variable keeps
		// its old value even when the install root would differ.
		String scope = "Cell="+cellName;
		return this.setWASvariable(scope, "COGNOS_INSTALL_ROOT", location, Messages.getString("cognos_install_root.description"), remove);
	}
	
	private boolean setRuntimeLoc(String nodeName, String serverName, String runtimeRoot, boolean remove) throws CommandException
	{
		// The server scope has the form "Node=n1, Server=s1". A changed value is replaced by
		// remove then create, and an equal value returns false.
		String scope = "Node="+nodeName+", Server="+serverName;
    	String checkValue = getWASvariable(scope, "COGNOS_RUNTIME_ROOT");
    	if (checkValue!=null && !remove)
    	{
    		if (checkValue.equals(runtimeRoot))
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "setRuntimeLoc", " current setting is the same:"+runtimeRoot);
    			return false;
    		}
    		this.setWASvariable(scope, "COGNOS_RUNTIME_ROOT", runtimeRoot, Messages.getString("cognos_install_root.description"), true);    		
    	}
		return this.setWASvariable(scope, "COGNOS_RUNTIME_ROOT", runtimeRoot, Messages.getString("cognos_install_root.description"), remove);
	}
	
	
	private int getUserRegistryType() throws CommandException
	{
		// Maps the active registry's config type to a code: security off gives 1, WIMUserRegistry
		// 2, LDAPUserRegistry 3. Any other type fails. The CWMTC2158E exception is caught by the
		// same catch block and rethrown as CWMTC2157E carrying its text.
		logger.logp(Level.INFO, CLASS_NAME, "getUserRegistryType", " getUserRegistryType Start");
		// 0 unknown, 1 no security, 2 VMM (WIM) registry, 3 LDAP registry
		int userRegistryType = 0;
		// Get the activeUserRegistry attribute value
		String userRegClassType = "UNKNOWN";
		try
		{
			// Get security
			if(this.getCell().getSecurity().isEnabled())
			{
				ObjectName securityConfigObject = this.getCell().getSecurity().getRealConfigObject();	        		
				ObjectName activeUserRegName = (ObjectName)this.getConfigService().getAttribute(this.getConfigSession(), securityConfigObject, "activeUserRegistry");
				logger.logp(Level.INFO, CLASS_NAME, "getUserRegistryType", " activeUserRegistry:"+activeUserRegName);
				userRegClassType = ConfigServiceHelper.getConfigDataType(activeUserRegName);
				logger.logp(Level.INFO, CLASS_NAME, "getUserRegistryType", " user registry type is:"+userRegClassType);
				if("WIMUserRegistry".equals(userRegClassType)){
					userRegistryType = 2;
				}else if("LDAPUserRegistry".equals(userRegClassType)){
					userRegistryType = 3;
				}			        		
			}else
			{
				userRegistryType = 1;
			}
			if(userRegistryType==0)
			{
				throw new CommandException(Messages.getString("CWMTC2158E", userRegClassType));
			}						
		}catch(Exception e){
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "getUserRegistryType", " Not able to getUserRegistryType:"+e.toString());
			throw new CommandException(Messages.getString("CWMTC2157E", e.toString()));
		}	
		return userRegistryType;
	}
	
    private AuthenticationAlias createAuthAlias(String alias, String userID, String password, String longDesc) throws CommandException
    {
		// Creates the alias with user, password and description and persists the security
		// configuration; any failure becomes CWMTC2131E.
		logger.entering(CLASS_NAME, "createAuthAlias") ;

    	Security wasSecurity = null;
    	AuthenticationAlias authAlias = null;
    	try
    	{
	        wasSecurity = this.getCell().getSecurity();
	        authAlias = wasSecurity.createAuthenticationAlias(alias);
	        authAlias.setUserID(userID);
	        authAlias.setPassword(password);
	        authAlias.setDescription(longDesc);
	        wasSecurity.persist();
			logger.logp(Level.INFO, CLASS_NAME, "createAuthAlias", " auth alias created "+alias+" with userid="+userID);	
    	}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "createAuthAlias", " Not able to createAuthDataEntry:"+e.toString());	
    		throw new CommandException(Messages.getString("CWMTC2131E", e.toString()));
		}
		logger.exiting(CLASS_NAME, "createAuthAlias") ;
     	return authAlias;
    }
    
    public void setTracing(String adminNode, String adminServer, String traceString) throws CommandException
	{
    	// Runs the setTraceSpecification admin command with a fixed specification; a failure is
    	// only logged and the method returns normally.
    	HashMap params = new HashMap();
    	params.put("traceSpecification", "com.ibm.wbimonitor.command.*=all");
    	boolean traceSet = false;
    	
    	try{
        	configServiceConnection.executeAdminCommand(this.getConfigSession(), "setTraceSpecification", Boolean.class, params, null) ;
        	traceSet = true;
    	}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "setTracing", " Not able to update tracing:"+e.toString());	    		
    	}
    	logger.logp(Level.FINEST, CLASS_NAME, "setTracing", "setting the tracing success="+traceSet);
	}
    
    private boolean checkAuthAlias(String alias, String userID, String password) throws CommandException
    {
    	// Updates an existing alias with the new user and password and persists it, returning
    	// true; returns false when the alias does not exist so that callers create it. A lookup
    	// failure becomes CWMTC2133E.
    	boolean found = false;
    	AuthenticationAlias authAlias = null;
    	
    	try
    	{
    		Security wasSecurity = this.getCell().getSecurity();
         	authAlias = wasSecurity.getAuthenticationAlias(alias);
	        if (authAlias!=null)
	        {
	    		logger.logp(Level.INFO, CLASS_NAME, "checkAuthAlias", " Found alias="+alias+", updating with userID="+userID);	    		
	        	authAlias.setUserID(userID);
	        	authAlias.setPassword(password);
	        	authAlias.persist();
	        	found = true;
        	}else
        	{
        		logger.logp(Level.INFO, CLASS_NAME, "checkAuthAlias", " not found");	
        	}
    	}catch (Exception e) {
    		e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "checkAuthAlias", " Not able to find AuthDataEntry:"+e.toString());	
    		throw new CommandException(Messages.getString("CWMTC2133E", e.toString()));
		}
    	return found;
    }
    
    private boolean removeAuthAlias(String alias) throws CommandException
    {
    	// Returns true only when the alias existed and its config object was deleted. A missing
    	// alias or a failed delete returns false; a failed lookup becomes CWMTC2130E.
    	AuthenticationAlias authAlias = null;
    	
    	try
    	{
    		Security wasSecurity = this.getCell().getSecurity();
	        authAlias = wasSecurity.getAuthenticationAlias(alias);
	        if (authAlias!=null)
	        {
	    		logger.logp(Level.INFO, CLASS_NAME, "removeAuthAlias", " Found alias="+alias);	    		
	        	try{
	        		this.getConfigService().deleteConfigData(this.getConfigSession(), authAlias.getRealConfigObject());
	        	}catch(Exception e){
	        		logger.logp(Level.SEVERE, CLASS_NAME, "removeAuthAlias", " problem with the shared lib delete:", e)  ;
	        		return false;
	        	}
	        	return true;
        	}else
        	{
        		logger.logp(Level.INFO, CLASS_NAME, "removeAuthAlias", " not found");	
        	}
    	}catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "removeAuthAlias", " Not able to find AuthDataEntry:"+e.toString());	
    		throw new CommandException(Messages.getString("CWMTC2130E", e.toString()));
		}
    	return false;
    }
    
    
	public String getUserInstallRoot(String scope) throws CommandException
	{
		// Reads USER_INSTALL_ROOT at the given scope, for example "Node=n1", giving the profile
		// directory of that node.
		return this.getWASvariable(scope, "USER_INSTALL_ROOT");	
	}
	
	
	public String getWASconfigServerDirName(String cellName, String nodeName, String serverName) throws CommandException
	{
		// Builds a server's config directory under the node's profile. Example: user root
		// "/opt/p1", cell "c1", node "n1", server "s1" gives
		// "/opt/p1/config/cells/c1/nodes/n1/servers/s1". A missing variable fails with CWMTC2114E.
		logger.logp(Level.INFO, CLASS_NAME, "getWASconfigServerDirName", " starting "+" cellName:"+cellName+" nodeName:"+nodeName+" serverName:"+serverName);
		String scope = "Node="+nodeName;
		String path = "";
		try{
			path = this.getUserInstallRoot(scope);
			if (path==null)
			{
				throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", "Does not exist in NODE scope"));
			}
		}catch(CommandException e){
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", e.toString()));			
		}
		return path+"/"+"config"+"/"+"cells"+"/"+cellName+"/"+"nodes"+"/"+nodeName+"/"+"servers"+"/"+serverName;
	}

	public String getWASconfigDirName(String nodeName) throws CommandException
	{
		// Returns the node's profile root plus "/config"; setStartupXML writes startup files below
		// this directory.
		logger.logp(Level.INFO, CLASS_NAME, "getWASconfigDirName", " starting");
		String scope = "Node="+nodeName;
		String path = "";
		try{
			path = this.getUserInstallRoot(scope);
			if (path==null)
			{
				throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", "Does not exist in NODE scope"));
			}
		}catch(CommandException e){
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", e.toString()));			
		}
		return path+"/"+"config";
	}
	
	public String getWASconfigServerDirNameDmgr(String dmgrNode, String cellName, String nodeName, String serverName) throws CommandException
	{
		// Same path as getWASconfigServerDirName, but the profile root comes from the given
		// deployment manager node. Any failure, including the missing-variable case, is rewrapped
		// as CWMTC2114E.
		logger.logp(Level.INFO, CLASS_NAME, "getWASconfigServerDirNameDmgr", " starting "+" dmgrNode:"+dmgrNode+" cellName:"+cellName+" nodeName:"+nodeName+" serverName:"+serverName);
		String scope = "Node="+dmgrNode;
		String path = "";
		try{
			path = this.getUserInstallRoot(scope);
			if (path==null)
			{
				throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", "Does not exist in NODE scope"));
			}
		}catch(Exception e){
			e.printStackTrace();
			throw new CommandException(Messages.getString("CWMTC2114E", "USER_INSTALL_ROOT", e.toString()));			
		}
		return path+"/"+"config"+"/"+"cells"+"/"+cellName+"/"+"nodes"+"/"+nodeName+"/"+"servers"+"/"+serverName;
	}
	
	protected String getWASvariable(String scope, String varName) throws CommandException
	{
		// Runs the showVariables admin command for one variable at the given scope. Callers treat
		// a null result as the variable being undefined; a failed command becomes CWMTC2114E.
		String value = null;
		try{
	    	
	    	HashMap params = new HashMap();
	    	params.put("scope", scope);
	    	params.put("variableName", varName);
	    	value = configServiceConnection.executeAdminCommand(this.getConfigSession(), "showVariables",String.class, params, null);

		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "getWASvariable", " Not able to get varName="+varName+":"+e.toString());	
			throw new CommandException(Messages.getString("CWMTC2114E", varName, e.toString()));			
		}
		logger.logp(Level.FINEST, CLASS_NAME, "getWASvariable", "returning="+value);
		return value;
	}
		
	
	private boolean createWASvariable(String scope, String varName, String value, String desc)
	throws CommandException
	{
   	
		// A null value is refused with CWMTC2115E before the command runs. The description is sent
		// only when given, and the result is the setVariable command's own Boolean.
		boolean returnValue = false;
		
		if(value==null)
		{
			logger.logp(Level.INFO, CLASS_NAME, "createWASvariable", "Unable to create the {"+varName+"} environment variable because the value was null");	
			throw new CommandException(Messages.getString("CWMTC2115E", varName, " no value provided"));			
		}

		try{
	    	
	    	HashMap params = new HashMap();
	    	params.put("scope", scope);
	    	params.put("variableName", varName);
	    	params.put("variableValue", value);
	    	if (desc!=null)
	    		params.put("variableDescription", desc);
	    	returnValue = configServiceConnection.executeAdminCommand(this.getConfigSession(), "setVariable",Boolean.class, params, null);

	        logger.logp(Level.FINEST, CLASS_NAME, "createWASvariable", "done");
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "createWASvariable", "varName="+varName+"  value="+value+" error="+e.toString());			
			throw new CommandException(Messages.getString("CWMTC2115E", varName, e.toString()));			
		}
		return returnValue ;
	}
		
	
	private boolean removeWASvariable(String scope, String varName)
	throws CommandException
	{
   	
		// Runs removeVariable and returns its Boolean; a failed command becomes CWMTC2126E.
		boolean returnValue = false;
		
		try{
	    	
	    	HashMap params = new HashMap();
	    	params.put("scope", scope);
	    	params.put("variableName", varName);
	    	returnValue = configServiceConnection.executeAdminCommand(this.getConfigSession(), "removeVariable",Boolean.class, params, null);

	        logger.logp(Level.FINEST, CLASS_NAME, "removeWASvariable", "done");
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "removeWASvariable", "varName="+varName+" error="+e.toString());			
			throw new CommandException(Messages.getString("CWMTC2126E", e.toString()));			
		}
		return returnValue ;
	}
		
	
	private ObjectName getJVM(Server server) throws Exception
	{
		// Returns the first JVM definition under the server. A server without one makes the array
		// index fail, which each caller's catch turns into CWMTC2116E.
		ObjectName jvm = null;

          ObjectName queryName = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");		
          ObjectName[]  jvms = this.getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), queryName, null);
	      logger.logp(Level.INFO, CLASS_NAME, "getJVM", "JavaVirtualMachine"+": " + Arrays.toString(jvms));
	      jvm = jvms[0];
	    
		return jvm;
	}
	
	
	private ObjectName getJavaProcess(Server server) throws Exception
	{
		// Returns the first process definition under the server, whose environment entries
		// setEnvironProp edits; the same first-element rule as getJVM applies.
		ObjectName javaProcess = null;

          ObjectName queryName = ConfigServiceHelper.createObjectName(null, "JavaProcessDef");  	
          ObjectName[]  javaProcesss = this.getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), queryName, null);
	      logger.logp(Level.INFO, CLASS_NAME, "getJavaProcess", "JavaProcessDef"+": " + Arrays.toString(javaProcesss));
	      javaProcess = javaProcesss[0];
	    
		return javaProcess;
	}
	
	@SuppressWarnings("unused")
	private boolean setJVMArgument(String nodeName, Server server, String name, String value, boolean remove) throws CommandException
	{
		String argValue = null;
		boolean updatesMade = false;
		try{	
			String argName = "-D"+name+"=";
			value = "\""+value+"\"";

			ObjectName jvm = this.getJVM(server);
			String oldValue = (String)this.getConfigService().getAttribute(this.getConfigSession(), jvm, "genericJvmArguments");
			if (oldValue!=null&&oldValue.length()>0)
			{
				int loc = oldValue.indexOf(argName);				
				if (loc>-1)
				{
					if (remove)
					{
						logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess argument found, removing");
						value = argName+value;
						argValue = oldValue.replaceAll(value, "");
					}else
					{
						updatesMade = false;
						logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", " JavaProcess argument found, keeping as is");
					}
				}else
				{
					if (remove)
					{
						logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess argument not found, leaving as is");
						updatesMade = true;
					}
					else
					{
						logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess argument not found, adding ");
						argValue = oldValue + " " + argName+value;
					}
				}
				
			}else 
			{
				if (remove)
				{
					logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess arguments has nothing, leaving as is");
					updatesMade = true;
				}
				else
				{
					logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess arguments has nothing, adding");
					argValue = argName+value;
				}
			}

			if (argValue!=null)			
			{
				logger.logp(Level.INFO, CLASS_NAME, "setJVMArgument", "JavaProcess arguments will be updated to be:"+argValue);
				
				AttributeList attrs = new AttributeList();
				attrs.add(new Attribute("genericJvmArguments",argValue));
				this.getConfigService().setAttributes(this.getConfigSession(), jvm, attrs);
				updatesMade = true;
				logger.logp(Level.FINEST, CLASS_NAME, "setJVMArgument", "done");
			}
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "setJVMArgument", " error="+e.toString());			
			throw new CommandException(Messages.getString("CWMTC2116E", e.toString()));			
		}
		return updatesMade ;
	}

	private boolean setHeapSize(Server server, int newSize) throws CommandException
	{
		// Only ever raises the maximum heap. Example with a new size of 1024: a current 512 is set
		// to 1024 and true is returned; a current 2048 is kept and false is returned. Read or
		// write failures become CWMTC2116E.
		Integer maxHeap = null;
		boolean updatesMade = false;
		try{	
			
			logger.logp(Level.INFO, CLASS_NAME, "setHeapSize", "Checking the heap size");
			ObjectName jvm = this.getJVM(server);
			maxHeap = (Integer)this.getConfigService().getAttribute(this.getConfigSession(), jvm, "maximumHeapSize");
			logger.logp(Level.INFO, CLASS_NAME, "setHeapSize", " current maximum heap size is:"+maxHeap);
			if (maxHeap.intValue()<newSize){
				AttributeList attrs = new AttributeList();
				attrs.add(new Attribute("maximumHeapSize",new Integer(newSize)));
				this.getConfigService().setAttributes(this.getConfigSession(), jvm, attrs);
				logger.logp(Level.INFO, CLASS_NAME, "setHeapSize", " set maximum heap size to:"+newSize);
				updatesMade = true;
			}
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "setHeapSize", " error="+e.toString());			
			throw new CommandException(Messages.getString("CWMTC2116E", e.toString()));			
		}
		return updatesMade ;
	}
	
	private boolean setClassLoaders(Server server, boolean remove) throws CommandException
	{
		boolean updatesMade = false;
		boolean addTheLoaders = true;		
		ObjectName applicationServer = null;
		ObjectName classloader = null;
		ObjectName librefs = null;

		try{
          ObjectName queryName = ConfigServiceHelper.createObjectName(null, "ApplicationServer");		
          ObjectName[]  applicationServers = this.getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), queryName, null);
	      logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "Found ApplicationServers: " + Arrays.toString(applicationServers));
	      applicationServer = applicationServers[0];
       } catch (Exception e) {        	
    		logger.logp(Level.SEVERE, CLASS_NAME, "setClassLoaders", "not able to read application server  error="+e.toString()); 
      		throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
       }	

		try{
          ObjectName queryName = ConfigServiceHelper.createObjectName(null, "LibraryRef");		
          ObjectName[]  libRefs = this.getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), queryName, null);
	      logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "Found libRefs: " + Arrays.toString(libRefs));
	      Object temp = null;
	      if (libRefs!=null)
	      {
	    		for (ObjectName resourceManager:libRefs)
	    		{
	    			temp = this.getConfigService().getAttribute(this.getConfigSession(), resourceManager, "libraryName");
	    			if (temp!=null && temp instanceof String && ((String)temp).equals("COGNOS_DB_LIBS"))
	    			{
	    				logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "Found that COGNOS_DB_LIBS is installed");
	    				addTheLoaders = false;
	    				if (remove)
	    				{
		    				logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "Removing classpath with this libref"); 
		    				ObjectName[] classloaders = this.getConfigService().getRelationship(this.getConfigSession(), resourceManager, "parent");
		    				this.getConfigService().deleteConfigData(this.getConfigSession(), classloaders[0]);
		    				updatesMade = true;
		    				return updatesMade;
	    				}
	    			}    				
	    		} 
	      } 
       } catch (Exception e) {        	
    		logger.logp(Level.SEVERE, CLASS_NAME, "setClassLoaders", "not able to read class paths, error="+e.toString()); 
    		throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
       }	
       
       if(remove)
    	   return updatesMade;
       
       if (addTheLoaders)
       {
                     	try{

						AttributeList attrs = new AttributeList();
						ConfigServiceHelper.setAttributeValue(attrs, "mode", "PARENT_FIRST");
						classloader = this.getConfigService().createConfigData(this.getConfigSession(), applicationServer, "classloaders", "Classloader", attrs);
                		logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "adding Classloader: " + classloader.toString());
          
                	}catch(Exception e){
                		logger.logp(Level.SEVERE, CLASS_NAME, "setClassLoaders", " problem with the create loaders", e)  ;
                		throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
                	}
                     	try{

						AttributeList attrs = new AttributeList();
						ConfigServiceHelper.setAttributeValue(attrs, "libraryName", "COGNOS_DB_LIBS");
	                    librefs = this.getConfigService().createConfigData(this.getConfigSession(), classloader, "libraries", "LibraryRef", attrs);
          
                		logger.logp(Level.INFO, CLASS_NAME, "setClassLoaders", "adding libRef: " + librefs.toString());
                		updatesMade = true;
          
                	}catch(Exception e){
                		logger.logp(Level.SEVERE, CLASS_NAME, "setClassLoaders", " problem with adding the lib ref to class loader", e)  ;
                		throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
                	}
       }
     	
		return updatesMade ;
	}

	private boolean setCognosContextRoot(String contextRoot)
	{
		// Only acts when validation marked a new context root, and only when the app is installed.
		// It edits the "web.contextroot" column of the first data row of the CtxRootForWebMod task
		// and writes all tasks back. All failures are logged and give false.
		if (!this.setNewContextRoot)
		{
			logger.logp(Level.FINE, CLASS_NAME, "setCognosContextRoot", " skipping setting the context root");
			return false;
		}
		boolean updatesMade = false;
		boolean found = false;
		try {
			if (this.getAppManagement().checkIfAppExists("IBM Cognos", new Hashtable(), null))
			{
				Hashtable appHash = new Hashtable();
				appHash.put("app.client.locale", Locale.getDefault());
				// Row 0 of task data holds the column headings, so row 1 is the first web module;
				// other modules in the app keep their roots.
				Vector tasks = this.getAppManagement().getApplicationInfo("IBM Cognos", appHash, this.getConfigSession().toString());
				for (Iterator itTasks = tasks.iterator(); itTasks.hasNext();)
				{
					AppDeploymentTask task = (AppDeploymentTask)itTasks.next();
					if ("CtxRootForWebMod".equals(task.getName()))
					{
						logger.logp(Level.FINE, CLASS_NAME, "setCognosContextRoot", "looking at task:"+task.getName());
						String[][] taskData = task.getTaskData();
						String[] columnNames = task.getColumnNames();
						// row 0 holds the headings, row 1 the first module
						String[] row = taskData[1];
						for (int i=0; i<columnNames.length; i++)
						{
							logger.logp(Level.FINE, CLASS_NAME, "setCognosContextRoot", "item:"+columnNames[i]+":"+row[i]);
							if ("web.contextroot".equals(columnNames[i]))
							{
								taskData[1][i] = contextRoot;
								found = true;
								logger.logp(Level.INFO, CLASS_NAME, "setCognosContextRoot", "set the web context "+contextRoot);
							}
						}
						if (found)
						{
							task.setTaskData(taskData);
							try{
								// The fields are read directly here; both were filled by
								// getAppManagement and getConfigSession earlier in this method.
								this.appManagement.setApplicationInfo("IBM Cognos", appHash, this.session.toString(), tasks);
								updatesMade = true;
							}catch(Exception e){
								logger.logp(Level.SEVERE, CLASS_NAME, "setCognosContextRoot", " problem with the app management setInfo ", e);
							}
						}
					}
				}
			}else
			{
				logger.logp(Level.FINE, CLASS_NAME, "setCognosContextRoot", "IBM Cognos is not installed");
			}
		} catch (Exception e) {
			logger.logp(Level.WARNING, CLASS_NAME, "setCognosContextRoot", " Not able to get the context root: "+e);
		}
		return updatesMade;
	}

	private boolean setApplicationMappings(String appName) throws CommandException
	{
		// Makes two passes over the app's install tasks and writes them all back in one
		// setApplicationInfo call. Unmapped web modules go to default_host, and role mappings are
		// chosen from the registry type. It returns true only if a task's data changed, although
		// the write-back happens either way.
		boolean updatesMade = false;
		boolean defaultHostFound = false;
		try {
			ObjectName queryName = ConfigServiceHelper.createObjectName(null, "VirtualHost");
			ObjectName[] virtualHosts = this.getConfigService().queryConfigObjects(this.getConfigSession(), this.getCell().getRealConfigObject(), queryName, null);
			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "VirtualHosts: " + Arrays.toString(virtualHosts));
			Object temp = null;
			// default_host must exist before any module is mapped to it; the flag is checked only
			// when a mapping actually changes.
			if (virtualHosts!=null)
			{
				for (ObjectName virtualHost:virtualHosts)
				{
					temp = this.getConfigService().getAttribute(this.getConfigSession(), virtualHost, "name");
					if (temp!=null && temp instanceof String && ((String)temp).equals("default_host"))
					{
						logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "Found that default host exist");
						defaultHostFound = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "setApplicationMappings", " unable to get the virtual host, definitions error="+e.toString());
			throw new CommandValidationException(Messages.getString("CWMTC2121E", e.toString()));
		}

		Hashtable appHash = new Hashtable();
		appHash.put("app.client.locale", Locale.getDefault());
		Vector tasks = null;
		try{
			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "Looking for application "+appName);
			// A failure to read the task list becomes CWMTC2121E before any change is made.
			tasks = this.getAppManagement().getApplicationInfo(appName, appHash, this.getConfigSession().toString());
		}catch(Exception e){
			e.printStackTrace();
			throw new CommandException(Messages.getString("CWMTC2121E", e.toString()));
		}

		// Map any unmapped web module to the default host
		for (Iterator itTasks = tasks.iterator(); itTasks.hasNext();)
		{
			// Only the first enabled MapWebModToVH task is handled; the break after the block ends
			// the pass.
			AppDeploymentTask task = (AppDeploymentTask)itTasks.next();
			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " found task of:"+task.getName());
			if (!task.getName().equals("MapWebModToVH") || task.isTaskDisabled())
				continue;

			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "MapWebModToVH");
			if (task.getTaskData()==null)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "Task data empty ");
			}else
			{
				logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", printStringArray(task.getTaskData()));
				int virtualHostColumn = -1;
				int uriColumn = -1;
				boolean mappingChanged = false;
				String[][] taskData = null;
				String[] columnNames = task.getColumnNames();
				for (int i=0; i<columnNames.length; i++)
				{
					logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "column:"+i+"="+columnNames[i]);
					if ("virtualHost".equals(columnNames[i]))
					{
						virtualHostColumn = i;
					}
					if ("uri".equals(columnNames[i]))
					{
						uriColumn = i;
					}
				}
				// Both columns must be present, otherwise the task is left unchanged. Rows start
				// at 1 because row 0 holds the headings; only modules with an empty host are
				// filled.
				if (virtualHostColumn!=-1 && uriColumn!=-1)
				{
					taskData = task.getTaskData();
					for (int i=1; i<taskData.length; i++)
					{
						String virtualHost = taskData[i][virtualHostColumn];
						if (virtualHost!=null && virtualHost.length()>0)
						{
							logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " App "+taskData[i][uriColumn]+" has mapping of column:"+virtualHost);
						}else
						{
							logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " App "+taskData[i][uriColumn]+" mapping being set ");
							taskData[i][virtualHostColumn] = "default_host";
							mappingChanged = true;
						}
					}
				}
				if (mappingChanged)
				{
					if (!defaultHostFound)
					{
						logger.logp(Level.SEVERE, CLASS_NAME, "setApplicationMappings", " unable to find the default virtual host");
						throw new CommandValidationException(Messages.getString("CWMTC2122E"));
					}
					try{
						task.setTaskData(taskData);
						updatesMade = true;
					}catch(Exception e){
						logger.logp(Level.SEVERE, CLASS_NAME, "setApplicationMappings", " problem with the set virtual host ", e);
						throw new CommandException(Messages.getString("CWMTC2121E", e.toString()));
					}
				}
			}
			break;
		}

		// Map the security roles according to the user registry
		for (Iterator itTasks = tasks.iterator(); itTasks.hasNext();)
		{
			AppDeploymentTask task = (AppDeploymentTask)itTasks.next();
			if (!task.getName().equals("MapRolesToUsers") || task.isTaskDisabled())
				continue;

			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "MapRolesToUsers");
			if (task.getTaskData()==null)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "Task data empty ");
			}else
			{
				logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", printStringArray(task.getTaskData()));
				// For a WIM registry each role is switched from all-authenticated to everyone; for
				// LDAP it is switched the other way. With no security (type 1) the columns are
				// left as they are. Only the first enabled MapRolesToUsers task is handled.
				int allAuthColumn = -1;
				int everyoneColumn = -1;
				String[] columnNames = task.getColumnNames();
				for (int i=0; i<columnNames.length; i++)
				{
					logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", "column:"+i+"="+columnNames[i]);
					if (columnNames[i].equals("role.all.auth.user"))
					{
						allAuthColumn = i;
					}else if (columnNames[i].equals("role.everyone"))
					{
						everyoneColumn = i;
					}
				}
				boolean mappingChanged = false;
				String[][] taskData = task.getTaskData();
				for (int i=1; i<taskData.length; i++)
				{
					if (this.registryType==2)
					{
						logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " registryType == VMM_USER_REGISTRY  set mapping to every one");
						// Example for type 2: a row with all-auth "AppDeploymentOption.Yes" and
						// everyone "AppDeploymentOption.No" becomes No and Yes, and mappingChanged
						// is set.
						if (allAuthColumn>-1 && taskData[i][allAuthColumn].equals("AppDeploymentOption.Yes"))
						{
							taskData[i][allAuthColumn] = "AppDeploymentOption.No";
							mappingChanged = true;
						}
						if (everyoneColumn>-1 && taskData[i][everyoneColumn].equals("AppDeploymentOption.No"))
						{
							taskData[i][everyoneColumn] = "AppDeploymentOption.Yes";
							mappingChanged = true;
						}
					}
					if (this.registryType==3)
					{
						logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " registryType == LDAP_USER_REGISTRY  set mapping to all auth");
						if (allAuthColumn>-1 && taskData[i][allAuthColumn].equals("AppDeploymentOption.No"))
						{
							taskData[i][allAuthColumn] = "AppDeploymentOption.Yes";
							mappingChanged = true;
						}
						if (everyoneColumn>-1 && taskData[i][everyoneColumn].equals("AppDeploymentOption.Yes"))
						{
							taskData[i][everyoneColumn] = "AppDeploymentOption.No";
							mappingChanged = true;
						}
					}
				}
				try{
					if (mappingChanged)
					{
						task.setTaskData(taskData);
						updatesMade = true;
					}
				}catch(Exception e){
					logger.logp(Level.SEVERE, CLASS_NAME, "setApplicationMappings", " problem with the MapRolesToUsers ", e);
					throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
				}
			}
			break;
		}

		// All tasks, changed or not, are written back to the app; a failure becomes CWMTC2117E.
		Hashtable setHash = new Hashtable();
		setHash.put("app.client.locale", Locale.getDefault());
		try{
			this.getAppManagement().setApplicationInfo(appName, setHash, this.getConfigSession().toString(), tasks);
			logger.logp(Level.INFO, CLASS_NAME, "setApplicationMappings", " MapRolesToUsers set into application");
			return updatesMade;
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "setApplicationMappings", " problem with the MapRolesToUsers app management setInfo ", e);
			throw new CommandException(Messages.getString("CWMTC2117E", e.toString()));
		}
	}

	private boolean setVirtualHosts(List<Server> servers) throws CommandException, WBMManagementException
	{
		// Collects the WC_ host and port pairs of all given servers, marks those that default_host
		// already has as aliases, and creates an alias for each remaining pair. Example: pairs (h,
		// 9080) and (h, 9081) with an alias only for 9080 add one alias for h:9081.
		boolean updatesMade = false;
		List<HostPort> hostPorts = new ArrayList<HostPort>();
		for (Server server:servers)
		{
			this.getHostPorts(server.getNode(), server.getName(), hostPorts);
		}

		ObjectName defaultHost = null;
		try {
			ObjectName queryName = ConfigServiceHelper.createObjectName(null, "VirtualHost");
			ObjectName[] virtualHosts = this.getConfigService().queryConfigObjects(this.getConfigSession(), this.getCell().getRealConfigObject(), queryName, null);
			logger.logp(Level.FINE, CLASS_NAME, "setVirtualHosts", "VirtualHosts: " + Arrays.toString(virtualHosts));
			Object temp = null;
			if (virtualHosts!=null)
			{
				for (ObjectName virtualHost:virtualHosts)
				{
					temp = this.getConfigService().getAttribute(this.getConfigSession(), virtualHost, "name");
					// The last VirtualHost named "default_host" in the query result is the one
					// used.
					if (temp!=null && temp instanceof String && ((String)temp).equals("default_host"))
					{
						logger.logp(Level.INFO, CLASS_NAME, "setVirtualHosts", "Found that default host exist");
						defaultHost = virtualHost;
					}
				}
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "setVirtualHosts", " unable to get the virtual host, definitions error="+e.toString());
			throw new CommandValidationException(Messages.getString("CWMTC2121E", e.toString()));
		}

		try {
			ObjectName queryName = ConfigServiceHelper.createObjectName(null, "HostAlias");
			ObjectName[] hostAliases = this.getConfigService().queryConfigObjects(this.getConfigSession(), defaultHost, queryName, null);
			logger.logp(Level.FINE, CLASS_NAME, "setVirtualHosts", "defaultHost: " + Arrays.toString(hostAliases));
			if (hostAliases!=null)
			{
				for (ObjectName hostAlias:hostAliases)
				{
					String aliasHost = null;
					String aliasPort = null;
					Object hostnameAttribute = this.getConfigService().getAttribute(this.getConfigSession(), hostAlias, "hostname");
					if (hostnameAttribute!=null && hostnameAttribute instanceof String)
					{
						aliasHost = (String)hostnameAttribute;
						logger.logp(Level.FINE, CLASS_NAME, "setVirtualHosts", "Found that host name of:"+aliasHost);
					}
					Object portAttribute = this.getConfigService().getAttribute(this.getConfigSession(), hostAlias, "port");
					// The alias port is compared only when the attribute is a String, and host
					// names must match exactly, so "H1" and "h1" are different hosts here.
					if (portAttribute!=null && portAttribute instanceof String)
					{
						aliasPort = (String)portAttribute;
						logger.logp(Level.FINE, CLASS_NAME, "setVirtualHosts", "Found that port of:"+aliasPort);
					}
					if (aliasHost!=null && aliasPort!=null)
					{
						for (HostPort tHostPort:hostPorts)
						{
							if (tHostPort.port.equals(aliasPort) && tHostPort.hostname.equals(aliasHost))
							{
								tHostPort.found = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "setVirtualHosts", " unable to get the virtual hosts, definitions error="+e.toString());
			throw new CommandValidationException(Messages.getString("CWMTC2121E", e.toString()));
		}

		for (HostPort tHostPort:hostPorts)
		{
			logger.logp(Level.INFO, CLASS_NAME, "setVirtualHosts", " port :"+tHostPort.toString());
			if (!tHostPort.found)
			{
				// updatesMade is set even if the create fails, because createHostAlias only logs
				// its errors.
				this.createHostAlias(tHostPort.hostname, tHostPort.port, defaultHost);
				updatesMade = true;
			}
		}
		return updatesMade;
	}

	private void createHostAlias(String hostName, String port, ObjectName virtualHost)
	{
		// Adds one host alias under the given virtual host. Failures are logged and printed but
		// not thrown, so the caller goes on.
		try{
			AttributeList attrs = new AttributeList();
			ConfigServiceHelper.setAttributeValue(attrs, "hostname", hostName);
			ConfigServiceHelper.setAttributeValue(attrs, "port", port);
			this.getConfigService().createConfigData(this.getConfigSession(), virtualHost, "aliases", "HostAlias", attrs);
			logger.logp(Level.INFO, CLASS_NAME, "createHostAlias", "Created the new HostAlias path");
		}catch(Exception e){
			logger.logp(Level.SEVERE, CLASS_NAME, "createHostAlias", "Problem creating the new HostAlias path:"+e);
			e.printStackTrace();
		}
	}

	private String printStringArray(String[][] data)
	{
		// Renders the table one cell per line as "i=row j=column :value", used only for log
		// output.
		StringBuilder returnValue = new StringBuilder();
		returnValue.append("\n");
		for (int i=0; i<data.length; i++)
		{
			String[] row = data[i];
			for (int j=0; j<row.length; j++)
			{
				returnValue.append("i="+i+" j="+j+" :"+row[j]+"\n");
			}
		}
		return returnValue.toString();
	}

	private boolean setEnvironProp(Node node, Server server, String path, boolean remove, boolean addWasPath) throws CommandException
	{
		// Sets the library search path of the server process. On Windows it is PATH, optionally
		// followed by ";" and the PATH_ADDITION property (default "%WAS_PATH%"). Elsewhere the
		// same value goes into LD_LIBRARY_PATH, LIBPATH and SHLIB_PATH. Entries are found by their
		// description. Deploy and remove delete existing ones, and deploy then recreates them;
		// add-member keeps existing ones.
		logger.entering(CLASS_NAME, "setEnvironProp");
		boolean updatesMade = false;
		boolean addPath = !remove;
		logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", " add path:"+addPath+"  remove path:"+remove);
		boolean windowsOS = Helper.isWindowsOS();
		boolean unixOS = false;
		String pathName = "PATH";
		try{
			ObjectName javaProcess = this.getJavaProcess(server);
			if (windowsOS)
			{
				if (addWasPath)
				{
					// Example: a path of "<root>/bin" with the default property becomes
					// "<root>/bin;%WAS_PATH%".
					String wasPath = Helper.getMonitorCongnosProperty("PATH_ADDITION", "%WAS_PATH%");
					if (wasPath!=null && wasPath.length()>0)
					{
						path = path+";"+wasPath;
					}
				}
			}else
			{
				unixOS = true;
				pathName = "LD_LIBRARY_PATH";
			}

			ObjectName queryName = ConfigServiceHelper.createObjectName(null, "Property");
			ObjectName[] props = this.getConfigService().queryConfigObjects(this.getConfigSession(), javaProcess, queryName, null);
			logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Found JVM props: " + Arrays.toString(props));
			Object temp = null;
			if (props!=null)
			{
				for (ObjectName prop:props)
				{
					// Entries are matched by the localized description text rather than by name,
					// so only entries written by this code are deleted.
					temp = this.getConfigService().getAttribute(this.getConfigSession(), prop, "description");
					if (temp!=null && temp instanceof String && ((String)temp).equals(Messages.getString("cognos_path.description")))
					{
						logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Found that PATH is installed");
						if (this.command!=ADDMEMBER)
						{
							logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Removing environment path "+prop.toString());
							this.getConfigService().deleteConfigData(this.getConfigSession(), prop);
							updatesMade = true;
						}else
						{
							// Add-member keeps the existing entries and skips the create, so its
							// environment is not rewritten.
							addPath = false;
						}
					}
				}
			}

			if (addPath)
			{
				AttributeList attrs = new AttributeList();
				ConfigServiceHelper.setAttributeValue(attrs, "name", pathName);
				ConfigServiceHelper.setAttributeValue(attrs, "description", Messages.getString("cognos_path.description"));
				ConfigServiceHelper.setAttributeValue(attrs, "value", path);
				this.getConfigService().createConfigData(this.getConfigSession(), javaProcess, "environment", "Property", attrs);
				logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Created the environment path");
				if (unixOS)
				{
					// The same attribute list is reused with only the name changed, so all three
					// variables get the same path value and description.
					ConfigServiceHelper.setAttributeValue(attrs, "name", "LIBPATH");
					this.getConfigService().createConfigData(this.getConfigSession(), javaProcess, "environment", "Property", attrs);
					ConfigServiceHelper.setAttributeValue(attrs, "name", "SHLIB_PATH");
					this.getConfigService().createConfigData(this.getConfigSession(), javaProcess, "environment", "Property", attrs);
					logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Created the extra unix environment paths");
				}
				updatesMade = true;
			}else if (!remove)
			{
				logger.logp(Level.INFO, CLASS_NAME, "setEnvironProp", "Did not create the environment path, exist already");
			}
		}catch(Exception e){
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "setEnvironProp", " unable to set/check PATH property error:"+e.toString());
			throw new CommandException(Messages.getString("CWMTC2116E", e.toString()));
		}
		logger.exiting(CLASS_NAME, "setEnvironProp");
		return updatesMade;
	}

	private boolean setJVMcustomProp(Node node, Server server, String propName, String value, boolean remove) throws CommandException
	{
		// Adds a JVM system property when no property of that name exists; an existing one keeps
		// its old value and gives false. On remove the first matching property is deleted and true
		// is returned. Example: COG_ROOT already present with an old path is left unchanged on a
		// rerun.
		logger.entering(CLASS_NAME, "setJVMcustomProp");
		boolean updatesMade = false;
		boolean create = true;
		try{
			ObjectName jvm = this.getJVM(server);
			ObjectName queryName = ConfigServiceHelper.createObjectName(null, "Property");
			ObjectName[] props = this.getConfigService().queryConfigObjects(this.getConfigSession(), jvm, queryName, null);
			logger.logp(Level.INFO, CLASS_NAME, "setJVMcustomProp", "Found JVM custom props: " + Arrays.toString(props));
			Object temp = null;
			if (props!=null)
			{
				for (ObjectName prop:props)
				{
					temp = this.getConfigService().getAttribute(this.getConfigSession(), prop, "name");
					if (temp!=null && temp instanceof String && ((String)temp).equals(propName))
					{
						logger.logp(Level.INFO, CLASS_NAME, "setJVMcustomProp", "Found that cognos root is installed");
						if (remove)
						{
							logger.logp(Level.INFO, CLASS_NAME, "setJVMcustomProp", "Removing cognos root ");
							this.getConfigService().deleteConfigData(this.getConfigSession(), prop);
							return true;
						}
						create = false;
					}
				}
			}

			if (create && !remove)
			{
				AttributeList attrs = new AttributeList();
				ConfigServiceHelper.setAttributeValue(attrs, "name", propName);
				ConfigServiceHelper.setAttributeValue(attrs, "description", Messages.getString("Cognos root path"));
				ConfigServiceHelper.setAttributeValue(attrs, "value", value);
				this.getConfigService().createConfigData(this.getConfigSession(), jvm, "systemProperties", "Property", attrs);
				logger.logp(Level.INFO, CLASS_NAME, "setJVMcustomProp", "Created the cognos root path");
				updatesMade = true;
			}else
			{
				logger.logp(Level.INFO, CLASS_NAME, "setJVMcustomProp", "Did not create the cognos root path, exist already");
			}
		}catch(Exception e){
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "setJVMcustomProp", " unable to set/check COG ROOT property error:"+e.toString());
			throw new CommandException(Messages.getString("CWMTC2116E", e.toString()));
		}
		logger.exiting(CLASS_NAME, "setJVMcustomProp");
		return updatesMade;
	}
	
	private boolean setStartupXMLs(List<Node> node, List<Server> server, List<String> versions, boolean remove) throws CommandException
	{
		// Node and server lists are parallel, so index n pairs a node with its server. Each file
		// is built with both full lists, so every file names all members.
		logger.entering(CLASS_NAME, "setStartupXMLs");
		boolean updatesMade = false;
		logger.logp(Level.INFO, CLASS_NAME, "setStartupXMLs", "Starting");
		int clustSize = node.size();
		for (int n = 0; n<clustSize ;n++)
		{
			updatesMade = updatesMade | this.setStartupXML(node.get(n), server.get(n), node, server, versions, remove);
		}
		logger.logp(Level.INFO, CLASS_NAME, "setStartupXMLs", "Done");
		logger.exiting(CLASS_NAME, "setStartupXMLs");
		return updatesMade;
	}
	
	private boolean setStartupXML(Node node, Server server, List<Node> clusterNodes, List<Server> clusterServer, List<String> versions, boolean remove) throws CommandException
	{
		// Builds one server's startup XML from the template under the install root. It fills in
		// the servlet and dispatcher URLs, the content store database, the cluster lists, the
		// authentication settings and the log server port, then writes the result into the config
		// tree. With remove it only deletes the existing file.
		logger.entering(CLASS_NAME, "setStartupXML");
		boolean updatesMade = false;
		// Passing null lists marks a single-server file, which leaves the cluster-only list
		// parameters of the template as they are.
		boolean isCluster = (clusterServer!=null);
		logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", " Server:"+server+" isCluster="+isCluster);
		String logServerPort = "9360";
		try{
			
			File baseXML = null;
			baseXML = Helper.getFile(Helper.getWASInstallRootPath()+"/"+"scripts.wbm"+"/"+"cognos"+"/"+"cogstartup.xml", false, false);
					
			Document baseStartup = null;
			String startupDir = "";
			logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Cell type ==>"+getCell().getCellType()+"<==");
			// A standalone server writes below its own node's config directory; in a managed cell
			// the file goes below the deployment manager node's config directory.
			if(getCell().isStandAloneServer())
			{
				startupDir = getWASconfigDirName(node.getName());
			}else{
				startupDir = getWASconfigDirName(getDmgrNode());
			}
				
			// Example: node "n1", server "s1" gives "cognos/nodes/n1/servers/s1/cogstartup.xml"
			// below the chosen config directory.
			String relativePath = "cognos/nodes/"+ node.getName() +"/"+ "servers" + "/" + server.getName() + "/" + "cogstartup.xml";
			
			// Remove deletes the file when it exists and returns true; a missing file returns
			// false.
			if (remove)
			{
				File targetStartupFile = Helper.getFile(startupDir+"/"+relativePath, false, false); 
				if (targetStartupFile!=null)
				{
					targetStartupFile.delete();
					logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  removed file:"+targetStartupFile.getAbsolutePath());
					updatesMade = true;
					logger.exiting(CLASS_NAME, "setStartupXML");
					return updatesMade;
				}
				logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  did not removed cogstartup.xml, does not exist");
				logger.exiting(CLASS_NAME, "setStartupXML");
				return false;
			}

			
			String serverHost = this.getHostName(node, false);
			String port = Helper.getPort(server.getName(), serverHost, node.getRealConfigObject(), this.getConfigService(), this.getConfigSession());

			// The log server port is "93" plus the last two digits of the HTTP port: "9080" gives
			// "9380". A null or shorter port keeps "9360".
			if(port!=null && port.length()>=4)
			{
				logServerPort = "93"+port.substring(port.length()-2);
			}

			String servletPath = "http://"+serverHost+":"+port+"/"+this.cognosContextRoot+Helper.getMonitorCongnosURLProperty("SERVLET_PATH", "/servlet");
			String disPath = "http://"+serverHost+":"+port+"/"+this.cognosContextRoot+Helper.getMonitorCongnosURLProperty("DISPATCHER_PATH", "/servlet/dispatch");
			String disExPath = "http://"+serverHost+":"+port+"/"+this.cognosContextRoot+Helper.getMonitorCongnosURLProperty("DISPATCHER_EXT_PATH", "/servlet/dispatch/ext");

			// Only the first server built in a run sets dispURI, so in a cluster the mashup
			// endpoint later points at that member's dispatcher.
			if (this.dispURI==null)
    		{
				this.dispURI = disExPath;
    		}
			
			// The placeholders are replaced in the template's text before it is parsed, so the
			// document already holds the real URLs.
			String tempString = Helper.replaceString(baseXML, new String[][] {{"@SERVLET_URI@",servletPath},{"@DISPATCHER_URI@",disPath},{"@DISPATCHER_EXT_URI@",disExPath}});
			baseStartup = Helper.createDocument(tempString);
				
			tempString = null;
			
			logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  created the cogstartup xml document");
			
			Element property = null;		
			Element topElement = baseStartup.getDocumentElement() ;
						
		
			// Get the array of instances
			NodeList instances = topElement.getElementsByTagName("crn:instance") ;		
			
			DataSource datasource = Helper.getDataSource(this.getCell());
			String driverType = datasource.getDriverType();
			String databaseType = Helper.getDatabaseType(this.getCell());
			logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Monitor using database of:"+databaseType+"  with datasource driver type:"+driverType);
			logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  datasource:"+datasource.toString());

			String host = datasource.getServerName();
			String dbPort = datasource.getServerPort();
			String specifier  = null;

			if (databaseType.equals("OracleAdvanced"))
			{
				String url = datasource.getDatabaseUrl();
				logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  datasource url ==>"+url+"<==");
				
				// For "OracleAdvanced" the specifier is the part of the JDBC URL after "@":
				// "jdbc:oracle:thin:@dbhost:1521/SVC" gives "dbhost:1521/SVC". A URL with no "@"
				// or with more than one leaves it null.
				String[] parts = url.split("@");
				if (parts!=null&&parts.length==2)
				{
					specifier = parts[1];
				}
			}
			
			for(int j=0; j<instances.getLength(); j++)
			{
				property = (Element)instances.item(j);
								
				// Only the instance named "Content Store" is changed: its class is set to the
				// database type and its connection parameters are rewritten from the data source.
				if(property.getAttribute("name").equals("Content Store"))
				{
					logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the content store in the xml file");
					property.setAttribute("class", databaseType) ;
					
					NodeList sets = property.getElementsByTagName("crn:parameter") ;					
					
					Element spec = null;

					// This type drops the server and name parameters and carries the connection in
					// a single specifier parameter, added when missing or updated in place.
					if (databaseType.equals("OracleAdvanced"))
					{
						if (this.dbName==null)
							this.dbName = this.dbUserName;
						
				 		for (int i=0;i<sets.getLength(); i++)
			    		{
							Element p = (Element)sets.item(i);
							if(p.getAttribute("name").equals("server"))
							{
								logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the server parameter in the xml file - removing");
								Helper.removeElement(property, p);
							}
							if(p.getAttribute("name").equals("name"))
							{
								logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the database name in the xml file");
								Helper.removeElement(property, p);
							}
							if(p.getAttribute("name").equals("specifier"))
							{
								logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the specifier name in the xml file");
								spec = p;
							}
			    		}
				 		if(spec==null)
				 		{
				 			Helper.addParameterElementText(baseStartup, property, "specifier", specifier);
				 		}else
				 		{
				 			Helper.updateValueTextNode(baseStartup, spec, specifier);
				 		}
					}else
					{	
						// Point the server and database name at the Monitor data source
				 		for (int i=0;i<sets.getLength(); i++)
			    		{
							// Other types get "host:port" of the data source and the database
							// name, which falls back to the data source's name when dbName is
							// still null.
							Element p = (Element)sets.item(i);
							if(p.getAttribute("name").equals("server"))
							{
								logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the server parameter in the xml file host:"+host+" port:"+dbPort);
								Helper.updateValueTextNode(baseStartup, p, host+":"+dbPort);
							}
							if(p.getAttribute("name").equals("name"))
							{
								logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  Found the database name in the xml file");
								if(this.dbName==null)
									this.dbName = datasource.getDatabaseName();
								Helper.updateValueTextNode(baseStartup, p, this.dbName);
							}
			    		}
					}
					
				}
				
			}

			List<String> newServerList = new ArrayList();
			List<String> disPathList = new ArrayList();
			List<String> webConPathList = new ArrayList();
			String newDisPath = null;

			// Builds one entry per member for the three cluster lists. Example: members on
			// hosta:9080 and hostb:9081 give validDomain entries "hosta:9080" and "hostb:9081" and
			// matching dispatcher and content manager URLs.
			if(clusterServer!=null)
			{
				String uri = null;
				for(int i=0; i<clusterServer.size();i++)
				{
					Server newServer = clusterServer.get(i);
					Node newNode = clusterNodes.get(i);
					String newHost = this.getHostName(newNode, false);
					port = Helper.getPort(newServer.getName(), serverHost, newNode.getRealConfigObject(), this.getConfigService(), this.getConfigSession());
				
					newDisPath = "http://"+newHost+":"+port+"/"+this.cognosContextRoot+ Helper.getMonitorCongnosURLProperty("EXTERNAL_DISPATCHER_PATH", "/p2pd/servlet/dispatch/ext");
					uri = "http://"+newHost+":"+port+"/"+this.cognosContextRoot+Helper.getMonitorCongnosURLProperty("CONTENT_MANAGER_PATH", "/p2pd/servlet");
					disPathList.add(newDisPath);
					webConPathList.add(uri);
					newServerList.add(newHost+":"+port);
					logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", "  added dispatcher uri to list:"+newDisPath);
				}
			}
			
			NodeList parameter = topElement.getElementsByTagName("crn:parameter");
		    for(int j=0; j<parameter.getLength(); j++)
			{
				property = (Element)parameter.item(j);
				
				// In a cluster file the template's dispatcher items are replaced by one item per
				// member.
				if(isCluster&&property.getAttribute("name").equals("gatewayDispatcherURIList"))
				{					
					Element props = (Element)property.getElementsByTagName("crn:value").item(0);
					NodeList nodes = props.getElementsByTagName("crn:item");
					// the list is live, so remove from the end
					for (int i = nodes.getLength()-1;i>=0;i--)
					{
						props.removeChild(nodes.item(i));
					}
					
					int count = 0;
					for (Iterator itUrl=disPathList.iterator();itUrl.hasNext();)
					{
						String url = (String)itUrl.next();
						logger.logp(Level.INFO, CLASS_NAME, "setStartupXML", " adding dispatcher number="+count+" uri="+url);
						Helper.addChildURI(baseStartup, props, url, count);
					}
				}
				
		    	// The valid domain list is replaced by every member's "host:port" string.
		    	if(isCluster&&property.getAttribute("name").equals("caf_validDomainList"))
		    	{
					Element props = (Element)property.getElementsByTagName("crn:value").item(0);
					NodeList nodes = props.getElementsByTagName("crn:item");
					for (int i = nodes.getLength()-1;i>=0;i--)
					{
						props.removeChild(nodes.item(i));
					}
					
					for (Iterator<String> itAddy=newServerList.iterator();itAddy.hasNext();)
					{
						String newAddy = itAddy.next();
						Helper.addChildString(baseStartup, props, newAddy);
					}
		    	}

		    	// The content manager list is replaced by every member's content manager URL.
		    	if(isCluster&&property.getAttribute("name").equals("contentManagers"))
		    	{
					Element props = (Element)property.getElementsByTagName("crn:value").item(0);
					NodeList nodes = props.getElementsByTagName("crn:item");
					for (int i = nodes.getLength()-1;i>=0;i--)
					{
						props.removeChild(nodes.item(i));
					}
					
					for (Iterator<String> itAddy=webConPathList.iterator();itAddy.hasNext();)
					{
						String newAddy = itAddy.next();
						Helper.addChildURI(baseStartup, props, newAddy, -1);
					}
		    	}
		    			    	    	
				// With security off, access is not restricted and anonymous access is allowed.
				if(property.getAttribute("name").equals("AAA")&&this.registryType==1)
				{
					NodeList sets = property.getElementsByTagName("crn:parameter") ;
					
			 		for (int i=0;i<sets.getLength(); i++)
		    		{
						Element p = (Element)sets.item(i);
						if(p.getAttribute("name").equals("restrictAccessToCRN"))
						{
							Helper.updateValueTextNode(baseStartup, p, "false");
						}
						if(p.getAttribute("name").equals("allowAnon"))
						{
							Helper.updateValueTextNode(baseStartup, p, "true");
						}
		    		}
			 		
				}
				
				// With security on, anonymous access is turned off and one authentication provider
				// instance is added under the "authProvider" instances element.
				if(property.getAttribute("name").equals("AAA")&&this.registryType>1)
				{
					NodeList sets = property.getElementsByTagName("crn:parameter") ;
					
			 		for (int i=0;i<sets.getLength(); i++)
		    		{
						Element p = (Element)sets.item(i);
						if(p.getAttribute("name").equals("restrictAccessToCRN"))
						{
							Helper.updateValueTextNode(baseStartup, p, "false");
						}
						if(p.getAttribute("name").equals("allowAnon"))
						{
							Helper.updateValueTextNode(baseStartup, p, "false");
						}
		    		}
					
			 		NodeList instanciesList = property.getElementsByTagName("crn:instances") ;
			 		for (int i=0;i<instanciesList.getLength(); i++)
		    		{			 			
			 			Element instancy = (Element)instanciesList.item(i);
			 			String instancyName = instancy.getAttribute("name");
			 			if(instancyName.equals("authProvider"))
			 			{
			 				Element authProvider = null;
			 				ObjectName ldap = null;
			 				AttributeList attrs = null;
			 				switch (this.registryType) {
			 				// For a WIM registry a custom provider module is added, identified by
			 				// the same "WBM_Provider" id used as the deploy namespace.
			 				case 2:
			 					authProvider = Helper.addChildElement(baseStartup, instancy, "crn:instance", "VMMAuth");
			 					authProvider.setAttribute("class", "CustomJava") ;
			 					Helper.addParameterElementText(baseStartup, authProvider, "id", "WBM_Provider");
			 					Helper.addParameterElementBoolean(baseStartup, authProvider, "selectableForAuth", true);
			 					Helper.addParameterElementText(baseStartup, authProvider, "authModule", "com.ibm.wbimonitor.security.cognos.auth.VMMProvider");
			 					break;
			 				// For an LDAP registry the connection, base DN and search filters are
			 				// copied from the server's own LDAP registry configuration so that
			 				// both authenticate against the same directory.
			 				case 3:
			 					
			 					ldap = this.getChildObject(this.getCell().getSecurity().getRealConfigObject(), "LDAPUserRegistry");
			 					attrs = this.getAttributes(ldap, true);

			 					authProvider = Helper.addChildElement(baseStartup, instancy, "crn:instance", "LDAPAuth");
			 					authProvider.setAttribute("class", "LDAP") ;
			 					Helper.addParameterElementText(baseStartup, authProvider, "id", "WBM_Provider");
			 					Helper.addParameterElementBoolean(baseStartup, authProvider, "selectableForAuth", false);
			 					Helper.addParameterElementHostPort(baseStartup, authProvider, "connection", this.getHostPort(ldap));
			 					Helper.addParameterElementText(baseStartup, authProvider, "baseDN", Helper.getStringAttribute(attrs, "baseDN", true));
			 					Helper.addParameterElementCredential(baseStartup, authProvider, "bindCredentials", "username_placeholder", "userpassword_placeholder");
			 					AttributeList filterAttrs = this.getAttributes(this.getChildObject(ldap, "LDAPSearchFilter"), true);

			 					// The registry's "%v" placeholder becomes "${userID}":
			 					// "(&(uid=%v)(objectclass=person))" becomes
			 					// "(&(uid=${userID})(objectclass=person))". The external identity
			 					// mapping then swaps "${userID}" for the REMOTE_USER environment
			 					// value.
			 					String userLookup = Helper.getStringAttribute(filterAttrs, "userFilter", true).replaceAll("%v", "\\$\\{userID\\}");
			 					Helper.addParameterElementText(baseStartup, authProvider, "userLookup", userLookup);
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountObjectClass", Helper.getLastInList(userLookup));
			 					String userIdSplit = Helper.parseMap(Helper.getStringAttribute(filterAttrs, "userIdMap", true), true);
			 					Helper.addParameterElementBoolean(baseStartup, authProvider, "useExternalIdentity", true);
			 					Helper.addParameterElementText(baseStartup, authProvider, "externalIdentityMapping", userLookup.replaceAll("\\$\\{userID\\}", "\\$\\{environment(\"REMOTE_USER\")\\}"));
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountUserName", userIdSplit);
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountName", "cn");
			 					Helper.addParameterElementInt(baseStartup, authProvider, "sizeLimit", -1);
			 					Helper.addParameterElementInt(baseStartup, authProvider, "timeOut", -1);
			 					Helper.addParameterElementBoolean(baseStartup, authProvider, "useBindCredentialsForSearch", true);
			 					Helper.addParameterElementBoolean(baseStartup, authProvider, "allowEmptyPswd", false);
			 					Helper.addParameterElementText(baseStartup, authProvider, "camidAttribute", "dn");
			 					Helper.addParameterElementText(baseStartup, authProvider, "dataEncoding", "UTF-8");
			 					Helper.addParameterElementText(baseStartup, authProvider, "folderObjectClass", "organizationalUnit, container, organization");
			 					Helper.addParameterElementText(baseStartup, authProvider, "folderDescription", "The default folders");
			 					Helper.addParameterElementText(baseStartup, authProvider, "folderName", "ou, cn, o");

			 					String groupFilter = Helper.getStringAttribute(filterAttrs, "groupFilter", true);
			 					String groupObjectClass = Helper.getAllObjectClasses(groupFilter);

			 					Helper.addParameterElementText(baseStartup, authProvider, "groupObjectClass", groupObjectClass);
			 					Helper.addParameterElementText(baseStartup, authProvider, "groupDescription", "description");
			 					Helper.addParameterElementText(baseStartup, authProvider, "groupMembers", Helper.cleanMembers(Helper.parseMap(Helper.getStringAttribute(filterAttrs, "groupMemberIdMap", true), false)));
			 					Helper.addParameterElementText(baseStartup, authProvider, "groupName", Helper.parseMap(Helper.getStringAttribute(filterAttrs, "groupIdMap", true), false));
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountBusinessPhone", "telephonenumber");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountContentLocale", "preferredlanguage");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountDescription", "description");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountEmail", "mail");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountFaxPhone", "facsimiletelephonenumber");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountGivenName", "givenname");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountHomePhone", "homephone");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountMobilePhone", "mobile");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountPagerPhone", "pager");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountPostalAddress", "postaladdress");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountProductLocale", "preferredlanguage");
			 					Helper.addParameterElementText(baseStartup, authProvider, "accountSurname", "sn");
			 					// the password attribute depends on the LDAP server type
			 					if("IBM_DIRECTORY_SERVER".equals(Helper.getStringAttribute(attrs, "type", true)))
			 					{
			 						Helper.addParameterElementText(baseStartup, authProvider, "accountPassword", "userPassword");
			 					}else if("ACTIVE_DIRECTORY".equals(Helper.getStringAttribute(attrs, "type", true)))
			 					{
			 						Helper.addParameterElementText(baseStartup, authProvider, "accountPassword", "unicodePwd");
			 					}else
			 					{
			 						Helper.addParameterElementText(baseStartup, authProvider, "accountPassword", "userPassword");
			 					}
			 					// The custom properties map userDN to "dn", userID to the
			 					// attribute taken from the user id map, and c to "c".
			 					Helper.addParameterElementArray(baseStartup, authProvider, "customProperties", new String[][]{{"userDN", "dn"},{"userID", userIdSplit},{"c", "c"}});

			 					Helper.addParameterElementArray(baseStartup, authProvider, "advancedProperties", (String[][]) null);
			 					Helper.addParameterElementFilePath(baseStartup, authProvider, "sslCertificateDatabase", null);
			 					break;
			 				default:
			 					break;
			 				}
			 				
			 			}
		    		}
			 		
				}
		    	// The log server port derived from the HTTP port is written into the "IPF"
		    	// parameter group.
		    	if(property.getAttribute("name").equals("IPF"))
		    	{
					NodeList sets = property.getElementsByTagName("crn:parameter") ;					 					
					
			 		for (int i=0;i<sets.getLength(); i++)
		    		{
						Element p = (Element)sets.item(i);
						if(p.getAttribute("name").equals("logServerPort"))
						{
							Helper.updateValueTextNode(baseStartup, p, logServerPort);
						}
		    		}		    		
		    	}
			}
 		
			// Serialize the document with indenting before writing it out
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty( "indent", "yes" );
			
			// Serialize the XML
			StreamResult result = new StreamResult( new StringWriter() );
			DOMSource source = new DOMSource(baseStartup);
			transformer.transform(source, result);
			String out = Helper.formatDocument(baseStartup);
			
			logger.logp(Level.FINE, CLASS_NAME, "setStartupXML", " relativePath:"+relativePath);
			logger.logp(Level.FINE, CLASS_NAME, "setStartupXML", " serverDir:"+startupDir);
			// Writes the formatted document below startupDir at relativePath, using the cell
			// cached by the getCell calls earlier in this method.
			Helper.createWSdoc(out, this.cell, relativePath, startupDir);
    		
			updatesMade = true;
			
			
		} catch (CommandException e) {        	
			throw e;
    	} catch (Exception e) {     
    		e.printStackTrace();
    		logger.logp(Level.SEVERE, CLASS_NAME, "setStartupXML", " unable to create the startup XML:"+e.toString());
    		throw new CommandException(Messages.getString("CWMTC2153E", e.toString())) ;
    	}
   
		logger.exiting(CLASS_NAME, "setStartupXML");
     	
		return updatesMade ;
	}

	private String getDmgrNode()
	{
		// Finds the node hosting the cell manager by querying each server for a CellManager
		// object. The count restarts for each node and accumulates over that node's servers, and
		// the node is returned as soon as the count is exactly 1. Returns null when no node
		// matches or the node list cannot be read.
		logger.logp(Level.INFO, CLASS_NAME, "getDmgrNode", " Starting");
		List nodes = null;

		String dmgrNode = null;
		int count = 0;
			
		try {
			nodes = this.getCell().listAllNodes();
	        nodeLoop:
	        for(Iterator temp=nodes.iterator();temp.hasNext();)
	        {        
	        	count = 0;
	        	Node node =(Node)temp.next();
	        	logger.logp(Level.INFO, CLASS_NAME, "getDmgrNode", " Node:"+node.getName());	    
	        	List servers = node.listAllServers();
	        	for(Iterator temp1=servers.iterator();temp1.hasNext();)
		        {
		        	Server server = (Server)temp1.next();
		        	logger.logp(Level.INFO, CLASS_NAME, "getDmgrNode", " server:"+server.getName());	    

		        	try{
		          		ObjectName queryName = ConfigServiceHelper.createObjectName(null, "CellManager");  //make the name of the type of object you want to detect        
		          		ObjectName[] serverArray = this.getConfigService().queryConfigObjects(this.getConfigSession(), server.getRealConfigObject(), queryName, null);
		          		for (ObjectName obj: serverArray)
		          		{
		          			count++;
		          			logger.logp(Level.INFO, CLASS_NAME, "getDmgrNode", " Found a cell manager:"+obj.getKeyProperty("name"));	    
		          		}
		         	}catch (Exception e){
							e.printStackTrace();
		         	} 
		          	if (count==1)
		          	{
		          		dmgrNode = node.getName();
		          		break nodeLoop;
		          	}else if (count>1)
		          	{
		        		// A count above 1 is only logged and the scan goes on.
		        		logger.logp(Level.SEVERE, CLASS_NAME, "getDmgrNode", " Found more then one cell manager count="+count);	    
		          	}
		        }
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.logp(Level.INFO, CLASS_NAME, "getDmgrNode", " Done:"+dmgrNode);	    
		return dmgrNode;
	}
	
	private String getBspaceName() throws CommandException {
		String name = "BSpace";
		boolean found = false;

		try {

			Vector apps = getAppManagement().listApplications(new Hashtable(),
					this.getConfigSession().toString());

			
			for (Iterator itApps=apps.iterator();itApps.hasNext();)
			{
				String appName = (String)itApps.next();
				if (appName.startsWith("CognosWidgets")) {
					found = true;
					name = appName;
					break;
				}				
			}
			
			if (found==true) {
				logger.logp(Level.INFO, CLASS_NAME, "getBspaceName",
						"BSpace was found (CognosWidgets)");
				return name;
			}

			logger.logp(Level.INFO, CLASS_NAME, "getBspaceName",
					"BSpace was not found ending");
			return name;
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getBspaceName",
					" unable to get Application objects, error=" + e.toString());
			throw new CommandException(Messages.getString("CWMTC2118E", e
					.toString()));
		}
	}

	private boolean uninstallApp(String name) throws CommandException
    {
		// Returns false without change when the app is not listed. Otherwise it starts a local
		// uninstall, blocks until the listener reports an end, and returns true unless the
		// listener saw a failure or an error; a thrown exception becomes CWMTC2128E.
		logger.entering(CLASS_NAME, "uninstallApp") ;
		boolean updateComplete = false;
		
		try
		{
    		Vector apps = getAppManagement().listApplications(new Hashtable(),
			this.getConfigSession().toString());
    		
    		boolean found = false;
    		String appName = null;
    		for (Iterator itApps=apps.iterator();itApps.hasNext();)
    		{
    			appName = (String)itApps.next();
    			if (appName.equals(name)) {
    				found = true;
    				break;
    			}				
    		}
    		
    		if(found==false)
    		{
    			logger.logp(Level.INFO, CLASS_NAME, "uninstallApp", "Application "+name+" was not found") ;
    			return false;
    		}else{
    			logger.logp(Level.INFO, CLASS_NAME, "uninstallApp", "Application "+name+" was found, removing ") ;
    		}			
			
			// The session's string form is passed as the workspace id, so the uninstall is
			// recorded in the same config session as the other changes.
			String wsPath = (getConfigSession() == null) ? null : getConfigSession().toString();
			
			logger.logp(Level.INFO, CLASS_NAME, "uninstallApp", " going to uninstall "+name+" workspaceId:"+wsPath) ;
			Hashtable appHash = new Hashtable();
			appHash.put("app.client.locale", Locale.getDefault());
			AppLocalInstallNotificationListener theStatus = new AppLocalInstallNotificationListener();
			getAppManagement().uninstallApplicationLocal(name, appHash, theStatus, wsPath);
			theStatus.waitForNotification();
			updateComplete = !theStatus.isFailed() && !theStatus.isError();
			logger.logp(Level.INFO, CLASS_NAME, "uninstallApp", " finished uninstall "+name) ;
			
			} catch ( Exception t) {
				t.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, "uninstallApp", " unable to uninstall Application "+name+" error:"+t.toString())  ;    		
			throw new CommandException(Messages.getString("CWMTC2128E", t.toString())) ;
		}
    	
		logger.exiting(CLASS_NAME, "uninstallApp") ;
     	return updateComplete ;
    }
    
	private boolean deployApp(String name, String fileName, String cluster, String nodeName, String serverName)
			throws CommandException
	{
		try {

			// An app already installed under the name returns false without any check of its
			// content, so a rerun of deploy never reinstalls it.
			Vector apps = getAppManagement().listApplications(new Hashtable(),
					this.getConfigSession().toString());

			boolean found = false;
			String appName = null;
			for (Iterator itApps = apps.iterator(); itApps.hasNext();) {
				appName = (String) itApps.next();
				if (appName.equals(name)) {
					found = true;
					break;
				}
			}

			if (found == true) {
				logger.logp(Level.INFO, CLASS_NAME, "deployApp",
						"Application " + name + " was found, not installing ");
				return false;
			} else {
				logger.logp(Level.INFO, CLASS_NAME, "deployApp",
						"Application " + name
								+ " was not found, will try to install");
			}

		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "deployApp",
					" unable to get Application object from cell object cluster="
							+ cluster + " server=" + serverName + " node="
							+ nodeName + " error=" + e.toString());
			throw new CommandException(Messages.getString("CWMTC2118E", e
					.toString()));
		}

		try {

			String mappingTarget = null;
			// Example targets: "WebSphere:cell=c1,cluster=cl1" for a cluster, or
			// "WebSphere:cell=c1,node=n1,server=s1" for one server; every module is mapped to this
			// one target.
			if (cluster != null) {
				mappingTarget = "WebSphere:cell=" + this.getCell().getName()
						+ ",cluster=" + cluster;
			} else {
				mappingTarget = "WebSphere:cell=" + this.getCell().getName()
						+ ",node=" + nodeName + ",server=" + serverName;
			}

			logger.logp(Level.INFO, CLASS_NAME, "deployApp", " Deploying app "
					+ name + " on " + mappingTarget);

			File earFile = new File(fileName);

			logger.logp(
					Level.INFO,
					CLASS_NAME,
					"deployApp",
					"The file \"" + fileName + "\" "
							+ ((earFile.exists()) ? "exists." : "does not exist."));

			// A missing EAR is generated by genEAR first, and the canonical path of the file is
			// what gets installed.
			if (earFile.exists() == false) {
				earFile = genEAR(fileName);
				logger.logp(Level.INFO, CLASS_NAME, "deployApp",
						" Created the Cognos EAR " + earFile.getCanonicalPath());
			}
			String earPath = earFile.getCanonicalPath();
			boolean opSuccessful = installApplication(this.getConfigSession(),
					earPath, name,
					mappingTarget, null);
			return opSuccessful;

		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "deployApp",
					"cluster=" + cluster + " server=" + serverName + " node="
							+ nodeName + " error=" + e.toString());
			throw new CommandException(Messages.getString("CWMTC2119E", e
					.toString()));
		}
	}
	
    private File genEAR(String earFileName) throws CommandException
    {
    	
    	File earFile ;
    	// Generates the EAR by running the default target of an Ant script under the install
    	// root's profile templates, logging to standard output and error. The expected file must
    	// exist afterwards, otherwise CWMTC2119E is thrown.
    	String targetDir = Helper.getWASInstallRootPath();
    	
    	//Create a new Ant project
    	Project project = new Project();
    	
        DefaultLogger consoleLogger = new DefaultLogger();
        consoleLogger.setErrorPrintStream(System.err);
        consoleLogger.setOutputPrintStream(System.out);
        consoleLogger.setMessageOutputLevel(Project.MSG_INFO);
        project.addBuildListener( consoleLogger );

        // Set the Ant project properties
        try
        {
        	logger.logp(Level.INFO, CLASS_NAME, "deployApp", "  Calling script to create the Cognos EAR");
	    	File baseXML = new File(targetDir + "/profileTemplates/wbmonitor/actions/generateCognosEar.ant");  
	    	project.setUserProperty("ant.file", baseXML.getAbsolutePath());
	   
	    	project.init();
	    	project.fireBuildStarted();
	    	ProjectHelper helper = ProjectHelper.getProjectHelper();
	    	project.addReference("ant.projectHelper", helper);
	    	// The script is parsed first; WAS_HOME is set after parsing but before the default
	    	// target runs, so the tasks can use it.
	    	helper.parse(project, baseXML);
	
	    	// tell the script where WebSphere is installed
	    	project.setProperty("WAS_HOME", targetDir);
	
	    	//Launch the script
	    	project.executeTarget(project.getDefaultTarget());
	    	project.fireBuildFinished(null);
	    	logger.logp(Level.INFO, CLASS_NAME, "deployApp", "  Gen complete");
        } catch ( Exception e ) {
        	// A failed build is reported to the Ant listeners as finished with the error before it
        	// is thrown as CWMTC2119E.
        	logger.logp(Level.SEVERE, CLASS_NAME, "deployApp",e.getMessage());
           	project.fireBuildFinished(e);
           	logger.logp(Level.SEVERE, CLASS_NAME, "deployApp","problem with the Cognos startup: "+e);           	
           	
           	throw new CommandException(Messages.getString("CWMTC2119E",e.toString())) ;      
        }

        
        // The script's own success is not enough: the expected file is checked again, and its
        // absence fails with "Cognos EAR not found".
        earFile = new File(earFileName);
        logger.logp(Level.INFO,CLASS_NAME,"deployApp","The file \"" + earFileName + "\" " + ((earFile.exists()) ? "exists." : "does not exist."));         
        if(!earFile.exists())
        {
           	throw new CommandException(Messages.getString("CWMTC2119E","Cognos EAR not found")) ;      
        }
        
        return earFile ;
    }
    		
    private boolean installApplication(Session session,String fullFileName, String appName, 
            String mappingTarget, Map<String,? extends Object> extraOptions) throws Exception
    {
    	boolean success = true;

    	// The module map sends every web and EJB module to the one target. extraOptions are merged
    	// last, so they can replace the locale or the module map.
    	Hashtable hash = buildModulesToServersMap(fullFileName, mappingTarget);
    	
    	String wsPath = (session == null) ? null : session.toString();
    	Hashtable appHash = new Hashtable();
    	appHash.put("app.client.locale", Locale.getDefault());
    	appHash.put("moduleToServer", hash);
    	
    	if (extraOptions != null)
        {
            appHash.putAll(extraOptions);
        }

        AppLocalInstallNotificationListener theStatus = new AppLocalInstallNotificationListener();
        // The local install is asynchronous. The listener wakes this thread when the task ends,
        // and the result is true unless the task failed or the listener hit an error.
        getAppManagement().installApplicationLocal(fullFileName, appName, appHash, theStatus, wsPath);
        theStatus.waitForNotification();
        success = !theStatus.isFailed() && !theStatus.isError();
        return success;
    }
    
    /**
     * Creates a map of modules to server(s) for the specified application.
     * 
     * This will default all mapping targets to mappingTarget.
     * 
     */
    private Hashtable<String, String> buildModulesToServersMap(String fullFileName, String mappingTarget)
            throws OpenFailureException
    {
        // Only web and EJB modules are mapped; any other module type is logged at fine level and
        // left out of the map. The EAR file is closed before the map is returned.
        Hashtable<String, String> modulesToServers = new Hashtable<String, String>();

        final EARFile earFile = EarUtils.getEarFile(fullFileName, false, true);
        
        for (Iterator<ModuleRef> modules = earFile.getModuleRefs().iterator(); modules.hasNext();)
        {
            ModuleRef modRef = modules.next();
            String moduleKey = null;
            
            if (modRef.isWeb())
            {
                moduleKey = modRef.getUri() + "+" + WEB_DEPLOYMENT_DESCRIPTOR_URI;
            }
            else if (modRef.isEJB())
            {
                moduleKey = modRef.getUri() + "+" + EJB_DEPLOYMENT_DESCRIPTOR_URI;
            }
            else
            {
                if (logger.isLoggable(Level.FINE))
                {
                    logger.fine("The module " + modRef.getUri() + " is neither a WEB or EJB type module.");
                }
            }

            if (moduleKey != null)
            {
                if (logger.isLoggable(Level.FINE))
                {
                    logger.fine("Requesting module " + moduleKey + " to be mapped to " + mappingTarget);
                }

                modulesToServers.put(moduleKey, mappingTarget); 
            }
        }

        earFile.close();
        
        return modulesToServers;
    }
	

	private AppManagement getAppManagement()
    {
    	if (appManagement == null)
    	{
    		try
    		{
    			// Only deploy, remove and migrate get a local proxy; for every other command this
    			// returns null. A failure to create the proxy escapes as a RuntimeException, which
    			// executeDeploy's catch of Throwable turns into the error result.
    			switch (command)
    			{
    			case DEPLOY:
    			case REMOVE:
    			case MIGRATE:
    				appManagement = AppManagementProxy.getLocalProxy();
    				break;
    			default :
    				break;
    			}

    		}
    		catch (Exception e)
    		{
    			// Exit by encapsulating the exception in a runtime exception
    			throw new RuntimeException(e);
    		}        		
    	}
        return appManagement;
    }

   	/**
       * Get the {@link AdminService} 
       * 
       * @return the AdminService
       */
      private AdminService getAdminService()
      {
      	// Lazily loaded
      	if(adminService == null)
      	{
      		// The admin service of the process this code runs in, fetched once and reused.
      		this.adminService = AdminServiceFactory.getAdminService();
      	}
      	return this.adminService;
      }

       
      private ObjectName getAppManagementMBean() throws MalformedObjectNameException, NullPointerException
      {
     	   // Create a query String for the deployment object we are interested in   		
     	   String queryString = "WebSphere:type=AppManagement,process=" + getAdminService().getProcessName() + ",*";
     	   // Queries for the AppManagement MBean of this process, for example
     	   // "WebSphere:type=AppManagement,process=server1,*", and returns the first match. An
     	   // empty result throws NoSuchElementException from next().
     	   logger.fine("queryString = " + queryString);
     	
     	   ObjectName queryName = new ObjectName(queryString);

     	   //Obtain a query result for the specified pattern
     	   QueryExp queryExp = null;
     	   Set mbeans = this.adminService.queryNames(queryName,queryExp);

     	   return (ObjectName)mbeans.iterator().next();
      }

	/**
	 * JMX listener variant: it follows the same install and uninstall states as the local
	 * listener, and on a final status it also deregisters itself from the AppManagement MBean.
	 */
	public class AppInstallNotificationListener implements NotificationListener 
	{
		public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
		
		private final String CLASS_NAME = AppInstallNotificationListener.class.getName();
		
		/**
		 * The lock guards the status flags. The condition is signalled once a final status
		 * arrives, and isAppInstallTaskComplete is the flag the waiting thread loops on.
		 */
		Lock appInstallTaskStatusLock = new ReentrantLock();
		Condition appInstallTaskComplete = appInstallTaskStatusLock.newCondition();
		private boolean isAppInstallTaskComplete = false;
		private boolean complete = false;
		private boolean failed = false;
		private boolean error = false;
		private Throwable cause = null;
		
		/**
		 * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
		 */
		@Override
		public void handleNotification(Notification notification, Object arg1)
		{
	    	logger.entering(CLASS_NAME, "handleNotification", notification);
			// The notification carries the application event as user data; its taskName selects
			// install or uninstall handling.
			AppNotification anEvent = (AppNotification) notification.getUserData();
			logger.fine(" ---  taskName:"+anEvent.taskName+"  taskStatus:"+anEvent.taskStatus);
			// Only "Completed" and "Failed" end the wait. Any other status is logged as still in
			// progress, and other task names are ignored.
			if (anEvent.taskName.equals("InstallApplication"))
			{
				appInstallTaskStatusLock.lock();
				try
				{

	        	    if(anEvent.taskStatus.equals("Completed"))
			        {
			        	logger.fine("Application installation succeeded");
			        	getAdminService().removeNotificationListener(getAppManagementMBean(), this);
			        	isAppInstallTaskComplete = true;
			        	complete = true;
			        	appInstallTaskComplete.signal();		        	
			        } else if (anEvent.taskStatus.equals ("Failed"))
				    {
				    	logger.severe("Application installation failed");
				    	logger.severe("Notification message = " + anEvent.message);
				    	getAdminService().removeNotificationListener(getAppManagementMBean(), this);
				    	isAppInstallTaskComplete = true;
				    	failed = true;
				    	appInstallTaskComplete.signal();
				    } else
				    {
				    	logger.fine("Application installation is still in progress.");
				    }
				     		  
				}
				catch (Throwable t)
				{
					// An exception during handling is stored in error and cause; the calling code
					// checks isError together with isFailed.
					logger.severe(t.getLocalizedMessage());
					error = true;
					cause = t;
				}
				finally
				{
					appInstallTaskStatusLock.unlock();
				}
			} else if (anEvent.taskName.equals("UninstallApplication"))
			{
				appInstallTaskStatusLock.lock();
				try
				{

	        	    if(anEvent.taskStatus.equals("Completed"))
			        {
			        	logger.fine("Application uninstallation succeeded");
			        	getAdminService().removeNotificationListener(getAppManagementMBean(), this);
			        	isAppInstallTaskComplete = true;
			        	complete = true;
			        	appInstallTaskComplete.signal();		        	
			        } else if (anEvent.taskStatus.equals ("Failed"))
				    {
				    	logger.severe("Application uninstallation failed");
				    	logger.severe("Notification message = " + anEvent.message);
				    	getAdminService().removeNotificationListener(getAppManagementMBean(), this);
				    	isAppInstallTaskComplete = true;
				    	failed = true;
				    	appInstallTaskComplete.signal();
				    } else
				    {
				    	logger.fine("Application installation is still in progress.");
				    }
				     		  
				}
				catch (Throwable t)
				{
					logger.severe(t.getLocalizedMessage());
					error = true;
					cause = t;
				}
				finally
				{
					appInstallTaskStatusLock.unlock();
				}
			}
        	logger.exiting(CLASS_NAME,"handleNotification");
		} // end HandleNotification

		/**
		 * Causes the current thread to wait until notification has occurred.
		 * Returns early if the thread is interrupted.
		 */
		public void waitForNotification()
		{
			// Wait for the notification
			appInstallTaskStatusLock.lock();
			// Waits while the completion flag is false. Each await is bounded to 120 seconds and
			// the loop rechecks the flag, which also covers spurious wakeups. An interrupt ends
			// the wait early and leaves the flags as they were.
			try {
				while(!isAppInstallTaskComplete) {
			    	boolean ignore = appInstallTaskComplete.await(120, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) { 
				//Ignore interrupted exceptions
			}finally {
				appInstallTaskStatusLock .unlock();
			}		
		}
		
		public Throwable getCause() 
		{
			return cause;
		}
		
		public boolean isComplete()
		{
			return complete;
		}
		
		public boolean isError()
		{
			return error;
		}
		
		public boolean isFailed()
		{
			return failed;
		}
	}

	/**
	 * Listener passed to the local install and uninstall calls. It gets events through the
	 * callback, so it has nothing to deregister. installApplication and uninstallApp block on it
	 * and then read isFailed and isError.
	 */
	public class AppLocalInstallNotificationListener implements AppNotification.Listener 
	{
		public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
		
		private final String CLASS_NAME = AppInstallNotificationListener.class.getName();
		
		/**
		 * The lock guards the status flags. The condition is signalled on a final status, and the
		 * waiting thread loops on isAppInstallTaskComplete.
		 */
		Lock appInstallTaskStatusLock = new ReentrantLock();
		Condition appInstallTaskComplete = appInstallTaskStatusLock.newCondition();
		private boolean isAppInstallTaskComplete = false;
		private boolean complete = false;
		private boolean failed = false;
		private boolean error = false;
		private Throwable cause = null;
		
		/**
		 * Sets the flags and signals the waiting thread when the install or uninstall task reports
		 * "Completed" or "Failed". Other statuses are only logged and other task names are
		 * ignored. A throwable raised while handling is kept in cause and marks error.
		 */
		public void appEventReceived(AppNotification anEvent)
		{
	    	logger.entering(CLASS_NAME, "handleNotification", anEvent);
			if (anEvent.taskName.equals("InstallApplication"))
			{
				appInstallTaskStatusLock.lock();
				try
				{

	        	    if(anEvent.taskStatus.equals("Completed"))
			        {
			        	logger.fine("Application installation succeeded");
			        	isAppInstallTaskComplete = true;
			        	complete = true;
			        	appInstallTaskComplete.signal();		        	
			        } else if (anEvent.taskStatus.equals ("Failed"))
				    {
				    	logger.severe("Application installation failed");
				    	logger.severe("Notification message = " + anEvent.message);
				    	isAppInstallTaskComplete = true;
				    	failed = true;
				    	appInstallTaskComplete.signal();
				    } else
				    {
				    	logger.fine("Application installation is still in progress.");
				    }
				     		  
				}
				catch (Throwable t)
				{
					logger.severe(t.getLocalizedMessage());
					error = true;
					cause = t;
				}
				finally
				{
					appInstallTaskStatusLock.unlock();
				}
			} else if (anEvent.taskName.equals("UninstallApplication"))
			{
				appInstallTaskStatusLock.lock();
				try
				{

	        	    if(anEvent.taskStatus.equals("Completed"))
			        {
			        	logger.fine("Application uninstallation succeeded");
			        	isAppInstallTaskComplete = true;
			        	complete = true;
			        	appInstallTaskComplete.signal();		        	
			        } else if (anEvent.taskStatus.equals ("Failed"))
				    {
				    	logger.severe("Application uninstallation failed");
				    	logger.severe("Notification message = " + anEvent.message);
				    	isAppInstallTaskComplete = true;
				    	failed = true;
				    	appInstallTaskComplete.signal();
				    } else
				    {
				    	logger.fine("Application installation is still in progress.");
				    }
				     		  
				}
				catch (Throwable t)
				{
					logger.severe(t.getLocalizedMessage());
					error = true;
					cause = t;
				}
				finally
				{
					appInstallTaskStatusLock.unlock();
				}
			}
        	logger.exiting(CLASS_NAME,"handleNotification");
		} 

		/**
		 * Causes the current thread to wait until notification has occurred.
		 */
		public void waitForNotification()
		{
			// Wait for the notification
			appInstallTaskStatusLock.lock();
			// Same bounded wait as the JMX listener: 120-second slices until the flag is set. An
			// interrupt ends the wait early, and the caller then reads whatever flags were set.
			try {
				while(!isAppInstallTaskComplete) {
			    	boolean ignore = appInstallTaskComplete.await(120, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) { 
				//Ignore interrupted exceptions
			}finally {
				appInstallTaskStatusLock .unlock();
			}		
		}
		
		public Throwable getCause() 
		{
			return cause;
		}
		
		public boolean isComplete()
		{
			return complete;
		}
		
		public boolean isError()
		{
			return error;
		}
		
		public boolean isFailed()
		{
			return failed;
		}
	}

}
