package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugManager;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.message.PostInstanceKeysSelectorForTypeRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugHelper;
import com.ibm.wbimonitor.xml.editor.debug.page.EventStepContentProvider;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.w3c.dom.Document;

/**
 * <p>
 * This class provides the lazy content provider for the monitor instances tree view. The 
 * instance keys are obtained from the debug server.
 * 
 * The root instance nodes are stored in the fRootInstanceNodes attribute.
 * </p>
 * 
 */
public class MonitorInstancesLazyContentProvider implements ILazyTreeContentProvider 
{
	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008,2009."; //$NON-NLS-1$
	
	/**
	 * Name of the instance variable that marks an instance as terminated.
	 */
	private static final String _TERMINATED_BY_ = "_terminated_by_"; //$NON-NLS-1$
	
	// placeholder for the parent instance key in the child keys selector
	private static final String PARENT_INSTANCE_KEY = "#PARENT_INSTANCE_KEY#"; //$NON-NLS-1$
	
	// placeholder for the child type in the child keys selector
	private static final String CHILD_TYPE = "#CHILD_TYPE#"; //$NON-NLS-1$
	
    // monitor model being debugged
	private M2i fMonitorStepsModel;
	
	// Parent debug session
	private DebugSession fDebugSession;
	
    /** 
     * A class for use within this ContentProvider. It can be set to a viewer by 
     * passing the InstanceNode to the parent viewer's replace method.
     */
	public static class InstanceNode
	{		
		// The key of the instance this node refers to.
		private String key;
		
		// the instance type this node refers to.
		private NamedElementType type;
		
		// List of the instance's data that will be used to determine the number of 
		// children under the element.
		private List<IVariable> variables = new ArrayList<IVariable>();
		
		// List of this instance's children instances. This list will only
		// be populated when the user expands the instance to show its children.
		private List<InstanceNode> childInstances = new ArrayList<InstanceNode>();
		
		// true if this instance has been terminated.
		private boolean isTerminated = false;
		
		private InstanceNode( NamedElementType instanceType, String instanceKey)
		{
			this.type = instanceType;
			this.key = instanceKey;
		}
		
		public String getKey(){
			return key;
		}
		
		public NamedElementType getType(){
			return type;
		}
		
		public List<IVariable> getVariables(){
			return variables;
		}
		
		public List<InstanceNode> getChildInstances(){
			return childInstances;
		}
		
		public String toString()
		{
			// A node without a type is shown as just the bracketed key.
			String display = type != null ? type.getDisplayName() : ""; //$NON-NLS-1$
			display += "[" + key + "]";  //$NON-NLS-1$//$NON-NLS-2$
			
			return display;
		}
		
		/**
		 * Only the object reference and the type and key are checked. The variables and 
		 * childInstances are not checked.
		 */
		public boolean equals(Object obj)
		{
			// Is the object itself
	        if (this == obj) return true;
	        
	        // is the obj an InstanceNode
	        if(obj == null || ((obj instanceof InstanceNode) == false)) {
	            return false;
	        }
	        
	        // Is the type equals
	        // Please note that we are using a reference check on the type.
	        if(this.type != ((InstanceNode) obj).getType()){
	        	// Because the type is compared by reference, nodes from separate loads of the
	        	// model are never equal, even with the same key.
	        	return false;
	        }
	        
	        // Are the keys equals
	        String objkey = ((InstanceNode) obj).getKey();
	        // Key comparison is null-safe. Two nodes with null keys and the same type are equal.
	        return ( objkey == null ? this.key == null : objkey.equals(this.key)); 
		}
		
		/**
		 * @return true if this instance has been terminated.
		 */
		public boolean isTerminated(){
			return isTerminated;
		}
		
		/**
		 * Set the terminated value of this instance.
		 */
		public void setTerminated(boolean value){
			isTerminated = value;
		}
		
	} // end static class InstanceNode
	
	// the base content provider to get the traversal nodes for the root. 
	// The initial list of objects are gathered from this base content provider.
	private EventStepContentProvider fBaseContentProvider = new EventStepContentProvider(false);
	

	// the tree viewer that this provider is attached to.
	private TreeViewer fViewer;
	
