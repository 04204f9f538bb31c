/*
 * Checks that the model classes and enums convert through Moshi with the Kotlin reflection adapter
 * under their JSON names, including nested objects, numeric keys and defaults for missing fields.
 * The last test covers the companion decode and encode helpers, which skip Moshi. One Moshi
 * instance serves every test.
 */
package com.jalvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvorix.api.models.MapMatchCostingModel;
import com.jalvorix.api.models.TraceAttributesRequest;
import com.jalvorix.api.models.TraceAttributesResponse;
import com.jalvorix.api.models.TravelMode;
import com.jalvorix.api.models.Traversability;
import com.jalvorix.api.models.ValhallaLongUnits;
import com.jalvorix.config.models.ServiceLimitsHierarchyLimits;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import status.RouteStatus;
import status.Side;

import org.junit.Test;

public class ModelsJsonTest {
  /**
   * KotlinJsonAdapterFactory lets Moshi build Kotlin classes through their constructors, so absent
   * fields take their declared defaults.
   */
  private final Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

  @Test
  public void enumsGoThroughMoshiUnderTheirJsonNames() throws Exception {
    assertEquals("\"NoRoute\"", moshi.adapter(RouteStatus.class).toJson(RouteStatus.NoRoute));
    assertEquals(Side.right, moshi.adapter(Side.class).fromJson("\"right\""));
    assertEquals("\"walk_or_snap\"", moshi.adapter(TraceAttributesRequest.ShapeMatch.class).toJson(TraceAttributesRequest.ShapeMatch.walk_or_snap));
  }

  @Test
  public void modelsDecodeAndEncodeUnderTheirJsonNames() throws Exception {
    JsonAdapter<TraceAttributesRequest> request = moshi.adapter(TraceAttributesRequest.class);
    // Snake_case keys such as encoded_polyline and shape_match bind to camelCase getters.
    TraceAttributesRequest decoded = request.fromJson("{\"costing\":\"bicycle\",\"encoded_polyline\":\"_p~iF~ps|U\","
        + "\"shape\":[{\"lat\":1.5,\"lon\":2.5}],\"shape_match\":\"map_snap\",\"directions_options\":{\"units\":\"miles\"}}");
    assertEquals(MapMatchCostingModel.bicycle, decoded.getCosting());
    assertEquals("_p~iF~ps|U", decoded.getEncodedPolyline());
    assertEquals(2.5, decoded.getShape().get(0).getLon(), 0);
    assertEquals(TraceAttributesRequest.ShapeMatch.map_snap, decoded.getShapeMatch());
    assertEquals(ValhallaLongUnits.miles, decoded.getDirectionsOptions().getUnits());
    // Encoding and then decoding again must give an equal object, which needs value equality on
    // the models.
    assertEquals(decoded, request.fromJson(request.toJson(decoded)));

    // units falls back to kilometers when absent; numeric keys bind to their fields
    assertEquals(ValhallaLongUnits.kilometers, moshi.adapter(TraceAttributesResponse.class).fromJson("{\"id\":\"t\"}").getUnits());
    ServiceLimitsHierarchyLimits limits = moshi.adapter(ServiceLimitsHierarchyLimits.class)
        .fromJson("{\"costmatrix\":{\"max_expand_within_distance\":{\"1\":7}},\"bidirectional_astar\":{\"max_allowed_up_transitions\":{\"2\":9}}}");
    assertEquals(Integer.valueOf(7), limits.getCostmatrix().getMaxExpandWithinDistance().get_1());
    // No key "2" was given, so the default 5000 applies.
    assertEquals(Integer.valueOf(5000), limits.getCostmatrix().getMaxExpandWithinDistance().get_2());
    assertEquals(Integer.valueOf(9), limits.getBidirectionalAstar().getMaxAllowedUpTransitions().get_2());
    // allow_modification is absent from the JSON and comes back as false.
    assertEquals(Boolean.FALSE, limits.getAllowModification());
  }

  @Test
  public void decodeIgnoresCaseAndEncodeTakesOnlyItsEnum() {
    // decode ignores case and gives null for an unknown name or null.
    assertEquals(TravelMode.drive, TravelMode.Companion.decode("DRIVE"));
    assertEquals(Traversability.both, Traversability.Companion.decode("Both"));
    assertEquals(MapMatchCostingModel.auto, MapMatchCostingModel.Companion.decode("Auto"));
    assertNull(TravelMode.Companion.decode("boat"));
    assertNull(TravelMode.Companion.decode(null));
    assertEquals("transit", TravelMode.Companion.encode(TravelMode.transit));
    // encode returns null for anything that is not its own enum, even the matching string.
    assertNull(Traversability.Companion.encode("both"));
  }
}
