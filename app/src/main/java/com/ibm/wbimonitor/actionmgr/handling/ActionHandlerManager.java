package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.wbimonitor.actionmgr.ActionManagerConstants;
import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionHandler;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogServiceUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerFactoryUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerInfoUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerInstantiationException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerManagerNotInitializedException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerUnknownException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
* This class manages the Action Handlers registered in WBI Monitor.  It handles creating
* the appropriate action handlers (based on the registry) upon initialization, and provides
* the appropriate action handler for a given action based on it's information.<br>
* <br>
* This class is implemented as a singleton.<br>
*/
public class ActionHandlerManager
{
    
    ///////////////////////////////////////////////////////////
    // copyright
    ///////////////////////////////////////////////////////////    
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";
    
    
    ///////////////////////////////////////////////////////////
    // static variables
    ///////////////////////////////////////////////////////////
    /** wslogger for this class */
    private static Logger wslogger = Logger.getLogger(ActionHandlerManager.class.getName(),
        "com.ibm.wbimonitor.actionmgr.actionmanager");
    
    /** The only instance of this singleton class. */
    private static ActionHandlerManager instance = new ActionHandlerManager();
    
    
    ///////////////////////////////////////////////////////////
    // member variables
    ///////////////////////////////////////////////////////////
    
    /** Map PK -> ActionHandler */
    private HashMap actionHandlers = null;
    
    /** Becomes true if initialized, otherwise false. */
    private boolean initSuccessful = false;
    
    
    ///////////////////////////////////////////////////////////
    // constructors and initializers
    ///////////////////////////////////////////////////////////
    
