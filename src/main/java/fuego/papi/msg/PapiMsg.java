/*
 * Holds the texts of a message bundle for the process API. Fixed messages are public Msg constants
 * built with msg. Parameterized messages are private TMsg templates built with tmsg, whose
 * numbered slots %0, %1 and so on are filled through a public static method of the same name that
 * passes its values to args and returns the resulting Msg. A few methods shape their values first:
 * they format percentages for the thread's locale, turn ints into strings, render a stack trace,
 * or map view type numbers to ViewType names. A static block at the very end calls init on the
 * class once every constant above it has been assigned.
 */
package fuego.papi.msg;

import fuego.papi.ViewType;

import java.text.NumberFormat;
import java.util.Locale;

import oracle.annotations.MsgContainer;
import oracle.bpm.lang.Time;
import oracle.bpm.resources.Msg;
import oracle.bpm.resources.MsgBundle;
import oracle.bpm.resources.TMsg;
import oracle.bpm.util.StackTrace;

/**
 * No instance state is kept, and every message is a static field. The unqualified msg, tmsg and
 * init calls resolve to members inherited from MsgBundle, since no static import supplies them. A
 * parameterized message is a private TMsg field paired with a public static method of the same
 * name. Java keeps the two apart because a name followed by a dot, as in PAPI_0010.args, can only
 * mean the field.
 */
@MsgContainer
public class PapiMsg extends MsgBundle {

  /**
   * The JVM initializes PapiMsg before running main, so every field and the closing init call are
   * done by the time EAPI_02001 is read. The printed text is whatever Msg's toString produces for
   * that constant.
   */
  public static void main(String[] args) {
    System.out.println(EAPI_02001);
  }

    /**
     * Fills the one slot of "Ready (usage estimate: %0)" with capacity, and the long goes to args
     * as is. RUNLEVEL_READY further down holds the plain "Ready" text with no slot.
     */
    public static Msg RUNLEVEL_USAGE_READY(long capacity ) {
        return RUNLEVEL_USAGE_READY.args(capacity); }
    /**
     * The process name fills %0 of a two-sentence template that ends with a newline character.
     */
    public static Msg EAPI_01000(String process) {
        return EAPI_01000.args(process); }
    /**
     * Passes the int straight to args. Among the int-taking methods, only PAPI_9096 and
     * PAPI_WS_0020 call String.valueOf on theirs first.
     */
    public static Msg LOOP_ACTIVITY_ITERATION(int iteration) {
        return LOOP_ACTIVITY_ITERATION.args(iteration); }
  /**
   * The engine name fills %0. EAPI_02100 is the busy-engine text, while the constants EAPI_02000
   * and EAPI_02001 near the end carry fixed engine error texts with no slot.
   */
  public static Msg EAPI_02100(String engine) {
	    return EAPI_02100.args(engine); }
  /**
   * The engine goes to %0 and the URL to %1, and EAPI_03008 and EAPI_03013 below take the same
   * pair in the same order. Swapping the two arguments at a call site would swap them in the text,
   * since nothing here checks which is which.
   */
  public static Msg EAPI_03007(String engine, String URL) {
    return EAPI_03007.args(engine, URL); }
  public static Msg EAPI_03008(String engine, String URL) {
    return EAPI_03008.args(engine, URL); }
  /**
   * EAPI_03009 and EAPI_03010 take only the engine name. The variants that also report a status,
   * EAPI_03011 and EAPI_03012, follow.
   */
  public static Msg EAPI_03009(String engine) {
    return EAPI_03009.args(engine); }
  public static Msg EAPI_03010(String engine) {
    return EAPI_03010.args(engine); }
  /**
   * EAPI_03011 and EAPI_03012 have word-for-word the same template, so only the key tells them
   * apart. In both, the engine fills %0 and the status fills %1.
   */
  public static Msg EAPI_03011(String engine, String status) {
    return EAPI_03011.args(engine, status); }
  public static Msg EAPI_03012(String engine, String status) {
    return EAPI_03012.args(engine, status); }
  /**
   * Besides the numbered slots for engine and URL, the template holds the named token
   * %(PROCESS_SERVER). This method passes nothing for that token, so it is not set through this
   * call.
   */
  public static Msg EAPI_03013(String engine, String URL) {
    return EAPI_03013.args(engine, URL); }
  public static Msg EAPI_03014(String engine) {
    return EAPI_03014.args(engine); }
  /**
   * EAPI_04001 and EAPI_04002 share one template word for word, while EAPI_04000 differs. Each
   * takes only the engine name for %0.
   */
  public static Msg EAPI_04000(String engine) {
    return EAPI_04000.args(engine); }
  public static Msg EAPI_04001(String engine) {
  return EAPI_04001.args(engine); }
  public static Msg EAPI_04002(String engine) {
    return EAPI_04002.args(engine); }
    
  /**
   * Process-related errors start here. Each method forwards its parameters to the field of the
   * same name in the order it lists them, and that order decides which slot a value lands in.
   */
  public static Msg PAPI_0010(String process) {
      return PAPI_0010.args(process); }
  public static Msg PAPI_0051(String participant) {
	  return PAPI_0051.args(participant); }
  /**
   * Participant fills %0 and property fills %1, yet the template mentions the property first:
   * "property '<property>' applied to participant '<participant>'". The parameter order follows
   * slot numbers, not reading order, so reordering the parameters would mislabel both values.
   */
  public static Msg PAPI_0060(String participant, String property) {
    return PAPI_0060.args(participant, property); }
  /**
   * PAPI_0101's template is built from two texts, a short one and a longer explanation. Both use
   * %0, so the single process value passed here shows up in each. PAPI_0102 has the same short
   * text without the second part.
   */
  public static Msg PAPI_0101(String process) {
    return PAPI_0101.args(process); }
  public static Msg PAPI_0102(String process) {
      return PAPI_0102.args(process); }
  /**
   * Both texts of PAPI_0103 use %0 for the process and %1 for the directory service, so the one
   * args call fills the summary and the advice alike.
   */
  public static Msg PAPI_0103(String process, String directoryService) {
	  return PAPI_0103.args(process, directoryService); }
  /**
   * The process name fills %0 of a server-synchronization note. LOG_0006 through LOG_0010 below
   * use the same bracketed prefix for related deployment news.
   */
  public static Msg LOG_0110(String process) {
        return LOG_0110.args(process); }
  /**
   * Unlike its neighbours, LOG_0114 takes the Exception object itself and hands it unformatted to
   * args. How it is rendered after "Details:" depends on args and on the exception, not on this
   * method.
   */
  public static Msg LOG_0114(Exception exception) {
    return LOG_0114.args(exception); }  
  /**
   * NumberFormat.getPercentInstance scales its input by 100, adds the locale's percent sign, and
   * by default keeps no fraction digits, rounding half-even. With an English locale, 0.856 becomes
   * "86%" and 1.5 becomes "150%". Both values must therefore be fractions, not percentages
   * already, or 85 would print as "8,500%". The locale comes from Msg.getThreadLocale when it
   * returns one and from Locale.getDefault otherwise. A new formatter is built on each call, so
   * concurrent callers never share one; NumberFormat is not synchronized.
   */
  public static Msg LOG_0107(String process, double fillingPercent, double growLimit) {
    NumberFormat numberFormat = Msg.getThreadLocale()!=null ?
      NumberFormat.getPercentInstance(Msg.getThreadLocale()) :
      NumberFormat.getPercentInstance(Locale.getDefault());
    // The template marks its slots as %String:...:0, %percent:...:1 and %percent:...:2. Their
    // trailing numbers match these positions: the process first, then the two strings formatted
    // above, so the percent text reaches args ready to print.
    return LOG_0107.args(process, numberFormat.format(fillingPercent), numberFormat.format(growLimit)); }
  /**
   * PAPI_0111 has two texts: the process name in %0, and a fixed hint to check that the process is
   * deployed.
   */
  public static Msg PAPI_0111(String process) {
    return PAPI_0111.args(process); }
  /**
   * PAPI_0112's second text contains the named tokens %(COMPANY) and %(PROCESS_SERVER), the latter
   * followed directly by the letter s. Only the process (%0) and the directory (%1) come from the
   * caller.
   */
  public static Msg PAPI_0112(String process, String directory) {
    return PAPI_0112.args(process, directory); }
  /**
   * Process fills %0 and participant fills %1, while the sentence names the participant first.
   * Callers pass the process first even though the text starts with the participant.
   */
  public static Msg PAPI_0120(String process, String participant) {
    return PAPI_0120.args(process, participant); }
  /**
   * PAPI_0911 and PAPI_0930 take a URL, and PAPI_0920 takes a directory service name, each in its
   * only slot %0. PAPI_0910 near the end is the protocol text with no slot.
   */
  public static Msg PAPI_0911(String url) {
    return PAPI_0911.args(url); }
  public static Msg PAPI_0920(String name) {
    return PAPI_0920.args(name); }
  public static Msg PAPI_0930(String url) {
    return PAPI_0930.args(url); }
  /**
   * PAPI_1001 is the participant error with a name in %0, and PAPI_1000 below is its fixed
   * variant. The same pairing of a fixed constant with a parameterized method recurs for several
   * codes, such as PAPI_1090 with PAPI_1091 and PAPI_1110 with PAPI_1111.
   */
  public static Msg PAPI_1001(String participant) {
    return PAPI_1001.args(participant); }
  /**
   * PAPI_1010 and PAPI_1020 each take an id that the templates present as the participant.
   * PAPI_1020 adds that no replacement is assigned.
   */
  public static Msg PAPI_1010(String id) {
      return PAPI_1010.args(id); }
  public static Msg PAPI_1020(String id) {
    return PAPI_1020.args(id); }
  /**
   * PAPI_1040 reports a name matched by more than one participant, and the name goes to %0.
   */
  public static Msg PAPI_1030(String name) {
      return PAPI_1030.args(name); }
  public static Msg PAPI_1040(String name) {
    return PAPI_1040.args(name); }
  /**
   * PAPI_1060 and PAPI_1070 share the same template, as does PAPI_9100 further down. PAPI_1080
   * appends that the role is needed for the specified activity. All four put the participant in %0
   * and the role in %1.
   */
  public static Msg PAPI_1060(String participant, String role) {
    return PAPI_1060.args(participant, role); }
  public static Msg PAPI_1070(String participant, String role) {
    return PAPI_1070.args(participant, role); }
  public static Msg PAPI_1080(String participant, String role) {
    return PAPI_1080.args(participant, role); }
  /**
   * PAPI_1091 and PAPI_1092 differ only in that PAPI_1092 also names the process in %1.
   */
  public static Msg PAPI_1091(String name) {
    return PAPI_1091.args(name); }
  public static Msg PAPI_1092(String participant, String process) {
    return PAPI_1092.args(participant, process); }
  /**
   * The int max fills the license-limit slot unconverted. The template wraps it in quotes and
   * follows it with "participant(s)".
   */
  public static Msg PAPI_1093(int max) {
    return PAPI_1093.args(max); }
  /**
   * PAPI_1101 and PAPI_1201 have identical templates, so only the key tells them apart.
   */
  public static Msg PAPI_1101(String participant) {
    return PAPI_1101.args(participant); }
  public static Msg PAPI_1111(String participant) {
    return PAPI_1111.args(participant); }
  /**
   * PAPI_1121's template is three literals joined with +, which Java folds into one constant
   * string at compile time. The \n escapes split it into three lines, with the participant in %0
   * and the process in %1, both on the first line.
   */
  public static Msg PAPI_1121(String participant, String process) {
    return PAPI_1121.args(participant, process); }
  public static Msg PAPI_1201(String participant) {
    return PAPI_1201.args(participant); }
  /**
   * The two-value role-permission methods in this run (PAPI_1210, PAPI_1230, PAPI_1240, PAPI_1250,
   * PAPI_1310, PAPI_1320 and PAPI_1340) each take the participant, then the role, filling %0 and
   * %1 in that order.
   */
  public static Msg PAPI_1210(String participant, String role) {
    return PAPI_1210.args(participant, role); }
  /**
   * The instance id fills %0 and the activity name fills %1. PAPI_1350 has the same shape for the
   * suspend case.
   */
  public static Msg PAPI_1220(String iid, String activityName) {
    return PAPI_1220.args(iid, activityName); }
  public static Msg PAPI_1230(String participant, String role) {
    return PAPI_1230.args(participant, role); }
  public static Msg PAPI_1240(String participant, String role) {
    return PAPI_1240.args(participant, role); }
  public static Msg PAPI_1250(String participant, String role) {
    return PAPI_1250.args(participant, role); }
  /**
   * PAPI_1260 takes a name that the template presents as the participant who already selected the
   * instance.
   */
  public static Msg PAPI_1260(String name) {
    return PAPI_1260.args(name); }
  public static Msg PAPI_1270(String participant) {
    return PAPI_1270.args(participant); }
  public static Msg PAPI_1280(String participant) {
    return PAPI_1280.args(participant); }
  public static Msg PAPI_1290(String participant) {
    return PAPI_1290.args(participant); }
  public static Msg PAPI_1310(String participant, String role) {
    return PAPI_1310.args(participant, role); }
  public static Msg PAPI_1320(String participant, String role) {
    return PAPI_1320.args(participant, role); }
  public static Msg PAPI_1330(String participant) {
    return PAPI_1330.args(participant); }
  public static Msg PAPI_1340(String participant, String role) {
    return PAPI_1340.args(participant, role); }
  public static Msg PAPI_1350(String iid, String activityName) {
    return PAPI_1350.args(iid, activityName); }
  /**
   * PAPI_1360 takes only the instance id for %0, in the text about an instance suspended by the
   * engine.
   */
  public static Msg PAPI_1360(String iid) {
  return PAPI_1360.args(iid); }
  
  /**
   * PAPI_9910 puts a note id in %0.
   */
  public static Msg PAPI_9910(String id) {
    return PAPI_9910.args(id); }
  /**
   * All three values are strings, so numeric limits must be turned into text before the call. arg
   * names the argument in %0, max fills %1 and length fills %2, reading "max length is '<max>' but
   * was '<length>'".
   */
  public static Msg PAPI_9920(String arg, String max, String length) {
    return PAPI_9920.args(arg, max, length); }
  /**
   * Parameters arrive as correlation, arg, process but go to args as process, correlation, arg,
   * because the template prints ProcessIn as %0, the name as %1 and the data as %2. With process
   * 12, correlation "c" and arg "d", %0 receives 12, %1 "c" and %2 "d", so the text names
   * correlation c with data d for ProcessIn 12. Passing the values in parameter order would put
   * the name in the ProcessIn slot.
   */
  public static Msg PAPI_9930(String correlation, String arg, int process) {
    return PAPI_9930.args(process, correlation, arg); }
  public static Msg PAPI_9940(String process) {
    return PAPI_9940.args(process); }
  /**
   * The instance id fills %0 and the topic fills %1, for an instance already registered for that
   * topic.
   */
  public static Msg PAPI_9941(String iid, String topic) {
    return PAPI_9941.args(iid, topic); }

