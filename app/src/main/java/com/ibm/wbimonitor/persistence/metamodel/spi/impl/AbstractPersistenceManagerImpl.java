package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.CombinedLifecycleState;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelIntegrationStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepExecutionResult;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionIntegrationStatus;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ColumnValue;
import com.ibm.wbimonitor.persistence.spi.impl.EncryptedStringPersistedValue;
import com.ibm.wbimonitor.util.ProductVersion;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class is used to provide utility services shared by the persistence manager implementations.
 * <p>
 */
abstract class AbstractPersistenceManagerImpl {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2011.";

    private final String loggerName;
    private final Logger logger;
    private final String jdbcJndi;
    private final DataSource dataSource;
    private final String schemaName;

    /**
     * Constructor needs either the JDBC JNDI name or the data source to be known and sets the fields appropriately.
     *
     * @param jdbcJndi The JNDI name of the JDBC datasource.
     * @param dataSource When this argument is non-<code>null</code> this data source is used; otherwise the data
     * source is looked up by its JNDI name.
     * @param schemaName The schema name of the database.
     * @throws MetaModelPersistenceException Thrown when a problem occurs.
     */
    protected AbstractPersistenceManagerImpl(final String jdbcJndi, final DataSource dataSource,
        final String schemaName) throws MetaModelPersistenceException {
        // When an external data source is not given...
        if (dataSource == null)
            // The JNDI is used to lookup the data source. 
            try {
                // The data source is looked up through JNDI only when none was passed in. The
                // context is needed only for this lookup, so it is closed after the lookup, whether or
                // not it succeeds.
                final Context context = new InitialContext();
                try {
                    this.dataSource = (DataSource)context.lookup(jdbcJndi);
                } finally {
                    context.close();
                }
            } catch (final NamingException namingException) {
                // The constructor arguments are recorded with the failure, so the JNDI name that
                // could not be resolved shows up in the diagnostics. The NamingException is then
                // rethrown wrapped.
                FFDCFilter.processException(namingException, getClass().getName(), "0001", this, new Object[] {
                    jdbcJndi, dataSource, schemaName });
                throw new MetaModelPersistenceException(namingException);
            }
        // Otherwise, the provided data source is used.
        else
            this.dataSource = dataSource;

        // Finally other fields are prepared.
        this.jdbcJndi = jdbcJndi;
        this.schemaName = schemaName;
        // The logger is named after the concrete subclass, not this abstract class, so each
        // persistence manager logs under its own name.
        this.loggerName = getClass().getName();
        logger = Logger.getLogger(loggerName);

        // And the constructor finishes.
        return;
    }

    /**
     * Returns the Database type as supported by the persistence manager.
     * 
     * @return The database type supported by the persistence manager.
     */
    public abstract MajorDatabaseType getDatabaseType();

    /**
     * This is the simple name of the concrete subclass. toString uses it together with the
     * database type.
     */
    public String getPersistenceManagerName() {
        return getClass().getSimpleName();
    }

