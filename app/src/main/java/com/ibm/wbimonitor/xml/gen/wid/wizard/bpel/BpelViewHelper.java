/*
 * Acts as both the tree content provider and the label provider for a CheckboxTreeViewer that
 * shows one BPEL process, rooted at the process and walking its EMF containment. setBpelProvider
 * and setViewer share the provider, process and viewer fields, and whichever of them runs last
 * with both present sets a dummy String input; getElements turns that input into the single
 * process root. getChildren decides the tree shape; hasChildren and selectAll reuse it. getImage
 * and selectAll need the viewer to be set, and selectAll also needs the provider, whose
 * isObservable decides what may stay checked. dispose frees the images, and loadImages rebuilds
 * them on the next getImage.
 */
package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.etools.wsdl.ExtensibleElement;
import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.util.RuleHandlerUtils;
import com.ibm.wbit.bpel.Activity;
import com.ibm.wbit.bpel.Case;
import com.ibm.wbit.bpel.Catch;
import com.ibm.wbit.bpel.CatchAll;
import com.ibm.wbit.bpel.EventHandler;
import com.ibm.wbit.bpel.FaultHandler;
import com.ibm.wbit.bpel.Flow;
import com.ibm.wbit.bpel.OnAlarm;
import com.ibm.wbit.bpel.OnEvent;
import com.ibm.wbit.bpel.OnMessage;
import com.ibm.wbit.bpel.Otherwise;
import com.ibm.wbit.bpel.Scope;
import com.ibm.wbit.bpel.Sequence;
import com.ibm.wbit.bpel.Variable;
import com.ibm.wbit.bpel.Variables;
import com.ibm.wbit.bpelpp.JavaScriptActivity;
import com.ibm.wbit.bpelpp.Task;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class BpelViewHelper extends LabelProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	// Image for a BPEL PROCESS.
	private Image fProcessImage;
	
	// Image for a Structured Activity
	private Image fStructActImage;
	
	// Disabled image for a Structured Activity
	private Image fStructActImageDisabled;
	
	// Image for a generic BPEL Activity
	private Image fActImage;
	
	// Image for a BPEL Variable
	private Image fVariableImage;
	
	/**
	 * Read from the provider only in setBpelProvider, and returned by getElements as the one root
	 * element.
	 */
	private com.ibm.wbit.bpel.Process fBpelProcess;
	private BpelBpelProvider fBpelProvider;
	private CheckboxTreeViewer fViewer;
	
	public void setViewer( CheckboxTreeViewer viewer ) {
		fViewer = viewer;
		
		// If the input has already been set, then set the BPEL Process
		// as the input and delayed update the viewer.
		if (fBpelProcess!=null) {
			// The value of the input does not matter, because getElements only tests whether it is
			// a String.
			fViewer.setInput( "input" ); // use a dummy value //$NON-NLS-1$
		}
	}
	
	public void setBpelProvider( BpelBpelProvider provider ) {
		fBpelProvider = provider;
		fBpelProcess = fBpelProvider.getBpelProcess();
		
		// The input is set only once the viewer and the process both exist, so setViewer and
		// setBpelProvider can be called in either order.
		if ( fViewer != null && fBpelProvider != null && fBpelProcess != null ) {
			fViewer.setInput( "input" ); // use a dummy value //$NON-NLS-1$
		}
	}
	
	
	/**
	 * Each image is created only when it is missing or disposed, so after dispose the next
	 * getImage call creates fresh ones. Variables and activities use the same icon file, loaded as
	 * two separate Image instances.
	 */
	private void loadImages() {
		if (fProcessImage == null || fProcessImage.isDisposed()) {
			fProcessImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", "icons/obj16/bpelprocess_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fStructActImage == null || fStructActImage.isDisposed()){
			fStructActImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", "icons/obj16/bpelstructact_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fStructActImageDisabled == null || fStructActImageDisabled.isDisposed()){
			fStructActImageDisabled = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", "icons/obj16/bpelstructact_dis_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fActImage == null || fActImage.isDisposed()) {
			fActImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", "icons/obj16/bpelact_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fVariableImage == null || fVariableImage.isDisposed()) {
			fVariableImage = GenWidPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.xml.gen.wid", "icons/obj16/bpelact_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Selects all BPEL elements starting with
	 * the root.
	 */
	public void selectAll(boolean selectOn) {
		// Starts at the cached process, so it does nothing useful until setBpelProvider has run.
		selectAll(fBpelProcess, selectOn);
	}

	/**
	 * Checks or unchecks the subtree starting at the given element.
	 * When checking, the observable parents are checked as well, and
	 * the elements in the subtree that are not observable are unchecked and greyed.
	 */
	public void selectAll(Object selectionRootElement, boolean selectOn) {
		if (selectOn) {
			// Check the observable parents
			List parents = getParentElements( (EObject)selectionRootElement );
			for (Iterator it = parents.iterator(); it.hasNext(); ) {
				fViewer.setChecked( it.next(), true );
			}
			
			// Check the whole subtree from the root.
			fViewer.setSubtreeChecked(selectionRootElement, true);
			
			// Uncheck and grey the elements that are not observable
			ArrayList selections = new ArrayList();
			// The list is a breadth-first work queue that grows while it is read. For example, for
			// a Sequence with two activities: at i=0 the two children are appended, and at i=1 and
			// i=2 they are checked in turn. An element that is not observable is unchecked and
			// greyed, but its children are still visited.
			selections.add(selectionRootElement);
			for (int i=0; i<selections.size(); i++) {
				if (!fBpelProvider.isObservable( selections.get(i) )) {
					fViewer.setChecked( selections.get(i), false );
					fViewer.setGrayed( selections.get(i), true );
				}
				
				selections.addAll(Arrays.asList(getChildren(selections.get(i))));
			}
		} else {
			// Unchecking clears only the subtree. It leaves parents checked and does not reset any
			// grey state.
			fViewer.setSubtreeChecked(selectionRootElement, false);			
		}
	}
	
	/**
	 * Returns list of parents for the child element which are observable items.
	 * @param child
	 */
	public List getParentElements(EObject child) {
		// The element itself is excluded. Observable ancestors are collected nearest first, up to
		// the top of the containment chain.
		List parentList = new ArrayList();
		
		while (child.eContainer() != null) {
			if (fBpelProvider.isObservable( child.eContainer() )) {
				parentList.add( child.eContainer() );
			}
			
			child = child.eContainer();
		}
		
		return parentList;
	}
	
	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
		// String literals are interned, so the repeated setInput("input") calls from setViewer and
		// setBpelProvider pass the same reference, and this refresh is skipped for them.
		if ( viewer != null &&
			 newInput != null &&
			 oldInput != newInput) {
			viewer.refresh();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		if ( parentElement instanceof com.ibm.wbit.bpel.Process ) {
			List childList = new ArrayList();
			// Process-level variables are listed before the main activity.
			childList.addAll( ( (com.ibm.wbit.bpel.Process)parentElement).getVariables().getChildren() );
			childList.add( ( (com.ibm.wbit.bpel.Process)parentElement).getActivity() );
			return childList.toArray();
		} else if (parentElement instanceof Activity) {
			List childList = new ArrayList();
			EObject activityChild = null;
			// Wrapper elements are flattened. Variables, FaultHandler and EventHandler add their
			// members instead of themselves, so those holders never appear as nodes. Contained
			// elements of any other type are not shown.
			Iterator it = ( (Activity)parentElement).eContents().iterator();
			while (it.hasNext()) {
				activityChild = (EObject) it.next(); 
				if (activityChild instanceof Activity) {
					childList.add( activityChild );
				} else if (activityChild instanceof Variables) {
					childList.addAll( ((Variables)activityChild).getChildren() );
				} else if (activityChild instanceof Case) {
					childList.add( activityChild );
				} else if (activityChild instanceof Otherwise) {
					childList.add( activityChild );					
				} else if (activityChild instanceof OnMessage) {
					childList.add( activityChild );					
				} else if (activityChild instanceof FaultHandler) {
					Iterator catchIterator = ( (FaultHandler)activityChild ).getCatch().iterator();
					while (catchIterator.hasNext()) {
						childList.add(catchIterator.next());
					}
					if ( ( (FaultHandler)activityChild ).getCatchAll() != null ) {
						childList.add( ( (FaultHandler)activityChild ).getCatchAll() );
					}
				} else if (activityChild instanceof EventHandler) {
					Iterator onEventIterator = ( (EventHandler)activityChild ).getEvents().iterator();
					while (onEventIterator.hasNext()) {
						childList.add(onEventIterator.next());
					}
					Iterator onAlarmIterator = ( (EventHandler)activityChild ).getAlarm() .iterator();
					while (onAlarmIterator.hasNext()) {
						childList.add(onAlarmIterator.next());
					}					
				}
			}			
			return childList.toArray();
		} else if (parentElement instanceof Case) {
			// Each branch or handler node has exactly one child, its activity.
			return new Object[] {( (Case)parentElement ).getActivity() };
		} else if (parentElement instanceof Otherwise) {
			return new Object[] {( (Otherwise)parentElement ).getActivity() };
		} else if (parentElement instanceof OnMessage) {
			return new Object[] {( (OnMessage)parentElement ).getActivity() };
		} else if (parentElement instanceof Catch) {
			return new Object[] {( (Catch)parentElement ).getActivity() };
		} else if (parentElement instanceof CatchAll) {
			return new Object[] {( (CatchAll)parentElement ).getActivity() };							
		} else if (parentElement instanceof OnEvent) {
			return new Object[] {( (OnEvent)parentElement ).getActivity() };				
		} else if (parentElement instanceof OnAlarm) {
			return new Object[] {( (OnAlarm)parentElement ).getActivity() };		
		}		
		// Variables and any other element have no children.
		return new Object[0];
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// Returns the raw EMF container. For a Catch or a Variable this is the holder element that
		// getChildren flattens away.
		return ( (EObject)element).eContainer();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Builds the full child array only to test whether it is empty.
		if (getChildren( element ).length > 0) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Any String input produces the single process root. Any other input produces an empty
		// tree.
		if (inputElement instanceof String) {
			return new Object[] { fBpelProcess };
		}
		
		return new Object[0];
	}

	public Image getImage( Object element ) {
		loadImages();
		
		if (element instanceof EObject) {
			// This has a side effect: any model element with no CEI event nature types, the
			// process included, is greyed in the viewer while its image is looked up.
			if (CEIEventUtils.getEventNatureType( (EObject)element).length == 0) {
				fViewer.setGrayed(element, true);
			}
		}
		if ( element instanceof com.ibm.wbit.bpel.Process ) {
			return fProcessImage;
		} 
		if (element instanceof Variable) {
			return fVariableImage;
		}		
		// Scope, Flow and Sequence get the structured-activity image. Every other activity gets
		// the generic one.
		if (element instanceof Activity) {
			if (element instanceof Scope || 
					element instanceof Flow || 
					element instanceof Sequence ) {
				return fStructActImage;
			}			
			return fActImage;
		} 
		// Branch and handler nodes get the disabled structured image.
		if (element instanceof OnEvent || 
				element instanceof OnMessage || 
				element instanceof Case || 
				element instanceof Otherwise || 
				element instanceof OnAlarm || 
				element instanceof Catch || 
				element instanceof CatchAll) {
			return fStructActImageDisabled;
		}
		
		// Elements that are not BPEL elements get no image.
		return null;
	}
	
	/**
	 * Shared by all instances and loaded on the first activity label. A missing class is rethrown
	 * as NoClassDefFoundError.
	 */
	static Class taskImplClass;
	static Class javaScriptActivityImplClass;
	
	/*
	 *     Any BPEL activity that contains an extension element <bpelpp:task> element is a
	 *     "Human Task".
	 *     Any BPEL activity that contains an extension element <bpelpp:javaSnippet> element is a
	 *     "Java Snippet".
	 *     Any activity that does not have either is a regular "Activity"
	 */
	public String getText( Object element ) {
		// The label is a single space for anything that is not a model element.
		String strCat = " "; //$NON-NLS-1$
		if ( element instanceof com.ibm.wbit.bpel.Process ) {
			// A label starts with the EMF class name. The name follows in brackets, with two
			// spaces before it for processes and activities and one space for variables.
			strCat = ( (com.ibm.wbit.bpel.Process)element ).eClass().getName();
			if ( ( (com.ibm.wbit.bpel.Process)element ).getName() != null ) {
				strCat = strCat + "  [" + ( (com.ibm.wbit.bpel.Process)element ).getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else if (element instanceof Variable) {
			strCat = ( (Variable)element).eClass().getName();
			if (((Variable)element).getName() != null) {
				strCat = strCat + " [" + ((Variable)element).getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$				
			}
		} else if (element instanceof Activity) {
			strCat = ( (Activity)element).eClass().getName();
			
			if (taskImplClass == null) {
				try {
					taskImplClass = Class.forName("com.ibm.wbit.bpelpp.impl.TaskImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			Task staffTask;
			staffTask = (Task)RuleHandlerUtils.getExtensibilityElement( (ExtensibleElement)element, taskImplClass );
			
			if (javaScriptActivityImplClass == null) {
				try {
					javaScriptActivityImplClass = Class.forName("com.ibm.wbit.bpelpp.impl.JavaScriptActivityImpl"); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			JavaScriptActivity jsTask;
			jsTask = (JavaScriptActivity)RuleHandlerUtils.getExtensibilityElement( (ExtensibleElement)element, javaScriptActivityImplClass );
			
			// A human task takes precedence over a snippet. For example, an activity named
			// "approve" that has a task extension is shown as "HumanTask  [approve]", whatever its
			// EMF class name.
			if (staffTask != null) {
				strCat="HumanTask"; //$NON-NLS-1$
			} else if (jsTask != null) {
				strCat="Snippet"; //$NON-NLS-1$
			}
			
			if (((Activity)element).getName() != null) {
				strCat = strCat + "  [" + ((Activity)element).getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$				
			}			
		} else if ( element instanceof EObject ) {
			// Other model elements, such as Case or Catch, show only their class name.
			strCat = ( (EObject)element ).eClass().getName();
		}
		
		return strCat;
	}

	/**
	 * The fields are not cleared, so loadImages sees the images as disposed and recreates them if
	 * the helper is used again.
	 */
	public void dispose() {
		if (fProcessImage != null) {
			fProcessImage.dispose();
		}
		if (fStructActImage != null) {
			fStructActImage.dispose();
		}
		if (fStructActImageDisabled != null) {
			fStructActImageDisabled.dispose();
		}
		if (fActImage != null) {
			fActImage.dispose();
		}
		if (fVariableImage != null) {
			fVariableImage.dispose();
		}
	}
}
