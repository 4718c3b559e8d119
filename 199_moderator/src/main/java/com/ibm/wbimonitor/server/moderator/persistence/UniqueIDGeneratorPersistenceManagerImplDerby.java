package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;

import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class defines Derby-specific extensions to the Unique ID Generator persistence manager.
 * 
 *
 */
public class UniqueIDGeneratorPersistenceManagerImplDerby extends UniqueIDGeneratorPersistenceManagerImplGeneric {

  public final static String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

  /**
   * Derby form of the locking read: FOR UPDATE WITH RR, without DB2's USE AND KEEP UPDATE LOCKS
   * clause. {0} is the schema; MessageFormat treats single quotes as quoting, so none may be
   * added.
   */
  private static final String GET_START_OF_NEXT_SET_OF_IDS_PATTERN =
      "SELECT START_ID_OF_NEXT_SET FROM {0}.MODERATOR_NEXT_ID WHERE ((MODEL_ID=?) AND (UNIQUE_ID_KEY=?)) FOR UPDATE WITH RR";

  /**
   * SQL statement to do UniqueID key updates (USES "FOR UPDATE" syntax)
   */
  private final String getStartOfNextSetOfIDs;

  public UniqueIDGeneratorPersistenceManagerImplDerby(ModelVersionInfo modelVersionInfo, String modelStatus)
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
  public UniqueIDGeneratorPersistenceManagerImplDerby(DataSource ds, ModelVersionInfo modelVersionInfo, 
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
    return PersistenceManagerDatabaseType.DERBY;
  }

  /**
   * @return Returns the getStartOfNextSetOfIDs as a String.
   */
  @Override
  public String getGetStartOfNextSetOfIDs() {
    // Overrides the generic query so that callers of the superclass use the Derby locking form.
    if (getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting(getLoggerName(), "getGetStartOfNextSetOfIDs()", getStartOfNextSetOfIDs);
    }
    
    return getStartOfNextSetOfIDs;
 }
}
