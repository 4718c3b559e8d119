/*
 * Stand-in for the OLAP reporting engine's container component: a component model the
 * program fills, written out as plain text when it is displayed.
 */
package com.alphablox.blox;

import com.alphablox.blox.uimodel.BloxModel;

public class ContainerBlox extends Blox {

    private final BloxModel model = new BloxModel();

    public BloxModel getBloxModel() {
        return model;
    }
}
