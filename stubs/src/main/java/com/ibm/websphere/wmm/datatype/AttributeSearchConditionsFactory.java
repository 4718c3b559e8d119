/* Stand-in for a value type of the member manager's API: creates the conditions on an attribute. */
package com.ibm.websphere.wmm.datatype;

public class AttributeSearchConditionsFactory {
    public static AttributeSearchConditions getInstance(String attributeName) {
        return new AttributeSearchConditions(attributeName);
    }
}
