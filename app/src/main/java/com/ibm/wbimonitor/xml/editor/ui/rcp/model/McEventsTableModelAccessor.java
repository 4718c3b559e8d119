/*
 * Supplies a JFace table with either the inbound or the outbound events of one context, and with
 * the text shown in each cell. The constructor fixes the context and a flag that picks one of its
 * two event lists, and every listing and listener method reads that same list. addListener stores
 * an EMF adapter and attaches it to the context and its events. getElements attaches the adapter
 * to any listed event that still lacks it, and removeListener detaches it again. Cells are read by
 * column index in getColumnText or by localized column label in getValue, and editing is turned
 * off.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class McEventsTableModelAccessor extends NamedElementModelAccessor
		implements IStructuredContentProvider,ITableLabelProvider, ICellModifier {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	/**
	 * Localized column labels in table order. getValue matches its property argument against
	 * these, so a viewer must use the same labels as its column properties.
	 */
	private String[] columns = new String[] {Messages.getString("ID_COLUMN"), Messages.getString("NAME_COLUMN"), Messages.getString("TYPE_COLUMN"), Messages.getString("DESC_COLUMN")}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private ContextType model;
	private Adapter sectionListener;
	/**
	 * Set once in the constructor. True lists getOutboundEvent and false lists getInboundEvent,
	 * and getValue casts each row to the matching event type.
	 */
	private boolean isOutbound = false;

	public McEventsTableModelAccessor(MMEEditingDomain domain,NamedElementType type, boolean outbound) {
		super(domain,type);
		this.model = (ContextType)type;
		this.isOutbound = outbound;
	}
	
	/**
	 * Keeps the adapter for getElements, then registers it on the context and on each event
	 * present now, so changes to either reach the listener.
	 */
	public void addListener(Adapter l){
		this.sectionListener = l;
		model.eAdapters().add(l);
		List events;
		if(isOutbound)
			events = model.getOutboundEvent();
		else
			events = model.getInboundEvent();
		for (Iterator iter = events.iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			element.eAdapters().add(l);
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
	 * Always false for every cell, so the viewer opens no cell editor.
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
			else if (property.equals(columns[2])){
				// Example: with isOutbound true, the row is cast to OutboundEventType and its root
				// element QName is turned into its short form by QNameUtil.
				if(isOutbound)
					return QNameUtil.getShortForm((QName)((OutboundEventType)type).getRootElement());
				else{
					return QNameUtil.getShortForm((QName)((InboundEventType)type).getRootElement());
				}
			}	
			else if (property.equals(columns[3]))
				return type.getDescription();	
		}	
		// Reached for rows that are not NamedElementType, or for a property that matches no column
		// label.
		return ""; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		
	}

	/**
	 * Mirrors addListener: it detaches the adapter from the context and from each event now in the
	 * selected list.
	 */
	public void removeListener(Adapter l) {
		model.eAdapters().remove(l);
		List events;
		if(isOutbound)
			events = model.getOutboundEvent();
		else
			events = model.getInboundEvent();
		for (Iterator iter = events.iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			element.eAdapters().remove(l);
		}
	}

	/**
	 * Runs on each viewer refresh and also attaches the stored adapter to events added since
	 * addListener. The contains check keeps an already registered adapter from being added twice.
	 * It expects addListener to have run first so that the adapter is set.
	 */
	public Object[] getElements(Object inputElement) {
		List events;
		if(isOutbound)
			events = model.getOutboundEvent();
		else
			events = model.getInboundEvent();
		for (Iterator iter = events.iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			if(!element.eAdapters().contains(sectionListener))
				element.eAdapters().add(sectionListener);
		}
		// The rows are the events in list order, returned as an array.
		return events.toArray();
		
	}
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Index 2 has no case here, so the type column shows an empty cell in this method, while
	 * getValue does return a type text.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		if(element instanceof NamedElementType){
			NamedElementType l = (NamedElementType)element;
			switch (columnIndex)
		       {
		       case 0:		//ID
		           text = l.getId();
		           break;
		   	case 1:		//Display Name
		   		text = l.getDisplayName();
		           break;
		   	case 3:{		//Description
		   		text = l.getDescription();
		   		if(text != null){
		   		// The platform separator is used as a regex. For example, with separator "\r\n",
		   		// "a\r\nb\nc" becomes "a b\nc" here and "a b c" after the last step, so each
		   		// description stays on one row.
		   		text = text.replaceAll(System.getProperty("line.separator"), " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\r\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		text = text.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
		   		}
		   	}
		           break;
		       }		
		}
		// getId, getDisplayName or getDescription may give null, which is shown as an empty cell.
		return text==null ? "" : text; //$NON-NLS-1$
	}
	private String getLocalName(String path){
		return path.substring(path.lastIndexOf("/") + 1); //$NON-NLS-1$
	}
}
