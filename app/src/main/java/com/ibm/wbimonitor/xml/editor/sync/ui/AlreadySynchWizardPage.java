/*
 * Wizard page that tells the user a synchronized monitor model had no changes: an information icon
 * beside a wrapped message naming the model. The constructor stores the name and marks the page
 * incomplete. createControl builds the widgets and only then marks the page complete. getNextPage
 * returning null makes this the last page of the wizard.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.text.MessageFormat;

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

/**
 * This wizard page is shown if no changes were found when the monitor model was
 * synchronized.
 */
public class AlreadySynchWizardPage extends WizardPage {
	
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$
	
	/**
	 * Model name inserted into the message. The constructor copies its argument as given, and
	 * createControl leaves out the message label when the name is null.
	 */
	protected String fMMName = "";

	public AlreadySynchWizardPage( String mmName ) {
		super( "AlreadySynchWizardPage" ); //$NON-NLS-1$
		setTitle(Messages.getString("Synchronization.AlreadySynchPage.Heading")); //$NON-NLS-1$
		setDescription(Messages.getString("Synchronization.NoVisibleChangePage.Description")); //$NON-NLS-1$
		fMMName = mmName;
		// The page stays incomplete until createControl has built it, so the wizard cannot finish
		// before the page exists.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		// Composite for this wizard page
		Composite composite = new Composite( parent, SWT.NONE );
		// Two columns: the icon goes in the first and the message in the second. If no system icon
		// is returned, the message label takes the first cell instead.
		GridLayout layout = new GridLayout( 2, false );
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		composite.setLayoutData(gd);		
		// Information icon
		Image i = Display.getCurrent().getSystemImage(SWT.ICON_INFORMATION);
		if( i!= null ) {
			Label iconLabel = new Label( composite, SWT.NONE );
			// Sets the image background to the label's colour so transparent pixels of the icon
			// blend with the label.
			i.setBackground( iconLabel.getBackground() );
			iconLabel.setImage( i );
			// The label shows only an image, so this gives screen readers a name for it.
			addAccessibleListeners(iconLabel, i);
			GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING)	.applyTo(iconLabel);
		}	
		
		if( fMMName != null ) {
			Label aText = new Label( composite, SWT.WRAP );
			// MessageFormat substitutes fMMName into the localized pattern as argument 0.
			String message = MessageFormat.format( Messages.getString("Syncnronization.MonitorModelSynchronizedDialogText"), fMMName ); //$NON-NLS-1$
			aText.setText( message );
			// The width hint of 300 dialog units sets the width at which SWT.WRAP breaks the text.
			// Without it the label would ask for one long line.
			GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, true).hint( convertHorizontalDLUsToPixels(300),SWT.DEFAULT).applyTo(aText);
		}
		// Set this composite to be the wizard page control
		setControl(composite);
		//page is always complete
		setPageComplete(true);
		//set up help context
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.synchronize_alreadyhelpid"); //$NON-NLS-1$
	}
	
	
	/**
	 * The accessible name comes from the JFace resource string keyed "info". When that lookup
	 * gives null, the event's result is left unchanged.
	 */
	private void addAccessibleListeners(final Label iconLabel, Image aImage) {
		iconLabel.getAccessible().addAccessibleListener(new AccessibleAdapter() {
            public void getName(AccessibleEvent e) {
                final String aName = JFaceResources.getString("info"); //$NON-NLS-1$
                if (aName == null) return;
                e.result = aName;
            }
        });
	}

	/**
	 * No subsequent page exists for this wizard page
	 */
	public IWizardPage getNextPage() {
		return null;
	}

}
