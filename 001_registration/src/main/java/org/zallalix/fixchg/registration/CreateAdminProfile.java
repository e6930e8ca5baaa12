package org.zallalix.fixchg.registration;

// this creates a admin profile
public class CreateAdminProfile  extends CreateProfile {
	
}
