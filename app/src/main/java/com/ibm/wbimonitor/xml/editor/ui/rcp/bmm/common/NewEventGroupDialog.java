package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog used to create a new event group with a name and a selection of
 * inbound events from the parent context.
 */
public class NewEventGroupDialog extends TitleAreaDialog {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2008.";

	private ContextType fParent; // The parent context.
	private MonitorExtension fExtParent; // The top-level parent.
	private Text fNameText = null; // Name text field
	private Table fEventTable = null; // List of available events.
	private String fName; // Name value
	BeFormToolkit fToolkit;
	private DialogMessages fDialogMessages;
	private List<EventGroup> fPeerEventGroups; // List of other event groups
												// from the same parent context.
	private List<InboundEventType> fSelectedEvents; // List of selected inbound events.

	/**
	 * Constructs a new NewEventGroupDialog.
	 * 
	 * @param shell
	 *            The parent shell
	 * @param toolkit
	 *            The BeFormToolkit instance to create child widgets with.
	 */
	public NewEventGroupDialog(Shell shell, BeFormToolkit toolkit, DialogMessages dialogMessages, String name,
			ContextType parent, MonitorExtension extParent) {
		super(shell);
		this.fToolkit = toolkit;
		int style = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : 0;
		setShellStyle(getShellStyle() | style | SWT.RESIZE);

		this.fDialogMessages = dialogMessages;
		this.fName = name;

		fParent = parent;
		fExtParent = extParent;
		fSelectedEvents = new ArrayList<InboundEventType>();
		fPeerEventGroups = new ArrayList<EventGroup>();
    EventGroup group = null;
		// Peers are the groups whose parent context equals this dialog's context. Both parent and
		// extParent must be non-null here.
		for (Iterator iter = extParent.getEventGroup().iterator(); iter.hasNext();) {
			group = (EventGroup) iter.next();
			if (parent.equals(group.getParentContext()))
				fPeerEventGroups.add(group);
		}
	}

	protected Control createContents(Composite parent) {
		// nameModified needs the OK button, which super.createContents builds, so the initial
		// duplicate check runs afterwards.
		Control contents = super.createContents(parent);
		nameModified();
		return contents;
	}

	/**
	 * Creates the dialog area.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @return Control
	 */
	protected Control createDialogArea(Composite parent) {
		getShell().setText(fDialogMessages.getMessage(DialogMessages.title));
		setTitle(fDialogMessages.getMessage(DialogMessages.header));
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		setMessage(fDialogMessages.getMessage(DialogMessages.desc), IMessageProvider.INFORMATION);

		Composite contents = fToolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 15;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		contents.setLayout(layout);
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Name
		fToolkit.createLabel(contents, Messages.getString("InfoSection.Name")); //$NON-NLS-1$
		fNameText = fToolkit.createText(contents, ""); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 10;
		fNameText.setLayoutData(data);
		// The initial name is set before the listener is attached, so nameModified does not run
		// while the OK button is still missing. fName must be non-null for setText.
		fNameText.setText(fName);
		fNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				nameModified();
			}
		});

		Label spacerLabel = fToolkit.createLabel(contents, ""); //$NON-NLS-1$
		data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 5;
		spacerLabel.setLayoutData(data);

		Label eventListLabel = fToolkit.createLabel(contents,
				Messages.getString("CREATE_NEW_EVENT_GROUP_EVENT_LIST_LABEL"));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		eventListLabel.setLayoutData(data);

		fEventTable = fToolkit.createTable(contents, SWT.CHECK);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = 150;
		fEventTable.setLayoutData(data);
		fEventTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The selection list is rebuilt from every checked row on each table event, so it
				// always mirrors the check boxes in table order.
				fSelectedEvents.clear();
				for (int i = 0; i < fEventTable.getItems().length; i++) {
					if (fEventTable.getItems()[i].getChecked())
						fSelectedEvents.add((InboundEventType) fEventTable.getItems()[i].getData());
				}
			}
		});

		List<InboundEventType> existingEvents = new ArrayList<InboundEventType>();

		// Create a list of inbound event references used by the peer event
		// groups.
		for (EventGroup eventGroup : fPeerEventGroups) {
			// Events already referenced by any peer group are collected here so they are hidden
			// from the table below.
			existingEvents.addAll(eventGroup.getInboundEvents());
		}

		// Display a list of inbound events from the parent context that are
		// NOT already used by peer event groups.
		InboundEventType inboundEvent = null;
		for (Iterator iter = fParent.getInboundEvent().iterator(); iter.hasNext();) {
			inboundEvent = (InboundEventType) iter.next();
			// contains uses equals, so an event is hidden if any peer group holds an equal
			// reference to it.
			if (!existingEvents.contains(inboundEvent)) {
				TableItem item = new TableItem(fEventTable, SWT.NONE);
				// The row label falls back to the id when the display name is null or empty.
				item.setText(inboundEvent.getDisplayName() == null || inboundEvent.getDisplayName().equals("") ? inboundEvent.getId() : inboundEvent.getDisplayName()); //$NON-NLS-1$
				// The row data holds the event itself, which the selection listener casts back to
				// InboundEventType.
				item.setData(inboundEvent);
				item.setImage(EditorPlugin.getDefault().getImage("in_bound_event")); //$NON-NLS-1$
			}
		}

		fToolkit.paintBordersFor(contents);

        // Setup the context sensitive help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, fDialogMessages.getContextId());

		return contents;
	}

	/**
	 * Get the Name value.
	 * 
	 * @return String
	 */
	public String getDisplayName() {
		return fName;
	}

	/**
	 * Get the list of selected inbound events.
	 * 
	 * @return list of selected inbound events.
	 */
	public List<InboundEventType> getSelectedInboundEvents() {
		// This returns the live list the table listener keeps rebuilding, not a snapshot.
		return fSelectedEvents;
	}

	public void create() {
		super.create();
		// select the entire contents in the text box
		fNameText.selectAll();
		fNameText.forceFocus();
	}

	/**
	 * Verifies that the entered name is unique.
	 */
	private void nameModified() {
		// Verify that name is a unique name within the parent context.
		String newName = fNameText.getText();
		// fName tracks the text even when it duplicates a peer, so getDisplayName returns the
		// latest entry regardless of validity.
		fName = newName;

		// Check for duplicate name.
		EventGroup peerEventGroup = null;
		for (Iterator iter = fPeerEventGroups.iterator(); iter.hasNext();) {
			peerEventGroup = (EventGroup) iter.next();
			// The comparison ignores case: "Orders" clashes with an existing "orders". Each peer
			// must have a non-null display name.
			if (peerEventGroup.getDisplayName().equalsIgnoreCase(newName)) {
				setErrorMessage(Messages.getString("InfoSection.duplicateNameFound")); //$NON-NLS-1$
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				return;
			}
		}

		// If we got here then the new name is OK to use.
		getButton(IDialogConstants.OK_ID).setEnabled(true);
		// This clears any earlier duplicate-name error once the name becomes unique.
		setErrorMessage(null);
	}
}
