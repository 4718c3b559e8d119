/* Stand-in for the asset repository integration's kinds of relationship between assets. */
package com.ibm.repository.integration.core;

public enum Relationship {
    AGGREGATION, DEPENDENCY, ANCESTOR, PARENT
}