	// list of root instances. 
	private List<InstanceNode> fRootInstanceNodes = new ArrayList<InstanceNode>();
	
	public MonitorInstancesLazyContentProvider( TreeViewer viewer )
	{
		this.fViewer = viewer;
	}
	
	/**
	 * @see ILazyTreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element){
		return null;
	}
	
	/**
	 * Callback which should update the number of children for the given element or tree path.
	 * @see ILazyTreeContentProvider#updateChildCount(java.lang.Object, int)
	 */
	public void updateChildCount(Object element, int currentChildCount){
		// Only update when there is a debug session
		if(fDebugSession != null){
			doUpdateChildCount(element, currentChildCount);
		}
	}
	
	
	/**
	 * Updates the child count for any element in the tree
	 * @param element
	 * @param currentChildCount
	 */
	public void doUpdateChildCount(Object element, int currentChildCount){
		// Starts from the count the viewer already has, so an element of any other kind, or the
		// model while no session is set, keeps its current count.
		int count = currentChildCount;
    	
    	if(element instanceof M2i && fDebugSession != null){
	    	
	    	// The number of children is the total number of root MC instances
	    	Object[] mcRoots = fBaseContentProvider.getChildren(element);
	    	
	    	// Resolve the total instances keys for the MC root elements
	    	count = 0;
	    	for ( Object mcRoot : mcRoots){
    			// The root count is the sum over all root types. For example, two root types with
    			// 3 and 2 instances give the model 5 children.
    			count += getInstanceKeys((NamedElementType)mcRoot).size();
	    	}
	    	
    	} else if(element instanceof InstanceNode) {
	    	// The number of children is the number of variables plus the number of child MC instances
	    	InstanceNode pInst = (InstanceNode) element;
	    	
	    	// We simply discard old values to enable refresh
	    	pInst.getVariables().clear();
	    	
	    	// Add the variables, so the proper children can be identified.
	    	populateInstanceData(pInst);
	    	// Variables come first in an instance's children, followed by child instances.
	    	// updateElement maps indexes with this same order, so both must change together.
	    	count = pInst.getVariables().size();
	    	
	    	// Calculate the children Monitoring Context instance keys
	    	Object[] childMCs = fBaseContentProvider.getChildren(pInst.getType());
	    	
	    	// A type with no child types adds no child instances.
	    	if ( childMCs != null ) {
	    		for( Object c : childMCs ){
	    			count += getChildInstanceKeys((NamedElementType)c, pInst.getKey()).size();
	    		}
	    	}
	    	
	    	
    	} else if(element instanceof IVariable) {
	    	// update variable sub node
	    	try {
	    		IVariable variable = (IVariable)element;
		    	// Only structured values have sub-nodes. A simple value keeps the current count.
		    	if(variable.getValue().hasVariables()){
		    		count = ((IVariable)element).getValue().getVariables().length;
		    	}
	    	} catch (DebugException e){
	    		e.printStackTrace();
	    	}
    	}
    	
    	// Always reached, even after a DebugException, so the viewer gets a count for every
    	// request.
    	fViewer.setChildCount(element, count);
	}


	// indicates if updateElement code is in progress
	private boolean isUpdating = false;
	
