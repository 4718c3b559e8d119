/* Stand-in for a value type of the member manager's API: one condition on an attribute's value (comparison operator and value). */
package com.ibm.websphere.wmm.datatype;

public class SearchCondition {
    private short comparisonOperator;
    private Object value;

    public void setComparisonOperator(short comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public short getComparisonOperator() {
        return comparisonOperator;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
