/*
 * Holds a user's org-unit display preferences (a name format, a sort order and an info-text flag),
 * draws an Alphablox edit page for them and reads the user's choices back when Finish is clicked.
 * Settings enter as a map of strings through the constructor or setSettings, and getData returns
 * them in the same string form. initEditPage needs resourceMap set first, because every label
 * comes from it. It keeps the radio buttons and check box in fields so that refreshEditPage can
 * re-sync them later. The inner EditController finds components by portletCode plus a fixed
 * suffix, so portletCode must equal the prefix that the response's encodeNamespace gave the
 * component names.
 */
package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletResponse;

public class OrgUnitEditBean {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
			"5724-M24 " +
			"(c) Copyright IBM Corp. 2005. All rights reserved. " +
			" US Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted " +
			"by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The logger is bound to a resource bundle, so message strings such as "exception.occurred"
	 * are looked up as keys in that bundle when logged.
	 */
	private static Logger logger = Logger.getLogger(OrgUnitEditBean.class.getName(), 
			"com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");

	/**
	 * Return to this link, after all changes made.
	 */
	private String saveLink = null;

	/**
	 * Return to this link, if edit is cancelled.
	 */
	private String cancelLink = null;

	/**
	 * Preferred naming format.
	 */
	private String namePref = null;

	/**
	 * Namespace prefix of this portlet's component names.
	 */
	private String portletCode = null;

	/**
	 * Preferred sorting order
	 */
	private String sortPref = null;


	/**
	 * Flag indicating whether to display the info text.
	 */
	private Boolean displayText = true;


	/**
	 * Check box and radio buttons of the edit page.
	 */
	private CheckBox showText = null;
	/**
	 * These five buttons and showText stay null until initEditPage creates them; refreshEditPage
	 * dereferences them and therefore only works after initEditPage.
	 */
	private RadioButton lastFirst = null;
	private RadioButton firstLast = null;
	private RadioButton lastSpaceFirst = null;
	private RadioButton sortLast = null;
	private RadioButton sortFirst = null;

	/**
	 * Arrays for registering messages and resources.
	 */
	private String[] messageKeys = new String[]{};
	private HashMap messageMap = null;
	/**
	 * initEditPage reads every one of these ten keys from resourceMap to label its components, so
	 * resourceMap must hold all of them before the page is built.
	 */
	private String[] resourceKeys = new String[]{"lastname.comma.firstname",
			"lastname.space.firstname",
			"firstname.space.lastname", "select.name.format", "sort.name.by",
			"first.name", "last.name", "finish.button", "cancel.button", "display.text"};
	private HashMap resourceMap = null;

	/**
	 * Creates the bean from the given settings.
	 * @param settings the user preferred settings
	 */
	public OrgUnitEditBean(HashMap settings) {
		super();

		// A missing key yields null here, which leaves namePref or sortPref null; initEditPage
		// calls equals on both, so they must be present before the page is built.
		this.setNamePref((String) settings.get("NamePref"));
		this.setSortPref((String) settings.get("SortPref"));
		// Boolean.valueOf(String) gives true only for "true" in any letter case; a null or any
		// other text gives false, so a missing flag hides the info text.
		this.setDisplayText(Boolean.valueOf(((String) settings.get("OrgUnitDisplayInfoText"))));

	}

	/**
	 * Sets the user preferred settings.
	 */
	public void setSettings(HashMap settings) {
		final String METHOD_NAME = "setSettings(HashMap settings = " + settings + ")";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(),
					METHOD_NAME,
					"Method Started");
		}

		// Same reads as the constructor, used to load new settings into an existing bean; the
		// on-screen components only reflect them after refreshEditPage.
		this.setNamePref((String) settings.get("NamePref"));
		this.setSortPref((String) settings.get("SortPref"));
		this.setDisplayText(Boolean.valueOf(((String) settings.get("OrgUnitDisplayInfoText"))));
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, getClass().getName(),
					METHOD_NAME,
					"Method Ended");
		}

	}


/**
 * Returns the value of the 'cancelLink' field.
 * @return String
 */
public java.lang.String getCancelLink() {
	return cancelLink;
}
/**
 * Returns the value of the 'saveLink' field.
 * @return String
 */
public java.lang.String getSaveLink() {
	return saveLink;
}
/**
 * Sets the value of the 'cancelLink' field.
 * @param cancelLink
 * The value to assign to 'cancelLink'.
 */
public void setCancelLink(java.lang.String cancelLink) {
	this.cancelLink = cancelLink;
}
/**
 * Sets the value of the 'saveLink' field.
 * @param saveLink
 * The value to assign to 'saveLink'.
 */