  /**
   * LOG_0001 to LOG_0005 each take the engine name for %0. They describe steps of tearing down an
   * engine's client state: closing the channel, resetting cached processes, destroying the
   * SecureEngine, dropping metadata and removing channels.
   */
  public static Msg LOG_0001(String engine) {
      return LOG_0001.args(engine); }
  public static Msg LOG_0002(String engine) {
      return LOG_0002.args(engine); }
  public static Msg LOG_0003(String engine) {
      return LOG_0003.args(engine); }
  public static Msg LOG_0004(String engine) {
      return LOG_0004.args(engine); }
  public static Msg LOG_0005(String engine) {
      return LOG_0005.args(engine); }
  /**
   * LOG_0006 to LOG_0010 report process deployment events with the bracketed
   * server-synchronization prefix, and each takes only the process name.
   */
  public static Msg LOG_0006(String process) {
    return LOG_0006.args(process); }
  public static Msg LOG_0007(String process) {
      return LOG_0007.args(process); }
  public static Msg LOG_0008(String process) {
      return LOG_0008.args(process); }
  public static Msg LOG_0009(String process) {
    return LOG_0009.args(process); }
  public static Msg LOG_0010(String process) {
      return LOG_0010.args(process); }
  /**
   * The long time fills "in '%1' seconds", so the value passed must already be in seconds. A
   * millisecond count would be shown a thousand times too large.
   */
  public static Msg LOG_0011(String engine, long time) {
      return LOG_0011.args(engine, time); }
  /**
   * LOG_0012 to LOG_0014 track participant sessions: a disconnection, a session update for the
   * process in %1, and a session closing.
   */
  public static Msg LOG_0012(String participant) {
      return LOG_0012.args(participant); }
  public static Msg LOG_0013(String participant, String process) {
      return LOG_0013.args(participant, process); }
  public static Msg LOG_0014(String participant) {
      return LOG_0014.args(participant); }
  /**
   * Three strings: participant in %0, engine in %1 and cause in %2. The cause is placed on its own
   * line after "Details:", indented two spaces.
   */
  public static Msg LOG_0015(String participant, String engine, String cause) {
      return LOG_0015.args(participant, engine, cause); }
  /**
   * LOG_0016 takes only the cause, printed below a "Details:" line.
   */
  public static Msg LOG_0016(String cause) {
      return LOG_0016.args(cause); }
  /**
   * LOG_0017 to LOG_0021 are the failure counterparts of the deploy, activate, deprecate, replace
   * and undeploy notes in LOG_0006 to LOG_0010. Each adds the cause after "Details:" in %1.
   */
  public static Msg LOG_0017(String process, String cause) {
	  return LOG_0017.args(process, cause); }
  public static Msg LOG_0018(String process, String cause) {
      return LOG_0018.args(process, cause); }
  public static Msg LOG_0019(String process, String cause) {
    return LOG_0019.args(process, cause); }
  public static Msg LOG_0020(String process, String cause) {
    return LOG_0020.args(process, cause); }
  public static Msg LOG_0021(String process, String cause) {
	  return LOG_0021.args(process, cause); }
  /**
   * LOG_0022 to LOG_0025 each pass a name and then the cause, which lands after a "Details:" or
   * "Reason:" line.
   */
  public static Msg LOG_0022(String participant, String cause) {
	  return LOG_0022.args(participant, cause); }
  public static Msg LOG_0023(String participant, String cause) {
      return LOG_0023.args(participant, cause); }
  public static Msg LOG_0024(String participant, String cause) {
      return LOG_0024.args(participant, cause); }
  public static Msg LOG_0025(String participant, String cause) {
      return LOG_0025.args(participant, cause); }
  /**
   * LOG_0026 takes the name of the activity whose type was not recognized.
   */
  public static Msg LOG_0026(String activity) {
      return LOG_0026.args(activity); }
  /**
   * The int n fills the unrecognized-type slot as passed.
   */
  public static Msg LOG_0027(int n) {
      return LOG_0027.args(n); }
  /**
   * LOG_0028 to LOG_0033 pair a subject with a cause on a following "Reason:" line. The exceptions
   * are LOG_0030 and LOG_0031, which take the cause alone.
   */
  public static Msg LOG_0028(String process, String cause) {
      return LOG_0028.args(process, cause); }
  public static Msg LOG_0029(String process, String cause) {
      return LOG_0029.args(process, cause); }
  public static Msg LOG_0030(String cause) {
      return LOG_0030.args(cause); }
  public static Msg LOG_0031(String cause) {
      return LOG_0031.args(cause); }
  public static Msg LOG_0032(String process, String cause) {
    return LOG_0032.args(process, cause); }
  public static Msg LOG_0033(String process, String cause) {
    return LOG_0033.args(process, cause); }
  /**
   * LOG_0034 takes the id of the process or activity whose documentation could not be removed.
   */
  public static Msg LOG_0034(String id) {
      return LOG_0034.args(id); }
  /**
   * The first parameter is the old process identification (%0) and the second the new one (%1).
   * Swapping them would reverse the reported conversion.
   */
  public static Msg LOG_0037(String process, String process2) {
      return LOG_0037.args(process, process2); }
  /**
   * LOG_0038 to LOG_0041 report view-maintenance failures, with a subject in %0 and the cause
   * after "Details:" in %1.
   */
  public static Msg LOG_0038(String theView, String cause) {
    return LOG_0038.args(theView, cause); }
  public static Msg LOG_0039(String process, String cause) {
    return LOG_0039.args(process, cause); }
  public static Msg LOG_0040(String process, String cause) {
    return LOG_0040.args(process, cause); }
  public static Msg LOG_0041(String process, String cause) {
    return LOG_0041.args(process, cause); }
  /**
   * LOG_0042 names the grab activity referenced by an instance cache filter.
   */
  public static Msg LOG_0042(String activity) {
    return LOG_0042.args(activity); }
  public static Msg LOG_0043(String engine, String cause) {
    return LOG_0043.args(engine, cause); }
  /**
   * Slots follow argument order, not names: n fills the State line %0, number fills the Process
   * line %1 and str fills the Item line %2. Each value appears on its own line of the message.
   */
  public static Msg LOG_0044(int n, String number, String str) {
    return LOG_0044.args(n, number, str); }
  /**
   * LOG_0045, LOG_0046 and LOG_0067 are instance cache notes that each take one value for the
   * process slot %0.
   */
  public static Msg LOG_0045(String number) {
    return LOG_0045.args(number); }
  public static Msg LOG_0046(String process) {
    return LOG_0046.args(process); }
  /**
   * number fills the Process slot and filter fills the Item slot. LOG_0048 takes the same two and
   * adds the cause as %2 after "Reason:".
   */
  public static Msg LOG_0047(String number, String filter) {
    return LOG_0047.args(number, filter); }
  public static Msg LOG_0048(String number, String filter, String cause) {
    return LOG_0048.args(number, filter, cause); }
  public static Msg LOG_0049(String cause) {
    return LOG_0049.args(cause); }
  /**
   * LOG_0051 puts the engine in %0 and the cause on a "Caused by:" line. LOG_0053 puts the refused
   * connection target in %0 and the details in %1.
   */
  public static Msg LOG_0051(String engine, String cause) {
    return LOG_0051.args(engine, cause); }
  /**
   * The process argument fills the Start Activity slot %0, and activity fills the slot for what
   * was being executed, %1.
   */
  public static Msg LOG_0052(String process, String activity) {
    return LOG_0052.args(process, activity); }
  public static Msg LOG_0053(String engine, String cause) {
    return LOG_0053.args(engine, cause); }
  /**
   * LOG_0054 expects the stack trace already turned into a string, unlike LOG_0061, which builds
   * its own.
   */
  public static Msg LOG_0054(String stackTrace) {
    return LOG_0054.args(stackTrace); }
  /**
   * participant fills the Name slot %0, id the ID slot %1 and stackTrace the trailing block %2
   * after a line break.
   */
  public static Msg LOG_0055(String participant, String id, String stackTrace) {
    return LOG_0055.args(participant, id, stackTrace); }
  /**
   * LOG_0056 takes the external variable id for %0 and the process for %1.
   */
  public static Msg LOG_0056(String id, String process) {
    return LOG_0056.args(id, process); }
  public static Msg LOG_0057(String engine) {
    return LOG_0057.args(engine); }
  public static Msg LOG_0059(String engine) {
    return LOG_0059.args(engine); }
  /**
   * LOG_0060, LOG_0064 and LOG_0065 report an instance created, updated and terminated while
   * synchronization information is processed. Each passes its one string into the instance slot
   * %0.
   */
  public static Msg LOG_0060(String process) {
    return LOG_0060.args(process); }
  /**
   * Takes the Throwable itself and passes the result of StackTrace.getUserStackTrace(cause) as %0.
   * Callers therefore hand over the exception rather than preformatted text, unlike LOG_0054.
   */
  public static Msg LOG_0061(Throwable cause) {
    return LOG_0061.args(StackTrace.getUserStackTrace(cause)); }
  /**
   * LOG_0063's template is two literals joined at compile time, and the process fills %0 of the
   * first line.
   */
  public static Msg LOG_0063(String process) {
    return LOG_0063.args(process); }
  public static Msg LOG_0064(String process) {
      return LOG_0064.args(process); }
  public static Msg LOG_0065(String process) {
      return LOG_0065.args(process); }
  public static Msg LOG_0066(String process) {
      return LOG_0066.args(process); }
  public static Msg LOG_0067(String process) {
      return LOG_0067.args(process); }
  /**
   * LOG_0068 and LOG_0069 cover resetting the process caches for an engine; LOG_0069 adds the
   * details in %1.
   */
  public static Msg LOG_0068(String engine) {
      return LOG_0068.args(engine); }
  public static Msg LOG_0069(String engine, String cause) {
      return LOG_0069.args(engine, cause); }
  /**
   * LOG_0075 and LOG_0076 are declared ahead of LOG_0070, but declaration order among these
   * methods has no effect, since each reaches its template by name. LOG_0075 puts the factory name
   * in %0 and the details in %1.
   */
  public static Msg LOG_0075(String topic, String cause) {
      return LOG_0075.args(topic, cause); }
  public static Msg LOG_0076(String engine, String cause) {
      return LOG_0076.args(engine, cause); }
  public static Msg LOG_0070(String topic, String cause) {
      return LOG_0070.args(topic, cause); }
  /**
   * LOG_0071, LOG_0072 and LOG_0074 take only the cause for the JMS topic connectivity texts. The
   * fixed LOG_0073 further down announces that the connection is restored.
   */
  public static Msg LOG_0071(String cause) {
      return LOG_0071.args(cause); }
  public static Msg LOG_0072(String cause) {
      return LOG_0072.args(cause); }
  public static Msg LOG_0074(String cause) {
    return LOG_0074.args(cause); }

  /**
   * Process-control and instance errors start here with PAPI_2000, which puts the process name in
   * %0.
   */
  public static Msg PAPI_2000(String process) {
    return PAPI_2000.args(process); }
  /**
   * PAPI_2011 reports an activity by name alone; PAPI_2012 also names the process.
   */
  public static Msg PAPI_2011(String activity) {
    return PAPI_2011.args(activity); }
  /**
   * Process fills %0 and activity fills %1, yet the sentence names the activity first: "Activity
   * '<activity>' was not found in process '<process>'".
   */
  public static Msg PAPI_2012(String process, String activity) {
    return PAPI_2012.args(process, activity); }
  /**
   * PAPI_2021 takes the process in which an instance could not be created.
   */
  public static Msg PAPI_2021(String process) {
    return PAPI_2021.args(process); }
  /**
   * The int limit fills %1, the maximum count of instances pending creation, and the process fills
   * %0.
   */
  public static Msg PAPI_2022(String process, int limit) {
    return PAPI_2022.args(process, limit); }
  /**
   * Slots run in parameter order: the first value is shown as the instance, then the activity,
   * then the process in which the new instance could not be created.
   */
  public static Msg PAPI_2025(String cause, String activity, String process) {
    return PAPI_2025.args(cause, activity, process); }
  public static Msg PAPI_2031(String iid) {
    return PAPI_2031.args(iid); }
  /**
   * Four values: process in %0, activity in %1, id as the target instance in %2 and id2 as the
   * sending instance in %3. The template lists them as process, instance, activity, sender, so
   * positions rather than reading order decide the mapping.
   */
  public static Msg PAPI_2032(String process, String activity, String id, String id2) {
    return PAPI_2032.args(process, activity, id, id2); }
  /**
   * iid fills the target slot %0, activity fills %1 and iid2 fills the sending-instance slot %2.
   */
  public static Msg PAPI_2034(String iid, String activity, String iid2) {
    return PAPI_2034.args(iid, activity, iid2); }
  /**
   * PAPI_2033 is declared after PAPI_2034 but, like the other methods here, reaches its own
   * template by name. It takes only the process.
   */
  public static Msg PAPI_2033(String process) {
    return PAPI_2033.args(process); }
  /**
   * PAPI_2041 takes an instance id and PAPI_2045 a process name, both for not-found texts.
   */
  public static Msg PAPI_2041(String id) {
    return PAPI_2041.args(id); }
  public static Msg PAPI_2045(String name) {
    return PAPI_2045.args(name); }
  public static Msg PAPI_2042(int process, int instance, int version) {
    return PAPI_2042.args(process, instance, version); }
  /**
   * PAPI_2044 takes the engine from which PAPI could not retrieve instances. PAPI_3130 takes the
   * same engine argument for a similar text.
   */
  public static Msg PAPI_2044(String engine) {
    return PAPI_2044.args(engine); }
  /**
   * PAPI_2100, PAPI_2101, PAPI_2102, PAPI_2111 and PAPI_2120 share the ProcessControl theme, each
   * with the process name in %0.
   */
  public static Msg PAPI_2100(String name) {
    return PAPI_2100.args(name); }
  /**
   * name fills %0 in the first text. The second text reports the runlevel switch, with actual in
   * %1 and change in %2, so the two ints must be passed as the current level, then the target
   * level.
   */
  public static Msg PAPI_2101(String name, int actual, int change) {
    return PAPI_2101.args(name, actual, change); }
  /**
   * PAPI_2102 is the steady-state variant of PAPI_2101, with the current runlevel int in %1.
   */
  public static Msg PAPI_2102(String name, int level) {
    return PAPI_2102.args(name, level); }
  public static Msg PAPI_2111(String name) {
    return PAPI_2111.args(name); }
  public static Msg PAPI_2120(String name) {
    return PAPI_2120.args(name); }
  /**
   * The first text uses activity %0 and task id %1. The second reuses %1 as the method and adds
   * the cause as %2, so the id appears in both texts.
   */
  public static Msg PAPI_2300(String activity, String id, String cause) {
    return PAPI_2300.args(activity, id, cause); }
  public static Msg PAPI_2310(String activity, String id) {
    return PAPI_2310.args(activity, id); }
  /**
   * PAPI_2311 and PAPI_2312 take only the activity name, for the timeout and the disconnection
   * failures.
   */
  public static Msg PAPI_2311(String activity) {
    return PAPI_2311.args(activity); }
  public static Msg PAPI_2312(String activity) {
    return PAPI_2312.args(activity); }
  /**
   * The template joins the two names with no space around "To": activities "Review" and "Approve"
   * give the transition text 'ReviewToApprove'.
   */
  public static Msg PAPI_2313(String activity, String activity2) {
    return PAPI_2313.args(activity, activity2); }

