/*
 * Collects one zip file path per application name. For each name it builds a row with a label, a
 * text field and a Browse button that opens a save dialog filtered to *.zip. The fields sit in
 * fMonInfoFileName at the same index as their name in fAppNames, and getInfoZipFileNames reads
 * them back. That method needs createControl to have run first, because until then the array is
 * null. The page is marked complete as soon as the controls exist, whether or not any path was
 * entered.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.List;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RequestMonInfoPage extends WizardPage {

    public static final String COPYRIGHT =
        "(C) Copyright Sample Vendor 2008, 2009."; //$NON-NLS-1$;

	protected Text[] fMonInfoFileName;
	protected String[] fAppNames;

	/**
	 * Create the wizard page
	 */
	public RequestMonInfoPage(String[] appNames) {
		super("RequestMonInfoPage");
		setTitle(Messages.getString("Synchronization.InfoPage.Heading")); //$NON-NLS-1$
		setDescription(Messages.getString("Synchronization.InfoPage.Description")); //$NON-NLS-1$
		fAppNames = appNames;
		setPageComplete(false);
	}
	
	/**
	 * Set isWid to false to show the non-WID description
	 * @param appNames
	 * @param isWid
	 */
	public RequestMonInfoPage(String[] appNames, boolean isWid) {
		super("RequestMonInfoPage");
		setTitle(Messages.getString("Synchronization.InfoPage.Heading")); //$NON-NLS-1$
		// isWid picks which description key is shown; the title is the same either way.
		if (isWid) {
			setDescription(Messages.getString("Synchronization.InfoPage.Description")); //$NON-NLS-1$
		} else {
			setDescription(Messages.getString("Synchronization.InfoPage.DescriptionNonWID")); //$NON-NLS-1$
		}
		fAppNames = appNames;
		setPageComplete(false);
	}

	/**
	 * Create contents of the wizard page
	 * @param parent
	 */
	public void createControl(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		top.setLayout(new GridLayout(1, false));
		
		Label label = new Label(top, SWT.NONE);
		label.setText(Messages.getString("Synchronization.InfoPage.Instruction")); //$NON-NLS-1$
		label.setLayoutData(new GridData(SWT.BEGINNING));
		
		Composite container = new Composite(top, SWT.NONE);
		{
			GridData layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.horizontalSpan = 3;
			container.setLayoutData(layoutData);
			// The three columns match the label, the text field and the button, so each loop pass
			// fills exactly one row.
			GridLayout layout = new GridLayout(3, false);
			layout.marginWidth = 0;
			container.setLayout(layout);
		}
		
		fMonInfoFileName = new Text[fAppNames.length];
		for (int i=0; i < fAppNames.length; i++) {
			// A final copy of i is needed because each Browse listener must remember its own row.
			final int index = i;
			String appName = fAppNames[i];
			
			label = new Label(container, SWT.NONE);
			label.setText(appName);
			label.setLayoutData(new GridData());
		
			fMonInfoFileName[i] = new Text(container, SWT.BORDER | SWT.SINGLE);
			fMonInfoFileName[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			fMonInfoFileName[i].addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
				}	
			});
		
			
			Button browseButton = new Button(container, SWT.NONE);
			browseButton.setText(Messages.getString("Synchronization.InfoPage.Browse")); //$NON-NLS-1$
			browseButton.setLayoutData(new GridData());
			browseButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					// SWT.SAVE lets the user type a name for a file that does not exist yet.
					FileDialog dialog = new FileDialog(getContainer().getShell(), SWT.SAVE);
					dialog.setFilterExtensions(new String[]{"*.zip"});
					dialog.setText(Messages.getString("Synchronization.InfoPage.Select")); //$NON-NLS-1$
					
					String currentFile = fMonInfoFileName[index].getText();
					// Only the backslash counts as a separator, so "C:\out\app.zip" yields
					// "C:\out" while a path with forward slashes is passed whole.
					int lastPathIndex = currentFile.lastIndexOf("\\");
					if(lastPathIndex != -1){
						currentFile = currentFile.substring(0, lastPathIndex);
					}
					
					dialog.setFilterPath(currentFile);
					
					String path = dialog.open();
					
					// open returns null on cancel, leaving the field unchanged.
					if(path != null)
						fMonInfoFileName[index].setText(path);
				}
			});
		}
			
		setControl(top);
		setPageComplete(true);
        PlatformUI.getWorkbench().getHelpSystem().
			setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.synchronize_locationhelpid"); //$NON-NLS-1$
	
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (getControl() != null) {
			getControl().setVisible(visible);
			if (getControl().getParent() != null){
				// The parent is made visible whether this page is being shown or hidden.
				getControl().getParent().setVisible(true);
			}
		}	
	}
	
	public List<String> getInfoZipFileNames(){
		List<String> infoFileNames = new Vector<String>(1);
		// Returns the entries in the same order as fAppNames, keeping empty strings for blank
		// fields.
		for(int i = 0; i < fMonInfoFileName.length; i++){
			if(fMonInfoFileName[i] != null){
				infoFileNames.add(fMonInfoFileName[i].getText());
			}
		}
		return infoFileNames;
	}
	
}
