/*
 * Stand-in for the application server's transaction service: local transactions of one thread
 * over the server's data sources (no two-phase commit). begin marks the thread; a data source
 * wrapped by wrap then hands that thread one connection per data source, with auto-commit off,
 * and leaves its commit, rollback, auto-commit and close to the end of the transaction; a JMS session the server's
 * connection factory makes for the transaction (enlist) commits or rolls back with it, and is closed after that. Outside a
 * transaction the wrapped data source hands out its connections as they are.
 */
package com.ibm.ws.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.DataSource;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class LocalUserTransaction implements UserTransaction {

    private static final ThreadLocal<Tx> CURRENT = new ThreadLocal<Tx>();

    private static class Tx {
        final Map<DataSource, Connection> connections = new LinkedHashMap<DataSource, Connection>();
        final Map<javax.jms.Session, javax.jms.Connection> sessions = new LinkedHashMap<javax.jms.Session, javax.jms.Connection>();
        final java.util.Set<Object> closing = new java.util.LinkedHashSet<Object>();
        boolean rollbackOnly;
    }

    /** Enlists a transacted JMS session in the thread's transaction: it commits or rolls back with it. */
    static void enlist(javax.jms.Session session, javax.jms.Connection connection) {
        current().sessions.put(session, connection);
    }

    /** Whether the close of a JMS session in the thread's transaction, or of its connection, waits for its end (then true). */
    static boolean closesAtEnd(Object sessionOrConnection) {
        Tx tx = CURRENT.get();
        if (tx == null || !tx.sessions.containsKey(sessionOrConnection) && !tx.sessions.containsValue(sessionOrConnection)) {
            return false;
        }
        tx.closing.add(sessionOrConnection);
        return true;
    }

    /** Takes the thread's transaction off it (null when it has none), to be resumed once a transaction of its own ends. */
    static Object suspend() {
        Tx tx = CURRENT.get();
        CURRENT.remove();
        return tx;
    }

    /** Puts a suspended transaction back on the thread (none, for null). */
    static void resume(Object suspended) {
        if (suspended != null) {
            CURRENT.set((Tx) suspended);
        }
    }

    public void begin() throws NotSupportedException {
        if (CURRENT.get() != null) {
            throw new NotSupportedException("A transaction is already active on this thread");
        }
        CURRENT.set(new Tx());
    }

    public void commit() throws RollbackException, SystemException {
        if (end(!current().rollbackOnly)) {
            throw new RollbackException("The transaction was marked for rollback");
        }
    }

    public void rollback() throws SystemException {
        end(false);
    }

    public void setRollbackOnly() {
        current().rollbackOnly = true;
    }

    public int getStatus() {
        Tx tx = CURRENT.get();
        return tx == null ? Status.STATUS_NO_TRANSACTION : tx.rollbackOnly ? Status.STATUS_MARKED_ROLLBACK : Status.STATUS_ACTIVE;
    }

    public void setTransactionTimeout(int seconds) {
        // transactions of this server do not time out
    }

    private static Tx current() {
        Tx tx = CURRENT.get();
        if (tx == null) {
            throw new IllegalStateException("No transaction is active on this thread");
        }
        return tx;
    }

    /** Commits or rolls back the thread's connections and closes them; returns whether it rolled back a commit. */
    private static boolean end(boolean commit) throws SystemException {
        Tx tx = current();
        CURRENT.remove();
        SQLException failure = null;
        for (Connection c : tx.connections.values()) {
            try {
                if (commit) {
                    c.commit();
                } else {
                    c.rollback();
                }
                c.setAutoCommit(true);
                c.close();
            } catch (SQLException e) {
                failure = e;
            }
        }
        Exception jmsFailure = null;
        for (Map.Entry<javax.jms.Session, javax.jms.Connection> session : tx.sessions.entrySet()) {
            try {
                if (commit) {
                    session.getKey().commit();
                } else {
                    session.getKey().rollback();
                }
            } catch (javax.jms.JMSException e) {
                jmsFailure = e;
            }
        }
        for (Object closing : tx.closing) {
            try {
                if (closing instanceof javax.jms.Session) {
                    ((javax.jms.Session) closing).close();
                } else {
                    ((javax.jms.Connection) closing).close();
                }
            } catch (javax.jms.JMSException e) {
                jmsFailure = e;
            }
        }
        if (failure != null || jmsFailure != null) {
            Exception cause = failure != null ? failure : jmsFailure;
            SystemException e = new SystemException(cause.getMessage());
            e.initCause(cause);
            throw e;
        }
        return !commit && tx.rollbackOnly;
    }

    /** The data source as the server binds it: its connections join the thread's transaction. */
    public static DataSource wrap(final DataSource ds) {
        return (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] { DataSource.class }, (proxy, m, args) -> {
            Tx tx = CURRENT.get();
            if (tx == null || !m.getName().equals("getConnection")) {
                return invoke(m, ds, args);
            }
            Connection c = tx.connections.get(ds);
            if (c == null) {
                c = (Connection) invoke(m, ds, args);
                c.setAutoCommit(false);
                tx.connections.put(ds, c);
            }
            return enlisted(c);
        });
    }

    private static Connection enlisted(final Connection c) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class }, (proxy, m, args) -> {
            switch (m.getName()) {
            case "close":
            case "commit":
            case "rollback":
            case "setAutoCommit":
                return null;
            case "getAutoCommit":
                return Boolean.FALSE;
            default:
                return invoke(m, c, args);
            }
        });
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Throwable {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
