/* Stand-in for a value type of the member manager's API: a set of names. */
package com.ibm.websphere.wmm.datatype;

import java.util.LinkedHashSet;
import java.util.Set;

public class StringSet {
    private final Set<String> strings = new LinkedHashSet<String>();

    public void add(String s) {
        strings.add(s);
    }

    public Set<String> getStrings() {
        return strings;
    }

    public int size() {
        return strings.size();
    }

    public void addAll(StringSet other) {
        strings.addAll(other.strings);
    }
}
