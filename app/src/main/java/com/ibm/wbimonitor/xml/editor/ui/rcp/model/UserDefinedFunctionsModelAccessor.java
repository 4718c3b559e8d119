package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.net.URI;
import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * this is the accessor for the UDF viewer.
 * It implements the tree content provider interface to define the content for the udf section.
 * It implements the Label provider interface to provide the labels to display for each item in the udf section.
 * It also implements INamespacePrefixProvider interface to provide the namespace prefixes of the model.
 *
 */
public class UserDefinedFunctionsModelAccessor extends ModelAccessor implements
		ITreeContentProvider, ILabelProvider, INamespacePrefixProvider{
	
	// COPYRIGHT
	// DO NOT DELETE
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	// XMLNS string 
	public static final String XMLNS = new String("xmlns"); //$NON-NLS-1$

	// document Root
	private DocumentRoot iDocRoot = null;
	
	// Map of the namespace and prefixes in the model
	private HashMap<String, String> ixmlnsPrefixMap = new HashMap<String, String>();
	
	/**
	 * Set only by getElements. Until then findImportForNamespace returns null, and so does
	 * getParent.
	 */
	private XPathFunctionsType udfs = null;

	// label provider images
	public static final Image functionGroupImage = EditorPlugin.getDefault().getImage("classObj"); //$NON-NLS-1$
	public static final Image functionImage = EditorPlugin.getDefault().getImage("content_assist_function"); //$NON-NLS-1$
	public static final Image namespaceImage = EditorPlugin.getDefault().getImage("content_assist_functions"); //$NON-NLS-1$	
	public static final Image namespaceErrorImage = EditorPlugin.getDefault().getImage("error_table"); //$NON-NLS-1$

	/**
	 * Constructor - sets up root and the prefix map
	 * @param domain MMEEditingDomain
	 */
	public UserDefinedFunctionsModelAccessor(MMEEditingDomain domain) {
		super(domain);
		iDocRoot = domain.getDocumentRoot();
		// The prefix map is rebuilt here, in getElements and in refresh. Entries added through
		// setPrefix are replaced on the next rebuild.
		populatePrefixMap(iDocRoot.getMonitor());
	}
	
	/**
	 * Returns the children of a parent
	 */
	public Object[] getChildren(Object element) {
		if (element instanceof ImportType) {
			return getSignatures((ImportType) element);
		}
		return new Object[0];
	}
	
	/**
	 * Returns the user defined functions of an import
	 * @param element The import
	 * @return Functions from the MM file
	 */
	protected Object[] getSignatures (ImportType element) {
		// Signatures depend on both the import and the project. A null set gives an empty array.
		Set sigs = UserDefinedFunctionsUtils.getFunctions(element, getProject());
		if (sigs != null) {
			return sigs.toArray();
		}
		return new Object[0];
	}
	
	/**
	 * Given an element in the tree, return the parent
	 */
	public Object getParent(Object element) {
		if (element instanceof XPathFunctionSignature) {
			return findImportForNamespace(((XPathFunctionSignature)element).getNamespace());
		}
		return null;
	}
	
	private ImportType findImportForNamespace(URI aNamespace){
		if (aNamespace != null && udfs != null) {
			// Namespaces are compared as URIs, so every import namespace must be a non-null string
			// that URI.create accepts, or it throws.
			ImportType[] imports = (udfs.getImport().toArray(new ImportType[0]));
			for (ImportType istype : imports) {
				if (aNamespace.compareTo(URI.create(istype.getNamespace())) == 0) {
					return istype;
				}
			}
			
		}
		return null;
	}
	
	/**
	 * Returns true if element has children, false otherwise
	 */
	public boolean hasChildren(Object element) {
		// only namespace groups are allowed to have children in the tree
		if (element instanceof ImportType) {
			// Returns true without computing signatures, so an import with no functions still
			// reports children.
			return true;
		}
		return false;
	}

	/**
	 * Get the top level elements
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement != null && inputElement instanceof MonitorType) {
			// Each new input also resets the document root, which changes the project used by
			// getSignatures, and it rebuilds the prefix map.
			iDocRoot = (DocumentRoot) ((MonitorType)inputElement).eContainer();
			populatePrefixMap((MonitorType)inputElement);

			udfs = getFunctions(inputElement);
			if (udfs != null) {
				return udfs.getImport().toArray(new ImportType[0]);
			}
		}
		return new Object[0];
	}

	protected XPathFunctionsType getFunctions(Object inputElement) {
		return((MonitorType)inputElement).getXpathFunctions();

	}

	/**
	 * Populate the prefix map.
	 */
	private void populatePrefixMap(MonitorType monitor){
		// read the namespace prefixes of the monitor
		ixmlnsPrefixMap = UserDefinedFunctionsUtils.getCurrentNamespacePrefixMap(monitor);				
	}
	
	/**
	 * dispose
	 */
	public void dispose() {}

	/**
	 * inputchanged
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	// various label provider calls
	public Image getImage(Object element) {
		if (element instanceof ImportType) {		 
			return namespaceImage;
		} else if (element instanceof XPathFunctionSignature) {
			return functionImage;
		}
		return null;
	}
	
	public String getText(Object element) {
		if (element instanceof ImportType) {
			ImportType imp = (ImportType)element;
			String prefix = getPrefix(imp.getNamespace());
			// With prefix "p" for namespace "urn:a" the text is "p:urn:a". A null or empty prefix
			// gives just "urn:a".
			return ((prefix == null || prefix.length() == 0) ? "" : prefix + ":") + imp.getNamespace();			 //$NON-NLS-1$ //$NON-NLS-2$
		} else if (element instanceof XPathFunctionSignature) {
			return UserDefinedFunctionsUtils.toString((XPathFunctionSignature)element, findImportForNamespace(((XPathFunctionSignature)element).getNamespace()));
		}
		// Other elements fall back to toString, so a null element throws.
		return element.toString();
	}
	
	/**
	 * Given a namespace, return the prefix.
	 */
	public String getPrefix(String namespace) {
		//check the prefix map
		String ref = null;

		// Returns null when the namespace has no prefix in the map.
		if (ixmlnsPrefixMap != null)
			ref = ixmlnsPrefixMap.get(namespace);

		//return null if nothing was found 
		return ref;
	}

	/**
	 * Sets the prefix for a namespace
	 * @param namespace Namespace to set
	 * @param prefix Prefix to set
	 */
	public void setPrefix(String namespace, String prefix) {
        ixmlnsPrefixMap.put(namespace, prefix);
	}
	
	/**
	 * Get the project for the current MM model
	 * @return The project
	 */
	protected IProject getProject() {
		return UserDefinedFunctionsUtils.getProject(iDocRoot);
	}
	
	public void addListener(Adapter listener) {
		// add listener to top level elements
		if (!iDocRoot.getMonitor().eAdapters().contains(listener)) {
			iDocRoot.getMonitor().eAdapters().add(listener);
		}
		
		if (!iDocRoot.eAdapters().contains(listener)) {
			iDocRoot.eAdapters().add(listener);
		}		
	}
	
	public void removeListener(Adapter listener) {
		if (iDocRoot.getMonitor().eAdapters().contains(listener)) {
			iDocRoot.getMonitor().eAdapters().remove(listener);
		}
		
		if (iDocRoot.eAdapters().contains(listener)) {
			iDocRoot.eAdapters().remove(listener);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider#getNamespacePrefixMap()
	 */
	public HashMap<String, String> getNamespacePrefixMap() {
		// Returns the live map, so changes made by a caller show up in getText and getPrefix.
		return ixmlnsPrefixMap;
	}

	/**
	 * refresh the prefix map
	 */
	public void refresh(){
		populatePrefixMap(iDocRoot.getMonitor());
	}
}
