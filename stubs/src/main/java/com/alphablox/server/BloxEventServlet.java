/*
 * Stand-in for the OLAP reporting engine's server side of its browser client: a page's form posts the state of its blox
 * ("blox", the blox's names) as fields named by their components (a check box is checked when its field is posted, a
 * radio button when its group's field names it, a text field takes its field's value, the n-th of those of one name
 * the n-th value posted under it, a drop-down list takes the entry whose index its field names) and the name of the component
 * clicked ("click"). The blox's models take that state, a changed drop-down choice and the click go to the controllers from
 * the component up, and
 * the browser goes to the window a controller opened, else back to the page ("page"). A blox is looked up in the session's
 * context, then in the contexts of its legacy portlets' windows.
 */
package com.alphablox.server;

import com.alphablox.blox.Blox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.ModelEvent;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BloxEventServlet extends HttpServlet {

    protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        BloxContext context = BloxContextFactory.getBloxContext(req, res);
        String[] names = req.getParameterValues("blox");
        List<BloxModel> models = new ArrayList<BloxModel>();
        List<ModelEvent> events = new ArrayList<ModelEvent>();
        Component clicked = null;
        for (String name : names == null ? new String[0] : names) {
            Blox blox = context.getBlox(name);
            // a legacy portlet's blox are in its window's context (an attribute of its portlet session)
            for (java.util.Enumeration<String> e = req.getSession().getAttributeNames(); blox == null && e.hasMoreElements();) {
                Object other = req.getSession().getAttribute(e.nextElement());
                blox = other instanceof BloxContext ? ((BloxContext) other).getBlox(name) : null;
            }
            if (blox == null || blox.getBloxModel() == null) {
                res.sendError(HttpServletResponse.SC_NOT_FOUND, "No blox " + name + " in this session");
                return;
            }
            BloxModel model = blox.getBloxModel();
            models.add(model);
            for (Object o : model.searchForAllComponents(CheckBox.class)) {
                ((CheckBox) o).setChecked(req.getParameter(((CheckBox) o).getName()) != null);
            }
            for (Object o : model.searchForAllComponents(RadioButton.class)) {
                RadioButton button = (RadioButton) o;
                String checked = button.getGroupName() == null ? null : req.getParameter(button.getGroupName());
                if (checked != null) {
                    button.setChecked(checked.equals(button.getName()));
                }
            }
            java.util.Map<String, Integer> posted = new java.util.HashMap<String, Integer>();
            for (Object o : model.searchForAllComponents(Edit.class)) {
                String[] values = req.getParameterValues(((Edit) o).getName());
                int index = posted.merge(((Edit) o).getName(), 1, Integer::sum) - 1;
                if (values != null && index < values.length) {
                    ((Edit) o).setValue(values[index]);
                }
            }
            for (Object o : model.searchForAllComponents(DropDownList.class)) {
                DropDownList list = (DropDownList) o;
                String chosen = req.getParameter(list.getName());
                if (chosen != null && Integer.parseInt(chosen) != list.getSelected()) {
                    list.setSelected(Integer.parseInt(chosen));
                    events.add(new SelectionChangedEvent(list));
                }
            }
            if (clicked == null && req.getParameter("click") != null) {
                clicked = model.searchForComponent(req.getParameter("click"));
            }
        }
        try {
            if (clicked != null) {
                events.add(new ClickEvent(clicked));
            }
            for (ModelEvent event : events) {
                for (Component c = event.getComponent(); c != null; c = c.getParent()) {
                    if (c.getController() != null && c.getController().dispatch(event)) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
        String next = req.getParameter("page");
        for (BloxModel model : models) {
            for (ClientLink link : model.getBrowserWindows()) {
                next = link.getLink();
            }
            model.getBrowserWindows().clear();
        }
        res.sendRedirect(next);
    }
}
