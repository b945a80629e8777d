/*
 * Turns one card's dreams-and-ambitions texts, read from a bundled XML raw resource, into a single
 * headed string. Load_String picks the section keys, parses the resource with DOM, keeps the text
 * of each ROOT child whose tag is a card name, a hyphen and a key, then joins the texts under key
 * headers. Every call builds its own key list and table, so INS keeps no state between calls.
 */
package prinonia.dailytarotcardsreading.TarotCardReading;

import android.content.Context;
import android.util.Log;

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

public class DreamandAmbitions {
    /**
     * Eagerly created; the private constructor makes this the only instance.
     */
    public static DreamandAmbitions INS = new DreamandAmbitions();

    private String TAG = "TAG";

    public String Load_String(Context c, TarotCard_Item item, String Type_Q) throws Exception{

        List<String> Keys = new ArrayList<String>();

        // Null selects all four sections; any other value becomes the one key as given.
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

        try (InputStream is = c.getResources().openRawResource(R.raw.dreamsandambitions)) {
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

                        // Tag "X-PAST" matches CardName "X" with key "PAST". CardName2 is tried
                        // only when the CardName form fails, and a later match for the same key
                        // overwrites an earlier one.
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
            // Parse or read errors end the scan; the text is still built from the values found so
            // far.
            x.printStackTrace();
        }

        StringBuilder result_Main = new StringBuilder();
        for (String key : Keys){
            if (Keys.size() > 1){
                result_Main.append("\n\n");
            }
            result_Main.append(key + "\n");
            result_Main.append(nodeValues.containsKey(key) ? nodeValues.get(key) : "");
            // A missing or empty text keeps its header with an empty body and only logs the key at
            // debug level.
            if (nodeValues.get(key) == null || nodeValues.get(key).length() == 0) {
                Log.d(TAG, "------------"+key);
            }
        }

        return result_Main.toString();
    }


    private DreamandAmbitions() {

    }
}
