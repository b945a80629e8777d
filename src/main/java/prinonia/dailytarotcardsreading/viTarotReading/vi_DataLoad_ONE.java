/*
 * Returns the single ONE text of a card from a caller-chosen XML raw resource, or an empty string
 * when no element matches or reading fails.
 */
package prinonia.dailytarotcardsreading.viTarotReading;

import android.content.Context;

import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class vi_DataLoad_ONE {
    public static vi_DataLoad_ONE INS =new vi_DataLoad_ONE();
    private String TAG = "TAG";

  private vi_DataLoad_ONE(){ }


    public String Load_String(Context _context, TarotCard_Item _card,int raw_res) throws Exception
    {
        try (InputStream is = _context.getResources().openRawResource(raw_res)) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            doc.getDocumentElement().normalize();
            // A missing ROOT makes item(0) null; the exception is caught below and the method
            // falls through to the empty result.
            NodeList nodeList = doc.getElementsByTagName("ROOT").item(0).getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++){
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element fstElmnt = (Element) node;

                        // Elements are checked in document order, and the first whose name is
                        // CardName or CardName2 joined to "-ONE" is returned, so whichever name
                        // appears first in the file decides the result.
                        if(node.getNodeName().equals(_card.CardName + "-" + "ONE"))
                        {
                             return fstElmnt.getTextContent();
                        }

                        if(_card.CardName2 !=null && node.getNodeName().equals(_card.CardName2 + "-" + "ONE"))
                        {
                            return fstElmnt.getTextContent();
                        }


                }}
        } catch (Exception e) {
            // Failures are printed and then handled the same as no match.
            e.printStackTrace();
        }

        return "";
    }




}
