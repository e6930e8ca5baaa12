/*
 * Runs one handler method from the command line. The first argument names the method, and each
 * remaining argument is a JSON file that Gson turns into the matching parameter. The program
 * prints the return value and then every message, since handlers also write results onto them. A
 * thrown handler error prints its message and exits with 1. When no method matches, it prints a
 * usage line and exits with 2.
 */
package org.zallalix.fixchg.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import org.zallalix.fixchg.registration.ProfileManager;
import org.zallalix.fixchg.subscribe.SubscriptionManager;

/**
 * Stands in for the messaging host: fills each message from a JSON file, calls the handler
 * and prints what it returned, then each message as the handler left it.
 */
public class Host {

  public static void main(String[] args) throws Exception {
    Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    for (Object handler : new Object[] {new ProfileManager(), new SubscriptionManager()}) {
      for (Method m : handler.getClass().getMethods()) {
        // A method matches on its name and on having one parameter per file; for example,
        // "sendNewsLetter a.json b.json c.json" selects a three-parameter sendNewsLetter.
        if (args.length == 0 || !m.getName().equals(args[0]) || m.getParameterCount() != args.length - 1) {
          continue;
        }
        // Generic parameter types let Gson build parameterized types such as a List of subscribers
        // correctly.
        Type[] types = m.getGenericParameterTypes();
        Object[] messages = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
          messages[i] = gson.fromJson(Files.readString(Path.of(args[i + 1])), types[i]);
        }
        try {
          System.out.println(gson.toJson(m.invoke(handler, messages)));
        } catch (InvocationTargetException e) {
          System.out.println(e.getCause().getMessage());
          System.exit(1);
        }
        for (Object message : messages) {
          System.out.println(gson.toJson(message));
        }
        // Only the first matching method is run, even if another overload or handler would also
        // match.
        return;
      }
    }
    System.out.println("Usage: java -jar example.jar <handler> <json file>...");
    System.exit(2);
  }
}
