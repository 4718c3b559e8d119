package com.ibm.wbimonitor.admin.command.crosscell;

import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusMember;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngineLink;
import com.ibm.wbimonitor.server.configutil.Security;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the configure queue-based destination admin command.<p>
 * 
 * <p>This command will configure the monitor service in a cell, to send events on a queue
 * from a CEI server in a remote cell. This includes the following steps:
 * <li> Create a foreign bus representing the remote cell
 * <li> Create the link from the messaging engine in this cell to the foreign bus
 * <li> Persist the customized cell configuration.
 */
public class ConfigureQueueBasedDestinationCommand extends AbstractAdminCommand {
	//=========================================================================
	// Constant/static field declarations
	//=========================================================================
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$
    
    private static final String CLASS_NAME = ConfigureQueueBasedDestinationCommand.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.crosscell.nls.Messages"); //$NON-NLS-1$
    
    // Well-known command parameter names 
    // remoteCell, remoteCluster, remoteNode, remoteServer - identifier the target for queue-based dispatch of events
    // remoteHostname, remoteSibEndpoint - SIB endpoint to communicate with the remote destination.
    // securityEnabled - whether SSL is enabled or will be used on the outbound bus link.
    // linkAuthAlias - alias for user name and password for authenticating the monitor server for the bus link.
    //   Alternatively, if linkAuthAlias is not specified, a new alias will be created using linkUser and linkPassword.
    //   Only one or the other should be specified.	
    public static final String PARAMETER_NAME_REMOTE_CELL         = "remoteCell";         //$NON-NLS-1$
    public static final String PARAMETER_NAME_REMOTE_CLUSTER      = "remoteCluster";      //$NON-NLS-1$
    public static final String PARAMETER_NAME_REMOTE_NODE         = "remoteNode";         //$NON-NLS-1$
    public static final String PARAMETER_NAME_REMOTE_SERVER       = "remoteServer";       //$NON-NLS-1$
    public static final String PARAMETER_NAME_REMOTE_HOST         = "remoteHostname";     //$NON-NLS-1$
    public static final String PARAMETER_NAME_REMOTE_SIB_PORT     = "remoteSibEndpoint";  //$NON-NLS-1$
    public static final String PARAMETER_NAME_SECURITY            = "securityEnabled";    //$NON-NLS-1$
    public static final String PARAMETER_NAME_LINK_AUTHALIAS      = "linkAuthAlias";      //$NON-NLS-1$
    public static final String PARAMETER_NAME_LINK_USERID         = "linkUser";           //$NON-NLS-1$
    public static final String PARAMETER_NAME_LINK_PASSWORD       = "linkPassword";       //$NON-NLS-1$
    
    // Template used to construct SIBus name for a Monitor server. 
    private static final String BUS_NAME_TEMPLATE          = "MONITOR.{0}.Bus"; //$NON-NLS-1$
    
    // Prefix for the link auth alias.  the cell name will be appended to this prefix to form
    // a unique alias name when a linkAuthAlias must be created for a secured bus link.
    private static final String LINK_AUTH_ALIAS_PREFIX = "MonitorBusLinkAuth_"; //$NON-NLS-1$
    
    //=========================================================================
    // Instance fields
    //=========================================================================
    
    // values to be used for various resources for the bus link.
    private String remoteCellName       = null;
    private String remoteClusterName    = null;
    private String remoteNodeName       = null;
    private String remoteServerName     = null;
    private String remoteHostName       = null;
    private String remoteSibPort        = null;
    private String linkAuthAlias        = null;
    private String linkUserid           = null;
    private String linkPassword         = null;
    private boolean isSecurityEnabled   = false;   
    
    // variables that will indicate whether various values were specified on the command line.
    private boolean isLinkAuthAliasSpecified = false;
    /**
     * These flags are set in validate() and are only valid after it has run.
     */
    private boolean isRemoteClusterSpecified = false;
    private boolean isRemoteNodeSpecified    = false;
    private boolean isRemoteServerSpecified  = false;

	// references used during command execution.
    protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();
    /**
     * This is set lazily by getCell() and then reused for the rest of the command.
     */
    protected Cell cell = null;
    
