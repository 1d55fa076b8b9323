/*
 * Reports a result set that went past the allowed fetch size, keeping the trimmed results as a
 * typed array that getList returns.
 */
package fuego.directory.exception;

import fuego.directory.DirectoryException;
import fuego.directory.msg.DirectoryMsg;

import java.lang.reflect.Array;
import java.util.List;

/**
 * This exception is thrown when there are excessive number of result set
 */
public class FetchSizeExceededException extends DirectoryException {

    private FetchSizeExceededException(Object list) {
        super(DirectoryMsg.DIR_00207);
        this.list = list;
    }

    public static FetchSizeExceededException createWithList(int allowedFetchSize, List uncastList) {
        assert(!uncastList.isEmpty() && (uncastList.get(0) != null)) : "We assume the first element in the list is not null";
        // Removes items from the end of the caller's own list, so the list passed in is changed;
        // for example, 7 items with a limit of 5 leave the first 5.
        while (uncastList.size() > allowedFetchSize) {
            uncastList.remove(uncastList.size()-1);
        }
        final Object resultArray;
        // The array's element type is the first element's runtime class, so every other element
        // must be assignable to it or toArray throws ArrayStoreException. An empty list, a limit
        // of 0 or a null first element fails here when assertions are off.
        resultArray = Array.newInstance(uncastList.get(0).getClass(), uncastList.size());
        uncastList.toArray( (Object[]) resultArray );
        return new FetchSizeExceededException(resultArray);
    }

    public static FetchSizeExceededException createWithArray(Object[] array) {
        return new FetchSizeExceededException(array);
    }

    public Object getList() {
        return list;
    }

    private Object list;
}
