/*
 * Starts the action management components and then turns each incoming Common Base Event into
 * executed actions. getInstance hands out one eagerly created controller that holds no state of
 * its own; start and onEvent fetch the component singletons afresh on every call. start
 * initializes the catalog service, then the determination manager, then the action handler
 * manager, and returns false at the first missing instance or caught failure. onEvent asks the
 * determination manager for a determiner that matches the event, gets the list of catalog actions
 * from it, and builds and executes each one through the action factory. The failures each method
 * catches are logged and sent to FFDC and end the method early, so a caller learns of them only
 * through start's false result and not at all from onEvent.
 */
package com.ibm.wbimonitor.actionmgr.controller;

import com.ibm.wbimonitor.actionmgr.ActionFactory;
import com.ibm.wbimonitor.actionmgr.ExecutableAction;
import com.ibm.wbimonitor.actionmgr.catalog.service.ActionCatalogService;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAction;
import com.ibm.wbimonitor.actionmgr.determination.ActionDeterminationManager;
import com.ibm.wbimonitor.actionmgr.determination.EventToActionDeterminer;
import com.ibm.wbimonitor.actionmgr.exception.CannotGetActionWithEventException;
import com.ibm.wbimonitor.actionmgr.exception.CannotGetCatalogServiceException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogServiceUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.DeterminationException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerFactoryUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerInfoUnavailableException;
import com.ibm.wbimonitor.actionmgr.exception.HandlerInstantiationException;
import com.ibm.wbimonitor.actionmgr.exception.NoDeterminerException;
import com.ibm.wbimonitor.actionmgr.handling.ActionHandlerManager;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * <p>This class is the external interface to action management for the WebSphere Business Monitor system. It is
 * a singleton class. The controller starts the action system components (catalog service, determination
 * manager and action handler manager) and does no event processing work itself.
 * <p>A CBE event that arrives for processing is passed to the event to action determiner obtained from the
 * determination manager, and each action it determines is executed.
 */
public class ActionManagementController {
	/** Copyright notice */
	private static final String COPYRIGHT = 
		"Licensed Material - Property of IBM " + 
		"5724-M24 " + 
		"(c) Copyright IBM Corp. 2005. All rights reserved.  " + 
		"US Government Users Restricted Rights - " + 
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + 
		"Contract with IBM Corp.";  

	/** WebSphere Logger Instance */
	private static Logger wslogger = Logger.getLogger(ActionManagementController.class.getName(), 
			"com.ibm.wbimonitor.log.i18n.actionmanager");
	
	/** CBE property name holding the business situation name */
	private static String BUSINESS_SITUATION_NAME = "BusinessSituationName";

	/** Singleton Instance of ActionManagementController */
	private static final ActionManagementController CONTROLLER_INSTANCE = new ActionManagementController();

	/** Classname for logging */
	private static final String CLASSNAME = ActionManagementController.class.getName();
	
	/**
	 * Private default constructor so class cannot be instantiated from outside.
	 */
	private ActionManagementController() 
	{

	}
	
	/**
	 * Get a singleton instance of the action management controller.
	 * 
	 * @return singleton instance of ActionManagementController
	 */
	public static ActionManagementController getInstance() 
	{
		// The instance is created during class initialization, which the JVM runs only once, so
		// this method needs no locking and every caller gets the same object. That field is
		// initialized before CLASSNAME, so code added to the private constructor would still see
		// CLASSNAME as null.
		if (wslogger.isLoggable(WsLevel.FINER)) 
		{
			wslogger.logp(WsLevel.FINER, CLASSNAME, "getInstance()", "Entry: ");
		}
		
		if (wslogger.isLoggable(WsLevel.FINER)) 
		{
			wslogger.logp(WsLevel.FINER, CLASSNAME, "getInstance()", "Exit");
		}
		return CONTROLLER_INSTANCE;
	}
	
	/**
	 * Start the Action Management system.
	 * @return true if started 
	 */
	public boolean start() 
	{
		if (wslogger.isLoggable(WsLevel.FINER)) 
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Entry");
		}
		
		// Get the catalog service and initialize it
		boolean started = true;
		// started is never reassigned, and every failure path below returns false directly, so the
		// final return is reached only after all three components have been obtained and
		// initialized.
		ActionCatalogService catalog = ActionCatalogService.getInstance();
		
