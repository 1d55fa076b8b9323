/*
 * Holds the directory layer's user-facing texts as static constants of a MsgBundle subclass. Fixed
 * texts are public Msg constants built with msg. Texts that take values are private TMsg templates
 * built with tmsg, holding numbered slots such as %0 and %1. Each template is reached through a
 * public static method of the same name, which packs its parameters into an Object array in
 * declaration order and returns the Msg from args, so %0 receives the first parameter. The static
 * block at the end runs after every field initializer above it, because Java runs static
 * initializers in textual order, and then hands this class to init.
 */
package fuego.directory.msg;

import oracle.annotations.MsgContainer;
import oracle.bpm.lang.Time;
import oracle.bpm.resources.Msg;
import oracle.bpm.resources.MsgBundle;
import oracle.bpm.resources.TMsg;

/**
 * Turns off the IDE's warnings about string literals that are not externalized. Almost every line
 * here is such a literal on purpose, since the literals themselves are the bundle's texts.
 */
@SuppressWarnings("nls")
@MsgContainer
public class DirectoryMsg extends MsgBundle

{
	/**
	 * Each parameterized text follows the same two-part shape: a public method that fills the
	 * slots, then the private TMsg it fills. For example, CANNOT_PARSE_OBJECT("a.xml") puts
	 * "a.xml" at index 0, so %0 becomes a.xml and the text reads: The file 'a.xml' does not
	 * contain a valid directory object.
	 */
	public static Msg CANNOT_PARSE_OBJECT(String filename)
	{
		// The TMsg field named here is declared below the method. Java allows this because the
		// field is read only when the method runs. A call made from a static initializer placed
		// above the field's own initializer would read null, so any new static initializer that
		// uses these methods belongs after the fields it needs.
		return CANNOT_PARSE_OBJECT.args(new Object[] { filename });
	}

	/**
	 * Private, so callers cannot call args on it directly with their own argument count or order.
	 * The method above fixes both.
	 */
	private static final TMsg CANNOT_PARSE_OBJECT = tmsg("The file '%0' does not contain a valid directory object.");

	/**
	 * The reason goes into %0 as a single String. The caller builds any detail text before passing
	 * it, because this method adds nothing beyond the prefix "Reason: ".
	 */
	public static Msg CANNOT_MIGRATE_PROPERTIES(String reason)
	{
		return CANNOT_MIGRATE_PROPERTIES.args(new Object[] { reason });
	}

	private static final TMsg CANNOT_MIGRATE_PROPERTIES = tmsg("Server properties could not be migrated. Reason: %0");

	/**
	 * The int parameter is boxed to an Integer when the array is built. The text therefore
	 * receives an object, not a primitive. HIGHER_THAN_MAXIMUM(100) fills %0 with that boxed 100.
	 */
	public static Msg HIGHER_THAN_MAXIMUM(int value)
	{
		return HIGHER_THAN_MAXIMUM.args(new Object[] { value });
	}

	private static final TMsg HIGHER_THAN_MAXIMUM = tmsg("Value is higher than allowable maximum of %0");

	/**
	 * This factory's template, PASSWORD_TOO_SHORT, is not declared next to it like the others. It
	 * sits further down, beside PASSWORD_EQUALSTO_USERNAME. Search for it there when changing the
	 * wording.
	 */
	public static Msg PASSWORD_TOO_SHORT(int length)
	{
		return PASSWORD_TOO_SHORT.args(new Object[] { length });
	}

	/**
	 * Builds the text only. It does not check for spaces or length itself. For example, ("my
	 * server", 32) gives: The server name [my server] cannot include spaces nor be longer than 32
	 * characters. The limit shown is whatever the caller passes.
	 */
	public static Msg INVALID_ENGINE_NAME(String engineName, int maxLength)
	{
		return INVALID_ENGINE_NAME.args(new Object[] { engineName, maxLength });
	}

	private static final TMsg INVALID_ENGINE_NAME = tmsg("The server name [%0] cannot include spaces nor be longer than %1 characters");

	/**
	 * The template writes the literal "0x" in front of %1. The hex string should therefore be
	 * passed without a prefix. With (255, "ff") the brackets read 255 (0xff), while passing "0xff"
	 * would show 0x0xff.
	 */
	public static Msg INVALID_INSTANCE_STATE(int val, String hexVal)
	{
		return INVALID_INSTANCE_STATE.args(new Object[] { val, hexVal });
	}

	private static final TMsg INVALID_INSTANCE_STATE = tmsg("No Valid Process Instance State for [%0 (0x%1)] ");

	/**
	 * Mirror of HIGHER_THAN_MAXIMUM. The single int is boxed into %0, and only the wording
	 * differs.
	 */
	public static Msg LOWER_THAN_MINIMUM(int value)
	{
		return LOWER_THAN_MINIMUM.args(new Object[] { value });
	}

	private static final TMsg LOWER_THAN_MINIMUM = tmsg("Value is lower than allowable minimum of %0");

	/**
	 * Takes just the server name. The "standalone" requirement is fixed wording in the template
	 * and is not a parameter.
	 */
	public static Msg MUST_BE_STANDALONE(String serverName)
	{
		return MUST_BE_STANDALONE.args(new Object[] { serverName });
	}

	private static final TMsg MUST_BE_STANDALONE = tmsg("Server %0 must be of type standalone");

	/**
	 * The allowed values arrive as one String in %0. Any joining, separators or quoting of the
	 * list is done by the caller before the call.
	 */
	public static Msg NOT_IN_VALID_VALUES(String values)
	{
		return NOT_IN_VALID_VALUES.args(new Object[] { values });
	}

	private static final TMsg NOT_IN_VALID_VALUES = tmsg("Value must be one of the following: %0");

	/**
	 * Fills %0 with the host text as given. The message adds no port or protocol.
	 */
	public static Msg UNKNOWN_HOST(String host)
	{
		return UNKNOWN_HOST.args(new Object[] { host });
	}

	private static final TMsg UNKNOWN_HOST = tmsg("Cannot reach host %0");

	/**
	 * Receives a message String, not a throwable. With "timeout" the text reads: Exception
	 * [timeout].
	 */
	public static Msg DIR_00001(String message)
	{
		return DIR_00001.args(new Object[] { message });
	}

	private static final TMsg DIR_00001 = tmsg("Exception [%0].");

	/**
	 * The leading int is boxed, and all three values land in one bracket separated by spaces. For
	 * example, (3, "r1", "desc") reads: Role [3 r1 desc] is not Parametric.
	 */
	public static Msg DIR_00002(int in, String id, String description)
	{
		return DIR_00002.args(new Object[] { in, id, description });
	}

	private static final TMsg DIR_00002 = tmsg("Role [%0 %1 %2] is not Parametric.");

	public static Msg DIR_00003(String protocol)
	{
		return DIR_00003.args(new Object[] { protocol });
	}

	/**
	 * tmsg receives two strings here. The slot appears only in the first, so the second sentence
	 * is identical for every protocol value.
	 */
	private static final TMsg DIR_00003 = tmsg("Protocol [%0] not supported.",
			"Check that the appropriate plugin is present in your system or that the provider name is not misspelled.");

	/**
	 * First of two overloads that share one template. This one takes the reason as a String. The
	 * compiler picks an overload from the static type of the third argument, so a bare null
	 * literal there matches both overloads and does not compile.
	 */
	public static Msg DIR_00004(String id, String participant, String reason)
	{
		return DIR_00004.args(new Object[] { id, participant, reason });
	}

	/**
	 * Takes the reason as a Msg and places it in the array unchanged. The DIR_00004_REASON_
	 * constants further down are Msg values, so passing one of them selects this overload.
	 */
	public static Msg DIR_00004(String id, String participant, Msg reason)
	{
		return DIR_00004.args(new Object[] { id, participant, reason });
	}

	/**
	 * Every slot of this template is in its second string; the first string, "Login incorrect.",
	 * has none. The \n escapes break the second part into three lines, the last holding ID,
	 * PARTICIPANT and REASON in that order.
	 */
	private static final TMsg DIR_00004 = //
	tmsg("Login incorrect.",
			"Verify that the information provided is correct.\nIf you cannot solve the problem, check with your administrator.\nID [%0] PARTICIPANT [%1] REASON [%2].");

	/**
	 * The reason is wrapped in square brackets followed by a period. A caller-supplied reason that
	 * already ends with a period will show two.
	 */
	public static Msg DIR_00005(String reason)
	{
		return DIR_00005.args(new Object[] { reason });
	}

	private static final TMsg DIR_00005 = tmsg("Cannot perform the operation. [%0].");

	/**
	 * Both slots are in the second string. ("dirA", "admin") fills it as: [dirA] using principal
	 * [admin]. The first string stays fixed.
	 */
	public static Msg DIR_00006(String id, String principal)
	{
		return DIR_00006.args(new Object[] { id, principal });
	}

	/**
	 * Shares its first sentence with DIR_00041. The two differ in where the values go: this one
	 * fills a location and a principal, while DIR_00041 fills an id and a cause.
	 */
	private static final TMsg DIR_00006 = tmsg("Could not create schema.", "[%0] using principal [%1].");

	/**
	 * id goes to %0, which follows a \n in the first string. cause goes to %1 in the second
	 * string, after "Cause: ".
	 */
	public static Msg DIR_00041(String id, String cause)
	{
		return DIR_00041.args(new Object[] { id, cause });
	}

	private static final TMsg DIR_00041 = tmsg("Could not create schema.\n%0", "Cause: %1");

	public static Msg DIR_00042(String id, String cause)
	{
		return DIR_00042.args(new Object[] { id, cause });
	}

	/**
	 * %1 is followed directly by a period, so the cause is printed as a sentence fragment ending
	 * the text.
	 */
	private static final TMsg DIR_00042 = tmsg("Could not rebuild schema at [%0]. %1.");

	public static Msg DIR_00043(String id)
	{
		return DIR_00043.args(new Object[] { id });
	}

	/**
	 * %(COMPANY) is a named token, not a numbered slot. No argument of this method supplies it;
	 * only %0 is filled from the array.
	 */
	private static final TMsg DIR_00043 = tmsg("Could not find %(COMPANY) schema information at [%0].");

	public static Msg DIR_00007(String directory)
	{
		return DIR_00007.args(new Object[] { directory });
	}

	/**
	 * The single value is shown as the directory location in brackets.
	 */
	private static final TMsg DIR_00007 = tmsg("The user does not have any roles assigned in the directory at [%0].");

	public static Msg DIR_00008(String operation, String object)
	{
		return DIR_00008.args(new Object[] { operation, object });
	}

	/**
	 * operation goes to %0 and object to %1. Swapping the arguments swaps their places in the
	 * sentence, because nothing checks which is which.
	 */
	private static final TMsg DIR_00008 = tmsg("Operation [%0] not supported at [%1].");

	public static Msg DIR_00009(String id)
	{
		return DIR_00009.args(new Object[] { id });
	}

	/**
	 * Same second string as DIR_00010 apart from one word. Both use %(COMPANY) twice there, with
	 * no numbered slot in that part.
	 */
	private static final TMsg DIR_00009 = tmsg("Directory [%0] has not been correctly initialized.",
			"Even though a Directory Service is currently present at the specified location, the expected %(COMPANY) entries could not be found. Either the schema has not been created or the existing directory corresponds to a different %(COMPANY) version.");

