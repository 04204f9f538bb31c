/*
 * Round-trips pigeon values through ApiCodec, which adds custom type bytes for the map and
 * wakelock classes. The constructor argument picks a type table: 0 for map values and 1 for
 * wakelock messages. Decoding hand-written bytes checks the wire format Dart produces.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

public class ApiCodecTest {
  private static Object roundTrip(ApiCodec codec, Object value) {
    return codec.decodeMessage(codec.encodeMessage(value));
  }

  @Test
  public void mapTypesAndWakelockMessagesComeBackEqual() {
    ApiCodec maps = new ApiCodec(0);
    List<Object> values = List.of(new LngLat(13.4, 52.5), new LngLatBounds(13.0, 14.0, 52.0, 53.0),
        new MapCamera(new LngLat(-0.1, 51.5), 12.5, 30.0, 90.0), new MapGestures(true, false, true, false));
    // Equality after the round trip shows every field survives, including the LngLat nested inside
    // MapCamera.
    assertEquals(values, roundTrip(maps, values));
    ApiCodec wakelock = new ApiCodec(1);
    // A null field, as in IsEnabledMessage(null), comes back null.
    assertEquals(List.of(new ToggleMessage(true), new IsEnabledMessage(null)),
        roundTrip(wakelock, List.of(new ToggleMessage(true), new IsEnabledMessage(null))));
    // Dart's bytes for [ToggleMessage(false)]: a list of one, type 129, a list of one false.
    assertEquals(List.of(new ToggleMessage(false)), wakelock.decodeMessage(ByteBuffer.wrap(new byte[] {12, 1, (byte) 129, 12, 1, 2})));
  }

  @Test
  public void enumsComeBackFromTheirRawValues() {
    ApiCodec codec = new ApiCodec(0);
    assertEquals(List.of(CameraAnimationType.API_GESTURE, DemEncoding.MAPBOX, TileScheme.TMS),
        roundTrip(codec, List.of(CameraAnimationType.API_GESTURE, DemEncoding.MAPBOX, TileScheme.TMS)));
    // Type 131 (TileScheme) with int 0 is XYZ; a raw value no constant has decodes to null.
    assertEquals(TileScheme.XYZ, codec.decodeMessage(ByteBuffer.wrap(new byte[] {(byte) 131, 3, 0, 0, 0, 0})));
    // Byte 129 stands for a message class in codec 1 but an enum in codec 0, so the two codecs are
    // not interchangeable.
    assertNull(codec.decodeMessage(ByteBuffer.wrap(new byte[] {(byte) 129, 3, 7, 0, 0, 0})));
  }
}
