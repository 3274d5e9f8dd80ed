package app.core.sdk.concurrent;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

/** Runs the alive check's listener on an Rx scheduler. */
public final class AliveCheckObserver implements Executor {
    private final Scheduler scheduler;

    public AliveCheckObserver(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        scheduler.scheduleDirect(command);
    }
}
