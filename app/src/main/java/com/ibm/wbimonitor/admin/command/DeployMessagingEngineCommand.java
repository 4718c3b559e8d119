/*
 * Implements an admin command that puts a messaging engine for the monitor bus on a target server
 * or cluster. validate() resolves the target first and then the message store choice, filling
 * instance fields that execute() reads later; the target must be known before the store checks
 * run, because several of them reject cluster targets. execute() runs validation again and creates
 * the monitor bus if it is missing. It then binds the MonitorBusAuth alias to the bus, adds that
 * alias's user to the bus connector role, finds or creates the bus member and messaging engine,
 * and persists the cell. The caught checked failures are stored in the command result instead of
 * being thrown.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.DataSource;
import com.ibm.wbimonitor.server.configutil.JDBCProvider;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusMember;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Creates a messaging engine instance for the monitor context.
 */
public class DeployMessagingEngineCommand extends AbstractAdminCommand {
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    //trace/logging related
	private static final String CLASS_NAME = DeployMessagingEngineCommand.class.getName();
    /**
     * The logger is bound to a resource bundle, so the message keys passed to logp below are
     * looked up in that bundle rather than logged as literal text.
     */
    private static final Logger logger = 
    		Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");
    /**
     * Format for tracing each raw parameter value; for example, fileStore given as true traces as
     * "Parameter fileStore = true".
     */
    private static final String MSG_PARAMETER_VALUE = "Parameter {0} = {1}";

    // Command parameter names
    public static final String PARAMETER_NAME_TARGET_SERVER = "server";
    public static final String PARAMETER_NAME_TARGET_NODE = "node";
    public static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster";
    /**
     * dataStore and fileStore are Booleans that cannot both be true; when neither is given,
     * validation falls back to a file store.
     */
    public static final String PARAMETER_NAME_DATA_STORE = "dataStore";
    public static final String PARAMETER_NAME_FILE_STORE = "fileStore";
    public static final String PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE = "createDefaultDatasource";
    public static final String PARAMETER_NAME_DATASOURCE_JNDI_NAME = "datasourceJndiName";
    public static final String PARAMETER_NAME_DATASOURCE_AUTH_ALIAS = "datasourceAuthAlias";
    public static final String PARAMETER_NAME_DATABASE_SCHEMA_NAME = "databaseSchema";
    public static final String PARAMETER_NAME_CREATE_TABLES = "createTables";

    // Authentication aliases
    private static final String MONITOR_BUS_AUTH_ALIAS_NAME = "MonitorBusAuth";
    
    // Parameter validation data
    private Scope target = null;
    /**
     * These fields stay null until validate() fills them, and execute() unboxes or dereferences
     * them, so validate() must run first. The datasource, alias, schema and createTables fields
     * are set only on the database path without a default datasource.
     */
    private Boolean fileStore = null;
    private Boolean dataStore = null;
    private Boolean createDefaultDatasource = null;
    /**
     * Set only by validateDatasourceJNDIName when it finds a data source whose JNDI name matches
     * exactly.
     */
    private DataSource messageStoreDataSource = null;
    private AuthenticationAlias messageStoreAuthenticationAlias = null;
    private String messageStoreSchemaName = null;
    private Boolean createMessageStoreTables = null;
    

    /**
     * Passes the metadata to the framework base class; parameter values are read later through
     * getParameter during validation.
     */
    public DeployMessagingEngineCommand(CommandMetadata metadata) {
        super(metadata);
    }


    public DeployMessagingEngineCommand(CommandData data) throws CommandNotFoundException {
        super(data);
    }


    /*
     * (non-Javadoc)
     * @see com.ibm.websphere.management.cmdframework.AdminCommand#validate()
     */
    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate");

        // Framework checks come first, then the target, then the store parameters. The store
        // checks test whether target is a Cluster, so swapping the last two calls would make them
        // see a null target.
        super.validate();
        validateTarget();
        validateMessageStoreParameters();

