package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog used to edit a NamedElement's id, name, and description.
 */
public class NamedElementDialog extends TitleAreaDialog {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2008.";

	// UI widgets
	private Text descriptionText = null;
	private Text nameText = null;
	private Text idText = null;

	private NamedElementType element;
	private String id, name, desc;
	BeFormToolkit toolkit;
	private DialogMessages dialogMessages;

	/**
	 * Constructs a new NamedElementDialog.
	 * 
	 * @param shell
	 *            The parent shell
	 * @param toolkit
	 *            The BeFormToolkit instance to create child widgets with.
	 */
	public NamedElementDialog(Shell shell, BeFormToolkit toolkit) {
		this(shell, toolkit, new DialogMessages("NAMED_ELEMENT_DIALOG_TITLE", //$NON-NLS-1$
				"NAMED_ELEMENT_DIALOG_TITLE", "NAMED_ELEMENT_DIALOG_TITLE_MESSAGE", null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Constructs a new NamedElementDialog.
	 * 
	 * @param shell
	 *            The parent shell
	 * @param toolkit
	 *            The BeFormToolkit instance to create child widgets with.
	 */
	public NamedElementDialog(Shell shell, BeFormToolkit toolkit, DialogMessages dialogMessages) {
		super(shell);
		this.toolkit = toolkit;
		setShellStyle(getShellStyle());
		this.dialogMessages = dialogMessages;

		// Right-to-left mirroring follows the editor's setting, and SWT.RESIZE lets the user
		// enlarge the dialog. These flags are set before the shell is created, which is when they
		// apply.
		int style = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : 0;
		setShellStyle(getShellStyle() | style | SWT.RESIZE);
	}

	/**
	 * Creates the dialog area.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @return Control
	 */
	protected Control createDialogArea(Composite parent) {
		int style = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : 0;
		setShellStyle(getShellStyle() | style);
		getShell().setText(dialogMessages.getMessage(DialogMessages.title));
		setTitle(dialogMessages.getMessage(DialogMessages.header));
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		setMessage(dialogMessages.getMessage(DialogMessages.desc));

		Composite contents = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 15;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		contents.setLayout(layout);
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Name
		toolkit.createLabel(contents, Messages.getString("InfoSection.Name")); //$NON-NLS-1$
		nameText = toolkit.createText(contents, ""); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// A widthHint of 10 keeps a long initial value from widening the dialog. The fill
		// alignment still stretches the field to the column width.
		data.widthHint = 10;
		nameText.setLayoutData(data);
		// id
		toolkit.createLabel(contents, Messages.getString("InfoSection.Id")); //$NON-NLS-1$
		idText = toolkit.createText(contents, ""); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 10;
		idText.setLayoutData(data);
		// Description
		Label descriptionLabel = toolkit.createLabel(contents, Messages.getString("InfoSection.Desc")); //$NON-NLS-1$
		descriptionLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		GridData textAreaLayoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		descriptionText = toolkit.createText(contents, "", SWT.MULTI | SWT.WRAP); //$NON-NLS-1$
		textAreaLayoutData.heightHint = 70;
		descriptionText.setLayoutData(textAreaLayoutData);

		// allow sub classes to add extra fields
		createAdditionWidget(toolkit, contents);

		// This runs after the subclass hook, so borders are painted on any extra fields a subclass
		// adds too.
		toolkit.paintBordersFor(contents);

		// Initialize with the values, if any exist.
		setValues();

		// Re-check the OK button whenever a field changes
		addListener();

        // Setup the context sensitive help
        if (dialogMessages.getContextId() != null) {
            // Help is only registered when a context id was supplied.
            PlatformUI.getWorkbench().getHelpSystem().setHelp(contents, dialogMessages.getContextId());
        }

		return contents;
	}

	/**
	 * Adds modify listeners to the id, name and description fields.
	 */
	protected void addListener() {
		idText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				isOkEnabled();
			}
		});
		nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				isOkEnabled();
			}
		});
		descriptionText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				isOkEnabled();
			}
		});
	}

	/**
	 * Processes the entered text. If it's invalid, display a message
	 * and disable the OK button.
	 */
	protected void isOkEnabled() {
		// The id, name and desc fields are refreshed on every check, so the getters always return
		// the text last seen in the widgets, not the values passed to the setters.
		id = idText.getText();
		name = nameText.getText();
		desc = descriptionText.getText();

		// With no element this is a create: only the id syntax is checked, and the name and
		// description may be anything.
		if (element == null) {
			boolean valid = UiUtils.isValidId(id);

			if (!valid) {
				setMessage(Messages.getString("DEFAULT_ERR1"), IMessageProvider.WARNING); //$NON-NLS-1$
			} else {
				setMessage(dialogMessages.getMessage(DialogMessages.desc));
			}
			getButton(IDialogConstants.OK_ID).setEnabled(valid);
		} else if (element != null) {
			// When editing, a non-empty id must be valid and unique among the other children of
			// the element's container. The container is cast to NamedElementType, so it must be
			// one.
			if (!id.equals(""))
				if (!UiUtils.isValidId(id) || !UiUtils.isUniqueId(id, (NamedElementType) element.eContainer(), true)) {
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					return;
				}
			String oldName = element.getDisplayName();
			// A null display name or description counts as "", so an element with no name and an
			// empty name field compare as unchanged.
			oldName = oldName == null ? "" : oldName; //$NON-NLS-1$
			String oldDesc = element.getDescription();
			oldDesc = oldDesc == null ? "" : oldDesc; //$NON-NLS-1$
			// An empty id enables OK only while the name and description are also empty. Entering
			// either one with no id disables OK.
			if (id.equals("")) { //$NON-NLS-1$
				if (name.equals("") && desc.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				else
					getButton(IDialogConstants.OK_ID).setEnabled(false);
			} else if (id.equals(element.getId()) && name.equals(oldName) && desc.equals(oldDesc))
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			else
				getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}

	/**
	 * Updates the text field with any values this dialog was initialized with.
	 */
	protected void setValues() {
		// When an element is set, its values take precedence and any setId, setName or
		// setDescription values are ignored.
		if (element != null) {
			UiUtils.setText(idText, element.getId());
			if (element.getDisplayName() != null) {
				UiUtils.setText(nameText, element.getDisplayName());
			}
			if (element.getDescription() != null) {
				UiUtils.setText(descriptionText, element.getDescription());
			}
		} else {
			if (id != null)
				idText.setText(id);
			if (name != null)
				nameText.setText(name);
			if (desc != null)
				descriptionText.setText(desc);
		}
	}

	/**
	 * Add addition widgets to the parent composite.
	 */
	protected void createAdditionWidget(BeFormToolkit toolkit, Composite parent) {
		// This hook is called after the three fields and before the values are filled and borders
		// painted. The parent grid has two columns, so add label and control pairs.
		return;
	}

	/**
	 * Overrides createButtonsForButtonBar to initialize button states based on the
	 * text field contents.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The first check has to wait until the OK button exists, because isOkEnabled calls
		// getButton(OK_ID). createDialogArea runs before the button bar is created.
		this.isOkEnabled();
	}

	/**
	 * Get the text from the text field.
	 * 
	 * @return String The value of the text field.
	 */
	public String getTextValue() {
		// The text value is the name field, as last captured by isOkEnabled.
		return getName();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String desc) {
		this.desc = desc;
	}

	public NamedElementType getElement() {
		return element;
	}

	/**
	 * Set the element before the dialog opens; it switches both setValues and isOkEnabled into
	 * edit mode.
	 */
	public void setElement(NamedElementType element) {
		this.element = element;
	}

	public Text getIdText() {
		return idText;
	}

	public void setDialogMessages(DialogMessages dialogMessages) {
		this.dialogMessages = dialogMessages;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Text getNameText() {
		return nameText;
	}

}
