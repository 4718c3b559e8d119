package com.ibm.wbimonitor.persistence;

import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for all the DB2 acesses required by stand-alone
 * Action Manager
 **/

public class MonitorActionManager extends MonitorBasePersistent {
    public static final String COPYRIGHT =
    "Copyright Example Vendor 2004, 2015.";

    //Fields for alerts sorting
    public static final String ALERT_SORT_BY_TIMESTAMP = "ALERTS.ALERT_TIMESTAMP";
    /**
     * These two values are the only sort keys getAllAlertsHelper passes on unchanged.
     */
    public static final String ALERT_SORT_BY_SUBJECT = "ALERTS.ALERT_SUBJECT";

    /** - SMTP_HOST property */
    public static final String SMTP_HOST = "ActionManager.SMTP.Host";

    /** - SMTP_PORT property */
    public static final String SMTP_PORT = "ActionManager.SMTP.Port";

    /** - SMTP_SENDER property */
    public static final String SMTP_SENDER = "ActionManager.SMTP.Sender";

    /** - LDAP_ALERT property */
    public static final String LDAP_ALERT = "ActionManager.Ldap.Alert.Field";

    /** - LDAP_EMAIL property */
    public static final String LDAP_EMAIL = "ActionManager.Ldap.Email.Field";

    /** - LDAP_CELL_EMAIL property */
    public static final String LDAP_CELL_EMAIL =
    "ActionManager.Ldap.CellEmail.Field";

    /** - LDAP_PAGER_EMAIL property */
    public static final String LDAP_PAGER_EMAIL =
    "ActionManager.Ldap.PagerEmail.Field";

    /** - CEI_LOGGING property */
    public static final String CEI_LOGGING = "ActionManager.CEI_Logging";

    /**
    * - LDAP_URL property
    */
    public static final String LDAP_URL = "ActionManager.Ldap.URL";

    /**
    * - LDAP_USER_NAME property
    */
    public static final String LDAP_USER_NAME = "ActionManager.Ldap.UserName";

    /**
    * - LDAP_PASSWORD property
    */
    public static final String LDAP_PASSWORD = "ActionManager.Ldap.Password";

    /** - VMM_ALERT property */
    public static final String VMM_ALERT = "ActionManager.VMM.Alert.Field";

    /** - VMM_EMAIL property */
    public static final String VMM_EMAIL = "ActionManager.VMM.Email.Field";

    /** - VMM_CELL_EMAIL property */
    public static final String VMM_CELL_EMAIL =
    "ActionManager.VMM.CellEmail.Field";

    /** - VMM_PAGER_EMAIL property */
    public static final String VMM_PAGER_EMAIL =
    "ActionManager.VMM.PagerEmail.Field";

    /** - VMM_PROVIDER property */
    public static final String VMM_PROVIDER = "ActionManager.VMM.Provider";

    /** - MQWF_HOSTNAME property */
    public static final String MQWF_HOSTNAME = "ActionManager.Mqwf.Hostname";

    /** - MQWF_PORT property */
    public static final String MQWF_PORT = "ActionManager.Mqwf.Port";

    /** - MQWF_CHANNEL property */
    public static final String MQWF_CHANNEL = "ActionManager.Mqwf.Channel";

    /**
     * CLASSNAME comes from the runtime class, so a subclass logs under its own name.
     */
    private final String CLASSNAME = this.getClass().getName();
    private Logger logger = Logger.getLogger(CLASSNAME);
    /**
     * Stays false unless the connection constructor or setExternalConnection sets it.
     */
    private boolean externalConnection = false;

    /**
     * MonitorActionManager an empty ActionManager.
     */
    public MonitorActionManager() {
    }

    /**
     * MonitorActionManager with an external connection.
     */
    public MonitorActionManager(Connection connection, String schema)
    throws SQLException {
        // Only this constructor creates tom; the no-argument constructor does not. The connection
        // is also marked external here, so closeDataSourceConnection will commit it but never
        // close it.
        this.tom = new PersistenceManager();

        setConnection(connection);
        setSchema(schema);

        externalConnection = true;
    }

    public void connectToConnection(Connection connection, String schema)
    throws SQLException  {
        // Auto-commit is turned off before the connection is handed on, because this class ends
        // work with explicit commits, as closeDataSourceConnection does.
        connection.setAutoCommit(false);

        super.connectToConnection(connection, schema);
    }

    public void connectToDB(String dbType, String hostName, String portNumber,
    String databaseName, String user, String password)
    throws SQLException  {
        super.connectToDB(dbType, hostName, portNumber, databaseName, user,
        password);

        // The connection exists only after the parent call opens it, so auto-commit can be turned
        // off only at this point.
        getConnection().setAutoCommit(false);
    }

    /**
     * Set the connection, which the ActionMangerV2 is going to use.
     * Typically, this connection object is an external connection - the one
     * came from Application Server. This method will turn off the auto-commit
     * on the connection if it is still on, because commit and rollback are the
     * only way we guarantee the data integrity and consistency.
     * @param Connection the connection used by ActionManagerV2
     */
    public void setConnection(Connection connection) {
        // A failure to turn off auto-commit is rethrown as the unchecked TomSQLException, since
        // this method declares no SQLException. In that case the connection is not attached.
        try {
            // Turn off the auto-commit to keep TxnManager
            // behavior consistent
            connection.setAutoCommit(false);
        } catch (SQLException  e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0001",
            this, new Object[]{connection});
            throw new TomSQLException(e);
        }

