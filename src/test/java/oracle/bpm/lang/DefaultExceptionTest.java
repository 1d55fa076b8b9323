/*
 * Tests how checked and unchecked engine exceptions, read as DefaultException, render the message,
 * detail, technical detail and cause text of a PapiMsg. It also tests how
 * EngineRuntimeException.create wraps another exception either by embedding its message or by
 * quoting it in the detail.
 */
package oracle.bpm.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.papi.EngineException;
import fuego.papi.EngineRuntimeException;
import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class DefaultExceptionTest {

  @Test
  void exceptionsRenderTheirMsg() {
    // checked, with the Msg-only constructor: the cause can still be set once
    Exception checked = new EngineException(PapiMsg.PAPI_0103("Sales", "LDAP")) { };
    IllegalStateException cause = new IllegalStateException("socket closed");
    checked.initCause(cause);
    // The cast succeeds, so EngineException implements DefaultException.
    DefaultException de = (DefaultException) checked;
    assertEquals("Process 'Sales' cannot not be found in the Directory Service: 'LDAP'.", de.getMessage());
    assertEquals("Verify that the Directory Service: 'LDAP' is working properly\n and that process 'Sales' is properly deployed.",
                 de.getDetail(Locale.ENGLISH));
    // The technical detail includes the cause's stack trace text, here found by its "Caused by:"
    // line.
    assertTrue(de.getTechnicalDetail(Locale.ENGLISH).contains("Caused by: java.lang.IllegalStateException: socket closed"));
    // The cause detail is just the cause's own message.
    assertEquals("socket closed", de.getCauseDetail(Locale.ENGLISH));

    // unchecked: create replaces the default message with setKey and keeps the original as cause
    EngineRuntimeException plain = new EngineRuntimeException();
    // The no-argument constructor uses a default message and an empty detail.
    assertEquals("Unexpected error at process execution engine.", plain.getMessage());
    assertEquals("", plain.getDetail(Locale.ENGLISH));
    EngineRuntimeException wrapped = EngineRuntimeException.create(plain, Locale.ENGLISH);
    // The double period comes from the template's own period following the inner message's final
    // period.
    assertEquals("Unexpected error in process execution engine. Exception: Unexpected error at process execution engine..",
                 wrapped.getMessage());
    // The detail starts with "Detail: ", a line break, and the wrapped exception's toString.
    assertTrue(wrapped.getDetail(Locale.ENGLISH).startsWith("Detail: \nfuego.papi.EngineRuntimeException: Unexpected error at"));
    assertSame(plain, wrapped.getCause());
    RuntimeException other = new UnsupportedOperationException("no");
    // A non-engine exception leaves the message as the bare template. Its text and stack trace go
    // into the quoted detail instead.
    EngineRuntimeException formatted = EngineRuntimeException.create(other, Locale.ENGLISH);
    assertEquals("Unexpected error in process execution engine.", formatted.getMessage());
    assertTrue(formatted.getDetail(Locale.ENGLISH).startsWith(
      "Detail: 'java.lang.UnsupportedOperationException: no'\nStack trace:'java.lang.UnsupportedOperationException: no"));
  }
}