        logger.exiting(CLASS_NAME, "validate");
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.websphere.management.cmdframework.AdminCommand#execute()
     */
    @SuppressWarnings("unchecked")
	@Override
    public void execute() {
        logger.entering(CLASS_NAME, "execute");
        // The returned value from execute().
        CommandResultImpl result = new CommandResultImpl();
        // Starts from an empty result; the catch blocks below may add an exception to it, and it
        // is installed on the command at the end either way.
        result.reset();
        try {
        	// Validation runs here too, so the fields it fills are set before the steps below read
        	// them; a validation failure is caught below and recorded in the result.
        	validate();
        	
        	// Works on the cell through a local config service connection tied to this command's
        	// config session; the persist() calls below write the pending changes.
        	Cell cell = Cell.getCell(new LocalConfigServiceConnection(), this.getConfigSession());

        	String monitorBusName = BusinessMonitorCommandHelper.getMonitorBusName(this.getConfigSession());
        	
        	// Determine whether the monitor bus exists or not.
        	SIBus monitorBus = cell.getSIBus(monitorBusName);
        	// A missing bus is created and given the monitor description; an existing bus of that
        	// name is reused as is.
        	if (monitorBus == null) {
        		monitorBus = cell.createSIBus(monitorBusName);
        		// Set the description to indicate this bus is for business monitor.
        		monitorBus.setDescription(Messages.getString("DESCRIPTION.MONITOR.BUS"));
        	}
        	
        	// Look up the inter-engine authentication alias.
        	AuthenticationAlias monitorBusAuthAlias = null;
        	// Linear scan for an alias whose name equals MonitorBusAuth exactly; the first match
        	// wins.
        	List<AuthenticationAlias> aliases = 
        		cell.getSecurity().listAllAuthenticationAliases();
        	for ( AuthenticationAlias alias : aliases ) {
        		if (MONITOR_BUS_AUTH_ALIAS_NAME.equals(alias.getAlias())) {
        			monitorBusAuthAlias = alias;
        			break;
        		}
        	}
        	// The monitor bus cannot be secured without this alias, so its absence ends the
        	// command with a severe log and an error in the result.
        	if (monitorBusAuthAlias == null) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "execute",
        				"CWMTC0139E", MONITOR_BUS_AUTH_ALIAS_NAME);
        		throw new BusinessMonitorCommandException(
        				Messages.getString("CWMTC0139E", MONITOR_BUS_AUTH_ALIAS_NAME));
        	}
        	
        	// Update or set the authentication alias on the monitor bus.
        	AuthenticationAlias currentMonitorBusAuthAlias = monitorBus.getInterEngineAuthAlias();
        	// Three cases: no alias set means it is set; a different alias is replaced with a
        	// warning; an equal alias is left untouched.
        	if ( currentMonitorBusAuthAlias == null) {
        		monitorBus.setInterEngineAuthAlias(monitorBusAuthAlias);
        	} else if (!currentMonitorBusAuthAlias.equals(monitorBusAuthAlias) ) {
        		// Log a warning saying we're overwriting the monitor bus auth alias.
        		AuthenticationAlias oldMonitorBusAuthAlias = 
        			monitorBus.getInterEngineAuthAlias();
        		// The old alias was captured just above, before this call replaces it, so the
        		// warning can name both the bus and the alias being dropped.
        		monitorBus.setInterEngineAuthAlias(monitorBusAuthAlias);
        		logger.logp(Level.WARNING, CLASS_NAME, "execute",
        				"CWMTC0140W", new Object[] // Array of variables:
        				{ monitorBusName, oldMonitorBusAuthAlias.getAlias(), 
        				  MONITOR_BUS_AUTH_ALIAS_NAME });
        	} 
        	