    /**
     * Tries to figure out whether or not a byte array is the result of a Java byte array being serialized to binary
     * (as written by older code) or plain binary data. In the case of the serialization, the Java serialization
     * header is removed and only the original bytes are returned. (Otherwise the byte array that was passed in is
     * returned unchanged.)
     * 
     * @param bytes The bytes that may hold a serialized Java byte array.
     * @return The bytes not including any Java object header information.
     */
    protected static byte[] uncorruptBlobValuesSetByTom(final byte[] bytes) {
        // This will be the uncorrupted bytes or the input bytes if none (i.e. they don't look corrupt).
        byte[] uncorruptedBytes = null;
        // Any failure falls back to the input bytes unchanged: a missing serialization header, a
        // serialized object that is not a byte[] (ClassCastException), or a null input. Raw bytes
        // that happen to form a valid serialized byte array are unwrapped as well.
        try {
            // Using innocuous streaming classes...
            final ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bytes);
            // The ObjectInputStream constructor already reads and checks the serialization stream
            // header. Plain binary data usually fails here, before readObject is called.
            final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Deserialize the stream, expecting a serialized byte array.
            uncorruptedBytes = (byte[])objectInputStream.readObject();
        } catch (Throwable throwable) {
            // Purposively ignoring all possible failures since the worst case when catching this is to return the
            // original bytes in which case this method is effectively a no-op anyway.
            uncorruptedBytes = bytes;
        }
        // The uncorrupted bytes are returned.
        return uncorruptedBytes;
    }

    /**
     * Retrieve the given value from the result set based on the requested type. Supported types are String, Long,
     * Short, Boolean (stored as a short) and byte[] (stored as a BLOB).
     * 
     * @param resultSet The ResultSet from which the value should be retrieved.
     * @param columnName The column name to get within the result set.
     * @param type The type of the column.
     * @return The value of this returned as Java type decided by the generic class.
     * @throws SQLException Thrown when a JDBC problem occurs.
     */
    @SuppressWarnings("unchecked")
    protected <R> R retrieveColumnValue(final ResultSet resultSet, final String columnName, final Class<R> type)
        throws SQLException {
        // The requested type is matched by class name against a fixed set: String, Long, Short,
        // Boolean and byte[]. Any other type, including Integer, throws IllegalArgumentException.
        // The result is cast unchecked to R.
        final R columnValue;

        // The type is known and proper retrieval methods are used based on the type of class T.
        if (String.class.getName().equals(type.getName())) {
            // getString returns null for SQL NULL itself, so no wasNull check is needed.
            columnValue = (R)resultSet.getString(columnName);
        } else if (Long.class.getName().equals(type.getName())) {
            // getLong returns 0 for SQL NULL. wasNull is what tells a stored 0 apart from NULL, so
            // it must be checked before any other column is read.
            columnValue = (R)checkNullAndCast(resultSet, resultSet.getLong(columnName));
        } else if (Short.class.getName().equals(type.getName())) {
            columnValue = (R)checkNullAndCast(resultSet, resultSet.getShort(columnName));
        } else if (Boolean.class.getName().equals(type.getName())) {
            // A Boolean is stored as SMALLINT. 0 reads as FALSE, 1 as TRUE and NULL as null; any
            // other value, for example 2, throws.
            final Short booleanAsShort = resultSet.getShort(columnName);
            if (resultSet.wasNull())
                columnValue = null;
            else if (booleanAsShort == 0) // NOSONAR
                columnValue = (R)Boolean.FALSE;
            else if (booleanAsShort == 1) // NOSONAR
                columnValue = (R)Boolean.TRUE;
            else
                throw new IllegalArgumentException("Unknown boolean value for \"" + columnName + "\" of \"" +
                    booleanAsShort + "\"!");
        } else if (byte[].class.getName().equals(type.getName())) {
            // getBlob returns null for SQL NULL, which is passed through as a null byte array.
            final Blob blob = resultSet.getBlob(columnName);
            if (blob == null)
                columnValue = null;
            else {
                // Blob offsets start at 1. The length is narrowed to int, which limits a value
                // read this way to Integer.MAX_VALUE bytes.
                final byte[] bytes = blob.getBytes(1l, (int)blob.length());
                /*
                 * Older code may have stored a serialized byte array instead of the raw bytes, so that is undone here.
                 */
                columnValue = (R)uncorruptBlobValuesSetByTom(bytes);
            }
        } else
            throw new IllegalArgumentException("Unknown type of \"" + type.getName() + "\"!");

        return columnValue;
    }

    /**
     * wasNull refers to the getter called just before this. Callers must read the value and call
     * this with nothing in between.
     */
    private <R> R checkNullAndCast(final ResultSet resultSet, final Object columnValue) throws SQLException {
        return resultSet.wasNull() ? null : (R)columnValue;
    }

    /**
     * Substitute the parameters in the prepared statement for their values and types.
     * 
     * @param preparedStatement The prepared statement against which substitution should occur.
     * @param parameterColumnValues The values for each parameter to substitute and their SQL types.
     * @throws SQLException Thrown when any problems occur with the parameters or the database.
     */
    protected void substituteParameters(final PreparedStatement preparedStatement,
        final List<ColumnValue> parameterColumnValues) throws SQLException {
        // JDBC parameter positions start at 1, so list index 0 binds to position 1. The list must
        // be in the same order that produced the "?" markers in the statement.
        for (int index = 0; index < parameterColumnValues.size(); index++) {
            final int position = index + 1;
            final ColumnValue columnValue = parameterColumnValues.get(index);
            final Object value = columnValue.getValue();
            final int sqlType = columnValue.getSqlType();
            // A null is bound with setNull and the declared SQL type, so the driver knows the
            // column type even without a value.
            if (value == null)
                preparedStatement.setNull(position, sqlType);
            else {
                // Each SQL type expects one Java class. A mismatch, such as a Long for SMALLINT,
                // fails with ClassCastException rather than the IllegalArgumentException below.
                switch (sqlType) {
                case Types.VARCHAR:
                    preparedStatement.setString(position, (String)value);
                    break;
                case Types.BIGINT:
                    // Integer and Short values are widened to long for BIGINT. For example, Short
                    // 5 is bound as 5L.
                    if (value instanceof Long)
                        preparedStatement.setLong(position, (Long)value);
                    else if (value instanceof Integer)
                        preparedStatement.setLong(position, (Integer)value);
                    else if (value instanceof Short)
                        preparedStatement.setLong(position, (Short)value);
                    else
                        throw new IllegalArgumentException("Unknown column type and parameter combination of \"" +
                            sqlType + "\" with value \"" + value + "\" of type \"" +
                            value.getClass().getName() + "\"!");
                    break;
                case Types.SMALLINT:
                    preparedStatement.setShort(position, (Short)value);
                    break;
                case Types.TIMESTAMP:
                    preparedStatement.setTimestamp(position, (Timestamp)value);
                    break;
                case Types.BLOB:
                    // BLOBs are written as raw bytes. The read path unwraps only values that parse
                    // as a serialized byte array.
                    preparedStatement.setBytes(position, (byte[])value);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown column type of \"" + sqlType + "\" with value \"" +
                        value + "\"!");
                }
            }
        }

        return;
    }

    /**
     * This class manages the columns and parameters for an insert operation.
     */
    protected class DynamicInsertClause {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";

        /**
         * Both strings include their enclosing parentheses, for example "(A, B)" and "(?, ?)".
         */
        private final String columns;
        private final String parameters;

        /**
         * The constructor is private, so instances come only from createDynamicInsertClause.
         */
        private DynamicInsertClause(final String columns, final String parameters) {
            this.columns = columns;
            this.parameters = parameters;
        }

        @Override
        public String toString() {
            final StringBuilder thisToString = new StringBuilder();
            thisToString.append("{");
            thisToString.append("columns=").append(getColumns()).append(", ");
            thisToString.append("parameters=").append(getParameters());
            thisToString.append("}");
            return thisToString.toString();
        }

        public String getColumns() {
            return columns;
        }

        public String getParameters() {
            return parameters;
        }

    }

    /**
     * Dynamically generates the insert clause. It returns an instance of {@linkplain DynamicInsertClause} : both the
     * column list and the parameters list, given the {@linkplain List} of the {@linkplain ColumnValue} pairs.
     * 
     * @param parameterColumnValues The column/value pairs to insert.
     * @return {@linkplain DynamicInsertClause} instance with the parts of the statement part of (INSERT INTO NAME(<b><i>
     * columns</i></b>) VALUES (<b><i>parameters</i></b>).
     */
    protected DynamicInsertClause createDynamicInsertClause(final List<ColumnValue> parameterColumnValues) {
        // Columns A and B give "(A, B)" and "(?, ?)". An empty list gives "()" for both. A
        // separator is added only when another column follows, so there is never a trailing comma.
        String columns = "";
        String parameters = "";

        final Iterator<ColumnValue> columnValues = parameterColumnValues.iterator();
        columns += "(";
        parameters += "(";
        while (columnValues.hasNext()) {
            final ColumnValue columnValue = columnValues.next();

            columns += columnValue.getColumnName();
            parameters += "?";

            if (columnValues.hasNext()) {
                columns += ", ";
                parameters += ", ";
            }
        }
        columns += ")";
        parameters += ")";

        return new DynamicInsertClause(columns, parameters);
    }

    /**
     * Dynamically generates the update clause. It returns only the SET clause of the UPDATE-SET-WHERE clause, given the
     * {@linkplain List} of the {@linkplain ColumnValue} pairs. For example: NAME=?, MONTH=?, CMI-ID=?
     * 
     * @param parameterColumnValues The column/value pairs to update.
     * @return A {@linkplain String} with the parts of the statement part of <b><i> columns</i></b>=?.
     */
    protected String createDynamicUpdateClause(final List<ColumnValue> parameterColumnValues) {
        // Columns NAME and MONTH give "NAME=?, MONTH=?". An empty list gives an empty string.
        // Column names are inserted as they are, without quoting.
        String updateClause = "";

        final Iterator<ColumnValue> itr = parameterColumnValues.iterator();
        while (itr.hasNext()) {
            final ColumnValue columnValue = itr.next();
            updateClause += columnValue.getColumnName() + "=?";
            if (itr.hasNext())
                updateClause += ", ";
        }

        return updateClause;
    }

    /**
     * Creates the list of the {@linkplain ColumnValue} of this step given the collection of {@linkplain PersistedValue}
     * .
     * 
     * @param setters {@linkplain PersistedValue} to evaluate
     * @return Array list of the {@linkplain ColumnValue}.
     */
    protected List<ColumnValue> getColumnValues(final Collection<PersistedValue<?>> setters) {
        // Setters contribute their columns in iteration order. Build the SQL clause and call
        // substituteParameters from this same list so the "?" positions line up.
        final List<ColumnValue> parameterColumnValues = new ArrayList<ColumnValue>();
        for (final PersistedValue<?> setter : setters)
            parameterColumnValues.addAll(setter.getColumnValues());
        return parameterColumnValues;
    }

    /**
     * Get a {@link GregorianCalendar} from a timestamp database column, or {@code null} when none.
     */
    protected GregorianCalendar getGregorianCalendar(final ResultSet resultSet, final String columnName)
        throws SQLException {
        final GregorianCalendar gregorianCalendar;
        // Only the instant in milliseconds is copied, so precision below a millisecond is lost.
        // The calendar uses the default time zone.
        final Timestamp timestamp = resultSet.getTimestamp(columnName);
        if (timestamp == null)
            gregorianCalendar = null;
        else {
            gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTimeInMillis(timestamp.getTime());
        }
        return gregorianCalendar;
    }

    /**
     * Get a {@link StepExecutionResult} from a BLOB database column.
     * <p>
     * Note: This uses standard Java serialization.
     * 
     * @param resultSet The result set from which the BLOB should be collected.
     * @param columnName The column name of the BLOB to collect.
     * @return The extracted de-serialized step execution result or {@code null} when none.
     * @throws SQLException Thrown when the BLOB can't be read.
     * @throws MetaModelPersistenceException Thrown when the BLOB can't be de-serialized.
     */
    protected StepExecutionResult getStepExecutionResult(final ResultSet resultSet, final String columnName)
        throws SQLException, MetaModelPersistenceException {
        // SQL NULL gives null. getBytes and deserialization sit inside the try, so a SQLException
        // while reading the bytes is wrapped in MetaModelPersistenceException, as is a
        // ClassCastException.
        final StepExecutionResult stepExecutionResult;
        final Blob blob = resultSet.getBlob(columnName);
        if (blob == null)
            stepExecutionResult = null;
        else {
            try {
                final byte[] bytes = blob.getBytes(1l, (int)blob.length());
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                stepExecutionResult = (StepExecutionResult)objectInputStream.readObject();
            } catch (final Exception exception) {
                FFDCFilter.processException(exception, getClass().getName(), "0002", this, new Object[] { resultSet,
                    columnName });
                throw new MetaModelPersistenceException(exception);
            }
        }
        return stepExecutionResult;
    }

    /**
     * Get nullable database Long.
     * 
     * @param resultSet The result set from which the long should be collected.
     * @param columnName The column name of the long to collect.
     * @return The extracted long or {@code null} when none.
     */
    protected Long getLong(final ResultSet resultSet, final String columnName) throws SQLException {
        // The primitive getter returns 0 for SQL NULL. wasNull turns that case back into null here
        // and in the Integer and Short variants below.
        final long longValue = resultSet.getLong(columnName);
        final Long longOrNull = resultSet.wasNull() ? null : longValue;
        return longOrNull;
    }

    /**
     * Get nullable database Integer.
     * 
     * @param resultSet The result set from which the integer should be collected.
     * @param columnName The column name of the integer to collect.
     * @return The extracted integer or {@code null} when none.
     */
    protected Integer getInteger(final ResultSet resultSet, final String columnName) throws SQLException {
        final int intValue = resultSet.getInt(columnName);
        final Integer integerOrNull = resultSet.wasNull() ? null : intValue;
        return integerOrNull;
    }

    /**
     * Get nullable database Short.
     * 
     * @param resultSet The result set from which the short should be collected.
     * @param columnName The column name of the short to collect.
     * @return The extracted short or {@code null} when none.
     * @throws SQLException Thrown when a problem occurs collecting the short.
     */
    protected Short getShort(final ResultSet resultSet, final String columnName) throws SQLException {
        final short shortValue = resultSet.getShort(columnName);
        final Short shortOrNull = resultSet.wasNull() ? null : shortValue;
        return shortOrNull;
    }

    /**
     * Get nullable database Boolean (really a Short).
     * 
     * @param resultSet The result set from which the Boolean (really a Short) should be collected.
     * @param columnName The column name of the Boolean (really a Short) to collect.
     * @return The extracted boolean or {@code null} when none.
     * @throws SQLException Thrown when a problem occurs collecting the Boolean (really a Short).
     */
    protected Boolean getBoolean(final ResultSet resultSet, final String columnName) throws SQLException {
        // This uses the same 0/1 mapping as the Boolean branch of retrieveColumnValue. Values
        // other than 0, 1 or NULL throw.
        final short shortValue = resultSet.getShort(columnName);
        final Boolean booleanOrNull;
        if (resultSet.wasNull())
            booleanOrNull = null;
        else if (shortValue == 0) // NOSONAR
            booleanOrNull = false;
        else if (shortValue == 1) // NOSONAR
            booleanOrNull = true;
        else
            throw new IllegalArgumentException("Unknown boolean value for \"" + columnName + "\" of \"" + shortValue +
                "\"!");
        return booleanOrNull;
    }

    /**
     * Get step status from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The step status column.
     * @return The computed step status.
     * @throws SQLException Thrown if there is a problem collecting the status.
     */
    protected StepStatus getStepStatus(final ResultSet resultSet, final String columnName) throws SQLException {
        final StepStatus stepStatus;
        // Note: A null here is treated as "incomplete".
        final Short stepStatusPersistenceKey = getShort(resultSet, columnName);
        if (stepStatusPersistenceKey == null) // NOSONAR
            stepStatus = StepStatus.INCOMPLETE;
        else
            stepStatus = StepStatus.getStepStatusFromPersistenceKey(stepStatusPersistenceKey);
        return stepStatus;
    }

    /**
     * Get combined lifecycle state from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The combined lifecycle state column.
     * @return The computed combined lifecycle state.
     * @throws SQLException Thrown if there is a problem collecting the state.
     */
    protected CombinedLifecycleState getCombinedLifecycleState(final ResultSet resultSet, final String columnName)
        throws SQLException {
        final String combinedLifecycleStatePersistenceKey = resultSet.getString(columnName);
        final CombinedLifecycleState combinedLifecycleState;
        combinedLifecycleState =
            CombinedLifecycleState.getCombinedLifecycleStateFromPersistenceKey(combinedLifecycleStatePersistenceKey);
        return combinedLifecycleState;
    }

    /**
     * Get plain text password from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The encrypted password column.
     * @return The plain text decrypted password.
     * @throws SQLException Thrown if there is a problem collecting the encrypted password.
     */
    protected String getPlainTextPassword(final ResultSet resultSet, final String columnName) throws SQLException {
        // Null stays null. Other values are decrypted with the same scheme
        // EncryptedStringPersistedValue uses to write them.
        final String encryptedCmiObservationHttpPassword = resultSet.getString(columnName);
        final String plainTextPassword;
        if (encryptedCmiObservationHttpPassword == null) // NOSONAR
            plainTextPassword = null;
        else
            plainTextPassword = EncryptedStringPersistedValue.decrypt(encryptedCmiObservationHttpPassword);
        return plainTextPassword;
    }

    /**
     * Get model version status from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The model version status column.
     * @return The computed model version status.
     * @throws SQLException Thrown if there is a problem collecting the status.
     */
    protected VersionIntegrationStatus getModelVersionStatus(final ResultSet resultSet, final String columnName)
        throws SQLException {
        final String modelVersionStatusPersistenceKey = resultSet.getString(columnName);
        final VersionIntegrationStatus modelVersionStatus;
        modelVersionStatus =
            VersionIntegrationStatus.getModelVersionStatusFromPersistenceKey(modelVersionStatusPersistenceKey);
        return modelVersionStatus;
    }

    /**
     * Get model integration status from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The model integration status column.
     * @return The computed model integration status.
     * @throws SQLException Thrown if there is a problem collecting the status.
     */
    protected ModelIntegrationStatus getModelIntegrationStatus(final ResultSet resultSet, final String columnName)
        throws SQLException {
        final String modelIntegrationStatusPersistenceKey = resultSet.getString(columnName);
        final ModelIntegrationStatus modelIntegrationStatus;
        modelIntegrationStatus =
            ModelIntegrationStatus.getModelIntegrationStatusFromPersistenceKey(modelIntegrationStatusPersistenceKey);
        return modelIntegrationStatus;
    }

    /**
     * Get {@linkplain ProductVersion} instance from {@linkplain String} representation in database.
     * 
     * @param resultSet The result set to evaluate.
     * @param columnName The column with the {@linkplain String} representation.
     * @return The corresponding {@linkplain ProductVersion} or <code>null</code> when no version is in the database.
     * @throws SQLException Thrown when a problem occurs evaluating the result set.
     */
    protected ProductVersion getProductVersion(final ResultSet resultSet, final String columnName) throws SQLException {
        final String productVersionAsString = resultSet.getString(columnName);
        final ProductVersion productVersion;
        // A NULL column means no version is stored, and gives null instead of a ProductVersion.
        if (productVersionAsString == null)
            productVersion = null;
        else
            productVersion = new ProductVersion(productVersionAsString);
        return productVersion;
    }

    /**
     * Get {@linkplain StepId} from JDBC result set.
     * 
     * @param resultSet The JDBC result set.
     * @param columnName The step id column.
     * @return The computed step id.
     * @throws SQLException Thrown if there is a problem collecting the step id.
     */
    protected StepId getStepId(final ResultSet resultSet, final String columnName) throws SQLException {
        final String stepIdPersistenceKey = resultSet.getString(columnName);
        final StepId stepId = StepId.getStepIdFromPersistenceKey(stepIdPersistenceKey);
        return stepId;
    }

    /**
     * Unlike getBoolean, SQL NULL reads as false here. Only 0 and 1 are accepted otherwise.
     */
    protected boolean getNonNullableBoolean(final ResultSet resultSet, final String columnName) throws SQLException {
        final short shortValue = resultSet.getShort(columnName);
        final boolean booleanValue;
        if (resultSet.wasNull())
            booleanValue = false;
        else if (shortValue == 0) // NOSONAR
            booleanValue = false;
        else if (shortValue == 1) // NOSONAR
            booleanValue = true;
        else
            throw new IllegalArgumentException("Unknown boolean value for \"" + columnName + "\" of \"" + shortValue +
                "\"!");
        return booleanValue;

    }

    /**
     * Get the name of the persistence manager and the related database type.
     * 
     * @return The persistence manager name and database type.
     */
    public String toString() {
        // This relies on the subclass returning a non-null database type.
        return getPersistenceManagerName() + " " + getDatabaseType().getDescription();
    }

    /**
     * Cleans up resources related to a JDBC connection only.
     * 
     * @param connection The JDBC connection to clean up.
     * @param preparedStatement The JDBC prepared statement to clean up.
     */
    protected void cleanupJDBCResources(final Connection connection, final PreparedStatement preparedStatement) {
        // There is no result set to close, so null is passed and skipped.
        cleanupJDBCResources(connection, preparedStatement, null);
    }

    /**
     * Cleans up resources related to a JDBC connection only.
     * 
     * @param connection The JDBC connection to clean up.
     * @param preparedStatement The JDBC prepared statement to clean up.
     * @param resultSet The JDBC result set to clean up.
     */
    protected void cleanupJDBCResources(final Connection connection, final PreparedStatement preparedStatement,
        final ResultSet resultSet) {
        // Resources are closed in reverse order of acquisition: result set, then statement, then
        // connection. Each close has its own try, so one failure still lets the others close.
        // Failures are recorded, not rethrown, and null arguments are skipped.
        try {
            if (resultSet != null)
                resultSet.close();
        } // NOSONAR
        catch (final Exception exception) {
            FFDCFilter.processException(exception, loggerName + "::" + "cleanupJDBCResources", "0024", this,
                new Object[] { connection, preparedStatement, resultSet });
        }

        try {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch (final Exception exception) {
            FFDCFilter.processException(exception, loggerName + "::" + "cleanupJDBCResources", "0025", this,
                new Object[] { connection, preparedStatement, resultSet });
        }

        try {
            if (connection != null)
                connection.close();
        } catch (final Exception exception) {
            FFDCFilter.processException(exception, loggerName + "::" + "cleanupJDBCResources", "0026", this,
                new Object[] { connection, preparedStatement, resultSet });
        }

        return;
    }

    /**
     * Get the data source used by all persistence managers.
     * 
     * @return The data source used by all persistence managers.
     */
    public synchronized DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Gets the logger used by all persistence managers.
     * 
     * @return The logger used by all persistence managers.
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * Gets the logger name used by all persistence managers.
     * 
     * @return The logger name used by all persistence managers.
     */
    public String getLoggerName() {
        return loggerName;
    }

    /**
     * Gets the schema name for this persistence manager implementation.
     * 
     * @return The schema name.
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Gets the JDBC JNDI for this persistence manager implementation.
     * 
     * @return The JDBC JNDI.
     */
    public String getJdbcJndi() {
        return jdbcJndi;
    }

}
