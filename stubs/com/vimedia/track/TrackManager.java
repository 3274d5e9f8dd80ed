// Stand-in for vimedia's tracking module (com.vimedia.track.TrackManager) (not served): the app only forwards its lifecycle to it through ManagerHub; this
// module has no work to do here, so it takes the calls and keeps nothing.
package com.vimedia.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    /** Events go to the log: the tracking server is not rebuilt. */
    public void event(String eventId, java.util.HashMap<String, String> extra) {
        android.util.Log.d("TrackManager", eventId + " " + extra);
    }
}