  /**
   * Instance processing errors start here; PAPI_3000 takes the instance id for %0.
   */
  public static Msg PAPI_3000(String id) {
    return PAPI_3000.args(id); }
  public static Msg PAPI_3001(int process, int version, int instance) {
    return PAPI_3001.args(process, version, instance); }
  /**
   * PAPI_3010 reports a lock failure by id, and PAPI_3011 adds the participant holding the lock in
   * %1.
   */
  public static Msg PAPI_3010(String id) {
    return PAPI_3010.args(id); }
  public static Msg PAPI_3011(String id, String participant) {
    return PAPI_3011.args(id, participant); }
  /**
   * PAPI_3020 and PAPI_3026 both take the id, then the participant, but differ in wording: "has
   * already been selected" versus "is currently selected".
   */
  public static Msg PAPI_3020(String id, String participant) {
    return PAPI_3020.args(id, participant); }
  public static Msg PAPI_3026(String id, String participant) {
    return PAPI_3026.args(id, participant); }
  /**
   * PAPI_3030 and PAPI_3040 take only the instance id, for an instance already suspended and one
   * that already completed the process.
   */
  public static Msg PAPI_3030(String id) {
    return PAPI_3030.args(id); }
  public static Msg PAPI_3040(String id) {
    return PAPI_3040.args(id); }
  /**
   * PAPI_3050 is the form with no participant, and PAPI_3051 the form naming in %1 the participant
   * who did not grab the instance.
   */
  public static Msg PAPI_3050(String id) {
    return PAPI_3050.args(id); }
  public static Msg PAPI_3051(String id, String participant) {
    return PAPI_3051.args(id, participant); }
  /**
   * PAPI_3060 and PAPI_3061 each have a summary and a detail text. PAPI_3061 names the participant
   * in %1, while its sentence leads with it.
   */
  public static Msg PAPI_3060(String id) {
    return PAPI_3060.args(id); }
  public static Msg PAPI_3061(String id, String participant) {
    return PAPI_3061.args(id, participant); }
  /**
   * Process fills %0 and activity fills %1, while the text names the activity first.
   */
  public static Msg PAPI_3070(String process, String activity) {
    return PAPI_3070.args(process, activity); }
  /**
   * id %0, activity %1 and process %2 appear in reading order in the text.
   */
  public static Msg PAPI_3071(String id, String activity, String process) {
    return PAPI_3071.args(id, activity, process); }
  /**
   * The int limit fills %1, which the template shows in parentheses right after "instances".
   */
  public static Msg PAPI_3072(String process, int limit) {
    return PAPI_3072.args(process, limit); }
  /**
   * PAPI_3080 and PAPI_3090 take the instance id only.
   */
  public static Msg PAPI_3080(String id) {
    return PAPI_3080.args(id); }
  public static Msg PAPI_3090(String id) {
    return PAPI_3090.args(id);  }
  /**
   * activity1 is the expected activity in the summary (%1) and activity2 the current one in the
   * detail (%2). Swapping them would tell the user the instance sits where it was expected.
   */
  public static Msg PAPI_3100(String id, String activity1, String activity2) {
    return PAPI_3100.args(id, activity1, activity2); }
  /**
   * The detail prints '%4 (%3)', so string comes first and the status int follows in parentheses.
   * With status 2 and string "Running", the detail shows Running followed by 2 in parentheses.
   */
  public static Msg PAPI_3101(String id, String activity, String activity2, int status, String string) {
    return PAPI_3101.args(id, activity, activity2, status, string); }
  public static Msg PAPI_3102(String id) {
    return PAPI_3102.args(id); }
  /**
   * The long time fills "%1ms", so it must be given in milliseconds.
   */
  public static Msg PAPI_3103(String id, long time) {
    return PAPI_3103.args(id, time); }
  /**
   * PAPI_3110 and PAPI_3115 both say the instance is not running. PAPI_3115 adds that its data was
   * removed, plus a detail about the End activity.
   */
  public static Msg PAPI_3110(String id) {
    return PAPI_3110.args(id); }
  public static Msg PAPI_3115(String id) {
    return PAPI_3115.args(id); }
  public static Msg PAPI_3120(String id) {
    return PAPI_3120.args(id); }
  /**
   * PAPI_3130 takes the engine name for %0.
   */
  public static Msg PAPI_3130(String engine) {
    return PAPI_3130.args(engine); }
  /**
   * PAPI_3140, PAPI_3150 and PAPI_3160 take the id, then the activity, filling %0 and %1.
   * PAPI_3140's sentence names the activity first.
   */
  public static Msg PAPI_3140(String id, String activity) {
    return PAPI_3140.args(id, activity); }
  public static Msg PAPI_3150(String id, String activity) {
    return PAPI_3150.args(id, activity); }
  public static Msg PAPI_3160(String id, String activity) {
    return PAPI_3160.args(id, activity); }
  /**
   * activity fills the parametric role slot %1, and string fills %2, the rejected value.
   */
  public static Msg PAPI_3170(String id, String activity, String string) {
    return PAPI_3170.args(id, activity, string); }
  /**
   * PAPI_3175 takes a business parameter name.
   */
  public static Msg PAPI_3175(String name) {
    return PAPI_3175.args(name); }
  /**
   * PAPI_3191 reports more than one valid transition out of activity %1 while instance %0 is being
   * completed.
   */
  public static Msg PAPI_3191(String id, String activity) {
    return PAPI_3191.args(id, activity); }
  /**
   * id fills %0, activity %1 and process %2. The sentence mentions the activity and the process
   * before the instance.
   */
  public static Msg PAPI_3202(String id, String activity, String process) {
    return PAPI_3202.args(id, activity, process); }
  /**
   * activity1 is the source (%1) and activity2 the requested target (%2) within process %3, for
   * instance %0.
   */
  public static Msg PAPI_3203(String id, String activity1, String activity2, String process) {
    return PAPI_3203.args(id, activity1, activity2, process); }
  public static Msg PAPI_3210(String id) {
    return PAPI_3210.args(id); }
  /**
   * The first string is the task name (%0), and id, passed last, is the instance (%2); activity
   * sits between them in %1.
   */
  public static Msg PAPI_3221(String string, String activity, String id) {
    return PAPI_3221.args(string, activity, id); }
  /**
   * PAPI_3230 is for an instance sending a notification to itself; id and activity fill %0 and %1.
   */
  public static Msg PAPI_3230(String id, String activity) {
    return PAPI_3230.args(id, activity); }
  /**
   * PAPI_3311 takes the instance that moved on because of 'Auto Complete'.
   */
  public static Msg PAPI_3311(String id) {
    return PAPI_3311.args(id); }
  /**
   * id fills %0, activity %1, string the task slot %2 and string2 the method slot %3. The sentence
   * presents them in the order instance, task, activity, method.
   */
  public static Msg PAPI_3321(String id, String activity, String string, String string2) {
    return PAPI_3321.args(id, activity, string, string2); }
  /**
   * The int n fills the task slot %2, after the id and the activity.
   */
  public static Msg PAPI_3331(String id, String activity, int n) {
    return PAPI_3331.args(id, activity, n); }
  /**
   * Here the int n fills %2, which the template calls a role.
   */
  public static Msg PAPI_3341(String id, String activity, int n) {
    return PAPI_3341.args(id, activity, n); }
  /**
   * Six values: the summary uses %0 and %1, and the detail uses %5, %4, %3 and %2 in reverse. id
   * is the instance, string the exception, n the task, string2 the method, activity the activity,
   * and stackTrace fills the Message field. Positions decide what each value is called, so the
   * detail shows Message first even though stackTrace is passed last.
   */
  public static Msg PAPI_3351(String id, String string, int n, String string2, String activity, String stackTrace) {
    return PAPI_3351.args(id, string, n, string2, activity, stackTrace); }
  /**
   * The Time object goes to args without conversion. Its template slot is written
   * %fuego.lang.Time:deadline:2, whose trailing 2 matches this third position.
   */
  public static Msg PAPI_3361(String id, String activity, Time time) {
    return PAPI_3361.args(id, activity, time); }
  /**
   * The int n fills the state slot of a refused BACK or SKIP.
   */
  public static Msg PAPI_3371(String id, int n) {
    return PAPI_3371.args(id, n); }
  /**
   * PAPI_3402 to PAPI_3405 share the order n, activity, id, which the templates read as task %0,
   * activity %1 and instance %2.
   */
  public static Msg PAPI_3402(int n, String activity, String id) {
    return PAPI_3402.args(n, activity, id); }
  public static Msg PAPI_3403(int n, String activity, String id) {
    return PAPI_3403.args(n, activity, id); }
  /**
   * PAPI_3404 and PAPI_3405 have the same two-literal template, including the named token
   * %(WORK_PORTAL).
   */
  public static Msg PAPI_3404(int n, String activity, String id) {
    return PAPI_3404.args(n, activity, id); }
  public static Msg PAPI_3405(int n, String activity, String id) {
    return PAPI_3405.args(n, activity, id); }
  /**
   * The order differs from PAPI_3402: here id comes first as the instance %0, n is the task %1 and
   * activity is %2.
   */
  public static Msg PAPI_3411(String id, int n, String activity) {
    return PAPI_3411.args(id, n, activity); }
  /**
   * Yet another order: id %0, activity %1, then the task number n as %2.
   */
  public static Msg PAPI_3421(String id, String activity, int n) {
    return PAPI_3421.args(id, activity, n); }
  public static Msg PAPI_3431(int n, String activity, String task) {
    return PAPI_3431.args(n, activity, task); }
  /**
   * PAPI_3432, PAPI_3441 and PAPI_3446 add the participant as %3 after the task, activity and
   * instance of the PAPI_3402 pattern.
   */
  public static Msg PAPI_3432(int n, String activity, String id, String participant) {
    return PAPI_3432.args(n, activity, id, participant); }
  public static Msg PAPI_3441(int n, String activity, String id, String participant) {
    return PAPI_3441.args(n, activity, id, participant); }
  public static Msg PAPI_3446(int n, String activity, String id, String participant) {
    return PAPI_3446.args(n, activity, id, participant); }
  /**
   * string fills %3, the method in which the task failed.
   */
  public static Msg PAPI_3450(int n, String activity, String id, String string) {
    return PAPI_3450.args(n, activity, id, string); }
  /**
   * PAPI_3455 to PAPI_3457 share n, activity, id and differ only in the stated cause: a timeout,
   * an expired user timeout, or a disconnected user.
   */
  public static Msg PAPI_3455(int n, String activity, String id) {
    return PAPI_3455.args(n, activity, id); }
  public static Msg PAPI_3456(int n, String activity, String id) {
	return PAPI_3456.args(n, activity, id); }
  public static Msg PAPI_3457(int n, String activity, String id) {
	return PAPI_3457.args(n, activity, id); }
  /**
   * PAPI_3461 takes the id, then the activity, and the sentence names the activity first.
   */
  public static Msg PAPI_3461(String id, String activity) {
    return PAPI_3461.args(id, activity); }
  /**
   * The task number arrives here as a String, while PAPI_6030 takes it as an int for a similar
   * text.
   */
  public static Msg PAPI_3471(String n, String activity) {
    return PAPI_3471.args(n, activity); }
  public static Msg PAPI_3480(String name) {
    return PAPI_3480.args(name); }

  /**
   * Argument and identifier validation messages follow; PAPI_6010 takes the name of the undeployed
   * process.
   */
  public static Msg PAPI_6010(String name) {
    return PAPI_6010.args(name); }
  /**
   * arg names the argument in %0 and type gives its type in %1.
   */
  public static Msg PAPI_6021(String arg, String type) {
    return PAPI_6021.args(arg, type); }
  /**
   * PAPI_6022 to PAPI_6025 hard-code the expected type in the text (Boolean, Double, Long, Time),
   * so each takes only the argument name.
   */
  public static Msg PAPI_6022(String arg) {
    return PAPI_6022.args(arg); }
  public static Msg PAPI_6023(String arg) {
    return PAPI_6023.args(arg); }
  public static Msg PAPI_6024(String arg) {
    return PAPI_6024.args(arg); }
  public static Msg PAPI_6025(String arg) {
    return PAPI_6025.args(arg); }
  /**
   * The int n fills the task number %0 and activity fills %1.
   */
  public static Msg PAPI_6030(int n, String activity) {
    return PAPI_6030.args(n, activity); }
  /**
   * string lists the invalid characters found in view id %0.
   */
  public static Msg PAPI_6040(String id, String string) {
    return PAPI_6040.args(id, string); }
  public static Msg PAPI_6050(String arg) {
    return PAPI_6050.args(arg); }
  /**
   * PAPI_6060, PAPI_6070 and PAPI_6080 each take a single name, for a locked process, an invalid
   * process id and a missing directory URL.
   */
  public static Msg PAPI_6060(String name) {
    return PAPI_6060.args(name); }
  public static Msg PAPI_6070(String name) {
      return PAPI_6070.args(name); }
  public static Msg PAPI_6080(String name) {
	  return PAPI_6080.args(name); }
  /**
   * string fills %0 in the summary, and det and tech fill %1 and %2 on separate lines of the
   * detail text.
   */
  public static Msg PAPI_6501(String string, String det, String tech) {
    return PAPI_6501.args(string, det, tech); }
  /**
   * The slots shift down by one compared with PAPI_6501: det is %0 and tech is %1, the latter
   * shown under "Stack trace:".
   */
  public static Msg PAPI_6502(String det, String tech) {
      return PAPI_6502.args(det, tech); }
  /**
   * PAPI_6510 takes an argument set name and PAPI_6520 an instance id.
   */
  public static Msg PAPI_6510(String arg) {
    return PAPI_6510.args(arg); }
  public static Msg PAPI_6520(String id) {
      return PAPI_6520.args(id); }
  /**
   * Attachment messages start here. PAPI_7000 takes the attachment, and PAPI_7001 adds the cause
   * in %1 on a new line.
   */
  public static Msg PAPI_7000(String id) {
    return PAPI_7000.args(id); }
  public static Msg PAPI_7001(String id, String cause) {
    return PAPI_7001.args(id, cause); }
  /**
   * PAPI_7002 takes the storage type value.
   */
  public static Msg PAPI_7002(String storage) {
    return PAPI_7002.args(storage); }
  /**
   * id1 is the attachment id %0, id2 the external id %1 and storage the type %2.
   */
  public static Msg PAPI_7003(String id1, String id2, String storage) {
    return PAPI_7003.args(id1, id2, storage); }
  /**
   * PAPI_7004 names the storage handler that is not available.
   */
  public static Msg PAPI_7004(String id) {
    return PAPI_7004.args(id); }
  /**
   * PAPI_7007 and PAPI_7008 report the same locking inconsistency; PAPI_7008 adds a second line
   * telling the user to release the attachment.
   */
  public static Msg PAPI_7007(String id) {
    return PAPI_7007.args(id); }
  public static Msg PAPI_7008(String id) {
    return PAPI_7008.args(id); }
  /**
   * PAPI_7010's second text mentions the database through the named token %(PROCESS_SERVER).
   */
  public static Msg PAPI_7010(String id) {
    return PAPI_7010.args(id); }
  /**
   * id fills %0 and participant fills %1 for PAPI_7020 and PAPI_7021, though PAPI_7021's sentence
   * leads with the participant.
   */
  public static Msg PAPI_7020(String id, String participant) {
    return PAPI_7020.args(id, participant); }
  public static Msg PAPI_7021(String id, String participant) {
    return PAPI_7021.args(id, participant); }
  public static Msg PAPI_7022(String id) {
    return PAPI_7022.args(id); }
  /**
   * Unlike PAPI_7020 and PAPI_7021, PAPI_7023 takes the participant first, so here the participant
   * is %0 and the attachment is %1. Mixing up the orders between these methods would swap the two
   * in the text.
   */
  public static Msg PAPI_7023(String participant, String id) {
    return PAPI_7023.args(participant, id); }
  /**
   * PAPI_7022 and PAPI_7024 both report an unknown locker; PAPI_7024 adds that another participant
   * may be locking at the same moment.
   */
  public static Msg PAPI_7024(String id) {
  return PAPI_7024.args(id); }  
  public static Msg PAPI_7030(String id) {
    return PAPI_7030.args(id); }
  /**
   * PAPI_7050 takes a process, and PAPI_7060 takes a process and the locking participant.
   */
  public static Msg PAPI_7050(String id) {
    return PAPI_7050.args(id); }
  public static Msg PAPI_7060(String process, String participant) {
    return PAPI_7060.args(process, participant); }
  /**
   * PAPI_7070, PAPI_7080 and PAPI_7090 each take a single id.
   */
  public static Msg PAPI_7070(String id) {
    return PAPI_7070.args(id); }
  public static Msg PAPI_7080(String id) {
    return PAPI_7080.args(id); }
  public static Msg PAPI_7090(String id) {
    return PAPI_7090.args(id); }
  /**
   * PAPI_7100 and PAPI_7110 take the attachment id, then the participant.
   */
  public static Msg PAPI_7100(String id, String participant) {
    return PAPI_7100.args(id, participant); }
  public static Msg PAPI_7110(String id, String participant) {
    return PAPI_7110.args(id, participant); }
  /**
   * PAPI_7121 to PAPI_7124 take the attachment id and the int limit n, which the templates
   * describe as a maximum number of characters.
   */
  public static Msg PAPI_7121(String id, int n) {
    return PAPI_7121.args(id, n); }
  public static Msg PAPI_7122(String id, int n) {
    return PAPI_7122.args(id, n); }
  public static Msg PAPI_7123(String id, int n) {
    return PAPI_7123.args(id, n); }
  public static Msg PAPI_7124(String id, int n) {
    return PAPI_7124.args(id, n); }
  /**
   * PAPI_7130 takes the attachment id.
   */
  public static Msg PAPI_7130(String id) {
    return PAPI_7130.args(id); }
  /**
   * id is the attachment name %0 and string the missing file %1, though the sentence names the
   * file first.
   */
  public static Msg PAPI_7140(String id, String string) {
    return PAPI_7140.args(id, string); }

