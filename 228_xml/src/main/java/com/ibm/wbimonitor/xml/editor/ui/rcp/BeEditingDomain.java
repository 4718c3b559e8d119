/*
 * Keeps one workspace XML file open both as a structured text document and as an EMF model, so a
 * text page and a form page can edit the same content. The structured model's undo manager is
 * given this domain's command stack, so text edits and EMF commands go onto one history. The EMF
 * resource is rebuilt from the in-memory XML DOM whenever the document passes validation. A reload
 * happens after a reset, an external change, a move, or a save or form-page switch that follows
 * new commands. Model-synchronization listeners hear before and after each reload, and
 * document-state listeners hear after a reset or an external change. createElementInfo must run
 * first because it stores the editor input that later methods use. A workspace listener reloads or
 * unloads other resources in the set when their .cbe files change or are removed.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.sse.editor.FileModelProvider;
import com.ibm.sse.editor.FileModelProvider.ModelInfo;
import com.ibm.sse.model.IStructuredModel;
import com.ibm.sse.model.xml.document.XMLModel;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.DataMartModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.DocumentInputStream;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.MmDOMResourceFactory;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.OverrideableCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.editors.text.FileDocumentProvider.FileInfo;
import org.eclipse.ui.editors.text.FileDocumentProvider.FileSynchronizer;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractDocumentProvider.ElementInfo;

public class BeEditingDomain extends FileModelProvider implements EditingDomain {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Holds the main resource and any other resources loaded beside it; the workspace listener
	 * searches this set for changed .cbe files.
	 */
	protected ResourceSet resourceSet;
	
	/**
	 * Main resource for the edited file; it is filled from the open XML document, not from disk.
	 */
	protected Resource resource;
	
	protected Collection clipboard;
	
	/**
	 * Shared with the structured model's undo manager by createElementInfo; set to null by
	 * dispose, so getCommandStack returns null afterwards.
	 */
	protected BeCommandStack commandStack = new BeCommandStack();

	/**
	 * Set in createElementInfo, not in the constructor; loadResource, synchronizeModel and the
	 * save and reset paths dereference it.
	 */
	protected IFileEditorInput fileEditorInput;
	
	/**
	 * Top command at the last point where the model and text were known to agree;
	 * modelRequireSynchronization compares it with the current top command by identity.
	 */
	protected Command modelSynchronizationPoint;

	/**
	 * Created on the first add, so it and documentStateListeners are null until a listener is
	 * registered.
	 */
	protected Set modelSynchronizationListeners;
	
	protected Set documentStateListeners;
	
	/**
	 * Taken from the resource's first root; discardModel sets it to null, and then every model
	 * getter below returns null.
	 */
	protected MonitorType monitor;
	
	protected EventDefinitionResourceChangeListener eventDefinitionResourceChangeListener;

	/**
	 * These static caches are filled on first use by createCommand and are shared by all
	 * instances.
	 */
	static Class addCommandClassCache;

	static Class setCommandClassCache;

	static Class removeCommandClassCache;
	
	/**
	 * Registers MmDOMResourceFactory for the "mm" extension, so resources with that extension in
	 * this set are built by it. The main resource is created here but not loaded. The workspace
	 * listener added here is removed in dispose.
	 */
	public BeEditingDomain(IFileEditorInput fileEditorInput) {
		super();
		resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"mm", new MmDOMResourceFactory());
		resource = createResource(fileEditorInput.getFile().getFullPath().toString());
		eventDefinitionResourceChangeListener = new EventDefinitionResourceChangeListener();
		fileEditorInput.getFile().getWorkspace().addResourceChangeListener(eventDefinitionResourceChangeListener);
	}

	/**
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#createElementInfo(java.lang.Object)
	 */
	protected ElementInfo createElementInfo(Object element) throws CoreException {

		// A deleted input gets an info with no document and an error status; the stored input and
		// the model are left untouched.
		if (isDeleted(element)) {
			FileInfo fileInfo = new FileInfo(this, null, null, null);
			fileInfo.fStatus= new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", 0, "Resource has been deleted", null);
			return fileInfo;
		}

		// Every later method that reads fileEditorInput depends on this assignment.
		fileEditorInput = (IFileEditorInput) element;
		IFile file= fileEditorInput.getFile();
		// Refreshes a file that is out of sync with the file system before the superclass reads
		// it.
		if (!file.isSynchronized(IResource.DEPTH_ZERO))
			refreshFile(file);

		ElementInfo info = super.createElementInfo(element);

		// Install new file synchronizer
		if (info instanceof FileInfo) {
			FileInfo fileInfo = (FileInfo)info;
			if (fileInfo.fFileSynchronizer != null) {
				fileInfo.fFileSynchronizer.uninstall();
				// install our own file synchronizer
				fileInfo.fFileSynchronizer = new MMEFileSynchronizer(this, fileEditorInput);
				fileInfo.fFileSynchronizer.install();
			}
		}
		
		// Let the model's undo manager use this domain's command stack
		IStructuredModel model = getModel(element);
		model.getUndoManager().setCommandStack(getCommandStack());
		
		// if there are no errors, sync the model object
		// with the current xml contents
		List errors = BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(
			getModel(fileEditorInput).getStructuredDocument());
		if (errors == null)
			synchronizeModel();
		
		return info;
	}

	/**
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#disposeElementInfo(java.lang.Object, org.eclipse.ui.editors.text.FileDocumentProvider.ElementInfo)
	 */
	protected void disposeElementInfo(Object element, ElementInfo info) {
		// For an element that is not deleted, this method disposes nothing.
		boolean isRealDelete = isDeleted(element);
		if (isRealDelete && element instanceof IEditorInput) {
				// only dispose when model info still exists for the element
				if (getModelInfoFor((IEditorInput)element) != null)
					super.disposeElementInfo(element, info);
		}
	}

	/**
	 * Creates a new resource for the given platform path.
	 */
	public Resource createResource(String resourceName) {
		
		// The workspace path becomes a platform resource URI, and the resource set picks the
		// factory by the URI's extension.
		URI fileURI = URIAdapterUtil.encodePlatformResourceURI(resourceName);
		Resource r = resourceSet.createResource(fileURI);
		return r;
	}
	
	/**
	 * Loads the resource from the editor's XML document.
	 */
	public Resource loadResource(String resourceName) {
		
		try {
			// Reading the editor's DOM, not the file, brings unsaved text edits into the model;
			// resourceName is used only in the error message.
			InputStream is = new DocumentInputStream(((XMLModel)getModel(fileEditorInput)).getDocument());
			resource.load(is, null);
		} catch (IOException e) {
			Logger.log(4, "An error occurred while loading the resource at '" + resourceName + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
			discardModel();
		}
		// Runs even after a load error; the model was discarded then, so the monitor stays null.
		createMonitor();
		return resource;
	}

	/*
	 * Gets the monitor instance from the resource, if available.
	 */
	private void createMonitor() {
		// With empty contents, monitor keeps whatever value it had before; the first content
		// object must be a DocumentRoot or the cast fails.
		if (this.resource != null && !this.resource.getContents().isEmpty()) {
			DocumentRoot root = (DocumentRoot)this.resource.getContents().get(0);
			this.monitor = root.getMonitor();
		}
	}

	public ResourceSet getResourceSet() {

		return resourceSet;
	}

	/**
	 * Needs a non-null owner and feature, otherwise it returns UnexecutableCommand. Add and remove
	 * also need a value or a collection. For example, AddCommand.class with neither a value nor a
	 * collection matches no branch, and the result is an empty compound. SetCommand.class with a
	 * null value gives a compound that sets the feature to null.
	 */
	public Command createCommand(Class commandClass, CommandParameter commandParameter) {

		boolean isValidPieceOfWork = commandParameter.getOwner() != null && commandParameter.getFeature() != null;
		if (isValidPieceOfWork) {

			EObject eObject = (EObject) commandParameter.getOwner();
			EStructuralFeature feature = (EStructuralFeature) commandParameter.getFeature();
			CompoundCommand compoundCommand = new CompoundCommand();

			// resolve the command class lazily and cache it
			Class addClass = addCommandClassCache;
			if (addClass == null) {
				try {
					addClass = Class.forName("org.eclipse.emf.edit.command.AddCommand");
				} catch (ClassNotFoundException classNotFoundException) {
					throw new NoClassDefFoundError(classNotFoundException.getMessage());
				}
				addCommandClassCache = addClass;
			}

			if (commandClass == addClass && (commandParameter.getValue() != null|| commandParameter.getCollection() != null)) {
				createAddCommand(eObject, feature, commandParameter, compoundCommand);
			} else {
				// resolve the command class lazily and cache it
				Class setClass = setCommandClassCache;
				if (setClass == null) {
					try {
						setClass = Class.forName("org.eclipse.emf.edit.command.SetCommand");
					} catch (ClassNotFoundException classNotFoundException) {
						throw new NoClassDefFoundError(classNotFoundException.getMessage());
					}
					setCommandClassCache = setClass;
				}

				if (commandClass == setClass) {
					createSetCommand(eObject, feature, commandParameter, compoundCommand);
				} else {
					// resolve the command class lazily and cache it
					Class removeClass = removeCommandClassCache;
					if (removeClass == null) {
						try {
							removeClass = Class.forName("org.eclipse.emf.edit.command.RemoveCommand");
						} catch (ClassNotFoundException classNotFoundException) {
							throw new NoClassDefFoundError(classNotFoundException.getMessage());
						}
						removeCommandClassCache = removeClass;
					}
					if (commandClass == removeClass
							&& (commandParameter.getValue() != null || commandParameter.getCollection() != null)) {
						createRemoveCommand(eObject, feature, commandParameter, compoundCommand);
					}
				}
			}
			return compoundCommand;
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * A single value takes precedence over the collection; the parameter's index is passed through
	 * unchanged.
	 */
	private void createAddCommand(EObject eObject, EStructuralFeature feature, CommandParameter commandParameter,
			CompoundCommand compoundCommand) {

		AddCommand addEObjectCommand = null;
		if (commandParameter.getValue() != null) {
			addEObjectCommand = new AddCommand(this,eObject, feature, commandParameter.getValue(), commandParameter.getIndex());
		} else {
			addEObjectCommand = new AddCommand(this,eObject, feature, commandParameter.getCollection(), commandParameter.getIndex());
		}
		compoundCommand.append(addEObjectCommand);
	}

	private void createSetCommand(EObject eObject, EStructuralFeature feature, CommandParameter commandParameter,
			CompoundCommand compoundCommand) {

		SetCommand setEObjectCommand = null;
		// A null value yields a command that clears the feature.
		if (commandParameter.getValue() == null) {
			// set the feature to null
			setEObjectCommand = new SetCommand(this, eObject, feature, null);
			compoundCommand.append(setEObjectCommand);
		} else {
			if (commandParameter.getValue() != null) {
				setEObjectCommand = new SetCommand(this, eObject, feature, commandParameter.getValue());
			} else {
				setEObjectCommand = new SetCommand(this, eObject, feature, commandParameter.getCollection().toArray()[0]);
			}
			compoundCommand.append(setEObjectCommand);
		}
	}
	
	private void createRemoveCommand(EObject eObject, EStructuralFeature feature, CommandParameter commandParameter,
			CompoundCommand compoundCommand) {

		RemoveCommand removeEObjectCommand = null;
		// When only a collection is given, only its first element is removed; for a collection of
		// three objects, the command removes just the first.
		Object removedObject = (commandParameter.getValue() != null) ? commandParameter.getValue() : commandParameter.getCollection().toArray()[0];
		if (commandParameter.getValue() != null) {
			removeEObjectCommand = new RemoveCommand(this, eObject, feature, removedObject);
		} else {
			removeEObjectCommand = new RemoveCommand(this, eObject, feature, removedObject);
		}
		compoundCommand.append(removeEObjectCommand);
	}

	/**
	 * Returns null, so no command is overridden.
	 */
	public Command createOverrideCommand(OverrideableCommand overrideableCommand) {

		return null;
	}

	public CommandStack getCommandStack() {

		return commandStack;
	}

	public Collection getChildren(Object object) {

		return null;
	}

	/**
	 * A root object's parent is its Resource; anything that is not an EObject, including a
	 * Resource, has no parent, and so the chain ends there.
	 */
	public Object getParent(Object object) {

		if (!(object instanceof EObject))
			return null;
		EObject eObject = (EObject) object;
		Object result = eObject.eContainer();
		if (result == null) {
			result = eObject.eResource();
		}
		return result;
	}

	/**
	 * Walks up through getParent; an object held in a resource yields that Resource, and a
	 * detached object with no container yields itself.
	 */
	public Object getRoot(Object object) {

		Object result = object;
		for (Object parent = getParent(object); parent != null; parent = getParent(parent)) {
			result = parent;
		}
		return result;
	}

	public Collection getNewChildDescriptors(Object object, Object object1) {

		return null;
	}

	public TreeIterator treeIterator(Object object) {

		return null;
	}

	/**
	 * Builds the path root first; an object inside a monitor, which sits under a DocumentRoot in a
	 * resource, gives [resource, root, monitor, object].
	 */
	public List getTreePath(Object object) {

		LinkedList result = new LinkedList();
		result.addFirst(object);
		while ((object = getParent(object)) != null) {
			result.addFirst(object);
		}
		return result;
	}

	public Collection getClipboard() {
		
		return clipboard;
	}

	public void setClipboard(Collection clipBoard) {

		this.clipboard = clipBoard;
	}

	public boolean getOptimizeCopy() {

		return false;
	}

	/**
	 * Always returns false; no resource is treated as read-only.
	 */
	public boolean isReadOnly(Resource resource) {
		return false;
	}

	/**
	 * Returns the monitor details model of the monitor.
	 */
	public MonitorDetailsModelType getMonitorDetailsModel() {

		if (monitor != null) {
			return monitor.getMonitorDetailsModel();
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the data mart model of the monitor.
	 */
	public DataMartModelType getDataMartModel() {
		if (monitor != null) {
			return monitor.getDataMartModel();
		} else {
			return null;
		}
	}
	/**
	 * Reloads only when the top command has changed since the XML page was shown, meaning text
	 * edits were recorded in the meantime.
	 */
	public void switchToFormPage(){
		if (modelRequireSynchronization()){
			synchronizeModel();
		}
	}
	public void switchToXMLPage(){
		// record the command stack point associated with XML page,
		// used later to determine whether the model needs synchronization
		modelSynchronizationPoint = commandStack.getTopCommand();
	}
	/**
	 * A HashSet ignores duplicate registrations; the same holds for the synchronization listeners
	 * below.
	 */
	public void addDocumentStateListener(IDocumentStateListener listener){
		if (documentStateListeners == null)
			documentStateListeners = new HashSet();
		documentStateListeners.add(listener);
	}
	public void removeDocumentStateListener(IDocumentStateListener listener){
		if (documentStateListeners != null){
			documentStateListeners.remove(listener);
		}
	}
	public void addModelSynchornizationListener(IModelSynchronizationListener listener){
		if (modelSynchronizationListeners == null)
			modelSynchronizationListeners = new HashSet();
		modelSynchronizationListeners.add(listener);
	}
	public void removeModelSynchronizationListener(IModelSynchronizationListener listener){
		if (modelSynchronizationListeners != null){
			modelSynchronizationListeners.remove(listener);
		}
	}
	/**
	 * After the unload and the cleared monitor, getDocumentRoot, getEventModel and the other
	 * getters return null until the next successful load.
	 */
	private void discardModel() {
		resource.unload();
		monitor = null;
	}
	/**
	 * Calls the superclass save directly with overwrite false, so the synchronization step in
	 * doSaveDocument below is skipped. A save failure is logged and swallowed, and the undo
	 * history is flushed only after a successful save.
	 */
	public void doSaveModel(IProgressMonitor monitor){
		
		try {
			super.doSaveDocument(monitor, fileEditorInput, getDocument(fileEditorInput), false);
		} catch (CoreException e) {
			Logger.log(4, "An error occurred while saving the monitor model.", e); //$NON-NLS-1$
			return;
		}
		cleanup();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#doSaveDocument(org.eclipse.core.runtime.IProgressMonitor, java.lang.Object, org.eclipse.jface.text.IDocument, boolean)
	 */
	public void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException {
		// Before writing, brings the model up to date if commands were recorded since the last
		// sync point; an invalid document discards the model, but the text is still saved.
		if (modelRequireSynchronization()){
			List errors = 
				BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(getDocument(fileEditorInput));
			if (errors == null)
				synchronizeModel();
			else 
				discardModel();
		}
		// Save errors are logged and rethrown, so the undo history is cleared only when saving
		// succeeds.
		try {
			super.doSaveDocument(monitor, element, document, overwrite);
		} catch (CoreException e) {
			Logger.log(4, "An error occurred while saving the monitor model.", e); //$NON-NLS-1$
			throw e;
		}
		cleanup();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#doResetDocument(java.lang.Object, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected void doResetDocument(Object element, IProgressMonitor monitor) throws CoreException {
		// After the document is reverted to the file contents, the model is rebuilt or discarded,
		// the history is flushed, and listeners are told the document changed.
		super.doResetDocument(element, monitor);
		List errors = BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(getDocument(fileEditorInput));
		if (errors == null)
			synchronizeModel();
		else 
			discardModel();
		cleanup();
		fireDocumentChanged();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.editors.text.FileDocumentProvider#handleElementContentChanged(org.eclipse.ui.IFileEditorInput)
	 */
	protected void handleElementContentChanged(IFileEditorInput fileEditorInput) {
		// Runs when the file changed on disk; the same rebuild-or-discard, flush and notify steps
		// apply to the reloaded text.
		super.handleElementContentChanged(fileEditorInput);
		List errors = BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(getDocument(fileEditorInput));
		if (errors == null)
			synchronizeModel();
		else 
			discardModel();
		cleanup();
		fireDocumentChanged();
	}
	protected void handleElementMoved(IFileEditorInput input, IPath movedPath) {
		super.handleElementMoved(input, movedPath);
		// Unlike the reset and change paths, this reload runs without first validating the
		// document.
		synchronizeModel();
	}
	private void fireDocumentChanged() {
		if (documentStateListeners != null){
			Iterator listeners = documentStateListeners.iterator();
			while(listeners.hasNext()){
				IDocumentStateListener listener = (IDocumentStateListener)listeners.next();
				listener.documentChanged();
			}
		}
	}
	/**
	 * Visits every delta in a workspace change; visit returns true, so child deltas are visited as
	 * well.
	 */
	class EventDefinitionResourceChangeListener implements IResourceChangeListener, IResourceDeltaVisitor {

		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
		
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			try {
				if (delta != null)
					delta.accept(this);
			} catch (CoreException x) {
				// Failures during the visit go to the provider's handleCoreException rather than
				// out of the listener.
				handleCoreException(x, "BeEditingDomain.EventDefinitionResourceChangeListener.resourceChanged"); //$NON-NLS-1$
			}
		}
		public boolean visit(IResourceDelta delta) throws CoreException {
			Resource eventDefinitionResource = eventDefinitionChanged(delta);
			if (eventDefinitionResource != null){
				// Kinds other than REMOVED and CHANGED, such as ADDED, are ignored.
				switch (delta.getKind()) {
				case IResourceDelta.REMOVED :
					handleEventDefinitionRemoved(eventDefinitionResource);
					break;
				case IResourceDelta.CHANGED :
					handleEventDefinitionChanged(eventDefinitionResource);
					break;
				}
			}
			return true;	
		}
		/**
		 * Returns the loaded event definition resource matching the changed
		 * file, or null if there is none.
		 */
		private Resource eventDefinitionChanged(IResourceDelta delta){
			// Skips the edited file itself and matches by URI only against resources other than
			// the main one. A file with no extension gives ".null" here, so it never matches
			// ".cbe".
			if (delta != null){
				IResource changedResource = delta.getResource();
				if (changedResource instanceof IFile && !fileEditorInput.getFile().equals(changedResource)){
					IFile file = (IFile) changedResource;
					// only interested in BE event definition file
					if (".cbe".equals("." + file.getFileExtension())) {
						String filePath = file.getFullPath().toString();
						URI fileUri= URIAdapterUtil.encodePlatformResourceURI(filePath);
						List resources = resourceSet.getResources();
						Resource result = null;
						for (int i= 0; i < resources.size(); i++){
							result = (Resource)resources.get(i);
							if (result != resource){
								if (result.getURI().equals(fileUri)){
									return result;
								}
							}
						}
					}
				}
			}
			return null;
		}
	}
	protected void handleEventDefinitionChanged(Resource eventDefinitionResource) {
		try {
			// Reloads from the resource's own URI; if loading fails, the error is logged and the
			// resource stays unloaded.
			eventDefinitionResource.unload();
			eventDefinitionResource.load(null);
		} catch (IOException ioe){
			Logger.log(4, "BeEditingDomain.handleEventDefinitionChanged", ioe); //$NON-NLS-1$
		}
	}
	
	protected void handleEventDefinitionRemoved(Resource eventDefinitionResource) {
		eventDefinitionResource.unload();
	}

	 
	 /**
	  * A file input counts as unsynchronized when it has no element info, is deleted, or differs
	  * from the file system; other element types defer to the superclass.
	  */
	 public boolean isSynchronized(Object e) {

			if (e instanceof IFileEditorInput) {
				ElementInfo info= getElementInfo(e);
				if (info != null) {
					IFileEditorInput input= (IFileEditorInput) e;
					IResource resource= input.getFile();
					if (isDeleted(input) || !resource.isSynchronized(IResource.DEPTH_ZERO))
						return false;
						
				} else {
					return false;
				}
			} else {
				return super.isSynchronized(e);
			}
			return true;
		}
	 /**
	  * FileSynchronizer is an inner class of the provider, so each constructor builds it through
	  * the qualified form editingDomain.super(...) and keeps the domain for later calls.
	  */
	 static class MMEFileSynchronizer extends FileSynchronizer {
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
		final BeEditingDomain editingDomain;
		public MMEFileSynchronizer(BeEditingDomain editingDomain, IFileEditorInput fileEditorInput) {			
			editingDomain.super(fileEditorInput);
			this.editingDomain = editingDomain;
		}
		public MMEFileSynchronizer(BeEditingDomain beEditingDomain,
                FileEditorInput fileEditorInput) {
			beEditingDomain.super(fileEditorInput);
			editingDomain = beEditingDomain;
	        
        }
		/**
		 * Handles only the delta for this synchronizer's file. A content change is applied only
		 * when the editor has no unsaved edits (fCanBeSaved false) and the modification stamp
		 * differs. A removal with MOVED_TO is treated as a move, and other removals as a deletion
		 * when element info exists. The chosen runnable is passed to update.
		 */
		public boolean visit(IResourceDelta delta)  throws CoreException {
			if (delta != null && getFile().equals(delta.getResource())) {
				
				Runnable r= null;
				
				switch (delta.getKind()) {
				case IResourceDelta.CHANGED:
					
					if ((delta.getFlags() & IResourceDelta.CONTENT) != 0) {
						FileInfo info= (FileInfo) editingDomain.getElementInfo(fFileEditorInput);
						if (info != null) {
							if (!info.fCanBeSaved) {
								IFile file= getFile();
								if (editingDomain.computeModificationStamp(file) != info.fModificationStamp)
									r= editingDomain.new SafeChange(fFileEditorInput) {
										protected void execute(IFileEditorInput input) throws Exception {
											editingDomain.handleElementContentChanged(input);
										}
									};
							}
						}
					}
					break;

				case IResourceDelta.REMOVED:
					if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
						final IPath path= delta.getMovedToPath();
						r= editingDomain.new SafeChange(fFileEditorInput) {
							protected void execute(IFileEditorInput input) throws Exception {
								editingDomain.handleElementMoved(input, path);
							}
						};
					} else {
						FileInfo info= (FileInfo) editingDomain.getElementInfo(fFileEditorInput);
						if (info != null) {
							r= editingDomain.new SafeChange(fFileEditorInput) {
								protected void execute(IFileEditorInput input) throws Exception {
									editingDomain.handleElementDeleted(input);
								}
							};	
						}
					}
					break;
				}
				
				if (r != null)
					update(r);
			}
			
			return true;
		}
		
	 }
	 /**
	  * Flushes the undo history and records the resulting top command as the new sync point, so
	  * modelRequireSynchronization reports false until another command is executed.
	  */
	 private void cleanup(){
		 commandStack.flush();
		 modelSynchronizationPoint = commandStack.getTopCommand();
	 }
	 /**
	  * Unloads before reloading so the resource is refilled from the current document. The
	  * synchronization point is not moved here; only cleanup and switchToXMLPage set it.
	  */
	 private void synchronizeModel() {
		 if (modelSynchronizationListeners != null){
			 Iterator listeners = modelSynchronizationListeners.iterator();
			 while (listeners.hasNext()){
				 IModelSynchronizationListener listener = 
					 (IModelSynchronizationListener)listeners.next();
				 listener.modelAboutToBeSynchronized();
			 }
		 }
		 if (resource.isLoaded())
			 resource.unload();
		 String fileUri = fileEditorInput.getFile().getFullPath().toString();
		 loadResource(fileUri);
		 if (modelSynchronizationListeners != null){
			 Iterator listeners = modelSynchronizationListeners.iterator();
			 while (listeners.hasNext()){
				 IModelSynchronizationListener listener = 
					 (IModelSynchronizationListener)listeners.next();
				 listener.modelSynchronized();
			 }
		 }
	 }
	 private boolean modelRequireSynchronization(){
		 // Identity comparison: any executed, undone or redone command that changes the top
		 // command counts as a change.
		 if (modelSynchronizationPoint != commandStack.getTopCommand())
			 return true;
		 return false;
	 }

	public DocumentRoot getDocumentRoot() {
		if (monitor != null) {
			// The monitor's container is the DocumentRoot it was read from in createMonitor.
			return ((DocumentRoot)monitor.eContainer());
		} else {
			return null;
		}	
	}
	
	public IFileEditorInput getFileEditorInput() {
		return this.fileEditorInput;
	}

	public EventModelType getEventModel() {
		if (monitor != null) {
			return monitor.getEventModel();
		} else {
			return null;
		}
	}
	
	/**
	 * Releases the structured model info, detaches the workspace listener and drops the command
	 * stack; the domain should not be used after this call.
	 */
	public void dispose() {
		ModelInfo info = super.getModelInfoFor(this.fileEditorInput);
		if (info != null) {
			disposeModelInfo(info);
		}
		if (eventDefinitionResourceChangeListener != null)
	 	 	fileEditorInput.getFile().getWorkspace().removeResourceChangeListener(eventDefinitionResourceChangeListener);
		
		commandStack = null;
	}
}
