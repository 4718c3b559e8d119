/*
 * Builds a workbench preference page for the monitor debugger and moves its settings between SWT
 * controls and the plug-in preference store. createContents builds the controls first and only
 * then calls loadValues, because loading sets selections on widgets that must already exist.
 * performDefaults resets the controls from the store's default values, and performOk writes the
 * current control states back through storeValues. The server combo keeps each ServerInfo as
 * widget data under its item index as a string, which is how a selection is turned into a server
 * id on save and how a stored id is matched on load.
 */
package com.ibm.wbimonitor.xml.editor.debug.platform;

import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.Activator;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Monitor Debugger Preference page
 */
public class MonitorDebuggerPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	public final static String COPYRIGHT = "Copyright Example Vendor 2008,2010.";

	private Button fPromptForGettingStartedCheckbox;
	/**
	 * Checkbox state derived from fShowGettingStarted; it is what storeValues converts back to a
	 * preference string.
	 */
	private boolean fPromptForGettingStarted;
	/**
	 * Raw stored string, one of "always", "never" or "prompt", kept so that saving can preserve
	 * "always" or "never" instead of collapsing them.
	 */
	private String fShowGettingStarted;
	private CCombo fServerCombo;
	private Button fEventTimeChoice;
	private Button fSystemTimeChoice;
	private Button fClearDataCheckbox;
	private Button fClearConfirmCheckbox;
	private Button fOverrideGeneralPerspectiveControlCheckbox;
	/**
	 * Cache of the known monitor servers; populateMonitorServers fills it only while it is null or
	 * empty.
	 */
	private Map<String, ServerInfo> fServerInfoMap = new HashMap<String, ServerInfo>();
	private IWorkbench fWorkbench;
	private String fMonitorServerId;
	private boolean fUseSystemBasedTime;

	@Override
	protected Control createContents(Composite parent) {
		GridData gd = null;

		// context help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.debug_pref_helpid"); //$NON-NLS-1$

		Composite mainComp = new Composite(parent, SWT.NONE);
		mainComp.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_BOTH);
		
		mainComp.setLayoutData(gd);
		
		fPromptForGettingStartedCheckbox = new Button(mainComp,SWT.CHECK);
		fPromptForGettingStartedCheckbox.setText(Messages.getString("DEBUG_LAUNCH_GETTING_STARTED_OPTION")); //$NON-NLS-1$
		fPromptForGettingStartedCheckbox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Created disabled and invisible, so the user never changes it; its value only flows from
		// loadValues or performDefaults into storeValues.
		fPromptForGettingStartedCheckbox.setEnabled(false);
		fPromptForGettingStartedCheckbox.setVisible(false);

		
		fPromptForGettingStartedCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fPromptForGettingStarted = fPromptForGettingStartedCheckbox
						.getSelection();
			}
		});	
		
		createPerspectiveControlGroup(mainComp);

		createServerDropDownGroup(mainComp);
		
		createTimeChoiceGroup(mainComp);
		
		createClearDataChoiceGroup(mainComp);
		
		// Must follow every create*Group call, since loadValues dereferences each control field.
		loadValues();

		return mainComp;
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		fShowGettingStarted = Activator
				.getDefault()
				.getPreferenceStore()
				.getDefaultString(
						"P_KEY_DEBUG_LAUNCH_GETTING_STARTED");
		fPromptForGettingStarted = getCheckboxValue(fShowGettingStarted);
		if (fPromptForGettingStartedCheckbox != null) {
			fPromptForGettingStartedCheckbox
					.setSelection(fPromptForGettingStarted);
		}
		// Picks the first entry in display-name order, not the non-ESB fallback that loadValues
		// uses.
		fServerCombo.select(0);
		fSystemTimeChoice.setSelection(Activator
				.getDefault()
				.getPreferenceStore()
				.getDefaultBoolean("P_KEY_USE_SYSTEM_BASED_TIME"));
		// Event time is set as the negation so that exactly one of the two radio buttons is
		// selected.
		fEventTimeChoice.setSelection(!fSystemTimeChoice.getSelection());
		fClearDataCheckbox.setSelection(Activator
				.getDefault()
				.getPreferenceStore()
				.getDefaultBoolean("P_KEY_CLEAR_DATA"));
		fClearConfirmCheckbox.setSelection(Activator
				.getDefault()
				.getPreferenceStore()
				.getDefaultBoolean("P_KEY_CLEAR_CONFIRM"));
		// Keeps the confirm checkbox enabled only while clear data is checked, matching the
		// clear-data listener.
		fClearConfirmCheckbox.setEnabled(fClearDataCheckbox.getSelection());
		fOverrideGeneralPerspectiveControlCheckbox.setSelection(Activator.getDefault().getPreferenceStore().getDefaultBoolean("P_KEY_DEBUG_SWITCH_PERSPECTIVES"));
	}

	/**
	 * Maps a stored string to a checkbox state: "always" and "never" both give false, and any
	 * other value, including "prompt", null or an unknown string, gives true.
	 */
	private boolean getCheckboxValue(String prefValue) {
		if ("always".equals(prefValue)) {
			return false;			
		}
		if ("never".equals(prefValue)) {
			return false;
		}
		return true; // prompt	
	}

	/**
	 * Turns the checkbox state back into a string. For example, false with original "always"
	 * returns "always", false with original "prompt" returns "never", and true returns "prompt"
	 * whatever the original was.
	 */
	private String getPreferenceValue(boolean value, String originalValue) {
		if (!value) {
			// if the value of this is always or never, keep it that way
			if ("always".equals(originalValue)
					|| "never"
							.equals(originalValue)) {
				return originalValue;
			}
			return "never";
		}
		return "prompt";
		
	}

	@Override
	public boolean performOk() {
		// Values are written before the superclass finishes, so they are in the store once the
		// page reports success.
		storeValues();
		return super.performOk();
	}

	public void init(IWorkbench workbench) {
		this.fWorkbench = workbench;
	}

	/**
	 * Writes every control's current state and reads the widget fields directly, so it assumes
	 * createContents has run.
	 */
	private void storeValues() {
		Activator
				.getDefault()
				.getPreferenceStore()
				.setValue(
						"P_KEY_DEBUG_LAUNCH_GETTING_STARTED",
						getPreferenceValue(fPromptForGettingStarted, fShowGettingStarted));
		Activator.getDefault().getPreferenceStore().setValue(
				"P_KEY_DEBUG_SWITCH_PERSPECTIVES", fOverrideGeneralPerspectiveControlCheckbox.getSelection());
		Activator.getDefault().getPreferenceStore().setValue(
				"P_KEY_MONITOR_SERVER_ID", getSelectedServerId());
		Activator.getDefault().getPreferenceStore().setValue(
				"P_KEY_USE_SYSTEM_BASED_TIME", fSystemTimeChoice.getSelection());
		Activator.getDefault().getPreferenceStore().setValue(
				"P_KEY_CLEAR_DATA", fClearDataCheckbox.getSelection());
		Activator.getDefault().getPreferenceStore().setValue(
				"P_KEY_CLEAR_CONFIRM", fClearConfirmCheckbox.getSelection());
	}

	private String getSelectedServerId() {
		String id = "";
		// getSelectionIndex returns -1 when nothing is selected, so the key "-1" has no data and
		// the id stays "".
		ServerInfo si = (ServerInfo) fServerCombo.getData(String.valueOf(fServerCombo.getSelectionIndex()));
		if (si != null) {
			id = si.getServerId();
		}
		return id;
	}

	private void loadValues() {
		fShowGettingStarted = Activator
				.getDefault()
				.getPreferenceStore()
				.getString(
						"P_KEY_DEBUG_LAUNCH_GETTING_STARTED");
		// The store returns an empty string when the key is unset, and this is treated as
		// "prompt", so the checkbox starts checked.
		if (fShowGettingStarted.length() == 0) {
			fShowGettingStarted = "prompt";
		}
		fPromptForGettingStarted = getCheckboxValue(fShowGettingStarted);
		if (fPromptForGettingStartedCheckbox != null) {
			fPromptForGettingStartedCheckbox
					.setSelection(fPromptForGettingStarted);
		}
		
		
		fMonitorServerId = Activator.getDefault().getPreferenceStore()
				.getString("P_KEY_MONITOR_SERVER_ID");
		
		// Fallback chain: the stored id first, then the first monitor server with non-ESB
		// preferred, then the first item.
		int index = findServerComboIndexOf(fMonitorServerId);
		if (index == -1) {
			index = findServerComboIndexOfMonitorServerPreferNonESB();
			if (index == -1) {
				index = 0;
			}
		}
		fServerCombo.select(index);
		fUseSystemBasedTime = Activator.getDefault()
			.getPreferenceStore()
			.getBoolean("P_KEY_USE_SYSTEM_BASED_TIME");
		fSystemTimeChoice.setSelection(fUseSystemBasedTime);
		fEventTimeChoice.setSelection(!fUseSystemBasedTime);

		fClearDataCheckbox.setSelection(Activator.getDefault().getPreferenceStore().getBoolean("P_KEY_CLEAR_DATA"));
		fClearConfirmCheckbox.setSelection(Activator.getDefault().getPreferenceStore().getBoolean("P_KEY_CLEAR_CONFIRM"));
		fClearConfirmCheckbox.setEnabled(fClearDataCheckbox.getSelection());
		fOverrideGeneralPerspectiveControlCheckbox.setSelection(Activator
				.getDefault().getPluginPreferences().getBoolean(
						"P_KEY_DEBUG_SWITCH_PERSPECTIVES"));
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}

	
	protected void createServerDropDownGroup(Composite mainComp) {
		GridData gd;

		Composite comp = new Composite(mainComp, SWT.NONE);
		// Two-column grid: the label takes the first cell and the nested composite below it spans
		// both columns.
		comp.setLayout(new GridLayout(2, false));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		comp.setLayoutData(gd);		
		
		// server name label
		Label serverLabel = new Label(comp, SWT.NONE);
		serverLabel.setText(Messages.getString("DEBUG_LAUNCH_MONITOR_SERVER")); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		serverLabel.setLayoutData(gd);
		
		
		Composite labelText = new Composite(comp, SWT.NONE);
		labelText.setLayout(new GridLayout(2, false));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		labelText.setLayoutData(gd);	

		// server image
		Label serverImgLabel = new Label(labelText, SWT.NONE);
		serverImgLabel.setImage(EditorPlugin.getDefault()
				.getImage("img_server_stopped")); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		serverImgLabel.setLayoutData(gd);
		
		// server drop down
		fServerCombo = new CCombo(labelText , SWT.BORDER | SWT.READ_ONLY);
		// Fills the combo and its data keys while it is being built, so that loadValues can later
		// match stored ids against it.
		populateMonitorServers();
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fServerCombo.setLayoutData(gd);
		fServerCombo.setEnabled(true);		

	}

	protected void createTimeChoiceGroup(Composite mainComp) {
		Group timeGroup = new Group(mainComp, SWT.SHADOW_ETCHED_IN);
		timeGroup.setText(Messages.getString("DEBUG_LAUNCH_GROUP_TIME"));
		timeGroup.setLayout(new GridLayout());
		
		fEventTimeChoice = new Button(timeGroup, SWT.RADIO);
		fEventTimeChoice.setText(Messages.getString("DEBUG_PREFS_LAUNCH_TIME_EVENT"));
		// This is only the initial state; loadValues overwrites both radio buttons from the store.
		fEventTimeChoice.setSelection(true);

		fSystemTimeChoice = new Button(timeGroup, SWT.RADIO);
		fSystemTimeChoice.setText(Messages.getString("DEBUG_PREFS_LAUNCH_TIME_SYSTEM"));
		
	}
	
	protected void createClearDataChoiceGroup(Composite mainComp) {
		fClearDataCheckbox = new Button(mainComp, SWT.CHECK);
		fClearDataCheckbox.setText(Messages.getString("DEBUG_PREFS_LAUNCH_CLEAR_DATA")); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fClearDataCheckbox.setLayoutData(gd);
		// Toggling clear data enables or disables the confirm checkbox, so confirm can only be
		// changed while clearing is on.
		fClearDataCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fClearConfirmCheckbox.setEnabled(fClearDataCheckbox.getSelection());
			};
		});
		
		
		fClearConfirmCheckbox = new Button(mainComp, SWT.CHECK);
		fClearConfirmCheckbox.setText(Messages.getString("DEBUG_PREFS_LAUNCH_CLEAR_CONFIRM")); //$NON-NLS-1$
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fClearConfirmCheckbox.setLayoutData(gd);
		fClearConfirmCheckbox.setEnabled(fClearDataCheckbox.getSelection());
		
	}
	
	protected void createPerspectiveControlGroup(Composite mainComp) {
		
		fOverrideGeneralPerspectiveControlCheckbox = new Button(mainComp, SWT.CHECK);
		fOverrideGeneralPerspectiveControlCheckbox.setText(Messages.getString("DEBUG_PREFS_OVERRIDE_PERSPECTIVE")); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fOverrideGeneralPerspectiveControlCheckbox.setLayoutData(gd);		
	}


	private void populateMonitorServers() {
		// DebugUtils is queried only while the cache is empty, but the combo is cleared and
		// refilled on every call.
		if (fServerInfoMap == null || fServerInfoMap.size() == 0) {
			fServerInfoMap = DebugUtils.getMonitorServers();
		}
		fServerCombo.removeAll();
		int ind = 0;
		// Items are added in display-name order, and each index is stored as a string key, so
		// position and key match; for example, the third server is item 2 with the data key "2".
		for (ServerInfo si : DebugUtils.asListSortedByDisplayName(fServerInfoMap.values())) {
			fServerCombo.add(si.getDisplayName(), ind);
			fServerCombo.setData(String.valueOf(ind), si);
			ind++;
		}		
	}


	private int findServerComboIndexOf(String serverId) {
		// A null or blank id such as "   " returns -1 without scanning the combo.
		if (serverId == null || serverId.trim().length() <= 0) {
			return -1;
		}
		
		for (int i = 0; i < fServerCombo.getItemCount(); i++) {
			ServerInfo si = (ServerInfo)(fServerCombo.getData(String.valueOf(i)));
			if (serverId.equals(si.getServerId())) {
				return i;
			}
		}
		return -1;
	}
	
	private int findServerComboIndexOfMonitorServerPreferNonESB() {
		// Sorts the same values the same way populateMonitorServers does, then maps the chosen
		// server's id back to its combo position.
		ServerInfo si = DebugUtils.findFirstMonitorServerPreferNonESB(DebugUtils.asListSortedByDisplayName(fServerInfoMap.values()));
		if (si != null) {
			return findServerComboIndexOf(si.getServerId());
		}
		return -1;
	}
	
}
