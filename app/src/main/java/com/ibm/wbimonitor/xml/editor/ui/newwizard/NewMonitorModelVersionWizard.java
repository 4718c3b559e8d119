/*
 * Holds the pages and shared state of the wizard that makes a new version of a monitor model. On
 * finish it applies the collected change handlers to the model group and saves it. The dialog and
 * pages fill the model group, old and target MADs and handler lists through the accessors.
 * resetWizardState rolls back one pass before the next is computed, and performFinish consumes the
 * state and reports to the dialog when the container is a NewMonitorModelVersionDialog.
 */
package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.util.MMEXUpdateHelper;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.editor.sync.ui.MadComparisonWizardPage;
import com.ibm.wbimonitor.xml.editor.sync.ui.NoVisibleChangesWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.mad.Application;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that makes a new version of a monitor model: a copy with a new timestamp, its applications
 * mapped to their new module versions, and the application changes found against the MAD providers
 * applied to the copy. NewMonitorModelVersionDialog drives the pages and fills the wizard's state.
 */
public class NewMonitorModelVersionWizard extends Wizard {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

	protected IFile fMMFile;
	protected List<Application> fMADs;
	protected ModelGroup fModelGroup;
	/**
	 * These lists start empty rather than null, so performFinish and resetWizardState can iterate
	 * them before any page fills them.
	 */
	protected List<Application> fOldMADs = new Vector<Application>(0);
	protected List<Application> fTargetMADs = new Vector<Application>(0);
	protected List<ChangeHandler> fChangeHandlers = new Vector<ChangeHandler>(0);
	/**
	 * Holds the handlers added by the latest pass; resetWizardState removes exactly these from
	 * fChangeHandlers and leaves the earlier ones.
	 */
	protected List<ChangeHandler> fNewChangeHandlers = new Vector<ChangeHandler>(0);
	protected String fOldTimestamp;
	protected String fOldDashboardName;

	protected NewMonitorModelTimestampPage fTimestampPage;
	protected MapModuleLibraryPage fMapModulePage;
	protected NoVisibleChangesWizardPage fNoVisibleChgPage;
	protected MadComparisonWizardPage fMadComparePage;

	public NewMonitorModelVersionWizard(IFile mmFile, List<Application> mads) {
		fMMFile = mmFile;
		fMADs = mads;
		setWindowTitle(Messages.getString("NewMMVersionTSPage.title")); //$NON-NLS-1$
	}

	/**
	 * Pages are added in this order: timestamp, map module, no-visible-changes, comparison; the
	 * last two go through their lazy getters, so later getter calls reuse them instead of adding
	 * duplicates.
	 */
	public void addPages() {
		fTimestampPage = new NewMonitorModelTimestampPage(fMMFile, fMADs);
		addPage(fTimestampPage);
		fMapModulePage = new MapModuleLibraryPage(fMMFile, fMADs);
		addPage(fMapModulePage);
		getNoVisibleChangePage();
		getMadComparisonPage();
	}

	public IWizardPage getMapModulePage() {
		return fMapModulePage;
	}

	public IWizardPage getNoVisibleChangePage() {
		if (fNoVisibleChgPage == null) {
			fNoVisibleChgPage = new NoVisibleChangesWizardPage();
			addPage(fNoVisibleChgPage);
		}
		return fNoVisibleChgPage;
	}

	/** The comparison page, showing the current change handlers. */
	public IWizardPage getMadComparisonPage() {
		if (fMadComparePage == null) {
			fMadComparePage = new MadComparisonWizardPage(new Vector<ChangeHandler>(0));
			addPage(fMadComparePage);
		}
		// This runs on every call, so the page shows the current handler list even though it was
		// built with an empty one.
		fMadComparePage.setChangeHandlers(fChangeHandlers);
		return fMadComparePage;
	}

	/** Finishing is offered once the copy is made: on the map module page and the two result pages. */
	public boolean canFinish() {
		IWizardPage current = getContainer().getCurrentPage();
		return current == fMapModulePage || current == fNoVisibleChgPage || current == fMadComparePage;
	}

	/**
	 * Applies the change handlers to the copied model and saves it, then tells the dialog that a
	 * change was made.
	 */
	public boolean performFinish() {
		// When finishing from the map module page, the dialog first runs that page's finish step,
		// before the handler list below is checked.
		if (getContainer().getCurrentPage() == fMapModulePage && getContainer() instanceof NewMonitorModelVersionDialog) {
			((NewMonitorModelVersionDialog) getContainer()).performFinishMapModulePage(fMapModulePage);
		}
		// With no model group or no handlers, nothing is applied or saved, but the dialog is still
		// told that a change was made and true is returned.
		if (fModelGroup != null && !fChangeHandlers.isEmpty()) {
			try {
				getContainer().run(false, false, new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException {
						try {
							// Work is one unit per handler plus 10 for the save's sub-monitor,
							// e.g. 3 handlers give 13 units.
							monitor.beginTask(Messages.getString("Synchronization.ProgressMessage"), 10 + fChangeHandlers.size()); //$NON-NLS-1$
							MMEXUpdateHelper.updateMMEX(fChangeHandlers);
							for (ChangeHandler handler : fChangeHandlers) {
								handler.executeChange(monitor);
							}
							// Target MADs are written into the group only after every handler has
							// run, and the save comes last.
							for (Application mad : fTargetMADs) {
								fModelGroup.updateApplication(mad);
							}
							fModelGroup.save(new SubProgressMonitor(monitor, 10));
							fModelGroup.getMMFile().getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
						} catch (Exception e) {
							// Any failure is wrapped, so the container rethrows it as
							// InvocationTargetException; it is then logged and finish returns
							// false, which keeps the wizard open.
							throw new InvocationTargetException(e);
						} finally {
							monitor.done();
						}
					}
				});
			} catch (InvocationTargetException e) {
				Logger.log(4, "An error occurred while creating a new monitor model version", e); //$NON-NLS-1$
				return false;
			} catch (InterruptedException e) {
				return false;
			}
		}
		if (getContainer() instanceof NewMonitorModelVersionDialog) {
			((NewMonitorModelVersionDialog) getContainer()).setPerformChange(true);
		}
		return true;
	}

	/** Undoes what a previous pass added to the target MADs and change handlers. */
	public void resetWizardState() {
		// Removes by equality, one occurrence for each entry of fNewChangeHandlers.
		for (ChangeHandler handler : fNewChangeHandlers) {
			fChangeHandlers.remove(handler);
		}
		fNewChangeHandlers.clear();
		fTargetMADs.clear();
	}

	public ModelGroup getModelGroup() {
		return fModelGroup;
	}

	public void setModelGroup(ModelGroup modelGroup) {
		fModelGroup = modelGroup;
	}

	public List<Application> getOldMADs() {
		return fOldMADs;
	}

	public void setOldMADs(List<Application> oldMADs) {
		fOldMADs = oldMADs;
	}

	public List<Application> getTargetMADs() {
		return fTargetMADs;
	}

	public List<ChangeHandler> getChangeHandlers() {
		return fChangeHandlers;
	}

	public List<ChangeHandler> getNewChangeHandlers() {
		return fNewChangeHandlers;
	}

	public void setOldTimestamp(String oldTimestamp) {
		fOldTimestamp = oldTimestamp;
	}

	public void setOldDashboardName(String oldDashboardName) {
		fOldDashboardName = oldDashboardName;
	}
}
