package com.ibm.wbimonitor.persistence.spi;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The kind and level of the database behind a data source, read from its JDBC metadata.
 */
public class DatabaseType {

	/** JNDI name of the monitor database. */
	public static final String DEFAULT_JNDI_NAME = "jdbc/wbm/MonitorDatabase";

	private final MajorDatabaseType majorDatabaseType;
	private final int majorVersion;
	private final int minorVersion;

	private DatabaseType(MajorDatabaseType majorDatabaseType, int majorVersion, int minorVersion) {
		this.majorDatabaseType = majorDatabaseType;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}

	/** @return the type of the monitor database */
	public static DatabaseType getDatabaseType() throws MonitorPersistenceException {
		return getDatabaseType(DEFAULT_JNDI_NAME);
	}

	/** @return the type of the database behind the data source bound under jndiName */
	public static DatabaseType getDatabaseType(String jndiName) throws MonitorPersistenceException {
		try {
			InitialContext context = new InitialContext();
			DataSource dataSource;
			try {
				dataSource = (DataSource) context.lookup(jndiName);
			} finally {
				context.close();
			}
			Connection connection = dataSource.getConnection();
			try {
				return getDatabaseType(connection.getMetaData());
			} finally {
				connection.close();
			}
		} catch (NamingException e) {
			throw new MonitorPersistenceException(e);
		} catch (SQLException e) {
			throw new MonitorPersistenceException(e);
		}
	}

	private static DatabaseType getDatabaseType(DatabaseMetaData metaData) throws SQLException {
		final String productName = metaData.getDatabaseProductName();
		final MajorDatabaseType major;
		if ("DB2".equals(productName) || productName.startsWith("DSN")) {
			major = MajorDatabaseType.DB2_Z;
		} else if (productName.startsWith("DB2")) {
			major = MajorDatabaseType.DB2;
		} else if (productName.startsWith("Oracle")) {
			major = MajorDatabaseType.ORACLE;
		} else if (productName.startsWith("Microsoft SQL Server")) {
			major = MajorDatabaseType.SQL_SRV;
		} else {
			major = MajorDatabaseType.JDBC;
		}
		return new DatabaseType(major, metaData.getDatabaseMajorVersion(), metaData.getDatabaseMinorVersion());
	}

	public MajorDatabaseType getMajorDatabaseType() {
		return majorDatabaseType;
	}

	/** @return whether the database is at version major.minor or later */
	public boolean isAtLeastLevel(int major, int minor) {
		return majorVersion > major || (majorVersion == major && minorVersion >= minor);
	}

	public String toString() {
		return majorDatabaseType.getDescription() + " " + majorVersion + "." + minorVersion;
	}
}
