package fuego.papi.utils;

import fuego.papi.Attachment;
import fuego.papi.InstanceInfo;
import fuego.papi.OperationException;
import fuego.papi.ProcessServiceSession;
import fuego.papi.attachment.AttachmentStorageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * An utility class for dealing with instances attachments.
 */
public class AttachmentUtils implements BackwardsCompatibilitySupport<AttachmentUtils.AttachmentOperations>
{

    /**
     * Add a file attachment to an instance.
     *
     * @param session          represents an opened session with the process engine.
     * @param instanceInfo     the instance information.
     * @param name             the name of the attachment. It must not be {@code null}.
     * @param description      the description for the attachment. It may be {@code null}.
     * @param remarks          the remarks to the attachment. It may be {@code null}.
     * @param attachment       an input stream representing the file to be added as attachment.
     * @param contentType      the mime type of the attachment.
     * @param locale           a current user locale.
     * @param storageType      specifies where the content of the attachment should be stored.
     *
     * @throws OperationException if an error occurs.
     */
    public static void instanceAttach(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                      @NotNull String name, String description, String remarks,
                                      @NotNull InputStream attachment, String contentType, Locale locale,
                                      AttachmentStorageType storageType)
        throws OperationException, IOException
    {
        // Dispatch goes through the single shared instance, so the operations class is picked per
        // session each call; the stream is handed on unread.
        getInstance().getImplementation(session).instanceAttach(session, instanceInfo, name, description, remarks,
                                                                attachment, contentType, locale, storageType);
    }


    /**
     * Deletes an attachment.
     *
     * @param session      represents an opened session with the process engine.
     * @param instanceInfo the instance information.
     * @param attachment   the attachment.
     *
     * @throws OperationException if an error occurs.
     */
    public static void deleteAttachment(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                        @NotNull Attachment attachment)
        throws OperationException
    {
        // With the fallback operations class this throws UnsupportedOperationException, which is
        // unchecked and not an OperationException.
        getInstance().getImplementation(session).deleteAttachment(session, instanceInfo, attachment);
    }

    /**
     * Which class is loaded depends only on the name returned by getImplementationClassName for
     * this session.
     */
    public AttachmentOperations getImplementation(@NotNull ProcessServiceSession session) throws OperationException
    {
        return Utils.loadImplementation(this, session);
    }


    /**
     * Exact class-name match, so a subclass of the adapter session gets the fallback name; one of
     * two fixed names is always returned, never null.
     */
    public String getImplementationClassName(@NotNull ProcessServiceSession session)
    {
        // Comparing by name means this class needs no compile-time reference to the adapter type.
        if(session.getClass().getName().equals("oracle.bpm.papi.ora.ProcessServiceSessionAdapter"))
            return "oracle.bpm.papi.ora.util.AttachmentOperations11G";
        else
            return "fuego.papi.utils.AttachmentUtils.AttachmentOperations10G";
    }

    private static AttachmentUtils getInstance()
    {
        return instance;
    }

    /**
     * Created eagerly during class initialisation, so getInstance never returns null.
     */
    private static final AttachmentUtils instance = new AttachmentUtils();


    /**
     * Interface to deal with classes that uses the new Operations for instance attachments.
     */
    public static interface AttachmentOperations
    {
        /**
         * Add a file attachment to an instance.
         *
         * @param session          represents an opened session with the process engine.
         * @param instanceInfo     the instance information.
         * @param name             the name of the attachment. It must not be {@code null}.
         * @param description      the description for the attachment. It may be {@code null}.
         * @param remarks          the remarks to the attachment. It may be {@code null}.
         * @param attachment       an input stream representing the file to be added as attachment.
         * @param contentType      the mime type of the attachment.
         * @param locale           a current user locale.
         * @param storageType      specifies where the content of the attachment should be stored.
         *
         * @throws OperationException if an error occurs.
         */
        public void instanceAttach(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                   @NotNull String name, String description, String remarks,
                                   @NotNull InputStream attachment, String contentType, Locale locale,
                                   AttachmentStorageType storageType)
            throws OperationException, IOException;


        /**
         * Deletes an attachment.
         *
         * @param session      represents an opened session with the process engine.
         * @param instanceInfo the instance information.
         * @param attachment   the attachment.
         *
         * @throws OperationException if an error occurs.
         */
        public void deleteAttachment(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                     @NotNull Attachment attachment)
            throws OperationException;
    }

    /**
     * Holds no state; every call works only from its arguments.
     */
    private static class AttachmentOperations10G implements AttachmentOperations
    {

        /**
         * Copies the stream to a file under /tmp, attaches that file to the instance and deletes it.
         */
        public void instanceAttach(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                   @NotNull String name, String description, String remarks,
                                   @NotNull InputStream attachment, String contentType, Locale locale,
                                   AttachmentStorageType storageType)
            throws OperationException, IOException
        {
            //Creamos un archivo unico en /tmp
            File file = File.createTempFile("attachment", null, new File("/tmp"));
            try
            {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try
                {
                    int length;
                    byte[] buffer = new byte[1024];
                    // read(byte[]) with a non-empty buffer returns at least one byte or -1 at end of
                    // stream, so "> 0" here means "until end of stream"; an empty stream gives an empty
                    // file.
                    while((length = attachment.read(buffer)) > 0)
                        fileOutputStream.write(buffer, 0, length);
                }
                finally
                {
                    // The file is closed before attaching so all written bytes are in it when the session
                    // reads it; the input stream is not closed here and stays with the caller.
                    fileOutputStream.close();
                }

                // The session receives the file rather than the stream; description, remarks, locale
                // and storage type pass through unchanged.
                session.instanceAttach(instanceInfo, name, description, remarks, file, contentType, locale,
                                       storageType);
            }
            finally
            {
                // The session has read the file when it returns, so the copy is not kept.
                file.delete();
            }
        }

        /**
         * Not supported in 10G.
         */
        public void deleteAttachment(@NotNull ProcessServiceSession session, @NotNull InstanceInfo instanceInfo,
                                     @NotNull Attachment attachment)
            throws OperationException
        {
            // Undeclared runtime exception; callers catching only OperationException will not
            // catch it.
            throw new UnsupportedOperationException();
        }
    }
}