	public static Msg DIR_00010(String id)
	{
		return DIR_00010.args(new Object[] { id });
	}

	/**
	 * Like DIR_00009, but the first sentence adds that another session may be using the directory.
	 * The id still fills %0 only.
	 */
	private static final TMsg DIR_00010 = tmsg("The directory [%0] has not been correctly initialized or it is currently being used by another session.",
			"Even though a Directory Service is currently present at the specified location, the expected %(COMPANY) entries could not be found. Either the schema has not been created or the directory corresponds to a different %(COMPANY) version.");

	/**
	 * Three Strings in order: directory id, the directory's version, and the application's
	 * version. Nothing here compares the versions; the caller has already decided they are
	 * incompatible.
	 */
	public static Msg DIR_00011(String id, String dirVersion, String appVersion)
	{
		return DIR_00011.args(new Object[] { id, dirVersion, appVersion });
	}

	private static final TMsg DIR_00011 = tmsg("Directory [%0] version [%1] is not compatible with the application's version [%2].");

	/**
	 * Same argument order as DIR_00011, so callers can switch between the two texts with the same
	 * values once they know whether an upgrade is possible.
	 */
	public static Msg DIR_00012(String id, String dirVersion, String appVersion)
	{
		return DIR_00012.args(new Object[] { id, dirVersion, appVersion });
	}

	private static final TMsg DIR_00012 = tmsg("Directory [%0] version [%1] is compatible with application version [%2] and it can be upgraded.");

	/**
	 * className and id are joined by a colon inside one bracket. ("Participant", "user1", "42")
	 * reads: Object [Participant:user1] already exists in the directory. InternalId [42].
	 */
	public static Msg DIR_00013(String className, String id, String internalId)
	{
		return DIR_00013.args(new Object[] { className, id, internalId });
	}

	private static final TMsg DIR_00013 = tmsg("Object [%0:%1] already exists in the directory. InternalId [%2].");

	/**
	 * Same three-argument layout as DIR_00013, so a caller can pass the same values to either
	 * depending on the lookup result.
	 */
	public static Msg DIR_00014(String className, String id, String internalId)
	{
		return DIR_00014.args(new Object[] { className, id, internalId });
	}

	private static final TMsg DIR_00014 = tmsg("Object [%0:%1] could not be found in the directory. InternalId [%2].");

	public static Msg DIR_00016(String id)
	{
		return DIR_00016.args(new Object[] { id });
	}

	/**
	 * The second string is built with + from two literals. Java joins constant strings at compile
	 * time, so the template receives one string.
	 */
	private static final TMsg DIR_00016 = tmsg("Cannot connect to the Directory Service at: [%0].",
			"The Directory Service could not be reached. Either the Directory Service is down, the host where it resides is unavailable, " + "a network problem exists, or there is no Directory Service at the specified location.");

	/**
	 * The attribute slot is written as #[%0]. The '#' is literal text before the bracket, not part
	 * of any slot syntax.
	 */
	public static Msg DIR_00017(String attribute, String value)
	{
		return DIR_00017.args(new Object[] { attribute, value });
	}

	private static final TMsg DIR_00017 = tmsg("Attribute #[%0] is being assigned an invalid value: [%1].");

	public static Msg DIR_00019(String database)
	{
		return DIR_00019.args(new Object[] { database });
	}

	/**
	 * The path fills %0 in the first string. The second string is a fixed suggestion with no slot.
	 */
	private static final TMsg DIR_00019 = tmsg("A database already exists in the specified path: [%0].", "Select another path or delete the existing one.");

	public static Msg DIR_00020(String id)
	{
		return DIR_00020.args(new Object[] { id });
	}

	/**
	 * The first of a group of texts about a malformed connection URL: missing protocol, bad
	 * separator, missing host and port, missing host, and missing port. Each receives the
	 * offending text as its only argument.
	 */
	private static final TMsg DIR_00020 = tmsg("Missing protocol:  [%0]",
			"The appropriate plug-in resources are not present or the provider was misspelled.");

	public static Msg DIR_00021(String id)
	{
		return DIR_00021.args(new Object[] { id });
	}

	/**
	 * Names the expected separator literally inside the template. The argument is just the text
	 * that failed.
	 */
	private static final TMsg DIR_00021 = tmsg("Bad separator (you should use '://'):  [%0].");

	public static Msg DIR_00022(String id)
	{
		return DIR_00022.args(new Object[] { id });
	}

	/**
	 * The parenthetical about an extra '/' is fixed wording; the method receives only the full
	 * text in %0.
	 */
	private static final TMsg DIR_00022 = tmsg("Missing host and port (extra '/' found):  [%0].");

	public static Msg DIR_00023(String id)
	{
		return DIR_00023.args(new Object[] { id });
	}

	/**
	 * Two spaces after the colon are part of the template text, as in DIR_00020 and DIR_00022.
	 */
	private static final TMsg DIR_00023 = tmsg("Missing host:  [%0].");

	public static Msg DIR_00025(String id)
	{
		return DIR_00025.args(new Object[] { id });
	}

	/**
	 * Unlike the three texts above it, a single space follows the colon here.
	 */
	private static final TMsg DIR_00025 = tmsg("Missing port number: [%0].");

	public static Msg DIR_00026(String id)
	{
		return DIR_00026.args(new Object[] { id });
	}

	/**
	 * The slot is in the second string. The wording covers both invalid and null URLs with the
	 * same text, so the caller passes whatever value it had.
	 */
	private static final TMsg DIR_00026 = tmsg("Invalid connection information.", "The connection URL is invalid or null: [%0].");

	public static Msg DIR_00027(String id, String principal)
	{
		return DIR_00027.args(new Object[] { id, principal });
	}

	/**
	 * Same first sentence and argument order as DIR_00032. DIR_00032 also adds a second string
	 * saying the schema was not found.
	 */
	private static final TMsg DIR_00027 = tmsg("Could not update schema at [%0] using principal [%1].");

	public static Msg DIR_00028(String location)
	{
		return DIR_00028.args(new Object[] { location });
	}

	/**
	 * The location fills the only slot. No reason or cause is carried by this text.
	 */
	private static final TMsg DIR_00028 = tmsg("Could not check Directory Service availability at [%0].");

	public static Msg DIR_00029(String internalId)
	{
		return DIR_00029.args(new Object[] { internalId });
	}

	/**
	 * The template ends with a space after the period. It takes only the internal id, unlike
	 * DIR_00030, which also names class and id.
	 */
	private static final TMsg DIR_00029 = tmsg("The object with InternalId [%0] could not be removed from the Directory Service. ");

	public static Msg DIR_00030(String className, String id, String internalId)
	{
		return DIR_00030.args(new Object[] { className, id, internalId });
	}

	/**
	 * Same three-argument layout as DIR_00013 and DIR_00014. The internal id goes to %2 at the
	 * end.
	 */
	private static final TMsg DIR_00030 = tmsg("Object [%0:%1] could not be removed from the Directory Service. The Object's InternalId is: [%2].");

	public static Msg DIR_00031(String internalId)
	{
		return DIR_00031.args(new Object[] { internalId });
	}

	/**
	 * The single-id counterpart of DIR_00014, used when only the internal id is at hand.
	 */
	private static final TMsg DIR_00031 = tmsg("The object with InternalId [%0] could not be found in the Directory Service.");

	public static Msg DIR_00032(String id, String principal)
	{
		return DIR_00032.args(new Object[] { id, principal });
	}

	/**
	 * The second string explains that a rebuild needs an existing schema. The numbered slots are
	 * all in the first string.
	 */
	private static final TMsg DIR_00032 = tmsg("Could not update schema at [%0] using principal [%1].",
			"The schema could not be found. The schema can be rebuilt only if it exists in the Directory Service.");

	public static Msg DIR_00033(String exception)
	{
		return DIR_00033.args(new Object[] { exception });
	}

	/**
	 * The first string is fixed. The exception text, passed as a String, is bracketed in the
	 * second.
	 */
	private static final TMsg DIR_00033 = tmsg("Could not rebuild schema.", "[%0]");

	public static Msg DIR_00035(String property)
	{
		return DIR_00035.args(new Object[] { property });
	}

	/**
	 * Names one property per message. A caller with several missing properties must choose which
	 * one to report or join them first.
	 */
	private static final TMsg DIR_00035 = tmsg("There are missing properties to rebuild the schema. The missing property is: [%0].");

	public static Msg DIR_00037(String id, String cause)
	{
		return DIR_00037.args(new Object[] { id, cause });
	}

	/**
	 * Laid out like DIR_00041: id after a newline in the first string, cause after "Cause: " in
	 * the second.
	 */
	private static final TMsg DIR_00037 = tmsg("Could not drop schema.\n%0", "Cause: %1");

	/**
	 * Takes the parameter excption as a String and places it bracketed in the second string, like
	 * DIR_00033.
	 */
	public static Msg DIR_00039(String excption)
	{
		return DIR_00039.args(new Object[] { excption });
	}

	private static final TMsg DIR_00039 = tmsg("Could not clean schema.", "[%0]");

	/**
	 * The value fills the bracket as the base DN that was not found.
	 */
	public static Msg DIR_00040(String fuegoRoot)
	{
		return DIR_00040.args(new Object[] { fuegoRoot });
	}

	private static final TMsg DIR_00040 = tmsg("The Directory Service Base DN [%0] does not exist.");

	public static Msg DIR_00045(String applicationId)
	{
		return DIR_00045.args(new Object[] { applicationId });
	}

	/**
	 * The \n splits the text into two lines. Only the application id is filled; the file extension
	 * in the second line is fixed text.
	 */
	private static final TMsg DIR_00045 = tmsg("No application administrator was found for application %0.\nPlease verify that you have imported the .pte file.");

	/**
	 * The char parameter is boxed to a Character in the array. %0 appears in both strings, so the
	 * attribute name is shown twice from one argument.
	 */
	public static Msg DIR_00057(String attribute, String value, char invalidChar)
	{
		return DIR_00057.args(new Object[] { attribute, value, invalidChar });
	}

	private static final TMsg DIR_00057 = tmsg("Invalid characters found for attribute [%0].", "Attribute [%0] cannot be assigned the following value: [%1].\nThe invalid character is: [%2].");

	public static Msg DIR_00058(String attribute)
	{
		return DIR_00058.args(new Object[] { attribute });
	}

	/**
	 * One slot, and the same text covers both null and empty values.
	 */
	private static final TMsg DIR_00058 = tmsg("Attribute [%0] cannot be null or empty.");

	public static Msg DIR_00059(String attribute, String value)
	{
		return DIR_00059.args(new Object[] { attribute, value });
	}

	/**
	 * %0 is filled in the first string and %1 in the second. The value is shown as given, so its
	 * whitespace appears inside the brackets.
	 */
	private static final TMsg DIR_00059 = tmsg("Attribute [%0] contains leading or trailing whitespace.", "Value [%1] is invalid since it contains leading or trailing whitespace.");

	/**
	 * The method does not measure anything; the caller supplies both lengths. ("name", "abcdef",
	 * 6, 4) reads: Value [abcdef] is [6] characters long and it exceeds the maximum of [4].
	 */
	public static Msg DIR_00060(String attribute, String value, int currentLength, int maxLength)
	{
		return DIR_00060.args(new Object[] { attribute, value, currentLength, maxLength });
	}

