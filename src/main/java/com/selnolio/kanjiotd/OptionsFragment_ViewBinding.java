/*
 * Binder for OptionsFragment that extends the base selector binder: the superclass constructor
 * binds the inherited selector views first, then this class binds the twelve option widgets by id.
 * unbind clears these twelve fields and then calls super.unbind, so the two levels bind in the
 * reverse order from the one in which they are cleared. Each level keeps its own target reference,
 * here target4, which makes a second unbind throw IllegalStateException before any field is
 * touched.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TimePicker;

import butterknife.internal.Utils;

public class OptionsFragment_ViewBinding extends BaseKanjiSelectorFragment_ViewBinding {
	private OptionsFragment target4;
	
	public OptionsFragment_ViewBinding(OptionsFragment target, View source) {
		// super must run first so that the inherited selector fields are bound before the options
		// widgets.
		super(target, source);
		this.target4 = target;
		target.rbNotifGrade = Utils.findRequiredViewAsType(source, R.id.rbOptNotifGrade,
			"field 'rbNotifGrade'", RadioButton.class);
		target.rbNotifJLPT = Utils.findRequiredViewAsType(source, R.id.rbOptNotifJLPT,
			"field 'rbNotifJLPT'", RadioButton.class);
		target.tpNotification = Utils.findRequiredViewAsType(source, R.id.tpNotification,
			"field 'tpNotification'", TimePicker.class);
		target.swNotification = Utils.findRequiredViewAsType(source, R.id.swNotification,
			"field 'swNotification'", Switch.class);
		target.ivLangEnglish = Utils.findRequiredViewAsType(source, R.id.ivOptLangEnglish,
			"field 'ivLangEnglish'", ImageView.class);
		target.rbLangEnglish = Utils.findRequiredViewAsType(source, R.id.rbOptLangEnglish,
			"field 'rbLangEnglish'", RadioButton.class);
		target.ivLangSpanish = Utils.findRequiredViewAsType(source, R.id.ivOptLangSpanish,
			"field 'ivLangSpanish'", ImageView.class);
		target.rbLangSpanish = Utils.findRequiredViewAsType(source, R.id.rbOptLangSpanish,
			"field 'rbLangSpanish'", RadioButton.class);
		target.ivLangPortuguese = Utils.findRequiredViewAsType(source, R.id.ivOptLangPortuguese,
			"field 'ivLangPortuguese'", ImageView.class);
		target.rbLangPortuguese = Utils.findRequiredViewAsType(source, R.id.rbOptLangPortuguese,
			"field 'rbLangPortuguese'", RadioButton.class);
		target.swScreenTransitions = Utils.findRequiredViewAsType(source, R.id.swScreenTransitions,
			"field 'swScreenTransitions'", Switch.class);
		target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnOptionsSave, "field 'btnSave'",
			Button.class);
	}

	@Override
	public void unbind() {
		OptionsFragment target = this.target4;
		// target4 is null only after a previous unbind, so this rejects a repeated call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target4 = null;

		target.rbNotifGrade = null;
		target.rbNotifJLPT = null;
		target.tpNotification = null;
		target.swNotification = null;
		target.ivLangEnglish = null;
		target.rbLangEnglish = null;
		target.ivLangSpanish = null;
		target.rbLangSpanish = null;
		target.ivLangPortuguese = null;
		target.rbLangPortuguese = null;
		target.swScreenTransitions = null;
		target.btnSave = null;
		// The superclass clears its own fields last and performs its own already-cleared check.
		super.unbind();
	}
}
