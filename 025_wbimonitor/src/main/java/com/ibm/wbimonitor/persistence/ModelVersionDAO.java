/*
 * Stores and looks up model-version records that are in failure state, through the EqModelVersion
 * table class, and turns each row into a ModelVersionData value for callers. Each public operation
 * calls connectToTom, works on the tomCon and cache inherited from AbstractDAO, and calls
 * disconnectFromTom in a finally block. The private getModelVersion makes its own
 * connect/disconnect pair inside the caller's pair. Lookups by database ID or by model and version
 * throw UnknownModelVersionIdException when nothing matches. Length violations and SQL errors are
 * sent to FFDC and rethrown as PersistenceException.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.persistence.data.ModelVersionData;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.exceptions.UnknownModelVersionIdException;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.wbimonitor.util.UUID;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ModelVersionDAO extends AbstractDAO
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

  // ////////////////////////////////////////////////////////////////////////////////////////
  //
  // Static pieces.
  //
  // ////////////////////////////////////////////////////////////////////////////////////////

  private static final TraceComponent tc = EQTr.register(ModelVersionDAO.class,
      "com.ibm.wbimonitor.persistence.logging");

  /**
   * Runs once at class load and writes the source info line only when debug tracing is enabled.
   */
  static
  {
    if (tc.isDebugEnabled())
    {
      EQTr.debug(tc, "init",
          "Source info: @(#)MONSRVR/ws/code/ErrorQ/src/com/ibm/wbimonitor/persistence/ModelVersionDAO.java, mon.Error_Queue, MON62.MONSRVR, o0906.02 1.15");

    }
  }

  // ////////////////////////////////////////////////////////////////////////////////////////
  //
  // Construction
  //
  // ////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Construct a new DAO.
   */
  protected ModelVersionDAO(DAOFactory factory)
  {
    // Passes AbstractDAO the cache name and whether the table has LOB columns; AbstractDAO
    // supplies the tomCon, cache, addToDb and flushCache used below.
    super(factory, "ModelVersionCache", EqModelVersion.hasLobColumns());
  }

  // ////////////////////////////////////////////////////////////////////////////////////////
  //
  // public interface methods
  //
  // ////////////////////////////////////////////////////////////////////////////////////////

  public ModelVersionData createNewModelVersion(String monitoringModelId,
      long monitoringModelVersion) throws PersistenceException
  {

    EQTr.entry(tc, "createNewModelVersion(monitoringModelId, monitoringModelVersion)",
        monitoringModelId, monitoringModelVersion);

    // Each new record gets a freshly generated UUID as its primary key, and that key is the DBID
    // the ID-based methods take later.
    String id = UUID.getUUID();
    EqModelVersionPrimKey key = new EqModelVersionPrimKey(id);
    EqModelVersion eqModelVersion = new EqModelVersion(key, true, true);
    try
    {
      // A model ID that is too long fails here, before anything is written; the length exception
      // is sent to FFDC and wrapped so callers deal with one checked exception type.
      eqModelVersion.setModel(monitoringModelId);
    } catch (InvalidLengthException e)
    {
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.persistence.ModelVersionDAO.createNewModelVersion", "1:80:1.15",
          this);
      PersistenceException pe = new PersistenceException(e);
      EQTr.exception(tc, "createNewModelVersion(monitoringModelId, monitoringModelVersion)", e);
      throw pe;
    }

    eqModelVersion.setVersion(monitoringModelVersion);

    // A new record starts with the current time as its failure time, so it counts as failed at
    // once; setFailureTime with null can clear this later.
    eqModelVersion.setFailTime(System.currentTimeMillis());

    addToDb(eqModelVersion);

    flushCache();

    // The returned value is built from the in-memory record after the insert, so it carries the
    // generated ID and the failure time set above.
    ModelVersionData data =
        new ModelVersionData(eqModelVersion.getDBID(), eqModelVersion.getFailTime(), eqModelVersion
            .getLastSubInst(), eqModelVersion.getModel(), eqModelVersion.getVersion());

    EQTr.exit(tc, "createNewModelVersion(monitoringModelId, monitoringModelVersion)", data);

    return data;
  }

  public void deleteModelVersion(String mvUUID) throws PersistenceException,
      UnknownModelVersionIdException
  {
    EQTr.entry(tc, "deleteModelVersion(mvUUID)", new Object[] { mvUUID });

    try
    {
      connectToTom();
      tomCon.beforeCompletion();

      // Throws an exception if not found in dB
      getModelVersion(mvUUID, false);

      // The delete only runs once the lookup above has succeeded. An unknown ID is passed through
      // as UnknownModelVersionIdException without being wrapped, and the finally block still
      // disconnects.
      EqModelVersion.delete(tomCon, mvUUID, cache, true);
    } catch (SQLException e)
    {
      // Only SQLException is wrapped here; a PersistenceException from the lookup leaves the
      // method as it is.
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.persistence.ModelVersionDAO.deleteModelVersion", "1:112:1.15", this);
      PersistenceException pe = new PersistenceException(e);
      EQTr.exception(tc, "deleteModelVersion(mvUUID)", pe);
      throw pe;
    } finally
    {
      disconnectFromTom();
    }

    EQTr.exit(tc, "deleteModelVersion(mvUUID)");
  }

  public void setFailureTime(String mvUUID, Long failTime) throws PersistenceException,
      UnknownModelVersionIdException
  {
    EQTr.entry(tc, "setFailureTime(mvUUID, failTime)", mvUUID, failTime);

    try
    {
      connectToTom();
      // The record is fetched with update set to true, because its failure time may be changed
      // below.
      EqModelVersion mv = getModelVersion(mvUUID, true);
      Long currentFailureTime = mv.getFailTime();

      // If we're updating from a non-null to a non-null value, don't bother to write it.
      if (failTime == null || currentFailureTime == null)
      {
        // Example: current 1000 and new null clears the time; current null and new 2000 sets it to
        // 2000; current 1000 and new 2000 keeps 1000, so the first recorded failure time is kept.
        mv.setFailTime(failTime);
      }
    } finally
    {
      disconnectFromTom();
    }

    EQTr.exit(tc, "setFailureTime(mvUUID, failTime)");
  }

  public void setLastSubmittedInstance(String mvDBID, String instDBID) throws PersistenceException,
      UnknownModelVersionIdException
  {
    EQTr.entry(tc, "setLastSubmittedInstance(mvDBID, instDBID)", mvDBID, instDBID);

    try
    {
      connectToTom();
      // The lookup takes the model-version DBID; an unknown or null ID throws before the instance
      // ID is checked.
      EqModelVersion mv = getModelVersion(mvDBID, true);
      try
      {
        // An instance ID that is too long is rejected by the setter, sent to FFDC and wrapped as
        // PersistenceException; the finally block still disconnects.
        mv.setLastSubInst(instDBID);
      } catch (InvalidLengthException e)
      {
        FFDCFilter.processException(e,
            "com.ibm.wbimonitor.persistence.ModelVersionDAO.setLastSubmittedInstance",
            "1:164:1.15", this);
        PersistenceException pe = new PersistenceException(e);
        EQTr.exception(tc, "setLastSubmittedInstance(mvDBID, instDBID)", pe);
        throw pe;
      }
    } finally
    {
      disconnectFromTom();
    }

    EQTr.exit(tc, "setLastSubmittedInstance(mvDBID, instDBID)");
  }

  public List<ModelVersionData> listFailedModelVersions() throws PersistenceException
  {
    EQTr.entry(tc, "listFailedModelVersions()");
    List<ModelVersionData> result = new ArrayList<ModelVersionData>();
    List<EqModelVersion> dbModelVersions = null;

    try
    {
      connectToTom();
      // Reads all rows without the update flag, because the records are only copied, not changed.
      dbModelVersions = EqModelVersion.selectDbAll(tomCon, cache, false);

    } finally
    {
      disconnectFromTom();
    }

    // The copy happens after the connection is released and uses only the records already loaded.
    // If selectDbAll throws, the exception propagates, so this loop never sees a null list.
    for (EqModelVersion model : dbModelVersions)
    {
      result.add(new ModelVersionData(model.getDBID(), model.getFailTime(),
          model.getLastSubInst(), model.getModel(), model.getVersion()));
    }

    EQTr.exit(tc, "listFailedModelVersions()", result);

    return result;
  }

  public ModelVersionData getModelVersion(String modelVersionId) throws PersistenceException,
      UnknownModelVersionIdException
  {
    // A plain read, so it delegates with update set to false.
    return getModelVersionData(modelVersionId, false);
  }

  public ModelVersionData getModelVersionData(String modelVersionId, boolean update)
      throws PersistenceException, UnknownModelVersionIdException
  {
    EQTr.entry(tc, "getModelVersion(modelVersionId)", new Object[] { modelVersionId });

    ModelVersionData result = null;
    try
    {
      connectToTom();
      EqModelVersion mv = getModelVersion(modelVersionId, update);

      // The fields are copied while the connection is still open, and the caller gets a
      // ModelVersionData instead of the table record.
      result =
          new ModelVersionData(mv.getDBID(), mv.getFailTime(), mv.getLastSubInst(), mv.getModel(),
              mv.getVersion());
    } finally
    {
      disconnectFromTom();
    }

    EQTr.exit(tc, "getModelVersion(modelVersionId)", result);

    return result;
  }

  private EqModelVersion getModelVersion(String modelVersionId, boolean update)
      throws PersistenceException, UnknownModelVersionIdException
  {
    EQTr.entry(tc, "getModelVersion(modelVersionId, update)", modelVersionId, update);

    EqModelVersion result = null;
    // A null ID skips the database and falls through to the not-found branch, so a null ID and an
    // unknown ID give the same exception, here with the message "Unknown DB ID : null".
    if (modelVersionId != null)
    {
      try
      {
        connectToTom();
        // Passes the shared cache and the caller's update flag through to the table lookup.
        result = EqModelVersion.get(tomCon, modelVersionId, true, cache, update);
      } finally
      {
        disconnectFromTom();
      }
    }

    if (result == null)
    {
      UnknownModelVersionIdException umvie =
          new UnknownModelVersionIdException("Unknown DB ID : " + modelVersionId);
      EQTr.debug(tc, "getModelVersion(modelVersionId, update)", "Model <" + modelVersionId
          + "> was not found in failure state.");
      throw umvie;
    }

    EQTr.exit(tc, "getModelVersion(modelVersionId, update)", result);

    return result;
  }

  public ModelVersionData getModelVersion(String monitoringModelId, long monitoringModelVersion)
      throws PersistenceException, UnknownModelVersionIdException
  {
    EQTr.entry(tc, "getModelVersion(monitoringModelId, monitoringModelVersion)", monitoringModelId,
        monitoringModelVersion);
    EqModelVersion result = null;
    ModelVersionData data = null;

    // As in the ID lookup, a null model ID skips the query and ends in
    // UnknownModelVersionIdException.
    if (monitoringModelId != null)
    {
      try
      {
        connectToTom();

        List<EqModelVersion> versions =
            EqModelVersion.selectDbByModelVersion(tomCon, monitoringModelId, monitoringModelVersion,
                cache, false);

        // Zero rows leaves result null and leads to the not-found exception below. Exactly one row
        // is converted. Two or more throw PersistenceException, because the model ID and version
        // pair is treated as matching at most one record.
        if (versions.size() > 0)
        {
          if (versions.size() > 1)
          {
            PersistenceException pe =
                new PersistenceException("More that one matching ModelVersion found");
            EQTr
                .exception(tc, "getModelVersion(monitoringModelId, monitoringModelVersion)",
                    pe.getMessage(), pe);
            throw pe;
          } else
          {
            result = versions.get(0);
            data =
                new ModelVersionData(result.getDBID(), result.getFailTime(),
                    result.getLastSubInst(), result.getModel(), result.getVersion());
          }

        }
      } finally
      {
        disconnectFromTom();
      }
    }
    // Result stays null when the model ID was null or the query returned no rows.
    if (result == null)
    {
      UnknownModelVersionIdException umvie =
          new UnknownModelVersionIdException("Unknown Model Verson : " + monitoringModelId + ", "
              + monitoringModelVersion);
      EQTr.debug(tc, "getModelVersion(monitoringModelId, monitoringModelVersion)", "Model <"
          + monitoringModelId + "," + monitoringModelVersion + "> was not found in failure state.");
      throw umvie;
    }

    EQTr.exit(tc, "getModelVersion(monitoringModelId, monitoringModelVersion)", data);

    return data;
  }
}
