/*
 * Acts as the content provider, label provider and cell modifier for a wizard tree that shows a
 * monitor model in two modes. In the first mode (isOriginal true) it walks the MAD model of
 * Application and EventSource objects, and it records the patterns and events the user checks for
 * each element in per-element maps. collectEventSource then turns those maps into a pruned tree of
 * MMGenerationElement nodes that holds the selected sources plus their ancestors. After
 * setOriginal(false), the same viewer callbacks read that generated tree. The tree's
 * representation types can then be edited in column 1, checked by validateRepresentationType and
 * validateMMGenerationModel, and reset or saved as defaults.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The viewer calls these methods on one instance, so the mode flag, the maps and the generated
 * root below are state shared by every callback.
 */
public class MadModelAccessor implements ITreeContentProvider,ITableLabelProvider, ICellModifier {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2011."; //$NON-NLS-1$
	
	/**
	 * Every content and image callback branches on this flag: true means elements are MAD
	 * EObjects, false means they are MMGenerationElement nodes under fRootMMGElement.
	 */
	private boolean isOriginal=true;
	/**
	 * Root of the MAD model; getElements replaces it with the Application of a DocumentRoot input,
	 * and collectEventSource uses it both as the stop point of the ancestor walk and as the root
	 * of the generated tree.
	 */
	private EObject fRoot;
	/**
	 * Built by collectEventSource and discarded by setOriginal(true); null until the first
	 * collection.
	 */
	private MMGenerationElement fRootMMGElement;
	/**
	 * Key is an element, value its checked pattern descriptors; setPattern and
	 * setPatternsAndEvents never leave a key with an empty list, which is why getColumnImage can
	 * treat containsKey as "has a checked pattern".
	 */
	private HashMap<Object,List<IPatternDescriptor>> checkedPatternMap = new HashMap<Object,List<IPatternDescriptor>>(5) ;
	/**
	 * Same contract as checkedPatternMap, but for checked EventDescriptor objects.
	 */
	private HashMap<Object,List<Object>> checkedEventMap = new HashMap<Object,List<Object>>(5);	
	/**
	 * This class only clears and reads this map; collectEventSource merges each source's checked
	 * events into the list found here, so those lists grow in place.
	 */
	private HashMap<Object,List<Object>> requiredEventMap= new HashMap<Object,List<Object>>(5);
	private TreeViewer treeViewer;
	/**
	 * Elements that already carry a representation type, mapped to that type; null means there are
	 * none, and listed elements cannot be edited in the cell editor.
	 */
	private HashMap<EObject,String> existedEventSources;
	/**
	 * When true, an event counts only if isIsEmitted() is true, and this value is also passed to
	 * every pattern's isApplicable and getRequiredMADElements.
	 */
	private boolean isEmittedOnly=false;
	
	public MadModelAccessor(EObject root){			
		fRoot = root;
		clearMaps();
	}
	
	public EObject getRootElement(){
		return fRoot;
	}

	
	/**
	 * In the original mode only Application and EventSource have children (their event sources);
	 * in the generated mode the argument must be an MMGenerationElement. Both modes sort a copied
	 * array with EventSourceComparator, so the model lists keep their order and the result is
	 * empty rather than null when there are no children.
	 */
	public Object[] getChildren(Object parentElement) {
		List children = null;	
		if (isOriginal) {
			if (parentElement instanceof Application){
				children = ((Application)parentElement).getEventSource();
			} 
			else if(parentElement instanceof EventSource){
				children = ((EventSource)parentElement).getEventSource();
			}
			if (children != null) {
				EventSourceComparator countryComparator = new EventSourceComparator();
				Object [] child = children.toArray();
				Arrays.sort(child, countryComparator); 
				return child;
			}
		}
		else{
			children = ((MMGenerationElement)parentElement).getChildren();
			if (children != null) {
				EventSourceComparator countryComparator = new EventSourceComparator();
				Object [] child = children.toArray();
				Arrays.sort(child, countryComparator); 
				return child;
			}
		}
		
		return new Object[0];
	}

