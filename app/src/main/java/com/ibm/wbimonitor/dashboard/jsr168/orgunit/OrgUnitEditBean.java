package com.ibm.wbimonitor.dashboard.jsr168.orgunit;

import java.util.HashMap;

/**
 * The edit page of the organization view: how employee names are shown (NamePref), how they
 * are sorted (SortPref) and whether the help text shows (OrgUnitDisplayInfoText), with the
 * localized texts of the page.
 */
public class OrgUnitEditBean {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

	private HashMap settings;
	private String namePref;
	private String sortPref;
	private Boolean displayText;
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
		namePref = (String) settings.get("NamePref");
		sortPref = (String) settings.get("SortPref");
		// Boolean.valueOf yields true only for "true" in any case, and false for null or any other text.
		displayText = Boolean.valueOf((String) settings.get("OrgUnitDisplayInfoText"));
	}

	/**
	 * The preferences to save, under the keys the constructor and setSettings read.
	 */
	public HashMap getData() {
		HashMap parms = new HashMap();
		parms.put("NamePref", namePref);
		parms.put("SortPref", sortPref);
		parms.put("OrgUnitDisplayInfoText", displayText.toString());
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
