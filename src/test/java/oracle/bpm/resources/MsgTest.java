package oracle.bpm.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fuego.directory.msg.DirectoryMsg;
import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MsgTest {

  @Test
  void formatterRules() {
    Locale defaultLocale = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
    try {
      // one argument array for the text and its detail
      Msg shared = PapiMsg.PAPI_0103("Sales", "LDAP");
      assertEquals("Process 'Sales' cannot not be found in the Directory Service: 'LDAP'.", shared.getString(Locale.ENGLISH));
      assertEquals("Verify that the Directory Service: 'LDAP' is working properly\n and that process 'Sales' is properly deployed.",
                   shared.getDetail(Locale.ENGLISH));
      // typed placeholders take the trailing index
      assertEquals("Instance Cache: The cache for process 'Sales' is filled at 80% (cache grow limit: '150%').",
                   PapiMsg.LOG_0107("Sales", 0.8, 1.5).getString());
      // %% and named tokens, with a literal letter after a token
      assertEquals("The maximum number of connections to the database must be at least 30% higher than the maximum number of automatic execution threads.",
                   DirectoryMsg.MAXPOOLSIZE_MUST_BE_GT_TO_DO_THREAD_COUNT.getString());
      assertEquals("Start Process API Web Service", DirectoryMsg.START_PAPIWS.toString());
      assertEquals("Unable to retrieve Process Execution Engines.", DirectoryMsg.ENG_00200.getString());
      // more arguments than placeholders
      assertEquals("Invalid view type 'inbox'(9). Valid view types are: '1', '2', '3', '4' or '5'.",
                   PapiMsg.PAPI_8040(9, "inbox").getString());
    } finally {
      Locale.setDefault(defaultLocale);
    }
  }

  @Test
  void keysAndLocales() {
    Locale defaultLocale = Locale.getDefault();
    try {
      Msg login = DirectoryMsg.DIR_00004("u1", "ann", DirectoryMsg.DIR_00004_REASON_INVALID_USER_OR_PASSWORD);
      // init gave both messages their field names as keys, which find the French texts; the Msg
      // argument is rendered in the locale of the message around it
      assertEquals("ID [u1] RAISON [nom ou mot de passe invalide].", login.getDetail(Locale.FRENCH));
      assertEquals("Verify that the information provided is correct.\nIf you cannot solve the problem, check with your administrator.\n"
                   + "ID [u1] PARTICIPANT [ann] REASON [invalid username or password].", login.getDetail(Locale.ENGLISH));
      // a null locale means the thread's locale, then the default one
      Locale.setDefault(Locale.ENGLISH);
      Msg.setThreadLocale(Locale.FRENCH);
      assertEquals("Connexion incorrecte.", login.getString(null));
      Msg.setThreadLocale(null);
      assertEquals("Login incorrect.", login.getString(null));
      Locale.setDefault(Locale.FRENCH);
      assertEquals("Connexion incorrecte.", login.getString(null));
    } finally {
      Msg.setThreadLocale(null);
      Locale.setDefault(defaultLocale);
    }
  }
}