    //=========================================================================
    // Constructors
    //=========================================================================
    public ConfigureQueueBasedDestinationCommand(CommandMetadata cm) throws CommandNotFoundException {
    	super(cm);
    }
    public ConfigureQueueBasedDestinationCommand(CommandData cd)throws CommandNotFoundException, CommandLoadException {
    	super(cd);
    }
	
    //=========================================================================
    // Methods to implement AbstractAdminCommand
    //=========================================================================
    
    /*
     * Runs the command to set up the queue-based destination for the cell.  
     * 
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand#execute()
     */
    public void execute() {
	    logger.entering(CLASS_NAME, "execute");  //$NON-NLS-1$
	    
	    CommandResultImpl result = new CommandResultImpl();
	    result.reset();
	    try {
	        // validate() fills every parameter field and the "specified" flags used below, so it
	        // must run before anything reads them.
	        validate();
	        
	        // Find the SIBus represented for this Monitor server instance.
	        SIBus localSibus; 
	        // This first getCell() call loads and caches the cell field; the later lines use the
	        // cell field directly, so this call must come before them. Example: local cell "CellA"
	        // gives the bus name "MONITOR.CellA.Bus".
	        String localSIBusName = getBusName(getCell().getName());
	        localSibus = cell.getSIBus(localSIBusName);
	        if(localSibus == null){
		        logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0550E", localSIBusName); //$NON-NLS-1$
		    	throw new CommandValidationException(Messages.getString("CWMTC0550E", localSIBusName));
	        }
	        logger.logp(Level.FINE, CLASS_NAME, "execute", "Found SI bus [" + localSIBusName + "]");
	        
	        // Get/create resources if security is enabled for the outbound link.
	        AuthenticationAlias linkAuthAlias_local; 
	        if(isSecurityEnabled){
	        	if(isLinkAuthAliasSpecified){
	        		// validate() has already rejected an alias name that does not exist, so the
	        		// lookup returns an alias here.
	        		linkUserid = getAuthAlias(linkAuthAlias).getUserID();
	        	}else{
	        		// The alias is named from the prefix plus the local cell name, for example
	        		// "MonitorBusLinkAuth_CellA". It is persisted at once, before the link exists.
	        		linkAuthAlias_local = createAuthAlias(LINK_AUTH_ALIAS_PREFIX, 
	        				"LINK.AUTH.ALIAS.DESCRIPTION", cell.getName(), linkUserid, linkPassword); //$NON-NLS-1$
	        		// The field is overwritten with the created alias name, so the link setup
	        		// below reads linkAuthAlias the same way on both paths.
	        		linkAuthAlias = linkAuthAlias_local.getAlias();
	        	}
			}
	
	        // find the bus member to host the link
	        SIBusMember localBusMember;
	        Iterator it = localSibus.listAllSIBusMembers().iterator();
	        int initialCnt = localSibus.listAllSIBusMembers().size();
	        // Several bus members only produce a warning. Only the first member returned by the
	        // list is used.
	        if (initialCnt > 1) { 
	        	logger.logp(Level.WARNING, CLASS_NAME, "execute", "CWMTC0564W", localSibus.getName()); //$NON-NLS-1$
	        }
	        String serverName;
	        String clusterName = null;
	        serverName = null;
	        // A bus with no members cannot host the link, so this is a validation error rather
	        // than a runtime failure.
	        if(initialCnt > 0){
	        	localBusMember = (SIBusMember)it.next();
	        	if(localBusMember.getServer() != null){
	        		serverName = localBusMember.getServer().getName();
	        	}
	            if(localBusMember.getCluster() != null){
	            	clusterName = localBusMember.getCluster().getName();
	            }
		        logger.logp(Level.FINE, CLASS_NAME, "execute", "Found bus member, server [" + serverName + "], cluster [" + clusterName + "]");
	        }else{
		        logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0551E", localSIBusName); //$NON-NLS-1$
		    	throw new CommandValidationException(Messages.getString("CWMTC0551E", localSIBusName));
	        }

	        // Find the messaging engine.
	        SIBusMessagingEngine localSibMesgEng;
	        it = localBusMember.listAllSIBusMessagingEngines().iterator();
	        initialCnt = localBusMember.listAllSIBusMessagingEngines().size();
	        // As with bus members, only the first messaging engine of the chosen member is used.
	        // More than one only produces a warning.
	        if (initialCnt > 1) { 
	        	logger.logp(Level.WARNING, CLASS_NAME, "execute", "CWMTC0566W", new Object[]{localSibus.getName(), serverName} ); //$NON-NLS-1$
	        }
	        if(initialCnt > 0){
	        	localSibMesgEng = (SIBusMessagingEngine)it.next();
		        logger.logp(Level.FINE, CLASS_NAME, "execute", "Found messaging engine [" + localSibMesgEng.getName() + "]");
	        }else{
		        logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0552E", localSIBusName); //$NON-NLS-1$
		    	throw new CommandValidationException(Messages.getString("CWMTC0552E", localSIBusName));
	        }

	        // Create the foreign bus representing the CEI Cell.
	        String foreignBusName = getForeignBusName(remoteCellName);
	        // The existence check lets the command run again without creating the foreign bus
	        // twice. A new foreign bus is persisted immediately, so it remains even if creating
	        // the link later fails.
	        if (localSibus.getSIBusForeignBus(foreignBusName) == null) {
		        logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0568I", new Object[] {foreignBusName, localSIBusName}); //$NON-NLS-1$
		        localSibus.createSIBusForeignBus(foreignBusName).setDescription(Messages.getString("FOREIGN.BUS.DESCRIPTION")); //$NON-NLS-1$
		        cell.persist();
	        }else {
	            logger.logp(Level.FINE, CLASS_NAME, "execute", "Found foreign bus [" + foreignBusName + "]");
	        }
                
            // Create the link.
            String linkName = getLinkName(remoteCellName, cell.getName());
            SIBusMessagingEngineLink link = null;
            logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0580I", new Object[] {linkName, localSibMesgEng.getName()}); //$NON-NLS-1$
            link = localSibMesgEng.createSIBusMessagingEngineLink(linkName);
            link.setDescription(Messages.getString("LINK.DESCRIPTION")); //$NON-NLS-1$
            link.setForeignBusName(foreignBusName);
            // validate() guarantees either node and server or cluster alone. Example with node
            // "Node1" and server "server1": "Node1.server1-MONITOR.CellB.Bus".
            if (isRemoteServerSpecified) {
                link.setRemoteMessagingEngineName(getMessagingEngineName(remoteCellName, remoteNodeName, remoteServerName));
            }else {
                // Always use the first server of the cluster.
                link.setRemoteMessagingEngineName(getMessagingEngineName(remoteCellName, remoteClusterName, "000")); //$NON-NLS-1$
            }
            if(isSecurityEnabled){
            	// The secure protocol name goes together with the secure bootstrap suffix chosen
            	// in getBootstrapEndpoint(). Both depend on the same isSecurityEnabled flag.
            	link.setProtocolName("InboundSecureMessaging"); //$NON-NLS-1$
            	link.setAuthAlias(linkAuthAlias);
            }else{
                logger.logp(Level.FINE, CLASS_NAME, "execute", "Security is not enabled, so the bus link does not need ProtocolName and AuthAlias");
            }
            // Example: host "rhost" and port "7286" give "rhost:7286:BootstrapBasicMessaging" when
            // security is off.
            link.setBootstrapEndpoints(getBootstrapEndpoint(isSecurityEnabled, remoteHostName, remoteSibPort));
            
            // Persist all new configuration data. WAS resources are freed in the finally block.
            cell.persist();
	            
	        // Consider everything successful.  Set up the command result object.
	        String outMessage = Messages.getString("CWMTC0560I", localSIBusName); //$NON-NLS-1$
	        logger.logp(Level.INFO,CLASS_NAME,"execute",outMessage);
	        result.setResult(outMessage);
            
	} catch (CommandValidationException e) {
	    result.setException(e);
	} catch (Throwable e) {
	    result.setException(new CommandException(e));
	} finally {
	    // The cell is not used again in this command after its WAS resources are freed.
	    if (cell != null) {
	        try {
	            cell.closeAndLeaveWASResources();
	        } catch (Throwable e) {
	            logger.logp(Level.WARNING, CLASS_NAME, "execute", "Could not free WAS resources", e); //$NON-NLS-1$ //$NON-NLS-2$
	        }
	    }
	}
	    
	    // This runs on both the success and the failure path, so the caller always receives a
	    // result.
	    setCommandResult(result);
	    logger.exiting(CLASS_NAME, "execute"); //$NON-NLS-1$
    }
    
