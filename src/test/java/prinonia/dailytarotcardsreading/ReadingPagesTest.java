/*
 * Runs each kind of reading page from start tap to result on a fresh activity. The pages covered
 * are the daily page, the five-card monthly page, a three-card page, the one-card find-love page,
 * and the Filipino one-card page reached through the language dialog. Waits use real sleeps
 * followed by a main-looper idle, so timed work posted to the main thread has run before the
 * checks. shownCard ties a shown card name back to the deck and checks that the image beside it
 * came from that card's resource.
 */
package prinonia.dailytarotcardsreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;
import prinonia.dailytarotcardsreading.TarotCards.TarotCards;

/** Each reading page run as a user runs it: open it from the drawer, tap, wait for the shuffle, read. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPagesTest {
    /**
     * Set anew before each test, so no test sees another's page or drawer state.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openFromDrawer(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        idle();
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The view names a card of the deck, and the image beside it is that card's. */
    private void shownCard(int nameId, int imageId) {
        for (TarotCard_Item card : TarotCards.INS.AllCards()) {
            // Matching is done by the spaced display name, which is what the page shows.
            if (card.CardNameWordwithSpace().equals(text(nameId))) {
                // The drawable must have been created from the card's own resource id, not just
                // any card image.
                assertEquals(card.ResourceId, shadowOf(((ImageView) find(imageId)).getDrawable()).getCreatedFromResId());
                return;
            }
        }
        // No card matched, so the page shows a name that is not in the deck.
        throw new AssertionError("no card named " + text(nameId));
    }

    @Test
    public void dailyHoroscopeShowsOneCardWithItsFiveTexts() throws Exception {
        find(R.id.imageViewStart).performClick();
        // The loading overlay and the effect group appear at once on tap.
        assertEquals(View.VISIBLE, find(R.id.frmLoading).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.groupHieuung).getVisibility());
        waitAndIdle(300);
        // 6.6 s in all lets the shuffle finish and the result replace the effect.
        waitAndIdle(6300);

        assertEquals(View.VISIBLE, find(R.id.groupResult).getVisibility());
        assertEquals(View.GONE, find(R.id.groupHieuung).getVisibility());
        assertEquals(View.GONE, find(R.id.frmLoading).getVisibility());
        shownCard(R.id.tvTarotCardName, R.id.imageView);
        for (int id : new int[]{R.id.tvGeneral, R.id.tvLoveandDating, R.id.tvMoney, R.id.tvWorkandCareer, R.id.tvFamilyandfriends}) {
            assertFalse(text(id).isEmpty());
        }
    }

    @Test
    public void monthlyReadingDrawsFiveCardsThenReadsThem() throws Exception {
        openFromDrawer(R.id.nav_monthlytarot);
        assertEquals("Monthly Tarot reading", text(R.id.tvBarTitle));
        int[] slots = {R.id.imageView_b1, R.id.imageView_b2, R.id.imageView_b3, R.id.imageView_b4, R.id.imageView_b5};
        for (int i = 0; i < 5; i++) {
            // The reading button stays hidden until all five slots are filled.
            assertEquals(View.GONE, find(R.id.btTarotReading).getVisibility());
            find(R.id.imageViewStart).performClick();
            waitAndIdle(1000);
            // After each 1 s draw the start image is enabled again for the next tap.
            assertTrue(find(R.id.imageViewStart).isEnabled());
            // A non-zero source id shows the slot now shows a drawn card.
            assertTrue(shadowOf(find(slots[i]).getBackground()).getCreatedFromResId() != 0);
        }
        assertEquals(View.VISIBLE, find(R.id.btTarotReading).getVisibility());
        assertEquals(View.GONE, find(R.id.imageViewStart).getVisibility());
        // After the fifth draw the start image and the hint text both go away.
        assertEquals(View.GONE, find(R.id.tvNhacnho).getVisibility());

        find(R.id.btTarotReading).performClick();
        assertEquals(View.VISIBLE, find(R.id.groupResult).getVisibility());
        int[] images = {R.id.imageView_FAMILY, R.id.imageView_HEALTH, R.id.imageView_LOVE, R.id.imageView_MONEY, R.id.imageView_WORK};
        int[] texts = {R.id.tvFAMILY, R.id.tvHEALTH, R.id.tvLOVE, R.id.tvMONEY, R.id.tvWORK};
        for (int i = 0; i < 5; i++) {
            // Results pair with slots in order: b1 to FAMILY, b2 to HEALTH, b3 to LOVE, b4 to
            // MONEY, b5 to WORK.
            assertEquals(shadowOf(find(slots[i]).getBackground()).getCreatedFromResId(),
                    shadowOf(((ImageView) find(images[i])).getDrawable()).getCreatedFromResId());
            assertFalse(text(texts[i]).isEmpty());
        }
    }

    @Test
    public void threeCardReadingShowsPastPresentFuture() throws Exception {
        openFromDrawer(R.id.nav_tarotreading_success);
        find(R.id.imageViewStart).performClick();
        // 3.6 s covers the shuffle for the three-card and one-card pages.
        waitAndIdle(3600);

        assertEquals(View.VISIBLE, find(R.id.groupResult).getVisibility());
        String[] positions = {"PAST", "PRESENT", "FUTURE"};
        int[][] slots = {{R.id.tvTarotCardNamePAST, R.id.imageViewPAST, R.id.tvContentsPAST},
                {R.id.tvTarotCardNamePRESENT, R.id.imageViewPRESENT, R.id.tvContentsPRESENT},
                {R.id.tvTarotCardNameFUTURE, R.id.imageViewFUTURE, R.id.tvContentsFUTURE}};
        for (int i = 0; i < 3; i++) {
            shownCard(slots[i][0], slots[i][1]);
            String contents = text(slots[i][2]);
            // The text must start with its position heading and have more after it; for "PAST"
            // that means more than the 5 characters of "PAST\n".
            assertTrue(contents, contents.startsWith(positions[i] + "\n") && contents.length() > positions[i].length() + 1);
            assertFalse(contents, contents.contains("null"));
        }
    }

    @Test
    public void findLoveShowsOneCardInFiveSections() throws Exception {
        openFromDrawer(R.id.nav_tarotreading_findlove);
        assertEquals("Tarot reading - Find Love", text(R.id.tvTarotType));
        find(R.id.imageViewStart).performClick();
        waitAndIdle(3600);

        shownCard(R.id.tvTarotCardNamePAST, R.id.imageViewPAST);
        String contents = text(R.id.tvContentsPAST);
        for (String section : new String[]{"YOU AND ISSUES", "BEHAVIORAL", "AREAS FURTHER GROWTH", "AREAS NEED TO CHANGE", "AREAS NEED TO LIBERATE"}) {
            // Each of the five section headings stands on its own line.
            assertTrue(contents, contents.contains(section + "\n"));
        }
        assertFalse(contents, contents.contains("null"));
        // Find-love uses only the first slot, so the present and future slots stay hidden.
        for (int id : new int[]{R.id.tvTarotCardNamePRESENT, R.id.imageViewPRESENT, R.id.tvContentsPRESENT,
                R.id.tvTarotCardNameFUTURE, R.id.imageViewFUTURE, R.id.tvContentsFUTURE}) {
            assertEquals(View.GONE, find(id).getVisibility());
        }
    }

    @Test
    public void singleCardReadingInFilipino() throws Exception {
        openFromDrawer(R.id.nav_languages);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btLangTiengFilipino).performClick();
        idle();
        // Picking Filipino leaves the page on the Filipino love reading, the page a Filipino first
        // start opens.
        assertEquals("Tarot - Pag-ibig", text(R.id.tvTarotType));
        find(R.id.imageViewStart).performClick();
        waitAndIdle(3600);

        shownCard(R.id.tvTarotCardNamePAST, R.id.imageViewPAST);
        String contents = text(R.id.tvContentsPAST);
        // "Ang iyong mga resulta:\n" is 23 characters, so a length above 24 needs at least two
        // characters of reading after it.
        assertTrue(contents, contents.startsWith("Ang iyong mga resulta:\n") && contents.length() > 24);
        // The one-card page hides the later slots.
        assertEquals(View.GONE, find(R.id.tvContentsFUTURE).getVisibility());
    }
}
