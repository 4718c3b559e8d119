/*
 * Builds and caches a tree of monitor model containers for a viewer from an M2i step list, keeping
 * only steps that have an on-event. getElements rebuilds the cache from an M2i input, mapping each
 * node to its ordered child list, with the M2i itself as root. getChildren, hasChildren and
 * getParent answer from that map alone, so they reflect the last M2i passed to getElements. Cube
 * steps go under their cube directly below the root, and KPI context steps under their own KPI
 * context. Other steps go under their chain of parent contexts. Steps are added as leaves only
 * when leaf nodes are shown.
 */
package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * For each step in the event path, determines the correct UI node to create and 
 * caches the hierarchical structure for the MMStep.
 * 
 */
public class EventStepContentProvider implements ITreeContentProvider {
  
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 
	
	/**
	 * Maps each tree node to its children in insertion order; only the root and containers are
	 * keys, so leaf steps have no entry and getChildren returns null for them.
	 */
	private Hashtable<EObject, List<EObject>> fViewModel = new Hashtable<EObject, List<EObject>>();
	private boolean fShowLeafNodes = true;
	
	public EventStepContentProvider() {
		this(true);
	}
	
	public EventStepContentProvider(boolean showLeafNodes) {
		fShowLeafNodes = showLeafNodes;
	}
	
	
	@SuppressWarnings("unchecked")
	public Object[] getElements(Object input) {


		if (input instanceof M2i) {
			buildViewModel((M2i)input);
			
			// The root's children form the top level; an Object[] input is passed through
			// unchanged as ready-made elements.
			return (fViewModel.get((M2i)input).toArray());
		}
		else if (input instanceof Object[]) {
			return (Object[]) input;
		}
		return null; 
	}
	
   private void buildViewModel(M2i m2i) {

	   // Clearing first drops nodes left over from an earlier input, so the map holds only the
	   // current model.
	   fViewModel.clear();
	   
	   fViewModel.put(m2i, new ArrayList<EObject>());

	   
		// Only on-event related steps are represented; all other steps are skipped
	   
	   Stack<ContextType> parentMCs = null;
	   ContextType mc = null;
	   for(MmStep step : m2i.getMmStep()) {
		   if (DebugUtils.hasOnEvent(step)) {
			   if (step.getMmRef() instanceof KPIContextType) {
				   // A KPI context step nests only under its own KPI context, which is placed
				   // right below the root.
				   parentMCs = new Stack<ContextType>();
				   
				   parentMCs.add((ContextType)step.getMmRef());
			   }
			   else if (step.getMmRef() instanceof CubeType) {
				   CubeType parentCube = (CubeType)step.getMmRef();
				   
				   addContainerToParent(parentCube, m2i);
				   
				   if (fShowLeafNodes) {
					   fViewModel.get(parentCube).add(step);
				   }
				   
				   // Cube steps skip the parent-chain logic below, because their cube was already
				   // attached directly to the root.
				   continue;
			   }
			   else {
				   // When this yields null, the step is left out of the tree entirely.
				   parentMCs = DebugUtils.getParentMCs(step.getMmRef());
			   }
			   
			   if (parentMCs != null) {
				   EObject parent = m2i;
				   // Each popped context is attached under the previous one, starting at the root,
				   // so the first context popped becomes the outermost level and the last one
				   // popped receives the step.
				   while (!parentMCs.isEmpty()) {
					   mc = parentMCs.pop();
					   addContainerToParent(mc, parent);
					   parent = mc;
				   }

				   if (fShowLeafNodes) {
					   fViewModel.get(parent).add(step);
				   }
			   }
		   }
	   }
   }
   

   private void addContainerToParent(NamedElementType container, EObject parent) {
	   // The duplicate check lists a container only once even when many steps share it; the key
	   // check below likewise keeps a child list that already exists.
	   if (!(fViewModel.get(parent).contains(container))) {
		   fViewModel.get(parent).add(container);
	   }
	   
	   if (!fViewModel.containsKey(container)) {
		   fViewModel.put(container,new ArrayList<EObject>());
	   }   
   }

	public void dispose() {}

	public void inputChanged(Viewer arg0, Object arg1, Object arg2) {}

	public Object[] getChildren(Object element) {
		if (fViewModel.containsKey(element)) {
			return fViewModel.get(element).toArray();
		}
		else {
			return null;
		}
	}

	public Object getParent(Object element) {

		// Linear scan over every container; the first key whose child list holds the element is
		// returned, and the root or an unknown element yields null.
		Enumeration<EObject> parentNodes = fViewModel.keys();

		EObject parent=null;
		while (parentNodes.hasMoreElements()) {
			parent = parentNodes.nextElement();
			if (fViewModel.get(parent).contains(element)) return parent;		
		}

		return null;
	}

	public boolean hasChildren(Object element) {
		if (fViewModel.containsKey(element)) {
			return !fViewModel.get(element).isEmpty();
		}
		else {
			return false;
		}
	}
}
