package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * Serves as accessor, table content provider, label provider and cell modifier for the triggers of
 * one counter or stopwatch metric. Each row pairs one trigger reference with its action code.
 */
public class TriggerActionModelAccessor extends NamedElementModelAccessor implements
		IStructuredContentProvider, ITableLabelProvider, ICellModifier {

	// copyright
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

	// The metric model 
	private BaseMetricType model;

	/**
	 * After refresh, at most one of counter and stopwatch is non-null, and that one picks the
	 * features and labels used below. If the metric is neither type, both stay null, and
	 * getFeature and getComboText return null.
	 */
	private CounterType counter;

	private StopwatchType stopwatch;
		
	private Adapter sectionListener;
	
	// The list of trigger actions
	private List incrementActions = new ArrayList();
	private List decrementActions = new ArrayList();
	private List resetActions = new ArrayList();

	
	// constants
	static final int INC_START = 0;
	/**
	 * DEC_STOP and RESET follow INC_START. These codes choose the model feature and the label, and
	 * the action column edits them as Integer values.
	 */
	static final int DEC_STOP = 1;
	static final int RESET = 2;
	
	// labels
	public static final String COUNTER_ADD1 = Messages.getString("CounterAction.addone"); //$NON-NLS-1$
	public static final String COUNTER_MINUS1 = Messages.getString("CounterAction.minusone"); //$NON-NLS-1$
	public static final String COUNTER_RESET = Messages.getString("CounterAction.reset"); //$NON-NLS-1$
	public static final String STOPWATCH_START = Messages.getString("StopwatchAction.start"); //$NON-NLS-1$
	public static final String STOPWATCH_STOP = Messages.getString("StopwatchAction.stop"); //$NON-NLS-1$
	public static final String STOPWATCH_RESET = Messages.getString("StopwatchAction.reset"); //$NON-NLS-1$

	public static final String TRIGGERCOL = Messages.getString("TriggeredActionColumn.Trigger"); //$NON-NLS-1$
	public static final String ACTIONCOL = Messages.getString("TriggeredActionColumn.Action"); //$NON-NLS-1$
	
	/**
	 * Creates a new accessor
	 * @param domain The editing domain 
	 * @param element
	 */
	public TriggerActionModelAccessor(MMEEditingDomain domain, NamedElementType element) {
		super(domain, element);
		model = (BaseMetricType)element;
		// refresh runs only here, so the three lists are snapshots of the references that exist at
		// construction.
		refresh();
	}

	/**
	 * The lists are cleared first so a repeated call does not duplicate rows. A counter's
	 * incremented, decremented and set-to-zero lists map to the same three lists as a stopwatch's
	 * started, stopped and reset lists.
	 */
	private void refresh() {
		// clear the lists
		incrementActions.clear();
		decrementActions.clear();
		resetActions.clear();
		// check if the meric is a counter or stopwatch
		if (model instanceof CounterType) {
			counter = (CounterType)model;
		
			// get the list of references 
			for (Iterator i = counter.getIncrementedWhen().iterator();i.hasNext();) {
				incrementActions.add(i.next());
			}
		
			for (Iterator i = counter.getDecrementedWhen().iterator();i.hasNext();) {
				decrementActions.add(i.next());
			}
	
			for (Iterator i = counter.getSetToZeroWhen().iterator();i.hasNext();) {
				resetActions.add(i.next());
			}
			
		} else if (model instanceof StopwatchType) {

			stopwatch = (StopwatchType)model;
			
			for (Iterator i = stopwatch.getStartedWhen().iterator();i.hasNext();) {
				incrementActions.add(i.next());
			}
		
			for (Iterator i = stopwatch.getStoppedWhen().iterator();i.hasNext();) {
				decrementActions.add(i.next());
			}
	
			for (Iterator i = stopwatch.getResetWhen().iterator();i.hasNext();) {
				resetActions.add(i.next());
			}
		}
		
	}

	/**
	 * Attaches the listener to the metric and to every reference currently in the three lists. The
	 * contains checks stop a repeated call from attaching it twice.
	 */
	public void addListener(Adapter listener) {
		sectionListener = listener;
		if (!model.eAdapters().contains(listener))
			model.eAdapters().add(listener);
		
		// The three lists are copied into one so that a single loop covers every reference.
		List temp = new ArrayList(incrementActions);
		temp.addAll(decrementActions);
		temp.addAll(resetActions);
		for (Iterator i = temp.iterator();i.hasNext();) {
			ReferenceType reference = (ReferenceType)i.next();
			if (! reference.eAdapters().contains(listener))
				reference.eAdapters().add(listener);
		}
	}

	/**
	 * Removing a listener that was never attached leaves the adapter lists unchanged.
	 */
	public void removeListener(Adapter listener) {
		model.eAdapters().remove(listener);
		List temp = new ArrayList(incrementActions);
		temp.addAll(decrementActions);
		temp.addAll(resetActions);
		
		for (Iterator i = temp.iterator();i.hasNext();) {
			ReferenceType reference = (ReferenceType)i.next();
			reference.eAdapters().remove(listener);
		}		
	}
	
    /**
     * Returns a feature of the reference type
     * @param actionType the action type of the reference
     * @return The feature, or null if no feature exists 
     */
    public EStructuralFeature getFeature(int actionType) {
    	// Stays null for a code other than the three constants, or when the metric is neither a
    	// counter nor a stopwatch.
    	EReference result = null;
    	if (counter != null) {
	    	switch (actionType) {
	    		case INC_START:
	    			result = MmPackage.eINSTANCE.getCounterType_IncrementedWhen();
	    			break;
	    		case DEC_STOP:
	    			result = MmPackage.eINSTANCE.getCounterType_DecrementedWhen();
	    			break;
	    		case RESET:
	    			result = MmPackage.eINSTANCE.getCounterType_SetToZeroWhen();
	    			break;
    		}
    	} else if (stopwatch != null) {
	    	switch (actionType) {
	    		case INC_START:
	    			result = MmPackage.eINSTANCE.getStopwatchType_StartedWhen();
	    			break;
	    		case DEC_STOP:
	    			result = MmPackage.eINSTANCE.getStopwatchType_StoppedWhen();
	    			break;
	    		case RESET:
	    			result = MmPackage.eINSTANCE.getStopwatchType_ResetWhen();
	    			break;
    		}    		
    	}
    	return result;
    }
	
	/**
	 * Adds a reference to the given object as a trigger for the given action type
	 * @param toSet The object to reference
	 * @param actionType The action type
	 */
	public void addTrigger(Object toSet, int actionType) {
		// get the EStructuralFeature to set
		EStructuralFeature sf = getFeature(actionType);
		// create the reference type and set the ref
		ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
		// The reference stores a path from this metric to the target, not the target itself. toSet
		// must be an EObject.
		refType.setRef(model.getPathToObject((EObject)toSet));
		
		// do the command
		createAndExecuteAddCommand(sf,this.model, refType);
			
	}

	/**
	 * Removes the given trigger reference for the given action type
	 * @param refType The reference to remove
	 * @param actionType The action type
	 * @param shouldExecute If false, the remove command is returned instead of executed
	 * @return The remove command if it is not executed, null otherwise
	 */
	public Command removeTrigger(ReferenceType refType, int actionType, boolean shouldExecute) {
		// With shouldExecute false, the caller gets the command to run or combine itself. A null
		// refType returns null in both cases.
		EStructuralFeature sf = getFeature(actionType);
		// do the command
		if (refType != null) {
			
			Command command = getRemoveCommand(sf, this.model, refType);
			
			if (!shouldExecute) {
				return command; 
			}
			else if(command.canExecute())
				execute(command);
		}
		
		return null;
	}
	

	/**
	 * Get the elements for the content provider
	 */
	public Object[] getElements(Object parent) {
		// Rows come in a fixed order: all increment or start triggers, then decrement or stop,
		// then reset. Each row carries the code of the list it came from.
		if (parent instanceof BaseMetricType) {
			List entries = new ArrayList();
			for (Iterator i = incrementActions.iterator();i.hasNext();) {
				entries.add(new TriggerEntryItem((ReferenceType)i.next(), INC_START));				
			}
			for (Iterator i = decrementActions.iterator();i.hasNext();) {
				entries.add(new TriggerEntryItem((ReferenceType)i.next(), DEC_STOP));				
			}
			for (Iterator i = resetActions.iterator();i.hasNext();) {
				entries.add(new TriggerEntryItem((ReferenceType)i.next(), RESET));				
			}
			return entries.toArray();			
		} else if (parent instanceof TriggerEntryItem) {
			return new Object[]{parent};
		}
		
		return new Object[0];
	}
	
	/**
	 * Get the image for the trigger action section
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		// Only column 0 has an image. A broken reference is checked before severity, so it always
		// shows the error marker.
		if (columnIndex == 0 && element instanceof TriggerEntryItem) {
			
			// see if column contains error 
			int sev = getColumnErrorMarker(errorMarkerMap,((TriggerEntryItem)element).getReference(),columnIndex);
			// key is always set below, because isBrokenRef has already returned for any target
			// that is neither a TriggerType nor an InboundEventType.
			String key = null;
			// return error image if it is a broken reference
			if (((TriggerEntryItem)element).isBrokenRef()) {
				return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$
			}
			// get the key for the different types that can be in the ref
			if (((TriggerEntryItem)element).getReference().getRefObject() instanceof TriggerType) {
				key = "trigger"; //$NON-NLS-1$
			} else if (((TriggerEntryItem)element).getReference().getRefObject() instanceof InboundEventType) {
				key = "in_bound_event"; //$NON-NLS-1$
			}
			 
			// if error image was set 
			if (sev != 0)
				return EditorPlugin.getDefault().getImage(key, sev);
			else
				return EditorPlugin.getDefault().getImage(key);
		}
		return null;
	}

	
	/**
	 * Get the text for the trigger action section
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof TriggerEntryItem) {
			TriggerEntryItem item = (TriggerEntryItem)element;
	
			if (columnIndex==0) {
				// Column 0 is the trigger name and column 1 is the action label. Other columns and
				// other elements get an empty string.
				return item.getDisplayName();
			} else if(columnIndex == 1){
				return getComboText(item.getActionType());
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	// Get the text for the action type
	private String getComboText(int actionType) {
		// Returns null for an unknown code or when the metric is neither kind.
		String text = null;
    	if (counter != null) {
	    	switch (actionType) {
	    		case INC_START:
	    			text = COUNTER_ADD1;
	    			break;
	    		case DEC_STOP:
	    			text = COUNTER_MINUS1;
	    			break;
	    		case RESET:
	    			text = COUNTER_RESET;
	    			break;
    		}
    	} else if (stopwatch != null) {
	    	switch (actionType) {
	    		case INC_START:
	    			text = STOPWATCH_START;
	    			break;
	    		case DEC_STOP:
	    			text = STOPWATCH_STOP;
	    			break;
	    		case RESET:
	    			text = STOPWATCH_RESET;
	    			break;
    		}    		
    	}
    	
		return text;
	}

	/**
	 * Can modify an element
	 * @return true
	 */
	public boolean canModify(Object element, String property) {
		// Every cell of every row is editable.
		return true; 
	}
	
	/**
	 * Return the value of the element in the CellEditor
	 */
	public Object getValue(Object element, String property) {
		// Properties are matched against the translated column labels, so the viewer's column
		// properties must use TRIGGERCOL and ACTIONCOL. A broken reference yields an empty string
		// instead of the reference.
		if (property.equals(TRIGGERCOL)){
			if (element instanceof TriggerEntryItem && !((TriggerEntryItem)element).isBrokenRef()) {
				return ((TriggerEntryItem)element).getReference();
				
			}
			return ""; //$NON-NLS-1$
		} else if (property.equals(ACTIONCOL)){
			if (element instanceof TriggerEntryItem ) {
				return new Integer(((TriggerEntryItem)element).getActionType());
			}
		} 
		return null;
	}
	
	/**
	 * Sets the trigger or the action for the given TriggerEntryItem
	 * @param element
	 * @param property
	 * @param result
	 */
	public void modify(Object element, String property, Object result) {
		// The viewer passes the TableItem, not the row, so the TriggerEntryItem is taken from its
		// data.
		if (element instanceof TableItem && ((TableItem)element).getData() instanceof TriggerEntryItem) {

			if(property.equals(TRIGGERCOL)){
				replaceTrigger((TriggerEntryItem) ((TableItem)element).getData(), result);
				
			}
			else if(property.equals(ACTIONCOL)){
				replaceAction((TriggerEntryItem) ((TableItem)element).getData(), result);
			}

		}
	}
	/**
	 * Replace the action of the trigger
	 * @param item
	 * @param obj
	 */
	private void replaceAction(TriggerEntryItem item, Object obj) {
		// Choosing the same action again does nothing. Otherwise the same ReferenceType is removed
		// from one feature list and added to the other within one compound command, so both steps
		// run together or not at all.
		if (obj instanceof Integer && ((Integer)obj).intValue() != item.getActionType()) {

			ReferenceType reference = item.getReference();
			CompoundCommand command = new CompoundCommand();
			
			EStructuralFeature stf = getFeature(item.getActionType());
			EStructuralFeature etf = getFeature(((Integer)obj).intValue());
			// get the remove command 
			Command removeCommand = getRemoveCommand(stf, this.model,reference);
			// if he command and the new feature is not null
			if (removeCommand != null && etf != null) {
				command.append(removeCommand);
				command.append(getAddCommand(etf, this.model, reference));
				
				if(command.canExecute())
					execute(command);	
			}
		}
		
	}

	/**
	 * Replaces the Trigger for the given TriggerEntryItem
	 * @param item
	 * @param result
	 */
	private void replaceTrigger(TriggerEntryItem item, Object result) {
		ReferenceType reference = item.getReference();
		// Any other value, such as the empty string from getValue, leaves the reference unchanged.
		// An equal target is skipped so no command is issued.
		if (result instanceof TriggerType || result instanceof InboundEventType) {
			if (!result.equals(reference.getRefObject())) {
								
				// The path is computed from the reference's container, which is cast to
				// NamedElementType, the same way addTrigger computes it from the metric.
				String path2Trigger = ((NamedElementType) reference.eContainer()).getPathToObject((EObject) result);

				createAndExecuteSetCommand(MmPackage.eINSTANCE.getReferenceType_Ref(),reference,
						path2Trigger);
				
			}
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		// nothing to do
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#dispose()
	 */
	public void dispose() {
		// nothing to do
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// No property change makes the viewer relabel a row.
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		// nothing to do
	}
	
    ////////////////////////////////////////////////////////////////
    // variables used to record error marker and messages from dynamic validation. 
    ////////////////////////////////////////////////////////////////
    private HashMap errorMarkerMap = new HashMap();
    private HashMap<Object,String[]> errorMarkerMessageMap = new HashMap<Object,String[]>();

    /*
     * initialize the error map based on the content of the error list returned by dynamic validation util.
     */ 
    public void initErrorMap(){
      // Both maps are rebuilt from scratch, and only markers on ReferenceType objects are kept.
      // When several markers hit one reference, the highest severity and its message win. For
      // example, severities 2 then 1 keep 2 and the first message. Equal severities keep the later
      // message.
      errorMarkerMap.clear();
      errorMarkerMessageMap.clear();
      List errorList  = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(),model);
      int sev;
      
      if(errorList!=null){
      	for(Iterator ito = errorList.iterator();ito.hasNext();){
      		BeMarkerHolder errorBinding = (BeMarkerHolder)ito.next();
      		EObject valueObj=null;
          	EObject markerObj = errorBinding.getMarkerObject();
          	if(markerObj instanceof ReferenceType){
                sev = errorBinding.getSeverity();
                //get object info.
                String markerMessage = (String)(errorBinding.getMarkerAttribute("message")); //$NON-NLS-1$
          		// check if error map already contains reference
          		if (errorMarkerMap.containsKey(markerObj) && sev < ((int[])errorMarkerMap.get(markerObj))[0] ) {// error marker
      				sev = ((int[])errorMarkerMap.get(markerObj))[0];
                  	markerMessage = (errorMarkerMessageMap.get(markerObj))[0];
          		}
          		
          		// put the marker and message in a map
          		errorMarkerMap.put(markerObj, new int[]{sev, 0});
              	errorMarkerMessageMap.put(markerObj, new String[]{markerMessage, null});
          	}
      	}
      }
    }
	
    /*
     * Get error message for display text of tooltip.
     */ 
    public String[] getErrorMessage(Object obj){
      	// Returns the stored array itself, or null when the object has no marker.
      	if(errorMarkerMessageMap!= null && errorMarkerMessageMap.containsKey(obj)) 
      		return errorMarkerMessageMap.get(obj);
      	return null;
    }
    
	/**
	 * Definition of a TriggerEntryItem.
	 *
	 */
	public class TriggerEntryItem {
		
		// copyright
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

		/**
		 * Non-static inner class, so each row is tied to the accessor that made it. The reference
		 * is not null-checked; getDisplayName and isBrokenRef dereference it.
		 */
		ReferenceType reference = null;
		
		int actionType;

		public TriggerEntryItem(ReferenceType ref, int actionType) {
			this.reference = ref;
			this.actionType = actionType;
		}
		
		/**
		 * Returns the actionType.
		 * @return int
		 */
		public int getActionType() {
			return actionType;
		}
		
		public String getDisplayName() {
			String result = ""; //$NON-NLS-1$
			NamedElementType el = reference.getRefObject();
			// An unresolved or proxy target shows the raw stored path. A null result becomes an
			// empty string, so this never returns null.
			if (el == null || el.eIsProxy()) {
				result = reference.getRef();
			} else {
				result = DisplayNameProvider.getElementNameForDisplay(el);	
			}
			
			if (result == null)
				result = ""; //$NON-NLS-1$
			
			return result;
		}
		
		/**
		 * Returns the reference.
		 * @return ReferenceType
		 */
		public ReferenceType getReference() {
			return reference;
		}
		
		public boolean isBrokenRef() {
			NamedElementType element = reference.getRefObject();
			// Treated as broken when the target is unresolved, outside any resource, has no
			// container, or is neither a TriggerType nor an InboundEventType.
			if  (element == null || element.eResource() == null ||
					element.eContainer() == null ||
					!(element instanceof TriggerType || element instanceof InboundEventType)) 
			{
				return true;
			}
			return false;
		}
	}

}
