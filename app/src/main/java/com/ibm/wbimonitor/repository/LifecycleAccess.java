/*
 * Gives callers one data-access object for a monitor model's lifecycle. It reads and writes CEI
 * server sources through the inherited monrepos repository, copying each record into a
 * CeiServerSourceBean. It reads and writes model, version and step rows of the REPOS.LC_* tables
 * with prepared statements, using the shared helpers prepareLC, closeLC and lcFailure. It also
 * runs raw SQL on the inherited connection, counts live top-level instances and clears the KPI
 * cache. Error-queue recovery suspends DMS scheduler tasks, drives MoveInstanceUtil over each
 * top-level monitoring context and folds their status codes into one result. Model ids come in two
 * forms, with a leading slash for repository calls and without for meta-model and lifecycle calls,
 * and two helpers convert between them.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.CeiServerSource;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.repository.beans.CeiServerSourceBean;
import com.ibm.wbimonitor.repository.beans.RepositoryModelBean;
import com.ibm.wbimonitor.repository.beans.RepositoryStepBean;
import com.ibm.wbimonitor.repository.beans.RepositoryVersionBean;
import com.ibm.wbimonitor.repository.exceptions.InstanceMoveException;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.eclipse.emf.common.util.EList;

/**
 * The class keeps no instance fields of its own. Its state comes from BaseAccess and is reached
 * through getConnection(), getDbmsType() and monrepos, which every method here relies on.
 */
public class LifecycleAccess extends BaseAccess {
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2014.";
  /**
   * These are the return codes processErrorQueueRecovery puts in retMsg[0]. Their numeric order
   * matters: the recovery keeps the smallest status any context reports, so FAILURE (-1) outranks
   * COMPLETE_WITH_WARNINGS (0), which outranks SUCCESS (1). This class sets NOT_DONE (-2) itself
   * only when a DMS run status stops the recovery before anything is moved.
   */
  public static final long SUCCESS = 1;
  public static final long COMPLETE_WITH_WARNINGS = 0;
  public static final long FAILURE = -1;
  public static final long NOT_DONE = -2;

  private static final String CLASSNAME = LifecycleAccess.class.getName();
  private static Logger logger = Logger.getLogger(CLASSNAME);

  /**
   * Each constructor hands its connection source (connection, data source or data source name) to
   * the matching BaseAccess constructor and does nothing further.
   */
  public LifecycleAccess(Connection conn) throws SQLException {
    super(conn);
  }
  
  public LifecycleAccess(DataSource ds) throws SQLException {
    super(ds);
  }

  public LifecycleAccess(String dataSourceName) throws SQLException {
    super(dataSourceName);
  }
  
  /**
   * Relies entirely on the implicit no-argument BaseAccess constructor for the connection and
   * repository setup.
   */
  public LifecycleAccess() throws SQLException { }
  

  
  /**
   * Returns a new list with one bean per stored source. An empty repository list gives an empty
   * list, never null. A PersistenceException is logged at SEVERE, recorded to FFDC and rethrown
   * wrapped in DataAccessException.
   */
  public List getAllCeiServerSources() throws DataAccessException {
    final String CLASS_METHOD = "getAllCeiServerSources()";
    
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry");

    List retVal = new ArrayList();
    
    try {
        List dataList = monrepos.getAllCeiServerSources();

        for (int i = 0; i < dataList.size(); i++) {
            CeiServerSource ceisrv = (CeiServerSource) dataList.get(i);
            
            // The same fourteen setters are repeated in getCeiServerSourceByServerId and
            // getCeiServerSourceByAlias. A new CeiServerSource field has to be copied in all three
            // places and also passed in addOrUpdateCeiServerSource.
            CeiServerSourceBean sb = new CeiServerSourceBean();
            
            sb.setServerId(ceisrv.getServerId());
            sb.setAlias( ceisrv.getAlias() );
            sb.setDescription(ceisrv.getDescription() );
            sb.setDefaultServer( ceisrv.getDefaultServer() );
            sb.setCell( ceisrv.getCell() );
            sb.setNode( ceisrv.getNode() );
            sb.setServer( ceisrv.getServer() );
            sb.setClusterId( ceisrv.getClusterId() );
            sb.setHost( ceisrv.getHost() );
            sb.setRmiPort( ceisrv.getRmiPort() );
            sb.setEventGroupProfileList( ceisrv.getEventGroupProfileList() );
            sb.setAuthAlias( ceisrv.getAuthAlias() );
            sb.setQueueBypassConfig( ceisrv.getQueueBypassConfig() );
            sb.setQueueBasedConfig( ceisrv.getQueueBasedConfig() );
            
            retVal.add(sb);
            }
        }  catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE , CLASSNAME, CLASS_METHOD,
                    Messages.getMessage("CWMDS2036E"), e);
            
            FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "99", this);
            
            throw new DataAccessException(e);
        }
      
    return retVal;
  }   

    /**
     * Looks the source up by its key. Returns null, not an exception, when no source has this
     * server id, and traces either the bean or null at exit.
     */
    public CeiServerSourceBean getCeiServerSourceByServerId(String serverId) throws DataAccessException {
        final String CLASS_METHOD = "getCeiServerSource(String serverId)";
      
        CeiServerSourceBean retVal = null;
      
        try
        {
          if ( logger.isLoggable(WsLevel.FINER) )
              logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry: String serverId " + serverId);
  
          CeiServerSource ceisrv = monrepos.getCeiServerSource(serverId);
  
          if(ceisrv != null) {
              CeiServerSourceBean sb = new CeiServerSourceBean();
              
              sb.setServerId(ceisrv.getServerId());
              sb.setAlias( ceisrv.getAlias() );
              sb.setDescription(ceisrv.getDescription() );
              sb.setDefaultServer( ceisrv.getDefaultServer() );
              sb.setCell( ceisrv.getCell() );
              sb.setNode( ceisrv.getNode() );
              sb.setServer( ceisrv.getServer() );
              sb.setClusterId( ceisrv.getClusterId() );
              sb.setHost( ceisrv.getHost() );
              sb.setRmiPort( ceisrv.getRmiPort() );
              sb.setEventGroupProfileList( ceisrv.getEventGroupProfileList() );
              sb.setAuthAlias( ceisrv.getAuthAlias() );
              sb.setQueueBypassConfig( ceisrv.getQueueBypassConfig() );
              sb.setQueueBasedConfig( ceisrv.getQueueBasedConfig() );
              
      
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit: retVal = " + sb.toString() );
              
              retVal = sb;
          } else {
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit: retVal = null" );
          }
        }
        catch(PersistenceException e){
          if( logger.isLoggable(Level.SEVERE) )
              logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS2036E"), e);
          
          FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "218", this, new Object[] {serverId} );
              
          throw new DataAccessException(e);
        }
      
      return retVal;
    }

    /**
     * Only the first source the repository returns for the alias is used. Any others with the same
     * alias are ignored, in whatever order the repository lists them. An empty list gives null.
     */
    public CeiServerSourceBean getCeiServerSourceByAlias(String alias) throws DataAccessException {
        final String CLASS_METHOD = "getCeiServerSourceByAlias(String alias)";
      
        CeiServerSourceBean retVal = null;
      
        try
        {
          if ( logger.isLoggable(WsLevel.FINER) )
              logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry: String alias " + alias);
  
          List datalist = monrepos.getCeiServerSourcesByAlias(alias);
  
          if(datalist.size() > 0) {
              CeiServerSourceBean sb = new CeiServerSourceBean();
              CeiServerSource ceisrv = (CeiServerSource)datalist.get(0);
              
              sb.setServerId(ceisrv.getServerId());
              sb.setAlias( ceisrv.getAlias() );
              sb.setDescription(ceisrv.getDescription() );
              sb.setDefaultServer( ceisrv.getDefaultServer() );
              sb.setCell( ceisrv.getCell() );
              sb.setNode( ceisrv.getNode() );
              sb.setServer( ceisrv.getServer() );
              sb.setClusterId( ceisrv.getClusterId() );
              sb.setHost( ceisrv.getHost() );
              sb.setRmiPort( ceisrv.getRmiPort() );
              sb.setEventGroupProfileList( ceisrv.getEventGroupProfileList() );
              sb.setAuthAlias( ceisrv.getAuthAlias() );
              sb.setQueueBypassConfig( ceisrv.getQueueBypassConfig() );
              sb.setQueueBasedConfig( ceisrv.getQueueBasedConfig() );
  
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit: retVal = " + sb.toString() );
              
              retVal = sb;
          } else {
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit: retVal = null" );
          }
        }
        catch(PersistenceException e){
          if( logger.isLoggable(Level.SEVERE) )
              logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS2036E"), e);
          
          FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "0001", this, new Object[] {alias} );
              
          throw new DataAccessException(e);
        }
      
      return retVal;
    }

    /**
     * Checks run in order. A null alias gives null with no write. An alias already in use gives
     * null when the bean has no server id. Otherwise a missing server id is generated from the
     * alias, and the whole bean is written.
     */
    public CeiServerSourceBean addOrUpdateCeiServerSource(CeiServerSourceBean ceisrv) throws DataAccessException {
        final String CLASS_METHOD = "addOrUpdateCeiServerSource(CeiServerSourceBean ceisrv)";
        
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry: CeiServerSourceBean rvb = " + ceisrv.toString() );
      
        // retVal is the very object passed in, so setting the generated server id below also
        // changes what the caller gets back and the bean it still holds.
        CeiServerSourceBean retVal = ceisrv;
        
        if ( ceisrv.getAlias() == null ) {
            if( logger.isLoggable(Level.SEVERE) )
                logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS6152E"));
            
            return null;
        }
        
        // check to see if we can get this by alias, if we can and there is no serverId, then we need to abort as these
        // should be unique.
        
        CeiServerSourceBean tmp = getCeiServerSourceByAlias(ceisrv.getAlias());
        
        // When a server id is supplied, the alias lookup result is not compared with it, so the
        // write below goes ahead whichever id the alias currently belongs to.
        if ( tmp != null && ceisrv.getServerId() == null ) {
            Object[] args = { ceisrv.getAlias() };
            
            if( logger.isLoggable(Level.SEVERE) )
                logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS6153E"), args);
            
            return null;
        } 
        
        // This check works on server ids, while the one above works on aliases. For example, a new
        // bean with alias "cei" gets server id "cei" when no source uses that id, or "cei_1" when
        // one does.
        if( ceisrv.getServerId() == null ) {
            // generate a unique server id for the new CEI server source
            
            ceisrv.setServerId(getUniqueCeiServerId(ceisrv.getAlias()));
        }
        
        
        try
        {
            // Every bean field goes to the repository in this single call, nulls included. Unlike
            // addOrUpdateRepositoryVersion, no per-field selection is made here.
            monrepos.addOrUpdateCeiServerSource( ceisrv.getServerId(), ceisrv.getAlias(), ceisrv.getDescription(),
                    ceisrv.getDefaultServer(), ceisrv.getCell(), ceisrv.getNode(), 
                    ceisrv.getServer(), ceisrv.getClusterId(), ceisrv.getHost(), ceisrv.getRmiPort(), 
                    ceisrv.getEventGroupProfileList(), ceisrv.getAuthAlias(), ceisrv.getQueueBypassConfig(),
                    ceisrv.getQueueBasedConfig());
  
            if ( logger.isLoggable(WsLevel.FINER) )
                logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit");
        }
        catch(PersistenceException e){
            if( logger.isLoggable(Level.SEVERE) )
                logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS2036E"), e);
            
            FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "263", this, new Object[] {ceisrv} );
                
            throw new DataAccessException(e);
        }
    
        return retVal;
      
    }
    /**
     * Candidates are checked against existing server ids, not aliases. For example, if "cei" and
     * "cei_1" are taken, the result is "cei_2". If the lookup throws, the exception goes to
     * FFDC and is rethrown as a DataAccessException.
     */
    private String getUniqueCeiServerId(String alias) throws DataAccessException {
        final String CLASS_METHOD = "getUniqueCeiServerId(String alias)";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry alias = " + alias);
    
        boolean foundUniqueName = false;
        // The bare alias is tried first. Numbered suffixes start at 1 only after a clash.
        String uniqueID = alias;
        int uniqueNum = 1;
        CeiServerSource querySrv = null;
    
        try 
        {
            // Each candidate costs one repository read. The loop stops at the first id with no
            // source, so k taken candidates in a row cost k + 1 reads.
            while (! foundUniqueName) {
                querySrv= monrepos.getCeiServerSource(uniqueID);
                // uniqueNum++ is a post-increment, so suffixes run _1, _2, and so on. Each one is
                // appended to the original alias, never to the previous candidate, so "cei_1" is
                // followed by "cei_2", not "cei_1_2".
                if (querySrv != null) {
                    // Try the alias with an appended number
                    uniqueID = alias + "_" + uniqueNum++;
                } else {
                    foundUniqueName = true;
                }
            }
        } 
        catch (PersistenceException e) 
        {
            FFDCFilter.processException( e, CLASSNAME + ".getUniqueKpiId", "1758", this, new Object[] {alias} );
            throw new DataAccessException(e);
        }
    
        if (logger.isLoggable(Level.FINEST))
            logger.log(Level.FINEST, CLASS_METHOD, "Unique CEI SERVER ID: " + uniqueID);
    
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit  Unique CEI Server ID = " + uniqueID);
    
        return uniqueID;
    }

  /**
   * Returns an open statement on the inherited connection. The caller owns it and must close it.
   * Both trace records are written before the statement is created.
   */
  public Statement createStatement()
      throws SQLException
  {
    final String CLASS_NAME = "createStatement()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Entry");
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit");
    }
    return getConnection().createStatement();
  }
  
  /**
   * Runs one SQL string on a throwaway statement that is closed in the finally block, even when
   * execute throws. Returns JDBC's flag, which is true when the first result is a result set.
   */
  public boolean execute(String sql)
      throws SQLException
  {
    final String CLASS_NAME = "execute(String sql)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Entry: sql = " + sql);
    }
    Statement stmt = getConnection().createStatement();

    boolean retVal;
    try {
      retVal = stmt.execute(sql);
    } finally {
      stmt.close();
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: retVal = " + retVal);
    }
    return retVal;
  }
  
  /**
   * The statement cannot be closed before returning, because closing it would also close the
   * returned result set.
   */
  public ResultSet executeQuery(String sql)
      throws SQLException
  {
    final String CLASS_NAME = "executeQuery(String sql)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Entry: sql = " + sql);
    }
    
    Statement stmt = getConnection().createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    
    // closeOnCompletion, from JDBC 4.1, makes the statement close itself once its result set is
    // closed. The caller must close rs to release both.
    stmt.closeOnCompletion();

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: retVal = " + rs);
    }
    return rs;
  }
  
  /**
   * Returns the driver's update count, for example 3 when three rows change or 0 for statements
   * that return nothing. The statement is closed in finally on both paths.
   */
  public int executeUpdate(String sql)
      throws SQLException
  {
    final String CLASS_NAME = "executeUpdate(String sql)";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Entry: sql = " + sql);
    }
    Statement stmt = getConnection().createStatement();
    int retVal;
    try {
      retVal = stmt.executeUpdate(sql);
    } finally {
      stmt.close();
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: retVal = " + retVal);
    }
    return retVal;
  }
  
  /**
   * Adds a leading slash to the model id if it does not already start with one.
   * @param modelId
   * @return modelId with a leading slash
   */
  private String convertModelIdToReposStyle(String modelId) {
      // For example, "Mdl" becomes "/Mdl" and "/Mdl" comes back unchanged, so applying it twice is
      // harmless. A null id throws NullPointerException.
      if (! modelId.startsWith("/"))
          return "/" + modelId;
      else 
          return modelId;
  }
  
  /**
   * Returns the versions of the model that the meta-model holds, in the order it lists them.
   */
  public long[] getAllVersionsOfModel(String modelId) throws DataAccessException {
      try {
          // The id goes to the meta-model as given, with no slash conversion. An empty version
          // list gives an empty array.
          List<ModelVersion> versions = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(modelId);
          long[] retVal = new long[versions.size()];
          for (int i = 0; i < retVal.length; i++) {
              // Only the numeric version of each ModelVersionId is kept.
              retVal[i] = versions.get(i).getModelVersionId().getModelVersion();
          }
          return retVal;
      } catch (MetaModelPersistenceException e) {
          FFDCFilter.processException(e, CLASSNAME + ".getAllVersionsOfModel(String modelId)", "1", this, new Object[] {modelId});
          throw new DataAccessException(e);
      }
  }

  /**
   * The lifecycle services keep models, versions and steps in REPOS.LC_MODEL, LC_VERSION and
   * LC_STEP; the methods below read and write the same rows. Returns null when the model is not
   * registered.
   */
  public RepositoryModelBean getRepositoryModel(String modelId) throws DataAccessException {
      PreparedStatement ps = null;
      try {
          // Thirteen columns are read and mapped by position onto the bean constructor, and its
          // two trailing arguments are left null. If several rows matched, only the first would be
          // used.
          ps = prepareLC("select MODELID, GENERALPROPERTIES, INTEGRATIONSTATUS, INTEGRATIONTYPE, CEICELL, CEINODE, CEISERVER, "
                  + "CEICLUSTER, CEIHOST, CEIPORT, CEIUSERID, CEIPASSWORD, CEIEVENTGROUPPROFILELISTNAME from REPOS.LC_MODEL where MODELID = ?", modelId);
          ResultSet rs = ps.executeQuery();
          if (!rs.next())
              return null;
          return new RepositoryModelBean(rs.getString(1), rs.getBytes(2), rs.getString(3), rs.getString(4), rs.getString(5),
                  rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(9), rs.getString(10), rs.getString(11),
                  rs.getString(12), rs.getString(13), null, null);
      } catch (SQLException e) {
          // lcFailure builds the exception but does not throw it. The throw here lets the compiler
          // see that this path ends the method.
          throw lcFailure(e, "getRepositoryModel(String modelId)", new Object[] {modelId});
      } finally {
          // Under JDBC, closing the statement also closes rs. This happens on every path,
          // including the early null return.
          closeLC(ps);
      }
  }

  /** Returns null when no version is installed as this application. */
  public RepositoryVersionBean getRepositoryVersion(String application) throws DataAccessException {
      // Matches on the APPLICATION column. No order is given, so with several matches the first
      // row the database returns wins.
      List<RepositoryVersionBean> versions = readVersions("APPLICATION = ?", application);
      return versions.isEmpty() ? null : versions.get(0);
  }

  /** Returns null when the version is not registered; version 0 stands for the model's latest version. */
  public RepositoryVersionBean getRepositoryVersion(String modelId, long version) throws DataAccessException {
      // For version 0 the rows are sorted newest VERSIONDATE first and the head is taken, so
      // stored versions 100 and 250 give 250. Any other value must equal VERSIONDATE exactly.
      List<RepositoryVersionBean> versions = version == 0 ? readVersions("MODELID = ? order by VERSIONDATE desc", modelId)
              : readVersions("MODELID = ? and VERSIONDATE = ?", modelId, Long.valueOf(version));
      return versions.isEmpty() ? null : versions.get(0);
  }

  /**
   * Both isRepositoryVersion forms read the full row, including decompressing the model, only to
   * compare the result with null.
   */
  public boolean isRepositoryVersion(String application) throws DataAccessException {
      return getRepositoryVersion(application) != null;
  }

  public boolean isRepositoryVersion(String modelId, long version) throws DataAccessException {
      return getRepositoryVersion(modelId, version) != null;
  }

  /** Returns null when the version has no step of this name. */
  public RepositoryStepBean getRepositoryStep(String modelId, long version, String step) throws DataAccessException {
      // The extra clause begins with " and" because readSteps appends it to its own where clause.
      // Its placeholder takes the third parameter, after model id and version.
      List<RepositoryStepBean> steps = readSteps(" and STEPNAME = ?", modelId, Long.valueOf(version), step);
      return steps.isEmpty() ? null : steps.get(0);
  }

  /** Returns an empty array when the version has no steps. */
  public RepositoryStepBean[] getRepositorySteps(String modelId, long version) throws DataAccessException {
      // An empty clause selects every step of the version. There is no order by, so the array
      // order is whatever the database returns.
      return readSteps("", modelId, Long.valueOf(version)).toArray(new RepositoryStepBean[0]);
  }

  /**
   * Only the columns the bean holds a value for are written, so a bean carrying just the key and
   * one flag changes that flag alone. A version that is not registered yet is inserted.
   */
  public void addOrUpdateRepositoryVersion(RepositoryVersionBean v) throws DataAccessException {
      // values[i] is written to VERSION_COLUMNS[i + 2], because the first two columns are the key.
      // This array must keep the order of VERSION_COLUMNS from CURRENTSTATE on. The model is
      // compressed here to match the decompress in readVersions.
      Object[] values = {v.getCurrentState(), v.getInitialState(), v.getTargetState(), v.getApplication(), compress(v.getModel()),
              v.getCube(), v.getDiagrams(), v.getGeneralProperties(), v.getAbxHost(), v.getAbxPort(), v.getAbxUser(),
              v.getAbxPassword(), v.getIntegrationStatus(), v.getReplacementVersionDate(), v.getIsStopRequested(),
              v.getApplicationUpdate()};
      List<String> columns = new ArrayList<String>();
      List<Object> params = new ArrayList<Object>();
      // For example, a bean with only the current state and the stop flag set keeps values[0] and
      // values[14]. That gives columns CURRENTSTATE and ISSTOPREQUESTED, with their values in
      // params in the same order.
      for (int i = 0; i < values.length; i++) {
          if (values[i] != null) {
              columns.add(VERSION_COLUMNS[i + 2]);
              params.add(values[i]);
          }
      }
      String sql;
      // The existence check is a separate read made through getRepositoryVersion before the write,
      // and it decides between update and insert.
      if (isRepositoryVersion(v.getModelId(), v.getVersion())) {
          // When an existing row has nothing to change, no statement runs at all.
          if (columns.isEmpty())
              return;
          // Continuing the example, the SQL is "update REPOS.LC_VERSION set CURRENTSTATE = ?,
          // ISSTOPREQUESTED = ? where MODELID = ? and VERSIONDATE = ?". The key values are
          // appended after the column values to match that placeholder order.
          sql = "update REPOS.LC_VERSION set " + String.join(" = ?, ", columns) + " = ? where MODELID = ? and VERSIONDATE = ?";
          params.add(v.getModelId());
          params.add(Long.valueOf(v.getVersion()));
      } else {
          // For an insert, the key columns and key values go to the front of both lists, so column
          // and parameter positions stay aligned. A bean with no other values still inserts a row
          // holding only the key.
          columns.add(0, "MODELID");
          columns.add(1, "VERSIONDATE");
          params.add(0, v.getModelId());
          params.add(1, Long.valueOf(v.getVersion()));
          // nCopies yields one ? per column. With only CURRENTSTATE set this produces "(MODELID,
          // VERSIONDATE, CURRENTSTATE) values (?, ?, ?)".
          sql = "insert into REPOS.LC_VERSION (" + String.join(", ", columns) + ") values ("
                  + String.join(", ", java.util.Collections.nCopies(columns.size(), "?")) + ")";
      }
      PreparedStatement ps = null;
      try {
          // toArray keeps list order, and prepareLC binds that order as parameters 1, 2, 3 and
          // onward.
          ps = prepareLC(sql, params.toArray());
          ps.executeUpdate();
      } catch (SQLException e) {
          throw lcFailure(e, "addOrUpdateRepositoryVersion(RepositoryVersionBean v)", new Object[] {v});
      } finally {
          closeLC(ps);
      }
  }

  /**
   * The column order here is shared. readVersions reads these columns by position 1 to 18, and
   * addOrUpdateRepositoryVersion maps its values array to index i + 2 with both key columns first.
   * Reordering this array means changing both methods.
   */
  private static final String[] VERSION_COLUMNS = {"MODELID", "VERSIONDATE", "CURRENTSTATE", "INITIALSTATE", "TARGETSTATE",
      "APPLICATION", "MODEL", "CUBE", "DIAGRAMS", "GENERALPROPERTIES", "ABXHOST", "ABXPORT", "ABXUSERID", "ABXPASSWORD",
      "INTEGRATIONSTATUS", "REPLACEMENTVERSIONDATE", "ISSTOPREQUESTED", "APPLICATIONUPDATE"};

  /**
   * The where fragment is inserted into the SQL as text and must contain one ? for each value in
   * params, in order. The values are bound, not concatenated.
   */
  private List<RepositoryVersionBean> readVersions(String where, Object... params) throws DataAccessException {
      List<RepositoryVersionBean> retVal = new ArrayList<RepositoryVersionBean>();
      PreparedStatement ps = null;
      try {
          // the version's schema is the one its metadata names, under the repository style of the model id
          ps = prepareLC("select " + String.join(", ", VERSION_COLUMNS) + ", (select SCHEMA_NAME from " + ProfileUtil.getSchemaQualifier()
                  + ".META_MODEL_T where MODEL_ID = '/' || MODELID and VERSION = VERSIONDATE) from REPOS.LC_VERSION where " + where, params);
          // Column 19 is the scalar subquery. When META_MODEL_T has no row for the version it
          // yields null, which leaves the bean's schema null.
          ResultSet rs = ps.executeQuery();
          while (rs.next()) {
              // The key goes to the constructor. Every other column is then set by its position,
              // which follows VERSION_COLUMNS.
              RepositoryVersionBean v = new RepositoryVersionBean(rs.getString(1), rs.getLong(2));
              v.setCurrentState(rs.getString(3));
              v.setInitialState(rs.getString(4));
              v.setTargetState(rs.getString(5));
              v.setApplication(rs.getString(6));
              // the model is kept compressed, as the lifecycle services store it
              v.setModel(ZipUtil.decompress(rs.getBytes(7)));
              v.setCube(rs.getBytes(8));
              v.setDiagrams(rs.getBytes(9));
              v.setGeneralProperties(rs.getBytes(10));
              v.setAbxHost(rs.getString(11));
              // getObject keeps a database NULL as null, whereas getInt would turn it into 0. The
              // casts expect the driver to return Integer for ABXPORT and Long for
              // REPLACEMENTVERSIONDATE.
              v.setAbxPort((Integer) rs.getObject(12));
              v.setAbxUser(rs.getString(13));
              v.setAbxPassword(rs.getString(14));
              v.setIntegrationStatus(rs.getString(15));
              v.setReplacementVersionDate((Long) rs.getObject(16));
              // toShort accepts whatever Number type the driver returns for these flag columns and
              // keeps null as null.
              v.setIsStopRequested(toShort(rs.getObject(17)));
              v.setApplicationUpdate(toShort(rs.getObject(18)));
              v.setSchema(rs.getString(19));
              retVal.add(v);
          }
      } catch (SQLException | IOException e) {
          // The bound params double as the FFDC diagnostic arguments.
          throw lcFailure(e, "readVersions(String where, Object... params)", params);
      } finally {
          closeLC(ps);
      }
      return retVal;
  }

  /**
   * Always filters by MODELID and VERSIONDATE, so params must start with the model id and the
   * version, followed by one value for each ? in where.
   */
  private List<RepositoryStepBean> readSteps(String where, Object... params) throws DataAccessException {
      List<RepositoryStepBean> retVal = new ArrayList<RepositoryStepBean>();
      PreparedStatement ps = null;
      try {
          ps = prepareLC("select MODELID, VERSIONDATE, STEPNAME, LASTSUCCESSRUNTIME, LASTFAILRUNTIME, ISCOMPLETE, MONITORVERSION "
                  + "from REPOS.LC_STEP where MODELID = ? and VERSIONDATE = ?" + where, params);
          ResultSet rs = ps.executeQuery();
          while (rs.next()) {
              // Null timestamps stay null rather than being wrapped in UTCDate, so a step that
              // never succeeded or never failed carries no date for that outcome. The last
              // constructor argument is left null.
              Timestamp success = rs.getTimestamp(4);
              Timestamp fail = rs.getTimestamp(5);
              retVal.add(new RepositoryStepBean(rs.getString(1), rs.getLong(2), rs.getString(3),
                      success == null ? null : new UTCDate(success), fail == null ? null : new UTCDate(fail),
                      toShort(rs.getObject(6)), rs.getString(7), null));
          }
      } catch (SQLException e) {
          throw lcFailure(e, "readSteps(String where, Object... params)", params);
      } finally {
          closeLC(ps);
      }
      return retVal;
  }

  /**
   * Narrows any Number to short, so Integer 1 or BigDecimal 1 both give 1. Values outside the
   * short range wrap by Java narrowing, and a value that is not a Number throws
   * ClassCastException.
   */
  private static Short toShort(Object value) {
      return value == null ? null : Short.valueOf(((Number) value).shortValue());
  }

  /**
   * Binds params in order to placeholders 1 to n with setObject, leaving type mapping to the
   * driver. The caller owns the returned statement and closes it through closeLC.
   */
  private PreparedStatement prepareLC(String sql, Object... params) throws SQLException {
      PreparedStatement ps = getConnection().prepareStatement(sql);
      for (int i = 0; i < params.length; i++) {
          ps.setObject(i + 1, params[i]);
      }
      return ps;
  }

  /**
   * A close failure goes to FFDC only, so a close inside a finally block never replaces an
   * exception the try block is already throwing. Null is accepted because prepareLC can fail
   * before the caller's variable is assigned.
   */
  private static void closeLC(Statement stmt) {
      try {
          if (stmt != null)
              stmt.close();
      } catch (SQLException e) {
          FFDCFilter.processException(e, CLASSNAME + ".closeLC(Statement stmt)", "1");
      }
  }

  /**
   * Turns ZipUtil's IOException into DataAccessException, so callers that declare only
   * DataAccessException can use it.
   */
  private static byte[] compress(byte[] model) throws DataAccessException {
      try {
          return ZipUtil.compress(model);
      } catch (IOException e) {
          throw new DataAccessException(e);
      }
  }

  /**
   * This is the shared failure path of the lifecycle-table methods. It logs at SEVERE, records to
   * FFDC with the method name and arguments, and returns the wrapped exception for the caller to
   * throw.
   */
  private DataAccessException lcFailure(Exception e, String method, Object[] args) {
      if (logger.isLoggable(Level.SEVERE))
          logger.logp(Level.SEVERE, CLASSNAME, method, Messages.getMessage("CWMDS2036E"), e);
      FFDCFilter.processException(e, CLASSNAME + "." + method, "1", this, args);
      return new DataAccessException(e);
  }

  /**
   * Removes the first character (the leading slash) from the model id.
   * @param modelId
   * @return modelId without its first character
   */
  private String convertModelIdToLCStyle(String modelId) {
      // Drops the first character unconditionally, so "/Mdl" gives "Mdl" but "Mdl" gives "dl". The
      // input must already carry the slash, and an empty string throws
      // StringIndexOutOfBoundsException.
      return modelId.substring(1);
  }
  
  /**
   * Sums, across the version's top-level monitoring context tables, the rows that are top-level
   * instances and not marked for deletion. modelId is expected without the slash: the meta-model
   * lookup uses it as given, while the repository call adds the slash.
   */
  public int countActiveMCs(String modelId, long version)
      throws DataAccessException, MetaModelPersistenceException
  {
    final String CLASS_NAME = "countActiveMCs(String modelId, long version)";
      
    int retVal = 0;
      
    try
    {
      //get schema name
      ModelVersion mdlVer = MetaModelPersistenceManager.getDEFAULT().
       getMetaModelVersion(new ModelVersionId(modelId, version));
      // A version unknown to the meta-model counts as 0 active instances rather than an error.
      if (mdlVer == null)
      {
          return 0;
      }
      
      // The schema and table names are concatenated into the SQL text, not bound, because
      // identifiers cannot be statement parameters.
      String SchemaName = mdlVer.getSchemaName();
      
      List mcList = monrepos.getMetaMonitoringContextsForModelByVersion(convertModelIdToReposStyle(modelId), version);
      
      if(mcList.size() > 0) {
          for(int i=0; i<mcList.size(); i++) {
              //if not a child MC
              if(((MetaMonitorContext)mcList.get(i)).getMCParentId() == null) {
                  String tabName = ((MetaMonitorContext)mcList.get(i)).getTableName();
              
                  StringBuilder buf = new StringBuilder();
                  
                  //count the top level instances that are not marked for deletion
                  buf.append("SELECT COUNT(*) FROM ");
                  buf.append(SchemaName).append(".").append(tabName);
                  buf.append(" WHERE READY_FOR_DELETE = 0 ");
                  buf.append("AND (PARENT_MCIID = 0 OR PARENT_MCIID is null)");
                  
                  // Each table gets a new statement, closed in finally even when its query fails,
                  // so no statement stays open when the exception propagates.
                  Statement stmt = getConnection().createStatement();
                  try {
                      ResultSet rset = stmt.executeQuery(buf.toString());
                      
                      if ( rset.next() ) 
                      {
                          // For example, two top-level tables with 3 and 5 qualifying rows give 8.
                          // COUNT(*) returns one row, so this test only guards against an empty
                          // result set.
                          retVal += rset.getInt(1);
                      }
                  } finally {
                      stmt.close();
                  }
              }
          }
      } 
    }
    catch (SQLException e)
    {
      if( logger.isLoggable(Level.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_NAME, 
              Messages.getMessage("CWMDS2037E"), e);
      
      FFDCFilter.processException(e, CLASSNAME + "." + CLASS_NAME, "849", this, new Object[] {modelId,version} );
          
      throw new DataAccessException(e);
    }
    catch(PersistenceException e){
      if( logger.isLoggable(Level.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_NAME, 
              Messages.getMessage("CWMDS2036E"), e);
      
      FFDCFilter.processException(e, CLASSNAME + "." + CLASS_NAME, "837", this, new Object[] {modelId,version} );
          
      throw new DataAccessException(e);
    }
    
    return retVal;
  }

  public int setMCOwner(String MCId, long MCInstAncestorId, long ownerId)
      throws SQLException
  {
    return 0;
  }
  
  /**
   * Uses the repository's no-argument clear call, unlike the per-version form below, and returns
   * its boolean unchanged. The Exit trace is written before the call, so an Exit record can still
   * be followed by a failure.
   */
  public boolean clearKpiCache() throws DataAccessException {
      final String CLASS_METHOD = "clearKpiCache()";
      
      try
      {
        if( logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry");
        
        if( logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit");
        
        return monrepos.updateMetaKpiClearCache();
      }
      catch(PersistenceException e){
          if( logger.isLoggable(Level.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS2036E"), e);
        
          FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "925", this );
            
          throw new DataAccessException(e);
      }
  }
  
  public boolean clearKpiCache(String modelId, long version) throws DataAccessException {
      final String CLASS_METHOD = "clearKpiCache(modelId, version)";
      
      try
      {
          if( logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Entry modelId: " + modelId + ",  version: " + version);
        
        if( logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, CLASSNAME, CLASS_METHOD, "Exit");
        
        // The repository call expects the model id with a leading slash.
        modelId = convertModelIdToReposStyle(modelId);
        
        return monrepos.updateMetaKpiClearCache(modelId, version);
      }
      catch(PersistenceException e){
          if( logger.isLoggable(Level.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_METHOD, Messages.getMessage("CWMDS2036E"), e);
        
          // modelId was reassigned before the repository call, so this FFDC record shows the slash
          // form of the id.
          FFDCFilter.processException(e, CLASSNAME + "." + CLASS_METHOD, "0002", this, new Object[] {modelId, version} );
            
          throw new DataAccessException(e);
      }
  }
  
  
/**
 * Recovers the top level records of an error queue. It loops over all of the
 * top level monitoring contexts of the old model and migrates them with
 * MoveInstanceUtil.doMigrationForMC(). The DMS tasks of both model versions
 * are suspended during the move where possible.
 * 
 * @param oldMonitorType
 * @param oldProperties 
 * @param newMonitorType
 * @param newProperties
 * @param conn
 * @param errorQueue
 * @param forceRecovery
 * @param forceDMSStartup
 * @return returnCode, message
 * @throws MetaModelPersistenceException if a model version cannot be found
 */
  public Object[] processErrorQueueRecovery(MonitorType oldMonitorType, 
                                            Properties oldProperties,
                                            MonitorType newMonitorType, 
                                            Properties newProperties,
                                            Connection conn,
                                            String errorQueue, 
                                            boolean forceRecovery,
                                            boolean forceDMSStartup)
      throws MetaModelPersistenceException
  {
    final String CLASS_NAME = "processErrorQueueRecovery()";
    
    // Log method entry
    if( logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Entry");
    
    // retMsg[0] holds the return code as an autoboxed Long and retMsg[1] the message. It starts as
    // SUCCESS with no message.
    Object retMsg [] = new Object[2];
    retMsg[0] = SUCCESS;
    retMsg[1] = null;
    String oldModelId, newModelId, oldSchemaName, newSchemaName, msg;
    long oldModelVersion, newModelVersion, ssvrc;
        
    // Each mapper is built from its own version's properties and is used below both for the schema
    // names and inside MoveInstanceUtil.
    NameMapper oldMapper = new NameMapper(oldProperties);
    NameMapper newMapper = new NameMapper(newProperties);
    
    oldModelId = MMUtilities.getShortFullyQualifiedID(oldMonitorType);
    newModelId = MMUtilities.getShortFullyQualifiedID(newMonitorType);
    
    //need to convert this modelId string into a format that LifeCycleAccess methods can
    // handle
    oldModelId = convertModelIdToLCStyle(oldModelId);
    newModelId = convertModelIdToLCStyle(newModelId);
    
    if( logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "oldModelId=" + oldModelId + ", newModelId=" + newModelId);
      
    // A mismatch returns FAILURE before any meta-model lookup, scheduler call or connection
    // change.
    if (! oldModelId.equals(newModelId)) {
      // Old and new model ids must be identical
      retMsg[0] = FAILURE;
      retMsg[1] = MoveInstanceUtil.getInconsistentModelIDMessage(oldModelId, newModelId);
      
      if( logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: returnCode=" + retMsg[0] + ", message=" + retMsg[1]);
      
      return retMsg;
    } else {
    
      //get db tables/schema name
      oldSchemaName = MoveInstanceUtil.getPersistentName(oldMapper,oldMonitorType,"schema_name");
      // Each schema name comes from its own version's mapper and model, so old and new instances
      // can be read from and written to different schemas.
      newSchemaName = MoveInstanceUtil.getPersistentName(newMapper,newMonitorType,"schema_name");
      
      if( logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "oldSchema=" + oldSchemaName  + 
                                                          ", newSchema=" + newSchemaName);
      
      // Retrieve the new model version
      newModelVersion = MMUtilities.getModelVersionInteger(newMonitorType);
      
      if( logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "versionNew=" + newModelVersion);
      
      // Retrieve the old model version
      oldModelVersion = MMUtilities.getModelVersionInteger(oldMonitorType);
      
      // Retrieve both model objects
      ModelVersion oVersion = MetaModelPersistenceManager.getDEFAULT().
                               getMetaModelVersion(new ModelVersionId(oldModelId, oldModelVersion));
      // A version missing from the meta-model is thrown as MetaModelPersistenceException rather
      // than returned as a code. This still happens before autocommit is touched.
      if (oVersion == null) {
        msg = Messages.getMessage("CWMDS2039E", new Object[] {Long.toString(oldModelVersion), oldModelId});
        
        if( logger.isLoggable(WsLevel.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_NAME, msg);
        
        throw new MetaModelPersistenceException(msg);
      } 
      
      // Each replacement mapper is built from that version's stored model, which is why both
      // versions are looked up before anything else happens.
      PossibleReplacementNameMapper oldReplacementMapper = new PossibleReplacementNameMapper(oVersion.getModel());
            
      ModelVersion nVersion = MetaModelPersistenceManager.getDEFAULT().
            getMetaModelVersion(new ModelVersionId(newModelId, newModelVersion));
      if (nVersion == null) {
        msg = Messages.getMessage("CWMDS2039E", new Object[] {Long.toString(newModelVersion), newModelId});
              
        if( logger.isLoggable(WsLevel.SEVERE) )
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_NAME, msg);
        
        throw new MetaModelPersistenceException(msg);
      }

      PossibleReplacementNameMapper newReplacementMapper = new PossibleReplacementNameMapper(nVersion.getModel());
      
      //Set autocommit false
      try
      {
        // From here on, conn is in manual-commit mode. This method never calls commit, rollback or
        // setAutoCommit(true) itself.
        conn.setAutoCommit(false);
      }
      catch (SQLException e)
      {
        // A failure here is logged and recorded but not fatal. The move goes on in whatever commit
        // mode conn still has.
        if( logger.isLoggable(WsLevel.SEVERE))
          logger.logp(Level.SEVERE, CLASSNAME, CLASS_NAME, Messages.getMessage("CWMDS2020E"), e);
              
        FFDCFilter.processException(e, CLASSNAME + "processErrorQueueRecovery()",
                                          "645", this, new Object[] {oldMonitorType, oldProperties,
                                                                     newMonitorType, newProperties,
                                                                     conn, 
                                                                     errorQueue, 
                                                                     Boolean.valueOf(forceRecovery),
                                                                     Boolean.valueOf(forceDMSStartup)} );
      }
            
      //Get all top level metamoncons to process...    
      EList tlmcs = oldMonitorType.getMonitorDetailsModel().getMonitoringContext();
      // Only the old model's top-level monitoring contexts are iterated. miu stays null until it
      // is built inside the DMS block or after it.
      MoveInstanceUtil miu = null;
      ModelVersionStep mvStep;
      
      int dbType = getDbmsType();
      String dmsServiceName = "DSS_DMS_CALL_SP_SERVICE";
      boolean allowOldDMSDisable = false;
      boolean allowNewDMSDisable = false;
      // The value -10 marks that the new version's schedule status was never read. The final
      // restore runs only after a real status has replaced it.
      long origNewAction = -10;
      long lastRunStatus;
      
      //Suspend the DMS tasks of both model versions (not done for the Derby database types 3 and 17)
      if ((dbType != 3) && (dbType != 17)) {
      // Any SQLException or SchedulerDataAccessException in this block is downgraded to warnings
      // and the recovery continues. The flags and origNewAction keep whatever values they had
      // reached when it was thrown.
      try
      {
        mvStep = MetaModelPersistenceManager.getDEFAULT().
                getMetaModelVersionStep(
                   new ModelVersionStepId(new ModelVersionId(oldModelId, oldModelVersion),
                                          StepId.CREATE_DMS));
        
        // A version with no CREATE_DMS step (null) still allows suspension. Only a step that
        // exists but is incomplete forbids it.
        allowOldDMSDisable = true;
        if ((mvStep != null) && (mvStep.isComplete() == false))
        {
          //incomplete old dms task found.
          //do not suspend dms job.
          allowOldDMSDisable = false;      
        }
        
        allowNewDMSDisable = true;
        mvStep = MetaModelPersistenceManager.getDEFAULT().
                getMetaModelVersionStep(
                   new ModelVersionStepId(new ModelVersionId(newModelId, newModelVersion),
                                          StepId.CREATE_DMS));
        if ((mvStep != null) && (mvStep.isComplete() == false))
        {
          //incomplete new dms task found.
          //do not suspend dms job.
          allowNewDMSDisable = false;
        }
        
        // The flags reach MoveInstanceUtil before the scheduler is touched, so it holds those
        // decisions even if suspending fails below.
        miu = new MoveInstanceUtil( newModelId, newModelVersion,
                
                                    oldMonitorType, newMonitorType,
                                    oldSchemaName, newSchemaName,
                                    oldMapper, oldReplacementMapper,
                                    newMapper, newReplacementMapper,
                                    conn, dbType,
                                    allowOldDMSDisable, allowNewDMSDisable);
        
        if (allowOldDMSDisable || allowNewDMSDisable)
        {  
            SchedulerAccessMethods scaccess = new SchedulerAccessMethods();
          
          if (allowOldDMSDisable) 
          {
            // The old version is suspended first and its last run status read afterwards. With
            // forceDMSStartup false, a status of 1, 4 or 5 ends the recovery with NOT_DONE.
            // Nothing in this method later resumes the old version's schedule.
            scaccess.suspendVersionByModelAndServiceAndVersion(oldModelId, 
                                                               dmsServiceName, 
                                                               oldModelVersion);
            
            lastRunStatus = scaccess.getLastRunStatusForVersionService(oldModelId, 
                                                                       oldModelVersion, 
                                                                       dmsServiceName);
            if (forceDMSStartup == false &&
              ((lastRunStatus == 1) ||
               (lastRunStatus == 4) ||
               (lastRunStatus == 5))) 
            {
              retMsg[0] = NOT_DONE;
              retMsg[1] = MoveInstanceUtil.getAbortDueToDMSRunningMessage(oldModelId, oldModelVersion);
              
              // Log method exit
              if( logger.isLoggable(WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: returnCode=" + retMsg[0] + ", message=" + retMsg[1]);
              
              return retMsg;
            }
          }
          
          // The current status is read before suspending so the same value can be written back at
          // the end or on an early exit.
          if (allowNewDMSDisable)
          {
            // get current status of new DMS quartz schedule...
            origNewAction = scaccess.getCurrentStatusForVersionService(newModelId,
                                                                       newModelVersion,
                                                                       dmsServiceName);
            
            scaccess.suspendVersionByModelAndServiceAndVersion(newModelId, 
                                                               dmsServiceName, 
                                                               newModelVersion);
            
            lastRunStatus = scaccess.getLastRunStatusForVersionService(newModelId, 
                                                                       newModelVersion, 
                                                                       dmsServiceName);
            
            if (forceDMSStartup == false &&
                 ((lastRunStatus == 1) ||
                  (lastRunStatus == 4) ||
                  (lastRunStatus == 5))) 
            {
              retMsg[0] = NOT_DONE;
              retMsg[1] = MoveInstanceUtil.getAbortDueToDMSRunningMessage(newModelId, newModelVersion);
              
              // This early exit never reaches the final restore further down, so the new version's
              // schedule is restored here at once. A failure doing so is only recorded.
              try {
                scaccess.setStatusForVersionService(newModelId, dmsServiceName, newModelVersion, origNewAction);
              } catch (SchedulerDataAccessException e) {
                FFDCFilter.processException(e, getClass().getName(), "0009", this);
              }
              
              // Log method exit
              if( logger.isLoggable(WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: returnCode=" + retMsg[0] + ", message=" + retMsg[1]);
              
              return retMsg;
            }
          }
        }
      } catch (SQLException e) {
        FFDCFilter.processException(e, getClass().getName(), "0004",
                                        this, new Object[] {oldMonitorType, oldProperties,
                                                            newMonitorType, newProperties,
                                                            conn, 
                                                            errorQueue, 
                                                            Boolean.valueOf(forceRecovery),
                                                            Boolean.valueOf(forceDMSStartup)});
        
        // Both versions are reported because the exception does not say which scheduler call
        // failed.
        if( logger.isLoggable(WsLevel.WARNING) ) {
          msg = MoveInstanceUtil.getFailedToGetDMSStatusMessage(oldModelId, oldModelVersion);
          logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, msg);
        }
        
        if( logger.isLoggable(WsLevel.WARNING) ) {
          msg = MoveInstanceUtil.getFailedToGetDMSStatusMessage(newModelId, newModelVersion);
          logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, msg);
        }
      } catch (SchedulerDataAccessException e) {
        FFDCFilter.processException(e, getClass().getName(), "0005",
                                        this, new Object[] {oldMonitorType, oldProperties,
                                                            newMonitorType, newProperties,
                                                            conn, 
                                                            errorQueue, 
                                                            Boolean.valueOf(forceRecovery),
                                                            Boolean.valueOf(forceDMSStartup)});
        
        if( logger.isLoggable(WsLevel.WARNING) ) {
          msg = MoveInstanceUtil.getFailedToGetDMSStatusMessage(oldModelId, oldModelVersion);
          logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, msg);
        }
        
        if( logger.isLoggable(WsLevel.WARNING) ) {
          msg = MoveInstanceUtil.getFailedToGetDMSStatusMessage(newModelId, newModelVersion);
          logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, msg);
        }
      }
      }
      
      // miu is also still null when an exception left the DMS block before MoveInstanceUtil was
      // constructed. In that case the flags passed are the ones reached by then.
      if (miu == null) {
        // no DMS handling on Derby, but the move itself still needs the utility
        miu = new MoveInstanceUtil( newModelId, newModelVersion,
                                    oldMonitorType, newMonitorType,
                                    oldSchemaName, newSchemaName,
                                    oldMapper, oldReplacementMapper,
                                    newMapper, newReplacementMapper,
                                    conn, dbType,
                                    allowOldDMSDisable, allowNewDMSDisable);
      }
      
      try {
       // errorQueue selects which instances are moved. If it is rejected, the error is only
       // recorded to FFDC and the migration loop still runs.
       miu.setInstanceTypeToBeMoved(errorQueue);
      } catch ( InstanceMoveException e) {
        FFDCFilter.processException(e, getClass().getName(), "0006",
                                        this, new Object[] {oldMonitorType, oldProperties,
                                                            newMonitorType, newProperties,
                                                            conn, 
                                                            errorQueue, 
                                                            Boolean.valueOf(forceRecovery),
                                                            Boolean.valueOf(forceDMSStartup)});
      }
      
      // Set batch size
      Integer batchSize = Integer.getInteger("com.ibm.wbimonitor.moveinstance.batchsize");
      // Integer.getInteger gives null for an unset or non-numeric system property, and zero or
      // negative values are ignored as well. For example,
      // -Dcom.ibm.wbimonitor.moveinstance.batchsize=500 sets 500.
      if (batchSize != null && batchSize.intValue() > 0 ) {
        miu.setBatchSize(batchSize);
        
        if ( logger.isLoggable(WsLevel.INFO) )
          logger.logp(WsLevel.INFO, CLASSNAME, CLASS_NAME, "System property com.ibm.wbimonitor.moveinstance.batchsize was set to " + batchSize.intValue());
      } else {
        if ( logger.isLoggable(WsLevel.INFO) )
          logger.logp(WsLevel.INFO, CLASSNAME, CLASS_NAME, "System property com.ibm.wbimonitor.moveinstance.batchsize was NOT set or is not a valid positive integer. Using the default batch size for batch instance transfer." ); 
      }
      
      long returnCode = SUCCESS; //SUCCESS is the highest, FAILURE is the lowest
      
      // The worst status over all contexts is kept, so statuses 1, 0, 1 give 0, and any -1 gives
      // -1. With no top-level contexts the result stays SUCCESS with zero instances moved.
      for(Iterator it2 = tlmcs.iterator(); it2.hasNext();) {
        MonitoringContextType mrv = (MonitoringContextType)it2.next();
        miu.doMigrationForMC(mrv);
        
        ssvrc = miu.getCompleteStatus();
        
        if (ssvrc < returnCode) {
            returnCode = ssvrc; 
        }
      }
      
      // Counts and first messages are read from miu once, after every context has run, so they
      // describe the whole recovery.
      long movedInstances = miu.getMovedTopLevelRecordCount();
      long failedInstances = miu.getFailedTopLevelRecordCount();
      String warningMsg = miu.getFirstWarningMsg();
      String failureMsg = miu.getFirstErrorMsg();
      
      msg = null;
      // The long code is narrowed to int only so it can be switched on. A code other than the
      // three cases leaves msg null.
      switch((int) returnCode) {
        case ((int) FAILURE):
          msg = Messages.getMessage("CWMDS2015E",
                                            new Object[] {Long.valueOf(movedInstances),
                                                          Long.valueOf(failedInstances),
                                                          failureMsg}); 
          if( logger.isLoggable(WsLevel.SEVERE) ) 
            logger.logp(WsLevel.SEVERE, CLASSNAME, CLASS_NAME, msg);
        break;
      
        case ((int) COMPLETE_WITH_WARNINGS):
          msg = Messages.getMessage("CWMDS2021W",
                                            new Object[] {Long.valueOf(movedInstances),
                                                          warningMsg});
          if( logger.isLoggable(WsLevel.WARNING) ) 
            logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, msg);
        break;
      
        case ((int) SUCCESS):
          msg = Messages.getMessage("CWMDS2014I",
                                            new Object[] {Long.valueOf(movedInstances)});
          if( logger.isLoggable(WsLevel.INFO)) 
            logger.logp(WsLevel.INFO, CLASSNAME, CLASS_NAME, msg);
        break;
      }
      
      // Puts the new version's schedule back to the status read before suspension. The -10 check
      // skips this when that status was never read, for example after an exception earlier in the
      // DMS block.
      if (allowNewDMSDisable && origNewAction != -10)
      {
        try
        {
          SchedulerAccessMethods scaccess = new SchedulerAccessMethods();
          
          scaccess.setStatusForVersionService(newModelId, dmsServiceName, newModelVersion, origNewAction);
          
        } catch (SQLException e) {
          FFDCFilter.processException(e, getClass().getName(), "0007",
                                          this, new Object[] {oldMonitorType, oldProperties,
                                                              newMonitorType, newProperties,
                                                              conn, 
                                                              errorQueue, 
                                                              Boolean.valueOf(forceRecovery),
                                                              Boolean.valueOf(forceDMSStartup)});
          
          String unsuspendMsg = MoveInstanceUtil.getFailedToUnsuspendDMSMessage(newModelId, newModelVersion);
          
          if( logger.isLoggable(WsLevel.WARNING) )
            logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, unsuspendMsg);
          
          // The unsuspend warning is appended to the result message, so the caller sees both the
          // move outcome and the scheduler problem.
          msg = msg + "\n\n" + unsuspendMsg;
        } catch (SchedulerDataAccessException e) {
          FFDCFilter.processException(e, getClass().getName(), "0008",
                                          this, new Object[] {oldMonitorType, oldProperties,
                                                              newMonitorType, newProperties,
                                                              conn, 
                                                              errorQueue, 
                                                              Boolean.valueOf(forceRecovery),
                                                              Boolean.valueOf(forceDMSStartup)});
          
          String unsuspendMsg = MoveInstanceUtil.getFailedToUnsuspendDMSMessage(newModelId, newModelVersion);
          
          if( logger.isLoggable(WsLevel.WARNING) )
            logger.logp(WsLevel.WARNING, CLASSNAME, CLASS_NAME, unsuspendMsg);
          
          msg = msg + "\n\n" + unsuspendMsg;
        }
      }
      
      // The code returned is the folded migration status. A failed restore adds to the message but
      // never changes the code.
      retMsg[0] = returnCode;
      retMsg[1] = msg;
      
      // Log method exit
      if( logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, CLASSNAME, CLASS_NAME, "Exit: returnCode=" + retMsg[0] + ", message=" + retMsg[1]);
      
      return retMsg;
    }
  }
  
}
