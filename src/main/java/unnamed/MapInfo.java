/*
 * Parses an INI-like map.info file into named sections of key/value pairs. loadFile feeds lines in
 * file order to parseLine, which sends each one to startSection, parseKeyValue or HTML collection.
 * The fields inHtmlBlock, htmlBuffer and currentSection carry state between lines. Values go into
 * the section whose header came last, and static helpers read flags and a delay from the Map
 * section.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

public class MapInfo
{
	public static final String TAG = PrefKeys.classTag(MapInfo.class);

	/**
	 * Set between an opening T<<<< line and a closing <<<< line; while it is true, every other
	 * line goes to htmlBuffer.
	 */
	public boolean inHtmlBlock = false;
	public StringBuilder htmlBuffer;
	/**
	 * Target for key/value lines and HTML blocks; a repeated header reopens the existing map so
	 * keys merge.
	 */
	public HashMap<String, String> currentSection;
	public HashMap<String, HashMap<String, String>> sections = new HashMap<String, HashMap<String,String>>();

	public String getValue(String section, String key)
	{
		if (!TextUtils.isEmpty(section) && !TextUtils.isEmpty(key) && sections.containsKey(section))
		{
			Map<String, String> sectionVal = sections.get(section);
			if (sectionVal.containsKey(key))
			{
				return sectionVal.get(key);
			}
		}
		return null;
	}

	public final void startSection(String line)
	{
		String sectionName = extractSectionName(line);

		if (sections.containsKey(sectionName))
		{
			currentSection = sections.get(sectionName);
		}
		else
		{
			currentSection = new HashMap<String, String>();
			sections.put(sectionName, currentSection);
		}
	}

	public final String extractSectionName(String line)
	{
		// Takes the text between the first '[' and the first ']', e.g. " [Map] " gives "Map";
		// without either bracket the name is empty.
		int start = line.indexOf('[') + 1;
		int end = line.indexOf(']');
		return start == 0 || end == -1 ? "" : line.substring(start, end);
	}

	public final void parseKeyValue(String line)
	{
		String[] keyVal = line.split("=");
		String key = keyVal[0];
		// "key=" splits into a single element; treat it as an empty value
		String val = keyVal.length > 1 ? keyVal[1] : "";

		// Empty values are not stored, so a later "key=" leaves any earlier value for that key in
		// place.
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val))
		{
			currentSection.put(key, val);
		}
	}

	public final void parseLine(String line)
	{
		if (!TextUtils.isEmpty(line))
		{
			// Inside an HTML block only the end marker is recognised; headers and key lines are
			// buffered as text.
			if (isOutsideHtml() && isSectionHeader(line))
			{
				startSection(line);
			}
			else if (isOutsideHtml() && isKeyValue(line))
			{
				parseKeyValue(line);
			}
			else if (isOutsideHtml() && isHtmlStart(line))
			{
				inHtmlBlock = true;
				htmlBuffer = new StringBuilder();
			}
			else if (isInHtmlBlock() && isHtmlEnd(line))
			{
				inHtmlBlock = false;
				// A second block in the same section replaces the first under HTML_TAG.
				currentSection.put("HTML_TAG", htmlBuffer.toString());
			}
			else if (isInHtmlBlock())
			{
				htmlBuffer.append(line);
			}
		}
	}

	public final boolean isInHtmlBlock()
	{
		return inHtmlBlock;
	}

	public final boolean isOutsideHtml()
	{
		return !inHtmlBlock;
	}

	public final boolean isHtmlEnd(String line)
	{
		return Pattern.matches("^\\s*<<<<\\s*$", line);
	}

	public final boolean isHtmlStart(String line)
	{
		return Pattern.matches("^\\s*T<<<<\\s*$", line);
	}

	public final boolean isSectionHeader(String line)
	{
		return Pattern.matches("^\\s*\\[[\\w\\s]+\\]\\s*$" /* word characters and whitespaces surrounded by square brackets and nothing else */, line);
	}

	public final boolean isKeyValue(String line)
	{
		return Pattern.matches("^[\\w\\s]+\\=.*$" /* word characters and whitespaces, '=', any number of any characters */, line);
	}

	public static MapInfo load()
	{
		MapInfo mapInfo = new MapInfo();

		File mapDirectory = AppSettings2.getMapDirectory();

		// Returns null when no map directory is set or the file cannot be read.
		if (mapDirectory != null && mapInfo.loadFile(mapDirectory))
		{
			return mapInfo;
		}

		return null;
	}

	public boolean loadFile(File directory)
	{
		if (directory != null && directory.isDirectory())
		{
			FileInputStream fis = null;
			InputStreamReader isr = null;
			BufferedReader reader = null;

			try {
				File file = new File(directory, "map.info");
				if (file.isFile())
				{
					fis = new FileInputStream(file);
					isr = new InputStreamReader(fis, "windows-1250");
					reader = new BufferedReader(isr);

					String line;
					while ((line = reader.readLine()) != null)
					{
						parseLine(line);
					}
				}
				else
				{
					return false;
				}
			}
			catch (Exception e)
			{
				// Any failure while reading returns false, though sections parsed before the
				// failure stay in this object.
				return false;
			}
			finally
			{
				if (reader != null)	try { reader.close(); } catch (IOException ignored) {}
				if (isr != null) try { isr.close(); } catch (IOException ignored) {}
				if (fis != null) try { fis.close(); } catch (IOException ignored) {}
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Joins names from the Map section: Geo=1 adds one resource string and NV=1 adds another after
	 * a comma, e.g. both flags give "first, second".
	 */
	public static String describeSources(MapInfo mapInfo)
	{
		String sources = "";

		if (mapInfo != null)
		{
			String isGeo = mapInfo.getValue("Map", "Geo");

			if ("1".equals(isGeo))
			{
				sources += AppResources.getString(R.string.s_automapa);
			}

			if ("1".equals(mapInfo.getValue("Map", "NV")))
			{
				if (!TextUtils.isEmpty(sources))
				{
					sources += ", ";
				}
				sources += AppResources.getString(R.string.s_here);
			}
		}

		// With no flagged source, including a null mapInfo, the online version falls back to the
		// first string in the Polish region and to both elsewhere.
		if (TextUtils.isEmpty(sources) && AppBase.isOnlineVersion())
		{
			if (LicenseManager.isPolishRegion())
			{
				sources = AppResources.getString(R.string.s_automapa);
			}
			else
			{
				sources = AppResources.getString(R.string.s_automapa) + ", " + AppResources.getString(R.string.s_here);
			}
		}

		return sources;
	}

	public static long getDelay(MapInfo mapInfo)
	{
		// Reads Map/delay as a long, e.g. "1500" gives 1500; a missing, empty or non-numeric value
		// gives 0.
		if (mapInfo != null)
		{
			String delay = mapInfo.getValue("Map", "delay");
			if (!TextUtils.isEmpty(delay))
			{
				try
				{
					return Long.parseLong(delay);
				}
				catch (Exception e) { /* invalid value means no delay */ }
			}
		}
		return 0;
	}

}
