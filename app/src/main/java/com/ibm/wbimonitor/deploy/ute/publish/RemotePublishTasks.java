package com.ibm.wbimonitor.deploy.ute.publish;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandHistory;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandMgrInitException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.eclipse.wst.server.core.IServer;

/**
 * This class is not thread-safe.
 */
public class RemotePublishTasks
{

    public static final String COPYRIGHT = "Copyright Example Corporation 2014."; //$NON-NLS-1$

    private final IServer server;
    /**
     * Each of these is created on first use by its getter and then reused for the life of this
     * object. None is ever reset, so later calls keep using the first connection and services
     * obtained.
     */
    private AdminClient client = null;
    private CommandMgr cmdMgr = null;
    private ConfigService cfg = null;
    private ObjectName lifecycleServicesAgent = null;

    private static final String LIFECYCLE_SERVICES_JMX_QUERY = "WebSphere:type=LifecycleServices,*"; //$NON-NLS-1$

    /**
     * @param server
     *            The server to connect to.
     */
    public RemotePublishTasks(IServer server)
    {
        this.server = server;
    }

    /**
     * @return The admin client used to communicate with WebSphere server MBeans.
     * @throws ConnectorException
     */
    private AdminClient getAdminClient() throws ConnectorException
    {
        if (this.client == null)
            this.client = ServerUtils.getAdminClient(server);
        return this.client;
    }

    /**
     * @return The lifecycle services agent.
     * @throws WBMPublishException
     */
    private ObjectName getLifecycleServicesAgent() throws WBMPublishException
    {
        // The agent is cached only after a successful lookup. A failed query or an empty result
        // throws and leaves the field null, so the next call queries again.
        if (this.lifecycleServicesAgent == null)
        {
            ObjectName queryName = null;
            ObjectName agent;
            Set mbeanSet;
            // First, find the lifecycle services agent under the server MBean
            try
            {
                // The ObjectName constructor rejects a malformed pattern with a checked exception,
                // which is wrapped here like every other failure.
                queryName = new ObjectName(LIFECYCLE_SERVICES_JMX_QUERY);
                agent = null;
                mbeanSet = null;
            }
            catch (Exception e)
            {
                throw new WBMPublishException(e);
            }
            try
            {
                // A null query expression means no extra filtering: every MBean whose name matches
                // the pattern is returned.
                mbeanSet = this.getAdminClient().queryMBeans(queryName, null);
            }
            catch (ConnectorException e)
            {
                throw new WBMPublishException(e);
            }

            if (mbeanSet == null || mbeanSet.isEmpty())
                throw new WBMPublishException(
                    "Could not find the specified MBean on the targetServer: " + LIFECYCLE_SERVICES_JMX_QUERY); //$NON-NLS-1$
            // Iterate over the result set; the last match is used as the agent
            for (ObjectInstance objectInstance : (Set<ObjectInstance>) mbeanSet)
            {
                // With several matches, which one ends up here depends on the iteration order of
                // the returned set.
                agent = objectInstance.getObjectName();
            }
            this.lifecycleServicesAgent = agent;
        }
        return this.lifecycleServicesAgent;
    }

    /**
     * @return The configuration service
     * @throws WBMPublishException
     */
    private ConfigService getConfigService() throws WBMPublishException
    {
        if (this.cfg == null)
            try
            {
                // The proxy is built on the shared admin client, so it depends on getAdminClient
                // succeeding first.
                this.cfg = new ConfigServiceProxy(this.getAdminClient());
            }
            catch (InstanceNotFoundException e)
            {
                throw new WBMPublishException(e);
            }
            catch (ConnectorException e)
            {
                throw new WBMPublishException(e);
            }
        return this.cfg;
    }

    private CommandMgr getCommandManager() throws WBMPublishException
    {
        if (null == this.cmdMgr)
            try
            {
                this.cmdMgr = CommandMgr.getCommandMgr(this.getAdminClient());
            }
            catch (CommandMgrInitException e)
            {
                throw new WBMPublishException(e);
            }
            catch (ConnectorException e)
            {
                throw new WBMPublishException(e);
            }
        return this.cmdMgr;
    }

