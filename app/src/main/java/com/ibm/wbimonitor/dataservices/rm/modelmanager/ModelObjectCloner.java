/*
 * Builds replication-model objects (capture-side and apply-side table infos, capture and apply
 * servers, subscription sets, pruning settings and ETL targets) through the injected factory. Each
 * object is either filled fresh, with generated names and tablespaces taken from the shared pool,
 * or filled with names and settings carried over from a matching prior object. Every build method
 * first resets the shared clone_flag, then classifies its work as a new object, a plain copy, a
 * modified copy or a reuse of an existing object. It fills the result according to that class and
 * logs the class as a short code. Because the flag is a single field shared by all build methods,
 * getCloneIndicator reports only the most recent build call.
 */
package com.ibm.wbimonitor.dataservices.rm.modelmanager;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBRole;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelFactory;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMApplyMCTableInfo;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMCapture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMCTableInfo;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning_SQLReplication;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.utils.NameGenerator;
import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.wbimonitor.dataservices.util.DBMSUtil;
import com.ibm.wbimonitor.dataservices.util.EnhancedTablespacePoolImpl;
import com.ibm.wbimonitor.dataservices.util.Messages;
import com.ibm.wbimonitor.dataservices.util.PreferencesManager;
import com.ibm.ws.ffdc.FFDCFilter;

/**
 * <p>
 * Factory class to build model objects, either new or cloned from a previous observation model.
 * 
 */
public class ModelObjectCloner {

  private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

  /**
   * Values held by clone_flag. buildMCTableInfo, buildPruning and buildETL reset it to UNDEFINED
   * before their null check, so a null table leaves UNDEFINED rather than the previous call's
   * value.
   */
  protected static final int UNDEFINED     = 0;  // used when a clone has not been done
  protected static final int NEW_OBJECT    = 1;  // never done before, new object.
  protected static final int NEW_COPY      = 2;  // make a copy of previous obs model
  protected static final int MODIFIED_COPY = 3;  // make a copy of previous obs.model and adjust the parts that are changing
  protected static final int EXIST_COPY    = 4;  // model object already exists.

  /**
   * Used as a placeholder order for new ETL pruning and ETL targets, and as the starting CCD
   * tablespace size before the real minimum is computed.
   */
  private static final int DUMMY_VALUE = -1;
  
  /**
   * Source of every built object; each build method treats a null result from it as an internal
   * ModelBuildException.
   */
  private ObservationmodelFactory        factory         = null;
  /**
   * Asked for a tablespace name whenever a new or modified table needs one; plain copies reuse the
   * prior tablespace names instead.
   */
  private EnhancedTablespacePoolImpl TablespaceManager = null;

  /**
   * Classification of the latest build call, written by every build method and read by
   * getCloneIndicator and getCloneIndicatorString.
   */
  private int                   clone_flag        = UNDEFINED;

  /**
   * Prior-release model. Only buildRMCapture and buildRMApply search it, and only when neither the
   * caller nor the current model supplies a match; while it is null that search is skipped.
   */
  private RMObservationModel    PrevObservationModel = null;
  
