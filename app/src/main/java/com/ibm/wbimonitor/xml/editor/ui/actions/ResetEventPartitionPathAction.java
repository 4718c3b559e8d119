package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.migration.core.FindEventPartitionPathExpression;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.validator.core.framework.Validator;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;
import com.ibm.wbimonitor.xml.validator.impl.tooling.utils.IFileValidationReporterSource;

import java.io.InputStream;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An action to reset the Event Partition Path Expression for an Inbound Event.
 * 
 */
public class ResetEventPartitionPathAction extends ResetApplicationAction {
	public static final String COPYRIGHT = "Copyright Example Corporation 2014."; //$NON-NLS-1$

	/**
	 * The .mm file
	 */
	private final IFile mmFile;

	/**
	 * Inbound events that have already been analyzed, passed on to the
	 * partition path calculation.
	 */
	private final HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> analyzedInboundEvents;

	/*
	 * Create the reset action for a particular inbound event
	 */
	public ResetEventPartitionPathAction(InboundEventType monElement, IFile mmFile,
			HashMap<InboundEventType, FindEventPartitionPathExpression<Reference>> analyzedInboundEvents) {
		// This is always a modify action (type 2). The old value is the path captured at
		// construction. The new value stays null because it is only computed in executeAction.
		super(monElement, 2, monElement, monElement.getEventPartitionPath(), null);
		this.mmFile = mmFile;
		// Keeps the caller's map itself, so entries in it are shared with every holder of the same
		// map.
		this.analyzedInboundEvents = analyzedInboundEvents;
	}

	/**
	 * Override preparation, as the new path is not known during the preparation phase
	 */
	@Override
	public boolean prepareAction() {
		setDescription(Messages.getString("ResetApplicationAction_ModifyEventPartitionPath")); //$NON-NLS-1$
		return false;
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		InboundEventType monElement = (InboundEventType) getMonElement();

		// Get the new path
		Validator.DataSource mmSourceFileDataSource = new Validator.DataSource() {

			// Each call opens a new stream on the file contents. A CoreException yields null.
			public InputStream getInputStream() {
				InputStream inputStream = null;
				try {
					inputStream = mmFile.getContents();
				} catch (CoreException e) {
					// A null input stream is returned
				}
				return inputStream;
			}

		};

		String eventPartitionExpression = FindEventPartitionPathExpression.getEventPartitionPathExpression(monElement,
				new IFileValidationReporterSource(mmFile), mmSourceFileDataSource, monElement.eResource(), this.analyzedInboundEvents);

		// Set the new path
		if ((eventPartitionExpression != null) && (!eventPartitionExpression.equals(getOldValue()))) {
			// The path is set only when one was found and it differs from the path captured at
			// construction. A null result keeps the current path.
			monElement.setEventPartitionPath(eventPartitionExpression);
		}
	}

}
