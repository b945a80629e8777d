package prinonia.dailytarotcardsreading.TarotCards;

import android.content.Context;

import prinonia.dailytarotcardsreading.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DailyTarots {
    public static DailyTarots INS = new DailyTarots();
    private String TAG = "TAG";

    private DailyTarots()
    {
    }

    /**
     * Picks one random text per day from the lang's daily XML for this card. Only "en" and "pt"
     * map to a resource.
     */
    public List<String> Load(Context context, TarotCard_Item tarotCard_Item,List<String> days,String lang) throws Exception {
        Hashtable<String,List<String>> infornations = new Hashtable<String,List<String>>();
        try {
            int id=0;
            if(lang.equals("en"))
            {
                id = R.raw.dailytarothoroscope;
            }
            else if(lang.equals("pt"))
            {
                id= R.raw.pt_dailytarothoroscope;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc;
            try (InputStream input = context.getResources().openRawResource(id)) {
                doc = builder.parse(input);
            }
            doc.getDocumentElement().normalize();
            NodeList entries = doc.getElementsByTagName("ROOT").item(0)
                    .getChildNodes();
            for (int i = 0; i < entries.getLength(); i++) {
                Node n = entries.item(i);
                // Skips the whitespace text nodes between elements.
                if (n.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                Element element = (Element) n;
                // Each entry is assigned to the first day whose prefix matches.
                for (String day :  days) {
                    // This is a prefix match on CardName only, and CardName2 is not tried here. A
                    // day that is a prefix of another day also takes that day's entries unless the
                    // longer day is listed first.
                    if (!n.getNodeName().startsWith(tarotCard_Item.CardName+"-"+day)) continue;

                    if(infornations.containsKey(day)) {
                        List<String> list = infornations.get(day);
                        list.add(element.getTextContent());
                        infornations.put(day, list);
                    }else{
                        List<String> list = new ArrayList<String>();
                        list.add(element.getTextContent());
                        infornations.put(day, list);
                    }
                    break;
                }
            }
        }
        catch ( Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        Random rand = new Random();
        List<String> result = new ArrayList<String>();
        // Every day in days needs at least one entry. An unmatched day leaves that day's list
        // null, and this loop then throws NullPointerException. An unsupported lang or a failed
        // parse throws its own cause above. The result keeps the order of days.
        for (String key : days) {
            List<String> lists = infornations.get(key);
            result.add( lists.get(rand.nextInt(lists.size())));
        }
        return result;
    }
}
