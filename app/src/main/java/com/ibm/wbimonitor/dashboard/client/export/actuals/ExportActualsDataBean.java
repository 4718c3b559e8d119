package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Holds the state of the Export Actuals view portlet: the date range, the selected model, the
 * models offered for export and the stream that receives the export.
 */
public class ExportActualsDataBean
{	
	// Define the copyright.
	public static final String COPYRIGHT = ExportActualsConstants.COPYRIGHT;
	
	// Get a reference to the logger.
	private static Logger logger = Logger.getLogger(ExportActualsDataBean.class.getName(), ExportActualsConstants.MESSAGE_BASE_NAME);

	/**
	 * -1 marks a date or model ID that has not been set yet.
	 */
	private long fSelectedFromDate = -1;
	private long fSelectedToDate = -1;
	private String fViewSelectedModelName = "";
	private long fViewSelectedModelID = -1;
	private String portletCode = "";
	
	// Stores a reference to the repository.
	private RepositoryHandler repositoryHandler = null;
	
	private HashMap resourceMap = null;  // Contains strings loaded from the resource bundle.
	private HashMap messageMap = null;  // Contains messages loaded from the resource bundle.
	private HashMap settings = null;
	private HashMap availableModels = null;
	private boolean showInfoText = true;
	private ExportActualsOmList modelList = null;
	
	// Messages used in regards to validation and errors.
	private String [] messageKeys =
		{
		 	"export.alert.from_less_than_to",
		 	"export.alert.noSelectedOM"
		};
	
	// Stores the NLS keys for strings used in the config and view pages.
	private String [] resourceKeys =
		{
			"view.label.selectModel",
			"view.button.export",
			"view.text.info",
			"view.label.fromDate",
			"view.label.toDate",
			"config.button.exit",
			"config.button.save",
			"config.instruction.select.models"
		};
	
	private OutputStream outputStream = null;
	
	/**
	 * A null settings map is replaced by an empty one. The models offered for export are parsed
	 * with a new ExportActualsUtil, so this bean needs no utility to be set first.
	 */
	public ExportActualsDataBean(HashMap settings) throws DashboardException
	{
		if (settings == null)
			this.settings = new HashMap();
		else
		{
			this.settings = settings;
			
			// The stored value is cast to String, so a value of any other type throws
			// ClassCastException here.
			if (settings.get(ExportActualsConstants.SELECTED_MODELS_KEY) != null)
				setAvailableModels(new ExportActualsUtil().buildSelectedModelsHashMap((String)settings.get(ExportActualsConstants.SELECTED_MODELS_KEY)));
		} 
	}
	
	// Default constructor.
	public ExportActualsDataBean() { }
	
	// Store the settings and rebuild the available models from them.
    public void setSettings(HashMap settings) throws DashboardException
    {
    	if (settings == null)
    		this.settings = new HashMap();
    	else
    	{
    		this.settings = settings;
    		
    		// When the new settings hold no model string, the available models parsed earlier are
    		// kept.
    		if (settings.get(ExportActualsConstants.SELECTED_MODELS_KEY) != null)
    			setAvailableModels(new ExportActualsUtil().buildSelectedModelsHashMap((String)settings.get(ExportActualsConstants.SELECTED_MODELS_KEY)));
    	}
    }
    
    public HashMap getSettings() { return settings; }
	
    //  Store and return reference to the HashMap of models that may be included in the export.
    public void setAvailableModels(HashMap availableModels) { this.availableModels = availableModels; }
    public HashMap getAvailableModels() {return availableModels;}
    
    /**
     * The setters store any values as given, including a from date later than the to date.
     */
    public long getFromDate() {return fSelectedFromDate;}
    public long getToDate() {return fSelectedToDate;}
    
    //  The name of the selected observation model.
    public String getViewSelectedModel() {return fViewSelectedModelName;}
    public void setViewSelectedModel(String modelName){ fViewSelectedModelName = modelName;}
    
    //  Method for setting the ID of the Model that has been selected.
    public void setViewSelectedModelID(long modelID){fViewSelectedModelID = modelID;}
    /**
     * While a model list is set, its selected ID overwrites the value stored by
     * setViewSelectedModelID on every call. A stored ID is returned only while the list is null.
     */
    public long getViewSelectedModelID() 
    {
    	// Prefer the ID held by the model list.
    	if (null != modelList)
    		fViewSelectedModelID = modelList.getSelectedModelID();
    	return fViewSelectedModelID;
    }
    
    //  Store the selected date range.
    public void setFromDate(long fromDate){fSelectedFromDate = fromDate;}
    public void setToDate(long toDate){fSelectedToDate = toDate;}
	
	// Store and return the portlet code.
	public void setPortletCode(String portletCode) { this.portletCode = portletCode; }
	public String getPortletCode() { return portletCode; }
	
    // Set the stream to which output data will be sent.
    public void setOutputStream(OutputStream os) {outputStream = os;}
    /**
     * The bean only holds the stream reference. It never opens, flushes or closes it, so the
     * caller owns its lifetime.
     */
    public OutputStream getOutputStream() { return outputStream;}
    
	//************************************ Globalization Endpoints **********************************//
	// Return array of message keys used in validating client requests.
	public String[] getMessageKeys() { return messageKeys; }
	
	// Return array of strings used for retrieving localized strings.
	public String[] getResourceKeys() { return resourceKeys; }
	
	// Store reference to the HashMap of Globalized Messages.
	public void setMessageMap(HashMap messageMap) { this.messageMap = messageMap; }
	
	// Store reference to the HashMap of Globalized Resources.
	public void setResourceMap(HashMap resourceMap) {this.resourceMap = resourceMap;}
	
	// Return reference to the HashMap of Globalized Messages.
	public HashMap getMessageMap() { return messageMap; }
	
	// Return reference to the HashMap of Globalized Resources.
	public HashMap getResourceMap() { return resourceMap; }
	
	// Store the repository handler; a missing handler is an error.
	public void setRepositoryHandler(RepositoryHandler repositoryHandler)
		throws DashboardException
	{
		// A null handler is rejected with DashboardException, and the handler stored earlier stays
		// in place.
		if (repositoryHandler == null)
		{
			if (logger.isLoggable(WsLevel.FINEST)) 
			{
				// The repository handler is missing
	        	logger.logp(WsLevel.FINEST, this.getClass().getName(),
	            	"setRepositoryHandler()", "throwing new DashboardException since handle to repository is null");	
			}
			
			throw new DashboardException("exception.repositoryHandlerNull");
		}
		this.repositoryHandler = repositoryHandler;
	}
	public RepositoryHandler getRepositoryHandler() { return repositoryHandler; }
	
	public ExportActualsOmList getModelList() { return modelList; }
	/**
	 * Setting or replacing the list changes the ID that getViewSelectedModelID returns.
	 */
	public void setModelList(ExportActualsOmList modelList) { this.modelList = modelList; }
	
} // end ExportActualsDataBean
