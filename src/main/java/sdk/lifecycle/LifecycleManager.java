package sdk.lifecycle;

/** The ad code's view of the lifecycle that ManagerHub's base listener keeps. */
public final class LifecycleManager {
    private LifecycleManager() {
    }

    public static BaseLifecycleListener getInstance() {
        return BaseLifecycleListener.getInstance();
    }
}
