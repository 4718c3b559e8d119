/*
 * Stand-in for the OLAP reporting engine's UI model: the component model of a blox, with its header, body and main menu.
 */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.RightClickMenu;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Menu;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.TopLevelContainer;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.render.Theme;

import java.util.Locale;

public class BloxModel extends TopLevelContainer {

    private final ComponentContainer header = new ComponentContainer("header");
    private final ComponentContainer body = new ComponentContainer("body");
    private final Menu mainMenu = new Menu("mainMenu");
    private Theme appliedTheme = new Theme("wbmonitor");
    private Locale locale = Locale.getDefault();
    private final java.util.Map<String, Boolean> userModelProperties = new java.util.HashMap<String, Boolean>();

    public BloxModel() {
        setController(new Controller());
        addTo(this, header);
        addTo(this, body);
    }

    /** Adds a component the engine itself builds, which is never refused. */
    static void addTo(ComponentContainer container, Component component) {
        try {
            container.add(component);
        } catch (ModelException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a property of the user's view of the model (such as the engine's branding). */
    public void setUserModelProperty(String component, String property, boolean value) {
        userModelProperties.put(component + "." + property, Boolean.valueOf(value));
    }

    public ComponentContainer getHeader() {
        return header;
    }

    public ComponentContainer getBody() {
        return body;
    }

    public Menu getMainMenu() {
        return mainMenu;
    }

    /** The grid of the model; a model that shows no data set has none. */
    public GridBrixModel getGrid() {
        return null;
    }

    public Theme getAppliedTheme() {
        return appliedTheme;
    }

    public Locale getLocale() {
        return locale;
    }

    public void addEventHandler(IEventHandler handler) {
        getController().addEventHandler(handler);
    }

    /** Clears what the program added to the model; the header and body stay. */
    public void clear() {
        super.clear();
        body.clear();
        addTo(this, header);
        addTo(this, body);
    }

    /** A plain text rendering of the model: texts, field values and grid rows. */
    public String render() {
        StringBuilder out = new StringBuilder();
        render(out);
        return out.toString();
    }

    /** The chart of the model; a model that shows no chart has none. */
    public ChartBrixModel getChart() {
        return null;
    }

    /** The right-click menu shown last; the stand-in engine shows none. */
    public RightClickMenu getAttachedRightClickMenu() {
        return null;
    }
}
