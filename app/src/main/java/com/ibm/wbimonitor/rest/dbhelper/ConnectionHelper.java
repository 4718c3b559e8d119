package com.ibm.wbimonitor.rest.dbhelper;

import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Helper class used to simplify connection processing.
 */
public class ConnectionHelper {
    
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2015."; //$NON-NLS-1$

    private static final String CLASSNAME = ConnectionHelper.class.getName();
    
    /**
     * This logger needs to be a static per class instance.
     */
    private static final Logger logger =
        Logger.getLogger(CLASSNAME);   
	
    /**
     * Created on the first createConnection call and reused by every later call.
     */
    private static InitialContext initialContext = null;
    
    /** WAS JNDI reference to the monitor database data source */
    private static final String JNDI_NAME = "jdbc/wbm/MonitorDatabase";
    
    /** Default monitor database schema */
    private static final String MONITOR_DB_SCHEMA = "MONITOR";
    
    /**
     * Default Constructor.
     */
    public ConnectionHelper(){
        // do nothing
    }

    /**
	 * Obtain a connection to the MONITOR database.
	 * The caller is responsible for closing this connection.
	 * 
	 * @return a connection to the MONITOR database, or null if none could be obtained.
	 */
	public static Connection getConnection() {
	    return createConnection (0);
	}
	
    /**
     * Returns a readonly connection. The prupose of this connection is to
     * make sure that the data read doesn't get corrupted.
     * 
     * Note : Since WPS doesn't provide users 
     * (or rather, there isn't a seperate facility to provide users)
     * with readonly privileges, we don't grant permissions to the user
     * this readonly connection is created as.
     * 
     * @return Readonly Connection
     */
    public static Connection getReadOnlyConnection() {
        return createConnection(1);
    }

    /**
     * Returns a readonly connection. The prupose of this connection is to
     * make sure that the data read doesn't get corrupted.
     * 
     * Note : Since WPS doesn't provide users 
     * (or rather, there isn't a seperate facility to provide users)
     * with only select access on specified tables,
     * we don't grant permissions to the user
     * this readonly connection is created as.
     * 
     * @return Readonly Connection
     */
    
    public static Connection getRestrictedConnection() {
        return createConnection(2);
    }



