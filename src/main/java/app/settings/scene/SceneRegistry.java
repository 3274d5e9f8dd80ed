/*
 * Maps integer scene IDs to SceneItem objects and answers whether a scene is available in a given
 * Android context. A lazily created singleton, built by SceneRegistryFactory, holds the registry.
 * Its constructor creates the lazy map first and then registers a fixed list of scene objects,
 * each keyed by the ID read from its own scene info. runScene looks up an ID and delegates to that
 * item's isAvailable method. The map is a plain LinkedHashMap with no locking around reads or
 * writes.
 */
package app.settings.scene;

import android.content.Context;

import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.main.core.settings.scene.tasks.AppTask;
import app.main.core.settings.scene.tasks.BTask;
import app.main.core.settings.scene.tasks.BatteryTask;
import app.main.core.settings.scene.tasks.CTask;
import app.main.core.settings.scene.tasks.CacheTask;
import app.main.core.settings.scene.tasks.CardHandler;
import app.scenes.tasks.CatonSpeedScenes;
import app.main.core.settings.scene.tasks.DislikeState;
import app.main.core.settings.scene.tasks.DiskTask;
import app.main.core.settings.scene.tasks.DTask;
import app.main.core.settings.scene.tasks.ETask;
import app.main.core.settings.scene.tasks.FTask;
import app.main.core.settings.scene.tasks.GarbageTask;
import app.main.core.settings.scene.tasks.GTask;
import app.main.core.settings.scene.tasks.HeatTask;
import app.main.core.settings.scene.tasks.HTask;
import app.main.core.settings.scene.tasks.IdleTask;
import app.main.core.settings.scene.tasks.ITask;
import app.main.core.settings.scene.tasks.JunkTask;
import app.main.core.settings.scene.tasks.KeepAliveTask;
import app.main.core.settings.scene.tasks.LogTask;
import app.main.core.settings.scene.tasks.MemoryTask;
import app.main.core.settings.scene.tasks.NetworkTask;
import app.main.core.settings.scene.tasks.OptimizeTask;
import app.main.core.settings.scene.tasks.PermissionTask;
import app.scenes.tasks.PhoneSpeedScenes;
import app.scenes.tasks.PowerSaveScenes;
import app.main.core.settings.scene.tasks.QueueTask;
import app.main.core.settings.scene.tasks.RamTask;
import app.main.core.settings.scene.tasks.ScanTask;
import app.main.core.settings.scene.tasks.ThermalTask;
import app.main.core.settings.scene.tasks.UpdateTask;
import app.main.core.settings.scene.tasks.VirusTask;
import app.main.core.settings.scene.tasks.WakeTask;
import app.main.core.settings.scene.tasks.XTask;
import app.main.core.settings.scene.tasks.YTask;
import app.main.core.settings.scene.tasks.ZTask;

public final class SceneRegistry {
    public static final Lazy<SceneRegistry> instanceLazy = LazyKt.lazy(SceneRegistryFactory.INSTANCE);
    public static final Companion companion = new Companion(null);
    /**
     * Lazy, so the map is created on the first getScenes call; the constructor's first register
     * triggers that, so the map already exists once construction finishes.
     */
    public final Lazy<Map<Integer, SceneItem>> scenes;

    public SceneRegistry() {
        Lazy<Map<Integer, SceneItem>> lazy;
        // Must be assigned before any register call, because register reaches the map through this
        // field and would hit a null field otherwise.
        lazy = LazyKt.lazy(SceneMapFactory.INSTANCE);
        this.scenes = lazy;
        // Order matters for duplicate IDs: when two items share an ID, the later put replaces the
        // earlier item, while the key keeps its first position in the LinkedHashMap.
        register(new app.main.core.settings.scene.tasks.BootTask());
        register(new app.main.core.settings.scene.tasks.SettingTask());
        register(new DislikeState());
        register(new app.main.core.settings.scene.tasks.FileTask());
        register(new OptimizeTask());
        register(new app.main.core.settings.scene.tasks.ProcessTask());
        register(new GTask());
        register(new CatonSpeedScenes());
        register(new ZTask());
        register(new ScanTask());
        register(new YTask());
        register(new XTask());
        register(new FTask());
        register(new CardHandler());
        register(new ITask());
        register(new QueueTask());
        register(new GarbageTask());
        register(new HTask());
        register(new DTask());
        register(new MemoryTask());
        register(new PhoneSpeedScenes());
        register(new DiskTask());
        register(new PowerSaveScenes());
        register(new AppTask());
        register(new WakeTask());
        register(new BTask());
        register(new IdleTask());
        register(new VirusTask());
        register(new JunkTask());
        register(new BatteryTask());
        register(new KeepAliveTask());
        register(new ETask());
        register(new RamTask());
        register(new CTask());
        register(new HeatTask());
        register(new LogTask());
        register(new CacheTask());
        register(new UpdateTask());
        register(new PermissionTask());
        register(new ThermalTask());
        register(new app.main.core.settings.scene.tasks.RecordTask());
        register(new NetworkTask());
    }

    /**
     * Static accessor the Companion uses to reach instanceLazy.
     */
    public static final Lazy<SceneRegistry> access$getInstanceLazy$cp() {
        return instanceLazy;
    }

    public final Map<Integer, SceneItem> getScenes() {
        return this.scenes.getValue();
    }

    /**
     * Overwrites any item already stored under the same ID.
     */
    public final void putScene(int scene, SceneItem func) {
        Intrinsics.checkNotNullParameter(func, "func");
        getScenes().put(Integer.valueOf(scene), func);
    }

    /**
     * Returns null when no item is registered under this ID.
     */
    public final SceneItem getScene(int scene) {
        return getScenes().get(Integer.valueOf(scene));
    }

    public final void register(SceneItem scene) {
        Intrinsics.checkNotNullParameter(scene, "scenes");
        // The key comes from the item's own scene info, so callers never pass an ID; a null scene
        // info would throw a NullPointerException here.
        putScene(scene.getSceneInfo().getId(), scene);
    }

    /**
     * Returns the registered item's isAvailable result. For example, an ID with no registered item
     * yields false without calling anything.
     */
    public final boolean runScene(Context context, int scene) {
        Intrinsics.checkNotNullParameter(context, "context");
        SceneItem scene2 = getScene(scene);
        return scene2 != null ? scene2.isAvailable(context) : false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call runs SceneRegistryFactory, which runs the constructor and every
         * registration; later calls return that same registry.
         */
        public final SceneRegistry getInstance() {
            return SceneRegistry.access$getInstanceLazy$cp().getValue();
        }

        /**
         * Alias for getInstance, returning the same object.
         */
        public final SceneRegistry getSharedInstance() {
            return getInstance();
        }
    }
}
