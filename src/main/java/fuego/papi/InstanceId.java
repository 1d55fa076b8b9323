package fuego.papi;

/**
 * Instance ids read "<process>/<instance>/<thread>", followed by "@<organization>" for a global
 * id. For example makeId("Orders", 7, 0) gives "Orders/7/0" and makeGlobalId("Acme", "Orders", 7,
 * 0) gives "Orders/7/0@Acme".
 */
public class InstanceId {

  private static final char SEPARATOR = '/';

  public static String makeId(String processId, int instanceIn, int threadIn) {
    return processId + SEPARATOR + instanceIn + SEPARATOR + threadIn;
  }

  public static String makeGlobalId(String organization, String processId, int instanceIn, int threadIn) {
    return makeId(processId, instanceIn, threadIn) + '@' + organization;
  }

  /**
   * @return the organization of a global id, or null when the id has none
   */
  public static String getOrganization(String instanceId) {
    int at = instanceId.lastIndexOf('@');
    return at > instanceId.lastIndexOf(SEPARATOR) ? instanceId.substring(at + 1) : null;
  }

  public static String getProcessId(String instanceId) {
    String local = withoutOrganization(instanceId);
    return local.substring(0, local.lastIndexOf(SEPARATOR, local.lastIndexOf(SEPARATOR) - 1));
  }

  public static int getInstanceIn(String instanceId) {
    String local = withoutOrganization(instanceId);
    int last = local.lastIndexOf(SEPARATOR);
    return Integer.parseInt(local.substring(local.lastIndexOf(SEPARATOR, last - 1) + 1, last));
  }

  public static int getThreadIn(String instanceId) {
    String local = withoutOrganization(instanceId);
    return Integer.parseInt(local.substring(local.lastIndexOf(SEPARATOR) + 1));
  }

  private static String withoutOrganization(String instanceId) {
    return getOrganization(instanceId) == null ? instanceId : instanceId.substring(0, instanceId.lastIndexOf('@'));
  }
}
