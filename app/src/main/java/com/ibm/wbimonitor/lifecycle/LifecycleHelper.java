package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.LifecycleDataAccessManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionIntegrationException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper methods for updating lifecycle steps and logging results.
 */
public class LifecycleHelper
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	/**
	 * Every helper takes its own className parameter, which hides this field inside the method.
	 * Log entries and FFDC records therefore name the calling class, not this one.
	 */
	public static final String className = LifecycleHelper.class.getName();
    
	/**
     * Update the model step has failed.
	 * Sets the failed run time, user ID and monitor version.
	 * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate CUBEVERSION qualified timestamp of version.
     * @param stepName Name of step that failed.
     * @param runBy User ID of person running the step.
     * @param repos Lifecycle repository to perform updates.
     * @throws LifecycleStepNotFoundException If the model/version/step does not exist.
     * @throws SQLException If operation cannot be performed.
	 */
	public static void updateStepFailed( String monitorModelID, long qualifiedVersionDate, String stepName,
            String runBy, LifecycleRepositoryManager repos )
                throws LifecycleStepNotFoundException, SQLException
    {
        // Each setter is a separate repository call. If one throws, the earlier updates are not
        // undone here, and any rollback is left to the caller, for example through disconnect with
        // rollback true.
        repos.setLastFailRunTime(monitorModelID, qualifiedVersionDate, stepName, new Date());
        repos.setUserID(monitorModelID, qualifiedVersionDate, stepName, runBy);
        // Only the failure fields, user and version change here. The last success time and the
        // complete flag keep their earlier values, so a step that once succeeded keeps them after
        // a later failure.
        repos.setMonitorVersion(monitorModelID, qualifiedVersionDate, stepName, LifecycleUtilities.getMonitorVersion());
    }  
    

	/**
     * Update the model step has been successfully run.
	 * Clears the failed run time, sets last successful run time, complete flag,
	 * user ID and monitor version.
	 * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate CUBEVERSION qualified timestamp of version.
     * @param stepName Name of step that was successfully run.
     * @param runBy User ID of person running the step.
     * @param repos Lifecycle repository to perform updates.
     * @throws LifecycleStepNotFoundException If the model/version/step does not exist.
     * @throws SQLException If operation cannot be performed.
	 */
	public static void updateStepSucceeded( String monitorModelID, long qualifiedVersionDate, String stepName,
            String runBy, LifecycleRepositoryManager repos )
                throws LifecycleStepNotFoundException, SQLException
    {
        // The failure time is cleared so that a step which failed earlier and now succeeded
        // carries no fail time next to its success time.
        repos.setLastFailRunTime(monitorModelID, qualifiedVersionDate, stepName, null);
        repos.setLastSuccessRunTime(monitorModelID, qualifiedVersionDate, stepName, new Date());
        repos.setComplete(monitorModelID, qualifiedVersionDate, stepName, true);
        repos.setUserID(monitorModelID, qualifiedVersionDate, stepName, runBy);
        repos.setMonitorVersion(monitorModelID, qualifiedVersionDate, stepName, LifecycleUtilities.getMonitorVersion());
    }

    
	/**
     * Update the model step has been undone.
	 * Resets run times, complete flag, user ID and monitor version.
	 * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate CUBEVERSION qualified timestamp of version.
     * @param stepName Name of step that was undone.
     * @param repos Lifecycle repository to perform updates.
     * @throws LifecycleStepNotFoundException If the model/version/step does not exist.
     * @throws SQLException If operation cannot be performed.
	 */
	public static void updateStepUndone( String monitorModelID, long qualifiedVersionDate, String stepName,
            LifecycleRepositoryManager repos )
                throws LifecycleStepNotFoundException, SQLException
    {
        // Every field written by a run or a failure is reset: both times, user and version become
        // null and complete becomes false.
        repos.setLastFailRunTime(monitorModelID, qualifiedVersionDate, stepName, null);
        repos.setLastSuccessRunTime(monitorModelID, qualifiedVersionDate, stepName, null);
        repos.setComplete(monitorModelID, qualifiedVersionDate, stepName, false);
        repos.setUserID(monitorModelID, qualifiedVersionDate, stepName, null);
        repos.setMonitorVersion(monitorModelID, qualifiedVersionDate, stepName, null);
    }

    
    /**
     * Helper that logs step completed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for, can be *
     * @param stepName Step being logged for, can be *
     * @param runBy User running the step
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepCompleted( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, String stepName, String runBy)
    {
    	// The version slot is the literal "*" because this overload has no version. The message is
    	// built even when INFO is off, since the bean needs it either way.
    	String message = LifecycleMessages.getMessage( "LC0111", new Object[] {monitorModelID, "*", stepName, runBy} );
    	if ( logger.isLoggable( Level.INFO )) 
    	{
    		logger.logp(Level.INFO, className, methodName, message);
    	}

    	// An existing bean only gains the message, and its status code is left as it was. A bean
    	// already marked -1 therefore stays a failure when a completed step is added to it.
    	if ( bean != null )
    	{
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		// In this class 1L marks a successful result and -1L a failed or refused one.
    		bean = new LifecycleResultsBean (1L, null, 
    				new String[] { message });
    	}

    	return bean;
    }
    
    
    /**
     * Helper that logs step completed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for, can be *
     * @param qualifiedVersionDate Version being logged for
     * @param stepName Step being logged for, can be *
     * @param runBy User running the step
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepCompleted( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, long qualifiedVersionDate, String stepName, String runBy)
    {
    	// The version slot carries the formatted qualifiedVersionDate. Otherwise this overload
    	// behaves like the one above.
    	String message = LifecycleMessages.getMessage( "LC0111", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate ), stepName, runBy} );
    	if ( logger.isLoggable( Level.INFO )) 
    	{
    		logger.logp(Level.INFO, className, methodName, message);
    	}

    	if ( bean != null )
    	{
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		bean = new LifecycleResultsBean (1L, null, 
    				new String[] { message });
    	}

    	return bean;
    }    
    
    
    /**
     * Helper that logs step not allowed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for
     * @param stepName Step being logged for
     * @param runBy User running the step
     * @param err The reason.
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepNotAllowed( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, String stepName, String runBy, String err )
    {
    	String message;
    	// The reason err is the fifth argument. The version slot is "*", because no version is
    	// known here.
    	message = LifecycleMessages.getMessage( "LC0112", new Object[] 
    	{monitorModelID, "*", stepName, runBy, err } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( bean != null )
    	{
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		// A new bean for a refused step carries -1L and no exception.
    		bean = new LifecycleResultsBean( -1L, null, 
    				new String[]{message} );
    	}
    	return bean;
    }    
    
    
    /**
     * Helper that logs step not allowed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for
     * @param qualifiedVersionDate Version being logged for
     * @param stepName Step being logged for
     * @param runBy User running the step
     * @param err The reason.
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepNotAllowed( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, long qualifiedVersionDate, String stepName, String runBy, String err )
    {
    	String message;
    	// Same as the overload above, with the formatted version date in place of "*".
    	message = LifecycleMessages.getMessage( "LC0112", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate ),
    	        stepName, runBy, err } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( bean != null )
    	{
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		bean = new LifecycleResultsBean( -1L, null, 
    				new String[]{message} );
    	}
    	return bean;
    }

    
    /**
     * Helper that logs step ran but failed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for
     * @param stepName Step being logged for
     * @param runBy User running the step
     * @param ex Exception from step or null
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepFailed( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, String stepName, String runBy, Exception ex )
    {
    	// A null ex is shown as "?" in the message text, and a new bean then carries no exception.
    	String message = LifecycleMessages.getMessage( "LC0113", new Object[] 
    	{monitorModelID, "*", stepName, runBy, ( ex == null ? "?" : ex.toString() ) } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( bean != null )
    	{
    		// An existing bean receives only the message text. ex is attached only when a new bean
    		// is created below, so a caller-supplied bean never gains this exception.
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		// ex goes into the new bean along with -1L, so a caller can reach the cause from the
    		// result.
    		bean = new LifecycleResultsBean( -1L, ex, 
    				new String[]{message} );
    	}
    	return bean;
    }

    
    /**
     * Helper that logs step ran but failed, creates results bean if null.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param bean Results bean to update, can be null.
     * @param monitorModelID Step being logged for
     * @param qualifiedVersionDate Version being logged for
     * @param stepName Step being logged for
     * @param runBy User running the step
     * @param ex Exception from step or null
     * @return the updated bean, or a newly created results bean if bean arg is null.
     */
	public static LifecycleResultsBean logStepFailed( Logger logger, String className, String methodName, LifecycleResultsBean bean,
    		String monitorModelID, long qualifiedVersionDate, String stepName, String runBy, Exception ex )
    {
    	String message = LifecycleMessages.getMessage( "LC0113", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate ), stepName, runBy, ( ex == null ? "?" : ex.toString() ) } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( bean != null )
    	{
    		bean.addMsg(message);
    	} 
    	else 
    	{
    		bean = new LifecycleResultsBean( -1L, ex, 
    				new String[]{message} );
    	}
    	return bean;
    }    
    
    
	/**
	 * Helper that logs an exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
	 * @return the results bean for the exception.
	 */
    public static LifecycleResultsBean logIllegalArgumentException( Logger logger, String className, String methodName, IllegalArgumentException ex )
    {
        // getMessage, not toString, fills the message, so the exception class name is not shown. A
        // null ex gives "?" and a bean that carries no exception.
        String message = LifecycleMessages.getMessage("LC0010", (ex == null ? "?": ex.getMessage() ) );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	// The stack trace is written only at FINE. The SEVERE entry holds just the message
        	// text.
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
	/**
	 * Helper that logs an alphablox exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
	 * @return the results bean for the exception.
	 */
    public static LifecycleResultsBean logAlphabloxException( Logger logger, String className, String methodName, Exception ex )
    {
        // toString, not getMessage, is used here, so the message includes the exception class
        // name.
        String message = LifecycleMessages.getMessage("LC0160", ( ex == null ? "?": ex.toString() ) );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
	/**
	 * Helper that logs an ABXConfig MBean not found error and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
	 * @return the results bean for the error.
	 */
    public static LifecycleResultsBean logABXConfigMBeanNotFound( Logger logger, String className, String methodName )
    {
        // This error has no exception, so the bean carries null and no FINE trace is written.
        String message = LifecycleMessages.getMessage("LC0161" );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        return new LifecycleResultsBean( -1L, null, 
        		new String[]{message} );
    }

    
    /**
     * Helper that logs ModelNotFound exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logModelNotFoundException( Logger logger, String className, String methodName, LifecycleModelNotFoundException ex )
    {
        // ex must not be null, because its model ID is read directly. The helpers that take a
        // plain Exception substitute "?" instead.
        String message = LifecycleMessages.getMessage("LC0003", ex.getModelID() );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
    /**
     * Helper that logs ModelExists exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logModelExistsException( Logger logger, String className, String methodName, LifecycleModelExistsException ex )
    {
        // ex must not be null, because its model ID is read directly.
        String message = LifecycleMessages.getMessage("LC0006", ex.getModelID() );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }    

    
    /**
     * Helper that logs VersionNotFound exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logVersionNotFoundException( Logger logger, String className, String methodName, LifecycleVersionNotFoundException ex )    {
        // ex must not be null. The version date from the exception is formatted with the same
        // formatVersionDate used for qualifiedVersionDate elsewhere, so every message shows one
        // date format.
        String message = LifecycleMessages.getMessage("LC0004", new Object[] {ex.getModelID(), 
        		LifecycleUtilities.formatVersionDate(ex.getVersionDate())});
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
    /**
     * Helper that logs VersionExists exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logVersionExistsException( Logger logger, String className, String methodName, LifecycleVersionExistsException ex )
    {
        // ex must not be null. The arguments are the model ID and the formatted version date, as
        // in logVersionNotFoundException.
        String message = LifecycleMessages.getMessage("LC0007", new Object[] {ex.getModelID(), 
        		LifecycleUtilities.formatVersionDate(ex.getVersionDate())});
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
    /**
     * Helper that logs VersionIntegration exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logVersionIntegrationException( Logger logger, String className, String methodName, LifecycleVersionIntegrationException ex )
    {
        // After the model ID and version, the exception's own message is the third argument, so
        // the integration detail appears in the logged text.
        String message = LifecycleMessages.getMessage("LC0107", new Object[] {ex.getModelID(), 
        		LifecycleUtilities.formatVersionDate(ex.getVersionDate()), ex.getMessage()});
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }
    
    
    /**
     * Helper that logs StepNotFound exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logStepNotFoundException( Logger logger, String className, String methodName, LifecycleStepNotFoundException ex )
    {
        // ex must not be null. Model ID, formatted version and step name are all read from the
        // exception.
        String message = LifecycleMessages.getMessage("LC0005", new Object[] {ex.getModelID(), 
        		LifecycleUtilities.formatVersionDate(ex.getVersionDate()), ex.getStepName()} );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }

        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }
    
    
    /**
     * Helper that logs StepExists exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logStepExistsException( Logger logger, String className, String methodName, LifecycleStepExistsException ex )
    {
        // ex must not be null. The arguments come from the exception in the same order as in
        // logStepNotFoundException.
        String message = LifecycleMessages.getMessage("LC0008", new Object[] {ex.getModelID(), 
        		LifecycleUtilities.formatVersionDate(ex.getVersionDate()), ex.getStepName()} );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }
    
    
    /**
     * Helper that logs NoAccess exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logNoAccessException( Logger logger, String className, String methodName, Exception ex )
    {
        // A null ex gives "?" in the message. The returned bean then holds no exception.
        String message = LifecycleMessages.getMessage("LC0001", (ex == null ? "?": ex.toString() ) );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }

    
    /**
     * Helper that logs NoDisconnect exception and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log.
     * @return newly created results bean.
     */
    public static LifecycleResultsBean logNoDisconnectException( Logger logger, String className, String methodName, Exception ex )
    {
        // The same message key is used again by disconnect when it adds the failure to a caller's
        // bean.
        String message = LifecycleMessages.getMessage("LC0002", (ex == null ? "?": ex.toString() ) );
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	logger.logp(Level.SEVERE, className, methodName, message);
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
        return new LifecycleResultsBean( -1L, ex, 
        		new String[]{message} );
    }
    
    
    /**
     * Helper that logs start completed, returns results bean.
     * @param logger Logger to log on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate CUBEVERSION qualified timestamp used for model names
     * @return results bean.
     */
	public static LifecycleResultsBean logStartCompleted( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate)
    {
    	// The start and stop helpers take no bean and always return a new one.
    	String message = LifecycleMessages.getMessage( "LC0126", new Object[] 
    	                                    {monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate )} );
    	if ( logger.isLoggable( Level.INFO )) 
    	{
    		logger.logp(Level.INFO, className, methodName, message);
    	}
    	return new LifecycleResultsBean( 1L, null, 
	        		new String[]{message} );
    }

        
     /**
      * Helper method that logs not allowed and returns a bad results bean.  
      * @param logger Where to log results.
      * @param className Class name doing logging.
      * @param methodName Method name doing logging.
      * @param monitorModelID Monitor model ID
      * @param qualifiedVersionDate CUBEVERSION Qualified timestamp on model versions.
      * @return LifecycleResultsBean
      */
 	public static LifecycleResultsBean logStartNotAllowed( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate )
    {
    	String message;
    	message = LifecycleMessages.getMessage( "LC0132", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate )} );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	// A refused start carries -1L and no exception, and no FINE trace is written.
    	return new LifecycleResultsBean( -1L, null, 
	        		new String[]{message} );
    }
	
	
    /**
     * Helper that logs start failed and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate Qualified timestamp of model
     * @param ex Exception or null
     * @return results bean.
     */
	public static LifecycleResultsBean logStartFailed( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate, Exception ex)
    {
    	// A null ex is shown as "?". The FINE entry is still written with a null throwable.
    	String message = LifecycleMessages.getMessage( "LC0129", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate ), 
    		    ( ex == null ? "?" : ex.toString() ) } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( logger.isLoggable( Level.FINE ) ) 
        {
    		logger.logp(Level.FINE, className, methodName, "", ex );
        }
    	return new LifecycleResultsBean( -1L, ex, 
	        		new String[]{message} );
    }

    
    /**
     * Helper that logs stop completed, returns results bean.
     * @param logger Logger to log on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate CUBEVERSION qualified timestamp used for model names
     * @return results bean.
     */
	public static LifecycleResultsBean logStopCompleted( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate)
    {
    	String message = LifecycleMessages.getMessage( "LC0127", new Object[] 
    	                                    {monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate )} );
    	if ( logger.isLoggable( Level.INFO )) 
    	{
    		logger.logp(Level.INFO, className, methodName, message);
    	}
    	return new LifecycleResultsBean( 1L, null, 
	        		new String[]{message} );
    }

        
     /**
      * Helper method that logs not allowed and returns a bad results bean.  
      * @param logger Where to log results.
      * @param className Class name doing logging.
      * @param methodName Method name doing logging.
      * @param monitorModelID Monitor model ID
      * @param qualifiedVersionDate CUBEVERSION Qualified timestamp on model versions.
      * @return LifecycleResultsBean
      */
 	public static LifecycleResultsBean logStopNotAllowed( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate )
    {
    	String message;
    	message = LifecycleMessages.getMessage( "LC0133", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate )} );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	// A refused stop carries -1L and no exception, as for a refused start.
    	return new LifecycleResultsBean( -1L, null, 
	        		new String[]{message} );
    }
	
	
    /**
     * Helper that logs stop failed and returns a results bean.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param monitorModelID Monitor model ID
     * @param qualifiedVersionDate Qualified timestamp of model
     * @param ex Exception or null
     * @return results bean.
     */
	public static LifecycleResultsBean logStopFailed( Logger logger, String className, String methodName, 
    		String monitorModelID, long qualifiedVersionDate, Exception ex)
    {
    	// A null ex is shown as "?", as in logStartFailed.
    	String message = LifecycleMessages.getMessage( "LC0134", new Object[] 
    	{monitorModelID, LifecycleUtilities.formatVersionDate( qualifiedVersionDate ), 
    		    ( ex == null ? "?" : ex.toString() ) } );
    	if ( logger.isLoggable( Level.SEVERE ) ) 
    	{
    		logger.logp(Level.SEVERE, className, methodName, message);
    	}
    	if ( logger.isLoggable( Level.FINE ) ) 
        {
    		logger.logp(Level.FINE, className, methodName, "", ex );
        }

    	return new LifecycleResultsBean( -1L, ex, 
	        		new String[]{message} );
    }

    
	/**
	 * Helper that logs a notification exception.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param ex Exception to log or null.
	 */
    public static void logNotificationFailed( Logger logger, String className, String methodName, Exception ex )
    {
        if ( logger.isLoggable( Level.SEVERE ) ) 
        {
        	// The key "LC0106" is handed to the logger as is rather than through
        	// LifecycleMessages. It is localized only if the logger's own resource bundle holds
        	// that key, with the exception text as its single parameter.
        	logger.logp(Level.SEVERE, className, methodName, 
        			"LC0106", (ex == null ? "?": ex.toString() ) );
        }
        if ( logger.isLoggable( Level.FINE ) ) 
        {
        	// This helper returns nothing, so the failure reaches the caller only through the log.
        	logger.logp(Level.FINE, className, methodName, "", ex);
        }
    }
    
	
    /**
     * Helper to disconnect from the repository.
     * @param logger Logger to log exception on.
     * @param className Class log entry is from.
     * @param methodName Method log entry is from.
     * @param rollback If true, rollback before disconnect, else just disconnect
     * @param bean Results bean or null to add exception to.
     * @param ldam Data access manager to disconnect, can be null.
     */
	public static void disconnect( Logger logger, String className, String methodName, 
            boolean rollback, LifecycleResultsBean bean, LifecycleDataAccessManager ldam )
    {
        // A null manager makes this a no-op, so callers may pass one that was never created.
        if (ldam != null)
        {
            try
            {
                try
                {
                if ( rollback )
                {
                    // Rollback or disconnect failures are logged and added
                    // to the results bean, not thrown.

                    if (logger.isLoggable( Level.FINE ))
                    {
                        logger.logp(Level.FINE, className, methodName,
                                "Rolling back LifecycleDataAccessManager" + ldam);
                    }
                    
                    // Rollback runs before disconnect so that uncommitted updates, such as a
                    // partly applied set of step fields, are discarded first. If rollback throws,
                    // disconnect still runs.
                    ldam.rollback();
                }
                }
                finally
                {
                    ldam.disconnect();
                }
            }
            catch (SQLException sqe)
            {
                // Only SQLException is caught here; any other exception propagates to the caller.
                // The FFDC record names the caller's class through the className parameter.
                FFDCFilter.processException(sqe, className, "100");
                logNoDisconnectException(logger, className, methodName, sqe);
                if (null != bean)
                {
                    // logNoDisconnectException builds a bean of its own, so the caller's bean
                    // receives the failure only through this line.
                    bean.addMsg(LifecycleMessages.getMessage("LC0002", sqe.toString()));
                }
            }
        }
    }
	
	
}
