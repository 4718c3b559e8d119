/*
 * Presents a wizard step that lists exportable models in a check-box table, takes a maximum file
 * size and an action manager option, and runs the data export on a background thread. initialize
 * places every component at fixed coordinates and fills the table from
 * ExtractionController.getExportPanelModels. The export button's listener checks the inputs,
 * writes them into the shared MigrationProperties, asks the user to confirm the estimated disk
 * space, swaps in a progress panel, runs the export and reloads the table. The volatile isExportOK
 * flag carries the result from that worker thread to doValidation, which the wizard calls when the
 * user tries to move on.
 */
package com.ibm.wbimonitor.migration.v6extract.panel;

import com.ibm.wbimonitor.migration.MigrationProperties;
import com.ibm.wbimonitor.migration.v6extract.ExtractionController;
import com.ibm.wbimonitor.migration.v6extract.enumeration.DataExportStatus;
import com.ibm.wbimonitor.migration.v6extract.util.Utility;
import com.ibm.wbimonitor.migration.wizard.Wizard;
import com.ibm.wbimonitor.migration.wizard.WizardController;
import com.ibm.wbimonitor.migration.wizard.WizardPanel;
import com.ibm.wbimonitor.migration.wizard.WorkProgress;
import com.ibm.wbimonitor.migration.wizard.WorkProgressFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Model list panel.
 * User can select models and click export button.
 */
public class SelectPanel extends WizardPanel {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007,2008.";
    private static final int WIDTH = 430;
    private static final int HEIGHT = 425;
    private static final String STEP_NAME = Messages.getString("DataExport.ModelListPanel.Label.WizardStepName");
    private static final String DIALOG_TITLE = Messages.getString("DataExport.ModelListPanel.DialogTitle");
    /**
     * Logs under the Wizard class name, so these messages go to the wizard's logger and not to one
     * named after this panel.
     */
    private static final Logger logger = Logger.getLogger(Wizard.class.getName());

    private JButton export;
    /**
     * Holds this panel as the parent for dialogs. It is assigned only at the end of initialize, so
     * a dialog raised while the table is being built gets a null parent.
     */
    private SelectPanel panel;
    private JTable models;
    private JCheckBox isAmSelected;
    private JTextField fileSize;
    /**
     * Volatile because the export thread writes it and doValidation reads it from another thread.
     * It is true only after an export has finished without an exception.
     */
    private volatile boolean isExportOK;

