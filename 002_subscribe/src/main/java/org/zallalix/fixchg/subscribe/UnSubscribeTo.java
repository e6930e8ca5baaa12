/*
 * Empty serializable command passed to unsubscribeFrom, which never reads it.
 */
package org.zallalix.fixchg.subscribe;

import java.io.Serializable;

public class UnSubscribeTo implements Serializable {
  public UnSubscribeTo() {
  }
}
