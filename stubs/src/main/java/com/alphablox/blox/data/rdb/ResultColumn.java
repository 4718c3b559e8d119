/* Stand-in for the OLAP reporting engine's column of a relational result set. */
package com.alphablox.blox.data.rdb;

public interface ResultColumn {

    String getName();

    int getType();

    boolean isNumeric();

    int getIndex();
}
