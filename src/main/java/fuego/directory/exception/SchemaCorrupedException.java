/*
 * Creates the unchecked error for corrupted schema user data, either with a default message or
 * with one the caller supplies; the private constructor leaves the two factories as the only way
 * to create it.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

/**
 * This exception is thrown when a Schema user information is corrupted.
 */
public class SchemaCorrupedException extends DirectoryRuntimeException {

    private SchemaCorrupedException(Msg msg) {
        super(msg);
    }

    public static SchemaCorrupedException create() {
        return new SchemaCorrupedException(DirectoryMsg.DIR_02003);
    }

    public static SchemaCorrupedException create(Msg msg) {
        return new SchemaCorrupedException(msg);
    }
}
