/*
 * Backs a table of a KPI's threshold ranges: it supplies the KPI's ranges as rows, renders the
 * name, start, end and color cells, and turns cell edits into EMF commands on the KPI. addListener
 * stores a section adapter and picks up the first BmMasterPartSection adapter already on the KPI
 * as the master listener, then attaches both to the KPI's target and ranges. The editing methods
 * reuse those stored adapters on the elements they create, and removeListener and removeRange
 * detach them again. Changes to the target, range type, ranges and their values are built as
 * compound commands and handed to the inherited execute or insert. The constructor calls
 * initErrorMap, which groups validation markers by range and column into two maps; those maps
 * drive the error icons and getErrorMessage.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi.KPIRangeTypeSorter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class provides access to the MMEditor model.
 */
public class KpiTargetThresholdsModelAccessor extends NamedElementModelAccessor implements
		IStructuredContentProvider, ITableLabelProvider, ICellModifier {
	public final static String COPYRIGHT = "Copyright Example Corporation 2006, 2012.";

	/**
	 * KpiTargetThresholds sub-section depends on this model.
	 */
	private KPIType model = null;

	/**
	 * The section listener.
	 */
	private Adapter sectionListener;
	/**
	 * Stays null unless addListener finds a BmMasterPartSection among the KPI's adapters; every
	 * later use checks it for null before attaching it.
	 */
	private Adapter masterListener;

	/**
	 * The dynamic validation severities per range, indexed by column
	 * (range, start value, end value).
	 */
	private HashMap errorMarkerMap = new HashMap();

	/**
	 * The dynamic validation error messages per range, indexed by column.
	 */
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<>();

	/**
	 * The header strings double as the cell-modifier property names, so getValue and modify match
	 * on them. Their order (name, start, end, color) is the same as the column indexes 0 to 3 used
	 * by getColumnText and getColumnImage.
	 */
	private String[] columns = {Messages.getString("RANGE_NAME_COLUMN"), Messages.getString("START_VALUE_COLUMN"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("END_VALUE_COLUMN"), Messages.getString("RANGE_COLOR_COLUMN")}; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * sortRanges replaces the sort type on each call, so the constructor argument only sets the
	 * initial order.
	 */
	private KPIRangeTypeSorter sorter = new KPIRangeTypeSorter(KPIRangeTypeSorter.SORT_BY_NAME_A);

	/**
	 * Produces the swatch images for column 3; dispose releases them.
	 */
	private VisualizationHelper.ColorImageProvider colorImageProvider = new VisualizationHelper.ColorImageProvider();

    // row index, reset when a range is added
    private int index = -1;

	/**
	 * Constructs a new KpiTargetThresholdsModelAccessor.
	 * 
	 * @param domain
	 */
	public KpiTargetThresholdsModelAccessor(MMEEditingDomain domain, NamedElementType delegate) {
		// The delegate must be a KPIType, or the cast below throws ClassCastException.
		super(domain, delegate);
		this.model = (KPIType) delegate;
		// Runs after model is assigned because the error map is built from the KPI's validation
		// markers.
		initErrorMap();
	}

	@Override
	public void addListener(Adapter listener) {
		// Kept so that setTarget, addRange, setRangeValue and sortRanges can attach the same
		// adapter to elements they create later.
		this.sectionListener = listener;
		// Only the first BmMasterPartSection found is used. If there is none, masterListener keeps
		// its previous value.
		if (!model.eAdapters().isEmpty()) {
			for (Object adapter : model.eAdapters()) {
				if (adapter instanceof BmMasterPartSection) {
					this.masterListener = (Adapter) adapter;
					break;
				}
			}
		}
		// The contains checks throughout make repeated calls idempotent, so an adapter is never
		// attached twice and never notifies twice.
		if (!model.eAdapters().contains(listener)) {
			// Source Model
			model.eAdapters().add(listener);
		}
		// A KPI may have no target yet; setTarget attaches both listeners when it creates one.
		TargetValueType targetValueType = model.getTarget();
		if (targetValueType != null) {

			if (masterListener != null && !targetValueType.eAdapters().contains(masterListener)) {
				targetValueType.eAdapters().add(masterListener);
			}

			if (!targetValueType.eAdapters().contains(listener)) {
				// Target Value element
				targetValueType.eAdapters().add(listener);
			}
		}

		// The loop walks a snapshot of the range list rather than the live EMF list.
		List list = new ArrayList();
		for (Object obj : model.getRange()) {
			list.add(obj);
		}

		if (!list.isEmpty()) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				RangeType range = (RangeType) it.next();

				if (masterListener != null && !range.eAdapters().contains(masterListener)) {
					range.eAdapters().add(masterListener);
				}

				if (!range.eAdapters().contains(listener)) {
					// Range element.
					range.eAdapters().add(listener);
				}

				// A start value gets both the section and the master listener.
				StartValueNamedElementType startValueNamedElementType = range.getStartValue();
				if (startValueNamedElementType != null) {
					if (!startValueNamedElementType.eAdapters().contains(listener)) {
						// Range / Start Value element.
						startValueNamedElementType.eAdapters().add(listener);
					}
					
					if (masterListener != null && !startValueNamedElementType.eAdapters().contains(masterListener)) {
						// Range / Start Value element.
						startValueNamedElementType.eAdapters().add(masterListener);
					}
				}
				// An end value gets only the section listener. removeListener and removeRange
				// follow the same pattern.
				EndValueNamedElementType endValueNamedElementType = range.getEndValue();
				if (endValueNamedElementType != null) {
					if (!endValueNamedElementType.eAdapters().contains(listener)) {
						// Range / End Value element.
						endValueNamedElementType.eAdapters().add(listener);
					}
				}
			}
		}
	}

	@Override
	public void removeListener(Adapter listener) {
		// Mirrors addListener. The master listener is removed from the target and ranges whichever
		// listener is passed in, but the KPI itself keeps it.
		model.eAdapters().remove(listener);
		TargetValueType targetValueType = model.getTarget();

		if (targetValueType != null) {
			if (masterListener != null && targetValueType.eAdapters().contains(masterListener)) {
				targetValueType.eAdapters().remove(masterListener);
			}
			
			if (targetValueType.eAdapters().contains(listener)) {
				// Target Value element
				targetValueType.eAdapters().remove(listener);
			}
		}
		Iterator it = model.getRange().iterator();
		while (it.hasNext()) {
			RangeType range = (RangeType) it.next();
			
			if (masterListener != null && range.eAdapters().contains(masterListener)) {
				range.eAdapters().remove(masterListener);
			}
			
			if (range.eAdapters().contains(listener)) {
				// Range element
				range.eAdapters().remove(listener);
			}

			// Start value
			StartValueNamedElementType startValueNamedElementType = range.getStartValue();
			if (startValueNamedElementType != null && startValueNamedElementType.eAdapters().contains(listener)) {
				// Range / Start Value element.
				startValueNamedElementType.eAdapters().remove(listener);
			}
			
			if (startValueNamedElementType != null && startValueNamedElementType.eAdapters().contains(masterListener)) {
				// Range / Start Value element.
				startValueNamedElementType.eAdapters().remove(masterListener);
			}
			EndValueNamedElementType endValueNamedElementType = range.getEndValue();
			if (endValueNamedElementType != null && endValueNamedElementType.eAdapters().contains(listener)) {
				// Range / End Value element.
				endValueNamedElementType.eAdapters().remove(listener);
			}
		}
	}

	/**
	 * @return the targetDefaultValue
	 */
	public String getTargetDefaultValue() {
		// Returns "" when there is no target or no value. Otherwise it returns
		// BigDecimal.toString, which can use exponent form, e.g. a value built from "1E3" shows as
		// "1E+3".
		String value = ""; //$NON-NLS-1$
		TargetValueType targetValueType = model.getTarget();
		if (targetValueType != null) {
			if (targetValueType.getValue() != null)
				value = targetValueType.getValue().toString();
		}

		return (value != null) ? value : ""; //$NON-NLS-1$
	}

	/**
	 * @return rangeType;
	 */
	public int getRangeType() {
		// Returns -1 when the KPI has no range type. setRangeType(int) turns such a number back
		// into the enum.
		RangeTypeType _rangeType = model.getRangeType();
		if (_rangeType != null) {
			return _rangeType.getValue();
		}
		return -1;
	}

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {

		// The viewer input is ignored; the rows are always this KPI's ranges, in model order.
		if (!model.getRange().isEmpty()) {
			return model.getRange().toArray();
		}
		return new Object[0];
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Disposes the cached swatch images; the table must not ask for color images afterwards.
		colorImageProvider.dispose();
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
	 *      int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// A severity of 0 means no marker for that cell. Column 0 always shows the thresholds
		// icon, decorated when there is a severity. Columns 1 and 2 show an error marker only when
		// flagged. Column 3 shows the color swatch.
		int dy = this.getColumnErrorMarker(this.errorMarkerMap, element, columnIndex);
		if (columnIndex == 0) {
			String iconPath = "kpi_thresholds";
			if (dy != 0) {
				return EditorPlugin.getDefault().getImage(iconPath, dy);
			}else {
				return EditorPlugin.getDefault().getImage(iconPath);
			}
		} else if (columnIndex == 3) {
			if (element instanceof RangeType) {
				String color = ((RangeType) element).getColor();
				// Colors are stored without "#" (see setRangeColor), so "FF0000" becomes "#FF0000"
				// for the image provider. Values of any other length pass through unchanged.
				color = prependColorHash(color);
				return colorImageProvider.getColorImage(color);
			}
		} else if (dy != 0) {
			return EditorPlugin.getDefault().getImage("error_marker");
		}
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
	 *      int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		String text = ""; //$NON-NLS-1$
		// The element must be a RangeType; the table rows come from getElements.
		RangeType rangeType = (RangeType) element;
		BigDecimal val = null;
		if (columnIndex == 0) {
			// Falls back to the id when no display name is set.
			text = rangeType.getDisplayName();
			if (text == null) {
				text = rangeType.getId();
			}
		} else if (columnIndex == 3) {
			text = rangeType.getColor();
		} else {
			if (columnIndex == 1 && rangeType.getStartValue() != null) {
				val = rangeType.getStartValue().getValue();
			} else if (columnIndex == 2 && rangeType.getEndValue() != null) {
				val = rangeType.getEndValue().getValue();
			}

			if (val != null) {
				String type = "decimal"; //$NON-NLS-1$
				// An untyped KPI is treated as "decimal".
				if ((QName) model.getType() != null) {
					type = ((QName) model.getType()).getLocalPart();
				}
				RangeTypeType rangeTypeType = model.getRangeType();
				String value;
				// Only actual-value ranges on a duration KPI are converted to a duration display
				// string. For example, percentage ranges keep the plain decimal text.
				if (rangeTypeType.equals(RangeTypeType.ACTUAL_VALUE_LITERAL) && type.equals("duration")) { //$NON-NLS-1$
					value = UiUtils.convertDecimalToDuration(val).toDisplayString();
				} else {
					value = val.toString();
				}
				// Columns 1 and 2 render "" when their value element or its value is missing.
				text = this.addTextFormat(value, columnIndex, rangeTypeType);
			}
		}

		return (text != null) ? text : ""; //$NON-NLS-1$
	}

	/**
	 * Removes a leading "#" from the color.
	 */
	private String stripColorHash(String color) {
		// Only one leading "#" is removed; null passes through.
		String rval = color;
		if (color != null && color.startsWith("#")) { //$NON-NLS-1$
			rval = color.substring(1);
		}
		return rval;
	}

	/**
	 * Prepends "#" to a six-character color.
	 */
	private String prependColorHash(String color) {
		String rval = color;
		if (color != null && color.length() == 6) {
			rval = "#" + color; //$NON-NLS-1$
		}
		return rval;
	}

	/**
	 * @param value
	 * @param columnIndex
	 * @param rangeTypeType
	 * @return
	 */
	private String addTextFormat(String value, int columnIndex, RangeTypeType rangeTypeType) {
		// Start values show bare and end values are prefixed with "<  ", so a percentage range
		// with end value 50 renders as "<  50 %" and a start value of 10 as "10 %".
		String format = columnIndex == 1 ? "{0}" : "<  {0}"; //$NON-NLS-1$ //$NON-NLS-2$

		if (rangeTypeType.equals(RangeTypeType.PERCENTAGE_LITERAL)) {
			format = format + " %"; //$NON-NLS-1$
		}
		return MessageFormat.format(format, value);
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#isLabelProperty(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning true makes the viewer relabel rows on any property change.
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Editing is blocked for every cell until the KPI has a type, because the display format
		// of the values depends on that type.
		if (model.getType() == null) {
			return false;
		}
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
	 *      java.lang.String)
	 */
	public Object getValue(Object element, String property) {

		// The name column returns the range and the value columns return the start or end element,
		// which may be null. The color column returns "" instead of null. An unknown property
		// yields null.
		if (property.equals(columns[0])) {
			return element;
		}

		if (property.equals(columns[1])) {
			return ((RangeType) element).getStartValue();
		}
		if (property.equals(columns[2])) {
			return ((RangeType) element).getEndValue();
		}
		if (property.equals(columns[3])) {
			String color = ((RangeType) element).getColor();
			return color == null ? "" : color;
		}

		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// JFace passes the table item rather than the range, and editors are expected to hand back
		// a String; any other combination is ignored.
		if (!(element instanceof TableItem) || !(value instanceof String)) {
			return;
		}
		RangeType range = (RangeType) ((TableItem) element).getData();
		String val = (String) value;
		Object obj = null;

		if (property.equals(columns[1])) {
			obj = range.getStartValue();
			// A missing start value is created detached; setRangeValue attaches it to the range
			// because it has no container.
			if (obj == null) {
				StartValueNamedElementType newStart = MmFactory.eINSTANCE.createStartValueNamedElementType();
				newStart.setId("startValue"); //$NON-NLS-1$
				newStart.setDisplayName("startValue"); //$NON-NLS-1$
				obj = newStart;
			}
		} else if (property.equals(columns[2])) {
			obj = range.getEndValue();
			if (obj == null) {

				EndValueNamedElementType newEnd = MmFactory.eINSTANCE.createEndValueNamedElementType();
				newEnd.setId("endValue"); //$NON-NLS-1$
				newEnd.setDisplayName("endValue"); //$NON-NLS-1$
				obj = newEnd;
			}
		} else if (property.equals(columns[3])) {
			// Color edits bypass setRangeValue and return early.
			setRangeColor(range, val);
			return;
		} else {
			obj = range;
		}

		// The element's own id, display name and description are passed back, so those compare
		// equal and add no commands; only the value can change.
		setRangeValue(range, (NamedElementType) obj, ((NamedElementType) obj).getId(), ((NamedElementType) obj).getDisplayName(), ((NamedElementType) obj).getDescription(), val);
	}

	/**
	 * Sets the kpi target
	 * 
	 * @param newTarget
	 */
	public void setTarget(String newId, String newDisplayName, String newDescription, String newTarget) {
		// Each change goes through appendAndExecute, so it runs immediately while cc collects it
		// for insert.
		TargetValueType targetValueType = model.getTarget();
		CompoundCommand cc = new CompoundCommand();
		// A new target gets both listeners before it is set on the KPI, so it is observed from the
		// first notification. A null id or display name defaults to "Target".
		if (targetValueType == null) {
			// Target has not been set yet.
			targetValueType = MmFactory.eINSTANCE.createTargetValueType();
			
			if (masterListener != null && !targetValueType.eAdapters().contains(masterListener)) {
				targetValueType.eAdapters().add(masterListener);
			}			
			
			if (!targetValueType.eAdapters().contains(sectionListener)) {
				targetValueType.eAdapters().add(sectionListener);
			}
			
			if (newId == null) {
				newId = "Target"; //$NON-NLS-1$
			}
			if (newDisplayName == null) {
				newDisplayName = "Target"; //$NON-NLS-1$
			}
			targetValueType.setId(newId);
			targetValueType.setDisplayName(newDisplayName);

			cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIType_Target(), model, targetValueType));
		} else {
			// On an existing target only changed, non-null fields produce commands.
			if (newId != null && !newId.equals(targetValueType.getId()))
				cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), targetValueType, newId));
			if (newDisplayName != null && !newDisplayName.equals(targetValueType.getDisplayName()))
				cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), targetValueType, newDisplayName));
		}
		if (newDescription != null && !newDescription.equals(targetValueType.getDescription())) {
			cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), targetValueType, newDescription));
		}
		// A null or empty newTarget clears an existing value. Any other string is parsed as a
		// BigDecimal; a non-numeric string throws NumberFormatException after the earlier commands
		// in cc have already run.
		if (targetValueType.getValue() != null && (newTarget == null || newTarget.equals(""))) { //$NON-NLS-1$
			cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getTargetValueType_Value(), targetValueType, null));
		} else if (newTarget != null && !newTarget.equals("")) { //$NON-NLS-1$
			cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getTargetValueType_Value(), targetValueType, new BigDecimal(newTarget)));
		}
		insert(cc);
	}

	/**
	 * @param val
	 */
	public void setRangeType(int val) {
		// Converts the int back to the enum, the inverse of getRangeType's getValue.
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPIType_RangeType(), model, RangeTypeType.get(val));
	}

	/**
	 * @param obj
	 */
	public void removeRange(Object obj) {
		// After the remove command runs, the range and its value elements are stripped of both
		// listeners so the detached range no longer notifies this section.
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getKPIType_Range(), model, obj);
		RangeType rangeType = (RangeType) obj;
		
		// Make sure old range is not listening to anything
		
		if (masterListener != null && rangeType.eAdapters().contains(masterListener)) {
			rangeType.eAdapters().remove(masterListener);
		}
		
		if (rangeType.eAdapters().contains(sectionListener)) {
			rangeType.eAdapters().remove(sectionListener);
		}
		StartValueNamedElementType startValueNamedElementType = rangeType.getStartValue();
		if (startValueNamedElementType != null && startValueNamedElementType.eAdapters().contains(sectionListener)) {
			// Range / Start Value element.
			startValueNamedElementType.eAdapters().remove(sectionListener);
		}
		
		if (startValueNamedElementType != null && startValueNamedElementType.eAdapters().contains(masterListener)) {
			// Range / Start Value element.
			startValueNamedElementType.eAdapters().remove(masterListener);
		}		
		
		EndValueNamedElementType endValueNamedElementType = rangeType.getEndValue();
		if (endValueNamedElementType != null && endValueNamedElementType.eAdapters().contains(sectionListener)) {
			// Range / End Value element.
			endValueNamedElementType.eAdapters().remove(sectionListener);
		}
	}

	/**
	 * Adds a new range whose start and end values are the largest existing
	 * end value.
	 */
	public RangeType addRange(String newId, String newDisplayName, String newDescription) {
		// The new range's start and end values both become the largest existing end value, or 0
		// when there are no ranges. For example, end values 10, unset and 25 give targets [0, 10,
		// 25] after sorting, so start and end are both 25.
		List range = this.model.getRange();
		RangeType newRangeType = null;

		BigDecimal[] targets;
		if (range.size() == 0) {
			targets = new BigDecimal[] { new BigDecimal(0) };
		} else {
			targets = new BigDecimal[range.size()];
		}
		// go through the range, find the largest end_value.
		int count = 0;
		for (Iterator it = range.iterator(); it.hasNext();) {
			RangeType aRange = (RangeType) it.next();
			EndValueNamedElementType end = aRange.getEndValue();
			// An end element without a value counts as 0.
			if (end.getValue() != null) {
				targets[count] = end.getValue();
			} else {
				targets[count] = new BigDecimal(0);
			}
			count++;
		}
		Arrays.sort(targets);

		CompoundCommand cc = new CompoundCommand();
		StartValueNamedElementType startValue = null;

		newRangeType = MmFactory.eINSTANCE.createRangeType();

        // reset the index.
        this.index = -1;

		// Listeners are attached before the add command runs so the add notifies them.
		if (this.masterListener != null) {
			newRangeType.eAdapters().add(this.masterListener);
		}
        
		newRangeType.eAdapters().add(this.sectionListener);

		newRangeType.setId(newId);
		if ((newDisplayName != null) && (!newDisplayName.equals(""))) { //$NON-NLS-1$
            newRangeType.setDisplayName(newDisplayName);
        }

		if ((newDescription != null) && (!newDescription.equals(""))) { //$NON-NLS-1$
			newRangeType.setDescription(newDescription);
		}
		// The range is added first and its start and end values are set by separate commands, so
		// every step is recorded in cc.
		cc.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getKPIType_Range(), model, newRangeType));
		/*
		 * The new range starts at the largest existing end value.
		 */
		startValue = MmFactory.eINSTANCE.createStartValueNamedElementType();

		startValue.setId("startValue"); //$NON-NLS-1$
		startValue.setDisplayName("startValue"); //$NON-NLS-1$

		startValue.setValue(targets[targets.length - 1]);
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getRangeType_StartValue(), newRangeType, startValue));
		
		if (!startValue.eAdapters().contains(sectionListener)) {
			startValue.eAdapters().add(sectionListener);
		}
		
		if (masterListener != null && !startValue.eAdapters().contains(masterListener)) {
			startValue.eAdapters().add(masterListener);
		}
		

		EndValueNamedElementType endValue = null;
		endValue = MmFactory.eINSTANCE.createEndValueNamedElementType();
		endValue.setId("endValue"); //$NON-NLS-1$
		endValue.setDisplayName("endValue"); //$NON-NLS-1$

		endValue.setValue(targets[targets.length - 1]);
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getRangeType_EndValue(), newRangeType, endValue));
		// As in addListener, the end value gets only the section listener.
		endValue.eAdapters().add(this.sectionListener);

		insert(cc);
		return newRangeType;
	}

	/**
	 * @param newId
	 * @param newDisplayName
	 * @param newDescription
	 * @param rangeType
	 */
	public void setRangeType(String newId, String newDisplayName, String newDescription, RangeType rangeType) {
		CompoundCommand cc = new CompoundCommand();
		// Unlike the value setters, display name and description commands are added whenever they
		// are non-null, even if unchanged. The whole compound runs once through execute.
		if (!rangeType.getId().equals(newId))
			cc.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_Id(), rangeType, newId));
		if (newDisplayName != null)
			cc.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), rangeType, newDisplayName));
		if (newDescription != null) {
			cc.append(getSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), rangeType, newDescription));
		}

		execute(cc);
	}

	/**
	 * Sets the range value.
	 * 
	 * @param rangeType
	 * @param obj
	 * @param newValStr
	 */
	public void setRangeValue(RangeType rangeType, NamedElementType obj, String newId, String newDisplayName, String newDescription, String newValStr) {
		// Picks the value attribute and the containing reference from obj's type. For any other
		// NamedElementType both stay null, and only the display name and description can change.
		BigDecimal orginVaule = null;
		EAttribute elementType_Value = null;
		EReference rangeType_Value = null;

		if (obj instanceof StartValueNamedElementType) {
			orginVaule = ((StartValueNamedElementType) obj).getValue();
			elementType_Value = MmPackage.eINSTANCE.getStartValueNamedElementType_Value();
			rangeType_Value = MmPackage.eINSTANCE.getRangeType_StartValue();
		} else if (obj instanceof EndValueNamedElementType) {
			orginVaule = ((EndValueNamedElementType) obj).getValue();
			elementType_Value = MmPackage.eINSTANCE.getEndValueNamedElementType_Value();
			rangeType_Value = MmPackage.eINSTANCE.getRangeType_EndValue();
		}

		CompoundCommand cc = new CompoundCommand();
		// An element with no container, such as one newly made in modify, is first set on the
		// range and given the section listener.
		if (obj.eContainer() == null) {
			cc.append(getSetCommand(rangeType_Value, rangeType, obj));
			if (!obj.eAdapters().contains(sectionListener)) {
				obj.eAdapters().add(sectionListener);
			}
		}
		if (newDisplayName != null && !newDisplayName.equals(obj.getDisplayName())) {
			cc.append(getSetCommand(MmPackage.eINSTANCE.getNamedElementType_DisplayName(), obj, newDisplayName));
		}
		
		if (newDescription != null && !newDescription.equals(obj.getDescription())) {
			cc.append(getSetCommand(MmPackage.eINSTANCE.getDescribableElementType_Description(), obj, newDescription));
		}
		
		BigDecimal newVaule = null;

		if (elementType_Value != null) {
			// An empty or null string always adds a command that clears the value, even when it is
			// already null. Otherwise the string is parsed, and a non-numeric one throws
			// NumberFormatException.
			if (newValStr != null && !newValStr.equals("")) { //$NON-NLS-1$
				newVaule = new BigDecimal(newValStr);
				// BigDecimal.equals also compares scale, so entering "5.0" over a stored 5 still
				// counts as a change.
				if (!newVaule.equals(orginVaule)) {
					cc.append(getSetCommand(elementType_Value, obj, newVaule));
				}
			} else {
				cc.append(getSetCommand(elementType_Value, obj, null));
			}
		}
		// Nothing runs when no command was added.
		if (!cc.isEmpty()) {
			execute(cc);
		}
	}

	
	/**
	 * @return the masterListener
	 */
	
	public Adapter getMasterListener() {
		return this.masterListener;
	}
	/**
	 * @param type
	 */
	public void sortRanges(int type) {
		// Sorting is done by replacing every range: each one is copied field by field into a new
		// RangeType, the original is removed, and the copies are added back in sorted order, all
		// in one compound command. The error maps are keyed by range objects, so they still refer
		// to the removed originals until initErrorMap runs again.
		CompoundCommand cc = new CompoundCommand();
		sorter.setSortType(type);
		model.getRangeType();
		Iterator it = model.getRange().iterator();
		RangeType[] rangeTypes = new RangeType[model.getRange().size()];
		int i = 0;
		while (it.hasNext()) {
			RangeType rt = (RangeType) it.next();
			rangeTypes[i] = MmFactory.eINSTANCE.createRangeType();
			rangeTypes[i].setDescription(rt.getDescription());
			rangeTypes[i].setDisplayName(rt.getDisplayName());
			// The start and end copies keep the originals' adapters through copyWithAdapters, so
			// value listeners survive the swap.
			rangeTypes[i].setEndValue(copyWithAdapters(rt.getEndValue()));
			rangeTypes[i].setId(rt.getId());
			rangeTypes[i].setStartValue(copyWithAdapters(rt.getStartValue()));
			rangeTypes[i].setColor(rt.getColor());
			cc.append(getRemoveCommand(MmPackage.eINSTANCE.getKPIType_Range(), model, rt));
			i++;
		}
		Arrays.sort(rangeTypes, sorter);
		for (int k = 0; k < rangeTypes.length; k++) {
			cc.append(getAddCommand(MmPackage.eINSTANCE.getKPIType_Range(), model, rangeTypes[k]));
			// The new range objects receive the section listener here; they get no other adapters
			// in this method.
			if (!rangeTypes[k].eAdapters().contains(sectionListener)) {
				// Source Model
				rangeTypes[k].eAdapters().add(sectionListener);
			}

		}
		execute(cc);
	}

	/**
	 * Copies a range value and gives the copy the same adapters.
	 */
	private <T extends EObject> T copyWithAdapters(T value) {
		// Null passes through so ranges without a start or end value stay that way. The copy
		// shares the same adapter instances as the original.
		if (value == null) {
			return null;
		}
		T copy = EcoreUtil.copy(value);
		copy.eAdapters().addAll(value.eAdapters());
		return copy;
	}

	/**
	 * @param range
	 * @param color
	 */
	public void setRangeColor(RangeType range, String color) {
		// "#00FF00" is stored as "00FF00". A null or blank color unsets the attribute instead of
		// storing an empty string.
		EAttribute attr = MmPackage.eINSTANCE.getRangeType_Color();
		color = stripColorHash(color);
		// an empty color unsets the value.
		execute(color != null && color.trim().length() != 0 ? getSetCommand(attr, range, color)
				: getSetCommand(attr, range, SetCommand.UNSET_VALUE));
	}

	/**
	 * Rebuilds the error maps: for each range, the highest severity and its
	 * message per column (range, start value, end value).
	 */
	public void initErrorMap() {
		// Both maps are cleared first, so stale entries never survive a rebuild. Each entry maps a
		// range to four slots: range, start value, end value, and an unused fourth slot that stays
		// 0 or null.
		this.errorMarkerMap.clear();
		this.errorMarkerMessageMap.clear();
		List errors = DynamicValidationHelper.instance().getErrorList(this.getEditingDomain().getDOMDocument(), this.model);
		if (errors != null) {
			Iterator it2 = errors.iterator();
			while (it2.hasNext()) {
				EObject markerObject = null;
				int severity = 0;
				int severity1 = 0;
				int severity2 = 0;

				int severity3 = 0;

				String message = null;
				String message1 = null;
				String message2 = null;

				String message3 = null;

				BeMarkerHolder holder = (BeMarkerHolder) it2.next();
				Object markerObj = holder.getMarkerObject();
				// Start and end value markers are filed under their containing range. Markers on
				// any other object are ignored.
				if (markerObj instanceof RangeType) {
					markerObject = (EObject) markerObj;
					severity = holder.getSeverity();
					message = (String) holder.getMarkerAttribute("message"); //$NON-NLS-1$

				} else if (markerObj instanceof StartValueNamedElementType) {
					markerObject = ((EObject) markerObj).eContainer();
					severity1 = holder.getSeverity();
					message1 = (String) holder.getMarkerAttribute("message"); //$NON-NLS-1$
				} else if (markerObj instanceof EndValueNamedElementType) {
					markerObject = ((EObject) markerObj).eContainer();
					severity2 = holder.getSeverity();
					message2 = (String) holder.getMarkerAttribute("message"); //$NON-NLS-1$
				}
				// Merges with earlier markers for the same range, keeping the higher severity per
				// column and that marker's message; on a tie the newer message wins. For example,
				// a start marker of severity 2, then a range marker of severity 1, gives {1, 2, 0,
				// 0}.
				if ((markerObject != null) && this.errorMarkerMap.containsKey(markerObject)) {
					if (severity < ((int[]) this.errorMarkerMap.get(markerObject))[0]) {
						severity = ((int[]) this.errorMarkerMap.get(markerObject))[0];
						message = this.errorMarkerMessageMap.get(markerObject)[0];
					}
					if (severity1 < ((int[]) this.errorMarkerMap.get(markerObject))[1]) {
						severity1 = ((int[]) this.errorMarkerMap.get(markerObject))[1];
						message1 = this.errorMarkerMessageMap.get(markerObject)[1];
					}
					if (severity2 < ((int[]) this.errorMarkerMap.get(markerObject))[2]) {
						severity2 = ((int[]) this.errorMarkerMap.get(markerObject))[2];
						message2 = this.errorMarkerMessageMap.get(markerObject)[2];
					}

				}
				if (markerObject != null) {
					this.errorMarkerMap.put(markerObject, new int[] { severity, severity1, severity2, severity3 });
					this.errorMarkerMessageMap.put(markerObject, new String[] { message, message1, message2, message3 });
				}
			}
		}
	}

	public String[] getErrorMessage(Object element) {
		// Returns the four per-column messages for a range, or null when it has no markers.
		if ((this.errorMarkerMessageMap != null) && (this.errorMarkerMessageMap.containsKey(element))) {
			return this.errorMarkerMessageMap.get(element);
		}
		return null;
	}

	/**
	 * @return whether the range type is the actual value type
	 */
	public boolean isRangeActualValue() {
		// The identity comparison works because EMF enum literals are singletons; a KPI with no
		// range type gives false.
		if (model.getRangeType() == RangeTypeType.ACTUAL_VALUE_LITERAL) {
			return true;
		} else {
			return false;
		}
	}
}
