package com.ibm.wbimonitor.actionmgr.catalog.dblayer;

import com.ibm.wbimonitor.actionmgr.catalog.service.SituationEventDAO;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.SQLProblemFoundException;
import com.ibm.wbimonitor.actionmgr.util.UUID;
import com.ibm.wbimonitor.persistence.ETAACtrl;
import com.ibm.wbimonitor.persistence.ETAMatch;
import com.ibm.wbimonitor.persistence.MonitorActionManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * <p> Database-layer implementation of SituationEvent data access objects.
 */
public class DBLayerSituationEventDAO extends AbstractDBLayerDAO implements SituationEventDAO {

    /**
     * Every public method in this class follows the same pattern: open a MonitorActionManager, do
     * one operation, and close it in finally. Any Exception from the operation is wrapped in
     * SQLProblemFoundException, and a failure to close is only logged.
     */
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2007.";

    /**
     * Standard logger object for the wbim actionmanager package.
     */
    private static Logger wslogger = Logger.getLogger(
            DBLayerSituationEventDAO.class.getName(),
            "com.ibm.wbimonitor.actionmgr.actionmanager"); ////$NON-NLS-1$

    /**
     * Default constructor.
     */
    public DBLayerSituationEventDAO() {
    }

    /**
     * @param connection
     * @param schemaName
     */
    public DBLayerSituationEventDAO(Connection connection, String schemaName) {
        // The connection and schema name are handed unchanged to AbstractDBLayerDAO.
        super(connection, schemaName);
    }
    
