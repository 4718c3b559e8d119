/*
 * Exposes the action catalog (actions, templates, handlers and their bindings, situation events
 * and their ETAA controls, subscribed users, alerts, catalog properties, template namespaces)
 * through one object that forwards each request to a DAO taken from a DAOFactory. getInstance
 * lazily builds a shared instance, and initialize must succeed before any method that uses a DAO
 * field is called. Most public methods make one DAO call between level-guarded FINER log records
 * or AAMTr entry/exit traces. The three template-namespace methods are the exception: they read a
 * template through getActionTemplate, edit its content as Properties, and write it back through
 * setActionTemplate.
 */
package com.ibm.wbimonitor.actionmgr.catalog.service;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAction;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionDeterminerInfo;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionHandler;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionHandlerBinding;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAlert;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOSubscribedUser;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOTemplateNamespace;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.InitializationFailedException;
import com.ibm.wbimonitor.actionmgr.handling.ActionManagerUtils;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.wbimonitor.persistence.DashboardAlert;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no state beyond the factory and the DAO references it hands out. Behavior such as
 * not-found results, empty or null inputs and transactional scope is therefore decided by the DAO
 * implementations, not here.
 */
public class ActionCatalogService {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2004, 2008.";

	/**
	 * Trace handle for the static block and for the methods that use AAMTr.entry/exit instead of
	 * the JDK logger. It is registered under the same group string that wslogger uses as its
	 * resource bundle name.
	 */
	private static final TraceComponent tc = AAMTr.register( 
			ActionCatalogService.class, "com.ibm.wbimonitor.actionmgr.actionmanager");
    
	/**
	 * Assigned once in the static initializer with a resource bundle. That lets logp calls pass
	 * message keys such as error.0066, which are resolved against that bundle rather than printed
	 * as literal text.
	 */
	private static Logger wslogger;

    static {

		// Runs before wslogger is assigned two statements later, so nothing placed in this block
		// may log through wslogger. Only the AAMTr debug trace is safe here.
		if (tc.isDebugEnabled())
			AAMTr.debug(tc, "init", "Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/catalog/service/ActionCatalogService.java, mon.Action_Manager, MON61.MONSRVR 1.28");

		wslogger = Logger.getLogger(ActionCatalogService.class.getName(), "com.ibm.wbimonitor.actionmgr.actionmanager");
    }

		// Works with the singleton pattern in the getInstance() method below.
	    private static ActionCatalogService service = null;
	
	/**
	 * Creates the shared instance lazily on the first call. An initialization failure is only
	 * recorded through FFDC and the FINE log. The instance is still returned, so its DAO fields
	 * may be null, but it is not stored, so a later call retries initialization.
	 */
	public  static synchronized ActionCatalogService getInstance() {
	    	
	    // The null check and the later assignment both run under the class lock. Two threads
	    // making the first call therefore cannot each store their own instance.
	    if(service == null){
	    	ActionCatalogService instance = new ActionCatalogService();
	    	try {
				// Initialization runs on a local variable before service is set. If service were
				// assigned first, a failing initialize would leave a permanently stored instance
				// whose DAO fields were never fetched.
				instance.initialize();
				service = instance;
			} catch (CatalogException e) {
				// The failure is recorded in FFDC and logged at FINE only. The exception does not
				// reach the caller of getInstance, which receives the unstored instance built
				// above.
				FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService.initialize()", "117");
                if (wslogger.isLoggable(WsLevel.FINE)) 
                    wslogger.logp(WsLevel.FINE, ActionCatalogService.class.getName(), "initialize()", "Failed to initialize ActionCatalogService.", e);
				return instance;
			}
	    }
	    return service;
	}
	
	/**
	 * These eight DAO references stay null until initialize fills them from the factory. Every
	 * delegating method dereferences one of them, often inside its FINER entry log, so none of
	 * those methods may run on an instance whose initialize failed.
	 */
	private ActionDAO actionDAO = null;
	private ActionHandlerDAO actionHandlerDAO = null;
	private ActionPropertiesDAO actionPropertiesDAO = null;
	private ActionTemplateDAO actionTemplateDAO = null;
	/**
	 * Survives across initialize calls. Once set it is reused, so a later initialize with a
	 * different factoryType or env keeps the first factory and only re-fetches the DAOs from it.
	 */
	private DAOFactory factory = null;
	private PluggableServiceDAO pluggableServiceDAO = null;
	private SituationEventDAO situationEventDAO = null;
	private SubscribedUserDAO subscribedUsersDAO = null;
	private AlertDAO alertDAO = null;
	
    /**
     * Does no work, so getInstance can handle the initialization failure itself.
     */
    private ActionCatalogService() {
    }

	/**
	 * Builds a standalone instance that is never stored as the shared singleton. Unlike
	 * getInstance, it lets the initialization exception propagate to the caller.
	 */
	public ActionCatalogService(int factoryType, Map env) throws CatalogException {
		initialize(factoryType, env);
	}

	/**
	 * Passes factory type 1 and a null env map. getInstance relies on this overload, so changing
	 * these arguments changes which factory the shared instance is built from.
	 */
	public void initialize() throws CatalogException {
		// Using the default factory type.
		initialize(1, (Map) null);
	}

