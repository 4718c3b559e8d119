/*
 * Stores and reads CEI event source records in the ES_CEI_EVENT_SOURCE_T table over plain JDBC,
 * turning each row into a CeiEventSourceVOGeneric. SQL templates are filled with the schema name
 * once in the constructor. Statements whose column list varies (single-column lookup, insert,
 * update) are formatted a second time on each call with the columns to use. Each operation opens
 * its own connection from the DataSource, releases it through cleanupJDBCResources in a finally
 * block, and wraps SQLException in EventSourcePersistenceException. Insert and delete also call
 * the EventSourcePersistenceManager, so that a matching parent event source row of type CEI is
 * created or removed next to the CEI row.
 */
package com.ibm.wbimonitor.persistence.eventsrc.spi.impl;

import com.ibm.wbimonitor.persistence.eventsrc.spi.CeiEventSource;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSource;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceExistsException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceInUseException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourcePersistenceException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourcePersistenceManager;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceType;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ColumnValue;
import com.ibm.wbimonitor.persistence.spi.impl.AbstractPersistenceManagerImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Generic JDBC persistence manager for CeiEventSource values, keyed by SOURCE_ID; inherits the
 * DataSource, schema name, logger and column/parameter helpers from
 * AbstractPersistenceManagerImpl.
 */
