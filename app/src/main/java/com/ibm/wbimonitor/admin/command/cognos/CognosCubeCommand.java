/*
 * Implements administrative commands that publish, remove, purge, export and inspect Cognos cube
 * packages built from Monitor model versions, and that report Cognos status or clear its cache.
 * execute picks one private function from the command name. Each function reads its parameters
 * into fields, connects through getConnectedCognosConfig, does its Cognos work and stores a
 * message or bytes in the shared commandResult. Publish and remove run under the static MON lock
 * and persist step status on the model version around the Cognos calls, then send a lifecycle
 * notification. End point settings and candidate endpoint URLs live in static fields shared by all
 * instances and guarded by the static list.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import com.cognos.developer.schemas.bibus._3._package;
import com.ibm.wbimonitor.admin.command.cognos.scripting.BaseCognosModelGenerator;
import com.ibm.wbimonitor.admin.command.cognos.scripting.CognosCubeGenerationException;
import com.ibm.wbimonitor.admin.command.cognos.security.CognosObjectSecurityHelper;
import com.ibm.wbimonitor.admin.command.cognos.security.FineGrainedSecurityHelper;
import com.ibm.wbimonitor.admin.command.cognos.security.ModelSecurityHelper;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleDelegate;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepStatus;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.SchedulerAccessMethods;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.schemagenerator.CubeViewsGenerator;
import com.ibm.wbimonitor.schemagenerator.MegaModelCreator;
import com.ibm.wbimonitor.schemagenerator.exceptions.CubeCreationException;
import com.ibm.wbimonitor.schemagenerator.exceptions.ModelValidationException;
import com.ibm.wbimonitor.schemagenerator.exceptions.ResourceLoadingException;
import com.ibm.wbimonitor.security.finegrainsecurity.FGSAuthorizationService;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.DataSource;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.util.ByteArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.management.AttributeList;
import javax.management.ObjectName;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One instance serves one command run. Fields such as modelID, version, commandResult, cell and
 * the database settings are filled during that run, while the Cognos end point cache and the
 * endpoint list are static and outlive it.
 */
public class CognosCubeCommand extends AbstractAdminCommand implements Constants {
	public static final String COPYRIGHT = "Copyright Example Company 2010, 2014.";
	public static final String MD_PROVIDER_TYPE = "MDPROVIDER";
	public static final String SCRIPT_PLAYER_TYPE = "SCRIPTPLAYER";
	
	// Version string format
	private static final String VERSION_DATE_STRING_FORMAT = "(yyyy-MM-dd HH:mm:ss)";
	/**
	 * format() parses a version number with this pattern and reprints it with
	 * VERSION_DATE_STRING_FORMAT. The parentheses in that pattern are literal text, so a version
	 * package name ends in a parenthesized timestamp.
	 */
	private static final String VERSION_DATE_LONG_FORMAT = "yyyyMMddHHmmss";
	
	private static final String CLASS_NAME = CognosCubeCommand.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Static lock, so publish and remove requests from any instance in this JVM enter their
	 * critical sections one at a time. createCognosCubes also waits on it while another publish of
	 * the same version is marked in progress.
	 */
	private static final Object MON = new Object();

	/* Specifies the path separator character '/' to be used. */
	public static final String SEP = "/";
	
	/* Constants to indicate functions that the command performs. */
	/** Indicates the createCognosCubes function */
	public static final int CREATECUBE = 1;
	/** Indicates the removeCognosCubes function */
	public static final int REMOVECUBE = 2;
	/** Indicates the purgeCognosCubes function */
	public static final int PURGECUBES = 3;
	/** Indicates the getCognosCubes function */
	public static final int GETCUBES = 4;
	/** Indicates the getCubeStatus function */
	public static final int CUBESTATUS = 5;
	/** Indicates the getCognosStatus function */
	public static final int COGNOSSTATUS = 6;
	/** Indicates the publishCognosCubesAllVersion function */
	public static final int CREATECUBEALLVERSION = 7;
	/** Indicates the updatePackageSecurity function */
	public static final int UPDATE_PACKAGE_SECURITY = 8;
	/** Indicates the clearCognosCache function */
	public static final int CLEAR_COGNOS_CACHE = 9;
	
	
	/* Specifies the function or command to be performed. */
	private int command = 0;
	
	protected String commandName = null;
	
    /**
     * Source for the cached Cell. getCell(true) replaces it with a new
     * LocalConfigServiceConnection when it discards the cell.
     */
    protected ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();
	
	/**
	 * Cached by getCell, so one command run builds one Cell. It stays null until the first lookup
	 * needs it.
	 */
	Cell cell = null;	
	
	/* Indicates the WBM server in a deployment environment */
	protected String singleServer = null;
	protected String singleNode = null;
	/** Holds the cognos install root */
	protected String cognosInstallRoot = null;
	protected String cluster = null;
	protected boolean isSecurity = false;

	/*
	 * ModelID of the monitor model when creating cognos cubes or
	 * when dropping cognos cubes
	 */
	protected String modelID = null;
	
	/*
	 * Monitor model version, specified when creating or dropping cognos cubes. 
	 */
	protected long version = -1;
    
	/*
	 * Flag to indicate if create cross version cube
	 * When false: Only create the current version cube
	 * When true: In createCognosCubes(), create current version cube as well as cross version cube
	 */
	protected boolean isCreateCrossVersionCube = true;
	
	/*
	 * Flag to indicate if publish to all version package for a model is needed.
	 */
	protected boolean isPublishToAllVersion = false;
	
	/*
	 * overflow variable at the moment used for the wbmGetCognosStatus, this 
	 * is used to determine what information to be retrieved (installed version or
	 * if IBM Cognos is currently deployed.
	 */
	protected String statusOption = null;

	/* Monitor database settings used to create the Cognos data source */
	String driverType = null;
	String dbType = null;
	String dbhostname = null;
	String dbportnum = null;
	String dbUsername = null;
	String dbPassword = null;
	String dbConnect = null;
	/**
	 * Built by getDatabaseSettings only for the DB2, OracleAdvanced and Microsoft database types.
	 * For any other type it keeps its previous value, which is null on a new instance.
	 */
	String connectionString = null;
	String dbName = null;

	private Session session = null;	
 
 /**
  * Reused by every function. Each one resets it, presets the generic CWMTC2129E text, overwrites
  * it on success or failure and passes it to setCommandResult. publishCognosCubesAllVersion shares
  * it with every nested createCognosCubes call, and each of those calls resets it again.
  */
 protected CommandResultImpl commandResult = new CommandResultImpl();

	/**
	 * Both constructors only record the command name. Parameters are read later by the validate
	 * helpers while execute runs.
	 */
	public CognosCubeCommand(CommandMetadata metadata, String cmdName) 
			throws CommandNotFoundException {
		super(metadata);
		commandName = cmdName;
	}
	
	/**
	 * Used when the command is built from command data rather than metadata. Like the other
	 * constructor, it only stores the name that execute dispatches on.
	 */
	public CognosCubeCommand(CommandData commandData, String commandName)
			throws CommandNotFoundException, CommandLoadException {
		super(commandData);
		this.commandName = commandName;
	}

	/** 
	 * Entry point for the command.
	 * Dispatches on the command name, calls the appropriate function 
	 * and updates the command result.
	 */
	public void execute () {
		logger.entering(CLASS_NAME, "execute");

		// Each branch records the matching function constant in command before calling the
		// function. A name that matches none of the branches leaves command at 0 and sets no
		// result.
		if ("wbmCreateCognosCubes".equals(commandName)) {
			command = CREATECUBE;
			createCognosCubes();
		} else if ("wbmRemoveCognosCubes".equals(commandName)) {
			command = REMOVECUBE;
			removeCognosCubes();
		} else if ("wbmGetCognosCubes".equals(commandName)) {
			command = GETCUBES;
			getCognosCubes();
		} else if ("wbmGetCognosCubeStatus".equals(commandName)) { 
			command = CUBESTATUS;
			getCubeStatus();
		} else if ("wbmGetCognosStatus".equals(commandName)) {
			command = COGNOSSTATUS;
			getCognosStatus();
		} else if ("wbmPurgeCognosCubes".equals(commandName)) {
			command = PURGECUBES;
			purgeCognosCubes();
		} else if ("wbmPublishCognosCubesAllVersion".equals(commandName)) {
			command = CREATECUBEALLVERSION;
			publishCognosCubesAllVersion();
		} else if ("wbmUpdatePackageSecurity".equals(commandName)) {
			command = UPDATE_PACKAGE_SECURITY;
			updatePackageSecurity();
		} else if("wbmClearCognosCache".equals(commandName)) {
			command = CLEAR_COGNOS_CACHE;
			clearCognosCache();
			
		}
		logger.exiting(CLASS_NAME, "execute");
	}	
	
	/**
	 * Parameters are read by the private validate helpers inside each function. Any exception they
	 * raise is caught there and turned into that function's result message.
	 */
	public void validate () throws CommandValidationException { }
	
	/*
	 * If this command expects the first parameter to be modelID,
	 * validate for that
	 */
	private void validateModelParm() throws CommandValidationException {
		logger.entering(CLASS_NAME, "validateModelParm");

		// No check is applied here. A missing modelID parameter simply leaves modelID null for the
		// later lookups.
		modelID = (String)getParameter("modelID");
		
		logger.exiting(CLASS_NAME, "validateModelParm");
	}

	/*
	 * If this command expects the second parameter to be a version date,
	 * validate for that
	 */
	private void validateVersionParm() throws CommandValidationException {
		logger.entering(CLASS_NAME, "validateVersionParm");

		// versionDate is optional. When it is absent, version keeps its current value: -1 on a new
		// instance, or the value set by publishCognosCubesAllVersion's loop.
		Long tmp = (Long)getParameter ("versionDate");
		if (tmp != null) {
			try {
				version = tmp.longValue ();
			} catch (Exception e) {
				FFDCFilter.processException(e, this.getClass().getName(),
						"0001", this);
				throw new CommandValidationException (
						Messages.getString("CWMTC2206E", "versionDate"));
			}
		}

		logger.exiting(CLASS_NAME, "validateVersionParm");
	}
	
	/*
	 * This is called for the status check commands and will
	 * retrieve the option value of the command
	 */
	private void validateStatusParms()  throws CommandValidationException {
		logger.entering (CLASS_NAME, "validateStatusParms");
		statusOption = (String)getParameter ("option");
		// A missing option falls back to "deployed", so getCognosStatus without an option reports
		// whether the Cognos application is installed in the cell.
		if (statusOption == null) {
			statusOption = "deployed";
		}
		logger.logp(Level.FINE,CLASS_NAME,"validateStatusParms", " Status option is "+statusOption);
		logger.exiting(CLASS_NAME, "validateStatusParms");
	}
	
	/*
	 * We don't want to have multiple connections and instances of Cell 
	 * created. So if cell is null, cell will be created. Otherwise, the 
	 * existing instance of cell will be returned.
	 */
	private Cell getCell() throws WBMManagementException {
		// Lazily built on first use and then reused for the rest of the run, so repeated lookups
		// share one config connection.
		if (cell == null) {
			cell = Cell.getCell(configServiceConnection, getConfigSession());
		}
		return cell;
	}
	
	/*
	 * When clearCell is true, the cached cell and config service connection
	 * are discarded first, so that a fresh cell is returned.
	 */
	private Cell getCell(boolean clearCell) throws WBMManagementException {
		// Discarding happens only when a cell already exists. With clearCell true and no cached
		// cell, this call behaves like getCell().
		if (clearCell && cell != null) {
			cell.closeAndDiscard();
			cell = null;
			// The connection is replaced after closeAndDiscard, so the next getCell() builds the
			// cell from a new connection rather than the discarded one.
			configServiceConnection = null;
			configServiceConnection = new LocalConfigServiceConnection();
			logger.logp(Level.FINE, CLASS_NAME, "getCell", " Cleared old cell and configServiceConnection objects");
		}
		return getCell();
	}
	
