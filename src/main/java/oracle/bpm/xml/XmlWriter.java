/*
 * Writes XML to a Writer one line at a time: startElement writes an opening tag and pushes its
 * name, endElement pops the name and writes the closing tag, and the two value methods write a
 * complete leaf element. The stack of open names sets the indent at two spaces per level, so start
 * and end calls must nest in order.
 */
package oracle.bpm.xml;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes nested XML elements, one per line and indented by depth. Text is escaped; a null value
 * gives an empty element.
 */
public class XmlWriter {

  private final Writer out;
  private final Deque<String> open = new ArrayDeque<String>();

  public XmlWriter(Writer out) {
    this.out = out;
  }

  public void startElement(String name) throws IOException {
    indent();
    out.write("<" + name + ">\n");
    open.push(name);
  }

  /**
   * Closes the innermost open element.
   */
  public void endElement() throws IOException {
    // Throws NoSuchElementException when no element is open; popping before indent puts the
    // closing tag at the parent's depth, level with its start tag.
    String name = open.pop();
    indent();
    out.write("</" + name + ">\n");
  }

  public void printValuedElement(String name, String value) throws IOException {
    indent();
    if (value == null) {
      out.write("<" + name + "/>\n");
    } else {
      out.write("<" + name + ">" + escape(value) + "</" + name + ">\n");
    }
  }

  public void printCDATAElement(String name, String value) throws IOException {
    indent();
    if (value == null) {
      out.write("<" + name + "/>\n");
    } else {
      // Each ]]> in the value is split across two CDATA sections, so the text cannot end the
      // section early.
      out.write("<" + name + "><![CDATA[" + value.replace("]]>", "]]]]><![CDATA[>") + "]]></" + name + ">\n");
    }
  }

  private void indent() throws IOException {
    for (int i = 0; i < open.size(); i++) {
      out.write("  ");
    }
  }

  private static String escape(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