    /**
     * Looks up the data source and returns a fresh connection, which the caller must close. Any
     * failure is logged and reported by returning null, so callers must check for null.
     */
    private static Connection createConnection(int connectionType) {
        Statement smt = null;
        String jndiName = null;
        String dataSourceName = JNDI_NAME;
        String schemaName =  MONITOR_DB_SCHEMA; 
        
        try{	        
            // The system property rest.datasource.jndiName, when set, takes the place of the
            // default jdbc/wbm/MonitorDatabase.
            jndiName = System.getProperty("rest.datasource.jndiName");
            if(jndiName==null){
                jndiName = dataSourceName;
            }
            
	        if(initialContext == null){
	             initialContext = new InitialContext();
	        }
	        
	        // A missing schema qualifier is only reported as a warning. It does not stop the
	        // connection from being obtained.
	        if (ProfileUtil.getSchemaQualifier() == null) {
	            schemaName = MONITOR_DB_SCHEMA;
	            logWarning(CLASSNAME
	                    + "createConnection(int connectionType) - Null schema reported by ProfileUtil.getSchemaQualifier(). Using the default schema "
	                    + MONITOR_DB_SCHEMA + ".");
	        }
	        
	        DataSource datasource = (DataSource)initialContext.lookup(jndiName);
	        return datasource.getConnection();
        }catch(NamingException ne){
            // The name is not bound or the naming context is unavailable. Besides FFDC, the
            // details are logged at FINE only, so they appear only with fine tracing enabled.
            FFDCFilter.processException(ne, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.createConnection", "120");//$NON-NLS-1$ //$NON-NLS-2$
            logFine(CLASSNAME, "createConnection(int connectionType)", ne.getMessage());
            logFine(CLASSNAME, "createConnection(int connectionType)", "Exception looking up JNDI resourece " +  jndiName + "  Cause =  " + ne.getCause());        	
        }catch(SQLException e){
            // The lookup worked but the database call failed. The error code, SQLState and cause
            // are logged at FINE for diagnosis.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.createConnection", "125");//$NON-NLS-1$ //$NON-NLS-2$
            logFine(CLASSNAME, "createConnection(int connectionType)", "Datasource was found but there was a database exception. Possible causes are database was down, database connectivity was lost, network error, incorrect or insufficient credentials to connect to the database.");
            logFine(CLASSNAME, "createConnection(int connectionType)", e.getMessage());
            logFine(CLASSNAME, "createConnection(int connectionType)", "SQL Error code = " + e.getErrorCode());
            logFine(CLASSNAME, "createConnection(int connectionType)", "SQLState = " + e.getSQLState());
            logFine(CLASSNAME, "createConnection(int connectionType)", "Cause = " + e.getCause());
        } catch(Exception e){
            // Any other failure, such as the bound object not being a DataSource, is logged as
            // SEVERE.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.createConnection", "136");//$NON-NLS-1$ //$NON-NLS-2$
    
            logException ("createConnection(int connectionType)", "createConnection(int connectionType)", "Exception occurred when looking up JNDI resource: ", e);
        } finally{
            close (smt);
        }
        // Reached only after one of the catch blocks has run.
        return null;
	}
	     
    

	/**
	 * Matches the product name against "Oracle", "ORACLE" and "oracle" only; other casings do not
	 * match. Returns false when the metadata cannot be read. A null con throws
	 * NullPointerException, which is not caught here.
	 */
	public static boolean isOracle (Connection con)
	{
		try {
			DatabaseMetaData md = con.getMetaData();
			
			String databaseName = md.getDatabaseProductName();
			
			if ((databaseName.contains("Oracle")) || 
					(databaseName.contains("ORACLE")) ||
					(databaseName.contains("oracle")))
				return true;
			
			return false;
		}
		catch (SQLException e)
		{
            FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.isOracle", "144");//$NON-NLS-1$ //$NON-NLS-2$
            logFine(CLASSNAME, "isOracle(Connection con)", e.getMessage());
            logFine(CLASSNAME, "isOracle(Connection con)", "SQL Error code = " + e.getErrorCode());
            logFine(CLASSNAME, "isOracle(Connection con)", "SQLState = " + e.getSQLState());
            logFine(CLASSNAME, "isOracle(Connection con)", "Cause = " + e.getCause());            
			e.printStackTrace();
		}
		return false;
	}
	


	/**
	 * Closes the database resources.
	 * 
	 * @param smt
	 * @param rs
	 */
	public static void close(Statement smt, ResultSet rs) {
		// Closing a statement also closes its current result set under JDBC, so closing the
		// statement first still leaves rs closed.
		close(smt);
		close(rs);
	}
	
	/**
	 * Closes the database resources.
	 * 
	 * @param pstmt
	 * @param rs
	 * @param connection
	 */
	public static void close(PreparedStatement pstmt, ResultSet rs, Connection connection) {
		// Closes in reverse order of creation. Each close ignores null and swallows its own
		// SQLException, so a failure in one step does not skip the later ones.
		close(rs);
		close(pstmt);
		close(connection);
	}
	
	/**
	 * Closes the database resources.
	 * 
	 * @param pstmt
	 * @param connection
	 */
	public static void close(PreparedStatement pstmt, Connection connection) {
		close(pstmt);
		close(connection);
	}	
    
    /**
	 * Closes the database resources.
	 * 
	 * @param connection
	 * @param smt
	 */
	public static void close(Connection connection, Statement smt) {
		close(smt);
		close(connection);
	}	

	/**
     * Closes the database resources.
     * 
     * @param con
     * @param smt
     * @param rs
     */
    public static void close(Connection con, Statement smt, ResultSet rs) {
        close(rs);
        close(smt);
        close(con);
    }   
    
	/**
	 * Closes the database resources.
	 * 
	 * @param rs
	 */
	public static void close(ResultSet rs){
		// Null-safe. A close failure goes to FFDC and is not rethrown, so the caller's cleanup
		// continues.
		if (rs != null) {
			try{
				rs.close();
			} catch (SQLException e){
			    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.close", "186");				 //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
	
	/**
	 * Closes the database resources.
	 * 
	 * @param smt
	 */
	public static void close(Statement smt){
		if (smt != null) {
			try{
				smt.close();
			} catch (SQLException e){
			    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.close", "200");				 //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Closes the database resources.
	 * 
	 * @param pstmt
	 */
	public static void close(PreparedStatement pstmt){
		// Chosen at compile time for PreparedStatement arguments. It behaves the same as the
		// Statement overload.
		if (pstmt != null) {
			try{
				pstmt.close();
			} catch (SQLException e){
			    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.close", "214");				 //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Closes the database resources.
	 * 
	 * @param connection
	 */
	public static void close(Connection connection){
		if (connection != null) {
			try{
				connection.close();
			} catch (SQLException e){
			    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.close", "229");			 //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}	

	/**
	 * Rolls back any uncommitted work (a no-op after a commit) and restores auto-commit.
	 * 
	 * @param connection
	 */
	public static void endTransaction(Connection connection){
		try{
			connection.rollback();
		} catch (SQLException e){
		    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.endTransaction", "rollback");			 //$NON-NLS-1$ //$NON-NLS-2$
		}
		try{
			connection.setAutoCommit(true);
		} catch (SQLException e){
		    FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper.endTransaction", "autocommit");			 //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    /**
     * Each log helper writes only when its level is enabled on this class's logger.
     */
    public static void logInfo(String message) {
	    if (logger.isLoggable(WsLevel.INFO)) {
	        logger.info(message);
	    }
	}
       
    public static void logWarning(String message) {
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.warning(message);
        }
    }
    
    public static void logSevere(String message) {
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.severe(message);
        }
    }
    
    /**
     * classname and methodname become the logged source exactly as passed.
     */
    public static void logException(String classname, String methodname,String message,  Throwable e){
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, classname, methodname, message, e);
        }    
    }
    
	public static void logFine(String classname, String methodname, String txt) {
	    if (logger.isLoggable(WsLevel.FINE)) {
	        logger.logp(WsLevel.FINE, classname, methodname, txt);
	    }
	}
    
    public static void logFiner(String classname, String methodname, String txt) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, classname, methodname, txt);
        }
    }
    
    public static void logFinest(String classname, String methodname, String txt) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, classname, methodname, txt);
        }
    }
}
