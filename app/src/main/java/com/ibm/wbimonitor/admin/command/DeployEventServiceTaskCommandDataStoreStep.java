/*
 * Configures the database behind the event service's data store, as one step of a larger
 * deployment task command. When the step is specified, validate() checks that the database
 * parameters fit the chosen database type. When the step is skipped, validate() instead rejects an
 * enabled data store on a cluster target. executeStep() then branches on the type that validation
 * stored: Derby does nothing, while DB2 and Oracle build an argument map and run a config admin
 * command through the owning task command's connection. The target scope and the enabled flag come
 * from the sibling event service step, are read on first use and are cached in fields, so validate
 * must run before executeStep on a specified step.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

public class DeployEventServiceTaskCommandDataStoreStep extends AbstractCommandStep {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2009.";

	/**
	 * Passed as the source class to every entering, exiting and logp call.
	 */
	private static final String CLASS_NAME = DeployEventServiceTaskCommandDataStoreStep.class.getName();
    
    /**
     * Bound to a resource bundle, so message keys such as CWMTC0115E in the SEVERE log calls are
     * resolved through that bundle rather than printed as-is.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");

    /**
     * MessageFormat pattern: {0} takes the parameter name and {1} its value, for example
     * "Parameter databaseName = EVENTDB".
     */
    private static final String MSG_PARAMETER_VALUE = "Parameter {0} = {1}";

    /* Placeholder written to the log instead of the database password */
    private static final String MASKED_PASSWORD = "********";
    
	/* Names of the config tasks invoked by this step */
	public static final String COMMAND_CONFIG_EVENT_SERVICE_DATABASE_ORACLE = "configEventServiceOracleDB";
	
	public static final String COMMAND_CONFIG_EVENT_SERVICE_DATABASE_DB2 = "configEventServiceDB2DB";
	
	public static final String COMMAND_CONFIG_EVENT_SERVICE_DATABASE_DB2_ZOS = "configEventServiceDB2DB";
	
	/* Argument names of the config tasks */
    public static final String COMMAND_ARG_CLUSTER_NAME = "clusterName";
    
    public static final String COMMAND_ARG_SERVER_NAME = "serverName";
    
    public static final String COMMAND_ARG_NODE_NAME = "nodeName";
    
    public static final String COMMAND_ARG_DATABASE_PORT = "dbPort";
    
    public static final String COMMAND_ARG_DATABASE_NAME = "dbName";
    
    public static final String COMMAND_ARG_DATABASE_HOST_NAME = "dbHostName";
    
    public static final String COMMAND_ARG_JDBC_CLASS_PATH = "jdbcClassPath";
    
    public static final String COMMAND_ARG_DATABASE_SCRIPT_OUTPUT_DIR = "outputScriptDir";
    
    public static final String COMMAND_ARG_DATABASE_CREATE_DATABASE = "createDB";
    
    public static final String COMMAND_ARG_DATABASE_PASSWORD = "dbPassword";
    
    public static final String COMMAND_ARG_DATABASE_USER = "dbUser";
    
    public static final String COMMAND_ARG_OVERRIDE_DATASOURCE = "overrideDataSource";
    
	/**
	 * Names of this step's own parameters, read with getParameter; they differ from the
	 * COMMAND_ARG names passed to the admin commands, except jdbcClassPath, which is spelled the
	 * same in both sets.
	 */
	public static final String PARAMETER_NAME_DATABASE_TYPE = "databaseType";
	
	public static final String PARAMETER_NAME_JDBC_CLASS_PATH = "jdbcClassPath";

	public static final String PARAMETER_NAME_DATABASE_NAME = "databaseName";

	public static final String PARAMETER_NAME_DATABASE_HOST = "host";

	public static final String PARAMETER_NAME_DATABASE_PORT = "port";

	public static final String PARAMETER_NAME_DATABASE_USER = "user";

	public static final String PARAMETER_NAME_DATABASE_PASSWORD = "password";

	public static final String PARAMETER_NAME_DATASTORE_ENABLED = "enable";

	public static final Integer PARAMETER_DEFAULT_DATABASE_PORT_DB2 = new Integer(50000);

	public static final Integer PARAMETER_DEFAULT_DATABASE_PORT_ORACLE = new Integer(1521);

	/**
	 * Compared with equals, so matching is case-sensitive: a databaseType of "DB2" matches none of
	 * these and fails validation with CWMTC0118E.
	 */
	public static final String DATABASE_TYPE_DB2 = "db2";

	public static final String DATABASE_TYPE_ORACLE = "oracle";

	public static final String DATABASE_TYPE_DERBY = "derby";
	
	
    /**
     * The cast requires the owning command to be a DeployEventServiceTaskCommand; any other
     * command type throws ClassCastException during construction.
     */
    public DeployEventServiceTaskCommandDataStoreStep(AbstractTaskCommand command,
            CommandMetadata commandMetadata) {
        super(command, commandMetadata);
        deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
    }

    /**
     * Same as the metadata constructor, but builds the step from existing command data, which the
     * superclass may reject with CommandNotFoundException.
     */
    public DeployEventServiceTaskCommandDataStoreStep(AbstractTaskCommand command,
            CommandData commandData) throws CommandNotFoundException {
        super(command, commandData);
        deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
    }
	
    /**
     * Gives access to the sibling event service step and to configServiceConnection, which runs
     * the admin commands.
     */
    private final DeployEventServiceTaskCommand deployEventServiceTaskCommand;
    
	/**
	 * Stays null until validateDatabaseType runs; executeStep dispatches on it afterwards.
	 */
	private String eventStoreDatabaseType = null;

	/**
	 * Resolved once by getEventServiceTarget and reused by validation and both execute paths.
	 */
	private Scope eventServiceTarget = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep#validate()
     */

    @Override
    public void validate() throws CommandValidationException {
    	logger.entering(CLASS_NAME, "validate");
    	// A specified step validates its own parameters; an unspecified step only guards against a
    	// configuration it would have been needed for.
    	if (BusinessMonitorCommandHelper.isStepSpecified(this))	{
    		super.validate();
    		
    		// This step is being executed, so the database parameters have to be validated.
    		validateDatabaseType();
    	} else {
    		// Make sure the event dataStore is not enabled for the Event Service deployed to a cluster.
    		try {
    			
    			// The && short-circuits, so the target is resolved only when the data store is
    			// enabled; a disabled store passes without touching the event service step's
    			// target parameters.
    			if (isEventDataStoreEnabled() && getEventServiceTarget() instanceof Cluster) {
    				logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0147E", getName());
    				throw new CommandValidationException(Messages.getString("CWMTC0147E", getName()));
    			}
    		} catch (CommandNotFoundException e) {
    			// Each failure is recorded through FFDC and rethrown as a validation error, so a
    			// lookup failure aborts validation like a bad parameter would.
    			FFDCFilter.processException(e, CLASS_NAME, "139");
    			throw new CommandValidationException(e, e.getMessage());
    		} catch (WBMManagementException wme) {
    			FFDCFilter.processException(wme, CLASS_NAME, "143");
    			throw new CommandValidationException(wme.getMessage());
    		}
    	}
    	logger.exiting(CLASS_NAME, "validate");
    }
    
    private void validateDatabaseType() throws CommandValidationException {
    	logger.entering(CLASS_NAME, "validateDatabaseType");

		// See if we validate the databaseType parameter
		this.eventStoreDatabaseType = (String) this.getParameter(PARAMETER_NAME_DATABASE_TYPE);
		// Logs the raw value, so a missing parameter shows as null here before the Derby default
		// below is applied.
		logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseType", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_TYPE, eventStoreDatabaseType});
		// An omitted databaseType means Derby, so a command with no database parameters at all
		// validates as a Derby store.
		if (this.eventStoreDatabaseType == null) {
			eventStoreDatabaseType = DeployEventServiceTaskCommandDataStoreStep.DATABASE_TYPE_DERBY;
		}
		
    	// Derby accepts none of the six connection parameters; for example, supplying only port
    	// with Derby fails on "port" with CWMTC0115E. The loop stops at the first parameter it
    	// finds in array order.
    	if (this.eventStoreDatabaseType.equals(DeployEventServiceTaskCommandDataStoreStep.DATABASE_TYPE_DERBY)) {
    		String[] parameterNames = {PARAMETER_NAME_JDBC_CLASS_PATH, 
    				PARAMETER_NAME_DATABASE_NAME,
    				PARAMETER_NAME_DATABASE_HOST, 
    				PARAMETER_NAME_DATABASE_PORT,
    				PARAMETER_NAME_DATABASE_USER,
    				PARAMETER_NAME_DATABASE_PASSWORD};
    		for (String parameterName : parameterNames) {
    			if (this.getParameter(parameterName) != null) {
    				logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseType", "CWMTC0115E", parameterName);
    				throw new CommandValidationException(Messages.getString("CWMTC0115E", parameterName));
    			}
    		}
    		/*
    		 * A Derby dataStore cannot be configured against a cluster.
    		 */
    		try {
    			// Runs only after the parameter check passes, so a Derby request that has both
    			// stray parameters and a cluster target reports the parameter error first.
    			if (getEventServiceTarget() instanceof Cluster) {
    				logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseType", "CWMTC0116E");
    				throw new CommandValidationException(Messages.getString("CWMTC0116E"));
    			}
    		} catch (CommandNotFoundException e) {
    			FFDCFilter.processException(e, CLASS_NAME, "183");
    			throw new CommandValidationException(e, e.getMessage());
    		} catch (WBMManagementException wme) {
    			FFDCFilter.processException(wme, CLASS_NAME, "187");
    			throw new CommandValidationException(wme.getMessage());
    		}
    	} else if (this.eventStoreDatabaseType.equals(DeployEventServiceTaskCommandDataStoreStep.DATABASE_TYPE_DB2) ||
    			this.eventStoreDatabaseType.equals(DeployEventServiceTaskCommandDataStoreStep.DATABASE_TYPE_ORACLE)) {
    		// DB2 and Oracle require all six parameters, port included, so each execute method
    		// runs only with every value present; the first missing name in array order is
    		// reported together with the database type.
    		String[] parameterNames = {PARAMETER_NAME_JDBC_CLASS_PATH, PARAMETER_NAME_DATABASE_NAME,
    				PARAMETER_NAME_DATABASE_HOST, PARAMETER_NAME_DATABASE_PORT,
    				PARAMETER_NAME_DATABASE_USER,	PARAMETER_NAME_DATABASE_PASSWORD};
    		for (String parameterName : parameterNames) {
    			if (this.getParameter(parameterName) == null) {
    				logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseType", "CWMTC0117E", new Object[]{parameterName, this.eventStoreDatabaseType});
    				throw new CommandValidationException(Messages.getString("CWMTC0117E", parameterName, this.eventStoreDatabaseType));
    			}
    		}
    	} else {
    		// Any type other than derby, db2 or oracle is rejected here, which also keeps
    		// executeStep's dispatch from falling through without doing anything.
    		logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseType", "CWMTC0118E");
    		throw new CommandValidationException(Messages.getString("CWMTC0118E"));
    	}
		logger.exiting(CLASS_NAME, "validateDatabaseType");
    }
    
    /* (non-Javadoc)
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep#executeStep()
     */
    @Override
    protected void executeStep() {
    	logger.entering(CLASS_NAME, "executeStep");

        // Created before the skip check so that every path, including the skip, sets a result on
        // the step.
        CommandResultImpl result = new CommandResultImpl();
        
        // Uses the same test as validate, so a skipped step never reads eventStoreDatabaseType,
        // which validation never set.
        if (!BusinessMonitorCommandHelper.isStepSpecified(this)) {
        	// This step only performs the work if the dataStore is being enabled.
            this.setCommandResult(result);
            logger.logp(Level.FINE, CLASS_NAME, "executeStep", "Skipping execution of {0} step.", this.getCommandMetadata().getName());
        	return;
        }
        try {
        	// Relies on validate having run on this specified step; otherwise
        	// eventStoreDatabaseType is still null at this point.
        	if (this.eventStoreDatabaseType.equals(DATABASE_TYPE_DERBY)) {
        		executeStepDerby();
        	} else if (this.eventStoreDatabaseType.equals(DATABASE_TYPE_DB2)) {
        		executeStepDB2();
        	} else if (this.eventStoreDatabaseType.equals(DATABASE_TYPE_ORACLE)) {
        		executeStepOracle();
        	}	
        } catch (CommandValidationException e) {
        	// Failures are stored in the result instead of being thrown, so the caller learns of
        	// them only by inspecting the command result.
        	FFDCFilter.processException(e, CLASS_NAME, "0215", this);
        	result.setException(e);
        } catch (WBMManagementException wme) {
        	FFDCFilter.processException(wme, CLASS_NAME, "0219", this);
        	// Only the message of the management exception is carried into the new
        	// CommandException; the original is passed to FFDC just above.
        	result.setException(new CommandException(wme.getMessage()));
        } catch (CommandNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME, "0255", this);
			result.setException(e);
		}
        
        this.setCommandResult(result);
        logger.exiting(CLASS_NAME, "executeStep", result);
    }
    
	/**
	 * Reads and logs the validated parameters, maps them onto the config command's argument names
	 * for the resolved target, then runs the DB2 config command once.
	 */
	private void executeStepDB2() throws WBMManagementException, CommandValidationException, CommandNotFoundException {
		logger.entering(CLASS_NAME, "executeStepDB2");

		String jdbcClassPath = (String) getParameter(PARAMETER_NAME_JDBC_CLASS_PATH);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_JDBC_CLASS_PATH, jdbcClassPath});
		
		String databaseName = (String) getParameter(PARAMETER_NAME_DATABASE_NAME);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_NAME, databaseName});
		
		String host = (String) getParameter(PARAMETER_NAME_DATABASE_HOST);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_HOST, host});
		
		Integer port = (Integer) getParameter(PARAMETER_NAME_DATABASE_PORT);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_PORT, port});
		
		String user = (String) getParameter(PARAMETER_NAME_DATABASE_USER);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_USER, user});
		
		String password = (String) getParameter(PARAMETER_NAME_DATABASE_PASSWORD);
		// The password value is read, but only the mask is written to the log.
		logger.logp(Level.FINE, CLASS_NAME, "executeStepDB2", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_PASSWORD, MASKED_PASSWORD});
		
		Map paramMap = new HashMap();
		// A server target is identified by server and node name, with the node taken from the
		// server's parent; any target that is not a Server is cast to Cluster.
		if (getEventServiceTarget() instanceof Server) {
			paramMap.put(COMMAND_ARG_SERVER_NAME, ((Server) getEventServiceTarget()).getName());
			paramMap.put(COMMAND_ARG_NODE_NAME, ((Server) getEventServiceTarget()).getParent().getName());
		} else {
			paramMap.put(COMMAND_ARG_CLUSTER_NAME, ((Cluster) getEventServiceTarget()).getName());
		}
		paramMap.put(COMMAND_ARG_JDBC_CLASS_PATH, jdbcClassPath);
		paramMap.put(COMMAND_ARG_DATABASE_HOST_NAME, host);
		// Port is added only when present; validation already requires it for DB2, so this guard
		// matters only if validation was bypassed.
		if (port != null) {
			paramMap.put(COMMAND_ARG_DATABASE_PORT, port);
		}
		paramMap.put(COMMAND_ARG_DATABASE_NAME, databaseName);
		paramMap.put(COMMAND_ARG_DATABASE_USER, user);
		paramMap.put(COMMAND_ARG_DATABASE_PASSWORD, password);
		
		/* Don't create the database and override the data source if it exists.
		 */
		paramMap.put(COMMAND_ARG_DATABASE_CREATE_DATABASE, Boolean.FALSE);
		// createDB false and overrideDataSource true mean no database is created and an existing
		// data source is replaced.
		paramMap.put(COMMAND_ARG_OVERRIDE_DATASOURCE, Boolean.TRUE);
		
		// The copy is masked so the FINEST log never shows the password, while paramMap keeps the
		// real value for the command.
		Map loggedParamMap = new HashMap(paramMap);
		loggedParamMap.put(COMMAND_ARG_DATABASE_PASSWORD, MASKED_PASSWORD);
		logger.logp(Level.FINEST, CLASS_NAME, "executeStepDB2", "configEventServiceDB2DB parameters: {0}", loggedParamMap);
		// Runs the config command in this step's config session with the built arguments; any
		// WBMManagementException propagates to executeStep, which stores it in the result.
		deployEventServiceTaskCommand.configServiceConnection.executeAdminCommand(getConfigSession(), 
				COMMAND_CONFIG_EVENT_SERVICE_DATABASE_DB2,
				ObjectName.class,
				paramMap, 
				null);
		
		logger.exiting(CLASS_NAME, "executeStepDB2");
	}

	/**
	 * Follows the same steps as executeStepDB2 but runs the Oracle config command; the different
	 * order of puts has no effect because a HashMap keeps no order.
	 */
	private void executeStepOracle() throws WBMManagementException, CommandValidationException, CommandNotFoundException {
		logger.entering(CLASS_NAME, "executeStepOracle");
		String jdbcClassPath = (String) getParameter(PARAMETER_NAME_JDBC_CLASS_PATH);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_JDBC_CLASS_PATH, jdbcClassPath});

		String databaseName = (String) getParameter(PARAMETER_NAME_DATABASE_NAME);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_NAME, databaseName});

		String host = (String) getParameter(PARAMETER_NAME_DATABASE_HOST);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_HOST, host});

		Integer port = (Integer) getParameter(PARAMETER_NAME_DATABASE_PORT);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_PORT, port});

		String user = (String) getParameter(PARAMETER_NAME_DATABASE_USER);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_USER, user});

		String password = (String) getParameter(PARAMETER_NAME_DATABASE_PASSWORD);
		logger.logp(Level.FINE, CLASS_NAME, "executeStepOracle", MSG_PARAMETER_VALUE, new Object[]{PARAMETER_NAME_DATABASE_PASSWORD, MASKED_PASSWORD});

		Map paramMap = new HashMap();
		if (getEventServiceTarget() instanceof Server) {
			paramMap.put(COMMAND_ARG_SERVER_NAME, ((Server) getEventServiceTarget()).getName());
			paramMap.put(COMMAND_ARG_NODE_NAME, ((Server) getEventServiceTarget()).getParent().getName());
		} else {
			paramMap.put(COMMAND_ARG_CLUSTER_NAME, ((Cluster) getEventServiceTarget()).getName());
		}
		paramMap.put(COMMAND_ARG_JDBC_CLASS_PATH, jdbcClassPath);
		paramMap.put(COMMAND_ARG_DATABASE_HOST_NAME, host);
		if (port != null) {
			paramMap.put(COMMAND_ARG_DATABASE_PORT, port);	
		}
		// Same override and no-create settings as the DB2 path, so both database types leave
		// database creation outside this step.
		paramMap.put(COMMAND_ARG_OVERRIDE_DATASOURCE, Boolean.TRUE);
		paramMap.put(COMMAND_ARG_DATABASE_NAME, databaseName);
		paramMap.put(COMMAND_ARG_DATABASE_USER, user);
		paramMap.put(COMMAND_ARG_DATABASE_PASSWORD, password);
		paramMap.put(COMMAND_ARG_DATABASE_CREATE_DATABASE, Boolean.FALSE);
		Map loggedParamMap = new HashMap(paramMap);
		loggedParamMap.put(COMMAND_ARG_DATABASE_PASSWORD, MASKED_PASSWORD);
		logger.logp(Level.FINEST, CLASS_NAME, "executeStepOracle", "configEventServiceOracleDB parameters: {0}", loggedParamMap);
		deployEventServiceTaskCommand.configServiceConnection.executeAdminCommand(getConfigSession(), 
				COMMAND_CONFIG_EVENT_SERVICE_DATABASE_ORACLE,
				ObjectName.class,
				paramMap, 
				null);
		logger.exiting(CLASS_NAME, "executeStepOracle");
	}

	/**
	 * Derby needs no config command, so the step records an empty, successful result.
	 */
	private void executeStepDerby() {
		logger.entering(CLASS_NAME, "executeStepDerby");
		// Nothing to do for Derby
		logger.exiting(CLASS_NAME, "executeStepDerby");
	}
	

	/**
	 * The target comes from the event service step's target parameters, checked by
	 * validateTargetParameters; a failed lookup throws and leaves the field null, so the next call
	 * tries again.
	 */
	private Scope getEventServiceTarget() throws CommandNotFoundException, CommandValidationException, WBMManagementException {
		if (eventServiceTarget == null) {
			eventServiceTarget = BusinessMonitorCommandHelper.validateTargetParameters(
				deployEventServiceTaskCommand.getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName()));
		}
		
		return eventServiceTarget;
	}
	
	/**
	 * Three-state cache: null means not yet read; otherwise it holds the resolved flag.
	 */
	private Boolean eventDataStoreEnabled = null;

	private boolean isEventDataStoreEnabled() throws CommandNotFoundException, InvalidParameterNameException {   	
		if (eventDataStoreEnabled == null) {
			// Let's check to see if the Event dataStore is enabled in the Event Service step
			eventDataStoreEnabled = (Boolean) deployEventServiceTaskCommand.getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName()).getParameter("enableDataStore");
			logger.logp(Level.FINE, CLASS_NAME, "isEventDataStoreEnabled", "Command parameter {0} = {1}",
					new Object[] {"enableDataStore", eventDataStoreEnabled});
			
			// An absent enableDataStore counts as disabled, so the cluster check in validate does
			// not fire.
			if (eventDataStoreEnabled == null) {
				eventDataStoreEnabled = Boolean.FALSE;
				logger.logp(Level.FINE, CLASS_NAME, "isEventDataStoreEnabled", "Command parameter {0} set to default value of {1}.",
						new Object[] {"enableDataStore", eventDataStoreEnabled});
			}
		}
		
		// Logged on every call, including calls that return the cached value.
		logger.exiting(CLASS_NAME, "isEventDataStoreEnabled", eventDataStoreEnabled);
		
		return eventDataStoreEnabled;
	}
	
}
