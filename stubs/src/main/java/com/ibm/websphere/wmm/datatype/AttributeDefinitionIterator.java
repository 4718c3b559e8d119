/* Stand-in for a value type of the member manager's API: an iterator over attribute definitions. */
package com.ibm.websphere.wmm.datatype;

import java.util.Iterator;

public class AttributeDefinitionIterator {
    private final Iterator<AttributeDefinition> it;

    AttributeDefinitionIterator(Iterator<AttributeDefinition> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public AttributeDefinition next() {
        return it.next();
    }
}
