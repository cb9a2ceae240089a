/*
 * Single activity that shows every screen as a fragment inside layoutNavigationFragment, switching
 * between instances built once in createFragments from the drawer list, the menu buttons and other
 * fragments through showFragment. currentFragment records what is on screen, and onBackPressed
 * compares it by identity to choose between finishing, clearing the whole back stack, returning to
 * the "TestConfig" entry or popping one entry, after BaseFragment.dismissShowcases has had a
 * chance to consume the press. The activity also provides shared services to its fragments:
 * preferences through AppKOTD, the screen-transition flag, a language switch that relaunches the
 * activity, and one MediaPlayer for kanji audio. In onCreate, views must be bound before the
 * toolbar and drawer are set up, and the fragments must exist before the menu is shown.
 */
package com.selnolio.kanjiotd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dictionary.model.ScoreEntry;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiNotification;
import com.selnolio.business.LeftMenuAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class NavigationActivity extends AppCompatActivity {
	/**
	 * These four views are null until NavigationActivity_ViewBinding fills them during
	 * ButterKnife.bind in onCreate.
	 */
	LinearLayout layoutNavigationFragment;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	Toolbar mToolbar;
	/**
	 * At most one player is held: playAudio releases the previous one before creating the next,
	 * and onDestroy releases the last.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Cached copy of the preference, read by showFragment; setScreenTransitionsEnabled keeps it in
	 * step with the stored value.
	 */
	private boolean screenTransitionsEnabled;
	/**
	 * Each screen has one instance, reused on every visit so that onBackPressed can recognise it
	 * with ==.
	 */
	private Fragment aboutFragment, learnKanjiFragment, learnKanaFragment;
	private Fragment dictKanjiFragment, dictKanaFragment, radicalFragment;
	private Fragment testKanjiConfigFragment, testKanaConfigFragment;
	private Fragment testKanjiResultFragment, testKanaResultFragment;
	/**
	 * The fragment last shown by showFragment or showMenuFragment, or set through
	 * setCurrentFragment; it decides the back action.
	 */
	private Fragment optionsFragment, menuFragment, currentFragment;
	
	/**
	 * Lets a fragment change which branch onBackPressed takes for the next back press.
	 */
	protected void setCurrentFragment(Fragment fragment) {
		this.currentFragment = fragment;
	}
	
	protected View getNavigationFragmentLayout() {
		return layoutNavigationFragment;
	}
	
	protected SharedPreferences getPreferences() {
		// All preferences come from the application singleton, so other code reading the same keys
		// sees these values.
		return AppKOTD.getInstance().getPreferences();
	}
	
	public boolean isScreenTransitionsEnabled() {
		// Defaults to true when the key has never been written.
		return getPreferences().getBoolean("kotd_screen_transitions_enabled", true);
	}
	
	public void setScreenTransitionsEnabled(boolean enabled) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean("kotd_screen_transitions_enabled", enabled);
		editor.apply();
		// Updating the field means the next showFragment uses the new setting without reading
		// preferences again.
		screenTransitionsEnabled = enabled;
	}
	
	/**
	 * The menu is added with add, without a back stack entry, so it stays underneath as the base
	 * that a full back-stack pop returns to; it animates whatever the transition setting is.
	 */
	private void showMenuFragment() {
		FragmentTransaction transactionMenu = getSupportFragmentManager().beginTransaction();
		transactionMenu.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
		transactionMenu.add(R.id.layoutNavigationFragment, menuFragment);
		currentFragment = menuFragment;
		transactionMenu.commit();
	}
	
	/**
	 * Replaces the content area with the given fragment and records each change on the back stack,
	 * so back can undo it.
	 */
	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (screenTransitionsEnabled) {
			// The four animations are enter, exit, pop-enter and pop-exit, so reversing the change
			// slides the other way.
			transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
				R.anim.slide_in_right, R.anim.slide_out_right);
		}
		// The stored options fragment is swapped for a new instance each time it is shown, and the
		// new one is shown, so onBackPressed still finds it
		if (fragment == optionsFragment) {
			fragment = optionsFragment = new OptionsFragment();
		}
		transaction.replace(R.id.layoutNavigationFragment, fragment);
		// Only the two test configuration screens get a named entry; for example, showing
		// testKanjiConfigFragment records "TestConfig", which onBackPressed later pops back to
		// from a result screen.
		transaction.addToBackStack(fragment == testKanjiConfigFragment ||
			fragment == testKanaConfigFragment ? "TestConfig" : null);
		// currentFragment is set before commit, and commit only schedules the change, so it
		// already names the new screen while the transaction is still pending.
		currentFragment = fragment;
		transaction.commit();
	}
	
	public void closeDrawer() {
		mDrawerLayout.closeDrawer(Gravity.START);
	}
	
	/**
	 * Inflates the language picker and wires each row to changeLanguage with its code: "en", "es"
	 * or "pt".
	 */
	private View createLanguageMenuView() {
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.alert_menu_language, null);
		View aboutEnUsLang = v.findViewById(R.id.layoutLanguageEnUs);
		View aboutEsLang = v.findViewById(R.id.layoutLanguageEs);
		View aboutPtBrLang = v.findViewById(R.id.layoutLanguagePtBr);
		aboutEnUsLang.setOnClickListener(v2 -> changeLanguage("en"));
		aboutEsLang.setOnClickListener(v2 -> changeLanguage("es"));
		aboutPtBrLang.setOnClickListener(v2 -> changeLanguage("pt"));
		return v;
	}
	
	public void showLanguageDialog() {
		View v = createLanguageMenuView();
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(v);
		alert.setPositiveButton(getString(R.string.close), null);
		Dialog d = alert.create();
		// A transparent window background lets the inflated layout's own background show instead
		// of the default dialog frame.
		d.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
		d.show();
	}
	
	/**
	 * Saves the language code, then starts NavigationActivity again with FLAG_ACTIVITY_CLEAR_TOP,
	 * clearing any activities above it so the screens are rebuilt with the new language.
	 */
	public void changeLanguage(String lang) {
		AppKOTD.getInstance().getBusiness().saveLanguage(lang);
		Intent navigationActivityIntent = new Intent(this, NavigationActivity.class);
		navigationActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(navigationActivityIntent);
	}
	
	public String getLanguage() {
		return AppKOTD.getInstance().getBusiness().getLanguage();
	}
	
	/**
	 * Plays the raw resource whose name is "h" followed by fileName; for example, fileName "123"
	 * resolves the raw resource h123.
	 */
	public void playAudio(String fileName) {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			// getIdentifier returns 0 when no raw resource has that name, and the URI then refers
			// to resource id 0.
			int id = getResources().getIdentifier(String.format("h%s", fileName),
				"raw", getPackageName());
			Uri soundUri = Uri.parse("android.resource://" + getPackageName() + File.separator + id);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(this, soundUri);
			// prepare is synchronous, so the resource is ready to play before start is called.
			mediaPlayer.prepare();
			mediaPlayer.start();
			Toast.makeText(this, getString(R.string.playing_audio), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, getString(R.string.audio_not_found), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps a clicked menu button to its screen by view id; ids not listed here do nothing.
	 */
	public void openMenuItem(View v) {
		if (v.getId() == R.id.btnMenuLearnKanji) showFragment(learnKanjiFragment);
		if (v.getId() == R.id.btnMenuLearnKanas) showFragment(learnKanaFragment);
		if (v.getId() == R.id.btnMenuDictKanji) showFragment(dictKanjiFragment);
		if (v.getId() == R.id.btnMenuDictKanas) showFragment(dictKanaFragment);
		if (v.getId() == R.id.btnMenuRadical) showFragment(radicalFragment);
		if (v.getId() == R.id.btnMenuTestKanji) showFragment(testKanjiConfigFragment);
		if (v.getId() == R.id.btnMenuTestKanas) showFragment(testKanaConfigFragment);
	}
	
	@Override
	public void onBackPressed() {
		// Back on the menu finishes the activity, because the menu has no back stack entry to pop.
		if (currentFragment == menuFragment) {
			finish();
		}
		else if (currentFragment == learnKanjiFragment ||
			currentFragment == learnKanaFragment ||
			currentFragment == dictKanjiFragment ||
			currentFragment == dictKanaFragment ||
			currentFragment == radicalFragment ||
			currentFragment == testKanjiConfigFragment ||
			currentFragment == testKanaConfigFragment ||
			currentFragment == optionsFragment ||
			currentFragment == aboutFragment)
		{
			// A nonzero dismissShowcases result consumes the press; the cast requires every listed
			// fragment to extend BaseFragment.
			if (((BaseFragment) currentFragment).dismissShowcases() == 0) {
				// Popping from the bottom entry inclusively empties the whole back stack, which
				// leaves the menu added by showMenuFragment on screen.
				getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		}
		else if (currentFragment == testKanjiResultFragment ||
			currentFragment == testKanaResultFragment)
		{
			// Test results go back to the test configuration entry
			if (((BaseFragment) currentFragment).dismissShowcases() == 0) {
				// Flag 0 keeps the "TestConfig" entry and pops everything above it, so the
				// matching configuration screen shows again.
				getSupportFragmentManager().popBackStack("TestConfig", 0);
			}
		}
		else if (((BaseFragment) currentFragment).dismissShowcases() == 0) {
			getSupportFragmentManager().popBackStack();
		}
	}

	protected TestKanaResultFragment getTestKanaResultFragment() {
		// The casts hold because createFragments stores these concrete types in the two fields.
		return (TestKanaResultFragment) testKanaResultFragment;
	}

	protected TestKanjiResultFragment getTestKanjiResultFragment() {
		return (TestKanjiResultFragment) testKanjiResultFragment;
	}
	
	/**
	 * The order here must match positions 1 to 9 in DrawerItemClickListener, because the header
	 * view takes position 0.
	 */
	private ArrayList<ScoreEntry> buildMenuItems() {
		ArrayList<ScoreEntry> li = new ArrayList<>();
		li.add(new ScoreEntry(getString(R.string.menuLearnNewKanji), R.drawable.ic_lmenu_kanji));
		li.add(new ScoreEntry(getString(R.string.menuLearnNewKanaNumber), R.drawable.ic_lmenu_kana));
		li.add(new ScoreEntry(getString(R.string.menuKanjiDictionary), R.drawable.ic_lmenu_dict));
		li.add(new ScoreEntry(getString(R.string.menuKanaNumberDictionary), R.drawable.ic_lmenu_dict));
		li.add(new ScoreEntry(getString(R.string.menuListRadicals), R.drawable.ic_lmenu_radical));
		li.add(new ScoreEntry(getString(R.string.menuGradeJLPTTest), R.drawable.ic_lmenu_test_a));
		li.add(new ScoreEntry(getString(R.string.menuKanaNumberTest), R.drawable.ic_lmenu_test_b));
		li.add(new ScoreEntry(getString(R.string.options), R.drawable.ic_l_act_save));
		li.add(new ScoreEntry(getString(R.string.menuAbout), R.drawable.ic_lmenu_about));
		return li;
	}
	
	/**
	 * Builds one instance per screen; showFragment later swaps optionsFragment for a fresh
	 * instance on each display.
	 */
	private void createFragments() {
		menuFragment = new MenuFragment();
		aboutFragment = new AboutFragment();
		learnKanjiFragment = new LearnKanjiFragment();
		learnKanaFragment = new LearnKanaFragment();
		dictKanjiFragment = new DictKanjiFragment();
		dictKanaFragment = new DictKanaFragment();
		radicalFragment = new RadicalFragment();
		testKanjiConfigFragment = new TestKanjiConfigFragment();
		testKanaConfigFragment = new TestKanaConfigFragment();
		testKanjiResultFragment = new TestKanjiResultFragment();
		testKanaResultFragment = new TestKanaResultFragment();
		optionsFragment = new OptionsFragment();
	}
	
	// Position 0 is the list header, so menu items start at 1
	private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Fragment fragment;
			if (position == 1) fragment = learnKanjiFragment;
			else if (position == 2) fragment = learnKanaFragment;
			else if (position == 3) fragment = dictKanjiFragment;
			else if (position == 4) fragment = dictKanaFragment;
			else if (position == 5) fragment = radicalFragment;
			else if (position == 6) fragment = testKanjiConfigFragment;
			else if (position == 7) fragment = testKanaConfigFragment;
			else if (position == 8) fragment = optionsFragment;
			else if (position == 9) fragment = aboutFragment;
			else {
				closeDrawer();
				return;
			}
			// The drawer closes after the fragment transaction is scheduled, in both the matched
			// and unmatched cases.
			showFragment(fragment);
			closeDrawer();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation);
		// Binding must come before setSupportActionBar, because mToolbar and the drawer views are
		// null until then.
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle("");
		// This initial player is released by the first playAudio call or by onDestroy.
		mediaPlayer = new MediaPlayer();
		// The flag is read before the one-time reset below, so on the launch that clears
		// preferences this run keeps the value read here.
		screenTransitionsEnabled = isScreenTransitionsEnabled();
		createFragments();
		// Clear all stored preferences once and mark them as done
		if (!getPreferences().getBoolean("kotd_version_3_1_params", false)) {
			SharedPreferences.Editor editor = getPreferences().edit();
			// clear removes every key, including the transition setting and the language, before
			// the marker key is written back.
			editor.clear();
			editor.putBoolean("kotd_version_3_1_params", true);
			editor.apply();
		}
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The header comes first so that it takes position 0 and the menu items start at position
		// 1.
		mDrawerList.addHeaderView(li.inflate(R.layout.left_menu_header, mDrawerList, false));
		mDrawerList.setAdapter(new LeftMenuAdapter(getApplicationContext(), buildMenuItems()));
		mDrawerList.addFooterView(li.inflate(R.layout.left_menu_footer, mDrawerList, false));
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
			R.string.open, R.string.close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
		mToolbar.setNavigationIcon(R.drawable.ic_act_home);
		// The alarm is scheduled again on every activity creation.
		KanjiNotification.scheduleAlarm();
		// The menu is shown last, after the fragments and views it depends on exist.
		showMenuFragment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// An intent carrying "StartKOTD" opens the learn screen on that kanji id; parseInt throws
		// NumberFormatException if the extra is not a decimal integer.
		if (getIntent().hasExtra("StartKOTD")) {
			((LearnKanjiFragment) learnKanjiFragment).setPendingKanjiId(Integer.parseInt(
				getIntent().getStringExtra("StartKOTD")));
			// Removing the extra stops later resumes of the same intent from reopening the learn
			// screen.
			getIntent().removeExtra("StartKOTD");
			showFragment(learnKanjiFragment);
		}
	}
	
	@Override
	protected void onDestroy() {
		// The last player is released with the activity
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
