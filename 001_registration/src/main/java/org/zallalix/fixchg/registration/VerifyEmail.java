/*
 * Carries the code and email a user submits, which verifyEmail compares with the stored profile.
 */
package org.zallalix.fixchg.registration;

import java.io.Serializable;

public class VerifyEmail  implements Serializable {
	private String randomCode;
	private String emailId;
	
	public String getRandomCode() { 
		return randomCode;
	}
	
	public String getEmailId() {
		return emailId;
	}
}
