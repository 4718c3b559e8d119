package com.ibm.wbimonitor.dataservices.rm.modelmanager;

import com.ibm.wbimonitor.dataservices.rm.Constants;
import com.ibm.wbimonitor.dataservices.rm.configuration.Setup;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Apply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDB2Capture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETL;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMETLPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOMPruning;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleApply;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMOracleCapture;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMService;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMSubscriptionSet;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMTarget;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.impl.ObservationmodelPackageImpl;
import com.ibm.wbimonitor.dataservices.rm.utils.RMLogger;
import com.ibm.wbimonitor.dataservices.rm.utils.RepositoryException;
import com.ibm.wbimonitor.dataservices.util.Messages;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIException;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Model Manager class.The RM and SG Monitoring Context belonging to the same model are saved and 
 * reloaded at the same time, and their last update time is also recorded internally.<br><br>
 * The bookkeeping of the saved models is delegated to the
 * {@link ModelManagerRepository}, while the real model is saved on disk as XMI files.<br>
 * 
 * @see com.ibm.wbimonitor.dataservices.rm.modelmanager.ModelManagerRepository
 */
public class ModelManager {
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$
    private ModelManagerRepository ModelRepository = null;

    /**
     * XMI model files are stamped with this version string before saving. This string
     * is used to identify which version of the snapshot XMI file this is.
     */
    private static final String CURRENT_RM_XMI_MODEL_VERSION = "1.0"; //$NON-NLS-1$

    /**
     * ModelManager Creation.
     * 
     * @throws RepositoryException
     */
    public ModelManager() throws RepositoryException {
        // The repository is created once per ModelManager. Any failure here surfaces as
        // RepositoryException from the constructor.
        this.ModelRepository = new ModelManagerRepository();
    }

