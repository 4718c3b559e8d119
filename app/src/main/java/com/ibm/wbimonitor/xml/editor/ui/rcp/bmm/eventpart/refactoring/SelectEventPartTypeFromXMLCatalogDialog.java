/*
 * Shows a modal tree of the workbench XML catalog, rooted at the user and system catalogs, so the
 * user can pick an XSD element declaration or type definition. The constructor finds the two
 * catalogs. The inner provider gives both content and labels: catalogs expand to their .xsd
 * entries, sorted by key, followed by their chained catalogs, and each entry expands to components
 * of its schema, which is loaded through the model's resource set. Call setSelectedType and
 * setProcessor before the dialog area is built, because the preselected type's resource URI is
 * matched against entries as the tree expands, and the processor sets prefixes in XSD labels.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wst.xml.core.internal.XMLCorePlugin;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalog;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalogElement;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalogEntry;
import org.eclipse.wst.xml.core.internal.catalog.provisional.INextCatalog;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class SelectEventPartTypeFromXMLCatalogDialog extends TitleAreaDialog {
	
	public static final String COPYRIGHT = "Copyright Acme Software 2007, 2013."; 
	
	private Tree tree;
	private TreeViewer treeViewer;
	/**
	 * Set by initCatalog from the chained catalog whose id is system_catalog, and stays null if
	 * there is none.
	 */
	private ICatalog systemCatalog;  
	/**
	 * Set by initCatalog from the chained catalog whose id is user_catalog, and stays null if
	 * there is none.
	 */
	private ICatalog userCatalog;  
	/**
	 * Only its resource set is used here, to load the schema files the entries point at.
	 */
	private EObject model;
	/**
	 * Starts as the value given to setSelectedType, then is replaced by tree selection or
	 * double-click; null means no component is chosen.
	 */
	private XSDNamedComponent selectedType = null;
	private String selectedTypeText = "";
	private EventPartPrefixRefactoringProcessor processor;
	/**
	 * Resource URI of the preselected type, compared with entry URIs while the tree expands so
	 * that selectedCatalogEntry can be found.
	 */
	private URI selectedTypeURI;
	/**
	 * Entry whose schema holds the preselected type; it is set only as a side effect of
	 * getChildrenHelper and getXMLSchemaTypeDefinitions.
	 */
	private ICatalogEntry selectedCatalogEntry;
	/**
	 * When true, entries list only element declarations and leave out type definitions.
	 */
	private boolean showElementOnly = false;
	
	public SelectEventPartTypeFromXMLCatalogDialog(Shell parentShell, EObject aModel) {
		super(parentShell);
		if(EditorPlugin.isRIGHTTOLEFT()) {
			setShellStyle(getShellStyle() | SWT.RIGHT_TO_LEFT);
		}
		model = aModel;
		// Done in the constructor so both catalog fields are ready before createDialogArea builds
		// the provider that reads them.
		initCatalog();
	}
	
	public void setShowElementOnly(boolean aBoolean) {
		showElementOnly = aBoolean;
	}
	
	/**
	 * Looks only at the default catalog's direct chained catalogs; if an id appears more than
	 * once, the last match is kept.
	 */
	private void initCatalog() {
	    ICatalog defaultCatalog = XMLCorePlugin.getDefault().getDefaultXMLCatalog();
	    INextCatalog[] nextCatalogs = defaultCatalog.getNextCatalogs();
	    for (int i = 0; i < nextCatalogs.length; i++) {
	      ICatalog catalog = nextCatalogs[i].getReferencedCatalog();
	      if (catalog != null) {
	        if ("system_catalog".equals(catalog.getId())) {
	          systemCatalog = catalog;
	        } else if ("user_catalog".equals(catalog.getId())) {
	          userCatalog = catalog;
	        }
	      }
	    }
	}
	
	protected Control createDialogArea(Composite parent) {
		int rtl = SWT.NONE;
		if(EditorPlugin.isRIGHTTOLEFT()) {
			rtl = SWT.RIGHT_TO_LEFT;
		}
		// Right-to-left orientation is set on the shell style in the constructor; the shell exists here.
		setShellStyle(getShellStyle() | rtl);
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard"));
		
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 15;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		tree = new Tree(container, SWT.BORDER);
		GridData gd_tree = new GridData(GridData.FILL_BOTH);
		gd_tree.horizontalSpan = 3;
		gd_tree.heightHint = 300;
		gd_tree.horizontalIndent = 10;
		tree.setLayoutData(gd_tree);
        // Separate provider instances serve content and labels, but both read the same outer
        // fields.
        treeViewer = new TreeViewer(tree);
        treeViewer.setContentProvider(new DialogContentLabelProvider());
        treeViewer.setLabelProvider(new DialogContentLabelProvider());
        // The input value is never read, because getElements returns the two catalog roots
        // whatever it is given.
        treeViewer.setInput("dummy");
        
        // Level 2 shows each catalog's entries, and computing them runs getChildrenHelper, which
        // may set selectedCatalogEntry for the preselected type.
        treeViewer.expandToLevel(2);
        
        // When that entry was found, expanding it one level creates items for its schema
        // components so the preselected type can be selected. The listener is added afterwards, so
        // this selection does not fire it, and selectedTypeText stays empty until the selection
        // changes.
        if (selectedCatalogEntry!=null) {
        	treeViewer.expandToLevel(selectedCatalogEntry, 1);
        	treeViewer.setSelection(new StructuredSelection(selectedType));
        }
        
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener(){
        	public void selectionChanged(SelectionChangedEvent event) {
        		ISelection selection = treeViewer.getSelection();
        		Object item = ((IStructuredSelection)selection).getFirstElement();
        		// Only XSD components count as a result; selecting a catalog or an entry clears
        		// the choice and disables OK.
        		if(item!=null && item instanceof XSDNamedComponent) {
        			selectedType = (XSDNamedComponent) item;
        			TreeItem[] items = tree.getSelection();
        			// The text comes from the SWT item, so it is the prefixed label made by
        			// getText; the tree has no SWT.MULTI style, so only the first item is read.
        			selectedTypeText = items[0].getText();
        		}
        		else {
        			selectedType = null;
        			selectedTypeText = "";
        		}
        		getButton(Dialog.OK).setEnabled(selectedType!=null);
        	}
        });
        
        // A double-click on an XSD component confirms it at once; a double-click on a catalog or
        // an entry does nothing here.
        tree.addMouseListener(new MouseAdapter() {
        	public void mouseDoubleClick(MouseEvent e) {
        		Object element = ((StructuredSelection)treeViewer.getSelection()).getFirstElement();
        		if (element != null && element instanceof XSDNamedComponent){
        			selectedType = (XSDNamedComponent)element;
        			okPressed();
        		}
        	}
        });
        
		return container;
	}
	
	public String getSelectedTypeText() {
		return selectedTypeText;
	}
	
	public XSDNamedComponent getSelectedType(){
		return selectedType;
	}
	
	/**
	 * The component must belong to a resource, because its resource URI is read at once.
	 */
	public void setSelectedType(XSDNamedComponent anXSDobj){
		selectedType = anXSDobj;
		selectedTypeURI = selectedType.eResource().getURI();
	}
	
	public void setProcessor(EventPartPrefixRefactoringProcessor aProcessor) {
		processor = aProcessor;
	}
	
	/**
	 * One class is used as both content and label provider. Children are computed each time the
	 * viewer asks, and getParent always returns null.
	 */
	class DialogContentLabelProvider implements ITreeContentProvider, ILabelProvider {

		protected Object[] roots;

	    public DialogContentLabelProvider() {
	      // The user catalog is shown first; a slot stays null if initCatalog found no catalog
	      // with that id.
	      roots = new ICatalog[2];
	      roots[0] = userCatalog;
	      roots[1] = systemCatalog;
	    }
	    
		public Object[] getElements(Object element) {
			return roots;
		}

		/**
		 * Catalogs and chained catalogs expand to entries, entries expand to schema components,
		 * and anything else has no children.
		 */
		public Object[] getChildren(Object element) {
			Object[] children = new Object[0];
		    if (element instanceof ICatalog) {
		    	children = getChildrenHelper((ICatalog) element);
		    } else if (element instanceof INextCatalog) {
		    	children = getChildrenHelper(((INextCatalog) element).getReferencedCatalog());
		    } else if (element instanceof ICatalogEntry){
		    	children = getXMLSchemaTypeDefinitions((ICatalogEntry) element);
		    }
		    return children;
		}
		
		/**
		 * Loads the entry's schema and returns its non-abstract element declarations and, unless
		 * showElementOnly is set, its type definitions. Only components whose resource URI equals
		 * the entry's URI are kept, so components from other resources are left out.
		 */
		private Object[] getXMLSchemaTypeDefinitions(ICatalogEntry element) {
			List result = new ArrayList();
		    
			String uriString = element.getURI();
			URI uri = URI.createURI(uriString);
			
			// Entries with http: URIs are never loaded and show no children.
			if (uriString.startsWith("http:"))
				return result.toArray();
		    
			// A file that does not exist gives an empty list.
			if (URIAdapterUtil.exists(uri)){
				
				// The first root object of the resource must be an XSDSchema; a resource already
				// in the set is reused rather than loaded again.
				XSDSchema schema = (XSDSchema)model.eResource().getResourceSet().getResource(uri, true).getContents().get(0);
				
				List elements = schema.getElementDeclarations(); 
				List types = schema.getTypeDefinitions();
				
				if (uri.equals(selectedTypeURI))
					selectedCatalogEntry = element;
				
				//Make targetNamespace consistent to resolved catalog entries
				if (element.getEntryType() == 4){
					// For entries of type 4, the catalog key is written as the target namespace of
					// every top-level element and type. This changes the in-memory schema that the
					// model's resource set holds.
					String targetNamespaceFromCatalog = element.getKey();
					Iterator iterator = elements.iterator();
					while (iterator.hasNext()) {
						XSDElementDeclaration decl = (XSDElementDeclaration)iterator.next();
						if (!targetNamespaceFromCatalog.equals(decl.getTargetNamespace())){
							decl.setTargetNamespace(targetNamespaceFromCatalog);
						}
					}
					iterator = types.iterator();
					while (iterator.hasNext()) {
						XSDTypeDefinition decl = (XSDTypeDefinition)iterator.next();
						if (!targetNamespaceFromCatalog.equals(decl.getTargetNamespace())){
							decl.setTargetNamespace(targetNamespaceFromCatalog);
						}
					}
				}
				
				Iterator iterator = elements.iterator();
				while (iterator.hasNext()) {
					XSDElementDeclaration elem = (XSDElementDeclaration)iterator.next();
					if (!elem.isAbstract() && uri.equals(elem.eResource().getURI()))
					  result.add(elem);
				}
				
				if (!showElementOnly){
					iterator = types.iterator();
					while (iterator.hasNext()) {
						XSDTypeDefinition type = (XSDTypeDefinition)iterator.next();
						if (uri.equals(type.eResource().getURI()))
							result.add(type);
					}
				}
				
			}
			return result.toArray();
		}
		
		  /**
		   * Keeps only entries whose URI ends in .xsd, drops null URIs, and returns those entries
		   * sorted by key, then the catalog's chained catalogs in their own order.
		   */
		  protected Object[] getChildrenHelper(ICatalog catalog) {
			  ICatalogEntry[] elements = catalog.getCatalogEntries();
			  List result = new ArrayList();
			  for (ICatalogEntry element : elements) {
				  String uri = element.getURI();
				  if (uri != null) {
					  if (uri.endsWith(".xsd")) {//$NON-NLS-1$
						  result.add(element);
						  // Compares the raw entry URI with the text of the resource URI, so only
						  // an exact textual match marks the entry.
						  if (selectedTypeURI !=null && uri.equals(selectedTypeURI.toString())) 
							  selectedCatalogEntry = element;
					  }
				  }
			  }
			  
			  ICatalogEntry[] catalogEntries = new ICatalogEntry[result.size()];
			  result.toArray(catalogEntries); 
			  
			  // sort the catalog entries so that they display alphabetically
			  if (catalogEntries.length > 0 ) {
				  Arrays.sort(catalogEntries, new Comparator() {
					  public int compare(Object one, Object two) {
						  int result = 0;
						  if (one instanceof ICatalogEntry && two instanceof ICatalogEntry) {
							  ICatalogEntry catalogEntryOne = (ICatalogEntry) one;
							  ICatalogEntry catalogEntryTwo = (ICatalogEntry) two;
							  // A locale-aware Collator is used instead of String.compareTo: for
							  // keys "alpha" and "Beta", compareTo puts Beta first because 'B' <
							  // 'a', while the Collator usually gives alpha, Beta.
							  result = Collator.getInstance().compare(catalogEntryOne.getKey(), catalogEntryTwo.getKey());
						  }
						  return result;
					  }
				  });
			  }
			  
			  // append any next catalogs to the list of catalog entries
			  Vector catalogElements = new Vector();
			  catalogElements.addAll(Arrays.asList(catalogEntries));
			  catalogElements.addAll(Arrays.asList(catalog.getNextCatalogs()));
			  
			  // Typed as ICatalogElement so that entries and chained catalogs can share one array.
			  return (ICatalogElement[]) catalogElements.toArray(new ICatalogElement[catalogElements.size()]);
		  }
		
		/**
		 * Catalog nodes and entries always show an expander even if they turn out empty, so no
		 * schema is loaded until its node is opened.
		 */
		public boolean hasChildren(Object element) {
			return isRoot(element);
		}
		
		public boolean isRoot(Object element) {
			if (element instanceof ICatalog || element instanceof INextCatalog || element instanceof ICatalogEntry) {
				return true;
			}
			return false;
		}

		public Image getImage(Object element) {
			// Fallback key for any element that no branch below matches.
			String imageKey = "monitoring_context";
			
			if (element instanceof ICatalog){
				imageKey = "xml_catalog";
			} else if (element instanceof ICatalogEntry) {
				imageKey = "XsdSchemaFile";
			} else if (element instanceof XSDElementDeclaration){
				imageKey = "XsdElement";
			} else if (element instanceof XSDComplexTypeDefinition){
				imageKey = "XsdComplexType";
			} else if (element instanceof XSDSimpleTypeDefinition){
				imageKey = "XsdSimpleType";
			}
			return EditorPlugin.getDefault().getImage(imageKey);
		}

		/**
		 * Root catalogs get message labels and entries show their key. Element declarations show
		 * their prefixed short name, plus the short name of a named type in brackets, so short
		 * forms S and T give "S [T]". Type definitions show their prefixed short name. Other
		 * catalogs get an empty label.
		 */
		public String getText(Object element) {
			String text = "";
			if (element.equals(userCatalog)){
		    	  return Messages.getString("XMLCatalog.UserCatalog");
		    } else if (element.equals(systemCatalog)){
		    	  return Messages.getString("XMLCatalog.SystemCatalog");
		    } else if (element instanceof ICatalogEntry){
		    	ICatalogEntry entry = (ICatalogEntry)element;		
				text = entry.getKey();
			} else if (element instanceof XSDElementDeclaration) {
				String qname = ((XSDElementDeclaration)element).getQName();
				String ns = ((XSDElementDeclaration)element).getTargetNamespace();
				QName qName = QNameUtil.createQName(qname);
				if (ns != null) {
					qName = processor.setPrefixOfQName(qName, ns);
				}
				text = QNameUtil.getShortForm(qName);
				XSDTypeDefinition type = ((XSDElementDeclaration)element).getTypeDefinition();
				// Only a type with a QName adds the bracketed suffix.
				if (type != null && type.getQName() != null){
					String typeQName = type.getQName();
					String typeNS = type.getTargetNamespace();
					QName typeQNameObj = QNameUtil.createQName(typeQName);
					if (typeNS != null) {
						typeQNameObj = processor.setPrefixOfQName(typeQNameObj, typeNS);
					}
					text = text + " [" + QNameUtil.getShortForm(typeQNameObj) + "]";
				}
			} else if (element instanceof XSDTypeDefinition) {
				String qname = ((XSDTypeDefinition)element).getQName();
				QName qName = QNameUtil.createQName(qname);
				String ns =((XSDTypeDefinition)element).getTargetNamespace();
				qName = processor.setPrefixOfQName(qName, ns);
				text = QNameUtil.getShortForm(qName);
			}
			// Falls back to toString only when an entry key or a short form is null.
			return (text!=null ? text : element.toString());
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}
		
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}
	}
}
