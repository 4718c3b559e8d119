package com.ibm.wbm.ant.tasks;

import com.ibm.websphere.ant.tasks.WsAdmin;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.WSProfileException;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.util.List;

import org.apache.tools.ant.BuildException;

public class WsAdminForEachProfile2 extends WsAdmin {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
	/**
	 * Task parameter 'templateUniquePath'.
	 * The unique path of the template which the target profile must be 
	 * augmented from, i.e. <wasHome>/profileTemplates/<templateUniquePath>.
	 * If not set, the task will be run against every profile. 
	 */
	private String templateUniquePath = null;
	
	/**
	 * Get the templateUniquePath value
	 * @return templateUniquePath
	 */
	public String getTemplateUniquePath() {
		return templateUniquePath;
	}
	
	/**
	 * Set value to TemplateUniquePath
	 * @param templateUniquePath
	 */
	public void setTemplateUniquePath(String templateUniquePath) {
		this.templateUniquePath = templateUniquePath;
	}
	
	/** 
	 * This property is declared to shadow the one in the parent class.
	 */
	private String wasHome = null;
	
	/**
	 * Get the wasHome value
	 * @return wasHome
	 */
	public String getWasHome() {
		return wasHome;
	}

	/**
	 * Set value to WasHome
	 * @param wasHome
	 */
	public void setWasHome(String wasHome) {
		// Both copies are kept in step, since execute builds the template path from this field.
		this.wasHome = wasHome;
		super.setWasHome(wasHome);
	}

	
	/**
	 * The execute method run the command for each profiles'. If
	 * templateUniquePath is provided, the command will be executed 
	 * against the profiles augmented from the profile template 
	 * located at templateUniquePath which would be   
	 * <wasHome>/profileTemplates/<templateUniquePath>.
	 * @see org.apache.tools.ant.Task#execute()
	 */
	public void execute() throws BuildException {
	
		System.out.println("wasHome="+this.wasHome);
		List proList;
		try {
			proList = WSProfile.getProfileList();
			File templateUPFile = null;
			for (int i=0; i<proList.size(); i++){	
				Profile apro = (Profile)proList.get(i);
				boolean shouldBeExecuted = false;		
					
				if (templateUniquePath != null) {
					// test if this profile is augmented from the given profile template
					templateUPFile = new File(wasHome+File.separator+"profileTemplates"+
						File.separator+templateUniquePath);
					List augmentorSource = apro.getAugmentors();
					for (int n=0; n<augmentorSource.size(); n++){
						String pathStr = (String)augmentorSource.get(n);
						System.out.println("templatePath="+pathStr);
						// File.equals compares the path strings as given, not resolved paths, so
						// an augmentor listed with a different form of the same path (relative,
						// with "..", or differently separated) does not match.
						if (templateUPFile.equals(new File(pathStr))) {
							shouldBeExecuted = true;
							// One matching augmentor is enough, so each profile runs at most once.
							break;
						}				
					}
				} else {
					shouldBeExecuted = true;
				}
				if (shouldBeExecuted){
					super.setWasHome(wasHome);
					System.out.println("profile name="+apro.getName());
					// Each matching profile gets its own run of the parent command under its name.
					super.setProfileName(apro.getName());
					super.execute();
				}				
			}
								
		} catch (WSProfileException e) {
			// The exception is printed and rethrown so the build fails; profiles after the one
			// that threw are skipped.
			e.printStackTrace();
			throw new BuildException(e);
		}			
	}

}
