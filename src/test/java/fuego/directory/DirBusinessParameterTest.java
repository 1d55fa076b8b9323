/*
 * Checks DirBusinessParameter without storage. It covers how a value is looked up along a
 * slash-separated unit path, how typed values are written or refused, and how a blank value is
 * written to XML. It also covers the static kind-driven conversion and type checks. Each test
 * builds the parameter directly from a map of unit path to string value plus a default.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;
import oracle.bpm.lang.Time;
import oracle.bpm.xml.XmlWriter;
import org.junit.jupiter.api.Test;

class DirBusinessParameterTest {

    /**
     * Session built with only an id and an organization, every other argument null, so the
     * parameters below live purely in memory.
     */
    private final DirectorySession session = new DirectorySession("test", "acme", null, null, null, null, null, null, null);

    @Test
    void valueIsInheritedFromTheNearestUnit() {
        Map<String, String> values = new HashMap<String, String>();
        values.put("Sales", "500");
        values.put("Sales/North", "700");
        // Lookup walks up the path. Sales/North/East has no entry of its own, so its parent
        // Sales/North gives 700. Sales/South falls back to Sales (500). Operations and the root
        // have no entry on their path, so they get the default 100. getObjectValue converts by the
        // INT kind, giving an Integer.
        DirBusinessParameter maxAmount = new DirBusinessParameter(session, "MaxAmount", "INT", null, "100", values, "MaxAmount");

        assertEquals("700", maxAmount.getValue("Sales/North/East"));
        assertEquals("500", maxAmount.getValue("Sales/South"));
        assertEquals("500", maxAmount.getValue("Sales"));
        assertEquals("100", maxAmount.getValue("Operations"));
        assertEquals("100", maxAmount.getValue(DirOrganizationalUnit.getRootId()));
        assertEquals(Integer.valueOf(700), maxAmount.getObjectValue("Sales/North"));

        maxAmount.setValue("Sales/South", (Object) 600);
        assertEquals("600", maxAmount.getValue("Sales"));
        // A String that cannot be read as INT is refused with IllegalArgumentException instead of
        // being stored.
        assertThrows(IllegalArgumentException.class, () -> maxAmount.setValue("Sales", (Object) "many"));
    }

    @Test
    void blankValueWithNoDefaultIsWrittenAsEmpty() throws Exception {
        Map<String, String> values = new HashMap<String, String>();
        values.put("Sales", "Anna");
        DirBusinessParameter owner = new DirBusinessParameter(session, "Owner", "STRING", null, null, values, "Owner");
        // A value of a single space with a null default comes out as an empty value element
        // instead of a CDATA section, as the assert below expects.
        owner.setValue("Sales", " ");
        StringWriter out = new StringWriter();
        owner.writeXML(new XmlWriter(out));
        assertTrue(out.toString().contains("<key><![CDATA[Sales]]></key>\n      <value/>"), out.toString());
    }

    @Test
    void conversionByKind() {
        assertEquals(new BigDecimal("1.5"), DirBusinessParameter.convertToObject(Kind.DECIMAL, "1.5"));
        assertEquals(Time.valueOf("2026-01-01T00:00:00Z"), DirBusinessParameter.convertToObject(Kind.TIME, "2026-01-01T00:00:00Z"));
        assertEquals(Boolean.TRUE, DirBusinessParameter.convertToObject(Kind.BOOL, "true"));
        // checkType answers false for text the kind cannot parse. A null is accepted for STRING
        // but throws for INT, and INTERVAL has no conversion at all.
        assertFalse(DirBusinessParameter.checkType(Kind.INT, "1.5"));
        assertFalse(DirBusinessParameter.checkType(Kind.TIME, "tomorrow"));
        assertTrue(DirBusinessParameter.checkType(Kind.STRING, null));
        assertThrows(IllegalArgumentException.class, () -> DirBusinessParameter.checkType(Kind.INT, null));
        assertThrows(IllegalArgumentException.class, () -> DirBusinessParameter.convertToObject(Kind.INTERVAL, "1"));
    }
}