	private static final TMsg DIR_00060 = tmsg("Attribute [%0] exceeds the maximum allowed length.", "Value [%1] is [%2] characters long and it exceeds the maximum of [%3].");

	public static Msg DIR_00141(String id, String context)
	{
		return DIR_00141.args(new Object[] { id, context });
	}

	/**
	 * The second string holds both slots; the first, "Invalid Id value.", is fixed.
	 */
	private static final TMsg DIR_00141 = tmsg("Invalid Id value.", "Object Id [%0] is not valid for the context [%1].");

	/**
	 * Four Strings go in at indexes 0 to 3. The template writes the last two as
	 * %String:permissions1:2 and %String:permissions2:3, whose trailing number matches that array
	 * index.
	 */
	public static Msg DIR_00142(String object, String role, String permissions1, String permissions2)
	{
		return DIR_00142.args(new Object[] { object, role, permissions1, permissions2 });
	}

	/**
	 * Mixes plain slots (%0, %1) with typed ones that also name a type and a parameter. Keep the
	 * trailing index in line with the method's argument order if either one changes.
	 */
	private static final TMsg DIR_00142 = tmsg("Incorrect role assignment for [%0].",
			"There are two assignments with the same role but with different permissions.\n [%1] has been assigned with the following permissions: [%String:permissions1:2] and [%String:permissions2:3].");

	/**
	 * value1 fills index 0 and value2 index 1. The template refers to them through the typed form
	 * %String:value1:0 and %String:value2:1.
	 */
	public static Msg DIR_00144(String value1, String value2)
	{
		return DIR_00144.args(new Object[] { value1, value2 });
	}

	private static final TMsg DIR_00144 = tmsg("Parametric role values are not case sensitive.", "There are two Parametric role values with name [%String:value1:0] and [%String:value2:1].");

	/**
	 * The operation name is the only value; the participant is not named in the text.
	 */
	public static Msg DIR_00200(String operation)
	{
		return DIR_00200.args(new Object[] { operation });
	}

	private static final TMsg DIR_00200 = tmsg("The participant cannot execute the required operation [%0].");

	/**
	 * driverName goes to %0 and protocol to %1, both in the second string, which is built with +
	 * and ends with a fixed hint about the classpath.
	 */
	public static Msg DIR_00209(String driverName, String protocol)
	{
		return DIR_00209.args(new Object[] { driverName, protocol });
	}

	private static final TMsg DIR_00209 = tmsg("Unable to load the required JDBC driver class.",
			"JDBC driver class [%0] could not be found and it is required by Directory Service provider [%1].\n"
					+ "Verify that the necessary JDBC driver files (jar/zip) are present and available to the application's path/classpath.");

	/**
	 * newId is %0 (the session's schema) and oldId is %1 (the stored object's schema). Passing
	 * them in the other order would report the two schemas the wrong way round.
	 */
	public static Msg DIR_00212(String newId, String oldId)
	{
		return DIR_00212.args(new Object[] { newId, oldId });
	}

	/**
	 * One template string assembled with + across two lines. The sentence continues across the
	 * join, so the words on both sides of it must keep their spaces.
	 */
	private static final TMsg DIR_00212 = tmsg("Incompatible schema versions. The session has been created with schema [%0] and it does not correspond with "
			+ "schema [%1] which was used to create the object being retrieved.");

	/**
	 * The filter text is shown in brackets as given.
	 */
	public static Msg DIR_00300(String search)
	{
		return DIR_00300.args(new Object[] { search });
	}

	private static final TMsg DIR_00300 = tmsg("Invalid search filter [%0].");

	/**
	 * The mechanism name fills the only slot.
	 */
	public static Msg DIR_00400(String mech)
	{
		return DIR_00400.args(new Object[] { mech });
	}

	private static final TMsg DIR_00400 = tmsg("Invalid authentication mechanism [%0].");

	/**
	 * The directory id fills %0 inside an instruction to reconnect.
	 */
	public static Msg DIR_00500(String id)
	{
		return DIR_00500.args(new Object[] { id });
	}

	private static final TMsg DIR_00500 = tmsg("The connection with directory [%0] has been lost. Re-connect.");

	/**
	 * The second string is a fixed hint about the client's properties file. Only the first string
	 * takes the id.
	 */
	public static Msg DIR_00701(String id)
	{
		return DIR_00701.args(new Object[] { id });
	}

	private static final TMsg DIR_00701 = tmsg("The directory connection is using an ID [%0] which is not defined anywhere.",
			"Check the directory properties file being used by your client application connecting to the Directory Service.");

	/**
	 * The value is the provider or protocol name, not the password.
	 */
	public static Msg DIR_00702(String protocol)
	{
		return DIR_00702.args(new Object[] { protocol });
	}

	private static final TMsg DIR_00702 = tmsg("Invalid password value for provider [%0].");

	/**
	 * Template for the PASSWORD_TOO_SHORT method declared much earlier. A rename must change both
	 * places, because the method refers to this field by name.
	 */
	private static final TMsg PASSWORD_TOO_SHORT = tmsg("The password must be at least %0 characters long.");

	/**
	 * A fixed Msg among the templates. It takes no values, so it has no factory method and callers
	 * use the constant directly.
	 */
	public static final Msg PASSWORD_EQUALSTO_USERNAME = msg("The password cannot be the same as the username.");

	/**
	 * Engine name then target version, filling %0 and %1 in the order the method lists them.
	 */
	public static Msg ENG_00100(String engineName, String version)
	{
		return ENG_00100.args(new Object[] { engineName, version });
	}

	private static final TMsg ENG_00100 = tmsg("Unable to migrate [%0] to version [%1].");

	/**
	 * Same first sentence as DIR_00016 except for the colon. The second string uses different
	 * wording and adds a pointer to the administrator.
	 */
	public static Msg DIR_00801(String id)
	{
		return DIR_00801.args(new Object[] { id });
	}

	private static final TMsg DIR_00801 = tmsg("Cannot connect to the Directory Service at [%0].",
			"The Directory Service could not be reached. Either the Directory Service is down, the server where it is deployed is down,"
					+ " there is a network problem, or there is no Directory Service at the specified location. "
					+ "Check with your administration for more details.");

	/**
	 * The project name is placed unbracketed at the end of the text.
	 */
	public static Msg DIR_03000(String projectName)
	{
		return DIR_03000.args(new Object[] { projectName });
	}

	private static final TMsg DIR_03000 = tmsg("Could not obtain In Provider for project %0");

	/**
	 * Same shape as DIR_03000: one project name at the end of the sentence.
	 */
	public static Msg DIR_03001(String projectName)
	{
		return DIR_03001.args(new Object[] { projectName });
	}

	private static final TMsg DIR_03001 = tmsg("Could not obtain deployment for project %0");

	/**
	 * fromVersion goes to %0 and toVersion to %1, matching "from ... to ..." in the text.
	 */
	public static Msg DIRECTORY_SCHEMA_MIGRATION_NOT_AVAILABLE(String fromVersion, String toVersion)
	{
		return DIRECTORY_SCHEMA_MIGRATION_NOT_AVAILABLE.args(new Object[] { fromVersion, toVersion });
	}

	private static final TMsg DIRECTORY_SCHEMA_MIGRATION_NOT_AVAILABLE = tmsg("There is no Directory Service schema migration from version [%0] to version [%1].");

	/**
	 * The int hash code is boxed and printed in parentheses after the thread name. ("worker",
	 * 12345) fills the brackets as [worker] (12345).
	 */
	public static Msg DIR_30000(String thread, int hashCode)
	{
		return DIR_30000.args(new Object[] { thread, hashCode });
	}

	private static final TMsg DIR_30000 = tmsg("The directory event notifier will terminate.\n" + "Thread [%0] (%1), in charge of directory events notifying, has thrown an unexpected error and will terminate.");

	/**
	 * Same arguments as DIR_30000. The wording differs: this text says the notifier restarts,
	 * while DIR_30000 says it terminates.
	 */
	public static Msg DIR_30001(String thread, int hashCode)
	{
		return DIR_30001.args(new Object[] { thread, hashCode });
	}

	private static final TMsg DIR_30001 = tmsg("The directory event notifier will force a restart.\n"
			+ "Thread [%0] (%1) in charge of notifying directory events has thrown an unexpected exception.\n");

	/**
	 * The two Time values are put into the array as objects. How they appear in the text depends
	 * on how the message formats a Time, which this class does not control.
	 */
	public static Msg JDBC_30000(String objectInfo, Time eventTS, Time nowTS)
	{
		return JDBC_30000.args(new Object[] { objectInfo, eventTS, nowTS });
	}

	/**
	 * The template is built with + over three lines and uses both numbered slots and a %(COMPANY)
	 * token, which no argument fills.
	 */
	private static final TMsg JDBC_30000 = //
	tmsg("The object [%0] appears to be modified in the future [%1] (Current time is [%2]).\n"
			+ "Therefore, changes to %(COMPANY) Directory organizational data may not be notified. "
			+ "Please verify that the hosts running the %(COMPANY) Directory and Server have their system time synchronized.");

	/**
	 * The three NOTIFYING texts take the same (object, listener) pair. They differ only in the
	 * verb for a removed, new or updated object.
	 */
	public static Msg NOTIFYING_DEL(String object, String listener)
	{
		return NOTIFYING_DEL.args(new Object[] { object, listener });
	}

	private static final TMsg NOTIFYING_DEL = tmsg("Notifying removed object [%0] at listener [%1]");

	public static Msg NOTIFYING_NEW(String object, String listener)
	{
		return NOTIFYING_NEW.args(new Object[] { object, listener });
	}

	private static final TMsg NOTIFYING_NEW = tmsg("Notifying new object [%0] at listener [%1]");

	public static Msg NOTIFYING_UPD(String object, String listener)
	{
		return NOTIFYING_UPD.args(new Object[] { object, listener });
	}

	private static final TMsg NOTIFYING_UPD = tmsg("Notifying updated object [%0] at listener [%1]");

	public static Msg PRO_00001(String fileName)
	{
		return PRO_00001.args(new Object[] { fileName });
	}

	/**
	 * The file name fills the bracket. The text does not carry a cause.
	 */
	private static final TMsg PRO_00001 = tmsg("Failure writing properties into file: [%0].");

	// Directory Initializer
	public static Msg DII_00039(String fileName, String id)
	{
		// fileName goes to %0 and id to %1. The second string is fixed and ends with a newline.
		return DII_00039.args(new Object[] { fileName, id });
	}

	private static final TMsg DII_00039 = tmsg("Could not import the file [%0] into the URL [%1].", "There were errors storing the objects in the directory.\n");

	public static Msg DII_00041(String fileName)
	{
		return DII_00041.args(new Object[] { fileName });
	}

	/**
	 * One file name, bracketed, with no reason attached.
	 */
	private static final TMsg DII_00041 = tmsg("Could not read export file [%0].");

	/**
	 * The parameter order is (id, fileName), while the template mentions %1 first. ("dirA",
	 * "pw.txt") therefore reads: Could not generate the password file [pw.txt] after importing
	 * objects in [dirA].
	 */
	public static Msg DII_00042(String id, String fileName)
	{
		return DII_00042.args(new Object[] { id, fileName });
	}

	private static final TMsg DII_00042 = tmsg("Could not generate the password file [%1] after importing objects in [%0].");

	/**
	 * The int line number is boxed and written without brackets after "line". message is appended
	 * as the final sentence after the period.
	 */
	public static Msg DII_00043(String fileName, int line, String message)
	{
		return DII_00043.args(new Object[] { fileName, line, message });
	}

