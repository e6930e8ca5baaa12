/*
 * Runs profile commands. It builds a Profile from a CreateProfile or CreateAdminProfile, writes
 * the verification email's subject and body onto the command, and picks the user role from a
 * ProfileTypeConfig. Later it checks a VerifyEmail against the stored profile's code and email.
 * createProfile has to come first, because the verification code exists only in the Profile it
 * returns.
 */
package org.zallalix.fixchg.registration;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// responsible for managing commands and events related to profile..
// handles  command CreateProfile
public class ProfileManager  {
	/**
	 * The admin path skips the type lookup and the email text, and the role is fixed to
	 * "adminrole".
	 */
	public Profile createAdminProfile(CreateAdminProfile event) throws Exception{
		Profile profile = event.createProfile();
		event.setUsrRole("adminrole");
		ProfileStatus status = new ProfileStatus("Successfully created profile " + event.getUserId());
		return profile;

	}
	/**
	 * Validation exceptions from event.createProfile() and the Profile constructor propagate
	 * before any message text is built.
	 */
	public Profile createProfile(CreateProfile event, ProfileTypeConfig cfg) throws Exception{
		Profile profile = event.createProfile();
		event.setSubject("Please Verify your account " + profile.getUserId() + " for " + event.getService());
		String message = "Congrats! You have successfully signed up for "  + event.getService() + ".\n\n";
		message += " Please verify your email by clicking on the link below: \n\n ";
		message += event.getVerifyURL() + "?randomCode=" + profile.getRandomCode() + "&userId=" + URLEncoder.encode(profile.getUserId(), StandardCharsets.UTF_8) + "&email=" + URLEncoder.encode(profile.getEmail(), StandardCharsets.UTF_8)  + "\n\n";
		message += " If you cannot access this URL, please copy paste " + event.getVerifyURL() + " in your browser and enter the following details: \n\n";
		message += " userId: " + profile.getUserId() + "\n";
		message += " uniqueCode: " + profile.getRandomCode() + "\n";
		message += " email: " + profile.getEmail() + "\n\n";
		
		message += "Thanx From SMART Team\n";
		event.setMessage(message);
		if (cfg == null) {
			throw new Exception("Please setup profile types to create, before creating profiles.");
		}
		// When the command names no profile type, the "default" entry is looked up. If no entry is
		// found, it throws, and the message shows the original null type.
		String proftype = "default";
		if (event.getProfileType() != null) {
			proftype = event.getProfileType();
		}
		ProfileType t = cfg.getProfileType(proftype);
		if (t == null) {
			throw new Exception("Cannot create  profile for type: " + event.getProfileType());
		}
		event.setUsrRole(t.getProfileRole());
		ProfileStatus status = new ProfileStatus("Successfully created profile " + event.getUserId());
		return profile;
	}
	
	/**
	 * Requires a non-null profile, and the code and email must match exactly by equals. A null
	 * code or email on the event throws a NullPointerException instead of the explanatory message.
	 */
	public ProfileStatus verifyEmail(VerifyEmail event, Profile profile) throws Exception{
		if (profile == null) {
			throw new Exception("Cannot verify since the profile is not present.");
		}
		if (!event.getRandomCode().equals(profile.getRandomCode())){
			throw new Exception("Cannot verify the email. It is wrong code.");
		}
		if (!event.getEmailId().equals(profile.getEmail())) {
			throw new Exception("Email is not the same email as in the profile. Please verify.");
		}
		return new ProfileStatus("Your email has been verified, you can now login.");
	}
}