	/**
	 * Callback which should update the element at the given index below the given parent element.
	 * @see ILazyTreeContentProvider#updateElement(java.lang.Object, int)
	 */
	public void updateElement(Object parent, int index){
		
		// The root list is rebuilt from the server on every element request. Each index costs one
		// key query per root type, but the list always matches the latest keys.
		if(parent instanceof M2i){
	    	// index represents the root instance across all root MC types
	    	Object[] mcRoots = fBaseContentProvider.getChildren(parent);
	    	
	    	// populates the set of root instance elements for the root types
	    	fRootInstanceNodes.clear();
	    	for ( Object type : mcRoots){
	    		for ( String key : getInstanceKeys((NamedElementType)type) ){
	    			InstanceNode inode = createInstanceNode((NamedElementType)type, key);
	    			fRootInstanceNodes.add(inode);
		    	} 
	    	}
	    	
	    	// The index can be past the end when instances disappeared after the count was set. In
	    	// that case no item is replaced.
	    	if(index < fRootInstanceNodes.size()){
    			if(index == 0){
    				isUpdating = true;
    			}
    			
    			InstanceNode rootNode = fRootInstanceNodes.get(index);
    			fViewer.replace(parent, index, rootNode);
    			
    			if(index == 0){
    				isUpdating = false;
    			}
    			
    			// Sets the new node's child count right away so its expand state is correct. This
    			// fetches the instance data.
    			doUpdateChildCount(rootNode, 0);
    		}
	    	
		} else if(parent instanceof InstanceNode){
			InstanceNode pInst = (InstanceNode) parent;
			
			// We simply discard old values to enable refresh
			pInst.getVariables().clear();
			// Instance data is refetched on every element request, so variables and terminated
			// state reflect the server now.
			populateInstanceData(pInst);
			
			// indexes below the variable count are variables, the rest are child instances
			if(index < pInst.getVariables().size()){
				fViewer.replace(parent, index, pInst.getVariables().get(index));
				doUpdateChildCount(pInst.getVariables().get(index), 0);

			} else {
				// Populate the child instance data
				
				// Remove old data
				pInst.getChildInstances().clear();

				// Child instances are ordered by type, then by key within a type. This must match
				// the counting order in doUpdateChildCount.
				Object[] childElems = fBaseContentProvider.getChildren(pInst.getType());
				
				// populates the set of child instance elements for type
				for ( Object type : childElems ){
		    		for ( String key : getChildInstanceKeys((NamedElementType)type, pInst.getKey()) ){
			    		pInst.getChildInstances().add(createInstanceNode((NamedElementType)type, key));
		    		} 
		    	}
				
				// calculate the new index 
				int keyIndex = index - pInst.getVariables().size();
				
				if(keyIndex < pInst.getChildInstances().size()){
					InstanceNode node = pInst.getChildInstances().get(keyIndex);
					fViewer.replace(parent, index, node);
					doUpdateChildCount(node, 0);
					
				}
			}
		} else if(parent instanceof IVariable) {
	    	// update variable sub node
	    	try {
	    		IVariable variable = (IVariable)parent;
		    	// The index is checked against the current variable array because the value may
		    	// have changed since the count was set.
		    	if(variable.getValue().hasVariables() && index < variable.getValue().getVariables().length){
	    			fViewer.replace(parent, index, variable.getValue().getVariables()[index]);
	    		}
	    	} catch (DebugException e){
	    		e.printStackTrace();
	    	}
    	}
		
	} // end updateElement()
	
	/**
	 * Selector template for child instance keys. It matches instances whose parent key metric,
	 * read as a string, equals the parent key. The braces hold the namespace bindings for the xs
	 * and ice prefixes. Both placeholders are substituted per call.
	 */
	public static final String CHILD_KEYS_SELECTOR = 
		"xs:string($ice:this/" + CHILD_TYPE +
		"/" + Constants.getParentKeyMetricName() + 
    	") = '" + PARENT_INSTANCE_KEY + 
    	"' {xmlns:xs=" +
    	"'" +
    	"http://www.w3.org/2001/XMLSchema" +
    	"'" + 
    	" xmlns:ice=" +
    	"'" + 
    	"http://www.ibm.com/xmlns/prod/websphere/ice" + 
		"'" +
		"}";
	