	/**
	 * EObject is tested first, so MAD elements return their EMF container and generated nodes
	 * return their tree parent; anything else has no parent.
	 */
	public Object getParent(Object element) {
		if (element instanceof EObject) {
			return ((EObject)element).eContainer();
		}else if (element instanceof MMGenerationElement){
			return ((MMGenerationElement)element).getParent();
		}
		return null;
	}

	/**
	 * Builds and sorts the full child array just to test its length, so each call costs as much as
	 * getChildren.
	 */
	public boolean hasChildren(Object element) { 
		Object [] child =getChildren(element);
		if (child.length !=  0)
			return true;
		return false;
	}

	/**
	 * A DocumentRoot input swaps fRoot to its Application as a side effect; any other EObject
	 * input still shows the current fRoot, not the input. The generated mode ignores the input and
	 * shows fRootMMGElement.
	 */
	public Object[] getElements(Object inputElement) {
		if (isOriginal) {
			if (inputElement instanceof DocumentRoot){
				fRoot = ((DocumentRoot)inputElement).getApplication();				
				return new Object[] { fRoot };
			} if (inputElement instanceof EObject){
				return new Object[] { fRoot };
			}
		}
		else{
			return new Object[] { fRootMMGElement };
		}
		return new Object[0];
	}
	