    /*
     * Verifies the parameters specified on the command line.
     * 
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand#validate()
     */
    @Override
    public void validate() throws CommandValidationException
    {
    	logger.entering(CLASS_NAME,"validate");
    	// Parameters are read only after the framework's own validation has run.
    	super.validate();
    	
        // Get the parameters from the configuration.
        remoteCellName = getParmValue(PARAMETER_NAME_REMOTE_CELL);
        remoteClusterName = getParmValue(PARAMETER_NAME_REMOTE_CLUSTER);
        remoteNodeName = getParmValue(PARAMETER_NAME_REMOTE_NODE);
        remoteServerName = getParmValue(PARAMETER_NAME_REMOTE_SERVER);
        remoteHostName = getParmValue(PARAMETER_NAME_REMOTE_HOST);
        remoteSibPort = getParmValue(PARAMETER_NAME_REMOTE_SIB_PORT);
        isSecurityEnabled = ((Boolean)getParameter(PARAMETER_NAME_SECURITY)).booleanValue();
        linkAuthAlias = getParmValue(PARAMETER_NAME_LINK_AUTHALIAS);
        linkUserid  = getParmValue(PARAMETER_NAME_LINK_USERID);
        linkPassword = getParmValue(PARAMETER_NAME_LINK_PASSWORD);
        
        // ensure the SIB endpoint is a positive number.
        boolean validPort = true;
        try{
        	// A missing port also ends up here, because Integer.parseInt(null) throws
        	// NumberFormatException. Zero and negative numbers are rejected too.
        	if(Integer.parseInt(remoteSibPort) < 1){
            	validPort = false;
        	}
        }catch(NumberFormatException e){
        	validPort = false;
        }
        if(!validPort){
        	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0572E");
        	throw new CommandValidationException(Messages.getString("CWMTC0572E")); 
        }
        
        // For secured links, exactly one of linkAuthAlias or the pair (linkUserid,linkPassword) is required.
        boolean isLinkUseridSpecified = (linkUserid != null);
        boolean isLinkPwdSpecified = (linkPassword != null); 
        isLinkAuthAliasSpecified = (linkAuthAlias != null);
        if(isSecurityEnabled){
        	// With security on, there must be an alias, or else both user and password. A user
        	// without a password counts as neither.
        	if(!isLinkAuthAliasSpecified && (!isLinkUseridSpecified || !isLinkPwdSpecified)){
            	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0578E",
            			new Object[]{PARAMETER_NAME_LINK_AUTHALIAS, PARAMETER_NAME_LINK_USERID, PARAMETER_NAME_LINK_PASSWORD}); 
            	throw new CommandValidationException(Messages.getString("CWMTC0578E", 
            			 PARAMETER_NAME_LINK_AUTHALIAS, PARAMETER_NAME_LINK_USERID, PARAMETER_NAME_LINK_PASSWORD)); 
        	}
        	// An alias given together with either credential is rejected, even if the other
        	// credential is absent.
        	if(isLinkAuthAliasSpecified && (isLinkUseridSpecified || isLinkPwdSpecified)){
            	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0579E",
            			new Object[]{PARAMETER_NAME_LINK_AUTHALIAS, PARAMETER_NAME_LINK_USERID, PARAMETER_NAME_LINK_PASSWORD}); 
        		throw new CommandValidationException(Messages.getString("CWMTC0579E", 
        				PARAMETER_NAME_LINK_AUTHALIAS, PARAMETER_NAME_LINK_USERID, PARAMETER_NAME_LINK_PASSWORD)); 
        	}
        	try{
	        	// Only an alias that already exists can be used for the link. Management failures
	        	// during the lookup are reported as validation errors.
	        	if(isLinkAuthAliasSpecified && getAuthAlias(linkAuthAlias) == null){
	            	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0500E",
	            			new Object[]{linkAuthAlias}); 
	        		throw new CommandValidationException(Messages.getString("CWMTC0500E", linkAuthAlias)); 
	        	}
        	}catch(WBMManagementException e){
        		throw new CommandValidationException(e.toString()); 
        	}
        }
        
        // Ensure that either the cluster or the server and node are specified on the command line, but not both.
        isRemoteServerSpecified = (remoteServerName != null); 
        isRemoteNodeSpecified   = (remoteNodeName != null);
        isRemoteClusterSpecified = (remoteClusterName != null); 
        // Exactly one target form is accepted: the cluster alone, or the node and server together.
        if(!isRemoteClusterSpecified){
        	if(!isRemoteServerSpecified || !isRemoteNodeSpecified){
            	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0553E"); 
            	throw new CommandValidationException(Messages.getString("CWMTC0553E")); 
        	}
        }else{
        	// A cluster combined with either a node or a server is rejected, even if the other is
        	// missing.
        	if(isRemoteServerSpecified || isRemoteNodeSpecified){
            	logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0554E"); 
            	throw new CommandValidationException(Messages.getString("CWMTC0554E")); 
        	}
        }
        
        logger.exiting(CLASS_NAME,"validate");
    }
 
    /**
     * Get the parameter value, return null if nothing specified.
     */
    private String getParmValue(String parmName) throws InvalidParameterNameException
    {
    	// Returns the trimmed value, or null when the parameter is absent or only whitespace.
    	// Example: "  CellB " gives "CellB".
    	String result = null;
    	String rawParmValue = (String) getParameter(parmName);
 		if (rawParmValue != null && rawParmValue.trim().length() > 0) {
 			result = rawParmValue.trim();
 		}
    	return result;
    }
    
    /**
     * Gets the Cell for the command execution. 
     */
    private Cell getCell() throws WBMManagementException {
        // The cell is loaded once per command instance and reused by every later lookup.
        if (cell == null) {
            cell = Cell.getCell(configServiceConnection, getConfigSession());
        }
        return cell;
    }   

    /**
     * Locates the specified authentication alias in the Cell configuration.
     *
     * @param aliasName The name of the authentication alias
     * @return AuthenticationAlias
     */
    private AuthenticationAlias getAuthAlias(String aliasName)
        throws WBMManagementException
    {
        logger.entering(CLASS_NAME, "getAuthAlias()"); //$NON-NLS-1$

        Security securityCfg = getCell().getSecurity();
        logger.exiting(CLASS_NAME, "getAuthAlias()"); //$NON-NLS-1$

        return securityCfg.getAuthenticationAlias(aliasName);
    }
    /**
     * Create an authentication alias. 
     * @param authAliasPrefix The prefix for the auth alias.  The given name is always added to this prefix to make it unique.
     * @param descKey The key for the description.
     * @param serverName The name appended to the prefix.
     * @return the created authentication alias
     */
    private AuthenticationAlias createAuthAlias(String authAliasPrefix, 
    		String descKey, String serverName, String user, String pwd)
    throws WBMManagementException, ConfigServiceException, ConnectorException, CommandValidationException
	{
		logger.entering(CLASS_NAME, "createAuthAlias()"); //$NON-NLS-1$
	    
	    AuthenticationAlias result  = null;

		    // Create the auth alias with the specified name if it doesn't already exist.
	        String authAliasName = authAliasPrefix + serverName;
	        // An existing alias of the same name is never overwritten; it fails validation
	        // instead. So after one run that created the alias, a second run that passes linkUser
	        // and linkPassword stops here.
	        if (getAuthAlias(authAliasName) == null) {
		        Security securityCfg = getCell().getSecurity();
		        result = securityCfg.createAuthenticationAlias(authAliasName);
	           	result.setUserID(user);
	           	result.setPassword(pwd);
	           	result.setDescription(Messages.getString(descKey));
		        
		        logger.logp(Level.INFO, CLASS_NAME, "createAuthAlias()", //$NON-NLS-1$
		                    "CWMTC0510I", //$NON-NLS-1$
		                    authAliasName);
		        result.persist();
	        }else{
		        logger.logp(Level.SEVERE, CLASS_NAME, "createAuthAlias()", //$NON-NLS-1$
                		"CWMTC0504E", //$NON-NLS-1$
                		authAliasName);
		    	throw new CommandValidationException(Messages.getString("CWMTC0504E", authAliasName)); //$NON-NLS-1$
	        }

	        logger.exiting(CLASS_NAME, "createAuthAlias()"); //$NON-NLS-1$
	        return result;
	}    
    
    /**
     * Gets the SIBus name based on the specified cell name.
     *
     * @param cellName the name of the cell
     * @return the SIBus name
     */
    private String getBusName(String cellName) {
    	logger.entering(CLASS_NAME, "getBusName"); //$NON-NLS-1$
    	// Example: "CellA" gives "MONITOR.CellA.Bus".
    	String result =  MessageFormat.format(BUS_NAME_TEMPLATE, new Object[]{cellName});
        logger.exiting(CLASS_NAME, "getBusName", result); //$NON-NLS-1$
        return result;
    }
    
    /**
     * Gets the Foreign SIBus name based on the specified cell name.
     *
     * @param cellName the name of the cell
     * @return the foreign SIBus name
     */
    private String getForeignBusName(String cellName) {
    	logger.entering(CLASS_NAME, "getForeignBusName"); //$NON-NLS-1$
    	String result =  MessageFormat.format(BUS_NAME_TEMPLATE, new Object[]{cellName});
        logger.exiting(CLASS_NAME, "getForeignBusName", result); //$NON-NLS-1$
        return result;
    }
    
    /**
     * Gets the Bootstrap Endpoint.<p>
     * 
     * <p>The bootstrap endpoint is described by the host name, a port number and the name of
     * the protocol for communication.
     *
     * @param isSecurityEnabled true if security is enabled for the bus link
     * @param remoteHost the name of the remote host
     * @param port the port on the remote host
     * @return the Bootstrap Endpoint
     */
    private String getBootstrapEndpoint(boolean isSecurityEnabled, String remoteHost, String port) {
    	logger.entering(CLASS_NAME, "getBootstrapEndpoint"); //$NON-NLS-1$
    	String result = null;
    	if(isSecurityEnabled){
    		// The suffix must match the link's protocol setting: secure when security is enabled,
    		// basic otherwise.
    		result = remoteHost + ":" + port + ":" + "BootstrapSecureMessaging";
    	}else{
        	result = remoteHost + ":" + port + ":" + "BootstrapBasicMessaging";
    	}
        logger.exiting(CLASS_NAME, "getBootstrapEndpoint", result); //$NON-NLS-1$
        return result;
    }
    
    /**
     * Gets the name for the messaging engine link. It consists of the remote cell name and the local cell name.
     * @param remoteCell name of the remote cell
     * @param localCell name of the local cell
     * @return the name of the link.
     */
    private String getLinkName(String remoteCell, String localCell) {
    	logger.entering(CLASS_NAME, "getLinkName");     	 //$NON-NLS-1$
        String result = null;
        result = remoteCell + "-" + localCell;
        logger.exiting(CLASS_NAME, "getLinkName", result); 	 //$NON-NLS-1$
        return result;
    }

    /**
     * Gets the name of a messaging engine.This name will be unique in the bus 
     * if the node/cluster party and server party are unique.
     *
     * @param cellName the name of the cell whose bus hosts the engine
     * @param nodeOrClusterName the name of the node or cluster hosting the engine
     * @param serverName the name of the server hosting the engine
     */
    private String getMessagingEngineName(String cellName, String nodeOrClusterName, String serverName) {
    	logger.entering(CLASS_NAME, "getMessagingEngineName"); //$NON-NLS-1$
        String result = null;
        // The format is node-or-cluster "." server "-" bus name, and the bus name is built from
        // the given cell.
        result = nodeOrClusterName + "." + serverName + "-" + getBusName(cellName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        logger.exiting(CLASS_NAME, "getMessagingEngineName", result); 	 //$NON-NLS-1$
        return result;
    }

}
