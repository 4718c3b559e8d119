/*
 * Feeds a JFace table with the metrics of a monitoring context, split by whether each metric is
 * part of the key, and provides cell text and cell edits. The isKey flag set in the constructor
 * filters every pass over getMetric, so addListener, removeListener and getElements all touch the
 * same subset. addListener stores an EMF adapter and attaches it to the context and to the
 * matching metrics, and getElements attaches it to matching metrics that still lack it. modify
 * writes an edited cell back through the inherited set-command helper, matching the column by its
 * localized label.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

public class McMetricsTableModelAccessor extends NamedElementModelAccessor implements IStructuredContentProvider,
		ITableLabelProvider, ICellModifier {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	private String[] columns = new String[] {Messages.getString("ID_COLUMN"), Messages.getString("NAME_COLUMN"), Messages.getString("TYPE_COLUMN"), Messages.getString("DESC_COLUMN")}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * Declared as ContextType but cast to MonitoringContextType wherever metrics are read, so the
	 * constructor's argument must be a monitoring context.
	 */
	private ContextType model;
	private Adapter sectionListener;
	/**
	 * True selects metrics whose isIsPartOfKey is true; false selects the others.
	 */
	private boolean isKey = false;

	public McMetricsTableModelAccessor(MMEEditingDomain domain, NamedElementType type, boolean isKey){
		super(domain, type);
		model =  (ContextType)type;
		this.isKey = isKey;
	}
	/**
	 * Only metrics whose key flag equals isKey receive the adapter, matching the rows getElements
	 * returns.
	 */
	public void addListener(Adapter l){
		sectionListener = l;
		model.eAdapters().add(l);
		for(Iterator iter = ((MonitoringContextType)model).getMetric().iterator();iter.hasNext();){
			MetricType m = (MetricType)iter.next();
			if(isKey == m.isIsPartOfKey()){
				m.eAdapters().add(l);
			}
		}
	}
	public void removeListener(Adapter l){
		model.eAdapters().remove(l);
		for(Iterator iter = ((MonitoringContextType)model).getMetric().iterator();iter.hasNext();){
			MetricType m = (MetricType)iter.next();
			if(isKey == m.isIsPartOfKey()){
				m.eAdapters().remove(l);
			}
		}
	}
	/**
	 * Example: metrics A (key), B (not key) and C (key) with isKey true give rows [A, C], and B
	 * gets no adapter here. The list is built fresh on each call. addListener must run first so
	 * that the stored adapter is set.
	 */
	public Object[] getElements(Object inputElement) {
		List metrics = new ArrayList(5);
		for(Iterator iter = ((MonitoringContextType)model).getMetric().iterator();iter.hasNext();){
			MetricType m = (MetricType)iter.next();
			if(isKey == m.isIsPartOfKey()){
				if(!m.eAdapters().contains(sectionListener)){
					m.eAdapters().add(sectionListener);
				}
				metrics.add(m);
			}
		}
		return metrics.toArray();		
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		if(element instanceof MetricType){
			MetricType m = (MetricType)element;
			switch (columnIndex)
		       {
		       case 0:		//ID
		           text = m.getId();
		           break;
		   	case 1:		//Display Name
		   		text = m.getDisplayName();
		           break;
		   	// Type column: the type QName's local part is used as a message key, so the cell shows
		   	// the localized name of the data type. A null type leaves the cell empty.
		   	case 2:
		   		if(((QName)m.getType() )!= null)
		   			text = Messages.getString(((QName)m.getType()).getLocalPart());
		   	break;
	
		   	case 3:{		//Description
		   		text = m.getDescription();
		   		if(text != null){
		   		// Newlines become spaces. The platform separator (used as a regex) is replaced
		   		// first, then CR LF, then any remaining LF.
		   		text = text.replaceAll(System.getProperty("line.separator"), " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\r\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		}
		   	}
		           break;
		       }		
		}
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

	/**
	 * Always false, so the viewer opens no cell editor for any column.
	 */
	public boolean canModify(Object element, String property) {
		return false;
	}

	public Object getValue(Object element, String property) {
		if(element instanceof MetricType){
			MetricType type = (MetricType)element;
		
			if (property.equals(columns[0]))
				return type.getId();
			else if (property.equals(columns[1]))
				return type.getDisplayName();
			else if (property.equals(columns[2])){
					// Here the type is given in QNameUtil short form, unlike the localized name
					// shown by getColumnText.
					return QNameUtil.getShortForm((QName)type.getType());
			}	
			else if (property.equals(columns[3]))
				return type.getDescription();	
		}	
		return ""; //$NON-NLS-1$
	}

	/**
	 * Expects the TableItem the viewer passes, whose data is the MetricType row. Other element
	 * kinds are ignored.
	 */
	public void modify(Object element, String property, Object value) {
		if(element instanceof TableItem){
			MetricType m = (MetricType)((TableItem)element).getData();
			if (property.equals(columns[0]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), m, value);
			else if (property.equals(columns[1]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), m, value);
			else if (property.equals(columns[2])){
				// The edited text is wrapped as the local part of a QName in the XML Schema
				// datatypes namespace, with the xsd prefix, before it is set as the metric type.
				QName qName = new QName("http://www.w3.org/2001/XMLSchema-datatypes",(String)value,"xsd"); //$NON-NLS-1$ //$NON-NLS-2$
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getBaseMetricType_Type(), m, qName);
			}
			else if (property.equals(columns[3]))
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), m, value);
		}
		
	}
}
