/*
 * Saves and reads string values by key in the main activity's private preferences; both methods
 * use the static MainActivity.mainActivity, so it must be set before either is called.
 */
package prinonia.dailytarotcardsreading;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreValues {
    public static void SavePreferences(String key,String valuesSAVE){
        SharedPreferences sharedPref = MainActivity.mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, valuesSAVE);
        // commit writes synchronously before returning.
        editor.commit();
    }
    public static String LoadPreferences(String key){
        SharedPreferences sharedPref = MainActivity.mainActivity.getPreferences(Context.MODE_PRIVATE);
        // A missing key yields an empty string.
        return sharedPref.getString(key,"");
    }
}
