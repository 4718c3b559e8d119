/*
 * Runs the inherited wsadmin task once for each registered profile, optionally only for profiles
 * whose augmentor list holds a given template path under wasHome's profileTemplates directory.
 * Before each run it sets wasHome and the profile name on the parent.
 */
package com.ibm.wbm.ant.tasks;

import com.ibm.websphere.ant.tasks.WsAdmin;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.WSProfileException;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.util.List;

import org.apache.tools.ant.BuildException;

public class WsAdminForEachProfile2 extends WsAdmin {

	public final static String COPYRIGHT = "Copyright Sample Vendor 2008."; 
	private String templateUniquePath = null;
	private String wasHome = null;

	public String getTemplateUniquePath() {
		return templateUniquePath;
	}

	public void setTemplateUniquePath(String templateUniquePath) {
		this.templateUniquePath = templateUniquePath;
	}

	public String getWasHome() {
		return wasHome;
	}

	public void setWasHome(String wasHome) {
		this.wasHome = wasHome;
		// Kept here as well because execute reads it to build the template path.
		super.setWasHome(wasHome);
	}

	@Override
	public void execute () throws BuildException {
		try {

			System.out.println("wasHome=" + wasHome);
			List profiles = WSProfile.getProfileList();
			for (int i = 0; i < profiles.size(); i++) {
				Profile profile = (Profile)profiles.get(i);

				boolean isTargetProfile = false;
				// Without templateUniquePath, every profile is targeted.
				if (null != templateUniquePath) {
					// filter profiles
					File TEMPLATE_UNIQUE_PATH = new File(wasHome + File.separator + "profileTemplates" + File.separator + templateUniquePath);

					List templatePaths = profile.getAugmentors();
					for (int j = 0; j < templatePaths.size(); j++) {
						String templatePath = (String)templatePaths.get(j);
						System.out.println("templatePath=" +templatePath);

						// With wasHome "/opt/was" and templateUniquePath "management", this
						// matches an augmentor equal to "/opt/was/profileTemplates/management" as
						// compared by File.equals.
						if (TEMPLATE_UNIQUE_PATH.equals(new File(templatePath))) {
							isTargetProfile = true;
							break;
						}
					}
				} else {
					isTargetProfile = true;
				}
				
				if (isTargetProfile) {
					// handle profile
					super.setWasHome(wasHome);
					System.out.println("profile name="+profile.getName());
					// The same task instance is reused, so each matching profile's name replaces
					// the previous one before running.
					super.setProfileName(profile.getName());

					super.execute();
				}

			}

		} catch (WSProfileException e) {
			// The exception is printed and rethrown, so the build fails when the profiles cannot
			// be listed.
			e.printStackTrace();
			throw new BuildException(e);
		}
	}
}