class CeiEventSourceTablePMGeneric extends
        AbstractPersistenceManagerImpl<CeiEventSource> implements
        I_CeiEventSourceTablePM {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2013"; 

    public static final String TABLE_NAME         = "ES_CEI_EVENT_SOURCE_T";
    
    /**
     * Column names serve twice: they are spliced into the SQL text, and buildCeiEventSource reads
     * the ResultSet by these same names, so a rename must match the table definition.
     */
    public static final String COL_SOURCE_ID           = "SOURCE_ID";
    public static final String COL_DISPLAY_NAME        = "DISPLAY_NAME";
    public static final String COL_HOST                = "HOST";
    public static final String COL_PORT                = "PORT";
    public static final String COL_AUTH_ALIAS          = "AUTH_ALIAS";
    public static final String COL_CELL_NAME           = "CELL";
    public static final String COL_NODE_NAME           = "NODE";
    public static final String COL_SERVER_NAME         = "SERVER";
    public static final String COL_CLUSTER_NAME        = "CLUSTER_NAME";

    /**
     * {0} is the schema, so every column is written as schema.table.column. The trailing space
     * lets "FROM" be appended directly in GET_PATTERN and LIST_ALL_PATTERN.
     */
    private static final String SELECT_COLUMNS = "{0}."+TABLE_NAME+"."+COL_SOURCE_ID       +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_DISPLAY_NAME    +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_HOST            +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_PORT            +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_AUTH_ALIAS      +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_CELL_NAME       +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_NODE_NAME       +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_SERVER_NAME     +", " +
                                                 "{0}."+TABLE_NAME+"."+COL_CLUSTER_NAME     +" ";
    
    /**
     * After formatting, for schema MON: SELECT MON.ES_CEI_EVENT_SOURCE_T.SOURCE_ID, ... FROM
     * MON.ES_CEI_EVENT_SOURCE_T WHERE (SOURCE_ID=? ), with the source ID bound as parameter 1.
     */
    private static final String GET_PATTERN = "SELECT " + SELECT_COLUMNS +
    		"FROM " + "{0}." + TABLE_NAME + " " +
    		"WHERE (" + COL_SOURCE_ID + "=? )";
    
    /**
     * Same column list with no key filter; the ORDER BY gives listCeiEventSources a result sorted
     * by source ID.
     */
    private static final String LIST_ALL_PATTERN = "SELECT " + SELECT_COLUMNS +
            "FROM " + "{0}." + TABLE_NAME + " " +
            "ORDER BY " + COL_SOURCE_ID;
    
    /**
     * MessageFormat treats quoted text literally, so the constructor's pass replaces only the
     * unquoted {0} with the schema and strips the quotes. For schema MON this leaves "SELECT {0}
     * FROM MON.ES_CEI_EVENT_SOURCE_T WHERE (SOURCE_ID=? )", where {0} is filled with the column
     * name in retrieveColumnValue.
     */
    private static final String INDIVIDUAL_COLUMN_LOOKUP_PATTERN =
        "SELECT '{0}' FROM {0}."+TABLE_NAME+" WHERE (" + COL_SOURCE_ID + "=? )";

    /**
     * Uses the same two-pass quoting trick: after the schema pass this becomes "INSERT INTO
     * MON.ES_CEI_EVENT_SOURCE_T ({0}) VALUES ({1})". In insert, {0} receives the column list and
     * {1} the matching placeholder list.
     */
    private static final String INSERT_PATTERN = "INSERT INTO {0}."+TABLE_NAME+" ('{0}') "+
            "VALUES ('{1}')";
    
    /**
     * After the schema pass this becomes "UPDATE MON.ES_CEI_EVENT_SOURCE_T SET {0} WHERE
     * (SOURCE_ID=? )". The SET clause is filled per call, and the key parameter always comes after
     * the SET parameters.
     */
    private static final String UPDATE_PATTERN = "UPDATE {0}."+TABLE_NAME+" SET '{0}' WHERE ("+COL_SOURCE_ID+"=? )";
    
    /**
     * Needs only the schema pass; the source ID is bound as parameter 1.
     */
    private static final String DELETE_PATTERN = "DELETE FROM {0}."+TABLE_NAME+" WHERE ("+COL_SOURCE_ID+"=? )";

    /**
     * Manager for the parent event source table; insert creates the parent row through it and
     * delete removes it.
     */
    private final EventSourcePersistenceManager espm;
    
	/**
	 * Schema-resolved SQL, computed once per instance so that later calls only bind parameters or,
	 * for the dynamic statements, do a second format.
	 */
	private final String sqlGet;
    private final String sqlListAll;
    private final String sqlIndividualColumnLookup;
    private final String sqlInsert;
    private final String sqlUpdate;
    private final String sqlDelete;

	/**
	 * super must run first because getSchemaName() comes from the base class. Every SQL field is
	 * then formatted with that schema before any operation can use it.
	 */
	protected CeiEventSourceTablePMGeneric(String application, DataSource ds, String schema, EventSourcePersistenceManager espm) throws MonitorPersistenceException {
		super(application, ds, schema);
		this.espm = espm;
		
        sqlGet = MessageFormat.format(GET_PATTERN,getSchemaName());
        sqlListAll = MessageFormat.format(LIST_ALL_PATTERN,getSchemaName());
        sqlIndividualColumnLookup = MessageFormat.format(INDIVIDUAL_COLUMN_LOOKUP_PATTERN,getSchemaName());
        sqlInsert = MessageFormat.format(INSERT_PATTERN,getSchemaName());
        sqlUpdate = MessageFormat.format(UPDATE_PATTERN,getSchemaName());
        sqlDelete = MessageFormat.format(DELETE_PATTERN,getSchemaName());
	}

	/**
	 * Reads one row at the cursor's current position, by column name, into a
	 * CeiEventSourceVOGeneric. PORT goes through the inherited getInteger helper and all other
	 * columns are read as strings. The caller must already have called rs.next().
	 */
	protected CeiEventSource buildCeiEventSource(ResultSet rs) throws SQLException {
        String sourceID      = rs.getString ( COL_SOURCE_ID );
        String displayName   = rs.getString ( COL_DISPLAY_NAME );
        String host          = rs.getString ( COL_HOST );        
        Integer port         = getInteger( rs, COL_PORT );   
        String authAlias     = rs.getString ( COL_AUTH_ALIAS );
        String cell          = rs.getString ( COL_CELL_NAME );
        String node          = rs.getString ( COL_NODE_NAME );
        String server        = rs.getString ( COL_SERVER_NAME );
        String clusterName   = rs.getString ( COL_CLUSTER_NAME );
                
        return new CeiEventSourceVOGeneric(sourceID,
                                 displayName,
                                 host,
                                 port,
                                 authAlias,
                                 cell,
                                 node,
                                 server,
                                 clusterName);
	}

	/**
	 * Returns the source whose primary key equals sourceID, or null when no row matches. A second
	 * row for the same key is reported as an EventSourcePersistenceException rather than returned.
	 */
	@Override
	public CeiEventSource getCeiEventSource( String sourceID ) throws EventSourcePersistenceException {
		
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"getCeiEventSource( sourceID )",sourceID);
        }
		
        String sqlGet = getSqlGet();
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"getCeiEventSource( sourceID )","sql="+sqlGet);
        }
                
        CeiEventSource result;
        
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = getDataSource().getConnection();
            pstmt = con.prepareStatement(sqlGet);
            
            pstmt.setString(1,sourceID);
            
            rs = pstmt.executeQuery();

            // The row is built before the second next() call, because advancing the cursor first
            // would lose it.
            if(rs.next()){
            	// SELECT using a PK column always returns either none or a single value
            	result = buildCeiEventSource(rs);
            	if(rs.next()){
                    // SELECT using a PK column always returns none or a single value.  How did this one return more than one??
                    throw new EventSourcePersistenceException("There was more than one result for: "+sourceID+"!",sqlGet);
            	}

            }else{
            	result = null;	//row not found for that key => null value
            }
                
        } catch (SQLException e) {
            // Each catch site passes a distinct probe ID ("0001" here) plus the SQL and arguments
            // to FFDC, so the failing operation can be identified in the diagnostic data.
            FFDCFilter.processException(e, getClass().getName() , "0001", this, new Object[] { sqlGet, sourceID });
            throw new EventSourcePersistenceException(e,sqlGet);
        }finally{
            cleanupJDBCResources(con, pstmt, rs);
        }
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().exiting(getLoggerName(),"getCeiEventSource( sourceID )",result);
        }
        return result;
	}

	/**
	 * Returns every row of the table as value objects in SOURCE_ID order. An empty table gives an
	 * empty list, not null.
	 */
	@Override
	public List<CeiEventSource> listCeiEventSources() throws EventSourcePersistenceException {
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"listCeiEventSources()");
        }
        String sqlListAll = getSqlListAll();
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"listCeiEventSources()","sql="+sqlListAll);
        }
        
        List<CeiEventSource> result;
        
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = getDataSource().getConnection();
            pstmt = con.prepareStatement(sqlListAll);

            rs = pstmt.executeQuery();
            
            // The rows are collected in a local list and assigned to result only after the loop
            // finishes, so an SQLException partway through leaves result unset and the exception
            // propagates.
            List<CeiEventSource> tmpResult = new ArrayList<CeiEventSource>();
            while(rs.next()){
            	tmpResult.add(buildCeiEventSource(rs));
            }
            result = tmpResult;
        } catch (SQLException e) {
            FFDCFilter.processException(e, getClass().getName() , "0002", this, new Object[] { sqlListAll });
            throw new EventSourcePersistenceException(e,sqlListAll);
        }finally{
            cleanupJDBCResources(con, pstmt, rs);
        }
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().exiting(getLoggerName(),"listCeiEventSources()",EventSourcePM.getDisplayString(result));
        }
        return result;
	}

	/**
	 * Reads one column of one row and converts it to type through the inherited
	 * retrieveColumnValue(rs, columnName, type) overload. Unlike getCeiEventSource, a missing row
	 * throws an EventSourcePersistenceException instead of returning null.
	 */
	@Override
	public <R> R retrieveColumnValue( String columnName, Class<R> type, String sourceID ) throws EventSourcePersistenceException {
		
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"retrieveColumnValue( columnName, type, sourceID )",new Object[]{columnName, type, sourceID});
        }
        
        String sqlIndividualColumnLookup = getSqlIndividualColumnLookup();
        if(getLogger().isLoggable(Level.FINEST)){
            getLogger().logp(Level.FINEST,getLoggerName(),"retrieveColumnValue( columnName, type, sourceID )","sqlPattern="+sqlIndividualColumnLookup);
        }

        // The column name is spliced into the SQL text, because identifiers cannot be bound as
        // parameters. For example, "HOST" gives "SELECT HOST FROM MON.ES_CEI_EVENT_SOURCE_T WHERE
        // (SOURCE_ID=? )".
        String sql = MessageFormat.format(sqlIndividualColumnLookup,columnName);
                
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"retrieveColumnValue( columnName, type, sourceID )","sql="+sql);
        }
        
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = getDataSource().getConnection();
            pstmt = con.prepareStatement(sql);

            pstmt.setString(1,sourceID);
                        
            rs = pstmt.executeQuery();
            
            // Only the first row is used; the key is the primary key, so at most one row is
            // expected.
            if(rs.next()){
                R result = retrieveColumnValue(rs, columnName, type);
                if(getLogger().isLoggable(Level.FINER)){
                	getLogger().exiting(getLoggerName(),"retrieveColumnValue( columnName, type, sourceID )",result);
                }
                return result;
            }else{
                throw new EventSourcePersistenceException("Query: "+sql+" against key: "+sourceID +" did not return a result!",sql);
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, getClass().getName() , "0003", this, new Object[] { sql, columnName, type, sourceID });
            throw new EventSourcePersistenceException(e,sql);
        }finally{
            cleanupJDBCResources(con, pstmt, rs);
        }
        
	}

	/**
	 * Inserts a new CEI source in two steps. First a parent event source row of type CEI is
	 * persisted through espm. Then the CEI row is inserted from the value's dirty fields. If the
	 * CEI insert does not complete, the parent row is deleted again.
	 */
	@Override
	public void insert( CeiEventSource value ) throws EventSourceExistsException, EventSourcePersistenceException {
		
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"insert( value )",new Object[]{value});
        }
        
        //preconditions:
        if(value == null){
            throw new IllegalArgumentException("CeiEventSource may not be null!");
        }
        // A value already marked as persisted must go through update, not insert.
        if(value.isPresentInDatabase()){
            throw new IllegalArgumentException("CeiEventSource may not be present in the database already!");
        }
        
        // first, insert a row for this thing in the parent event source table
        // if we can't insert one, then there's no saving this insert!
        EventSource es = this.espm.getEventSource( value.getSourceID() );
        // An existing parent row with this ID, of any source type, blocks the insert before
        // anything is written.
        if ( es != null ) {
        	if(getLogger().isLoggable(Level.FINEST)){
        		getLogger().logp(Level.FINEST,getLoggerName(),"insert( value )","An event source with id="+es.getSourceID()+" already exists");
        	}
        	throw new EventSourceExistsException("An event source with id="+es.getSourceID()+" already exists");
        }
        
        // The parent row must exist before the CEI row is written, so this persist comes first.
        es = this.espm.createEventSource( value.getSourceID() );
        es.setSourceType( EventSourceType.CEI );
        this.espm.persist( es );

        //now properly in an insert operation:
        String sqlInsert = getSqlInsert();
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"insert( value )","sqlPattern="+sqlInsert);
        }
        
        // figure out the columns.  Since this is a generic JDBC implementation we can use the dirty entries
        // in the persisted value as approximate direction and don't have to write it ourselves.
        @SuppressWarnings("unchecked")
        List<ColumnValue> valuesList = getColumnValues((Collection<PersistedValue<? extends Object>>)(Collection)value.getDirtyList());
        // Only dirty fields become columns. For example, dirty SOURCE_ID and HOST give a column
        // list "SOURCE_ID, HOST" with two placeholders, in valuesList order.
        DynamicInsertClause dic = createDynamicInsertClause(valuesList);
        
        // Second format pass: fills {0} with dic.getColumns() and {1} with dic.getParameters() in
        // the schema-resolved INSERT text.
        String sql = MessageFormat.format(sqlInsert,dic.getColumns(),dic.getParameters());
        
        boolean inserted = false;
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            con = getDataSource().getConnection();
            if(getLogger().isLoggable(Level.FINEST)){
            	getLogger().logp(Level.FINEST,getLoggerName(),"insert( value )","sql="+sql);
            }
            pstmt = con.prepareStatement(sql);
                
            // Binds each ColumnValue to its placeholder in the same order the insert clause listed
            // the columns.
            substituteParameters(pstmt, valuesList);
            
            int rowsUpdated = pstmt.executeUpdate();
            if(getLogger().isLoggable(Level.FINEST)){
            	getLogger().logp(Level.FINEST,getLoggerName(),"insert( value )","rowsUpdated="+rowsUpdated);
            }
            
            // Statement.SUCCESS_NO_INFO is the JDBC value a driver returns when the statement
            // succeeded but no row count is known, so it is treated like a count of 1.
            if(rowsUpdated==1 || rowsUpdated==Statement.SUCCESS_NO_INFO){
                // successfully inserted.
                value.markPersisted();
                inserted = true;
            }else{
                // we were expecting to insert one row, but not even a single row was inserted?!  This is bad.
                throw new EventSourcePersistenceException("Insert of \""+value+"\" failed for some unknown reason using statement \""
                                                           +sql+"\" with params \""+valuesList+"\"!",sql);
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, getClass().getName() , "0004", this, new Object[] { sql, valuesList, dic, value });
            throw new EventSourcePersistenceException(e,sql);
        } finally{
            cleanupJDBCResources(con, pstmt, rs);
            // inserted is false after an SQLException, an unexpected row count or any other
            // exception thrown inside the try. In each of those cases the parent row is removed so
            // that the same source ID can be inserted again. A failure of that delete is only sent
            // to FFDC, so the original exception still propagates.
            if(!inserted){
                // remove the parent row created above so that the insert can be repeated
                try {
                    this.espm.deleteEventSource( value.getSourceID() );
                } catch (Exception e) {
                    FFDCFilter.processException(e, getClass().getName() , "0007", this, new Object[] { value.getSourceID() });
                }
            }
        }
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().exiting(getLoggerName(),"insert( value )");
        }
	}

	/**
	 * Writes only the dirty fields of a value already in the database, keyed by its source ID, and
	 * marks it persisted when exactly one row (or an unknown count) was affected.
	 */
	@Override
	public void update( CeiEventSource value ) throws EventSourcePersistenceException {
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"update( value )",new Object[]{value});
        }
        
        //preconditions:
        if(value == null){
            throw new IllegalArgumentException("CeiEventSource may not be null!");
        }
        // A value not yet in the database must go through insert, which also creates the parent
        // row.
        if(!value.isPresentInDatabase()){
            throw new IllegalArgumentException("CeiEventSource must be present in the database already!");
        }
        
        //now properly in an update operation:
        String sqlUpdate = getSqlUpdate();
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"update( value )","sqlPattern="+sqlUpdate);
        }
        
        // figure out the columns.  Since this is a generic JDBC implementation we can use the dirty entries
        // in the persisted value as approximate direction and don't have to write it ourselves.
        @SuppressWarnings("unchecked")
        List<ColumnValue> valuesList = getColumnValues((Collection<PersistedValue<? extends Object>>)(Collection)value.getDirtyList());
        // The dirty fields become the SET clause, with one placeholder per entry in valuesList.
        String updateClause = createDynamicUpdateClause(valuesList);
        
        String sql = MessageFormat.format(sqlUpdate,updateClause);
                
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            con = getDataSource().getConnection();
            if(getLogger().isLoggable(Level.FINEST)){
            	getLogger().logp(Level.FINEST,getLoggerName(),"update( value )","sql="+sql);
            }
            pstmt = con.prepareStatement(sql);
                
            // The SET values take parameters 1 to n in valuesList order, and the source ID for the
            // WHERE clause is bound at n+1. For example, 3 dirty columns put the source ID at
            // parameter 4.
            substituteParameters(pstmt, valuesList);
            // add the "where column=val" parameter
            pstmt.setString(valuesList.size()+1, value.getSourceID());
            
            int rowsUpdated = pstmt.executeUpdate();
            if(getLogger().isLoggable(Level.FINEST)){
            	getLogger().logp(Level.FINEST,getLoggerName(),"update( value )","rowsUpdated="+rowsUpdated);
            }
            
            // A count of 0 means no row has this source ID, and it is reported as an
            // EventSourcePersistenceException.
            if(rowsUpdated==1 || rowsUpdated==Statement.SUCCESS_NO_INFO){
                // successfully updated.
                value.markPersisted();
            }else{
                // we were expecting to update one row, but not even a single row was updated?!  This is bad.
                throw new EventSourcePersistenceException("Update of \""+value+"\" failed for some unknown reason using statement \""
                                                           +sql+"\" with params \""+valuesList+"\"!",sql);
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e, getClass().getName() , "0005", this, new Object[] { sql, valuesList, updateClause, value });
            throw new EventSourcePersistenceException(e,sql);
        } finally{
            cleanupJDBCResources(con, pstmt, rs);
        }
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().exiting(getLoggerName(),"update( value )");
        }
	}

	/**
	 * Removes the source by deleting the parent event source row through espm first. The CEI row
	 * is deleted with SQL here only when that parent delete throws
	 * EventSourcePersistenceException. If the parent delete succeeds, no further SQL runs in this
	 * method.
	 */
	@Override
	public void delete( String sourceID ) throws EventSourcePersistenceException, EventSourceInUseException {
		
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().entering(getLoggerName(),"delete( sourceID )",sourceID);
        }
        
        String sqlDelete = getSqlDelete();
        if(getLogger().isLoggable(Level.FINEST)){
        	getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","sql="+sqlDelete);
        }
        
        // first try to delete the parent row from the Event_Source table
        boolean rowDeleted = false;
        try {
        	if(getLogger().isLoggable(Level.FINEST)){
            	getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","Delete ["+sourceID+"] from Event_Source table");
        	}
		
            // rowDeleted stays false only when this call throws EventSourcePersistenceException.
            // Other exception types are not caught here and leave the method.
            this.espm.deleteEventSource(sourceID);
            rowDeleted = true;
        } catch ( EventSourcePersistenceException e ) {
            // if there was a persistence exception here, we will deal with it when we attempt to delete
            // the ES_CEI_EVENT_SOURCE_T row.
            FFDCFilter.processException( e, CeiEventSourceTablePMGeneric.class.getSimpleName()+"::delete", "8", this, new Object[] { sourceID } );
            if(getLogger().isLoggable(Level.FINEST)){
        		getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","Error deleting ["+sourceID+"] from Event_Source table");
        	}
        } 
        
        // Reached only after the parent delete failed; the CEI table row is then checked and
        // deleted directly.
        if(rowDeleted == false){
        	if(getLogger().isLoggable(Level.FINEST)){
        		getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","Parent row ["+sourceID+"] was not deleted from Event_Source table");
        	}
        	
        	//Check to see if it was deleted from the CEI_Event_Source table.
        	//If it's not there, then throw an exception...
        	if(getCeiEventSource(sourceID)==null){
        		if(getLogger().isLoggable(Level.FINEST)){
            		getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","["+sourceID+"] not found in CEI_Event_Source table");
            	}
                throw new EventSourcePersistenceException("Delete of \""+sourceID+"\" failed for some unknown reason using statement \""+sqlDelete+"\"!",sqlDelete);
        	}
        	
        	if(getLogger().isLoggable(Level.FINEST)){
        		getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","Delete ["+sourceID+"] from CEI_Event_Source table");
        	}
            
            Connection con = null;
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try {
                con = getDataSource().getConnection();
                // The same SOURCE_ID key binding as getCeiEventSource, applied to the DELETE
                // statement.
                pstmt = con.prepareStatement(sqlDelete);
                    
                pstmt.setString(1, sourceID);
                
                int rowsUpdated = pstmt.executeUpdate();
                if(getLogger().isLoggable(Level.FINEST)){
                	getLogger().logp(Level.FINEST,getLoggerName(),"delete( sourceID )","rowsUpdated="+rowsUpdated);
                }
                
                
                // 1 or SUCCESS_NO_INFO counts as success. A count of 0, for example when the row
                // disappeared after the existence check above, is reported as a failed delete.
                if(rowsUpdated==1 || rowsUpdated==Statement.SUCCESS_NO_INFO){
                    // successfully deleted.
                }else{
                    // we were expecting to delete one row, but not even a single row was deleted?!  This is bad.
                    throw new EventSourcePersistenceException("Delete of \""+sourceID+"\" failed for some unknown reason using statement \""+sqlDelete+"\"!",sqlDelete);
                }
            } catch (SQLException e) {
                FFDCFilter.processException(e, getClass().getName() , "0006", this, new Object[] { sqlDelete, sourceID });
                throw new EventSourcePersistenceException(e,sqlDelete);
            }finally{
                cleanupJDBCResources(con, pstmt, rs);
            }
        
        }
        if(getLogger().isLoggable(Level.FINER)){
        	getLogger().exiting(getLoggerName(),"delete( sourceID )");
        }
    }

	/**
	 * Identifies this manager as the generic JDBC variant.
	 */
	@Override
	public MajorDatabaseType getDatabaseType() {
		return MajorDatabaseType.JDBC;
	}


    /**
     * The getters below return the schema-resolved SQL built in the constructor. The operations
     * read the SQL through these getters rather than the fields directly.
     */
    public String getSqlIndividualColumnLookup() {
        return sqlIndividualColumnLookup;
    }

    public String getSqlInsert() {
        return sqlInsert;
    }

    public String getSqlUpdate() {
        return sqlUpdate;
    }

    public String getSqlDelete() {
        return sqlDelete;
    }

    public String getSqlGet() {
        return sqlGet;
    }

    public String getSqlListAll() {
        return sqlListAll;
    }
}
