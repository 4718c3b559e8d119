/*
 * Feeds a JFace table with the KPIs of one KPI context and gives the text of each cell.
 * addListener keeps an EMF adapter and attaches it to the context and to every KPI. getElements
 * returns the KPIs and attaches the adapter to any KPI that still lacks it, and removeListener
 * detaches it. Cells are read by column index in getColumnText or by localized column label in
 * getValue.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;

import java.util.Iterator;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class McKPIsTableModelAccessor extends NamedElementModelAccessor implements IStructuredContentProvider,ITableLabelProvider{

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	/**
	 * Labels in table order. getValue compares its property with these, so they must equal the
	 * viewer's column properties.
	 */
	private String[] columns = new String[] {Messages.getString("ID_COLUMN"), Messages.getString("NAME_COLUMN"), Messages.getString("TYPE_COLUMN"), Messages.getString("DESC_COLUMN")}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private KPIContextType model;
	private Adapter sectionListener;

	public McKPIsTableModelAccessor(MMEEditingDomain domain, KPIContextType type) {
		super(domain, type);
		this.model = type;
	}

	/**
	 * Stores the adapter for getElements, then registers it on the context and on each KPI present
	 * now.
	 */
	public void addListener(Adapter l){
		sectionListener = l;
		model.eAdapters().add(l);
		for(Iterator iter = model.getKpi().iterator();iter.hasNext();){
			KPIType kpi = (KPIType)iter.next();			
			kpi.eAdapters().add(l);
		}
	}
	public void removeListener(Adapter l){
		model.eAdapters().remove(l);
		for(Iterator iter = model.getKpi().iterator();iter.hasNext();){
			KPIType kpi = (KPIType)iter.next();
			kpi.eAdapters().remove(l);
		}
	}
	/**
	 * Each refresh also attaches the stored adapter to KPIs added later, and the contains check
	 * stops a second registration. addListener must come first so that the adapter is set.
	 */
	public Object[] getElements(Object inputElement) {
		for(Iterator iter = model.getKpi().iterator();iter.hasNext();){
			KPIType kpi = (KPIType)iter.next();
			if(!kpi.eAdapters().contains(sectionListener)){
				kpi.eAdapters().add(sectionListener);
			}
		}
		return model.getKpi().toArray();
	}

	/**
	 * Gives the cell value by localized label. The type column uses QNameUtil's short form here,
	 * while getColumnText shows only the local part.
	 */
	public Object getValue(Object element, String property) {
		if(element instanceof KPIType){
			KPIType type = (KPIType)element;
		
			if (property.equals(columns[0]))
				return type.getId();
			else if (property.equals(columns[1]))
				return type.getDisplayName();
			else if (property.equals(columns[2])){
					return QNameUtil.getShortForm((QName)type.getType());
			}	
			else if (property.equals(columns[3]))
				return type.getDescription();	
		}	
		// Returned for non-KPI elements and for labels that match no column.
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		if(element instanceof KPIType){
			KPIType k = (KPIType)element;
			switch (columnIndex)
		       {
		       case 0:		//ID
		           text = k.getId();
		           break;
		   	case 1:		//Display Name
		   		text = k.getDisplayName();
		           break;
		   	// Type column: shows the local part of the KPI's type QName, for example "decimal" for
		   	// a QName whose local part is "decimal". A null type leaves the cell empty.
		   	case 2:
		   		if(k.getType() != null){
		   			text = ((QName)k.getType()).getLocalPart();
		   		}		   		
		   	break;
	
		   	case 3:{		//Description
		   		text = k.getDescription();
		   		if(text != null){
		   		// Newlines become spaces so each description fits on one row. The platform
		   		// separator is replaced first, then CR LF, then any remaining LF.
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
}
