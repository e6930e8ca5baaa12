/*
 * Serializable send command that the subscription manager fills with recipient addresses, the file
 * source and the newsletter name.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class SendNewsLetter implements Serializable {

  private String subject;
  private String content;
  private NewsLetterFile file;
  private String emailaddresses;
  private String fileName;
  private String name;

  public NewsLetterFile getFile() {
    return file;
  }

  /**
   * Builds one comma-separated string: the first call stores the address alone, so adding "a" then
   * "b" gives "a,b".
   */
  public void addEmailAddress(String emailAddress) {

    if (emailaddresses == null) {
      emailaddresses = emailAddress;
    } else {
      emailaddresses = emailaddresses + "," + emailAddress;
    }

  }

  public void setFile(String newsletterURL) {
    fileName = newsletterURL;
  }

  public void setName(String name) {
    this.name = name;
  }
}
