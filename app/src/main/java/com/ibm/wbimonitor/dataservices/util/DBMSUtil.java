package com.ibm.wbimonitor.dataservices.util;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTable;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Static helpers that estimate DB2 column and row sizes and pick the smallest tablespace page size
 * a table row fits into.
 */
public class DBMSUtil {
    
    /*
     * Attributes
     */

    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$

    /*
     * Constants to specify RM table types. Will be used by estimation services
     * for different table layouts.
     */
    public static final int REGULAR_TABLE = 0;
    /**
     * These table type flags are separate from the Constants values; REGULAR_TABLE and any unknown
     * value take the all-columns path and get no metadata columns added.
     */
    public static final int CD_TABLE = 1;
    public static final int CCD_TABLE = 2;
    public static final int RM_TEMP_TABLE = 3;
    public static final int RM_ERROR_TABLE = 4;
    
	/**
	 * Compute data type size in bytes that is based on a supplied table column
	 * definition.
	 * 
     * @param dataTypeDefinition
	 *            A string that defines the data type of interest. This value
	 *            must be present, even the table column definition is for a
	 *            data type like integer, decimal or similar ones that do not
	 *            require length, scale or similar. Currently, following data
	 *            type definitions are supported:
     *              * CHAR (max. length of 254 bytes/chars)
     *              * VARCHAR (max. length of 32672 bytes/chars)
     *              * LONG VARCHAR (max. length of 32700 bytes/chars)
     *              * DECIMAL 
     *              * BIGINT
     *              * INTEGER
     *              * SMALLINT
     *              * TIMESTAMP
     *              * TIME
     *              * DATE
     *              * REAL
     *              * FLOAT
     *              * DOUBLE
	 * 
     * @param length
     *            Parameter length specifies the total number of digits which
     *            can be applied to either CHAR, VARCHAR, LONG VARCHAR, DECIMAL
     *            or FLOAT data type. Whenever data type parameter has a
     *            different value, it will simply be ignored.
     *                
     * @param scale
     *            Parameter scale specifies the number of digits to the right of
     *            the decimal point. It is currently ignored.
	 *
	 * @return <code>int</code> value specifying the number if data type
	 *         requires to be stored properly. For example, integer type
	 *         requires 6 bytes, whereas for character data type, the returned
	 *         value varies based on the length value (length + 2).
	 * 
	 * @throws IllegalArgumentException
	 *             If provided input parameters do contain any invalid definition
	 *             or value.
	 */
    public static int getColumnSize (String dataTypeDefinition, int length, int scale) throws IllegalArgumentException {
        
        // Declare method level variables.
        int typeSize = 0;
        // The untrimmed value is kept so the unsupported-type message shows exactly what the
        // caller passed.
        String originalDefinition = dataTypeDefinition; // untrimmed value, used in error messages
        
        // A blank-only string passes this check, trims to an empty string and then fails as an
        // unsupported type rather than as an empty value.
        if ((dataTypeDefinition == null) || (dataTypeDefinition.length() == 0)) {
            throw new IllegalArgumentException ("Parameter DataTypeDefinition is null or empty."); //$NON-NLS-1$
        } else {
            /*
             * Remove possible leading or trailing blanks.
             */
            dataTypeDefinition = dataTypeDefinition.trim();
        } // if

        /*
         * Evaluate the data type definition for a matching type identifier.
         */
        if (dataTypeDefinition.equalsIgnoreCase("CHAR")) { //$NON-NLS-1$
        	// The max. length of a CHAR column is 254 bytes.
        	if (length > 254) {
                // Valid CHAR lengths are 1 to 254, and the size is length plus 2; for example
                // CHAR(10) yields 12 bytes.
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                		"" + length +
                        " cannot exceed 254 bytes."); //$NON-NLS-1$
        	} else if (length < 1) {
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                        "" + length +
                        " cannot be less than 1 byte."); //$NON-NLS-1$
        	} // if
        	
