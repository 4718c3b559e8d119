package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Each public operation here is synchronized, so calls on one instance run one at a time. Problems
 * are reported through the returned bean instead of being thrown: validation, lookup and database
 * failures are logged, recorded with FFDC and turned into an error result, or into a null config
 * for readAlphabloxConfig.
 */
public class LifecycleServices {

	/**
	 * Translatable logger
	 */
	private static final Logger log = Logger.getLogger(LifecycleServices.className, "com.ibm.wbimonitor.lifecycle.i18n.messages");


	/**
	 * Records the confirmation that an administrator has imported the DB2 cube definition.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DMS be created, the schema be created,
	 * the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean confirmImportDB2CubeDefinition(String modelID, long versionDate, String notes){
		// The isLoggable guard keeps the parameter array and the boxed Long from being built when
		// FINER tracing is off.
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "confirmImportDB2CubeDefinition( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean confirmImportDB2CubeDefinitionResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		try {
			// The null test must stay first, because calling equals on a null modelID would throw
			// a NullPointerException that none of the catch blocks handle. The message tells the
			// two cases apart, as modelID=null or modelID="".
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			// Only negative values are rejected; zero is an accepted versionDate.
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			// An unregistered version is reported as version-not-found, which is a different
			// outcome from a step that is not yet allowed.
			if(!isRegistered(modelID, versionDate, repositoryManager))	{
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// The prerequisites are tested in order and only the first missing one is reported.
			// For example, if both the DMS and the schema are missing, the reason is
			// isDMSCreated=false. A null reason means every prerequisite holds and the step may be
			// recorded.
			reason = isDMSCreated(modelID, versionDate, repositoryManager)?
						isSchemaCreated(modelID, versionDate)?
							isDSGRun(modelID, versionDate, repositoryManager)?
								isInstalled(modelID, versionDate, repositoryManager)?
									null
									:"isInstalled=false"
								:"isDSGRun=false"
							: "isSchemaCreated=false"
							: "isDMSCreated=false";
			
			if(reason == null){
				// Autocommit is switched off so the step update and the commit below form one
				// unit.
				repositoryManager.setAutoCommit(false);
				// The flag is raised only after autocommit is off and cleared only after commit
				// returns. If the update or the commit throws, disconnect is told a transaction
				// was left open.
				inTransaction = true;
				
				// note that the step is complete
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "importDB2Cube", notes, repositoryManager);
				
				repositoryManager.commit();
				inTransaction = false;
				// The completed result is built only after the commit, so it is never returned for
				// a change that did not commit.
				confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepCompleted(log, className, "confirmImportDB2CubeDefinition( String, long, String )", null, modelID, versionDate,
					"importDB2Cube", notes);
			} else {
				confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "confirmImportDB2CubeDefinition( String, long, String )", null, modelID, versionDate,"importDB2Cube", notes, reason);
			}
			
		} catch (IllegalArgumentException illegalArgumentException) {
			// Each catch site passes its own probe id to FFDC so a recorded failure can be traced
			// to this exact spot; a new catch site needs a new id.
			FFDCFilter.processException(illegalArgumentException,className, "186", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "187", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "188", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "189", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "190", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "191", this);
			confirmImportDB2CubeDefinitionResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmImportDB2CubeDefinition( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database.
		 */
		disconnect("confirmImportDB2CubeDefinition( String, long, String )", inTransaction,
				confirmImportDB2CubeDefinitionResultsBean, repositoryManager);
		// The notification that follows is sent on every path, including failed validation and
		// not-allowed results. The results bean tells receivers which outcome occurred.
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				confirmImportDB2CubeDefinitionResultsBean, "mon.importDB2Cube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "confirmImportDB2CubeDefinition( String, long, String )", confirmImportDB2CubeDefinitionResultsBean);
		}
		return confirmImportDB2CubeDefinitionResultsBean;

	}

	/**
	 * Provides Alphablox configuration information to Lifecycle Manager administrator clients.  
	 *	
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc); in that case, or on a database access type exception, 
	 * the error is logged and null is returned.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @return LifecycleAlphabloxConfigBean - the stored configuration, or null
	 */

	public synchronized LifecycleAlphabloxConfigBean readAlphabloxConfig(String modelID, long versionDate){
		// Only modelID is traced on entry; versionDate does not appear in the FINER entry record.
		if(log.isLoggable(Level.FINER)){
			log.entering(className, "readAlphabloxConfig( String, long )",modelID);
		}

		// set up return value
		LifecycleAlphabloxConfigBean alphabloxConfigBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}
			repositoryManager = getRepositoryManager();
			if(!isRegistered(modelID, versionDate,repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// A null from here is passed straight back, so callers cannot tell a version with no
			// stored configuration from a failed call; both return null.
			alphabloxConfigBean = repositoryManager.getAlphabloxConfig(modelID, versionDate);
			
		} catch (IllegalArgumentException illegalArgumentException){
			// The helper's return value is dropped. In this method every error ends as a null
			// return, with the details only in the log and FFDC.
			FFDCFilter.processException(illegalArgumentException,className, "192", this);
			LifecycleHelper.logIllegalArgumentException(log, className, "readAlphabloxConfig( String, long )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException  lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "193", this);
			LifecycleHelper.logModelNotFoundException(log, className, "readAlphabloxConfig( String, long )",lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException  lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "194", this);
			LifecycleHelper.logVersionNotFoundException(log, className, "readAlphabloxConfig( String, long )",lifecycleVersionNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "195", this);
			LifecycleHelper.logNoAccessException(log, className, "readAlphabloxConfig( String, long )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "196", this);
			LifecycleHelper.logNoAccessException(log, className, "readAlphabloxConfig( String, long )", sqlException);
		}
		/*
		 * Disconnect from the database. No results bean is passed here.
		 */
		disconnect("readAlphabloxConfig( String, long )", false,null, repositoryManager);
		repositoryManager = null;

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "readAlphabloxConfig( String, long )", alphabloxConfigBean);
		}
		return alphabloxConfigBean;
	}

	/**
	 * Stores the given Alphablox configuration in the repository for its model version.
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * @param alphabloxConfigBean the configuration to store
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation.
	 */
	public synchronized LifecycleResultsBean applyAlphabloxConfig(LifecycleAlphabloxConfigBean alphabloxConfigBean){
		if(log.isLoggable(Level.FINER)){
			log.entering(className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )",alphabloxConfigBean);
		}
		// set up return value
		LifecycleResultsBean applyAlphabloxConfigResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		try {
			// The bean is checked before its getters are called. The messages below carry a
			// config. prefix to show the bad value came from inside the bean.
			if((alphabloxConfigBean == null)){
				message = "config=null";
				throw new IllegalArgumentException(message);
			}
			String modelID = alphabloxConfigBean.getModelID();
			if((modelID == null) || (modelID.equals(""))){
				message = "config.modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			long versionDate = alphabloxConfigBean.getVersionDate();
			if ( versionDate < 0){
				message = "config.versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}
			
			repositoryManager = getRepositoryManager();
			if(!isRegistered(modelID, versionDate,repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// The configuration is written without switching off autocommit, and inTransaction
			// stays false on every path of this method. Result code 1 marks success, the same
			// value createAlphabloxCube tests for.
			repositoryManager.setAlphabloxConfig(alphabloxConfigBean);
			// if we get here, saved the configuration
			applyAlphabloxConfigResultsBean = new LifecycleResultsBean(1L);
		} catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "197", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "198", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "199", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", lifecycleVersionNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "200", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logNoAccessException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "201", this);
			applyAlphabloxConfigResultsBean = LifecycleHelper.logNoAccessException(log, className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", inTransaction,applyAlphabloxConfigResultsBean, repositoryManager);
		repositoryManager = null;
		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "applyAlphabloxConfig( LifecycleAlphabloxConfigBean )", applyAlphabloxConfigResultsBean);
		}
		return applyAlphabloxConfigResultsBean;
	}

	/**
	 * Records the confirmation that an administrator has created the Alphablox cube.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc). 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DB2 cube be defined, the DMS be created,
	 * the schema be created, the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean confirmCreateAlphabloxCube(String modelID, long versionDate, String notes){
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "confirmCreateAlphabloxCube( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean confirmCreateAlphabloxCubeResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			if(!isRegistered(modelID, versionDate, repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// As in confirmImportDB2CubeDefinition, only the first missing prerequisite is
			// reported, but here the DB2 cube definition is checked before the others.
			reason = isDB2CubeDefined(modelID, versionDate, repositoryManager)?				
						(isDMSCreated(modelID, versionDate, repositoryManager)?
								(isSchemaCreated(modelID, versionDate)?
										(isDSGRun(modelID, versionDate, repositoryManager)?
												(isInstalled(modelID, versionDate, repositoryManager)? 
														null
														:"isInstalled=false")
												:"isDSGRun=false") 
										: "isSchemaCreated=false")
								: "isDMSCreated=false") 
								: "isDB2CubeDefined=false";
	
			if (reason==null){
				repositoryManager.setAutoCommit(false);
				inTransaction = true;
				
				// note that the step is complete
				LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", notes, repositoryManager);
				
				repositoryManager.commit();
				inTransaction = false;
				// This confirmation and createAlphabloxCube record the same createAbxCube step and
				// send the same mon.createAbxCube notification.
				confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepCompleted(log, className, "confirmCreateAlphabloxCube( String, long, String )", null, modelID, versionDate,
						"createAbxCube", notes);
			} else {
				confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "confirmCreateAlphabloxCube( String, long, String )", null, modelID, versionDate,"createAbxCube", notes, reason);
			}
			
		}catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "202", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "confirmCreateAlphabloxCube( String, long, String )", illegalArgumentException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "203", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "204", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "205", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "confirmCreateAlphabloxCube( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "206", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmCreateAlphabloxCube( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "207", this);
			confirmCreateAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "confirmCreateAlphabloxCube( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("confirmCreateAlphabloxCube( String, long, String )", inTransaction,confirmCreateAlphabloxCubeResultsBean, repositoryManager);
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				confirmCreateAlphabloxCubeResultsBean, "mon.createAbxCube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "confirmCreateAlphabloxCube( String, long, String )", confirmCreateAlphabloxCubeResultsBean);
		}
		return confirmCreateAlphabloxCubeResultsBean;
	}

	/**
	 * Records the attempt to create the Alphablox cube and creates it from the cube stored
	 * in the repository, using the stored Alphablox configuration.
	 * 
	 * An error will be signaled if information is passed in that doesn't pass basic validation 
	 * (nulls, invalid ranges, etc) or if no Alphablox configuration is stored. 
	 * 
	 * If there is a database access type exception, then an indication of this is returned as an error.
	 * 
	 * Before the operation will run it requires that the DB2 cube be defined, the DMS be created,
	 * the schema be created, the DSG be run and the version be installed.
	 * 
	 * @param modelID identifier of the model that the specified version is part of
	 * @param versionDate identifier of the version within the model
	 * @param notes an optional description of the action that may be filled in by an administrator
	 * @return LifecycleResultsBean - an object containing the results of attempting the operation
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String notes){
		if(log.isLoggable(Level.FINER)){
			Object[] params = {modelID, new Long(versionDate), notes};
			log.entering(className, "createAlphabloxCube( String, long, String )",params);
		}

		// set up return value
		LifecycleResultsBean createAlphabloxCubeResultsBean = null;
		String message ="";

		LifecycleRepositoryManager repositoryManager = null;
		boolean inTransaction = false;
		
		try {
			if((modelID == null) || (modelID.equals(""))){
				message = "modelID=" +  ((modelID == null)? "null" : "\"\"");
				throw new IllegalArgumentException(message);
			}
			if ( versionDate < 0){
				message = "versionDate=" + versionDate;
				throw new IllegalArgumentException(message);
			}

			repositoryManager = getRepositoryManager();
			String reason = null; // filled in if operation is not allowed
			if(!isRegistered(modelID, versionDate, repositoryManager)){
				throw new LifecycleVersionNotFoundException(modelID,versionDate);
			}
			// check that there is an Alphablox configuration in the repository			
			LifecycleAlphabloxConfigBean alphaBoxConfigBean = repositoryManager.getAlphabloxConfig(modelID, versionDate);
			// The configuration check comes before the prerequisite checks. A missing
			// configuration is therefore reported as an illegal argument even when prerequisites
			// are also unmet, and no step state is written.
			if (alphaBoxConfigBean==null) {
				message = "LifecycleAlphabloxConfigBean=null";
				throw new IllegalArgumentException(message);
			}
	
			// We need to check that the cube steps are completed successfully.
			reason = isDB2CubeDefined(modelID, versionDate, repositoryManager)?				
						(isDMSCreated(modelID, versionDate, repositoryManager)?
								(isSchemaCreated(modelID, versionDate)?
										(isDSGRun(modelID, versionDate, repositoryManager)?
												(isInstalled(modelID, versionDate, repositoryManager)? 
														null
														:"isInstalled=false")
												:"isDSGRun=false") 
										: "isSchemaCreated=false")
								: "isDMSCreated=false") 
								: "isDB2CubeDefined=false";
	
			if (reason==null){
				repositoryManager.setAutoCommit(false);
				inTransaction = true;
				// mark the step as failed until the cube creation succeeds.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube",notes,repositoryManager);
				// The step is marked failed and committed before the cube is built. If the
				// creation throws or reports an error, the repository already shows the step as
				// failed; only a successful result below overwrites it with succeeded.
				repositoryManager.commit(); 
				
				// get the cube and prepare to call create.
				byte[] cubeBytes = repositoryManager.getCube(modelID, versionDate);
				// UTF-8 is a supported charset in every Java runtime, but this constructor
				// declares UnsupportedEncodingException, an IOException, which the IOException
				// catch below would report as an Alphablox error.
				String cube = new String(cubeBytes,"UTF-8");			
				// next create the cube.
				createAlphabloxCubeResultsBean = createAlphabloxCube(alphaBoxConfigBean,cube);

				// update for the final state of success or failed based on results of calling the high level createAlphabloxCube.
				if (createAlphabloxCubeResultsBean.getResultCode()==1L){
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", notes, repositoryManager);
					// Only success needs a second commit; the failed state was already committed
					// before the creation call.
					repositoryManager.commit();
					createAlphabloxCubeResultsBean = LifecycleHelper.logStepCompleted(log, className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean, modelID, versionDate,"createAbxCube", notes);
				} else {
					// The failed result from the creation call is passed in, and its own error is
					// used as the failure reason.
					createAlphabloxCubeResultsBean = LifecycleHelper.logStepFailed(log, className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean, modelID, versionDate,"createAbxCube", notes, createAlphabloxCubeResultsBean.getError());
				}
				// inTransaction stays true from the first commit until here. Any exception thrown
				// while reading or creating the cube therefore reaches disconnect with the flag
				// still set.
				inTransaction = false;
				
			} else {
				createAlphabloxCubeResultsBean = LifecycleHelper.logStepNotAllowed(log, className, "createAlphabloxCube( String, long, String )", null, modelID, versionDate,"createAbxCube", notes, reason);
			}
		} catch (IllegalArgumentException illegalArgumentException) {
			FFDCFilter.processException(illegalArgumentException,className, "208", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logIllegalArgumentException(log, className, "createAlphabloxCube( String, long, String )", illegalArgumentException);
		} catch (ConnectorException alphaboxConnectorException) {
			FFDCFilter.processException(alphaboxConnectorException,className, "209", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logAlphabloxException(log, className, "createAlphabloxCube( String, long, String )", alphaboxConnectorException);
		} catch (IOException alphaboxIOException) {
			FFDCFilter.processException(alphaboxIOException,className, "210", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logAlphabloxException(log, className, "createAlphabloxCube( String, long, String )", alphaboxIOException);
		} catch (LifecycleModelNotFoundException lifecycleModelNotFoundException) {
			FFDCFilter.processException(lifecycleModelNotFoundException,className, "211", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logModelNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleModelNotFoundException);
		} catch (LifecycleVersionNotFoundException lifecycleVersionNotFoundException) {
			FFDCFilter.processException(lifecycleVersionNotFoundException,className, "212", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logVersionNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleVersionNotFoundException);
		} catch (LifecycleStepNotFoundException lifecycleStepNotFoundException) {
			FFDCFilter.processException(lifecycleStepNotFoundException,className, "213", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logStepNotFoundException(log, className, "createAlphabloxCube( String, long, String )", lifecycleStepNotFoundException);
		} catch (NamingException namingException) {
			FFDCFilter.processException(namingException,className, "214", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "createAlphabloxCube( String, long, String )", namingException);
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,className, "215", this);
			createAlphabloxCubeResultsBean = LifecycleHelper.logNoAccessException(log, className, "createAlphabloxCube( String, long, String )", sqlException);
		}
		/*
		 * Disconnect from the database, passing along the results bean.
		 */
		disconnect("createAlphabloxCube( String, long, String )", inTransaction,createAlphabloxCubeResultsBean, repositoryManager);
		repositoryManager = null;

		// send a notification that the version has been updated
		LifecycleNotifier.sendVersionNotification(modelID, versionDate,
				createAlphabloxCubeResultsBean, "mon.createAbxCube");

		// we are done
		if(log.isLoggable(Level.FINER)){
			log.exiting(className, "createAlphabloxCube( String, long, String )", createAlphabloxCubeResultsBean);
		}
		return createAlphabloxCubeResultsBean;
	}

}
