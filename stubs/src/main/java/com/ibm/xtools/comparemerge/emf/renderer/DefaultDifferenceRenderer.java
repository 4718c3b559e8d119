/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): renders deltas as text.
 */
package com.ibm.xtools.comparemerge.emf.renderer;

import java.lang.reflect.Array;
import java.text.MessageFormat;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;

public class DefaultDifferenceRenderer {
	protected final AdapterFactory _adapterFactory;
	protected final EmfMergeManager _mergeManager;

	public DefaultDifferenceRenderer(AdapterFactory adapterFactory, EmfMergeManager mergeManager) {
		_adapterFactory = adapterFactory;
		_mergeManager = mergeManager;
	}

	public DefaultDifferenceRenderer() {
		this(null, null);
	}

	/** A change as "object.feature changed from old to new". */
	public String renderShortNameChange(Delta delta) {
		ChangeDelta change = (ChangeDelta) delta;
		Location location = change.getChangeLocation();
		String path = getEObjectStr(location.getObject()) + Messages.DifferenceRenderer_containerFeatureSeparator
				+ getLocalizeFeatureName(location.getFeature());
		return MessageFormat.format(Messages.DifferenceRenderer_changed, path, prepareValue(String.valueOf(change.getOldValue())),
				prepareValue(String.valueOf(change.getNewValue())));
	}

	protected String getEObjectStr(EObject object) {
		if (object == null)
			return ""; //$NON-NLS-1$
		IItemLabelProvider provider = _adapterFactory == null ? null
				: (IItemLabelProvider) _adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider != null ? provider.getText(object) : object.eClass().getName();
	}

	protected String getLocalizeFeatureName(EStructuralFeature feature) {
		return feature == null ? "" : feature.getName(); //$NON-NLS-1$
	}

	/** A value, or nothing, ready for a message. */
	protected String prepareValue(String value) {
		return value == null ? "" : value; //$NON-NLS-1$
	}

	/** Control characters written as escapes. */
	protected String translateUnprintables(String text) {
		if (text == null)
			return null;
		return text.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	/** The value as the item providers render it, or null for the caller's own rendering. */
	protected String renderStructuralFeatureValue(EStructuralFeature feature, Object value) {
		return value instanceof EObject ? getEObjectStr((EObject) value) : null;
	}

	protected String interpretArrayValue(Location location, Object array) {
		StringBuilder b = new StringBuilder("["); //$NON-NLS-1$
		for (int i = 0; i < Array.getLength(array); i++)
			b.append(i == 0 ? "" : ", ").append(Array.get(array, i)); //$NON-NLS-1$ //$NON-NLS-2$
		return b.append(']').toString();
	}

	protected String interpretCollection(Location location, Object collection) {
		return String.valueOf(collection);
	}
}
