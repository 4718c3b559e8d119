/*
 * Toggles whether one kind of element is hidden in the master tree. The kind is an int code that
 * is shared with the section's MasterTreeFilterSetting and with BeMasterTreeFilter. init picks the
 * menu label for the code and shows the filtered_out icon if that code is already filtered. run
 * flips the setting, then adds or removes the matching viewer filter, keeping the tree's expansion
 * state.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BeMasterTreeFilter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter action for a certain elements in the Monitor Model Editor (master tree).
 * 
 */
public class MasterTreeFilterAction extends AbstractMasterTreeAction {
public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$
	
	int elementType;
	ImageDescriptor image = EditorPlugin.getDefault().getImageDescriptor("filtered_out");//$NON-NLS-1$
	
	public MasterTreeFilterAction(BmMasterPartSection section,int type) {
		super(section, "", null);//$NON-NLS-1$
		init(type);		
	}

	private void init(int type) {
		elementType = type;
		// This reads the section's filter setting during construction, so the section must supply
		// one before the action is created. The icon is set only here and is not updated in run.
		if( getIsFiltered()){
			setImageDescriptor(image);
		}	
		String key = null;
		// A code without a case leaves key null, so the label stays the empty text passed to the
		// superclass.
		switch( elementType){
			case 5:
				key = "CreateBMMElementMenu.inboundEvent"; //$NON-NLS-1$
				break;			
			case 7:
				key = "CreateBMMElementMenu.kpi"; //$NON-NLS-1$
				break;
		
			case 0:
				key = "CreateBMMElementMenu.metric"; //$NON-NLS-1$
				break;
			case 6:
				key = "CreateBMMElementMenu.outboundEvent"; //$NON-NLS-1$
				break;
				
			case 4:
				key = "CreateBMMElementMenu.trigger"; //$NON-NLS-1$
				break;
			case 1:
				key = "CreateBMMElementMenu.key" ; //$NON-NLS-1$
				break;
			case 3:
				key = "CreateBMMElementMenu.stopwatch" ; //$NON-NLS-1$
				break;
				
			case 2:
				key =  "CreateBMMElementMenu.counter" ; //$NON-NLS-1$
				break;				
				
			case 9:
				key = "CreateBMMElementMenu.cube" ; //$NON-NLS-1$
				break;
				
			case 11:
				key = "CreateBMMElementMenu.dimension" ; //$NON-NLS-1$
				break;	
				
			case 21:
				key = "CreateBMMElementMenu.report" ; //$NON-NLS-1$
				break;
				
			case 10:
		    key = "CreateBMMElementMenu.measure" ; //$NON-NLS-1$						
				break;
			case 20:
				key = "CreateBMMElementMenu.eventpart" ; //$NON-NLS-1$
				break;
		
		}
		if (key != null) {
			setText(Messages.getString(key));
		}

	}

	private boolean getIsFiltered(){
		return getMasterSection().getFilterSetting().getIsFilter(elementType);
	}
	
	
	
	public void run() {

		// The setting is toggled first, so getIsFiltered below returns the new state. For example,
		// false becomes true, which adds a filter.
		getMasterSection().getFilterSetting().toggleFilter(elementType);
		
		TreeViewer viewer = getMasterSection().getTreeViewer();
		// The expanded nodes are captured before the filter change and refresh, then restored
		// afterwards, so toggling does not collapse the tree.
		Object[] expandedElements = viewer.getExpandedElements();

		if( !getIsFiltered()){
			ViewerFilter[] filters = viewer.getFilters();
			for( int i =0; i<filters.length; i++){
				// Only the first BeMasterTreeFilter with this element type is removed, because of
				// the break.
				if( filters[i] instanceof BeMasterTreeFilter && (( BeMasterTreeFilter)filters[i]).getElementType()==elementType){
					viewer.removeFilter(filters[i]);
					break;
				}
			}			
		}else{
			viewer.addFilter(new BeMasterTreeFilter(elementType));
		}

		viewer.refresh();
		viewer.setExpandedElements(expandedElements);

	}

}
