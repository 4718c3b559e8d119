/*
 * Groups several quality-of-service child sections under one titled section, one child per QoSKey
 * in fields, each created once in the constructor and kept in a map. Widget creation, refresh,
 * error status, notifications, disposal and event-descriptor updates are each forwarded to every
 * child in the order of fields. Each child receives this section as its base form section. For
 * inbound events, this section also tracks application-link additions and removals and pushes the
 * resulting descriptor to each child, which then relocks or unlocks its controls.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

import java.util.HashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This section wraps up the quality of service property sections.
 * It delegates to the property section for each
 * quality of service 
 * 
 *
 */
public class EventQualityOfServiceSection extends TitleFormSection
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$
	// The element type the quality of service attributes belong to
	private int fElementType = 5;
	private EventDescriptor event;
	private ApplicationLink applicationLink;
	
	
	public enum QoSKey {
		EVENT_SEQUENCE,
		CREATION_TIME,
		CREATION_TIME_NO_OVERRIDE,
		GLOBAL_INSTANCE,
		GLOBAL_INSTANCE_NO_OVERRIDE
	}
	
	/**
	 * A key listed twice in fields keeps only the section created last, and each loop then visits
	 * that section twice.
	 */
	private final HashMap<QoSKey,QualityOfServicePropertySection> fPropertySectionMap = new HashMap<QoSKey, QualityOfServicePropertySection>();
	private final QoSKey[] fields;

	public EventQualityOfServiceSection(IManagedForm abstractForm, int elementType)
	{
		// The default set; the NO_OVERRIDE variants are reachable only through the three-argument
		// constructor.
		this(abstractForm, elementType, new QoSKey[] {QoSKey.EVENT_SEQUENCE, QoSKey.CREATION_TIME, QoSKey.GLOBAL_INSTANCE});
	}

	public EventQualityOfServiceSection(IManagedForm abstractForm, int elementType, QoSKey[] keys)
	{
		super(abstractForm);

		fElementType = elementType;
		this.fields = keys;
		// Children exist before createClientArea runs, so the map is complete when widgets are
		// built.
		createQoSPropertySections();
	}

	private void createQoSPropertySections() {
		fPropertySectionMap.clear();
		for(QoSKey qosKey : fields){
			fPropertySectionMap.put(qosKey, createQoSPropertySection(qosKey, this, fElementType));
		}
	}

	/**
	 * Each QoSKey constant has a branch, so a non-null key always yields a section. The
	 * NO_OVERRIDE variants pass false as the third constructor argument, and a null key returns
	 * null.
	 */
	public static QualityOfServicePropertySection createQoSPropertySection(QoSKey qosKey, TitleFormSection fBaseFormSection, int elementType) {
		QualityOfServicePropertySection section = null;
		if(qosKey == QoSKey.EVENT_SEQUENCE){
			section = new EventSequenceQoSPropertySection(fBaseFormSection, elementType);
		}
		else if(qosKey == QoSKey.CREATION_TIME){
			section = new CreationTimeQoSPropertySection(fBaseFormSection, elementType);
		}
		else if(qosKey == QoSKey.GLOBAL_INSTANCE){
			section = new GlobalInstanceQoSPropertySection(fBaseFormSection, elementType);
		}
		else if(qosKey == QoSKey.CREATION_TIME_NO_OVERRIDE){
			section = new CreationTimeQoSPropertySection(fBaseFormSection, elementType, false);
		}
		else if(qosKey == QoSKey.GLOBAL_INSTANCE_NO_OVERRIDE){
			section = new GlobalInstanceQoSPropertySection(fBaseFormSection, elementType, false);
		}
		
		return section;
	}
	

	@Override
	public void refresh() {
		super.refresh();

		// Children are refreshed only once a model is set, since their accessors are built from
		// it.
		if (getModel() != null) {
			for(QoSKey key : fields){
				fPropertySectionMap.get(key).refresh();
			}
			refreshErrorStatus();
		}
	}

	@Override
	public void refreshErrorStatus() {
		for(QoSKey key : fields){
			// Registers each child's text field so that the base error status covers all of them.
			setWidgetsMap( fPropertySectionMap.get(key).getSmartTextField(), getModel());
		}
		super.refreshErrorStatus();
	}

	public void notifyChanged(Notification notif)
	{
		for(QoSKey key : fields){
			// Each child sees every notification before the link handling below.
			fPropertySectionMap.get(key).notifyChanged(notif);
		}

		Object feature = notif.getFeature();
		// Only inbound events react to link changes. Even a link notification that matches neither
		// branch re-pushes the current descriptor and relocks or unlocks the children.
		if(isInboundEvent() && ExtPackage.eINSTANCE.getMonitorExtension_ApplicationLink().equals(feature)) {
			if(notif.getEventType() == Notification.REMOVE && notif.getOldValue().equals(applicationLink)) {
				event = null;				
			}
			else if(notif.getEventType() == Notification.ADD  &&  notif.getNewValue().equals(applicationLink)) {
				event = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(), (InboundEventType)getModel(), getEditingDomain());					
			}
		
			for(QoSKey key : fields){
				fPropertySectionMap.get(key).setEvent(event);	
				fPropertySectionMap.get(key).refreshExtSection();
			}
			return;
		}					

	}

	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;				
		parent.setLayout(layout);

		for(QoSKey key : fields){
			fPropertySectionMap.get(key).createClientArea(parent, toolkit);
		}

		// The spacer spans the single layout column.
		createSpacer(toolkit, parent, layout.numColumns);
		return parent;
	}

	@Override
	public void disposeModelAccessor() {
		for(QoSKey key : fields){
			fPropertySectionMap.get(key).disposeModelAccessor();
		}
	}

	public void selectGotoObject(EObject object, String property) {
		// do nothing
	}

	
	public void setMadModel(ApplicationLink fMadModel, EventDescriptor propertiesBinding) {
		this.applicationLink = fMadModel;		
		this.event = propertiesBinding;
		
		for(QoSKey key : fields){
			// Children only store the descriptor here; their widgets update on the next refresh.
			fPropertySectionMap.get(key).setEvent(event);
		}
	}

	public EventDescriptor getEvent() {
		return event;
	}
	
	private boolean isInboundEvent()
	{
		// 5 is the inbound event element type
		if( fElementType == 5 ){
			return true;
		} else {
			return false;
		}
	}
}
