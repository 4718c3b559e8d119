/*
 * Supplies the namespace prefix table of the document root: its rows, cell text and cell editing.
 * Rows are the root's prefix-to-URI map entries, with the predefined prefixes listed first.
 * Entries for mm, xs, fn and wbm cannot be edited, and only the URI column can be changed. A URI
 * change replaces the entry with a new one through a compound command, and additions and removals
 * go through commands on the document root's prefix-map reference.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

public class NamespacePrefixModelAccessor extends ModelAccessor 
										  implements IStructuredContentProvider, ITableLabelProvider, ICellModifier {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2013.";
    private DocumentRoot docRoot = null;
	// The column names of the table
	private String [] columns = {	
			Messages.getString("NamespacePrefixSection.prefix"),
			Messages.getString("NamespacePrefixSection.uri")}; 
	private Adapter sectionListener;
	private Map<String, String> namespaces = new HashMap<String, String>();
	
	/**
	 * Both error maps are only cleared here and read in getErrorMessage; this class never fills
	 * them.
	 */
	private HashMap errorMarkerMap = new HashMap();
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();

	public NamespacePrefixModelAccessor(MMEEditingDomain domain){
		super(domain);
		this.docRoot = domain.getDocumentRoot();
	}

    /**
     * Registers the listener on the document root.
     * 
     * @param listener
     *            - The EAdapter listener.
     */
    public void addListener(Adapter listener){
    	// The adapter is stored before the duplicate check, so the last adapter passed in is kept
    	// even when it is already registered.
    	sectionListener = listener;
    	if (!docRoot.eAdapters().contains(listener)) {
    		docRoot.eAdapters().add(listener);
    	}
    }

	public void removeListener(Adapter listener) {
    	if (docRoot.eAdapters().contains(listener)) {
    		docRoot.eAdapters().remove(listener);
    	}
	}

	public Object[] getElements(Object inputElement) {
		EMap prefixMap = docRoot.getXMLNSPrefixMap();
		
		// The array is sized to the map, and each key goes into exactly one slot, so every slot is
		// filled.
		Entry[] map = new Entry[prefixMap.size()];
		
		Object[] keys = prefixMap.keySet().toArray(); 
		// Sorting the keys makes the order of user-defined prefixes alphabetical; for example,
		// keys {z, mm, abc, xs} come out as mm, xs, abc, z.
		Arrays.sort(keys);

		int index=0;
		
		// the predefined namespaces come first
		if (prefixMap.containsKey("mm")){
			// The entry itself is fetched by position, because an EMap's get(int) returns the
			// entry at that index.
			map[index] = (Entry)prefixMap.get(prefixMap.indexOfKey("mm"));
			index++;
		}
		
		if (prefixMap.containsKey("xs")){
			map[index] = (Entry)prefixMap.get(prefixMap.indexOfKey("xs"));
			index++;
		}

		if (prefixMap.containsKey("fn")){
			map[index] = (Entry)prefixMap.get(prefixMap.indexOfKey("fn"));
			index++;
		}

		if (prefixMap.containsKey("wbm")){
			map[index] = (Entry)prefixMap.get(prefixMap.indexOfKey("wbm"));
			index++;
		}
		
		// Appends the remaining prefixes in sorted order, skipping the four already placed.
		for (int i=0; i<keys.length; i++){
			if(!((String)keys[i]).equals("mm") && 
			   !((String)keys[i]).equals("xs") && 
			   !((String)keys[i]).equals("fn") && 
			   !((String)keys[i]).equals("wbm")){
				map[index] = (Entry)prefixMap.get(prefixMap.indexOfKey(keys[i]));
				index++;
			}
		}

		
		return map; 
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
		
	}

	public String getColumnText(Object element, int columnIndex) {
		String retval = "";
		switch (columnIndex) {
			case 0:
				// Column 0 shows the prefix and column 1 the URI; any other column is empty.
				retval = ((Entry)element).getKey().toString();
				break;
			case 1:
				retval = ((Entry)element).getValue().toString();
				break;
			default:
				break;
		}
		if (retval==null)
			retval="";
		
		return retval;
	}

	public void addListener(ILabelProviderListener listener) {

	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}

	public boolean canModify(Object element, String property) {
		// Editing is refused only for the four reserved prefixes, and the check does not depend on
		// the column.
		return !isNotEditable((Entry)element);
	}

	public Object getValue(Object element, String property) {
		if(property.equals(columns[0]))
			return ((Entry)element).getKey(); 
		if(property.equals(columns[1]))
			return ((Entry)element).getValue();
		return "";
	}

	public void modify(Object element, String property, Object value) {
		// The viewer passes the TableItem whose data is the entry. Only URI edits are acted on, so
		// a typed prefix change has no effect.
		if (element instanceof TableItem){
			Entry entry = ((Entry)((TableItem) element).getData());
			if (property.equals(columns[1])) { // uri
				setNamespaceURI(entry, (String)value);
			}
		}
	}
	
	private void setNamespaceURI(Entry entry, String newURI){
		// Leaving the map unchanged when the URI is the same avoids adding an empty command to the
		// stack.
		if(entry.getValue().equals(newURI)) return;
		
		// replace the entry by removing it and adding a new one with the new URI
		CompoundCommand cmd = new CompoundCommand();
		
		entry.getKey();
 
		// A temporary EcoreEMap is used only to build a correctly typed string-to-string entry
		// holding the same prefix and the new URI.
		EMap prefixMap =  new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
		prefixMap.put(entry.getKey(), newURI);
		 
		EReference ref= MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		
		// The old entry is removed before the new one is added, so the map never holds two entries
		// with the same prefix.
		cmd.appendAndExecute(getRemoveCommand(ref, docRoot, entry));
		cmd.appendAndExecute(getAddCommand(ref, docRoot,  prefixMap.get(0)));

		insert(cmd);		
	
	}

	public void removeNamespace(Object element)	{
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), docRoot, element);
	}
	
	/**
	 * Builds a new prefix entry, adds it to the document root with a command, and returns that
	 * same entry object so the caller can select it in the table.
	 */
	public Object addNamespace(String prefix, String uri) {

		EMap prefixMap =  new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), 
				EStringToStringMapEntryImpl.class, new BasicEList());
		
		prefixMap.put(prefix, uri);
		
		createAndExecuteAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), docRoot, prefixMap.get(0));
		
		return prefixMap.get(0);
	
	}
	
	public void initErrorMap(){
		errorMarkerMap.clear();
		errorMarkerMessageMap.clear();
	}
	
	/**
	 * Returns null, not an empty array, when the element has no message.
	 */
	public String[] getErrorMessage(Object element) {
		if(errorMarkerMessageMap!=null && errorMarkerMessageMap.containsKey(element))
			return  errorMarkerMessageMap.get(element);
		return null;
	}
	
	public boolean isNotEditable(Entry entry){
		String prefix = (String)entry.getKey();
		String namespace = (String)entry.getValue();
		// The four reserved prefixes are locked whatever their URI is.
		if (prefix.equals("mm") || prefix.equals("fn") || prefix.equals("wbm") || prefix.equals("xs"))
			return true;
		return false;
	}

}
