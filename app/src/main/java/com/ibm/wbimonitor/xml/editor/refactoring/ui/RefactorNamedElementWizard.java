package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.CreateChangeOperation;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.ltk.internal.ui.refactoring.InternalAPI;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.custom.BusyIndicator;

/**
 * The outer wizard. Manages the user input pages and the Refactoring summary
 * page. Also manages the models work with input from the user to produce the
 * change objects.
 * 
 * 
 */
public class RefactorNamedElementWizard extends RefactoringWizard {

    public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; 
    private ModelAccessor modelAccessor = null;
    private RefactorNamedElementIdPage elementPage = null;

    /**
     * Ctor
     * 
     * @param refactoring
     */
    public RefactorNamedElementWizard(Refactoring refactoring,
            ModelAccessor modelAccessor, RefactorNamedElementIdPage elementPage) {
        // Wizard-based mode shows the user input pages before the preview.
        super(refactoring, RefactoringWizard.WIZARD_BASED_USER_INTERFACE);
        this.modelAccessor = modelAccessor;
        this.elementPage = elementPage;
        // The page needs the accessor to build its set commands in getModifyCommand.
        this.elementPage.setModelAccessor(modelAccessor);
    }

    /**
     * Add the user input pages
     * 
     * @see org.eclipse.ltk.ui.refactoring.RefactoringWizard#addUserInputPages()
     */
    protected void addUserInputPages() {

        RefactorIdProcessor processor = (RefactorIdProcessor) ((RenameRefactoring) getRefactoring())
                .getProcessor();
        NamedElementType element = processor.getElement();
        String newId = processor.getNewId();
        boolean updateReferences = ((RefactorIdProcessor) ((RenameRefactoring) getRefactoring())
                .getProcessor()).getUpdateReferences();

        addPage(elementPage);

    }

    /**
     * Will perform the refactoring
     */
    public boolean performFinish() {
        // Show the progress
        BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

            public void run() {
                // We will accumulate each change command in a compound command
                // so they can be undone
                // in one.
                CompoundCommand command = new CompoundCommand();

                // Must come before the commands are built, because it creates the change when the
                // preview never did.
                Change changeObject = getChangeObject();
                
                // Process the change from the refactoring
                getRefactorIdCommand(command, changeObject);
                
                // If there are changes to the name and descrition update them
                // as well
                Command detailsCommand = getDetailsPageCommand();
                // The details edits are appended after the id change commands, so both undo as one
                // step.
                if (detailsCommand != null) {
                    command.append(detailsCommand);
                }

                // Execute the changes
                modelAccessor.execute(command);
                // All changes done
                if (getChange() != null) {                    
                    // The change is disposed only after its commands have run.
                    getChange().dispose();
                }
            }
        });
        // Finish always closes the wizard; no path returns false.
        return true;
    }

    // Returns the change of this refactoring. If none has been created yet
    // and the id was changed, the change is created here.
    private Change getChangeObject() {
        RefactorIdProcessor processor = (RefactorIdProcessor) ((RenameRefactoring) getRefactoring())
                .getProcessor();
        NamedElementType element = processor.getElement();
        String newId = processor.getNewId();

        Change _changes = super.getChange();
        // A change is created here only when none exists yet and the id really changed. Name or
        // description edits alone need none. Final conditions are checked, and creation stops only
        // at FATAL severity.
        if (_changes == null && !element.getId().equals(newId)) {
            _changes = internalCreateChange(
                    InternalAPI.INSTANCE,
                    new CreateChangeOperation(
                            new CheckConditionsOperation(getRefactoring(),
                                    CheckConditionsOperation.FINAL_CONDITIONS),
                            RefactoringStatus.FATAL), true);
        }
        return _changes;
    }

    private RefactorIdProcessor getRefactorProcessor() {
        RefactorIdProcessor processor = (RefactorIdProcessor) ((RenameRefactoring) getRefactoring())
                .getProcessor();
        return processor;
    }

    /**
     * Process the change params, this is built up in the elementPage by the
     * user entering control and calling setNewId and the createChangeObject
     * process.
     * <p>
     * We create the appropriate commands that can be undone.
     * 
     * @param command
     *            - place to append the models command
     * @param change
     *            - the change object from the refactoring code
     * @return command
     */
    private Command getRefactorIdCommand(CompoundCommand command,
            Change change) {

        // Disabled changes, such as ones unchecked in the preview, produce no command.
        if (change instanceof EObjectChange && change.isEnabled()) {
            EObjectChange changeObject = (EObjectChange) change;
            EStructuralFeature feature = changeObject.getFeature();
            // Type 1 becomes an add, 2 a set and 3 a remove on the feature of the modified
            // element. Other types are ignored.
            switch (changeObject.getType()) {
            case 1:
                command.append(modelAccessor.getAddCommand(feature, changeObject
                        .getModifiedElement(), changeObject.getValue()));
                break;
            case 2:
                command.append(modelAccessor.getSetCommand(feature, changeObject
                        .getModifiedElement(), changeObject.getValue()));
                break;
            case 3:
                command.append(modelAccessor.getRemoveCommand(feature, changeObject
                        .getModifiedElement(), changeObject.getValue()));
                break;
            default:
                break;
            }

        } else if (change instanceof CompositeChange) {
            CompositeChange changeObject = (CompositeChange) change;
            // Composite changes are walked depth first, which keeps the child order in the
            // compound command.
            for (int i = 0; i < changeObject.getChildren().length; i++) {
                getRefactorIdCommand(command, changeObject.getChildren()[i]);
            }
        }

        return command;
    }

    /**
     * Gets a command from the User Input page if the name and or Description
     * have changed.
     * 
     * @return command or null
     */
    private Command getDetailsPageCommand() {
        // Looked up by the name given in the page constructor.
        IWizardPage page = getPage("Element Details Page"); //$NON-NLS-1$
        if (page instanceof RefactorNamedElementIdPage) {
            return ((RefactorNamedElementIdPage) page).getModifyCommand();
        }
        return null;
    }
    
    public String getWindowTitle() {
        // Requires the page to have been built with non-null DialogMessages.
        return elementPage.dialogMessages.getMessage(DialogMessages.title);
    }
}