  /**
   * View messages start here; PAPI_8001, PAPI_8010 and PAPI_8030 take a view id.
   */
  public static Msg PAPI_8001(String id) {
    return PAPI_8001.args(id); }
  public static Msg PAPI_8010(String id) {
    return PAPI_8010.args(id); }
  /**
   * PAPI_8020 takes the presentation id and its type.
   */
  public static Msg PAPI_8020(String id, String type) {
    return PAPI_8020.args(id, type); }
  public static Msg PAPI_8030(String id) {
    return PAPI_8030.args(id); }
  /**
   * Builds a list of view types by walking ViewType.values() in declaration order, then passes
   * name, n and that list to args; name fills %0 and n fills %1 of the template, the reverse of
   * the parameter order. A type named X whose getIn returns 3 adds " 'X - (3)'" to the list, each
   * entry starting with a space. If ViewType had no constants, the list would stay empty.
   */
  public static Msg PAPI_8040(int n, String name) {
	// lists every view type as " 'NAME - (in)'"
	String validTypes = "";
	// Each += builds a new String. The entries appear in the order values() returns, which is the
	// enum's declaration order.
	for (ViewType type : ViewType.values()) {
	  validTypes += " '" + type.name() + " - (" + type.getIn() + ")'";
	}
    return PAPI_8040.args(name, n, validTypes); }
  /**
   * Unlike PAPI_8040, the int n goes to %0 and name to %1, and no type list is built.
   */
  public static Msg PAPI_8041(int n, String name) {
    return PAPI_8041.args(n, name); }
  /**
   * Turns the two view type numbers into labelled text before calling args. n fills %0, the actual
   * type, and m fills %1, the expected type, as the template words them.
   */
  public static Msg PAPI_8045(int n, int m) {
	// Both names start as "Unknown", so a number that matches no ViewType's getIn still yields a
	// label instead of null.
	String typeName = "Unknown", typeName2 = "Unknown";
	// One pass over values() tests both numbers. There is no break, so if two constants shared a
	// getIn value, the later one in declaration order would supply the name.
	for (ViewType type : ViewType.values()) {
	  if (n == type.getIn())
		typeName = type.name();
	  if (m == type.getIn())
	    typeName2 = type.name();
	}
	// Each argument is quoted here as 'NAME - (number)'. With n 7 matching nothing and m 2
	// matching a type X, args receives 'Unknown - (7)' and 'X - (2)'.
	return PAPI_8045.args("'" + typeName + " - (" + n + ")'", "'" + typeName2 + " - (" + m + ")'"); }
  /**
   * PAPI_8046 passes its two presentation type ints as they are, without the name lookup PAPI_8045
   * performs.
   */
  public static Msg PAPI_8046(int n, int m) {
    return PAPI_8046.args(n, m); }
  /**
   * theView fills the variable slot %0 and activity fills %1.
   */
  public static Msg PAPI_8050(String theView, String activity) {
    return PAPI_8050.args(theView, activity); }
  /**
   * PAPI_8060 to PAPI_8090 each take one view or variable name.
   */
  public static Msg PAPI_8060(String theView) {
    return PAPI_8060.args(theView); }
  public static Msg PAPI_8070(String theView) {
      return PAPI_8070.args(theView); }
  public static Msg PAPI_8080(String theView) {
      return PAPI_8080.args(theView); }
  public static Msg PAPI_8090(String theView) {
      return PAPI_8090.args(theView); }
  /**
   * viewType fills the summary's %0, and details and cause fill %1 and %2 of the detail text.
   */
  public static Msg PAPI_8100(String viewType, String details, String cause) {
      return PAPI_8100.args(viewType, details, cause); }
  public static Msg PAPI_8110(String theView) {
      return PAPI_8110.args(theView); }

  /**
   * Batch and notification messages start here; PAPI_9082 takes the instance id the user is
   * already operating on.
   */
  public static Msg PAPI_9082(String id) {
    return PAPI_9082.args(id); }
  /**
   * PAPI_9083 takes a class name and PAPI_9084 a cause; both templates carry the named token
   * %(BPM_OBJECT).
   */
  public static Msg PAPI_9083(String name) {
    return PAPI_9083.args(name); }
  public static Msg PAPI_9084(String cause) {
    return PAPI_9084.args(cause); }
  /**
   * PAPI_9085 takes the instance id and the group.
   */
  public static Msg PAPI_9085(String id, String group) {
    return PAPI_9085.args(id, group); }
  /**
   * PAPI_9086 takes an activity and its type, in that order.
   */
  public static Msg PAPI_9086(String id, String type) {
    return PAPI_9086.args(id, type); }
  public static Msg PAPI_9100(String participant, String role) {
    return PAPI_9100.args(participant, role); }
  public static Msg PAPI_9090(String correlation, String root, String process, String activity, String data) {
    return PAPI_9090.args(correlation, root, process, activity, data); }
  public static Msg PAPI_9091(String process, String activity, String data) {
    return PAPI_9091.args(process, activity, data); }
  /**
   * participant fills %0, id %1 and activity %2. The template uses %2 twice, so the one activity
   * value appears in both sentences.
   */
  public static Msg PAPI_9092(String participant, String id, String activity) {
    return PAPI_9092.args(participant, id, activity); }
  /**
   * id %0 is the instance, n %1 the task and activity %2. PAPI_9096 takes the same order.
   */
  public static Msg PAPI_9093(String id, int n, String activity) {
    return PAPI_9093.args(id, n, activity); }
  /**
   * The int n fills the maximum-participants slot as passed.
   */
  public static Msg PAPI_9094(int n) {
    return PAPI_9094.args(n); }
  /**
   * n is turned into text with String.valueOf before args, so task 3 reaches the template as "3".
   * It then fills the task slot %1, between instance %0 and activity %2.
   */
  public static Msg PAPI_9096(String id, int n, String activity) {
	return PAPI_9096.args(id, String.valueOf(n), activity); }
  public static Msg PAPI_9110(String activity) {
	return PAPI_9110.args(activity); }
  /**
   * PAPI_ENGL_01504 takes a calendar rule name; the fixed PAPI_ENGL_01503 covers the case where
   * the rules are not loaded at all.
   */
  public static Msg PAPI_ENGL_01504(String calendar) {
	return PAPI_ENGL_01504.args(calendar); }
  /**
   * name is the XML element %0 and parentName its parent %1.
   */
  public static Msg PAPI_9900(String name, String parentName) {
    return PAPI_9900.args(name, parentName); }

  /**
   * The index n becomes text through String.valueOf, so 0 arrives as "0", and string fills the
   * value line. The key line reads null as fixed text, so no key value is passed.
   */
  public static Msg PAPI_WS_0020(int n , String string) {
    return PAPI_WS_0020.args(String.valueOf(n), string); }
  /**
   * PAPI_WS_0030 takes the session value that was rejected.
   */
  public static Msg PAPI_WS_0030(String id) {
    return PAPI_WS_0030.args(id); }
  /**
   * operation fills the parentheses in front of the fixed list of valid comparison operators.
   */
  public static Msg PAPI_WS_0050(String operation) {
    return PAPI_WS_0050.args(operation); }
  /**
   * name is the rejected variable name, and list is the text of valid names, inserted as is into
   * the second pair of parentheses.
   */
  public static Msg PAPI_WS_0060(String name, String list) {
    return PAPI_WS_0060.args(name, list); }

  /**
   * PAPI_10000 and PAPI_10001 take the storage handler factory class name; PAPI_10001 adds the
   * repository type in %1.
   */
  public static Msg PAPI_10000(String className) { 
	return PAPI_10000.args(className); }
  public static Msg PAPI_10001(String className, String storage) {
	return PAPI_10001.args(className, storage); }
  /**
   * PAPI_11020 and PAPI_11070 take a project name, and PAPI_11030 and PAPI_11050 a process name,
   * each quoted in the template after an equals sign.
   */
  public static Msg PAPI_11020(String project) {
	return PAPI_11020.args(project); }
  public static Msg PAPI_11030(String process) { 
	return PAPI_11030.args(process); }
  public static Msg PAPI_11050(String process) {
	return PAPI_11050.args(process); }
  public static Msg PAPI_11070(String project) {
	return PAPI_11070.args(project); }
  /**
   * resultMessage fills the first line, and messageForException fills the text after "Internal
   * Exceptions:" on the next line.
   */
  public static Msg MSG_WITH_INTERNAL_EXCEPTION(String resultMessage, String messageForException) {
    return MSG_WITH_INTERNAL_EXCEPTION.args(resultMessage, messageForException);
  }
  /**
   * PAPI_0110 sits apart from the PAPI_01xx methods near the top, and its template comes early
   * among the fields; it takes the activity name.
   */
  public static Msg PAPI_0110(String activityName) {
    return PAPI_0110.args(activityName); }

  /**
   * Templates follow. Each private TMsg is reached only through its same-named method, and its
   * numbered slots are the positions of the values that method passes to args.
   */
  private static final TMsg RUNLEVEL_USAGE_READY = tmsg("Ready (usage estimate: %0)");
  private static final TMsg PAPI_0110 = tmsg("The kind of activity '%0' cannot be executed by this operation");
  /**
   * Two slots on two lines: the result message, then the internal exception text.
   */
  private static final TMsg MSG_WITH_INTERNAL_EXCEPTION = tmsg("%0\nInternal Exceptions: %1");
  /**
   * Task %1, activity %2 and instance %0 match PAPI_9096's args order of id, task text, activity.
   */
  private static final TMsg PAPI_9096 = tmsg("Task '%1' in activity '%2' cannot be executed over instance '%0'.\nAnother instance copy is executing a task over shared instance.");

  /**
   * The only slot is the process, and the text ends with a newline.
   */
  private static final TMsg EAPI_01000 = tmsg("There is no BAM information for process: '%0'.\nVerify that the process is set to generate events so that BAM information can be populated.\n");
  private static final TMsg EAPI_02100 = tmsg("Process execution engine '%0' is busy and cannot process requests.");
  private static final TMsg EAPI_03007 = tmsg("No engine properties were found for engine: '%0' using URL: '%1'.");
  private static final TMsg EAPI_03008 = tmsg("Cannot reach engine '%0' at URL: '%1'.");
  private static final TMsg EAPI_03009 = tmsg("Engine '%0' cannot process requests.");
  private static final TMsg EAPI_03010 = tmsg("Could not shutdown engine '%0'.");
  private static final TMsg EAPI_03011 = tmsg("  Engine '%0' cannot process requests. Status: '%1'.");
  private static final TMsg EAPI_03012 = tmsg("  Engine '%0' cannot process requests. Status: '%1'.");
  /**
   * EAPI_03011 to EAPI_03013 begin with two spaces, which are part of the template text.
   */
  private static final TMsg EAPI_03013 = tmsg("  Engine '%0' cannot be started since there is another %(PROCESS_SERVER) already running at location: '%1'.");
  private static final TMsg EAPI_03014 = tmsg("Cannot get status for engine '%0'. Aborting ...");

  private static final TMsg EAPI_04000 = tmsg("Cannot authenticate with engine '%0'.");
  private static final TMsg EAPI_04001 = tmsg("It is not possible to connect the engine '%0' without authentication.");
  private static final TMsg EAPI_04002 = tmsg("It is not possible to connect the engine '%0' without authentication.");

  private static final TMsg PAPI_0010 = tmsg("The applications for process '%0' are not available.");
  private static final TMsg PAPI_0051 = tmsg("Invalid participant operation for participant '%0'.");
  private static final TMsg PAPI_0060 = tmsg("Invalid value for participant property '%1' applied to participant '%0'.");
  /**
   * Two texts, a summary and a longer explanation, both using %0; the second also carries
   * %(PROCESS_SERVER).
   */
  private static final TMsg PAPI_0101 = tmsg("Process '%0' not available.", "Process: '%0' is not deployed. It is deprecated.\n The %(PROCESS_SERVER) where it is deployed is not running or the connected user does not have permission to access the process.");
  private static final TMsg PAPI_0102 = tmsg("Process '%0' not available.");
  private static final TMsg PAPI_0103 = tmsg("Process '%0' cannot not be found in the Directory Service: '%1'.", "Verify that the Directory Service: '%1' is working properly\n and that process '%0' is properly deployed.");
  private static final TMsg LOG_0110 = tmsg("[server synchronization information] Process '%0' deployment news is being ignored because there are no clients connected.");
  private static final TMsg LOG_0114 = tmsg("A user transaction provider is not available for reading Papi News received through the JMS Topic (probable reason: PAPI client is running outside a j2ee container). Papi News will be processed anyway. Details: %0");
  /**
   * Each typed slot marker ends with a position, and the 0, 1 and 2 here match the three values
   * LOG_0107 passes.
   */
  private static final TMsg LOG_0107 = tmsg("Instance Cache: The cache for process '%String:processId:0' is filled at %percent:fillingfator:1 (cache grow limit: '%percent:limit:2').");
  private static final TMsg PAPI_0111 = tmsg("Process '%0' not found.", "Verify that the process is deployed.");
  /**
   * The second text writes %(PROCESS_SERVER)s, a named token immediately followed by the letter s.
   */
  private static final TMsg PAPI_0112 = tmsg("Process '%0' was not found in the Directory Service: '%1'", "Verify that the Directory Service is working properly\n and that the process is correctly deployed. Consider that %(COMPANY) J2EE %(PROCESS_SERVER)s require referral configuration to communicate.");
  private static final TMsg PAPI_0120 = tmsg("Participant '%1' does not have visibility for process '%0'. Check participant permissions.");
  private static final TMsg PAPI_0911 = tmsg("Protocol not supported for URL: '%0'.");
  private static final TMsg PAPI_0920 = tmsg("Directory Service: '%0' is not available.");
  private static final TMsg PAPI_0930 = tmsg("Invalid URL: '%0'.");
  private static final TMsg PAPI_1001 = tmsg("Error with participant: '%0'.");
  private static final TMsg PAPI_1010 = tmsg("Participant '%0' is absent.");
  private static final TMsg PAPI_1020 = tmsg("Participant '%0' is absent and does not have an assigned replacement.");
  private static final TMsg PAPI_1030 = tmsg("Participant '%0' was not found.");
  private static final TMsg PAPI_1040 = tmsg("There is more than one participant with name '%0'.");
  private static final TMsg PAPI_1060 = tmsg("Participant '%0' is not assigned to role '%1'.");
  private static final TMsg PAPI_1070 = tmsg("Participant '%0' is not assigned to role '%1'.");
  private static final TMsg PAPI_1080 = tmsg("Participant '%0' is not assigned to role '%1' to access the specified activity.");
  private static final TMsg PAPI_1091 = tmsg("Participant '%0' is already connected.");
  private static final TMsg PAPI_1092 = tmsg("Participant '%0' is already connected to process: '%1'.");
  private static final TMsg PAPI_1093 = tmsg("Your license allows only '%0' participant(s) to be connected to the process execution engine.");
  private static final TMsg PAPI_1101 = tmsg("Participant '%0' does not have permissions to execute the operation.");
  private static final TMsg PAPI_1111 = tmsg("Cannot authenticate participant '%0'.");
  private static final TMsg PAPI_1121 = tmsg("Participant '%0' does not have role assignments in process '%1'.\n" +
                                               "This error usually takes place when the Process Execution Engine has not re-synchronized with the Directory Service.\n" +
                                               "Try re-logging and executing the task again. If the problem persists, contact your Administrator.");
  private static final TMsg PAPI_1201 = tmsg("Participant '%0' does not have permissions to execute the operation.");
  private static final TMsg PAPI_1210 = tmsg("Participant '%0' does not have permissions to abort instances with role '%1'.");
  private static final TMsg PAPI_1220 = tmsg("Instance '%0' cannot be aborted since activity '%1' does not have the 'Abort' property enabled.");
  private static final TMsg PAPI_1230 = tmsg("Participant '%0' cannot create a new instance in the sub-process since the participant does not have permissions in role '%1'.");
  private static final TMsg PAPI_1240 = tmsg("Participant '%0' cannot execute the process Begin activity since the participant does not have permissions in role '%1'.");
  private static final TMsg PAPI_1250 = tmsg("Participant '%0' does not have execution permissions for role '%1'.");
  private static final TMsg PAPI_1260 = tmsg("Participant '%0' has already selected the instance.");
  private static final TMsg PAPI_1270 = tmsg("Participant '%0' does not have permissions to select instances.");
  private static final TMsg PAPI_1280 = tmsg("Participant '%0' is currently executing a task.");
  private static final TMsg PAPI_1290 = tmsg("Participant '%0' does not have permissions to complete a process instance in an automatic activity.");
  private static final TMsg PAPI_1310 = tmsg("Participant '%0' does not have permissions to complete instances in role '%1'.");
  private static final TMsg PAPI_1320 = tmsg("Participant '%0' does not have permissions to persist information in role '%1'.");
  private static final TMsg PAPI_1330 = tmsg("Participant '%0' cannot process the instance since it was grabbed by another participant.");
  private static final TMsg PAPI_1340 = tmsg("Participant '%0' does not have permissions to suspend or resume an instance in role '%1'.");
  private static final TMsg PAPI_1350 = tmsg("Instance '%0' cannot be suspended in activity '%1' since the 'Suspend' activity property is not enabled.");
  private static final TMsg PAPI_1360 = tmsg("Instance '%0' cannot be resumed since it has been suspended by the process execution engine.");

