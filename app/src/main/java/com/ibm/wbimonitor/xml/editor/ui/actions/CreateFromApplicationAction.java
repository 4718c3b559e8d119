package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.compare.mad.MadComparator;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventgroup.EventGroupApplicationElementSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.mc.MonitoringContextApplicationElementSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.CreateFromApplicationWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard.CreateFromApplicationWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Action for creating a model hierarchy based on an MAD. The models underneath
 * the current model (depending on multiplicity) will be created.
 */
public class CreateFromApplicationAction extends MasterTreeCreateAction {

	public static final String COPYRIGHT = "Copyright Example Corp 2008, 2013."; //$NON-NLS-1$
	/** the monitor extension */
	private MonitorExtension ext = null;
	/** the active editing domain */
	private MMEEditingDomain editingDomain = null;
	/** map of event descriptors for a given MAD element */
	private HashMap<EObject, List<EventDescriptor>> eventHashMap = null;
	/** map of pattern descriptors for a given MAD element */
	private HashMap<EObject, List<IPatternDescriptor>> patternHashMap = null;
	/** Hashmap of elements and what they resolve from */
	private HashMap<EObject, String> eventSourceHashMap = null;
	
	private Application currentApplication = null;

	/**
	 * @param section
	 */
	public CreateFromApplicationAction(BmMasterPartSection section, String displayName, Application currentApplication) {
		// A null displayName gives the generic "from application" label. Otherwise the label names
		// the application being updated.
		super(section,
				(displayName == null ? Messages.getString("CreateBMMElementMenu.fromApplication") : Messages.getString("CreateBMMElementMenu.updateApplication", new String[] {displayName})), //$NON-NLS-1$ //$NON-NLS-2$
				EditorPlugin.getDefault().getImageDescriptor("mad")); //$NON-NLS-1$
		// The section's editing domain must be an MMEEditingDomain. The monitor extension is read
		// once here and reused for every lookup below.
		editingDomain = section.getEditingDomain();
		ext = editingDomain.getMonitorExtension();
		this.currentApplication = currentApplication;
		
	}

