package com.dranomex.changzhouair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dranomex.changzhouair.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StubServer;

/**
 * Starts the app as Android would, on Robolectric with the stand-in server in-process: launches the launcher
 * activity, follows each activity the app starts, and for each screen prints its visible text and writes a PNG
 * of it to target/screens/. Where a screen waits for a person (the guide, the consent dialog) it taps on.
 * With -Dscreen=ClassName it opens that screen from the left menu, as a person would.
 * Not a test: its name keeps `mvn test` from running it. README: mvn -B -q test -Dtest=StartApp [-Dscreen=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shown;

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            show(activity);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = tapOn(activity);
            }
            if (activity instanceof MainActivity && screen != null) {
                intent = openFromMenu(activity, screen);
                screen = null;
            }
        }
    }

    /** What a person does where a screen waits: tap the guide, agree in the consent dialog. */
    private Intent tapOn(Activity activity) {
        View guide = activity.findViewById(R.id.img_guide);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (guide != null) {
            guide.performClick();
        } else if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.prompt_agree) != null) {
            dialog.findViewById(R.id.prompt_agree).performClick();
        } else {
            return null;
        }
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the left menu's items until one opens the screen of that class name. */
    private Intent openFromMenu(Activity main, String screen) {
        ExpandableListView menu = main.findViewById(R.id.left_menu_list);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < menu.getExpandableListAdapter().getChildrenCount(g); c++) {
                int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                menu.performItemClick(new View(main), flat, 0);
                Intent started = shadowOf(main).getNextStartedActivity();
                if (started != null && started.getComponent().getClassName().endsWith("." + screen)) {
                    return started;
                }
            }
        }
        System.out.println("No menu item opens " + screen);
        return null;
    }

    /** Lets requests answer and delayed starts run. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++shown) + "-" + name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png.getPath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
