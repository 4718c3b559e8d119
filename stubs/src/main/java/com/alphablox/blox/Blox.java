/*
 * Stand-in for the OLAP reporting engine's base component (a "blox" on a page). A blox is
 * registered under its name in the page context it is initialised with.
 */
package com.alphablox.blox;

import com.alphablox.blox.uimodel.BloxModel;

import java.io.IOException;
import java.io.Writer;

public abstract class Blox {

    private String bloxName;
    private String id;
    private BloxContext bloxContext;
    private String width;
    private String height;
    private boolean visible = true;

    public void init(BloxContext context, String name) throws ServerBloxException {
        bloxContext = context;
        bloxName = name;
        context.register(this);
    }

    public String getBloxName() {
        return bloxName;
    }

    public void setBloxName(String bloxName) {
        this.bloxName = bloxName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Removes the blox from its page context. */
    public void deleteBlox() {
        if (bloxContext != null) {
            bloxContext.deleteBlox(this);
        }
    }

    /**
     * Writes the blox's component model as plain text (texts, field values and grid rows). An explicit display renders
     * the blox whether or not it is visible: visibility decides only whether its tag renders it where it is declared.
     */
    public void display(BloxRequest request, BloxResponse response, Writer writer) throws ServerBloxException {
        BloxModel model = getBloxModel();
        if (model != null) {
            try {
                writer.write(model.render());
            } catch (IOException e) {
                throw new ServerBloxException(e.toString());
            }
        }
    }

    /** The same, for a request of the portal's legacy portlet API. */
    public void display(org.apache.jetspeed.portlet.PortletRequest request,
            org.apache.jetspeed.portlet.PortletResponse response, Writer writer) throws ServerBloxException {
        display((BloxRequest) null, null, writer);
    }

    /** The blox's component model; a blox without one answers null. */
    public BloxModel getBloxModel() {
        return null;
    }
}
