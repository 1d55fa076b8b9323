/*
 * Checks DirCatalogJar in two modes. An in-memory jar only holds its bytes and refuses updates. A
 * stored jar sends an update to the session's ProjectAccessor and afterwards reports the new hash
 * and bytes.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirHumanParticipant.RoleAssignment;
import fuego.directory.exception.OperationNotSupportedException;
import fuego.directory.provider.ProjectAccessor;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DirCatalogJarTest {

    @Test
    void inMemoryJarKeepsItsBytes() throws DirectoryException {
        DirectorySession session = new DirectorySession("test", "acme", null, null, null, null, null, null, null);
        // In-memory jars get an id of the form name:-1. Equality ignores content: a jar with the
        // same name and hash but no bytes compares equal.
        DirCatalogJar jar = DirCatalogJar.createInMemoryJar(session, "lib.jar", 1234L, new byte[] {1, 2});

        assertEquals("lib.jar:-1", jar.getId());
        assertArrayEquals(new byte[] {1, 2}, jar.fetchJar());
        assertEquals(DirCatalogJar.createInMemoryJar(session, "lib.jar", 1234L, new byte[0]), jar);
        assertThrows(OperationNotSupportedException.class, () -> jar.updateJar(1L, new byte[] {3}));
    }

    @Test
    void updateJarReplacesTheHeldBytes() throws DirectoryException {
        List<Object> stored = new ArrayList<Object>();
        // Dynamic proxy of ProjectAccessor that records the third argument of each call it
        // receives, so the test can see which bytes were handed to storage.
        ProjectAccessor projects = (ProjectAccessor) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ProjectAccessor.class},
                                                                            (proxy, method, args) -> stored.add(args[2]));
        DirectorySession session = new DirectorySession("test", "acme", null, null, null, null, null, projects, null);
        // The session is connected with a participant before updateJar is called on it.
        session.connect(new DirHumanParticipant(session, 1, "admin", "R", new RoleAssignment[0], new Absence[0], "admin"));
        DirCatalogJar jar = new DirCatalogJar(session, 7, "shared.jar", 1L, "7", true);
        jar.setJar(new byte[] {1});

        // The asserts show the new bytes reach storage and that getHashCode, getJar and fetchJar
        // all report the new values afterwards.
        jar.updateJar(2L, new byte[] {2});

        assertArrayEquals(new byte[] {2}, (byte[]) stored.get(0));
        assertEquals(2L, jar.getHashCode());
        assertArrayEquals(new byte[] {2}, jar.getJar());
        assertArrayEquals(new byte[] {2}, jar.fetchJar());
    }
}
