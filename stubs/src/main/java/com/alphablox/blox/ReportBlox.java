/*
 * Stand-in for the OLAP reporting engine's relational report component.
 */
package com.alphablox.blox;

public class ReportBlox extends Blox {

    private RDBResultSetDataBlox input;

    public void setInput(RDBResultSetDataBlox input) {
        this.input = input;
    }
}
