/*
 * Stand-in for the OLAP reporting engine's base of the components that show a data set.
 */
package com.alphablox.blox;

public abstract class DataViewBlox extends Blox {

    private DataBlox dataBlox;
    private boolean calculationEditorEnabled;

    public DataBlox getDataBlox() {
        return dataBlox;
    }

    public void setDataBlox(DataBlox dataBlox) {
        this.dataBlox = dataBlox;
    }

    public void setCalculationEditorEnabled(boolean calculationEditorEnabled) {
        this.calculationEditorEnabled = calculationEditorEnabled;
    }
}
