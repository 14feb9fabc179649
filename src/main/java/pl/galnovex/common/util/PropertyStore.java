package pl.galnovex.common.util;

import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
* Property store
*/
abstract public class PropertyStore {
	public static final String TAG = DebugProperties.class.getSimpleName();
			
	public Properties properties;

	/**
	 * Save properties to the given file
	 * @param path
	 * @param fileName
	 */
	public void save(String path, String fileName) {
		FileOutputStream fs = null;
		
		try {
			File file = new File(path, fileName);
			
			fs = new FileOutputStream(file);
		
			properties.store(fs, "");

		} catch (Resources.NotFoundException e) {
		} catch (IOException e) {
		} finally {
			// Flush and close errors are swallowed, as are open and store errors above, so save
			// always returns normally.
			if (fs != null) {
				try {
					fs.flush();
					fs.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Load properties from the given file; stays empty if the file doesn't exist
	 * @param path
	 * @param fileName
	 */
	public void load(String path, String fileName) {
		FileInputStream fs = null;
		
		// A fresh empty Properties is assigned before any file access. After load, isLoaded is
		// true even when the file is missing or unreadable.
		properties = new Properties();
		
		try {
			File file = new File(path, fileName);

			if (file.exists()) {
				fs = new FileInputStream(file);
				properties.load(fs);
			}
		} catch (Resources.NotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Get String value from Properties
	 * @param key
	 * @param defValue
	 * @return value
	 */
    public String getString(String key, String defValue) {
        // Before load, properties is null, so every getter returns defValue and every setter is a
        // no-op.
        String value = defValue;
        
        if (properties != null) {
            value = properties.getProperty(key, defValue);
        }
        
		return value;
	}

	/**
	 * Get Boolean value from Properties
	 * @param key
	 * @param defValue
	 * @return value
	 */
    public boolean getBoolean(String key, boolean defValue) {
        boolean value = defValue;
        
        if (properties != null) {
            String result = properties.getProperty(key);
            if (result != null) {
                // Only "true" in any letter case gives true. Any other stored text gives false,
                // not defValue.
                value = Boolean.parseBoolean(result);
            }
        }
        
		return value;
    }

	/**
	 * Get Double value from Properties
	 * @param key
	 * @param defValue
	 * @return value
	 */
	public double getDouble(String key, double defValue) {
		double value = defValue;

		if (properties != null) {
            String result = properties.getProperty(key);
            if (result != null) {
            	// Stored text that is not a number throws NumberFormatException to the caller.
            	// Only a missing key falls back to defValue.
            	value = Double.parseDouble(result);
            }	
		}

		return value;
	}

	/**
	 * Set String property
	 * @param key
	 * @param value
	 */
	public void setString(String key, String value) {
        if (properties != null) {
            properties.setProperty(key, value);
        }
	}

	/**
	 * Get state of loading File.
	 * @return boolean
	 */
	public boolean isLoaded() {
		return properties != null;
	}

	/**
	 * Get Int value from Properties 
	 * @param key
	 * @param defValue
	 * @return value
	 */
	public int getInt(String key, int defValue) {
        int value = defValue;
        
        if (properties != null) {
        	String result = properties.getProperty(key);
            if (result != null) {
            	// Same as getDouble: malformed text throws rather than returning defValue.
            	value = Integer.parseInt(result);
            }	
        }
        
		return value;
	}

	/**
	 * Save boolean property
	 * @param key
	 * @param value
	 */
	public void setBoolean(String key, boolean value) {
		if (properties != null) {
			properties.setProperty(key, Boolean.toString(value));
		}
	}

	/**
	 * Save double property
	 * @param key
	 * @param value
	 */
	public void setDouble(String key, double value) {
		if (properties != null) {
			properties.setProperty(key, Double.toString(value));
		}
	}

	/**
	 * Save int property
	 * @param key
	 * @param value
	 */
	public void setInt(String key, int value) {
		if (properties != null) {
			properties.setProperty(key, Integer.toString(value));
		}
	}
}
