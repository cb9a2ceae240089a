/*
 * ButterKnife-style binder that, when constructed, fills the four view fields of a
 * NavigationActivity from the given root view and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message. The binder keeps the activity only until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationActivity_ViewBinding implements Unbinder {
	private NavigationActivity target;
	
	public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
		// The target is stored so that unbind can later clear the same activity's fields.
		this.target = target;
		target.layoutNavigationFragment = Utils.findRequiredViewAsType(source, R.id.layoutNavigationFragment,
			"field 'layoutNavigationFragment'", LinearLayout.class);
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.layoutNavigationDrawer, "field 'mDrawerLayout'",
			DrawerLayout.class);
		target.mDrawerList = Utils.findRequiredViewAsType(source, R.id.leftNavigationDrawer, "field 'mDrawerList'",
			ListView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.navigation_toolbar, "field 'mToolbar'",
			Toolbar.class);
	}

	@Override
	public void unbind() {
		NavigationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference first makes any later unbind call fail the null check above.
		this.target = null;

		target.layoutNavigationFragment = null;
		target.mDrawerLayout = null;
		target.mDrawerList = null;
		target.mToolbar = null;
	}
}
