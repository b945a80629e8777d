/*
 * Drives the main activity through Robolectric as a user would. It covers the first page, the
 * drawer's open state, choosing a language from the drawer or the toolbar, and keeping that choice
 * for the next launch. It also covers the share, rate and exit drawer items. Each test launches
 * its own activity. The helpers send drawer taps through the NavigationView menu and idle the main
 * looper, so the fragment swap and title change have run before the asserts.
 */
package prinonia.dailytarotcardsreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        // setup() carries the activity through create, start, resume and visible, so its views and
        // first fragment are in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Menu drawerMenu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static void tapDrawerItem(MainActivity activity, int itemId) {
        // Flag 0 runs the item's action as a tap would, and the idle runs the page swap the
        // activity posts.
        drawerMenu(activity).performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String barTitle(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvBarTitle)).getText().toString();
    }

    /** Draws frames, as the screen would, until the drawer's slide has run to its end. */
    private static boolean drawerOpen(MainActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // The canvas matches the decor view's size so each draw covers the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms give the drawer about 960 ms of clock and a draw per frame, which
        // DrawerLayout needs to step its settle animation to the end; without the draws
        // isDrawerOpen could report a half-run slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** The start: the launcher activity as the phone starts it. */
    @Test
    public void start() {
        MainActivity activity = launch();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DailytatotFragment);
        assertEquals("Daily Tarot horoscope", barTitle(activity));
        // The drawer starts open on launch.
        assertTrue(drawerOpen(activity));
        assertEquals("Daily Tarot horoscope", drawerMenu(activity).findItem(R.id.nav_dailytarot).getTitle().toString());
        assertEquals("Exit", drawerMenu(activity).findItem(R.id.nav_exit).getTitle().toString());
    }

    /** With nothing saved, the first start follows the device's language; Filipino's resources stand under tl. */
    @Test
    @Config(qualifiers = "b+fil")
    public void firstStartFollowsTheDeviceLanguage() {
        MainActivity activity = launch();
        // A menu id with the tl suffix proves the Filipino menu was loaded from the b+fil device
        // locale.
        assertNotNull(drawerMenu(activity).findItem(R.id.nav_tarotreading_tl_tinhyeuvamoiquanhe));
        assertEquals("Tarot - Pag-ibig", barTitle(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TarotreadingotherFragment);
    }

    @Test
    public void choosingALanguageSwapsTheDrawerAndPageAndIsRestoredOnTheNextLaunch() {
        MainActivity activity = launch();
        tapDrawerItem(activity, R.id.nav_languages);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button english = dialog.findViewById(R.id.btLangEnglish);
        // The current language's button is marked with a plain grey ColorDrawable; the others keep
        // their layout background, which is not a ColorDrawable.
        assertEquals(Color.GRAY, ((ColorDrawable) english.getBackground()).getColor());
        assertFalse(dialog.findViewById(R.id.btLangPortugal).getBackground() instanceof ColorDrawable);

        dialog.findViewById(R.id.btLangPortugal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A choice closes the dialog.
        assertFalse(dialog.isShowing());
        assertNotNull(drawerMenu(activity).findItem(R.id.nav_dailytarot_pt));
        // The English menu is replaced, not added to, so its ids are gone.
        assertNull(drawerMenu(activity).findItem(R.id.nav_dailytarot));
        assertEquals("Horóscopo Diário do Tarô", barTitle(activity));
        // After the swap the drawer is shown open again, as on a fresh start.
        assertTrue(drawerOpen(activity));
        // The activity's own resources now resolve to Portuguese strings.
        assertEquals("PASSADO", activity.getString(R.string.str_PAST));

        // A second launch in the same test sees the saved choice, so the Portuguese menu and title
        // come back without the dialog.
        MainActivity again = launch();
        assertNotNull(drawerMenu(again).findItem(R.id.nav_monthlytarot_pt));
        assertEquals("Horóscopo Diário do Tarô", barTitle(again));
        // The daily page's static language code is set from the restored choice.
        assertEquals("pt", DailytatotFragment.Langcode);
    }

    @Test
    public void toolbarLanguagesOpensTheLanguageDialog() {
        MainActivity activity = launch();
        // clickMenuItem returns true only if the activity handled the toolbar item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_languages));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The Italian button shows that the full language dialog was opened.
        assertNotNull(dialog.findViewById(R.id.btLangTiengItalian));
    }

    @Test
    public void drawerItemOpensItsPageWithTitleAndHeading() {
        MainActivity activity = launch();
        tapDrawerItem(activity, R.id.nav_tarotreading_money);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TarotreadingotherFragment);
        assertEquals("Tarot reading - Money", barTitle(activity));
        // The bar title and the page heading both carry the item's title.
        assertEquals("Tarot reading - Money", ((TextView) activity.findViewById(R.id.tvTarotType)).getText().toString());
        // Opening a page closes the drawer.
        assertFalse(drawerOpen(activity));
    }

    @Test
    public void barButtonAndBackOpenAndToggleTheDrawer() {
        MainActivity activity = launch();
        // From launch the drawer is open, so the first back closes it.
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        activity.findViewById(R.id.btBarBack).performClick();
        assertTrue(drawerOpen(activity));
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        // With the drawer closed, back opens it rather than finishing the activity, so the app
        // does not close on back.
        activity.onBackPressed();
        assertTrue(drawerOpen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = launch();
        tapDrawerItem(activity, R.id.nav_share);

        // The share item starts a chooser wrapping an ACTION_SEND intent, not the send intent
        // itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=prinonia.dailytarotcardsreading",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        MainActivity activity = launch();
        tapDrawerItem(activity, R.id.nav_rate);
        // With activity checks off, the first rate tap's market link is recorded as started
        // without needing a handler.
        assertEquals(Uri.parse("market://details?id=prinonia.dailytarotcardsreading"),
                shadowOf(activity).getNextStartedActivity().getData());

        // From here startActivity fails when no activity resolves the intent; the market link then
        // has no handler, so the app falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=prinonia.dailytarotcardsreading");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the http store link gets a handler, so the fallback intent resolves while the
        // market one fails.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        tapDrawerItem(activity, R.id.nav_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void exitFinishesTheActivity() {
        MainActivity activity = launch();
        tapDrawerItem(activity, R.id.nav_exit);
        // The exit item finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
