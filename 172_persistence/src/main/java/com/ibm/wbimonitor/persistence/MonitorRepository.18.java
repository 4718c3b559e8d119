package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;

/**
 * Every public operation follows the same order. It sets the schema on tom, attaches a connection
 * only if tom has none, runs one tom call, then calls checkAndUpdateChanges so the work is flushed
 * or committed according to the connection and transaction state.
 */
public class MonitorRepository extends MonitorBasePersistent {

  private static final String CLASSNAME = MonitorRepository.class.getName();

  /**
   * When false, every completion path commits, rolls back or closes directly on the connection
   * without consulting the UOW manager.
   */
  private boolean serverMode = false;

  ///////////////////////////////////////////////////////////
  // Model Service Version Table API                       //
  ///////////////////////////////////////////////////////////

  public List getModelServicesByModelIdAndVersion(String modelId, long version)
      throws PersistenceException {
    // The queries below return tom's list directly. Callers get whatever tom produced, including
    // an empty list when nothing matches.
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "getModelServicesByModelIdAndVersion(String modelId, long version)");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    // The schema is set before tom.getConnection is consulted. It is set again after the
    // connection may have been attached, so the query runs with the current schema on both paths.
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigbyModelIdAndVersion = null;
    dssModelServiceVerConfigbyModelIdAndVersion =
        tom.getDssModelServiceVerConfigbyModelIdAndVersion(modelId, version);
    // This runs even though the method only reads. Any changes already pending in tom are
    // therefore flushed, and committed when auto-commit is on, as a side effect of the query.
    checkAndUpdateChanges();
    return dssModelServiceVerConfigbyModelIdAndVersion;
  }

  public List getModelServiceVersionByService(String serviceName) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByService");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "service: " + serviceName);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByServiceName = null;
    dssModelServiceVerConfigByServiceName =
        tom.getDssModelServiceVerConfigByServiceName(serviceName);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByServiceName;
  }

  public List getModelServiceVersionbyModelIdAndServiceName(String modelId, String serviceName)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionbyServiceName");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigbyModelIdAndServiceName = null;
    dssModelServiceVerConfigbyModelIdAndServiceName =
        tom.getDssModelServiceVerConfigbyModelIdAndServiceName(modelId, serviceName);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigbyModelIdAndServiceName;
  }

  public List getModelServiceVersionByStatus(long status) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByStatus = null;
    dssModelServiceVerConfigByStatus = tom.getDssModelServiceVerConfigByStatus(status);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByStatus;
  }

  public List getModelServiceVersionByLastRunStatus(long lastRunStatus)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByLastRunStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByLastRunStatus = null;
    dssModelServiceVerConfigByLastRunStatus =
        tom.getDssModelServiceVerConfigByLastRunStatus(lastRunStatus);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByLastRunStatus;
  }

  ///////////////////////////////////////////////////////////
  // Model Cube Status Table API                           //
  ///////////////////////////////////////////////////////////

  public void addModelCubeStatus(String modelId, String mcId, long version, String server,
      short isStale, UTCDate freshTime, UTCDate staleTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  addModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "freshTime: " + freshTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "staleTime: " + staleTime);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus md = null;
    // The new row is keyed by modelId, mcId, version and server. The flag and timestamps set on md
    // reach the database through the flush in checkAndUpdateChanges below.
    md = tom.newDssModelCubeStatus(modelId, mcId, version, server);
    md.setIsStale(isStale);
    md.setFreshTime(freshTime);
    md.setStaleTime(staleTime);
    checkAndUpdateChanges();
  }

  public void updateModelCubeStatus(String modelId, String mcId, long version, String server,
      short isStale, UTCDate freshTime, UTCDate staleTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "freshTime: " + freshTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "staleTime: " + staleTime);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer = null;
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer =
        tom.getDssModelCubeStatusByModelIdAndMcIdAndVersionAndServer(modelId, mcId, version, server);
    // An update never creates a row. If no status exists for this modelId, mcId, version and
    // server, the caller gets a PersistenceException and must use addModelCubeStatus first.
    if (dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer == null) {
      throw new PersistenceException("No matching row");

    }
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setIsStale(isStale);
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setFreshTime(freshTime);
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setStaleTime(staleTime);
    checkAndUpdateChanges();
    return;
  }

  public DssModelCubeStatus getModelCubeStatus(String modelId, String mcId, long version,
      String server) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer = null;
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer =
        tom.getDssModelCubeStatusByModelIdAndMcIdAndVersionAndServer(modelId, mcId, version, server);
    checkAndUpdateChanges();
    // Unlike updateModelCubeStatus, a missing row is not an error here. The caller receives null
    // and must check for it.
    return dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer;
  }

  public void updateStatusFlagForAllCubes(short isStale, boolean updateStaleOrFreshTimeStamp,
      UTCDate timestamp) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateStatusFlagForAllCubes");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "updateStaleOrFreshTimeStamp: " + updateStaleOrFreshTimeStamp);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "timestamp: " + timestamp);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List allModelCubeStatus = null;
    DssModelCubeStatus md = null;
    // Every cube status row is changed, regardless of model or version. An empty list changes
    // nothing, but the flush below still runs.
    allModelCubeStatus = tom.getAllModelCubeStatus();
    for (int i = 0; i < allModelCubeStatus.size(); i++) {
      md = (DssModelCubeStatus) allModelCubeStatus.get(i);
      md.setIsStale(isStale);
      if (updateStaleOrFreshTimeStamp) {
        // An isStale of 0 marks the cube fresh and stamps freshTime; any other value stamps
        // staleTime. The other timestamp is left as it was. For example, isStale 1 with the flag
        // true sets only staleTime to timestamp. With the flag false only the flag changes.
        if (isStale == 0) {
          md.setFreshTime(timestamp);
        } else {
          md.setStaleTime(timestamp);
        }
      }
    }
    checkAndUpdateChanges();
  }

  public void updateStatusFlagForModelVersionCubes(String modelId, long version, short isStale,
      boolean updateStaleOrFreshTimeStamp, UTCDate timestamp) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateStatusFlagForModelVersionCubes");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "updateStaleOrFreshTimeStamp: " + updateStaleOrFreshTimeStamp);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "timestamp: " + timestamp);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelCubeStatusByModelIdAndAndVersion = null;
    DssModelCubeStatus md = null;
    dssModelCubeStatusByModelIdAndAndVersion =
        tom.getDssModelCubeStatusByModelIdAndAndVersion(modelId, version);
    // Only rows for this model and version are touched. The same fresh or stale timestamp rule
    // applies as in updateStatusFlagForAllCubes.
    for (int i = 0; i < dssModelCubeStatusByModelIdAndAndVersion.size(); i++) {
      md = (DssModelCubeStatus) dssModelCubeStatusByModelIdAndAndVersion.get(i);
      md.setIsStale(isStale);
      if (updateStaleOrFreshTimeStamp) {
        if (isStale == 0) {
          md.setFreshTime(timestamp);
        } else {
          md.setStaleTime(timestamp);
        }
      }
    }
    checkAndUpdateChanges();
  }

  public void deleteModelCubeStatus(String modelId, String mcId, long version, String server)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    // The row is removed through tom and written out by the flush below. The same holds for the
    // model and version delete.
    tom.deleteDssModelCubeStatus(modelId, mcId, version, server);
    checkAndUpdateChanges();
  }

  public void deleteModelCubeStatusByModelIdAndVersion(String modelId, long version)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelCubeStatusByModelIdAndVersion");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    tom.deleteDssModelCubeStatusByModelIdAndVersion(modelId, version);
    checkAndUpdateChanges();
  }

  /*
   * Flushes pending changes through the persistence manager and, when the connection is in
   * auto-commit mode, commits them unless a global transaction is in charge.
   */
  public void checkAndUpdateChanges() throws PersistenceException {

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, CLASSNAME + "." + "checkAndUpdateChanges");
    }
    try {
      // The connection is attached here too, because this method is public and may be called
      // before any other operation has set one up.
      tom.setSchemaName(getSchema());
      if (tom.getConnection() == null) {
        tom.setConnection(getConnection());
      }
      // Pending changes are flushed only when the connection is in auto-commit mode. With
      // auto-commit off, nothing is written here, and changes wait for
      // clearCachesAndUpdateDatabase or closeDataSourceConnection.
      if (tom.getConnection().getAutoCommit()) {
        if (serverMode) {
          // UOW status 5: no active transaction
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            // UOW type 1: global transaction
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(true);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(true);
              // Inside a local transaction the connection belongs to this code, so the commit must
              // be issued explicitly.
              getConnection().commit();
            }
          } else {
            // we have no active transaction; commit now
            tom.beforeCompletion();
            tom.afterCompletion(true);
            getConnection().commit();
          }
        } else {
          // we're in non-server mode; go ahead and commit now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().commit();
        }
      }
    } catch (SQLException se) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1003E"), se));
      }
      FFDCFilter.processException(se, CLASSNAME + "." + "checkAndUpdateChanges", "5018", this);
      throw new PersistenceException(se);

    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "checkAndUpdateChanges", "0013", this);
      throw new PersistenceException(re);
    }
  }

  @Override
  public void clearCachesAndUpdateDatabase(boolean commitChanges) throws SQLException {
    // This method may run before any query, so it sets the schema and creates the connection
    // itself rather than relying on an earlier call.
    tom.setSchemaName(getSchema());
    // Ensure the db connection has been created
    //
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }

    try {
      // The commitChanges flag decides between afterCompletion(true) plus commit and
      // afterCompletion(false) plus rollback. The transaction checks are the same in both halves,
      // so a change to one half must be mirrored in the other.
      if (commitChanges) {
        if (serverMode) {
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(true);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(true);
              getConnection().commit();
            }
          } else {
            // we have no active transaction; commit now
            tom.beforeCompletion();
            tom.afterCompletion(true);
            getConnection().commit();
          }
        } else {
          // we're in non-server mode; go ahead and commit now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().commit();
        }
      } else {
        if (serverMode) {
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(false);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(false);
              // A rollback is issued on the connection only outside a global transaction, matching
              // the commit rule in the other half.
              getConnection().rollback();
            }
          } else {
            // we have no active transaction; roll back now
            tom.beforeCompletion();
            tom.afterCompletion(false);
            getConnection().rollback();
          }
        } else {
          tom.beforeCompletion();
          tom.afterCompletion(false);
          getConnection().rollback();
        }
      }
    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "clearCachesAndUpdateDatabase", "5122",
          this, new Object[] {Boolean.valueOf(commitChanges)});
    }
    return;
  }

  @Override
  public void closeDataSourceConnection(boolean commitChanges) throws SQLException {
    // This commits or rolls back according to commitChanges. The block below then runs a second
    // completion cycle that always passes true, whatever commitChanges was.
    clearCachesAndUpdateDatabase(commitChanges);
    try {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, CLASSNAME + "." + "closeDataSourceConnection");
      }
      if (serverMode) {
        // Inside a global transaction the connection is left open. It is closed in every other
        // branch, after an explicit commit() in the local-transaction case.
        if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
          if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
            // we're inside a global transaction
            tom.beforeCompletion();
            tom.afterCompletion(true);
          } else {
            tom.beforeCompletion();
            tom.afterCompletion(true);
            // we have a WAS PM created connection inside a LTC
            commit();
            getConnection().close();
          }
        } else {
          // we have no active transaction; close now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().close();
        }
      } else {
        // we're in non-server mode; go ahead and close now
        tom.beforeCompletion();
        tom.afterCompletion(true);
        getConnection().close();
      }
    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "closeDataSourceConnection", "5184", this,
          new Object[] {Boolean.valueOf(commitChanges)});
    }
    return;
  }

}
