package com.ibm.wbimonitor.dashboard.jsr168.orgunit;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.RadioButton;

import java.util.HashMap;

/**
 * The edit page of the organization view: how employee names are shown (NamePref), how they
 * are sorted (SortPref) and whether the help text shows (OrgUnitDisplayInfoText), with the
 * localized texts of the page. The choices are blox components of the page's container blox,
 * whose state the page's form posts to the OLAP engine's server before the save action reads it.
 */
public class OrgUnitEditBean {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

	private HashMap settings;
	/** Each choice is named by its setting's value, in the group named by its setting. */
	private final RadioButton[] choices = {new RadioButton("FirstLast", "firstname.space.lastname", "NamePref"),
			new RadioButton("LastSpaceFirst", "lastname.space.firstname", "NamePref"),
			new RadioButton("LastCommaFirst", "lastname.comma.firstname", "NamePref"),
			new RadioButton("SortLast", "last.name", "SortPref"), new RadioButton("SortFirst", "first.name", "SortPref")};
	private final CheckBox displayText = new CheckBox("OrgUnitDisplayInfoText", "display.text");
	private String portletCode;
	private String[] messageKeys = new String[]{};
	private HashMap messageMap = null;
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
		setSettings(settings);
	}

	public void setSettings(HashMap settings) {
		this.settings = settings;
		refreshEditPage();
	}

	/**
	 * Resets the page to the saved settings, so edits that were not saved are dropped.
	 */
	public void refreshEditPage() {
		for (RadioButton choice : choices) {
			choice.setChecked(choice.getName().equals(settings.get(choice.getGroupName())));
		}
		displayText.setChecked(Boolean.parseBoolean((String) settings.get("OrgUnitDisplayInfoText")));
	}

	/**
	 * The page's choices in the container blox, titled by the page's texts.
	 */
	public void initEditPage(ContainerBlox container) throws Exception {
		BloxModel model = container.getBloxModel();
		model.clear();
		for (RadioButton choice : choices) {
			model.add(choice);
		}
		model.add(displayText);
	}

	/** The page's text for the component (its title names the text). */
	public String getText(com.alphablox.blox.uimodel.core.Component component) {
		return (String) resourceMap.get(component.getTitle());
	}

	/**
	 * The preferences to save, under the keys the constructor and setSettings read.
	 */
	public HashMap getData() {
		HashMap parms = new HashMap();
		for (RadioButton choice : choices) {
			if (choice.isChecked()) {
				parms.put(choice.getGroupName(), choice.getName());
			}
		}
		parms.put("OrgUnitDisplayInfoText", String.valueOf(displayText.isChecked()));
		return parms;
	}

	public void setPortletCode(String portletCode) {
		this.portletCode = portletCode;
	}

	public String[] getMessageKeys() {
		return messageKeys;
	}

	public void setMessageMap(HashMap messageMap) {
		this.messageMap = messageMap;
	}

	public String[] getResourceKeys() {
		return resourceKeys;
	}

	public void setResourceMap(HashMap resourceMap) {
		this.resourceMap = resourceMap;
	}
}
