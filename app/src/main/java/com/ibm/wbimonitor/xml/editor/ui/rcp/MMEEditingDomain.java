/*
 * Keeps an EMF model of a monitor model document in step with the editor's DOM document, and
 * serves as the EMF editing domain for changes to that model. initialize registers four workspace
 * listeners and builds a resource set with factories for the model, its companion extension file
 * (the editor path plus "ex"), XSD schemas and application (.mad) files. It then loads both models
 * or discards them, depending on whether the document validates. synchronizeModel reloads the
 * monitor model from the DOM and the extension model from disk or an in-memory copy, prunes
 * extension links whose targets no longer resolve, and tells listeners before and after.
 * createCommand turns remove and unset requests into compound commands that also remove dependent
 * application links, event groups and pattern links, while the nested listeners reload files or
 * refresh dynamic validation errors when the workspace changes.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.core.mm.emf2dom.DocumentInputStream;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.core.validation.MonitorServerValidator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicErrorReporter;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.util.IApplicationUpdater;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.CreateCopyCommand;
import org.eclipse.emf.edit.command.InitializeCopyCommand;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.wst.common.uriresolver.internal.provisional.URIResolverPlugin;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.eclipse.xsd.util.XSDSchemaLocationResolver;

public class MMEEditingDomain implements EditingDomain {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
	
	/**
	 * Static, so one clipboard is shared by every instance of this class; dispose strips out
	 * entries that belong to the closing editor's monitor resource.
	 */
	private static Collection fClipboard;
	
	protected IFileEditorInput fFileEditorInput;
	protected IDOMDocument fDocument;
	protected ResourceSet fResourceSet;
	/**
	 * Holds the monitor model, which is always parsed from the DOM document rather than read from
	 * disk; fExtensionResource below maps to the sibling file whose path is the editor path plus
	 * "ex".
	 */
	protected Resource fResource;
	protected Resource fExtensionResource;
	protected MMECommandStack fCommandStack;
	protected MonitorType fMonitor;
	protected MonitorExtension fMonitorExtension;
	protected Set<Application> fApplications;
	/**
	 * Top command of the stack at the last synchronization or flush; switchToFormPage and
	 * handleElementSaved compare it with the current top to tell whether edits were made since.
	 */
	protected Command fModelSynchronizationPoint;
	/**
	 * Created lazily by addModelSynchornizationListener, so it stays null until the first listener
	 * is added and every notification loop checks for null first.
	 */
	protected Set fModelSynchronizationListeners;
	protected EventDefinitionResourceChangeListener fEventDefinitionResourceChangeListener;
	protected ExtensionResourceChangeListener fExtensionResourceChangeListener;
	protected ApplicationResourceChangeListener fApplicationResourceChangeListener;
	protected MarkersResourceChangeListener fMarkersResourceChangeListener;
	/**
	 * In-memory snapshot of the extension model, written by synchronizeModel during a page switch
	 * and read back in place of the file, so unsaved extension edits survive the reload.
	 */
	protected ByteArrayOutputStream fMonitorExtensionStorage;
	/**
	 * True only while switchToFormPage runs synchronizeModel; it selects the snapshot path in
	 * synchronizeModel.
	 */
	protected boolean fPageSwitching;
	/**
	 * Last-modified time of the extension file as of this editor's own load or save;
	 * handleMonitorExtensionChanged ignores change events while the file still has this time.
	 */
	protected long fMonitorExtensionStamp;

	/**
	 * Pending event lists keyed by updater; updateEnableEvents applies them and then empties the
	 * map.
	 */
	protected Map<IApplicationUpdater, List<EventDescriptor>>fUpdaterEnableEventsMap = new HashMap<IApplicationUpdater, List<EventDescriptor>>();
	
	/**
	 * Creates only the command stack, the application set and the snapshot buffer; no resource or
	 * listener exists until initialize runs, so the model getters return null before then.
	 */
	public MMEEditingDomain(IFileEditorInput fileEditorInput) {
		fFileEditorInput = fileEditorInput;
		fCommandStack = new MMECommandStack();
		fApplications = new HashSet<Application>();
		fMonitorExtensionStorage = new ByteArrayOutputStream();
	}

	/**
	 * Must run once before the model is used, and dispose undoes the listener registration. The
	 * resource set and its factories must exist before createResource is called. A missing
	 * extension file is created on disk with an empty root so later loads find content.
	 */
	public void initialize(IDOMDocument document) {
		fDocument = document;
		fEventDefinitionResourceChangeListener = new EventDefinitionResourceChangeListener();
		// All four listeners receive POST_CHANGE events only, that is, after a workspace change
		// has been applied.
		fFileEditorInput.getFile().getWorkspace().addResourceChangeListener(fEventDefinitionResourceChangeListener, IResourceChangeEvent.POST_CHANGE);
		fExtensionResourceChangeListener = new ExtensionResourceChangeListener();
		fFileEditorInput.getFile().getWorkspace().addResourceChangeListener(fExtensionResourceChangeListener, IResourceChangeEvent.POST_CHANGE);
		fApplicationResourceChangeListener = new ApplicationResourceChangeListener();
		fFileEditorInput.getFile().getWorkspace().addResourceChangeListener(fApplicationResourceChangeListener, IResourceChangeEvent.POST_CHANGE);
		fMarkersResourceChangeListener = new MarkersResourceChangeListener();
		fFileEditorInput.getFile().getWorkspace().addResourceChangeListener(fMarkersResourceChangeListener, IResourceChangeEvent.POST_CHANGE);
		fResourceSet = new ResourceSetImpl();
		addResourceFactories();
		fResource = createResource(fFileEditorInput.getFile().getFullPath().toString());
		fExtensionResource = createResource(fFileEditorInput.getFile().getFullPath().toString() + "ex");
		// Uses the file-system location rather than the workspace path because java.io.File needs
		// a local path; its timestamp seeds fMonitorExtensionStamp below.
		File extFile = new File(fFileEditorInput.getFile().getLocation().toString() + "ex");
		if (!extFile.exists()) {
			DocumentRoot documentRoot = ExtFactory.eINSTANCE.createDocumentRoot();
			fMonitorExtension = ExtFactory.eINSTANCE.createMonitorExtension();
			documentRoot.setMonitorExtension(fMonitorExtension);
			fExtensionResource.getContents().add(documentRoot);
			try {
				fExtensionResource.save(null);
			} catch (IOException e) {
				Logger.log(4, "An error occurred while saving the monitor extension model for the first time", e);
			}
		}
		// isValidDocument returns null when the text has no errors; only then are both models
		// loaded, otherwise they are unloaded and listeners hear modelHasBeenDiscarded.
		if (BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(document.getStructuredDocument()) == null) 
			synchronizeModel();
		else
			discardModel();
		loadApplications();
		// Recorded after the possible first save above, so the change event caused by creating the
		// file matches the stamp and does not trigger a reload.
		fMonitorExtensionStamp = extFile.lastModified();
	}
	
	/**
	 * Maps "mm" to the DOM-backed factory, "mmex" to the extension factory and "xsd" to the XSD
	 * factory. It also installs an adapter factory that hands XSD schemas a resolver for their
	 * imports and includes.
	 */
	private void addResourceFactories() {
		fResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmDOMResourceFactory());
		fResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mmex", new ExtResourceFactoryImpl());
		fResourceSet.getAdapterFactories().add(new AdapterFactoryImpl() {
			protected Resolver resolver = new Resolver();

			// Declares support only for XSDSchemaLocationResolver, so XSD lookups for that adapter
			// type reach this factory and all other types are declined.
			public boolean isFactoryForType(Object type) {
				if (type == XSDSchemaLocationResolver.class) 
					return true;
				else
					return false;
			}

			// Every target gets the same Resolver instance; it keeps no per-schema state, so
			// sharing it is enough.
			public Adapter adaptNew(Notifier target, Object type) { return resolver; }

			class Resolver extends AdapterImpl implements XSDSchemaLocationResolver {
				/**
				 * Resolves through the WST URI resolver, relative to the schema's own location.
				 * When that yields null it falls back to the namespace URI, and when that is null
				 * too it falls back to an empty string, so the result is never null.
				 */
				public String resolveSchemaLocation(XSDSchema xsdSchema, String namespaceURI, String schemaLocationURI) {
					String baseURI = xsdSchema.getSchemaLocation();
					String resolved = URIResolverPlugin.createResolver().resolve(baseURI, namespaceURI, schemaLocationURI);
					if (resolved == null) resolved = namespaceURI;
					if (resolved == null) resolved = "";
					return resolved;
				}

				public boolean isAdapterForType(Object type) {
					if (type == XSDSchemaLocationResolver.class) 
						return true;
					else
						return false;
				}
			}
		});
		fResourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
	}
	
	/**
	 * Scans only the editor file's own folder, not subfolders, for .mad files tied to this monitor
	 * model. Example: for "Order.mm" the prefix is "Order", so "Order[Ship].mad" matches, while
	 * "Orders.mad" does not because the character after the prefix is 's'. A file that fails to
	 * load is logged and skipped; a CoreException from listing the folder ends the scan.
	 */
	private void loadApplications() {
		String monitorFileName = fFileEditorInput.getFile().getName();
		String monitorFileNameWithoutExtension = monitorFileName.substring(0, monitorFileName.lastIndexOf("."));
		try {
			IResource[] resources = fFileEditorInput.getFile().getParent().members();
			for (int i = 0; i < resources.length; i++) {
				IResource resource = resources[i];
				if (resource.getType() == IResource.FILE && resource.exists()) {
					IFile file = (IFile) resource;
					if (file.getFileExtension() != null && file.getFileExtension().equals("mad")) {
						String madFileName = file.getName();
						// Add the .mad files which the internal name format is <monitorModelFileNameWithoutExtension>[name].mad
						if (madFileName.startsWith(monitorFileNameWithoutExtension) && madFileName.charAt(monitorFileNameWithoutExtension.length()) == '[') {
							// The resource is added to fResourceSet here, before loading, so it
							// also belongs to the set that the other listeners search.
							Resource madResource = createResource(file.getFullPath().toString());
							try {
								madResource.load(null);
							} catch (IOException e) {
								Logger.log(4, "Fail to load appplications", e);
								continue;
							}
							// Only the first root is read, and a file with no contents or no
							// application element adds nothing.
							if (!madResource.getContents().isEmpty()) {
								com.ibm.wbimonitor.xml.mad.DocumentRoot documentRoot = (com.ibm.wbimonitor.xml.mad.DocumentRoot) madResource.getContents().get(0);
								if (documentRoot.getApplication() != null)
									fApplications.add(documentRoot.getApplication());
							}
						}
					}
				}
			}
		} catch (CoreException e) {
			Logger.log(4, "Fail to load appplications", e);
		}
	}
	
	/**
	 * Merges applications supplied by a caller into the set; null is ignored and equal entries are
	 * not duplicated.
	 */
	public void loadApplications(Set<Application> applications) {
		if (applications == null) return;
		fApplications.addAll(applications);
	}
	
	/**
	 * Linear scan that returns the first application whose target namespace equals the argument,
	 * or null when none does; with several matches, HashSet order decides which one wins.
	 */
	public Application getApplication(String targetNamespace) {
		Iterator it = fApplications.iterator();
		while (it.hasNext()) {
			Application application = (Application) it.next();
			if (application.getTargetNamespace().equals(targetNamespace))
				return application;
		}
		return null;
	}
	
	/**
	 * Returns the field itself, so callers see later loads and removals, and any change they make
	 * alters this domain's set.
	 */
	public Set<Application> getAvailableApplications() {
		return fApplications;
	}
	
	/**
	 * The path is a workspace full path; it is encoded as a platform resource URI and the resource
	 * is created empty in fResourceSet without being loaded.
	 */
	public Resource createResource(String path) {
		URI uri = URIAdapterUtil.encodePlatformResourceURI(path);
		return fResourceSet.createResource(uri);
	}
	
	/**
	 * filePath appears only in the log message. The model is always parsed from the DOM document
	 * so unsaved text edits are reflected; on an IOException the error is logged and fResource is
	 * still returned, possibly empty.
	 */
	public Resource loadResource(String filePath) {
		try {
			InputStream inputStream = new DocumentInputStream(fDocument);
			fResource.load(inputStream, null);
		} catch (IOException e) {
			Logger.log(4, "An error occurred while loading the resource at '" + filePath + "'", e);
		}
		return fResource;
	}
	
	/**
	 * With fromStorage the bytes come from the snapshot taken by synchronizeModel; otherwise the
	 * resource reads its file from its current URI. Load errors are only logged.
	 */
	private void loadExtensionResource(boolean fromStorage) {
		try {
			if (fromStorage) {
				InputStream inputStream = new ByteArrayInputStream(fMonitorExtensionStorage.toByteArray());
				fExtensionResource.load(inputStream, null);
			}
			else
				fExtensionResource.load(null);
		} catch (IOException e) {
			Logger.log(4, "An error occurred while loading the resource", e);
		}
	}
	
	/**
	 * Takes the monitor from the first root of fResource and the extension from the first root of
	 * fExtensionResource. An empty extension resource gets a new root that is saved to disk at
	 * once, so fMonitorExtension is not left null when the file had no content.
	 */
	private void createMonitor() {
		if (fResource != null && !fResource.getContents().isEmpty())
			fMonitor = ((com.ibm.wbimonitor.xml.model.mm.DocumentRoot) fResource.getContents().get(0)).getMonitor();
		if (fExtensionResource != null && !fExtensionResource.getContents().isEmpty())
			fMonitorExtension = ((DocumentRoot) fExtensionResource.getContents().get(0)).getMonitorExtension();
		else if (fExtensionResource.getContents().isEmpty()) {
			DocumentRoot documentRoot = ExtFactory.eINSTANCE.createDocumentRoot();
			fMonitorExtension = ExtFactory.eINSTANCE.createMonitorExtension();
			documentRoot.setMonitorExtension(fMonitorExtension);
			fExtensionResource.getContents().add(documentRoot);
			try {
				fExtensionResource.save(null);
			} catch (IOException e) {
				Logger.log(4, "An error occurred while saving the monitor extension model for the first time", e);
			}
		}
		touchMonitorExtension();
	}
	
	// Touch the mmex model to avoid the lazy loading
	private void touchMonitorExtension() {
		// Nothing to resolve when the extension model was discarded or removed.
		if (fMonitorExtension == null) return;
		// Each getter is called only for its side effect of resolving cross-references into the
		// currently loaded monitor model; the returned values are discarded.
		Iterator it = fMonitorExtension.getApplicationLink().iterator();
		while (it.hasNext()) {
			ApplicationLink element = (ApplicationLink) it.next();
			element.getMonitorElement();
		}
		it = fMonitorExtension.getEventGroup().iterator();
		while (it.hasNext()) {
			EventGroup eventGroup = (EventGroup) it.next();
			eventGroup.getParentContext();
			Iterator eventIt = eventGroup.getInboundEvents().iterator();
			while (eventIt.hasNext()) {
				Object event =  eventIt.next();
				// Events that are still unresolved proxies are skipped; only resolved events are
				// read.
				if (!((EObject) event).eIsProxy()) {
					((InboundEventType) event).getId();
				}
			}
		}
		it = fMonitorExtension.getPatternLink().iterator();
		while (it.hasNext()) {
			PatternLink element = (PatternLink) it.next();
			element.getOwningElement();
			Iterator eventIt = element.getManagedElements().iterator();
			while (eventIt.hasNext()) {
				NamedElementType managedElement = (NamedElementType) eventIt.next(); 
				managedElement.getId();
			}
		}
	}
	
	public ResourceSet getResourceSet() {
		return fResourceSet;
	}
	
	/**
	 * Copy-type requests need both an owner and a CopyCommand.Helper as the value, or the result
	 * is UnexecutableCommand. Add, set and remove requests need an owner and a feature and always
	 * get a CompoundCommand; when no branch appends to it, for example an AddCommand with neither
	 * value nor collection, the compound stays empty and EMF treats it as not executable.
	 */
	public Command createCommand(Class commandClass, CommandParameter commandParameter) {
		if (commandClass == CopyCommand.class || commandClass == CreateCopyCommand.class || commandClass == InitializeCopyCommand.class) {
			if (commandParameter.getOwner() != null && commandParameter.getValue() != null) {
				EObject owner = (EObject) commandParameter.getOwner();
				CopyCommand.Helper helper = (CopyCommand.Helper) commandParameter.getValue();
				Command command = null;
				if (commandClass == CopyCommand.class)
					command = createCopyCommand(owner, helper);
				else if (commandClass == CreateCopyCommand.class)
					command = createCreateCopyCommand(owner, helper);
				else if (commandClass == InitializeCopyCommand.class)
					command = createInitializeCopyCommand(owner, helper);
				else
					command = UnexecutableCommand.INSTANCE;
				return command;
			}
		}
		else if (commandParameter.getOwner() != null && commandParameter.getFeature() != null) {
			EObject owner = (EObject) commandParameter.getOwner();
			EStructuralFeature feature = (EStructuralFeature) commandParameter.getFeature();
			CompoundCommand compoundCommand = new CompoundCommand();
			// Set is routed even without a value because createSetCommand reads a null value as an
			// unset request.
			if (commandClass == AddCommand.class && (commandParameter.getValue() != null || commandParameter.getCollection() != null))
				createAddCommand(owner, feature, commandParameter, compoundCommand);
			else if (commandClass == SetCommand.class)
				createSetCommand(owner, feature, commandParameter, compoundCommand);
			else if (commandClass == RemoveCommand.class && (commandParameter.getValue() != null || commandParameter.getCollection() != null))
				createRemoveCommand(owner, feature, commandParameter, compoundCommand);
			return compoundCommand;
		}
		return UnexecutableCommand.INSTANCE;
	}
	
	private Command createCopyCommand(EObject owner, CopyCommand.Helper helper) {
		return new CopyCommand(this, owner, helper);
	}
	
	private Command createCreateCopyCommand(EObject owner, CopyCommand.Helper helper) {
		return new CreateCopyCommand(this, owner, helper);
	}
	
	private Command createInitializeCopyCommand(EObject owner, CopyCommand.Helper helper) {
		return new InitializeCopyCommand(this, owner, helper);
	}
	
	/**
	 * A single value takes precedence over a collection; the index passes through unchanged, so
	 * CommandParameter's no-index value means append.
	 */
	private void createAddCommand(EObject owner, EStructuralFeature feature, CommandParameter commandParameter, CompoundCommand compoundCommand) {
		AddCommand command = null;
		if (commandParameter.getValue() != null)
			command = new AddCommand(this, owner, feature, commandParameter.getValue(), commandParameter.getIndex());
		else
			command = new AddCommand(this, owner, feature, commandParameter.getCollection(), commandParameter.getIndex());
		compoundCommand.append(command);
	}
	
	/**
	 * A null value becomes an unset. Unsetting an event group's MAD element goes through
	 * createUnsetEventGroupMadElementCommand with quickFix true, which also queues removal of the
	 * pattern links and of the grouped events' application links.
	 */
	private void createSetCommand(EObject owner, EStructuralFeature feature, CommandParameter commandParameter, CompoundCommand compoundCommand) {
		Command command = null;
		if (commandParameter.getValue() == null) {
			if (feature.equals(ExtPackage.eINSTANCE.getEventGroup_MadElement()))
				createUnsetEventGroupMadElementCommand((EventGroup) owner, compoundCommand, true);
			else
				compoundCommand.append(new SetCommand(this, owner, feature, SetCommand.UNSET_VALUE));
		}
		else {
			if (commandParameter.getValue() != null)
				command = new SetCommand(this, owner, feature, commandParameter.getValue());
			else
				command = new SetCommand(this, owner, feature, commandParameter.getCollection().toArray()[0]);
			compoundCommand.append(command);
		}
	}
	
	private void createRemoveCommand(EObject owner, EStructuralFeature feature, CommandParameter commandParameter, CompoundCommand compoundCommand) {
		// When no single value is given, only the first element of the collection is removed; any
		// other elements are ignored.
		Object childObject = commandParameter.getValue() != null ? commandParameter.getValue() : commandParameter.getCollection().toArray()[0];
		if (childObject instanceof MonitoringContextType)
			createRemoveMonitoringContextCommand(owner, feature, (MonitoringContextType) childObject, compoundCommand);
		else if (childObject instanceof InboundEventType) {
			createRemoveInboundEventCommand(owner, feature, (InboundEventType) childObject, compoundCommand);
			// The event is also taken out of every pattern link's managed elements, in addition to
			// its group and its links.
			createRemovePatternManagedElementCommand(Collections.singleton(childObject), compoundCommand);
		}
		else if (childObject instanceof MetricType && ((MetricType) childObject).isIsPartOfKey())
			createRemoveKeyCommand(owner, feature, (MetricType) childObject, compoundCommand);
		else if (childObject instanceof ApplicationLink)
			createRemoveApplicationLinkCommand((ApplicationLink) childObject, compoundCommand);
		else if (childObject instanceof EventGroup) {
			// The group's pattern links are removed and its MAD element unset before the group
			// itself is removed, all inside one compound so a single undo restores everything.
			createUnsetEventGroupMadElementCommand((EventGroup) childObject, compoundCommand, false);
			compoundCommand.append(new RemoveCommand(this, owner, feature, childObject));
		}
		else {
			compoundCommand.append(new RemoveCommand(this, owner, feature, childObject));
			// Plain removals of model elements that pattern links can manage also remove them from
			// pattern links. Example: removing a CubeType queues its removal, then removes each of
			// its measures from every pattern link that lists it.
			if (childObject instanceof MetricType || childObject instanceof StopwatchType
					|| childObject instanceof CounterType || childObject instanceof TriggerType
					|| childObject instanceof MeasureType || childObject instanceof KPIType)
				createRemovePatternManagedElementCommand(Collections.singleton(childObject), compoundCommand);
			else if (childObject instanceof CubeType)
				createRemovePatternManagedElementCommand(((CubeType) childObject).getMeasure(), compoundCommand);
			else if (childObject instanceof KPIContextType)
				createRemovePatternManagedElementCommand(((KPIContextType) childObject).getKpi(), compoundCommand);
		}
	}
	
	/**
	 * Queues removal of the application links and event groups that point directly at this
	 * context, then the context itself. Appending in that order means the dependants are removed
	 * before their target when the compound executes.
	 */
	private void createRemoveMonitoringContextCommand(EObject owner, EStructuralFeature feature, MonitoringContextType monitoringContext, CompoundCommand compoundCommand) {
		// Remove the application links and event groups related to the monitoring context objects
		Iterator it = fMonitorExtension.getApplicationLink().iterator();
		while (it.hasNext()) {
			ApplicationLink applicationLink = (ApplicationLink) it.next();
			if (applicationLink.getMonitorElement() == monitoringContext)
				createRemoveApplicationLinkCommand(applicationLink, compoundCommand);
		}
		it = fMonitorExtension.getEventGroup().iterator();
		while (it.hasNext()) {
			EventGroup eventGroup = (EventGroup) it.next();
			if (eventGroup.getParentContext() == monitoringContext)
				createRemoveEventGroupCommand(eventGroup, compoundCommand);
		}
		compoundCommand.append(new RemoveCommand(this, owner, feature, monitoringContext));
	}
	
	/**
	 * The event is always removed from its event group. Its application links and the event itself
	 * are removed only when the feature is the context's inbound-event list; for any other feature
	 * only the group membership is dropped.
	 */
	private void createRemoveInboundEventCommand(EObject owner, EStructuralFeature feature, InboundEventType inboundEvent, CompoundCommand compoundCommand) {
		createRemoveInboundEventFromEventGroupCommand(inboundEvent, compoundCommand);
		if (feature.equals(MmPackage.eINSTANCE.getContextType_InboundEvent())) {
			// Remove the application links related to the inbound event
			createRemoveInboundEventApplicationLinkCommand(inboundEvent, compoundCommand);
			compoundCommand.append(new RemoveCommand(this, owner, feature, inboundEvent));
		}
	}
	
	/**
	 * The key's application link is queued before the key, so the link is removed while its target
	 * is still in the model.
	 */
	private void createRemoveKeyCommand(EObject owner, EStructuralFeature feature, MetricType key, CompoundCommand compoundCommand) {
		createRemoveKeyApplicationLinkCommand(key, compoundCommand);
		compoundCommand.append(new RemoveCommand(this, owner, feature, key));
	}

	/**
	 * For a monitoring context it recurses into the links of each direct child context, so nested
	 * contexts are covered level by level. It then unsets the MAD elements of the context's event
	 * groups, removes its remaining pattern links, and removes the links of its inbound events and
	 * key metrics. For an inbound event it removes its event parts' links. The link itself is
	 * queued last.
	 */
	private void createRemoveApplicationLinkCommand(ApplicationLink applicationLink, CompoundCommand compoundCommand) {
		NamedElementType monitorElement = applicationLink.getMonitorElement();
		if (monitorElement instanceof MonitoringContextType) {
			MonitoringContextType monitoringContext = (MonitoringContextType) monitorElement;
			Iterator it = monitoringContext.getMonitoringContext().iterator();
			while (it.hasNext()) {
				MonitoringContextType childMonitoringContext = (MonitoringContextType) it.next();
				Iterator app = fMonitorExtension.getApplicationLink().iterator();
				while (app.hasNext()) {
					ApplicationLink childApplicationLink = (ApplicationLink) app.next();
					if (childApplicationLink.getMonitorElement() == childMonitoringContext)
						createRemoveApplicationLinkCommand(childApplicationLink, compoundCommand);
				}	
			}
			// Collects the MAD elements whose pattern links the unset call below already queues
			// for removal.
			Set madElements = new HashSet();
			it = fMonitorExtension.getEventGroup().iterator();
			while (it.hasNext()) {
				EventGroup eventGroup = (EventGroup) it.next();
				if (eventGroup.getParentContext() == monitoringContext) {
					madElements.add(eventGroup.getMadElement());
					createUnsetEventGroupMadElementCommand(eventGroup, compoundCommand, false);
				}
			}
			it = fMonitorExtension.getPatternLink().iterator();
			while (it.hasNext()) {
				PatternLink patternLink = (PatternLink) it.next();
				// Pattern links whose MAD element was collected above are skipped, so the same
				// link is not queued for removal twice.
				if (patternLink.getOwningElement() == monitoringContext && !madElements.contains(patternLink.getMadElement()))
					compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), patternLink));
			}
			it = monitoringContext.getInboundEvent().iterator();
			while (it.hasNext()) {
				InboundEventType inboundEvent = (InboundEventType) it.next();
				createRemoveInboundEventApplicationLinkCommand(inboundEvent, compoundCommand);
			}
			it = monitoringContext.getMetric().iterator();
			while (it.hasNext()) {
				MetricType metric = (MetricType) it.next();
				if (metric.isIsPartOfKey())
					createRemoveKeyApplicationLinkCommand(metric, compoundCommand);
			}
		}
		else if (monitorElement instanceof InboundEventType) {
			Iterator it = ((InboundEventType) monitorElement).getEventPart().iterator();
			while (it.hasNext()) {
				EventPartType eventPart = (EventPartType) it.next();
				createRemoveEventPartApplicationLinkCommand(eventPart, compoundCommand);
			}
		}
		compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink(), applicationLink));
	}
	
	private void createRemoveInboundEventApplicationLinkCommand(InboundEventType inboundEvent, CompoundCommand compoundCommand) {
		// Remove the application link related to the inbound event
		Iterator it2 = fMonitorExtension.getApplicationLink().iterator();
		while (it2.hasNext()) {
			ApplicationLink applicationLink = (ApplicationLink) it2.next();
			if (applicationLink.getMonitorElement() == inboundEvent) {
				compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink(), applicationLink));
				// Remove the application links related to the Event Parts of the inbound event
				Iterator it3 = inboundEvent.getEventPart().iterator();
				while (it3.hasNext()) {
					EventPartType eventPart = (EventPartType) it3.next();
					createRemoveEventPartApplicationLinkCommand(eventPart, compoundCommand);
				}
				break;
			}
		}
	}
	
	/**
	 * Returns the same compound it was given; the caller above ignores the return value.
	 */
	private CompoundCommand createRemoveEventGroupCommand(EventGroup eventGroup, CompoundCommand compoundCommand) {
		compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_EventGroup(), eventGroup));
		return compoundCommand;
	}
	
	/**
	 * Only the first link aimed at the event part is queued, matching the one-link-per-element
	 * rule used by the sibling helpers.
	 */
	private void createRemoveEventPartApplicationLinkCommand(EventPartType eventPart, CompoundCommand compoundCommand) {
		Iterator it2 = fMonitorExtension.getApplicationLink().iterator();
		while (it2.hasNext()) {
			ApplicationLink applicationLink = (ApplicationLink) it2.next();
			if (applicationLink.getMonitorElement() == eventPart) {
				compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink(), applicationLink));
				break;
			}
		}
	}
	
	private void createRemoveInboundEventFromEventGroupCommand(InboundEventType inboundEvent, CompoundCommand compoundCommand) {
		// When the helper finds no group containing the event, nothing is appended.
		EventGroup eventGroup = MonitorExtensionHelper.findEventGroupForEvent(fMonitorExtension, inboundEvent);
		if (eventGroup != null)
			compoundCommand.append(new RemoveCommand(this, eventGroup, ExtPackage.eINSTANCE.getEventGroup_InboundEvents(), inboundEvent));
	}

	private void createRemoveKeyApplicationLinkCommand(MetricType metric, CompoundCommand compoundCommand) {
		// Remove the application link related to the key
		Iterator it = fMonitorExtension.getApplicationLink().iterator();
		while (it.hasNext()) {
			ApplicationLink applicationLink = (ApplicationLink) it.next();
			if (applicationLink.getMonitorElement() == metric) {
				compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink(), applicationLink));
				break;
			}
		}
	}
	
	/**
	 * Removes pattern links whose MAD element equals the group's and whose owning element is the
	 * group's parent context. Example: for a group with MAD element E under context C, a pattern
	 * link for E owned by C is removed and one for E owned by another context is kept. With
	 * quickFix the grouped events' application links go too, and the unset itself is queued last.
	 */
	private void createUnsetEventGroupMadElementCommand(EventGroup eventGroup, CompoundCommand compoundCommand, boolean quickFix) {
		Iterator it = fMonitorExtension.getPatternLink().iterator();
		while (it.hasNext()) {
			PatternLink patternLink = (PatternLink) it.next();
			if (patternLink.getMadElement() != null && patternLink.getMadElement().equals(eventGroup.getMadElement()) && patternLink.getOwningElement() == eventGroup.getParentContext())
				compoundCommand.append(new RemoveCommand(this, fMonitorExtension, ExtPackage.eINSTANCE.getMonitorExtension_PatternLink(), patternLink));
		}
		if (quickFix) {
			Iterator eventIt = eventGroup.getInboundEvents().iterator();
			while (eventIt.hasNext()) {
				InboundEventType inboundEvent = (InboundEventType) eventIt.next();
				createRemoveInboundEventApplicationLinkCommand(inboundEvent, compoundCommand);
			}
		}
		compoundCommand.append(new SetCommand(this, eventGroup, ExtPackage.eINSTANCE.getEventGroup_MadElement(), SetCommand.UNSET_VALUE));
	}
	
	/**
	 * Every managed element of every pattern link that appears in childObjects gets its own remove
	 * command; the pattern links themselves remain, even when this leaves them empty.
	 */
	private void createRemovePatternManagedElementCommand(Collection childObjects, CompoundCommand compoundCommand) {
		Iterator objectIt;
		Iterator it = fMonitorExtension.getPatternLink().iterator();
		while (it.hasNext()) {
			PatternLink patternLink = (PatternLink) it.next();
			objectIt = patternLink.getManagedElements().iterator();
			while (objectIt.hasNext()) {
				Object object = objectIt.next();
				if (childObjects.contains(object))
					compoundCommand.append(new RemoveCommand(this, patternLink, ExtPackage.eINSTANCE.getPatternLink_ManagedElements(), object));
			}
		}
	}

	/**
	 * Returning null means no command is overridden, so each EMF overrideable command runs its own
	 * behaviour.
	 */
	public Command createOverrideCommand(OverrideableCommand command) {
		return null;
	}
	
	public CommandStack getCommandStack() {
		return fCommandStack;
	}
	
	/**
	 * Not supported: returns null, as do getNewChildDescriptors and treeIterator, so callers must
	 * not depend on them.
	 */
	public Collection getChildren(Object object) {
		return null;
	}

	/**
	 * A Resource is treated as a root. Any other object must be an EObject, and a top-level object
	 * reports its resource as its parent.
	 */
	public Object getParent(Object object) {
		if (object instanceof Resource) return null;
		EObject eObject = (EObject) object;
		EObject eContainer = eObject.eContainer();
		return eContainer == null ? eObject.eResource() : eContainer;
	}

	/**
	 * Climbs getParent until it returns null and returns the last non-null object. Example: a
	 * metric inside a context, monitor and document root ends at the Resource; an object with no
	 * container and no resource is returned as is.
	 */
	public Object getRoot(Object object) {
		for (Object parent = object, previousParent = object;; previousParent = parent) {
			if ((parent = getParent(parent)) == null) {
				return previousParent;
			}
		}
	}

	public Collection getNewChildDescriptors(Object object, Object object1) {
		return null;
	}
	
	public TreeIterator treeIterator(Object object) {
		return null;
	}
	
	/**
	 * Builds the path by inserting at the front, so the list runs from the root down to the
	 * object, which comes last.
	 */
	public List getTreePath(Object object) {
		List treePath = new LinkedList();
		treePath.add(0, object);
		Object parent = object;
		while ((parent = getParent(parent)) != null) {
			treePath.add(0, parent);
		}
		return treePath;
	}
	
	public Collection getClipboard() {
		return fClipboard;
	}
	
	/**
	 * Stores into the static field, so the new clipboard is visible to every other instance.
	 */
	public void setClipboard(Collection clipboard) {
		fClipboard = clipboard;
	}

	/**
	 * Fixed answers: copies are never optimized, no resource is reported read-only and no object
	 * is reported controllable.
	 */
	public boolean getOptimizeCopy() {
		return false;
	}

	public boolean isReadOnly(Resource resource) {
		return false;
	}
	
	public boolean isControllable(Object object) {
		return false;
	}
	
	/**
	 * Runs after the whole document text is replaced. The extension resource is unloaded first so
	 * synchronizeModel reloads it from disk, and the stack is then flushed so undo cannot reach
	 * commands that refer to the replaced model.
	 */
	public void handleElementContentReplaced() {
		if (BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(fDocument.getStructuredDocument()) == null) {
			// Unload the extension resource when the document text is replaced
			fExtensionResource.unload();
			synchronizeModel();
		}
		else
			discardModel();
		fCommandStack.flush();
		// After the flush the sync point matches the empty stack's top, so switchToFormPage will
		// not resynchronize needlessly.
		fModelSynchronizationPoint = fCommandStack.getTopCommand();
	}

	/**
	 * The steps run in this order: prune unused applications, save the extension model, record the
	 * file stamp so the listener ignores this save, then resynchronize only when requested and
	 * edits exist since the last sync point. An invalid document discards the model instead. An
	 * IOException during the save skips every later step, including the flush.
	 */
	public void handleElementSaved(boolean synchronize) {
		try {
			removeApplications();
			if (fExtensionResource != null && !fExtensionResource.getContents().isEmpty())
				fExtensionResource.save(null);
			File extFile = new File(fFileEditorInput.getFile().getLocation().toString() + "ex");
			fMonitorExtensionStamp = extFile.lastModified();
			List errors = BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(fDocument.getStructuredDocument());
			if (errors == null && synchronize && fModelSynchronizationPoint != fCommandStack.getTopCommand())
				synchronizeModel();
			else if (errors != null)
				discardModel();
			fCommandStack.flush();
			fModelSynchronizationPoint = fCommandStack.getTopCommand();
		} catch (IOException e) {
			Logger.log(4, "Save failed", e);
		}
	}

	/**
	 * Collects the applications named, via their MAD element namespaces, by any application link,
	 * event group or pattern link. Unused entries are then removed from the extension's MAD
	 * references and namespace map, dropped from fApplications, and their .mad files deleted.
	 * These changes edit the model directly, outside the command stack, so undo does not restore
	 * them.
	 */
	private void removeApplications() {
		if (fMonitorExtension == null) return;
		Set usedApplications = new HashSet();
		Iterator it = fMonitorExtension.getApplicationLink().iterator();
		while (it.hasNext()) {
			QName madElement = ((ApplicationLink) it.next()).getMadElement();
			if (madElement != null) {
				Application application = getApplication(madElement.getNamespaceURI());
				usedApplications.add(application);
			}
		}
		it = fMonitorExtension.getEventGroup().iterator();
		while (it.hasNext()) {
			QName madElement = ((EventGroup) it.next()).getMadElement();
			if (madElement != null) {
				Application application = getApplication(madElement.getNamespaceURI());
				usedApplications.add(application);
			}
		}
		it = fMonitorExtension.getPatternLink().iterator();
		while (it.hasNext()) {
			QName madElement = ((PatternLink) it.next()).getMadElement();
			if (madElement != null) {
				Application application = getApplication(madElement.getNamespaceURI());
				usedApplications.add(application);
			}
		}
		it = fMonitorExtension.getMadRef().iterator();
		while (it.hasNext()) {
			MonitorApplicationDescriptor madRef = (MonitorApplicationDescriptor) it.next(); 
			if (!usedApplications.contains(getApplication(madRef.getNamespace()))) {
				// Removed through the live iterator, and the reference's prefix is also dropped
				// from the root's namespace map so the saved file no longer declares it.
				it.remove();
				DocumentRoot documentRoot = (DocumentRoot) fMonitorExtension.eContainer();
				documentRoot.getXMLNSPrefixMap().removeKey(madRef.getPrefix());
			}
		}
		Set filesToDelete = new HashSet();
		List unusedApplications = new ArrayList();
		it = fApplications.iterator();
		while (it.hasNext()) {
			Application application = (Application) it.next();
			if (!usedApplications.contains(application)) {
				unusedApplications.add(application);
				// Only files that still exist are queued for deletion, while the in-memory
				// application is dropped either way.
				IFile file = URIAdapterUtil.toIFile(application.eResource().getURI());
				if (file.exists())
					filesToDelete.add(file);
			}
		}
		if (!unusedApplications.isEmpty())
			fApplications.removeAll(unusedApplications);
		// The deletion runs later as a workspace job, after this method and the save have
		// returned, with one progress unit per file.
		WorkspaceJob removeApplicationFilesJob = new WorkspaceJob("Remove unused applications") {
			public IStatus runInWorkspace(IProgressMonitor monitor) throws CoreException {
				monitor.beginTask("", filesToDelete.size());
				try {
					Iterator it = filesToDelete.iterator();
					while (it.hasNext()) {
						IFile file = (IFile) it.next();
						file.delete(true, new SubProgressMonitor(monitor, 1));
					}
					return Status.OK_STATUS;
				} finally {
					monitor.done();
				}
			}
		};
		// Locking the workspace root keeps the deletion from running alongside other workspace
		// changes.
		removeApplicationFilesJob.setRule(ResourcesPlugin.getWorkspace().getRoot());
		removeApplicationFilesJob.schedule();
	}
	
	public IFileEditorInput getFileEditorInput() {
		return fFileEditorInput;
	}
	
	public IDOMDocument getDOMDocument() {
		return fDocument;
	}
	
	public MonitorExtension getMonitorExtension() {
		return fMonitorExtension;
	}
	
	/**
	 * These accessors return null whenever no monitor is loaded, for example before initialize or
	 * after the model was discarded for an invalid document.
	 */
	public com.ibm.wbimonitor.xml.model.mm.DocumentRoot getDocumentRoot() {
		if (fMonitor != null)
			return (com.ibm.wbimonitor.xml.model.mm.DocumentRoot) fMonitor.eContainer();
		else
			return null;
	}
	
	public MonitorDetailsModelType getMonitorDetailsModel() {
		if (fMonitor != null)
			return fMonitor.getMonitorDetailsModel();
		else
			return null;
	}
	
	public KPIModelType getKpiModel() {
		if (fMonitor != null)
			return fMonitor.getKpiModel();
		else
			return null;
	}
	
	public DimensionalModelType getDataMartModel() {
		if (fMonitor != null)
			return fMonitor.getDimensionalModel();
		else
			return null;
	}

	public EventModelType getEventModel() {
		if (fMonitor != null)
			return fMonitor.getEventModel();
		else
			return null;
	}

	/**
	 * Resynchronizes only when commands ran since the last sync point and returns whether it did.
	 * fPageSwitching makes synchronizeModel keep the in-memory extension model, because its
	 * changes are not yet on disk.
	 */
	public boolean switchToFormPage() {
		if (fModelSynchronizationPoint != fCommandStack.getTopCommand()) {
			fPageSwitching = true;
			synchronizeModel();
			fPageSwitching = false;
			return true;
		}
		return false;
	}
	
	public void switchToXMLPage() {
		// Marks the current stack top so that returning to the form page reloads only if it has
		// changed since.
		fModelSynchronizationPoint = fCommandStack.getTopCommand();
	}
	
	/**
	 * Duplicate registrations are ignored by the set.
	 */
	public void addModelSynchornizationListener(IModelSynchronizationListener modelSynchronizationListener) {
		if (fModelSynchronizationListeners == null)
			fModelSynchronizationListeners = new HashSet();
		fModelSynchronizationListeners.add(modelSynchronizationListener);
	}
	
	public void removeModelSynchronizationListener(IModelSynchronizationListener modelSynchronizationListener) {
		if (fModelSynchronizationListeners != null)
			fModelSynchronizationListeners.remove(modelSynchronizationListener);
	}
	
	/**
	 * Unloads both resources and clears the model fields, so the model getters return null until
	 * the next successful synchronizeModel.
	 */
	private void discardModel() {
		fResource.unload();
		fExtensionResource.unload();
		fMonitor = null;
		fMonitorExtension = null;
		if (fModelSynchronizationListeners != null) {
			Iterator it = fModelSynchronizationListeners.iterator();
			while (it.hasNext()) {
				IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
				modelSynchronizationListener.modelHasBeenDiscarded();
			}						
		}
	}
	
	/**
	 * Any exception during the reload is logged and swallowed, so listeners always get
	 * modelHasBeenSynchronized after modelAboutToBeSynchronized, even when the model is
	 * incomplete.
	 */
	public void synchronizeModel() {
		if (fModelSynchronizationListeners != null) {
			Iterator it = fModelSynchronizationListeners.iterator();
			while (it.hasNext()) {
				IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
				modelSynchronizationListener.modelAboutToBeSynchronized();
			}						
		}
		try {
			boolean extensionModelLoaded = fExtensionResource.isLoaded();
			// The snapshot must be taken before the unload below, because unloading empties the
			// resource's contents.
			if (fPageSwitching && extensionModelLoaded) {
				fMonitorExtensionStorage.reset();
				fExtensionResource.save(fMonitorExtensionStorage, null);
			}
			fResource.unload();
			fExtensionResource.unload();
			loadResource(null);
			// Reads the snapshot only when one was just written, meaning a page switch with an
			// extension model already loaded; otherwise the file is read.
			loadExtensionResource(fPageSwitching & extensionModelLoaded);
			createMonitor();
			// Runs after createMonitor so the links are checked against the freshly loaded monitor
			// model.
			reconcilExtensionModel();
		} catch (Exception e) {
			Logger.log(4, "Faild to synchronize model", e);
		}
		if (fModelSynchronizationListeners != null) {
			Iterator it = fModelSynchronizationListeners.iterator();
			while (it.hasNext()) {
				IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
				modelSynchronizationListener.modelHasBeenSynchronized();
			}						
		}
	}
	
	/**
	 * Removes application links whose monitor element is null or an unresolved proxy, event groups
	 * whose parent context is a proxy (a null parent is kept), and pattern links whose owning
	 * element is a proxy. From the remaining pattern links it removes any managed elements that
	 * are proxies. Matches are collected first and removed afterwards, so no list is changed while
	 * it is being iterated, and none of these changes go through the command stack.
	 */
	private void reconcilExtensionModel() {
		List souceElements = new ArrayList();
		List inexistantProxies = new ArrayList();
		Iterator it = fMonitorExtension.getApplicationLink().iterator();
		while (it.hasNext()) {
			ApplicationLink applicationLink = (ApplicationLink) it.next();
			if (applicationLink.getMonitorElement() != null && !applicationLink.getMonitorElement().eIsProxy())
				souceElements.add(applicationLink.getMadElement());
			else
				inexistantProxies.add(applicationLink);
		}
		fMonitorExtension.getApplicationLink().removeAll(inexistantProxies);
		inexistantProxies = new ArrayList();
		it = fMonitorExtension.getEventGroup().iterator();
		while (it.hasNext()) {
			EventGroup eventGroup = (EventGroup) it.next();
			if (eventGroup != null && eventGroup.getParentContext() != null && eventGroup.getParentContext().eIsProxy()) 
				inexistantProxies.add(eventGroup);
		}
		fMonitorExtension.getEventGroup().removeAll(inexistantProxies);
		inexistantProxies = new ArrayList();
		it = fMonitorExtension.getPatternLink().iterator();
		while (it.hasNext()) {
			PatternLink patternLink = (PatternLink) it.next();
			if (patternLink.getOwningElement() != null && patternLink.getOwningElement().eIsProxy()) 
				inexistantProxies.add(patternLink);
			else {
				List inexistantObjects = new ArrayList();
				// Iterates a copy because elements are removed from the live managed-element list
				// inside the loop.
				inexistantObjects.addAll(patternLink.getManagedElements());
				Iterator objectIt = inexistantObjects.iterator();
				while (objectIt.hasNext()) {
					NamedElementType namedElement = (NamedElementType) objectIt.next();
					if (namedElement.eIsProxy())
						patternLink.getManagedElements().remove(namedElement);
				}
			}
		}
		fMonitorExtension.getPatternLink().removeAll(inexistantProxies);
	}
	
	/**
	 * Unregisters the listeners added by initialize and flushes the stack. Clipboard entries owned
	 * by this editor's monitor resource are removed so the shared static clipboard keeps no
	 * objects from a closed editor; every entry is assumed to be an EObject.
	 */
	public void dispose() {
		if (fEventDefinitionResourceChangeListener != null)
			fFileEditorInput.getFile().getWorkspace().removeResourceChangeListener(fEventDefinitionResourceChangeListener);
		if (fExtensionResourceChangeListener != null)
			fFileEditorInput.getFile().getWorkspace().removeResourceChangeListener(fExtensionResourceChangeListener);
		if (fApplicationResourceChangeListener != null)
			fFileEditorInput.getFile().getWorkspace().removeResourceChangeListener(fApplicationResourceChangeListener);
		if (fMarkersResourceChangeListener != null)
			fFileEditorInput.getFile().getWorkspace().removeResourceChangeListener(fMarkersResourceChangeListener);
		fCommandStack.flush();
		if (fClipboard != null && fClipboard.size() > 0) {
			Iterator it = fClipboard.iterator();
			while (it.hasNext()) {
				EObject object = (EObject) it.next();
				if (object.eResource() == fResource)
					it.remove();
			}
		}
	}

	/**
	 * Does nothing when the new input or document is missing, the file no longer exists or it is
	 * the same file. Otherwise both resources are re-pointed and each application URI has its
	 * first occurrence of the old path, without extension, replaced by the new one. Example:
	 * moving "/P/Order.mm" to "/P/Sales.mm" turns "/P/Order[Ship].mad" into "/P/Sales[Ship].mad";
	 * quoting keeps characters such as '[' and '$' literal.
	 */
	protected void handleEditorInputMoved(IFileEditorInput fileEditorInput,
			IDOMDocument newDocument) {
		if (newDocument == null || fileEditorInput == null || !fileEditorInput.getFile().exists() || fileEditorInput.getFile().equals(fFileEditorInput.getFile()))
			return;
		// The validation helper swaps documents before fDocument changes, so its errors stay
		// attached to the document now being edited.
		DynamicValidationHelper.instance().replaceDomDocument(fDocument, newDocument);
		fDocument = newDocument;
		fResource.setURI(URIAdapterUtil.encodePlatformResourceURI(
				fileEditorInput.getFile().getFullPath().toString()));
		fExtensionResource.setURI(URIAdapterUtil.encodePlatformResourceURI(
				fileEditorInput.getFile().getFullPath().toString() + "ex"));
		String oldPath = fFileEditorInput.getFile().getFullPath().removeFileExtension().toString();
		String newPath = fileEditorInput.getFile().getFullPath().removeFileExtension().toString();
		Iterator it = fApplications.iterator();
		while (it.hasNext()) {
			Application application = (Application) it.next();
			URI uri = application.eResource().getURI();
			uri = URIAdapterUtil.encodePlatformResourceURI(
					URIAdapterUtil.decodeURI(uri).replaceFirst(Pattern.quote(oldPath), Matcher.quoteReplacement(newPath)));
			application.eResource().setURI(uri);
		}
		fFileEditorInput = fileEditorInput;
		synchronizeModel();
		// Transfer the dynamic errors to the new monitor model
		DynamicValidationHelper.instance().synchronizeErrorMapWithModel(newDocument, fMonitor);
	}
	
	/**
	 * Looks up the extension file at the resource's current URI. An added file or a move reloads
	 * from the reported path, a plain removal unloads the model, and an in-place change reloads
	 * from the same URI.
	 */
	class ExtensionResourceChangeListener implements IResourceChangeListener {
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta mainDelta = event.getDelta();
			IResourceDelta delta = mainDelta.findMember(URIAdapterUtil.toIFile(fExtensionResource.getURI()).getFullPath());
			if (delta != null) {
				switch (delta.getKind()) {
					case IResourceDelta.ADDED:
						handleMonitorExtensionChanged(delta.getFullPath());
						break;
					case IResourceDelta.REMOVED:
						if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0)
							handleMonitorExtensionChanged(delta.getMovedToPath());
						else
							handleMonitorExtensionRemoved();
						break;
					case IResourceDelta.CHANGED:
						handleMonitorExtensionChanged(null);
						break;
				}
			}
		}
		
		/**
		 * Returns early when the file's timestamp still equals fMonitorExtensionStamp, which is
		 * the case right after this editor saved it. Listeners are notified around the reload, and
		 * the stamp is updated afterwards so the same change is not handled twice.
		 */
		private void handleMonitorExtensionChanged(IPath fullPath) {
			if (fFileEditorInput == null) return;
			File extFile = new File(fFileEditorInput.getFile().getLocation().toString() + "ex");
			if (extFile.lastModified() == fMonitorExtensionStamp) return;
			if (fModelSynchronizationListeners != null) {
				Iterator it = fModelSynchronizationListeners.iterator();
				while (it.hasNext()) {
					IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
					modelSynchronizationListener.modelAboutToBeSynchronized();
				}						
			}
			try {
				fExtensionResource.unload();
				// After a move the resource takes the new path before loading, so later lookups in
				// resourceChanged find the file where it now is.
				if (fullPath != null) // Resource move
					fExtensionResource.setURI(URIAdapterUtil.encodePlatformResourceURI(fullPath.toString()));
				fExtensionResource.load(null);
				if (!fExtensionResource.getContents().isEmpty())
					fMonitorExtension = ((DocumentRoot) fExtensionResource.getContents().get(0)).getMonitorExtension(); 
				else
					fMonitorExtension = null;
				if (fMonitorExtension != null)
					reconcilExtensionModel();
			} catch (IOException e) {
				Logger.log(4, "Failed to reload monitor extension", e);
			}
			if (fModelSynchronizationListeners != null) {
				Iterator it = fModelSynchronizationListeners.iterator();
				while (it.hasNext()) {
					IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
					modelSynchronizationListener.modelHasBeenSynchronized();
				}						
			}
			fMonitorExtensionStamp = extFile.lastModified();
		}
		
		/**
		 * Only unloads and clears the field; synchronization listeners are not notified here.
		 */
		private void handleMonitorExtensionRemoved() {
			fExtensionResource.unload();
			fMonitorExtension = null;
		}
	}
	
	
	class ApplicationResourceChangeListener implements IResourceChangeListener {
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta mainDelta = event.getDelta();
			// Works on an array copy because the handlers below remove and add entries in
			// fApplications during the loop.
			Application[] applications = new Application[fApplications.size()];
			fApplications.toArray(applications);
			for (int i = 0; i < applications.length; i++) {
				IResourceDelta delta = mainDelta.findMember(URIAdapterUtil.toIFile(applications[i].eResource().getURI()).getFullPath());
				if (delta != null) {
					switch (delta.getKind()) {
						case IResourceDelta.ADDED:
							handleApplicationChanged(applications[i], delta.getFullPath());
							break;
						case IResourceDelta.REMOVED:
							if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0)
								handleApplicationChanged(applications[i], delta.getMovedToPath());
							else
								handleApplicationRemoved(applications[i]);
							break;
						case IResourceDelta.CHANGED:
							handleApplicationChanged(applications[i], null);
							break;
					}
				}
			}
		}
		
		/**
		 * Forgets the application and unloads its resource when it still has one.
		 */
		private void handleApplicationRemoved(Application application) {
			fApplications.remove(application);
			if (application.eResource() != null)
				application.eResource().unload();
		}
		
		/**
		 * The old Application object is removed first, and the reloaded resource yields a new
		 * object from its first root that is added instead. If loading fails or the file is empty,
		 * the application stays out of the set.
		 */
		private void handleApplicationChanged(Application application, IPath fullPath) {
			if (fModelSynchronizationListeners != null) {
				Iterator it = fModelSynchronizationListeners.iterator();
				while (it.hasNext()) {
					IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
					modelSynchronizationListener.modelAboutToBeSynchronized();
				}						
			}
			try {
				fApplications.remove(application);
				Resource applicationResource = application.eResource();
				applicationResource.unload();
				if (fullPath != null) // Resource move
					applicationResource.setURI(URIAdapterUtil.encodePlatformResourceURI(fullPath.toString()));
				applicationResource.load(null);
				if (!applicationResource.getContents().isEmpty())
					fApplications.add(((com.ibm.wbimonitor.xml.mad.DocumentRoot) applicationResource.getContents().get(0)).getApplication()); 
			} catch (IOException e) {
				Logger.log(4, "Failed to reload application", e);
			}						
			if (fModelSynchronizationListeners != null) {
				Iterator it = fModelSynchronizationListeners.iterator();
				while (it.hasNext()) {
					IModelSynchronizationListener modelSynchronizationListener = (IModelSynchronizationListener) it.next();
					modelSynchronizationListener.modelHasBeenSynchronized();
				}						
			}
		}
	}

	/**
	 * Visits every node in the delta tree. For changed or removed .cbe, .xsd or .wsdl files that
	 * are already loaded in fResourceSet, it reloads or unloads them and then revalidates the
	 * editor text.
	 */
	class EventDefinitionResourceChangeListener implements IResourceChangeListener, IResourceDeltaVisitor {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2014.";

		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			try {
				// A CoreException from the visit is swallowed, so the rest of that delta tree is
				// simply left unvisited.
				if (delta != null)
					delta.accept(this);
			} catch (CoreException e) {
				// Do nothing
			}
		}
		
		public boolean visit(IResourceDelta delta) throws CoreException {
			Resource eventDefinitionResource = eventDefinitionChanged(delta);
			if (eventDefinitionResource != null) {
				switch (delta.getKind()) {
					case IResourceDelta.REMOVED:
						handleEventDefinitionRemoved(eventDefinitionResource);
						break;
					case IResourceDelta.CHANGED:
						handleEventDefinitionChanged(eventDefinitionResource);
						break;
				}
				validateActiveDocument();
			}
			// Returning true makes the visitor descend into child deltas, so files in nested
			// folders are reached.
			return true;
		}

		/**
		 * Ignores the editor's own file and any file whose URI matches no resource in fResourceSet
		 * other than fResource, so definition files that were never loaded never trigger work.
		 */
		private Resource eventDefinitionChanged(IResourceDelta delta) {
			if (delta == null) return null;
			IResource resouce = delta.getResource();
			if (resouce instanceof IFile  && !fFileEditorInput.getFile().equals(resouce)) {
				IFile file = (IFile) resouce;
				if (file.getFileExtension() != null && (file.getFileExtension().equals("cbe") || file.getFileExtension().equals("xsd") || file.getFileExtension().equals("wsdl"))) {
					URI uri = URIAdapterUtil.encodePlatformResourceURI(file.getFullPath().toString());
					List resouces = fResourceSet.getResources();
					for (int i = 0; i < resouces.size(); i++) {
						Resource resouce2 = (Resource) resouces.get(i);
						if (resouce2 != fResource && resouce2.getURI().equals(uri))
							return resouce2;
					}
				}
			}
			return null;
		}

		private void handleEventDefinitionChanged(Resource eventDefinitionResource) {
			try {
				// For schema and WSDL changes, every XSD resource in the set is unloaded and only
				// the changed one is reloaded. For .cbe files the proposal calculator is told
				// before the resource is unloaded and reloaded.
				if (!eventDefinitionResource.getURI().fileExtension().equals("cbe")) {
					Iterator it = fResourceSet.getResources().iterator();
					while (it.hasNext()) {
						Object resourceChild = it.next();
						if (resourceChild instanceof XSDResourceImpl) {
							XSDResourceImpl xsdResource = (XSDResourceImpl) resourceChild;
							xsdResource.unload();
							if (resourceChild.equals(eventDefinitionResource))
								xsdResource.load(null);
						}
					}
				}
				else {
					ExpressionProposalCalculator.handleEventDefinitionChanged(eventDefinitionResource);
					eventDefinitionResource.unload();
					eventDefinitionResource.load(null);
				}
			} catch (IOException e) {
				Logger.log(4, "Problem occurred during event definition change", e);
			}			
		}
		
		private void handleEventDefinitionRemoved(Resource eventDefinitionResource) {
			// Same split as the change handler, but nothing is reloaded; removing a schema unloads
			// every XSD resource in the set.
			if (!eventDefinitionResource.getURI().fileExtension().equals("cbe")) {
				Iterator it = fResourceSet.getResources().iterator();
				while (it.hasNext()) {
					Object resourceChild = it.next();
					if (resourceChild instanceof XSDResourceImpl) {
						XSDResourceImpl xsdResource = (XSDResourceImpl) resourceChild;
						xsdResource.unload();
					}
				}
			}
			else {
				ExpressionProposalCalculator.handleEventDefinitionChanged(eventDefinitionResource);
				eventDefinitionResource.unload();
			}
		}
		
		/**
		 * Validates the current editor text, including unsaved edits, encoded as UTF-8, and
		 * replaces the dynamic error map for the DOM document with the new reporter's results. It
		 * runs synchronously on the thread that delivers the resource event.
		 */
		private void validateActiveDocument() {
			try {
				// Get the current document content
				byte[] bytes = getDOMDocument().getStructuredDocument().get().getBytes("UTF-8");
				// Run the monitor server validation on the document content
				MonitorServerValidator msv = new MonitorServerValidator();
				NullProgressMonitor pm = new NullProgressMonitor();
				DynamicErrorReporter der = new DynamicErrorReporter();
				msv.validate(fFileEditorInput.getFile(), bytes, der, pm);
				DynamicValidationHelper.instance().refreshErrorMap(getDOMDocument(), der);
			} 
			catch (UnsupportedEncodingException e) {
				// Should not happen
				Logger.log(4, "Failed to load the document content during dynamic validation", e);
			}
		}
	}


	/**
	 * Acts only when the editor's own file changed and the delta flags a marker change; all other
	 * deltas are ignored.
	 */
	class MarkersResourceChangeListener implements IResourceChangeListener {
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta mainDelta = event.getDelta();
			IResourceDelta delta = mainDelta.findMember(fFileEditorInput.getFile().getFullPath());
			if (delta != null  && delta.getKind() == IResourceDelta.CHANGED && (delta.getFlags() & IResourceDelta.MARKERS) != 0) {
				// If there are unsaved changes then validate the current editor text.
				if (fCommandStack.isSaveNeeded())
					validateActiveDocument();
				else 
					refreshDynamicErrorMap(delta.getResource());
			}
		}
		
		/**
		 * Obtain the existing monitor markers for the user document and update the 
		 * dynamic validation error map.
		 */
		private void refreshDynamicErrorMap(IResource resource) {
			try {
				// The boolean argument includes marker subtypes; DEPTH_ONE adds nothing for a
				// file, since a file has no members.
				IMarker[] existingMarkers = resource.findMarkers(MonitorMarker.MONITOR_MARKER_TYPE, true, IResource.DEPTH_ONE);
				final List beMarkerList = new ArrayList(existingMarkers.length);
				for (int i = 0; i < existingMarkers.length; i++) {
					// Each workspace marker is wrapped with null as the second argument.
					BeMarkerHolder beMarkerHolder = new BeMarkerHolder(existingMarkers[i], null);
					beMarkerList.add(i, beMarkerHolder);
				}

				// The anonymous reporter serves the prebuilt list, so the error map is refreshed
				// from saved-file markers without running validation again.
				DynamicErrorReporter reporter= new DynamicErrorReporter() {
					@Override
                    public List<BeMarkerHolder> getMarkers() {
						return beMarkerList;
					}
				};
				DynamicValidationHelper.instance().refreshErrorMap(getDOMDocument(), reporter);	
			} 
			catch (CoreException e) {
				Logger.log(4, "Error obtaining monitor markers: "+e.getLocalizedMessage(), e);
			}
			
		
		}
		
		/**
		 * Performs the same validation of the current editor text as the event-definition
		 * listener's method of the same name.
		 */
		private void validateActiveDocument() {
			try {
				// Get the current document content
				byte[] bytes = getDOMDocument().getStructuredDocument().get().getBytes("UTF-8");
				// Run the monitor server validation on the document content
				MonitorServerValidator msv = new MonitorServerValidator();
				NullProgressMonitor pm = new NullProgressMonitor();
				DynamicErrorReporter der = new DynamicErrorReporter();
				msv.validate(fFileEditorInput.getFile(), bytes, der, pm);
				DynamicValidationHelper.instance().refreshErrorMap(getDOMDocument(), der);
			} 
			catch (UnsupportedEncodingException e) {
				// Should not happen
				Logger.log(4, "Failed to load the document content during dynamic validation", e);
			}
		}
	}

	/**
	 * Keeps one list per updater; a second call for the same updater replaces the earlier list.
	 */
	public void addUpdaterEnableEvents(IApplicationUpdater updater, List<EventDescriptor> enabledEvents) {
		fUpdaterEnableEventsMap.put(updater, enabledEvents);
	}
	
	public void removeUpdaterEnableEvents(IApplicationUpdater updater) {
		fUpdaterEnableEventsMap.remove(updater);
	}
	
	public void clearUpdaters() {
		fUpdaterEnableEventsMap.clear();
	}
	
	/**
	 * Applies each pending list in HashMap order, logging a failure and moving on to the next
	 * updater, then clears the map so each list is applied at most once.
	 */
	public void updateEnableEvents() {
		for (IApplicationUpdater updater: fUpdaterEnableEventsMap.keySet()) {
			List<EventDescriptor> enabledEvents = fUpdaterEnableEventsMap.get(updater);
			try {
				updater.enableEvents(enabledEvents);
			} catch (Exception e) {
				Logger.log(4, "An error occurred while trying to enable the selected events in the application.", e);
			}
		}
		clearUpdaters();
	}
}
