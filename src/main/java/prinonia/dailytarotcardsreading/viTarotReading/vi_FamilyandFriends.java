/*
 * Collects a card's texts for the wanted tags from the vi_familyandfriends raw XML resource and
 * joins them into one string, with or without titles. Load_String fixes the tag list and scans the
 * child elements of ROOT for names of a card name, a hyphen and a tag. It keeps the text of each
 * match by tag, then writes the sections in tag order and logs any tag whose text is missing or
 * empty.
 */
package prinonia.dailytarotcardsreading.viTarotReading;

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

public class vi_FamilyandFriends {
    public static vi_FamilyandFriends INS = new vi_FamilyandFriends();
    private String TAG = "TAG";
    private vi_FamilyandFriends(){}

    public String Load_String(Context _context, TarotCard_Item _card, String _pattern,boolean isTitleOn ) throws Exception
    {

        //ONLY PICK THE PATTERN IN THE SHEET
        List<String> _tagsPattern=new ArrayList<>();
        {
            // Without a pattern, all four sections are fetched in this order; with one, only that
            // tag is fetched and written.
            if (_pattern == null)
            {
                _tagsPattern.add("ONE");
                _tagsPattern.add("PAST");
                _tagsPattern.add("PRESENT");
                _tagsPattern.add("FUTURE");

            } else{
                _tagsPattern.add(_pattern);
            }
        }

        // One entry per tag: both card names feed the same key, and the last matching element in
        // document order wins.
        Hashtable<String,String> _tagValueHashtable=new Hashtable<>();

        try (InputStream is = _context.getResources().openRawResource(R.raw.vi_familyandfriends)) {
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
                        // For CardName "Sun" and tag "FUTURE" the element must be named exactly
                        // "Sun-FUTURE"; CardName2 is only tried when it is not null.
                        if(node.getNodeName().equals(_card.CardName + "-" + _tag))
                        {
                            _tagValueHashtable.put(_tag,fstElmnt.getTextContent());
                            break;
                        }

                        if(_card.CardName2 !=null && node.getNodeName().equals(_card.CardName2 + "-" + _tag))
                        {
                            _tagValueHashtable.put(_tag,fstElmnt.getTextContent());
                            break;
                        }
                    }

                }}
        } catch (Exception e) {
            // The exception is printed and not rethrown, so a failed parse still returns the
            // titles, or an empty string when titles are off.
            e.printStackTrace();
        }

        StringBuilder builder= new StringBuilder();

        for(String tag: _tagsPattern ){
            if(isTitleOn) {
                // The blank-line separator is added only for multi-tag calls with titles on, so
                // such a result begins with two newlines.
                if (_tagsPattern.size() > 1)
                    builder.append("\n\n");
                builder.append(tag + "\n");
            }

            // A tag with no match appends nothing and is logged below.
            builder.append(_tagValueHashtable.containsKey(tag) ? _tagValueHashtable.get(tag) : "");
            // Logs under the tag name whenever the tag has no entry or its element text is empty.
            if(_tagValueHashtable.get(tag)==null || _tagValueHashtable.get(tag).length()==0)
                Log.d(TAG,"------------"+tag);
        }

        return builder.toString();
    }

}
