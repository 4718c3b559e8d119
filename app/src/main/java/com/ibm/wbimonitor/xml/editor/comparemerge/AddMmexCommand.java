package com.ibm.wbimonitor.xml.editor.comparemerge;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * Tweak EMF AddCommand for MMEX files.
 */
public class AddMmexCommand extends AddCommand {

	public AddMmexCommand(EObject eObject, EStructuralFeature feature, Object value) {
		// A null domain is fine because prepare below never consults it.
		super(null, eObject, feature, value);
	}

	/**
	 * Requires an owner and does not consult the editing domain.
	 * 
	 * @see org.eclipse.emf.edit.command.AddCommand#prepare()
	 */
	protected boolean prepare() {
		return ownerList != null &&
		       collection != null &&
		       !collection.isEmpty() &&
		       owner != null;
	}
}
