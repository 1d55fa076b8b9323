/*
 * Tests that an ArgumentMap made by DynamicObject.create stores booleans, longs, doubles,
 * decimals, times and nested objects, and reads each one back as a DynamicObject with the matching
 * kind test. A field-by-field copy into an ArgMap gives an equal map.
 */
package oracle.bpm.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DynamicObjectTest {

  @Test
  void argumentsReadBackTheirKinds() {
    Time time = Time.now();
    DynamicObject inner = DynamicObject.create();
    ArgumentMap args = DynamicObject.create();
    args.setArgument("flag", true);
    // A long reads back as the int kind, and is neither real nor decimal.
    args.setArgument("count", 7L);
    args.setArgument("ratio", 0.5);
    args.setArgument("price", new BigDecimal("9.95"));
    args.setArgument("when", time);
    args.setArgument("nested", inner);

    DynamicObject flag = args.getArgument("flag", DynamicObject.class);
    assertTrue(flag.isBool() && flag.booleanValue());
    DynamicObject count = args.getArgument("count", DynamicObject.class);
    assertTrue(count.isInt() && !count.isReal() && !count.isDecimal());
    assertEquals(7L, count.longValue());
    DynamicObject ratio = args.getArgument("ratio", DynamicObject.class);
    assertTrue(ratio.isReal() && !ratio.isInt());
    assertEquals(0.5, ratio.doubleValue());
    DynamicObject price = args.getArgument("price", DynamicObject.class);
    assertTrue(price.isDecimal());
    // The decimal 9.95 still converts to the double 9.95.
    assertEquals(9.95, price.doubleValue());
    // The Time and the nested object come back as the very instances that were stored.
    assertSame(time, args.getArgument("when", DynamicObject.class).timeValue());
    assertSame(inner, args.getArgument("nested", DynamicObject.class));
    assertTrue(args.asDynamicObject().isComposite());
    // Read as Object, the value is the stored Long 7.
    assertEquals(Long.valueOf(7), args.getArgument("count", Object.class));
    assertFalse(args.contains("missing"));
    // A missing name still returns a DynamicObject rather than null, and it is not a boolean.
    assertFalse(args.getArgument("missing", DynamicObject.class).isBool());

    // a copy into an ArgMap, field by field
    ArgumentMap copy = ArgMap.create();
    // The copy goes through asFieldsMap entries, not through getArgument.
    for (java.util.Map.Entry<String, Object> entry : args.asDynamicObject().asFieldsMap().entrySet()) {
      copy.setArgument(entry.getKey(), entry.getValue());
    }
    assertEquals(args.asMap(), copy.asMap());
    // The real kind survives the copy.
    assertTrue(copy.getArgument("ratio", DynamicObject.class).isReal());
  }
}
