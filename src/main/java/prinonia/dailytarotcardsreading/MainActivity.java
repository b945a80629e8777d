/*
 * Runs the app's main screen: a navigation drawer, a custom top bar with a title and a menu
 * button, and one frame (R.id.frame) where exactly one page fragment is shown at a time. On start
 * the language is taken from saved preferences, or else from a string resource; LoadMenubyLangcode
 * applies it to the resource locale, inflates that language's drawer menu and shows its first
 * page. Drawer items either pick a page language directly or set the static Typeoftarot and call
 * Load_TarotReadingOther, which sets the bar title and swaps in a reading fragment. Page choices
 * reach the fragments through static fields set just before each transaction, not through
 * arguments.
 */
package prinonia.dailytarotcardsreading;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import prinonia.dailytarotcardsreading.TarotCardReading.TypeofTarotCardReading;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own drawer item listener, so each drawer click arrives in
 * onNavigationItemSelected, whichever language's menu is currently inflated.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Points at the latest MainActivity whose onCreate has run; LoadMenubyLangcode reads
     * resources through it rather than through this.
     */
    public static MainActivity mainActivity;
    /**
     * Holds the most recent language dialog; the button listeners read this field when clicked, so
     * they dismiss whatever dialog the field points to at that moment.
     */
    private Dialog dialoglanguage;
    /**
     * Last code passed to LoadMenubyLangcode; the language dialog compares button tags with it
     * to gray out the active language.
     */
    private static String CurrentLangcode = "";
    /**
     * Starts as NONE, which matches no branch in Load_TarotReadingOther, so the title is left
     * unchanged for it. It is assigned before every call to Load_TarotReadingOther, because the
     * fragment built there gets no arguments from this class.
     */
    public static TypeofTarotCardReading Typeoftarot = TypeofTarotCardReading.NONE;
    /**
     * Created once per onCreate and bound to this activity instance.
     */
    public Ad_Fullscreen AdFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before LoadMenubyLangcode runs below, because that method reads resources
        // through this static field.
        mainActivity = this;
        setContentView(R.layout.activity_main);
        // The Mobile Ads SDK is initialized with the app id from string resources before the
        // full-screen ad wrapper is built.
        MobileAds.initialize(this, getString(R.string.ADMOB_APPID));
        AdFullscreen = new Ad_Fullscreen(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState then matches
        // the indicator to whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets drawer icons keep their own colors instead of taking the theme
        // tint.
        navigationView.setItemIconTintList(null);
        // Puts the bar button into menu mode and attaches its click handler; this needs the views
        // created by setContentView.
        LoadBarMenuEvent();
        // Runs last because it inflates the drawer menu and commits the first page fragment, both
        // of which need the layout and navigation view above.
        LoadMenubyLangcode(GetLangCode());
        try {
            // Opens the drawer on launch so the menu is visible first; any exception is printed
            // and the screen still loads.
            drawer.openDrawer(GravityCompat.START);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-empty saved code wins; otherwise the LangCode string resource is returned for the
     * current locale. Example: saved "fr" returns "fr"; saved "" returns the resource value.
     */
    private String GetLangCode() {
        String LangCode = StoreValues.LoadPreferences("H_LANGCODE");
        Log.d(TAG, "GetLangCode: " + LangCode);
        if (LangCode.length() > 0) {
            return LangCode;
        }
        return getString(R.string.LangCode);
    }

    /**
     * Records the code, switches the resource locale, saves the code, then picks a drawer menu and
     * first page. Locale uses the lower-cased code ("FR" becomes "fr"), but the branch tests below
     * compare the code exactly, so only the listed lower-case codes select their own menus.
     */
    private void LoadMenubyLangcode(String LangCode) {
        CurrentLangcode = LangCode;
        // Goes through the static mainActivity, which onCreate sets to this instance before the
        // first call.
        Resources res = mainActivity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(LangCode.toLowerCase()));
        // After this, string lookups through these resources resolve against the new locale, so
        // later getString calls return text in that language.
        res.updateConfiguration(conf, dm);
        // Saved so GetLangCode returns this code on the next launch.
        StoreValues.SavePreferences("H_LANGCODE", LangCode);
        // vi, es, fr, ru, fil and it each get their own drawer menu and open on that language's
        // love and relationship reading; pt and every other code open on the daily page instead.
        if (LangCode.equals("vi")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            // inflateMenu adds items to the existing menu, so clearing first keeps the previous
            // language's items from staying in the drawer.
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_vi);
            Typeoftarot = TypeofTarotCardReading.VI_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (LangCode.equals("es")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_es);
            Typeoftarot = TypeofTarotCardReading.ES_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (LangCode.equals("fr")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_fr);
            Typeoftarot = TypeofTarotCardReading.FR_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (LangCode.equals("pt")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_pt);
            // Portuguese has its own drawer but starts on the daily page, which LoadDefaultPage
            // titles in Portuguese.
            LoadDefaultPage(LangCode);
        } else if (LangCode.equals("ru")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_ru);
            Typeoftarot = TypeofTarotCardReading.RU_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (LangCode.equals("fil")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_tl);
            Typeoftarot = TypeofTarotCardReading.TL_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (LangCode.equals("it")) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_it);
            Typeoftarot = TypeofTarotCardReading.IT_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer);
            LoadDefaultPage(LangCode);
        }
    }

    /**
     * Resets the bar button to menu mode, titles the bar for "en" or "pt" only, then replaces the
     * frame's fragment with a new daily page. The transaction is not added to the back stack, so
     * the previous page is dropped rather than kept for back navigation.
     */
    private void LoadDefaultPage(String Langcode) {
        setMenuIcon();
        if (Langcode.equals("en")) {
            setTitle("Daily Tarot horoscope");
        } else if (Langcode.equals("pt")) {
            setTitle("Horóscopo Diário do Tarô");
        }
        DailytatotFragment dailytatotFragment = new DailytatotFragment();
        // Passed through a static field on the fragment class, not as an argument; the value is
        // shared by all instances and the last assignment before the page reads it wins.
        DailytatotFragment.Langcode = Langcode;
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction trans = fragManager.beginTransaction();
        trans.replace(R.id.frame, dailytatotFragment);
        // commit schedules the replace to run later on the main thread rather than immediately.
        trans.commit();
    }

    /**
     * Same pattern as LoadDefaultPage, for the monthly page: menu icon, title for "en" or "pt"
     * only, static language field, then replace in the frame.
     */
    private void LoadMonthReading(String Langcode) {
        setMenuIcon();
        if (Langcode.equals("en")) {
            setTitle("Monthly Tarot reading");
        } else if (Langcode.equals("pt")) {
            setTitle("Leitura Mensal de Tarô");
        }
        MonthFragment monthFragment = new MonthFragment();
        MonthFragment.Langcode = Langcode;
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction trans = fragManager.beginTransaction();
        trans.replace(R.id.frame, monthFragment);
        trans.commit();
    }

    /**
     * Back only toggles the drawer and never calls super, so it does not close the activity;
     * leaving goes through the exit drawer item.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the bar's options menu; only the languages action is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_languages) {
            ShowSelectLanguage();
            return true;
        }
        // Other items fall through to the default handling, which includes the drawer toggle's
        // home button.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Daily and monthly items choose their page language from which item was tapped, not from
     * CurrentLangcode. Reading items set Typeoftarot and then rebuild the page. Ids that match no
     * branch change nothing. Every call ends by closing the drawer and returns true, so the tapped
     * item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_dailytarot) {
            // English items pass a fixed "en", and Portuguese items a fixed "pt", whatever
            // language is active.
            LoadDefaultPage("en");
        } else if (id == R.id.nav_monthlytarot) {
            LoadMonthReading("en");
        } else if (id == R.id.nav_dailytarot_pt) {
            LoadDefaultPage("pt");
        } else if (id == R.id.nav_monthlytarot_pt) {
            LoadMonthReading("pt");
        } else if (id == R.id.nav_share) {
            ShowShare();
        } else if (id == R.id.nav_rate) {
            ShowRate();
        } else if (id == R.id.nav_exit) {
            ShowExit();
        } else if (id == R.id.nav_languages) {
            // The drawer closes after this method returns; choosing a language in the dialog
            // reopens it through ShowLeftMenu.
            ShowSelectLanguage();
        } else if (id == R.id.nav_tarotreading_success) {
            Typeoftarot = TypeofTarotCardReading.SUCCESS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_findlove) {
            Typeoftarot = TypeofTarotCardReading.FINDLOVE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_workandcareer) {
            Typeoftarot = TypeofTarotCardReading.WORKANDCARRER;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_dreamandambitions) {
            Typeoftarot = TypeofTarotCardReading.DREAMANDAMBITIONS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_familyandfriends) {
            Typeoftarot = TypeofTarotCardReading.FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_money) {
            Typeoftarot = TypeofTarotCardReading.MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_lucky) {
            Typeoftarot = TypeofTarotCardReading.LUCKY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_health) {
            Typeoftarot = TypeofTarotCardReading.HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_emotionalandmentalstate) {
            Typeoftarot = TypeofTarotCardReading.EMOTIONAL;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_travel) {
            Typeoftarot = TypeofTarotCardReading.TRAVEL;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_life) {
            Typeoftarot = TypeofTarotCardReading.LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_focus) {
            Typeoftarot = TypeofTarotCardReading.FOCUS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_success) {
            Typeoftarot = TypeofTarotCardReading.PT_SUCCESS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_findlove) {
            Typeoftarot = TypeofTarotCardReading.PT_FINDLOVE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_workandcareer) {
            Typeoftarot = TypeofTarotCardReading.PT_WORKANDCARRER;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_dreamandambitions) {
            Typeoftarot = TypeofTarotCardReading.PT_DREAMANDAMBITIONS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_familyandfriends) {
            Typeoftarot = TypeofTarotCardReading.PT_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_money) {
            Typeoftarot = TypeofTarotCardReading.PT_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_lucky) {
            Typeoftarot = TypeofTarotCardReading.PT_LUCKY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_health) {
            Typeoftarot = TypeofTarotCardReading.PT_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_pt_life) {
            Typeoftarot = TypeofTarotCardReading.PT_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_giacmovathamvong) {
            Typeoftarot = TypeofTarotCardReading.VI_DREAMANDAMBITIONS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_giadinhvabanbe) {
            Typeoftarot = TypeofTarotCardReading.VI_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_suckhoe) {
            Typeoftarot = TypeofTarotCardReading.VI_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_cuocsong) {
            Typeoftarot = TypeofTarotCardReading.VI_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tinhyeuvamoiquanhe) {
            Typeoftarot = TypeofTarotCardReading.VI_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tienbac) {
            Typeoftarot = TypeofTarotCardReading.VI_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_congviecvanghenghiep) {
            Typeoftarot = TypeofTarotCardReading.VI_WORKCAREER;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_fr_familiandfriend) {
            Typeoftarot = TypeofTarotCardReading.FR_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_fr_health) {
            Typeoftarot = TypeofTarotCardReading.FR_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_fr_life) {
            Typeoftarot = TypeofTarotCardReading.FR_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_fr_loveandrelationship) {
            Typeoftarot = TypeofTarotCardReading.FR_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_fr_money) {
            Typeoftarot = TypeofTarotCardReading.FR_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_es_familiandfriend) {
            Typeoftarot = TypeofTarotCardReading.ES_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_es_health) {
            Typeoftarot = TypeofTarotCardReading.ES_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_es_life) {
            Typeoftarot = TypeofTarotCardReading.ES_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_es_loveandrelationship) {
            Typeoftarot = TypeofTarotCardReading.ES_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_es_money) {
            Typeoftarot = TypeofTarotCardReading.ES_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_ru_familiandfriend) {
            Typeoftarot = TypeofTarotCardReading.RU_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_ru_health) {
            Typeoftarot = TypeofTarotCardReading.RU_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_ru_life) {
            Typeoftarot = TypeofTarotCardReading.RU_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_ru_loveandrelationship) {
            Typeoftarot = TypeofTarotCardReading.RU_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_ru_money) {
            Typeoftarot = TypeofTarotCardReading.RU_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_giacmovathamvong) {
            Typeoftarot = TypeofTarotCardReading.TL_DREAMANDAMBITIONS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_giadinhvabanbe) {
            Typeoftarot = TypeofTarotCardReading.TL_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_suckhoe) {
            Typeoftarot = TypeofTarotCardReading.TL_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_cuocsong) {
            Typeoftarot = TypeofTarotCardReading.TL_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_tinhyeuvamoiquanhe) {
            Typeoftarot = TypeofTarotCardReading.TL_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_tienbac) {
            Typeoftarot = TypeofTarotCardReading.TL_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_tl_congviecvanghenghiep) {
            Typeoftarot = TypeofTarotCardReading.TL_WORKCAREER;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_giacmovathamvong) {
            Typeoftarot = TypeofTarotCardReading.IT_DREAMANDAMBITIONS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_giadinhvabanbe) {
            Typeoftarot = TypeofTarotCardReading.IT_FAMILYANDFRIENDS;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_suckhoe) {
            Typeoftarot = TypeofTarotCardReading.IT_HEALTH;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_cuocsong) {
            Typeoftarot = TypeofTarotCardReading.IT_LIFE;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_tinhyeuvamoiquanhe) {
            Typeoftarot = TypeofTarotCardReading.IT_LOVERELATIONSHIP;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_tienbac) {
            Typeoftarot = TypeofTarotCardReading.IT_MONEY;
            Load_TarotReadingOther();
        } else if (id == R.id.nav_tarotreading_it_congviecvanghenghiep) {
            Typeoftarot = TypeofTarotCardReading.IT_WORKCAREER;
            Load_TarotReadingOther();
        }
        // Reached after every branch, including share, rate and exit, so the drawer is closed
        // however the item was handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a fresh dialog each time and overwrites the field. Each button in dialog_languages
     * must carry its language code as a tag, in the form LoadMenubyLangcode tests for (for
     * example "fil", not "tl").
     */
    private void ShowSelectLanguage() {
        // A new dialog is built on each call, so the gray highlight below reflects CurrentLangcode
        // at the time the dialog opens.
        dialoglanguage = new Dialog(this);
        // Removing the title bar has to happen before setContentView, because window features
        // cannot be requested once content has been added.
        dialoglanguage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglanguage.setCancelable(true);
        dialoglanguage.setContentView(R.layout.dialog_languages);
        // List order affects only the order in which listeners are attached, not the on-screen
        // layout.
        List<Button> lstBT = new ArrayList<Button>();
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangEnglish));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangTiengViet));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangFrench));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangPortugal));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangSpanish));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangTiengNga));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangTiengFilipino));
        lstBT.add((Button) dialoglanguage.findViewById(R.id.btLangTiengItalian));
        for (Button bt : lstBT) {
            final String lcode = bt.getTag().toString();
            // Exact string match, so the active language is grayed only if its tag equals the last
            // code applied.
            if (lcode.equals(CurrentLangcode)) {
                bt.setBackgroundColor(Color.GRAY);
            }
            // The listener captures its own lcode. A click applies that language, which also
            // replaces the current page, then closes the dialog and reopens the drawer so the
            // newly inflated menu is visible.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadMenubyLangcode(lcode);
                    dialoglanguage.dismiss();
                    ShowLeftMenu();
                }
            });
        }
        dialoglanguage.show();
    }

    /**
     * Opens the drawer after a language change; as in onCreate, any exception is printed and
     * ignored.
     */
    private void ShowLeftMenu() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        try {
            drawer.openDrawer(GravityCompat.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the static Typeoftarot to pick a title from fixed strings grouped by language; NONE or
     * any value not listed leaves the title unchanged. It then replaces the frame with a new
     * reading fragment, so tapping the same item twice rebuilds the page.
     */
    private void Load_TarotReadingOther() {
        setMenuIcon();
        if (Typeoftarot == TypeofTarotCardReading.FINDLOVE) {
            setTitle("Tarot reading - Find Love");
        } else if (Typeoftarot == TypeofTarotCardReading.SUCCESS) {
            setTitle("Tarot reading - Success");
        } else if (Typeoftarot == TypeofTarotCardReading.WORKANDCARRER) {
            setTitle("Tarot reading - Work and Carrer");
        } else if (Typeoftarot == TypeofTarotCardReading.DREAMANDAMBITIONS) {
            setTitle("Tarot reading - Dream and Ambitions");
        } else if (Typeoftarot == TypeofTarotCardReading.FAMILYANDFRIENDS) {
            setTitle("Tarot reading - Family and Friends");
        } else if (Typeoftarot == TypeofTarotCardReading.MONEY) {
            setTitle("Tarot reading - Money");
        } else if (Typeoftarot == TypeofTarotCardReading.LUCKY) {
            setTitle("Tarot reading - Lucky");
        } else if (Typeoftarot == TypeofTarotCardReading.HEALTH) {
            setTitle("Tarot reading - Health");
        } else if (Typeoftarot == TypeofTarotCardReading.EMOTIONAL) {
            setTitle("Tarot - Emotional and Mental State");
        } else if (Typeoftarot == TypeofTarotCardReading.TRAVEL) {
            setTitle("Tarot - Travel");
        } else if (Typeoftarot == TypeofTarotCardReading.LIFE) {
            setTitle("Tarot - Life");
        } else if (Typeoftarot == TypeofTarotCardReading.FOCUS) {
            setTitle("Tarot - Focus");
        }
        //PT
        else if (Typeoftarot == TypeofTarotCardReading.PT_FINDLOVE) {
            setTitle("Lendo Tarot - Encontrar amor");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_SUCCESS) {
            setTitle("Lendo Tarot - Sucesso");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_WORKANDCARRER) {
            setTitle("Lendo Tarot - Trabalho e Carreira");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_DREAMANDAMBITIONS) {
            setTitle("Lendo Tarot - Sonho e Ambições");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_FAMILYANDFRIENDS) {
            setTitle("Lendo Tarot - Família e amigos");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_MONEY) {
            setTitle("Lendo Tarot - Dinheiro");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_LUCKY) {
            setTitle("Lendo Tarot - Felizmente");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_HEALTH) {
            setTitle("Lendo Tarot - Saúde");
        } else if (Typeoftarot == TypeofTarotCardReading.PT_LIFE) {
            setTitle("Lendo Tarot - Vida");
        }
        // Read Tarot in VietNam
        else if (Typeoftarot == TypeofTarotCardReading.VI_DREAMANDAMBITIONS) {
            setTitle("Tarot - Giấc mơ và Tham vọng");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_FAMILYANDFRIENDS) {
            setTitle("Tarot - Gia đình và Bạn bè");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_HEALTH) {
            setTitle("Tarot - Sức khỏe");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_LIFE) {
            setTitle("Tarot - Cuộc sống");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_LOVERELATIONSHIP) {
            setTitle("Tarot - Tình yêu và mối quan hệ");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_MONEY) {
            setTitle("Tarot - Tiền bạc");
        } else if (Typeoftarot == TypeofTarotCardReading.VI_WORKCAREER) {
            setTitle("Tarot - Sự nghiệp");
        }
        // Read Tarot in French
        else if (Typeoftarot == TypeofTarotCardReading.FR_FAMILYANDFRIENDS) {
            setTitle("Tarot - Famille et amis");
        } else if (Typeoftarot == TypeofTarotCardReading.FR_HEALTH) {
            setTitle("Tarot - Santé");
        } else if (Typeoftarot == TypeofTarotCardReading.FR_LIFE) {
            setTitle("Tarot - La vie");
        } else if (Typeoftarot == TypeofTarotCardReading.FR_LOVERELATIONSHIP) {
            setTitle("Tarot - Amour et relations");
        } else if (Typeoftarot == TypeofTarotCardReading.FR_MONEY) {
            setTitle("Tarot - Argent");
        }
        // Read Tarot in Spanish
        else if (Typeoftarot == TypeofTarotCardReading.ES_FAMILYANDFRIENDS) {
            setTitle("Tarot - Familiares y amigos");
        } else if (Typeoftarot == TypeofTarotCardReading.ES_HEALTH) {
            setTitle("Tarot - Salud");
        } else if (Typeoftarot == TypeofTarotCardReading.ES_LIFE) {
            setTitle("Tarot - Vida");
        } else if (Typeoftarot == TypeofTarotCardReading.ES_LOVERELATIONSHIP) {
            setTitle("Tarot - Amor y relaciones");
        } else if (Typeoftarot == TypeofTarotCardReading.ES_MONEY) {
            setTitle("Tarot - Dinero");
        }
        // Read Tarot in Russian
        else if (Typeoftarot == TypeofTarotCardReading.RU_FAMILYANDFRIENDS) {
            setTitle("Таро - Семья и друзья");
        } else if (Typeoftarot == TypeofTarotCardReading.RU_HEALTH) {
            setTitle("Таро - Здоровье");
        } else if (Typeoftarot == TypeofTarotCardReading.RU_LIFE) {
            setTitle("Таро - жизнь");
        } else if (Typeoftarot == TypeofTarotCardReading.RU_LOVERELATIONSHIP) {
            setTitle("Таро - любовь");
        } else if (Typeoftarot == TypeofTarotCardReading.RU_MONEY) {
            setTitle("Таро - Деньги");
        }
        // Read Tarot in Filipino
        else if (Typeoftarot == TypeofTarotCardReading.TL_DREAMANDAMBITIONS) {
            setTitle("Tarot - Ambisyon");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_FAMILYANDFRIENDS) {
            setTitle("Tarot - Pamilya");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_HEALTH) {
            setTitle("Tarot - Kalusugan");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_LIFE) {
            setTitle("Tarot - Buhay");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_LOVERELATIONSHIP) {
            setTitle("Tarot - Pag-ibig");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_MONEY) {
            setTitle("Tarot - Pera");
        } else if (Typeoftarot == TypeofTarotCardReading.TL_WORKCAREER) {
            setTitle("Tarot - Trabaho");
        }
        // Read Tarot in Italian
        else if (Typeoftarot == TypeofTarotCardReading.IT_DREAMANDAMBITIONS) {
            setTitle("Tarocchi - Ambizione");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_FAMILYANDFRIENDS) {
            setTitle("Tarocchi - Famiglia");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_HEALTH) {
            setTitle("Tarocchi - Salute");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_LIFE) {
            setTitle("Tarocchi - Vita");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_LOVERELATIONSHIP) {
            setTitle("Tarocchi - Amore");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_MONEY) {
            setTitle("Tarocchi - I soldi");
        } else if (Typeoftarot == TypeofTarotCardReading.IT_WORKCAREER) {
            setTitle("Tarocchi - Lavoro");
        }
        // Built with no arguments; the reading to show is in Typeoftarot, which the callers set
        // before calling this method.
        TarotreadingotherFragment trFragment = new TarotreadingotherFragment();
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction trans = fragManager.beginTransaction();
        trans.replace(R.id.frame, trFragment);
        trans.commit();
    }

    /**
     * Sets the menu mode before attaching the listener, so the first click already finds the
     * "menu" tag.
     */
    private void LoadBarMenuEvent() {
        setMenuIcon();
        // Declared final so the anonymous listener can read the same button.
        final ImageButton btBarBack = (ImageButton) findViewById(R.id.btBarBack);
        btBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time: "menu" opens the drawer, and any other tag goes
                // to onBackPressed, which toggles the drawer.
                if (btBarBack.getTag().toString().equals("menu")) {
                    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    drawer.openDrawer(GravityCompat.START);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * A separate overload taking String, not an override of the activity's CharSequence setTitle;
     * the string literals passed in this class resolve here, so they change the custom bar's
     * TextView, not the activity title.
     */
    public void setTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.tvBarTitle);
        tv.setText(title);
    }

    /**
     * Sets the icon and the "menu" tag together, because the bar button's click handler decides by
     * the tag, not by the image.
     */
    public void setMenuIcon() {
        ImageButton btBarBack = (ImageButton) findViewById(R.id.btBarBack);
        btBarBack.setBackgroundResource(R.drawable.menu);
        btBarBack.setTag("menu");
    }

    /**
     * Log tag used by GetLangCode.
     */
    private static final String TAG = "TAG";

    /**
     * Tries the store app first through the market scheme; if no activity handles it,
     * ActivityNotFoundException triggers a web listing URL instead. Any other failure, including
     * one from the fallback, reaches the outer catch and shows a toast.
     */
    private void ShowRate() {
        try {
            final String appPackageName = getApplicationContext().getPackageName();
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "ERROR!!!", Toast.LENGTH_LONG).show();
        }
    }

    private void ShowShare() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Built from the installed package name, so the shared link follows whatever
            // application id the app is built with.
            String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser title is the localized share label with a colon appended.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.str_Share) + ":"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "ERROR!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * finish closes only this activity.
     */
    private void ShowExit() {
        finish();
    }
}
