/*
 * Serializable holder of a newsletter's name, description, sender address, header and footer; only
 * the name and description can be read.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class NewsLetter implements Serializable {

  private String newsletterName;
  private String newsletterDescription;
  private String fromAddress;
  private String header;
  private String footer;

  public String getNewsLetterName() {
    return newsletterName;
  }

  public String getNewsLetterDescription() {
    return newsletterDescription;
  }
}