  /**
   * Create the model builder. The builder has the model object factory needed to create model objects and a tablespace pool to
   * effectively manage the RM tablespaces.
   * @throw IllegalArgumentException
   */
  protected ModelObjectCloner(ObservationmodelFactory factory,
      EnhancedTablespacePoolImpl TablespaceManager) throws IllegalArgumentException {
    
    // This constructor sets no previous model, so buildRMCapture and buildRMApply can only reuse a
    // caller-supplied object or one already in the current model.
    PrevObservationModel = null;
    
    // Both collaborators are required; the CWMRM0001E message names the missing one, the value
    // "null" and this class.
    if (factory == null)
      throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[]
      {"Factory", "null", "ModelObjectCloner"}));
    if (TablespaceManager == null)
      throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[]
      {"TablespacePool", "null", "ModelObjectCloner"}));

    this.factory = factory;
    this.TablespaceManager = TablespaceManager;
    clone_flag = UNDEFINED;
  }

  /**
   * Create the model builder. The builder has the model object factory needed to create model objects and a tablespace pool to
   * effectively manage the RM tablespaces.
   * @param factory
   * @param TablespaceManager
   * @param anObsModel the previous observation model
   * @throw IllegalArgumentException
   */
  protected ModelObjectCloner(ObservationmodelFactory factory,
      EnhancedTablespacePoolImpl TablespaceManager,
      RMObservationModel anObsModel) throws IllegalArgumentException {
    
    // A null previous model is accepted and makes this instance behave like one from the
    // two-argument constructor.
    PrevObservationModel = anObsModel;
        
    if (factory == null)
      throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[]
      {"Factory", "null", "ModelObjectCloner"}));
    if (TablespaceManager == null)
      throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[]
      {"TablespacePool", "null", "ModelObjectCloner"}));

    this.factory = factory;
    this.TablespaceManager = TablespaceManager;
    clone_flag = UNDEFINED;
  }
    

  /**
   * Read this right after the build call of interest, because the next build call resets the flag
   * to UNDEFINED before classifying again.
   */
  protected int getCloneIndicator() {
    return clone_flag;
  }

  /**
   * Create a new RMMCTableInfo
   * @param mcTable The MonitoringContext table to be associated with the RMMCTableInfo
   * @param oldMCTable The prev-released MonitoringContext table to be associated with the RMMCTableInfo
   * @param mcTableInfo the prev-release RMMCTableInfo object associated with current release's 'mcTable' 
   * @return RMMCTableInfo The newly created object or null if 'mcTable' is null
   * @throws ModelBuildException
   *           Thrown when an error occurs during the build process
   * @throws InvalidModelException
   *           Thrown when an invalid argument or dbType is supplied
   */
  protected RMMCTableInfo buildMCTableInfo(MCTable mcTable, MCTable oldMCTable, RMMCTableInfo mcTableInfo) throws ModelBuildException,
      InvalidModelException {
    
    // Reset first, so that a null mcTable returns with UNDEFINED instead of the previous build's
    // classification.
    clone_flag = UNDEFINED;  
    
    if (mcTable == null)
      return null;
      
    RMMCTableInfo cnt = null;   
    
    // The object is created before classification; a null from the factory is reported as an
    // internal error.
    cnt = factory.createRMMCTableInfo();
    
    // This is an internal error
    if (cnt == null)
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", "RMMCTableInfo"));
    
    // Classification: no prior info gives NEW_OBJECT; with prior info, a table that
    // ModelComparator reports as changed against oldMCTable gives MODIFIED_COPY, otherwise
    // NEW_COPY. EXIST_COPY is never produced here.
    if (mcTableInfo == null)
      clone_flag = NEW_OBJECT;
    else {
      if (ModelComparator.hasTableChanged(mcTable, oldMCTable))
	clone_flag = MODIFIED_COPY; 
      else
	clone_flag = NEW_COPY;
    }
      
    // set the associated monitoring context
    cnt.setMCId(mcTable.getAssociatedMC().getMCName());
    
    // A copy keeps the prior info's name, so it refers to the same object. A new info is named
    // after the RM table, e.g. schema S and table T give "S.T".
    if(mcTableInfo!=null)
    	cnt.setName(mcTableInfo.getName());
    else
    	cnt.setName(mcTable.getRMSchema()+"."+mcTable.getRMTableName());
    		
    // A new CD table name joins the capture schema preference, a dot, the CD prefix preference and
    // a fresh unique ID; a copy keeps the prior CD table name.
    if(mcTableInfo!=null)
    	cnt.setCDTableName(mcTableInfo.getCDTableName());
    else
		cnt.setCDTableName(PreferencesManager.getNormalizedStringPreference("DEFAULT_CAPTURE_SCHEMA_NAME") + "."
        	+ PreferencesManager.getNormalizedStringPreference("DEFAULT_CD_TABLENAME_PREFIX")
        	+ NameGenerator.getNextUniqueID());
      
    // The minimum CD size is recomputed for every classification, including plain copies, so a
    // copy can carry a different size than its prior info.
    int _minCDTableSize = DBMSUtil.getMinimumPageSizeForCDTable(mcTable, 0);
    cnt.setCDTablespaceSize(_minCDTableSize);
    
	//setting the data tablespace for data clone action
	if( (clone_flag == MODIFIED_COPY) || (clone_flag == NEW_OBJECT) )
	    cnt.setCDTablespaceName(TablespaceManager.getTablespace(
	        ModelObjectMapper.getDBMSTypeConstant(mcTable.getParentDB().getDBType()),
	        ModelObjectMapper.getDatabaseRoleConstant(mcTable.getParentDB().getDBRole()),
	        18, 11,
	        _minCDTableSize));
	else{
		// Only NEW_COPY keeps the prior CD tablespace. A new or modified table gets one from the
		// pool for the parent database's type and role, with arguments 18 and 11 and the minimum
		// size. mcTableInfo is non-null here because NEW_COPY is set only when it is.
		cnt.setCDTablespaceName(mcTableInfo.getCDTablespaceName());
	}
    
	
    // The purge predicate always comes from the current table, never from the prior info.
    cnt.setMCPurgePredicate(mcTable.getPurgePredicate());

    // Logs the object's class, its name and the clone code, e.g. "NC" for a plain copy.
    RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
    {cnt.getClass().getName(), cnt.getName(), getCloneIndicatorString()}));    
    
    return cnt;
  }

  /**
   * Creates a RMCapture
   * @param service
   * @param rmCapture
   * @param mc
   * @return RMCapture The newly created object or null if an unsupported dbType is supplied
   * @throws ModelBuildException
   *           Thrown when an error occurs during the build process.
   */
  protected RMCapture buildRMCapture(RMService service, RMCapture rmCapture, RMMonitoringContext mc) throws ModelBuildException {

    RMCapture          _newRMCapture = null;
    RMObservationModel prevObsModel = null;      
    RMCapture          prevMatchingCapture = null;
    
    // Reset before the lookup; every path below sets a definite classification before returning.
    clone_flag = UNDEFINED;  
    
    try {

      // Lookup order: a capture supplied by the caller wins; otherwise the current model is
      // searched, and failing that the previous model.
      if( rmCapture != null )
    	  clone_flag = NEW_COPY;
      else {
    	  // The current model is the one held by the service's master service; a matching capture
    	  // found there is reused rather than copied.
    	  prevObsModel = service.getRMMasterService().getRMObservationModel();
    	  prevMatchingCapture = ModelNavigator.getNextRMCaptureForGroup(prevObsModel, service, mc);
          if( prevMatchingCapture != null ) {
        	  // exact copy of the matching capture
        	  clone_flag = EXIST_COPY;
        	  
        	  RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
        	       {prevMatchingCapture.getClass().getName(), prevMatchingCapture.getName(), getCloneIndicatorString()}));    
	    
	          // The existing capture is returned unchanged with EXIST_COPY, skipping the type
	          // switch; the caller gets an object that already belongs to the current model.
	          return prevMatchingCapture;
          } else {
	        
        	  // no corresponding capture in current release. Find out in the previous release
        	  if( PrevObservationModel != null )
        		  rmCapture = ModelNavigator.getNextRMCaptureForGroup(PrevObservationModel, service, mc);
        
        	  // Whether the previous model held a matching capture decides between NEW_OBJECT and
        	  // a copy built from that capture.
        	  if( rmCapture == null )
        		  clone_flag = NEW_OBJECT;  // we don't even have one in the previous release.
        	  else
        		  clone_flag = NEW_COPY;
          }
      }
      
      // if not found in the previous release, then we will have to create a new one
      if( rmCapture == null )
    	  clone_flag = NEW_OBJECT;
      else
    	  clone_flag = NEW_COPY;
      
      // From here clone_flag is NEW_OBJECT when no prior capture was found and NEW_COPY otherwise.
      // The target database's type value selects the concrete class, and any value other than 0 or
      // 2 returns null with that flag left set.
      switch (service.getTargetDB().getDBType().getValue()) {
        case 0:
          // Value 0 builds through createRMDB2Capture, copying name, control tablespace, log path
          // and UOW tablespace from a prior capture when there is one.
          _newRMCapture = factory.createRMDB2Capture();
          if (_newRMCapture == null)
            throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", _newRMCapture.getClass().getName()));

	         // A prior capture must be an RMDB2Capture here; any other type fails the cast, and
	         // the catch below wraps that into ModelBuildException.
	         RMDB2Capture _oldDB2RMCapture = (RMDB2Capture) rmCapture;

	         // A new capture's name is the capture server prefix preference followed by a fresh
	         // unique ID.
	         if( _oldDB2RMCapture != null )
	             ((RMDB2Capture)_newRMCapture).setName(_oldDB2RMCapture.getName());
	         else
	        	 ((RMDB2Capture)_newRMCapture).setName(PreferencesManager.getNormalizedStringPreference("DEFAULT_CAPTURE_SERVERNAME_PREFIX")
		               + NameGenerator.getNextUniqueID());
	         
	         // A new control tablespace comes from the pool for the source database's type and
	         // role (the switch itself uses the target's type), with arguments 20 and 11 and size
	         // 6. The size is then set to 6 for copies as well.
	         if( _oldDB2RMCapture != null )
	             ((RMDB2Capture)_newRMCapture).setCtrlTablespaceName(_oldDB2RMCapture.getCtrlTablespaceName());
	         else
	                 ((RMDB2Capture)_newRMCapture).setCtrlTablespaceName(TablespaceManager.getTablespace(
	             ModelObjectMapper.getDBMSTypeConstant(service.getSourceDB().getDBType()),
	             ModelObjectMapper.getDatabaseRoleConstant(service.getSourceDB().getDBRole()),
	             20, 11,
	             6));
	         
	         ((RMDB2Capture)_newRMCapture).setCtrlTablespaceSize(6);
	         
	         // A copy keeps the prior log path. A new capture picks a preference by the source
	         // database's role: STATE_LITERAL uses STATE_CAPTURE_LOG_PATH, any other role uses
	         // RUNTIME_CAPTURE_LOG_PATH.
	         if( _oldDB2RMCapture != null )
	             ((RMDB2Capture)_newRMCapture).setLogPath(_oldDB2RMCapture.getLogPath());
	         else {
	        	 if( service.getSourceDB().getDBRole() == DBRole.STATE_LITERAL )
	                 ((RMDB2Capture)_newRMCapture).setLogPath(PreferencesManager.getPreference("STATE_CAPTURE_LOG_PATH"));
	        	 else
	                 ((RMDB2Capture)_newRMCapture).setLogPath(PreferencesManager.getPreference("RUNTIME_CAPTURE_LOG_PATH"));	        
	         }
	         // The UOW tablespace is set only when the source database's type value is also 0;
	         // otherwise it is left unset.
	         if (service.getSourceDB().getDBType().getValue() == 0) {
	             if( _oldDB2RMCapture != null )
	             ((RMDB2Capture)_newRMCapture).setCtrlUOWTableSpaceName(_oldDB2RMCapture.getCtrlUOWTableSpaceName());
	           else
	               ((RMDB2Capture)_newRMCapture).setCtrlUOWTableSpaceName(TablespaceManager.getTablespace(
	                 ModelObjectMapper.getDBMSTypeConstant(service.getSourceDB().getDBType()),
	                 ModelObjectMapper.getDatabaseRoleConstant(service.getSourceDB().getDBRole()),
	                 20, 11,
	                 6));
	         }
 
	         break;
	         
        // Value 2 builds through createRMOracleCapture and always gets a freshly generated name;
        // nothing is copied from a prior capture.
        case 2:
          _newRMCapture = factory.createRMOracleCapture();
          _newRMCapture.setName(PreferencesManager.getNormalizedStringPreference("DEFAULT_CAPTURE_SERVERNAME_PREFIX") + NameGenerator.getNextUniqueID());     
          break;
          
        // Unsupported type values yield null, and no log entry is written.
        default:
          return null;
      }

      // Reached only for a newly built capture; the EXIST_COPY path logged and returned earlier.
      RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
      {_newRMCapture.getClass().getName(), _newRMCapture.getName(), getCloneIndicatorString()}));

    } catch (Exception _ex) {
      // Any exception, including a ModelBuildException thrown above, is reported to FFDC and
      // rethrown as ModelBuildException with CWMRM1013E naming the service, with the original
      // exception as the cause.
      FFDCFilter.processException(
          _ex,
          "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelObjectCloner.buildRMCapture",
          "376", this);
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1013E", service.getName()), _ex);
    }

    return _newRMCapture;
  }
  
  /**
   * Creates a RMApply
   * @param service
   * @param rmApply
   * @param mc
   * @return RMApply The newly created object or null if an unsupported dbType is supplied
   * @throws ModelBuildException
   *           Thrown when an error occurs during the build process.
   */
  protected RMApply buildRMApply(RMService service, RMApply rmApply, RMMonitoringContext mc) throws ModelBuildException {
     
    RMApply           _newRMApply = null;
    RMObservationModel prevObsModel = null;      
    RMApply          prevMatchingApply = null;
    
    // Reset before the lookup, mirroring buildRMCapture.
    clone_flag = UNDEFINED;  
    
    try {

      // Same lookup order as buildRMCapture: the caller's apply, then the current model through
      // the master service, then the previous model, using getNextRMApplyForGroup.
      if( rmApply != null )
    	  clone_flag = NEW_COPY;
      else {
    	  prevObsModel = service.getRMMasterService().getRMObservationModel();
    	  prevMatchingApply = ModelNavigator.getNextRMApplyForGroup(prevObsModel, service, mc);
          if( prevMatchingApply != null ) {
        	  // exact copy of the matching apply
        	  clone_flag = EXIST_COPY;
        	  
        	  RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
        	       {prevMatchingApply.getClass().getName(), prevMatchingApply.getName(), getCloneIndicatorString()}));    
	    
	          // A match in the current model is returned as is with EXIST_COPY, without building a
	          // new object.
	          return prevMatchingApply;
          } else {
	        
        	  // no corresponding apply in current release. Find out in the previous release
        	  if( PrevObservationModel != null )
        		  rmApply = ModelNavigator.getNextRMApplyForGroup(PrevObservationModel, service, mc);
        
        	  // The result from the previous model alone decides between NEW_OBJECT and NEW_COPY
        	  // for the object built below.
        	  if( rmApply == null )
        		  clone_flag = NEW_OBJECT;  // we don't even have one in the previous release.
        	  else
        		  clone_flag = NEW_COPY;
          }
      }
      
      // Only target type value 0 is built here; any other value returns null with the
      // classification left set and no log entry.
      switch (service.getTargetDB().getDBType().getValue()) {
        case 0:
          _newRMApply = factory.createRMDB2Apply();
          if (_newRMApply == null)
            throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", _newRMApply.getClass().getName()));

	         // A prior apply must be an RMDB2Apply; otherwise the cast fails and the catch
	         // rethrows it as ModelBuildException.
	         RMDB2Apply _oldDB2RMApply = (RMDB2Apply) rmApply;

	         // A new apply's name is the apply server prefix preference followed by a fresh unique
	         // ID.
	         if( _oldDB2RMApply != null )
	             ((RMDB2Apply)_newRMApply).setName(_oldDB2RMApply.getName());
	         else
	        	 ((RMDB2Apply)_newRMApply).setName(PreferencesManager.getNormalizedStringPreference("DEFAULT_APPLY_SERVERNAME_PREFIX")
		               + NameGenerator.getNextUniqueID());
	         
	         // Unlike the capture, a new control tablespace is requested for the target database's
	         // type and role, with arguments 20 and 11 and size 6. The size is then fixed at 6 for
	         // copies too.
	         if( _oldDB2RMApply != null )
	             ((RMDB2Apply)_newRMApply).setCtrlTablespaceName(_oldDB2RMApply.getCtrlTablespaceName());
	         else
	                 ((RMDB2Apply)_newRMApply).setCtrlTablespaceName(TablespaceManager.getTablespace(
	             ModelObjectMapper.getDBMSTypeConstant(service.getTargetDB().getDBType()),
	             ModelObjectMapper.getDatabaseRoleConstant(service.getTargetDB().getDBRole()),
	             20, 11,
	             6));
	         
	         ((RMDB2Apply)_newRMApply).setCtrlTablespaceSize(6);
	         
	         // A copy keeps its log path. A new apply chooses by the source database's role:
	         // STATE_LITERAL gives RUNTIME_APPLY_LOG_PATH, any other role gives
	         // HISTORICAL_APPLY_LOG_PATH.
	         if( _oldDB2RMApply != null )
	             ((RMDB2Apply)_newRMApply).setLogPath(_oldDB2RMApply.getLogPath());
	         else {
	        	 if( service.getSourceDB().getDBRole() == DBRole.STATE_LITERAL )
	                 ((RMDB2Apply)_newRMApply).setLogPath(PreferencesManager.getPreference("RUNTIME_APPLY_LOG_PATH"));
	        	 else
	                 ((RMDB2Apply)_newRMApply).setLogPath(PreferencesManager.getPreference("HISTORICAL_APPLY_LOG_PATH"));	        
	         }
	         break;
	         
        default:
          return null;
      }

      RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
      {_newRMApply.getClass().getName(), _newRMApply.getName(), getCloneIndicatorString()}));

    } catch (Exception _ex) {
      // Failures are reported to FFDC and rethrown as ModelBuildException with CWMRM1014E naming
      // the service.
      FFDCFilter.processException(
          _ex,
          "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelObjectCloner.buildRMApply",
          "471", this);
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1014E", service.getName()), _ex);
    }

    return _newRMApply;
  }

  /**
   * Creates a RMSubscriptionSet
   * @param rmDB2Apply
   * @param rmSS
   * @param prevDB2Apply
   * @param mc
   * @return RMSubscriptionSet The newly created object
   * @throws ModelBuildException
   *           Thrown when an error occurs during the build process.
   */
  protected RMSubscriptionSet buildRMSubscriptionSet(RMDB2Apply rmDB2Apply, RMSubscriptionSet rmSS, RMDB2Apply prevDB2Apply, RMMonitoringContext mc)
  throws ModelBuildException {
    RMSubscriptionSet newRSS = null;
    RMSubscriptionSet prevMatchingRmSS = null;
    // Reset so that each call reports its own classification.
    clone_flag = UNDEFINED;  
    
    try {
        
    	// Lookup order: the caller's set, then a set already under the current apply rmDB2Apply,
    	// then one under prevDB2Apply when given.
    	if( rmSS != null )
        	  clone_flag = NEW_COPY;
          else {
        	  // rmDB2Apply is dereferenced on every path without a caller-supplied set; its
        	  // service is passed to both searches, including the one over prevDB2Apply.
        	  prevMatchingRmSS = ModelNavigator.getNextRMApplySSForGroup(rmDB2Apply, mc, rmDB2Apply.getRMService());
              if( prevMatchingRmSS != null ) {
            	  // exact copy of the matching subscription set
            	  clone_flag = EXIST_COPY;
            	  
            	  RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
            	       {prevMatchingRmSS.getClass().getName(), prevMatchingRmSS.getSetName(), getCloneIndicatorString()}));    
        	    
        	    // An existing set under the current apply is returned unchanged with EXIST_COPY.
        	    return prevMatchingRmSS;
              } else {
        	        
        	      // no corresponding subscription set in current release. Find out in the previous release
                  if( prevDB2Apply != null )
            		  rmSS= ModelNavigator.getNextRMApplySSForGroup(prevDB2Apply, mc, rmDB2Apply.getRMService());
            
                  // With no match in the current apply, the previous apply's result decides
                  // between NEW_OBJECT and NEW_COPY.
                  if( rmSS == null )
            		  clone_flag = NEW_OBJECT;  // we don't even have one in the previous release.
                  else
            		  clone_flag = NEW_COPY;
              }
    	  }
    	
      // Only the set name is filled, so a copy differs from a new set only in keeping the prior
      // name.
      newRSS = factory.createRMSubscriptionSet();

      if (newRSS == null)
        throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", newRSS.getClass().getName()));
      
      // A new set name is the subscription set prefix preference followed by a fresh unique ID.
      if( rmSS != null )
          newRSS.setSetName(rmSS.getSetName());
      else
          newRSS.setSetName(PreferencesManager.getNormalizedStringPreference("DEFAULT_SUBSCRIPTIONSET_PREFIX") + NameGenerator.getNextUniqueID());
      
          
      RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
      {newRSS.getClass().getName(), newRSS.getSetName(), getCloneIndicatorString()}));

    } catch (Exception _ex) {
      // Failures are reported to FFDC and rethrown as ModelBuildException with CWMRM1015E naming
      // rmDB2Apply.
      FFDCFilter.processException(
          _ex,
          "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelObjectCloner.buildRMSubscriptionSet",
          "533", this);
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1015E", rmDB2Apply.getName()), _ex);
    }

    return newRSS;
  }
  
  
  /**
   * Create a new RMApplyMCTableInfo
   * @param mcTable The MonitoringContext table to be associated with the RMApplyMCTableInfo
   * @param oldmcTable The Previous-Release MonitoringContext table
   * @param rmss The SubscriptionSet whose apply target database is used. This SubscriptionSet has already been built.
   * @param oldappmcTableInfo The Previous-Release RMApplyMCTableInfo;
   * @return RMApplyMCTableInfo The newly created object
   * @throws ModelBuildException Thrown when an error occurs during the build process
   */
  protected RMApplyMCTableInfo buildRMApplyMCTableInfo(MCTable mcTable, MCTable oldmcTable, RMSubscriptionSet rmss, RMApplyMCTableInfo oldappmcTableInfo)
  throws ModelBuildException {

    // Replaced by the computed CCD minimum before use.
    int _minTablespaceSize = DUMMY_VALUE;
    RMApplyMCTableInfo appmcTableInfo = null;
    
    // Reset before classifying this build.
    clone_flag = UNDEFINED;  
    
    try {
        
      // Same classification as buildMCTableInfo: no prior info gives NEW_OBJECT, and a table that
      // ModelComparator reports changed gives MODIFIED_COPY, otherwise NEW_COPY.
      if( oldappmcTableInfo == null )
	clone_flag = NEW_OBJECT;
      else {
	  if( ModelComparator.hasTableChanged(mcTable, oldmcTable) )
	      clone_flag = MODIFIED_COPY;
	  else
	      clone_flag = NEW_COPY;
      }
      
      // Created after classification; a null from the factory raises ModelBuildException.
      appmcTableInfo = factory.createRMApplyMCTableInfo();
      
      if (appmcTableInfo == null)
        throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", appmcTableInfo.getClass().getName()));

      // The CCD minimum is recomputed on every path, so copies also get the current size.
      _minTablespaceSize = DBMSUtil.getMinimumPageSizeForCCDTable(mcTable, 0);
      
      // The target database is reached through the subscription set's apply and its service, so
      // rmss must already be linked to an apply.
      RMDatabase db = rmss.getRMDB2Apply().getRMService().getTargetDB();

      // Copy path: every name, including the backup, CM and trigger names, is kept from the prior
      // info.
      if( oldappmcTableInfo != null ) {
          appmcTableInfo.setMCId(mcTable.getAssociatedMC().getMCName());          
          appmcTableInfo.setName(oldappmcTableInfo.getName());
          appmcTableInfo.setCCDTableName(oldappmcTableInfo.getCCDTableName());
          // Each of the three tablespaces is kept only for NEW_COPY; MODIFIED_COPY requests a
          // fresh one from the pool for the target database, with arguments 19 and 11 and the new
          // minimum size.
          appmcTableInfo.setCCDTablespaceSize(_minTablespaceSize);
          //setting the data tablespace for data clone action
          if( clone_flag == NEW_COPY )
        	  appmcTableInfo.setCCDTablespaceName(oldappmcTableInfo.getCCDTablespaceName());
          else
              appmcTableInfo.setCCDTablespaceName(TablespaceManager.getTablespace(
        	      ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
        	      ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
        	      19,
        	      11,
        	      _minTablespaceSize));          
          // Same keep-or-reallocate rule as the CCD tablespace, applied to the backup table.
          appmcTableInfo.setCCDBackupTablename(oldappmcTableInfo.getCCDBackupTablename());
          if( clone_flag == NEW_COPY )
        	  appmcTableInfo.setCCDBackupTableTableSpaceName(oldappmcTableInfo.getCCDBackupTableTableSpaceName());
          else
              appmcTableInfo.setCCDBackupTableTableSpaceName(TablespaceManager.getTablespace(
        	      ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
        	      ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
        	      19,
        	      11,
        	      _minTablespaceSize));          
          // Same rule again for the CM backup table; the trigger name below is kept
          // unconditionally.
          appmcTableInfo.setCCDBackupCMTablename(oldappmcTableInfo.getCCDBackupCMTablename());
          if( clone_flag == NEW_COPY )
        	  appmcTableInfo.setCCDBackupCMTableTableSpaceName(oldappmcTableInfo.getCCDBackupCMTableTableSpaceName());
          else
              appmcTableInfo.setCCDBackupCMTableTableSpaceName(TablespaceManager.getTablespace(
        	      ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
        	      ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
        	      19,
        	      11,
        	      _minTablespaceSize));                  
          appmcTableInfo.setCCDBackupTriggerName(oldappmcTableInfo.getCCDBackupTriggerName());
      } else {
          // New path: named after the RM table, e.g. schema S and table T give "S.T".
          appmcTableInfo.setName(mcTable.getRMSchema()+"."+mcTable.getRMTableName());
          appmcTableInfo.setMCId(mcTable.getAssociatedMC().getMCName());          
          // The CCD name joins the apply schema preference, a dot, the CCD prefix preference and a
          // fresh unique ID; the backup, CM and trigger names below are derived from it.
          appmcTableInfo.setCCDTableName(PreferencesManager.getNormalizedStringPreference("DEFAULT_APPLY_SCHEMA_NAME") + "."
                  + PreferencesManager.getNormalizedStringPreference("DEFAULT_CCD_TABLENAME_PREFIX") + NameGenerator.getNextUniqueID());
          appmcTableInfo.setCCDTablespaceSize(_minTablespaceSize);
          // The three tablespaces are separate pool requests with identical arguments; whether
          // they share a name is decided by the pool.
          appmcTableInfo.setCCDTablespaceName(TablespaceManager.getTablespace(
              ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
              ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
              19,
              11,
              _minTablespaceSize));          
          // Suffixes derive companion names, e.g. CCD name "A.C7" gives "A.C7_bkup", "A.C7_cm" and
          // "A.C7_trigger".
          appmcTableInfo.setCCDBackupTablename(appmcTableInfo.getCCDTableName() + "_bkup");
          appmcTableInfo.setCCDBackupTableTableSpaceName(TablespaceManager.getTablespace(
              ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
              ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
              19,
              11,
              _minTablespaceSize));          
          appmcTableInfo.setCCDBackupCMTablename(appmcTableInfo.getCCDTableName() + "_cm");
          appmcTableInfo.setCCDBackupCMTableTableSpaceName(TablespaceManager.getTablespace(
              ModelObjectMapper.getDBMSTypeConstant(db.getDBType()), 
              ModelObjectMapper.getDatabaseRoleConstant(db.getDBRole()),
              19,
              11,
              _minTablespaceSize));          
          appmcTableInfo.setCCDBackupTriggerName(appmcTableInfo.getCCDTableName() + "_trigger");
      }


      RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
      {appmcTableInfo.getClass().getName(), appmcTableInfo.getName(), getCloneIndicatorString()}));

    } catch (Exception _ex) {
      // Failures are reported to FFDC and rethrown as ModelBuildException with CWMRM1016E, the
      // schema and table name joined without a separator, and the set name.
      FFDCFilter.processException(
          _ex,
          "com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelObjectCloner.buildRMApplyMCTableInfo",
          "642", this);
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1016E", new String[]
      {mcTable.getRMSchema() + mcTable.getRMTableName(), rmss.getSetName()}), _ex);

    }
    return appmcTableInfo;
  }

  /**
   * Create an RMOMPruning object depending on the type of database for which the pruning is
   * done.
   * @param rmMCTable
   * @param oldRMMCTable
   * @param oldPruning
   * @returns the newly created RMOMPruning. Returns null if 'rmMCTable' is null.
   * @throws ModelBuildException Thrown when an error occurs during the build process
   * @throws InvalidModelException Thrown when the previous pruning is not an RMOMPruning_SQLReplication
   */
  protected RMOMPruning buildPruning(MCTable rmMCTable, MCTable oldRMMCTable, RMOMPruning oldPruning) throws ModelBuildException,
  		InvalidModelException {

	RMOMPruning _pruning = null;
	// Reset before the null check, so a null table leaves UNDEFINED.
	clone_flag = UNDEFINED;  
	
	if (rmMCTable == null)
		return null;
  	
  	// Classification matches buildMCTableInfo; here it only affects the logged code, since a
  	// modified copy copies the same fields as a plain copy.
  	if( oldPruning == null )
  		clone_flag = NEW_OBJECT;
  	else{
	    if( ModelComparator.hasTableChanged(rmMCTable, oldRMMCTable) )
	    	clone_flag = MODIFIED_COPY;
	    else
	    	clone_flag = NEW_COPY;
  	}
  	
    // Only parent database type value 0 builds a pruning object; for other values _pruning stays
    // null, no log entry is written and null is returned with the classification set.
    if (rmMCTable.getParentDB().getDBType().getValue() == 0) {
    	
      _pruning = factory.createRMOMPruning_SQLReplication();
      
      if (_pruning == null)
    	  throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E",
  	              "RMOMPruning_SQLReplication"));
      // A copy takes all five trigger fields from the prior pruning. A new one uses the RM schema
      // and table as the top table, the fixed schema "WBIRMADM", a trigger name of "MCPruneTrig_"
      // plus a unique ID, and schedule 60.
      if( oldPruning != null) {
    	  if( oldPruning instanceof RMOMPruning_SQLReplication ) {
    		  ((RMOMPruning_SQLReplication)_pruning).setTopTableSchemaName(((RMOMPruning_SQLReplication)oldPruning).getTopTableSchemaName());
    		  ((RMOMPruning_SQLReplication)_pruning).setTopTableName(((RMOMPruning_SQLReplication)oldPruning).getTopTableName());
    		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerSchema(((RMOMPruning_SQLReplication)oldPruning).getPruneTriggerSchema());
    		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerName(((RMOMPruning_SQLReplication)oldPruning).getPruneTriggerName());
    		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerSchedule(((RMOMPruning_SQLReplication)oldPruning).getPruneTriggerSchedule());
    	  } else {
    		  // A prior pruning of any other subtype cannot be copied and is rejected.
    		  throw new InvalidModelException();
    	  }
    	  
      } else {
		  ((RMOMPruning_SQLReplication)_pruning).setTopTableSchemaName(rmMCTable.getRMSchema());
		  ((RMOMPruning_SQLReplication)_pruning).setTopTableName(rmMCTable.getRMTableName());
		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerSchema("WBIRMADM"); 
		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerName("MCPruneTrig_" + NameGenerator.getNextUniqueID());
		  ((RMOMPruning_SQLReplication)_pruning).setPruneTriggerSchedule(60);
      }
    }
    
    // Logged as schema.table of the top table.
    if (_pruning != null)
      RMLogger.log(3, Messages.getFormattedString("CWMRM1012I", new String[]
      {_pruning.getClass().getName(), _pruning.getTopTableSchemaName()+"."+_pruning.getTopTableName(), getCloneIndicatorString()}));
      
    return _pruning;
  }

  /**
   * Creates a RMETLPruning
   * @param oldETLPruning
   * @return RMETLPruning newly created RMETLPruning.
   * @throws ModelBuildException Thrown when an error occurs during the build process
   */
  protected RMETLPruning buildRMETLPruning(RMETLPruning oldETLPruning) throws ModelBuildException {
	RMETLPruning newRMETLPruning = null;
	// Reset before classification.
	clone_flag = UNDEFINED;  

    newRMETLPruning = factory.createRMETLPruning();

    if (newRMETLPruning == null)
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", "RMETLPruning"));

    // Only two outcomes are possible here: NEW_OBJECT without a prior pruning and NEW_COPY with
    // one, with no change comparison.
    if( oldETLPruning == null )
    	clone_flag = NEW_OBJECT;
    else
    	clone_flag = NEW_COPY;
    
    if( clone_flag == NEW_OBJECT ) {
      // New object: the schema comes from preferences and the name is the ETL prefix plus "P_"
      // plus a unique ID, e.g. prefix "X" and ID 5 give "XP_5". Order starts at DUMMY_VALUE and
      // retention at 0.
      newRMETLPruning.setRMETLPruningSPSchema(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME"));
      newRMETLPruning.setRMETLPruningSPName(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX") + "P_" + NameGenerator.getNextUniqueID());
      newRMETLPruning.setRMETLPruningSPInterval(1440);
      newRMETLPruning.setRMETLPruningSPOrder(DUMMY_VALUE);
      newRMETLPruning.setRMETLPruningSPRetentionPolicy(0);
    } else {
    	// A copy keeps schema, name, order and retention from the prior pruning.
    	newRMETLPruning.setRMETLPruningSPSchema(oldETLPruning.getRMETLPruningSPSchema());
    	newRMETLPruning.setRMETLPruningSPName(oldETLPruning.getRMETLPruningSPName());
    	// The interval is set to 1440 on copies as well, rather than taken from the prior pruning.
    	newRMETLPruning.setRMETLPruningSPInterval(1440);
    	newRMETLPruning.setRMETLPruningSPOrder(oldETLPruning.getRMETLPruningSPOrder());
    	newRMETLPruning.setRMETLPruningSPRetentionPolicy(oldETLPruning.getRMETLPruningSPRetentionPolicy());    	
    }
    
    // Logged under the stored procedure name.
    RMLogger.log(3, Messages.getFormattedString("CWMRM1012I",
        new String[]{newRMETLPruning.getClass().getName(), newRMETLPruning.getRMETLPruningSPName(), getCloneIndicatorString()}));

    return newRMETLPruning;
  }

  /**
   * Specifies the update propagation information of the replication source tables in an RMTarget
   * @param rmMCTable
   * @param rmTable
   * @param oldRmTarget
   * @return RMTarget The newly created object or null if 'rmMCTable' is null
   * @throws ModelBuildException Thrown when an error occurs during the build
   *           process
   * @throws InvalidModelException Thrown when the table type is not supported
   */
  protected RMTarget buildETL(MCTable rmMCTable, RMTable rmTable, RMTarget oldRmTarget) throws ModelBuildException, InvalidModelException {
    RMTarget _rmTarget = null;
    // Reset before the null check, so a null table returns with UNDEFINED.
    clone_flag = UNDEFINED;  
    
    if (rmMCTable == null)
      return null;

    if( oldRmTarget == null )
    	clone_flag = NEW_OBJECT;
    else {
      // Change is judged by ModelComparator against rmTable, covering the table or its mapping,
      // rather than against a prior MCTable.
      if( ModelComparator.hasTableOrMappingChanged(rmMCTable, rmTable) )
          	clone_flag = MODIFIED_COPY;
          else
          	clone_flag = NEW_COPY;
      
    }
  
    // Created after classification; a null from the factory raises ModelBuildException.
    _rmTarget = factory.createRMTarget();

    if (_rmTarget == null)
      throw new ModelBuildException(Messages.getFormattedString("CWMRM1002E", "RMTarget"));
    
    // Used only in the exception message for an unsupported table type.
    String qualifiedTableName = rmMCTable.getRMSchema() + "." + rmMCTable.getRMTableName();

    // Copy path: stored procedure schema, name, interval and order, and temp and error table
    // names, are all taken from the prior target.
    if( oldRmTarget != null ) {
    	_rmTarget.setRMSPSchema(oldRmTarget.getRMSPSchema());
    	_rmTarget.setRMSPName(oldRmTarget.getRMSPName());
    	_rmTarget.setRMSPInterval(oldRmTarget.getRMSPInterval());
    	_rmTarget.setRMSPOrder(oldRmTarget.getRMSPOrder());
    	_rmTarget.setRMTempTableSchema(oldRmTarget.getRMTempTableSchema());
    	_rmTarget.setRMTempTableName(oldRmTarget.getRMTempTableName());
    	
        // Temp and error tablespaces are kept only for NEW_COPY; MODIFIED_COPY requests new ones
        // from the pool with arguments 21 and 11 and sizes from the DBMSUtil temp and error
        // minimums.
        if( clone_flag == NEW_COPY )
        	_rmTarget.setRMTempTableTableSpaceName(oldRmTarget.getRMTempTableTableSpaceName());
        else
        	_rmTarget.setRMTempTableTableSpaceName(TablespaceManager.getTablespace(
              ModelObjectMapper.getDBMSTypeConstant(rmMCTable.getParentDB().getDBType()), 
              ModelObjectMapper.getDatabaseRoleConstant(rmMCTable.getParentDB().getDBRole()),
              21, 
              11,
              DBMSUtil.getMinimumPageSizeForRMTempTable(rmMCTable)));          
        _rmTarget.setRMErrorTableSchema(oldRmTarget.getRMErrorTableSchema());
    	_rmTarget.setRMErrorTableName(oldRmTarget.getRMErrorTableName());
        if( clone_flag == NEW_COPY )
        	_rmTarget.setRMErrorTableTableSpaceName(oldRmTarget.getRMErrorTableTableSpaceName());
        else
        	_rmTarget.setRMErrorTableTableSpaceName(TablespaceManager.getTablespace(
              ModelObjectMapper.getDBMSTypeConstant(rmMCTable.getParentDB().getDBType()), 
              ModelObjectMapper.getDatabaseRoleConstant(rmMCTable.getParentDB().getDBRole()),
              21,
              11,
              DBMSUtil.getMinimumPageSizeForRMErrorTable(rmMCTable)));          
        
    } else {
    	// New path: the stored procedure name is the ETL prefix preference plus a fresh unique ID.
    	_rmTarget.setRMSPName(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX") + NameGenerator.getNextUniqueID());
    	_rmTarget.setRMSPSchema(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME"));
        
        // Set the etl_interval. The value is based on the table DB Role
        if (rmMCTable.getParentDB().getDBRole() == DBRole.RUNTIME_LITERAL) {
          // The population interval depends on the parent database's role: RUNTIME_LITERAL uses
          // RUNTIME_POPULATION_INTERVAL, any other role uses HISTORICAL_POPULATION_INTERVAL.
          _rmTarget.setRMSPInterval(PreferencesManager.getIntPreference("RUNTIME_POPULATION_INTERVAL"));
        } else {
          _rmTarget.setRMSPInterval(PreferencesManager.getIntPreference("HISTORICAL_POPULATION_INTERVAL"));
        }
        
        // Table types are matched case-insensitively, so "fact" passes. DIMENSION, FACT and
        // STRAIGHT all get DUMMY_VALUE as order; any other type throws InvalidModelException, and
        // no target is returned.
        if (rmMCTable.getRMTableType().equalsIgnoreCase("DIMENSION")) {
          _rmTarget.setRMSPOrder(DUMMY_VALUE);
        } else if (rmMCTable.getRMTableType().equalsIgnoreCase("FACT")) {
          _rmTarget.setRMSPOrder(DUMMY_VALUE);
        } else if (rmMCTable.getRMTableType().equalsIgnoreCase("STRAIGHT")) {
          _rmTarget.setRMSPOrder(DUMMY_VALUE);
        } else
          throw new InvalidModelException(Messages.getFormattedString("CWMRM1016E", new String[]
          {qualifiedTableName, rmMCTable.getParentDB().getDBName(), rmMCTable.getRMTableType()}));;

        /* table objects */
        _rmTarget.setRMTempTableName(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_WORKTABLE_NAME_PREFIX") + NameGenerator.getNextUniqueID());
        // Temp table names come from preferences plus a fresh unique ID, and its tablespace from
        // the pool with arguments 21 and 11 and the temp table minimum.
        _rmTarget.setRMTempTableSchema(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_WORKTABLE_SCHEMANAME"));
   	 	_rmTarget.setRMTempTableTableSpaceName(TablespaceManager.getTablespace(
            ModelObjectMapper.getDBMSTypeConstant(rmMCTable.getParentDB().getDBType()), 
            ModelObjectMapper.getDatabaseRoleConstant(rmMCTable.getParentDB().getDBRole()),
            21, 
            11,
            DBMSUtil.getMinimumPageSizeForRMTempTable(rmMCTable)));          

        // The error table follows the same pattern with its own preferences and the error table
        // minimum size.
        _rmTarget.setRMErrorTableName(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_ERRORTABLE_NAME_PREFIX") + NameGenerator.getNextUniqueID());
        _rmTarget.setRMErrorTableSchema(PreferencesManager.getNormalizedStringPreference("DEFAULT_ETL_ERRORTABLE_SCHEMANAME"));
        _rmTarget.setRMErrorTableTableSpaceName(TablespaceManager.getTablespace(
            ModelObjectMapper.getDBMSTypeConstant(rmMCTable.getParentDB().getDBType()), 
            ModelObjectMapper.getDatabaseRoleConstant(rmMCTable.getParentDB().getDBRole()),
            21, 
            11,
            DBMSUtil.getMinimumPageSizeForRMErrorTable(rmMCTable)));          
    }
            
    // Logged as schema.name of the stored procedure.
    RMLogger.log(3, Messages.getFormattedString("CWMRM1012I",
        new String[]
        {_rmTarget.getClass().getName(), _rmTarget.getRMSPSchema() + "." + _rmTarget.getRMSPName(), getCloneIndicatorString()}));

    return _rmTarget;
  }

  /**
   * Maps the flag to the two-letter code used in log messages; UNDEFINED or any unknown value
   * gives "UNDEF". For example, buildRMETLPruning(null) leaves NEW_OBJECT, so the code "NO" is
   * logged.
   */
  private String getCloneIndicatorString() {
    switch (clone_flag) {
    case NEW_OBJECT :
      return "NO";
    case NEW_COPY :
      return "NC";
    case MODIFIED_COPY :
      return "MC";
    case EXIST_COPY :
      return "EC";
    default:
      return "UNDEF";
    }
  }
  
}
