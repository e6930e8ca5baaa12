package org.zallalix.fixchg.registration;

// NOTE: This has business logic & is configurable per business use case..
public final class ProfileType {
	private final  String profiletype;
	private final String profilerole;
	
	public ProfileType() {
		profiletype = "";
		profilerole = "";
	}
	public String getProfileType() {
		return profiletype;
	}
	public String getProfileRole() {
		return profilerole;
	}
}
