/*
 * Builds unchecked password errors through static factories only, since the constructor is
 * private.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

public class InvalidPasswordException extends DirectoryRuntimeException{

	private InvalidPasswordException(Msg msg) {
		super(msg);
	}

	/**
	 * Despite its name, this returns the exception rather than throwing it, so callers must write
	 * throw throwNew(...); the cause is attached after construction.
	 */
	public static InvalidPasswordException throwNew(String protocol, Throwable t) {
		InvalidPasswordException e = new InvalidPasswordException(DirectoryMsg.DIR_00702(protocol));
		e.initCause(t);
		return e;
	}

	public static InvalidPasswordException passwordTooShort(int length) {
		return new InvalidPasswordException(DirectoryMsg.PASSWORD_TOO_SHORT(length));
	}

	public static InvalidPasswordException passwordSameAsUser() {
		return new InvalidPasswordException(DirectoryMsg.PASSWORD_EQUALSTO_USERNAME);
	}
}
