/*
 * Edits and displays the event-source linkage of a monitoring context: which event source it is
 * tied to, the pattern links applied under that source, and the monitor elements each link
 * manages. The constructor resolves the context's own event source and its type label once, unless
 * the element is a KPI context, in which case the extension and event source stay null. The UI
 * must call setSelectedMad before using it as a tree content provider, because getElements,
 * removeMADLinkage and the pattern-name column all read selectedMad. Tree children run event
 * source → pattern links → managed elements, and removals go through compound commands on the
 * monitor extension and the model.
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
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class MonitoringContextInfoModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ITableLabelProvider{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";

	private NamedElementType model;

	private MonitorExtension ext;

	/**
	 * The event source tied to this monitoring context, found once at construction; null for KPI
	 * contexts or when none is linked.
	 */
	private EObject eventSource = null;

	/**
	 * Type label of eventSource, either "local" or "prefix:local"; stays null when there is no
	 * event source or it has no type.
	 */
	private String madElementType = null;

	private Adapter listener = null;

	/**
	 * Root of the tree; set by the UI through setSelectedMad and never derived here.
	 */
	private EObject selectedMad;

	private Map<String,String> namespaces = new HashMap<String, String>();

	public MonitoringContextInfoModelAccessor(MMEEditingDomain domain, NamedElementType element) {
		super(domain, element);
		model = element;
		// KPI contexts have no monitor-extension linkage, so ext stays null and every ext-guarded
		// branch below is skipped.
		if (model instanceof KPIContextType)
			return;
		ext = domain.getMonitorExtension();
		setMadModel();
	}

	/**
	 * Needs model to be a MonitoringContextType, which the constructor ensures by returning early
	 * for KPI contexts.
	 */
	private void setMadModel() {
		// get the mad element for the monitoring context.
		eventSource = ModelExtensionUtil.getMadElementFromMonitoringContext(ext, (MonitoringContextType)model, getEditingDomain());
		if (eventSource!=null){
			// get the mad element's type.
			QName type = ((EventSource) eventSource).getType();
			if(type!=null){
				String local = type.getLocalPart();
				String prefix = type.getPrefix();

				// An empty prefix gives the bare local part; otherwise they are joined with a
				// colon, for example prefix "p" and local "Task" give "p:Task".
				madElementType = (prefix.equals("")) ? local : prefix+":"+local;
			}
		}
	}

	/**
	 * Registers the adapter on the element through the superclass and also on the monitor
	 * extension, so changes to pattern and application links reach the same listener.
	 */
	public void addListener(Adapter listener) {
		super.addListener(listener);
		if ((ext != null) && (!ext.eAdapters().contains(listener))){
			ext.eAdapters().add(listener);
			// Only the adapter most recently added to the extension is kept here.
			this.listener = listener;
		}
	}

	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		if (ext != null) {
			ext.eAdapters().remove(listener);
		}
	}

	/**
	 * Requires setSelectedMad first. If the selected source is not the context's own event source,
	 * every pattern link under it is removed; if it is, the application link is removed. All
	 * removals run as one compound command.
	 */
	public void removeMADLinkage(){

		CompoundCommand compoundCommand = new CompoundCommand();

		if(!selectedMad.equals(eventSource)){
			Object[] MADPatterns = getChildren(selectedMad);
     		for (Object patternLink : MADPatterns) {
     			// getChildren can return any list from getManagedPatterns, so only PatternLink
     			// entries are turned into remove commands.
     			if(patternLink instanceof PatternLink)
     				compoundCommand.append(getRemoveCommand(ExtPackage.eINSTANCE
					.getMonitorExtension_PatternLink(), ext, patternLink));
     		}
		}
		else{
			compoundCommand.append(getRemoveCommand(ExtPackage.eINSTANCE
			.getMonitorExtension_ApplicationLink(), ext, ModelExtensionUtil.getApplicationLink(ext,model)));
		}
		execute(compoundCommand);
	}

	/**
	 * An event source yields the pattern links managed for it within this model, and a pattern
	 * link yields its managed elements copied into a new list. Anything else, or an empty result,
	 * yields an empty array rather than null.
	 */
	public Object[] getChildren(Object parentElement) {

		if(parentElement instanceof EventSource){
			List elements = ModelExtensionUtil.getManagedPatterns(getEditingDomain(), (EventSource) parentElement, model);
			if (!elements.isEmpty())
				return elements.toArray();
		}
		else if(parentElement instanceof PatternLink){
			List newElements = new ArrayList<NamedElementType>(5);
			for(Iterator elementsIter = ((PatternLink)parentElement).getManagedElements().iterator();elementsIter.hasNext();){
				NamedElementType modeledElement = (NamedElementType) elementsIter.next();
				newElements.add(modeledElement);
			}
			if (!newElements.isEmpty())
				return newElements.toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof PatternLink){
			// A pattern link's parent is the application event source behind its MAD element; all
			// other elements report no parent.
			return ModelExtensionUtil.getApplicationMadElement(((PatternLink)element).getMadElement(), getEditingDomain());
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Computes the full child list just to test its size, so it does the same lookups as
		// getChildren.
		if (getChildren(element).length>0)
			return true;
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// Ignores the viewer input; the tree always has the single root selectedMad.
		return new Object[] { selectedMad};
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Image getColumnImage(Object element, int columnIndex) {

		// Only the first column shows an image; other columns get null.
		if(columnIndex==0 ){
			String key = "monitoring_context";

			// An event source with no type falls through to the generic "monitoring_context"
			// image.
			if (element instanceof EventSource){
				// Get the type:
				QName type = ((EventSource)element).getType();
				if(type!=null){
					// Use the short form of the type to retrieve the icon:
					String qName = QNameUtil.getShortForm(type);
					// Icons are fetched from the extension point only on the first miss and then
					// cached in the plugin image registry under the short-form type name.
					if(EditorPlugin.getDefault().getImage(qName)==null){
						ImageDescriptor imageDesc = ExtensionPointUtils.getIcon(qName, element);
						EditorPlugin.getDefault().getImageRegistry().put(qName, imageDesc);
					}
					return EditorPlugin.getDefault().getImage(qName);
				}
			} else if(element instanceof NamedElementType)
				key = EditorPlugin.getImageKeyForMonitorObject(element);
			else if (element instanceof PatternLink)
				key = "Patter Obj";

			return EditorPlugin.getDefault().getImage(key);
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String retval = "";

		// Returns the same text for every column. The path is built from the innermost source
		// outward, adding a trailing slash at each step: sources "Order" inside "Process" inside
		// application "App" give "Order/", then "Process/Order/", then "App/Process/Order/", and
		// the last slash is cut to give "App/Process/Order".
		if (element instanceof EventSource){
			// get the label by walking up the tree:
			EObject madObj = (EObject) element;
			String label ="";
			while(madObj instanceof EventSource){
				String eleLable = ((EventSource)madObj).getDisplayName();
				// The display name is preferred; the name is used only when the display name is
				// null.
				if(eleLable==null)
					eleLable = ((EventSource)madObj).getName();
				label = eleLable+"/"+label;
				madObj =madObj.eContainer();
			}

			if(madObj instanceof Application){
				String appxLabel = ((Application)madObj).getDisplayName();
				if(appxLabel==null)
					appxLabel = ((Application)madObj).getName();
				label = appxLabel+"/"+label;
			}

			// chop off the trailing '/'.
			return label.substring(0,label.length()-1);
		}

		if (element instanceof PatternLink){

			switch(columnIndex){
			case 0:
				// Look up the pattern name by the pattern id among the patterns of the selected MAD type:
				String id = ((PatternLink)element).getPatternId();
				// Casts selectedMad to EventSource and looks up the pattern by id among the
				// patterns of its type; if no id matches, the text stays empty.
				List<IPatternDescriptor> patterns = ExtensionPointUtils.getPatterns(((EventSource)selectedMad).getType());
				for(IPatternDescriptor pattern: patterns){
					if(pattern.getId().equals(id)){
						retval = pattern.getName();
						break;
					}
				}
				break;
			default:
				break;
			}
		} else if (element instanceof NamedElementType) {

			switch (columnIndex) {
			case 0:
				String pattern = ((NamedElementType) element).getDisplayName();
				// Shows the display name, or the id when no display name is set.
				retval = (pattern == null) ? ((NamedElementType) element)
						.getId() : pattern;
				break;
			default:
				break;
			}
		}
		return retval;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * First collects the managed elements that no other pattern link uses, then removes the
	 * pattern link, then removes each collected element from the reference that holds it. The
	 * progress monitor is used only when removeElements is true.
	 */
	public void removePattern(PatternLink patternLink, boolean removeElements, IProgressMonitor monitor){
//		Remove the pattern and optionally associated monitor objects
		CompoundCommand compoundCommand = new CompoundCommand();
		List<NamedElementType> objectsToRemove = new ArrayList<NamedElementType>(5);

		if (removeElements){
//			Get the file of the model
			IFile modelFile =  URIAdapterUtil.toIFile(model.eResource().getURI());

//			Get the file search scope
			new MonitorFileSearchScope(modelFile);

			List<NamedElementType> managedElements = patternLink.getManagedElements();
			// The task is sized at twice the element count, but only one unit is reported for each
			// element that is actually removed.
			monitor.beginTask("Removing pattern...", managedElements.size()*2);
			for (NamedElementType element : managedElements) {
				if (!ModelExtensionUtil.isElementUsedInOtherTemplate(element, patternLink, ext)){
					// Safe to remove the managed object
					objectsToRemove.add(element);
				}
			}
		}

		compoundCommand.appendAndExecute(getRemoveCommand(
				ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), ext, patternLink));

		if(!objectsToRemove.isEmpty()){
			for (NamedElementType element : objectsToRemove) {
				EReference cont = null;
				// Metrics, counters, stopwatches, triggers and inbound events are removed from
				// this monitoring context through the reference matching their type.
				if(element instanceof MetricType)
					cont =MmPackage.eINSTANCE.getMonitoringContextType_Metric();
				else
				if(element instanceof CounterType)
					cont = MmPackage.eINSTANCE.getMonitoringContextType_Counter();
				else
				if(element instanceof StopwatchType)
					cont = MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch();
				else
				if(element instanceof TriggerType)
					cont = MmPackage.eINSTANCE.getContextType_Trigger();
				else
				if(element instanceof InboundEventType)
					cont = MmPackage.eINSTANCE.getContextType_InboundEvent();
				else { // may be a KPI or a Measure
					// KPIs and measures live outside this context, so they are removed from their
					// own container and the loop skips the shared removal below.
					if(element instanceof KPIType){
						compoundCommand.appendAndExecute(getRemoveCommand(
								MmPackage.eINSTANCE.getKPIContextType_Kpi(), element.eContainer(), element));
						monitor.worked(1);
						continue;
					} else if(element instanceof MeasureType){
						compoundCommand.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE
									.getCubeType_Measure(), element.eContainer(), element));
						monitor.worked(1);
						continue;
					}
				}
				compoundCommand.appendAndExecute(getRemoveCommand(cont, model, element));
				monitor.worked(1);
			}
		}
		// Each step was already executed by appendAndExecute; the finished compound is then passed
		// to insert.
		insert(compoundCommand);
	}

	/**
	 * Adds only the link to the monitor extension; the caller must add any monitor elements the
	 * pattern manages.
	 */
	public void addPattern(PatternLink patternLink){
		// Add the pattern only - any associated monitor item must be added by the caller.
		createAndExecuteAddCommand(ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), ext, patternLink);
	}

	public void setSelectedMad(EObject selectedMad) {
		this.selectedMad = selectedMad;
	}

	public EObject getSelectedMad() {
		return selectedMad;
	}

	public void setHideFromDashboard(boolean val){
		// Assumes the element is a MonitoringContextType; the value is written through a set
		// command on the model.
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getMonitoringContextType_HideFromDashboards(), model, new Boolean(val));
	}

	public boolean isHideFromDashboards() {
		return ((MonitoringContextType)model).isHideFromDashboards();
	}

}
