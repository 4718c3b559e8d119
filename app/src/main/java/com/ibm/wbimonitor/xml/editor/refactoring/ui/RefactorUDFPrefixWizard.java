package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.core.refactoring.RefactorNamespacePrefixProcessor;
import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;

import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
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
 * Wizard that applies a namespace prefix rename and replaces the monitor's XPath function imports,
 * both through one compound command.
 */
public class RefactorUDFPrefixWizard extends RefactoringWizard {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	private ModelAccessor modelAccessor = null;
	private RefactorUDFInputPage udfInputPage = null;	
	private DialogMessages dialogMessages = null;
	
	/**
	 * This is the list of elements that the user has selected in the wizard.
	 */
	private Object[] selectedElements = null;
	
	/**
	 * Creates a new RefactoringWizard.
	 * 
	 * @param refactoring the refactoring this wizard is managing
	 * @param toolkit the toolkit to be used within the wizard
	 * @param dm the dialog messages to be used within the wizard
	 */
	public RefactorUDFPrefixWizard(Refactoring refactoring, ModelAccessor modelAccessor, 
			BeFormToolkit toolkit, DialogMessages dm) {		
		super(refactoring, RefactoringWizard.WIZARD_BASED_USER_INTERFACE);
		this.modelAccessor = modelAccessor;
		this.dialogMessages = dm;		
		this.udfInputPage = new RefactorUDFInputPage(toolkit, dm);		
		this.udfInputPage.setModelAccessor(modelAccessor);
		// The model accessor must also implement IContentProvider and ILabelProvider, otherwise
		// these casts throw ClassCastException.
		this.udfInputPage.setContentProvider((IContentProvider)modelAccessor);
		this.udfInputPage.setLabelProvider((ILabelProvider)modelAccessor);
	}

	/**
	 * Adds the required pages to the wizard.
	 */
	protected void addUserInputPages() {
		addPage(udfInputPage);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean needsProgressMonitor() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {    
		//--------------------------------------------------------------------------------------------
		// 		Remember the elements checked on the input page so the UDF settings
		//      can be updated from them.
		//--------------------------------------------------------------------------------------------
		setSelectedElements(udfInputPage.getCheckedElements());
		
		// Apply the refactoring
		BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {
			public void run() {		
				
				// The prefix change and the UDF update go into one compound command, so they are
				// executed together through the model accessor.
				CompoundCommand compoundCmd = new CompoundCommand();
		    	// refactor the namespace prefix
				getRefactorNamespacePrefixCommand(compoundCmd, getChangeObject());
				// Update the UDF Settings
				getUpdateUDFCommand(compoundCmd);
				// Execute all the commands in a single stack
				modelAccessor.execute(compoundCmd);
				// Release the change object
				if (getChange() != null) {
					// The change is disposed only after its commands have been built and executed,
					// since they are built from its data.
					getChange().dispose();
				}
		    }
		});
		// Always reports success, so the wizard closes even when no command was appended.
		return true;
	}
	
	private Change getChangeObject() {		
        // The refactoring must be a RenameRefactoring whose processor is a
        // RefactorNamespacePrefixProcessor, or these casts fail.
        RenameRefactoring renameRefactoring = (RenameRefactoring) getRefactoring();
        RefactorNamespacePrefixProcessor processor = (RefactorNamespacePrefixProcessor)renameRefactoring.getProcessor();
        processor.getElement();
        Change result = getChange();     
        // When no change exists yet, it is created here, with condition checking at FATAL
        // severity.
        if (result == null){
			result = super.internalCreateChange(
					InternalAPI.INSTANCE,
					new CreateChangeOperation(new CheckConditionsOperation(getRefactoring(),
							RefactoringStatus.FATAL), RefactoringStatus.FATAL), true);
			
        }		
        return result;
    }	
	
