/* Stand-in for the OLAP reporting engine's controller of a blox's model, which reports errors to the page. */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.Controller;

public class PeerBasedController extends Controller {

    private Throwable error;

    /** Keeps the error for the next render of the page. */
    public void reportErrorToClient(Throwable error) {
        this.error = error;
    }
}
