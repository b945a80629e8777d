/*
 * Builds a Portuguese reading of one card from the pt_findlove raw XML resource, covering five
 * relationship aspects or one chosen aspect. Load_String collects the text of child elements of
 * ROOT named after the card and each wanted tag, then writes every tag as a newline, a fixed title
 * and its newline-terminated text. Unlike the other loaders here, it matches only CardName and
 * does not take a resource id from the caller.
 */
package prinonia.dailytarotcardsreading.viTarotReading;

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

public class pt_DataLoad_FindLove {
    public static pt_DataLoad_FindLove INS = new pt_DataLoad_FindLove();
    private String TAG = "TAG";
    private pt_DataLoad_FindLove(){}

    public String Load_String(Context _context, TarotCard_Item _card, String _pattern) throws Exception
    {

        //ONLY PICK THE PATTERN IN THE SHEET
        List<String> _tagsPattern=new ArrayList<>();
        {
            // A null pattern requests all five aspects in this order, which also sets the order of
            // the output sections.
            if (_pattern == null)
            {
                _tagsPattern.add("YOUANDISSUES");
                _tagsPattern.add("BEHAVIORAL");
                _tagsPattern.add("AREASFURTHERGROWTH");
                _tagsPattern.add("AREASNEEDTOCHANGE");
                _tagsPattern.add("AREASNEEDTOLIBERATE");

            } else{
                _tagsPattern.add(_pattern);
            }
        }

        Hashtable<String,String> _tagValueHashtable=new Hashtable<>();

        try (InputStream is = _context.getResources().openRawResource(R.raw.pt_findlove)) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("ROOT").item(0).getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++){
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element fstElmnt = (Element) node;
                    for(String _tag:_tagsPattern) {
                        // Only CardName is tried, so a card known only under its second name finds
                        // nothing here; for CardName "Sun" and tag "BEHAVIORAL" the element must
                        // be named "Sun-BEHAVIORAL".
                        if(node.getNodeName().equals(_card.CardName + "-" + _tag))
                        {
                            // A later element with the same name replaces the text stored by an
                            // earlier one.
                            _tagValueHashtable.put(_tag,fstElmnt.getTextContent());
                            break;
                        }
                    }

                }}
        } catch (Exception e) {
            // A parse or lookup failure is only printed, and the string is still built from the
            // entries found so far.
            e.printStackTrace();
        }

        StringBuilder builder= new StringBuilder();

        for(String tag:_tagsPattern){

            // Every section, even a lone one, opens with one newline, so the result always begins
            // with a newline.
            builder.append("\n");
            // A pattern outside these five gets no title line at all, only its newline-terminated
            // text.
            if(tag.equals("YOUANDISSUES"))
            {
                builder.append("VOCÊ E QUESTÕES"+"\n");
            }else if (tag.equals("BEHAVIORAL"))
            {
                builder.append ("COMPORTAMENTAL"+"\n");
            }else if (tag.equals("AREASFURTHERGROWTH"))
            {
                builder.append ("MAIS CRESCIMENTO"+"\n");
            }else if (tag.equals("AREASNEEDTOCHANGE"))
            {
                builder.append ("PRECISA MUDAR"+"\n");
            }else if (tag.equals("AREASNEEDTOLIBERATE"))
            {
                builder.append ("NECESSIDADE DE LIBERAR"+"\n");
            }

            // An unmatched tag is written as an empty value, followed by a newline like any value.
            builder.append((_tagValueHashtable.containsKey(tag) ? _tagValueHashtable.get(tag) : "")+"\n");
        }

        // With pattern "BEHAVIORAL" and a match, the result is a newline, COMPORTAMENTAL, a
        // newline, the text and a final newline.
        return builder.toString();
    }


}
