package fuego.directory.exception;

import fuego.directory.msg.DirectoryMsg;

/**
 * Built like IncompatibleSchemaException but reports through message DIR_00012.
 */
public class CompatibleSchemaException
        extends InvalidSchemaException {
    /**
     * Creates an InvalidSchemaException with the given version of Fuego Directory.
	 *
     * @param id              Schema ID.
     * @param version         Id of the version expected by Fuego Directory.
     * @param physicalVersion Version of the schema, as found in the database.
     */
    public CompatibleSchemaException(String id, String version,
                                     String physicalVersion) {
        // The message receives physicalVersion before version, the reverse of the parameter order.
        super(DirectoryMsg.DIR_00012(id, physicalVersion, version));
    }

    public CompatibleSchemaException(String id, String version,
                                     String physicalVersion,
                                     Throwable originalException) {
        this(id, version, physicalVersion);
        initCause(originalException);
    }

}