	private static final TMsg DII_00043 = tmsg("The export file [%0] has an XML error in line %1. %2");

	public static Msg DII_00044(String fileName)
	{
		return DII_00044.args(new Object[] { fileName });
	}

	/**
	 * The file name fills %0. The version number in the text is fixed wording, not a slot.
	 */
	private static final TMsg DII_00044 = tmsg("Could not convert 4.1 export file [%0].");

	public static Msg DII_00045(String fileName)
	{
		return DII_00045.args(new Object[] { fileName });
	}

	/**
	 * One file name, checked by the caller; this method only builds the text.
	 */
	private static final TMsg DII_00045 = tmsg("The export file [%0] is not a valid DI export.");

	public static Msg DII_00046(String role)
	{
		return DII_00046.args(new Object[] { role });
	}

	/**
	 * The role name fills the only slot.
	 */
	private static final TMsg DII_00046 = tmsg("The assigned role [%0] does not exist.");

	/**
	 * The boolean is boxed to a Boolean at index 1. The template reads it through the typed slot
	 * %boolean:isParametric:1.
	 */
	public static Msg DII_00047(String role, boolean isParametric)
	{
		return DII_00047.args(new Object[] { role, isParametric });
	}

	private static final TMsg DII_00047 = tmsg("The role [%0] exists and the current Parametric status [%boolean:isParametric:1] cannot be changed.");

	public static Msg DII_00048(String participant)
	{
		return DII_00048.args(new Object[] { participant });
	}

	/**
	 * Participant counterpart of DII_00046, with the same one-slot shape.
	 */
	private static final TMsg DII_00048 = tmsg("The assigned participant [%0] does not exist.");

	/**
	 * id is the unit being created and parent is the one missing. They fill %0 and %1 in that
	 * order.
	 */
	public static Msg DII_00002(String id, String parent)
	{
		return DII_00002.args(new Object[] { id, parent });
	}

	private static final TMsg DII_00002 = tmsg("The [%0] organizational unit cannot be created because the parent organizational unit [%1] was not found.");

	public static Msg DII_00004(String ou, String participant)
	{
		return DII_00004.args(new Object[] { ou, participant });
	}

	/**
	 * The template is two literals joined with +. The second line says what happens next, but this
	 * class only produces the text; it does not change how the participant is created.
	 */
	private static final TMsg DII_00004 = tmsg("Organizational unit [%0] assigned to participant [%1] was not found in the directory.\n" + "The participant will be created without an assigned organizational unit.");

	public static Msg INVALID_TAG(String source)
	{
		return INVALID_TAG.args(new Object[] { source });
	}

	/**
	 * The source text fills %0 without brackets.
	 */
	private static final TMsg INVALID_TAG = tmsg("Invalid tag %0.");

	public static Msg INVALID_TRACE_PATTERN(String pattern, String reason)
	{
		return INVALID_TRACE_PATTERN.args(new Object[] { pattern, reason });
	}

	/**
	 * The pattern is quoted in single quotes, and the reason follows "Reason: ". The caller gets
	 * the reason text from whatever failed to compile the pattern.
	 */
	private static final TMsg INVALID_TRACE_PATTERN = tmsg("'%0' is not a valid regular expression. Reason: %1");

	/**
	 * Two fixed texts with no slots. They are used as constants, so no method wraps them.
	 */
	public static final Msg TOKEN_VALIDATION_CLASSNAME_INVALID = msg("Token validation classname is invalid.");
	public static final Msg SCHEMA_NOT_CREATED = msg("Schema is not created so it can not be rebuild.");

	/** Drivers */
	public static final Msg SQL_SERVER_DATADIRECT_PROTOCOL = msg("BEA's MS SQL Server Driver Versions:2005");

	/**
	 * The driver labels below are fixed strings that carry supported version lists as plain text.
	 * Nothing here parses those numbers.
	 */
	public static final Msg ORACLE_DATADIRECT_PROTOCOL = msg("BEA's Oracle Driver Versions:9.2,10");
	public static final Msg ORACLE9_DATADIRECT_PROTOCOL = msg("BEA's Oracle Driver Versions:9.2");
	public static final Msg DB2_DATADIRECT_PROTOCOL = msg("BEA's DB2 Driver Versions:8.X,9.X");
	public static final Msg INFORMIX_DATADIRECT_PROTOCOL = msg("BEA's Informix Driver Versions:10");
	public static final Msg SYBASE_DATADIRECT_PROTOCOL = msg("BEA's Sybase Driver Versions:12.X,15");

	/**
	 * Fixed labels with no slots. Each is a separate constant, even where the text reads like a
	 * short name.
	 */
	public static final Msg PROJECT_PROVIDER = msg("Project Provider");
	public static final Msg EMBEDDED_ENGINE = msg("embedded engine");
	public static final Msg REMOTE_PROVIDER = msg("RMI Directory");

	/**
	 * Labels and checks for administrator fields follow. The CANT_BE_VOID constant is a message
	 * shown when the value is blank.
	 */
	public static final Msg ADMINISTRATOR_MAIL = msg("Administrator Email");
	public static final Msg ADMIN_MAIL_CANT_BE_VOID = msg("Provide the administrator's email address");
	public static final Msg ADMIN_PASSWORD = msg("Administrator Password");
	public static final Msg ADMIN_PASSWORD_CHANGED = msg("Administrator password changed successfully");
	public static final Msg ADMIN_USER = msg("Administrator User");
	public static final Msg ROUND_TRIP_CONFIGURATION = msg("Round trip database configuration");
	public static final Msg ARCHIVING_CONFIGURATION = msg("Archiving Database Configuration");
	public static final Msg ARCHIVING_ENABLED = msg("Enable Archiving");
	public static final Msg ROUND_TRIP_SIMULATION_ENABLED = msg("Round trip simulation enable");

