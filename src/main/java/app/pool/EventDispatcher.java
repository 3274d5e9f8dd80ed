package app.pool;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.log.Logger;
import app.event.EventAgent;
import o0oooOo0.oo0O00oo.o0O00000.Intrinsics;

public final class EventDispatcher
  implements EventAgent
{
  public static final EventDispatcher INSTANCE = new EventDispatcher();
  /**
   * Copy-on-write lets agents register while a dispatch is iterating. Each iteration sees a
   * snapshot of the list.
   */
  public static final List<EventAgent> agents = new CopyOnWriteArrayList<>();

  public static final void dispatch(String paramString, Map<String, String> map)
  {
    Intrinsics.o0(paramString, "event");
    Intrinsics.o0(map, "map");
    INSTANCE.onEvent(paramString, map);
  }

  /**
   * Forwards to every agent in registration order. An exception from one agent stops delivery to
   * the agents after it.
   */
  public void onEvent(String paramString, Map<String, String> map)
  {
    Intrinsics.o0(paramString, "event");
    Intrinsics.o0(map, "map");
    Iterator localIterator = agents.iterator();
    while (localIterator.hasNext())
      ((EventAgent)localIterator.next()).onEvent(paramString, map);
  }

  public void onEvent(String paramString)
  {
    Intrinsics.o0(paramString, "event");
    Iterator localIterator = agents.iterator();
    while (localIterator.hasNext())
      ((EventAgent)localIterator.next()).onEvent(paramString);
  }

  public final void register(EventAgent delegate)
  {
    Intrinsics.o0(delegate, "delegate");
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
    // Duplicates are judged by class rather than identity. A delegate whose class is the same as,
    // or a subclass of, a registered agent's class is dropped with only a debug log.
    if ((EventAgent)localObject != null)
    {
      Logger.debug("event agent was exists. " + String.valueOf(delegate.getClass()) + "}");
      return;
    }
    agents.add(delegate);
  }
}
