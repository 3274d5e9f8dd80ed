/*
 * Decides whether the app is still on the calendar day it booted. isWithinFirstDay fetches the
 * boot time, asks daysSince for the day gap to now, and stores the answer in a static cache built
 * with a three-hour span in milliseconds; while the cache returns a value, that value is reused
 * without fetching the boot time again.
 */
package app.pool.session;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.common.cache.CachedValue;
import app.log.Logger;
import com.app.core.base.proxy.AppProxy;
import kotlin.jvm.internal.Intrinsics;

public final class SessionGate
{
  public static final CachedValue<Boolean> firstDayCache = new CachedValue<>(TimeUnit.HOURS.toMillis(3L));
  public static final SessionGate INSTANCE = new SessionGate();

  public final int dayGap(long paramLong1, long paramLong2)
  {
    Calendar localCalendar1 = Calendar.getInstance();
    Calendar localCalendar2 = Calendar.getInstance();
    Intrinsics.checkNotNullExpressionValue(localCalendar1, "calendar1");
    localCalendar1.setTimeInMillis(paramLong1);
    Intrinsics.checkNotNullExpressionValue(localCalendar2, "calendar2");
    localCalendar2.setTimeInMillis(paramLong2);
    // Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR, so the gap counts calendar days rather
    // than 24-hour spans: 23:00 on 3 January to 01:00 on 4 January gives 1, and any pair in
    // different years gives 365.
    int i = localCalendar1.get(6);
    int j = localCalendar2.get(6);
    if (localCalendar1.get(1) != localCalendar2.get(1))
      return 365;
    if (i == j)
      return 0;
    return Math.abs(j - i);
  }

  public final int daysSince(long paramLong1, long paramLong2)
  {
    // A first time below 1000 ms, or a second time not after the first, counts as zero days.
    if (paramLong1 < 1000L)
      return 0;
    if (paramLong2 > paramLong1)
    {
      int i = dayGap(paramLong1, paramLong2);
      Logger.debug("DayGap " + i);
      if (i > 0)
        return i;
    }
    return 0;
  }

  public final boolean isWithinFirstDay()
  {
    boolean bool = false;
    if (firstDayCache.get() == null)
    {
      // blockingGet waits on the calling thread until the boot time is available.
      Object bootTime = AppProxy.getBootTime().blockingGet();
      Intrinsics.checkNotNullExpressionValue(bootTime, "AppProxy.getBootTime().blockingGet()");
      long l1 = ((Number)bootTime).longValue();
      long l2 = System.currentTimeMillis();
      if (daysSince(l1, l2) < 1)
        bool = true;
      firstDayCache.set(Boolean.valueOf(bool));
      return bool;
    }
    Object localObject = firstDayCache.get();
    Intrinsics.checkNotNull(localObject);
    return ((Boolean)localObject).booleanValue();
  }
}