    /**
     * Get a boolean indicating if the Monitoring Context has ever been saved.<br>
     * This method relies on the internal repository bookkeeping.
     * 
     * @see ModelManagerRepository#existsCommittedRepositoryEntry
     * @param the_ModelName
     * @param MCVersion
     * @return true if the Monitoring Context exist in the model manager, false otherwise.
     * @throws IllegalArgumentException
     */
    public boolean existsOlderModelVersion(String the_ModelName, long MCVersion)
            throws IllegalArgumentException {

        if ((the_ModelName == null) || (the_ModelName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "ModelName", "null", //$NON-NLS-1$ //$NON-NLS-2$
                            "isExistingModel" })); //$NON-NLS-1$
        }

        // The answer comes only from committed repository entries. Whether the XMI file still
        // exists on disk is not checked.
        return this.ModelRepository.existsCommittedRepositoryEntry(the_ModelName, MCVersion);
    }

    /**
     * Loads an RM model that was previously saved with the models's name.<br>
     * This method relies on the internal repository bookkeeping.
     * 
     * @see ModelManagerRepository#getLastCommittedRepositoryEntry
     * @see #loadRMModel
     * @param the_ModelName
     *            The unique name the of the model.
     * @return the RM model as an <code>RMObservationModel</code> object.
     * @throws IllegalArgumentException
     * @throws RepositoryException
     * @throws ModelIOException
     */
    public RMObservationModel loadRMModel(String the_ModelName, long MCVersion)
            throws IllegalArgumentException, RepositoryException, ModelIOException {

        if ((the_ModelName == null) || (the_ModelName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "ModelName", the_ModelName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadRMModel" })); //$NON-NLS-1$
        }

        RMObservationModel RMOM = null;
        String RMFileName = null;
        ModelManagerRepositoryEntry repositoryEntry =
                                                      this.ModelRepository.getLastCommittedRepositoryEntry(
                                                                                                           the_ModelName,
                                                                                                           MCVersion);
        // A null result, not an exception, means no committed entry exists for this name and
        // version.
        if (repositoryEntry == null) {
            return RMOM;
        }

        RMFileName = repositoryEntry.getRMModelFileName();
        // An entry whose RM file name is null also yields null, so callers must handle a null
        // model.
        if (RMFileName == null) {
            return RMOM;
        }

        // The caller's model name is used only for validation. The returned model carries whatever
        // OMName was stored in the file.
        RMOM = loadRMModel(the_ModelName, RMFileName);

        return RMOM;
    }

    /**
     * Loads an RM model directly from an XMI file.<br>
     * This is an RM internal method, that will not be exposed.
     * 
     * @param the_ModelName
     *            The unique name the of the model.
     * @param the_FileName
     *            The fully qualified name of the file containing the database observation model.
     * @return the RM model as an <code>RMObservationModel</code> object.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    private RMObservationModel loadRMModel(String the_ModelName, String the_FileName)
            throws IllegalArgumentException, ModelIOException {

        if ((the_ModelName == null) || (the_ModelName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "ModelName", the_ModelName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadRMModel" })); //$NON-NLS-1$
        }

        if ((the_FileName == null) || (the_FileName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "FileName", the_FileName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadRMModel" })); //$NON-NLS-1$
        }

        // The name may be relative. It is resolved against the working directory when its absolute
        // path is taken for the URI.
        File _modelFile = new File(the_FileName);
        // Both a missing path and a directory are rejected here with IllegalArgumentException
        // before EMF is used, not with ModelIOException.
        if (_modelFile.isFile() == false) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "FileName", the_FileName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadRMModel" })); //$NON-NLS-1$
        }

        RMObservationModel RMMSM = null;

        try {
            // Ensure all M2M packages are set up in the global EMF repository
            ObservationmodelPackageImpl.init();

            ResourceSet rs = new ResourceSetImpl();
            // The XMI factory is registered for "*" on this resource set only, not globally. Any
            // file name, including ".rm.xmi", ".sg.xmi" or a temporary ".tmp" file, is therefore
            // parsed as XMI.
            rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
                                                                          new XMIResourceFactoryImpl());
            Resource resource =
                                rs.createResource(URI.createFileURI(_modelFile.getAbsolutePath()));
            HashMap argMap = new HashMap();
            // Models are always read and written as UTF-8, so files saved here load the same way
            // on any platform default encoding.
            argMap.put("ENCODING", "UTF-8"); //$NON-NLS-1$ 
            resource.load(argMap);

            EList errors = resource.getErrors();
            if (errors.size() > 0) {
                /*
                 * We got at least one error. We will through a model IO, but we want to log the
                 * supporting information to document the details of the failure.
                 */

                StringBuffer errorMessage = new StringBuffer();
                Iterator errorIterator = errors.iterator();
                XMIException anError = null;
                while (errorIterator.hasNext()) {
                    anError = (XMIException) errorIterator.next();
                    errorMessage.append(new StringBuffer().append(Constants.NL).append(
                                                                                       anError.getMessage()).toString());
                }

                // This exception is thrown inside the try, so the catch below wraps it again as
                // CWMRM0803E. The joined XMI error text in CWMRM0800E reaches the caller only as
                // the cause of that outer exception.
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0800E",
                                                                       new String[] {
                                                                                     _modelFile.getAbsolutePath(),
                                                                                     errorMessage.toString() }));
            } else {
                EList warnings = resource.getWarnings();
                // Warnings do not stop the load. They are logged at level 1 with the file path,
                // and the model is still returned.
                if (warnings.size() > 0) {
                    StringBuffer warningMessage = new StringBuffer();
                    Iterator warningIterator = warnings.iterator();
                    XMIException aWarning = null;
                    while (warningIterator.hasNext()) {
                        aWarning = (XMIException) warningIterator.next();
                        warningMessage.append(new StringBuffer().append(Constants.NL).append(
                                                                                             aWarning.getMessage()).toString());
                    }
                    RMLogger.log(1, Messages.getFormattedString(
                                                                "CWMRM0801W",
                                                                new String[] {
                                                                              _modelFile.getAbsolutePath(),
                                                                              warningMessage.toString() }));
                }
            }

            // The fragment "/" resolves to the first top-level object of the resource. This only
            // works because saveRMModel adds the observation model to the contents before anything
            // else. If another root is ever added ahead of it, this cast fails and the load is
            // reported as CWMRM0803E.
            RMMSM = (RMObservationModel) resource.getEObject("/"); //$NON-NLS-1$

            RMLogger.log(3, Messages.getFormattedString(
                                                        "CWMRM0802I",
                                                        new String[] {
                                                                      RMMSM.getOMName(),
                                                                      _modelFile.getAbsolutePath() }));

            return RMMSM;
        } catch (Exception e) {
            if (_modelFile != null) {
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0803E",
                                                                       _modelFile.getAbsolutePath()),
                                           e);
            }
            throw new ModelIOException(Messages.getFormattedString("CWMRM0803E",
                                                                   the_FileName), e);
        }
    }

    /**
     * Saves the RM Monitoring Context<br>
     * This method uniquely relies on the internal persistence of the <code>RMObservationModel</code>
     * , even though it also relies on the {@link ModelManagerRepository} for the MC internal
     * record keeping.
     * 
     * @see #saveRMModel
     * @see #saveSGModel
     * @param the_RM_OM
     *            The RM Observation Model.
     * @param the_SG_OM
     *            The SG Observation Model.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     * @throws RepositoryException
     */
    public void saveModels(RMObservationModel the_RM_OM, RMObservationModel the_SG_OM, long MCVersion)
            throws IllegalArgumentException, ModelIOException, RepositoryException {

        if (the_RM_OM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "RMObservationModel", //$NON-NLS-1$
                            "null", "saveModels" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (the_SG_OM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "SGObservationModel", //$NON-NLS-1$
                            "null", "saveModels" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        ModelManagerRepositoryEntry repositoryEntry =
                                                      new ModelManagerRepositoryEntry(
                                                                                      the_RM_OM.getOMName());
        // The entry is registered before either XMI file is written. If saveRMModel or saveSGModel
        // then fails, the entry stays in the in-memory repository. It is only written out by
        // commitChanges, and rollbackChanges discards it by reloading.
        this.ModelRepository.addRepositoryEntry(repositoryEntry, MCVersion);

        // Save the RM Observation Model
        saveRMModel(the_RM_OM, repositoryEntry, MCVersion);

        // The RM file is always written before the SG file. If only this call fails, the RM file
        // is already on disk and the entry holds RM_XMI_FILE_NAME but no SG_XMI_FILE_NAME.
        saveSGModel(the_SG_OM, repositoryEntry, MCVersion);
    }

    /**
     * Saves the RM Observation Model into an XMI file.<br>
     * See the {@link ModelManagerRepository} for additional information about the
     * physical location or name of the file, which is chosen by the ModelManager.
     * 
     * @param the_RM_OM
     *            The RM Observation Model.
     * @param theRepositoryEntry
     *            The repository entry for this model.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    private void saveRMModel(RMObservationModel the_RM_OM,
                             ModelManagerRepositoryEntry theRepositoryEntry, long MCVersion)
            throws IllegalArgumentException, ModelIOException {

        if (the_RM_OM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "ObservationModel", //$NON-NLS-1$
                            "null", "saveRMModel" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        File modelFile = null;
        try {
            ResourceSet rs = new ResourceSetImpl();
            rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
                                                                          new XMIResourceFactoryImpl());

            String _fileListSuffix = ".rm.xmi"; //$NON-NLS-1$
            String modelFileName = Setup.getMetadataDirectoryName();
            // An empty or unset metadata directory stops the save before any file or entry
            // information is written.
            if ((modelFileName == null) || (modelFileName.length() == 0)) {
                throw new ModelIOException(Messages.getString("CWMRM0813E"));
            }
            // The separator is appended only when missing, so "/meta" and "/meta/" both produce
            // "/meta/<name>".
            if (modelFileName.endsWith(String.valueOf(File.separatorChar)) == false) {
                modelFileName = new StringBuffer().append(modelFileName).append(File.separatorChar).toString();
            }

            /*
             * build up the file name using the project name, MC version number and extension
             */
            modelFileName = new StringBuffer().append(modelFileName).append(
                                                                            theRepositoryEntry.getInternalProjectIdentifier())
                    .append(".").append(MCVersion).append(
                                                          _fileListSuffix).toString();

            modelFile = new File(modelFileName);
            Resource resource = rs.createResource(URI.createFileURI(modelFile.getAbsolutePath()));
            resource.getContents().add(the_RM_OM);
            resource.getURIFragment(the_RM_OM);

            // Ajout Monitoring Context
            resource.getContents().addAll(the_RM_OM.getRMMonitoringContext());

            // Ajout Application Master
            resource.getContents().add(the_RM_OM.getRMMasterService());
            // DB
            for (Iterator it_DB =
                                  the_RM_OM.getRMMasterService().getRMDatabase().iterator(); it_DB
                    .hasNext();) {
                RMDatabase db = (RMDatabase) it_DB.next();
                resource.getContents().add(db);
            }
            // Services are all added before their children
            resource.getContents().addAll(the_RM_OM.getRMMasterService().getRMService());
            for (Iterator it_S =
                                 the_RM_OM.getRMMasterService().getRMService()
                                         .iterator(); it_S.hasNext();) {
                RMService service = (RMService) it_S.next();
                // Capture
                Object capture = null;
                // Only DB2 and Oracle captures are written, each followed by its table info. A
                // capture of any other type is not added as a root here.
                for (Iterator it_C = service.getRMCapture().iterator(); it_C.hasNext();) {
                    capture = it_C.next();
                    if (capture instanceof RMDB2Capture) {
                        RMDB2Capture db2Capture = (RMDB2Capture) capture;
                        resource.getContents().add(db2Capture);
                        resource.getContents().addAll(db2Capture.getRMMCTableInfo());
                    } else if (capture instanceof RMOracleCapture) {
                        RMOracleCapture orclCapture = (RMOracleCapture) capture;
                        resource.getContents().add(orclCapture);
                        resource.getContents().addAll(orclCapture.getRMMCOraTableInfo());
                    }
                }
                // Apply
                Object apply = null;
                // A DB2 apply is followed by each of its subscription sets and that set's table
                // info. An Oracle apply is followed directly by its table info. Other apply types
                // are not added.
                for (Iterator it_A = service.getRMApply().iterator(); it_A.hasNext();) {
                    apply = it_A.next();
                    if (apply instanceof RMDB2Apply) {
                        RMDB2Apply db2Apply = (RMDB2Apply) apply;
                        resource.getContents().add(db2Apply);
                        for (Iterator it_ASS =
                                                db2Apply.getRMSubscriptionSet().iterator(); it_ASS
                                .hasNext();) {
                            RMSubscriptionSet subscriptionSet = (RMSubscriptionSet) it_ASS.next();
                            resource.getContents().add(subscriptionSet);
                            resource.getContents().addAll(subscriptionSet.getRMApplyMCTableInfo());
                        }
                    } else if (apply instanceof RMOracleApply) {
                        RMOracleApply oracleApply = (RMOracleApply) apply;
                        resource.getContents().add(oracleApply);
                        resource.getContents().addAll(oracleApply.getRMApplyMCOraTableInfo());
                    }
                }
                // ETL
                for (Iterator it_ETL = service.getRMETL().iterator(); it_ETL.hasNext();) {
                    RMETL etl = (RMETL) it_ETL.next();
                    resource.getContents().add(etl);
                    for (Iterator it_T = etl.getRMTarget().iterator(); it_T.hasNext();) {
                        RMTarget target = (RMTarget) it_T.next();
                        resource.getContents().add(target);
                    }
                    for (Iterator it_ETLP = etl.getRMETLPruning().iterator(); it_ETLP.hasNext();) {
                        RMETLPruning etlp = (RMETLPruning) it_ETLP.next();
                        resource.getContents().add(etlp);
                    }

                }
                // OM Pruning
                for (Iterator it_OMPruning = service.getRMOMPruning().iterator(); it_OMPruning
                        .hasNext();) {
                    RMOMPruning omPruning = (RMOMPruning) it_OMPruning.next();
                    resource.getContents().add(omPruning);
                }
            }

            // Save the model
            HashMap argMap = new HashMap();
            argMap.put("ENCODING", "UTF-8"); //$NON-NLS-1$ 
            // The entry is updated only after a successful save. If save throws, none of the three
            // values below are recorded.
            resource.save(argMap);
            // Mark the updates into the repository entry
            theRepositoryEntry.addInformation("RM_XMI_FILE_NAME", modelFile.getAbsolutePath()); //$NON-NLS-1$ 
            // The time is the local Date.toString() form, for display only.
            theRepositoryEntry.addInformation("RM_LAST_UPDATE", Calendar.getInstance().getTime() //$NON-NLS-1$ 
                    .toString());
            // The XMI version is recorded in the repository entry, not written into the file. Only
            // the RM save records it.
            theRepositoryEntry.addInformation("XMI_MODEL_VERSION", CURRENT_RM_XMI_MODEL_VERSION); //$NON-NLS-1$
            RMLogger.log(3, Messages.getFormattedString(
                                                        "CWMRM0804I",
                                                        new String[] {
                                                                      the_RM_OM.getOMName(),
                                                                      modelFile.getAbsolutePath() }));
        } catch (Exception e) {
            if (modelFile != null) {
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0805E",
                                                                       new String[] {
                                                                                     the_RM_OM.getOMName(),
                                                                                     modelFile.getAbsolutePath() }),
                                           e);
            }
            throw new ModelIOException(Messages.getFormattedString("CWMRM0805E",
                                                                   new String[] {
                                                                                 the_RM_OM.getOMName(),
                                                                                 "" }), e); //$NON-NLS-1$
        }
    }

    /**
     * Loads an SG model that was previously saved with the corresponding RM model's name as
     * supplied as an argument <code>theOMName</code>
     * 
     * @see #loadSGModel
     * @param the_OMName
     *            The name of the model to load. Must be the same as the RM name.
     * @return the SG model as an <code>RMObservationModel</code> object.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    public RMObservationModel loadSGModel(String the_OMName, long MCVersion)
            throws IllegalArgumentException, RepositoryException, ModelIOException {

        if ((the_OMName == null) || (the_OMName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                                                                          "CWMRM0001E",
                                                                          new String[] {
                                                                                        "ModelName",
                                                                                        the_OMName, //$NON-NLS-1$ 
                                                                                        "loadSGModel" })); //$NON-NLS-1$
        }

        RMObservationModel SGOM = null;
        ModelManagerRepositoryEntry repositoryEntry =
                                                      this.ModelRepository.getLastCommittedRepositoryEntry(
                                                                                                           the_OMName,
                                                                                                           MCVersion);
        // No committed entry for this name and version means null is returned, not an exception.
        if (repositoryEntry == null) {
            return SGOM;
        }

        String SGFileName = repositoryEntry.getSGModelFileName();
        // An entry without an SG file name, for example after a save that failed in saveSGModel,
        // also yields null.
        if (SGFileName == null) {
            return SGOM;
        }

        // The_OMName is only checked for emptiness. The loaded model's name comes from the file
        // itself.
        SGOM = loadSGModel(the_OMName, SGFileName);

        return SGOM;
    }

    /**
     * Loads an SG model from an XMI file.
     * 
     * @param the_OMName
     *            The name of the model to load.
     * @param the_FileName
     *            The name of the file the model should be loaded from.
     * 
     * @return the SG model as an <code>RMObservationModel</code> object.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    public static RMObservationModel loadSGModel(String the_OMName, String the_FileName)
            throws IllegalArgumentException, ModelIOException {

        if ((the_OMName == null) || (the_OMName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "ModelName", the_OMName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadSGModel" })); //$NON-NLS-1$
        }

        if ((the_FileName == null) || (the_FileName.length() == 0)) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "FileName", the_FileName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadSGModel" })); //$NON-NLS-1$
        }

        File _modelFile = new File(the_FileName);
        // A missing file or a directory is rejected as an illegal argument before any parsing.
        if (_modelFile.isFile() == false) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "FileName", the_FileName, //$NON-NLS-1$ //$NON-NLS-2$
                            "loadRMModel" })); //$NON-NLS-1$
        }

        RMObservationModel SGMSM = null;

        try {
            // Ensure all M2M packages are set up in the global EMF repository
            ObservationmodelPackageImpl.init();

            ResourceSet rs = new ResourceSetImpl();
            rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
                                                                          new XMIResourceFactoryImpl());
            Resource resource =
                                rs.createResource(URI.createFileURI(_modelFile.getAbsolutePath()));
            HashMap argMap = new HashMap();
            argMap.put("ENCODING", "UTF-8"); //$NON-NLS-1$ 
            resource.load(argMap);

            EList errors = resource.getErrors();
            if (errors.size() > 0) {
                /*
                 * We got at least one error. We will through a model IO, but we want to log the
                 * supporting information to document the details of the failure.
                 */

                StringBuffer errorMessage = new StringBuffer();
                Iterator errorIterator = errors.iterator();
                XMIException anError = null;
                while (errorIterator.hasNext()) {
                    anError = (XMIException) errorIterator.next();
                    errorMessage.append(new StringBuffer().append(Constants.NL).append(
                                                                                       anError.getMessage()).toString());
                }

                // As in loadRMModel, this CWMRM0800E is caught by the catch (Exception) below and
                // rethrown as CWMRM0803E, with the detailed error list kept only as the cause.
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0800E",
                                                                       new String[] {
                                                                                     _modelFile.getAbsolutePath(),
                                                                                     errorMessage.toString() }));
            }
            EList warnings = resource.getWarnings();
            // As in loadRMModel, warnings are only logged at level 1 and the model is still
            // loaded.
            if (warnings.size() > 0) {
                StringBuffer warningMessage = new StringBuffer();
                Iterator warningIterator = warnings.iterator();
                XMIException aWarning = null;
                while (warningIterator.hasNext()) {
                    aWarning = (XMIException) warningIterator.next();
                    warningMessage.append(new StringBuffer().append(aWarning.getMessage()).append(
                                                                                                   Constants.NL).toString());
                }
                RMLogger.log(1, Messages.getFormattedString(
                                                            "CWMRM0801W",
                                                            new String[] {
                                                                          _modelFile.getAbsolutePath(),
                                                                          warningMessage.toString() }));
            }
            // "/0" selects the first top-level object, like "/" in loadRMModel. saveSGModel and
            // dumpSGModel both add the observation model first, ahead of the three databases and
            // the monitoring contexts, so the cast holds only while that order is kept.
            SGMSM = (RMObservationModel) resource.getEObject("/0"); //$NON-NLS-1$

            RMLogger.log(3, Messages.getFormattedString(
                                                        "CWMRM0802I",
                                                        new String[] {
                                                                      SGMSM.getOMName(),
                                                                      _modelFile.getAbsolutePath() }));

            return SGMSM;
        } catch (Exception e) {
            throw new ModelIOException(Messages.getFormattedString("CWMRM0803E",
                                                                   new String[] { _modelFile
                                                                           .getAbsolutePath() }), e);
        }
    }

    /**
     * Saves the SG Observation Model into an XMI file.<br>
     * See the {@link ModelManagerRepository} for additional information about the
     * physical location or name of the file, which is chosen by the ModelManager.
     * 
     * @param the_OM
     *            The SG Observation Model.
     * @param theRepositoryEntry
     *            The repository entry for this model.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    private void saveSGModel(RMObservationModel the_OM,
                             ModelManagerRepositoryEntry theRepositoryEntry, long MCVersion)
            throws IllegalArgumentException, ModelIOException {

        if (the_OM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "SGObservationModel", //$NON-NLS-1$
                            "null", "saveSGModel" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        File modelFile = null;
        try {
            ResourceSet rs = new ResourceSetImpl();
            rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
                                                                          new XMIResourceFactoryImpl());

            String _fileListSuffix = ".sg.xmi"; //$NON-NLS-1$
            String modelFileName = Setup.getMetadataDirectoryName();
            // Without a metadata directory the SG file is not written, and the entry keeps only
            // what saveRMModel recorded.
            if ((modelFileName == null) || (modelFileName.length() == 0)) {
                throw new ModelIOException(Messages.getString("CWMRM0813E"));
            }
            if (modelFileName.endsWith(String.valueOf(File.separatorChar)) == false) {
                modelFileName = new StringBuffer().append(modelFileName).append(File.separatorChar).toString();
            }

            /*
             * build up the file name using the project name, MC version number and extension
             */
            modelFileName = new StringBuffer().append(modelFileName).append(
                                                                            theRepositoryEntry.getInternalProjectIdentifier())
                    .append(".").append(MCVersion).append(_fileListSuffix).toString();

            modelFile = new File(modelFileName);
            Resource resource = rs.createResource(URI.createFileURI(modelFile.getAbsolutePath()));
            resource.getContents().add(the_OM);

            // The state, run and datamart databases become roots right after the model, followed
            // by the monitoring contexts. dumpSGModel writes the same layout.
            RMDatabase stateDB = the_OM.getStateDB();
            resource.getContents().add(stateDB);

            RMDatabase runDB = the_OM.getRunDB();
            resource.getContents().add(runDB);

            RMDatabase datamartDB = the_OM.getDatamartDB();
            resource.getContents().add(datamartDB);

            resource.getContents().addAll(the_OM.getRMMonitoringContext());

            // Save the model
            HashMap argMap = new HashMap();
            argMap.put("ENCODING", "UTF-8"); //$NON-NLS-1$ 
            // Only the SG file name is recorded after a successful save. No timestamp or version
            // is added for the SG file.
            resource.save(argMap);
            // Mark the updates into the repository entry
            theRepositoryEntry.addInformation("SG_XMI_FILE_NAME", modelFile.getAbsolutePath()); //$NON-NLS-1$ 
            RMLogger.log(3, Messages.getFormattedString(
                                                        "CWMRM0807I",
                                                        new String[] {
                                                                      the_OM.getOMName(),
                                                                      modelFile.getAbsolutePath() }));
        } catch (Exception e) {
            if (modelFile != null) {
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0806E",
                                                                       new String[] {
                                                                                     the_OM.getOMName(),
                                                                                     modelFile.getAbsolutePath() }),
                                           e);
            }
            throw new ModelIOException(Messages.getFormattedString("CWMRM0806E",
                                                                   new String[] { the_OM.getOMName(),
                                                                                 "" }), e); //$NON-NLS-1$
        }
    }

    /**
     * Dump the SG model to a temporary file and return the file.<br> 
     * The model is not added as an entry in the repository; it is the
     * heart of the copy business.
     * 
     * @param the_OM
     *            The SG Observation Model.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    public static File dumpSGModel(RMObservationModel the_OM) throws IllegalArgumentException,
            ModelIOException {

        if (the_OM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "SGObservationModel", //$NON-NLS-1$
                            "null", "dumpSGModel" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        File modelFile = null;
        try {
            ResourceSet rs = new ResourceSetImpl();
            rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
                                                                          new XMIResourceFactoryImpl());

            // With a null suffix, the file gets the default ".tmp" extension in the default
            // temporary directory. This works for reloading only because the XMI factory is
            // registered for every extension. The caller owns the returned file and must delete
            // it; copySGModel does.
            modelFile = File.createTempFile("RM_MDL_CP", null); //$NON-NLS-1$

            Resource resource = rs.createResource(URI.createFileURI(modelFile.getAbsolutePath()));
            resource.getContents().add(the_OM);

            // Same root order as saveSGModel, so loadSGModel can read this file with "/0".
            RMDatabase stateDB = the_OM.getStateDB();
            resource.getContents().add(stateDB);

            RMDatabase runDB = the_OM.getRunDB();
            resource.getContents().add(runDB);

            RMDatabase datamartDB = the_OM.getDatamartDB();
            resource.getContents().add(datamartDB);

            resource.getContents().addAll(the_OM.getRMMonitoringContext());

            // Save the model
            HashMap argMap = new HashMap();
            argMap.put("ENCODING", "UTF-8"); //$NON-NLS-1$ 
            // Unlike saveSGModel, no repository entry is touched, so dumping never changes what
            // loadSGModel(String, long) can find.
            resource.save(argMap);

            RMLogger.log(3, Messages.getFormattedString(
                                                        "CWMRM0807I",
                                                        new String[] {
                                                                      the_OM.getOMName(),
                                                                      modelFile.getAbsolutePath() }));
        } catch (Exception e) {
            if (modelFile != null) {
                modelFile.delete();
                throw new ModelIOException(Messages.getFormattedString(
                                                                       "CWMRM0805E",
                                                                       new String[] {
                                                                                     the_OM.getOMName(),
                                                                                     modelFile.getAbsolutePath() }),
                                           e);
            }
            throw new ModelIOException(Messages.getFormattedString("CWMRM0805E",
                                                                   new String[] { the_OM.getOMName(),
                                                                                 "" }), e); //$NON-NLS-1$
        }
        // The file is returned only after a successful save. On failure, the temporary file is
        // deleted.
        return modelFile;
    }

    /**
     * Copy the SG model provided as an argument and returns the result as a <code>RMObservationModel</code> object.<br>
     * The model is dumped to a temporary file, reloaded from it, and the file is deleted.
     * 
     * @param the_SGMOM
     * @return the copied SGMOM.
     * @throws IllegalArgumentException
     * @throws ModelIOException
     */
    public static RMObservationModel copySGModel(RMObservationModel the_SGMOM)
            throws IllegalArgumentException, ModelIOException {

        File _copiedFile = null;

        if (the_SGMOM == null) {
            throw new IllegalArgumentException(Messages.getFormattedString(
                    "CWMRM0001E", new String[] { "SGObservationModel", //$NON-NLS-1$
                            "null", "copySGModel" })); //$NON-NLS-1$ //$NON-NLS-2$
        }

        try {
            _copiedFile = dumpSGModel(the_SGMOM);
            StringBuffer copyNameBuffer =
                                          new StringBuffer().append("Copy of ").append( //$NON-NLS-1$
                                                                                        the_SGMOM
                                                                                                .getOMName());

            /*
             * Reload the model from the file
             */
            return loadSGModel(copyNameBuffer.toString(), _copiedFile.getAbsolutePath());
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException and ModelIOException are rethrown unchanged, so only other
            // failures are wrapped as CWMRM0808E.
            throw e;
        } catch (ModelIOException e) {
            throw e;
        } catch (Exception e) {
            throw new ModelIOException(Messages.getFormattedString("CWMRM0808E",
                                                                   the_SGMOM.getOMName()), e);
        } finally {
            // The temporary file is removed whether the reload succeeds or fails. The copy exists
            // only in memory afterwards.
            if (_copiedFile != null) {
                _copiedFile.delete();
            }
        }
    }

    /**
     * Commit the current state so that the Model Manager is aware of it.
     * @throws RepositoryException
     */
    public void commitChanges() throws RepositoryException {
        // Saves made through saveModels become visible to a reload of the repository only after
        // this call.
        this.ModelRepository.saveModelManagerRepository();
    }

    /**
     * Ignore the current state of the Model Manager repository, and reload it from its file.<br>
     * This command will void all the last changes.
     * @throws RepositoryException
     */
    public void rollbackChanges() throws RepositoryException {
        // This discards entries added since the last commit. XMI files already written by
        // saveModels are not deleted by this class and stay on disk.
        this.ModelRepository.loadModelManagerRepository();
    }
}
