package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;

import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class defines DB2-specific extensions to the Unique ID Generator persistence manager.
 * It provides the following additional capabilities:
 *  - READS THE NEXT ID WITH REPEATABLE READ ISOLATION AND KEEPS UPDATE LOCKS
 * 
 *
 */
public class UniqueIDGeneratorPersistenceManagerImplDB2 extends UniqueIDGeneratorPersistenceManagerImplGeneric {

  public final static String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

  /**
   * The row is read with RR isolation, and USE AND KEEP UPDATE LOCKS holds an update lock on it
   * until the transaction ends. Two callers reserving IDs for the same model and key are therefore
   * serialized instead of both reading the same start value. {0} is the schema; MessageFormat
   * treats single quotes as quoting, so none may be added to the pattern.
   */
  private static final String GET_START_OF_NEXT_SET_OF_IDS_PATTERN =
      "SELECT START_ID_OF_NEXT_SET FROM {0}.MODERATOR_NEXT_ID WHERE ((MODEL_ID=?) AND (UNIQUE_ID_KEY=?)) FOR UPDATE WITH RR USE AND KEEP UPDATE LOCKS";

  /**
   * SQL statement to do UniqueID key updates (USES "FOR UPDATE" syntax)
   */
  private final String getStartOfNextSetOfIDs;

  public UniqueIDGeneratorPersistenceManagerImplDB2(ModelVersionInfo modelVersionInfo, String modelStatus)
  throws NamingException
  {
    this(null, modelVersionInfo, modelStatus);
  }
  
  
  /**
   * Constructor to create a new instance.
   * 
   * @param ds
   *          the data source to use, or null.
   * @param modelVersionInfo
   *          the model version information.
   * @param modelStatus
   *          the model status.
   */
  public UniqueIDGeneratorPersistenceManagerImplDB2(DataSource ds, ModelVersionInfo modelVersionInfo, 
      String modelStatus)
          throws NamingException
  {
    super(ds, modelVersionInfo, modelStatus);
    // Built once per instance after super() has run, e.g. schema MON gives "FROM
    // MON.MODERATOR_NEXT_ID".
    this.getStartOfNextSetOfIDs = MessageFormat.format(
        GET_START_OF_NEXT_SET_OF_IDS_PATTERN, this.getSchemaName());
  }

  
  @Override
  public PersistenceManagerDatabaseType getDatabaseType() {
    return PersistenceManagerDatabaseType.DB2;
  }

  /**
   * @return Returns the getStartOfNextSetOfIDs as a String.
   */
  @Override
  public String getGetStartOfNextSetOfIDs() {
    // Overrides the generic query so that callers of the superclass use the locking DB2 form.
    if (getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting(getLoggerName(), "getGetStartOfNextSetOfIDs()", getStartOfNextSetOfIDs);
    }
    
    return getStartOfNextSetOfIDs;
 }
}
