/*
 * Edits an event group in a form section made of a name field, a multi-line description field and
 * a checkable table of the inbound events in the group's parent context. Widget edits flow through
 * modify and selection listeners into an EventGroupModelAccessor, and model changes come back
 * through notifyChanged, which rewrites the fields or rebuilds the table. Callers set the group
 * with setEventGroup and then call refresh, which creates the accessor for that group and
 * registers the section as its listener; until then the accessor is null and refreshGeneralInfo
 * does nothing. Each event shown in the table also gets this section as an EMF adapter, so
 * renaming an event updates its row.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventgroup;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeUiConstant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventGroupModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Event group general info section
 */
public class EventGroupInfoSection extends TitleFormSection
{
    // @formatter:off
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
    // @formatter:on

    private DecoratedField nameDecField;
    private SmartTextField nameTextField;
    private Text nameText;

    private DecoratedField descDecField;
    private SmartTextField descTextField;

    private Text descriptionText;
    /**
     * One row per event of the group's context that no other group in that context holds; each
     * row's data is its InboundEventType and its check mark means the event belongs to
     * fEventGroup.
     */
    private Table fEventsTable;

    /**
     * Group being edited; null before setEventGroup and again after notifyChanged sees it removed
     * from its MonitorExtension.
     */
    private EventGroup fEventGroup;
    
    /**
     * Created lazily by refresh and cleared by disposeModelAccessor, so listeners and
     * refreshGeneralInfo must allow for null.
     */
    private EventGroupModelAccessor fModelAccessor;
    
    /**
     * Constructor
     * @param managedForm
     */
    public EventGroupInfoSection(IManagedForm managedForm)
    {
        super(managedForm);
    }

    @Override
    protected Composite createClientArea(Composite parent, BeFormToolkit theKit)
    {
        // The single-argument form always adds the bottom spacer.
        return createClientArea(parent, theKit, true);
    }

    protected Composite createClientArea(Composite parent, BeFormToolkit theKit, boolean addBottomPad)
    {
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 5;
        layout.marginWidth = 2;
        layout.verticalSpacing = 10;
        parent.setLayout(layout);

        createSpacer(theKit, parent, 2, 3);

        // Text for name
        Label nameLabel = theKit.createLabel(parent, Messages.getString("InfoSection.Name")); //$NON-NLS-1$

        // --------------- Name -------------------
        EStructuralFeature entityNameFeature = MmPackage.eINSTANCE.getNamedElementType_DisplayName();

        nameDecField =
            theKit.createTextDecoratedField(parent, SWT.NONE, entityNameFeature);

        GridData nameGd = new GridData(GridData.FILL_HORIZONTAL);
        nameGd.widthHint = 10;
        nameDecField.getLayoutControl().setLayoutData(nameGd);

        nameTextField = theKit.createTextField(nameDecField, entityNameFeature);

        nameText = (Text) nameDecField.getControl();
        // Caps the typed name at 256 characters.
        nameText.setTextLimit(256);

        // Text for description
        Label descLabel = theKit.createLabel(parent, Messages.getString("InfoSection.Desc")); //$NON-NLS-1$
        descLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));

        EStructuralFeature entityDescriptionFeature =
            MmPackage.eINSTANCE.getDescribableElementType_Description();
        descDecField =
            theKit.createTextDecoratedField(parent, SWT.WRAP | SWT.MULTI
                | SWT.V_SCROLL,
                entityDescriptionFeature);

        GridData descGdata = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        descGdata.heightHint = 70;
        descGdata.widthHint = 400;
        descDecField.getLayoutControl().setLayoutData(descGdata);

        descTextField = theKit.createTextField(descDecField, entityDescriptionFeature);

        descriptionText = (Text) descDecField.getControl();
        
        Label eventLabel = theKit.createLabel(parent, Messages.getString("EventGroupInfoSection.includedEventsTitle")); //$NON-NLS-1$
        eventLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
     // *******************************
 		// create the table
 		// *******************************
        
 		
    
		fEventsTable = theKit.createTable(parent, SWT.CHECK);
	    
