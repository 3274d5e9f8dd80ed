/*
 * Fans events out to a shared list of agents. Every static dispatch helper and every instance
 * alias funnels into one of the two onEvent overloads on the singleton, which hand the event, and
 * its map if given, to each agent in the order the agents were registered. Agents join through
 * register, which refuses a delegate that is an instance of any registered agent's class.
 */
package app.pool;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Bundle;

import app.log.Logger;
import app.event.EventAgent;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher
  implements EventAgent
{
  public static final EventDispatcher INSTANCE = new EventDispatcher();
  /**
   * A copy-on-write list, so each dispatch walks a snapshot; an agent registered while an event is
   * being delivered sees only later events.
   */
  public static final List<EventAgent> agents = new CopyOnWriteArrayList<>();

  public static final void dispatch(String paramString, Map<String, String> map)
  {
    Intrinsics.checkNotNullParameter(paramString, "event");
    Intrinsics.checkNotNullParameter(map, "map");
    INSTANCE.onEvent(paramString, map);
  }

  public static final void dispatch(String event)
  {
    INSTANCE.onEvent(event);
  }

  /** The bundle's entries go out as the event's map, each value as its string form. */
  public static final void dispatchWithParams(String event, Bundle params)
  {
    // String.valueOf turns a null bundle value into the text "null" rather than dropping its key.
    Map<String, String> map = new java.util.HashMap<>();
    for (String key : params.keySet())
      map.put(key, String.valueOf(params.get(key)));
    dispatch(event, map);
  }

  public final void logEvent(String event)
  {
    onEvent(event);
  }

  public final void track(String event)
  {
    onEvent(event);
  }

  public final void report(String event)
  {
    onEvent(event);
  }

  public final void dispatchEvent(String event)
  {
    onEvent(event);
  }

  public void onEvent(String paramString, Map<String, String> map)
  {
    Intrinsics.checkNotNullParameter(paramString, "event");
    Intrinsics.checkNotNullParameter(map, "map");
    Iterator localIterator = agents.iterator();
    while (localIterator.hasNext())
      ((EventAgent)localIterator.next()).onEvent(paramString, map);
  }

  public void onEvent(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "event");
    Iterator localIterator = agents.iterator();
    while (localIterator.hasNext())
      ((EventAgent)localIterator.next()).onEvent(paramString);
  }

  public final void register(EventAgent delegate)
  {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    Iterator localIterator = agents.iterator();
    Object localObject;
    // look for a registered agent of a class the delegate is an instance of
    do
    {
      if (!localIterator.hasNext())
      {
        localObject = null;
        break;
      }
      localObject = localIterator.next();
    }
    while (!((EventAgent)localObject).getClass().isInstance(delegate));
    // A match blocks the add: with an agent of class A registered, a new A or any subclass of A is
    // only logged and dropped, while an instance of a superclass of A is still added.
    if ((EventAgent)localObject != null)
    {
      Logger.debug("event agent was exists. " + String.valueOf(delegate.getClass()) + "}");
      return;
    }
    agents.add(delegate);
  }
}
