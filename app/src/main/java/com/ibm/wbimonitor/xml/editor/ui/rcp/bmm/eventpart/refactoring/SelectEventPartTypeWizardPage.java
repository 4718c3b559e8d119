/*
 * Lets the user pick the XML Schema element or type for an event part from one of four
 * radio-selected sources. The sources are no type, a global component in an .xsd or .wsdl file of
 * the model's project or its referenced projects, a built-in simple type of the XML Schema
 * namespace, or a component chosen in a separate XML catalog dialog. The constructor works out the
 * initial component and its file path, and createControl builds the widgets and turns on the
 * matching radio. Every change of choice writes selectedType and then runs
 * xsdTypeSelectionChanged, which gets a prefix from the shared prefix processor, hands type and
 * prefixes to the owning wizard, and decides page completion. The inner tree provider lists files
 * and components lazily, and along the way records the preselected file and entry in fields of
 * this page.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.util.MonitorSchemaLocationResolver;
import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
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
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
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
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDConstants;

public class SelectEventPartTypeWizardPage extends WizardPage 
{

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2013."; //$NON-NLS-1$

	/**
	 * Event being edited; its resource set loads every schema, its resource locates the project,
	 * and its root element builds the paths in getPath.
	 */
	private NamedElementType model;

	/**
	 * Event part being edited, or null for a new part; xsdTypeSelectionChanged uses it to decide
	 * whether an empty choice may complete the page.
	 */
	private EventPartType selectedEventPartType;

	/**
	 * Current choice, or null when no type or nothing valid is selected; written by the radio,
	 * combo, tree, browse handlers and by the tree provider.
	 */
	private EventPartInfoObject selectedType;

	private Button noTypeButton;
	
	private Button schemaButton;

	private Tree xsdEventTypeTree;

	private TreeViewer treeViewer;

	private Button preDefinedButton;

	private CCombo predefinedCombo;

	private Button xmlCatalogButton;
	
	private Text   xmlCatalogTypeText;

	private Button browseButton;
	
	/**
	 * Prefix the processor gave for the namespace of the last selected type; it keeps its old
	 * value when a later type has no namespace.
	 */
	private String currentPrefix;

	/**
	 * Initially selected component; an anonymous type is replaced by its enclosing element in the
	 * constructor.
	 */
	private XSDNamedComponent selectedXSDType;

	/**
	 * Workspace path of the file that holds the initial component, or null when it is not in an
	 * existing workspace file.
	 */
	private IPath selectedFilePath;

	/**
	 * Built-in simple types sorted by id, so index i here matches item i of the predefined combo.
	 */
	private XSDSimpleTypeDefinition[] predefinedTypes;
	
	/**
	 * Key under which the catalog text widget keeps the component behind its displayed name.
	 */
	private String XMLCATALOG_DATA_KEY = "XSDTYPE";

	/**
	 * Schema file whose path equals selectedFilePath; set by the tree provider when it lists that
	 * file's container.
	 */
	public File selectedSchemaFile;

	/**
	 * When true, createControl turns on the no type radio whatever the initial component is.
	 */
	private boolean isSMO = false;
	
	private EventPartPrefixRefactoringProcessor processor;
	
	/**
	 * Mirrors the no type radio as of the last radio change.
	 */
	private boolean isNoType ;


	public SelectEventPartTypeWizardPage(NamedElementType model,
										 EventPartType selectedEventPartType,
										 XSDNamedComponent selectedXSDType,
										 EventPartPrefixRefactoringProcessor processor,
										 boolean isSMO) {
		super("Select Event Part");
		
		this.model = model;
		this.processor = processor;
		this.isSMO = isSMO;
		
		
		this.selectedEventPartType = selectedEventPartType;
		// An explicit component argument wins over the type already recorded on the event part.
		if (selectedXSDType != null) {
			this.selectedXSDType = selectedXSDType;
		}
		else if (selectedEventPartType != null && selectedEventPartType.getType() != null) {
			this.selectedXSDType = (XSDNamedComponent) selectedEventPartType.getTypeObject();
		}
		// An anonymous type definition has no QName, so its declaring element is used instead,
		// because later code builds display names and finds tree entries by QName.
		if(this.selectedXSDType instanceof XSDTypeDefinition){
			if(((XSDTypeDefinition) this.selectedXSDType).getQName() == null){
				XSDConcreteComponent container= ((XSDTypeDefinition) this.selectedXSDType).getContainer();
				if(container instanceof XSDElementDeclaration){
					this.selectedXSDType =(XSDElementDeclaration) container;
				}
			}
		}
		// Only a component inside an existing workspace file gets a path; built-in and other
		// components leave it null, which later steers createControl away from the schema radio.
		if (this.selectedXSDType != null) {
			IFile xsdFile = URIAdapterUtil.toIFile(this.selectedXSDType.eResource()
					.getURI());
			if (xsdFile != null && xsdFile.exists()) {
				selectedFilePath = xsdFile.getFullPath();
			}
		}

		// Loaded here so createControl can fill the combo and match the initial type against it.
		predefinedTypes = getPredefinedTypes();
	}

	/* (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite) */
	public void createControl(Composite parent) {
		setTitle(Messages.getString("SelectEventPartDialog.header"));
		setMessage(Messages.getString("SelectEventPartDialog.desc"));

		// Three columns: radios and the tree span all three, the predefined row is label plus a
		// two-column combo, and the catalog row is label, text and browse button.
		Composite selectTypeElementComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		selectTypeElementComposite.setLayout(layout);
		selectTypeElementComposite.setLayoutData(new GridData(
				GridData.FILL_BOTH));

		noTypeButton = new Button(selectTypeElementComposite, SWT.RADIO);
		noTypeButton.setText(Messages.getString("ChooseNoType"));
		GridData noTypeButtonGridData = new GridData(
				GridData.GRAB_HORIZONTAL);
		noTypeButtonGridData.horizontalSpan = 3;
		noTypeButton.setLayoutData(noTypeButtonGridData);
		noTypeButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}

		});
		
		schemaButton = new Button(selectTypeElementComposite, SWT.RADIO);
		schemaButton
				.setText(Messages.getString("ChooseFromSchemaFile"));
		GridData schemaButtonGridData = new GridData(
				GridData.GRAB_HORIZONTAL);
		schemaButtonGridData.horizontalSpan = 3;
		schemaButton.setLayoutData(schemaButtonGridData);
		schemaButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}

		});
		// xsd type tree
		createXMLSchemaTree(selectTypeElementComposite);

		preDefinedButton = new Button(selectTypeElementComposite, SWT.RADIO);
		preDefinedButton.setText(Messages
				.getString("ChooseFromPredefinedType"));
		GridData preDefinedButtonGridData = new GridData(
				GridData.GRAB_HORIZONTAL);
		preDefinedButtonGridData.horizontalSpan = 3;
		preDefinedButton.setLayoutData(preDefinedButtonGridData);
		preDefinedButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}

		});
		// label
		Label eventPartTypeLabel = new Label(selectTypeElementComposite,SWT.NONE);
		eventPartTypeLabel.setText(Messages.getString("EventPartInfoSection.eventpart_type"));
		GridData eventPartTypeLabelGridData = new GridData();
		eventPartTypeLabelGridData.horizontalIndent = 10;
		eventPartTypeLabel.setLayoutData(eventPartTypeLabelGridData);

		// combo
		predefinedCombo = new CCombo(selectTypeElementComposite,
				SWT.DROP_DOWN | SWT.BORDER);
		GridData predefinedComboGridData = new GridData(
				GridData.FILL_HORIZONTAL);
		predefinedComboGridData.horizontalSpan = 2;
		predefinedCombo.setLayoutData(predefinedComboGridData);
		predefinedCombo.removeAll();

		// set content
		if (predefinedTypes != null) 
		{
			// Each built-in type is shown as prefix:local with the prefix the processor assigns
			// for its namespace, or as the bare local name when that prefix is empty.
			for (int i = 0; i < predefinedTypes.length; i++) {
				QName qname = QNameUtil.createQName(predefinedTypes[i].getQName());
				String ns = predefinedTypes[i].getTargetNamespace();
				QName newQName = processor.setPrefixOfQName(qname,ns);
				String typeName = (newQName.getPrefix() != null && !newQName.getPrefix().equals("")) ? newQName.getPrefix() + ":" + newQName.getLocalPart():newQName.getLocalPart();
				predefinedCombo.add(typeName);
			}
		}

		// Picking an item wraps the built-in type at the same index, with no file, as the current
		// choice.
		predefinedCombo.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				int selectedIndex = predefinedCombo.getSelectionIndex();
				selectedType = new EventPartInfoObject(null,predefinedTypes[selectedIndex]);
				xsdTypeSelectionChanged();
			}
		});
		
		
		xmlCatalogButton = new Button(selectTypeElementComposite, SWT.RADIO);
		xmlCatalogButton.setText(Messages.getString("ChooseFromXMLCatalog"));
		GridData XMLCatalogButtonGridData = new GridData(
				GridData.GRAB_HORIZONTAL);
		XMLCatalogButtonGridData.horizontalSpan = 3;
		xmlCatalogButton.setLayoutData(XMLCatalogButtonGridData);
		xmlCatalogButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				radioButtonSelectionChanged();
			}

		});

		// Label
		Label eventPartTypeLabelX = new Label(selectTypeElementComposite,SWT.NONE);
		eventPartTypeLabelX.setText(Messages.getString("EventPartInfoSection.eventpart_type"));
		GridData eventPartTypeLabelXGridData = new GridData();
		eventPartTypeLabelXGridData.horizontalIndent = 10;
		eventPartTypeLabelX.setLayoutData(eventPartTypeLabelXGridData);
		
		// Text box
		xmlCatalogTypeText = new Text(selectTypeElementComposite,SWT.BORDER);
		// Read-only; its value comes only from the initial selection or the browse dialog, each of
		// which also stores the component under XMLCATALOG_DATA_KEY.
		xmlCatalogTypeText.setEditable(false);
		GridData xmlCatalogTypeTextGridData = new GridData();
		xmlCatalogTypeTextGridData.grabExcessHorizontalSpace = true;
		xmlCatalogTypeTextGridData.horizontalAlignment = SWT.FILL;
		xmlCatalogTypeText.setLayoutData(xmlCatalogTypeTextGridData);
		
		// Browse button
		browseButton = new Button(selectTypeElementComposite,SWT.PUSH);
		browseButton.setText(Messages.getString("BROWSE_BUTTON"));
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				handleBrowseButton();
			}
		});
		

		// set value
		if (isSMO) {
			noTypeButton.setSelection(true); 
		}
		else if (selectedXSDType != null) {
			if (selectedFilePath != null) {
				schemaButton.setSelection(true);
			}
			else if (XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001.equals(
					selectedXSDType.getTargetNamespace())
					&& selectedXSDType instanceof XSDSimpleTypeDefinition) {
				preDefinedButton.setSelection(true);
				for (int j = 0; j < predefinedTypes.length; j++) {
					if (predefinedTypes[j].equals(selectedXSDType)) {
						predefinedCombo.select(j);
						break;
					}
				}
			}
			else{
				xmlCatalogButton.setSelection(true);
				QName qname = QNameUtil.createQName(selectedXSDType.getQName());
				QName newQName = processor.setPrefixOfQName(qname,selectedXSDType.getTargetNamespace());
				String typeName = (newQName.getPrefix() != null && !newQName.getPrefix().equals("")) ? newQName.getPrefix() + ":" + newQName.getLocalPart():newQName.getLocalPart();
				xmlCatalogTypeText.setText(typeName);
				xmlCatalogTypeText.setData(XMLCATALOG_DATA_KEY,selectedXSDType);
			}
		}
		else{
			noTypeButton.setSelection(true);
			
		}

		// This call is necessary to determine whether or not a valid type has
		// been selected. Currently, this is required to enable the "Finish"
		// button on the wizard. Will not enable to flip to next page either
		radioButtonSelectionChanged();

		setControl(selectTypeElementComposite);
		// Attaches a context help id, built by concatenating fixed parts, to the parent composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.wbpm.wid.tkit.csh." + "eventpart" + "_" + "datatypehelpid");
		
	}
	
	/**
	 * Opens the catalog dialog seeded with the component stored on the text widget, if any; on OK
	 * the dialog's display text and component replace the text widget's, and the component becomes
	 * the current choice. Cancel changes nothing.
	 */
	private void handleBrowseButton(){
		SelectEventPartTypeFromXMLCatalogDialog xmlCatalogDialog = new SelectEventPartTypeFromXMLCatalogDialog(this.getShell(),model);
		if ( xmlCatalogTypeText.getText() != null && !xmlCatalogTypeText.getText().equals("") ){
			xmlCatalogDialog.setSelectedType((XSDNamedComponent)xmlCatalogTypeText.getData(XMLCATALOG_DATA_KEY));
		}
		xmlCatalogDialog.setProcessor(this.processor);
		// The dialog's shell exists only after create(), so the title and message calls must come
		// after it.
		xmlCatalogDialog.create();
		xmlCatalogDialog.getShell().setText(Messages.getString("XMLCatalogDialog.title"));
		xmlCatalogDialog.setTitle(Messages.getString("XMLCatalogDialog.header"));
		xmlCatalogDialog.setMessage(Messages.getString("XMLCatalogDialog.desc"));		
		int returnCode = xmlCatalogDialog.open();
	
		if (returnCode == SelectEventPartTypeFromXMLCatalogDialog.OK) {
			XSDNamedComponent newType = xmlCatalogDialog.getSelectedType();
			xmlCatalogTypeText.setText(xmlCatalogDialog.getSelectedTypeText());
			xmlCatalogTypeText.setData(XMLCATALOG_DATA_KEY, newType);
			selectedType = new EventPartInfoObject(null, newType);
			xsdTypeSelectionChanged();
		}
	}

	/**
	 * Loads the schema-for-schemas document through the model's resource set at its resolved
	 * location and returns its simple types ordered by sorted id; for example ids boolean, string,
	 * anyURI come back as anyURI, boolean, string.
	 */
	private XSDSimpleTypeDefinition[] getPredefinedTypes() {
		URI resolvedURI = URI.createURI(MonitorSchemaLocationResolver.resolve(null,
				XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001, null));
		// The first root object of the loaded resource is taken to be the schema; getResource with
		// true loads it on first use.
		XSDSchema xsdSchema = (XSDSchema) model.eResource().getResourceSet()
				.getResource(resolvedURI, true).getContents().get(0);
		Map typeMap = xsdSchema.getSimpleTypeIdMap();
		String[] s = new String[typeMap.size()];
		typeMap.keySet().toArray(s);
		Arrays.sort(s);
		XSDSimpleTypeDefinition[] predefinedTypes = new XSDSimpleTypeDefinition[typeMap.size()];
		int index = 0;
		for (String t : s) {
			predefinedTypes[index] = (XSDSimpleTypeDefinition) typeMap.get(t);
			index++;
		}
		return predefinedTypes;
	}

	/**
	 * Enables only the widgets of the active radio, then rebuilds selectedType from scratch from
	 * that radio's widget, so a choice left in an inactive source never carries over.
	 */
	private void radioButtonSelectionChanged() {
		setIsNoType(noTypeButton.getSelection());
		xsdEventTypeTree.setEnabled(schemaButton.getSelection());
		predefinedCombo.setEnabled(preDefinedButton.getSelection());
		xmlCatalogTypeText.setEnabled(xmlCatalogButton.getSelection());
		browseButton.setEnabled(xmlCatalogButton.getSelection());
		if (noTypeButton.getSelection()) 
		{
			selectedType = null;
		} 
		else 
		{
			selectedType = null;
			if(schemaButton.getSelection()){
				// In schema mode only a component entry counts; a selected project, folder or file
				// leaves selectedType null.
				if(treeViewer.getSelection() != null && ((IStructuredSelection)treeViewer.getSelection()).getFirstElement() instanceof EventPartInfoObject){
					selectedType = (EventPartInfoObject)((IStructuredSelection)treeViewer.getSelection()).getFirstElement();
				}
			}
			else if (preDefinedButton.getSelection()) 
			{
					int index = predefinedCombo.getSelectionIndex();
					// default to the "string" type when nothing is selected yet
					if( index < 0 ){
						// The name is upper-cased before comparing, and a match also selects the
						// combo item so the display agrees with selectedType.
						for( int i = 0; i <  predefinedTypes.length; i++ )
						{
							if(predefinedTypes[i].getName().toUpperCase().equals("STRING")){
								predefinedCombo.select(i);
								index = i;
								break;
							}
						}
					}
					selectedType = new EventPartInfoObject(null,predefinedTypes[index]);	
			}
			else if(xmlCatalogButton.getSelection()){
				// An empty text means no catalog type was chosen yet, so selectedType stays null.
				if (!xmlCatalogTypeText.getText().equals(""))
				{
					selectedType = new EventPartInfoObject(null,(XSDNamedComponent)xmlCatalogTypeText.getData(XMLCATALOG_DATA_KEY));
				}
			}
		}
		xsdTypeSelectionChanged();
	}
	
	private void setIsNoType(boolean isNoType) {
		this.isNoType = isNoType;
	}
	
	/**
	 * Reports whether the no type radio was on at the last radio change.
	 */
	public boolean isNoType() {
		return isNoType;
	}
	
	private void createXMLSchemaTree(Composite parent) {

		// tree
		xsdEventTypeTree = new Tree(parent, SWT.BORDER);
		GridData treeGridData = new GridData(GridData.FILL_BOTH);
		treeGridData.horizontalSpan = 3;
		treeGridData.heightHint = 200;
		treeGridData.horizontalIndent = 10;
		xsdEventTypeTree.setLayoutData(treeGridData);

		// tree viewer
		treeViewer = new TreeViewer(xsdEventTypeTree);
		// Two separate instances of the provider class; they share state only through this page's
		// fields.
		treeViewer.setContentProvider(new DialogContentLabelProvider());
		treeViewer.setLabelProvider(new DialogContentLabelProvider());
		// get current project
		URI smURI = model.eResource().getURI();
		IFile smFile = URIAdapterUtil.toIFile(smURI);
		IProject project = smFile.getProject();
		String projectName = project.getName();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				projectName);
		// getElements expects the input to be a list whose first item is the project.
		List input = new ArrayList();
		input.add(project);
		treeViewer.setInput(input);

		// Fires for mouse and keyboard selection alike; any node that is not a component entry
		// clears the choice.
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection s = (StructuredSelection) treeViewer
						.getSelection();
				if ( isValid ( s ) ) 
				{					
					selectedType = (EventPartInfoObject) ((StructuredSelection) treeViewer
							.getSelection()).getFirstElement();
				}
				else
				{
					selectedType = null;
				}
				
				xsdTypeSelectionChanged();
			}
		});

		// Double click runs the same update as a selection change.
		xsdEventTypeTree.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) 
			{
				StructuredSelection s = (StructuredSelection) treeViewer.getSelection();
				if ( isValid ( s ) ) 
				{									
					selectedType = (EventPartInfoObject) ((StructuredSelection) treeViewer.getSelection()).getFirstElement();
				}
				else
				{
					selectedType = null;
				}
				xsdTypeSelectionChanged();			
			}
		});
		
		// selectedSchemaFile is filled as a side effect of the provider listing the project, and
		// expanding that file runs getXSDNamedComponents, which may set selectedType to the
		// preselected entry before it is selected here.
		if (selectedSchemaFile != null) {
			treeViewer.expandToLevel(selectedSchemaFile, 1);
			if (selectedType != null) {
				treeViewer.setSelection(new StructuredSelection(selectedType));
			}
		}
		else {
			treeViewer.expandToLevel(project, 1);
		}
	}
	
	/**
	 * True only when the first selected item is a component entry; an empty selection yields null
	 * and so false.
	 */
	private boolean isValid ( StructuredSelection s )
	{
		if ( s.getFirstElement() instanceof EventPartInfoObject )
			return true;				
		return false;
	}

	private void xsdTypeSelectionChanged() {
		// With no choice, the page completes only when the no type radio is on and either the part
		// is new, it had an initial component, or SMO mode is set; an existing untyped part cannot
		// complete by choosing no type again.
		if (selectedType == null) {

			if ((selectedEventPartType == null || selectedXSDType != null) || isSMO )
				setPageComplete(noTypeButton
						.getSelection());
			else
				setPageComplete(false);
		}
		else 
		{
			SelectEventPartTypeWizard wizard = (SelectEventPartTypeWizard) getWizard();
			XSDNamedComponent type = selectedType.getXSDObject();
			String typens = type.getTargetNamespace();

			
			// realPrefix is the prefix in the component's own qualified name, while the processor
			// decides the prefix actually used for its namespace.
			QName newQName = QNameUtil.createQName(type.getQName());
			newQName = new QName(typens, newQName.getLocalPart(), newQName.getPrefix());
			String realPrefix = newQName.getPrefix();
			
			if ( typens != null )
			{
				newQName = processor.setPrefixOfQName(newQName,typens);
				currentPrefix = newQName.getPrefix();
			}
			// Re-choosing the initial component still informs the wizard, but the page stays
			// incomplete because nothing changed.
			if (selectedXSDType != null && selectedType.getXSDObject().equals(selectedXSDType )) 
			{
				wizard.setSelectedXSDType(selectedXSDType);
				wizard.setPrefixes(realPrefix, currentPrefix, typens);
				setPageComplete(false);
			}
			else
			{
				// A component with no namespace and no prefix is passed on with empty prefixes and
				// completes the page without a prefix check.
				if ( typens == null && newQName.getPrefix() == "" )
				{
					wizard.setSelectedXSDType(type);
					wizard.setPrefixes("", "", null);
					setPageComplete(true);
				}
				else 
				{
					if (selectedEventPartType != null) {
						wizard.setSelectedXSDType(type);
					}
					else {
						wizard.setSelectedXSDType(type);
					}
					wizard.setPrefixes(realPrefix, currentPrefix, typens);
					boolean isDuplicated = processor.isPrefixExisted(currentPrefix,typens);
					setPageComplete((!currentPrefix.equals("")) && !isDuplicated);
				}		
			}
		}	
	}

	/**
	 * Next is allowed only with a chosen type whose QName has a namespace or a non-empty prefix; a
	 * no-namespace type with an empty prefix stays on this page.
	 */
	public boolean canFlipToNextPage() {
		if ( noTypeButton.getSelection()) {
			return false;
		}
		
		if ( selectedType == null) {
			return false;
		}

		String namespace = selectedType.getTypeQName().getNamespaceURI();		
		String prefix = selectedType.getTypeQName().getPrefix();
		if (namespace == null || namespace.equals("")){
			if (prefix.equals("")){
				return false;
			}
		}		
		return true;
	}

	/**
	 * Null when no type is chosen.
	 */
	public EventPartInfoObject getSelectedType() {
		return selectedType;
	}

	/**
	 * The new part affects completion from the next selection change on.
	 */
	public void setEditEventPart(EventPartType editEventPart) {
		this.selectedEventPartType = editEventPart;
	}

	/**
	 * Wraps one selectable component with the path of its file; getType and getTypeQName share one
	 * cached QName, so whichever runs first decides what both return afterwards.
	 */
	public class EventPartInfoObject {
		XSDNamedComponent definition;

		String type;

		String xsdFile;
		
		QName qname;
		
		/**
		 * False for elements read from WSDL files; getType then uses the element's own name rather
		 * than its type's.
		 */
		boolean isXSD = true;

		/**
		 * file is null for built-in and catalog components.
		 */
		public EventPartInfoObject(String file, XSDNamedComponent definition) {
			this.definition = definition;
			this.xsdFile = file;
		}
		
		public void setType(QName type) {
			this.qname = type;
		}
		
		/**
		 * For an element this is its type definition, which may be anonymous; otherwise the
		 * component itself cast to a type.
		 */
		public XSDTypeDefinition getTypeDefinition(){
			return (definition instanceof XSDElementDeclaration) ? ((XSDElementDeclaration)definition).getTypeDefinition() :
																   (XSDTypeDefinition)definition;
		}
		
		
		public XSDNamedComponent getXSDObject() {
			return definition;
		}
		
		/**
		 * Resolves the name of the component's type, falls back to the element name for an
		 * anonymous type, places it in the namespace and applies the processor prefix; null when
		 * neither has a name.
		 */
		public QName getType() {
			if(qname != null) {
				return qname;
			}
		
			XSDTypeDefinition typeDefinition = null;
			if (definition instanceof XSDElementDeclaration) 
			{
				// WSDL elements are named by the element itself, in its target namespace.
				if(!isXSD){
					qname = QNameUtil.createQName(((XSDElementDeclaration)definition).getQName());
					String targetnamespace = definition.getTargetNamespace();
					if( targetnamespace != null ){
						qname = new QName(targetnamespace, qname.getLocalPart(), qname.getPrefix());
						qname = processor.setPrefixOfQName(qname,definition.getTargetNamespace());
					}
					return qname;
				}
				typeDefinition =  ((XSDElementDeclaration)definition).getTypeDefinition();
			}
			else
				typeDefinition = (XSDTypeDefinition)definition;
			
			String ns = typeDefinition.getTargetNamespace();
			String name = typeDefinition.getQName();
			
			// Anonymous element type: the element's name and namespace stand in.
			if(name == null && definition instanceof XSDElementDeclaration){
				name = ((XSDElementDeclaration)definition).getQName();
				ns = definition.getTargetNamespace();
			}
			
			if ( name != null )
			{
				qname = QNameUtil.createQName(name);
				if ( ns != null )
				{
					qname = new QName(ns, qname.getLocalPart(), qname.getPrefix());
				}
			}
			if ( qname != null )
			{
				if (ns != null )
				{
					qname = processor.setPrefixOfQName(qname,ns);
				}	
				return qname;
			}	
			return null;
		}
		
		/**
		 * Unlike getType, always uses the component's own qualified name and target namespace,
		 * even for an element.
		 */
		public QName getTypeQName()
		{
			if ( qname != null )
			{			
				return qname;
			}
			String namespace = definition.getTargetNamespace();
			qname = QNameUtil.createQName(definition.getQName());
			qname = new QName(namespace, qname.getLocalPart(), qname.getPrefix());
			qname = processor.setPrefixOfQName(qname,namespace);
			return qname;
		}
		
		/**
		 * For an element, builds rootPrefix:rootLocal/elementName from the event's root element,
		 * e.g. root ev:Event and element tns:order give ev:Event/tns:order; null for types or
		 * other event kinds.
		 */
		public String getPath() {
			if (definition instanceof XSDElementDeclaration) {
				XSDElementDeclaration element = (XSDElementDeclaration) definition;
				String localName = element.getQName();
				if (model instanceof InboundEventType) {
				
					QName rootElement = (QName) ((InboundEventType) model)
							.getRootElement();
					return rootElement.getPrefix() + ":"
							+ rootElement.getLocalPart() + "/" + localName;
				}
				else if (model instanceof OutboundEventType) {
					QName rootElement = (QName) ((OutboundEventType) model)
							.getRootElement();
					return rootElement.getPrefix() + ":"
							+ rootElement.getLocalPart() + "/" + localName;
				}
			}
			return null;

		}

		public String getXsdFilePath() {
			return xsdFile;
		}
		
		public void setIsXSD(boolean isXSD){
			this.isXSD = isXSD;
		}

	}

	/**
	 * Serves the tree as project, folders, .xsd and .wsdl files, then the global components of
	 * each file.
	 */
	class DialogContentLabelProvider implements ITreeContentProvider,
			ILabelProvider {
		public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$

		/**
		 * Picks an image key by item kind and component kind; other items give a null key.
		 */
		public Image getImage(Object element) {
			String key = null;

			if (element instanceof IProject) {
				key = "eventproject";
			}
			else if (element instanceof IFolder) {
				key = "event_container";
			}
			else if (element instanceof File) {
				key = "XsdSchemaFile";
			}
			else if (element instanceof EventPartInfoObject) {
				XSDNamedComponent definition = ((EventPartInfoObject)element).getXSDObject();
				if (definition instanceof XSDElementDeclaration)
					key = "XsdElement";
				else if (definition instanceof XSDComplexTypeDefinition)
					key = "XsdComplexType";
				else if (definition instanceof XSDSimpleTypeDefinition)
					key = "XsdSimpleType";
			}

			return EditorPlugin.getDefault().getImage(key);

		}

		/**
		 * An element shows as prefix:name followed by its named type in brackets, e.g. ns1:order
		 * [xsd:string]; anonymous types add nothing. Type definitions show as prefix:name.
		 */
		public String getText(Object element) {

			String label = "";
			if (element instanceof IProject) {
				label = ((IProject) element).getName();
			}
			else if (element instanceof File) {
				label = ((File) element).getName();
			}
			else if (element instanceof IFolder) {
				label = ((IFolder) element).getName();
			}
			else if (element instanceof EventPartInfoObject) {
				XSDNamedComponent definition = ((EventPartInfoObject)element).getXSDObject();
				if (definition instanceof XSDElementDeclaration) {
					String name = ((XSDElementDeclaration) definition).getQName();
					String ns = ((XSDElementDeclaration) definition).getTargetNamespace();
					QName qname = QNameUtil.createQName(name);
					if ( ns != null )
						qname = processor.setPrefixOfQName(qname,ns);
					String o = (qname.getPrefix() != null && !qname.getPrefix().equals("")) ? qname.getPrefix() + ":" + qname.getLocalPart():qname.getLocalPart();
					label = o;
					XSDTypeDefinition type = ((XSDElementDeclaration) definition)
							.getTypeDefinition();
					if (type != null && type.getQName() != null) {
						name = type.getQName();
						ns   = type.getTargetNamespace();
						qname = QNameUtil.createQName(name);
						if ( ns != null )
						{
							qname = processor.setPrefixOfQName(qname,ns);
						}	
						o = (qname.getPrefix() != null && !qname.getPrefix().equals("")) ? qname.getPrefix() + ":" + qname.getLocalPart():qname.getLocalPart();
						label += " [" + o + "]";
					}
				}
				else if (definition instanceof XSDTypeDefinition) {
					QName qname = QNameUtil.createQName(((XSDTypeDefinition) definition).getQName());
					String ns	= ((XSDTypeDefinition) definition).getTargetNamespace();
					
					qname = processor.setPrefixOfQName(qname,ns);
					String o = (qname.getPrefix() != null && !qname.getPrefix().equals("")) ? qname.getPrefix() + ":" + qname.getLocalPart():qname.getLocalPart();
					label = o;
				}
			}
			return label != null ? label : "";
		}

		/**
		 * Returns sub-folders before files; a folder is kept only if its subtree has a schema
		 * file, so each call scans the whole subtree. A failing members() yields an empty list.
		 * Also records selectedSchemaFile.
		 */
		private List getSchemaFiles(IContainer container) {
			List members = new ArrayList();
			List files = new ArrayList();
			IResource[] resources = null;
			try {
				resources = container.members();
			}
			catch (CoreException e) {
				return members;
			}
			for (int i = 0; i < resources.length; i++) {
				if ((resources[i] instanceof File) 
				    && ("xsd".equals(((File) resources[i]).getFileExtension()) 
				    || "wsdl".equals(((File) resources[i]).getFileExtension()))) {
					files.add(resources[i]);
					if(resources[i].getFullPath().equals(selectedFilePath)){
						selectedSchemaFile = (File)resources[i];

					}
				}
				else if ((resources[i] instanceof IFolder)) {
					if (!getSchemaFiles((IFolder) resources[i]).isEmpty())
						members.add(resources[i]);
				}
			}
			members.addAll(files);
			return members;
		}

		/**
		 * Loads the file through the model's resource set; WSDL files give their inline schemas,
		 * XSD files their root schema. Collects global non-abstract elements and, for XSD only,
		 * type definitions, then marks the first entry named like the initial component.
		 */
		private List getXSDNamedComponents(File file) {
			boolean selected = false;
			int i =0;
			if(selectedFilePath != null)
				selected = file.getFullPath().equals(selectedFilePath);
			boolean isXSD = true;
			List xsdNamedComponents = new ArrayList();
			URI resolvedURI = URIAdapterUtil.encodePlatformResourceURI(file
					.getFullPath().toString());
			XSDSchema xsdSchema = null;
			Resource resource = model.eResource().getResourceSet()
					.getResource(resolvedURI, true);
			List schemas = new ArrayList();
			
			if("wsdl".equals(file.getFileExtension())){
				isXSD = false;
				EObject root = !resource.getContents().isEmpty()? (EObject) resource.getContents()
					.get(0):null;
				if(root!=null&&root instanceof Definition){
					Definition definition = (Definition)root;
					Types types = definition.getETypes();
					if(types != null && types.getSchemas()!=null)
						schemas.addAll(definition.getETypes().getSchemas());
				}
			}
			else{
				schemas.add((XSDSchema) resource.getContents()
					.get(0));
			}
			
			for(Iterator it = schemas.iterator(); it.hasNext();){
				xsdSchema = (XSDSchema) it.next();
				List elements = xsdSchema.getElementDeclarations();
				for (Iterator it1 = elements.iterator(); it1.hasNext();) {
					XSDElementDeclaration definition = (XSDElementDeclaration) it1
							.next();
					// Comparing the owning schema drops components brought in by include or
					// import.
					if (definition.isGlobal()&& definition.getSchema().equals(xsdSchema)) {
							if(!definition.isAbstract()){
								EventPartInfoObject eventObject = new EventPartInfoObject( file
										.getFullPath().toString(), definition);
								eventObject.setIsXSD(isXSD);
								xsdNamedComponents.add(eventObject);
						}
					}
				}
				if(isXSD){
					List types = xsdSchema.getTypeDefinitions();
					for (Iterator it2 = types.iterator(); it2.hasNext();) {
						XSDTypeDefinition type = (XSDTypeDefinition) it2.next();
						if (type.getSchema().equals(xsdSchema)) {
							xsdNamedComponents.add(new EventPartInfoObject( file
									.getFullPath().toString(), type));
						}
					}
				}

			}
			// preselect the entry matching the initially selected type
			for(Iterator itr = xsdNamedComponents.iterator();itr.hasNext();){
				EventPartInfoObject xsdComponent = (EventPartInfoObject)itr.next();
				XSDNamedComponent xsdObject = xsdComponent.getXSDObject();
				// Only the first match counts; since elements precede types, an element and type
				// sharing a name resolve to the element.
				if(selected && i==0){
					if(xsdObject.getQName().equals(selectedXSDType.getQName())){
						selectedType = xsdComponent;
						i++;
						selected = false;
					}
				}
			}
			
			return xsdNamedComponents;
		}
		
		/**
		 * Returns the first entry whose type definition equals the given object, or null.
		 */
		private EventPartInfoObject getEventPartInfoObject(List eventObject,Object type){
			Iterator it = eventObject.iterator();
			while(it.hasNext()){
				EventPartInfoObject obj = (EventPartInfoObject)it.next();
				if(obj.getTypeDefinition().equals(type)){
					return obj;
				}
					
			}
			return null;
		}

		/**
		 * Files are expanded into component entries, so a schema is parsed only when its node is
		 * expanded.
		 */
		public Object[] getChildren(Object parentElement) {
			List children = new ArrayList();
			if (parentElement instanceof IProject) {
				children.addAll(getSchemaFiles((IProject) parentElement));
				
			}
			else if (parentElement instanceof IFolder) {
				for( Object child : getSchemaFiles((IFolder) parentElement) )
				{
					children.add(child);
				}
				
			}
			else if (parentElement instanceof File) {
				children.addAll(getXSDNamedComponents((File) parentElement));
				
			}

			return children.toArray();
		}

		/**
		 * Component entries are EventPartInfoObject, so they reach the final null.
		 */
		public Object getParent(Object element) {
			if (element instanceof IProject) {
				return null;
			}
			if (element instanceof IFolder) {
				return ((IFolder) element).getParent();
			}
			if (element instanceof File) {
				return ((File) element).getParent();
			}
			if (element instanceof XSDNamedComponent) {
				return URIAdapterUtil.toFile(((XSDNamedComponent) element)
						.eResource().getURI());
			}
			return null;
		}

		/**
		 * Every file reports children without being loaded; projects and folders are listed to
		 * decide.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof IProject || element instanceof IFolder) {
				if (getChildren(element).length > 0)
					return true;
			}
			else if (element instanceof IFile) {
				return true;
			}
			return false;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/**
		 * Returns the project followed by its open referenced projects that ProjectUtils accepts,
		 * excluding itself; on CoreException it logs and returns the project alone.
		 */
		public Object[] getElements(Object inputElement) {
			List children = new ArrayList();
			if ( inputElement instanceof List && !((List) inputElement).isEmpty() )
			{
				IProject project = (IProject)((List) inputElement).get(0);
				children.add(project);
				try {
					IProject [] refprojects = project.getReferencedProjects();
					for( int i = 0; i < refprojects.length; i++ )
					{	
						if( refprojects[i].isOpen() && ProjectUtils.isValidReference(project, refprojects[i]))
						{
							if( !refprojects[i].equals (project) )
							{
								children.add(refprojects[i]);
							}	
						}
					}
				} catch (CoreException e) {
					EditorPlugin.getDefault().getLog().log(e.getStatus());
				}

			}
			
			return children.toArray();
		}
	}

}
