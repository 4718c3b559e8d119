/*
 * Holds the configuration of an org unit portlet and builds the widget page that edits it. The
 * four settings (slot name, name format, sort order, display text flag) enter through the
 * constructor or setSettings, are shown by initConfigPage, re-synced by refreshConfigPage, and
 * leave again through getSettings. The inner ConfigController handles Finish by reading the widget
 * states back into the enclosing bean and then opening the save link; Cancel opens the cancel link
 * and leaves the bean as it was. portletCode and resourceMap must be set before the page is built
 * or clicked, because widget names and labels depend on them.
 */
package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * This class contains details of the configuration pages
 * It gets and sets Portal Session values for the portlet
 * And it stores and presents values to the portlet config view pages
 * 
 */
public class OrgUnitConfigBean
{
	/**
	 * Built with a resource bundle, so message texts such as "exception.occurred" passed to logp
	 * are bundle keys resolved by the logger.
	 */
	private static Logger logger = Logger.getLogger(OrgUnitConfigBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Slot names offered in the drop-down. Null or empty gives a disabled list holding one
	 * placeholder entry.
	 */
	private ArrayList slotIDList = null;
	private String slotName = null;
	private String namePref = null;
	private String sortPref = null;
	private String saveLink = null;
	private String cancelLink = null;
	private String portletCode = null;
	/**
	 * Starts as TRUE, but the constructor overwrites it at once, so a settings map without the key
	 * yields FALSE.
	 */
	private Boolean displayText = Boolean.TRUE;
	
	private CheckBox showText;
	private DropDownList slotList;
	private RadioButton lastFirst;
	private RadioButton firstLast;
	private RadioButton sortFirst;
	private RadioButton sortLast;
	private RadioButton lastSpaceFirst;
	
	/**
	 * Empty array by default and not read by any method here besides its getter.
	 */
	private String[] messageKeys = new String[0];
	private HashMap messageMap = null;
	
	/**
	 * Labels that initConfigPage looks up in resourceMap; each of the eleven keys is read there,
	 * so resourceMap needs a String for every one.
	 */
	private String[] resourceKeys = {"lastname.comma.firstname", "lastname.space.firstname",
									 "firstname.space.lastname", "select.name.format",
		                             "sort.name.by", "first.name", "last.name",
		                             "select.slot.name", "finish.button", "cancel.button",
		                             "display.text"};
	/**
	 * Must be set before initConfigPage runs; while it is null the first label lookup throws, and
	 * that is reported as a DashboardException.
	 */
	private HashMap resourceMap = null;
	
	/**
	 * Constructor
	 * @param portletSettings Portlet session parameters as a HashMap
	 */
    public OrgUnitConfigBean(HashMap portletSettings)
    {
    	// Reads the same four keys that getSettings writes, so a map produced by getSettings can
    	// rebuild an equal bean.
    	this.setSlotName((String)portletSettings.get("VaultSlot"));
    	this.setNamePref((String)portletSettings.get("NamePref"));
    	this.setSortPref((String)portletSettings.get("SortPref"));
    	// Boolean.valueOf(String) is TRUE only for "true" in any case: "TRUE" gives TRUE, while
    	// "yes" or a missing key (null) gives FALSE.
    	this.setDisplayText(Boolean.valueOf((String) portletSettings.get("OrgUnitDisplayInfoText")));
    }

    /**
     * Sets the bean values from the given portlet settings
     * @param settings Portlet session parameters as a HashMap
     */
	public void setSettings(HashMap settings)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setSettings(HashMap settings = " +
					settings + ")", "Method Started");
		
		// Same key mapping as the constructor; every field is replaced, and a key missing from the
		// map sets that field to null (or FALSE for the display flag).
		this.setSlotName((String)settings.get("VaultSlot"));
    	this.setNamePref((String)settings.get("NamePref"));
    	this.setSortPref((String)settings.get("SortPref"));
    	this.setDisplayText(Boolean.valueOf((String) settings.get("OrgUnitDisplayInfoText")));
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "setSettings(HashMap settings = " +
					settings + ")", "Method Ended");
	}
	
	/**
	 * Sets the Portlet SlotIDList
	 * @param slotIDList Vault slot names
	 */
	public void setSlotIDList(ArrayList slotIDList)
	{
		// The list is stored by reference and read only when initConfigPage fills the drop-down.
		this.slotIDList = slotIDList;
	}

	/**
	 * Gets the Portlet SlotIDList
	 * @return SlotIDList ArrayList of Vault slot names
	 */
	public ArrayList getSlotIDList()
	{
		return slotIDList;
	}
	
	/**
	 * Sets the name of the Vault slot used by the portlet
	 * @param slotName Exisiting Vault Slot that portlet will use
	 */
	public void setSlotName(String slotName)
	{
		this.slotName = slotName;
	}
	
	/**
	 * Gets the name of the Vault slot used by the portlet
	 * @return slotName used by the portlet
	 */
	public String getSlotName()
	{
		return slotName;
	}

	/**
	 * Sets the user defined Portlet display format preference
	 * @param namePref
	 */
	public void setNamePref(String namePref)
	{
		this.namePref = namePref;
	}
	
	/**
	 * Gets the current portlet display format preference
	 * @return namePref Current portlet display format preference
	 */
	public String getNamePref()
	{
		return namePref;
	}
	
	/**
	 * Gets the link opened when the config page is cancelled
	 * @return
	 */
	public String getCancelLink()
	{
		return cancelLink;
	}

	/**
	 * Gets the link opened when the settings are saved
	 * @return
	 */
	public String getSaveLink()
	{
		return saveLink;
	}
	
	/**
	 * Sets the link opened when the config page is cancelled
	 * @param link
	 */
	public void setCancelLink(String link)
	{
		cancelLink = link;
	}
	
	/**
	 * Sets the link opened when the settings are saved
	 * @param link
	 */
	public void setSaveLink(String link)
	{
		saveLink = link;
	}
	
	/**
	 * Gets the Settings as a HashMap
	 * @return HashMap with name value pairs intended to be stored as Portal session settings
	 */
	public HashMap getSettings()
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getSettings()",
				"Method Started");
		
			// A new map is built on each call, so changes the caller makes to it do not reach the
			// bean.
			HashMap settings = new HashMap();
		settings.put("VaultSlot", this.getSlotName());
		settings.put("NamePref", this.getNamePref());
		settings.put("SortPref", this.getSortPref());
		// Stored as "true" or "false", the form Boolean.valueOf in the constructor and setSettings
		// reads back.
		settings.put("OrgUnitDisplayInfoText", this.getDisplayText().toString());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getSettings()",
				"Method Ended - return value = " + settings);
		
		return settings;	
	}
	
	/**
	 * Inializes the config page view mode.
	 *   
	 * @param configContainer
	 * @param portletRequest
	 * @param portletResponse
	 * @throws DashboardException
	 */
	public void initConfigPage(ContainerBlox configContainer, PortletRequest portletRequest,
			PortletResponse portletResponse) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), 
				"initConfigPage(ContainerBlox configContainer = " + configContainer + ", " +
				"PortletRequest portletRequest = " + portletRequest + ", PortletResponse " +
				"portletResponse = " + portletResponse + ")", "Method Started");
		
		try
		{
			// The model is cleared first so that a second call replaces the page instead of adding
			// a second copy of every component.
			BloxModel configModel = configContainer.getBloxModel();
		    configModel.clear();
		    
		    configModel.setLayout(new VerticalLayout());
		    
		    ComponentContainer configMainContainer = new ComponentContainer(portletResponse.encodeNamespace("ConfigMainContainer"));
		    configMainContainer.setLayout(new VerticalLayout());
		    configMainContainer.setWidth(-100);
		    
		    // The widgets are kept in fields so refreshConfigPage can update them later without
		    // rebuilding the page.
		    slotList = new DropDownList(portletResponse.encodeNamespace("ConfigSlotList"));

		    ArrayList slots = this.getSlotIDList();
		    if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "initConfigPage()",
					"ArrayList slots = " + slots);

		    // With slots, the list is enabled and filled; otherwise it gets a single placeholder
		    // and is disabled, and Finish then stores an empty slot name.
		    if (slots != null && !slots.isEmpty())
		    {
		    	slotList.setDisabled(false);
				for	(int i=0; i < slots.size(); i++)
					slotList.add((String)slots.get(i));
		    	// The selection search that follows walks slotList itself, after sorting is turned
		    	// on, rather than the input list.
		    	slotList.setSorted(true);
		    	
		    	for (int i=0; i < slotList.size(); i++)
		    	{
		    		// With no match, setSelected is never called and the list keeps its default
		    		// selection; if a name appears twice, the last matching index is selected.
		    		if (slotList.get(i).equals(this.getSlotName()))
		    			slotList.setSelected(i);
		    	}
		    }
		    else
		    {
				// Placeholder only, so the list is not empty when shown; being disabled, it is
				// skipped by refreshConfigPage and ignored by Finish.
				slotList.add("----------------------");
		    	slotList.setDisabled(true);
		    }
		    
		    ComponentContainer configWbmGroupBox = new ComponentContainer(portletResponse.encodeNamespace("ConfigWmmGroupBox"));
		    configWbmGroupBox.setLayout(new VerticalLayout());
		    configWbmGroupBox.setWidth(-100);
		    
		    Static slotTitle = new Static((String) resourceMap.get("select.slot.name"));
		    slotTitle.setThemeClass( "wbmonitorLabelTitleBkgd" );
		    configWbmGroupBox.add(slotTitle);		    
		    configWbmGroupBox.add(new Spacer(15, 15));
		    
		    configWbmGroupBox.add(slotList);		    
		    

		    // All three name buttons get the same namespaced "NameRadioGroup" value as their third
		    // argument, which puts them in one group so only one can be checked.
		    lastFirst = new RadioButton(portletResponse.encodeNamespace("LastCommaFirst"),
		    							(String) resourceMap.get("lastname.comma.firstname"),
		    							portletResponse.encodeNamespace("NameRadioGroup"));
		    lastFirst.setThemeClass("wbmonitorRdoBtnSpacing");

		    firstLast = new RadioButton(portletResponse.encodeNamespace("FirstLast"),
		    		                    (String) resourceMap.get("firstname.space.lastname"),
		    		                    portletResponse.encodeNamespace("NameRadioGroup"));
		    firstLast.setThemeClass("wbmonitorRdoBtnSpacing");

		    lastSpaceFirst = new RadioButton(portletResponse.encodeNamespace("LastSpaceFirst"),
		    		                    (String) resourceMap.get("lastname.space.firstname"),
		    		                    portletResponse.encodeNamespace("NameRadioGroup"));
		    lastSpaceFirst.setThemeClass("wbmonitorRdoBtnSpacing");
		    
		    // Exactly one of the three is checked: "LastCommaFirst" and "FirstLast" pick their own
		    // button, and any other value, "LastSpaceFirst" included, picks lastSpaceFirst.
		    // namePref must be non-null here.
		    if (this.getNamePref().equals("LastCommaFirst"))
		    {
		    	lastFirst.setChecked(true);
		    	firstLast.setChecked(false);
		    	lastSpaceFirst.setChecked(false);
		    }
		    else if (this.getNamePref().equals("FirstLast"))
		    {
		    	firstLast.setChecked(true);
		    	lastFirst.setChecked(false);
		    	lastSpaceFirst.setChecked(false);
		    }
		    else
		    {
		    	lastSpaceFirst.setChecked(true);
		    	firstLast.setChecked(false);
		    	lastFirst.setChecked(false);
		    }

		    ComponentContainer formatWbmGroupBox = new ComponentContainer(portletResponse.encodeNamespace("ConfigFormatGroupBox"));
		    formatWbmGroupBox.setWidth(-100);
		    formatWbmGroupBox.setLayout(new VerticalLayout());

		    Static nameFormatTitle = new Static((String) resourceMap.get("select.name.format"));
		    nameFormatTitle.setThemeClass( "wbmonitorLabelTitleBkgd" );
		    formatWbmGroupBox.add(nameFormatTitle);
		    formatWbmGroupBox.add(new Spacer(15, 15));
		    // Display order (first-last, last-space-first, last-comma-first) differs from the
		    // order in which the buttons were created.
		    formatWbmGroupBox.add(firstLast);
		    formatWbmGroupBox.add(lastSpaceFirst);
		    formatWbmGroupBox.add(lastFirst);

		    ComponentContainer sortWbmGroupBox = new ComponentContainer(portletResponse.encodeNamespace("ConfigSortGroupBox"));
		    sortWbmGroupBox.setWidth(-100);
		    
		    sortLast = new RadioButton(portletResponse.encodeNamespace("SortLast"),
		    		                   (String) resourceMap.get("last.name"),
		    		                   portletResponse.encodeNamespace("ConfigSortGroup"));
		    sortLast.setThemeClass("wbmonitorRdoBtnSpacing");

		    sortFirst = new RadioButton(portletResponse.encodeNamespace("SortFirst"),
		    					(String) resourceMap.get("first.name"),
		    					portletResponse.encodeNamespace("ConfigSortGroup"));
		    sortFirst.setThemeClass("wbmonitorRdoBtnSpacing");
		    
		    // Only the exact value "SortFirst" checks sortFirst; any other value checks sortLast,
		    // so one button is always checked. sortPref must be non-null here.
		    if (this.getSortPref().equals("SortFirst"))
		    {
		    	sortFirst.setChecked(true);
		    	sortLast.setChecked(false);
		    }
		    else
		    {
		    	sortFirst.setChecked(false);
		    	sortLast.setChecked(true);
		    }

		    Static sortFormatTitle = new Static((String) resourceMap.get("sort.name.by"));
		    sortFormatTitle.setThemeClass("wbmonitorLabelTitleBkgd");
		    sortWbmGroupBox.add(sortFormatTitle);
		    sortWbmGroupBox.add(new Spacer(15, 15));
		    sortWbmGroupBox.add(sortFirst);
		    sortWbmGroupBox.add(sortLast);
		    
		    ComponentContainer configButtonContainer = new ComponentContainer(portletResponse.encodeNamespace("ConfigButtonContainer"));
		    configButtonContainer.setLayout(new HorizontalLayout());

		    // The namespaced names given here are what handleClickEvent compares against
		    // portletCode plus "finishButton" or "cancelButton".
		    Button finishButton = new Button(portletResponse.encodeNamespace("finishButton"), (String) resourceMap.get("finish.button"));
		    Button cancelButton = new Button(portletResponse.encodeNamespace("cancelButton"), (String) resourceMap.get("cancel.button"));
		    configButtonContainer.add(finishButton);
		    configButtonContainer.add(new Spacer(5, 5));
		    configButtonContainer.add(cancelButton);
		    
		    showText = new CheckBox(portletResponse.encodeNamespace("ConfigDisplayText"), (String) resourceMap.get("display.text"));
		    showText.setThemeClass("wbmonitorChkBxSpacing");
		    // Starts from the bean's flag; Finish reads the checkbox back by its namespaced name
		    // "ConfigDisplayText".
		    showText.setChecked(this.getDisplayText());
		    
		    configMainContainer.add(configWbmGroupBox);
		    configMainContainer.add(new Spacer(30, 30));
		    configMainContainer.add(formatWbmGroupBox);
		    configMainContainer.add(new Spacer(30, 30));
		    configMainContainer.add(sortWbmGroupBox);
		    configMainContainer.add(new Spacer(30, 30));
		    configMainContainer.add(showText);
		    configMainContainer.add(new Spacer(15, 15));
		    configMainContainer.add(configButtonContainer);

		    // Set on the outer container so that clicks on the Finish and Cancel buttons inside it
		    // reach this controller's handleClickEvent.
		    ConfigController controller = new ConfigController();
		    configMainContainer.setController(controller);
		    
		    configModel.add(configMainContainer);
		    // Marks the model as changed once the whole tree is attached, so the new page is sent
		    // as a single update.
		    configModel.changed();
		}
		catch (Throwable e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), 
					"initConfigPage(ContainerBlox configContainer = " + configContainer + ", " +
					"PortletRequest portletRequest = " + portletRequest + ", PortletResponse " +
					"portletResponse = " + portletResponse + ")", "exception.occurred", e);
			// A DashboardException is rethrown as is; any other Throwable, null lookups included,
			// is wrapped with the key "orgunit.exception.config.page".
			if (e instanceof DashboardException)
				throw (DashboardException)e;
			else
				throw new DashboardException("orgunit.exception.config.page", e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), 
				"initConfigPage(ContainerBlox configContainer = " + configContainer + ", " +
				"PortletRequest portletRequest = " + portletRequest + ", PortletResponse " +
				"portletResponse = " + portletResponse + ")", "Method Ended");
	}
	
	/**
	 * Refreshes the config page bloxmodel
	 * 
	 * @throws DashboardException
	 */
	protected void refreshConfigPage() throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshConfigPage()",
				"Method Started");
		
		try
		{
			// Works on the widgets that initConfigPage created, so it must not run before that;
			// otherwise slotList is null and the call ends in a DashboardException. A disabled
			// list holds only the placeholder and is left alone.
			if (!slotList.isDisabled())
			{
				for (int i=0; i < slotList.size(); i++)
				{
					if (slotList.get(i).equals(this.getSlotName()))
			    		slotList.setSelected(i);
				}
		    	slotList.changed();
			}
			
			// Uses the same selection rules as initConfigPage, so after a refresh each radio group
			// again has exactly one button checked to match the bean.
			if (this.getSortPref().equals("SortFirst"))
			{
		    	sortFirst.setChecked(true);
		    	sortLast.setChecked(false);
		    }
		    else
		    {
		    	sortFirst.setChecked(false);
		    	sortLast.setChecked(true);
		    }
			
		    if (this.getNamePref().equals("LastCommaFirst"))
		    {
		    	lastFirst.setChecked(true);
		    	firstLast.setChecked(false);
		    	lastSpaceFirst.setChecked(false);
		    }
		    else if (this.getNamePref().equals("FirstLast"))
		    {
		    	firstLast.setChecked(true);
		    	lastFirst.setChecked(false);
		    	lastSpaceFirst.setChecked(false);
		    }
		    else
		    {
		    	lastSpaceFirst.setChecked(true);
		    	firstLast.setChecked(false);
		    	lastFirst.setChecked(false);
		    }
		    
		    // Each widget whose state may have changed is marked as changed separately, because
		    // the page model is not rebuilt here.
		    showText.setChecked(this.getDisplayText());
			showText.changed();
			sortFirst.changed();
			sortLast.changed();
			lastFirst.changed();
			firstLast.changed();
			lastSpaceFirst.changed();
		}
		catch (Throwable e)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, this.getClass().getName(), "refreshConfigPage()",
						"exception.occurred", e);
			if (e instanceof DashboardException)
				throw (DashboardException)e;
			else
				throw new DashboardException("orgunit.exception.config.page", e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, this.getClass().getName(), "refreshConfigPage()",
				"Method Ended");
	}
	
	/**
	 * Controller methods for Config page - event handler
	 */
	public class ConfigController extends Controller
	{
		private String controlName;

		/**
		 * Gets the selected label of the named drop down list
		 * 
		 * @param outerContainer
		 * @param buttonName
		 * @return Label of the selected entry
		 */
		private String getSelectedValueOfDropDownList(
				ComponentContainer outerContainer, String buttonName)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "getSelectedValueOfDropDownList(ComponentContainer outerContainer = " + 
					outerContainer + ", String buttonName = " + buttonName + ")",
					"Method Started");
			
			// Here we get the Drop Down List selected on Config Slot Panel.
			DropDownList ddList = (DropDownList) outerContainer.searchForComponent(buttonName);
			// Returns the label, not the index, of the selected entry, e.g. the slot name shown in
			// the list.
			String returnValue = ddList.getLabel(ddList.getSelected());
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "getSelectedValueOfDropDownList(ComponentContainer outerContainer = " + 
					outerContainer + ", String buttonName = " + buttonName + ")",
					"Method Ended - return value = " + returnValue);
			
			return returnValue;
		}
		
		/**
		 * Call back when a click event occurs. In this case, clicks on the Finish or Cancel Button.
		 * 
		 * @param event
		 * @return
		 * @throws Exception
		 */
		public boolean handleClickEvent(ClickEvent event) throws Exception
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "handleClickEvent(ClickEvent event = " + event + ")",
					"Method Started");
			
			// Clicks on anything that is not a Button, or on a Button with another name, fall
			// through with no action.
			if (event.getComponent() instanceof com.alphablox.blox.uimodel.core.Button)
            {
				Button theButton = (Button) event.getComponent();

				// Matching only works if portletCode is the same prefix that encodeNamespace put
				// on the names in initConfigPage.
				if (theButton.getName().equals(OrgUnitConfigBean.this.getPortletCode() + "finishButton"))
				{
					doFinishButtonAction(theButton);
				}
				else if (theButton.getName().equals(OrgUnitConfigBean.this.getPortletCode() + "cancelButton"))
				{
					doCancelButtonAction(theButton);
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "handleClickEvent(ClickEvent event = " + event + ")",
					"Method Ended - return value = " + false);
			
			// Returns false in every case, whether or not a button action ran.
			return false;
		}
		
		/**
		 * This method handles the 'finish' button:  it pull the values from the settings container
		 * and copies them to the Bean for publication to the Portlet session settings
		 * 
		 * @param finishButton
		 * @throws Exception
		 */
		public void doFinishButtonAction(Button finishButton) throws Exception
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "doFinishButtonAction(Button finishButton = " +
					finishButton + ")", "Method Started");
			
			String codedNamePref = null, namePref = null;
			String codedSortPref = null, sortPref = null;

			// Widget states are found by their namespaced names under the button's outer
			// container, rather than through the bean's widget fields.
			ComponentContainer outerContainer = finishButton.getOuterContainer();
			
			/**
			 * SlotID section
			 */
			String slotID = null;
			DropDownList ddList = (DropDownList)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "ConfigSlotList");
			
			// A disabled list means no slots were offered, so the slot name is set to an empty
			// string instead of the placeholder label.
			if (!ddList.isDisabled())
			{
				slotID = ddList.getLabel(ddList.getSelected());
				
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, this.getClass().getName(), "doFinishButtonAction()",
						"slotID = " + slotID);
				
				OrgUnitConfigBean.this.setSlotName(slotID);
			}
			else
			{
				OrgUnitConfigBean.this.setSlotName("");
			}
			
			/**
			 * NamePref section
			 */
			
			RadioButton lastFirstButton = (RadioButton)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "LastCommaFirst");
			RadioButton firstLastButton = (RadioButton)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "FirstLast");
			RadioButton lastSpaceFirstButton = (RadioButton)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "LastSpaceFirst");
			
			// initConfigPage and refreshConfigPage always leave one of these checked, so
			// codedNamePref is set to that button's namespaced name.
			if (lastFirstButton.isChecked())
				codedNamePref = lastFirstButton.getName();
			else if (firstLastButton.isChecked())
				codedNamePref = firstLastButton.getName();
			else if (lastSpaceFirstButton.isChecked())
				codedNamePref = lastSpaceFirstButton.getName();
			
			String PID = OrgUnitConfigBean.this.getPortletCode();
			
			// Removes the namespace prefix so the stored preference matches the values
			// initConfigPage compares against; e.g. with portletCode "P1_", "P1_LastSpaceFirst"
			// becomes "LastSpaceFirst".
			if (codedNamePref.startsWith(PID))
				namePref = codedNamePref.substring(PID.length());
			else
				namePref = codedNamePref;
			
			OrgUnitConfigBean.this.setNamePref(namePref);
			
			/**
			 * SortPref section
			 */
			
			RadioButton lastButton = (RadioButton)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "SortLast");
			RadioButton firstButton = (RadioButton)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "SortFirst");
			
			// Same decoding as the name preference, giving "SortLast" or "SortFirst" once the
			// prefix is removed.
			if (lastButton.isChecked())
				codedSortPref = lastButton.getName();
			else if (firstButton.isChecked())
				codedSortPref = firstButton.getName();
			
			if (codedSortPref.startsWith(PID))
				sortPref = codedSortPref.substring(PID.length());
			else
				sortPref = codedSortPref;
			
			OrgUnitConfigBean.this.setSortPref(sortPref);

			CheckBox displayCheckbox = (CheckBox)outerContainer.searchForComponent(
					OrgUnitConfigBean.this.getPortletCode() + "ConfigDisplayText");
			
			// All four bean settings are updated before the browser is sent to the save link, so
			// getSettings returns the new values from then on.
			OrgUnitConfigBean.this.setDisplayText(displayCheckbox.isChecked());
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "doFinishButtonAction(Button finishButton = " + finishButton + ")",
					"String codedNamePref = " + codedNamePref + ", String namePref = " + namePref + ", " +
					"String codedSortPref = " + codedSortPref + ", String sortPref = " + sortPref + ", " +
					"ComponentContainer outerContainer = " + outerContainer + ", String slotID = " + slotID + ", " +
					"DropDownList ddList = " + ddList + ", RadioButton lastFirstButton = " + lastFirstButton + ", " +
					"RadioButton firstLastButton = " + firstLastButton + ", RadioButton lastSpaceFirstButton = " +
					lastSpaceFirstButton + ", String portletCode = " + PID + ", " +
					"RadioButton sortLastButton = " + lastButton + ", RadioButton " +
					"sortFirstButton = " + firstButton);
			
			// Opens the save link in the same window ("_self") in place of the config page.
			finishButton.getDispatcher().showBrowserWindow(new ClientLink(OrgUnitConfigBean.this.getSaveLink(), "_self"));
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "doFinishButtonAction(Button finishButton = " +
					finishButton + ")", "Method Ended");
		}
		
		/**
		 * This method handles the 'cancel' button:  there are no changes to the settings values
		 * 
		 * @param cancelButton
		 * @throws Exception
		 */
		public void doCancelButtonAction(Button cancelButton) throws Exception
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "doCancelButtonAction(Button cancelButton = " +
					cancelButton + ")", "Method Started");
			
			// No widget state is read, so the bean keeps the settings it had before the page was
			// shown.
			cancelButton.getDispatcher().showBrowserWindow(new ClientLink(OrgUnitConfigBean.this.getCancelLink(), "_self"));
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, this.getClass().getName(), "doCancelButtonAction(Button cancelButton = " +
					cancelButton + ")", "Method Ended");
		}
	}

	/**
	 * Prefix for the names of the config widgets; both click matching and the stripping of radio
	 * button names depend on it.
	 */
	public String getPortletCode()
	{
		return portletCode;
	}

	public void setPortletCode(String portletCode)
	{
		this.portletCode = portletCode;
	}

	public String getSortPref()
	{
		return sortPref;
	}

	public void setSortPref(String sortPref)
	{
		this.sortPref = sortPref;
	}

	public String[] getMessageKeys()
	{
		return messageKeys;
	}

	public HashMap getMessageMap()
	{
		return messageMap;
	}

	public String[] getResourceKeys()
	{
		return resourceKeys;
	}

	public HashMap getResourceMap()
	{
		return resourceMap;
	}
	
	public void setMessageKeys(String[] pMessageKeys)
	{
		messageKeys = pMessageKeys;
	}

	public void setMessageMap(HashMap pMessageMap)
	{
		messageMap = pMessageMap;
	}

	public void setResourceKeys(String[] pResourceKeys)
	{
		resourceKeys = pResourceKeys;
	}

	public void setResourceMap(HashMap pResourceMap)
	{
		resourceMap = pResourceMap;
	}

	public Boolean getDisplayText()
	{
		return displayText;
	}

	/**
	 * Stored as given; getSettings calls toString on this value, so it must not be null when
	 * settings are read.
	 */
	public void setDisplayText(Boolean displayText)
	{
		this.displayText = displayText;
	}
}
