package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Every public method is synchronized, so one instance runs only one cube create or remove at a
 * time, and the repository manager's transaction is never shared between two calls.
 */
public class LifecycleServices
{
	private static final Logger log = Logger.getLogger( LifecycleServices.className, "com.ibm.wbimonitor.lifecycle.i18n.messages" );
	
	/**
	 * Creates the cube on the given host and port with no credentials. Every handled outcome,
	 * including bad arguments, comes back as a result bean rather than a thrown exception.
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			// Zero is accepted as a version date; only negative values are rejected.
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			// Only a lower bound is checked; any port from 1 upward is passed on.
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			
			manager = getRepositoryManager();
			
			// An unregistered version is thrown here so that it reaches the same version-not-found
			// handler below.
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			// The prerequisites are checked in a fixed order, and only the first one that fails is
			// reported in extraInfo. The schema check is the only one that does not use the
			// repository manager.
			if (!isDB2CubeDefined(modelID,versionDate,manager)) extraInfo = "isDB2CubeDefined=false";
			else if (!isDMSCreated(modelID,versionDate,manager)) extraInfo = "isDMSCreated=false";
			else if (!isSchemaCreated(modelID, versionDate)) extraInfo = "isSchemaCreated=false";
			else if (!isDSGRun(modelID,versionDate,manager)) extraInfo = "isDSGRun=false";
			else if (!isInstalled(modelID,versionDate,manager)) extraInfo = "isInstalled=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				// From here until the step outcome is recorded, an exception leaves needCommit
				// true, and that is what disconnect receives.
				needCommit = true;
				// The step is written as failed and committed before any work starts. If the cube
				// call fails or an exception escapes, the repository already shows the step as
				// failed rather than showing an older state.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube", owner, manager);
				manager.commit();
				
				// The stored cube bytes are decoded as UTF-8. An encoding failure is an
				// IOException, so it is reported through the Alphablox error path.
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// The two trailing nulls mean no user ID or password is sent to the Alphablox
				// host.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,null,null);
				result = createAlphabloxCube(config,cube);
				
				// Only a result code of 1 counts as success. Any other code leaves the failed
				// marker from above in place.
				if (result.getResultCode()==1L)
				{
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", owner, manager);
					manager.commit();
					// The logging helper returns the bean that is finally returned and sent in the
					// notification, so the result must be reassigned.
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "createAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "createAbxCube", owner, result.getError());
				}
				// Both the success and the failure branch reach this line, so needCommit stays
				// true only when an exception interrupted the block.
				needCommit = false;
			}
			else
			{
				// No result bean exists yet, so null is passed, and extraInfo names the
				// prerequisite that blocked the step.
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", null, modelID, versionDate, "createAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			// Each catch site uses its own FFDC probe id, so a captured incident can be traced to
			// the exact method and exception type.
			FFDCFilter.processException(e, LifecycleServices.className, "216", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "217", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "218", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "219", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "220", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "221", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "222", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "223", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", e);
		}
		
		// This runs after every handled path, including validation failures where the manager is
		// still null.
		disconnect("createAlphabloxCube( String, long, String, int, String )",needCommit,result,manager);
		
		abTrans = null;
		
		// The notification goes out for every handled outcome, so listeners also see rejected and
		// failed attempts.
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.createAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String )", result);
		
		return result;
	}
	
	/**
	 * Same flow as the three-argument-host overload, but the user ID and password are validated
	 * and passed to the Alphablox host.
	 */
	public synchronized LifecycleResultsBean createAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String abxUserID,  String abxPassword, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), abxUserID, "abxPassword", owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			if ((abxUserID==null)||(abxUserID.equals(""))) throw new IllegalArgumentException("abxUserID="+(abxUserID==null?"null":"\"\""));
			// Unlike the overload without credentials, an empty user ID or password is rejected
			// here before the repository is touched.
			if ((abxPassword==null)||(abxPassword.equals(""))) throw new IllegalArgumentException("abxPassword="+(abxPassword==null?"null":"\"\""));
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			if (!isDB2CubeDefined(modelID,versionDate,manager)) extraInfo = "isDB2CubeDefined=false";
			else if (!isDMSCreated(modelID,versionDate,manager)) extraInfo = "isDMSCreated=false";
			else if (!isSchemaCreated(modelID, versionDate)) extraInfo = "isSchemaCreated=false";
			else if (!isDSGRun(modelID,versionDate,manager)) extraInfo = "isDSGRun=false";
			else if (!isInstalled(modelID,versionDate,manager)) extraInfo = "isInstalled=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				// The step is committed as failed before the cube call, for the same reason as in
				// the other create overload.
				LifecycleHelper.updateStepFailed(modelID, versionDate, "createAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// Unlike the other create overload, the validated credentials are carried in the
				// config.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,abxUserID,abxPassword);
				result = createAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "createAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result, modelID, versionDate, "createAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result, modelID, versionDate, "createAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", null, modelID, versionDate, "createAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			// The probe ids here continue the sequence of the other create overload so that every
			// catch site stays distinct.
			FFDCFilter.processException(e, LifecycleServices.className, "224", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "225", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "226", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "227", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "228", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "229", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "230", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "231", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", e);
		}
		
		disconnect("createAlphabloxCube( String, long, String, int, String, String, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.createAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "createAlphabloxCube( String, long, String, int, String, String, String )", result);
		
		return result;
	}
	
	/**
	 * Removes the cube using the Alphablox connection settings stored in the repository for this
	 * version.
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "removeAlphabloxCube( String, long, String )", new Object[] {modelID, new Long(versionDate), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;

		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			// The stored config is read before the prerequisite check. A missing config is
			// reported through the illegal-argument path, not as a step that is not allowed.
			LifecycleAlphabloxConfigBean config = manager.getAlphabloxConfig(modelID, versionDate);
			
			if (config==null) throw new IllegalArgumentException("LifecycleAlphabloxConfigBean=null");
			
			String extraInfo = null;
			
			// The only prerequisite for removal is that the cube was created.
			if (!isAlphabloxCubeCreated(modelID,versionDate,manager)) extraInfo = "isAlphabloxCubeCreated=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				// The remove step is marked failed and committed before the Alphablox call, so an
				// interrupted removal is recorded as failed.
				LifecycleHelper.updateStepFailed(modelID, versionDate,  "removeAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				result = removeAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					// On success, the create step is reset to undone and the remove step is marked
					// succeeded. One commit makes both changes visible together.
					LifecycleHelper.updateStepUndone(modelID, versionDate, "createAbxCube", manager);
					LifecycleHelper.updateStepSucceeded(modelID, versionDate,  "removeAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result, modelID, versionDate, "removeAbxCube", owner);
				}
				else
				{
					// On failure, the create step keeps its state, so the cube still counts as
					// created for later attempts.
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result, modelID, versionDate, "removeAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", null, modelID, versionDate, "removeAbxCube", owner, extraInfo );
			}
		}
		catch (IllegalArgumentException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "232", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "233", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "234", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "235", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "236", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "237", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "238", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "239", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String )", e);
		}
		
		disconnect("removeAlphabloxCube( String, long, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.removeAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "removeAlphabloxCube( String, long, String )", result);
		
		return result;
	}
	
	/**
	 * Removes the cube on an explicitly given host and port instead of the stored settings, with
	 * no credentials.
	 */
	public synchronized LifecycleResultsBean removeAlphabloxCube(String modelID, long versionDate, String abxHost, int abxPort, String owner)
	{
		if(log.isLoggable(Level.FINER))
			log.entering(LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", new Object[] {modelID, new Long(versionDate), abxHost, new Integer(abxPort), owner} );

		Object abTrans = null;
		Object monTrans = null;
		LifecycleResultsBean result = null;
		LifecycleRepositoryManager manager = null;
		boolean needCommit = false;
		
		try
		{
			// Parameter validation
			if ((modelID==null)||(modelID.equals(""))) throw new IllegalArgumentException("modelID="+(modelID==null?"null":"\"\""));
			if (versionDate<0) throw new IllegalArgumentException("versionDate="+versionDate);
			if ((abxHost==null)||(abxHost.equals(""))) throw new IllegalArgumentException("abxHost="+(abxHost==null?"null":"\"\""));
			if (abxPort<1) throw new IllegalArgumentException("abxPort="+abxPort);
			
			manager = getRepositoryManager();
			
			if (!isRegistered(modelID,versionDate,manager))
			{
				throw new LifecycleVersionNotFoundException(modelID, versionDate);
			}
			
			String extraInfo = null;
			
			// This overload never reads the stored config, so a version with no stored Alphablox
			// settings can still be removed here.
			if (!isAlphabloxCubeCreated(modelID,versionDate,manager)) extraInfo = "isAlphabloxCubeCreated=false";
			
			if (extraInfo==null)
			{
				//the requirements are met, so we can do stuff
				manager.setAutoCommit(false);
				needCommit = true;
				LifecycleHelper.updateStepFailed(modelID, versionDate, "removeAbxCube", owner, manager);
				manager.commit();
				
				String cube = new String(manager.getCube(modelID,versionDate),"UTF-8");
				
				// The nulls mean the removal is sent to the given host without a user ID or
				// password.
				LifecycleAlphabloxConfigBean config = new LifecycleAlphabloxConfigBean(modelID, versionDate, abxHost, abxPort,null,null);
				result = removeAlphabloxCube(config,cube);
				
				if (result.getResultCode()==1L)
				{
					// As in the other remove overload, undoing the create step and recording the
					// removal are committed together.
					LifecycleHelper.updateStepUndone(modelID, versionDate, "createAbxCube", manager);
					LifecycleHelper.updateStepSucceeded(modelID, versionDate, "removeAbxCube", owner, manager);
					manager.commit();
					result = LifecycleHelper.logStepCompleted(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "removeAbxCube", owner);
				}
				else
				{
					result = LifecycleHelper.logStepFailed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result, modelID, versionDate, "removeAbxCube", owner, result.getError());
				}
				needCommit = false;
			}
			else
			{
				result = LifecycleHelper.logStepNotAllowed(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", null, modelID, versionDate, "removeAbxCube", owner, extraInfo );
			}
			
		}
		catch (IllegalArgumentException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "240", this);
			result = LifecycleHelper.logIllegalArgumentException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (ConnectorException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "241", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (IOException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "242", this);
			result = LifecycleHelper.logAlphabloxException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleModelNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "243", this);
			result = LifecycleHelper.logModelNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleVersionNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "244", this);
			result = LifecycleHelper.logVersionNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (LifecycleStepNotFoundException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "245", this);
			result = LifecycleHelper.logStepNotFoundException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (NamingException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "246", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, LifecycleServices.className, "247", this);
			result = LifecycleHelper.logNoAccessException(log, LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", e);
		}
		
		disconnect("removeAlphabloxCube( String, long, String, int, String )",needCommit,result,manager);
		
		abTrans = null;
		
		LifecycleNotifier.sendVersionNotification(modelID, versionDate, result, "mon.removeAbxCube");
		
		if(log.isLoggable(Level.FINER))
			log.exiting(LifecycleServices.className, "removeAlphabloxCube( String, long, String, int, String )", result);
		
		return result;
	}
}
