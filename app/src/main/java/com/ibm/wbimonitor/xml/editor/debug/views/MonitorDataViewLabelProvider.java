package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the instances and event queue views: the name of a variable, model
 * element or instance in the first column, the value of a variable in the second.
 */
public class MonitorDataViewLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		try {
			if (element instanceof IVariable) {
				IVariable variable = (IVariable) element;
				return columnIndex == 0 ? variable.getName() : variable.getValue().getValueString();
			}
		} catch (DebugException e) {
			Logger.log(IStatus.ERROR, e.getLocalizedMessage(), e);
			return ""; //$NON-NLS-1$
		}
		if (columnIndex != 0) {
			return ""; //$NON-NLS-1$
		}
		if (element instanceof MmStep && ((MmStep) element).getMmRef() instanceof NamedElementType) {
			return ((NamedElementType) ((MmStep) element).getMmRef()).getDisplayName();
		}
		if (element instanceof NamedElementType) {
			return ((NamedElementType) element).getDisplayName();
		}
		return String.valueOf(element);
	}

	public String getText(Object element) {
		return getColumnText(element, 0);
	}
}
