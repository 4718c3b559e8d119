/*
 * Wraps EMF command creation and execution for one MMEEditingDomain. The get*Command methods only
 * build AddCommand, SetCommand or RemoveCommand instances, while the createAndExecute* methods
 * build one and pass it to execute, which runs it on the domain's command stack only when it can
 * execute. insert takes a compound command whose parts were already run with appendAndExecute and
 * hands a non-empty one to the MMECommandStack.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;

public class ModelAccessor {
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$
	
	private MMEEditingDomain editingDomain;

	public ModelAccessor(MMEEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

    public void createAndExecuteAddCommand(EStructuralFeature feature, Object object, Object value,
            int index) {
        Command cmd = getAddCommand(feature, object, value, index);

		execute(cmd);
	}
    
    public Command getAddCommand(EStructuralFeature feature, Object object, Object value,
            int index) {
		return AddCommand.create(editingDomain, object, feature, value, index);
	}

	public void createAndExecuteAddCommand(EStructuralFeature feature, Object object,
			Object value) {
		Command cmd = getAddCommand(feature, object, value);

		execute(cmd);
	}

	public Command getAddCommand(EStructuralFeature feature, Object object,
			Object value) {
		return AddCommand.create(editingDomain, object, feature, value);
	}

	public void createAndExecuteSetCommand(EStructuralFeature feature, Object object,
			Object value) {

		// Unlike the add and remove variants, a null feature or target is skipped instead of
		// reaching command creation.
		if (feature != null && object != null)
		{

			Command cmd = getSetCommand(feature, object, value);

			execute(cmd);
		}
	}

	public Command getSetCommand(EStructuralFeature feature, Object object, Object value) {
		// An unchanged value yields IdentityCommand instead of a real set. QName.equals compares
		// only namespace URI and local part, so the prefix is also compared: an old p:a and a new
		// q:a in the same namespace are equal, yet the prefixes differ, so a real SetCommand is
		// created.
		if (object instanceof EObject) {
			Object oldVal = ((EObject) object).eGet(feature);
			if (oldVal instanceof QName && value instanceof QName) {
				QName oldQName = (QName) oldVal;
				QName newQName = (QName) value;
				if (oldVal !=null && oldVal.equals(value) && oldQName.getPrefix()!=null && oldQName.getPrefix().equals(newQName.getPrefix())) {
					return IdentityCommand.INSTANCE;
				}
			} else if (oldVal != null && oldVal.equals(value)) {
				return IdentityCommand.INSTANCE;
			}
		}
		
		return SetCommand.create(editingDomain, object, feature, value);
	}

	public void createAndExecuteRemoveCommand(EStructuralFeature feature, Object object,
			Object value) {
		Command cmd = getRemoveCommand(feature, object, value);

		execute(cmd);
	}

	public Command getRemoveCommand(EStructuralFeature feature, Object object,
			Object value) {
		return RemoveCommand.create(editingDomain, object, feature, value);
	}

	public void execute(Command cmd) {
	    // A command that cannot execute is dropped without error, so callers get no signal that
	    // nothing changed.
	    if (cmd.canExecute()){
	        editingDomain.getCommandStack().execute(cmd);
	    }
	}

    public void insert(CompoundCommand cmd){
        // An empty compound is not recorded; a non-empty one needs the domain's stack to be an
        // MMECommandStack, or the cast fails.
        if (!cmd.getCommandList().isEmpty()){
            MMECommandStack stack = (MMECommandStack) editingDomain.getCommandStack();
            stack.insert(cmd);
        }
    }

	public MMEEditingDomain getEditingDomain() {
		return editingDomain;
	}

}
