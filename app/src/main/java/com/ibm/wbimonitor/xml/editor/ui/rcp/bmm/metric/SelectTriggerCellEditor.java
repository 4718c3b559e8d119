/*
 * Edits a value map's trigger in a table cell by opening a trigger selection dialog.
 * updateContents() prepares the dialog state for the current map: it hides the triggers used by
 * the metric's other maps, preselects the map's own trigger and shows its display name in the cell
 * label. openDialogBox() then finds a context, hands that state, the model accessor, the parent
 * section and the dialog messages to SelectTriggerDialog, and returns the chosen element.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

public class SelectTriggerCellEditor extends SelectElementCellEditor {
	
    public static final String COPYRIGHT = 
    	"(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
	
	public  SelectTriggerCellEditor(BeFormToolkit formToolkit, Table table, int element_Type )
	{
	super(formToolkit, table, element_Type);
	}	
	
	public  SelectTriggerCellEditor(BeFormToolkit formToolkit, Table table, int element_Type, boolean singleElementSelection )
	{
	super(formToolkit, table, element_Type, singleElementSelection);
	}
	
	public SelectTriggerCellEditor(BeFormToolkit formToolkit, Table table,
			int[] elementTypes, boolean singleElementSelection)
	{
		super(formToolkit, table, elementTypes, singleElementSelection);
	}	

	// Without a context set, look for one in the value or among its containers.
	protected Object openDialogBox(Control cellEditorWindow)
	{

		// A context set by the owning section takes priority; the search below runs only when none
		// is set and the cell has a value.
		ContextType ct = getContext();
		if ( ct == null && getValue() != null ) {

			Object value = getValue();
			if ( value instanceof ContextType )
				ct = (ContextType)value;
		    else if ( value instanceof EObject ) {
				EObject eObj = (EObject)getValue();
			    // The walk stops at the first ContextType ancestor; if it reaches the root without
			    // finding one, ct stays null.
			    eObj = eObj.eContainer();
				while ( (eObj != null) && ! (eObj instanceof ContextType) ) {
					eObj = eObj.eContainer();
				}
				if ( eObj instanceof ContextType )
					ct = (ContextType)eObj;
			}
			
		}
		
		// Without a context no dialog opens, and the method returns null.
		if ( ct != null ) {

			SelectTriggerDialog dialog = new SelectTriggerDialog(
				cellEditorWindow.getShell(), 
				getToolkit(), 
				ct, 
				getElementType(), 
				false); 
			
	     	dialog.setPreSelectedItems(getSelectedItems());
			// The dialog gets its own copy of the hidden elements, so changes it makes to that
			// list don't reach this editor's list.
			dialog.setHiddenElements(new ArrayList<EObject>(getHiddenElements()));
	     	dialog.setModelAccessor(getModelAccessor());
	     	dialog.setParentSection(getParentSection());
	     	dialog.setDialogMessages(dialogMessages);
	
	    	int returnStatus = dialog.open();
	    	// Only OK returns a selection; cancel or close falls through to null.
	    	if(returnStatus == Window.OK)
	    	{
				return dialog.getSelectedElement();
	    	}
		}	
		
		return null;
	}


	/**
	 * Example: a metric has map A on trigger T1, map B on T2 and map C with no trigger. Editing B
	 * hides T1, preselects T2 and labels the cell with T2's display name. Editing C hides T1 and
	 * T2 and leaves the label empty.
	 */
	@Override
	protected void updateContents(Object value)
	{
		String selectedItemName = null; 
		List<EObject> hiddenElements = new ArrayList<EObject>();
		if(value != null)
        {
        	if(value instanceof MapType)
        	{                                   
        		EObject mObj = ((EObject)value).eContainer();

        		if( mObj instanceof MetricType){
	        		// The triggers of the other maps in the metric are hidden. This
	        		// map's own trigger stays available and is preselected below.
	        		Iterator<?> iter = ((MetricType)mObj).getMap().iterator();
	
	        		// Triggers already used by other maps are hidden from the selection
	        		while (iter.hasNext())
	        		{                         
	        			MapType qm = (MapType)iter.next();
	        			ReferenceType trigRef = qm.getTrigger();
	        			// The identity comparison skips the map being edited, so its own trigger
	        			// is never hidden.
	        			if((qm != value) && (trigRef != null) &&
        					(trigRef.getRef() != null) &&
        					(trigRef.getRefObject() instanceof TriggerType)){
        					hiddenElements.add((TriggerType) trigRef.getRefObject());
	        			}          
	        		}//while  
	        		// This name is set whenever the trigger resolves to any object; the check
	        		// below either overrides it or leaves the selection null.
	        		if(((MapType)value).getTrigger() != null && ((MapType)value).getTrigger().getRefObject() != null)
	        			selectedItemName = ((MapType)value).getTrigger().getRefObject().getDisplayName();
	        		setHiddenElements(hiddenElements);
        		}
        		// Preselection needs a trigger whose ref is set and resolves to a TriggerType;
        		// otherwise the selection is cleared.
        		if( ((MapType)value).getTrigger() != null &&
        			((MapType)value).getTrigger().getRef() != null && 
        			((MapType)value).getTrigger().getRefObject() instanceof TriggerType)
        		{
            		setSelectedItems(((MapType)value).getTrigger().getRefObject());
            		selectedItemName = ((MapType)value).getTrigger().getRefObject().getDisplayName();
        		}
        		else
        			setSelectedItems(null);
        	}
        }
        else
        {
        	setSelectedItems(null);
        }

		// An empty label is shown when no trigger name was found, including when the value is
		// null.
		if (selectedItemName == null) selectedItemName = ""; //$NON-NLS-1$
        getDefaultLabel().setText(selectedItemName); 
	}

}
