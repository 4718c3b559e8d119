package com.ibm.wbimonitor.admin.errorq.model;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.abstracted.GenericConsoleObjectDataManager;

import java.util.logging.Logger;

/**
 * Console data manager that ties the "Model" object name to ModelDetailForm and
 * ModelCollectionForm.
 */
public class ModelDataManager extends GenericConsoleObjectDataManager {

    public static final String COPYRIGHT = "(C) Copyright Example Works 2007.";

    private static Logger wslogger = Logger.getLogger(ModelDataManager.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Private, so instances come only from getInstance().
     */
    private ModelDataManager() {
        // singleton
    }

    /**
     * Accessor to retrieve the singleton.
     * 
     * @return ModelDataManager singleton object
     */
    public static ModelDataManager getInstance() {
        String methodName = "getInstance()";
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(ModelDataManager.class.getName(), methodName);
        }

        // The instance is created on the first call. Later calls return the same instance.
        if (me == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, ModelDataManager.class.getName(), methodName,
                        "Creating new data manager");
            }
            me = new ModelDataManager();
        }
        else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, ModelDataManager.class.getName(), methodName,
                        "Using existing data manager");
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(ModelDataManager.class.getName(), methodName);
        }

        return me;
    }

    /**
     * The singleton instance.
     */
    private static ModelDataManager me = null;

    /**
     * Returns the name of the object managed by this data manager
     */
    public String getObjectName() {
        return "Model"; 
    }

    /**
     * 
     * @return The class definition of the detail form for this data manager.
     */
    public Class getDetailFormClass() {
        // Detail rows of this collection are ModelDetailForm instances.
        return ModelDetailForm.class;
    }

    /**
     * 
     * @return The class definition of the collection form for this data manager.
     */
    public Class getCollectionFormClass() {
        return ModelCollectionForm.class;
    }

}
