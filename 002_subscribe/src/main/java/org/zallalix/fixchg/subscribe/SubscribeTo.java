/*
 * Serializable subscription request carrying the email address and name used to build a
 * Subscriber.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class SubscribeTo implements Serializable {

  private String emailAddress;
  private String name;

  public String getEmailAddress() {
    return emailAddress;
  }

  public String getName() {
    return name;
  }
}