        super.setConnection(connection);
    }

    /**
     * Set the external connection status. This method is for the outside
     * use of the ActionManagerV2 to indicate that it is using an external
     * connection
     * @param boolean True indicate it is dealing with external connection
     * False otherwise.
     */
    public void setExternalConnection(boolean externalConnection) {
        // Setting this to true makes closeDataSourceConnection commit without closing; false makes
        // it take the closing path.
        this.externalConnection = externalConnection;
    }

    /**
     * Get current external connection status.
     */
    public boolean isExternalConnection() {
        return externalConnection;
    }

    /**
     * Release the resource, close the DB2 connection.
     */
    public void closeDataSourceConnection() throws SQLException  {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "closeDataSourceConnection()", "start");
        }

        // An external connection belongs to the caller, so its work is committed but the
        // connection is left open. beforeCompletion runs before the commit and
        // afterCompletion(true) after it. This order writes pending changes inside the transaction
        // that is being committed.
        if (isExternalConnection()) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME,
                "closeDataSourceConnection()",
                "Commit connection");
            }

            // Call beforeCompletion.
            tom.beforeCompletion();

            // Auto-commit is off, so commit explicitly.
            getConnection().commit();

            // Call afterCompletion.
            tom.afterCompletion(true);
        } else {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME,
                "closeDataSourceConnection()",
                "Commit & Close connection");
            }

            // These branches compare the unit-of-work status and type from UOWManagerFactory
            // against fixed codes. When the status differs from 5 and the type is 1, pending work
            // is completed and the connection is closed with no explicit commit here. With any
            // other type, commit() is called without completing tom's pending work first.
            if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
                if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
                    // Complete the pending work, then close the connection.
                    tom.beforeCompletion();
                    tom.afterCompletion(true);

                    getConnection().close();
                } else {
                    commit();
                }
            } else {
                // Complete the pending work, then commit.
                tom.beforeCompletion();
                tom.afterCompletion(true);
                commit();
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "closeDataSourceConnection()", "end");
        }
    }

    /**
     * Add a new notification template to the database.
     * @param String the ID of notification
     * @param String the name of notification
     * @param String the description of notification
     * @param String the service type of notification
     * @param String the content of notification
     */
    public void addNotificationTemplate(String id,
    String name,
    String description,
    String notificationType,
    String content) {
        try {
            // A setter that rejects a value's length skips the setters after it. The exception is
            // logged and not rethrown, so the caller is not told that the template is incomplete.
            ActTmplt tmplt = tom.newActTmplt(id);
            tmplt.setDescription(description);
            tmplt.setName(name);
            tmplt.setType(notificationType);
            tmplt.setContent(content);
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0002",
            this, new Object[]{id, name, description, notificationType,
            content});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Get notification template with the given ID.
     * @param String the ID of notification template to search for
     * @return ActTmplt the notification template object
     */
    public ActTmplt getNotificationTemplateById(String id) {
        return (tom.getActTmplt(id, false));
    }

    /**
     * Get notification template with the given name.
     * @param String the name of notification template to search for
     * @return ActTmplt the notification template object
     */
    public ActTmplt getNotificationTemplateByName(String name) {
        return (tom.getActTmpltByTemplateName(name, false));
    }

    /**
     * Get notification templates with the given type.
     * @param String the type of notification template to search for
     * @return List[Act_Template_Properties] the list of notification objects
     * of the given service type
     */
    public List getNotificationTemplateByType(String notificationType) {
        return (tom.getActTmpltByTemplateType(notificationType, false));
    }

    /**
     * Update existing notification template with the given ID.
     * @param String the ID of notification template to search for
     * @param String the new content
     */
    public void updateNotificationTemplateContent(String id, String content) {
        // Lookups followed by a change pass true, and read-only lookups pass false; this holds
        // across the class. An unknown id changes nothing and raises no error.
        ActTmplt actTmplt = tom.getActTmplt(id, true);
        if (actTmplt != null) {
            actTmplt.setContent(content);
        }
    }

    /**
     * Update existing notification template with the given ID.
     * @param String the ID of notification template to search for
     * @param String the new service type
     */
    public void updateNotificationTemplateServiceType(String id,
    String NotificationType) {
        // An unknown id is ignored. A length error is logged and leaves the stored type unchanged.
        ActTmplt actTmplt = tom.getActTmplt(id, true);

        try {
            if (actTmplt != null) {
                actTmplt.setType(NotificationType);
            }
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0003",
            this, new Object[]{id, NotificationType});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Update existing notification template with the given ID.
     * @param String the ID of notification template to search for
     * @param String the new description
     */
    public void updateNotificationTemplateDescription(String id,
    String description) {
        // An unknown id is ignored. A length error is logged and leaves the stored description
        // unchanged.
        ActTmplt actTmplt = tom.getActTmplt(id, true);

        try {
            if (actTmplt != null) {
                actTmplt.setDescription(description);
            }
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(),
            "0004", this, new Object[]{id, description});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Delete notification template with the given name and all subscriptions
     * and Action rules that bound to this this notification template.
     * @param String the name of notification template to be deleted
     */
    public void deleteNotificationTemplateByName(String name) {
        // The template must exist, because getId is called on the lookup result without a null
        // check. The full cascade in deleteNotificationTemplateById then runs.
        ActTmplt actTmplt = tom.getActTmpltByTemplateName(name, false);
        deleteNotificationTemplateById(actTmplt.getId());
    }

    /**
     * Delete notification template with the given ID and all subscriptions
     * and Action rules that bound to this this notification template.
     * @param String the ID of notification template to be deleted
     */
    public void deleteNotificationTemplateById(String id) {
        // Children are removed before parents. For each binding the subscribers go first, then the
        // binding itself, then the action, and the template last. No removed row is left
        // referenced by one that stays. Every action that uses this template is deleted, whatever
        // situation it is bound to.
        List actions = tom.getActionsByTemplateID(id, true);
        for (int i = 0; i < actions.size(); i++) {
            Action action = (Action) actions.get(i);
            List etaactions = tom.getETAACtrlByActionId(action.getId(), true);
            for (int j = 0; j < etaactions.size(); j++) {
                ETAACtrl eta = (ETAACtrl) etaactions.get(j);
                tom.deleteSubscribedUsersByETAACtrl(eta.getId());
                tom.deleteETAACTRL(eta.getId());
            }

            tom.deleteAction(action.getId());
        }

        // The template row goes only after every action that pointed to it has been removed.
        tom.deleteActTmpltById(id);
    }

    /**
     * Get all notification templates in the database.
     * @return List[Act_Template_Properties] all the notifications
     */
    public List getAllNotificationTemplates() {
        ArrayList actTmpls = new ArrayList();
        // A null query result yields an empty list. An exception while reading ends the loop and
        // is logged, and the templates read so far are returned.
        QueryResultSet result = tom.queryNotificationTemplates();
        if (result == null) {
            return actTmpls;
        }
        try {
            while (result.next()) {
                new ActTmpltPrimKey(result.getString(1));
                actTmpls.add(tom.getActTmplt(result.getString(1), false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0005",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return actTmpls;
    }

    /**
     * Add a new situation to the database.
     * @param String the ID of situation
     * @param String the determiner type of situation
     * @param String the extension name of situation
     * @param String the description of situation
     */
    public void addSituation(String id,
    String determinerType,
    String extensionName,
    String description) {
        try {
            // A length error skips the remaining setters and is logged, not rethrown.
            ETAMatch etam = tom.newETAMatch(id);
            etam.setDeterminerType(determinerType);
            etam.setExtensionName(extensionName);
            etam.setDescription(description);
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0006",
            this, new Object[]{id, determinerType, extensionName,
            description});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Get situation event with the given ID.
     * @param String the ID of situation to search for
     * @return ETAMatch the situation event object
     */
    public ETAMatch getSituationById(String id) {
        return (tom.getETAMatch(id, false));
    }

    /**
     * Get situation event with the given extenstion name
     * @param String the extension name of situation to search for
     * @return ETAMatch
     */
    public ETAMatch getSituationByName(String extensionName) {
        return (tom.getETAMatchByExtensionName(extensionName, false));
    }

    /**
     * Delete situation event with the given extension name
     * @param String the name of situation to be deleted
     */
    public void deleteSituationByName(String extensionName) {
        // The situation must exist, because getId is called on the lookup result directly.
        // preserveActions is false here, so every bound action is deleted along with the bindings,
        // before the situation row itself.
        ETAMatch etam = tom.getETAMatchByExtensionName(extensionName, true);
        removeSituationEventBindingsById(etam.getId(), null, false);
        tom.deleteETAMatchByExtensionName(extensionName);
    }

    /**
     * Delete situation event with the given ID.
     * @param String the ID of situation to be deleted
     */
    public void deleteSituationById(String id, boolean preserveActions) {
        // With preserveActions true, only the bindings and their subscribers are removed and the
        // actions stay. The situation row goes after its bindings.
        removeSituationEventBindingsById(id, null, preserveActions);
        tom.deleteETAMatchById(id);
    }

    /**
     * Delete situation event with the given situation event ID.
     * @param String the ID of situation to be deleted
     */
    public void deleteSituationEventById(String situationid) {
        // Deletes only the situation row and leaves any bindings that point at it.
        // deleteSituationById removes those as well.
        tom.deleteETAMatchById(situationid);
    }

    /**
     * Update existing situation event with the given ID.
     * @param String the ID of situation event to search for
     * @param String the new situation description
     */
    public void updateSituationDescription(String id, String description) {
        ETAMatch etam = tom.getETAMatch(id, true);

        try {
            if (etam != null) {
                etam.setDescription(description);
            }
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0007",
            this, new Object[]{id, description});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Update existing situation to action binding with the given category,name
     * and description
     * @param String the ID of binding to search for
     * @param String the name of SituationToActionBinding
     * @param String the new description
     * @param String the new category
     */
    public void updateBindingDescription(String id,
    String name,
    String description,
    String category) {
        // An unknown id is ignored. The setters run in order, so a length error in the name or
        // description leaves the fields after it unchanged.
        ETAACtrl etaaCtrl = tom.getETAACtrl(id, true);

        try {
            if (etaaCtrl != null) {
                etaaCtrl.setName(name);
                etaaCtrl.setDescription(description);
                etaaCtrl.setCategory(category);
            }
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0008",
            this, new Object[]{id, name, description, category});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Get all situation events in the database.
     * @return List[ETAMatch] all situation events
     */
    public List getAllSituationEvents() {
        ArrayList situations = new ArrayList();
        // A null result gives an empty list. A read error ends the loop and returns what was read.
        QueryResultSet result = tom.querySituationEvents();
        if (result == null) {
            return situations;
        }

        try {
            while (result.next()) {
                situations.add(tom.getETAMatch(result.getString(1), false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0009",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return situations;
    }

    /**
     * Add a new Action to the database.
     * @param String the ID of action
     * @param String the name of action
     * @param String the type of action
     * @param String the parameter set of action
     * @param String the State of action
     * @param String the AliasName of action
     * @param String the TemplateID of action
     * @param String the Description of action
     * @param String the HandlerID of action
     */
    public void addAction(String id,
    String name,
    String type,
    String parameterSet,
    String state,
    String aliasName,
    String templateID,
    String description,
    String handlerID) {
        try {
            // A length error skips the remaining setters and is logged, not rethrown.
            Action action = tom.newAction(id);

            action.setName(name);
            action.setType(type);
            action.setParameterSet(parameterSet);
            action.setState(state);
            action.setAliasName(aliasName);
            action.setTemplateId(templateID);
            action.setDescription(description);
            action.setHandlerId(handlerID);
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0010",
            this, new Object[]{id, name, type, parameterSet, state,
            aliasName, templateID, description, handlerID});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Add a new user subscription to the database.
     * @param String the ID of user
     * @param String the ID of SituationToActionBinding
     * @param boolean indicate subscripe dashboard
     * @param boolean indicate subscripe email
     * @param boolean indicate subscripe cell phone
     * @param boolean indicate subscripe pager
     */
    public void addSubscribedUser(String userId,
    String etaaCtrlId,
    boolean dashboard,
    boolean email,
    boolean cell,
    boolean pager) {
        SubscribedUser sbsuser =
        tom.newSubscribedUser(userId, etaaCtrlId);
        sbsuser.setDashboard(dashboard);
        sbsuser.setEmail(email);
        sbsuser.setCell(cell);
        sbsuser.setPager(pager);
    }

    /**
     * Get action with the given ID.
     * @param String the ID of action to search for
     * @return Action the action event object
     */
    public Action getActionById(String id) {
        return (tom.getAction(id, false));
    }

    /**
     * Delete action with the given ID.
     * @param String the ID of action to be deleted
     */
    public void deleteAction(String id) {
        tom.deleteAction(id);
    }

    /**
     * Get all actions in the database.
     * @return List[Action] all the actions
     */
    public List getAllActions() {
        ArrayList actions = new ArrayList();
        // A null result gives an empty list. A read error ends the loop and returns what was read.
        QueryResultSet result = tom.queryActions();
        if (result == null) {
            return actions;
        }
        try {
            while (result.next()) {
                actions.add(tom.getAction(result.getString(1), false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0011",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return actions;
    }

    /**
     * Get all user subscriptions in the database.
     * @return List all subscription-ed user
     */
    public List getAllSubscribedUsers() {
        ArrayList subusers = new ArrayList();
        // Each row carries two key columns, the user id and then the binding id, and both are
        // needed for the lookup.
        QueryResultSet result = tom.querySubscribedUsers();
        if (result == null) {
            return subusers;
        }
        try {
            while (result.next()) {
                subusers.add(tom.getSubscribedUser(result.getString(1),
                result.getString(2), false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0012",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return subusers;
    }

    /**
     * Get user subscriptions with the given ETAACTRLID.
     * @param String the ID of ETAACTRL
     * @return List all the subscribed users for this binding by given
     * SITUATION ID.
     */
    public List getSubscribedUsersByETAACtrlId(String etaaCtrlId) {
        return (tom.getSubscribedUsersByETAACtrlId(etaaCtrlId, false));
    }

    /**
     * Get user subscriptions with the given user ID.
     * @param String the ID of user
     * @return all the subscribed users by the given ID.
     */
    public List getSubscribedUsersByUserid(String id) {
        return (tom.getSubscribedUsersByUserId(id, false));
    }

    /**
     * Get Action HandlerT object with the given ID.
     * @param String the ID of action handler
     * @return ActionHandlerT the action handler properties.
     */
    public ActHndlr getActionHandlerById(String handlerID) {
        return (tom.getActHndlr(handlerID, false));
    }

    /**
     * Get User Subscription binding object with the given IDs
     * @param String the ID of user
     * @param String the ID of ETAACTRL
     * @return SbsUser the Subscriber user properties.
     */
    public SubscribedUser getSubscribedUser(String userid, String id) {
        return (tom.getSubscribedUser(userid, id, false));
    }

    /**
     * Add a new relationship between situation and action.
     * @param String the ID of situation to action binding
     * @param String the Action ID
     * @param String the ETAM ID
     * @param String the Name of situation to action binding
     * @param String the Description of situation to action binding
     * @param String the Category of situation to action binding
     * @param UTCDate the timestamp of situation to action binding
     */
    public void addSituationToActionBinding(String id,
    String actionID,
    String etamID,
    String name,
    String description,
    String category,
    UTCDate timestamp) throws InvalidLengthException {
        // Unlike the other add methods, a length error here reaches the caller.
        tom.newETTACtrl(id, actionID, etamID,
        name, description, category,
        timestamp);
    }

    /**
     * Add a new relationship between action and action handler.
     * @param String the Action ID
     * @param String the action handler ID
     */
    public void addActionToHandlerBinding(String actionID, String handlerID)  {
        tom.newActionHandlerCtrl(actionID, handlerID);
    }

    /**
     * Get existing relationship between action and action handler.
     * @param String the Action ID
     * @return all the bindings of a action by given action ID
     */
    public List getActionToHandlerBinding(String actionID) {
        return (tom.getActHndlrCtrlByActionId(actionID, false));
    }

    /**
     * Get existing relationship between action and action handler.
     * @param String the Action ID
     * @param String the Handler ID
     * @return all the bindings of a action by given action ID and handler ID.
     */
    public ActionHandlerCtrl getActionHandlerBindingByActionIdAndHandlerId(
    String actionID,
    String handlerID) {
        return (tom.getActHndlrCtrlByActionIdAndHandlerId(actionID,
        handlerID, false));
    }

    /**
     * Remove the relationship between situation and action by given
     * situationID.
     * @param String the situation ID
     * @param String the Action ID
     * @param boolean indicate if need to preserve the actions
     */
    public void removeSituationEventBindingsById(String situationID,
    String actionID,
    boolean preserveActions) {
        // A null actionID matches every binding of the situation; otherwise only bindings to that
        // one action match. For each match, the action is deleted unless preserved, then the
        // binding, then its subscribers.
        List list = tom.getETAACtrlByETAMId(situationID, true);
        for (int i = 0; i < list.size(); ++i) {
            ETAACtrl etactrl = (ETAACtrl) list.get(i);
            if (actionID == null ||
            actionID.equals(etactrl.getActionId())) {
                if (!preserveActions) {
                    tom.deleteAction(etactrl.getActionId());
                }
                tom.deleteETAACTRL(etactrl.getId());
                deleteSubscribedUsers(etactrl.getId());
            }
        }
    }

    /**
     * Remove the relationship between user and situation by given ETAACTRLID.
     * @param String the situaion to action binding ID
     */
    public void deleteSubscribedUsers(String id) {
        tom.deleteSubscribedUsersByETAACtrl(id);
    }

    /**
     * Remove the relationship between user and situation by given userID.
     * @param String the userID
     */
    public void deleteSubscribedUsersByUserId(String userId) {
        tom.deleteSubscribedUsersByUserId(userId);
    }

    /**
     * Delete all the subscriptions from a user for one situation.
     * @param String the userID
     * @param String the situaion to action binding ID
     */
    public void deleteSubscribedUser(String userId, String id) {
        tom.deleteSubscribedUser(userId, id, null);
    }

    /**
     * Get all the bindings on a action by given action ID.
     * @param String the action ID
     * @return List[ETAACtrl] all the bindings
     */
    public List getETAACtrlByActionId(String id) {
        return (tom.getETAACtrlByActionId(id, false));
    }

    /**
     * Get the binding by given ID.
     * @param String the action to situation binding ID
     * @return ETAACtrl binding object
     */
    public ETAACtrl getETAACtrl(String id) {
        return (tom.getETAACtrl(id, false));
    }

    /**
     * Get the bindings by given action ID and situation ID.
     * @param String the action ID
     * @param String the situation ID
     * @return List[ETAACtrl] all the bindings
     */
    public List getETAACtrlByActionIdAndETAMId(String id, String etamId) {
        return (tom.getETAACtrlByActionIdAndETAMId(id,
        etamId, false));
    }

    /**
     * Get all the bindings by given name.
     * @param String the name of binding
     * @return List[ETAACtrl] all the bindings
     */
    public List getETAACtrlByName(String alias) {
        return (tom.getETAACtrlByName(alias, false));
    }

    /**
     * Get all the bindings in the database.
     * @return List[ETAACtrl] all the bindings
     */
    public List getAllETAACtrl() {
        return (tom.getAllETAACtrl(false));
    }

    /**
     * Get a list of bound actions/handlers for a given situation event.
     * @param String the situation name
     * @return List[SituationEventBindingsBean] the list of bound actions/
     * handlers
     */
    public List getSituationEventsBindings(String name) {
        ArrayList sitEventARBindings = new ArrayList();

        // Walk situations table
        ETAMatch etam = tom.getETAMatchByExtensionName(name, false);
        // The walk goes from situation to bindings, to each bound action, to that action's
        // template and handler. An unknown name gives an empty list.
        if (etam != null) {

            // Walk etaactrl table
            List etaactrluiList = tom.getETAACtrlByETAMId(etam.getId(), false);
            for (int i = 0; i < etaactrluiList.size(); ++i) {
                ETAACtrl etactrlui = (ETAACtrl) etaactrluiList.get(i);

                // Walk actions table
                etactrlui.getActionId();
                Action action = tom.getAction(etactrlui.getActionId(), false);
                // A binding whose action no longer exists is skipped.
                if (action != null) {
                    String alarm1Name = null;
                    String alarm2Name = null;

                    // Look up the action's template
                    String na = action.getTemplateId();
                    // alarm2 holds the action's template and alarm1Name its name. na is reused
                    // below for the handler id.
                    ActTmplt alarm2 = tom.getActTmplt(na, false);

                    if (alarm2 != null) {
                        alarm1Name = alarm2.getName();
                    }

                    // Look up the action's handler
                    na = action.getHandlerId();
                    ActHndlr na1 = tom.getActHndlr(na, false);

                    if (na1 != null) {
                        alarm2Name = na1.getName();
                    }

                    // A bean is added only when both the template and the handler are found.
                    // Bindings missing either one are left out of the result.
                    if (alarm1Name != null && alarm2Name != null) {
                        SituationEventBindingsBean bean =
                        new SituationEventBindingsBean(alarm1Name,
                        na1.getName());
                        bean.setActhandler(na1);
                        bean.setAction(action);
                        bean.setActTemplate(alarm2);
                        sitEventARBindings.add(bean);
                    }
                }
            }
        }

        return sitEventARBindings;
    }

    /**
     * Retrieves the stand-alone Action Manager property by given property name.
     * @param String the name of property.
     * @return ActionManagerPropertyT the Action Manager property data
     * structure, it can be null.
     */
    public ActionManagerProp getActionManagerPropertyByName(String name) {
        return (tom.getActionManagerProp(name, false));
    }

    /**
     * create the stand-alone Action Manager property.
     * @param String the name of property.
     * @return ActionManagerPropertyT the Action Manager property data
     * structure, it should not be null.
     */
    public ActionManagerProp createActionManagerPropertyByName(String name) {
        return (tom.createActionManagerProp(name));
    }

    /**
     * Retrieves all the stand-alone Action Manager property.
     * @return List[ActionManagerPropertyT] the list of Action Manager
     * properties
     */
    public List getAllActionManagerProperties() {
        ArrayList actionProperties = new ArrayList();
        // A null result gives an empty list. A read error ends the loop and returns what was read.
        QueryResultSet result = tom.queryAllActionManagerProperties();
        if (result == null) {
            return actionProperties;
        }
        try {
            while (result.next()) {
                actionProperties.add(tom.getActionManagerProp(result.
                getString(1),
                false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0013",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return actionProperties;
    }

    /**
     * Change the value of SMTP_HOST key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateSMTPHost(String value) {
        // If no SMTP_HOST row exists, the update does nothing; createActionManagerPropertyByName
        // can add the row first. The same holds for every property update method in this class.
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_HOST, true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the SMTP_HOST value based on resource key
     * @return String value from Action Manager Property table
     */
    public String getSMTPHost() {
        // The SMTP_HOST row must exist, because the lookup result is read without a null check.
        // The same holds for every property getter in this class.
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_HOST, false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of SMTP_PORT key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateSMTPPort(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_PORT,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the SMTP_PORT value based on resource key
     * @param SMTP_PORT key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getSMTPPort(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_PORT,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of SMTP_SENDER key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateSMTPSender(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_SENDER,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the SMTP_SENDER value based on resource key
     * @param SMTP_SENDER key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getSMTPSender(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(SMTP_SENDER,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of LDAP_ALERT key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPAlert(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_ALERT,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_ALERT value based on resource key
     * @param LDAP_ALERT key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPAlert(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_ALERT,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of LDAP_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_EMAIL value based on resource key
     * @param LDAP_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of LDAP_CELL_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPCellEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_CELL_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_CELL_EMAIL value based on resource key
     * @param LDAP_CELL_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPCellEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_CELL_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of LDAP_PAGER_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPPagerEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_PAGER_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_PAGER_EMAIL value based on resource key
     * @param LDAP_PAGER_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPPagerEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_PAGER_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of VMM_ALERT key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateVMMAlert(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_ALERT,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the VMM_ALERT value based on resource key
     * @param VMM_ALERT key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getVMMAlert(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_ALERT,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of VMM_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateVMMEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the VMM_EMAIL value based on resource key
     * @param VMM_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getVMMEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of VMM_CELL_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateVMMCellEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_CELL_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the VMM_CELL_EMAIL value based on resource key
     * @param VMM_CELL_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getVMMCellEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_CELL_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of VMM_PAGER_EMAIL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateVMMPagerEmail(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_PAGER_EMAIL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the VMM_PAGER_EMAIL value based on resource key
     * @param VMM_PAGER_EMAIL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getVMMPagerEmail(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_PAGER_EMAIL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of VMM_PROVIDER key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateVMMProvider(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_PROVIDER,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the VMM_PROVIDER value based on resource key
     * @param VMM_PROVIDER key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getVMMProvider(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(VMM_PROVIDER,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Change the value of CEI_LOGGING key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateCEILogging(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(CEI_LOGGING,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the CEI_LOGGING value based on resource key
     * @param CEI_LOGGING key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getCEILogging(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(CEI_LOGGING,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of LDAP_URL key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPURL(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_URL, true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_URL value based on resource key
     * @param LDAP_URL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPURL(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_URL, false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of LDAP_USER_NAME key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPUserName(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_USER_NAME,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_USER_NAME value based on resource key
     * @param LDAP_USER_NAME key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPUserName(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_USER_NAME,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of LDAP_PASSWORD key to the value passed by config
     * client.
     * @param String the value in config client
     */
    public void updateLDAPPassword(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_PASSWORD,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the LDAP_PASSWORD value based on resource key
     * @param LDAP_PASSWORD key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getLDAPPassword(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(LDAP_PASSWORD,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of MQWF_HOSTNAME key to the value passed by config
     * client.
     * @param String the value in config client.
     */
    public void updateMqwfHostname(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_HOSTNAME,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the MQWF_HOSTNAME value based on resource key.
     * @param MQWF_HOSTNAME key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getMqwfHostname(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_HOSTNAME,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of MQWF_PORT key to the value passed by config
     * client.
     * @param String the value in config client.
     */
    public void updateMqwfPort(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_PORT, true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the MQWF_PORT value based on resource key.
     * @param MQWF_PORT key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getMqwfPort(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_PORT,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Modifies the value of MQWF_CHANNEL key to the value passed by config
     * client.
     * @param String the value in config client.
     */
    public void updateMqwfChannel(String value) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_CHANNEL,
        true);
        updateActionManagerProperty(actionProp, value);
    }

    /**
     * Retrieves the MQWF_CHANNEL value based on resource key.
     * @param MQWF_CHANNEL key value defined in PropertyKeyConstants
     * @return String value from Action Manager Property table
     */
    public String getMqwfChannel(String propKey) {
        ActionManagerProp actionProp = tom.getActionManagerProp(MQWF_CHANNEL,
        false);
        return actionProp.getActionPropValue();
    }

    /**
     * Every property update goes through here. A null row is ignored, and a length error is logged
     * rather than thrown, so the stored value stays as it was.
     */
    private void updateActionManagerProperty(ActionManagerProp actionProp,
    String value) {
        try {
            if (actionProp != null) {
                actionProp.setActionPropValue(value);
            }
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0014",
            this, new Object[]{actionProp, value});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Adds an alert to the database.
     * @param id alert id.
     * @param contextDef alert context definition.
     * @param contextInstId alert context instance id.
     * @param busSitName business situation name.
     * @param cbeXml cbe xml.
     * @param alertSubject subject.
     * @param alertBody the body.
     * @param alertTimestamp the timestamp.
     * @param moduleName the module name.
     * @param moduleId the module id.
     * @param contextName the context name.
     * @param contextID the context id.
     * @param moduleVersion the module version.
     * @param status the status of alert. (read or unread)
     */
    public void addAlert(String id, String contextDef,
    String contextInstId, String busSitName, String cbeXml,
    String alertSubject, String alertBody, UTCDate alertTimestamp,
    String moduleName, String moduleId, String contextName,
    String contextID, String moduleVersion, long priority, String status) {
        try {
            //create a row
            ActMgrAlerts alert = tom.newActMgrAlerts(id);
            // A length error in any setter skips the remaining setters. It is logged and printed,
            // but not rethrown, so the caller gets no signal that the alert is incomplete.
            alert.setContextDef(contextDef);
            alert.setContextInstId(contextInstId);
            alert.setBusSitName(busSitName);
            alert.setCbeXml(cbeXml);
            alert.setAlertSubject(alertSubject);
            alert.setAlertBody(alertBody);
            alert.setAlertTimestamp(alertTimestamp);
            alert.setModelID(moduleId);
            alert.setModelName(moduleName);
            alert.setModelVersion(moduleVersion);
            alert.setContextName(contextName);
            alert.setContextID(contextID);
            alert.setPRIORITY(priority);
            alert.setStatus(status);
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0015",
            this, new Object[]{id, contextDef, contextInstId, busSitName,
            cbeXml, alertSubject, alertBody, alertTimestamp,
            moduleName, moduleId, contextName, contextID,
            moduleVersion, priority, status});
            ile.printStackTrace();

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    /**
     * Adds a comment to the alert.
     * @param id the comment id.
     * @param alertId with which this comment is bound.
     * @param timestamp of the comment.
     * @param commentText the comment.
     */
    public void addComment(String id, String alertId, UTCDate timestamp,
    String commentText) {
        try {
            // A length error in the comment text is logged and printed but not rethrown.
            ActAlertComments comment = tom.newActAlertComments(id, alertId,
            timestamp);
            comment.setCommentText(commentText);
        }
        catch (InvalidLengthException ile) {
            FFDCFilter.processException(ile, this.getClass().getName(), "0015",
            this, new Object[]{id, alertId, timestamp, commentText});
            ile.printStackTrace();

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ile);
            }
        }
    }

    private QueryResultSet getAllAlertsHelper(String sortBy) {
        // default sortBy treats NULL string and default behavior
        if (ALERT_SORT_BY_TIMESTAMP.equals(sortBy) ||
        ALERT_SORT_BY_SUBJECT.equals(sortBy)) {
        } else {
            // Any value other than the two sort constants, null included, becomes an empty string
            // before reaching queryAlerts.
            sortBy = "";
        }

        return tom.queryAlerts(sortBy);
    }

    /**
     * Returns all alerts.
     * @param sortBy  defines sorting order.
     * @return List list of all alerts.
     */
    public List getAllAlerts(String sortBy) {
        ArrayList alerts = new ArrayList();
        // A null query result yields an empty list. A read error is logged, and the alerts read
        // before it are returned.
        QueryResultSet result = getAllAlertsHelper(sortBy);
        if (result == null) {
            return alerts;
        }

        try {
            while (result.next()) {
                new ActMgrAlertsPrimKey(result.getString(1));
                alerts.add(tom.getActMgrAlerts(result.
                getString(1),
                false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0016",
            this, new Object[]{sortBy});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return alerts;
    }

    /**
     * Returns alerts for a user.
     * @param userId the user ID.
     * @param sortBy  defines sorting order.
     * @return List list of the alerts.
     */
    public List getActiveAlertsForUser(String userId, String sortBy) {
        ArrayList alerts = new ArrayList();
        // A null user id returns an empty list without running any query.
        if (userId == null) {
            return alerts;
        }

        QueryResultSet result = getAllAlertsHelper(sortBy);
        if (result == null) {
            return alerts;
        }

        try {
            while (result.next()) {
                new ActMgrAlertsPrimKey(result.getString(1));
                alerts.add(tom.getActMgrAlerts(result.
                getString(1),
                false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0017",
            this, new Object[]{userId, sortBy});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return alerts;
    }

    /**
     * Returns alerts not in deleted list.
     * @param sortBy  defines sorting order.
     * @return List list of all alerts not in deleted list.
     */
    public List getAllActiveAlerts(String sortBy) {
        ArrayList alerts = new ArrayList();
        QueryResultSet result = getAllAlertsHelper(sortBy);
        if (result == null) {
            return alerts;
        }

        try {
            while (result.next()) {
                new ActMgrAlertsPrimKey(result.getString(1));
                alerts.add(tom.getActMgrAlerts(result.
                getString(1),
                false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0018",
            this, new Object[]{sortBy});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return alerts;
    }

    /**
     * Returns the alert when the id is passed in
     * @param id  ID of the alert.
     * @return ActMgrAlerts
     */
    public ActMgrAlerts getAlertById(String id) {
        return tom.getActMgrAlerts(id, false);
    }

    /**
     * Returns a list of all alerts associated with the monitor model.
     * @param      modelId: ID of the monitor model to be searched.
     * @return         List of alert ids associated with this monitor model.
     */
    public List getAlertIdsByModelId(String modelId) {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getAlertIdsByModelId(String modelId)",
            "start");
        }

        ArrayList alertIds = new ArrayList();

        String sqlStr = "SELECT ALERT_ID" + " FROM " + tom.getSchemaPrefix() +
        "ACT_MGR_ALERTS_T" + " WHERE MODEL_ID = ?";

        PreparedStatement preparedInsertStatement = null;
        ResultSet result = null;

        try {
            // Oracle gets a default statement, and other systems get a scroll-insensitive,
            // read-only one.
            if (DbSystem.isDbSystemOracle())
                preparedInsertStatement = getConnection().prepareStatement(
                sqlStr);
            else
                preparedInsertStatement =
                getConnection().prepareStatement(sqlStr,
                ResultSet
                .TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
            preparedInsertStatement.setString(1, modelId);
            result = preparedInsertStatement.executeQuery();

            while (result.next())
                alertIds.add(result.getString("ALERT_ID"));
        } catch (SQLException  e) {
            // SQL errors are logged only. The ids collected before the failure are returned.
            FFDCFilter.processException(e, this.getClass().getName(), "1532",
            this, new Object[]{modelId});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, e);
            }
        } //end try - catch
        finally {
            try {
                if (result != null) {
                    result.close();
                }

                if (preparedInsertStatement != null) {
                    preparedInsertStatement.close();
                }
            } catch (SQLException  e) {
                FFDCFilter.processException(e, this.getClass().getName(),
                "1544", this, new Object[]{modelId});

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME,
                    "getAlertIdsByModelId(String modelId)",
                    "Encountered Exception=" +
                    e.toString());
                }
            }
        } //end finally

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getAlertIdsByModelId(String modelId)",
            "end");
        }

        return alertIds;
    }

    /**
     * Returns a list of all alert comments
     * @param alertId to which the alert comments are bound to.
     * @return List list of all alert comments
     */
    public List getActAlertCommentsByAlertId(String alertId) {
        return tom.getActAlertCommentsByAlertId(alertId, false);
    }

    /**
     * Updates the status of the passed alert.
     * @param alertId the alert id.
     * @param isRead  indicates whether the alert is read.
     */
    public void updateAlertStatus(String alertId, int isRead) {
        ActMgrAlerts alert = tom.getActMgrAlerts(alertId, true);
        if (alert != null) {
        }
    }

    /**
     * Updates the deletion status of the passed alert.
     * @param alertId         the alert id.
     * @param deletionStatus  indicates whether the alert is in the deleted
     * list.
     */
    public void updateAlertDeletionStatus(String alertId, int deletionStatus) {
        ActMgrAlerts alert = tom.getActMgrAlerts(alertId, true);
        if (alert != null) {
        }
    }

    /**
     * Returns action handlers by the passed type.
     * @param type the action handler type.
     * @return    List list of all action handlers (with the specified type).
     */
    public List getActionHandlersByType(String type) {
        return tom.getActHndrlByType(type, false);
    }

    /**
     * Retrieves the list of installed Pluggable Services from database.
     * @return List list of installed Pluggable Service
     */
    public List getAllPluggableServices() {
        ArrayList plugsvcs = new ArrayList();
        // A null result gives an empty list. A read error ends the loop and returns what was read.
        QueryResultSet result = tom.queryPluggableService();
        if (result == null) {
            return plugsvcs;
        }
        try {
            while (result.next()) {
                new PlugSvcPrimKey(result.getString(1));
                plugsvcs.add(tom.getPlugSvc(result.getString(1), false));
            }
        } catch (Exception ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0019",
            this);

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }

        return plugsvcs;
    }

    /**
     * Retrieves the list of installed Pluggable Services from database.
     * @param String service type
     * @return List list of installed Pluggable Service for specific service
     * type
     */
    public List getAllPluggableServicesByType(String serviceType) {
        return tom.getPlugSvcByServiceType(serviceType, false);
    }

    /**
     * Lists dashboard alert rows for users
     * @param userId ID of user whose dashboard alerts are to be returned.
     * @return List alert list  ordered by creation timestamp.
     */
    public List listDashboardAlertsForUser(String userId) {
        return (tom.getDashboardAlertByUserId(userId));
    }

    /**
     * Returns dashboard alert object
     * @param userId User ID whose dashboard alert is to be returned
     * @param alertId Alert ID whose dashboard alert  is to be returned
     * @return DashboardAlert object
     */
    public DashboardAlert getDashboardAlert(String userId, String alertId) {
        return (tom.getDashboardAlert(userId, alertId, false));
    }

    /**
     * Retrieves a list of dashboard alert rows for a given alert id.
     * @param alertId Alert's id.
     * @return List list of dashboard rows.
     */
    public List listDashboardAlertsByAlertID(String alertId) {
        return (tom.getDashboardAlertByAlertId(alertId));
    }

    /**
     * Returns the total matching alerts number for a user
     * @param userid
     * @param modelsArray model IDs' array. used for search
     * @param statusArray the status array. used for search
     * @return total alert numbers
     */
    public int getDashboardAlertCountByUserID(String userid,
    String[] modelsArray,
    String[] statusArray) {
        // Returns 0 when the query fails; errors are logged, not thrown. Both arrays must be
        // non-null, because their lengths are read without a check.
        int count = 0;

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getDashboardAlertCountByUserID(String userid, " +
            "String[] modelIds, String[] statusArray)", "start");
        }

        PreparedStatement preparedInsertStatement = null;
        ResultSet result = null;
        String sqlStr;

        // With no model or status filter the alert table is not needed, so the count runs on
        // DASHBOARD_ALERT_T alone. Otherwise it joins ACT_MGR_ALERTS_T to filter on its MODEL_ID
        // and STATUS columns.
        if ((modelsArray.length <= 0) && (statusArray.length <= 0)) {
            sqlStr = "SELECT COUNT(*)" + " FROM " + tom.getSchemaPrefix() +
            "DASHBOARD_ALERT_T" + " WHERE USER_ID = ?";
        } else {
            StringBuffer sb = new StringBuffer(512);

            sb.append("SELECT COUNT(A.USER_ID)");
            sb.append(" FROM ");
            sb.append(tom.getSchemaPrefix());
            sb.append("DASHBOARD_ALERT_T");
            sb.append(" A, ");
            sb.append(tom.getSchemaPrefix());
            sb.append("ACT_MGR_ALERTS_T");
            sb.append(" B ");
            sb.append("WHERE A.USER_ID = ?");
            sb.append(" AND A.ALERT_ID = B.ALERT_ID");

            // The placeholders built here must match the binding loops below: one for the user,
            // plus one per model and one per status. Two models and one status give four
            // placeholders.
            if (modelsArray.length > 0) {
                sb.append(" AND (B.MODEL_ID = ?");

                for (int i = 1; i < modelsArray.length; i++) {
                    sb.append(" OR B.MODEL_ID = ?");
                }

                sb.append(")");
            }

            if (statusArray.length > 0) {
                sb.append(" AND (B.STATUS = ?");

                for (int i = 1; i < statusArray.length; i++) {
                    sb.append(" OR B.STATUS = ?");
                }

                sb.append(")");
            }

            sqlStr = sb.toString();
        }

        try {
            // A default statement is enough here, since exactly one row is read.
            preparedInsertStatement = getConnection().prepareStatement(sqlStr);

            // Bind user id, then model ids, then statuses
            int paramIndex = 1;
            // Empty arrays bind nothing, matching the query shape that has no placeholders for
            // them.
            preparedInsertStatement.setString(paramIndex++, userid);
            for (int i = 0; i < modelsArray.length; i++) {
                preparedInsertStatement.setString(paramIndex++, modelsArray[i]);
            }
            for (int i = 0; i < statusArray.length; i++) {
                preparedInsertStatement.setString(paramIndex++, statusArray[i]);
            }

            result = preparedInsertStatement.executeQuery();
            // COUNT always yields exactly one row, so that row is read without testing next().
            result.next();
            count = result.getInt(1);
        } //end try
        catch (SQLException  ex) {
            FFDCFilter.processException(ex, this.getClass().getName(), "0020",
            this,
            new Object[]{userid, modelsArray, statusArray});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        } finally {
            try {
                //Close the result set
                if (result != null) {
                    result.close();
                }

                //Close the PrepairedStatement
                if (preparedInsertStatement != null) {
                    preparedInsertStatement.close();
                }
            }  //end try
            catch (SQLException  ex) {
                FFDCFilter.processException(ex, this.getClass().getName(),
                "0021", this,
                new Object[]{userid, modelsArray, statusArray});

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME,
                    "getDashboardAlertCountByUserID(String userid, " +
                    "String[] modelIds, String[] statusArray)",
                    "Encountered Exception=" +
                    ex.toString());
                }
            } //end finally
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getDashboardAlertCountByUserID(String userid, " +
            "String[] modelIds, String[] statusArray)", "end");
        }

        return count;
    }


    /**
     *
     * @param userid  User ID.
     * @param column column name used for sort.
     * @param sort true = sort ascending; false = sort descending
     * @param pagesize Records per page.
     * @param pagenumber Page number.
     * @param modelsArray model IDs' array. used for search
     * @param statusArray the status array. used for search
     * @return List list of dashboard rows (MonitorDashboardAlert)
     */
    public List<MonitorDashboardAlert> listDashboardAlertByUserID(String userid,
    String column,
    boolean sort,
    int pagesize,
    int pagenumber,
    String[] modelsArray,
    String[] statusArray) {
        List<MonitorDashboardAlert> alerts = null;

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "listDashboardAlertByUserID(String userId," +
            "boolean sort,int pagesize, int pagenumber, " +
            "String[] modelIds, String[] statusArray)", "start");

        String sqlStr = makeSQLString(userid, column, sort, pagesize,
        pagenumber, modelsArray, statusArray);

        // calculate top & bot rows
        int pageTop = -1;
        int rowsLimit = -1;

        // Page bounds are zero-based row offsets. For pagenumber 3 and pagesize 10, pageTop is 20
        // and rowsLimit is 30. The driver returns at most 30 rows, the first 20 are skipped, and
        // rows 21 to 30 are returned. If either value is zero or negative, both bounds stay -1 and
        // every matching row is returned.
        if ((pagenumber > 0) && (pagesize > 0)) {
            pageTop = (pagenumber - 1) * pagesize;
            rowsLimit = pagenumber * pagesize;
        }

        PreparedStatement preparedInsertStatement = null;
        ResultSet result = null;

        try {
            // Oracle gets a default forward-only statement, and so does a first page, where
            // nothing has to be skipped. Other databases get a scroll-insensitive, read-only
            // result set so that absolute() can jump straight to the start of the page.
            if ((pageTop == 0) || DbSystem.isDbSystemOracle())
                preparedInsertStatement = getConnection().prepareStatement(
                sqlStr.toString());
            else
                preparedInsertStatement =
                getConnection().prepareStatement(sqlStr.toString(),
                ResultSet
                .TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);

            // Capping at the last row of the requested page stops the driver from fetching rows
            // past it. On the database systems that also get a FETCH FIRST clause from
            // makeSQLString, the same bound is applied in the SQL.
            if (rowsLimit > 0)
                preparedInsertStatement.setMaxRows(rowsLimit);

            // Bind user id, then model ids, then statuses
            int paramIndex = 1;
            // Binding order must match the placeholders built by makeSQLString: user id first,
            // then one per model id, then one per status. Both arrays must be non-null, and their
            // lengths must be the same here as when the SQL was built.
            preparedInsertStatement.setString(paramIndex++, userid);
            for (int i = 0; i < modelsArray.length; i++)
                preparedInsertStatement.setString(paramIndex++, modelsArray[i]);
            for (int i = 0; i < statusArray.length; i++)
                preparedInsertStatement.setString(paramIndex++, statusArray[i]);

            result = preparedInsertStatement.executeQuery();

            // skip to the first row of the requested page
            if (pageTop > 0) {
                // A forward-only Oracle result set cannot be positioned, so the first pageTop rows
                // are read and dropped one at a time. The loop stops early if the result holds
                // fewer rows than that.
                if (DbSystem.isDbSystemOracle()) {
                    int i = 0;
                    while (i < pageTop && result.next())
                        ++i;
                } else
                    result.absolute(pageTop);
            }

            // After absolute(pageTop) the cursor sits on the last row of the previous page. The
            // first next() therefore returns the first row of the requested page, for example row
            // 21 when pageTop is 20.
            while (result.next()) {
                // The list is created only when a row arrives. The caller gets null, not an empty
                // list, when the page has no rows or the query fails before the first row.
                if (alerts == null)
                    alerts = new ArrayList<MonitorDashboardAlert>();
                alerts.add(new MonitorDashboardAlert
                (result.getString("USER_ID"),
                result.getString("ALERT_ID"),
                result.getBoolean("ACKNOWLEDGED"),
                result.getString("VERSION_ID")));
            }
        } //end try
        catch (SQLException  se) {
            // SQL errors are logged and not rethrown. Rows read before the failure are still
            // returned.
            FFDCFilter.processException(se, this.getClass().getName(), "0022",
            this,
            new Object[]{userid, column, sort,
            pagesize, pagenumber,
            modelsArray, statusArray});

            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, CLASSNAME,
                "listDashboardAlertByUserID(String userId," +
                "boolean sort,int pagesize, int pagenumber, " +
                "String[] modelIds, String[] statusArray)",
                "Encountered SQL exception=" + se.toString());
            }

            if (TraceLog.isTracing) {
                TraceLog.trace(0, se);
            }
        } //end try-catch
        finally {
            try {
                //Close the result set
                if (result != null)
                    result.close();

                //Close the PrepairedStatement
                if (preparedInsertStatement != null)
                    preparedInsertStatement.close();
            }  //end try
            catch (SQLException  se) {
                FFDCFilter.processException(se, this.getClass().getName(),
                "0023", this,
                new Object[]{userid, column,
                sort, pagesize,
                pagenumber, modelsArray,
                statusArray});

                if (logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, CLASSNAME,
                    "listDashboardAlertByUserID(String userId," +
                    "boolean sort,int pagesize, int pagenumber, " +
                    "String[] modelIds, String[] statusArray)",
                    "Encountered Exception=" +
                    se.toString());
            } //end sql catch
        } //end finally

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "listDashboardAlertByUserID(String userId," +
            "boolean sort,int pagesize, int pagenumber, " +
            "String[] modelIds, String[] statusArray)", "end");

        return alerts;
    }

    /**
     * Constructs sql query string.
     * @param userId               User ID.
     * @param column       column name used for sort.
     * @param pagesize             Number of rows per page.
     * @param sort                     true = sort ascending;
     *                      false = sort descending
     * @param modelsArray model IDs' array. used for search
     * @param statusArray the status array. used for search
     */
    private String makeSQLString(String userId,
    String sortColumn,
    boolean sort,
    int pagesize,
    int pagenumber,
    String[] modelIds,
    String[] statusArray) {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "makeSQLString(String userId," +
            " boolean sort, int pagesize, int pagenumber, " +
            "String[] modelIds, String[] statusArray)", "start");

        // The arrays passed here must be the same ones later bound in listDashboardAlertByUserID,
        // or the placeholder count will not match. sortColumn and both arrays must be non-null.
        short dbSystem = tom.getDbSystem();
        String maxRowStart = null;

        // Worked example: pagesize 10 and pagenumber 3 give "30", which becomes the FETCH FIRST
        // row count. The product is int arithmetic, so a very large request can wrap to zero or a
        // negative number. The positive check below then leaves the clause out.
        if (pagenumber > 0)
            maxRowStart = String.valueOf(pagesize * pagenumber);

        StringBuffer sb = new StringBuffer(512);

        sb.append("SELECT A.USER_ID,A.ALERT_ID,A.ACKNOWLEDGED,A.VERSION_ID");
        sb.append(" FROM ");
        sb.append(tom.getSchemaPrefix());
        sb.append("DASHBOARD_ALERT_T");
        sb.append(" A, ");
        sb.append(tom.getSchemaPrefix());
        sb.append("ACT_MGR_ALERTS_T");
        sb.append(" B ");
        sb.append("WHERE A.USER_ID = ?");
        sb.append(" AND A.ALERT_ID = B.ALERT_ID");

        // Each model id gets one placeholder, and the placeholders are joined by OR inside
        // parentheses so the group stays ANDed with the user filter. Two ids give " AND
        // (B.MODEL_ID = ? OR B.MODEL_ID = ?)". An empty array adds no condition, so alerts of
        // every model match.
        if (modelIds.length > 0) {
            sb.append(" AND (B.MODEL_ID = ?");

            for (int i = 1; i < modelIds.length; i++) {
                sb.append(" OR B.MODEL_ID = ?");
            }

            sb.append(")");
        }

        // Statuses use the same shape as model ids. An empty array leaves status unfiltered. With
        // 2 model ids and 1 status the statement holds 4 placeholders, counting the user id.
        if (statusArray.length > 0) {
            sb.append(" AND (B.STATUS = ?");

            for (int i = 1; i < statusArray.length; i++) {
                sb.append(" OR B.STATUS = ?");
            }

            sb.append(")");
        }

        // Only fixed column names are ever appended. The caller's label is matched
        // case-insensitively against the known names and is never copied into the SQL. Any unknown
        // label sorts by alert timestamp.
        if (sortColumn.equalsIgnoreCase("Subject"))
            sb.append(" ORDER BY B.ALERT_SUBJECT");
        else if (sortColumn.equalsIgnoreCase("Acknowledged"))
            sb.append(" ORDER BY A.ACKNOWLEDGED");
        else if (sortColumn.equalsIgnoreCase("Creation Timestamp"))
            sb.append(" ORDER BY B.ALERT_TIMESTAMP");
        else if (sortColumn.equalsIgnoreCase("Instance ID"))
            sb.append(" ORDER BY B.CONTEXT_INST_ID");
        else if (sortColumn.equalsIgnoreCase("Context ID"))
            sb.append(" ORDER BY B.CONTEXT_ID");
        else if (sortColumn.equalsIgnoreCase("Model ID"))
            sb.append(" ORDER BY B.MODEL_ID");
        else if (sortColumn.equalsIgnoreCase("Priority"))
            sb.append(" ORDER BY B.PRIORITY");
        else if (sortColumn.equalsIgnoreCase("Model"))
            sb.append(" ORDER BY B.MODEL_NAME");
        else if (sortColumn.equalsIgnoreCase("Status"))
            sb.append(" ORDER BY B.STATUS");
        else
            sb.append(" ORDER BY B.ALERT_TIMESTAMP");

        // sort true gives ascending order, false gives descending.
        if (sort)
            sb.append(" ASC");
        else
            sb.append(" DESC");

        // Limit the row count for these database system codes
        if ((maxRowStart != null) &&
        (Integer.parseInt(maxRowStart) > 0) &&
        ((dbSystem == 1) ||
        (dbSystem == 4) ||
        (dbSystem == 18) ||
        (dbSystem == 13))) {
            // Only the listed database system codes get the row-limiting clause; for the others,
            // the max-rows setting in listDashboardAlertByUserID bounds the result. The limit
            // counts from the first row, so it covers every page up to and including the requested
            // one, not that page alone.
            sb.append(" FETCH FIRST ");
            sb.append(maxRowStart);
            sb.append(" ROWS ONLY");
        }

        // The logged SQL holds placeholders only, never the bound values.
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "makeSQLString(String userId," +
            " boolean sort, int pagesize, int pagenumber, " +
            "String[] modelIds, String[] statusArray)", "end");
            logger.logp(Level.FINER, CLASSNAME,
            "makeSQLString(String userId," +
            " boolean sort, int pagesize, int pagenumber, " +
            "String[] modelIds, String[] statusArray)",
            "SQL statement: " + sb.toString());
        }

        return sb.toString();
    }

    /**
     * Creates a dashboard alert row
     * @param userId Subscriber's user id
     * @param alertId Alert that is being subscribed to
     */
    public void addDashboardAlert(String userId, String alertId) {
        tom.newDashboardAlert(userId, alertId);
    }

    /**
     * Deletes dashboard alert row
     * @param userId Subscriber's user id
     * @param alertId Alert that is being subscribed to
     */
    public void deleteDashboardAlert(String userId, String alertId) {
        tom.deleteDashboardAlert(userId, alertId);
    }

    /**
     * Deletes all dashboard alerts for a given alert
     * @param alertId  Alert whose rows are to be dropped
     */
    public void deleteDashboardAlertByAlertId(String alertId) {
        tom.deleteDashboardAlertByAlertId(alertId);
    }

    /**
     * Deletes an alert object.
     * @param alertId the alert id.
     */
    public void deleteAlert(String alertId) {
        tom.deleteAlert(alertId);
    }

    /**
     * Deletes all comments associated for a particular alert id.
     * @param alertId the alert id.
     */
    public void deleteAlertComments(String alertId) {
        tom.deleteActAlertCommentsByAlertId(alertId);
    }

    /**
     * Stores a row in the ACT_SITUATION_T table that corresponds to the Java
     * object ActSituation.
     *
     * @param String id
     * @param String dispName
     * @param String description
     * @param long active
     * @param String modelId
     * @param long version
     * @param byte[] timeProps (blob)
     * @param short repeating
     * @param short interval
     * @param long timePoint (TimeAdjustment)
     * @param long timeMultiple
     * @param long timeOffset
     * @param String timeZone
     * @param String kpiId
     * @param Date startTime
     * @param Date lastEval
     * @param Date nextEval
     * @param String userId
     * @param short viewAccess
     * @param short sitTriggered
     * @param Date createTime
     */
    public void addActSituation(String id,
    String dispName,
    String description,
    long active,
    String modelId,
    long version,
    byte[] timeProps,
    short repeating,
    short interval,
    long timePoint,
    long timeMultiple,
    long timeOffset,
    String timeZone,
    String kpiId,
    UTCDate startTime,
    UTCDate lastEval,
    UTCDate nextEval,
    String userId,
    short viewAccess,
    short sitTriggered,
    UTCDate createTime) throws InvalidLengthException {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".addActSituation");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String dispName: " +
            dispName);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String description: " +
            description);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long active: " + active);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String modelId: " + modelId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long version: " + version);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "byte[] timeProps: " + timeProps);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long repeating: " + repeating);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short interval: " + interval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timePoint (timeAdjustment): " + timePoint);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timeMultiple: " + timeMultiple);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timeOffset: " + timeOffset);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String timeZone: " + timeZone);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String kpiId: " + kpiId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date startTime: " + startTime);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date lastEval: " + lastEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date nextEval: " + nextEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String userId: " + userId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long viewAccess: " + viewAccess);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short sitTriggered: " + sitTriggered);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date createTime: " + createTime);

        // timeProps must not be null here, because it is converted to a String directly;
        // updateActSituation accepts null. A length error from any setter reaches the caller, as
        // the method declares.
        ActSituation actSit = tom.newActSituation(id);
        actSit.setDisplayName(dispName);
        actSit.setDescription(description);
        actSit.setActive(active);
        actSit.setModelId(modelId);
        actSit.setVersion(version);
        actSit.setTimeProperties(new String(timeProps));
        actSit.setRepeating(repeating);
        actSit.setInterval(interval);
        actSit.setTimePoint(timePoint);
        actSit.setTimeMultiple(timeMultiple);
        actSit.setTimeOffset(timeOffset);
        actSit.setTimeZone(timeZone);
        actSit.setKpiId(kpiId);
        actSit.setStartTime(startTime);
        actSit.setLastEval(lastEval);
        actSit.setNextEval(nextEval);
        actSit.setUserId(userId);
        actSit.setViewAccess(viewAccess);
        actSit.setSitTriggered(sitTriggered);
        actSit.setCreateTime(createTime);
    }

    /**
     * Updates the row that corresponds to the row id pased in.
     * @param String id
     * @param String dispName
     * @param String description
     * @param long active
     * @param String modelId
     * @param long version
     * @param byte[] timeProps (blob)
     * @param short repeating
     * @param short interval
     * @param long timePoint (TimeAdjustment)
     * @param long timeMultiple
     * @param long timeOffset
     * @param String timeZone
     * @param String kpiId
     * @param Date startTime
     * @param Date lastEval
     * @param Date nextEval
     * @param String userId
     * @param short viewAccess
     * @param short sitTriggered
     * @param Date createTime
     */
    public void updateActSituation(String id,
    String dispName,
    String description,
    long active,
    String modelId,
    long version,
    byte[] timeProps,
    short repeating,
    short interval,
    long timePoint,
    long timeMultiple,
    long timeOffset,
    String timeZone,
    String kpiId,
    UTCDate startTime,
    UTCDate lastEval,
    UTCDate nextEval,
    String userId,
    short viewAccess,
    short sitTriggered,
    UTCDate createTime) throws InvalidLengthException {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".updateActSituation");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String dispName: " +
            dispName);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String description: " +
            description);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long active: " + active);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String modelId: " + modelId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long version: " + version);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "byte[] timeProps: " + timeProps);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long repeating: " + repeating);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short interval: " + interval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timePoint (timeAdjustment): " + timePoint);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timeMultiple: " + timeMultiple);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long timeOffset: " + timeOffset);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String timeZone: " + timeZone);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String kpiId: " + kpiId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date startTime: " + startTime);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date lastEval: " + lastEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date nextEval: " + nextEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String userId: " + userId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long viewAccess: " + viewAccess);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short sitTriggered: " + sitTriggered);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date createTime: " + createTime);

        ActSituation actSit = tom.getActSituationById(id, true);

        // An unknown id changes nothing and raises no error.
        if (actSit != null) {
            actSit.setDisplayName(dispName);
            actSit.setDescription(description);
            actSit.setActive(active);
            actSit.setModelId(modelId);
            actSit.setVersion(version);

            // A null timeProps clears the stored time properties instead of failing.
            if (timeProps != null)
                actSit.setTimeProperties(new String(timeProps));
            else
                actSit.setTimeProperties(null);
            actSit.setRepeating(repeating);
            actSit.setInterval(interval);
            actSit.setTimePoint(timePoint);
            actSit.setTimeMultiple(timeMultiple);
            actSit.setTimeOffset(timeOffset);
            actSit.setTimeZone(timeZone);
            actSit.setKpiId(kpiId);
            actSit.setStartTime(startTime);
            actSit.setLastEval(lastEval);
            actSit.setNextEval(nextEval);
            actSit.setUserId(userId);
            actSit.setViewAccess(viewAccess);
            actSit.setSitTriggered(sitTriggered);
            actSit.setCreateTime(createTime);
        }
    }

    /**
     * Updates the row that corresponds to the row id pased in with the
     * runtime fields passed in.
     * @param String id
     * @param Date lastEval
     * @param Date nextEval
     * @param short sitTriggered
     */
    public void updateActSituationRuntime(String id,
    UTCDate lastEval,
    UTCDate nextEval,
    short sitTriggered,
    long timeAdjustment) {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".updateActSituationRuntime");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date lastEval: " + lastEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "Date nextEval: " + nextEval);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short sitTriggered: " + sitTriggered);

        ActSituation actSit = tom.getActSituationById(id, true);

        if (actSit != null) {
            actSit.setLastEval(lastEval);
            actSit.setNextEval(nextEval);
            actSit.setSitTriggered(sitTriggered);
            // The timeAdjustment argument is stored as the time point, the same pairing
            // addActSituation documents as "timePoint (TimeAdjustment)".
            actSit.setTimePoint(timeAdjustment);
        }
    }

    /**
     * Updates the ACT_SITUATION_T to have the newState passed in.
     * @param String id
     * @param long newState
     */
    public void updateActSituationState(String id, long newState) {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".updateActSituationState");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "long newState: " + newState);

        ActSituation actSit = tom.getActSituationById(id, true);

        if (actSit != null) {
            // newState is written to the same active field that addActSituation sets. An unknown
            // id is ignored.
            actSit.setActive(newState);
        }
    }

    /**
     * Stores a row in the ACT_SITRIG_T table that corresponds to a the
     * Java object ActSitTrig.
     *
     * @param String id
     * @param String situationId
     * @param String kpiId
     * @param String predictionModelId
     * @param String predictionType
     * @param String operator
     * @param String valueRef
     * @param String comparisonRef
     * @param short condSetup
     */
    public void addActSitTrig(String id,
    String situationId,
    String kpiId,
    String predictionModelId,
    String predictionType,
    String operator,
    String valueRef,
    String comparisonRef,
    short condSetup) throws InvalidLengthException {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".addActSitTrig");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String situationId: " +
            situationId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String kpiId: " + kpiId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String predictionModelId: " +
            predictionModelId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String predictionType: " +
            predictionType);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String type: " + operator);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String field: " + valueRef);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String fieldType: " +
            comparisonRef);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short condSetup: " +
            condSetup);

        // Length errors from these setters reach the caller, as the method declares.
        ActSitTrig actSitTrig = tom.newActSitTrig(id);
        actSitTrig.setSituationId(situationId);
        actSitTrig.setKpiId(kpiId);
        actSitTrig.setPredictionModelId(predictionModelId);
        actSitTrig.setPredictionType(predictionType);
        actSitTrig.setType(operator);
        actSitTrig.setField(valueRef);
        actSitTrig.setFieldType(comparisonRef);
        actSitTrig.setCondSetup(condSetup);
    }

    /**
     * Updates the row that corresponds to the row id pased in.
     * @param String id
     * @param String situationId
     * @param String kpiId
     * @param String predictionModelId
     * @param String predictionType
     * @param String operator
     * @param String valueRef
     * @param String comparisonRef
     * @param short condSetup
     */
    public void updateActSitTrig(String id,
    String situationId,
    String kpiId,
    String predictionModelId,
    String predictionType,
    String operator,
    String valueRef,
    String comparisonRef,
    short condSetup) throws InvalidLengthException {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".addActSitTrig");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String situationId: " +
            situationId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String kpiId: " + kpiId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String predictionModelId: " +
            predictionModelId);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String predictionType: " +
            predictionType);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String type: " + operator);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String field: " + valueRef);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String fieldType: " +
            comparisonRef);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short condSetup: " +
            condSetup);

        // An unknown id changes nothing. situationId is traced above but never written, so this
        // method never moves a trigger to another situation.
        ActSitTrig actSitTrig = tom.getActSitTrigById(id, true);

        if (actSitTrig != null) {
            actSitTrig.setKpiId(kpiId);
            actSitTrig.setPredictionModelId(predictionModelId);
            actSitTrig.setPredictionType(predictionType);
            actSitTrig.setType(operator);
            actSitTrig.setField(valueRef);
            actSitTrig.setFieldType(comparisonRef);
            actSitTrig.setCondSetup(condSetup);
        }
    }

    /**
     * Updates the row that corresponds to the row id pased in with the
     * runtime fields passed in.
     * @param String id
     * @param short condSetup
     */
    public void updateActSitTrigRuntime(String id, short condSetup) {

        if (TraceLog.isTracing)
            TraceLog.trace(0, CLASSNAME + ".addActSitTrig");

        if (TraceLog.isTracing)
            TraceLog.trace(0, "String id: " + id);

        if (TraceLog.isTracing)
            TraceLog.trace(0, "short condSetup: " +
            condSetup);

        ActSitTrig actSitTrig = tom.getActSitTrigById(id, true);

        if (actSitTrig != null) {
            // Only condSetup changes; an unknown id is ignored.
            actSitTrig.setCondSetup(condSetup);
        }
    }

    /**
     * Deletes a row from the ACT_SITUATION_T table that corresponds to the
     * JAVA object ActSituation
     *
     * @param String id
     */
    public void deletActSituationById(String id) {
        tom.deleteActSituationById(id);
    }

    /**
     * Deletes a row from the ACT_SITRIG_T table that corresponds to the
     * JAVA object ActSiTrig
     *
     * @param String id
     */
    public void deleteActSitTrig(String id) {
        tom.deleteActSitTrigById(id);
    }

    /**
     * Retrieves a list[ActSituation]
     *
     * @return List
     */
    public List getAllActSituation(String someString) {
        return tom.getAllActSituation();
    }

    /**
     * Retrieves a row form the ACT_SITUATION_T table that corresponds to the
     * Java object ActSituation
     *
     * @param String id
     * @return ActSituation
     */
    public ActSituation getActSituationById(String id) {
        return tom.getActSituationById(id);
    }

    /**
     * Retrieves a row form the ACT_SITUATION_T table that corresponds to the
     * user passed in
     *
     * @param String userId
     * @return ActSituation
     */
    public List getActSituationByUserId(String userId) {
        return tom.getActSituationByUserId(userId);
    }

    /**
     * Retrieves a row form the ACT_SITUATION_T table that corresponds to the
     * KPI id passed in
     *
     * @param String kpiId
     * @return ActSituation
     */
    public List getActSituationByKpiId(String kpiId) {
        return tom.getActSituationByKpiId(kpiId);
    }

    /**
     * Retrieves a row form the ACT_SITUATION_T table that corresponds to the
     * Display Name passed in
     *
     * @param String DisplayName
     * @return ActSituation
     */
    public List getActSituationByDisplayName(String DisplayName) {
        return tom.getActSituationByDisplayName(DisplayName);
    }

    /**
     * Returns a list of situations (ActSituation) for the given modelId.
     * @param modelId ID of the Monitor model.
     * @return List list of matching situations.
     */
    public List<ActSituation> getActSituationByModelId(String modelId) {
        return tom.getActSituationByModelId(modelId);
    }

    /**
     * Returns a list of situations for the given modelId, version and evaluation
     * date. Returned list will be empty if there is no matching situations found.
     * @param modelId ID of the Monitor model.
     * @param version Version of the Monitor model.
     * @param nextEval Date of next evaluation
     * @return List of situation IDs.
     */
    public List<String> getActSituationByModelVerNextEvalActive(String modelId,
    long version,
    UTCDate nextEval,
    long active) {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getActSituationByModelVerNextEvalActive()",
            "start");
        }

        List<String> situations = new ArrayList<String>();

        PreparedStatement situationsSelectStatement = null;
        ResultSet situationsResultSet = null;

        String tableName =
        tom.getSchemaPrefix() + "ACT_SITUATION_T";

        // Selects the ids of situations in one model version that are due, meaning NEXT_EVAL is at
        // or before the given time, and that have the given ACTIVE value. nextEval must be
        // non-null.
        String SELECT_INSTANCE_IDS_SQL =
        "SELECT ID FROM " + tableName + " WHERE MODEL_ID = ? AND " +
        "VERSION = ? AND NEXT_EVAL <= ? AND ACTIVE = ?";

        try {
            situationsSelectStatement =
            getConnection().prepareStatement(SELECT_INSTANCE_IDS_SQL);

            situationsSelectStatement.setString(1, modelId);
            situationsSelectStatement.setLong(2, version);
            situationsSelectStatement.setDate(3,
            new Date(nextEval.getTime()));
            // Parameter 3 is bound as a timestamp in the UTC calendar for the current database
            // system. Being the last binding of that index, it is the value the query uses.
            situationsSelectStatement.setTimestamp(3, nextEval.getTimestamp
            (), DbAccBase.getUTCCalendar(tom.getDbSystem()));
            situationsSelectStatement.setLong(4, active);

            situationsResultSet = situationsSelectStatement.executeQuery();

            while (situationsResultSet.next())
                situations.add(situationsResultSet.getString(1));
        } // end try
        catch (SQLException  ex) {
            // On an error the ids collected so far are returned, which may be an empty list.
            FFDCFilter.processException(ex, this.getClass().getName(),
            "0024", this,
            new Object[]{modelId, version, nextEval, active});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, ex);
            }
        }  // end catch
        finally {
            try {
                if (situationsResultSet != null) {
                    situationsResultSet.close();
                }

                if (situationsSelectStatement != null) {
                    situationsSelectStatement.close();
                }
            }
            catch (SQLException  ex) {
                FFDCFilter.processException(ex, this.getClass().getName(),
                "0025", this,
                new Object[]{modelId, version, nextEval, active});

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME,
                    "getActSituationByModelVerNextEvalActive()",
                    "Encountered Exception=" +
                    ex.toString());
                }
            } // end finally
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME,
            "getActSituationByModelVerNextEvalActive()",
            "end");
        }

        return situations;
    }

    /**
     * Delete rows from the ACT_SITRIG_T table that correspond with the id.
     * @param String id
     */
    public void deleteActSitTrigById(String id) {
        tom.deleteActSitTrigById(id);
    }

    /**
     * Retrieves a written row in ACT_SITRIG_T that corresponds to the java
     * object ActSitTrig
     * @param String id of the row to return.
     * @return ActSitTrig if object not found return null.
     */
    public ActSitTrig getActSitTrigById(String id) {
        return tom.getActSitTrigById(id);
    }

    /**
     * Retrieves a list of ActSitTrig jave objects that corresponds to the
     * situation's id passed in.
     * @param String Situation id.
     * @return list object of type ActSitTrig
     */
    public List getActSitTrigBySituationId(String situationId) {
        return tom.getActSitTrigBySitId(situationId);
    }

    /**
     * Retrieves a list of ActSitTrig jave objects that corresponds to the
     * KPI id passed in.
     * @param String KPI id.
     * @return list object of type ActSitTrig
     */
    public List getActSitTrigByKpiId(String kpiId) {
        return tom.getActSitTrigByKpiId(kpiId);
    }

    /**
     * Deletes situations specified by id parameter.
     * @param id ID of the situation.
     */
    public void deleteBusinessSituationsByID(String id) {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "deleteBusinessSituationsByID()",
            "start");

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "deleteBusinessSituationsByID()", "Id: " +
            id);

        ActSituation situation = getActSituationById(id);

        // An unknown id deletes nothing. The template and situation event that share the
        // situation's id go first, then every trigger, and the situation last. This order leaves
        // no trigger pointing at a removed situation.
        if (situation != null) {
            // Remove the notification template and situation event
            // that share the situation's id
            deleteNotificationTemplateById(situation.getId());
            deleteSituationEventById(situation.getId());

            // Get all triggers and remove them
            List list = getActSitTrigBySituationId(situation.getId());

            for (int i = 0; i < list.size(); i++) {

                // Get a trigger and remove it.
                ActSitTrig trigger = (ActSitTrig) list.get(i);
                deleteActSitTrigById(trigger.getId());
            }

            // Now we can finally remove the situation.
            deletActSituationById(situation.getId());
        }

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "deleteBusinessSituationsByID()",
            "end");
    }

    /**
     * Removes situation records using connection, schema, model ID and
     * recorded model version as filter.
     * @param Connection connection Connection to database.
     * @param String schema Schema name.
     * @param String monitorId Monitor model ID for removal.
     * @param long version Monitor model snapshot version to remove.
     */
    public void deleteBusinessSituationsByModelVersion(Connection connection,
    String schema,
    String monitorId,
    long version) {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "deleteBusinessSituationsByModelVersion()",
            "start");

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME,
            "deleteBusinessSituationsByModelVersion()",
            "modelId: " + monitorId + " version: " +
            version + " schema: " + schema);

        // Get ActSitaution
        if (tom.getConnection() == null)
            tom.setConnection(connection);

        // tom receives the given connection only when it has none. The schema is set on every call
        // so that the lookups use the requested one.
        tom.setSchemaName(schema);

        // Go get a list of ActSituation
        List situations = getActSituationByModelId(monitorId);

        // Complete the unit of work
        tom.beforeCompletion();
        // The read is completed as its own unit of work before any delete starts.
        tom.afterCompletion(true);

        // Re-attach the connection if needed
        if (tom.getConnection() == null)
            tom.setConnection(connection);

        // After completion tom's connection is checked again, and the given one is attached if
        // none is set. The schema is set again before the deletes run.
        tom.setSchemaName(schema);

        // For each situation, remove it from the tables
        for (int i = 0; i < situations.size(); i++) {

            // Get a situation and remove all references to it.
            ActSituation situation = (ActSituation) situations.get(i);

            // Only situations of the given model version are removed.
            if (situation.getVersion() == version)
                deleteBusinessSituationsByID(situation.getId());
        }

        // Complete the unit of work
        tom.beforeCompletion();
        // The deletions for this model version are completed together here, as a second unit of
        // work.
        tom.afterCompletion(true);
    }

    // isActionHandlerExistedByHandlerIDAndActionID
    //  checks if the HandlerID and the corresponding AcionID exist or not
    // InPut: HandlerID :: ID of the Handler.
    //        actionID  :: ID of the corresponding Action
    // Return true if they found even one record in the table ACTION_HANDLER_CTRL_T
    //          false ohterwise

    /**
     * Check if an action handler existed bya given action handler ID and action
     * ID.
     * @param String actionHandlerID
     * @param String actionID
     * @return boolean
     */
    public boolean isActionHandlerExistedByHandlerIDAndActionID(
    String HandlerID,
    String actionID) {
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "isActionHandlerExistedByHandlerIDAndActionID(String HandlerID, String actionID)", new Object[]{HandlerID, actionID});

        // Query: SELECT * FROM schemaPrefix.ACTION_HANDLER_CTRL_T
        //          WHERE HANDLER_ID = handlerID AND ACTION_ID = actionID ;
        String query = "SELECT * FROM " + tom.getSchemaPrefix() +
        "ACTION_HANDLER_CTRL_T" + " WHERE HANDLER_ID = ? AND ACTION_ID = ?";

        // The result is false when no row matches or the query fails; a single matching row is
        // enough for true.
        boolean bRet = false;
        PreparedStatement isStmt = null;
        ResultSet result = null;

        try {
            isStmt = getConnection().prepareStatement(query);
            isStmt.setString(1, HandlerID);
            isStmt.setString(2, actionID);

            result = isStmt.executeQuery();

            if (result.next())
                bRet = true;
        } catch (SQLException  se) {
            FFDCFilter.processException(se, this.getClass().getName(), "0024", this, new Object[]{HandlerID, actionID});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, se);
            }
        }  //end try-catch
        finally {
            try {
                //Close the ResultSet
                if (result != null)
                    result.close();

                //Close the PrepairedStatement
                if (isStmt != null)
                    isStmt.close();
            } catch (SQLException  se) {
                FFDCFilter.processException(se, this.getClass().getName(), "0025", this, new Object[]{HandlerID, actionID});

                if (logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, CLASSNAME,
                    "isActionHandlerExistedByHandlerIDAndActionID(String HandlerID, String actionID)",
                    "Encountered Exception=" + se.toString());
            }
        } //end finally

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, "isActionHandlerExistedByHandlerIDAndActionID(String HandlerID, String actionID)", "end");

        return bRet;
    }

    //Update ACTION_HANDLER_CTRL_T SET HANDLER_ID = newHandlerID WHERE HANDLER_ID = oldHandlerID AND ACTION_ID = actionID;
    //InPut :: oldHandlerID  :: Old value of HANDLER_ID. It should exist before this operation
    //         actionID      :: The value of ACTION_ID
    //         newHandlerID  :: New value of HANDLER_ID
    public void updateExistedActionHandler(String oldHandlerID,
    String actionID,
    String newHandlerID) {
        // Matching no row is not an error, because the update count is never checked. SQL errors
        // are logged only.
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, "updateExistedActionHandler(String oldHandlerID, String actionID, String newHandlerID)", new Object[]{oldHandlerID, actionID, newHandlerID});

        // Query: UPDATE schemaPrefix.ACTION_HANDLER_CTRL_T
        //        SET HANDLER_ID = newHandlerID WHERE HANDLER_ID = oldHandlerID AND ACTION_ID = actionID
        //            ;
        String query = "UPDATE " + tom.getSchemaPrefix() +
        "ACTION_HANDLER_CTRL_T" +
        " SET HANDLER_ID = ?" + " WHERE HANDLER_ID = ? AND ACTION_ID = ?";

        PreparedStatement updateStmt = null;

        try {
            // Placeholder order is the new handler id, then the old handler id, then the action
            // id, following SET and then WHERE.
            updateStmt = getConnection().prepareStatement(query);
            updateStmt.setString(1, newHandlerID);
            updateStmt.setString(2, oldHandlerID);
            updateStmt.setString(3, actionID);
            updateStmt.execute();
        } catch (SQLException  se) {
            FFDCFilter.processException(se, this.getClass().getName(), "0024", this, new Object[]{oldHandlerID, actionID, newHandlerID});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, se);
            }
        }  //end try-catch
        finally {
            try {
                //Close the PrepairedStatement
                if (updateStmt != null)
                    updateStmt.close();
            } catch (SQLException  se) {
                FFDCFilter.processException(se, this.getClass().getName(), "0025", this, new Object[]{oldHandlerID, actionID, newHandlerID});

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME, "updateExistedActionHandler(String oldHandlerID, String actionID, String newHandlerID)", "Encountered Exception=" +
                    se.toString());
                }
            }
        } //end finally

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, "updateExistedActionHandler(String oldHandlerID, String actionID, String newHandlerID)", "end");
    } //end updateExistedActionHandler

    //Return the ETAACTRL_T.ID and ETAACTRL_T.ETAMID value from a actionID
    //InPut: actionID  :: The unique ID of an Action
    //OutPut:id1[2]   :: id1[0] stores the ID of ETAACTRL_T, if found
    //               ::   Otherwise it is null
    //               :: id1[1] strores the ETAMID of ETAACTRL_T, if found.
    //               :: Otherwise it is null
    public String[] getETACTRLID(String actionID) {
        // Always returns a two-element array, never null. When the action has several bindings,
        // only the first row the database returns is used. When it has none, or the query fails,
        // both entries stay null.
        String[] id1 = new String[2];

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getETACTRLID(String actionID)", new Object[]{actionID});
        }

        // Query: SELECT ID,ETAMID FROM schemaPrefix.ETAACTRL_T
        //        WHERE ACTION_ID = :actionID ;
        String query = "SELECT ID,ETAMID" +
        " FROM " + tom.getSchemaPrefix() +
        "ETAACTRL_T" + " WHERE ACTION_ID = ?";

        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "SQL Statement is : " + query);
        }

        PreparedStatement thisStmt = null;
        ResultSet result = null;

        try {
            thisStmt = getConnection().prepareStatement(query);
            thisStmt.setString(1, actionID);
            result = thisStmt.executeQuery();

            if (result.next()) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "IDs[0] : " + result.getString("ID"));
                    logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "IDs[1] : " + result.getString("ETAMID"));
                }

                id1[0] = result.getString("ID");
                id1[1] = result.getString("ETAMID");
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "No returned record!");
                }
            }
        } catch (SQLException  se) {
            FFDCFilter.processException(se, this.getClass().getName(), "0024", this, new Object[]{actionID});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, se);
            }
        }  //end try-catch
        finally {
            try {
                //Close the ResultSet
                if (result != null) {
                    result.close();
                }

                //Close the PrepairedStatement
                if (thisStmt != null) {
                    thisStmt.close();
                }
            } catch (SQLException  se) {
                FFDCFilter.processException(se, this.getClass().getName(), "0025", this, new Object[]{actionID});

                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "Encountered Exception=" +
                    se.toString());
                }
            }
        } //end finally

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "IDs[0] = " + id1[0]);
            logger.logp(Level.FINE, CLASSNAME, "getETACTRLID(String actionID)", "IDs[1] = " + id1[1]);
            logger.exiting(CLASSNAME, "getETACTRLID(String actionID)", new Object[]{id1[0], id1[1]});
        }

        return id1;
    } //end getETACTRLID

    //Get rid of one record from table ACTION_HANDLER_CTRL_T
    // InPut: actionID :: The ID of one Action
    //        oldHandlerID  :: The Handler ID associated with the action
    public void deleteOldActionHandler(String actionID, String oldHandlerID) {
        // Deleting a row that does not exist is not an error. SQL failures are logged and
        // swallowed.
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, " deleteOldActionHandler(String actionID, String oldHandlerID)", new Object[]{actionID, oldHandlerID});

        // Query: DELETE FROM schemaPrefix.ACTION_HANDLER_CTRL_T
        //        WHERE HANDLER_ID = oldHandlerID AND ACTION_ID = actionID
        //        ;
        String query = "DELETE FROM " + tom.getSchemaPrefix() +
        "ACTION_HANDLER_CTRL_T" +
        " WHERE HANDLER_ID = ? AND ACTION_ID = ?";

        PreparedStatement thisStmt = null;

        try {
            thisStmt = getConnection().prepareStatement(query);
            // The handler id binds first to match the WHERE clause, even though the method takes
            // the action id first.
            thisStmt.setString(1, oldHandlerID);
            thisStmt.setString(2, actionID);
            thisStmt.execute();
        } catch (SQLException  se) {
            FFDCFilter.processException(se, this.getClass().getName(), "0024", this, new Object[]{actionID, oldHandlerID});

            if (TraceLog.isTracing) {
                TraceLog.trace(0, se);
            }
        }  //end try-catch
        finally {
            try {
                //Close the PrepairedStatement
                if (thisStmt != null)
                    thisStmt.close();
            } catch (SQLException  se) {
                FFDCFilter.processException(se, this.getClass().getName(), "0025", this, new Object[]{actionID, oldHandlerID});

                if (logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, CLASSNAME, " deleteOldActionHandler(String actionID, String oldHandlerID)", "Encountered Exception=" +
                    se.toString());
            }
        } //end finally

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, " deleteOldActionHandler(String actionID, String oldHandlerID)", "end");
    }
}