  private static final TMsg LOG_0001 = tmsg("The channel is closed. Reason: cleaning up for engine '%0'.");
  private static final TMsg LOG_0002 = tmsg("Resetting the cached processes for engine '%0'");
  private static final TMsg LOG_0003 = tmsg("Destroying the SecureEngine from process execution engine '%0'.");
  private static final TMsg LOG_0004 = tmsg("Dropping the process metadata for engine '%0'.");
  private static final TMsg LOG_0005 = tmsg("Removing channels for engine '%0'.");
  private static final TMsg LOG_0006 = tmsg("[server synchronization information] Process '%0' was deployed.");
  private static final TMsg LOG_0007 = tmsg("[server synchronization information] Process '%0' was activated.");
  private static final TMsg LOG_0008 = tmsg("[server synchronization information] Process '%0' was deprecated.");
  private static final TMsg LOG_0009 = tmsg("[server synchronization information] Process definition for process '%0' was updated.");
  private static final TMsg LOG_0010 = tmsg("[server synchronization information] Process '%0' was undeployed.");
  private static final TMsg LOG_0011 = tmsg("[server synchronization information] Engine '%0' is shutting down in '%1' seconds.");
  private static final TMsg LOG_0012 = tmsg("[server synchronization information] Participant '%0' has been disconnected.");
  private static final TMsg LOG_0013 = tmsg("PAPI session owned by '%0' was updated for  process '%1'.");
  private static final TMsg LOG_0014 = tmsg("PAPI session owned by '%0' has been closed.");
  private static final TMsg LOG_0015 = tmsg("Participant '%0' could not be successfully disconnected from engine '%1'.\nDetails:\n  %2");
  private static final TMsg LOG_0016 = tmsg("An exception occurred while receiving the message from the process execution engine.\nDetails:\n%0");
  private static final TMsg LOG_0017 = tmsg("[server synchronization information] Process '%0' could not be deployed.\nDetails:\n%1");
  private static final TMsg LOG_0018 = tmsg("[server synchronization information] Process '%0' could not be activated.\nDetails:\n%1");
  private static final TMsg LOG_0019 = tmsg("[server synchronization information] Process '%0' could not be deprecated.\nDetails:\n%1");
  private static final TMsg LOG_0020 = tmsg("[server synchronization information] A process definition for the process '%0' could not be replaced.\nDetails:\n%1");
  private static final TMsg LOG_0021 = tmsg("[server synchronization information] Process '%0' could not be undeployed.\nDetails:\n%1");
  private static final TMsg LOG_0022 = tmsg("[server synchronization information] The PAPI session for participant '%0' could not be closed.\nDetails:\n%1");
  private static final TMsg LOG_0023 = tmsg("An error occurred while updating process '%0'.\nReason:\n%1");
  private static final TMsg LOG_0024 = tmsg("An error occurred while searching for the participant name '%0' in the directory.\nReason:\n%1");
  private static final TMsg LOG_0025 = tmsg("The password and email notification information for participant '%0' could not be updated.\nReason:\n%1");
  private static final TMsg LOG_0026 = tmsg("Unrecognized activity type in activity '%0'");
  private static final TMsg LOG_0027 = tmsg("Unrecognized Server synchronization information type '%0'.");
  private static final TMsg LOG_0028 = tmsg("Could not clone filter '%0'. You will have to use the same filter.\nReason:\n%1");
  private static final TMsg LOG_0029 = tmsg("Could not retrieve the image for process '%0'.\nReason:\n%1");
  private static final TMsg LOG_0030 = tmsg("Could not retrieve the views timestamp.\nReason:\n%0");
  private static final TMsg LOG_0031 = tmsg("Could not store the views timestamp.\nReason:\n%0");
  private static final TMsg LOG_0032 = tmsg("Could not generate all default views for process '%0'.\nReason:\n%1");
  private static final TMsg LOG_0033 = tmsg("Process '%0' could not be found.\nReason:\n%1");
  private static final TMsg LOG_0034 = tmsg("Documentation for the process or activity '%0' could not be removed.");
  private static final TMsg LOG_0037 = tmsg("Converted the old process identification '%0' to the new process identification '%1'.");
  private static final TMsg LOG_0038 = tmsg("View '%0' was not created or updated.\nDetails: %1");
  private static final TMsg LOG_0039 = tmsg("Could not retrieve views to update while undeploying process '%0'.\nDetails: %1");
  private static final TMsg LOG_0040 = tmsg("Could not update the views for process '%0'.\nDetails: %1");
  private static final TMsg LOG_0041 = tmsg("Could not retrieve the views to update while deploying process '%0'.\nDetails: %1");
  private static final TMsg LOG_0042 = tmsg("Instance cache: The specified filter contains a non-existent grab activity: '%0'.");
  /**
   * Three literals joined into one template. The engine slot %0 follows the named token
   * %(PROCESS_SERVER), and %1 ends the last line.
   */
  private static final TMsg LOG_0043 = tmsg("The referenced exception is usually raised while an operation is in progress and the engine has been shutdown. The exception was received with %(PROCESS_SERVER): '%0'.\n" +
                                              "You should check the process execution engine log files to find out if the transaction in progress finished successfully or was aborted.\n" +
                                              "The original exception follows: %1.");
  /**
   * Each slot starts its own line, after the State, Process and Item labels.
   */
  private static final TMsg LOG_0044 = tmsg("Instance Cache: Ignoring notification from item.\nState: %0\nProcess: %1\nItem: '%2");
  private static final TMsg LOG_0045 = tmsg("Instance Cache: Opening the cache for process '%0'. The maximum number of instances has been exceeded.");
  private static final TMsg LOG_0046 = tmsg("Instance Cache: Resetting process '%0'");
  private static final TMsg LOG_0047 = tmsg("Instance Cache: Synchronization information has been received for a process that is not in the cache.\nProcess: '%0'\nItem: %1");
  private static final TMsg LOG_0048 = tmsg("An unexpected exception has occurred while updating the instance cache.\nProcess: '%0'\nItem: %1\nReason:\n%2");
  private static final TMsg LOG_0049 = tmsg("An unexpected exception has occurred while updating PAPI from the directory.\nReason:\n%0");
  private static final TMsg LOG_0051 = tmsg("Engine '%0' is not operative. Verify that the engine has started.\n" +
                                              "Caused by: '%1'\n");
  private static final TMsg LOG_0052 = tmsg("The Start Activity  '%0'  was not found when attempting to execute '%1'.\n");
  private static final TMsg LOG_0053 = tmsg("The connection to '%0' was refused. Details:\n%1");
  private static final TMsg LOG_0054 = tmsg("The original cause for the problem is:\n%0");
  private static final TMsg LOG_0055 = tmsg("Name for '%0', ID '%1' was not found: \n%2");
  private static final TMsg LOG_0056 = tmsg("External variable to be displayed named '%0' was not found in process '%1'.");
  private static final TMsg LOG_0057 = tmsg("The preferences for engine '%0' were not found.");
  private static final TMsg LOG_0059 = tmsg("An error occurred when subscribing to the JMS Topic engine. Reason:'%0'");
  private static final TMsg LOG_0060 = tmsg("Processing the synchronization information, instance '%0' was created.");
  private static final TMsg LOG_0061 = tmsg("Too many participants are executing 'log-in' and 'log-out' at the same time.\n  %0");
  private static final TMsg LOG_0063 = tmsg("The client's Process Service tried to load Process '%0' but it is not available in the Process Execution Engine.\n" +
                                              "Check the Engine logs for more details.");
  private static final TMsg LOG_0064 = tmsg("Processing the synchronization information, instance '%0' was updated.");
  private static final TMsg LOG_0065 = tmsg("Processing the synchronization information, instance '%0' was terminated.");
  private static final TMsg LOG_0066 = tmsg("[server synchronization information] Process '%0' was stopped.");
  private static final TMsg LOG_0067 = tmsg("Instance Cache: Opening the cache for process '%0'.");
  private static final TMsg LOG_0068 = tmsg("[server synchronization information] Resetting the process caches for engine '%0'.");
  private static final TMsg LOG_0069 = tmsg("[server synchronization information] The process caches for engine '%0' could not be reset.\nDetails:\n%1");
  private static final TMsg LOG_0075 = tmsg("Error looking up Topic Connection Factory '%0'.\nDetails:\n%1");
  private static final TMsg LOG_0076 = tmsg("The sessions for engine '%0' could not be refreshed.\nDetails:\n%1");
  private static final TMsg LOG_0070 = tmsg("Error looking up Topic '%0'.\nDetails:\n%1");
  private static final TMsg LOG_0071 = tmsg("Error connecting to JMS Topic.\nDetails:\n%0");
  private static final TMsg LOG_0072 = tmsg("The connectivity to the JMS Topic for the server synchronization information has been temporarily interrupted.\nDetails:\n%0");
  private static final TMsg LOG_0074 = tmsg("The connectivity to the JMS Topic has been broken due to a JNDI Context initialization problem.\nDetails:\n%0");

  private static final TMsg PAPI_2000 = tmsg("Operation error accessing process '%0'.");
  private static final TMsg PAPI_2011 = tmsg("Activity '%0' was not found.");
  private static final TMsg PAPI_2012 = tmsg("Activity '%1' was not found in process '%0'.");
  private static final TMsg PAPI_2021 = tmsg("Cannot create instance in process '%0'.");
  private static final TMsg PAPI_2022 = tmsg("Process '%0' cannot contain more than '%1' instances pending for creation at a given time. Retry the operation later.");
  private static final TMsg PAPI_2025 = tmsg("Instance '%0' in activity '%1' could not create an instance in process '%2'.");
  private static final TMsg PAPI_2031 = tmsg("An instance in Process '%0' could not be notified.");
  private static final TMsg PAPI_2032 = tmsg("Process '%0' could not store the notification for instance '%2' in activity '%1' sent by instance '%3'.");
  private static final TMsg PAPI_2033 = tmsg("Process '%0' could not store a notification. Instance has not been specified!");
  private static final TMsg PAPI_2034 = tmsg("Notification failed. Target InstanceId or ProcessId = '%0' in activity '%1' sent by instance '%2'.");
  private static final TMsg PAPI_2041 = tmsg("Instance '%0' was not found.");
  private static final TMsg PAPI_2042 = tmsg("The instance with processIn '%0', instanceIn '%1' and threadIn '%2' was not found.");
  private static final TMsg PAPI_2045 = tmsg("Instance for Process '%0' was not found.");
  private static final TMsg PAPI_2044 = tmsg("PAPI could not retrieve instances from engine '%0'.");
  private static final TMsg PAPI_2100 = tmsg("PAPI could not create a ProcessControl for process '%0'.");
  /**
   * The runlevel detail is a separate second text, so the summary matches PAPI_2100 word for word
   * while %1 and %2 appear only in the detail.
   */
  private static final TMsg PAPI_2101 = tmsg("PAPI could not create a ProcessControl for process '%0'.", "The %(PROCESS_SERVER) is currently switching from runlevel '%1' to level '%2'.\n" +
                                               "The operation cannot be processed at this time.");
  private static final TMsg PAPI_2102 = tmsg("PAPI could not create a ProcessControl for process '%0'.", "The %(PROCESS_SERVER) is currently in runlevel '%1'. The operation cannot be processed at this time.");
  private static final TMsg PAPI_2111 = tmsg("The ProcessControl for process '%0' could not be created since the process is not deployed in the process execution engine.");
  private static final TMsg PAPI_2120 = tmsg("The ProcessControl for process '%0' cannot be obtained since the process is currently locked.");
  private static final TMsg PAPI_2300 = tmsg("Activity '%0' task '%1' could not execute successfully.", "Method: '%1', Exception: '%2'");
  private static final TMsg PAPI_2310 = tmsg("Activity '%0' task '%1' could not be successfully executed since the task timeout was exceeded.");
  private static final TMsg PAPI_2311 = tmsg("Activity '%0' could not be successfully executed since the task timeout was exceeded.");
  private static final TMsg PAPI_2312 = tmsg("Activity '%0' could not be successfully executed because the participant that started its execution was disconnected from the process execution engine.");
  private static final TMsg PAPI_2313 = tmsg("The transition '%0To%1' has failed.");

  private static final TMsg PAPI_3000 = tmsg("An error occurred while processing instance '%0'.");
  private static final TMsg PAPI_3001 = tmsg("An error occurred while processing instance with processIn '%0', instanceIn '%1' and threadIn:'%2'.");
  private static final TMsg PAPI_3010 = tmsg("Instance '%0' could not be locked.");
  private static final TMsg PAPI_3011 = tmsg("Instance '%0' could not be locked because participant '%1' is currently locking it.");
  private static final TMsg PAPI_3020 = tmsg("Instance '%0' has already been selected by participant '%1'.");
  private static final TMsg PAPI_3026 = tmsg("Instance '%0' is currently selected by Participant '%1'.");
  private static final TMsg PAPI_3030 = tmsg("Instance '%0' has already been suspended.");
  private static final TMsg PAPI_3040 = tmsg("Instance '%0' has already completed the process.");
  private static final TMsg PAPI_3050 = tmsg("Instance '%0' has not been grabbed and this is why it cannot be released from its grab state.");
  private static final TMsg PAPI_3051 = tmsg("Instance '%0' has not been grabbed by participant '%1'. The instance can only be released from its grab state by the participant that grabbed it.");
  private static final TMsg PAPI_3060 = tmsg("Instance '%0' cannot be selected or deselected.", "The instance is in an automatic activity or another activity type that does not allow this operation.");
  private static final TMsg PAPI_3061 = tmsg("Participant '%1' cannot select or deselect instance '%0'.", "The instance is in an automatic activity or the current instance status does not allow this operation.");
  private static final TMsg PAPI_3070 = tmsg("The maximum allowed number of instances for activity '%1' in process '%0' has been exceeded.");
  private static final TMsg PAPI_3071 = tmsg("Instance '%0' has exceeded the maximum number of instances allowed for activity '%1' in process '%2'.");
  private static final TMsg PAPI_3072 = tmsg("The maximum amount of concurrent instances (%1) executed by process '%0' has been exceeded. The process may be busy at this time. Try the operation again later.");
  private static final TMsg PAPI_3080 = tmsg("Instance '%0' is not available.");
  private static final TMsg PAPI_3090 = tmsg("The activity mandatory tasks need to be successfully executed before instance '%0' can be routed to the process activity.");
  private static final TMsg PAPI_3100 = tmsg("Instance '%0' is not located in activity '%1'.", "The instance is currently located in activity '%2'.");
  /**
   * '%4 (%3)' prints slot 4 before slot 3, the reverse of their argument order.
   */
  private static final TMsg PAPI_3101 = tmsg("Instance '%0' is not located in activity '%1'.", "The instance is currently located in activity '%2' with status '%4 (%3)'.");
  private static final TMsg PAPI_3102 = tmsg("The instance '%0' has been aborted.");
  private static final TMsg PAPI_3103 = tmsg("Instance '%0' could not complete the process in less than %1ms.");
  private static final TMsg PAPI_3110 = tmsg("Instance '%0' is not running.");
  private static final TMsg PAPI_3115 = tmsg("Instance '%0' is not running and its data was removed.", "The instance cannot be executed in the End activity because the instance doesn't have data.");
  private static final TMsg PAPI_3120 = tmsg("Instance '%0' has not been suspended.");
  private static final TMsg PAPI_3130 = tmsg("Cannot retrieve instances from engine '%0'.");
  private static final TMsg PAPI_3140 = tmsg("Invalid activity '%1' while trying to process instance '%0'.");
  private static final TMsg PAPI_3150 = tmsg("Instance '%0' cannot be grabbed from activity '%1' since this activity cannot be reached by the current Grab activity.");
  private static final TMsg PAPI_3160 = tmsg("Instance '%0' does not have a valid value for Parametric role '%1'.");
  private static final TMsg PAPI_3170 = tmsg("Instance '%0' is trying to instantiate Parametric role '%1' with value '%2' which is not a valid value defined in the Parametric role.");
  private static final TMsg PAPI_3175 = tmsg("Business Parameter '%0' was not found. Make sure the name was specified properly.");
  private static final TMsg PAPI_3191 = tmsg("There is more than one valid and possible outgoing transition from activity '%1' when completing instance '%0'.");
  private static final TMsg PAPI_3202 = tmsg("There are no valid and possible outgoing transitions from activity '%1' in process '%2' while completing the instance '%0'.");
  private static final TMsg PAPI_3203 = tmsg("There are no possible outgoing transitions from activity '%1' in process '%3' to activity '%2' while processing instance '%0'.");
  private static final TMsg PAPI_3210 = tmsg("Instance '%0' has already been suspended. The current operation is not allowed at this time.");
  private static final TMsg PAPI_3221 = tmsg("Task '%0' was not found in activity '%1' while trying to process instance '%2'.");
  private static final TMsg PAPI_3230 = tmsg("Instance '%0' in activity '%1' tried to send a notification to itself and this is not a supported operation.");
  private static final TMsg PAPI_3311 = tmsg("Instance '%0' has been sent to the next activity since the source activity has the 'Auto Complete' property enabled.");
  private static final TMsg PAPI_3321 = tmsg("Instance '%0' was aborted in task '%2' of activity '%1'. The instance has been sent to the 'End' activity. The instance was aborted while processing task implementation method: '%3'.");
  private static final TMsg PAPI_3331 = tmsg("Instance '%0' has been sent back to the activity where the exception took place or the activity where the exception took place has been skipped while executing task '%2' in activity '%1'.");
  private static final TMsg PAPI_3341 = tmsg("Instance '%0' cannot be completed in activity '%1' because there is a problem with role '%2'.");
  /**
   * The summary uses %0 and %1, and the detail lists %5, %4, %3 and %2 in descending order.
   */
  private static final TMsg PAPI_3351 = tmsg("Instance '%0' has been completed since exception '%1' was raised.", "Message: '%5', activity: '%4', method: '%3', task: '%2'");
  private static final TMsg PAPI_3361 = tmsg("Instance '%0' cannot be completed in activity '%1' since it expired at '%fuego.lang.Time:deadline:2'.");
  private static final TMsg PAPI_3371 = tmsg("The instance '%0' cannot be sent using BACK or SKIP because its state is '%1'");
  private static final TMsg PAPI_3402 = tmsg("It is not possible to select task '%0' in automatic activity '%1' for instance '%2'. Automatic activity tasks cannot be selected.");
  private static final TMsg PAPI_3403 = tmsg("An error occurred while executing task '%0' in activity '%1' for instance '%2'.");
  private static final TMsg PAPI_3404 = tmsg("An error occurred while processing task '%0' for instance '%2' in activity '%1'. " +
                                               "The task is external and it needs to be invoked through an API call and not through the %(WORK_PORTAL).");
  private static final TMsg PAPI_3405 = tmsg("An error occurred while processing task '%0' for instance '%2' in activity '%1'. " +
                                               "The task is external and it needs to be invoked through an API call and not through the %(WORK_PORTAL).");
  private static final TMsg PAPI_3411 = tmsg("Task '%1' in activity '%2' for instance '%0' cannot be executed since the instance is not in execution state.\n" +
                                               "It is possible the task has expired. Check with your administrator for more details if this is not the case.");
  private static final TMsg PAPI_3421 = tmsg("Task '%2' in activity '%1' for instance '%0' cannot be deselected since it is not currently selected.");
  private static final TMsg PAPI_3431 = tmsg("Task '%0' in activity '%1' for instance '%2' has already been completed and it is not repeatable.");
  private static final TMsg PAPI_3432 = tmsg("Task '%0' in activity '%1' for instance '%2' has already been completed by participant '%3' and it is not repeatable.");
  private static final TMsg PAPI_3441 = tmsg("Task '%0' in activity '%1' for instance '%2' has already been selected by participant '%3'.");
  private static final TMsg PAPI_3446 = tmsg("Task '%0' in activity '%1' for instance '%2' is currently selected by participant '%3'.");
  private static final TMsg PAPI_3450 = tmsg("Task '%0' in activity '%1' for instance '%2' could not be successfully executed. The task failed while executing method '%3'.");
  private static final TMsg PAPI_3455 = tmsg("Task '%0' in activity '%1' could not be successfully executed for instance '%2' because the timeout has been exceeded.");
  private static final TMsg PAPI_3456 = tmsg("Task '%0' in activity '%1' could not be successfully executed for instance '%2' because the user timeout has expired.");
  private static final TMsg PAPI_3457 = tmsg("Task '%0' in activity '%1' could not be successfully executed for instance '%2' because the user executing it has been disconnected.");
  private static final TMsg PAPI_3461 = tmsg("There are no tasks running in activity '%1' for instance '%0'.");
  private static final TMsg PAPI_3471 = tmsg("Task number '%0' is invalid for activity'%1'.");
  private static final TMsg PAPI_3480 = tmsg("An instance notification could not be sent from Process '%0'.");