	/** Server Preferences */
	public static final Msg AUTOCOMMIT = msg("Auto Commit");
	/**
	 * %(WEB_CONSOLE) is a named token like %(COMPANY); no numbered slot appears, since msg takes
	 * no values.
	 */
	public static final Msg AUTOSTARTABLE = msg("Start automatically during %(WEB_CONSOLE) initialization");
	public static final Msg ENABLESOCKETFACTORY = msg("Enable Socket Factory Service");
	public static final Msg CACHE_SIZE = msg("Instances Cache");
	/**
	 * The constants ending in GTO, GT0 and similar suffixes are fixed validation texts. They state
	 * the rule in words; the comparison itself is not made here.
	 */
	public static final Msg CACHE_SIZE_MUST_BE_GTO = msg("Instance cache size must be greater than 0");
	public static final Msg DATABASE = msg("Database");
	public static final Msg DATE = msg("Date");
	public static final Msg DEPENDS_ON_PROCESS = msg("Depends on Process");
	public static final Msg DIFFERENT_ENGINE_TYPE = msg("Trying to load a different server type");
	public static final Msg DIRECTORY_POLLING_INTERVAL = msg("Directory Polling Interval");
	public static final Msg DISABLE_DATAWAREHOUSE = msg("Enable Operational Data Store");
	public static final Msg DISABLE_UPDATE = msg("Enable Automatic Update");
	public static final Msg DISPOSER = msg("Disposer");
	/**
	 * DISPOSER_STARTING_TIME and DISPOSE_STARTING_TIME hold identical text but are separate
	 * objects. Editing one leaves the other unchanged.
	 */
	public static final Msg DISPOSER_STARTING_TIME = msg("Disposer Starting Time");
	public static final Msg ROUND_TRIP_SIMULATION_STARTING_TIME = msg("Round trip simulation starting time");
	public static final Msg DISPOSE_INSTANCE_CADUCITY = msg("Instance Expiration");
	public static final Msg DISPOSE_PARTICIPANT_CADUCITY = msg("Participant Removal After");
	public static final Msg DISPOSE_PARTICIPANTS = msg("Dispose Disabled Participants");
	public static final Msg DISPOSE_LATENCY = msg("Disposer Latency");
	public static final Msg ROUND_TRIP_SIMULATION_GRANULARITY = msg("Round trip simulation granularity");
	public static final Msg DISPOSE_STARTING_TIME = msg("Disposer Starting Time");
	public static final Msg DUE_ITEMS_POLLING_INTERVAL = msg("Due Items Polling Interval");
	public static final Msg ENABLE_O3 = msg("Enable O3 Cube Generation");
	public static final Msg EXECUTION_THREAD = msg("Execution Threads");
	/**
	 * Labels for thread pool sizes. The text describes the limit, but no value is bound to it
	 * here.
	 */
	public static final Msg EXECUTION_THREAD_POOL_SIZE = msg("Maximum number of execution threads used for interactive executions");
	public static final Msg GENERATE_CUBES_AT_TIME = msg("Generate Cubes Daily at");
	public static final Msg GENERATE_O3_CUBES = msg("Generate O3 Cubes");
	public static final Msg GROUP_MCAST_ADDR = msg("Protocol Stack Configuration");
	public static final Msg GROUP_MCAST_ADDR_CANT_BE_VOID = msg("The protocol stack configuration cannot be blank");
	public static final Msg HOST = msg("Host");
	public static final Msg HOURLY = msg("Hourly");
	public static final Msg HTTP_THREAD_COUNT = msg("Maximum number of execution threads used for HTTP requests");
	public static final Msg INIT_POOL_SIZE = msg("Initial Database Connections");
	public static final Msg INIT_POOL_SIZE_MUST_BE_GTO = msg("Initial pool size must be greater than 0");
	public static final Msg INSTANCEMAX_SIZE_MUST_BE_GTO = msg("Instance max size must be greater than 0");
	/**
	 * Writes %% where a percent sign is meant. The other fixed texts that mention a percentage do
	 * the same, unlike the single % followed by a digit or parenthesis that marks a slot.
	 */
	public static final Msg INSTANCEMAX_SIZE_MUST_BE_LTJVM = msg("It is recommended that the amount of memory used to store instances in memory (Instance max size x cache size) be less than 80%% of the maximum JVM Heap Size");
	public static final Msg INSTANCE_MAX_SIZE = msg("Maximum Instance Size");
	public static final Msg PARTICIPANT_CACHE_SIZE = msg("Participant Cache");
	public static final Msg INSTANCE_RETRIEVAL_SIZE = msg("Instance Retrieval Size");
	public static final Msg IGNORE_TASKS_IN_FILTERS = msg("Do not load instance tasks when execute filters");
	public static final Msg INTERACTIVE_ACTIVITIES = msg("Interactive Activities");
	public static final Msg INVALID_START_ARGUMENTS = msg("The additional arguments to be used in startup are invalid. Verify that these options are recognizable by the server and that you included the initial '-'.");
	public static final Msg INVALID_START_JAVA_ARGUMENTS = msg("The additional java arguments to be used in startup are invalid. Verify that they are recognized options of the java virtual machine and that you included the initial '-'.");
	/**
	 * The expected format is given only in the text; this constant does not parse times.
	 */
	public static final Msg INVALID_TIME = msg("The time format is invalid. Use HH:MM");
	public static final Msg IPC_SERVICE_ENABLED = msg("Enable IPC Service");
	public static final Msg IPC_SERVICE_PORT = msg("IPC Service Port");
	public static final Msg ITEM_EXECUTION_TIMEOUT = msg("Interactive Component Timeout");
	public static final Msg JAVA_START_ARGUMENTS = msg("Additional java arguments used in startup");
	public static final Msg SHUT_DOWN_SERVICE_ENABLE = msg("Enable the shut down engine service");
	public static final Msg JMS_QUEUE_CANT_BE_VOID = msg("JMS Queue name cannot be blank");
	public static final Msg JMS_QUEUE_FACTORY = msg("JMS Queue Connection Factory");
	public static final Msg JMS_QUEUE_FACTORY_CANT_BE_VOID = msg("JMS Queue connection factory cannot be blank");
	public static final Msg JMS_QUEUE_NAME = msg("JMS Queue Name");
	public static final Msg JMS_QUEUE_USER_NAME = msg("JMS Queue Username");
	public static final Msg JMS_QUEUE_PASSWORD = msg("JMS Queue Password");
	public static final Msg JMS_QUEUE_AUTHENTICATION_ENABLE = msg("Enable JMS Queue authentication");
	public static final Msg JMS_QUEUE_AUTHENTICATION = msg("JMS Queue authentication");
	public static final Msg JMS_TOPIC_CANT_BE_VOID = msg("JMS Topic name cannot be blank");
	public static final Msg JMS_TOPIC_FACTORY = msg("JMS Topic Connection Factory");
	public static final Msg JMS_TOPIC_FACTORY_CANT_BE_VOID = msg("JMS topic connection factory cannot be blank");
	public static final Msg JMS_TOPIC_NAME = msg("JMS Topic Name for Server synchronization information");
	public static final Msg JMS_TOPIC_PASSWORD = msg("JMS Topic password");
	public static final Msg JMS_TOPIC_USER_NAME = msg("JMS Topic Username");
	public static final Msg JMS_TOPIC_AUTHENTICATION_ENABLE = msg("Enable JMS Topic authentication");
	public static final Msg JMS_TOPIC_AUTHENTICATION = msg("JMS Topic authentication");
	public static final Msg JVMHEAPMAX_MUST_BE_GTO = msg("The maximum value for the JVM heap must be greater than 0");
	public static final Msg JVM_HEAP_MAX = msg("Maximum JVM Heap Size");
	public static final Msg KBYTES = msg("KB");
	public static final Msg ORACLEAS_PROVIDER_URL = msg("Oracle Application Server JNDI Provider URL");
	public static final Msg ACTIVATION_SPEC = msg("Activation Specification JNDI Name");
	public static final Msg LISTENER_BINDINGS = msg("Activation Specification JNDI Name for message-driven beans");
	public static final Msg DEPLOYER_URL = msg("BPM Application Deployer URL");
	/**
	 * The JMX endpoint labels share the %(PROCESS_SERVER) token, which no argument fills.
	 */
	public static final Msg JMX_ENGINE_MANAGEMENT_HOST = msg("BPM %(PROCESS_SERVER) jmx management endpoint host");
	public static final Msg JMX_ENGINE_MANAGEMENT_PORT = msg("BPM %(PROCESS_SERVER) jmx management endpoint port");
	public static final Msg JMX_ENGINE_MANAGEMENT_PRINCIPAL = msg("BPM %(PROCESS_SERVER) jmx management endpoint principal");
	public static final Msg JMX_ENGINE_MANAGEMENT_CREDENTIALS = msg("BPM %(PROCESS_SERVER) jmx management endpoint credentials");
	public static final Msg JMX_ENGINE_MANAGEMENT_SECURITY_ENABLED = msg("BPM %(PROCESS_SERVER) jmx management endpoint security enabled");
	public static final Msg JMX_ENGINE_MANAGEMENT_TRUST_STORE = msg("BPM %(PROCESS_SERVER) jmx management endpoint trust store");
	public static final Msg JMX_ENGINE_MANAGEMENT_TRUST_STORE_PASSWORD = msg("BPM %(PROCESS_SERVER) jmx management endpoint trust store password");
	public static final Msg JMX_ENGINE_MANAGEMENT_KEY_STORE = msg("BPM %(PROCESS_SERVER) jmx management endpoint key store");
	public static final Msg JMX_ENGINE_MANAGEMENT_KEY_STORE_PASSWORD = msg("BPM %(PROCESS_SERVER) jmx management endpoint keystore password");
	public static final Msg WAS_LISTENER_PORT_CANT_BE_NULL = msg("The listener port cannot be blank");
	public static final Msg ORACLEAS_PROVIDER_URL_CANT_BE_NULL = msg("The URL for the Oracle Application Server cannot be blank");
	public static final Msg WAS_TARGET_NAME = msg("WebSphere Server/Cluster Name (Ex.: server1)");
	public static final Msg WAS_TARGET_NAME_CANT_BE_VOID = msg("The target server/cluster cannot be blank");
	/**
	 * WL_TARGET_NAME_CANT_BE_VOID, J2EE14_TARGET_NAME_CANT_BE_VOID and
	 * WAS_TARGET_NAME_CANT_BE_VOID share one text but remain separate constants.
	 */
	public static final Msg WL_TARGET_NAME_CANT_BE_VOID = msg("The target server/cluster cannot be blank");
	public static final Msg J2EE14_TARGET_NAME_CANT_BE_VOID = msg("The target server/cluster cannot be blank");
	public static final Msg WL_TARGET_NAME = msg("WebLogic Server or Cluster Name");
	public static final Msg ORACLEAS_TARGET_NAME = msg("OracleAS Server or Cluster Name");
	public static final Msg LOGSIZE_HINT = msg("Kb");
	public static final Msg LOG_BACKUP_FILES = msg("Maximum Number of Log Files");
	public static final Msg LOG_DEFAULT_CLIENT_SEVERITIES = msg("Messages Logged from BP-Methods");
	public static final Msg LOG_DEFAULT_DETAIL_LEVEL = msg("Log Detail Level");
	public static final Msg LOG_DEFAULT_SEVERITIES = msg("Messages Logged from Server");
	public static final Msg LOG_DEFAULT_SEVERITIES_UPDATER = msg("Messages Logged from Data Store Updater");
	public static final Msg LOG_MAIL_SEVERITIES = msg("Messages Sent by Email");
	public static final Msg LOG_MAX_SIZE = msg("Maximum Size of Log File");
	public static final Msg MAIL_DATASOURCE = msg("Mail Session JNDI Name");
	public static final Msg MAX_MAIL_QUEUE_SIZE = msg("Maximum Mail Queue Size");
	public static final Msg TOKEN_VALIDATION_CLASSNAME = msg("Token validation implementation class name");
	public static final Msg MAIL_SERVER_CANT_BE_VOID = msg("Provide the mail server name");
	public static final Msg MAIL_SERVER_NAME = msg("SMTP Mail Server Name");
	/**
	 * Another %% text. The 30 and the rule it states are words only; no check against a thread
	 * count happens here.
	 */
	public static final Msg MAXPOOLSIZE_MUST_BE_GT_TO_DO_THREAD_COUNT = msg("The maximum number of connections to the database must be at least 30%% higher than the maximum number of automatic execution threads.");
	public static final Msg MAX_CIL_TIMEOUT = msg("Maximum BP-Methods Timeout");
	public static final Msg MAX_ACQUIRED_INSTANCES = msg("Maximum amount of acquired instances in a single execution context.");
	public static final Msg MAX_WEB_SERVICE_SESSION_TIMEOUT = msg("Maximum Process Web Service Session Timeout");
	public static final Msg MAX_IPC_INCOMING_CONNECTIONS = msg("Maximum Incoming Connections");
	public static final Msg MAX_POOL_SIZE = msg("Maximum Database Connections");
	public static final Msg MAX_POOL_SIZE_MUST_BE_GTO = msg("The maximum number of connections to the database must be greater than zero");
	public static final Msg MISSING_RUNTIME_CONFIGURATION = msg("The runtime database configuration has not been selected.");
	public static final Msg MAX_POOL_SIZE_MUST_BE_GT_INIT_POOL_SIZE = msg("The maximum number of connections to the database must be greater than the number of initial connections");
	public static final Msg MBYTES = msg("MB");
	public static final Msg MEMORY = msg("Memory");
	public static final Msg MIGRATING_PREFS = msg("Invalid preferences format. Migrating...");
	public static final Msg MINUTES = msg("Minutes");
	public static final Msg MISSING_BAM_CONFIGURATION = msg("The BAM configuration has not been selected.");
	public static final Msg MISSING_BAM_RUNTIME_CONFIGURATION = msg("The BAM Runtime configuration has not been selected.");
	public static final Msg MISSING_CREATION_CONFIGURATION = msg("The database configuration has not been selected.");
	public static final Msg MISSING_CUBES_GENERATE_TIME = msg("Provide the generation time for the cubes.");
	public static final Msg MISSING_DIRECTORY_CONFIGURATION = msg("The directory configuration has not been selected.");
	public static final Msg MISSING_DW_CONFIGURATION = msg("The Data Store configuration has not been selected.");
	public static final Msg MISSING_O3_SERVER_HOST = msg("Provide the O3 Server Host");
	public static final Msg MISSING_SNAPSHOT_TIME = msg("Provide the Snapshot Time");
	public static final Msg MISSING_UPDATE_TIME = msg("Provide the Update Time.");
	public static final Msg NOTIFY_THREAD_LATENCY = msg("Latency Between Notifications");
	public static final Msg NOTIFY_THREAD_PRIORITY = msg("Notify Thread Priority");
	public static final Msg NOT_LOCALHOST = msg("The server host cannot be 'localhost'");
	public static final Msg PROTOCOL_STACK_CONFIGURATION = msg("Protocol stack configuration");
	public static final Msg PROTOCOL_STACK_CANT_BE_VOID = msg("Participant cache multicast address cannot be blank");
	public static final Msg PASSWORD = msg("Password");
	public static final Msg PORT = msg("Port");
	/**
	 * A hint shown beside the priority field. The minimum stated in it is fixed text.
	 */
	public static final Msg PRIORITY_HINT = msg("(min=1)");
	public static final Msg PROFILE = msg("Profile");
	public static final Msg REMOVE_OLD_VALUES = msg("Data Expiration Time (in hours)");
	public static final Msg REQUEST_QUEUE_SIZE = msg("Request Queue Size");
	public static final Msg REQUEST_QUEUE_TIMEOUT = msg("Request Queue Timeout");
	public static final Msg RETRY_INTERVAL = msg("Retry Interval");
	public static final Msg PERSIST_INSTANCE_DATA = msg("Persist instance data");
	public static final Msg GREEDY_EXECUTION_MODE = msg("Enable Greedy execution mode by default");
	public static final Msg RETRY_TIMES = msg("Retry Times");
	public static final Msg RETRY_TIMES_MUST_BE_GT0 = msg("Retry times must be greater than 0");
	public static final Msg ROGUE_THREADS_LIMIT = msg("Maximum Number of Rogue Component Executions");
	public static final Msg RESTART_ENGINE_MAX_ROGUE_THREADS_REACHED = msg("Restart Engine when maximum rogue threads is reached");
	public static final Msg ROLE_MCAST_ADDR = msg("Distributed Role Cache Multicast Address");
	public static final Msg ROLE_MCAST_ADDR_CANT_BE_VOID = msg("Role cache multicast address cannot be blank");
	public static final Msg RUN_PERFORMANCE = msg("Generate Performance Metrics");
	public static final Msg RUN_WORKLOAD = msg("Generate Workload Metrics");
	public static final Msg SCHEMA = msg("Schema");
	public static final Msg SERVER = msg("Server");
	public static final Msg SID = msg("SID");
	public static final Msg SNAPSHOT_DISPOSER = msg("Snapshot Disposal Frequency");
	public static final Msg SNAPSHOT_RESOLUTION = msg("Snapshot Generation Frequency");
	public static final Msg SNAPSHOT_TIME = msg("Snapshot Time");
	public static final Msg SNMP_AGENT_PORT = msg("SNMP Agent Port");
	public static final Msg JMX_HTTP_PORT = msg("JMX HTTP Port");
	public static final Msg JMX_JRMP_PORT = msg("JMX JRMP Port");
	public static final Msg JMX_SERVICE_ENABLED = msg("Enable JMX Service");
	public static final Msg JMX_HTTP_ENABLED = msg("JMX HTTP Enabled");
	public static final Msg JMX_JRMP_ENABLED = msg("JMX JRMP Enabled");
	public static final Msg SNMP_READ_COMMUNITY = msg("SNMP READ Community");
	public static final Msg SNMP_COMMUNITY_HINT = msg("(Check to override snmp default)");
	public static final Msg SNMP_WRITE_COMMUNITY = msg("SNMP WRITE Community");
	public static final Msg SNMP_LOG_LEVEL = msg("SNMP Log Level");
	public static final Msg JMX_HTTP_SERVICE_ENABLED = msg("Enable JMX-HTTP Service");
	public static final Msg JMX_JRMP_SERVICE_ENABLED = msg("Enable JMX-JRMP Service");
	public static final Msg SNMP_MANAGER_HOST = msg("SNMP Manager Host");
	public static final Msg SNMP_MANAGER_HOST_NOT_NULL = msg("Provide the SNMP manager host");
	public static final Msg SNMP_MANAGER_PORT = msg("SNMP Manager Port");
	public static final Msg SNMP_SERVICE_ENABLED = msg("Enable SNMP Service");
	public static final Msg START_ARGUMENTS = msg("Additional arguments used in startup");
	public static final Msg TABLESPACE = msg("Tablespace");
	public static final Msg TEMPLATE = msg("Template");
	public static final Msg TEMP_TABLESPACE = msg("Temporary Tablespace");
	public static final Msg TO_DO_QUEUE = msg("Automatic Items Queue");
	public static final Msg TO_DO_QUEUE_SIZE = msg("Automatic Items Queue Size");
	public static final Msg TO_DO_QUEUE_SIZE_MUST_BE_GT0 = msg("Automatic items queue size must be greater than 0");
	public static final Msg TO_DO_THREAD = msg("Automatic Execution Threads");
	public static final Msg TO_DO_THREAD_COUNT = msg("Maximum number of execution threads used for automatic tasks");
	public static final Msg TO_DO_THREAD_COUNT_MUST_BE_GT0 = msg("Automatic execution thread count must be greater than 0");
	/**
	 * States the 90 rule with %% for the percent sign. The limit lives in the text only.
	 */
	public static final Msg TO_DO_THREAD_COUNT_MUST_BE_LT_EXECUTION_THREAD_COUNT = msg("The number of automatic execution threads must be less than the 90%% of the maximum number of threads");
	public static final Msg TO_DO_THREAD_PRIORITY = msg("Priority of Automatic Execution Threads");
	public static final Msg TRACE_COMPONENTS = msg("Trace Components");
	public static final Msg TRACE_PATTERN = msg("Pattern for tracing logs");
	public static final Msg TYPE = msg("Driver Type");
	public static final Msg UPDATE_AT_TIME = msg("Update Daily at Time");
	public static final Msg UPDATE_FREQUENCY = msg("Data Detail Level");
	public static final Msg UPDATE_FREQUENCY_MINUTES = msg("Update Frequency (in minutes)");
	public static final Msg UPDATE_FREQUENCY_GENERIC = msg("Update Frequency");
	public static final Msg UPDATE_HOUR = msg("Update Hour (24hs)");
	public static final Msg UPDATE_MINUTE = msg("Update Minute");
	public static final Msg UPDATE_TIME = msg("Update Time");
	public static final Msg USER = msg("User");
	public static final Msg USING_DEFAULT_PREFS = msg("Invalid preferences format. Using defaults...");
	public static final Msg WEBCONSOLE_URL = msg("%(WEB_CONSOLE) URL");
	public static final Msg WEB_SERVICES_SERVER_PORT = msg("Web Services Server Port");
	public static final Msg WEB_SERVICES_SERVER_TIMEOUT = msg("Web Services Server Timeout");
	public static final Msg WEB_SERVICES_MAX_INCOMING = msg("Max Incoming Connections");
	public static final Msg WEB_SERVICES_URL = msg("Web Services Registration URL");
	public static final Msg WEB_SERVICES_USE_SSL = msg("Enable SSL");
	public static final Msg WEB_SERVICES_SSL_PROTOCOL = msg("Protocol");
	public static final Msg WEB_SERVICES_KS_PASSWORD = msg("Keystore password");
	public static final Msg WEB_SERVICES_KS_FILE = msg("Keystore file");
	/**
	 * WEB_WORK_PORTAL and PAPIWS consist of nothing but a named token, so their text comes
	 * entirely from how that token is filled.
	 */
	public static final Msg WEB_WORK_PORTAL = msg("%(WORKSPACE)");
	public static final Msg PAPIWS = msg("%(PAPIWS)");
	public static final Msg START_PAPIWS = msg("Start %(PAPIWS)");
	public static final Msg WORK_PORTAL_URL = msg("%(WORKSPACE) URL");
	public static final Msg WORK_PORTAL_END_URL = msg("%(WORKSPACE) End URL");
	public static final Msg WRITE_EVENTS = msg("Store Events");