    /**
    * This method returns the only instance of this singleton class.
    *
    * @return The singleton instance.
    */
    public static ActionHandlerManager getInstance() 
    {
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager", "getInstance()",
            "Entry");
        }
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, "com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager", "getInstance()",
            "Exit: exiting normally.  Returning " + instance);
        }
        
        // The instance is created once, when the class is initialized, so every caller gets the
        // same object. Lookups through it fail until initialize() has completed.
        return instance;
    }
    
    
    /**
    * This private constructor is called when the instance is created.
    */
    private ActionHandlerManager() 
    {
        // The map starts empty here; only initialize() and getActionHandler() fill it.
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "ActionHandlerManager() constructor",
            "Entry");
        }        
        
        // Instantiate the collection of action handlers.
        this.actionHandlers = new HashMap();
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "ActionHandlerManager() constructor",
            "Exit: exiting normally.");
        }   
        
        return;
    }
    
    
    /**
    * Initializes the handler manager during server initialization.  This method uses the
    * catalog service to obtain the list of action handlers for the product from the
    * Catalog, and creates upon them the appropriate action handler.  The catalog 
    * service is used for data access, and the action handler factory instance is used
    * according to the type of the handler to create the appropriate action handler instance.
    *
    * @throws CatalogServiceUnavailableException
    *                       If the Catalog Service is not available.
    * @throws HandlerInfoUnavailableException
    *                       If the Catalog Service could not be accessed to obtain the Action
    *                       Handler information.
    * @throws HandlerFactoryUnavailableException
    *                       If the Action Handler Factory is not available.
    * @throws HandlerInstantiationException
    *                       If an Action Handler could not be instantiated.
    */
    public void initialize()
        throws CatalogServiceUnavailableException, HandlerInfoUnavailableException,
        HandlerFactoryUnavailableException, HandlerInstantiationException
    {
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initialize()",
                "Entry");
        }
        
        // Clearing comes first, so a repeated initialize() drops handlers from an earlier run. If
        // any check below throws, the map is left empty.
        if (wslogger.isLoggable(WsLevel.FINE))
        {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                "Clearing the Action Handlers");
        }
        
        // Clear the contents of the action handler collection.
        this.actionHandlers.clear();
        
        // Retrieve the ActionCatalogService.
        if (wslogger.isLoggable(WsLevel.FINE))
        {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                "Getting the Action Catalog Service");
        }
        
        ActionCatalogService catalogService = null;
        
        // Each missing dependency (catalog service, handler list, factory) is fatal. It throws
        // before any handler is created and before initSuccessful is set.
        catalogService = ActionCatalogService.getInstance();
        
        if (catalogService == null)
        {
            CatalogServiceUnavailableException caught =
                new CatalogServiceUnavailableException(
                    StaticDictionary.getString("fatal.0003"));
            if (wslogger.isLoggable(WsLevel.FINE))
            {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                    "Unable to obtain CatalogService.", caught);
            }
            
            if (wslogger.isLoggable(WsLevel.FATAL))
            {
                wslogger.logp(WsLevel.FATAL, this.getClass().getName(),
                    "initialize()", "fatal.0003");
            }
            
            throw caught;
        }        
        
        // Get the ActionHandler list from the catalog.
        if (wslogger.isLoggable(WsLevel.FINE))
        {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                "Getting the action handlers");
        }
        
        // This empty list is always replaced by the catalog's result. Only a null returned by
        // getActionHandlers() reaches the null check below.
        List actionHandlerList = new ArrayList();
        try
        {
            actionHandlerList = catalogService.getActionHandlers();
        }
        catch (CatalogException ce)
        {
	        // The CatalogException is recorded through FFDC here because the
	        // HandlerInfoUnavailableException thrown next does not carry it.
	        FFDCFilter.processException(ce, 
							   "com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager.initialize",
							   "127", this);
            throw new HandlerInfoUnavailableException();
        }
        
        if (wslogger.isLoggable(WsLevel.FINE))
        {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                "ActionHandlerList is " + AAMLogger.stringify(actionHandlerList));
        }
        
        // If no list was returned, this is an error.
        if (actionHandlerList == null)
        {
            // Only a null list is fatal. An empty list is accepted: the loop runs zero times and
            // initialization still succeeds with no handlers.
            HandlerInfoUnavailableException caught =
                new HandlerInfoUnavailableException(
                    StaticDictionary.getString("fatal.0005"));
            if (wslogger.isLoggable(WsLevel.FINE))
            {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                    "Unable to obtain ActionHandler information from CatalogService", caught);
            }
            
            if (wslogger.isLoggable(WsLevel.FATAL))
            {
                wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "initialize()",
                    "fatal.0005");
            }
            
            throw caught;
        }
        
        // Get the handler factory.
        if (wslogger.isLoggable(WsLevel.FINE))
        {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                "Getting the Action Handler Factory");
        }
        
        // The factory is checked once, before the loop, so every entry is built by the same
        // factory.
        ActionHandlerFactory handlerFactory = ActionHandlerFactory.getDefault();
        
        if (handlerFactory == null)
        {
            HandlerFactoryUnavailableException caught =
                new HandlerFactoryUnavailableException(StaticDictionary.getString("fatal.0020"));
            if (wslogger.isLoggable(WsLevel.FINE))
            {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                    "ActionHandlerFactory is not available.", caught);
            }
            
            if (wslogger.isLoggable(WsLevel.FATAL))
            {
                wslogger.logp(WsLevel.FATAL, this.getClass().getName(), 
                    "initialize()", "fatal.0020");
            }
            
            throw caught;
        }        
        
        // For each entry in the list, create the appropriate action handler.
        for (Iterator iter = actionHandlerList.iterator(); iter.hasNext();)
        {
            // Every element is cast to VOActionHandler outside the try below. An element of
            // another type throws ClassCastException and ends initialize().
            VOActionHandler actionHandlerInfo = (VOActionHandler)iter.next();
            
            // A null entry is skipped with a warning instead of failing the whole startup.
            if (actionHandlerInfo == null)
            {
                if (wslogger.isLoggable(WsLevel.FINE))
                {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                        "An entry in ActionHandlers list is null");
                }
                
                if (wslogger.isLoggable(WsLevel.WARNING))
                {
                    wslogger.logp(WsLevel.WARNING, this.getClass().getName(),
                        "initialize()", "warn.0010");
                }
                continue;
            }
            
            // Failures are caught per entry, so one bad handler does not stop the rest. A handler
            // that fails here is not put in the map. getActionHandler() tries to create it again
            // on first request.
            try
            {
                if (wslogger.isLoggable(WsLevel.FINE))
                {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                        "Creating Action Handler " + AAMLogger.stringify(actionHandlerInfo));
                }
                
                // Create the action handler.
                ActionHandler actionHandler = handlerFactory.createActionHandler(
                    actionHandlerInfo);
                
                // Entries are keyed by getId(). If two entries share an id, the later one in the
                // list replaces the earlier one.
                if (wslogger.isLoggable(WsLevel.FINE))
                {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                        "Adding Action Handler " + AAMLogger.stringify(actionHandler));
                }
                
                // Add the instantiated action handler.
                this.actionHandlers.put(actionHandlerInfo.getId(), actionHandler);
            }
            catch (Exception e)
            {
	            // actionHandlerInfo is never null here because null entries were skipped above.
	            // The entry is passed to FFDC and used in the warning arguments.
	            FFDCFilter.processException(e, 
							       "com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager.initialize",	"167",
							       this, new Object[] { actionHandlerInfo });
                // warn.0018 takes the handler name, the invocation profile and the error text, in
                // that order. The same three values are passed to the log call below.
                HandlerInstantiationException caught =
                    new HandlerInstantiationException(StaticDictionary.getString(
                        "warn.0018",
                        new Object[] {actionHandlerInfo.getName(), 
                            actionHandlerInfo.getInvocationProfile(), e.toString()}));
                
                if (wslogger.isLoggable(WsLevel.FINE))
                {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initialize()",
                        "Exception occurred while creating action handler: " +
                            actionHandlerInfo.getName(), caught);
                }
                
                // A failed handler is only a warning at startup. Besides the log entry, it is
                // recorded by changing STARTUP_CODE, and initialization carries on.
                if (wslogger.isLoggable(WsLevel.WARNING))
                {
                    wslogger.logp(WsLevel.WARNING, this.getClass().getName(),
                        "initialize()", "warn.0018", new Object[] {actionHandlerInfo.getName(), 
                            actionHandlerInfo.getInvocationProfile(), e.toString()});
                }               
                
                
                // Flag the failed handler instantiation in the startup code.
                ActionManagerConstants.STARTUP_CODE = new Integer(
                    ActionManagerConstants.STARTUP_CODE.intValue() 
                    | 1);
            }
        }
        
        // Indicate that the initialization was successful.
        this.initSuccessful = true;
        
        // initSuccessful is set even when some handlers failed to instantiate. Only the early
        // throws above leave it unchanged.
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "initialize()",
                "execution completed with warnings.");
        }
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initialize()",
                "Exit: exiting normally.");
        }  
        
        return;
    }
    
    
    ///////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////
    
    /**
    * This method returns the action handler for the specified Action.
    *
    * @param actionHandlerId The ID of the handler to be obtained.
    * 
    * @return A reference to the action handler of the specified “type”.
    *
    * @throws HandlerManagerNotInitializedException
    *                       If the Action Handler Manager could not be
    *                       initialized properly.
    * @throws HandlerUnknownException
    *                       If the specified action handler could not be found.
    * @throws HandlerInstantiationException
    *                       If an ActionHandler could not be instantiated when needed.
    */
    public ActionHandler getActionHandler(String actionHandlerId)
        throws HandlerManagerNotInitializedException, HandlerUnknownException,
        HandlerInstantiationException
    {
        // The map is checked first. On a miss the handler is created from catalog data and cached,
        // so later calls for the same id hit the map.
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getActionHandler(String)",
                "Entry: Parameter = " + actionHandlerId);
        }
        
        // Check that the action handler manager was correctly initialized.
        Object actionHandlerAsObject = null;
        
        // Until initialize() has run to the end, every lookup fails, even for ids the catalog
        // knows.
        if (this.initSuccessful == false)
        {
            HandlerManagerNotInitializedException caught =
                new HandlerManagerNotInitializedException(StaticDictionary.getString(
                    "error.0058"));
            
            if (wslogger.isLoggable(WsLevel.SEVERE))
            {
                wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    "getActionHandler(String)", "error.0058");
            }
            
            throw caught;
        }
        
        // Check the actionHandlers collection to see if the handler has been instantiated.
        actionHandlerAsObject = this.actionHandlers.get(actionHandlerId);
        
        // A miss covers ids that were not in the startup list and ids whose creation failed at
        // startup. Both are created here on demand.
        if (actionHandlerAsObject == null)
        {
            // Retrieve the data for the specified action handler and instantiate it.
            VOActionHandler actionHandlerInfo = null;
            
            try  
            {
                // Get the action handler info from the catalog service.
                actionHandlerInfo = ActionCatalogService.getInstance().
                    getActionHandlerById(actionHandlerId);
                
                // An id the catalog does not know is reported as HandlerUnknownException. The id
                // goes only into the SEVERE log arguments, not into the exception message.
                if (actionHandlerInfo == null)
                {
                    Object[] arguments = {actionHandlerId};
                    
                    HandlerUnknownException caught =
                        new HandlerUnknownException(StaticDictionary.getString(
                            "error.0059"));
                    
                    if (wslogger.isLoggable(WsLevel.FINE))
                    {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                            "getActionHandler(String)", "Invalid handlerId " + actionHandlerId, caught);
                    }
                    
                    if (wslogger.isLoggable(WsLevel.SEVERE))
                    {
                        wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                            "getActionHandler(String)", "error.0059", arguments);
                    }
                    
                    throw caught;
                }
                else
                {
                    // Instantiate the action handler.
                    if (wslogger.isLoggable(WsLevel.FINE))
                    {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                            "getActionHandler(String)", "Creating Action Handler " + 
                                AAMLogger.stringify(actionHandlerInfo));
                    }
                    
                    // The factory is fetched again here rather than reused from initialize(). Any
                    // exception from this call is turned into HandlerInstantiationException below.
                    ActionHandler actionHandler = ActionHandlerFactory.getDefault().
                        createActionHandler(actionHandlerInfo);
                    
                    // The cache key is the catalog's getId(), as in initialize(), not the id that
                    // was passed in.
                    if (wslogger.isLoggable(WsLevel.FINE))
                    {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                            "getActionHandler(String)", "Adding Action Handler " + 
                                AAMLogger.stringify(actionHandler));
                    }
                    
                    // Add the instantiated action handler.
                    this.actionHandlers.put(actionHandlerInfo.getId(), actionHandler);
                    
                    actionHandlerAsObject = actionHandler;
                }
            }      
            catch (HandlerUnknownException e)
            {
                // This is rethrown unchanged so the catch-all below does not rewrap an unknown id
                // as an instantiation failure. It must stay before catch (Exception).
                throw e;
            }
            catch (Exception e)
            {
	            FFDCFilter.processException(e, 
							       "com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager.getActionHandler",
							       "800", this, new Object[] { actionHandlerInfo });
                
                // Unlike the startup warning, this failure is SEVERE, because the caller receives
                // no handler.
                Object handlerName = (actionHandlerInfo == null) ? actionHandlerId
                    : (Object)actionHandlerInfo.getName();
                Object handlerProfile = (actionHandlerInfo == null) ? null
                    : (Object)actionHandlerInfo.getInvocationProfile();
                HandlerInstantiationException caught =
                    new HandlerInstantiationException(StaticDictionary.getString(
                        "error.0043", new Object[] {handlerName, 
                            handlerProfile, e.toString()}));
                
                if (wslogger.isLoggable(WsLevel.FINE))
                {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                        "getActionHandler(String)", "Exception occurred while creating action handler: "
                            + handlerName, caught);
                }
                
                if (wslogger.isLoggable(WsLevel.SEVERE))
                {
                    wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                        "getActionHandler(String)", "error.0043", new Object[] {handlerName,
                            handlerProfile, e.toString()});
                }
                
                throw caught;
            }
        }
        
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                "getActionHandler(String)", "Exit: exiting normally.  Return value = " +
                    actionHandlerAsObject);
        }
        
        // Values in the map only ever come from createActionHandler(), so the cast holds.
        return (ActionHandler)actionHandlerAsObject;
    }
}