	/**
	 * Column 0 shows the icon named by the short form of the element's type QName, overlaid to
	 * mark checked content: pattern and event gives suffix "PatterEvent" at position 2, pattern
	 * only "Patter" at 2, event only "Event" at 3.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		
		String imageName = null;
		
		String imagePostranfix=null;
		
		// overlay position: 2 = bottom left, 3 = bottom right
		int imageContribution = 2;
		
		if (isOriginal) {
			if (columnIndex != 0) {
				return null;
			}
	
			QName qName = null;
			
			if (element instanceof Application){
				qName = ((Application)element).getType();
			} else if (element instanceof EventSource){
				qName = ((EventSource)element).getType(); 
			}
			
			if (qName != null) {							
				imageName = QNameUtil.getShortForm(qName);								
				// The original mode reads checked state from the maps, while the generated branch
				// below reads the patterns and emitted events stored on each node.
				boolean isPatternChecked = checkedPatternMap.containsKey(element);									
				boolean isEventChecked = checkedEventMap.containsKey(element);		
							
								
				if (!isPatternChecked && !isEventChecked){
					// Registers the extension-point icon under the type name the first time it is
					// needed, so later rows with the same type are served from the image registry.
					if (EditorPlugin.getDefault().getImage(imageName)== null){		
						ImageDescriptor desc = ExtensionPointUtils.getIcon(imageName, element);
						EditorPlugin.getDefault().getImageRegistry().put(imageName, desc);
					}
					return EditorPlugin.getDefault().getImage(imageName);
				} else {
					if (isPatternChecked && isEventChecked){
						imagePostranfix="PatterEvent"; //$NON-NLS-1$
					} else if (isPatternChecked){
						imagePostranfix="Patter"; //$NON-NLS-1$
					}else if (isEventChecked){
						imagePostranfix="Event"; //$NON-NLS-1$
						imageContribution = 3;
					}									
			
					return EditorPlugin.getDefault().getOverlayImage(imageName,imagePostranfix,imageContribution);			
				}			
			
			}
		}
		else{
			if (columnIndex == 0){
				EObject mElement = ((MMGenerationElement)element).getMadElement();
				QName qName = null;
				
				if (mElement instanceof Application){
					qName = ((Application)mElement).getType();
				} else if (mElement instanceof EventSource){
					qName = ((EventSource)mElement).getType(); 
				}
				
				if (qName!=null){
					imageName = QNameUtil.getShortForm(qName);
					// A null or empty list counts as nothing checked, so a node without patterns
					// or emitted events keeps the plain type icon.
					List emittedEvents= ((MMGenerationElement)element).getEmittedEvents();					
					boolean hasCheckedEvents=true;
					if (emittedEvents==null||emittedEvents.isEmpty())
						hasCheckedEvents=false;
					List patterns = ((MMGenerationElement)element).getPatterns();
					boolean	hasCheckedPatterns=true;
		
					if (patterns==null||patterns.isEmpty())
						hasCheckedPatterns=false;
					if (!hasCheckedEvents && !hasCheckedPatterns)
						return EditorPlugin.getDefault().getImage(imageName);	
					else {
						if (hasCheckedPatterns&&hasCheckedEvents){
							imagePostranfix="PatterEvent"; //$NON-NLS-1$
						} else if (hasCheckedPatterns){
							imagePostranfix="Patter"; //$NON-NLS-1$
						} else if (hasCheckedEvents){
							imagePostranfix="Event"; //$NON-NLS-1$
							imageContribution = 3;
						}
						
						return EditorPlugin.getDefault().getOverlayImage(imageName,imagePostranfix,imageContribution);	
					}
				}
			}
			else{
				// Column 1 carries the representation-type check: Application rows never show a
				// marker, any other row shows the error marker only when
				// validateRepresentationType returns ERROR.
				if (columnIndex == 1){
					if (((MMGenerationElement)element).getMadElement() instanceof Application)
						return null;
					IStatus status = validateRepresentationType((MMGenerationElement)element);
					if (status.getSeverity() == IStatus.ERROR)
						return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$					
					return null;
				}
			}
		}
		// Reached for elements whose type QName is null and for generated-mode columns beyond 1.
		return EditorPlugin.getDefault().getImage("biz_measures_context"); //$NON-NLS-1$
	}

	/**
	 * Column 0 unwraps a generated node to its MAD element and prefers the display name, falling
	 * back to the name when it is null or empty, and to "" when both are null. Column 1 expects an
	 * MMGenerationElement; other columns are blank.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String text ="";//$NON-NLS-1$
		switch (columnIndex) {
			case 0:
				if (element instanceof MMGenerationElement){
					element = ((MMGenerationElement)element).getMadElement();
				}
				if (element instanceof Application)  {
					text = ((Application)element).getDisplayName();
					if (text == null || text.equals("")) //$NON-NLS-1$
						text = ((Application)element).getName(); 
				} else if (element instanceof EventSource){
					text = ((EventSource)element).getDisplayName(); 
					if (text == null || text.equals("")) //$NON-NLS-1$
						text = ((EventSource)element).getName(); 
				}			
				return (text==null)?"":text; //$NON-NLS-1$
			case 1:	
				String repType = ((MMGenerationElement)element).getRepresentationType();
				// A NONE type on a node that cannot be changed is shown as "--" so it reads as
				// fixed rather than chosen.
				if (repType.equals(GenConstants.MMGeneration_NONE) && !(((MMGenerationElement)element).isChangable()))
					return "--"; //$NON-NLS-1$
				return repType;
		}
		return ""; //$NON-NLS-1$
	}


	public void dispose() {
	}

	/**
	 * The viewer is cast to TreeViewer, so this provider works only with tree viewers; a null
	 * input skips the refresh.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {		
		if (newInput!=null)
		((TreeViewer)viewer).refresh();
	}
	
	public void clearMaps(){
		this.checkedEventMap.clear();
		this.checkedPatternMap.clear();
		this.requiredEventMap.clear();
	}
	
	public void addListener(ILabelProviderListener listener) {
	}
	
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}
	
	public void removeListener(ILabelProviderListener listener) {
	}
	
	/**
	 * Rows listed in existedEventSources stay locked even when the node itself reports
	 * isChangable.
	 */
	public boolean canModify(Object element, String property) {
		//All columns except the name column are modifiable
		if (property.equals(GenConstants.columns[0]))
			return false;
		if (existedEventSources!= null && existedEventSources.containsKey(((MMGenerationElement)element).getMadElement()))
			return false;
		return ((MMGenerationElement)element).isChangable();
	}
	
