/*
 * Builds the wizard fields for editing an element's display name and description and turns edits
 * into EMF set commands. createComposite1 creates both text boxes, seeds them from the element
 * with null read as "", and remembers those seeds; each keystroke calls validatePage.
 * getModifyCommand compares the current text with the seeds and returns a compound of set
 * commands, or null when nothing changed, and isPageComplete uses that result. createComposite1
 * has to run before getModifyCommand or the completion checks, because the text fields exist only
 * after it.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Name and description edit page
 */
public class RefactorNamedElementDetailsPage extends
		RefactorNamedElementIdPage {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007.";
	private Text nameText;
	private Text descriptionText;
	/**
	 * Values shown when the page was built. getModifyCommand compares against these, so they must
	 * be set before any edit is read.
	 */
	private String initialDesc;
	private String initialName;
	
	/**
	 * Ctor
	 * 
	 * @param toolkit
	 * @param dialogMessages
	 */
	public RefactorNamedElementDetailsPage(BeFormToolkit toolkit,
			DialogMessages dialogMessages) {
		super(toolkit,dialogMessages);
	}

	/**
	 * Return a command to set the new name and description.
	 * 
	 * @return command or null
	 */
	public Command getModifyCommand() {
		CompoundCommand command = new CompoundCommand();
		NamedElementType bean = getRefactorIdProcessor().getElement();

		String description = descriptionText.getText();
		String displayName = nameText.getText();

		// Each attribute gets its own set command, so editing only the description leaves the
		// display name untouched in the model.
		if (!description.equals(initialDesc)) {
			EAttribute source = MmPackage.eINSTANCE
					.getDescribableElementType_Description();
			command.append(getModelAccessor().getSetCommand(source, bean,
					description));
		}
		if (!displayName.equals(initialName)) {
			EAttribute source = MmPackage.eINSTANCE
					.getNamedElementType_DisplayName();
			command.append(getModelAccessor().getSetCommand(source, bean,
					displayName));
		}
		return command.getCommandList().isEmpty() ? null : command;
	}

	protected void createComposite1(Composite parent) {
		Object container = parent;

		toolkit.createLabel((Composite) container, Messages.getString("InfoSection.Name"));
		nameText = toolkit.createText((Composite) container, "", SWT.BORDER); //$NON-NLS-1$
		final GridData gridData_1 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData_1.widthHint = 10;
		nameText.setLayoutData(gridData_1);
		nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				validatePage();
			}
		});

		Label descLabel = toolkit.createLabel((Composite) container, Messages.getString("InfoSection.Desc")); //$NON-NLS-1$
		// Top vertical alignment keeps the label level with the first line of the multi-line
		// description box.
		descLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		descriptionText = toolkit.createText((Composite) container, "", SWT.BORDER |   //$NON-NLS-1$ 
				SWT.WRAP | SWT.MULTI);
		
		final GridData gridData2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// A 70-pixel height hint gives the wrapping description box room for several lines.
		gridData2.heightHint = 70;
		descriptionText.setLayoutData(gridData2);
		descriptionText.addModifyListener (new ModifyListener(){
			public void modifyText(ModifyEvent arg0) {
				validatePage();
			}
		});		
		NamedElementType element = getRefactorIdProcessor().getElement();
		initialName = element.getDisplayName() == null ? "" : element.getDisplayName(); //$NON-NLS-1$
		initialDesc = element.getDescription() == null ? "" : element.getDescription(); //$NON-NLS-1$

		nameText.setText(initialName);
		descriptionText.setText (initialDesc);
		
	}

	public boolean isPageComplete() {
		String newId = newIdText.getText();
		// When the inherited check passes, the page is complete. Otherwise it is complete only if
		// a name or description edit exists and the id text is a valid NCName, so a
		// description-only edit can still finish the wizard.
		if (!super.isPageComplete()
				&& (getModifyCommand() == null || !isValidNCName(newId))) {
			return false;
		}
		return true;
	}

	public boolean canFlipToNextPage() {
		String newId = newIdText.getText();
		// Moving on also needs a valid NCName that differs from the id the page started with, so
		// an unchanged id blocks the next page even when the name or description was edited.
		if (!super.canFlipToNextPage() || !isValidNCName(newId)
				|| initialNewId.equals(newId)) {
			return false;

		}
		return true;
	}
}
