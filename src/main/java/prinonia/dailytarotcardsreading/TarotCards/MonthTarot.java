/*
 * Reads one card's monthly reading for a single category from the language's raw XML resource. The
 * constructor is private, so INS is the only instance. Each call to Load parses the whole resource
 * again and walks the direct children of the first ROOT element in document order. Exceptions
 * thrown while reading or searching are caught and printed, a NOT FOUND line is logged, and an
 * empty string is returned instead.
 */
package prinonia.dailytarotcardsreading.TarotCards;

import android.content.Context;
import android.util.Log;

import prinonia.dailytarotcardsreading.R;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MonthTarot {
    public static MonthTarot INS = new MonthTarot();
    private String TAG = "TAG";

    private MonthTarot()
    {
    }

    /**
     * Returns the text of the first element, in document order, named exactly
     * CardName-category or CardName2-category. A name that only starts with it does not count.
     */
    public String Load(Context context,TarotCard_Item tarotCard_Item,String category,String lang) throws Exception {

            try {
                int id=0;
                // Any lang other than "en" or "pt" leaves id at 0. Opening resource 0 then throws,
                // and the catch below turns that into the empty-string result.
                if(lang.equals("en"))
                {
                    id = R.raw.monthlytarotreading;
                }
                else if(lang.equals("pt"))
                {
                    id= R.raw.pt_monthlytarotreading;
                }
                DocumentBuilderFactory factory = DocumentBuilderFactory
                        .newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc;
                try (InputStream input = context.getResources().openRawResource(id)) {
                    doc = builder.parse(input);
                }
                doc.getDocumentElement().normalize();
                // Only direct children of the first ROOT element are checked, so nested elements
                // are never matched. With no ROOT, item(0) is null and the resulting
                // NullPointerException is caught below.
                NodeList entries = doc.getElementsByTagName("ROOT").item(0)
                        .getChildNodes();
                for (int i = 0; i < entries.getLength(); i++) {
                    Node n = entries.item(i);
                    if (n.getNodeType() != Node.ELEMENT_NODE)
                        continue;
                    Element element = (Element) n;
                        if (n.getNodeName().equals(tarotCard_Item.CardName+"-"+category))
                            return element.getTextContent();

                        // CardName is tested before CardName2 on each element, but the scan goes
                        // element by element, so whichever matching element comes first in the
                        // document wins.
                        if(tarotCard_Item.CardName2 != null )
                        {
                            if(n.getNodeName().equals(tarotCard_Item.CardName2+"-"+category))
                                return element.getTextContent();
                        }
                    }
                }

            catch ( Exception e)
            {
                e.printStackTrace();
            }

        Log.d(TAG, "Load: NOT FOUND.="+tarotCard_Item.CardName);
        return "";
    }
}
