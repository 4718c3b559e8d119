/*
 * Presents and edits an event group: its display name, description, inbound events and its link to
 * an application (MAD) element. It also acts as the tree content and table label provider for a
 * viewer rooted at the selected MAD element. The tree runs from that element to the pattern links
 * managed for the group's parent context, and from each link to the monitor model elements it
 * manages. Removal methods execute each command as it is appended to a compound command, then pass
 * the compound to insert. setSelectedMad must be called before the viewer asks for elements or
 * labels, because the root, the MAD unlinking and pattern names all read selectedMad.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.search.MonitorFileSearchScope;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class EventGroupModelAccessor extends ModelAccessor implements ITreeContentProvider, ITableLabelProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	private EventGroup model;
	private Adapter sectionListener;
	private MonitorExtension ext;
	/**
	 * Captured once from the group at construction; removePattern deletes plain monitor elements
	 * from this context.
	 */
	private NamedElementType parentContext = null;
	/**
	 * Root of the tree and the MAD element whose pattern links removeMADLinkage removes; set
	 * through setSelectedMad.
	 */
	private EObject selectedMad;

	public EventGroupModelAccessor(MMEEditingDomain editor, EventGroup model) {
		super(editor);
		this.model = model;
		this.parentContext = this.model.getParentContext();
		ext = getEditingDomain().getMonitorExtension();
	}
	
	/**
	 * Attaches the listener to the group, its parent context, each inbound event in the group at
	 * call time, and the monitor extension. The contains checks keep a repeated call from adding
	 * it twice.
	 */
	public void addListener(Adapter listener) {
		this.sectionListener = listener;
		//Add listener on EventGroup
		if (!model.eAdapters().contains(listener))
			model.eAdapters().add(listener);
		//Add listener on parentContext
		if (model.getParentContext()!=null && !model.getParentContext().eAdapters().contains(listener))
			model.getParentContext().eAdapters().add(listener);
		//Listen to changes to event
		List<InboundEventType> events= model.getInboundEvents();
		if (events!=null && !events.isEmpty()){
			for (InboundEventType inboundEventType : events) {
				if (!inboundEventType.eAdapters().contains(listener))
					inboundEventType.eAdapters().add(listener);
			}
		}
		if (ext != null && !ext.eAdapters().contains(listener))
			ext.eAdapters().add(listener);
	}

	/**
	 * Mirrors addListener by detaching from the group, the parent context, the current inbound
	 * events and the extension.
	 */
	public void removeListener(Adapter listener) {
		model.eAdapters().remove(listener);
		if (model.getParentContext()!=null)
			model.getParentContext().eAdapters().remove(listener);
		
		List<InboundEventType> events= model.getInboundEvents();
		if (events!=null && !events.isEmpty()){
			for (InboundEventType inboundEventType : events) {
				if (inboundEventType.eAdapters().contains(listener))
					inboundEventType.eAdapters().remove(listener);
			}
		}
		if (ext != null)
			ext.eAdapters().remove(listener);
	}
	
	public String getName() {
		return model.getDisplayName();
	}
	
	public String getDescription() {
		return model.getDescription();
	}
	
	public void setName(String name) {
		createAndExecuteSetCommand(ExtPackage.eINSTANCE.getEventGroup_DisplayName(),model, name);
	}
	
	public void setDescription(String descr) {
		// An empty description is stored as null, so the attribute is unset.
		String value = descr.equals("") ? null : descr; //$NON-NLS-1$
		createAndExecuteSetCommand(ExtPackage.eINSTANCE.getEventGroup_Description(),model, value);
	}
	
	public void addEvent(InboundEventType event){
		createAndExecuteAddCommand(ExtPackage.eINSTANCE.getEventGroup_InboundEvents(),model, event);
	}
	
	public void removeEvent(InboundEventType event){
		createAndExecuteRemoveCommand(ExtPackage.eINSTANCE.getEventGroup_InboundEvents(),model, event);
	}
	
	/**
	 * Returns "" when the group's linked MAD element is not an event source or its display name is
	 * null.
	 */
	public String getApplicationElementName() {
		String   applicationElementName="";
		EObject eventSource = ModelExtensionUtil.getMadElementFromEventGroup( model, this.getEditingDomain());
		if(eventSource instanceof EventSource){
		 applicationElementName = ((EventSource) eventSource).getDisplayName();
		}
		return applicationElementName!=null?applicationElementName:"";
	}
	
	/**
	 * Always removes the pattern links under selectedMad. Only when selectedMad is the group's own
	 * linked MAD element does it also remove the links of every managed MAD element and set the
	 * group's link to null.
	 */
	public void removeMADLinkage() {
		//Remove the pattern objects
		CompoundCommand comp = new CompoundCommand();
		//remove pattern objects first
		Object[] toRemodeEvents = this.getChildren(selectedMad);
		for (Object  object: toRemodeEvents) {
			if (object instanceof PatternLink) {
				// appendAndExecute runs each removal at once while collecting it in the compound.
				comp.appendAndExecute(getRemoveCommand(ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), ext, object));
			}
		}
		
		//null linkage
		EObject linkage =  ModelExtensionUtil.getMadElementFromEventGroup( model, this.getEditingDomain());
		// selectedMad must be set, since equals is called on it.
		if(((Object)selectedMad).equals(linkage)){
			//Remove the pattern objects of the managed MAD elements
			List<EObject> linkages = ModelExtensionUtil.getManagedMADElements(this.getEditingDomain(), model, null);
			for (EObject mad : linkages) {
				Object[] toCodeEvents = this.getChildren(mad);
				for (Object  object: toCodeEvents) {
					if (object instanceof PatternLink) {
						comp.appendAndExecute(getRemoveCommand(ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), ext, object));
					}
				}				
			}

			comp.appendAndExecute(getSetCommand(ExtPackage.eINSTANCE.getEventGroup_MadElement(),model, null));
		}
		// The compound, whose parts have already run, is handed to insert.
		insert(comp);
	}
	
	/**
	 * An event source yields the pattern links managed for the group's parent context, and a
	 * pattern link yields a new list holding its managed elements. Any other element, or an empty
	 * result, gives an empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof EventSource) {
			List<PatternLink> patterns = ModelExtensionUtil.getManagedPatterns(this.getEditingDomain(), (EventSource)parentElement, model.getParentContext());
			if (!patterns.isEmpty()) {
				return patterns.toArray();
			}
		} else if (parentElement instanceof PatternLink) {
			PatternLink patternLink = (PatternLink)parentElement;
			List<NamedElementType> elements = new ArrayList<NamedElementType>(5);
			for (Iterator<NamedElementType> iterator = patternLink.getManagedElements().iterator(); iterator.hasNext();) {
				NamedElementType namedElementType = iterator.next();
				elements.add(namedElementType);
			}
			
			if (!elements.isEmpty()) {
				return elements.toArray();
			}
		}
		return new Object[0];
	}

	/**
	 * The viewer is given no parents, so null is returned for every element.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Builds the full child array just to test its length.
	 */
	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The tree has a single root, the selected MAD element, which may be null if
		// setSelectedMad was never called.
		return new Object[] { selectedMad };
	}

	public void dispose() {}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 0) {
			String key = "monitoring_context";
			if (element instanceof EventSource) {
				QName type = ((EventSource)element).getType();
				if (type!=null){
					String typeName = QNameUtil.getShortForm(type);
					if (EditorPlugin.getDefault().getImage(typeName) == null) {
						ImageDescriptor desc = ExtensionPointUtils.getIcon(typeName, element);
						EditorPlugin.getDefault().getImageRegistry().put(typeName, desc);
					}
					return EditorPlugin.getDefault().getImage(typeName);
				}
			}
			else if (element instanceof NamedElementType) {
				key = EditorPlugin.getImageKeyForMonitorObject(element);
			} 
			else if (element instanceof PatternLink) {
				key = "Patter Obj";
			}
			return EditorPlugin.getDefault().getImage(key);
		}
		return null;
	}
	
	/**
	 * Builds the text for one cell; elements of any other kind, and other columns for patterns and
	 * monitor elements, get "".
	 */
	public String getColumnText(Object element, int columnIndex) {
		String name = "";
		if (element instanceof EventSource) {
			String applName = "";
			EventSource appElement = (EventSource)element;
			EObject cont = appElement;
			while (cont instanceof EventSource) {
				String rev = ((EventSource)cont).getDisplayName();
				if (rev == null) {
					rev = ((EventSource)cont).getName();
				}
				// Each name is prepended. For example, event source "Step" inside "Proc" inside
				// application "App" builds "Step/", then "Proc/Step/", then "App/Proc/Step/".
				applName = rev + "/" + applName;
				cont = cont.eContainer();
			}
			if (cont instanceof Application) {
				String rev = ((Application)cont).getDisplayName();
				if (rev == null) {
					rev = ((Application)cont).getName();
				}
				applName = rev + "/" + applName;
			}
			// Drops the trailing slash, giving "App/Proc/Step"; this branch returns the path for
			// every column.
			applName = applName.substring(0, applName.length() - 1);
			return applName;
		}
		else if (element instanceof PatternLink) {
			if (columnIndex == 0){
				// Casts selectedMad to an event source and shows the name of the pattern
				// descriptor whose id matches the link; with no match the cell is "".
				List<IPatternDescriptor> patterns = ExtensionPointUtils.getPatterns(((EventSource)selectedMad).getType());
				for (IPatternDescriptor descriptor : patterns) {
					if (descriptor.getId().equals(((PatternLink) element).getPatternId()))
						return descriptor.getName();	
				}
			}
		} else if (element instanceof NamedElementType) {
			if (columnIndex == 0) {
				// Falls back to the id when no display name is set.
				name = ((NamedElementType)element).getDisplayName();
				if (name == null) {
					name = ((NamedElementType)element).getId();
				}
			}
		}
		return name;
	}

	/**
	 * The label provider listener methods do nothing; they overload the Adapter versions above by
	 * parameter type.
	 */
	public void addListener(ILabelProviderListener listener) {}
	public boolean isLabelProperty(Object element, String property) { return false; }
	public void removeListener(ILabelProviderListener listener) {}

	/**
	 * When removeCompBoundCommand is true, managed elements not used by another pattern link are
	 * deleted along with the link. Only that path calls beginTask, with a total of twice the
	 * managed element count. worked receives 1 for each deletion, so three deletions report
	 * 3 units.
	 */
	public void removePattern(PatternLink patternObject,boolean removeCompBoundCommand_, IProgressMonitor progressMonitor) {
		List<NamedElementType> elementsToDelete;
		CompoundCommand comp = new CompoundCommand();
		boolean removeCompBoundCommand=removeCompBoundCommand_;
		//if boolean is true find all elements to be deleted (not used in another pattern) and then delete them
		elementsToDelete = new ArrayList<NamedElementType>(5);
		if (removeCompBoundCommand) {
			IFile file = URIAdapterUtil.toIFile(model.eResource().getURI());
			MonitorFileSearchScope searchScope = new MonitorFileSearchScope(file);
	
			List<NamedElementType> monitorElements = patternObject.getManagedElements();
			progressMonitor.beginTask("Removing pattern...", monitorElements.size()*2); //$NON-NLS-1$
			
			for (NamedElementType namedElementType : monitorElements) {
				// Elements still used by another pattern link are kept.
				if (ModelExtensionUtil.isElementUsedInOtherTemplate(namedElementType, patternObject, ext)) {
					continue;
				}
				elementsToDelete.add(namedElementType);
			}
		}
		// The link is removed before any of its elements.
		comp.appendAndExecute(getRemoveCommand(ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), ext, patternObject));
		if(!elementsToDelete.isEmpty()){
			for (NamedElementType namedElementType : elementsToDelete) {
				// Metrics, counters and stopwatches are removed through monitoring context
				// features, and triggers and inbound events through context features, all from
				// parentContext.
				EReference parentReference = null; 
				if (namedElementType instanceof MetricType) 
					parentReference = MmPackage.eINSTANCE.getMonitoringContextType_Metric();
				else if (namedElementType instanceof CounterType) 
					parentReference =MmPackage.eINSTANCE.getMonitoringContextType_Counter();
				else if (namedElementType instanceof StopwatchType) 
					parentReference = MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch();
				else if (namedElementType instanceof TriggerType) 
					parentReference = MmPackage.eINSTANCE.getContextType_Trigger();
				else if (namedElementType instanceof InboundEventType) 
					parentReference = MmPackage.eINSTANCE.getContextType_InboundEvent();
				else if (namedElementType instanceof KPIType){
					// KPIs and measures are removed from their own container, not from
					// parentContext, and then skip the shared removal below.
					comp.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE.getKPIContextType_Kpi(), namedElementType.eContainer(), namedElementType));
					progressMonitor.worked(1);
					continue;
				}
				else if (namedElementType instanceof MeasureType){
					comp.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE.getCubeType_Measure(), namedElementType.eContainer(), namedElementType));
					progressMonitor.worked(1);
					continue;
				}
				comp.appendAndExecute(getRemoveCommand(parentReference, parentContext, namedElementType));
				progressMonitor.worked(1);
			}
		}
		insert(comp);
	}
	
	public MonitoringContextType getParentContext() {
		// The parent context is returned as a monitoring context through a cast.
		return (MonitoringContextType)parentContext;
	}

	public void setSelectedMad(EObject selectedMad) {
		this.selectedMad = selectedMad;
	}
	
	public EObject getSelectedMad() {
		return selectedMad;
	}

}
