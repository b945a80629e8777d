/*
 * Looks up a card's reading texts in a caller-chosen XML raw resource and joins them into one
 * display string. Load_String first fixes the list of tags to fetch. It then scans the child
 * elements of the first ROOT element for names made of a card name, a hyphen and a tag, and stores
 * each match's text by tag. Finally it walks the tag list in order, writing a title and the stored
 * text for each. The shared instance INS keeps nothing between calls, so every call parses the
 * resource again.
 */
package prinonia.dailytarotcardsreading.viTarotReading;

import android.content.Context;

import prinonia.dailytarotcardsreading.MainActivity;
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

public class pt_DataLoad_ALL {
    public static pt_DataLoad_ALL INS = new pt_DataLoad_ALL();
    private String TAG = "TAG";

    private pt_DataLoad_ALL(){}

    public String Load_String(Context _context, TarotCard_Item _card, String _pattern, int raw_res) throws Exception
    {

        //ONLY PICK THE PATTERN IN THE SHEET
        List<String> _tagsPattern=new ArrayList<>();
        {
            // A null pattern asks for all four sections in this fixed order, which is also the
            // output order; any other value, known or not, yields just that one section.
            if (_pattern == null) {
                _tagsPattern.add("ONE");
                _tagsPattern.add("PAST");
                _tagsPattern.add("PRESENT");
                _tagsPattern.add("FUTURE");
            } else {
                _tagsPattern.add(_pattern);
            }
        }

        // Keyed by tag rather than element name, so a match through either card name fills the
        // same slot, and a later matching element overwrites an earlier one.
        Hashtable<String,String> _tagValueHashtable=new Hashtable<>();

        try (InputStream is = _context.getResources().openRawResource(raw_res)) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            doc.getDocumentElement().normalize();
            // Only direct children of the first ROOT element are searched; if there is no ROOT,
            // item(0) is null and the resulting exception is caught below, leaving the table
            // empty.
            NodeList nodeList = doc.getElementsByTagName("ROOT").item(0).getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++){
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element fstElmnt = (Element) node;
                    for(String _tag:_tagsPattern) {
                        // For CardName "Sun" and tag "PAST" the element must be named exactly
                        // "Sun-PAST"; after a match the break skips the remaining tags for this
                        // element.
                        if(node.getNodeName().equals(_card.CardName + "-" + _tag))
                        {   _tagValueHashtable.put(_tag,fstElmnt.getTextContent());
                            break;
                        }

                        if(_card.CardName2 !=null && node.getNodeName().equals(_card.CardName2 + "-" + _tag))
                        {   _tagValueHashtable.put(_tag,fstElmnt.getTextContent());
                            break;
                        }
                    }

                }}
        } catch (Exception e) {
            // Errors are only printed, and the result is still built from whatever was stored
            // before the failure.
            e.printStackTrace();
        }

        StringBuilder builder= new StringBuilder();

        for(String tag:_tagsPattern){
            // Only a multi-tag call separates sections with a blank line, so its result starts
            // with two newlines; a single tag gives title, newline and text with no leading gap.
            if(_tagsPattern.size()>1)
                builder.append("\n\n");

            if(tag.equals("PAST"))
            {
                // Titles are resolved through MainActivity.mainActivity rather than _context, so
                // that reference must be set when this runs.
                builder.append (MainActivity.mainActivity.getString(R.string.str_PAST)+"\n");
            }else if (tag.equals("PRESENT"))
            {
                builder.append (MainActivity.mainActivity.getString(R.string.str_PRESENT)+"\n");
            }else if (tag.equals("FUTURE"))
            {
                builder.append (MainActivity.mainActivity.getString(R.string.str_FUTURE)+"\n");
            }else
            {
                // ONE, and any caller pattern other than the three named sections, is shown by its
                // raw tag text as the title.
                builder.append(tag+"\n");
            }

            // If no element matched, nothing is appended after the title.
            builder.append(_tagValueHashtable.containsKey(tag) ? _tagValueHashtable.get(tag) : "");
        }

        return builder.toString();
    }

}