	public static final Msg SECONDS = msg("Seconds");
	public static final Msg MAX_EXTERNAL_REQUEST_LATENCY = msg("Maximum External Request Latency");
	public static final Msg MAX_CONNECTIONS_PER_EXTERNAL_AGENT = msg("Maximum number of connections per external agent");
	public static final Msg MAX_CONNECTIONS_PER_ENGINE = msg("Maximum number of connections per server");
	public static final Msg HANDSHAKE_TIMEOUT = msg("Handshake Timeout");
	public static final Msg PROTOCOL_ADDITIONAL_PARAMS = msg("Additional Protocol Parameters");
	public static final Msg EXTERNAL_REQUEST_QUEUE_SIZE = msg("External Request Queue Size");
	/**
	 * Separate from INSTANCEMAX_SIZE_MUST_BE_LTJVM above. Each states its own memory threshold in
	 * words, and changing one leaves the other unchanged.
	 */
	public static final Msg INSTANCE_MAX_SIZE_WARNING = msg("The amount of memory used to store instances in memory (instance max size x cache size) should be less than half the maximum JVM Heap Size");
	public static final Msg HTTP_DEBUGGER_PORT = msg("HTTP Debugger port");

	/**
	 * Fixed texts for directory errors whose codes fit the numbered series of the templates.
	 * DIR_00015 and its neighbours take no values, so they are plain constants rather than
	 * methods.
	 */
	public static final Msg DIR_00015 = msg("The notifier is not synchronized with the Directory Service.");
	public static final Msg DIR_00018 = msg("Missing mandatory value.");
	public static final Msg DIR_00034 = msg("The mandatory properties used to repair the schema are missing.");
	public static final Msg DIR_00036 = msg("The .properties file selected to repair the schema is invalid.");
	public static final Msg DIR_00038 = msg("The properties used to clean the schema are missing.");
	/**
	 * DIR_00050 and DIR_00134 carry the same text as separate constants.
	 */
	public static final Msg DIR_00050 = msg("The participant's full name cannot be null or empty.");
	public static final Msg DIR_00051 = msg("The group's display name cannot be null or empty.");
	public static final Msg DIR_00100 = msg("The new password cannot be null or empty.");
	/**
	 * A two-string msg. The first string is the short text and the second adds that an empty old
	 * password is covered too.
	 */
	public static final Msg DIR_00101 = msg("The old password is incorrect.", "The old password is either incorrect or empty.");
	public static final Msg DIR_00102 = msg("The Organizational Unit cannot be null or empty.");
	public static final Msg DIR_00103 = msg("The organizational role cannot be null or empty.");
	public static final Msg DIR_00104 = msg("The connection URL cannot be null or empty.");
	public static final Msg DIR_00105 = msg("Cannot change another participant's password.");
	public static final Msg DIR_00107 = msg("The %(PROCESS_SERVER) locations array cannot be null or empty.");
	public static final Msg DIR_00108 = msg("The parameter ID cannot be null or empty.");
	/**
	 * Another two-string message. Both strings say the same thing at different length.
	 */
	public static final Msg DIR_00109 = msg("Cannot disable an administrator user.", "Administrator users cannot be disabled.");
	public static final Msg DIR_00110 = msg("Cannot modify this value for an administrator user.");
	public static final Msg DIR_00111 = msg("The absences list cannot be null or empty.");
	public static final Msg DIR_00112 = msg("The role assignment list cannot be null or empty.");
	public static final Msg DIR_00113 = msg("The calendar rules assignment list cannot be null or empty.");
	public static final Msg DIR_00114 = msg("The new process definition is not compatible with the current deployed process version.");
	public static final Msg DIR_00115 = msg("The Organizational Unit list cannot be null or empty.");
	public static final Msg DIR_00116 = msg("The Data Store (OLAP) properties cannot be null or empty.");
	public static final Msg DIR_00117 = msg("Cannot delete an administrator user.");
	public static final Msg DIR_00118 = msg("Cannot delete the root Organizational Unit.");
	public static final Msg DIR_00119 = msg("Cannot delete the catalog root node.");
	public static final Msg DIR_00120 = msg("Invalid value creating DirCatalogNode in the Directory Service. Verify that you have permissions to perform this operation.");
	public static final Msg DIR_00121 = msg("Cannot update the root Organizational Unit in the Directory Service.");
	public static final Msg DIR_00122 = msg("Cannot update the catalog's root node in the Directory Service.");
	public static final Msg DIR_00123 = msg("Cannot retrieve object's audit information.");
	public static final Msg DIR_00124 = msg("The process definition cannot be null or empty.");
	public static final Msg DIR_00125 = msg("The %(PROCESS_SERVER) cannot be null or empty.");
	public static final Msg DIR_00126 = msg("The %(PROCESS_SERVER) ID cannot be null or empty.");
	public static final Msg DIR_00127 = msg("Error loading participant.");
	public static final Msg DIR_00128 = msg("Cannot start Directory Service session without a participant.");
	public static final Msg DIR_00129 = msg("Cannot start Directory Service session without the participant's password.");
	public static final Msg DIR_00132 = msg("The property's category cannot be empty or null.");
	public static final Msg DIR_00133 = msg("The property's key cannot be null or empty.");
	public static final Msg DIR_00134 = msg("The participant's full name cannot be null or empty.");
	public static final Msg DIR_00135 = msg("The participant's last name cannot be null or empty.");
	public static final Msg DIR_00136 = msg("The locale cannot be null or empty.");
	public static final Msg DIR_00137 = msg("The message cannot be null or empty.");
	public static final Msg DIR_00138 = msg("The process variable cannot be null or empty.");
	public static final Msg DIR_00139 = msg("The existing Directory Service variable cannot be null or empty.");
	public static final Msg DIR_00140 = msg("This group does not support role operations.");
	public static final Msg DIR_00143 = msg("Parametric roles require at least one value.");
	public static final Msg DIR_00150 = msg("Cannot modify an administrator user.");
	public static final Msg DIR_00201 = msg("The session is null.");
	/**
	 * Built with two strings over two lines. Neither string has a slot.
	 */
	public static final Msg DIR_00202 = msg("The session is not connected or has been disconnected from the Directory Service.",
			"The session is not currently connected to any Directory Service or it has been disconnected.");
	public static final Msg DIR_00203 = msg("The participant is not an administrator user.", "The participant used to create the session is not a Directory Service administrator user.");
	public static final Msg DIR_00204 = msg("The requested operation cannot be performed with an anonymous session.",
			"The participant used to connect the Directory Service is an anonymous user.");
	public static final Msg DIR_00205 = msg("Unable to modify other participant's properties. Check you have enough privileges to perform the operation.");
	public static final Msg DIR_00206 = msg("Invalid max fetch size.", "The maximum participants that can be retrieved from the Directory Service has been exceeded.");
	public static final Msg DIR_00207 = msg("The result set size exceeds maximum fetch size specified in search or maximum page size defined in Directory Server.");
	public static final Msg DIR_00208 = msg("Unable to determine the sorting index for a Directory Service event.");
	public static final Msg DIR_00210 = msg("Entity already exists.", "Attempting to create a Directory Service entity that already exists in the Directory Service.");
	public static final Msg DIR_00211 = msg("The configuration properties cannot be null or empty.");
	/**
	 * One text joined with + across two lines. The quoted label inside refers to a screen field by
	 * name.
	 */
	public static final Msg DIR_00214 = msg("The participant is enabled for User Administration but has no Organizational Units to manage. "
			+ "The System Administrator should define the managed OUs in the 'Organizational Units Being Managed' in Participant Advanced Properties.");
	public static final Msg DIR_00501 = msg("Cannot enable a participant that has been deleted from the Directory Service.");
	/**
	 * The second string names a properties file as fixed text.
	 */
	public static final Msg DIR_00600 = msg("Missing property value to create an anonymous connection.", "Verify the mandatory provider properties exist in the 'directory.properties' file.");