public void setSaveLink(java.lang.String saveLink) {
	this.saveLink = saveLink;
}

/**
 * @return Returns the namePref.
 */
public String getNamePref() {
	return namePref;
}

/**
 * @param namePref The namePref to set.
 */
public void setNamePref(String namePref) {
	this.namePref = namePref;
}

/**
 * Returns the current settings as a map.
 */
public HashMap getData()
{
	final String METHOD_NAME = "getData()";
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}

	// Produces the same three keys the constructor and setSettings read, so the map round-trips: a
	// displayText of true is stored as "true" and read back as true.
	HashMap parms = new HashMap();
	parms.put("NamePref", this.getNamePref());
	parms.put("SortPref", this.getSortPref());
	parms.put("OrgUnitDisplayInfoText", this.getDisplayText().toString());
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended - return value = " + parms);
	}

	return parms;
}
/**
 * Builds the edit page in the given container.
 * @param bx the edit container
 * @param portletResponse the response used to namespace component names
 * @throws DashboardException 
 */
public void initEditPage(ContainerBlox bx, PortletResponse portletResponse) throws DashboardException {
	final String METHOD_NAME = "initEditPage(ContainerBlox editContainer = " + bx + 
							   ", PortletResponse portletResponse = " + portletResponse + ")";
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}

	// Any Throwable raised while building the page is logged at SEVERE and leaves this method as a
	// DashboardException.
	try {

	BloxModel model = bx.getBloxModel();
	
	// Clearing the model first lets a repeated call rebuild the page instead of appending a second
	// copy of every component.
	model.clear();
	
	model.setLayout(new VerticalLayout());
			
	// Create main container
	ComponentContainer mainContainer = new ComponentContainer(portletResponse.encodeNamespace("EditMainContainer"));
	VerticalLayout vertical = new VerticalLayout();
	
	mainContainer.setLayout(vertical);
	mainContainer.setWidth(-100); 
	
	// Create box for naming preferences
	ComponentContainer namingContainer = new ComponentContainer(
			portletResponse.encodeNamespace("EditFormatGroupBox"));
	
	namingContainer.setWidth(-100);

	// All three buttons share the namespaced group name "EditNameRadioGroup", so they form one
	// group. Each button's own name, once the prefix is removed, is the preference value that
	// doFinishButtonAction stores.
	lastFirst = new RadioButton(			
		portletResponse.encodeNamespace("LastCommaFirst"), 
		(String)resourceMap.get("lastname.comma.firstname"),  
		portletResponse.encodeNamespace("EditNameRadioGroup"));
	lastFirst.setThemeClass("wbmonitorRdoBtnSpacing");
	
	firstLast = new RadioButton(portletResponse.encodeNamespace("FirstLast"), 
							   (String)resourceMap.get("firstname.space.lastname"), 
								portletResponse.encodeNamespace("EditNameRadioGroup"));
	firstLast.setThemeClass("wbmonitorRdoBtnSpacing");							
	
	lastSpaceFirst = new RadioButton(
			portletResponse.encodeNamespace("LastSpaceFirst"),
			(String)resourceMap.get("lastname.space.firstname"),
			portletResponse.encodeNamespace("EditNameRadioGroup"));
	lastSpaceFirst.setThemeClass("wbmonitorRdoBtnSpacing");

	// Only "LastCommaFirst" and "FirstLast" are matched exactly; any other value, including
	// "LastSpaceFirst" or an unknown string, checks lastSpaceFirst. refreshEditPage applies the
	// same rule.
	if (this.getNamePref().equals("LastCommaFirst")) {
		this.lastFirst.setChecked(true);
		this.firstLast.setChecked(false);		
		this.lastSpaceFirst.setChecked(false);
	} else if (this.getNamePref().equals("FirstLast")){
		this.firstLast.setChecked(true);
		this.lastFirst.setChecked(false);
		this.lastSpaceFirst.setChecked(false);
	} else {
		this.lastSpaceFirst.setChecked(true);;
		this.firstLast.setChecked(false);
		this.lastFirst.setChecked(false);
	}
	
	Static ss = new Static((String)resourceMap.get("select.name.format"));
	ss.setThemeClass("wbmonitorLabelTitleBkgd");
	
	namingContainer.setLayout(new VerticalLayout());
	namingContainer.add(ss);
	namingContainer.add(new Spacer(15,15));
	// The display order (FirstLast, LastSpaceFirst, LastCommaFirst) differs from the creation
	// order; only this sequence of add calls decides what the user sees.
	namingContainer.add(firstLast);
	namingContainer.add(lastSpaceFirst);
	namingContainer.add(lastFirst);
	
	// Create box for sorting preferences
	ComponentContainer sortingContainer = 
		new ComponentContainer(portletResponse.encodeNamespace("EditSortGroupBox"));
	
	sortingContainer.setWidth(-100);

	// Both sort buttons share "EditSortGroup", so they form a group separate from the naming
	// buttons.
	sortLast = new RadioButton(portletResponse.encodeNamespace("SortLast"), 
			 (String)resourceMap.get("last.name"), 
			portletResponse.encodeNamespace("EditSortGroup"));
	sortLast.setThemeClass("wbmonitorRdoBtnSpacing");
	
	sortFirst = new RadioButton(portletResponse.encodeNamespace("SortFirst"), 
			 (String)resourceMap.get("first.name"), 
			portletResponse.encodeNamespace("EditSortGroup"));
	sortFirst.setThemeClass("wbmonitorRdoBtnSpacing");

	// Only "SortFirst" selects sortFirst; "SortLast" and any other value check sortLast.
	if (this.getSortPref().equals("SortFirst")) {
		this.sortFirst.setChecked(true);
		this.sortLast.setChecked(false);
	} else {
		this.sortFirst.setChecked(false);
		this.sortLast.setChecked(true);
	}
	
	Static sss = new Static((String)resourceMap.get("sort.name.by"));
	sss.setThemeClass("wbmonitorLabelTitleBkgd");
	
	sortingContainer.add(sss);
	sortingContainer.add(new Spacer(15,15));
	sortingContainer.add(this.sortFirst);
	sortingContainer.add(this.sortLast);	
	
	// Create container for edit buttons
	ComponentContainer buttonContainer = 
		new ComponentContainer(portletResponse.encodeNamespace("EditButtonContainer"));
	
	HorizontalLayout hz = new HorizontalLayout();
	buttonContainer.setLayout(hz);
	
	// Create finish and cancel buttons
	String finishButtonName = portletResponse.encodeNamespace("editFinishButton");
	Button finishButton = new Button(finishButtonName, 
									 (String)resourceMap.get("finish.button"));
	
	String cancelButtonName = portletResponse.encodeNamespace("editCancelButton");
	Button cancelButton = new Button(cancelButtonName, 
									 (String)resourceMap.get("cancel.button"));
	
	// Create check box for display info text
	String checkBoxName = portletResponse.encodeNamespace("EditDisplayText");
	// The check box is kept in a field so that refreshEditPage can update it; doFinishButtonAction
	// instead looks it up by its name "EditDisplayText".
	this.showText = new CheckBox(checkBoxName, 
								 (String)resourceMap.get("display.text"));
	this.showText.setThemeClass("wbmonitorChkBxSpacing");
	// getDisplayText is unboxed here, so displayText must be non-null at this point.
	this.showText.setChecked(this.getDisplayText());
	
	buttonContainer.add(finishButton);
	buttonContainer.add(new Spacer(5,5));
	buttonContainer.add(cancelButton);
	
	// Now add components to main container	
	mainContainer.add(namingContainer);	
	mainContainer.add(new Spacer(30,30));
	mainContainer.add(sortingContainer);	
	mainContainer.add(new Spacer(30,30));	
	mainContainer.add(this.showText);
	mainContainer.add(new Spacer(15,15));
	mainContainer.add(buttonContainer);
	
	// EditController is an inner class, so the handler attached here reads and writes this bean's
	// fields when Finish or Cancel is clicked.
	EditController editController = new EditController();
	mainContainer.setController(editController);
	
	model.add(mainContainer);
	
	// Called after every component has been added to the model, as the last step of the build.
	model.changed();
	

	} catch (Throwable e) {
		
		if(logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, getClass().getName(),
					METHOD_NAME,
					"exception.occurred",
					e);
		}
		
		// An existing DashboardException is rethrown unchanged; anything else is wrapped with the
		// "orgunit.exception.edit.page" key so that callers see one exception type.
		if(e instanceof DashboardException) {
			throw (DashboardException)e;
		} else {
			throw new DashboardException("orgunit.exception.edit.page", e);
		}
	}
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended");
	}

	
	
	return;
	
}

