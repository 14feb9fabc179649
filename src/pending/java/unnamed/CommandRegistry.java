/*
 * Builds a sorted map from command name to command instance when constructed. Each class in a
 * fixed list is created through its no-argument constructor. Classes that cannot be instantiated,
 * that are not NamedValue2, or that report a null name are skipped silently. Names are stored
 * lower-cased with the English locale, so lookups must use lower-case keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

import pl.galnovex.common.util.PrefKeys;

public class CommandRegistry
{
   public static final String logTag = PrefKeys.classTag(CommandRegistry.class);
   public static Object lock = new Object();

   /**
    * A TreeMap keeps command names in alphabetical order, for example for listing.
    */
   public TreeMap<String, NamedValue2> commands = new TreeMap();

   public CommandRegistry()
   {
      ArrayList classes = getCommandClasses(Package.getPackage("pl.galnovex.common.terminal.cmd"));
      Iterator iterator = classes.iterator();

      while (true)
      {
         while (iterator.hasNext())
         {
            Class clazz = (Class) iterator.next();
            String name;

            try
            {
               // newInstance needs an accessible no-argument constructor; otherwise the class is
               // dropped by the empty catch blocks below.
               NamedValue2 command = (NamedValue2) clazz.newInstance();
               name = command.getName();
               if (name == null)
               {
                  continue;
               }

               // When the name is already a key, the earlier registered instance is kept and this
               // one is discarded.
               if (commands.containsKey(name))
               {
                  NamedValue2 oldCmd = commands.get(name);
               } else
               {
                  // Locale.ENGLISH keeps lower-casing independent of the device locale, so for
                  // example "HELP" is always stored as "help".
                  commands.put(name.toLowerCase(Locale.ENGLISH), command);
               }
            } catch (InstantiationException e)
            {
            } catch (IllegalAccessException e)
            {
            } catch (ClassCastException e)
            {
            }
         }

         return;
      }
   }

   /**
    * The returned list order decides which class keeps a name when two classes report the same
    * one.
    */
   public static ArrayList<Class<?>> getCommandClasses(Package pkg)
   {
      ArrayList classes = new ArrayList();
      classes.add(BroadcastEvent.class);
      classes.add(HelpCommand.class);
      classes.add(TerminalCommandThree.class);
      classes.add(TerminalCommandFour.class);
      classes.add(VersionSetting.class);
      classes.add(CursorKey.class);
      classes.add(TrafficLayerSource.class);
      classes.add(TerminalCommandEight.class);
      classes.add(SoundPlugin.class);
      classes.add(LicenseHandler.class);
      classes.add(LogFeature.class);
      classes.add(TerminalCommandTwelve.class);
      classes.add(ActivityNavigator.class);
      classes.add(TerminalCommandFourteen.class);
      classes.add(TerminalCommandFifteen.class);
      classes.add(TerminalCommandSixteen.class);
      classes.add(RenderDelayOption.class);
      classes.add(ScreenKey.class);
      classes.add(StatisticsFeature.class);
      classes.add(TerminalCommandTwenty.class);
      classes.add(PrefsStore.class);
      classes.add(DialogRegistry.class);
      classes.add(TerminalCommandTwentyThree.class);
      classes.add(TerminalCommandTwentyFour.class);
      return classes;
   }
}
