/*
 * Base accessor for one named model element. It keeps the element and editing domain, lets
 * listeners attach to the element, returns display name, id and description with null turned into
 * "", and changes them only through set commands. getColumnErrorMarker reads per-cell markers from
 * a table supplied by the caller.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;

public class NamedElementModelAccessor<T extends NamedElementType> extends ModelAccessor {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	private final MMEEditingDomain editingDomain;

	private final T element;

    public NamedElementModelAccessor(MMEEditingDomain aEditingDomain, T element){
    	super(aEditingDomain);
    	editingDomain = aEditingDomain;
    	this.element = element;
	}

	public void addListener(Adapter listener){
    	// The contains check means the same adapter is never attached twice.
    	if (!element.eAdapters().contains(listener)){
    		element.eAdapters().add(listener);
    	}
    }

	public T getElement() {
		return element;
	}

	public String getName() {
		String displayName = getElement().getDisplayName();

		return (displayName == null) ? "" : displayName;
	}

	public String getId() {
		String id = element.getId();

		return (id == null) ? "" : id;
	}

	public String getDescription() {
		String desc = getElement().getDescription();

		return (desc == null) ? "" : desc;
	}

	public void setName(String name){
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getNamedElementType_DisplayName(), element, name);
	}

	public void setId(String id){
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getNamedElementType_Id(), element, id);
	}

	public void setDescription(String description) {
		// An empty description is stored as null, which getDescription turns back into "", so an
		// empty entry and an unset value read the same.
		String d = (description.isEmpty()) ? null : description;

		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getDescribableElementType_Description(), element, d);
	}

	public void removeListener(Adapter listener) {
    	if (element.eAdapters().contains(listener)){
    		element.eAdapters().remove(listener);
    	}
	}

	@Override
	public MMEEditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * The table maps a row item to one marker per column. A missing row or a column past the end
	 * of its array gives 0; for example, a row with markers [2, 0] gives 0 for column 3.
	 */
	public int getColumnErrorMarker(Map<Object, int[]> table, Object rowItem, int column) {
    	if (table.containsKey(rowItem) && column < table.get(rowItem).length) {
    		return table.get(rowItem)[column];
    	}
    	return 0;
    }
}
