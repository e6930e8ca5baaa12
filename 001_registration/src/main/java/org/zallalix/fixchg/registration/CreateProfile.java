/*
 * Carries the fields of a sign-up request and turns them into a Profile after checking identity
 * and credential. ProfileManager then writes the subject, message and role back onto this same
 * object.
 */
package org.zallalix.fixchg.registration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// this holds the command message synchronously to create a profile.
public class CreateProfile  implements Serializable {
	private String userId;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;
	private String country;
	private String identity;
	private String credential;
	private String type;
	private String subject;
	private String message;
	private String verifyURL;
	private String service;
	private String profiletype;
	private List<String> usrroles;
	
	public String getUserId() {
		return userId;
	}

	/**
	 * Fails unless identity and credential are both non-empty. A null userId falls back to
	 * identity, but an empty-string userId is kept and left for the Profile constructor to replace
	 * with the email. Every call sets type to "custom".
	 */
	public Profile createProfile() throws Exception {
		if (identity == null || identity.length() <= 0) {
			throw new Exception("Please provide a valid identity");
		}
		if (credential == null || credential.length() <= 0) {
			throw new Exception("Please provide a valid password.");
		}
		if (userId == null) {
			userId = identity;
		}
		type = "custom";
		return new Profile(userId, firstName, lastName, email, phone, country,profiletype);
	}
	public String getVerifyURL() {
		return verifyURL;
	}
	public void setSubject(String sub) {
		subject = sub;	
	}
	public void setMessage(String msg) {
		message = msg;
	}
	public String getService() {
		return service;
	}
	/**
	 * Replaces any earlier role list with a new one holding only this role, so after each call
	 * exactly one role is stored.
	 */
	public void setUsrRole(String role) {
		usrroles = new ArrayList<String>();
		usrroles.add(role);
	}
	public String getProfileType() {
		return profiletype;
	}	
}