	/**
	 * Returns the position of the current type in getAvailableTypes as an Integer for a
	 * combo-style editor; for example a type "MC" in {"NONE","MC"} gives 1. The name column, or a
	 * type not in the list, gives "".
	 */
	public Object getValue(Object element, String property) {		
		if (property.equals(GenConstants.columns[0]))
			return "";  //$NON-NLS-1$
		
		String repType = ((MMGenerationElement)element).getRepresentationType();
		
		
		String[] availableTypes = ((MMGenerationElement)element).getAvailableTypes();
		for (int i =0 ; i< availableTypes.length; i++){
			if (availableTypes[i].equals(repType))	
				return new Integer(i);
		}
		
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * The element is the TreeItem, whose data is the node; the value is the chosen index into
	 * getAvailableTypes, and a negative index leaves the node unchanged.
	 */
	public void modify(Object element, String property, Object value) {

		int index = (Integer)value;
		if (index < 0)
			return;
		
		MMGenerationElement elem =((MMGenerationElement)((TreeItem) element).getData());
		elem.setRepresentationType(elem.getAvailableTypes()[index]);
		
		// setTreeViewer must have been called before any edit, since the refresh and the event
		// below both go through treeViewer.
		treeViewer.refresh(((TreeItem) element).getData());
				
		// Fires a synthetic Selection event on the edited item so the tree's selection listeners
		// react to the new type as if the user had selected the row.
		Event evt = new Event(); 				
		evt.item = (TreeItem)element; 
		evt.widget = treeViewer.getTree(); 		
		treeViewer.getTree().notifyListeners(SWT.Selection, evt);		
	}
	
	/**
	 * Switching back to the original mode drops the generated tree, so it must be rebuilt by
	 * collectEventSource before showing the generated mode again.
	 */
	public void setOriginal(boolean isOriginal) {
		this.isOriginal = isOriginal;		
		if (isOriginal)
			fRootMMGElement = null;
	}
	
	/**
	 * Checking adds the descriptor once and stores the list; unchecking removes it and drops the
	 * key when the list empties. Unchecking an element with no entry only touches a throwaway
	 * list, so the map stays unchanged.
	 */
	public void setPattern(Object mElement , IPatternDescriptor patter, boolean isChecked){
		
		List patterns =null ;
		if (checkedPatternMap.containsKey(mElement))
			patterns = checkedPatternMap.get(mElement);
		else {
			patterns = new ArrayList<IPatternDescriptor>(5);				
		}				
		if (isChecked) {					
			if (!patterns.contains(patter))
				patterns.add(patter);
			
			checkedPatternMap.put(mElement, patterns);			
		} else {
			if (patterns.contains(patter)){
				patterns.remove(patter);				
				if (patterns.isEmpty())
					checkedPatternMap.remove(mElement);
			}
		}
	}
	
	/**
	 * Mirrors setPattern for events, with the same empty-list removal rule.
	 */
	public void setEvent(Object mElement , EventDescriptor event, boolean isChecked){
		
		List events =null ;
		if (checkedEventMap.containsKey(mElement))
			events = checkedEventMap.get(mElement);
		else {
			events = new ArrayList<Object>(5);				
		}				
		if (isChecked) {					
			if (!events.contains(event))
				events.add(event);
			
			checkedEventMap.put(mElement, events);			
		} else {
			if (events.contains(event)){
				events.remove(event);				
				if (events.isEmpty())
					checkedEventMap.remove(mElement);
			}
		}
	}
	
	/**
	 * A null list leaves that map untouched, an empty list clears the element's entry, and a
	 * non-empty list is stored as the same object, so later setPattern or setEvent calls change
	 * the caller's list.
	 */
	public void setPatternsAndEvents(Object element, List<IPatternDescriptor> patterns, List<Object> events){	
		
		if (patterns !=null){
			checkedPatternMap.remove(element);
			
			if (!patterns.isEmpty())
				checkedPatternMap.put(element, patterns);
		}
		if (events !=null){
			checkedEventMap.remove(element);
			if (!events.isEmpty())
				checkedEventMap.put(element, events);
		}
	}
	
	/**
	 * Filters to emitted events only when both isGenerated and isEmittedOnly hold, returning a new
	 * list, empty if nothing is stored; otherwise it returns the stored list itself, or null.
	 */
	public List<Object> getCheckedEvents(Object element, boolean isGenerated){	
		if (isGenerated && isEmittedOnly){
			List temp =checkedEventMap.get(element);
			List result = new ArrayList();
			if (temp!=null){
				Iterator eventsIter = temp.iterator();
				while (eventsIter.hasNext()){
					EventDescriptor event = (EventDescriptor)eventsIter.next();
					if (event.isIsEmitted()){
						result.add(event);
					}
				}
				return result;
			}
			else
				return result;
		}
		return checkedEventMap.get(element);
	}
	
	/**
	 * Always returns a new list of the patterns still applicable under isEmittedOnly; when
	 * patterns exist the element must be an EventSource because of the cast.
	 */
	public List<IPatternDescriptor> getCheckedPatterns(Object element, boolean isGenerated){	
		List patterns =checkedPatternMap.get(element);
		List result = new ArrayList();	
		if (patterns!=null) {
			Iterator patternIter = patterns.iterator();
			IPatternDescriptor pattern;
			while (patternIter.hasNext()){
				pattern =(IPatternDescriptor)patternIter.next();
				if (pattern.isApplicable((EventSource)element, isEmittedOnly)){
					result.add(pattern);
				}
			}
			return result;
		} else {
			return result;
		}
	}
	
	/**
	 * Must run while isOriginal is true, because createMMGenerationElement passes MAD objects to
	 * getChildren. It gathers the selected sources, adds their required sources and ancestors,
	 * builds the per-source event lists, and then replaces fRootMMGElement.
	 */
	public void collectEventSource(){
		List temp = new ArrayList(5);
		List requiredParentList = new ArrayList(5);
		
		// Keys of checkedPatternMap are cast to EventSource here; a source is kept once any of its
		// patterns is applicable.
		if (!checkedPatternMap.isEmpty()) {
			Iterator patteriter = checkedPatternMap.keySet().iterator();
			while (patteriter.hasNext()){
				EventSource es =(EventSource)patteriter.next();
				Iterator patternIter = checkedPatternMap.get(es).iterator();
				while (patternIter.hasNext()){
					IPatternDescriptor pattern = (IPatternDescriptor)patternIter.next();
					if (pattern.isApplicable(es, isEmittedOnly)){
						temp.add(es);
						break;
					}
				}				
			}		
			if(!temp.isEmpty()){
				List requiredList = new ArrayList();
				Iterator tempIter = temp.iterator();
				while (tempIter.hasNext()){
					EventSource eventSource = (EventSource)tempIter.next();
					List patternList = checkedPatternMap.get(eventSource);
					Iterator iter = patternList.iterator();
					while (iter.hasNext()){
						IPatternDescriptor pattern = (IPatternDescriptor)iter.next();
						// Each applicable source's patterns name further MAD elements; event
						// sources not yet selected are added after the loop, so their own
						// requirements are not followed in turn.
						List list= pattern.getRequiredMADElements(eventSource, isEmittedOnly);
						Iterator i = list.iterator();
						while (i.hasNext()){
							Object o = i.next();
							if (o instanceof EventSource){
								if (!temp.contains(o)){
									requiredList.add(o);
								}
							} else if (o instanceof CorrelationProperty){
								// For a required correlation property, the container of its
								// container is marked required unless the pattern's list already
								// names it; these marks only set the required flag on nodes.
								EObject parent = ((CorrelationProperty)o).eContainer().eContainer();
								if (!list.contains(parent))
									requiredParentList.add(parent);
							}
						}
					}
				}
				if (!requiredList.isEmpty()){
					temp.addAll(requiredList);
				}
			}
		}
		// Sources with checked events join as well, but with isEmittedOnly true only if at least
		// one of their events is emitted.
		if (!checkedEventMap.isEmpty()) {
			Iterator eventIter =checkedEventMap.keySet().iterator();
			while (eventIter.hasNext()){
				Object o = eventIter.next();
				if (!temp.contains(o)){
					if (isEmittedOnly){
						Iterator iter = checkedEventMap.get(o).iterator();
						while (iter.hasNext()){
							EventDescriptor event = (EventDescriptor)iter.next();
							if (event.isIsEmitted()){
								temp.add(o);
								break;
							}
						}
					} else {
						temp.add(o);
					}
				}
			}
		}
		
		// Walks up from each collected element, adding missing ancestors until fRoot, a null
		// container or an already collected parent. It iterates a copy because temp grows.
		// Example: a source C under B under root A gets B added, then stops because A is present.
		temp.add(fRoot);		
		List temp2 = new ArrayList(temp.size());
		temp2.addAll(temp);
		Iterator tempIter = temp2.iterator();
		while (tempIter.hasNext()){
			EObject eo = (EObject)tempIter.next();
			while (eo != fRoot && eo.eContainer()!=null && !temp.contains(eo.eContainer())){
				eo = eo.eContainer();
				temp.add(eo);
			}
		}	
		
		HashMap<EventSource,List<Object>> generatedEventMap = new HashMap<EventSource,List<Object>>();
		Iterator listIter = temp.iterator();
		while (listIter.hasNext()){
			Object o = listIter.next();
			if (o instanceof EventSource){
				EventSource es = (EventSource)o;
				List requiredEvents = null;
				// When requiredEventMap has a list for the source, checked events are appended to
				// that stored list; otherwise the checked list itself is used.
				if (requiredEventMap.containsKey(es))
					requiredEvents = (List)requiredEventMap.get(es);
				if (requiredEvents==null){
					requiredEvents = checkedEventMap.get(es);
				} else if (checkedEventMap.get(es)!=null){
					Iterator i = checkedEventMap.get(es).iterator();
					while (i.hasNext()){
						Object o1 = i.next();
						if (!requiredEvents.contains(o1))
							requiredEvents.add(o1);
					}
				}
				
				// Only non-empty lists are kept, so sources with no (emitted) events get no entry
				// and their nodes receive a null emitted list.
				if (isEmittedOnly && requiredEvents!=null){
					List gList = new ArrayList();
					Iterator eventsIter = requiredEvents.iterator();
					while (eventsIter.hasNext()){
						EventDescriptor event = (EventDescriptor)eventsIter.next();
						if (event.isIsEmitted())
							gList.add(event);
					}
					if (!gList.isEmpty())
						generatedEventMap.put(es,gList);
				} else {
					if (requiredEvents!=null && !requiredEvents.isEmpty())
						generatedEventMap.put(es,requiredEvents);
				}
			}
		}
		
		// Hands all four maps to MMGenerationUtil before the tree is built.
		MMGenerationUtil.setCheckMaps(checkedPatternMap, checkedEventMap, requiredEventMap, generatedEventMap);
		fRootMMGElement = createMMGenerationElement(temp,requiredParentList,null,fRoot,generatedEventMap);
	}
	
	/**
	 * Recursively builds one node per element of checkedList, reachable from element through
	 * getChildren, so the generated tree keeps the sorted child order and drops unselected
	 * branches. Emitted events come from generatedEventMap and patterns are re-filtered by
	 * isApplicable.
	 */
	public MMGenerationElement createMMGenerationElement(List<Object> checkedList,List<Object> requiredParentList,MMGenerationElement parent,EObject element,HashMap<EventSource,List<Object>> generatedEventMap){
		MMGenerationElement result = new MMGenerationElement(parent,element);

		if (element instanceof EventSource){
			result.setEmittedEvents(generatedEventMap.get(element));
	
			List patternList = checkedPatternMap.get(element);

			if (patternList !=null){
				List newList = new ArrayList();
				Iterator patternsIter = patternList.iterator();
				while (patternsIter.hasNext()){
					IPatternDescriptor pattern = (IPatternDescriptor) patternsIter.next();
					if (pattern.isApplicable((EventSource)element, isEmittedOnly)){
						newList.add(pattern);
					}
				}		
				result.setPatterns(newList);
			}
		}

		result.setRequired(requiredParentList.contains(element));

		Object[] children =getChildren(element);		
		boolean hasChildEventSource = false;
		// Any selected child is enough to mark the node as having child sources; the loop stops at
		// the first one.
		for (int i =0; i<children.length;i++){
			if (checkedList.contains(children[i])){
				hasChildEventSource = true;
				result.setHasChildEventSource(true);
				break;
			}			
		}		

		// the representation type is initialized after the child flag is known
		if (existedEventSources!=null && existedEventSources.containsKey(element)){
			String rType = existedEventSources.get(element);
			result.initRepresentationType(rType);
		} else {
			result.initRepresentationType(null);
		}
		
		if (hasChildEventSource){
			for (int j = 0; j< children.length; j++){
				if (checkedList.contains(children[j])){
					result.addChild(createMMGenerationElement(checkedList,requiredParentList,result,(EObject)children[j],generatedEventMap));
				}
			}
		}
		return result;
	}
	
	public void setTreeViewer(TreeViewer viewer){
		treeViewer = viewer;
	}

	/**
	 * Returns the live map, not a copy, like the other map getters below.
	 */
	public HashMap<Object,List<Object>> getRequiredEventMap(){
		return requiredEventMap;
		
	}
	
	public MMGenerationElement getMMGenerationElement(){
		return fRootMMGElement;
	}
	
	/**
	 * NONE fails when the node has descendant events (as filled in by getDescendentEvents) and no
	 * ancestor has a type other than NONE. EG fails when a parent exists but no ancestor is MC.
	 * Example: EG under NONE under MC passes, EG under NONE under NONE fails.
	 */
	public IStatus validateRepresentationType(MMGenerationElement element){	
		if (element.getRepresentationType().equals(GenConstants.MMGeneration_NONE)){
			List list = new ArrayList();
			element.getDescendentEvents(element, list);
			if (list !=null && !list.isEmpty()){
				MMGenerationElement parent = element.getParent();
				while (parent!=null && parent.getRepresentationType().equals(GenConstants.MMGeneration_NONE)){
					parent = parent.getParent();
				}
				if (parent == null){
					return new Status(IStatus.ERROR,EditorPlugin.getDefault().getBundle().getSymbolicName(),0,Messages.getString("SetRepresentationTypeWizardPage.NONE_ErrorMsg"),null); //$NON-NLS-1$
				} 
			}
		} 
		
		if (element.getRepresentationType().equals(GenConstants.MMGeneration_EG)){
			MMGenerationElement parent = element.getParent();
			if (parent !=null){
				while (parent!=null && !parent.getRepresentationType().equals(GenConstants.MMGeneration_MC)){
					parent = parent.getParent();
				}
				if (parent == null){
					return new Status(IStatus.ERROR,EditorPlugin.getDefault().getBundle().getSymbolicName(),0,Messages.getString("SetRepresentationTypeWizardPage.EG_ErrorMsg"),null); //$NON-NLS-1$				
				}
			}
		}
		return Status.OK_STATUS;	
	}
	
	public HashMap<EObject,String> getExistedEventSources() {
		return existedEventSources;
	}
	
	public void setExistedEventSources(HashMap<EObject,String> list) {
		this.existedEventSources = list;
	}		
	
	public void setRootElement(EObject rootElement){
		fRoot = rootElement;
	}
	
	public void setIsEmittedOnly(boolean value){
		isEmittedOnly = value;
	}
	
	public boolean getIsEmittedOnly(){
		return isEmittedOnly;
	}
	
	/**
	 * In generated, emitted-only mode it needs an emitted event or an applicable pattern;
	 * otherwise any non-empty stored list counts.
	 */
	public boolean hasPatternOrEventChecked(EventSource element,boolean isGenerated){
		List events = checkedEventMap.get(element);
		List patterns=checkedPatternMap.get(element);
		if (isGenerated && isEmittedOnly){
			if (events != null)
			{
				Iterator evIter = events.iterator();
				while (evIter.hasNext()){
					EventDescriptor event = (EventDescriptor)evIter.next();
					if (event.isIsEmitted()){
						return true;
					}
				}
			}
			
			if (patterns != null)
			{
				Iterator evIter = patterns.iterator();
				while (evIter.hasNext()){
					IPatternDescriptor pattern =(IPatternDescriptor)evIter.next();
					if (pattern.isApplicable(element, isEmittedOnly)){
						return true;
					}
				}
			}
			return false;
		}
		if ((events != null && !events.isEmpty())||(patterns!=null&& !patterns.isEmpty()))
			return true;
		return false;
		
	}
	
	/**
	 * Same test as above, but across all elements at once; pattern keys must be EventSource
	 * because of the cast.
	 */
	public boolean hasPatternorEventChecked(){
		if (isEmittedOnly){
			Iterator iter = checkedEventMap.keySet().iterator();
			while (iter.hasNext()){
				Object es =iter.next();
				Iterator i = checkedEventMap.get(es).iterator();
				while (i.hasNext()){
					EventDescriptor event = (EventDescriptor)i.next();
					if (event.isIsEmitted())
						return true;
				}
			}
			Iterator patternIter = checkedPatternMap.keySet().iterator();
			while (patternIter.hasNext()){
				EventSource es =(EventSource)patternIter.next();
				Iterator i = checkedPatternMap.get(es).iterator();
				while (i.hasNext()){
					IPatternDescriptor pattern = (IPatternDescriptor )i.next();
					if (pattern.isApplicable(es, isEmittedOnly)){
						return true;
					}
				}
			}
			return false;
		}
		else{
			if (checkedEventMap.isEmpty()&&checkedPatternMap.isEmpty())
				return false;
			else
				return true;
		}
		
	}
	
	/**
	 * Checks children depth first, each node before its subtree, and returns the first failing
	 * status; the node passed in is not itself validated.
	 */
	public IStatus validateMMGenerationModel(MMGenerationElement element){
		IStatus status = Status.OK_STATUS;
		List children = element.getChildren();
 		if(children!=null && !children.isEmpty()){
			 Iterator iter = children.iterator();
			 while(iter.hasNext()){
				 MMGenerationElement child = (MMGenerationElement)iter.next();
				 status = validateRepresentationType(child);
				if (!status.isOK()){
					return status;
				}
				status =validateMMGenerationModel(child);
				if (!status.isOK())
					return status;
			 }
		 }
		 return status;
	}
	
	public MMGenerationElement getRootMMGElement(){
		return fRootMMGElement;
	}
	public HashMap<Object,List<Object>> getCheckedEventMap(){
		return checkedEventMap;
	}
	public HashMap<Object,List<IPatternDescriptor>> getCheckedPatternMap(){
		return checkedPatternMap;
	}
	
	/**
	 * A null root means the whole generated tree, which collectEventSource must already have
	 * built; applies useDefaultTypes to every node.
	 */
	public void useDefaultSettings(MMGenerationElement root){	
		if (root==null){
			root = fRootMMGElement;
		}
		root.useDefaultTypes();
		List children =root.getChildren();
		if (children!=null){
			Iterator iter = children.iterator();
			while (iter.hasNext()){
				MMGenerationElement child =(MMGenerationElement)iter.next();
				useDefaultSettings(child);
			}
		}
	}
	
	/**
	 * Same traversal as useDefaultSettings, but stores each node's current types as its defaults
	 * through setDefaultTypes.
	 */
	public void saveDefaultSettings(MMGenerationElement root){	
		if (root==null){
			root = fRootMMGElement;
		}
		root.setDefaultTypes();
		List children =root.getChildren();
		if (children!=null){
			Iterator iter = children.iterator();
			while (iter.hasNext()){
				MMGenerationElement child =(MMGenerationElement)iter.next();
				saveDefaultSettings(child);
			}
		}
	}

}
