/*
 * Lazily creates one shared StateHandler and one shared RepositoryHandler, each built under a lock
 * on the Util class and kept for every later caller, and turns their startup failures into
 * DataAccessException. The state handler is built only after StateCatalog.init succeeds. The
 * repository handler is built after the monitor.repository.schema system property has been given a
 * default. The getValue pair reads one JDBC column and wraps it in a Value, choosing the Java type
 * from a numeric type code; a SQL NULL column becomes a one-space string, and an unknown code
 * yields null.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.ute.services.exception.CatalogNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.wbimonitor.ute.services.types.Type;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides shared access to the state and repository handlers and converts
 * result set columns into value objects.
 */
public class Util {
	
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    private static Logger logger = Logger.getLogger(Util.class.getName());
    /**
     * Stays null until a call to getStateHandler succeeds, so a failed initialisation is retried
     * on the next call; once set it is never replaced.
     */
    private static StateHandler stateHandler = null;
    /**
     * Stays null until a RepositoryHandler constructor call succeeds; like stateHandler, a failure
     * leaves it null so the next call tries again.
     */
    private static RepositoryHandler repositoryHandler = null;
    /**
     * Passed to logp as the source class name, so log records show this label rather than the Java
     * class name.
     */
    private static String clazz = "uteServiceUtil";
    
    /**
     * Property that defaults the repository schema
     */
    private final static String WAS_PROP_REPOSITORY_SCHEMA = "monitor.repository.schema";

    /**
     * No one creates one of these
     */
    protected Util() {
    	// Nothing to initialize
    }

    /**
     * Returns the shared state handler, creating it on the first successful call; callers must be
     * ready for DataAccessException on any call until one has succeeded.
     */
    public static StateHandler getStateHandler() throws DataAccessException {
    	String methodName = "getStateHandler";
    	if ( logger.isLoggable(Level.FINER) ) {
    		logger.logp(Level.FINER, clazz, methodName, "Method Started");
    	}
    	
        // create the state handler once
    	synchronized ( Util.class ) {
    	// The null test sits inside the lock so that two threads racing on the first call still
    	// create only one handler.
    	if ( stateHandler == null ) {    	
	        try{
	                
	           // The catalog is initialised before the handler is constructed; if init throws, no
	           // handler is assigned.
	           StateCatalog.init();
	           stateHandler = new StateHandler();
	           
	        }
	        catch (RepositoryNotInitializedException e)
	        {
	        	// Both initialisation failures are wrapped in the same DataAccessException so
	        	// callers handle a single checked type.
	        	throw new DataAccessException(e);
	        }
	        catch ( CatalogNotInitializedException e ) {
	        	throw new DataAccessException(e);
	        }
	        
    	}
    	}
        return stateHandler;
    }
    
    /**
     * Returns the shared repository handler, creating it on the first successful call.
     */
    public static RepositoryHandler getRepositoryHandler() throws DataAccessException {
    	String methodName = "getRepositoryHandler";
    	if ( logger.isLoggable(Level.FINER) ) {
    		logger.logp(Level.FINER, clazz, methodName, "Method Started");
    	}
    	
    	// create the repository handler once, defaulting the schema property
    	synchronized ( Util.class ) {
    	if ( repositoryHandler == null ) {
    		
            try{
            	
    	        // The property is written only when it is absent, so a value configured earlier in
    	        // the JVM wins. It is process-wide and stays set after this method returns.
    	        // WASConfiguration reads the same property with the same REPOS default.
    	        if (System.getProperty(WAS_PROP_REPOSITORY_SCHEMA) == null) {
    	           System.setProperty
    	            (WAS_PROP_REPOSITORY_SCHEMA, 
    	                "REPOS");
    	            
    	        }

                // If the constructor throws IllegalStateException, repositoryHandler stays null
                // but the schema property remains set for the retry.
                repositoryHandler = new RepositoryHandler();
                
            }
            catch (IllegalStateException e)
            {
            	throw new DataAccessException(e);
            }     	
    	}
    	}

    	
    	if ( logger.isLoggable(Level.FINER) ) {
    		logger.logp(Level.FINER, clazz, methodName, "Method ended" );
    	}
        return repositoryHandler;   	
    }    
    
    /**
     * Returns a value object from a JDBC result set. If the result set has a null 
     * value, a blank string is set to initialize
     *
     * @param rs use this resultset to get the value
     * @param index the column index to read
     * @param type type of value to return
     * @return the value object or blank.
     * @see Value
     */
     public static Value getValue( ResultSet rs, int index, int type ) throws DataAccessException {
    	 // Delegates with a subType of -1. In the four-argument overload, subType only appears in
    	 // log messages and never affects the result.
    	 return getValue(rs, index, type, -1);
     }
    
