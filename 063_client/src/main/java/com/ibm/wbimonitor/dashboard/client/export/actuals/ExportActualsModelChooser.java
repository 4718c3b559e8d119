/*
 * Builds a configuration panel in which the user ticks which root observation models to include in
 * an actuals export, then saves or cancels. The constructor stores the config bean and calls
 * setupContents, which fetches the models from the bean's repository handler into the models field
 * and creates one checkbox per model, pre-checked from the bean's saved selection. Each checkbox
 * is named with the portlet code followed by the model id, and getCurrentlySelectedModels and
 * restore rebuild that name to find the boxes again. The nested controller handles both buttons:
 * Save copies the checked models into the bean, Exit calls restore, and each then sends the
 * browser to a link taken from the bean.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.GroupBox;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.Style;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * 
 *
 *	This class provides the following functionality:
 *		1)	Allows for user to select which models to include in the export.
 *		2)  Provides user a way to save or cancel their updates.
 *
 */
public class ExportActualsModelChooser extends ComponentContainer 
{
	/** reference to ExportActualsConfigBean which is responsible for setting up the configuration page */
	private ExportActualsConfigBean configBean = null;
	
	/** This container holds the group box with the model checkboxes */
	private ComponentContainer modelContainer = null;
	
	/** this is container that holds the buttons */
	private ComponentContainer buttonContainer = null;
	
	/** array of all root observation models available for selection */
	private ObservationModelID [] models = null;
		
