/*
 * Wizard that asks for the new prefix on a single input page and, on finish, applies the
 * refactoring's change tree to the model as one compound command. getRefactorCommand walks the
 * tree recursively. It turns a prefix rename into a remove and an add on the document root's
 * prefix map, and turns each EObjectChange into an add, set or remove command according to its
 * type code. setModelAccessor must be called before finishing, since every command is built and
 * executed through that accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.core.refactoring.change.EObjectChange;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamespacePrefixModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.CreateChangeOperation;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.internal.ui.refactoring.InternalAPI;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.custom.BusyIndicator;

public class NamespacePrefixRefactoringWizard extends RefactoringWizard {

	private MMEEditingDomain editingDomain;
	private String origPrefix;
	private String namespace;
	private NamespacePrefixInputPage namespacePrefixInputPage;
	private NamespacePrefixModelAccessor modelAccessor;
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	
	/**
	 * oldPrefix and namespace identify the mapping being renamed and are passed on to the input
	 * page.
	 */
	public NamespacePrefixRefactoringWizard(Refactoring ref, int flags, MMEEditingDomain editingDomain, String oldPrefix, String namespace) {
		super(ref, flags);
		this.origPrefix = oldPrefix;
		this.namespace = namespace;
		this.editingDomain = editingDomain;
	}
	
	/**
	 * Add all user input wizard pages.
	 */
	protected void addUserInputPages() {
		setWindowTitle(Messages.getString("RefactoringNamespacePrefix.title"));
		setDefaultPageTitle(Messages.getString("RefactoringNamespacePrefix.header"));
		namespacePrefixInputPage = new NamespacePrefixInputPage("NamespacePrefixInputPage", editingDomain.getDocumentRoot(), origPrefix, namespace);
		addPage(namespacePrefixInputPage);
	}
	
	public NamespacePrefixRefactoringProcessor getProcessor() {
		return (NamespacePrefixRefactoringProcessor)
        ((BmeExplorerRefactoring)this.getRefactoring()).getProcessor();
	}
	
	/**
	 * Apply any changes that the wizard created.
	 */
	public boolean performFinish() {
		Runnable op = new Runnable() {
			
			/*
			 * Turn the change of this wizard into a command and execute it
			 * on the model.
			 */
			public void run() {
				CompoundCommand refactorCmd = new CompoundCommand();
				// getChange can be null when no preview was computed. In that case
				// getRefactorCommand checks final conditions and creates the change itself.
				getRefactorCommand(refactorCmd, getChange());
				
				// An empty command list, for example when every change was unchecked, is not
				// executed.
				if (!refactorCmd.getCommandList().isEmpty()) {
				    modelAccessor.execute(refactorCmd);
				}
				
				if (getChange() != null)
					getChange().dispose();				
			} 
		};
		
		// The command is built and run while the busy cursor is shown on the wizard's display.
		BusyIndicator.showWhile(getShell().getDisplay(), op); 
		
		// Returns true, so the wizard closes whether or not any command ran.
		return true;
	}	
	
	protected CompoundCommand getRefactorCommand(CompoundCommand refactorCmd, Change change) {
		if (change == null) {
	    	CheckConditionsOperation checkConditionsOp = new CheckConditionsOperation(getRefactoring(),CheckConditionsOperation.FINAL_CONDITIONS);
	        CreateChangeOperation changeOperation= new CreateChangeOperation(checkConditionsOp,
	            RefactoringStatus.FATAL);
	        change = internalCreateChange(InternalAPI.INSTANCE,changeOperation,true);
		}
		
		// Changes the user disabled in the preview are skipped. A prefix rename removes the old
		// map entry and then adds the entry the processor built for the new prefix.
		if (change instanceof RenamePrefixChange && change.isEnabled()) {
			RenamePrefixChange destChange = (RenamePrefixChange) change;
			EStructuralFeature feature = MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
			DocumentRoot object = destChange.getDocumentRoot();
			Map.Entry oldValue = destChange.getOldValue();
			Map.Entry newValue = destChange.getNewValue();
			refactorCmd.append(modelAccessor.getRemoveCommand(feature, object, oldValue));
			refactorCmd.append(modelAccessor.getAddCommand(feature, object, newValue));
		} else if (change instanceof EObjectChange && change.isEnabled()) {
			EObjectChange destChange = (EObjectChange) change;
			EStructuralFeature feature = destChange.getFeature();
			// 1 = create, 2 = update, 3 = delete
			switch (destChange.getType()) {
			// Any type code other than 1, 2 or 3 appends nothing.
			case 1: refactorCmd.append(modelAccessor.getAddCommand(feature
					, destChange.getModifiedElement()
					, destChange.getValue())); break;
			case 2: refactorCmd.append(modelAccessor.getSetCommand(feature
					, destChange.getModifiedElement()
					, destChange.getValue())); break;
			case 3: refactorCmd.append(modelAccessor.getRemoveCommand(feature
					, destChange.getModifiedElement()
					, destChange.getValue())); break;
			}
		} else if (change instanceof CompositeChange) {
			CompositeChange compositeChange = (CompositeChange) change;
			// Children are visited in order, so commands follow the order in which the processor
			// added the changes.
			for (int i=0; i < compositeChange.getChildren().length; i++) {
				getRefactorCommand(refactorCmd, ((CompositeChange)change).getChildren()[i]);
			}
			return refactorCmd;
		}
		return refactorCmd;
	}

	public void setModelAccessor(NamespacePrefixModelAccessor modelAccessor) {
		this.modelAccessor = modelAccessor;
	}
}
