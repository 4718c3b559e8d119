package com.ibm.wbimonitor.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents EqInstance table.
 */
@SuppressWarnings("unchecked")
public class EqInstance extends TomObjectBase implements Serializable {

    /**
     * Order must match getColumnValues index by index; the key column DBID is not listed here
     * because it lives in the primary key object.
     */
    static final String[] aStrColumnNames =
    // 0, 1, 2, 3, 4, 5, versionId
    { "MvDBID", "RootInstID", "FailTime", "LastSubTime", "LastSubStatus",
             "LastSequenceNum", "versionId" };

    /**
     * static function to get exclusive lock on a row from database
     * 
     * @return int is update count
     */

    public final static int getXLockOnDb(
            PersistenceManagerInterface interfacePM, String DBID)

    {
        // Forces a row lock by issuing an update that changes nothing; the returned count is
        // whatever the database reports for that update.
        EqInstancePrimKey pk = new EqInstancePrimKey(DBID);
        int dbUpdateCount = 0;
        try {
            dbUpdateCount = DbAccEqInstance.doDummyUpdate(interfacePM, pk);
        } catch (SQLException ex) {
            // Only the message text of the SQLException is carried over, not the exception itself.
            throw new TomSQLException(ex.toString());
        }
        return dbUpdateCount;
    }

    /**
     * static function to get a class instance.
     * 
     * @return EqInstance is the instance. null if it is not found at Database
     */
    final static EqInstance get(PersistenceManagerInterface interfacePM,
            String DBID, boolean newCreate, TomCacheBase base,
            boolean toBeUpdated)

    {
        EqInstancePrimKey pk = new EqInstancePrimKey(DBID);
        EqInstance tomobj = (EqInstance) base.get(interfacePM, pk, toBeUpdated);

        // A cached object is reused unless the caller wants a DB lookup and an update lock that
        // the cached copy does not already hold. When newCreate is false, a cached object is
        // returned even if it is not marked for update.
        if (tomobj != null && (!newCreate || !toBeUpdated || tomobj.isForUpdate()))
            return tomobj;

        // With newCreate false, a cache miss returns null without touching the database.
        if (newCreate) // not usable from cache, search in Database
        {
            // The flags are passed through to TomObjectBase as srcFromDb=false and
            // newCreated=true.
            EqInstance tomNewCreated = new EqInstance(pk, false, true);
            try {
                boolean found = DbAccEqInstance.select(interfacePM, pk,
                        tomNewCreated, toBeUpdated);
                if (!found)
                    tomNewCreated = null;
            } catch (SQLException ex) {
                throw new TomSQLException(ex.toString());
            }
            if (tomNewCreated == null)
                return null;

            if (toBeUpdated)
                tomNewCreated.setForUpdate(true);
            // Use the returned object, not tomNewCreated, since the cache may keep a different
            // instance for the same key.
            return (EqInstance) base.addOrReplace(tomNewCreated, 1);
        } else
            return null;
    }

    /**
     * static function to delete an instance in cache and in database
     * 
     */
    final static void delete(PersistenceManagerInterface interfacePM,
            String DBID, TomCacheBase base, boolean deleteInDb)

    {
        if (TraceLog.isTracing)
            TraceLog.entry(String.valueOf(DBID));

        EqInstancePrimKey pk = new EqInstancePrimKey(DBID);
        int updateCount = 0;
        EqInstance obj = (EqInstance) base.get(interfacePM, pk, false);

        // A cached object that was only newly created has no row yet, so only the cache entry is
        // dropped.
        boolean needDbDelete = true;
        if (obj != null) {
            if (base.delete(pk))
                updateCount = 1;

            if (obj.isNewCreated())
                needDbDelete = false;
        }

        if (needDbDelete && deleteInDb) {
            try {
                // When the database is hit, its count replaces the cache count; the value is used
                // only for tracing.
                updateCount = DbAccEqInstance.delete(interfacePM, pk);
            } catch (SQLException ex) {
                throw new TomSQLException(ex);
            }
        }
        if (TraceLog.isTracing)
            TraceLog.exit(String.valueOf(updateCount));
    }