	/**
	 * Clears the Cognos cache for one model version's package by adding, running and then deleting
	 * a cache clearing task named after that package. The package name is rebuilt from the
	 * repository model name in the same "<name> (<timestamp>)" form that publishing uses. When
	 * version is not positive, the bare name of the cross version package is used instead.
	 */
	private void clearCognosCache() { 
		
		logger.entering(CLASS_NAME, "clearCognosCache");
		// The result starts as the generic CWMTC2129E text. It becomes CWMTC2253I only after the
		// task has run, or CWMTC2254E when an exception escapes.
		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E",
				modelID, Long.toString(version)));
		
		try {
			CognosConfigForCacheClearing c = null;
			
		
			// validate the model and version parameters
			validateModelParm();
			validateVersionParm();
			
			String displayName = null;
			String packageName = null;
			
			RepositoryAccess ra = null;
			/* Get the model package name */
			try{
				// The lookup sits in its own try so the repository connection is closed even when
				// getModelNameByModelID throws. That exception still reaches the outer catch.
				ra = new RepositoryAccess();
				displayName = ra.getModelNameByModelID(modelID, version);
			}finally{
				if(ra != null){
					ra.closeConnection();
				}
			}		
			
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASS_NAME, "clearCognosCache", "Model display name: "+displayName);
			
			// Collapses whitespace and doubles single quotes, matching the query form used when
			// packages are published. For example, "Order's   View" becomes "Order''s View".
			packageName = formatNameForQuery(displayName);
				
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASS_NAME, "clearCognosCache", "Formatted model name: "+packageName);
			
			// A positive version becomes the timestamp suffix, so the name reads "Order View
			// (1234-56-78 90:12:34)" for version 12345678901234. With the default -1, no suffix is
			// added.
			if(version > 0){
				String timestamp = convertModelVersionToTimestamp(version);
				packageName += " ("+timestamp+")";
			}
			
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASS_NAME, "clearCognosCache", "Cube package name: "+packageName);
			
			/* 
			 * Connect to cognos server and clear cache for the cube package
			 */
			suppressCognosNotAvailableError = 1;
			// suppressCognosNotAvailableError was set to 1 just above, so connection failures skip
			// the warning and fault-detail handling. getConnectedCognosConfig resets the flag in
			// its finally block.
			try {
				c = (CognosConfigForCacheClearing)getConnectedCognosConfig(true);
			}catch(CommandException e) {
				  FFDCFilter.processException(e, "CognosCubeCommand::clearCognosCache",
						  "703", this, new Object[0]);
				  // CWMTC2225I is the text getConnectedCognosConfig throws when no endpoint
				  // answered. It is returned as the command result with no exception set, so an
				  // unreachable Cognos server is not reported as a failure of this command.
				  if(e.getMessage().indexOf("CWMTC2225I") != -1) {
					  commandResult.setResult(e.getMessage());
					  setCommandResult(commandResult);
					  logger.exiting(CLASS_NAME, "clearCognosCache");
					  return;
				  }else
					  throw e;
			}
			
			
			// Failures while adding the task, and below while deleting it, are only logged, so the
			// run step still executes. A failure of runCognosCacheClearingTask itself goes to the
			// outer catch and yields CWMTC2254E.
			try{
				// try to add the cache clearing task
				c.addCognosCacheClearingTask(packageName, packageName);
			}catch(Throwable t){
				FFDCFilter.processException(t, "CognosCubeCommand::clearCognosCache",
						  "704", this, new Object[0]);
				if(logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE, CLASS_NAME, "clearCognosCache", 
							"Failed to add Cognos Cache Clearing Task. error="+t.getMessage());
				}
			}			
			
			// The task is looked up by the same packageName it was added under, so the add, run
			// and delete calls must use identical names.
			c.runCognosCacheClearingTask(packageName);
			
			try{
				// try to delete the cache clearing task
				c.deleteCognosCacheClearingTask(packageName, packageName);
			}catch(Throwable t){
				FFDCFilter.processException(t, "CognosCubeCommand::clearCognosCache",
						  "705", this, new Object[0]);
				if(logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE, CLASS_NAME, "clearCognosCache", 
								"Failed to delete Cognos Cache Clearing Task. error="+t.getMessage());
				}
			}
	
			c.endConnection();
			
			commandResult.setResult(Messages.getString("CWMTC2253I", modelID, Long.toString(version)));
			
		} catch (CommandException ce) {
			FFDCFilter.processException(ce, this.getClass().getName(),
					"365", this);
			// ce.toString() is included in the message, so the exception class and text both
			// appear in the returned result.
			commandResult.setResult(Messages.getString("CWMTC2254E",
					modelID, Long.toString(version), ce.toString()));
			commandResult.setException(ce);
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(),
					"370", this);
			commandResult.setResult(Messages.getString("CWMTC2254E",
					modelID, Long.toString(version), t.toString()));
			commandResult.setException(t);
		}

		
		
		setCommandResult(commandResult);
		logger.exiting(CLASS_NAME, "clearCognosCache");
		
		
	}
	
	/**
	 * Slices the decimal digits positionally and does no date validation: 12345678901234 becomes
	 * "1234-56-78 90:12:34". Everything from the thirteenth digit on goes into the seconds part. A
	 * value with fewer than twelve digits makes substring throw. Unlike format(), the result has
	 * no surrounding parentheses.
	 */
	private String convertModelVersionToTimestamp(long version){
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "convertModelVersionToTimestamp()", "Entry: version="+version);
		
		StringBuilder ts = new StringBuilder();
		String tmp = Long.toString(version);
		
		// Relies on version being written as yyyyMMddHHmmss digits, the same layout format()
		// parses with VERSION_DATE_LONG_FORMAT.
		ts.append(tmp.substring(0, 4));
		ts.append("-");
		ts.append(tmp.substring(4, 6));
		ts.append("-");
		ts.append(tmp.substring(6,8));
		ts.append(" ");
		ts.append(tmp.substring(8,10));
		ts.append(":");
		ts.append(tmp.substring(10,12));
		ts.append(":");
		ts.append(tmp.substring(12));
		
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "convertModelVersionToTimestamp()", "Exit: timestamp="+ts.toString());
		
		return ts.toString();
	}
	
	/** 
	 * Publish the version cube of the given model version and, when requested,
	 * the cross version cube to the Cognos server, and create their reports.
	 */
	private void createCognosCubes() {

		logger.entering(CLASS_NAME, "createCognosCubes(modelId, version)");
		// The start time feeds the FINER timing log written at the end of the method.
		long startTime = System.currentTimeMillis();
		// The result becomes CWMTC2200I only after the synchronized block finishes. It becomes
		// CWMTC2202E when a CommandException or any other throwable reaches the outer catches.
		commandResult.reset();
        commandResult.setResult(Messages.getString("CWMTC2129E"));
        
        ModelVersionStepId stepId = null;
        LifecycleResultsBean results = null;
        try {
        	validateModelParm();
        	// When publishing all versions, the caller's loop has already set version, so the
        	// versionDate parameter is not read.
        	if (!isPublishToAllVersion){
        	    	validateVersionParm();
        	}
            // Must come after validation because it captures the current modelID and version.
            stepId = new ModelVersionStepId(new ModelVersionId(modelID, version),
                    StepId.CREATE_COGNOS_CUBES);

        // The Cognos connection is opened before MON is taken, so a request that cannot reach
        // Cognos fails without queuing behind another publish.
        CognosConfig c = getConnectedCognosConfig(false);
        
        MonitorType megaModel = null;
        String megaDisplayNameForQuery = null;
        HashMap<String, Object> cognosSecProps = null;
        // Serialize concurrent requests to publish cubes
        synchronized(MON){
		// The publish may be attempted multiple times, so need to check if one is in progress.
		boolean inProgress = false;
		// These are declared inside the lock so each request reloads the model and steps while it
		// holds MON and sees status persisted by earlier requests.
		Model mModel = null;
		ModelVersion mModelVersion = null;
		ModelVersionStep mModelVersionCreateCubesStep = null;
        Connection connection = null;
        // stepPending is true from the moment the step is persisted as IN_PROGRESS until the
        // Cognos work ends. The finally block uses it to persist the step as failed if anything in
        // between throws, so a failure does not leave the version marked in progress.
        boolean stepPending = false;
	        try {
				logger.logp(Level.FINE,CLASS_NAME,"createCognosCubes(modelId, version)"," in the create cubes synchronized");	
				// This JDBC connection is used only by getSecurityConfig to build data security
				// filters. It is closed in the finally block on every path.
				connection = ConnectionHelper.getConnection();
				// A missing model or version raises a lifecycle exception. The version case is
				// mapped to CWMTC2235E below, and the model case reaches the outer Throwable
				// catch.
				mModel = MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
		        if(mModel == null) {
		            throw new LifecycleModelNotFoundException(modelID);
		        }
		        
		        if(mModel.getVersion(version) == null){
		        	throw new LifecycleVersionNotFoundException(modelID, version);
		        }
		        mModelVersion = mModel.getVersion(version);          
		        mModelVersionCreateCubesStep = mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES);
			    
		        
		        // A status of IN_PROGRESS means another publish of this version has started and
		        // not yet finished. This request then polls instead of publishing on top of it.
		        if(mModelVersionCreateCubesStep.getStatus() != null && mModelVersionCreateCubesStep.getStatus() == StepStatus.IN_PROGRESS) {
		    	  inProgress =true;
		    	  logger.logp(Level.FINE, CLASS_NAME, "createCognosCubes(modelId, version)", " need to wait ");
		    	  // Each pass waits 5010 ms, reloads the model from persistence to see a status
		    	  // written by the other request, and gives up once more than 30000 ms have
		    	  // passed. The elapsed time first exceeds that after the sixth wait, at about
		    	  // 30060 ms, and publishing then goes ahead.
		    	  long startWaitTime = System.currentTimeMillis();
					while(inProgress){
						if(mModelVersionCreateCubesStep.getStatus() != StepStatus.IN_PROGRESS){
							inProgress = false;
							break;
						}
						// MON.wait releases the lock while waiting, so other publish or remove
						// requests may enter their blocks meanwhile. Nothing in this class calls
						// notify, so each wait normally runs its full 5010 ms.
						MON.wait(5010L);
						//check the status
						mModel = MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
				        mModelVersion = mModel.getVersion(version);          
				        mModelVersionCreateCubesStep = mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES);
					    logger.logp(Level.FINE, CLASS_NAME, "createCognosCubes(modelId, version)", " checking to see if need to wait "+mModelVersionCreateCubesStep.getStatus());
						//waited too long, publish anyway
						if(System.currentTimeMillis()-startWaitTime > 30*1000){
							inProgress = false;
							logger.logp(Level.FINE, CLASS_NAME, "createCognosCubes(modelId, version)", " waited too long ... let's try to publish ");
							break;
						}
					}
		          }
		          
		          //going to publish, so mark it in Progress
      		    logger.logp(Level.FINE,CLASS_NAME,"createCognosCubes(modelId, version)"," marking create cognos cube step in progress");
		          // Marking the step undone and IN_PROGRESS, then persisting it, is what a
		          // concurrent request's wait loop sees.
		          mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).markUndone();
		          mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).setStatus(StepStatus.IN_PROGRESS);
		          
		          // Persisting this status must come before stepPending is set, so the finally
		          // block only marks the step failed after the status is actually stored.
		          MetaModelPersistenceManager.getDEFAULT().persist(mModelVersion);
		          stepPending = true;

		          //check if have created the schema, otherwise throw exception
		          if (!isSchemaCreated(mModelVersion)){
		              // Cubes are built on the model's database schema, so the CREATE_SCHEMA step
		              // must be complete. Otherwise a CognosCubeDeployException is thrown, which
		              // the catch below maps to CWMTC2210E.
		              logger.logp(Level.SEVERE, CLASS_NAME,"createCognosCubes(modelId, version)", Messages.getString("CWMTC2215E", modelID+" "+version));
		              throw new CognosCubeDeployException(Messages
		                      .getString("CWMTC2215E", modelID+" "+version));
		          }

		          logger.logp(Level.FINE,CLASS_NAME,"createCognosCubes(modelId, version)",Messages.getString("CWMTC2238I", modelID, new Long(version).toString()));
		          
				    /* only add the data source if it hasn't already been added */
		          if (!c.queryDatasourceExist("WBMONITOR_DB")) {
					// Database settings are read from the cell only when the WBMONITOR_DB data
					// source is missing on the Cognos server. An existing data source is reused
					// unchanged.
					getDatabaseSettings();
					logger.logp(Level.FINE,CLASS_NAME,"createCognosCubes(modelId, version)",Messages.getString("CWMTC2239I", "WBMONITOR_DB"));
					c.createDataSource("WBMONITOR_DB",connectionString,dbUsername,dbPassword);
		          }

				  /* generate the cube scripts, including the security settings */
				  BaseCognosModelGenerator generator = new BaseCognosModelGenerator();

				  // The same schema qualifier is passed to both script generations, so the version
				  // cube and the cross version cube query the same schema.
				  String schemaQualifier = ProfileUtil.getSchemaQualifier();
				  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Monitor: WBMONITOR_DB");
				  
				  // Create mega model
				  megaModel = getMegaModel(mModelVersion,true);
				  // The mega model, built just above, merges this version with every other version
				  // whose schema exists. It is generated even when isCreateCrossVersionCube is
				  // false, because its display name is needed for the package rename check below.
				  NameMapper mappings = new NameMapper(mModel.getMegaNameMapper());
				  // One security property map is built from the mega model and passed to both the
				  // cross version and the version script generation.
				  cognosSecProps = getSecurityConfig(megaModel, connection);
		          // The true flag generates the cross version cube script; the version script
		          // below passes false.
		          String megaScript = generator.generateCognosModel(megaModel,
		        		  schemaQualifier, mappings, true, cognosSecProps);
		          logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Cross version cube generated.");
		          
		          // Create version model
		          MonitorType versionModel = getModel(mModelVersion);
		          // The version cube uses this version's own name mapper, while the cross version
		          // cube uses the model's mega name mapper.
		          mappings = new NameMapper(mModelVersion.getNameMapper());
		          String displayNameForQuery = getDisplayNameForQuery(versionModel);
		          // Yields "<display name> (yyyy-MM-dd HH:mm:ss)" from format(version). The same
		          // name is later used for the query mode setting and the reports.
		          String versionPackageName = getVersionPackageName(displayNameForQuery, version);
		          String versionScript = generator.generateCognosModel(versionModel,
		        		  schemaQualifier, mappings, false, cognosSecProps);
		          logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Version cube generated.");
		          
		          // Update package name for version and cross version cube
		          megaDisplayNameForQuery = getDisplayNameForQuery(megaModel);
				  // We also need to check the old mega model as well.
				  MonitorType oldMegaModel = getMegaModel(mModelVersion,false);
				  // oldMegaModel excludes this version and is null when no other version has a
				  // schema. In that case there is no earlier cross version package name to compare
				  // with.
				  if(oldMegaModel != null){
					  String oldMegaDisplayNameForQuery = getDisplayNameForQuery(oldMegaModel);
					  // When the cross version display name has changed and a package exists under
					  // the old name, the old package is renamed before the new script runs. The
					  // script then updates that package instead of leaving the old one beside it.
					  if(!megaDisplayNameForQuery.equals(oldMegaDisplayNameForQuery) &&
						c.queryPackageExist(oldMegaDisplayNameForQuery)){
						  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Update cross version package name.");
						  // The new name uses getDisplayNameForUpdate, which keeps single quotes
						  // as typed. Query names double them, so the two forms are not
						  // interchangeable.
						  c.updatePackageName(oldMegaDisplayNameForQuery, 
														getDisplayNameForUpdate(megaModel));
					  }
				  }
				  
				  // The version cube is published before its reports, because createReports refers
				  // to the package by versionPackageName.
				  c.executeScriptOnServer(versionScript);		
				  
				  // Set cube to run in dynamic query mode.
				  if (isDqmEnabled()) {
            	    // Dynamic query mode is applied after publishing, since it targets the package
            	    // the script has just created or updated.
            	    c.setQueryModeOnModels(versionPackageName, "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic");
				  }
        		  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Version cube published.");
		          
		          // Create reports
		          CognosReport cognosReport = new CognosReport();
		          // Reports are created only after the package exists on the server. A
		          // CognosReportCreateException is mapped to CWMTC2260E.
		          cognosReport.createReports(versionModel, versionPackageName, c);
        		  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Version report created.");
		          
		          // publishCognosCubesAllVersion sets this flag only for the first version it
		          // publishes, so the cross version package is rebuilt once per run rather than
		          // once per version.
		          if(isCreateCrossVersionCube) {
		        	  c.executeScriptOnServer(megaScript);
					  
					  // Set cube to run in dynamic query mode.
					  if (isDqmEnabled()) {
					    c.setQueryModeOnModels(megaDisplayNameForQuery, "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic");
					  }
					  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Cross version cube published.");
					  
					  cognosReport.createReports(megaModel, megaDisplayNameForQuery, c);
					  logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)"," Cross version report created.");
		          }
		      			  
				  // Reached only when every Cognos call succeeded. Clearing stepPending here stops
				  // the finally block from marking the step failed.
				  c.endConnection();
				  stepPending = false;
		    } catch (RemoteException re) {
		    	FFDCFilter.processException(re, this.getClass().getName(),
		    					"0004", this);
		    	// getErrorMessage prefers the Cognos messageString from a SOAP fault over the
		    	// plain exception message.
		    	String tmp = getErrorMessage(re);
		        logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
		                    Messages.getString("CWMTC2210E", tmp));
		        throw new CommandException(Messages.getString("CWMTC2210E", tmp));
		    } catch (CognosCubeGenerationException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0005", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
		                    Messages.getString("CWMTC2209E", ce));
		        throw new CommandException(Messages.getString("CWMTC2209E", ce));
		    } catch (CognosCubeDeployException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0006", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
		                    Messages.getString("CWMTC2210E", ce));
		        throw new CommandException(Messages.getString("CWMTC2210E", ce));
		    } catch (CognosReportCreateException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0007", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
		                    Messages.getString("CWMTC2260E", ce));
		        throw new CommandException(Messages.getString("CWMTC2260E", ce));
		    } catch (LifecycleStepNotFoundException e) {
	            FFDCFilter.processException(e, this.getClass().getName(),
                    "0008", this);
	            logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
	                Messages.getString("CWMTC2232E", e));
	            throw new CommandException(Messages.getString("CWMTC2232E", e));
	        } catch (LifecycleVersionNotFoundException e) {
	            // This replacement exception is thrown from a catch clause, so the sibling catches
	            // here do not see it. It goes to the outer Throwable catch.
	            FFDCFilter.processException(e, this.getClass().getName(),
	                    "0009", this);
	            logger.logp(Level.SEVERE, CLASS_NAME, "createCognosCubes(modelId, version)",
	                Messages.getString("CWMTC2235E", modelID+" "+version));
	            throw new CognosCubeDeployException(Messages
	                    .getString("CWMTC2235E", modelID+" "+version));
	        } finally {
	        	// The connection is closed before the step is updated, whether the block succeeded
	        	// or threw.
	        	ConnectionHelper.close(connection);
	        	// A failure while persisting the failed status is only recorded with FFDC, so the
	        	// original exception is still the one that propagates.
	        	if (stepPending) {
	        		try {
	        			mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).markFailed(null);
	        			MetaModelPersistenceManager.getDEFAULT().persist(mModelVersion);
	        		} catch (Throwable pt) {
	        			FFDCFilter.processException(pt, this.getClass().getName(), "0049", this);
	        		}
	        	}
	        }
		        // Which step outcome is recorded depends on commandResult.isSuccessful() after the
		        // Cognos work.
		        if (commandResult.isSuccessful()) {
			        // Resetting REMOVE_COGNOS_CUBES while marking CREATE_COGNOS_CUBES succeeded
			        // leaves the create step as the completed one. removeCognosCubes does the
			        // reverse on a successful removal.
			        mModelVersion.getStep(StepId.REMOVE_COGNOS_CUBES).markUndone();
			        mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).markSucceeded();
			        MetaModelPersistenceManager.getDEFAULT().persist(mModelVersion);
                    // results is passed to the notification sent in the outer finally block.
                    results = LifecycleDelegate
                        .getLifecycleHelper()
                        .logStepCompleted(logger,
                            CLASS_NAME, "createCognosCubes(modelId, version)", null,
                            modelID, version, StepId.CREATE_COGNOS_CUBES.getPersistenceKey(), null);
                    // Enable the Cognos cache clearing service
                    enableCognosCacheClearingService();
		        } else {
			        // This branch persists the step as failed and logs it with the exception held
			        // in commandResult.
			        mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).markFailed(null);
			        MetaModelPersistenceManager.getDEFAULT().persist(mModelVersion);
	                results = LifecycleDelegate
	                .getLifecycleHelper()
	                .logStepFailed(logger,
	                    CLASS_NAME, "createCognosCubes(modelId, version)", null,
	                    modelID, version, StepId.CREATE_COGNOS_CUBES.getPersistenceKey(), null,
	                    new Exception (commandResult.getException()));
		        }
		        
				commandResult.setResult(Messages.getString("CWMTC2200I"));
        }
        } catch (CommandException ce) {
        	// Both outer catches replace results with a failed-step bean, so the notification in
        	// the finally block reports the failure.
        	FFDCFilter.processException(ce, this.getClass().getName(),
            	"0002", this);
        commandResult.setResult(Messages.getString("CWMTC2202E", 
                                                    ce.toString()));
        commandResult.setException(ce);
        // The failed step is logged under the CREATE_COGNOS_CUBES key with the caught
        // CommandException as its cause.
        results = LifecycleDelegate
        .getLifecycleHelper()
        .logStepFailed(logger,
            CLASS_NAME, "createCognosCubes(modelId, version)", null,
            modelID, version, StepId.CREATE_COGNOS_CUBES.getPersistenceKey(), null,
            ce);

        } catch (Throwable t) {
        	FFDCFilter.processException(t, this.getClass().getName(),
            	"0003", this);
        commandResult.setResult(Messages.getString("CWMTC2202E",
            t.toString()));
        commandResult.setException(t);
        results = LifecycleDelegate
        .getLifecycleHelper()
        .logStepFailed(logger,
            CLASS_NAME, "createCognosCubes(modelId, version)", null,
            modelID, version, StepId.CREATE_COGNOS_CUBES.getPersistenceKey(), null,
            new Exception (t));
        
        } finally {
			// This always runs, even when validation failed before stepId was built, so that the
			// notification still names the model and version.
			LifecycleDelegate
			.getLifecycleNotifier()
			.sendVersionNotification(
				modelID,
				version,
				results,
				LifecycleConstants.NOTIFY_MON_VERSION_ALL + "." + StepId.CREATE_COGNOS_CUBES.getPersistenceKey());
        }
    // setCommandResult runs on every path, after the notification has been sent.
    setCommandResult(commandResult);
	long endTime = System.currentTimeMillis(); 
	logger.logp(Level.FINER,CLASS_NAME,"createCognosCubes(modelId, version)","It costs" + (endTime - startTime) + "ms to publish cube package.");

    logger.exiting(CLASS_NAME, "createCognosCubes(modelId, version)");

	}

	/**
	 * This method will write to the metadata the enablement 
	 * for the Cognos Cache Clearing service.
	 * 
	 * We will check to see if the information already exists.
	 * We will always need to create the model level information 
	 * if there is none, then we will create the scheduler config 
	 * information in the model_version.
	 * 
	 * If the "publish all" command was used, we will want to 
	 * create the information for all the rest of the versions.
	 */
    private void enableCognosCacheClearingService(){
    	// Only called after a successful publish.
    	logger.entering(CLASS_NAME, "enableCognosCacheClearingService");
    	
        // Every repository and scheduler exception listed below is logged and swallowed. A problem
        // here does not change the outcome of the publish that called this method.
        SchedulerAccessMethods sam = null;
        RepositoryAccess ra = null;
        
        // The model-level service row is created if missing and then resumed. The version-level
        // rows are handled the same way afterwards.
        try {
			// Both sam and ra hold connections that the finally block closes, including when a
			// lookup throws.
			sam = new SchedulerAccessMethods();
			
	    	// Lets check to make sure that we have the model level service created and enabled.
			if (sam.getModelConfigServiceByModelIdAndService(modelID, "DSS_COGNOS_CACHECLEARING_TASK", false) == null) {
				// We don't have an entry for this model so we create it
				sam.createCognosCacheClearingServiceForModel(modelID);
				// After creation, the model-level service is resumed unconditionally below, even
				// if it already existed and was active.
				logger.logp(Level.FINER, CLASS_NAME, "enableCognosCacheClearingService", 
						"Creating the Cognos cache clearing service "+ " for" + modelID);
			}
			
			// Now we know we have the model_config_service set, unsuspend it.
			sam.resumeServiceByModelAndService(modelID, "DSS_COGNOS_CACHECLEARING_TASK");
    		
			// Do we publish all or publish just one
        	if (isPublishToAllVersion) {
        		
        		// In publish-all mode every stored version is covered, whether or not its cubes
        		// were published. Each successful createCognosCubes call in the loop repeats this
        		// pass, and existing rows are only resumed.
        		ra = new RepositoryAccess();
        		// Each version number from the repository drives one lookup, an optional create
        		// and a resume.
        		long[] allVersions = ra.getModelVersions(modelID);

        		// iterate
        		for (int i=0; i<allVersions.length; i++) {
        			// A null bean means this version has no row for the cache clearing service
        			// yet.
        			ModelVersionServiceConfigBean configBean = sam.getModelVersionServiceByModelIdAndServiceAndVersion
        					(modelID, "DSS_COGNOS_CACHECLEARING_TASK", allVersions[i]);

        			// Creation happens only when no row exists, so repeated passes do not insert
        			// duplicates; the resume below runs either way.
        			if (configBean == null) {
        				// No record, need to insert new record for this version of the model.
        				sam.createCognosCacheClearingServiceForModelAndVersion (modelID, allVersions[i]);
        				logger.logp(Level.FINER, CLASS_NAME, "enableCognosCacheClearingService",
        						"Creating the Cognos cache clearing service "+ " for" + modelID + " version " + allVersions[i]);
        			}
       				// Now we know we have the record, unsuspend it.
    				sam.resumeVersionByModelAndServiceAndVersion(modelID, "DSS_COGNOS_CACHECLEARING_TASK", allVersions[i]);
        			logger.logp(Level.FINER, CLASS_NAME, "enableCognosCacheClearingService",
        					"Resuming the Cognos cache clearing service "+ " for" + modelID + " version " + allVersions[i]);
        		}
        		
        	} else {
        		// Publish just one.  create the model_version record if it doesn't exist, and then resume it.
    			ModelVersionServiceConfigBean configBean = sam.getModelVersionServiceByModelIdAndServiceAndVersion
    					(modelID, "DSS_COGNOS_CACHECLEARING_TASK", version);

    			if (configBean == null) {
    				// No record, need to insert new record for this version of the model.
    				sam.createCognosCacheClearingServiceForModelAndVersion (modelID, version);
    				logger.logp(Level.FINER, CLASS_NAME, "enableCognosCacheClearingService",
    						"Creating the Cognos cache clearing service "+ " for" + modelID + " version " + version);
    			}
   				// Now it is there, unsuspend it.
				sam.resumeVersionByModelAndServiceAndVersion(modelID, "DSS_COGNOS_CACHECLEARING_TASK", version);
    			logger.logp(Level.FINER, CLASS_NAME, "enableCognosCacheClearingService",
    					"Resuming the Cognos cache clearing service "+ " for" + modelID + " version " + version);
        	}
		} catch (SQLException e) {
			// The FFDC data records the model, service name and version for diagnosis.
			FFDCFilter.processException(e, CLASS_NAME, "672", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "enableCognosCacheClearingService",
						"Failed to enable Cognos Cache Clearing service. SQLException="+e.getMessage());
			}
		} catch (SchedulerDataAccessException e) {
			FFDCFilter.processException(e, CLASS_NAME, "676", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "enableCognosCacheClearingService",
						"Failed to enable Cognos Cache Clearing service. SchedulerDataAccessException="+e.getMessage());
			}
		} catch (DataAccessException e) {
			FFDCFilter.processException(e, CLASS_NAME, "701", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "enableCognosCacheClearingService",
						"Failed to enable Cognos Cache Clearing service. DataAccessException="+e.getMessage());
			}
		} catch (MonitorObjectNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME, "701", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "enableCognosCacheClearingService",
						"Failed to enable Cognos Cache Clearing service. MonitorObjectNotFoundException="+e.getMessage());
			}
        } finally {
        	// Each connection is closed only if it was opened; ra is opened only in publish-all
        	// mode.
        	if (ra!=null) ra.closeConnection();
            if(sam != null)
                sam.closeConnection();
        }
        
    	logger.exiting(CLASS_NAME, "enableCognosCacheClearingService");
    }
    
    /**
	 * Suspends the Cognos Cache Clearing service for the current
	 * version of the model. When no version of the model remains
	 * active, the model level service is suspended as well.
	 */
    private void disableCognosCacheClearingService(){
    	// Called only after a successful removal.
    	logger.entering(CLASS_NAME, "disableCognosCacheClearingService");
    	
        SchedulerAccessMethods sam = null;
        
        try {
			// Only SQL and scheduler exceptions are caught below. Other runtime exceptions
			// propagate to removeCognosCubes after the finally block closes sam.
			sam = new SchedulerAccessMethods();
			
	    	// Check that the model level service exists.
			if (sam.getModelConfigServiceByModelIdAndService(modelID, "DSS_COGNOS_CACHECLEARING_TASK", false) == null) {
				// We don't have an entry for this model so we can return without suspending it as there is nothing to suspend.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASS_NAME, "disableCognosCacheClearingService", 
							"Could not find Cognos Cache Clearing service at model level. Returning.");
				}
				return;
			}
			
			// With no model-level row, or no row for this version, the method returns before
			// touching the scheduler, because there is nothing to suspend.
			ModelVersionServiceConfigBean mvs = sam.getModelVersionServiceByModelIdAndServiceAndVersion(modelID, 
					"DSS_COGNOS_CACHECLEARING_TASK", version);
			if (mvs == null) {
				// We don't have an entry for this version so we can return without suspending it as there is nothing to suspend.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASS_NAME, "disableCognosCacheClearingService", 
							"Could not find Cognos Cache Clearing service at version level. Returning.");
				}
				return;
			}
			
			// This version's row is suspended before the list is read, so the list below already
			// reflects this version as suspended.
			sam.suspendVersionByModelAndServiceAndVersion(modelID, "DSS_COGNOS_CACHECLEARING_TASK", version);
			
			// We need to check all the versions of the model and see if we have any other versions not suspended.
			// If there are no others left, then we should suspend the model level.
			ModelVersionServiceConfigBean[] mvsall = sam.getAllVersionsByModelIdAndServiceName(modelID, "DSS_COGNOS_CACHECLEARING_TASK");
			
			// We will walk through the array and if all the versions are suspended we suspend the model
			// if one is active then we do nothing.
			boolean suspendModel = true;
			// Status 0 counts as active. Any active version keeps the model-level service running:
			// for statuses [1, 0] nothing more happens, while for [1, 1] or an empty list the
			// model is suspended.
			for (int k=0; k < mvsall.length; k++) {
				if (mvsall[k].getStatus() == 0) { // active
					suspendModel = false;
					break;
				}
			}
			
			// If we have made it thru the whole array without finding a active record then we shut the model off
			if (suspendModel == true)
				sam.suspendServiceByModelAndService(modelID, "DSS_COGNOS_CACHECLEARING_TASK");
    		
        } catch (SQLException e) {
			FFDCFilter.processException(e, CLASS_NAME, "672", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "disableCognosCacheClearingService",
						"Failed to disable Cognos Cache Clearing service. SQLException="+e.getMessage());
			}
		} catch (SchedulerDataAccessException e) {
			FFDCFilter.processException(e, CLASS_NAME, "676", this, 
					new Object[] {modelID, "DSS_COGNOS_CACHECLEARING_TASK", version});
			if(logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "disableCognosCacheClearingService",
						"Failed to disable Cognos Cache Clearing service. SchedulerDataAccessException="+e.getMessage());
			}
        } finally {
            if(sam != null)
                sam.closeConnection();
        }
        
    	logger.exiting(CLASS_NAME, "disableCognosCacheClearingService");
    }
    
	/**
	 * Publish the Cognos cubes for every version of the model.
	 * Only the first version creates the cross version cube.
	 */
	private void publishCognosCubesAllVersion() {
		// Rebuilds the cubes of every version by calling createCognosCubes once per version. Only
		// the first version also rebuilds the cross version cube.
		logger.entering(CLASS_NAME, "publishCognosCubesAllVersion");
		
		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E"));
		// The flag stays true on this instance, so each createCognosCubes call skips reading
		// versionDate and enables cache clearing for all versions.
		isPublishToAllVersion = true;
	        
		try {
			validateModelParm();
			
			/* Get the model versions */
			boolean first = true;
			// Versions are taken in the order listMetaModelVersions returns them. With three
			// versions, the first publishes its version cube and the cross version cube, and the
			// other two publish only their version cubes.
			Iterator iter = MetaModelPersistenceManager.getDEFAULT()
			.listMetaModelVersions(modelID).iterator();
			
			while(iter.hasNext()) {
				ModelVersion version = (ModelVersion) iter.next(); 
				// The local ModelVersion named version shadows the field, so this.version is used
				// to set the version that createCognosCubes reads.
				this.version = version.getModelVersionId().getModelVersion();
			
				// Only the first version need to create cross version 
				if(first)
					isCreateCrossVersionCube = true;
				else
					isCreateCrossVersionCube = false;
				
				// createCognosCubes catches its own errors and resets commandResult. A failing
				// version does not end the loop; its failure appears in that version's lifecycle
				// step and notification.
				createCognosCubes();
				first = false;
			}
			// CWMTC2246I is set once the loop has gone through every version.
			commandResult.setResult(Messages.getString("CWMTC2246I"));
		} catch (CommandException ce) {
			FFDCFilter.processException(ce, this.getClass().getName(),
			"0015", this);
			commandResult.setResult(Messages.getString("CWMTC2247E", 
					ce.toString()));
			commandResult.setException(ce);
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(),
			"0016", this);
			commandResult.setResult(Messages.getString("CWMTC2247E",
					t.toString()));
			commandResult.setException(t);
		}
		setCommandResult(commandResult);

		logger.exiting(CLASS_NAME, "publishCognosCubesAllVersion");

	}
	
	/** 
	 * Update security for the Cognos package.
	 */
	private void updatePackageSecurity() {

		logger.entering(CLASS_NAME, "updatePackageSecurity()");
		
		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E"));
		
        // Applies one set of package security rules to the version package of every version and to
        // the cross version package, then sends all changed packages to Cognos in one update.
        try {
        	// Check if server security is enabled
            if (!WSSecurityHelper.isServerSecurityEnabled()) {
                // Package security applies only when server security is on. Without it the command
                // fails with CWMTC2249E before any Cognos connection is made.
                throw new CommandException(Messages.getString("CWMTC2249E"));
            }
            
            logger.logp(Level.FINE,CLASS_NAME,"updatePackageSecurity()",Messages.getString("CWMTC2252I", modelID));
        	validateModelParm();

        	// Connect to Cognos 
	        CognosConfig c = getConnectedCognosConfig(false);
	        
            // Generate principle list
            logger.logp(Level.FINE, CLASS_NAME, "updatePackageSecurity()",
                    "Cognos admin user: "+getEndPoint_username());
            // The rules are computed once for the model and applied unchanged to every package.
            // The Cognos admin user name from the end point cache is passed in along with the auth
            // type and base DN.
            List modelSecurityRules=ModelSecurityHelper.getPackageSecurity(modelID, 
            		Helper.getCognosAuthType(),
            		Helper.getBaseDN(),
            		"WBM_Provider",
            		getEndPoint_username());
            logger.logp(Level.FINE, CLASS_NAME, "updatePackageSecurity()",
                    "model security: "+modelSecurityRules);
            
            try {
            	// Collects the package objects returned by setPackageSecurity so they can be sent
            	// in one updateObjects call.
            	List packageList = new ArrayList();
            	// Get published versions of the model
            	List<ModelVersion> versions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
                .listMetaModelVersions(modelID);
    
            	// For each version, both the version package and the cross version package are
            	// looked up on the server before any change is made.
            	for (ModelVersion version : versions) {
            		// Construct the package name for this version
            		long versionNumber = version.getModelVersionId().getModelVersion();   		    
    		        // The display name comes from version metadata, falls back to the model id,
    		        // and is in query form.
    		        String displayName = getModelDisplayNameMetadata(version);  	  
    		        // The cross version package carries the bare display name with no timestamp
    		        // suffix.
    		        String crossVersionPackageName = displayName;
    		        // The version package name is the display name plus the formatted version,
    		        // built the same way as when the cube was published.
    		        String packageNameForQuery = getVersionPackageName (displayName, versionNumber);
        		    
    		        // Skip it if it is not published to Cognos server.
    		        if (!c.queryModelExist(packageNameForQuery)) {
            	        // A version whose package is not on the server is only warned about with
            	        // CWMTC2218W, and the loop moves on.
            	        logger.logp(Level.WARNING, CLASS_NAME, "updatePackageSecurity()",
            	            Messages.getString("CWMTC2218W", packageNameForQuery));
    		        } else {
    		        	// model exists, proceed with security update
						packageList.add(c.setPackageSecurity(packageNameForQuery, modelSecurityRules));
    		        }
					
    		        // Skip the cross version package if it is not published to Cognos server.
    		        if (c.queryModelExist(crossVersionPackageName)) {
    		        	// package exists, proceed with security update
						packageList.add(c.setPackageSecurity(crossVersionPackageName, modelSecurityRules));
    		        } 
            	}
            	// The loop copies the list into a typed array because updateObjects takes a
            	// _package array.
            	if(packageList.size() >0){
            		_package[] packages = new _package[packageList.size()];
            		for(int i=0; i < packageList.size(); i++){
            			packages[i] = (_package)packageList.get(i);
            		}
					// Nothing is sent when no package was found, so a model with nothing published
					// leaves Cognos untouched.
					c.updateObjects(packages);
				}
			    // endConnection is skipped if a RemoteException is thrown; that exception is
			    // mapped to CWMTC2251E below.
			    c.endConnection();
			} catch (RemoteException re) {
				FFDCFilter.processException(re, this.getClass().getName(),
					"0046", this);
		    	// The Cognos fault message is extracted first, so the result shows the server's
		    	// own error text.
		    	String tmp = getErrorMessage(re);
				logger.logp(Level.SEVERE, CLASS_NAME,
					  "updatePackageSecurity()",
					  Messages.getString("CWMTC2251E", tmp));
				throw new CommandException(Messages.getString("CWMTC2251E", 
						  tmp));
			}
			commandResult.setResult(Messages.getString("CWMTC2250I"));
			
		} catch (CommandException ce) {
			FFDCFilter.processException(ce, this.getClass().getName(),
				"0047", this);
			commandResult.setResult(Messages.getString("CWMTC2251E", 
					ce.toString()));
			commandResult.setException(ce);
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(),
				"0048", this);
			commandResult.setResult(Messages.getString("CWMTC2251E",
											  t.toString()));
			commandResult.setException(t);
		}
		setCommandResult(commandResult);
		

		logger.exiting(CLASS_NAME, "updatePackageSecurity()");
	}
	
	/** 
	 * Remove the Cognos cubes of the given model version from the Cognos server.
	 * 
	 * The version package is deleted. If other versions still have published
	 * cubes, the cross version package is republished, otherwise it is deleted.
	 */
	private void removeCognosCubes() {

		// Removes one version's package. The cross version package is then either republished from
		// the remaining versions or deleted when no other version still has cubes.
		logger.entering(CLASS_NAME, "removeCognosCubes");

		// The result becomes CWMTC2201I only after the synchronized block finishes. Otherwise it
		// becomes CWMTC2203E.
		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E"));

        ModelVersionStepId stepId = null;
        LifecycleResultsBean results = null;
        
        
        try {
        	validateModelParm();
        	validateVersionParm();
        	// The Cognos connection is opened before MON is taken, as in createCognosCubes.
        	CognosConfig c = getConnectedCognosConfig(false);
	        
	        // stepId captures the model id and version read by validation just above.
	        stepId = new ModelVersionStepId(new ModelVersionId(modelID, version),
	                                          StepId.REMOVE_COGNOS_CUBES);
	        
        
        MonitorType megaModel = null;
        String megaDisplayNameForQuery = null;
        HashMap<String,Object> cognosSecProps = null;
        
        // Serialize concurrent requests to remove cubes
        synchronized(MON){
            // modelVersion is declared outside the inner try because the step updates after the
            // finally block still need it.
            Connection connection = null;
            ModelVersion modelVersion = null;
    			try {
    				logger.logp(Level.FINE,CLASS_NAME,"removeCognosCubes"," in the remove cubes synchronized");
					// Used only by getSecurityConfig when the cross version cube is regenerated.
					// It is closed in the finally block.
					connection = ConnectionHelper.getConnection();
					Model model = MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
			        if(model == null) {
			            throw new LifecycleModelNotFoundException(modelID);
			        }
			        modelVersion = model.getVersion(version);
			        
			        if(modelVersion == null){
			        	throw new LifecycleVersionNotFoundException(modelID, version);
			        }
			        
		           // The remove step is persisted as failed before any Cognos change. If the run
		           // stops partway, the stored state still shows the removal as not done; the
		           // success branch below marks it succeeded.
		           modelVersion.getStep(StepId.REMOVE_COGNOS_CUBES).markFailed(null);
			          
			          MetaModelPersistenceManager.getDEFAULT().persist(modelVersion);
		           
		    		  logger.logp(Level.FINE,CLASS_NAME,"removeCognosCubes",Messages.getString("CWMTC2240I", modelID, new Long(version).toString()));
		              
		              // Removal is allowed only when the CREATE_COGNOS_CUBES step of this version
		              // is complete. Otherwise the attempt is logged as not allowed and the
		              // command fails with CWMTC2234E.
		              String skipReason = isCognosCubesCreated (modelVersion) ? null : "isCognosCubesCreated=false";
		              if(skipReason!=null) {
		                  // logStepNotAllowed records the reason before the exception is thrown.
		                  results = LifecycleDelegate
		                  .getLifecycleHelper()
		                  .logStepNotAllowed(logger,
		                      CLASS_NAME, "removeCognosCubes", null,
		                      modelID, version, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null,
		                      skipReason);
		                  // This exception is not among the inner catches, so it leaves the
		                  // synchronized block and reaches the outer catches.
		                  throw new CognosCubeRemoveException(Messages
		                          .getString("CWMTC2234E", StepId.REMOVE_COGNOS_CUBES));
		              }
				  
				  // The generator and schema qualifier are needed only if the cross version cube
				  // is regenerated below.
				  BaseCognosModelGenerator generator = new BaseCognosModelGenerator ();
				  String schemaQualifier = ProfileUtil.getSchemaQualifier();
				  
				  // Delete package
				  String displayName = getModelDisplayNameMetadata(modelVersion);
				  // The name is rebuilt from metadata in the same "<name> (<timestamp>)" form used
				  // when the cube was published.
				  String packageNameForQuery = getVersionPackageName (displayName, version);
				  // A missing version package stops the removal with CWMTC2233E before anything is
				  // deleted.
				  if (!c.queryPackageExist(packageNameForQuery)) {
					  logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
					          Messages.getString("CWMTC2233E", packageNameForQuery));
        	         throw new CognosCubeRemoveException(Messages
        	                 .getString("CWMTC2233E", packageNameForQuery));					  
				  }
				  
		          logger.logp(Level.FINER, CLASS_NAME, "removeCognosCubes", 
            		  " Delete package: "+packageNameForQuery);
				  // The version package is deleted before the cross version decision, because that
				  // decision depends only on the other versions' step status.
				  c.deletePackage(packageNameForQuery);
				  
				  
				  // Re-generate the cross version cube
				  if(!isCognosCubesDeletable(modelVersion)) {
					  // When another version still has published cubes, the cross version cube is
					  // rebuilt without this version. For example, removing v2 while v1 still has
					  // cubes republishes a cross version package built from v1's schema alone.
					  MonitorType model_tmp = getMegaModel(modelVersion,false);
					  NameMapper mappings = new NameMapper(model.getMegaNameMapper());
					  // packageNameForQuery2 is the cross version name once this version is
					  // excluded, which is the name the republished package must carry.
					  String packageNameForQuery2 = getDisplayNameForQuery(model_tmp);
					  
					  // The security properties are built from the reduced mega model, the same
					  // way createCognosCubes builds them from the full one.
					  cognosSecProps = getSecurityConfig(model_tmp, connection);
					  String megaScript = generator.generateCognosModel(model_tmp, schemaQualifier, mappings, true, cognosSecProps);
					  
					  // Update package name for cross version cube
					  megaModel = getMegaModel(modelVersion,true);
					  // megaDisplayNameForQuery is the name of the mega model that still includes
					  // this version, which is the name of the package currently on the server.
					  megaDisplayNameForQuery = getDisplayNameForQuery(megaModel);
					  	  // If excluding this version changes the display name, the existing
					  	  // package is renamed to the new name before the script updates it.
					  	  if(!packageNameForQuery2.equals(megaDisplayNameForQuery) &&
							c.queryPackageExist(megaDisplayNameForQuery)){
					  	   	c.updatePackageName(megaDisplayNameForQuery, 
									getDisplayNameForUpdate(model_tmp));
						  }
					  
					  // The regenerated script replaces the cross version cube definition, so it
					  // no longer includes the removed version.
					  c.executeScriptOnServer(megaScript);
					  
					  // Set cube to run in dynamic query mode.
					  if (isDqmEnabled()) {
				        c.setQueryModeOnModels(packageNameForQuery2, "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic");
					  }
					  logger.logp(Level.FINER,CLASS_NAME,"removeCognosCubes", " Re-publish cross version package.");			  
				  } else {
					  // Delete cross version package
					  if (!c.queryModelExist(displayName)) {
						  // When this was the last version with cubes, the cross version package,
						  // named by the bare display name, must exist. Otherwise the command
						  // fails with CWMTC2233E.
						  logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
								  Messages.getString("CWMTC2233E", displayName));
						  throw new CognosCubeRemoveException(Messages
								  .getString("CWMTC2233E", displayName));					  
					  }
					  
					  logger.logp(Level.FINER, CLASS_NAME, "removeCognosCubes", 
							  " Delete cross version package.");
					  // Deleting the cross version package here leaves the model with no packages
					  // on the Cognos server.
					  c.deletePackage(displayName);
				  }
				  // endConnection is reached only when every step above succeeded.
				  c.endConnection();
		    } catch (RemoteException re) {
		    	FFDCFilter.processException(re, this.getClass().getName(),
		    					"0011", this);
		    	String tmp = getErrorMessage(re);
		        logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
		                    Messages.getString("CWMTC2203E", tmp));
		        throw new CommandException(Messages.getString("CWMTC2203E", tmp));
		    } catch (CognosCubeDeployException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0012", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
		                    Messages.getString("CWMTC2210E", ce));
		        throw new CommandException(Messages.getString("CWMTC2210E", ce));
		    } catch (CognosCubeGenerationException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0013", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
		                    Messages.getString("CWMTC2209E", ce));
		        throw new CommandException(Messages.getString("CWMTC2209E", ce));
		    } catch (LifecycleVersionNotFoundException e) {
		    	FFDCFilter.processException(e, this.getClass().getName(),
		                                    "0014", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "removeCognosCubes",
		            Messages.getString("CWMTC2235E", modelID+" "+version));
		        // Thrown from the catch clause, so it reaches the outer Throwable catch rather
		        // than the sibling catches above.
		        throw new CognosCubeDeployException(Messages
		                .getString("CWMTC2235E", modelID+" "+version));
		    } finally {
	        	ConnectionHelper.close(connection);
	        }
	    
	        // Which outcome is recorded depends on commandResult.isSuccessful() after the Cognos
	        // work.
	        if (commandResult.isSuccessful()) {
		        // CREATE_COGNOS_CUBES is reset and REMOVE_COGNOS_CUBES marked succeeded, the
		        // reverse of createCognosCubes. The cache clearing service for this version is
		        // then suspended.
		        modelVersion.getStep(StepId.CREATE_COGNOS_CUBES).markUndone();
		        modelVersion.getStep(StepId.REMOVE_COGNOS_CUBES).markSucceeded();
		        MetaModelPersistenceManager.getDEFAULT().persist(modelVersion);
                results = LifecycleDelegate
                .getLifecycleHelper()
                .logStepCompleted(logger,
                    CLASS_NAME, "removeCognosCubes", null,
                    modelID, version, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null);
                // Disable the Cognos cache clearing service
                disableCognosCacheClearingService();
	        } else {
		        // This branch keeps the remove step failed and logs it with the exception held in
		        // commandResult.
		        modelVersion.getStep(StepId.REMOVE_COGNOS_CUBES).markFailed(null);
		        MetaModelPersistenceManager.getDEFAULT().persist(modelVersion);
                results = LifecycleDelegate
                .getLifecycleHelper()
                .logStepFailed(logger,
                    CLASS_NAME, "removeCognosCubes", null,
                    modelID, version, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null,
                    new Exception (commandResult.getException()));
	        }
	        
			// CWMTC2201I is set once the synchronized block has finished without throwing.
			commandResult.setResult(Messages.getString("CWMTC2201I"));
		}
       } catch (CommandException ce) {
        	FFDCFilter.processException(ce, this.getClass().getName(),
            	"0009", this);
        commandResult.setResult(Messages.getString("CWMTC2203E", 
                ce.toString()));
        commandResult.setException(ce);
        results = LifecycleDelegate
        .getLifecycleHelper()
        .logStepFailed(logger,
            CLASS_NAME, "removeCognosCubes", null,
            modelID, version, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null,
            ce);
        } catch (Throwable t) {
        	FFDCFilter.processException(t, this.getClass().getName(),
            	"0010", this);
        commandResult.setResult(Messages.getString("CWMTC2203E",
											 t.toString()));
        commandResult.setException(t);
        results = LifecycleDelegate
        .getLifecycleHelper()
        .logStepFailed(logger,
            CLASS_NAME, "removeCognosCubes", null,
            modelID, version, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null,
            new Exception (t));

        } finally {
       	 LifecycleDelegate
         .getLifecycleNotifier()
         .sendVersionNotification(
        	 modelID, 
        	 version, 
           results, 
           LifecycleConstants.NOTIFY_MON_VERSION_ALL + "." + StepId.REMOVE_COGNOS_CUBES.getPersistenceKey());
        }
        setCommandResult(commandResult);

	logger.exiting(CLASS_NAME, "removeCognosCubes");
	}

	
	/** 
	 * Purge ALL the Cognos cubes for the given ModelID from the Cognos server.
	 * 
	 * The version package and the cross version package are deleted
	 * for every version of the model.
	 */
	private void purgeCognosCubes() {

		logger.entering(CLASS_NAME, "purgeCognosCubes");

		// Deletes the version package of every version and the cross version package. Missing
		// packages are only warned about, and a RemoteException ends the whole purge.
		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E"));
        LifecycleResultsBean results = null;
		try {
        	// Only modelID is read; the versions come from the metadata repository.
        	validateModelParm();
	        // One Cognos connection serves every version in the loop.
	        CognosConfig c = getConnectedCognosConfig(false);
	        
	        // Each listed version is handled in turn, in the order listMetaModelVersions returns
	        // them.
	        List<ModelVersion> versions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
            .listMetaModelVersions(modelID);
	    
        	// The loop variable version shadows the field; versionNumber carries its version
        	// number.
        	for (ModelVersion version : versions) {
        		// Construct the package name for this version
        		long versionNumber = version.getModelVersionId().getModelVersion();
        
        		// results is reset for each version. A version whose package is missing therefore
        		// sends a notification with null results.
        		results = null;
        		ModelVersionStepId stepId = new ModelVersionStepId(new ModelVersionId(modelID, versionNumber),
                        StepId.REMOVE_COGNOS_CUBES);
        		
        		try {
		        // Display name from metadata, with the model id as fallback, in query form.
		        String displayName = getModelDisplayNameMetadata(version);          
		        // Built in the same "<name> (<timestamp>)" form used when the package was
		        // published.
		        String packageNameForQuery = getVersionPackageName (displayName, versionNumber);
        		    
        		logger.logp(Level.FINE,CLASS_NAME,"purgeCognosCubes",Messages.getString("CWMTC2241I", modelID));
        		    
					// Delete package
					if (!c.queryModelExist(packageNameForQuery)) {
				        // A missing version package is not an error during purge, and its step
				        // status is left as it is.
				        logger.logp(Level.WARNING, CLASS_NAME, "purgeCognosCubes",
				            Messages.getString("CWMTC2218W", packageNameForQuery));
					} else {
					  // The steps are updated only after the package is actually deleted: create
					  // is reset and remove is marked succeeded, then the change is persisted and
					  // logged.
					  c.deletePackage(packageNameForQuery);
					  version.getStep(StepId.CREATE_COGNOS_CUBES).markUndone();
				      version.getStep(StepId.REMOVE_COGNOS_CUBES).markSucceeded();
				      MetaModelPersistenceManager.getDEFAULT().persist(version);
                      results = LifecycleDelegate
                      .getLifecycleHelper()
                      .logStepCompleted(logger,
                          CLASS_NAME, "purgeCognosCubes", null,
                          modelID, versionNumber, StepId.REMOVE_COGNOS_CUBES.getPersistenceKey(), null);
					}
					
					// Delete cross version package
					if (c.queryModelExist(displayName)) {
					  // The cross version package carries the bare display name. It is deleted at
					  // the first version where it is found, and later versions with the same
					  // display name find it gone.
					  c.deletePackage(displayName); 
					}
        
		    } catch (RemoteException re) {
		    	FFDCFilter.processException(re, this.getClass().getName(),
		    					"0017", this);
		    	String tmp = getErrorMessage(re);
		        logger.logp(Level.SEVERE, CLASS_NAME, "purgeCognosCubes",
		                    Messages.getString("CWMTC2203E", tmp));
		        // Thrown from the catch clause, this leaves the loop. The version's notification
		        // still goes out from the finally block first.
		        throw new CommandException(Messages.getString("CWMTC2203E", tmp));
		    } finally {
                // Each version's result is notified even when the Cognos call throws.
                // A RemoteException still ends the whole purge.
                LifecycleDelegate
                .getLifecycleNotifier()
                .sendVersionNotification(
                    modelID, 
                    versionNumber, 
                    results, 
                    LifecycleConstants.NOTIFY_MON_VERSION_ALL + "." + StepId.REMOVE_COGNOS_CUBES.getPersistenceKey());
		    }
        	}
			// Reached only when every version was handled without a RemoteException.
			c.endConnection();
		
			commandResult.setResult(Messages.getString("CWMTC2231I"));

		} catch (CommandException ce) {
			FFDCFilter.processException(ce, this.getClass().getName(),
				"0015", this);
			commandResult.setResult(Messages.getString("CWMTC2203E", 
					ce.toString()));
			commandResult.setException(ce);
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(),
				"0016", this);
			commandResult.setResult(Messages.getString("CWMTC2203E",
											  t.toString()));
			commandResult.setException(t);
		}
		setCommandResult(commandResult);

		logger.exiting(CLASS_NAME, "purgeCognosCubes");

	}


	/** 
	 * Get the Cognos cubes for the given model version.
	 * 
	 * Exports the version and cross version cube definitions from Cognos
	 * and as generated by Monitor, and returns them zipped together with
	 * the stored cubes of the version.
	 */
	private void getCognosCubes() {

		logger.entering(CLASS_NAME, "getCognosCubes");

		// The result is a zip as a ByteArray rather than a message. It holds the stored cubes of
		// the version plus up to four exported XML files: the version and cross version packages
		// as they are on Cognos, and as Monitor would generate them now.
		ByteArray bytes = null;
        Connection connection = null;

		commandResult.reset();
		commandResult.setResult(Messages.getString("CWMTC2129E"));

		// Any error replaces the bytes with a CWMTC2204E message, so callers must check for an
		// exception before reading bytes.
		try {
        	validateModelParm();
        	validateVersionParm();

	        // The Cognos connection is opened before the model is loaded, so an unreachable server
	        // fails the command first.
	        CognosConfig c = getConnectedCognosConfig(false);
	        byte[] xmlBytes = null;
	        
	        try {
		        // Used only by getSecurityConfig for the data security filters, and closed in the
		        // finally block.
		        connection = ConnectionHelper.getConnection();
		        
		        /* Get current version model */
				Model model = MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
				
		        if(model == null) {
		            throw new LifecycleModelNotFoundException(modelID);
		        }
		        
		        ModelVersion modelVersion = model.getVersion(version);
		        
		        if(modelVersion == null){
		        	throw new LifecycleVersionNotFoundException(modelID, version);
		        }

		        // The model database schema must exist for this version.
		        boolean skip = !isSchemaCreated(modelVersion);		        
		        // Export needs the model's database schema for this version. Without it the
		        // command fails with CWMTC2215E.
		        if(skip) {
		            logger.logp(Level.SEVERE, CLASS_NAME, "getCognosCubes",
		            "Model database schema not available: Model ID: "+modelID+" Model Version: "+version);
		            throw new CognosCubeDeployException(Messages
		                    .getString("CWMTC2215E", modelID+" "+version));
		        }

				logger.logp(Level.FINER,CLASS_NAME,"getCognosCubes",Messages.getString("CWMTC2242I", modelID, version));
				// Maps file names inside the zip to their bytes. Entries are added in order, so a
				// later entry with the same name would replace an earlier one.
				HashMap<String, byte[]> fileMap = new HashMap<String, byte[]>();		
		
				// Generate the union cube file 
				Properties nameMapper = model.getMegaNameMapper();
				// The union cube views are generated from this version plus every other version
				// with a schema.
				HashMap fileMap_tmp = CubeViewsGenerator.genUnionCubeViews(null, toBytes(getModels(modelVersion,true)), version, null, nameMapper);
				// The name mapper passed to genUnionCubeViews is stored back on the model and
				// persisted, keeping any entries added while generating the views.
				model.setMegaNameMapper(nameMapper);
		        // The model is persisted here, before any Cognos call, so the name mapper is saved
		        // even if a later export step fails.
		        MetaModelPersistenceManager.getDEFAULT().persist(model);
				fileMap.putAll (fileMap_tmp);
			
				// The version package name is rebuilt in the same form createCognosCubes publishes
				// it under.
				String versionPackageName = getVersionPackageName(getDisplayNameForQuery (getModel(modelVersion)), version);
				
				// Query for the current cube package
				if (c.queryModelExist(versionPackageName)) {
					// xmlBytes is cleared before each fetch so a failed fetch does not reuse the
					// previous package's bytes.
					xmlBytes = null;
					// A failure fetching an existing package is logged at FINE only, and that file
					// is simply left out of the zip.
					try {
						xmlBytes = c.getModel(versionPackageName);
					} catch (Exception e) {
						FFDCFilter.processException(e, this.getClass().getName(),
						                            	"0024", this);
				        logger.logp(Level.FINE, CLASS_NAME, "getCognosCubes",
				                    Messages.getString("CWMTC2243E", e));
					}
					// The file is added only when the fetch returned bytes; the name carries both
					// modelID and version.
					if (xmlBytes != null) {
						// For model id M and version V the entry is M_V_fromCognos.xml; the cross
						// version entry below is M_fromCognos.xml.
						String fileName = modelID+"_"+version+"_fromCognos.xml";
						fileMap.put (fileName, xmlBytes);
					}
				}	

				// Query for the cross version cube package
				MonitorType megaModel = getMegaModel(modelVersion,true);
				// The cross version cube uses the model's mega name mapper, which was refreshed
				// above.
				NameMapper mappings = new NameMapper(model.getMegaNameMapper());
				// The cross version package name is the query-form display name of the mega model,
				// with no timestamp suffix.
				String packageNameForQuery = getDisplayNameForQuery(megaModel);
				// When the cross version package is not on the server, only the version file from
				// Cognos is exported.
				if (c.queryModelExist(packageNameForQuery)) {
					xmlBytes = null;
					try {
						xmlBytes = c.getModel(packageNameForQuery);
					} catch (Exception e) {
						FFDCFilter.processException(e, this.getClass().getName(),
						                            	"0025", this);
				        logger.logp(Level.FINE, CLASS_NAME, "getCognosCubes",
				                    Messages.getString("CWMTC2243E", e));
					}
					if (xmlBytes != null) {
						// The cross version file name carries no version, since the package spans
						// all versions with a schema.
						String cubeFileName = modelID+"_fromCognos.xml";
						fileMap.put (cubeFileName, xmlBytes);
					}
					
				}
					
				// Security properties are built from the mega model and reused for both temporary
				// exports below.
				HashMap<String, Object> cognosSecProps = getSecurityConfig(megaModel, connection);
				// The Monitor-generated cubes are exported by publishing them under temporary
				// names, fetching them and deleting them again. For version package "Order View
				// (ts)" the temporary name is "Order View (ts)_Temp_For_Export".
				String tmpSuffix = "_Temp_For_Export";
		        // The suffix keeps the temporary package from overwriting the real version package
		        // on the server.
		        String packageNameForQueryTmp = versionPackageName+tmpSuffix;
				  
		        BaseCognosModelGenerator generator = new BaseCognosModelGenerator ();
				  String schemaQualifier = ProfileUtil.getSchemaQualifier();
				  
				// Export current version cube generated by Monitor
				String script = generator.generateCognosModel(getModel(modelVersion),
						schemaQualifier, new NameMapper(modelVersion.getNameMapper()), false,packageNameForQueryTmp, cognosSecProps);
				// The temporary package is created on the Cognos server and must be deleted after
				// its definition is fetched.
				c.executeScriptOnServer(script);
				  
				// Set cube to run in dynamic query mode.
				if (isDqmEnabled()) {
				  c.setQueryModeOnModels(packageNameForQueryTmp, "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic");
				}
				// The fetched definition carries the temporary package name, which is replaced
				// next.
				xmlBytes = c.getModel(packageNameForQueryTmp);
				// The XML is decoded and re-encoded as UTF-8 so the package name can be replaced
				// as text.
				String xml = new String(xmlBytes, "UTF-8");
				String fileName = modelID+"_"+version+"_fromMonitor"+".xml";
				// Replacing every occurrence of the temporary name with the real one makes the
				// Monitor file comparable with the file fetched from Cognos.
				xml = xml.replace(packageNameForQueryTmp, versionPackageName);
				fileMap.put(fileName, xml.getBytes("UTF-8"));
				// Deleted right after the fetch. If an earlier step throws, this delete is not
				// reached.
				c.deletePackage(packageNameForQueryTmp);
				
				// Export cross version cube generated by Monitor
				String packageNameForQueryTmp2 = packageNameForQuery+tmpSuffix;
				// Same procedure for the cross version cube, with the mega name mapper and the
				// cross version flag set to true.
				script = generator.generateCognosModel(megaModel,
						schemaQualifier, mappings, true,packageNameForQueryTmp2, cognosSecProps);
				c.executeScriptOnServer(script);
				  
				// Set cube to run in dynamic query mode.
				if (isDqmEnabled()) {
				  c.setQueryModeOnModels(packageNameForQueryTmp2, "http://developer.cognos.com/ceba/constants/queryModeEnum#dynamic");
				}
				xmlBytes = c.getModel(packageNameForQueryTmp2);
				xml = new String(xmlBytes, "UTF-8");
				fileName = modelID+"_fromMonitor"+".xml";
				// The temporary cross version name is replaced with the real one, as for the
				// version file.
				xml = xml.replace(packageNameForQueryTmp2, packageNameForQuery);
				fileMap.put(fileName, xml.getBytes("UTF-8"));
				// The second temporary package is deleted once its definition has been fetched.
				c.deletePackage(packageNameForQueryTmp2);

				/* zip the files  and add new files */
				byte[] outputBytes = ZipUtil.append((modelVersion.getCubes()==null? null : modelVersion.getCubes()
						.getCurrentBytes ()),fileMap);
				// ZipUtil.append receives null when the version has no stored cubes. A null result
				// is turned into an empty array so the result is never null.
				if(outputBytes == null){
					outputBytes = new byte[0];
				}
				// The bytes are wrapped in a ByteArray, which is the result type callers receive
				// on success.
				bytes = new ByteArray(outputBytes);
	        } catch (RemoteException re) {
		    	FFDCFilter.processException(re, this.getClass().getName(),
		    					"0020", this);
		    	String tmp = getErrorMessage(re);
		        logger.logp(Level.SEVERE, CLASS_NAME, "getCognosCubes",
		                    Messages.getString("CWMTC2204E", tmp));
		        // The Cognos fault message is extracted first, so the result shows the server's
		        // own error text.
		        throw new CommandException(Messages.getString("CWMTC2204E", tmp));
	        } catch (CognosCubeGenerationException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0021", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "getCognosCubes",
		                    Messages.getString("CWMTC2209E", ce));
		        throw new CommandException(Messages.getString("CWMTC2209E", ce));
	        } catch (CognosCubeDeployException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0022", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "getCognosCubes",
		                    Messages.getString("CWMTC2210E", ce));
		        throw new CommandException(Messages.getString("CWMTC2210E", ce));
	        } catch (CubeCreationException ce) {
		        FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0023", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "getCognosCubes",
		                    Messages.getString("CWMTC2209E", ce));
		        throw new CommandException(Messages.getString("CWMTC2209E", ce));
	        } finally {
	        	ConnectionHelper.close(connection);
	        }

	        // The Cognos connection is ended only after the database connection has been closed in
	        // the finally block.
	        c.endConnection();
	        /* Set the file bytes as the result */
	        commandResult.setResult(bytes);
	    } catch (CommandException ce) {
		    FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0018", this);
		    commandResult.setResult(Messages.getString("CWMTC2204E", 
		                                                     ce.toString()));
		    commandResult.setException(ce);
	    } catch (Throwable t) {
	    	FFDCFilter.processException(t, this.getClass().getName(),
	    					"0019", this);
	    	commandResult.setResult(Messages.getString("CWMTC2204E",
	    									t.toString()));
	    	commandResult.setException(t);
	    }
		setCommandResult(commandResult);

		logger.exiting(CLASS_NAME, "getCognosCubes");
	}

	/**
	 * See if the cube exists as a monitor package on the server and if it is, then say true otherwise say notexist
	 */
	 private void getCubeStatus() {

			// The result is one of three plain strings: "true" when the version package exists on
			// Cognos, "notexist" when it does not, and "error" on any failure.
			logger.entering(CLASS_NAME, "getCubeStatus");

			// c is declared outside the try because getConnectedCognosConfig runs inside it.
			CognosConfig c = null;

			commandResult.reset();
			commandResult.setResult(Messages.getString("CWMTC2129E"));

	        
	        try {
	        	// Both modelID and versionDate are needed to rebuild the version package name.
	        	validateModelParm();
	        	validateVersionParm();
           	    // The connection is opened before the model is loaded, so an unreachable server
           	    // yields "error".
           	    c = getConnectedCognosConfig(false);

	            try {
					Model model = MetaModelPersistenceManager.getDEFAULT().getMetaModel(modelID);
			        if(model == null) {
			            throw new LifecycleModelNotFoundException(modelID);
			        }
			        ModelVersion modelVersion = model.getVersion(version);
			        
					if(modelVersion == null){
			        	throw new LifecycleVersionNotFoundException(modelID, version);
					 }

					logger.logp(Level.FINE,CLASS_NAME,"getCubeStatus", " Get Cognos Cube Status: model ID, "+ modelID+ " ,version "+ version);

					// The package name is rebuilt from the model's own display name, as
					// createCognosCubes builds it.
					String packageNameForQuery = getVersionPackageName (getDisplayNameForQuery (getModel(modelVersion)), version);

					// Query for the current cube package
					if (c.queryModelExist(packageNameForQuery)) {
						// Only the version package is checked; the cross version package plays no
						// part in this status.
						commandResult.setResult("true");
					} else	{
						// "notexist" covers a version that was never published as well as one
						// whose package has been deleted.
						commandResult.setResult("notexist");
					}
				    	
				} catch (RemoteException re) {
			    	FFDCFilter.processException(re, this.getClass().getName(),
			    					"0028", this);
			    	String tmp = getErrorMessage(re);
			        logger.logp(Level.SEVERE, CLASS_NAME, "getCubeStatus",
			                    Messages.getString("CWMTC2205E", tmp));
			        throw new CommandException(Messages.getString("CWMTC2205E", tmp));
		            
		    } catch (LifecycleVersionNotFoundException e) {
		    	FFDCFilter.processException(e, this.getClass().getName(), "0029", this);
		        logger.logp(Level.SEVERE, CLASS_NAME, "getCubeStatus", Messages.getString("CWMTC2235E", modelID+" "+version));
		        // Thrown from the catch clause, this goes to the outer Throwable catch, which sets
		        // "error".
		        throw new CognosCubeDeployException(Messages	.getString("CWMTC2235E", modelID+" "+version));
		      } 
	            
		        // Reached only when the lookup completed without an exception.
		        c.endConnection();

		    } catch (CommandException ce) {
		    FFDCFilter.processException(ce, this.getClass().getName(),
		                                    "0026", this);
				// Any failure is reported as the plain string "error", with the exception attached
				// for the caller.
				commandResult.setResult("error");
				commandResult.setException(ce);
		    } catch (Throwable t) {
		    	FFDCFilter.processException(t, this.getClass().getName(),
		    					"0027", this);
		    	commandResult.setResult("error");
		    	commandResult.setException(t);
	        }
		setCommandResult(commandResult);

		logger.exiting(CLASS_NAME, "getCubeStatus");
	}
	
	

	/** 
	 * Get the Cognos status selected by the option parameter: the installed
	 * version, whether IBM Cognos is deployed or running, or the end point settings.
	 */
	private void getCognosStatus() {

		logger.entering(CLASS_NAME, "getCognosStatus");

		// The option chooses which single value is returned, and each branch overwrites the preset
		// CWMTC2129E text.
		commandResult.reset ();
		commandResult.setResult(Messages.getString("CWMTC2129E"));
		
		try {
			// A missing option defaults to "deployed", as set in validateStatusParms.
			validateStatusParms ();
			// Option values are matched case-sensitively; any other value is rejected with
			// CWMTC2227E.
			if ("installed".equals (statusOption)) {
				/*
				 * Read the installed Cognos version from the cmplst.txt
				 * file in the Cognos install root directory.
				 */
				try {
					// The Cognos version is read from cmplst.txt under the Cognos install root,
					// through the Helper class.
					String versionString = Helper.getCognosVersion(Helper.getCognosInstallRootPath() + SEP + "cmplst.txt");
					// The marker "NONE" from Helper.getCognosVersion yields CWMTC2221I. Any other
					// string is reported through CWMTC2220I.
					if ("NONE".equals(versionString)) {
						commandResult.setResult(Messages.getString("CWMTC2221I"));
             		} else {
						commandResult.setResult(Messages.getString("CWMTC2220I", versionString));
				    }

				} catch (Exception ex) {
			           FFDCFilter.processException(ex, this.getClass().getName(),"0032", this);
			           commandResult.setResult(Messages.getString("CWMTC2124E"));
				    }

			} else if ("deployed".equals (statusOption)) {
				/*
				 * If the IBM Cognos application is found in the list then it is deployed,
				 * otherwise it is reported as not found.
				 */
	        	try {
			        // Lists the applications through the local AppManagement proxy and looks for
			        // an exact name match.
			        boolean found = false;
	        		// The listing is requested with an empty property table and the session's
	        		// string form as its workspace argument.
	        		Vector vector = 
	        			getAppManagement().listApplications(new Hashtable(), 
                        getConfigSession().toString());
	        		// The match is exact and case-sensitive against the application name in the
	        		// literal.
	        		for (String appName : (Vector<String>)vector) {
	         	        if (appName.equals("IBM Cognos")) {
	           		        found = true;
	           		        break;
	       		        }
	             	    }
	      		    if (found) {
			        	logger.logp(Level.FINE, CLASS_NAME, "getCognosStatus", 
			        			"Application IBM Cognos was found");
			        	commandResult.setResult(Messages.getString("CWMTC2222I"));
			        } else {
			        	logger.logp(Level.FINE, CLASS_NAME, "getCognosStatus", 
			        	    "Application IBM Cognos was not found");
			            commandResult.setResult(Messages.getString("CWMTC2223I"));
			        }
	        	
	        	} catch (Exception ex) {
	        		FFDCFilter.processException(ex,this.getClass().getName(), "0033", this);
	       	      	logger.logp(Level.SEVERE, CLASS_NAME, "getCognosStatus", " unable to get Application object from cell, error="+ex.toString());
	          		// A failed listing reports CWMTC2223I with the error, and also attaches a
	          		// CommandException so callers can tell a failure from a plain negative answer.
	          		commandResult.setResult(Messages.getString("CWMTC2223I", ex.toString()));
	        	  	commandResult.setException(new CommandException (ex,Messages.getString("CWMTC2223I")));   
	        	}

			} else if ("running".equals (statusOption)) {
				
				// Cognos is running if a connection can be made
				endPoint_looked_up = false;
				// Clearing endPoint_looked_up forces a fresh read of the end point settings. The
				// result is preset to CWMTC2225I and replaced by CWMTC2224I only after a working
				// connection.
				commandResult.setResult(Messages.getString("CWMTC2225I"));
					
				// If no endpoint answers, getConnectedCognosConfig throws a CommandException and
				// the outer catch reports its text.
				CognosConfig c = getConnectedCognosConfig (false);
				if (c == null) {
					throw new CommandException(Messages.getString("CWMTC2225I"));
					} 
				commandResult.setResult(Messages.getString("CWMTC2224I"));
				c.endConnection();    
				
			}  else    if ("endPointSetting".equals(statusOption)){
				// "endPointSetting" may return cached settings, while "endPointSettingCurrent"
				// below clears the cache flag first and reads the configuration again.
				getEndPointSettings();
				if(endPoint_URI != null)
				commandResult.setResult(endPoint_URI);
				else
				commandResult.setResult(Messages.getString("CWMTC2226I"));   	
			} else if ("endPointSettingCurrent".equals(statusOption)){
				// Forces a fresh read of the end point settings before returning the configured
				// URL.
				endPoint_looked_up = false;
				getEndPointSettings();
				if(endPoint_URI != null)
				commandResult.setResult(endPoint_URI);
				else
				commandResult.setResult(Messages.getString("CWMTC2226I"));   	
			}else    if ("endPoint".equals(statusOption)){
				// Unlike the settings options, this connects and returns the endpoint that
				// actually answered, which may have been found through application lookup rather
				// than configuration.
				endPoint_looked_up = false;
				CognosConfig c = getConnectedCognosConfig(false);
				if (c == null) {
					throw new CommandException(Messages.getString("CWMTC2226I"));
					} 
				// c.getEndPoint() is the endpoint that passed testQuery in
				// getConnectedCognosConfig.
				commandResult.setResult(c.getEndPoint());
				c.endConnection();    
			}else    if ("namespace".equals(statusOption)){
				// Uses cached settings when they are still fresh, as with "endPointSetting".
				getEndPointSettings();
				if(endPoint_namespace != null)
				commandResult.setResult(endPoint_namespace);
				else
				commandResult.setResult(Messages.getString("CWMTC2226I"));
			} else {
				// An unknown option fails with CWMTC2227E, which includes the option value.
				throw new CommandException(Messages.getString("CWMTC2227E", statusOption));
			}

		} catch (CommandException ce) {
			FFDCFilter.processException(ce, this.getClass().getName(),
					"0030", this);
			// The exception's toString becomes the result, so the caller sees the message text
			// directly.
			commandResult.setResult(ce.toString());
			commandResult.setException(ce);
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(),
					"0031", this);
			commandResult.setResult(Messages.getString("CWMTC2208E", t.toString()));
			commandResult.setException(t);
		}
		
        setCommandResult(commandResult);
        logger.exiting(CLASS_NAME, "getCognosStatus");

	}


	// Get the url, userid, password, etc... for the runtime monitor database
	// 1. get the runtime monitor data source
	// 2. for Oracle or DB2 get the url, userid, password
	// 3. for SQLServer get the server, userid, password
	// setup the connectionString/username/password to point to the monitorDB
	private void getDatabaseSettings() throws CommandException {
		// Reads the Monitor data source and its JDBC alias from the cell, and fills the db fields
		// and connectionString for createDataSource. Any failure other than a CommandException
		// becomes CWMTC2212E.
		try {
			// The data source bean supplies the driver type, host, port and database name. The
			// Oracle branch may later override the host, port and name from the URL.
			DataSource dataSourceBean = Helper.getDataSource(getCell());
			driverType = dataSourceBean.getDriverType();
			// dbType selects the connection string layout below, and the values compared against
			// are exact strings.
			dbType = Helper.getDatabaseType(getCell());
			dbhostname = dataSourceBean.getServerName();
			dbportnum = dataSourceBean.getServerPort();
			dbName = dataSourceBean.getDatabaseName();
			// Retrieve the username and password from the Authentication Alias
			String[] userInfo = Helper.getUserPassword("Monitor_JDBC_Alias", getConfigService(), getConfigSession());
			// The alias lookup returns the user name at index 0 and the password at index 1.
			dbUsername = userInfo[0];
			dbPassword = userInfo[1];
			
			// The DB2 string embeds dbName, host and port. The %s markers stay literal, and the
			// user name and password are passed to createDataSource separately.
			if("DB2".equals(dbType)){
				// The DB2 string has two parts joined by the IBM_JD_CNX_STR: marker: one built
				// from the database name, and one with the JDBC URL and driver class.
				StringBuilder sb = new StringBuilder();
				sb.append("^User ID:^?Password:;LOCAL;D2;");
				sb.append("DSN=");
				sb.append(dbName);
				sb.append(";UID=%s;PWD=%s;@ASYNC=0@0/0@COLSEQ=");
				sb.append("IBM_JD_CNX_STR:");
				sb.append("^User ID:^?Password:;LOCAL;JD-D2;");
				sb.append("URL=jdbc:db2://");
				sb.append(dbhostname);
				sb.append(":");
				sb.append(dbportnum);
				sb.append("/");
				sb.append(dbName);
				sb.append(";DRIVER_NAME=com.ibm.db2.jcc.DB2Driver");
				
				// Stored in the field so createCognosCubes can pass it to createDataSource.
				connectionString = sb.toString();
				
			} else if("OracleAdvanced".equals(dbType)){
				/*
				 * The Oracle URL may use the host:port:SID form, the host:port/service
				 * form or a connect descriptor. Extract the host, port and service
				 * name where the form allows it.
				 */
				
				String oracleAdvDatabaseURL = dataSourceBean.getDatabaseUrl();
				// The Oracle URL is parsed because the data source bean may not supply the host,
				// port and service name.
				logger.logp(Level.FINE,CLASS_NAME,"getDatabaseSettings","  datasource url ==>"+oracleAdvDatabaseURL+"<==");
				// A null URL is treated as empty, which falls through to the descriptor branch and
				// finds no service name.
				if(oracleAdvDatabaseURL == null )
					oracleAdvDatabaseURL = "";
				
				// Splits on ':'. "jdbc:oracle:thin:@dbhost:1521:ORCL" gives six tokens,
				// "jdbc:oracle:thin:@//dbhost:1521/svc" gives five, and any other count is treated
				// as a connect descriptor.
				StringTokenizer st = new StringTokenizer(oracleAdvDatabaseURL,":");
				// Host:port:SID form. The fourth token is the host with "@", the fifth the port
				// and the sixth the SID, which is used as dbName.
				if (st.countTokens() == 6) {
					if("jdbc".equalsIgnoreCase(st.nextToken())) {
						if("oracle".equalsIgnoreCase(st.nextToken())) {
							String type = st.nextToken();
							if("thin".equalsIgnoreCase(type)) {
								dbhostname = st.nextToken();
								// Removes the "@" that precedes the host in the thin URL, so
								// "@dbhost" becomes "dbhost".
								dbhostname=dbhostname.replaceAll("@","");
								dbportnum = st.nextToken();
								dbName = st.nextToken();
								logger.logp(Level.FINE,CLASS_NAME,"getDatabaseSettings","  parsed the URL to get host:"+dbhostname+
										" portnum:"+dbportnum+" serviceName:"+dbName);
							} else if ("OCI".equalsIgnoreCase(type)) {
								logger.logp(Level.WARNING,CLASS_NAME,"getDatabaseSettings","  found a oracle to be using driver type of OCI and not able to get the host and port");
							}
						}
					}
				} else if (st.countTokens() ==5  ) {
					// Host:port/service form. Only the thin driver is parsed; for OCI only a
					// warning is logged, and the bean's values are kept.
					if("jdbc".equalsIgnoreCase(st.nextToken())) {
						if("oracle".equalsIgnoreCase(st.nextToken())) {
							String type=st.nextToken();
							if("thin".equalsIgnoreCase(type)) {
								dbhostname=st.nextToken();
								// Removes the "@//" before the host, so "@//dbhost" becomes
								// "dbhost".
								dbhostname=dbhostname.replaceAll("@//","");
								String portAndSid=st.nextToken();
								// The port and service share one token, as in "1521/svc", which
								// splits into port "1521" and dbName "svc". A token without '/'
								// makes substring throw, and that surfaces as CWMTC2212E.
								int slashIndex= portAndSid.indexOf("/");
								dbportnum = portAndSid.substring(0,slashIndex);
								dbName = portAndSid.substring(slashIndex+1);
								logger.logp(Level.INFO,CLASS_NAME,"getDatabaseSettings","  parsed the URL to get host:"+dbhostname+
										" portnum:"+dbportnum+" serviceName:"+dbName);
							} else if ("OCI".equalsIgnoreCase(type)) { 
								logger.logp(Level.WARNING,CLASS_NAME,"getDatabaseSettings","  found a oracle to be using driver type of OCI and not able to get the host and port");
							}
						}
					} 
				} else {
				
					// Connect descriptor: try to parse out at least the service name
					if(oracleAdvDatabaseURL.indexOf("SERVICE_NAME=")>-1) {
						// 13 is the length of "SERVICE_NAME=", so the service name runs from just
						// after it to the next ')'. For "(SERVICE_NAME=svc)" this gives "svc".
						int posOfServiceName= oracleAdvDatabaseURL.indexOf("SERVICE_NAME=")+13;
						// With no ')' after the service name, indexOf returns -1 and substring
						// throws, which surfaces as CWMTC2212E.
						String serviceName=oracleAdvDatabaseURL.substring(posOfServiceName,oracleAdvDatabaseURL.indexOf(")", posOfServiceName));
						logger.logp(Level.INFO,CLASS_NAME,"getDatabaseSettings","  parsed the URL to get servicename:"+serviceName);
						dbName = serviceName;
					}
				}
				// A missing service name only logs a warning. The connection string is still built
				// with whatever dbName holds.
				if((dbName == null ) || (dbName.length()==0)) {
					logger.logp(Level.WARNING,CLASS_NAME,"getDatabaseSettings","  not able to find the service name for oracle");
				}
				
				// The Oracle string places dbName between the %s markers and appends the full
				// original URL in its JDBC part.
				StringBuilder sb = new StringBuilder();
				sb.append("^User ID:^?Password:;LOCAL;OR;ORACLE@");
				sb.append("%s"); 
				sb.append("@");
				sb.append(dbName);
				sb.append("/");
				sb.append("%s"); //password
				sb.append("@COLSEQ=");
				sb.append("IBM_JD_CNX_STR:");
				sb.append("^User ID:^?Password:;LOCAL;JD-OR;");
				sb.append("URL=");
				sb.append(oracleAdvDatabaseURL); 
				sb.append(";DRIVER_NAME=oracle.jdbc.driver.OracleDriver");
				
				// For the descriptor form the full URL is passed through unchanged, so Cognos gets
				// the descriptor even when no service name was extracted.
				connectionString = sb.toString();
			

				
			} else if("Microsoft".equals(dbType)){
				// The SQL Server string uses "host,port" for the data source and "host:port" in
				// the JDBC URL. Both parts take dbName as the database.
				StringBuilder sb = new StringBuilder();
				sb.append("^User ID:^?Password:;LOCAL;OL;");
				sb.append("DBInfo_Type=MS;");
				sb.append("Provider=SQLOLEDB;");
				sb.append("User ID");
				sb.append("=%s;");
				sb.append("Password");
				sb.append("=%s;");

				// The host and port from the data source bean are used unchanged, since no URL
				// parsing is done for this type.
				sb.append("Data Source=");
				sb.append(dbhostname);
				sb.append(",");
				sb.append(dbportnum);
				sb.append(";");
				sb.append("Provider_String=Initial Catalog=");
				sb.append(dbName);
				sb.append(";");
				sb.append("@COLSEQ=");
				sb.append("IBM_JD_CNX_STR:");
				sb.append("^User ID:^?Password:;LOCAL;JD-SS;");
				sb.append("URL=jdbc:sqlserver://");
				sb.append(dbhostname);
				sb.append(":");
				sb.append(dbportnum);
				sb.append(";DATABASE=");
				sb.append(dbName);
				sb.append(";LOGINTIMEOUT=0;");
				sb.append("DRIVER_NAME=com.microsoft.sqlserver.jdbc.SQLServerDriver");
				
				// Stored for createDataSource, with the %s markers left literal as in the other
				// branches.
				connectionString = sb.toString();
				
				
			}
			// The logged string contains only the %s markers, not the password, which is kept in
			// dbPassword.
			logger.logp(Level.INFO, CLASS_NAME, "getDatabaseSettings", "  WBMONITOR_DB connection string: " + connectionString);
			logger.logp(Level.FINE,CLASS_NAME,"getDatabaseSettings","  Monitor using database of:"+
				dbType+"  with datasource driver type:"+ driverType);
		} catch (CommandException ce)
		{
			FFDCFilter.processException(ce, this.getClass().getName(), "0034", this);
			// A CommandException from a helper is rethrown unchanged, keeping its original
			// message.
			throw ce;
		} catch (Exception e)
		{
			FFDCFilter.processException(e, this.getClass().getName(), "0035", this);
			logger.logp(Level.SEVERE, CLASS_NAME, "getDatabaseSettings", " problem with the Monitor JDBC provider",e);
			// Every other exception, including a substring failure while parsing, becomes
			// CWMTC2212E with the exception text.
			throw new CommandException(Messages.getString("CWMTC2212E", e.toString()));
		}
	}
	
	/**
	 * Time of the last complete end point lookup. It is static, so the cache age applies across
	 * all instances and commands.
	 */
	static long lastEndpointCacheClear = 0;
	/**
	 * Returns null for null input or for a value that starts with "${". "${COGNOS_URL}" becomes
	 * null, while "x${y}" is kept because only position 0 is checked.
	 */
	private String checkForVars( String pToCheck) {
		String toSend = null;
		// A null result makes getConnectedCognosConfig fall back to discovering the Cognos
		// application servers.
		if ( pToCheck == null || pToCheck.indexOf("${") == 0 ) {
			logger.logp(Level.FINE,CLASS_NAME,"checkForVars", "Value has unresolved variable in it .. not using ");
		} else {
			toSend = pToCheck;
		}
		
		return toSend;
	}

	/**
	 * Fills the static end point cache from the Monitor_Cognos_Endpoint resource environment
	 * provider: URL, auth namespace, auth alias, and the alias's user name and password. A fresh
	 * cache returns immediately.
	 */
	private void getEndPointSettings() throws CommandException {
		// Locks on the static list, the same lock getConnectedCognosConfig holds, so lookup and
		// connection never interleave across threads.
		synchronized (list) {
		// now is stored as lastEndpointCacheClear only after a complete lookup.
		long now = System.currentTimeMillis();
		if (Level.FINE.equals(logger.getLevel())){
			logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings", " now="+now+"   last="+lastEndpointCacheClear);
		}
		// skip the lookup while the cached settings are still fresh
		if ( endPoint_looked_up && (now-lastEndpointCacheClear < Helper.CACHE_AGE*1000L*60L)){
			// Helper.CACHE_AGE is used as minutes: with a value of 5, settings looked up less than
			// 300000 ms ago are reused.
			if (Level.FINE.equals(logger.getLevel())){
				logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings", "Skipping the end point lookup  "+((now-lastEndpointCacheClear)/1000/60)+" minutes to go");
			}
			return;
		}

		try {
			// Discovered endpoints are dropped on every full lookup, so getConnectedCognosConfig
			// rebuilds the list from the current settings.
			list.clear();
			
			// getCell(true) discards the cached cell so the lookup reads current configuration
			// instead of a stale view.
			ObjectName topLevel = getCell(true).getRealConfigObject();
			// Config objects of type ResourceEnvironmentProvider are queried under the cell's
			// top-level object.
			ObjectName type = 
				 ConfigServiceHelper.createObjectName(null, "ResourceEnvironmentProvider");
			// The query returns every provider under the cell, and the loop below picks one by
			// name.
			ObjectName[] resourceEnvProviders = 
				this.getConfigService().queryConfigObjects(
					getConfigSession(),
					topLevel,
					type,
					null);
			
			// Find the resource environment provider holding the Cognos end point
			ObjectName resourceEnvProvider2Use = null;
			// Stops at the first provider named Monitor_Cognos_Endpoint, so a duplicate provider
			// with that name is ignored.
			for (ObjectName re : resourceEnvProviders) {
				AttributeList attrs = this.getConfigService().getAttributes(this.getConfigSession(), re, null, true);
				String displayName = Helper.getStringAttribute(attrs, "name", false);
				// The name comparison is exact and case-sensitive.
				if ( "Monitor_Cognos_Endpoint".equals(displayName)) {
					resourceEnvProvider2Use = re;
					logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings", "Found the ResourceEnvironmentProvider=Monitor_Cognos_Endpoint");
					break;
				}
			}
			
			// Without the provider the method returns with endPoint_looked_up unchanged. If that
			// flag was false, the lookup runs again on the next call, and the static URL keeps any
			// earlier value.
			if (resourceEnvProvider2Use == null) {
				logger.logp(Level.FINE, CLASS_NAME, "getEndPointSettings", "Did not Find the ResourceEnvironmentProvider=Monitor_Cognos_Endpoint");
				// Returning here skips the alias step and leaves lastEndpointCacheClear unchanged.
				return;
			} else {
				
				// Get the property set
				AttributeList alist = 
					this.getConfigService().getAttributes(getConfigSession(), resourceEnvProvider2Use, new java.lang.String[] { "propertySet" }, false);				
				// propertySet is read here but not used by the lookup below.
				ObjectName propertySet = (ObjectName) ConfigServiceHelper.getAttributeValue(alist, "propertySet");
				
				// Get the properties of interest in the propertySet
				type = 
					 ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty");
				// The J2EE resource properties are queried under the provider itself.
				ObjectName[] props = 
					this.getConfigService().queryConfigObjects(
						getConfigSession(),
						resourceEnvProvider2Use,
						type,
						null);

				// Check to see if we find the property
				for (ObjectName prop : props) {
					// Each property is matched by name, and later properties with the same name
					// overwrite earlier values.
					AttributeList attrs = this.getConfigService().getAttributes(this.getConfigSession(), prop, null, true);
					
					// Get the name
					String name = Helper.getStringAttribute(attrs, "name", false);
					// The three property names are matched exactly, and every value goes through
					// checkForVars, so unresolved variables become null.
					if ("{com.ibm.cognos}cognosServiceRootId.url".equals(name)) {
						endPoint_URI = Helper.getStringAttribute(attrs, "value", false);
						// A null URL after this check means no defined endpoint, which makes
						// getConnectedCognosConfig use application discovery.
						endPoint_URI = checkForVars(endPoint_URI);
						logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings"," found the {com.ibm.cognos}cognosServiceRootId.url property with value of "+ endPoint_URI);
					} else if ("{com.ibm.cognos}cognosServiceRootId.authNamespace".equals(name)) {
						endPoint_namespace = Helper.getStringAttribute(attrs, "value", false);
						endPoint_namespace = checkForVars(endPoint_namespace);
						logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings"," found the {com.ibm.cognos}cognosServiceRootId.authNamespace property with value of "+ endPoint_namespace);
					} else if ("{com.ibm.cognos}cognosServiceRootId.authAlias".equals(name)) {
						endPoint_authalias = Helper.getStringAttribute(attrs, "value", false);
						endPoint_authalias = checkForVars(endPoint_authalias);
						logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings"," found the {com.ibm.cognos}cognosServiceRootId.authAlias property with value of "+ endPoint_authalias);
					} 
				}
			}
			
			// When no alias is configured, the user name and password keep whatever the static
			// fields already hold, from a setter or an earlier lookup.
			if (endPoint_authalias != null && endPoint_authalias.length() > 0) {
				// need to lookup the authalias for the username, password
				AuthenticationAlias alias = getCell().getSecurity()
						.getAuthenticationAlias(endPoint_authalias);

				// A configured alias that does not exist fails the lookup with CWMTC2207E, and the
				// cache stays marked as not looked up.
				if (alias == null) {
					logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings","Username not found");
					throw new Exception(Messages.getString("cognos.alias.notfound", endPoint_authalias));
				}
				// User name and password come from the cell's security configuration, read through
				// the cached cell.
				endPoint_username = alias.getUserID();
				endPoint_password = alias.getPassword();
				logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings"," Found alias="+endPoint_authalias
						+ "   with username:" + endPoint_username);
			}
			// Only a complete lookup marks the cache fresh and restarts its age.
			endPoint_looked_up = true;
			// The timestamp is the start of this lookup, so the cache age counts from when it
			// began.
			lastEndpointCacheClear = now;
			logger.logp(Level.FINE,CLASS_NAME,"getEndPointSettings"," End point look up complete");

		} catch (Exception e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0036", this);
			logger
					.logp(Level.SEVERE, CLASS_NAME, "getEndPointSettings", " problem with the ResourceEnvironmentProvider:", e);
			// Every failure, including a missing alias, becomes CWMTC2207E with the underlying
			// text.
			throw new CommandException(Messages.getString("CWMTC2207E", e
					.toString()));
		}

		return;
		}
	}
	
	
	/*
	 * Get the models of the other versions whose schema has been created
	 * 
	 * @param mModelVersion - Get models based on this model version.
	 * @param includeAllVersions - True: also include the model of the given version.
	 */

	private List<MonitorType> getModels(ModelVersion mModelVersion, boolean includeAllVersions) throws
			MetaModelPersistenceException, LifecycleStepNotFoundException,
			LifecycleVersionNotFoundException, LifecycleModelNotFoundException {
		
		// The version of the given model version is compared against each listed version.
		long version = mModelVersion.getModelVersionId().getModelVersion();
		List<MonitorType> models = new ArrayList<MonitorType>();
			
		List<ModelVersion> mModelVersions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
		    	                                                .listMetaModelVersions(mModelVersion.getModelVersionId().getModelId());
		   
		for(ModelVersion mv : mModelVersions) {
			long version_tmp = mv.getModelVersionId().getModelVersion();
			// Other versions count only if their schema exists, while the given version is
			// included only when the flag is set, whatever its schema state. With v1 (schema), v2
			// (no schema) and v3 given: true gives [v1, v3], false gives [v1].
			if ((version_tmp != version && isSchemaCreated(mv)) || 
   				 (version_tmp == version && includeAllVersions)) {
				models.add(mv.getModel());
			}
		}
		
		// The order follows listMetaModelVersions, and an empty list is possible when
		// includeAllVersions is false.
		return models;
	}
	
	 	

	/*
	 * Get the models of the other versions whose schema has been created, plus the given model
	 * 
	 * @param mModelVersion - Get models based on this model version.
	 * @param currentModel - Model added at the end of the list.
	 */

	private List<MonitorType> getModels(ModelVersion mModelVersion, MonitorType currentModel) throws
			MetaModelPersistenceException, LifecycleStepNotFoundException,
			LifecycleVersionNotFoundException, LifecycleModelNotFoundException {
		
		long version = mModelVersion.getModelVersionId().getModelVersion();
		List<MonitorType> models = new ArrayList<MonitorType>();
			
		List<ModelVersion> mModelVersions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
		    	                                                .listMetaModelVersions(mModelVersion.getModelVersionId().getModelId()); 
		   
		for(ModelVersion mv : mModelVersions) {
			long version_tmp = mv.getModelVersionId().getModelVersion();
			// Same selection as the boolean overload with includeAllVersions false; the given
			// model is then appended last.
			if (version_tmp != version && isSchemaCreated(mv)) {
				models.add(mv.getModel());
			}
		}
		
		// currentModel is always appended last, so the list is never empty.
		models.add(currentModel);
		return models;
	}
	
    /**
	 * Get the name mappings of the monitor models in the metadata repository
	 * that have a version date different than the given version and whose 
	 * schema has been created. When includeCurrentVersion is true, the name
	 * mappings of all versions are returned.
	 * 
	 * @throws MetaModelPersistenceException 
	 * @throws IOException 
	 */
	private Properties[] getNames(ModelVersion mModelVersion,
		    					  boolean includeCurrentVersion) 
						  throws MetaModelPersistenceException, 
						     	   IOException,
							       LifecycleStepNotFoundException,
							       LifecycleVersionNotFoundException,
							       LifecycleModelNotFoundException {
		
		long version = mModelVersion.getModelVersionId().getModelVersion();
		Vector names = new Vector ();	
		List<ModelVersion> mModelVersions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
    	                                                .listMetaModelVersions(mModelVersion.getModelVersionId().getModelId()); 
		for(ModelVersion mv : mModelVersions) {
			long version_tmp = mv.getModelVersionId().getModelVersion();
			// With includeCurrentVersion true, every version is included whatever its schema
			// state, not only the given one. With false, only other versions with a schema are
			// included.
			if ((version_tmp != version && isSchemaCreated(mv)) || 
				 includeCurrentVersion) {
			    names.addElement (mv.getNameMapper());
			}	
		}
	    // The result is typed as Properties[] in list order.
	    return (Properties[])names.toArray(new Properties[names.size()]);
	}
	
	
    /**
	 * Get the name mappings of the monitor models in the metadata repository
	 * that have a version date different than the given version and whose 
	 * schema has been created. Include the name mapper properties from the 
	 * given contents.
	 * 
	 * @throws MetaModelPersistenceException 
	 * @throws IOException 
	 */
	private Properties[] getNames(ModelVersion mModelVersion,
		    					  byte[] contents) 
						  throws MetaModelPersistenceException, 
						     	   IOException,
							       LifecycleStepNotFoundException,
							       LifecycleVersionNotFoundException,
							       LifecycleModelNotFoundException {
		
		long version = mModelVersion.getModelVersionId().getModelVersion();
		
		Vector names = new Vector ();
		
		List<ModelVersion> mModelVersions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
    	                                                .listMetaModelVersions(mModelVersion.getModelVersionId().getModelId()); 
		for(ModelVersion mv : mModelVersions) {
			long version_tmp = mv.getModelVersionId().getModelVersion();
			if (version_tmp != version && isSchemaCreated(mv)) {
				names.addElement (mv.getNameMapper());
			}
		}
		
	    /* Add deserialized properties to the vector */
	    Properties p = new Properties ();
	    // Null contents still add an empty Properties object, so the array always has at least one
	    // element.
	    if (contents != null) p.load (new ByteArrayInputStream(contents));
	    // The properties from contents are always the last element of the array.
	    names.addElement (p);
		
	    return (Properties[])names.toArray(new Properties[names.size()]);
	}

	
	/**
	 * True only when the CREATE_SCHEMA step of this version is complete.
	 */
	private boolean isSchemaCreated(ModelVersion mModelVersion) throws MetaModelPersistenceException {
        return mModelVersion.getStep(StepId.CREATE_SCHEMA).isComplete();
	}

	
	/*
	 * Return the string corresponding to a long value where the 
	 * value represents a date in the format yyyymmddhhmmss as a 
	 * a date in the format (yyyy-mm-dd hh:mm:ss)
	 *  
	 */
	private static String format(long value) {
		// Non-positive values, including the default version of -1, give an empty string, so the
		// package name is the display name followed by one space.
		if (value <= 0)
			return "";
		// A new formatter is built for each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat formatter = new SimpleDateFormat(VERSION_DATE_LONG_FORMAT);
		// GMT is used both to parse and to format, so no time zone shift changes the digits
		// between input and output.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			// Default lenient parsing rolls out-of-range fields into neighbouring ones instead of
			// failing. Only text that does not parse as digits throws.
			formatter.parse(Long.toString(value));
		} catch (ParseException pe) {
			FFDCFilter.processException(pe, CognosCubeCommand.class.getName(), "0037",
					new Object[] {Long.valueOf(value)});
			// A parse failure returns null, which StringBuilder appends as the text "null" in
			// getVersionPackageName.
			return null;
		}
		// Switching the pattern reformats the parsed calendar time in the parenthesized form.
		formatter.applyPattern(VERSION_DATE_STRING_FORMAT);
		// getCalendar() holds the parsed time, which is formatted again under the new pattern.
		return formatter.format(formatter.getCalendar().getTime());
	}
	
	
	/*
	 *  Get the model object from the metadata repository
	 */
	private MonitorType getModel(ModelVersion mModelVersion)			   
			throws DataAccessException, IOException,
			LifecycleVersionNotFoundException, MetaModelPersistenceException {	
		// Thin wrapper over ModelVersion.getModel.
		return mModelVersion.getModel();
	}
	
	
	/*
	 *  Get the mega model object from the metadata repository
	 */
	private MonitorType getMegaModel(ModelVersion mModelVersion,boolean includeCurrent) throws ModelValidationException,
		ResourceLoadingException, LifecycleException, MetaModelPersistenceException {
		// The list holds the other versions with a schema, plus this version when includeCurrent
		// is true.
		List<MonitorType> models  = getModels(mModelVersion,includeCurrent);
		// With no models, for example includeCurrent false and no other version with a schema,
		// null is returned and callers must check for it.
		if(models.size() > 0) {
			return MMUtilities.getMonitor(MegaModelCreator.createMegaModel(toBytes(models),
					mModelVersion.getModelVersionId().getModelVersion()));
		} else {
			return null;
		}
	}
	
	/*
	 * The mm files of the models, in the form MegaModelCreator and CubeViewsGenerator read.
	 */
	private static byte[][] toBytes(List<MonitorType> models) throws ResourceLoadingException {
		// Each model's EMF resource is saved into its own byte array, and index i of the result
		// matches index i of the list.
		byte[][] files = new byte[models.size()][];
		try {
			for (int i = 0; i < files.length; i++) {
				java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
				// eResource().save writes the resource the model belongs to. The bytes are what
				// MegaModelCreator and CubeViewsGenerator read.
				models.get(i).eResource().save(out, null);
				files[i] = out.toByteArray();
			}
		} catch (IOException e) {
			// An IOException is wrapped as ResourceLoadingException, which callers already
			// declare.
			throw new ResourceLoadingException(e);
		}
		return files;
	}

	/**
	 * A blank or null display name falls back to the model id, and the result is in query form,
	 * with whitespace collapsed and single quotes doubled.
	 */
	private String getModelDisplayNameMetadata(ModelVersion mModelVersion)
		    throws MetaModelPersistenceException, LifecycleVersionNotFoundException {
		  
		String displayName = mModelVersion.getDisplayName();
		
		// trim() makes a display name of only spaces count as blank.
		if(displayName==null||"".equals(displayName.trim())) {
			displayName = mModelVersion.getModelVersionId().getModelId();
		}
			
		return formatNameForQuery(displayName);
	}
	
	/**
	 * Returns "\"abc\"" for abc, and the unquoted word null for a null input.
	 */
	private String toQuotedString(String str){
		StringBuilder sb = new StringBuilder();
    	
		if( str != null ){
			sb.append("\"");
			sb.append(str);
			sb.append("\"");
		}else{
			sb.append("null");
		}
		
		return sb.toString();
	}

	/**
	 * Format of the returned string is as follows:
	 * 
	 * 		Format: "displayName (yyyy-MM-dd HH:mm:ss)"
	 * 
	 *			where:
	 *
	 *			@displayName: 
	 *					the display name of the model, by default model id is provided.
	 *			@versionNumber: 
	 *					the version number of the model, converted by format()
	 *					
	 * @param displayName
	 * @param versionNumber
	 * @return
	 */
	private String getVersionPackageName(String displayName, long versionNumber) {
			
			// Joins the display name, one space and format(versionNumber): "Order View" gives
			// "Order View (yyyy-MM-dd HH:mm:ss)". Every lookup, publish and delete of a version
			// package must build the name the same way.
			StringBuilder sb = new StringBuilder();

			sb.append(displayName);
            sb.append(" ");
            // format() returns "" for a non-positive version, leaving a trailing space.
            sb.append(format(versionNumber));
            		
		return sb.toString();
	}    

	
	/*
	 * The cross version cube is deletable only if no other version 
	 * of the model has published Cognos cubes.
	 */
	private boolean isCognosCubesDeletable(ModelVersion mModelVersion) throws MetaModelPersistenceException, LifecycleStepNotFoundException, LifecycleModelNotFoundException {
		
		// Only other versions matter, so the version being removed does not block deletion.
		long version = mModelVersion.getModelVersionId().getModelVersion();
		
		List<ModelVersion> mModelVersions = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT()
    	                                                .listMetaModelVersions(mModelVersion.getModelVersionId().getModelId());
	    
        for(ModelVersion mv : mModelVersions) {
        	long version_tmp = mv.getModelVersionId().getModelVersion();
        	// A single other version with a completed CREATE_COGNOS_CUBES step makes the result
        	// false, and the cross version cube is then regenerated.
        	if( version_tmp != version && isCognosCubesCreated(mv)){
	            return false;
        	}
        }
		
		return true;
	}
    
	/**
	 * Get the display name (query mode) of the MonitorType object, if not found, model ID is provided. 
	 * @param model
	 * @return 
	 */
    private static String getDisplayNameForQuery(NamedElementType model) {
        // Falls back to the model id when the display name is blank, then applies query
        // formatting.
        String displayName = model.getDisplayName();
        if(displayName==null||"".equals(displayName.trim())) {
            displayName = model.getId();
        }
        return formatNameForQuery(displayName);
    }

    /**
     * Get the display name (update mode) of the MonitorType object, if not found, model ID is provided. 
     * @param model
     * @return 
     */
    private static String getDisplayNameForUpdate(NamedElementType model) {
        // Same fallback as getDisplayNameForQuery, but the name keeps its single quotes undoubled,
        // for use as a new package name.
        String displayName = model.getDisplayName();
        if(displayName==null||"".equals(displayName.trim())) {
            displayName = model.getId();
        }
        // Only whitespace is normalized here.
        return formatNameForUpdate(displayName);
    }

	/**
	 * Null stays null. The result is used to look up packages on the Cognos server.
	 */
	protected static String formatNameForQuery(final String name) {
        
		String value = name;
		if(value != null) {
			// Trims, collapses each run of whitespace to one space, then doubles single quotes: "
			// Order's   View " becomes "Order''s View".
			value = (Pattern.compile("\\s+")).matcher(value.trim())
			                                 .replaceAll(" ").replaceAll("'", "''");
		}
		return value;
	}

	/**
	 * Like formatNameForQuery but without quote doubling: "  Order's   View " becomes "Order's
	 * View".
	 */
	protected static String formatNameForUpdate(final String name) {
        String value = name;

        if(value != null) {
			// A new Pattern is compiled on each call.
			value = (Pattern.compile("\\s+")).matcher(value.trim())
			                                 .replaceAll(" "); 
        }
		return value;
	} 
    
	/**
	 * True only when the CREATE_COGNOS_CUBES step of this version is complete. removeCognosCubes
	 * and isCognosCubesDeletable rely on it.
	 */
	private boolean isCognosCubesCreated (ModelVersion mModelVersion) throws MetaModelPersistenceException {
        return mModelVersion.getStep(StepId.CREATE_COGNOS_CUBES).isComplete();
	}	
	private AppManagement appManagement = null;
    private AdminService adminService;
	
	/**
	 * Any failure to get the proxy is rethrown as a RuntimeException, which the callers' generic
	 * catches turn into a status or connection failure.
	 */
	private AppManagement getAppManagement() {
		// always obtain a fresh proxy
		if(appManagement !=null) { appManagement = null;} ;
	  if (appManagement == null) {
		try {
			// A new local proxy is obtained on every call.
			appManagement = AppManagementProxy.getLocalProxy();
	    } catch (Exception ex) {
           	FFDCFilter.processException(ex, this.getClass().getName(), "0038", this);
           	// The RuntimeException wraps the original exception, so its cause is kept for the
           	// caller.
           	throw new RuntimeException (ex);
        }
      }
      return appManagement;
    }

   /**
    * Static end point cache shared by all command instances. Reads and writes in
    * getEndPointSettings and getConnectedCognosConfig happen while holding the list lock.
    */
   private static boolean endPoint_looked_up = false;
   /**
    * Null means no usable configured URL, which triggers discovery of the Cognos application
    * servers.
    */
   private static String endPoint_URI = null;
   private static String endPoint_namespace = null;
   private static String endPoint_authalias = null;
   private static String endPoint_username = null;
   /**
    * The password is filled from the alias lookup or by setEndPoint_password.
    */
   private static String endPoint_password = null;
   
   /**
    * Candidate endpoint URLs, with the last working one first. It also serves as the lock for the
    * end point cache.
    */
   private static ArrayList<String> list = new ArrayList<String>();
	
	/**
	 * Returns a connected CognosConfig, or the cache-clearing subclass when isCacheClear is true.
	 * It tries each candidate endpoint in order until one passes testQuery, and throws CWMTC2225I
	 * when none does.
	 */
	private CognosConfig getConnectedCognosConfig( boolean isCacheClear ) throws Exception {
		// The static list lock covers both the settings refresh and the endpoint trials, so
		// concurrent commands try endpoints one at a time.
		synchronized (list) {
		logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig"," starting");
		/* Connect to the cognos server */		 
		boolean	 found = false;
		// The flag is captured before the finally block resets it, so it applies to every endpoint
		// tried in this call.
		boolean skip_suppressionCheck = false;
		if (	suppressCognosNotAvailableError == 1)
		{
			skip_suppressionCheck = true;
		}
		
		CognosConfig objCog = null;
		
		// The cache-clearing subclass is needed by clearCognosCache for the task calls it makes
		// after connecting.
		if (isCacheClear)
			objCog = new CognosConfigForCacheClearing();
		else
			objCog = new CognosConfig();
		
		try {
	 			  
		   /* get the list of endpoints
		    * 1. use the end point defined in the Cognos end point resource environment provider, if any
			* 2. otherwise look up the servers running the IBM Cognos application
			*/
			getEndPointSettings();
			
			logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig"," The list size is :"+list.size());
			
			// A configured URL always wins. Without one, a non-empty list left from earlier
			// discovery is reused until the next full settings lookup clears it.
			if (endPoint_URI == null || endPoint_URI.length()==0 ){
				// Discovery runs only when the list is empty, so repeated calls within the cache
				// age skip the application lookup.
				if (list.size() == 0) {  // no end point defined and no servers found yet
					
					//find out what server the IBM Cognos BI application is running on. -- might be in a cluster
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig"," no endpoint or list empty, looking for local cognos application server/cluster");
					
					try {
						// Returns host:port targets of the servers running the application named
						// in the literal.
						List<String> targets = Helper.getHostPortforApplication("IBM Cognos",
							getCell(),
							getAppManagement(),
							getConfigService(), 
							getConfigSession());
						// The context root is looked up once and used for every discovered target.
						String cognos8appName = Helper.getCognosContextRoot(getAppManagement(), getConfigSession());
						if (targets != null) {
							for (String str : targets) {
								String tmpURI = "http://"
									+ str + "/"
									+ cognos8appName +
									Helper.getMonitorCongnosURLProperty("DISPATCHER_EXT_PATH", "/servlet/dispath/ext");
								logger.logp(Level.FINE, CLASS_NAME,
									"getConnectedCognosConfig"," found "+tmpURI);
								// Discovered URLs are appended in the order the helper returned
								// them.
								list.add(tmpURI);
							}
						}
					} catch (Exception e0) {
						FFDCFilter.processException(e0, this.getClass().getName(),
								"0042", this);
					}
					
					// Discovery failures are only recorded with FFDC. When nothing is found, the
					// call fails with CWMTC2226I.
					if(list.size()==0){
						throw new CommandException(Messages.getString("CWMTC2226I"));
					}
				}
			} else {
				// a defined end point replaces the list
				logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig",
						" have a defined endpoint, resetting list to have just endpoint");
				// A defined end point replaces any discovered endpoints, so only it is tried.
				list.clear();
				list.add(endPoint_URI);
				logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig",
						" using endpoint " + endPoint_URI);
			}
			
			logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig"," List size is "+list.size());

			// Endpoints are tried in list order, and the first one whose testQuery returns true
			// ends the search.
			for (int i = 0; i < list.size(); i++) {
				String endpoint = list.get(i);
				try {
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", " About to test connection to "+ endpoint);
					// Every trial uses the cached namespace, user name and password; only the
					// endpoint URL differs.
					objCog
							.setupConnection(endPoint_namespace, endPoint_username, endPoint_password, endpoint);
					// testQuery must return true for the endpoint to be accepted. A false result
					// moves on to the next endpoint without logging.
					if (objCog.testQuery()) {
						// found working one, put at top to save trying it next
						// time
						if( i != 0 ){
							list.remove(i);
							list.add(0,endpoint);
						}
						found = true;
						break;
					}
				} catch (RemoteException re) {
					// FFDC record 706 is written for every RemoteException, even when warnings are
					// suppressed.
					FFDCFilter.processException(re,
							"CognosCubeCommand::getConnectedCognosConfig", "706", this,
							new Object[] {Boolean.valueOf(isCacheClear)});
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", 
							" not able to connect to: "+endpoint+" due to RemoteException: " + re.getMessage());
					// Warnings and fault-detail handling run only when suppression is off, so a
					// cache clear request can probe quietly.
					if (!skip_suppressionCheck) {
						FFDCFilter.processException(re, this.getClass().getName(),
								"0043", this);
						// No stack trace is logged, since the endpoints are tried one at a time
						// and a failing endpoint is expected while looking for the active one.
						 logger.logp(Level.WARNING, CLASS_NAME, "getConnectedCognosConfig",
									" not able to connect to: "+endpoint+" due to RemoteException: " + re.getMessage());
					    String message = null;
					    
					    // SOAP faults carry the server's message in a messageString element of the
					    // fault details, and the first one found is used.
					    if (re instanceof com.cognos.org.apache.axis.AxisFault) {					    	
					    	logger.logp(Level.SEVERE, CLASS_NAME,
						        "getConnectedCognosConfig",
						        " exception is com.cognos.org.apache.axis.AxisFault ");	
					    	com.cognos.org.apache.axis.AxisFault af = (com.cognos.org.apache.axis.AxisFault) re;
					    	Element[] details = af.getFaultDetails();
					    	for(Element topLevelElement : details) {
					    		logger.logp(Level.FINE, CLASS_NAME,
							    		"getConnectedCognosConfig"," top level element:"+topLevelElement.getNodeName()+" tagName="+topLevelElement.getTagName());
					    		// Only the unprefixed messageString tag is searched here, unlike
					    		// getErrorMessage, which also tries ns1:messageString.
					    		NodeList nl = topLevelElement.getElementsByTagName("messageString");
					    		if(nl != null && nl.getLength() > 0) {
					    			message = nl.item(0).getFirstChild().getNodeValue();
					    			logger.logp(Level.FINE, CLASS_NAME,
							    		"getConnectedCognosConfig","errorMessage: "+message);	
							    	break;
					    		}
					    	}
					    }
					    
				    	if(message!= null) {
				    		// The CM-CAM-4005 code makes the whole call fail with CWMTC2229E
				    		// immediately, without trying the remaining endpoints. Any other
				    		// message only logs and moves on.
				    		if(message.indexOf("CM-CAM-4005") > -1) {
				    			// Thrown from inside a catch clause, so the sibling catches do not
				    			// stop it and it leaves the loop.
				    			throw new CommandException(Messages.getString("CWMTC2229E"));
				    		} else {
								logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig",
										" not able to connect to: " + endpoint);
								logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", re.toString());
				    		}
				    	}
					}

				} catch (RuntimeException rte) {
					// Runtime and other exceptions from an endpoint are recorded and skipped, and
					// the next endpoint is tried.
					FFDCFilter.processException(rte, this.getClass().getName(),
							"0044", this);
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", 
							" not able to connect to: "+endpoint+" due to RuntimeException: " + rte.getMessage());
				} catch (Exception e) {
					FFDCFilter.processException(e, this.getClass().getName(),
							"0045", this);
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig",
							" not able to connect to " + endpoint);
					logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", e.toString());
				}
			}
			// Reached when every endpoint failed or the list was empty. CWMTC2225I is the text
			// clearCognosCache looks for to report Cognos as unavailable.
			if (!found) {
				logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", " not able to get fully connectted");
				throw new CommandException(Messages.getString("CWMTC2225I"));
			}
		} finally {
		      // The suppression flag is reset whether the call succeeds or throws, so it affects
		      // only one connection attempt.
		      resetsuppressCognosNotAvailableErrorFlag();
		}

		logger.logp(Level.FINE, CLASS_NAME, "getConnectedCognosConfig", " returning");

		// objCog is returned only after testQuery has succeeded on one endpoint.
		return objCog;
		}
	}
	
	/**
	 * When set to 1, the connection failure warnings in getConnectedCognosConfig
	 * are suppressed. The flag is reset after each connection attempt.
	 */
	protected int suppressCognosNotAvailableError = -1;
	
	/**
	 * Resets the flag to -1, the value that turns suppression off.
	 */
	private void resetsuppressCognosNotAvailableErrorFlag()
	{
		suppressCognosNotAvailableError = -1;
	}

	/**
	 * Starts from the exception message and, for a SOAP fault, replaces it with the first
	 * messageString found in the fault details. Known error codes get extra text appended.
	 */
	private String getErrorMessage(Exception ex) {
				
		// This message is the fallback when the exception is not a SOAP fault or carries no
		// messageString.
		String errorMessage = ex.getMessage();
		logger.logp(Level.INFO,CLASS_NAME,"getErrorMessage(AxisFault af)","getMessage ==>"+errorMessage +"<==");
		logger.logp(Level.INFO, CLASS_NAME,
		        "getErrorMessage(AxisFault af)",
		        "exception is com.cognos.org.apache.axis.AxisFault ");	
		
		// The AxisFault type comes from the Cognos client library's bundled Axis package.
		if (ex instanceof com.cognos.org.apache.axis.AxisFault) {					    	
	    	com.cognos.org.apache.axis.AxisFault af = (com.cognos.org.apache.axis.AxisFault) ex;
	    	try {
	    	Element[] details = af.getFaultDetails();
	    	for(Element topLevelElement : details) {
	    		logger.logp(Level.INFO, CLASS_NAME,
			    		"getErrorMessage(AxisFault af)","top level element:"+topLevelElement.getNodeName()+" tagName="+topLevelElement.getTagName());
	    		NodeList nl = topLevelElement.getElementsByTagName("messageString");
	    		// The prefixed tag ns1:messageString is tried when the unprefixed tag is absent.
	    		if(nl == null || nl.getLength() < 1) {
	    			nl = topLevelElement.getElementsByTagName("ns1:messageString");
	    		}
	    		if(nl != null && nl.getLength() > 0) {
	    			// The message is the text of the element's first child node, and the first
	    			// element found ends the search.
	    			errorMessage = nl.item(0).getFirstChild().getNodeValue();
	    			logger.logp(Level.INFO, CLASS_NAME,
			    		"getErrorMessage(AxisFault af)","errorMessage: "+errorMessage);	
			    	break;
	    		} 
	    	} 
	    	} catch (Exception e0) {
				// A failure while reading the fault details is recorded with FFDC, and the plain
				// exception message is kept.
				FFDCFilter.processException(e0, this.getClass().getName(),
						"0045", this, new Object[] {af, ex});
			}
        } 
		
		// need to parse out the message here for a BMT-MDC-0004
		// or QE-DEF-0285 , we are going to add additional details to
		// to the message being returned.
		String moreInfo = null;
		
		// BMT-MDC-0004 appends CWMTC2262E, and QE-DEF-0285 appends CWMTC2261E. Only the first
		// matching code is used.
		if(errorMessage.indexOf("BMT-MDC-0004") > -1) {
			moreInfo = Messages.getString("CWMTC2262E");
		} else if(errorMessage.indexOf("QE-DEF-0285")>-1) {
	    		moreInfo = Messages.getString("CWMTC2261E");
		}
		
		// The extra text is joined to the message with a single space and logged at SEVERE.
		if(moreInfo != null) {
			errorMessage = errorMessage + " "+ moreInfo;
			logger.logp(Level.SEVERE,CLASS_NAME,"getErrorMessage(AxisFault af)",
					moreInfo);
		}
		
		return errorMessage;
	}
	
	/**
	 * These accessors read and write the static end point cache shared by every instance. A value
	 * set here is seen by later commands until getEndPointSettings finds a matching property on
	 * its next full lookup.
	 */
	public String getEndPoint_URI() {
		return endPoint_URI;
	}

	/**
	 * Writes through the class name because the field is static.
	 */
	public void setEndPoint_URI(String endPoint_URI) {
		CognosCubeCommand.endPoint_URI = endPoint_URI;
	}

	public String getEndPoint_namespace() {
		return endPoint_namespace;
	}

	public void setEndPoint_namespace(String endPoint_namespace) {
		CognosCubeCommand.endPoint_namespace = endPoint_namespace;
	}

	public String getEndPoint_authalias() {
		return endPoint_authalias;
	}

	public void setEndPoint_authalias(String endPoint_authalias) {
		CognosCubeCommand.endPoint_authalias = endPoint_authalias;
	}

	public String getEndPoint_username() {
		return endPoint_username;
	}

	public void setEndPoint_username(String endPoint_username) {
		CognosCubeCommand.endPoint_username = endPoint_username;
	}

	public String getEndPoint_password() {
		return endPoint_password;
	}

	public void setEndPoint_password(String endPoint_password) {
		CognosCubeCommand.endPoint_password = endPoint_password;
	}

	/**
	 * Builds the property map that generateCognosModel reads: namespace id and name, the optional
	 * id flag, data and object security filters, the security flag and, when security is on, the
	 * package access list. Each stage that fails throws its own CommandException.
	 */
	private HashMap<String, Object> getSecurityConfig(MonitorType model, Connection connection) 
								   throws CommandException {
		// A new map is built on every call, so one publish cannot see another's settings.
		HashMap<String, Object> cognosSecProps = new HashMap<String, Object>();

        // Called first so endPoint_username is current when the package access list is built.
        getEndPointSettings();

        /* Always pass the name space id to the cube model generator */
        String namespaceId = "WBM_Provider";
        // The namespace id "WBM_Provider" is used for every filter and for the package security
        // rules.
        cognosSecProps.put("NAMESPACE_ID", namespaceId);
        cognosSecProps.put("NAMESPACE_NAME", Helper.getCognosAuthNamespaceName());  
                
        // The auth type and base DN are read once and shared by every security helper below.
        String cognosAuthType = Helper.getCognosAuthType();
        String baseDN = Helper.getBaseDN();
        
        // Cube generation settings
        try {
        	// Get the decorations and check if the cubegenUseMcIds property is set
			Properties monGenerationProperties = RepositoryAccess.getPropertiesMetadataForMM(
				new ModelVersionId(modelID, version), 
				"monGeneration.properties");
			
        	// The cube generation settings are read for the modelID and version fields, not from
        	// the model argument.
        	if(monGenerationProperties != null) {
                String cubegenUseMcIdsPropValue = monGenerationProperties.getProperty("cubegenUseMcIds");
				logger.logp(Level.FINE, CLASS_NAME, "getSecurityConfig()", "Cube gen using ID: " + cubegenUseMcIdsPropValue);
				// PROP_IS_USE_ID is added only when cubegenUseMcIds is "true", ignoring case and
				// surrounding spaces. Any other value leaves the key absent.
				if(cubegenUseMcIdsPropValue !=null && "true".equalsIgnoreCase(cubegenUseMcIdsPropValue.trim())) {
					cognosSecProps.put("PROP_IS_USE_ID", new Boolean (true));
				}
			}
        }catch(Throwable t) {
			// Any failure while reading the settings stops generation with a plain
			// CommandException message.
			FFDCFilter.processException(t, this.getClass().getName(), "0061", this, new Object[] {model,connection});
			logger.logp(Level.SEVERE, CLASS_NAME, "getSecurityConfig()", "Failed to load cube generation settings:" + t.toString());
			throw new CommandException("Failed to load cube generation settings.");
        }
        
        // Data filters
		try {
	    	// The data filters are read by modelID and converted using the given model and the
	    	// open JDBC connection.
	    	String dataFiltersStr = FGSAuthorizationService.getModelSecurityFilters (modelID);
            logger.logp(Level.FINE, CLASS_NAME, "getSecurityConfig()", " data filter: "+dataFiltersStr);
            // DATA_SECURITY_FILTER holds whatever FineGrainedSecurityHelper returns for these
            // rules.
            cognosSecProps.put("DATA_SECURITY_FILTER", 
            	FineGrainedSecurityHelper.getDataSecurityFilters (model, 
            													  dataFiltersStr, 
            													  connection,
            													  cognosAuthType,
            													  baseDN,
            													  namespaceId));
	    } catch (Throwable t) {
			// Any failure here becomes CWMTC2236E.
			FFDCFilter.processException(t, this.getClass().getName(), "0046", this, new Object[] {model,connection});
			logger.logp(Level.SEVERE, CLASS_NAME, "getSecurityConfig()", "Failed to load data security filters:" + t.toString());
			throw new CommandException(Messages.getString("CWMTC2236E", t));
		}
	        
        // Object securities
		try {
        	/* Get security rules */
   	    	String objectSecRuleStr = FGSAuthorizationService.getModelObjSecRules (modelID);
            // Object security rules are read by modelID and converted without the model or
            // connection.
            logger.logp(Level.FINE, CLASS_NAME, "getSecurityConfig()", " object security: "+objectSecRuleStr);
		    // OBJECT_SECURITY_FILTER is set before the server security check, so it is present
		    // whether security is on or off.
		    cognosSecProps.put("OBJECT_SECURITY_FILTER", 
		    	CognosObjectSecurityHelper.getObjectSecurityFilters(objectSecRuleStr, 
		    													    cognosAuthType,
		    													    baseDN,
		    													    namespaceId));
		} catch (Throwable t) {
			FFDCFilter.processException(t, this.getClass().getName(), "0047", this, new Object[] {model,connection});
			logger.logp(Level.SEVERE, CLASS_NAME, "getSecurityConfig()", "Failed to load object security settings:" + t.toString());
			throw new CommandException(Messages.getString("CWMTC2237E", t));
		}
	        
		try {
            // Check if server security is enabled
            boolean isSecurityEnabled = WSSecurityHelper.isServerSecurityEnabled();
            // PROP_IS_SECURITY is always present, true or false, so the generator can branch on
            // it.
            cognosSecProps.put("PROP_IS_SECURITY", new Boolean (isSecurityEnabled));
            
            // The package access list is built only with server security on, and it includes the
            // Cognos admin user from the end point cache.
            if (isSecurityEnabled) {
	            // Generate principle list
                logger.logp(Level.FINE, CLASS_NAME, "getSecurityConfig()",
                        "Cognos admin user: "+getEndPoint_username());
                // These are the same rules updatePackageSecurity applies to packages that already
                // exist.
                List modelSecurityRules=
                	ModelSecurityHelper.getPackageSecurity(modelID, 
                		cognosAuthType, baseDN, namespaceId,
                		getEndPoint_username());
                cognosSecProps.put("PROP_PACKAGE_USER_ACCESS_LIST", modelSecurityRules);
                logger.logp(Level.FINE, CLASS_NAME, "getSecurityConfig()",
                            " model security: "+modelSecurityRules);
	        }
	        // The map is returned from inside the last try, so a failure in the package rules is
	        // caught below.
	        return cognosSecProps;
		} catch (Throwable t) {
			// Any failure in the security check or the package rules becomes CWMTC2248E.
			FFDCFilter.processException(t, this.getClass().getName(), "0048", this, new Object[] {modelID, model,connection});
			logger.logp(Level.SEVERE, CLASS_NAME, "getSecurityConfig()", "Failed to load Monitor Data Security settings:" + t.toString());
			throw new CommandException(Messages.getString("CWMTC2248E", t));
		}	
	    	       
	}

	/**
	 * Dynamic query mode is on unless the system property dqm.enabled says otherwise.
	 */
	private boolean isDqmEnabled() {
		// The property is read on every call, so a change takes effect at the next publish.
		String dqmEnabled = System.getProperty("dqm.enabled");
		logger.logp(Level.FINE, CLASS_NAME, "isDqmEnabled()", "CognosCubeCommand DQM Enabled: " + dqmEnabled);
		// Only "false", ignoring case, turns it off. An absent property, "true" or "no" all keep
		// dynamic query mode on.
		return dqmEnabled == null || !dqmEnabled.equalsIgnoreCase("false");
	}
}
