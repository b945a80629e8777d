/*
 * Builds the work-and-career reading for one card from a bundled XML raw resource. Load_String
 * picks section keys, parses the resource with DOM and scans ROOT's direct children, storing the
 * text of any tag equal to CardName or CardName2 joined to a key by a hyphen, then lays out each
 * key as a header followed by that text.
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

public class WorkandCarrer {
    /**
     * Created once at class load; the constructor is private.
     */
    public static WorkandCarrer INS = new WorkandCarrer();

    private String TAG = "TAG";

    public String Load_String(Context c, TarotCard_Item item, String Type_Q) throws Exception{

        List<String> Keys = new ArrayList<String>();

        // Null Type_Q expands to four keys; the list order sets the section order in the result.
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

        try (InputStream is = c.getResources().openRawResource(R.raw.workandcareer)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(is);
            document.getDocumentElement().normalize();
            Node root = document.getElementsByTagName("ROOT").item(0);
            // Only direct children are read; nested elements with matching tags are not visited.
            NodeList rootNodes = root.getChildNodes();

            for (int i = 0; i < rootNodes.getLength(); i++) {
                Node node = rootNodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element currentElement = (Element) node;
                    for (String key : Keys) {

                        // Per key, CardName is tried before CardName2; a later element matching
                        // the same key replaces the earlier text.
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
            // Failures are only printed, so the method returns headers even when the resource
            // cannot be read.
            x.printStackTrace();
        }

        StringBuilder result_Main = new StringBuilder();
        for (String key : Keys){
            if (Keys.size() > 1){
                result_Main.append("\n\n");
            }
            result_Main.append(key + "\n");
            result_Main.append(nodeValues.containsKey(key) ? nodeValues.get(key) : "");
        }

        return result_Main.toString();
    }

    private WorkandCarrer() {

    }
}
