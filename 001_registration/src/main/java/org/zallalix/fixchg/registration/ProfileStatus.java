package org.zallalix.fixchg.registration;

import java.io.Serializable;

/// sync reply to the profile commands
public class ProfileStatus implements Serializable {
	public String message;
	public ProfileStatus(String msg) {
		message = msg;
	}
}
