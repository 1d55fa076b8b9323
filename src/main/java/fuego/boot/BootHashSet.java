package fuego.boot;

import java.util.HashSet;

/**
 * Plain hash set used by the boot classes.
 */
final class BootHashSet<E> extends HashSet<E> {

    private static final long serialVersionUID = 1L;
}
