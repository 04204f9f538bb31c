/*
 * Checks how ShareMessageHandler writes the extensions of an ExtendableMessage. Entries are
 * written in field-number order whatever order they were added in. Each writeTo call writes the
 * entries below the given end and remembers where it stopped, so later calls continue from there.
 */
package proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.share.ShareMessageHandler;
import java.util.List;
import org.junit.Test;

public class ExtensionWriterTest {
  @Test
  public void extensionsAreWrittenInFieldOrderWithGroupsFramed() {
    ExtendableMessage message = new ExtendableMessage();
    Message body = out -> {
      out.writeTag(1, 0);
      out.writeVarint(9);
    };
    message.extensions.fields.put(new FieldDescriptor(200, FieldType.INT32, false), 1);
    message.extensions.fields.put(new FieldDescriptor(5, FieldType.INT32, true), List.of(1, 300));
    message.extensions.fields.put(new FieldDescriptor(4, FieldType.GROUP, false), body);
    // The true flag marks entries holding a list, and each item is written with its own tag.
    message.extensions.fields.put(new FieldDescriptor(3, FieldType.GROUP, true), List.of(body, body));
    message.extensions.fields.put(new FieldDescriptor(1, FieldType.STRING, false), "hi");
    ShareMessageHandler writer = new ShareMessageHandler(message);

    CodedOutput below = new CodedOutput();
    writer.writeTo(100, below);
    // Field 200 is beyond 100, so it waits. Tags are field times 8 plus wire type: 0x0A is field 1
    // length-delimited, 0x1B and 0x1C open and close group 3, and 300 as a varint is 0xAC 0x02.
    assertArrayEquals(new byte[] {
        0x0A, 2, 'h', 'i',
        0x1B, 0x08, 9, 0x1C, 0x1B, 0x08, 9, 0x1C,
        0x23, 0x08, 9, 0x24,
        0x28, 1, 0x28, (byte) 0xAC, 0x02}, below.bytes.toByteArray());

    // A later call with a higher end resumes at the entry that stopped the first one.
    CodedOutput rest = new CodedOutput();
    writer.writeTo(100, rest);
    // 0xC0 0x0C is the varint of 200 times 8, which is 1600, with wire type 0, followed by the
    // value 1.
    writer.writeTo(300, rest);
    assertArrayEquals(new byte[] {(byte) 0xC0, 0x0C, 1}, rest.bytes.toByteArray());
  }

  @Test
  public void noExtensionsWritesNothing() {
    CodedOutput out = new CodedOutput();
    // Even the largest end writes nothing when there are no extensions.
    new ShareMessageHandler(new ExtendableMessage()).writeTo(Integer.MAX_VALUE, out);
    assertEquals(0, out.bytes.size());
  }
}
