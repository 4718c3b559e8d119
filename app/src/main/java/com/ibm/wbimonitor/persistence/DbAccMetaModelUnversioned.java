/*
 * Maps MetaModelUnversioned objects to rows of a model table through JDBC. It builds SQL that
 * varies with the database system, binds member fields to statement parameters and reads result
 * columns back into members. memberToStatement and resultToMember share one fixed order of fifteen
 * columns, and the insert, update and select texts all use that order; update adds the lookup key
 * as a sixteenth parameter. A dbSystem value of 4 switches to the table name META_MMUV_T and the
 * column CEIGRP_PRF_LST, and 14 adds WITH (ROWLOCK) or the manager's lock hint. Reads either load
 * one row through select, or call openFetchAll or openFetchByModelId, then fetch per row, then
 * close.
 */
package com.ibm.wbimonitor.persistence;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/** Class for accessing objects of class MetaModelUnversioned in database table META_MODEL_UNVERSIONED_T.
 */
class DbAccMetaModelUnversioned
{    
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2001, 2007";

    /**
     * The same value is passed when blobs are read in resultToMember and when memberToStatement
     * picks the blob SQL type or binds blob bytes, so changing it affects both reading and
     * writing.
     */
    private static final long LOB_CHUNKSIZE = 1048576000; // LOB length passed to the DbAccBase blob helpers

    //-    linking members, fields, columns.
    private static final boolean resultToMember(short dbSystem,ResultSet rs,MetaModelUnversioned member) throws SQLException {    

        // Moves the cursor forward exactly one row. When no row is left the method returns false
        // and leaves every member field as it was, and select and fetch pass that result straight
        // to their callers.
        boolean resultRow = rs.next();
        if (resultRow) {
        
            //- - linking non-object members

                    //- field modelId => MetaModelUnversioned.ModelId
                    member._pk._strModelId = rs.getString(1);    
                    // Columns are read by position 1 to 15, so this order must match the column
                    // lists in select, openFetchAll and openFetchByModelId. The model id is only
                    // traced here, and getString gives null for a SQL NULL key.
                    if ( TraceLog.isTracing )
                        TraceLog.trace(TraceLogger.TYPE_DEBUG,String.valueOf(member._pk._strModelId));

                    //- field generalProperties => MetaModelUnversioned.GeneralProperties
                    {
                        // The blob column is read into the byte array field through
                        // DbAccBase.readResultBlob, with LOB_CHUNKSIZE as its length argument.
                        member._objGeneralPropertiesByArr = DbAccBase.readResultBlob(rs,2,LOB_CHUNKSIZE);

                        // The object field is set to null whether or not the column was NULL, so
                        // after a read only the byte array holds this column's data.
                        member._objGeneralProperties = null;
                        if (rs.wasNull())                        
                            member._objGeneralProperties = null;
                    }    

                    //- field integrationStatus => MetaModelUnversioned.IntegrationStatus
                    member._strIntegrationStatus = rs.getString(3);    
                    // For string columns getString already returns null for SQL NULL, and the
                    // wasNull test then stores null explicitly; the same pattern repeats for
                    // columns 4 to 13.
                    if (rs.wasNull())                        
                        member._strIntegrationStatus = null;

                    //- field integrationType => MetaModelUnversioned.IntegrationType
                    member._strIntegrationType = rs.getString(4);    
                    if (rs.wasNull())                        
                        member._strIntegrationType = null;

                    //- field ceiCell => MetaModelUnversioned.CeiCell
                    member._strCEICell = rs.getString(5);    
                    if (rs.wasNull())                        
                        member._strCEICell = null;

                    //- field ceiNode => MetaModelUnversioned.CeiNode
                    member._strCEINode = rs.getString(6);    
                    if (rs.wasNull())                        
                        member._strCEINode = null;

                    //- field ceiServer => MetaModelUnversioned.CeiServer
                    member._strCEIServer = rs.getString(7);    
                    if (rs.wasNull())                        
                        member._strCEIServer = null;

                    //- field ceiCluster => MetaModelUnversioned.CeiCluster
                    member._strCEICluster = rs.getString(8);    
                    if (rs.wasNull())                        
                        member._strCEICluster = null;

                    //- field ceiHost => MetaModelUnversioned.CeiHost
                    member._strCEIHost = rs.getString(9);    
                    if (rs.wasNull())                        
                        member._strCEIHost = null;

                    //- field ceiPort => MetaModelUnversioned.CeiPort
                    member._strCEIPort = rs.getString(10);    
                    if (rs.wasNull())                        
                        member._strCEIPort = null;

                    //- field ceiUserId => MetaModelUnversioned.CeiUserID
                    member._strCEIUserID = rs.getString(11);    
                    if (rs.wasNull())                        
                        member._strCEIUserID = null;

                    //- field ceiPassword => MetaModelUnversioned.CeiPassword
                    member._strCEIPassword = rs.getString(12);    
                    if (rs.wasNull())                        
                        member._strCEIPassword = null;

                    //- field ceiEventGroupProfileList => MetaModelUnversioned.CeiGroupProfileList
                    member._strCEIEventGroupProfileList = rs.getString(13);    
                    if (rs.wasNull())                        
                        member._strCEIEventGroupProfileList = null;

                    //- field megaNameMapper => MetaModelUnversioned.MegaNameMapper
                    {
                        // Same handling as generalProperties at column 2: the bytes are kept and
                        // the object field is cleared.
                        member._objMegaNameMapperByArr = DbAccBase.readResultBlob(rs,14,LOB_CHUNKSIZE);

                        member._objMegaNameMapper = null;
                        if (rs.wasNull())                        
                            member._objMegaNameMapper = null;
                    }    

                    //- field versionId => MetaModelUnversioned.VersionId
                    member._sVersionId = rs.getShort(15);    
        }
        // True means one row was copied into member. The version at column 15 is read with
        // getShort, which yields 0 for SQL NULL, so a row without a version comes back as version
        // 0.
        return resultRow;
    }