	/**
	 * Returns false if any of the given applications differs from the MAD
	 * that a provider currently supplies for its namespace
	 */
	private boolean isSynchronized(final List<Application> appsToCheck, final List<IMADProvider> madProviders) {
		// An anonymous runnable can only read final locals, so this list carries the result out of
		// it. Only false is ever added. An empty list means no difference was found.
		final List isSync = new LinkedList();
		try {
			IRunnableWithProgress runnable = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					// Each provider is given 10 work units through a SubProgressMonitor. The total
					// is sized as applications times 10.
					int numProviders = 10;
					monitor.beginTask(Messages.getString("Synchronization.RetrievingProgessMessage"), appsToCheck.size()*numProviders); //$NON-NLS-1$
					for (Application application : appsToCheck) {
						monitor.worked(1);
						String namespace = application.getTargetNamespace();
						for (IMADProvider provider : ExtensionPointUtils.getMADProviders()) {
							List problems = new ArrayList();
							Application mad = provider.getMAD(namespace,
									new SubProgressMonitor(monitor, numProviders));
							if (mad != null) {
								// The comparison runs on the containers of the two Application
								// objects, not on the Application elements themselves.
								MadComparator comparator = new MadComparator(application.eContainer(), mad.eContainer());
								problems.addAll(comparator.compare());
								if(!problems.isEmpty()) {
									isSync.add(false);
									// no need to keep scanning, since 1 diff means out of sync
									return;
								}
							}
						}
					}
					monitor.done();
				}
			};
			// fork=false runs the check in the UI thread, and cancelable=true lets the user stop
			// it. Neither call returns until the runnable has finished.
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(
					false, true, runnable);

		} catch (InvocationTargetException ite) {
			Logger.log(Status.ERROR, "An error occurred while gathering available MADs", ite); //$NON-NLS-1$
		} catch (InterruptedException e) {
		}

		// This is also true after a logged error or a cancel, because nothing was added in those
		// cases.
		if (isSync.size() > 0) {
			return (Boolean)isSync.get(0);
		} else {
		return true;
	}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeCreateAction#run()
	 */
	@Override
	public void run() {
		// Check if the MADs are synchronized
		List madProviders = ExtensionPointUtils.getMADProviders();
		List apps = new ArrayList();
		// Store the list of collected apps
		String message = null;
		if(currentApplication == null) {
			apps.addAll(editingDomain.getAvailableApplications());
			message = Messages.getString("CreateFromAppAction_SyncMsg1"); //$NON-NLS-1$
		} else {
			apps.add(currentApplication);
			message = Messages.getString("CreateFromAppAction_SyncMsg1"); //$NON-NLS-1$
		}
		boolean proceed;
		// Providers are only consulted when the selected or available MADs differ. The user can
		// still continue with out-of-date MADs.
		if (isSynchronized(apps, madProviders)) {
			proceed = true;
		} else {
			String title = Messages.getString("CreateFromAppAction_SyncDialogTitle"); //$NON-NLS-1$
			proceed = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
					title, message);
		}
		if (!proceed) {
			return;
		}
		eventSourceHashMap = new HashMap<EObject, String>(5);
		eventHashMap = new HashMap<EObject, List<EventDescriptor>>(5);
		patternHashMap = new HashMap<EObject, List<IPatternDescriptor>>(5);
		List selectedElements = new ArrayList(5);

		Object selectedModel = getSelectedModel();
		BmMasterPartSection section = null;
		EObject currentElem = (EObject) selectedModel;
		/*
		 * If the user has a selection, we will traverse up the model tree to
		 * find the monitor model. Note that if they select an event group
		 * this will still work!
		 */
		if (selectedModel instanceof EventGroup) {
			currentElem = ((EventGroup)selectedModel).getParentContext();
		}
		// The selection must sit somewhere under a MonitorType. Otherwise eContainer() eventually
		// returns null.
		while (!(currentElem instanceof MonitorType)) {
			currentElem = currentElem.eContainer();
		}
		// this may take a long time to execute so we need to turn off
		// selection and refresh
		Iterator adapterIter = currentElem.eAdapters().iterator();
		// Only the first BmMasterPartSection adapter on the monitor is muted. The same section is
		// switched back on after the wizard closes.
		while (adapterIter.hasNext()) {
			Adapter adapter = (Adapter) adapterIter.next();
			if (adapter instanceof BmMasterPartSection) {
				section = (BmMasterPartSection) adapter;
				section.setDoSelection(false);
				section.setDoRefresh(false);
				break;
			}
		}

		// A TreeMap keeps namespaces sorted, so firstKey() is the lexically smallest namespace.
		// Applications are put first, so a provider's name for an existing namespace never
		// replaces the application's name.
		SortedMap appNamespaces = new TreeMap();
		// The MAD element to use for the sources list
		EObject srcMadElem = null;
		
		/*
		 * Gather the relevant MAD elements for the namespaces selected in the
		 * targets list. If there is no selection in the source list (MAD), then
		 * we collect the namespaces for the applications that have MC mappings
		 * already. If they are adding events, we will default to showing
		 * applications that are already mapped on the source side.
		 */
		if ((selectedModel instanceof MonitorType) || (selectedModel instanceof MonitorDetailsModelType)) {
			List<String> mappedNamespaces = new ArrayList(5);
			// find the application links
			Iterator iter = ext.getApplicationLink().iterator();
			while (iter.hasNext()) {
				ApplicationLink link = (ApplicationLink) iter.next();
				String namespace = link.getMadElement().getNamespaceURI();
				if (!mappedNamespaces.contains(namespace)) {
					mappedNamespaces.add(namespace);
				}
			}
			// get the applications
			Iterator<Application> appIter = editingDomain
					.getAvailableApplications().iterator();
			while (appIter.hasNext()) {
				Application app = appIter.next();
				String appnamespace = app.getTargetNamespace();
				// store the app in the list
				appNamespaces.put(appnamespace, (app.getDisplayName() != null ? app
						.getDisplayName()
						: app.getName()));
			}
			if (!appNamespaces.isEmpty()) {
				// By default the source list starts on the application with the smallest
				// namespace.
				srcMadElem = editingDomain.getApplication((String) appNamespaces.firstKey());
			}
			// collect the pattern MADs
			NullProgressMonitor monitor = new NullProgressMonitor();
			Iterator madrovider_iter = madProviders.iterator();
			while (madrovider_iter.hasNext()) {
				IMADProvider provider = (IMADProvider) madrovider_iter.next();
				Map<String, String> patternNamespaces = provider
						.getAvailableMADs(monitor);
				for (String namespace : patternNamespaces.keySet()) {
					// Provider MADs are added only for namespaces that no loaded application
					// already covers.
					if (!appNamespaces.containsKey(namespace)) {
						appNamespaces.put(namespace, patternNamespaces
								.get(namespace));
					}
				}
			}
			// If neither the loaded applications nor any provider offers a namespace, the action
			// stops here.
			if (appNamespaces.isEmpty()) {
				MessageDialog.openError(UiUtils.getActiveShell(), Messages
						.getString("ERROR_DIALOG_TITLE"), //$NON-NLS-1$
						Messages.getString("CreateFromAppAction_NoAppError") //$NON-NLS-1$
				);
				resumeSection(section);
				return;
			}
			// check the selected model
			if (selectedModel instanceof MonitorType) {
				selectedModel = ((MonitorType) selectedModel)
						.getMonitorDetailsModel();
			}
			// generate the application if possible
			if (!appNamespaces.isEmpty() && (srcMadElem == null)) {
				final String selectedNS = (String) appNamespaces.firstKey();
				try {
					IRunnableWithProgress runnable = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {
							monitor
									.beginTask(
											Messages
													.getString("CreateFromAppAction_ProgressMonitor"), //$NON-NLS-1$
											100);
							ExtensionPointUtils.getMADProvider(selectedNS)
									.getMAD(selectedNS, monitor);
							monitor.done();
						}
					};
					// run the runnable to generate the model
					new ProgressMonitorDialog(Display.getDefault()
							.getActiveShell()).run(false, true, runnable);
				} catch (InvocationTargetException ite) {
					Logger.log(Status.ERROR,
							"An error occurred while generating the MAD for namespace '" + selectedNS + "'", ite); //$NON-NLS-1$ //$NON-NLS-2$
				} catch (InterruptedException e) {
					resumeSection(section);
					return;
				}
			}
		} else {
			// Monitor-level selections leave this list empty, so the loop below runs only for a
			// single non-monitor selection.
			selectedElements.add(selectedModel);
		}
		
		// process the selected MAD elements into different categories
		for (Iterator selectionIterator = selectedElements.iterator(); selectionIterator
				.hasNext();) {
			Object current = selectionIterator.next();
			String eventSource = null;
			QName madElemName = null;
			// A named element contributes only through its application link and is tagged as a
			// monitoring-context source. An event group uses its own MAD element and is tagged as
			// an event-group source. Anything without a MAD name is skipped.
			if (current instanceof NamedElementType) {
				ApplicationLink appLink = ModelExtensionUtil
						.getApplicationLink(ext, (NamedElementType) current);
				if (appLink != null) {
					madElemName = appLink.getMadElement();
					eventSource = GenConstants.MMGeneration_MC;
				}
			} else if (current instanceof EventGroup) {
				madElemName = ((EventGroup) current).getMadElement();
				eventSource = GenConstants.MMGeneration_EG;
			}
			if (madElemName == null) {
				continue;
			}
			EObject madElement = ModelExtensionUtil.getApplicationMadElement(madElemName, editingDomain);
			// One unresolvable MAD name stops the whole action with an error dialog.
			if (madElement == null) {
				MessageDialog.openError(UiUtils.getActiveShell(), Messages
						.getString("ERROR_DIALOG_TITLE"), //$NON-NLS-1$
						Messages.getString("CreateFromAppAction_FailedToRetrieveApp")); //$NON-NLS-1$
						resumeSection(section);
						return;
			}
			// set the MMGen source for the selected elements
			
			// if MONITOR in targets don't do this because we've already gotten app names
			if (!(selectedModel instanceof MonitorType)) {
				srcMadElem = madElement;
				Application app = MADHelper.getApplication(madElement);
				String appnamespace = app.getTargetNamespace();
				if (!appNamespaces.containsKey(appnamespace)) {
					// store the app in the list
					appNamespaces.put(appnamespace, (app.getDisplayName() != null ? app
						.getDisplayName() : app.getName()));
				}
			}
			// collect events and patterns for the source hashmap
			eventSourceHashMap.put(madElement, eventSource);
			collectAssociatedMadElements(current, madElement);
		}
		// The wizard receives the three maps built above. Every key in the event and pattern maps
		// is expected to have an entry in eventSourceHashMap.
		final CreateFromApplicationWizard wizard = new CreateFromApplicationWizard(
				appNamespaces, srcMadElem,
				eventSourceHashMap, eventHashMap, patternHashMap);
		wizard.setMonitorModelElement((EObject) selectedModel);
		wizard.setEditingDomain(editingDomain);
		wizard.setNeedsProgressMonitor(true);
		CreateFromApplicationWizardDialog dialog = new CreateFromApplicationWizardDialog(
				wizard);
		dialog.create();
		dialog.resize();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialog.getShell(),
				"com.ibm.wbpm.wid.tkit.csh.genmmwhathelpid"); //$NON-NLS-1$
		// turn selection and refresh back on once the wizard is closed
		int response = dialog.open();
		// These are switched back on whether the wizard was finished or cancelled.
		section.setDoSelection(true);
		section.setDoRefresh(true);
		if (response == Window.OK) {
			// refresh the view in case of new model items were placed at the
			// top level
			section.getTreeViewer().refresh();
			// Refresh the sections that are shown in the details tab
			List adapters = ((EObject) selectedModel).eAdapters();
			if (adapters == null || adapters.isEmpty()) {
				return;
			}

			Iterator i = adapters.iterator();
			// Only the two application-element detail sections are refreshed. Other adapters on
			// the model are left alone.
			while (i.hasNext()) {
				Object object = i.next();
				if ((object instanceof EventGroupApplicationElementSection)
						|| (object instanceof MonitoringContextApplicationElementSection)) {
					((TitleFormSection) object).refresh();
				}
			}

		}
	}

	private void resumeSection(BmMasterPartSection section) {
		if (section != null) {
			section.setDoSelection(true);
			section.setDoRefresh(true);
		}
	}

	private boolean containsMAD(List<Application> list, Application app) {
		Iterator<Application> appIter = list.iterator();
		while (appIter.hasNext()) {
			Application application = appIter.next();
			// Two applications count as the same MAD only when both the target namespace and the
			// name match.
			if (application.getTargetNamespace().equals(
					app.getTargetNamespace())
					&& application.getName().equals(app.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This will collect all the MAD elements that an inbound event or a group
	 * of inbound events come from. This will recurse attached monitoring
	 * contexts and associated event groups in order to gather all appropriate
	 * MAD event sources. We first collect the inbound events, if they exist, in
	 * a list. We then label each MAD element with the appropriate label for the
	 * user interface so it can determine the source for the MAD element. This
	 * method will then recurse any monitoring contexts that are children of the
	 * monitoring context in order to gather those MADs that are within containment.
	 * 
	 * @param current
	 *            {@link MonitoringContextType} or {@link EventGroup} for which we are
	 *            gathering MAD elements.
	 * @param madElement
	 *            associated MAD element.
	 */
	private void collectAssociatedMadElements(Object current,
			EObject madElement) {
		/* Gather the inbounds events associated with this container */
		collectEventsAndPatterns(current, madElement);
		
		// Check for child monitoring contexts if a monitoring context was the initial selection
		if (current instanceof MonitoringContextType) {
			// Each child context that resolves to a MAD element is tagged as a monitoring-context
			// source. It is then processed recursively, so the whole containment tree under the
			// selection is collected.
			MonitoringContextType monitoringContext = ((MonitoringContextType) current);
			Iterator miter = monitoringContext.getMonitoringContext()
					.iterator();
			while (miter.hasNext()) {
				MonitoringContextType childContext = (MonitoringContextType) miter
						.next();
				EObject appMadElement = ModelExtensionUtil
						.getMadElementFromMonitoringContext(ext, childContext, editingDomain);
				if (appMadElement != null) {
					eventSourceHashMap.put(appMadElement,
							GenConstants.MMGeneration_MC);
					collectAssociatedMadElements(childContext, appMadElement);
				}
			}
			// gather the event groups attached to the element
			Iterator e_iter = ext.getEventGroup().iterator();
			// Every event group in the extension is scanned for each context. Only groups whose
			// parent context is this context are collected.
			while (e_iter.hasNext()) {
				EventGroup group = (EventGroup) e_iter.next();
				NamedElementType parent = group.getParentContext();
				if (parent != null && parent.equals(current)) {
					EObject appMadElement = ModelExtensionUtil
							.getMadElementFromEventGroup(group, editingDomain);
					if (appMadElement != null) {
						eventSourceHashMap.put(appMadElement,
								GenConstants.MMGeneration_EG);
						collectEventsAndPatterns(group, appMadElement);
					}
				}
			}
			// make sure all events are setup so we don't index out of sync:
			for (Iterator iterator = eventHashMap.keySet().iterator(); iterator
					.hasNext();) {
				EObject mad_element = (EObject) iterator.next();
				if (!eventSourceHashMap.containsKey(mad_element)) {
					eventSourceHashMap.put(mad_element,
							GenConstants.MMGeneration_NONE);
				}
			}
			// make sure all patterns are setup so we don't index out of sync:
			for (Iterator iterator = patternHashMap.keySet().iterator(); iterator
					.hasNext();) {
				EObject mad_element = (EObject) iterator.next();
				if (!eventSourceHashMap.containsKey(mad_element)) {
					eventSourceHashMap.put(mad_element,
							GenConstants.MMGeneration_NONE);
				}
			}
		}
	}

	private void collectEventsAndPatterns(Object current, EObject madElement) {
		List events = new ArrayList(5);
		/* Gather the inbounds events associated with this container */
		List<InboundEventType> inbound = null;
		if (current instanceof MonitoringContextType) {
			inbound = ((MonitoringContextType) current).getInboundEvent();
		} else if (current instanceof EventGroup) {
			inbound = ((EventGroup) current).getInboundEvents();
		}
		if (inbound != null && !inbound.isEmpty()) {
			Iterator inIter = inbound.iterator();
			while (inIter.hasNext()) {
				InboundEventType ref = (InboundEventType) inIter.next();
				EventDescriptor descriptor = ModelExtensionUtil
						.getEventFromInboundEvent(ext, ref, editingDomain);
				// Descriptors are de-duplicated only within this call. Unresolved inbound events
				// are ignored.
				if (descriptor != null && !events.contains(descriptor)) {
					events.add(descriptor);
				}
			}
		}
		if (!events.isEmpty()) {
			Iterator eiter = events.iterator();
			while (eiter.hasNext()) {
				EventDescriptor descriptor = (EventDescriptor) eiter.next();
				// Events are grouped under the element that contains the descriptor, not under
				// madElement.
				EObject root = descriptor.eContainer();
				if (eventHashMap.containsKey(root)) {
					List<EventDescriptor> eventList = eventHashMap.get(root);
					eventList.add(descriptor);
				} else {
					List<EventDescriptor> list = new ArrayList<EventDescriptor>();
					list.add(descriptor);
					eventHashMap.put(root, list);
				}
			}
		}
		List pIds = new ArrayList(5);
		// now collect the pattern IDs for this qualifier
		QName madElemName = null;
		if (current instanceof MonitoringContextType) {
			ApplicationLink appLink = ModelExtensionUtil
					.getApplicationLink(ext, (NamedElementType) current);
			madElemName = appLink.getMadElement();
		} else if (current instanceof EventGroup) {
			madElemName = ((EventGroup) current).getMadElement();
		}
		if (madElemName != null) {
			List appliedPatterns = new ArrayList(5);
			// A pattern ID counts as directly applied when its link targets this exact MAD
			// element. Once an ID is applied directly, later links with the same ID are skipped.
			Iterator piter = ext.getPatternLink().iterator();
			while (piter.hasNext()) {
				PatternLink link = (PatternLink) piter.next();
				String pid = link.getPatternId();
				if (!appliedPatterns.contains(pid)) {
					QName applyElemName = link.getMadElement();
					if (applyElemName.equals(madElemName)) {
						appliedPatterns.add(pid);
					} else {
						// A link on a different element is recorded only when madElement is one of
						// that element's enclosing event sources. It is stored under the linked
						// element, not under madElement.
						EObject patternMadElem = ModelExtensionUtil.getApplicationMadElement(applyElemName, editingDomain);
						if (patternMadElem != null) {
							// collect the patterns and check for applicable qualifiers
							List<IPatternDescriptor> pl = ExtensionPointUtils.getPatterns(((EventSource) patternMadElem).getType());
							IPatternDescriptor linkDesc = null;
							for (Iterator iterator = pl.iterator(); iterator
									.hasNext();) {
								IPatternDescriptor desc = (IPatternDescriptor) iterator
										.next();
								if (desc.getId().equals(link.getPatternId())) {
									linkDesc = desc;
									break;
								}
							}
							// walk up the containing event sources looking for the given MAD element
							EObject appliedContext = patternMadElem.eContainer();
							// The walk stops at the first container that is not an EventSource.
							// Only ancestors within that chain can match.
							while(linkDesc != null && appliedContext instanceof EventSource) {
								if (appliedContext.equals(madElement)) {
									// collect the pattern
									List<IPatternDescriptor> lid = null;
									if (patternHashMap.containsKey(patternMadElem)) {
										lid = patternHashMap.get(patternMadElem);
									} else {
										lid = new ArrayList<IPatternDescriptor>();
									}
									lid.add(linkDesc);
									patternHashMap.put(patternMadElem, lid);
									break;
								} else {
									appliedContext = appliedContext.eContainer();
								}
							}
						}
					}
				}
			}
			// cross check the element against all available patterns
			List<IPatternDescriptor> madPatterns = ExtensionPointUtils.getPatterns(((EventSource)madElement).getType());
			for (Iterator iterator = madPatterns.iterator(); iterator.hasNext();) {
				IPatternDescriptor desc = (IPatternDescriptor) iterator.next();
				if (appliedPatterns.contains(desc.getId())) {
					pIds.add(desc);
				}
			}
		}
		// An empty result stores nothing. A non-empty one replaces any list already held for
		// madElement.
		if (!pIds.isEmpty()) {
			patternHashMap.put(madElement, pIds);
		}
	}
	
	class ApplicationSorter implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			String displayName1 = ((Application)o1).getDisplayName();
			String displayName2 = ((Application)o2).getDisplayName();
			return displayName1.compareTo(displayName2);
		}
	}

}
