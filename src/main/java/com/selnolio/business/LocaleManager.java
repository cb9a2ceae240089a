/*
 * Keeps the app language in the app preferences and applies it both to the JVM default Locale and
 * to a Context's resources configuration.
 */
package com.selnolio.business;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.selnolio.kanjiotd.AppKOTD;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class LocaleManager {

    private Context context;

    private Locale locale;

    private static String prefKey = "kotd_lang_local_name";

    public LocaleManager(Context context) {
        this.context = context;
    }

    /**
     * Points the manager at the given context, applies the stored language to its resources and
     * hands the same context back.
     */
    public Context wrapContext(Context context) {
        this.context = context;

        //initialize
        applyLocale();

        return context;
    }

    public Locale getLocale() {
        return locale;
    }

    public void saveLanguage(String localeName){
        AppKOTD.getInstance().getPreferences().edit().putString(prefKey,localeName).apply();

        applyLocale();
    }

    /**
     * Reads locale, which stays null until applyLocale has run at least once.
     */
    public String getLanguage(){
        return locale.getLanguage().toLowerCase();
    }

    public void applyLocale() {
        String lang = AppKOTD.getInstance().getPreferences().getString(prefKey,"");
        // With nothing stored, the system language is narrowed to pt, es or en, so pt_BR gives pt
        // and fr gives en, and the result is stored so later calls skip this step.
        if(TextUtils.isEmpty(lang)){
            //get default system language
            lang = Locale.getDefault().getLanguage();

            //limit available languages
            if(lang.startsWith("pt"))
                lang = "pt";
            else if (lang.startsWith("es"))
                lang = "es";
            else
                lang = "en";

            AppKOTD.getInstance().getPreferences().edit().putString(prefKey,lang).apply();
        }
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();

        if(Build.VERSION.SDK_INT>=17)
            context.createConfigurationContext(config);

        config.locale = locale;
        res.updateConfiguration(config,res.getDisplayMetrics());
    }
}
