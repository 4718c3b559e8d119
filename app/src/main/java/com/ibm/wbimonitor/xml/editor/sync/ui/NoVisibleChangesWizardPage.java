/*
 * Provides the wizard page shown when there are no visible changes to synchronize: a question
 * icon, a wrapped instruction line and a context help id. It is created incomplete, becomes
 * complete once createControl has built its widgets, and offers no next page.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class NoVisibleChangesWizardPage extends WizardPage {

    public static final String COPYRIGHT =
        "(C) Copyright Sample Vendor 2008."; //$NON-NLS-1$;


	/**
	 * Create the wizard page
	 */
	public NoVisibleChangesWizardPage() {
		super("NoVisibleChangesWizardPage");
		setTitle(Messages.getString("Synchronization.NoVisibleChangePage.Heading")); //$NON-NLS-1$
		setDescription(Messages.getString("Synchronization.NoVisibleChangePage.Description")); //$NON-NLS-1$
		// Stays incomplete until createControl sets it complete, so the wizard cannot finish
		// before the page is built.
		setPageComplete(false);
	}

	/**
	 * Create contents of the wizard page
	 * @param parent
	 */
	public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Two columns put the icon on the left and the text on the right; without an icon the text
        // takes the first cell.
        container.setLayout(new GridLayout(2, false));
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        layoutData.horizontalSpan = 2;
        // This replaces the layout data set two lines above, so only this span-2 FILL_BOTH data is
        // used.
        container.setLayoutData(layoutData);
        
        Image infoImage = Display.getCurrent().getSystemImage(SWT.ICON_QUESTION);
        if (infoImage != null){
        	Label imageLabel = new Label(container, SWT.NONE);
        	// An image's background colour is used for its transparent pixels, so this blends the
        	// icon into the label.
        	infoImage.setBackground(imageLabel.getBackground());
        	imageLabel.setImage(infoImage);
        	// The label shows only an image, so screen readers need a name supplied separately.
        	addAccessibleListeners(imageLabel, infoImage);
        	GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(imageLabel);
        }
        
        Label errorLabel = new Label(container, SWT.WRAP);
        errorLabel.setText(Messages.getString("Synchronization.NoVisibleChangePage.Instruction")); //$NON-NLS-1$
        // The width hint of 300 dialog units, converted to pixels with the dialog font, makes the
        // wrapped text break at that width rather than stretching the dialog.
        GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).hint(convertHorizontalDLUsToPixels(300), SWT.DEFAULT).applyTo(errorLabel);
		
		setControl(container);
		setPageComplete(true);
       
        PlatformUI.getWorkbench().getHelpSystem().
			setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.synchronize_notneededhelpid"); //$NON-NLS-1$
	}
	
	private void addAccessibleListeners(Label label, final Image image){
		label.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
            public void getName(AccessibleEvent e) {
				// Returns a static Jface string to read out a tooltip item containing an image.
				String imageDescription = JFaceResources.getString("question"); //$NON-NLS-1$
				// With no JFace string, the event's default result is left in place.
				if (imageDescription == null) return;
				e.result = imageDescription;
			}
		});
	}
	
	/**
	 * Returning null leaves this page with no following page.
	 */
	public IWizardPage getNextPage() {
		return null;	
	}
	
}
