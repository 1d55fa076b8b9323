package fuego.boot;

/**
 * Receives the progress of a class cache build, from 0 up to 100.
 */
public interface BuildCacheProgressMonitor {

    void setProgress(int percent);
}
