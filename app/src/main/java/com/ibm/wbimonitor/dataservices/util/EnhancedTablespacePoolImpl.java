package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
 * An extension to existing TablespacePool. Adds ability to read an external property
 * file to transfer properties to the internal pool.
 * 
 * @see com.ibm.wbimonitor.dataservices.util.TablespacePool
 * 
 */
public class EnhancedTablespacePoolImpl extends TablespacePool implements EnhancedTablespacePool {

    /*
     * Attributes.
     */

    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$

	/* set up resource bundle and associate it with this class */
	private static final int resource_bundle_id =
		com.ibm.wbimonitor.dataservices.util.Messages.addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages"); //$NON-NLS-1$

    /*
     * Methods.
     */

    /**
     * Returns the tablespace name to be used for part of a specified table, view
     * or index creation process triggered by RM. This methods refines a similar
     * implementation, and does propagate a OBJECT_TYPE_OTHER if no match on the
     * specified object type can be determined. The default lookup might work if
     * just a tablespace name does exist for all objects that are used or created
     * by RM.
     * 
     * @param dbmsType
     *            Parameter dbmsType specifies the type of the targeted database
     *            system.
     * 
     * @param dbRole
     *            Parameter dbRole specifies a predefined tag that identifies
     *            the database role.
     * 
     * @param objectType
     *            Parameter objectType specifies a predefined tag that partially
     *            identifies the object that does match the criteria specified
     *            with the other parameters.
     * 
     * @param tablespaceType
     *            Parameter tablespaceType specifies a tag to determine the type of
     *            the tablespace that matches all criteria specified with the
     *            other parameters.
     * 
     * @param tablespaceSize
     *            Parameter tablespaceSize specifies size of the tablepsace for which
     *            a tablespace does match all criteria specified with the other
     *            parameters.
     * 
     * @return <code>string</code> containing the tablespace name to be used as an
     *         input template to create the specified object.
     * 
     * @throws IllegalArgumentException
     *             If any of the required input parameters is not specified or
     *             contains an invalid value, an exception of type
     *             IllegalArgumentException should be thrown.
     */
    @Override
    public String getTablespace(int dbmsType, int dbRole, int objectType, int tablespaceType, int tablespaceSize) throws IllegalArgumentException {

        // Declare and initialize method variables.
        String tablespaceName = null;
        
        // The exact object type is tried first; the OBJECT_TYPE_OTHER lookup runs only when this
        // one returns null.
        tablespaceName = super.getTablespace(dbmsType, dbRole, objectType, tablespaceType, tablespaceSize);
        
        // If no tablespace could be found, fallback to OBJECT_TYPE_OTHER
        if (null == tablespaceName) {
            // Look up tabelspace with object type specified as OBJECT_TYPE_OTHER
            tablespaceName = super.getTablespace(dbmsType, dbRole, Constants.OBJECT_TYPE_OTHER, tablespaceType, tablespaceSize);
        }        

        // Simply log the operation method runtime to our logging destination.
        DSLogger.log (DSLogger.DEBUG, "TablespacePoolImpl",  //$NON-NLS-1$
                Messages.getFormattedString(resource_bundle_id, "CWMDS0050I", new String[] { //$NON-NLS-1$
                        tablespaceName, String.valueOf(dbmsType), String.valueOf(dbRole),
                        String.valueOf(objectType), String.valueOf(tablespaceType), 
                        String.valueOf(tablespaceSize) }));

        // This can still be null when neither lookup matched; the debug message is formatted with
        // that null name.
        return tablespaceName;
        
    } // getTablespace()
    
    
    /*
     * Utility methods
     */
    
