/*
 * Builds the find-love reading for one card from a bundled XML raw resource, using five named
 * sections. Load_String picks keys, collects the text of each ROOT child tagged CardName, a hyphen
 * and a key, then prints each key under a spaced label. Only CardName is matched; CardName2 is
 * never read here.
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

public class FindLove {
    /**
     * Eager singleton; the private constructor blocks other instances.
     */
    public static FindLove INS = new FindLove();

    private String TAG = "TAG";

    public String Load_String(Context c, TarotCard_Item item, String Type_Q) throws Exception{

        List<String> Keys = new ArrayList<String>();
        // Null gives all five sections in this order, which is also the output order.
        if (Type_Q == null) {
            Keys.add("YOUANDISSUES");
            Keys.add("BEHAVIORAL");
            Keys.add("AREASFURTHERGROWTH");
            Keys.add("AREASNEEDTOCHANGE");
            Keys.add("AREASNEEDTOLIBERATE");
        }
        else
        {
            Keys.add(Type_Q);
        }

        Hashtable<String, String> nodeValues = new Hashtable<String, String>();

        try (InputStream is = c.getResources().openRawResource(R.raw.findlove)) {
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
                        // E.g. CardName "X" and key "BEHAVIORAL" match tag "X-BEHAVIORAL"; a later
                        // element with the same tag overwrites the stored text.
                        if (node.getNodeName().equals( item.CardName + "-" + key)) {
                            nodeValues.put(key, currentElement.getTextContent());

                        }
                    }
                }
            }

        }

        catch(Exception x){
            // Errors are printed and swallowed; sections with no stored text print their label
            // with nothing after it.
            x.printStackTrace();
        }

        StringBuilder result_Main = new StringBuilder();

        for (String key : Keys){
            // One newline precedes every section, even when only one key was asked for, so the
            // result always begins with "\n".
            result_Main.append("\n");
            // Known keys get a spaced label; any other Type_Q gets no label, only its text.
            if(key.equals("YOUANDISSUES")){
                result_Main.append( "YOU AND ISSUES\n");
            }
            else if(key.equals("BEHAVIORAL")){
                result_Main.append( "BEHAVIORAL\n");
            }
            else if(key.equals("AREASFURTHERGROWTH")){
                result_Main.append( "AREAS FURTHER GROWTH\n");
            }
            else if(key.equals("AREASNEEDTOCHANGE")){
                result_Main.append( "AREAS NEED TO CHANGE\n");
            }
            else if(key.equals("AREASNEEDTOLIBERATE")){
                result_Main.append( "AREAS NEED TO LIBERATE\n");
            }
            result_Main.append(nodeValues.containsKey(key) ? nodeValues.get(key) : "");

        }

        return result_Main.toString();
    }

    private FindLove() {

    }
}
