/*
 * Turns monitor model elements, milestones and metric mappings into text and images for JFace
 * list, tree and table viewers. getText picks a name per type, and getColumnText reuses it for
 * single-column rows and spreads a MetricMapping across five columns. Images are fetched through
 * the plug-in Activator by a key that ImageOps derives from the element.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.Activator;
import com.ibm.wbimonitor.multimodule.ImageOps;
import com.ibm.wbimonitor.multimodule.MetricMapping;
import com.ibm.wbimonitor.multimodule.Milestone;
import com.ibm.wbimonitor.multimodule.StringOps;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The LabelProvider for the WBIMonitor model artifacts
 */
public class ModelLabelProvider implements ILabelProvider, ITableLabelProvider {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2012.";

    @Override
    public Image getImage(Object element) {
        String key = ImageOps.getImageKeyForMonitorObject(element);
        return Activator.getDefault().getImage(key);
    }

    @Override
    public String getText(Object element) {
        String text = "";
        // Display name wins; an empty one falls back to the element id. Unknown types and null,
        // which matches no instanceof test, give an empty string.
        if (element instanceof NamedElementType) {
            text = ((NamedElementType)element).getDisplayName();
            if (StringOps.isEmpty(text))
                text = ((NamedElementType)element).getId();
        } else if (element instanceof EventGroup) {
            text = ((EventGroup)element).getDisplayName();
        } else if (element instanceof Milestone) {
            text = ((Milestone)element).getName();
        }
        return text == null ? "" : text;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        // Milestone and mapping rows carry no icons; all other rows get one only in the first
        // column.
        if (element instanceof Milestone || element instanceof MetricMapping)
            return null;
        if (columnIndex == 0)
            return getImage(element);
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        String text = "";
        if (element instanceof MetricMapping) {
            MetricMapping mapping = (MetricMapping) element;
            // Columns 0 to 3 are source context, source metric, target context and target metric;
            // every other index shows the foreign key metric. A null part yields an empty cell
            // through getText.
            if (columnIndex == 0)
                text = getText(mapping.getSourceMC());
            else if (columnIndex == 1)
                text = getText(mapping.getSourceMetric());
            else if (columnIndex == 2)
                text = getText(mapping.getTargetMC());
            else if (columnIndex == 3)
                text = getText(mapping.getTargetMetric());
            else
                text = getText(mapping.getForeignKeyMetric());
        } else if (columnIndex == 0) {
            // Non-mapping rows show text only in the first column.
            text = getText(element);
        }
        return text == null ? "" : text;
    }

    @Override
    public void addListener(ILabelProviderListener listener) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isLabelProperty(Object element, String property) {
        // False means a property change on an element never forces its label to be refreshed.
        return false;
    }

    @Override
    public void removeListener(ILabelProviderListener listener) {
    }
}
