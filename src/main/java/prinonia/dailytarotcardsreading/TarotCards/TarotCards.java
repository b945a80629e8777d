/*
 * Builds a fixed 78-card deck and hands out either the whole list or one uniformly random card
 * from it. The list field stays null until GetRandomCards or AllCards first runs. That call fills
 * the field from getCards, and the same list is then kept for the life of the instance. Each card
 * pairs a drawable id with the name used to find its texts.
 */
package prinonia.dailytarotcardsreading.TarotCards;

import prinonia.dailytarotcardsreading.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TarotCards {
    /**
     * The constructor is not private, so other instances can be made, each with its own cached
     * list and Random.
     */
    public static TarotCards INS = new TarotCards();
    /**
     * Null means the deck is not built yet. Once set, this class never replaces or clears it.
     */
    private List<TarotCard_Item> list = null;
    private Random random = new Random();
    /**
     * Synchronized on this instance, so the lazy build and the random draw happen as one step per
     * call.
     */
    public synchronized TarotCard_Item GetRandomCards()
    {
        if (list==null)
            list = getCards();
        // nextInt(size) returns 0 to size-1. With 78 cards idx runs from 0 to 77, where 0 is
        // THE-FOOL and 77 is KING-OF-WANDS.
        int idx = random.nextInt(list.size());
        return list.get(idx);
    }
    /**
     * Returns the cached list itself, not a copy, so any change made through it also changes what
     * GetRandomCards can pick.
     */
    public List<TarotCard_Item> AllCards(){
        if(list==null)
        {
            list = getCards();
        }
        return list;
    }

    /**
     * Each CardName is the prefix of element names looked up in the raw XML files as
     * CardName-category. Names must match those files exactly, case included. The order here is
     * the order AllCards returns.
     */
    private List<TarotCard_Item>  getCards(){
        // A new ArrayList is built on every call. The methods above store the result in list.
        List<TarotCard_Item> cards = new ArrayList<TarotCard_Item>();
        // Indexes 0 to 21 hold the 22 cards without a suit. The four suits follow with 14 cards
        // each.
        cards.add(new TarotCard_Item(R.drawable.thefool,"THE-FOOL"));
        cards.add(new TarotCard_Item(R.drawable.themagician,"THE-MAGICIAN"));
        cards.add(new TarotCard_Item(R.drawable.thehighpriestess,"THE-HIGH-PRIESTESS"));
        cards.add(new TarotCard_Item(R.drawable.theempress,"THE-EMPRESS"));
        cards.add(new TarotCard_Item(R.drawable.theemperor,"THE-EMPEROR"));
        cards.add(new TarotCard_Item(R.drawable.thehierophant,"THE-HIEROPHANT"));
        cards.add(new TarotCard_Item(R.drawable.thelovers,"THE-LOVERS"));
        cards.add(new TarotCard_Item(R.drawable.thechariot,"THE-CHARIOT"));
        // This is the only card with a second name. MonthTarot also matches elements named
        // "STRENGTH-" plus the category, while DailyTarots uses "THE-STRENGTH" alone.
        cards.add(new TarotCard_Item(R.drawable.strength,"THE-STRENGTH","STRENGTH"));
        cards.add(new TarotCard_Item(R.drawable.thehermit,"THE-HERMIT"));
        // Most of the unsuited names start with THE-, but WHEEL-OF-FORTUNE, JUSTICE, DEATH,
        // TEMPERANCE and JUDGEMENT do not. Lookups use these spellings exactly as written.
        cards.add(new TarotCard_Item(R.drawable.thewheeloffortune,"WHEEL-OF-FORTUNE"));
        cards.add(new TarotCard_Item(R.drawable.justice,"JUSTICE"));
        cards.add(new TarotCard_Item(R.drawable.thehangedman,"THE-HANGED-MAN"));
        cards.add(new TarotCard_Item(R.drawable.death,"DEATH"));
        cards.add(new TarotCard_Item(R.drawable.temperance,"TEMPERANCE"));
        cards.add(new TarotCard_Item(R.drawable.thedevil,"THE-DEVIL"));
        cards.add(new TarotCard_Item(R.drawable.thetower,"THE-TOWER"));
        cards.add(new TarotCard_Item(R.drawable.thestar,"THE-STAR"));
        cards.add(new TarotCard_Item(R.drawable.themoon,"THE-MOON"));
        cards.add(new TarotCard_Item(R.drawable.thesun,"THE-SUN"));
        cards.add(new TarotCard_Item(R.drawable.judgement,"JUDGEMENT"));
        cards.add(new TarotCard_Item(R.drawable.theworld,"THE-WORLD"));

        // Cups take indexes 22 to 35 in the order ace, two through ten, page, knight, queen, king.
        // Ranks are spelled as words, so CardNameWordwithSpace yields "TWO OF CUPS".
        cards.add(new TarotCard_Item( R.drawable._aceofcups,"ACE-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._2ofcups,"TWO-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._3ofcups,"THREE-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._4ofcups,"FOUR-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._5ofcups,"FIVE-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._6ofcups,"SIX-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._7ofcups,"SEVEN-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._8ofcups,"EIGHT-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._9ofcups,"NINE-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._10ofcups,"TEN-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._pageofcups,"PAGE-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._knightofcups,"KNIGHT-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._queenofcups,"QUEEN-OF-CUPS"));
        cards.add(new TarotCard_Item( R.drawable._kingofcups,"KING-OF-CUPS"));

        // Pentacles take indexes 36 to 49, in the same rank order as cups.
        cards.add(new TarotCard_Item( R.drawable.aceofpentacles,"ACE-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._2ofpentacles,"TWO-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._3ofpentacles,"THREE-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._4ofpentacles,"FOUR-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._5ofpentacles,"FIVE-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._6ofpentacles,"SIX-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._7ofpentacles,"SEVEN-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._8ofpentacles,"EIGHT-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._9ofpentacles,"NINE-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable._10ofpentacles,"TEN-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable.pageofpentacles,"PAGE-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable.knightofpentacles,"KNIGHT-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable.queenofpentacles,"QUEEN-OF-PENTACLES"));
        cards.add(new TarotCard_Item( R.drawable.kingofpentacles,"KING-OF-PENTACLES"));

        // Swords take indexes 50 to 63, in the same rank order.
        cards.add(new TarotCard_Item( R.drawable.aceofswords,"ACE-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._2ofswords,"TWO-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._3ofswords,"THREE-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._4ofswords,"FOUR-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._5ofswords,"FIVE-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._6ofswords,"SIX-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._7ofswords,"SEVEN-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._8ofswords,"EIGHT-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._9ofswords,"NINE-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable._10ofswords,"TEN-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable.pageofswords,"PAGE-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable.knightofswords,"KNIGHT-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable.queenofswords,"QUEEN-OF-SWORDS"));
        cards.add(new TarotCard_Item( R.drawable.kingofswords,"KING-OF-SWORDS"));

        // Wands take indexes 64 to 77, the last block, so KING-OF-WANDS is the final card.
        cards.add(new TarotCard_Item( R.drawable.aceofwands,"ACE-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._2ofwands,"TWO-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._3ofwands,"THREE-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._4ofwands,"FOUR-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._5ofwands,"FIVE-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._6ofwands,"SIX-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._7ofwands,"SEVEN-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._8ofwands,"EIGHT-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._9ofwands,"NINE-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable._10ofwands,"TEN-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable.pageofwands,"PAGE-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable.knightofwands,"KNIGHT-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable.queenofwands,"QUEEN-OF-WANDS"));
        cards.add(new TarotCard_Item( R.drawable.kingofwands,"KING-OF-WANDS"));
        // Adding or removing a card here changes the size GetRandomCards draws from and shifts the
        // index of every later card.
        return cards;
    }
}