        	// Now register the monitor bus authentication alias user ID 
        	// with the bus connector role on the monitor bus.
        	String requiredUserID = monitorBusAuthAlias.getUserID();
        	// The alias must carry a user ID, because that user is added to the bus connector role
        	// below.
        	if (requiredUserID == null) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "execute",
        				"CWMTC0141E", MONITOR_BUS_AUTH_ALIAS_NAME);
        		throw new BusinessMonitorCommandException(
        				Messages.getString("CWMTC0141E", MONITOR_BUS_AUTH_ALIAS_NAME));
        	}
        	// The bus and its alias must be in the backend before the admin command below lists
        	// the connector role for that bus.
        	cell.persist(); // flush before accessing the config backend again
        	//Determine if the user is already in the bus connector role
        	String[] busConnectorUsers =
        		cell.getCfgConn().executeAdminCommand(
        				this.getConfigSession(), 
        				"listUsersInBusConnectorRole", 
        				String[].class, 
        				Collections.singletonMap("bus", monitorBusName), 
        				null);
        	logger.logp(Level.FINE, CLASS_NAME, "execute",
        			"Users found in bus connector role: {0}", 
        			Arrays.toString(busConnectorUsers));
        	// The user is added only if absent, so running the command again does not attempt a
        	// duplicate role entry.
        	if ( !Arrays.asList(busConnectorUsers).contains(requiredUserID)) {        
        		// Flushed again so the add command works against the current configuration.
        		cell.persist(); // flush before accessing the config backend again
        		Map<String, Object> busMap = new HashMap<String, Object>();
        		busMap.put("bus", monitorBusName);
        		busMap.put("user", requiredUserID);
        		ObjectName busConnectorCfg =
        			cell.getCfgConn().executeAdminCommand(
        					this.getConfigSession(), 
        					"addUserToBusConnectorRole", 
        					ObjectName.class, 
        					busMap, 
        					null);
        		// Reads identifier and uniqueName from the config object returned for the new role
        		// entry, only so they can appear in the info message.
        		String identifier =
        			(String) cell.getCfgConn().getConfigService().getAttribute(this.getConfigSession(),
        					busConnectorCfg, "identifier");
        		String uniqueName =
        			(String) cell.getCfgConn().getConfigService().getAttribute(this.getConfigSession(),
        					busConnectorCfg, "uniqueName");
        		logger.logp(Level.INFO, CLASS_NAME, "execute",
        				"CWMTC0142I",
        				new Object[] // Array of variables:
                        {identifier, uniqueName, monitorBusName });
        	}
        	
        	// Warn if the monitor bus already has more than one member.
        	if (monitorBus.listAllSIBusMembers().size() > 1){
            	// Several members only cause a warning; the search below still looks for the one
            	// matching the target.
            	logger.logp(Level.WARNING, CLASS_NAME, "execute",
            			"CWMTC0143W", monitorBus.getName());
        	}
        	
        	// Find the existing bus member for the target, if any.
        	SIBusMember busMember = null;
        	// Members are matched by comparing each member's scope with the validated target using
        	// equals.
        	List<SIBusMember> busMembers = monitorBus.listAllSIBusMembers();
        	for (SIBusMember member : busMembers) {
        		if (member.getScope().equals(target)) {
        			busMember = member;
        			break;
        		}
        	}
        	// A bus that already has members, none of them for this target, is rejected. For
        	// example, a bus whose only member is cluster A fails when the target is cluster B.
        	if (busMember == null && monitorBus.listAllSIBusMembers().size() > 0) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "execute",
        				"CWMTC0144E", monitorBus.getName()); 
        		throw new BusinessMonitorCommandException(
        				Messages.getString("CWMTC0144E", monitorBus.getName()));
        	}

        	if (busMember == null) {
        		// Any target that is not a Cluster is cast to Server, so at this point the target
        		// must be one of those two types.
        		if (target instanceof Cluster ) { 
        			busMember = monitorBus.createSIBusMember((Cluster) target);
        		} else { // must be a server
     			   	busMember = monitorBus.createSIBusMember((Server) target);
        		}
        	}

        	SIBusMessagingEngine targetMessagingEngine = null;
        	// Reuse the first existing messaging engine of the bus member, if any.
        	int numMessagingEngines = busMember.listAllSIBusMessagingEngines().size(); 
        	// Several engines are only warned about; the first one listed is the one reused.
        	if ( numMessagingEngines > 1 ) {
              	logger.logp(Level.WARNING, CLASS_NAME, "execute",
            			"CWMTC0145W", new Object[] {monitorBus.getName(), 
            			target.getUniqueAttributeValue()}); 
        	}

        	if (numMessagingEngines > 0 ) {
        		targetMessagingEngine =
        			busMember.listAllSIBusMessagingEngines().get(0);
        	}
        	
        	// Store settings are applied only to a newly created engine; an existing engine keeps
        	// its store settings whatever the store parameters say.
        	if (targetMessagingEngine == null ) {
        		targetMessagingEngine = busMember.createSIBusMessagingEngine();
        		// fileStore is never null here, because validateMessageStoreParameters always
        		// assigns it.
        		if (fileStore) {
        			targetMessagingEngine.setPersistenceStoreType(
        					SIBusMessagingEngine.PersistenceStoreType.FILESTORE);
        		} else { // datastore
        			targetMessagingEngine.setPersistenceStoreType(
        					SIBusMessagingEngine.PersistenceStoreType.DATASTORE);
        			// createDefaultDatasource is assigned only by validateDatabaseParameters,
        			// which runs exactly when fileStore is false, so it is set in this branch.
        			if (createDefaultDatasource) {
        				targetMessagingEngine.setCreateDefaultDatasource(createDefaultDatasource);
        			} else {
        				// These values come from validateDatasourceJNDIName,
        				// validateDatasourceAuthenticationAlias and validateDatabaseParameters,
        				// all of which ran because createDefaultDatasource is false.
        				targetMessagingEngine.setDatasourceJndiName(
        						messageStoreDataSource.getJndiName());
        				targetMessagingEngine.setAuthAlias(messageStoreAuthenticationAlias);
        				targetMessagingEngine.setSchemaName(messageStoreSchemaName);
        				targetMessagingEngine.setCreateTables(createMessageStoreTables);
        			}
        		}
        	}
        	// Set the option to do DELETE FROM instead of TRUNCATE TABLE at startup.
        	targetMessagingEngine.setUseDeleteInsteadOfTruncateAtStartup(true);
        	// Writes the bus member and engine changes, and the flag set above, to the
        	// configuration.
        	cell.persist();
        	
        } catch (CommandValidationException e) {
            // Validation errors are stored unchanged, while the monitor-specific exceptions below
            // are wrapped in a CommandException carrying only their message. Unchecked exceptions
            // are not caught, so they skip setCommandResult.
            FFDCFilter.processException(e, CLASS_NAME, "0230", this);
            result.setException(e);
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0234", this);
            result.setException(new CommandException(e.getMessage()));
        } catch (BusinessMonitorCommandException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0238", this);
            result.setException(new CommandException(e.getMessage()));
        } catch (ConfigServiceException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0242", this);
            result.setException(e);
        } catch (ConnectorException e) {
        	FFDCFilter.processException(e, CLASS_NAME, "0246", this);
        	result.setException(e);
		}
        // Reached after success or any caught failure, so the result always reflects the outcome
        // of those paths.
        this.setCommandResult(result);

        logger.exiting(CLASS_NAME, "execute", result);
    }

    // Parameter validation methods


    private void validateMessageStoreParameters() throws CommandValidationException {
        // Turns the two optional Booleans into one choice. null/null means file store, true/null
        // means file store, null/true means database, and true/true is rejected. It then hands off
        // to the store-specific check.
        logger.entering(CLASS_NAME, "validateMessageStoreParameters");

        Boolean fileStoreParameter = (Boolean) getParameter(PARAMETER_NAME_FILE_STORE);
        logger.logp(Level.FINE, CLASS_NAME, "validateMessageStoreParameters",
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_FILE_STORE, fileStoreParameter});

        Boolean dataStoreParameter = (Boolean) getParameter(PARAMETER_NAME_DATA_STORE);
        logger.logp(Level.FINE, CLASS_NAME, "validateMessageStoreParameters",
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_DATA_STORE, dataStoreParameter});

        // Validate message store type 
        fileStore = Boolean.FALSE;
        if (fileStoreParameter != null)
            fileStore = fileStoreParameter;
        
        dataStore = Boolean.FALSE;
        if (dataStoreParameter != null)
            dataStore = dataStoreParameter;
        // Both store types at once is a conflict reported with message key CWMTC0105E.
        if (fileStore && dataStore) {
            String msg = Messages.getString("CWMTC0105E",
                                            PARAMETER_NAME_DATA_STORE,
                                            PARAMETER_NAME_FILE_STORE);
            logger.logp(Level.SEVERE, CLASS_NAME, "validateMessageStoreParameters", msg);
            throw new CommandValidationException(msg);  
        }

        // With neither flag true, file store is assumed. A cluster target then fails in
        // validateFileStoreParameters unless dataStore is passed as true.
        if (!fileStore && !dataStore) {
            // If no message store indicated, default to file store.
            logger.logp(Level.FINE, CLASS_NAME, "validateMessageStoreParameters", 
                        "Defaulting to file store.");
            fileStore = Boolean.TRUE;          
        }

        // File store requires only the fileStore boolean parameter.
        if (fileStore) {
            // The file store path never calls validateDatabaseParameters, so
            // createDefaultDatasource and the datasource fields stay null.
            validateFileStoreParameters();
        }
        // Database requires database parameters.
        else {
            validateDatabaseParameters();
        }

    	logger.exiting(CLASS_NAME, "validateMessageStoreParameters");
    }


    /**
     * A file store is the one option here, and it is refused for cluster targets; any server
     * target passes.
     */
    private void validateFileStoreParameters() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateFileStoreParameters");

        if (target instanceof Cluster) {
            // Not supported for clusters.
            logger.logp(Level.SEVERE, CLASS_NAME, "validateFileStoreParameters", 
                        "CWMTC0106E", PARAMETER_NAME_FILE_STORE);
            throw new CommandValidationException(
            		Messages.getString("CWMTC0106E", PARAMETER_NAME_FILE_STORE));
        } 

    	logger.exiting(CLASS_NAME, "validateFileStoreParameters");
    }

    /**
     * Handles the database store. Either a default datasource is created, which excludes the other
     * four parameters and cluster targets, or a named datasource, auth alias and schema are all
     * required. createTables defaults to false.
     */
    private void validateDatabaseParameters() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateDatabaseParameters");

        Boolean createDefaultDatasourceParameter = (Boolean) getParameter(PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", 
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE, createDefaultDatasourceParameter});

        String datasourceJndiNameParameter = (String) getParameter(PARAMETER_NAME_DATASOURCE_JNDI_NAME);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", 
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_DATASOURCE_JNDI_NAME, datasourceJndiNameParameter});

        String datasourceAuthAliasParameter = (String) getParameter(PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", 
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_DATASOURCE_AUTH_ALIAS, datasourceAuthAliasParameter});

        String databaseSchemaParameter = (String) getParameter(PARAMETER_NAME_DATABASE_SCHEMA_NAME);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", 
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_DATABASE_SCHEMA_NAME, databaseSchemaParameter});

        Boolean createTablesParameter = (Boolean) getParameter(PARAMETER_NAME_CREATE_TABLES);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", 
                    MSG_PARAMETER_VALUE, new Object[] {PARAMETER_NAME_CREATE_TABLES, createTablesParameter});

        // An absent flag means an explicit datasource is expected.
        if (createDefaultDatasourceParameter == null) {
            createDefaultDatasource = false;
        } else {
            createDefaultDatasource = createDefaultDatasourceParameter;
        }

        // Each of the four explicit datasource parameters conflicts with the default datasource,
        // and the first one found present is reported.
        if (createDefaultDatasource) {
            // make sure 'createDefaultDatasource' only specified if parameters associated to other
            // options are not given.
            if (datasourceJndiNameParameter != null) {
                String msg = Messages.getString("CWMTC0105E",
                                                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                                                PARAMETER_NAME_DATASOURCE_JNDI_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            if (datasourceAuthAliasParameter != null) {
                String msg = Messages.getString("CWMTC0105E",
                                                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                                                PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            if (databaseSchemaParameter != null) {
                String msg = Messages.getString("CWMTC0105E",
                                                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                                                PARAMETER_NAME_DATABASE_SCHEMA_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            if (createTablesParameter != null) {
                String msg = Messages.getString("CWMTC0105E",
                                                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                                                PARAMETER_NAME_CREATE_TABLES);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            // The default datasource is refused for clusters, so a cluster target must name an
            // existing datasource.
            if (target instanceof Cluster) {
                // Not supported for clusters.
                String msg = Messages.getString("CWMTC0106E",
                                                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }
            
        } else {

            // the datasource JNDI name must be provided
            if ((datasourceJndiNameParameter == null) || (datasourceJndiNameParameter.trim().length() == 0)) {
                // Values that are null or only whitespace count as missing.
                String msg = Messages.getString("CWMTC0107E",
                                                PARAMETER_NAME_DATASOURCE_JNDI_NAME );
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            // The untrimmed name is passed on and must match the data source's JNDI name exactly.
            // On success the match is stored in messageStoreDataSource.
            validateDatasourceJNDIName(datasourceJndiNameParameter);

            // the datasource authentication alias must be provided
            if ((datasourceAuthAliasParameter == null) || (datasourceAuthAliasParameter.trim().length() == 0)) {
                String msg = Messages.getString("CWMTC0107E",
                                                PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            // Resolves the alias in cell security and stores it in messageStoreAuthenticationAlias
            // for execute().
            validateDatasourceAuthenticationAlias(datasourceAuthAliasParameter);

            // the database schema must be provided
            if ((databaseSchemaParameter == null) || (databaseSchemaParameter.trim().length() == 0)) {
                String msg = Messages.getString("CWMTC0107E",
                                                PARAMETER_NAME_DATABASE_SCHEMA_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);  
            }

            // The schema is stored exactly as given; only the emptiness check above trims it.
            messageStoreSchemaName = databaseSchemaParameter;

            // set the boolean to the default value if not provided
            if (createTablesParameter == null) {
                // createTables is only settable without a default datasource, and it is false
                // unless given.
                createMessageStoreTables = false;
            } else {
                createMessageStoreTables = createTablesParameter;
            }

        }

        logger.exiting(CLASS_NAME, "validateDatabaseParameters");
    }


    /**
     * The provided JNDI name must refer to an existing JDBC data source
     * for the current target scope.
     * 
     * @param jndiName   JNDI name of data store for message engine.
     * @throws CommandValidationException
     */
    private void validateDatasourceJNDIName(String jndiName) throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateDatabaseJNDIName");

        try {
            // Searches from the narrowest scope outward, stopping at the first match: cluster only
            // for a cluster target, server and then its node for a server target, and finally the
            // cell for any target.
            if (target instanceof Cluster ) {
                // Only look at the cluster we're targeting.
                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Looking for JDBC datasource {0} on cluster {1}.",
                            new Object[] {jndiName, target.getUniqueAttributeValue()});
                List<JDBCProvider> providers = ((Cluster)target).listAllJDBCProviders(); 
                for (JDBCProvider provider : providers) {
                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                "Examining JDBC provider {0}({1}) on cluster {2}.",
                                new Object[] {provider.getName(),
                                              provider.getDescription(),
                                              target.getUniqueAttributeValue()});
                    List<DataSource> datasources = provider.listAllDataSources();
                    for (DataSource datasource : datasources) {
                        // JNDI names are compared with case-sensitive String.equals.
                        if ( datasource.getJndiName().equals(jndiName) ) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                        "Found JDBC datasource {0} on cluster {1}.",
                                        new Object[] {jndiName, target.getUniqueAttributeValue()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }
                    // The inner break only leaves the data source loop; this check also stops
                    // scanning the remaining providers.
                    if (messageStoreDataSource != null) {
                        // we've finished. Stop checking providers in the cluster.
                        break; 
                    }
                }
            }
            
            // Skipped for cluster targets and whenever an earlier scope already found a match.
            if ((messageStoreDataSource == null) && (target instanceof Server)) {
                // Look at the server we're targeting.
                Server server = (Server)target; 
                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Looking for JDBC datasource {0} on server {1} on node {2}.",
                            new Object[] {jndiName, server.getName(), server.getParent().getName()});
                List<JDBCProvider> providers = ((Server)target).listAllJDBCProviders();
                for (JDBCProvider provider : providers) {
                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                "Examining JDBC provider {0}({1}) on server {2} on node {3}.",
                                new Object[] {provider.getName(),
                                              provider.getDescription(),
                                              server.getName(),
                                              server.getParent().getName()});
                    List<DataSource> datasources = provider.listAllDataSources();
                    for (DataSource datasource : datasources) {
                        if ( datasource.getJndiName().equals(jndiName) ) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                        "Found JDBC datasource {0} on server {1} on node {2}.",
                                        new Object[] {jndiName, server, server.getParent().getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }
                    if (messageStoreDataSource != null) {
                        // we've finished. Stop checking providers in the server.
                        break; 
                    }
                }
            }
            
            // Falls back to the node that owns the target server.
            if ((messageStoreDataSource == null) && (target instanceof Server)) {
                // Look at the node containing the server we're targeting.
                Node node = ((Server)target).getParent(); 
                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Looking for JDBC datasource {0} on node {1}.",
                            new Object[] {jndiName, node.getName()});
                List<JDBCProvider> providers = node.listAllJDBCProviders();
                for (JDBCProvider provider : providers) {
                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                "Examining JDBC provider {0}({1}) on node {2}.",
                                new Object[] {provider.getName(),
                                              provider.getDescription(),
                                              node.getName()});
                    List<DataSource> datasources = provider.listAllDataSources();
                    for (DataSource datasource : datasources) {
                        if ( datasource.getJndiName().equals(jndiName) ) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                        "Found JDBC datasource {0} on node {1}.",
                                        new Object[] {jndiName, node.getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }
                    if (messageStoreDataSource != null) {
                        // we've finished. Stop checking providers in the node.
                        break; 
                    }
                }
            }

            // The cell is the last scope tried, for every target type.
            if (messageStoreDataSource == null) {
                // Look at the cell.
                Cell cell = target.getCell();
                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Looking for JDBC datasource {0} on cell {1}.",
                            new Object[] {jndiName, cell.getName()});
                List<JDBCProvider> providers = cell.listAllJDBCProviders();
                for (JDBCProvider provider : providers) {
                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                "Examining JDBC provider {0}({1}) on cell {2}.",
                                new Object[] {provider.getName(),
                                              provider.getDescription(),
                                              cell.getName()});
                    List<DataSource> datasources = provider.listAllDataSources();
                    for (DataSource datasource : datasources) {
                        if ( datasource.getJndiName().equals(jndiName) ) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                        "Found JDBC datasource {0} on cell {1}.",
                                        new Object[] {jndiName, cell.getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }
                    if (messageStoreDataSource != null) {
                        // we've finished. Stop checking providers in the cell.
                        break; 
                    }
                }
            }
        
            // No scope held the name, so validation fails with message key CWMTC0108E.
            if (messageStoreDataSource == null) {
                String msg = Messages.getString("CWMTC0108E", jndiName);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseJNDIName", msg);
                throw new CommandValidationException(msg);  
            }
            logger.logp(Level.INFO, CLASS_NAME, "validateDatabaseJNDIName", "CWMTC0109I", jndiName);
        } catch (WBMManagementException e) {
            // Config access errors are reported as validation failures carrying only the message.
            FFDCFilter.processException(e, CLASS_NAME, "0448", this);
            throw new CommandValidationException(e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateDatabaseJNDIName");
    }


    /**
     * The provided authentication alias name must refer to an existing
     * authentication alias in the cell's security configuration.
     *  
     * @param aliasName   Authentication alias name for data store for message engine.
     * @throws CommandValidationException 
     */
    private void validateDatasourceAuthenticationAlias(String aliasName) throws CommandValidationException
    {
        logger.entering(CLASS_NAME, "validateDatasourceAuthenticationAlias");

        try {
            // Looks the name up in the cell's security configuration; a null return means no such
            // alias.
            messageStoreAuthenticationAlias = target.getCell().getSecurity().getAuthenticationAlias(aliasName);
            if ( messageStoreAuthenticationAlias == null ) {
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatasourceAuthenticationAlias",
                            "CWMTC0110E", aliasName);
                throw new CommandValidationException(Messages.getString("CWMTC0110E", aliasName));  
            }
            logger.logp(Level.INFO,
                        CLASS_NAME, "validateDatasourceAuthenticationAlias", "CWMTC0111I",
                        messageStoreAuthenticationAlias.getAlias());
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0472", this);
            throw new CommandValidationException(e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateDatasourceAuthenticationAlias");
    }


    private void validateTarget() throws InvalidParameterNameException, CommandValidationException {
        logger.entering(CLASS_NAME, "validateTarget"); 
  
    	try {
    		// Stores the resolved scope (server or cluster) that every later check and execute()
    		// rely on; helper errors become validation failures.
    		target = BusinessMonitorCommandHelper.validateTargetParameters(this);
    	} catch (WBMManagementException e) {
    		FFDCFilter.processException(e, CLASS_NAME, "0496", this);
    		throw new CommandValidationException(e.getMessage());
    	}

        logger.exiting(CLASS_NAME, "validateTarget");
    }

}
