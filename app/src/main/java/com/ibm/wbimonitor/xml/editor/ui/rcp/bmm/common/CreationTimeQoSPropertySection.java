/*
 * Specializes the quality-of-service property section for the event creation-time path. It picks
 * message keys and the EMF attribute by element type code, and routes reads and writes of the path
 * through an EventCreationTimeModelAccessor. The accessor field is filled only when the superclass
 * calls createModelAccessor, so the text getters return null before that and setModelText needs it
 * to have run first.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventCreationTimeModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CreationTimeQoSPropertySection extends QualityOfServicePropertySection {

   public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$
   
   private EventCreationTimeModelAccessor fEventCreationTimeModelAccessor;
   
   public CreationTimeQoSPropertySection(TitleFormSection section, int elementType) {
     // Only element type 5 is overridable by default; for 13, 16 or any other code this
     // constructor passes false.
     this(section, elementType, (elementType == 5));
  }
   
   public CreationTimeQoSPropertySection(TitleFormSection section, int elementType, boolean overridable) {
      super(section, elementType, overridable);
   }
   
   protected NamedElementModelAccessor createModelAccessor(EventDescriptor eventDescriptor) {
      // The accessor is kept in a field as well as returned because the text getters and
      // setModelText read it later; each call replaces the previous one.
      fEventCreationTimeModelAccessor = new EventCreationTimeModelAccessor(getEditingDomain(), getModel(), eventDescriptor);
      return fEventCreationTimeModelAccessor;
   }
   
   protected String getDescription() {
      // Return the appropriate description for this section
      String key = "";
      // Any code other than 13 or 16, including 5, yields the key ending in _IE.
      switch (getElementType()) {
      case 5:
         key = "EVENT_CREATION_TIME_DESC_IE";
         break;
      case 13:
         key = "EVENT_CREATION_TIME_DESC_MC";
         break;
      case 16:
         key = "EVENT_CREATION_TIME_DESC_KPI";
         break;
      default:
         key = "EVENT_CREATION_TIME_DESC_IE";
      }
      return Messages.getString(key);
   }
      
   protected EStructuralFeature getFeature(int elementType) {
      // Return the appropriate structural feature for the correct creation time
      EAttribute est = null;
      // There is no default branch, so any code other than 5, 13 or 16 returns null; codes 13 and
      // 16 share the context-type attribute.
      switch (elementType) {
      case 5:
         est = MmPackage.eINSTANCE.getInboundEventType_CreationTimePath();
         break;
      case 13:
      case 16:
         est = MmPackage.eINSTANCE.getContextType_CreationTimePath();
         break;
      }
      return est;
   }
   
   protected String getManagedTitle() {
      return Messages.getString("EVENT_CREATION_TIME_TITLE_managed"); //$NON-NLS-1$
   }
   
   protected String getModelText() {
      // Null until createModelAccessor has run.
      if (fEventCreationTimeModelAccessor != null) {
         return fEventCreationTimeModelAccessor.getCreationTimePath();
      } else {
         return null;
      }
   }
   
   protected String getInheritedModelText() {
      if (fEventCreationTimeModelAccessor != null) {
         return fEventCreationTimeModelAccessor.getInheritedCreationTimePath();
      } else {
         return null;
      }
   }
   
   protected String getTitle() {
      return Messages.getString("EVENT_CREATION_TIME_TITLE"); //$NON-NLS-1$
   }
   
   protected void setModelText(String newValue) {
       // Requires createModelAccessor to have run, since the field is used without a null check.
       fEventCreationTimeModelAccessor.setCreationTimePath(newValue);
   }
   
   protected String getOverrideCBText() {
      return Messages.getString("EVENT_QOS_OVERRIDE_OPTION2"); //$NON-NLS-1$
   }
   
}
