/*
 * Drives the app through its screens as a user would, under Robolectric: each test starts Home
 * from the package's launch intent and clicks views found by their visible text. It then takes the
 * intent the screen sent and builds the target activity from that intent to go on. Saved person
 * info and the auto-start toggle persist in the "info" preferences, so they carry across launches
 * within a test. The ad checks lean on the InterstitialAd shown here: a load completes on the main
 * looper's next turn, and show() clears the loaded flag and calls onAdClosed at once.
 */
package renbedex.maajsol.org.fingerprintbiometricdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job of the app, driven from the launcher's Home as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Uses the package's launch intent rather than naming Home, so every test also checks that
     * Home is the launcher screen; setup() takes the activity through create, start and resume.
     */
    private static Home launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    /**
     * findViewsWithText matches a case-insensitive substring, so a word can also hit longer
     * labels; the first match wins, and no match fails with the word as the message.
     */
    private static View find(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(word, found.isEmpty());
        return found.get(0);
    }

    private static void press(Activity screen, String word) {
        find(screen, word).performClick();
    }

    /** The screen that {@code from} opened, started from the intent it sent. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // and a later call sees only newer ones.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the info into the Edit screen's field and presses Save. */
    private static void save(MainActivity edit, String info) {
        ((EditText) edit.findViewById(R.id.editText)).setText(info);
        press(edit, "Save");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertBackHomeWithoutNext(Activity from) {
        // Leaving a screen must start Home with intvar set to 1 and finish that screen; the
        // rebuilt Home must then start nothing, even though callers turn the auto-start toggle on
        // first.
        Home home = opened(from, Home.class);
        assertEquals(1, home.getIntent().getIntExtra("intvar", 0));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(from.isFinishing());
    }

    @Test
    public void launcherOpensHome() {
        Home home = launch();
        // The toggle starts off, so Home stays put; every button must queue a start, and because
        // each check consumes its start, one button cannot pass for another.
        assertFalse(((ToggleButton) home.findViewById(R.id.tgf)).isChecked());
        for (String button : new String[] {"Start", "Edit", "Help", "More Apps"}) {
            press(home, button);
            assertNotNull(button, shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void autoStartToggleIsSavedAndOpensNextOnAFreshLaunch() {
        press(launch(), "Open scanner at launch");
        // The toggle writes tgf into the "info" file at once, so the second launch, a new Home,
        // reads it back checked and jumps to Next.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("info", Activity.MODE_PRIVATE).getBoolean("tgf", false));

        Home home = launch();
        assertTrue(((ToggleButton) home.findViewById(R.id.tgf)).isChecked());
        opened(home, Next.class);
    }

    @Test
    public void moreAppsOpensTheStorePage() {
        Home home = launch();
        press(home, "More Apps");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                intent.getDataString());
    }

    @Test
    public void backOnHomeGoesToTheDeviceHomeScreen() {
        Home home = launch();
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void editSavesEachPersonAndStepsToTheTenth() {
        Home home = launch();
        press(home, "Edit");
        MainActivity edit = opened(home, MainActivity.class);
        assertEquals("Edit 1st Person Info", text(edit, R.id.lblifos));
        assertEquals("Name, age, blood group", text(edit, R.id.editText));

        // The interstitial has loaded: Save shows it and saves.
        assertTrue(edit.interstitialAd.isLoaded());
        save(edit, "Ann, 30, A+");
        assertFalse(edit.interstitialAd.isLoaded());
        assertEquals("Info Saved !", text(edit, R.id.notifi));

        // Next drops the loaded ad for a new one: Save goes ahead without it.
        press(edit, "Next");
        assertEquals("Edit 2nd Person Info", text(edit, R.id.lblifos));
        assertEquals("", text(edit, R.id.notifi));
        // An unsaved person's field shows the default text again, not the previous person's entry.
        assertEquals("Name, age, blood group", text(edit, R.id.editText));
        save(edit, "Bob, 41, O-");
        assertEquals("Info Saved !", text(edit, R.id.notifi));

        // The 2nd person is showing; eight more presses reach the 10th, where Next is hidden.
        for (int i = 0; i < 8; i++) {
            press(edit, "Next");
        }
        assertEquals("Edit 10th Person Info", text(edit, R.id.lblifos));
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.Next).getVisibility());

        // A fresh Edit screen, opened from the same Home, starts at the 1st person and shows the
        // saved texts, so both saves persisted.
        press(home, "Edit");
        edit = opened(home, MainActivity.class);
        assertEquals("Ann, 30, A+", text(edit, R.id.editText));
        press(edit, "Next");
        assertEquals("Bob, 41, O-", text(edit, R.id.editText));
    }

    @Test
    public void backFromEditReturnsHomeWithoutOpeningNext() {
        Home home = launch();
        // The toggle is turned on first, so the later null check shows that coming back from Edit
        // does not trigger the auto-start.
        press(home, "Open scanner at launch");
        press(home, "Edit");
        MainActivity edit = opened(home, MainActivity.class);
        edit.onBackPressed();
        assertBackHomeWithoutNext(edit);
    }

    @Test
    public void helpShowsTheTextAndLoadsTheBanner() {
        Home home = launch();
        press(home, "Help");
        Help help = opened(home, Help.class);
        assertTrue(find(help, "fingerprint pad").isShown());
        // The AdView stub paints a background in loadAd, so a non-null background means the banner
        // load was requested.
        assertNotNull(help.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void backOnHelpShowsALoadedAdThenGoesHome() {
        Home home = launch();
        press(home, "Open scanner at launch");
        press(home, "Help");
        Help help = opened(home, Help.class);
        // opened ran setup(), after which the posted load has finished; back shows the ad, which
        // the stub closes at once before Home is checked.
        assertTrue(help.interstitialAd.isLoaded());
        help.onBackPressed();
        assertFalse(help.interstitialAd.isLoaded());
        assertBackHomeWithoutNext(help);

        // Back before the ad has loaded goes straight to Home.
        press(home, "Help");
        // Only create() runs here, so the load posted to the main looper has not run and isLoaded
        // is still false.
        help = Robolectric.buildActivity(Help.class, shadowOf(home).getNextStartedActivity())
                .create().get();
        assertFalse(help.interstitialAd.isLoaded());
        help.onBackPressed();
        assertBackHomeWithoutNext(help);
    }

    @Test
    public void scannerShowsEachSavedPersonInTurn() {
        Home home = launch();
        press(home, "Edit");
        MainActivity edit = opened(home, MainActivity.class);
        save(edit, "Ann, 30, A+");
        press(edit, "Next");
        save(edit, "Bob, 41, O-");

        press(home, "Start");
        Next next = opened(home, Next.class);
        press(next, "Scan");
        assertEquals("Ann, 30, A+", text(next, R.id.info));
        press(next, "Scan");
        assertEquals("Bob, 41, O-", text(next, R.id.info));
        // Only two persons were saved, so the third press gets the empty message, numbered from 1.
        press(next, "Scan");
        assertEquals("No Info Saved for Person 3 !", text(next, R.id.info));
        // Presses 4 to 10 bring the count to ten and wrap the index to 0, so the 11th press shows
        // the 1st person again.
        for (int i = 4; i <= 10; i++) {
            press(next, "Scan");
        }
        assertEquals("No Info Saved for Person 10 !", text(next, R.id.info));
        press(next, "Scan");
        assertEquals("Ann, 30, A+", text(next, R.id.info));
    }
}
