/*
 * Holds one card's drawable resource id, its lookup name and an optional second name, which stays
 * null unless it is given.
 */
package prinonia.dailytarotcardsreading.TarotCards;

public class TarotCard_Item {

    public TarotCard_Item(int resourceId,String cardName )
    {
        ResourceId = resourceId;
        CardName = cardName;
    }

    public TarotCard_Item(int resourceId,String cardName ,String cardName2)
    {
        ResourceId = resourceId;
        CardName = cardName;
        CardName2= cardName2;
    }
    public int ResourceId;
    public String CardName;

    public String CardName2 =null;


    /**
     * Turns every hyphen into a space, so "THE-HIGH-PRIESTESS" becomes "THE HIGH PRIESTESS".
     * CardName2 is ignored here.
     */
    public String CardNameWordwithSpace(){
        return CardName.replace('-',' ');
    }
}
