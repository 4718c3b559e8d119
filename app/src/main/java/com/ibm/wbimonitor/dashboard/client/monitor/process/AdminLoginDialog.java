/*
 * Builds a login dialog that collects a user name, a masked password and a credential checkbox,
 * then runs an admin function with them. The constructor stores its arguments and calls init,
 * which stacks four horizontal rows vertically and attaches an inner controller. On OK the
 * controller copies the entered values into the shared InstancesGridDataBean. For reassignFunction
 * it opens a TransferDialog; for any other function it passes the bean's credentials to
 * Mqwf35Manager.callProcessFunction. The dialog closes only if that step does not throw; Cancel
 * closes it without touching the bean.
 */
package com.ibm.wbimonitor.dashboard.client.monitor.process;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean;
import com.ibm.wbimonitor.dashboard.client.monitor.process.adminfunctions.Mqwf35Manager;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * This class displays the dialog for entering the login information for the Engine.
 */
public class AdminLoginDialog extends Dialog {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** Logging instance **/
    private static Logger logger = Logger.getLogger(AdminLoginDialog.class.getName(),
            "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");

    /**
     * Key forwarded unchanged to TransferDialog or to Mqwf35Manager.callProcessFunction; this
     * class never inspects it.
     */
    private String fKey;

    /**
     * Function to run: reassignFunction selects the TransferDialog path and every other value goes
     * to Mqwf35Manager. It must be non-null, since the OK handler calls equals on it.
     */
    private String fAdminFuncitonName;

    /**
     * Bean that receives the entered credentials on OK and supplies the config id; the same
     * instance is handed to TransferDialog.
     */
    private InstancesGridDataBean fDataBean;

    /**
     * This field and the next two are null until init creates the widgets; the controller reads
     * them directly rather than looking components up by name.
     */
    private Edit fUserNameEdit;

    private Edit fPasswordEdit;

    private CheckBox fIsCredentialCheck;

    /**
     * Labels bundle, read for every row and button label in init and for the error title in the
     * controller; a missing key makes getString throw.
     */
    private ResourceBundle fResourceBundle;

    /**
     * Only passed through to TransferDialog.
     */
    private ResourceBundle fMessageBundle;

    /**
     * This and fLoggedInUser are only passed through to TransferDialog.
     */
    private String fPortletURI;

    private String fLoggedInUser;

