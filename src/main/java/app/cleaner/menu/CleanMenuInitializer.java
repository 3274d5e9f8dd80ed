/*
 * Supplies a fresh SceneResources each time it is invoked, and its single INSTANCE serves as the
 * no-argument lazy initializer that CleanMenuViewModel passes to LazyKt.lazy.
 */
package app.cleaner.menu;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.modules.scenes.data.SceneResources;

public final class CleanMenuInitializer extends Lambda<SceneResources> implements Function0<SceneResources> {
  public static final CleanMenuInitializer INSTANCE = new CleanMenuInitializer();

  public CleanMenuInitializer() {
    super(0);
  }

  @Override
  public final SceneResources invoke() {
    return new SceneResources();
  }
}
