package com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation;

import com.ibm.wbimonitor.xml.core.validation.MonitorServerValidator;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.wst.sse.core.StructuredModelManager;
import org.eclipse.wst.sse.core.internal.provisional.IModelManager;
import org.eclipse.wst.validation.internal.core.ValidationException;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;
import org.eclipse.wst.validation.internal.provisional.core.IReporter;
import org.eclipse.wst.validation.internal.provisional.core.IValidationContext;
import org.eclipse.wst.validation.internal.provisional.core.IValidator;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;

/**
 * Dynamic reconciliation validator for server validation.
 *  
 */
public class MonitorReconcilValidator implements IValidator {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2010."; //$NON-NLS-1$

	public void cleanup(IReporter reporter) {
	}

	public void validate(IValidationContext helper, IReporter reporter)
			throws ValidationException {
		
		// Only a context holding exactly one URI, the file to validate, is handled
		if (helper.getURIs().length != 1){
			return;
		}
		
		String uriToValidate = helper.getURIs()[0];

		// findMember resolves the URI as a workspace path and returns null when nothing is there.
		// Folders and projects are skipped as well, which is what makes the IFile casts below
		// hold.
		IResource resourceToValidate = ResourcesPlugin.getWorkspace().getRoot()
				.findMember(uriToValidate);
		if (resourceToValidate == null
				|| !resourceToValidate.exists()
				|| resourceToValidate.getType() != IResource.FILE) {
			return;
		}
		
		IDOMDocument document = getDOMDocumentForResource((IFile) resourceToValidate);
		if (document == null){
			return;
		}
		
		try{
			// The bytes come from the document's structured model rather than from the file on
			// disk. UTF-8 is a charset every JVM must support, so the catch below is not expected
			// to run.
			byte [] documentContent = document.getStructuredDocument().get().getBytes("UTF-8"); //$NON-NLS-1$
			IProgressMonitor nullMonitor = new NullProgressMonitor();
			MonitorServerValidator validator = new MonitorServerValidator();
			DynamicErrorReporter dynamicReporter = new DynamicErrorReporter();
			
			// run the validation on the document
			validator.validate((IFile) resourceToValidate, documentContent, dynamicReporter, nullMonitor);

			for (IMessage message : dynamicReporter.getMessages()) {
				// Add to reporter so that the problems are added to the Problems View 
				reporter.addMessage(this, message);
			}
			
			// This runs after the messages are forwarded, so the reporter and the error map are
			// filled from the same set of messages.
			DynamicValidationHelper.instance().refreshErrorMap(document, dynamicReporter);
		}catch (UnsupportedEncodingException e){
			Logger.log(4, "Failed to load the document content during dynamic validation", e); //$NON-NLS-1$
		}
	}
	
   /**
     * Get the DOM Document corresponding to the given resource
     * @param resource The resource for which to get the document
     * @return The IDOMDocument corresponding to the given resource or null if no Document can be retrieved
     */
	protected IDOMDocument getDOMDocumentForResource(IFile resource){
		IDOMModel model = null;
		IDOMDocument document = null;
		
		IModelManager modelManager = StructuredModelManager.getModelManager();
		
		try {
			// A read reference taken here must be matched by releaseFromRead, which the finally
			// does even when getDocument fails. A null model makes getDocument throw, and the
			// catch turns that into a null return.
			model = (IDOMModel) modelManager.getModelForRead(resource);
			document = model.getDocument();
		} catch (Exception e) {
			Logger.log(4, "Failed to get the document from given resource during dynamic validation", e); //$NON-NLS-1$
		} finally {
			if (model != null)
				model.releaseFromRead();
		}
		
		return document;
	}

}
