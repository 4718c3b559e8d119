/*
 * Feeds a JFace table with one kind of named element of a context, chosen by an integer modelType:
 * 2 for counters, 3 for stopwatches and 4 for triggers. Every listing and listener method repeats
 * the same switch, so all of them work on the same list. addListener stores an EMF adapter and
 * attaches it to the context and to that list's elements. getElements attaches the adapter to any
 * element that still lacks it, and removeListener detaches it. The table has three columns (ID,
 * name and description), read by index or by localized label, and modify writes edits back through
 * the inherited set-command helper.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

public class McNamedElementTableModelAccessor extends NamedElementModelAccessor
		implements IStructuredContentProvider,ITableLabelProvider, ICellModifier {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	private ContextType model;
	private Adapter sectionListener;
	/**
	 * Only three labels, so the description is at index 2 here. getValue and modify match
	 * properties against these labels.
	 */
	private String[] columns = new String[] {Messages.getString("ID_COLUMN"), Messages.getString("NAME_COLUMN"), Messages.getString("DESC_COLUMN")}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	/**
	 * Counters and stopwatches are read only from a MonitoringContextType, while triggers are read
	 * from any ContextType.
	 */
	private int modelType = 0;

	public McNamedElementTableModelAccessor(MMEEditingDomain domain,NamedElementType type, int modelType) {
		super(domain,type);
		this.model = (ContextType)type;
		this.modelType = modelType;
	}
	
	public void addListener(Adapter l){
		this.sectionListener = l;
		model.eAdapters().add(l);
		// Starts as an empty list. An unknown modelType, or a counter or stopwatch request on a
		// context that is not a monitoring context, leaves only the context itself registered.
		List events = new ArrayList(5);
		switch(modelType){
		case 2:
			if(model instanceof MonitoringContextType){
				events =((MonitoringContextType)model).getCounter();
			}
			break;
		case 3:
			if(model instanceof MonitoringContextType){
				events = ((MonitoringContextType)model).getStopwatch();
			}
			break;
		case 4:
			events = model.getTrigger();
			break;
		}
		for (Iterator iter = events.iterator(); iter.hasNext();) {
			NamedElementType element = (NamedElementType) iter.next();
			element.eAdapters().add(l);
		}
	}
	public void removeListener(Adapter l){
		model.eAdapters().remove(l);
		// Same fallback as addListener: an unmatched case leaves only the context to detach.
		List list = new ArrayList(5);
		switch(modelType){
		case 2:
			if(model instanceof MonitoringContextType){
				list =((MonitoringContextType)model).getCounter();
			}
			break;
		case 3:
			if(model instanceof MonitoringContextType){
				list = ((MonitoringContextType)model).getStopwatch();
			}
			break;
		case 4:
			list = model.getTrigger();
			break;
		}
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			NamedElementType element = (NamedElementType) iter.next();
			element.eAdapters().remove(l);
		}
	}
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	public void addListener(ILabelProviderListener listener) {
		
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		
	}

	/**
	 * Always false, so no cell editor opens for any column.
	 */
	public boolean canModify(Object element, String property) {
		return false;
	}

	public Object getValue(Object element, String property) {
		if(element instanceof NamedElementType){
			NamedElementType type = (NamedElementType)element;
		
			if (property.equals(columns[0]))
				return type.getId();
			else if (property.equals(columns[1]))
				return type.getDisplayName();
			else if (property.equals(columns[2]))
				return type.getDescription();
				
		}	
		return ""; //$NON-NLS-1$
	}

	/**
	 * Expects the viewer's TableItem with the row element as its data. Anything else is ignored.
	 */
	public void modify(Object element, String property, Object value) {
		if(element instanceof TableItem){
			NamedElementType e = (NamedElementType)((TableItem)element).getData();
			if (property.equals(columns[0]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), e, value);
			else if (property.equals(columns[1]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), e, value);
			else if (property.equals(columns[2]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), e, value);
		}
		
	}
	public Object[] getElements(Object inputElement) {
		// Unlike the listener methods, this starts at null. An unmatched modelType, or counters or
		// stopwatches on a non-monitoring context, therefore returns null rather than an array.
		List events = null;
		switch(modelType){
		case 2:
			if(model instanceof MonitoringContextType){
				events =((MonitoringContextType)model).getCounter();
			}
			break;
		case 3:
			if(model instanceof MonitoringContextType){
				events = ((MonitoringContextType)model).getStopwatch();
			}
			break;
		case 4:
			events = model.getTrigger();
			break;
		}
		if(events != null){
			for (Iterator iter = events.iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				// Attaches the stored adapter to elements added after addListener, and the
				// contains check avoids a second registration. addListener must run first so that
				// the adapter is set.
				if(!element.eAdapters().contains(sectionListener))
					element.eAdapters().add(sectionListener);
			}
		}
		return events == null? null :events.toArray();
		
	}
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		if(element instanceof NamedElementType){
			// Three cases match the three labels. Any other index leaves the cell empty.
			switch (columnIndex)
		       {
		       case 0:		//ID
		           text = ((NamedElementType)element).getId();
		           break;
		   	case 1:		//Display Name
		   		text = ((NamedElementType)element).getDisplayName();
		           break;
		   	case 2:{		//Description
		   		text = ((NamedElementType)element).getDescription();
		   		if(text != null){
		   		// Newlines become spaces. For example, with separator "\r\n", "x\r\ny\nz" turns
		   		// into "x y\nz" here and then "x y z".
		   		text = text.replaceAll(System.getProperty("line.separator"), " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\r\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		}
		   	}
		           break;
		       }		
		}
		// A null from any getter is shown as an empty cell.
		return text==null ? "" : text; //$NON-NLS-1$
	}

}
