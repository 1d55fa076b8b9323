package fuego.papi.utils;

import fuego.papi.OperationException;
import fuego.papi.ProcessServiceSession;

import java.lang.reflect.Constructor;

/**
 * A facade that picks, from the session it is given, the class that implements its operations.
 *
 * @param <T> the type of the implementation
 */
public interface BackwardsCompatibilitySupport<T> {

    public T getImplementation(ProcessServiceSession session) throws OperationException;

    /**
     * @return the name of the implementation class; a nested class may be written with dots
     */
    public String getImplementationClassName(ProcessServiceSession session);

    public static class Utils {

        /**
         * Creates the class named by getImplementationClassName with its no-argument constructor,
         * which may be private. Any failure becomes an OperationException.
         */
        @SuppressWarnings("unchecked")
        public static <T> T loadImplementation(BackwardsCompatibilitySupport<T> support, ProcessServiceSession session)
            throws OperationException {
            try {
                Constructor<?> constructor = loadClass(support.getImplementationClassName(session)).getDeclaredConstructor();
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            } catch (Exception e) {
                throw new OperationException(e);
            }
        }

        /**
         * Tries the name as given, then with each dot from the right read as a nested-class
         * separator, e.g. "a.B.C" as "a.B$C".
         */
        private static Class<?> loadClass(String name) throws ClassNotFoundException {
            ClassLoader loader = BackwardsCompatibilitySupport.class.getClassLoader();
            String binaryName = name;
            while (true) {
                try {
                    return Class.forName(binaryName, true, loader);
                } catch (ClassNotFoundException e) {
                    int dot = binaryName.lastIndexOf('.');
                    if (dot == -1) {
                        throw e;
                    }
                    binaryName = binaryName.substring(0, dot) + '$' + binaryName.substring(dot + 1);
                }
            }
        }
    }
}
