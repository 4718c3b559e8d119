package com.ibm.wbimonitor.admin.errorq.importevent;

import com.ibm.ws.console.core.form.AbstractDetailForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Strut From Bean is for providing data transfer to/from session and action
 * class.
 * 
 */
public class ImportNewEventForm extends AbstractDetailForm {
	
	public static final String COPYRIGHT = "(C) Copyright Example Company 2007.";
	/**
	 * Instances live in the session, so the class is serializable.
	 */
	private static final long serialVersionUID = -6614424123426498429L;
	private String contextId = "";
	private String applicationRefId = "";
	
	public String getApplicationRefId() {
		return applicationRefId;
	}

	public void setApplicationRefId(String applicationRefId) {
		this.applicationRefId = applicationRefId;
	}

	// event to be imported file path
	private String importFilePath = "";
	
	
	public String getImportFilePath() {
		return importFilePath;
	}

	public void setImportFilePath(String importFilePath) {
		this.importFilePath = importFilePath;
	}

	/**
	 * The accessors name the bean property "exportNewEventFilepath", not "exportFilePath"; Struts
	 * binds by the accessor name.
	 */
	private String exportFilePath = "";
	
	public String getExportNewEventFilepath() {
		return exportFilePath;
	}

	public void setExportNewEventFilepath(String exportFilePath) {
		this.exportFilePath = exportFilePath;
	}
	/**
	 * Keeps the value from the RadioButton of which selectedEvent
	 * has been selected.
	 */
	private String eventSelected = "";

	public String getEventSelected() {
		return eventSelected;
	}

	public void setEventSelected(String eventSelected) 
	{
		// Null becomes "", so getEventSelected never returns null. The other two selection setters
		// follow the same rule.
		if ( null == eventSelected )
			this.eventSelected = "";
		else
			this.eventSelected = eventSelected;
	}
	
	/**
	 * Keeps the value for the selectedModelVersion
	 */
	private String selectedModelVersion = "";
	
	public String getSelectedModelVersion(){
		return selectedModelVersion;
	}

	public void setSelectedModelVersion(String selectedModelVersion)
	{
		if ( null == selectedModelVersion )
			this.selectedModelVersion = "";
		else
			this.selectedModelVersion = selectedModelVersion;
	}
	
	/**
	 * Keeps the value for the selectedModel
	 */
	private String selectedModel = "";
	
	public String getSelectedModel(){
		return selectedModel;
	}

	public void setSelectedModel(String selectedModel)
	{
		if ( null == selectedModel )
			this.selectedModel = "";
		else
			this.selectedModel = selectedModel;
	}
	
	/**
	 * @serial A reference to a <code>FormFile</code> object representing the
	 *         local file.
	 */
	private transient FormFile localFilepath;

	/**
	 * Unlike the selection fields, this one is not normalized and may be null.
	 */
	private String filename;

	public void setLocalFilepath(FormFile localFile) {
		localFilepath = localFile;
	}

	public FormFile getLocalFilepath() {
		return localFilepath;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}
	/**
	 * <em>This method clears the uploaded local file</em>
	 * 
	 * @param mapping
	 *            of type ActionMapping
	 * @param req
	 *            of type HttpServletRequest
	 */
	public void reset(ActionMapping mapping, HttpServletRequest req)
	{
		// Only the upload is cleared. Every other field keeps its value across requests because
		// the form stays in the session.
		localFilepath = null;
	}
}