    /**
     * Returns cached rows of one model version, sorted by RootInstID. With update set, a
     * persistent row not already held for update is left out, because only a locked database read
     * may supply it.
     */
    final static List selectCacheByModelVersion(TomCacheBase base,
            String mvDBID, boolean update)

    {
        List list = new ArrayList();
        int cacheSize = base.size();
        EqInstance inst;
        for (int i = 0; i < cacheSize; i++) {
            // Assumes base.size() equals the length of the active object list.
            inst = (EqInstance) base.getActiveObjects().get(i);
            if (inst.getMvDBID().equals(mvDBID)
                    && (!inst.isPersistent() || !update || inst.isForUpdate())) {
                if (update)
                    inst.setForUpdate(true);
                list.add(inst);
            }
        }

        // sort 
        int size = list.size();
        EqInstance i, i2;
        // In-place exchange sort by RootInstID, ascending in String.compareTo order
        // (case-sensitive), O(n^2). i always holds the current smallest value at position step.
        // Example: [c,a,b] becomes [a,c,b] at step 0, then [a,b,c] at step 1.
        for (int step = 0; step < size - 1; step++) {
            i = (EqInstance) list.get(step);
            for (int next = step; next < size; next++) {
                i2 = (EqInstance) list.get(next);
                //swap
                if (i.getRootInstID().compareTo(i2.getRootInstID()) > 0) {
                    list.set(step, i2);
                    list.set(next, i);

                    i = i2;
                }
            }
        }

        return list;
    }

    /**
     * Reads the rows of one model version from the database, preferring cached instances that
     * already satisfy the lock request.
     */
    final static List selectDbByModelVersion(
            PersistenceManagerInterface interfacePM, String mvDBID,
            TomCacheBase base, boolean update)

    {
        List list = new ArrayList();

        EqInstancePrimKey pk = new EqInstancePrimKey();
        // A single buffer object is reused for every fetched row; its empty key is refilled by
        // fetch.
        EqInstance newObj = new EqInstance(pk, false, true);

        EqInstance obj;
        DbAccFetchContext context = null;
        try {
            context = DbAccEqInstance.openFetchByModelVersion(interfacePM,
                    mvDBID, update);
            while (DbAccEqInstance.fetch(context, newObj)) {
                // "newObj" is refilled on every fetch, so a copy of it
                // is put into the cache
                obj = (EqInstance) base.get(interfacePM, newObj.getPrimKey(),
                        update);

                // A cached copy without the update lock cannot stand in for a locked read, so it
                // is replaced by the freshly fetched row.
                if (obj != null && update && !obj.isForUpdate())
                    obj = null;

                if (obj == null) {
                    EqInstance newObjCopy = new EqInstance(newObj);

                    if (update) {
                        newObjCopy.setForUpdate(true);
                    }

                    // The returned instance is the one the cache holds, and it is the one added to
                    // the result.
                    obj = (EqInstance) base.addOrReplace(newObjCopy, 1);
                }
                list.add(obj);
            }
        } catch (SQLException e) {
            throw new TomSQLException(e.toString());
        } finally {
            // The fetch context is closed on every path, including when fetch throws.
            if (context != null) {
                try {
                    context.close();
                } catch (SQLException e) {
                    throw new TomSQLException(e.toString());
                }
            }
        }
        return list;
    }

    /**
     * Same filter as selectCacheByModelVersion, narrowed to one root instance; no sorting is done.
     */
    final static List selectCacheByRootId(TomCacheBase base, String mvDBID,
            String rootInstID, boolean update)

    {
        List list = new ArrayList();
        int cacheSize = base.size();
        EqInstance inst;
        for (int i = 0; i < cacheSize; i++) {
            inst = (EqInstance) base.getActiveObjects().get(i);
            if (inst.getMvDBID().equals(mvDBID)
                    && inst.getRootInstID().equals(rootInstID)
                    && (!inst.isPersistent() || !update || inst.isForUpdate())) {
                if (update)
                    inst.setForUpdate(true);
                list.add(inst);
            }
        }
        return list;
    }

