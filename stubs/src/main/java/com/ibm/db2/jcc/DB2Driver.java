/*
 * Stand-in for the DB2 JDBC driver (DB2 is not served). No DB2 server runs here: a jdbc:db2:NAME or
 * jdbc:db2://host:port/NAME URL opens the local Derby database NAME through Derby's embedded driver.
 * As DB2 does, it takes a statement ended by its terminator ';', which Derby refuses.
 */
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2Driver implements Driver {

    private static final String PREFIX = "jdbc:db2:";

    static {
        try {
            DriverManager.registerDriver(new DB2Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String database = url.substring(PREFIX.length());
        if (database.startsWith("//")) {
            database = database.substring(database.indexOf('/', 2) + 1);
        }
        Connection derby = DriverManager.getConnection("jdbc:derby:" + database, info);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
                (proxy, method, args) -> {
                    Object result = call(derby, method, args);
                    return result instanceof Statement && !(result instanceof PreparedStatement)
                            ? Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] {Statement.class},
                                    (statement, statementMethod, statementArgs) -> call(result, statementMethod, statementArgs))
                            : result;
                });
    }

    private static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, withoutTerminator(args));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The arguments, with a trailing ';' taken off an SQL text given first. */
    private static Object[] withoutTerminator(Object[] args) {
        if (args != null && args.length > 0 && args[0] instanceof String && ((String) args[0]).trim().endsWith(";")) {
            String sql = ((String) args[0]).trim();
            args[0] = sql.substring(0, sql.length() - 1);
        }
        return args;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
