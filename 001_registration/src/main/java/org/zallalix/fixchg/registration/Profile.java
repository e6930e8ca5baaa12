/*
 * Holds a registered user's details, checked as the object is built. The constructor requires an
 * id (falling back to email), a first and last name, and an email. It also issues a random code
 * that the verification email carries and that VerifyEmail is later compared against.
 */
package org.zallalix.fixchg.registration;

import java.io.Serializable;
import java.util.UUID;

public class Profile  implements Serializable {
	private String userId;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;
	private String country;
	private String name;
	private String randomCode;
	private String type;
	
	public Profile(String id, String first, String last, String e, String p, String c, String t) throws Exception {
		userId = id;
		if (userId == null || userId.length() <= 0){
			userId = e;
		}
		if (userId == null || userId.length() <= 0){
			throw new Exception("Please provide an id for registration.");
		}
		firstName = first;
		lastName = last;
		if (firstName == null || lastName == null || firstName.length() <= 0 || lastName.length() <= 0) {
			throw new Exception("Please provide first and last name.");
		}
		name = first + " " + last;
		phone = p;
		email = e;
		if (email == null || email.length() <= 0){
			throw new Exception("Please provide a valid email for registration.");
		}
		country = c;
		// A fresh random UUID string is made for each profile and read back only through
		// getRandomCode.
		randomCode = UUID.randomUUID().toString();
		type = t;
	}
	public void setName() {
		name = firstName + " " + lastName;
	}
	/**
	 * Fills userId from email only when it is null. The constructor already guarantees a non-empty
	 * userId, so after construction this changes nothing.
	 */
	public void setUserId() {
		if (userId == null){
			userId = email;
		}
	}
	public String getUserId() {
		return userId;
	}
	
	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getCountry() {
		return country;
	}
	
	public String getRandomCode() {
		return randomCode;
	}
}
