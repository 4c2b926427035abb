/*
 * Tests MainActivity under Robolectric. On startup it must load the bundled page into its web view
 * and request one interstitial ad. On Back it must show the exit dialog, where No keeps the
 * activity and Yes finishes it. Ad calls are checked through the messages that InterstitialAd's
 * loadAd and show log under the tag "InterstitialAd". The exact-list checks rely on that log
 * holding only the current test's entries.
 */
package master.jquery.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String REQUESTED = "Ad for ca-app-pub-0000000000000000/0000000000 requested and loaded";
    private static final String SHOWN = "Ad for ca-app-pub-0000000000000000/0000000000 shown";

    /**
     * JUnit creates a new instance for each test, so each test builds and resumes its own
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the logged messages for the ad tag in the order they were written, dropping level
     * and tag.
     */
    private List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Checks that Back opens the expected dialog and clicks the given button. It idles the main
     * looper so the click's effects are applied, then returns the dialog so the caller can check
     * that it was dismissed.
     */
    private AlertDialog pressBackAndAnswer(int button) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Biologia Molecular", shadowOf(dialog).getTitle());
        assertEquals("Close Applications", shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void startLoadsConfiguredPageAndRequestsAnAd() throws Exception {
        // open throws IOException when the asset is absent, so the test fails here first if the
        // page is not bundled.
        activity.getAssets().open("www/index.html").close();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(List.of(REQUESTED), adLog());
    }

    @Test
    public void backShowsTheAdAndAsksNoStaysYesCloses() {
        assertFalse(pressBackAndAnswer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        // After No: the startup request, then one show caused by Back, then a further request.
        assertEquals(List.of(REQUESTED, SHOWN, REQUESTED), adLog());
        pressBackAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The second Back adds another show and request, even though Yes finishes the activity.
        assertEquals(List.of(REQUESTED, SHOWN, REQUESTED, SHOWN, REQUESTED), adLog());
    }
}