    /**
     * This is the AdminLoginDialog constructor.
     * @param dataBean - the InstancesGridDataBean
     * @param functionName - the functionName of MQWF admin functions
     * @param resourceBundle - the labels bundle to use
     * @param messageBundle - the messages bundle to use
     * @param portletURI - the portlet URI
     * @param key - the key passed on to the admin function
     * @param loggedInUser - the user who is logged in
     * @throws DashboardException Thrown if there's an error initializing the dialog
     */
    public AdminLoginDialog(InstancesGridDataBean dataBean, String functionName, ResourceBundle resourceBundle,
            ResourceBundle messageBundle, String portletURI, String key, String loggedInUser)
            throws DashboardException {
        // All fields are assigned before init runs, because init reads fResourceBundle.
        fDataBean = dataBean;
        fUserNameEdit = null;
        fPasswordEdit = null;
        fIsCredentialCheck = null;
        fAdminFuncitonName = functionName;
        fResourceBundle = resourceBundle;
        fMessageBundle = messageBundle;
        fPortletURI = portletURI;
        fKey = key;
        fLoggedInUser = loggedInUser;
        try {
            // Can fail on a missing bundle key or a widget model error.
            init();
        } catch (Exception e) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(
                        WsLevel.SEVERE,
                        AdminLoginDialog.class.getName(),
                        "AdminLoginDialog(InstancesGridDataBean dataBean = " + dataBean + ", String functionName = "
                                + functionName + ", ResourceBundle resourceBundle = " + resourceBundle
                                + ", ResourceBundle messageBundle = " + messageBundle + ", String portletURI = "
                                + portletURI + ", String key = " + key + ", String loggedInUser = " + loggedInUser + ")",
                        "view.exception.loginDlgInit", e);
            }
            // Every failure from init is rethrown as a DashboardException with the same message
            // key that was logged, so callers handle a single exception type and receive no
            // half-built dialog.
            throw new DashboardException("view.exception.loginDlgInit", e);
        }
    }

    /**
     * @throws Exception
     * Initializes the dialog's contents.
     * @pre-cond. none
     * @post-cond. The dialog is ready to be used.
     */
    private void init() throws Exception {
        // Create the User name container
        ComponentContainer userNameContainer = new com.alphablox.blox.uimodel.core.ComponentContainer();
        userNameContainer.setLayout(new com.alphablox.blox.uimodel.core.HorizontalLayout());
        userNameContainer.add(new Spacer(0, 10));
        userNameContainer.add(new Static(fResourceBundle.getString("view.label.username")));
        userNameContainer.add(new Spacer(0, 10));
        fUserNameEdit = new Edit();
        fUserNameEdit.setWidth(100);
        // Component names are not read anywhere in this class; the controller holds direct field
        // references instead.
        fUserNameEdit.setName("ewe");
        userNameContainer.add(fUserNameEdit);

        // Create the password container
        ComponentContainer passwordContainer = new ComponentContainer();
        passwordContainer.setLayout(new HorizontalLayout());
        passwordContainer.add(new Spacer(0, 10));
        passwordContainer.add(new Static(fResourceBundle.getString("view.label.password")));
        passwordContainer.add(new Spacer(0, 10));
        fPasswordEdit = new Edit();
        // Masking hides the typed password on screen; getValue still returns the plain text.
        fPasswordEdit.setMaskInput(true);
        fPasswordEdit.setWidth(100);
        fPasswordEdit.setName("dfdf");
        passwordContainer.add(fPasswordEdit);

        // Create the checkbox container
        ComponentContainer credentialContainer = new ComponentContainer();
        credentialContainer.setLayout(new HorizontalLayout());
        credentialContainer.add(new Spacer(0, 10));
        fIsCredentialCheck = new CheckBox();
        fIsCredentialCheck.setWidth(50);
        fIsCredentialCheck.setName("sdfd");
        // Unlike the two edit rows, this row has no Static label; the checkbox title carries the
        // text.
        fIsCredentialCheck.setTitle(fResourceBundle.getString("view.label.isCredential"));
        credentialContainer.add(fIsCredentialCheck);

        // Create the button container
        ComponentContainer buttonContainer = new ComponentContainer();
        buttonContainer.setLayout(new HorizontalLayout());
        buttonContainer.add(new Spacer(0, 10));
        // The controller dispatches on the name OkBtn, so renaming it here without updating
        // handleClickEvent disables OK.
        Button okButton = new Button("OkBtn", fResourceBundle.getString("monitor.button.ok"));
        okButton.setWidth(60);
        buttonContainer.add(okButton);
        buttonContainer.add(new Spacer(0, 10));
        // CancelBtn is likewise matched by name in the controller.
        Button cancelButton = new Button("CancelBtn", fResourceBundle
                .getString("monitor.button.cancel"));
        cancelButton.setWidth(60);
        buttonContainer.add(cancelButton);

        // Lay out the containers vertically and size the dialog
        this.setLayout(new com.alphablox.blox.uimodel.core.VerticalLayout());
        this.setAlignment(1);
        // The order of adds sets the vertical order: user name, password, checkbox, then buttons.
        this.add(userNameContainer);
        this.add(passwordContainer);
        this.add(credentialContainer);
        this.add(buttonContainer);
        // Fixed dialog size of 220 by 150; widening the edits may require changing it.
        this.setWidth(220);
        this.setHeight(150);

        // Load the binding controller.
        this.setController(new AdminLoginDialogController());
    }

    /**
     * Controller handling the button clicks of the login dialog.
     */
    private class AdminLoginDialogController extends Controller {
        /** Logging instance **/
        private Logger logger = Logger.getLogger(AdminLoginDialogController.class.getName(),
                "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");

        /**
         * This method is called when any button on this is pressed.
         * If the OK button is pressed, the dialog calls Mqwf35Manager to process the MQWF admin function,
         * or shows the transfer dialog for the reassign function.
         * If the Cancel button is pressed, only the dialog is closed.
         * @pre none
         * @post the dialog is disgarded
         */
        public boolean handleClickEvent(ClickEvent event) {
            // Clicks on non-button components, such as the checkbox, return false and are
            // otherwise ignored.
            if (!(event.getComponent() instanceof Button)) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER,
                            "com.ibm.wbimonitor.dashboard.client.monitor.process.AdminLoginDialogController",
                            "handleClickEvent(ClickEvent event = " + event + ")", "Method Ended - return value = false");
                }
                return false;
            }
            Button button = (Button) event.getComponent();
            String buttonName = button.getName();
            // Matched against the names given to the buttons in init.
            if (buttonName.equals("OkBtn")) {
                String userName = fUserNameEdit.getValue();
                String password = fPasswordEdit.getValue();
                boolean useMqwfUserName = fIsCredentialCheck.isChecked();
                // The values are stored on the bean before branching, so both the TransferDialog,
                // which receives the bean, and the manager call see the new credentials.
                fDataBean.setEngineUseranme(userName);
                fDataBean.setEnginePassword(password);
                fDataBean.setMqwfCredential(useMqwfUserName);
                try {
                    // For example, a function name of reassignFunction opens the transfer dialog.
                    // Any other string, even an unknown one, is handed to Mqwf35Manager.
                    if (fAdminFuncitonName.equals("reassignFunction")) {
                        TransferDialog transDlg = new TransferDialog(fDataBean, fResourceBundle, fMessageBundle,
                                fPortletURI, null, fKey, "MQWF", fLoggedInUser);
                        // The transfer dialog is shown through the button's dispatcher; this
                        // dialog is then closed below.
                        button.getDispatcher().showDialog(transDlg);
                    } else {
                        // The credentials are read back through the bean getters rather than from
                        // the local variables above.
                        Mqwf35Manager.callProcessFunction(fAdminFuncitonName, fDataBean.getMqwfConfigId(), fDataBean
                                .getEngineUserName(), fDataBean.getEnginePswd(), fDataBean.isMQWFCredential(), fKey);
                    }
                    // Reached only when neither branch threw; on an exception the dialog stays
                    // open with its entries, so the user can retry.
                    AdminLoginDialog.this.close();
                } catch (DashboardException e) {
                    // DashboardException is shown with its message but not logged here.
                    MessageBox.message(button, fResourceBundle.getString("view.title.error"), e.getMessage());
                } catch (ModelException e) {
                    // ModelException is logged at SEVERE with its stack trace, then shown to the
                    // user.
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE,
                                "com.ibm.wbimonitor.dashboard.client.monitor.process.AdminLoginDialogController",
                                "handleClickEvent(ClickEvent event = " + event + ")", e.getLocalizedMessage(), e);
                    }
                    MessageBox.message(button, fResourceBundle.getString("view.title.error"), e.getLocalizedMessage());
                }
            } else if (buttonName.equals("CancelBtn")) {
                // Cancel closes the dialog without writing anything to the bean.
                AdminLoginDialog.this.close();
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                        "com.ibm.wbimonitor.dashboard.client.monitor.process.AdminLoginDialogController",
                        "handleClickEvent(ClickEvent event = " + event + ")", "Method Ended - return value = true");
            }
            // Returns true for every button click, including buttons with other names, which fall
            // through with no action.
            return true;
        }
    }
}
