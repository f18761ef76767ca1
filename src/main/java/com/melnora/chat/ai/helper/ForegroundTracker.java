/*
 * Reports when the whole app moves between foreground and background by counting started
 * activities through one lifecycle callback registered on the Application. The first start that
 * takes the count to 1 calls onForeground with that activity. A stop that takes the count to 0
 * calls onBackground. The listener sits in a single static field, so each register call replaces
 * the previous listener.
 */
package com.melnora.chat.ai.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker {
    private static Listener listener;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {


        // Moving between activities fires nothing, because the next activity starts before the
        // previous one stops and the count stays above zero.
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onForeground(activity); // 从后台进入前台
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && listener != null) {
                listener.onBackground(); // 从前台退到后台（所有Activity都已停止）
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Call this before any activity starts, so the count matches the activities that are actually
     * started.
     */
    public static void register(Application application, Listener listener_) {
        listener = listener_;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground();
    }

}
