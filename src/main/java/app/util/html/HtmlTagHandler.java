/*
 * Lets an ElementSink intercept elements while Html.fromHtml parses. The first handleTag call,
 * made for the first tag Html does not know, swaps this object in as the XMLReader's content
 * handler and keeps the old one, so every later SAX event passes through here and is forwarded to
 * it. startElement asks the sink first and forwards only elements it did not consume, and tagStack
 * keeps that choice so the matching endElement does the same.
 */
package app.util.html;

import android.text.Editable;
import android.text.Html;

import app.discover.listeners.ProfileInfoSpanWatcher;

import java.util.ArrayDeque;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler, ContentHandler {

  public interface ElementSink {
    /** Returns true when the sink consumed the tag. */
    boolean onTag(boolean start, String tag, Editable out, Attributes attrs);
  }

  public final ElementSink sink;
  /**
   * One flag per open element, true when the sink consumed its start; SAX nesting keeps pushes and
   * pops paired.
   */
  public ArrayDeque<Boolean> tagStack = new ArrayDeque<>();
  public Editable editable;
  public ContentHandler contentHandler;

  public HtmlTagHandler(ElementSink sink) {
    this.sink = sink;
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
    contentHandler.characters(ch, start, length);
  }

  @Override
  public void endDocument() throws SAXException {
    contentHandler.endDocument();
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    // After popping, the sink is told of every end tag, consumed or not, with null attributes.
    boolean processed = tagStack.removeLast();
    if (!processed) {
      contentHandler.endElement(uri, localName, qName);
    }
    ((ProfileInfoSpanWatcher) sink).onTag(false, localName, editable, null);
  }

  @Override
  public void endPrefixMapping(String prefix) throws SAXException {
    contentHandler.endPrefixMapping(prefix);
  }

  @Override
  public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    // Later calls do nothing because contentHandler stays set; it is never cleared, so one
    // instance serves one parse, and elements closed before the swap never reach the sink.
    if (contentHandler == null) {
      editable = output;
      contentHandler = xmlReader.getContentHandler();
      xmlReader.setContentHandler(this);
      // The tag that caused this call was already started by the original handler, so false is
      // pushed and its end is forwarded.
      tagStack.addLast(false);
    }
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    contentHandler.ignorableWhitespace(ch, start, length);
  }

  @Override
  public void processingInstruction(String target, String data) throws SAXException {
    contentHandler.processingInstruction(target, data);
  }

  @Override
  public void setDocumentLocator(Locator locator) {
    contentHandler.setDocumentLocator(locator);
  }

  @Override
  public void skippedEntity(String name) throws SAXException {
    contentHandler.skippedEntity(name);
  }

  @Override
  public void startDocument() throws SAXException {
    contentHandler.startDocument();
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
      throws SAXException {
    // The sink must be a ProfileInfoSpanWatcher or this cast throws ClassCastException.
    boolean processed = ((ProfileInfoSpanWatcher) sink).onTag(true, localName, editable, attributes);
    tagStack.addLast(processed);
    if (!processed) {
      contentHandler.startElement(uri, localName, qName, attributes);
    }
  }

  @Override
  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    contentHandler.startPrefixMapping(prefix, uri);
  }
}
