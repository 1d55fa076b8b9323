package fuego.directory.exception;

import fuego.directory.DirObject;
import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * Signals an attempt to create DirObject with a duplicate id.
 */
public class DirObjectAlreadyExistsException extends DirectoryException {
  /**
   * Constructor identical to parent exception.
   * @param msg The message for this exception.
   */
  public DirObjectAlreadyExistsException(Msg msg) {
    super(msg);
  }

  /**
   * Constructor for creating a new error with a cause pointing to the
   * original exception.
   *
   * @param origEx The original exception
   * @param obj    The object which we were trying to create
   */
  public DirObjectAlreadyExistsException(Throwable origEx, DirObject obj) {
    // obj must not be null; it is also kept via setOriginalDirObject for handlers.
    super(DirectoryMsg.DIR_00013(obj.getClass().getName(), obj.getId(),
                                 obj.getInternalId()));
    initCause(origEx);
    setOriginalDirObject(obj);
  }

	public DirObjectAlreadyExistsException(String id, Object obj,
										   Throwable originalException) {
		// obj.toString() takes the slot the other constructor fills with getId(), and id takes the
		// internal-id slot; no original object is stored.
		super(DirectoryMsg.DIR_00013(obj.getClass().getName(), obj.toString(), id));
        initCause(originalException);
    }

	public static DirObjectAlreadyExistsException
    		objectAlreadyPresent(Throwable originalException) {
		final DirObjectAlreadyExistsException answer =
									new DirObjectAlreadyExistsException(DirectoryMsg.DIR_00210);
		answer.initCause(originalException);
		return answer;
	}
}
