package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import fuego.papi.InstanceInfo;
import fuego.papi.ProcessServiceSession;
import fuego.papi.standin.StandInEngine;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class AttachmentUtilsTest {

  @Test
  void attachHandsTheStreamsBytesToTheSession() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession session = engine.openSession("bob");
    InstanceInfo instance = session.processGetInstance("Orders/8/0");
    byte[] content = "hello".getBytes(StandardCharsets.UTF_8);

    AttachmentUtils.instanceAttach(session, instance, "a.txt", "d", "r", new ByteArrayInputStream(content),
                                   "text/plain", Locale.ENGLISH, null);

    assertArrayEquals(content, engine.attachment("Orders/8/0", "a.txt"));
  }
}
