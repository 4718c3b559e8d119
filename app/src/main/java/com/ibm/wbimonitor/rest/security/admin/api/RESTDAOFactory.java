/*
 * Chooses and builds the IRESTAdminDAO implementation that suits the monitor database. It opens a
 * connection, reads the product name from the JDBC metadata, and passes that connection with the
 * schema qualifier to the matching data source class; the factory does not close a connection it
 * has passed on. When no product matches, or a SQLException occurs, the connection is closed and
 * null is returned.
 */
package com.ibm.wbimonitor.rest.security.admin.api;

import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

public class RESTDAOFactory {

	public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2010."; 
	
	
	public static IRESTAdminDAO getRESTAdminDAO() {

		String scName = "MONITOR";
		Connection _conn = null;
		try {
			
			// Falls back to the schema name MONITOR when the profile gives no qualifier.
			String schemaName = ProfileUtil.getSchemaQualifier() ;
			if (schemaName == null) {
				schemaName = scName;
			}
			_conn = ConnectionHelper.getConnection();
			DatabaseMetaData dmd = _conn.getMetaData();

			String productName = dmd.getDatabaseProductName();

			System.out.println("RESTDAOFactory::getRESTAdminDAO DatabaseMetaData DB productName>>> "+ productName);

			// pick the DAO implementation matching the database product
			if (productName.contains("DB2") || productName.contains("db2")) {
				// Matching is by case-sensitive substring in this order. For example, "Apache
				// Derby" fails the DB2 and Oracle tests and reaches the Derby branch, while
				// "Microsoft SQL Server" reaches the SQL Server one.
				return new DB2DataSource(_conn,schemaName);
			} else if (productName.contains("Oracle") || productName.contains("ORACLE") || productName.contains("oracle")) {
				return new OracleDataSource(_conn,schemaName);
			} else if (productName.contains("Derby") || productName.contains("Apache") || productName.contains("derby")) {
				return new DerbyDataSource(_conn,schemaName);
			} else if (productName.contains("Microsoft")) {
				return new SQLServerDataSource(_conn,schemaName);
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.rest.security.admin.api.RESTDAOFactory.getRESTAdminDAO", "71");
			e.printStackTrace();
		}
		// Reached only when no DAO was returned, so the connection is released here.
		if (_conn != null) {
			try {
				_conn.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	} //	end getRESTAdminDAO()

	
	

}
