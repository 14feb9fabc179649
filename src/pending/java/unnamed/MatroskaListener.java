package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;

/**
 * Listener for Matroska container format parsing events.
 */
public interface MatroskaListener {

  /**
   * Returns the type for an EBML element.
   *
   * @param id The element id.
   * @return The corresponding type.
   */
  int getElementType(int id);

  /**
   * Checks if the element is a level 1 element.
   *
   * @param id The element id.
   */
  boolean isLevel1Element(int id);

  /**
   * Called before children are read.
   *
   * @param id              Element ID.
   * @param elementOffset   The element offset in bytes.
   * @param headerSize      The element header size in bytes.
   * @throws ParserException If a parsing error occurs.
   */
  void startMasterElement(int id, long elementOffset, long headerSize) throws ParserException;

  /**
   * Called after the element and its children are read.
   *
   * @param id Element ID.
   * @throws ParserException If a parsing error occurs.
   */
  void endMasterElement(int id) throws ParserException;

  /**
   * Called when an integer type element is read.
   *
   * @param id Element ID.
   * @param value Integer payload of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void integerElement(int id, long value) throws ParserException;

  /**
   * Called when a float type element is read.
   *
   * @param id Element ID.
   * @param value Float payload of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void floatElement(int id, double value) throws ParserException;

  /**
   * Called when a String type element is read.
   *
   * @param id Element ID.
   * @param value String payload of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void stringElement(int id, String value) throws ParserException;

  /**
   * Called when a binary element is encountered.
   *
   * @param id Element ID.
   * @param contentsSize The size of the element's data payload in bytes.
   * @param input The input positioned at the contents of the element.
   * @throws IOException If an input/output error occurs.
   */
  void binaryElement(int id, int contentsSize, ElementInput input) throws IOException;

}
