/*
 * Holds the configured profile types and finds one by exact name for ProfileManager.
 */
package org.zallalix.fixchg.registration;

import java.io.Serializable;
import java.util.List;

// NOTE; REFLECTS THE BUSINESS STATE
public final class ProfileTypeConfig implements Serializable {
	private List<ProfileType> types;
	
	public ProfileTypeConfig() {
		types = null;
	}
	/**
	 * Scans in order and returns the first entry whose type equals the argument, or null when none
	 * match or the list is null.
	 */
	public ProfileType getProfileType(String type) {
		for (int i = 0; types != null && i < types.size(); i++) {
			ProfileType t = types.get(i);
			if (t.getProfileType().equals(type)){
				return t;
			}
		}
		return null;
	}

}
