package com.ibm.wbimonitor.ute.itc.forms;

import com.ibm.wbimonitor.ute.itc.ITCEditorInput;
import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.ITCPlugin;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.Utils;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter.EMITTER_EVENT_TYPE;
import com.ibm.wbimonitor.ute.itc.list.EmitterEventListEditor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;

public class ConfigurationsPage extends FormPage {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

	public static final String REMOTE_SERVER_LABEL = ITCMessages.getString("EmitterEventListEditor.remote_server"); //$NON-NLS-1$

	public static final String REMOTE_SERVER_ID = "ItcRemoteServerId"; //$NON-NLS-1$

	public static final String MONITOR_LAUNCH_CONFIG_TYPE_ID = "com.ibm.wbimonitor.xml.editor.debug.launchconfigurationtype"; //$NON-NLS-1$

	private ServerInfo currentServerInfo = null;

	EmitterEventListEditor emitterEventListEditor;

	Map<String, ServerInfo> serverInfoMap = new HashMap<String, ServerInfo>();

	private boolean isUserSelectCEI = true;

	private Text hostname;

	private Text orbRmiPortText;

	private Button isSecurityEnabled;

	private Text wasUser;

	private Text wasPass;

	Combo serverCombo;

	private Button sendRestChoice;

	private Button sendCeiChoice;

	public String getHostname() {
		return getText(hostname);
	}

	public String getOrbRmiPortText() {
		return getText(orbRmiPortText);
	}

	public boolean getSecurityEnabled() {
		return this.isSecurityEnabled.getSelection();
	}

	public String getWasUser() {
		return getText(wasUser);
	}

	public String getWasPass() {
		return getText(wasPass);
	}

	private EMITTER_EVENT_TYPE getEmitterType() {
		return ((ITCFormEditor) getEditor()).getEmitterType();
	}

	private void setEmitterType(EMITTER_EVENT_TYPE type) {
		((ITCFormEditor) getEditor()).setEmitterType(type);
	}

	/**
	 * Returns "" for a widget that is not yet created or already disposed, so the getters can be
	 * called outside the life of the form.
	 */
	private String getText(Text text) {
		String result = ""; //$NON-NLS-1$
		if (text != null && !text.isDisposed()) {
			result = text.getText();
		}
		return result;
	}

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the form editor
	 */
	public ConfigurationsPage(FormEditor editor) {
		super(editor, "second", ITCMessages.getString("ConfigurationsPage.label")); //$NON-NLS-1$ //$NON-NLS-2$

		// Load the monitor server definitions.
		loadAllWBIMonitorServers();

		// This must run after loadAllWBIMonitorServers, because the lookup reads serverInfoMap.
		currentServerInfo = getCurrentServerInfo();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui
	 * .forms.IManagedForm)
	 */
	protected void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		form.setText(ITCMessages.getString("EventsTableViewPage.title")); //$NON-NLS-1$
		form.setBackgroundImage(ITCPlugin.getDefault().getImage("formBg")); //$NON-NLS-1$
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		form.getBody().setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 500;
		form.getBody().setLayoutData(gd);

