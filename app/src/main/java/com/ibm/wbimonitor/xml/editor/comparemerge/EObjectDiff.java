/*
 * Records one difference in a single structural feature between a left and a right model object:
 * each side's object, value and optional path, plus a resolved flag.
 * EObjectWrapper.createDiffsWith builds these with null paths, one per differing attribute.
 * isMatch decides whether two diffs describe the same change, handing object and EObject-value
 * comparison to EObjectWrapper.isMatch. The resolved flag is only stored and read through its
 * accessors.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import java.util.Objects;

public class EObjectDiff {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private EStructuralFeature feature;
	private EObject leftObject;
	private EObject rightObject;
	private Object leftValue;
	private Object rightValue;
	private String leftPath;
	private String rightPath;
	/**
	 * Starts false and changes only through setResolved; isMatch ignores it, so a resolved and an
	 * unresolved diff can still match.
	 */
	private boolean resolved = false;

	
	public EObjectDiff(EStructuralFeature feature, EObject leftObject,
			EObject rightObject, Object leftValue, Object rightValue, String leftPath, String rightPath) {
		super();
		this.feature = feature;
		this.leftObject = leftObject;
		this.rightObject = rightObject;
		this.leftValue = leftValue;
		this.rightValue = rightValue;
		this.leftPath = leftPath;
		this.rightPath = rightPath;
	}
	public EStructuralFeature getFeature() {
		return feature;
	}
	public void setFeature(EStructuralFeature feature) {
		this.feature = feature;
	}
	public EObject getLeftObject() {
		return leftObject;
	}
	public void setLeftObject(EObject leftObject) {
		this.leftObject = leftObject;
	}
	public String getLeftPath() {
		return leftPath;
	}
	public void setLeftPath(String leftPath) {
		this.leftPath = leftPath;
	}
	public Object getLeftValue() {
		return leftValue;
	}
	public void setLeftValue(Object leftValue) {
		this.leftValue = leftValue;
	}
	public EObject getRightObject() {
		return rightObject;
	}
	public void setRightObject(EObject rightObject) {
		this.rightObject = rightObject;
	}
	public String getRightPath() {
		return rightPath;
	}
	public void setRightPath(String rightPath) {
		this.rightPath = rightPath;
	}
	public Object getRightValue() {
		return rightValue;
	}
	public void setRightValue(Object rightValue) {
		this.rightValue = rightValue;
	}
	public boolean isResolved() {
		return resolved;
	}
	public void setResolved(boolean resolved) {
		this.resolved = resolved;
	}
	
// Checks whether this diff and the given one describe
// the same change, comparing paths if present, otherwise
// the objects and values on both sides.
	public boolean isMatch(EObjectDiff that) {
		boolean ret = false;
		// Requires that.feature to be non-null; diffs on different features never match, whatever
		// their paths or values.
		if (that.feature.equals(this.feature)) {
			// Paths take precedence: when both diffs carry a left path, the result is that path
			// comparison alone, so left paths "/a" and "/a" match even if the values differ.
			if ((that.leftPath != null )&&(this.leftPath != null )){
				ret = that.leftPath.equals(this.leftPath);
			} 
			else if ((that.rightPath != null )&&(this.rightPath != null)){
				ret = that.rightPath.equals(this.rightPath);
			}
			else {
			// Without paths, both diffs need objects on a common side and values on a common side;
			// a diff with only a left object never matches one with only a right object.
			ret = (((that.leftObject != null) && (this.leftObject != null)) ||
					((that.rightObject != null) && (this.rightObject != null)));
			ret = (ret && (((that.leftValue != null) && (this.leftValue != null)) ||
					((that.rightValue != null) && (this.rightValue != null))));
			if (ret && (that.leftObject != null) && (this.leftObject != null)) {
				// Both wrappers carry this diff's feature, so for a single-valued feature
				// EObjectWrapper.isMatch returns true at once without looking at the objects.
				EObjectWrapper thatLeft = new EObjectWrapper(that.leftObject,this.feature);
				EObjectWrapper thisLeft = new EObjectWrapper(this.leftObject,this.feature);
				ret = (ret && thatLeft.isMatch(thisLeft));
			}
				if (ret && (that.rightObject != null) && (this.rightObject != null)) {
					EObjectWrapper thatRight = new EObjectWrapper(that.rightObject,this.feature);
					EObjectWrapper thisRight = new EObjectWrapper(this.rightObject,this.feature);
					ret = (ret && thatRight.isMatch(thisRight));
				}
			
				if (ret) {
					// EObject values are matched like objects; anything else goes through
					// Objects.equals, so two null right values count as equal.
					if ((that.rightValue instanceof EObject) && (this.rightValue instanceof EObject)) {
						EObjectWrapper thatRightVal = new EObjectWrapper((EObject)that.rightValue,this.feature);
						EObjectWrapper thisRightVal = new EObjectWrapper((EObject)this.rightValue,this.feature);
						ret = (ret && thatRightVal.isMatch(thisRightVal));
					}
					else 
					ret = (ret && Objects.equals(that.rightValue, this.rightValue));
				}
				if (ret) {
					if ((that.leftValue instanceof EObject) && (this.leftValue instanceof EObject)) {
						EObjectWrapper thatLeftVal = new EObjectWrapper((EObject)that.leftValue,this.feature);
						EObjectWrapper thisLeftVal = new EObjectWrapper((EObject)this.leftValue,this.feature);
						ret = (ret && thatLeftVal.isMatch(thisLeftVal));
					}
					else 
					ret = (ret && Objects.equals(that.leftValue, this.leftValue));
				}
			}
		}
		return ret;
	}
}
