/*
 * Stateless operations over the subscription types: subscribeTo builds an active Subscriber,
 * unsubscribeFrom clears its flag, and sendNewsLetter loads a SendNewsLetter with the addresses of
 * active subscribers only. Failures surface as a plain Exception with a message.
 */
package org.zallalix.fixchg.subscribe;

import java.util.List;

public class SubscriptionManager {

  public SubscribeResponse sendNewsLetter(SendNewsLetter cmd, List<Subscriber> subscribers, NewsLetter newsletter ) throws Exception {

    // A null or empty list ends in the same exception as a list with no active subscriber.
    if (subscribers != null && subscribers.size() > 0 ) {

      //
      //  Setup emails to be sent to
      //
      int added = 0;
      for (int i = 0; i < subscribers.size(); i++) {
        // Inactive entries are skipped, so with three subscribers of which one is active, added
        // ends at 1 and sending goes on.
        if (subscribers.get(i).isSubscribed()) {
          cmd.addEmailAddress(subscribers.get(i).getEmailAddress());
          added++;
        }
      }
      if (added == 0) {
        throw new Exception("No subscribers to send newsletter to.");
      }

      // cmd must already hold a file, and the addresses stay appended to cmd if this check throws.
      String fileName = cmd.getFile().getFileSource();

      if (fileName == null) {
        throw new Exception("Cannot send a null newsletter");
      }

      cmd.setFile(fileName);
      cmd.setName(newsletter.getNewsLetterName());

      return new SubscribeResponse("Sending Newsletter.");

    } else {
      throw new Exception("No subscribers to send newsletter to.");
    }
  }

  public Subscriber subscribeTo(NewsLetter newsletter, SubscribeTo event) throws Exception {
    Subscriber newSubscriber = new Subscriber(newsletter.getNewsLetterName(), event.getEmailAddress(), event.getName(), true);
    SubscribeResponse evt = new SubscribeResponse("Successfully subscribed " + event.getEmailAddress() + " to: " + newsletter.getNewsLetterName());
    return newSubscriber;
  }

  public SubscribeResponse unsubscribeFrom(Subscriber subscriber, UnSubscribeTo cmd) throws Exception {

    subscriber.unsubscribe();

    return new SubscribeResponse("Successfully unsubscribed " + subscriber.getEmailAddress() + " from: " + subscriber.getNewsLetterName());
  }
}