    @Override
    protected boolean doValidation(WorkProgress progress) {
        // The progress is only switched to indeterminate mode before returning the flag, so the
        // step validates only once an export has succeeded.
        progress.startIntermediateMode(Messages.getString("DataExport.ModelListPanel.ProgressMessage"));
        return isExportOK;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.migration.wizard.WizardPanel#initialize()
     */
    public void initialize() {
        //start position
        int x = 0;
        int y = 0;

        // With a null layout each component needs explicit bounds. y moves down 30 pixels per row:
        // 0, then 30, then 60.
        setLayout(null);
        isExportOK = false;

        //button export
        export = new JButton(Messages.getString("DataExport.ModelListPanel.Button.DataExport"));
        export.setBounds(x, y, 200, 30);
        add(export);

        //line space
        y = y + 30;

        //label file size
        JLabel label = new JLabel(Messages.getString("DataExport.ModelListPanel.Label.MaxFileSize"));
        label.setBounds(x, y, 300, 30);
        add(label);

        //text field file size
        fileSize = new JTextField();
        fileSize.setBounds(x + 310, y + 6, 60, 17);
        // Default shown to the user. The listener accepts only whole numbers from 1 to 999.
        fileSize.setText("10");
        add(fileSize);

        //line space
        y = y + 30;

        //checkbox action manager
        isAmSelected = new JCheckBox("", false);
        isAmSelected.setBounds(x, y, 20, 30);
        add(isAmSelected);

        //label Action manager
        x = x + 30;
        // Wrapping the text in html lets the JLabel break the long message across lines inside its
        // 400 by 60 bounds.
        StringBuffer sb = new StringBuffer("<html>");
        sb.append(Messages.getString("DataExport.ModelListPanel.Label.ActionManager"));
        sb.append("</html>");
        label = new JLabel(sb.toString());
        label.setBounds(x, y - 8, 400, 60);
        add(label);

        //model table                
        models = createTable(x - 30, y + 20);

        //label status specification        
        sb = new StringBuffer("<html>");
        sb.append(Messages.getString("DataExport.ModelListPanel.Label.Status.Specification"));
        sb.append("<br>");
        // Each legend line gets the symbol of its DataExportStatus filled in through
        // MessageFormat.
        sb.append(MessageFormat.format(Messages.getString("DataExport.ModelListPanel.Label.Status.NeverExported"),
                DataExportStatus.NOT_EXPORTED.getStatus()));
        sb.append("<br>");
        sb.append(MessageFormat.format(Messages.getString("DataExport.ModelListPanel.Label.Status.PartiallyExported"),
                DataExportStatus.PARTIAL_EXPORTED.getStatus()));
        sb.append("<br>");
        sb.append(MessageFormat.format(Messages.getString("DataExport.ModelListPanel.Label.Status.AllExported"),
                DataExportStatus.EXPORTED.getStatus()));
        sb.append("<br>");
        sb.append(MessageFormat.format(Messages.getString("DataExport.ModelListPanel.Label.Status.ModelMismatchedLine"),
                DataExportStatus.CONFLICT.getStatus()));
        sb.append("</html>");
        label = new JLabel(sb.toString());
        // With x = 30 and y = 60 at this point, the legend sits at (5, 280), below the
        // 200-pixel-high table that ends at y = 313, so the two overlap slightly.
        label.setBounds(x - 25, y + 300 - 80, 420, 180);
        add(label);

        ActionListener listener = createListener();
        export.addActionListener(listener);

        setVisible(true);
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        panel = this;
    }

    //create action listener for button export
    private ActionListener createListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The export runs on a new thread so the long extraction does not block the Swing
                // event thread while the progress panel updates.
                new Thread() {
                    @Override
                    public void run() {
                        JPanel oldPanel = null;

                        try {
                            MigrationProperties properties = WizardController.getMigrationProperties();
                            // Stored as the string "true" or "false".
                            properties.setProperty("migration.extraction.actionmanager", String.valueOf(isAmSelected
                                    .isSelected()));

                            //check max file size
                            try {
                                String s = fileSize.getText();
                                // The trimmed text is parsed, but the untrimmed text is what gets
                                // stored. For example, " 25 " passes and is saved with its spaces.
                                int maxSize = Integer.parseInt(s.trim());
                                // An out-of-range value is sent through the same catch as
                                // non-numeric text. For example, "0" and "1000" both produce the
                                // file size error dialog.
                                if (maxSize < 1 || maxSize > 999) {
                                    throw new NumberFormatException();
                                }
                                properties.setProperty("migration.extraction.filesize", s);
                            } catch (NumberFormatException ex) {
                                logger.severe(Utility.getStackTrace(ex));
                                JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.FileSizeError"), DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
                                // Returning here still runs the finally block, which re-enables
                                // Next and resets the cursor. oldPanel is still null, so no panel
                                // is swapped back. ExtractionController.clean is skipped.
                                return;
                            }
                            //check selected models
                            int modelNum = 0;
                            // Column 0 of the table model holds a Boolean selection flag. A row
                            // with a non-Boolean value there would throw and be handled by the
                            // outer catch as an export error.
                            ModelList list = (ModelList) models.getModel();
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < list.getRowCount(); i++) {
                                //select row
                                if (((Boolean) list.getValueAt(i, 0)).booleanValue()) {
                                    //add model id
                                    ids.append(list.getModelId(i) + ",");
                                    modelNum++;
                                }
                            }

                            //must select at least one model
                            int index = ids.lastIndexOf(",");
                            if (index != -1) {
                                //remove last ","
                                ids.deleteCharAt(index);
                                properties.setProperty("migration.extraction.modelid", ids.toString());
                            } else {
                                properties.setProperty("migration.extraction.modelid", "");
                            }

                            // An export with no models is allowed only when the action manager
                            // option is checked.
                            if (!isAmSelected.isSelected() && modelNum == 0) {
                                JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.NoSelectedDataError"),
                                        DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
                                return;
                            }

                            ExtractionController controller = new ExtractionController(properties);
                            // The estimated size string returned here goes into the confirmation
                            // dialog along with the output folder.
                            String size = controller.estimate();
                            //confirm
                            int value = JOptionPane.showConfirmDialog(panel, MessageFormat.format(Messages.getString("DataExport.ModelListPanel.Dialog.RequiredDiskSpaceEstimation"),
                                    size) + "\n" + getOutputDir(), DIALOG_TITLE, JOptionPane.YES_NO_OPTION);
                            //no
                            if (value != 0) {
                                return;
                            }

                            //change middle panel to progressbar panel
                            WorkProgress progress = WorkProgressFactory.getWorkProgressInstance(0);
                            // replaceMiddlePanel returns the panel it replaced, which the finally
                            // block puts back. The factory's result is cast to JPanel because it
                            // must be shown as a Swing panel.
                            oldPanel = WizardController.getWizard().replaceMiddlePanel((JPanel) progress);

                            //cursor to waiting
                            WizardController.setCursorToWaiting();
                            WizardController.disableNextButton();

                            //call export
                            controller.doWork(progress);
                            //complete
                            JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.FinishPrompt") + "\n" + getLogFile(),
                                    DIALOG_TITLE, JOptionPane.INFORMATION_MESSAGE);
                            //disable button
                            export.setEnabled(false);
                            // This is reached only after doWork and the completion dialog have
                            // returned normally, which is what lets doValidation pass.
                            isExportOK = true;

                            //refresh
                            refresh();
                        } catch (Exception ex) {
                            // This catches failures from properties, estimate, doWork and the
                            // dialogs. It resets the flag so the wizard will not advance, and its
                            // return skips the final clean-up.
                            logger.severe(Utility.getStackTrace(ex));
                            //export ok is false
                            isExportOK = false;

                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.DataExportError") + "\n" + getLogFile(),
                                    DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
                            return;
                        } finally {
                            //cursor to default
                            WizardController.enableNextButton();
                            WizardController.setCursorToNormal();
                            //must replace with original middle panel
                            if (oldPanel != null) {
                                // Restores the model list whether the export succeeded or threw.
                                WizardController.getWizard().replaceMiddlePanel(oldPanel);
                            }
                        }

                        //clean up after a successful export
                        ExtractionController.clean();
                    }
                }.start();
            }
        };
    }

    //return output file path
    private String getOutputDir() {
        // Builds the output folder path. For example, root "/mig" and batch "b1" give
        // "/mig/DataExport/b1/". A missing property is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        MigrationProperties properties = WizardController.getMigrationProperties();
        sb.append(properties.getProperty("migration.root.folder"));
        sb.append(File.separator);
        sb.append("DataExport");
        sb.append(File.separator);
        sb.append(properties.getProperty("migration.batch.id"));
        sb.append(File.separator);
        return sb.toString();
    }

    //return log file path
    private String getLogFile() {
        // Builds the log file path with the same root and batch. For example, root "/mig" and
        // batch "b1" give "/mig/DataExport/logs/b1.log".
        StringBuffer sb = new StringBuffer();
        MigrationProperties properties = WizardController.getMigrationProperties();
        sb.append(properties.getProperty("migration.root.folder"));
        sb.append(File.separator);
        sb.append("DataExport");
        sb.append(File.separator);
        sb.append("logs");
        sb.append(File.separator);
        sb.append(properties.getProperty("migration.batch.id"));
        sb.append(".log");
        return sb.toString();
    }

    //refresh table model
    private void refresh() {
        MigrationProperties properties = WizardController.getMigrationProperties();
        // Fetches a fresh model list through a new controller. If that fails, the export button is
        // disabled and the validation flag is reset, so the wizard cannot advance.
        ModelList models = null;
        try {
            ExtractionController controller = new ExtractionController(properties);
            models = new ModelList(controller.getExportPanelModels());
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.severe(Utility.getStackTrace(ex));
            JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.ListModelsError") + "\n" + getLogFile(),
                    DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
            //export ok is false
            isExportOK = false;
            export.setEnabled(false);
        }
        if (models != null) {
            //set new model to the table
            this.models.setModel(models);
            // Setting a new model makes JTable rebuild its columns, so the widths are set again:
            // 47, 130, 135 and 115. Under AUTO_RESIZE_ALL_COLUMNS these act as proportions within
            // the 430-pixel pane.
            this.models.getColumnModel().getColumn(0).setPreferredWidth(60 - 13);
            this.models.getColumnModel().getColumn(1).setPreferredWidth(170 - 40);
            this.models.getColumnModel().getColumn(2).setPreferredWidth(170 - 35);
            this.models.getColumnModel().getColumn(3).setPreferredWidth(140 - 25);
        }
    }

    //create model table
    private JTable createTable(int x, int y) {
        // 430 matches the panel's WIDTH, so the table spans the whole panel.
        int width = 365 + 65;
        int height = 200;
        MigrationProperties properties = WizardController.getMigrationProperties();
        ModelList models = null;
        try {
            ExtractionController controller = new ExtractionController(properties);
            models = new ModelList(controller.getExportPanelModels());
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.severe(Utility.getStackTrace(ex));
            JOptionPane.showMessageDialog(panel, Messages.getString("DataExport.ModelListPanel.Dialog.ListModelsError") + "\n" + getLogFile(), DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
            //export ok is false
            isExportOK = false;
            export.setEnabled(false);
            // On failure no table or scroll pane is added, and the caller receives null for its
            // table field.
            return null;
        }

        JTable table = new JTable();
        if (models != null) {
            table.setModel(models);
        }
        table.setVisible(true);
        //set row height
        table.setRowHeight(20);
        //scroll pane
        JScrollPane pane = new JScrollPane(table);
        // Placed 33 pixels below the given y to leave room under the action manager label.
        pane.setBounds(x, y + 33, width, height);
        add(pane);
        //resize all columns automatically
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The same widths as in refresh, kept in step so the columns look the same after a reload.
        table.getColumnModel().getColumn(0).setPreferredWidth(60 - 13);
        table.getColumnModel().getColumn(1).setPreferredWidth(170 - 40);
        table.getColumnModel().getColumn(2).setPreferredWidth(170 - 35);
        table.getColumnModel().getColumn(3).setPreferredWidth(140 - 25);

        return table;
    }

    /**
     * Shows the panel by itself in a frame 35 pixels wider and 55 pixels taller than its preferred
     * size, after the wizard GUI has been set up.
     */
    public static void main(String[] args) {
        try {
            new Wizard().initGUI();
            // Loading the DB2 JDBC driver class makes it register with DriverManager, so the
            // controller can open database connections while the table is being built.
            Class.forName("com.ibm.db2.jcc.DB2Driver").newInstance();
            JFrame frame = new JFrame();

            SelectPanel panel = new SelectPanel();
            frame.setSize(WIDTH + 35, HEIGHT + 55);
            frame.setTitle(STEP_NAME);
            frame.getContentPane().add(panel, BorderLayout.CENTER);
            frame.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