    /**
     * Read specified configuration file and load all tablespace properties to the internal
     * pool. The configuration is read from a Java property file.
     * 
     * @param absoluteFilePath
     *            A string pointing to a property file. The file name, either absolute
     *            or to be relative to the base directory can be provided. Caller of this
     *            method must be able to read the file.
     * 
	 * @return <code>true</code> if properties got loaded; <code>false</code>
	 *         otherwise.
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified, an
	 *             exception of type IllegalArgumentException be thrown.
     */
    public boolean loadPoolConfiguration(String absoluteFilePath)
        throws IllegalArgumentException {
        
        // Declare and initialize method level variables.
        boolean result = false; // whether operation succeeded
        Properties tablespaces = null; // a property set
        
        // Only a missing path throws here; an unreadable or malformed file is caught below and
        // reported as false.
        if ((null == absoluteFilePath) || (absoluteFilePath.length() == 0)) {
            // Input parameter not specified, throw an exception.
            throw new IllegalArgumentException (Messages.getFormattedString(
                    resource_bundle_id, "CWMDS0001E", new String[] { //$NON-NLS-1$
                        "FileName", absoluteFilePath, "loadPoolConfiguration" })); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            // Catch all exceptions here.
            try {
                // Open up a new property set to read from a pathname specified.
                tablespaces = new Properties();
                FileInputStream inStream = null;
                
                // Open up a new inputfile stream
                inStream = new FileInputStream (absoluteFilePath);
                // The whole file is parsed before any entry is added to the pool, so a parse
                // failure adds nothing.
                try {
                    tablespaces.load(inStream);
                } finally {
                    inStream.close();
                }

                // Call helper method to process properties and return result.
                result = loadPoolConfiguration (tablespaces);
            } catch (Exception e) {
                // The ERROR log also raises the highest severity tracked by DSLogger.
                FFDCFilter.processException (e, "com.ibm.wbimonitor.dataservices.util.EnhancedTablespacePoolImpl.loadPoolConfiguration", "122", this); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                // An unexpected exception has been catched. Log and exception message.
                DSLogger.log (DSLogger.ERROR, "TablespacePoolImpl", //$NON-NLS-1$
                    Messages.getFormattedString(resource_bundle_id, "CWMDS0051E", absoluteFilePath), e); //$NON-NLS-1$
            } // try
        } // if
        
        // The result is false only when reading or processing the file threw an exception;
        // otherwise it is true.
        return result;

    } // loadPoolConfiguration()
    
    
    /**
     * Load all tablespace properties from a Java property bag to the internal pool.
     * 
     * @param tablespaceProperties
     *            A property set with tablespace properties to be used by this
     *            TablespacePool simple implementation. The property names are
     *            used as tablespace properties.
     * 
	 * @return <code>true</code> if properties got loaded; <code>false</code>
	 *         otherwise.
     * 
	 * @throws IllegalArgumentException
	 *             If any of the required input parameters is not specified, an
	 *             exception of type IllegalArgumentException be thrown.
     */
    public boolean loadPoolConfiguration(Properties tablespaceProperties)
        throws IllegalArgumentException {

        // Once the argument is non-null this method always returns true, even if every key was
        // rejected.
        boolean result = false;
        int propertySize = 0;
        
        // Before starting, ensure that the input properties are provided.
        if (null == tablespaceProperties) {
            // Input parameter not specified, throw an exception.
            throw new IllegalArgumentException (Messages.getFormattedString(
                    resource_bundle_id, "CWMDS0001E", new String[] { //$NON-NLS-1$
                        "TablespaceProperties", "null", "loadPoolConfiguration" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } // if
        
        /*
         * Internal pool properties are valid, iterate over all properties assigned
         * to the referenced property bag.
         */
        int[] prop = new int[5]; // DBMS_TYPE, DB_ROLE, OBJECT_TYPE, TS_TYPE, TS_SIZE
        // Keys come from Hashtable.keys(), whose order is unspecified, and default properties are
        // not included.
        for (Enumeration  e = tablespaceProperties.keys(); e.hasMoreElements();) {
            String key = (String)e.nextElement();
            String tablespaceName = tablespaceProperties.getProperty(key);
            if (tablespaceName != null) {  // If tablespace name was not null
                // A bad key is logged and skipped so the remaining entries still load; only
                // IllegalArgumentException is caught here.
                try {
                    // Map key value to internal constants and add the property to the pool.
                    prop = getConstantValues(key);
                    
                    // Attempt to add this property and tablespace name to the pool.
                    super.addTablespace(prop[0], prop[1],  prop[2],  prop[3], prop[4], tablespaceName);
                } catch (IllegalArgumentException iae) {
                    // This warning raises the DSLogger highest severity to at least WARNING.
                    FFDCFilter.processException (iae, "com.ibm.wbimonitor.dataservices.util.EnhancedTablespacePoolImpl.loadPoolConfiguration", "172", this); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    
                    // A key couldn't be mapped to constants, log a warning.
                    DSLogger.log (DSLogger.WARNING, "TablespacePoolImpl",  //$NON-NLS-1$
                        Messages.getFormattedString(resource_bundle_id, "CWMDS0052W", key)); //$NON-NLS-1$
                } // try
            } // if
        } // for
        
        // Tablespaces loaded, return now.
        result = true;
        
        return result;

    } // loadPoolConfiguration()
    

    /**
     * Map a property key to its internal representation. Property keys are similar to
     * tablespace identifiers and describe the combination of specified tablespace
     * properties. Format: DBMS_TYPE.databaseRole.objectType.tablespaceType.tablespaceSize
     * (the tablespace size segment is not evaluated for Oracle).
     * 
     * @param propertyKey
     *            The tablespace property to be mapped to internal tablespace
     *            property constants.
     * 
	 * @return <code>array</code> of property values as defined in Constants.
     * 
	 * @throws IllegalArgumentException
	 *             If the input parameter is not specified, or if any of the
	 *             provided property key string elements contains an invalid
	 *             value, an exception of type IllegalArgumentException will be
	 *             thrown.
     */
    protected static int[] getConstantValues(String propertyKey)
        throws IllegalArgumentException {
        
        // Declare and initialize method level variables
        int dbmsType;    // dbmsType element
        int dbRole;      // dbRole element
        int objectType;  // objectType
        int tsType;      // tablespaceType element
        int tsSize;      // tablespaceSize element
        
        // Zero matches no constant, so any segment left unmatched cannot pass as a valid value.
        dbmsType = dbRole = objectType = tsType = tsSize = 0;
        
        // Split property by the definition looks like, and get all elements.
        if ((null == propertyKey) || (propertyKey.length() == 0)) {
            // String does not specify a valid key, throw an exception.
            throw new IllegalArgumentException (Messages.getFormattedString(
                    resource_bundle_id, "CWMDS0001E", new String[] { //$NON-NLS-1$
                        "PropertyKey", propertyKey, "getConstantValues" }));  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
        } // if
        
        /*
         * Parse the provided key and recognize all elements.
         */
        
        String sKey[] = propertyKey.split("\\."); // now we should have all elements //$NON-NLS-1$
        
        // Check whether we have enough key segments
        if (sKey.length < 4) {
            // No, the key does not fit. Throw a standard exception.
            throw new IllegalArgumentException();
        } else {
            // At least 4 element segments has been bound to the string.
            ArrayList x = new ArrayList(sKey.length);
            
            // Now unroll these segments and figure out what there values are.
            
            // Segment 1, DBMS type
            if (sKey[0].equalsIgnoreCase("DB2")) { //$NON-NLS-1$
                // Segments are matched case-insensitively; any segments after the fifth are
                // ignored.
                dbmsType = Constants.DBMS_DB2;
            } else if (sKey[0].equalsIgnoreCase("Oracle")) { //$NON-NLS-1$
                // For Oracle the fifth segment is never read, so a four-segment key is enough.
                dbmsType = Constants.DBMS_ORACLE;
            } else {
                // Bad segments are collected instead of thrown at once, so one message lists every
                // invalid part of the key.
                x.add("DBMS type: " + sKey[0]); //$NON-NLS-1$
            } // if
        
            // Segment 2, database role
            if (sKey[1].equalsIgnoreCase("STATE")) { //$NON-NLS-1$
                dbRole = Constants.DB_ROLE_STATE;
            } else if (sKey[1].equalsIgnoreCase("RUNTIME")) { //$NON-NLS-1$
                dbRole = Constants.DB_ROLE_RUNTIME;
            } else if (sKey[1].equalsIgnoreCase("DATAMART")) { //$NON-NLS-1$
                dbRole = Constants.DB_ROLE_DATAMART;
            } else {
                x.add("DB role: " + sKey[1]); //$NON-NLS-1$
            } // if

            // Segment 3, object type
            if (sKey[2].equalsIgnoreCase("ACTIVITY")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_ACTIVITY;
            } else if (sKey[2].equalsIgnoreCase("CONTEXT")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_CONTEXT;
            } else if (sKey[2].equalsIgnoreCase("DIMENSION")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_DIMENSION;
            } else if (sKey[2].equalsIgnoreCase("FACT")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_FACT;
            } else if (sKey[2].equalsIgnoreCase("HIERARCHY")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_HIERARCHY;
            } else if (sKey[2].equalsIgnoreCase("DEFAULT")) { //$NON-NLS-1$
                // DEFAULT maps to OBJECT_TYPE_OTHER, the fallback that getTablespace uses when no
                // exact object type matches.
                objectType = Constants.OBJECT_TYPE_OTHER;
            } else if (sKey[2].equalsIgnoreCase("CCD")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_RM_CCD;
            } else if (sKey[2].equalsIgnoreCase("CD")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_RM_CD;
            } else if (sKey[2].equalsIgnoreCase("RMCTRL")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_RM_CTRL;
            } else if (sKey[2].equalsIgnoreCase("RMETL")) { //$NON-NLS-1$
                objectType = Constants.OBJECT_TYPE_RM_ETL;
            } else {
                x.add("Object type: " + sKey[2]); //$NON-NLS-1$
            } // if        
        
            // Segment 4, tablespace type
            if (sKey[3].equalsIgnoreCase("INDEX")) { //$NON-NLS-1$
                tsType = Constants.TABLESPACE_TYPE_INDEX;
            } else if (sKey[3].equalsIgnoreCase("TABLE")) { //$NON-NLS-1$
                tsType = Constants.TABLESPACE_TYPE_TABLE;
            } else {
                x.add("TS type: " + sKey[3]); //$NON-NLS-1$
            } // if

            // Is this an OracleDB ?
            if (dbmsType == Constants.DBMS_ORACLE) {
                // Yes. Tablespace sizes are:
                tsSize = Constants.TABLESPACE_SIZE_ANY;
            } else {
                // Segment 5, tablespace size for DB2.
                if (sKey.length < 5) {
                    x.add("TS size: "); //$NON-NLS-1$
                } else if (sKey[4].equalsIgnoreCase("4K")) { //$NON-NLS-1$
                    // A key whose DBMS segment is unrecognised also reaches this branch and has
                    // its fifth segment checked.
                    tsSize = Constants.TABLESPACE_SIZE_4K;
                } else if (sKey[4].equalsIgnoreCase("8K")) { //$NON-NLS-1$
                    tsSize = Constants.TABLESPACE_SIZE_8K;
                } else if (sKey[4].equalsIgnoreCase("16K")) { //$NON-NLS-1$
                    tsSize = Constants.TABLESPACE_SIZE_16K;
                } else if (sKey[4].equalsIgnoreCase("32K")) { //$NON-NLS-1$
                    tsSize = Constants.TABLESPACE_SIZE_32K;
                } else {
                    x.add("TS size: " + sKey[4]); //$NON-NLS-1$
                } // if
            } // if

            // An example message is "DBMS type: X, TS size: 2K", with the parts joined by comma
            // and blank.
            if (!x.isEmpty()) {
                // Some elements could not have been determined correctly.
                
                // Build a comma separated list of all invalid elements.
                StringBuffer sb= new StringBuffer();
                for(int i=0; i< x.size(); i++) {
                    sb.append(x.get(i));
                    if( i+1 <x.size()) {
                        sb.append(", "); //$NON-NLS-1$
                    } // if
                } // for

                // Now clear the list content, and throw an exception with list content.
                x.clear();
                x = null;
                
                // Thow exception
                throw new IllegalArgumentException (sb.toString());
            } // if
        } // if
        
        /*
         * All elements are known now. Time to return the values.
         */
        
        int[] result = { dbmsType, dbRole, objectType, tsType, tsSize };
        
        // For example, "DB2.STATE.FACT.TABLE.8K" yields {1, 3, 16, 11, 7}, and
        // "Oracle.RUNTIME.DEFAULT.INDEX" yields {2, 4, 22, 12, 10}.
        return result;
        
    } // getConstantValues()

} // class EnhancedTablespacePoolImpl