	/**
	 * Obtain list of instance keys for a child Monitoring Context instance based on its parent instance type and key.
	 * @param type the child Monitoring Context type
	 * @param key the parent instance key
	 * @return the child instance keys
	 */
	private List<String> getChildInstanceKeys(NamedElementType type, String key){
		List<String> keys = new ArrayList<String>();
		
		String typeId = DebugUtils.getFullyQualifiedId(type,"."); //$NON-NLS-1$
		
		String selector = CHILD_KEYS_SELECTOR.replaceAll(CHILD_TYPE, typeId);
		// the key is inserted literally, with single quotes escaped for the quoted selector literal
		selector = selector.replace(PARENT_INSTANCE_KEY, key.replace("'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		PostInstanceKeysSelectorForTypeRequestResponse postInstanceKeysSelector =
			new PostInstanceKeysSelectorForTypeRequestResponse(typeId, selector);
		
		// Without a session, no request is sent and an empty list is returned.
		if(fDebugSession != null){
			try {
				fDebugSession.getDebugServerConnection().sendRequest(postInstanceKeysSelector);
				keys = postInstanceKeysSelector.getInstanceKeysList();
			} catch (DebugClientException e) {	
				String logMsg = "getChildInstanceKeys(NamedElementType,String):" + //$NON-NLS-1$
				"Failed to retrieve the instance keys for type " + //$NON-NLS-1$
				typeId + 
				" using selector " + //$NON-NLS-1$
				selector;
	     		Logger.log(IStatus.ERROR, logMsg, e );
			}
		}
		// On failure the error is logged and an empty list is returned, so the parent just shows
		// no child instances.
		return keys;
	}
		
	/**
	 * Returns all instance keys of the given type. On failure it logs the error and returns an
	 * empty list.
	 */
	private List<String> getInstanceKeys(NamedElementType element)
    {
    	List<String> keys = new ArrayList<String>();
    	String typeId = DebugUtils.getFullyQualifiedId(element,"."); //$NON-NLS-1$
    	try {
			keys = DebugManager.getInstance().getInstanceKeys(fDebugSession, typeId);
		} catch (DebugClientException dce) {
			String logMsg = "getInstanceKeys(NamedElementType):" + //$NON-NLS-1$
			"Failed to retrieve the instance keys for type " + //$NON-NLS-1$
			typeId;
     		Logger.log(IStatus.ERROR, logMsg, dce );
		}
    	return keys;
    }
	
	/**
	 * Appends to the node's variables, so callers clear the list first. If the server returns no
	 * data, or it does not parse, the variables stay empty and the terminated flag is left
	 * unchanged. A debug session is needed to build the variables.
	 */
	private void populateInstanceData(InstanceNode pInst){
		try {
			String instanceData = DebugManager.getInstance().getInstanceData(fDebugSession, pInst.getKey());
			
			if(instanceData != null){
				Document instanceDoc = DebugUtils.toDoc(instanceData);
				if(instanceDoc != null){
					pInst.getVariables().addAll(MonitorModelDebugHelper.createInstanceVariables(instanceDoc.getDocumentElement(), pInst.getType(), 
							fDebugSession.getLaunch().getDebugTarget()));
					updateTerminatedStatus(pInst);
				}
			}
		} catch (DebugClientException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks to see if the instance has been terminated
	 */
	private void updateTerminatedStatus(InstanceNode inst){
		try{
			boolean terminateStatus = false;
			// An instance counts as terminated when any variable has this name. Its value is not
			// checked.
			for( IVariable v : inst.getVariables()){
				if(v.getName().equals(_TERMINATED_BY_)){
					terminateStatus = true;
					break;
				}
			}
			
			// The label is refreshed only when the flag changes, not on every reload of the
			// instance data.
			if(terminateStatus != inst.isTerminated()){
				inst.setTerminated(terminateStatus);
				fViewer.update(inst, null);
			}
		} catch (DebugException e){
			Logger.log(IStatus.ERROR, "updateTerminatedStatus() "
					+ "An error occurred when updating the termination status of the instance, "
					+ inst.getKey(), e);
		}
		
	}
	
	/**
	 * @see IContentProvider#dispose()
	 */
	public void dispose(){
		
	}
	
	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput){
		// Any other input, including null when the view is cleared, leaves the previous model in
		// place.
		if(newInput instanceof M2i){
			this.fMonitorStepsModel = (M2i)newInput;
			fBaseContentProvider.getElements(fMonitorStepsModel);
		}
	}

	/**
	 * @return Returns the debugSession.
	 */
	public DebugSession getDebugSession() {
		return fDebugSession;
	}

	/**
	 * @param debugSession the debugSession to set
	 */
	public void setDebugSession(DebugSession debugSession) {
		this.fDebugSession = debugSession;
	}
	
	/**
	 * Create an instance node for the given type and key.
	 */
	public static InstanceNode createInstanceNode( NamedElementType type, String instanceKey ){
		return new InstanceNode(type, instanceKey);
	}
}
