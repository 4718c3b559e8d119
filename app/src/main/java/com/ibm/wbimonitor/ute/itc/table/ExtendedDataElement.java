package com.ibm.wbimonitor.ute.itc.table;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the base for the ExtendData hierarchy.  Each ExtendedDataElement
 * has a name, type and value, a parent and a list of child elements.
 */
public class ExtendedDataElement {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private String name;
    private String type;
    /**
     * The value is empty, not null, when the two-argument constructor is used.
     */
    private String value = "";

    private ExtendedDataElement parent;
    private List<ExtendedDataElement> childExtendedDataElements = new ArrayList<ExtendedDataElement>();

    /**
     * Class Constructor
     * @param name of this new ExtendedDataElement
     * @param type of this new ExtendedDataElement
     */
    public ExtendedDataElement(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Class Constructor
     * @param name of the new ExtendedDataElement
     * @param type of the new ExtendedDataElement
     * @param value of the new ExtendedDataElement
     */
    public ExtendedDataElement(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    /**
     * Copy constructor; the children are copied deeply and re-parented
     * to the new element.
     * @param that the ExtendedDataElement to copy
     */
    public ExtendedDataElement(ExtendedDataElement that) {
        this.name = that.name;
        this.type = that.type;
        this.value = that.value;
        // The copy keeps the original's parent reference but is not added to that parent's child
        // list.
        this.parent = that.parent;

        int numberOfElements = that.childExtendedDataElements.size();
        this.childExtendedDataElements = new ArrayList<ExtendedDataElement>(numberOfElements);

        // The recursion copies the whole subtree. Each copied child points at this copy, not at
        // the original.
        for (ExtendedDataElement thatChild : that.childExtendedDataElements) {
            ExtendedDataElement thisChild = new ExtendedDataElement(thatChild);
            thisChild.setParent(this);
            this.childExtendedDataElements.add(thisChild);
        }
    }



    /**
     * Adds a child ExtendedDataElement to list to the current
     * ExtendedDataElement
     * @param childExtendedDataElement - the ExtendedDataELement to add to array
     */
    public void addChildExtendedDataElement(ExtendedDataElement childExtendedDataElement){
        // The list can be null after setChildExtendedDataElements(null), so it is created here
        // when needed.
        if (childExtendedDataElements == null){
            childExtendedDataElements = new ArrayList<ExtendedDataElement>();
        }
        // The child is not removed from a previous parent's list. Adding it to a second parent
        // leaves it in both lists, with its parent field set to the last one.
        childExtendedDataElement.setParent(this);
        childExtendedDataElements.add(childExtendedDataElement);
    }

    /**
     * Getter for the name of this ExtendedDataElement
     * @return the name of this ExtendedDataElement
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for the name of this new ExtendedDataElement
     * @param name of this new ExtendedDataElement
     */
    public void setName(String name) {
        this.name = name;
    }

	/**
	 * Getter for the type of this ExtendedDataElement
	 * @return the type.
	 */
	public String getType() {
        return type;
    }
	
    /**
     * Setter for the type of this new ExtendedDataElement
     * @param type   is the new value of type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Getter for the value of this ExtendedDataElement
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Setter for the value of this ExtendedDataElement
     * @param value the new ExtendedDataElement value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Getter for the parent, of this element
     * @return the parent of this element
     */
    public ExtendedDataElement getParent() {
        return parent;
    }

    /**
     * Setter for the parent of this ExtendedDataElement
     * @param extendedDataElement    is the parent of this element
     */
    public void setParent(ExtendedDataElement extendedDataElement) {
        this.parent = extendedDataElement;
    }

    /**
     * Getter for the child ExtendedDataElements of this element
     * @return the child ExtendedDataElements of this element
     */
    public List<ExtendedDataElement> getChildExtendedDataElements() {
        // This is the live list. Adding a child through it does not set that child's parent.
        return childExtendedDataElements;
    }

    /**
     * Setter for the child ExtendedDataElements of this element
     * @param childExtendedDataElements    is a list of the children of this element
     */
    public void setChildExtendedDataElements(List<ExtendedDataElement> childExtendedDataElements) {
        // Children in the new list are not re-parented; their parent fields stay as they were.
        this.childExtendedDataElements = childExtendedDataElements;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Name: " + name +
        " type: " + type + 
        " value: " + value;
    }


}
