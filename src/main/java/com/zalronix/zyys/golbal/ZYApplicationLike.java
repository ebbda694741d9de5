/*
 * getInstance returns null until the system has run onCreate. The two lists hold activities in the
 * order they were added, duplicates included, and payment screens go only to the second list.
 */
package com.zalronix.zyys.golbal;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives static access to itself and keeps the open screens, with the payment
 * screens apart.
 */
public class ZYApplicationLike extends Application {

    private static ZYApplicationLike instance;

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> payActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ZYApplicationLike getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addPayActivity(Activity activity) {
        payActivities.add(activity);
    }
}