    /**
     * Invokes a management operation on the JMX Server
     * 
     * @param agent
     *            The JMX object to which to route the management operation
     * @param opName
     *            The name of the operation
     * @param params
     *            The parameter values
     * @param signature
     *            The parameter type names
     * @throws WBMPublishException
     */
    private Object invoke(ObjectName agent, String opName, Object[] params, String[] signature)
        throws WBMPublishException
    {
        try
        {
            // Every exception, including runtime exceptions and those raised by the MBean
            // operation, reaches the caller as a WBMPublishException.
            return this.getAdminClient().invoke(agent, opName, params, signature);
        }
        catch (Exception e)
        {
            throw new WBMPublishException(e);
        }
    }

    /**
     * Runs the named admin command in the given session and returns its result as retType. A null
     * result object returns null. A result of another type throws. A null session throws
     * IllegalArgumentException before the try, so it is not wrapped.
     */
    private <ReturnType> ReturnType executeAdminCommand(Session session, String command, Class<ReturnType> retType,
        Map<String, Object> parameters, Object targetObject)
        throws WBMPublishException
    {
        if (session == null)
        {
            throw new IllegalArgumentException("Session may not be null!");
        }

        try {
	        AdminCommand cmd = this.getCommandManager().createCommand(command);
	
	        //Set the session
	        cmd.setConfigSession(session);
	
	        //Set the command parameters
	        if (parameters != null)
	        {
	            for (Map.Entry<String, Object> currParam : parameters.entrySet())
	            {
	                cmd.setParameter(currParam.getKey(), currParam.getValue());
	            }
	        }
	
	        //Set the target object
	        if (targetObject != null)
	        {
	            cmd.setTargetObject(targetObject);
	        }
	
	        //Run the command
	        cmd.execute(new CommandHistory());
	
	        CommandResult result = cmd.getCommandResult();
	        if (result == null)
	        {
	            throw new WBMPublishException("No result available for command");
	        }
	
	        if (!result.isSuccessful())
	        {
	            throw new WBMPublishException(result.getException());
	        }
	
	        Object obj = result.getResult();
	
	        if (obj == null)
	        {
	            return null;
	        }
	
	        // The check is against the concrete class. For example, asking for ArrayList.class
	        // fails here if the command returns another List implementation.
	        if (!retType.isInstance(obj))
	        {
	            throw new WBMPublishException("Command result \"" + obj + "\" produced \"" +
	                obj.getClass() +
	                "\", not " +
	                retType.getName());
	        }
	
	        return retType.cast(obj);
        }
        catch(Exception e) {
            // A WBMPublishException raised above is rethrown as is, so the messages built here are
            // not buried under a second wrapper.
            throw (e instanceof WBMPublishException) ? (WBMPublishException)e : new WBMPublishException(e);
        }
    }

    /**
     * Lists the event source IDs of all of the CEI event sources.
     * This catches all exceptions and wraps them in a WBMPublishException.
     * 
     * @throws WBMPublishException
     */
    public List<String> listCeiEventSources()
        throws WBMPublishException
    {
        // The session is discarded in the finally block whether the command succeeds or fails.
        // Errors from discard are ignored so they cannot replace the command's own result or
        // exception.
        Session readonlySession = new Session();
        Map<String, Object> parameters = new HashMap<String, Object>();
        List<String> eventSourceList = new ArrayList<String>();
        try
        {
            // If the command returns a null result, the loop throws, and the catch below turns
            // that into a WBMPublishException.
            List<?> returnedList = executeAdminCommand(readonlySession, "wbmListCeiEventSources",
                ArrayList.class, parameters, null);
            // run through the event source list and keep the String entries
            for (Object theObj : returnedList)
            {
                // Entries that are not Strings are dropped without notice.
                if (theObj instanceof String)
                    eventSourceList.add((String) theObj);
            }
        }
        catch (Exception e)
        {
            // This also wraps a WBMPublishException from executeAdminCommand, so callers find the
            // original as the cause.
            throw new WBMPublishException(e);
        }
        finally
        {
            try
            {
                getConfigService().discard(readonlySession);
            }
            catch (Exception e)
            {
            }
        }
        return eventSourceList;
    }

