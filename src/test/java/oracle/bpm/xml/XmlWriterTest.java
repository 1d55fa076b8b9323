/*
 * Tests XmlWriter by parsing its output with the JDK DOM parser. It covers escaping of &, quotes
 * and <, a null value written as an empty element, nesting closed by endElement without a name,
 * and CDATA text that contains "]]>".
 */
package oracle.bpm.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class XmlWriterTest {

  @Test
  void writesWellFormedEscapedNestedXml() throws Exception {
    StringWriter out = new StringWriter();
    XmlWriter xml = new XmlWriter(out);
    xml.startElement("participant");
    xml.printValuedElement("name", "Tom & \"Jerry\" <co>");
    // A null value still produces the element, which parses with empty text.
    xml.printValuedElement("mail", null);
    xml.startElement("absence");
    // "]]>" cannot appear inside one CDATA section, yet the parsed text has to equal the input
    // exactly.
    xml.printCDATAElement("note", "a ]]> b <i>");
    // endElement closes the innermost open element, here absence, and the next one closes
    // participant.
    xml.endElement();
    xml.endElement();

    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(out.toString())));
    assertEquals("participant", doc.getDocumentElement().getTagName());
    assertEquals("Tom & \"Jerry\" <co>", doc.getElementsByTagName("name").item(0).getTextContent());
    assertEquals("", doc.getElementsByTagName("mail").item(0).getTextContent());
    assertEquals("absence", doc.getElementsByTagName("note").item(0).getParentNode().getNodeName());
    assertEquals("a ]]> b <i>", doc.getElementsByTagName("note").item(0).getTextContent());
  }
}
