/*
 * Produces the money reading for one card from a bundled XML raw resource. Load_String builds the
 * key list, parses the resource into a DOM document, copies the text of every ROOT child whose tag
 * is a card name, a hyphen and a key into a table keyed by section, and formats the table as
 * headers with text in key order.
 */
package prinonia.dailytarotcardsreading.TarotCardReading;

import android.content.Context;

import prinonia.dailytarotcardsreading.R;
import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Money {
    /**
     * Shared instance made at class load; the private constructor allows no other.
     */
    public static Money INS = new Money();

    private String TAG = "TAG";

    public String Load_String(Context c, TarotCard_Item item, String Type_Q) throws Exception{

        List<String> Keys = new ArrayList<String>();

        // No Type_Q means all four sections, in this output order.
        if (Type_Q == null) {
            Keys.add("ONE");
            Keys.add("PAST");
            Keys.add("PRESENT");
            Keys.add("FUTURE");
        }
        else
        {
            Keys.add(Type_Q);
        }

        Hashtable<String, String> nodeValues = new Hashtable<String, String>();

        try (InputStream is = c.getResources().openRawResource(R.raw.money)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(is);
            document.getDocumentElement().normalize();
            Node root = document.getElementsByTagName("ROOT").item(0);
            NodeList rootNodes = root.getChildNodes();

            for (int i = 0; i < rootNodes.getLength(); i++) {
                Node node = rootNodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element currentElement = (Element) node;
                    for (String key : Keys) {

                        // Tags are matched whole, so "X-PAST" fills PAST only for CardName "X" or
                        // CardName2 "X"; break ends the key loop after a hit.
                        if (node.getNodeName().equals( item.CardName + "-" + key)) {
                            nodeValues.put(key, currentElement.getTextContent());
                            break;
                        } else if (item.CardName2 != null) {
                            if (node.getNodeName().equals( item.CardName2 + "-" + key)) {
                                nodeValues.put(key, currentElement.getTextContent());
                                break;
                            }
                        }
                    }
                }
            }

        }

        catch(Exception x){
            // Errors are printed, not thrown; missing sections come out as a bare header.
            x.printStackTrace();
        }

        StringBuilder result_Main = new StringBuilder();
        for (String key : Keys){
            if (Keys.size() > 1){
                result_Main.append("\n\n");
            }
            result_Main.append(key + "\n");
            // containsKey guards the lookup so a missing key appends an empty string rather than
            // "null".
            result_Main.append(nodeValues.containsKey(key) ? nodeValues.get(key) : "");
        }

        return result_Main.toString();
    }

    private Money() {

    }
}