  private static final TMsg PAPI_6010 = tmsg("Process '%0' has been undeployed.");
  private static final TMsg PAPI_6021 = tmsg("Invalid type for argument '%0'. The argument type is: '%1'.");
  private static final TMsg PAPI_6022 = tmsg("Argument '%0' invalid type. Boolean expected.");
  private static final TMsg PAPI_6023 = tmsg("Argument '%0' invalid type. Double expected.");
  private static final TMsg PAPI_6024 = tmsg("Argument '%0' invalid type. Long expected.");
  private static final TMsg PAPI_6025 = tmsg("Argument '%0' invalid type. Time expected.");
  private static final TMsg PAPI_6030 = tmsg("Invalid task number '%0' for activity '%1'.");
  private static final TMsg PAPI_6040 = tmsg("Invalid View ID '%0'. The View  ID contains the following invalid characters: '%1'.");
  private static final TMsg PAPI_6050 = tmsg("Argument '%0' was not found.");
  private static final TMsg PAPI_6060 = tmsg("Process '%0' is currently locked.");
  private static final TMsg PAPI_6070 = tmsg("Invalid Process ID '%0'.");
  private static final TMsg PAPI_6080 = tmsg("Cannot find a Directory Service URL for Directory ID '%0'.");
  /**
   * The summary has %0, and the detail has %1 and %2 on separate lines; PAPI_6502 below numbers
   * its detail from %0.
   */
  private static final TMsg PAPI_6501 = tmsg("Unexpected error in process execution engine. Exception: %0.", "Detail: %1\n%2");
  private static final TMsg PAPI_6502 = tmsg("Unexpected error in process execution engine.", "Detail: '%0'\nStack trace:'%1'");
  private static final TMsg PAPI_6510 = tmsg("Invalid argument set name: '%0'.");
  private static final TMsg PAPI_6520 = tmsg("Instance (%0) data out of sync.");

  private static final TMsg PAPI_7000 = tmsg("Attachment operation has failed for attachment: '%0'.");
  private static final TMsg PAPI_7001 = tmsg("Attachment operation has failed for attachment: '%0'. \nCause:'%1'");
  private static final TMsg PAPI_7002 = tmsg("Attachment storage type is incorrect for this operation. Storage Type: '%0'.");
  private static final TMsg PAPI_7003 = tmsg("External attachment cannot be retrieved. Authentication for external storage failed. AttachmentId: '%0'. Attachment externalId: '%1'. 'Storage Type: '%2'.");
  /**
   * PAPI_7005 and PAPI_7006 have no slots, so they are public Msg constants used directly, placed
   * in the middle of the TMsg group. PAPI_7003 is the parameterized authentication failure.
   */
  public static final Msg PAPI_7005 = msg("Authentication for external storage failed.");
  public static final Msg PAPI_7006 = msg("Authentication for external storage failed. IDK login token cannot be null.");
  private static final TMsg PAPI_7004 = tmsg("Attachment storage handler '%0' is not available. There might be a configuration problem or the handler classes are missing.");
  private static final TMsg PAPI_7007 = tmsg("Attachment operation has failed. A locking state inconsistency may have been introduced for attachment: '%0'.");
  private static final TMsg PAPI_7008 = tmsg("Attachment operation has failed. A locking state inconsistency may have been introduced for attachment: '%0'.\n" +
                                               "User must recover from this inconsistency by releasing attachment.");
  private static final TMsg PAPI_7010 = tmsg("Attachment '%0' content could not be read.", "Verify with your administrator that the attachment is correctly stored in the %(PROCESS_SERVER) database.");
  private static final TMsg PAPI_7020 = tmsg("Attachment '%0' is currently locked by participant '%1'.");
  private static final TMsg PAPI_7021 = tmsg("Participant '%1' tried to unlock attachment '%0' but it is not currently locked.");
  private static final TMsg PAPI_7022 = tmsg("Attachment '%0' is currently locked. Locker is unknown.");
  private static final TMsg PAPI_7023 = tmsg("Participant '%0' failed to check in attachment '%1' because it is unlocked.");
  private static final TMsg PAPI_7024 = tmsg("Attachment '%0' is currently locked. Locker is unknown. Probably another participant is locking the attachment at the same time.");
  private static final TMsg PAPI_7030 = tmsg("Attachment '%0' cannot be edited since it is not the last version.");
  private static final TMsg PAPI_7050 = tmsg("Attachments for process '%0' are not available.");
  private static final TMsg PAPI_7060 = tmsg("Attachments for process '%0' could not be retrieved since they are currently locked by participant '%1'.");
  private static final TMsg PAPI_7070 = tmsg("The attachments for instance '%0' cannot be retrieved.");
  private static final TMsg PAPI_7080 = tmsg("Attachment '%0' cannot be checked in.");
  private static final TMsg PAPI_7090 = tmsg("Attachment '%0' cannot be checked out.");
  private static final TMsg PAPI_7100 = tmsg("Attachment '%0' cannot be edited by participant '%1'.");
  private static final TMsg PAPI_7110 = tmsg("Attachment '%0' locked by participant '%1' cannot be released.");
  private static final TMsg PAPI_7121 = tmsg("Attachment name '%0' is invalid. The attachment name cannot be more than '%1' characters long.");
  private static final TMsg PAPI_7122 = tmsg("The note length for attachment '%0' cannot exceed '%1' characters.");
  private static final TMsg PAPI_7123 = tmsg("The description length for attachment '%0' cannot exceed '%1' characters.");
  private static final TMsg PAPI_7124 = tmsg("The externalId length for attachment '%0' cannot exceed '%1' characters.");
  /**
   * PAPI_7125 is the empty-file text with no slot, placed among the attachment templates.
   */
  public static final Msg PAPI_7125 = msg("The attachment file cannot be an empty file.");
  private static final TMsg PAPI_7130 = tmsg("Attachment '%0' was not found.");
  private static final TMsg PAPI_7140 = tmsg("File '%1' to be attached as '%0' cannot be found.");

  private static final TMsg PAPI_8001 = tmsg("An operation error occurred while accessing view '%0'.");
  private static final TMsg PAPI_8010 = tmsg("View '%0' was not found.");
  private static final TMsg PAPI_8020 = tmsg("Presentation '%0' of type '%1' was not found.");
  private static final TMsg PAPI_8030 = tmsg("View '%0' does not have any filters.");
  private static final TMsg PAPI_8040 = tmsg("Invalid view type '%0'(%1). Valid view types are: '1', '2', '3', '4' or '5'.");
  private static final TMsg PAPI_8041 = tmsg("Invalid presentation type '%0'(%1). Valid presentation types are: '1', '2', '3' or '4'.");
  private static final TMsg PAPI_8045 = tmsg("Invalid view type. View type is '%0', but expected type '%1'.");
  private static final TMsg PAPI_8046 = tmsg("Invalid presentation type. Presentation type is '%0', but expected type '%1'.");
  private static final TMsg PAPI_8050 = tmsg("Cannot find variable '%0' in activity '%1'.");
  private static final TMsg PAPI_8060 = tmsg("Variable '%0' was not found in any view.");
  private static final TMsg PAPI_8070 = tmsg("View '%0' has been deprecated since all associated processes have been undeployed.");
  private static final TMsg PAPI_8080 = tmsg("View '%0' cannot be deleted.");
  private static final TMsg PAPI_8090 = tmsg("View '%0' has children views. It cannot be deleted.");
  private static final TMsg PAPI_8100 = tmsg("Views of type '%0' are not available.", "Detail: %1\n%2");
  private static final TMsg PAPI_8110 = tmsg("View '%0' already exists.");

  /**
   * PAPI_9020 and PAPI_9021 form an all-versus-some pair, like PAPI_9010 and PAPI_9011, PAPI_9030
   * and PAPI_9031, and the other pairs ending in 0 and 1 further down.
   */
  public static final Msg PAPI_9020 = msg("The attachments were not retrieved.");
  public static final Msg PAPI_9021 = msg("Some attachments could not be retrieved.");
  private static final TMsg PAPI_9082 = tmsg("You are currently executing another operation for instance '%0'. You cannot execute more than one operation at a time for an instance.");
  private static final TMsg PAPI_9083 = tmsg("Process execution engine could not find class '%0' while executing a %(BPM_OBJECT) server-side method.");
  private static final TMsg PAPI_9084 = tmsg("Process execution engine trapped an unexpected communication exception while executing a %(BPM_OBJECT) server-side method. Reason:\n%0.");
  private static final TMsg PAPI_9085 = tmsg("Instance '%0' is not in group '%1' or another group contained in it.");
  private static final TMsg PAPI_9086 = tmsg("Activity '%0' is of type '%1'. Notifications can only be sent to valid IPC activities (i.e., Wait).");
  private static final TMsg PAPI_9100 = tmsg("Participant '%0' is not assigned to role '%1'.");
  private static final TMsg PAPI_9090 = tmsg("Instance not found for the correlation: '%0' at process: '%1' with target process: '%2' and argument set name: '%3' and activity name: '%4'.");
  private static final TMsg PAPI_9091 = tmsg("Instance was not found for notification. Target process: '%0' argument set name: '%1' and activity name: '%2'.");
  /**
   * %2 appears twice, so the activity is printed in both sentences.
   */
  private static final TMsg PAPI_9092 = tmsg("Instance '%1', in activity '%2' is assigned to participant '%0', or he/she is executing it. " +
                                               "It may be that your execution of '%2' expired. Check with your administrator for more details if this is not the case.");
  private static final TMsg PAPI_9093 = tmsg("Task '%1' in activity '%2' cannot be executed over instance '%0' .\n" +
                                               "It may be that another activity is being executed or rollbacked over such instance.");
  private static final TMsg PAPI_9094 = tmsg("The Maximum number of participants '%0' to be returned was exceeded.");
  private static final TMsg PAPI_9110 = tmsg("The instance '%0' cannot be executed in the End activity because the task must be read-only.");
  private static final TMsg PAPI_ENGL_01504 = tmsg("Calendar Rule '%0' not available");
  private static final TMsg PAPI_9900 = tmsg("Invalid XML document. Element '%0' with parent '%1'.");
  private static final TMsg PAPI_9910 = tmsg("Note id is invalid. Id: '%0'");
  private static final TMsg PAPI_9920 = tmsg("The argument '%0' is invalid. Argument max length is '%1' but was '%2'.");
  /**
   * ProcessIn is %0 even though it comes last in the sentence, which is why PAPI_9930 moves the
   * process to the front.
   */
  private static final TMsg PAPI_9930 = tmsg("Correlation already exists with name '%1' and data '%2' for ProcessIn '%0'. Be careful, it could exist for a different version of the same Process.");
  private static final TMsg PAPI_9940 = tmsg("More than one instance has been found for the specified notification arguments. No instance will be notified for the process '%0'.");
  private static final TMsg PAPI_9941 = tmsg("Instance '%0' is already registered for topic '%1'");

