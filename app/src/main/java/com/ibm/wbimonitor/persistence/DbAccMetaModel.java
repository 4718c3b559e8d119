/*
 * Maps MetaModel objects to and from rows of a schema-prefixed meta model table through JDBC. The
 * table name, column names and lock syntax are chosen by the persistence manager's database system
 * code. memberToStatement binds all 27 fields in one fixed column order and resultToMember reads
 * them back in the same order, so every SQL column list here must keep that order. Insert and
 * update only prepare and bind statements for the caller to execute, while the delete, select,
 * version-check and dummy-update methods run and close their own statements. The openFetch methods
 * hand an open statement and result set to a DbAccFetchContext, which fetch reads row by row until
 * close is called.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class provides support for generating SQL statements for persistent
 * objects of class MetaModel.
 *
 */
class DbAccMetaModel
{
  /**
   * Public notice string; no code in this class reads it.
   */
  public static final String COPYRIGHT = "\n\n(C) Copyright Example Vendor 2001, 2006.\n\n";

  /**
   * Advances the result set by one row and, if there is one, copies its 27 columns into persClass
   * in the exact order of the SELECT lists below. It returns false and leaves persClass untouched
   * when the cursor is already past the last row. dbSystem is not read, because both table layouts
   * share one column order. Callers pass either a single-row select result or a fetch context's
   * result set, which each call steps through.
   */
  private static final boolean resultToMember(
      short dbSystem,
      java.sql.ResultSet rst,
      MetaModel persClass
  ) throws java.sql.SQLException
  {
    // next() both moves the cursor and reports whether a row exists, so each call consumes exactly
    // one row.
    boolean ret = rst.next();

    if (ret)
    {
      // JDBC columns are 1-based; i is advanced after every read so the column position stays in
      // step with the field order.
      int i = 1;

      // Key columns get no wasNull check: a NULL MODEL_ID arrives as null from getString anyway,
      // and a NULL VERSION would read as 0 from getLong.
      persClass._pk._strModelId = rst.getString(i++);
      if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(persClass._pk._strModelId));

      persClass._pk._lVersion = rst.getLong(i++);
      if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(persClass._pk._lVersion));

      // getString already yields null for SQL NULL; the wasNull test keeps the pattern uniform
      // with the numeric columns, where it does matter.
      persClass._strSchemaName = rst.getString(i++);
      if (rst.wasNull())
        persClass._strSchemaName = null;


      persClass._strDisplayName = rst.getString(i++);
      if (rst.wasNull())
        persClass._strDisplayName = null;


      persClass._strCurrentState = rst.getString(i++);
      if (rst.wasNull())
        persClass._strCurrentState = null;


      persClass._strInitialState = rst.getString(i++);
      if (rst.wasNull())
        persClass._strInitialState = null;


      persClass._strTargetState = rst.getString(i++);
      if (rst.wasNull())
        persClass._strTargetState = null;


      persClass._strApplication = rst.getString(i++);
      if (rst.wasNull())
        persClass._strApplication = null;


      // Column 9 is read into the byte-array field through DbAccBase with the shared size limit,
      // and the object field is cleared. After a read, only the byte form holds the value, and
      // memberToStatement later passes both forms to TomObjectBase.serializedObject.
      persClass._objModelByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objModel = null;
      if (rst.wasNull())
        persClass._objModel = null;


      // Column 10, CUBES, and the blob columns after it follow the same byte-array-only pattern as
      // MODEL.
      persClass._objCubesByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objCubes = null;
      if (rst.wasNull())
        persClass._objCubes = null;


      persClass._objDiagramsByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objDiagrams = null;
      if (rst.wasNull())
        persClass._objDiagrams = null;


      persClass._objSchemaDDLsByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objSchemaDDLs = null;
      if (rst.wasNull())
        persClass._objSchemaDDLs = null;


      persClass._objDmsDDLsByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objDmsDDLs = null;
      if (rst.wasNull())
        persClass._objDmsDDLs = null;


      persClass._objGeneralPropertiesByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objGeneralProperties = null;
      if (rst.wasNull())
        persClass._objGeneralProperties = null;


      persClass._objDeploymentOptionsByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objDeploymentOptions = null;
      if (rst.wasNull())
        persClass._objDeploymentOptions = null;


      persClass._objNameMapperByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objNameMapper = null;
      if (rst.wasNull())
        persClass._objNameMapper = null;


      // UDF_JARS, column 17, is the last of the nine blob columns; these nine are also the ones
      // updateLobs4Oracle may rewrite.
      persClass._objUdfJarsByArr = DbAccBase.readResultBlob(rst, i++ , 1048576000L);
      persClass._objUdfJars = null;
      if (rst.wasNull())
        persClass._objUdfJars = null;


      // From column 18 on, the columns are scalar again.
      persClass._strABXHost = rst.getString(i++);
      if (rst.wasNull())
        persClass._strABXHost = null;


      // getInt returns 0 for SQL NULL, so the Integer is built first and then replaced by null
      // when wasNull is true. For example, a NULL ABXPORT ends as null, while a stored 0 stays
      // Integer 0.
      persClass._iABXPort = new Integer(rst.getInt(i++));
      if (rst.wasNull())
        persClass._iABXPort = null;


      persClass._strABXUserID = rst.getString(i++);
      if (rst.wasNull())
        persClass._strABXUserID = null;


      persClass._strABXPassword = rst.getString(i++);
      if (rst.wasNull())
        persClass._strABXPassword = null;


      persClass._strIntegrationStatus = rst.getString(i++);
      if (rst.wasNull())
        persClass._strIntegrationStatus = null;


