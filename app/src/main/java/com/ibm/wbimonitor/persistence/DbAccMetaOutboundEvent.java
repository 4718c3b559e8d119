/*
 * Reads and writes outbound-event metadata rows through JDBC, moving data between
 * MetaOutboundEvent objects and the table's eight columns. Each method builds its SQL text from
 * the value of getDbSystem() on the persistence manager, prefixed with getSchemaPrefix(). A value
 * of 4 selects the table META_OUT_EVENT_T, and every other value selects META_OUTBOUND_EVENT_T. A
 * value of 14 also adds a WITH (ROWLOCK) table hint where the method provides one. Writes follow
 * one of two patterns: prepare a statement with newInsertStatement or newUpdateStatement, then
 * bind rows with insert or update and execute the statement yourself; or call one of the
 * self-contained delete methods. Reads either fill one object with select, or open a cursor with
 * an openFetch method, drain it with fetch, and release it with close.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Holds no state of its own. Every method is static and works only on the persistence manager,
 * statement or fetch context passed in, so these calls share state only through the manager's
 * connection and its uncommitted-updates flag.
 */
class DbAccMetaOutboundEvent {

    public final static String COPYRIGHT = "(C) Copyright Example Vendor Inc. 2001, 2007";


    /**
     * Advances rs by exactly one row and, if a row exists, copies its eight columns into data by
     * position. When the cursor is already past the last row it returns false and leaves data
     * untouched, which is how fetch signals the end of a cursor.
     */
    private final static boolean resultToMember(short dbConstraintName, 
    		ResultSet rs, MetaOutboundEvent data
    		) 
    		throws SQLException 
    {

		boolean result = rs.next();
		if (result) {
            // Positions 1 to 8 rely on the column order MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION,
            // DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID that every SELECT in this
            // class lists. Changing either side shifts values into the wrong fields without
            // raising an error where the column types are compatible.
            data._strModelId = rs.getString(1);
            data._pk._strEventId = rs.getString(2);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(data._pk._strEventId));
            data._strContextId = rs.getString(3);
            // Under JDBC, getLong yields 0 for an SQL NULL, so a NULL VERSION would show up as key
            // version 0 instead of failing.
            data._pk._lVersion = rs.getLong(4);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(data._pk._lVersion));
            data._strDisplayName = rs.getString(5);
	    if (rs.wasNull()) data._strDisplayName = null;
            data._strExtensionName = rs.getString(6);
	    if (rs.wasNull()) data._strExtensionName = null;
            data._strContextType = rs.getString(7);
	    if (rs.wasNull()) data._strContextType = null;
            // Under JDBC, getShort yields 0 for an SQL NULL, so a NULL VERSION_ID reads as 0. That
            // value then feeds the increment in update and the comparison in verifyVersionAndLock.
            data._sVersionId = rs.getShort(8);
		}
		return result;
	}

    /**
     * Binds the eight fields to parameters 1 to 8 in the same order as the INSERT column list and
     * the UPDATE SET list. One binder therefore serves both statements, and any column added to
     * one must be added to the other and here.
     */
    private final static void memberToStatement(short dbConstraintName, 
    			MetaOutboundEvent data,
    			PreparedStatement statement
    			) 
    			throws SQLException 
    {

        // The model id, event id and context id are passed to setString as they are, with no null
        // handling of their own, unlike the three columns below.
        statement.setString(1, data._strModelId);
        statement.setString(2, data._pk._strEventId);
        statement.setString(3, data._strContextId);
        statement.setLong(4, data._pk._lVersion);
        // The three optional text columns are bound with an explicit VARCHAR NULL when the field
        // is null, so a missing display name, extension name or context type is stored as SQL
        // NULL.
        if (data._strDisplayName == null)
	    statement.setNull(5, java.sql.Types.VARCHAR);
        else
            statement.setString(5, data._strDisplayName);
        if (data._strExtensionName == null)
	    statement.setNull(6, java.sql.Types.VARCHAR);
        else
            statement.setString(6, data._strExtensionName);
        if (data._strContextType == null)
	    statement.setNull(7, java.sql.Types.VARCHAR);
        else
            statement.setString(7, data._strContextType);
        // The version id travels as a short both here and in resultToMember, so its range is
        // -32768 to 32767.
        statement.setShort(8, data._sVersionId);
	}


    /**
     * Builds the INSERT for the current db system and prepares it on the manager's connection. The
     * caller owns the returned statement: bind each row with insert, execute it, then close it.
     * Only the value 4 changes the table name here, and no branch adds a hint, so 14 gets the same
     * text as the default.
     */
    final static PreparedStatement newInsertStatement(PersistenceManagerInterface persistenceManagerInterface)
    throws SQLException
    {

		String strInsertStatement = null;
	
		 {
		// The db system is read when the statement is prepared, so the table name is fixed for
		// every row later bound to this statement.
		short dbConstraintName = persistenceManagerInterface.getDbSystem();
				if(dbConstraintName == 4){
					strInsertStatement = "INSERT INTO " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T (" +
	"MODEL_ID, " +
	"EVENT_ID, " +
	"CONTEXT_ID, " +
	"VERSION, " +
	"DISPLAY_NAME, " +
	"EXTENSION_NAME, " +
	"CONTEXT_TYPE, " +
	"VERSION_ID " +
	") VALUES ( " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?)";
				}	 else {
				// Default to DB2System persistence
					strInsertStatement = "INSERT INTO " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T (" +
	"MODEL_ID, " +
	"EVENT_ID, " +
	"CONTEXT_ID, " +
	"VERSION, " +
	"DISPLAY_NAME, " +
	"EXTENSION_NAME, " +
	"CONTEXT_TYPE, " +
	"VERSION_ID " +
	") VALUES ( " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?)";
				} 
		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strInsertStatement);
         // The statement is tied to the connection returned at this moment, so it must be executed
         // on that connection's transaction.
         return persistenceManagerInterface.getConnection().prepareStatement(strInsertStatement);
    }


    /**
     * Binds one object into a statement from newInsertStatement but does not execute it; the
     * caller runs executeUpdate or adds it to a batch. The uncommitted-updates flag is raised at
     * bind time, before any row reaches the database.
     */
    final static void insert(PersistenceManagerInterface persistenceManagerInterface,
                     MetaOutboundEvent data
                     ,
                     PreparedStatement statement
                     ) throws SQLException
    {
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, data.traceString());


        // The db system value is passed along but does not change which parameters
        // memberToStatement binds.
        memberToStatement(persistenceManagerInterface.getDbSystem(), data, statement);
        persistenceManagerInterface.setUncommittedDbUpdates(true);
    }



    /**
     * Deletes the row matching the primary key (EVENT_ID, VERSION) and returns the executeUpdate
     * count, which is 0 when no row has that key. Unlike insert and update, this method prepares,
     * executes and closes its own statement.
     */
    final static int delete(PersistenceManagerInterface persistenceManagerInterface, 
                    MetaOutboundEventPrimKey pk
                    ) throws SQLException 
    {
		String deleteQueryStr = null;

		 {
		short dbConstraintName = persistenceManagerInterface.getDbSystem();
				if(dbConstraintName == 4){
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (dbConstraintName == 14) {
					// For db system 14 the WITH (ROWLOCK) hint sits between the table name and
					// WHERE. The last two branches produce identical text.
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T WITH (ROWLOCK) WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (DbSystem.isDbSystemOracle()) {
					deleteQueryStr = "DELETE FROM "	+ persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				}
		}

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteQueryStr);

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());
        // The statement is prepared outside the try, so a failure to prepare leaves nothing to
        // close.
        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(deleteQueryStr);

        int rowsDeleted;
        // Closing in finally releases the statement whether executeUpdate succeeds or throws.
        try {
            s.setString(1, pk._strEventId);
            s.setLong(2, pk._lVersion);
            rowsDeleted = s.executeUpdate();
        } finally {
            s.close();
        }

        // The flag is raised only after executeUpdate returns normally. If it throws, the
        // exception leaves before this line and the flag keeps whatever value it had.
        persistenceManagerInterface.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowsDeleted));
        return rowsDeleted;
    }

    /**
     * Prepares an UPDATE with ten parameters: 1 to 8 are the new values in memberToStatement
     * order, and 9 and 10 are the old EVENT_ID and VERSION in the WHERE clause. Because EVENT_ID
     * and VERSION are also in the SET list, one statement can move a row to a new key.
     */
    final static PreparedStatement newUpdateStatement(PersistenceManagerInterface persistenceManagerInterface)
    throws SQLException
    {
		String strUpdateStatement = null;

		 {
		short dbConstraintName = persistenceManagerInterface.getDbSystem();
				if(dbConstraintName == 4){
					strUpdateStatement = "UPDATE " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T SET " +
	"MODEL_ID = ?, " +
	"EVENT_ID = ?, " +
	"CONTEXT_ID = ?, " +
	"VERSION = ?, " +
	"DISPLAY_NAME = ?, " +
	"EXTENSION_NAME = ?, " +
	"CONTEXT_TYPE = ?, " +
	"VERSION_ID = ? " +
	"WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (dbConstraintName == 14) {
					// Only this branch, for db system 14, adds WITH (ROWLOCK) after the table
					// name. The value 4 changes only the table name.
					strUpdateStatement = "UPDATE " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T WITH (ROWLOCK) SET " +
	"MODEL_ID = ?, " +
	"EVENT_ID = ?, " +
	"CONTEXT_ID = ?, " +
	"VERSION = ?, " +
	"DISPLAY_NAME = ?, " +
	"EXTENSION_NAME = ?, " +
	"CONTEXT_TYPE = ?, " +
	"VERSION_ID = ? " +
	"WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (DbSystem.isDbSystemOracle()) {
					strUpdateStatement = "UPDATE " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T SET " +
	"MODEL_ID = ?, " +
	"EVENT_ID = ?, " +
	"CONTEXT_ID = ?, " +
	"VERSION = ?, " +
	"DISPLAY_NAME = ?, " +
	"EXTENSION_NAME = ?, " +
	"CONTEXT_TYPE = ?, " +
	"VERSION_ID = ? " +
	"WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				}else {
				// Default to DB2System persistence

					strUpdateStatement = "UPDATE " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T SET " +
	"MODEL_ID = ?, " +
	"EVENT_ID = ?, " +
	"CONTEXT_ID = ?, " +
	"VERSION = ?, " +
	"DISPLAY_NAME = ?, " +
	"EXTENSION_NAME = ?, " +
	"CONTEXT_TYPE = ?, " +
	"VERSION_ID = ? " +
	"WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strUpdateStatement);
         return persistenceManagerInterface.getConnection().prepareStatement(strUpdateStatement);
    }


    /**
     * Binds one object into a statement from newUpdateStatement without executing it; the caller
     * runs it, and a zero update count means no row had oldPk. The version id is incremented on
     * data first, so the in-memory object holds the new number even if the later execute fails.
     * For example, 5 becomes 6. The short cast wraps, so 32767 becomes -32768.
     */
    final static void update(PersistenceManagerInterface persistenceManagerInterface, 
    					MetaOutboundEventPrimKey oldPk,
    					MetaOutboundEvent data,
    					PreparedStatement statement
    					) 
    					throws SQLException 
    {

         data.setVersionId((short)(data.getVersionId() + 1));
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, data.traceString());


        // memberToStatement writes the already incremented version id into parameter 8.
        memberToStatement(persistenceManagerInterface.getDbSystem(), data, statement);
        // The WHERE parameters come from oldPk, not data._pk. When the update changes the key, the
        // statement still finds the row under its stored key; using the new key would match
        // nothing.
        statement.setString(9, oldPk._strEventId);
        statement.setLong(10, oldPk._lVersion);

        // As in insert, the flag is raised before the statement runs.
        persistenceManagerInterface.setUncommittedDbUpdates(true);

	}

    /**
     * Reads the next row of a context opened by an openFetch method into data. Call it repeatedly
     * until it returns false, then pass the same context to close. Each call overwrites the fields
     * of data, so keep a separate object per row.
     */
    final static boolean fetch(DbAccFetchContext fc, MetaOutboundEvent data
                       ) throws SQLException
    {
        return resultToMember(fc.getDbSystem(), fc.getResultSet(), data);
    }


    /**
     * Releases the context, and with it the statement and result set the openFetch method handed
     * over.
     */
    final static void close(DbAccFetchContext fc)
    throws SQLException
    {
        fc.close();
    }

/**
 * Does a dummy update. 
 * This method performs an update that causes no change in data 
 * (VERSION_ID is set to itself). It is used to lock down a record 
 * that is used with verifyVersionAndLock().
 * 
 */
    
  
    final static int doDummyUpdate(PersistenceManagerInterface persistenceMgrInt, MetaOutboundEventPrimKey pk)
                throws SQLException
    {
        // Returns the executeUpdate count: 0 when no row has this EVENT_ID and VERSION, otherwise
        // the number of matched rows. Unlike the other writes in this class, it does not raise the
        // uncommitted-updates flag.
        if (TraceLog.isTracing) TraceLog.entry();
	
		String updateStr = null;

		 {
		short dbSystem = persistenceMgrInt.getDbSystem();
				if(dbSystem == 4){
					updateStr = "UPDATE " + persistenceMgrInt.getSchemaPrefix() + "META_OUT_EVENT_T SET " +
			"VERSION_ID=VERSION_ID WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (dbSystem == 14) {
					// For db system 14 the ROWLOCK hint is applied here as well; the SET clause is
					// the same in every branch.
					updateStr = "UPDATE " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T WITH (ROWLOCK) SET " +
			"VERSION_ID=VERSION_ID WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} else if (DbSystem.isDbSystemOracle()) {
					updateStr = "UPDATE " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T SET " +
			"VERSION_ID=VERSION_ID WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				}else {
				// Default to DB2System persistence

					updateStr = "UPDATE " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T SET " +
			"VERSION_ID=VERSION_ID WHERE (EVENT_ID = ?) AND (VERSION = ?)";
				} 

		}

       if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, updateStr);
	// The key is bound before the try, and only executeUpdate runs inside it.
	PreparedStatement ps =
		persistenceMgrInt.getConnection().prepareStatement(updateStr);
	ps.setString(1, pk._strEventId);
       if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + pk._strEventId);
	ps.setLong(2, pk._lVersion);
       if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + pk._lVersion);

        int rowsChanged;
        try {
            rowsChanged = ps.executeUpdate();
        } finally {
            ps.close();
        }
        if (TraceLog.isTracing) TraceLog.exit(new Integer(rowsChanged));
        return rowsChanged;
    }   //  doDummyUpdate()



 /**
  * Verify the corresponding record has the stated VERSION_ID. 
  * If forUpdate boolean is true,  then also put a lock (i.e a database
  * lock, not a Java lock) on a verified record.  
  *
  * A true return value indicates that the record DOES have the stated VERSION_ID.
  * If forUpdate also true, then a database lock has been obtained and should be 
  * released by calling connection.commit(), or connection.rollback().
  *  
  * Note a false return value does not tell why the record was not verified. With
  * forUpdate true, the reasons include
  * <ul>
  * <li> Record was not there. </li>
  * <li> Record was there, but VERSION_ID was different. </li>
  * <li> Database lock could not be obtained. </li>
  * </ul>
  *
  */
    
    final static boolean verifyVersionAndLock(PersistenceManagerInterface persistenceMgrInt, 
	MetaOutboundEventPrimKey pk, short versionId, boolean forUpdate)
	throws SQLException
    {

		String verifyStr = null;

		 {
		// VERSION_ID is part of the WHERE clause, so a row comes back only when the key and the
		// version id all match. For example, a stored VERSION_ID of 7 checked against versionId 6
		// returns no row, and the method returns false.
		short dbSystem = persistenceMgrInt.getDbSystem();
				if(dbSystem == 4){
					// For db system 4 there is no hint between the table name and WHERE; forUpdate
					// adds only the for-update suffix at the end.
					verifyStr = "SELECT 'Y' FROM " + persistenceMgrInt.getSchemaPrefix() + "META_OUT_EVENT_T WHERE " + 
			"(EVENT_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (forUpdate ? persistenceMgrInt.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					// For db system 14 the table hint is the manager's for-update hint when
					// forUpdate is true, and WITH (ROWLOCK) otherwise. The suffix is added only
					// with forUpdate.
					verifyStr = "SELECT 'Y' FROM " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceMgrInt.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE " + 
			"(EVENT_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (forUpdate ? persistenceMgrInt.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					// The remaining branches insert the for-update hint only when forUpdate is
					// true, and an empty string otherwise.
					verifyStr = "SELECT 'Y' FROM " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceMgrInt.getForUpdateHint() : "") + " WHERE " + 
			"(EVENT_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (forUpdate ? persistenceMgrInt.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					verifyStr = "SELECT 'Y' FROM " + persistenceMgrInt.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceMgrInt.getForUpdateHint() : "") + " WHERE " + 
			"(EVENT_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (forUpdate ? persistenceMgrInt.getForUpdateString() : "");
				} 

		}
     
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, verifyStr);
	PreparedStatement ps =
		persistenceMgrInt.getConnection().prepareStatement(verifyStr);
	ps.setString(1, pk._strEventId);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + pk._strEventId);
	ps.setLong(2, pk._lVersion);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + pk._lVersion);
	// The version id is bound as a short, matching how memberToStatement writes it.
	ps.setShort(3, versionId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + versionId);
	boolean success;
	try {
	// Only whether a row exists matters, so at most one row is fetched.
	ps.setMaxRows(1);

	ResultSet rs = ps.executeQuery();
	// Success means at least one matching row came back; the selected value itself is never read.
	success = rs.next();

	rs.close();
	} finally {
	ps.close();
	}
	return success;
       
    }  // verifyVersionAndLock()


    /**
     * Loads the row with key pk into data and returns true, or returns false and leaves data
     * unchanged when no row has that key. With forUpdate, the same hint and suffix logic as
     * verifyVersionAndLock is applied, which puts a database lock on the row it reads. Only the
     * first returned row is copied.
     */
    final static boolean select(PersistenceManagerInterface persistenceManagerInterface, 
                    MetaOutboundEventPrimKey pk, MetaOutboundEvent data, boolean forUpdate
                    ) throws SQLException 
    {

		String selectStr = null;

		 {
		short dbSystem = persistenceManagerInterface.getDbSystem();
				if(dbSystem == 4){
					selectStr = "SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " +persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?)" + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					// For db system 14 without forUpdate, WITH (ROWLOCK) is used; with forUpdate,
					// the manager's hint takes its place.
					selectStr = "SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " +persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") + " " +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?)" + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					selectStr = "SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " +persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") + " " +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?)" + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					selectStr = "SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " +persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") + " " +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?)" + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, selectStr);
        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(selectStr);

        s.setString(1, pk._strEventId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + pk._strEventId);
        s.setLong(2, pk._lVersion);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + pk._lVersion);

        boolean result;
        try {
        ResultSet rs = s.executeQuery();

        // resultToMember advances the cursor itself, so no next() call is made here.
        result = resultToMember(persistenceManagerInterface.getDbSystem(), rs, data);

        rs.close();
        } finally {
        s.close();
        }
        return result;
    } 

    /**
     * Opens a cursor over every row with the given MODEL_ID and returns a DbAccFetchContext
     * holding the statement, the result set, the db system and the forUpdate flag. Nothing is
     * closed here: the caller must drain the context with fetch and then call close.
     */
    final static DbAccFetchContext openFetchByModelId(PersistenceManagerInterface persistenceManagerInterface, String modelId, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		// The db system is read outside the SQL block because it is also stored in the returned
		// context.
		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					// For db system 4 the WHERE follows the table name directly; the trailing
					// space after the table name separates the two.
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (MODEL_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (MODEL_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (MODEL_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (MODEL_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         // The statement is not closed on any path in this method; ownership passes to the
         // returned context.
         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        s.setString(1, modelId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + modelId);

        ResultSet rs = DbAccBase.executeQuery(s);
        // forUpdate is passed to the context along with the statement and result set.
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }



    /**
     * Same cursor pattern as openFetchByModelId, narrowed to rows with the given MODEL_ID and
     * VERSION. Bind order follows the WHERE clause: model id first, then version.
     */
    final static DbAccFetchContext openFetchByModelIdAndVersion(PersistenceManagerInterface persistenceManagerInterface, String modelId, long version, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (MODEL_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					// For db system 14 the hint slot holds either the for-update hint or WITH
					// (ROWLOCK). The other branches leave the slot empty unless forUpdate is set.
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (MODEL_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (MODEL_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (MODEL_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        s.setString(1, modelId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + modelId);
        s.setLong(2, version);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + version);

        ResultSet rs = DbAccBase.executeQuery(s);
        // The caller owns the returned context and must close it.
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }



    /**
     * Opens a cursor on the primary key (EVENT_ID, VERSION). The result is a context rather than a
     * filled object, so the caller reads rows with fetch and then closes the context, unlike
     * select.
     */
    final static DbAccFetchContext openFetchByEventIdAndVersion(PersistenceManagerInterface persistenceManagerInterface, String eventId, long version, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (EVENT_ID = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        // Parameter 1 is the event id and parameter 2 the version, in WHERE-clause order.
        s.setString(1, eventId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + eventId);
        s.setLong(2, version);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + version);

        ResultSet rs = DbAccBase.executeQuery(s);
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }



    /**
     * Opens a cursor over every row with the given EVENT_ID, across all versions, using the same
     * context hand-off as the other openFetch methods.
     */
    final static DbAccFetchContext openFetchByEventId(PersistenceManagerInterface persistenceManagerInterface, String eventId, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (EVENT_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (EVENT_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (EVENT_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (EVENT_ID = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        // Only one parameter is bound, matching the single placeholder in the WHERE clause.
        s.setString(1, eventId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + eventId);

        ResultSet rs = DbAccBase.executeQuery(s);
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }



    /**
     * Opens a cursor over rows whose DISPLAY_NAME and VERSION match. A SQL equality test never
     * matches NULL, so rows with no display name cannot be found this way, and passing a null
     * displayName returns no rows.
     */
    final static DbAccFetchContext openFetchByDisplayNameAndVersion(PersistenceManagerInterface persistenceManagerInterface, String displayName, long version, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (DISPLAY_NAME = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (DISPLAY_NAME = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (DISPLAY_NAME = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (DISPLAY_NAME = ?) AND (VERSION = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        // Parameter 1 is the display name and parameter 2 the version.
        s.setString(1, displayName);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + displayName);
        s.setLong(2, version);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + version);

        ResultSet rs = DbAccBase.executeQuery(s);
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }



    /**
     * Opens a cursor over every row with the given DISPLAY_NAME, across all versions. As with the
     * versioned lookup, rows whose display name is NULL are never returned.
     */
    final static DbAccFetchContext openFetchByDisplayName(PersistenceManagerInterface persistenceManagerInterface, String displayName, boolean forUpdate)
	throws SQLException
    {

		String strSelectStatement = null;

		short dbSystem = persistenceManagerInterface.getDbSystem();
		 {
				if(dbSystem == 4){
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T " +
			"WHERE (DISPLAY_NAME = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (dbSystem == 14) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
			"WHERE (DISPLAY_NAME = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} else if (DbSystem.isDbSystemOracle()) {
					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (DISPLAY_NAME = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				}else {
				// Default to DB2System persistence

					strSelectStatement = 
	"SELECT " + 
		"MODEL_ID, EVENT_ID, CONTEXT_ID, VERSION, DISPLAY_NAME, EXTENSION_NAME, CONTEXT_TYPE, VERSION_ID FROM " + 		persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T " + (forUpdate ? persistenceManagerInterface.getForUpdateHint() : "") +
			"WHERE (DISPLAY_NAME = ?) " + (forUpdate ? persistenceManagerInterface.getForUpdateString() : "");
				} 

		}

         if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSelectStatement);

         PreparedStatement s = persistenceManagerInterface.getConnection().prepareStatement(strSelectStatement);

        // The display name is bound with setString and receives no special null handling.
        s.setString(1, displayName);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + displayName);

        ResultSet rs = DbAccBase.executeQuery(s);
        return new DbAccFetchContext(s, rs, dbSystem, forUpdate);
    }


    /**
     * Deletes every row with the given MODEL_ID and VERSION and returns how many went. For
     * example, a model version with three outbound events returns 3, and a value with no rows
     * returns 0.
     */
    final static int deleteDbByModelIdAndVersion(PersistenceManagerInterface persistenceManagerInterface, 
                    String modelId, long version
                    ) throws SQLException 
    {

		String deleteQueryStr = null;

		 {
		short dbSystem = persistenceManagerInterface.getDbSystem();
				if(dbSystem == 4){
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
				} else if (dbSystem == 14) {
					// For db system 14 the ROWLOCK hint follows the table name, as in delete.
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
				} else if (DbSystem.isDbSystemOracle()) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
				}else {
				// Default to DB2System persistence

					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
				} 

		}

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteQueryStr);

        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(deleteQueryStr);

        s.setString(1, modelId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + modelId);
        s.setLong(2, version);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + version);

        // The statement is closed in finally, so each call prepares a fresh statement.
        int rowsDeleted;
        try {
            rowsDeleted = s.executeUpdate();
        } finally {
            s.close();
        }

        // As in delete, the flag is raised only when executeUpdate returns without an exception,
        // even when the count is 0.
        persistenceManagerInterface.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowsDeleted));
        return rowsDeleted;
    }



    /**
     * Deletes every row for the given MODEL_ID across all versions and returns the count. It is
     * the broadest delete in this class.
     */
    final static int deleteDbByModelId(PersistenceManagerInterface persistenceManagerInterface, 
                    String modelId
                    ) throws SQLException 
    {

		String deleteQueryStr = null;

		 {
		short dbSystem = persistenceManagerInterface.getDbSystem();
				if(dbSystem == 4){
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T  WHERE (MODEL_ID = ?) ";
				} else if (dbSystem == 14) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) ";
				} else if (DbSystem.isDbSystemOracle()) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (MODEL_ID = ?) ";
				}else {
				// Default to DB2System persistence

					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (MODEL_ID = ?) ";
				} 

		}

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteQueryStr);

        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(deleteQueryStr);

        // A single placeholder takes the model id.
        s.setString(1, modelId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + modelId);

        int rowsDeleted;
        try {
            rowsDeleted = s.executeUpdate();
        } finally {
            s.close();
        }

        persistenceManagerInterface.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowsDeleted));
        return rowsDeleted;
    }



    /**
     * Deletes by EVENT_ID and VERSION. This is the same WHERE clause as delete, but it takes the
     * two values separately instead of a key object, and it traces each bound value.
     */
    final static int deleteDbByEventIdAndVersion(PersistenceManagerInterface persistenceManagerInterface, 
                    String eventId, long version
                    ) throws SQLException 
    {

		String deleteQueryStr = null;

		 {
		short dbSystem = persistenceManagerInterface.getDbSystem();
				if(dbSystem == 4){
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T  WHERE (EVENT_ID = ?) AND (VERSION = ?) ";
				} else if (dbSystem == 14) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WITH (ROWLOCK) WHERE (EVENT_ID = ?) AND (VERSION = ?) ";
				} else if (DbSystem.isDbSystemOracle()) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (EVENT_ID = ?) AND (VERSION = ?) ";
				}else {
				// Default to DB2System persistence

					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (EVENT_ID = ?) AND (VERSION = ?) ";
				} 

		}

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteQueryStr);

        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(deleteQueryStr);

        s.setString(1, eventId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + eventId);
        // The version is bound as a long, matching the key field _lVersion used elsewhere.
        s.setLong(2, version);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + version);

        int rowsDeleted;
        try {
            rowsDeleted = s.executeUpdate();
        } finally {
            s.close();
        }

        persistenceManagerInterface.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowsDeleted));
        return rowsDeleted;
    }



    /**
     * Deletes every row with the given EVENT_ID across all versions and returns the number
     * removed, 0 if none.
     */
    final static int deleteDbByEventId(PersistenceManagerInterface persistenceManagerInterface, 
                    String eventId
                    ) throws SQLException 
    {

		String deleteQueryStr = null;

		 {
		short dbSystem = persistenceManagerInterface.getDbSystem();
				if(dbSystem == 4){
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUT_EVENT_T  WHERE (EVENT_ID = ?) ";
				} else if (dbSystem == 14) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WITH (ROWLOCK) WHERE (EVENT_ID = ?) ";
				} else if (DbSystem.isDbSystemOracle()) {
					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (EVENT_ID = ?) ";
				}else {
				// Default to DB2System persistence

					deleteQueryStr = "DELETE FROM " + persistenceManagerInterface.getSchemaPrefix() + "META_OUTBOUND_EVENT_T  WHERE (EVENT_ID = ?) ";
				} 

		}

        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, deleteQueryStr);

        PreparedStatement s =
        	persistenceManagerInterface.getConnection().prepareStatement(deleteQueryStr);

        // Only the event id is bound, so every version of that event matches.
        s.setString(1, eventId);
	if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + eventId);

        int rowsDeleted;
        try {
            rowsDeleted = s.executeUpdate();
        } finally {
            s.close();
        }

        // The flag is raised after a successful execute, as in the other delete methods.
        persistenceManagerInterface.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowsDeleted));
        return rowsDeleted;
    }


}