	/**
	 * Gets the factory only when none is stored yet, then asks it for all eight DAOs. An
	 * ActionManagerException from the lookup or any getter is sent to FFDC together with this
	 * instance, factoryType and env. It is then logged at FINE and SEVERE and rethrown wrapped in
	 * InitializationFailedException.
	 */
	public void initialize(int factoryType, Map env) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "initialize()", "Entry");

        try {
        	// Only do this if not already initialized. (Would be multiply initialized in the singleton situation.)
        	if (factory == null) {
                if (wslogger.isLoggable(WsLevel.FINEST)) 
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "initialize()", "Getting factory.");
                
				// If getDAOFactory throws, factory remains null, so the next initialize attempts
				// the lookup again instead of using a half-built state.
				this.factory = DAOFactory.getDAOFactory(factoryType, env); 
        	}
			
            if (wslogger.isLoggable(WsLevel.FINEST)) 
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "initialize()", "Got factory. Getting DAOs.");
                            
            // The DAOs are assigned one by one. If a getter fails partway, the earlier fields are
            // already set and the later ones keep their old values, which are null on a first
            // attempt. A retry reuses the stored factory and overwrites all eight.
            actionDAO = factory.getActionDAO();
			actionHandlerDAO = factory.getActionHandlerDAO();
			actionPropertiesDAO = factory.getActionPropertiesDAO();
			actionTemplateDAO = factory.getActionTemplateDAO();
			pluggableServiceDAO = factory.getPluggableServiceDAO();
			situationEventDAO = factory.getSituationEventDAO();
			subscribedUsersDAO = factory.getSubscribedUserDAO();
			alertDAO = factory.getAlertDAO();			
		} catch (ActionManagerException amException) {
			// The extra data array wraps factoryType in an Integer so the FFDC record shows which
			// factory type and environment map were requested.
			FFDCFilter.processException(amException
					, "com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService.initialize", "113", this,
					new Object[] { new Integer(factoryType), env });
			// This wrapper is what the caller receives. The SEVERE record below logs the bundle
			// key error.0066 with the original exception's toString as its single parameter.
			InitializationFailedException catalogException = new InitializationFailedException(amException);
            if (wslogger.isLoggable(WsLevel.FINE)) 
                wslogger.logp(WsLevel.FINE, getClass().getName(), "initialize()", "Could not initialize ActionCatalogService", catalogException);
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
                wslogger.logp(WsLevel.SEVERE, getClass().getName(), "initialize()", "error.0066", amException.toString());
            
            // Thrown only after both log records are written, so the failure is already visible in
            // the logs even if a caller catches and ignores it.
            throw catalogException;
		}
		
        if (wslogger.isLoggable(WsLevel.FINE)) 
            wslogger.logp(WsLevel.FINE, getClass().getName(), "initialize()", "Initialized ActionCatalogService.");
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "initialize()", "Exiting normally.");
	}

	/**
	 * Deletes <code>Action</code> objects from the Action Catalog.
	 * @param actionIds an array of <code>String</code> objects.  
	 * Each object is a unique identifier for an <code>Action</code> object.
	 */
	public void deleteActions(String[] actionIds) throws CatalogException {
        // The entry record stringifies the id array and reads actionDAO's class only when FINER is
        // enabled. The delete itself, including how unknown ids or an empty array are handled,
        // belongs to the action DAO.
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteActions(String[] actionIds)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName() + "\n\tactionIds=" + AAMLogger.stringify(actionIds));

        actionDAO.deleteActions(actionIds);

        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteActions(String[] actionIds)", "Exiting normally.");
	}
	
	/**
	 * Deletes <code>ActionTemplate</code> objects from the Action Catalog.
	 * @param templateIds an array of <code>String</code> objects.  
	 * Each object is a unique identifier for an <code>ActionTemplate</code> 
	 * object.
	 */
	public void deleteActionTemplates(String[] templateIds) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteTempates(String[] templateIds)", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName() + "\n\ttemplateIds= " + templateIds);
        
        // Ids go to the template DAO unchanged. This method checks neither for a null or empty
        // array nor whether actions still refer to the templates.
        actionTemplateDAO.deleteActionTemplates(templateIds);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteTempates(String[] templateIds)", "Exiting normally.");
	}

	/**
	 * Deletes the bindings between the given actions and a situation event.
	 * @param actionIds
	 * @param situationEventId
	 * @throws CatalogException
	 */
	public void deleteActionToSituationEventBindings(String[] actionIds,	String situationEventId) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteActionToSituationEventBinding(String, String)", "Entry: Parameters:\n\tactionId=" + actionIds + "\n\tsituationEventId=" + situationEventId);
        
        // Both arguments go to the situation event DAO rather than the action DAO, so these
        // binding records are removed through the same DAO that stores them in
        // setActionToSituationEventBinding.
        situationEventDAO.deleteActionToSituationEventBindings(actionIds, situationEventId);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteActionToSituationEventBinding(String, String)", "Exiting normally.");
	}
	
	/**
	 * Deletes <code>SituationEvent</code> objects from the Action Catalog.
	 *  
	 * @param situationIds an array of <code>String</code> objects.  
	 * Each object is a unique identifier for an <code>SituationEvent</code> 
	 * object.
	 * 
	 * @param deleteOrphans passed on to the situation event DAO.
	 */
	public void deleteSituationEvents(String[] situationIds, boolean deleteOrphans)
		throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSituationEvents(String[] situationIds)", "Entry: Parameters:\n\tsituationEventDAOType=" + situationEventDAO.getClass().getName() + "\n\tsituationIds=" + AAMLogger.stringify(situationIds));

        // deleteOrphans is not interpreted here. It reaches the DAO unchanged together with the id
        // array, so its meaning is fixed entirely by deleteSituationEvents in that DAO.
        situationEventDAO.deleteSituationEvents(situationIds, deleteOrphans);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSituationEvents(String[] situationIds)", "Exiting normally.");
	}

	/**
	 * Removes subscribed-user records selected by user id. The method below selects them by ETAA
	 * control id instead, and both go through the same subscribed user DAO.
	 */
	public void deleteSubscribedUserByUserId(String[] userIds) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSubscribedUserByUserId(String [] userIds)"
            		, "Entry: Parameters:\n\tSubscribedUsersDAOType=" + subscribedUsersDAO.getClass().getName() + "\n\tuserIds=" + AAMLogger.stringify(userIds));

        subscribedUsersDAO.deleteSubscribedUsersByUserId(userIds);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSubscribedUserByUserId(String [] userIds)", "Exiting normally.");
		
	}
	public void deleteSubscribedUserByEtaaCtrlId(String [] situationEventIds) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSubscribedUserByEtaaCtrlId(String [] situationEventIds)"
            		, "Entry: Parameters:\n\tSubscribedUsersDAOType=" + subscribedUsersDAO.getClass().getName() + "\n\tsituationEventIds=" + AAMLogger.stringify(situationEventIds));

        // The parameter is named situationEventIds, but the values are handed to the DAO's
        // by-EtaaCtrlId delete, so callers must pass the ids that DAO method matches on.
        subscribedUsersDAO.deleteSubscribedUsersByEtaaCtrlId(situationEventIds);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSubscribedUserByEtaaCtrlId(String [] situationEventIds)", "Exiting normally.");
		
	}
	
	/**
	 * Returns the <code>Action</code> object whose identifier is equal to 
	 * the specified <code>String</code>.
	 * @param actionId specifies a unique identifier for an <code>Action</code> 
	 * object.
	 * @return the <code>Action</code> object returned by the action DAO.
	 * @throws CatalogException if an error occurs while retrieving the
	 * <code>Action</code> object.
	 */
	public VOAction getActionByActionId(String actionId) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionByActionId(String)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName() + "\n\tid=" + actionId);
		
		// The DAO result is returned as is. This layer does not turn a missing action into an
		// exception, so callers get whatever the DAO yields for an unknown id.
		VOAction voAction = actionDAO.getActionByActionId(actionId);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionByActionId(String)", "Exiting normally. Return value = " + voAction);
		
		return voAction;
	}

	public VOAction getActionByHandlerAndTemplateIds(String handlerId, String templateId)
			throws CatalogException {
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionByHandlerAndTemplateIds(String, String)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName() + "\n\t\n\thandlerId=" + handlerId + "\n\ttemplateId=" + templateId);
        
        // Finds one action by the pair of handler id and template id. Neither id is checked here,
        // and a missing combination yields whatever the DAO returns.
        VOAction action = actionDAO.getActionByHandlerAndTemplateIds(handlerId, templateId);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionByHandlerAndTemplateIds(String, String)", "Exiting normally. Return value = " + action);            
            
        return action;
	}

	/**
	 * 
	 * @return the action determiners from the pluggable service DAO
	 * @throws CatalogException
	 */
	public List getActionDeterminers() throws CatalogException{
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionDeterminers()", "Entry: Parameters:\n\tpluggableServiceDAOType=" + pluggableServiceDAO.getClass().getName());

		// This is the only method that uses pluggableServiceDAO. The list is returned without
		// filtering or copying by this class.
		List determiners = pluggableServiceDAO.getActionDeterminers();
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionDeterminers()", "Exiting normally.  Return value = " + determiners);
        
		return determiners;
	}
	
	public VOActionHandler getActionHandlerById(String id) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerById(String)", "Entry: Parameters:\n\tactionHandlerDAOType=" + actionHandlerDAO.getClass().getName() + "\n\tid=" + id);

		// The local is named action but holds a VOActionHandler fetched by handler id.
		// getActionHandlerByType returns a list of handlers for a type instead.
		VOActionHandler action = actionHandlerDAO.getActionHandlerById(id);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerById(String)", "Exiting normally.  Return value = " + action);
        
		return action;
	}
	
	/**
	 * Returns a <code>List</code> containing all <code>VOActionHandler</code>'s
     * that handle the specified action type.
	 * @throws CatalogException
	 */
	public List getActionHandlerByType(String handlerType) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerByType(String handlerId)", "Entry: Parameters:\n\tactionHandlerDAOType=" + actionHandlerDAO.getClass().getName() + "\n\ttype=" + handlerType);
 
		// The handler type string is passed through unchanged. Matching rules, such as case or an
		// unknown type, are decided by the handler DAO.
		List handlers = actionHandlerDAO.getActionHandlerByType(handlerType);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerByType(String handlerId)", "Exit: Returning " + AAMLogger.stringify(handlers));
        
        return handlers;
	}

	/**
	 * Gets the list of all <code>VOActionHandler</code> objects. 
	 * @return the list of all <code>VOActionHandler</code> objects in the 
	 * catalog.
	 * @throws CatalogException
	 */
	public List getActionHandlers() throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlers()", "Entry: Parameters:\n\tactionHandlerDAOType=" + actionHandlerDAO.getClass().getName());
       
		// At FINER the whole handler list is stringified into the exit record, so the logging cost
		// grows with the number of handlers in the catalog.
		List handlers = actionHandlerDAO.getActionHandlers();
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlers()", "Exiting normally.  Return value = " + AAMLogger.stringify(handlers));
        
		return handlers;
	}

	/**
	 * Gets the list of all <code>VOActionHandlerBinding</code> objects associated with action.
	 * @return the list of all <code>VOActionHandlerBinding</code> objects associated with action.
	 * @throws CatalogException
	 */
	public List getActionHandlerBinding(String actionId) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerBinding()", "Entry: Parameters:\n\tactionHandlerDAOType=" + actionHandlerDAO.getClass().getName());
       
		// Reads the handler bindings of one action. These are the records that
		// setActionToHandlerBinding writes through the same handler DAO.
		List actionHandlers = actionHandlerDAO.getActionHandlerBinding(actionId);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionHandlerBinding()", "Exiting normally.  Return value = " + AAMLogger.stringify(actionHandlers));
        
		return actionHandlers;
	}
	
	public VOActionHandlerBinding getActionHandlerBindingByActionIdAndHandlerId(String actionId, String handlerId) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "etActionHandlerBindingByActionIdAndHandlerId()", "Entry: Parameters:\n\tactionHandlerDAOType=" + actionHandlerDAO.getClass().getName());
       
		// Narrows the binding lookup to one action and handler pair. The single result, or the
		// DAO's answer when no binding matches, is returned unchanged.
		VOActionHandlerBinding binding = actionHandlerDAO.getActionHandlerBindingByActionIdAndHandlerId(actionId, handlerId);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "etActionHandlerBindingByActionIdAndHandlerId()", "Exiting normally.  Return value = " + AAMLogger.stringify(binding));
        
		return binding;
	}
	
    /**
     * Returns a <code>List</code> containing all <code>VOAction</code> objects in the Action Catalog.
     * @return the rows in the action table of the Action Catalog.
     * @throws CatalogException if an error occurs while retrieving actions.
     */
	public List getActions() throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActions()", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName());
        
        // Returns every action row. As with getActionHandlers, the full list is stringified into
        // the FINER exit record when that level is on.
        List actions = actionDAO.getActions();
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActions()", "Exit: Returning " + AAMLogger.stringify(actions));

		return actions;
	}
	
	/**
	 * @param situationEventId
	 * @return List of action objects associated with the situationEventId
	 * @throws CatalogException
	 */
	public List getActionsForSituationEventId(String situationEventId) throws CatalogException 
	{
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionsForSituationEventId(String situationEventId)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName()+"\n\tsituationEventId="+situationEventId);
        
        // Selects actions by situation event id through actionDAO.getActionsForSituationEventId.
        // getActionsJoined below uses the same id with a different DAO query.
        List actions = actionDAO.getActionsForSituationEventId(situationEventId);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionsForSituationEventId(String situationEventId)", "Exit: Returning " + AAMLogger.stringify(actions));

		return actions;
	}

	/**
	 * Returns the actions joined with their bindings for the given situationEventId.
	 * @param situationEventId
	 * @return List of action objects associated with the situationEventId
	 * @throws CatalogException
	 */
	public List getActionsJoined(String situationEventId) throws CatalogException 
	{
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionsJoined(String situationEventId)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName()+"\n\tsituationEventId="+situationEventId);
        
        // The result list comes from the action DAO's joined query. Its element type is not fixed
        // by this class, since the list is raw.
        List actions = actionDAO.getActionsJoined(situationEventId);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionsJoined(String situationEventId)", "Exiting normally. Return value = " + actions);

		return actions;
	}

	/**
	 * @param id
	 * @throws CatalogException
	 */
	public VOActionTemplate getActionTemplate(String id) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplate(id)", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName() + "\n\tid=" + id);
            
		// The three namespace methods at the end of this class read their template through this
		// public method. Its FINER records therefore also appear when those methods run, and a
		// null result here makes them skip their work.
		VOActionTemplate template = actionTemplateDAO.getActionTemplateById(id);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplate(id)", "Exiting normally.  Return value = " + template);
        
		return template;
	}
	
	public VOActionTemplate getActionTemplateByName(String name) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplateByName(name)", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName() + "\n\tname=" + name);
            
		// Looks a template up by name rather than id. Uniqueness of names, and the result for an
		// unknown name, are up to the template DAO.
		VOActionTemplate template = actionTemplateDAO.getActionTemplateByName(name);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplateByName(name)", "Exiting normally. Return value = " + template);
            
		return template;
	}
	
	/**
	 * @throws CatalogException
	 */
	public List getActionTemplates() throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplates()", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName());
            
		// Returns all templates. The raw List is stringified into the exit record at FINER.
		List templates = actionTemplateDAO.getActionTemplates();
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplates()", "Exiting normally.  Return value = " + AAMLogger.stringify(templates));
			
		return templates;
	}

	/**
	 * @param handlerId the action type
	 * @throws CatalogException
	 */
	public List getActionTemplatesByType(String handlerId) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplatesByType(String)", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName() + "\n\ttype=" + handlerId);
            
		// Despite the parameter name handlerId, the value is forwarded as the template type to
		// getActionTemplatesByType in the DAO.
		List templates = actionTemplateDAO.getActionTemplatesByType(handlerId);
		
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplatesByType(String)", "Exiting normally.  Return value = " + AAMLogger.stringify(templates));
			
		return templates;
	}

	/**
	 * Returns all the ActionTemplate objects with the specified action types.
	 * @param types String array of action types
	 * @return A List of action templates
	 * @throws CatalogException
	 */
	public List getActionTemplatesByTypes(String[] types) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplatesByTypes(String[])", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName() + "\n\ttype=" + AAMLogger.stringify(types));
            
		// Takes several types in one DAO call instead of the caller looping over
		// getActionTemplatesByType. The array is passed through unchanged.
		List templates = actionTemplateDAO.getActionTemplatesByTypes(types);
		
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "getActionTemplatesByTypes(String[])", "Exiting normally.  Return value = " + AAMLogger.stringify(templates));

		return templates;
	}

	/**
	 * @throws CatalogException 
	 */
	public Properties getProperties() throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperties()", "Entry: Parameters:\n\tactionPropertiesDAOType=" + actionPropertiesDAO.getClass().getName());
		
		// Reads the catalog properties as one Properties object. setProperties writes a whole
		// Properties object back through the same DAO.
		Properties properties = actionPropertiesDAO.getProperties();
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperties()", "Exiting normally. Return value = " + properties);
		
		return properties;
	}

	/**
	 * @throws CatalogException 
	 */
	public String getProperty(String name) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperty(String)", "Entry: Parameters:\n\tactionPropertiesDAOType=" + actionPropertiesDAO.getClass().getName() + "\n\tname=" + name);
        
		// Single-key read through the properties DAO. The overload below also forwards a default
		// value.
		String property = actionPropertiesDAO.getProperty(name);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperty(String)", "Exiting normally. Return value = " + property);
        
		return property;
	}

	/**
	 * @throws CatalogException 
	 */
	public String getProperty(String name, String defaultValue) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperty(String)", "Entry: Parameters:\n\tactionPropertiesDAOType=" + actionPropertiesDAO.getClass().getName() + "\n\tname=" + name + "\n\tdefaultValue=" + defaultValue);
        
		// The default value is passed to the DAO, not applied here, so when the default replaces a
		// stored value is decided there.
		String property = actionPropertiesDAO.getProperty(name, defaultValue);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getProperty(String)", "Exiting normally. Return value = " + property);
        
		return property;
	}

	/**
	 * @param id
	 * @throws CatalogException
	 */
	public VOETAMatching getSituationEvent(String id) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEvent(String id)", "Entry: Parameters:\n\tsituationEventDAOType=" + situationEventDAO.getClass().getName() + "\n\tid=" + id);

		// Situation events are VOETAMatching objects. setSituationEvent stores them and
		// getSituationEventByExtensionName finds one by extension name.
		VOETAMatching situationEvent = situationEventDAO.getSituationEvent(id);
		
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEvent(String id)", "Exiting normally. Return value = " + situationEvent);
		
		return situationEvent;
	}

	/**Return situation event for specified extension.
	 * 
	 * @param extensionName
	 * @throws CatalogException 
	 */
	public VOETAMatching getSituationEventByExtensionName(String extensionName) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEventsByExtensionName(String extensionName)"
            			, "Entry: Parameters:\n\tsituationEventDAOType=" + situationEventDAO.getClass().getName() + "\n\textensionName=" + extensionName);

		// Returns a single VOETAMatching for the extension name. Any selection among several
		// matches happens in the DAO.
		VOETAMatching situationEvent = situationEventDAO.getSituationEventByExtensionName(extensionName);
		
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEventsByExtensionName(String extensionName)"
            			, "Exit: Returning " + AAMLogger.stringify(situationEvent));
		
        return situationEvent;
	}
	
	/**
	 * @throws CatalogException 
	 */
	public List getSituationEvents() throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEvents()", "Entry: Parameters:\n\tsituationEventDAOType=" + situationEventDAO.getClass().getName());
            
		// Returns all situation events as a raw List, stringified into the FINER exit record.
		List situationEvents = situationEventDAO.getSituationEvents();        
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "getSituationEvents()", "Exiting normally. Return value = " + AAMLogger.stringify(situationEvents));
			
		return situationEvents;
	}
	
	/** Get ETAA Controls associated with actionId
	 * @param actionId
	 * @throws CatalogException
	 */
	public List getSituationEventBindings(String actionId) throws CatalogException{
       // Traces through AAMTr instead of wslogger. It returns the ETAA controls of one action,
       // fetched with the DAO's getETAACtrl.
       AAMTr.entry(tc, "getSituationEventBindings(actionId)", new Object[] { actionId } );
       List etaaCtrls = situationEventDAO.getETAACtrl(actionId); 
       AAMTr.exit(tc, "getSituationEventBindings(actionId)", etaaCtrls);
       return etaaCtrls;
	}
	
	/** Return all ETAA Controls
	 *
	 * @throws CatalogException
	 */
	public List<VOETAACtrl> getSituationEventBindings() throws CatalogException{
	       AAMTr.entry(tc, "getSituationEventBindings()");
	       // This no-argument overload returns every ETAA control as a typed list. Its exit trace
	       // omits the result, unlike the one-argument version.
	       List<VOETAACtrl> etaaCtrls = situationEventDAO.getAllETAACtrl(); 
	       AAMTr.exit(tc, "getSituationEventBindings()");
	       return etaaCtrls;
	}
	
	/** Gets Situation Event Control Binding identified by a specific id
	 * 
	 * @param id
	 * @throws CatalogException
	 */
	public VOETAACtrl getSituationEventBinding(String id) throws CatalogException{
		AAMTr.entry(tc, "getSituationEventBinding()");
	    // Fetches one control binding by its own id, not by action or situation event id.
	    VOETAACtrl etaaCtrl = situationEventDAO.getSituationEventBinding(id); 
	    AAMTr.exit(tc, "getSituationEventBinding()");
	    return etaaCtrl;		
	}
	
	/** Gets Situation Event Control Bindings identified by VOAction.id and VOEtamMatching.id
	 * 
	 * @param actionId
	 * @param etamId
	 * @throws CatalogException
	 */
	public List<VOETAACtrl> getSituationEventBindingsByActionIdAndETAMId(String actionId, String etamId) throws CatalogException{
		AAMTr.entry(tc, "getSituationEventBindingsByActionIdAndETAMId()");
	    // Filters control bindings by both an action id and a situation event matching id. The
	    // list form allows more than one binding for the pair.
	    List<VOETAACtrl> ctrls = situationEventDAO.getSituationEventBindingsByActionIdAndETAMId(actionId, etamId); 
	    AAMTr.exit(tc, "getSituationEventBindingsByActionIdAndETAMId()");
	    return ctrls;	
	}
	
	/** Gets Situation Event Control Bindings identified by qualified situation name
	 * 
	 * @param situationName
	 * @throws CatalogException
	 */
	public List<VOETAACtrl> getSituationEventBindingsByName(String situationName) throws CatalogException{
		AAMTr.entry(tc, "getSituationEventBindingsByName()");
	    // Selects control bindings by qualified situation name. The name is passed to the DAO
	    // unchanged.
	    List<VOETAACtrl> ctrls = situationEventDAO.getSituationEventBindingsByName(situationName); 
	    AAMTr.exit(tc, "getSituationEventBindingsByName()");
	    return ctrls;	
	}
	
	public VOAlert getAlertByAlertId( String alertId ) throws CatalogException{
		
		 if( wslogger.isLoggable(WsLevel.FINER)){
			 wslogger.logp(WsLevel.FINER, getClass().getName(), "getAlertById(String alertId)",
					 "Entry: Parameters:\n\talertDAOType=" 
					 + alertDAO.getClass().getName() ); 
		 }
	
		 // Only the DAO type is written to the entry record. The alert id itself is not logged,
		 // while the found alert is stringified on exit.
		 VOAlert alert = alertDAO.getAlertByAlertId(alertId);
		 
		 if( wslogger.isLoggable(WsLevel.FINER)){
			 wslogger.logp(WsLevel.FINER, getClass().getName(), "getAlertById(String alertId)",
					 "Exiting normally.  Return value = " + AAMLogger.stringify(alert));
		 }
		 
		 return alert;
	}
	
	 /** Gets Dashboard alert by user id and alert id 
		 * 
		 * @param userId
		 * @param alertId
		 * @return DashboardAlert object matching the user id
		 * and alert id criteria
		 * @throws CatalogException
		 */
	public DashboardAlert getAlertByUserIdandAlertId( String userId, String alertId ) throws CatalogException{
			 
		 if( wslogger.isLoggable(WsLevel.FINER)){
			 wslogger.logp(WsLevel.FINER, getClass().getName(), "getAlertByUserIdandAlertId(userId,alertId)",
					 "Entry: Parameters:\n\talertDAOType=" 
					 + alertDAO.getClass().getName() ); 
		 }	
		 
		 // Unlike getAlertByAlertId, this returns the persistence DashboardAlert type and matches
		 // on both the user id and the alert id.
		 DashboardAlert alert = alertDAO.getAlertByUserIdAndAlertId(userId, alertId);
		 
		 if( wslogger.isLoggable(WsLevel.FINER)){
			 wslogger.logp(WsLevel.FINER, getClass().getName(), "getAlertByUserIdandAlertId(userId,alertId)",
					 "Exiting normally.  Return value = " + AAMLogger.stringify(alert));
		 }
		 
		 return alert;			 

    }
	
	/**
	 * @param alert
	 * @throws CatalogException
	 */
	public String setAlert( VOAlert alert ) throws CatalogException{
		
		AAMTr.entry(tc, "setAlert(alert)", new Object[]{ alert });
		
		// Returns the id string the alert DAO reports for the stored alert. The value object is
		// handed over as given.
		String id = alertDAO.setAlert(alert);

		AAMTr.exit(tc, "setAlert(alert)", id);
		
		return id;
	}
	
	/**
	 * @param action object with detail info
	 * @throws CatalogException
	 */
	public String setAction(VOAction action) throws CatalogException{
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setAction(VOAction action)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName()+"\n\taction="+action);
        
		// Returns the id the action DAO reports for the stored action. Nothing in this class fills
		// in or checks the action's fields first.
		String id = actionDAO.setAction(action);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setAction(VOAction action)", "Exiting normally. Return value = " + id);
			
		return id;
	}

	public void setActionDeterminerInfo(VOActionDeterminerInfo determinerClassInfo) throws CatalogException
	{}

	/**
	 * @param handlerId
	 * @param templateId
	 * @throws CatalogException
	 */
	public boolean setActionHandlerIdsByTemplateId(String handlerId, String templateId) throws CatalogException{
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionHandlerIdsByTemplateId(String handlerId, String templateId)", "Entry: Parameters:\n\tactionDAOType=" + actionDAO.getClass().getName()+"\n\thandlerId="+handlerId+"\n\ttemplateId="+templateId);
        
		// The DAO's boolean is returned unchanged. A false result is not turned into an exception
		// here, so callers must check it.
		boolean success = actionDAO.setActionHandlerIdsByTemplateId(handlerId, templateId);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionHandlerIdsByTemplateId(String handlerId, String templateId)", "Exit: Returning " + success);
			
		return success;
	}
	
	public void setActionHandlerInfo(VOActionHandler handler) throws CatalogException {
	}
	
	/**
	 * @param template
	 * @throws CatalogException
	 */
	public String setActionTemplate(VOActionTemplate template) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionTemplate", "Entry: Parameters:\n\tactionTemplateDAOType=" + actionTemplateDAO.getClass().getName()+"\n\tactionTemplate="+template);

		// Also the write step for the namespace methods below, which change the template content
		// and pass the whole template back through here.
		String id = actionTemplateDAO.setActionTemplate(template);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionTemplate", "Exiting normally. Return value = " + id);
			
		return id;
	}

	/**
	 * @param ctrl
	 * @param exists
	 * @throws ActionManagerException
	 */
	public String setActionToSituationEventBinding(VOETAACtrl ctrl, boolean exists) throws ActionManagerException {
	   AAMTr.entry(tc, "setActionToSituationEventBinding", new Object[] { ctrl, exists });
	   // Stores the control through the situation event DAO and returns the id it reports. The
	   // AAMTr entry trace records both arguments.
	   String id = situationEventDAO.setActionToSituationEventBinding(ctrl);
       AAMTr.exit(tc, "setActionToSituationEventBinding");   
       return id;       
	}

	/**
	 * @param properties
	 * @throws CatalogException
	 */
	public void setProperties(Properties properties) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setProperties()", "Entry: Parameters:\n\tactionPropertiesDAOType=" + actionPropertiesDAO.getClass().getName()+"\n\tproperties="+properties);

		// Writes a whole Properties object through the properties DAO. getProperties reads the
		// same store back.
		actionPropertiesDAO.setProperties(properties);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setProperties()", "Exiting normally.");
	}

	/**
	 * @param name
	 * @param value
	 * @throws CatalogException
	 */
	public void setProperty(String name, String value) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setProperty", "Entry: Parameters:\n\tactionPropertiesDAOType=" + actionPropertiesDAO.getClass().getName()+"\n\tname="+name+"\n\tvalue="+value);
        
		// Single-key write through the properties DAO. Null handling for name or value is left to
		// that DAO.
		actionPropertiesDAO.setProperty(name, value);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setProperty", "Exiting normally.");
	}

	/**
	 * @param situationEvent
	 * @return the id returned by the situation event DAO
	 * @throws CatalogException
	 */
	public String setSituationEvent(VOETAMatching situationEvent) throws CatalogException {
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setSituationEvent(VOETAMatching situationEvent)", "Entry: Parameters:\n\tsituationEventDAOType=" + situationEventDAO.getClass().getName()+"\n\tsituationEvent="+situationEvent);
            
        // Returns the id the situation event DAO reports for the stored VOETAMatching.
        String id = situationEventDAO.setSituationEvent(situationEvent);
        
		if (wslogger.isLoggable(WsLevel.FINER)) 
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setSituationEvent(VOETAMatching situationEvent)", "Exiting normally. Return value = " + id);
		
		return id;
	}
	
	   /* 
	   * Stores the given subscribed user.
	   * 
	   * @param subUser the subscribed user
	   *  
	   */
	public void setSubscribedUser(VOSubscribedUser subUser) throws CatalogException{
		
		AAMTr.entry(tc,"setSubscribedUser(subUser)", subUser );
		
		// No value is returned, so a caller that needs the stored record reads it back with
		// getSubscribedUser or one of the list queries.
		subscribedUsersDAO.setSubscribedUser( subUser );
		
		AAMTr.exit(tc, "setSubscribedUser(subUser)");
		
	}
	
	/**
	 * @return List of subscribed users associated with an etaaCtrlId
	 * @throws CatalogException
	 */
	public List<VOSubscribedUser> getSubscribedUsersByEtaaCtrlId(String etaaCtrlId) throws CatalogException {

		final String methodName = "getSubscribedUsersByEtaaCtrlId(etaaCtrl)";

		AAMTr.entry(tc, methodName);

		// The DAO returns a raw List, which is returned here as List<VOSubscribedUser> without
		// checking the element types.
		List subscribedUsers = subscribedUsersDAO.getSubscribedUsersByEtaaCtrlId(etaaCtrlId);
		
		AAMTr.exit(tc, methodName);

		return subscribedUsers;
	}
	
	   /* 
	   * This method will be called to return a specific subscribed user 
	   * 
	   * @param actionId
	   * @param userId
	   * 
	   * @return VOSubscriberUser Pojo
	   *  
	   */
	public VOSubscribedUser getSubscribedUser(String actionId, String userId) throws CatalogException{
		
		final String methodName = "getSubscribedUser(String actionId, String etaMatchIdSting userId)";
		
		AAMTr.entry(tc, methodName);
		
		// Finds one subscription for the pair of action id and user id.
		VOSubscribedUser subUser = subscribedUsersDAO.getSubscribedUser(actionId, userId);
		
		AAMTr.exit(tc, methodName);
		
		return subUser;
		
	}
	
	
	/**
	 * @return List of subscribed users associated or subscribed with a userid
	 * @throws CatalogException
	 */
	public List<VOSubscribedUser> getSubscribedUsersByUserId(String userId) throws CatalogException {

		AAMTr.entry(tc,"getSubscribedUsersByUserId(userId)", new Object[] { userId } );

		// Returns every subscription of one user. The user id is recorded in the entry trace.
		List subscribedUsers = subscribedUsersDAO.getSubscribedUsersByUserId(userId);
		
		AAMTr.exit(tc,"getSubscribedUsersByUserId(userId)");

		return subscribedUsers;
	}

    /**
     * Bind the action to an action handler.
     * @throws CatalogException
     */
    public void setActionToHandlerBinding( String actionID, String handlerID) throws CatalogException {
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionToHandlerBinding(actionId, handlerId)", "Entry: Parameters:" + "actionId=" + actionID + " handlerId=" + handlerID);
        
        // The DAO method is setActionHandlerBinding. getActionHandlerBinding and
        // getActionHandlerBindingByActionIdAndHandlerId read these bindings back.
        actionHandlerDAO.setActionHandlerBinding( actionID, handlerID);
        
        if (wslogger.isLoggable(WsLevel.FINER)) 
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionToHandlerBinding(actionId, handlerId)", "Exiting normally.");
    }
    
    /**
     * Get a list of xml namespaces and their respective descriptions for the
     * action template identified by the passed in actionTemplateId
     * @param actionTemplateId: the id of the action template that the desired namespaces
     * should be retrieved from
     * @return Returns a list of VOTemplateNamespace objects
     * @throws ActionManagerException
     */
    public List<VOTemplateNamespace> getNamespacesForTemplate(String actionTemplateId) throws ActionManagerException {
        // A template that does not exist produces an empty list rather than null or an exception.
        VOActionTemplate actionTemplate = getActionTemplate(actionTemplateId);
        List<VOTemplateNamespace> namespaceProperties = new ArrayList<VOTemplateNamespace>();
        
        if (null != actionTemplate) {
	        // Parses the template's content into Properties. The null second argument is passed to
	        // ActionManagerUtils as is.
	        Properties properties = ActionManagerUtils.getActionTemplateProperties(actionTemplate, null);
	        
	        // Properties is a Hashtable, whose key set has no defined order, so the returned
	        // namespaces come in no particular order.
	        for (Iterator it = properties.keySet().iterator(); it.hasNext(); ) {
	        	String key = (String) it.next();
	        	// Only keys with the literal prefix namespaces count, and the prefix is stripped.
	        	// For example, key namespacesfoo with value bar gives namespace foo and
	        	// description bar. A key that is exactly namespaces gives an empty namespace.
	        	if (key.startsWith("namespaces")) {
	        		String namespace = key.substring("namespaces".length());
	        		String description = properties.getProperty(key);
	        		
	        		namespaceProperties.add(new VOTemplateNamespace(actionTemplateId, namespace, description));
	        	}
	        }
        }
        
        return namespaceProperties;
    }
    
    /**
     * Deletes the passed in xml namespace entries from the action template
     * identified by the passed in actionTemplateId
     * @param namespaces: array of xml namespaces to delete
     * @param actionTemplateId: the id of the action template that the namespaces
     * are to be deleted from
     * @throws ActionManagerException
     */
    public void deleteTemplateXMLNamespace(String[] namespaces, String actionTemplateId) throws ActionManagerException {
        VOActionTemplate actionTemplate = getActionTemplate(actionTemplateId);
        
        // If the template is missing, the call does nothing and persists nothing, without
        // reporting it.
        if (null != actionTemplate) {
        	Properties properties = ActionManagerUtils.getActionTemplateProperties(actionTemplate, null);
        	
        	// namespaces must not be null, because the enhanced for loop dereferences it. Names
        	// that are not present are ignored, since Properties.remove simply returns null for
        	// them.
        	for (String namespace : namespaces) {
        		// Rebuilds the key with the same prefix that getNamespacesForTemplate strips, so
        		// passing back the namespace strings it returned removes exactly those entries.
        		properties.remove("namespaces" + namespace);
        	}
        	
        	// The whole content is re-serialized from properties, so all other template properties
        	// are written back too. Without setContent the removals would only change this local
        	// Properties object.
        	actionTemplate.setContent(ActionManagerUtils.getContentBytes(properties));
        	// Persisting goes through setActionTemplate, so the template DAO stores the full
        	// template including the rewritten content.
        	setActionTemplate(actionTemplate);
        }
    }
    
    /**
     * Write the passed in xml namespace (and description) into the content of the
     * action template identified by the passed in actionTemplateId using the same
     * syntax as a properties object
     * @param namespace: the xml namespace
     * @param description: the description of the xml namespace
     * @param actionTemplateId: a unique ID that identifies which action template the
     * namespace is to be written into
     * @throws ActionManagerException
     */
    public void setNamespaceForTemplate(String namespace, String description, String actionTemplateId) throws ActionManagerException {
        VOActionTemplate actionTemplate = getActionTemplate(actionTemplateId);
        
        if (null != actionTemplate) {
        	Properties properties = ActionManagerUtils.getActionTemplateProperties(actionTemplate, null);
        	
        	// put replaces an existing description for the same namespace. A null description
        	// makes Hashtable.put throw NullPointerException before anything is stored.
        	properties.put("namespaces" + namespace, description);
        	
        	// Same write-back as deleteTemplateXMLNamespace: serialize the properties, set them as
        	// content, then store the template through setActionTemplate.
        	actionTemplate.setContent(ActionManagerUtils.getContentBytes(properties));
        	setActionTemplate(actionTemplate);
        }
    }
}
