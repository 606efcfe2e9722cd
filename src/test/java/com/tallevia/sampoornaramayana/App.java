package com.tallevia.sampoornaramayana;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the screens the way the app does: from the launcher, then by following each started intent. */
final class App {
    private App() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the last step started, or null. */
    static Intent nextStarted() {
        return shadowOf(context()).getNextStartedActivity();
    }

    /** Launches MainActivity as the launcher does and lets its 2 s splash, and any import, pass. */
    static MainActivity launch() {
        Application app = context();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle(2000);
        imported(main);
        return main;
    }

    /** Waits until the import that the splash started, if any, has run. */
    static void imported(MainActivity main) {
        if (main.importThread != null) {
            shadowOf(main.importThread.getLooper()).idle();
        }
    }

    /** Launches the app and opens the home screen it forwards to. */
    static NavigationActivity home() {
        launch();
        return follow(NavigationActivity.class);
    }

    /** Starts the activity that the last step asked for, which must be of the given class. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static View row(Activity activity, int listId, int position) {
        return laidOut(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, then the kand at the given row, with service_app changed from the shipped settings' unless null. */
    static SubCategoryActivity kand(int row, String serviceApp) {
        NavigationActivity home = home();
        if (serviceApp != null) {
            NavigationActivity.service_app = serviceApp;
        }
        row(home, R.id.list_ramayantype, row).performClick();
        return follow(SubCategoryActivity.class);
    }

    /** The chapter at the given row of the kand at the given row, opened as kand(...) opens the kand. */
    static DiscriptionActivity chapter(int kand, int chapter, String serviceApp) {
        row(kand(kand, serviceApp), R.id.recycler_subcategory, chapter).performClick();
        return follow(DiscriptionActivity.class);
    }

    static DiscriptionActivity chapter(int kand, int chapter) {
        return chapter(kand, chapter, null);
    }
}
