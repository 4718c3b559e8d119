/*
 * Builds a JFace preference page that edits runtime settings in the plugin's preference store:
 * integer fields for batch size and checking interval, a row of boolean exception toggles, and the
 * CEI and ABX connection settings. init supplies the store, createFieldEditors builds and
 * registers each editor against a preference key, and the framework's initialize loads them. The
 * two radio selections are cached in string fields, refreshed on load, on restore defaults and on
 * change events. Each refresh then reruns updateEnabledFields, so that the node, server, port and
 * credential inputs are editable only when the chosen location needs them.
 */
package com.ibm.wbimonitor.deploy.ute.preference;

import com.ibm.wbimonitor.deploy.ute.Messages;
import com.ibm.wbimonitor.deploy.ute.UTEPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class RuntimePreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	public static final String EVENT_PROCESSING_BATCH_SIZE_PREFERENCE_KEY = "EVENT_PROCESSING_BATCH_SIZE_PREFERENCE_KEY";

	public static final String ONTIME_SITUATION_CHECKING_INTERVAL_PREFERENCE_KEY = "ONTIME_SITUATION_CHECKING_INTERVAL_PREFERENCE_KEY";

	public static final String INDOUBT_EVENT_RESOLUTION_PREFERENCE_KEY = "INDOUBT_EVENT_RESOLUTION_PREFERENCE_KEY";

	public static final String NO_CORRELATION_EXCEPTION_PREFERENCE_KEY = "NO_CORRELATION_EXCEPTION_PREFERENCE_KEY";

	public static final String ONE_CORRELATION_EXCEPTION_PREFERENCE_KEY = "ONE_CORRELATION_EXCEPTION_PREFERENCE_KEY";

	public static final String MULTIPLE_CORRELATION_EXCEPTION_PREFERENCE_KEY = "MULTIPLE_CORRELATION_EXCEPTION_PREFERENCE_KEY";

	public static final String NO_PARENT_EXCEPTION_PREFERENCE_KEY = "NO_PARENT_EXCEPTION_PREFERENCE_KEY";

	public static final String MULTIPLE_PARENT_EXCEPTION_PREFERENCE_KEY = "MULTIPLE_PARENT_EXCEPTION_PREFERENCE_KEY";

	public static final String NUMBER_OUT_OF_RANGE_EXCEPTION_PREFERENCE_KEY = "NUMBER_OUT_OF_RANGE_EXCEPTION_PREFERENCE_KEY";

	public static final String IGNORE_RUNTIME_EXCEPTION_PREFERENCE_KEY = "IGNORE_RUNTIME_EXCEPTION_PREFERENCE_KEY";

	public static final String CEI_REMOTE_PREFERENCE_KEY = "CEI_IS_REMOTE_PREFERENCE_KEY";

	public static final String CEI_SERVER_PREFERENCE_KEY = "CEI_SERVER_PREFERENCE_KEY";

	public static final String CEI_NODE_PREFERENCE_KEY = "CEI_NODE_PREFERENCE_KEY";

	public static final String ABX_INSTALL_PREFERENCE_KEY = "ABX_INSTALL_PREFERENCE_KEY";

	public static final String ABX_SERVER_PREFERENCE_KEY = "ABX_SERVER_PREFERENCE_KEY";

	public static final String ABX_RMI_PORT_PREFERENCE_KEY = "ABX_RMI_PORT_PREFERENCE_KEY";

	public static final String ABX_SECURITY_PREFERENCE_KEY = "ABX_SECURITY_PREFERENCE_KEY";

	public static final String ABX_USER_PREFERENCE_KEY = "ABX_USER_PREFERENCE_KEY";

	public static final String ABX_PASSWORD_PREFERENCE_KEY = "ABX_PASSWORD_PREFERENCE_KEY";

	/**
	 * Values stored under ABX_INSTALL_PREFERENCE_KEY by the abxInstall radio group;
	 * updateEnabledFields compares the cached selection against these strings.
	 */
	public interface Constants
	{
		public static final String ABX_NONE = "NONE";
		public static final String ABX_LOCAL = "LOCAL";
		public static final String ABX_REMOTE = "REMOTE";
	}
	
	/**
	 * Editors kept as fields, unlike the plain toggles, because updateEnabledFields must reach
	 * them after createFieldEditors returns.
	 */
	private RadioGroupFieldEditor ceiRemote;
	/**
	 * Last known value of the CEI radio group, either "true" or "false" as stored, or null before
	 * initialize runs.
	 */
	private String ceiRemoteValue;
	
	private StringFieldEditor ceiNode;
	private StringFieldEditor ceiServer;

	private StringFieldEditor abxServer;
	private IntegerFieldEditor abxRMIPort;

	private RadioGroupFieldEditor abxInstall;
	/**
	 * Last known ABX install choice, one of the Constants values when set from the radio group or
	 * store.
	 */
	private String abxInstallValue;
	
	private BooleanFieldEditor abxSecurity;
	private StringFieldEditor abxUser;
	private StringFieldEditor abxPassword;
	
	/**
	 * Composite the editors were created in; setEnabled needs it to find each editor's label and
	 * control.
	 */
	private Composite parent;

	
	public RuntimePreferences()
	{
		// GRID lays each editor's label and control out in aligned columns.
		super(GRID);
	}

	public RuntimePreferences(int style)
	{
		super(style);
	}

	public RuntimePreferences(String title, int style)
	{
		super(title, style);
	}

	public RuntimePreferences(String title, ImageDescriptor image, int style)
	{
		super(title, image, style);
	}

	@Override
	protected void createFieldEditors()
	{
		// Must be fetched before any editor is built, since every constructor below creates its
		// widgets inside this composite.
		parent = getFieldEditorParent();
		
		setTitle(Messages.RUNTIME_CONFIGURATION);
		
		IntegerFieldEditor eventProcessingBatchSize = new IntegerFieldEditor(EVENT_PROCESSING_BATCH_SIZE_PREFERENCE_KEY, Messages.PREFERENCE_EVENT_PROCESSING_BATCH_SIZE, parent);
		IntegerFieldEditor ontimeCheckingInterval = new IntegerFieldEditor(ONTIME_SITUATION_CHECKING_INTERVAL_PREFERENCE_KEY, Messages.PREFERENCE_ONTIME_SITUATION_CHECKING_INTERVAL, parent);

		BooleanFieldEditor inDoubtEventResolution = new BooleanFieldEditor(INDOUBT_EVENT_RESOLUTION_PREFERENCE_KEY, Messages.PREFERENCE_INDOUBT_EVENT_RESOLUTION, parent);
		
		BooleanFieldEditor noCorrelationException = new BooleanFieldEditor(NO_CORRELATION_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_NO_CORRELATION_EXCEPTION, parent);
		BooleanFieldEditor oneCorrelationException = new BooleanFieldEditor(ONE_CORRELATION_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_ONE_CORRELATION_EXCEPTION, parent);
		BooleanFieldEditor multipleCorrelationException = new BooleanFieldEditor(MULTIPLE_CORRELATION_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_MULTIPLE_CORRELATION_EXCEPTION, parent);
		
		BooleanFieldEditor noParentException = new BooleanFieldEditor(NO_PARENT_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_NO_PARENT_EXCEPTION, parent);
		BooleanFieldEditor  multipleParentException= new BooleanFieldEditor(MULTIPLE_PARENT_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_MULTIPLE_PARENT_EXCEPTION, parent);
		
		BooleanFieldEditor numberOutOfRangeException = new BooleanFieldEditor(NUMBER_OUT_OF_RANGE_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_NUMBER_OUT_OF_RANGE_EXCEPTION, parent);
		BooleanFieldEditor ignoreRuntimeException = new BooleanFieldEditor(IGNORE_RUNTIME_EXCEPTION_PREFERENCE_KEY, Messages.PREFERENCE_IGNORE_RUNTIME_EXCEPTION, parent);
		
		// Each row pairs a display label with the string written to the store, so the stored value
		// parses back with Boolean.valueOf.
		String[][] ceiRemoteOptions = new String[][] { new String[] { Messages.PREFERENCE_CEI_LOCATION_LOCAL,  Boolean.FALSE.toString() },
													   new String[] { Messages.PREFERENCE_CEI_LOCATION_REMOTE, Boolean.TRUE.toString()  } };

		// Two columns lay both options side by side; the final true wraps them in a titled group.
		ceiRemote = new RadioGroupFieldEditor(CEI_REMOTE_PREFERENCE_KEY, Messages.PREFERENCE_CEI_REMOTE, 2, ceiRemoteOptions, parent, true);
		ceiNode = new StringFieldEditor(CEI_NODE_PREFERENCE_KEY, Messages.PREFERENCE_CEI_NODE, parent);
		ceiServer = new StringFieldEditor(CEI_SERVER_PREFERENCE_KEY, Messages.PREFERENCE_CEI_SERVER, parent);
		
		String[][] abxInstallOptions = new String[][] { new String[] { Messages.PREFERENCE_ABX_INSTALL_NONE,   Constants.ABX_NONE   },
														new String[] { Messages.PREFERENCE_ABX_INSTALL_LOCAL,  Constants.ABX_LOCAL  },
														new String[] { Messages.PREFERENCE_ABX_INSTALL_REMOTE, Constants.ABX_REMOTE } };
		
		// Three columns, one per install choice, each storing a Constants value.
		abxInstall = new RadioGroupFieldEditor(ABX_INSTALL_PREFERENCE_KEY, Messages.PREFERENCE_ABX_INSTALL, 3, abxInstallOptions, parent, true);
			
		abxServer = new StringFieldEditor(ABX_SERVER_PREFERENCE_KEY, Messages.PREFERENCE_ABX_SERVER, parent);
		abxRMIPort = new IntegerFieldEditor(ABX_RMI_PORT_PREFERENCE_KEY, Messages.PREFERENCE_ABX_RMI_PORT, parent);

		abxSecurity = new BooleanFieldEditor(ABX_SECURITY_PREFERENCE_KEY, Messages.PREFERENCE_ABX_SECURITY, parent);
		abxUser = new StringFieldEditor(ABX_USER_PREFERENCE_KEY, Messages.PREFERENCE_ABX_USER, parent);
		abxPassword = new StringFieldEditor(ABX_PASSWORD_PREFERENCE_KEY, Messages.PREFERENCE_ABX_PASSWORD, parent);
		
		// Registers the page so selection changes on these three editors arrive in propertyChange
		// and can re-run the enablement logic.
		ceiRemote.setPropertyChangeListener(this);
		abxInstall.setPropertyChangeListener(this);
		abxSecurity.setPropertyChangeListener(this);
		
		addField(eventProcessingBatchSize);
		addField(ontimeCheckingInterval);
		
		addField(inDoubtEventResolution);
		
		addField(noCorrelationException);
		addField(oneCorrelationException);
		addField(multipleCorrelationException);

		addField(noParentException);
		addField(multipleParentException);

		addField(numberOutOfRangeException);
		addField(ignoreRuntimeException);
		
		addField(ceiRemote);
		addField(ceiNode);
		addField(ceiServer);
				
		addField(abxInstall);
		addField(abxServer);
		addField(abxRMIPort);
		addField(abxSecurity);
		addField(abxUser);
		addField(abxPassword);
	}

	@Override
	public void init(IWorkbench workbench)
	{
		// Must run before the page is shown, because initialize loads every added editor from
		// whatever store is set here.
		setPreferenceStore(UTEPlugin.getDefault().getPreferenceStore());
	}

	@Override
	protected void initialize()
	{
		// The superclass loads each editor from the store first, so the cached values and
		// enablement below match what the controls display.
		super.initialize();
		updateValues();
		updateEnabledFields();
	}	
	
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		// The superclass handles validity changes from the editors; the checks below only add the
		// enablement refresh.
		super.propertyChange(event);
		if (event.getSource() == ceiRemote)
		{
			// RadioGroupFieldEditor reports its new selection as the option's value string, such
			// as "true" for the remote CEI choice.
			ceiRemoteValue = (String)event.getNewValue();
		}
		if (event.getSource() == abxInstall)
		{
			abxInstallValue = (String)event.getNewValue();
		}
		// Runs for every event, including a toggle of abxSecurity, which has no cached value
		// because updateEnabledFields reads its checkbox directly.
		updateEnabledFields();
	}
	
	@Override
	protected void performDefaults()
	{
		// Editors now show the store defaults, so the caches are reloaded from the same defaults
		// to keep enablement consistent with them.
		super.performDefaults();
		ceiRemoteValue = getPreferenceStore().getDefaultString(CEI_REMOTE_PREFERENCE_KEY);
		abxInstallValue = getPreferenceStore().getDefaultString(ABX_INSTALL_PREFERENCE_KEY);
		updateEnabledFields();
	}

	private void updateValues()
	{
		// Reads the saved, not default, values; used once on page load.
		ceiRemoteValue = getPreferenceStore().getString(CEI_REMOTE_PREFERENCE_KEY);
		abxInstallValue = getPreferenceStore().getString(ABX_INSTALL_PREFERENCE_KEY);
	}
	
	private void updateEnabledFields()
	{
		// Boolean.valueOf accepts only "true", ignoring case, so null or any other string disables
		// the CEI node and server inputs.
		if (Boolean.valueOf(ceiRemoteValue))
		{
			ceiNode.setEnabled(true, parent);
			ceiServer.setEnabled(true, parent);
		}
		else
		{
			ceiNode.setEnabled(false, parent);
			ceiServer.setEnabled(false, parent);
		}
		
		// Server, port and credentials only apply to a remote installation
		if (Constants.ABX_NONE.equals(abxInstallValue) || Constants.ABX_LOCAL.equals(abxInstallValue))
		{
			abxServer.setEnabled(false, parent);
			abxRMIPort.setEnabled(false, parent);
			abxSecurity.setEnabled(false, parent);
			abxUser.setEnabled(false, parent);
			abxPassword.setEnabled(false, parent);
		}
		else
		{
			abxServer.setEnabled(true, parent);
			abxRMIPort.setEnabled(true, parent);
			abxSecurity.setEnabled(true, parent);
			// User and password are editable only when the install is not NONE or LOCAL and the
			// security box is checked; for example REMOTE with security unchecked leaves server,
			// port and the checkbox enabled but these two disabled.
			abxUser.setEnabled(abxSecurity.getBooleanValue(), parent);
			abxPassword.setEnabled(abxSecurity.getBooleanValue(), parent);
		}
	}
}
