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
     * Picks one random text per category from the lang's daily XML for this card. Only "en" and
     * "pt" map to a resource.
     */
    public List<String> Load(Context context, TarotCard_Item tarotCard_Item,List<String> categories,String lang) throws Exception {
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
                // Each entry is assigned to the first category whose prefix matches.
                for (String category :  categories) {
                    // This is a prefix match on CardName only, and CardName2 is not tried here. A
                    // category that is a prefix of another category also takes that category's
                    // entries unless the longer category is listed first.
                    if (!n.getNodeName().startsWith(tarotCard_Item.CardName+"-"+category)) continue;

                    if(infornations.containsKey(category)) {
                        List<String> list = infornations.get(category);
                        list.add(element.getTextContent());
                        infornations.put(category, list);
                    }else{
                        List<String> list = new ArrayList<String>();
                        list.add(element.getTextContent());
                        infornations.put(category, list);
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
        // Every category needs at least one entry. An unmatched category leaves its list null,
        // and this loop then throws NullPointerException. An unsupported lang or a failed parse
        // throws its own cause above. The result keeps the order of categories.
        for (String key : categories) {
            List<String> lists = infornations.get(key);
            result.add( lists.get(rand.nextInt(lists.size())));
        }
        return result;
    }
}
