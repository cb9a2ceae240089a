/*
 * Options screen that loads the current notification, kanji selector, screen-transition and
 * language settings into its widgets, then writes them all back when Save is pressed. The
 * grade/JLPT selection views, bindSelector, isGradeMode and saveState come from
 * BaseKanjiSelectorFragment; the notification values come from KanjiNotification, while the
 * language and transition values come from NavigationActivity. ButterKnife.bind must run before
 * any field is touched. After saving, a changed language relaunches the activity; otherwise a new
 * MenuFragment is shown.
 */
package com.selnolio.kanjiotd;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.selnolio.business.KanjiNotification;

public class OptionsFragment extends BaseKanjiSelectorFragment {
	RadioButton rbNotifGrade;
	RadioButton rbNotifJLPT;
	TimePicker tpNotification;
	Switch swNotification;
	ImageView ivLangEnglish;
	RadioButton rbLangEnglish;
	ImageView ivLangSpanish;
	RadioButton rbLangSpanish;
	ImageView ivLangPortuguese;
	RadioButton rbLangPortuguese;
	Switch swScreenTransitions;
	Button btnSave;
	
	/**
	 * On Save, the listener reads the widgets first, then persists the selector, notification,
	 * transition and language settings in that order.
	 */
	private View.OnClickListener createSaveClickListener() {
		return v -> {
			int hour, minute;
			boolean activateNotification = swNotification.isChecked();
			// API 23 and above use getHour/getMinute; older versions use
			// getCurrentHour/getCurrentMinute, which return the same values.
			if (Build.VERSION.SDK_INT >= 23) {
				hour = tpNotification.getHour();
				minute = tpNotification.getMinute();
			}
			else {
				hour = tpNotification.getCurrentHour();
				minute = tpNotification.getCurrentMinute();
			}
			String languageBeforeSave;
			// If neither the English nor the Spanish radio is checked, the language is taken as
			// "pt".
			if (rbLangEnglish.isChecked()) languageBeforeSave = "en";
			else if (rbLangSpanish.isChecked()) languageBeforeSave = "es";
			else languageBeforeSave = "pt";
			saveState();
			KanjiNotification.saveSettings(activateNotification, hour, minute);
			getNavigationActivity().setScreenTransitionsEnabled(swScreenTransitions.isChecked());
			// A language change restarts the activity; otherwise return to the menu
			if (!getNavigationActivity().getLanguage().equals(languageBeforeSave)) {
				getNavigationActivity().changeLanguage(languageBeforeSave);
			}
			else {
				// A new MenuFragment goes through showFragment, so it gets a back stack entry;
				// because it is not the stored menu instance, back from it takes onBackPressed's
				// final branch and pops one entry.
				MenuFragment menuFragment = new MenuFragment();
				getNavigationActivity().showFragment(menuFragment);
			}
		};
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_options, container, false);
		setScreenName(getString(R.string.gat_activity_options));
		ButterKnife.bind(this, rootView);
		// The selector callback is empty, so changing the grade or JLPT selection triggers no work
		// until Save.
		bindSelector(rootView, SelectorMode.KANJI_NOTIFICATION, () -> {});
		// The two radios are set from the inherited mode flag, so exactly one of them starts
		// checked.
		rbNotifGrade.setChecked(isGradeMode());
		rbNotifJLPT.setChecked(!isGradeMode());
		swNotification.setChecked(KanjiNotification.isEnabled());
		if (Build.VERSION.SDK_INT >= 23) {
			tpNotification.setHour(KanjiNotification.getHour());
			tpNotification.setMinute(KanjiNotification.getMinute());
		}
		else {
			tpNotification.setCurrentHour(KanjiNotification.getHour());
			tpNotification.setCurrentMinute(KanjiNotification.getMinute());
		}
		swScreenTransitions.setChecked(getNavigationActivity().isScreenTransitionsEnabled());
		// A language other than "en", "es" or "pt" leaves all three radios unchecked, and Save
		// would then treat it as "pt".
		switch (getNavigationActivity().getLanguage()) {
			case "en":
				rbLangEnglish.setChecked(true);
				break;
			case "es":
				rbLangSpanish.setChecked(true);
				break;
			case "pt":
				rbLangPortuguese.setChecked(true);
		}
		// The mode radios only switch which selector is visible; the values are stored later by
		// saveState on Save.
		rbNotifGrade.setOnClickListener(v -> {
			selectorGrade.setVisibility(View.VISIBLE);
			selectorJLPT.setVisibility(View.GONE);
		});
		rbNotifJLPT.setOnClickListener(v -> {
			selectorGrade.setVisibility(View.GONE);
			selectorJLPT.setVisibility(View.VISIBLE);
		});
		// Tapping a flag image checks its radio button, so the image acts as a larger touch
		// target.
		ivLangEnglish.setOnClickListener(v -> rbLangEnglish.setChecked(true));
		ivLangSpanish.setOnClickListener(v -> rbLangSpanish.setChecked(true));
		ivLangPortuguese.setOnClickListener(v -> rbLangPortuguese.setChecked(true));
		btnSave.setOnClickListener(createSaveClickListener());
		return rootView;
	}
}
