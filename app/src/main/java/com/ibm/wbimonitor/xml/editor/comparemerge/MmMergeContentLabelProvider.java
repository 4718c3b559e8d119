/*
 * Supplies both the tree structure and the labels and icons for a compare-merge view of a monitor
 * model. getElements wraps the model's root in a RootItem, and getChildren unwraps it and lists
 * each object's non-null reference values through getFeatureChildren. Monitoring and KPI contexts
 * are ordered by getContextChildren, with event groups from a second, extension resource added in.
 * Counter and stopwatch condition features are wrapped in StructuralFeatureItem nodes so they
 * appear as named groups, and getParent inverts these links. getColumnText and getColumnImage pick
 * text and an image key by model type, and getText and getImage use column 0.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.DocumentRoot;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceImpl;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class MmMergeContentLabelProvider implements ILabelProvider, ITreeContentProvider, ITableLabelProvider {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * Constraint value that makes getFeatureChildren walk all attributes of the class instead of
	 * all references; getChildren only ever passes reference.
	 */
	private final int attribute = 0;

	/**
	 * Constraint for references
	 */
	private final int reference = 1;

	/**
	 * True only for the six counter and stopwatch condition features; getFeatureChildren shows
	 * each of these under one StructuralFeatureItem group node rather than flattening their values
	 * into the parent.
	 */
	private boolean isLogicalGroupRequired(EStructuralFeature feature) {

		if (feature.equals(MmPackage.eINSTANCE.getCounterType_DecrementedWhen())
				|| feature.equals(MmPackage.eINSTANCE.getCounterType_IncrementedWhen())
				|| feature.equals(MmPackage.eINSTANCE.getCounterType_SetToZeroWhen())
				|| feature.equals(MmPackage.eINSTANCE.getStopwatchType_ResetWhen())
				|| feature.equals(MmPackage.eINSTANCE.getStopwatchType_StartedWhen())
				|| feature.equals(MmPackage.eINSTANCE.getStopwatchType_StoppedWhen())) {
			return true;
		}
		return false;
	}

	/**
	 * Builds an object's child list from every attribute or every reference of its class,
	 * inherited ones included, in the order the class reports them. Group features become one
	 * StructuralFeatureItem each, other many-valued features contribute all their elements, and
	 * single-valued ones contribute their value when it isn't null.
	 */
	private List getFeatureChildren(EObject object, int constraint) {

		List children = new ArrayList();
		List fetureList = new ArrayList();

		// Contexts bypass the generic walk so their children come in the fixed order built by
		// getContextChildren.
		if (object instanceof ContextType) {
			return getContextChildren((ContextType) object);
		}

		if (attribute == constraint) {
			fetureList = object.eClass().getEAllAttributes();
		} else if (reference == constraint) {
			fetureList = object.eClass().getEAllReferences();
		}

		for (Iterator iter = fetureList.iterator(); iter.hasNext();) {
			EStructuralFeature feature = (EStructuralFeature) iter.next();

			// do not display parentContext for event groups
			if (object instanceof EventGroup) {
				if (feature.getName().equals(ExtPackage.eINSTANCE.getEventGroup_ParentContext().getName())) {
					continue;
				}
			}

			// For example, a counter whose incrementedWhen list holds two entries yields one group
			// node, and its two entries are listed by getChildren when that node is expanded.
			if (isLogicalGroupRequired(feature)) {
				Object objValue = object.eGet(feature);
				// skip the empty list
				if ((feature.isMany() && (objValue instanceof List) && !((List) objValue).isEmpty())
						|| (!feature.isMany() && (objValue != null))) {
					children.add(new StructuralFeatureItem(feature, object));
				}
			} else {
				// Each many-valued feature is cast to List here, so eGet must return a list for
				// it.
				if (feature.isMany()) {
					children.addAll((List) object.eGet(feature));
				} else {
					Object ref = object.eGet(feature);
					if (ref != null) {
						children.add(ref);
					}
				}
			}
		}

		return children;
	}

	/**
	 * Lists a context's children in a fixed order: for a monitoring context, key metrics, other
	 * metrics, counters, stopwatches and nested contexts; then triggers, ungrouped inbound events,
	 * outbound events and event groups; and for a KPI context, its KPIs and inbound events last.
	 */
	private List getContextChildren(ContextType context) {
		List children = new ArrayList();
		MonitorExtension mon = null;
		if (context instanceof MonitoringContextType) {

			// Requires the resource set to hold at least two resources and reads the extension
			// model from index 1; that resource's first content must be its DocumentRoot.
			Resource extension = ((MonitoringContextType) context).eResource().getResourceSet().getResources().get(1);
			if (extension != null) {
				if (extension instanceof ExtResourceImpl) {

					List extContents = ((ExtResourceImpl) extension).getContents();
					DocumentRoot docRoot = (DocumentRoot) extContents.get(0);
					mon = docRoot.getMonitorExtension();
				}
			}

			// key first.
			for (Iterator iter = ((MonitoringContextType) context).getMetric().iterator(); iter.hasNext();) {
				MetricType element = (MetricType) iter.next();
				// Two passes over the same metric list put every key metric before the other
				// metrics while each set keeps its original order.
				if (element.isIsPartOfKey()) {
					children.add(element);
				}
			}
			// then metric.
			for (Iterator iter = ((MonitoringContextType) context).getMetric().iterator(); iter.hasNext();) {
				MetricType element = (MetricType) iter.next();
				if (!element.isIsPartOfKey()) {
					children.add(element);
				}
			}
			for (Iterator iter = ((MonitoringContextType) context).getCounter().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				children.add(element);
			}

			for (Iterator iter = ((MonitoringContextType) context).getStopwatch().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				children.add(element);
			}

			for (Iterator iter = ((MonitoringContextType) context).getMonitoringContext().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				children.add(element);
			}
		}

		for (Iterator iter = context.getTrigger().iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			children.add(element);
		}

		// mon is only set for a monitoring context whose extension resource is an ExtResourceImpl,
		// so inbound events are listed here only then, and only those not in an event group, since
		// grouped ones appear under their group.
		if (null != mon) {
			for (Iterator iter = context.getInboundEvent().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				if (!MonitorExtensionHelper.isEventInGroup(mon, (InboundEventType) element))
					children.add(element);
			}
		}

		for (Iterator iter = context.getOutboundEvent().iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			children.add(element);
		}

		// Event groups come from the extension model, not from the context itself, and are
		// attached here so the tree shows them as children of their context.
		if (null != mon) {
			for (Object eventGroup : (List) MonitorExtensionHelper.getEventGroupsForContext(mon, context)) {
				children.add(eventGroup);
			}
		}
		// A KPI context never has mon set, so its inbound events are added by this block rather
		// than by the filtered loop above.
		if (context instanceof KPIContextType) {
			for (Iterator iter = ((KPIContextType) context).getKpi().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				children.add(element);
			}

			for (Iterator iter = ((KPIContextType) context).getInboundEvent().iterator(); iter.hasNext();) {
				EObject element = (EObject) iter.next();
				children.add(element);
			}
		}

		return children;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {

		List children = new ArrayList();

		// The wrapper has no children of its own; the wrapped root is expanded in its place.
		if (parentElement instanceof RootItem) {
			return getChildren(((RootItem) parentElement).getElement());
		}
		if (parentElement instanceof EObject) {
			children.addAll(getFeatureChildren((EObject) parentElement, reference));
		}
		// this part is used to get children of a logical feature group
		else if (parentElement instanceof StructuralFeatureItem) {
			StructuralFeatureItem structuralFeatureItem = (StructuralFeatureItem) parentElement;
			// Attribute groups yield no children; a single referenced value is skipped over so its
			// own children show directly under the group, and a list value yields its elements.
			if (structuralFeatureItem.getFeature() instanceof EReference) {
				Object children1 = structuralFeatureItem.getElement().eGet(structuralFeatureItem.getFeature());
				if (children1 != null) {
					// case of non-many feature value
					if (!(children1 instanceof List)) {
						// show children one level below
						return getChildren(children1);
					} else
						children = (List) children1;
				}
			}
		}
		return children.toArray();
	}

	/**
	 * Returns the parent to match getChildren: a grouped inbound event's parent is its event
	 * group, an event group's parent is its context, and any other model object's parent is its
	 * EMF container.
	 */
	public Object getParent(Object element) {
		if (element instanceof EObject) {
			// Obtain parent Group in case of InboundEvent
			if (element instanceof InboundEventType) {
				EObject obj = (EObject) element;
				// Same resource layout as getContextChildren: the resource at index 1 is cast to
				// ExtResourceImpl, so any other layout raises an exception here.
				Resource extension = obj.eResource().getResourceSet().getResources().get(1);
				ExtResourceImpl res = (ExtResourceImpl) extension;
				DocumentRoot docRoot = (DocumentRoot) res.getContents().get(0);
				MonitorExtension mex = docRoot.getMonitorExtension();
				for (Object groupObject : mex.getEventGroup()) {
					EventGroup group = (EventGroup) groupObject;
					// A group matches only if it belongs to the event's containing context and
					// lists this exact event instance; otherwise control falls through to
					// eContainer.
					if (group.getParentContext() == obj.eContainer()) {
						for (Object inbound : group.getInboundEvents()) {
							if (inbound == element)
								return group;
						}
					}
				}
			} else if (element instanceof EventGroup)
				return (Object) ((EventGroup) element).getParentContext();
			return ((EObject) element).eContainer();
		}
		return null;
	}

	/**
	 * Builds the full child array just to test emptiness, so group nodes with empty or attribute
	 * values report no children.
	 */
	public boolean hasChildren(Object element) {
		if (getChildren(element).length == 0) {
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Only column 0 gets an image; every other column returns null.
		String keyID = null;

		if (columnIndex == 0) {
			String defaultKeyID = "observation_model";

			if (element instanceof StructuralFeatureItem) {
				StructuralFeatureItem sfElement = (StructuralFeatureItem) element;

				// Attribute groups use the fact image; a reference group is keyed by its current
				// value with "reference" as fallback, so a list-valued group, whose List matches
				// no model type, gets the reference image.
				if (sfElement.getFeature() instanceof EAttribute) {
					keyID = "fact";
				} else {
					keyID = getImageKeyForEObject(sfElement.getValue(), "reference");
				}
			} else if (element instanceof EObject) {
				keyID = getImageKeyForEObject(element, null);
			} else {
				keyID = defaultKeyID;
			}
		}

		// A null key means no image; otherwise EditorPlugin resolves the key to an image.
		return keyID == null ? null : EditorPlugin.getDefault().getImage(keyID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		String name = "";

		// Checked before anything else, so maps and value specifications show their containing
		// feature's name in every column.
		if (element instanceof MapType || element instanceof ValueSpecificationType) {
			return ((EObject) element).eContainingFeature().getName();
		}

		// A RootItem takes its text from the wrapped element, and only in column 0; its other
		// columns stay empty.
		if (element instanceof RootItem && columnIndex == 0) {
			Object e = ((RootItem) element).getElement();
			name = getColumnText(e, columnIndex);
		} else if (element instanceof StructuralFeatureItem) {
			StructuralFeatureItem structuralFeatureItem = (StructuralFeatureItem) element;
			// For displaying name column
			if (columnIndex == 0) {
				Object obj = structuralFeatureItem.getValue();

				// A group's name column shows the id of a named referenced value, otherwise the
				// feature name.
				if (obj instanceof NamedElementType) {
					name = ((NamedElementType) obj).getId();
				} else {
					name = structuralFeatureItem.getName();
				}
			}
			// For Displaying value/type column
			else if (columnIndex == 1) {
				name = structuralFeatureItem.getValueString();
			}
		} else if (element instanceof ImportType) {
			// This branch and the four after it ignore columnIndex, so the same text appears in
			// every column.
			ImportType imp = (ImportType) element;
			String location = imp.getLocation();
			String namespace = "";
			String name1;

			String ns = imp.getNamespace();
			// With namespace urn:a and location a.xsd the text becomes the containing feature's
			// name followed by " ({urn:a}a.xsd)"; a missing part is left out, giving " ()" when
			// both are null.
			if (ns != null)
				namespace = "{" + ns + "}";
			if (location != null) {
				namespace += location;
			}
			name1 = ((EObject) element).eContainingFeature().getName();
			name = name1 + " (" + namespace + ")";
		} else if (element instanceof ReferenceType) {
			name = ((ReferenceType) element).getRef();
		} else if (element instanceof ExpressionSpecificationType) {
			name = ((ExpressionSpecificationType) element).getExpression();
		} else if (element instanceof TimeIntervalsType) {
			name = UiUtils.convertTimeIntervalsToString((TimeIntervalsType) element);
		} else if (element instanceof AssignmentSpecificationType) {
			String leftValue = ((AssignmentSpecificationType) element).getLeftValue();
			String rightValue = ((AssignmentSpecificationType) element).getRightValue();

			name = Messages.getString("ASSIGNMENT_FORMAT", new String[] { leftValue, rightValue }); //$NON-NLS-1$
		}
		else if (element instanceof EObject && columnIndex == 0) {
			// Any other model object is named only in column 0, by its id when it is a named
			// element, else by the name of the feature that contains it.
			if (element instanceof NamedElementType) {
				name = ((NamedElementType) element).getId();
			}
			else {
				name = ((EObject) element).eContainingFeature().getName();
			}
		}

		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {

		// A resource input must have a monitor-model DocumentRoot as its first content, and its
		// monitor becomes the single root; any other non-model input gives an empty tree.
		if (inputElement instanceof Resource) {
			List eObjects = ((Resource) inputElement).getContents();
			com.ibm.wbimonitor.xml.model.mm.DocumentRoot docRoot = (com.ibm.wbimonitor.xml.model.mm.DocumentRoot) eObjects.get(0);
			MonitorType monServiceType = docRoot.getMonitor();
			return new Object[] { new RootItem(monServiceType) };
		} else if (inputElement instanceof EObject) {
			return new Object[] { new RootItem((EObject) inputElement) };
		}

		return new Object[0];
	}

	public void dispose() {
		// Nothing to dispose
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do
	}

	public void addListener(ILabelProviderListener listener) {
		// Do nothing
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		// Do nothing
	}

	/**
	 * Returns the image key, if any, that should be used to represent the object passed in
	 * 
	 * @param element
	 *            The object to assign an image key to
	 * @param defaultKeyID
	 *            The string to return as the default key if a specific key could not be assigned
	 * @return key to use
	 */
	private String getImageKeyForEObject(Object element, String defaultKeyID) {
		// The first matching instanceof branch wins, so the order of branches decides the key for
		// an object that matches more than one type.
		String keyID = null;
		String observationModelKey = "observation_model";

		// With no default given, unmatched objects get observation_model; getColumnImage passes
		// "reference" for reference groups.
		keyID = (null == defaultKeyID) ? observationModelKey : defaultKeyID;

		if (element instanceof MonitorType) {

			keyID = observationModelKey;

		} else if (element instanceof MonitoringContextType) {

			keyID = "monitoring_context"; //$NON-NLS-1$

		} else if (element instanceof KPIContextType) {

			keyID = "monitoring_context"; //$NON-NLS-1$

		} else if (element instanceof KPIType) {

			keyID = "KPI"; //$NON-NLS-1$

		} else if (element instanceof TargetValueType) {

			keyID = "kpi_target"; //$NON-NLS-1$

		} else if (element instanceof RangeType) {

			keyID = "kpi_thresholds"; //$NON-NLS-1$

		} else if (element instanceof InboundEventType) {

			keyID = "in_bound_event"; //$NON-NLS-1$

		} else if (element instanceof OutboundEventType) {

			keyID = "outbound_event"; //$NON-NLS-1$

		} else if (element instanceof MetricType) {

			// Key metrics get their own image, matching their placement first in
			// getContextChildren.
			if (((MetricType) element).isIsPartOfKey()) {
				keyID = "key"; //$NON-NLS-1$
			} else {
				keyID = "metric"; //$NON-NLS-1$
			}

		} else if (element instanceof TriggerType) {

			keyID = "trigger"; //$NON-NLS-1$

		} else if (element instanceof CounterType) {

			keyID = "counter"; //$NON-NLS-1$

		} else if (element instanceof StopwatchType) {

			keyID = "stopwatch"; //$NON-NLS-1$

		} else if (element instanceof CubeType) {

			keyID = "cube"; //$NON-NLS-1$

		} else if (element instanceof DimensionType) {

			keyID = "dimention"; //$NON-NLS-1$

		} else if (element instanceof ReportType) {

			keyID = "report"; //$NON-NLS-1$

		} else if (element instanceof MeasureType) {

			keyID = "measure"; //$NON-NLS-1$
		} else if (element instanceof EventGroup) {

			keyID = "event_container"; //$NON-NLS-1$

		} else if (element instanceof ReferenceType) {
			// case of Reference object associated to StucturalFeatureItem
			// getValue value
			NamedElementType namedElement = ((ReferenceType) element).getRefObject();
			// A reference is keyed by the kind of object it points to; for any other target,
			// including null, the default key stays.
			if (namedElement instanceof TriggerType) {

				keyID = "trigger"; //$NON-NLS-1$
			} else if (namedElement instanceof InboundEventType) {

				keyID = "in_bound_event"; //$NON-NLS-1$
			} else if (namedElement instanceof MetricType) {

				keyID = "metric"; //$NON-NLS-1$
			} else if (namedElement instanceof MonitoringContextType) {

				keyID = "monitoring_context"; //$NON-NLS-1$
			}
		} else if (element instanceof ExpressionSpecificationType) {

			keyID = "expression"; //$NON-NLS-1$

		} else if (element instanceof TimeIntervalsType) {

			keyID = "durationValue"; //$NON-NLS-1$
		} else if (element instanceof EventPartType) {

			keyID = "EventPartType object"; //$NON-NLS-1$

		} else if (element instanceof DimensionAttributeType) {

			keyID = "dimension_attribute"; //$NON-NLS-1$
		} else if (element instanceof AssignmentSpecificationType) {

			keyID = "expression"; //$NON-NLS-1$

		}
		return keyID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return getColumnImage(element, 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		return getColumnText(element, 0);
	}

	/**
	 * To store StructuralFection and its corresponding object values
	 * 
	 * 
	 */
	public class StructuralFeatureItem {
		/**
		 * The owning object and the feature together identify one group node; the value is not
		 * stored but read on demand.
		 */
		private EObject element;
		private EStructuralFeature feature;

		/**
		 * @param feature
		 *            the feature
		 * @param element
		 *            the element
		 */
		public StructuralFeatureItem(EStructuralFeature feature, EObject element) {
			this.feature = feature;
			this.element = element;
		}

		public String getName() {
			return getFeature().getName();
		}

		/**
		 * Only attribute groups show a value in the value column, via toString; reference groups
		 * and null values show an empty string.
		 */
		public String getValueString() {
			String value = "";

			if (getFeature() instanceof EAttribute) {
				Object obj = getValue();
				if (obj != null) {
					value = obj.toString();
				}
			}
			return value;
		}

		/**
		 * Read from the element on every call, so labels follow later changes to the model.
		 */
		public Object getValue() {
			return element.eGet(getFeature());
		}

		public EObject getElement() {
			return element;
		}

		/**
		 * @return the feature
		 */
		public EStructuralFeature getFeature() {
			return feature;
		}
	}

	/**
	 * Marks the single top node produced by getElements so getChildren and getColumnText can
	 * unwrap it.
	 */
	public class RootItem {
		private EObject rootElement;

		public RootItem(EObject rootElement) {
			this.rootElement = rootElement;
		}

		public EObject getElement() {
			return rootElement;
		}
	}
}
