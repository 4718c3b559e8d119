package com.ibm.wbimonitor.xml.editor.sync;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;

import org.eclipse.emf.ecore.EObject;

public class MadComparator extends Comparator {
	
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	
	public MadComparator(EObject sourceRoot, EObject targetRoot) {
		
		super(sourceRoot, targetRoot);
	}
	
	
	/**
	 * Override getId in order to deal with "CorrelationSets" that uses an "id" property in order to uniquely
	 * identify the correlation set, and "CorrelationValuePath" that uses the path in order to uniquely
	 * identify it.
	 */
	@Override
	protected Object getId(EObject o) {
		
		String id = "";
		String name = "";
		
		// Assumes an "id" feature holds a String; a null value is treated as empty.
		if (o.eClass().getEStructuralFeature("id") != null) {
			
			id = (String) o.eGet(o.eClass().getEStructuralFeature("id"));
			id = (id == null ? "" : id);
		
		}
		
		if (id.equals("")) {
			if (o instanceof NamedElement) {
				
				name = ((NamedElement) o).getName();
				name = (name == null ? "" : name);
			
			} else if (o instanceof SchemaImport) {
				
				if (((SchemaImport) o).getLocation() != null && !((SchemaImport) o).getLocation().equals("")) {
					
					id = ((SchemaImport) o).getLocation();
				
				} else if (((SchemaImport) o).getNamespace() != null && !((SchemaImport) o).getNamespace().equals("")) {
					
					id = ((SchemaImport) o).getNamespace();
				
				} else {
					
					// Null makes compare skip a schema import that has neither a location nor a
					// namespace.
					return null;
				}
				
			} else if (o instanceof CorrelationValuePath) {
				
				/* Here we'll use as an id the concatenation of the name of the correlator
				 * which is its container, path and property
				 */
				
				String path = ((CorrelationValuePath) o).getPath();
				path = (path == null ? "" : path);
				
				String property = QNameUtil.getShortForm(((CorrelationValuePath) o).getProperty());
				property = (property == null ? "" : property);
				
				// Assumes the container of a CorrelationValuePath is a Correlator.
				String correlatorName = ((Correlator) o.eContainer()).getName();
				correlatorName = (correlatorName == null ? "" : correlatorName);
				
				// For example correlator "C", path "/a" and property "x" give "C/ax".
				id = correlatorName + path + property;
			
			} 
			
		}
		
		// Unlike the base class this never falls back to the object itself, so objects with no id
		// and no name get "" and are not indexed.
		return id + name;
	
	}
}
