/*
 * Builds a preference page with four checkboxes for the editor's prompt and migration settings and
 * keeps a boolean field in step with each one through selection listeners. performDefaults reads
 * the current stored values: two strings from the editor plug-in's preference store, and two
 * booleans from the migration plug-in. It pushes them into the fields and, when they exist, the
 * widgets. init calls performDefaults before createContents has built any widgets, which is why
 * every widget access there is null-checked. performOk writes the fields back, turning each editor
 * boolean into "prompt", "never", or the stored "always"/"never".
 */
package com.ibm.wbimonitor.xml.editor.ui;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.migration.MigrationPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Top-level preference page of the monitor editor.
 */
public class MonitorPreferencePage
    extends PreferencePage
    implements IWorkbenchPreferencePage {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * The checkbox widgets stay null until createContents runs.
     */
    private Button fPromptForGettingStartedCheckbox;

    private Button fPromptForPerspectiveSwitchCheckbox;

    private Button fPromptForMigrationBackupCheckbox;

    private Button fAutoMigrationBackupCheckbox;

    /**
     * The boolean fields mirror the checkbox selections. Listeners and performDefaults set them,
     * and performOk reads them.
     */
    private boolean fPromptForGettingStarted;

    private boolean fPromptForPerspectiveSwitch;

    private boolean fPromptForMigrationBackup;

    /**
     * The raw stored strings are kept so performOk can write back an existing "always" or "never"
     * unchanged when the box stays unchecked.
     */
    private String fShowGettingStarted;
        
    private String fSwitchPerspective;
    
    private boolean fAutoMigrationBackup;

    
    private IWorkbench fWorkbench;

    @Override
    protected Control createContents(Composite parent) {
    	
    	// Create contents of the preference page.	        
        Composite composite = null;
        composite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();              
        composite.setLayout(layout);
        
        // FILL_BOTH lets the composite take all the space the preference dialog gives it.
        GridData data = new GridData(GridData.FILL_BOTH);        
        composite.setLayoutData(data);

        // This is for GettingStarted flag
        fPromptForGettingStartedCheckbox = new Button(composite, SWT.CHECK);
        fPromptForGettingStartedCheckbox.setText(Messages.getString("PreferencePage.GettingStartedButtonText"));

        data = new GridData(GridData.FILL_HORIZONTAL);
        fPromptForGettingStartedCheckbox.setLayoutData(data);
        
        // disable
        fPromptForGettingStartedCheckbox.setEnabled(false);
        // The widget is hidden and disabled, but performDefaults still loads its value and
        // performOk still writes it back.
        fPromptForGettingStartedCheckbox.setVisible(false);

        // This is for SwitchPerspective flag
        fPromptForPerspectiveSwitchCheckbox = new Button(composite, SWT.CHECK);
        fPromptForPerspectiveSwitchCheckbox.setText(Messages.getString("PreferencePage.SwitchPerspectivesButtonText"));
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        fPromptForPerspectiveSwitchCheckbox.setLayoutData(data);

        // This is for Migration Backup flag
        fPromptForMigrationBackupCheckbox = new Button(composite, SWT.CHECK);
        fPromptForMigrationBackupCheckbox.setText(Messages.getString("PreferencePage.ShowMigrationButtonText"));
                
        data = new GridData(GridData.FILL_HORIZONTAL);
        fPromptForMigrationBackupCheckbox.setLayoutData(data);
        
        // This is for Auto Migration Backup flag
        fAutoMigrationBackupCheckbox = new Button(composite, SWT.CHECK);
        fAutoMigrationBackupCheckbox.setText(Messages.getString("PreferencePage.AutoMigrationBackupButtonText"));
        data = new GridData(GridData.FILL_HORIZONTAL);
        // The 15-pixel indent sets this box under the migration prompt box it depends on.
        data.horizontalIndent = 15;
        fAutoMigrationBackupCheckbox.setLayoutData(data);

        // Add event listener to capture checkbox Selection events
        fPromptForGettingStartedCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                fPromptForGettingStarted = fPromptForGettingStartedCheckbox.getSelection();
            }
        });

        fPromptForPerspectiveSwitchCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                fPromptForPerspectiveSwitch = fPromptForPerspectiveSwitchCheckbox.getSelection();
            }
        });
        
        fPromptForMigrationBackupCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                fPromptForMigrationBackup = fPromptForMigrationBackupCheckbox.getSelection();
                // While prompting is on, the auto-backup box is greyed out, but
                // fAutoMigrationBackup keeps its value and performOk still saves it.
                if (fPromptForMigrationBackupCheckbox.getSelection()){
                	fAutoMigrationBackupCheckbox.setEnabled(false);
                } else {
                	fAutoMigrationBackupCheckbox.setEnabled(true);
                }
            }
        });
        
        fAutoMigrationBackupCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                fAutoMigrationBackup = fAutoMigrationBackupCheckbox.getSelection();
            }
        });
        
        // Runs after all widgets and listeners exist, so the boxes and the auto-backup enablement
        // match the stored values when the page first shows.
        performDefaults();
        
        // Set help context for this preference page
        
        PlatformUI.getWorkbench ().getHelpSystem ().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.mme_pref_helpid"); //$NON-NLS-1$

        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.IPreferencePage#performCancel()
     */
    @Override
    public boolean performCancel() {
        super.performCancel();
        // discard button was clicked, so the stored preferences are
        // reloaded into the page
        performDefaults();
        // Returning true lets the preference dialog close.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
     */
    @Override
    protected void performDefaults() {
        // Values come from the current store, not factory defaults, so Restore Defaults reverts
        // the page to the last saved state.
        super.performDefaults();

        fShowGettingStarted = EditorPlugin.getDefault().getPreferenceStore().getString("P_KEY_LAUNCH_GETTING_STARTED"); //$NON-NLS-1$
        // Converted by getCheckboxValue. For example, a stored "prompt" checks the box and a
        // stored "never" clears it.
        fPromptForGettingStarted = getCheckboxValue(fShowGettingStarted);
        // Null when called from init, before createContents has built the widgets.
        if (fPromptForGettingStartedCheckbox != null)
            fPromptForGettingStartedCheckbox.setSelection(fPromptForGettingStarted);

        fSwitchPerspective = EditorPlugin.getDefault().getPreferenceStore().getString("P_KEY_SWITCH_PERSPECTIVES"); //$NON-NLS-1$
        fPromptForPerspectiveSwitch = getCheckboxValue(fSwitchPerspective);
        if (fPromptForPerspectiveSwitchCheckbox != null)
            fPromptForPerspectiveSwitchCheckbox.setSelection(fPromptForPerspectiveSwitch);
        
        fPromptForMigrationBackup = MigrationPlugin.getShowMigrationPromptKey();
        if (fPromptForMigrationBackupCheckbox != null)
            fPromptForMigrationBackupCheckbox.setSelection(fPromptForMigrationBackup);
        
        fAutoMigrationBackup = MigrationPlugin.getMigrationBackupKey();
        if (fAutoMigrationBackupCheckbox != null) {
            fAutoMigrationBackupCheckbox.setSelection(fAutoMigrationBackup);
            // Both migration boxes are created together in createContents, so this one is non-null
            // whenever the auto-backup box is.
            if (fPromptForMigrationBackupCheckbox.getSelection()){
            	fAutoMigrationBackupCheckbox.setEnabled(false);
            } else {
            	fAutoMigrationBackupCheckbox.setEnabled(true);
            }
        }
    }

    /**
     * Only "always" and "never" leave the box unchecked. Any other value, null included, checks
     * it.
     */
    private boolean getCheckboxValue(String pref) {
        if ("always".equals(pref)) { //$NON-NLS-1$
            return false; 
        } else if ("never".equals(pref)) { //$NON-NLS-1$
            return false;
        } else {
            // any other value, such as "prompt", selects the checkbox
            return true;
        }
    }

    /**
     * Inverse of getCheckboxValue. A checked box stores "prompt". An unchecked box keeps a stored
     * "always" or "never", and otherwise stores "never". For example, stored "always" left
     * unchecked is written back as "always", while stored "prompt" that the user unchecks becomes
     * "never".
     */
    private String getPreferenceValue(boolean enableCheckbox, String oldPreference) {
        if (!enableCheckbox) {
            if ("always".equals(oldPreference) || "never".equals(oldPreference)) { //$NON-NLS-1$ //$NON-NLS-2$
                return oldPreference;
            } else {
                return "never"; //$NON-NLS-1$
            }
        } else {
            return "prompt"; //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.IPreferencePage#performOk()
     */
    @Override
    public boolean performOk() {
        // Get preference store for current plugin and set the value.
        EditorPlugin.getDefault().getPreferenceStore().setValue("P_KEY_LAUNCH_GETTING_STARTED", //$NON-NLS-1$
          getPreferenceValue(fPromptForGettingStarted, fShowGettingStarted));

        // Get preference store for current plugin and set the value.
        EditorPlugin.getDefault().getPreferenceStore().setValue("P_KEY_SWITCH_PERSPECTIVES", //$NON-NLS-1$
          getPreferenceValue(fPromptForPerspectiveSwitch, fSwitchPerspective));
        
        // Store the migration preferences.
        MigrationPlugin.setShowMigrationPromoptKey(fPromptForMigrationBackup);        
        
        // Saved even while its checkbox is disabled because prompting is on.
        MigrationPlugin.setMigrationBackupKey(fAutoMigrationBackup); 

        return super.performOk();
    }

    /**
     * The workbench calls this before createContents, so performDefaults here fills only the
     * fields.
     */
    public void init(IWorkbench workbench) {
        // save the workbench
        fWorkbench = workbench;
        performDefaults();
    }

}
