/*
 * Wraps a decorated text field and the adapter that reads its text, and manages two kinds of
 * decoration on it: a required marker and at most one problem decoration. getErrorDecoration turns
 * a validation marker into an error or warning decoration carrying the marker's message, and
 * remembers it. TitleFormSection.refreshErrorStatus then adds that decoration to the field.
 * hideErrorDecoration later removes it and restores the required marker. The feature name lets
 * callers match the field to the attribute name a marker reports.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.SWT;

public class SmartTextField {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; 

	// The field
	private DecoratedField field;
	private IControlContentAdapter contentAdapter;

	private boolean isRequiredField = false;
	
	/**
	 * Last decoration returned by getErrorDecoration, or null when none is remembered;
	 * hideErrorDecoration hides it and resets it to null.
	 */
	private FieldDecoration problemDecoration; 
	/**
	 * A null name makes findWidget match this field only to markers whose attribute name is null
	 * or empty.
	 */
	private String featureName = null;
	
	//field decorators
	private FieldDecoration requiredDecoration = FieldDecorationRegistry.getDefault()
			.getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
	private FieldDecoration warningDecoration = FieldDecorationRegistry.getDefault()
			.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
	private FieldDecoration errorDecoration = FieldDecorationRegistry.getDefault()
			.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
	
	/**
	 * The feature name stays null here.
	 */
	public SmartTextField(DecoratedField field, IControlContentAdapter contentAdapter){
		this.field = field;
		this.contentAdapter = contentAdapter;		
	}
	
	public SmartTextField (DecoratedField field, IControlContentAdapter contentAdapter, String featureName){
		this.field = field;
		this.contentAdapter = contentAdapter;
		this.featureName = featureName;
	}
	
	
	public String getContents()
	{
		return contentAdapter.getControlContents(field.getControl());
	}
	
	// Get whether this is a required field
	public boolean isRequiredField()
	{
		return isRequiredField;
		
	}
	
	/**
	 * Returns the appropriate field decoration corresponding to the marker
	 * @param marker
	 * @return the decoration, or null if the severity has none
	 */
	public FieldDecoration getErrorDecoration(BeMarkerHolder marker) {
		// Only error and warning severities get a decoration; any other severity returns null and
		// leaves problemDecoration unchanged.
		FieldDecoration errorDecor = null;
		String message = (String)marker.getMarkerAttribute(IMarker.MESSAGE);
		int severity = marker.getSeverity();
		switch(severity){
		case IMarker.SEVERITY_ERROR:
			errorDecor = new FieldDecoration(errorDecoration.getImage(), message);
			break;
		case IMarker.SEVERITY_WARNING:
			errorDecor = new FieldDecoration(warningDecoration.getImage(), 
					message);
			break;
		}
		if(errorDecor == null){
			return null;
		}
		// Kept so hideErrorDecoration can hide exactly the decoration that was shown.
		problemDecoration = errorDecor;
		return errorDecor;
	}
	
	public void hideErrorDecoration(){
		if(problemDecoration != null){
			field.hideDecoration(problemDecoration);
			problemDecoration = null;
		}
		// The required and problem decorations both use the LEFT|BOTTOM position, so the required
		// one is added again once the problem decoration is hidden.
		setRequiredField(isRequiredField);
	}
	
	public boolean isWarning(int severity){
		if(severity == IMarker.SEVERITY_WARNING){
			return true;
		}
		return false;
	}
	
	public void setRequiredField(boolean isRequiredField)
	{
		this.isRequiredField = isRequiredField;
		if(isRequiredField)
		{
			// The false argument keeps the marker visible at all times, not only while the field
			// has focus.
			field.addFieldDecoration(requiredDecoration, SWT.LEFT | SWT.BOTTOM, false);
		}else{
			field.hideDecoration(requiredDecoration);
		}

	}
	
	/**
	 * @return the featureName
	 */
	public String getFeatureName() {
		return featureName;
	}

	/**
	 * @param featureName the featureName to set
	 */
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	
	public DecoratedField getDecoratedField(){
		return field;
	}
}