	/**
	 * Ready-made reasons for the Msg overload of DIR_00004. Passing one of these as the third
	 * argument places it in the REASON bracket.
	 */
	public static final Msg DIR_00004_REASON_INVALID_USER_OR_PASSWORD = msg("invalid username or password");
	public static final Msg DIR_00004_REASON_ANONYMOUS_PARTICIPANT_IS_NULL = msg("anonymous participant is null");
	public static final Msg DIR_00004_REASON_PARTICIPANT_IS_NOT_ADMINISTRATOR = msg("participant is not an administrator");
	public static final Msg DIR_00004_REASON_PARTICIPANT_IS_EMPTY = msg("participant is empty");
	public static final Msg DIR_00004_REASON_PASSWORD_IS_EMPTY = msg("password is empty");
	public static final Msg DIR_00004_REASON_PARTICIPANT_NOT_FOUND = msg("participant not found");

	/**
	 * Fixed connection-failure text with no directory id, unlike DIR_00016 and DIR_00801, which
	 * take one.
	 */
	public static final Msg DIR_00700 = msg("Unable to connect to the Directory Service. If the problem persists, contact your system administrator.");
	public static final Msg DIR_00703 = msg("The group requires at least one participant.");
	public static final Msg DIR_01000 = msg("Cannot copy data.");
	public static final Msg DIR_01001 = msg("Cannot modify data.");
	public static final Msg DIR_01002 = msg("There is not enough data to validate credentials.");
	public static final Msg DIR_01003 = msg("The service endpoint URL is missing or invalid.");
	public static final Msg DIR_02003 = msg("The Directory Service is corrupted. Verify the Directory Service's integrity.");
	public static final Msg DIR_99999 = msg("Unexpected problem.");

	/**
	 * ENG_00200 and ENGINE_CANNOT_RETRIEVE hold the same text as separate constants.
	 */
	public static final Msg ENG_00200 = msg("Unable to retrieve %(PROCESS_SERVER)s.");

	public static final Msg DIR_00800 = msg("Connection to Directory Service failed. Verify all permissions have been granted in the Directory Service for a successful connection.");

	/**
	 * Seven fixed labels whose constant names differ only in the last letter. Each maps one suffix
	 * to one display word.
	 */
	public static final Msg PERMISION_D = msg("Delegate");
	public static final Msg PERMISION_G = msg("Reassign");
	public static final Msg PERMISION_E = msg("Escalate");
	public static final Msg PERMISION_P = msg("Peer Assignment");
	public static final Msg PERMISION_R = msg("Route");
	public static final Msg PERMISION_S = msg("Suspend");
	public static final Msg PERMISION_X = msg("eXecute");

	/**
	 * Label texts for the anonymous connection fields.
	 */
	public final static Msg ANONYMOUS_PASSWORD = msg("Credentials");
	public final static Msg ANONYMOUS_USER = msg("Principal");
	/**
	 * CREDENTIALS, PRINCIPAL and URL each sit beside a String constant whose value equals the
	 * constant's own name. The Msg texts are identical except that URL's ends with a space.
	 */
	public final static Msg CREDENTIALS = msg("Dummy message");
	public final static String CREDENTIALS_KEY = "CREDENTIALS";
	public final static Msg PRINCIPAL = msg("Dummy message");
	public final static String PRINCIPAL_KEY = "PRINCIPAL";
	public final static Msg URL = msg("Dummy message ");
	public final static String URL_KEY = "URL";

	/**
	 * Labels for an administrator form. ADMINPASSWORD_CHECK is the confirmation field's label.
	 */
	public final static Msg ADMINPASSWORD = msg("Administrator password");

	public final static Msg ADMINPASSWORD_CHECK = msg("Confirm password");

	public final static Msg ADMINUID = msg("Administrator ID");

	public final static Msg ORGNAME = msg("Organization logical name");

	/**
	 * Two literals joined with +, forming two lines of one fixed text.
	 */
	public static final Msg DII_00003 = //
	msg("The version of the export file could not be determined.\n" + "The current version will be assumed.");

	/**
	 * Fixed error texts with no slots, for remote-call and serialization failures.
	 */
	public static final Msg SOAP_00010 = msg("An error occurred in the remote SOAP service.");

	public static final Msg XAPI_00020 = msg("Serialization error. Invalid message format.");

	public static final Msg CANCEL = msg("Cancel");

	/**
	 * Two-line text joined with + at compile time. It names no location, unlike the numbered
	 * connection errors.
	 */
	public static final Msg CANNOT_CONNECT = msg("Unable to connect to the specified Directory Service.\n" + "The Directory Service may be down or unavailable.");

	public static final Msg CLOSE = msg("Close");
	public static final Msg COMMUNICATION_EXCEPTION = msg("Communication Error");
	public static final Msg COPY_DATA_TASK = msg("Copying data...");
	public static final Msg COPY_ENGINE_TASK = msg("Copying %(PROCESS_SERVER) definition...");
	public static final Msg COPY_TO_CLIPBOARD = msg("Copy to clipboard...");
	public static final Msg COULD_NOT_APPEND_PROPERTIES = msg("Could not append Directory Service preferences to the directory.properties file.");

	/**
	 * Labels, task texts and results for the directory creation and repair screens follow.
	 */
	public static final Msg COULD_NOT_CREATE_SCHEMA = msg("The Directory Service schema could not be created.");
	public static final Msg CREATE_DIRECTORY = msg("Create a new directory");
	public static final Msg DELETE_DIRECTORY = msg("Delete Directory");
	public static final Msg CHECK_DIRECTORY = msg("Check Directory");
	public static final Msg CREATE_SCHEMA = msg("Create Schema");
	public static final Msg CREATION_TASK_CREATE = msg("Creating directory...");
	public static final Msg DELETE_ENGINE_TASK = msg("Removing old %(PROCESS_SERVER) definition...");
	/**
	 * A two-string message whose second string is built with + and contains a \n. The same layout
	 * appears in DIRECTORY_MIGRABLE and DIRECTORY_OBSOLETE.
	 */
	public static final Msg DIRECTORY_CONVERTIBLE = msg("The Directory Service needs to be upgraded.", "The existing Directory Service needs to be upgraded \n" + "to the correct version before it is used.");
	public static final Msg DIRECTORY_CREATED = msg("Directory created", "The Directory Service has been successfully created.");
	public static final Msg DIRECTORY_FOUND = msg("Directory Service found", "The Directory Service has been found.");
	public static final Msg DIRECTORY_CREATE_INTRODUCTION = msg("This wizard will guide you through the Directory Service creation process.");
	public static final Msg DIRECTORY_CREATE_SUMMARY = msg("The Directory Service has been successfully created.");
	public static final Msg DIRECTORY_DELETED = msg("Directory Service deleted", "The Directory Service has been successfully deleted.");
	public static final Msg DIRECTORY_EXECUTE = msg("The wizard will start executing the configured tasks.");
	public static final Msg DIRECTORY_ID = msg("Directory ID");
	public static final Msg DIRECTORY_ID_CREATED = msg("The Directory ID has been successfully created.");
	public static final Msg DIRECTORY_ID_EXISTS = msg("The Directory ID already exists.");
	public static final Msg DIRECTORY_INITIALIZED = msg("The Directory Service has been successfully initialized.");
	/**
	 * The text is passed on a continuation line and joined with + into one string.
	 */
	public static final Msg DIRECTORY_LOAD_PROPERTIES = msg(
			"Select the 'conf' folder containing the Directory Service properties created at the Directory Service schema creation time. " + "This file will be used to repair the Directory Service.");
	public static final Msg DIRECTORY_MANUAL_REPAIR = msg("Manual input");
	public static final Msg DIRECTORY_MIGRABLE = msg("The Directory Service needs to be migrated.", "The existing Directory needs to be migrated \n" + "into the correct version before it can be used.");
	public static final Msg DIRECTORY_MIGRATE_INTRODUCTION = msg(
			"A Directory Service already exists. You can migrate the existing Directory Service to the new version or create a new Directory Service.");
	public static final Msg DIRECTORY_NOT_CREATED = msg("Cannot find the Directory Service.", "The Directory could not be found.");
	public static final Msg DIRECTORY_OBSOLETE = msg("Obsolete Directory Service.", "The existing Directory corresponds to a more \n" + "newer version and is unusable.");
	public static final Msg DIRECTORY_PROPERTIES_REPAIR = msg("From a .properties file");
	public static final Msg DIRECTORY_REBUILD_EXECUTE = msg("The wizard will now validate and rebuild the Directory Service.");
	public static final Msg DIRECTORY_REBUILD_INTRODUCTION = msg("The existing Directory Service will be validated. If a necessary component is missing, it will be automatically generated.");
	public static final Msg DIRECTORY_REBUILD_SELECTION = msg("Select the method used to rebuild the Directory Service.");
	public static final Msg DIRECTORY_REBUILD_SUMMARY = msg("The Directory Service has been validated and is now complete.");
	public static final Msg DIRECTORY_WIZARD = msg("Directory Wizard");

