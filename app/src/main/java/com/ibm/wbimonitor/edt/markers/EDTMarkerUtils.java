/*
 * Creates, updates, finds and removes Eclipse workspace markers that report EDT validation
 * problems. There are two marker types: full problem markers and incremental problem markers, with
 * the incremental ones given the higher priority value. A marker made for a model object carries
 * its validation code and the URI of an optional feature, and is linked to the object through
 * EMFMarkerManager, so deleteMarkers and convertExistingIncrementalMarker can later find it by
 * object and code. Each change runs inside an IWorkspaceRunnable passed to IWorkspace.run, and
 * exceptions from these changes are logged at debug level, not thrown to the caller. Incremental
 * markers that no longer apply are kept with severity -1 for later reuse, or
 * cloneIncrementalProblemMarkers rebuilds them wholesale from the problem markers.
 */
package com.ibm.wbimonitor.edt.markers;

import com.ibm.wbimonitor.edt.EDTPlugin;
import com.ibm.wbimonitor.edt.editor.EDTEditor;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.preference.EDTPreferencePageUtil;
import com.ibm.wbit.model.utils.markers.EMFMarkerManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.ide.IDE;
import org.xml.sax.SAXParseException;

/**
 * Every member is static, so callers use it without an instance.
 */
public class EDTMarkerUtils {

    private static final String copyright =
        "Licensed Material - Property of Example Vendor" //$NON-NLS-1$
            + "  5724-I66 (C) Copyright Example Vendor Corporation 2005, 2011 -" //$NON-NLS-1$
            + " All Rights Reserved. " //$NON-NLS-1$
            + "Note to U.S. Government Users Restricted Rights - Use," //$NON-NLS-1$
            + " duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$
            + " Schedule Contract with Example Vendor Corp.".intern(); //$NON-NLS-1$

	
	/**
	 * Logger for logging.
	 */
	private static Logger logger = new Logger(EDTMarkerUtils.class);
	
	public static String EDT_PROBLEM_MARKER_ID = EDTPlugin.PLUGIN_ID + ".problemMarker"; //$NON-NLS-1$
	/**
	 * Priorities go into the marker's uiModelMarker.priority attribute: 20 for full problem
	 * markers and 30 for incremental ones.
	 */
	public static int EDT_PROBLEM_MARKER_PRIORITY = 20;
	public static String EDT_INCREMENTAL_PROBLEM_MARKER_ID = EDTPlugin.PLUGIN_ID + ".incrementalProblemMarker";  //$NON-NLS-1$
	public static int EDT_INCREMENTAL_PROBLEM_MARKER_PRIORITY = 30;
	
