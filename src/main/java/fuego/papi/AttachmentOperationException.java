/*
 * Operation exception tied to one attachment. The constructors that take an attachment id build a
 * PAPI_7000 message from it, chain the cause and record the id. When a cause is present, both
 * detail texts come from the cause rather than from this exception's own message.
 */
package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import oracle.bpm.resources.Msg;

public class AttachmentOperationException extends OperationException {

    private String attachmentId_d = null;

  public AttachmentOperationException() {
    super();
  }

  public AttachmentOperationException(Msg errorMsg) {
    super(errorMsg);
  }

  public AttachmentOperationException(String attachmentId, Throwable cause) {
    super(PapiMsg.PAPI_7000(attachmentId));
    initCause(cause);
    setAttachmentId(attachmentId);
  }

  public AttachmentOperationException(String attachmentId, String attachmentName, Throwable cause) {
    // With id "a1" and name "doc", the message argument is "a1 [doc]", but only "a1" is stored as
    // the attachment id.
    super(PapiMsg.PAPI_7000(attachmentId + " [" + attachmentName + "]"));
    initCause(cause);
    setAttachmentId(attachmentId);
  }

  public String getAttachementId() {
    return attachmentId_d;
  }

  @Override
  public String getDetail(Locale locale) {
    // Without a cause, the detail falls back to the superclass detail.
    if (getCause() != null) {
      return getCauseDetail(locale);
    }
    return super.getDetail(locale);
  }

  @Override
  public String getTechnicalDetail(Locale locale) {
    if (getCause() != null) {
      return getCauseTechnicalDetail(locale);
    }
    return super.getTechnicalDetail(locale);
  }

  protected void setAttachmentId(String attachmentId) {
    attachmentId_d = attachmentId;
  }

}
