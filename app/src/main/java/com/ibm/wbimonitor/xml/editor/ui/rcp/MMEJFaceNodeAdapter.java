/*
 * Supplies the icon and label text that the XML outline shows for each DOM node of a monitor model
 * document. Element nodes are matched by tag name against feature names read from MmPackage at run
 * time, and each match selects an image key that is looked up in EditorPlugin. Labels prefer a
 * non-empty display-name attribute, then a non-empty id attribute. Any node that matches none of
 * these checks, and every non-element node, falls back to the inherited JFaceNodeAdapter
 * behaviour.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.apache.xerces.util.DOMUtil;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.xml.core.internal.contentmodel.util.DOMNamespaceHelper;
import org.eclipse.wst.xml.ui.internal.contentoutline.JFaceNodeAdapter;
import org.eclipse.wst.xml.ui.internal.contentoutline.JFaceNodeAdapterFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adapter used by the outliner.
 */
public class MMEJFaceNodeAdapter extends JFaceNodeAdapter implements INodeAdapter {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2011."; //$NON-NLS-1$

	/**
	 * The factory passed here is kept by the superclass; MMEJFaceNodeAdapterFactory creates one
	 * such adapter and returns that same instance for every target.
	 */
	public MMEJFaceNodeAdapter(JFaceNodeAdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Image getLabelImage(Object o) {
		// The argument must be a DOM Node; any other object raises a ClassCastException here.
		Node node = (Node) o;
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			String name = DOMUtil.getName(node);
			// Only this first check strips a namespace prefix before comparing; every later branch
			// compares the name exactly as DOMUtil.getName returned it.
			if (name != null
					&& (DOMNamespaceHelper.getUnprefixedName(name).equals(
							MmPackage.eINSTANCE.getDocumentRoot_Monitor()
									.getName()))) {
				return EditorPlugin.getDefault().getImage("observation_model");
			} else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitorType_MonitorDetailsModel().getName())) {
				return EditorPlugin.getDefault().getImage("observation_model"); //$NON-NLS-1$
			} else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getContextType_Trigger()
							.getName())) {
				return EditorPlugin.getDefault().getImage("trigger"); //$NON-NLS-1$
			} else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getContextType_InboundEvent().getName())) {
				return EditorPlugin.getDefault().getImage("in_bound_event"); //$NON-NLS-1$
			} else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getContextType_OutboundEvent().getName())) {
				return EditorPlugin.getDefault().getImage("outbound_event"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().getName())) {
				return EditorPlugin.getDefault().getImage("monitoring_context"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitoringContextType_Metric().getName())) {
				// A metric gets the key icon only when the attribute named by
				// MetricType_IsPartOfKey holds exactly the string true; a value of false, TRUE or
				// a missing attribute all give the plain metric icon, because equals is
				// case-sensitive.
				Attr attr = DOMUtil.getAttr((Element)node, MmPackage.eINSTANCE.getMetricType_IsPartOfKey().getName());
				if (attr != null && "true".equals(attr.getNodeValue())) {
					return EditorPlugin.getDefault().getImage("key"); //$NON-NLS-1$
				}
				return EditorPlugin.getDefault().getImage("metric"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitoringContextType_Counter().getName())) {
				return EditorPlugin.getDefault().getImage("counter"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch().getName())) {
				return EditorPlugin.getDefault().getImage("stopwatch"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitorType_DimensionalModel().getName())) {
				return EditorPlugin.getDefault().getImage("observation_model"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getDimensionalModelType_Cube().getName())) {
				return EditorPlugin.getDefault().getImage("cube"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getCubeType_Dimension().getName())) {
				return EditorPlugin.getDefault().getImage("dimention"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getCubeType_Measure().getName())) {
				return EditorPlugin.getDefault().getImage("measure"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getCubeType_Report().getName())) {
				return EditorPlugin.getDefault().getImage("report"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getMonitorType_KpiModel().getName())) {
				return EditorPlugin.getDefault().getImage("observation_model"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getKPIModelType_KpiContext().getName())) {
				return EditorPlugin.getDefault().getImage("monitoring_context"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getKPIContextType_Kpi().getName())) {
				return EditorPlugin.getDefault().getImage("KPI"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getKPIType_Target().getName())) {
				return EditorPlugin.getDefault().getImage("kpi_target"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getRangeType_StartValue().getName())) {
				// Start and end values of a range share one image key.
				return EditorPlugin.getDefault().getImage("kpi_upper_margin"); //$NON-NLS-1$
			}else if (name != null
					&& name.equals(MmPackage.eINSTANCE.getRangeType_EndValue().getName())) {
				return EditorPlugin.getDefault().getImage("kpi_upper_margin"); //$NON-NLS-1$
			}
		}
		// Reached for non-element nodes and for elements whose name matched none of the branches
		// above.
		return super.getLabelImage(o);
	}

	@Override
	public String getLabelText(Object o) {
		// Same contract as getLabelImage: the object must be a DOM Node.
		Node node = (Node) o;
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			//1st check for displayName
			Attr attr = DOMUtil.getAttr((Element) node, MmPackage.eINSTANCE.getNamedElementType_DisplayName().getName());
			// An attribute that is present but empty counts as absent, so the search moves on; for
			// example, an empty display name with id m1 yields the label m1.
			if (attr != null && attr.getNodeValue() != null && attr.getNodeValue().length() > 0) {
				return attr.getNodeValue();
			}
			//2nd check for id
			attr= DOMUtil.getAttr((Element) node, MmPackage.eINSTANCE.getNamedElementType_Id().getName());
			if (attr != null && attr.getNodeValue() != null && attr.getNodeValue().length() > 0) {
				return attr.getNodeValue();
			}
		}
		// With neither attribute set, or for text, comment and other non-element nodes, the
		// inherited label is used.
		return super.getLabelText(o);
	}
}
