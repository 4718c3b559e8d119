package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.resources.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * Displays a message about an invalid model, with an optional table of error details.
 */
public class MigrationInvalidDialog extends Dialog {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$


    /** The button used to display or hide the <code>detailsComposite</code>. */
    private Button detailsButton;

    /** The composite managed by this dialog. */
    private Composite detailsComposite;

    /** The error message content; each entry holds file, severity, line and message. */
    private List<String[]> errorMessages;

    /** The operation code selecting the message text (1 or 2). */
    private int operationCode = 1;

    /**
     * Constructor that takes the error entries to show in the details area.
     * 
     * @param editor
     *            - Parent editor, whose shell is used as the parent
     * @param errors
     *            - @see {@link #errorMessages}
     * @param operationCode
     *            - @see {@link #operationCode}
     */
    public MigrationInvalidDialog(FormEditor editor, List<String[]> errors, int operationCode) {
        // Pass shell to be used as parent.
        super(((editor).getSite().getShell()));

        // Keep copy of error messages for details
        this.errorMessages = errors;
        // Set operation code
        this.operationCode = operationCode;

        // Make sure we can be resized.
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(Messages.getString("MM_MIGRATION_TITLE"));//$NON-NLS-1$
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite) parent - The parent dialog.
     */
    protected void createButtonsForButtonBar(Composite parent) {

        // Create the ok and details button.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

        // If there are error messages, only then show the details button.
        if (errorMessages != null && errorMessages.size() > 0) {
            // The Details button exists only when there is at least one error entry.
            // toggleDetailsArea is reached only through this button, so it never runs with
            // detailsButton null or with an empty list.
            detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);
        }
    }

    /**
     * @see Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int id) {
        // Details is handled here so the dialog stays open. Any other id goes to the JFace
        // default, which closes the dialog for OK.
        if (id == IDialogConstants.DETAILS_ID) {
            // catch the details button id
            toggleDetailsArea();
        } else {
            // call super
            super.buttonPressed(id);
        }
    }

    /**
     * Adds the image and text in this dialog.
     */
    protected final Control createDialogArea(Composite parent) {
        // create the top level composite for the dialog area.
        Composite composite = (Composite) super.createDialogArea(parent);

        // create a composite with a 2 column grid layout and a fixed minimum height
        // for the image and text.
        Composite top = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        top.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        // The minimum height keeps the icon and message row from collapsing when the dialog is
        // resized.
        gd.minimumHeight = 50;
        top.setLayoutData(gd);

        Label imageLabel = new Label(top, SWT.NONE);
        imageLabel.setAlignment(SWT.LEFT);
        imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_ERROR));
        imageLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        Label textLabel = new Label(top, SWT.WRAP);
        textLabel.setAlignment(SWT.LEFT);

        // Only codes 1 and 2 have a message; any other value leaves the label without text.
        if (operationCode == 1) {
            textLabel.setText(Messages.getString("INVALID_MM")); //$NON-NLS-1$
        } else if (operationCode == 2) {
            textLabel.setText(Messages.getString("INVALID_MM_NO_SWITCH")); //$NON-NLS-1$
        }
        textLabel.setLayoutData(new GridData(GridData.FILL_BOTH));

        applyDialogFont(parent);
        return composite;
    }

    /**
     * Subclasses may override this method to contribute a error message area to the
     * details area if required.
     * 
     * @param top
     *            the parent <code>Composite</code>
     * @return the <code>Composite</code> that is drawn in details pane.
     */
    protected Composite createDropDownTextArea(Composite top) {

        // create the top level composite for the dialog area.
        Composite parent = new Composite(top, SWT.NONE);

        GridLayout layout = new GridLayout();
        parent.setLayout(layout);
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));

        // The error message table creation
        final Table errTable = new Table(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        errTable.setLinesVisible(true);
        errTable.setHeaderVisible(true);

        TableColumn fileCol = new TableColumn(errTable, SWT.LEFT);
        fileCol.setText(Messages.getString("FILE")); //$NON-NLS-1$
        fileCol.setWidth(150);

        TableColumn sevCol = new TableColumn(errTable, SWT.LEFT);
        sevCol.setText(Messages.getString("SEVERITY")); //$NON-NLS-1$
        sevCol.setWidth(50);

        TableColumn lineCol = new TableColumn(errTable, SWT.LEFT);
        lineCol.setText(Messages.getString("LINE")); //$NON-NLS-1$
        lineCol.setWidth(30);

        TableColumn msgCol = new TableColumn(errTable, SWT.LEFT);
        msgCol.setText(Messages.getString("MESSAGE")); //$NON-NLS-1$
        // The message column is much wider than the others, so long messages are read with the
        // table's horizontal scroll bar.
        msgCol.setWidth(1000);

        // Fill in the table
        String[] errMsg;
        // Each entry must hold at least four strings in the order file, severity, line, message. A
        // shorter array throws ArrayIndexOutOfBoundsException, and extra elements are ignored.
        for (int i = 0; i < errorMessages.size(); i++) {
            errMsg = errorMessages.get(i);
            TableItem item = new TableItem(errTable, SWT.NONE);
            item.setText(new String[] { errMsg[0], errMsg[1], errMsg[2], errMsg[3] });
        }

        GridData data = new GridData(GridData.FILL_BOTH);
        errTable.setLayoutData(data);

        return parent;
    }

    /**
     * Toggle the visibility of the detailed area.
     */
    private void toggleDetailsArea() {
        // save the original dialog size and new button text for later
        Point windowSize = getShell().getSize();
        // The preferred height is measured before the details area is added or removed, so the
        // later difference covers only that area.
        Point oldSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

        String buttonLabel = null;

        if (detailsComposite != null) {
            // show text
            detailsComposite.dispose();
            detailsComposite = null;
            buttonLabel = IDialogConstants.SHOW_DETAILS_LABEL;
        } else {
            // show details
            detailsComposite = createDropDownTextArea((Composite) getContents());
            buttonLabel = IDialogConstants.HIDE_DETAILS_LABEL;
        }

        // set the button text
        detailsButton.setText(buttonLabel);

        // The new widgets get the dialog font before measuring; otherwise the computed height
        // would not match what is drawn.
        applyDialogFont(getContents());

        // calculate the new size of the dialog
        Point newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Only the height changes. For example, a 400x200 window whose contents grow from 150 to
        // 310 becomes 400x360, and hiding the details reverses this.
        getShell().setSize(new Point(windowSize.x, windowSize.y + (newSize.y - oldSize.y)));
    }
}