  /**
   * Three-text msg calls such as this one end with an image file name, pairing the label with an
   * image. One-text calls give only a label.
   */
  public static final Msg ACTIVITY_INSTANCES = msg("Activity Instances", "", "activityinstances.gif");
  /**
   * LOOP_ACTIVITY_ITERATION is the one TMsg in this run of public Msg labels. It stays private and
   * is reached through the method near the top.
   */
  private static final TMsg LOOP_ACTIVITY_ITERATION = tmsg("Iteration %0");
  public static final Msg BOOKMARKS = msg("Bookmarks", "", "bookmarks.gif");
  public static final Msg AND = msg("and");
  public static final Msg APPLICATIONS = msg("Applications", "", "applications.png");
  public static final Msg ATTACHMENTS = msg("Attachments", "", "attachment.gif");
  public static final Msg AUDIT_TRAIL_PROCESSING = msg("Processing");
  public static final Msg BEGIN_VIEW = msg("Queue of pending instances to start the process");
  public static final Msg BEGIN_W = msg("begins with");
  public static final Msg BOOKMARK = msg("Bookmarks");
  public static final Msg COMPLETED = msg("Completed");
  public static final Msg PENDING_MIGRATION = msg("Pending Migration");
  public static final Msg ERRORED = msg("Errored");
  public static final Msg CONSULTATIONS = msg("Consultations", "", "consultations.gif");
  /**
   * The time unit labels DATE, HOUR, MINUTE, WEEK, MONTH and YEAR hold unit names with an optional
   * plural ending, such as "day(s)"; DATE holds days, not a date.
   */
  public static final Msg DATE = msg("day(s)");
  public static final Msg END_W = msg("ends with");
  public static final Msg FOLDER = msg("Folder", "", "folder.gif");
  /**
   * Relative period labels: FOUR_WEEKS_AGO reads "Past four weeks", and THREE_MONTHS_AGO further
   * down reads "Past quarter".
   */
  public static final Msg FOUR_WEEKS_AGO = msg("Past four weeks");
  public static final Msg FRIDAY = msg("Friday");
  public static final Msg HIGHER_T = msg("higher than");
  /**
   * The priority labels run highest, high, normal, low, lowest across HIGHEST_PRIORITY to
   * LOWEST_PRIORITY, all in lower case.
   */
  public static final Msg HIGHEST_PRIORITY = msg("highest");
  public static final Msg HIGH_PRIORITY = msg("high");
  public static final Msg HISTORY = msg("History", "", "history.gif");
  public static final Msg HOUR = msg("hour(s)");
  public static final Msg INBOX = msg("Inbox");
  public static final Msg INSTANCES = msg("Instances", "", "instances.png");
  public static final Msg INSTANCES_ACTIVITY = msg("Instances activity");
  public static final Msg INSTANCE_ACTIVITY_COMPLETED = msg("Activity completed");
  public static final Msg INSTANCE_EXCEPTION = msg("Exception");
  public static final Msg INSTANCE_RUNNING = msg("Running");
  public static final Msg LAST_DAY = msg("Past day");
  public static final Msg LAST_MONTH = msg("Past month");
  public static final Msg LAST_WEEK = msg("Past week");
  public static final Msg LOWER_T = msg("lower than");
  public static final Msg LOWEST_PRIORITY = msg("lowest");
  public static final Msg LOW_PRIORITY = msg("low");
  public static final Msg MINUTE = msg("minute(s)");
  public static final Msg MONDAY = msg("Monday");
  public static final Msg MONTH = msg("month(s)");
  public static final Msg NORMAL_PRIORITY = msg("normal");
  public static final Msg NOTCONTAINS = msg("does not contain");
  public static final Msg OR = msg("or");
  public static final Msg PROCESSING = msg("Processing");
  /**
   * Runlevel labels do not always echo their names: RUNLEVEL_LOADED reads "Primary server backup"
   * and RUNLEVEL_THREADS_STARTED_UP reads "Stand by". Search by text when tracing what a user saw.
   */
  public static final Msg RUNLEVEL_CONNECTIONS_SETUP = msg("Connections set up");
  public static final Msg RUNLEVEL_DECREASING_CLOSING_CONNECTIONS = msg("Closing connections");
  public static final Msg RUNLEVEL_DECREASING_STOPPING = msg("Stopping");
  public static final Msg RUNLEVEL_DECREASING_STOPPING_SERVICE = msg("Stopping Service");
  public static final Msg RUNLEVEL_DECREASING_STOPPING_THREADS = msg("Stopping threads");
  public static final Msg RUNLEVEL_INCREASING_GETTING_READY = msg("Getting ready");
  public static final Msg RUNLEVEL_INCREASING_LOADING = msg("Loading");
  public static final Msg RUNLEVEL_INCREASING_SETTING_UP_CONNECTIONS = msg("Setting up connections");
  public static final Msg RUNLEVEL_INCREASING_STARTING_UP_THREADS = msg("Starting up threads");
  public static final Msg RUNLEVEL_LOADED = msg("Primary server backup");
  public static final Msg RUNLEVEL_NOT_RUNNING = msg("Not running");
  public static final Msg RUNLEVEL_READY = msg("Ready");
  public static final Msg RUNLEVEL_THREADS_STARTED_UP = msg("Stand by");
  public static final Msg SATURDAY = msg("Saturday");
  public static final Msg SEARCH_ANY_PROCESS = msg("Search instances in any process where");
  public static final Msg SEARCH_PROCESS = msg("Search instances in the selected processes where");
  public static final Msg SUNDAY = msg("Sunday");
  public static final Msg TASK_FAILED = msg("Failed");
  public static final Msg TASK_PENDING = msg("Pending");
  public static final Msg TASK_RUNNING = msg("Running");
  public static final Msg TASK_SELECTED = msg("Selected");
  public static final Msg TEMPLATE_HISTORY_VIEW = msg("Template history view");
  public static final Msg THREE_WEEKS_AGO = msg("Past three weeks");
  public static final Msg THREE_MONTHS_AGO = msg("Past quarter");
  public static final Msg THURSDAY = msg("Thursday");
  public static final Msg TODAY = msg("Today");
  public static final Msg TUESDAY = msg("Tuesday");
  public static final Msg TWO_WEEKS_AGO = msg("Past two weeks");
  /**
   * Column labels for instance variables. Several texts differ from their names, such as
   * DESCRIPTION "Title", COPY "Thread", VAR_AUTHOR_KEY "Initiator" and VAR_LOCKER_KEY "Locked".
   */
  public static final Msg VAR_ACTIVITY_DEADLINE_KEY = msg("Activity Due Date");
  public static final Msg DESCRIPTION = msg("Title");
  public static final Msg ACTIVITY = msg("Activities");
  public static final Msg VAR_AUTHOR_KEY = msg("Initiator");
  public static final Msg VAR_AUTHOR_DISPLAYNAME_KEY = msg("Initiator Name");
  public static final Msg COPY = msg("Thread");
  public static final Msg VAR_CREATION_TIME_KEY = msg("Initiated");
  public static final Msg VAR_CREATOR_KEY = msg("Creator");
  public static final Msg VAR_OWNER_KEY = msg("Owner");
  public static final Msg VAR_DEADLINE_KEY = msg("Due Date");
  public static final Msg VAR_FILENAME_KEY = msg("File name");
  public static final Msg VAR_FINALIZATIONTIME_KEY = msg("Finish time");
  public static final Msg VAR_HAS_ATTACHMENTS_KEY = msg("Has attachments");
  public static final Msg VAR_HAS_NOTES_KEY = msg("Has notes");
  public static final Msg VAR_LOCKER_KEY = msg("Locked");
  public static final Msg PARTICIPANT = msg("Participant");
  public static final Msg VAR_PRIORITY_KEY = msg("Priority");
  public static final Msg VAR_MAIN_TASK_PARTICIPANT_ID = msg("Task Participant");
  public static final Msg VAR_PARENT_COPY_KEY = msg("Parent copy");
  public static final Msg VAR_INSTANCE_NUMBER_KEY = msg("Number");
  public static final Msg VAR_PROCESS_DEADLINE_KEY = msg("Process Due Date");
  public static final Msg PROCESS = msg("Process Name");
  public static final Msg VAR_RECEIVED_KEY = msg("Received");
  public static final Msg VAR_SIZE_KEY = msg("Size");
  public static final Msg VAR_STATUS_KEY = msg("Status");
  public static final Msg VAR_TASK_KEY = msg("Task");
  public static final Msg VAR_VERSION_KEY = msg("Version");
  public static final Msg WEDNESDAY = msg("Wednesday");
  public static final Msg WEEK = msg("week(s)");
  public static final Msg YEAR = msg("year(s)");
  public static final Msg YESTERDAY = msg("Yesterday");
  public static final Msg ELAPSED_TIME = msg("Elapsed time");
  public static final Msg PROCESS_SCHEMA = msg("Process");
  public static final Msg PRIORITY = msg("Priority");
  public static final Msg SIZE = msg("Size");
  public static final Msg VERSION = msg("Version");
  /**
   * EXCEPTION, INSTANCE_EXCEPTION and EXCEPTION_EVENT further down all hold "Exception", yet they
   * remain distinct constants.
   */
  public static final Msg EXCEPTION = msg("Exception");
  public static final Msg VIEW_INSTANCES_ACTIVITY = msg("Activity Instances");
  public static final Msg VIEW_BOOKMARKS = msg("Bookmarks");
  public static final Msg ABORTED = msg("Aborted");
  public static final Msg SUSPENDED = msg("Suspended");
  public static final Msg GRABBED = msg("Grabbed");
  public static final Msg ACTIVITY_DEADLINE = msg("Activity deadline");
  public static final Msg INSTANCES_ABORTED = msg("Aborted");
  public static final Msg NOW = msg("now");
  public static final Msg ENGINE_PARTICIPANT = msg("Engine");
  /**
   * Repository and storage type labels follow. ENGINE_STORAGE_TYPE and ENGINE_PARTICIPANT both
   * read "Engine".
   */
  public static final Msg REPOSITORY_ALI_COLLABORATION = msg("ALI Collaboration");
  public static final Msg REPOSITORY_ALBPM_ENGINE = msg("ALBPM Engine");
  public static final Msg ENGINE_STORAGE_TYPE = msg("Engine");
  public static final Msg URI = msg("URI");
  public static final Msg ECM = msg("ECM");
  public static final Msg COLLAB_STORAGE_TYPE = msg("Collaboration");
  public static final Msg KB_STORAGE_TYPE = msg("Knowledge Directory");
  public static final Msg REFERENCE_STORAGE_TYPE = msg("Reference");
  /**
   * Error texts with no slot follow. Many are the general form of a parameterized code above, such
   * as PAPI_0100 for PAPI_0101 and PAPI_2010 for PAPI_2011.
   */
  public static final Msg EAPI_02000 = msg("Process execution engine exception.");
  public static final Msg EAPI_02001 = msg("Process execution engine execution error.");
  public static final Msg EAPI_05001 = msg("The process execution engine mail server is not configured.");
  public static final Msg EAPI_05002 = msg("The process execution mail server queue is full.");
  public static final Msg PAPI_0000 = msg("Operation exception.");
  public static final Msg PAPI_0050 = msg("Invalid operation on participant properties.");
  public static final Msg PAPI_0100 = msg("Process not available.");
  public static final Msg PAPI_0900 = msg("A communication error occurred. Try again.\nIf the problem continues, contact your administrator.");
  public static final Msg PAPI_0910 = msg("Protocol not supported.");
  public static final Msg PAPI_1000 = msg("Error with the participant.");
  public static final Msg PAPI_1090 = msg("The participant is already connected.");
  public static final Msg PAPI_1100 = msg("The participant does not have privileges to execute the operation.");
  public static final Msg PAPI_1110 = msg("Cannot authenticate participant.");
  public static final Msg PAPI_1120 = msg("The participant does not have roles in the process.");
  public static final Msg PAPI_1200 = msg("The participant does not have permissions to execute the operation.");
  public static final Msg PAPI_1300 = msg("Maximum amount of instances exceeded.");
  public static final Msg PAPI_2010 = msg("Activity not found.");
  public static final Msg PAPI_2020 = msg("The instance could not be created.");
  public static final Msg PAPI_2030 = msg("The process could not store the notification.");
  public static final Msg PAPI_2040 = msg("The instance was not found.");
  public static final Msg PAPI_2110 = msg("The process control could not be created because the process was not found in the process execution engine.");
  public static final Msg PAPI_3025 = msg("The instance is currently selected by another participant.");
  public static final Msg PAPI_3330 = msg("The instance has been sent to the previous activity or has skipped the activity.");
  public static final Msg PAPI_3340 = msg("The instance could not be completed because there was an error with the Parametric role. Check the process execution engine log files.");
  public static final Msg PAPI_3430 = msg("The task has already been completed and it is not repeatable.");
  public static final Msg PAPI_3445 = msg("The task is currently selected by another participant.");
  public static final Msg PAPI_3470 = msg("Invalid task number.");
  public static final Msg PAPI_6000 = msg("The operation cannot be executed because the session has been closed.");
  public static final Msg PAPI_6001 = msg("Runtime operation error.");
  public static final Msg PAPI_6020 = msg("Invalid argument type.");
  public static final Msg PAPI_6090 = msg("The engine instance cache is full. Check with your administrator to find out if the size can be increased on the process execution engine properties.");
  public static final Msg PAPI_6500 = msg("Unexpected error at process execution engine.");
  public static final Msg PAPI_7120 = msg("Invalid attachment argument size.");
  public static final Msg PAPI_8000 = msg("View operation error.");
  /**
   * This run includes pairs where the code ending in 0 says the operation failed for all items and
   * the one ending in 1 says it failed for some, such as PAPI_9050 and PAPI_9051.
   */
  public static final Msg PAPI_9000 = msg("The batch operation could not be successfully executed.");
  public static final Msg PAPI_9010 = msg("The applications cannot be retrieved.");
  public static final Msg PAPI_9011 = msg("Some applications cannot be retrieved.");
  public static final Msg PAPI_9030 = msg("Could not execute filter for any process.");
  public static final Msg PAPI_9031 = msg("Could not execute filter for some processes.");
  public static final Msg PAPI_9040 = msg("The instance counter thread could not be successfully executed.");
  public static final Msg PAPI_9050 = msg("The batch operation could not be executed for all selected instances.");
  public static final Msg PAPI_9051 = msg("The batch operation could not be executed for some of the selected instances.");
  public static final Msg PAPI_9060 = msg("The processes are not available.");
  public static final Msg PAPI_9061 = msg("Some processes are not available.");
  public static final Msg PAPI_9070 = msg("The operation could not be executed for all selected tasks.");
  public static final Msg PAPI_9071 = msg("The operation could not be executed for some selected tasks.");
  public static final Msg PAPI_9080 = msg("The views could not be retrieved.");
  public static final Msg PAPI_9081 = msg("Some views could not be retrieved.");
  public static final Msg PAPI_9095 = msg("None of the participants that match the filter, belongs to the activity's role.");
  public static final Msg PAPI_10010 = msg("Problem trying to obtain target activities for instances. Instances belong to different processes.");
  public static final Msg PAPI_11000 = msg("External storage URL could not be retrieved.");
  public static final Msg PAPI_11001 = msg("External storage URL could not be stored.");
  public static final Msg PAPI_11010 = msg("Default mapping info could not be retrieved.");
  public static final Msg PAPI_11011 = msg("Process mapping info could not be retrieved.");
  public static final Msg PAPI_11012 = msg("Project mapping info could not be retrieved.");
  public static final Msg PAPI_11040 = msg("Mapping info could not be stored.");
  /**
   * Format labels for dates, times, timestamps and numbers. DATE_CUSTOM and NUMBER_CUSTOM both
   * read "Custom".
   */
  public static final Msg ORGANIZATION_UNIT = msg("Organization Unit");
  public static final Msg DATE_FULL = msg("Date Full");
  public static final Msg DATE_LONG = msg("Date Long");
  public static final Msg DATE_MEDIUM = msg("Date Medium");
  public static final Msg DATE_SHORT = msg("Date Short");
  public static final Msg DATE_TIME_FULL = msg("Timestamp Full");
  public static final Msg DATE_TIME_LONG = msg("Timestamp Long");
  public static final Msg DATE_TIME_MEDIUM = msg("Timestamp Medium");
  public static final Msg DATE_TIME_SHORT = msg("Timestamp Short");
  public static final Msg TIME_FULL = msg("Time Full");
  public static final Msg TIME_LONG = msg("Time Long");
  public static final Msg TIME_MEDIUM = msg("Time Medium");
  public static final Msg TIME_SHORT = msg("Time Short");
  public static final Msg DATE_CUSTOM = msg("Custom");
  public static final Msg NUMBER_INTEGER = msg("Integer");
  public static final Msg NUMBER_DECIMAL = msg("Decimal");
  public static final Msg NUMBER_CURRENCY = msg("Currency");
  public static final Msg NUMBER_PERCENT = msg("Percent");
  public static final Msg NUMBER_CUSTOM = msg("Custom");
  /**
   * These templates are declared after the methods that use them. Java allows this because its
   * restriction on forward references applies only to initializers, not to method bodies.
   */
  private static final TMsg PAPI_10000 = tmsg("Problem loading Storage Handler Factory '%0'. Factory not registered.");
  private static final TMsg PAPI_10001 = tmsg("Problem loading Storage Handler Factory '%0'. Factory not enabled for repository of type '%1'.");
  private static final TMsg PAPI_11020 = tmsg("Project mapping info for projectName='%0' could not be retrieved as no mapping info was found for that name.");
  private static final TMsg PAPI_11070 = tmsg("Project mapping info for projectName='%0' was not removed as no mapping info was found for that name.");
  private static final TMsg PAPI_11050 = tmsg("Process mapping info for process='%0' could not be removed as no mapping info was found for that name.");
  private static final TMsg PAPI_11030 = tmsg("Process mapping info for process='%0' could not be retrieved as no mapping info was found for that name.");
  /**
   * PAPI_11060 and the PAPI_11080 to PAPI_11140 texts have no slots and are used as public
   * constants.
   */
  public static final Msg PAPI_11060 = msg("Default mapping info could not be removed.");

