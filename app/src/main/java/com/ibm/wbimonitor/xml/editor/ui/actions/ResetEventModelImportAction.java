package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An action to reset the event model import for an Event Model.
 * 
 */
public class ResetEventModelImportAction extends ResetApplicationAction {
	public static final String COPYRIGHT = "Copyright Example Corporation 2010."; //$NON-NLS-1$

	/**
	 * Both fields are read at execute time rather than at construction, and fLocation is replaced
	 * there by its converted form.
	 */
	public String fLocation = null;
	public String fNamespace = null;
	
	/**
	 * Create the reset action for a particular event model.
	 * Allows passing the location and namespace whether or not setting a new value.
	 * 
	 * @param mmElement Event model element to be changed
	 * @param type The type of action to perform
	 * @param action The new value
	 * @param namespace The namespace of the import
	 * @param location The location of the import
	 */
	public ResetEventModelImportAction(EventModelType mmElement, int type, String action, String namespace, String location)
	{
		// The event model is both the monitored element and the action object. The old value is
		// always null, and the new value only feeds the description.
		super(mmElement, type, mmElement, null, action);
		fNamespace = namespace;
		fLocation = location;
	}

	@Override
	public boolean prepareAction() {
		String actionDescription = ""; //$NON-NLS-1$
		String newName = (String)getNewValue();
		
		switch (getActionType())
		{
		case 0: // add
			actionDescription = Messages.getString("ResetApplicationAction_AddEventModelImport", new String[] {newName}); //$NON-NLS-1$
			break;

		case 1: // remove
			// The remove description gets an empty argument instead of a name.
			actionDescription = Messages.getString("ResetApplicationAction_RemoveEventModelImport", new String[] {""}); //$NON-NLS-1$
			break;

		case 2: // modify
			actionDescription = Messages.getString("ResetApplicationAction_ModifyEventModelImport", new String[] {newName}); //$NON-NLS-1$
			break;

		default:
			// Do nothing
			break;
		}

		setDescription(actionDescription);
		return false;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		// Without a namespace or a location there is nothing to import.
		if (fNamespace == null && fLocation == null)
			return;
		
		// Conversion comes before the lookup, so matching and the new import both use the
		// converted location.
		if (fLocation != null)
			fLocation = ControllerHelper.convertLocation(fLocation);
		
		EventModelType mmElement = (EventModelType) getMonElement();

		// If the import already exists in the scope of this Event Model, do nothing
		ImportType existingImport = findMatchingEventImport(fNamespace, fLocation, mmElement);
		// A match needs both namespace and location equal, with null equal only to null. An import
		// that differs in either one is added.
		if (existingImport != null)
			return;
		
		ImportType eventImport = MmFactory.eINSTANCE.createImportType();
		if (fLocation != null)
			eventImport.setLocation(fLocation);
		if (fNamespace != null)
			eventImport.setNamespace(fNamespace);
		// Only non-null fields are set on the new import, which goes after the existing ones.
		mmElement.getImport().add(eventImport);
	}
	
	/*
	 * See if one of the existing imports has the same namespace and location.
	 */
	private ImportType findMatchingEventImport(String namespace, String location, EventModelType eventModel) {

		ImportType found = null;
		Iterator it = eventModel.getImport().iterator();
		while (found == null && it.hasNext()) {
			ImportType currentImport = (ImportType) it.next();
			
			if (isSame(currentImport.getNamespace(), namespace) &&
				isSame(location, currentImport.getLocation())) {
				found = currentImport;
			}
		}

		return found;
	}

	/*
	 * Compare the new value to the existing value.
	 * Return true, if they're the same, false if not.
	 */
	private boolean isSame(String string1, String string2) {

		// If they're both null they're the same...
		if (string1 == null && string2 == null)
			return true;

		// If both are non-null and equal - they're the same.
		if (string1 != null && string2 != null && string1.equals(string2))
			return true;

		// They're not the same
		return false;
	}

}
