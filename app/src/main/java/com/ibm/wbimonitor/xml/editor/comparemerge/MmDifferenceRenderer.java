/*
 * Builds the display text for MM compare/merge differences. Named elements are described by their
 * id, and other objects by the inherited description. renderShortNameChange looks up the changed
 * object by its matching id in the merge manager's base resource and joins its description with
 * the localized feature name. It turns the old and new values into strings with
 * interpretChangedValue and picks a "changed", "set" or "unset" message.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.util.DataTypeConversionUtil;
import com.ibm.xtools.comparemerge.emf.delta.util.FeatureUtil;
import com.ibm.xtools.comparemerge.emf.internal.l10n.Messages;
import com.ibm.xtools.comparemerge.emf.renderer.DefaultDifferenceRenderer;

import java.text.MessageFormat;
import java.util.Collection;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Difference renderer for the MM editor, which describes named
 * elements by their id.
 */

public class MmDifferenceRenderer extends DefaultDifferenceRenderer {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$

	public MmDifferenceRenderer(AdapterFactory adapterFactory, EmfMergeManager mergeManager) {
		super(adapterFactory, mergeManager);
	}
	public MmDifferenceRenderer() {
		super();
	}

	/**
	 * A NamedElementType is described by its id, returned even when null; every other object uses
	 * the inherited description.
	 */
	protected String getEObjectStr( EObject obj )
	{
		String returnStr = null ;
		if( obj instanceof NamedElementType ) {
			NamedElementType neObj = (NamedElementType)obj;
			returnStr = neObj.getId() ;
		}
		else {
			returnStr = super.getEObjectStr( obj ) ;
		}
		return returnStr ;
	}
	public String renderShortNameChange(Delta delta) {
		Object args[] = new Object[3];
		ChangeDelta changeDelta = (ChangeDelta)delta;
		Location changeLocation = changeDelta.getChangeLocation();
		
		String uri = changeLocation.getObjectMatchingId();
		// The object is resolved in the base resource, not in a contributor, so the label reflects
		// the base model.
		Resource res = this._mergeManager.getBaseResource();
		String localName = getEObjectStrInResource(res, uri);
		localName = translateUnprintables(localName);

		String featurepath = localName + Messages.DifferenceRenderer_containerFeatureSeparator + getLocalizeFeatureName( changeLocation.getFeature() );

		// When the affected object is a string-to-string map entry, the fixed label "namespace"
		// replaces the whole object and feature path.
		if( changeDelta.getAffectedObject() instanceof EStringToStringMapEntryImpl ) {
			featurepath = "namespace";	//$NON-NLS-1$
		}

		args[0] = featurepath;
		args[1] = prepareValue(interpretChangedValue(changeLocation, changeDelta.getOldValue()));
		args[2] = prepareValue(interpretChangedValue(changeLocation, changeDelta.getNewValue()));

		// If an unsettable feature's rendered old and new values are equal but its source set
		// state changed, the message reports set or unset instead of a change. For example, an
		// unset feature explicitly set to its default renders the same text twice and yields the
		// "set" message.
		if (changeDelta.getChangeLocation().getFeature().isUnsettable() && 
				args[1].equals(args[2]) && changeDelta.isSourceSetStateChanged()) {
			if (changeDelta.getSourceNewSetState()) {
				return MessageFormat.format(Messages.DifferenceRenderer_set, args);
			} 
			else {
				return MessageFormat.format(Messages.DifferenceRenderer_unset, args);
			}
		}
		return MessageFormat.format(Messages.DifferenceRenderer_changed, args);
	}

	/* Describes the object found by the matcher for the given id in the passed-in resource,
	 * or the last segment of the id if no object is found. */
	private String getEObjectStrInResource(Resource r, String uriFragment) {

		// When the matcher finds nothing, the last path segment of the fragment is shown without a
		// trailing '?'. For example, "x/y?" gives "y", and a null or empty fragment gives "".
		EObject namedElem = _mergeManager.getMatcher().find( r , uriFragment );
		if( namedElem == null ) {
			StringBuffer stripBuff = new StringBuffer() ;
			if( uriFragment != null && uriFragment.length() > 0 ) {
				IPath path = new Path(uriFragment);
				stripBuff.append( path.lastSegment() ) ;
	
				if (stripBuff.charAt(stripBuff.length()-1) == '?') {
					stripBuff.setLength(stripBuff.length()-1);
				}
			}
			return stripBuff.toString() ;
		}

		// For a map entry without value, describe its key
		if( namedElem instanceof BasicEMap.Entry ) {
			BasicEMap.Entry<?,?> entry = (BasicEMap.Entry<?,?>)namedElem ;
			Object entryKey = entry.getKey();
			// A map entry is described by its key only when the key is present and the value is
			// null. A String key is returned as is, an EObject key goes through getEObjectStr, and
			// any other entry falls through to the generic description.
			if( entryKey != null && entry.getValue() == null ) {
				if( entryKey instanceof String ) {
					return (String)entryKey;
				}
				if( entryKey instanceof EObject ) {
					return getEObjectStr((EObject)entryKey) ;
				}
			}
		}

		return getEObjectStr( namedElem ) ;
	}

	/**
	 * Converts a changed value into a string for display.
	 * @param location
	 * @param eventValue
	 * @return
	 */
	private final String interpretChangedValue(Location location, Object eventValue) {
		// Early exit handling.
		String testStr = renderStructuralFeatureValue( location.getFeature(), eventValue );
		// A non-null result from the inherited feature renderer takes precedence over everything
		// below; after it, a null value renders as an empty string.
		if( testStr != null ) return testStr ;
		if( eventValue == null ) return "" ; // feature checked above

		EStructuralFeature esf = location.getFeature();

		// For attributes, the attribute's data type converts the value, and a null conversion
		// falls through to the later checks.
		if( FeatureUtil.isAttribute( esf ) ) {
			EAttribute eattr = (EAttribute)esf ;
			String returnStr = DataTypeConversionUtil.convertToString(eattr.getEAttributeType(), eventValue);
			if( returnStr != null ) return returnStr ;
		}

		if( eventValue.getClass().isArray() ) {
			// create a string with all of the referenced objects
			return interpretArrayValue( location, eventValue );
		}

		else if( eventValue instanceof Collection<?> ) {
			// create a string with all of the referenced objects
			return interpretCollection( location, eventValue );
		}

		// Values that are not arrays or collections and were not converted above fall back to
		// toString.
		return eventValue.toString();
	}

}
