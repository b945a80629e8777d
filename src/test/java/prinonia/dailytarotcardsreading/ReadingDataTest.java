/*
 * Loads every text that each reading loader asks of each of the 78 cards and checks that none
 * comes back short. The checks cover the daily and monthly texts in English and Portuguese, the
 * find-love text, the three-position texts and a list of one-card resource files. Each text must
 * hold no "null" and exactly the expected count of non-blank lines. Per card this makes 107 loads:
 * 12 daily and monthly, 2 find-love, 3 × 19 positional and 36 one-card.
 */
package prinonia.dailytarotcardsreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import prinonia.dailytarotcardsreading.TarotCardReading.DreamandAmbitions;
import prinonia.dailytarotcardsreading.TarotCardReading.FamilyandFriends;
import prinonia.dailytarotcardsreading.TarotCardReading.FindLove;
import prinonia.dailytarotcardsreading.TarotCardReading.Lucky;
import prinonia.dailytarotcardsreading.TarotCardReading.Money;
import prinonia.dailytarotcardsreading.TarotCardReading.Success;
import prinonia.dailytarotcardsreading.TarotCardReading.WorkandCarrer;
import prinonia.dailytarotcardsreading.TarotCards.DailyTarots;
import prinonia.dailytarotcardsreading.TarotCards.MonthTarot;
import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;
import prinonia.dailytarotcardsreading.TarotCards.TarotCards;
import prinonia.dailytarotcardsreading.viTarotReading.pt_DataLoad_ALL;
import prinonia.dailytarotcardsreading.viTarotReading.pt_DataLoad_FindLove;
import prinonia.dailytarotcardsreading.viTarotReading.vi_DataLoad_ONE;

/** Every reading file, aliases included, gives every card a text for every key its loader asks. */
@RunWith(RobolectricTestRunner.class)
public class ReadingDataTest {
    /**
     * The five daily keys, in the order DailyTarots returns its five texts.
     */
    private static final List<String> DAYS = Arrays.asList("GENERAL", "LOVE-AND-DATING", "MONEY", "WORK-AND-CAREER", "FAMILY-AND-FRIENDS");
    /**
     * Keys for the three-card readings; each returns a heading line and a text line.
     */
    private static final String[] POSITIONS = {"PAST", "PRESENT", "FUTURE"};
    /**
     * Thirteen raw files read through pt_DataLoad_ALL with a position key.
     */
    private static final int[] THREE_CARD_FILES = {R.raw.health, R.raw.emotionalandmentalstate, R.raw.travel,
            R.raw.life, R.raw.focus, R.raw.pt_success, R.raw.pt_workandcareer, R.raw.pt_dreamsandambitions,
            R.raw.pt_familyandfriends, R.raw.pt_money, R.raw.pt_luck, R.raw.pt_health, R.raw.pt_life};
    /**
     * Thirty-six raw files read through vi_DataLoad_ONE with no position; each yields a single
     * line.
     */
    private static final int[] ONE_CARD_FILES = {R.raw.vi_dreamsambitions, R.raw.vi_familyandfriends,
            R.raw.vi_health, R.raw.vi_life, R.raw.vi_loveandrelationships, R.raw.vi_money, R.raw.vi_workandcareer,
            R.raw.fr_familyandfriends, R.raw.fr_health, R.raw.fr_life, R.raw.fr_loveandrelationships, R.raw.fr_money,
            R.raw.es_familyandfriends, R.raw.es_health, R.raw.es_life, R.raw.es_foveandrelationships, R.raw.es_money,
            R.raw.ru_familyabdfriends, R.raw.ru_health, R.raw.ru_life, R.raw.ru_loverandrelationships, R.raw.ru_money,
            R.raw.tl_dreamsambitions, R.raw.tl_familyfriends, R.raw.tl_health, R.raw.tl_life,
            R.raw.tl_loverelationships, R.raw.tl_money, R.raw.tl_workcareer,
            R.raw.it_dreamsambitions, R.raw.it_familyfriends, R.raw.it_health, R.raw.it_life,
            R.raw.it_loverelationships, R.raw.it_money, R.raw.it_workcareer};

    /** Each section's heading and text stand on lines of their own, so an empty text leaves a line out. */
    private static void assertFull(String what, String text, int lines) {
        // A missing value joined into a string shows up as the word "null", so its presence marks
        // a lookup that found nothing.
        assertFalse(what + ": " + text, text.contains("null"));
        // Blank lines are skipped, so a heading whose text is empty counts one line instead of
        // two; for example "PAST\n\n" gives 1 and fails where 2 is expected.
        assertEquals(what + ": " + text, lines, Arrays.stream(text.split("\n")).filter(l -> !l.trim().isEmpty()).count());
    }

    @Test
    public void everyCardHasEveryTextInEveryFile() throws Exception {
        // A launched activity supplies the Context whose resources the loaders read.
        Context c = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TarotCard_Item> cards = TarotCards.INS.AllCards();
        // The deck must hold the full 78 cards, or the loop would leave some out.
        assertEquals(78, cards.size());
        for (TarotCard_Item card : cards) {
            String name = card.CardName;
            for (String lang : new String[]{"en", "pt"}) {
                List<String> daily = DailyTarots.INS.Load(c, card, DAYS, lang);
                assertEquals(5, daily.size());
                // Each daily text is a single line with no heading.
                for (String text : daily) assertFull(name + " daily " + lang, text, 1);
                for (String key : new String[]{"FAMILY", "HEALTH", "LOVE", "MONEY", "WORK"}) {
                    assertFull(name + " month " + lang + " " + key, MonthTarot.INS.Load(c, card, key, lang), 1);
                }
            }
            // Find-love takes no position (null) and returns five sections of heading plus text,
            // so 10 lines.
            assertFull(name + " findlove", FindLove.INS.Load_String(c, card, null), 10);
            assertFull(name + " pt_findlove", pt_DataLoad_FindLove.INS.Load_String(c, card, null), 10);
            for (String position : POSITIONS) {
                assertFull(name + " success", Success.INS.Load_String(c, card, position), 2);
                assertFull(name + " work", WorkandCarrer.INS.Load_String(c, card, position), 2);
                assertFull(name + " dreams", DreamandAmbitions.INS.Load_String(c, card, position), 2);
                assertFull(name + " family", FamilyandFriends.INS.Load_String(c, card, position), 2);
                assertFull(name + " money", Money.INS.Load_String(c, card, position), 2);
                assertFull(name + " luck", Lucky.INS.Load_String(c, card, position), 2);
                for (int raw : THREE_CARD_FILES) {
                    // The resource entry name goes into the failure message to tell which file
                    // lacks the text.
                    assertFull(name + " " + c.getResources().getResourceEntryName(raw),
                            pt_DataLoad_ALL.INS.Load_String(c, card, position, raw), 2);
                }
            }
            for (int raw : ONE_CARD_FILES) {
                assertFull(name + " " + c.getResources().getResourceEntryName(raw), vi_DataLoad_ONE.INS.Load_String(c, card, raw), 1);
            }
        }
    }
}
