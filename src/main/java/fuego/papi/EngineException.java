/*
 * Base checked engine exception, using EAPI_02000 by default or any supplied Msg.
 */
package fuego.papi;

import fuego.papi.msg.PapiMsg;

import oracle.bpm.lang.DefaultException;
import oracle.bpm.resources.Msg;

/**
 * Common superclass for all Engine Exceptions.
 */
public class EngineException extends DefaultException {

  protected EngineException() {
    super(PapiMsg.EAPI_02000);
  }

  protected EngineException(Msg msg) {
    super(msg);
  }
}