    /** 
     * Deletes one or more bindings between a single situation event and multiple actions from the catalog.
     * Errors while deleting are logged and rethrown as a SQLProblemFoundException.
     * 
     * @param actionIds an array of the action ids to unbind.
     * @param situationEventId the ETAMatching id whose bindings are deleted.
     * 
     * @throws NullPointerException if either actionIds or situationEventId is null.
     */
    public void deleteActionToSituationEventBindings(
            String[] actionIds,
            String situationEventId)
            throws CatalogException {
        
    	// Both arguments are checked before any connection is opened, so a null argument never
    	// reaches the data source.
    	if (actionIds == null) {
    	  throw new NullPointerException("actionId"); ////$NON-NLS-1$
    	}
    	
        if (situationEventId == null) {
            throw new NullPointerException("situationEventId"); ////$NON-NLS-1$
        }
 
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            
            // Bindings are removed one action at a time on a single connection. If one removal
            // throws, the loop ends and the remaining actions keep their bindings, while the ones
            // already removed stay removed. An empty actionIds array opens and closes a connection
            // and removes nothing.
            for (int i = 0; i < actionIds.length; i++) {
                // The false argument is passed to the manager unchanged on every call.
                manager.removeSituationEventBindingsById(situationEventId, actionIds[i], false);
            
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(),
                            "deleteActionToSituationEventBinding(String, String)", //$NON-NLS-1$
                            "Deleted binding, actionid = " + actionIds[i] + " etamatchingId=" + situationEventId + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
            }
        }
        catch (Exception t)
        {
            // Like the other methods in this class, this handler records and logs the failure
            // and then throws, so callers learn that a binding failed to be removed.
            FFDCFilter.processException (t, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.deleteActionToSituationEventBindings",  "72", this, new Object[] { actionIds, situationEventId });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                     "deleteActionToSituationEventBinding(String, String)", "Failed to delete binding, actionid = " + actionIds + " etamatchingId=" + situationEventId + ".\n", sqle); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            
            // The situation event id and the exception text are the two placeholder values for the
            // SEVERE bundle message below.
            Object[] parms = { situationEventId, t.toString() };
            
            // "error.0095" is a message key that the logger looks up in its resource bundle. The
            // parms array fills the key's placeholders in order, first the situation event id and
            // then the exception text.
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, getClass().getName(),
                        "deleteActionToSituationEventBinding(String, String)", "error.0095", parms);
            }
            throw sqle;
        }
        finally
        {
            try {
                // The manager stays null when connectToAAMDataSource itself throws, so there is
                // nothing to close. A close failure is only logged, which keeps it from hiding the
                // exception already on its way out of the catch block.
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "deleteActionToSituationEventBinding(String, String)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
    }
    
    /**
     * Deletes the situationEvent with situationEvent.id equal to the specified id.
     * 
     * @param id  the id of the situationEvent object to be deleted.
     * @param cascade Whether or not to do a cascading delete
     * 
     * @throws CatalogException if error occurs when deleting object.
     * @throws NullPointerException if id is null.
     */
    private void deleteSituationEvent(String id, boolean cascade)
            throws CatalogException {
        // Entry tracing runs before the null check, so a null id is traced as "null" before the
        // NullPointerException is thrown.
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, getClass().getName(),
                    "deleteSituationEvent(String id)", "Entry: Parameter id= " + id); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // Checked before connecting, so a null id never opens a connection.
        if (id == null) {
            throw new NullPointerException("id"); //$NON-NLS-1$
        }

        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            
            //delete the SituationEvent
            manager.deleteSituationById(id, cascade);
            
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(),
                        "deleteSituationEvent(String id)", "Deleted ETAMatching, id = " + id + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.deleteSituationEvent",  "99", this, new Object[] { id });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                     "deleteSituationEvent(String id)", "Failed to delete ETAMatching, id = " + id + ".\n", sqle); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
            
            // The id and the exception text fill the placeholders of the "error.0095" bundle
            // message.
            Object[] parms = { id, t.toString() };
            
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, getClass().getName(),
                        "deleteSituationEvent(String id)", "error.0095", parms);
            }
            
            // The wrapped exception is thrown only after FFDC and both log levels have recorded
            // it. The finally block still closes the connection before the exception leaves the
            // method.
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "deleteSituationEvent(String id)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        // This exit trace is reached only when the delete succeeds. A thrown exception skips it.
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteSituationEvent(String id)", "Exiting normally"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Deletes all of the objects with id included in the 
     * specified array of identifiers.
     * 
     * @param ids  the array of ids of the situation events to be deleted.
     * @param cascade whether or not to do a cascading delete
     * 
     * @throws CatalogException if error occurs when deleting object.
     * @throws NullPointerException if ids is null.
     */
    public void deleteSituationEvents(String[] ids, boolean cascade)
            throws CatalogException {
        // A null array is rejected before any delete is attempted, so nothing is deleted.
        if (ids == null)
        {
            throw new NullPointerException("situationIds"); //$NON-NLS-1$
        }
        
        CatalogException ce = null;
        
        // Every id is attempted, even after an earlier one has failed. A failure on one id never
        // stops the rest from being deleted, and deletions that already succeeded are not undone.
        for (int i = 0; i < ids.length; i++)
        {
            try {
             // Each id gets its own connection through deleteSituationEvent. A null element throws
             // NullPointerException, which the CatalogException handler does not catch, so the
             // loop stops there and earlier ids stay deleted.
             deleteSituationEvent(ids[i], cascade);
            } catch (CatalogException e) {
              FFDCFilter.processException (e, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.deleteSituationEvents",  "126", this, new Object[] { ids[i] });
              if (wslogger.isLoggable(WsLevel.FINE)) {
                  wslogger.logp(WsLevel.FINE, getClass().getName(),
                      "deleteSituationEvents(String[])", "Exception in deleteSituationEvent.  id = " + ids[i], e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
              }
              
              // Same bundle key and parameter layout as in deleteSituationEvent, so this failure
              // is logged a second time at SEVERE, this time at the batch level.
              Object[] parms = { ids[i], e.toString() };
              
              if (wslogger.isLoggable(WsLevel.SEVERE)) {
                  wslogger.logp(WsLevel.SEVERE, getClass().getName(),
                      "deleteSituationEvents(String[])", "error.0095", parms); //$NON-NLS-1$
              }
            
              // Only the most recent failure is kept. If several ids fail, each one is logged
              // above, but only the last exception is rethrown.
              ce = e;
            }
        }
        
        // The exception is rethrown only after the whole array has been processed. The caller sees
        // a failure even when most ids were deleted, and an empty array returns without doing
        // anything.
        if (ce != null) {
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "deleteSituationEvents(String[])", ce.getMessage() , ce); //$NON-NLS-1$
            }
            
            throw ce;
        }
    }

    /**
     * Retrieves the situation event that has situationEvent.id equal to the
     * specified identifier.
     * 
     * @param id    the  identifier of the situation event to retrieve.
     * 
     * @return the situation event value object.
     * 
     * @throws CatalogException if error occurs when retrieving object.
     * @throws NullPointerException if id is null.
     */
    public VOETAMatching getSituationEvent(String id)
            throws CatalogException {

        if (id == null) {
            throw new NullPointerException("id"); //$NON-NLS-1$
        }

        // Stays null when no situation has this id, so callers must treat null as "not found" and
        // not as an error.
        VOETAMatching result = null;
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            ETAMatch etaMatchObj = manager.getSituationById(id);
            
            // Conversion happens while the connection is still open, before finally closes it.
            if (etaMatchObj != null) {
                result = convertToVOETAMatching(etaMatchObj);
            }
            
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getSituationEvent", "161", this, new Object[] { id });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getSituationEvent(String id)", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getSituationEvent(String id)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        return result;
    }
    
    /** 
     * Gets all of the bindings between a particular action and a particular situation event 
     * from the catalog, or an empty list if no binding exists.
     * 
     * @param actionId the action id of the bindings.
     * @param seId the ETAMatching id of the bindings.
     * 
     * @return the list of action to situation event bindings.
     * 
     * @throws CatalogException if error occurs when retrieving bindings.
     * @throws NullPointerException if either actionId or seId is null.
     */
    public List<VOETAACtrl> getSituationEventBindingsByActionIdAndETAMId(
        String actionId, 
        String seId
        ) throws CatalogException {

        // The result list is created before the null checks, so a null argument throws without
        // returning anything. When nothing matches, the caller gets this empty list and never
        // null.
        List<VOETAACtrl> results = new ArrayList<VOETAACtrl>();
        
        if (actionId == null) {
            throw new NullPointerException("actionId"); // $NON-NLS-1 //$NON-NLS-1$
        }
        
        // Both ids must be non-null before any connection is made.
        if (seId == null) {
            throw new NullPointerException("seId"); // $NON-NLS-1 //$NON-NLS-1$
        }
        
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            // Only bindings that match both the action id and the situation event id are returned.
            List<ETAACtrl> etaacObj = manager.getETAACtrlByActionIdAndETAMId(actionId, seId);
            
            // Results keep the order the manager returned them in, converted one by one into value
            // objects.
            for (ETAACtrl value : etaacObj)
            	results.add(convertToVOETAACtrl(value));
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getETAACtrl", "332", this, new Object[] { actionId });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getSituationEventBindingsByActionIdAndETAMId(String actionId, String seId)", 
                    t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                        "getSituationEventBindingsByActionIdAndETAMId(String actionId, String seId)", 
                        "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        return results;
    }
    
    /** 
     * Gets all of the situation event to action bindings with the given name
     * from the catalog, or an empty list if no binding exists.
     * 
     * @param name the current name of the situation to action binding
     * 
     * @return the situation event to action bindings
     * 
     * @throws CatalogException if error occurs when retrieving bindings.
     * @throws NullPointerException if name is null.
     */
    public List<VOETAACtrl> getSituationEventBindingsByName(
        String name
        ) throws CatalogException {

        // An empty list, never null, is returned when no binding has this name.
        List<VOETAACtrl> results = new ArrayList<VOETAACtrl>();
        
        // Checked before connecting, so no connection is opened for a null name.
        if (name == null) {
            throw new NullPointerException("name"); // $NON-NLS-1 //$NON-NLS-1$
        }
        
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            // Name matching is done by the manager, so whether it is exact or case-sensitive
            // depends on getETAACtrlByName.
            List<ETAACtrl> etaacObj = manager.getETAACtrlByName(name);
            
            for (ETAACtrl value : etaacObj) 
            	results.add(convertToVOETAACtrl(value));
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getETAACtrl", "378", this, new Object[] { name });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getSituationEventBindingsByName(String name)", 
                    t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                        "getSituationEventBindingsByName(String name)", 
                        "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        return results;
    }
    
    /**
     * Retrieves the active event transfomation object(ETAMatching) for a
     * given extension name.
     * 
     * @param extensionName - name of the ETAMatching object to return
     * 
     * @return the Event Transformation Active Matching value object.
     * 
     * @throws CatalogException if error occurs when retrieving object.
     * @throws NullPointerException if extensionName is null.
     */
    public VOETAMatching getSituationEventByExtensionName(
        String extensionName)
        throws CatalogException
    {
        // A null name is rejected before a connection is opened.
        if (extensionName == null) {
            throw new NullPointerException("extensionName");
        }

        // Stays null when no situation has this extension name, which matches the
        // null-for-not-found rule of getSituationEvent.
        VOETAMatching voEtaMatching = null;
        MonitorActionManager manager = null;
        
        try
        {
            manager = connectToAAMDataSource();
            // The lookup is by extension name. Only the single situation the manager returns is
            // converted.
            ETAMatch etaMatchObj = manager.getSituationByName (extensionName);
            
            if (etaMatchObj != null) {
                voEtaMatching = convertToVOETAMatching(etaMatchObj);
            }
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getSituationEventByExtensionName",  "192", this, new Object [] { extensionName });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getETAMatchingByExtensionName(String)", "Exception retrieving ETAMatching by extensionName.", t); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

            // Retrieval failures here are also reported at SEVERE, through the bundle key
            // "error.0084" with the exception text as its single parameter.
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, getClass().getName(),
                    "getETAMatchingByExtensionName(String)", "error.0084", t.toString());
            };
            throw sqle;
        }
        finally
        {
            try{
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getETAMatchingByExtensionName(String)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        return voEtaMatching;
    }

    /**
     * Retrieves all of the situation events.
     * 
     * @return the list of situation event value object.
     * 
     * @throws CatalogException if error occurs when retrieving objects.
     */
    public List<VOETAMatching> getSituationEvents()
            throws CatalogException {
        // With no situation events in the catalog, this empty list is returned as it is.
        List<VOETAMatching> results = new ArrayList<VOETAMatching>();

        MonitorActionManager manager = null;
        
        try
        {
            manager = connectToAAMDataSource();
            // Every situation event is loaded and converted in one pass on one connection.
            List<ETAMatch> situationEvents = manager.getAllSituationEvents();
            
            for (ETAMatch value : situationEvents) results.add(convertToVOETAMatching(value));
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getSituationEvents",  "220", this);
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);  
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getSituationEvents()", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getSituationEvents()", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        return results;
    }

    /** 
     * Get all bindings associated with a particular action from the catalog.
     * Returns an empty list if no binding exists.
     * 
     * @param actionId the action id of the bindings.
     * 
     * @return the list of action and situation event objects.
     * 
     * @throws CatalogException if error occurs when retrieving objects.
     * @throws NullPointerException if actionId is null.
     */
    public List<VOETAACtrl> getETAACtrl(
        String actionId)
        throws CatalogException {
        // An empty list, never null, is returned when the action has no bindings.
        List<VOETAACtrl> results = new ArrayList<VOETAACtrl>();
        
        // Checked before connecting.
        if (actionId == null) {
            throw new NullPointerException("actionId"); // $NON-NLS-1 //$NON-NLS-1$
        }
        
        MonitorActionManager manager = null;
        try
        {
            // Every binding for this action is fetched, whatever situation event it belongs to.
            manager = connectToAAMDataSource();
            List<ETAACtrl> etaacObj = manager.getETAACtrlByActionId(actionId);
            
            for (ETAACtrl value : etaacObj)
            	results.add(convertToVOETAACtrl(value));
            
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getETAACtrl",  "524", this, new Object[] { actionId });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getETAACtrl", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {

            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getETAACtrl", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        return results;
    }
    
    /** 
     * Get all situation event to action bindings from the catalog.
     * Returns an empty list if no binding exists.
     * 
     * @return the list of action and situation event objects.
     * 
     * @throws CatalogException if error occurs when retrieving objects.
     */
    public List<VOETAACtrl> getAllETAACtrl()
            throws CatalogException {
        // Returned empty, never null, when the catalog has no bindings at all.
        List<VOETAACtrl> results = new ArrayList<VOETAACtrl>();
        
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            // Every binding in the catalog is loaded and converted on one connection.
            List<ETAACtrl> etaacObj = manager.getAllETAACtrl();
            
            for (ETAACtrl value : etaacObj)
            	results.add(convertToVOETAACtrl(value));
            
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getETAACtrl",  "568", this);
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getAllETAACtrl", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {

            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getAllETAACtrl", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        return results;
    }

    /**
     * Adds a new binding between a single SituationEvent and action,
     * using a newly generated id.
     * 
     * @param seToActionObj the binding object between the situation event and action.
     * 
     * @return the id of the binding to the action to the nominated situation event .
     * 
     * @throws CatalogException if error occurs when writing object.
     * @throws NullPointerException if seToActionObj is null.
     */
    public String setActionToSituationEventBinding(VOETAACtrl seToActionObj)
            throws CatalogException {

        // The id is generated before connecting, so it can go into the FFDC data if the insert
        // fails. The method returns it only on success, and the binding's own id, if it has one,
        // is never used.
        String uuid = UUID.getUUID();
        MonitorActionManager manager = null;
        
        try
        {
            manager = connectToAAMDataSource();
            // The binding is inserted under the generated uuid. Every other field comes straight
            // from seToActionObj, including the creation date, so the caller must fill it in.
            manager.addSituationToActionBinding(uuid, seToActionObj.getActionId(), 
                    seToActionObj.getEtamId(), seToActionObj.getBindingName(), 
            		seToActionObj.getBindingDescription(), seToActionObj.getCategory(), 
            		seToActionObj.getBindingCreationDate());
            
        } catch (Exception t) {
        	FFDCFilter.processException (t, 
        			"com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.setActionToSituationEventBinding",  "608", this, new Object[] {uuid, seToActionObj.getActionId()});
            SQLProblemFoundException sqle = 
            	new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
            	wslogger.logp(WsLevel.FINE, getClass().getName(),
            			"setEventToAction(String, String)", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
           
        } finally {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            } catch (SQLException e) {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "setEventToAction(String, String)", //$NON-NLS-1$
                    "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$
                }
            }
        }
        
        // Reached only when addSituationToActionBinding did not throw, so a returned id always
        // belongs to an inserted binding.
        return uuid;
    }

    /**
     * Sets a situation event in the catalog.
     * 
     * @param seObj the situation event object.
     * 		If it has no id, it is added to the catalog with a new id; otherwise
     * 		the existing object with that id is updated.
     * 
     * @return the id of event.
     * 
     * @throws CatalogException if a problem occurs when writing data to the 
     * 							persistent store.
     * 
     * @throws NullPointerException if seObj is null.
     * 
     */
    public String setSituationEvent(VOETAMatching seObj)
            throws CatalogException {
        // Rejected before connecting, so a null seObj never opens a connection.
        if (seObj == null)
            throw new NullPointerException("situationEvent"); //$NON-NLS-1$

        ETAMatch etaMatchObj = null;
        MonitorActionManager manager = null;
        
        try
        {
            manager = connectToAAMDataSource();
            
            // An id that is null or the empty string both count as "no id", so either one takes
            // the add branch and gets a fresh UUID. Any other value, including one that matches
            // nothing in the catalog, takes the modify branch.
            if (seObj.getId() != null && !"".equals(seObj.getId())) {
                
                //Modify an existing object
                etaMatchObj = manager.getSituationById(seObj.getId());
                // When no situation has the given id, this branch writes nothing and adds nothing,
                // yet the method still returns the caller's id as if it had been set.
                if (etaMatchObj != null) {
                    etaMatchObj.setDescription(seObj.getDescription());
                    etaMatchObj.setExtensionName(seObj.getExtensionName());
                    // Both branches use the same determiner type string, so a situation written
                    // here always carries it whether it was added or modified. Change the literal
                    // here and on the add path together, or the two paths will disagree.
                    etaMatchObj.setDeterminerType("E2A.IBM_SIMPLE");
                }
            } else {
                // The new id is written into the caller's value object before the insert. The
                // caller's seObj therefore keeps the generated id even when addSituation then
                // fails and a SQLProblemFoundException is thrown.
                seObj.setId(UUID.getUUID());
                manager.addSituation(seObj.getId(), "E2A.IBM_SIMPLE", seObj.getExtensionName(), seObj.getDescription()); 
            }
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.setSituationEvent",  "316", this, new Object[] { seObj });
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "String setSituationEvent(VOETAMatching situationEvent)", t.getMessage() , t); //$NON-NLS-1$
            }
            throw sqle;
        }
        finally
        {
            try {
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "String setSituationEvent(VOETAMatching situationEvent)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        
        // Returns whatever id seObj holds now: the generated one on the add path, or the caller's
        // own on the modify path.
        return seObj.getId();
    }
    
    /** 
     * Gets the binding between a particular action and a particular event from the catalog 
     * or returns null if binding does not exists .
     * 
     * @param etaaCtrlId the id of the ETAACtrl object to retrieve.
     * 
     * @return the event action binding
     * 
     * @throws CatalogException if error occurs when retrieving bindings.
     * @throws NullPointerException if etaaCtrlId is null.
     */
    
    public VOETAACtrl getSituationEventBinding(
        String etaaCtrlId
        ) throws CatalogException {

        // Stays null when no binding has this id.
        VOETAACtrl voEtaaCtrl = null;
        
        // Checked before connecting, so a null id never reaches the data source.
        if (etaaCtrlId == null) {
            throw new NullPointerException("etaaCtrlId"); // $NON-NLS-1 //$NON-NLS-1$
        }
        MonitorActionManager manager = null;
        try
        {
            manager = connectToAAMDataSource();
            // The lookup is by the binding's own id, not by action id or situation event id.
            ETAACtrl etaaCtrlObj = manager.getETAACtrl(etaaCtrlId);
            
            if (etaaCtrlObj != null) {
                voEtaaCtrl = convertToVOETAACtrl(etaaCtrlObj);
            }
        }
        catch (Exception t)
        {
            FFDCFilter.processException (t, 
                    "com.ibm.wbimonitor.actionmgr.catalog.dblayer.DBLayerSituationEventDAO.getSituationEventBinding",  "192", this, new Object [] { etaaCtrlId});
            SQLProblemFoundException sqle = new SQLProblemFoundException(t);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(),
                    "getSituationEventBinding(String)", "Exception retrieving ETAMatching by extensionName.", t); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, getClass().getName(),
                    "getSituationEventBinding(String)", "error.0084", t.toString());
            }
            throw sqle;
        }
        finally
        {
            try{
                if (manager != null) {
                    manager.closeDataSourceConnection();
                }
            }
            catch (SQLException e)
            {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, getClass().getName(),
                            "getSituationEventBinding(String)", "Failed to close MonitorActionManager connection.", e); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        return voEtaaCtrl;
    }

    /**
     * Converts an ETAMatch object into a VOETAMatching object
     * @param etaMatchObj
     * @return the converted VOETAMatching object
     */
    private VOETAMatching convertToVOETAMatching(ETAMatch etaMatchObj)
    {
        VOETAMatching voEtaMatching = new VOETAMatching();
        
        // This is a field-by-field copy of id, extension name, determiner type and description. A
        // field added to ETAMatch or VOETAMatching will not carry over until it is copied here.
        voEtaMatching.setId(etaMatchObj.getId());
        voEtaMatching.setExtensionName(etaMatchObj.getExtensionName());
        voEtaMatching.setDeterminerType(etaMatchObj.getDeterminerType());
        voEtaMatching.setDescription(etaMatchObj.getDescription());
        
        return voEtaMatching;
    }
    
    /**
     * Converts an ETAACtrl object into a VOETAACtrl object
     * 
     * @param etaaCtrlObj
     * @return the converted VOETAACtrl object
     */
    private VOETAACtrl convertToVOETAACtrl(ETAACtrl etaaCtrlObj)
    {
        VOETAACtrl voEtaaCtrl = new VOETAACtrl();
        
        // Also a field-by-field copy. The persistence names differ from the value object's:
        // getName feeds bindingName, getETAMId feeds etamId, and getBindingTimestamp feeds
        // bindingCreationDate.
        voEtaaCtrl.setId(etaaCtrlObj.getId());
        voEtaaCtrl.setEtamId(etaaCtrlObj.getETAMId());
        voEtaaCtrl.setActionId(etaaCtrlObj.getActionId());
        voEtaaCtrl.setBindingName(etaaCtrlObj.getName());
        voEtaaCtrl.setBindingDescription(etaaCtrlObj.getDescription());
        voEtaaCtrl.setBindingCreationDate(etaaCtrlObj.getBindingTimestamp());
        voEtaaCtrl.setCategory(etaaCtrlObj.getCategory());
        
        return voEtaaCtrl;
    }
}