	private RefactorNamespacePrefixProcessor getRefactorProcessor() {
		RenameRefactoring renameRefactoring = (RenameRefactoring) getRefactoring();
		RefactorNamespacePrefixProcessor processor = (RefactorNamespacePrefixProcessor) renameRefactoring.getProcessor();
		return processor;		
	}

	
	/**
	 * Walks the change tree and appends model commands to compoundCmd. The same compoundCmd is
	 * always returned, so callers can ignore the return value.
	 */
	private Command getRefactorNamespacePrefixCommand(CompoundCommand compoundCmd, Change changeObject) {

    	if (changeObject instanceof RenamePrefixChange && changeObject.isEnabled()){
    		EReference ref = MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
			DocumentRoot doc = ((RenamePrefixChange)changeObject).getDocumentRoot();
			Map.Entry oldDocMapEntry = ((RenamePrefixChange)changeObject).getOldValue();
			Map.Entry newDocMapEntry = ((RenamePrefixChange)changeObject).getNewValue();

			// remove the old entry
			Command removeCmd = modelAccessor.getRemoveCommand(ref, doc, oldDocMapEntry);
			// The old entry is removed before the new one is added, so the prefix map entry is
			// replaced.
			compoundCmd.append(removeCmd);
			
			// Add a new entry 
			Command addCmd = modelAccessor.getAddCommand(ref, doc, newDocMapEntry);
			compoundCmd.append(addCmd);
			
		} else if (changeObject instanceof EObjectChange && changeObject.isEnabled()){			
			// Perform the model property change
			EObjectChange eObjectChange = (EObjectChange) changeObject;			
			EStructuralFeature feature = eObjectChange.getFeature();
			
			// Type codes are 1 add, 2 set and 3 remove. Any other value appends nothing.
			switch (eObjectChange.getType()) {
			case 3: // remove
				Command removeCmd = modelAccessor.getRemoveCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue());
				compoundCmd.append(removeCmd);
				break;
			case 1: // add
				Command addCmd = modelAccessor.getAddCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue());
				compoundCmd.append(addCmd);
				break;
			case 2: // set
				Command setCmd = modelAccessor.getSetCommand(feature, eObjectChange.getModifiedElement(), eObjectChange.getValue());
				compoundCmd.append(setCmd);
				break;
			}
		} else if (changeObject instanceof CompositeChange){
			// Children are visited in order and recursively, so nested composites are flattened
			// into the same compound command.
			Change[] allChanges = ((CompositeChange) changeObject).getChildren();
			for (int i = 0; i < allChanges.length; i++){
				getRefactorNamespacePrefixCommand(compoundCmd, allChanges[i]);
			}
			return compoundCmd;
		}

    	return compoundCmd;	
	}

	/**
	 * Appends a command that replaces the monitor's XPath functions with
	 * the selected imports.
	 * @param compoundCmd the command to append to
	 */
	private Command getUpdateUDFCommand(CompoundCommand compoundCmd) {
		//create a xpath function type.
		XPathFunctionsType xPathFuncType = MmFactory.eINSTANCE.createXPathFunctionsType();
		// get the udf elements list.
		Object[] selectedObjects = this.getSelectedElements();		
		// selectedElements must be set first, as performFinish does, or this loop throws
		// NullPointerException. Entries that are not ImportType are skipped.
		for (Object selectedObject : selectedObjects){
			if (selectedObject instanceof ImportType){
				String namespace = ((ImportType)selectedObject).getNamespace();
				// Only the namespace is copied into a new ImportType. Adding the selected object
				// itself to another containment list would detach it from its current EMF
				// container.
				ImportType importType = MmFactory.eINSTANCE.createImportType();
				importType.setNamespace(namespace);
				xPathFuncType.getImport().add(importType);
			}
		}

		// The set replaces the monitor's whole XPath functions element. An empty selection leaves
		// an XPathFunctionsType with no imports.
		EReference ref = MmPackage.eINSTANCE.getMonitorType_XpathFunctions();			
		EObject doc = modelAccessor.getEditingDomain().getDocumentRoot().getMonitor();      
		Command setCmd = modelAccessor.getSetCommand(ref, doc, xPathFuncType);
		compoundCmd.append(setCmd);
		return compoundCmd;						
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public String getWindowTitle() {
		return dialogMessages.getMessage(DialogMessages.title);
	}
	
	/**
	 * Returns the elements checked by the user on the input page in the 
	 * wizard. This is <code>null</code> until the wizard has been finished.
	 * @return the elements checked by the user in the UI
	 */
	public Object[] getSelectedElements() {
		return selectedElements;
	}
	
	/**
	 * Sets the elements checked by the user on the input page in the 
	 * wizard.
	 * @param selectedElements the elements checked by the user in the UI
	 */
	public void setSelectedElements(Object[] selectedElements) {
		this.selectedElements = selectedElements;
	}	
	
	public boolean canFinish() {
		
		// Finish is enabled only when the input page is complete and marked dirty.
		if(this.udfInputPage.isPageComplete() && udfInputPage.isDirtyFlag()){
			return true;
		}
		return false;
	}	
}
