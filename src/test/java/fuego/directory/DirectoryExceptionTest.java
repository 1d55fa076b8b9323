/*
 * Checks the English texts and keys of directory exceptions. This covers the fixed schema
 * messages, a login failure with its detail line, and wrapping a checked exception in a
 * DirectoryRuntimeException. It also checks a schema creation detail that is prefixed with the
 * session id.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.directory.exception.CouldNotCreateSchemaException;
import fuego.directory.exception.CouldNotUpdateSchemaException;
import fuego.directory.exception.NoPermissionException;
import fuego.directory.exception.SchemaCorrupedException;
import fuego.directory.msg.DirectoryMsg;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class DirectoryExceptionTest {

    @Test
    void messages() {
        assertEquals("The Directory Service is corrupted. Verify the Directory Service's integrity.", SchemaCorrupedException.create().getMessage());
        assertEquals("Could not update schema at [db1] using principal [jdbc:db1].", new CouldNotUpdateSchemaException("db1", "jdbc:db1").getMessage());

        // The first argument is the directory id and the second the participant; both appear in
        // the detail together with the fixed reason.
        AuthenticationException login = new AuthenticationException("dir", "jdoe");
        assertEquals("Login incorrect.", login.getMessage());
        assertTrue(login.getDetail(Locale.ENGLISH).endsWith("ID [dir] PARTICIPANT [jdoe] REASON [invalid username or password]."));

        NoPermissionException cause = NoPermissionException.notAdministratorSession();
        // The wrapper takes over the cause's message and keeps the cause object itself.
        DirectoryRuntimeException wrapped = DirectoryRuntimeException.wrapException(cause);
        assertEquals("The participant is not an administrator user.", wrapped.getMessage());
        assertSame(cause, wrapped.getCause());
        // Built from a cause, the exception still carries key DIR_00203.
        assertSame(DirectoryMsg.DIR_00203, new CouldNotUpdateSchemaException(cause).getKey());

        DirectorySession session = new DirectorySession("dir1", "acme", null, null, null, null, null, null, null);
        // The detail begins with the session's id in square brackets.
        assertTrue(CouldNotCreateSchemaException.create(session, cause).getDetail(Locale.ENGLISH).startsWith("[dir1] "));
    }
}
