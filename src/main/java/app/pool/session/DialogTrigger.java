/*
 * Counts its own runs and, from the eighth run onward, shows a ConsoleDialog on the activity under
 * the tag "ci" on every run, ignoring the dialog's result.
 */
package app.pool.session;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class DialogTrigger
  implements Runnable
{
  public final int threshold;
  public final FragmentActivity activity;
  public int runCount;

  public DialogTrigger(FragmentActivity paramActivity)
  {
    Intrinsics.checkNotNullParameter(paramActivity, "activity");
    this.activity = paramActivity;
    this.threshold = 8;
  }

  @Override
  public void run()
  {
    if (++this.runCount >= this.threshold)
    {
      // A destroyed activity skips the dialog, though the run is still counted.
      if (this.activity.isDestroyed())
        return;
      FragmentManager localFragmentManager = this.activity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(localFragmentManager, "activity.getSupportFragmentManager()");
      new ConsoleDialog().showForResult(localFragmentManager, "ci").subscribe(DialogTriggerCallback.INSTANCE::invoke);
    }
  }
}
