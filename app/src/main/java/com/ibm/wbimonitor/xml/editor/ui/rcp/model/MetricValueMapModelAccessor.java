/*
 * Backs the editor table that lists a metric's value maps, one row per MapType child, acting as
 * its content provider, label provider and cell modifier. Column 0 shows and edits the map's
 * trigger reference and column 1 its output expression; when isKey is set, the trigger column
 * stays blank and edits to it are ignored. Edits become EMF commands through the inherited
 * ModelAccessor helpers. The section adapter given to addListener is hung on every part of each
 * map so the section hears model changes. initErrorMap groups validation markers per map row, and
 * the icons and error messages are read from that grouping.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric.MetricValueMapsSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

public class MetricValueMapModelAccessor extends NamedElementModelAccessor
		implements IStructuredContentProvider, ITableLabelProvider, ICellModifier
{
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$

	/**
	 * The same object the superclass receives, cast to MetricType, so constructing with any other
	 * NamedElementType fails with a ClassCastException.
	 */
	private MetricType model;
	/**
	 * Stored by addListener and reused to register on objects created later (new maps, value
	 * specifications, trigger references). modify casts it to MetricValueMapsSection to refresh
	 * the table, so it must be that section.
	 */
	private Adapter sectionListener;
	/**
	 * Localized headers that double as cell property names: getValue and modify compare the
	 * viewer's column property against these strings, so the viewer must use exactly these values.
	 */
	private String[] columns = new String[] { Messages.getString("MetricValueMapsSection.triggers_column"), //$NON-NLS-1$
			Messages.getString("MetricValueMapsSection.expression_column") }; //$NON-NLS-1$
	/**
	 * When true, the table edits key expressions only: trigger text, icons, listeners and edits
	 * are all skipped for column 0.
	 */
	private boolean isKey = false;
	/**
	 * Maps a map row (MapType) to int[]{slot 0 severity, slot 1 severity}, where 0 means no
	 * marker; getErrorMarkerMap hands out this live map.
	 */
	private HashMap errorMarkerMap = new HashMap();
	/**
	 * Parallel to errorMarkerMap: the marker message for each slot, so each message matches the
	 * severity kept in the same slot.
	 */
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();
	private MonitorExtension ext = null;
	/** namespaces mapping between prefix and namespace URI: prefix -> namespace */
	private Map<String, String> namespaces = new HashMap<String, String>();

	/**
	 * Constructor for MetricValueMapModelAccessor.
	 * 
	 * @param editingDomain
	 * @param model
	 */
	public MetricValueMapModelAccessor(MMEEditingDomain editingDomain, NamedElementType model)
	{
		super(editingDomain, model);
		this.model = (MetricType) model;
		// Runs while isKey is still false, so markers placed directly on a map land in slot 0
		// until setIsKey is followed by another initErrorMap call.
		initErrorMap();
		ext = editingDomain.getMonitorExtension();
	}

	public void initErrorMap()
	{
		// Both maps are rebuilt from scratch, so a row whose markers are gone loses its entry; a
		// null error list leaves them empty.
		errorMarkerMap.clear();
		errorMarkerMessageMap.clear();

		List errorList = DynamicValidationHelper.instance().getErrorList(
				this.getEditingDomain().getDOMDocument(), model);

		if (errorList != null) {
			for (Iterator iter = errorList.iterator(); iter.hasNext();) {
				BeMarkerHolder markerHolder = (BeMarkerHolder) iter.next();
				EObject markerObject = markerHolder.getMarkerObject();

				// Markers on the metric itself have no row and are skipped.
				if ((markerObject !=null) && (!markerObject.equals(model))) {
					// get map cell
					EObject mapCell = null;
					
					// the severity for each column
					int key = 0; // default value for no error
					int value = 0; 
					
					String keyMessage = null;
					String valueMessage = null;
					// A marker on the map itself goes to slot 1 in key mode and slot 0 otherwise.
					if (markerObject instanceof MapType) {
						mapCell = markerObject;
						if (this.isKey)
						{
							key = markerHolder.getSeverity();
							keyMessage = (String) markerHolder.getMarkerAttribute("message");
						}
						else
						{
							value = markerHolder.getSeverity();
							valueMessage = (String) markerHolder.getMarkerAttribute("message");
						}
					
					}  else {

						// For a marker deeper in the tree, climb containers until reaching the
						// owning map or the metric.
						EObject container = markerObject.eContainer();

						while (!(container instanceof MapType)
								&& !container.equals(model)) {
							container = container.eContainer();
						}
						if (container instanceof MapType) {
							mapCell = container;
							
							// Markers on a ReferenceType (the trigger reference) feed slot 0 and
							// markers on an ExpressionSpecificationType feed slot 1; any other
							// type found inside a map adds severity 0 to both slots.
							if (markerObject instanceof ReferenceType)
							{
								value = markerHolder.getSeverity();
								valueMessage = (String) markerHolder.getMarkerAttribute("message");
							}
							if (markerObject instanceof ExpressionSpecificationType)
							{
								key = markerHolder.getSeverity();
								keyMessage = (String) markerHolder.getMarkerAttribute("message");
							}
						}
						
					}

					// Keep the highest severity per slot, and on a tie the newer message. Example:
					// the stored entry is {2,1} and a new expression marker has severity 2. Slot 0
					// is 0 < 2, so it takes the stored 2 and its message. Slot 1 is 2, which is
					// not below 1, so the new 2 and its message win, giving {2,2}.
					if (errorMarkerMap.containsKey(mapCell)) {
						if (value < ((int[]) errorMarkerMap.get(mapCell))[0]) {
							value = ((int[]) errorMarkerMap.get(mapCell))[0];
							valueMessage =  (errorMarkerMessageMap.get(mapCell))[0];
						}
						if (key < ((int[]) errorMarkerMap.get(mapCell))[1]) {
							key = ((int[]) errorMarkerMap.get(mapCell))[1];
							keyMessage = (errorMarkerMessageMap.get(mapCell))[1];
						}
					} 
					errorMarkerMap.put(mapCell, new int[] { value, key });
					errorMarkerMessageMap.put(mapCell, new String[] { valueMessage, keyMessage });

				}
			}
		}
	}

	@Override
	public void addListener(Adapter listener)
	{
		// Remembered for later use by setOutputValue, setTrigger, addMap and modify.
		sectionListener = listener;
		model.eAdapters().add(sectionListener);

		for (Iterator iter = model.getMap().iterator(); iter.hasNext();)
		{
			MapType mapChild = (MapType) iter.next();
			// The contains checks stop the same adapter being added twice when addListener runs
			// again on rows already registered.
			if (!mapChild.eAdapters().contains(sectionListener))
			{
				mapChild.eAdapters().add(sectionListener);
			}
			if (mapChild.getOutputValue() != null
					&& mapChild.getOutputValue().getSingleValue() != null
					&& !mapChild.getOutputValue().getSingleValue().eAdapters().contains(sectionListener))
			{
				mapChild.getOutputValue().getSingleValue().eAdapters().add(sectionListener);
			}
			// Trigger references and the triggers they resolve to are only watched in non-key
			// mode, matching which columns are shown.
			if (!isKey && mapChild.getTrigger() != null)
			{
				if (!mapChild.getTrigger().eAdapters().contains(sectionListener))
				{
					mapChild.getTrigger().eAdapters().add(sectionListener);
				}
				if (mapChild.getTrigger().getRefObject()!= null  &&
						 !mapChild.getTrigger().getRefObject().eAdapters().contains(sectionListener))
				{
					 mapChild.getTrigger().getRefObject().eAdapters().add(sectionListener);					 
				}

			}
		}
	}

	@Override
	public void removeListener(Adapter listener)
	{
		// Mirrors addListener over the current children; parts attached to a map after it was
		// added are only reached if they are still under that map.
		model.eAdapters().remove(listener);

		for (Iterator iter = model.getMap().iterator(); iter.hasNext();)
		{
			MapType mapChild = (MapType) iter.next();
			if (mapChild.eAdapters().contains(listener))
			{
				mapChild.eAdapters().remove(listener);
			}
			if (mapChild.getOutputValue() != null
					&& mapChild.getOutputValue().getSingleValue() != null
					&& mapChild.getOutputValue().getSingleValue().eAdapters().contains(listener))
			{
				mapChild.getOutputValue().getSingleValue().eAdapters().remove(listener);
			}
			if (!isKey && mapChild.getTrigger() != null)
			{
				if (mapChild.getTrigger().eAdapters().contains(listener))
				{
					mapChild.getTrigger().eAdapters().remove(listener);
				}
				if (mapChild.getTrigger().getRefObject()!= null  &&
						mapChild.getTrigger().getRefObject().eAdapters().contains(listener))
				{
					mapChild.getTrigger().getRefObject().eAdapters().remove(listener);					 
				}
			}
		}
	}

	public String getOutputValue(MapType mapChild)
	{
		// Shows the localized empty_expression placeholder when the map has no value
		// specification, no single value, or a null expression.
		String outputValue = null;

		if (mapChild.getOutputValue() != null)
			if (mapChild.getOutputValue().getSingleValue() != null)
			{
				outputValue = mapChild.getOutputValue().getSingleValue().getExpression();
			}

		if (outputValue == null)
		{
			outputValue = Messages.getString("empty_expression"); //$NON-NLS-1$
		}

		return outputValue;
	}

	public void setOutputValue(MapType mapChild, String newValue)
	{

		// Each step uses appendAndExecute, so it runs at once and later steps can see the objects
		// created earlier; insert then records the already executed compound.
		CompoundCommand compoundCmd = new CompoundCommand();
		ValueSpecificationType outputValue = mapChild.getOutputValue();
		ExpressionSpecificationType singleValue = null;

		// A null or empty string means clear the value: it unsets the whole value specification
		// rather than storing an empty expression.
		if (newValue != null && !newValue.equals("")) { //$NON-NLS-1$
			if (outputValue == null) {
				outputValue = MmFactory.eINSTANCE
						.createValueSpecificationType();
				compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
						.getMapType_OutputValue(), mapChild, outputValue));
			}

			singleValue = outputValue.getSingleValue();
			if (singleValue == null) {
				singleValue = MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
						.getValueSpecificationType_SingleValue(), outputValue,
						singleValue));
				// A newly created single value must be watched by hand, because addListener only
				// covered the objects that existed when it ran.
				singleValue.eAdapters().add(sectionListener);
			}
			
			compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
					.getExpressionSpecificationType_Expression(),
					singleValue, newValue));
			
			/* add namespace to document root */
			CompoundCommand addCommand = new CompoundCommand();
			// Copies the prefix-to-URI pairs into EMF string-to-string entries, the entry type the
			// document root's XMLNS prefix map holds, so each can be passed to an add command.
			EMap<String, String> namespaces = new EcoreEMap<String, String>(
					EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
					EStringToStringMapEntryImpl.class, new BasicEList());
			for (String prefix:this.namespaces.keySet())
				namespaces.put(prefix, this.namespaces.get(prefix));
			Iterator it = namespaces.iterator();
			while (it.hasNext()) {
				Object entry = it.next();
				addCommand.append(getAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(model), entry));
			}
			compoundCmd.appendAndExecute(addCommand);
			
		}
		else
		{ // we want to remove the expression
			// When there is nothing to remove, the compound stays empty and insert records
			// nothing.
			if (outputValue != null)
			{
				compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
						.getMapType_OutputValue(), mapChild, null));
			}

		}

		// After recording, the namespace map is cleared, so callers must fill getNamespaces()
		// again before each call.
		insert(compoundCmd);
		
		// clear namespace
		this.namespaces.clear();
	}

	public String getTrigger(MapType mapChild)
	{
		String trigger = ""; //$NON-NLS-1$
		// Yields "" when there is no trigger reference or its ref string is null. Otherwise it
		// gives the resolved object's display name, or its id when that name is null. When the
		// reference cannot be resolved, it gives the raw ref string.
		if (mapChild.getTrigger() != null && (mapChild.getTrigger().getRef() != null))
		{
			NamedElementType ref = mapChild.getTrigger().getRefObject();
			if (ref == null)
			{
				trigger = mapChild.getTrigger().getRef();
			}
			else
			{
				trigger = ref.getDisplayName();
			}
			if (trigger == null)
			{
				trigger = mapChild.getTrigger().getRefObject().getId();
			}
		}
		return trigger == null ? "" : trigger; //$NON-NLS-1$
	}

	public void setTrigger(MapType mapChild, Object newValue)
	{
		CompoundCommand compoundCmd = new CompoundCommand();
		// Only a TriggerType value sets the reference; any other value, null included, removes the
		// map's trigger reference.
		if (newValue instanceof TriggerType)
		{
			ReferenceType triggerRef = mapChild.getTrigger();
			// The old target stops being watched when the reference is pointed somewhere else, so
			// its changes no longer reach the section.
			if (triggerRef != null && triggerRef.getRefObject() != null
					&& triggerRef.getRefObject() != newValue)
			{
				triggerRef.getRefObject().eAdapters().remove(sectionListener);
			}
			if (triggerRef == null)
			{
				triggerRef = MmFactory.eINSTANCE.createReferenceType();
				if (!triggerRef.eAdapters().contains(sectionListener))
				{
					triggerRef.eAdapters().add(sectionListener);
				}

				compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
						.getMapType_Trigger(), mapChild, triggerRef));
			}
			// The reference stores a path from the metric (the map's container) to the trigger,
			// not the trigger object, so getRefObject resolves it later.
			String refId = ((NamedElementType) mapChild.eContainer())
					.getPathToObject((TriggerType) newValue);
			compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
					.getReferenceType_Ref(), triggerRef, refId));

			if (!((TriggerType)newValue).eAdapters().contains(sectionListener))
			{
				((TriggerType)newValue).eAdapters().add(sectionListener);
			}
		}
		else
		{
			ReferenceType triggerRef = mapChild.getTrigger();
			if (triggerRef != null)
			{
				if(triggerRef.getRefObject()!=null
						&& triggerRef.getRefObject().eAdapters().contains(sectionListener))
				{
					triggerRef.getRefObject().eAdapters().remove(sectionListener);
				}

				compoundCmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
						.getMapType_Trigger(), mapChild, null));
				
			}

		}
		insert(compoundCmd);
	}

	/** ************************************************************************************* */
	/* IStructuredContentProvider methods */
	/** ************************************************************************************* */
	@Override
	public Object[] getElements(Object inputElement)
	{
		// Rows are the metric's map children in list order; the input element is not used.
		return model.getMap().toArray();
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		// getColumnImage: a non-zero severity selects the decorated variant of the trigger or
		// expression icon. In key mode column 0 gets no icon, and any column other than 0 or 1
		// also gets none.
		int errorType = getColumnErrorMarker(errorMarkerMap, element,
				columnIndex);
		if (!isKey && columnIndex == 0)
		{
			if (errorType != 0)
			{
				return EditorPlugin.getDefault().getImage("trigger", //$NON-NLS-1$
						errorType);
			}
			else
			{
				return EditorPlugin.getDefault().getImage("trigger"); //$NON-NLS-1$
			}
		}
		else
		{
			if (columnIndex == 1)
			{
				if (errorType != 0)
				{
					return EditorPlugin.getDefault().getImage("expression", //$NON-NLS-1$
							errorType);
				}
				else
				{
					return EditorPlugin.getDefault().getImage("expression"); //$NON-NLS-1$
				}

			}
		}

		return null;
	}

	public String getColumnText(Object rowModelObject, int columnIndex)
	{
		String result = ""; //$NON-NLS-1$

		if (rowModelObject instanceof MapType)
		{
			MapType mapChild = (MapType) rowModelObject;
			switch (columnIndex)
			{
			case 0:
				if (!isKey)
				{
					result = getTrigger(mapChild);
				}

				break;
			case 1:
				result = getOutputValue(mapChild);
				if (result != null)
				{
					// Line breaks are turned into spaces so a multi-line expression fits one table
					// row: first the platform separator, then CRLF, then LF.
					result = result.replaceAll(System.getProperty("line.separator"), //$NON-NLS-1$
							" "); //$NON-NLS-1$
					result = result.replaceAll("\r\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
					result = result.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
				}
				break;
			}
		}

		return result;

	}

	public void addListener(ILabelProviderListener listener)
	{
	}

	public boolean isLabelProperty(Object element, String property)
	{
		// Every property change is reported as affecting labels, so the viewer relabels on any
		// update.
		return true;
	}

	public void removeListener(ILabelProviderListener listener)
	{
	}

	public boolean canModify(Object element, String property)
	{
		/*
		 * A key expression cannot be edited when it references an inbound
		 * event for which an event can be resolved.
		 */
		if (element instanceof MapType
				&& ((MapType) element).getOutputValue() != null
				&& ((MapType) element).getOutputValue().getSingleValue() != null
				&& ((MapType) element).getOutputValue().getSingleValue().getExpression() != null)
		{
			String expValue = ((MapType) element).getOutputValue()
					.getSingleValue().getExpression();

			// Only key expressions are checked: the expression's XPath references are resolved
			// against the metric's container, and if any is an inbound event for which
			// ModelExtensionUtil finds an event, editing is refused.
			if ((isKey) && (!expValue.equals("")))
			{ //$NON-NLS-1$

				Iterator iterator = MonitorXPathUtil
						.getReferencedEObjects(expValue, model.eContainer())
						.iterator();
				while (iterator.hasNext())
				{
					Object obj = iterator.next();
					if (obj instanceof InboundEventType)
					{
						if (ModelExtensionUtil.getEventFromInboundEvent(ext,
								(InboundEventType) obj, getEditingDomain()) != null)
							return false;
					}
				}
			}
		}
		return true;
	}

	public Object getValue(Object rowModelObject, String column)
	{

		if (rowModelObject instanceof MapType)
		{
			MapType mapChild = (MapType) rowModelObject;
			// The trigger cell is given the row's MapType itself, and the expression cell gets the
			// raw expression; anything else yields "".
			if (!isKey && column.equals(columns[0]))
				return mapChild;
			else if (column.equals(columns[1]) && mapChild.getOutputValue() != null
					&& mapChild.getOutputValue().getSingleValue() != null)
			{
				return mapChild.getOutputValue().getSingleValue().getExpression();
			}
		}
		return ""; //$NON-NLS-1$
	}

	public void modify(Object item, String column, Object newValue)
	{
		if (item instanceof TableItem)
		{
			// Expects a TableItem whose data is the row's MapType, and the final refresh needs
			// addListener to have stored the section.
			MapType mapChild = (MapType) ((TableItem) item).getData();
			if (column.equals(columns[1]))
			{
				setOutputValue(mapChild, (String) newValue);
			}
			else if (!isKey && column.equals(columns[0])){
				// A MapType coming back means the trigger editor returned the row value from
				// getValue unchanged, so nothing is set.
				if (newValue instanceof MapType )
				return;
				setTrigger(mapChild, newValue);
			}
			// Refresh because other properties might also change (status icon, messages, etc.)
			((MetricValueMapsSection) sectionListener).getTableViewer().refresh();
		}

	}

	public void addMap()
	{
		CompoundCommand cmd = new CompoundCommand();

		MapType newElement = MmFactory.eINSTANCE.createMapType();
		// Unlike the cell edits, this runs through execute, and the listener is added only after
		// the map is in the model.
		cmd.append(getAddCommand(MmPackage.eINSTANCE.getMetricType_Map(),
				model, newElement));

		execute(cmd);

		newElement.eAdapters().add(sectionListener);
	}

	public void removeMap(MapType element)
	{
		// Built and run by the inherited helper as one remove command on the metric's map list.
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getMetricType_Map(),
				model, element);

	}

	public void setIsKey(boolean key)
	{
		// Call this before addListener and initErrorMap, since both branch on isKey when they run.
		isKey = key;
	}
	
	/**
	 * Get namespaces
	 * 
	 * @return map between prefix and namespace URI ( prefix -> uri)
	 */
	public Map<String, String> getNamespaces() {
		// Returns the live map: callers add prefix-to-URI pairs here before setOutputValue, which
		// writes them to the document root and then empties the map.
		return this.namespaces;
	}

	public HashMap getErrorMarkerMap()
	{
		return errorMarkerMap;
	}

	public String[] getErrorMessage(Object map)
	{
		// Returns {slot 0 message, slot 1 message} for a row, either of which may be null, or null
		// when the row has no markers.
		if( (errorMarkerMessageMap!=null) && errorMarkerMessageMap.containsKey(map) )
		{
			return errorMarkerMessageMap.get(map);
		}
		
		return null;
	}

}
