package fuego.papi.attachment;

/**
 * Where the content of an attachment is stored.
 */
public interface AttachmentStorageType {
}