    /**
     * Lists the event source IDs of all of the Def event sources.
     * This catches all exceptions and wraps them in a WBMPublishException.
     * 
     * @throws WBMPublishException
     */
    public List<String> listDefEventSources()
        throws WBMPublishException
    {
        Session readonlySession = new Session();
        Map<String, Object> parameters = new HashMap<String, Object>();
        List<String> eventSourceList = new ArrayList<String>();
        try
        {
            // Same session, filtering and wrapping rules as listCeiEventSources.
            List<?> returnedList = executeAdminCommand(readonlySession, "wbmListDefEventSources",
                ArrayList.class, parameters, null);
            // run through the event source list and keep the String entries
            for (Object theObj : returnedList)
            {
                if (theObj instanceof String)
                    eventSourceList.add((String) theObj);
            }
        }
        catch (Exception e)
        {
            throw new WBMPublishException(e);
        }
        finally
        {
            try
            {
                getConfigService().discard(readonlySession);
            }
            catch (Exception e)
            {
            }
        }
        return eventSourceList;
    }

    /**
     * Lists the event source IDs of all of the MM event sources.
     * This catches all exceptions and wraps them in a WBMPublishException.
     * 
     * @param modelId
     * @param versionDate
     * @throws WBMPublishException
     */
    public List<String> listMmEventSources(String modelId, Long versionDate)
        throws WBMPublishException
    {
        Session readonlySession = new Session();
        Map<String, Object> parameters = new HashMap<String, Object>();
        // setup parameters
        parameters.put("modelID", modelId);
        // The boxed Long goes into the map as given, so a null versionDate is passed to the
        // command unchanged.
        parameters.put("versionDate", versionDate);
        List<String> eventSourceList = new ArrayList<String>();
        try
        {
            List<?> returnedList = executeAdminCommand(readonlySession, "wbmListMmEventSources",
                ArrayList.class, parameters, null);
            // run through the event source list and keep the String entries
            for (Object theObj : returnedList)
            {
                if (theObj instanceof String)
                    eventSourceList.add((String) theObj);
            }
        }
        catch (Exception e)
        {
            throw new WBMPublishException(e);
        }
        finally
        {
            try
            {
                getConfigService().discard(readonlySession);
            }
            catch (Exception e)
            {
            }
        }
        return eventSourceList;
    }

    /**
     * Registers an event source to the MM.
     * This catches all exceptions and wraps them in a WBMPublishException.
     * 
     * @param sourceId
     * @param modelId
     * @param versionDate
     * @throws WBMPublishException
     */
    public String registerEventSourceToMm(String sourceId, String modelId,
        Long versionDate) throws WBMPublishException
    {
        Session readonlySession = new Session();
        // setup parameters
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("sourceID", sourceId);
        parameters.put("modelID", modelId);
        parameters.put("versionDate", versionDate);
        String resultString = null;
        // execute the command
        try
        {
            resultString = executeAdminCommand(readonlySession, "wbmRegisterEventSourceToMm",
                String.class, parameters, null);
            // Unlike the list methods, a null result is treated as failure. The catch below then
            // wraps this exception once more.
            if (resultString == null)
                throw new WBMPublishException(
                    "registerEventSourceToMm result string was null : sourceId=" + sourceId +
                        " modelId=" + modelId + " versionDate=" + versionDate);
        }
        catch (Exception e)
        {
            throw new WBMPublishException(e);
        }
        finally
        {
            try
            {
                getConfigService().discard(readonlySession);
            }
            catch (Exception e)
            {
            }
        }
        return resultString;
    }

    public Boolean isModelInCreateNewInstancesState(String modelID, long versionDate)
        throws WBMPublishException
    {
        Object[] params = { modelID, versionDate };
        // The signature names the primitive long because it must match the operation's declared
        // parameter type, even though the Long in params is boxed.
        String[] signature = { "java.lang.String", "long" };

        return (Boolean) invoke(getLifecycleServicesAgent(), "isModelInCreateNewInstancesState", params,
            signature);
    }

    public void requestCreateNewInstancesConsumptionMode(String modelID, long versionDate)
        throws WBMPublishException
    {
        Object[] params = { modelID, versionDate };
        String[] signature = { "java.lang.String", "long" };

        // The operation's return value is ignored.
        invoke(getLifecycleServicesAgent(), "requestCreateNewInstancesConsumptionMode", params,
            signature);
    }
}