  public static final Msg PAPI_11080 = msg("External storage mapping credentials could not be retrieved.");
  public static final Msg PAPI_11081 = msg("External storage mapping credentials could not be created. Invalid arguments.");
  public static final Msg PAPI_11090 = msg("External storage mapping credentials could not be stored.");
  public static final Msg PAPI_11100 = msg("Storage repository type could not be retrieved. The stored property might be corrupted.");
  public static final Msg PAPI_11110 = msg("Storage repository type could not be stored.");
  public static final Msg PAPI_11120 = msg("Use instance folders property could not be retrieved.");
  public static final Msg PAPI_11130 = msg("Use instance folders property could not be stored.");
  public static final Msg PAPI_11140 = msg("ProcessService is closed.");
  /**
   * Web service filter validation texts. PAPI_WS_0020, PAPI_WS_0030, PAPI_WS_0050 and PAPI_WS_0060
   * take values, and the rest are fixed.
   */
  public static final Msg PAPI_WS_0010 = msg("Cannot Filter instances without any FilterAttribute. Please provide FilterAttributes");
  /**
   * \n\t starts each KeyValuePair line on a new, tab-indented line, and the key line is fixed
   * text.
   */
  private static final TMsg PAPI_WS_0020 = tmsg("Key is not a valid value.\n\tKeyValuePair.index = %0\n\tKeyValuePair.key = null\n\tKeyValuePair.value = %1");
  private static final TMsg PAPI_WS_0030 = tmsg("Invalid session: '%0'");
  public static final Msg PAPI_WS_0040 = msg("Invalid FilterAttribute. The FilterAttribute cannot be null");
  /**
   * The valid operators are spelled out in the text; only the rejected operator comes from the
   * caller.
   */
  private static final TMsg PAPI_WS_0050 = tmsg("Invalid FilterAttribute Comparison Operator: (%0).\nValid Operators are: ('IS', 'IS NOT', 'GREATER THAN', 'GREATER OR EQUAL', 'LESS THAN', 'LESS OR EQUAL', 'CONTAINS', 'BEGINS WITH', 'ENDS WITH')");
  private static final TMsg PAPI_WS_0060 = tmsg("Variable Name not valid: (%0).\nValid Variables Names are: (%1)");
  public static final Msg PAPI_WS_0070 = msg("Invalid FilterAttribute. The FilterAttribute key element cannot be null or empty.");
  public static final Msg PAPI_WS_0080 = msg("Invalid FilterAttribute. The FilterAttribute operator cannot be null");
  public static final Msg PAPI_WS_0090 = msg("Invalid FilterAttribute. The FilterAttribute value cannot be null");
  public static final Msg PAPI_ENGL_01503 = msg("Calendar Rules not loaded.");
  public static final Msg PAPI_BLOCK_SESSION_NOT_INITIALIZED = msg("Session not initialized.");
  public static final Msg PAPI_BLOCK_CLIENT_BUSINESS_PROCESS_CANNOT_DEBUG = msg("PAPI Block ClientBusinessProcess component cannot be debugged.");
  public static final Msg PAPI_BLOCK_CLIENT_PROCESS_SERVICE_CANNOT_DEBUG = msg("PAPI Block ClientProcessService component cannot be debugged.");

  /**
   * Log texts with no slot, kept after the parameterized ones.
   */
  public static final Msg LOG_0035 = msg("Instance cache: A read-lock key has been lost. Releasing the lock.");
  public static final Msg LOG_0036 = msg("Instance cache: A write-lock key has been lost. Releasing the lock.");
  public static final Msg LOG_0050 = msg("Updating PAPI from the directory.");
  public static final Msg LOG_0058 = msg("The connection to the JMS Topic engine was completed successfully.");
  public static final Msg LOG_0062 = msg("The updater could not be started. Therefore, the process service cannot be notified.");
  public static final Msg LOG_0073 = msg("The connectivity to the JMS Topic for the server synchronization information has been successful restablished.");

  /**
   * classname fills %0 and msg fills %1, joined by a colon inside square brackets.
   */
  public static Msg XAPI_00011(String classname, String msg) {
    return XAPI_00011.args(classname, msg);
  }

    /**
     * The cause fills the slot before the final period.
     */
    public static Msg SSO_LOGIN_EXCEPTION_WITH_CAUSE(String cause) {
        return SSO_LOGIN_EXCEPTION_WITH_CAUSE.args(cause);
    }

    /**
     * methodName is %0 and className is %1.
     */
    public static Msg NULL_INVOCATION(String methodName, String className) {
        return NULL_INVOCATION.args(methodName, className);
    }
    
    /**
     * invalidType is %0 and activityName is %1, yet the text names the activity first.
     */
    public static Msg INVALID_ACTIVITY_TYPE(String invalidType, String activityName) {
      return INVALID_ACTIVITY_TYPE.args(invalidType, activityName);
    }

    /**
     * classLoaded fills %0, and memberFailed fills %1, the static member whose run failed.
     */
    public static Msg EXCEPTION_IN_INITIALIZER(String classLoaded, String memberFailed) {
      return EXCEPTION_IN_INITIALIZER.args(classLoaded,memberFailed);
    }
    
    /**
     * classLoaded is the class that could not load, and classNeeded is the referenced class
     * missing from the classpath.
     */
    public static Msg CLASS_DEF_NOT_FOUND(String classLoaded, String classNeeded) {
      return CLASS_DEF_NOT_FOUND.args(classLoaded,classNeeded);
    }
    
    private static final TMsg XAPI_00011 = tmsg("Deserialization error. Invalid XML message format. Original exception is:\n[%0: %1].");
    private static final TMsg SSO_LOGIN_EXCEPTION_WITH_CAUSE = tmsg("SSO Login Exception. Reason: %0.");
    private static final TMsg NULL_INVOCATION = tmsg("Cannot invoke a method on a non-initialized object: method '%0' from class '%1'");
    private static final TMsg INVALID_ACTIVITY_TYPE = tmsg("For activity '%1', '%0' is an invalid activity type.");
    private static final TMsg EXCEPTION_IN_INITIALIZER = tmsg("Class '%0' cannot be loaded because there was a problem running the class static member '%1'.");
    private static final TMsg CLASS_DEF_NOT_FOUND = tmsg("It is not possible to load class '%0' since it references another class '%1'" +
                                                             "that is not in the classpath.");

    /**
     * Activity kind labels in upper case. Some texts differ from their names, such as GLOBAL
     * "GLOBAL INTERACTIVE", SPLIT_N "MULTIPLE" and PROCESS_NOTIFICATION "SEND MESSAGE".
     */
    public final static Msg GROUP_END = msg("GROUP END");
    public final static Msg MAIN_GROUP = msg("MAIN GROUP");
    public final static Msg GROUP_BEGIN = msg("GROUP BEGIN");
    public final static Msg INTERACTIVE_COMPONENT_CALL = msg("INTERACTIVE COMPONENT CALL");
    public final static Msg RETHROW = msg("RETHROW");
    public final static Msg NOP = msg("NOP");
    public final static Msg BEGIN = msg("BEGIN");
    public final static Msg SPLIT = msg("SPLIT");
    public final static Msg OR_SPLIT = msg("OR SPLIT");
    public final static Msg JOIN = msg("JOIN");
    public final static Msg OR_JOIN = msg("OR JOIN");
    public final static Msg GRAB = msg("GRAB");
    public final static Msg GRAB_ALL = msg("GRAB ALL");
    public final static Msg GRAB_GG = msg("GRAB GG");
    public final static Msg INTERACTIVE = msg("INTERACTIVE");
    public final static Msg DECISION = msg("DECISION");
    public final static Msg GLOBAL = msg("GLOBAL INTERACTIVE");
    public final static Msg SPLIT_N = msg("MULTIPLE");
    public final static Msg SPLIT_N_WAIT = msg("SPLIT N WAIT");
    public final static Msg PROCESS_CREATION = msg("PROCESS CREATION");
    public final static Msg PROCESS_NOTIFICATION = msg("SEND MESSAGE");
    public final static Msg NOTIFICATION_WAIT = msg("MESSAGE WAIT");
    public final static Msg NOTIFICATION_WAIT_MULTI = msg("MULTIPLE WAIT");
    public final static Msg INTERRUPTION = msg("INTERRUPTION");
    public final static Msg TERMINATION_WAIT = msg("TERMINATION WAIT");
    public final static Msg GLOBAL_CREATION = msg("GLOBAL CREATION");
    public final static Msg AUTOMATIC = msg("AUTOMATIC");
    public final static Msg GLOBAL_AUTOMATIC = msg("GLOBAL AUTOMATIC");
    public final static Msg SUBFLOW = msg("SUBFLOW");
    public final static Msg SUBSCREENFLOW = msg("SUBSCREENFLOW");
    public final static Msg GROUP = msg("GROUP");
    public final static Msg XAPI_00010 = msg("Deserialization error. Invalid message format.");
    public final static Msg A = msg("Abort");
    public final static Msg FALSE = msg("False");
    public final static Msg TRUE = msg("True");
    /**
     * MEASUREMENT_START2 and MEASUREMENT_STOP2 read "Measurement Start" and "Measurement Stop".
     * MEASUREMENT_START and MEASUREMENT_STOP below read "Measurement mark started" and
     * "Measurement mark stopped", so the suffix decides which text appears.
     */
    public final static Msg MEASUREMENT_START2 = msg("Measurement Start");
    public final static Msg MEASUREMENT_STOP2 = msg("Measurement Stop");
    public final static Msg MEASUREMENT = msg("Measurement");
    /**
     * Task, gateway and event labels in sentence case follow the upper-case activity kinds.
     */
    public final static Msg RECEIVE_TASK = msg("Receive task");
    public final static Msg BUSINESS_RULE_TASK = msg("Business Rule task");
    public final static Msg SUBPROCESS = msg("Subprocess");
    public final static Msg SEND_TASK = msg("Send task");
    public final static Msg SERVICE_TASK = msg("Service task");
    public final static Msg USER_TASK = msg("User task");
    public final static Msg SCRIPT_TASK = msg("Script task");
    public final static Msg ABSTRACT_ACTIVITY = msg("Activity");
    public final static Msg END = msg("End");
    public final static Msg GATEWAY_PARALLEL = msg("Parallel Gateway");
    public final static Msg GATEWAY_EXCLUSIVE = msg("Exclusive Gateway");
    public final static Msg GATEWAY_INCLUSIVE = msg("Inclusive Gateway");
    public final static Msg GATEWAY_EVENT_BASED = msg("Event Based Gateway");
    public final static Msg BOUNDARY_EVENT = msg("Boundary event");
    public final static Msg CATCH_EVENT = msg("Catch event");
    public final static Msg START = msg("Start");
    public final static Msg THROW_EVENT = msg("Throw event");
    public final static Msg CONDITIONAL = msg("CONDITIONAL");
    public final static Msg THROW = msg("THROW");
    public final static Msg TIMER = msg("TIMER");
    public final static Msg COMPENSATE = msg("COMPENSATE");
    public final static Msg CONNECTOR = msg("Connector");
    public final static Msg FAULT_HANDLER = msg("Fault Handler");
    public final static Msg MESSAGE_LISTENER = msg("Message Listener");
    public final static Msg PROCESS_ACTIVITY = msg("Process Activity");
    
    /**
     * Audit event labels. ACTIVITY_COMPLETED repeats the text of INSTANCE_ACTIVITY_COMPLETED
     * earlier in the file.
     */
    public final static Msg ACTIVITY_CANCELLED = msg("Activity cancelled");
    public final static Msg USER_EVENT = msg("Custom event");
    public final static Msg INSTANCE_END = msg("Instance completed");
    public final static Msg INSTANCE_CREATED = msg("Instance created");
    public final static Msg EXCEPTION_EVENT = msg("Exception");
    public final static Msg UNKNOWN_EVENT = msg("Unknown event");
    public final static Msg ITEM_SELECTED = msg("Task selected");
    public final static Msg ITEM_UNSELECTED = msg("Task unselected");
    public final static Msg ITEM_EXECUTED = msg("Task completed");
    public final static Msg WAS_COMPLETED = msg("Already Completed");
    public final static Msg INSTANCE_ROUTED = msg("Instance routed");
    public final static Msg START_TASK_EXECUTION = msg("Task execution start");
    public final static Msg ACTIVITY_MOVED = msg("Instance moved to new activity");
    public final static Msg INSTANCE_UPDATED = msg("Instance updated");
    public final static Msg INSTANCE_REASIGN = msg("Instance re-assigned");
    public final static Msg INSTANCE_GRABBED = msg("Instance grabbed");
    public final static Msg INSTANCE_UNGRABBED = msg("Instance ungrabbed");
    public final static Msg ACTIVITY_IN = msg("Instance entered the activity");
    public final static Msg ACTIVITY_OUT = msg("Instance left the activity");
    public final static Msg GLOBAL_EXECUTED = msg("Global activity executed");
    public final static Msg INSTANCE_SUSPENDED = msg("Instance suspended");
    public final static Msg INSTANCE_RESUMED = msg("Instance resumed");
    public final static Msg SUBFLOW_INSTANCE_CREATED = msg("Subflow instance created");
    public final static Msg MEASUREMENT_START = msg("Measurement mark started");
    public final static Msg MEASUREMENT_STOP = msg("Measurement mark stopped");
    public final static Msg MEASUREMENT_START_STOP = msg("Measurement mark start-stop");
    public final static Msg VARIABLE_MEASUREMENT = msg("Measurement variable");
    public final static Msg INSTANCE_SELECTED = msg("Instance selected");
    public final static Msg INSTANCE_UNSELECTED = msg("Instance unselected");
    public final static Msg INSTANCE_ABORTING = msg("Instance is being aborted");
    public final static Msg INSTANCE_ABORTED = msg("Instance aborted");
    public final static Msg INSTANCE_TO_EXCEPTION = msg("Sent instance to exception");
    public final static Msg TRANSITION = msg("Transition between activities");
    public final static Msg ACTIVITY_COMPLETED = msg("Activity completed");
    public final static Msg ACTIVITY_MOVED_COMPLETED = msg("Activity moved");

    /**
     * Inbox grouping and filter operator labels. Operator texts are not consistently capitalized,
     * for example IS reads "is" next to LESS_THAN "Less Than".
     */
    public final static Msg BY_PROCESS = msg("By process");
    public final static Msg BY_PROCESS_AND_ACTIVITY = msg("By process and activity.");
    public final static Msg UNIFIED_INBOX = msg("Unified inbox");
    public final static Msg IS = msg("is");
    public final static Msg IS_NOT = msg("is not");
    public final static Msg LESS_THAN = msg("Less Than");
    public final static Msg LESS_OR_EQUALS = msg("Less Or Equals");
    public final static Msg GREATER_THAN = msg("Greater Than");
    public final static Msg GREATER_OR_EQUALS = msg("Greater Or Equals");
    public final static Msg IS_NULL = msg("Is Null");
    public final static Msg IS_NOT_NULL = msg("Is Not Null");
    public final static Msg BEGIN_WITH = msg("Begins with");
    public final static Msg NOT_BEGIN_WITH = msg("Does not begin with");
    public final static Msg END_WITH = msg("Ends with");
    public final static Msg NOT_END_WITH = msg("Does not end with");
    /**
     * CONTAINS and NOT_CONTAINS here and NOTCONTAINS earlier are separate constants, with
     * NOT_CONTAINS reading "Does not contain" and NOTCONTAINS "does not contain".
     */
    public final static Msg CONTAINS = msg("contains");
    public final static Msg NOT_CONTAINS = msg("Does not contain");
    public final static Msg BEFORE = msg("before");
    public final static Msg BETWEEN = msg("Between");
    public final static Msg NOT_BETWEEN = msg("Is not between");
    public final static Msg AFTER = msg("after");
    /**
     * Instance status filter choices, from ALL to ABORTED_AND_COMPLETED.
     */
    public final static Msg ALL = msg("All");
    public final static Msg OPEN = msg("All Open");
    public final static Msg NONE = msg("None");
    public final static Msg ONLY_INPROCESS = msg("Only Inprocess");
    public final static Msg ONLY_COMPLETED = msg("Only Completed");
    public final static Msg ONLY_ERRORED = msg("Only Errored");
    public final static Msg ONLY_PENDING_MIGRATION = msg("Only Pending Migration");
    public final static Msg ONLY_SUSPENDED = msg("Only Suspended");
    public final static Msg ONLY_ABORTED = msg("Only Aborted");
    public final static Msg INPROCESS_AND_COMPLETED = msg("Inprocess And Completed");
    public final static Msg INPROCESS_AND_ABORTED = msg("Inprocess And Aborted");
    public final static Msg ABORTED_AND_COMPLETED = msg("Aborted And Completed");
    /**
     * The reassignment kinds REASSIGN, DELEGATE, ESCALATE and PEER_ASSIGNMENT.
     */
    public final static Msg REASSIGN = msg("Reassign");
    public final static Msg DELEGATE = msg("Delegate");
    public final static Msg ESCALATE = msg("Escalate");
    public final static Msg PEER_ASSIGNMENT = msg("Peer Assignment");
    /**
     * Visibility scope labels, from SCOPE_ALL to SCOPE_REVIEWER.
     */
    public final static Msg SCOPE_ALL = msg("Anyone, at any Role");
    public final static Msg SCOPE_PROCESS_ROLES = msg("Anyone, at any Role in the process");
    public final static Msg SCOPE_ALL_IN_ROLE = msg("Anyone, but only visible from my Role(s)");
    public final static Msg SCOPE_PARTICIPANT_ROLES = msg("Me, or unassigned in my Role(s)");
    public final static Msg SCOPE_PARTICIPANT = msg("Me");
    public final static Msg SCOPE_PREVIOUS = msg("All instances I participated on");
    public final static Msg SCOPE_REVIEWER = msg("All instances I am a reviewer");

    static {
      // Static initializers run in textual order, and this block is the last member, so init sees
      // every msg and tmsg field already assigned. Moving it above a field would let init run
      // while that field is still null.
      init(PapiMsg.class); // finishing initialization with the defined properties
    }

}
