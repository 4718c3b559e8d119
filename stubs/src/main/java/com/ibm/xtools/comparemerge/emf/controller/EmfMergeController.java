/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the controller of an EMF merge
 * session. A compare input of two files opens a session in the merge manager registered for the
 * files' content type (extension point com.ibm.xtools.comparemerge.emf.mergeManagers, attributes
 * contentType and class), else in the plain EMF merge manager; accepted deltas are applied to the
 * merged model, which is saved in the place of a contributor.
 */
package com.ibm.xtools.comparemerge.emf.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.command.Command;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

import com.ibm.xtools.comparemerge.core.command.ICommand;
import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.internal.utils.CompositeInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.provider.INavigationProvider;

public class EmfMergeController implements ICompareMergeController {
	public static final String MERGE_MANAGERS_POINT = "com.ibm.xtools.comparemerge.emf.mergeManagers"; //$NON-NLS-1$

	protected final EmfStructureMergeViewer _viewer;
	private final ListenerList listeners = new ListenerList();
	private EmfMergeManager mergeManager;

	public EmfMergeController(EmfStructureMergeViewer viewer) {
		_viewer = viewer;
	}

	/** Opens the session of a compare input whose sides are workspace files: left newer, right older. */
	public void openSession(Object input) {
		if (!(input instanceof ICompareInput))
			return;
		ICompareInput compareInput = (ICompareInput) input;
		IResource left = resourceOf(compareInput.getLeft());
		IResource right = resourceOf(compareInput.getRight());
		if (left == null || right == null)
			return;
		IContentType type = Platform.getContentTypeManager().findContentTypeFor(left.getName());
		String contentTypeId = type != null ? type.getId() : left.getFileExtension();
		mergeManager = createMergeManager(contentTypeId);
		CompareConfiguration configuration = _viewer.getContentMergeViewer() == null ? new CompareConfiguration()
				: _viewer.getContentMergeViewer().getCompareConfiguration();
		mergeManager.openSession(new MergeSessionInfo(configuration, new CompositeInputOutputDescriptor(left),
				new CompositeInputOutputDescriptor(right), new CompositeInputOutputDescriptor(left), false), contentTypeId);
		setProperty("Compare Merge Controller", this); //$NON-NLS-1$
	}

	private static IResource resourceOf(ITypedElement element) {
		return element instanceof IResourceProvider ? ((IResourceProvider) element).getResource() : null;
	}

	protected EmfMergeManager createMergeManager(String contentTypeId) {
		if (Platform.getExtensionRegistry() != null) {
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(MERGE_MANAGERS_POINT)) {
				if (contentTypeId != null && contentTypeId.equals(contentTypeOf(element))) {
					try {
						return (EmfMergeManager) element.createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return new EmfMergeManager();
	}

	/** The content type an element names, an id without a dot being in its plug-in's namespace, as content type ids are. */
	public static String contentTypeOf(IConfigurationElement element) {
		String id = element.getAttribute("contentType"); //$NON-NLS-1$
		return id == null || id.indexOf('.') >= 0 ? id : element.getNamespaceIdentifier() + '.' + id;
	}

	public MergeSessionInfo getSessionInfo() {
		return mergeManager == null ? null : mergeManager.getSessionInfo();
	}

	public AbstractMergeManager getMergeManager() {
		return mergeManager;
	}

	public EmfMergeManager getEmfMergeManager() {
		return mergeManager;
	}

	public boolean isMergeMode() {
		return mergeManager != null;
	}

	public boolean isThreeWayMode() {
		return mergeManager != null && mergeManager.getAncestorResource() != null;
	}

	public boolean isDirty() {
		return _viewer.isDirty();
	}

	/** Differences are walked in the differences pane. */
	public INavigationProvider getNavigationProvider() {
		return null;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void setProperty(String property, Object value) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, value);
		for (Object l : listeners.getListeners())
			((IPropertyChangeListener) l).propertyChange(event);
	}

	/** Accepts every delta of the contributor. */
	public ICommand getAcceptAllCommand(String context, ContributorType contributorType) {
		if (!isMergeMode() || mergeManager.isErrorMode())
			return null;
		List deltas = mergeManager.getDeltas(mergeManager.getResource(contributorType));
		if (deltas == null)
			return null;
		List commands = new ArrayList();
		for (Object d : deltas)
			commands.add(mergeManager.getAcceptCommand((Delta) d));
		return commands.isEmpty() ? null : getProxyCommand(context, commands);
	}

	/** One command that executes the given EMF commands in order and makes the session dirty. */
	protected ICommand getProxyCommand(String context, final List commands) {
		return new ICommand() {
			public void execute() {
				for (Object c : commands)
					if (((Command) c).canExecute())
						((Command) c).execute();
				_viewer.setDirty(true);
			}
		};
	}

	public void saveMergedContributor() throws CoreException {
		saveMergedContributorAs(ContributorType.LEFT);
	}

	public boolean canSaveMergedContributorAs(ContributorType contributor) {
		return isMergeMode() && !mergeManager.isErrorMode()
				&& (contributor == ContributorType.LEFT || contributor == ContributorType.RIGHT);
	}

	/** Saves the merged model in the place of the left or the right contributor. */
	public void saveMergedContributorAs(ContributorType contributor) throws CoreException {
		try {
			if (contributor == ContributorType.LEFT)
				mergeManager.saveMergedContributor();
			else
				mergeManager.saveMergedContributorAs(new CompositeInputOutputDescriptor(
						((IResource) mergeManager.getSessionInfo().getOlderInput().getInputOutput()).getLocation()));
			_viewer.setDirty(false);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.xtools.comparemerge.emf", e.getMessage(), e)); //$NON-NLS-1$
		}
	}
}
