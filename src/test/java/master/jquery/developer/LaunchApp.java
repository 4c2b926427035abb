/*
 * Runs the app the way a launcher would, inside Robolectric, then prints the URL its web view
 * loaded. It then presses Back and clicks one button of the exit dialog, picked by the "answer"
 * system property, and prints whether the activity is finishing. It only prints and asserts
 * nothing, so it fails only when a step throws.
 */
package master.jquery.developer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: does the launcher's part, then presses Back and answers the exit dialog with -Danswer=Yes or No. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Assumes the web view is the first child of the content frame, meaning it was set
        // directly as the content view; otherwise the cast fails.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Web view loads: " + shadowOf(webView).getLastLoadedUrl());

        // Sends Down then Up, as a real press does: the default Back handling starts tracking on
        // Down and acts on Up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        // Defaults to "No"; the match below is exact and case-sensitive, so "yes" also counts as
        // No.
        String answer = System.getProperty("answer", "No");
        System.out.println("Answer: " + answer);
        dialog.getButton("Yes".equals(answer) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the tasks the click posted to the main looper, so the dismissal and any finish()
        // happen before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.isFinishing() ? "The app is closing." : "The app stays open.");
    }
}
