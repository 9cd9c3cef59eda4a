/*
 * Tests drive the app under Robolectric, starting from the package's launch intent rather than a
 * named class. launch builds the home activity and runs pending main-looper work. tap clicks the
 * category view tagged with a number and returns the intent that click started. choose builds
 * SelectedCategoryActivity from that intent. The tests check the home labels, the banners and the
 * interstitial log entry, then each category screen's title, image and three messages, and finally
 * the text sent by the share intent.
 */
package com.dorvevik.DiwaliMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The home screen, a category screen and sharing, each reached from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class DiwaliMessagesTest {
    /**
     * TITLES[i] and IMAGES[i] belong to the view tagged i + 1, so both arrays must keep the same
     * order and length.
     */
    static final String[] TITLES = {"Dhan Teras", "Diwali", "Happy New Year", "Bhai Dooj", "Labh Pachaam"};
    static final int[] IMAGES = {R.drawable.dhan, R.drawable.diwali, R.drawable.newyear, R.drawable.bhai, R.drawable.shubh_labh};

    /** Starts the app as the launcher does; the README's start command runs this. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the home class from the launch intent's component name, so no activity class is
        // hard-coded here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks posted to the main looper before returning, such as the onAdLoaded callback
        // that InterstitialAd.loadAd posts, so tests see their effects.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent tap(int category) throws Exception {
        Activity home = launch();
        // Tags are the strings "1" to "5"; if no view has the tag, findViewWithTag returns null
        // and the click throws NullPointerException.
        home.getWindow().getDecorView().findViewWithTag(String.valueOf(category)).performClick();
        // Returns and consumes the intent the click started, or null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    static SelectedCategoryActivity choose(int category) throws Exception {
        // Builds the category screen from the very intent the home screen sent, so extras such as
        // "title" arrive unchanged.
        return Robolectric.buildActivity(SelectedCategoryActivity.class, tap(category)).setup().get();
    }

    @Test
    public void startShowsCategoriesBannersAndInterstitial() throws Exception {
        Activity home = launch();
        for (int i = 0; i < TITLES.length; i++) {
            TextView category = home.getWindow().getDecorView().findViewWithTag(String.valueOf(i + 1));
            assertEquals(TITLES[i], category.getText().toString());
        }
        // AdView.loadAd sets a light grey background, so a non-null background shows loadAd was
        // called on each banner.
        assertNotNull(home.findViewById(R.id.adView).getBackground());
        assertNotNull(home.findViewById(R.id.adView_btm).getBackground());
        // InterstitialAd.show logs under this tag, so a non-empty log shows that show was reached.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void eachCategoryStartsTheCategoryScreenWithItsTitle() throws Exception {
        for (int i = 0; i < TITLES.length; i++) {
            Intent chosen = tap(i + 1);
            assertEquals(SelectedCategoryActivity.class.getName(), chosen.getComponent().getClassName());
            assertEquals(TITLES[i], chosen.getStringExtra("title"));
        }
    }

    @Test
    public void categoryScreenShowsTitleImageBannerAndMessages() throws Exception {
        for (int i = 0; i < TITLES.length; i++) {
            SelectedCategoryActivity screen = choose(i + 1);
            // The title is shown upper-cased, for example "Bhai Dooj" becomes "BHAI DOOJ".
            assertEquals(TITLES[i].toUpperCase(), screen.title.getText().toString());
            assertEquals(IMAGES[i], shadowOf(screen.image.getBackground()).getCreatedFromResId());
            assertNotNull(screen.findViewById(R.id.adView_btm).getBackground());
            assertEquals(3, screen.listview.getAdapter().getCount());
        }
    }

    @Test
    public void listsOnlyTheTextBetweenSeparators() throws Exception {
        // Category 2 is "Diwali"; each expected entry keeps the leading newline that follows its
        // separator.
        SelectedCategoryActivity screen = choose(2);
        assertEquals(Arrays.asList("\nMay the lights of Diwali bring joy to your home.",
                "\nA thousand diyas for a thousand smiles.\nHappy Diwali!",
                "\nSweets, lights and loved ones: wishing you the brightest Diwali."), screen.messagesTotal);
    }

    @Test
    public void tappingAMessageSharesItWithTheViaLink() throws Exception {
        SelectedCategoryActivity screen = choose(2);
        // Builds the second row's view straight from the adapter and clicks it, so no layout pass
        // is needed.
        screen.listview.getAdapter().getView(1, null, screen.listview).performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        // The shared text is the message, then "\nvia - ", then the app link.
        assertEquals("\nA thousand diyas for a thousand smiles.\nHappy Diwali!"
                + "\nvia - https://apps.example/details?id=sample.greetings", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
