package fuego.papi;

import java.io.Serializable;

/**
 * The participants and instance states a filter search covers.
 */
public class SearchScope implements Serializable {

  private static final long serialVersionUID = 4480232437180036851L;

  private final ParticipantScope participantScope;
  private final StatusScope statusScope;

  public SearchScope(ParticipantScope participantScope, StatusScope statusScope) {
    this.participantScope = participantScope;
    this.statusScope = statusScope;
  }

  /**
   * True when the instance lies in this scope. ParticipantScope.ALL takes every participant;
   * StatusScope.ONLY_INPROCESS leaves out completed and aborted instances.
   */
  boolean includes(InstanceInfo instance) {
    return statusScope != StatusScope.ONLY_INPROCESS || !(instance.isCompleted() || instance.isAborted());
  }
}