/**
 * Updates the edit components from the current settings.
 */
protected void refreshEditPage() throws DashboardException {
	final String METHOD_NAME = "refreshEditPage()";
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}

	try {
		
		// Repeats initEditPage's selection rules on the existing components without rebuilding
		// them, for example after setSettings has loaded new values.
		if (this.getSortPref().equals("SortFirst")) {
			this.sortFirst.setChecked(true);
			this.sortLast.setChecked(false);
		
		} else {
			this.sortFirst.setChecked(false);
			this.sortLast.setChecked(true);
		}
		
		if (this.getNamePref().equals("LastCommaFirst")) {
			this.lastFirst.setChecked(true);
			this.firstLast.setChecked(false);
			this.lastSpaceFirst.setChecked(false);
		} else if (this.getNamePref().equals("FirstLast")) {
			this.firstLast.setChecked(true);
			this.lastFirst.setChecked(false);
			this.lastSpaceFirst.setChecked(false);
		} else {
			this.lastSpaceFirst.setChecked(true);
			this.firstLast.setChecked(false);
			this.lastFirst.setChecked(false);
		}
		
		this.showText.setChecked(this.getDisplayText());
		
		// Each component whose checked state was set above is marked changed.
		this.showText.changed();
		this.sortFirst.changed();
		this.sortLast.changed();
		this.lastFirst.changed();
		this.firstLast.changed();
		this.lastSpaceFirst.changed();
	
	} catch (Throwable e) {
		if(logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, getClass().getName(),
					METHOD_NAME,
					"exception.occurred",
					e);
		}		
		if(e instanceof DashboardException) {
			throw (DashboardException)e;
		} else {
			throw new DashboardException("orgunit.exception.edit.page", e);
		}		
	}
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended");
	}

}

