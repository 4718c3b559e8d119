/* Stand-in for a value type of the member manager's API: creates attribute definition sets. */
package com.ibm.websphere.wmm.datatype;

public class AttributeDefinitionSetFactory {
    public static AttributeDefinitionSet getInstance() {
        return new AttributeDefinitionSet();
    }
}
