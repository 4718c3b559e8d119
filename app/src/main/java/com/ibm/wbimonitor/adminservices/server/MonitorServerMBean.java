/*
 * Exposes Monitor model administration as a WebSphere runtime collaborator: it imports a model
 * file, lists model ids, lists the version ids of one model, and deletes a model version. The
 * three listing and deleting methods share one ModelUnloadServices instance, built in the
 * constructor or lazily on first use, while import creates a fresh OMImportServices each time.
 * Every method catches AdminServicesException, records it through FFDC and a warning keyed by an
 * AdminMsg constant, and returns null, false or nothing instead of throwing. A null or false
 * result may therefore mean the call failed. String arguments are parsed with Long.parseLong,
 * whose NumberFormatException is not caught and reaches the caller.
 */
package com.ibm.wbimonitor.adminservices.server;

import com.ibm.wbimonitor.adminservices.server.model.ModelUnloadServices;
import com.ibm.wbimonitor.adminservices.server.model.OMImportServices;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonitorServerMBean extends RuntimeCollaborator {
    public static final String  COPYRIGHT             = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The resource bundle lets the AdminMsg keys passed as log messages resolve to localized text.
     */
    private static Logger  logger                = Logger.getLogger(MonitorServerMBean.class.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");

    /**
     * Null until built; read only through unloadServices() so that a failed constructor attempt is
     * retried later.
     */
    private ModelUnloadServices fUnloadServices          = null;

    /**
     * If ModelUnloadServices cannot be built, the error is recorded, fUnloadServices stays null,
     * and the object is still created. getOMIds, getOMVersionIds and deleteOMVersion build it
     * again on first use.
     */
    public MonitorServerMBean() {
        try {
            fUnloadServices = new ModelUnloadServices();
        } catch(AdminServicesException e) {
            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.adminservices.server.MonitorServerMBean.MonitorServerMBean",
                            "46",
                            this);

            if(logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "MonitorServerMBean", "MonitorServerMBean()", AdminMsg.UNABLE_TO_CONSTRUCT_CLASS, e);
            }
        }
    }

    /**
     * Builds ModelUnloadServices if the constructor could not, and then reuses it. If building
     * fails again, the exception goes to the calling method's catch block, and the field stays
     * null so the next call tries once more.
     */
    private ModelUnloadServices unloadServices() throws AdminServicesException {
        if(fUnloadServices == null) {
            fUnloadServices = new ModelUnloadServices();
        }
        return fUnloadServices;
    }

    /**
     * Import failures are swallowed after logging and a stack trace, so the caller gets no signal;
     * a new OMImportServices is created per call, and no state carries over between imports.
     */
    public void importOMFile(String fileName) {
        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "importOMFile(String fileName = " + fileName + ")",
                    "Method Started");
        }

        try {
            OMImportServices services = new OMImportServices();
            services.importXmiFile(fileName);
        } catch(AdminServicesException e) {
            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.adminservices.server.MonitorServerMBean.importOMFile",
                            "70",
                            this);

            if(logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "MonitorServerMBean", "importOMFile(String fileName = " + fileName + ")",
                        AdminMsg.IMPORT_EXCEPTION, e);
            }
            e.printStackTrace();
        }

        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "importOMFile(String fileName = " + fileName + ")",
                    "Method Ended");
        }
    }

    /**
     * Returns the model id list from ModelUnloadServices, or null if the service could not be
     * built or the lookup failed.
     */
    public List getOMIds() {
        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "getOMIds()", "Method Started");
        }

        List allOMIdsList = null;

        try {
            allOMIdsList = unloadServices().getOMIds();
        } catch(AdminServicesException exc) {
            FFDCFilter
                    .processException(
                            exc,
                            "com.ibm.wbimonitor.adminservices.server.MonitorServerMBean.getOMIds",
                            "103",
                            this);

            if(logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "MonitorServerMBean", "getOMIds()", AdminMsg.UNLOAD_EXCEPTION, exc);
            }

        }

        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "getOMIds()", "Method Ended - return value = "
                    + allOMIdsList);
        }

        return allOMIdsList;

    }

    public long[] getOMVersionIds(String omId) {
        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "getOMVersionIds(String omId = " + omId + ")",
                    "Method Started");
        }

        long[] omVersionIds = null;

        try {
            // omId must be a decimal long: "42" becomes 42L, while "abc" or null throws
            // NumberFormatException, which is not caught here.
            omVersionIds = unloadServices().getOMVersionIds(Long.parseLong(omId));
        } catch(AdminServicesException exc) {
            FFDCFilter
                    .processException(
                            exc,
                            "com.ibm.wbimonitor.adminservices.server.MonitorServerMBean.getOMVersionIds",
                            "135",
                            this);

            if(logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "MonitorServerMBean", "getOMVersionIds()", AdminMsg.UNLOAD_EXCEPTION, exc);
            }

        }

        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "getOMVersionIds(String omId = " + omId + ")",
                    "Method Ended - return value = " + omVersionIds);
        }

        return omVersionIds;
    }

    /**
     * Deletes one model version and returns the service's success flag, or false when an
     * AdminServicesException was caught.
     */
    public boolean deleteOMVersion(String omId, String omName, String omVersionID, String isKeep) {
        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "deleteOMVersion(String omId = " + omId
                    + ", String omName = " + omName + ", String omVersionID = " + omVersionID
                    + ", String isKeep = " + isKeep + ")", "Method Started");
        }

        boolean isSuccessful = false;

        try {
            // omId is parsed before omVersionID, so a bad omId fails first. Boolean.valueOf yields
            // true only for "true" in any letter case: "TRUE" keeps, while "yes" or null does not.
            isSuccessful = unloadServices().deleteOMVersion(Long.parseLong(omId), omName, Long.parseLong(omVersionID), Boolean.valueOf(isKeep).booleanValue());
        } catch(AdminServicesException exc) {
            FFDCFilter
                    .processException(
                            exc,
                            "com.ibm.wbimonitor.adminservices.server.MonitorServerMBean.deleteOMVersion",
                            "181",
                            this);

            if(logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.WARNING, "MonitorServerMBean", "getOMVersionIds()", AdminMsg.UNLOAD_EXCEPTION, exc);
            }

        }

        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "MonitorServerMBean", "deleteOMVersion(String omId = " + omId
                    + ", String omName = " + omName + ", String omVersionID = " + omVersionID
                    + ", String isKeep = " + isKeep + ")", "Method Ended - return value = " + isSuccessful);
        }

        return isSuccessful;

    }
}
