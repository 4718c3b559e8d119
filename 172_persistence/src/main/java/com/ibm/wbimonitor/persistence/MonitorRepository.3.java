package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;

/**
 * Writes meta model and CEI server rows through tom. In every method here a null optional argument
 * is skipped, so its field is never set or overwritten.
 */
public class MonitorRepository  extends MonitorBasePersistent {

	/**
	 * Used to build the FFDC source id for each catch site.
	 */
	private static final String CLASSNAME = MonitorRepository.class.getName();

	/**
	 * Add a new meta Model Unversioned
	 * @param model_id
	 * @param generalProps
	 * @param iStatus
	 * @param iType
	 * @throws PersistenceException
	 */
	public void addMetaModelUnversioned(String model_id, byte[] generalProps, String iStatus, String iType,
			String ceiCell, String ceiNode, String ceiServer, String ceiCluster, String ceiHost, String ceiPort,
			String ceiUserId, String ceiPassword, String grpProfileList, byte[] megaNameMapper,
			boolean isImmediatelyCommit, String ceiServerId) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaModelUnversioned" );

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+model_id);
		// The entity is created first and then filled. A setter that fails on length leaves the
		// rest unset and the method throws.
		MetaModelUnversioned  mmu = tom.newMetaModelUnversioned(model_id);
		// This setter runs before the try block. Only the setters inside the try are covered by
		// the InvalidLengthException handler.
		if (generalProps != null) {
			if (TraceLog.isTracing)
	  			   TraceLog.trace(TraceLogger.TYPE_DEBUG, "generalProps: "+ new String(generalProps) );
				mmu.setGeneralProperties(generalProps);
		}
		try {
			if (iStatus != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "iStatus: " + iStatus );
					mmu.setIntegrationStatus(iStatus);
			}

			if (iType != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "iType: " + iType );
					mmu.setIntegrationType(iType);
			}

			if (ceiCell != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCell: " + ceiCell );
					mmu.setCEICell(ceiCell);
			}

			if (ceiNode != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiNode: " + ceiNode );
					mmu.setCEINode(ceiNode);
			}

			if (ceiServer != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiServer: " + ceiServer );
					mmu.setCEIServer(ceiServer);
			}

			if (ceiCluster != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCluster: " + ceiCluster );
					mmu.setCEICluster(ceiCluster);
			}

			if (ceiHost != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiHost: " + ceiHost );
					mmu.setCEIHost(ceiHost);
			}

			if (ceiPort != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPort: " + ceiPort );
					mmu.setCEIPort(ceiPort);
			}

			if (ceiUserId != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiUserId: " + ceiUserId );
					mmu.setCEIUserID(ceiUserId);
			}

			// Only a mask goes to the trace, never the password value itself.
			if (ceiPassword != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPassword: ********" );
					mmu.setCEIPassword(ceiPassword);
			}

			if (grpProfileList != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + grpProfileList );
					mmu.setCEIEventGroupProfileList(grpProfileList);

			}

			// The byte array is stored as given.
			if(megaNameMapper!=null) {
				if (TraceLog.isTracing)
		  			TraceLog.trace(TraceLogger.TYPE_DEBUG, "megaNameMapper: "+megaNameMapper.toString());
		  		mmu.setMegaNameMapper(megaNameMapper);
			}

			if(ceiServerId != null) {
				if (TraceLog.isTracing)
		  			TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiServerId: "+ ceiServerId);
		  		mmu.setServerId(ceiServerId);
			}

		} catch (InvalidLengthException e) {
			// The message is traced only when tracing is on. The FFDC report and the rethrow below
			// always happen.
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    // The probe id separates this catch site from the others in FFDC reports. CLASSNAME
		    // plus the method name forms the source id.
		    FFDCFilter.processException(e, CLASSNAME+"."+"addMetaModelUnversioned", "0002", this,
		    		 new Object [] {model_id, generalProps, iStatus, iType, ceiCell, ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,
		    		 ceiUserId, ceiPassword, grpProfileList, megaNameMapper, isImmediatelyCommit, ceiServerId });
		    // Callers see only PersistenceException, with the length error as its cause.
		    throw new PersistenceException (e);
		}

		// Reached only when every setter succeeded.
		checkAndUpdateChanges();
	}//addMetaModelUnversioned

	/**
	 * Adds a CEI server to the metadata.
	 *
	 * @param serverId
	 * @param alias
	 * @param description
	 * @param defaultServer
	 * @param cell
	 * @param node
	 * @param server
	 * @param clusterId
	 * @param rmiHost
	 * @param rmiPort
	 * @param groupProfileList
	 * @param authAlias
	 *
	 * @throws PersistenceException
	 */
	public void addCeiServerSource(String serverId, String alias, String description, Short defaultServer,
	    String cell, String node, String server, String clusterId, String rmiHost, String rmiPort, String groupProfileList,
	    String authAlias, Short queueBypassConfig, Short queueBasedConfig) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addCeiServerSource" );

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "serverId: " + serverId );
		// The CEI server entity is keyed by serverId. All other fields are optional and set only
		// when non-null.
		CeiServerSource css = tom.newCeiServerSource(serverId);
		try {
			if (alias != null) {
				if (TraceLog.isTracing)
					 TraceLog.trace(TraceLogger.TYPE_DEBUG, "alias: " + alias );
					css.setAlias(alias);
			}

			if (description != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description );
					css.setDescription(description);
			}

			// defaultServer and the two queue settings are Short objects so that null can mean
			// "not given" rather than 0.
			if (defaultServer != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultServer: " + defaultServer );
					css.setDefaultServer(defaultServer);
			}

			if (cell != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "cell: " + cell );
					css.setCell(cell);
			}

			if (node != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "node: " + node );
					css.setNode(node);
			}

			if (server != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server );
					css.setServer(server);
			}

			if (clusterId != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "clusterId: " + clusterId );
					css.setClusterId(clusterId);
			}

			if (rmiHost != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "host: " + rmiHost );
					css.setHost(rmiHost);
			}

			if (rmiPort != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "rmiPort: " + rmiPort );
					css.setRmiPort(rmiPort);
			}

		    if (groupProfileList != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + groupProfileList );
		    		css.setEventGroupProfileList(groupProfileList);
		    }

		    if (authAlias != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "authAlias: " + authAlias );
		    		css.setAuthAlias(authAlias);
		    }

		    if (queueBypassConfig != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBypassConfig: " + queueBypassConfig );
		    		css.setQueueBypassConfig(queueBypassConfig);
		    }

		    if (queueBasedConfig != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBasedConfig: " + queueBasedConfig );
		    		css.setQueueBasedConfig(queueBasedConfig);
		    }
		  } catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addCeiServerSource", "0003", this,
		    		 new Object [] {serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort,
		    		 groupProfileList, authAlias, queueBypassConfig, queueBasedConfig});
		    throw new PersistenceException(e);
		  }

		checkAndUpdateChanges();
	}//addCeiServerSource

	/**
	 * Use this method to update or add the specified CEI server.  In the event that the
	 * server does not yet exist in the meta model, this method will add it to the database.
	 * Alternatively, if the server currently exists in the meta model, then this method
	 * will update it to the specified configuration.
	 *
	 * @param serverId
	 * @param alias
	 * @param description
	 * @param defaultServer
	 * @param cell
	 * @param node
	 * @param server
	 * @param clusterId
	 * @param rmiHost
	 * @param rmiPort
	 * @param groupProfileList
	 * @param authAlias
	 *
	 * @throws PersistenceException
	 */
	public void addOrUpdateCeiServerSource(String serverId, String alias, String description, Short defaultServer,
	    String cell, String node, String server, String clusterId, String rmiHost, String rmiPort, String groupProfileList,
	    String authAlias, Short queueBypassConfig, Short queueBasedConfig) throws PersistenceException
	{
		if (TraceLog.isTracing)
		    TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateCeiServerSource" );

	    // The schema and connection must be on tom before the lookup below reads through it. An
	    // existing connection is kept and reused.
	    tom.setSchemaName(getSchema());
	    if (tom.getConnection() == null)
	      tom.setConnection( getConnection());

	    // Looks up the server by serverId, with the flag false as in the step lookup. The result
	    // decides between insert and in-place update.
	    CeiServerSource cssExists = tom.getCeiServerSourceByServerId(serverId,false);
	    if (TraceLog.isTracing)
	      TraceLog.trace(TraceLogger.TYPE_DEBUG,serverId);

	    // The add path runs its own checkAndUpdateChanges, so this method calls it only in the
	    // update branch.
	    if (cssExists  == null)
	    	addCeiServerSource(serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort, groupProfileList, authAlias, queueBypassConfig, queueBasedConfig);
	    else {
	      try {
	    	  // Only non-null arguments replace stored values. Passing null cannot clear a field
	    	  // of an existing server.
	    	  if (alias != null) {
	  				if (TraceLog.isTracing)
	  					 TraceLog.trace(TraceLogger.TYPE_DEBUG, "alias: " + alias );
	  					cssExists.setAlias(alias);
	  			}

	  			if (description != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description );
	  					cssExists.setDescription(description);
	  			}

	  			if (defaultServer != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultServer: " + defaultServer );
	  					cssExists.setDefaultServer(defaultServer);
	  			}

	  			if (cell != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "cell: " + cell );
	  					cssExists.setCell(cell);
	  			}

	  			if (node != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "node: " + node );
	  					cssExists.setNode(node);
	  			}

	  			if (server != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server );
	  					cssExists.setServer(server);
	  			}

	  			if (clusterId != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "clusterId: " + clusterId );
	  					cssExists.setClusterId(clusterId);
	  			}

	  			if (rmiHost != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "host: " + rmiHost );
	  					cssExists.setHost(rmiHost);
	  			}

	  			if (rmiPort != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "rmiPort: " + rmiPort );
	  					cssExists.setRmiPort(rmiPort);
	  			}

	  		    if (groupProfileList != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + groupProfileList );
	  		    		cssExists.setEventGroupProfileList(groupProfileList);
	  		    }

	  		    if (authAlias != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "authAlias: " + authAlias );
	  		    		cssExists.setAuthAlias(authAlias);
	  		    }

	  		    if (queueBypassConfig != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBypassConfig: " + queueBypassConfig );
	  		    		cssExists.setQueueBypassConfig(queueBypassConfig);
	  		    }

	  		    if (queueBasedConfig != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBasedConfig: " + queueBasedConfig );
	  		    		cssExists.setQueueBasedConfig(queueBasedConfig);
	  		    }

	      } catch (InvalidLengthException e) {
	    	  if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));

	         FFDCFilter.processException(e,
	                                     CLASSNAME+ "." + "addOrUpdateCeiServerSource",
	                                    "1128",
	                                    this, new Object [] {serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort,
	    		    		 				groupProfileList, authAlias, queueBypassConfig, queueBasedConfig});
	         throw new PersistenceException (e);
	      }

	      checkAndUpdateChanges();
	    }
	}

	/**
	 * Adds a new meta model step.
	 *
	 * @param model_id
	 * @param version
	 * @param step_name
	 * @param last_success_time
	 * @param last_fail_time
	 * @param is_complete
	 * @param monitor_version
	 * @param message
	 * @param isImmediatelyCommit
	 * @throws PersistenceException
	 */
	public void addMetaModelStep(String model_id, long version,
			String step_name, UTCDate last_success_time, UTCDate last_fail_time,
			Short is_complete, String monitor_version, byte[] message,
			boolean isImmediatelyCommit) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaModelStep" );

		// The step key (model id, version, step name) is fixed at creation. The fields below are
		// optional.
		MetaModelStep  mms = tom.newMetaModelStep(model_id, version, step_name);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+model_id);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "stepName: "+step_name);

		// The add path stores a time of 0 as given. Only addOrUpdateMetaModelStep turns 0 into
		// null.
		if (last_success_time != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastSuccessRunTime: "+ last_success_time);
				mms.setLastSuccessRunTime(last_success_time);
		}
		if (last_fail_time != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastFailRunTime: "+ last_fail_time);
				mms.setLastFailRunTime(last_fail_time);
		}
		// The times and is_complete are set outside the try, since only the string and byte
		// setters are covered by the length handler.
		if (is_complete != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isComplete: "+ is_complete );
				mms.setIsComplete(is_complete);
		}
		try {
			if (monitor_version != null) {
				if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "monitorVersion: "+monitor_version);
					mms.setMonitorVersion(monitor_version);
			}
			if (message != null) {
				if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: "+message);
					mms.setMessage(message);
			}
		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addMetaModelStep", "936", this,
		    		 new Object [] {model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version,
		    		message, isImmediatelyCommit });
		    throw new PersistenceException (e);
		}

		checkAndUpdateChanges();
	}//addMetaModelStep

	/**
	 * Adds the meta model step, or updates it if it already exists.
	 * A time of 0 clears the stored run time.
	 * @param model_id
	 * @param version
	 * @param step_name
	 * @param last_success_time
	 * @param last_fail_time
	 * @param is_complete
	 * @param monitor_version
	 * @param message
	 * @param isImmediatelyCommit
	 * @throws PersistenceException
	 */
	public void addOrUpdateMetaModelStep(String model_id, long version,
			String step_name, UTCDate last_success_time, UTCDate last_fail_time,
			Short is_complete, String monitor_version, byte[] message,
			boolean isImmediatelyCommit) throws PersistenceException
	{
		try {
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelStep" );

			// Same preparation as addOrUpdateCeiServerSource: set the schema, and set a connection
			// only if tom has none, before the lookup.
			tom.setSchemaName(getSchema());
		    if (tom.getConnection() == null)
		      tom.setConnection( getConnection());

		    // Steps are identified by model id, version and step name together. A differing
		    // version is a different step.
		    MetaModelStep mmStepExists = tom.getStepByModelIdAndVersionAndStepName(model_id, version, step_name, false);

		    // addMetaModelStep wraps its own length errors in PersistenceException, so the catch
		    // below sees only failures from the update branch.
		    if (mmStepExists  == null)

		    	addMetaModelStep(model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version, message, isImmediatelyCommit);
		    else {

				if (last_success_time != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastSuccessTime: "+ last_success_time);
					// On update, a UTCDate whose getTime() is 0 clears the stored success time
					// (sets null) instead of storing the epoch. For example, new time 0 clears the
					// column, a nonzero time replaces it, and a null argument leaves it unchanged.
					if(last_success_time.getTime() == 0L) {
						mmStepExists.setLastSuccessRunTime(null);
					}
					else {
						mmStepExists.setLastSuccessRunTime(last_success_time);
					}
				}
				if (last_fail_time != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastFailTime: "+ last_fail_time);
					// Same rule as the success time: 0 clears the stored fail time, null leaves it
					// as it is.
					if(last_fail_time.getTime() == 0L) {
						mmStepExists.setLastFailRunTime(null);
					}
					else {
						mmStepExists.setLastFailRunTime(last_fail_time);
					}
				}
				if (is_complete != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "is_complete: "+ is_complete );
					mmStepExists.setIsComplete(is_complete);
				}
				if (monitor_version != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "monitor_version: "+monitor_version);
					mmStepExists.setMonitorVersion(monitor_version);
				}
				// A non-null message replaces the stored bytes entirely.
				if (message != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: "+message);
					mmStepExists.setMessage(message);
				}
		    }

		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addOrUpdateMetaModelStep", "998", this,
		    		 new Object [] {model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version,
		    		message, isImmediatelyCommit });
		    throw new PersistenceException (e);
		}

		checkAndUpdateChanges();
	}//addOrUpdateMetaModelStep

}
