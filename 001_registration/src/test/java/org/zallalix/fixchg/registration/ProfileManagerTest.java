/*
 * Tests the registration and email-verification handlers of ProfileManager by building command
 * messages from JSON with Gson, then reading back the fields each handler wrote onto them.
 * Registration tests check the returned profile and the outgoing mail text, roles and verify link
 * stored on the command. Verification tests first register a profile, so that its generated random
 * code can be sent back. Failure tests compare exact exception messages. JUnit creates a new
 * instance for each test method, so every test gets its own manager.
 */
package org.zallalix.fixchg.registration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ProfileManagerTest {
	private static final Gson GSON = new Gson();
	/**
	 * Holds the fields without braces so a test can append more, as with profiletype 'gold',
	 * before create wraps them in braces; Gson's string parsing accepts the unquoted names and
	 * single quotes.
	 */
	private static final String ANN = "identity: 'ann', credential: 'pw', firstName: 'Ann', lastName: 'Lee', email: 'ann@x.org', service: 'Shop', verifyURL: 'https://v'";
	private final ProfileManager manager = new ProfileManager();

	private static CreateProfile create(String fields) {
		return GSON.fromJson("{" + fields + "}", CreateProfile.class);
	}

	private static VerifyEmail verify(String code, String email) {
		return GSON.fromJson("{randomCode: '" + code + "', emailId: '" + email + "'}", VerifyEmail.class);
	}

	/**
	 * Serializes a message back to a JsonObject, so assertions can reach fields by their
	 * serialized names, such as subject, message and usrroles.
	 */
	private static JsonObject read(Object message) {
		return GSON.toJsonTree(message).getAsJsonObject();
	}

	/**
	 * Loads the profile types from the profiletypes.json classpath resource, decoded as UTF-8,
	 * anew on each call.
	 */
	private static ProfileTypeConfig shippedTypes() {
		return GSON.fromJson(new InputStreamReader(ProfileManagerTest.class.getResourceAsStream("/profiletypes.json"), StandardCharsets.UTF_8), ProfileTypeConfig.class);
	}

	/**
	 * Passes only if the job throws an Exception whose message matches exactly, including oddities
	 * such as the double space in the profile-type message.
	 */
	private static void assertFails(String message, Executable job) {
		assertEquals(message, assertThrows(Exception.class, job).getMessage());
	}

	@Test
	void registersProfileWithDefaultType() throws Exception {
		CreateProfile cmd = create(ANN);
		Profile profile = manager.createProfile(cmd, shippedTypes());
		assertEquals("Ann", profile.getFirstName());
		assertEquals("Lee", profile.getLastName());
		assertEquals("ann@x.org", profile.getEmail());
		assertTrue(profile.getRandomCode().length() > 0);
		JsonObject sent = read(cmd);
		assertEquals("Please Verify your account ann for Shop", sent.get("subject").getAsString());
		// The link joins verifyURL with the code, user id and email as query parameters, and the @
		// in the email is percent-encoded as %40.
		assertTrue(sent.get("message").getAsString().contains("https://v?randomCode=" + profile.getRandomCode() + "&userId=ann&email=ann%40x.org"));
		// No profiletype is given, so the default type from the shipped config supplies the single
		// role userrole.
		assertEquals("[\"userrole\"]", sent.get("usrroles").toString());
	}

	@Test
	void registersAdminProfile() throws Exception {
		CreateAdminProfile cmd = GSON.fromJson("{" + ANN + "}", CreateAdminProfile.class);
		assertEquals("ann", manager.createAdminProfile(cmd).getUserId());
		assertEquals("[\"adminrole\"]", read(cmd).get("usrroles").toString());
	}

	@Test
	void verifiesEmailOfRegisteredProfile() throws Exception {
		Profile profile = manager.createProfile(create(ANN), shippedTypes());
		// Verification succeeds only when both the code and the email match the registered
		// profile.
		assertEquals("Your email has been verified, you can now login.", manager.verifyEmail(verify(profile.getRandomCode(), "ann@x.org"), profile).message);
	}

	@Test
	void refusesIncompleteRegistrations() {
		ProfileTypeConfig types = shippedTypes();
		// Each case leaves out one field while supplying the fields checked before it, so the
		// order of the messages reflects the handler's order of checks.
		assertFails("Please provide a valid identity", () -> manager.createProfile(create("credential: 'pw'"), types));
		assertFails("Please provide a valid password.", () -> manager.createProfile(create("identity: 'ann'"), types));
		assertFails("Please provide first and last name.", () -> manager.createProfile(create("identity: 'ann', credential: 'pw', firstName: 'Ann', email: 'ann@x.org'"), types));
		assertFails("Please provide a valid email for registration.", () -> manager.createProfile(create("identity: 'ann', credential: 'pw', firstName: 'Ann', lastName: 'Lee'"), types));
		assertFails("Please setup profile types to create, before creating profiles.", () -> manager.createProfile(create(ANN), null));
		assertFails("Cannot create  profile for type: gold", () -> manager.createProfile(create(ANN + ", profiletype: 'gold'"), types));
	}

	@Test
	void refusesWrongVerifications() throws Exception {
		Profile profile = manager.createProfile(create(ANN), shippedTypes());
		String code = profile.getRandomCode();
		assertFails("Cannot verify since the profile is not present.", () -> manager.verifyEmail(verify(code, "ann@x.org"), null));
		// Right email with a wrong code, then right code with a wrong email, so each check fails
		// on its own.
		assertFails("Cannot verify the email. It is wrong code.", () -> manager.verifyEmail(verify("guess", "ann@x.org"), profile));
		assertFails("Email is not the same email as in the profile. Please verify.", () -> manager.verifyEmail(verify(code, "bob@x.org"), profile));
	}
}