    /**
     * Binds the member to parameters 1 to 15 in the column order of the INSERT and UPDATE texts;
     * update binds the key as parameter 16 afterwards. It also writes back into the member,
     * replacing each byte array field with what TomObjectBase.serializedObject returns for the
     * object and its current bytes.
     */
    private static final void memberToStatement(short dbSystem,MetaModelUnversioned member,PreparedStatement stmt) throws SQLException {        

        //- - linking non-object members

                //- field modelId => MetaModelUnversioned.ModelId
                stmt.setString(1,member._pk._strModelId);

                    //- field generalProperties => MetaModelUnversioned.GeneralProperties
                    {    
                        // serializedObject receives both the object and the byte array already
                        // stored. Its result replaces the stored array, and updateLobs4Oracle
                        // later measures that array's length.
                        member._objGeneralPropertiesByArr = TomObjectBase.serializedObject(member._objGeneralProperties,
                                                                      member._objGeneralPropertiesByArr);
                        // A null array is bound as SQL NULL with the blob type that
                        // DbAccBase.getBlobSqlType picks for this dbSystem and LOB_CHUNKSIZE.
                        // Otherwise setStmtBlob binds the bytes. String columns 3 to 13 follow the
                        // same rule, with Types.VARCHAR for null.
                        if ( member._objGeneralPropertiesByArr == null)
                            stmt.setNull(2,DbAccBase.getBlobSqlType(dbSystem,LOB_CHUNKSIZE));
                        else
                            DbAccBase.setStmtBlob(stmt,2,member._objGeneralPropertiesByArr,LOB_CHUNKSIZE);    
                    }

                    //- field integrationStatus => MetaModelUnversioned.IntegrationStatus
                    if (member._strIntegrationStatus == null)
                        stmt.setNull(3,Types.VARCHAR);
                    else
                        stmt.setString(3,member._strIntegrationStatus);

                    //- field integrationType => MetaModelUnversioned.IntegrationType
                    if (member._strIntegrationType == null)
                        stmt.setNull(4,Types.VARCHAR);
                    else
                        stmt.setString(4,member._strIntegrationType);

                    //- field ceiCell => MetaModelUnversioned.CeiCell
                    if (member._strCEICell == null)
                        stmt.setNull(5,Types.VARCHAR);
                    else
                        stmt.setString(5,member._strCEICell);

                    //- field ceiNode => MetaModelUnversioned.CeiNode
                    if (member._strCEINode == null)
                        stmt.setNull(6,Types.VARCHAR);
                    else
                        stmt.setString(6,member._strCEINode);

                    //- field ceiServer => MetaModelUnversioned.CeiServer
                    if (member._strCEIServer == null)
                        stmt.setNull(7,Types.VARCHAR);
                    else
                        stmt.setString(7,member._strCEIServer);

                    //- field ceiCluster => MetaModelUnversioned.CeiCluster
                    if (member._strCEICluster == null)
                        stmt.setNull(8,Types.VARCHAR);
                    else
                        stmt.setString(8,member._strCEICluster);

                    //- field ceiHost => MetaModelUnversioned.CeiHost
                    if (member._strCEIHost == null)
                        stmt.setNull(9,Types.VARCHAR);
                    else
                        stmt.setString(9,member._strCEIHost);

                    //- field ceiPort => MetaModelUnversioned.CeiPort
                    if (member._strCEIPort == null)
                        stmt.setNull(10,Types.VARCHAR);
                    else
                        stmt.setString(10,member._strCEIPort);

                    //- field ceiUserId => MetaModelUnversioned.CeiUserID
                    if (member._strCEIUserID == null)
                        stmt.setNull(11,Types.VARCHAR);
                    else
                        stmt.setString(11,member._strCEIUserID);

                    //- field ceiPassword => MetaModelUnversioned.CeiPassword
                    if (member._strCEIPassword == null)
                        stmt.setNull(12,Types.VARCHAR);
                    else
                        stmt.setString(12,member._strCEIPassword);

                    //- field ceiEventGroupProfileList => MetaModelUnversioned.CeiGroupProfileList
                    if (member._strCEIEventGroupProfileList == null)
                        stmt.setNull(13,Types.VARCHAR);
                    else
                        stmt.setString(13,member._strCEIEventGroupProfileList);

                    //- field megaNameMapper => MetaModelUnversioned.MegaNameMapper
                    {    
                        // Same serialize-and-bind step as column 2, applied to the mega name
                        // mapper at parameter 14.
                        member._objMegaNameMapperByArr = TomObjectBase.serializedObject(member._objMegaNameMapper,
                                                                      member._objMegaNameMapperByArr);
                        // As at column 2, a null array gives a typed SQL NULL and a non-null one
                        // goes through setStmtBlob.
                        if ( member._objMegaNameMapperByArr == null)
                            stmt.setNull(14,DbAccBase.getBlobSqlType(dbSystem,LOB_CHUNKSIZE));
                        else
                            DbAccBase.setStmtBlob(stmt,14,member._objMegaNameMapperByArr,LOB_CHUNKSIZE);    
                    }

                    //- field versionId => MetaModelUnversioned.VersionId
                    stmt.setShort(15,member._sVersionId);
    }