      // Column 23 is REPLACEMENT_VERSION_DATE, or REPLACEMNT_VERSION for database system code 4,
      // and is kept as a nullable Long by the same wrap-then-check pattern.
      persClass._lReplacementVersionDate = new Long(rst.getLong(i++));
      if (rst.wasNull())
        persClass._lReplacementVersionDate = null;


      // The short columns 24 to 26 map to nullable Short fields in the same way.
      persClass._sIsStopRequested = new Short(rst.getShort(i++));
      if (rst.wasNull())
        persClass._sIsStopRequested = null;


      persClass._sApplicationUpdate = new Short(rst.getShort(i++));
      if (rst.wasNull())
        persClass._sApplicationUpdate = null;


      persClass._sKpiCacheRefreshInterval = new Short(rst.getShort(i++));
      if (rst.wasNull())
        persClass._sKpiCacheRefreshInterval = null;


      // VERSION_ID, column 27, goes into a primitive short with no null check, so a SQL NULL would
      // read as 0. This is the value update increments and verifyVersionAndLock compares against.
      persClass._sVersionId = rst.getShort(i++);

    }

    return ret;
  }




  /**
   * Binds every MetaModel field to parameters 1 through 27 of stmt in the column order of the
   * INSERT and UPDATE texts, setting typed SQL NULLs for null fields, but never executes the
   * statement. As a side effect it re-serializes each of the nine object fields and stores the
   * bytes back in the matching ByArr field, which updateLobs4Oracle later inspects. Count check: 2
   * key, 6 text, 9 blob, 5 ABX and status, 1 long, 3 short, plus VERSION_ID gives 27. That is why
   * update binds its WHERE key at 28 and 29.
   */
  private static final void memberToStatement(
      short dbSystem,
      MetaModel persClass,
      java.sql.PreparedStatement stmt
  ) throws java.sql.SQLException
  {
    int i = 1;

    // In an UPDATE these two parameters set the key columns themselves, separately from the WHERE
    // key bound at 28 and 29. A persClass whose _pk differs from the pk argument therefore moves
    // the row to a new key.
    stmt.setString(i++, persClass._pk._strModelId);
    stmt.setLong(i++, persClass._pk._lVersion);

    // setNull must be given a SQL type; VARCHAR is used for every text column, matching the
    // setString used when a value is present.
    if (persClass._strSchemaName == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strSchemaName);


    if (persClass._strDisplayName == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strDisplayName);


    if (persClass._strCurrentState == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strCurrentState);


    if (persClass._strInitialState == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strInitialState);


    if (persClass._strTargetState == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strTargetState);


    if (persClass._strApplication == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strApplication);


    // serializedObject receives the object and the current bytes, and its result replaces the
    // ByArr field, so the stored bytes and the bound bytes are the same array. A null result binds
    // a typed null whose blob SQL type DbAccBase picks from dbSystem and the size limit.
    persClass._objModelByArr = TomObjectBase.serializedObject(persClass._objModel,persClass._objModelByArr);
    if (persClass._objModelByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objModelByArr, 1048576000L);


    // Parameters 10 to 17 repeat the MODEL pattern for the other eight blob columns, in the same
    // order resultToMember reads them.
    persClass._objCubesByArr = TomObjectBase.serializedObject(persClass._objCubes,persClass._objCubesByArr);
    if (persClass._objCubesByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objCubesByArr, 1048576000L);


    persClass._objDiagramsByArr = TomObjectBase.serializedObject(persClass._objDiagrams,persClass._objDiagramsByArr);
    if (persClass._objDiagramsByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objDiagramsByArr, 1048576000L);


    persClass._objSchemaDDLsByArr = TomObjectBase.serializedObject(persClass._objSchemaDDLs,persClass._objSchemaDDLsByArr);
    if (persClass._objSchemaDDLsByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objSchemaDDLsByArr, 1048576000L);


    persClass._objDmsDDLsByArr = TomObjectBase.serializedObject(persClass._objDmsDDLs,persClass._objDmsDDLsByArr);
    if (persClass._objDmsDDLsByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objDmsDDLsByArr, 1048576000L);


    persClass._objGeneralPropertiesByArr = TomObjectBase.serializedObject(persClass._objGeneralProperties,persClass._objGeneralPropertiesByArr);
    if (persClass._objGeneralPropertiesByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objGeneralPropertiesByArr, 1048576000L);


    persClass._objDeploymentOptionsByArr = TomObjectBase.serializedObject(persClass._objDeploymentOptions,persClass._objDeploymentOptionsByArr);
    if (persClass._objDeploymentOptionsByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objDeploymentOptionsByArr, 1048576000L);


    persClass._objNameMapperByArr = TomObjectBase.serializedObject(persClass._objNameMapper,persClass._objNameMapperByArr);
    if (persClass._objNameMapperByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objNameMapperByArr, 1048576000L);


    persClass._objUdfJarsByArr = TomObjectBase.serializedObject(persClass._objUdfJars,persClass._objUdfJarsByArr);
    if (persClass._objUdfJarsByArr == null)
        stmt.setNull(i++, DbAccBase.getBlobSqlType(dbSystem, 1048576000L));
    else DbAccBase.setStmtBlob(stmt, i++, persClass._objUdfJarsByArr, 1048576000L);


    if (persClass._strABXHost == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strABXHost);


    // Boxed numeric fields keep null distinct from zero: a null _iABXPort binds SQL NULL of type
    // INTEGER, otherwise its int value is bound.
    if (persClass._iABXPort == null)
      stmt.setNull(i++, java.sql.Types.INTEGER);
    else
      stmt.setInt(i++, persClass._iABXPort.intValue());


    if (persClass._strABXUserID == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strABXUserID);


    if (persClass._strABXPassword == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strABXPassword);


    if (persClass._strIntegrationStatus == null)
      stmt.setNull(i++, java.sql.Types.VARCHAR);
    else
      stmt.setString(i++, persClass._strIntegrationStatus);


    // The BIGINT and SMALLINT null types here mirror the getLong and getShort reads in
    // resultToMember.
    if (persClass._lReplacementVersionDate == null)
      stmt.setNull(i++, java.sql.Types.BIGINT);
    else
      stmt.setLong(i++, persClass._lReplacementVersionDate.longValue());


    if (persClass._sIsStopRequested == null)
      stmt.setNull(i++, java.sql.Types.SMALLINT);
    else
      stmt.setShort(i++, persClass._sIsStopRequested.shortValue());


    if (persClass._sApplicationUpdate == null)
      stmt.setNull(i++, java.sql.Types.SMALLINT);
    else
      stmt.setShort(i++, persClass._sApplicationUpdate.shortValue());


    if (persClass._sKpiCacheRefreshInterval == null)
      stmt.setNull(i++, java.sql.Types.SMALLINT);
    else
      stmt.setShort(i++, persClass._sKpiCacheRefreshInterval.shortValue());


    // VERSION_ID is bound last, at parameter 27, from the primitive field; when called from update
    // it already holds the incremented value.
    stmt.setShort(i++, persClass._sVersionId);

  }



  /**
   * Streams large serialized blobs into an existing row through the blob objects returned by a
   * SELECT ... FOR UPDATE on META_MODEL_T. It does nothing unless at least one of the nine
   * byte-array fields is longer than 1000 bytes, and then rewrites only those fields. The size
   * test reads the ByArr fields as left by the last memberToStatement or read. The row is found by
   * key, so if the SELECT returns no row, nothing is written and no error is raised. The table
   * name does not vary with the database system code.
   */
  static final void updateLobs4Oracle(
      final PersistenceManagerInterface pm,
      MetaModel persClass
  ) throws java.sql.SQLException
  {
    // Example: a 1500-byte MODEL array with every other array null or at most 1000 bytes makes
    // this true, and then only the MODEL block below writes.
    if (  (persClass._objModelByArr != null && persClass._objModelByArr.length > 1000)
|| (persClass._objCubesByArr != null && persClass._objCubesByArr.length > 1000)
|| (persClass._objDiagramsByArr != null && persClass._objDiagramsByArr.length > 1000)
|| (persClass._objSchemaDDLsByArr != null && persClass._objSchemaDDLsByArr.length > 1000)
|| (persClass._objDmsDDLsByArr != null && persClass._objDmsDDLsByArr.length > 1000)
|| (persClass._objGeneralPropertiesByArr != null && persClass._objGeneralPropertiesByArr.length > 1000)
|| (persClass._objDeploymentOptionsByArr != null && persClass._objDeploymentOptionsByArr.length > 1000)
|| (persClass._objNameMapperByArr != null && persClass._objNameMapperByArr.length > 1000)
|| (persClass._objUdfJarsByArr != null && persClass._objUdfJarsByArr.length > 1000))
    {
      // The column order of this SELECT fixes the getBlob indexes 1 to 9 used below, and FOR
      // UPDATE holds the row lock while the blobs are written.
      String strSql = "SELECT MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, NAME_MAPPER, UDF_JARS FROM " + pm.getSchemaPrefix() +"META_MODEL_T WHERE (MODEL_ID = ?) AND (VERSION = ?) FOR UPDATE";
        java.sql.PreparedStatement pstmt = null;
        java.sql.ResultSet rs = null;
        try {
        // The statement runs on the persistence manager's connection, so the lock and the blob
        // writes join whatever transaction that connection is in.
        pstmt = pm.getConnection().prepareStatement(strSql);
        int i = 1;
        pstmt.setString(i, persClass._pk._strModelId);
      if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(persClass._pk._strModelId));
        i++;
        pstmt.setLong(i, persClass._pk._lVersion);
      if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(persClass._pk._lVersion));
        rs = pstmt.executeQuery();
        // With no matching row, all nine blocks are skipped.
        if (rs.next()) {
// Each block repeats its field's size test from the outer condition, so fields of 1000 bytes or
// less are left as the row already holds them.
if (persClass._objModelByArr != null && persClass._objModelByArr.length > 1000) {
  try {
    // Column 1 is MODEL; the Blob is fetched before the privileged block and captured as a final
    // local for the inner class.
    final java.sql.Blob blb = rs.getBlob(1);
    // The object is serialized again and the field updated, so the bytes written are whatever
    // serializedObject returns now.
    persClass._objModelByArr = TomObjectBase.serializedObject(persClass._objModel,persClass._objModelByArr);
    final byte[] bBlob = persClass._objModelByArr;
    // The reflective calls and stream writes run inside doPrivileged, so they are checked against
    // this code's own permissions when a security manager is active. Anything they throw comes
    // back wrapped in a PrivilegedActionException.
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        // The methods are looked up on the runtime class of the driver's Blob object, because
        // getBinaryOutputStream and getChunkSize are not part of java.sql.Blob. A driver class
        // lacking them raises NoSuchMethodException, which reaches the catch below.
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        // Passing null as the argument array invokes the no-argument methods.
        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        // The chunk size is read inside the try, so the stream is still closed if this reflective
        // call fails.
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        // Writes the array in pieces of at most iChunkSize bytes. Example: 1000 bytes with chunk
        // size 400 writes 400 at offset 0, 400 at 400, then the last 200 at 800; iOffset then
        // becomes 1200 and the loop ends.
        while (iOffset < iByteCount)
        {
          // Under the strict comparison, a chunk that ends exactly at the array's end takes the
          // else branch, which writes the same number of bytes.
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          // The finally block closes the stream whether the writes succeed or throw.
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    // The inner cause is taken from getException and rethrown inside a TomSQLException, so callers
    // see one exception type whatever failed inside the privileged block.
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 2 of the SELECT is CUBES, written exactly as MODEL above.
if (persClass._objCubesByArr != null && persClass._objCubesByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(2);
    persClass._objCubesByArr = TomObjectBase.serializedObject(persClass._objCubes,persClass._objCubesByArr);
    final byte[] bBlob = persClass._objCubesByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 3 is DIAGRAMS; the index must stay in step with the SELECT list.
if (persClass._objDiagramsByArr != null && persClass._objDiagramsByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(3);
    persClass._objDiagramsByArr = TomObjectBase.serializedObject(persClass._objDiagrams,persClass._objDiagramsByArr);
    final byte[] bBlob = persClass._objDiagramsByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 4 is SCHEMA_DDLS.
if (persClass._objSchemaDDLsByArr != null && persClass._objSchemaDDLsByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(4);
    persClass._objSchemaDDLsByArr = TomObjectBase.serializedObject(persClass._objSchemaDDLs,persClass._objSchemaDDLsByArr);
    final byte[] bBlob = persClass._objSchemaDDLsByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 5 is DMS_DDLS.
if (persClass._objDmsDDLsByArr != null && persClass._objDmsDDLsByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(5);
    persClass._objDmsDDLsByArr = TomObjectBase.serializedObject(persClass._objDmsDDLs,persClass._objDmsDDLsByArr);
    final byte[] bBlob = persClass._objDmsDDLsByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 6 is GENERAL_PROPERTIES.
if (persClass._objGeneralPropertiesByArr != null && persClass._objGeneralPropertiesByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(6);
    persClass._objGeneralPropertiesByArr = TomObjectBase.serializedObject(persClass._objGeneralProperties,persClass._objGeneralPropertiesByArr);
    final byte[] bBlob = persClass._objGeneralPropertiesByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 7 is DEPLOYMENT_OPTIONS.
if (persClass._objDeploymentOptionsByArr != null && persClass._objDeploymentOptionsByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(7);
    persClass._objDeploymentOptionsByArr = TomObjectBase.serializedObject(persClass._objDeploymentOptions,persClass._objDeploymentOptionsByArr);
    final byte[] bBlob = persClass._objDeploymentOptionsByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 8 is NAME_MAPPER.
if (persClass._objNameMapperByArr != null && persClass._objNameMapperByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(8);
    persClass._objNameMapperByArr = TomObjectBase.serializedObject(persClass._objNameMapper,persClass._objNameMapperByArr);
    final byte[] bBlob = persClass._objNameMapperByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
// Column 9, UDF_JARS, is the last blob in the SELECT list.
if (persClass._objUdfJarsByArr != null && persClass._objUdfJarsByArr.length > 1000) {
  try {
    final java.sql.Blob blb = rs.getBlob(9);
    persClass._objUdfJarsByArr = TomObjectBase.serializedObject(persClass._objUdfJars,persClass._objUdfJarsByArr);
    final byte[] bBlob = persClass._objUdfJarsByArr;
    java.security.AccessController.doPrivileged(new java.security.PrivilegedExceptionAction()
    {
      public Object run() throws Exception
      {
        int iOffset = 0;
        final Class blobClass = blb.getClass();

        final java.lang.reflect.Method getBinaryStreamMethod = blobClass.getMethod("getBinaryOutputStream", null);
        final java.lang.reflect.Method getChunkSizeMethod    = blobClass.getMethod("getChunkSize",         null);

        final java.io.OutputStream objOutputStream = (java.io.OutputStream)getBinaryStreamMethod.invoke(blb, null);
        try {
        final int                  iChunkSize      = ((Integer)getChunkSizeMethod.invoke(blb, null)).intValue();

        final int iByteCount = bBlob.length;

        while (iOffset < iByteCount)
        {
          if ((iOffset + iChunkSize) < iByteCount)
            objOutputStream.write(bBlob, iOffset, iChunkSize);
          else
            objOutputStream.write(bBlob, iOffset, (iByteCount - iOffset));
          iOffset += iChunkSize;
        }
        } finally {
          objOutputStream.close();
        }
        return null;
      }
    });
  } catch ( java.security.PrivilegedActionException ex ) {
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ex.toString());
    throw new TomSQLException(ex.getException());
  }
}
      }
      } finally {
        // The result set and statement are closed on every path, including the TomSQLException
        // paths; the row lock stays with the connection's transaction.
        if (rs != null) rs.close();
        if (pstmt != null) pstmt.close();
      }
    }
  }

  /**
   * Returns an unexecuted INSERT with 27 placeholders, which the caller binds through insert,
   * executes and closes. Database system code 4 targets META_MM_T with the shortened columns
   * DEPLOY_OPTIONS, REPLACEMNT_VERSION and KPI_CACHE_REFRESH, and every other code uses
   * META_MODEL_T. The column order is the same in both texts, so one memberToStatement serves
   * both.
   */
  static final PreparedStatement newInsertStatement(
      PersistenceManagerInterface pm
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;


    if (dbSystem == 4) {
      strSql = "INSERT INTO " + pm.getSchemaPrefix() +
               "META_MM_T (" +
               "MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID ) VALUES ( " +
               "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
               "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    }

    else
    {
      strSql = "INSERT INTO " + pm.getSchemaPrefix() +
               "META_MODEL_T (" +
               "MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID ) VALUES ( " +
               "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "   +
               "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    }
    // The SQL is traced before it is prepared, so a preparation failure can be matched to the text
    // in the trace.
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);
    return (pm.getConnection().prepareStatement(strSql));
  }




  /**
   * Binds persClass into a statement from newInsertStatement and marks the manager as holding
   * uncommitted updates. It does not execute, so the flag is raised before any row exists. The
   * byte arrays it leaves in persClass are the ones updateLobs4Oracle later tests.
   */
  static final void insert(
      PersistenceManagerInterface pm,
      MetaModel persClass,
      java.sql.PreparedStatement pstmt
  ) throws java.sql.SQLException
  {
    if (TraceLog.isTracing)
    {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, persClass.traceString());
    }

    memberToStatement(pm.getDbSystem(), persClass,pstmt);
    pm.setUncommittedDbUpdates(true);
  }



  /**
   * Deletes the row matching MODEL_ID and VERSION and returns the executeUpdate count, which is 0
   * when nothing matched.
   */
  static final int delete(
      PersistenceManagerInterface pm,
      MetaModelPrimKey pk
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }
    else
    if (dbSystem == 14) {
      // Database system code 14 gets a WITH (ROWLOCK) table hint; the Oracle check and the final
      // branch build the same text.
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T WHERE (MODEL_ID = ?) AND (VERSION = ?)";
    }
    else
    {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    /* Trace the key */
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    int iNum = 1;
    pstmt.setString(iNum++, pk._strModelId);
    pstmt.setLong(iNum++, pk._lVersion);

    int i;
    try {
      i = pstmt.executeUpdate();
    } finally {
      // The statement is closed even when executeUpdate throws.
      pstmt.close();
    }

    // Reached only after executeUpdate returned normally, so a failed delete leaves the flag as it
    // was.
    pm.setUncommittedDbUpdates(true);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(i));
    return i;
  }




  /**
   * Prepares an UPDATE that sets all 27 columns from parameters 1 to 27 and filters on the key at
   * parameters 28 and 29. The caller binds it with update, then executes and closes it. The SET
   * order must stay identical to memberToStatement's binding order, or values land in the wrong
   * columns.
   */
  static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pm) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;


    if (dbSystem == 4) {
      // The SET list begins with the key columns, so every update also rewrites MODEL_ID and
      // VERSION.
      strSql = "UPDATE " + pm.getSchemaPrefix() +
               "META_MM_T SET MODEL_ID = ?, VERSION = ?, SCHEMA_NAME = ?, DISPLAY_NAME = ?, CURRENT_STATE = ?, " +
               "INITIAL_STATE = ?, TARGET_STATE = ?, APPLICATION = ?, MODEL = ?, CUBES = ?, DIAGRAMS = ?, " +
               "SCHEMA_DDLS = ?, DMS_DDLS = ?, GENERAL_PROPERTIES = ?, DEPLOY_OPTIONS = ?, NAME_MAPPER = ?, UDF_JARS = ?, " +
               "ABXHOST = ?, ABXPORT = ?, ABXUSER_ID = ?, ABXPASSWORD = ?, INTEGRATION_STATUS = ?, REPLACEMNT_VERSION = ?, " +
               "IS_STOP_REQUESTED = ?, APPLICATION_UPDATE = ?, KPI_CACHE_REFRESH = ?, VERSION_ID = ? " +
               "WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }

    else if (dbSystem == 14) {
      // Code 14 adds WITH (ROWLOCK) after the table name, while code 4 above uses the short table
      // and column names.
      strSql = "UPDATE " + pm.getSchemaPrefix() +
               "META_MODEL_T WITH (ROWLOCK) SET MODEL_ID = ?, VERSION = ?, SCHEMA_NAME = ?, DISPLAY_NAME = ?, CURRENT_STATE = ?, " +
               "INITIAL_STATE = ?, TARGET_STATE = ?, APPLICATION = ?, MODEL = ?, CUBES = ?, DIAGRAMS = ?, " +
               "SCHEMA_DDLS = ?, DMS_DDLS = ?, GENERAL_PROPERTIES = ?, DEPLOYMENT_OPTIONS = ?, NAME_MAPPER = ?, UDF_JARS = ?, " +
               "ABXHOST = ?, ABXPORT = ?, ABXUSER_ID = ?, ABXPASSWORD = ?, INTEGRATION_STATUS = ?, REPLACEMENT_VERSION_DATE = ?, " +
               "IS_STOP_REQUESTED = ?, APPLICATION_UPDATE = ?, KPI_CACHE_REFRESH_INTERVAL = ?, VERSION_ID = ? " +
               "WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }

    else if (DbSystem.isDbSystemOracle()) {
      strSql = "UPDATE " + pm.getSchemaPrefix() +
               "META_MODEL_T SET MODEL_ID = ?, VERSION = ?, SCHEMA_NAME = ?, DISPLAY_NAME = ?, CURRENT_STATE = ?, " +
               "INITIAL_STATE = ?, TARGET_STATE = ?, APPLICATION = ?, MODEL = ?, CUBES = ?, DIAGRAMS = ?, " +
               "SCHEMA_DDLS = ?, DMS_DDLS = ?, GENERAL_PROPERTIES = ?, DEPLOYMENT_OPTIONS = ?, NAME_MAPPER = ?, UDF_JARS = ?, " +
               "ABXHOST = ?, ABXPORT = ?, ABXUSER_ID = ?, ABXPASSWORD = ?, INTEGRATION_STATUS = ?, REPLACEMENT_VERSION_DATE = ?, " +
               "IS_STOP_REQUESTED = ?, APPLICATION_UPDATE = ?, KPI_CACHE_REFRESH_INTERVAL = ?, VERSION_ID = ? " +
               "WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }
    else
    {
      strSql = "UPDATE " + pm.getSchemaPrefix() +
               "META_MODEL_T SET MODEL_ID = ?, VERSION = ?, SCHEMA_NAME = ?, DISPLAY_NAME = ?, CURRENT_STATE = ?, " +
               "INITIAL_STATE = ?, TARGET_STATE = ?, APPLICATION = ?, MODEL = ?, CUBES = ?, DIAGRAMS = ?, " +
               "SCHEMA_DDLS = ?, DMS_DDLS = ?, GENERAL_PROPERTIES = ?, DEPLOYMENT_OPTIONS = ?, NAME_MAPPER = ?, UDF_JARS = ?, " +
               "ABXHOST = ?, ABXPORT = ?, ABXUSER_ID = ?, ABXPASSWORD = ?, INTEGRATION_STATUS = ?, REPLACEMENT_VERSION_DATE = ?, " +
               "IS_STOP_REQUESTED = ?, APPLICATION_UPDATE = ?, KPI_CACHE_REFRESH_INTERVAL = ?, VERSION_ID = ? " +
               "WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);
    return (pm.getConnection().prepareStatement(strSql));
  }




  /**
   * Increments the in-memory VERSION_ID, binds every field, then binds the old key into the WHERE
   * clause. Example: an object read with VERSION_ID 3 is written with 4, so a later
   * verifyVersionAndLock for 3 finds no row. It does not execute, and persClass keeps the raised
   * version id even if the caller never runs the statement.
   */
  static final void update(
      PersistenceManagerInterface pm,
      MetaModelPrimKey pk,
      MetaModel persClass,
      java.sql.PreparedStatement pstmt
  ) throws java.sql.SQLException
  {
    // The short cast wraps at the top of its range: 32767 plus 1 becomes -32768.
    persClass.setVersionId((short)(persClass.getVersionId() + 1));

    if (TraceLog.isTracing)
    {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, persClass.traceString());
    }

    memberToStatement(pm.getDbSystem(), persClass, pstmt);
    // The pk argument, not persClass._pk, selects the row, so the key columns set at parameters 1
    // and 2 may differ from the row being updated.
    pstmt.setString(28, pk._strModelId);
    pstmt.setLong(29, pk._lVersion);

    pm.setUncommittedDbUpdates(true);
  }




  /**
   * Reads the next row of an open fetch context into pcStep and returns false once the rows are
   * exhausted; close then releases the context.
   */
  static final boolean fetch(
      DbAccFetchContext ctx,
      MetaModel pcStep)
  throws java.sql.SQLException
  {
    return resultToMember(ctx.getDbSystem(), ctx.getResultSet(), pcStep);
  }



  static final void close(
      DbAccFetchContext ctx
  ) throws java.sql.SQLException
  {
    // The context holds the statement and result set handed over by one of the openFetch methods,
    // and closing them is delegated to it.
    ctx.close();
  }




  /**
   * Runs an UPDATE that sets VERSION_ID to itself for one key, so the row is touched without any
   * value changing, and returns the number of rows matched, 0 when the key is absent. Unlike the
   * other writers here, it does not raise the uncommitted-updates flag.
   */
  static final int doDummyUpdate(
    PersistenceManagerInterface dbMgr,
    MetaModelPrimKey id
      )
    throws SQLException
  {
    if (TraceLog.isTracing)  TraceLog.entry();

    short dbSystem = dbMgr.getDbSystem();
    String strSql = null;

    /* select UPDATE string appropriate to database */
    if ( dbSystem == 4 )
      strSql = "UPDATE "+dbMgr.getSchemaPrefix()+"META_MM_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (VERSION = ?)";
    else
    if ( dbSystem == 14 )
      strSql = "UPDATE "+dbMgr.getSchemaPrefix()+"META_MODEL_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (VERSION = ?)";
    else
    if ( DbSystem.isDbSystemOracle() )
        strSql = "UPDATE "+dbMgr.getSchemaPrefix()+"META_MODEL_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (VERSION = ?)";
    else
      strSql = "UPDATE "+dbMgr.getSchemaPrefix()+"META_MODEL_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (VERSION = ?)";

    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = dbMgr.getConnection().prepareStatement(strSql);

    int iNum = 1;
    // key field 1
    pstmt.setString(iNum, id._strModelId);
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + iNum + " = " + String.valueOf(id._strModelId));
    iNum++;

    // key field 2
    pstmt.setLong(iNum, id._lVersion);
    // The parameter index is included in each trace line, so the trace can be matched to the
    // placeholders.
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + iNum + " = " + String.valueOf(id._lVersion));

    int iRC;
    try {
      iRC = pstmt.executeUpdate();
    } finally {
      // The statement is closed even when the update fails, and the exit trace is then skipped.
      pstmt.close();
    }

    if (TraceLog.isTracing)  TraceLog.exit(new Integer(iRC));
    return iRC;
  }



  /**
   * Checks that the row for pk still has VERSION_ID equal to versionId and, when isForupdate is
   * set, locks it using the manager's hint and suffix text. Returns true if such a row exists.
   * False means the row is gone or its version id has moved on, which is what update's increment
   * produces for a writer holding an older copy.
   */
  static final boolean verifyVersionAndLock(
      PersistenceManagerInterface pm,
      MetaModelPrimKey pk,
      short versionId,
      boolean isForupdate)
  throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;
    int i = 0;

    // Lock the object in this database by doing a "Select for Update"

    if (dbSystem == 4) {
      // Selecting the constant 'Y' is enough, because only the existence of a matching row is
      // tested.
      strSql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() +
           "META_MM_T WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" +
           (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      // Code 14 puts either the manager's for-update hint or a plain WITH (ROWLOCK) after the
      // table, and appends the for-update suffix only when locking.
      strSql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() +
            "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?) AND (VERSION = ?) " +
            "AND (VERSION_ID = ?)" + (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      // For the other systems the hint is empty unless locking is requested.
      strSql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION = ?) " +
                "AND (VERSION_ID = ?)" + (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION = ?) " +
               "AND (VERSION_ID = ?)" + (isForupdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    // Placeholders are bound in WHERE order: MODEL_ID, VERSION, then VERSION_ID.
    i = 1;
    // key field 1
    pstmt.setString(i, pk._strModelId);
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(pk._strModelId));
    i++;

    // key field 2
    pstmt.setLong(i, pk._lVersion);
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(pk._lVersion));
    i++;

    // the VersionId

    pstmt.setShort(i, versionId);

    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(versionId));

    // At most one row is needed to answer the question, so the driver is told to return no more.
    pstmt.setMaxRows(1);

    boolean retval;
    try {
      // The result set is closed only on the normal path; on a failed query the statement close in
      // finally is the only cleanup.
      java.sql.ResultSet rs = pstmt.executeQuery();
      retval = rs.next();
      rs.close();
    } finally {
      pstmt.close();
    }
    return retval;
  }



  /**
   * Loads one MetaModel by key into persClass with a single query, optionally locking the row, and
   * returns whether a row was found. When it returns false, persClass is unchanged, because
   * resultToMember copies nothing without a row. The statement is closed here, so the caller gets
   * only the filled object.
   */
  static final boolean select(
      PersistenceManagerInterface pm,
      MetaModelPrimKey pk,
      MetaModel persClass,
      boolean isForupdate)
  throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;
    int i = 0;

    if (dbSystem == 4) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE (MODEL_ID = ?) AND (VERSION = ?)" +
               (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      // isForupdate chooses between the manager's lock hint and WITH (ROWLOCK) for code 14, while
      // code 4 gets only the suffix.
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?) AND (VERSION = ?)" +
               (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION = ?)" +
               (isForupdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (isForupdate ? pm.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION = ?)" +
               (isForupdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    i = 1;
    // key field 1
    pstmt.setString(i, pk._strModelId);
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(pk._strModelId));
    i++;

    // key field 2
    pstmt.setLong(i, pk._lVersion);
    if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + i + " = " + String.valueOf(pk._lVersion));

    boolean retval;
    try {
      java.sql.ResultSet rs = pstmt.executeQuery();
      // Only the first row is read; any further rows with the same key would be ignored.
      retval = resultToMember(pm.getDbSystem(), rs, persClass);
      rs.close();
    } finally {
      pstmt.close();
    }
    return retval;
  }


  /**
   * Opens a cursor over every row of the table and returns it in a DbAccFetchContext, which from
   * then on owns the statement and result set. The query has no ORDER BY, so rows come in no
   * specified order. The caller pulls rows with fetch and releases them with close.
   */
  static final DbAccFetchContext openFetchAll(
      PersistenceManagerInterface pm,
      boolean forUpdate
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      // WHERE 1 = 1 is always true, so every row is selected and the lock suffix follows a
      // complete WHERE clause.
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE 1 = 1 " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE 1 = 1 " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE 1 = 1 " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE 1 = 1 " +
               (forUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

        // The query runs before the context exists; if executeQuery throws, pstmt is closed here.
        java.sql.ResultSet rs;
        try {
          rs = pstmt.executeQuery();
        } catch (java.sql.SQLException e) {
          try { pstmt.close(); } catch (java.sql.SQLException e2) { }
          throw e;
        }
        // On success nothing here closes pstmt or rs; both belong to the returned context.
        return new DbAccFetchContext(pstmt, rs, dbSystem, forUpdate);
  }




  /**
   * Opens a cursor over all versions of one model id in ascending VERSION order; for example,
   * versions 5, 1 and 2 come back as 1, 2, 5. The statement and result set then belong to the
   * returned context.
   */
  static final DbAccFetchContext openFetchByModelId(
      PersistenceManagerInterface pm,
      String modelId,
      boolean forUpdate
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    // The ORDER BY precedes the lock suffix, so whatever getForUpdateString returns must be valid
    // after an ORDER BY clause.
    if (dbSystem == 4) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE (MODEL_ID = ?)  ORDER BY VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?)  ORDER BY VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?)  ORDER BY VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?)  ORDER BY VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    pstmt.setString(1, modelId);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(modelId));

        java.sql.ResultSet rs;
        try {
          rs = pstmt.executeQuery();
        } catch (java.sql.SQLException e) {
          // Any failure while closing the statement is ignored, so the query's own SQLException
          // reaches the caller.
          try { pstmt.close(); } catch (java.sql.SQLException e2) { }
          throw e;
        }
        return new DbAccFetchContext(pstmt, rs, dbSystem, forUpdate);
  }




  /**
   * Opens a cursor for the single key, binding the model id at 1 and the version at 2. Unlike
   * select, it leaves reading to fetch and closing to the context.
   */
  static final DbAccFetchContext openFetchByModelIdAndVersion(
      PersistenceManagerInterface pm,
      String modelId,
      long version,
      boolean forUpdate
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE (MODEL_ID = ?) AND (VERSION = ?)  " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " +
               (forUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    pstmt.setString(1, modelId);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(modelId));

    pstmt.setLong(2, version);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(version));

        java.sql.ResultSet rs;
        try {
          rs = pstmt.executeQuery();
        } catch (java.sql.SQLException e) {
          // As in the other openFetch methods, a close failure is swallowed so the original
          // exception is rethrown.
          try { pstmt.close(); } catch (java.sql.SQLException e2) { }
          throw e;
        }
        return new DbAccFetchContext(pstmt, rs, dbSystem, forUpdate);
  }




  /**
   * Opens a cursor over all models of one application, sorted case-insensitively by display name
   * and then by version. For example, display names "beta" and "Alpha" come back with "Alpha"
   * first, because upper gives ALPHA before BETA. Rows whose APPLICATION is NULL never match,
   * because '=' against NULL is not true, so binding a null application returns no rows.
   */
  static final DbAccFetchContext openFetchByApplication(
      PersistenceManagerInterface pm,
      String application,
      boolean forUpdate
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOY_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMNT_VERSION, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MM_T WHERE (APPLICATION = ?)  ORDER BY upper(DISPLAY_NAME), VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (dbSystem == 14) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (APPLICATION = ?)  " +
               "ORDER BY upper(DISPLAY_NAME), VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (APPLICATION = ?)  " +
               "ORDER BY upper(DISPLAY_NAME), VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");
    }
    else
    {
      strSql = "SELECT MODEL_ID, VERSION, SCHEMA_NAME, DISPLAY_NAME, CURRENT_STATE, INITIAL_STATE, TARGET_STATE, " +
               "APPLICATION, MODEL, CUBES, DIAGRAMS, SCHEMA_DDLS, DMS_DDLS, GENERAL_PROPERTIES, DEPLOYMENT_OPTIONS, " +
               "NAME_MAPPER, UDF_JARS, ABXHOST, ABXPORT, ABXUSER_ID, ABXPASSWORD, INTEGRATION_STATUS, REPLACEMENT_VERSION_DATE, " +
               "IS_STOP_REQUESTED, APPLICATION_UPDATE, KPI_CACHE_REFRESH_INTERVAL, VERSION_ID FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T " + (forUpdate ? pm.getForUpdateHint() : "") + "WHERE (APPLICATION = ?)  " +
               "ORDER BY upper(DISPLAY_NAME), VERSION" +
               (forUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    pstmt.setString(1, application);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(application));

        java.sql.ResultSet rs;
        try {
          rs = pstmt.executeQuery();
        } catch (java.sql.SQLException e) {
          try { pstmt.close(); } catch (java.sql.SQLException e2) { }
          throw e;
        }
        // Ownership of pstmt and rs passes to the context, which must be closed after fetching.
        return new DbAccFetchContext(pstmt, rs, dbSystem, forUpdate);
  }




  /**
   * Deletes every version of a model id in one statement and returns the number of rows removed.
   * For a model with versions 1, 2 and 3 it returns 3, and it returns 0 when the id is unknown.
   */
  static final int deleteDbByModelId(
      PersistenceManagerInterface pm,
      String modelId
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MM_T  WHERE (MODEL_ID = ?) ";
    }
    else
    if (dbSystem == 14) {
      // Code 14 keeps its WITH (ROWLOCK) hint on this multi-row delete as well.
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) ";
    }
    else
    if (DbSystem.isDbSystemOracle()) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
         "META_MODEL_T  WHERE (MODEL_ID = ?) ";
    }
    else
    {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T  WHERE (MODEL_ID = ?) ";

    }
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    pstmt.setString(1, modelId);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(modelId));

    int i;
    try {
      i = pstmt.executeUpdate();
    } finally {
      pstmt.close();
    }
    // The flag is raised even when 0 rows were deleted, as long as execution succeeded.
    pm.setUncommittedDbUpdates(true);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(i));
    return i;
  }




  /**
   * Deletes one model version, with the same effect as delete but taking the two key parts as
   * separate arguments instead of a key object. Returns the row count, 0 when nothing matched.
   */
  static final int deleteDbByModelIdAndVersion(
      PersistenceManagerInterface pm,
      String modelId,
      long version
  ) throws java.sql.SQLException
  {
    short dbSystem = pm.getDbSystem();
    String strSql = null;

    if (dbSystem == 4) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MM_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
    }
    else
    if (dbSystem == 14) {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
    }
    else
    if (DbSystem.isDbSystemOracle()) {
            strSql = "DELETE FROM " + pm.getSchemaPrefix() +
                     "META_MODEL_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";

    }
    else
    {
      strSql = "DELETE FROM " + pm.getSchemaPrefix() +
               "META_MODEL_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";

    }
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSql);

    java.sql.PreparedStatement pstmt = pm.getConnection().prepareStatement(strSql);

    pstmt.setString(1, modelId);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(modelId));

    pstmt.setLong(2, version);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(version));

    int i;
    try {
      i = pstmt.executeUpdate();
    } finally {
      // The statement is closed before the flag and trace, and also when executeUpdate throws.
      pstmt.close();
    }
    pm.setUncommittedDbUpdates(true);
    if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(i));
    return i;
  }

}
