/*
 * Serializable wrapper around the status message that the subscription manager returns.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class SubscribeResponse implements Serializable {

  private String message;

  public SubscribeResponse(String newMessage) {
    message = newMessage;
  }
}
