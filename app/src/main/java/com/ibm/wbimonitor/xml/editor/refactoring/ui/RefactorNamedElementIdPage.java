/*
 * Wizard page of a rename refactoring on which the user edits the id of one named model element.
 * Each edit of the id field goes to the RefactorIdProcessor held by the RenameRefactoring, and is
 * then checked for byte length, NCName form and clashes with the ids of sibling elements.
 * isPageComplete runs that check again and also requires the id to differ from the starting one.
 * createControl must run before validation or isPageComplete, since both read the text field it
 * builds.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Name and ID edit page
 * 
 * 
 */
public class RefactorNamedElementIdPage extends UserInputWizardPage {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; 
	
	protected ModelAccessor modelAccessor = null;
	protected BeFormToolkit toolkit = null;
	
	protected Text newIdText = null;
	/**
	 * Id of the element when the page was built. The page cannot complete while the field still
	 * holds it, and the sibling clash check ignores it.
	 */
	protected String initialNewId = ""; //$NON-NLS-1$
	protected boolean initialUpdateReferences = true;
	protected DialogMessages dialogMessages = null;

	/**
	 * Ctor
	 * 
	 * @param toolkit
	 * @param dialogMessages
	 */
	public RefactorNamedElementIdPage(BeFormToolkit toolkit, DialogMessages dialogMessages) {
		super("Element Details Page"); //$NON-NLS-1$
		this.toolkit = toolkit;
		this.dialogMessages = dialogMessages;
	}

	/**
	 * Return a command to set the new id and update references
	 * 
	 * @return command or null
	 */
	public Command getModifyCommand() {
		return null;
		
	}

	/**
	 * Create the controls
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite main = toolkit.createComposite(parent, SWT.BORDER);

		// setup master layout
		GridLayout layout = new GridLayout();
		// Two columns place the id label and its text field side by side.
		layout.numColumns = 2;
		layout.marginHeight = 25;
		layout.marginWidth = 25;
		layout.verticalSpacing = 20;
		
		main.setLayout(layout);
		main.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createIdComposite(main);
		createComposite1(main);
		createComposite2(main);
		setControl(main);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.edit_id_helpid"); //$NON-NLS-1$
	}

	public void createIdComposite(Composite parent) {
		Object container = parent;

		toolkit.createLabel((Composite) container, Messages.getString("InfoSection.Id"));
		newIdText = toolkit.createText((Composite) container, "", SWT.BORDER); //$NON-NLS-1$
		final GridData gridData_1 = new GridData(GridData.FILL_HORIZONTAL);
		gridData_1.widthHint = 10;
		newIdText.setLayoutData(gridData_1);
		newIdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				// Text longer than 128 characters is not passed to the processor, so the processor
				// keeps the last shorter id; only the page state is updated. Validation counts
				// UTF-8 bytes instead, so 128 ASCII characters are passed on and still refused.
				if ( newIdText.getText().length() > 128)
					validatePage();
				else
				{
					setNewId(newIdText.getText());
      			    validatePage();
				}	
			}
		});
		NamedElementType element = getRefactorIdProcessor().getElement();
		initialNewId = element.getId() == null ? "" : element.getId(); //$NON-NLS-1$

        // setText fires the modify listener above, so the processor receives the starting id and
        // the page is validated once before it is shown.
        newIdText.setText(initialNewId);
        if(dialogMessages != null){
        	setTitle(dialogMessages.getMessage(DialogMessages.header));
        }        
		
	}

	/**
	 * Validate the id provided by the user.
	 */
	protected void validatePage() {
		// The page shows the message of the status. Whether Next or Finish is enabled comes from
		// isPageComplete, which validates again.
		setPageComplete(validateNewId(newIdText.getText()));
	}