/**
 * Must equal the prefix that encodeNamespace adds. For example, if it returns "P1_FirstLast" for
 * "FirstLast", portletCode must be "P1_" for the button lookups and the prefix stripping to match.
 */
public String getPortletCode() {
	return portletCode;
}

public void setPortletCode(String portletCode) {
	this.portletCode = portletCode;
}

/**
 * @return Returns the sortPref.
 */
public String getSortPref() {
	return sortPref;
}

/**
 * @param sortPref The sortPref to set.
 */
public void setSortPref(String sortPref) {
	this.sortPref = sortPref;
}

/**
 * @return Returns the messageKeys.
 */
public String[] getMessageKeys() {
	return messageKeys;
}
/**
 * @return Returns the messageMap.
 */
public HashMap getMessageMap() {
	return messageMap;
}
/**
 * @return Returns the resourceKeys.
 */
public String[] getResourceKeys() {
	return resourceKeys;
}
/**
 * @return Returns the resourceMap.
 */
public HashMap getResourceMap() {
	return resourceMap;
}
/**
 * @param messageKeys The messageKeys to set.
 */
public void setMessageKeys(String[] messageKeys) {
	this.messageKeys = messageKeys;
}
/**
 * @param messageMap The messageMap to set.
 */
public void setMessageMap(HashMap messageMap) {
	this.messageMap = messageMap;
}
/**
 * @param resourceKeys The resourceKeys to set.
 */
public void setResourceKeys(String[] resourceKeys) {
	this.resourceKeys = resourceKeys;
}
/**
 * @param resourceMap The resourceMap to set.
 */
public void setResourceMap(HashMap resourceMap) {
	this.resourceMap = resourceMap;
}

/**
 * Reacts to clicks on the edit page: Finish stores the chosen options in the enclosing bean and
 * opens saveLink, while Cancel opens cancelLink.
 */
public class EditController extends Controller {

public EditController() {
	super();
}
/**
 * Handle click events for this Controller.
 * Dispatches clicks on the finish and cancel buttons.
 */
public boolean handleClickEvent(ClickEvent e) throws Exception
{
	final String METHOD_NAME = "handleClickEvent(ClickEvent event = " + e + ")";
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}
	// Clicks on anything but a Button, or on a button with another name, change nothing; in every
	// case the method returns false.
	if (e.getComponent() instanceof Button) {
		Button b = (Button) e.getComponent();

		// The name built here matches only when getPortletCode() plus the suffix equals the name
		// encodeNamespace produced in initEditPage.
		if(b.getName().equals(getPortletCode() + "editFinishButton")) {
			doFinishButtonAction(b);
		} else if(b.getName().equals(getPortletCode() + "editCancelButton")) {
			doCancelButtonAction(b);
		}
	}

	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended - return value = false");
	}

	return false;
}

/**
 * Method to handle the finish button being clicked.
 * @throws Exception 
 */
