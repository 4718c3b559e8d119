package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.List;

/**
 * Repository over tom. Each public method sets the schema, attaches a connection only when tom has
 * none, works through tom, and normally ends with checkAndUpdateChanges.
 */
public class MonitorRepository extends MonitorBasePersistent
{
	private static final String CLASSNAME = MonitorRepository.class.getName();
	
	public void addOrUpdateMetaModelUnversioned(String modelId,
			byte[] generalProperties,
			String iStatus,
			String iType,
			String ceiCell,
			String ceiNode,
			String ceiServer,
			String ceiCluster,
			String ceiHost,
			String ceiPort,
			String ceiUserID,
			String ceiPassword,
			String grpProfileList,
			byte[] megaNameMapper,
			boolean forUpdate,
			String ceiServerID) throws PersistenceException {
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelUnversioned");
			}
			
			// The schema is set on every call, before any lookup. An existing connection on tom is
			// reused and never replaced.
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			MetaModelUnversioned modelRec = tom.getMetaModelUnversioned(modelId, false);
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,modelId);
			}
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,Boolean.valueOf(forUpdate));
			}
			
			// With no stored record the whole call becomes an insert, with forUpdate and
			// ceiServerID passed through unchanged. Only the update branch below calls
			// checkAndUpdateChanges here.
			if(modelRec == null) {
				addMetaModelUnversioned(modelId,generalProperties, iStatus, iType, ceiCell,ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,ceiUserID,ceiPassword,grpProfileList,megaNameMapper,forUpdate,ceiServerID);
			} else {
				// On update, a null argument leaves its column as it is, so this path cannot clear
				// a column to null. generalProperties is set before the try, outside the
				// InvalidLengthException handler.
				if(generalProperties != null ) {
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"generalProps: " + new String(generalProperties));
					}
					modelRec.setGeneralProperties(generalProperties);
				}
				// Any setter below may throw InvalidLengthException. Fields set before the failing
				// one stay changed on modelRec, but the exception is rethrown, so
				// checkAndUpdateChanges is skipped.
				try {
					if(iStatus != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iStatus: " + iStatus);
						}
						modelRec.setIntegrationStatus(iStatus);
					}
					if(iType != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iType: " + iType);
						}
						modelRec.setIntegrationType(iType);
					}
					if(ceiCell != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCell: " + ceiCell);
						}
						modelRec.setCEICell(ceiCell);
					}
					if(ceiNode != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiNode: " + ceiNode);
						}
						modelRec.setCEINode(ceiNode);
					}
					if(ceiServer != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServer: " + ceiServer);
						}
						modelRec.setCEIServer(ceiServer);
					}
					if(ceiCluster != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCluster: " + ceiCluster);
						}			
						modelRec.setCEICluster(ceiCluster);
					}
					if(ceiHost != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiHost: " + ceiHost);
						}
						modelRec.setCEIHost(ceiHost);
					}
					if(ceiPort != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPort: " + ceiPort);
						}
						modelRec.setCEIPort(ceiPort);
					}
					if(ceiUserID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiUserId: " + ceiUserID);
						}
						modelRec.setCEIUserID(ceiUserID);
					}
					if(ceiPassword != null ) {
						if(TraceLog.isTracing) {
							// The password value is masked in trace output.
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPassword: ********");
						}
						modelRec.setCEIPassword(ceiPassword);
					}
					if(grpProfileList != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"grpProfileList: " + grpProfileList);
						}
						modelRec.setCEIEventGroupProfileList(grpProfileList);
					}
					if(megaNameMapper != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"megaNameMapper: " + new String(megaNameMapper.toString()));
						}
						modelRec.setMegaNameMapper(megaNameMapper);
					}
					if(ceiServerID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServerId: " + ceiServerID);
						}
						modelRec.setServerId(ceiServerID);
					}
				} catch (InvalidLengthException e) {
					// On failure the error is traced, reported to FFDC with all arguments, and
					// wrapped in PersistenceException. Probe id "0004" is specific to this site,
					// and the deprecated overload uses "0005".
					if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
					final String methodName = "addOrUpdateMetaModelUnversioned";
					Object[] objArr = new Object[] {modelId,
							generalProperties,
							iStatus,
							iType,
							ceiCell,
							ceiNode,
							ceiServer,
							ceiCluster,
							ceiHost,
							ceiPort,
							ceiUserID,
							ceiPassword,
							grpProfileList,
							megaNameMapper,
							Boolean.valueOf(forUpdate),
							ceiServerID};

					FFDCFilter.processException(e,CLASSNAME + "." + methodName,"0004",this,objArr);
					throw new PersistenceException(e);
				} 
				// Runs only when every setter succeeded.
				checkAndUpdateChanges();
			}
	}

	//-----------------------------------------------------------------------------
		
	@Deprecated
	public void addOrUpdateMetaModelUnversioned(String modelId,
			byte[] generalProperties,
			String iStatus,
			String iType,
			String ceiCell,
			String ceiNode,
			String ceiServer,
			String ceiCluster,
			String ceiHost,
			String ceiPort,
			String ceiUserID,
			String ceiPassword,
			String grpProfileList,
			byte[] megaNameMapper,
			boolean forUpdate) throws PersistenceException {
			
			// This overload matches the one above, without ceiServerID. It never sets the server
			// id on update and inserts through the overload of addMetaModelUnversioned that has no
			// server id.
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelUnversioned");
			}
			
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			MetaModelUnversioned modelRec = tom.getMetaModelUnversioned(modelId, false);
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,modelId);
			}
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,Boolean.valueOf(forUpdate));
			}
			
			if(modelRec == null) {
				addMetaModelUnversioned(modelId,generalProperties, iStatus, iType, ceiCell,ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,ceiUserID,ceiPassword,grpProfileList,megaNameMapper,forUpdate);
			} else {
				if(generalProperties != null ) {
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"generalProps: " + new String(generalProperties));
					}
					modelRec.setGeneralProperties(generalProperties);
				}
				try {
					if(iStatus != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iStatus: " + iStatus);
						}
						modelRec.setIntegrationStatus(iStatus);
					}
					if(iType != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iType: " + iType);
						}
						modelRec.setIntegrationType(iType);
					}
					if(ceiCell != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCell: " + ceiCell);
						}
						modelRec.setCEICell(ceiCell);
					}
					if(ceiNode != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiNode: " + ceiNode);
						}
						modelRec.setCEINode(ceiNode);
					}
					if(ceiServer != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServer: " + ceiServer);
						}
						modelRec.setCEIServer(ceiServer);
					}
					if(ceiCluster != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCluster: " + ceiCluster);
						}			
						modelRec.setCEICluster(ceiCluster);
					}
					if(ceiHost != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiHost: " + ceiHost);
						}
						modelRec.setCEIHost(ceiHost);
					}
					if(ceiPort != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPort: " + ceiPort);
						}
						modelRec.setCEIPort(ceiPort);
					}
					if(ceiUserID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiUserId: " + ceiUserID);
						}
						modelRec.setCEIUserID(ceiUserID);
					}
					if(ceiPassword != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPassword: ********");
						}
						modelRec.setCEIPassword(ceiPassword);
					}
					if(grpProfileList != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"grpProfileList: " + grpProfileList);
						}
						modelRec.setCEIEventGroupProfileList(grpProfileList);
					}
					if(megaNameMapper != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"megaNameMapper: " + new String(megaNameMapper.toString()));
						}
						modelRec.setMegaNameMapper(megaNameMapper);
					}
				} catch (InvalidLengthException e) {
					if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
					final String methodName = "addOrUpdateMetaModelUnversioned";
					Object[] objArr = new Object[] {modelId,
							generalProperties,
							iStatus,
							iType,
							ceiCell,
							ceiNode,
							ceiServer,
							ceiCluster,
							ceiHost,
							ceiPort,
							ceiUserID,
							ceiPassword,
							grpProfileList,
							megaNameMapper,
							Boolean.valueOf(forUpdate)};

					FFDCFilter.processException(e,CLASSNAME + "." + methodName,"0005",this,objArr);
					throw new PersistenceException(e);
				} 
				checkAndUpdateChanges();
			}
	}
	
	//-----------------------------------------------------------------------------
	// UNVERSIONED META_KPI
	//-----------------------------------------------------------------------------

	/**
	 * clear the cache-related columns
	 * 
	 * @throws PersistenceException
	 */
	public boolean updateMetaKpiClearCache() throws PersistenceException {
		
		// success is never changed, so the method returns true or throws.
		boolean success = true;
		
		    tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
			
			// Clears the cache columns of every KPI regardless of model. A null or empty list
			// changes nothing, but checkAndUpdateChanges still runs.
			List metaKpiList = tom.getMetaKpis( false );
			if( metaKpiList != null ) {
				for( int i = 0; i < metaKpiList.size(); i++ ) {
					MetaKpi metaKpi = (MetaKpi)metaKpiList.get( i );
					metaKpi.setKpiCacheValue( null );
					metaKpi.setKpiLastCalculationTime( null );
				}
			}
			
			checkAndUpdateChanges();
									
			return success;
			
	}
	
	//-----------------------------------------------------------------------------
	
	
	/**
	 * clear the cache-related columns.
	 * 
	 * @param modelId
	 * @param versionId
	 * @throws PersistenceException
	 */
	public boolean updateMetaKpiClearCache( String modelId, long versionId ) throws PersistenceException {
		
		boolean success = true;
		
		    tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
					
			// Same as above, but only for the KPIs of one model id and version.
			List metaKpiList = tom.getMetaKpiByModelIdAndVersion( modelId, versionId, false );
			if( metaKpiList != null ) {
				for( int i = 0; i < metaKpiList.size(); i++ ) {
					MetaKpi metaKpi = (MetaKpi)metaKpiList.get( i );
					metaKpi.setKpiCacheValue( null );
					metaKpi.setKpiLastCalculationTime( null );
				}
			}
			
			checkAndUpdateChanges();
						
			return success;
			
	}
	
	//-----------------------------------------------------------------------------
	// META_MODEL_STEP
	//-----------------------------------------------------------------------------
	
	public int updateMetaModelStep(String modelId, 
			long versionId, 
			String stepName, 
			UTCDate lastSuccessRunTime, 
			UTCDate lastFailRunTime,
			String monitorVersion,
			Short isComplete,
			boolean forUpdate) throws PersistenceException {
		
		int returnCode = 0;
		
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaModelStep");
		}
		
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
					

		MetaModelStep modelStepRec = tom.getStepByModelIdAndVersionAndStepName(modelId, versionId, stepName, false);
		
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: " + versionId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"stepName: " + stepName);
		}
		
		// Returns -1 when no step matches modelId, versionId and stepName, and 0 otherwise.
		// Nothing is flushed on the -1 path.
		if(modelStepRec == null) {
			returnCode =  -1;
		} else {
			// a time of 0 clears the stored run time
			if(lastSuccessRunTime != null ) {
				if(TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG,"lastSuccessRunTime: " + lastSuccessRunTime);
				}
				// A null argument leaves the column unchanged, while a UTCDate whose getTime() is
				// 0 stores null. For example, new UTCDate(0) clears the value and null keeps it.
				modelStepRec.setLastSuccessRunTime((lastSuccessRunTime.getTime() == 0 ? null : lastSuccessRunTime));
			}
			if(lastFailRunTime != null ) {
				if(TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG,"lastFailRunTime: " + lastFailRunTime);
				}
				modelStepRec.setLastFailRunTime((lastFailRunTime.getTime() == 0 ? null : lastFailRunTime));
			}
			try {
				if(monitorVersion != null ) { 
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"monitorVersion: " + monitorVersion);
					}
					modelStepRec.setMonitorVersion(monitorVersion);
				}
				if(isComplete != null ) { 
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"monitorVersion: " + monitorVersion);
					}
					modelStepRec.setIsComplete(isComplete);
				}
				// This flush is inside the try, so a length failure in the setters skips it. The
				// run times set above the try are already on the record by then.
				checkAndUpdateChanges();
			} catch (InvalidLengthException ile) { 
				if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), ile)); }
				final String methodName = "updateMetaModelStep";
				Object[] objArr = new Object[] {modelId,
						Long.valueOf(versionId),
						stepName, 
						lastSuccessRunTime,
						lastFailRunTime,
						monitorVersion,
						isComplete,
						Boolean.valueOf(forUpdate)};

				FFDCFilter.processException(ile,CLASSNAME + "." + methodName,"1218",this,objArr);
				throw new PersistenceException(ile);
			}
		}
		return returnCode;
	}
	
	
	//-----------------------------------------------------------------------------
	// META_MONITORCONTEXT
	//-----------------------------------------------------------------------------

	public void updateMetaMonitorContextDiagram(String monitorContextId,
														long monitorContextVersion,
                                                        String diagram)
	   													throws PersistenceException
	{
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaMonitorContextDiagram");
		}

		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// This lookup passes true. When no context matches, nothing is set, but
		// checkAndUpdateChanges still runs.
		MetaMonitorContext metaMonitorContext = tom.getMetaMonitorContextByMCIdAndVersion(monitorContextId, monitorContextVersion, true);

		if ( metaMonitorContext != null ) {
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"diagram: " + new String(diagram));
			}
			// String.getBytes() encodes with the platform default charset, so the stored bytes
			// depend on the JVM's encoding.
			metaMonitorContext.setDiagram(diagram.getBytes());
		}

		checkAndUpdateChanges();
	}


	//-----------------------------------------------------------------------------
	// META_OUTBOUND_EVENT
	//-----------------------------------------------------------------------------
	
	public void addMetaOutboundEvent(String id,
			String modelId,
			long version,
			String displayName,		
			String contextId,
			String extensionName,
			String contextType) throws PersistenceException {
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaOutboundEvent");
			}
			
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			// The record is created from id and version before any setter runs. modelId and
			// contextId are then set even when null, while extensionName and contextType are
			// skipped when null.
			MetaOutboundEvent eventRec = tom.newMetaOutboundEvent(id, version);

			try {			
				if (TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelid: " + modelId);
				}
				eventRec.setModelId(modelId);
				if (displayName != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
					}
					// Display names over 1000 characters are cut to the first 1000, so a
					// 1200-character name stores characters 0 to 999. A null display name falls
					// back to id.
					if (displayName.length() > 1000)
						eventRec.setDisplayName(displayName.substring(0, 1000));
					else
						eventRec.setDisplayName(displayName);
					} else {
						if (TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName was null, so set to (id): " + id);
						}
						eventRec.setDisplayName(id);
				}
				if (TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "contextId: " + contextId);
				}
				eventRec.setContextId(contextId);
				if (extensionName != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "extensionName: " + extensionName);
					}
					eventRec.setExtensionName(extensionName);
				}
				if (contextType != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "contextType: " + contextType);
					}
					eventRec.setContextType(contextType);
				}
			} catch (InvalidLengthException e) {
				if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
				final String methodName = "addMetaOutboundEvent";
				Object[] objArr = new Object[] {id,
						modelId,
						Long.valueOf(version),
						displayName,
						contextId,
						extensionName,
						contextType};

				FFDCFilter.processException(e,CLASSNAME + "." + methodName,"1303",this,objArr);
				throw new PersistenceException(e);
			} 
	}
				
	//-----------------------------------------------------------------------------

	public List getMetaOutboundEventByDisplayName(String displayName) throws PersistenceException {
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaOutboundEventByDisplayName");
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
		}
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
		// Only displayName is used as the filter, and the lookup passes false.
		List theList = tom.getMetaOutboundEventByDisplayName(displayName, false);
		
		// checkAndUpdateChanges is called even though this method only reads.
		checkAndUpdateChanges();
					
		return theList;
	}

	//-----------------------------------------------------------------------------
	
	public List getMetaOutboundEventByDisplayNameAndVersion(String displayName, long version, boolean forUpdate) throws PersistenceException {
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaOutboundEventByDisplayNameAndVersion");
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "forUpdate: " + forUpdate);
		}
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
		// Filters on display name and version. The lookup passes false whatever forUpdate is.
		List theList = tom.getMetaOutboundEventByDisplayNameAndVersion(displayName, version, false);

		checkAndUpdateChanges();
					
		return theList;
	}
  
	//-----------------------------------------------------------------------------

	  public boolean doesModelExist(String modelId) throws  PersistenceException {

	    if(TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  doesModelExist");
	    }
	    if (TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	    }

	    tom.setSchemaName(getSchema());
	    if ( tom.getConnection() == null) {
	        tom.setConnection(getConnection());
	    }
	    // Existence is decided by the unversioned model record only, without looking at any
	    // version.
	    MetaModelUnversioned theRecord = tom.getMetaModelUnversioned(modelId, false);

	    // Runs before the result is examined, so it happens whether or not the model exists.
	    checkAndUpdateChanges();

	    if(theRecord == null) { 
	         return false; 
	     } 
	    return true;
	  }

	//-----------------------------------------------------------------------------

	  public boolean doesVersionExist(String modelId, long versionId) throws  PersistenceException {
	    
	    if(TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  doesVersionExist");
	    }
	     if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     }
	     if (TraceLog.isTracing) {
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + versionId);
         }
	     tom.setSchemaName(getSchema());
	     if ( tom.getConnection() == null ) {
	         tom.setConnection(getConnection());
	     }
	     // Checks one specific version of the model.
	     MetaModel theRecord = tom.getMetaModelByIdAndVersion(modelId, versionId, false);
	    
	     checkAndUpdateChanges();

	     if ( theRecord == null ) { 
	          return false; 
	      } 
	     return true;
	  
	  }


}
