// Stand-in for App Inventor's EventDispatcher: hands components' events to the forms that asked.
package com.google.appinventor.components.runtime;

import java.util.*;

public class EventDispatcher
{
  static final List<Object[]> registrations = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registrations.add(new Object[] {form, componentName, eventName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    // Asks every registered form, whereas App Inventor asks only the component's dispatch
    // delegate.
    for (Object[] r : registrations)
      if (r[2].equals(eventName))
        handled |= ((Form)r[0]).dispatchEvent(component, (String)r[1], eventName, args);
    return handled;
  }
}