		// Create the section where our content can start.
		FormToolkit toolkit = managedForm.getToolkit();
		Composite temp = createServerConfigTopSection(form.getBody(), toolkit);
		createServerConfigSection(temp, toolkit);
		form.reflow(true);

	}

	/**
	 * Returns the section's client composite, which holds the server controls.
	 */
	private Composite createServerConfigTopSection(Composite parent, FormToolkit toolkit) {

		int style = Section.TITLE_BAR | Section.DESCRIPTION;
		Section topSection = toolkit.createSection(parent, style);
		toolkit.createCompositeSeparator(topSection);
		topSection.setText(ITCMessages.getString("ConfigurationsPage.title")); //$NON-NLS-1$
		topSection.setDescription(ITCMessages.getString("ConfigurationsPage.topSectionDesc")); //$NON-NLS-1$

		// Set the Layout information for the rows .
		GridLayout sectionLayout;
		sectionLayout = new GridLayout();
		sectionLayout.numColumns = 1;
		GridData gd = new GridData(GridData.FILL_VERTICAL);

		// Add the top parts to the section.
		topSection.setLayout(sectionLayout);
		topSection.setLayoutData(gd);

		Composite itcComposite = toolkit.createComposite(topSection, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		itcComposite.setLayout(layout);
		toolkit.paintBordersFor(itcComposite);
		topSection.setClient(itcComposite);
		return itcComposite;
	}

	private void createServerConfigSection(Composite parent, FormToolkit toolkit) {
		GridData gd;

		// Add the server selection pulldown.
		Composite serverComposite = toolkit.createComposite(parent, SWT.NULL);
		GridLayout serverLayout = new GridLayout();
		serverLayout.numColumns = 1;
		serverComposite.setLayout(serverLayout);
		serverCombo = new Combo(serverComposite, SWT.NULL | SWT.SIMPLE | SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 450;
		serverCombo.setLayoutData(gridData);

		// Populate the combo box with the list of available server definitions
		for (String serverId : serverInfoMap.keySet()) {
			ServerInfo serverInfo = serverInfoMap.get(serverId);
			// The Remote server entry is a special case handled below.
			if (!serverId.equals(ConfigurationsPage.REMOTE_SERVER_ID)) {
				serverCombo.add(serverInfo.getDisplayName());
			}
		}

		// Add the Remote Server entry to the end of the list.
		ServerInfo serverInfo = serverInfoMap.get(ConfigurationsPage.REMOTE_SERVER_ID);
		if (serverInfo != null) {
			serverCombo.add(serverInfo.getDisplayName());
		}

		serverCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
                // updateUserSelection sets currentServerInfo from the new combo text. That has to
                // happen before saveServerInfoToFile writes it.
                updateUserSelection();
                saveServerInfoToFile();
			}
		});
		Group configurationGroup = new Group(serverComposite, SWT.NULL);
		configurationGroup.setBackground(parent.getBackground());
		configurationGroup.setText(ITCMessages.getString("ConfigurationsPage.groupName")); //$NON-NLS-1$
		gd = new GridData(GridData.FILL_BOTH);
		configurationGroup.setLayoutData(gd);

		// Set the group's layout information.
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 2;
		configurationGroup.setLayout(layout);

		Label label0 = new Label(configurationGroup, SWT.NULL);
		label0.setBackground(parent.getBackground());
		label0.setText(ITCMessages.getString("EmitterEventListEditor.hostname")); //$NON-NLS-1$

		hostname = new Text(configurationGroup, SWT.BORDER | SWT.SINGLE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 150;
		hostname.setLayoutData(gridData);

		Label label1 = new Label(configurationGroup, SWT.NULL);
		label1.setBackground(parent.getBackground());
		label1.setText(ITCMessages.getString("EmitterEventListEditor.port")); //$NON-NLS-1$
		this.orbRmiPortText = new Text(configurationGroup, SWT.BORDER | SWT.SINGLE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 150;
		orbRmiPortText.setLayoutData(gridData);

		isSecurityEnabled = toolkit.createButton(configurationGroup, ITCMessages
				.getString("EmitterEventListEditor.was_security"), SWT.CHECK); //$NON-NLS-1$

		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;
		isSecurityEnabled.setLayoutData(gridData);

		isSecurityEnabled.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent event) {
				// The checkbox is enabled only for the remote server, so only that entry can
				// unlock these fields.
				if (isSecurityEnabled.getSelection()) {
					wasUser.setEditable(true);
					wasPass.setEditable(true);
				} else {
					wasUser.setEditable(false);
					wasPass.setEditable(false);
				}
			}
		});

		// This empty cell fills the second column next to the checkbox, so the user label starts a
		// new row in the two-column grid.
		Label nullLabel = new Label(configurationGroup, SWT.NULL);
		nullLabel.setBackground(parent.getBackground());
		nullLabel.setText(""); //$NON-NLS-1$

		Label label3 = new Label(configurationGroup, SWT.NULL);
		label3.setBackground(parent.getBackground());
		label3.setText(ITCMessages.getString("EmitterEventListEditor.was_user")); //$NON-NLS-1$
		wasUser = new Text(configurationGroup, SWT.BORDER | SWT.SINGLE);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 150;
		wasUser.setLayoutData(gridData);

		Label label4 = new Label(configurationGroup, SWT.NULL);
		label4.setBackground(parent.getBackground());
		label4.setText(ITCMessages.getString("EmitterEventListEditor.was_pass")); //$NON-NLS-1$
		wasPass = new Text(configurationGroup, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = 150;
		wasPass.setLayoutData(gridData);

		Label spacer = toolkit.createLabel(serverComposite, "", SWT.HORIZONTAL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		spacer.setLayoutData(gd);
		Label sep = toolkit.createSeparator(serverComposite, SWT.HORIZONTAL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		sep.setLayoutData(gd);

		// Radio buttons to send Debugger or CEI events.

		sendCeiChoice = toolkit.createButton(serverComposite, ITCMessages
				.getString("EmitterEventListEditor.server.cei.button"), //$NON-NLS-1$
				SWT.RADIO);
		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;
		sendCeiChoice.setLayoutData(gridData);

		sendRestChoice = toolkit.createButton(serverComposite, ITCMessages
				.getString("EmitterEventListEditor.server.rest.button"), //$NON-NLS-1$
				SWT.RADIO);
		gridData = new GridData();
		gridData.horizontalAlignment = 32;
		gridData.grabExcessHorizontalSpace = true;
		sendRestChoice.setLayoutData(gridData);

		sendCeiChoice.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent event) {
				// Only the CEI button has a listener. SWT sends a selection event to both radio
				// buttons when the choice changes, so picking REST also lands here, with
				// getSelection() returning false.
				isUserSelectCEI = sendCeiChoice.getSelection();
				updateUserSelection();
				saveServerInfoToFile();
			}
		});

		// The combo must hold its selection before updateUserSelection runs, because that method
		// reads the combo text.
		selectCurrentServerConfig(serverCombo);

		updateUserSelection();

		// If debugger mode, then change default to debugger.
		if (isDebuggerMode()) {
			if (!serverCombo.getText().equals(ConfigurationsPage.REMOTE_SERVER_LABEL)) {
				setEmitterType(EventEmitter.EMITTER_EVENT_TYPE.DEBUGGER_EVENT);
				sendCeiChoice.setSelection(false);
				sendRestChoice.setSelection(!sendCeiChoice.getSelection());
				emitterEventListEditor.updateServerConfigFields(EMITTER_EVENT_TYPE.DEBUGGER_EVENT);
			}
		}
	}

	/**
	 * Persists the current selection for loadPreviouslySavedSelection, which reads the lines back
	 * by position. Line one is the display name. For the remote entry only, six lines follow:
	 * host, port, secure port, security flag, user and password. The last line is the emitter type
	 * name. Any change to the order here must be made in the reader too.
	 */
	private void saveServerInfoToFile() {
		FileOutputStream out;
		try {

			// Save the current server used.
			File itcTmpFile = new File(ITCPlugin.getTmpFile());
			out = new FileOutputStream(itcTmpFile);
			restrictToOwner(itcTmpFile);
			PrintStream printStream = new PrintStream(out);
			printStream.println(this.currentServerInfo.getDisplayName());

			// Save the remote server information.
			if (this.currentServerInfo.getServerId() == REMOTE_SERVER_ID) {
				printStream.println(this.currentServerInfo.getHostName());
				printStream.println(this.currentServerInfo.getDefaultHostPort());
				printStream.println(this.currentServerInfo.getDefaultSecureHostPort());
				printStream.println(this.currentServerInfo.isSecurityEnabled());
				printStream.println(this.currentServerInfo.getWasUser());
				printStream.println(this.currentServerInfo.getWasPass());
			}

			// Save the CEI/Debugger choice.
			printStream.println(getEmitterType().toString());
			out.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			System.out.println("Error saving last.choice"); //$NON-NLS-1$
		}
	}

	/**
	 * Clears read and write access for everyone, then grants it back to the owner alone. The order
	 * matters: if the two owner calls ran first, the clearing calls would remove the owner's
	 * access as well.
	 */
	private static void restrictToOwner(File file) {
		file.setReadable(false, false);
		file.setReadable(true, true);
		file.setWritable(false, false);
		file.setWritable(true, true);
	}

	private void selectCurrentServerConfig(Combo serverCombo) {
		// Initialize the current entry in the combo box.
		ServerInfo serverInfo = getCurrentServerInfo();

		// If no item matches the display name, the first item is selected.
		int currentIndex = 0;
		String[] items = serverCombo.getItems();
		for (int j = 0; j < items.length; j++) {
			if (items[j].equals(serverInfo.getDisplayName())) {
				// Now go through and select the actual server entry
				serverCombo.select(j);
				currentIndex = j;
				break;
			}
		}

		// Select the item.
		serverCombo.select(currentIndex);
	}

	/**
	 * Reads the file written by saveServerInfoToFile. It returns null when the file is missing or
	 * empty. A matching remote entry is updated in place inside serverInfoMap, so the values read
	 * here also show up in later lookups of that map.
	 */
	private ServerInfo loadPreviouslySavedSelection() {
		ServerInfo serverInfo = null;

		File itcTmpFile = new File(ITCPlugin.getTmpFile());
		if (!itcTmpFile.exists()) {
			return null;
		}
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(itcTmpFile));
			String str = in.readLine();
			if (str == null) {
				return null;
			}

			// Compare the trimmed server name.
			String serverDisplayName = str.trim();

			// Special logic for the "Remote Server" option:
			// get the servers data from the file.
			boolean isFounded = false;
			for (String serverId : serverInfoMap.keySet()) {
				serverInfo = serverInfoMap.get(serverId);

				
				if (serverDisplayName.equals(serverInfo.getDisplayName())) {
					isFounded = true;
					// Remote server logic where we read in the remote server info if it exists.
					if (serverInfo.getServerId() == REMOTE_SERVER_ID) {

						// Server Hostname
						str = in.readLine();
						if (str != null) {
							serverInfo.setHostName(str);
						}

						// Host port
						str = in.readLine();
						// A blank or missing port line keeps the port already held by the server
						// entry.
						if (str != null && !str.trim().equals("")) {
							serverInfo.setDefaultHostPort(str);
						}

						// Secure host port
						str = in.readLine();
						if (str != null && !str.trim().equals("")) {
							serverInfo.setDefaultSecureHostPort(str);
						}

						// Security
						str = in.readLine();
						if (str != null) {
							// Boolean.valueOf gives true only for "true", ignoring case. Any other
							// text leaves security off.
							serverInfo.setSecurityEnabled(Boolean.valueOf(str.trim()));
						}

						// WAS Username
						str = in.readLine();
						if (str != null) {
							serverInfo.setWasUser(str);
						}

						// WAS Password
						str = in.readLine();
						if (str != null) {
							serverInfo.setWasPass(str);
						}
					}
				}

				if (isFounded) {
					// CEI User Emitter choice.
					str = in.readLine();
					if (str != null) {
						// The stored name must match an EMITTER_EVENT_TYPE constant. This works
						// because the writer stores the type through toString().
						setEmitterType(EMITTER_EVENT_TYPE.valueOf(str));
						isUserSelectCEI = getEmitterType().equals(EMITTER_EVENT_TYPE.CEI_EVENT);
					}
					break;
				}
			}
			if (!isFounded) {
				serverInfo = null;
			}
		} catch (IOException io) {
			// Couldn't read the formatted form, default will be used
			LoggerUtility.log(Status.WARNING, "Could not determine previously saved choice from " //$NON-NLS-1$
					+ itcTmpFile.getAbsolutePath(), io);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// Nothing is needed here.
				}
			}
		}

		return serverInfo;
	}

	/**
	 * Find the current server information and update the server configuration panel. This may mean
	 * some fields are disabled if the remote server option is selected.
	 * 
	 */
	private void updateUserSelection() {

		// If remote server is selected, then set some defaults before we update the fields
		boolean remoteserver = serverCombo.getText().equals(ConfigurationsPage.REMOTE_SERVER_LABEL);
		if (remoteserver) {
			this.isSecurityEnabled.setSelection(false);
			this.hostname.setText(""); //$NON-NLS-1$
			this.orbRmiPortText.setText(""); //$NON-NLS-1$
			this.wasUser.setText(""); //$NON-NLS-1$
			this.wasPass.setText(""); //$NON-NLS-1$
			setEmitterType(EventEmitter.EMITTER_EVENT_TYPE.CEI_EVENT);
			this.sendCeiChoice.setSelection(true);
			this.sendRestChoice.setSelection(false);
		} else {
			// If this is a known server, then we always use last choice as the user
			// selection since we don't know if they are running CEI or debugger.
			setEmitterType(this.isUserSelectCEI ? EventEmitter.EMITTER_EVENT_TYPE.CEI_EVENT
					: EventEmitter.EMITTER_EVENT_TYPE.DEBUGGER_EVENT);
			this.sendCeiChoice.setSelection(this.isUserSelectCEI);
			this.sendRestChoice.setSelection(!this.sendCeiChoice.getSelection());
		}

		// Check the list to see if the user selected server matches a WBM server.
		// Then update the server description from this server.
		String serverSelected = this.serverCombo.getText();
		if (serverSelected != null) {
			for (String serverId : serverInfoMap.keySet()) {
				ServerInfo serverInfo = serverInfoMap.get(serverId);
				if (serverInfo != null && serverInfo.getDisplayName().equals(serverSelected)) {
					this.isSecurityEnabled.setSelection(serverInfo.isSecurityEnabled());
					this.hostname.setText(serverInfo.getHostName());
					// With security on, the secure port is shown in place of the plain one.
					if (serverInfo.isSecurityEnabled()) {
						orbRmiPortText.setText(serverInfo.getDefaultSecureHostPort());
					} else {
						orbRmiPortText.setText(serverInfo.getDefaultHostPort());
					}
					this.wasUser.setText(serverInfo.getWasUser());
					this.wasPass.setText(serverInfo.getWasPass());
					this.currentServerInfo = serverInfo;
					this.serverCombo.setData(currentServerInfo);
					break;
				}
			}
		}

		// Host, port and the security box can be edited only for the remote server. User and
		// password open up only when the remote server also has security checked.
		isSecurityEnabled.setEnabled(remoteserver);
		hostname.setEditable(remoteserver);
		orbRmiPortText.setEditable(remoteserver);
		if (remoteserver && isSecurityEnabled.getSelection()) {
			wasUser.setEditable(true);
			wasPass.setEditable(true);
		} else {
			wasUser.setEditable(false);
			wasPass.setEditable(false);
		}

		// If the current selected item is a known server we want to allow user to override
		// CEI vs. Debugger specified in the ITC. Otherwise, we need to the CEI option always.
		sendCeiChoice.setEnabled(!remoteserver);
		sendRestChoice.setEnabled(!remoteserver);

		// The list editor may not be attached yet, so it is refreshed only when it is present.
		if (this.emitterEventListEditor != null) {
			this.emitterEventListEditor.updateServerConfigFields(null);
		}
	}

	/**
	 * Return the current server information. This may come from the editor input, from a previously saved last
	 * selection or from the available servers.
	 * 
	 * @return the current server information
	 */
	public ServerInfo getCurrentServerInfo() {

		if (this.currentServerInfo != null) {
			return this.currentServerInfo;
		}

		// Use the server ID associated with the editor input, if any.
		String defaultId = getDefaultServerId();
		if (this.serverInfoMap.containsKey(defaultId)) {
			return this.serverInfoMap.get(defaultId);
		}

		// Find a previously saved choice if in the tmp directory.
		ServerInfo serverInfo = loadPreviouslySavedSelection();
		if (serverInfo != null) {
			return serverInfo;
		}

		String candidateServerId = ConfigurationsPage.REMOTE_SERVER_ID;
		for (String serverId : serverInfoMap.keySet()) {
			if (!serverId.equals(ConfigurationsPage.REMOTE_SERVER_ID)) {
				if (candidateServerId.equals(ConfigurationsPage.REMOTE_SERVER_ID)) {
					// Server isn't started, so assign the default server
					// candidate.
					candidateServerId = serverId;
				}
				if (isServerStarted(serverId)) {
					candidateServerId = serverId;
					break;
				}
			}
		}
		return this.serverInfoMap.get(candidateServerId);
	}

	/**
	 * An id unknown to ServerCore counts as not started.
	 */
	private static boolean isServerStarted(String serverId) {
		IServer server = ServerCore.findServer(serverId);

		if (server == null) {
			return false;
		} else {
			// Only a started or starting server counts.
			if (server.getServerState() != IServer.STATE_STARTED && server.getServerState() != IServer.STATE_STARTING) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Return the server ID associated with the editor input.
	 * 
	 * @return a default server ID or "" if one can't be determined.
	 */
	private String getDefaultServerId() {
		ITCEditorInput input = (ITCEditorInput) (getEditor().getEditorInput());
		return (input != null && input.getServerId() != null) ? input.getServerId() : "";
	}

	public boolean isDebuggerMode() {
		// Not in debugger mode if there is no editor input.
		ITCEditorInput itcInput = (ITCEditorInput) getEditor().getEditorInput();
		if (itcInput == null) {
			return false;
		}

		return itcInput.isDebuggerMode();
	}

	/**
	 * Load the monitor server definitions.
	 */
	private void loadAllWBIMonitorServers() {
		this.serverInfoMap = Utils.getMonitorServers(null);
		// The Remote Server entry, which the user points at a server's host and port, is always offered.
		ServerInfo remote = new ServerInfo();
		remote.setServerId(REMOTE_SERVER_ID);
		remote.setDisplayName(REMOTE_SERVER_LABEL);
		this.serverInfoMap.put(REMOTE_SERVER_ID, remote);
	}

	public EmitterEventListEditor getEmitterEventListEditor() {
		return this.emitterEventListEditor;
	}

	public void setEmitterEventListEditor(EmitterEventListEditor emitterEventListEditor) {
		this.emitterEventListEditor = emitterEventListEditor;
	}

}