	/**
	 * Texts for the directory preferences editor. They are grouped by a shared name prefix.
	 */
	public static final Msg DP_CANT_SAVE = msg("Saving problems");
	public static final Msg DP_DEFAULT_ID = msg("Autoconnect using");
	public static final Msg DP_EDIT = msg("Edit");
	public static final Msg DP_NAME_EXISTS = msg("Name already exists");
	public static final Msg DP_NAME_NOT_NULL = msg("Name cannot be null");
	public static final Msg DP_NOTHING_SELECTED = msg("A Directory Service must be selected for connection.");
	public static final Msg DP_PROP_ED = msg("Directory Preferences");
	public static final Msg DP_REMOVE = msg("Remove");
	public static final Msg DP_REPOSITORY_ID = msg("Directory Name");
	public static final Msg DP_WARNING_REMOVE_PAM = msg("Confirm the deletion of the selected entry.");

	/**
	 * TITLE and MESSAGE are separate constants meant as a pair. Each must be passed wherever it is
	 * needed.
	 */
	public static final Msg ENGINE_CANNOT_FOUND_ENGINES_TO_MIGRATE_MESSAGE = msg("The Directory Service does not contain a %(PROCESS_SERVER) to migrate.");
	public static final Msg ENGINE_CANNOT_FOUND_ENGINES_TO_MIGRATE_TITLE = msg("Information");

	public static final Msg ENGINE_CANNOT_RETRIEVE = msg("Cannot retrieve %(PROCESS_SERVER)s.");
	public static final Msg ENGINE_ID = msg("%(PROCESS_SERVER)");
	public static final Msg ENGINE_MIGRATE_SUMMARY = msg("The %(PROCESS_SERVER) migration process has been successfully completed.");
	public static final Msg ENGINE_MIGRATION_INTRODUCTION = msg("This wizard will guide you through the %(PROCESS_SERVER) migration process.");
	public static final Msg ENGINE_SELECT_TO_IMPORT = msg("Select one or more %(PROCESS_SERVER)s for migration.");
	public static final Msg ENGINE_VERSION = msg("Version");
	/**
	 * Same text as DIRECTORY_EXECUTE, held as a separate constant.
	 */
	public static final Msg ENGINE_WIZARD_EXECUTE = msg("The wizard will start executing the configured tasks.");
	public static final Msg ERROR = msg("Error");
	public static final Msg FILE = msg("File");
	public static final Msg FILE_MISSING = msg("The specified file was not found.");
	public static final Msg FILE_NOT_SAVED = msg("The properties file cannot be saved.");
	public static final Msg GROUPSBASEDN = msg("Group Entries Base DN");
	public static final Msg GROUP_PROPERTIES = msg(
			"Specify whether the Directory Service group entries should all be stored under one entry or under each group's Organizational Unit.\n" + "Both options are available.");
	public static final Msg INCLUDE_CHECKBOX = msg("Include in Preferences");
	/**
	 * One long text with embedded \n breaks and a %(COMPANY) token. The line breaks are part of
	 * the message.
	 */
	public static final Msg INITIALIZE_DESC = msg(
			"Before proceeding with the wizard, \nyou must execute the provided \nSQL statements through a SQL editor. \nThis step will complete the initialization \nand seeding of the %(COMPANY) Directory Service \n  database.");
	public static final Msg INPUT_ERROR = msg("Invalid value.");
	public static final Msg INVALID_DIRECTOYR_ID = msg("The Directory ID contains invalid characters. Select another Directory ID.");
	public static final Msg MIGRATE_DEPLOYED_PROCESSES = msg("Migrating deployed processes...");
	public static final Msg MIGRATE_DIRECTORY = msg("Migrate the existing Directory Service");
	public static final Msg MIGRATE_INSTANCES = msg("Migrating Directory Service instances ...");
	public static final Msg MIGRATING_ENGINE = msg("Migrating %(PROCESS_SERVER)...");
	public static final Msg MISSING_MANDATORY_VALUE = msg("Missing mandatory value");
	public static final Msg MODIFYDB_ENGINE_TASK = msg("Updating %(PROCESS_SERVER) database information...");
	public static final Msg MODIFY_DATA_TASK = msg("Updating data...");
	public static final Msg NAME_NOT_ENTERED = msg("Enter a name to identify the new Directory Service.");
	public static final Msg NEXT = msg("Next");
	public static final Msg NOMANAGEGROUPS = msg("Keep groups under their own OU");
	public static final Msg NOMANAGEUSERS = msg("Keep participants under their own OU");
	public static final Msg OK = msg("OK");
	public static final Msg PARTICIPANTSBASEDN = msg("Participant Entries Base DN:");
	public static final Msg PARTICIPANT_PROPERTIES = msg(
			"Specify whether the participants should all be stored under one entry or under their Organizational Units. \nBoth options are available.");
	public static final Msg PROTOCOL_NOT_SUPPORTED = msg("The selected protocol is not supported.\nCheck the log files for more details.");
	public static final Msg PROVIDER = msg("Provider");
	public static final Msg REBUILDING_DIRECTORY = msg("Rebuilding Directory Service ...");
	/**
	 * Starts with "-- ", as does USER_MESSAGE. Both are meant to sit among SQL statements, where
	 * that prefix marks a comment line.
	 */
	public static final Msg ROOT_MESSAGE = msg("-- You need to execute these statements while connected as the DBA user (or one with enough permissions).");
	public static final Msg SAVE_AS = msg("Save as...");
	public static final Msg SAVE_TO_FILE = msg("Save to file");
	public static final Msg SCHEMA_CREATION = msg("The wizard will collect the required information to create the new Directory Service.");
	/**
	 * Three literals joined with + into one text with two \n breaks.
	 */
	public static final Msg SCRIPTS_DESC = msg("You have selected the show scripts option.\n" + "The following SQL statements are needed to manually create\n" + "a new DI database.");
	public static final Msg SET_DEFAULT_CHECKBOX = msg("Set this as the default Directory Service.");
	public static final Msg SET_DEFAULT_DIRECTORY = msg(
			"Enter a name to identify the new Directory Service.\n" + "This Directory Service can be selected as the default. This setting can be changed later.");
	public static final Msg SET_DEFAULT_LABEL = msg("Name:");
	public static final Msg SET_DEFAULT_TASK = msg("Setting defaults...");
	public static final Msg SHOW_DIRECTORY_PROPERTIES = msg("The following properties should be included in your %(WORK_PORTAL) and configuration 'directory.properties' files:");
	public static final Msg START = msg("Start");
	public static final Msg UNAVAILABLE_OP_DESCRIPTION = msg(
			"Operation not available.\n" + "The libraries required to perform the requested operation " + "are not currently installed in your system.");
	public static final Msg USER_MESSAGE = msg("-- You need to execute the SQL statements below connected as the user created above.");
	public static final Msg VALIDATING_ENGINE = msg("Validating %(PROCESS_SERVER) migration...");
	public static final Msg VERSION_UPDATE = msg("This step will update the schema version.");

	public static final Msg CANNOT_CONNECT_TITLE = msg("Unable to connect to the directory service");
	public static final Msg DIRECTORY_ID_SAVED = msg("The Directory ID was correctly saved.");
	/**
	 * Passes three strings to msg: two empty text parts and an image file name. This constant
	 * carries an image name rather than words.
	 */
	public static final Msg SCHEMA_WIZARD_BANNER = msg("", "", "wizImage1.png");
	public static final Msg SCHEMA_NOT_FOUND = msg("The Directory Service schema has not been created.");
	public static final Msg CHECK = msg("Check");

	/** Change Admin Password wizard */
	public static final Msg CHANGE_ADMIN_PASSWORD = msg("Change Password");
	/**
	 * Help texts for wizard options. SHOW_SCRIPTS_DIRECTORY_HELP ends with two \n breaks that are
	 * part of its text.
	 */
	public static final Msg CREATE_DIRECTORY_HELP = msg("Use this option when you want to create a new Directory.");
	public static final Msg SHOW_SCRIPTS_DIRECTORY_HELP = msg("Use this option when you want to see Directory creation SQL scripts.\n\n");
	public static final Msg PROVIDE_USER_AND_PASS_HELP = msg("Provide the schema login password in order to authenticate you before allowing the change of the administrator's password.");
	public static final Msg PROVIDE_ADMIN_NEW_CREDENTIALS_HELP = msg("Provide the administrator ID, and the new password:");
	public static final Msg CANNOT_CHANGE_ADMIN_PASSWORD = msg("Cannot change the password of the administrator");

	// Common
	public static final Msg DAILY = msg("Daily");
	/**
	 * Frequency labels, continuing the group that begins with DAILY just above.
	 */
	public static final Msg WEEKLY = msg("Weekly");
	public static final Msg FORTNIGHTLY = msg("Fortnightly");
	public static final Msg MONTHLY = msg("Monthly");
	public static final Msg QUARTERLY = msg("Quarterly");
	public static final Msg EVERY_FOUR_MONTHS = msg("Every four months");
	public static final Msg HALF_YEARLY = msg("Half yearly");
	public static final Msg YEARLY = msg("Yearly");
	/**
	 * Labels for search and display fields.
	 */
	public static final Msg ID = msg("Id");
	public static final Msg DISPLAY_NAME = msg("Display name");
	public static final Msg DESCRIPTION = msg("Description");
	public static final Msg FIRST_NAME = msg("First name");
	public static final Msg LAST_NAME = msg("Last name");
	public static final Msg MAIL = msg("Mail");
	public static final Msg ID_OR_DISPLAY = msg("Id or Display name");
	public static final Msg DISPLAY_OR_FIRST_OR_LAST_NAME = msg("Any of Display, First or Last name");
	public static final Msg ANY = msg("Any");
	public static final Msg NONE = msg("None");
	/**
	 * DEPENDS repeats DEPENDS_ON_PROCESS's text, and ACTIVATION_SPECIFICATION repeats
	 * ACTIVATION_SPEC's. They are distinct constants.
	 */
	public static final Msg DEPENDS = msg("Depends on Process");
	public static final Msg NEVER = msg("Never");
	public static final Msg ALWAYS = msg("Always");
	public static final Msg LISTENER_PORT = msg("Listener Port");
	public static final Msg ACTIVATION_SPECIFICATION = msg("Activation Specification JNDI Name");
	public static final Msg INTERACTIVE = msg("Interactive");
	public static final Msg AUTOMATIC = msg("Automatic");
	public static final Msg MIXED = msg("Mixed");
	/**
	 * Severity labels listed from most to least severe as text only. No order value is attached.
	 */
	public static final Msg FATAL = msg("Fatal");
	public static final Msg SEVERE = msg("Severe");
	public static final Msg WARNING = msg("Warning");
	public static final Msg INFO = msg("Info");
	public static final Msg DEBUG = msg("Debug");

	/**
	 * A fixed rule stated in words. Nothing here enforces it.
	 */
	public static final Msg EVENTS_SHOULD_BE_ENABLED = msg("Events should be enabled in order to enable round trip simulation.");

	/**
	 * Labels for the database administrator login fields.
	 */
	public static final Msg DBA_USER = msg("DBA User");
	public static final Msg DBA_PASSWORD = msg("DBA Password");
	
	/**
	 * Placed last so that, under Java's textual order of static initialization, every msg and tmsg
	 * field above already holds its value when this block runs.
	 */
	static
	{
		// Hands the class object to the inherited init once all constants exist. A constant added
		// after this block would not yet be assigned when init runs.
		init(DirectoryMsg.class);
	}
}
