/*
 * Serializable record of one address's subscription to one newsletter, with a flag that the
 * manager checks before sending.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class Subscriber implements Serializable {

  private String subscriberName;
  private String newsletterName;
  private String emailAddress;
  private String name;
  private boolean subscribed;


  public Subscriber(String newsletter, String emailAddress, String name, boolean subscribed) {
    // The key joins the newsletter and the address with a colon, so "x" and "y" give "x:y".
    this.subscriberName = newsletter+":"+emailAddress;
    this.newsletterName = newsletter;
    this.emailAddress = emailAddress;
    this.subscribed = subscribed;
    this.name = name;
  }

  public String getNewsLetterName() {
    return newsletterName;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public boolean isSubscribed() {
    return  subscribed;
  }

  /**
   * Only clears the flag, and nothing here sets it back to true.
   */
  public void unsubscribe() {
    subscribed = false;
  }
}
