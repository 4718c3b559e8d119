package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.ModelMigration;
import com.ibm.wbimonitor.xml.migration.resources.Messages;

import java.io.File;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Displays a progress bar based on the amount of models to be migrated
 */
public class MigrationProgressDialog extends Dialog {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

    /**
     * the message label
     */
    private CLabel message;
    /**
     * The progress bar widget
     */
    private ProgressBar progressBar = null;
    /**
     * The result returned by open
     */
    private Object result;
    /**
     * the shell
     */
    private Shell shell;
    /**
     * the display
     */
    private Display display = null;
    /**
     * the progress bar composite
     */
    private Composite progressBarComposite;
    /**
     * the number of steps this progress will execute
     */
    protected int executeTime = 90;
    /**
     * the message of current task
     */
    protected String processMessage = Messages.getString("PROCESS_MESSAGE"); //$NON-NLS-1$
    /**
     * the shell title
     */
    protected String shellTitle = Messages.getString("PROCESS_TITLE"); //$NON-NLS-1$
    /**
     * the image of the message
     */
    protected Image processImage = Display.getCurrent().getSystemImage(SWT.ICON_WORKING);
    /**
     * the style of the processBar
     */
    protected int processBarStyle = SWT.SMOOTH;

    // list of model migrations to perform
    private List<ModelMigration> migrationTasks = null;

    // return code
    private int returnCode = -1;

    private File newFile = null;
    private int currentFile = 0;
    private int currentStep = 1;
    private boolean skipModel = false;

    /**
     * Constructor that takes a Shell as a parameter.
     * 
     * @param parent
     *            - the parent shell
     */
    public MigrationProgressDialog(Shell parent, List<ModelMigration> migTasks, int promptReturnCode) {
        super(parent);
        this.migrationTasks = migTasks;
        this.returnCode = promptReturnCode;
        // Each model takes three steps (backup, transform, copy). For example, 4 models give 12
        // steps, and this value is also the bar maximum.
        executeTime = migTasks.size() * 3;
    }

    /**
     * Opens the dialog, runs the migration and waits until the dialog is closed
     * 
     * @return @see {@link #result}
     */
    public Object open() {
        createContents();

        shell.open();
        shell.layout();

        // The migration steps run on a separate thread; every widget update goes back to the UI
        // thread through syncExec.
        ProcessThread thread = new ProcessThread(executeTime);
        thread.start();

        Display display = getParent().getDisplay();
        // This event loop keeps the UI responsive and returns only after the worker closes the
        // shell on the last step.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return result;
    }

    /**
     * Step through the migration process
     * 
     * @param time
     */
    protected void process(int time) {
        // currentFile advances only after step 3. With executeTime equal to size * 3, the index
        // reaches size only after the final step.
        ModelMigration migrationTask = migrationTasks.get(currentFile);

        // Backup the current model
        if (currentStep == 1) {
            // An exception from a step skips the remaining steps of this model, and the step counter
            // still advances to the next stage.
            skipModel = false;
            try {
                migrationTask.doBackup(returnCode);
            } catch (Exception e) {
                skipModel = true;
            }
            currentStep = 2;
        }
        // Transform the model
        else if (currentStep == 2) {
            newFile = null;
            if (!skipModel) {
                try {
                    // The transformed file is kept in a field because the copy runs on the next call.
                    newFile = migrationTask.doTransform();
                } catch (Exception e) {
                    skipModel = true;
                }
            }
            currentStep = 3;
        }
        // Copy the transformed model
        else if (currentStep == 3) {
            if (!skipModel) {
                try {
                    migrationTask.doCopy(newFile);
                } catch (Exception e) {
                }
            }

            // Model migrated, move on to the next one
            currentStep = 1;
            currentFile++;
        }
    }

    /**
     * Content creation, nothing special
     */
    protected void createContents() {
        shell = new Shell(getParent(), SWT.TITLE | SWT.PRIMARY_MODAL);
        display = shell.getDisplay();
        GridLayout gridLayout = new GridLayout();
        gridLayout.verticalSpacing = 10;
        shell.setLayout(gridLayout);
        shell.setSize(483, 181);
        shell.setText(shellTitle);

        Composite composite = new Composite(shell, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
        composite.setLayout(new GridLayout());

        message = new CLabel(composite, SWT.NONE);
        message.setImage(processImage);
        message.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
        message.setText(processMessage);

        progressBarComposite = new Composite(shell, SWT.NONE);
        progressBarComposite.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false));
        progressBarComposite.setLayout(new FillLayout());

        progressBar = new ProgressBar(progressBarComposite, processBarStyle);
        // The maximum equals the step count, so the selection set on the last step fills the bar.
        progressBar.setMaximum(executeTime);
    }

    /**
     * the thread to execute this task
     * 
     */
    class ProcessThread extends Thread {
        private int max = 0;

        /**
         * The Constructor.
         * 
         * @param max
         */
        ProcessThread(int max) {
            this.max = max;
        }

        /**
         * @see java.lang.Thread#run()
         */
        public void run() {
            // A one-element array lets the anonymous Runnable read the counter. syncExec blocks
            // until the Runnable has run, so it sees the current step's value.
            for (final int[] i = { 1 }; i[0] <= max; i[0]++) {
                // run one migration step, then update the bar and close the shell after the last step
                process(i[0]);
                display.syncExec(new Runnable() {
                    public void run() {
                        progressBar.setSelection(i[0]);
                        // The shell is closed on the UI thread after the final step, which ends
                        // the loop in open.
                        if (i[0] == max) {
                            shell.close();
                        }
                    }
                });
            }
        }
    }
}