			// The CHAR data type requires two bytes more than the string
			// length indicates (bytes).
        	typeSize = length + 2;
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("VARCHAR")) { //$NON-NLS-1$
        	// The maximum is 32672 bytes. However, the internal max. record length
        	// can get reduced if the table has long or large object data type columns.
        	if (length > 32672) {
                // Valid VARCHAR lengths are 1 to 32672, and the size is length plus 5; for example
                // VARCHAR(100) yields 105 bytes.
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                		"" + length +
                        " cannot exceed 32672 bytes."); //$NON-NLS-1$
        	} else if (length < 1) {
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                        "" + length +
                        " cannot be less than 1 byte."); //$NON-NLS-1$
        	} // if
        	
        	// The VARCHAR data types requires a four bytes long length indicator
        	// and a single byte long null indicator.
        	typeSize = length + 5;
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("LONG VARCHAR")) { //$NON-NLS-1$
        	/*
        	 * The maximum is 32700 bytes. However, the internal record length
        	 * can ge reduced if the table has LOB type columns. In addition
        	 * LONG VARCHAR data type cannot appear in indexes.
        	 */
        	if (length > 32700) {
                // The length is range checked even though it does not affect the size, so an
                // out-of-range LONG VARCHAR still fails.
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                		"" + length +
                        " cannot exceed 32700 bytes."); //$NON-NLS-1$
        	} else if (length < 1) {
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                        "" + length +
                        " cannot be less than 1 byte."); //$NON-NLS-1$
        	} // if
        	
        	// Every valid LONG VARCHAR counts as 25 bytes, whether its length is 1 or 32700.
        	typeSize = 25; /* fixed size, independent of length */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("DECIMAL")) { //$NON-NLS-1$
			// The size depends on the precision; a 2 byte long length
			// indicator is added.
        	if (length < 1) {
                // Only the lower bound is checked for DECIMAL; the scale never affects the size.
                throw new IllegalArgumentException ("Parameter length "+ //$NON-NLS-1$
                        "" + length +
                        " cannot be less than 1 byte."); //$NON-NLS-1$
        	} // if
        	
        	// Integer division drops the remainder, so DECIMAL(7) gives 3 + 2 = 5 bytes and
        	// DECIMAL(1) gives 0 + 2 = 2 bytes.
        	typeSize = (length / 2) + 2; /* packed digits and length value */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("BIGINT")) { //$NON-NLS-1$
        	
        	// From here on the numeric, date and time types have fixed sizes; length and scale are
        	// ignored, so callers may pass 0 for both.
        	typeSize = 10; /* single bytes + 64bit + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("INTEGER")) { //$NON-NLS-1$
        	
        	typeSize = 6; /* single bytes + 32bit + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("SMALLINT")) { //$NON-NLS-1$
        	
        	typeSize = 4; /* single byte + 16bit + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("TIMESTAMP")) { //$NON-NLS-1$
        	
        	typeSize = 12;
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("TIME")) { //$NON-NLS-1$
        	
        	typeSize = 5; /* single byte + time value size + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("DATE")) { //$NON-NLS-1$
        	
        	typeSize = 6; /* single byte + date value size + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("REAL")) { //$NON-NLS-1$
        	
        	typeSize = 6; /* single byte + float size + NULL indicator */
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("FLOAT")) { //$NON-NLS-1$
			// Note that 1<n<54 indicates the precision of the used float data
			// type. A value not within the scope of 1<n<54 indicates a double.
        	if ((length > 1) && (length < 54)) {
        		// Only lengths 2 to 53 count as single precision (6 bytes); FLOAT(1), FLOAT(0),
        		// negative lengths and lengths of 54 or more all yield 10 bytes.
        		typeSize = 6; /* single byte + float size + NULL indicator */
        	} else {
        		typeSize = 10; /* single byte + double size + NULL indicator */
        	} // if
        	
        } else if (dataTypeDefinition.equalsIgnoreCase("DOUBLE")) { //$NON-NLS-1$
        	
        	typeSize = 10; /* single byte + double size + NULL indicator */
        	
        } else {
            // Matching is case-insensitive but otherwise exact, so "long  varchar" with two inner
            // blanks is rejected here.
            throw new IllegalArgumentException ("Parameter DataTypeDefinition " + //$NON-NLS-1$
                    "contains unsupported value [" + originalDefinition + "]."); //$NON-NLS-1$ //$NON-NLS-2$
        } // if
            
        return typeSize;
        
    }  // getColumnSize()
    

    /**
     * This internal helper does compute the minimum page size for the specified
     * table to be created in.
     * 
     * The computation is simply made by iterating over the specified table columns
     * and retrieve their size based on the implemented data type definitions. For
     * DB2 tablespaces can be of type 4K, 8K, 16K or 32K. The minimum tablespace 
     * size is 4K. The internal page buffer size to be used for tablespace of type
     * 8K, 16K or 32K must be of same size. Also one should be aware of the fact
     * that the maximum length of a record can be determined by the tablespace size. 
     * 
     * General rules for choosing a page sizes:
     * 
     * A) Use the smallest page size possible for your data.
     * B) Rows cannot be split across pages, thus if the minimum size exceeds, use
     *    the next larger page size or more specifically the tablespace with the
     *    next larger tablespace size.
     * 
     * @param Table
     *            The tables template to be used for computing size and best fitting
     *            tablespace page size.
     * 
     * @param anticipated_growth_in_bytes
     *            The number of bytes to reflect the growth of the table per day.
     * 
     * @param CD_or_CCD_or_TEMP_or_ERR_table
     *            A flag to indicate the table type to compute the tablespace size
     *            for. Value can be <code>CD_TABLE</code>, <code>CCD_TABLE</code>,
     *            <code>RM_TEMP_TABLE</code>, <code>RM_ERROR_TABLE</code> or
     *            <code>REGULAR_TABLE</code>.
     * 
     * @return <code>int</code> value indicating best fitting tablespace size for
     *         specified template table. The following values can be returned:
     *         * TABLESPACE_SIZE_4K
     *         * TABLESPACE_SIZE_8K
     *         * TABLESPACE_SIZE_16K
     *         * TABLESPACE_SIZE_32K
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified or
	 *             contains an invalid value, an exception of type
	 *             IllegalArgumentException be thrown.
     */
    public static int getMinimumPageSize (RMTable Table, int anticipated_growth_in_bytes, int CD_or_CCD_or_TEMP_or_ERR_table) throws IllegalArgumentException {
        
        // Declare and initialize method level variables.
        int result = Constants.TABLESPACE_SIZE_4K; /* best tablespace size */
        // The result is only ever one of the four fixed sizes or an exception. Growth is not range
        // checked in this method; only the CD and CCD wrappers reject a negative value.
        int row_length = 0;    /* row length in bytes */        
        EList columns = null;  /* the columns list */
        int columns_size = 0;  /* number of columns */
        RMColumn item = null;  /* a column within the list */
        
        // Every later step needs the column list, so a null table is rejected before anything
        // else.
        if (Table == null) {
            throw new IllegalArgumentException("Parameter Table is null or empty."); //$NON-NLS-1$
        } else {
            // Retrieve the columns for the list
        	columns = Table.getColumns();
            columns_size = 0; /* counted while iterating below */
            Iterator it = columns.iterator();
            
            /*
             * The logic how to iterate through the column list depends on the type of
             * the table to be created. For RM_TEMP_TABLE and RM_ERROR_TABLE we use the
             * natural key columns, or the primary key columns if no natural key column
             * exists. For all other tables we iterate over all columns.
             */
            switch (CD_or_CCD_or_TEMP_or_ERR_table) { // its one table type out of:
            /*
             * CD_TABLE or CCD_TABLE or RM_TEMP_TABLE or RM_ERROR_TABLE
             */
            case RM_TEMP_TABLE:
            // Temporary and error tables size only their key columns, because the other columns
            // are not part of those rows.
            case RM_ERROR_TABLE:
            {
                // Compute the length of the primary key columns and of the
                // natural key columns.
                // Note: Column objects do hold the max. length of a field.
                int pKColumnsSize = 0;
                int pKColumnsLength = 0;
                int nKColumnsSize = 0;
                int nKColumnsLength = 0;
                RMColumn column = null;
                while (it.hasNext()) {
                    column = (RMColumn)it.next();
                    // The natural key test comes first, so a column flagged as both natural key
                    // and primary key counts only once, as a natural key.
                    if (column.isNaturalKey()) { // Column is a NaturalKey
                        /*
                         * Count natural keys columns size. As defines the unique
                         * criteria. Can be more than one column.
                         */
                        nKColumnsSize += getColumnSize (column.getColumnDataType(), 
                                column.getColumnLength(),
                                column.getColumnScale());
                        ++nKColumnsLength;
                    } else if (column.isPrimaryKey()) { // Column is an ordinary PK 
                        pKColumnsSize += getColumnSize (column.getColumnDataType(), 
                                column.getColumnLength(),
                                column.getColumnScale());
                        ++pKColumnsLength;
                    } // if
                } // while
                
                // The natural keys columns length weights more than regular pk columns lengths
                if (nKColumnsLength > 0) {
                    // As soon as one natural key column exists, all primary key sizes are
                    // discarded. With neither kind of key, both the row length and the column
                    // count start from 0.
                    row_length = nKColumnsSize;
                    columns_size = nKColumnsLength;
                } else {
                    row_length = pKColumnsSize;
                    columns_size = pKColumnsLength;
                }
                break;
            }
            // CD, CCD, REGULAR_TABLE and any unrecognised flag value all sum every column of the
            // table.
            case CD_TABLE:
            case CCD_TABLE:
            default:
                // Regular iteration over all columns.
                while (it.hasNext()) {
                    item = (RMColumn)it.next();
                    row_length += getColumnSize (item.getColumnDataType(), 
                            item.getColumnLength(),
                            item.getColumnScale());
                    ++columns_size;
                } // while
                break;
            } // switch
        } // if

        /*
         * Let's add all space required to add metadata columns to the row length.
         * See what extra columns the RM does add to the table client has specified.
         */
        switch (CD_or_CCD_or_TEMP_or_ERR_table) {
            case CD_TABLE:
                // CD metadata adds 12 + 12 + 3 = 27 bytes for three extra columns.
                row_length +=
                    getColumnSize ("CHAR", 10, 0) + /* eventID */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 10, 0) + /* sessionID */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 1, 0); /* eventType */ //$NON-NLS-1$

                columns_size = columns_size + 3;
                break;
                
            case CCD_TABLE:
                // CCD metadata adds 12 + 12 + 3 + 12 = 39 bytes for four extra columns.
                row_length += 
                    getColumnSize ("CHAR", 10, 0) + /* eventID */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 10, 0) + /* sessionID */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 1, 0) + /* eventType */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 10, 0); /* lastSyncTs */ //$NON-NLS-1$

                columns_size = columns_size + 4;
                break;

            case RM_TEMP_TABLE:
                // Temporary table metadata adds 3 + 22 + 22 + 6 = 53 bytes for four extra columns.
                row_length +=
                    getColumnSize ("CHAR", 1, 0) + /* IUD */ //$NON-NLS-1$
                    /* ColumnDataType() determines CHAR(n) field length with 20 */
                    getColumnSize ("CHAR", 20, 0)+ /* ColumnDataType */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 20, 0)+ /* ColumnName */ //$NON-NLS-1$
                    getColumnSize ("INTEGER", 0, 0)+ /* ColumnId */ //$NON-NLS-1$
                    0; /* no column gets dropped */
                    
                columns_size = columns_size + 4; /* IUD, ColumnDataType, ColumnName, ColumnId */
                break;
            case RM_ERROR_TABLE:
                // Error table metadata adds 22 + 22 + 6 + 7 + 6 = 63 bytes for five extra columns.
                row_length +=
                    getColumnSize ("CHAR", 20, 0)+ /* ColumnName */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 20, 0)+ /* ColumnValue */ //$NON-NLS-1$
                    getColumnSize ("INTEGER", 0, 0)+ /* ErrorNo */ //$NON-NLS-1$
                    getColumnSize ("CHAR", 5, 0)+ /* ErrorLevel */ //$NON-NLS-1$
                    getColumnSize ("INTEGER", 0, 0)+ /* SQLCode */ //$NON-NLS-1$
                    0; /* no column gets dropped */
                    
                columns_size = columns_size + 5; /* ColumnName, ColumnValue, ErrorNo, */
                // ErrorLevel, SQLCode
                break;
        }
        
       
        /*
         * Also reflect the space for any anticipated growth and two bytes
         * of overhead per column.
         */
        row_length += anticipated_growth_in_bytes + (columns_size * 2);
        
        /*
         * Determine the best fitting tablespace size to use for
         * the record length computed above. Does now compute the minimum 
         * tablespace page size.
         */
        if (row_length <= 4005) {
            // This records get be stored in a 4K tablespace. The
            // maximum record length is bound to be 4005 bytes.
            result = Constants.TABLESPACE_SIZE_4K;
        } else if (row_length <= 8101) {
            // The row is too long for a 4K tablespace, we use an
            // 8K tablespace instead. The maximum record length
            // for this tablespace size is 8101 bytes.
            result = Constants.TABLESPACE_SIZE_8K;
        } else if (row_length <= 16293) {
            // The row is too long for a 8K tablespace, we use an
            // 16K tablespace instead. The maximum record length
            // for this tablespace size is 16293 bytes.
            result = Constants.TABLESPACE_SIZE_16K;
        } else if (row_length <= 32677) {
            // The row is too long for a 16K tablespace, we use an
            // 32K tablespace instead. The maximum record length
            // for this tablespace size is 32677 bytes.
            result = Constants.TABLESPACE_SIZE_32K;
        } else {
        	// The row does not fit into any tablespace size.
            throw new IllegalArgumentException ("Table defined by Parameter DataTypeDefinition " + //$NON-NLS-1$
                    "would be too big to fit into a tablespace."); //$NON-NLS-1$
        } // if
        
        
        /*
         * If the column count is 500 or more and the above examination leaded us
         * to use a 4K tablespace, we take it one level up.
         */
        if (result == Constants.TABLESPACE_SIZE_4K && columns_size >= 500) {
            // A wide table is only ever moved from 4K to 8K; a result of 8K or more stays as it
            // is, whatever the column count.
            result = Constants.TABLESPACE_SIZE_8K;
        } // if

        // Example for a temporary table whose only natural key is CHAR(10): 12 + 53 metadata
        // bytes, plus 5 columns times 2 bytes, gives 75 bytes, which yields TABLESPACE_SIZE_4K.
        return result;
        
    } // getMinimumPageSize()


    /**
     * Computes the minimum tablespace page size for a CD table to be created in.
     * 
     * The computation is simply made by iterating over the specified table columns
     * and retrieve their size based on the implemented data type definitions. Include
     * space requirements needed to add metadata columns only used internally by RM.
     * Includes the ability to add a user provided anticipated_growth value to 
     * compute the minimum pages size for this table.
     * 
     * For DB2 tablespaces can be of type 4K, 8K, 16K or 32K. The minimum tablespace 
     * size is 4K. The internal page buffer size to be used for tablespace of type
     * 8K, 16K or 32K must be of same size. Also one should be aware of the fact
     * that the maximum length of a record can be determined by the tablespace size. 
     * 
     * @param Table
     *            The tables template to be used for computing size and best fitting
     *            tablespace page size.
     * 
     * @param anticipated_growth_in_bytes
     *            The number of bytes to reflect the growth of the table per day.
     * 
     * @return <code>int</code> value indicating best fitting tablespace size for
     *         specified template table. The following values can be returned:
     *         * TABLESPACE_SIZE_4K
     *         * TABLESPACE_SIZE_8K
     *         * TABLESPACE_SIZE_16K
     *         * TABLESPACE_SIZE_32K
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified or
	 *             contains an invalid value, an exception of type
	 *             IllegalArgumentException be thrown.
     */
    public static int getMinimumPageSizeForCDTable (RMTable Table, int anticipated_growth_in_bytes) throws IllegalArgumentException {
        
        // Declare method level variables.
        int result = -1;
        
        // Validation happens here rather than in getMinimumPageSize, which accepts a negative
        // growth value.
        if (Table == null) {
            throw new IllegalArgumentException("Parameter Table is null."); //$NON-NLS-1$
        } else if (anticipated_growth_in_bytes < 0) {
            throw new IllegalArgumentException("Parameter anticipated_growth_in_bytes cannot be less than zero."); //$NON-NLS-1$
        } else {
            // Simpy make a call to the internal helper function
            result = getMinimumPageSize(Table, anticipated_growth_in_bytes, CD_TABLE);
        } // if

        // The initial -1 is never returned, since every path either throws or assigns a page size.
        return result;
        
    } // getMinimumPageSizeForCDTable()
    

    /**
     * Computes the minimum tablespace page size for a CCD table to be created in.
     * 
     * The computation is simply made by iterating over the specified table columns
     * and retrieve their size based on the implemented data type definitions. Include
     * space requirements needed to add metadata columns only used internally by RM.
     * Includes the ability to add a user provided anticipated_growth value to 
     * compute the minimum pages size for this table.
     * 
     * For DB2 tablespaces can be of type 4K, 8K, 16K or 32K. The minimum tablespace 
     * size is 4K. The internal page buffer size to be used for tablespace of type
     * 8K, 16K or 32K must be of same size. Also one should be aware of the fact
     * that the maximum length of a record can be determined by the tablespace size. 
     * 
     * @param Table
     *            The tables template to be used for computing size and best fitting
     *            tablespace page size.
     * 
     * @param anticipated_growth_in_bytes
     *            The number of bytes to reflect the growth of the table per day.
     * 
     * @return <code>int</code> value indicating best fitting tablespace size for
     *         specified template table. The following values can be returned:
     *         * TABLESPACE_SIZE_4K
     *         * TABLESPACE_SIZE_8K
     *         * TABLESPACE_SIZE_16K
     *         * TABLESPACE_SIZE_32K
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified or
	 *             contains an invalid value, an exception of type
	 *             IllegalArgumentException be thrown.
     */
    public static int getMinimumPageSizeForCCDTable (RMTable Table, int anticipated_growth_in_bytes) throws IllegalArgumentException {
        
        // Declare method level variables.
        int result = -1;
        
        if (Table == null) {
            throw new IllegalArgumentException("Parameter Table is null."); //$NON-NLS-1$
        } else if (anticipated_growth_in_bytes < 0) {
            throw new IllegalArgumentException("Parameter anticipated_growth_in_bytes cannot be less than zero."); //$NON-NLS-1$
        } else {
            // Simpy make a call to the internal helper function
            result = getMinimumPageSize(Table, anticipated_growth_in_bytes, CCD_TABLE);
        } // if

        return result;
        
    } // getMinimumPageSizeForCCDTable()
    

    /**
     * Computes the minimum tablespace page size for an RM temporary table to be
     * created in.
     * 
     * The computation is made by summing the sizes of the natural key columns, or
     * of the primary key columns if no natural key column exists. Include space
     * requirements needed to add metadata columns only used internally by RM.
     * 
     * For DB2 tablespaces can be of type 4K, 8K, 16K or 32K. The minimum tablespace 
     * size is 4K. The internal page buffer size to be used for tablespace of type
     * 8K, 16K or 32K must be of same size. Also one should be aware of the fact
     * that the maximum length of a record can be determined by the tablespace size. 
     * 
     * @param Table
     *            The tables template to be used for computing size and best fitting
     *            tablespace page size.
     * 
     * @return <code>int</code> value indicating best fitting tablespace size for
     *         specified template table. The following values can be returned:
     *         * TABLESPACE_SIZE_4K
     *         * TABLESPACE_SIZE_8K
     *         * TABLESPACE_SIZE_16K
     *         * TABLESPACE_SIZE_32K
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified or
	 *             contains an invalid value, an exception of type
	 *             IllegalArgumentException be thrown.
     */
    public static int getMinimumPageSizeForRMTempTable (RMTable Table) throws IllegalArgumentException {
        
        // Declare method level variables.
        int result = -1;
        
        // Temporary tables are sized with zero growth; callers cannot supply any.
        if (Table == null) {
            throw new IllegalArgumentException("Parameter Table is null."); //$NON-NLS-1$
        } else {
            // Simpy make a call to the internal helper function
            result = getMinimumPageSize(Table, 0, RM_TEMP_TABLE);
        } // if

        return result;
        
    } // getMinimumPageSizeForRMTempTable()
    

    /**
     * Computes the minimum tablespace page size for an RM error table to be
     * created in.
     * 
     * The computation is made by summing the sizes of the natural key columns, or
     * of the primary key columns if no natural key column exists. Include space
     * requirements needed to add metadata columns only used internally by RM.
     * 
     * For DB2 tablespaces can be of type 4K, 8K, 16K or 32K. The minimum tablespace 
     * size is 4K. The internal page buffer size to be used for tablespace of type
     * 8K, 16K or 32K must be of same size. Also one should be aware of the fact
     * that the maximum length of a record can be determined by the tablespace size. 
     * 
     * @param Table
     *            The tables template to be used for computing size and best fitting
     *            tablespace page size.
     * 
     * @return <code>int</code> value indicating best fitting tablespace size for
     *         specified template table. The following values can be returned:
     *         * TABLESPACE_SIZE_4K
     *         * TABLESPACE_SIZE_8K
     *         * TABLESPACE_SIZE_16K
     *         * TABLESPACE_SIZE_32K
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified or
	 *             contains an invalid value, an exception of type
	 *             IllegalArgumentException be thrown.
     */
    public static int getMinimumPageSizeForRMErrorTable (RMTable Table) throws IllegalArgumentException {
        
        // Declare method level variables.
        int result = -1;
        
        // Error tables are sized with zero growth, like temporary tables.
        if (Table == null) {
            throw new IllegalArgumentException("Parameter Table is null."); //$NON-NLS-1$
        } else {
            // Simpy make a call to the internal helper function
            result = getMinimumPageSize(Table, 0, RM_ERROR_TABLE);
        } // if

        return result;
        
    } // getMinimumPageSizeForRMErrorTable()
    
} // class DBMSUtil
