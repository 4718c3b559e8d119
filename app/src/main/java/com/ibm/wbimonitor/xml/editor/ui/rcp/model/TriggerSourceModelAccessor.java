/*
 * Drives the table that lists a trigger's sources and edits the trigger's other settings through
 * the editing domain. The trigger's six source collections (events, triggers, value changes, time
 * intervals, date-time expressions and daily times) are copied into local lists and concatenated
 * into one row list. That row list is rebuilt whenever the viewer asks for elements. The same
 * object supplies row content, column text and images, and cell editing, and every model change
 * goes through commands built by the superclass. One adapter, stored when a listener is added, is
 * attached to each source, and addSource and setGatingCondition attach it to new objects as well.
 * initErrorMap fills per-row marker maps that getColumnImage and getErrorMessage read afterwards.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeUiConstant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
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

/**
 *
 * Model accessor for the trigger sources.
 *
 */
public class TriggerSourceModelAccessor extends NamedElementModelAccessor<TriggerType> implements
		IStructuredContentProvider, ITableLabelProvider, ICellModifier {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

    private final static Logger logger = Logger.getLogger(TriggerSourceModelAccessor.class.getName());

    /**
     * Column indexes used by the label provider, and also as indexes into the column-title array
     * and the per-row error arrays.
     */
    private static final int SOURCE_TYPE_COLUMN = 0;
    private static final int SOURCE_VALUE_COLUMN = 1;


    /**
     * Column titles, in the same order as the index constants; cell-modifier property strings are
     * matched against these titles, not against indexes.
     */
    private final String [] columns = new String [] {Messages.getString("TriggerEventSection.sourceTypeColTitle"), Messages.getString("TriggerEventSection.sourceColTitle")}; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Namespace prefix-to-URI pairs collected by callers through getNamespaces; setGatingCondition
     * adds them to the document root's prefix map and then empties this map.
     */
    private final Map<String,String> namespaces = new HashMap<String,String>();

    /**
     * Per-row marker data keyed by model object; each array has one slot per column, and
     * initErrorMap fills only slot 1 (the value column).
     */
    private final Map<Object,String[]> errorMarkerMessageMap = new HashMap<Object,String[]>();
    private final Map<Object,int[]> errorMarkerMap = new HashMap<Object,int[]>();
	/**
	 * Copies of the trigger's source lists; the rows are their concatenation in totalList, and
	 * getColumnImage, getSourceTypeText and removeSource use list membership to tell apart
	 * ReferenceType rows of different kinds.
	 */
	private List<EObject> onEventList = null;
	private List<EObject> onTriggerList = null;
	private List<EObject> onValueList = null;
	private List<TimeIntervalsType> evalTimeList = null;
    private List<ExpressionSpecificationType> evalAtDateTimeList = null;
    private List<ValueSpecificationType> evalAtTimeDailyList = null;
    private List<EObject> totalList =  null;
    /**
     * Adapter from the last addListener call; later add and remove steps reuse it instead of the
     * argument they are given.
     */
    private Adapter sectionListener = null;


    public TriggerSourceModelAccessor(MMEEditingDomain editingDomain,
			TriggerType triggerType) {
		super(editingDomain, triggerType);

		if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "TriggerSourceModelAccessor", "Entry: element=" + triggerType); //$NON-NLS-1$ //$NON-NLS-2$

        // Runs before any addListener call can happen, so totalList and the typed lists are never
        // null when the adapter is attached.
        this.init();

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "TriggerSourceModelAccessor", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	private void init() {
		if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "init", //$NON-NLS-1$
                    "Entry"); //$NON-NLS-1$

		// Each call builds fresh lists from the model, so removed or undone sources do not linger
		// from an earlier call.
		onEventList = new ArrayList<EObject>();
		onTriggerList = new ArrayList<EObject>();
		onValueList = new ArrayList<EObject>();
        evalTimeList = new ArrayList<TimeIntervalsType>();
        evalAtDateTimeList = new ArrayList<ExpressionSpecificationType>();
        evalAtTimeDailyList = new ArrayList<ValueSpecificationType>();

        for (Iterator<ReferenceType> it = getElement().getOnEvent().iterator(); it.hasNext(); ) {
			ReferenceType ref = it.next();
			onEventList.add(ref);
		}
		
		for (Iterator<ReferenceType> it = getElement().getOnTrigger().iterator(); it.hasNext(); ) {
			ReferenceType ref = it.next();
			onTriggerList.add(ref);
		}
		
		for (Iterator<ReferenceType> it = getElement().getOnValueChange().iterator(); it.hasNext(); ) {
			ReferenceType ref = it.next();
			onValueList.add(ref);
		}

        for (Iterator<TimeIntervalsType> it = getElement().getEvaluationTime().iterator(); it.hasNext(); ) {
            TimeIntervalsType ref = it.next();
            evalTimeList.add(ref);
        }

        for (Iterator<ExpressionSpecificationType> it = getElement().getEvaluateAtDateTime().iterator(); it.hasNext(); ) {
            ExpressionSpecificationType ref = it.next();
            evalAtDateTimeList.add(ref);
        }

        for (Iterator<ValueSpecificationType> it = getElement().getEvaluateAtTimeEachDay().iterator(); it.hasNext(); ) {
            ValueSpecificationType ref = it.next();
            evalAtTimeDailyList.add(ref);
        }

        // Fixes the row order: events, then triggers, value changes, time intervals, date-time
        // expressions and finally daily times.
        this.totalList = new ArrayList<EObject>();
        this.totalList.addAll(onEventList);
        this.totalList.addAll(onTriggerList);
        this.totalList.addAll(onValueList);
        this.totalList.addAll(evalTimeList);
        this.totalList.addAll(evalAtDateTimeList);
        this.totalList.addAll(evalAtTimeDailyList);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "init", //$NON-NLS-1$
                    "Exit"); //$NON-NLS-1$

	}

    @Override
    public void addListener(Adapter adapter) {
        super.addListener(adapter);
        // Besides the stored adapter, the superclass also receives the listener through the super
        // call.
        this.sectionListener = adapter;
        for (EObject obj : totalList) {
            // Watches each source object, so edits to a source's own attributes reach the section.
            obj.eAdapters().add(sectionListener);
        }
        for (ValueSpecificationType o : evalAtTimeDailyList) {
            // A daily-time row keeps its expression on its single-value child, which setSource
            // edits, so the adapter is attached there as well.
            o.getSingleValue().eAdapters().add(sectionListener);
        }

    }

    @Override
    public void removeListener(Adapter adapter) {
        super.removeListener(adapter);
        // Detaches the adapter stored by addListener from the same objects it was attached to,
        // plus the gating condition that setGatingCondition may have given it.
        for (EObject obj : totalList) {
            obj.eAdapters().remove(sectionListener);
        }
        for (ValueSpecificationType o : evalAtTimeDailyList) {
            o.getSingleValue().eAdapters().remove(sectionListener);
        }
        if (getElement().getGatingCondition() != null) {
            getElement().getGatingCondition().eAdapters().remove(sectionListener);
        }
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public EObject[] getElements(Object inputElement) {
		// Rebuilds the lists from the model on every refresh, so the rows follow the trigger's
		// current contents, including changes from undo or redo.
		this.init();

		return totalList.toArray(new EObject[0]);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
	 * java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object obj, int column) {
		// Only the value column has an image; the image name depends on the row's kind, and a
		// non-zero marker from the error map selects the marked variant of that image.
		if (column == SOURCE_VALUE_COLUMN){
			String fileName = null;
			int errorMarker = this.getColumnErrorMarker(this.errorMarkerMap, obj, column);


			// A reference counts as resolved only if its target exists, is not a proxy and has a
			// resource, and the target's kind matches the list that holds the row. For example, a
			// row in onTriggerList whose target is now a MetricType fails the match and is treated
			// as unresolved.
			if (obj instanceof ReferenceType){
				EObject refObject = ((ReferenceType)obj).getRefObject();
				boolean unresolved=false;

				if((refObject == null) || refObject.eIsProxy()){
					unresolved=true;
				}
					
				if(!unresolved) {
				    //A resolvable object may have been found, but it's important to ensure it
				    //is in the same mmi as the argument obj
				    if((refObject.eResource()==null) ||
				        ((refObject instanceof MetricType ||
				            refObject instanceof CounterType) &&
				                !onValueList.contains(obj)) ||
				        (refObject instanceof TriggerType &&
				            !onTriggerList.contains(obj)) ||
                        (refObject instanceof InboundEventType &&
				                !onEventList.contains(obj))) {
				        unresolved = true;
				    } else if (refObject instanceof MetricType) {
						fileName = "metric"; //$NON-NLS-1$
					}
					else if (refObject instanceof CounterType) {
						fileName = "counter"; //$NON-NLS-1$
					}
					else if (refObject instanceof TriggerType) {
						fileName = "trigger"; //$NON-NLS-1$
					}
					else if (refObject instanceof InboundEventType) {
						fileName = "in_bound_event"; //$NON-NLS-1$
					}					
				}
				
				// For an unresolved reference the image comes from the list that holds the row, so
				// the row still shows the icon of its declared kind.
				if (unresolved){
					if(onValueList.contains(obj)){
						fileName = "metric"; //$NON-NLS-1$
					}
					else if(onTriggerList.contains(obj)){
						fileName = "trigger"; //$NON-NLS-1$
					}
					else if(onEventList.contains(obj)){
						fileName = "in_bound_event"; //$NON-NLS-1$
					}
				}					
				


            } else if(obj instanceof TimeIntervalsType){
				fileName = "stopwatch"; //$NON-NLS-1$
            } else if(obj instanceof ExpressionSpecificationType){
                fileName = "stopwatch"; //$NON-NLS-1$
            } else if(obj instanceof ValueSpecificationType){
                fileName = "stopwatch"; //$NON-NLS-1$
			}

			if (errorMarker != 0){
				return EditorPlugin.getDefault().getImage(fileName, errorMarker);
			}
			else {
				return EditorPlugin.getDefault().getImage(fileName);
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object obj, int column) {
		String propertyValue = ""; //$NON-NLS-1$

		// Columns other than the two known ones fall through with an empty string.
		switch (column) {
		case SOURCE_TYPE_COLUMN:
			propertyValue = getSourceTypeText(obj);
			break;
		case SOURCE_VALUE_COLUMN:
			// A resolved reference shows the target's display name, or its id when there is no
			// display name; an unresolved reference shows its raw ref string.
			if (obj instanceof ReferenceType){
				NamedElementType reference = ((ReferenceType)obj).getRefObject();
				if(reference == null){
					propertyValue = ((ReferenceType)obj).getRef();
					if (propertyValue == null){
						propertyValue = ""; //$NON-NLS-1$
					}
				}
				else{							
					if(reference.getDisplayName() != null){
						propertyValue = reference.getDisplayName();					
					}
					else{
						propertyValue = reference.getId();
					}
				}
            } else if (obj instanceof TimeIntervalsType) {
                propertyValue = UiUtils
                        .convertTimeIntervalsToString((TimeIntervalsType) obj);
            } else if(obj instanceof ExpressionSpecificationType){
                propertyValue = ((ExpressionSpecificationType)obj).getExpression();
                if (propertyValue == null){
                    propertyValue = Messages.getString("empty_expression"); //$NON-NLS-1$
                }
            } else if(obj instanceof ValueSpecificationType){
                // For daily-time rows the text is the expression held by the single-value child,
                // the same value that setSource writes.
                propertyValue = ((ValueSpecificationType)obj).getSingleValue().getExpression();
                if (propertyValue == null){
                    propertyValue = Messages.getString("empty_expression"); //$NON-NLS-1$
                }
            } else {
				// The value column accepts only the four row kinds that init puts into the lists;
				// anything else is rejected.
				throw new IllegalArgumentException("Unknown trigger source type: \"" + obj + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			break;
		default:
			break;		
		}
		
		if (propertyValue==null){
			propertyValue = ""; //$NON-NLS-1$
		}

		return propertyValue;
	}


	/**
	 * Gives the localized kind label for the first column. ReferenceType rows are told apart by
	 * the list that holds them, while the other kinds are told apart by their class.
	 */
	private String getSourceTypeText(Object obj){
		String sourceTypeText = ""; //$NON-NLS-1$
		// A reference that is in none of the lists keeps the empty label.
		if(obj instanceof ReferenceType){
			if(onEventList.contains(obj)){
				sourceTypeText =  Messages.getString("SOURCE_TYPE_EVENT"); //$NON-NLS-1$
			}
			else if(onTriggerList.contains(obj)){
				sourceTypeText = Messages.getString("SOURCE_TYPE_TRIGGER"); //$NON-NLS-1$
			}
			else if(onValueList.contains(obj)){
				sourceTypeText = Messages.getString("SOURCE_TYPE_METRIC"); //$NON-NLS-1$
			}else if(evalTimeList.contains(obj)){
				sourceTypeText = Messages.getString("SOURCE_TYPE_TIMER"); //$NON-NLS-1$
			}
        } else if (obj instanceof TimeIntervalsType) {
            sourceTypeText = Messages.getString("SOURCE_TYPE_TIMER"); //$NON-NLS-1$
        } else if (obj instanceof ExpressionSpecificationType) {
            sourceTypeText = Messages.getString("SOURCE_TYPE_EVALUATE_AT_DATE_TIME"); //$NON-NLS-1$
        } else if (obj instanceof ValueSpecificationType) {
            sourceTypeText = Messages.getString("SOURCE_TYPE_EVALUATE_AT_TIME_EACH_DAY"); //$NON-NLS-1$
        } else {
            throw new IllegalArgumentException("Unrecognized source type for: \"" + //$NON-NLS-1$
                    obj + "\"!"); //$NON-NLS-1$
        }
		return sourceTypeText;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		// Nothing to do
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Properties are column titles, so only the source-type column is read-only.
		if (property.equals(columns[SOURCE_TYPE_COLUMN]))
			return false;
		else
			return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object obj, String property) {
		Object value = ""; //$NON-NLS-1$

		// For the type column, the value is the index of the row's label within
		// BeUiConstant.sourceTypes. If no entry matches, the method falls through and returns the
		// empty string.
		if (property.equals(columns[SOURCE_TYPE_COLUMN])) {
			String sourceTypeText = getSourceTypeText(obj);
			for (int i = 0; i < BeUiConstant.sourceTypes.length; i++) {
				if (BeUiConstant.sourceTypes[i].equals(sourceTypeText)) {
					return (new Integer(i));
				}
			}
		} else if (property.equals(columns[SOURCE_VALUE_COLUMN])) {
            // For references, the editor receives the resolved target object, or the empty string
            // when the target is unresolved. The three timer kinds pass the row object itself.
            if (obj instanceof ReferenceType) {
                if (((ReferenceType) obj).getRefObject() != null){
                    value = ((ReferenceType)obj).getRefObject();
                }
            } else if (obj instanceof TimeIntervalsType) {
                value = obj;
            } else if(obj instanceof ExpressionSpecificationType){
                value = obj;
            } else if(obj instanceof ValueSpecificationType){
                value = obj;
            }
		}

		return value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// The viewer passes the TableItem, so the model object is read from its data.
		if (element instanceof TableItem) {
			Object obj = ((TableItem) element).getData();

			if (property.equals(columns[SOURCE_VALUE_COLUMN])) {
				setSource(obj, value);
			}
		}
	}


	private void setSource(Object obj, Object value) {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "setSource", //$NON-NLS-1$
                    "Entry: obj=" + obj + " value=" + value); //$NON-NLS-1$ //$NON-NLS-2$

		// All changes for one edit are gathered into one compound command, so they execute and
		// undo together.
		CompoundCommand cmd = new CompoundCommand();

		String path = null;
		if(obj instanceof ReferenceType){
		    // A reference is rewritten only when the new target differs from the current one. The
		    // stored ref is a path computed from the containing trigger to the chosen object.
		    if(value instanceof EObject && !value.equals(((ReferenceType) obj).getRefObject())){
    			path = ((NamedElementType)((ReferenceType) obj).eContainer()).getPathToObject((EObject)value);
    			cmd.append(getSetCommand(MmPackage.eINSTANCE.getReferenceType_Ref(), obj, path));
		    }
		}else if(obj instanceof TimeIntervalsType){
            // Only the interval fields that differ are set, with nulls compared null-safely. For
            // example, days 1 to 1 and hours null to 2 append only the hours command.
            if(value instanceof TimeIntervalsType && !obj.equals(value)){
	            TimeIntervalsType time = (TimeIntervalsType) obj;
	            TimeIntervalsType timeValue = (TimeIntervalsType) value;
	            BigInteger days = timeValue.getDays();
	            BigInteger hours = timeValue.getHours();
	            BigInteger minutes = timeValue.getMinutes();
	            if(days == null ? time.getDays() != null : !days.equals(time.getDays()))
	                cmd.append(getSetCommand(MmPackage.eINSTANCE.getTimeIntervalsType_Days(), obj, days));
	            if(hours == null ? time.getHours() != null : !hours.equals(time.getHours()))
	                cmd.append(getSetCommand(MmPackage.eINSTANCE.getTimeIntervalsType_Hours(), obj, hours));
	            if(minutes == null ? time.getMinutes() != null : !minutes.equals(time.getMinutes()))
	                cmd.append(getSetCommand(MmPackage.eINSTANCE.getTimeIntervalsType_Minutes(), obj, minutes));
            }
        } else if(obj instanceof ExpressionSpecificationType){
            // Expression rows take a string value, and no command is added when the text is
            // unchanged.
            if(value instanceof String){
                ExpressionSpecificationType expression = (ExpressionSpecificationType) obj;
                if(!((String) value).equals(expression.getExpression()))
                    cmd.append(getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), obj, value));
            }
        } else if(obj instanceof ValueSpecificationType){
            if(value instanceof String){
                ValueSpecificationType valueSpec = (ValueSpecificationType) obj;
                // A daily-time row stores its text on the single-value child, so the set command
                // targets that child with the expression feature.
                if(!((String) value).equals(valueSpec.getSingleValue().getExpression()))
                    cmd.append(getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), 
                            valueSpec.getSingleValue(), value));
            }
        }
		
		// Runs even when no command was appended, for example when the value is unchanged.
		execute(cmd);
		
		if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "setSource", //$NON-NLS-1$
                    "Exit"); //$NON-NLS-1$

	}

	/**
	 * Finds the trigger feature that holds the source, drops the source from the local lists and
	 * then removes it from the model with a command. A reference that is in none of the three
	 * reference lists leaves the feature null.
	 */
	public void removeSource(Object obj) {

		EReference ref = null;

		if(obj instanceof ReferenceType){
			if(onEventList.contains(obj)){
				ref= MmPackage.eINSTANCE.getTriggerType_OnEvent();
				onEventList.remove(obj);
			}
			else if(onTriggerList.contains(obj)){
				ref = MmPackage.eINSTANCE.getTriggerType_OnTrigger();
				onTriggerList.remove(obj);
			}
			else if(onValueList.contains(obj)){
				ref = MmPackage.eINSTANCE.getTriggerType_OnValueChange();
				onValueList.remove(obj);
			}
        } else if(obj instanceof TimeIntervalsType) {
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluationTime();
            evalTimeList.remove(obj);
        } else if(obj instanceof ExpressionSpecificationType) {
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluateAtDateTime();
            evalAtDateTimeList.remove(obj);
        } else if(obj instanceof ValueSpecificationType) {
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluateAtTimeEachDay();
            evalAtTimeDailyList.remove(obj);
        }

        totalList.remove(obj);
		createAndExecuteRemoveCommand(ref, getElement(), obj);		
		return;
	}

	/**
	 * Adds a source chosen in a dialog and returns the row object. Timer kinds are added as they
	 * are. Any other selection is wrapped in a new ReferenceType whose ref is the path from the
	 * trigger to the selected element.
	 */
	public EObject addSource(Object dialogSelectionResult) {
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "addSource", //$NON-NLS-1$
                    "Entry: dialogSelectionResult=" + dialogSelectionResult); //$NON-NLS-1$

		CompoundCommand cmd = new CompoundCommand();
		EReference ref = null;
		Object ret = null;

        if (dialogSelectionResult instanceof TimeIntervalsType) {
            ret = (TimeIntervalsType) dialogSelectionResult;
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluationTime();
            evalTimeList.add((TimeIntervalsType) ret);
        } else if (dialogSelectionResult instanceof ExpressionSpecificationType) {
            ret = (ExpressionSpecificationType) dialogSelectionResult;
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluateAtDateTime();
            evalAtDateTimeList.add((ExpressionSpecificationType) ret);
        } else if (dialogSelectionResult instanceof ValueSpecificationType) {
            ret = (ValueSpecificationType) dialogSelectionResult;
            ref = MmPackage.eINSTANCE.getTriggerType_EvaluateAtTimeEachDay();
            // The daily spec's expression lives on its single value, so that child also gets the
            // adapter, as in addListener.
            evalAtTimeDailyList.add((ValueSpecificationType) ret);
            ((ValueSpecificationType)ret).getSingleValue().eAdapters().add(sectionListener);
        } else {
            ret = MmFactory.eINSTANCE.createReferenceType();
            String path = getElement().getPathToObject((EObject) dialogSelectionResult);
            // Setting the ref goes into the same compound command as the add, so undo removes the
            // reference and its path in one step.
            cmd.append(getSetCommand(MmPackage.eINSTANCE.getReferenceType_Ref(), ret, path));

            // Metrics and counters both go under value-change sources, which is why getColumnImage
            // accepts either kind in onValueList.
            if (dialogSelectionResult instanceof MetricType || dialogSelectionResult instanceof CounterType) {
                ref = MmPackage.eINSTANCE.getTriggerType_OnValueChange();
                onValueList.add((ReferenceType) ret);
            } else if (dialogSelectionResult instanceof TriggerType) {
                ref = MmPackage.eINSTANCE.getTriggerType_OnTrigger();
                onTriggerList.add((ReferenceType) ret);
            } else if (dialogSelectionResult instanceof InboundEventType) {
                ref = MmPackage.eINSTANCE.getTriggerType_OnEvent();
                onEventList.add((ReferenceType) ret);
            } else {
                // At this point the new ReferenceType has been created but nothing has been
                // executed or added to any list.
                throw new IllegalArgumentException("Unrecognized source type: \"" + dialogSelectionResult + "\"!"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // The row is added locally before the command runs. The adapter is attached only after
        // execution, once the object is in the model.
        totalList.add((EObject) ret);
		cmd.append(getAddCommand(ref, getElement(), ret));
		execute(cmd);
		((EObject)ret).eAdapters().add(sectionListener);
		
		if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, getClass().getName(),
                    "addSource", //$NON-NLS-1$
                    "Exit: ret=" + ret); //$NON-NLS-1$

		return (EObject)ret;
		
	}


	/**
	 * @return the current condition.
	 */
	public String getCondition(){
		// Returns the empty string both when there is no gating condition and when it has no
		// expression.
		ExpressionSpecificationType condition = getElement().getGatingCondition();
		if(condition != null && condition.getExpression() != null)
			return condition.getExpression();
		else 
			return ""; //$NON-NLS-1$
	}
	
	
	/**
	 * set the condition.
	 * @param condition
	 */
	public void setGatingCondition(String condition){
		// The condition must not be null, because it is compared with the empty string right away.
		// An empty string clears the gating condition. Any other text is written into the existing
		// condition, or into a new one that gets the section adapter, and that condition is then
		// set on the trigger.
		CompoundCommand cmd = new CompoundCommand();
		
		if(!condition.equals("")) { //$NON-NLS-1$
			ExpressionSpecificationType conditionSpec = null;  
			if(getElement().getGatingCondition() == null) {				
				conditionSpec = MmFactory.eINSTANCE.createExpressionSpecificationType();
				conditionSpec.eAdapters().add(sectionListener);
			}else {
				conditionSpec = getElement().getGatingCondition();
			}
			// Each step runs at once through appendAndExecute, so the expression is in place
			// before the condition is attached to the trigger.
			cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), conditionSpec, condition));
			cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getTriggerType_GatingCondition(), getElement(), conditionSpec));
			// Copies the collected namespaces into an EMap of string-to-string entries, so that
			// each pair is an entry object that can be added to the document root's prefix map.
			EMap<String, String> nsMap = new EcoreEMap<String, String>(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
            Set<String> keys = namespaces.keySet();
		    for (String key : keys) {
                nsMap.put(key, namespaces.get(key));
            }
			CompoundCommand subCommand = new CompoundCommand();

            for (Iterator<Map.Entry<String, String>> it = nsMap.iterator(); it.hasNext();) {
                Map.Entry<String, String> entry = it.next();
				subCommand.append(getAddCommand(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), EcoreUtil.getRootContainer(getElement()), entry));
			}
			
            // The namespace additions run as one nested command inside the outer compound command.
            cmd.appendAndExecute(subCommand);
		} else {
			cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getTriggerType_GatingCondition(), getElement(), null));
		}
		((MMECommandStack)this.getEditingDomain().getCommandStack()).insert(cmd);
		// Collected namespaces apply to one condition edit only, so the map is emptied afterwards.
		namespaces.clear();
	}

	public void setRepeatable(boolean isRep) {
		// Goes through a set command, so the change can be undone like the other edits.
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getTriggerType_IsRepeatable(), getElement(), new Boolean(isRep));
	}

	public boolean isRepeatable() {
		return getElement().isIsRepeatable();
	}
	
	
	public void setTerminateContainer(boolean isTermCon) {
		 createAndExecuteSetCommand(MmPackage.eINSTANCE.getTriggerType_TerminateContext(), getElement(), new Boolean(isTermCon));
	}

	public boolean isTerminateContainer() {
		return getElement().isTerminateContext();
	}
	
	/**
	 * @return the namespaces
	 */
	public Map<String,String> getNamespaces() {
		// Returns the live map, so callers add pairs to it before calling setGatingCondition.
		return this.namespaces;
	}
	
	/**
	 * Initialize the error marker map.
	 */
	public void initErrorMap(){
		// Clears both maps first, so markers from an earlier validation run do not remain.
		this.errorMarkerMap.clear();
		this.errorMarkerMessageMap.clear();

        // get error list for current object
        List<BeMarkerHolder> markerList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), getElement()); 
        if (markerList != null) {   
            // calculate the error status for each refobject
            for (BeMarkerHolder markerHolder : markerList) {       				
                // Only markers on row objects are kept, because only these map to table rows.
                EObject obj = markerHolder.getMarkerObject();
                //Only the attributes of these object types will map through to the table
                if( (obj instanceof ReferenceType) || 
                        (obj instanceof TimeIntervalsType || obj instanceof ExpressionSpecificationType || obj instanceof ValueSpecificationType)) {

                    int severity = markerHolder.getSeverity();
                    String message = (String)markerHolder.getMarkerAttribute("message"); //$NON-NLS-1$

	    			//If we already found an error, see if this marker is more serious:
	    			if (this.errorMarkerMap.containsKey(obj)){
	    				// Keeps the most severe marker per object. For example, severities 2 then
	    				// 1 keep 2 and the message from the first marker, while 1 then 2 keep 2
	    				// and the second message.
	    				if (severity<this.errorMarkerMap.get(obj)[1]){
	    					severity = this.errorMarkerMap.get(obj)[1];
	    					message = this.errorMarkerMessageMap.get(obj)[1];
	    				}
	    			}

	    			// Slot 0 (type column) gets 0 and null, so only the value column can show a
	    			// marker image.
	    			this.errorMarkerMap.put(obj, new int[]{0,severity});
	    			this.errorMarkerMessageMap.put(obj, new String[]{null, message});

	    		}
	    	}	    	
		}
		
	}
	
	/**
	 * @param key
	 * @return an array containing error message for the specified key
	 */
	public String[] getErrorMessage(Object key){
		// Returns null when the object has no marker; otherwise it returns the two-slot array
		// whose slot 1 holds the value column's message.
		String[] message = null;
		if (this.errorMarkerMessageMap!=null && this.errorMarkerMessageMap.containsKey(key)){
			message = this.errorMarkerMessageMap.get(key);
		}
		return message;
	}
}
