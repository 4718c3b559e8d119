package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.resources.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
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
import org.eclipse.swt.widgets.Text;

/**
 * Displays a message about multiple model migrations
 */
public class MigrationMultipleDialog extends Dialog {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$


    /** The button used to display or hide the <code>detailsComposite</code>. */
    private Button detailsButton;

    /** The composite managed by this dialog. */
    private Composite detailsComposite;

    /** The message content. */
    private List<String> messages = new ArrayList<String>();

    private boolean needMigrate = false;

    private boolean containInvalid = false;

    /**
     * Presence is decided by null, not by size: an empty list still sets the flag. Only the
     * invalid paths add text to the details area.
     */
    public MigrationMultipleDialog(Shell shell, List toMigratePaths, List notValidPaths) {
        super(shell);
        if (toMigratePaths != null) {
            needMigrate = true;
        }
        if (notValidPaths != null) {
            containInvalid = true;
            // The header and each invalid path end with " \n", giving one path per line under the
            // header.
            String notValidStr = Messages.getString("MULTIPLE_MSG_INVALID") + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
            for (int i = 0; i < notValidPaths.size(); i++) {
                notValidStr = notValidStr + notValidPaths.get(i) + " \n"; //$NON-NLS-1$
            }
            messages.add(notValidStr);
        }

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

        // Create the ok, optional cancel and details button.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // Cancel is offered only when there are models to migrate, so OK and Cancel let the caller
        // proceed or stop.
        if (needMigrate) createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // Unlike the invalid-model dialog, Details is always created. Its text area may be empty
        // when no invalid paths were given.
        detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, IDialogConstants.SHOW_DETAILS_LABEL, false);
    }

    /**
     * @see Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int id) {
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
        gd.minimumHeight = 50;
        top.setLayoutData(gd);

        Label imageLabel = new Label(top, SWT.NONE);
        imageLabel.setAlignment(SWT.LEFT);

        // Icon and text are set only when invalid paths exist. With none, both labels stay blank.
        if (needMigrate && containInvalid) {
            imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_QUESTION));
        } else if (!needMigrate && containInvalid) {
            imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_INFORMATION));
        }
        imageLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        Label textLabel = new Label(top, SWT.WRAP);
        textLabel.setAlignment(SWT.LEFT);

        if (needMigrate && containInvalid) {
            textLabel.setText(Messages.getString("PROCEED_MIGRATE_WITH_INVALID")); //$NON-NLS-1$
        } else if (!needMigrate && containInvalid) {
            textLabel.setText(Messages.getString("MULTIPLE_INVALID"));
        }
        textLabel.setLayoutData(new GridData(GridData.FILL_BOTH));

        applyDialogFont(parent);
        return composite;
    }

    /**
     * Subclasses may override this method to contribute a error message area to the details area if required.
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

        Text text = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        text.setFont(parent.getFont());
        text.setEditable(false);
        text.setBackground(ColorConstants.white);

        StringBuffer buffer = new StringBuffer();
        // Each message is followed by another newline, which leaves a blank line between entries.
        for (int i = 0; i < messages.size(); i++) {
            buffer.append(messages.get(i));
            buffer.append("\n");//$NON-NLS-1$
        }

        text.setText(buffer.toString());
        GridData data = new GridData(GridData.FILL_BOTH);
        // The text area asks for five lines of height; more content scrolls.
        data.heightHint = text.getLineHeight() * 5;

        text.setLayoutData(data);

        return parent;
    }

    /**
     * Toggle the visibility of the detailed area.
     */
    private void toggleDetailsArea() {
        // save the original dialog size for later
        Point windowSize = getShell().getSize();
        // The height is measured before toggling so the shell grows or shrinks by exactly the
        // details area.
        Point oldSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);

        if (detailsComposite != null) {
            // show text
            detailsComposite.dispose();
            detailsComposite = null;
            detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
        } else {
            // show details
            detailsComposite = createDropDownTextArea((Composite) getContents());
            detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
        }

        applyDialogFont(getContents());

        // calculate the new size of the dialog
        Point newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Width is kept; height changes by the difference in preferred content height.
        getShell().setSize(new Point(windowSize.x, windowSize.y + (newSize.y - oldSize.y)));
    }
}
