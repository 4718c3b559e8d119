/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): content
 * and labels of model objects from their item providers.
 */
package com.ibm.xtools.comparemerge.emf.internal.services;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class BufferedAdapterFactoryContentProvider extends LabelProvider implements ITreeContentProvider, ILabelProvider {
	private final AdapterFactory adapterFactory;

	public BufferedAdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public Object[] getElements(Object input) {
		return input instanceof Resource ? ((Resource) input).getContents().toArray() : getChildren(input);
	}

	public Object[] getChildren(Object element) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(element, ITreeItemContentProvider.class);
		return provider == null ? new Object[0] : ((Collection) provider.getChildren(element)).toArray();
	}

	public Object getParent(Object element) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(element, ITreeItemContentProvider.class);
		return provider == null ? null : provider.getParent(element);
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public String getText(Object element) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(element, IItemLabelProvider.class);
		return provider == null ? String.valueOf(element) : provider.getText(element);
	}
}
