/*
 * Collects subject areas from a repository and, for a chosen subject area, the breakdown
 * dimensions and measures of its cube in the multidimensional metadata, then holds them for the
 * rest of the program to read. Every cube lookup goes through getCube, which asks the repository
 * for the subject area's cube name and scans the metadata's cube list for an exact name match. The
 * constructor fills the subject area list and two fixed predefined measures first. Only when the
 * config bean carries a selected subject area id does it also fill the selected area, breakdown
 * attributes and cube measures, in that order; otherwise those stay null until the public update
 * methods or setters run. Repository and metadata failures are logged at SEVERE and rethrown as
 * DashboardException with a message key, and FINER entry and exit traces wrap most methods.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.DataBloxBadConnectionException;
import com.alphablox.blox.MDBDataException;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.alphablox.util.BadConnectionException;
import com.alphablox.util.NotFoundException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.model.CubeDimension;
import com.ibm.wbimonitor.dashboard.client.model.CubeMeasure;
import com.ibm.wbimonitor.dashboard.client.model.SubjectArea;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.websphere.logging.WsLevel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class ReportDataBean implements ReportConstants {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. (c) Copyright Example Corp. 2005. " //$NON-NLS-1$ 
            + "All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$ 
            + "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * The logger is bound to a message bundle, so the SEVERE messages passed to logp below are
     * keys into that bundle rather than literal text.
     */
    private static Logger logger = Logger.getLogger(ReportDataBean.class.getName(),
            "com.ibm.wbimonitor.dashboard.client.i18n.report_message"); //$NON-NLS-1$

    /**
     * Read in the constructor for the initial selected subject area id, and again in
     * getExisitentDimensions for the subject area name placed in its error message.
     */
    private ReportConfigBean configBean;

    /**
     * Source of the subject area rows and of the cube name stored for each subject area id;
     * getCube queries it on every call, so nothing from it is cached here.
     */
    private RepositoryHandler repository;

    /**
     * Supplies the cube list that getCube scans by name and the lookup behind resolveDimension.
     */
    private MDBMetaData mdbMetaData;

    /**
     * Holds one entry per repository subject area; a name starts with "*" when no cube of the
     * stored name was found at load time.
     */
    private SubjectArea[] subjectAreas;

    /**
     * Null when the subject area has no cube, and an empty array when the cube has only the
     * excluded dimensions.
     */
    private CubeDimension[] breakdownAttributes;

    /**
     * Always two fixed entries after construction, independent of any subject area or cube.
     */
    private CubeMeasure[] predefinedMeasures;

    /**
     * Null when the subject area has no cube or the cube has no measures dimension.
     */
    private CubeMeasure[] cubeMeasures;

    /**
     * Set only through updateSelectedSubjectArea or the setter; the public update methods for
     * dimensions and measures leave it unchanged, so a caller changing the selection must keep the
     * three values in step itself.
     */
    private SubjectArea selectedSubjectArea;

    /**
     * Loads subject areas and predefined measures unconditionally. The selected-area state is
     * loaded only when the config bean has an id, so a bean without one comes back with null
     * selection, breakdown attributes and measures. Each step queries the repository and metadata,
     * and a failure in any step aborts construction with a DashboardException.
     */
    public ReportDataBean(ReportConfigBean configBean, RepositoryHandler repository,
            MDBMetaData mdbMetaData) throws DashboardException {
        this.configBean = configBean;
        this.repository = repository;
        this.mdbMetaData = mdbMetaData;
        initSubjectAreas();
        initPredefinedMeasures();
        if (configBean.getSelectedSubjectAreaId() != null) {
            // The same id drives all three updates below, so the selection, dimensions and
            // measures all describe one subject area.
            long subjectAreaId = configBean.getSelectedSubjectAreaId().getFID();
            updateSelectedSubjectArea(subjectAreaId);
            updateBreakdownAttributes(subjectAreaId);
            updateCubeMeasures(subjectAreaId);

        }
    }

    /**
     * Replaces selectedSubjectArea with a new SubjectArea built from the repository row for the
     * id. The name comes straight from the repository, without the "*" prefix that
     * initSubjectAreas adds for missing cubes.
     */
    private void updateSelectedSubjectArea(long subjectAreaId) throws DashboardException {
        // Log that we entered updateSelectedSubjectArea(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            // Each trace is wrapped in an isLoggable check so the message string is only
            // concatenated when FINER output is enabled.
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateSelectedSubjectArea(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$//$NON-NLS-2$		
                            "Method Started");} //$NON-NLS-1$

        // Get the selected subject area from the query result set
        String subjectAreaName;
        try {
            SubjectAreaId subjectArea = repository.getSubjectArea(subjectAreaId);
            // If the id has no row, selectedSubjectArea keeps its
            // previous value (null when called from the constructor) and no error is raised.
            if (subjectArea != null) {
                subjectAreaName = subjectArea.getFName();
                this.setSelectedSubjectArea(new SubjectArea(subjectAreaId, subjectAreaName));
            }

        } catch (ServicesDatabaseException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger
                        .logp(
                                WsLevel.SEVERE,
                                ReportDataBean.class.getName(),
                                "updateSelectedSubjectArea(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$
                                "report.database.error.could_not_retrieve_certain_subject_area", //$NON-NLS-1$
                                e);
            }

            // Rethrow exception
            throw new DashboardException(
                    "report.database.error.could_not_retrieve_certain_subject_area", e); //$NON-NLS-1$
        }

        // Log that we exit updateSelectedSubjectArea(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateSelectedSubjectArea(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$//$NON-NLS-2$		
                            "Method Ended");} //$NON-NLS-1$
    }

    /**
     * Builds subjectAreas from every repository row in repository order. Because each row calls
     * getCube, loading N subject areas costs N cube name queries and N scans of the metadata cube
     * list.
     */
    private void initSubjectAreas() throws DashboardException {
        // Log that we entered initSubjectAreas()
        // This call gets all subject areas regardless of whether their associated cubes exist or not
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "initSubjectAreas()", //$NON-NLS-1$
                    "Method Started"); //$NON-NLS-1$
        }

        // Get all subject areas resulting from the query result set
        try {
            SubjectAreaId[] subjectAreas = repository.getSubjectAreas();
            ArrayList<SubjectArea> subjectAreaList = new ArrayList<SubjectArea>();
            long subjectAreaId;
            String subjectAreaName;
            for (int i = 0; i < subjectAreas.length; i++) {
                subjectAreaId = subjectAreas[i].getFID();
                subjectAreaName = subjectAreas[i].getFName();
                // A null result here marks the area instead of skipping it, so the list still has
                // one entry per repository row.
                Cube cube = getCube(subjectAreaId);
                if (cube == null) {
                    // For example, an area named Sales whose cube is absent from the metadata is
                    // listed as "*Sales" while keeping its real id.
                    subjectAreaName = "*" + subjectAreaName; //$NON-NLS-1$
                }
                subjectAreaList.add(new SubjectArea(subjectAreaId, subjectAreaName));
            }
            // The list is replaced as a whole; on a repository failure the catch below throws
            // before this assignment, leaving any earlier array in place.
            this.subjectAreas = subjectAreaList.toArray(new SubjectArea[0]);
        } catch (ServicesDatabaseException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "initSubjectAreas()", "report.database.error.could_not_retrieve_subject_area", e); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // Rethrow exception
            throw new DashboardException("report.database.error.could_not_retrieve_subject_area", e); //$NON-NLS-1$
        }

        // Log that we exit initSubjectAreas()
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "initSubjectAreas()", //$NON-NLS-1$
                    "Method Ended"); //$NON-NLS-1$
        }
    }

    // Gets the name of the cube based on the ID number
    private String getCubeName(long subjectAreaId) throws DashboardException {
        try {
            String cubeName = repository.getCubeName(subjectAreaId);
            // The local SQLException sends the null-name case into the second catch, which builds
            // the error from the subject area id.
            if (cubeName == null) throw new SQLException("no cube for subject area " + subjectAreaId);
            return cubeName;

        } catch (ServicesDatabaseException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger
                        .logp(
                                WsLevel.SEVERE,
                                ReportDataBean.class.getName(),
                                "getCubeName(Subject Aread ID = " + subjectAreaId + ")", "report.database.error.could_not_retrieve_cube_of_certain_subject_area", //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-2$
                                e);
            }
            // Rethrow exception
            throw new DashboardException(
                    "report.database.error.could_not_retrieve_cube_of_certain_subject_area", e); //$NON-NLS-1$
        } catch (SQLException e) {
            // The id is passed as the message argument so the error text can name which subject
            // area had no cube; the SQLException itself is only logged, not attached as the cause.
            Object[] args = {String.valueOf(subjectAreaId)};
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger
                        .logp(
                                WsLevel.SEVERE,
                                ReportDataBean.class.getName(),
                                "getCubeName(Subject Aread ID = " + subjectAreaId + ")", "report.database.error.could_not_retrieve_cube_of_certain_subject_area", //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-2$
                                e);
            }
            throw new DashboardException(
                    "report.database.error.could_not_retrieve_cube_of_certain_subject_area", args); //$NON-NLS-1$

        }
    }

    /**
     * Fills predefinedMeasures with two entries whose first argument is an identifier and second a
     * label key; the keys are stored as given and not resolved here.
     */
    private void initPredefinedMeasures() {
        // Log that we entered initPredefinedMeasures()
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "initPredefinedMeasures()", //$NON-NLS-1$ 
                    "Method Started"); //$NON-NLS-1$
        }

        // Load the report resource bundle
        ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.report_resource"); //$NON-NLS-1$

        // The fixed size means index 0 is always the new-items entry and index 1 the
        // resolved-items entry.
        this.predefinedMeasures = new CubeMeasure[2];
        this.predefinedMeasures[0] = new CubeMeasure("predefined_new_items", //$NON-NLS-1$
                "config.measures.label.new_items");
        this.predefinedMeasures[1] = new CubeMeasure("predefined_resolved_items", //$NON-NLS-1$
                "config.measures.label.resolved_items");
        // Log that we exit initPredefinedMeasures()
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "initPredefinedMeasures()", //$NON-NLS-1$ 
                    "Method Ended"); //$NON-NLS-1$
        }

    }

    /**
     * Replaces breakdownAttributes for the given id, which may be null afterwards if that subject
     * area has no cube.
     */
    public void updateBreakdownAttributes(long subjectAreaId) throws DashboardException {
        // Log that we entered updateBreakdownAttributes(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateBreakdownAttributes(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Started"); //$NON-NLS-1$
        }

        this.breakdownAttributes = constructCubeDimensions(subjectAreaId);

        // Log that we exit updateBreakdownAttributes(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateBreakdownAttributes(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Ended"); //$NON-NLS-1$
        }

    }

    /**
     * Replaces cubeMeasures for the given id; a null result overwrites any measures from a
     * previous subject area.
     */
    public void updateCubeMeasures(long subjectAreaId) throws DashboardException {
        // Log that we entered updateCubeMeasures(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Started"); //$NON-NLS-1$
        }

        this.cubeMeasures = constructCubeMeasures(subjectAreaId);

        // Log that we exit updateCubeMeasures(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "updateCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Ended"); //$NON-NLS-1$
        }

    }

    /**
     * Returns null when the subject area has no cube, otherwise a possibly empty array of the
     * cube's dimensions in cube order minus the excluded ones. Metadata failures become
     * DashboardException with only a message key; the library exception is logged but not
     * attached.
     */
    private CubeDimension[] constructCubeDimensions(long subjectAreaId) throws DashboardException {
        // Log that we entered constructCubeDimensions(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "constructCubeDimensions(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Started"); //$NON-NLS-1$
        }

        try {
            // getCube does its own repository query and cube scan, so this method never reads the
            // cached subjectAreas markers.
            Cube cube = getCube(subjectAreaId);
            if (cube == null) {
                // Log that we exit constructCubeDimensions(long)
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger
                            .logp(
                                    WsLevel.FINER,
                                    ReportDataBean.class.getName(),
                                    "constructCubeDimensions(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                    "Method Ended - return value = " + null); //$NON-NLS-1$
                }
                return null;
            }
            Dimension[] breakdownDimensions = cube.getDimensions();
            ArrayList<CubeDimension> breakdownDimList = new ArrayList<CubeDimension>();
            Dimension dim;
            for (int i = 0; i < breakdownDimensions.length; i++) {
                // Ignore the measures dimension (type 1) and dimensions to do with time
                dim = breakdownDimensions[i];
                // The name checks use exact, case-sensitive equality. For a cube with dimensions
                // Measures (type 1), CreationTime, AssignedUser and Region, the result is
                // AssignedUser and Region, in that order.
                if (dim.getType() != 1
                        && !dim.getDisplayName().equals("CreationTime") //$NON-NLS-1$
                        && !dim.getDisplayName().equals("TerminationTime")) { //$NON-NLS-1$
                    // The unique name is stored alongside the display name so a dimension can
                    // later be identified even if display names collide.
                    breakdownDimList.add(new CubeDimension(dim.getUniqueName(), dim.getDisplayName()));

                }

            }

            CubeDimension[] breakdownAttributes = breakdownDimList
                    .toArray(new CubeDimension[0]);

            // Log that we exit constructCubeDimensions(long)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                                WsLevel.FINER,
                                ReportDataBean.class.getName(),
                                "constructCubeDimensions(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                "Method Ended - return value = " + breakdownAttributes); //$NON-NLS-1$
            }
            return breakdownAttributes;

        } catch (DataBloxBadConnectionException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "constructCubeDimensions(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$
                        "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
        } catch (MDBDataException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "constructCubeDimensions(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$
                        "report.database.error.could_not_access_cube_meta_data", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.database.error.could_not_access_cube_meta_data"); //$NON-NLS-1$
        }
    }

    /**
     * Returns null when there is no cube or no measures dimension, otherwise one CubeMeasure per
     * child of the measures dimension's first root member, in library order.
     */
    private CubeMeasure[] constructCubeMeasures(long subjectAreaId) throws DashboardException {
        // Log that we entered constructCubeMeasures(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(),
                    "constructCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                    "Method Started"); //$NON-NLS-1$
        }

        try {
            // getMeasureDimension reaches the cube again through getCube, so this is a second
            // repository query when updates run back to back.
            Dimension measureDimension = getMeasureDimension(subjectAreaId);
            if (measureDimension == null) {
                // Log that we exit constructCubeMeasures(long)
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger
                            .logp(
                                    WsLevel.FINER,
                                    ReportDataBean.class.getName(),
                                    "constructCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                    "Method Ended - return value = " + null); //$NON-NLS-1$
                }
                return null;
            }
            // Only the first root member is read and only its direct children are listed;
            // grandchildren and other roots are not included.
            Member[] measures = measureDimension.getRootMembers()[0].getChildren(); //Must get the children of the root member of the measureDimension
            ArrayList<CubeMeasure> cubeMeasureList = new ArrayList<CubeMeasure>();
            Member measure;
            for (int i = 0; i < measures.length; i++) {
                measure = measures[i];
                // The display name is used both as identifier and as label, so two measures with
                // the same display name produce two entries that cannot be told apart.
                cubeMeasureList.add(new CubeMeasure(measure.getDisplayName(), measure
                        .getDisplayName()));
            }

            // An empty children array yields an empty, non-null result, which differs from the
            // null returned when the cube or dimension is missing.
            CubeMeasure[] cubeMeasures = cubeMeasureList.toArray(new CubeMeasure[0]);
            // Log that we exit constructCubeMeasures(long)
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                                WsLevel.FINER,
                                ReportDataBean.class.getName(),
                                "constructCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                "Method Ended - return value = " + cubeMeasures); //$NON-NLS-1$
            }
            return cubeMeasures;
        } catch (DataBloxBadConnectionException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "constructCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$
                        "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
        } catch (MDBDataException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "constructCubeMeasures(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$
                        "report.database.error.could_not_access_cube_meta_data", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.database.error.could_not_access_cube_meta_data"); //$NON-NLS-1$
        }
    }

    /**
     * Scans the cube's dimensions in order and returns the first measures dimension found; returns
     * null both when the cube is missing and when no dimension of that type exists.
     */
    private Dimension getMeasureDimension(long subjectAreaId) throws DashboardException {
        // Log that we entered getMeasureDimension(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Started"); //$NON-NLS-1$
        }
        try {
            Cube cube = getCube(subjectAreaId);
            if (cube == null) {
                // Log that we exit getMeasureDimension(long)
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger
                            .logp(
                                    WsLevel.FINER,
                                    ReportDataBean.class.getName(),
                                    "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                    "Method Ended - return value = " + null); //$NON-NLS-1$
                }
                return null;
            }
            Dimension[] dimensions = cube.getDimensions();
            Dimension dimension;
            for (int i = 0; i < dimensions.length; i++) {
                dimension = dimensions[i];
                // Return the measures dimension (type 1)
                if (dimension.getType() == 1) {
                    // Log that we exit getMeasureDimension(long)
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger
                                .logp(
                                        WsLevel.FINER,
                                        ReportDataBean.class.getName(),
                                        "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                                        "Method Ended - return value = " + dimension); //$NON-NLS-1$
                    }
                    // Returning inside the loop means any later dimension of the same type is
                    // never considered.
                    return dimension;
                }
            }
        } catch (DataBloxBadConnectionException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$//$NON-NLS-2$
                        "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
        } catch (MDBDataException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$//$NON-NLS-2$
                        "report.database.error.could_not_access_cube_meta_data", e); //$NON-NLS-1$
            }
            throw new DashboardException("report.database.error.could_not_access_cube_meta_data"); //$NON-NLS-1$
        }

        // Log that we exit getMeasureDimension(long)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, ReportDataBean.class.getName(),
                            "getMeasureDimension(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$ 
                            "Method Ended - return value = " + null); //$NON-NLS-1$
        }
        // Reached only when the loop finished without a match, since the catches above always
        // throw.
        return null;
    }

    /**
     * Looks up the cube name for the id, then returns the first cube in the metadata whose name
     * equals it exactly, or null. Callers treat null as "no cube", and initSubjectAreas, the
     * dimension and measure builders and getExisitentDimensions all rely on this one lookup.
     */
    public Cube getCube(long subjectAreaId) throws DashboardException {
        // Log that we entered getCube(long subjectAreaId)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "getCube(long subjectAreaId = "
                    + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$  
                    "Method Started"); //$NON-NLS-1$
        }

        try {
            String cubeName = repository.getCubeName(subjectAreaId);
            // With no row, or no cube whose name equals the stored
            // name exactly, the method falls through and returns null.
            if (cubeName != null) {
                // The full cube list is fetched on each call; nothing is cached between lookups.
                Cube[] cubes = mdbMetaData.getCubes();

                Cube cube;
                for (int i = 0; i < cubes.length; i++) {
                    // Searches the list of cubes for the name of the cube that is to be returned
                    if (cubes[i].getName().equals(cubeName)) {
                        cube = cubes[i];
                        // Log that we exit getCube(long subjectAreaId)
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(),
                                    "getCube(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$  
                                    "Method Ended - return value = " + cube); //$NON-NLS-1$
                        }
                        return cube;
                    }
                }

            }

        } catch (DataBloxBadConnectionException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                        "getCube(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$  
                        "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
            }
            // Only the message key is passed on; the connection exception appears in the log but
            // not as the cause.
            throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
        } catch (ServicesDatabaseException e) {
            // Log exception
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger
                        .logp(
                                WsLevel.SEVERE,
                                ReportDataBean.class.getName(),
                                "getCube(long subjectAreaId = " + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$  
                                "report.database.error.could_not_retrieve_cube_of_certain_subject_area", //$NON-NLS-1$
                                e);
            }
            // Rethrow exception
            throw new DashboardException(
                    "report.database.error.could_not_retrieve_cube_of_certain_subject_area", e); //$NON-NLS-1$
        }

        // Log that we exit getCube(long subjectAreaId)
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ReportDataBean.class.getName(), "getCube(long subjectAreaId = "
                    + subjectAreaId + ")", //$NON-NLS-1$ //$NON-NLS-2$  
                    "Method Ended - return value = " + null); //$NON-NLS-1$
        }

        return null;
    }

    /**
     * The getters hand out the field's own array, so changing an element of the returned array
     * changes this bean's state.
     */
    public SubjectArea[] getSubjectAreas() {
        return subjectAreas;
    }

    /**
     * Replaces the list without checking it against the repository or adding "*" markers.
     */
    public void setSubjectAreas(SubjectArea[] subjectAreas) {
        this.subjectAreas = subjectAreas;
    }

    public SubjectArea getSelectedSubjectArea() {
        return selectedSubjectArea;
    }

    /**
     * Does not refresh breakdown attributes or cube measures; call the update methods with the
     * same id to keep them consistent.
     */
    public void setSelectedSubjectArea(SubjectArea selectedSubjectArea) {
        this.selectedSubjectArea = selectedSubjectArea;
    }

    public CubeMeasure[] getPredefinedMeasures() {
        return predefinedMeasures;
    }

    /**
     * Overwrites the two fixed entries set during construction.
     */
    public void setPredefinedMeasures(CubeMeasure[] predefinedMeasures) {
        this.predefinedMeasures = predefinedMeasures;
    }

    public CubeDimension[] getBreakdownAttributes() {
        return breakdownAttributes;
    }

    /**
     * Accepts null, which is also what updateBreakdownAttributes stores when a subject area has no
     * cube.
     */
    public void setBreakdownAttributes(CubeDimension[] breakdownAttributes) {
        this.breakdownAttributes = breakdownAttributes;
    }

    /**
     * @return the cube measures
     */
    public CubeMeasure[] getCubeMeasures() {
        return cubeMeasures;
    }

    /**
     * @param basicMeasures
     *            the cube measures to set
     */
    public void setCubeMeasures(CubeMeasure[] basicMeasures) {
        this.cubeMeasures = basicMeasures;
    }

    /**
     * Returns a <code>com.alphablox.blox.data.mdb.Dimension</code> based on a unique member name
     * within a dimension
     * 
     * @param uniqueDimMember
     *            the unique name of a member within a dimension
     * @return a <code>com.alphablox.blox.data.mdb.Dimension</code> identified with the given unique
     *         member name, or null if it could not be resolved
     */
    public Dimension resolveDimension(String uniqueDimMember) {
        try {
            return mdbMetaData.resolveDimension(uniqueDimMember);
        } catch (DataBloxBadConnectionException e) {
            e.printStackTrace();
        } catch (MDBDataException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**Returns those of the given names that match the display names of the members
     * on the second level of the AssignedUser dimension of the selected subject area's cube
     * @param dimensionForQuery
     *            The names to look for
     * @throws DashboardException
     * @return an array of the given names that exist in the dimension
     * 
     */
    public String[] getExisitentDimensions(String[] dimensionForQuery)
    
    throws DashboardException{
    // Matches are collected in member order of the dimension, not in the order of the given names.
    List<String> existentsDimensionList = new ArrayList<String>();

    // Requires a selected subject area whose cube exists in the metadata. selectedSubjectArea is
    // dereferenced directly, and a missing cube raises a DashboardException.
    Cube cube = this.getCube(selectedSubjectArea.getSubjectAreaId());
    if (cube == null) {
        // The id is passed as the message argument so the error can name the subject area lacking
        // a cube.
        Object[] cubeArgs = {String.valueOf(selectedSubjectArea.getSubjectAreaId())};
        throw new DashboardException(
                "report.database.error.could_not_retrieve_cube_of_certain_subject_area", cubeArgs); //$NON-NLS-1$
    }
    try {
        Dimension[] listOfExistentsDimensions = cube.getDimensions();

        // The search uses the display name with exact, case-sensitive equality.
        String dimensionDisplayName = "AssignedUser"; //$NON-NLS-1$
        
        Dimension dimension =null;
        // The loop does not stop at the first match, so if several dimensions share the display
        // name, the last one is used.
        for (int i = 0; i < listOfExistentsDimensions.length; i++) {
            if (listOfExistentsDimensions[i].getDisplayName().equals(dimensionDisplayName))
                dimension = listOfExistentsDimensions[i];
        }

        if (dimension != null) {
            // Use the members of the second level of the dimension
            Member[] arrayOfMembers = dimension.getLevels()[1].getMembers();

            // Every member is compared with every given name. For members u1, u2 and names u2, u1,
            // u2 the result is u1, u2, u2: order follows the members and duplicate names are kept.
            for (int i = 0; i < arrayOfMembers.length; i++) {
                for (int j = 0; j < dimensionForQuery.length; j++) {
                    if (arrayOfMembers[i].getDisplayName().equals(dimensionForQuery[j]))
                        existentsDimensionList.add(dimensionForQuery[j]);
                }
            }
        } else {
            // The argument is the subject area name from the config bean, which is not updated
            // when the selection changes through setSelectedSubjectArea.
            Object[] args = {String.valueOf(configBean.getSelectedSubjectAreaId().getFName())};        
            // The missing dimension is logged only at FINEST and then thrown, so it is reported to
            // the caller rather than logged as a SEVERE failure.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, ReportDataBean.class.getName(),
                        "getExisitentDimensions(long subjectAreaId = " + dimensionForQuery + ")", //$NON-NLS-1$ //$NON-NLS-2$
                        "report.query.error.assgined_user_dim_not_found",
                        args); //$NON-NLS-1$
            }
            throw new DashboardException("report.query.error.assgined_user_dim_not_found",
                    args);
        }
    } catch (DataBloxBadConnectionException e) {
        // Log exception
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                    "getExisitentDimensions(long subjectAreaId = " + dimensionForQuery + ")", //$NON-NLS-1$ //$NON-NLS-2$
                    "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
        }
        throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
    } catch (MDBDataException e) {
        // Log exception
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                    "getExisitentDimensions(long subjectAreaId = " + dimensionForQuery + ")", //$NON-NLS-1$ //$NON-NLS-2$
                    "report.database.error.could_not_access_cube_meta_data", e); //$NON-NLS-1$
        }
        throw new DashboardException("report.database.error.could_not_access_cube_meta_data"); //$NON-NLS-1$
    } catch (NotFoundException e) {
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                    "getExisitentDimensions(long subjectAreaId = " + dimensionForQuery + ")", //$NON-NLS-1$ //$NON-NLS-2$
                    "report.exception.no_levels_in_assigned_user_dimension", e); //$NON-NLS-1$
        }
        throw new DashboardException("report.exception.no_levels_in_assigned_user_dimension"); //$NON-NLS-1$
    } catch (BadConnectionException e) {
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, ReportDataBean.class.getName(),
                    "getExisitentDimensions(long subjectAreaId = " + dimensionForQuery + ")", //$NON-NLS-1$ //$NON-NLS-2$
                    "report.exception.could_not_connect_to_cube_data_source", e); //$NON-NLS-1$
        }
        throw new DashboardException("report.exception.could_not_connect_to_cube_data_source"); //$NON-NLS-1$
    }
    
    // Returns an empty array, never null, when nothing matches or when dimensionForQuery is empty.
    return existentsDimensionList.toArray(new String[existentsDimensionList.size()]);
}

}
