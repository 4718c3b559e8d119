package com.ibm.wbimonitor.edt.builder;

import com.ibm.wbimonitor.edt.index.EDArtifactResolver;
import com.ibm.wbimonitor.edt.logger.Logger;
import com.ibm.wbimonitor.edt.markers.EDTMarkerUtils;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.edt.validation.EDTValidationFactory;

import java.util.ArrayList;
import java.util.HashSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Utility methods to be performed by Builder.
 * 
 *
 */
public class EDTBuilderUtils  {
	public static final String copyright ="Licensed Material - Property of Example Vendor <<PART NUMBER - 5724-D15, 5724-I66>> (C) Copyright Example Vendor 2006, 2011 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.".intern();
	private static final Logger logger = new Logger(EDTBuilderUtils.class);
	
	/**
	 * Validates the event definition files of the projects in scope of the changed project
	 * and of the projects referencing it.
	 * 
	 * @param changedProject
	 * @return the projects in scope followed by the referencing projects
	 */
	public static IProject[] startBuild( IProject changedProject ){
		//Compute Scope
		final IProject [] p1 = EDArtifactResolver.getInstance().resolveProjectScope( changedProject);
		// Projects in scope come first, then the referencing projects. A project found by both
		// lookups appears in both parts.
		final IProject [] p2 = (IProject [])EDArtifactResolver.getInstance().findReferencingProjects(changedProject, new ArrayList<IProject>()).toArray( new IProject [0]);
		final IProject [] referencingProjects = new IProject  [ p1.length + p2.length ];
		System.arraycopy( p1, 0, referencingProjects, 0, p1.length);
		System.arraycopy( p2, 0, referencingProjects, p1.length, p2.length);
		//For Each Changed Artifacts Call Validate
		try{
			
			// An exception for one file or project is logged and the remaining files and
			// projects are still validated. The combined array is still returned.
			for( int i=0; i< referencingProjects.length; i++ ){
				try{
				final IProject pp = referencingProjects[i];
				final HashSet<IFile> fileSet = EDArtifactResolver.getInstance().findEventDefinitionFile( pp );

				// A null file set means the project has nothing to validate.
				if( fileSet!= null ){
					for( IFile f : fileSet ){
						try{
						logger.debug( "file = " + f );
						if(isValidateReqd(f)){
							EDTValidationFactory.getInstance().runValidationOn( f, false);
						}
						}catch( Exception fe ){
							logger.debug(fe);
						}
					}
				}
				}catch( Exception pe ){
					logger.debug(pe);
				}
			}
		}catch( Exception e ){
			logger.debug(e);
		}
	
		return referencingProjects;
	}
	/**
	 * Returns whether the file needs validation: generated files only when they carry problem markers.
	 * @param pef
	 * @return
	 */
	public static boolean isValidateReqd( IFile pef ){
		// A generated file needs validation only when it already carries EDT problem markers.
		// Every other file always needs it.
		if(ModelUtils.isGeneratedFile(pef)){
			 if(EDTMarkerUtils.getEDTMarkers(pef, EDTMarkerUtils.EDT_PROBLEM_MARKER_ID).length > 0) return true;
			 else return false;
		 }
		
		 return true;
		
	}
}
