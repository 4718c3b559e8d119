package com.ibm.wbimonitor.admin.errorq.importevent;

import com.ibm.ws.console.core.form.AbstractDetailForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Struts form for the import/replace event page. The selection setters turn null into an empty
 * string, so those getters never return null.
 */
public class ImportReplaceEventForm extends AbstractDetailForm {

    private static final long serialVersionUID = -6614424123426498429L;

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

    private String contextId = "";

    private String applicationRefId = "";

    /**
     * @return the applicationRefId
     */
    public String getApplicationRefId() {
        return applicationRefId;
    }

    /**
     * @param applicationRefId
     *            the applicationRefId to set
     */
    public void setApplicationRefId(String applicationRefId) {
        this.applicationRefId = applicationRefId;
    }

    private String importFilePath = "";

    public String getImportFilePath() {
        return importFilePath;
    }

    /**
     * Path to an event configuration file that will be imported and replace the specified event.
     */
    public void setImportFilePath(String importFilePath) {
        this.importFilePath = importFilePath;
    }

    private String exportFilePath = "";

    /**
     * The accessor name differs from the field, so the form property binds as
     * exportNewEventFilepath, not exportFilePath.
     */
    public String getExportNewEventFilepath() {
        return exportFilePath;
    }

    /**
     * Path to the file used to export the re-imported event configuration.
     */
    public void setExportNewEventFilepath(String exportFilePath) {
        this.exportFilePath = exportFilePath;
    }

    // User selected
    private String eventSelected = "";

    public String getEventSelected() {
        return eventSelected;
    }

    /**
     * Specifies the eventId of the event that will be replaced.
     */
    public void setEventSelected(String eventSelected) {
        // A null value is stored as "" so callers can compare the selection without a null check.
        if (eventSelected == null) {
            this.eventSelected = "";
        } else {
            this.eventSelected = eventSelected;
        }
    }

    // User selected
    private String selectedModelVersion = "";

    public String getSelectedModelVersion() {
        return selectedModelVersion;
    }

    /**
     * Specifies the version of the event model that will be replaced.
     */
    public void setSelectedModelVersion(String selectedModelVersion) {
        if (selectedModelVersion == null) {
            this.selectedModelVersion = "";
        } else {
            this.selectedModelVersion = selectedModelVersion;
        }
    }

    // User selected
    private transient List failedModelVersionList = null;

    /**
     * Returns null until the setter has been called once, because the field starts as null. After
     * any setter call it is never null.
     */
    public List getFailedModelVersionList() {
        return failedModelVersionList;
    }

    /**
     * Specifies a list of versions of the event model which need to go through the import/replace model process.
     * A null list is stored as an empty list.
     */
    public void setFailedModelVersionList(List failedModelVersionList) {
        // A non-null argument is kept by reference, so later changes to the caller's list show
        // through this getter.
        if (failedModelVersionList == null) {
            this.failedModelVersionList = new ArrayList();
        } else {
            this.failedModelVersionList = failedModelVersionList;
        }
    }

    // User selected
    private String selectedModel = "";

    public String getSelectedModel() {
        return selectedModel;
    }

    /**
     * Specifies the selected event model.
     */
    public void setSelectedModel(String selectedModel) {
        if (selectedModel == null) {
            this.selectedModel = "";
        } else {
            this.selectedModel = selectedModel;
        }
    }

    /**
     * Transient, so it is not serialized with the form and is null after the session is restored.
     */
    private transient FormFile localFilepath;

    /**
     * Set localFilepath property.
     * 
     * @param localFilepath
     *            The local file upload file path to set
     */
    public void setLocalFilepath(FormFile localFilepath) {
        this.localFilepath = localFilepath;
    }

    /**
     * Get localFilepath property.
     * 
     * @return Returns the localFilepath.
     */
    public FormFile getLocalFilepath() {
        return localFilepath;
    }

    /**
     * Unlike the other string fields, this has no empty default and may return null.
     */
    private String filename;

    /**
     * Set filename property.
     * 
     * @param filename
     *            The filename to set
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Get filename property.
     * 
     * @return Returns the filename.
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Clears the uploaded file.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Only the upload is cleared. Struts calls reset before populating, so a request with no
        // file part leaves this null rather than holding an earlier upload. The other fields keep
        // their values.
        localFilepath = null;
    }
}