    /**
     * Returns a value object from a JDBC result set. If the result set has a null 
     * value, a blank string is set to initialize
     *
     * @param rs use this resultset to get the value
     * @param index the column index to read
     * @param type type of value to return
     * @param subType the sub-type for the specified type
     * @return the value object, blank, or null for an unknown type.
     * @see Value
     */
     public static Value getValue( ResultSet rs, int index, int type, int subType ) throws DataAccessException {
    	 String methodName = "getValue";
    	 if ( logger.isLoggable(Level.FINER) ) {
    		 logger.logp(Level.FINER, clazz, methodName, "Method Started");
    	 }

         // Created up front so that each case below only has to fill in a value and a type. The
         // default case discards it.
         Value value = new Value();

         try {
        	 // Probes for SQL NULL with getString before any type-specific read. For a NULL
        	 // column, the result is a one-space string typed StringType whatever the type code,
        	 // so a null date with code 9 returns " ". This also keeps the date and time cases
        	 // from calling getTime on a null reference.
        	 if (rs.getString(index) == null) {
        		 // get any value from the result set and if it is null, set it to a space
        		 value.setValue( " " );
        		 value.setType( Type.StringType );
        		 return value;
        	 }
         }
         catch (SQLException e) {
        	 throw new DataAccessException(e);
         }

        try{
            if ( logger.isLoggable(Level.FINER) ) {
	            logger.logp(Level.FINER, clazz, methodName, 
	            		"column type is " + type + " " + subType);
            }
            // Only codes 1 to 12 and 17 are mapped. Any other code, such as 13 or 0, falls through
            // to default and the method returns null.
            switch ( type ){
                
                case 1:	// string
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is STRING " + type + " " + subType);
                    }
                    value.setValue( rs.getString(index) );
                    value.setType( Type.StringType );
                    break;
                    
                case 2:	// boolean
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is BOOLEAN " + type + " " + subType);
                    }
                    value.setValue( new Boolean ( rs.getBoolean(index)) );
                    value.setType( Type.BooleanType );
                    break;
                
                case 3:	// byte
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is BYTE " + type + " " + subType);
                    }
                    value.setValue( new Byte (rs.getByte(index)) );
                    value.setType( Type.ByteType );
                    break;

                case 4:	// short
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is SHORT " + type + " " + subType);
                    }
                    value.setValue( new Short ( rs.getShort(index)) );
                    value.setType( Type.ShortType );
                    break;
            
                // Integer columns are read with getLong and typed LongType, so codes 5 and 6
                // produce identical Values.
                case 5:	// integer, read as long
                	if ( logger.isLoggable(Level.FINER) ) {
	                    logger.logp(Level.FINER, clazz, methodName, 
	                			"column type is INTEGER " + type + " " + subType);
	                }
                	Long longValueObject = new Long( rs.getLong(index));
                    if ( logger.isLoggable(Level.FINER) ) {
	                    logger.logp(Level.FINER, clazz, methodName, 
	                			"column type is INTEGER (in long) " + longValueObject);
	                }
                    value.setValue( longValueObject );
                    value.setType( Type.LongType );
                    break;
                    
                case 6:	// long
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
            			"column type is LONG " + type + " " + subType);
                    }
                    value.setValue( new Long( rs.getLong(index)) );
                    value.setType( Type.LongType );
                    break;
                    
                case 7:	// float
                    if ( logger.isLoggable(Level.FINER) ) {
                    logger.logp(Level.FINER, clazz, methodName, 
                			"column type is FLOAT " + type + " " + subType);
                    }
                    value.setValue( new Float ( rs.getFloat(index)) );
                    value.setType( Type.FloatType );
                    break;
                
                case 8:	// double
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is DOUBLE " + type + " " + subType);
                    }
                    value.setValue( new Double( rs.getDouble(index)) );
                    value.setType( Type.DoubleType );
                    break;

                case 9:	// date
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is DATE " + type + " " + subType);
                    }
                    // getTime gives milliseconds since the epoch, which is stored as a decimal
                    // string with DateType. For example, a value one second past the epoch is
                    // stored as "1000".
                    long valueDate = rs.getDate(index).getTime();
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is DATE (in long) " + valueDate);
                    }
                    value.setValue( String.valueOf( valueDate ) );
                    value.setType( Type.DateType );
                    break;

                case 10:	// time
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is TIME " + type + " " + subType);
                    }
                    // Same conversion as the date case but typed TimeType; only the JDBC getter
                    // differs.
                    long valueTime = rs.getTime(index).getTime();
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is TIME (in long) " + valueTime);
                    }
                    value.setValue( String.valueOf( valueTime ) );
                    value.setType( Type.TimeType );
                    break;

                // Codes 11 and 17 are handled identically: a timestamp read converted to a
                // millisecond string typed TimestampType.
                case 11:	// date and time
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is DATE_TIME " + type + " " + subType);
                    }
                    long valueDateAndTime = rs.getTimestamp(index).getTime();
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is DATE_TIME (in long) " + valueDateAndTime);
                    }
                    value.setValue( String.valueOf( valueDateAndTime ) );
                    value.setType( Type.TimestampType );
                    break;
                    
                case 17:	// timestamp
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is TIMESTAMP " + type + " " + subType);
                    }
                    long valueDateTime = rs.getTimestamp(index).getTime();
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                			"column type is TIMESTAMP (in long) " + valueDateTime);
                    }
                    value.setValue( String.valueOf( valueDateTime ) );
                    value.setType( Type.TimestampType );
                    break;

                // Unlike codes 9 to 11 and 17, the Timestamp object itself is stored rather than a
                // millisecond string, so callers see a different value class under the same
                // TimestampType.
                case 12:	// duration
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, 
                		"column type is DURATION " + type + " " + subType);
                    }
                    value.setValue( rs.getTimestamp(index) );
                    value.setType( Type.TimestampType );
                    break;
                        
                default:
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, clazz, methodName, "column type is DEFAULT");
                    }
                    // Null is the only way this method signals an unknown type code, so callers
                    // must check for it before use.
                    value = null;
                    break;
            }
        }
        catch( SQLException e ) {
            throw new DataAccessException(e);
        }
        
        if ( logger.isLoggable(Level.FINER) ) {
            // The null check keeps toString off the default case; "Method ended" is logged
            // whichever way the value turned out.
            if ( value != null )
        		logger.logp(Level.FINER, clazz, methodName, 
        				"  Value is " + value.toString() );
           	logger.logp(Level.FINER, clazz, methodName, "Method ended");
        }

        return value;
    }
}
