/*
 * Tests the launcher's routing by writing the kaiguan objects into a temporary folder that the
 * test LCQuery reads, then starting MainActivity with the manifest's launch intent. launch waits
 * in real time until the background query has answered and hidden the spinner. Each test then
 * checks the single intent that the launcher started.
 */
package com.jalvinor.contact.zaixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.jalvinor.contact.zaixian.ui.MainActivity;
import com.jalvinor.contact.zaixian.ui.login.SignInActivity;
import com.jalvinor.contact.zaixian.ui.web.OriginViewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher: the LeanCloud switch of class kaiguan decides where the app goes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit gives each test a new empty folder, so a kaiguan.json from one test never reaches
     * another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** Creates the manifest's launcher activity with kaiguan.json holding the text (none when null). */
    private ActivityController<MainActivity> create(String kaiguan) throws Exception {
        // LCQuery reads this property when the query runs; a folder without kaiguan.json means the
        // class has no objects.
        System.setProperty("leancloud.data", data.getRoot().getPath());
        // Within one test the file is overwritten but never deleted, so a null case only means no
        // file when it comes before any written text.
        if (kaiguan != null) {
            Files.writeString(new File(data.getRoot(), "kaiguan.json").toPath(), kaiguan);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest still launches MainActivity, so the tests go through the real
        // entry intent.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // Only onCreate runs here, so a caller can inspect the screen before any answer is
        // delivered.
        return Robolectric.buildActivity(MainActivity.class, launcher).create();
    }

    /** Starts the launcher and waits until the query's answer has stopped the spinner. */
    private MainActivity launch(String kaiguan) throws Exception {
        MainActivity activity = create(kaiguan).start().resume().visible().get();
        View spinner = activity.findViewById(R.id.hudloading);
        // Up to 500 polls of 10 ms, about five seconds. The query runs on an io thread, and its
        // result is posted to the main looper, which only idle() drains.
        for (int i = 0; i < 500 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the answer never arrived or never hid the spinner.
        assertEquals(View.GONE, spinner.getVisibility());
        return activity;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsSpinnerWhileAskingLeanCloud() throws Exception {
        // The looper is never drained here, so no answer can have hidden the spinner yet.
        MainActivity activity = create("[]").get();
        assertTrue(activity.getApplication() instanceof BlingApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hudloading).getVisibility());
    }

    @Test
    public void switchOffNoObjectOrQueryErrorOpensSignIn() throws Exception {
        // The three cases are: no file at all (no objects); kaiguan 0, even with waitiao and url
        // set; and text that is not a JSON array, which makes the query fail. All three must end
        // on sign-in.
        for (String kaiguan : new String[] {null, "[{\"kaiguan\": 0, \"waitiao\": 1, \"url\": \"https://a.example\"}]", "not objects"}) {
            MainActivity activity = launch(kaiguan);
            assertEquals(SignInActivity.class.getName(), next(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void switchOnWithWaitiaoOpensUrlOutside() throws Exception {
        // kaiguan 1 with waitiao 1 leaves the app: the launcher starts a view intent for the url
        // and names no component.
        Intent view = next(launch("[{\"kaiguan\": 1, \"waitiao\": 1, \"url\": \"https://a.example/p\"}]"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.example/p", view.getDataString());
    }

    @Test
    public void switchOnWithoutWaitiaoShowsUrlInApp() throws Exception {
        // kaiguan 1 with waitiao 0 keeps the page inside the app, in OriginViewActivity, and the
        // launcher finishes.
        MainActivity activity = launch("[{\"kaiguan\": 1, \"waitiao\": 0, \"url\": \"https://a.example/in\"}]");
        Intent web = next(activity);
        assertTrue(activity.isFinishing());
        assertEquals(OriginViewActivity.class.getName(), web.getComponent().getClassName());
        // The web activity is built from the started intent, so its URL extra reaches loadUrl; the
        // shadow records the last address that was loaded.
        WebView view = Robolectric.buildActivity(OriginViewActivity.class, web).setup().get().findViewById(R.id.web);
        assertEquals("https://a.example/in", shadowOf(view).getLastLoadedUrl());
    }
}
