/*
 * Hosts a multi-page editor for a monitor model file, with several form pages and an XML source
 * page that all share one editing domain. On opening, it inspects the model's version and may run
 * migration dialogs before the pages are built. It then binds the domain to the XML page's DOM
 * document. On a page switch it carries the position across: from the XML caret to a form page
 * through a reusable marker holding an XPath, or from the form selection to a text region in the
 * XML page. Saving writes the XML page's document and then re-syncs the dynamic validation maps.
 * The command stack drives the dirty state, and init must run before addPages, which creates the
 * domain that most other methods rely on.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.TextRegion;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.MonitorNonPersistedMarker;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamespacePrefixModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.migration.MigrationPlugin;
import com.ibm.wbimonitor.xml.migration.ModelMigration;
import com.ibm.wbimonitor.xml.migration.util.MigrationInvalidDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationProgressDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationPromptDialog;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.MultiPageSelectionProvider;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.ui.internal.provisional.extensions.ISourceEditingTextTools;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.eclipse.wst.xml.ui.internal.provisional.IDOMSourceEditingTextTools;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BusinessMeasuresEditor extends FormEditor implements IEditingDomainProvider, IGotoMarker,
		CommandStackListener, IContextProvider {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2013."; //$NON-NLS-1$
	
	/**
	 * Prefixes of model XPaths, used to decide which page shows a given path; the dashboardOption
	 * prefix is only used when routing markers, where it goes to the business measures page.
	 */
	private static final String XPATH_STARTS_WITH_MONITOR = "monitor";
	private static final String XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL = "monitor/monitorDetailsModel";
	private static final String XPATH_STARTS_WITH_DATAMART_MODEL = "monitor/dataMartModel";
	private static final String XPATH_STARTS_WITH_VISUALIZATION_MODEL = "monitor/visualModel";
	private static final String XPATH_STARTS_WITH_KPI_MODEL = "monitor/kpiModel";
	private static final String XPATH_STARTS_WITH_EVENT_MODEL = "monitor/eventModel";
	private static final String XPATH_STARTS_WITH_DASHBOARD_OPTION ="monitor/dashboardOption"; //$NON-NLS-1$
	/**
	 * Created in addPages and null until then; dispose, isDirty and the page-switch logic all
	 * assume it exists.
	 */
	protected MMEEditingDomain editingDomain;
	/**
	 * These three pages share one class and differ only by the constructor argument passed in
	 * addPages.
	 */
	protected BusinessMeasuresFormPage businessMeasuresFormPage, dimensionsFormPage,KPIFormPage;
	protected VisualizationPage visualizationPage;
	protected EventModelFormPage emFormPage;
	protected XMLPage xmlPage;
	/**
	 * Registered with the editing domain in addPages and removed again in dispose.
	 */
	protected IModelSynchronizationListener modelSynchronizationListener = new ModelSynchronizationListener();
	
	// flag to indicate editor is reverting to saved state
	protected boolean fReverting = false;
	
	/**
	 * Non-persisted marker on the edited file whose elementUri and attributeName are overwritten
	 * on each switch from the XML page to a form page; it is recreated whenever the editor input
	 * changes to another file.
	 */
	protected IMarker fXMLMarker;

	/**
	 * Installs the combined selection provider first, then rejects any input that is not a
	 * workspace file with a PartInitException, because the naming, the marker and addPages all
	 * cast the input to IFileEditorInput.
	 */
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		super.init(site, editorInput);
		getSite().setSelectionProvider(new BusinessMeasuresEditorSelectionProvider(this));
		if (!(editorInput instanceof IFileEditorInput))
			throw new PartInitException(Messages.getString("MSG_FAIL_TO_INIT_EDITOR")); //$NON-NLS-1$
		setEditorName((IFileEditorInput) editorInput);

		fXMLMarker = MonitorNonPersistedMarker.create(((IFileEditorInput) getEditorInput()).getFile(),
				MonitorMarker.MONITOR_MARKER_TYPE);
		
	}
	
	/**
	 * Strips the extension and its dot from the file name before conversion, e.g. "orders.mm" with
	 * extension "mm" gives 9 - 2 - 1 = 6 characters, "orders"; a name without an extension is used
	 * whole.
	 */
	protected void setEditorName(IFileEditorInput fileEditorInput) {
		String name = fileEditorInput.getFile().getName();
		String ext = fileEditorInput.getFile().getFileExtension();
		if (ext != null)
			name = name.substring(0, name.length() - ext.length() - 1);
		setPartName(UiUtils.convertPartName(name));
	}
	
	/**
	 * Builds the form toolkit from the plugin's form colours for this display, so all form pages
	 * share one colour set.
	 */
	protected FormToolkit createToolkit(Display display) {
		return new BeFormToolkit(EditorPlugin.getDefault().getFormColors(display));
	}
	
	/**
	 * The order of steps matters here: the domain and migration run first, then the pages are
	 * added, then listeners are attached, and only then is the domain bound to the XML page's DOM
	 * document. A PartInitException from adding a page is only logged, which can leave the editor
	 * with fewer pages.
	 */
	protected void addPages() {
		try {
			IFileEditorInput fileEditorInput = (IFileEditorInput) getEditorInput();

			editingDomain = new MMEEditingDomain(fileEditorInput);
			// The migration object inspects the input file and reports its version, its validity,
			// error messages and whether built-in functions are ready.
			ModelMigration createModelMigration = new ModelMigration(fileEditorInput);
			List migrations = new ArrayList();
			migrations.add(createModelMigration);
			String monitorVersion = createModelMigration.getVersion();
			boolean hasProbablyDoneMigration = false;

			// Versions 602, 610 and 80 are migration candidates, and "Unknown" always shows the
			// invalid dialog. Any other version only raises the flag when built-in functions are
			// not ready.
			if (monitorVersion.equals("602")||
				monitorVersion.equals("610")||
				monitorVersion.equals("80")) {
				if (createModelMigration.isValid()) {
					// When the prompt preference is on, the dialog's return code decides the
					// outcome: only codes 2 and 3 run the progress dialog, which receives that
					// code, and every other code just sets the preference back to true without
					// migrating.
					if (MigrationPlugin.getShowMigrationPromptKey()) {
						MigrationPromptDialog promptDialog = new MigrationPromptDialog(this);
						promptDialog.open();
						int returnCode = promptDialog.getReturnCode();
						if (returnCode != 2 && returnCode != 3) {
							MigrationPlugin.setShowMigrationPromoptKey(true);
						}else{
							try {
								MigrationProgressDialog migrationProgressDialog = new MigrationProgressDialog(this
										.getSite().getShell(), migrations, returnCode);
								migrationProgressDialog.open();
							} catch (Exception e) {
								Logger.log(4, "BusinessMeasuresEditor.addPages", e); //$NON-NLS-1$
							}
						}
					} else {
						try {
							int saveResult = -1; // save without prompt.
							// -1 is handed to the progress dialog as the result code when no
							// prompt was shown.
							MigrationProgressDialog migrationProgressDialog = new MigrationProgressDialog(this
									.getSite().getShell(), migrations, saveResult);
							migrationProgressDialog.open();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// A candidate version that fails validation is reported with its error
					// messages instead of being migrated.
					MigrationInvalidDialog migrationInvalidDialog = new MigrationInvalidDialog(this, createModelMigration
							.getErrorMessages(), 1);
					migrationInvalidDialog.open();
				}
			} else if (monitorVersion.equals("Unknown")) {
				MigrationInvalidDialog migrationInvalidDialog = new MigrationInvalidDialog(this, createModelMigration.getErrorMessages(),
						1);
				migrationInvalidDialog.open();
			}else if(createModelMigration.isBuiltInFunctionsReady()==false){
				hasProbablyDoneMigration = true;
			}
			// Tabs appear in the order of the addPage calls, so the XML page is added last and
			// gets the highest index.
			businessMeasuresFormPage = new BusinessMeasuresFormPage(this, 13);
			KPIFormPage = new BusinessMeasuresFormPage(this, 7);
			dimensionsFormPage = new BusinessMeasuresFormPage(this,
					9);
			visualizationPage = new VisualizationPage(this);
			emFormPage = new EventModelFormPage(this);
			xmlPage = new XMLPage(this);
			addPage(businessMeasuresFormPage);
			addPage(KPIFormPage);
			addPage(dimensionsFormPage);
			addPage(visualizationPage);
			addPage(emFormPage);
			
			// The XML page is added as a nested text editor on the same input, which is what later
			// lets getActiveEditor and getAdapter reach its source tools.
			addPage(xmlPage, getEditorInput());
			// Every command-stack change reaches commandStackChanged, which fires PROP_DIRTY;
			// isDirty reads the same stack.
			editingDomain.getCommandStack().addCommandStackListener(this);
			editingDomain.addModelSynchornizationListener(modelSynchronizationListener);
			IDOMSourceEditingTextTools sourceEditingTextTools = (IDOMSourceEditingTextTools)
					xmlPage.getAdapter(ISourceEditingTextTools.class);
			// The domain is bound to the DOM document supplied by the XML page's source tools, so
			// this must come after the XML page has been added.
			editingDomain.initialize((IDOMDocument) sourceEditingTextTools.getDOMDocument());
			if(hasProbablyDoneMigration){
				/*
				 * The built-in functions are not ready: declare the wbm namespace on the model
				 * and save the document.
				 */
				new NamespacePrefixModelAccessor(editingDomain).addNamespace(
						"wbm", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
				// Saves the XML document through its provider with overwrite enabled, then flushes
				// the command stack so the added namespace leaves the editor clean and leaves no
				// undo history.
				WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
					public void execute(IProgressMonitor monitor) {
						monitor.beginTask("Saving monitor resources", 10); //$NON-NLS-1$
						try {
							IDocumentProvider provider = xmlPage.getDocumentProvider();
							provider.saveDocument(monitor, getEditorInput(), provider.getDocument(getEditorInput()), true);
							monitor.worked(8);
						} catch (CoreException e) {
							Logger.log(4, "Save failed", e); //$NON-NLS-1$
						} finally {
							monitor.done();
						}
					}
				};
				try {
					op.run(null);
					editingDomain.getCommandStack().flush();	
				} catch (InvocationTargetException e) {
					Logger.log(4, "Error saving monitor resources", e); //$NON-NLS-1$
				} catch (InterruptedException e) {
					Logger.log(2, "Monitor save operation cancelled", e); //$NON-NLS-1$
				}
			}
			// The validation helper maps the DOM document to the root monitor object, which is the
			// details model's container; this is skipped when the model could not be built.
			if (this.editingDomain.getMonitorDetailsModel() != null) {
				DynamicValidationHelper.instance().setMonitorMap(this.editingDomain.getDOMDocument(),
						(MonitorType) this.editingDomain.getMonitorDetailsModel().eContainer());
			}
			
			// Follow changes of the XML page's editor input, so that the markers refer to the right file
			xmlPage.addPropertyListener(new IPropertyListener(){

				// Reacts only to input changes on the XML page. It adopts the new file input as
				// the editor's own input, renames the part and the XML tab, and recreates the
				// marker for the new file. It then hands the new DOM document to the domain if the
				// domain still points at the old input, and finally rewires undo.
				public void propertyChanged(Object source, int propId) {
					if ( propId==IEditorPart.PROP_INPUT ){
						if(xmlPage.getEditorInput() instanceof IFileEditorInput){
							IFileEditorInput fileInput = (IFileEditorInput) xmlPage.getEditorInput();
							IEditorInput oldInput = getEditorInput();
							// This is an identity comparison, so an equal but distinct input
							// object is still adopted.
							if(oldInput != fileInput){
								setInput(fileInput);
								setEditorName(fileInput);
								setPageText(xmlPage.getIndex(), UiUtils.convertPartName(fileInput.getFile().getName()));
								fXMLMarker = MonitorNonPersistedMarker.create(((IFileEditorInput) getEditorInput()).getFile(),
										MonitorMarker.MONITOR_MARKER_TYPE);
							}
							//In case the monitor filename is changed
							if(editingDomain != null && editingDomain.getFileEditorInput()!=fileInput){
								IDOMSourceEditingTextTools sourceEditingTextTools = (IDOMSourceEditingTextTools)
								xmlPage.getAdapter(ISourceEditingTextTools.class);
								editingDomain.handleEditorInputMoved(fileInput,(IDOMDocument) sourceEditingTextTools.getDOMDocument());
							}
							// Undo management stays enabled only while the XML page is the active
							// page.
							configureUndoManager(xmlPage.getIndex() == getActivePage());
						}	
					}
				}
				
				// Connects the XML document's undo manager to the domain's command stack so that
				// text edits and model edits share one history. The flag enables or disables text
				// undo recording.
				private void configureUndoManager(boolean b) {
	    			IDocumentProvider documentProvider = xmlPage.getDocumentProvider();
					IStructuredDocument document = (IStructuredDocument) documentProvider.getDocument(getEditorInput());
					document.getUndoManager().setCommandStack(editingDomain.getCommandStack());
					if(b){
						document.getUndoManager().enableUndoManagement();
					}else{
						document.getUndoManager().disableUndoManagement();
					}
				}
	        	
			});
		} catch (PartInitException e) {
			Logger.log(4, "BusinessMeasuresEditor.addPages", e);
		}
	}

	/**
	 * The old index is read before super.pageChange changes it. Three cases follow: first
	 * activation, leaving the XML page, and entering the XML page. A switch between two form pages
	 * adds nothing beyond super.
	 */
	protected void pageChange(int newPageIndex) {
		int oldPageIndex = getCurrentPage();
		super.pageChange(newPageIndex);
		int currentPageIndex = getCurrentPage();
		// Re-selecting the XML page while already on it only refocuses, so the domain is not
		// switched back and forth.
		if(oldPageIndex == currentPageIndex && pages.get(oldPageIndex) == xmlPage){
			// Staying on the XML page: don't call xmlPage.enter or xmlPage.leave, only refocus.
			setFocus();
			return;
		}
		// The old index is -1 when no page was active yet, so the XML page is entered or left to
		// match the first page shown.
		if(oldPageIndex == -1){
			// No previous page
			if(pages.get(currentPageIndex) == xmlPage){
				xmlPage.enter();
			}else{
				xmlPage.leave();
			}
		}else if (pages.get(oldPageIndex) == xmlPage) {
			xmlPage.leave();
			IFormPage currentPage = (IFormPage) pages.get(currentPageIndex);
	        
			// A true result here also triggers synchronizeErrorMapWithModel below, besides
			// resetting the monitor map.
			boolean editingDomainSave = this.editingDomain.switchToFormPage();
			// If the text does not yield a details model, the monitor map is cleared and no
			// navigation is attempted.
			if (this.editingDomain.getMonitorDetailsModel() == null) {
				DynamicValidationHelper.instance().setMonitorMap(this.editingDomain.getDOMDocument(), null);
				return;
			}
			//If the editor has been saved, we need to update the Error map, which
			//contains mapping between element and eObject
			DynamicValidationHelper.instance().setMonitorMap(this.editingDomain.getDOMDocument(),
					(MonitorType) this.editingDomain.getMonitorDetailsModel().eContainer());
			if(editingDomainSave){
				DynamicValidationHelper.instance().synchronizeErrorMapWithModel(this.editingDomain.getDOMDocument(),
					(MonitorType) this.editingDomain.getMonitorDetailsModel().eContainer());
			}
			MmDOMResourceImpl resource = (MmDOMResourceImpl) this.editingDomain.getMonitorDetailsModel().eResource();
			IDOMSourceEditingTextTools sourceEditingTextTools = (IDOMSourceEditingTextTools)
					xmlPage.getAdapter(ISourceEditingTextTools.class);
			IDOMNode domNode = null;
			try {
				// If the caret offset is invalid, the failure is logged and domNode stays null, so
				// navigation is skipped.
				domNode = (IDOMNode)
						sourceEditingTextTools.getNode(sourceEditingTextTools.getCaretOffset());
			} catch (BadLocationException e) {
				Logger.log(4, "Failed to get correct cursor position when trying to " +
						"determine the DOM node", e); //$NON-NLS-1$
			}
			
			if (domNode != null) {
				
				EObject correspondingEObject = resource.getEObject(domNode);
				
				String xpath = MonitorXPathUtil.generateXPath(correspondingEObject);
     			
    			if (this.containsObject(currentPage, xpath)) {
    				/*
    				 * We will go to the objects in forms view only if the caret is over the elements/attributes that
    				 * the target page shows
    				 */
    				String attributeXPath = ""; //$NON-NLS-1$
    				// For the business measures, visualization, KPI and event model pages, a caret
    				// on the page's own root element collapses the path to "monitor" with no
    				// attribute. Example: a caret inside monitor/kpiModel while the target is the
    				// KPI page gives elementUri "monitor".
    				if (!((currentPage == businessMeasuresFormPage) && xpath
    						.equals(XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL))
        					&& !(  (currentPage == visualizationPage) 
        							&& xpath.equals(XPATH_STARTS_WITH_VISUALIZATION_MODEL))
        					&& !((currentPage == KPIFormPage) 
        							&& xpath.equals(XPATH_STARTS_WITH_KPI_MODEL))
        					&& !((currentPage == emFormPage) 
        							&& xpath.equals(XPATH_STARTS_WITH_EVENT_MODEL))
    						) {
    					attributeXPath = getAttributeName(correspondingEObject, domNode, this.xmlPage.getTextViewer().
    							getTextWidget().getCaretOffset());
    				} else {
    					/*
    					 * The caret is on the top level element of the page's model,
    					 * like monitor/monitorDetailsModel, monitor/visualModel etc
    					 */
    					xpath = XPATH_STARTS_WITH_MONITOR; 
    				}
					try {
						// The target page's marker handling reads these two attributes to choose
						// the object and attribute to reveal.
						fXMLMarker.setAttribute("elementUri", xpath); //$NON-NLS-1$
						fXMLMarker.setAttribute("attributeName", attributeXPath); //$NON-NLS-1$
						IDE.gotoMarker(currentPage, fXMLMarker);
					} catch (CoreException e) {
						Logger.log(4, "Failed to create a temporary marker when switching back " +
								"to UI pages", e); //$NON-NLS-1$
					}
    			}
			}

		} else if (pages.get(currentPageIndex) == xmlPage) {
			xmlPage.enter();

			this.editingDomain.switchToXMLPage();
			ISelectionProvider selectionProvider = this.getSite().getSelectionProvider();
			ISelection globalSelection =
				((BusinessMeasuresEditorSelectionProvider) selectionProvider).getGlobalSelection();
			if (!(globalSelection instanceof IStructuredSelection) ||
					this.editingDomain.getMonitorDetailsModel() == null) {
				this.xmlPage.selectAndReveal(0, 0);
				return;
			}
			IStructuredSelection selection = (IStructuredSelection) globalSelection;
			if (selection.size() > 0) {
				// The first selected element is the model object, and an optional second element
				// that is a structural feature narrows the reveal to that feature's node.
				Object modelObject = selection.toArray()[0];
				Object featureObject = null;
				if (selection.size() > 1) {
					featureObject = selection.toArray()[1];
				}
				EStructuralFeature eStructuralFeature;
				if (featureObject instanceof EStructuralFeature) {
					eStructuralFeature = (EStructuralFeature) featureObject;
				} else {
					eStructuralFeature = null;
				}
				MmDOMResourceImpl resource = (MmDOMResourceImpl) this.editingDomain.getMonitorDetailsModel().eResource();
				Node node = null;
				if (eStructuralFeature != null) {
					node = resource.getNode((EObject) modelObject, eStructuralFeature);
				} else {
					node = resource.getNode((EObject) modelObject);
				}
				TextRegion textRegion = null;
				// A model object with no DOM node leaves the text selection unchanged.
				if (node != null) {
					textRegion = resource.getTextRegion(node);
					this.xmlPage.selectAndReveal(textRegion.getStart(), textRegion.getLength());
				}
			}
		}
	}

	/**
	 * Returns true for the bare "monitor" path on any page, or when the path starts with the
	 * prefix of the given page. Example: "monitor/kpiModel/kpi" matches on the KPI page but not on
	 * the event model page. A null path gives false.
	 */
	private boolean containsObject(IFormPage currentPage, String xpath) {
		if (xpath == null) {
			return false;
		} else if (xpath.equals(XPATH_STARTS_WITH_MONITOR) ||
				(currentPage == businessMeasuresFormPage) && xpath.startsWith(
						XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL) ||
				(currentPage == dimensionsFormPage) && xpath.startsWith(
						XPATH_STARTS_WITH_DATAMART_MODEL)  ||
				(currentPage == visualizationPage)&& xpath.startsWith(
						XPATH_STARTS_WITH_VISUALIZATION_MODEL)||
				(currentPage == KPIFormPage)&& xpath.startsWith(
						XPATH_STARTS_WITH_KPI_MODEL)||
				(currentPage == emFormPage) && xpath.startsWith(
						XPATH_STARTS_WITH_EVENT_MODEL)
						
				) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the local name of the attribute under the caret, or an empty string if none. A text
	 * node is replaced by its parent element first, and a description element returns the
	 * description feature name directly.
	 */
	private String getAttributeName(EObject correspondingEObject, IDOMNode domNode, int caretOffset) {
		/*
		 * If the DOMNode is a text node, we will get an attribute associated with its parent
		 */
		if (domNode.getNodeType() == Node.TEXT_NODE) {
			domNode =  (IDOMNode) domNode.getParentNode();
		}
		if (domNode.getNodeType() == Node.ELEMENT_NODE) {
			Element domElement = (Element) domNode;
			if (domElement.getTagName().equals(MmPackage.eINSTANCE.getDescribableElementType_Description().getName())) {
				return MmPackage.eINSTANCE.getDescribableElementType_Description().getName();
			}
		}
		String attributeXPath = ""; //$NON-NLS-1$
		int startOffset = domNode.getStartOffset();
		NamedNodeMap attributesMap = domNode.getAttributes();
		if (attributesMap != null) {
			for (int i = 0; i < attributesMap.getLength(); i++) {
				IDOMNode attributeNode = (IDOMNode) attributesMap.item(i);
				// Both bounds are inclusive and the first match wins. Example: a caret at offset
				// 125 matches an attribute spanning offsets 110 to 125.
				if (attributeNode.getStartOffset() <= caretOffset && attributeNode.getEndOffset() >= caretOffset) {
					startOffset = attributeNode.getStartOffset();
					attributeXPath = attributeNode.getLocalName();
					break;
				}
			}
		}
		return attributeXPath;
	}
	

	
	/**
	 * Called when UI model elements are being moved from one parent to another.
	 * 
	 * @param movedObject
	 *            emf model object that is being moved
	 * @param newParent
	 *            the new parent of the emf object.
	 */
	public void handleElementMoved(Object movedObject, Object newParent) {
		
	}

	public void doSave(final IProgressMonitor monitor) {
		// Must be called on the UI thread, since Display.getCurrent() is null elsewhere. The
		// actual save completes before doSave returns.
		Display.getCurrent().syncExec(new Runnable() {
			
			@Override
			public void run() {
				doInternalSave(monitor);
			}
		});
		
	}

	/**
	 * Saves the XML page's document with overwrite, refreshes event enablement, and tells the
	 * domain which page was active during the save. Failures and cancellation are only logged, and
	 * the validation maps are refreshed afterwards in every case.
	 */
	private void doInternalSave(final IProgressMonitor monitor) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			public void execute(IProgressMonitor monitor) {
				monitor.beginTask("Saving monitor resources", 10); //$NON-NLS-1$
				try {
					IDocumentProvider provider = xmlPage.getDocumentProvider();
					provider.saveDocument(monitor, getEditorInput(), provider.getDocument(getEditorInput()), true);
					monitor.worked(6);
					editingDomain.updateEnableEvents();
					monitor.worked(6);
					editingDomain.handleElementSaved(pages.get(getCurrentPage()) == xmlPage);
					monitor.worked(8);
				} catch (CoreException e) {
					Logger.log(4, "Save failed", e); //$NON-NLS-1$
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// The caller's progress monitor is passed through, and the workspace operation reports
			// to it.
			op.run(monitor);
		} catch (InvocationTargetException e) {
			Logger.log(4, "Error saving monitor resources", e); //$NON-NLS-1$
		} catch (InterruptedException e) {
			Logger.log(2, "Monitor save operation cancelled", e); //$NON-NLS-1$
		}
		// Without a monitor details model the monitor map is cleared.
		if (this.editingDomain.getMonitorDetailsModel() != null) {
			DynamicValidationHelper.instance().synchronizeErrorMapWithModel(this.editingDomain.getDOMDocument(),
					(MonitorType) this.editingDomain.getMonitorDetailsModel().eContainer());
			
		} else {
			DynamicValidationHelper.instance().setMonitorMap(this.editingDomain.getDOMDocument(), null);
		}
	}


	/**
	 * Does nothing, because isSaveAsAllowed returns false and Save As is never offered.
	 */
	public void doSaveAs() {
		// nothing to save-as here really.
	}
	
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Returns null until addPages has created the domain.
	 */
	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * Maps a marker to a page id. The XML page is kept when it is already active and the marker
	 * has a non-negative lineNumber; otherwise the elementUri prefix decides, e.g.
	 * "monitor/dataMartModel/..." gives DIMENSIONS_PAGE. A non-string URI counts as empty, and a
	 * missing match or a CoreException falls back to XML_PAGE.
	 */
	private String getPreferPageId(IMarker marker) {
		String prePageId = null;
		try {
			Integer lineNumber = (Integer) marker.getAttribute("lineNumber");
			Object uri = marker.getAttribute("elementUri");
			String modelURI = uri instanceof String ? (String) uri : ""; //$NON-NLS-1$

			boolean hasLineNumber = lineNumber!=null && lineNumber.intValue()>= 0;

			if ("XML_PAGE".equals(getActivePageInstance().getId()) && hasLineNumber) {
				prePageId = "XML_PAGE";
			} else if (modelURI.startsWith(XPATH_STARTS_WITH_MONITOR_DETAILS_MODEL)) { // monitor details
				prePageId = "BUSINESS_MEASURES_PAGE";
			} 
			else if(modelURI.startsWith(XPATH_STARTS_WITH_DASHBOARD_OPTION)){
				prePageId = "BUSINESS_MEASURES_PAGE";
			}
			else if (modelURI.startsWith(XPATH_STARTS_WITH_DATAMART_MODEL)) { // data mart model
				prePageId = "DIMENSIONS_PAGE";
			} else if (modelURI.startsWith(XPATH_STARTS_WITH_VISUALIZATION_MODEL)) { // visualization model
				prePageId = "VISUALIZATION_PAGE";
			}else if (modelURI.startsWith(XPATH_STARTS_WITH_KPI_MODEL)) { //  kpi model
				prePageId = "KPI_PAGE";
			}else if (modelURI.startsWith(XPATH_STARTS_WITH_EVENT_MODEL)) { // event model
				prePageId = "EVENTMODEL_PAGE";
			}

		} catch (CoreException e) {
			EditorPlugin.getDefault().getLog().log(e.getStatus());
		}

		if (prePageId == null) {
			prePageId = "XML_PAGE";
		}
		return prePageId;
	}

	/**
	 * Activates the preferred page first, then fills in a missing line number from the model, so
	 * that the page's own marker handling receives a complete marker.
	 */
	public void gotoMarker(IMarker marker) {
		this.setActivePage(getPreferPageId(marker));
		adjustLineNumber(marker);
		IDE.gotoMarker(getActivePageInstance(), marker);
	}

	/**
	 * Acts only when lineNumber is absent or negative. It evaluates elementUri against the
	 * document root, takes the start offset of the resolved object's text region, and writes the
	 * document line of that offset back into the marker.
	 */
	private void adjustLineNumber(IMarker marker) {
		try {
			Integer lineNumber = (Integer) marker.getAttribute("lineNumber");

			if ((lineNumber == null || lineNumber.intValue() < 0)) {
				String elementUri = (String) marker.getAttribute("elementUri");
				DocumentRoot documentRoot = ((MMEEditingDomain) getEditingDomain()).getDocumentRoot();

				if (elementUri != null && documentRoot != null) {
					Object object = MonitorXPathUtil.evaluate(elementUri, documentRoot);
					if (object instanceof EObject) {
						if (((EObject) object).eResource() instanceof MmDOMResourceImpl) {
							TextRegion textRegion = ((MmDOMResourceImpl) ((EObject) object).eResource())
									.getTextRegion((EObject) object);
							IDocument document = xmlPage.getDocumentProvider().getDocument(getEditorInput());
							if (document instanceof IStructuredDocument) {
								marker.setAttribute("lineNumber",
										((IStructuredDocument) document).getLineOfOffset(textRegion.getStart()));
							}
						}
					}
				}
			}
		} catch (CoreException e) {
			EditorPlugin.getDefault().getLog().log(e.getStatus());
		}

	}

	/**
	 * The outline and property sheet always come from the XML page, whichever page is active.
	 */
	public Object getAdapter(Class adapter) {
		if (IContentOutlinePage.class.equals(adapter)) {
			return xmlPage.getAdapter(adapter);
		} else if (IPropertySheetPage.class.equals(adapter)) {
			return xmlPage.getAdapter(adapter);
		}
		return super.getAdapter(adapter);
	}
	
	/**
	 * Dirty state is exactly the command stack's save-needed flag, so flushing or saving the stack
	 * clears it.
	 */
	public boolean isDirty () {
		return ((BasicCommandStack) editingDomain.getCommandStack()).isSaveNeeded();
	}
	
	/**
	 * Multiplexes selection between pages: a nested editor's own provider is used when one is
	 * active; otherwise a stored global selection is kept, and pageChange later reads it to locate
	 * text on the XML page.
	 */
	class BusinessMeasuresEditorSelectionProvider extends MultiPageSelectionProvider {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2006,2011."; //$NON-NLS-1$

		public BusinessMeasuresEditorSelectionProvider(FormEditor e) {
			super(e);
		}

		private ISelection globalSelection;

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.ui.part.MultiPageSelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			IEditorPart editor = ((FormEditor) getMultiPageEditor()).getActiveEditor();
			if (editor != null) {
				ISelectionProvider provider = editor.getSite().getSelectionProvider();
				if (provider != null) {
					return provider.getSelection();
				}
			}
			return globalSelection;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.ui.part.MultiPageSelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(ISelection selection) {
			// A selection with no first element is ignored, so the previous global selection
			// survives.
			if (((StructuredSelection) selection).getFirstElement() == null) {
				return;
			}
			IEditorPart editor = ((FormEditor) getMultiPageEditor()).getActiveEditor();
			if (editor != null) {
				ISelectionProvider selectionProvider = editor.getSite().getSelectionProvider();
				if (selectionProvider != null) {
					selectionProvider.setSelection(selection);
				}
			} else {
				// With no nested editor active, the selection is remembered and listeners are
				// notified directly.
				globalSelection = selection;
				this.fireSelectionChanged(new SelectionChangedEvent(this, globalSelection));
			}
		}

		public ISelection getGlobalSelection() {
			return globalSelection;
		}
	}
	
	/**
	 * Only the discard event acts: when discarding leaves no details model, the editor is moved to
	 * the XML page so the user can repair the text.
	 */
	class ModelSynchronizationListener  implements IModelSynchronizationListener {
		public void modelAboutToBeSynchronized() {
			
		}

		public void modelHasBeenSynchronized() {
			
		}
		
		public void modelHasBeenDiscarded() {
			Runnable notifyChangedRunable = new Runnable() {
				public void run() {
					if (editingDomain.getMonitorDetailsModel() == null && getActivePageInstance() !=
							xmlPage) {
						setActivePage("XML_PAGE");
					}
				}
			};
			// SWT work must run on the display thread, so the runnable runs inline there and is
			// posted asynchronously from any other thread.
			if (PlatformUI.getWorkbench().getDisplay().getThread() == Thread.currentThread()) {
				notifyChangedRunable.run();
			} else {
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					public void run() {
						notifyChangedRunable.run();
					}
				});
			}
		}
	}

	public void commandStackChanged(EventObject event) {
			// Fires on every stack change, including undo and redo, so the workbench re-queries
			// isDirty.
			this.firePropertyChange(PROP_DIRTY);
	}

	/**
	 * The flag makes handleElementContentReplaced ignore callbacks during the XML revert, so the
	 * domain is refreshed exactly once, after the text has been reloaded.
	 */
	public void doRevertToSaved() {
		fReverting = true;

		xmlPage.doRevertToSaved();
		this.editingDomain.handleElementContentReplaced();
		fReverting = false;
	}
	
	/**
	 * Called when UI model elements are being visibly replaced.
	 * 
	 * @param newModelObject the object whose contents has been replaced.
	 */
	public void handleElementContentReplaced(Object newModelObject){
		// only when the editor is not reverting to its saved state
		if (!fReverting) {
			editingDomain.handleElementContentReplaced();
		}
	}
	
	/**
	 * Calls super first, then detaches this editor from the domain's command stack and
	 * synchronization, drops the DOM document from the validation helper, and disposes the domain.
	 * It assumes addPages created the domain.
	 */
	public void dispose() {
		super.dispose();
		this.editingDomain.clearUpdaters();
		this.editingDomain.getCommandStack().removeCommandStackListener(this);
		this.editingDomain.removeModelSynchronizationListener(modelSynchronizationListener);
		DynamicValidationHelper.instance().removeDomDocument(this.editingDomain.getDOMDocument());

		this.editingDomain.dispose();
	}

	/**
	 * Picks a help context by the active page id and returns null for any other id.
	 */
	public IContext getContext(Object target) {
		String curPageId = getActivePageInstance().getId();
		if ("BUSINESS_MEASURES_PAGE".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.monitordetailsmodelhelpid"); //$NON-NLS-1$
		} 
		else if ("KPI_PAGE".equals(curPageId)){
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.kpimodelhelpid"); //$NON-NLS-1$
		}

		else if ("DIMENSIONS_PAGE".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.datamartmodelhelpid"); //$NON-NLS-1$
		} else if ("EVENTMODEL_PAGE".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.eventmodelhelpid"); //$NON-NLS-1$
		} else if ("VISUALIZATION_PAGE".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.visualmodelhelpid"); //$NON-NLS-1$
		} else if ("XML_PAGE".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.xmleditorhelpid"); //$NON-NLS-1$
		} 
		else if ("MM_DEBUG_PAGE_ID".equals(curPageId)) {
			return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.debuggerhelpid"); //$NON-NLS-1$
		}
		
		return null;
	}

	public int getContextChangeMask() {
		// NONE means the help context does not change with selection or focus inside the page.
		return NONE;
	}
	
	public String getSearchExpression(Object target) {
		return null;
	}
	
	  public void setFocus()
	  {
	    // The active form page is focused explicitly after the editor, and this is skipped when no
	    // page is active yet.
	    super.setFocus();
	    IFormPage currentPage = getActivePageInstance();
	    if (currentPage != null)
	      currentPage.setFocus();
	  }

}
