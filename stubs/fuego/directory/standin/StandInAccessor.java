// Stands in for the directory service: the common part of the stand-in's accessors.
package fuego.directory.standin;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;
import fuego.directory.exception.FetchSizeExceededException;
import fuego.directory.msg.DirectoryMsg;
import fuego.directory.standin.StandInDirectory.Participant;

import java.util.List;
import java.util.Locale;

/**
 * An accessor of the stand-in directory, bound to the session that it builds objects for.
 */
abstract class StandInAccessor {

    final StandInDirectory directory;
    DirectorySession session;

    StandInAccessor(StandInDirectory directory) {
        this.directory = directory;
    }

    /**
     * @param max the most results wanted; 0 or less for no limit
     * @throws FetchSizeExceededException with the first max results when there are more
     */
    static <T> List<T> limit(List<T> results, int max) throws FetchSizeExceededException {
        if (max > 0 && results.size() > max) {
            throw FetchSizeExceededException.createWithList(max, results);
        }
        return results;
    }

    /**
     * Whether the value holds the filter, ignoring case.
     */
    static boolean matches(String value, String filter) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
    }

    /**
     * The stored participant; DIR_00031 when the directory no longer holds him.
     */
    Participant stored(DirHumanParticipant participant) throws DirectoryException {
        Participant p = directory.participants.get(participant.getId());
        if (p == null) {
            throw new DirectoryException(DirectoryMsg.DIR_00031(participant.getInternalId()));
        }
        return p;
    }
}