//      Set up resizing of the table control
		GridData tableGridData = new GridData(SWT.FILL, GridData.CENTER, true, false );
		tableGridData.widthHint = 100;
		tableGridData.heightHint = 200;
    	fEventsTable.setLayoutData(tableGridData);
    	
    	// Must run after the name, description and table widgets exist, since the listeners are
    	// attached to those fields.
    	addListeners();

        // spacer at the bottom
        if (addBottomPad)
        {
            createSpacer(theKit, parent, 2);
        }
       

        return parent;
    }
    
    protected void addListeners() {
        nameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e1) {
                // The accessor can still be null if text changes before refresh has built it, so
                // the edit is dropped.
                if (getModelAccessor() != null) {
                    String oldName = getModelAccessor().getName();
                    String newName = nameText.getText();
                    // Skips the write when the field already matches the model, such as when
                    // notifyChanged has just pushed the model's own name into the widget.
                    if (!newName.equals(oldName)) {
                        getModelAccessor().setName(newName);
                    }
                }                
            }});
        descriptionText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e2) {
                // When the model has no description, oldDescription stays null, so any text, even
                // an empty string, is written back to the model.
                String oldDescription = null;
                if (getModelAccessor().getDescription() != null){
                    oldDescription = unwrapDescription(getModelAccessor().getDescription());
                }
                String newDescription = descriptionText.getText();
                if (!newDescription.equals(oldDescription)) {
                    getModelAccessor().setDescription(wrapDescription(newDescription));
                    
                }
            }});
		
        fEventsTable.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent event) {
        		// The row's data is the InboundEventType set by createEventTableItem; the row's
        		// current check state decides whether the event is added to or removed from the
        		// group.
        		if (((TableItem)event.item).getChecked()){
        			getModelAccessor().addEvent((InboundEventType)((TableItem)event.item).getData());
        		} else {
        			getModelAccessor().removeEvent((InboundEventType)((TableItem)event.item).getData());
        		}
        	};
        });
    }
    
    public void notifyChanged(Notification notification) {
    	Object feature = notification.getFeature();
    	Object notifier = notification.getNotifier();
        // Dispatches on the changed EMF feature and returns after the first match; notifications
        // for any other feature are ignored.
        if (ExtPackage.eINSTANCE.getEventGroup_DisplayName().equals(feature)) {
            setText(nameText, getModelAccessor().getName());
            return;
        } else if (ExtPackage.eINSTANCE.getEventGroup_Description().equals(feature)) {
            setText(descriptionText, unwrapDescription(getModelAccessor().getDescription()));
            return;
        }  else if (ExtPackage.eINSTANCE.getEventGroup_InboundEvents().equals(feature)) {
        	// Changes to the group's event list or to the context's event list both rebuild the
        	// table through refresh.
        	refresh();
        	return;
        }  else if (MmPackage.eINSTANCE.getContextType_InboundEvent().equals(feature)) {
        	refresh();
        	return;
        } else if (ExtPackage.eINSTANCE.getMonitorExtension_EventGroup().equals(feature)
        		&& ((notification.getEventType() == Notification.REMOVE && notification.getOldValue() == fEventGroup)
        			|| (notification.getEventType() == Notification.REMOVE_MANY && notification.getOldValue() instanceof Collection
        				&& ((Collection<?>)notification.getOldValue()).contains(fEventGroup)))
        ) {
        	// Once this group is removed, the accessor is dropped and fEventGroup is cleared, so a
        	// later refresh leaves the widgets untouched.
        	disposeModelAccessor();
        	fEventGroup = null;
        	return;
        } else if ((MmPackage.eINSTANCE.getNamedElementType_DisplayName().equals(feature)
        		|| MmPackage.eINSTANCE.getNamedElementType_Id().equals(feature))
        	&& notifier instanceof InboundEventType) {
        	// Display name or id of an event was changed. Update names in the table.
        	for (TableItem item: fEventsTable.getItems()){
        		// These notifications reach the section because createEventTableItem registered it
        		// as an adapter on each listed event; only the row holding the changed event is
        		// relabelled.
        		if (item.getData().equals(notifier)){
        			InboundEventType event = ((InboundEventType)notifier);
					item.setText((event.getDisplayName() != null && !event.getDisplayName().equals(""))
					?  event.getDisplayName()
					: event.getId() 
        					);
        			return;
        		}
        	}
        	return;
        }
    }
    
    /**
     * Reconciles the table with the model rather than rebuilding it, so existing rows keep their
     * position and only their check state is updated.
     */
    public void refreshGeneralInfo() {
        if (getModelAccessor() != null) {
            setText(nameText, getModelAccessor().getName());
            setText(descriptionText, unwrapDescription(getModelAccessor().getDescription()));
            
            setWidgetsMap(nameTextField, fEventGroup);
            setWidgetsMap(descTextField, fEventGroup);
            
            refreshErrorStatus();
            
            ContextType cxt = (ContextType)fEventGroup.getParentContext();
            Map<InboundEventType, TableItem> itemMap = new HashMap<InboundEventType, TableItem>();
            List<TableItem> toRemove = new ArrayList<TableItem>();
            // Walks backwards because remove(i) shifts later indices; a row whose event has no
            // container has been deleted from the model and is dropped, and every other row is
            // indexed by its event.
            for (int i = fEventsTable.getItems().length - 1; i >= 0; i--){
            	TableItem item = fEventsTable.getItems()[i];
            	if (((InboundEventType)item.getData()).eContainer() == null)
            		fEventsTable.remove(i);
            	else itemMap.put((InboundEventType)item.getData(), item);
            }
            
         // Get a list of events that are already in other groups
            List<EventGroup> otherGroups = new ArrayList<EventGroup>();
            // The group's container is the MonitorExtension, whose groups are scanned for those
            // sharing this group's parent context.
            for (EventGroup group : (List<EventGroup>)((MonitorExtension)fEventGroup.eContainer()).getEventGroup()){
            	if (group!= fEventGroup && cxt.equals(group.getParentContext())){
            		otherGroups.add(group);
            	}
            }
            List<InboundEventType> otherEvents = new ArrayList<InboundEventType>();
            for (EventGroup group: otherGroups){
            	otherEvents.addAll(group.getInboundEvents());
            }
            
            // For example, with context events A, B and C, where B is in another group and A
            // already has a row, A's check mark is refreshed, B is skipped and a new row is
            // created for C.
            for (Iterator<InboundEventType> i = cxt.getInboundEvent().iterator(); i.hasNext();) {
                InboundEventType event = i.next();                
                // Skips events claimed by another group and events that already have a row.
                // Existing rows get their checked state updated from the group.
                if (otherEvents.contains(event)) continue;
                if (itemMap.containsKey(event)) {
                    itemMap.get(event).setChecked(fEventGroup.getInboundEvents().contains(event));
                    continue;
                }
                // add event in table
                createEventTableItem(event);
            }

        }
    }

	/**
	 * Creates a checkable table item for the given event.
	 */
	private TableItem createEventTableItem(InboundEventType event) {
		TableItem item;
		item = new TableItem(fEventsTable, SWT.NONE);
		// Labels the row with the display name, falling back to the id when the display name is
		// null or empty.
		item.setText((event.getDisplayName() != null && !event.getDisplayName().equals(""))
				?  event.getDisplayName()
				: event.getId() );
		item.setData(event);
		item.setImage(EditorPlugin.getDefault().getImage("in_bound_event")); //$NON-NLS-1$
		if ((fEventGroup.getInboundEvents().contains(event))){
			item.setChecked(true);
		}
		// The contains check keeps the section from being attached twice, which would deliver each
		// event notification twice.
		if (!event.eAdapters().contains(this)) event.eAdapters().add(this);
		return item;
	}

    /**
     * Rows are cleared only when a different group is set, so the next refresh creates rows for
     * the new context. The accessor is not replaced here: refresh only builds one when none
     * exists, so the old one must be released through disposeModelAccessor first.
     */
    public void setEventGroup(EventGroup group) {
    	if(fEventsTable != null && fEventGroup != group){
    		fEventsTable.removeAll();
    	}
    	fEventGroup = group;
    }

    /**
     * @return Returns the descriptionText.
     */
    public Text getDescriptionText()
    {
        return descriptionText;
    }

    /**
     * @return Returns the nameText.
     */
    public Text getNameText()
    {
        return nameText;
    }
   
    public void selectGotoObject(EObject object, String attribute)
    {
        // Matches the attribute against the EMF feature names and selects the whole text of that
        // field; any other attribute does nothing.
        if (MmPackage.eINSTANCE.getNamedElementType_DisplayName().getName().equals(attribute))
        {
            nameText.selectAll();
        }
        else if (MmPackage.eINSTANCE.getDescribableElementType_Description().getName().equals(attribute))
        {
            descriptionText.selectAll();
        }

    }

    private String wrapDescription(String desc)
    {
        // The model stores line breaks as "\n" and the widget shows LINE_SEPARATOR; replaceAll
        // treats its first argument as a regular expression.
        return desc.replaceAll(BeUiConstant.LINE_SEPARATOR, "\n"); //$NON-NLS-1$
    }

    private String unwrapDescription(String desc)
    {
    	// A null model description appears as an empty field.
    	if (desc!=null)
    		return desc.replaceAll("\n", BeUiConstant.LINE_SEPARATOR); //$NON-NLS-1$
    	else return "";
    }
    
	@Override
	public void refresh() {
		super.refresh();
		
        // Without a group there is nothing to bind, so only the superclass refresh runs.
        if (fEventGroup != null){
            if (fModelAccessor == null) {
            	fModelAccessor = new EventGroupModelAccessor(getEditingDomain(),fEventGroup);
                // Registering the section as a listener is what routes accessor notifications into
                // notifyChanged.
                fModelAccessor.addListener(this);
            }
            refreshSection();
            refreshErrorStatus();
        }
		
	}

	private void refreshSection() {
        refreshGeneralInfo();
    }
    
    @Override
    public void disposeModelAccessor() {
        // Safe to call repeatedly; later calls find the field already null.
        if (fModelAccessor != null) {
            fModelAccessor.removeListener(this);
            fModelAccessor = null;
        }
    }
    
    public EventGroupModelAccessor getModelAccessor() {
        return fModelAccessor;
    }
    
}