    /**
     * Same flow as selectDbByModelVersion, filtered by model version and root instance ID.
     */
    final static List selectDbByRootId(PersistenceManagerInterface interfacePM,
            String mvDBID, String rootInstID, TomCacheBase base, boolean update)

    {
        List list = new ArrayList();

        EqInstancePrimKey pk = new EqInstancePrimKey();
        EqInstance newObj = new EqInstance(pk, false, true);

        EqInstance obj;
        DbAccFetchContext context = null;
        try {
            context = DbAccEqInstance.openFetchByRootId(interfacePM, mvDBID,
                    rootInstID, update);
            while (DbAccEqInstance.fetch(context, newObj)) {
                // "newObj" is refilled on every fetch, so a copy of it
                // is put into the cache
                obj = (EqInstance) base.get(interfacePM, newObj.getPrimKey(),
                        update);

                if (obj != null && update && !obj.isForUpdate())
                    obj = null;

                if (obj == null) {
                    EqInstance newObjCopy = new EqInstance(newObj);

                    if (update) {
                        newObjCopy.setForUpdate(true);
                    }

                    obj = (EqInstance) base.addOrReplace(newObjCopy, 1);
                }
                list.add(obj);
            }
        } catch (SQLException e) {
            throw new TomSQLException(e.toString());
        } finally {
            if (context != null) {
                try {
                    context.close();
                } catch (SQLException e) {
                    throw new TomSQLException(e.toString());
                }
            }
        }
        return list;
    }

    /**
     * Returns all eligible cached rows, sorted by MvDBID and then by RootInstID.
     */
    final static List selectCacheAll(TomCacheBase base, boolean update)

    {
        List list = new ArrayList();
        int cacheSize = base.size();
        EqInstance inst;
        for (int i = 0; i < cacheSize; i++) {
            inst = (EqInstance) base.getActiveObjects().get(i);
            if (!inst.isPersistent() || !update || inst.isForUpdate()) {
                if (update)
                    inst.setForUpdate(true);
                list.add(inst);
            }
        }

        // sort 
        int size = list.size();
        EqInstance i, i2;
        // Same exchange sort as above with a two-part key. Example: (m2,a),(m1,b),(m1,a) ends as
        // (m1,a),(m1,b),(m2,a).
        for (int step = 0; step < size - 1; step++) {
            i = (EqInstance) list.get(step);
            for (int next = step; next < size; next++) {
                i2 = (EqInstance) list.get(next);
                //swap
                if (i.getMvDBID().compareTo(i2.getMvDBID()) > 0) {
                    list.set(step, i2);
                    list.set(next, i);

                    i = i2;
                }
                else if (i.getMvDBID().compareTo(i2.getMvDBID()) == 0) {
                    if (i.getRootInstID().compareTo(i2.getRootInstID()) > 0) {
                        list.set(step, i2);
                        list.set(next, i);

                        i = i2;
                    }
                }
            }
        }

        return list;
    }

    /**
     * Same flow as selectDbByModelVersion over every row of the table.
     */
    final static List selectDbAll(PersistenceManagerInterface interfacePM,
            TomCacheBase base, boolean update)

    {
        List list = new ArrayList();

        EqInstancePrimKey pk = new EqInstancePrimKey();
        EqInstance newObj = new EqInstance(pk, false, true);

        EqInstance obj;
        DbAccFetchContext context = null;
        try {
            context = DbAccEqInstance.openFetchAll(interfacePM, update);
            while (DbAccEqInstance.fetch(context, newObj)) {
                // "newObj" is refilled on every fetch, so a copy of it
                // is put into the cache
                obj = (EqInstance) base.get(interfacePM, newObj.getPrimKey(),
                        update);

                if (obj != null && update && !obj.isForUpdate())
                    obj = null;

                if (obj == null) {
                    EqInstance newObjCopy = new EqInstance(newObj);

                    if (update) {
                        newObjCopy.setForUpdate(true);
                    }

                    obj = (EqInstance) base.addOrReplace(newObjCopy, 1);
                }
                list.add(obj);
            }
        } catch (SQLException e) {
            throw new TomSQLException(e.toString());
        } finally {
            if (context != null) {
                try {
                    context.close();
                } catch (SQLException e) {
                    throw new TomSQLException(e.toString());
                }
            }
        }
        return list;
    }

