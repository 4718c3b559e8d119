package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;

import java.io.Writer;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Draws a pair of check boxes to allow the user to
 * turn Instructions and Legends on or off. The check box
 * IDs are "showInstruction" and "showLegend".
 *
 * If the legend is hidden, only the showInstruction
 * check box is drawn.
 */ 
public class InformationBean {

    public static final String COPYRIGHT
            = "Licensed Material - Property of IBM 5724-M24 " +
                   "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                   "US Government Users Restricted Rights - Use, " +
                   "duplication or disclosure restricted " +
                   "by GSA ADP Schedule Contract with IBM Corp.";
   
    // Message keys
    private static final String INFOBEAN_LABEL_SHOWINFORMATION = "infobean.label.showInformation";
    private static final String INFOBEAN_LABEL_SHOWLEGEND = "infobean.label.showLegend";
    // Element IDs for check boxes.
    public static final String SHOWINSTRUCTION = "showInstruction";
    public static final String SHOWLEGEND = "showLegend";

    private boolean fShowLegend = false;
    private boolean fShowInstruction = false;
    /**
     * Hiding takes precedence over fShowLegend. When this is true, the legend box is left out
     * whatever its checked state.
     */
    private boolean fHideLegend = false;
    private ResourceBundle fResource = null;
    
    /**
     * Constructs an information bean, a nested widget.
     *
     * @param locale The locale used to display text elements.
     */
    public InformationBean(Locale locale) {
      fResource =
       ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource",locale);
    }

   /**
    * Displays the check boxes.
    *
    * @param request The portlet request object.
    * @param response The portlet response object.
    * @param output The writer for output.
    * @exception DashboardException
    */
    public void display(PortletRequest request, PortletResponse response, Writer output) 
            throws DashboardException {

        ContainerBlox container = new ContainerBlox();

        BloxContext ctx = BloxContextFactory.getBloxContext(request, response);
        ctx.registerRequest(request, response);

        try { 
            //  Encode the namespace to guarantee uniqueness
            container.init(ctx, response.encodeNamespace("ColumnSelectContainer"));
            BloxModel model = container.getBloxModel();
            model.clear();

            CheckBox showLegend = new CheckBox(SHOWLEGEND, fResource.getString(INFOBEAN_LABEL_SHOWLEGEND));
            showLegend.setChecked(fShowLegend);

            CheckBox showInstruction = new CheckBox(SHOWINSTRUCTION, fResource.getString(INFOBEAN_LABEL_SHOWINFORMATION));
            showInstruction.setChecked(fShowInstruction);

            model.setLayout(new VerticalLayout());
            ComponentContainer innerContainer = new ComponentContainer();
            innerContainer.setLayout(new HorizontalLayout());
            // The spacer is added only together with the legend box, so the instruction box is not
            // offset when it stands alone.
            if (!(fHideLegend)) {
                innerContainer.add(showLegend);
                innerContainer.add(new Spacer(1, 30));
            }
            innerContainer.add(showInstruction);
            model.add(new Spacer(15,1));
            model.add(innerContainer);
            model.add(new Spacer(15,1));
            container.display(request, response, output);
        } catch (ServerBloxException sbe) { 
            // Model and server errors both map to the same render message key.
            throw new CommonDashboardException(
                    "dashboards.abx.error.render", sbe);
        } catch (ModelException me) {
            throw new CommonDashboardException(
                    "dashboards.abx.error.render", me);
        }
    }

    /**
     * Sets the Show Instruction check mark.
     *
     * @param  show The starting value for whether show Instruction is checked.
     */
    public void setShowInstruction(boolean show) {
        fShowInstruction = show;
    }	

    /**
     * Sets the Show Legend check mark.
     *
     * @param show The starting value for whether show Legend is checked.
     */
    public void setShowLegend(boolean show) {
        fShowLegend = show;
    }

    /**
     * Sets whether the Show Legend check box is hidden.
     *
     * @param hide The starting value for whether the legend checkbox is hidden.
     */
    public void sethideLegend(boolean hide) {
        // The lowercase "h" in the method name is part of its public name, so callers must use
        // sethideLegend exactly.
        fHideLegend = hide;
    }
} // Class InformationBean.