    //-    update LOBs
    //-       - used within transaction
    static final void updateLobs4Oracle(PersistenceManagerInterface persMgr,MetaModelUnversioned member) throws SQLException { 
                
            // Update the LOBs only if their size is more than 1000
            if((member._objGeneralPropertiesByArr != null  && member._objGeneralPropertiesByArr.length > 1000) ||
                    (member._objMegaNameMapperByArr != null  && member._objMegaNameMapperByArr.length > 1000))
                {
                    //- --- lobs init
                    final String strSql =     "SELECT GENERAL_PROPERTIES, MEGA_NAME_MAPPER FROM " +
                                               persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WHERE (MODEL_ID = ?) FOR UPDATE";   
                    // Example: a 1500-byte general properties array with a 200-byte mapper array
                    // passes the outer test, but only column 1 is rewritten below. The statement
                    // uses the manager's connection, so the FOR UPDATE row lock belongs to the
                    // caller's transaction.
                    final PreparedStatement stmt = persMgr.getConnection().prepareStatement(strSql);
                    ResultSet rs = null;
                    try {
                    // The key comes from member._pk, so the member must describe a row already in
                    // the table. When no row matches, rs.next is false and nothing is written.
                    stmt.setString(1,member._pk._strModelId);
                    if ( TraceLog.isTracing )
                        TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(member._pk._strModelId));
                    rs = stmt.executeQuery();
                    if (rs.next()) {  
                        
                            // The size test is repeated for each column, so only a column whose
                            // own array is over 1000 bytes is written through its blob locator.
                            if(member._objGeneralPropertiesByArr != null  && member._objGeneralPropertiesByArr.length > 1000)
                            {
                                try {
                                    // Column 1 here is GENERAL_PROPERTIES as listed in this
                                    // SELECT. It is not the position resultToMember uses for that
                                    // column.
                                    final Blob lob2GeneralProperties = rs.getBlob(1);        
                                        // The bytes are serialized again from the current object
                                        // just before writing, so what goes into the blob follows
                                        // the object field as it stands now.
                                        member._objGeneralPropertiesByArr = TomObjectBase.serializedObject(member._objGeneralProperties,
                                                                      member._objGeneralPropertiesByArr);
                                        final byte [] bytes = member._objGeneralPropertiesByArr;
                        
                                    // Write the bytes into the LOB in pieces of its chunk size
                                    final java.security.PrivilegedExceptionAction p = new PrivilegedExceptionAction()
                                    {
                                        // getBinaryOutputStream and getChunkSize are looked up by
                                        // reflection on the blob's runtime class, because
                                        // java.sql.Blob declares neither. A driver blob without
                                        // them makes getMethod throw, and that surfaces below as a
                                        // TomSQLException.
                                        public Object run() throws Exception
                                        {
                                            Method method = lob2GeneralProperties.getClass().getMethod("getBinaryOutputStream", null);
                                            Method method2 = lob2GeneralProperties.getClass().getMethod("getChunkSize", null);
                                            OutputStream outputStream = (OutputStream) method.invoke(lob2GeneralProperties, null);
                                            try {
                                            // The chunk size reported by the blob sets the length
                                            // of each write call.
                                            int cSize = ((Integer)method2.invoke(lob2GeneralProperties, null)).intValue();
                                                int bLength = bytes.length;
                                                // Example: for 2500 bytes and a chunk size of 1024,
                                                // the loop writes 1024 bytes at 0 and 1024 at 1024.
                                                // At 2048, 2048+1024 is not below 2500, so it writes
                                                // the remaining 452 and the loop ends.
                                                for(int i=0;i<bLength;i +=cSize)
                                                {
                                                    if(i+cSize < bLength)
                                                        outputStream.write(bytes,i,cSize);
                                                    else
                                                        outputStream.write(bytes,i, bLength-i);
                                                }
                                            } finally {
                                                // The stream is closed in finally, so it is released
                                                // even when a write or the chunk size lookup throws.
                                                outputStream.close();
                                            }
                                            return null;
                                        }
                                    };
                                    // doPrivileged runs the reflective calls with this code's own
                                    // permissions when a security manager is active. Any exception
                                    // thrown by run arrives wrapped in PrivilegedActionException.
                                    java.security.AccessController.doPrivileged(p);
                                }
                                catch(java.security.PrivilegedActionException e1)
                                {
                                    if (TraceLog.isTracing)
                                        TraceLog.trace(TraceLogger.TYPE_DEBUG,e1.toString());
                                    // The wrapped cause, not the wrapper, goes into
                                    // TomSQLException, so the error from reflection or from the
                                    // stream is kept.
                                    throw new TomSQLException(e1.getException());
                                }
                            }
                        
                            // Same steps as for column 1, applied to MEGA_NAME_MAPPER in column 2
                            // of this SELECT, with the mapper object and its byte array.
                            if(member._objMegaNameMapperByArr != null  && member._objMegaNameMapperByArr.length > 1000)
                            {
                                try {
                                    // getBlob reads the locator for the row selected FOR UPDATE,
                                    // and the writes below go through it.
                                    final Blob lob2MegaNameMapper = rs.getBlob(2);        
                                        member._objMegaNameMapperByArr = TomObjectBase.serializedObject(member._objMegaNameMapper,
                                                                      member._objMegaNameMapperByArr);
                                        final byte [] bytes = member._objMegaNameMapperByArr;
                        
                                    // Write the bytes into the LOB in pieces of its chunk size
                                    final java.security.PrivilegedExceptionAction p = new PrivilegedExceptionAction()
                                    {
                                        public Object run() throws Exception
                                        {
                                            Method method = lob2MegaNameMapper.getClass().getMethod("getBinaryOutputStream", null);
                                            Method method2 = lob2MegaNameMapper.getClass().getMethod("getChunkSize", null);
                                            OutputStream outputStream = (OutputStream) method.invoke(lob2MegaNameMapper, null);
                                            try {
                                            int cSize = ((Integer)method2.invoke(lob2MegaNameMapper, null)).intValue();
                                                int bLength = bytes.length;
                                                for(int i=0;i<bLength;i +=cSize)
                                                {
                                                    if(i+cSize < bLength)
                                                        outputStream.write(bytes,i,cSize);
                                                    else
                                                        outputStream.write(bytes,i, bLength-i);
                                                }
                                            } finally {
                                                outputStream.close();
                                            }
                                            return null;
                                        }
                                    };
                                    java.security.AccessController.doPrivileged(p);
                                }
                                catch(java.security.PrivilegedActionException e1)
                                {
                                    if (TraceLog.isTracing)
                                        TraceLog.trace(TraceLogger.TYPE_DEBUG,e1.toString());
                                    // As for column 1, the cause of the privileged failure is
                                    // rethrown. Column 1 may already have been written when this
                                    // happens.
                                    throw new TomSQLException(e1.getException());
                                }
                            }
                        
                    }
                    } finally {
                        // The result set and the statement are closed on every path, including
                        // when a TomSQLException leaves either block above.
                        if (rs != null)
                            rs.close();
                        stmt.close();
                    }
                }
        
    }

    
    //- DbAcc functionality
    //- newInsertStatement, insert(), delete()
    static final PreparedStatement newInsertStatement(PersistenceManagerInterface persMgr) throws SQLException {    
         PreparedStatement _updateStatement = null;
         // The system value decides the table and column names, so it is read once and used for
         // the choice below.
         final short dbSystem = persMgr.getDbSystem();
            
         // Value 4 uses table META_MMUV_T and column CEIGRP_PRF_LST, and every other value uses
         // the full names. Both texts list the same fifteen columns in the order memberToStatement
         // binds them.
         final String strSql = (dbSystem == 4) ?
                 
             "INSERT INTO " + persMgr.getSchemaPrefix() + "META_MMUV_T (MODEL_ID, " +
                 "GENERAL_PROPERTIES, " +
                 "INTEGRATION_STATUS, " +
                 "INTEGRATION_TYPE, " +
                 "CEICELL, " +
                 "CEINODE, " +
                 "CEISERVER, " +
                 "CEICLUSTER, " +
                 "CEIHOST, " +
                 "CEIPORT, " +
                 "CEIUSER_ID, " +
                 "CEIPASSWORD, " +
                 "CEIGRP_PRF_LST, " +
             "MEGA_NAME_MAPPER, VERSION_ID ) VALUES ( " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
             "?, " +
        "?)" :

        "INSERT INTO " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T (MODEL_ID, " +
            "GENERAL_PROPERTIES, " +
            "INTEGRATION_STATUS, " +
            "INTEGRATION_TYPE, " +
            "CEICELL, " +
            "CEINODE, " +
            "CEISERVER, " +
            "CEICLUSTER, " +
            "CEIHOST, " +
            "CEIPORT, " +
            "CEIUSER_ID, " +
            "CEIPASSWORD, " +
            "CEIEVENT_GROUP_PROFILE_LIST, " +
            "MEGA_NAME_MAPPER, VERSION_ID ) VALUES ( " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
            "?, " +
        "?)";
        
         if(TraceLog.isTracing) 
             TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
         
             // The statement is returned with no parameters bound and not yet run; insert fills it
             // for one member at a time. Nothing in this class closes it, so whoever holds it
             // must.
             _updateStatement = persMgr.getConnection().prepareStatement(strSql);        
              
         return _updateStatement;    
    }

    /**
     * Binds the member into a statement from newInsertStatement but does not execute it, so the
     * row reaches the table only when the holder of the statement runs it. The uncommitted-updates
     * flag is still raised here.
     */
    static final void insert(PersistenceManagerInterface persMgr,MetaModelUnversioned member,PreparedStatement updateStatement) throws SQLException {    
        
        if(TraceLog.isTracing) 
            TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
            
        // Besides binding, memberToStatement refreshes the member's serialized byte arrays, which
        // updateLobs4Oracle measures when it runs later.
        memberToStatement(persMgr.getDbSystem(),member, updateStatement);
        persMgr.setUncommittedDbUpdates(true);    }

    /**
     * Deletes the row for pk with a statement prepared and closed within this call, and returns
     * the driver's affected-row count, 0 when nothing matched.
     */
    static final int delete(PersistenceManagerInterface persMgr,final MetaModelUnversionedPrimKey pk) throws SQLException {    
         final short dbSystem = persMgr.getDbSystem();
       
         PreparedStatement updateStatement = null;
         // Value 4 uses the short table name and 14 adds WITH (ROWLOCK). The isDbSystemOracle
         // branch and the fallback produce the same text.
         final String strSql = 
            (dbSystem == 4) ?            
            "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MMUV_T WHERE (MODEL_ID = ?)" :   
            (dbSystem == 14) ?
                "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WITH (ROWLOCK) WHERE (MODEL_ID = ?)" :
            (DbSystem.isDbSystemOracle()) ?
                "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WHERE (MODEL_ID = ?)" :
                "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WHERE (MODEL_ID = ?)";    
         if(TraceLog.isTracing) 
             TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
       
         if(TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG,pk.traceString());
        
         updateStatement = persMgr.getConnection().prepareStatement(strSql);                
              
        updateStatement.setString(1,pk._strModelId);
        final int affectedRows;
        // The statement is closed in finally even when executeUpdate throws. In that case the
        // exception propagates and the uncommitted flag is not raised.
        try {
            affectedRows = updateStatement.executeUpdate();
        } finally {
            updateStatement.close();
        }
        // Query executed, so flag uncommited updates
        persMgr.setUncommittedDbUpdates(true);
        // The flag is raised after any successful execution, including one that deleted no row.
        if(TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,Integer.toString(affectedRows));
        return affectedRows;    
    }

    //-    newUpdateStatement(), update(), verifyVersion(), doDummyUpdate()
    //-    fetch(), open(), close()
    static final PreparedStatement newUpdateStatement(PersistenceManagerInterface persMgr) throws SQLException { 
        PreparedStatement _updateStatement = null;
        // As for insert, the system value picks the table name, the column name and the WITH
        // (ROWLOCK) variant.
        final short dbSystem = persMgr.getDbSystem();
       // Each variant sets all fifteen columns, MODEL_ID included, in memberToStatement's order,
       // and takes the lookup key as parameter 16, so an update can also change a row's key.
       final String strSql = (dbSystem == 4) ?
            "UPDATE " + persMgr.getSchemaPrefix() + "META_MMUV_T SET MODEL_ID = ?, GENERAL_PROPERTIES = ?, " +
                "INTEGRATION_STATUS = ?, INTEGRATION_TYPE = ?, CEICELL = ?, " +
                "CEINODE = ?, CEISERVER = ?, CEICLUSTER = ?, CEIHOST = ?, " +
                "CEIPORT = ?, CEIUSER_ID = ?, CEIPASSWORD = ?, " +
                "CEIGRP_PRF_LST = ?, MEGA_NAME_MAPPER = ?, VERSION_ID = ? " +
                "WHERE (MODEL_ID = ?)" :
            (dbSystem == 14) ?
            "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WITH (ROWLOCK) SET MODEL_ID = ?, GENERAL_PROPERTIES = ?, " +
                "INTEGRATION_STATUS = ?, INTEGRATION_TYPE = ?, CEICELL = ?, " +
                "CEINODE = ?, CEISERVER = ?, CEICLUSTER = ?, CEIHOST = ?, " +
                "CEIPORT = ?, CEIUSER_ID = ?, CEIPASSWORD = ?, " +
                "CEIEVENT_GROUP_PROFILE_LIST = ?, MEGA_NAME_MAPPER = ?, VERSION_ID = ? " +
                "WHERE (MODEL_ID = ?)" :
            (DbSystem.isDbSystemOracle()) ?
            "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T SET MODEL_ID = ?, GENERAL_PROPERTIES = ?, " +
                "INTEGRATION_STATUS = ?, INTEGRATION_TYPE = ?, CEICELL = ?, " +
                "CEINODE = ?, CEISERVER = ?, CEICLUSTER = ?, CEIHOST = ?, " +
                "CEIPORT = ?, CEIUSER_ID = ?, CEIPASSWORD = ?, " +
                "CEIEVENT_GROUP_PROFILE_LIST = ?, MEGA_NAME_MAPPER = ?, VERSION_ID = ? " +
                "WHERE (MODEL_ID = ?)" :
            "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T SET MODEL_ID = ?, GENERAL_PROPERTIES = ?, " +
                "INTEGRATION_STATUS = ?, INTEGRATION_TYPE = ?, CEICELL = ?, " +
                "CEINODE = ?, CEISERVER = ?, CEICLUSTER = ?, CEIHOST = ?, " +
                "CEIPORT = ?, CEIUSER_ID = ?, CEIPASSWORD = ?, " +
                "CEIEVENT_GROUP_PROFILE_LIST = ?, MEGA_NAME_MAPPER = ?, VERSION_ID = ? " +
                "WHERE (MODEL_ID = ?)"; 
        
        if(TraceLog.isTracing) 
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
            
        // Returned unbound and not yet run; update fills it, and the caller runs and closes it.
        _updateStatement = persMgr.getConnection().prepareStatement(strSql);        
        return _updateStatement;    
    }

    /**
     * The member's version is raised before binding, so the row receives the new value. For
     * example, version 7 becomes 8 and is bound as parameter 15. The short cast wraps 32767 to
     * -32768.
     */
    static final void update(PersistenceManagerInterface persMgr,final MetaModelUnversionedPrimKey pk,MetaModelUnversioned member,PreparedStatement updateStatement) throws SQLException {    
        
        // Increment VersionId of this object
        member.setVersionId((short)(member.getVersionId()+1)); // versioned

        if(TraceLog.isTracing) 
            TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
            
        memberToStatement(persMgr.getDbSystem(),member, updateStatement);    
        // The WHERE key comes from the pk argument, not from member._pk, so the row is found by pk
        // while MODEL_ID is set from the member. As with insert, no SQL runs here.
        updateStatement.setString(16,pk._strModelId);
        persMgr.setUncommittedDbUpdates(true);    }

    /**
     * Each call moves the context's cursor one row forward and fills member. False means the rows
     * are used up and member is unchanged.
     */
    static final boolean fetch(DbAccFetchContext fetchContext,MetaModelUnversioned member) throws SQLException {            	
	    return resultToMember(fetchContext.getDbSystem(),fetchContext.getResultSet(),member);	
    }

    /**
     * Delegates to DbAccFetchContext.close. The context was built from the statement and result
     * set opened by openFetchAll or openFetchByModelId, and nothing else in this class closes
     * them.
     */
    static final void close(DbAccFetchContext fetchContext) throws SQLException {    
        fetchContext.close();    
    }

    //- - doDummyUpdate : update that sets VERSION_ID to its own value, changing no column
    static final int doDummyUpdate(PersistenceManagerInterface persMgr,final MetaModelUnversionedPrimKey pk) throws SQLException 
    {                
      if(TraceLog.isTracing) {
          TraceLog.entry();
      }
      final short dbSystem = persMgr.getDbSystem();
      // The SET writes VERSION_ID back unchanged, so the row is updated without any value
      // changing. Value 14 adds WITH (ROWLOCK), and value 4 uses the short table name.
      final String strSql = (dbSystem == 4) ?
          "UPDATE " + persMgr.getSchemaPrefix() + "META_MMUV_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?)" :
          (dbSystem == 14) ?
          "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?)" :
          (DbSystem.isDbSystemOracle()) ?
          "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?)" :          
          "UPDATE " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?)";
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement updateStatement = persMgr.getConnection().prepareStatement(strSql);                
        updateStatement.setString(1,pk._strModelId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(pk._strModelId));        
        final int affectedRows;
        try {
            // The affected-row count shows whether a row with the key exists: 0 means none
            // matched.
            affectedRows = updateStatement.executeUpdate();
        } finally {
            updateStatement.close();
        }
        if(TraceLog.isTracing) {
            TraceLog.exit(new Integer(affectedRows));
        }
        // Unlike delete, deleteDbByModelId, insert and update, this method leaves the
        // uncommitted-updates flag as it is.
        return affectedRows;        
	}

    /**
     * Checks whether the row for pk still has nVersionId2verify, returning true when one matches.
     * With bLock, the query gets the manager's lock hint and its for-update suffix, so a matching
     * row is also locked.
     */
    static final boolean verifyVersionAndLock(PersistenceManagerInterface persMgr,final MetaModelUnversionedPrimKey pk,final short nVersionId2verify, final boolean bLock) throws SQLException 
    {
        final short dbSystem = persMgr.getDbSystem();
        // Without bLock, value 14 still adds WITH (ROWLOCK); with bLock, the text from
        // getForUpdateHint takes that place.
        final String strSql = (dbSystem == 4) ?
            "SELECT 'Y' FROM " + persMgr.getSchemaPrefix() + "META_MMUV_T WHERE (MODEL_ID = ?) AND (VERSION_ID = ?)" + 
            (bLock ? persMgr.getForUpdateString() : "") : 
            (dbSystem == 14) ?
            "SELECT 'Y' FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bLock ?  persMgr.getForUpdateHint() :" WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?) AND (VERSION_ID = ?)" + 
            (bLock ? persMgr.getForUpdateString() : "") : 
            (DbSystem.isDbSystemOracle()) ?    
            "SELECT 'Y' FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bLock ?  persMgr.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION_ID = ?)" + 
            (bLock ? persMgr.getForUpdateString() : "") :
            "SELECT 'Y' FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bLock ?  persMgr.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (VERSION_ID = ?)" + 
            (bLock ? persMgr.getForUpdateString() : "");
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement stmt = persMgr.getConnection().prepareStatement(strSql);                
        stmt.setString(1,pk._strModelId);
        if (TraceLog.isTracing)
           TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(pk._strModelId));
        // The version is bound as a short, the same type memberToStatement uses when it writes
        // VERSION_ID.
        stmt.setShort(2,nVersionId2verify);
        if (TraceLog.isTracing)
           TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = " + String.valueOf(nVersionId2verify));
        // One row is enough to answer the check, so setMaxRows(1) caps the result.
        stmt.setMaxRows(1);
        final boolean bOK;
        try {
        final ResultSet rs = stmt.executeQuery();
        // if result-set is empty -> version-id has changed - return false.
        bOK = rs.next();
        rs.close();
        } finally {
        // The statement is closed even when executeQuery or rs.next throws, and the exception then
        // propagates instead of a false result.
        stmt.close();
        }
        return bOK;     
    }

    //- - LazyFetch
    //- - open(primKey) (select), select(primKey)
    static final boolean select(PersistenceManagerInterface persMgr,final MetaModelUnversionedPrimKey pk,MetaModelUnversioned member,boolean bForUpdate) throws SQLException {    
        final short dbSystem = persMgr.getDbSystem();
        // Selects the fifteen columns in resultToMember's order. bForUpdate puts the lock hint
        // after the table name and the for-update string at the end, and value 14 uses WITH
        // (ROWLOCK) when not locking.
        final String strSql = (dbSystem == 4) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIGRP_PRF_LST, MEGA_NAME_MAPPER, VERSION_ID FROM " +            persMgr.getSchemaPrefix() + "META_MMUV_T WHERE (MODEL_ID = ?)" + (bForUpdate ? persMgr.getForUpdateString() : "") : 
            (dbSystem == 14) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " +            persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?)" + (bForUpdate ? persMgr.getForUpdateString() : "") : 
            (DbSystem.isDbSystemOracle()) ?    
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " +            persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?)" + (bForUpdate ? persMgr.getForUpdateString() : "") : 
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " +            persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?)" + (bForUpdate ? persMgr.getForUpdateString() : "");
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement stmt = persMgr.getConnection().prepareStatement(strSql);                
        stmt.setString(1,pk._strModelId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(pk._strModelId));        
        final boolean bSelectAuthorized;
        try {
        final ResultSet rs = stmt.executeQuery();
        // Only the first matching row is copied. bSelectAuthorized holds whether resultToMember
        // found and copied a row.
        bSelectAuthorized = resultToMember(persMgr.getDbSystem(),rs,member);
        rs.close();
        } finally {
        // The statement is closed on every path, and the result set is closed on the normal path
        // before it.
        stmt.close();
        }
        return bSelectAuthorized;            
    }                    

    static final DbAccFetchContext openFetchAll(PersistenceManagerInterface persMgr,  final boolean bForUpdate) throws SQLException {    
        final short dbSystem = persMgr.getDbSystem();
        // Reads every row of the table, since WHERE 1 = 1 matches all of them. The locking parts
        // follow the same rules as in select.
        final String strSql = (dbSystem == 4) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIGRP_PRF_LST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MMUV_T " +             
            "WHERE 1 = 1 " + (bForUpdate ? persMgr.getForUpdateString() : "") :
            (dbSystem == 14) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE 1 = 1 " + (bForUpdate ? persMgr.getForUpdateString() : "") :
            (DbSystem.isDbSystemOracle()) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + "WHERE 1 = 1 " + (bForUpdate ? persMgr.getForUpdateString() : "") :
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + "WHERE 1 = 1 " + (bForUpdate ? persMgr.getForUpdateString() : "");
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement stmt = persMgr.getConnection().prepareStatement(strSql);                
        final ResultSet rs;
        // DbAccBase.executeQuery runs the query, and the open statement and result set pass to the
        // returned context. The caller reads rows through fetch and releases them with close.
        rs = DbAccBase.executeQuery(stmt);
        // bForUpdate and dbSystem are kept in the context together with the statement and result
        // set.
        return new DbAccFetchContext(stmt,rs,dbSystem,bForUpdate);    
    }

    static final DbAccFetchContext openFetchByModelId(PersistenceManagerInterface persMgr,  final String modelId, final boolean bForUpdate) throws SQLException {    
        final short dbSystem = persMgr.getDbSystem();
        // Same columns and locking rules as select, filtered by modelId and ordered by MODEL_ID.
        final String strSql = (dbSystem == 4) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIGRP_PRF_LST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MMUV_T " +             
            "WHERE (MODEL_ID = ?) " + " ORDER BY MODEL_ID" + (bForUpdate ? persMgr.getForUpdateString() : "") :        
            (dbSystem == 14) ?
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) " + " ORDER BY MODEL_ID" + (bForUpdate ? persMgr.getForUpdateString() : "") :        
            (DbSystem.isDbSystemOracle()) ?    
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) " + " ORDER BY MODEL_ID" + (bForUpdate ? persMgr.getForUpdateString() : "") :        
            "SELECT MODEL_ID, GENERAL_PROPERTIES, INTEGRATION_STATUS, INTEGRATION_TYPE, CEICELL, CEINODE, CEISERVER, CEICLUSTER, CEIHOST, CEIPORT, CEIUSER_ID, CEIPASSWORD, CEIEVENT_GROUP_PROFILE_LIST, MEGA_NAME_MAPPER, VERSION_ID FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T " + (bForUpdate ? persMgr.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) " + " ORDER BY MODEL_ID" + (bForUpdate ? persMgr.getForUpdateString() : "");
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement stmt = persMgr.getConnection().prepareStatement(strSql);                
        stmt.setString(1,modelId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(modelId));        
        final ResultSet rs;
        rs = DbAccBase.executeQuery(stmt);
        // As with openFetchAll, the caller owns the returned context and must close it.
        return new DbAccFetchContext(stmt,rs,dbSystem,bForUpdate);    
    }

    /**
     * Same deletion as delete, but keyed by a plain String instead of a primary key object. It
     * raises the uncommitted-updates flag after a successful executeUpdate and returns the
     * affected-row count.
     */
    static final int deleteDbByModelId(PersistenceManagerInterface persMgr,  final String modelId) throws SQLException {    
        final short dbSystem = persMgr.getDbSystem();
        // Value 4 uses the short table name and 14 adds WITH (ROWLOCK); the isDbSystemOracle
        // branch and the fallback produce the same text.
        final String strSql = (dbSystem == 4) ?
            "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MMUV_T  WHERE (MODEL_ID = ?) " :
            (dbSystem == 14) ?
            "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) " :
            (DbSystem.isDbSystemOracle()) ?
            "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T  WHERE (MODEL_ID = ?) " :
            "DELETE FROM " + persMgr.getSchemaPrefix() + "META_MODEL_UNVERSIONED_T  WHERE (MODEL_ID = ?) ";
        if(TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        }
        final PreparedStatement updateStatement = persMgr.getConnection().prepareStatement(strSql);
        updateStatement.setString(1,modelId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + String.valueOf(modelId));
        final int affectedRows;
        try {
            // As in delete, the statement is closed in finally, and a failure skips the flag
            // below.
            affectedRows = updateStatement.executeUpdate();
        } finally {
            updateStatement.close();
        }
        // Query executed, so flag uncommited updates
        persMgr.setUncommittedDbUpdates(true);        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG,Integer.toString(affectedRows));
        return affectedRows;
    }

}
