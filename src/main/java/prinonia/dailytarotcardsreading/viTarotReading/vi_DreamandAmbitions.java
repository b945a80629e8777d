/*
 * Collects a card's texts for the wanted tags from the vi_dreamsambitions raw XML resource and
 * joins them, optionally under titles. Load_String builds the tag list, then stores the text of
 * each child element of ROOT named after CardName or CardName2 plus a hyphen and a tag. It then
 * writes the sections in tag order and logs each tag left without text.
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

public class vi_DreamandAmbitions {
    public static vi_DreamandAmbitions INS = new vi_DreamandAmbitions();
    private String TAG = "TAG";
    private vi_DreamandAmbitions(){}

    public String Load_String(Context _context, TarotCard_Item _card, String _pattern,boolean isTitleOn  ) throws Exception
    {

        //ONLY PICK THE PATTERN IN THE SHEET
        List<String> _tagsPattern=new ArrayList<>();
        {
            // A null pattern requests these four sections in this order; any other value gives
            // exactly one section, even if no element carries that tag.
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

        // Keyed by tag, so matches through either card name share one slot and a later matching
        // element overwrites an earlier one.
        Hashtable<String,String> _tagValueHashtable=new Hashtable<>();

        try (InputStream is = _context.getResources().openRawResource(R.raw.vi_dreamsambitions)) {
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
                        // Within one element CardName is tried before CardName2, and the break
                        // moves on to the next element after the first tag that matches.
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
            // A failure is only printed; the sections are still written from the texts gathered
            // before it.
            e.printStackTrace();
        }

        StringBuilder builder= new StringBuilder();

        for(String tag:_tagsPattern){
            // With titles off, the texts are joined with no separator, so a multi-tag result runs
            // them together; with titles on, each section starts with the bare tag name, such as
            // PAST, on its own line.
            if(isTitleOn){
                if(_tagsPattern.size()>1)
                    builder.append("\n\n");

                builder.append(tag+"\n");
            }

            // An unmatched tag appends nothing and is logged below under its tag name.
            builder.append(_tagValueHashtable.containsKey(tag) ? _tagValueHashtable.get(tag) : "");
            // A missing entry and an element with empty text both count as missing for this log
            // line.
            if(_tagValueHashtable.get(tag)==null || _tagValueHashtable.get(tag).length()==0)
                Log.d(TAG,"------------"+tag);
        }

        return builder.toString();
    }

}
