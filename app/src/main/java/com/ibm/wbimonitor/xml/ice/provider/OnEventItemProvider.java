/*
 * Adapts OnEvent model objects for Eclipse EMF editing views, in the same way as the Macro
 * provider but with three editable properties. It supplies filter, rootElement and type
 * descriptors, exposes statements as tree children, and maps notifications to viewer refreshes.
 * Its label and icon come from editor resources instead of the object's fields. The descriptor and
 * children-feature lists are filled once on first request and cached in inherited fields.
 */
package com.ibm.wbimonitor.xml.ice.provider;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.IcePackage;
import com.ibm.wbimonitor.xml.ice.OnEvent;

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

public class OnEventItemProvider
  extends ItemProviderAdapter
  implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  public OnEventItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  public List getPropertyDescriptors(Object object)
  {
    if (this.itemPropertyDescriptors == null) {
      // The super call must come first because it creates the list the three add methods append
      // to; their order sets the order of the rows in the property list.
      super.getPropertyDescriptors(object);

      addFilterPropertyDescriptor(object);
      addRootElementPropertyDescriptor(object);
      addTypePropertyDescriptor(object);
    }
    return this.itemPropertyDescriptors;
  }

  protected void addFilterPropertyDescriptor(Object object)
  {
    // Settable, single-line, unsorted choices, no category and no filter flags; the two following
    // descriptors use the same settings and differ only in feature and strings.
    this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
      getResourceLocator(), 
      getString("_UI_OnEvent_filter_feature"), 
      getString("_UI_PropertyDescriptor_description", "_UI_OnEvent_filter_feature", "_UI_OnEvent_type"), 
      IcePackage.Literals.ON_EVENT__FILTER, 
      true, 
      false, 
      false, 
      ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
      null, 
      null));
  }

  protected void addRootElementPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
      getResourceLocator(), 
      getString("_UI_OnEvent_rootElement_feature"), 
      getString("_UI_PropertyDescriptor_description", "_UI_OnEvent_rootElement_feature", "_UI_OnEvent_type"), 
      IcePackage.Literals.ON_EVENT__ROOT_ELEMENT, 
      true, 
      false, 
      false, 
      ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
      null, 
      null));
  }

  protected void addTypePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
      getResourceLocator(), 
      getString("_UI_OnEvent_type_feature"), 
      getString("_UI_PropertyDescriptor_description", "_UI_OnEvent_type_feature", "_UI_OnEvent_type"), 
      IcePackage.Literals.ON_EVENT__TYPE, 
      true, 
      false, 
      false, 
      ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
      null, 
      null));
  }

  public Collection getChildrenFeatures(Object object)
  {
    if (this.childrenFeatures == null) {
      // The super call creates the collection; only the statements feature is added, so the three
      // properties above never appear as tree nodes.
      super.getChildrenFeatures(object);
      this.childrenFeatures.add(IcePackage.Literals.ON_EVENT__STATEMENTS);
    }
    return this.childrenFeatures;
  }

  public Object getImage(Object object)
  {
    // The icon is looked up by key in the editor plugin, not through getResourceLocator, and no
    // overlay is applied to it.
    return EditorPlugin.getDefault().getImage("in_bound_event");
  }

  public String getText(Object object)
  {
    // The label ignores the object, so every OnEvent node shows the same text whatever its filter,
    // rootElement or type holds.
    return Messages.getString("DEBUG_STEP_FILTER");
  }

  public void notifyChanged(Notification notification)
  {
    // Updates child adapters for statement changes before viewers are told to refresh.
    updateChildren(notification);

    // Feature 0 asks for a content refresh without a label update; features 6, 7 and 8 ask for a
    // label update only, even though getText does not read any field. Each case returns, so only
    // other IDs reach the inherited handling.
    switch (notification.getFeatureID(OnEvent.class))
    {
    case 0:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
      return;
    case 6:
    case 7:
    case 8:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
      return;
    }
    super.notifyChanged(notification);
  }

  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
  {
    // Inherited descriptors are collected first, and the five statement kinds follow in this
    // order.
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // Each entry pairs an ON_EVENT statement feature with a new object from the factory, so a
    // chosen child lands in the statements feature map.
    newChildDescriptors.add(createChildParameter(IcePackage.Literals.ON_EVENT__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.ON_EVENT__ASSIGN, 
      IceFactory.eINSTANCE.createAssign())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.ON_EVENT__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.ON_EVENT__BRANCH, 
      IceFactory.eINSTANCE.createBranch())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.ON_EVENT__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.ON_EVENT__EMIT, 
      IceFactory.eINSTANCE.createEmit())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.ON_EVENT__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.ON_EVENT__FAN_OUT, 
      IceFactory.eINSTANCE.createFanOut())));

    newChildDescriptors.add(createChildParameter(IcePackage.Literals.ON_EVENT__STATEMENTS, 
      FeatureMapUtil.createEntry(IcePackage.Literals.ON_EVENT__TERMINATE, 
      IceFactory.eINSTANCE.createTerminate())));
  }

  public ResourceLocator getResourceLocator()
  {
    // Property names and descriptions are read through this plugin instance, while the label and
    // icon come from the editor's Messages and EditorPlugin.
    return IceEditPlugin.INSTANCE;
  }
}
