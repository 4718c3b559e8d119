/*
 * WebSphere server type that starts in debug mode and offers only profiles augmented by the
 * monitor product. getProfileNames calls getProfiles, which reads profiles from the install root
 * and keeps those where isAugmented finds an augmentor key ending in wbicore. A missing install
 * path, a stub runtime or a non-WAS runtime adapter each give an empty list.
 */
package com.ibm.wbimonitor.deploy.ute.server;

import com.ibm.ws.ast.st.core.model.IWASRuntime;
import com.ibm.ws.ast.st.v61.core.internal.WASServer;
import com.ibm.ws.ast.st.v61.core.internal.jmx.WASConfigModelHelper;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.wst.server.core.model.RuntimeDelegate;

public class MonitorServer extends WASServer {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	public static final String PRODUCT_AUGMENTATION = "wbicore";
	
	public MonitorServer(){
		super();
		// Set on every new instance, so servers of this type are created in debug mode.
		setIsDebug(true);
	}

	/**
	 * @return The profile names for this server installation instance.
	 * If we are working with a stub runtime, then no profile.
	 */
	public String[] getProfileNames() {
		// Names keep the profile order; the array is empty when getProfiles finds nothing.
		List profileList = getProfiles();
		String[] profileNames = new String[profileList.size()];
		for (int i = 0; i < profileNames.length; i++) {
			Profile tmpProfile = (Profile) profileList.get(i);
			profileNames[i] = tmpProfile.getName();
		}
		return profileNames;
	}

	/**
	 * @return The profiles for the root (WebSphere) install.
	 */
	protected List getProfiles() {
		String root = getWebSphereInstallPath();
		List profileList = new ArrayList();

		if (root != null) {
			RuntimeDelegate runtimeDelegate = serverState.getRuntime().getAdapter(RuntimeDelegate.class);

			// Stub runtimes and adapters that are not WAS runtimes are skipped, which leaves the
			// list empty.
			if(runtimeDelegate instanceof IWASRuntime && !serverState.getRuntime().isStub()){
				Profile[] profiles = WASConfigModelHelper.getProfiles(root);
				for (int i = 0; i < profiles.length; i++){
					if(isAugmented(profiles[i]))
						profileList.add(profiles[i]);
				}
			}
		}

		return profileList;
	}
	
	protected boolean isAugmented(Profile profile) {
		boolean result = false;
		// A null profile or a null augmentor list counts as not augmented.
		if(profile != null) {
			List augmentors = profile.getAugmentors();
			if(augmentors != null) {
				Iterator itr = augmentors.iterator();
				// Stops at the first key that matches; the test is on the suffix, so a key must
				// end in wbicore.
				while(itr.hasNext() && !result) {
					String key = (String) itr.next();
					if(key.endsWith(PRODUCT_AUGMENTATION)) {
						result = true;
					}
				}
			}
		}
		return result;
	}	
}