    /**
     * Keys are collected first so that the cache is not changed while its active list is being
     * indexed. Returns the number of matches found.
     */
    final static int deleteCacheByRootId(TomCacheBase base, String mvDBID,
            String rootInstID)

    {
        ArrayList list = new ArrayList();

        int cacheSize = base.size();
        EqInstance obj;
        for (int i = 0; i < cacheSize; i++) {
            obj = (EqInstance) base.getActiveObjects().get(i);
            if (obj.getMvDBID().equals(mvDBID)
                    && obj.getRootInstID().equals(rootInstID)) {
                list.add(obj._pk);
            }
        }
        int n = list.size();
        for (int i = 0; i < n; i++) {
            base.delete((EqInstancePrimKey) list.get(i));
        }
        return n;
    }

    /**
     * Parameter order here is (mvDBID, rootInstID). deleteByRootIdAndMvDBID takes the same two
     * values in reverse order.
     */
    final static void deleteByRootId(PersistenceManagerInterface interfacePM,
            String mvDBID, String rootInstID, TomCacheBase base,
            boolean deleteInDb)

    {
        if (TraceLog.isTracing)
            TraceLog.entry(String.valueOf(mvDBID) + ", "
                    + String.valueOf(rootInstID));

        int cnt = 0;
        // Cache entries are removed first, even when the database delete then throws.
        cnt = deleteCacheByRootId(base, mvDBID, rootInstID);

        if (deleteInDb) {
            try {
                // The database count replaces the cache count; it is used only for tracing.
                cnt = DbAccEqInstance.deleteDbByRootId(interfacePM, mvDBID,
                        rootInstID);
            } catch (SQLException ex) {
                throw new TomSQLException(ex);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit(String.valueOf(cnt));
    }

    /**
     * Same as deleteCacheByRootId with the parameters in the order (rootInstID, mvDBID).
     */
    final static int deleteCacheByRootIdAndMvDBID(TomCacheBase base,
            String rootInstID, String mvDBID)

    {
        ArrayList list = new ArrayList();

        int cacheSize = base.size();
        EqInstance obj;
        for (int i = 0; i < cacheSize; i++) {
            obj = (EqInstance) base.getActiveObjects().get(i);
            if (obj.getRootInstID().equals(rootInstID)
                    && obj.getMvDBID().equals(mvDBID)) {
                list.add(obj._pk);
            }
        }
        int n = list.size();
        for (int i = 0; i < n; i++) {
            base.delete((EqInstancePrimKey) list.get(i));
        }
        return n;
    }

    final static void deleteByRootIdAndMvDBID(
            PersistenceManagerInterface interfacePM, String rootInstID,
            String mvDBID, TomCacheBase base, boolean deleteInDb)

    {
        if (TraceLog.isTracing)
            TraceLog.entry(String.valueOf(rootInstID) + ", "
                    + String.valueOf(mvDBID));

        int cnt = 0;
        cnt = deleteCacheByRootIdAndMvDBID(base, rootInstID, mvDBID);
        if (deleteInDb) {
            try {
                cnt = DbAccEqInstance.deleteDbByRootIdAndMvDBID(interfacePM,
                        rootInstID, mvDBID);
            } catch (SQLException ex) {
                throw new TomSQLException(ex);
            }
        }

        if (TraceLog.isTracing)
            TraceLog.exit(String.valueOf(cnt));
    }

    // Create a new insert statement

    @Override
    final PreparedStatement newInsertStatement(
            PersistenceManagerInterface interfacePM) throws SQLException {
        // Any statement returned here must suit insertDb(interfacePM, stmt).
        return DbAccEqInstance.newInsertStatement(interfacePM);
    }

    // Create a new update statement

    @Override
    final PreparedStatement newUpdateStatement(
            PersistenceManagerInterface interfacePM) throws SQLException {
        return DbAccEqInstance.newUpdateStatement(interfacePM);
    }

    // Insert an object to the database (the statement is reused, bypassing parsing)

    @Override
    final void insertDb(PersistenceManagerInterface interfacePM,
            PreparedStatement stmt) throws SQLException

    {
        // Only hands the statement to DbAccEqInstance.insert; executing it is left to the caller,
        // unlike the one-argument insertDb.
        DbAccEqInstance.insert(interfacePM, this, stmt);
    }

    // Insert an object to the database

    @Override
    final void insertDb(PersistenceManagerInterface interfacePM)
            throws SQLException

    {
        // Builds, fills, runs and closes its own statement for a single row.
        PreparedStatement stmt = newInsertStatement(interfacePM);
        try {
            DbAccEqInstance.insert(interfacePM, this, stmt);
            stmt.executeUpdate();
        } finally {
            stmt.close();
        }
    }

    // Update the object in Database (the statement is reused, bypassing parsing)

    @Override
    final void updateDb(PersistenceManagerInterface interfacePM,
            PreparedStatement stmt) throws SQLException

    {
        // The current key is passed separately so the update can target the row by _pk.
        DbAccEqInstance.update(interfacePM, _pk, this, stmt);
    }

    // Verify version and ask for a lock

    @Override
    final boolean verifyVersionAndLock(
            PersistenceManagerInterface interfacePM, boolean lock)
            throws SQLException

    {
        // Passes the in-memory version ID so the database row can be checked against it before
        // locking.
        return DbAccEqInstance.verifyVersionAndLock(interfacePM, _pk,
                getVersionId(), lock);
    }

    // returns whether the tom object has lob columns
    final static boolean hasLobColumns() {
        // Must stay consistent with updateLobs4Oracle, which does nothing for this table.
        return false;
    }

    // update lobs explicitly for oracle

    @Override
    final void updateLobs4Oracle(PersistenceManagerInterface interfacePM)

    throws SQLException {
        /*  This table has no LOB columns, so there is nothing to update
         */
    }

    public static final String COPYRIGHT = "\n\n(C) Copyright Example Corp 2001, 2007.\n\n";

    /**
     * Constructor for EqInstance
     */

    EqInstance(EqInstancePrimKey pk, boolean srcFromDb, boolean newCreated)

    {
        // The key is stored by reference, not copied.
        super(srcFromDb, newCreated);
        _pk = pk;
    }

    /**
     * copy constructor
     */
    public EqInstance(EqInstance tom)

    {
        super(tom);
        // The key is deep-copied so the copy does not share the fetch buffer's key, which the next
        // fetch overwrites.
        _pk = new EqInstancePrimKey(tom._pk);
        // Copies every data field, including versionId; the key was already set above.
        copyDataMember(tom);
    }

    /**
     * Retrieve the DBID value for this EqInstance.
     * 
     * @return The EqInstance DBID value.
     */
    public String getDBID()

    {
        // Reads straight from the key object, so a change through setDBID shows here at once.
        return _pk._strDBID;
    }

    /**
     * getDBID's default value
     */
    public static String getDBIDDefault()

    {
        return "";
    }

    /**
     * Retrieve the MvDBID value for this EqInstance.
     * 
     * @return The EqInstance MvDBID value.
     */
    public String getMvDBID()

    {
        return _strMvDBID;
    }

    /**
     * getMvDBID's default value
     */
    public static String getMvDBIDDefault()

    {
        return "";
    }

    /**
     * Retrieve the RootInstID value for this EqInstance.
     * 
     * @return The EqInstance RootInstID value.
     */
    public String getRootInstID()

    {
        return _strRootInstID;
    }

    /**
     * getRootInstID's default value
     */
    public static String getRootInstIDDefault()

    {
        return "";
    }

    /**
     * Retrieve the FailTime value for this EqInstance.
     * 
     * @return The EqInstance FailTime value.
     */
    public Long getFailTime()

    {
        return _lFailTime;
    }

    /**
     * Retrieve the LastSubTime value for this EqInstance.
     * 
     * @return The EqInstance LastSubTime value.
     */
    public Long getLastSubTime()

    {
        return _lLastSubTime;
    }

    /**
     * Retrieve the LastSubStatus value for this EqInstance.
     * 
     * @return The EqInstance LastSubStatus value.
     */
    public int getLastSubStatus()

    {
        return _iLastSubStatus;
    }

    /**
     * getLastSubStatus's default value
     */
    public static int getLastSubStatusDefault()

    {
        return 0;
    }

    /**
     * Retrieve the LastSequenceNumber value for this EqInstance.
     * 
     * 
     * @return The EqInstance LastSequenceNumber value.
     */
    public long getLastSequenceNum()

    {
        return _lLastSequenceNum;
    }

    /**
     * getLastSeqNum's default value
     */
    public static long getLastSequenceNumDefault()

    {
        return 0;
    }

    /**
     * Retrieve the VersionId value for this EqInstance.
     * 
     * @return The EqInstance VersionId value. In package use only.
     */

    @Override
    short getVersionId()

    {
        return _sVersionId;
    }

    /**
     * Set the DBID value for this EqInstance. DBID serves as key for this
     * entity.
     * 
     * @param newValue -
     *            In parameter.
     */
    final void setDBID(String newValue) throws InvalidLengthException

    {
        // Null is rejected before writeAccess runs; an over-long value is rejected only after
        // writeAccess has run.
        if (newValue == null) // throws exception if the field is not allowed
        // to be null
            throw new TomFieldNullException(getClassName() + ".DBID");

        writeAccess();

        // The limit of 32 counts UTF-16 chars, the same figure as
        // EqModelVersionPrimKey.STRDBID_LENGTH.
        if (newValue != null && newValue.length() > 32)
            throw new InvalidLengthException(new Object[] { newValue,
                    new Integer(32), new Integer(newValue.length()) });
        // Changes the key object in place, so every holder of this _pk sees the new DBID.
        _pk._strDBID = newValue;
    }

    /**
     * Set the MvDBID value for this EqInstance. ID of the parent model
     * version.
     * 
     * @param newValue -
     *            In parameter.
     */
    public final void setMvDBID(String newValue)
            throws InvalidLengthException

    {
        if (newValue == null) // throws exception if the field is not allowed
            // to be null
            throw new TomFieldNullException(getClassName() + ".MvDBID");

        writeAccess();

        // The limit of 32 matches STRMVDBID_LENGTH.
        if (newValue != null && newValue.length() > 32)
            throw new InvalidLengthException(new Object[] { newValue,
                    new Integer(32), new Integer(newValue.length()) });
        _strMvDBID = newValue;
    }

    /**
     * Set the RootInstID value for this EqInstance. The ID of the root instance.
     * 
     * @param newValue -
     *            In parameter.
     */
    public final void setRootInstID(String newValue)
            throws InvalidLengthException

    {
        if (newValue == null) // throws exception if the field is not allowed
            // to be null
            throw new TomFieldNullException(getClassName() + ".RootInstID");

        writeAccess();

        // The limit of 1000 matches STRROOTINSTID_LENGTH. Example: a 1001-char value throws with
        // the arguments (value, 1000, 1001).
        if (newValue != null && newValue.length() > 1000)
            throw new InvalidLengthException(new Object[] { newValue,
                    new Integer(1000), new Integer(newValue.length()) });
        _strRootInstID = newValue;
    }

    /**
     * Set the FailTime value for this EqInstance.
     * 
     * @param newValue -
     *            In parameter.
     */
    public final void setFailTime(Long newValue)

    {
        // Null is accepted; getColumnValues then reports it as "null".
        writeAccess();
        _lFailTime = newValue;
    }

    /**
     * Set the LastSubTime value for this EqInstance.
     * 
     * @param newValue -
     *            In parameter.
     */
    public final void setLastSubTime(Long newValue)

    {
        writeAccess();
        _lLastSubTime = newValue;
    }

    /**
     * Set the LastSubStatus value for this EqInstance.
     * 
     * @param newValue -
     *           
     */
    public final void setLastSubStatus(int newValue)

    {
        writeAccess();
        _iLastSubStatus = newValue;
    }

    /**
     * Set the LastSequenceNumber value for this EqInstance.
     * 
     * 
     * @param newValue -
     *           
     */
    public final void setLastSequenceNum(long newValue)

    {
        writeAccess();
        _lLastSequenceNum = newValue;
    }

    /**
     * Set the VersionId value for this EqInstance.
     * 
     * @param newValue -
     *            In parameter. In package use only.
     */

    final void setVersionId(short newValue)

    {
        writeAccess();
        _sVersionId = newValue;
    }

    /**
     * Get pk
     */

    @Override
    final TomObjectPkBase getPrimKey()

    {
        return _pk;
    }

    /**
     * Instances of this class are never templates.
     */
    @Override
    final boolean isTemplate()

    {
        return false;
    }

    /**
     * Copy data member only, not for PK, data state
     */
    @Override
    final void copyDataMember(TomObjectBase tom)

    {
        // Copies the base state first, then this class's fields. The key is not copied, so the
        // target keeps its own _pk.
        super.copyDataMember(tom);

        EqInstance obj = (EqInstance) tom;
        _strMvDBID = obj._strMvDBID;
        _strRootInstID = obj._strRootInstID;
        _lFailTime = obj._lFailTime;
        _lLastSubTime = obj._lLastSubTime;
        _iLastSubStatus = obj._iLastSubStatus;
        _lLastSequenceNum = obj._lLastSequenceNum;
        _sVersionId = obj._sVersionId;
    }

    /**
     * Returns the shared static array itself.
     */
    @Override
    public final String[] getColumnNames()

    {
        return aStrColumnNames;
    }

    @Override
    public final String[] getColumnValues()

    {
        // Index order follows aStrColumnNames. A null FailTime or LastSubTime becomes the string
        // "null" through String.valueOf.
        String[] values = new String[7];
        values[0] = String.valueOf(_strMvDBID);
        values[1] = String.valueOf(_strRootInstID);
        values[2] = String.valueOf(_lFailTime);
        values[3] = String.valueOf(_lLastSubTime);
        values[4] = String.valueOf(_iLastSubStatus);
        values[5] = String.valueOf(_lLastSequenceNum);
        values[6] = String.valueOf(_sVersionId);
        return values;
    }

    // PK column names and values
    @Override
    public final String[] getPkColumnNames()

    {
        return _pk.getColumnNames();
    }

    @Override
    public final String[] getPkColumnValues()

    {
        return _pk.getColumnValues();
    }

    /**
     * The mask has no bits set.
     */
    @Override
    protected final long getAllMandatoryFieldsSetMask()

    {
        return 0x0000000000000000L;
    }

    /** Database fields */

    String _strMvDBID = "";

    /**
     * Must equal the limit checked in setMvDBID.
     */
    public static final int STRMVDBID_LENGTH = 32;

    String _strRootInstID = "";

    /**
     * Must equal the limit checked in setRootInstID.
     */
    public static final int STRROOTINSTID_LENGTH = 1000;

    /**
     * Nullable, unlike the primitive fields below.
     */
    Long _lFailTime;

    Long _lLastSubTime;

    int _iLastSubStatus = 0;

    long _lLastSequenceNum = 0;

    short _sVersionId = 0;

    /**
     * Pk
     */
    EqInstancePrimKey _pk;

    private static final long serialVersionUID = 1L;
}
