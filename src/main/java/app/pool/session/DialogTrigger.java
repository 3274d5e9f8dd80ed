package app.pool.session;

import o0oooOo0.oo0O00oo.o0O00000.Intrinsics;
import oooO00O.ooOOOO0.o0O00000.FragmentActivity;
import oooO00O.ooOOOO0.o0O00000.FragmentManager;

public final class DialogTrigger
  implements Runnable
{
  public final int threshold;
  public final FragmentActivity activity;
  public int runCount;

  public DialogTrigger(FragmentActivity paramActivity)
  {
    Intrinsics.o0(paramActivity, "activity");
    this.activity = paramActivity;
    this.threshold = 8;
  }

  @Override
  public void run()
  {
    // Only the eighth and later runs show the dialog. Every run from then on shows it again,
    // because runCount is never reset.
    if (++this.runCount >= this.threshold)
    {
      // Showing a fragment on a destroyed activity would fail, so those runs are skipped.
      if (this.activity.isDestroyed())
        return;
      FragmentManager localFragmentManager = this.activity.getSupportFragmentManager();
      Intrinsics.o0oOOoOO(localFragmentManager, "activity.getSupportFragmentManager()");
      oOOo000O.O0OOo0.O0OOo0.o00O0oOo.O0OOo0.oooO00O(new ConsoleDialog().showForResult(localFragmentManager, "ci"), null, null, DialogTriggerCallback.INSTANCE, 3, null);
    }
  }
}
