/*
 * Checks AttachmentUtils.instanceAttach against a StandInEngine loaded from a sample file. The
 * stream's bytes must reach the engine, and the File handed to the session must be gone once the
 * call returns. Two attaches, one started while the other is still at the session, must each keep
 * their own content. A proxy around the real session runs a hook before each instanceAttach and
 * then forwards the call.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import fuego.papi.InstanceInfo;
import fuego.papi.ProcessServiceSession;
import fuego.papi.standin.StandInEngine;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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

  @Test
  void attachDeletesTheFileItHandsToTheSession() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession real = engine.openSession("bob");
    List<File> files = new ArrayList<File>();
    // The hook records argument 4, the File the session receives.
    ProcessServiceSession session = hook(real, (proxy, method, args) -> files.add((File) args[4]));

    attach(session, real.processGetInstance("Orders/8/0"), "a.txt", "hello");

    // Checked after instanceAttach has returned, so the file has to be deleted by then.
    assertFalse(files.get(0).exists());
  }

  @Test
  void attachesInTheSameMillisecondKeepTheirOwnContent() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession real = engine.openSession("bob");
    InstanceInfo instance = real.processGetInstance("Orders/8/0");
    // A one-element array lets the hook refer to the proxy that is built from it.
    ProcessServiceSession[] session = new ProcessServiceSession[1];
    // While the outer file waits at the session, a second attach is written right after it.
    session[0] = hook(real, (proxy, method, args) -> {
      // Only the outer call starts the inner attach, so the hook does not recurse; its return
      // value is ignored because the proxy calls the real method itself.
      if (args[1].equals("outer")) {
        attach(session[0], instance, "inner", "second");
      }
      return null;
    });

    // Repeated to give a timing-dependent clash between the two files a chance to show up; in
    // every round the outer attachment must still read first.
    for (int i = 0; i < 100; i++) {
      attach(session[0], instance, "outer", "first");
      assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), engine.attachment("Orders/8/0", "outer"));
    }
  }

  private static void attach(ProcessServiceSession session, InstanceInfo instance, String name, String content)
    throws Exception {
    // Turns the text into a UTF-8 stream and attaches it with the other arguments fixed.
    AttachmentUtils.instanceAttach(session, instance, name, "d", "r",
                                   new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)),
                                   "text/plain", Locale.ENGLISH, null);
  }

  /** Runs the hook before each instanceAttach the session receives. */
  private static ProcessServiceSession hook(ProcessServiceSession real, InvocationHandler hook) {
    // Forwards every call to the real session by reflection, unwrapping InvocationTargetException
    // so callers see the session's own exception.
    return (ProcessServiceSession) Proxy.newProxyInstance(
      ProcessServiceSession.class.getClassLoader(), new Class<?>[] {ProcessServiceSession.class},
      (proxy, method, args) -> {
        if (method.getName().equals("instanceAttach")) {
          hook.invoke(proxy, method, args);
        }
        try {
          return method.invoke(real, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      });
  }
}