public void doFinishButtonAction(Button finishButton) 
        throws Exception {
	final String METHOD_NAME = "doFinishButtonAction(Button finishButton = " + finishButton + ")";
	
	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}

	String namePref = null;
	String codedNamePref = null;;
	String sortPref = null;
	String codedSortPref = null;;
	// Reads the user's choices by searching the button's outer container by name rather than
	// through the bean's fields.
	ComponentContainer container = finishButton.getOuterContainer();

	RadioButton lastFirst = 
		(RadioButton) container.searchForComponent(getPortletCode() + "LastCommaFirst");
	RadioButton firstLast = 
		(RadioButton) container.searchForComponent(getPortletCode() + "FirstLast");	
	RadioButton lastSpaceFirst = 
		(RadioButton) container.searchForComponent(getPortletCode() + "LastSpaceFirst");
	
	// One of the three buttons is expected to be checked, since the prefix stripping below needs a
	// non-null name.
	if (lastFirst.isChecked()) {
		codedNamePref = lastFirst.getName();
	} else if (firstLast.isChecked()){
		codedNamePref = firstLast.getName();
	} else if (lastSpaceFirst.isChecked()) {
		codedNamePref = lastSpaceFirst.getName();
	}
	String portletCode = getPortletCode();
	// Removes the namespace to get the stored value: with portletCode "P1_" and name
	// "P1_LastSpaceFirst", namePref becomes "LastSpaceFirst", which initEditPage and
	// refreshEditPage recognise.
	if (codedNamePref.startsWith(portletCode)) {
		namePref = codedNamePref.substring(portletCode.length());
	} else {
		namePref = codedNamePref;
	}
	setNamePref(namePref);
	
	RadioButton sortLast = 
		(RadioButton) container.searchForComponent(getPortletCode() + "SortLast");
	RadioButton sortFirst = 
		(RadioButton) container.searchForComponent(getPortletCode() + "SortFirst");	
	
	// sortLast is tested first, and its name minus the prefix gives "SortLast"; a checked
	// sortFirst gives "SortFirst", the one value the page builders match.
	if (sortLast.isChecked()) {
		codedSortPref = sortLast.getName();
	} else if (sortFirst.isChecked()){
		codedSortPref = sortFirst.getName();
	}
	if (codedSortPref.startsWith(portletCode)) {
		sortPref = codedSortPref.substring(portletCode.length());
	} else {
		sortPref = codedSortPref;
	}
	setSortPref(sortPref);
	
	// Check the boolean for display or not display info text
	CheckBox cbox = 
		(CheckBox) container.searchForComponent(getPortletCode() + "EditDisplayText");
	// The primitive result is boxed into displayText, so getData later writes "true" or "false".
	setDisplayText(cbox.isChecked());
	
	// The choices now live only in this bean's fields; after this trace the browser is sent to
	// saveLink in the same window. Anything that persists them has to read them from the bean, for
	// example through getData.
	if(logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, getClass().getName(),
				METHOD_NAME,
				"String namePref = " + namePref + 
				", String codedNamePref = " + codedNamePref + 
				", String sortPref = " + sortPref + 
				", String codedSortPref = " + codedSortPref + 
				", ComponentContainer outerContainer = " + container + 
				", RadioButton lastFirstButton = " + lastFirst + 
				", RadioButton firstLastButton = " + firstLast + 
				", RadioButton lastSpaceFirstButton = " + lastSpaceFirst + 
				", String portletCode = " + portletCode + 
				", RadioButton sortLastButton = " + sortLast + 
				", RadioButton sortFirstButton = " + sortFirst);
	}

	// Go to the save link.
	finishButton.getDispatcher().showBrowserWindow(new ClientLink(getSaveLink(), "_self"));

	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended");
	}
	
	return;	
}

/**
 * Method to handle the cancel button being clicked.
 * @throws Exception 
 */
public void doCancelButtonAction(Button cancelButton) 
        throws Exception {
	// Cancel leaves namePref, sortPref and displayText unchanged and only sends the browser to
	// cancelLink in the same window, so any choices on the page are dropped.
	final String METHOD_NAME = "doCancelButtonAction(Button cancelButton = " + cancelButton + ")";

	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Started");
	}

	// Go to the cancel link.
	cancelButton.getDispatcher().showBrowserWindow(new ClientLink(getCancelLink(), "_self"));

	if(logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, getClass().getName(),
				METHOD_NAME,
				"Method Ended");
	}

	return;	
}

} // End inner class EditController

	/**
	 * Gets the displayText
	 * @return Returns displayText
	 */
	public Boolean getDisplayText() {
		return displayText;
	}

	/**
	 * Sets the displayText
	 * @param displayText The displayText to set
	 */
	public void setDisplayText(Boolean displayText) {
		// initEditPage and refreshEditPage unbox this value and getData calls toString on it, so
		// it should not be set to null.
		this.displayText = displayText;
	}

}