	/**
	 * Immediately updates the refactoring processor with the new id that the
	 * user entered.
	 * 
	 * @param newId
	 *            - user entered new id value
	 */
	protected void setNewId(String newId) {
        // The id reaches the processor only when it is a RefactorIdProcessor; for any other type
        // the call does nothing.
        RefactoringProcessor processor = ((RenameRefactoring) getRefactoring()).getProcessor();
        if (processor instanceof RefactorIdProcessor) {
            ((RefactorIdProcessor)processor).setNewId(newId);
        }
	}
	
	protected void setUpdateReferences(boolean doUpdate) {
        RefactoringProcessor processor = ((RenameRefactoring) getRefactoring()).getProcessor();
        if (processor instanceof RefactorIdProcessor)
            ((RefactorIdProcessor)processor).setUpdateReferences(doUpdate);        
	}

	public void setModelAccessor(ModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}

	/**
	 * @return the modelAccessor
	 */
	public ModelAccessor getModelAccessor() {
		return modelAccessor;
	}

	/**
	 * validation when the user changes new id
	 * 
	 * @param newId
	 * @return the status of the user provided id
	 */
	protected RefactoringStatus validateNewId(String newId) {
		
		// Checks run in order and stop at the first hit: too many bytes is an error, an invalid
		// NCName is a warning, and a sibling with the same id is an error. An id that passes gets
		// an info status with the description message.
		RefactoringStatus status = new RefactoringStatus();
		byte[] id;
        try {
			// An id of 64 two-byte characters is 128 bytes and is refused. Java always provides
			// UTF-8, so the catch does not run in practice.
			id = newId.getBytes("UTF-8");
			if (id.length >= 128) {
				status.addError(Messages.getString("ErrorMessage_LongId"));
				return status;
			}
		} catch (UnsupportedEncodingException e1) {
			Logger.log(e1.getLocalizedMessage());
		}
		
		EObject container = getRefactorIdProcessor().getElement().eContainer();

		if (!NCNameConverter.isValidNCName(newId)) {
			status.addWarning(this.dialogMessages
					.getMessage(DialogMessages.err1));
			return status;
		}
		// Only siblings under the same container are compared, and an element with no container
		// skips this check.
		if (container != null) {
			Iterator itr = container.eContents().iterator();
			while (itr.hasNext()) {
				EObject element = (EObject) itr.next();

				if ((element instanceof NamedElementType)) {
					String id1 = ((NamedElementType) element).getId();
					// A match equal to the starting id is never reported, which lets the element's
					// own entry in the container pass.
					if (id1 != null && id1.equals(newId)
							&& !id1.equals(initialNewId)) {
						status.addError(this.dialogMessages
								.getMessage(DialogMessages.err2));
						return status;
					}
				}
			}
		}

		status.addInfo(this.dialogMessages.getMessage(DialogMessages.desc));
		return status;
	}

	/**
	 * Returns null when the refactoring uses another processor type.
	 */
	protected RefactorIdProcessor getRefactorIdProcessor() {
        RefactoringProcessor processor = ((RenameRefactoring) getRefactoring()).getProcessor();
        if (processor instanceof RefactorIdProcessor)
            return ((RefactorIdProcessor)processor);	
        return null;
	}

	/**
	 * Empty hooks that createControl calls after the id row, so a subclass can add more rows to
	 * the two-column layout.
	 */
	protected void createComposite1(Composite parent){}

	protected void createComposite2(Composite parent){}

	protected boolean isValidNCName(String newId) {
		return NCNameConverter.isValidNCName(newId);
	}

	/* Checks whether Next or Finish of the refactor wizard can be enabled.
	 * Based on the error added to the RefactoringStatus instance, validateNewId 
	 * decides whether next or finish should remain enabled or disabled
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		String newId = newIdText.getText();
		RefactoringStatus status = validateNewId(newId);
		int severityId = status.getSeverity();

		// RefactoringStatus uses 2 for warning and 3 for error, so an id that is not a valid
		// NCName also keeps the page incomplete. For example, with starting id a1, the field a2
		// with no clash completes the page, while a1 always returns false.
		if (!newId.equals(initialNewId) && severityId != 3 && severityId != 2) {
			return true;
		} 
	
		return false;
	}
}
