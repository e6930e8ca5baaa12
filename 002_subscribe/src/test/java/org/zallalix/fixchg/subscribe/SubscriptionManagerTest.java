/*
 * Tests the newsletter handlers of SubscriptionManager using messages built from JSON with Gson. A
 * subscription is made against one shared newsletter. Unsubscribing flips the subscriber's flag.
 * Sending fills the command with the recipients, file and newsletter name, and each result is read
 * back through JSON. The failure cases cover a missing or empty subscriber list and a null
 * newsletter source.
 */
package org.zallalix.fixchg.subscribe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class SubscriptionManagerTest {

  private static final Gson GSON = new Gson();
  private final SubscriptionManager manager = new SubscriptionManager();
  private final NewsLetter weekly = GSON.fromJson("{newsletterName: 'weekly'}", NewsLetter.class);

  /**
   * Serializes the message and returns one field as a string; a missing field would throw here
   * instead of failing an assertion.
   */
  private static String read(Object message, String field) {
    return GSON.toJsonTree(message).getAsJsonObject().get(field).getAsString();
  }

  private Subscriber subscribe(String address) throws Exception {
    return manager.subscribeTo(weekly, GSON.fromJson("{emailAddress: '" + address + "', name: 'Ann'}", SubscribeTo.class));
  }

  private static SendNewsLetter send(String source) {
    // The source is pasted in raw, so callers quote it themselves, and passing "null" leaves
    // file._fileSource as JSON null.
    return GSON.fromJson("{file: {_fileSource: " + source + "}}", SendNewsLetter.class);
  }

  @Test
  void subscribesToNewsLetter() throws Exception {
    Subscriber subscriber = subscribe("a@x.org");
    assertTrue(subscriber.isSubscribed());
    assertEquals("weekly", subscriber.getNewsLetterName());
    assertEquals("a@x.org", subscriber.getEmailAddress());
  }

  @Test
  void unsubscribesSubscriber() throws Exception {
    Subscriber subscriber = subscribe("a@x.org");
    // The unsubscribe command carries no fields; the reply names the subscriber's address and the
    // newsletter.
    SubscribeResponse reply = manager.unsubscribeFrom(subscriber, new UnSubscribeTo());
    assertFalse(subscriber.isSubscribed());
    assertEquals("Successfully unsubscribed a@x.org from: weekly", read(reply, "message"));
  }

  @Test
  void sendsOnlyToSubscribed() throws Exception {
    // Three subscribers with b unsubscribed: the expected recipients are a and c, comma-joined in
    // list order with no spaces.
    List<Subscriber> subscribers = Arrays.asList(GSON.fromJson("[{emailAddress: 'a@x.org', subscribed: true},"
        + "{emailAddress: 'b@x.org', subscribed: false}, {emailAddress: 'c@x.org', subscribed: true}]", Subscriber[].class));
    SendNewsLetter cmd = send("'https://n/june'");
    assertEquals("Sending Newsletter.", read(manager.sendNewsLetter(cmd, subscribers, weekly), "message"));
    assertEquals("a@x.org,c@x.org", read(cmd, "emailaddresses"));
    assertEquals("https://n/june", read(cmd, "fileName"));
    assertEquals("weekly", read(cmd, "name"));
  }

  @Test
  void refusesToSendWithoutSubscribersOrSource() throws Exception {
    String none = "No subscribers to send newsletter to.";
    SendNewsLetter cmd = send("'https://n/june'");
    // A null list and an empty list give the same refusal.
    assertEquals(none, assertThrows(Exception.class, () -> manager.sendNewsLetter(cmd, null, weekly)).getMessage());
    assertEquals(none, assertThrows(Exception.class, () -> manager.sendNewsLetter(cmd, List.of(), weekly)).getMessage());
    // A real subscriber is supplied so the subscriber check passes and the null-source check is
    // the one that fails.
    List<Subscriber> one = List.of(subscribe("a@x.org"));
    assertEquals("Cannot send a null newsletter",
        assertThrows(Exception.class, () -> manager.sendNewsLetter(send("null"), one, weekly)).getMessage());
  }
}
