/*
 * Adapts Macro model objects for Eclipse EMF editing views. It supplies one editable property,
 * exposes the statements feature map as tree children, builds a label from the id, and turns model
 * notifications into viewer refreshes. The descriptor and children-feature lists are built on the
 * first request and cached in inherited fields, so later calls return the same list.
 * collectNewChildDescriptors offers five statement kinds, each wrapped as a feature-map entry
 * under statements.
 */
package com.ibm.wbimonitor.xml.ice.provider;

import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.IcePackage;
import com.ibm.wbimonitor.xml.ice.Macro;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class MacroItemProvider
  extends ItemProviderAdapter
  implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  public MacroItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  public List getPropertyDescriptors(Object object)
  {
    // The super call creates the empty list that addIdPropertyDescriptor appends to, so it must
    // run first; the null check keeps the descriptor from being added again on later calls.
    if (this.itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addIdPropertyDescriptor(object);
    }
    return this.itemPropertyDescriptors;
  }

  protected void addIdPropertyDescriptor(Object object)
  {
    // The three flags make the property settable, single-line and with unsorted choices; the null
    // category and null filter flags leave it ungrouped and shown in every view.
    this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
      getResourceLocator(), 
      getString("_UI_Macro_id_feature"), 
      getString("_UI_PropertyDescriptor_description", "_UI_Macro_id_feature", "_UI_Macro_type"), 
      IcePackage.Literals.MACRO__ID, 
      true, 
      false, 
      false, 
      ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
      null, 
      null));
  }

  public Collection getChildrenFeatures(Object object)
  {
    // Built once, like the descriptor list; the super call creates the collection before the
    // statements feature is added.
    if (this.childrenFeatures == null) {
      super.getChildrenFeatures(object);
      this.childrenFeatures.add(IcePackage.Literals.MACRO__STATEMENTS);
    }
    return this.childrenFeatures;
  }

  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/Macro"));
  }

  public String getText(Object object)
  {
    // With id "calc" the result is the _UI_Macro_type string, a space, then "calc"; a null or
    // empty id yields the type string alone.
    String label = ((Macro)object).getId();
    return (label == null) || (label.length() == 0) ? getString("_UI_Macro_type") : 
      new StringBuilder(String.valueOf(getString("_UI_Macro_type"))).append(" ").append(label).toString();
  }

  public void notifyChanged(Notification notification)
  {
    // Runs before the switch so adapters for added or removed statement children are updated
    // before viewers react.
    updateChildren(notification);

    // Feature 0 asks viewers for a content refresh without a label update, and feature 6 for a
    // label update only; both return so the inherited handling is skipped. Other IDs fall through
    // to super.
    switch (notification.getFeatureID(Macro.class))
    {
    case 0:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
      return;
    case 6:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
      return;
    }
    super.notifyChanged(notification);
  }

  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
  {
    // Inherited descriptors are collected first, so these five follow them in the list.
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // Each entry pairs a statement feature with a fresh object, so a chosen child is stored in the
    // statements feature map under that feature.
    newChildDescriptors.add(createChildParameter(IcePackage.Literals.MACRO__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.MACRO__ASSIGN, 
      IceFactory.eINSTANCE.createAssign())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.MACRO__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.MACRO__BRANCH, 
      IceFactory.eINSTANCE.createBranch())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.MACRO__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.MACRO__EMIT, 
      IceFactory.eINSTANCE.createEmit())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.MACRO__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.MACRO__FAN_OUT, 
      IceFactory.eINSTANCE.createFanOut())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.MACRO__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.MACRO__TERMINATE, 
      IceFactory.eINSTANCE.createTerminate())));
  }

  public ResourceLocator getResourceLocator()
  {
    // Strings and the "full/obj16/Macro" image used above are looked up through this shared plugin
    // instance.
    return IceEditPlugin.INSTANCE;
  }
}
