/* Stand-in for a value type of the member manager's API: a set of attribute definitions. */
package com.ibm.websphere.wmm.datatype;

import java.util.ArrayList;
import java.util.List;

public class AttributeDefinitionSet {
    private final List<AttributeDefinition> definitions = new ArrayList<AttributeDefinition>();

    public void add(AttributeDefinition definition) {
        definitions.add(definition);
    }

    public AttributeDefinitionIterator iterator() {
        return new AttributeDefinitionIterator(definitions.iterator());
    }
}
