/*
 * Lets the user choose a global XSD element declaration as a root element from one of three
 * sources picked by radio buttons: a tree of schema files in the model's project and its
 * referenced projects, an XML catalog browse dialog, or the CommonBaseEvent schema bundled with
 * the model plugin. Every source writes selectedElement and then calls xsdTypeSelectionChanged,
 * which passes the element and its old and new namespace prefixes to the enclosing
 * SelectRootElementWizard and sets page completion from the processor's prefix check. The inner
 * provider supplies both the content and the labels of the tree. It loads every schema through the
 * model's resource set and can update selectedElement and selectedSchemaFile while the tree is
 * being filled. createControl must build all widgets before radioButtonSelectionChanged runs,
 * because that method reads every one of them.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartTypeFromXMLCatalogDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ModelPlugin;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Types;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

public class SelectRootElementWizardPage extends WizardPage {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2014.";

	/**
	 * Assigns namespace prefixes to QNames and reports whether a prefix is already taken; the
	 * catalog dialog also gets it.
	 */
	private EventPartPrefixRefactoringProcessor processor;
	/**
	 * The file behind this model's resource decides which project the tree shows, and its resource
	 * set is used to load every schema.
	 */
	private NamedElementType model;
	private Button schemaButton;
	private Tree xsdEventTypeTree;
	private TreeViewer treeViewer;
	private Button xmlCatalogButton;
	private Text xmlCatalogTypeText;
	private Button browseButton;
	private Button cbeButton;
	/**
	 * Prefix the processor assigned on the last selection that had a target namespace; a selection
	 * with a null namespace leaves it unchanged.
	 */
	private String currentPrefix;
	/**
	 * Shared by all three sources; null keeps the page incomplete, and each radio change clears it
	 * before it is recomputed.
	 */
	private XSDElementDeclaration selectedElement;
	/**
	 * When it matches a schema file's full path, that file is recorded in selectedSchemaFile and
	 * its matching declaration replaces selectedElement.
	 */
	private IPath selectedFilePath;
	
	/**
	 * The catalog text field keeps the chosen XSDNamedComponent under this key, so the object
	 * travels with its display text.
	 */
	private String XMLCATALOG_DATA_KEY = "XSDTYPE"; //$NON-NLS-1$
	/**
	 * Set by getSchemaFiles when a scanned file's full path equals selectedFilePath;
	 * createXMLSchemaTree expands the tree to it.
	 */
	public IFile selectedSchemaFile;
	
	/**
	 * isOutbound only chooses which title and description keys are shown.
	 */
	public SelectRootElementWizardPage(NamedElementType model, EventPartPrefixRefactoringProcessor processor, boolean isOutbound) {
		super("SelectRootElement"); //$NON-NLS-1$
		this.model = model;
		this.processor = processor;
		if(isOutbound){
			setTitle(Messages.getString("SelectRootElement.dialog.outbound.header")); //$NON-NLS-1$
			setMessage(Messages.getString("SelectRootElement.dialog.outbound.desc")); //$NON-NLS-1$
		}else{
			setTitle(Messages.getString("SelectRootElement.dialog.inbound.header")); //$NON-NLS-1$
			setMessage(Messages.getString("SelectRootElement.dialog.inbound.desc")); //$NON-NLS-1$
		}
		
	}
	
	/**
	 * Cache filled by getCBEEvent; it stays null while loading fails or finds no match, so later
	 * calls try again.
	 */
	private XSDElementDeclaration cbeEvent;
	
	/**
	 * Reads the schema from the model plugin's bundle into a new resource in the model's resource
	 * set, then returns its first global declaration whose namespace and name match; returns null
	 * if the entry is missing, the root is not a schema, nothing matches or reading fails.
	 */
	private XSDElementDeclaration getCBEEvent() {
		if (cbeEvent != null) {
			return cbeEvent;
		}
		try {
			URL fileUrl = ModelPlugin.getDefault().getBundle().getEntry("model/CommonBaseEvent1_0_1.xsd"); //$NON-NLS-1$
			if (fileUrl!=null) {
				URI cbeFilePath = URI.createURI("CommonBaseEvent1_0_1.xsd"); //$NON-NLS-1$
				// The resource is created under a relative URI and filled from the bundle stream,
				// because the file lives inside the plugin and not in the workspace.
				Resource cbeResource = model.eResource().getResourceSet().createResource(cbeFilePath);
				InputStream cbeStream = fileUrl.openStream();
				try {
					cbeResource.load(cbeStream, null);
				} finally {
					cbeStream.close();
				}
				// An empty resource or a non-schema root skips the search and leaves cbeEvent
				// null.
				if (cbeResource.getContents().size() > 0 && cbeResource.getContents().get(0) instanceof XSDSchema) {
					XSDSchema xsdSchema = (XSDSchema)cbeResource.getContents().get(0);
					for ( Iterator i = xsdSchema.getElementDeclarations().iterator(); i.hasNext(); ) {
						XSDElementDeclaration aXSDElementDeclaration = (XSDElementDeclaration)i.next();
						if ("http://www.ibm.com/AC/commonbaseevent1_0_1".equals(aXSDElementDeclaration.getTargetNamespace()) && "CommonBaseEvent".equals(aXSDElementDeclaration.getName())) { //$NON-NLS-1$
							cbeEvent = aXSDElementDeclaration;
							return cbeEvent;
						}
					}
				}
			}
		} 
		catch (IOException e) {
			// The failure is only logged; the caller gets null, and the CBE radio then leaves the
			// page incomplete.
			Status fStatus = new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", e.getMessage()); //$NON-NLS-1$
			EditorPlugin.getDefault().getLog().log(fStatus);
		}
		return cbeEvent;
	}


	
	/**
	 * Builds a three-column grid: the schema radio, the tree spanning all columns, the catalog
	 * radio, a label, a read-only text and Browse in one row, then the CBE radio. The three radios
	 * share this composite, so SWT lets only one of them be selected at a time.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL |
		          GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL |
		          GridData.GRAB_VERTICAL));
		
		schemaButton = new Button(container, SWT.RADIO);
		schemaButton.setText(Messages.getString("ChooseXSDElementFromSchemaFile")); //$NON-NLS-1$
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 3;
		schemaButton.setLayoutData(gd);
		schemaButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}
		});
		
		createXMLSchemaTree(container);
		
		xmlCatalogButton = new Button(container,SWT.RADIO);
		xmlCatalogButton.setText(Messages.getString("ChooseXSDElementFromXMLCatalog")); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 3;
		xmlCatalogButton.setLayoutData(gd);
		xmlCatalogButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}
		});
		
		Label label = new Label(container,SWT.NULL);
		label.setText(Messages.getString("SelectedXSDElement")); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalIndent = 10;
		label.setLayoutData(gd);
		
		
		xmlCatalogTypeText = new Text(container,SWT.BORDER);
		xmlCatalogTypeText.setEditable(false);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		xmlCatalogTypeText.setLayoutData(gd);

		browseButton = new Button(container, SWT.PUSH);
        browseButton.setText(Messages.getString("BROWSE_BUTTON")); //$NON-NLS-1$
        browseButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				handleBrowseButton();
			}
		});

	    cbeButton = new Button(container,SWT.RADIO);
		cbeButton.setText(Messages.getString("ChooseXSDElementAsCBE")); //$NON-NLS-1$
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 3;
		cbeButton.setLayoutData(gd);
		cbeButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}
		});
		
		
		// Runs once all widgets exist. No radio is selected yet, so the tree and the catalog
		// controls start disabled, selectedElement is null and the page starts incomplete.
		radioButtonSelectionChanged();
		setControl(container);
		
		// Attaches the context help id to the parent, so F1 help works anywhere on the page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.rootelement_helpid"); //$NON-NLS-1$
	}
	
	/**
	 * Opens the catalog dialog limited to elements and, when the text already holds a choice,
	 * preselects the stored component. On OK it stores the new text and object, and takes the
	 * component as the selected element.
	 */
	private void handleBrowseButton(){
		SelectEventPartTypeFromXMLCatalogDialog dialog = new SelectEventPartTypeFromXMLCatalogDialog(getShell(),model);
		dialog.setShowElementOnly(true);
		// Empty text means Browse was never confirmed, so there is nothing stored under the data
		// key to preselect.
		if(xmlCatalogTypeText.getText()!=null && !xmlCatalogTypeText.getText().equals("")){ //$NON-NLS-1$
			dialog.setSelectedType((XSDNamedComponent)xmlCatalogTypeText.getData(XMLCATALOG_DATA_KEY));
		}
		dialog.setProcessor(processor);
		dialog.create();

		dialog.getShell().setText(Messages.getString("XMLCatalogDialog.title")); //$NON-NLS-1$
		dialog.setTitle(Messages.getString("XMLCatalogDialog.rootelement.header")); //$NON-NLS-1$
		dialog.setMessage(Messages.getString("XMLCatalogDialog.rootelement.desc")); //$NON-NLS-1$

		if(dialog.open()==Window.OK){
			XSDNamedComponent selectedType = dialog.getSelectedType();
			xmlCatalogTypeText.setText(dialog.getSelectedTypeText());
			xmlCatalogTypeText.setData(XMLCATALOG_DATA_KEY, selectedType);
			// The cast relies on setShowElementOnly(true) above, which limits the dialog to
			// element declarations.
			selectedElement = (XSDElementDeclaration)selectedType;
			xsdTypeSelectionChanged();
		}
	}
	

	/**
	 * Enables only the controls of the selected source and recomputes selectedElement from
	 * scratch. SWT fires a selection event for the radio that is turned off as well as the one
	 * turned on, so this can run twice on one switch; recomputing keeps the second run from mixing
	 * sources.
	 */
	private void radioButtonSelectionChanged(){
		xsdEventTypeTree.setEnabled(schemaButton.getSelection());
		xmlCatalogTypeText.setEnabled(xmlCatalogButton.getSelection());
		browseButton.setEnabled(xmlCatalogButton.getSelection());
		selectedElement = null;
		if(schemaButton.getSelection()){
			if(treeViewer.getSelection()!=null){
				// Only a declaration can be a root element; projects, folders and files selected
				// in the tree leave selectedElement null.
				if(((IStructuredSelection)treeViewer.getSelection()).getFirstElement() instanceof XSDElementDeclaration){
					selectedElement = (XSDElementDeclaration)((IStructuredSelection)treeViewer.getSelection()).getFirstElement();
				}
			}
		}else if(xmlCatalogButton.getSelection()){
			// Empty text means nothing was picked from the catalog yet, so no object is stored
			// under the key.
			if(!xmlCatalogTypeText.getText().equals("")){ //$NON-NLS-1$
				selectedElement = (XSDElementDeclaration)xmlCatalogTypeText.getData(XMLCATALOG_DATA_KEY);
			}
		} else if (cbeButton.getSelection()) {
			selectedElement = getCBEEvent();
		}

		xsdTypeSelectionChanged();
	}
	
	/**
	 * Shows the model's project, found by name from the file its resource was loaded from, as the
	 * tree's root. Two separate provider instances serve as content and label providers.
	 */
	private void createXMLSchemaTree(Composite parent){
		xsdEventTypeTree = new Tree(parent,SWT.BORDER);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL |
		          GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL |
		          GridData.GRAB_VERTICAL);
		gd.horizontalSpan=3;
		gd.heightHint =200;
		gd.horizontalIndent = 10;
		xsdEventTypeTree.setLayoutData(gd);		
		treeViewer = new TreeViewer(xsdEventTypeTree);
		treeViewer.setContentProvider(new DialogContentLabelProvider());
		treeViewer.setLabelProvider(new DialogContentLabelProvider());
		String projName = URIAdapterUtil.toIFile(model.eResource().getURI()).getProject().getName();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projName);
		// getElements expects a list whose first entry is the project and adds the referenced
		// projects itself.
		List inputList = new ArrayList();
		inputList.add(project);
		treeViewer.setInput(inputList);
		
		// Any change of tree selection recomputes selectedElement; an empty or non-declaration
		// selection clears it, so the page turns incomplete.
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection sel = (StructuredSelection)treeViewer.getSelection();
				if(isValid(sel)){
					selectedElement = (XSDElementDeclaration)((StructuredSelection)treeViewer.getSelection()).getFirstElement();
				}else {
					selectedElement = null;
				}
				xsdTypeSelectionChanged();
			}
		});
		// A double-click repeats the same update from the current selection.
		xsdEventTypeTree.addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				StructuredSelection sel = (StructuredSelection)treeViewer.getSelection();
				if(isValid(sel)){
					selectedElement = (XSDElementDeclaration)((StructuredSelection)treeViewer.getSelection()).getFirstElement();
				}else {
					selectedElement = null;
				}
				xsdTypeSelectionChanged();
			}});

		// selectedSchemaFile can only be set here if getSchemaFiles already matched
		// selectedFilePath while setInput filled the root items; otherwise only the project's
		// first level is opened.
		if (selectedSchemaFile != null) {
			treeViewer.expandToLevel(selectedSchemaFile, 1);
			if (selectedElement != null)
				treeViewer.setSelection(new StructuredSelection(selectedElement));
		} else {
			treeViewer.expandToLevel(project, 1);
		}

	}
	
	/**
	 * An empty selection has a null first element, so it also returns false.
	 */
	private boolean isValid(StructuredSelection selection){
		return (selection.getFirstElement() instanceof XSDElementDeclaration);
	}

	private void xsdTypeSelectionChanged(){
        if(selectedElement==null){
			setPageComplete(false);
        } else {
			SelectRootElementWizard wiz = (SelectRootElementWizard)getWizard();
			wiz.setSelectedElement(selectedElement);
        	
			String targetNamespace = selectedElement.getTargetNamespace();
       		QName qName = QNameUtil.createQName(selectedElement.getQName());
	       	// Rebuilds the QName so its namespace is the declaration's target namespace, keeping
	       	// the local part and the declared prefix, which is saved as oldPrefix.
	       	qName = new QName(targetNamespace, qName.getLocalPart(), qName.getPrefix());
	       	String oldPrefix = qName.getPrefix();
	       	if(targetNamespace!=null){
	       		qName = processor.setPrefixOfQName(qName, targetNamespace);
	       		currentPrefix = qName.getPrefix();
       		}
	       	// A declaration with no namespace and no prefix needs no mapping, so the wizard gets
	       	// empty prefixes and the page completes at once.
	       	if(targetNamespace==null && qName.getPrefix()==""){ //$NON-NLS-1$
				wiz.setSelectedElement(selectedElement);
	       		wiz.setPrefixes("","",null); //$NON-NLS-1$ //$NON-NLS-2$
	       		this.setPageComplete(true);
	       		return;
	       	}
	       	wiz.setPrefixes(oldPrefix,currentPrefix,targetNamespace);
	       	boolean isExisted = processor.isPrefixExisted(currentPrefix, targetNamespace);
	       	setPageComplete(!currentPrefix.equals("") && !isExisted); //$NON-NLS-1$
        }
	}
	
	/**
	 * Separate from page completion: Next is offered only when the element has a non-empty target
	 * namespace. A no-namespace element can complete the page but cannot move to the next page.
	 */
	public boolean canFlipToNextPage(){
		if(selectedElement==null) return false;
    	String targetNamespace = selectedElement.getTargetNamespace();
    	if(targetNamespace!=null && !targetNamespace.equals(""))return true; //$NON-NLS-1$
    	return false;
    }
	
    public XSDElementDeclaration getSelectedElement(){
    	return selectedElement;
    }
    
	/**
	 * An inner class, so it reads processor, model and selectedFilePath, and can replace
	 * selectedElement and selectedSchemaFile while the tree is built.
	 */
	class DialogContentLabelProvider implements ITreeContentProvider, ILabelProvider{


	    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$
	    /**
	     * Picks a plugin image key by node kind: project, folder, schema file or element
	     * declaration.
	     */
	    public Image getImage(Object element) {
	        String imageName = null;
	        if (element instanceof IProject) {
	            imageName = "eventproject"; //$NON-NLS-1$
	        }
	        else if(element instanceof IFolder){
	        	imageName = "event_container"; //$NON-NLS-1$
	        }
	        else if (element instanceof IFile) {
	            imageName = "XsdSchemaFile"; //$NON-NLS-1$
	        }
	        else if(element instanceof XSDElementDeclaration){
	        	imageName = "XsdElement"; //$NON-NLS-1$
	        }
	        return EditorPlugin.getDefault().getImage(imageName);
	    }

	    public String getText(Object element) {
	  		String name = ""; //$NON-NLS-1$
	        if (element instanceof IProject) {
	          	name = ((IProject)element).getName();
	        }else if (element instanceof IFile) {
	          	name = ((IFile)element).getName();
	        }else if(element instanceof IFolder){
	          	name = ((IFolder)element).getName();
	        }else if(element instanceof XSDElementDeclaration){
	          	name = ((XSDElementDeclaration)element).getQName();
	       		String targetNamespace = ((XSDElementDeclaration)element).getTargetNamespace();
	       		QName qName = QNameUtil.createQName(name);
	       		if(targetNamespace!=null){
	       			qName = processor.setPrefixOfQName(qName, targetNamespace);
	       		}
	       		// An empty or null prefix gives the bare local name instead of a leading colon.
	       		name = (qName.getPrefix()==null || qName.getPrefix().equals(""))? qName.getLocalPart() : qName.getPrefix() + ":" + qName.getLocalPart(); //$NON-NLS-1$
	       		
	       		XSDTypeDefinition type = ((XSDElementDeclaration)element).getTypeDefinition();
	       		if(type!=null && type.getQName()!=null){
	       			String typeQName = type.getQName();
	       			targetNamespace = type.getTargetNamespace();
	       			QName typeqName = QNameUtil.createQName(typeQName);
	       			if(targetNamespace!=null){
	       				typeqName = processor.setPrefixOfQName(typeqName, targetNamespace);
	     			}
	       			typeQName = (typeqName.getPrefix()==null || typeqName.getPrefix().equals(""))? typeqName.getLocalPart() : typeqName.getPrefix() + ":" + typeqName.getLocalPart(); //$NON-NLS-1$
	       			name = name + " [" + typeQName + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	       		}

	        }
	        // Any other kind of element gets an empty label.
	        return name==null ? "" : name; //$NON-NLS-1$
	    }



		/**
		 * Listeners are not stored, so this provider never tells the viewer that labels changed.
		 */
		public void addListener(ILabelProviderListener listener) {
			

		}

		/**
		 * Returning false means a property update never makes the viewer refresh a label.
		 */
		public boolean isLabelProperty(Object element, String property) {
			
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
			
		}

		public void dispose() {
	
			
		}

		/**
		 * Projects and folders list folders that contain schemas, then their .xsd and .wsdl files;
		 * a file lists its element declarations. Declarations get an empty array, so they are
		 * leaves.
		 */
		public Object[] getChildren(Object parentElement) {
			ArrayList rootContentItemsList = new ArrayList();
	        
	        if (parentElement instanceof IProject) {
				List schemaFiles = getSchemaFiles((IProject)parentElement);
				rootContentItemsList.addAll(schemaFiles);
	        } else if(parentElement instanceof IFolder){
				List schemaFiles = getSchemaFiles((IFolder)parentElement);
				Iterator i = schemaFiles.iterator();
				while(i.hasNext()) {
					rootContentItemsList.add(i.next());
				}
				
	        } else if (parentElement instanceof IFile) {
	        	List xsdNamedComponents = getXSDNamedComponents((IFile)parentElement);
	        	rootContentItemsList.addAll(xsdNamedComponents);
	        }
	        return rootContentItemsList.toArray();
		}

		/**
		 * Scans one level and recurses into subfolders only to decide whether a folder holds any
		 * .xsd or .wsdl file at some depth, so folders without schemas are hidden. If members()
		 * fails, the container shows as empty.
		 */
		private List getSchemaFiles(IContainer container){
			List schemaFiles = new ArrayList();
			List resultFiles = new ArrayList();
			IResource[] resources;
			try {
				resources = container.members();
			} catch (CoreException e) {
				return resultFiles;
			}
			for(int i=0;i<resources.length;i++){
				if(resources[i] instanceof IFile && ("xsd".equals(((IFile)resources[i]).getFileExtension()) || "wsdl".equals(((IFile)resources[i]).getFileExtension()))){  //$NON-NLS-1$ //$NON-NLS-2$
					schemaFiles.add(resources[i]);
					
					// A side effect of the scan: it records the file that matches selectedFilePath
					// for createXMLSchemaTree.
					if (resources[i].getFullPath().equals(selectedFilePath)) {
						selectedSchemaFile = (IFile)resources[i];
					}
				}
				else if(resources[i] instanceof IFolder){
					if(!getSchemaFiles((IFolder)(resources[i])).isEmpty())
						resultFiles.add(resources[i]);
				}
			}
			resultFiles.addAll(schemaFiles); // Folders first, then XSD and WSDL files
			return resultFiles;			
		}
		
		/**
		 * Loads the file through the model's resource set, so expanding it again reuses the
		 * already loaded resource. It lists global, non-abstract declarations owned by each
		 * schema, either the XSD's root schema or the schemas inside a WSDL's types section.
		 */
		private List getXSDNamedComponents(IFile file) {
			boolean selectedExists = false;
			if(selectedFilePath != null)
				selectedExists = file.getFullPath().equals(selectedFilePath);
			int check = 0;
			List components = new ArrayList();
			URI uri = URIAdapterUtil.encodePlatformResourceURI(file.getFullPath().toString());
			Resource res = model.eResource().getResourceSet().getResource(uri, true);
			
			// Load all schema references from the file
			List schemas = new ArrayList();
			if("wsdl".equals(file.getFileExtension())) {  //$NON-NLS-1$
				EObject wsdlObj = res.getContents().isEmpty()? null : res.getContents().get(0); 
					if(wsdlObj!=null && wsdlObj instanceof Definition) {
						Definition wsdl = (Definition)wsdlObj;
						Types wsdlTypes = wsdl.getETypes();
						if(wsdlTypes != null && wsdlTypes.getSchemas() != null) 
							schemas.addAll(wsdl.getETypes().getSchemas());
					}
			}
			else
				schemas.add(((XSDSchema)res.getContents().get(0)));

			Iterator i2 = schemas.iterator();
			while(i2.hasNext()) {
				XSDSchema xsdSchema = (XSDSchema)i2.next();
				for ( Iterator i = xsdSchema.getElementDeclarations().iterator(); i.hasNext(); ) {
					XSDElementDeclaration e = (XSDElementDeclaration)i.next();
					// The owning-schema check drops declarations contributed by other schemas that
					// this schema merely sees.
					if (e.isGlobal()
							&& e.getSchema().equals(xsdSchema)
							&& !e.isAbstract()
							) {
						components.add(e);
					}
				}
			}
			
			// When this is the selected file, the declaration with the same QName replaces
			// selectedElement, so the kept element is the one shown in the tree; only the first
			// match is taken.
			Iterator i = components.iterator();
			while(i.hasNext()) {
				XSDElementDeclaration elem = (XSDElementDeclaration)i.next();
				if (selectedExists && check==0 && elem.getQName().equals(selectedElement.getQName())) {
					selectedElement = elem;
					check = 1;
					break;
				}
			}
		
			return components;
		}

		/**
		 * Lets the viewer walk up from a node; a declaration's parent is the file behind its
		 * resource URI.
		 */
		public Object getParent(Object element) {
	        if (element instanceof IProject) return null;
	        else if (element instanceof IFolder) return ((IFolder)element).getParent();
	        else if (element instanceof IFile) return ((IFile)element).getParent();
	        else if (element instanceof XSDNamedComponent) {
				return URIAdapterUtil.toFile(((XSDNamedComponent)element).eResource().getURI());
			}
			return null;
		}

		/**
		 * Files always report children, so an expand arrow shows even for a schema without usable
		 * declarations. Projects and folders run the full recursive scan to decide.
		 */
		public boolean hasChildren(Object element) {
	        if (element instanceof IProject || element instanceof IFolder) {
	            Object[] children = getChildren(element);
	            if (children.length > 0) return true;
	        }
	        else if (element instanceof IFile) {
	            return true;
	        }
			return false;
		}

		/**
		 * Roots are the input project plus each open referenced project that ProjectUtils accepts,
		 * excluding the project itself. If the references cannot be read, the error is logged and
		 * only the project is shown.
		 */
		public Object[] getElements(Object inputElement) {
			List elements = new ArrayList();
			if(inputElement instanceof List){
				if(((List)inputElement).isEmpty()) return new Object[0];
				IProject project = (IProject)((List)inputElement).get(0);
				
					elements.add(project);
	
		            try {
		                IProject[] referencedProjects = project.getReferencedProjects();
		                
		                for (int i = 0; i < referencedProjects.length; i++) {
		                    if (referencedProjects[i].isOpen()
		                            && ProjectUtils.isValidReference(project, referencedProjects[i])
		                            && !referencedProjects[i].equals(project)) {
		                    	elements.add(referencedProjects[i]);
		                    }
		                }
		            }
		            catch (CoreException e) {
		            	EditorPlugin.getDefault().getLog().log(e.getStatus());
		            }
			}
			return elements.toArray();
		}
		/**
		 * Nothing is cached per input, so a new input needs no reset.
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			
			
		}
		 
	}
}
