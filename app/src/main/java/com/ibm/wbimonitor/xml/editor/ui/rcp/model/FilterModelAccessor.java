/*
 * Serves the filter expression of an inbound or outbound event to a JFace table. getElements
 * yields zero or one filter object, getColumnText shows its expression broken at "AND", and modify
 * writes edits back through an EMF set command. The filter field caches the event's current filter
 * and is refreshed by init. addListener attaches a section adapter to the event and its filter and
 * registers filterTracker; removeListener takes these registrations away again.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * A ModelAccessor for the filter expression of an inbound or outbound event
 */

public class FilterModelAccessor extends NamedElementModelAccessor
		implements ITableLabelProvider, ICellModifier, IStructuredContentProvider {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007."; //$NON-NLS-1$
	private boolean isOutbound = false;
	private NamedElementType model;
	private Adapter sectionListener;
	private ExpressionSpecificationType filter = null;
	/**
	 * Fires on every notification from the event, not only on filter changes;
	 * refreshFilterListener ignores the ones that leave the same filter object in place.
	 */
	private final Adapter filterTracker = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			refreshFilterListener();
		}
	};
	
	/**
	 * Compares the filter before and after init by reference. If nothing changed, or no section
	 * listener is registered, nothing moves. Otherwise, for example when a new filter object
	 * replaces the old one, the section adapter is moved from the old object to the new one.
	 */
	private void refreshFilterListener() {
		ExpressionSpecificationType old = filter;
		init();
		if (old == filter || sectionListener == null)
			return;
		if (old != null)
			old.eAdapters().remove(sectionListener);
		if (filter != null)
			filter.eAdapters().add(sectionListener);
	}
	
	public FilterModelAccessor(MMEEditingDomain editingDomain,
			NamedElementType model, boolean isOutbound) {
		super(editingDomain, model);
		this.isOutbound = isOutbound;
		this.model = model;
		// Reading the filter here gives the field a value before any listener is added;
		// addListener and filterTracker read it again later.
		init();
		
	}
	
	private void init() {
		// The cast follows isOutbound, so the model must be an OutboundEventType when it is true
		// and an InboundEventType otherwise. The filter is read here.
		filter = isOutbound? ((OutboundEventType) this.model).getFilter() : ((InboundEventType) this.model).getFilter();
		
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String text = "";//$NON-NLS-1$
		if (element instanceof ExpressionSpecificationType) {
			String input = ((ExpressionSpecificationType) element).getExpression();
			if (input == null)
				return text;
			// show each AND-joined part of the expression on its own line
			String[] expressionsArr= input.split("AND");
			StringBuffer buf = new StringBuffer();
			for(int i=0; i<expressionsArr.length;i++)
				buf.append(expressionsArr[i] + "\n");
			return buf.toString();
				
		}
		return text;
	}

	public boolean canModify(Object element, String property) {

		// Every cell is editable, but getValue and modify act only on the expression column.
		return true;
	}

	public Object getValue(Object element, String property) {
		Object result = null;
		if (element instanceof ExpressionSpecificationType) {
			// The property is matched against the localized column title, so the viewer's column
			// properties must come from the same message key.
			if (property
					.equals(Messages.getString("TABLECOLUMN_NAME_EXPRESSION"))) { //$NON-NLS-1$
				return ((ExpressionSpecificationType) element).getExpression();
			}

		}
		return result;
	}

	public void modify(Object element, String property, Object value) {
		// The element here is the TableItem rather than the model object, so the expression is
		// taken from its data, which the cast requires to be an ExpressionSpecificationType.
		if (element instanceof TableItem) {
			ExpressionSpecificationType data = (ExpressionSpecificationType) ((TableItem) element)
					.getData();
			if (property.equals(Messages.getString("TABLECOLUMN_NAME_EXPRESSION"))) { //$NON-NLS-1$
				setExpression(data, value);
			}
		}

	}

	private void setExpression(ExpressionSpecificationType data, Object value) {
		CompoundCommand cc = new CompoundCommand();
		cc.append(getSetCommand(MmPackage.eINSTANCE
						.getExpressionSpecificationType_Expression(), data,
				value));
		execute(cc);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		Object[] result = null;
		// Reads the filter fresh from the event instead of using the cached field. A null filter
		// gives an empty array, so the table shows no rows; otherwise it shows exactly one row.
		result = isOutbound?  
				((OutboundEventType) model).getFilter() == null ? new Object[]{}:
					new Object[]{((OutboundEventType) model).getFilter()}
				:
						((InboundEventType) model).getFilter() == null ? new Object[]{}:
							new Object[]{((InboundEventType) model).getFilter()}
				;
					
				
		return result;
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
	@Override
	public void addListener(Adapter sectionListener) {
		this.sectionListener = sectionListener;
		// The listener is added to the event and to its current filter, so edits to
		// either one notify the section.
		init();
		model.eAdapters().add(sectionListener);
		if (filter != null)
			filter.eAdapters().add(sectionListener);
		// filterTracker keeps the section adapter on whichever filter object the event holds after
		// later changes.
		model.eAdapters().add(filterTracker);
		
	}
	@Override
	public void removeListener(Adapter sectionListener) {
		// Detaches from the cached filter, which is the last one seen by init or filterTracker.
		model.eAdapters().remove(filterTracker);
		model.eAdapters().remove(sectionListener);
		if (filter != null)
			filter.eAdapters().remove(sectionListener);
	}

}