	/**
	 * Attribute key for storing the validation code
	 */
	public static String EDT_PROBLEM_MARKER_VALIDATIONCODE = "validationCode"; //$NON-NLS-1$
	/**
	 * Attribute key for storing the Feature information
	 */
	public static String EDT_PROBLEM_MARKER_FEATURE = "feature"; //$NON-NLS-1$
	/**
	 * Written with the same value as the validation code whenever a marker is made or rewritten,
	 * so either key can be used to filter.
	 */
	public static String EDT_PROBLEM_MARKER_SOURCEID = "sourceId"; //$NON-NLS-1$
	/**
	 * deleteMarkers sets this value in incremental mode, and convertExistingIncrementalMarker
	 * overwrites it with a real severity when the same object and code are reported again.
	 */
	public static int SEVERITY_NONE = -1;  //Severity given to incremental markers that no longer apply.

	
	/**
	 * This method creates a marker of the type given
	 * 
	 * @param markerType One of the marker types defined in this class.
	 * @param file The EDT file to mark
	 * @param eobj The object to hang the marker off (and for which validation found errors)
	 * @param feature The feature to reference.
	 * @param severity The severity of the marker
	 * @param message The text string for the marker.
	 * @param validationCode The logical parser/validation stage.  This is used as part of the
	 * marker search/filter ability.
	 * @param priority The priority stored on the marker
	 */
	public static void createProblemMarker(
			final String markerType, 
			final IFile file, 
			final EObject eobj,
			final EStructuralFeature feature, 
			final int severity, 
			final String message, 
			final String validationCode,
			final int priority) { 
		
		// A null file or object makes no marker; a null feature is allowed and leaves the feature
		// attribute null.
		if (file == null || eobj == null) {
			return;
		}
		
		try {
			// The marker creation, its attributes and the EMF link run as one workspace operation,
			// so listeners see the new marker once, already filled in, rather than after each
			// step.
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					
					IMarker marker = file.createMarker(markerType);
					Map map = new TreeMap();
					map.put(IMarker.SEVERITY, new Integer(severity));
					map.put(IMarker.MESSAGE, message);
					map.put(EDT_PROBLEM_MARKER_VALIDATIONCODE, validationCode);
					map.put(EDT_PROBLEM_MARKER_SOURCEID, validationCode);
					map.put(IDE.EDITOR_ID_ATTR, EDTEditor.EDITOR_ID);
					map.put("com.ibm.wbit.visual.utils.uiModelMarker.priority", new Integer(priority)); //$NON-NLS-1$
					// getFeature turns this string back into the feature.
					map.put(EDTMarkerUtils.EDT_PROBLEM_MARKER_FEATURE, feature == null ? null : EcoreUtil.getURI(feature).toString());
					marker.setAttributes(map);
					// Links the marker to eobj; deleteMarkers later matches on the URI fragment
					// that EMFMarkerManager.getEMFURIFragment reads back, and
					// convertExistingIncrementalMarker on EMFMarkerManager.getMarkers(eobj).
					EMFMarkerManager.setEMFAttribute(marker, eobj, feature);
				}
			};
			
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.run(runnable, null);
			
		} catch (Exception e) {
			// Failures, including a CoreException from createMarker, are only logged, so the
			// caller cannot tell whether a marker was made.
			logger.debug(e);
		}
		
	}
	
	/**
	 * Shortcut for a full problem marker with priority 20; the null check repeats the one in the
	 * method it calls.
	 */
	public static void createProblemMarker(IFile file, EObject eobj, EStructuralFeature feature, int severity, String message, String validationCode) {
		if (file == null || eobj == null) {
			return;
		}
		createProblemMarker(EDT_PROBLEM_MARKER_ID, file, eobj, feature, severity, message,validationCode, EDT_PROBLEM_MARKER_PRIORITY);
	}
	
	/**
	 * Marks a line of the file rather than a model object: no validation code, feature, editor id
	 * or EMF link is stored, so deleteMarkers with a source id or an object never matches these
	 * markers, while a null source id removes them.
	 */
	public static void createProblemMarker(final IFile file, final int severity, final String message, final int lineNo) {
		if (file == null) {
			return;
		}
		final String markerType = EDT_PROBLEM_MARKER_ID;
		final int priority = EDT_PROBLEM_MARKER_PRIORITY;
		
		try {
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					
					IMarker marker = file.createMarker(markerType);
					Map map = new TreeMap();
					map.put(IMarker.SEVERITY, new Integer(severity));
					map.put(IMarker.MESSAGE, message);
					map.put("com.ibm.wbit.visual.utils.uiModelMarker.priority", new Integer(priority)); //$NON-NLS-1$
					// lineNo is stored as given; the exception variant passes 0 when no line is
					// known.
					map.put(IMarker.LINE_NUMBER, new Integer(lineNo));
					marker.setAttributes(map);
				}
			};
			
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.run(runnable, null);
			
		} catch (Exception e) {
			logger.debug(e);
		}
	}
	
	public static void createProblemMarker(IFile file, Exception e) {
		int lineNumber = 0;
		Throwable cause = e.getCause();
		String message = ""; //$NON-NLS-1$
		if (cause != null) {
			message = cause.getMessage();
			if (cause instanceof SAXParseException) {
				 lineNumber = ((SAXParseException)e.getCause()).getLineNumber();
			}
		}
		
		//Don't create an error marker if one already exists on this line
		boolean found = false;
		IMarker[] markers = EDTMarkerUtils.getAllEDTMarkers(file);
		for (int i = 0; i < markers.length; i++) {
			try {
				if (file.equals(markers[i].getResource())) {
					Object attr = markers[i].getAttribute(IMarker.LINE_NUMBER);
					if (attr instanceof Integer && ((Integer)attr).intValue() == lineNumber) {
						found = true;
						break;
					}
				}
			} catch (CoreException e1) {
				// getAttribute throws for a marker deleted since the search; the error is logged
				// and the scan goes on.
				logger.debug(e1);
			}
		}
		if (found == false) {
			EDTMarkerUtils.createProblemMarker(file, IMarker.SEVERITY_ERROR, message, lineNumber);
		}
	}

	
	/**
	 * Unlike createProblemMarker, this reuses a marker already on the object with the same type
	 * and code, so repeated incremental runs update one marker instead of piling up new ones.
	 */
	public static void createIncrementalProblemMarker(IFile file, EObject eobj, EStructuralFeature feature, int severity, String message, String validationCode) {
		if (file == null || eobj == null) {
			return;
		}
		
		convertExistingIncrementalMarker(EDT_INCREMENTAL_PROBLEM_MARKER_ID, file, eobj, feature, severity, message, validationCode, EDT_INCREMENTAL_PROBLEM_MARKER_PRIORITY);
	}
	
    
	/**
	 * Gives null for a missing or deleted marker, a marker without the attribute, or a value that
	 * is not a String, since the cast failure is caught and logged.
	 */
	public static String getValidationCode(IMarker marker) {
		marker = ensureMarker(marker);
		
		if (marker == null) {
			return null;
		}
		
		try {	
			return (String)marker.getAttribute(EDT_PROBLEM_MARKER_VALIDATIONCODE);
		} catch (Exception e) {
			logger.debug(e);
		}
		return null;
	}
	
	/**
	 * This method checks for a valid and accessible marker.  A marker can go invalid
	 * if it was removed but client has a handle to the marker.  It also returns null
	 * if the marker is null.
	 * 
	 * @param marker
	 * @return The valid marker if it's valid, otherwise null
	 */
	protected static IMarker ensureMarker(IMarker marker) {
		// exists() asks the workspace, so a handle to a marker deleted earlier, even in the same
		// loop, also yields null.
		if (marker == null || marker.exists() == false) {
			return null;
		}
		return marker;
	}
		
	/**
	 * Removes the markers tied to one object and one validation code. With deleteIncrementalOnly
	 * false it looks at both marker types and deletes the matches; with true it looks only at
	 * incremental markers and keeps them, setting their severity to -1 so
	 * convertExistingIncrementalMarker can reuse them. A null object, a null code or an object
	 * outside any resource does nothing.
	 */
	public static void deleteMarkers(IFile file, EObject eobj, String sourceID, boolean deleteIncrementalOnly) {
		
		if (eobj == null) {
			return;
		}
		
		if (sourceID == null) {
			return;
		}
		
		final Resource resource = eobj.eResource();
		
		if (resource == null) {
			return;
		}
		
		// The object is identified by its URI fragment within its resource and compared with the
		// fragment EMFMarkerManager reads from each marker; a null fragment matches nothing.
		final String thisUriFrag = resource.getURIFragment(eobj);
		final String validationCode = sourceID;
		final boolean incrementalOnly = deleteIncrementalOnly;

		try {
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					IMarker[] markers = EDTMarkerUtils.getEDTMarkers(file, incrementalOnly);
					for (int i = 0; i < markers.length; i++) {
						IMarker marker = markers[i];
						String validationCode1 = getValidationCode(marker);
						// equals is called on the given code, so markers whose stored code is null
						// never match.
						if (validationCode.equals(validationCode1)) {
							String emfuriFragment = EMFMarkerManager.getEMFURIFragment(marker);
							if (thisUriFrag != null && thisUriFrag.equals(emfuriFragment)) {
								if (incrementalOnly) {
									marker.setAttribute(IMarker.SEVERITY, SEVERITY_NONE);
								} else {
									marker.delete();
								}
							}
						}
					}
				}
			};
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.run(runnable, null);
		} catch (Exception e) {
			logger.debug(e);
		}
		
		
	}
	
	/**
	 * Deletes each EDT marker of either type on the file whose validation code equals sourceID, or
	 * all of them when sourceID is null.
	 */
	public static void deleteMarkers(IFile file, String sourceID) {
		
		final IFile fileX = file;
		final String validationCode = sourceID;
		try {
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					IMarker[] markers = EDTMarkerUtils.getAllEDTMarkers(fileX);
					for (int i = 0; i < markers.length; i++) {
						if (validationCode != null) {
							String validationCode1 = getValidationCode(markers[i]);
							if (validationCode.equals(validationCode1)) {
								markers[i].delete();
							}
						} else {
							markers[i].delete();
						}
					}
				}
			};
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.run(runnable, null);
		} catch (Exception e) {
			logger.debug(e);
		}
		
	}

	
	/**
	 * Looks through the markers EMFMarkerManager links to eobj and skips deleted ones. The first
	 * marker whose type and validation code match gets the new severity, message, codes, editor
	 * id, priority and feature, and any later match is deleted. With no match, createProblemMarker
	 * makes a new marker. Callers must pass a non-null file and eobj, since this method does not
	 * check them.
	 */
	public static void convertExistingIncrementalMarker(
			final String markerType, 
			final IFile file, 
			final EObject eobj,
			final EStructuralFeature feature, 
			final int severity, 
			final String message, 
			final String validationCode,
			final int priority) {
			
			try {
				IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
					public void run(IProgressMonitor monitor) throws CoreException {
						boolean found = false;
						List markers = EMFMarkerManager.getMarkers(eobj);
						for (int i = 0; i < markers.size(); i++) {
							IMarker marker = EDTMarkerUtils.ensureMarker((IMarker)markers.get(i));
							if (marker != null) {
								
								String type = marker.getType();
								String validationCode1 = getValidationCode(marker);
								if (type != null && type.equals(markerType) == true
										&& validationCode1 != null && validationCode1.equals(validationCode)) {
									// found turns true once the first match is rewritten; e.g.
									// with three matching markers the first is updated and the
									// second and third are deleted.
									if (found == true) {
										marker.delete();
									} else {
										Map map = new TreeMap();
										map.put(IMarker.SEVERITY, new Integer(severity));
										map.put(IMarker.MESSAGE, message);
										map.put(EDT_PROBLEM_MARKER_VALIDATIONCODE, validationCode);
										map.put(EDT_PROBLEM_MARKER_SOURCEID, validationCode);
										map.put(IDE.EDITOR_ID_ATTR, EDTEditor.EDITOR_ID);
										map.put("com.ibm.wbit.visual.utils.uiModelMarker.priority", new Integer(priority)); //$NON-NLS-1$
										map.put(EDTMarkerUtils.EDT_PROBLEM_MARKER_FEATURE, feature == null ? null : EcoreUtil.getURI(feature).toString());
										marker.setAttributes(map);
										found = true;
									}
								}
							}
							
						}
						
						if (found == false) {
							// createProblemMarker starts its own IWorkspace.run inside this one;
							// the nested operation becomes part of the outer one.
							EDTMarkerUtils.createProblemMarker(markerType, file, eobj, feature, severity, message,validationCode, priority);
						}

					}
				};
				
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				workspace.run(runnable, null);
				
			} catch (Exception e) {
				logger.debug(e);
			}
			
		}

	
	/**
	 * This will delete all EDT problem markers
	 * @param file
	 */
	public static void deleteMarkers(IFile file) {
		// A null source id makes the two-argument form delete markers of both types without
		// looking at codes.
		EDTMarkerUtils.deleteMarkers(file,null);		
	}
	
	
	/**
	 * Joins problem markers and incremental markers, problem markers first; e.g. 2 problem and 3
	 * incremental markers give an array of 5 with the incremental ones at indexes 2 to 4. When one
	 * list is empty the other array is returned as is, and when both are empty the result is an
	 * empty array, never null.
	 */
	public static IMarker[] getAllEDTMarkers(IFile file) {
		IMarker[] matchMarkers = new IMarker[0];
		IMarker[] problemMarkers = EDTMarkerUtils.getEDTMarkers(file, EDTMarkerUtils.EDT_PROBLEM_MARKER_ID);
		IMarker[] incrementalProblemMarkers = EDTMarkerUtils.getEDTMarkers(file, EDTMarkerUtils.EDT_INCREMENTAL_PROBLEM_MARKER_ID);
		
		if (problemMarkers != null && incrementalProblemMarkers != null && 
				problemMarkers.length > 0 && incrementalProblemMarkers.length > 0) {
			matchMarkers = new IMarker[problemMarkers.length + incrementalProblemMarkers.length];
			System.arraycopy(problemMarkers, 0, matchMarkers, 0, problemMarkers.length);
			System.arraycopy(incrementalProblemMarkers, 0, matchMarkers, problemMarkers.length, incrementalProblemMarkers.length);
		} else if (problemMarkers != null && problemMarkers.length > 0) {
			matchMarkers = problemMarkers;
		} else if (incrementalProblemMarkers != null && incrementalProblemMarkers.length > 0 ) {
			matchMarkers = incrementalProblemMarkers;
		}
		
		return matchMarkers;
	}
	
	/**
	 * true gives only incremental markers; false gives both types, not just full problem markers.
	 */
	public static IMarker[] getEDTMarkers(IFile file, boolean incrementalValidationMarkersOnly) {
		if (incrementalValidationMarkersOnly) {
			return getEDTMarkers(file, EDTMarkerUtils.EDT_INCREMENTAL_PROBLEM_MARKER_ID);
		}
		return getAllEDTMarkers(file);
		
	}
	
	public static IMarker[] getEDTMarkers(IFile file, String markerType) {
		IMarker[] markers = new IMarker[0];

		try {
			// Subtypes are included and the search depth is infinite. On a CoreException, such as
			// for a file that does not exist, the stack trace is printed and an empty array is
			// returned.
			markers = file.findMarkers(markerType, true , IResource.DEPTH_INFINITE);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return markers;		
	}
		
	
	
	/**
	 * Replaces the file's incremental problem markers with copies of its problem markers.
	 * @param file
	 */
	public static void cloneIncrementalProblemMarkers(final IFile file) {
		//If incremental validation is turned off, exit now
		if (EDTPlugin.getDefault().getPreferenceStore().getBoolean(EDTPreferencePageUtil.PREF_ENABLE_INCREMENTAL_VALIDATION) == false) {
			return;
		}
		
		try {
			IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					// The old incremental markers are deleted before copying, so the copies
					// replace them instead of adding to them.
					IMarker[] markers = getEDTMarkers(file, EDTMarkerUtils.EDT_INCREMENTAL_PROBLEM_MARKER_ID);
					for (int i = 0; i < markers.length; i++) {
						markers[i].delete();
					}
					markers = getEDTMarkers(file, EDTMarkerUtils.EDT_PROBLEM_MARKER_ID);
					for (int i = 0; i < markers.length; i++) {
						IMarker problemMarker = markers[i];
						problemMarker = ensureMarker(problemMarker);
						if (problemMarker != null) {
							// The copy takes every attribute of the problem marker, such as
							// severity, message, validation code and line number; only the
							// priority is changed, to 30.
							Map attrs = problemMarker.getAttributes();
							IMarker marker = file.createMarker(EDTMarkerUtils.EDT_INCREMENTAL_PROBLEM_MARKER_ID);
							int priority = EDTMarkerUtils.EDT_INCREMENTAL_PROBLEM_MARKER_PRIORITY;
							attrs.put("com.ibm.wbit.visual.utils.uiModelMarker.priority", new Integer(priority)); //$NON-NLS-1$
							marker.setAttributes(attrs);
						}
					}
				}
			};
			
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.run(runnable, null);
			
		} catch (Exception e) {
			logger.debug(e);
		}
	}
	
	
	/**
	 * The feature is stored as its URI, since marker attributes hold only strings, numbers and
	 * booleans. Any exception, including one from a null marker, gives null, as does a value that
	 * is not a feature's URI.
	 */
	public static EStructuralFeature getFeature(IMarker marker) {
		try {
			Object feature = marker.getAttribute(EDTMarkerUtils.EDT_PROBLEM_MARKER_FEATURE);
			if (feature instanceof String == false) {
				return null;
			}
			// Each call resolves the URI through a new ResourceSetImpl, so nothing is cached
			// between calls, and the true argument lets the resource holding the feature be loaded
			// on demand.
			return (EStructuralFeature)new ResourceSetImpl().getEObject(URI.createURI((String)feature), true);
		} catch (Exception e) {
			logger.debug(e);
		}
		return null;
	}

}
