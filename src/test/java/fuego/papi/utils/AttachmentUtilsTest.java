package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fuego.papi.InstanceEvent;
import fuego.papi.InstanceInfo;
import fuego.papi.ProcessServiceSession;
import fuego.papi.standin.StandInEngine;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class AttachmentUtilsTest {

  @Test
  void attachKeepsTheBytesAndRecordsAnEvent() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession session = engine.openSession("bob");
    InstanceInfo instance = session.processGetInstance("Orders/8/0");
    byte[] content = "hello".getBytes(StandardCharsets.UTF_8);

    AttachmentUtils.instanceAttach(session, instance, "a.txt", "d", "r", new ByteArrayInputStream(content),
                                   "text/plain", Locale.ENGLISH, null);

    assertArrayEquals(content, engine.attachment("Orders/8/0", "a.txt"));
    assertEquals(Boolean.TRUE, session.processGetInstance("Orders/8/0").getVariable("PREDEFINE_HAS_ATTACHMENTS"));
    List<InstanceEvent> events = session.instanceGetEvents(instance);
    assertEquals("Attachment a.txt (5 bytes)", events.get(events.size() - 1).getEventData());
    assertThrows(UnsupportedOperationException.class, () -> AttachmentUtils.deleteAttachment(session, instance, null));
  }
}