		if (wslogger.isLoggable(WsLevel.FINE)) 
		{
			wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Got catalog service instance");
		}
		// A missing catalog stops start before the other components are touched. They depend on
		// it: the determination manager's initialize can report CannotGetCatalogServiceException,
		// and the handler manager's initialize can report CatalogServiceUnavailableException, so
		// the catalog must be initialized first.
		if (catalog == null) 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Unable to get catalog service instance");
			}
			// The FATAL and SEVERE calls pass a message key rather than text. Because wslogger was
			// created with a resource bundle name, the key is looked up in that bundle when the
			// record is formatted, and any e.toString() or situation name passed with it fills the
			// message parameter.
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0007");
			}
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}
		try 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "calling initialize for catalog service");
			}
			// Only CatalogException is caught around this call, so any other exception from
			// initialize propagates out of start to the caller instead of producing a false
			// result.
			catalog.initialize();
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "catalog service has been successfully initialized");
			}
		}
		catch (CatalogException e) 
		{
			// FFDCFilter records the exception for first-failure data capture, together with the
			// source method name, a probe id and this object. Each later catch block follows the
			// same pattern before it logs.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "109",this); 
            if (wslogger.isLoggable(WsLevel.FINE)) 
            {
            	 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
            }
			
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0012", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			// Returning here leaves the determination manager and the handler manager
			// uninitialized.
			return false;
		}
		
		// Get the determination manager instance and initialize it
		ActionDeterminationManager determiner = ActionDeterminationManager.getInstance();
		if (wslogger.isLoggable(WsLevel.FINE)) 
		{
			wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Successfully got determination manager");
		}
		
		if (determiner == null) 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Unable to get determination manager instance");
			}
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0013");
			}
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}
		try 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "About to initialize determination manager");
			}
			// The catch clauses after this try are checked in order, so the specific exceptions
			// each get their own message key, and the final Exception catch handles only what they
			// miss. Because that catch also takes runtime exceptions, this step ends in a false
			// result rather than an exception for anything initialize throws that is an Exception.
			determiner.initialize();
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Successfully initialized determination manager");
			}
		}
		catch (CannotGetCatalogServiceException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "129",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0014",  e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			return false;
		}
		catch (NoDeterminerException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "135",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0008", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			return false;
		}
		
		catch (DeterminationException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "141",this); 
			
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0015", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			return false;
		}
		
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "147",this); 
			
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0016", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			return false;
		}
		
		// Get the action handler manager and initialize it
		ActionHandlerManager handlerManager = ActionHandlerManager.getInstance();
		if (wslogger.isLoggable(WsLevel.FINE)) 
		{
			wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Successfully got action handler manager instance");
		}
		
		// Earlier steps are not undone when this step fails: the catalog service and the
		// determination manager stay initialized even though start returns false.
		if (handlerManager == null) 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Unable to get action handler manager instance");
			}
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0017");
			}
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}
		try 
		{
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "About to initialize action handler manager");
			}
			// As in the determination step, the final Exception catch below turns any other
			// exception from initialize, runtime ones included, into a false result.
			handlerManager.initialize();
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", "Successfully initialized action handler manager");
			}
		}
		catch (CatalogServiceUnavailableException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "168",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				// This uses the same message key as the missing catalog instance at the start of
				// the method, with the exception text as its parameter.
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0007", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			
			return false;
		}
		catch (HandlerInfoUnavailableException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "174",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0009", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}
		catch (HandlerFactoryUnavailableException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "180",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0020", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}
		catch (HandlerInstantiationException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "186",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0011", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
		}			
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.start", "192",this); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "start()", "fatal.0018", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "start()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
			}
			return false;
			
		}
        if (wslogger.isLoggable(WsLevel.FINER)) 
        {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "start()", "Exit");
        }
		// The value returned here is always true, because every failure has already returned
		// false.
		return started;
	}
	
	/**
	 * Handles a received CBE event: the event to action determiner for the event is obtained from the
	 * determination manager and every action it determines for the event is executed.
	 * 
	 * @param event action service event
	 */
	public void onEvent(CommonBaseEvent event) 
	{
		// The isLoggable guard means AAMLogger.stringify turns the event into text only when FINER
		// is enabled. Every other log call in the class is guarded the same way, so its message is
		// built only when its level is on.
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Entry: Parameters are: \n\tevent: " + AAMLogger.stringify(event));
		}
		// situationName is used only in diagnostics, as FFDC extra data and as the parameter of
		// some SEVERE messages. It plays no part in choosing or running actions.
		String situationName= null;
		
		try 
		{
            if (wslogger.isLoggable(WsLevel.FINEST)) 
            {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "setting situation name from cbe event");
            }
            // The property value is cast to String. Only CEIAccessLayerException from this lookup
            // is caught, and when it occurs the event is still processed, using a placeholder
            // name.
            situationName = (String)CBEUtil.getCbeProperty(event, BUSINESS_SITUATION_NAME).getValue();
            
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                 wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "situation name set to: " + situationName);
            }
		}
		catch (CEIAccessLayerException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "221",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			// From here on the placeholder text is what appears in FFDC data and in the error.0096
			// and error.0049 messages for this event.
			situationName = "No Business Situation Name Found";
		}
		
		// The determination manager is fetched again for each event rather than kept in a field. A
		// null ends processing before any determiner or action is looked up.
		ActionDeterminationManager determinationManager = ActionDeterminationManager.getInstance();
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Successfully got determination manager");
        }

		if (determinationManager == null) 
		{
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "onEvent()", "fatal.0013");
			}
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", "Unable to get determination manager instance");
			}
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			return;
		}
	
		EventToActionDeterminer deterimer = null;
		try 
		{
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "About to get event to action determiner");
            }
			// The manager chooses the determiner from the event itself. Each catch below ends
			// onEvent with no action executed, and only CannotGetActionWithEventException puts the
			// situation name in its SEVERE message; the others pass the exception text.
			deterimer = determinationManager.getEventToActionDeterminer(event);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Successfully got event to action determiner");
            }
		}
		catch (CannotGetCatalogServiceException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "239",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "onEvent()", "fatal.0007", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
		catch (CannotGetActionWithEventException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "245",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
			{
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0096", situationName);
			}
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
		catch (DeterminationException e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "251",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
			{
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0097", e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
		catch (Exception e) 
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "257",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
			{
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0098", e.toString());
			}
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
		
		// If no determiner was found for the event
		if (deterimer == null) 
		{
			// A null determiner returned without an exception also ends processing, before any
			// action list is requested.
			if (wslogger.isLoggable(WsLevel.FATAL)) 
			{
				wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "onEvent()", "fatal.0019");
			}
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", "Unable to get determination manager instance");
			}
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			return;
		}
		
		// Get the list of actions for the event
		try 
		{
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "About to get the executable action set");
            }
			// The action list comes from the same event the determiner was chosen for. The loop
			// below treats each element as a VOAction from the catalog.
			List actions = deterimer.getActionSet(event);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Successfully got the executable action set");
            }
			
			// If no action set was returned
			if (actions == null) 
			{
                // A null list is logged as an error, but an empty list is not: it skips the loop
                // and onEvent ends normally with only the exit trace.
                if (wslogger.isLoggable(WsLevel.SEVERE)) 
                {
                    wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0050");
                }

                if (wslogger.isLoggable(WsLevel.FINE)) {
					wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", "Failed to get action set from determiner");
				}
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
				}
				return;
			}
			
			// No iterator over the actions so return
			Iterator i = actions.iterator();
			// A null iterator ends processing quietly, with only a FINEST trace and no error
			// message, unlike the null-list case above.
			if (i == null) 
			{
                if (wslogger.isLoggable(WsLevel.FINEST)) 
                {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Action set iterator was null");
                }
                
                if (wslogger.isLoggable(WsLevel.FINER)) 
                {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
                }
				return;
			}
			
			// Iterate over each action and execute it
			while (i.hasNext()) 
			{
				// Build the executable action for the determined action
				VOAction voAction = (VOAction)i.next();
				// The cast to VOAction above and this factory call sit outside the per-action try.
				// A ClassCastException or a factory exception therefore reaches the outer catch
				// and ends the loop, so the remaining actions in the list are not executed.
				ExecutableAction action = (ExecutableAction)ActionFactory.getAction(voAction);
				
			    // A null from the factory skips only this action. For example, with actions A, B
			    // and C where the factory returns null for B, A and C are still executed and a
			    // single error.0049 message names the situation.
			    if (action == null) 
				{
                    if (wslogger.isLoggable(WsLevel.SEVERE)) 
                    {
                        wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0049", situationName);
                    }

					if (wslogger.isLoggable(WsLevel.FINEST)) 
					{
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Action service is null");
					}
					continue;
				}
				
				// Execute the action
				try 
				{
				    // The FINEST trace calls getActionInfo on the action. It sits inside the try,
				    // so an exception there is handled like an execute failure and this action is
				    // not executed.
				    if (wslogger.isLoggable(WsLevel.FINEST))
			        {
			            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "About to execute action service: " + action.getActionInfo().getName() + " templateId: " + action.getTemplateId() + " handlerId: " + action.getHandlerId());
			        }
					// Every action in the list receives the original event object.
					action.execute(event);
					
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "onEvent()", "Executed action service");
					}
				}
				catch (Exception e)
				{
					// Catch any exceptions from action execution.
					FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "298",this, new Object[] {  situationName, action }); 
                    // The per-action catch lets the loop go on. For example, with A, B and C where
                    // B's execute throws, A and C still run, and B is reported through FFDC with
                    // the situation name and the action as extra data.
                    if (wslogger.isLoggable(WsLevel.SEVERE)) 
                    {
                        wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0099", e.toString());

                    }
					
				    if (wslogger.isLoggable(WsLevel.FINE))
		            {
		                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
		            }
				}
			}
		}
		catch (DeterminationException e) 
		{
			// This catch covers a DeterminationException from getActionSet or from another call in
			// this try that throws it. Actions that already ran before the exception stay
			// executed.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "304",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
			{
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0097", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
		catch (Exception e) 
		{
			// Any other exception, such as a failed cast of a list element, ends processing here.
			// Actions already executed are not reversed, and later ones in the list do not run.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.controller.ActionManagementController.onEvent", "310",this, new Object[] {  situationName }); 
			if (wslogger.isLoggable(WsLevel.SEVERE)) 
			{
				wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onEvent()", "error.0099", e.toString());
			}
			
			if (wslogger.isLoggable(WsLevel.FINE)) 
			{
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onEvent()", e.toString(), e);
			}
			
			if (wslogger.isLoggable(WsLevel.FINER)) 
			{
				wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
			}
			
			return;
		}
        // This is reached after the loop ends normally, including when the list was empty or every
        // action was skipped or failed on its own.
        if (wslogger.isLoggable(WsLevel.FINER)) 
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onEvent()", "Exit");
		}
	}
}