	/** widget that will hold checkboxes which represent models */
	private GroupBox modelGroup = null;
	

	
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor. (c) Copyright Example Vendor 2005, 2006. All rights reserved.";
	/**
	 * Shared by all instances; in this class it only writes FINER entry and exit traces.
	 */
	private static Logger logger = Logger.getLogger(ExportActualsModelChooser.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message");

	
	
	/**
	 * Constructor
	 * 
	 * @param configBean	reference to the parent configBean that is responsible for this entire configuration were we are setting up the checkboxes
	 * @throws DashboardException
	 */
	public ExportActualsModelChooser (ExportActualsConfigBean configBean) throws DashboardException
	{
		// Each FINER trace is guarded by isLoggable so the log call is skipped when tracing is
		// off.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "ExportActualsModelChooser(ExportActualsConfigBean configBean)", "Method Started");
		}
		
		// The bean must be stored before setupContents runs, because setupContents and the methods
		// it calls read labels, the model list and the saved selection through this field.
		this.configBean = configBean;
		setupContents(configBean.getPortletCode());

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "ExportActualsModelChooser(ExportActualsConfigBean configBean)", "Method Ended");
		}
	}
	
	

	

	
	////////////////////////////////////////////////////////////
	//
	//		UI Touching methods
	//
	////////////////////////////////////////////////////////////
	
	
	/**
	 * Takes care of necessary cleanup.  Deletes the child containers and clears this container.
	 * 
	 */
	public void destruct ()
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
		}
		
		// Both containers stay null until setupContents creates them, so these checks let destruct
		// run on a panel that was only partly built.
		if (modelContainer != null)
		{
			modelContainer.delete();
		}
		if (buttonContainer != null)
		{
			buttonContainer.delete();
		}
		clear();
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
		}
		
	}
		
	
	
	/**
	 * Sets up the initial UI contents for the model config page
	 * 
	 * @param portletCode
	 * @throws DashboardException
	 */
	public void setupContents(String portletCode) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupContents(String portletCode)", "Method Started");
		}
		
		// Every component name starts with the portlet code, and the controller and the checkbox
		// lookups rebuild names with the same prefix, so a suffix changed here must be changed
		// there too.
		setName(portletCode+"modelChooser");
		setLayout(new VerticalLayout());
		setWidth(-100);
		try {
			// The same resource entry supplies both this container's title and the instruction
			// text added to the group below.
			modelContainer = new ComponentContainer(portletCode+"modelContainer", (String)configBean.getResourceMap().get("config.instruction.select.models"));
			modelContainer.setLayout(new VerticalLayout());
			modelContainer.setAlignment(1);
			modelContainer.setValignment(1);
			modelContainer.setScrollingEnabled(true);
			modelContainer.setHeight(300);
			
			modelGroup = new GroupBox(portletCode+"configModelGroup");
			modelGroup.setValignment(1);
			modelGroup.setThemeClass("csNoBrdr csGroup");
			// The instruction text is added to the group before any checkbox, so it stays at the
			// top of the list.
			Static instructionText = new Static((String)configBean.getResourceMap().get("config.instruction.select.models"));
			instructionText.setActionItem(modelGroup.getName());
			modelGroup.add(instructionText);
			// getAllModels must run before loadCheckBoxes, which iterates the models field it
			// fills; modelGroup must also exist already because the checkboxes are added to it.
			getAllModels();
			
			loadCheckBoxes(portletCode);
			
			// Children are added to this vertical layout in display order: spacer, model list,
			// spacer, dotted line, spacer, buttons.
			add(new Spacer(5,15));
			modelContainer.add(modelGroup);
			add(modelContainer);
			add(new Spacer(5,15));
			
			buttonContainer = new ComponentContainer(portletCode+"buttonContainer");
			buttonContainer.setLayout(new HorizontalLayout());
			buttonContainer.setAlignment(1);
			buttonContainer.setThemeClass("wbmonitorBtnSpacing");
			// The names ending in configSaveButton and configExitButton are exactly what
			// ConfigButtonController compares against.
			Button saveButton = new Button(portletCode+"configSaveButton", (String)configBean.getResourceMap().get("config.button.save"));
			Button exitButton = new Button(portletCode+"configExitButton", (String)configBean.getResourceMap().get("config.button.exit"));
			buttonContainer.add(saveButton);
			buttonContainer.add(exitButton);
			
            // The controller is set on the button container rather than on each button;
            // handleClickEvent tells the two buttons apart by component name.
            buttonContainer.setController(new ConfigButtonController(configBean));
			Style topBorder = new Style();
			topBorder.setBorderStyle(1);
			topBorder.setTopBorderEnabled(true);
			topBorder.setBorderWidth(1);
		
				Spacer line = new Spacer(1, -100);
				line.setThemeClass("wbmonitorDottedLineMax");
				add(line);
				add(new Spacer(15, 15));
				add(buttonContainer);

		} catch (Throwable e) {
			// Any failure is reported to FFDC, then a DashboardException passes through unchanged
			// and anything else is wrapped with the setup message key. A DashboardException from
			// getAllModels or loadCheckBoxes is therefore reported a second time here before being
			// rethrown.
			FFDCFilter.processException(e,ExportActualsModelChooser.class.getName() + ".setupContents",
					"244",this);
			
			if (e instanceof DashboardException)
			{
				throw (DashboardException)e;
			} else {
				throw new DashboardException("exception.exportActual.config.setup",e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setupContents(String portletCode)", "Method Ended");
		}
	}
	
	/**
	 * Loads a series of checkboxes into the tree.
	 *	Checks the corresponding checkbox if it was previously selected
	 *	@param portletCode	
	 */
	private void loadCheckBoxes(String portletCode) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadCheckBoxes(String portletCode)", "Method Started");
		}
		CheckBox thisBox = null;
		try {
			// Checkboxes follow the order of the models array, each preceded by a spacer. For
			// example, portlet code p1 and model id 42 give the checkbox name p142, labelled with
			// the model's name.
			for (int i=0; i<models.length; i++)
			{
				thisBox = new CheckBox(portletCode + Long.toString(models[i].getId()),models[i].getName());
				// A box starts checked only when the saved selection already contains this model's
				// id.
				if (isPreviouslySelected(models[i].getId()) == true)
				{
					thisBox.setChecked(true);
				}
				modelGroup.add(new Spacer(15, 15 ));
				modelGroup.add(thisBox);
			}
		
		} catch (Throwable t) {
			FFDCFilter.processException(t, ExportActualsModelChooser.class.getName() + ".loadCheckBoxes",
					"287",this);
			
			if (t instanceof DashboardException)
			{
				throw (DashboardException)t;
			} else {
				throw new DashboardException("exception.exportActual.config.setup",t);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "loadCheckBoxes(String portletCode)", "Method Ended");
		}
	}
	
	/**
	 * Returns true if supplied model was previously selected for export
	 * 
	 * @param modelId
	 * @return
	 */
	private boolean isPreviouslySelected (long modelId)
	{
		// With no saved selection at all, no box is pre-checked.
		if (configBean.getSelectedModels() == null)
		{
			return false;
		}
		// The map is keyed by the decimal id as a string, the form the Save handler writes, so
		// model 42 is looked up under the key 42.
		return configBean.getSelectedModels().containsKey(String.valueOf(modelId));
	}

	
	/**
	 * Retrieves all models that we will make available to the user for selection
	 * 
	 * @throws DashboardException
	 */
	private void getAllModels () throws DashboardException
	{
		try {
			// Fills the models field that loadCheckBoxes, getCurrentlySelectedModels and restore
			// all iterate; failures are reported and converted the same way as in setupContents.
			models = configBean.getRepositoryHandler().getRootObservationModelIDs();
		} catch (Throwable t) {
			FFDCFilter.processException(t, ExportActualsModelChooser.class.getName() + ".getAllModels",
					"326",this);
			
			if (t instanceof DashboardException)
			{
				throw (DashboardException)t;
			} else {
				throw new DashboardException("exception.exportActual.config.setup",t);
			}
		}
	}
	
	/**
	 * returns the currently selected models in an ObservationModelID array
	 * 
	 * @return
	 * @throws DashboardException
	 */
	public ObservationModelID [] getCurrentlySelectedModels () throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "ObservationModelID [] getCurrentlySelectedModels()", "Method Started");
		}
		// Finds each box by the name loadCheckBoxes gave it and collects the checked models in
		// models-array order; if none is checked an empty array is returned.
		Vector selectedModels = new Vector();
		CheckBox chk = null;
		for (int i = 0; i< models.length; i++)
		{
			chk = modelGroup.getCheckBox(configBean.getPortletCode() + Long.toString(models[i].getId()));
			if (chk.isChecked() == true)
				{
					selectedModels.add(models[i]);
				}
		}
		
		// The raw Vector is copied element by element into a typed array of the same size.
		ObservationModelID [] returnArray = new ObservationModelID[selectedModels.toArray().length];
		for (int j=0; j<returnArray.length; j++)
		{
			returnArray[j] = ((ObservationModelID)(selectedModels.toArray()[j]));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "ObservationModelID [] getCurrentlySelectedModels()", "Method Ended");
		}
		return returnArray;
	}
	
	/**
	 * Restores the original selections in the model chooser as stored in the config bean
	 * 
	 *
	 */
	public void restore ()
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Started");
		}
		CheckBox chk = null;
		// Sets every box to match the bean's saved selection, undoing any unsaved ticks or
		// unticks.
		for (int i = 0; i< models.length; i++)
		{
			if (isPreviouslySelected(models[i].getId()) != true)
			{
				// Concatenating the long id directly yields the same text as Long.toString, so
				// this name matches the one given in loadCheckBoxes.
				chk = modelGroup.getCheckBox(configBean.getPortletCode() + (models[i].getId()));
				chk.setChecked(false);
			} else {
				chk = modelGroup.getCheckBox(configBean.getPortletCode() + (models[i].getId()));
				chk.setChecked(true);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "restore()", "Method Ended");
		}
	}

	
	////////////////////////////////////////////////////////////
	//
	//		End of UI Touching methods
	//
	////////////////////////////////////////////////////////////
	
	////////////////////////////////////////////////////////////
	//
	//		Controller classes
	//
	////////////////////////////////////////////////////////////
	public class ConfigButtonController extends Controller
	{
		/**
		 * This nested controller keeps its own bean reference and logger, which shadow the outer
		 * class's fields.
		 */
		private ExportActualsConfigBean configBean = null;		
		private Logger logger = null;
		
		ConfigButtonController (ExportActualsConfigBean configBean)
		{
			this.configBean = configBean;
			logger = Logger.getLogger(ConfigButtonController.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message");
		}
		/**
		 * Compares the name of the clicked component with the two prefixed button names; clicks
		 * from any other component fall through and nothing happens.
		 */
		public boolean handleClickEvent (ClickEvent clickEvent) throws Exception
		{
			Component eventComponent = clickEvent.getComponent();
			Button button = null;
			String buttonClicked = eventComponent.getName();
				try {
					if (buttonClicked.equals(configBean.getPortletCode() + "configSaveButton"))
					{
						// Save maps each checked model's id string to its name, so model 42 named
						// Orders is stored under key 42; this is the form isPreviouslySelected
						// reads later.
						HashMap modelMap = new HashMap();
						// The selection is read through the bean's model chooser, not through the
						// enclosing instance.
						ObservationModelID [] selectedModels = configBean.getModelChooser().getCurrentlySelectedModels();
						for (int i=0; i<selectedModels.length; i++)
						{
							modelMap.put(String.valueOf(selectedModels[i].getId()), selectedModels[i].getName());
						}
						configBean.setSelectedModels(modelMap);
						button = (Button)eventComponent;
						// The save link opens in the current browser window, replacing the
						// configuration page.
						button.getDispatcher().showBrowserWindow(new ClientLink(configBean.getConfigSaveLink(), "_self"));
					} else if (buttonClicked.equals(configBean.getPortletCode() + "configExitButton")) {
						// Exit resets the boxes to the bean's stored selection before navigating
						// away, so unsaved changes are discarded.
						configBean.getModelChooser().restore();
						button = (Button)eventComponent;
						button.getDispatcher().showBrowserWindow(new ClientLink(configBean.getConfigExitLink(), "_self"));
					}
					} catch (Exception e) {
						// Any failure is reported to FFDC, logged at SEVERE under the message key
						// exception.occurred, and rethrown to the caller.
						FFDCFilter.processException(e, ExportActualsModelChooser.class.getName() + ".handleClickEvent", "92", this);
						if (logger.isLoggable(WsLevel.SEVERE))
						{
							logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.export.actuals.config.ConfigButtonController", "handleClickEvent()", "exception.occurred", e);
						}
						throw e;
					}
					
			// Returns false for every click, whether it was handled or ignored.
			return false;
		}

	}

}
