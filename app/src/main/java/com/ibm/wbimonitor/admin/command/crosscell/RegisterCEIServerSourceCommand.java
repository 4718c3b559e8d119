package com.ibm.wbimonitor.admin.command.crosscell;

import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.beans.CeiServerSourceBean;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.EventGroupProfileList;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.RmiConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Security;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterCEIServerSourceCommand extends AbstractAdminCommand {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
	private static final String CLASS_NAME = RegisterCEIServerSourceCommand.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.crosscell.nls.Messages");

	// (Authentication) Alias name prefix
	public static final String AUTH_ALIAS_PREFIX = "MonitorEventServiceAlias_";

	// Parameter names.

	public static final String PARAMETER_NAME_ALIAS                  = "alias";
	public static final String PARAMETER_NAME_DESC                   = "desc";
	public static final String PARAMETER_NAME_LOCATION               = "location";
	public static final String PARAMETER_NAME_HOSTNAME               = "hostname";
	public static final String PARAMETER_NAME_RMIPORT                = "rmiPort";
	public static final String PARAMETER_NAME_SECURITY               = "securityEnabled";
	public static final String PARAMETER_NAME_AUTHALIAS              = "authAlias";
	public static final String PARAMETER_NAME_USERID                 = "user";
	public static final String PARAMETER_NAME_PASSWORD               = "password";
	public static final String PARAMETER_NAME_EVENT_GROUP            = "eventGroupProfileList";
	public static final String PARAMETER_NAME_CLUSTER                = "cluster";
	public static final String PARAMETER_NAME_NODE                   = "node";
	public static final String PARAMETER_NAME_SERVER                 = "server";

	// Parameter values.

	public static final String PARAMETER_VALUE_LOCAL                 = "local";
	public static final String PARAMETER_VALUE_REMOTE                = "remote";

	//	String data values from command-line options.
	private String serverAlias            = null;
	private String desc                   = null;
	private String location               = null;
	private String hostname               = null;
	private String rmiPort                = null;  // Integer
	private String authAlias              = null;
	private String userid                 = null;
	private String password               = null;
	private String eventGroupProfileList  = null;
	private String clusterName            = null;
	private String nodeName               = null;
	private String serverName             = null;

	// Boolean data values from command-line options.
	private boolean securityEnabled      = false;

	// Boolean field is true if "-location=remote" was specified on the command
	// line, otherwise the field is false.
	private boolean isRemote = false;

	// Boolean fields are true if the option value was specified on the command
	// line, otherwise the field is false.
	private boolean isUseridSpecified               = false;
	private boolean isPasswordSpecified             = false;
	private boolean isAuthAliasSpecified            = false;
	private boolean isEventGroupProfileListSpecified = false;
	private boolean isServerSpecified               = false;
	private boolean isNodeSpecified                 = false;
	private boolean isClusterSpecified              = false;
	private boolean isScopeSpecified                = false;

	// Cell name of the source event service.
	private String cellName    = null;

	// This allows us to get security information from the local cell.
	protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();

	// Cell object in the Configuration Service Connection.
	protected Cell cell = null;

	// Scopes for the Cluster, Node, and Server names specified.
	private Scope eventServiceScope = null;

	public RegisterCEIServerSourceCommand(CommandMetadata md)
	throws CommandNotFoundException
	{
		super(md);
	}

	public RegisterCEIServerSourceCommand(CommandData commandData)
	throws CommandNotFoundException, CommandLoadException
	{
		super(commandData);
	}

	/**
	 * Perform the command.
	 */
	public void execute() {
		final String METHOD_NAME = "execute";
		logger.entering(CLASS_NAME, METHOD_NAME);

		CommandResultImpl cmdResult = new CommandResultImpl();
		cmdResult.reset();

		String msg = null;

		try {

			// Every field the rest of execute reads is filled in by validate, so it must run
			// first, even if the framework has already validated.
			validate();

			AuthenticationAlias authAliasObj = null;

			// The user can reference an existing application user credential
			// via an alias (-authAlias=alias) or pass the user id and password
			// (-user=userID -password=password). If passed they will be put
			// into an application user credential alias.

			if (securityEnabled) {

				// Copying the alias credentials into userid and password must happen before the
				// event group profile lookups below, because on a remote source they open RMI
				// connections with these two fields.
				if (isAuthAliasSpecified) {
					useAuthAliasCredentials(METHOD_NAME);
				}
				else {
					// The alias is named from the source alias and is only built in memory here.
					// It reaches the configuration in registerSourceServer, and only after the
					// repository row is stored. An existing alias of that name fails the command
					// with CWMTC0504E.
					authAliasObj = createAuthAlias(serverAlias, userid, password);
					if (authAliasObj != null) {
						authAlias = authAliasObj.getAlias();
					}
				}
			}

			// If the user did not specify an eventGroupProfileList, select
			// the first one the search returns.

			if (!isScopeSpecified && !isEventGroupProfileListSpecified ) {
				// With no scope and no list name, the first list returned from any scope is used.
				// The side effect of getScopeValues replaces the cell and node/server or cluster
				// names with those of that list's scope, and those names are what gets registered.
				EventGroupProfileList eventGroupProfileList = getFirstEventGroupProfileList(null);
				this.eventGroupProfileList = eventGroupProfileList.getUniqueAttributeValue();
			}

			// If the event group profile name was specified, we must ensure
			// that it can be found in the cell.

			if (!isScopeSpecified && isEventGroupProfileListSpecified) {
				checkEventGroupProfileList( eventGroupProfileList, null );
			}
			if (isScopeSpecified && !isEventGroupProfileListSpecified) {
				EventGroupProfileList eventGroupProfileList = getFirstEventGroupProfileList(eventServiceScope);
				this.eventGroupProfileList = eventGroupProfileList.getUniqueAttributeValue();
			}
			// If the event group profile name was specified, we must ensure
			// that it can be found in the cell.
			if (isScopeSpecified && isEventGroupProfileListSpecified) {
				checkEventGroupProfileList( eventGroupProfileList, eventServiceScope );
			}
			// Check to see if this source already exists. 

			if (checkSourceServer(this.serverAlias)) {
				msg = Messages.getString("CWMTC0502E", serverAlias);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0502E", serverAlias);
				throw new CommandValidationException(msg);
			}
			else {
				registerSourceServer(authAliasObj);
			}
			msg = Messages.getString("CWMTC0511I", serverAlias);
			cmdResult.setResult(msg);
		} catch (CommandValidationException cve) {
			cmdResult.setException(cve);
		} catch (Throwable e) {
			CommandException ce = new CommandException(e);
			cmdResult.setException(ce);
		}

		setCommandResult(cmdResult);
		logger.exiting(CLASS_NAME, METHOD_NAME);
	}

	/**
	 * Get the value of a String parameter. If the value is not found or the value
	 * is zero length, the method returns null. If the value is found, it gets
	 * trimmed before returning.
	 */

	private String getParmValue(String paramName)
	throws InvalidParameterNameException
	{
		String value = null;

		// Get parameter value.
		String paramValue = (String)this.getParameter(paramName);

		boolean zeroLengthValue = true;
		if (paramValue != null) {
			if (paramValue.trim().length() > 0) {
				zeroLengthValue = false;
			}
		}

		// If value is zero-length, set value to null.
		if (zeroLengthValue) {
			value = null;
		}
		else {
			value = paramValue.trim();
		}
		return value;
	}

	/**
	 * Validates the parameter values of the command.
	 */
	@Override
	public void validate() throws CommandValidationException {
		final String METHOD_NAME = "validate";

		logger.entering(CLASS_NAME, METHOD_NAME);

		super.validate(); // Always call the super implementation first

		String msg;

		// Get and validate parameters without default values.

		serverAlias = getParmValue(PARAMETER_NAME_ALIAS);

		desc = getParmValue(PARAMETER_NAME_DESC);

        // Get parameters with alpha (String) values and validate the parameter values.

		location = getParmValue(PARAMETER_NAME_LOCATION);
		clusterName = getParmValue(PARAMETER_NAME_CLUSTER);
		nodeName = getParmValue(PARAMETER_NAME_NODE);
		serverName = getParmValue(PARAMETER_NAME_SERVER);
		eventGroupProfileList = getParmValue(PARAMETER_NAME_EVENT_GROUP);

		isRemote = false;
		// The comparison is exact and case sensitive after trimming. A missing location is null,
		// matches neither value and is rejected.
		if (PARAMETER_VALUE_REMOTE.equals(location)) {
			isRemote = true;
		}
		else if (!PARAMETER_VALUE_LOCAL.equals(location)) {
			msg = Messages.getString("CWMTC0505E");
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0505E");
			throw new CommandValidationException(msg);
		}

		// For REMOTE, Either cluster or server and node must be specified. If
		// cluster is specified, server and node should not be specified.

		isServerSpecified = serverName != null;
		isNodeSpecified   = nodeName != null;
		isClusterSpecified  = clusterName != null;

		if (isClusterSpecified && (isServerSpecified || isNodeSpecified))
		{
			msg = Messages.getString("CWMTC0582E");
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0582E");
			throw new CommandValidationException(msg);
		}
		// Applies to both locations: server and node must be given together. Combined with the
		// check above, the only accepted shapes are cluster alone, server with node, or neither.
		if (!isClusterSpecified && (!isServerSpecified && isNodeSpecified || isServerSpecified && !isNodeSpecified))
		{
			msg = Messages.getString("CWMTC0574E");
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0574E");
			throw new CommandValidationException(msg);
		}

		// A remote source needs a scope; a local one may have none, in which case no scope is
		// validated and event group lists are searched across the whole cell.
		if (isRemote) {
			if (!isClusterSpecified && (!isServerSpecified || !isNodeSpecified))
			{
				msg = Messages.getString("CWMTC0574E");
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0574E");
				throw new CommandValidationException(msg);
			}
			hostname = getParmValue(PARAMETER_NAME_HOSTNAME);

			rmiPort = getParmValue(PARAMETER_NAME_RMIPORT);

			securityEnabled = (Boolean)getParameter(PARAMETER_NAME_SECURITY);

			userid = getParmValue(PARAMETER_NAME_USERID);

			password = getParmValue(PARAMETER_NAME_PASSWORD);

			authAlias = getParmValue(PARAMETER_NAME_AUTHALIAS);

			// Generate the isSpecified Boolean field values.

			boolean isHostnameSpecified = (hostname != null);
			boolean isRmiPortSpecified  = (rmiPort != null);

			isUseridSpecified    = (userid != null);
			isPasswordSpecified  = (password != null);
			isAuthAliasSpecified = (authAlias != null);

			// Check that all required parameters were specified.

			if (!(isHostnameSpecified) || !(isRmiPortSpecified)) {
				msg = Messages.getString("CWMTC0506E");
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0506E");
				throw new CommandValidationException(msg);
			}

			if (isRmiPortSpecified) {
				boolean isRmiPortValid = true;
				try {
					// The port must parse as an int of at least 1. For example, "0", "-5" and
					// "abc" are rejected with CWMTC0507E, while no upper bound is checked.
					if (Integer.parseInt(rmiPort) < 1) {
						isRmiPortValid = false;
					}
				} catch (NumberFormatException e) {
					isRmiPortValid = false;
				}

				if (!isRmiPortValid) {
					msg = Messages.getString("CWMTC0507E");
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0507E");
					throw new CommandValidationException(msg);
				}
			}

			// Either the authAlias must be specified or both the user and
			// password should be specified for a remote source if
			// -securityEnabled is true.

			if (securityEnabled) {

				// With security enabled, exactly one form of credentials is accepted: an existing
				// authAlias, or both user and password, never a mix.
				if ( !isAuthAliasSpecified && !(isUseridSpecified && isPasswordSpecified) ) {
					msg = Messages.getString("CWMTC0508E");
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0508E");
					throw new CommandValidationException(msg);
				}

				// If authAlias was specified user/password must *not* be specified.

				if (isAuthAliasSpecified && (isUseridSpecified || isPasswordSpecified)) {
					msg = Messages.getString("CWMTC0509E");
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0509E");
					throw new CommandValidationException(msg);
				}
			}
		} 
		else {
			hostname = null;
			rmiPort = Integer.toString(-1);
			securityEnabled = false;
			isUseridSpecified = false;
			isPasswordSpecified = false;
			isAuthAliasSpecified = false;
		}

		// Validate that the Cluster, Node, and Server scopes given exist. The method
		// returns a Scope object for WAS specific scope associated with the given
		// scopes.
		// Check that cluster/node/server names can be used to fully qualify a server id

		try {
			// This must come after hostname, rmiPort, securityEnabled and the credentials are set,
			// because for a remote source validateScope connects to that cell with them. It also
			// sets cellName from the connected cell.
			if (isClusterSpecified || isServerSpecified) {
				eventServiceScope = validateScope(clusterName, nodeName, serverName);
				isScopeSpecified = true;
			}
		}
		catch (WBMManagementException e) {
			throw new CommandValidationException(e.toString());
		}

		// Set only after the scope check, since execute chooses between searching for and checking
		// a list from this flag together with isScopeSpecified.
		isEventGroupProfileListSpecified = (eventGroupProfileList != null);

		logger.exiting(CLASS_NAME, METHOD_NAME);
	}

	/**
	 * Return a Cell instance for the local cell. The Cell instance will have a
	 * reference to the local Security object.
	 */
	private Cell getCell() throws WBMManagementException {
		if (cell == null) {
			cell = Cell.getCell(configServiceConnection,getConfigSession());
		}
		return cell;
	}

	/**
	 * True when the repository already holds a source with this alias.
	 */
	private boolean checkSourceServer(String aliasName)
	throws SQLException, DataAccessException
	{
		final String METHOD_NAME = "checkSourceServer()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// See if the server exist or not.
		LifecycleAccess la = new LifecycleAccess();
		CeiServerSourceBean serverFound = la.getCeiServerSourceByAlias(aliasName);

		boolean found = false;
		if (serverFound != null) {
			found = true;
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found source CEI event service: " + serverFound);
		}
		else {
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Source CEI event service [" + aliasName + "] was not found.");
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);
		return found;
	}

	/**
	 * Order matters. The repository row is added first, then the new alias (if any) is persisted
	 * and its cell saved, then the session's configuration is saved. If the repository returns
	 * null, the command fails before any alias reaches the configuration.
	 */
	private CeiServerSourceBean registerSourceServer(AuthenticationAlias authAliasObj)
	throws SQLException, DataAccessException, WBMManagementException,
	ConfigServiceException, ConnectorException, CommandValidationException
	{
		final String METHOD_NAME = "registerSourceServer()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// Persist settings to runtime table.

		LifecycleAccess la = new LifecycleAccess();

		CeiServerSourceBean serverToRegister = new CeiServerSourceBean();

		// Set values in bean object.
		serverToRegister.setAlias(serverAlias);
		serverToRegister.setDescription(desc);
		// Short value 0 is used both for the default-server flag and for the two queue settings
		// below.
		serverToRegister.setDefaultServer(new Short("0"));
		serverToRegister.setCell(cellName);
		serverToRegister.setNode(nodeName);
		serverToRegister.setServer(serverName);
		serverToRegister.setClusterId(clusterName);
		serverToRegister.setHost(hostname);
		serverToRegister.setRmiPort(rmiPort);
		serverToRegister.setEventGroupProfileList(eventGroupProfileList);
		serverToRegister.setAuthAlias(authAlias);
        // Queue bypass and queue based configuration are both disabled.
		serverToRegister.setQueueBypassConfig(new Short("0"));
		serverToRegister.setQueueBasedConfig(new Short("0"));

		CeiServerSourceBean server = la.addOrUpdateCeiServerSource(serverToRegister);

		if (server != null) {

			// Persist the application user credentials alias updates
			// to the WAS configuration.

			// authAliasObj is null if authAlias was provided instead of userid/password.

			if (authAliasObj != null) {
				authAliasObj.persist();
				authAliasObj.getCell().save(true, true);

				// Release the WAS resources held by the alias.

				authAliasObj.closeAndLeaveWASResources();
			}

			// Save all of the configuration updates!

			Session session = getConfigSession();
			configServiceConnection.getConfigService().save(
		            session, false);

			logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CWMTC0511I", serverAlias);
		}
		else {
			String msg = Messages.getString("CWMTC0503E", serverAlias);
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0503E", serverAlias);
			throw new CommandValidationException(msg);
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);

		return server;
	}

	/**
	 * Get an application user credentials alias. This method will return null
	 * if the specified alias does not exist.
	 */

	private AuthenticationAlias getAuthAlias(String aliasName)
	throws WBMManagementException {

		final String METHOD_NAME = "getAuthAlias()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		Security security = this.getCell().getSecurity();

		logger.exiting(CLASS_NAME, METHOD_NAME);
		return security.getAuthenticationAlias(aliasName);
	}

	/**
	 * Copies the user id and password of the alias given with -authAlias into userid and
	 * password. An alias that is not found fails the command with CWMTC0500E.
	 */
	private void useAuthAliasCredentials(String methodName)
	throws WBMManagementException, CommandValidationException {
		AuthenticationAlias alias = getAuthAlias(authAlias);
		if (alias == null) {
			String msg = Messages.getString("CWMTC0500E", authAlias);
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "CWMTC0500E", authAlias);
			throw new CommandValidationException(msg);
		}
		userid = alias.getUserID();
		password = alias.getPassword();
	}

	/**
	 * Create an application user credentials alias. If the alias already
	 * exists, this method will throw a CommandValidationException. The value
	 * of the aliasSuffix argument should *not* contain the
	 * "MonitorEventServiceAlias_" string. That will be done by this method.
	 */

	private AuthenticationAlias createAuthAlias(String aliasSuffix,
			String userId, String userPassword)
	throws WBMManagementException, ConfigServiceException, 
	ConnectorException, CommandValidationException
	{
		final String METHOD_NAME = "createAuthAlias()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		AuthenticationAlias authAlias = null;
		String aliasName = AUTH_ALIAS_PREFIX + aliasSuffix;

		// See if the alias exists already, if so, throw an exception.

		if (getAuthAlias(aliasName) == null) {

			// Create an application user credentials alias.

			authAlias = this.getCell().getSecurity().createAuthenticationAlias(aliasName);
			authAlias.setUserID(userId);
			authAlias.setPassword(userPassword);
			authAlias.setDescription(Messages.getString("AUTH.ALIAS.DESCRIPTION"));

			logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CWMTC0510I", aliasName);
		}
		else {
			// Alias name exists already, throw an exception.
			String msg = Messages.getString("CWMTC0504E", aliasName);
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0504E", aliasName);
			throw new CommandValidationException(msg);
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);

		return authAlias;
	}

	/**
	 * Matches by the list's unique attribute value. With a scope, the list must also sit at
	 * exactly that WAS scope string. Without one, the first list with the name is taken and its
	 * scope names are copied into the fields. Throws CWMTC0501E or CWMTC0512E when nothing
	 * matches, so it returns only true.
	 */
	private boolean checkEventGroupProfileList( String pEventGroupProfileList, Scope serverScope )
	throws CommandValidationException {
		final String METHOD_NAME = "checkEventGroupProfileList()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// Retrieve the EventGroupProfileList specified.

		String scopeName = null;
		boolean found = false;
		ConfigServiceConnection serviceConnection = null;

		// The same connection choice is made in getFirstEventGroupProfileList and validateScope:
		// RMI to the remote cell, with user and password only when security is enabled, otherwise
		// the local connection.
		if (isRemote) {
			if (securityEnabled) {
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort, userid, password);
			}
			else {
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort);
			}
		}
		else {
			serviceConnection = configServiceConnection;
		}

		try {
			if (serverScope != null) {
				scopeName = serverScope.getWASScope();
			}

			// For local, use configServiceConnection for the Cell.

			List<?> eventGroupProfileLists = EventGroupProfileList.listAllEventGroupProfileLists(serviceConnection, getConfigSession());

			for (Iterator<?> li = eventGroupProfileLists.iterator(); li.hasNext(); ) {
				EventGroupProfileList ev = (EventGroupProfileList)li.next();
				String scope = ev.getScope().getWASScope();
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found an EventGroupProfileList [" + ev.getUniqueAttributeValue() + "] at scope [" + scope + "]");
				if (pEventGroupProfileList.equals(ev.getUniqueAttributeValue())) {
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found the specified EventGroupProfileList [" + pEventGroupProfileList + "]");
					// If scope was specified ensure it is the right scope.
					if (scopeName != null) {
						if (scopeName.equals(scope)) {
							found = true;
							break;
						}
					}
					else {
						// Locate the cell, node, server names of the scope.
						getScopeValues(scope);
						found = true;
						break;
					}
				}
			}
		}
		catch (WBMManagementException e) {
			throw new CommandValidationException(e.toString());
		}

		if (!found) {
			if (scopeName == null) {
				String msg = Messages.getString("CWMTC0501E", pEventGroupProfileList);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0501E", pEventGroupProfileList);
				throw new CommandValidationException(msg);
			}
			else {
				String msg = Messages.getString("CWMTC0512E", pEventGroupProfileList, scopeName);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, Messages.getString("CWMTC0512E", pEventGroupProfileList, scopeName));
				throw new CommandValidationException(msg);
			}
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);
		return found;
	}

	/**
	 * Returns the first list in listing order, restricted to the given scope when one is passed.
	 * An empty listing or no list at that scope fails with CWMTC0513E or CWMTC0514E, so the result
	 * is never null.
	 */
	private EventGroupProfileList getFirstEventGroupProfileList(Scope serverScope) throws CommandValidationException {
		final String METHOD_NAME = "getFirstEventGroupProfileList()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		String scopeName = null;
		ConfigServiceConnection serviceConnection = null;
		EventGroupProfileList firstEventGroupProfileList = null;

		if (isRemote) {
			if (securityEnabled) {
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort, userid, password);
			}
			else {
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort);
			}
		}
		else {
			serviceConnection = configServiceConnection;
		}

		try {
			if (serverScope != null) {
				scopeName = serverScope.getWASScope();
			}

			// For local, use configServiceConnection for the Cell.

			List<?> eventGroupProfileLists = EventGroupProfileList.listAllEventGroupProfileLists(serviceConnection, getConfigSession());

			for (Iterator<?> li = eventGroupProfileLists.iterator(); li.hasNext(); ) {
				EventGroupProfileList ev = (EventGroupProfileList)li.next();
				String scope = ev.getScope().getWASScope();
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found an EventGroupProfileList [" + ev.getUniqueAttributeValue() + "] at scope [" + scope + "]");

				// If scope was specified ensure it is the right scope.
				if (scopeName != null) {
					if (scopeName.equals(scope)) {
						firstEventGroupProfileList = ev;
						break;
					}
				}
				else {
					//  Locate the cell, node, server names of the scope.
					getScopeValues(scope);
					firstEventGroupProfileList = ev;
					break;
				}
			}
		}
		catch (WBMManagementException e) {
			throw new CommandValidationException(e.toString());
		}

		if (firstEventGroupProfileList == null) {
			if (scopeName == null) {
				String msg = Messages.getString("CWMTC0513E");
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0513E");
				throw new CommandValidationException(msg);
			}
			else {
				String msg = Messages.getString("CWMTC0514E", scopeName);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0514E", scopeName);
				throw new CommandValidationException(msg);
			}
		}

		logger.exiting(CLASS_NAME, METHOD_NAME);
		return firstEventGroupProfileList;
	}
	/* 
	 * Get the cell, node, server and cluster names from the scope given.
	 */

	private void getScopeValues(String scopeName) {
		final String METHOD_NAME = "getScopeValues()";
		logger.entering(CLASS_NAME, METHOD_NAME);

		// The scope is a server, node, cluster or cell scope.

		Pattern pattern =Pattern.compile("^WebSphere:cell=([^,]+),node=([^,]+),server=(.+)");
		// Patterns are tried from most to least specific. The node pattern's "(.+)" would also
		// match "node=n1,server=s1", and the cell pattern matches any "WebSphere:cell=" string, so
		// server scope must be tested first and cell scope last. For example,
		// "WebSphere:cell=c1,node=n1,server=s1" gives cell c1, node n1 and server s1.
		Pattern pattern2=Pattern.compile("^WebSphere:cell=([^,]+),node=(.+)");
		Pattern pattern3=Pattern.compile("^WebSphere:cell=([^,]+),cluster=(.+)");
		Pattern pattern4=Pattern.compile("^WebSphere:cell=(.+)");
		Matcher matcher = null;

		// Locate the cell, node, server names of the scope.

		matcher = pattern.matcher(scopeName);
		if (matcher.matches()) {
			cellName = matcher.group(1);
			nodeName = matcher.group(2);
			serverName = matcher.group(3);
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found server scope ["
					+ scopeName + "]");
		}
		else { // Check whether this is node scope.
			matcher = pattern2.matcher(scopeName);
			if (matcher.matches()) {
				cellName = matcher.group(1);
				nodeName = matcher.group(2);
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found node scope ["
						+ scopeName + "]");
			}
			else { // Check if this is cluster scope.
				matcher = pattern3.matcher(scopeName);
				if (matcher.matches()) {
					cellName = matcher.group(1);
					clusterName = matcher.group(2);
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found cluster scope ["
							+ scopeName + "]");
				}
				else {  // Check if this is cell scope.
					matcher = pattern4.matcher(scopeName);
					if (matcher.matches()) {
						cellName = matcher.group(1);
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Found cell scope ["
								+ scopeName + "]");
					}
				}
			}
		}
	}

	/**
	 * Checks the names in the target cell and returns the cluster or server as the scope. The node
	 * is checked before the server, so the getNode call for the server lookup returns a node. It
	 * is called only when a cluster or a server was given, so with a valid scope it returns
	 * non-null.
	 */
	private Scope validateScope(String clusterName,
			String nodeName, String serverName)
	throws CommandValidationException, WBMManagementException
	{
		final String METHOD_NAME = "validateScope";
		logger.entering(CLASS_NAME, METHOD_NAME);

		Scope scope = null;
		ConfigServiceConnection serviceConnection = null;
		String msg;

		if (isRemote) {
			if (securityEnabled) {
				if (isAuthAliasSpecified) {
					useAuthAliasCredentials(METHOD_NAME);
				}
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort,
						userid, password);
			}
			else {
				serviceConnection = new RmiConfigServiceConnection(hostname, rmiPort);
			}
		}
		else {
			serviceConnection = configServiceConnection;
		}

		Cell cell = Cell.getCell(serviceConnection, getConfigSession());
		cellName = cell.getName();

		// Validate cluster, node, server names are valid and get the Scope.

		if (isClusterSpecified) {
			Cluster cluster = cell.getCluster(clusterName);
			if (cluster == null) {
				msg = Messages.getString("CWMTC0575E", clusterName);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0575E", clusterName);
				throw new CommandValidationException(msg);
			}
			scope = cluster;
		}
		if (isNodeSpecified) {
			if (cell.getNode(nodeName) == null) {
				msg = Messages.getString("CWMTC0576E", nodeName);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0576E", nodeName);
				throw new CommandValidationException(msg);
			}
		}
		if (isServerSpecified) {
			Server server = cell.getNode(nodeName).getServer(serverName);
			if (server == null) {
				msg = Messages.getString("CWMTC0577E", serverName, nodeName);
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0577E", new Object[] {serverName, nodeName});
				throw new CommandValidationException(msg);
			}
			scope = server;
		}

		if (scope != null) {
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Scope=" + scope.getWASScope());
		}

		logger.exiting(CLASS_NAME, METHOD_NAME, scope);
		return scope;
	}
}
