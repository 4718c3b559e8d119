/* Stand-in for a value type of the member manager's API: creates sets of names. */
package com.ibm.websphere.wmm.datatype;

public class StringSetFactory {
    public static StringSet getInstance() {
        return new StringSet();
    }

    public static StringSet getInstance(int initialCapacity) {
        return new StringSet();
    }
}
