package fuego.boot;

import java.util.HashMap;

/**
 * Plain hash map used by the boot classes.
 */
final class BootHashMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;
}
